/*
 * Shows the progress screen in the app theme; its back action finishes the activity and returns to
 * the screen below it.
 */
package be.meldario.zonetrainer.ui.progress

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.progress.ProgressViewModel
import app.ui.theme.AppTheme

@AndroidEntryPoint(ComponentActivity::class)
class ProgramProgressActivity : Hilt_ProgramProgressActivity() {

    /**
     * The default view model factory passes the launching intent's extras, such as programId, to
     * the view model's SavedStateHandle.
     */
    private val viewModel: ProgressViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        setContent {
            AppTheme {
                ProgressScreen(viewModel, onBack = { finish() })
            }
        }
    }
}
