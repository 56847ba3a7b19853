/*
 * Composable content for a top bar: both kinds pass V.p_2.b a title built from
 * ProgramEditScreenContent over hasDataState and a navigation icon built from PreviewContent with
 * onBack. Kind 0 passes null for the colors argument. Any other kind resolves six colors from the
 * scheme read through Y_2.a, falls back to E3_2 defaults and passes them as one D3_2. In both
 * kinds, when the low two bits of changed equal 2 and A() returns true, only R() is called.
 */
package app.progress;

import app.program.ui.ProgramEditScreenContent;

import previews.PreviewContent;

import V.D3_2;
import V.E3_2;
import V.X_2;
import V.Y_2;

import Y.W_2;
import Y.X0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import t0.s_2;

public final class ProgressScaffoldContent implements Function2 {
    public final int kind;
    public final W_2 hasDataState;
    public final Function0 onBack;

    public ProgressScaffoldContent(W_2 hasDataState, Function0 onBack, int kind) {
        this.kind = kind;
        this.hasDataState = hasDataState;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit result = Unit.INSTANCE;
        Function0 onBack = this.onBack;
        W_2 hasDataState = this.hasDataState;
        switch (kind) {
            case 0:
                {
                    Y.q_2 $composer = (Y.q_2) composer;
                    if ((((Number) changed).intValue() & 3) == 2 && $composer.A()) {
                        $composer.R();
                    } else {
                        V.p_2.b(g0.j_2.c(2067563455, new ProgramEditScreenContent(hasDataState, 3), $composer), null,
                                g0.j_2.c(1594327805, new PreviewContent(10, onBack), $composer), null, 0.0F, null, null,
                                $composer, 390, 250);
                    }
                    return result;
                }
            default:
                {
                    Y.q_2 $composer = (Y.q_2) composer;
                    if ((3 & ((Number) changed).intValue()) == 2 && $composer.A()) {
                        $composer.R();
                    } else {
                        g0.e_2 title = g0.j_2.c(1601347869, new ProgramEditScreenContent(hasDataState, 4), $composer);
                        g0.e_2 navigationIcon = g0.j_2.c(2088421595, new PreviewContent(14, onBack), $composer);
                        float defaultSize = E3_2.a;
                        X0_2 schemeLocal = Y_2.a;
                        long schemeContainer = ((X_2) $composer.j(schemeLocal)).n;
                        long schemeTitle = ((X_2) $composer.j(schemeLocal)).o;
                        // Title and navigation colors both read field o of the scheme, so they
                        // differ only when one of them falls back and defaults c and d differ.
                        long schemeNavigation = ((X_2) $composer.j(schemeLocal)).o;
                        long unspecified = s_2.h;
                        D3_2 defaults = E3_2.a((X_2) $composer.j(schemeLocal));
                        // 16L marks an unset color; unset colors take the defaults
                        long containerColor = schemeContainer == 16L ? defaults.a : schemeContainer;
                        long scrolledColor;
                        // scrolledColor, actionColor and lastColor all test the same s_2.h value,
                        // so either all three take defaults b, e and f or all three equal s_2.h.
                        if (unspecified != 16L) {
                            scrolledColor = unspecified;
                        } else {
                            scrolledColor = defaults.b;
                        }
                        long navigationColor = schemeNavigation == 16L ? defaults.c : schemeNavigation;
                        long titleColor = schemeTitle == 16L ? defaults.d : schemeTitle;
                        long actionColor = unspecified != 16L ? unspecified : defaults.e;
                        long lastColor = unspecified == 16L ? defaults.f : unspecified;
                        // Besides passing a colors object where kind 0 passes null, this call ends
                        // with 186 where kind 0 ends with 250.
                        V.p_2.b(title, null, navigationIcon, null, 0.0F, null,
                                new D3_2(containerColor, scrolledColor, navigationColor, titleColor, actionColor, lastColor),
                                $composer, 390, 186);
                    }
                    return result;
                }
        }
    }
}
