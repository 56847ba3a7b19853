/*
 * Animates the owner's animatable to newValue, or does nothing when it has none.
 */
package app.ui2

internal suspend fun animateValueJob(owner: ValueOwner, newValue: Float) {
  val anim = owner.animatable ?: return
  val spec = if (owner.useDefaultSpec) SpringSpecs.Default else owner.animationSpec
  anim.animateTo(newValue, spec)
}
