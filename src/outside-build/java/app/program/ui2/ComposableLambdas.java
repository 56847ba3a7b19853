/*
 * Holds fourteen static final e_2 values, each built once in the static initializer from a value
 * of ToolbarContent or ProgramActionLambda, the flag false and a fixed number. Callers read these
 * fields instead of building new wrappers, so each field yields the same instance for the life of
 * the class.
 */
package app.program.ui2;

import g0.e_2;

public abstract class ComposableLambdas {
    public static final e_2 trainingProgramsTitle;

    public static final e_2 backNavigationIcon;

    public static final e_2 createProgramTitle;

    public static final e_2 actionIcon;

    public static final e_2 resumeButtonContent;

    public static final e_2 pauseButtonContent;

    public static final e_2 secondBackNavigationIcon;

    public static final e_2 stopButtonContent;

    public static final e_2 viewProgressButtonContent;

    public static final e_2 myProgramsHeaderContent;

    public static final e_2 startWorkoutButtonContent;

    public static final e_2 upNextTitle;

    public static final e_2 markDoneButtonContent;

    public static final e_2 preBuiltHeaderContent;

    static {
        // Six fields wrap the ToolbarContent singletons, kinds 0 to 5; the other eight wrap values
        // read from ProgramActionLambda.
        trainingProgramsTitle = new e_2(ToolbarContent.training, false, 1805089904);
        backNavigationIcon = new e_2(ToolbarContent.backIcon, false, 737602832);
        createProgramTitle = new e_2(ToolbarContent.createProgram, false, 1676957045);
        actionIcon = new e_2(ToolbarContent.icon, false, 788919508);
        resumeButtonContent = new e_2(ProgramActionLambda.resumeButton, false, 591559921);
        pauseButtonContent = new e_2(ProgramActionLambda.pauseButton, false, -318091928);
        // ToolbarContent.back takes the default branch, which makes the same d1_2.a call with
        // Y0_2.r() and "Back" as backIcon (kind 2), yet it is a separate instance with its own
        // number.
        secondBackNavigationIcon = new e_2(ToolbarContent.back, false, -2085494204);
        stopButtonContent = new e_2(ProgramActionLambda.stopButton, false, 1727791187);
        viewProgressButtonContent = new e_2(ProgramActionLambda.viewProgressButton, false, -831908258);
        myProgramsHeaderContent = new e_2(ProgramActionLambda.myProgramsHeader, false, -930414408);
        startWorkoutButtonContent = new e_2(ProgramActionLambda.startWorkoutButton, false, 1651406211);
        upNextTitle = new e_2(ToolbarContent.upNext, false, -1912577490);
        markDoneButtonContent = new e_2(ProgramActionLambda.markDoneButton, false, -38498098);
        preBuiltHeaderContent = new e_2(ProgramActionLambda.preBuiltHeader, false, 609729359);
    }
}
