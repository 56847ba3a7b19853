package app.main.workflow

import androidx.datastore.preferences.core.edit
import app.coach.ReviewPromptPolicy

suspend fun MainViewModel.syncReviewPrompt() {
    // Read and write share one edit transaction, so increments are not lost. A missing key counts
    // as 0, so the first call stores 1.
    reviewPromptManager.dataStore.edit { prefs ->
        val startSessionCount = prefs[ReviewPromptPolicy.START_SESSION_COUNT_KEY] ?: 0
        prefs[ReviewPromptPolicy.START_SESSION_COUNT_KEY] = startSessionCount + 1
    }
}
