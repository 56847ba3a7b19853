/*
 * Connects callers to WorkoutService. The ServiceConnection fills service when the binder arrives
 * and clears it on disconnect, and connect() waits on that flow.
 */
package app.ble

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import app.di.WorkoutServiceBinder
import be.meldario.zonetrainer.WorkoutService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * The app's handle on the bound WorkoutService: [service] holds it while bound.
 */
class BleClient(val context: Context) {
    /**
     * Mirrors service: true between the connected and disconnected callbacks.
     */
    var isBound = false
    val service = MutableStateFlow<WorkoutService?>(null)

    val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // The cast needs a WorkoutServiceBinder; any other binder throws ClassCastException
            // here.
            service.value = (binder as WorkoutServiceBinder).service
            isBound = true
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service.value = null
            isBound = false
        }
    }

    /** Connects to the strap at [address] through the service, once it is bound. */
    suspend fun connect(address: String) = service.filterNotNull().first().connect(address)

    fun disconnect() {
        // Does nothing while no service is bound.
        service.value?.disconnect()
    }
}
