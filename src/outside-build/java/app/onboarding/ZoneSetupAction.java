/*
 * Composable wrapper around a Function0 action, in two kinds. Kind 0 draws the zone trainer intro
 * with the action, and any other kind draws the Bluetooth permission request with it. Both pass
 * the composer through and take their flags from updateChangedFlags applied to the fixed value 7.
 */
package app.onboarding;

import app.ui3.ZoneUiUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUpdater;

public final class ZoneSetupAction implements Function2 {
    public final int kind;
    public final Function0 action;


    public ZoneSetupAction(Function0 action, int flags, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = ComposerUpdater.updateChangedFlags(7);
                OnboardingScreensKt.zoneTrainerIntro(this.action, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The default branch reuses the same fixed flag value as kind 0, so both screens
                // are called the same way.
                int changedFlags = ComposerUpdater.updateChangedFlags(7);
                ZoneUiUtils.RequestBluetoothPermissions(
                        this.action, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
