/*
 * Saves zones for the chosen setup method, then sets the onboarding-completed flag and calls
 * onComplete. A null setup skips only the zone save.
 */
package app.onboarding

import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.edit
import app.billing.ZonePreferences

internal suspend fun completeOnboarding(zoneSetup: ZoneSetupData?, viewModel: OnboardingViewModel, onComplete: () -> Unit, isLoading: MutableState<Boolean>) {
    try {
        when (zoneSetup) {
            is LactateThresholdMethod -> viewModel.saveLthrZones(zoneSetup.lthr)
            is SimpleMethod -> viewModel.saveMaxHrZones(zoneSetup.maxHr)
            is KarvonenMethod -> viewModel.saveKarvonenZones(
                zoneSetup.maxHr,
                zoneSetup.restingHr
            )
            null -> {}
        }
        viewModel.zoneRepository.dataStore.edit { preferences ->
            preferences[ZonePreferences.ONBOARDING_COMPLETED_KEY] = true
        }
        onComplete()
    } finally {
        // This runs in finally, so a failed save or edit still clears the loading flag, but
        // onComplete is skipped in that case.
        isLoading.value = false
    }
}
