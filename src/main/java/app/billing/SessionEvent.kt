/*
 * Two stateless singletons, connected and disconnected, share this base.
 */
package app.billing

/**
 * Something that happened in the live session, sent on SessionTracker.eventFlow.
 */
abstract class SessionEvent

object ConnectedEvent : SessionEvent()

object DisconnectedEvent : SessionEvent()
