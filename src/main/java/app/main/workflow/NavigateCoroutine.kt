package app.main.workflow

import androidx.datastore.preferences.core.edit
import app.coach.ReviewPromptPolicy

/**
 * The answer is persisted before the event is sent, so it is kept even if send suspends or is
 * cancelled. ReviewEvent goes out when isPositive is true, FeedbackEvent otherwise.
 */
suspend fun MainViewModel.navigate(
    isPositive: Boolean,
) {
    // Record that the prompt was answered, so the policy does not show it again
    reviewPromptManager.dataStore.edit { prefs ->
        prefs[ReviewPromptPolicy.REVIEW_PROMPT_KEY] = true
    }

    // Tell the UI where to navigate
    val event = if (isPositive) MainEvent.ReviewEvent else MainEvent.FeedbackEvent
    eventChannel.send(event)
}
