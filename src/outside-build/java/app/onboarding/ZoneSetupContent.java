/*
 * Stores two integers and a modifier and passes them into a composable each time it is invoked
 * with a composer, so the same call can be rerun with identical arguments. The flags come from a
 * fixed value per kind, passed through updateChangedFlags, rather than from the invoke argument.
 */
package app.onboarding;

import app.progress.ProgressScreens;

import modifier.ModifierChain;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUpdater;

/**
 * Kind 0 draws the step indicator and any other kind a progress summary. Both take the same range and
 * modifier.
 */
public final class ZoneSetupContent implements Function2 {
    public final int kind;
    public final int rangeStart;
    public final int rangeEnd;
    public final ModifierChain modifier;


    public ZoneSetupContent(int i, int i2, ModifierChain modifierChain, int flags, int kind) {
        this.kind = kind;
        this.rangeStart = i;
        this.rangeEnd = i2;
        this.modifier = modifierChain;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = ComposerUpdater.updateChangedFlags(433);
                // rangeStart and rangeEnd fill the positions that OnboardingScreenContent fills
                // with the current step ordinal and zoneCount.
                OnboardingScreensKt.stepIndicator(rangeStart, rangeEnd, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = ComposerUpdater.updateChangedFlags(385);
                // The same two integers and the modifier go to ProgressSummary in the same order,
                // with a different fixed flag value.
                ProgressScreens.ProgressSummary(rangeStart, rangeEnd, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
