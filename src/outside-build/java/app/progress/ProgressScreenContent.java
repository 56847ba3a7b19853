/*
 * Composable content for the activity's progress screen. Kind 0 reads the ProgressViewModel from
 * activity.viewModelLazy and passes it, with a callback, to ProgressScreens.ProgramProgressScreen.
 * Any other kind builds a kind 0 instance for the same activity and hands it, wrapped by g0.j_2.c,
 * to AppTheme.ProvideTheme, so the screen is composed inside the theme.
 */
package app.progress;

import app.ui.actions.ActionDispatch;
import app.ui.theme.AppTheme;

import be.meldario.zonetrainer.ui.progress.ProgramProgressActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 shows the progress screen; any other kind wraps it in the app theme.
 */
public final class ProgressScreenContent implements Function2 {
    public final int kind;
    public final ProgramProgressActivity activity;

    public ProgressScreenContent(ProgramProgressActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                {
                    Y.q_2 $composer = (Y.q_2) composer;
                    if ((((Number) changed).intValue() & 3) == 2 && $composer.A()) {
                        $composer.R();
                    } else {
                        ProgressViewModel viewModel = (ProgressViewModel) activity.viewModelLazy.getValue();
                        $composer.W(1661660195);
                        // The ActionDispatch(15, activity) callback lives in the composer's slot
                        // and is rebuilt only when h(activity) reports a change or the slot holds
                        // the Y.l_2.a marker, so the same callback object reaches the screen
                        // across passes.
                        boolean changedInvalidate = $composer.h(activity);
                        Object value$iv = $composer.L();
                        if (changedInvalidate || value$iv == Y.l_2.a) {
                            value$iv = new ActionDispatch(15, activity);
                            $composer.g0(value$iv);
                        }
                        Function0 function0 = (Function0) value$iv;
                        $composer.p(false);
                        ProgressScreens.ProgramProgressScreen(viewModel, function0, $composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Y.q_2 $composer = (Y.q_2) composer;
                    if ((((Number) changed).intValue() & 3) == 2 && $composer.A()) {
                        $composer.R();
                    } else {
                        AppTheme.ProvideTheme(
                                g0.j_2.c(275471261, new ProgressScreenContent(activity, 0), $composer),
                                $composer,
                                6);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
