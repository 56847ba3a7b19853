/*
 * Holds the settings screen's state by turning billing, zone-settings and session flows into
 * StateFlows with fixed start values, and exposes a channel of PurchaseRequired events. Top-level
 * jobs such as checkPurchaseJob and updateZonesJob read these states and repositories directly and
 * send on the channel, while the UI collects eventFlow.
 */
package app.ui.device

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import app.billing.DevicePreferences
import app.billing.SessionTracker
import app.billing.ZonePreferences
import app.ble.BleClient
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ZoneViewModel @Inject constructor(
    @Suppress("CanBeParameter") val zoneRepository: ZonePreferences,
    @Suppress("CanBeParameter") val sessionManager: SessionTracker,
    @Suppress("CanBeParameter") val deviceRepository: DevicePreferences,
    @Suppress("CanBeParameter") val bleClient: BleClient,
    @Suppress("CanBeParameter") val purchaseRepository: BillingManager
) : ViewModel() {
    /**
     * Created without capacity, so send suspends until a collector of eventFlow takes the event;
     * receiveAsFlow hands each event to only one collector.
     */
    val events = Channel<PurchaseRequired>()
    val eventFlow = events.receiveAsFlow()

    /**
     * Each stateIn keeps its upstream running for 2 s after the last subscriber leaves and holds
     * the given start value until the first emission; eligibility starts as true.
     */
    val eligibleState = purchaseRepository.eligibility
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), true)
    val trialState = purchaseRepository.remainingDays
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), false)
    val trialDaysLeftState = purchaseRepository.trialDaysLeft
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), 14)
    /**
     * Starts as an empty map, so a first() read before the store emits sees no zones, and
     * updateZonesJob then saves nothing.
     */
    val zonesState = zoneRepository.zoneSettingsStore.map { it.zones }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), emptyMap())
    val audioEnabledState = zoneRepository.zoneSettingsStore.map { it.audioEnabled }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), true)
    val metronomeEnabledState = zoneRepository.zoneSettingsStore.map { it.metronomeEnabled }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), false)
    val metronomeBpmState = zoneRepository.zoneSettingsStore.map { it.metronomeBpm }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), 160)
    val metronomeVolumeState = zoneRepository.zoneSettingsStore.map { it.metronomeVolume }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), 0.5f)
    val isPurchasedState = purchaseRepository.isPurchased
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), false)
    /**
     * Passed through from the session tracker as is, without stateIn.
     */
    val devicesState = sessionManager.scannedDevicesState
    val connectionState = sessionManager.connectionStateFlow

    /**
     * Lists the heart-rate straps nearby through the bound workout service. The scan runs in the
     * service's own scope, so it is not bound to the screen's lifetime; without the service or,
     * from Android 12 on, the BLUETOOTH_SCAN permission nothing happens.
     */
    fun startScan() {
        // Reads the bound service once, so a call made before the service is bound has no effect.
        val service = bleClient.service.value
        if (service != null && (Build.VERSION.SDK_INT < 31 ||
                ContextCompat.checkSelfPermission(service, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED)
        ) {
            service.serviceScope.launch { service.startScan(true) }
        }
    }
}
