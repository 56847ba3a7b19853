package app.main.workflow

import app.billing.edit
import app.billing.TargetZoneWriter
import app.billing.ZonePreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * zoneSelectJob
 * Workflow: MainViewModel.setTargetZone
 * Describes: Persists the user's new target heart rate zone to local storage, then resets the
 * optimistic target zone held in the local UI state.
 *
 * @param zone The zone selected by the user.
 * @param preferences Data-plane repository for zone settings.
 * @param localState Transient UI state holding the optimisticTargetZone.
 * @param scope The ViewModel's coroutine scope.
 */
internal fun zoneSelectJob(
    zone: Int,
    preferences: ZonePreferences,
    localState: MutableStateFlow<LocalUiState>,
    scope: CoroutineScope
) {
    // edit suspends until the write is stored, so the 500 ms delay counts from then. If edit
    // throws, the update is skipped and the optimistic zone stays set.
    scope.launch {
        // Persists the selected zone
        preferences.dataStore.edit(TargetZoneWriter(zone))
        // Waits briefly before clearing the optimistic state
        delay(500)
        localState.update { it.copy(optimisticTargetZone = null) }
    }
}
