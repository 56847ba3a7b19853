package app.coach

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal suspend fun CoroutineScope.connect(vm: CoachViewModel) {
    // combine emits only after all three flows have emitted at least once.
    val combinedState = combine(
        vm.zoneRepository.zoneSettingsStore,
        vm.purchaseRepository.eligibility,
        vm.isSyncing
    ) { zone, eligibility, isSyncing ->
        CoachUiState(
            zoneSettings = zone,
            eligibility = eligibility,
            isSyncing = isSyncing
        )
    }

    // collectLatest cancels an onStateChanged call still running when a newer combined state
    // arrives.
    combinedState.collectLatest { uiState ->
        vm.ttsManager.isEnabled = uiState.zoneSettings.audioEnabled
        vm.metronomeManager.onStateChanged(uiState)
        // The metronome beats while it is on and the premium features are open, until the next
        // state arrives.
        if (uiState.zoneSettings.metronomeEnabled && uiState.eligibility) {
            runMetronome(vm, uiState.zoneSettings.metronomeBpm)
        }
    }
}
