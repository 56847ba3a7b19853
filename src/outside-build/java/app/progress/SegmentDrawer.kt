/*
 * Paints one of two shapes in a single colour, chosen by the constructor that was used: a filled
 * rectangle with its width scaled by scale, or a horizontal line across the full width.
 */
package app.progress

import app.draw.PaintScope

class SegmentDrawer : (PaintScope) -> Unit {
    @JvmField
    val mode: Int

    @JvmField
    val scale: Float

    @JvmField
    val color: Long

    /**
     * Argument order picks the mode: (scale, color) gives the line, mode 1, and (color, scale)
     * gives the rectangle, mode 0.
     */
    constructor(scale: Float, color: Long) {
        mode = 1
        this.scale = scale
        this.color = color
    }

    constructor(color: Long, scale: Float) {
        mode = 0
        this.color = color
        this.scale = scale
    }

    override fun invoke(canvas: PaintScope) {
        when (mode) {
            0 -> {
                // Only the width is scaled: a 200 by 20 canvas with scale 0.4 gives an 80 by 20
                // rectangle.
                val width = Float.fromBits((canvas.size() shr 32).toInt()) * scale
                val height = Float.fromBits((canvas.size() and 0xffffffffL).toInt())
                // Two floats packed into one long: x in the high 32 bits, y in the low 32 bits.
                val p = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                PaintScope.rect(canvas, color, 0L, p, 122)
            }

            else -> {
                val strokeWidth = canvas.toPx(scale)
                val thickness = canvas.toPx(scale)
                val start = (0.0F.toRawBits().toLong() shl 32) or ((thickness / 2).toRawBits().toLong() and 0xffffffffL)
                val endX = Float.fromBits((canvas.size() shr 32).toInt())
                // scale sets both the stroke width and the offset, so the line lies half its
                // thickness below the top: if toPx gives 8, it runs from (0, 4) to (width, 4).
                val endY = canvas.toPx(scale) / 2
                val end = (endY.toRawBits().toLong() and 0xffffffffL) or (endX.toRawBits().toLong() shl 32)
                PaintScope.line(canvas, color, start, end, strokeWidth, 0, 496)
            }
        }
    }
}
