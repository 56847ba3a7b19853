/*
 * Launches MainActivity under Robolectric with native graphics, then shows whatever screen it
 * lands on. StandInStrap is installed before launch; with storedStrap set, the onboarding flag and
 * the strap's address are written first. If MainActivity starts another activity, the scenario
 * switches to it. Otherwise, with the strap connected, three beats are fed. The text of every
 * semantics node is printed, and the top activity's decor view is drawn into a PNG.
 */
package be.meldario.zonetrainer

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.billing.DevicePrefsWriter
import app.billing.ZonePreferences
import app.billing.edit
import be.meldario.zonetrainer.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.StandInStrap
import java.io.File

/**
 * The start command (README): opens MainActivity as a fresh install would, with the stand-in
 * strap in range, follows a screen it opens (onboarding on a first start), prints the visible
 * texts and writes target/start.png. With -DstoredStrap=true it starts as a returning user whose
 * strap was chosen before: the app connects to it and shows its heart rate. Not a test: run it
 * with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartApp {
    @get:Rule(order = 0) val service = BoundWorkoutService()
    /**
     * An empty compose rule, since ActivityScenario launches the activities here.
     */
    @get:Rule(order = 1) val rule = createEmptyComposeRule()

    @Test
    fun start() {
        val strap = StandInStrap()
        // Installed before launch so the app finds the strap in range when it starts.
        strap.install(ApplicationProvider.getApplicationContext())
        if (System.getProperty("storedStrap") == "true") runBlocking {
            val dataStore = service.service.zonePreferences.dataStore
            // With the flag set, MainActivity skips onboarding.
            dataStore.edit { it[ZonePreferences.ONBOARDING_COMPLETED_KEY] = true }
            dataStore.edit(DevicePrefsWriter(strap.address, strap.name, null))
        }
        // Holds whichever activity is shown last; it gives the printed class name and the view to
        // draw.
        var top: Activity? = null
        val main = ActivityScenario.launch(MainActivity::class.java)
        main.onActivity { top = it }
        rule.waitForIdle()
        // Null when MainActivity started nothing, as for a returning user.
        val opened = shadowOf(ApplicationProvider.getApplicationContext<ZoneTrainerApp>()).nextStartedActivity
        if (opened != null) {
            println("MainActivity opened ${opened.component?.className}")
            // Main is closed before the opened screen launches, so only one activity is on screen.
            main.close()
            ActivityScenario.launch<Activity>(opened).onActivity { top = it }
            rule.waitForIdle()
        } else if (strap.isConnected) {
            for (bpm in listOf(128, 131, 134)) {
                strap.beat(bpm)
                // Idles after each beat so every reading reaches the screen.
                rule.waitForIdle()
            }
        }
        println("Visible texts of ${top!!.javaClass.simpleName}:")
        // The unmerged tree lists texts that merging would hide. One node can hold several texts,
        // hence the flatMap.
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { it.config[SemanticsProperties.Text] }
            .forEach { println("  $it") }
        val view = top!!.window.decorView
        // The bitmap matches the decor view's size; NATIVE graphics mode makes the draw produce
        // real pixels.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The relative path resolves against the working directory. PNG is lossless, so the
        // quality of 100 has no effect.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to target/start.png")
        // There is no @After here, so the database singleton is closed by hand.
        resetDatabase()
    }
}
