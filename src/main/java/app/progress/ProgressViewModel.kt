/*
 * Loads one program's progress screen once, at creation, and publishes it as a single state. The
 * init coroutine reads the program, its workouts and its progress in turn. It then works out the
 * done workouts and the per-week and per-zone counts, and replaces the loading placeholder with
 * the finished state in one assignment.
 */
package app.progress

import android.text.format.DateUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.ProgramRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The progress of the program whose id the screen was opened with ("programId"): its workouts done
 * in all and per week, the zones of the workouts done, and the days since it was started.
 */
@HiltViewModel
class ProgressViewModel @Inject constructor(
    private val repository: ProgramRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * A missing argument gives 0, which is then used as the id for every query.
     */
    private val programId: Long = savedStateHandle["programId"] ?: 0L

    private val _uiState = MutableStateFlow(
        ProgramProgressUiState(null, emptyList(), null, emptyList(), emptyList(), 0, 0, 0, isLoading = true)
    )
    val uiState: StateFlow<ProgramProgressUiState> = _uiState

    init {
        viewModelScope.launch {
            val program = repository.getProgramById(programId)
            val workouts = repository.getWorkoutsForProgramOnce(programId)
            val progress = repository.getProgressForProgram(programId)
            // The stored ids are comma-separated text, and pieces that are not numbers are
            // dropped. Example: "3,,7" gives 3 and 7, and no progress gives an empty list.
            val completedIds = progress?.completedWorkoutIds?.split(",")?.mapNotNull { it.toLongOrNull() }.orEmpty()
            val done = workouts.filter { it.id in completedIds }
            // Weeks come from all workouts, so a week with nothing done still appears with a count
            // of 0. A workout counts as done when it equals one in done.
            val weeks = workouts.groupBy { it.weekNumber }
                .map { (week, inWeek) -> WeekProgress(week, inWeek.size, inWeek.count { it in done }) }
                .sortedWith(ProgressComparator(0))
            // Only done workouts are grouped here, so a zone with no completed workout is absent
            // rather than listed as 0.
            val zones = done.groupBy { it.primaryTargetZone }
                .map { (zone, inZone) -> ZoneStat(zone, inZone.size) }
                .sortedWith(ProgressComparator(1))
            // Whole days since the start; 0 until the program is started.
            val daysElapsed = progress?.let { ((System.currentTimeMillis() - it.startedAt) / DateUtils.DAY_IN_MILLIS).toInt() } ?: 0
            _uiState.value = ProgramProgressUiState(
                program, workouts, progress, weeks, zones, done.size, workouts.size, daysElapsed, isLoading = false
            )
        }
    }
}
