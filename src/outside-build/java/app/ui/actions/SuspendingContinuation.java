/*
 * Continuation frame for DragState.execute. On resume it keeps the result, sets the sign bit of
 * label, and calls execute again with null arguments and itself.
 */
package app.ui.actions;

import t.o0_2;

public final class SuspendingContinuation extends j4.c_2 {
    public final DragState owner;
    public r4.e_2 block;
    public o0_2 collector;
    public Object result;
    public int label;

    public SuspendingContinuation(DragState dragState, j4.c_2 completion) {
        super(completion);
        this.owner = dragState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }
}
