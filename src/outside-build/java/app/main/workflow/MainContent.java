/*
 * Builds MainActivity's composed content in two levels chosen by index. Any index other than 0
 * wraps a MainContent with index 0 and hands it to Theme.appTheme. Index 0 makes the three
 * NavigationAction click handlers for settings, history and programs. It keeps each handler across
 * calls through the composer, and then calls MainScreen.mainScreen with the activity's view model
 * and stateFlag. Both levels skip all of this when the flag check below holds.
 */
package app.main.workflow;

import app.theme.Theme;

import be.meldario.zonetrainer.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MainContent implements Function2 {
    public final int index;
    public final MainActivity activity;

    public MainContent(MainActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        switch (this.index) {
            case 0:
                {
                    Y.q_2 composer = (Y.q_2) obj;
                    // When the low two bits of the second argument equal 2 and composer.A() is
                    // true, only composer.R() runs and nothing is built. For example, flags 6 give
                    // 6 & 3 = 2, while flags 7 give 3 and always build.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
                        composer.R();
                    } else {
                        int stable = MainActivity.stable;
                        MainViewModel viewModel = activity.getViewModel();
                        boolean stateFlag = (Boolean) activity.stateFlag.getValue();
                        // Each handler is set up between a composer.W call with its own constant
                        // and a composer.p(false) call, one pair per handler, in the order
                        // settings, history, programs.
                        composer.W(234340290);
                        boolean changed = composer.h(activity);
                        Object settingsAction = composer.L();
                        Y.e_2 empty = Y.l_2.a;
                        // A new handler is built only when composer.h(activity) returns true or
                        // the stored object equals Y.l_2.a. Otherwise the stored NavigationAction
                        // is reused as it is.
                        if (changed || settingsAction == empty) {
                            settingsAction = new NavigationAction(activity, 0);
                            composer.g0(settingsAction);
                        }
                        Function0 onSettings = (Function0) settingsAction;
                        composer.p(false);
                        composer.W(234348904);
                        boolean changed2 = composer.h(activity);
                        Object historyAction = composer.L();
                        if (changed2 || historyAction == empty) {
                            // Index 1 opens history, or the paywall while the user is not premium.
                            historyAction = new NavigationAction(activity, 1);
                            composer.g0(historyAction);
                        }
                        Function0 onHistory = (Function0) historyAction;
                        composer.p(false);
                        composer.W(234356745);
                        boolean changed3 = composer.h(activity);
                        Object programsAction = composer.L();
                        if (changed3 || programsAction == empty) {
                            // Index 2 reaches NavigationAction's default branch, which opens
                            // programs behind the same premium check.
                            programsAction = new NavigationAction(activity, 2);
                            composer.g0(programsAction);
                        }
                        Function0 onPrograms = (Function0) programsAction;
                        composer.p(false);
                        // The trailing 0 is the changed value given to mainScreen.
                        MainScreen.mainScreen(viewModel, stateFlag, onSettings, onHistory, onPrograms, composer, 0);
                    }
                    return unit;
                }
            default:
                {
                    Y.q_2 composer = (Y.q_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
                        composer.R();
                    } else {
                        // Builds the inner MainContent with index 0 through g0.j_2.c using a fixed
                        // key, then passes it to Theme.appTheme with 6.
                        Theme.appTheme(g0.j_2.c(-1621733983, new MainContent(activity, 0), composer), composer, 6);
                    }
                    return unit;
                }
        }
    }
}
