/*
 * Posted to start the conversion on the tool screen; it carries nothing.
 */
package events;

public final class ConvertEvent {
}
