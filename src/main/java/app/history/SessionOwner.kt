/*
 * Holds the history screen's data as StateFlows. The DAO's session list is shared once, and three
 * derived flows each wrap it in SampledFlow with their own integer argument before being shared
 * the same way. Every flow stays active five seconds after its last collector leaves, and each
 * starts from an empty list or the summary of an empty list. restoreSession writes a deleted
 * entity back through the same DAO.
 */
package app.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.SampledFlow
import app.ui3.ZoneUiUtils
import be.meldario.zonetrainer.data.database.AppDatabase
import be.meldario.zonetrainer.data.database.SessionEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The history's view model: the stored sessions (newest first), this week's and last week's
 * totals and the volume of the last eight weeks.
 */
@HiltViewModel
class SessionOwner @Inject constructor(val database: AppDatabase) : ViewModel() {
    /**
     * WhileSubscribed(5_000) keeps the DAO query alive through short gaps in collection, such as a
     * configuration change, instead of restarting it.
     */
    val sessions: StateFlow<List<SessionEntity>> = database.sessionDao().getAllSessions()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /** The sessions since the start of this week, summed up. */
    val thisWeek: StateFlow<WeekSummary> = SampledFlow<WeekSummary>(
        sessions.map { list ->
            val weekStartMillis = ZoneUiUtils.getStartOfWeekMillis()
            // The week start is recomputed on every emission, so a new week is only reflected
            // after the session list next changes. Sessions starting exactly at the boundary count
            // as this week.
            list.filter { it.startTime >= weekStartMillis }
        },
        3,
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ZoneUiUtils.summarizeSessions(emptyList()))

    /** The seven days before this week, summed up. */
    val lastWeek: StateFlow<WeekSummary> = SampledFlow<WeekSummary>(sessions, 4)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ZoneUiUtils.summarizeSessions(emptyList()))

    /** One bucket per week, oldest first, the current week last. */
    val volume: StateFlow<List<WeekBucket>> = SampledFlow<List<WeekBucket>>(sessions, 5)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
}

/** Undo of a delete: stores the session again, under its own id. */
suspend fun restoreSession(host: SessionOwner, session: SessionEntity) {
    // Passes the entity unchanged, so every stored field, the id included, is written back.
    host.database.sessionDao().insert(session)
}
