/*
 * Suspension frame for TrialStatusEmitter.emit that stores the state label and the resumed result.
 */
package app.billing;

import continuation.SuspendContinuation;
import suspending.ContinuationCallback;

public final class ZoneContinuation extends ContinuationCallback {
    public int label;
    public Object result;
    public final TrialStatusEmitter emitter;

    public ZoneContinuation(TrialStatusEmitter emitter, SuspendContinuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Resuming keeps the result, sets label's top bit and calls emit once more with null and
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
