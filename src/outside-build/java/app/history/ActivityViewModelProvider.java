/*
 * A no-argument function whose id chooses what it fetches from the held activity for view-model
 * lookup. Id 0 gives the default factory and id 1 gives the view-model store. Any other id,
 * including a negative one, gives the default creation extras.
 */
package app.history;

import be.meldario.zonetrainer.ui.history.HistoryActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelProvider implements Function0 {
    public final int id;
    public final HistoryActivity activity;

    public ActivityViewModelProvider(HistoryActivity historyActivity, int i) {
        this.id = i;
        this.activity = historyActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
