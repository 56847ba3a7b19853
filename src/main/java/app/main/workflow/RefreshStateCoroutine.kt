package app.main.workflow

import kotlinx.coroutines.flow.update

suspend fun MainViewModel.refreshState() {
    // This only ever sets the flag to true. It is never reset here.
    if (reviewPromptManager.shouldShowReviewPrompt()) {
        _uiState.update { it.copy(showPreRatingDialog = true) }
    }
}
