/*
 * Draws the home workout screen in Jetpack Compose: a heart-rate ring, controls for the device
 * link, target zone and voice-alert interval, start/stop and navigation buttons, top-bar toggles,
 * and an end-of-session distance dialog. showHomeScreen collects MainViewModel.uiState and derives
 * a pulse alpha whose period follows the BPM. It passes that state and a set of callbacks down
 * through showMainScreen to showZoneProgress and showControlsSurface. User input goes back up only
 * through those callbacks into the view model; the only remembered local state is the dialog flag
 * and the dialog's text. Pressing STOP does not stop monitoring directly: it opens showEditDialog,
 * and only Save or Skip there call viewModel.finishSession.
 */
@file:JvmName("WorkoutScreensKt")

package app.main.workflow

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.MusicOff
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.VolumeOff
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ble.ConnectionState
import app.rating.PreRatingDialog
import app.ui.theme.ZoneColors
import java.util.Locale
import kotlin.math.roundToInt

// =====================================================================
// Zone labels
// =====================================================================

val zoneLabels = listOf("", "Recovery", "Aerobic", "Tempo", "Threshold", "VO₂ Max")

/**
 * Draws the BPM ring and its centre labels. The ring's colour, fill and glow all depend on whether
 * monitoring is active and whether the current zone equals the target zone.
 */
@Composable
fun showZoneProgress(state : MainUiState, ringSize : Dp, pulseAlphaProvider : ()->Float) {
    var isActive : Boolean = state.isMonitoring
    // The currentZone > 0 check stops a zero zone from ever counting as "in target", even when
    // targetZone also holds zero.
    val inTargetZone = isActive && state.currentZone == state.targetZone && state.currentZone > 0
    val progressColor = if (!isActive) Color(0xFF334155)
    else if (inTargetZone) ZoneColors.brandBlue
    else ZoneColors.outOfZone
    // Maps BPM to its position inside the target range, clamped to 0..1. For example, with min 120
    // and max 140, a BPM of 130 gives 10/20 = 0.5, or half a ring. A BPM of 150 gives 1.5, clamped
    // to 1, and 110 gives -0.5, clamped to 0. The max > min guard avoids a zero or negative
    // divisor.
    val zoneProgress = if (isActive && state.bpm > 0 && state.targetZoneMax > state.targetZoneMin)
    {
        ((state.bpm - state.targetZoneMin).toFloat() / (state.targetZoneMax - state.targetZoneMin).toFloat())
            .coerceIn(0f, 1f)
    } else 0f
    val trackColor = Color(0xFF1E293B)
    val glowColor = if (!isActive) Color.Transparent
    else if (inTargetZone) ZoneColors.brandBlue
    else ZoneColors.outOfZone

    Box(modifier = Modifier.size(ringSize), contentAlignment = Alignment.Center) {
        // The provider is called inside this draw block, so the animated alpha is read while
        // drawing rather than while composing this function.
        Canvas(modifier = Modifier.fillMaxSize()) {
            val strokeWidth = 10.dp.toPx()
            // Inset by half the stroke so the stroke's outer edge stays inside the canvas. For
            // example, a 280 dp ring with a 10 dp stroke gets a 270 dp arc box at offset 5 dp.
            val inset = strokeWidth / 2
            val arcSize = Size(size.width - strokeWidth, size.height - strokeWidth)
            // The glow alpha is the colour's own alpha × pulse × 0.25. When monitoring is off,
            // glowColor is transparent, so the glow has zero alpha whatever the pulse is.
            drawCircle(
                color = glowColor.copy(alpha = glowColor.alpha * pulseAlphaProvider() * 0.25f),
                radius = size.minDimension / 2
            )
            // Full 360° background track, drawn first so the progress arc paints over it.
            drawArc(
                color = trackColor,
                startAngle = -90f,
                sweepAngle = 360f,
                useCenter = false,
                topLeft = Offset(inset, inset),
                size = arcSize,
                style = Stroke(strokeWidth)
            )
            // -90° starts the arc at twelve o'clock, and it sweeps clockwise in proportion to
            // zoneProgress. A progress of 0 draws nothing.
            drawArc(
                color = progressColor,
                startAngle = -90f,
                sweepAngle = 360f * zoneProgress,
                useCenter = false,
                topLeft = Offset(inset, inset),
                size = arcSize,
                style = Stroke(strokeWidth, cap = StrokeCap.Round)
            )
        }

        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = if (!isActive) "READY TO START"
                else if (inTargetZone) "✓ IN TARGET ZONE"
                else "TARGET: ZONE ${state.targetZone}",
                color = if (!isActive) Color(0xFF94A3B8)
                else if (inTargetZone) ZoneColors.brandBlue
                else ZoneColors.outOfZone,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 1.sp
            )
            // Shows "--" for BPM ≤ 0. The larger 68 sp size applies only when the ring is at least
            // 240 dp, which, given showMainScreen's 70% rule, means a width of about 343 dp or
            // more.
            Text(
                text = if (state.bpm > 0) "${state.bpm}" else "--",
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = if (ringSize >= 240.dp) 68.sp else 52.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = FontFamily.Monospace,
                letterSpacing = (-2).sp,
                lineHeight = 68.sp
            )
            // Appends the current zone only while monitoring and only when the zone is positive.
            Text(
                text = if (isActive && state.currentZone > 0)
                    "BPM • ZONE ${state.currentZone}" else "BPM",
                color = Color(0xFF94A3B8),
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 1.5.sp
            )
            // The elapsed timer appears only during monitoring and is formatted from
            // state.sessionDurationMs by formatElapsed.
            if (isActive) {
                Spacer(Modifier.height(4.dp))
                Text(
                    formatElapsed(state.sessionDurationMs),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Monospace
                )
            }
        }
    }
}

