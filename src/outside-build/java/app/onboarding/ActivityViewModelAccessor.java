/*
 * Supplier over an OnboardingActivity that returns one of the three things a view-model lookup
 * needs, chosen by kind. Kind 0 gives the default factory, kind 1 the view-model store, and any
 * other value the default creation extras. Each call asks the activity again rather than keeping
 * an earlier result.
 */
package app.onboarding;

import be.meldario.zonetrainer.ui.onboarding.OnboardingActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelAccessor implements Function0 {
    public final int kind;
    public final OnboardingActivity activity;

    public ActivityViewModelAccessor(OnboardingActivity activityArg, int kind) {
        this.kind = kind;
        this.activity = activityArg;

    }

    @Override
    public final Object invoke() {

        int n = this.kind;
        OnboardingActivity activityArg = this.activity;
        Object result = null;
        switch (n) {
            case 0:
                result = activityArg.getDefaultViewModelProviderFactory();
                break;
            case 1:
                result = activityArg.getViewModelStore();
                break;
            default:
                result = activityArg.getDefaultViewModelCreationExtras();
        }
        return result;
    }
}
