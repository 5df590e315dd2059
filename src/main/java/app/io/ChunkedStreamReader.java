/*
 * Copies chunks from a ChunkSource into a byte array at a running offset kept in the first slot of
 * an int array. Each readBytes call closes the source it was given.
 */
package app.io;

import app.data.DataSource;
import app.media.OffsetHolder;

import java.io.IOException;

public final class ChunkedStreamReader implements ChunkReader {
    public static final OffsetHolder defaultOffsets = new OffsetHolder(21);
    public final Object source;
    public Object cursor;

    public ChunkedStreamReader(DataSource source) {
        this.source = source;
        this.cursor = defaultOffsets;
    }

    // Reads the chunk into the byte array at the stored offset, then advances the offset
    @Override
    public void readBytes(ChunkSource stream, int length) throws IOException {
        int[] offsets = (int[]) this.cursor;
        try {
            stream.read((byte[]) this.source, offsets[0], length);
            // For example, with the offset at 10 and length 4, bytes land at 10 through 13 and the
            // offset becomes 14. If read throws, the offset is left unchanged.
            offsets[0] = offsets[0] + length;
        } finally {
            // The source is closed whether or not the read succeeded.
            stream.close();
        }
    }

    public ChunkedStreamReader(byte[] buffer, int[] offsets) {
        this.source = buffer;
        // The array reference is kept as passed, so the caller sees each offset update.
        this.cursor = offsets;
    }
}
