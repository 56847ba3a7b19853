/*
 * Holds one reading of connection state, optional heart rate, session duration and monitoring
 * flag.
 */
package app.main.workflow

import app.billing.LiveHeartRate
import app.ble.ConnectionState

data class SessionSnapshot(
    val connectionState: ConnectionState,
    val heartRate: LiveHeartRate?,
    val sessionDuration: Long,
    val isMonitoring: Boolean,
)
