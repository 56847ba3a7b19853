/*
 * Hosts the programs screen and turns its callbacks into navigation. Back finishes the activity,
 * create opens the program editor, and the progress and workout actions start their activities
 * with ids as intent extras. Started activities stack on top of this one, so returning from them
 * lands back here.
 */
package be.meldario.zonetrainer.ui.programs

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.program.ui2.ProgramDetailViewModel
import app.ui.theme.AppTheme
import be.meldario.zonetrainer.ui.create.CreateProgramActivity
import be.meldario.zonetrainer.ui.progress.ProgramProgressActivity
import be.meldario.zonetrainer.ui.workout.WorkoutExecutionActivity

/**
 * ProgramsActivity - host for the programs UI.
 */
@AndroidEntryPoint(ComponentActivity::class)
class ProgramsActivity : Hilt_ProgramsActivity() {

    private val viewModel: ProgramDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        setContent {
            AppTheme {
                ProgramsScreen(
                    viewModel = viewModel,
                    onBack = { finish() },
                    onCreate = { startActivity(Intent(this, CreateProgramActivity::class.java)) },
                    onViewProgress = { id ->
                        startActivity(Intent(this, ProgramProgressActivity::class.java).putExtra("programId", id))
                    },
                    onStartWorkout = { workoutId, programId ->
                        startActivity(
                            Intent(this, WorkoutExecutionActivity::class.java)
                                .putExtra("workoutId", workoutId)
                                .putExtra("programId", programId)
                        )
                    }
                )
            }
        }
    }
}
