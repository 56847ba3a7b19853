package app.billing;

import continuation.SuspendContinuation;
import core.UnitValue;
import functions.TwoArgFunction;
import markers.SuspendMarker;
import preferences.PreferenceEditor;
import results.ResultChecks;
import suspending.CoroutineContextElement;

/**
 * Stores boolValue under the audio-enabled key. The value is fixed at construction and copied into
 * each create() result, and invoke() never suspends.
 */
public final class SetBoolValue extends CoroutineContextElement implements TwoArgFunction {
    public final boolean boolValue;
    public Object value;

    public SetBoolValue(boolean boolValue, SuspendContinuation continuation) {
        super(2, continuation);
        this.boolValue = boolValue;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        SetBoolValue setBoolValue = new SetBoolValue(this.boolValue, continuation);
        setBoolValue.value = obj;
        return setBoolValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetBoolValue setBoolValue = (SetBoolValue) create((PreferenceEditor) obj, (SuspendContinuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        setBoolValue.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        PreferenceEditor editor = (PreferenceEditor) this.value;
        editor.set(ZonePreferences.audioEnabledKey, Boolean.valueOf(this.boolValue));
        return UnitValue.INSTANCE;
    }
}
