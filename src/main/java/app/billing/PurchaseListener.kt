/*
 * Receives billing callbacks for product details, purchase updates and purchase queries, and feeds
 * their results into the billing manager. Product details set the manager's purchaseState to the
 * first product. Each purchase in state 1 gets its own coroutine in the manager's scope running a
 * PurchaseAcknowledgeJob, and the two purchase callbacks differ only in the fromQuery flag they
 * pass.
 */
package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsResult
import kotlinx.coroutines.launch

class PurchaseListener(private val billingManager: BillingManager) :
    PurchasesUpdatedListener, PurchasesResponseListener, ProductDetailsResponseListener {

    override fun onProductDetailsResponse(
        result: BillingResult,
        productDetailsResult: QueryProductDetailsResult
    ) {
        // Any other response code leaves the stored value as it was; an empty or null list sets it
        // to null.
        if (result.responseCode == 0) {
            billingManager.purchaseState.value =
                productDetailsResult.productDetailsList?.firstOrNull()
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // The purchase list may be null here, unlike in the query callback, so both conditions
        // must hold.
        if (billingResult.responseCode == 0 && purchases != null) {
            for (purchase in purchases) {
                if (purchase.purchaseState == 1) {
                    billingManager.scope.launch {
                        PurchaseAcknowledgeJob(billingManager, purchase, fromQuery = false).run()
                    }
                }
            }
        }
    }

    override fun onQueryPurchasesResponse(
        result: BillingResult,
        purchases: List<Purchase>
    ) {
        if (result.responseCode == 0) {
            for (purchase in purchases) {
                if (purchase.purchaseState == 1) {
                    billingManager.scope.launch {
                        PurchaseAcknowledgeJob(billingManager, purchase, fromQuery = true).run()
                    }
                }
            }
        }
    }
}
