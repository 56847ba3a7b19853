package app.coach

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.billing.SessionRepository
import kotlinx.coroutines.flow.first

/** Decides whether the review prompt should be shown. */
class ReviewPromptPolicy(
  val dataStore: DataStore<Preferences>,
  private val sessionRepository: SessionRepository,
) {
  companion object {
    /**
     * An absent key reads as not shown; only a stored true suppresses the prompt.
     */
    val REVIEW_PROMPT_KEY = booleanPreferencesKey("review_prompt_shown")
  }

  suspend fun shouldShowReviewPrompt(): Boolean {
    val sessionCount = sessionRepository.sessionCount.first()
    // Below five sessions the prompt never shows, whatever is stored.
    if (sessionCount < 5) return false
    // Only if the prompt has not been shown before.
    return dataStore.data.first()[REVIEW_PROMPT_KEY] != true
  }

}
