/*
 * Describes the deletion snackbar for Material3: a fixed message and Undo action with no dismiss
 * icon, and a duration the caller chooses.
 */
package app.history

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

/** The snackbar after a session was deleted, with "Undo" as its action. */
class SnackbarRequest(override val duration: SnackbarDuration) : SnackbarVisuals {
    override val message = "Session deleted"
    override val actionLabel = "Undo"
    override val withDismissAction = false
}
