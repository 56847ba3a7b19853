/*
 * Suspension frame for TrialStatusEmitter.emit holding the state label and the result it is
 * resumed with.
 */
package app.billing;

import continuation.SuspendContinuation;
import suspending.ContinuationCallback;

public final class StepContinuation extends ContinuationCallback {
    public int label;
    public Object result;
    public final TrialStatusEmitter emitter;

    public StepContinuation(TrialStatusEmitter emitter, SuspendContinuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // On resume it saves the result, sets the top bit of label and re-enters emit with null
        // and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
