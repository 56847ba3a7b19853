/*
 * Describes an AttachedNode in a modifier chain: create builds a node from the four values, and
 * equals compares them by identity, so Compose keeps the node when nothing changed and calls
 * update otherwise. update moves the node to the new owner, clearing the old owner's link first so
 * two owners never point at the same node, then sets the owner's state from whether the node is
 * attached.
 */
package app.ui.modifiers

import androidx.compose.ui.node.ModifierNodeElement
import app.ui.attach.AttachOwner
import app.ui.transition.TransitionSpec

internal class AttachedNodeElement(
    val owner: AttachOwner,
    val enterTransition: (suspend () -> Unit)?,
    val exitTransition: (suspend () -> Unit)?,
    val animationSpec: TransitionSpec,
) : ModifierNodeElement<AttachedNode>() {
    override fun create(): AttachedNode =
        AttachedNode(
            owner,
            enterTransition,
            exitTransition,
            animationSpec,
        )

    /**
     * Mixes the same four fields that equals compares, so equal elements always hash alike.
     */
    override fun hashCode(): Int {
        var result = owner.hashCode()
        result = 31 * result + enterTransition.hashCode()
        result = 31 * result + exitTransition.hashCode()
        result = 31 * result + animationSpec.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean =
        this === other || (
            other is AttachedNodeElement &&
                owner === other.owner &&
                enterTransition === other.enterTransition &&
                exitTransition === other.exitTransition &&
                animationSpec === other.animationSpec
            )

    override fun update(node: AttachedNode) {
        node.owner.attachedNode = null
        node.owner = owner
        owner.attachedNode = node
        owner.state = if (node.isAttached) AttachState.Attached else AttachState.Detached
        node.enterTransition = enterTransition
        node.exitTransition = exitTransition
        node.animationSpec = animationSpec
    }
}
