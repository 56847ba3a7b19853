/*
 * Callback that clears a state holder, builds a zone method from six input states through
 * createZoneConfig and hands the result to onResult. It takes the same six states as
 * ZoneListUpdater. It delivers the method itself rather than computed zones and fires no haptic
 * feedback.
 */
package app.onboarding;

import focus.StateHolder;

import runtime.MutableState;

import kotlin.Unit;

import functions.ConnectBlock;
import kotlin.jvm.functions.Function0;

public final class ZoneStateHandler implements Function0 {
    public final StateHolder stateHolder;
    public final ConnectBlock onResult;
    public final MutableState ageState;
    public final MutableState maxHeartRateState;
    public final MutableState restingHeartRateState;
    public final MutableState lactateThresholdState;
    public final MutableState genderState;
    public final MutableState activityLevelState;

    public ZoneStateHandler(StateHolder stateHolder, ConnectBlock connectBlock, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.stateHolder = stateHolder;
        this.onResult = connectBlock;
        this.ageState = mutableState;
        this.maxHeartRateState = mutableState2;
        this.restingHeartRateState = mutableState3;
        this.lactateThresholdState = mutableState4;
        this.genderState = mutableState5;
        this.activityLevelState = mutableState6;
    }

    @Override
    public final Object invoke() {
        // Cleared first, so the clear takes effect even if building the config or the result
        // handler throws afterwards.
        StateHolder.clear(this.stateHolder);
        ZoneMethod zoneConfig =
                OnboardingScreensKt.createZoneConfig(
                        this.ageState,
                        this.maxHeartRateState,
                        this.restingHeartRateState,
                        this.lactateThresholdState,
                        this.genderState,
                        this.activityLevelState);
        // Passed on without a null check, so onResult receives whatever createZoneConfig returned,
        // null included.
        this.onResult.invoke(zoneConfig);
        return Unit.INSTANCE;
    }
}
