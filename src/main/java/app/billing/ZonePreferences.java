/*
 * Defines the DataStore keys for zone-training settings and the flows built from them. The
 * constructor reads the store's data flow twice: once into a ZoneSettingsFlow that is given this
 * instance, and once into a mode-2 SampledFlow typed as Boolean for onboarding status. Per-zone
 * bounds use keys built from the zone number, and saveZones writes all of them through one
 * DataStore edit with a ZoneBoundsWriter.
 */
package app.billing;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class ZonePreferences {
	public static final Preferences.Key<Integer> TARGET_ZONE_KEY;
	public static final Preferences.Key<Integer> ALERT_INTERVAL_KEY;
	public static final Preferences.Key<Boolean> ONBOARDING_COMPLETED_KEY;
	public static final Preferences.Key<Boolean> AUDIO_ENABLED_KEY;
	public static final Preferences.Key<Boolean> METRONOME_ENABLED_KEY;
	public static final Preferences.Key<Integer> METRONOME_BPM_KEY;
	public static final Preferences.Key<Float> METRONOME_VOLUME_KEY;
	public final DataStore<Preferences> dataStore;
	public final ZoneSettingsFlow zoneSettingsStore;
	public final SampledFlow<Boolean> onboardingCompletedFlow;

	public ZonePreferences(DataStore<Preferences> dataStore) {
		super();
		this.dataStore = dataStore;
		Flow<Preferences>  data = this.dataStore.getData();
		// ZoneSettingsFlow receives this before onboardingCompletedFlow is assigned, so that field
		// is still null if read during construction.
		zoneSettingsStore = new ZoneSettingsFlow(data, 0, this);
		Flow<Preferences>  data2 = this.dataStore.getData();
		onboardingCompletedFlow = new SampledFlow<>(data2, 2);
		return;
	}

	static {
		// The static block runs before any instance or writer uses the keys. These names are what
		// DataStore persists, so renaming one orphans the values already saved.
		TARGET_ZONE_KEY = PreferencesKeys.intKey("target_zone");
		ALERT_INTERVAL_KEY = PreferencesKeys.intKey("alert_interval");
		ONBOARDING_COMPLETED_KEY = PreferencesKeys.booleanKey("onboarding_completed");
		AUDIO_ENABLED_KEY = PreferencesKeys.booleanKey("audio_enabled");
		METRONOME_ENABLED_KEY = PreferencesKeys.booleanKey("metronome_enabled");
		METRONOME_BPM_KEY = PreferencesKeys.intKey("metronome_bpm");
		METRONOME_VOLUME_KEY = PreferencesKeys.floatKey("metronome_volume");
	}

	/**
	 * For example, zone 3 gives the key named "zone_3_min". The same name reaches the same stored
	 * value, which is how these keys line up with what ZoneBoundsWriter writes.
	 */
	public static Preferences.Key<Integer> getZoneMinKey(int zone) {
		return PreferencesKeys.intKey("zone_" + zone + "_min");
	}

	public static Preferences.Key<Integer> getZoneMaxKey(int zone) {
		return PreferencesKeys.intKey("zone_" + zone + "_max");
	}

	public final Object saveZones(Map zoneMap, Continuation continuation) {
		// All bounds in the map are applied within a single DataStore edit. The suspension marker
		// is returned as is so the caller suspends; otherwise the result is Unit.
		Object obj = PreferencesKt.edit(this.dataStore, new ZoneBoundsWriter(zoneMap, null), continuation);
		return (obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE);
	}
}
