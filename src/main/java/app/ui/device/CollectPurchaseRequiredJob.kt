/*
 * Turns every event on the view model's eventFlow into a launch of the paywall activity from the
 * given settings activity. It returns only when the flow completes or the collecting coroutine is
 * cancelled.
 */
package app.ui.device

import android.content.Intent
import be.meldario.zonetrainer.ui.paywall.PaywallActivity
import be.meldario.zonetrainer.ui.settings.SettingsActivity

@Suppress("NOTHING_TO_INLINE")
suspend inline fun collectPurchaseRequiredJob(activity: SettingsActivity) {
    val viewModel = activity.viewModel.value
    // collect suspends for as long as the channel stays open, and cancellation ends it.
    // Every event is a PurchaseRequired, which opens the paywall.
    viewModel.eventFlow.collect { activity.startActivity(Intent(activity, PaywallActivity::class.java)) }
}
