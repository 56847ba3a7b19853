/*
 * Persists the audio alerts switch; the settings screen launches this in the view model's scope.
 */
package app.ui.device

import app.billing.edit
import app.billing.AudioEnabledWriter

@Suppress("NOTHING_TO_INLINE")
inline suspend fun setAudioEnabledJob(viewModel: ZoneViewModel, enabled: Boolean) {
    // Writes enabled into the zone DataStore in one atomic edit.
    viewModel.zoneRepository.dataStore.edit(AudioEnabledWriter(enabled))
}
