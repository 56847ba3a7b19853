package be.meldario.zonetrainer.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface ProgramDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProgram(program: ProgramEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWorkout(workout: WorkoutEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWorkouts(workouts: List<WorkoutEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInterval(interval: IntervalEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertIntervals(intervals: List<IntervalEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProgress(progress: ProgramProgressEntity): Long

    @Delete
    suspend fun deleteProgram(program: ProgramEntity)

    @Delete
    suspend fun deleteWorkout(workout: WorkoutEntity)

    @Delete
    suspend fun deleteInterval(interval: IntervalEntity)

    @Update
    suspend fun updateProgress(progress: ProgramProgressEntity)

    @Query("SELECT * FROM programs ORDER BY isCustom ASC, name ASC")
    fun getAllPrograms(): Flow<List<ProgramEntity>>

    @Query("SELECT * FROM programs WHERE id = :id")
    suspend fun getProgramById(id: Long): ProgramEntity?

    @Query("SELECT * FROM workouts WHERE programId = :programId ORDER BY weekNumber ASC, orderIndex ASC")
    fun getWorkoutsForProgram(programId: Long): Flow<List<WorkoutEntity>>

    @Query("SELECT * FROM workouts WHERE programId = :programId ORDER BY weekNumber ASC, orderIndex ASC")
    suspend fun getWorkoutsForProgramOnce(programId: Long): List<WorkoutEntity>

    @Query("SELECT * FROM workouts WHERE id = :id")
    suspend fun getWorkoutById(id: Long): WorkoutEntity?

    @Query("SELECT * FROM intervals WHERE workoutId = :workoutId ORDER BY orderIndex ASC")
    fun getIntervalsForWorkout(workoutId: Long): Flow<List<IntervalEntity>>

    @Query("SELECT * FROM intervals WHERE workoutId = :workoutId ORDER BY orderIndex ASC")
    suspend fun getIntervalsForWorkoutOnce(workoutId: Long): List<IntervalEntity>

    // A program started again has one row per start; the newest is its current progress.
    @Query("SELECT * FROM program_progress WHERE programId = :programId ORDER BY id DESC LIMIT 1")
    suspend fun getProgressForProgram(programId: Long): ProgramProgressEntity?

    @Query("SELECT * FROM program_progress WHERE isActive = 1 LIMIT 1")
    fun getActiveProgress(): Flow<ProgramProgressEntity?>

    @Query("UPDATE program_progress SET isActive = 0 WHERE isActive = 1")
    suspend fun deactivateAllProgress()
}
