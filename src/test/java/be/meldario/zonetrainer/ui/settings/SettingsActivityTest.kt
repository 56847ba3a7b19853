package be.meldario.zonetrainer.ui.settings

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.billing.TrialPreferences
import be.meldario.zonetrainer.BoundWorkoutService
import be.meldario.zonetrainer.WorkoutService
import be.meldario.zonetrainer.resetDatabase
import be.meldario.zonetrainer.ui.paywall.PaywallActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInStrap

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class SettingsActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val strap = StandInStrap()

    @get:Rule(order = 0) val service = BoundWorkoutService()

    /** Bluetooth is granted and the stand-in strap is in range. */
    @get:Rule(order = 1) val strapInRange = object : ExternalResource() {
        override fun before() {
            shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            strap.install(app)
        }
    }

    /**
     * This rule comes last, so the activity is created only after the service is bound and the
     * strap is in range.
     */
    @get:Rule(order = 2) val rule = createAndroidComposeRule<SettingsActivity>()

    private val viewModel get() = rule.activity.viewModel.value

    @After
    fun closeDatabase() = resetDatabase()

    @Test
    fun findSensorListsTheStrapAndChoosingItStoresItAndConnects() {
        // The main screen below keeps the workout service bound, as its view model does.
        val client = viewModel.bleClient
        // BIND_AUTO_CREATE creates the service if it is not running. Binding with the client's own
        // context and connection makes the client receive the binder.
        client.context.bindService(Intent(client.context, WorkoutService::class.java), client.connection, Context.BIND_AUTO_CREATE)

        rule.onNodeWithText("Find Sensor").performClick()
        // The scan result lists the strap's address as well as its name.
        rule.onNodeWithText(strap.address).assertExists()
        rule.onNodeWithText(strap.name).performClick()

        rule.waitUntil(5_000) { strap.isConnected }
        rule.onNodeWithText("Connected").assertExists()
        val stored = viewModel.deviceRepository.deviceFlow
        // The stored device is polled because the store write may complete after the screen
        // already shows Connected.
        rule.waitUntil(5_000) { runBlocking { stored.first() }.address == strap.address }
    }

    @Test
    fun raisingZoneTwosUpperBoundShiftsZoneThreeAndIsStored() {
        // The test waits until all five editable fields are composed. Writing 160 into field 1 is
        // checked below as zones[2].max, so field 1 is zone 2's upper bound.
        rule.waitUntil(5_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 5 }
        rule.onAllNodes(hasSetTextAction())[1].performScrollTo().performTextReplacement("160")

        // Zone 3 then starts one above the new bound, 160 + 1 = 161, and its range reads up to
        // 163.
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("161–163 BPM")).fetchSemanticsNodes().isNotEmpty() }
        val zones = runBlocking { viewModel.zoneRepository.zoneSettingsStore.first() }.zones
        // zones is keyed by zone number. The !! fails the test if a zone is missing.
        assertEquals(160, zones[2]!!.max)
        assertEquals(161, zones[3]!!.min)
    }

    @Test
    fun enablingTheMetronomeAfterTheTrialOpensThePaywall() {
        runBlocking {
            viewModel.purchaseRepository.preferences.dataStore.edit {
                // An install date 20 days back is past the 14 days that a fresh start shows on the
                // paywall.
                it[TrialPreferences.installDateKey] = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(20)
            }
        }
        val upgrade = hasText("Upgrade to Premium to use the metronome")
        rule.waitUntil(5_000) { rule.onAllNodes(upgrade).fetchSemanticsNodes().isNotEmpty() }

        // The clickable node is located as a sibling of the upgrade text rather than by a text of
        // its own.
        rule.onNode(hasClickAction() and hasAnySibling(upgrade)).performScrollTo().performClick()
        // The purchase check reads the store off the main thread; its answer is posted back to it.
        rule.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).peekNextStartedActivity() != null
        }
        // The peek above left the intent in place; nextStartedActivity now takes it.
        assertEquals(PaywallActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
