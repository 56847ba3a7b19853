/*
 * Robolectric tests of the programs screens that click through the list and the detail buttons.
 * Each step is checked against the active progress row in the Room database, not only against the
 * UI. The helpers wait for a text, click through semantics, look up a program id by name and poll
 * the active progress while the main looper runs. awaitSeeded must come first, because the
 * built-in programs exist only once seeding has completed.
 */
package be.meldario.zonetrainer.ui.programs

import androidx.lifecycle.ViewModelProvider
import app.program.ui2.ProgramDetailViewModel
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import be.meldario.zonetrainer.data.database.AppDatabase
import be.meldario.zonetrainer.data.database.ProgramProgressEntity
import be.meldario.zonetrainer.resetDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProgramsScreenTest {
    @get:Rule val rule = createAndroidComposeRule<ProgramsActivity>()
    /**
     * This is a getter, so the DAO is fetched from AppDatabase.getDatabase on every use rather
     * than once when the test class is built.
     */
    private val dao get() = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext()).programDao()

    @After
    fun closeDatabase() = resetDatabase()

    private fun waitFor(text: String) =
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun click(text: String) {
        waitFor(text)
        // The semantics click reaches a button even where the list has it under the bottom bar.
        rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
    }

    /**
     * single throws if no program, or more than one, has this name, so the lookup fails on a
     * missing or duplicated name.
     */
    private fun programId(name: String) = runBlocking { dao.getAllPrograms().first().single { it.name == name }.id }

    /**
     * The check receives null when no program is active, which is how the Stop step is detected.
     */
    private fun awaitActive(check: (ProgramProgressEntity?) -> Boolean) =
        rule.awaitApp { check(runBlocking { dao.getActiveProgress().first() }) }

    @Test
    fun prebuiltProgramIsStartedPausedResumedAndStopped() {
        rule.awaitSeeded()
        listOf("Base Building", "5K Training", "Marathon Prep").forEach(::waitFor)
        val base = programId("Base Building")
        click("Base Building")
        click("Start Program")
        // Once it?.programId == base holds, it is smart-cast to non-null, so it.isPaused needs no
        // safe call.
        awaitActive { it?.programId == base && !it.isPaused }
        click("Pause")
        awaitActive { it?.isPaused == true }
        click("Resume")
        awaitActive { it?.isPaused == false }
        click("Stop")
        awaitActive { it == null }
        waitFor("Start Program")
    }

    @Test
    fun markingDoneMovesOnAndOpeningAnotherProgramKeepsTheActiveRun() {
        rule.awaitSeeded()
        val base = programId("Base Building")
        val firstWorkout = runBlocking { dao.getWorkoutsForProgramOnce(base).first().id }
        click("Base Building")
        click("Start Program")
        click("Mark as Done")
        // completedWorkoutIds is a string of ids (comma-separated when there are several). After
        // one done mark it holds only the first workout's id, and the index has moved from 0 to 1.
        awaitActive { it?.currentWorkoutIndex == 1 && it.completedWorkoutIds == "$firstWorkout" }

        rule.onNodeWithContentDescription("Back").performClick()
        click("5K Training")
        waitFor("Switch to This Program")
        // Opening a second program offers a switch instead of a start, and the run on Base
        // Building stays at index 1.
        awaitActive { it?.programId == base && it.currentWorkoutIndex == 1 }

        // Switching away and back starts the program afresh; done marks go to the new run.
        click("Switch to This Program")
        awaitActive { it?.programId == programId("5K Training") }
        rule.onNodeWithContentDescription("Back").performClick()
        click("Base Building")
        click("Switch to This Program")
        // Back on Base Building the index is 0, not 1, so the earlier done mark did not carry over
        // into the new run.
        awaitActive { it?.programId == base && it.currentWorkoutIndex == 0 }
        // The screen has loaded the fresh run before it is marked.
        val viewModel = ViewModelProvider(rule.activity)[ProgramDetailViewModel::class.java]
        rule.awaitApp { viewModel.uiStateFlow.value.progress?.currentWorkoutIndex == 0 }
        click("Mark as Done")
        awaitActive { it?.programId == base && it.currentWorkoutIndex == 1 }
        // The screen's copy is read back after the write.
        rule.awaitApp { viewModel.uiStateFlow.value.progress?.currentWorkoutIndex == 1 }
    }
}
