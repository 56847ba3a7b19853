package app.progress

import app.draw.PaintScope
import app.draw.StrokeStyle

class ProgressRingDrawer(
    @JvmField val progress: Float,
    @JvmField val trackColor: Long,
    @JvmField val progressColor: Long
) : (PaintScope) -> Unit {

    override fun invoke(canvas: PaintScope) {
        // The stroke is 18 dp converted to pixels. The arc box is inset by half the stroke on
        // every side so the stroke stays inside the canvas. For example, a 200 px canvas with a 36
        // px stroke gives a 164 px box at offset 18.
        val stroke = canvas.toPx(18f)
        val inset = stroke / 2
        val w = Float.fromBits((canvas.size() shr 32).toInt()) - stroke
        val h = Float.fromBits((canvas.size() and 0xffffffffL).toInt()) - stroke
        // Two floats packed into one long: x in the high 32 bits, y in the low 32 bits.
        val size = (w.toRawBits().toLong() shl 32) or (h.toRawBits().toLong() and 0xffffffffL)
        val topLeft = (inset.toRawBits().toLong() shl 32) or (inset.toRawBits().toLong() and 0xffffffffL)
        val strokeStyle = StrokeStyle(stroke, 0.0F, 1, 0, 26)
        // The full track circle is drawn first so the progress arc paints over it. Both arcs start
        // at -90 degrees, which is the top.
        canvas.arc(trackColor, -90.0F, 360.0F, topLeft, size, strokeStyle)
        // Progress of zero or below draws only the track. Values above 1 are not clamped here and
        // sweep more than 360 degrees.
        if (progress > 0.0F) {
            val strokeStyle2 = StrokeStyle(stroke, 0.0F, 1, 0, 26)
            canvas.arc(progressColor, -90.0F, progress * 360.0F, topLeft, size, strokeStyle2)
        }
    }
}
