package app.billing;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import kotlinx.coroutines.flow.Flow;

/**
 * Preferred-device storage. deviceFlow reads it through SampledFlow mode 0.
 */
public final class DevicePreferences {
	public static final Preferences.Key<String> PREFERRED_DEVICE_MAC_KEY;
	public static final Preferences.Key<String> PREFERRED_DEVICE_NAME_KEY;
	public final DataStore dataStore;
	public final SampledFlow deviceFlow;

	public DevicePreferences(DataStore dataStore) {
		super();
		this.dataStore = dataStore;
		Flow  data = this.dataStore.getData();
		deviceFlow = new SampledFlow(data, 0);
		return;
	}

	static {
		// These names identify entries already on disk. Changing them leaves previously saved
		// values unreachable.
		PREFERRED_DEVICE_MAC_KEY = new Preferences.Key<>("preferred_device_mac");
		PREFERRED_DEVICE_NAME_KEY = new Preferences.Key<>("preferred_device_name");
	}
}
