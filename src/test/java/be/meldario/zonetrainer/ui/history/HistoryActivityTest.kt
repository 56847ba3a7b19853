/*
 * Checks HistoryActivity against three sessions stored before it launches. Rule order 0 fills the
 * database and rule order 1 then launches the activity. Start times are offsets from
 * ZoneUiUtils.getStartOfWeekMillis, so this week's and last week's totals are the same whatever
 * day the tests run. @Before waits until the loaded list appears. The tests cover the weekly card
 * and its trends, swipe-to-delete with undo, CSV export and opening a summary. @After clears
 * FileProvider's cached roots and closes the database. EmptyHistoryTest launches with no rows at
 * all.
 */
package be.meldario.zonetrainer.ui.history

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.core.content.FileProvider
import androidx.core.content.IntentCompat
import androidx.test.core.app.ApplicationProvider
import app.ui3.ZoneUiUtils
import be.meldario.zonetrainer.data.database.AppDatabase
import be.meldario.zonetrainer.data.database.SessionEntity
import be.meldario.zonetrainer.model.SessionSummary
import be.meldario.zonetrainer.resetDatabase
import be.meldario.zonetrainer.ui.summary.SummaryActivity
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class HistoryActivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val dao get() = AppDatabase.getDatabase(context).sessionDao()
    /**
     * Read once per test instance; every stored time and assertion is an offset from it.
     */
    private val weekStart = ZoneUiUtils.getStartOfWeekMillis()

    /** Two sessions this week (30 and 45 min), one three days before it (20 min). */
    @get:Rule(order = 0) val stored = object : ExternalResource() {
        override fun before() = runBlocking {
            // One and two hours after the start of this week.
            dao.insert(session(weekStart + 3_600_000, 30, 140))
            dao.insert(session(weekStart + 7_200_000, 45, 150))
            // 3 × 86 400 000 ms is three days before this week, which falls in last week.
            dao.insert(session(weekStart - 3 * 86_400_000, 20, 130))
            // runBlocking takes its value from the last expression, and insert returns an id, so
            // Unit keeps before() returning Unit.
            Unit
        }
    }

    @get:Rule(order = 1) val rule = createAndroidComposeRule<HistoryActivity>()

    /**
     * All of a session's time is in zone 2.
     */
    private fun session(startTime: Long, minutes: Long, bpm: Int) = SessionEntity(
        startTime = startTime, totalDurationMs = minutes * 60_000, avgBpm = bpm, distanceMeters = null,
        z1Ms = 0, z2Ms = minutes * 60_000, z3Ms = 0, z4Ms = 0, z5Ms = 0,
    )

    /**
     * The session list is the only node that can scroll to a child.
     */
    private fun list() = rule.onNode(hasScrollToNodeAction())

    private fun storedCount() = runBlocking { dao.getAllSessions().first().size }

    /** The sessions load in the background; the list replaces the empty text once they are in. */
    @Before
    fun awaitSessions() = rule.waitUntil(5_000) {
        // Idles the main looper so the posted load result reaches the screen before the check.
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty()
    }

    @After
    fun closeDatabase() {
        // Cleared after each test because the next test has a different data directory.
        forgetFileProviderRoots()
        resetDatabase()
    }

    /**
     * FileProvider keeps the roots it resolved per authority for the whole process, while each
     * Robolectric test has its own data directory: forget them before and after exporting.
     */
    private fun forgetFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    @Test
    fun listsTheSessionsWithThisWeeksTotalsAndTrends() {
        rule.onNodeWithText("This Week").assertExists()
        // This week: 2 sessions, 1 h 15 min, average of 140 and 150; last week: 1 session of 20 min.
        rule.onNodeWithText("2").assertExists()
        // 30 + 45 = 75 min is shown as 01:15:00.
        rule.onNodeWithText("01:15:00").assertExists()
        // (140 + 150) / 2 = 145.
        rule.onNodeWithText("145").assertExists()
        // 2 sessions against 1, and 75 min against 20, so both trends point up.
        rule.onNodeWithContentDescription("Sessions up on last week").assertExists()
        rule.onNodeWithContentDescription("Time up on last week").assertExists()
        rule.onNodeWithText("Training Volume (8 weeks)").assertExists()
        // The rows, newest first, below the header and the volume card.
        listOf("00:45:00", "00:30:00", "00:20:00").forEach { list().performScrollToNode(hasText(it)) }
    }

    @Test
    fun aSessionBeforeLastWeekIsNotCountedAsLastWeek() {
        // Counted as last week, an hour three weeks back would turn the time trend (75 against 80 min) down.
        runBlocking { dao.insert(session(weekStart - 20 * 86_400_000, 60, 120)) }
        // The list picks up the new row on its own; this waits until the one-hour row can be
        // scrolled to.
        rule.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idle()
            runCatching { list().performScrollToNode(hasText("01:00:00")) }.isSuccess
        }
        // Back to the top, where the trend icons are.
        list().performScrollToIndex(0)
        rule.onNodeWithContentDescription("Time up on last week").assertExists()
    }

    @Test
    fun deleteThenUndoKeepsAllThreeAndDeleteAloneLeavesTwo() {
        // Swiping a row left deletes that session from the database.
        rule.onNodeWithText("00:45:00").performTouchInput { swipeLeft() }
        rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); storedCount() == 2 }
        rule.onNodeWithText("Session deleted").assertExists()
        // Undo on the snackbar puts the session back, so the count returns to 3.
        rule.onNodeWithText("Undo").performClick()
        rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); storedCount() == 3 }
        rule.onNodeWithText("00:45:00").assertExists()

        // The same swipe with no Undo leaves the deletion in place.
        rule.onNodeWithText("00:45:00").performTouchInput { swipeLeft() }
        rule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); storedCount() == 2 }
        rule.onNodeWithText("00:45:00").assertDoesNotExist()
    }

    @Test
    fun exportWritesOneCsvRowPerSession() {
        // Cleared before exporting too, so FileProvider resolves its roots in this test's data
        // directory.
        forgetFileProviderRoots()
        rule.onNodeWithContentDescription("Export all sessions").performClick()
        // Export writes one file to cacheDir/exports.
        val lines = File(context.cacheDir, "exports").listFiles()!!.single().readLines()
        // Three session rows plus one more line.
        assertEquals(4, lines.size)
        // Row 2 is the 30-minute session, with its first column dropped. It reads 1 800 000 ms,
        // 140 bpm, no distance, the five zone times, and then zone 2's share as 1 800 000 / 1 800
        // 000 = 100 %.
        assertEquals("1800000,140,,0,1800000,0,0,0,0,100,0,0,0", lines[2].substringAfter(','))
    }

    @Test
    fun tappingASessionOpensItsSummaryFromHistory() {
        // Scrolls the row into view before it is tapped.
        list().performScrollToNode(hasText("00:30:00"))
        rule.onNodeWithText("00:30:00").performClick()
        // The activity's shadow records the start the tap made.
        val started = shadowOf(rule.activity).nextStartedActivity
        assertEquals(SummaryActivity::class.java.name, started.component?.className)
        // The default is false, so this passes only if the flag was sent as true.
        assertTrue(started.getBooleanExtra("FROM_HISTORY", false))
        val summary = IntentCompat.getParcelableExtra(started, "SUMMARY", SessionSummary::class.java)
        // The start time identifies the tapped 30-minute session.
        assertEquals(weekStart + 3_600_000, summary?.startTime)
    }
}

/** No saved sessions: the text the screen reads by its numeric resource id. */
@RunWith(RobolectricTestRunner::class)
class EmptyHistoryTest {
    /**
     * No rule stores sessions here, so the screen starts empty.
     */
    @get:Rule val rule = createAndroidComposeRule<HistoryActivity>()

    @After
    fun closeDatabase() = resetDatabase()

    @Test
    fun showsNoSessionsYet() {
        rule.onNodeWithText("No sessions yet").assertExists()
    }
}
