/*
 * Event carrying a session summary for the UI to navigate to.
 */
package app.main.workflow

import be.meldario.zonetrainer.model.SessionSummary

data class NavigateToSummary(val summary: SessionSummary) : MainEvent()
