/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction together with a numeric id, an
 * optional ViewFilter and an optional argument class. The static block builds the standard actions
 * once at class load and keeps some of them in public constants. Legacy actions use single-bit ids
 * from 1 to 2097152 and are created fresh from that id. Later actions reuse the platform constant
 * when the running SDK has it, and otherwise fall back to building one from the android.R.id
 * value. Equality and hashing look only at the wrapped action object.
 */
package compat.accessibility;

import observers.Api34Actions;

import os.BuildInfo;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat {
    public static final AccessibilityActionCompat ACCESSIBILITY_FOCUS;
    public static final AccessibilityActionCompat CLEAR_ACCESSIBILITY_FOCUS;
    public static final AccessibilityActionCompat CLICK;
    public static final AccessibilityActionCompat COLLAPSE;
    public static final AccessibilityActionCompat DISMISS;
    public static final AccessibilityActionCompat EXPAND;
    public static final AccessibilityActionCompat SCROLL_BACKWARD;
    public static final AccessibilityActionCompat SCROLL_DOWN;
    public static final AccessibilityActionCompat SCROLL_FORWARD;
    public static final AccessibilityActionCompat SCROLL_LEFT;
    public static final AccessibilityActionCompat SCROLL_RIGHT;
    public static final AccessibilityActionCompat SCROLL_UP;
    static {
        // enabled and noAction are the two outcomes of the extended-selection test at the end of
        // this block.
        int enabled = 1;
        AccessibilityNodeInfo.AccessibilityAction noAction = null;
        // The two-argument constructors pass a null action, so the main constructor builds new
        // AccessibilityAction(id, label). With a null label, id 16 gives a platform action with id
        // 16 and no label.
        new AccessibilityActionCompat(1, (String) null);
        new AccessibilityActionCompat(2, (String) null);
        new AccessibilityActionCompat(4, (String) null);
        new AccessibilityActionCompat(8, (String) null);
        CLICK = new AccessibilityActionCompat(16, (String) null);
        new AccessibilityActionCompat(32, (String) null);
        ACCESSIBILITY_FOCUS = new AccessibilityActionCompat(64, (String) null);
        CLEAR_ACCESSIBILITY_FOCUS = new AccessibilityActionCompat(128, (String) null);
        // The Class overload records an argument type in requiredClass, still with a null label.
        // Ids 256 and 512 take MovementGranularityAction, and ids 1024 and 2048 take
        // HtmlElementAction.
        new AccessibilityActionCompat(256, MovementGranularityAction.class);
        new AccessibilityActionCompat(512, MovementGranularityAction.class);
        new AccessibilityActionCompat(1024, HtmlElementAction.class);
        new AccessibilityActionCompat(2048, HtmlElementAction.class);
        SCROLL_FORWARD = new AccessibilityActionCompat(4096, (String) null);
        SCROLL_BACKWARD = new AccessibilityActionCompat(8192, (String) null);
        new AccessibilityActionCompat(16384, (String) null);
        new AccessibilityActionCompat(32768, (String) null);
        new AccessibilityActionCompat(65536, (String) null);
        new AccessibilityActionCompat(131072, SetSelectionAction.class);
        EXPAND = new AccessibilityActionCompat(262144, (String) null);
        COLLAPSE = new AccessibilityActionCompat(524288, (String) null);
        DISMISS = new AccessibilityActionCompat(1048576, (String) null);
        new AccessibilityActionCompat(2097152, SetTextAction.class);
        // From here on the platform constant is passed directly, so the main constructor stores it
        // unchanged and the android.R.id value becomes actionId.
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN,
                android.R.id.accessibilityActionShowOnScreen, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION,
                android.R.id.accessibilityActionScrollToPosition, null, null, ScrollToPositionAction.class);
        SCROLL_UP = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP,
                android.R.id.accessibilityActionScrollUp, null, null, null);
        SCROLL_LEFT = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT,
                android.R.id.accessibilityActionScrollLeft, null, null, null);
        SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN,
                android.R.id.accessibilityActionScrollDown, null, null, null);
        SCROLL_RIGHT = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT,
                android.R.id.accessibilityActionScrollRight, null, null, null);
        int sdk;
        // On an SDK below 29 the action argument is null, so the constructor falls back to new
        // AccessibilityAction(android.R.id.accessibilityActionPageUp, null). The same fallback
        // applies to each gated entry below at its own SDK level.
        new AccessibilityActionCompat((sdk = Build.VERSION.SDK_INT) >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null,
                android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityActionCompat(sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null,
                android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityActionCompat(sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null,
                android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityActionCompat(sdk >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null,
                android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK,
                android.R.id.accessibilityActionContextClick, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS,
                android.R.id.accessibilityActionSetProgress, null, null, SetProgressAction.class);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW,
                android.R.id.accessibilityActionMoveWindow, null, null, MoveWindowAction.class);
        new AccessibilityActionCompat(sdk >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null,
                android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionCompat(sdk >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null,
                android.R.id.accessibilityActionHideTooltip, null, null, null);
        new AccessibilityActionCompat(sdk >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null,
                android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityActionCompat(sdk >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null,
                android.R.id.accessibilityActionImeEnter, null, null, null);
        new AccessibilityActionCompat(sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null,
                android.R.id.accessibilityActionDragStart, null, null, null);
        new AccessibilityActionCompat(sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null,
                android.R.id.accessibilityActionDragDrop, null, null, null);
        new AccessibilityActionCompat(sdk >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null,
                android.R.id.accessibilityActionDragCancel, null, null, null);
        new AccessibilityActionCompat(sdk >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null,
                android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        // Api34Actions supplies the scroll-in-direction action, and it is called only on SDK 34 or
        // later.
        new AccessibilityActionCompat(sdk >= 34 ? Api34Actions.scrollInDirection() : null,
                android.R.id.accessibilityActionScrollInDirection, null, null, null);
        // In the test below, || binds tighter than ?:, so any SDK under 36 short-circuits to 0 and
        // passes noAction, which makes the constructor build the action from id 16908383. On SDK
        // 36 or later, SDK_INT_FULL decides.
        int version = BuildInfo.version;
        // Extended selection is only offered when SDK_INT_FULL is at least 3600001.
        new AccessibilityActionCompat((sdk < 36 || (sdk < 36 ? sdk * 100000 : Build.VERSION.SDK_INT_FULL) < 3600001 ? 0 : enabled) != 0
                ? ExtendedSelectionAction.createExtendedSelection()
                : noAction, 16908383, null, null, null);
    }

    /**
     * Holds an AccessibilityAction for every instance built in this class; getPlatformId and
     * toString cast it to that type.
     */
    public final Object action;
    /**
     * Id given at construction, which toString names; getPlatformId instead reads the id from the
     * wrapped action.
     */
    public final int actionId;
    public final ViewFilter filter;
    /**
     * Argument class recorded at construction, such as SetTextAction for id 2097152; null for most
     * entries.
     */
    public final Class requiredClass;

    public AccessibilityActionCompat(int i, String str) {
        this(null, i, str, null, null);
    }

    public AccessibilityActionCompat(int i, Class requiredClass2) {
        this(null, i, null, null, requiredClass2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AccessibilityActionCompat)) {
            return false;
        }
        Object obj2 = ((AccessibilityActionCompat) obj).action;
        Object obj3 = this.action;
        if (obj3 == null) {
            if (obj2 != null) {
                return false;
            }
        } else if (!obj3.equals(obj2)) {
            return false;
        }
        return true;
    }

    public final int getPlatformId() {
        // Throws ClassCastException if action holds anything other than an AccessibilityAction.
        return ((AccessibilityNodeInfo.AccessibilityAction) this.action).getId();
    }

    @Override
    public final int hashCode() {
        Object obj = this.action;
        return obj != null ? obj.hashCode() : 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AccessibilityActionCompat: ");
        // NodeInfoWrapper.actionName maps the id to a name. Only when it reports ACTION_UNKNOWN is
        // the platform label used instead, and a null label leaves ACTION_UNKNOWN in place.
        String name = NodeInfoWrapper.actionName(this.actionId);
        if (name.equals("ACTION_UNKNOWN")) {
            Object obj = this.action;
            if (((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel() != null) {
                name = ((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel().toString();
            }
        }
        sb.append(name);
        return sb.toString();
    }

    /**
     * A null obj makes this build new AccessibilityAction(i, str); otherwise obj is stored as
     * given. In both cases i becomes actionId.
     */
    public AccessibilityActionCompat(Object obj, int i, String str, ViewFilter viewFilter, Class requiredClass2) {
        this.actionId = i;
        this.filter = viewFilter;
        if (obj == null) {
            this.action = new AccessibilityNodeInfo.AccessibilityAction(i, str);
        } else {
            this.action = obj;
        }
        this.requiredClass = requiredClass2;
    }
}
