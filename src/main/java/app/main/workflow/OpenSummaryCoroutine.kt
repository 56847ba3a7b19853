/*
 * Queues a NavigateToSummary event on the view model's event channel.
 */
package app.main.workflow

import be.meldario.zonetrainer.model.SessionSummary

suspend fun MainViewModel.openSummary(summary: SessionSummary) {
    eventChannel.send(NavigateToSummary(summary))
}
