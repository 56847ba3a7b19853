/*
 * A DataStore edit block that stores one boolean under ZonePreferences.METRONOME_ENABLED_KEY and
 * overwrites the previous setting. The one-argument constructor builds a template with a null
 * completion. create copies the captured flag into a fresh instance bound to the mutable
 * preferences, and invoke runs that instance's invokeSuspend immediately.
 */
package app.billing;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MetronomeEnabledWriter extends SuspendLambda implements Function2<MutablePreferences,Continuation<? super Unit>,Object>
{
	public Object preferences;
	public final boolean $enabled;

	public MetronomeEnabledWriter(boolean enabled) { this(enabled, null); }

	public MetronomeEnabledWriter(boolean enabled, Continuation completion) {
		super(2, completion);
		this.$enabled = enabled;
	}

	@Override
	public final Continuation create(
			Object value,
			Continuation   completion
	) {
		MetronomeEnabledWriter writer = new MetronomeEnabledWriter(this.$enabled, completion);
		writer.preferences = value;
		return writer;
	}

	@Override
	public final Object invoke(MutablePreferences value, Continuation<? super Unit> completion) {
		return ((MetronomeEnabledWriter) this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
	}

	public final Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);
		((MutablePreferences)this.preferences).set(ZonePreferences.METRONOME_ENABLED_KEY, Boolean.valueOf(this.$enabled));
		return Unit.INSTANCE;
	}
}
