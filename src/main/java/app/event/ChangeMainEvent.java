/*
 * Posted to tell the home lists that the main screen changed; it carries nothing.
 */
package app.event;

public final class ChangeMainEvent {
}
