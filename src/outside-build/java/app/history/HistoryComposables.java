/*
 * Three shared composable lambdas built once at class load. Each wraps one of the
 * HistoryToolbarContent instances (title, back icon, export icon) and is paired with its own fixed
 * integer.
 */
package app.history;

import lambda.ComposableLambda;

public abstract class HistoryComposables {
    public static final ComposableLambda historyComposable = new ComposableLambda(HistoryToolbarContent.historyContent, false, 403189406);
    public static final ComposableLambda backComposable = new ComposableLambda(HistoryToolbarContent.backContent, false, 1644373822);
    public static final ComposableLambda exportComposable = new ComposableLambda(HistoryToolbarContent.exportContent, false, -1661758544);
}
