/*
 * Robolectric tests of the session summary screen, each fed one fixed SessionSummary through the
 * SUMMARY extra. open launches the activity with FROM_HISTORY set either way and hands back the
 * instance. The tests check the figures shown, that Save stores the session and finishes, that a
 * history view offers only Close, and that CSV export writes one file under the cache's exports
 * folder.
 */
package be.meldario.zonetrainer.ui.summary

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import be.meldario.zonetrainer.data.database.AppDatabase
import be.meldario.zonetrainer.model.SessionSummary
import be.meldario.zonetrainer.resetDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SummaryActivityTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    // 30 min at 140 bpm over 5 km; 1 min of it below zone 1.
    private val summary = SessionSummary(
        startTime = 1_700_000_000_000, totalDurationMs = 1_800_000, averageBpm = 140,
        zoneDurationsMs = hashMapOf(0 to 60_000L, 1 to 540_000L, 2 to 900_000L, 3 to 300_000L),
        distanceMeters = 5000.0,
    )

    @After
    fun closeDatabase() = resetDatabase()

    /**
     * onActivity runs on the main thread before launch returns, so activity is assigned by the
     * time it is returned.
     */
    private fun open(fromHistory: Boolean): SummaryActivity {
        val intent = Intent(context, SummaryActivity::class.java)
            .putExtra("SUMMARY", summary).putExtra("FROM_HISTORY", fromHistory)
        lateinit var activity: SummaryActivity
        ActivityScenario.launch<SummaryActivity>(intent).onActivity { activity = it }
        return activity
    }

    @Test
    fun showsTheSessionAndSaveStoresItAndFinishes() {
        val activity = open(fromHistory = false)
        rule.onNodeWithText("140").assertExists()
        // 1 800 000 ms is shown as 00:30:00, and 5000 m as 5.00 km.
        rule.onNodeWithText("00:30:00").assertExists()
        rule.onNodeWithText("5.00").assertExists()
        rule.onNodeWithText("km").assertExists()
        // Zone 0 is "Other" in the chart's legend and in its time row.
        assertEquals(2, rule.onAllNodesWithText("Other").fetchSemanticsNodes().size)

        rule.onNodeWithText("Save").performClick()
        // The insert runs on IO, then finish() is posted to the main looper.
        rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); activity.isFinishing }
        val stored = runBlocking { AppDatabase.getDatabase(context).sessionDao().getAllSessions().first() }
        // Exactly one session was stored, and it carries the summary's distance.
        assertEquals(listOf(5000.0), stored.map { it.distanceMeters })
    }

    @Test
    fun fromHistoryThereIsNoSaveAndCloseFinishes() {
        val activity = open(fromHistory = true)
        rule.onNodeWithText("Save").assertDoesNotExist()
        rule.onNodeWithText("Close").performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun exportCsvWritesTheHeaderAndTheSessionRow() {
        open(fromHistory = false)
        rule.onNodeWithText("Export CSV").performClick()
        // single requires the exports folder to hold exactly one file, so a second export file
        // would fail the test.
        val lines = File(context.cacheDir, "exports").listFiles()!!.single().readLines()
        assertEquals("date,duration_ms,avg_bpm,distance_m,z1_ms,z2_ms,z3_ms,z4_ms,z5_ms,z1_pct,z2_pct,z3_pct,z4_pct,z5_pct", lines[0])
        // The date column is cut off at the first comma. The percentages are whole parts of the
        // total, rounded down: 540 000 of 1 800 000 is 30, 900 000 is 50, and 300 000 is 16.67,
        // written as 16. The minute below zone 1 has no column.
        assertEquals("1800000,140,5000.0,540000,900000,300000,0,0,30,50,16,0,0", lines[1].substringAfter(','))
    }
}
