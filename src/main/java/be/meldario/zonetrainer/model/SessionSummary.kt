/*
 * Carries one finished session's start time, duration, average heart rate, time per zone and
 * optional distance, and writes its own Parcelable form. writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order.
 */
package be.meldario.zonetrainer.model

import android.os.Parcel
import android.os.Parcelable
import java.util.HashMap

data class SessionSummary(
    val startTime: Long,
    val totalDurationMs: Long,
    val averageBpm: Int,
    val zoneDurationsMs: HashMap<Int, Long>,
    val distanceMeters: Double? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeLong(startTime)
        dest.writeLong(totalDurationMs)
        dest.writeInt(averageBpm)
        // The count comes before the zone and ms pairs so that the reader knows how many to read,
        // and an empty map writes only 0.
        dest.writeInt(zoneDurationsMs.size)
        zoneDurationsMs.forEach { (zone, ms) ->
            dest.writeInt(zone)
            dest.writeLong(ms)
        }
        // A 1 or 0 flag marks whether a distance double follows, because a null cannot be written
        // as a primitive.
        dest.writeInt(if (distanceMeters != null) 1 else 0)
        distanceMeters?.let { dest.writeDouble(it) }
    }

    class Creator : Parcelable.Creator<SessionSummary> {
        override fun createFromParcel(source: Parcel): SessionSummary {
            val start = source.readLong()
            val duration = source.readLong()
            val avg = source.readInt()
            val zoneCount = source.readInt()
            val zones = HashMap<Int, Long>(zoneCount)
            repeat(zoneCount) {
                zones[source.readInt()] = source.readLong()
            }
            // This mirrors the flag: 0 means no double was written, so none is read.
            val distance = if (source.readInt() == 0) null else source.readDouble()
            return SessionSummary(start, duration, avg, zones, distance)
        }

        override fun newArray(size: Int): Array<SessionSummary?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionSummary> = Creator()
    }
}
