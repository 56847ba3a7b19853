package app.program.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.ProgramRepository
import be.meldario.zonetrainer.data.database.WorkoutEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ProgramDetailViewModel @Inject constructor(
    val repository: ProgramRepository
) : ViewModel() {

    /**
     * WhileSubscribed(5_000) keeps the repository flow collected for 5 seconds after the last
     * collector leaves, so a brief resubscription does not restart it. The value is an empty list
     * until the first emission.
     */
    val programState = repository.allPrograms
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * With WhileSubscribed, the upstream runs only while something collects this flow. Until then
     * its value stays null, and stopProgram skips its work.
     */
    val progressState = repository.activeProgress
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    val uiState = MutableStateFlow(
        ProgramDetailUiState(null, emptyList(), emptyMap(), null, false)
    )
    val uiStateFlow: StateFlow<ProgramDetailUiState> = uiState

    /** Stops the active program: its progress stays, no program is active afterwards. */
    fun stopProgram() {
        viewModelScope.launch {
            // Nothing is written when no progress value is present.
            progressState.value?.let { progress ->
                val updatedProgress = progress.copy(isActive = false)
                repository.updateProgress(updatedProgress)
                // Only an existing progress in the UI state is changed. A null progress stays
                // null.
                uiState.update {
                    it.copy(progress = it.progress?.copy(isActive = false))
                }
            }
        }
    }

    /** Shows a program without touching its progress. */
    fun selectProgram(programId: Long) = openProgram(this, programId, start = false)

    /** Starts the program (or switches to it) with fresh progress, then shows it. */
    fun startProgram(programId: Long) = openProgram(this, programId, start = true)

    // Pause and resume (ViewModelLauncher's kinds 1 and 2) set isPaused.
    fun pause() {
        viewModelScope.launch { pauseProgram(this@ProgramDetailViewModel) }
    }

    fun resume() {
        viewModelScope.launch { resumeProgram(this@ProgramDetailViewModel) }
    }

    fun markWorkoutDone(workout: WorkoutEntity) {
        viewModelScope.launch { completeWorkout(this@ProgramDetailViewModel, workout) }
    }
}
