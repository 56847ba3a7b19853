/*
 * Hosts the home screen and the work that runs beside it. onCreate launches purchase restoration,
 * the onboarding check and event handling in the activity's lifecycle scope, calls the collection
 * workflow directly, sets the Compose content and then starts auto-connect in the view model's
 * scope. The picture-in-picture flag is Compose state, so the system callback that flips it
 * recomposes the screen into its compact view.
 */
package be.meldario.zonetrainer.ui.main

import android.app.PictureInPictureParams
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import app.main.workflow.autoConnectJob
import app.main.workflow.lifecycleCollectJob
import app.main.workflow.lifecycleStart
import app.main.workflow.onboardingRedirect
import app.main.workflow.restorePurchasesJob
import app.main.workflow.showHomeScreen
import app.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.main.workflow.MainViewModel
import app.main.workflow.NavigationAction

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * Hilt fills this field during super.onCreate, so it cannot be read before that call returns.
     */
    @Inject
    lateinit var billingManager: BillingManager

    /**
     * Created lazily on first read and kept across configuration changes, so uiState survives
     * rotation while the activity is rebuilt.
     */
    val viewModel: MainViewModel by viewModels()

    // Updated whenever the system enters or leaves picture-in-picture mode
    private val isInPipMode: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Purchased or in trial, as the billing manager reports while the activity is started.
     */
    @JvmField val isPremium: MutableState<Boolean> = mutableStateOf(false)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        lifecycleScope.launch {
            restorePurchasesJob(this@MainActivity)
        }
        lifecycleCollectJob(this)

        // Checked once, when the stored onboarding flag is first read.
        lifecycleScope.launch {
            onboardingRedirect()
        }

        // The view model's events are handled while the activity is started.
        lifecycleScope.launch {
            lifecycleStart()
        }

        // isInPipMode.value is read inside this lambda, so Compose recomposes whenever the PiP
        // callback changes it. The three click handlers differ only in the integer given to
        // NavigationAction: 0 for settings, 1 for history and 2 for programs.
        setContent {
            MainActivityScreen(
                viewModel = viewModel,
                pipEnabled = isInPipMode.value,
                onSettingsClick = { NavigationAction(this, 0).invoke() },
                onHistoryClick = { NavigationAction(this, 1).invoke() },
                onProgramsClick = { NavigationAction(this, 2).invoke() }
            )
        }

        // Unlike the lifecycleScope jobs above, this job is cancelled only when the view model is
        // cleared, not when the activity is destroyed for recreation.
        viewModel.viewModelScope.launch {
            autoConnectJob(viewModel)
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        isInPipMode.value = isInPictureInPictureMode
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Only a running session continues in picture-in-picture.
        if (viewModel.uiState.value.isMonitoring) {
            // Params built with no options leave aspect ratio and actions at the system defaults;
            // this builder needs API 26 or later.
            enterPictureInPictureMode(PictureInPictureParams.Builder().build())
        }
    }
}

/**
 * The main screen in the app theme; [pipEnabled] shows the compact picture-in-picture view.
 */
@Composable
fun MainActivityScreen(
    viewModel: MainViewModel,
    pipEnabled: Boolean,
    onSettingsClick: () -> Unit,
    onHistoryClick: () -> Unit,
    onProgramsClick: () -> Unit,
) {
    AppTheme {
        showHomeScreen(viewModel, pipEnabled, onSettingsClick, onHistoryClick, onProgramsClick)
    }
}
