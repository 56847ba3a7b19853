/*
 * Stand-in for a BLE heart-rate chest strap, for running the app under Robolectric. A strap is a
 * device and is not rebuilt: this only plays its part towards the app's own BLE code through
 * Robolectric's Bluetooth shadows. It advertises the Heart Rate service in scan results, accepts a
 * GATT connection, offers the service for discovery, and, once the app has enabled notifications,
 * sends Heart Rate Measurements carrying the BPM values it is given.
 */
package standin

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import java.util.UUID
import org.robolectric.Shadows.shadowOf

class StandInStrap(
    val address: String = "C0:FF:EE:00:00:01",
    val name: String = "HR Strap",
) {
    private val heartRateService = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb")
    private val measurement = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb")
    private val clientConfig = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    lateinit var device: BluetoothDevice
        private set

    /** The app's open connections to the strap. */
    private val gatts get() = shadowOf(device).bluetoothGatts.filter { !shadowOf(it).isClosed }

    /** Switches Bluetooth on and puts the strap in range: scans find it and it accepts connections. */
    fun install(context: Context) {
        val adapter = context.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        device = adapter.getRemoteDevice(address)
        shadowOf(device).setName(name)
        // Advertising data: the complete list of 16-bit service UUIDs (0x180D), then the name.
        val nameBytes = name.toByteArray()
        val advertising = byteArrayOf(3, 0x03, 0x0D, 0x18, (nameBytes.size + 1).toByte(), 0x09) + nameBytes
        // Every scan returns this same record with the RSSI fixed at -55 dBm and the timestamp at
        // 0, whereas a real strap's signal strength changes with distance.
        shadowOf(adapter.bluetoothLeScanner).addScanResult(
            ScanResult(device, ScanRecord.parseFromBytes(advertising), -55, 0L)
        )
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            val characteristic = BluetoothGattCharacteristic(
                measurement, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0
            )
            characteristic.addDescriptor(BluetoothGattDescriptor(clientConfig, BluetoothGattDescriptor.PERMISSION_WRITE))
            val service = BluetoothGattService(heartRateService, BluetoothGattService.SERVICE_TYPE_PRIMARY)
            service.addCharacteristic(characteristic)
            shadowOf(gatt).addDiscoverableService(service)
            shadowOf(gatt).notifyConnection(address)
        }
    }

    /**
     * Sends one Heart Rate Measurement with [bpm] on every connection whose app enabled
     * notifications; as a 16-bit value when [sixteenBit] (the flags byte's bit 0 set).
     */
    fun beat(bpm: Int, sixteenBit: Boolean = false) {
        // In the 8-bit form only the low byte of bpm is sent, so 300 arrives as 44. Here the
        // caller picks the 16-bit form, whereas a real strap switches to it on its own for values
        // above 255.
        val value = if (sixteenBit) byteArrayOf(0x01, (bpm and 0xFF).toByte(), (bpm shr 8).toByte())
        else byteArrayOf(0x00, bpm.toByte())
        for (gatt in gatts) {
            val characteristic = gatt.getService(heartRateService)?.getCharacteristic(measurement) ?: continue
            val enabled = characteristic.getDescriptor(clientConfig).value
                ?.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) == true
            if (enabled) shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, characteristic, value)
        }
    }

    /** The strap goes out of range: every connection drops. */
    fun drop() {
        for (gatt in gatts) {
            shadowOf(gatt).notifyDisconnection(address)
        }
    }

    /** Whether the app holds an open connection to the strap. */
    val isConnected: Boolean get() = gatts.any { shadowOf(it).isConnected }

}
