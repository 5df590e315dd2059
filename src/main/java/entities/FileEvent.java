/*
 * A row of the favorite table: a file path, the primary key, and the time it was marked favorite
 * in milliseconds. Built with the path alone, as for a delete by path, the time is 0.
 */
package entities;

public final class FileEvent {
    public final String path;
    public final long time;

    public FileEvent(String path, long time) {
        this.path = path;
        this.time = time;
    }

    public FileEvent(String path) {
        this(path, 0L);
    }
}
