package app.billing;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Stores boolValue under the audio-enabled key. The value is fixed at construction and copied into
 * each create() result, and invoke() never suspends.
 */
public final class SetBoolValue extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    public final boolean boolValue;
    public Object value;

    public SetBoolValue(boolean boolValue) { this(boolValue, null); }

    public SetBoolValue(boolean boolValue, Continuation continuation) {
        super(2, continuation);
        this.boolValue = boolValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetBoolValue setBoolValue = new SetBoolValue(this.boolValue, continuation);
        setBoolValue.value = obj;
        return setBoolValue;
    }

    @Override
    public final Object invoke(MutablePreferences obj, Continuation<? super Unit> obj2) {
        SetBoolValue setBoolValue = (SetBoolValue) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setBoolValue.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences editor = (MutablePreferences) this.value;
        editor.set(ZonePreferences.AUDIO_ENABLED_KEY, Boolean.valueOf(this.boolValue));
        return Unit.INSTANCE;
    }
}
