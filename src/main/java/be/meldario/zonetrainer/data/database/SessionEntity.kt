/*
 * Stores one training session as a Room row in the sessions table and converts it to and from
 * SessionSummary by spreading the zone-to-duration map over five fixed columns.
 */
package be.meldario.zonetrainer.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import be.meldario.zonetrainer.model.SessionSummary

@Entity(tableName = "sessions")
data class SessionEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val startTime: Long,
    val totalDurationMs: Long,
    val avgBpm: Int,
    val distanceMeters: Double?,
    val z1Ms: Long,
    val z2Ms: Long,
    val z3Ms: Long,
    val z4Ms: Long,
    val z5Ms: Long,
) {
    /**
     * The map always holds keys 1 to 5, so an absent zone comes back as an explicit 0L.
     */
    fun toSummary() = SessionSummary(
        startTime = startTime,
        totalDurationMs = totalDurationMs,
        averageBpm = avgBpm,
        zoneDurationsMs = hashMapOf(
            1 to z1Ms, 2 to z2Ms, 3 to z3Ms, 4 to z4Ms, 5 to z5Ms
        ),
        distanceMeters = distanceMeters,
    )

    companion object {
        // Missing zones become 0L and keys outside 1 to 5 are dropped; id stays 0, so Room assigns
        // a new key on insert.
        fun fromSummary(summary: SessionSummary) = SessionEntity(
            startTime = summary.startTime,
            totalDurationMs = summary.totalDurationMs,
            avgBpm = summary.averageBpm,
            distanceMeters = summary.distanceMeters,
            z1Ms = summary.zoneDurationsMs[1] ?: 0L,
            z2Ms = summary.zoneDurationsMs[2] ?: 0L,
            z3Ms = summary.zoneDurationsMs[3] ?: 0L,
            z4Ms = summary.zoneDurationsMs[4] ?: 0L,
            z5Ms = summary.zoneDurationsMs[5] ?: 0L,
        )
    }
}
