/*
 * Verifies a purchase token on the IO dispatcher. When verification returns true, it acknowledges
 * the purchase if needed and records it as purchased in the manager's preferences.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseAcknowledgeJob(
    private val manager: BillingManager,
    private val purchase: Purchase,
    private val fromQuery: Boolean
) {
    suspend fun run() {
        val verified = withContext(Dispatchers.IO) {
            VerifyPurchaseRequest(manager, purchase.purchaseToken, fromQuery).run()
        }
        // Comparing with true skips both false and null results.
        if (verified == true) {
            if (!purchase.isAcknowledged) {
                manager.billingClient.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                ) { }
            }
            // Also runs for purchases that are already acknowledged, so a purchase found again by
            // a query still sets the flag.
            manager.preferences.setPurchased()
        }
    }
}
