/*
 * Two mutable c0_2 slots with no logic; callers read and assign them directly.
 */
package app.ui.actions;

import Y.c0_2;

public final class SessionState {
    public c0_2 primary;
    public c0_2 secondary;
}
