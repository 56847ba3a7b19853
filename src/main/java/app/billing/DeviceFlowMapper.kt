/*
 * Acts as a downstream collector that reshapes each upstream value according to caseIndex and
 * passes the result to the wrapped collector. Cases read preference entries, unwrap booleans or
 * settings fields, drop nulls, or summarize session lists into totals or weekly buckets. Each case
 * casts the value to the type it expects, so the upstream flow must emit that type or the cast
 * throws.
 */
package app.billing

import androidx.datastore.preferences.core.Preferences
import app.history.WeekBucket
import app.ui3.ZoneUiUtils
import be.meldario.zonetrainer.data.database.SessionEntity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

// Shared flow mapper: caseIndex selects how an upstream value is transformed before it is passed on.
class DeviceFlowMapper(
    val collector: FlowCollector<Any?>,
    val caseIndex: Int
) : FlowCollector<Any?> {

    /**
     * A caseIndex outside 0 to 13 matches no branch, so the value is dropped and nothing is
     * emitted.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // A missing preference key gives a null field in PreferredDevice rather than an
                // error.
                val prefs = value as Preferences
                collector.emit(
                    PreferredDevice(
                        prefs[DevicePreferences.PREFERRED_DEVICE_MAC_KEY] as String?,
                        prefs[DevicePreferences.PREFERRED_DEVICE_NAME_KEY] as String?
                    )
                )
            }
            1 -> collector.emit(value as Boolean)
            // An absent purchase flag is treated as false, so an empty store reports not
            // purchased.
            2 -> collector.emit((value as Preferences)[TrialPreferences.isPurchasedKey] ?: false)
            3 -> collector.emit((value as Preferences)[ZonePreferences.ONBOARDING_COMPLETED_KEY] ?: false)
            // Null values are held back here, and every non-null value passes through unchanged.
            4 -> if (value != null) collector.emit(value)
            5 -> collector.emit(ZoneUiUtils.summarizeSessions(value as List<SessionEntity>))
            6 -> {
                val weekStartMillis = ZoneUiUtils.getStartOfWeekMillis()
                // Stepping back one WEEK_OF_YEAR from the current week start gives the start of
                // the previous week.
                val lastWeekStartMillis = Calendar.getInstance().apply {
                    timeInMillis = weekStartMillis
                    add(Calendar.WEEK_OF_YEAR, -1)
                }.timeInMillis
                // Only sessions that began in the week before the current week are summarized.
                collector.emit(ZoneUiUtils.summarizeSessions((value as List<SessionEntity>).filter { it.startTime >= lastWeekStartMillis && it.startTime < weekStartMillis }))
            }
            7 -> {
                val list = value as List<SessionEntity>
                // Labels follow the device locale, so a week starting on 3 March shows as "Mar 3"
                // in English.
                val weekFormatter = SimpleDateFormat("MMM d", Locale.getDefault())
                val newList = mutableListOf<WeekBucket>()
                // Offsets 7 down to 0 produce eight buckets ordered oldest first, with the current
                // week last.
                for (weekOffset in 7 downTo 0) {
                    val weekStart = Calendar.getInstance().apply {
                        set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                        // The Calendar is first moved to this week's first day at midnight and
                        // then shifted back by the offset, so offset 2 gives the week two weeks
                        // before the current one.
                        add(Calendar.WEEK_OF_YEAR, -weekOffset)
                    }
                    // Cloning leaves weekStart untouched while weekEnd is moved exactly one week
                    // later.
                    val weekEnd = weekStart.clone() as Calendar
                    weekEnd.add(Calendar.WEEK_OF_YEAR, 1)
                    // Because the range is half-open, a session starting exactly at weekEnd falls
                    // only into the next bucket, never into both.
                    val weekSessions = list.filter { it.startTime >= weekStart.timeInMillis && it.startTime < weekEnd.timeInMillis }
                    newList.add(
                        WeekBucket(
                            sessionCount = weekSessions.size,
                            label = weekFormatter.format(Date(weekStart.timeInMillis)),
                            totalDurationMs = weekSessions.sumOf { it.totalDurationMs }
                        )
                    )
                }
                collector.emit(newList)
            }
            8 -> collector.emit(value as Boolean)
            // Cases 9 to 13 each pick one field of ZoneSettings, so every upstream settings value
            // re-emits that field.
            9 -> collector.emit((value as ZoneSettings).zones)
            10 -> collector.emit((value as ZoneSettings).audioEnabled)
            11 -> collector.emit((value as ZoneSettings).metronomeEnabled)
            12 -> collector.emit((value as ZoneSettings).metronomeBpm)
            13 -> collector.emit((value as ZoneSettings).metronomeVolume)
        }
    }
}
