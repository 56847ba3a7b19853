/*
 * PaywallEvent subclasses the sealed MainEvent at top level, so exhaustive when blocks must name
 * it too.
 */
package app.main.workflow

/**
 * One-off events from MainViewModel to MainActivity (see MainEventCollector).
 */
sealed class MainEvent {
    object ReviewEvent : MainEvent()
    object FeedbackEvent : MainEvent()
}

object PaywallEvent : MainEvent()
