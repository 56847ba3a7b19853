/*
 * Bodyless CommandArguments subtype, recorded as requiredClass for action id 2097152 only.
 */
package compat.accessibility;

public abstract class SetTextAction extends commands.CommandArguments {
}
