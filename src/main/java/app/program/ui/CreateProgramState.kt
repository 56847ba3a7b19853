/*
 * Immutable snapshot of the program form, plus save progress, success flag and error message.
 */
package app.program.ui

data class CreateProgramState(
    val name: String,
    val description: String,
    val difficulty: String,
    val durationWeeks: Int,
    val workouts: List<WorkoutDraft>,
    val isSaving: Boolean,
    val saveSuccess: Boolean,
    val error: String?
)
