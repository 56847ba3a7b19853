/*
 * Launches MainActivity with the bound workout service and checks the opening screen and the
 * choice of target zone. With nothing stored, the screen opens on zone 3 with no device. Tapping
 * Z2 changes the label and, in time, the stored target index.
 */
package app.main.workflow

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import be.meldario.zonetrainer.BoundWorkoutService
import be.meldario.zonetrainer.awaitTrue
import be.meldario.zonetrainer.resetDatabase
import be.meldario.zonetrainer.ui.main.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule(order = 0) val service = BoundWorkoutService()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun closeDatabase() = resetDatabase()

    @Test
    fun opensOnTheTargetZoneWithNoDevice() {
        // The opening zone is 3, matching the targetZoneIndex of 3 that StoresTest reads as a
        // default.
        awaitTrue { rule.onAllNodesWithText("Z3 • Tempo (156–163 BPM)").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("No Device").assertExists()
        rule.onNodeWithText("READY TO START").assertExists()
    }

    @Test
    fun choosingATargetZoneIsShownAndStored() {
        rule.onNodeWithText("Z2").performClick()
        awaitTrue { rule.onAllNodesWithText("Z2 • Aerobic (148–155 BPM)").fetchSemanticsNodes().isNotEmpty() }
        val preferences = rule.activity.viewModel.zoneRepository
        // The stored index is polled as well, since the write can land after the label has already
        // changed.
        awaitTrue { runBlocking { preferences.zoneSettingsStore.first().targetZoneIndex } == 2 }
    }
}
