package app.ui.device

import app.billing.edit
import app.billing.MetronomeBpmWriter

@Suppress("NOTHING_TO_INLINE")
inline suspend fun setZoneJob(viewModel: ZoneViewModel, zoneId: Int) {
    // Persists zoneId in one atomic edit of the zone DataStore.
    viewModel.zoneRepository.dataStore.edit(MetronomeBpmWriter(zoneId))
}
