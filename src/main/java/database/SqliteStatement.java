/*
 * A closable prepared statement that binds values, steps through rows and reads columns by index.
 * It can be reset or have its bindings cleared for reuse. The bind methods take no index.
 */
package database;

public interface SqliteStatement extends AutoCloseable{
    boolean step();

    String getString(int columnIndex);

    void bindLong(long value);

    int getColumnCount();

    String getColumnName(int columnIndex);

    long getLong(int columnIndex);

    boolean isNull(int columnIndex);

    boolean moveToNext();

    void bindText(String value);

    void reset();

    void clearBindings();
}
