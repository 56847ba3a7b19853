package be.meldario.zonetrainer.ui.programs

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.program.ui2.ProgramDetailViewModel

/**
 * ProgramsActivity - host for the programs UI.
 */
@AndroidEntryPoint
class ProgramsActivity : ComponentActivity() {

    private val viewModel: ProgramDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // onBack finishes the activity instead of navigating inside the screen, so the system back
        // stack returns to the caller.
        setContent {
            ProgramsScreen(
                viewModel = viewModel,
                onBack = { finish() }
            )
        }
    }
}
