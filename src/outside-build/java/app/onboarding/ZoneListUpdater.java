/*
 * Callback that clears a state holder, fires haptic feedback if available, builds a zone method
 * from six input states and writes a five-zone list to zonesState. The method's concrete type
 * chooses the formula. A SimpleMethod uses fractions of max HR, a KarvonenMethod applies the same
 * fractions to the reserve above resting HR, and a LactateThresholdMethod uses fractions of the
 * threshold. When createZoneConfig returns null, zonesState keeps its previous value.
 */
package app.onboarding;

import common.NoWhenBranchMatchedException;

import app.coroutines.channel.LocalHapticFeedback;

import runtime.MutableState;

import platform.HapticFeedbackHandle;

import kotlin.Unit;

import lang.ZoneRange;

import collections.ListFactory;

import focus.StateHolder;

import kotlin.jvm.functions.Function0;

import java.util.List;

public final class ZoneListUpdater implements Function0 {
    public final StateHolder stateHolder;
    /**
     * Haptic feedback source. When it is null, no feedback fires and the zone calculation still
     * runs.
     */
    public final LocalHapticFeedback onCancel;
    public final MutableState ageState;
    public final MutableState maxHeartRateState;
    public final MutableState restingHeartRateState;
    public final MutableState lactateThresholdState;
    public final MutableState genderState;
    public final MutableState activityLevelState;
    public final MutableState zonesState;

    public ZoneListUpdater(StateHolder stateHolder, LocalHapticFeedback localHapticFeedback, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.stateHolder = stateHolder;
        this.onCancel = localHapticFeedback;
        this.ageState = mutableState;
        this.maxHeartRateState = mutableState2;
        this.restingHeartRateState = mutableState3;
        this.lactateThresholdState = mutableState4;
        this.genderState = mutableState5;
        this.activityLevelState = mutableState6;
        this.zonesState = mutableState7;
    }

    @Override
    public final Object invoke() {
        // Runs first, ahead of both the feedback and the zone calculation.
        StateHolder.clear(this.stateHolder);
        LocalHapticFeedback localHapticFeedback = this.onCancel;
        if (localHapticFeedback != null) {
            ((HapticFeedbackHandle) localHapticFeedback).trigger();
        }

        ZoneMethod zoneConfig =
                OnboardingScreensKt.createZoneConfig(
                        this.ageState,
                        this.maxHeartRateState,
                        this.restingHeartRateState,
                        this.lactateThresholdState,
                        this.genderState,
                        this.activityLevelState);
        if (zoneConfig != null) {
            // Every formula starts its first zone at 0, so the list always covers every rate from
            // 0 up to the top boundary.
            Integer firstZoneStart = 0;
            List zones;
            if (zoneConfig instanceof SimpleMethod) {
                // Zone boundaries at 60/70/80/90 % of max HR
                ZoneRange[] ranges = new ZoneRange[5];
                int maxHr = ((SimpleMethod) zoneConfig).maxHr;
                double max = maxHr;
                // Each boundary is truncated toward zero by the int cast, and each zone ends one
                // below the next start, so zones do not overlap. For max 190 the starts are 114,
                // 133, 152 and 171, giving 0-113, 114-132, 133-151, 152-170 and 171-190.
                int zone2Start = (int) (0.6 * max);
                ranges[0] = new ZoneRange(firstZoneStart, zone2Start - 1);
                int zone3Start = (int) (0.7 * max);
                ranges[1] = new ZoneRange(zone2Start, zone3Start - 1);
                int zone4Start = (int) (0.8 * max);
                ranges[2] = new ZoneRange(zone3Start, zone4Start - 1);
                int zone5Start = (int) (max * 0.9);
                ranges[3] = new ZoneRange(zone4Start, zone5Start - 1);
                // The top zone ends at max HR itself, inclusive.
                ranges[4] = new ZoneRange(zone5Start, maxHr);
                zones = ListFactory.listOf(ranges);
            } else if (zoneConfig instanceof KarvonenMethod) {
                // Same percentages applied to the heart rate reserve, offset by resting HR
                ZoneRange[] ranges = new ZoneRange[5];
                KarvonenMethod karvonen = (KarvonenMethod) zoneConfig;
                int maxHr = karvonen.maxHr;
                int restingHr = karvonen.restingHr;
                double resting = restingHr;
                // The reserve is taken as an int difference, then scaled and offset by resting HR
                // in double before truncation. For max 190 and resting 60, a reserve of 130 gives
                // starts 138, 151, 164 and 177, so the zones are 0-137, 138-150, 151-163, 164-176
                // and 177-190.
                double reserve = maxHr - restingHr;
                int zone2Start = (int) (0.6 * reserve + resting);
                ranges[0] = new ZoneRange(firstZoneStart, zone2Start - 1);
                int zone3Start = (int) (0.7 * reserve + resting);
                ranges[1] = new ZoneRange(zone2Start, zone3Start - 1);
                int zone4Start = (int) (0.8 * reserve + resting);
                ranges[2] = new ZoneRange(zone3Start, zone4Start - 1);
                int zone5Start = (int) (reserve * 0.9 + resting);
                ranges[3] = new ZoneRange(zone4Start, zone5Start - 1);
                ranges[4] = new ZoneRange(zone5Start, maxHr);
                zones = ListFactory.listOf(ranges);
            } else {
                // Any ZoneMethod subtype other than the three handled here throws, so a new
                // subtype needs its own branch in this chain.
                if (!(zoneConfig instanceof LactateThresholdMethod)) {
                    throw new NoWhenBranchMatchedException();
                }
                // Zone boundaries at 85/90/95/100 % of LTHR, top zone up to LTHR + 20
                ZoneRange[] ranges = new ZoneRange[5];
                int lthr = ((LactateThresholdMethod) zoneConfig).lthr;
                double threshold = lthr;
                // For LTHR 170, 0.85 gives 144.5, truncated to 144, and the next starts are 153
                // and 161. The zones are 0-143, 144-152, 153-160, 161-169 and 170-190.
                int zone2Start = (int) (0.85 * threshold);
                ranges[0] = new ZoneRange(firstZoneStart, zone2Start - 1);
                int zone3Start = (int) (threshold * 0.9);
                ranges[1] = new ZoneRange(zone2Start, zone3Start - 1);
                int zone4Start = (int) (threshold * 0.95);
                ranges[2] = new ZoneRange(zone3Start, zone4Start - 1);
                // Zone 4 ends just below the threshold and zone 5 starts at it. Zone 5 is capped
                // at threshold plus 20, because this method carries no max HR.
                ranges[3] = new ZoneRange(zone4Start, lthr - 1);
                ranges[4] = new ZoneRange(lthr, lthr + 20);
                zones = ListFactory.listOf(ranges);
            }
            // Written only on the non-null path, and only once the whole list is built.
            this.zonesState.setValue(zones);
        }
        return Unit.INSTANCE;
    }
}
