/*
 * Runs the exit transition in finally, so it follows even a failed enter or animation.
 */
package app.ui.modifiers

import app.ui.animation.AnimationSpec

internal suspend fun AttachedNode.detach(block: AnimationSpec) {
    try {
        enterTransition?.invoke()
        block.animate(this)
    } finally {
        exitTransition?.invoke()
    }
}
