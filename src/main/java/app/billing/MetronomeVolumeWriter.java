/*
 * A DataStore edit block that stores one float under ZonePreferences.METRONOME_VOLUME_KEY and
 * replaces any earlier value. The one-argument constructor makes a template with a null
 * completion. create clones it with the captured volume onto the preferences being edited, and
 * invoke runs the clone's invokeSuspend at once.
 */
package app.billing;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MetronomeVolumeWriter extends SuspendLambda implements Function2<MutablePreferences,Continuation<? super Unit>,Object>
{
	public Object preferences;
	public final float $volume;

	public MetronomeVolumeWriter(float volume) { this(volume, null); }

	public MetronomeVolumeWriter(float volume, Continuation completion) {
		super(2, completion);
		this.$volume = volume;
	}

	@Override
	public final Continuation create(
			Object value,
			Continuation   completion
	) {
		MetronomeVolumeWriter writer = new MetronomeVolumeWriter(this.$volume, completion);
		writer.preferences = value;
		return writer;
	}

	@Override
	public final Object invoke(MutablePreferences value, Continuation<? super Unit> completion) {
		return ((MetronomeVolumeWriter) this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
	}

	public final Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);
		((MutablePreferences)this.preferences).set(ZonePreferences.METRONOME_VOLUME_KEY, Float.valueOf(this.$volume));
		return Unit.INSTANCE;
	}
}
