/*
 * Holds shared ComposableLambda instances, each wrapping one label from HrLabelContent or one
 * piece of StepContent together with a fixed integer. They are built once, when the class is
 * initialised. Because the fields are static and final, every reader gets the same object for the
 * life of the class instead of a new lambda per use.
 */
package app.onboarding;

import composable.ComposableLambda;

public abstract class HrSetupComposables {
    public static final ComposableLambda lactateThresholdContent;
    public static final ComposableLambda maxHeartRateContent;
    public static final ComposableLambda restingHeartRateContent;
    public static final ComposableLambda stepElevenContent;
    public static final ComposableLambda stepFourteenContent;
    public static final ComposableLambda stepNineContent;
    public static final ComposableLambda stepOneContent;
    public static final ComposableLambda stepSixContent;
    public static final ComposableLambda stepThirteenContent;
    public static final ComposableLambda stepThreeContent;
    public static final ComposableLambda stepTwelveContent;
    public static final ComposableLambda stepTwoContent;
    public static final ComposableLambda useAgeContent;
    /**
     * Set in its own initializer; Java runs field initializers and static blocks in textual order,
     * so this field is assigned before the block below. Reading HrLabelContent.enterMaxHrLabel
     * first triggers HrLabelContent's own static setup, so the wrapped label already exists.
     */
    public static final ComposableLambda enterMaxHrContent = new ComposableLambda(HrLabelContent.enterMaxHrLabel, false, 847686381);

    static {
        // Each remaining field is assigned exactly once here. The label wrappers take
        // HrLabelContent's shared instances, and the step fields take StepContent's, each with its
        // own integer and false.
        useAgeContent = new ComposableLambda(HrLabelContent.useAgeLabel, false, 1028774198);
        stepOneContent = new ComposableLambda(StepContent.GetStartedButton, false, 1848489019);
        maxHeartRateContent = new ComposableLambda(HrLabelContent.maxHeartRateLabel, false, -1513849118);
        stepTwoContent = new ComposableLambda(StepContent.NextButton, false, 481008050);
        stepThreeContent = new ComposableLambda(StepContent.BackButton, false, -132885776);
        stepSixContent = new ComposableLambda(StepContent.RestingHrCard, false, 167981626);
        stepNineContent = new ComposableLambda(StepContent.LthrInfoCard, false, -694322535);
        stepElevenContent = new ComposableLambda(StepContent.PreviewZonesButton, false, 360970711);
        stepTwelveContent = new ComposableLambda(StepContent.SaveAndContinueButton, false, 32105230);
        stepThirteenContent = new ComposableLambda(StepContent.BackOutlinedButton, false, -1814745356);
        stepFourteenContent = new ComposableLambda(StepContent.SkipSetupButton, false, -1104206145);
        restingHeartRateContent = new ComposableLambda(HrLabelContent.restingHeartRateLabel, false, -726255271);
        lactateThresholdContent = new ComposableLambda(HrLabelContent.lactateThresholdLabel, false, 1918814017);
    }
}
