/*
 * Builds one shared SessionConfig at class initialization with a null first argument, zero counts
 * and offsets, an EmptyProgressSource, empty items and vertical orientation.
 */
package app.ui.actions;

import v.T0_2;

public abstract class DefaultSettings {
    public static final SessionConfig DEFAULT;

    static {
        EmptyProgressSource emptySource = new EmptyProgressSource();
        e4.t_2 emptyItems = e4.t_2.d;
        T0_2 orientation = T0_2.Vertical;
        H4.c_2 scope = C4.z_2.b(h4.i.d);
        j1.d_2 scale = a0.i.b();
        long bounds = j1.b_2.b(0, 0, 15);
        DEFAULT = new SessionConfig(null, 0, false, 0.0F, emptySource, 0.0F, false, scope, scale, bounds, emptyItems, 0, 0, 0, orientation, 0, 0);
    }
}
