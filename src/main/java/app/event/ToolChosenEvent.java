/*
 * Posted when a tool was chosen from a file's actions; it carries nothing.
 */
package app.event;

public final class ToolChosenEvent {
}
