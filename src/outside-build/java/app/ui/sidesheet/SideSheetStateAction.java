/*
 * Applies a fixed target state to a SideSheetBehavior when perform is called. It refuses states 1
 * and 2, and when the sheet view is available it defers the change until a pending layout is done.
 */
package app.ui.sidesheet;

import app.tasks.StringFormatting;

import compat.accessibility.ViewFilter;

import runnables.SettleRunnable;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class SideSheetStateAction implements compat.accessibility.ViewFilter {

    public final com.google.android.material.sidesheet.SideSheetBehavior sheet;
    public final int state;

    public SideSheetStateAction(com.google.android.material.sidesheet.SideSheetBehavior behavior, int i) {
        this.sheet = behavior;
        this.state = i;
    }

    @Override
    public final boolean perform(android.view.View view) {
        com.google.android.material.sidesheet.SideSheetBehavior behavior = this.sheet;
        int targetState = this.state;
        // States 1 and 2 are rejected with IllegalArgumentException, and the message names the
        // rejected state.
        if (targetState == 1 || targetState == 2) {
            StringBuilder sb = new StringBuilder("STATE_");
            throw new java.lang.IllegalArgumentException(StringFormatting.concatWith(sb, targetState == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        java.lang.ref.Reference sideSheetReference = behavior.p;
        // With no reference, or one that is already cleared, the state goes straight to r with no
        // view to wait for.
        if (sideSheetReference == null || sideSheetReference.get() == null) {
            behavior.r(targetState);
        } else {
            android.view.View viewSideSheet = (android.view.View)behavior.p.get();
            SettleRunnable settleRunnable = new SettleRunnable(targetState, 1, behavior);
            ViewParent viewSideSheetParent = viewSideSheet.getParent();
            // The runnable runs at once if the view has no parent, no layout is requested, or the
            // view is not attached; otherwise post queues it behind the pending layout.
            if (viewSideSheetParent == null || !viewSideSheetParent.isLayoutRequested() || !viewSideSheet.isAttachedToWindow()) {
                settleRunnable.run();
            } else {
                viewSideSheet.post(settleRunnable);
            }
        }
        return true;
    }
}
