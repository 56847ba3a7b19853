/*
 * Supplies two fixed pieces of paywall content chosen by a kind number. Kind 0 draws the feature
 * list inside the card, and kind 1 serves the restore button label. The constructor is private, so
 * only the two companion instances exist. Each is called through the entry point that matches its
 * slot.
 */
package ui.paywall

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class PaywallContentLambda private constructor(
    private val kind: Int
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Only kind 0 draws anything here, so any other kind would leave the card empty.
        when (kind) {
            0 -> {

                // The 20 dp padding sits inside the card, and this Column stacks the rows on its
                // own without using the scope.
                Column(modifier = Modifier.padding(20.dp)) {

                    Text(
                        text = "Everything included",
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    // All four rows share the check icon and differ only in text.
                    FeatureRow(Icons.Filled.Check, "Unlimited session history")
                    FeatureRow(Icons.Filled.Check, "Structured training programs")
                    FeatureRow(Icons.Filled.Check, "Custom heart rate zones")
                    FeatureRow(Icons.Filled.Check, "Zone change voice alerts")
                }

            }
        }
    }

    @Composable
    fun invokeTextButton(scope: RowScope) {
        // Every kind gets the same label, so CARD_CONTENT would also draw it here.
        when (kind) {
            else -> Text("Restore purchase")
        }
    }

    /**
     * The two shared instances, kind 0 for the card and kind 1 for the restore button.
     */
    companion object {
        val CARD_CONTENT = PaywallContentLambda(0)
        val TEXT_BUTTON_CONTENT = PaywallContentLambda(1)
    }
}
