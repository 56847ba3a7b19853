/*
 * Holds the create-program screen's reusable composable lambdas as static constants, built once
 * when the class is first initialized and shared by every caller that reads them.
 */
package app.program.ui;

import composable.ComposableLambda;

public abstract class CreateProgramComposables {
    public static final ComposableLambda backButton;
    public static final ComposableLambda createProgramTitle;
    public static final ComposableLambda descriptionLabel;
    public static final ComposableLambda programNameLabel;
    public static final ComposableLambda removeButton;
    public static final ComposableLambda slotContent;
    public static final ComposableLambda slotContentAlt;
    public static final ComposableLambda targetZoneLabel;
    public static final ComposableLambda workoutNameLabel;

    static {
        // Each constant wraps one enum content value with its own fixed integer key and false as
        // the second argument. No two constants here share a key. The two slot lambdas take
        // ProgramButtonContent, while the other seven take CreateProgramContent.
        CreateProgramContent createProgramContent = CreateProgramContent.CREATE_PROGRAM_TITLE;
        createProgramTitle = new ComposableLambda(createProgramContent, false, 1029992057);
        CreateProgramContent createProgramContent2 = CreateProgramContent.BACK_BUTTON;
        backButton = new ComposableLambda(createProgramContent2, false, 350603737);
        CreateProgramContent createProgramContent3 = CreateProgramContent.PROGRAM_NAME_LABEL;
        programNameLabel = new ComposableLambda(createProgramContent3, false, 1054408121);
        CreateProgramContent createProgramContent4 = CreateProgramContent.DESCRIPTION_LABEL;
        descriptionLabel = new ComposableLambda(createProgramContent4, false, -2117613790);
        // slotContent and slotContentAlt differ only in the ProgramButtonContent constant and the
        // key they carry.
        ProgramButtonContent programButtonContent = ProgramButtonContent.SLOT;
        slotContent = new ComposableLambda(programButtonContent, false, -1387649501);
        ProgramButtonContent programButtonContent2 = ProgramButtonContent.SLOT_ALT;
        slotContentAlt = new ComposableLambda(programButtonContent2, false, -286345480);
        CreateProgramContent createProgramContent5 = CreateProgramContent.REMOVE_BUTTON;
        removeButton = new ComposableLambda(createProgramContent5, false, -1711044405);
        CreateProgramContent createProgramContent6 = CreateProgramContent.WORKOUT_NAME_LABEL;
        workoutNameLabel = new ComposableLambda(createProgramContent6, false, 1484690670);
        CreateProgramContent createProgramContent7 = CreateProgramContent.TARGET_ZONE_LABEL;
        targetZoneLabel = new ComposableLambda(createProgramContent7, false, -201765736);
    }
}
