/*
 * A suspending two-argument function over a preference editor. invoke() makes a fresh copy through
 * create() that holds the editor, then runs invokeSuspend() on that copy, which writes true under
 * ZonePreferences.onboardingCompletedKey.
 */
package app.billing;

import kotlin.coroutines.Continuation;
import core.UnitValue;
import functions.TwoArgFunction;
import markers.SuspendMarker;
import preferences.PreferenceEditor;
import results.ResultChecks;
import suspending.CoroutineContextElement;

/**
 * Sets the onboarding-completed flag to true. invoke() runs the body once with unit and never
 * suspends. The editor is captured per copy by create().
 */
public final class EnableFlag extends CoroutineContextElement implements TwoArgFunction {
    /**
     * Holds the editor passed to create(); invokeSuspend() casts it to PreferenceEditor.
     */
    public Object value;

    public EnableFlag(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity 2 matches the two arguments invoke() receives.
        EnableFlag enableFlag = new EnableFlag(2, continuation);
        enableFlag.value = obj;
        return enableFlag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EnableFlag enableFlag = (EnableFlag) create((PreferenceEditor) obj, (Continuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        // invokeSuspend()'s return value is discarded, and invoke() returns unit in its place.
        enableFlag.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, before the preference write.
        ResultChecks.throwOnFailure(obj);
        ((PreferenceEditor) this.value).set(ZonePreferences.onboardingCompletedKey, Boolean.TRUE);
        return UnitValue.INSTANCE;
    }
}
