/*
 * Holds one immutable snapshot of the program detail screen: the program and its progress, either
 * of which may be null, its workouts, interval previews keyed by a Long id, and a loading flag.
 */
package app.program.ui2

import be.meldario.zonetrainer.data.database.ProgramEntity
import be.meldario.zonetrainer.data.database.IntervalEntity
import be.meldario.zonetrainer.data.database.ProgramProgressEntity
import be.meldario.zonetrainer.data.database.WorkoutEntity

data class ProgramDetailUiState(
    val program: ProgramEntity?,
    val workouts: List<WorkoutEntity>,
    val previewIntervals: Map<Long, List<IntervalEntity>>,
    val progress: ProgramProgressEntity?,
    val isLoading: Boolean
)
