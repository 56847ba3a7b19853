/*
 * Builds the post-session summary screen from a SessionSummary. summaryContent returns a
 * composable lambda that takes the surrounding padding and draws a title, a stats card, a zone
 * distribution chart and one time row per heart-rate zone. The stats card body comes from
 * summaryStatsCard, whose lambda is passed straight in as the Card's content. Distance, speed and
 * pace appear only when the summary has a positive distance.
 */
package app.session.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import be.meldario.zonetrainer.R
import be.meldario.zonetrainer.model.SessionSummary
import java.util.Locale
import app.main.workflow.formatElapsed
import app.ui3.ZoneUiUtils.Companion.LabeledValueText
import app.ui3.ZoneUiUtils.Companion.ZoneDistributionChart
import app.ui3.ZoneUiUtils.Companion.ZoneTimeRow

/**
 * The lambda form lets a caller that supplies inner padding use this directly as its content slot.
 */
@Composable
internal fun summaryContent(summary: SessionSummary): @Composable (innerPadding: PaddingValues) -> Unit {
    return { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.summary_title),
                style = MaterialTheme.typography.headlineLarge,
            )

            Spacer(modifier = Modifier.height(24.dp))

            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
                content = summaryStatsCard(summary = summary),
            )

            Spacer(modifier = Modifier.height(32.dp))

            Text(
                text = "Zone Distribution",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )

            Spacer(modifier = Modifier.height(16.dp))

            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
            ) {
                Column(
                    modifier = Modifier
                        .padding(16.dp),
                ) {
                    ZoneDistributionChart(summary)
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            // The total is raised to at least 1 so the percentage division below never divides by
            // zero. With no recorded zone time, every row shows 0%.
            val totalDuration = summary.zoneDurationsMs.values
                .sum()
                .coerceAtLeast(1L)
            (if ((summary.zoneDurationsMs[0] ?: 0L) > 0L) 0..5 else 1..5).forEach { zone ->
                val duration = summary.zoneDurationsMs[zone] ?: 0L
                ZoneTimeRow(
                    zone = zone,
                    duration = duration,
                    percentage = ((duration * 100) / totalDuration).toInt(),
                )
            }
        }
    }
}

/**
 * The returned lambda has a ColumnScope receiver so it fits the content parameter of Card.
 */
@Composable
private fun summaryStatsCard(summary: SessionSummary): @Composable ColumnScope.() -> Unit {
    return {
        Column(
            modifier = Modifier
                .padding(24.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                LabeledValueText(
                    text = summary.averageBpm.toString(),
                    labelText = stringResource(R.string.heart_avg),
                )

                LabeledValueText(
                    text = summary.totalDurationMs.formatElapsed(),
                    labelText = stringResource(R.string.summary_duration),
                )
            }

            // A null distance counts as zero, so the divider and the distance row are skipped for
            // sessions without distance.
            if ((summary.distanceMeters ?: 0.0) > 0.0) {
                HorizontalDivider(
                    modifier = Modifier
                        .padding(vertical = 16.dp),
                    color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.2f),
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                ) {
                    val distKm = (summary.distanceMeters ?: 0.0) / 1000.0
                    LabeledValueText(
                        text = String.format(Locale.US, "%.2f", distKm),
                        labelText = "km",
                    )

                    LabeledValueText(
                        text = String.format(
                            Locale.US,
                            "%.1f",
                            if (summary.totalDurationMs > 0) {
                                // Speed is km divided by hours. Example: 5000 m over 1800000 ms
                                // gives 5.0 / 0.5 = 10.0 km/h.
                                distKm / (summary.totalDurationMs / 3600000.0)
                            } else {
                                0.0
                            },
                        ),
                        labelText = "km/h",
                    )

                    LabeledValueText(
                        text = if (distKm > 0) {
                            // Pace is minutes per km, split into whole minutes and truncated
                            // seconds. Example: 31 min over 5 km gives 6.2, shown as "6:12"; 30
                            // min over 5 km gives "6:00".
                            val totalMin = summary.totalDurationMs / 60000.0
                            val paceLabel = totalMin / distKm

                            String.format(
                                Locale.US,
                                "%d:%02d",
                                paceLabel.toInt(),
                                (((paceLabel - paceLabel.toInt()) * 60).toInt()),
                            )
                        } else {
                            "-:--"
                        },
                        labelText = "min/km",
                    )
                }
            }
        }
    }
}
