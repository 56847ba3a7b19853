/*
 * Saved state for a suspended DeviceFlowMapper.emit call. Only the result and label are kept, and
 * invokeSuspend calls emit again on the same mapper with this object.
 */
package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsReadContinuation extends ContinuationImpl {
	public final DeviceFlowMapper $this;
	public Object result;
	public int label;

	public SettingsReadContinuation(DeviceFlowMapper $receiver, Continuation completion) {
		super(completion);
		$this = $receiver;
	}

	public final Object invokeSuspend(Object value) {
		this.result = value;
		// The set sign bit signals a resume to emit.
		this.label |= 0x80000000;
		return this.$this.emit(null, this);
	}
}
