package app.progress;

import be.meldario.zonetrainer.ui.progress.ProgramProgressActivity;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 gives the activity's default factory, kind 1 its view model store,
 * any other kind its default creation extras.
 */
public final class ActivityViewModelSource implements Function0 {
    public final int kind;
    public final ProgramProgressActivity activity;

    public ActivityViewModelSource(ProgramProgressActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Each call reads the activity again, so results follow its current factory, store and
        // extras rather than values taken at construction.
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
