/*
 * Bodyless CommandArguments subtype, recorded as requiredClass for the ACTION_SET_PROGRESS entry.
 */
package compat.accessibility;

public abstract class SetProgressAction extends commands.CommandArguments {
}
