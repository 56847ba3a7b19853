/*
 * The listener that BillingManager passes to BillingClient.startConnection. A successful setup
 * starts two asynchronous requests whose answers go to PurchaseListener. A lost service starts a
 * ConnectionRetryJob on the manager's scope.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.launch

/**
 * Connection to the Play store: once set up, asks for the premium product's details (price) and
 * the existing purchases; when the service disconnects, reconnects after a delay.
 */
class ConnectionCallback(private val manager: BillingManager) : BillingClientStateListener {

    override fun onBillingSetupFinished(result: BillingResult) {
        // Any other response code ends here, with no query and no retry.
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(BillingManager.PRODUCT_ID)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
            manager.billingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build(),
                PurchaseListener(manager)
            )
            // This is sent right after the details query, without waiting for it, so the two
            // answers can arrive in either order.
            manager.restorePurchases()
        }
    }

    override fun onBillingServiceDisconnected() {
        manager.scope.launch { ConnectionRetryJob(RETRY_DELAY_MS, manager).run() }
    }

    companion object {
        const val RETRY_DELAY_MS = 3_000L
    }
}
