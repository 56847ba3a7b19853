/*
 * Fixed-text composables for the onboarding screens. The two hint texts extend ColumnScope and
 * share 12dp padding and the bodySmall style. The button labels extend RowScope so they can sit
 * inside a button's content row, and they take no parameters or click handlers.
 */
package app.onboarding

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun ColumnScope.RestingHrCard() {
    Text(
        text = "💡 Measure your resting HR first thing in the morning, before getting out of bed.",
        modifier = Modifier.padding(12.dp),
        style = MaterialTheme.typography.bodySmall
    )
}

@Composable
internal fun ColumnScope.LthrInfoCard() {
    Text(
        text = "💡 Your LTHR is the average HR from a 30–60 min all-out time trial. Use a lab test or field test (e.g. 30-min maximal effort).",
        modifier = Modifier.padding(12.dp),
        style = MaterialTheme.typography.bodySmall
    )
}

@Composable
fun RowScope.GetStartedButton() {
    // Only this label sets a font size; the others use the default text style.
    Text("Get Started", fontSize = 16.sp)
}

@Composable
fun RowScope.PreviewZonesButton() {
    Text("Preview Zones")
}

@Composable
fun RowScope.SaveAndContinueButton() {
    Text("Save & Continue")
}

@Composable
fun RowScope.BackOutlinedButton() {
    Text("Back")
}

@Composable
fun RowScope.SkipSetupButton() {
    Text("Skip Setup")
}

@Composable
fun RowScope.NextButton() {
    Text("Next")
}

/**
 * Renders the same "Back" text as BackOutlinedButton; the two differ only in name.
 */
@Composable
fun RowScope.BackButton() {
    Text("Back")
}
