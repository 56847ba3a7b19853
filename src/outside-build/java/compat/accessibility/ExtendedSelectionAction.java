/*
 * Returns the platform ACTION_SET_EXTENDED_SELECTION constant; AccessibilityActionCompat calls it
 * only after its SDK_INT_FULL check passes.
 */
package compat.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class ExtendedSelectionAction {
    public static AccessibilityNodeInfo.AccessibilityAction createExtendedSelection() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_EXTENDED_SELECTION;
    }
}
