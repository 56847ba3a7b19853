package app.main.workflow

import androidx.datastore.preferences.core.edit
import app.coach.ReviewPromptPolicy

/**
 * The counter is persisted before the event is sent, so it is kept even if send suspends or is
 * cancelled. ReviewEvent goes out when isPositive is true, FeedbackEvent otherwise.
 */
suspend fun MainViewModel.navigate(
    isPositive: Boolean,
) {
    // Increment the session start counter in DataStore
    reviewPromptManager.dataStore.edit { prefs ->
        val startSessionCount = prefs[ReviewPromptPolicy.START_SESSION_COUNT_KEY] ?: 0
        prefs[ReviewPromptPolicy.START_SESSION_COUNT_KEY] = startSessionCount + 1
    }

    // Tell the UI where to navigate
    val event = if (isPositive) MainEvent.ReviewEvent else MainEvent.FeedbackEvent
    eventChannel.send(event)
}