/**
 * Stacks the controls inside a rounded card in a fixed top-to-bottom order: status, target zone,
 * alert interval, start/stop, then navigation.
 */
@Composable
fun showControlsSurface(
    uiState: MainUiState,
    onTargetZoneChange: (Int) -> Unit,
    onAlertIntervalChange: (Int) -> Unit,
    onStart: () -> Unit,
    onStop: () -> Unit,
    onOpenHistory: () -> Unit,
    onOpenProgram: () -> Unit
) {

    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(24.dp)) {
        Column(modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth()){
            showConnectionStatus(state = uiState)
            showTargetZone(state = uiState, onZoneChange = onTargetZoneChange)
            showDurationOptions(uiState,onAlertIntervalChange)
            showStartStopButton(state = uiState, onStartClick = { onStart() }, onStopClick = { onStop() })
            showNavigationButtons(onHistoryClick = onOpenHistory, onProgramsClick = onOpenProgram)
        }
    }

}

/**
 * Splits milliseconds into hours, minutes and seconds. For example, 3,725,000 ms is 3725 s, which
 * gives 1 h, 2 min and 5 s, shown as "01:02:05". Negative input is clamped to 0 and shows
 * "00:00:00". Hours are not wrapped at 24, and from 100 hours up that field grows past two digits.
 */
fun formatElapsed(ms: Long): String {
    val safe = if (ms < 0) 0L else ms
    val totalSeconds = safe / 1000
    val seconds = totalSeconds % 60
    val minutes = (safe / (60 * 1000)) % 60
    val hours = safe / (60 * 60 * 1000)
    // Locale.US keeps the digits ASCII whatever the device locale is.
    return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
}

/**
 * The extension compiles to the same static JVM signature as the top-level function (one long
 * argument), so it needs a distinct JVM name to avoid a clash.
 */
@JvmName("formatElapsedOf")
fun Long.formatElapsed(): String = formatElapsed(this)



/**
 * Shows the chosen zone with its BPM range and a row of five tappable zone cells.
 */
