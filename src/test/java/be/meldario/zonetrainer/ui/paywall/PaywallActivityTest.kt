/*
 * Robolectric UI tests for the paywall screen. The first test drives the buttons of a freshly
 * started paywall and checks that only the close icon finishes the activity. The second stores a
 * purchase through the billing manager's preferences and waits for the screen to close by itself.
 * resetDatabase runs after each test.
 */
package be.meldario.zonetrainer.ui.paywall

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import be.meldario.zonetrainer.resetDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaywallActivityTest {
    @get:Rule val rule = createAndroidComposeRule<PaywallActivity>()

    @After
    fun closeDatabase() = resetDatabase()

    @Test
    fun showsTrialDaysPriceAndRestoreAndCloseFinishes() {
        rule.onNodeWithText("Trial active (14 days left)").assertExists()
        rule.onNodeWithText("Restore purchase").performClick()
        // Without a store there are no product details: unlock shows the fallback price and does nothing.
        rule.onNodeWithText("$3.99").performClick()
        assertFalse(rule.activity.isFinishing)

        // The close icon is the one button without a text.
        rule.onNode(hasClickAction() and !hasText("", substring = true)).performClick()
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun grantedPurchaseClosesThePaywall() {
        runBlocking { rule.activity.billingManager.preferences.setPurchased() }
        // waitUntil polls with its default timeout. Nothing is clicked here, so the activity must
        // watch the stored purchase and finish without a click.
        rule.waitUntil { rule.activity.isFinishing }
    }
}
