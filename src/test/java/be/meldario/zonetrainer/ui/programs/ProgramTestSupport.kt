/*
 * Compose test helpers that drain Robolectric's main looper on every poll, so work the app posts
 * there runs before the condition is checked; awaitSeeded builds on awaitApp.
 */
package be.meldario.zonetrainer.ui.programs

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import be.meldario.zonetrainer.ZoneTrainerApp
import org.robolectric.Shadows.shadowOf

/** Waits until [condition] holds, running the main looper, where the app's coroutines resume. */
fun ComposeTestRule.awaitApp(condition: () -> Boolean) = waitUntil(10_000) {
    // Idling before the check lets a result posted just before this poll count in this same poll.
    shadowOf(Looper.getMainLooper()).idle()
    condition()
}

/** Waits until the app has stored its built-in programs (it seeds them at start). */
fun ComposeTestRule.awaitSeeded() = awaitApp { ApplicationProvider.getApplicationContext<ZoneTrainerApp>().seeding.isCompleted }
