/*
 * Holds two flags, three callbacks, a colour and a modifier, and passes them in order to
 * MainScreen.topBar with the first argument cast to Y.q_2. The changed value always comes from
 * Y.r_2.C(1).
 */
package app.main.workflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopBarRestarter implements Function2 {
    public final boolean showFirst;
    public final Function0 onFirst;
    public final boolean showSecond;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final long color;
    public final m0.r_2 modifier;

    /**
     * The changed argument is not stored, and the colour is kept as the raw long it arrives as.
     */
    public TopBarRestarter(boolean showFirst, Function0 onFirst, boolean showSecond, Function0 onSecond, Function0 onThird,
            long color, m0.r_2 modifier, int changed) {
        this.showFirst = showFirst;
        this.onFirst = onFirst;
        this.showSecond = showSecond;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.color = color;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Y.q_2 composer = (Y.q_2) obj;
        // The second argument of invoke is ignored, so every call uses the same changed value of
        // Y.r_2.C(1).
        int changed = Y.r_2.C(1);
        long color = this.color;
        m0.r_2 modifier = this.modifier;
        MainScreen.topBar(showFirst, onFirst, showSecond, onSecond, onThird, color, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