@Composable
fun showTargetZone( state: MainUiState,onZoneChange: (Int) -> Unit){
    val color = 0xFF94A3B8
    val backgroundcolor= 0xFF0A0E17

    // The range check keeps an out-of-range targetZone from indexing past zoneLabels; such a zone
    // just gets an empty name.
    val zoneName = if (state.targetZone in 1..5) zoneLabels[state.targetZone] else ""
    Column (verticalArrangement = Arrangement.spacedBy(6.dp)){
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                "TARGET ZONE",
                color = Color(color),
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.5.sp
            )
            Text(
                "Z${state.targetZone} • $zoneName (${state.targetZoneMin}–${state.targetZoneMax} BPM)",
                color = ZoneColors.brandBlue,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.5.sp
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(Color(backgroundcolor)),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Five equal-weight cells. A tap only reports z through onZoneChange, and the
            // highlight follows state.targetZone, so it moves only once the caller updates the
            // state.
            for (z in 1..5) {
                val sel = z == state.targetZone
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(3.dp)
                        .clip(RoundedCornerShape(9.dp))
                        .background(if (sel) ZoneColors.brandBlue else Color.Transparent)
                        .clickable { onZoneChange(z) }
                        .padding(vertical = 7.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "Z$z",
                        color = if (sel) Color.White else Color(0xFF94A3B8),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }

}

@Composable
fun showStartStopButton(state: MainUiState, onStartClick: () -> Unit, onStopClick: () -> Unit){
    val startStopClick: () -> Unit = if (state.isMonitoring) onStopClick else onStartClick
    // START needs a connected strap; STOP stays available while monitoring, even after the strap drops.
    val startStopEnabled = state.isMonitoring || state.connectionState == ConnectionState.CONNECTED

    Button(
        onClick = startStopClick,
        modifier = Modifier.fillMaxWidth().height(48.dp),
        enabled = startStopEnabled,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (state.isMonitoring) Color.Red else ZoneColors.brandBlue,
            contentColor = Color.White
        )
    ) {
        Text(if (state.isMonitoring) "STOP" else "START", color = Color(0xFFEFF1F7), fontSize = 16.sp)
    }

}
/**
 * Lays out the ring above the control card and sizes the ring from the available width.
 */
@Composable
fun showMainScreen(
    state: MainUiState,
    elapsedMs: Long,
    pulseAlphaProvider: () -> Float,
    onStartClick: () -> Unit,
    onStopClick: () -> Unit,
    onTargetZoneChange: (Int) -> Unit,
    onIntervalChange: (Int) -> Unit,
    onHistoryClick: () -> Unit,
    onProgramsClick: () -> Unit
){
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // The ring is 70% of the width, capped at 280 dp. For example, a 360 dp width gives 252
        // dp, and a 420 dp width gives 294 dp, which is capped to 280.
        val ringSize = (maxWidth * 0.7f).coerceAtMost(280.dp)
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            showZoneProgress(state = state, ringSize = ringSize, pulseAlphaProvider = pulseAlphaProvider)
            showControlsSurface(
                uiState = state,
                onTargetZoneChange = onTargetZoneChange,
                onAlertIntervalChange = onIntervalChange,
                onStart = onStartClick,
                onStop = onStopClick,
                onOpenHistory = onHistoryClick,
                onOpenProgram = onProgramsClick
            )
        }
    }
}

/**
 * History and Programs buttons with equal weights, so each takes half the row, minus the 10 dp
 * gap.
 */
@Composable
fun showNavigationButtons(onHistoryClick: () -> Unit, onProgramsClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally)
    ) {
        OutlinedButton(
            onClick = onHistoryClick,
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.onBackground),
            border = BorderStroke(1.dp, ZoneColors.border)
        ) {
            Text("History")
        }
        OutlinedButton(
            onClick = onProgramsClick,
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.onBackground),
            border = BorderStroke(1.dp, ZoneColors.border)
        ) {
            Text("Programs")
        }
    }
}

/**
 * Large BPM readout used in picture-in-picture. It shows "--" when the BPM is zero or negative.
 * The explicit fontSize and fontWeight take precedence over the same fields in the displayLarge
 * style.
 */
