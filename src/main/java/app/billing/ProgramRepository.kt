/*
 * Wraps ProgramDao, exposing programs and active progress as flows and passing single reads and
 * writes straight through. Progress stores completed workouts as one comma-joined id string, which
 * markWorkoutCompleted parses, extends and writes back with an advanced workout index. Saving and
 * seeding insert a program first, then each workout under the returned program id, then that
 * workout's intervals under the returned workout id. Each child row therefore points at the parent
 * written just before it.
 */
package app.billing

import be.meldario.zonetrainer.data.database.IntervalEntity
import be.meldario.zonetrainer.data.database.ProgramDao
import be.meldario.zonetrainer.data.database.ProgramEntity
import be.meldario.zonetrainer.data.database.ProgramProgressEntity
import be.meldario.zonetrainer.data.database.WorkoutEntity
import kotlinx.coroutines.flow.Flow

class ProgramRepository(private val programDao: ProgramDao) {

    val allPrograms: Flow<List<ProgramEntity>> = programDao.getAllPrograms()
    val activeProgress: Flow<ProgramProgressEntity?> = programDao.getActiveProgress()

    suspend fun updateProgress(progress: ProgramProgressEntity) = programDao.updateProgress(progress)
    suspend fun getProgramById(id: Long) = programDao.getProgramById(id)
    suspend fun getWorkoutsForProgramOnce(programId: Long) = programDao.getWorkoutsForProgramOnce(programId)
    suspend fun getIntervalsForWorkoutOnce(workoutId: Long) = programDao.getIntervalsForWorkoutOnce(workoutId)
    suspend fun getProgressForProgram(programId: Long) = programDao.getProgressForProgram(programId)

    /**
     * Mark a workout as completed and advance the program's workout index.
     */
    suspend fun markWorkoutCompleted(progress: ProgramProgressEntity, workoutId: Long) {
        // Reads the stored row so that ids completed since the caller got its copy are kept; the
        // given object is used only if no row is stored.
        val currentProgress = programDao.getProgressForProgram(progress.programId) ?: progress
        // An empty string splits into one blank entry, which the filter drops, so "" gives an
        // empty list and "4,7" gives [4, 7].
        val completed = currentProgress.completedWorkoutIds
            .split(",")
            .filter { it.isNotBlank() }
            .toMutableList()

        // A repeated id returns before any write, so completing the same workout twice advances
        // the index only once.
        if (workoutId.toString() in completed) return

        completed.add(workoutId.toString())

        // Example: index 2 with "4,7" plus workout 9 becomes index 3 with "4,7,9".
        val updatedProgress = currentProgress.copy(
            currentWorkoutIndex = currentProgress.currentWorkoutIndex + 1,
            completedWorkoutIds = completed.joinToString(",")
        )
        programDao.updateProgress(updatedProgress)
    }

    /**
     * Insert a program with its workouts and intervals (for adding new ones).
     */
    suspend fun saveProgram(
        program: ProgramEntity,
        workouts: List<WorkoutEntity>,
        intervalsByWorkoutIndex: Map<Int, List<IntervalEntity>>
    ): Long {
        // Every program saved here is stored as custom, whatever flag it arrives with.
        val programId = programDao.insertProgram(program.copy(isCustom = true))
        for ((index, workout) in workouts.withIndex()) {
            val workoutId = programDao.insertWorkout(workout.copy(programId = programId))
            // Intervals are matched by the workout's position in the list; a position with no
            // entry yields a workout without intervals.
            val intervals = intervalsByWorkoutIndex[index] ?: continue
            for (interval in intervals) {
                programDao.insertInterval(interval.copy(workoutId = workoutId))
            }
        }
        return programId
    }

    /**
     * Seed the built-in programs if none of them is in the database yet.
     */
    suspend fun seedPrograms() {
        // The built-in programs count as present if any of the ids 1, 2 or 3 exists
        if (programDao.getProgramById(1L) != null) return
        if (programDao.getProgramById(2L) != null) return
        if (programDao.getProgramById(3L) != null) return

        for (programData in BuiltInProgramsHolder.programs.value) {
            val programId = programDao.insertProgram(programData.first)

            for (workoutTemplate in programData.second) {
                val workout = workoutTemplate.copy(programId = programId)
                val workoutId = programDao.insertWorkout(workout)

                // Seed intervals are keyed by week and order, so week 2, order 3 gives key 203.
                val workoutKey = workoutTemplate.weekNumber * 100 + workoutTemplate.orderIndex
                val intervals = programData.third[workoutKey] ?: continue

                for (intervalTemplate in intervals) {
                    programDao.insertInterval(intervalTemplate.copy(workoutId = workoutId))
                }
            }
        }
    }

    /**
     * Start a new program, making it the active one.
     */
    suspend fun startProgram(programId: Long) {
        // Runs before the write below, so the row written for this program is not deactivated
        // along with the rest.
        programDao.deactivateAllProgress()
        val progress = ProgramProgressEntity(
                programId = programId,
                startedAt = System.currentTimeMillis(),
                isActive = true
            )
        // A program started before keeps its one progress row (the one getProgressForProgram
        // reads), which starts over.
        val existing = programDao.getProgressForProgram(programId)
        if (existing == null) programDao.insertProgress(progress)
        else programDao.updateProgress(progress.copy(id = existing.id))
    }
}
