/*
 * Posted when a file enters the recent list; the lists that show recent files filter again.
 */
package events;

public final class UpdateRecentEvent {
}
