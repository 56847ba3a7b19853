package app.program.ui2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun openProgram(vm: ProgramDetailViewModel, programId: Long, start: Boolean) {
    vm.viewModelScope.launch {
        // startProgram finishes before the loading coroutine is launched, so the later progress
        // read includes it. Without start the program is only shown.
        if (start) vm.repository.startProgram(programId)

        vm.viewModelScope.launch {
            vm.uiState.update { it.copy(isLoading = true) }

            val program = vm.repository.getProgramById(programId)
            val workouts = vm.repository.getWorkoutsForProgramOnce(programId)
            val progress = vm.repository.getProgressForProgram(programId)

            // Interval previews for the first three workouts
            val previewIntervals = workouts.take(3).associateBy(
                { workout -> workout.id },
                { workout -> vm.repository.getIntervalsForWorkoutOnce(workout.id) }
            )

            // All loaded data and isLoading = false land in one update, so the UI never sees
            // loading cleared with partial data.
            vm.uiState.update { prev ->
                prev.copy(
                    program = program,
                    workouts = workouts,
                    previewIntervals = previewIntervals,
                    progress = progress,
                    isLoading = false
                )
            }
        }
    }
}
