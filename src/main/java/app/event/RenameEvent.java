/*
 * Posted about a rename in progress; it carries nothing.
 */
package app.event;

public final class RenameEvent {
}
