/*
 * Saved state for a suspended SuspendWorker.run call, holding only the result and label.
 * invokeSuspend records the resumed value and calls run again on the same worker with this object
 * as its continuation.
 */
package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ZoneRepositoryContinuation extends ContinuationImpl {
	public final SuspendWorker $this;
	public Object result;
	public int label;

	public ZoneRepositoryContinuation(SuspendWorker $receiver, Continuation completion) {
		super(completion);
		$this = $receiver;
	}

	public final Object invokeSuspend(Object value) {
		this.result = value;
		// Sign bit marks that the call resumes from this continuation
		this.label |= 0x80000000;
		return this.$this.run(null, this);
	}
}
