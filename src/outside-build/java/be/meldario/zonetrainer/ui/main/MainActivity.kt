package be.meldario.zonetrainer.ui.main

import android.app.PictureInPictureParams
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.main.workflow.MainViewModel

@AndroidEntryPoint
class MainActivity : ComponentActivity() {

    @Inject
    lateinit var billingManager: BillingManager

    private val viewModel: MainViewModel by viewModels()

    // Updated whenever the system enters or leaves picture-in-picture mode
    private val isInPipMode: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Starts as true and holds that value until the collector below copies the first pipEnabled
     * from uiState.
     */
    private val pipModeState: MutableState<Boolean> = mutableStateOf(true)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // Tied to the activity's lifecycle scope, so it is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            MainActivityBillingDelegate.checkExistingSubscriptions(this@MainActivity)
        }

        lifecycleScope.launch {
            viewModel.uiState.collect { pipModeState.value = it.pipEnabled }
        }

        lifecycleScope.launch {
            MainActivityOnboardingDelegate.checkAndRedirect(this@MainActivity)
        }

        // Runs the check again every time the activity reaches STARTED, so returning from another
        // screen re-evaluates the redirect. The collection is cancelled when the activity stops.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                MainActivityOnboardingDelegate.checkAndRedirect(this@MainActivity)
            }
        }

        setContent {
            val pipEnabled by pipModeState
            val uiState by viewModel.uiState.collectAsState()
            MainActivityScreen(
                uiState = uiState,
                pipEnabled = pipEnabled,
                onConnect = viewModel::onConnectPressed,
                onDisconnect = viewModel::onDisconnectPressed,
                onPipToggle = { viewModel.setPipEnabled(it) },
                onRequestLocationPermission = viewModel::onLocationPermissionRequested,
                onRequestBluetoothPermission = viewModel::onBluetoothPermissionRequested
            )
        }

        val mainViewModel = viewModel
        // Launched in the view model's scope, so a configuration change that destroys this
        // activity does not cancel the call.
        mainViewModel.viewModelScope.launch {
            mainViewModel.autoConnect()
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        isInPipMode.value = isInPictureInPictureMode
    }

    /**
     * Called when the user leaves through Home or Recents, which is the point where
     * picture-in-picture is entered.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Reads the current uiState value directly, so this decision does not depend on the
        // mirrored Compose state being up to date.
        if (viewModel.uiState.value.pipEnabled) {
            enterPictureInPictureMode(PictureInPictureParams.Builder().build())
        }
    }
}
