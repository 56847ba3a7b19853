package app.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import be.meldario.zonetrainer.data.database.SessionEntity
import kotlinx.coroutines.CoroutineScope
import app.main.workflow.ControlPanel
import app.main.workflow.MainUiState
import app.main.workflow.StatusPanel

// Holds the state for either the history list (Content) or the adaptive main layout (Wide).
class SessionScreenContent private constructor() {
    /**
     * Each constructor sets only its own group of fields, so Content needs the first constructor
     * and Wide the second; reading a field the other constructor owns throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contentLambda: (SessionEntity) -> Unit
    private lateinit var sessionsState: MutableState<List<VolumeEntry>>
    private lateinit var headerState: MutableState<WeekSummary>
    private lateinit var summaryState: MutableState<SessionEntity?>
    private lateinit var listState: MutableState<List<SessionEntity>>
    private lateinit var host: SessionOwner
    private lateinit var scope: CoroutineScope
    private lateinit var repository: SnackbarHostState

    private lateinit var uiState: MainUiState
    private lateinit var onStatusClick: () -> Unit
    private lateinit var onInput: (Any?) -> Unit
    private lateinit var onOption: (Any?) -> Unit
    private lateinit var onPrimaryAction: () -> Unit
    private lateinit var onSecondaryAction: () -> Unit
    private lateinit var onTertiaryAction: () -> Unit
    private lateinit var onExtraAction: () -> Unit

    /**
     * Sets the fields used by Content.
     */
    constructor(
        headerState: MutableState<WeekSummary>,
        summaryState: MutableState<SessionEntity?>,
        sessionsState: MutableState<List<VolumeEntry>>,
        listState: MutableState<List<SessionEntity>>,
        contentLambda: (SessionEntity) -> Unit,
        host: SessionOwner,
        scope: CoroutineScope,
        repository: SnackbarHostState,
    ) : this() {
        this.headerState = headerState
        this.summaryState = summaryState
        this.sessionsState = sessionsState
        this.listState = listState
        this.contentLambda = contentLambda
        this.host = host
        this.scope = scope
        this.repository = repository
    }

    /**
     * Sets the fields used by Wide.
     */
    constructor(
        uiState: MainUiState,
        onStatusClick: () -> Unit,
        onInput: (Any?) -> Unit,
        onOption: (Any?) -> Unit,
        onPrimaryAction: () -> Unit,
        onSecondaryAction: () -> Unit,
        onTertiaryAction: () -> Unit,
        onExtraAction: () -> Unit,
    ) : this() {
        this.uiState = uiState
        this.onStatusClick = onStatusClick
        this.onInput = onInput
        this.onOption = onOption
        this.onPrimaryAction = onPrimaryAction
        this.onSecondaryAction = onSecondaryAction
        this.onTertiaryAction = onTertiaryAction
        this.onExtraAction = onExtraAction
    }

    @Composable
    fun Content(innerPadding: PaddingValues) {
        // Reading the state here subscribes this composable, so adding the first entry or removing
        // the last one switches between the empty text and the list.
        val list = listState.value
        // When the list is empty, the header and the volume card are not shown either, even if
        // their states hold data.
        if (list.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
                contentAlignment = Alignment.Center,
            ) {
                Text(stringResource(2131755309))
            }
        } else {
            // The builder is recreated only when one of these keys changes, and repository is not
            // one of them. It reads the states when invoked, so new values show without recreating
            // it.
            val builder = remember(headerState, summaryState, sessionsState, listState, contentLambda, host, scope) {
                SessionListBuilder(
                    headerState,
                    summaryState,
                    sessionsState,
                    listState,
                    contentLambda,
                    host,
                    scope,
                    repository,
                )
            }
            // The builder is itself a LazyListScope lambda, so it is passed as the content.
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = builder,
            )
        }
    }

    @Composable
    fun BoxWithConstraintsScope.Wide() {
        // A square box counts as portrait and gets the stacked layout.
        if (maxWidth > maxHeight) {
            // Landscape: status on the left, controls on the right
            Row(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Equal weights give the status and the controls half the width each.
                Box(
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                    contentAlignment = Alignment.Center,
                ) {
                    StatusPanel(uiState, 200, onStatusClick)
                }
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    ControlPanel(
                        uiState,
                        onInput,
                        onOption,
                        onPrimaryAction,
                        onSecondaryAction,
                        onTertiaryAction,
                        onExtraAction,
                    )
                }
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp, vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The portrait layout passes 240 where landscape passes 200.
                StatusPanel(uiState, 240, onStatusClick)
                Spacer(modifier = Modifier.weight(1f))
                ControlPanel(
                    uiState,
                    onInput,
                    onOption,
                    onPrimaryAction,
                    onSecondaryAction,
                    onTertiaryAction,
                    onExtraAction,
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}
