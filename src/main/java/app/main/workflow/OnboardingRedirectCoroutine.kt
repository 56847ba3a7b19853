package app.main.workflow

import android.content.Intent
import be.meldario.zonetrainer.ui.main.MainActivity
import be.meldario.zonetrainer.ui.onboarding.OnboardingActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull

/**
 * Opens [OnboardingActivity] when the first value collected shows that onboarding
 * has not been completed.
 */
internal suspend fun MainActivity.onboardingRedirect() {
    // Only the first emitted value is read, so a later change to onboardingDone never triggers a
    // redirect.
    if (!viewModel.onboardingDone.filterNotNull().first()) {
        startActivity(Intent(this, OnboardingActivity::class.java))
    }
}
