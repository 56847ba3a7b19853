/*
 * Folds each interaction into a running offset that starts at zero.
 */
package app.ui2

internal suspend fun resetScrollJob(owner: ValueOwner) {
  var offset = 0f
  owner.interactionSource.interactions.collect { interaction ->
    offset = owner.handleInteraction(interaction, offset)
  }
}
