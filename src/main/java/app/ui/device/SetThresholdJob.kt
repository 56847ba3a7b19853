package app.ui.device

import app.billing.edit
import app.billing.MetronomeVolumeWriter

@Suppress("NOTHING_TO_INLINE")
inline suspend fun setThresholdJob(viewModel: ZoneViewModel, threshold: Float) {
    // Persists threshold in one atomic edit of the zone DataStore.
    viewModel.zoneRepository.dataStore.edit(MetronomeVolumeWriter(threshold))
}
