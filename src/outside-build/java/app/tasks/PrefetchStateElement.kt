/*
 * Holds the node and scope fields for an f_2 node; kind 0 of ComposeCallbackFunction releases and
 * clears scope.
 */
package app.tasks

import C.f_2
import androidx.compose.ui.node.ModifierNodeElement

class PrefetchStateElement : ModifierNodeElement<f_2>() {

    @JvmField
    var node: f_2? = null

    @JvmField
    var scope: C4.n_2? = null

    override fun create(): f_2 = f_2(this)

    override fun update(node: f_2) {
    }

    /**
     * A fixed hash with identity equality means each element equals only itself.
     */
    override fun hashCode(): Int = 234

    override fun equals(other: Any?): Boolean = other === this
}
