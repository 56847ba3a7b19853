/*
 * Builds the create-program activity's Compose content as a two-level lambda chosen by index.
 * Index 1 wraps a new index-0 instance in AppTheme.ProvideTheme. Index 0 reads the activity's
 * CreateProgramViewModel, remembers two close callbacks keyed on the activity, and renders
 * IconsKt.createProgramScreen with them. Both levels return Unit.
 */
package app.program.ui;

import app.ui.theme.AppTheme;

import kotlin.Unit;

import be.meldario.zonetrainer.ui.create.CreateProgramActivity;

import composable.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.EmptyComposerMarker;

import widgets.IconsKt;

public final class CreateProgramContentSlot
        implements Function2 {
    public final CreateProgramActivity activity;
    /**
     * 0 renders the screen body; any other value renders the themed wrapper around it.
     */
    public final int index;

    public CreateProgramContentSlot(CreateProgramActivity createProgramActivity, int i) {
        this.index = i;
        this.activity = createProgramActivity;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer;
        switch (this.index) {
            case 0: {
                composer = (Composer) object;
                // Low two bits of the changed flags. A value of 2 while the composer is skipping
                // means nothing changed, so the group is skipped: flags 6 give 6 & 3 = 2 and can
                // skip, flags 0 give 0 and always compose.
                if ((((Number) object2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    CreateProgramActivity createProgramActivity = this.activity;
                    CreateProgramViewModel createProgramViewModel = (CreateProgramViewModel) createProgramActivity.viewModel.getValue();
                    // The remembered read and update sit inside this replace group, which
                    // end(false) closes before the next group starts.
                    composer.startReplaceGroup(1788105085);
                    boolean bl = composer.changed(createProgramActivity);
                    Object object3 = composer.rememberedValue();
                    EmptyComposerMarker emptyComposerMarker = ComposerDefaults.EMPTY;
                    // A new FinishActivityAction is stored only when the activity differs from the
                    // last composition or the slot is still EMPTY. Otherwise the remembered
                    // instance is reused, so the callback keeps its identity across
                    // recompositions.
                    if (bl || object3 == emptyComposerMarker) {
                        Object finishActivityAction = new FinishActivityAction(createProgramActivity, 0);
                        composer.updateRememberedValue(finishActivityAction);
                        object3 = finishActivityAction;
                    }
                    Function0 function0 = (Function0) object3;
                    composer.end(false);
                    // Second group, same pattern, for the index-1 callback passed as the screen's
                    // other action.
                    composer.startReplaceGroup(1788106493);
                    bl = composer.changed(createProgramActivity);
                    object3 = composer.rememberedValue();
                    if (bl || object3 == emptyComposerMarker) {
                        Object finishActivityAction = new FinishActivityAction(createProgramActivity, 1);
                        composer.updateRememberedValue(finishActivityAction);
                        object3 = finishActivityAction;
                    }
                    Function0 function02 = (Function0) object3;
                    composer.end(false);
                    IconsKt.createProgramScreen(createProgramViewModel, function0, function02, composer, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    final CreateProgramActivity activity = this.activity;
                    // ComposableLambdaKt.create wraps a fresh index-0 slot under its own fixed
                    // key, and ProvideTheme renders that body inside the app theme.
                    AppTheme.ProvideTheme(ComposableLambdaKt.create(-1055183988, new CreateProgramContentSlot(activity, 0), composer), composer, 6);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
