/*
 * Draws the history screen body. With no sessions it shows a centered message; otherwise it shows
 * a padded LazyColumn whose items come from a remembered SessionListBuilder. The public
 * constructor stores every input in lateinit fields, which Content reads on each composition. The
 * no-argument constructor is private and is only reached through the public one, so any instance
 * made outside the class starts fully initialized.
 */
package app.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import be.meldario.zonetrainer.data.database.SessionEntity
import kotlinx.coroutines.CoroutineScope

// Holds the state for the history list (Content).
class SessionScreenContent private constructor() {
    /**
     * The constructor below sets every field.
     */
    private lateinit var onSessionClick: (SessionEntity) -> Unit
    private lateinit var volumeState: State<List<WeekBucket>>
    private lateinit var thisWeekState: State<WeekSummary>
    private lateinit var lastWeekState: State<WeekSummary>
    private lateinit var sessionsState: State<List<SessionEntity>>
    /**
     * host provides the database and the viewModelScope that the delete and restore actions launch
     * on.
     */
    private lateinit var host: SessionOwner
    /**
     * scope runs only the snackbar prompt, while database deletion is launched on
     * host.viewModelScope instead.
     */
    private lateinit var scope: CoroutineScope
    private lateinit var snackbarHostState: SnackbarHostState

    constructor(
        thisWeekState: State<WeekSummary>,
        lastWeekState: State<WeekSummary>,
        volumeState: State<List<WeekBucket>>,
        sessionsState: State<List<SessionEntity>>,
        onSessionClick: (SessionEntity) -> Unit,
        host: SessionOwner,
        scope: CoroutineScope,
        snackbarHostState: SnackbarHostState,
    ) : this() {
        this.thisWeekState = thisWeekState
        this.lastWeekState = lastWeekState
        this.volumeState = volumeState
        this.sessionsState = sessionsState
        this.onSessionClick = onSessionClick
        this.host = host
        this.scope = scope
        this.snackbarHostState = snackbarHostState
    }

    @Composable
    fun Content(innerPadding: PaddingValues) {
        // Reading sessionsState.value here makes Content recompose when the list changes, so the
        // screen switches between the empty message and the list.
        val list = sessionsState.value
        if (list.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
                contentAlignment = Alignment.Center,
            ) {
                Text(stringResource(2131755309))
            }
        } else {
            // The builder is recreated only when one of these keys changes, and snackbarHostState
            // is not one of them. It reads the states when invoked, so new values show without
            // recreating it.
            val builder = remember(thisWeekState, lastWeekState, volumeState, sessionsState, onSessionClick, host, scope) {
                SessionListBuilder(
                    thisWeekState,
                    lastWeekState,
                    volumeState,
                    sessionsState,
                    onSessionClick,
                    host,
                    scope,
                    snackbarHostState,
                )
            }
            // content is the builder itself, so LazyColumn calls its invoke to lay out items.
            // innerPadding pads the outside, 16 dp pads inside the list, and items are spaced 8 dp
            // apart.
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = builder,
            )
        }
    }
}
