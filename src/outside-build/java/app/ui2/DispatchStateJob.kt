/*
 * Appends every interaction the source emits to the snapshot list, so readers of that list
 * recompose. Collection keeps going until the calling coroutine is cancelled.
 */
package app.ui2

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.snapshots.SnapshotStateList

internal suspend fun dispatchStateJob(
  interactionSource: MutableInteractionSource,
  interactions: SnapshotStateList<Interaction>,
) {
  interactionSource.interactions.collect { interaction ->
    interactions.add(interaction)
  }
}
