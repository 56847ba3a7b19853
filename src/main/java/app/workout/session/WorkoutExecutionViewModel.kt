/*
 * Plays back one workout of a program as a countdown over its intervals, which are read once from
 * the repository using the workout and program ids held in saved state. The start, pause and
 * advanceInterval calls and a 500 ms ticking coroutine all read and replace the single uiState
 * value, and live heart rate from the session tracker is merged into it. Each interval change sets
 * the tracker's target zone and speaks a cue. Finishing records completion in program progress,
 * builds the session summary, stops monitoring and sends a navigation event.
 */
package app.workout.session

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ble.BleClient
import app.billing.ProgramRepository
import app.billing.SessionTracker
import app.coach.CoachViewModel
import app.main.workflow.MainEvent
import app.main.workflow.NavigateToSummary
import be.meldario.zonetrainer.data.database.IntervalEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * Drives the workout playback timer, interval transitions, and spoken cues.
 * Reads intervals from the repository and emits summary data on completion.
 */
@HiltViewModel
class WorkoutExecutionViewModel @Inject constructor(
    private val repository: ProgramRepository,
    private val sessionManager: SessionTracker,
    private val bleClient: BleClient,
    private val audioCoordinator: CoachViewModel,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Both ids must be present in the navigation arguments; checkNotNull throws at construction
     * otherwise.
     */
    private val workoutId: Long = checkNotNull(savedStateHandle["workoutId"])
    private val programId: Long = checkNotNull(savedStateHandle["programId"])

    /**
     * Starts empty, with remainingMs at 0, until the init loader fills in the workout and its
     * intervals.
     */
    private val uiState = MutableStateFlow(
        WorkoutExecutionUiState(
            workout = null,
            intervals = emptyList(),
            currentIntervalIndex = 0,
            remainingMs = 0L,
            isRunning = false,
            isFinished = false,
            currentBpm = 0,
            currentZone = 0,
        ),
    )
    val state: StateFlow<WorkoutExecutionUiState> = uiState

    /**
     * This is a rendezvous channel, so send in finishWorkout suspends until the screen collects
     * the event.
     */
    private val eventChannel = Channel<MainEvent>()
    val events = eventChannel.receiveAsFlow()

    private var timerJob: Job? = null

    init {
        viewModelScope.launch {
            // If no workout of the program has workoutId, intervals stay empty and remainingMs
            // stays 0.
            val workout = repository.getWorkoutsForProgramOnce(programId)
                .firstOrNull { it.id == workoutId }
            val intervals = if (workout != null) {
                repository.getIntervalsForWorkoutOnce(workout.id)
            } else {
                emptyList()
            }
            val firstInterval = intervals.firstOrNull()
            // Only the first interval's duration is loaded; currentIntervalIndex keeps its initial
            // 0.
            uiState.update {
                it.copy(
                    workout = workout,
                    intervals = intervals,
                    remainingMs = firstInterval?.durationMs ?: 0L,
                )
            }
        }
        viewModelScope.launch {
            // A null reading shows as 0 bpm and zone 0.
            sessionManager.liveHeartRateState.collect { data ->
                uiState.update {
                    it.copy(
                        currentBpm = data?.bpm ?: 0,
                        currentZone = data?.zoneIndex ?: 0,
                    )
                }
            }
        }
    }

    /**
     * Moves to the next interval or, past the last one, finishes the workout. With the default
     * skipTimer = true the timer is left alone, which is how the timer loop carries on. With
     * false, the timer restarts only if it was running, so a skip while paused stays paused.
     * Example: with 3 intervals at index 2, nextIndex 3 is not below 3, so the workout finishes.
     */
    fun advanceInterval(skipTimer: Boolean = true) {
        val current = uiState.value
        // Once finished, further skips do nothing.
        if (current.isFinished) return
        val nextIndex = current.currentIntervalIndex + 1
        if (nextIndex >= current.intervals.size) {
            timerJob?.cancel()
            uiState.update { it.copy(isRunning = false, isFinished = true, remainingMs = 0L) }
            finishWorkout()
        } else {
            val next = current.intervals[nextIndex]
            announce(next)
            // The new interval's zone goes to the tracker before the state shows the new index.
            sessionManager.workoutTargetZone.value = next.targetZone
            uiState.update { it.copy(currentIntervalIndex = nextIndex, remainingMs = next.durationMs) }
            if (!skipTimer && current.isRunning) {
                startTimer()
            }
        }
    }

    /**
     * Starts the countdown, or resumes it after [pause], with the playing interval's target zone.
     * The first start also starts the monitored session that the summary is built from.
     */
    fun start() {
        // Ignored while running, so the cue and the monitoring start are not repeated.
        if (uiState.value.isRunning) return
        // Monitoring starts only when the tracker's flag is off; a null BLE service starts
        // nothing.
        if (!sessionManager.monitoringFlag.value) bleClient.service.value?.startMonitoring()
        val state = uiState.value
        val interval = state.intervals.getOrNull(state.currentIntervalIndex)
        // The first interval is announced as it begins; advanceInterval announces the others.
        if (state.currentIntervalIndex == 0 && interval != null && state.remainingMs == interval.durationMs) {
            announce(interval)
        }
        sessionManager.workoutTargetZone.value = interval?.targetZone
        uiState.update { it.copy(isRunning = true) }
        startTimer()
    }

    /** The voice coach's cue for an interval as it begins. */
    private fun announce(interval: IntervalEntity) = audioCoordinator.speak("${interval.label}. Zone ${interval.targetZone}.")

    /** Stops the countdown where it is; [start] continues it. */
    fun pause() {
        timerJob?.cancel()
        uiState.update { it.copy(isRunning = false) }
    }

    /**
     * Each tick subtracts 500 from remainingMs, and reaching 0 advances instead of storing 0.
     * Example: 1200 ms left goes to 700, then 200, then advances on the third tick, so an interval
     * lasts its duration rounded up to a multiple of 500 ms.
     */
    private fun startTimer() {
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            val tickMs = 500L
            // There is nothing to count while paused or finished.
            if (!uiState.value.isRunning || uiState.value.isFinished) return@launch
            delay(tickMs)
            while (true) {
                val rem = (uiState.value.remainingMs - tickMs).coerceAtLeast(0L)
                if (rem <= 0L) {
                    // The timer goes on with the next interval; it is not restarted.
                    advanceInterval()
                    if (uiState.value.isFinished) break
                } else {
                    uiState.update { it.copy(remainingMs = rem) }
                }
                // Leaves the loop if the state became paused during this step.
                if (!uiState.value.isRunning || uiState.value.isFinished) break
                delay(tickMs)
            }
        }
    }

    /**
     * Also reached from advanceInterval after the last interval. The final flags are set at once;
     * progress, summary and shutdown then run in a coroutine in that order, so stopMonitoring
     * comes after buildSummary.
     */
    fun finishWorkout() {
        timerJob?.cancel()
        uiState.update { it.copy(isRunning = false, isFinished = true) }
        viewModelScope.launch {
            val progress = repository.getProgressForProgram(programId)
            val workout = uiState.value.workout
            // Completion is recorded only when the program has progress and the workout was
            // loaded.
            if (progress != null && workout != null) {
                repository.markWorkoutCompleted(progress, workout.id)
            }
            val summary = sessionManager.buildSummary(null)
            // The session ends with its summary, as STOP on the main screen ends it; the strap stays
            // connected.
            bleClient.service.value?.stopMonitoring()
            sessionManager.workoutTargetZone.value = null
            eventChannel.send(NavigateToSummary(summary))
        }
    }

    /**
     * Cancels the ticker and clears the target zone, but leaves monitoring as it is.
     */
    override fun onCleared() {
        timerJob?.cancel()
        sessionManager.workoutTargetZone.value = null
    }
}
