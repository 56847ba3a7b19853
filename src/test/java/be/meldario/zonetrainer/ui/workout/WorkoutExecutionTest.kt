package be.meldario.zonetrainer.ui.workout

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import be.meldario.zonetrainer.BoundWorkoutService
import be.meldario.zonetrainer.data.database.AppDatabase
import be.meldario.zonetrainer.data.database.IntervalEntity
import be.meldario.zonetrainer.data.database.ProgramEntity
import be.meldario.zonetrainer.data.database.ProgramProgressEntity
import be.meldario.zonetrainer.data.database.WorkoutEntity
import be.meldario.zonetrainer.resetDatabase
import be.meldario.zonetrainer.ui.programs.awaitApp
import be.meldario.zonetrainer.ui.programs.awaitSeeded
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A started custom program whose one workout has two intervals: 3 s in zone 2, then 2 s in zone 4. */
@RunWith(RobolectricTestRunner::class)
class WorkoutExecutionTest {
    @get:Rule(order = 0) val service = BoundWorkoutService()
    @get:Rule(order = 1) val rule = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val dao get() = AppDatabase.getDatabase(app).programDao()

    @After
    fun closeDatabase() = resetDatabase()

    private fun insertWorkout(): Pair<Long, Long> = runBlocking {
        val programId = dao.insertProgram(ProgramEntity(name = "Short Block", description = "", durationWeeks = 1, difficulty = "BEGINNER", isCustom = true))
        val workoutId = dao.insertWorkout(WorkoutEntity(programId = programId, name = "Two Steps", description = "", weekNumber = 1, orderIndex = 0, primaryTargetZone = 2, totalDurationMs = 5000))
        dao.insertInterval(IntervalEntity(workoutId = workoutId, orderIndex = 0, targetZone = 2, durationMs = 3000, label = "Warm Up"))
        dao.insertInterval(IntervalEntity(workoutId = workoutId, orderIndex = 1, targetZone = 4, durationMs = 2000, label = "Push"))
        dao.insertProgress(ProgramProgressEntity(programId = programId, startedAt = System.currentTimeMillis()))
        programId to workoutId
    }

    private fun waitFor(text: String) =
        rule.awaitApp { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun click(text: String) {
        waitFor(text)
        rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
    }

    /** Moves the clock on; the interval timer's delays run on the main looper. */
    private fun elapse(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun pauseStopsTheCountdownAndStartContinuesIt() {
        rule.awaitSeeded()
        val (programId, workoutId) = insertWorkout()
        val intent = Intent(app, WorkoutExecutionActivity::class.java)
            .putExtra("workoutId", workoutId).putExtra("programId", programId)
        ActivityScenario.launch<WorkoutExecutionActivity>(intent)
        waitFor("00:00:03")
        click("START")
        elapse(1000)
        waitFor("00:00:02")
        click("PAUSE")
        elapse(2000)
        rule.onNodeWithText("00:00:02").assertExists()
        rule.onNodeWithText("Warm Up").assertExists()
        click("START")
        elapse(1000)
        waitFor("00:00:01")
    }
}
