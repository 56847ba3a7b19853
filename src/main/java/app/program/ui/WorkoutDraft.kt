/*
 * Editable values for one workout; the defaults give week 1, zone 2 and 30 minutes.
 */
package app.program.ui

data class WorkoutDraft(
    val name: String = "",
    val weekNumber: Int = 1,
    val targetZone: Int = 2,
    val durationMinutes: Int = 30
)
