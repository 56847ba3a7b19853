/*
 * Immutable snapshot of what the program progress views show: the program and its workouts, saved
 * progress, week and zone breakdowns, completion counts, elapsed days and a loading flag.
 */
package app.progress

import be.meldario.zonetrainer.data.database.ProgramEntity
import be.meldario.zonetrainer.data.database.ProgramProgressEntity
import be.meldario.zonetrainer.data.database.WorkoutEntity

public data class ProgramProgressUiState(
    val program: ProgramEntity?,
    val workouts: List<WorkoutEntity>,
    val progress: ProgramProgressEntity?,
    val weekBreakdown: List<WeekProgress>,
    val zoneDistribution: List<ZoneStat>,
    val completedCount: Int,
    val totalCount: Int,
    val daysElapsed: Int,
    val isLoading: Boolean,
)
