/*
 * Composable body for the history screen, with two variants picked by id. Any id other than 0
 * wraps the screen in the app theme, using a fresh id-0 instance as the themed content. Id 0 reads
 * the activity's view model, takes a cached back callback and a cached export callback from the
 * composer, and passes all three to HistoryScreen. Both variants return Unit.
 */
package app.history;

import app.ui.actions.ActionDispatch;
import app.ui.actions.MultiLambda;

import app.ui.theme.AppTheme;

import be.meldario.zonetrainer.ui.history.HistoryActivity;

import kotlin.Unit;

import lambda.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import screens.IconsKt;

import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.EmptyComposerMarker;

public final class HistoryScreenContent implements Function2 {
    public final int id;
    public final HistoryActivity activity;

    public HistoryScreenContent(HistoryActivity historyActivity, int i) {
        this.id = i;
        this.activity = historyActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) obj;
                // A value of 2 in the low two flag bits means the caller reports no change; if the
                // composer is also skipping, the previous output is kept. For example, flags 6
                // (binary 110) & 3 give 2.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    HistoryActivity historyActivity = this.activity;
                    // The view model is fetched through getValue() on every run that is not
                    // skipped, and it is not cached in the composer.
                    SessionOwner viewModel = (SessionOwner) historyActivity.viewModel.getValue();
                    composer.startReplaceGroup(-629469957);
                    boolean changed = composer.changedInstance(historyActivity);
                    Object remembered = composer.rememberedValue();
                    EmptyComposerMarker empty = ComposerDefaults.EMPTY;
                    // The back action is rebuilt only when the activity instance changed or the
                    // slot still holds EMPTY, so later recompositions hand HistoryScreen the same
                    // object.
                    if (changed || remembered == empty) {
                        remembered = new ActionDispatch(5, historyActivity);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onBack = (Function0) remembered;
                    composer.endReplaceGroup(false);
                    // A second replace group gives the export callback its own remembered slot,
                    // separate from the back callback's slot.
                    composer.startReplaceGroup(-629467998);
                    boolean changed2 = composer.changedInstance(historyActivity);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new MultiLambda(8, historyActivity);
                        composer.updateRememberedValue(remembered2);
                    }
                    // Unlike the back action, the export action takes one argument, so it is cast
                    // to Function1.
                    Function1 onExport = (Function1) remembered2;
                    composer.endReplaceGroup(false);
                    IconsKt.HistoryScreen(viewModel, onBack, onExport, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    AppTheme.ProvideTheme(ComposableLambdaKt.composableLambda(1305622320, new HistoryScreenContent(this.activity, 0), composer), composer, 6);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
