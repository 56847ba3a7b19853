/*
 * Saves the metronome tempo; the settings screen passes its slider value truncated to an Int.
 */
package app.ui.device

import app.billing.edit
import app.billing.MetronomeBpmWriter

@Suppress("NOTHING_TO_INLINE")
inline suspend fun setMetronomeBpmJob(viewModel: ZoneViewModel, bpm: Int) {
    // Persists bpm in one atomic edit of the zone DataStore.
    viewModel.zoneRepository.dataStore.edit(MetronomeBpmWriter(bpm))
}
