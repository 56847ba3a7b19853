/*
 * Drives a monitoring session on MainActivity with a strap already chosen and in range. The rules
 * run in order: BoundWorkoutService creates and binds the WorkoutService, StoredStrap installs
 * StandInStrap and stores its address, and then MainActivity launches and connects to it.
 * startMonitoring waits for the connection and presses START. The tests then feed heart rates
 * through strap.beat and read results from started intents, from the service's session manager and
 * coach, from Robolectric shadows of TextToSpeech and SoundPool, and from the view model's
 * uiState. The qualifiers fix the screen at 360 by 740 dp.
 */
package app.main.workflow

import android.app.Application
import android.speech.tts.TextToSpeech
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasSetTextAction
import androidx.test.core.app.ApplicationProvider
import app.billing.TrialPreferences
import app.billing.edit
import be.meldario.zonetrainer.BoundWorkoutService
import be.meldario.zonetrainer.StoredStrap
import be.meldario.zonetrainer.R
import be.meldario.zonetrainer.awaitStarted
import be.meldario.zonetrainer.awaitTrue
import be.meldario.zonetrainer.model.SessionSummary
import be.meldario.zonetrainer.resetDatabase
import be.meldario.zonetrainer.ui.main.MainActivity
import be.meldario.zonetrainer.ui.paywall.PaywallActivity
import be.meldario.zonetrainer.ui.summary.SummaryActivity
import androidx.core.content.IntentCompat
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A monitored session on the main screen, with the stand-in strap connected. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class SessionFlowTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule(order = 0) val service = BoundWorkoutService()

    @get:Rule(order = 1) val storedStrap = StoredStrap(service)
    /**
     * A getter, so it always returns the strap the rule made for the current test.
     */
    private val strap get() = storedStrap.strap

    @get:Rule(order = 2) val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun closeDatabase() = resetDatabase()

    private fun startMonitoring() {
        // StoredStrap only stores the address; the connection happens after MainActivity starts,
        // so START waits for it.
        awaitTrue { strap.isConnected }
        rule.onNodeWithText("START").performClick()
        // STOP in place of START shows that monitoring began.
        rule.onNodeWithText("STOP").assertExists()
    }

    /**
     * Matches on the component's class name; awaitStarted skips any other starts.
     */
    private fun started(activity: Class<*>) = awaitStarted { it.component?.className == activity.name }

    @Test
    fun stopThenSaveWithADistanceOpensTheSummary() {
        startMonitoring()
        // Two beats, 120 and 130, give the 125 average asserted below.
        strap.beat(120)
        strap.beat(130)
        rule.onNodeWithText("STOP").performClick()
        rule.onNodeWithText("Session Finished").assertExists()
        // The distance field is the only node with a set-text action in the finish dialog.
        // Entering "5" arrives as 5000.0 m in the summary, so the field takes kilometres.
        rule.onNode(hasSetTextAction()).performTextReplacement("5")
        rule.onNodeWithText("Save").performClick()

        val intent = started(SummaryActivity::class.java)
        val summary = IntentCompat.getParcelableExtra(intent, "SUMMARY", SessionSummary::class.java)!!
        assertEquals(5000.0, summary.distanceMeters!!, 0.0)
        assertEquals(125, summary.averageBpm)
        // The default is true, so this passes only if the extra is present and false.
        assertFalse(intent.getBooleanExtra("FROM_HISTORY", true))
        // After saving, the main screen is back to START.
        rule.onNodeWithText("START").assertExists()
    }

    @Test
    fun cancelKeepsMonitoring() {
        startMonitoring()
        rule.onNodeWithText("STOP").performClick()
        rule.onNodeWithText("Cancel").performClick()
        rule.onNodeWithText("STOP").assertExists()
        // Checks the service's flag, not just the button, so a cancel must leave the session
        // running in the service.
        assertTrue(service.service.sessionManager.monitoringFlagState.value)
    }

    @Test
    fun zoneChangesAreSpokenOnlyWithAudioOn() {
        val tts = service.service.coach.ttsManager.textToSpeech!!
        // The init listener is called by hand with SUCCESS so the TTS manager sees a ready engine
        // before anything is spoken.
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        startMonitoring()
        strap.beat(120)
        // A first beat of 120 is announced as zone 1.
        awaitTrue { shadowOf(tts).lastSpokenText == "Zone 1." }

        rule.activity.viewModel.toggleAudio()
        // Waits until the toggle has reached the ttsManager inside the service.
        awaitTrue { !service.service.coach.ttsManager.isEnabled }
        strap.beat(165)
        // Lets any speech the 165 beat would trigger run before the check; the last spoken text
        // must still be the zone 1 announcement.
        rule.waitForIdle()
        assertEquals("Zone 1.", shadowOf(tts).lastSpokenText)
    }

    @Test
    fun metronomeOpensThePaywallWhenNotEligibleAndBeatsWhenEligible() {
        val metronome = service.service.coach.metronomeManager
        // Reports the tick sound as loaded, so the metronome can play it at once.
        shadowOf(metronome.soundPool).notifyResourceLoaded(R.raw.metronome_tick, true)
        // On a fresh install the user is still eligible, so the first toggle plays the tick.
        rule.activity.viewModel.toggleMetronome()
        awaitTrue { shadowOf(metronome.soundPool).wasResourcePlayed(R.raw.metronome_tick) }
        // Each toggle flips what the screen shows, so it is awaited before the next step.
        awaitTrue { rule.activity.viewModel.uiState.value.metronomeEnabled }
        // Switched off again so that the next toggle is an attempt to turn it on.
        rule.activity.viewModel.toggleMetronome()
        awaitTrue { !rule.activity.viewModel.uiState.value.metronomeEnabled }

        // The 14-day trial ended long ago and nothing was bought.
        runBlocking {
            // An install date of 0 is the start of the epoch. It is written into the same
            // dataStore the service reads.
            service.service.zonePreferences.dataStore.edit { it[TrialPreferences.installDateKey] = 0L }
        }
        rule.activity.viewModel.toggleMetronome()
        // When not eligible, the toggle starts PaywallActivity instead of playing.
        started(PaywallActivity::class.java)
    }
}
