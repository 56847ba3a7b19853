/*
 * Hosts the program-creation screen in a Hilt-injected activity that draws edge to edge under the
 * app theme. The activity hands the screen both its view model and the view model's current UI
 * state, and both back and a completed save close the activity.
 */
package be.meldario.zonetrainer.ui.create

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.program.ui.CreateProgramViewModel
import app.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class CreateProgramActivity : Hilt_CreateProgramActivity() {

    private val viewModel by viewModels<CreateProgramViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setContent {
            AppTheme {
                CreateProgramScreen(
                    viewModel = viewModel,
                    state = viewModel.uiState.collectAsStateWithLifecycle().value,
                    onBack = { finish() },
                    onSaved = { finish() }
                )
            }
        }
    }
}
