/*
 * Declares a writer that exposes a name, writes entries per path with a long offset, and finishes.
 */
package app.io;

public interface ArchiveEntryWriter {
    void finish();

    String name();

    void writeEntry(String path, long lastPositionOffset);
}
