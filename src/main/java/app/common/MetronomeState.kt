/*
 * Holds one flag, false at first, which RunMetronomeBlock passes to the beat loop.
 */
package app.common

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Shared metronome state: [isPulsing] is true while the beat loop runs.
 */
class MetronomeState {
    val isPulsing = MutableStateFlow(false)
}
