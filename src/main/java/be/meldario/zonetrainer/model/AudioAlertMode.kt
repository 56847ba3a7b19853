package be.meldario.zonetrainer.model

/**
 * Defines which notifications are spoken out loud.
 */
enum class AudioAlertMode {
    /** Speak an alert when the heart rate is outside the configured zone. */
    OUT_OF_BOUNDS,

    /** Speak only on zone transitions. */
    ZONE_TRANSITION_ONLY,

    /** Speak the current heart rate periodically. */
    PERIODIC_HR_ONLY
}
