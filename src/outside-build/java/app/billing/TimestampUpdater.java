package app.billing;

import continuation.SuspendContinuation;
import core.UnitValue;
import functions.TwoArgFunction;
import markers.SuspendMarker;
import preferences.PreferenceEditor;
import preferences.PreferencesKey;
import results.ResultChecks;
import suspending.CoroutineContextElement;

/**
 * Records the first-launch time and a last-seen time in the edited preferences.
 */
public final class TimestampUpdater extends CoroutineContextElement implements TwoArgFunction {
    public final TrialPreferences preferences;
    public Object scopeValue;

    public TimestampUpdater(TrialPreferences trialPreferences, SuspendContinuation continuation) {
        super(2, continuation);
        this.preferences = trialPreferences;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        TimestampUpdater timestampUpdater = new TimestampUpdater(this.preferences, continuation);
        timestampUpdater.scopeValue = obj;
        return timestampUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once with unit and returns unit, so this never suspends.
        TimestampUpdater timestampUpdater = (TimestampUpdater) create((PreferenceEditor) obj, (SuspendContinuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        timestampUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PreferencesKey preferencesKey;
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        PreferenceEditor editor = (PreferenceEditor) this.scopeValue;
        preferencesKey = TrialPreferences.installDateKey;
        Long installDate = (Long) editor.get(TrialPreferences.installDateKey);
        PreferencesKey lastSeenKey = TrialPreferences.lastSeenTimeKey;
        Long lastSeen = (Long) editor.get(lastSeenKey);
        // A missing last-seen time falls back to the install date.
        if (lastSeen == null) {
            lastSeen = installDate;
        }
        long longValue = ((Number) this.preferences.clock.invoke()).longValue();
        // On first run, both install date and last-seen are set to now.
        if (installDate == null) {
            editor.set(TrialPreferences.installDateKey, Long.valueOf(longValue));
            editor.set(lastSeenKey, Long.valueOf(longValue));
        } else if (lastSeen == null || longValue >= lastSeen.longValue()) {
            editor.set(lastSeenKey, Long.valueOf(longValue));
        }
        return UnitValue.INSTANCE;
    }
}
