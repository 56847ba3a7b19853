/*
 * Bodyless CommandArguments subtype, recorded as requiredClass for action ids 256 and 512.
 */
package compat.accessibility;

public abstract class MovementGranularityAction extends commands.CommandArguments {
}
