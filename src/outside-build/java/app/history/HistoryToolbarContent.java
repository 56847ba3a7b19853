/*
 * Renders one of three history toolbar pieces, chosen by id. Id 0 shows the text "History", id 1
 * shows an icon labelled "Back", and any other id shows an icon labelled "Export all sessions".
 * Only the three static instances below are created here, and they are shared by every caller.
 * Each call either draws its piece or, when the flags report no change and the composer is
 * skipping, skips to the end of its group. It returns Unit either way.
 */
package app.history;

import com.google.android.gms.internal.play_billing.Y0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import runtime.Composer;

import app.ui2.IconKt;
import app.ui2.ProgressText;

public final class HistoryToolbarContent implements Function2 {
    public static final HistoryToolbarContent historyContent = new HistoryToolbarContent(0);
    public static final HistoryToolbarContent backContent = new HistoryToolbarContent(1);
    public static final HistoryToolbarContent exportContent = new HistoryToolbarContent(2);
    public final int id;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) obj;
                // For example, incoming flags 2 give 2 & 3 = 2, so drawing is skipped while the
                // composer is skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Only the text carries a real value; every other argument is null, zero or
                    // false, apart from the trailing integers.
                    ProgressText.show("History", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 0x3FFFE);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    IconKt.icon(Y0_2.r(), "Back", null, 0L, composer, 0x30, 12);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Any id other than 0 or 1 ends up here, so a fourth instance would also
                    // render the export icon.
                    IconKt.icon(Y0_2.t(), "Export all sessions", null, 0L, composer, 0x30, 12);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public HistoryToolbarContent(int i) {
        this.id = i;
    }
}
