package app.billing;

import continuation.SuspendContinuation;
import core.UnitValue;
import functions.TwoArgFunction;
import markers.SuspendMarker;
import preferences.PreferenceEditor;
import results.ResultChecks;
import suspending.CoroutineContextElement;

/**
 * Sets the onboarding-completed flag to false. invoke() runs the body once with unit and never
 * suspends. The editor is captured per copy by create().
 */
public final class DisableFlag extends CoroutineContextElement implements TwoArgFunction {
    public Object value;

    public DisableFlag(int arity, SuspendContinuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        DisableFlag disableFlag = new DisableFlag(2, continuation);
        disableFlag.value = obj;
        return disableFlag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DisableFlag disableFlag = (DisableFlag) create((PreferenceEditor) obj, (SuspendContinuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        disableFlag.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        ((PreferenceEditor) this.value).set(ZonePreferences.onboardingCompletedKey, Boolean.FALSE);
        return UnitValue.INSTANCE;
    }
}
