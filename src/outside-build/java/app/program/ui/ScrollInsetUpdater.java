/*
 * Two unrelated no-argument actions share this class, and the constructor used fixes which one
 * runs. Variant 0 copies a WorkoutDraft with one field set to the captured int plus one, passes
 * the copy to a callback, and then writes false to the captured state. Variant 1 measures the
 * visible window frame of a view, shrinks it by the captured int on both top and bottom, and
 * writes onto a PaddingSink the larger gap between that shrunk frame and a tracked rectangle. For
 * that reason each field holds a different type per variant.
 */
package app.program.ui;

import Y.MutableState;
import Y.PaddingSink;

import android.graphics.Rect;

import a1.RectKt;
import app.ui2.ViewHolder;
import app.util2.ScrollMetrics;
import s0.FloatRect;
import t4.IconsKt;
import Z0.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScrollInsetUpdater implements Function0 {
    public final int variant;
    /**
     * A Function1 in variant 0 and a ViewHolder in variant 1.
     */
    public final Object target;
    /**
     * The value added to the copied draft in variant 0, and the top and bottom inset in pixels in
     * variant 1.
     */
    public final int $listStability;
    public final MutableState $visibleState;
    /**
     * A WorkoutDraft in variant 0 and a PaddingSink in variant 1.
     */
    public final Object $workout;

    public ScrollInsetUpdater(ViewHolder viewHolder, int i, MutableState mutableState, PaddingSink paddingSink) {
        this.variant = 1;
        this.target = viewHolder;
        this.$listStability = i;
        this.$visibleState = mutableState;
        this.$workout = paddingSink;
    }

    public ScrollInsetUpdater(Function1 function1, WorkoutDraft workoutDraft, int i, MutableState mutableState) {
        this.variant = 0;
        this.target = function1;
        this.$workout = workoutDraft;
        this.$listStability = i;
        this.$visibleState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The mask 11, binary 1011, keeps parameters 0, 1 and 3 at the draft's current
                // values and replaces only parameter 2 with the captured value plus one; for
                // example, 2 stores 3.
                WorkoutDraft copy$default = WorkoutDraft.copy$default((WorkoutDraft) this.$workout, null, 0, this.$listStability + 1, 0, 11);
                ((Function1) this.target).invoke(copy$default);
                // Runs only after the callback returns, so a callback that throws leaves the state
                // true.
                this.$visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ViewHolder viewHolder = (ViewHolder) this.target;
                viewHolder.getClass();
                Rect rect = new Rect();
                viewHolder.view.getWindowVisibleDisplayFrame(rect);
                int i = rect.top;
                int i2 = rect.bottom;
                ScrollMetrics scrollMetrics = (ScrollMetrics) this.$visibleState.getValue();
                // The rectangle is FloatRect.Empty when there are no metrics or they are not
                // visible; otherwise it is built from the metrics' offset and size.
                FloatRect rect2 = (scrollMetrics == null || !scrollMetrics.isVisible()) ? FloatRect.Empty : RectKt.toRect(scrollMetrics.getOffset(0L), ResultKt.toSize(scrollMetrics.getSize()));
                int i3 = this.$listStability;
                // Worked example: a frame from 100 to 900 with inset 20 gives a usable band from
                // 120 to 880.
                int i4 = i + i3;
                int i5 = i2 - i3;
                float f = rect2.top;
                // Larger free space above or below the anchor within the inset visible frame; the whole frame when the anchor lies outside it
                int roundToInt = (f > ((float) i2) || rect2.bottom < ((float) i)) ? i5 - i4 : IconsKt.roundToInt(Math.max(f - i4, i5 - rect2.bottom));
                ((PaddingSink) this.$workout).setPadding(Math.max(roundToInt, 0));
                return Unit.INSTANCE;
        }
    }
}
