/*
 * Three shared composable bodies chosen by index. SESSION_FINISHED passes the text "Session
 * Finished" to x3.b. DECREASE_ICON and INCREASE_ICON pass an image with the label "Decrease" or
 * "Increase" to d1_2.a. Every branch is skipped when the low two bits of the second argument equal
 * 2 and composer.A() is true, in which case only composer.R() runs.
 */
package app.main.workflow;

import V.d1_2;
import V.x3;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ZoneControlPreviews implements Function2 {
    /**
     * The three instances carry only their index, so MainScreenLambdas can share them between all
     * callers.
     */
    public static final ZoneControlPreviews SESSION_FINISHED = new ZoneControlPreviews(0);
    public static final ZoneControlPreviews DECREASE_ICON = new ZoneControlPreviews(1);
    public static final ZoneControlPreviews INCREASE_ICON = new ZoneControlPreviews(2);
    public final int index;

    public ZoneControlPreviews(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                {
                    Y.q_2 composer = (Y.q_2) obj;
                    // For example, flags 2 or 6 give 2 and can skip, while flags 3 always draw.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
                        composer.R();
                    } else {
                        x3.b("Session Finished", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                                262142);
                    }
                    return unit;
                }
            case 1:
                {
                    Y.q_2 composer2 = (Y.q_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer2.A()) {
                        composer2.R();
                    } else {
                        // Builds and caches the "Filled.Remove" vector icon on first use
                        z0.f_2 removeIcon = a.a_2.k;
                        // The cache is the static field a.a_2.k, shared by everything that reads
                        // it. Once the field is set, the path below is never rebuilt.
                        if (removeIcon == null) {
                            z0.e_2 builder = new z0.e_2("Filled.Remove", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = z0.G_2.a;
                            t0.O_2 brush = new t0.O_2(t0.s_2.b);
                            // Starts with room for 32 nodes, and six are added below.
                            ArrayList pathNodes = new ArrayList<>(32);
                            pathNodes.add(new z0.n_2(19.0F, 13.0F));
                            pathNodes.add(new z0.l_2(5.0F));
                            pathNodes.add(new z0.z_2(-2.0F));
                            pathNodes.add(new z0.t_2(14.0F));
                            pathNodes.add(new z0.z_2(2.0F));
                            pathNodes.add(z0.j_2.c);
                            z0.e_2.a(builder, pathNodes, brush);
                            removeIcon = builder.b();
                            a.a_2.k = removeIcon;
                        }
                        // Both icon branches pass 48 and 12 as the final integers, so they differ
                        // only in the image and the label.
                        d1_2.a(removeIcon, "Decrease", null, 0L, composer2, 48, 12);
                    }
                    return unit;
                }
            default:
                {
                    Y.q_2 composer3 = (Y.q_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer3.A()) {
                        composer3.R();
                    } else {
                        // Gets the image from r3.a_2.n() on every call, and this class does no
                        // caching of its own for it.
                        d1_2.a(r3.a_2.n(), "Increase", null, 0L, composer3, 48, 12);
                    }
                    return unit;
                }
        }
    }
}
