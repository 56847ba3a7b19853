/*
 * Returns one of a ProgramsActivity's view-model lookups on each invoke, chosen by the kind fixed
 * at construction.
 */
package app.program.ui2;

import be.meldario.zonetrainer.ui.programs.ProgramsActivity;

import kotlin.jvm.functions.Function0;

public final class ViewModelProviderSource implements Function0 {
    public final ProgramsActivity activity;

    public final int kind;

    public ViewModelProviderSource(ProgramsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Standard ComponentActivity lookups: 0 gives the factory, 1 the store, and any other kind
        // the creation extras.
        switch (this.kind) {
            case 0:
                // Each call asks the activity again, so the result reflects the activity at invoke
                // time, not at construction.
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
