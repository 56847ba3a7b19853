/*
 * Stores the loaded progress as paused and then mirrors the flag in the UI state; with no progress
 * loaded, nothing happens.
 */
package app.program.ui2

import kotlinx.coroutines.flow.update

suspend fun pauseProgram(vm: ProgramDetailViewModel) {
    val progress = vm.progressState.value ?: return
    val updated = progress.copy(isPaused = true)
    vm.repository.updateProgress(updated)
    // Patches the UI copy locally. If its progress is null, it stays null.
    vm.uiState.update { current ->
        current.copy(progress = current.progress?.copy(isPaused = true))
    }
}
