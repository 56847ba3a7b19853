/*
 * Turns a whole percentage into a fraction on each invoke, so 75 yields 0.75f and 150 yields 1.5f.
 */
package app.session.ui;

public final class PercentFraction implements functions.Function0 {

    public final int percent;

    @Override
    public final Object invoke() {
        return this.percent / 100.0f;
    }

    public PercentFraction(int percent) {
        this.percent = percent;
    }
}
