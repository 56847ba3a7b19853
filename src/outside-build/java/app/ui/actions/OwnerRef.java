/*
 * Wraps one DragState reference in a final field and has no other behavior.
 */
package app.ui.actions;

public final class OwnerRef {
    public final DragState owner;

    public OwnerRef(DragState dragState) {
        this.owner = dragState;
    }
}
