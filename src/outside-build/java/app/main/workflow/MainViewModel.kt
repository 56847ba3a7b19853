package app.main.workflow

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ble.BleClient
import app.billing.BillingManager
import app.billing.DelegatingFlow
import app.billing.DevicePreferences
import app.billing.SessionTracker
import app.billing.SwitchingFlow
import app.billing.ZonePreferences
import app.coach.ReviewPromptPolicy
import be.meldario.zonetrainer.WorkoutService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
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

    private val uiState = MutableStateFlow(LocalUiState())

    /**
     * The inner flow over the four session sources is itself one input of the outer flow, next to
     * zone settings, the stored device and local UI state. With WhileSubscribed the sources run
     * only while collected, and until then value is the default MainUiState().
     */
    val connectionState = SwitchingFlow(
        arrayOf(
            SwitchingFlow(
                arrayOf(
                    sessionManager.connectionStateFlow,
                    sessionManager.currentFlowState,
                    sessionManager.elapsedFlowState,
                    sessionManager.readyFlagState
                ),
                LiveSessionLambda()
            ),
            zoneRepository.zoneSettingsStore, deviceRepository.deviceFlow, uiState
        ),
        ZoneScreenStateLambda()
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), MainUiState())

    /**
     * Eagerly starts collecting at construction and keeps going for the ViewModel's whole life;
     * value stays null until the first emission.
     */
    val zonesState = DelegatingFlow( zoneRepository.sessionFlow, 3 )
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // Binds the workout service unless the client is already bound
        if (!bleClient.isBound) {
            val context = bleClient.context
            // BIND_AUTO_CREATE creates the service if it is not running yet.
            context.bindService(
                Intent(context, WorkoutService::class.java),
                bleClient.connection,
                Context.BIND_AUTO_CREATE
            )
        }
        viewModelScope.launch(block = StartupCoroutine(this@MainViewModel))
    }

    private var connectJob: Job? = null
    private var scanJob: Job? = null
    private var timerJob: Job? = null

    /**
     * A rendezvous channel: send suspends until a collector takes the event, and each event
     * reaches only one collector.
     */
    internal val eventChannel = Channel<MainUiEvent>()
    val events = eventChannel.receiveAsFlow()

    fun setScanning(active: Boolean) {
        // The pre-rating dialog is hidden at once, before the launched coroutine runs.
        uiState.update { it.copy(showPreRatingDialog = false) }
        viewModelScope.launch(block = NavigateCoroutine(this@MainViewModel, active))
    }

    fun setAudio(enabled: Boolean) {
        sessionFlagJob(enabled, zoneRepository, uiState, viewModelScope)
    }

    fun toggleMetronome() {
        viewModelScope.launch { syncSessionJob(this@MainViewModel) }
    }

    fun setZone(zone: Int) {
        scanJob?.cancel()
        zoneSelectJob(zone, zoneRepository, uiState, viewModelScope)
    }

    fun stopWorkout(zone: Int) {
        stopWorkoutJob(this, zone)
    }

    override fun onCleared() {
        // Unbinds the workout service and clears the held service reference
        if (bleClient.isBound) {
            // unbindService throws if the connection is not bound, so the flag is reset to keep
            // the guard from unbinding twice.
            bleClient.context.unbindService(bleClient.connection)
            bleClient.isBound = false
            bleClient.service.value = null
        }
    }
}
