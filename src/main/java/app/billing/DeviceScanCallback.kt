/*
 * Receives BLE scan callbacks for the connector, wrapping each result as a ScannedDevice for its
 * session manager and marking the connection disconnected when a scan fails.
 */
package app.billing

import android.annotation.SuppressLint
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import app.ble.ConnectionState
import be.meldario.zonetrainer.model.ScannedDevice

@SuppressLint("MissingPermission")
class DeviceScanCallback(val connector: BleConnector) : ScanCallback() {
    override fun onScanResult(callbackType: Int, result: ScanResult) {
        // Devices that report no name get the label Unknown.
        val name = result.device.name ?: "Unknown"
        val device = ScannedDevice(result.device, name)
        connector.sessionManager.addScannedDevice(device)
    }

    override fun onScanFailed(errorCode: Int) {
        connector.sessionManager.setConnectionState(ConnectionState.DISCONNECTED)
    }
}
