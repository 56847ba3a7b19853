/*
 * Marks one workout as done in the loaded progress, then puts the re-read progress into the detail
 * screen's state. The check, the write and the read run in order in the caller's coroutine.
 */
package app.program.ui2

import be.meldario.zonetrainer.data.database.WorkoutEntity
import kotlinx.coroutines.flow.update

// helper to refresh progress
suspend fun completeWorkout(vm: ProgramDetailViewModel, workout: WorkoutEntity) {
    // Nothing is written when no progress is loaded.
    val progressEntity = vm.progressState.value
    if (progressEntity != null) {
        vm.repository.markWorkoutCompleted(progressEntity, workout.id)
        // Re-read after the write, so the UI shows what the repository stored.
        val updatedProgress = vm.repository.getProgressForProgram(progressEntity.programId)
        vm.uiState.update { it.copy(progress = updatedProgress) }
    }
}
