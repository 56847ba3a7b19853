/*
 * Copies baseState with one edited field and passes the copy to onChange: caseIndex 0 casts value
 * to a String name, any other index truncates a Float into whole durationMinutes, e.g. 12.9 gives
 * 12.
 */
package app.program.ui

class StateCopyLambda(
    val onChange: (WorkoutDraft) -> Unit,
    val baseState: WorkoutDraft,
    val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val name = value as String
                val newState = baseState.copy(name = name)
                onChange(newState)
            }
            else -> {
                val minutes = (value as Float).toInt()
                val newState = baseState.copy(durationMinutes = minutes)
                onChange(newState)
            }
        }
    }
}
