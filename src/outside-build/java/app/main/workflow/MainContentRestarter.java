/*
 * Holds a UI state, a timestamp in milliseconds, seven callbacks and the caller's changed flags,
 * and passes them all in order to MainScreen.mainContent along with the first argument cast to
 * Y.q_2. Unlike ControlPanelRestarter and TopBarRestarter, this class stores its changed argument
 * and builds the value it passes on from that argument.
 */
package app.main.workflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MainContentRestarter implements Function2 {
    public final MainUiState state;
    public final long timeMs;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final Function1 onFirstChange;
    public final Function1 onSecondChange;
    public final Function0 onFourth;
    public final Function0 onFifth;
    public final int changed;

    /**
     * Parameters mirror mainContent's order. The five Function0 callbacks and the two Function1
     * callbacks can each be swapped without a compile error, so order matters when editing.
     */
    public MainContentRestarter(MainUiState state, long timeMs, Function0 onFirst, Function0 onSecond, Function0 onThird,
            Function1 onFirstChange, Function1 onSecondChange, Function0 onFourth, Function0 onFifth, int changed) {
        this.state = state;
        this.timeMs = timeMs;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFirstChange = onFirstChange;
        this.onSecondChange = onSecondChange;
        this.onFourth = onFourth;
        this.onFifth = onFifth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Y.q_2 composer = (Y.q_2) obj;
        // OR-ing with 1 sets the lowest bit and keeps the caller's other bits. For example,
        // changed 6 becomes 7 before Y.r_2.C is applied.
        int changedFlags = Y.r_2.C(changed | 1);
        Function0 onFourth = this.onFourth;
        Function0 onFifth = this.onFifth;
        MainScreen.mainContent(state, timeMs, onFirst, onSecond, onThird, this.onFirstChange, onSecondChange, onFourth,
                onFifth, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
