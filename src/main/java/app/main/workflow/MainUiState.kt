/*
 * Immutable snapshot of the main screen: connection, heart rate, zone targets, alert settings,
 * monitoring state, notes and dialog visibility.
 */
package app.main.workflow

import app.ble.ConnectionState

data class MainUiState(
    val connectionState: ConnectionState,
    val bpm: Int,
    val currentZone: Int,
    val targetZone: Int,
    val targetZoneMin: Int,
    val targetZoneMax: Int,
    val alertInterval: Int,
    val isAudioEnabled: Boolean,
    val metronomeEnabled: Boolean,
    val isMonitoring: Boolean,
    val sessionDurationMs: Long,
    val zoneNote: String?,
    val deviceName: String?,
    val showPreRatingDialog: Boolean
) {
    /**
     * Starting state is disconnected, with every number zero, every flag false and both nullable
     * texts null.
     */
    constructor() : this(ConnectionState.DISCONNECTED, 0, 0, 0, 0, 0, 0, false, false, false, 0L, null, null, false)
}
