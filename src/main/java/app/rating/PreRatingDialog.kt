/*
 * Shows a two-button question that only reports the choice. Each button calls its own callback,
 * and tapping outside or going back calls onDismiss. Whether the dialog stays shown is up to the
 * caller.
 */
package app.rating

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * Asks whether the app is liked before the store review: confirm leads to the review flow, skip to
 * the feedback mail.
 */
@Composable
fun PreRatingDialog(onConfirm: () -> Unit, onSkip: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Enjoying Zone Trainer?") },
        confirmButton = { TextButton(onClick = onConfirm) { Text("Hell yeah! \u2b50") } },
        dismissButton = { TextButton(onClick = onSkip) { Text("Needs work...") } },
    )
}
