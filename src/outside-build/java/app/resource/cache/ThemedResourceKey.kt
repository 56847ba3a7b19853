/*
 * Pairs a Resources.Theme with a resource id as one key. Two keys are equal only when both the
 * theme and the id match, and hashCode mixes the same two fields the same way.
 */
package app.resource.cache

import android.content.res.Resources

internal class ThemedResourceKey(
    val theme: Resources.Theme,
    val resourceId: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemedResourceKey) return false

        if (theme != other.theme) return false
        if (resourceId != other.resourceId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = theme.hashCode()
        result = 31 * result + resourceId
        return result
    }

    override fun toString(): String {
        return "Key(theme=$theme, id=$resourceId)"
    }
}
