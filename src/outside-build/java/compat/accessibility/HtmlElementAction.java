/*
 * Bodyless CommandArguments subtype, recorded as requiredClass for action ids 1024 and 2048.
 */
package compat.accessibility;

public abstract class HtmlElementAction extends commands.CommandArguments {
}
