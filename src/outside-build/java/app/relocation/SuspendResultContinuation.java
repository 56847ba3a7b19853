/*
 * Continuation for RelocationRequester.bringIntoView: when resumed it stores the result, sets the
 * sign bit of resultState, and calls bringIntoView again with a null argument and itself.
 */
package app.relocation;

public final class SuspendResultContinuation extends j4.c_2 {
    public int index;
    public int mark;
    public final RelocationRequester owner;
    public Object result;
    public Object[] spilled;
    public s0.c_2 intermediate;

    public int resultState;


    public SuspendResultContinuation(RelocationRequester owner, j4.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspended call.
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.bringIntoView(null, this);
    }
}
