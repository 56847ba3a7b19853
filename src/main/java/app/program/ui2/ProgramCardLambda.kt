/*
 * Builds the content for a program card and a slider track lambda. programCard captures one
 * program and its active flag. It returns a ColumnScope lambda that puts a 40 dp icon beside a
 * column holding the name with an optional check mark, a weeks-and-difficulty line and a
 * description of at most two lines. sliderTrack wraps SliderDefaults.Track with the given colors
 * and enabled flag, as a function of SliderState for a slider's track slot.
 */
package app.program.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.FitnessCenter
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import be.meldario.zonetrainer.data.database.ProgramEntity

internal object ProgramCardLambda {

    /**
     * Each call makes a new lambda over the given program and isActive, so the caller must call
     * again to show changed values. The ColumnScope receiver matches content slots that stack
     * their children vertically.
     */
    fun programCard(program: ProgramEntity, isActive: Boolean): @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.FitnessCenter,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(Modifier.width(16.dp))
            // weight(1f) gives this column all the width left after the 40 dp icon and the 16 dp
            // spacer, so long text wraps here instead of pushing the row wider.
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = program.name,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // The 8 dp spacer sits inside the check so an inactive card has no trailing
                    // gap after the name.
                    if (isActive) {
                        Spacer(Modifier.width(8.dp))
                        Icon(
                            imageVector = Icons.Default.CheckCircle,
                            contentDescription = "Active",
                            modifier = Modifier.size(16.dp),
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                }
                // Difficulty shown lower-cased with its first letter capitalised
                val difficulty = program.difficulty.lowercase().replaceFirstChar { it.uppercase() }
                Text(
                    text = "${program.durationWeeks} weeks \u2022 $difficulty",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
                // Longer descriptions are cut after two lines; with no overflow given, Text clips
                // them rather than adding an ellipsis.
                Text(
                    text = program.description,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }

    /**
     * The opt-in is needed because SliderState and this Track overload are experimental Material 3
     * API. The returned lambda gets the slider's state at each call.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    fun sliderTrack(colors: SliderColors, enabled: Boolean): @Composable (SliderState) -> Unit = { sliderState ->
        SliderDefaults.Track(
            sliderState = sliderState,
            enabled = enabled,
            colors = colors
        )
    }
}
