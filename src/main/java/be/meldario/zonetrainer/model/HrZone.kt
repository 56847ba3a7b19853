/*
 * Holds one heart-rate zone as a pair of bounds, min and max.
 */
package be.meldario.zonetrainer.model

data class HrZone(
    val min: Int,
    val max: Int,
)
