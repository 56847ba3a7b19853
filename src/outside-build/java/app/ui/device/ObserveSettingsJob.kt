package app.ui.device

import be.meldario.zonetrainer.ui.settings.SettingsActivity

@Suppress("NOTHING_TO_INLINE")
suspend inline fun observeSettingsJob(activity: SettingsActivity) {
    val value = activity.viewModel.value
    // collect suspends for as long as the channel stays open, and cancellation ends it.
    value.eventFlow.collect(F4.s_2(3, activity))
}
