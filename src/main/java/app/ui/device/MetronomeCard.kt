/*
 * Renders the metronome settings card: a header with an enable control whose subtitle and control
 * type depend on premium and trial status, and, while the metronome is on, BPM and volume sliders.
 * All state is hoisted: the card only displays the passed values and reports user actions through
 * the callbacks, so the caller must feed updated values back for the switch and sliders to move.
 */
package app.ui.device

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun MetronomeCard(
    metronomeOn: Boolean,
    bpm: Int,
    onBpmChange: (Float) -> Unit,
    volume: Float,
    onVolumeChange: (Float) -> Unit,
    trialActive: Boolean,
    onToggle: (Boolean) -> Unit,
    premium: Boolean,
    trialDaysLeft: Int,
    onUpgrade: () -> Unit
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the title and subtitle take the width left over, keeping the switch
            // or lock icon pinned at the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "Enable Metronome",
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium
                )

                // Premium is checked first, so a premium user with an active trial sees the
                // premium text and no upgrade link.
                val subtitle = when {
                    premium -> "Play a steady tick during session"
                    trialActive -> "Trial active ($trialDaysLeft days left) \u2014 tap to upgrade"
                    else -> "Upgrade to Premium to use the metronome"
                }

                // During a trial the subtitle is highlighted and opens the upgrade flow
                Text(
                    text = subtitle,
                    modifier = if (trialActive && !premium) Modifier.clickable(onClick = onUpgrade) else Modifier,
                    color = if (trialActive && !premium) MaterialTheme.colorScheme.primary
                    else MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            // This choice looks only at trialActive: without an active trial a lock button is
            // shown, and tapping it sends onToggle(true), leaving the caller to decide what an
            // attempt to enable means.
            if (trialActive) {
                Switch(
                    checked = metronomeOn,
                    onCheckedChange = onToggle
                )
            } else {
                IconButton(
                    onClick = { onToggle(true) }
                ) {
                    Icon(imageVector = Icons.Filled.Lock, contentDescription = null)
                }
            }
        }
        // The sliders appear only while metronomeOn is true, so toggling it off collapses the
        // lower half of the card.
        if (metronomeOn) {

            // The spacing and divider separate the header from the sliders and exist only in the
            // expanded state.
            Spacer(modifier = Modifier.height(16.dp))
            HorizontalDivider()
            Spacer(modifier = Modifier.height(16.dp))
            // ---------- BPM SLIDER ----------
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Cadence (BPM)",
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    text = "$bpm",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleLarge
                )
            }
            // With 119 steps the 100..220 range has 121 positions, one BPM apart: (220 - 100) /
            // (119 + 1) = 1. The value reaches onBpmChange as a Float.
            Slider(
                value = bpm.toFloat(),
                onValueChange = { onBpmChange(it) },
                valueRange = 100f..220f,
                steps = 119
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // These end labels are fixed text and must be kept in step with the slider's
                // valueRange by hand.
                Text(text = "100", style = MaterialTheme.typography.labelSmall)
                Text(text = "220", style = MaterialTheme.typography.labelSmall)
            }

            Spacer(modifier = Modifier.height(24.dp))
            // ---------- VOLUME SLIDER ----------
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Tick Volume",
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyMedium
                )
                // toInt truncates, so a volume of 0.257 shows as 25% and 0.999 as 99%.
                Text(
                    text = "${(volume * 100).toInt()}%",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // No steps are given, so volume moves continuously between 0 (mute) and 1 (full).
            Slider(
                value = volume,
                onValueChange = onVolumeChange,
                valueRange = 0f..1f
            )

            // Volume "icon row" (left = mute, right = full volume)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The Mute and Max labels only mark the slider ends; they are not clickable.
                Text(
                    text = "Mute",
                    style = MaterialTheme.typography.labelSmall
                )

                Text(
                    text = "Max",
                    style = MaterialTheme.typography.labelSmall
                )
            }

        }
    }
}
