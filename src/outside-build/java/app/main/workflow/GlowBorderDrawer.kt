/*
 * Computes the gauge geometry from the size of a cached draw scope and hands it to GlowArcDrawer
 * to paint behind the content. The arc is a circle inset by half the stroke width, so the
 * round-capped stroke stays inside the bounds. The glow is a radial gradient reaching 96 dp beyond
 * the arc radius and fading to transparent; no brush is built when the glow colour is transparent,
 * which turns the glow off.
 */
package app.main.workflow

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Builds a radial glow behind a 270° gauge arc centred in the drawing area.
 */
class GlowBorderDrawer(
    private val glowColor: Color,
    private val glowAlpha: () -> Float,
    private val arcColor: Color,
    private val sweepRatio: Float,
    private val sweepColor: Color,
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(
        scope: CacheDrawScope
    ): DrawResult {
        val center = Offset(scope.size.width / 2f, scope.size.height / 2f)
        val strokeWidth = scope.density * 10f
        // Example: a 200×300 px area at density 2 gives a 20 px stroke and a radius of (200 − 20)
        // / 2 = 90 px.
        val radius = (scope.size.minDimension - strokeWidth) / 2f
        val glowRadius = scope.density * 96f + radius
        val stroke =
            Stroke(
                width = strokeWidth,
                cap = StrokeCap.Round,
            )
        val radialBrush =
            if (glowColor != Color.Transparent) {
                Brush.radialGradient(
                    colors = listOf(
                        glowColor.copy(alpha = 0.85f),
                        glowColor.copy(alpha = 0.35f),
                        glowColor.copy(alpha = 0.08f),
                        Color.Transparent,
                    ),
                    center = center,
                    radius = glowRadius,
                )
            } else {
                null
            }
        // With those numbers the diameter is 180, so the arc box starts at (10, 60) and is centred
        // in the area.
        val diameter = radius * 2f
        val arcTopLeft =
            Offset(
                (scope.size.width - diameter) / 2f,
                (scope.size.height - diameter) / 2f,
            )
        val arcSize = Size(diameter, diameter)
        return scope.onDrawBehind(
            GlowArcDrawer(
                glowAlpha,
                radialBrush,
                glowRadius,
                center,
                arcColor,
                arcTopLeft,
                arcSize,
                stroke,
                sweepRatio,
                sweepColor,
            ),
        )
    }
}
