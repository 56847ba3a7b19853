/*
 * Shows the onboarding flow in the app theme; when the flow reports it is done, the activity
 * finishes and the user returns to the screen that started it.
 */
package be.meldario.zonetrainer.ui.onboarding

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.onboarding.OnboardingScreen
import app.onboarding.OnboardingViewModel
import app.ui.theme.AppTheme

@AndroidEntryPoint(ComponentActivity::class)
class OnboardingActivity : Hilt_OnboardingActivity() {

    /**
     * Kept across configuration changes, so rotating mid-flow does not create a new view model.
     */
    private val viewModel: OnboardingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        setContent { AppTheme {
            OnboardingScreen(
                onFinish = { finish() },
                viewModel = viewModel
            )
        } }
    }

}
