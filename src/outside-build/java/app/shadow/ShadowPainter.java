/*
 * Groups static gradient color and stop arrays with a per-instance path and four paints for shadow
 * drawing. The constructor gives clearPaint color 0, outerPaint the strongest shadow color, and
 * blurPaint dithering with fill style.
 */
package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPainter {

    public static final int[] spotColors = new int[3];
    public static final float[] spotStops = new float[] {0f, .5f, 1f};

    public static final int[] ambientColors = new int[4];
    public static final float[] ambientStops = new float[] {0f, 0f, .5f, 1f};

    public final Path path = new Path();

    // clear
    public final Paint clearPaint = new Paint();

    public final Paint outerPaint, blurPaint, spotPaint;

    // black with alpha 68, 20 and 0
    public final int                      strongShadowColor = A1.a_2.d(-16777216, 68);
    public final int                      mediumShadowColor = A1.a_2.d(-16777216, 20);
    public final int                      transparentColor  = A1.a_2.d(-16777216, 0);

    public ShadowPainter() {
        clearPaint.setColor(0);

        outerPaint = new Paint();
        // Field initializers run before the constructor body, so strongShadowColor is already set
        // here.
        outerPaint.setColor(strongShadowColor);

        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);

        // The copy is taken after blurPaint is configured, so spotPaint starts with the same
        // dither flag and fill style.
        spotPaint = new Paint(blurPaint);
    }
}
