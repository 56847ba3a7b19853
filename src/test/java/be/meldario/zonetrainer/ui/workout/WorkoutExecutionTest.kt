package be.meldario.zonetrainer.ui.workout

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.main.workflow.MainViewModel
import be.meldario.zonetrainer.BoundWorkoutService
import be.meldario.zonetrainer.awaitStarted
import be.meldario.zonetrainer.awaitTrue
import be.meldario.zonetrainer.data.database.AppDatabase
import be.meldario.zonetrainer.data.database.IntervalEntity
import be.meldario.zonetrainer.data.database.ProgramEntity
import be.meldario.zonetrainer.data.database.ProgramProgressEntity
import be.meldario.zonetrainer.data.database.WorkoutEntity
import be.meldario.zonetrainer.model.SessionSummary
import be.meldario.zonetrainer.resetDatabase
import be.meldario.zonetrainer.ui.programs.ProgramsActivity
import be.meldario.zonetrainer.ui.programs.awaitApp
import be.meldario.zonetrainer.ui.programs.awaitSeeded
import be.meldario.zonetrainer.ui.summary.SummaryActivity
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInStrap

/** A started custom program whose one workout has two intervals: 3 s in zone 2, then 2 s in zone 4. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp") // every row in view
class WorkoutExecutionTest {
    /**
     * Order 0 binds the service before the compose rule, so it exists for the whole test.
     */
    @get:Rule(order = 0) val service = BoundWorkoutService()
    @get:Rule(order = 1) val rule = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val dao get() = AppDatabase.getDatabase(app).programDao()
    /**
     * This getter reads the bound service's sessionManager on each use; both tests read the
     * workout state from it.
     */
    private val tracker get() = service.service.sessionManager

    @After
    fun closeDatabase() = resetDatabase()

    /**
     * Returns (programId, workoutId). The intervals total 3000 + 2000 = 5000 ms, matching
     * totalDurationMs. The progress row sets only programId and startedAt, so the program is
     * started with the entity's defaults.
     */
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
    fun workoutStartedFromProgramsRunsBothIntervalsToItsSummary() {
        rule.awaitSeeded()
        val (programId, workoutId) = insertWorkout()
        // textToSpeech is the engine the service's coach speaks through. The !! fails the test if
        // it has not been created yet.
        val tts = service.service.coach.ttsManager.textToSpeech!!
        // Robolectric's shadow only stores the init listener. Calling it with SUCCESS lets the
        // coach speak, so lastSpokenText can be checked.
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        ActivityScenario.launch(ProgramsActivity::class.java).onActivity {
            // In the app the main screen's view model, under this one, holds the service bound.
            ViewModelProvider(it)[MainViewModel::class.java]
        }
        val strap = StandInStrap().apply { install(app) }
        // connect is a suspend call, so it is launched on the service's own scope, and awaitTrue
        // waits until the strap sees the connection.
        service.service.serviceScope.launch { service.service.connect(strap.address) }
        awaitTrue { strap.isConnected }
        click("Short Block")
        click("Start Workout")
        // awaitStarted finds the recorded intent; its extras carry both ids that the execution
        // screen loads from.
        val intent = awaitStarted { it.component?.className == WorkoutExecutionActivity::class.java.name }
        assertEquals(workoutId, intent.getLongExtra("workoutId", 0))
        assertEquals(programId, intent.getLongExtra("programId", 0))

        ActivityScenario.launch<WorkoutExecutionActivity>(intent)
        // 00:00:03 is the first interval's 3000 ms, shown once the workout has loaded.
        waitFor("00:00:03")
        // This is taken before the click so the summary's startTime can be compared with it.
        val beforeStart = System.currentTimeMillis()
        click("START")
        rule.onNodeWithText("Warm Up").assertExists()
        // START sets the session manager's target to the first interval's zone and turns
        // monitoring on.
        assertEquals(2, tracker.workoutTargetZone.value)
        assertEquals("Warm Up. Zone 2.", shadowOf(tts).lastSpokenText)
        assertTrue(tracker.monitoringFlag.value)

        // The clock runs from the click; a little more than each interval passes.
        elapse(3_200)
        waitFor("Push")
        rule.onNodeWithText("TARGET: ZONE 4 • Threshold").assertExists()
        assertEquals(4, tracker.workoutTargetZone.value)
        assertEquals("Push. Zone 4.", shadowOf(tts).lastSpokenText)
        // A single 165 bpm beat from the strap has to appear on screen, with zone 4 beside it.
        strap.beat(165)
        waitFor("165")
        rule.onNodeWithText("BPM • ZONE 4").assertExists()

        // The Push interval's 2000 ms runs out, reaching 3200 + 2000 = 5200 ms, past the 5000 ms
        // total. That ends the workout and starts the summary.
        elapse(2_000)
        val summaryIntent = awaitStarted { it.component?.className == SummaryActivity::class.java.name }
        val summary = IntentCompat.getParcelableExtra(summaryIntent, "SUMMARY", SessionSummary::class.java)!!
        // The summary is of the session that START began.
        assertTrue(summary.startTime >= beforeStart)
        // The default is true, so a missing extra fails the test; a summary shown after a finished
        // workout is not a history view.
        assertFalse(summaryIntent.getBooleanExtra("FROM_HISTORY", true))
        // completedWorkoutIds now holds only this workout's id, the program's only workout.
        assertEquals("$workoutId", runBlocking { dao.getProgressForProgram(programId) }!!.completedWorkoutIds)
        // After the end, monitoring is off and no target zone is set, while the strap connection
        // stays open.
        assertFalse(tracker.monitoringFlag.value)
        assertNull(tracker.workoutTargetZone.value)
        assertTrue(strap.isConnected)
    }

    @Test
    fun pauseStopsTheCountdownAndStartContinuesIt() {
        rule.awaitSeeded()
        val (programId, workoutId) = insertWorkout()
        val intent = Intent(app, WorkoutExecutionActivity::class.java)
            .putExtra("workoutId", workoutId).putExtra("programId", programId)
        // This test launches the activity directly with both extras, and sets up no strap and no
        // TTS.
        ActivityScenario.launch<WorkoutExecutionActivity>(intent)
        waitFor("00:00:03")
        click("START")
        // 1000 ms of the 3 s warm-up leaves 00:00:02.
        elapse(1000)
        waitFor("00:00:02")
        click("PAUSE")
        // If the clock were running, 2000 ms would use up the rest of the warm-up; paused, both
        // the time and the interval stay as they were.
        elapse(2000)
        rule.onNodeWithText("00:00:02").assertExists()
        rule.onNodeWithText("Warm Up").assertExists()
        click("START")
        // START resumes from 2 s, so 1000 ms more leaves 00:00:01 instead of restarting the
        // interval.
        elapse(1000)
        waitFor("00:00:01")
    }
}
