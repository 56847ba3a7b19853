/*
 * Compose UI for the session history. HistoryScreen collects the view model's flows and passes
 * their State holders to SessionScreenContent. The other composables build the parts: the week
 * header, the volume card and the swipeable session rows, with StatItem and ZoneBar as shared
 * pieces. A swipe in SwipeableSessionCard runs a remembered SessionDeleteAction built from the
 * view model, the scope and the snackbar host.
 */
package app.history

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.TrendingDown
import androidx.compose.material.icons.automirrored.filled.TrendingFlat
import androidx.compose.material.icons.automirrored.filled.TrendingUp
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxDefaults
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.main.workflow.formatElapsed
import app.tasks.SessionsCsvExport
import app.ui.theme.ZoneColors
import be.meldario.zonetrainer.R
import be.meldario.zonetrainer.data.database.SessionEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * The history screen: a top bar with the title, back and "Export all sessions" (only while there
 * are sessions), the snackbar host, and the session list of [SessionScreenContent].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HistoryScreen(viewModel: SessionOwner, onBack: () -> Unit, onSessionClick: (SessionEntity) -> Unit) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. The rest
    // of the screen receives these State holders, not their values.
    val sessions = viewModel.sessions.collectAsStateWithLifecycle()
    val thisWeek = viewModel.thisWeek.collectAsStateWithLifecycle()
    val lastWeek = viewModel.lastWeek.collectAsStateWithLifecycle()
    val volume = viewModel.volume.collectAsStateWithLifecycle()
    // Remembered so the same host survives recomposition and is the one handed to the content.
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("History") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                actions = {
                    if (sessions.value.isNotEmpty()) {
                        // The button is inside a check on the list, so it appears and disappears
                        // as the list changes. The remember key is the State holder, not the list,
                        // so one SessionsCsvExport instance is kept while sessions change, and it
                        // is handed the holder rather than a snapshot.
                        IconButton(onClick = remember(sessions, context) { SessionsCsvExport(context, sessions) }) {
                            Icon(Icons.Filled.FileDownload, contentDescription = "Export all sessions")
                        }
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { innerPadding ->
        val content = remember(viewModel, scope, onSessionClick) {
            // Rebuilt only when viewModel, scope or onSessionClick changes, so a caller that
            // passes a new lambda on every recomposition rebuilds it every time. The other
            // arguments are State holders or the remembered host.
            SessionScreenContent(thisWeek, lastWeek, volume, sessions, onSessionClick, viewModel, scope, snackbarHostState)
        }
        // innerPadding is passed on so the content stays clear of the top bar.
        content.Content(innerPadding)
    }
}

/** The week header: this week's card with trends against last week, then an 8 dp gap. */
@Composable
fun showStatRow(current: WeekSummary, previous: WeekSummary) {
    Column {
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = "This Week",
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )
                Spacer(modifier = Modifier.height(12.dp))
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    // No trend when last week had no sessions; otherwise the signed difference,
                    // e.g. 5 against 3 gives 2.
                    StatItem("Sessions", current.sessionCount.toString(), if (previous.sessionCount == 0) null else current.sessionCount - previous.sessionCount)
                    // The time trend is only a direction, and only beyond one minute of difference.
                    val timeTrend = if (previous.sessionCount == 0) {
                        null
                    } else {
                        val difference = current.totalDurationMs - previous.totalDurationMs
                        // The comparisons are strict: a difference of exactly one minute (60,000
                        // ms) is flat, and 61,000 ms is up.
                        if (difference > DateUtils.MINUTE_IN_MILLIS) 1 else if (difference < -DateUtils.MINUTE_IN_MILLIS) -1 else 0
                    }
                    StatItem("Time", formatElapsed(current.totalDurationMs), timeTrend)
                    // Average BPM never gets a trend.
                    StatItem("Avg BPM", current.avgBpm.toString(), null)
                }
                Spacer(modifier = Modifier.height(12.dp))
                // The bar shows this week's time per zone.
                ZoneBar(current.z1Ms, current.z2Ms, current.z3Ms, current.z4Ms, current.z5Ms)
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/** A value over its label; a trend above 0 points up, below 0 down, 0 flat, null shows none. */
@Composable
fun StatItem(label: String, value: String, trend: Int?) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = value, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
            if (trend != null) {
                // Only the sign of trend matters, so a session difference of +4 shows the same up
                // arrow as +1.
                val (icon, direction, tint) = when {
                    trend > 0 -> Triple(Icons.AutoMirrored.Filled.TrendingUp, "up", ZoneColors.brandBlue)
                    trend < 0 -> Triple(Icons.AutoMirrored.Filled.TrendingDown, "down", ZoneColors.errorRed)
                    else -> Triple(Icons.AutoMirrored.Filled.TrendingFlat, "unchanged", MaterialTheme.colorScheme.onSurfaceVariant)
                }
                // The description reads, for example, Sessions down on last week, so screen
                // readers get the direction that the colour shows.
                Icon(icon, contentDescription = "$label $direction on last week", tint = tint, modifier = Modifier.padding(start = 4.dp).size(16.dp))
            }
        }
        Text(text = label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
}

