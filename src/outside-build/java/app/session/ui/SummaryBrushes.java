/*
 * Creates two ComposableBlock constants once when the class loads, each wrapping one of the
 * SummaryLambdas contents with a false flag and its own fixed key.
 */
package app.session.ui;

public abstract class SummaryBrushes {

    public static final composelambdas.ComposableBlock primaryBrush;
    public static final composelambdas.ComposableBlock secondaryBrush;

    static {
        SummaryLambdas scheme = SummaryLambdas.primaryContent;
        primaryBrush = new composelambdas.ComposableBlock(scheme, false, 383602326);
        SummaryLambdas scheme1 = SummaryLambdas.secondaryContent;
        secondaryBrush = new composelambdas.ComposableBlock(scheme1, false, -726782017);
    }
}
