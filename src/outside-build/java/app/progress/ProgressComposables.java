/*
 * Holds three e_2 wrappers built once at class load, each around shared content with its own fixed
 * int key.
 */
package app.progress;

import g0.e_2;

public abstract class ProgressComposables {
    public static final e_2 backButtonComposable = new e_2(BackButtonContent.instance, false, 136132383);
    public static final e_2 emptyStateComposable = new e_2(ProgressLambda.startHintText, false, -742295116);
    public static final e_2 fallbackComposable = new e_2(ProgressLambda.startHintCard, false, -1263487898);
}
