/*
 * Holds fixed composable lambdas for button contents and list section headers as vals of a
 * singleton object, so each lambda is built once and the same instance is reused wherever it is
 * passed. Button contents take a RowScope receiver, which fits slots that lay their content out in
 * a row, such as a Material button's. Headers take a LazyItemScope receiver and go into lazy list
 * items.
 */
package app.program.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Shared content for the program action buttons and the program list headers.
internal object ProgramActionLambda {

    /**
     * Icon, then an 8 dp gap, then the label. The icon has no content description because the text
     * beside it already names the action. The start, mark-done, resume and pause lambdas follow
     * the same pattern.
     */
    val stopButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Stop, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Stop")
    }

    /**
     * Text only, with no icon, unlike the other button lambdas here.
     */
    val viewProgressButton: @Composable RowScope.() -> Unit = {
        Text("View Progress")
    }

    val startWorkoutButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.PlayArrow, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Start Workout")
    }

    val markDoneButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.CheckCircle, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Mark as Done")
    }

    val preBuiltHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Pre-Built Programs",
            modifier = Modifier.padding(vertical = 4.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }

    /**
     * Same styling as preBuiltHeader, but 8 dp of space comes before the title, which
     * preBuiltHeader does not add.
     */
    val myProgramsHeader: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(8.dp))
        Text(
            text = "My Programs",
            modifier = Modifier.padding(vertical = 4.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }

    /**
     * Uses the same PlayArrow icon as startWorkoutButton, so only the label tells the two apart.
     */
    val resumeButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.PlayArrow, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Resume")
    }

    val pauseButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.Pause, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Pause")
    }
}
