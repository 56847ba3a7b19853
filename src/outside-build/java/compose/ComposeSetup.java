/*
 * Installs a composable lambda as an activity's content. If a ComposeView is already the first
 * child of the content frame, it is reused. Otherwise a new ComposeView is created, the activity
 * is registered as owner on the decor view wherever an owner is missing, and the new view becomes
 * the content view.
 */
package compose;

import androidx.compose.ui.platform.ComposeView;

import viewtree.ViewTreeOwners;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Q_2;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposeSetup {

    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used here for both width and height.
     */
    public static final ViewGroup.LayoutParams DEFAULT_LAYOUT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(ComponentActivity activity, ComposableLambda content) {
        ViewGroup.LayoutParams layoutParams = DEFAULT_LAYOUT_PARAMS;
        View decorView = activity.getWindow().getDecorView();
        View childAt = ((ViewGroup) decorView.findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existing = null;
        if (childAt instanceof ComposeView) {
            existing = (ComposeView) childAt;
        }
        // Reusing the existing view only swaps its content. It leaves the view hierarchy and the
        // decor view's owners untouched.
        if (existing != null) {
            existing.setParentCompositionContext(null);
            existing.setContent(content);
            return;
        }
        ComposeView view = new ComposeView(activity);
        view.setParentCompositionContext(null);
        view.setContent(content);
        View decorViewForActivity = activity.getWindow().getDecorView();
        // Attach the activity as view-tree owner where none is set yet.
        if (Q_2.e(decorViewForActivity) == null) {
            Q_2.k(decorViewForActivity, activity);
        }
        if (Q_2.f(decorViewForActivity) == null) {
            Q_2.l(decorViewForActivity, activity);
        }
        if (ViewTreeOwners.findOwner(decorViewForActivity) == null) {
            ViewTreeOwners.setOwner(decorViewForActivity, activity);
        }
        // The owners are registered on the decor view before the new ComposeView is added to the
        // window.
        activity.setContentView(view, layoutParams);
    }
}
