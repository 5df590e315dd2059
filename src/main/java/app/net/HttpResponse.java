/*
 * Wraps an HTTP connection so that a failed request can be turned into a readable message and the
 * connection closed when done. readErrorBody returns null for any 2xx status. Otherwise it builds
 * text from the URL, the status code and the error stream, one line at a time. close disconnects
 * the connection.
 */
package app.net;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpResponse implements Closeable{
    public final HttpURLConnection connection;

    public HttpResponse(HttpURLConnection connection) {
        this.connection = connection;
    }

    public String readErrorBody() {
        boolean success;
        try {
            // Any 2xx code counts as success, since 204 / 100 is 2 while 302 / 100 is 3; if the
            // code cannot be read, the request is treated as failed.
            success = connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            success = false;
        }
        if (!success) {
            try {
                StringBuilder sb = new StringBuilder(
                        "Unable to fetch " + connection.getURL() + ". Failed with "
                                + connection.getResponseCode() + '\n');
                InputStream errorStream = connection.getErrorStream();
                if (errorStream == null) {
                    return sb.toString();
                }
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(errorStream));
                StringBuilder errorMessage = new StringBuilder();
                try {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Every line read gets its own newline, so a non-empty body always ends
                        // with one.
                        errorMessage.append(line).append('\n');
                    }
                } finally {
                    // Errors while closing the reader are ignored.
                    try {
                        reader.close();
                    } catch (Exception ignored) {
                    }
                }
                return sb.append(errorMessage.toString()).toString();
            } catch (IOException e) {
                // If the status or the error body cannot be read, the failure is logged and the
                // exception's message, possibly null, is returned instead.
                com.airbnb.lottie.utils.Logger.warning("get error failed ", e);
                return e.getMessage();
            }
        } else {
            // Null marks success, so a caller tells success from failure by checking for null.
            return null;
        }
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}
