/*
 * Two-argument function that calls one of two composable functions again with the same two stored
 * callbacks. The first argument is cast to Y.q_2 and passed along, and the second argument is
 * ignored. Index 0 calls MainScreen.actionButtons and any other index calls
 * DialogScreen.confirmDialog, each with a changed value from Y.r_2.C with a fixed argument.
 */
package app.main.workflow;

import app.dialog.DialogScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonsRestarter implements Function2 {
    public final int index;
    public final Function0 first;
    public final Function0 second;

    /**
     * The flags argument is not kept. The changed value passed on is rebuilt inside invoke from a
     * fixed constant.
     */
    public ActionButtonsRestarter(Function0 first, Function0 second, int flags, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.index;
        Y.q_2 composer = (Y.q_2) obj;
        switch (index) {
            case 0:
                {
                    int changed = Y.r_2.C(1);
                    MainScreen.actionButtons(first, second, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The dialog branch uses 55 instead of the 1 used by the action-buttons
                    // branch.
                    int changed = Y.r_2.C(55);
                    DialogScreen.confirmDialog(first, second, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
