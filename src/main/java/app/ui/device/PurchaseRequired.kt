package app.ui.device

/**
 * Sent on [ZoneViewModel.events] when a premium setting is turned on without the purchase or the
 * trial; the settings screen then opens the paywall.
 */
object PurchaseRequired
