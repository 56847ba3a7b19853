/*
 * Turns GATT events into connector state. Connection, discovery and descriptor-write outcomes each
 * settle the matching pending job. A disconnect closes the gatt and cancels every job. Heart rate
 * notifications are parsed and passed to the session manager. Because of the ?. calls, an event
 * that arrives with no pending job is ignored.
 */
package app.billing

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import app.coach.BleUuids
import app.ble.ConnectionState

@SuppressLint("MissingPermission")
class GattCallback(val connector: BleConnector) : BluetoothGattCallback() {
    /**
     * Each callback settles one pending job on the connector: connectJob for the link,
     * discoveryJob for service discovery, and descriptorWriteJob for the descriptor write.
     */
    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        // Success needs both GATT_SUCCESS and the connected state; a connected state with an error
        // status falls to the last branch.
        if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
            connector.connectJob?.complete(Unit)
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            connector.sessionManager.setConnectionState(ConnectionState.DISCONNECTED)
            gatt.close()
            // The shared reference is cleared only when it still points at this gatt, so a newer
            // connection stored in the meantime is kept.
            if (connector.gatt == gatt) {
                connector.gatt = null
            }
            // Cancelling every pending job releases any coroutine still awaiting a connection,
            // discovery or a descriptor write.
            connector.connectJob?.cancel()
            connector.discoveryJob?.cancel()
            connector.descriptorWriteJob?.cancel()
        } else {
            connector.connectJob?.completeExceptionally(Exception("Connection failed with status $status"))
        }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            connector.discoveryJob?.complete(Unit)
        } else {
            connector.discoveryJob?.completeExceptionally(Exception("Service discovery failed"))
        }
    }

    override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray
    ) {
        // Notifications from any other characteristic are ignored.
        if (BleUuids.HEART_RATE_MEASUREMENT_UUID == characteristic.uuid) {
            val bpm = connector.extractHeartRate(value)
            connector.sessionManager.processHeartRate(bpm)
        }
    }

    override fun onDescriptorWrite(
        gatt: BluetoothGatt?,
        descriptor: BluetoothGattDescriptor?,
        status: Int
    ) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            connector.descriptorWriteJob?.complete(Unit)
        } else {
            connector.descriptorWriteJob?.completeExceptionally(Exception("Descriptor write failed"))
        }
    }
}
