/*
 * Moves swipeState toward currentValue. It returns when that value is already the target, and
 * snaps without animation when nothing is moving. Otherwise it works out which interaction
 * produced the current target and passes both interactions to SwipeAnimator.
 */
package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import app.ui3.SwipeAnimator

internal suspend fun swipeSnapJob(
  swipeState: Animatable<Dp, AnimationVector1D>,
  currentValue: Float,
  isMoving: Boolean,
  thresholds: SwipeThresholds,
  targetInteraction: Interaction?,
) {
  val from = swipeState.targetValue
  // Compares against the target rather than the current value, so an animation already heading to
  // currentValue is not restarted.
  if (from == Dp(currentValue)) return
  if (!isMoving) {
    swipeState.snapTo(Dp(currentValue))
    return
  }

  // Interaction that led to the value currently targeted, if any
  val fromInteraction = when (from) {
    thresholds.pressedValue -> PressInteraction.Press(Offset.Zero)
    thresholds.hoveredValue -> HoverInteraction.Enter()
    thresholds.focusedValue -> FocusInteraction.Focus()
    thresholds.draggedValue -> DragInteraction.Start()
    else -> null
  }
  SwipeAnimator.run(swipeState, currentValue, fromInteraction, targetInteraction)
}
