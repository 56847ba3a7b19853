package be.meldario.zonetrainer.ui.settings

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.device.ZoneViewModel
import app.ui.device.collectOnStartedJob
import app.ui.theme.AppTheme
import app.ui3.SettingsScreen
import be.meldario.zonetrainer.ui.onboarding.OnboardingActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The settings screen: the strap, the zones, audio alerts, the metronome and onboarding. The main
 * screen opens it with the IS_MONITORING extra.
 */
@AndroidEntryPoint(ComponentActivity::class)
class SettingsActivity : Hilt_SettingsActivity() {

    val viewModel: Lazy<ZoneViewModel> = viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // A purchase request from the screen opens the paywall while the activity is started.
        lifecycleScope.launch { collectOnStartedJob(this@SettingsActivity) }

        setContent {
            AppTheme {
                SettingsScreen(
                    viewModel = viewModel.value,
                    onBackClick = { finish() },
                    // Retake Onboarding: the onboarding screen returns here when it finishes.
                    onRedoOnboarding = { startActivity(Intent(this, OnboardingActivity::class.java)) }
                )
            }
        }
    }
}
