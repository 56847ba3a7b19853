/*
 * Marks the review prompt as dismissed by writing true under the policy's key in the manager's
 * DataStore.
 */
package app.main.workflow

import androidx.datastore.preferences.core.edit
import app.coach.ReviewPromptPolicy

suspend fun MainViewModel.dismissReviewPrompt() {
    // Record that the prompt was dismissed, so the policy does not show it again
    reviewPromptManager.dataStore.edit { prefs ->
        prefs[ReviewPromptPolicy.REVIEW_PROMPT_KEY] = true
    }
}