@Composable
fun showValueText(bpm: Int, color: Color) {
    val display = if (bpm > 0) "$bpm" else "--"
    Text(
        text = display,
        color = color,
        fontSize = 64.sp,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.displayLarge
    )
}
/**
 * Voice-alert interval picker, offering both preset chips and a 1–120 s slider. Both report
 * through the same onDurationChange callback.
 */
@Composable
fun showDurationOptions(state: MainUiState,onDurationChange: (Int) -> Unit){
    val durations = listOf(10, 30, 60)

    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text("VOICE ALERT INTERVAL",
                color = Color(0xFF94A3B8),
                fontSize = 11.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.5.sp)
            Text(text = "${state.alertInterval}s",
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 13.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Monospace)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            for(duration in durations){
                // A chip is highlighted only when the interval exactly equals its preset. A slider
                // value such as 45 leaves all three chips unselected.
                val isSelected = state.alertInterval == duration
                val selectedBcolor = if(isSelected) ZoneColors.brandBlue.copy(alpha = 0.15f) else  Color(0xFF0F172A)


                Box(modifier = Modifier.weight(1f)
                    .clip(RoundedCornerShape(8.dp))
                    .background(selectedBcolor)
                    .border(1.dp, if (isSelected) ZoneColors.brandBlue else ZoneColors.border, RoundedCornerShape(8.dp))
                    .clickable(onClick = {
                        onDurationChange(duration)
                    })
                    .padding(vertical = 6.dp),
                    contentAlignment = Alignment.Center
                ){
                    Text(text = "${duration}s",
                        color = if(isSelected) ZoneColors.brandBlue else Color(0xFF94A3B8),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.Monospace
                    )
                }
            }

        }
        Slider(
            value = state.alertInterval.coerceIn(1, 120).toFloat(),
            onValueChange = { value ->
                val seconds = value.roundToInt()
                if (seconds != state.alertInterval) onDurationChange(seconds)
            },
            modifier = Modifier.fillMaxWidth(),
            valueRange = 1f..120f,
            colors = SliderDefaults.colors(
                thumbColor = ZoneColors.brandBlue,
                activeTrackColor = ZoneColors.brandBlue,
                inactiveTrackColor = Color(0xFF1E293B)
            )
        )

    }
}

/**
 * Status line with a coloured dot. The dot is brand blue only when CONNECTED.
 */
@Composable
fun showConnectionStatus(state: MainUiState){
    val isConnected = state.connectionState == ConnectionState.CONNECTED
    val statusColor = if(isConnected) ZoneColors.brandBlue else Color(0xFF64748B)
    // Text precedence: connected with a device name gives "name • Connected", and connected
    // without a name gives "Device Connected". Otherwise CONNECTING and SCANNING get their own
    // text, and any other state reads "No Device".
    val statusText = if(isConnected && state.deviceName != null) "${state.deviceName} • Connected" else if(isConnected)  "Device Connected" else
        when(state.connectionState){
            ConnectionState.CONNECTING -> "Connecting…"
            ConnectionState.SCANNING -> "Scanning…"
            else -> "No Device"
        }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.size(6.dp).clip(CircleShape).background(statusColor))
        Spacer(modifier = Modifier.width(6.dp))
        Text(text = statusText, color = Color(0xFF94A3B8), fontSize = 11.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 0.5.sp)
    }

}
/**
 * Screen root. It collects uiState, owns the stop-dialog flag, drives the heartbeat animation, and
 * chooses between the picture-in-picture readout and the full Scaffold.
 */
