/*
 * Wraps a ValueSource as a modifier element; elements holding the same source instance are equal,
 * and update swaps the source on the existing node.
 */
package app.ui.modifiers

import androidx.compose.ui.node.ModifierNodeElement
import app.ui.common.ValueSource

internal class ValueElement(
    val value: ValueSource,
) : ModifierNodeElement<ValueNode>() {
    override fun create(): ValueNode = ValueNode(value)

    override fun hashCode(): Int = value.hashCode()

    override fun equals(other: Any?): Boolean = this === other || (other is ValueElement && value === other.value)

    override fun update(node: ValueNode) {
        node.value = value
    }
}
