/*
 * Composable content for the onboarding activity, in two kinds. Any kind other than 0 wraps the
 * app theme around a remembered kind-0 instance. Kind 0 fetches the activity's OnboardingViewModel
 * and draws the onboarding screen with a remembered ActionDispatch as its callback. Both kinds
 * bypass their body when the changed flags and composer allow skipping.
 */
package app.onboarding;

import app.ui.actions.ActionDispatch;

import app.ui.theme.AppTheme;

import be.meldario.zonetrainer.ui.onboarding.OnboardingActivity;

import kotlin.Unit;

import composable.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerDefaults;

public final class OnboardingContentLambda implements Function2 {
    public final int kind;
    public final OnboardingActivity activity;

    public OnboardingContentLambda(OnboardingActivity activityArg, int kind) {
        this.kind = kind;
        this.activity = activityArg;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    OnboardingActivity activityArg = this.activity;
                    OnboardingViewModel viewModel = (OnboardingViewModel) activityArg.viewModelLazy.getValue();
                    composer.startReplaceGroup(1635248103);
                    boolean activityChanged = composer.changed(activityArg);
                    Object objL = composer.rememberedValue();
                    // The dispatcher is rebuilt only when the activity instance has changed or
                    // nothing has been remembered yet. Otherwise the stored one is reused, so the
                    // screen receives the same callback object across recompositions.
                    if (activityChanged || objL == ComposerDefaults.Empty) {
                        objL = new ActionDispatch(11, activityArg);
                        composer.updateRememberedValue(objL);
                    }
                    composer.end(false);
                    OnboardingScreensKt.onboardingScreen(viewModel, (Function0) objL, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    OnboardingActivity activityArg2 = this.activity;
                    // The kind-0 instance is remembered under a fixed key, so the theme receives
                    // the same content lambda on each recomposition rather than a fresh one.
                    AppTheme.Theme(ComposableLambdaKt.rememberComposableLambda(-810381189, new OnboardingContentLambda(activityArg2, 0), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
