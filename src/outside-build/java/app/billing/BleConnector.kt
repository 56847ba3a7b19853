package app.billing

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import app.coach.BleUuids
import app.model.ConnectionState
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout

class BleConnector(private val context:Context,private val sessionManager:SessionManager){
var gatt:BluetoothGatt?=null
var connectJob:Job?=null
var scanJob:Job?=null
var timeoutJob:Job?=null
private val bluetoothAdapter=context.getSystemService(BluetoothManager::class.java)?.adapter
private val mutex=Mutex()
private val scanCallback=object:ScanCallback(){
override fun onScanResult(callbackType:Int,result:android.bluetooth.le.ScanResult?){
super.onScanResult(callbackType,result)
// The first device reported is connected to at once, and the scan and timeout jobs are cancelled.
result?.device?.let{
sessionManager.setConnectionState(ConnectionState.CONNECTED)
scanJob?.cancel()
timeoutJob?.cancel()
it.connectGatt(context,false,gattCallback)
}
}
}
private val gattCallback=object:BluetoothGattCallback(){
override fun onConnectionStateChange(gatt:BluetoothGatt?,status:Int,newState:Int){
super.onConnectionStateChange(gatt,status,newState)
if(newState==BluetoothProfile.STATE_CONNECTED){
gatt?.discoverServices()
}else if(newState==BluetoothProfile.STATE_DISCONNECTED){
sessionManager.setConnectionState(ConnectionState.DISCONNECTED)
close()
}
}
override fun onServicesDiscovered(gatt:BluetoothGatt?,status:Int){
super.onServicesDiscovered(gatt,status)
if(status==BluetoothGatt.GATT_SUCCESS){
gatt?.let{
val service=it.getService(BleUuids.HEART_RATE_SERVICE_UUID)
val characteristic=service?.getCharacteristic(BleUuids.HEART_RATE_MEASUREMENT_UUID)
if(characteristic!=null){
it.setCharacteristicNotification(characteristic,true)
// The Client Characteristic Configuration write turns on notifications in the remote device.
// setCharacteristicNotification only enables delivery on this side.
val descriptor=characteristic.getDescriptor(BleUuids.CCC_DESCRIPTOR_UUID)
descriptor?.let{d->
d.value=BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
it.writeDescriptor(d)
}
}
}
}
}
override fun onCharacteristicChanged(gatt:BluetoothGatt?,characteristic:BluetoothGattCharacteristic){
super.onCharacteristicChanged(gatt,characteristic)
if(characteristic.uuid==BleUuids.HEART_RATE_MEASUREMENT_UUID){
// Bit 0 of the flags byte picks the width. For example, [0x00, 0x48] gives 72 as UINT8, and [0x01,
// 0x48, 0x00] gives 72 as little-endian UINT16.
val heartRate=if((characteristic.value[0].toInt()and 0x01)==0)characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8,1)else characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16,1)
sessionManager.setHeartRate(heartRate)
}
}
}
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
withTimeout(10000){
gatt=device.connectGatt(context,false,gattCallback)
}
sessionManager.setConnectionState(ConnectionState.CONNECTED)
withTimeout(5000){
gatt?.discoverServices()
}
withTimeout(2000){
val service=gatt?.getService(BleUuids.HEART_RATE_SERVICE_UUID)
val characteristic=service?.getCharacteristic(BleUuids.HEART_RATE_MEASUREMENT_UUID)
if(characteristic!=null){
gatt?.setCharacteristicNotification(characteristic,true)
val descriptor=characteristic.getDescriptor(BleUuids.CCC_DESCRIPTOR_UUID)
descriptor?.let{d->
d.value=BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
gatt?.writeDescriptor(d)
}
}
}
}catch(e:TimeoutCancellationException){
// a failed attempt leaves the device disconnected, nothing is rethrown
close()
}catch(e:Exception){
close()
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
