/*
 * Types shared by the onboarding screens: the zone-method choices with their display labels, and
 * the step order, whose ordinals drive the step indicator.
 */
package app.onboarding

/** The zone setup that onboarding saves; null when the user skips it. */
typealias ZoneSetupData = ZoneMethod

/** The methods the zone setup step offers, with their labels. */
enum class ZoneMethodOption(val label: String) {
    MAX_HR("Max HR"),
    KARVONEN("Karvonen"),
    LACTATE_THRESHOLD("Lactate Threshold"),
}

/** The onboarding steps, in order. */
enum class OnboardingStep { INTRO, FEATURES, ZONE_SETUP }
