package app.main.workflow

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.billing.SetIntValue
import app.di.WorkoutStopJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * stopWorkoutJob
 * Workflow: MainViewModel.stopWorkout
 * Describes: Persists the given value after a short delay and, when the bound service's
 * session flag is set, restarts the service's update job.
 *
 * @param viewModel The ViewModel providing the repositories and the bound service.
 * @param zone The value to persist.
 */
internal fun stopWorkoutJob(
    viewModel:MainViewModel, zone: Int
) {
    viewModel.viewModelScope.launch {
        // The write happens 500 ms after the call.
        delay(500)
        // The value is stored whether or not a service is bound.
        viewModel.zoneRepository.dataStore.edit(SetIntValue( zone ))

        // Restart the service's update job while its session flag is set
        val service = viewModel.bleClient.service.value
        if (service != null && service.sessionManager.readyFlagState.value) {
            // The previous update job is cancelled before it is replaced, so this path never
            // leaves two running.
            service.updateJob?.cancel()
            service.updateJob = service.serviceScope.launch(block = WorkoutStopJob(service))
        }
    }
}
