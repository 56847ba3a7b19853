/*
 * Turns each Preferences value into one trial result for the collector it wraps: an Int in mode 0
 * and a Boolean in any other mode.
 */
package app.billing

import androidx.datastore.preferences.core.Preferences
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector

/**
 * The trial computation behind FilteringFlow: from the stored preferences it emits the days
 * left of the trial (mode 0) or whether the trial still runs (mode 1). Without an install date
 * (not yet recorded) the whole trial is left.
 */
class TrialStatusEmitter(
    val collector: FlowCollector<Any?>,
    val owner: TrialPreferences,
    val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val prefs = value as Preferences
        val installDate = prefs[TrialPreferences.installDateKey]
        // The clock only moves forward: a time before the last-seen time counts as that time.
        val now = maxOf(owner.clock(), prefs[TrialPreferences.lastSeenTimeKey] ?: 0L)
        // toDays truncates, so 3.5 days after install leaves 11 days. 14 days leaves 0, and 20
        // days would give −6, which is raised to 0; mode 1 is false in both cases.
        val daysLeft = if (installDate == null) TrialPreferences.TRIAL_DAYS
        else (TrialPreferences.TRIAL_DAYS - TimeUnit.MILLISECONDS.toDays(now - installDate).toInt()).coerceAtLeast(0)
        collector.emit(if (mode == 0) daysLeft else daysLeft > 0)
    }
}
