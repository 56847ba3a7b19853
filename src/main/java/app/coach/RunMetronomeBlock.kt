/*
 * Runs beatLoop at bpm with the view model's metronome state, calling MetronomeManager.playBeat()
 * once per beat.
 */
package app.coach

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.runMetronome(
  vm: CoachViewModel,
  bpm: Int,
) {
  // Moves the beat loop off the main thread, onto Dispatchers.Default.
  withContext(vm.dispatcher) {
    beatLoop(bpm = bpm, state = vm.metronomeState) { vm.metronomeManager.playBeat() }
  }
}
