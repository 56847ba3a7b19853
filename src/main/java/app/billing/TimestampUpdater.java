/*
 * Preferences edit step that records the install time on first run and afterwards keeps a
 * last-seen time that only moves forward. create binds an editor to a fresh instance sharing the
 * same TrialPreferences, invoke runs it at once, and invokeSuspend reads both stored times and
 * writes the clock's value.
 */
package app.billing;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TimestampUpdater extends SuspendLambda implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    public final TrialPreferences preferences;
    public Object scopeValue;

    public TimestampUpdater(TrialPreferences trialPreferences) { this(trialPreferences, null); }

    public TimestampUpdater(TrialPreferences trialPreferences, Continuation continuation) {
        super(2, continuation);
        this.preferences = trialPreferences;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TimestampUpdater timestampUpdater = new TimestampUpdater(this.preferences, continuation);
        timestampUpdater.scopeValue = obj;
        return timestampUpdater;
    }

    @Override
    public final Object invoke(MutablePreferences obj, Continuation<? super Unit> obj2) {
        TimestampUpdater timestampUpdater = (TimestampUpdater) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        timestampUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Preferences.Key preferencesKey;
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences editor = (MutablePreferences) this.scopeValue;
        preferencesKey = TrialPreferences.installDateKey;
        Long installDate = (Long) editor.get(TrialPreferences.installDateKey);
        Preferences.Key lastSeenKey = TrialPreferences.lastSeenTimeKey;
        Long lastSeen = (Long) editor.get(lastSeenKey);
        // With no last-seen time stored, the install time stands in for it.
        if (lastSeen == null) {
            lastSeen = installDate;
        }
        // The clock is read once and that value is used for every write below.
        long longValue = ((Number) this.preferences.clock.invoke()).longValue();
        // First run: both keys get the same time. Later runs only advance last-seen; a clock
        // earlier than it leaves it as is. Example: last-seen 5000 and clock 4000 give no write,
        // while clock 6000 writes 6000.
        if (installDate == null) {
            editor.set(TrialPreferences.installDateKey, Long.valueOf(longValue));
            editor.set(lastSeenKey, Long.valueOf(longValue));
        } else if (lastSeen == null || longValue >= lastSeen.longValue()) {
            editor.set(lastSeenKey, Long.valueOf(longValue));
        }
        return Unit.INSTANCE;
    }
}
