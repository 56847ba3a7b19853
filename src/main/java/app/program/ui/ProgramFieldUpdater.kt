/*
 * Writes one field of the create-program form into the holder's state flow, with kind choosing the
 * field: 0 name, 1 description, 2 difficulty, and any other value the duration in weeks. Each
 * invoke casts the value to the type its field needs, so callers must pass a String for kinds 0 to
 * 2 and an Int otherwise, or the cast throws.
 */
package app.program.ui

import kotlinx.coroutines.flow.update

/**
 * kind is fixed per instance, so each form field gets its own updater over the same holder.
 */
class ProgramFieldUpdater(
    @JvmField val holder: CreateProgramViewModel,
    @JvmField val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val text = value as String
                // update may run its lambda again when another writer changes the state meanwhile,
                // so these lambdas only copy.
                holder.stateFlow.update { current: CreateProgramState ->
                    current.copy(name = text)
                }
            }
            1 -> {
                val text = value as String
                holder.stateFlow.update { current: CreateProgramState ->
                    current.copy(description = text)
                }
            }
            2 -> {
                val text = value as String
                holder.stateFlow.update { current: CreateProgramState ->
                    current.copy(difficulty = text)
                }
            }
            else -> {
                // Weeks are clamped to 1..52: 0 becomes 1 and 60 becomes 52. A value that is not
                // an Int throws.
                val weeks = value as Int
                holder.stateFlow.update { current: CreateProgramState ->
                    current.copy(durationWeeks = weeks.coerceIn(1, 52))
                }
            }
        }
    }
}
