/*
 * Posted by the file search's tool click to start a search; it carries nothing.
 */
package app.event;

public final class SearchEvent {
}
