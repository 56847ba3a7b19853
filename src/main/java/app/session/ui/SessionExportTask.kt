/*
 * Shares one session summary when invoked as a no-argument function, choosing the path by mode.
 * Mode 0 builds a plain-text report with start date, duration, average BPM, optional distance and
 * zone percentages, then offers it through a share chooser. Any other mode writes a one-row CSV
 * under the cache directory's exports folder, turns it into a content URI with FileProvider and
 * sends that as a stream.
 */
package app.session.ui

import android.content.Context
import android.content.Intent
import be.meldario.zonetrainer.model.SessionSummary
import app.main.workflow.formatElapsed
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SessionExportTask(
    val summary: SessionSummary,
    val context: Context,
    val mode: Int
) : Function0<Unit> {

    override fun invoke() {
        when (mode) {
            0 -> {
                val dateStr = SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.getDefault())
                    .format(Date(summary.startTime))
                // Clamping to 1 avoids division by zero when no zone time exists; with zones {1:
                // 30000, 2: 90000} the total is 120000, so zone 2 shows 75%.
                val totalMs = summary.zoneDurationsMs.values.sum().coerceAtLeast(1L)
                // The "Other" line for zone 0 appears only when zone 0 has recorded time;
                // otherwise the list runs from Z1 to Z5.
                val zoneStart = if ((summary.zoneDurationsMs[0] ?: 0L) > 0L) 0 else 1
                val zoneStr = (zoneStart..5).joinToString("\n") { z ->
                    val ms = summary.zoneDurationsMs[z] ?: 0L
                    // Integer division truncates, so three equal zones show 33% each and the lines
                    // can sum below 100.
                    val pct = (ms * 100 / totalMs).toInt()
                    "  ${if (z == 0) "Other" else "Z$z"}: ${ms.formatElapsed()} ($pct%)"
                }
                // Distance shows only when positive, in kilometres with two decimals and a US
                // decimal point, so 5234.0 m becomes "5.23 km".
                val distanceStr =
                    if ((summary.distanceMeters ?: 0.0) > 0) {
                        "\nDistance: ${
                            String.format(
                                Locale.US,
                                "%.2f km",
                                (summary.distanceMeters!! / 1000.0)
                            )
                        }"
                    } else ""
                // trimIndent drops the raw string's leading and trailing blank lines.
                val text = """
🏃 ZoneTrainer Session — $dateStr
Duration: ${summary.totalDurationMs.formatElapsed()}
Avg BPM: ${summary.averageBpm}$distanceStr

Zone Distribution:
$zoneStr
    """.trimIndent()
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, text)
                    putExtra(Intent.EXTRA_SUBJECT, "ZoneTrainer Session Summary")
                }
                context.startActivity(Intent.createChooser(intent, "Share session"))
            }
            else -> {
                // mkdirs creates the folder when missing and leaves an existing one as it is.
                val exportDir = File(context.cacheDir, "exports").also { it.mkdirs() }
                // The file name comes from the start time, so exporting the same session again
                // overwrites the earlier file.
                val dateStr = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date(summary.startTime))
                val csvFile = File(exportDir, "session_$dateStr.csv")
                // The total includes zone 0, so the CSV's z1 to z5 percentages sum below 100 when
                // zone 0 has time.
                val totalMs = summary.zoneDurationsMs.values.sum().coerceAtLeast(1L)

                csvFile.bufferedWriter().use { writer ->
                    writer.appendLine("date,duration_ms,avg_bpm,distance_m,z1_ms,z2_ms,z3_ms,z4_ms,z5_ms,z1_pct,z2_pct,z3_pct,z4_pct,z5_pct")
                    val zoneMs = (1..5).map { summary.zoneDurationsMs[it] ?: 0L }
                    val zonePct = zoneMs.map { ms -> (ms * 100 / totalMs).toInt() }
                    val dateStr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(summary.startTime))
                    // The values follow the header's column order, and a null distance becomes an
                    // empty field.
                    writer.appendLine(
                        listOf(
                            dateStr,
                            summary.totalDurationMs,
                            summary.averageBpm,
                            summary.distanceMeters ?: "",
                            zoneMs[0], zoneMs[1],
                            zoneMs[2], zoneMs[3], zoneMs[4],
                            zonePct[0], zonePct[1],
                            zonePct[2], zonePct[3], zonePct[4]
                        ).joinToString(
                            ","
                        )
                    )
                }

                // The authority must match a FileProvider registered under the package name plus
                // ".fileprovider".
                val uri = androidx.core.content.FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.fileprovider",
                    csvFile
                )
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/csv"
                    putExtra(Intent.EXTRA_STREAM, uri)
                    // Lets the receiving app read the content URI.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                context.startActivity(Intent.createChooser(intent, "Export CSV"))
            }
        }
    }
}
