/*
 * Keeps the trial and purchase state in the shared DataStore and exposes it as flows. The two
 * trial flows hand this instance to TrialStatusEmitter, which reads clock and the keys below on
 * every emission of dataStore.data. setPurchased writes through the DataStore.edit extension in
 * PreferenceEdits.
 */
package app.billing

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.Flow

/**
 * Install date, last-seen time and the purchase flag, kept in the app's DataStore. [clock] is
 * the time source of the trial; TimestampUpdater records install date and last-seen time from it.
 */
class TrialPreferences(
    val dataStore: DataStore<Preferences>,
    @JvmField val clock: () -> Long = System::currentTimeMillis,
) {
    /** Whether the one-time purchase was granted; false until [setPurchased]. */
    val isPurchased: Flow<Boolean> = SampledFlow(dataStore.data, 1)

    /** Days left of the free trial ([TRIAL_DAYS] from the install date, never below 0). */
    val trialDaysLeft: Flow<Int> = FilteringFlow(dataStore.data, this, 0)

    /** Whether the free trial still runs (days left above 0). */
    val isTrialActive: Flow<Boolean> = FilteringFlow(dataStore.data, this, 1)

    /** Stores the purchase flag (MarkReadyAction). */
    suspend fun setPurchased() {
        // DataStore.edit suspends until the write has been applied.
        dataStore.edit(MarkReadyAction())
    }

    companion object {
        const val TRIAL_DAYS = 14

        /**
         * Both time keys hold epoch milliseconds taken from clock.
         */
        @JvmField val installDateKey = longPreferencesKey("install_date")
        @JvmField val lastSeenTimeKey = longPreferencesKey("last_seen_time")
        @JvmField val isPurchasedKey = booleanPreferencesKey("is_purchased")
    }
}
