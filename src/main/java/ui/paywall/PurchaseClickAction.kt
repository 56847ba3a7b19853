/*
 * Handles clicks for the paywall activity based on kind. Kind 0 starts the billing flow for the
 * loaded product, and any other kind finishes the activity.
 */
package ui.paywall

import be.meldario.zonetrainer.ui.paywall.PaywallActivity
import com.android.billingclient.api.BillingFlowParams

internal class PurchaseClickAction(
    private val activity: PaywallActivity,
    private val kind: Int
) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            0 -> {
        // If no product details are loaded yet, the click does nothing.
        val details = activity.billingManager.purchaseState.value
            ?: return

        // A single ProductDetailsParams built from the details means the flow buys just that one
        // product.
        activity.billingManager.billingClient.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(details)
                            .build()
                    )
                )
                .build()
        )
    }
            else -> activity.finish()
        }
    }
}
