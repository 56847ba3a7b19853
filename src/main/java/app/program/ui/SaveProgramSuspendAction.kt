/*
 * Turns a captured CreateProgramState into a program entity, one workout entity per draft and
 * three intervals per draft, then saves them through the view model's repository. The view model's
 * stateFlow is set to saving before the write and to success or error afterwards. Form values come
 * from the state passed in at construction, not from the current flow value.
 */
package app.program.ui

import be.meldario.zonetrainer.data.database.ProgramEntity
import be.meldario.zonetrainer.data.database.WorkoutEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Saves the program described by [state] and reports progress and errors in the view model's UI state.
 */
class SaveProgramSuspendAction(
    private val viewModel: CreateProgramViewModel,
    private val state: CreateProgramState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uiState = viewModel.stateFlow
        // Clears an error left by an earlier attempt before the write begins.
        uiState.update { it.copy(isSaving = true, error = null) }
        try {
            val program = ProgramEntity(
                name = state.name,
                description = if (state.description.isBlank()) "Custom program" else state.description,
                durationWeeks = state.durationWeeks,
                difficulty = state.difficulty,
                isCustom = true
            )
            // orderIndex follows list position and programId is 0 in each workout; totalDurationMs
            // is minutes times 60,000 (30 gives 1,800,000), which can differ from the interval sum
            // for very short drafts.
            val workouts = state.workouts.mapIndexed { index, draft ->
                WorkoutEntity(
                    programId = 0L,
                    name = draft.name,
                    description = "Zone " + draft.targetZone + " training",
                    weekNumber = draft.weekNumber,
                    orderIndex = index,
                    primaryTargetZone = draft.targetZone,
                    totalDurationMs = draft.durationMinutes * 60_000L
                )
            }
            // Intervals keyed by the workout's position in the list
            val intervals = state.workouts.mapIndexed { index, draft ->
                index to viewModel.buildIntervals(draft)
            }.toMap()
            // The map keys match each workout's orderIndex, which pairs every interval list with
            // its workout.
            viewModel.repository.saveProgram(program, workouts, intervals)
            uiState.update { it.copy(isSaving = false, saveSuccess = true) }
        } catch (e: Exception) {
            // Any Exception ends saving here; a null message falls back to "Save failed", and
            // saveSuccess keeps its previous value.
            uiState.update { it.copy(isSaving = false, error = e.message ?: "Save failed") }
        }
    }
}
