/*
 * Keeps the built-in program templates behind a single lazy value. BuiltInPrograms.invoke() runs
 * only on the first read of programs.value, and every later read gets that same list.
 */
package app.billing;

import be.meldario.zonetrainer.data.database.IntervalEntity;
import be.meldario.zonetrainer.data.database.ProgramEntity;
import be.meldario.zonetrainer.data.database.WorkoutEntity;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Triple;

public abstract class BuiltInProgramsHolder {
	/**
	 * Built once on first access, under a lock, then shared by every reader.
	 */
	public static final Lazy<List<Triple<ProgramEntity, List<WorkoutEntity>, Map<Integer, List<IntervalEntity>>>>> programs = LazyKt.lazy(new BuiltInPrograms());

	public BuiltInProgramsHolder() {
		super();
		return;
	}
}
