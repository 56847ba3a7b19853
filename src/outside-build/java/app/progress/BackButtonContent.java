/*
 * Stateless content shared through instance that passes the text "Back" and the result of Y0_2.r()
 * to d1_2.a, unless the low two bits of changed equal 2 and A() returns true, when only R() is
 * called.
 */
package app.progress;

import com.google.android.gms.internal.play_billing.Y0_2;

import V.d1_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class BackButtonContent implements Function2 {
    public static final BackButtonContent instance = new BackButtonContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        Y.q_2 $composer = (Y.q_2) composer;
        if ((((Number) changed).intValue() & 3) == 2 && $composer.A()) {
            $composer.R();
        } else {
            d1_2.a(Y0_2.r(), "Back", null, 0L, $composer, 48, 12);
        }
        return Unit.INSTANCE;
    }
}
