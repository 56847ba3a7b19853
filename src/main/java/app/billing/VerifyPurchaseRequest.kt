/*
 * Holds the manager, the token and the source flag; run() returns false whatever they contain.
 */
package app.billing

/**
 * Verification of a purchase token against a verification key or server. The app has neither,
 * so every purchase is refused and nothing is granted through it.
 */
class VerifyPurchaseRequest(
    val manager: BillingManager,
    val purchaseToken: String,
    val fromQuery: Boolean
) {
    fun run(): Boolean? = false
}
