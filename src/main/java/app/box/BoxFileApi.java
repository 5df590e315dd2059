/*
 * Builds Box file requests without sending them. Each factory derives an endpoint, attaches this
 * API's session, and fills in the method, the file and the metadata the request needs.
 * newUploadRequest posts new content into a folder, and newUploadVersionRequest streams a local
 * file as a new version of an existing file id. newDownloadRequest writes content into a local
 * file that already exists. Upload URLs come from getApiUrl, while file URLs come from getBaseUrl.
 */
package app.box;

import app.api.BoxApi;
import app.box.model.BoxFileItem;
import app.box.model.BoxSession;
import app.box.request.BoxDownloadRequest;
import app.box.request.BoxRequestMethod;
import app.box.request.BoxRetryPolicy;
import app.box.request.BoxUploadRequest;
import app.box.request.BoxUploadVersionRequest;
import app.helpers.PathUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Date;

public final class BoxFileApi extends BoxApi {
    public final BoxUploadRequest newUploadRequest(File file, String parentFolderId) {
        String url = getApiUrl().concat("/files/content");
        BoxUploadRequest request = new BoxUploadRequest(null, url, (BoxSession) this.session);
        request.url = url;
        request.requestMethod = BoxRequestMethod.POST;
        request.folderId = parentFolderId;
        request.fileName = file.getName();
        request.file = file;
        // Size and modified date are read when the request is built, so later changes to the file
        // are not reflected in it.
        request.fileSize = file.length();
        request.modifiedDate = new Date(file.lastModified());
        return request;
    }

    public final BoxUploadVersionRequest newUploadVersionRequest(File file, String fileId) {
        try {
            // The opened stream is handed to the request and is not closed here; a missing file
            // surfaces as an unchecked IllegalArgumentException instead of a checked exception.
            FileInputStream fileInputStream = new FileInputStream(file);
            String url = getApiUrl() + "/files/" + fileId + "/content";
            BoxUploadVersionRequest request = new BoxUploadVersionRequest(fileInputStream,
                    url, (BoxSession) this.session);

            request.fileSize = file.length();
            request.modifiedDate = new Date(file.lastModified());
            return request;

        } catch (FileNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public final BoxDownloadRequest newDownloadRequest(File file, String id)
            throws FileNotFoundException {
        // The local target must already exist, and this check runs before any URL is built.
        if (!file.exists()) {
            throw new FileNotFoundException();
        }
        // The download endpoint is the file URL for the id with /content appended.
        String url = getFileUrl(id).concat("/content");
        BoxDownloadRequest request = new BoxDownloadRequest(BoxFileItem.class, url, (BoxSession) this.session);
        request.rangeStart = -1L;
        request.rangeEnd = -1L;
        request.requestMethod = BoxRequestMethod.GET;
        request.url = url;
        request.targetFile = file;
        // Each download gets its own policy tied to this request, with retryCount 0 and a delay of
        // 1000 milliseconds.
        BoxRetryPolicy retryPolicy = new BoxRetryPolicy(request);
        retryPolicy.retryCount = 0;
        retryPolicy.delayMillis = 1000;
        request.retryPolicy = retryPolicy;
        request.useCache = true;
        // Every download carries log_content_access=true in its query string.
        request.queryParams.put("log_content_access", Boolean.toString(true));
        return request;
    }

    public BoxFileApi(BoxSession session) {
        super(session);
    }

    public final String getFileUrl(String iD) {
        return PathUtils.joinAll(PathUtils.join(getBaseUrl(), "/files"), "/", iD);
    }
}
