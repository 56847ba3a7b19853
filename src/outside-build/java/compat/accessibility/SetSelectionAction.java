/*
 * Bodyless CommandArguments subtype, recorded as requiredClass for action id 131072 only.
 */
package compat.accessibility;

public abstract class SetSelectionAction extends commands.CommandArguments {
}