@Composable
fun showHomeScreen(
    viewModel: MainViewModel,
    isInPipMode: Boolean,
    onSettingsClick: () -> Unit,
    onHistoryClick: () -> Unit,
    onProgramsClick: () -> Unit
) {
    val state by viewModel.uiState.collectAsState()
    // Set true by the STOP button. It is cleared on Cancel or outside dismissal, and after Save or
    // Skip have called finishSession.
    var showDialog by remember { mutableStateOf(false) }
    val contentColor = MaterialTheme.colorScheme.onBackground

    if (showDialog) {
        // newValue is the parsed distance from Save, or null from Skip. Both paths end the session
        // through finishSession; only Cancel leaves monitoring running.
        showEditDialog(
            onDismiss = { showDialog = false },
            onSave = { newValue ->
                viewModel.finishSession(newValue)
                showDialog = false
            }
        )
    }

    // Visibility is driven by view-model state rather than local state. The three callbacks are
    // passed by position to PreRatingDialog.
    if (state.showPreRatingDialog) {
        PreRatingDialog(
            { viewModel.confirmPreRating() },
            { viewModel.skipPreRating() },
            { viewModel.dismissPreRating() }
        )
    }

    val isActive = state.isMonitoring
    val inTargetZone = isActive && state.currentZone == state.targetZone && state.currentZone > 0
    val zoneColor = if (!isActive) Color.Transparent
    else if (inTargetZone) ZoneColors.brandBlue
    else ZoneColors.outOfZone

    // Half a beat period at the current BPM, clamped; 500 ms when no usable reading
    val beatDurationMs = if (state.bpm > 40) (30000 / state.bpm).coerceIn(150, 800) else 500
    val heartbeat = rememberInfiniteTransition(label = "unified_heartbeat")
    // Alpha rises from 0.3 to 0.85 over one beatDurationMs, then jumps back to 0.3 (Restart), so
    // the glow flashes once per cycle.
    val pulseAlpha = heartbeat.animateFloat(
        initialValue = 0.3f,
        targetValue = 0.85f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = beatDurationMs, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "pulse_alpha"
    )

    // Pulse animation when active
    val pulseAlphaProvider: () -> Float = if (isActive && zoneColor != Color.Transparent) {
        // The provider reads pulseAlpha.value only when called, so the caller decides where the
        // animated value is read. When inactive, the provider returns a constant 1.
        remember(pulseAlpha) { { pulseAlpha.value } }
    } else {
        remember { { 1f } }
    }

    // In picture-in-picture only the live heart rate shows, in the zone colour.
    if (isInPipMode) {
        // Fills the window with the background and shows only the BPM, in the zone colour while
        // monitoring.
        Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background), contentAlignment = Alignment.Center) {
            showValueText(state.bpm, if (isActive) zoneColor else contentColor)
        }
        // Returning here skips the Scaffold, but the dialogs above have already been composed, so
        // they can still show in picture-in-picture.
        return
    }

    // The top bar holds the audio, metronome and settings buttons, each reflecting view-model
    // flags.
    Scaffold(
        topBar = {
            showSettingsToggles(
                audioOn = state.isAudioEnabled,
                onToggleAudio = { viewModel.toggleAudio() },
                metronomeOn = state.metronomeEnabled,
                onToggleMetronome = { viewModel.toggleMetronome() },
                onSettingsClick = onSettingsClick,
                accent = contentColor
            )
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // STOP is routed to the distance dialog instead of a direct stop, so ending a session
            // always passes through showEditDialog.
            showMainScreen(
                state = state,
                elapsedMs = state.sessionDurationMs,
                pulseAlphaProvider = pulseAlphaProvider,
                onStartClick = { viewModel.startMonitoring() },
                onStopClick = { showDialog = true },
                onTargetZoneChange = { viewModel.setTargetZone(it) },
                onIntervalChange = { viewModel.setAlertInterval(it) },
                onHistoryClick = onHistoryClick,
                onProgramsClick = onProgramsClick
            )
        }
    }

    }


/**
 * Top bar: the audio and metronome toggles grouped on the left, settings on the right.
 * statusBarsPadding keeps the bar clear of the system status bar.
 */
