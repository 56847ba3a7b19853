/*
 * Connects Play Billing to the trial store. Construction builds the BillingClient and starts its
 * connection. ConnectionCallback then asks for the product details and the existing purchases, and
 * PurchaseListener receives the purchase updates and the query answers. The purchase and trial
 * flows pass straight through from TrialPreferences, and eligibility joins the two.
 */
package app.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * The one-time premium purchase through Play Billing ([PRODUCT_ID]) and the free trial kept in
 * [preferences]. The premium screens and features are open while [eligibility] is true:
 * purchased or trial active.
 */
class BillingManager(context: Context, val preferences: TrialPreferences) {
    /**
     * SupervisorJob stops one failing child, such as a reconnect job launched by
     * ConnectionCallback, from cancelling the rest of the scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** The premium product's details (price); null until the store answers. */
    val purchaseState = MutableStateFlow<ProductDetails?>(null)

    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(PurchaseListener(this))
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    val isPurchased: Flow<Boolean> get() = preferences.isPurchased
    val trialDaysLeft: Flow<Int> get() = preferences.trialDaysLeft

    /** Whether the free trial still runs. */
    val remainingDays: Flow<Boolean> get() = preferences.isTrialActive

    /**
     * combine emits only after both flows have emitted once, then again whenever either one
     * changes. For example, a lapsed trial with a purchase still gives true.
     */
    val eligibility: Flow<Boolean> = combine(preferences.isPurchased, preferences.isTrialActive) { purchased, trial ->
        purchased || trial
    }

    init {
        // This runs after billingClient is assigned, because Kotlin runs property initializers and
        // init blocks in declaration order.
        billingClient.startConnection(ConnectionCallback(manager = this))
    }

    /** Asks the store for the existing in-app purchases; PurchaseListener grants them. */
    fun restorePurchases() {
        // Only "inapp" purchases are queried. Results arrive later through PurchaseListener.
        val params = QueryPurchasesParams.newBuilder()
            .setProductType("inapp")
            .build()
        billingClient.queryPurchasesAsync(params, PurchaseListener(this))
    }

    companion object {
        const val PRODUCT_ID = "premium_unlock"
    }
}
