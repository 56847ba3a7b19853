/*
 * Invokes the node's value if set, waits delayMillis, then animates the given state.
 */
package app.ui.modifiers

import app.ui.animation.AnimationSpec
import kotlinx.coroutines.delay

internal suspend fun ValueNode.nodeLayout(delayMillis: Long, spec: AnimationSpec, state: AnimationState) {
    value?.invoke()
    delay(delayMillis)
    spec.animate(state)
}
