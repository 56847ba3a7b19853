package app.billing;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Stores intValue under the alert interval key. The value is fixed at construction and carried
 * into every copy made by create(), and invoke() never suspends.
 */
public final class SetIntValue extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    public final int intValue;
    public Object value;

    public SetIntValue(int intValue) { this(intValue, null); }

    public SetIntValue(int intValue, Continuation continuation) {
        super(2, continuation);
        this.intValue = intValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetIntValue setIntValue = new SetIntValue(this.intValue, continuation);
        setIntValue.value = obj;
        return setIntValue;
    }

    @Override
    public final Object invoke(MutablePreferences obj, Continuation<? super Unit> obj2) {
        SetIntValue setIntValue = (SetIntValue) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setIntValue.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences editor = (MutablePreferences) this.value;
        editor.set(ZonePreferences.ALERT_INTERVAL_KEY, Integer.valueOf(this.intValue));
        return Unit.INSTANCE;
    }
}
