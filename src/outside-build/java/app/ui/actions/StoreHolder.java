/*
 * Pairs a DragState with a Y.D_2 built once, in the constructor, from a ConnectedWaitBlock over
 * that same DragState.
 */
package app.ui.actions;

public final class StoreHolder {
    public final DragState owner;
    public final Y.D_2 store;

    public StoreHolder(DragState dragState) {
        this.owner = dragState;
        this.store = Y.r_2.n(new ConnectedWaitBlock(0, dragState));
    }
}
