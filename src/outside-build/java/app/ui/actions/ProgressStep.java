/*
 * Holds mutable step fields plus nextIndex. Going forward returns one past the index of the item
 * q0 picks from the items, and going backward returns one before the item k0 picks; an index of 7
 * gives 8 or 6.
 */
package app.ui.actions;

import C.M_2;

import java.util.List;

public final class ProgressStep {
    public boolean enabled;
    public int index;
    public M_2 interval;
    public int count;
    public float weight;

    public static int nextIndex(SessionConfig sessionConfig, boolean forward) {
        return forward ? ((VisibleItem) e4.m_2.q0((List) sessionConfig.items)).index + 1 : ((VisibleItem) e4.m_2.k0((List) sessionConfig.items)).index - 1;
    }
}
