/*
 * Shared helpers for the Robolectric tests. resetDatabase closes the database singleton between
 * tests; awaitTrue polls a condition while idling the main looper and sits under awaitStarted and
 * many waits in the tests; awaitStarted pops started activities until one matches. Two JUnit rules
 * prepare the app before an activity launches: BoundWorkoutService first, then StoredStrap, then
 * the activity rule.
 */
package be.meldario.zonetrainer

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import app.billing.DevicePrefsWriter
import app.billing.edit
import androidx.test.core.app.ApplicationProvider
import be.meldario.zonetrainer.data.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.StandInStrap

/**
 * Closes the app's database singleton so the next test opens its own, once the app's start-up
 * seeding of the built-in programs (ZoneTrainerApp.seeding) has finished with it.
 */
fun resetDatabase() {
    // Reflection reaches the private static INSTANCE field that getDatabase fills.
    val field = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    // If no database was opened, there is nothing to close.
    val database = field.get(null) as AppDatabase? ?: return
    val app = ApplicationProvider.getApplicationContext<ZoneTrainerApp>()
    // Idles the main looper while waiting so seeding work posted there can progress; the sleep
    // gives background threads time.
    while (!app.seeding.isCompleted) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(2)
    }
    database.close()
    // Cleared so the next getDatabase call builds a new instance.
    field.set(null, null)
}

/** Runs the main looper until [condition] holds; fails after ten seconds. */
fun awaitTrue(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        // check throws IllegalStateException once 10 s have passed.
        check(System.currentTimeMillis() < deadline) { "condition not met in 10 s" }
        // Each pass runs the work posted to the main looper before the condition is checked again.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The next activity start the app made that [matches] (others, such as onboarding, are skipped). */
fun awaitStarted(matches: (Intent) -> Boolean): Intent {
    val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
    var intent: Intent? = null
    awaitTrue {
        // Pops started activities until one matches; the ones it passes over are consumed and
        // lost.
        intent = generateSequence { app.nextStartedActivity }.firstOrNull(matches)
        intent != null
    }
    return intent!!
}

/**
 * Robolectric creates no service on bindService: this rule hands bindService a real, created
 * WorkoutService, as Android would. Order it before the rule that launches an activity.
 */
class BoundWorkoutService : ExternalResource() {
    lateinit var service: WorkoutService

    override fun before() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent(app, WorkoutService::class.java)
        // create() runs onCreate, so the service is set up as it would be on a device.
        service = Robolectric.buildService(WorkoutService::class.java, intent).create().get()
        // Any bindService with an equal intent now receives this service's own binder from onBind.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, WorkoutService::class.java), service.onBind(intent)
        )
    }
}

/**
 * The stand-in strap is in range and was chosen before: its address is stored, so MainActivity
 * connects to it at start. Order it after [BoundWorkoutService] and before the activity's rule.
 */
class StoredStrap(private val bound: BoundWorkoutService) : ExternalResource() {
    val strap = StandInStrap()

    override fun before() {
        strap.install(ApplicationProvider.getApplicationContext())
        // Written into the service's dataStore before the activity rule launches, so MainActivity
        // reads the address at start.
        runBlocking { bound.service.zonePreferences.dataStore.edit(DevicePrefsWriter(strap.address, strap.name, null)) }
    }
}
