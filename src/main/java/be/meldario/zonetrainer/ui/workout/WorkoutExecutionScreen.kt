package be.meldario.zonetrainer.ui.workout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.main.workflow.formatElapsed
import app.main.workflow.zoneLabels
import app.ui.theme.ZoneColors
import app.workout.session.WorkoutExecutionUiState
import app.workout.session.WorkoutExecutionViewModel

private val labelGrey = Color(0xFF94A3B8)

/**
 * A program workout played interval by interval: the interval now playing with its target zone
 * and the time left in it, the live heart rate and zone, and START / PAUSE. The bar shows the
 * workout's name ("Workout" until it is loaded) and back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WorkoutExecutionScreen(viewModel: WorkoutExecutionViewModel, onBack: () -> Unit) {
    val state by viewModel.state.collectAsState()
    val targetZone = state.intervals.getOrNull(state.currentIntervalIndex)?.targetZone ?: 0
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(state.workout?.name ?: "Workout") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.background,
                    navigationIconContentColor = MaterialTheme.colorScheme.onBackground,
                    titleContentColor = MaterialTheme.colorScheme.onBackground,
                ),
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            IntervalCard(state, targetZone)
            HeartRateCard(state, targetZone)
            Button(
                onClick = if (state.isRunning) viewModel::pause else viewModel::start,
                modifier = Modifier.fillMaxWidth().height(48.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = ZoneColors.brandBlue, contentColor = Color.White),
            ) {
                Text(if (state.isRunning) "PAUSE" else "START", color = Color(0xFFEFF1F7), fontSize = 16.sp)
            }
        }
    }
}

/** The interval now playing, its target zone and the time left in it. */
@Composable
private fun IntervalCard(state: WorkoutExecutionUiState, targetZone: Int) {
    val interval = state.intervals.getOrNull(state.currentIntervalIndex)
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(24.dp)) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Text(
                "INTERVAL ${state.currentIntervalIndex + 1} OF ${state.intervals.size}",
                color = labelGrey, fontSize = 11.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp,
            )
            Text(
                interval?.label.orEmpty(),
                color = MaterialTheme.colorScheme.onBackground, fontSize = 24.sp, fontWeight = FontWeight.Bold,
            )
            // Zone names exist for zones 1 to 5 only.
            val zoneName = if (targetZone in 1..5) " • ${zoneLabels[targetZone]}" else ""
            Text(
                "TARGET: ZONE $targetZone$zoneName",
                color = ZoneColors.brandBlue, fontSize = 11.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp,
            )
            Text(
                formatElapsed(state.remainingMs),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 52.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = FontFamily.Monospace,
            )
        }
    }
}

/** The live heart rate, in the accent colour while in the interval's target zone. */
@Composable
private fun HeartRateCard(state: WorkoutExecutionUiState, targetZone: Int) {
    val inTargetZone = state.currentZone > 0 && state.currentZone == targetZone
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(24.dp)) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                if (state.currentBpm > 0) "${state.currentBpm}" else "--",
                color = when {
                    state.currentBpm == 0 -> MaterialTheme.colorScheme.onBackground
                    inTargetZone -> ZoneColors.brandBlue
                    else -> ZoneColors.outOfZone
                },
                fontSize = 52.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = FontFamily.Monospace,
            )
            Text(
                if (state.currentZone > 0) "BPM • ZONE ${state.currentZone}" else "BPM",
                color = labelGrey, fontSize = 11.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.5.sp,
            )
        }
    }
}
