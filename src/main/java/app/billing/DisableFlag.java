/*
 * Preferences edit step that clears the onboarding-completed flag by writing false to it. create
 * binds the given editor to a fresh instance, invoke runs that instance's body at once with Unit,
 * and invokeSuspend does the write on the bound editor.
 */
package app.billing;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DisableFlag extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    public Object value;

    public DisableFlag(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DisableFlag disableFlag = new DisableFlag(2, continuation);
        disableFlag.value = obj;
        return disableFlag;
    }

    @Override
    public final Object invoke(MutablePreferences obj, Continuation<? super Unit> obj2) {
        DisableFlag disableFlag = (DisableFlag) create(obj, obj2);
        Unit unit = Unit.INSTANCE;
        disableFlag.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here, before the editor is touched.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.value).set(ZonePreferences.ONBOARDING_COMPLETED_KEY, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
