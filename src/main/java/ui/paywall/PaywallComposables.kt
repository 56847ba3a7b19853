/*
 * Connects the paywall to its view model. PaywallScreen collects trial days, product details and
 * the purchase flag as Compose state, works out the price label and passes everything to
 * PaywallSheet. PaywallSheet places PaywallBodyContent under a top bar with a close button.
 * FeatureRow and TrialBadge are small pieces that the card content and body reuse. A granted
 * purchase closes the screen through the same onClose callback as the close button.
 */
package ui.paywall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Shows one line of the card's feature list, with a 20 dp icon and text 12 dp apart, centred
 * vertically.
 */
@Composable
fun FeatureRow(icon: ImageVector, text: String) {
    Row(
        modifier = Modifier
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.primary
        )

        Text(
            text = text,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaywallSheet(
    variant: Int,
    price: String,
    onUnlockClick: () -> Unit,
    onClose: () -> Unit,
    onRestoreClick: () -> Unit
) {
    // The content lambda passes the Scaffold padding on, so the body is not drawn under the top
    // bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onClose) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                }
            )
        }
    ) { padding ->

        PaywallBodyContent(
            variant = variant,
            onUnlockClick = onUnlockClick,
            onRestoreClick = onRestoreClick,
            price = price
        )(padding)
    }
}

@Composable
fun PaywallScreen(
    viewModel: PaywallViewModel,
    onUnlockClick: () -> Unit,
    onClose: () -> Unit
) {
    // This is the trial day count, starting at the view model's initial 14 until the repository
    // emits.
    val variant by viewModel.trialDays.collectAsState()
    // The value is null until product details load, and the price line below handles that case.
    val productDetails by viewModel.billingState.collectAsState()
    val isPurchased by viewModel.isPurchased.collectAsState()

    // Once the purchase is granted the paywall has done its work and closes.
    LaunchedEffect(isPurchased) {
        // The effect is keyed on isPurchased, so it reruns on each change. If the flag is already
        // true at first composition, the screen closes at once.
        if (isPurchased) onClose()
    }

    // Loaded details supply the store's localized price. Without them, the fixed fallback label is
    // shown.
    val price = productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: "$3.99"

    // Restore calls the repository directly instead of going through a callback from the caller.
    PaywallSheet(
        variant = variant,
        price = price,
        onUnlockClick = onUnlockClick,
        onClose = onClose,
        onRestoreClick = { viewModel.purchaseRepository.restorePurchases() }
    )
}

/**
 * The badge text: the days left of the free trial, or that the trial is over.
 */
@Composable
fun TrialBadge(daysLeft: Int) {
    // For example, daysLeft 3 gives "Trial active (3 days left)", while 0 or a negative count
    // gives "Trial ended".
    Text(
        text = if (daysLeft > 0) "Trial active ($daysLeft days left)" else "Trial ended",
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        style = MaterialTheme.typography.labelLarge
    )
}
