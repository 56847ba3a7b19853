/*
 * Paints a ring progress indicator onto a draw scope: a full-circle track first, then an arc for
 * the filled part on top, both with round caps.
 */
package app.progress

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class ProgressRingDrawer(
    @JvmField val progress: Float,
    val trackColor: Color,
    val progressColor: Color
) : (DrawScope) -> Unit {

    override fun invoke(canvas: DrawScope) {
        val stroke = with(canvas) { 18.dp.toPx() }
        // The arc bounds shrink by one stroke width and shift by half of it, so the whole stroke
        // stays inside the canvas, because a stroke is centred on its path.
        val inset = stroke / 2
        val w = canvas.size.width - stroke
        val h = canvas.size.height - stroke
        val size = Size(w, h)
        val topLeft = Offset(inset, inset)
        val trackStroke = Stroke(stroke, cap = StrokeCap.Round)
        canvas.drawArc(trackColor, -90.0F, 360.0F, false, topLeft, size, style = trackStroke)
        if (progress > 0.0F) {
            val progressStroke = Stroke(stroke, cap = StrokeCap.Round)
            // The arc starts at -90 degrees, the top, and sweeps progress times 360 degrees, so a
            // progress of 0.25 covers a quarter turn.
            canvas.drawArc(progressColor, -90.0F, progress * 360.0F, false, topLeft, size, style = progressStroke)
        }
    }
}
