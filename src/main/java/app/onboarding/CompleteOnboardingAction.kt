/*
 * Builds the completion callback: isLoading acts as a guard, so a call made while an earlier
 * completion is still running is ignored, and the work runs in the given scope.
 */
package app.onboarding

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CompleteOnboardingAction(scope: CoroutineScope, isLoading: MutableState<Boolean>, viewModel: OnboardingViewModel, onComplete: () -> Unit): (ZoneSetupData?) -> Unit = { zoneSetup ->
    if (!isLoading.value) {
        isLoading.value = true
        scope.launch {
            completeOnboarding(zoneSetup, viewModel, onComplete, isLoading)
        }
    }
}
