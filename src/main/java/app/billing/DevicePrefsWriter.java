/*
 * A DataStore edit block that writes the MAC and name under the DevicePreferences keys. A null
 * argument leaves that stored value as it was. create copies the captured strings into a new
 * instance bound to the preferences being edited, and invoke runs that instance at once.
 */
package app.billing;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DevicePrefsWriter extends SuspendLambda implements Function2<MutablePreferences,Continuation<? super Unit>,Object>
{
	public Object preferences;
	public final String $mac;
	public final String $name;

	public DevicePrefsWriter(String mac, String name, Continuation completion) {
		super(2, completion);
		this.$mac = mac;
		this.$name = name;
	}

	@Override
	public final Continuation create(
			Object value,
			Continuation   completion
	) {
		// Each edit needs its own instance because the preferences field holds state for one run
		// only.
		DevicePrefsWriter writer = new DevicePrefsWriter($mac, $name, completion);
		writer.preferences = value;
		return writer;
	}

	@Override
	public final Object invoke(MutablePreferences value, Continuation<? super Unit> completion) {
		return ((DevicePrefsWriter) this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
	}

	public final Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);
		MutablePreferences  preferences = (MutablePreferences)this.preferences;
		// Null means "keep the stored value", not "remove it". With both arguments null, the edit
		// changes nothing.
		if ($mac != null) {
			preferences.set(DevicePreferences.PREFERRED_DEVICE_MAC_KEY, $mac);
		}
		if ($name != null) {
			preferences.set(DevicePreferences.PREFERRED_DEVICE_NAME_KEY, $name);
		}
		return Unit.INSTANCE;
	}
}
