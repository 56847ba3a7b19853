package be.meldario.zonetrainer

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.billing.BleConnector
import app.billing.SessionTracker
import app.billing.ZonePreferences
import app.di.WorkoutServiceBinder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Bound service that holds the live session while the app is in use.
 */
@AndroidEntryPoint(Service::class)
class WorkoutService : Hilt_WorkoutService() {
    @Inject lateinit var sessionManager: SessionTracker
    @Inject lateinit var zonePreferences: ZonePreferences

    val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The strap connection. */
    val connector by lazy { BleConnector(this, sessionManager) }

    override fun onCreate() {
        super.onCreate()
        // Heart-rate readings are placed in the stored zones.
        serviceScope.launch {
            zonePreferences.zoneSettingsStore.collect { sessionManager.sessionState = it.zones }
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
    }

    fun stopMonitoring() {
        sessionManager.stopMonitoring()
    }

    suspend fun connect(address: String) = connector.connect(address)

    fun disconnect() = connector.close()

    /** Lists the heart-rate straps found nearby (all devices when [heartRateOnly] is false). */
    suspend fun startScan(heartRateOnly: Boolean) = connector.scanForDevices(heartRateOnly)
}