@Composable
fun showSettingsToggles(
    audioOn: Boolean,
    onToggleAudio: () -> Unit,
    metronomeOn: Boolean,
    onToggleMetronome: () -> Unit,
    onSettingsClick: () -> Unit,
    accent: Color,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            IconButton(
                onClick = onToggleAudio,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(Color(0xFF0F172A).copy(alpha = 0.6f))
                    .border(1.dp, ZoneColors.border, CircleShape)
            ) {
                Icon(
                    imageVector = if (audioOn) Icons.Filled.VolumeUp else Icons.Filled.VolumeOff,
                    contentDescription = null,
                    tint = accent
                )
            }
            IconButton(
                onClick = onToggleMetronome,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(Color(0xFF0F172A).copy(alpha = 0.6f))
                    .border(1.dp, ZoneColors.border, CircleShape)
            ) {
                Icon(
                    imageVector = if (metronomeOn) Icons.Filled.MusicNote else Icons.Filled.MusicOff,
                    contentDescription = null,
                    tint = accent
                )
            }
        }
        IconButton(
            onClick = onSettingsClick,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(Color(0xFF0F172A).copy(alpha = 0.6f))
                .border(1.dp, ZoneColors.border, CircleShape)
        ) {
            Icon(
                imageVector = Icons.Filled.Settings,
                contentDescription = null,
                tint = accent
            )
        }
    }
}

/**
 * Nudges a decimal text value by step. Unparseable text counts as 0.0, the result is floored at 0,
 * and it is rewritten with one decimal place. For example, "0.05" with -0.1 gives -0.05, which
 * becomes "0.0", and "abc" with +0.1 gives "0.1".
 */
fun adjustByStep(value: MutableState<String>, step: Double) {
    val current = value.value.toDoubleOrNull() ?: 0.0
    val newValue = current + step
    val finalValue = if (newValue < 0.0) 0.0 else newValue
    value.value = String.format(Locale.US, "%.1f", finalValue)
}

/**
 * End-of-session dialog for entering a distance in km. Save passes a parsed number, Skip passes
 * null, and Cancel or tapping outside only calls onDismiss.
 */
@Composable
fun showEditDialog(
    onDismiss: () -> Unit,
    onSave: (Double?) -> Unit
) {
    // Remembered for as long as the dialog stays in composition, starting at "0.0". It is shared
    // between the text field and the ± buttons.
    val textFieldValue = remember {
        mutableStateOf("0.0")
    }
    val focusManager = LocalFocusManager.current

    // Each action calls clearFocus first so the text field gives up focus before the dialog
    // closes.
    AlertDialog(
        onDismissRequest = {
            focusManager.clearFocus()
            onDismiss()
        },
        confirmButton = {
            TextButton(onClick = {
                focusManager.clearFocus()
                onSave(textFieldValue.value.toDoubleOrNull() ?: 0.0)
            }) {
                Text(text = "Save")
            }
        },
        dismissButton = {
            Row {
                // Skip ends the session without a distance.
                TextButton(onClick = {
                    focusManager.clearFocus()
                    onSave(null)
                }) {
                    Text(text = "Skip")
                }
                TextButton(onClick = {
                    focusManager.clearFocus()
                    onDismiss()
                }) {
                    Text(text = "Cancel")
                }
            }
        },
        title = { Text(text = "Session Finished") },
        text = {
            Column {
                Text(text = "Enter distance (km):")
                Spacer(Modifier.height(16.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The minus and plus buttons step by 0.1 through adjustByStep, which reformats
                    // any hand-typed text to one decimal place.
                    Button(onClick = { adjustByStep(textFieldValue, -0.1) }) {
                        Icon(Icons.Filled.Remove, contentDescription = "Decrease")
                    }
                    // Typed input is stored exactly as entered. The Number keyboard is only a
                    // hint, so non-numeric text can still arrive and is handled at Save.
                    OutlinedTextField(
                        value = textFieldValue.value,
                        onValueChange = { textFieldValue.value = it },
                        modifier = Modifier.width(100.dp),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true
                    )
                    Button(onClick = { adjustByStep(textFieldValue, 0.1) }) {
                        Icon(Icons.Filled.Add, contentDescription = "Increase")
                    }
                }
            }
        }
    )
}
