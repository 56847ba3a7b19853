/*
 * Drives the program editor through the screens and checks the rows it writes. The main test
 * launches ProgramsActivity, waits for the built-in programs to be seeded, and presses Create
 * Program. It relaunches the started intent as CreateProgramActivity, fills in two workouts and
 * saves. Once the editor finishes, it waits for the new program in the list and reads the database
 * through programDao. The other tests launch the editor alone to check validation and the Remove
 * buttons. Seeding is awaited in @After before resetDatabase, and awaitApp is the polling wait
 * throughout.
 */
package be.meldario.zonetrainer.ui.create

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import be.meldario.zonetrainer.data.database.AppDatabase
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
@Config(qualifiers = "w400dp-h1600dp") // the whole form in view
class CreateProgramScreenTest {
    /**
     * An empty rule, because ActivityScenario launches each activity.
     */
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * A getter, since resetDatabase replaces the singleton between tests.
     */
    private val dao get() = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext()).programDao()

    @After
    fun closeDatabase() {
        rule.awaitSeeded() // the app's start-up seeding must not run into the closed database
        resetDatabase()
    }

    private fun click(text: String, index: Int = 0) {
        // Waits until at least index + 1 nodes with the text exist.
        rule.awaitApp { rule.onAllNodesWithText(text).fetchSemanticsNodes().size > index }
        // Fires the node's click action directly, with no touch gesture.
        rule.onAllNodesWithText(text)[index].performSemanticsAction(SemanticsActions.OnClick)
    }

    /**
     * isCustom leaves out the seeded built-in programs.
     */
    private fun customPrograms() = runBlocking { dao.getAllPrograms().first().filter { it.isCustom } }

    @Test
    fun programWithTwoWorkoutsIsSavedAndListedUnderMyPrograms() {
        ActivityScenario.launch(ProgramsActivity::class.java).use {
            rule.awaitSeeded()
            click("Create Program")
            // The intent ProgramsActivity just started, launched here by hand because Robolectric
            // only records it.
            val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            ActivityScenario.launch<CreateProgramActivity>(intent).use { create ->
                rule.onNodeWithText("Program Name *").performTextInput("Hill Block")
                rule.onNodeWithText("Workout Name *").performTextInput("Hills")
                // Adds a second workout; its name field is the second "Workout Name *" node.
                click("Add")
                rule.onAllNodesWithText("Workout Name *")[1].performTextInput("Long Run")
                // Index 1 is the second workout's zone selector, which shows "Zone 2" by default;
                // the next click picks zone 4 for it.
                click("Zone 2", index = 1)
                click("Z4 — Threshold")
                click("Save")
                var finishing = false
                // Reads isFinishing on the activity's thread and polls until saving has closed the
                // editor.
                rule.awaitApp { create.onActivity { finishing = it.isFinishing }; finishing }
            }
            rule.awaitApp { rule.onAllNodesWithText("Hill Block").fetchSemanticsNodes().isNotEmpty() }
        }
        val program = customPrograms().single()
        assertEquals("Hill Block", program.name)
        val workouts = runBlocking { dao.getWorkoutsForProgramOnce(program.id) }
        // Week numbers 1 and 2 follow the workouts' order in the form.
        assertEquals(listOf("Hills" to 1, "Long Run" to 2), workouts.map { it.name to it.weekNumber })
        assertEquals(listOf(2, 4), workouts.map { it.primaryTargetZone })
        val intervals = runBlocking { dao.getIntervalsForWorkoutOnce(workouts[1].id) }
        // The second workout is saved as warm-up and cool-down in zone 1 around a work block in
        // its chosen zone 4.
        assertEquals(listOf("Warm-up" to 1, "Work" to 4, "Cool-down" to 1), intervals.map { it.label to it.targetZone })
        // The workout's total equals the sum of its interval durations.
        assertEquals(workouts[1].totalDurationMs, intervals.sumOf { it.durationMs })
    }

    @Test
    fun blankProgramOrWorkoutNameShowsTheErrorAndSavesNothing() {
        ActivityScenario.launch(CreateProgramActivity::class.java).use { create ->
            click("Save")
            rule.awaitApp { rule.onAllNodesWithText("Program name is required").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Program Name *").performTextInput("Hill Block")
            click("Save")
            // Once the program has a name, the blank workout name is reported next.
            rule.awaitApp { rule.onAllNodesWithText("All workouts must have a name").fetchSemanticsNodes().isNotEmpty() }
            // Still RESUMED: a failed save does not finish the editor.
            assertEquals(Lifecycle.State.RESUMED, create.state)
        }
        assertEquals(emptyList<Any>(), customPrograms())
    }

    @Test
    fun removeIsNotOfferedForTheOnlyWorkout() {
        ActivityScenario.launch(CreateProgramActivity::class.java).use {
            // A single workout offers no Remove button.
            rule.onNodeWithContentDescription("Remove").assertDoesNotExist()
            click("Add")
            // With two workouts, both offer one; removing either leaves one again, without Remove.
            rule.onAllNodesWithContentDescription("Remove").assertCountEquals(2)
            rule.onAllNodesWithContentDescription("Remove")[0].performSemanticsAction(SemanticsActions.OnClick)
            rule.onNodeWithContentDescription("Remove").assertDoesNotExist()
        }
    }
}
