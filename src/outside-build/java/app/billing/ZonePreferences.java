package app.billing;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.Flow;

/**
 * Zone and metronome settings backed by one DataStore. The key strings name the stored entries, so
 * renaming one loses values saved under the old name.
 */
public final class ZonePreferences {
	public static final Preferences.Key<Integer> TARGET_ZONE_KEY;
	public static final Preferences.Key<Integer> ALERT_INTERVAL_KEY;
	public static final Preferences.Key<Boolean> ONBOARDING_COMPLETED_KEY;
	public static final Preferences.Key<Boolean> AUDIO_ENABLED_KEY;
	public static final Preferences.Key<Boolean> METRONOME_ENABLED_KEY;
	public static final Preferences.Key<Integer> METRONOME_BPM_KEY;
	public static final Preferences.Key<Float> METRONOME_VOLUME_KEY;
	public final DataStore dataStore;
	public final ZoneSettingsFlow zoneSettingsStore;
	public final SampledFlow sessionFlow;

	public ZonePreferences(DataStore dataStore) {
		super();
		this.dataStore = dataStore;
		Flow  data = this.dataStore.getData();
		// Both flows wrap the same data stream. Collecting either one starts its own collection of
		// that stream.
		zoneSettingsStore = new ZoneSettingsFlow(data, 0, this);
		Flow  data2 = this.dataStore.getData();
		sessionFlow = new SampledFlow(data2, 2);
		return;
	}

	static {
		TARGET_ZONE_KEY = PreferencesKeys.intKey("target_zone");
		ALERT_INTERVAL_KEY = PreferencesKeys.intKey("alert_interval");
		ONBOARDING_COMPLETED_KEY = new Preferences.Key<>("onboarding_completed");
		AUDIO_ENABLED_KEY = new Preferences.Key<>("audio_enabled");
		METRONOME_ENABLED_KEY = new Preferences.Key<>("metronome_enabled");
		METRONOME_BPM_KEY = PreferencesKeys.intKey("metronome_bpm");
		METRONOME_VOLUME_KEY = new Preferences.Key<>("metronome_volume");
	}

	/**
	 * Writes every zone bound in a single DataStore edit. Returns COROUTINE_SUSPENDED unchanged
	 * when the edit suspends, and Unit otherwise.
	 */
	public final Object saveZones(Map zoneMap, SuspendLambda continuation) {
		Object obj = PreferencesKt.edit(this.dataStore, new ZoneBoundsWriter(zoneMap, null), continuation);
		return (obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE);
	}
}
