/*
 * Composable content that emits one layout node and then draws inside it through w_2.b with the
 * fill modifier h0_2.c. The draw callback is a ColoredBoxDrawing for this object's color and
 * radius, and it is kept in the composer's slot between passes. When the low two bits of changed
 * equal 2 and A() returns true, only R() runs and nothing is emitted.
 */
package app.progress;

import K0.Q_2;

import Y.k0_2;

import kotlin.Unit;

import m0.r_2;

import kotlin.jvm.functions.Function2;

import t.w_2;

import z.C_2;
import z.h0_2;

/**
 * Lays out a box holding a full-size canvas drawn with the given color and radius.
 */
public final class ColoredBoxContent implements Function2 {
    public final long color;
    public final float radius;

    public ColoredBoxContent(long color, float radius) {
        this.color = color;
        this.radius = radius;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Y.q_2 $composer = (Y.q_2) composer;
        if ((((Number) changed).intValue() & 3) == 2 && $composer.A()) {
            $composer.R();
        } else {
            m0.o_2 modifier = m0.o_2.a;
            Q_2 measurePolicy = z.n_2.d(m0.c_2.d, false);
            int compositeKeyHash = Long.hashCode($composer.T);
            k0_2 localMap = $composer.l();
            r_2 materialized = m0.a_2.c($composer, modifier);
            M0.e_2 factory = M0.f_2.b;
            // When S is set the factory goes to k(), otherwise j0() is called; either way the
            // calls that follow store the measure policy, local map, key hash and modifier under
            // their M0.f_2 keys.
            $composer.Z();
            if ($composer.S) {
                $composer.k(factory);
            } else {
                $composer.j0();
            }
            Y.r_2.z($composer, measurePolicy, M0.f_2.f);
            Y.r_2.z($composer, localMap, M0.f_2.e);
            Y.r_2.r($composer, compositeKeyHash, M0.f_2.g);
            Y.r_2.v($composer, M0.f_2.h);
            Y.r_2.z($composer, materialized, M0.f_2.d);
            C_2 fillModifier = h0_2.c;
            $composer.W(-1904378588);
            long color = this.color;
            boolean colorChanged = $composer.e(color);
            float radius = this.radius;
            // The non-short-circuit | makes c(radius) run even when the color already changed, so
            // both values are checked on every pass.
            boolean invalid = colorChanged | $composer.c(radius);
            Object drawing = $composer.L();
            // A new drawing is made only when color or radius changed or the slot holds the
            // Y.l_2.a marker; otherwise the stored drawing is reused.
            if (invalid || drawing == Y.l_2.a) {
                drawing = new ColoredBoxDrawing(color, radius);
                $composer.g0(drawing);
            }
            r4.c_2 onDraw = (r4.c_2) drawing;
            $composer.p(false);
            w_2.b(fillModifier, onDraw, $composer, 6);
            $composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
