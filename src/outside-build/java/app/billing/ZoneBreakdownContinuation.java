/*
 * Saved state for a suspended ProgramRepository.insertProgramTree call. It keeps two ids, two
 * indices, two items, an iterator and the repository, so nested iteration can continue across
 * suspensions. invokeSuspend stores the resumed value and calls insertProgramTree again with this
 * object.
 */
package app.billing;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ZoneBreakdownContinuation extends ContinuationImpl {
	public final ProgramRepository $this;
	public long firstId;
	public long secondId;
	public int firstIndex;
	public int secondIndex;
	public ProgramRepository repository;
	public Object firstItem;
	public Object secondItem;
	public Iterator iterator;
	public Object result;
	public int label;

	public ZoneBreakdownContinuation(ProgramRepository $receiver, ContinuationImpl completion) {
		super(completion);
		$this = $receiver;
	}

	public final Object invokeSuspend(Object value) {
		this.result = value;
		// The set sign bit distinguishes a resume from a fresh call.
		this.label |= 0x80000000;
		return this.$this.insertProgramTree(null, null, null, this);
	}
}
