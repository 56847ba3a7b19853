/*
 * Lays out the scrollable body of the paywall: a star icon, the title, a trial badge, a card with
 * the feature list, a one-time-purchase note, the price button and a restore link. The constructor
 * takes the inputs, and calling the instance with the Scaffold's inner padding draws them.
 * PaywallSheet builds a new instance on every composition. Clicks are not handled here, because
 * the two lambdas go straight to the buttons.
 */
package ui.paywall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * variant is the trial day count from PaywallScreen. Any value above zero selects the active badge
 * and colour, and zero or below selects the ended ones.
 */
internal class PaywallBodyContent(
    private val variant: Int,
    private val onUnlockClick: () -> Unit,
    private val onRestoreClick: () -> Unit,
    private val price: String
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {

    // Scaffold padding goes before verticalScroll and the 24/16 dp margin goes after it. The inset
    // therefore stays fixed while the margin scrolls with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The icon is decorative, so it has no content description.
        Icon(
            imageVector = Icons.Filled.Star,
            contentDescription = null,
            modifier = Modifier.size(56.dp),
            tint = MaterialTheme.colorScheme.primary
        )

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = "ZoneTrainer Premium",
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineMedium
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Badge colour depends on whether trial days remain.
        Surface(
            shape = RoundedCornerShape(50),
            color = if (variant > 0) {
                // For example, variant 3 picks primaryContainer and variant 0 picks
                // errorContainer. TrialBadge applies the same test to pick its text.
                MaterialTheme.colorScheme.primaryContainer
            } else {
                MaterialTheme.colorScheme.errorContainer
            }
        ) {
            // TrialBadge adds its own 12/6 dp inner padding, so the Surface adds none.
            // RoundedCornerShape(50) rounds the ends into a pill.
            TrialBadge(variant)
        }

        Spacer(modifier = Modifier.height(28.dp))

        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainer)
        ) {
            // CARD_CONTENT has kind 0, which draws the feature list. The Card's ColumnScope is
            // passed in but not used.
            PaywallContentLambda.CARD_CONTENT(this)
        }

        Spacer(modifier = Modifier.height(28.dp))

        Text(
            text = "One-time purchase \u2014 yours forever",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )

        Spacer(modifier = Modifier.height(12.dp))

        // A full-width 56 dp button uses the formatted price as its label.
        Button(
            onClick = onUnlockClick,
            modifier = Modifier.fillMaxWidth().height(56.dp)
        ) {
            // price is the store's formatted price, or PaywallScreen's fixed fallback when no
            // product details are loaded.
            Text(price)
        }

        Spacer(modifier = Modifier.height(8.dp))

        TextButton(onClick = onRestoreClick) {
            // TEXT_BUTTON_CONTENT has kind 1. invokeTextButton draws the same restore label for
            // any kind.
            PaywallContentLambda.TEXT_BUTTON_CONTENT.invokeTextButton(this)
        }
    }
}
}
