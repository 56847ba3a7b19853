/*
 * Bodyless CommandArguments subtype, recorded as requiredClass for the ACTION_SCROLL_TO_POSITION
 * entry.
 */
package compat.accessibility;

public abstract class ScrollToPositionAction extends commands.CommandArguments {
}
