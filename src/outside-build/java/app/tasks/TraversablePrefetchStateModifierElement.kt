/*
 * Passes one prefetch state into an m0_2 node. Equality, hash and string form all come from that
 * state alone, so two elements holding equal states count as the same element and share a hash.
 */
package app.tasks

import C.N_2
import C.m0_2
import androidx.compose.ui.node.ModifierNodeElement

internal class TraversablePrefetchStateModifierElement(
    @JvmField val prefetchState: N_2
) : ModifierNodeElement<m0_2>() {

    override fun create() = m0_2().also {
        it.r = prefetchState
    }

    /**
     * Reassigns the field so a reused node follows the new element's state.
     */
    override fun update(node: m0_2) {
        node.r = prefetchState
    }

    override fun hashCode() = prefetchState.hashCode()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TraversablePrefetchStateModifierElement) return false
        return prefetchState == other.prefetchState
    }

    override fun toString(): String = "TraversablePrefetchStateModifierElement(prefetchState=$prefetchState)"
}
