/*
 * Static pass-throughs to platform text-layout, accessibility, input-method and intent calls that
 * exist only on newer platform levels; each adds nothing beyond fixed arguments or a cast.
 */
package app.billing;

import android.content.Intent;
import android.graphics.text.LineBreakConfig;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;

import be.meldario.zonetrainer.model.SessionSummary;

public abstract class LayoutCompat {
    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics isBoring(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // Passes true for fallback line spacing and null so fresh metrics are made; the platform
        // returns null when the text cannot use a boring layout.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static BoringLayout createBoringLayout(CharSequence charSequence, TextPaint textPaint, int width, Layout.Alignment alignment, BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt truncateAt, int ellipsizedWidth) {
        // Uses line spacing multiplier 1.0 and extra 0.0, with fallback line spacing on to match
        // isBoring.
        return new BoringLayout(charSequence, textPaint, width, alignment, 1.0f, 0.0f, metrics, includePad, truncateAt, ellipsizedWidth, true);
    }

    public static AccessibilityManager.AccessibilityServicesStateChangeListener asAccessibilityListener(Object obj) {
        // Unchecked cast; an object of another type throws ClassCastException here.
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) obj;
    }

    public static Object getSessionSummary(Intent intent) {
        // Reads the extra under key SUMMARY as a SessionSummary; null if absent.
        return intent.getParcelableExtra("SUMMARY", SessionSummary.class);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }
}
