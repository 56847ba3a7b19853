/*
 * Draws the content first, then strokes a rounded rectangle over the whole draw area using the
 * precomputed radius, color and stroke.
 */
package app.main.workflow

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

internal class GlowOverlayLambda(
    private val baseRadius: Float,
    private val glowColor: Color,
    private val stroke: Stroke
) : (ContentDrawScope) -> Unit {
    override fun invoke(contentDrawScope: ContentDrawScope) {
        // This must come first so the border ends up above the content; without this call the
        // content would not be drawn at all.
        contentDrawScope.drawContent()
        // Rounded border drawn on top of the content
        contentDrawScope.drawRoundRect(
                color = glowColor,
                cornerRadius = CornerRadius(baseRadius, baseRadius),
                style = stroke
        )
    }
}
