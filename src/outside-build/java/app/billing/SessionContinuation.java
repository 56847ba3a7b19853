/*
 * Saved state for a suspended ProgramRepository.seedPrograms call. It keeps two ids, the
 * repository, three items and an iterator, so a loop can continue across suspensions.
 * invokeSuspend stores the resumed value and calls seedPrograms again with this object.
 */
package app.billing;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
	public final ProgramRepository $this;
	public long firstId;
	public long secondId;
	public ProgramRepository repository;
	public Object firstItem;
	public Object secondItem;
	public Iterator iterator;
	public Object thirdItem;
	public Object result;
	public int label;

	public SessionContinuation(ProgramRepository $receiver, ContinuationImpl completion) {
		super(completion);
		$this = $receiver;
	}

	public final Object invokeSuspend(Object value) {
		this.result = value;
		// The set sign bit tells seedPrograms it is being resumed.
		this.label |= 0x80000000;
		return this.$this.seedPrograms(this);
	}
}
