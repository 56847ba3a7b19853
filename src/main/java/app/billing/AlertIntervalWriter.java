/*
 * An edit block for DataStore.edit, run through the extension in PreferenceEdits, that writes one
 * int under ZonePreferences.ALERT_INTERVAL_KEY. invoke() makes a fresh copy through create(),
 * which gives the copy the MutablePreferences as value. It then runs invokeSuspend() on that copy
 * straight away and returns Unit.
 */
package app.billing;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Stores interval under the alert interval key. The value is fixed at construction and carried
 * into every copy made by create(), and invoke() never suspends.
 */
public final class AlertIntervalWriter extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    public final int interval;
    public Object value;

    public AlertIntervalWriter(int interval) { this(interval, null); }

    public AlertIntervalWriter(int interval, Continuation continuation) {
        super(2, continuation);
        this.interval = interval;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each edit gets its own instance, so the preferences of one edit are never stored on an
        // instance that another edit is using.
        AlertIntervalWriter writer = new AlertIntervalWriter(this.interval, continuation);
        writer.value = obj;
        return writer;
    }

    @Override
    public final Object invoke(MutablePreferences obj, Continuation<? super Unit> obj2) {
        AlertIntervalWriter writer = (AlertIntervalWriter) create(obj, obj2);
        Unit unit = Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This throws only when obj is a failed Result. From invoke() it receives Unit, so it does
        // not throw on that path.
        ResultKt.throwOnFailure(obj);
        MutablePreferences editor = (MutablePreferences) this.value;
        editor.set(ZonePreferences.ALERT_INTERVAL_KEY, Integer.valueOf(this.interval));
        return Unit.INSTANCE;
    }
}
