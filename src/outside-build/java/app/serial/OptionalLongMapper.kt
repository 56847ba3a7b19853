package app.serial

import graphics.Color
import graphics.ColorConversions

/** Restores a color from its saved form; a saved `false` stands for an unspecified color. */
object OptionalLongMapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (value) {
            // Only false maps to unspecified; null fails the Int cast.
            false -> Color(Color.unspecified)
            else -> Color(ColorConversions.toColorLong(value as Int))
        }
    }
}
