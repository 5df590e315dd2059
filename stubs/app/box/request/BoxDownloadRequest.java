/*
 * Stand-in for the Box Android SDK (not served by any registry here): the download of a file's
 * content into a local file, under the name that app/box uses.
 */
package app.box.request;

import app.box.model.BoxSession;

import java.io.File;

public class BoxDownloadRequest extends BoxRequest {
    public long rangeStart;
    public long rangeEnd;
    public File targetFile;
    public BoxRetryPolicy retryPolicy;
    public boolean useCache;

    public BoxDownloadRequest(Class resultClass, String url, BoxSession session) {
        super(resultClass, url, session);
    }
}
