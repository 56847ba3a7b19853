package be.meldario.zonetrainer.ui.workout

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.main.workflow.NavigateToSummary
import app.ui.theme.AppTheme
import app.workout.session.WorkoutExecutionViewModel
import be.meldario.zonetrainer.ui.summary.SummaryActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * A program workout played interval by interval (extras workoutId and programId, which the view
 * model reads); when it is over, its summary replaces this screen.
 */
@AndroidEntryPoint(ComponentActivity::class)
class WorkoutExecutionActivity : Hilt_WorkoutExecutionActivity() {

    private val viewModel: WorkoutExecutionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    if (event is NavigateToSummary) {
                        startActivity(
                            Intent(this@WorkoutExecutionActivity, SummaryActivity::class.java)
                                .putExtra("SUMMARY", event.summary)
                                .putExtra("FROM_HISTORY", false)
                        )
                        finish()
                    }
                }
            }
        }

        setContent {
            AppTheme {
                WorkoutExecutionScreen(viewModel, onBack = { finish() })
            }
        }
    }
}
