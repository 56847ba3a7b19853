/*
 * Draws one fixed part of the create-program screen per instance: a text label through
 * ProgressText.render or an icon through IconKt.render. invoke takes a Composer and a Number of
 * flags, casts both, and then either draws or, when the low two flag bits equal 2 and the composer
 * is skipping, calls skipToGroupEnd instead. The seven static constants cover indices 0 to 6, and
 * an instance's only state is its final index.
 */
package app.program.ui;

import app.ui2.AppColors;
import app.ui2.AppColorsProvider;
import app.ui2.IconKt;
import app.ui2.ProgressText;

import kotlin.Unit;

import com.google.android.gms.internal.play_billing.Y0_2;

import kotlin.jvm.functions.Function2;

import runtime.Composer;

import widgets.IconsKt;

/**
 * Composable body for the fixed labels and icons of the create-program screen. index, set by the
 * static constants, picks what is drawn.
 */
public final class CreateProgramContent
        implements Function2 {
    /**
     * Each constant is one shared instance, and its final index never changes, so the same object
     * can be passed wherever that label or icon is needed.
     */
    public static final CreateProgramContent CREATE_PROGRAM_TITLE = new CreateProgramContent(0);
    public static final CreateProgramContent BACK_BUTTON = new CreateProgramContent(1);
    public static final CreateProgramContent PROGRAM_NAME_LABEL = new CreateProgramContent(2);
    public static final CreateProgramContent DESCRIPTION_LABEL = new CreateProgramContent(3);
    public static final CreateProgramContent REMOVE_BUTTON = new CreateProgramContent(4);
    public static final CreateProgramContent WORKOUT_NAME_LABEL = new CreateProgramContent(5);
    /**
     * Index 6 has no case of its own and is drawn by the default branch.
     */
    public static final CreateProgramContent TARGET_ZONE_LABEL = new CreateProgramContent(6);
    /**
     * Chooses the switch branch in invoke; it is set once in the constructor.
     */
    public final int index;

    public CreateProgramContent(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer;
        // Every case repeats the same cast, check and draw-or-skip pattern, so a new label needs a
        // new constant and a matching case placed before default.
        switch (this.index) {
            case 0: {
                // The casts throw ClassCastException if the caller passes anything other than a
                // Composer and a Number.
                composer = (Composer) object;
                // Worked example: flags 6 give 6 & 3 = 2, so the branch skips when the composer is
                // skipping, while flags 7 give 3, so it draws even then.
                if ((((Number) object2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Only the text changes between the label cases; every other argument to
                    // ProgressText.render is the same in each of them.
                    ProgressText.render("Create Program", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    // Leaves the composer's earlier output for this group in place instead of
                    // drawing again.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Back icon with content description "Back".
                    IconKt.render(Y0_2.r(), "Back", null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    ProgressText.render("Program Name *", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    ProgressText.render("Description", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The icon colour is read from AppColorsProvider.local at draw time, so it
                    // follows whatever AppColors is provided above this point.
                    IconKt.render(IconsKt.removeIcon(), "Remove", null, ((AppColors) composer.consume(AppColorsProvider.local)).removeIconColor, composer, 48, 4);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    ProgressText.render("Workout Name *", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Every index outside 0 to 5 draws "Target Zone".
            default: {
                composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    ProgressText.render("Target Zone", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        // Reached after any draw that breaks out of the switch. Every path returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
