package app.program.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.ProgramRepository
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
    private val repository: ProgramRepository
) : ViewModel() {

    /**
     * WhileSubscribed(5_000) keeps the repository flow collected for 5 seconds after the last
     * collector leaves, so a brief resubscription does not restart it. The value is an empty list
     * until the first emission.
     */
    val programState = repository.getAllPrograms()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * With WhileSubscribed, the upstream runs only while something collects this flow. Until then
     * its value stays null, and saveProgress skips its work.
     */
    private val progressState = repository.getActiveProgress()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    private val uiState = MutableStateFlow(
        ProgramDetailUiState(null, emptyList(), emptyMap(), null, false)
    )
    val uiStateFlow: StateFlow<ProgramDetailUiState> = uiState

    fun saveProgress() {
        viewModelScope.launch {
            // Nothing is written when no progress value is present.
            progressState.value?.let { progress ->
                val updatedProgress = progress.copy(isCompleted = false)
                repository.updateProgress(updatedProgress)
                // Only an existing progress in the UI state is changed. A null progress stays
                // null.
                uiState.update {
                    it.copy(progress = it.progress?.copy(isCompleted = false))
                }
            }
        }
    }
}
