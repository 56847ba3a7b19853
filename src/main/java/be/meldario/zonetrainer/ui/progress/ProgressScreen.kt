package be.meldario.zonetrainer.ui.progress

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.progress.ProgramProgressUiState
import app.progress.ProgressRingDrawer
import app.progress.ProgressViewModel
import app.progress.WeekProgress
import app.progress.ZoneStat

/** Colours and names of zones 1 to 5, indexed by zone number minus one. */
private val segmentColors = listOf(Color(0xFF90CAF9), Color(0xFF66BB6A), Color(0xFFFFEE58), Color(0xFFFFA726), Color(0xFFEF5350))
private val segmentLabels = listOf("Recovery", "Aerobic", "Tempo", "Threshold", "VO2 Max")
private val goalMetGreen = Color(0xFF4CAF50)

/**
 * A program's progress: the ring with the workouts done, days elapsed, the weeks and the zones of
 * the workouts done; a hint instead of the figures while the program has not been started.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProgressScreen(viewModel: ProgressViewModel, onBack: () -> Unit) {
    val state by viewModel.uiState.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(state.program?.name?.let { "$it — Progress" } ?: "Progress") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
            )
        },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            if (state.progress == null) {
                item {
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
                    ) {
                        Text(
                            "Start this program to begin tracking progress!",
                            modifier = Modifier.fillMaxWidth().padding(20.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            } else {
                progressFigures(state)
            }
        }
    }
}

/** The ring, days elapsed and workouts left, the weeks, and the zones of the workouts done. */
private fun LazyListScope.progressFigures(state: ProgramProgressUiState) {
    item {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            ProgressSummary(state.completedCount, state.totalCount, Modifier.size(180.dp))
        }
    }
    item {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            InfoCard("${state.daysElapsed}", "Days elapsed", Modifier.weight(1f))
            InfoCard("${state.totalCount - state.completedCount}", "Workouts left", Modifier.weight(1f))
        }
    }
    item { Text("Weekly Progress", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium) }
    items(state.weekBreakdown) { WeekRow(it) }
    if (state.zoneDistribution.isNotEmpty()) {
        item { Text("Zone Distribution", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium) }
        val maxCount = state.zoneDistribution.maxOf { it.count }
        items(state.zoneDistribution) { ZoneRow(it, maxCount) }
    }
}

/** The ring with the number done, "of N" and the percentage (truncated: 2 of 3 shows 66%). */
@Composable
private fun ProgressSummary(current: Int, total: Int, modifier: Modifier) {
    val fraction = if (total > 0) current.toFloat() / total else 0f
    val track = MaterialTheme.colorScheme.surfaceVariant
    val primary = MaterialTheme.colorScheme.primary
    Box(modifier, contentAlignment = Alignment.Center) {
        Canvas(Modifier.fillMaxSize(), onDraw = remember(track, fraction, primary) { ProgressRingDrawer(fraction, track, primary) })
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
            Text("$current", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.displaySmall)
            Text("of $total", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            Text(
                "${(fraction * 100).toInt()}%",
                color = primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall,
            )
        }
    }
}

@Composable
private fun InfoCard(title: String, subtitle: String, modifier: Modifier) {
    Card(modifier) {
        Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
            Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
        }
    }
}

/** "Wk N", a bar of the week's workouts done, and "done/total"; green once all are done. */
@Composable
private fun WeekRow(week: WeekProgress) {
    val fraction = if (week.totalWorkouts > 0) week.completedWorkouts.toFloat() / week.totalWorkouts else 0f
    val isGoalMet = week.completedWorkouts == week.totalWorkouts
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("Wk ${week.week}", Modifier.width(40.dp), fontWeight = FontWeight.Medium, style = MaterialTheme.typography.labelMedium)
        LinearProgressIndicator(
            progress = { fraction },
            modifier = Modifier.weight(1f),
            color = if (isGoalMet) goalMetGreen else MaterialTheme.colorScheme.primary,
            trackColor = MaterialTheme.colorScheme.surfaceVariant,
        )
        Text(
            "${week.completedWorkouts}/${week.totalWorkouts}",
            Modifier.width(36.dp),
            color = if (isGoalMet) goalMetGreen else MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/** "ZN", a bar of the zone's count relative to the largest, the count and the zone's name. */
@Composable
private fun ZoneRow(zone: ZoneStat, maxCount: Int) {
    val fraction = if (maxCount > 0) zone.count.toFloat() / maxCount else 0f
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("Z${zone.zone}", Modifier.width(28.dp), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
        Box(
            Modifier.weight(1f).height(20.dp).clip(RoundedCornerShape(4.dp))
                .background(MaterialTheme.colorScheme.surfaceVariant),
        ) {
            Box(Modifier.fillMaxHeight().fillMaxWidth(fraction).background(segmentColors.getOrElse(zone.zone - 1) { Color.Gray }))
        }
        Text("${zone.count}", Modifier.width(24.dp), textAlign = TextAlign.End, style = MaterialTheme.typography.labelMedium)
        Text(
            segmentLabels.getOrElse(zone.zone - 1) { "Z${zone.zone}" },
            Modifier.width(72.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
