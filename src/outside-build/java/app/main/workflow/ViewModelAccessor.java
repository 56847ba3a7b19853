/*
 * Returns one of MainActivity's view model pieces, reading it from the activity at call time
 * rather than when this object is built. Index 0 returns the default factory, index 1 the view
 * model store, and any other index the default creation extras.
 */
package app.main.workflow;

import be.meldario.zonetrainer.ui.main.MainActivity;

import kotlin.jvm.functions.Function0;

public final class ViewModelAccessor implements Function0 {
    public final int index;
    public final MainActivity activity;

    public ViewModelAccessor(MainActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
