/*
 * A DataStore edit block that stores one int under ZonePreferences.METRONOME_BPM_KEY and replaces
 * any earlier value. The one-argument constructor leaves the completion null, which makes a
 * template. create clones that template with the captured bpm onto the preferences passed in, and
 * invoke runs the clone's invokeSuspend at once.
 */
package app.billing;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MetronomeBpmWriter extends SuspendLambda implements Function2<MutablePreferences,Continuation<? super Unit>,Object>
{
	public Object preferences;
	public final int $bpm;

	public MetronomeBpmWriter(int bpm) { this(bpm, null); }

	public MetronomeBpmWriter(int bpm, Continuation completion) {
		super(2, completion);
		this.$bpm = bpm;
	}

	@Override
	public final Continuation create(
			Object value,
			Continuation   completion
	) {
		MetronomeBpmWriter writer = new MetronomeBpmWriter(this.$bpm, completion);
		writer.preferences = value;
		return writer;
	}

	@Override
	public final Object invoke(MutablePreferences value, Continuation<? super Unit> completion) {
		return ((MetronomeBpmWriter) this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
	}

	public final Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);
		((MutablePreferences)this.preferences).set(ZonePreferences.METRONOME_BPM_KEY, this.$bpm);
		return Unit.INSTANCE;
	}
}
