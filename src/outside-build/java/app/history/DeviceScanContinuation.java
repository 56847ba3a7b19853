/*
 * Resumption state for a suspended emit call on a DeviceFlowMapper. On resume it keeps the
 * incoming result, sets the sign bit of label, and calls outer.emit again with a null value and
 * itself as the continuation.
 */
package app.history;

import app.billing.DeviceFlowMapper;

import kotlin.coroutines.Continuation;

import suspend.ContinuationCallback;

public final class DeviceScanContinuation extends ContinuationCallback {
    public Object result;
    public int label;
    public final DeviceFlowMapper outer;

    public DeviceScanContinuation(DeviceFlowMapper outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.emit(null, this);
    }
}
