/*
 * Suspension frame for DeviceFlowMapper.emit, holding its state label and the resumed result.
 */
package app.billing;

import kotlin.coroutines.Continuation;
import suspending.ContinuationCallback;

public final class FetchContinuation extends ContinuationCallback {
    public int label;
    public Object result;
    public final DeviceFlowMapper repo;

    public FetchContinuation(DeviceFlowMapper deviceFlowMapper, Continuation continuation) {
        super(continuation);
        this.repo = deviceFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // On resume it stores the result, sets the top bit of label and calls emit again with this
        // frame and a null value.
        this.label |= Integer.MIN_VALUE;
        return this.repo.emit(null, this);
    }
}
