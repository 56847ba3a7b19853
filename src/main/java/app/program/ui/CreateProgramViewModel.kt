/*
 * Holds the create-program form in a MutableStateFlow, starting from one default workout draft,
 * and exposes it read-only to the screen. Edits replace a draft by index through an atomic update.
 * SaveProgramSuspendAction reads the repository and buildIntervals from this view model and writes
 * saving status back into the same flow.
 */
package app.program.ui

import androidx.lifecycle.ViewModel
import be.meldario.zonetrainer.data.database.IntervalEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.billing.ProgramRepository

@HiltViewModel
class CreateProgramViewModel @Inject constructor(
    val repository: ProgramRepository
) : ViewModel() {

    @JvmField val stateFlow = MutableStateFlow(
        CreateProgramState(
            name = "",
            description = "",
            difficulty = "BEGINNER",
            durationWeeks = 4,
            workouts = listOf(WorkoutDraft()),
            isSaving = false,
            saveSuccess = false,
            error = null
        )
    )
    /**
     * Read-only view of the state; the edit actions and the save action write through stateFlow.
     */
    val uiState: StateFlow<CreateProgramState> = stateFlow.asStateFlow()

    // Warm-up and cool-down take a quarter each (at most 5 minutes); work lasts at least one minute.
    fun buildIntervals(draft: WorkoutDraft): List<IntervalEntity> {
        val totalMs = draft.durationMinutes * 60_000L
        // Integer division: 30 minutes is 1,800,000 ms, a quarter is 450,000 ms, and the 300,000
        // ms cap cuts that to 5 minutes.
        val warmupMs = minOf(5 * 60_000L, totalMs / 4)
        val cooldownMs = minOf(5 * 60_000L, totalMs / 4)
        // For 30 minutes: 1,800,000 - 300,000 - 300,000 = 1,200,000 ms of work.
        val mainMs = totalMs - warmupMs - cooldownMs
        // A 1-minute draft gives 15,000 ms per side and 30,000 ms left, so work is raised to
        // 60,000 ms and the intervals then total more than the draft's duration; 0 minutes yields
        // zero-length ends and 60,000 ms of work.
        val adjustedMain = if (mainMs < 60_000L) 60_000L else mainMs

        // Fixed order 0 to 2; only the work interval uses the draft's target zone, and both ends
        // use zone 1.
        return listOf(
            IntervalEntity(workoutId = 0, orderIndex = 0, targetZone = 1, durationMs = warmupMs, label = "Warm-up"),
            IntervalEntity(workoutId = 0, orderIndex = 1, targetZone = draft.targetZone, durationMs = adjustedMain, label = "Work"),
            IntervalEntity(workoutId = 0, orderIndex = 2, targetZone = 1, durationMs = cooldownMs, label = "Cool-down")
        )
    }

    /** Replaces the workout at [index] (StateUpdateLambda kind 0). */
    fun updateWorkout(index: Int, draft: WorkoutDraft) = stateFlow.update { current ->
        current.copy(workouts = current.workouts.toMutableList().also { it[index] = draft })
    }
}
