/*
 * Pairs a Bluetooth device found by a scan with its optional display name.
 */
package be.meldario.zonetrainer.model

import android.bluetooth.BluetoothDevice

data class ScannedDevice(
    val device: BluetoothDevice,
    val name: String?,
) {
    /**
     * Two entries with the same address are equal even if their names differ.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is ScannedDevice && device.address == other.device.address)

    override fun hashCode(): Int = device.address.hashCode()
}
