/*
 * Paints one bottom-aligned bar per week bucket across the canvas, with 4 dp gaps between bars. A
 * bar's height is its totalDurationMs as a fraction of maxVolume, and empty weeks get a 2 px stub.
 * Only the last bar is drawn at full alpha.
 */
package app.history

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class VolumeBarDrawer(
    private val volumes: List<WeekBucket>,
    private val maxVolume: Long,
    private val barColor: Color,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val totalBars = volumes.size
        val barSpacing = with(drawScope) { 4.dp.toPx() }
        val totalSpacing = barSpacing * (totalBars - 1)
        // Example: with a width of 300 px, 8 bars and 4 dp equal to 10 px, the gaps total 70 px,
        // so each bar is (300 - 70) / 8 = 28.75 px wide.
        val barWidth = (drawScope.size.width - totalSpacing) / totalBars
        val heightAvailable = drawScope.size.height

        volumes.forEachIndexed { index, entry ->
            val barHeight = if (entry.totalDurationMs > 0) {
                (entry.totalDurationMs.toFloat() / maxVolume) * heightAvailable
            } else {
                2f // minimal placeholder
            }

            val xPosition = index * (barWidth + barSpacing)
            // Canvas y grows downward, so subtracting the bar height from the full height pins
            // every bar to the bottom edge.
            val yPosition = heightAvailable - barHeight

            drawScope.drawRect(
                topLeft = Offset(xPosition, yPosition),
                size = Size(barWidth, barHeight),
                color = if (index == volumes.size - 1) barColor else barColor.copy(alpha = 0.4f),
            )
        }
    }
}
