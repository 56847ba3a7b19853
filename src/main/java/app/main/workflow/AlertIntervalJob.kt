/*
 * Schedules one write of the alert interval to the zone repository's DataStore, through
 * AlertIntervalWriter, in the view model's scope.
 */
package app.main.workflow

import app.billing.edit
import androidx.lifecycle.viewModelScope
import app.billing.AlertIntervalWriter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * alertIntervalJob
 * Workflow: MainViewModel.setAlertInterval
 * Describes: Persists the given value after a short delay. A running service restarts its
 * recap timer when it sees the new interval (WorkoutSettingsHandler).
 *
 * @param viewModel The ViewModel providing the repositories and the bound service.
 * @param seconds The value to persist.
 */
internal fun alertIntervalJob(
    viewModel:MainViewModel, seconds: Int
) {
    // Each call launches its own coroutine and none cancels an earlier one, so quick successive
    // calls each write after their own delay. Clearing the view model within the 500 ms cancels
    // the write.
    viewModel.viewModelScope.launch {
        // The write happens 500 ms after the call.
        delay(500)
        // The value is stored whether or not a service is bound.
        viewModel.zoneRepository.dataStore.edit(AlertIntervalWriter( seconds ))
    }
}
