/*
 * Bodyless CommandArguments subtype, recorded as requiredClass for the ACTION_MOVE_WINDOW entry.
 */
package compat.accessibility;

public abstract class MoveWindowAction extends commands.CommandArguments {
}
