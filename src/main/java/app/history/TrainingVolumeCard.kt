/*
 * Renders the training volume card: a bold title, a 100 dp canvas whose bars are painted by
 * VolumeBarDrawer, and a row of labels under it. Content extends ColumnScope, so it can only be
 * called inside a Column. Bars and labels both follow the order of volumes, and the last bucket
 * gets the highlighted bar.
 */
package app.history

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Canvas

class TrainingVolumeCard(
    private val volumes: List<WeekBucket>,
    private val maxVolume: Long,
    private val highlightColor: Color,
    private val textColor: Color,
) {
    @Composable
    fun ColumnScope.Content() {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = "Training Volume (8 weeks)",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(Modifier.height(16.dp))

            Canvas(modifier = Modifier.fillMaxWidth().height(100.dp)) {
                // A new drawer is built on each draw pass, and bar heights are scaled as fractions
                // of the maxVolume passed in by the caller.
                VolumeBarDrawer(volumes, maxVolume, highlightColor).invoke(this)
            }

            Spacer(Modifier.height(8.dp))
            Row(modifier = Modifier.fillMaxWidth()) {
                volumes.forEachIndexed { index, entry ->
                    val label = if (index == 0 || index == volumes.size - 1 || index == volumes.size / 2) {
                        entry.label
                    } else {
                        ""
                    }
                    Text(
                        text = label,
                        style = MaterialTheme.typography.labelSmall,
                        color = textColor,
                        maxLines = 1,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
}
