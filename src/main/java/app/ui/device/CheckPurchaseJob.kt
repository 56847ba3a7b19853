/*
 * Reads eligibility once: when eligible it stores the requested metronome setting; otherwise a
 * request to enable sends PurchaseRequired and a request to disable does nothing.
 */
package app.ui.device

import app.billing.edit
import app.billing.MetronomeEnabledWriter
import kotlinx.coroutines.flow.first

@Suppress("NOTHING_TO_INLINE")
inline suspend fun checkPurchaseJob(viewModel: ZoneViewModel, pendingEnable: Boolean) {
    val eligible = viewModel.purchaseRepository.eligibility.first()
    if (eligible) {
        viewModel.zoneRepository.dataStore.edit(MetronomeEnabledWriter(pendingEnable))
    } else if (pendingEnable) {
        viewModel.events.send(PurchaseRequired)
    }
}
