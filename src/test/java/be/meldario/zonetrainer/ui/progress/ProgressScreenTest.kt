/*
 * Robolectric tests of the program progress screen. One test inserts a three-week custom program
 * with six workouts and a progress row, opens it from the programs list, and checks the totals and
 * the per-week counts. The other opens a seeded program with no run and expects the start hint.
 * The progress activity gets its program from the programId extra. The first test reads that extra
 * back from the recorded intent and launches the activity by hand.
 */
package be.meldario.zonetrainer.ui.progress

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import be.meldario.zonetrainer.data.database.AppDatabase
import be.meldario.zonetrainer.data.database.ProgramEntity
import be.meldario.zonetrainer.data.database.ProgramProgressEntity
import be.meldario.zonetrainer.data.database.WorkoutEntity
import be.meldario.zonetrainer.resetDatabase
import be.meldario.zonetrainer.ui.programs.ProgramsActivity
import be.meldario.zonetrainer.ui.programs.awaitApp
import be.meldario.zonetrainer.ui.programs.awaitSeeded
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp") // every row in view
class ProgressScreenTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val dao get() = AppDatabase.getDatabase(app).programDao()

    @After
    fun closeDatabase() = resetDatabase()

    private fun waitFor(text: String) =
        rule.awaitApp { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun click(text: String) {
        waitFor(text)
        rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun viewProgressShowsTheWorkoutsDoneInAllAndPerWeek() {
        rule.awaitSeeded()
        val programId = runBlocking {
            val id = dao.insertProgram(ProgramEntity(name = "Hill Block", description = "", durationWeeks = 3, difficulty = "BEGINNER"))
            // Each pair is (week, zone), so weeks 1, 2 and 3 hold 3, 2 and 1 workouts; the
            // workouts are named W0 to W5, with orderIndex equal to their position.
            val workouts = listOf(1 to 2, 1 to 3, 1 to 2, 2 to 4, 2 to 2, 3 to 5).mapIndexed { i, (week, zone) ->
                dao.insertWorkout(WorkoutEntity(programId = id, name = "W$i", description = "", weekNumber = week, orderIndex = i, primaryTargetZone = zone, totalDurationMs = 60_000))
            }
            // This is three days and one second back, so a whole-day count from startedAt comes
            // out as exactly 3 rather than landing on a day boundary.
            val threeDaysAgo = System.currentTimeMillis() - 3 * 86_400_000L - 1000
            // Done are W0 (week 1) and W3 (week 2). That gives 2 of 6, which is 33% when rounded
            // down, and per week 1/3, 1/2 and 0/1.
            dao.insertProgress(ProgramProgressEntity(programId = id, currentWorkoutIndex = 2, completedWorkoutIds = "${workouts[0]},${workouts[3]}", startedAt = threeDaysAgo))
            id
        }
        ActivityScenario.launch(ProgramsActivity::class.java).use {
            click("Hill Block")
            click("View Progress")
            // Robolectric only records the started activity. nextStartedActivity pops that intent
            // so it can be checked and then launched by hand.
            val intent = shadowOf(app).nextStartedActivity
            // 0 is the default for a missing extra. It cannot match the inserted id, because
            // SQLite row ids start at 1.
            assertEquals(programId, intent.getLongExtra("programId", 0))
            ActivityScenario.launch<ProgramProgressActivity>(intent).use {
                waitFor("Hill Block — Progress")
                listOf("2", "of 6", "33%", "3", "1/3", "1/2", "0/1", "Aerobic", "Threshold").forEach {
                    rule.onNodeWithText(it).assertExists()
                }
            }
        }
    }

    @Test
    fun programNeverStartedShowsTheHint() {
        rule.awaitSeeded()
        val programId = runBlocking { dao.getAllPrograms().first().first { it.name == "Base Building" }.id }
        // The screen is launched directly, without the list, for a seeded program the test never
        // starts.
        val intent = Intent(app, ProgramProgressActivity::class.java).putExtra("programId", programId)
        ActivityScenario.launch<ProgramProgressActivity>(intent).use {
            waitFor("Base Building — Progress")
            rule.onNodeWithText("Start this program to begin tracking progress!").assertExists()
        }
    }
}
