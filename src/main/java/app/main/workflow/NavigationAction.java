/*
 * Zero-argument click handler bound to MainActivity, with index choosing the destination. Index 0
 * opens settings and passes the current monitoring flag. Index 1 opens history and any other index
 * opens programs, and both fall back to the paywall while isPremium is false. MainContent builds
 * one handler for each of the indexes 0, 1 and 2.
 */
package app.main.workflow;

import android.content.Intent;

import be.meldario.zonetrainer.ui.history.HistoryActivity;
import be.meldario.zonetrainer.ui.main.MainActivity;
import be.meldario.zonetrainer.ui.paywall.PaywallActivity;
import be.meldario.zonetrainer.ui.programs.ProgramsActivity;
import be.meldario.zonetrainer.ui.settings.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    public final int index;
    public final MainActivity activity;

    public NavigationAction(MainActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        switch (this.index) {
            case 0:
                {
                    Intent intent = new Intent(activity, SettingsActivity.class);
                    // Reads isMonitoring from the view model's UI state as it is at click time,
                    // not as it was when the handler was built.
                    intent.putExtra("IS_MONITORING",
                            activity.getViewModel().getUiState().getValue().isMonitoring());
                    activity.startActivity(intent);
                    return unit;
                }
            case 1:
                // The Boolean cast unboxes the value, so isPremium must hold a non-null Boolean
                // whenever this runs.
                if ((Boolean) activity.isPremium.getValue()) {
                    activity.startActivity(new Intent(activity, HistoryActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, PaywallActivity.class));
                }
                return unit;
            // Every index of 2 or more lands here, so programs is the catch-all destination.
            default:
                if ((Boolean) activity.isPremium.getValue()) {
                    activity.startActivity(new Intent(activity, ProgramsActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, PaywallActivity.class));
                }
                return unit;
        }
    }
}
