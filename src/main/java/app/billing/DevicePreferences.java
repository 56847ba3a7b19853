/*
 * Holds the DataStore used for the preferred device and the string keys for that device's MAC and
 * name. The constructor wraps the store's data flow in a SampledFlow with mode 0, so collectors of
 * deviceFlow read through that path rather than raw Preferences.
 */
package app.billing;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlinx.coroutines.flow.Flow;

public final class DevicePreferences {
	public static final Preferences.Key<String> PREFERRED_DEVICE_MAC_KEY;
	public static final Preferences.Key<String> PREFERRED_DEVICE_NAME_KEY;
	public final DataStore<Preferences> dataStore;
	public final SampledFlow<PreferredDevice> deviceFlow;

	public DevicePreferences(DataStore<Preferences> dataStore) {
		super();
		this.dataStore = dataStore;
		Flow<Preferences>  data = this.dataStore.getData();
		deviceFlow = new SampledFlow<>(data, 0);
		return;
	}

	static {
		// These key names are what DataStore persists; renaming either one leaves values saved
		// under the old name unreachable.
		PREFERRED_DEVICE_MAC_KEY = PreferencesKeys.stringKey("preferred_device_mac");
		PREFERRED_DEVICE_NAME_KEY = PreferencesKeys.stringKey("preferred_device_name");
	}
}
