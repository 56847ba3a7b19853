package be.meldario.zonetrainer.ui.programs

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import be.meldario.zonetrainer.ZoneTrainerApp
import be.meldario.zonetrainer.awaitTrue

/** Waits until [condition] holds, running the main looper, where the app's coroutines resume. */
fun ComposeTestRule.awaitApp(condition: () -> Boolean) = awaitTrue(condition)

/** Waits until the app has stored its built-in programs (it seeds them at start). */
fun ComposeTestRule.awaitSeeded() = awaitTrue { ApplicationProvider.getApplicationContext<ZoneTrainerApp>().seeding.isCompleted }