/** The zones' shares of the time as one bar in the zone colours; zones without time are left out. */
@Composable
fun ZoneBar(z1Ms: Long, z2Ms: Long, z3Ms: Long, z4Ms: Long, z5Ms: Long) {
    // Pairs each zone's time with its colour resource in zone order 1 to 5, which is also the
    // bar's left-to-right order.
    val zones = listOf(z1Ms to R.color.zone_1, z2Ms to R.color.zone_2, z3Ms to R.color.zone_3, z4Ms to R.color.zone_4, z5Ms to R.color.zone_5)
    // The clip rounds the ends of the bar. When all five times are 0, no segment is added and the
    // row stays empty.
    Row(modifier = Modifier.fillMaxWidth().height(8.dp).clip(RoundedCornerShape(4.dp))) {
        zones.forEach { (ms, color) ->
            if (ms > 0) {
                // Weights are relative, so 30 min in zone 2 and 10 min in zone 3 fill 75% and 25%.
                // The ms > 0 test is needed because Compose rejects a weight of 0.
                Box(modifier = Modifier.weight(ms.toFloat()).fillMaxHeight().background(colorResource(color)))
            }
        }
    }
}

/** The card of the eight weeks' training volume; the current week's bar is highlighted. */
@Composable
fun showVolumeCard(volumes: List<WeekBucket>) {
    Card(modifier = Modifier.fillMaxWidth()) {
        // maxOf throws NoSuchElementException on an empty list, so volumes must hold at least one
        // bucket. The with block calls Content() on the TrainingVolumeCard built here, which
        // receives the largest total and both colours.
        with(TrainingVolumeCard(volumes, volumes.maxOf { it.totalDurationMs }, MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.onSurfaceVariant)) {
            Content()
        }
    }
}

/** One row of the session list: tapping opens the session, swiping it away deletes it. */
@Composable
fun SessionItem(
    sessions: List<SessionEntity>,
    onSessionClick: (SessionEntity) -> Unit,
    viewModel: SessionOwner,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    index: Int,
) {
    // index must lie within sessions, or this lookup throws.
    val session = sessions[index]
    // Keyed on the session, so when a deletion shifts the rows, each row's action is rebuilt for
    // the session it now shows.
    val onDelete = remember(viewModel, session, scope) { SessionDeleteAction(viewModel, session, scope, snackbarHostState) }
    // The click lambda is new on each recomposition; only onDelete is remembered.
    SwipeableSessionCard(session, onClick = { onSessionClick(session) }, onDelete = onDelete)
}

/** The session card over a red "Delete" background that shows while it is swiped to the left. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SwipeableSessionCard(session: SessionEntity, onClick: () -> Unit, onDelete: () -> Unit) {
    // Plain remember, not the saveable state the list would restore under the session's key: a
    // session put back by Undo returns unswiped instead of being dismissed again.
    val threshold = SwipeToDismissBoxDefaults.positionalThreshold
    // threshold is read during composition, before remember, because
    // SwipeToDismissBoxDefaults.positionalThreshold has a composable getter that cannot be read
    // inside the remember block.
    val dismissState = remember { SwipeToDismissBoxState(SwipeToDismissBoxValue.Settled, threshold) }
    // With the start-to-end swipe disabled, EndToStart is the only direction that reaches
    // onDismiss, and so onDelete.
    SwipeToDismissBox(
        state = dismissState,
        enableDismissFromStartToEnd = false,
        onDismiss = { onDelete() },
        backgroundContent = {
            if (dismissState.dismissDirection == SwipeToDismissBoxValue.EndToStart) {
                // While the card is settled, dismissDirection is not EndToStart and this lambda
                // draws nothing.
                Box(
                    modifier = Modifier.fillMaxSize().background(ZoneColors.errorRed, MaterialTheme.shapes.medium).padding(horizontal = 20.dp),
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    Icon(Icons.Filled.Delete, contentDescription = "Delete", tint = Color.White)
                }
            }
        },
    ) {
        // The card sits above the background and moves with the swipe, uncovering it.
        Card(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
        ) {
            SessionCardContent(session)
        }
    }
}

/** A session's date, duration and average BPM over its zone bar. */
@Composable
fun SessionCardContent(session: SessionEntity) {
    Column(modifier = Modifier.padding(16.dp)) {
        // Formats in the device's default locale and time zone as an abbreviated month, a
        // two-digit day, a four-digit year and 24-hour time. startTime is read as milliseconds
        // since the epoch, as Date(Long) expects.
        Text(
            text = SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.getDefault()).format(Date(session.startTime)),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(text = session.totalDurationMs.formatElapsed(), style = MaterialTheme.typography.bodyMedium)
            Text(text = "${session.avgBpm} BPM", style = MaterialTheme.typography.bodyMedium)
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The same ZoneBar as the week header, fed from this session's five zone times.
        ZoneBar(session.z1Ms, session.z2Ms, session.z3Ms, session.z4Ms, session.z5Ms)
    }
}
