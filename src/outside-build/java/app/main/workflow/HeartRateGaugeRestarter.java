/*
 * Holds a state, a size and a click callback, and passes them with the first argument cast to
 * Y.q_2 to MainScreen.heartRateGauge, using Y.r_2.C(49) as the changed value.
 */
package app.main.workflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HeartRateGaugeRestarter implements Function2 {
    public final MainUiState state;
    /**
     * Forwarded exactly as given, with no scaling or bounds check here.
     */
    public final float size;
    public final Function0 onClick;

    public HeartRateGaugeRestarter(MainUiState state, float size, Function0 onClick, int changed) {
        this.state = state;
        this.size = size;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Y.q_2 composer = (Y.q_2) obj;
        int changed = Y.r_2.C(49);
        float size = this.size;
        Function0 onClick = this.onClick;
        MainScreen.heartRateGauge(state, size, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
