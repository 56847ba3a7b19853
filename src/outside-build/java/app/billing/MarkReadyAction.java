package app.billing;

import continuation.SuspendContinuation;
import core.UnitValue;
import functions.TwoArgFunction;
import markers.SuspendMarker;
import preferences.PreferenceEditor;
import preferences.PreferencesKey;
import results.ResultChecks;
import suspending.CoroutineContextElement;

/**
 * Marks the purchase flag true in the edited preferences.
 */
public final class MarkReadyAction extends CoroutineContextElement implements TwoArgFunction {
    public Object value;

    public MarkReadyAction(int arity, SuspendContinuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        // Copies are always built with arity 2, whatever this instance was given, and they carry
        // the editor as value.
        MarkReadyAction markReadyAction = new MarkReadyAction(2, continuation);
        markReadyAction.value = obj;
        return markReadyAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body immediately with unit instead of suspending. The editor passed in must be
        // a PreferenceEditor.
        MarkReadyAction markReadyAction = (MarkReadyAction) create((PreferenceEditor) obj, (SuspendContinuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        markReadyAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PreferencesKey installDateKey;
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        installDateKey = TrialPreferences.installDateKey;
        ((PreferenceEditor) this.value).set(TrialPreferences.isPurchasedKey, Boolean.TRUE);
        return UnitValue.INSTANCE;
    }
}
