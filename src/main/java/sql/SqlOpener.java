/*
 * Opens a database by name for TaskRunner kind 16 (":memory:" gives one held only in memory).
 */
package sql;

public interface SqlOpener {
    Object openDatabase(String name);
}
