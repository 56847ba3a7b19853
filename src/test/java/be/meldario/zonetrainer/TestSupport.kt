package be.meldario.zonetrainer

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import app.billing.SharedScopeHolder
import androidx.test.core.app.ApplicationProvider
import be.meldario.zonetrainer.data.database.AppDatabase
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Closes the app's database singleton so the next test opens its own. The app stores its built-in
 * programs at start (ZoneTrainerApp): the database closes once all their rows are in.
 */
fun resetDatabase() {
    val field = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    val database = field.get(null) as AppDatabase? ?: return
    val rows = SharedScopeHolder.scope.value.sumOf { 1 + it.second.size + it.third.values.sumOf { intervals -> intervals.size } }
    val deadline = System.currentTimeMillis() + 60_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        val stored = database.openHelper.readableDatabase
            .query("SELECT (SELECT COUNT(*) FROM programs WHERE isCustom = 0) + (SELECT COUNT(*) FROM workouts) + (SELECT COUNT(*) FROM intervals)")
            .use { it.moveToFirst(); it.getInt(0) }
        if (stored >= rows) break
        Thread.sleep(5)
    }
    database.close()
    field.set(null, null)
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
        service = Robolectric.buildService(WorkoutService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, WorkoutService::class.java), service.onBind(intent)
        )
    }
}
