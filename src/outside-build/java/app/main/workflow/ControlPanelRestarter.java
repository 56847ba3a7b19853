/*
 * Holds a MainUiState and six callbacks, and on each call passes them unchanged to
 * MainScreen.controlPanel together with the first argument cast to Y.q_2. The changed value comes
 * from Y.r_2.C(1) on every call, and the constructor's changed argument is not stored.
 */
package app.main.workflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ControlPanelRestarter implements Function2 {
    public final MainUiState state;
    public final Function1 onFirstChange;
    public final Function1 onSecondChange;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final Function0 onFourth;

    /**
     * Arguments are forwarded in exactly this order. Two Function1 or two Function0 callbacks
     * swapped by mistake would still compile but wire the actions to the wrong controls.
     */
    public ControlPanelRestarter(MainUiState state, Function1 onFirstChange, Function1 onSecondChange, Function0 onFirst,
            Function0 onSecond, Function0 onThird, Function0 onFourth, int changed) {
        this.state = state;
        this.onFirstChange = onFirstChange;
        this.onSecondChange = onSecondChange;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument of invoke is not read.
        Y.q_2 composer = (Y.q_2) obj;
        int changed = Y.r_2.C(1);
        Function0 onThird = this.onThird;
        Function0 onFourth = this.onFourth;
        MainScreen.controlPanel(state, onFirstChange, onSecondChange, onFirst, onSecond, onThird, onFourth, composer,
                changed);
        return Unit.INSTANCE;
    }
}
