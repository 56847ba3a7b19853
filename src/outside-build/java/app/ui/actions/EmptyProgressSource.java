/*
 * Provides an S with nothing in it: a() gives e4.u_2.d, b() does nothing, and c() and d() report
 * 0.
 */
package app.ui.actions;

import K0.S;

import java.util.Map;

public final class EmptyProgressSource implements S {
    @Override
    public final Map a() {
        return e4.u_2.d;
    }

    @Override
    public final void b() {
    }

    @Override
    public final int c() {
        return 0;
    }

    @Override
    public final int d() {
        return 0;
    }
}
