/*
 * Gathers shared zone-display composables and two plain helpers for weekly statistics in one
 * companion object. Compose code, and Java code through @JvmStatic, use them without an instance.
 * The chart and the time row map zone numbers to colour resources through zoneColor, except that
 * the time row gives zone 0 the zone 5 colour. getStartOfWeekMillis gives the start of the current
 * week, and summarizeSessions reduces a session list to one WeekSummary; nothing is cached between
 * calls.
 */
package app.ui3

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.history.WeekSummary
import app.main.workflow.formatElapsed
import be.meldario.zonetrainer.R
import be.meldario.zonetrainer.data.database.SessionEntity
import be.meldario.zonetrainer.model.SessionSummary
import java.util.Calendar

/**
 * The app's own helpers and composables of the merged ZoneUiUtils (its whole text, library parts
 * included, stays in src/outside-build).
 */
class ZoneUiUtils {
    companion object {
        /** A bold value over its label at 70 % alpha, e.g. "140" over "Avg BPM". */
        @Composable
        fun LabeledValueText(text: String, labelText: String) {
            // Both lines use onPrimaryContainer, so the label differs from the value only in alpha
            // and size.
            val color = MaterialTheme.colorScheme.onPrimaryContainer
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = text, color = color, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.displayMedium)
                Text(text = labelText, color = color.copy(alpha = 0.7f), style = MaterialTheme.typography.bodyMedium)
            }
        }

        /** Bars of the zones' shares of the time, with a legend of swatch, label and percent. */
        @Composable
        fun ZoneDistributionChart(summary: SessionSummary) {
            // The 1 ms floor keeps the division defined when nothing was recorded; every fraction
            // is then 0.
            val totalMs = summary.zoneDurationsMs.values.sum().coerceAtLeast(1L)
            // Zone 0 ("Other") is only shown when it has recorded time.
            val zones = if ((summary.zoneDurationsMs[0] ?: 0L) > 0L) 0..5 else 1..5
            // Each entry holds the zone, its share of the total time and its resolved colour, and
            // a zone missing from the map counts as 0. Example: 30000 ms in zone 2 out of 120000
            // ms gives 0.25.
            val entries = zones.map { zone ->
                Triple(zone, (summary.zoneDurationsMs[zone] ?: 0L).toFloat() / totalMs, colorResource(zoneColor(zone)))
            }
            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                // The bars are drawn on a Canvas and carry no text, so the legend below is what
                // shows the numbers.
                Canvas(modifier = Modifier.fillMaxWidth().height(120.dp)) {
                    // The width is split into one equal slot per entry, and each bar takes the
                    // middle 60 % of its slot. Example: 600 px wide with five zones gives 120 px
                    // slots and 72 px bars that start 24 px into each slot.
                    val slot = size.width / entries.size
                    entries.forEachIndexed { index, (_, fraction, color) ->
                        val barHeight = fraction * size.height
                        // Bars grow up from the bottom edge, and a share of 1 fills the full 120
                        // dp. Heights therefore compare shares directly and are not scaled to the
                        // largest zone.
                        drawRect(
                            color = color,
                            topLeft = Offset(slot * index + slot * 0.2f, size.height - barHeight),
                            size = Size(slot * 0.6f, barHeight),
                        )
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    // The legend walks the same entries in the same order as the bars.
                    entries.forEach { (zone, fraction, color) ->
                        Column(
                            // Items are narrower with six zones.
                            modifier = Modifier.width(if (entries.size > 5) 45.dp else 50.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Box(modifier = Modifier.size(20.dp).background(color, MaterialTheme.shapes.small))
                            Spacer(modifier = Modifier.height(4.dp))
                            Text(text = if (zone == 0) "Other" else "Z$zone", style = MaterialTheme.typography.labelSmall)
                            // toInt truncates, so 1/3 shows 33% and the shown values can add up to
                            // less than 100.
                            Text(
                                text = "${(100 * fraction).toInt()}%",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                }
            }
        }

        /** One zone's time and share, with a bar in the zone's colour. */
        @Composable
        fun ZoneTimeRow(zone: Int, duration: Long, percentage: Int) {
            // percentage is taken as given, and the bar shows percentage / 100, so 45 fills 45 %
            // of the track.
            Row(modifier = Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = if (zone == 0) "Other" else "Z$zone",
                    modifier = Modifier.width(50.dp),
                    style = MaterialTheme.typography.titleMedium,
                )
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = "${duration.formatElapsed()} ($percentage%)",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // progress is passed as a lambda, so it is read when the indicator draws.
                    LinearProgressIndicator(
                        progress = { percentage / 100f },
                        modifier = Modifier.fillMaxWidth().height(12.dp),
                        // Zone 0 and anything above 4 share zone 5's colour.
                        color = colorResource(if (zone in 1..4) zoneColor(zone) else R.color.zone_5),
                        trackColor = MaterialTheme.colorScheme.surfaceContainerLow,
                    )
                }
            }
        }

        /** Zone 5 and any higher number share the last colour. */
        private fun zoneColor(zone: Int) = when (zone) {
            // Unlike ZoneTimeRow, this gives zone 0 its own colour; negative numbers fall through
            // to the zone 5 colour.
            0 -> R.color.zone_other
            1 -> R.color.zone_1
            2 -> R.color.zone_2
            3 -> R.color.zone_3
            4 -> R.color.zone_4
            else -> R.color.zone_5
        }

        /**
         * Gives epoch milliseconds that depend on the current time, the default time zone and the
         * locale's first weekday, so the result differs between calls across a week boundary and
         * between devices.
         */
        @JvmStatic
        fun getStartOfWeekMillis(): Long {
            val calendar = Calendar.getInstance()
            // This uses the default time zone and locale. Setting DAY_OF_WEEK to the locale's
            // first day stays within the current week. Example: with Monday as first day, any
            // moment of a Wednesday or of the following Sunday yields that week's Monday at
            // 00:00:00.000 local time.
            calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
            // Uses HOUR_OF_DAY rather than HOUR, so an afternoon time goes back to midnight and
            // not to noon.
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }

        /**
         * Reduces the sessions to one WeekSummary holding the count, the summed duration, the mean
         * BPM and the summed time per zone. It does not filter by date, so the caller must pass
         * only the week's sessions.
         */
        @JvmStatic
        fun summarizeSessions(sessions: List<SessionEntity>): WeekSummary {
            // An empty list yields all zeros, which also keeps the average below from dividing by
            // zero.
            if (sessions.isEmpty()) {
                return WeekSummary(0, 0L, 0, 0L, 0L, 0L, 0L, 0L)
            }

            val totalSessions = sessions.size
            val totalDurationMs = sessions.sumOf { it.totalDurationMs }
            // This is an integer mean per session, truncated and not weighted by duration.
            // Example: 120 and 131 give 125.
            val avgBpm = sessions.sumOf { it.avgBpm } / sessions.size
            val z1TotalMs = sessions.sumOf { it.z1Ms }
            val z2TotalMs = sessions.sumOf { it.z2Ms }
            val z3TotalMs = sessions.sumOf { it.z3Ms }
            val z4TotalMs = sessions.sumOf { it.z4Ms }
            val z5TotalMs = sessions.sumOf { it.z5Ms }

            // The arguments are positional and must follow WeekSummary's constructor order.
            // Swapping two zone totals would still compile.
            return WeekSummary(
                totalSessions,
                totalDurationMs,
                avgBpm,
                z1TotalMs,
                z2TotalMs,
                z3TotalMs,
                z4TotalMs,
                z5TotalMs
            )
        }
    }
}
