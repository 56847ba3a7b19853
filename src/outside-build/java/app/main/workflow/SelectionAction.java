/*
 * Zero-argument action bound to a position and two objects whose types depend on index. Index 0
 * reads the current adjustableValue from a MainUiState and passes the change needed to reach the
 * position to a Function1. Any other index treats the objects as a name and an EnumDescriptor and
 * returns the result of EnumDescriptor.e for the position.
 */
package app.main.workflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.internal.EnumDescriptor;

public final class SelectionAction implements Function0 {
    public final int index;
    public final int position;
    public final Object primary;
    public final Object secondary;

    /**
     * primary and secondary must match the index branch, or invoke throws ClassCastException.
     */
    public SelectionAction(Object primary, int position, Object secondary, int index) {
        this.index = index;
        this.position = position;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                {
                    // Reports the difference between the chosen position and the current value
                    int current = ((MainUiState) this.primary).adjustableValue;
                    // For example, position 7 with current value 5 sends +2, and position 3 with
                    // current value 5 sends -2. Choosing the current value sends 0.
                    Integer delta = position - current;
                    ((Function1) this.secondary).invoke(delta);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String name = (String) this.primary;
                    EnumDescriptor descriptor = (EnumDescriptor) this.secondary;
                    // Returns the call's result rather than Unit, unlike branch 0.
                    return EnumDescriptor.e(position, name, descriptor);
                }
        }
    }
}
