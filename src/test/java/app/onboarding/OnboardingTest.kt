/*
 * Walks OnboardingActivity from the welcome page to zone setup and checks what ends up in
 * ZonePreferences. openZoneSetup clicks past the first two pages. The tests then type into the
 * form or call OnboardingViewModel directly, and finishAndRead waits for the activity to finish
 * before it reads the completion flag and the saved zones. Expected bpm ranges follow the age,
 * Karvonen and LTHR formulas given beside them, and previewZones must return the same ranges the
 * view model saves.
 */
package app.onboarding

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import app.billing.ZonePreferences
import be.meldario.zonetrainer.model.HrZone
import be.meldario.zonetrainer.resetDatabase
import be.meldario.zonetrainer.ui.onboarding.OnboardingActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @get:Rule
    val rule = createAndroidComposeRule<OnboardingActivity>()

    /**
     * ViewModelProvider on the activity returns the instance the screen already uses, so its
     * zoneRepository is the one the form writes to.
     */
    private fun viewModel() = ViewModelProvider(rule.activity)[OnboardingViewModel::class.java]

    @After
    fun closeDatabase() = resetDatabase()

    /**
     * Scrolls the node into view first, since a button may sit below the visible part of the form.
     */
    private fun click(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()

    private fun openZoneSetup() {
        rule.onNodeWithText("Get Started").performClick()
        click("Next")
    }

    /**
     * Returns a pair: the completion flag, which is null if never written, and the stored zone
     * map.
     */
    private fun finishAndRead(preferences: ZonePreferences) = runBlocking {
        val activity = rule.activity
        // Finishing is the sign that onboarding ended; it waits up to 5 s.
        rule.waitUntil(5_000) { activity.isFinishing }
        preferences.dataStore.data.first()[ZonePreferences.ONBOARDING_COMPLETED_KEY] to
            preferences.zoneSettingsStore.first().zones
    }

    @Test
    fun ageGivesFiveZonesThatArePreviewedAndSaved() {
        val preferences = viewModel().zoneRepository
        openZoneSetup()
        rule.onNodeWithText("Age").performTextInput("40")
        click("Preview Zones")
        // Max HR 220 - 40 = 180; zones start at 50/60/70/80/90 % of it, the top one ends at 190.
        val expected = listOf(90 to 107, 108 to 124, 125 to 143, 144 to 161, 162 to 190)
        expected.forEachIndexed { i, (min, max) -> rule.onNodeWithText("Zone ${i + 1}: $min–$max bpm").assertExists() }
        click("Save & Continue")
        val (done, zones) = finishAndRead(preferences)
        assertEquals(true, done)
        // Stored zones are keyed 1 to 5.
        assertEquals(expected.mapIndexed { i, (min, max) -> i + 1 to HrZone(min, max) }.toMap(), zones)
    }

    @Test
    fun outOfRangeEntryShowsItsErrorAndSavesNothing() {
        val preferences = viewModel().zoneRepository
        openZoneSetup()
        rule.onNodeWithText("Age").performTextInput("5")
        click("Save & Continue")
        // 5 is below the allowed 10, so the form shows an error instead of saving.
        rule.onNodeWithText("Enter a valid age (10–100)").assertExists()
        rule.waitForIdle()
        assertFalse(rule.activity.isFinishing)
        // The flag was never written, so the key reads as null.
        assertNull(runBlocking { preferences.dataStore.data.first()[ZonePreferences.ONBOARDING_COMPLETED_KEY] })
    }

    @Test
    fun skipSetsTheFlagAndKeepsTheZones() {
        val preferences = viewModel().zoneRepository
        // Read before skipping; a skip must leave these zones exactly as they were.
        val before = runBlocking { preferences.zoneSettingsStore.first().zones }
        openZoneSetup()
        click("Skip Setup")
        assertEquals(true to before, finishAndRead(preferences))
    }

    @Test
    fun karvonenAndLthrSaveTheZonesTheyPreview() = runBlocking {
        val viewModel = viewModel()
        val preferences = viewModel.zoneRepository
        // Pairs consecutive bounds into IntRanges; for example 125, 137 becomes 125..137.
        fun zones(vararg bounds: Int) = bounds.toList().chunked(2).map { (min, max) -> min..max }
        // Reads the stored zones in the map's iteration order, as ranges.
        suspend fun saved() = preferences.zoneSettingsStore.first().zones.values.map { it.min..it.max }

        // Reserve 190 - 61 = 129: zone starts at 61 + 50/60/70/80/90 % of it.
        val karvonen = zones(125, 137, 138, 150, 151, 163, 164, 176, 177, 200)
        // The preview function is called directly and must match what saveKarvonenZones stores.
        assertEquals(karvonen, previewZones(KarvonenMethod(190, 61)))
        viewModel.saveKarvonenZones(190, 61)
        assertEquals(karvonen, saved())

        // Zones 1 to 4 start at 80/85/90/95 % of LTHR; zone 5 is LTHR to LTHR + 20.
        val lthr = zones(130, 137, 138, 145, 146, 153, 154, 162, 163, 183)
        assertEquals(lthr, previewZones(LactateThresholdMethod(163)))
        viewModel.saveLthrZones(163)
        assertEquals(lthr, saved())
    }
}
