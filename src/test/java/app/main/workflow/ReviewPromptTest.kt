/*
 * Checks the review dialog on the main screen against how many sessions are already saved: four
 * bring no dialog, five bring it up. The base class chains three rules in order:
 * BoundWorkoutService binds the service, an ExternalResource inserts the sessions, and only then
 * MainActivity launches, so the rows are stored before the activity first asks. Each subclass sets
 * the count through the constructor. The threshold tests answer the dialog both ways, then call
 * the review prompt manager directly to see whether a later start would ask again.
 */
package app.main.workflow

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import be.meldario.zonetrainer.BoundWorkoutService
import be.meldario.zonetrainer.awaitStarted
import be.meldario.zonetrainer.awaitTrue
import be.meldario.zonetrainer.data.database.AppDatabase
import be.meldario.zonetrainer.data.database.SessionEntity
import be.meldario.zonetrainer.resetDatabase
import be.meldario.zonetrainer.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The pre-rating dialog after enough saved sessions. */
abstract class ReviewPromptTest(private val savedSessions: Int) {
    protected val app get() = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule(order = 0) val service = BoundWorkoutService()

    /**
     * Runs between the service rule and the activity rule. Rows differ only in startTime (0, 1000,
     * 2000 ms and so on), with all 60 s in zone 3.
     */
    @get:Rule(order = 1) val sessions = object : ExternalResource() {
        // runBlocking makes before() return only after every insert has finished.
        override fun before() = runBlocking {
            val dao = AppDatabase.getDatabase(app).sessionDao()
            repeat(savedSessions) { dao.insert(SessionEntity(startTime = it * 1000L, totalDurationMs = 60_000, avgBpm = 140, distanceMeters = null, z1Ms = 0, z2Ms = 0, z3Ms = 60_000, z4Ms = 0, z5Ms = 0)) }
        }
    }

    @get:Rule(order = 2) val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Closes the database singleton so the next test class opens its own.
     */
    @After
    fun closeDatabase() = resetDatabase()

    /**
     * Found by its title text; the tests assert on its presence or absence.
     */
    protected fun dialog() = rule.onNodeWithText("Enjoying Zone Trainer?")
}

@RunWith(RobolectricTestRunner::class)
class ReviewPromptBelowThresholdTest : ReviewPromptTest(4) {
    @Test
    fun noDialog() {
        // START is asserted first so the screen has composed; a missing dialog on a blank screen
        // would prove nothing.
        rule.onNodeWithText("START").assertExists()
        dialog().assertDoesNotExist()
    }
}

@RunWith(RobolectricTestRunner::class)
class ReviewPromptAtThresholdTest : ReviewPromptTest(5) {
    /** What a later start of the app decides. */
    private fun promptComesBack() = runBlocking { rule.activity.viewModel.reviewPromptManager.shouldShowReviewPrompt() }

    @Test
    fun skipSendsTheFeedbackMailAndTheDialogStaysAway() {
        // A mail app is installed.
        val mail = ComponentName("mail", "mail.Compose")
        // Registers an activity that answers a mailto ACTION_SENDTO intent in Robolectric's
        // package manager, so the decline path finds a mail app.
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        shadowOf(app.packageManager).addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        // The dialog shows asynchronously, so awaitTrue keeps idling the main looper until
        // assertExists passes, for up to 10 s.
        awaitTrue { runCatching { dialog().assertExists() }.isSuccess }
        rule.onNodeWithText("Needs work...").performClick()
        // awaitStarted drains other activity starts and returns only the SENDTO one.
        awaitStarted { it.action == Intent.ACTION_SENDTO }
        dialog().assertDoesNotExist()
        // shouldShowReviewPrompt is the same decision a later start would make; it must now be
        // false.
        assertFalse(promptComesBack())
    }

    @Test
    fun confirmRunsTheReviewFlowAndTheDialogStaysAway() {
        awaitTrue { runCatching { dialog().assertExists() }.isSuccess }
        rule.onNodeWithText("Hell yeah! \u2b50").performClick()
        dialog().assertDoesNotExist()
        // Polled instead of asserted once, because the stored answer may land after the click
        // returns.
        awaitTrue { !promptComesBack() }
    }
}
