/*
 * Base type for sending HTTP POST requests with a list of headers; it defines the default timeouts
 * of 20 seconds for connecting and 2 minutes for reading.
 */
package net.jalvovia;

import com.dropbox.core.http.HttpRequestor.Uploader;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class HttpRequestor {
    public static final long CONNECT_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(20);
    public static final long READ_TIMEOUT_MILLIS = java.util.concurrent.TimeUnit.MINUTES.toMillis(2);

    public abstract Uploader post(String url, List list) throws IOException;

}
