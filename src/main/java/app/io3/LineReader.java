/*
 * Reads text lines from a file stream through an 8192-byte buffer, decoding each line with the
 * given charset and dropping its line ending. pos and end bound the unread bytes of buffer.
 * readLine first scans those bytes for a line feed; if none is there, it copies them into a
 * growing output and refills the buffer until a line feed appears. readLine and close both lock on
 * the stream, and close nulls buffer so later reads fail with an IOException.
 */
package app.io3;

import com.google.android.gms.internal.ads.T3_2;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public final FileInputStream stream;
    public byte[] buffer;
    public int end;
    public final Charset charset;
    public int pos;

    public LineReader(FileInputStream fileInputStream, Charset charset) {
        // Only the charset equal to BaseToolActivity.supportedCharset is accepted, and any other
        // throws. A null charset throws a NullPointerException before that comparison.
        if (charset == null) {
            throw null;
        } else if (charset.equals(BaseToolActivity.supportedCharset)) {
            this.stream = fileInputStream;
            this.charset = charset;
            this.buffer = new byte[8192];
        } else {
            throw new IllegalArgumentException("Unsupported encoding");
        }
    }

    public final String readLine() throws IOException {
        synchronized (this.stream) {
            byte[] buf = buffer;
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }
            int length;
            // pos at or past end means every buffered byte was consumed, so the buffer is refilled
            // from offset 0. End of stream at this point ends reading with an EOFException.
            if (pos >= end) {
                length = stream.read(buf, 0, buf.length);
                if (length == -1) {
                    throw new EOFException();
                }
                pos = 0;
                end = length;
            }
            // Look for a line feed among the bytes already buffered
            for (int i = pos; i != end; i++) {
                if (buffer[i] == (byte) 10) {
                    int start = pos;
                    int lineEnd = i;
                    // A carriage return before the line feed is not part of the line
                    if (i != start && buffer[i - 1] == (byte) 13) {
                        lineEnd = i - 1;
                    }
                    String line = new String(buffer, start, lineEnd - start, charset.name());
                    // Example: buffer bytes a, b, CR, LF, c, d with pos 0 find the line feed at
                    // index 3. The line is trimmed to end at 2, ab is returned, and pos is left at
                    // 4.
                    pos = i + 1;
                    return line;
                }
            }
            // The line runs past the buffered bytes: collect it across refills
            T3_2 lineOutput = new T3_2(this, (end - pos) + 80);
            while (true) {
                lineOutput.write(buffer, pos, end - pos);
                // Marks the buffer as empty should the read below fail
                end = -1;
                length = stream.read(buffer, 0, buffer.length);
                // End of stream throws here even when lineOutput already holds bytes, so trailing
                // text without a line feed is never returned.
                if (length == -1) {
                    throw new EOFException();
                }
                pos = 0;
                end = length;
                for (int i = 0; i != end; i++) {
                    if (buffer[i] == (byte) 10) {
                        if (i != pos) {
                            lineOutput.write(buffer, pos, i - pos);
                        }
                        pos = i + 1;
                        return lineOutput.toString();
                    }
                }
            }
        }
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.stream) {
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }
        }
    }
}
