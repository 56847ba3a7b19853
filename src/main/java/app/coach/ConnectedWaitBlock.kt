package app.coach

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.connectedWait(
  vm: CoachViewModel,
  zoneBpm: Int,
) {
  // Moves the beat loop off the main thread, onto Dispatchers.Default.
  withContext(vm.dispatcher) {
    beatLoop(bpm = zoneBpm, state = vm.metronomeState) { vm.metronomeManager.playBeat() }
  }
}
