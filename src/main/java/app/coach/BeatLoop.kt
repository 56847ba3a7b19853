package app.coach

import android.os.SystemClock
import app.common.MetronomeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Runs a steady metronome pulse timed against [SystemClock.elapsedRealtime].
 * Sets [MetronomeState.isPulsing] true for the duration of the loop; returns at once when [bpm] is not positive.
 */
internal suspend fun CoroutineScope.beatLoop(
  bpm: Int,
  state: MetronomeState,
  onBeat: () -> Unit,
) {
  val isPulsing = state.isPulsing
  if (bpm <= 0) return
  isPulsing.value = true
  try {
    // 120 bpm gives 500 ms; integer division truncates, so 7 bpm gives 8571 ms.
    val intervalMs = 60_000L / bpm
    var nextBeat = SystemClock.elapsedRealtime()
    while (isActive) {
      onBeat()
      nextBeat += intervalMs
      val now = SystemClock.elapsedRealtime()
      val delayMs = nextBeat - now
      // An overdue beat resets the schedule to now instead of firing catch-up beats.
      if (delayMs > 0) delay(delayMs) else nextBeat = now
    }
  } finally {
    isPulsing.value = false
  }
}
