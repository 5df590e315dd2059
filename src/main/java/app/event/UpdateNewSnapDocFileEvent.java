/*
 * Posted when a new snapped document file was saved; it carries nothing.
 */
package app.event;

public final class UpdateNewSnapDocFileEvent {
}
