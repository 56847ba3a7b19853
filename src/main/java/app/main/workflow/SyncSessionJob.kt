package app.main.workflow

import app.billing.edit
import app.billing.MetronomeEnabledWriter
import kotlinx.coroutines.flow.first

/**
 * syncSessionJob
 * Workflow: MainViewModel.toggleMetronome
 * Describes: Toggles the session metronome when the purchase eligibility allows it;
 * otherwise sends a paywall event.
 *
 * @param viewModel The ViewModel whose repositories and event channel are used.
 */
internal suspend fun syncSessionJob(
    viewModel:MainViewModel
) {
    // Eligibility check before toggling
    when( viewModel.purchaseRepository.eligibility.first() ) {
        // The new value is the negation of the current state value. With no subscriber this is the
        // default MainUiState().
        true -> { viewModel.zoneRepository.dataStore.edit(
            MetronomeEnabledWriter(!viewModel.uiState.value.metronomeEnabled)
        )}
        // Suspends until a collector receives the event.
        false -> viewModel.eventChannel.send(PaywallEvent)
    }
}
