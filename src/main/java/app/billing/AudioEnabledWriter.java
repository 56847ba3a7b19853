/*
 * An edit block that writes one boolean under ZonePreferences.AUDIO_ENABLED_KEY when
 * DataStore.edit runs it. invoke() clones itself through create(), which puts the
 * MutablePreferences into the clone's value, then calls invokeSuspend() on the clone and returns
 * Unit.
 */
package app.billing;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Stores enabled under the audio-enabled key. The value is fixed at construction and copied into
 * each create() result, and invoke() never suspends.
 */
public final class AudioEnabledWriter extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    public final boolean enabled;
    public Object value;

    public AudioEnabledWriter(boolean enabled) { this(enabled, null); }

    public AudioEnabledWriter(boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AudioEnabledWriter writer = new AudioEnabledWriter(this.enabled, continuation);
        writer.value = obj;
        return writer;
    }

    @Override
    public final Object invoke(MutablePreferences obj, Continuation<? super Unit> obj2) {
        AudioEnabledWriter writer = (AudioEnabledWriter) create(obj, obj2);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The cast needs value to have been filled by create(). An instance built only through the
        // public constructors has a null value and would throw NullPointerException at set.
        MutablePreferences editor = (MutablePreferences) this.value;
        // ZoneSettingsFlow falls back to true when this key is absent, so only a stored false
        // turns audio off.
        editor.set(ZonePreferences.AUDIO_ENABLED_KEY, Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
