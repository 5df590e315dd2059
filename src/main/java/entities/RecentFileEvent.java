/*
 * A row of the recent table: a file path, the primary key, and the time it was last opened in
 * milliseconds. Built with the path alone, as for a delete by path, the time is 0.
 */
package entities;

public final class RecentFileEvent {
    public final String path;
    public final long time;

    public RecentFileEvent(String path, long time) {
        this.path = path;
        this.time = time;
    }

    public RecentFileEvent(String path) {
        this(path, 0L);
    }
}
