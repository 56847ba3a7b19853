/*
 * Writes every session in the given Compose state to one new CSV file under the cache directory,
 * then opens the system share chooser for it. The list is read once at the start. Each session
 * becomes one row of raw zone times and truncated zone percentages. The writer is closed before
 * the content URI is built, and all file I/O runs on the calling thread.
 */
package app.tasks

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import androidx.core.content.FileProvider
import be.meldario.zonetrainer.data.database.SessionEntity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The history's "Export all sessions" (kind 3 of the R8-merged ActionRunner, which stays in
 * src/outside-build): one CSV of every session in cache/exports, shared through the FileProvider.
 */
class SessionsCsvExport(val context: Context, val sessionsState: State<List<SessionEntity>>) : () -> Unit {
    override fun invoke() {
        val sessions = sessionsState.value
        val exportDir = File(context.cacheDir, "exports")
        // The result of mkdirs is ignored, so if the folder cannot be made, opening the writer
        // below throws instead.
        exportDir.mkdirs()
        // The timestamp has one-second resolution, so two exports within the same
        // second write to the same file name.
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val file = File(exportDir, "zonetrainer_all_sessions_$stamp.csv")
        // Start times are formatted in the device's default time zone.
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        // use closes the writer even if a row throws.
        file.bufferedWriter().use { w ->
            w.appendLine("date,duration_ms,avg_bpm,distance_m,z1_ms,z2_ms,z3_ms,z4_ms,z5_ms,z1_pct,z2_pct,z3_pct,z4_pct,z5_pct")
            // Each session's zone total has a floor of 1, so a session with no zone time still
            // divides, and all its percentages are then 0.
            sessions.forEach { s ->
                val total = (s.z1Ms + s.z2Ms + s.z3Ms + s.z4Ms + s.z5Ms).coerceAtLeast(1L)
                val ms = listOf(s.z1Ms, s.z2Ms, s.z3Ms, s.z4Ms, s.z5Ms)
                // Long arithmetic truncated per zone. For example, 30000 ms out of
                // 120000 ms gives 25, and the five values can sum to less than 100.
                val pcts = ms.map { (it * 100 / total).toInt() }
                // A null distance becomes an empty field, so every row keeps the header's 14
                // columns.
                w.appendLine(
                    listOf(
                        df.format(Date(s.startTime)),
                        s.totalDurationMs, s.avgBpm, (s.distanceMeters ?: ""),
                        ms[0], ms[1], ms[2], ms[3], ms[4],
                        pcts[0], pcts[1], pcts[2], pcts[3], pcts[4]
                    ).joinToString(",")
                )
            }
        }

        // The authority must match a FileProvider entry whose paths cover
        // cacheDir/exports; otherwise getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        context.startActivity(
            Intent.createChooser(
                Intent(Intent.ACTION_SEND).apply {
                    type = "text/csv"; putExtra(
                        Intent.EXTRA_STREAM, uri
                    )
                    // Without this grant the receiving app cannot read the content
                    // URI.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }, "Export all sessions"
            )
        )
    }
}
