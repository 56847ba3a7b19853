/*
 * Creates a TextContextMenuNode that holds the given StateHolder and attaches a data node whose
 * block reads the node's current holder, so changes made later by update show through it. Elements
 * are equal only when they hold the same holder instance.
 */
package app.ui.modifiers

import androidx.compose.ui.node.ModifierNodeElement
import app.tasks.StateHolder

internal class StateHolderElement(
    val holder: StateHolder,
) : ModifierNodeElement<TextContextMenuNode>() {
    override fun create(): TextContextMenuNode {
        val node =
            TextContextMenuNode().also {
                it.holder = holder
            }
        node.setDataNode(
            TextContextMenuDataNode().also {
                it.block = { node.holder }
            },
        )
        return node
    }

    override fun hashCode(): Int = holder.hashCode()

    override fun equals(other: Any?): Boolean = this === other || (other is StateHolderElement && holder === other.holder)

    override fun update(node: TextContextMenuNode) {
        node.holder = holder
    }
}
