/*
 * A DataStore edit block that stores one int under ZonePreferences.TARGET_ZONE_KEY and overwrites
 * the previous target. The one-argument constructor builds a template with a null completion.
 * create copies the captured zone into a new instance bound to the mutable preferences, and invoke
 * runs its invokeSuspend immediately.
 */
package app.billing;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TargetZoneWriter extends SuspendLambda implements Function2<MutablePreferences,Continuation<? super Unit>,Object>
{
	public Object preferences;
	public final int $targetZone;

	public TargetZoneWriter(int targetZone) { this(targetZone, null); }

	public TargetZoneWriter(int targetZone, Continuation completion) {
		super(2, completion);
		this.$targetZone = targetZone;
	}

	@Override
	public final Continuation create(
			Object value,
			Continuation   completion
	) {
		TargetZoneWriter writer = new TargetZoneWriter(this.$targetZone, completion);
		writer.preferences = value;
		return writer;
	}

	@Override
	public final Object invoke(MutablePreferences value, Continuation<? super Unit> completion) {
		return ((TargetZoneWriter) this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
	}

	public final Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);
		((MutablePreferences)this.preferences).set(ZonePreferences.TARGET_ZONE_KEY, this.$targetZone);
		return Unit.INSTANCE;
	}
}
