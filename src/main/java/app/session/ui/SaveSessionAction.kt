package app.session.ui

import be.meldario.zonetrainer.data.database.SessionEntity
import be.meldario.zonetrainer.model.SessionSummary
import be.meldario.zonetrainer.ui.summary.SummaryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the session summary to the database, then finishes the activity
 * on the main dispatcher.
 */
class SaveSessionAction(
    val summary: SessionSummary,
    val activity: SummaryActivity
) {
    suspend fun run(): Any? {
        val entity = SessionEntity.fromSummary(summary)
        // The insert finishes before the finish step starts, so the summary is stored first.
        activity.database.sessionDao().insert(entity)
        // Only the finish step runs on the main dispatcher; the insert stays on the caller's
        // dispatcher.
        withContext(
            Dispatchers.Main
        ) {
            activity.finish()
        }
        return Unit
    }
}
