/*
 * Suspension frame for DeviceFlowMapper.emit that keeps the state label and the value it was
 * resumed with.
 */
package app.billing;

import kotlin.coroutines.Continuation;
import suspending.ContinuationCallback;

public final class StateContinuation extends ContinuationCallback {
    public int label;
    public Object result;
    public final DeviceFlowMapper repo;

    public StateContinuation(DeviceFlowMapper deviceFlowMapper, Continuation continuation) {
        super(continuation);
        this.repo = deviceFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resuming records the value, marks label's top bit and calls emit again, passing null and
        // this frame.
        return this.repo.emit(null, this);
    }
}
