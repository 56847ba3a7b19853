/*
 * Runs MainActivity with a bound workout service and a stored strap, feeds beats through the
 * strap, and checks what the screen shows. The rule order matters: the service comes first, then
 * the strap built from it, then the compose rule that launches the activity, so the activity
 * starts with both already in place.
 */
package app.billing

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.IntentCompat
import be.meldario.zonetrainer.BoundWorkoutService
import be.meldario.zonetrainer.StoredStrap
import be.meldario.zonetrainer.awaitStarted
import be.meldario.zonetrainer.model.SessionSummary
import be.meldario.zonetrainer.resetDatabase
import be.meldario.zonetrainer.ui.main.MainActivity
import be.meldario.zonetrainer.ui.summary.SummaryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class StrapTest {

    @get:Rule(order = 0) val service = BoundWorkoutService()

    @get:Rule(order = 1) val storedStrap = StoredStrap(service)
    private val strap get() = storedStrap.strap

    @get:Rule(order = 2) val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun closeDatabase() = resetDatabase()

    @Test
    fun storedStrapConnectsAtStartAndItsHeartRateReachesTheScreen() {
        // Waits up to 5,000 ms for the strap to report connected before any screen text is
        // checked.
        rule.waitUntil(5_000) { strap.isConnected }
        rule.onNodeWithText("HR Strap • Connected").assertExists()
        rule.onNodeWithText("START").performClick()
        strap.beat(120)
        rule.onNodeWithText("120").assertExists()
        // Under the zones in use, 120 lands in zone 1 and 165 in zone 4.
        rule.onNodeWithText("BPM • ZONE 1").assertExists()
        strap.beat(165)
        rule.onNodeWithText("165").assertExists()
        rule.onNodeWithText("BPM • ZONE 4").assertExists()

        strap.drop()
        rule.onNodeWithText("No Device").assertExists()
        // The session can still be stopped and saved without the strap.
        rule.onNodeWithText("STOP").performClick()
        rule.onNodeWithText("Session Finished").assertExists()
        rule.onNodeWithText("Save").performClick()
        val intent = awaitStarted { it.component?.className == SummaryActivity::class.java.name }
        // The saved average is 142 because integer division drops the half: (120 + 165) / 2 = 285
        // / 2 = 142.
        assertEquals(142, IntentCompat.getParcelableExtra(intent, "SUMMARY", SessionSummary::class.java)!!.averageBpm)
        rule.onNodeWithText("START").assertIsNotEnabled()
    }

    @Test
    fun sixteenBitMeasurementIsParsed() {
        // With flag bit 0 set, the value is two bytes with the low byte first: 0x2C + 0x01 × 256 =
        // 44 + 256 = 300. With the bit clear, the single byte 0x48 gives 72.
        assertEquals(300, service.service.connector.extractHeartRate(byteArrayOf(0x01, 0x2C, 0x01)))
        assertEquals(72, service.service.connector.extractHeartRate(byteArrayOf(0x00, 0x48)))
    }
}
