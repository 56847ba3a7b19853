/*
 * Saves the metronome volume; the settings screen passes its slider value through unchanged as a
 * Float.
 */
package app.ui.device

import app.billing.edit
import app.billing.MetronomeVolumeWriter

@Suppress("NOTHING_TO_INLINE")
inline suspend fun setMetronomeVolumeJob(viewModel: ZoneViewModel, volume: Float) {
    // Persists volume in one atomic edit of the zone DataStore.
    viewModel.zoneRepository.dataStore.edit(MetronomeVolumeWriter(volume))
}
