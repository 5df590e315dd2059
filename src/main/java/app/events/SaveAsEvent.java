/*
 * Posted after a document was saved under a new name; carries the saved file's display name.
 */
package app.events;

public final class SaveAsEvent {
    public final String name;

    public SaveAsEvent(String name) {
        this.name = name;
    }
}
