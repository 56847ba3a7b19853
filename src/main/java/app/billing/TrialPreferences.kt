package app.billing

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey

/**
 * Install date, last-seen time and the purchase flag, kept in the app's DataStore.
 */
class TrialPreferences(
    val dataStore: DataStore<Preferences>,
    val clock: () -> Long = System::currentTimeMillis,
) {
    companion object {
        @JvmField val installDateKey = longPreferencesKey("install_date")
        @JvmField val lastSeenTimeKey = longPreferencesKey("last_seen_time")
        @JvmField val isPurchasedKey = booleanPreferencesKey("is_purchased")
    }
}
