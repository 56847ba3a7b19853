/*
 * Saved state for a suspended ProgramRepository.markWorkoutCompleted call. It holds the progress
 * entity, the workout id, the repository, the last result and a label. invokeSuspend records the
 * resumed value and calls markWorkoutCompleted again with this object.
 */
package app.billing;

import be.meldario.zonetrainer.data.database.ProgramProgressEntity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgressContinuation extends ContinuationImpl {
	public final ProgramRepository $this;
	public ProgramProgressEntity progress;
	public long workoutId;
	public ProgramRepository repository;
	public Object result;
	public int label;

	public ProgressContinuation(ProgramRepository $receiver, ContinuationImpl completion) {
		super(completion);
		$this = $receiver;
	}

	public final Object invokeSuspend(Object value) {
		this.result = value;
		// The set sign bit marks this as a resume rather than a new call.
		this.label |= 0x80000000;
		return this.$this.markWorkoutCompleted(null, 0L, this);
	}
}
