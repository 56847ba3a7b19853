package app.billing

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import app.coach.BleUuids
import app.ble.ConnectionState
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout

class BleConnector(private val context:Context,val sessionManager:SessionTracker){
var gatt:BluetoothGatt?=null
var connectJob:CompletableDeferred<Unit>?=null
var discoveryJob:CompletableDeferred<Unit>?=null
var descriptorWriteJob:CompletableDeferred<Unit>?=null
private val bluetoothAdapter=context.getSystemService(BluetoothManager::class.java)?.adapter
private val mutex=Mutex()
private val scanCallback=DeviceScanCallback(this)
private val gattCallback=GattCallback(this)
/**
 * The BPM of a Heart Rate Measurement value. Bit 0 of the flags byte picks the width. For example,
 * [0x00, 0x48] gives 72 as UINT8, and [0x01, 0x48, 0x00] gives 72 as little-endian UINT16.
 */
fun extractHeartRate(value:ByteArray):Int=
if((value[0].toInt()and 0x01)==0)value[1].toInt()and 0xFF else (value[1].toInt()and 0xFF)or((value[2].toInt()and 0xFF)shl 8)
@SuppressLint("MissingPermission")
suspend fun connect(address:String){
// The mutex serializes connect calls, so one call's close cannot tear down another call's new
// gatt.
mutex.withLock{
try{
close()
// An early return here leaves the DISCONNECTED state that close just set.
val adapter=bluetoothAdapter?:return@withLock
val device=adapter.getRemoteDevice(address)?:return@withLock
sessionManager.setConnectionState(ConnectionState.CONNECTING)
// Each wait is created before the call whose callback completes it (GattCallback).
withTimeout(10000){
connectJob=CompletableDeferred()
gatt=device.connectGatt(context,false,gattCallback)
connectJob?.await()
}
withTimeout(5000){
discoveryJob=CompletableDeferred()
gatt?.discoverServices()
discoveryJob?.await()
}
withTimeout(2000){
val service=gatt?.getService(BleUuids.HEART_RATE_SERVICE_UUID)
val characteristic=service?.getCharacteristic(BleUuids.HEART_RATE_MEASUREMENT_UUID)
if(characteristic!=null){
gatt?.setCharacteristicNotification(characteristic,true)
// The Client Characteristic Configuration write turns on notifications in the remote device.
// setCharacteristicNotification only enables delivery on this side.
val descriptor=characteristic.getDescriptor(BleUuids.CLIENT_CONFIG_UUID)
descriptor?.let{d->
descriptorWriteJob=CompletableDeferred()
d.value=BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
gatt?.writeDescriptor(d)
descriptorWriteJob?.await()
}
}
}
sessionManager.setConnectionState(ConnectionState.CONNECTED)
}catch(e:TimeoutCancellationException){
// a failed attempt leaves the device disconnected, nothing is rethrown
close()
}catch(e:Exception){
close()
// A cancelled caller stays cancelled: its cancellation goes on up.
currentCoroutineContext().ensureActive()
}
}
}
/**
 * This always reports DISCONNECTED, even when no gatt was open. It also runs from the disconnect
 * callback.
 */
fun close(){
gatt?.disconnect()
gatt?.close()
gatt=null
sessionManager.setConnectionState(ConnectionState.DISCONNECTED)
}
@SuppressLint("MissingPermission")
suspend fun scanForDevices(heartRateOnly:Boolean){
val adapter=bluetoothAdapter?:return
val scanner=adapter.bluetoothLeScanner?:return
sessionManager.setConnectionState(ConnectionState.SCANNING)
sessionManager.scannedDevices.value=emptyList()
// Null filters let the scan report every advertising device.
val filters=if(heartRateOnly){
listOf(ScanFilter.Builder().setServiceUuid(android.os.ParcelUuid(BleUuids.HEART_RATE_SERVICE_UUID)).build())
}else null
val settings=ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_BALANCED).build()
scanner.startScan(filters,settings,scanCallback)
// scan for a fixed window, then stop
try{
delay(10000)
}finally{
scanner.stopScan(scanCallback)
// The state is reset only if it is still SCANNING, so a state set from a scan result is kept.
if(sessionManager.connectionState.value==ConnectionState.SCANNING){
sessionManager.setConnectionState(ConnectionState.DISCONNECTED)
}
}
}
}
