/*
 * Paints a gauge into a DrawScope from geometry computed beforehand, in three layers: an optional
 * glow circle underneath, then the full track arc, then the swept arc on top, so each later layer
 * covers the earlier ones. The glow alpha is read through a lambda on every draw, so it can change
 * without building a new drawer, and an alpha of zero or a null brush skips the glow.
 */
package app.main.workflow

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Draws the glow (when visible), the full base arc and the swept part of the arc.
 */
class GlowArcDrawer(
    private val glowAlpha: () -> Float,
    private val glowBrush: Brush?,
    private val glowRadius: Float,
    private val glowCenter: Offset,
    private val arcColor: Color,
    private val arcTopLeft: Offset,
    private val arcSize: Size,
    private val arcStroke: Stroke,
    private val sweepRatio: Float,
    private val sweepColor: Color,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val alpha = glowAlpha()
        val brush = glowBrush
        if (brush != null && alpha > 0f) {
            scope.drawCircle(brush, glowRadius, glowCenter, alpha, Fill)
        }
        // Angles run clockwise from three o'clock, so starting at -225° and sweeping 270° ends at
        // 45° and leaves a 90° gap centred at the bottom.
        scope.drawArc(
            arcColor,
            -225f,
            270f,
            false,
            arcTopLeft,
            arcSize,
            style = arcStroke,
        )
        // A ratio of 0.5 sweeps 135°, half the track, from the same start angle; a ratio of zero
        // or below draws no sweep.
        if (sweepRatio > 0f) {
            scope.drawArc(
                sweepColor,
                -225f,
                sweepRatio * 270f,
                false,
                arcTopLeft,
                arcSize,
                style = arcStroke,
            )
        }
    }
}
