/*
 * Builds the main screen's state and turns user actions into background jobs. The four session
 * flows are grouped into a snapshot, then merged with the zone settings, the stored device and the
 * local overrides into one `MainUiState`. Each setter first writes an optimistic value to
 * `localState`, so the screen changes at once, and then launches a job that persists the value.
 * The workout service is bound when the ViewModel is created and unbound in `onCleared`. One-off
 * navigation and paywall events go out through `eventChannel`.
 */
package app.main.workflow

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ble.BleClient
import app.billing.BillingManager
import app.billing.DevicePreferences
import app.billing.SessionTracker
import app.billing.ZonePreferences
import app.ble.ConnectionState
import app.coach.ReviewPromptPolicy
import be.meldario.zonetrainer.WorkoutService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    internal val zoneRepository: ZonePreferences,
    internal val sessionManager: SessionTracker,
    internal val deviceRepository: DevicePreferences,
    internal val bleClient: BleClient,
    internal val purchaseRepository: BillingManager,
    val reviewPromptManager: ReviewPromptPolicy
) : ViewModel() {

    /**
     * Holds short-lived overrides and the dialog flag; any non-null override wins over the stored
     * setting in `uiState`.
     */
    internal val localState = MutableStateFlow(LocalUiState())

    /**
     * The flows are nested because kotlinx typed `combine` overloads take at most five flows.
     * `WhileSubscribed` stops the upstream when nothing collects, and `MainUiState()` is the value
     * until the first emission.
     */
    val uiState = combine(
        combine(
            sessionManager.connectionStateFlow,
            sessionManager.liveHeartRateState,
            sessionManager.elapsedFlowState,
            sessionManager.monitoringFlagState,
            ::SessionSnapshot
        ),
        zoneRepository.zoneSettingsStore, deviceRepository.deviceFlow, localState
    ) { snapshot, settings, device, overrides ->
        val heartRate = snapshot.heartRate
        // Without a reading, both bpm and zone fall back to 0.
        val bpm = heartRate?.bpm ?: 0
        val currentZone = heartRate?.zoneIndex ?: 0
        // A missing zone 1 makes the lower bound 0, and a missing zone 5 makes the upper bound 220.
        val min = settings.zones[1]?.min ?: 0
        val max = settings.zones[5]?.max ?: 220
        // With no reading, the message is the waiting text. A zone above 0 gives no message.
        val zoneNote = when {
            heartRate == null -> "Waiting for heart rate..."
            currentZone > 0 -> null
            // With a zone 1 minimum of 95 and a reading of 80 bpm in zone 0, the note is "Below
            // Zone 1 (<95)".
            bpm < min -> "Below Zone 1 (<$min)"
            bpm > max -> "Above Zone 5 (>$max)"
            else -> "Outside Ranges"
        }
        // Each override wins when it is non-null; otherwise the stored setting applies.
        val targetZone = overrides.optimisticTargetZone ?: settings.targetZoneIndex
        // If the target index has no zone entry, the range falls back to 0..220.
        val targetRange = settings.zones[targetZone]
        MainUiState(
            snapshot.connectionState, bpm, currentZone, targetZone,
            targetRange?.min ?: 0, targetRange?.max ?: 220,
            overrides.optimisticAlertInterval ?: settings.alertInterval,
            overrides.optimisticAudioEnabled ?: settings.audioEnabled,
            settings.metronomeEnabled, snapshot.isMonitoring, snapshot.sessionDuration, zoneNote,
            // The device address is shown when the name is unknown.
            device.name ?: device.address,
            // showPreRatingDialog comes only from the local state.
            overrides.showPreRatingDialog,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), MainUiState())

    /**
     * `Eagerly` starts collecting at construction, so null means the flag has not loaded yet,
     * which is distinct from false.
     */
    val onboardingDone = zoneRepository.onboardingCompletedFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // Binds the workout service unless the client is already bound
        if (!bleClient.isBound) {
            val context = bleClient.context
            context.bindService(
                Intent(context, WorkoutService::class.java),
                bleClient.connection,
                Context.BIND_AUTO_CREATE
            )
        }
        // The review prompt check runs once per ViewModel instance.
        viewModelScope.launch { checkReviewPrompt() }
    }

    private var connectJob: Job? = null
    private var scanJob: Job? = null
    private var timerJob: Job? = null

    /**
     * A rendezvous channel makes `send` suspend until a collector takes the event, and
     * `receiveAsFlow` hands each event to only one collector.
     */
    internal val eventChannel = Channel<MainEvent>()
    val events = eventChannel.receiveAsFlow()

    /**
     * The dialog is hidden before navigation is launched, so the hiding does not wait on
     * `navigate`.
     */
    fun answerPreRating(liked: Boolean) {
        localState.update { it.copy(showPreRatingDialog = false) }
        viewModelScope.launch { navigate(liked) }
    }

    fun confirmPreRating() = answerPreRating(true)

    fun skipPreRating() = answerPreRating(false)

    /**
     * Hides the pre-rating dialog and records that it was answered, without a review or mail.
     */
    fun dismissPreRating() {
        localState.update { it.copy(showPreRatingDialog = false) }
        viewModelScope.launch { dismissReviewPrompt() }
    }

    /**
     * Reads `uiState.value`, which already includes any pending audio override.
     */
    fun toggleAudio() = setAudio(!uiState.value.isAudioEnabled)

    fun setAudio(enabled: Boolean) {
        localState.update { it.copy(optimisticAudioEnabled = enabled) }
        audioSettingJob(enabled, zoneRepository, localState, viewModelScope)
    }

    fun toggleMetronome() {
        viewModelScope.launch { syncSessionJob(this@MainViewModel) }
    }

    /**
     * `zoneSelectJob` persists the zone and clears the override 500 ms later, so the chosen zone
     * stays on screen until the stored value arrives.
     */
    fun setTargetZone(zone: Int) {
        scanJob?.cancel()
        localState.update { it.copy(optimisticTargetZone = zone) }
        zoneSelectJob(zone, zoneRepository, localState, viewModelScope)
    }

    fun setAlertInterval(seconds: Int) {
        localState.update { it.copy(optimisticAlertInterval = seconds) }
        alertIntervalJob(this, seconds)
    }

    fun startMonitoring() {
        // The safe call makes this a no-op while the service is not yet connected.
        bleClient.service.value?.startMonitoring()
    }

    fun stopMonitoring() {
        bleClient.service.value?.stopMonitoring()
    }

    /**
     * Ends monitoring and opens the summary; the distance is entered in km and stored in metres.
     */
    fun finishSession(distanceKm: Double?) {
        // Kilometres become metres, so 5.2 gives 5200.0 and null stays null. The summary is built
        // before `stopMonitoring` is called.
        val summary = sessionManager.buildSummary(distanceKm?.let { it * 1000 })
        stopMonitoring()
        viewModelScope.launch { openSummary(summary) }
    }

    override fun onCleared() {
        // Unbinds the workout service and clears the held service reference
        if (bleClient.isBound) {
            bleClient.context.unbindService(bleClient.connection)
            // Resetting the flag lets the next ViewModel's `init` bind the service again.
            bleClient.isBound = false
            bleClient.service.value = null
        }
    }
}
