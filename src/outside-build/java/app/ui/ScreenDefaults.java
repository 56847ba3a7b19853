/*
 * Holds the shared padding (10, 40, 10, 40) and returns o_2.a unless both enabled and
 * InspectionMode.enabled hold; then it appends a ContentWrapper, after a D_2 padding when asked.
 */
package app.ui;

import G0.D_2;

import M0.l_2;

import m0.o_2;
import m0.r_2;

import kotlin.jvm.functions.Function0;

public abstract class ScreenDefaults {
    public static final l_2 contentPadding = new l_2(10, 40, 10, 40);

    public static final r_2 applyOptionalWrapper(
            boolean enabled,
            boolean usePaddingModifier,
            Function0 content) {
        r_2 base = o_2.a;
        if (!enabled || !InspectionMode.enabled) return base;
        return (usePaddingModifier ? new D_2(contentPadding) : base).d(new ContentWrapper(content));
    }
}
