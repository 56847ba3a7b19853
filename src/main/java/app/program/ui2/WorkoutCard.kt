/*
 * Renders one workout as a full-width card with three parts: a status row, a list of intervals,
 * and up to two action buttons. The status row holds an optional icon, the workout name and a zone
 * and duration summary. The caller supplies all the data and flags, so the card keeps no state of
 * its own. A null intervals list or an empty one hides the interval list, and a null callback
 * hides its button. The isCurrent flag switches text to the onPrimaryContainer colors. Durations
 * are Long milliseconds shown through formatDuration, and the button labels come from
 * ProgramActionLambda.
 */
package app.program.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import be.meldario.zonetrainer.data.database.IntervalEntity
import be.meldario.zonetrainer.data.database.WorkoutEntity

/**
 * The card redraws only from its parameters. If onStart or onMarkDone is null, that button and the
 * spacer above it are left out, so a card can show no buttons, one, or both.
 */
@Composable
fun WorkoutCard(
    workout: WorkoutEntity,
    intervals: List<IntervalEntity>?,
    isCurrent: Boolean,
    isDone: Boolean,
    onStart: (() -> Unit)? = null,
    onMarkDone: (() -> Unit)? = null
) {
    Card(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            // Status row
            Row(verticalAlignment = Alignment.CenterVertically) {
                // isDone is tested before isCurrent, so a workout flagged as both shows only the
                // check icon. With neither flag, no icon or spacer is drawn and the name starts
                // right at the card's padding.
                when {
                    isDone -> {
                        Icon(
                            imageVector = Icons.Default.CheckCircle,
                            contentDescription = "Done",
                            modifier = Modifier.size(20.dp),
                            tint = MaterialTheme.colorScheme.primary
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    isCurrent -> {
                        Icon(
                            imageVector = Icons.Default.PlayCircle,
                            contentDescription = "Current",
                            modifier = Modifier.size(20.dp),
                            tint = MaterialTheme.colorScheme.onPrimaryContainer
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    else -> {}
                }

                // Weight 1f makes the text column take the remaining width.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = workout.name,
                        style = MaterialTheme.typography.titleSmall,
                        fontWeight = FontWeight.Bold,
                        color = if (isCurrent) MaterialTheme.colorScheme.onPrimaryContainer
                        else MaterialTheme.colorScheme.onSurface
                    )

                    // Total duration spent in the workout's primary target zone
                    val totalZoneDurationMs = intervals?.filter { it.targetZone == workout.primaryTargetZone }
                        ?.sumOf { it.durationMs } ?: 0L

                    // The longer form needs at least one interval in the primary zone with a
                    // positive duration. For example, zone 2 intervals of 600000 and 300000 ms sum
                    // to 900000, giving "Z2: " plus that value formatted, then "Total: " plus the
                    // workout's stored total. If intervals is null or none match, the sum stays at
                    // 0 and the short "Z2 · total" form is used.
                    val breakdownText = if (totalZoneDurationMs > 0) {
                        "Z${workout.primaryTargetZone}: ${totalZoneDurationMs.formatDuration()} \u00b7 Total: ${workout.totalDurationMs.formatDuration()}"
                    } else {
                        "Z${workout.primaryTargetZone} \u00b7 ${workout.totalDurationMs.formatDuration()}"
                    }

                    // On the current card this line is dimmed to 70% alpha of onPrimaryContainer,
                    // the same styling as the interval rows below.
                    Text(
                        text = breakdownText,
                        style = MaterialTheme.typography.bodySmall,
                        color = if (isCurrent)
                            MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.7f)
                        else MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }

            // Interval breakdown
            if (intervals != null && intervals.isNotEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))

                // Each interval passed in gets its own row, in list order, with the label on the
                // left and the zone and duration on the right. No limit is applied here.
                intervals.forEach { interval ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 2.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(
                            text = "\u2022 ${interval.label}",
                            style = MaterialTheme.typography.bodySmall,
                            color = if (isCurrent)
                                MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.7f)
                            else MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        Text(
                            text = "Z${interval.targetZone} \u00b7 ${interval.durationMs.formatDuration()}",
                            style = MaterialTheme.typography.bodySmall,
                            color = if (isCurrent)
                                MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.7f)
                            else MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }
            }

            // First action button
            if (onStart != null) {
                Spacer(modifier = Modifier.height(6.dp))
                Button(
                    onClick = onStart,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // this is the Button's RowScope, which is handed to ProgramActionLambda to
                    // draw the button's content.
                    ProgramActionLambda.startWorkoutButton(this)
                }
            }

            // Second action button
            if (onMarkDone != null) {
                Spacer(modifier = Modifier.height(10.dp))
                // The container color is set explicitly to primary, and the 10 dp spacer above
                // keeps a wider gap than the 6 dp before the start button.
                Button(
                    onClick = onMarkDone,
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primary
                    )
                ) {
                    ProgramActionLambda.markDoneButton(this)
                }
            }
        }
    }
}
