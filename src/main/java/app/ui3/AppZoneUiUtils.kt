package app.ui3

import app.history.WeekSummary
import be.meldario.zonetrainer.data.database.SessionEntity
import java.util.Calendar

/**
 * The app's own helpers of the merged ZoneUiUtils (its whole text, library parts included, stays
 * in src/outside-build).
 */
class ZoneUiUtils {
    companion object {
        @JvmStatic
        fun getStartOfWeekMillis(): Long {
            val calendar = Calendar.getInstance()
            // This uses the default time zone and locale. Setting DAY_OF_WEEK to the locale's
            // first day stays within the current week. Example: with Monday as first day, any
            // moment of a Wednesday or of the following Sunday yields that week's Monday at
            // 00:00:00.000 local time.
            calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }

        @JvmStatic
        fun summarizeSessions(sessions: List<SessionEntity>): WeekSummary {
            // An empty list yields all zeros, which also keeps the average below from dividing by
            // zero.
            if (sessions.isEmpty()) {
                return WeekSummary(0, 0L, 0, 0L, 0L, 0L, 0L, 0L)
            }

            val totalSessions = sessions.size
            val totalDurationMs = sessions.sumOf { it.totalDurationMs }
            // This is an integer mean per session, truncated and not weighted by duration.
            // Example: 120 and 131 give 125.
            val avgBpm = sessions.sumOf { it.avgBpm } / sessions.size
            val z1TotalMs = sessions.sumOf { it.z1Ms }
            val z2TotalMs = sessions.sumOf { it.z2Ms }
            val z3TotalMs = sessions.sumOf { it.z3Ms }
            val z4TotalMs = sessions.sumOf { it.z4Ms }
            val z5TotalMs = sessions.sumOf { it.z5Ms }

            return WeekSummary(
                totalSessions,
                totalDurationMs,
                avgBpm,
                z1TotalMs,
                z2TotalMs,
                z3TotalMs,
                z4TotalMs,
                z5TotalMs
            )
        }
    }
}
