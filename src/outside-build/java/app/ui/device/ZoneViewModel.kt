package app.ui.device

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import app.billing.DevicePreferences
import app.billing.SessionTracker
import app.billing.ZonePreferences
import app.ble.BleClient
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.receiveAsFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/**
 * Exposes the preference, billing and session flows as StateFlows for the settings UI.
 */
@HiltViewModel
class ZoneViewModel(
    @Suppress("CanBeParameter") val zoneRepository: ZonePreferences,
    @Suppress("CanBeParameter") val sessionManager: SessionTracker,
    @Suppress("CanBeParameter") val deviceRepository: DevicePreferences,
    @Suppress("CanBeParameter") val bleClient: BleClient,
    @Suppress("CanBeParameter") val purchaseRepository: BillingManager
) : ViewModel() {
    /**
     * Rendezvous channel, so send suspends until the event is collected.
     */
    val events = Channel<PurchaseRequired>()
    /**
     * receiveAsFlow hands each event to just one collector, not to all of them.
     */
    val eventFlow = events.receiveAsFlow()

    /**
     * WhileSubscribed(2000) keeps the upstream alive 2 s after the last subscriber leaves, so a
     * configuration change does not restart it. Each initial value shows until the first emission.
     */
    val purchasedState = purchaseRepository.eligibility
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), true)
    val trialState = purchaseRepository.remainingDays
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), false)
    val timeoutState = purchaseRepository.trialDaysLeft
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), 14)
    /**
     * Until the store emits, first() in updateZonesJob sees this empty map and skips the edit.
     */
    val zonesState = ZoneSettingFlow(zoneRepository.zoneSettingsStore, 0)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), emptyMap())
    val zoneEnabledState = ZoneSettingFlow(zoneRepository.zoneSettingsStore, 1)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), true)
    val zoneLimitState = ZoneSettingFlow(zoneRepository.zoneSettingsStore, 2)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), false)
    val heartRateState = ZoneSettingFlow(zoneRepository.zoneSettingsStore, 3)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), 160)
    val thresholdState = ZoneSettingFlow(zoneRepository.zoneSettingsStore, 4)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), 0.5f)
    val connectionState = sessionManager.zoneFlagState
    val deviceState = sessionManager.connectionStateFlow
}
