/*
 * Saves the audio toggle and then hands the UI back to the stored value. A coroutine in the given
 * scope writes through AudioEnabledWriter, waits, then nulls optimisticAudioEnabled, which holds
 * the user's choice until then.
 */
package app.main.workflow

import app.billing.edit
import app.billing.AudioEnabledWriter
import app.billing.ZonePreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * audioSettingJob
 * Workflow: MainViewModel.setAudio
 *
 * Describes: Persists the user's audio setting change, waits briefly, and then clears
 * the local 'optimisticAudioEnabled' flag so the UI follows the persisted state.
 *
 * @param enabled Target state for the audio cue toggle.
 * @param preferences Data-plane repository.
 * @param localState Transient UI state holding the optimistic flag.
 * @param scope The ViewModel's coroutine scope.
 */
internal fun audioSettingJob(
    enabled: Boolean,
    preferences: ZonePreferences,
    localState: MutableStateFlow<LocalUiState>,
    scope: CoroutineScope
) {
    // The optimistic flag is cleared only after the write has finished plus 500 ms. If edit
    // throws, the flag is never cleared.
    scope.launch {
        // Persists the user's choice to local storage
        preferences.dataStore.edit(AudioEnabledWriter(enabled))
        // Waits briefly before clearing the optimistic flag
        delay(500)
        // update applies the copy atomically against the latest LocalUiState, so other fields
        // changed in the meantime are kept. If the scope is cancelled before this line, the flag
        // stays set.
        localState.update { it.copy(optimisticAudioEnabled = null) }
    }
}
