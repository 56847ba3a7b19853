/*
 * Holds eight shared g0.e_2 instances, all created once when the class initialises. Each one wraps
 * a singleton function object and is built with false and its own fixed integer constant. lambda1
 * to lambda5 wrap DialogButtonContent.LAMBDA_1 to LAMBDA_5, and lambda6 to lambda8 wrap the three
 * ZoneControlPreviews singletons.
 */
package app.main.workflow;

public abstract class MainScreenLambdas {
    public static final g0.e_2 lambda1;
    public static final g0.e_2 lambda2;
    public static final g0.e_2 lambda3;
    public static final g0.e_2 lambda4;
    public static final g0.e_2 lambda5;
    public static final g0.e_2 lambda6;
    public static final g0.e_2 lambda7;
    public static final g0.e_2 lambda8;

    static {
        DialogButtonContent content1 = DialogButtonContent.LAMBDA_1;
        lambda1 = new g0.e_2(content1, false, -348591621);
        DialogButtonContent content2 = DialogButtonContent.LAMBDA_2;
        lambda2 = new g0.e_2(content2, false, -970083100);
        DialogButtonContent content3 = DialogButtonContent.LAMBDA_3;
        lambda3 = new g0.e_2(content3, false, 1245671988);
        DialogButtonContent content4 = DialogButtonContent.LAMBDA_4;
        lambda4 = new g0.e_2(content4, false, 297021390);
        DialogButtonContent content5 = DialogButtonContent.LAMBDA_5;
        lambda5 = new g0.e_2(content5, false, 1789634295);
        // lambda6 passes "Session Finished" to x3.b, while lambda7 and lambda8 show the icons
        // labelled "Decrease" and "Increase".
        ZoneControlPreviews zoneControlPreviews = ZoneControlPreviews.SESSION_FINISHED;
        lambda6 = new g0.e_2(zoneControlPreviews, false, -944462259);
        ZoneControlPreviews zoneControlPreviews2 = ZoneControlPreviews.DECREASE_ICON;
        lambda7 = new g0.e_2(zoneControlPreviews2, false, 827982644);
        ZoneControlPreviews zoneControlPreviews3 = ZoneControlPreviews.INCREASE_ICON;
        lambda8 = new g0.e_2(zoneControlPreviews3, false, 508429341);
    }
}
