/*
 * Pairs an ImageVector with an int of configuration flags as one key. Two keys are equal only when
 * both fields match, so a map keyed on it tells apart the same vector under different flags.
 */
package app.resource.cache

import androidx.compose.ui.graphics.vector.ImageVector

internal class ImageVectorKey(
    val imageVector: ImageVector,
    val configFlags: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageVectorKey) return false

        if (imageVector != other.imageVector) return false
        if (configFlags != other.configFlags) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash combines both fields with a multiplier of 31, so it agrees with equals.
        var result = imageVector.hashCode()
        result = 31 * result + configFlags
        return result
    }

    override fun toString(): String {
        return "ImageVectorEntry(imageVector=$imageVector, configFlags=$configFlags)"
    }
}
