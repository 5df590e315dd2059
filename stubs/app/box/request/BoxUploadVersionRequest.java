/*
 * Stand-in for the Box Android SDK (not served by any registry here): the upload of a new version
 * of an existing file, under the name that app/box uses.
 */
package app.box.request;

import app.box.model.BoxSession;

import com.box.androidsdk.content.models.BoxFile;

import java.io.InputStream;
import java.util.Date;

public class BoxUploadVersionRequest extends BoxRequest {
    public final InputStream stream;
    public long fileSize;
    public Date modifiedDate;

    public BoxUploadVersionRequest(InputStream stream, String url, BoxSession session) {
        super(BoxFile.class, url, session);
        this.stream = stream;
    }
}
