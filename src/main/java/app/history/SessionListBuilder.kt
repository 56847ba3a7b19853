/*
 * Fills the history LazyColumn with an optional weekly stat row, then an optional volume card,
 * then one item per session. Each call reads the State values afresh, so items match the data
 * current at the time LazyColumn invokes it.
 */
package app.history

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State
import androidx.compose.material3.SnackbarHostState
import be.meldario.zonetrainer.data.database.SessionEntity
import kotlinx.coroutines.CoroutineScope

class SessionListBuilder(
    private val thisWeekState: State<WeekSummary>,
    private val lastWeekState: State<WeekSummary>,
    private val volumeState: State<List<WeekBucket>>,
    private val sessionsState: State<List<SessionEntity>>,
    private val onSessionClick: (SessionEntity) -> Unit,
    private val host: SessionOwner,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // The stat row appears only when this week has at least one session; last week's summary
        // is passed alongside it.
        if (thisWeekState.value.sessionCount != 0) {
            lazyListScope.item {
                showStatRow(thisWeekState.value, lastWeekState.value)
            }
        }

        val vols = volumeState.value
        // any is false for an empty list and for a list of all-zero buckets, so the card is
        // skipped in both cases.
        if (vols.any { it.totalDurationMs > 0 }) {
            lazyListScope.item {
                showVolumeCard(vols)
            }
        }

        val list = sessionsState.value
        // Keying by session id keeps each item's state with its session when rows are deleted or
        // move. Ids must be unique, because LazyColumn throws on duplicate keys.
        lazyListScope.itemsIndexed(
            items = list,
            key = { _, it -> it.id },
        ) { index, _ ->
            SessionItem(list, onSessionClick, host, scope, snackbarHostState, index)
        }
    }
}
