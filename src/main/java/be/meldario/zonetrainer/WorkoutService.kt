/*
 * Runs the heart-rate workout in a bound service. onCreate starts two collectors. The first feeds
 * the combined zone settings and the workout's target zone to WorkoutSettingsHandler, which fills
 * zones, targetZone and alertIntervalMillis. The second speaks zone changes. Bound clients reach
 * the service through WorkoutServiceBinder and call connect, startScan, startMonitoring and
 * stopMonitoring, and monitoring also runs a recap timer on serviceScope. onDestroy closes the
 * strap connection and cancels the scope, which ends every collector and the timer.
 */
package be.meldario.zonetrainer

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.billing.BleConnector
import app.billing.SessionTracker
import app.billing.ZoneChanged
import app.billing.ZonePreferences
import app.billing.ZoneSettings
import app.coach.CoachViewModel
import app.di.TimerTickCoroutine
import app.di.WorkoutServiceBinder
import app.di.WorkoutSettingsCollector
import app.di.WorkoutSettingsHandler
import be.meldario.zonetrainer.model.HrZone
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Bound service that holds the strap connection and the live session while the app is in use,
 * with the coach's recap timer.
 */
@AndroidEntryPoint(Service::class)
class WorkoutService : Hilt_WorkoutService() {
    @Inject lateinit var sessionManager: SessionTracker
    @Inject lateinit var zonePreferences: ZonePreferences
    @Inject lateinit var coach: CoachViewModel

    /**
     * SupervisorJob keeps a failing child from cancelling the others, and Dispatchers.Main runs
     * every collector and the recap timer on the main thread.
     */
    val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The strap connection. */
    val connector by lazy { BleConnector(this, sessionManager) }

    /** The stored zones, the target zone in force and the recap interval (WorkoutSettingsHandler). */
    @JvmField var zones: Map<Int, HrZone> = emptyMap()
    @JvmField var targetZone = 0
    /**
     * Holds 10 000 ms until the settings collector first writes a value.
     */
    @JvmField var alertIntervalMillis = 10_000L

    /** The recap timer while monitoring. */
    @JvmField var recapTimer: Job? = null

    @Suppress("UNCHECKED_CAST")
    override fun onCreate() {
        super.onCreate()
        // The settings, with a workout's target zone over the stored one, reach the session and
        // the recap timer.
        serviceScope.launch {
            // combine emits nothing until both the stored settings and the workout target zone
            // have produced a value, and then emits again on each change of either.
            combine(
                zonePreferences.zoneSettingsStore, sessionManager.workoutTargetZone,
                WorkoutSettingsCollector(3, null) as suspend (ZoneSettings, Int?) -> Pair<ZoneSettings, Int?>
            ).collect(WorkoutSettingsHandler(this@WorkoutService, null) as suspend (Pair<ZoneSettings, Int?>) -> Unit)
        }
        // A change of zone while monitoring is spoken.
        serviceScope.launch {
            // Only ZoneChanged events are spoken and all other events are ignored; a change to
            // zone 3 is announced as "Zone 3.".
            sessionManager.eventFlow.collect { if (it is ZoneChanged) coach.speak("Zone ${it.newZone}.") }
        }
    }

    override fun onBind(intent: Intent): IBinder = WorkoutServiceBinder(this)

    override fun onDestroy() {
        connector.close()
        serviceScope.cancel()
        super.onDestroy()
    }

    fun startMonitoring() {
        sessionManager.startMonitoring()
        // Cancelling the old timer first means a second start never leaves two timers running.
        recapTimer?.cancel()
        recapTimer = serviceScope.launch(block = TimerTickCoroutine(this))
    }

    fun stopMonitoring() {
        sessionManager.stopMonitoring()
        recapTimer?.cancel()
        recapTimer = null
    }

    suspend fun connect(address: String) = connector.connect(address)

    fun disconnect() = connector.close()

    /** Lists the heart-rate straps found nearby (all devices when [heartRateOnly] is false). */
    suspend fun startScan(heartRateOnly: Boolean) = connector.scanForDevices(heartRateOnly)
}
