/*
 * Snapshot of one workout playback screen: the loaded workout and intervals, countdown position,
 * run flags and live heart-rate readings.
 */
package app.workout.session

import be.meldario.zonetrainer.data.database.IntervalEntity
import be.meldario.zonetrainer.data.database.WorkoutEntity

data class WorkoutExecutionUiState(
    val workout: WorkoutEntity?,
    val intervals: List<IntervalEntity>,
    val currentIntervalIndex: Int,
    val remainingMs: Long,
    val isRunning: Boolean,
    val isFinished: Boolean,
    val currentBpm: Int,
    val currentZone: Int,
)
