package be.meldario.zonetrainer.model

import java.util.Locale

/**
 * Units used for distance display.
 * [metersFactor] is the conversion factor used to go back to the base unit (meters).
 */
enum class DistanceUnit(val label: String, val metersFactor: Double) {
    KM("km", 1000.0),
    MILES("mi", 1609.344);

    /** Converts a value expressed in this unit into meters. */
    fun toMeters(value: Double): Double = value * metersFactor

    /** Converts a value expressed in meters into this unit. */
    fun fromMeters(meters: Double): Double = meters / metersFactor

    /** Returns a human-readable "<amount> <label>" string (e.g. "5.00 km") for [distanceMeters], or null when it is missing or not positive. */
    fun format(distanceMeters: Double?): String? {
        if (distanceMeters == null || distanceMeters <= 0.0) return null
        // Locale.US keeps the decimal point a dot on any device; 5000 m in MILES gives "3.11 mi".
        return "%.2f %s".format(Locale.US, fromMeters(distanceMeters), label)
    }

    companion object {
        /**
         * The name match is exact and case-sensitive, and a null or unknown name falls back to KM.
         */
        fun fromStringOrDefault(name: String?): DistanceUnit =
            entries.firstOrNull { it.name == name } ?: KM
    }
}
