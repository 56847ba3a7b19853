/*
 * Holds a UI state and one Function1 callback, and calls one of two composables with them and the
 * first argument cast to Y.q_2. Index 0 calls MainScreen.zoneSelector and any other index calls
 * MainScreen.valueStepper, both with changed from Y.r_2.C(1).
 */
package app.main.workflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ZoneSelectorRestarter implements Function2 {
    public final int index;
    public final MainUiState state;
    public final Function1 onChange;

    /**
     * The changed argument is not stored. The callback must accept whatever the chosen composable
     * passes to it.
     */
    public ZoneSelectorRestarter(MainUiState state, Function1 onChange, int changed, int index) {
        this.index = index;
        this.state = state;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.index;
        Y.q_2 composer = (Y.q_2) obj;
        switch (index) {
            case 0:
                {
                    int changed = Y.r_2.C(1);
                    MainScreen.zoneSelector(state, onChange, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = Y.r_2.C(1);
                    // Receives the same state and callback as the zone branch, so an instance with
                    // a non-zero index must be built with the stepper's callback.
                    MainScreen.valueStepper(state, onChange, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
