/*
 * Stand-in for the Box Android SDK (not served by any registry here): the upload of a new file
 * into a folder, under the name that app/box uses.
 */
package app.box.request;

import app.box.model.BoxSession;

import com.box.androidsdk.content.models.BoxFile;

import java.io.File;
import java.io.InputStream;
import java.util.Date;

public class BoxUploadRequest extends BoxRequest {
    public final InputStream stream;
    public String folderId;
    public String fileName;
    public File file;
    public long fileSize;
    public Date modifiedDate;

    public BoxUploadRequest(InputStream stream, String url, BoxSession session) {
        super(BoxFile.class, url, session);
        this.stream = stream;
    }
}
