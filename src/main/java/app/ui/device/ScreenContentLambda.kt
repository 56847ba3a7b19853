/*
 * Supplies the fixed labels and section headers of the settings screen as composable callables.
 * Each instance holds an index, and invoke draws the matching text. The companion builds one
 * instance per label, so callers pass the same shared object rather than a new lambda each time.
 */
package app.ui.device

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class ScreenContentLambda(private val index: Int) {
    @Composable
    operator fun invoke() {
        // Indices 0 to 5 are matched explicitly; 6, or any other value, falls through to the Find
        // Sensor label.
        when (index) {
            0 -> Text(
                text = "Cancel"
            )

            1 -> Text(
                text = "Connection",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold
            )

            // The later section headers get an 8 dp spacer above them; the first header, index 1,
            // does not.
            2 -> {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = "Heart Rate Zones",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold
                )
            }
            3 -> {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = "Onboarding",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold
                )
            }
            4 -> Text(
                text = "Retake Onboarding"
            )
            5 -> Text(
                text = "Clear Onboarding Flag (Debug)"
            )
            else -> Text(
                text = "Find Sensor"
            )
        }
    }

    /**
     * One shared instance per label; findSensorButton uses index 6, which reaches the else branch.
     */
    companion object {
        val cancelButton = ScreenContentLambda(0)
        val connectionItem = ScreenContentLambda(1)
        val heartZonesItem = ScreenContentLambda(2)
        val onboardingItem = ScreenContentLambda(3)
        val retakeButtonItem = ScreenContentLambda(4)
        val clearFlagButton = ScreenContentLambda(5)
        val findSensorButton = ScreenContentLambda(6)
    }
}
