/*
 * Merges a SessionSnapshot, ZoneSettings, DeviceInfo and SessionOverrides into one MainUiState.
 * invoke creates a new instance for each call and runs invokeSuspend at once, and invokeSuspend
 * never suspends. Override values win over settings whenever they are non-null, and zone bounds
 * are looked up by number in the settings' zone map. A missing heart rate gives bpm and zone 0
 * along with a waiting message, and missing zones fall back to bounds of 0 and 220.
 */
package app.main.workflow;

import app.billing.DeviceInfo;
import app.billing.LiveHeartRate;
import app.billing.ZoneSettings;
import app.tasks.Strings;
import app.ble.ConnectionState;

import be.meldario.zonetrainer.model.HrZone;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

public final class UiStateCombineLambda extends SuspendLambda implements Function5 {
    public SessionSnapshot snapshot;
    public ZoneSettings settings;
    public DeviceInfo device;
    public SessionOverrides overrides;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        SessionSnapshot sessionSnapshot = (SessionSnapshot) obj;
        ZoneSettings zoneSettings = (ZoneSettings) obj2;
        DeviceInfo deviceInfo = (DeviceInfo) obj3;
        SessionOverrides sessionOverrides = (SessionOverrides) obj4;
        Continuation continuation = (Continuation) obj5;
        UiStateCombineLambda uiStateCombineLambda = new UiStateCombineLambda(5, continuation);
        uiStateCombineLambda.snapshot = sessionSnapshot;
        uiStateCombineLambda.settings = zoneSettings;
        uiStateCombineLambda.device = deviceInfo;
        uiStateCombineLambda.overrides = sessionOverrides;
        return uiStateCombineLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Z0.f_2.I(obj);
        SessionSnapshot snapshot = this.snapshot;
        ZoneSettings settings = this.settings;
        DeviceInfo device = this.device;
        SessionOverrides overrides = this.overrides;
        LiveHeartRate heartRate = snapshot.heartRate;
        // Lower bound used when the target zone has no entry in the map.
        int defaultMin = 0;
        int bpm;
        // With no reading, bpm and zone both become 0. statusMessage checks for the missing
        // reading first, so this case never shows the below-range or above-range text.
        if (heartRate != null) {
            bpm = heartRate.bpm;
        } else {
            bpm = 0;
        }
        int currentZone;
        if (heartRate != null) {
            currentZone = heartRate.zone;
        } else {
            currentZone = 0;
        }
        LinkedHashMap zones = settings.zones;
        // Lookups use Integer keys 1 and 5, so a map holding other key types returns null and
        // falls back to the defaults.
        HrZone firstZone = (HrZone) zones.get(new Integer(1));
        int min;
        if (firstZone != null) {
            // Zone 1's lower bound is the floor for the "Below Zone 1" message.
            min = firstZone.getMin();
        } else {
            min = 0;
        }
        HrZone lastZone = (HrZone) zones.get(new Integer(5));
        // Also serves as the upper bound when the target zone is missing, not only when zone 5 is
        // missing.
        int defaultMax = 220;
        int max;
        if (lastZone != null) {
            max = lastZone.getMax();
        } else {
            max = 220;
        }
        // Zone above 0 gives null, meaning no message. With zone 0, bpm 90 and a zone 1 minimum of
        // 100, the message is the Below Zone 1 text built with 100. With bpm 195 and a zone 5
        // maximum of 190, it is the Above Zone 5 text built with 190. With zone 0 and bpm between
        // the two bounds, it is "Outside Ranges".
        String statusMessage = snapshot.heartRate == null ? "Waiting for heart rate..."
                : currentZone > 0 ? null
                : bpm < min ? Strings.concat("Below Zone 1 (<", min, ")")
                : bpm > max ? Strings.concat("Above Zone 5 (>", max, ")") : "Outside Ranges";
        String name = device.name;
        // Uses the device name when present and falls back to its id when the name is null.
        String deviceLabel = name == null ? device.id : name;
        Integer overrideZone = overrides.targetZone;
        // A non-null override wins. For example, an override of 4 over a settings value of 2 makes
        // zone 4's bounds the displayed range.
        int targetZone = overrideZone != null ? overrideZone.intValue() : settings.targetZone;
        HrZone targetRange = (HrZone) zones.get(new Integer(targetZone));
        // A target zone number with no map entry shows the range 0 to 220.
        int zoneMin = targetRange != null ? targetRange.getMin() : defaultMin;
        int zoneMax = targetRange != null ? targetRange.getMax() : defaultMax;
        Integer overrideValue = overrides.adjustableValue;
        // The adjustable value and the option flag below follow the same rule: the override is
        // used if it is non-null, otherwise the settings value.
        int adjustableValue = overrideValue != null ? overrideValue.intValue() : settings.adjustableValue;
        Boolean overrideOption = overrides.optionEnabled;
        boolean optionEnabled = overrideOption != null ? overrideOption.booleanValue() : settings.optionEnabled;
        long timestampMs = snapshot.timestampMs;
        // Taken from the overrides alone, with no fallback to settings.
        boolean sessionFlag = overrides.sessionFlag;
        ConnectionState connectionState = snapshot.connectionState;
        // Taken from the settings alone, with no override possible.
        boolean extraOptionEnabled = settings.extraOptionEnabled;
        boolean isMonitoring = snapshot.isMonitoring;
        // Arguments must follow MainUiState's constructor order. Several int and boolean values
        // sit side by side, so swapping two of them would still compile.
        return new MainUiState(connectionState, bpm, currentZone, targetZone, zoneMin, zoneMax, adjustableValue,
                optionEnabled, extraOptionEnabled, isMonitoring, timestampMs, statusMessage, deviceLabel, sessionFlag);
    }

    public UiStateCombineLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
