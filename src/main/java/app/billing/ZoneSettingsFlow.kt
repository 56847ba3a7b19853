/*
 * Turns each Preferences emission from upstream into exactly one ZoneSettings, so the settings
 * change whenever the store does. Zones 1 to 5 are read into a LinkedHashMap, which keeps them in
 * that order, and each stored value falls back to its default on its own.
 */
package app.billing

import androidx.datastore.preferences.core.Preferences
import be.meldario.zonetrainer.model.HrZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The stored preferences as [ZoneSettings]. Every key has a fallback, so empty preferences still
 * give complete settings: target zone 3, a 10 second recap, audio on, and the metronome off at
 * 160 with volume 0.5.
 */
class ZoneSettingsFlow(
    private val upstream: Flow<Preferences>,
    private val mode: Int,
    private val owner: ZonePreferences,
) : Flow<ZoneSettings> {
    override suspend fun collect(collector: FlowCollector<ZoneSettings>) = upstream.collect { preferences ->
        // Default zones are contiguous, with each min one above the previous max. For example,
        // zone 3 spans 156 to 163, zone 1 starts at 0 and zone 5 ends at 202.
        val zones = (1..5).associateTo(LinkedHashMap()) { zone ->
            zone to HrZone(
                min = preferences[ZonePreferences.getZoneMinKey(zone)] ?: when (zone) {
                    2 -> 148
                    3 -> 156
                    4 -> 164
                    5 -> 173
                    else -> 0
                },
                max = preferences[ZonePreferences.getZoneMaxKey(zone)] ?: when (zone) {
                    // The max falls back independently of the min, so a stored zone 3 min of 150
                    // still pairs with the default max of 163.
                    1 -> 147
                    2 -> 155
                    3 -> 163
                    4 -> 172
                    5 -> 202
                    else -> 0
                },
            )
        }
        // Edit blocks such as AlertIntervalWriter and AudioEnabledWriter write the keys that are
        // read back here.
        collector.emit(
            ZoneSettings(
                zones,
                preferences[ZonePreferences.TARGET_ZONE_KEY] ?: 3,
                preferences[ZonePreferences.ALERT_INTERVAL_KEY] ?: 10,
                preferences[ZonePreferences.AUDIO_ENABLED_KEY] ?: true,
                preferences[ZonePreferences.METRONOME_ENABLED_KEY] ?: false,
                preferences[ZonePreferences.METRONOME_BPM_KEY] ?: 160,
                preferences[ZonePreferences.METRONOME_VOLUME_KEY] ?: 0.5f,
            ),
        )
    }
}
