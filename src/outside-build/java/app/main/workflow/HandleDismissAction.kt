/*
 * When invoked, clears focus and then runs the supplied keyboard callback, in that order.
 */
package app.main.workflow

import androidx.compose.ui.focus.FocusManager

internal class HandleDismissAction(
    private val focusManager: FocusManager,
    private val keyboardController: () -> Unit
) : () -> Unit {

    override fun invoke() {
        focusManager.clearFocus()
        keyboardController()
    }
}
