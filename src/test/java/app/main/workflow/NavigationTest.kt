/*
 * Starts MainActivity with the bound workout service and taps History, Programs and the settings
 * icon, checking through opens which activity each one starts. During the trial each reaches its
 * own screen. Once the install date is set to 0 and the activity is recreated, History and
 * Programs both start PaywallActivity.
 */
package app.main.workflow

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import app.billing.TrialPreferences
import be.meldario.zonetrainer.BoundWorkoutService
import be.meldario.zonetrainer.awaitStarted
import be.meldario.zonetrainer.awaitTrue
import be.meldario.zonetrainer.resetDatabase
import be.meldario.zonetrainer.ui.history.HistoryActivity
import be.meldario.zonetrainer.ui.main.MainActivity
import be.meldario.zonetrainer.ui.paywall.PaywallActivity
import be.meldario.zonetrainer.ui.programs.ProgramsActivity
import be.meldario.zonetrainer.ui.settings.SettingsActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main screen's settings icon, History and Programs; the last two only with premium. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class NavigationTest {
    @get:Rule(order = 0) val service = BoundWorkoutService()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun closeDatabase() = resetDatabase()

    /**
     * Hands awaitStarted a check that the intent's component class name equals activity.name, so
     * an intent with no component never matches.
     */
    private fun opens(activity: Class<*>) = awaitStarted { it.component?.className == activity.name }

    @Test
    fun inTrialHistoryProgramsAndSettingsOpen() {
        awaitTrue { rule.activity.isPremium.value }
        rule.onNodeWithText("History").performClick()
        opens(HistoryActivity::class.java)
        rule.onNodeWithText("Programs").performClick()
        opens(ProgramsActivity::class.java)
        // The settings icon is the third button without a text (the top bar's), after audio and
        // metronome.
        rule.onAllNodes(hasClickAction() and !hasText("", substring = true))[2].performClick()
        opens(SettingsActivity::class.java)
    }

    @Test
    fun afterTheTrialHistoryAndProgramsOpenThePaywall() {
        // An install date of 0 lies far more than the 14 trial days before any present clock.
        runBlocking { service.service.zonePreferences.dataStore.edit { it[TrialPreferences.installDateKey] = 0L } }
        // The activity is recreated after the edit, and the next line waits until isPremium reads
        // false before tapping.
        rule.activity.recreate()
        awaitTrue { rule.activity.isPremium.value == false }
        rule.onNodeWithText("History").performClick()
        opens(PaywallActivity::class.java)
        rule.onNodeWithText("Programs").performClick()
        opens(PaywallActivity::class.java)
    }
}
