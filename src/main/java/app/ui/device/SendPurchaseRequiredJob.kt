/*
 * Queues one PurchaseRequired event on the view model's events channel.
 */
package app.ui.device

@Suppress("NOTHING_TO_INLINE")
inline suspend fun sendPurchaseRequiredJob(viewModel: ZoneViewModel) {
    // A default Channel is rendezvous, so this suspends until a collector receives it.
    viewModel.events.send(PurchaseRequired)
}
