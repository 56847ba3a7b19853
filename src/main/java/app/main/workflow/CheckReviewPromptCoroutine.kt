/*
 * Raises the pre-rating dialog flag in the local UI state when the review prompt manager says a
 * prompt is due.
 */
package app.main.workflow

import kotlinx.coroutines.flow.update

suspend fun MainViewModel.checkReviewPrompt() {
    // This only ever sets the flag to true. It is never reset here.
    if (reviewPromptManager.shouldShowReviewPrompt()) {
        localState.update { it.copy(showPreRatingDialog = true) }
    }
}
