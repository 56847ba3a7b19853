/*
 * Predicate over a View, stored as AccessibilityActionCompat.filter, which every action built
 * there leaves null.
 */
package compat.accessibility;

import android.view.View;

public interface ViewFilter {
    boolean accept(View view);
}
