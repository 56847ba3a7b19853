/*
 * Supplies one of three view-model dependencies from CreateProgramActivity on each call, chosen by
 * the variant fixed at construction: 0 returns the default factory, 1 returns the ViewModelStore,
 * and any other value returns the default creation extras. The activity is read at call time, not
 * at construction.
 */
package app.program.ui;

import be.meldario.zonetrainer.ui.create.CreateProgramActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelSupplier implements Function0 {
    // Selects which view-model dependency of the activity is supplied
    public final int variant;
    public final CreateProgramActivity activity;

    public ActivityViewModelSupplier(CreateProgramActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
