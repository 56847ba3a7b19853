package app.billing;

import continuation.SuspendContinuation;
import core.UnitValue;
import functions.TwoArgFunction;
import markers.SuspendMarker;
import preferences.PreferenceEditor;
import results.ResultChecks;
import suspending.CoroutineContextElement;

/**
 * Stores intValue under the alert interval key. The value is fixed at construction and carried
 * into every copy made by create(), and invoke() never suspends.
 */
public final class SetIntValue extends CoroutineContextElement implements TwoArgFunction {
    public final int intValue;
    public Object value;

    public SetIntValue(int intValue, SuspendContinuation continuation) {
        super(2, continuation);
        this.intValue = intValue;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        SetIntValue setIntValue = new SetIntValue(this.intValue, continuation);
        setIntValue.value = obj;
        return setIntValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetIntValue setIntValue = (SetIntValue) create((PreferenceEditor) obj, (SuspendContinuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        setIntValue.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        PreferenceEditor editor = (PreferenceEditor) this.value;
        editor.set(ZonePreferences.alertIntervalKey, Integer.valueOf(this.intValue));
        return UnitValue.INSTANCE;
    }
}
