/*
 * Stand-in for the Box Android SDK (not served by any registry here): a callback registered on a
 * request's task, under the name that app/box uses.
 */
package app.box.callback;

public class BoxCallbackEntry {
    public BoxCallback listener;
    public Object callback;
}
