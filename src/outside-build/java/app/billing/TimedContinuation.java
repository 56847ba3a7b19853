/*
 * Saved state for a suspended ProgramRepository.startProgram call. It keeps the program id, the
 * repository, the result and the label, and invokeSuspend calls startProgram again with this
 * object.
 */
package app.billing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedContinuation extends ContinuationImpl {
	public final ProgramRepository $this;
	public long programId;
	public ProgramRepository repository;
	public Object result;
	public int label;

	public TimedContinuation(ProgramRepository $receiver, ContinuationImpl completion) {
		super(completion);
		$this = $receiver;
	}

	public final Object invokeSuspend(Object value) {
		this.result = value;
		// The set sign bit marks a resume.
		this.label |= 0x80000000;
		return this.$this.startProgram(0L, this);
	}
}
