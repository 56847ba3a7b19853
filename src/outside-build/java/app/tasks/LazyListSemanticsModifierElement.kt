/*
 * Carries content, an item provider and a mode into an s_2 node. Create and update write the same
 * three fields, so a reused node ends up matching the newest element.
 */
package app.tasks

import C.m_2
import C.s_2
import C.t_2
import androidx.compose.ui.node.ModifierNodeElement
import v.T0_2

internal class LazyListSemanticsModifierElement(
    @JvmField val content: B.f_2,
    @JvmField val itemProvider: m_2,
    @JvmField val mode: T0_2
) : ModifierNodeElement<s_2>() {

    override fun create() = s_2().also {
        it.r = content
        it.s = itemProvider
        it.t = mode
    }

    override fun update(node: s_2) {
        node.r = content
        node.s = itemProvider
        node.t = mode
    }

    /**
     * Combines the fields with a factor of 31 and a t_2.h step. Elements that are equal under
     * equals get the same hash.
     */
    override fun hashCode(): Int {
        val base = content.hashCode() * 31
        val combined = t_2.h((itemProvider.hashCode() + base) * 31, 31, false)
        return mode.hashCode() + combined
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyListSemanticsModifierElement) return false
        // Content and item provider are compared with equals, but mode only by identity.
        return content == other.content &&
                itemProvider == other.itemProvider &&
                mode === other.mode
    }
}
