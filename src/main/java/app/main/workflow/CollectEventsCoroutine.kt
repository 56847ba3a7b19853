package app.main.workflow

import be.meldario.zonetrainer.ui.main.MainActivity

/**
 * Collects the view model's events with a collector bound to this activity.
 */
internal suspend fun MainActivity.collectEvents() {
    // Suspends until the events flow completes or this coroutine is cancelled.
    viewModel.events.collect(MainEventCollector(this, 1))
}
