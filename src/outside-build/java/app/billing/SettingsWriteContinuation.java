/*
 * Saved state for a suspended DeviceFlowMapper.emit call, holding just the result and label.
 * invokeSuspend re-enters emit on the same mapper with this object.
 */
package app.billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsWriteContinuation extends ContinuationImpl {
	public final DeviceFlowMapper $this;
	public Object result;
	public int label;

	public SettingsWriteContinuation(DeviceFlowMapper $receiver, Continuation completion) {
		super(completion);
		$this = $receiver;
	}

	public final Object invokeSuspend(Object value) {
		this.result = value;
		// The set sign bit tells emit that this is a resume.
		this.label |= 0x80000000;
		return this.$this.emit(null, this);
	}
}
