/*
 * Builds, once per draw cache, a rounded outline over the content whose width and color follow the
 * audio flag. Drawing itself is handed to GlowOverlayLambda.
 */
package app.main.workflow

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.isSpecified
import app.ui.theme.ZoneColors

internal class GlowDrawLambda(
    private val isAudioOn: Boolean,
    private val beepInterval: Color
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(drawWithCache: CacheDrawScope): DrawResult {
        // The stroke is 1.5 dp when audio is on and 1 dp otherwise; at density 2 that gives 3 px
        // or 2 px.
        val strokePx = drawWithCache.density * (if (isAudioOn) 1.5f else 1.0f)
        val stroke = Stroke(strokePx)
        val baseRadius = drawWithCache.density * 24
        val glowColor =
                if (isAudioOn) {
                    // An unspecified color falls back to brand blue, and a specified one is drawn
                    // at 60% alpha.
                    beepInterval.takeIf { it.isSpecified }?.copy(alpha = 0.6f)
                            ?: ZoneColors.brandBlue
                } else {
                    ZoneColors.brandBlue
                }
        return drawWithCache.onDrawWithContent(GlowOverlayLambda(baseRadius, glowColor, stroke))
    }
}
