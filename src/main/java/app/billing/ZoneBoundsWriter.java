/*
 * A DataStore edit block that writes two int preferences, zone_<index>_min and zone_<index>_max,
 * for each entry of a map from zone index to HrZone. ZonePreferences.saveZones builds it with a
 * null completion and passes it to DataStore's edit. create clones it onto the preferences being
 * edited, and invokeSuspend walks the entries in the map's iteration order.
 */
package app.billing;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import be.meldario.zonetrainer.model.HrZone;

import java.util.Iterator;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ZoneBoundsWriter extends SuspendLambda implements Function2<MutablePreferences,Continuation<? super Unit>,Object>
{
	public Object preferences;
	public final Object $zoneMap;

	public ZoneBoundsWriter(Map zoneMap, Continuation completion) {
		super(2, completion);
		this.$zoneMap = zoneMap;
	}

	@Override
	public final Continuation create(
			Object value,
			Continuation   completion
	) {
		ZoneBoundsWriter writer = new ZoneBoundsWriter((Map)this.$zoneMap, completion);
		writer.preferences = value;
		return writer;
	}

	@Override
	public final Object invoke(MutablePreferences value, Continuation<? super Unit> completion) {
		return ((ZoneBoundsWriter) this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
	}

	public final Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);
		MutablePreferences  preferences = (MutablePreferences)this.preferences;
		// Only zones present in the map are written; stored bounds for other zones stay as they
		// were. An empty map writes nothing.
		Iterator   iterator = ((Map)$zoneMap).entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry  nextEntry = (Map.Entry)iterator.next();
			// Keys must be Numbers. For example, key 2 with an HrZone of min 120 and max 140
			// writes zone_2_min = 120 and zone_2_max = 140.
			int index = ((Number)nextEntry.getKey()).intValue();
			// Values must be HrZone instances; a null value throws when getMin is called.
			HrZone   zone = (HrZone)nextEntry.getValue();
			// This name format must stay identical to ZonePreferences.getZoneMinKey and
			// getZoneMaxKey, or readers will not find the written values.
			Preferences.Key<Integer>  minKey = PreferencesKeys.intKey("zone_" + index + "_min");
			int min = zone.getMin();
			Integer   minValue = Integer.valueOf(min);
			preferences.set(minKey, minValue);
			Preferences.Key<Integer>  maxKey = PreferencesKeys.intKey("zone_" + index + "_max");
			int max = zone.getMax();
			Integer  maxValue = Integer.valueOf(max);
			preferences.set(maxKey, maxValue);
		}
		return Unit.INSTANCE;
	}
}
