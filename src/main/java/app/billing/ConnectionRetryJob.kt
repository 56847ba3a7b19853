/*
 * Waits the given delay, then asks the manager's billing client to connect again only if it is
 * still not ready.
 */
package app.billing

import kotlinx.coroutines.delay

/** Retry connection after a delay. */
class ConnectionRetryJob(
    private val delayMillis: Long,
    private val manager: BillingManager
) {
    suspend fun run() {
        delay(delayMillis)
        if (manager.billingClient.isReady.not()) {
            manager.billingClient.startConnection(
                ConnectionCallback(manager = manager)
            )
        }
    }
}
