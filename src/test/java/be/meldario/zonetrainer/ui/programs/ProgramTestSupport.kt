package be.meldario.zonetrainer.ui.programs

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import app.billing.SharedScopeHolder
import be.meldario.zonetrainer.data.database.AppDatabase
import org.robolectric.Shadows.shadowOf

/** Waits until [condition] holds, running the main looper, where the app's coroutines resume. */
fun ComposeTestRule.awaitApp(condition: () -> Boolean) = waitUntil(10_000) {
    shadowOf(Looper.getMainLooper()).idle()
    condition()
}

/** Waits until the app has stored every built-in workout and interval (it seeds them at start). */
fun ComposeTestRule.awaitSeeded() {
    val expected = SharedScopeHolder.scope.value.sumOf { (_, workouts, intervals) ->
        workouts.sumOf { 1 + (intervals[it.weekNumber * 100 + it.orderIndex]?.size ?: 0) }
    }
    val db = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext()).openHelper.readableDatabase
    awaitApp {
        db.query(
            "SELECT (SELECT count(*) FROM workouts w JOIN programs p ON p.id = w.programId WHERE NOT p.isCustom) + " +
                "(SELECT count(*) FROM intervals i JOIN workouts w ON w.id = i.workoutId JOIN programs p ON p.id = w.programId WHERE NOT p.isCustom)"
        ).use {
            it.moveToFirst() && it.getInt(0) == expected
        }
    }
}
