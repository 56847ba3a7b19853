package app.program.ui

class StateCopyLambda(
    val onChange: (WorkoutDraft) -> Unit,
    val baseState: WorkoutDraft,
    val caseIndex: Int,
) : (Any?) -> Unit {
    /**
     * Every call copies baseState, so an edit made through a different StateCopyLambda is lost
     * unless baseState already holds it.
     */
    override fun invoke(a1: Any?) {
        when (caseIndex) {
            0 -> {
                val a = (a1 as String)
                val newState = baseState.copy(name = a)
                onChange(newState)
            }
            else -> {
                // The Float is truncated toward zero, e.g. 29.9f → 29.
                val a = (a1 as Float).toInt()
                val newState = baseState.copy(durationMinutes = a)
                onChange(newState)
            }
        }
    }
}
