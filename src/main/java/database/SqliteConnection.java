/*
 * Compiles SQL text into statements, and is AutoCloseable so it fits try-with-resources.
 */
package database;

public interface SqliteConnection extends AutoCloseable{
    SqliteStatement prepare(String sql);
}
