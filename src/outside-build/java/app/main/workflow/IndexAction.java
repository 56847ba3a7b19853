/*
 * Zero-argument action bound to a position and a target whose type depends on index. Index 0
 * treats the target as a Function1, passes the boxed position to it and returns Unit. Any other
 * index follows the target's e field cast to X0.L_2 and returns whatever its b.d(position) call
 * returns.
 */
package app.main.workflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexAction implements Function0 {
    public final int index;
    public final Object target;
    public final int position;

    /**
     * Parameters arrive in the order position, index, target. The target must match the index
     * branch, or invoke throws ClassCastException.
     */
    public IndexAction(int position, int index, Object target) {
        this.index = index;
        this.target = target;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                {
                    Integer value = position;
                    ((Function1) target).invoke(value);
                    return Unit.INSTANCE;
                }
            default:
                // Unlike branch 0, this returns the looked-up value rather than Unit.
                return ((X0.L_2) ((I1.J_2) target).e).b.d(position);
        }
    }
}
