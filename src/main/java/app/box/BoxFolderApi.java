/*
 * Builds the request that lists a Box folder's items, using the base URL and the folder id.
 */
package app.box;

import app.api.BoxApi;
import app.box.model.BoxFolderItem;
import app.box.model.BoxSession;
import app.box.request.BoxItemsRequest;
import app.box.request.BoxRequestMethod;
import app.helpers.PathUtils;

public final class BoxFolderApi extends BoxApi {

    public BoxFolderApi(BoxSession session) {
        super(session);
    }

    public final BoxItemsRequest newFolderItemsRequest(String folderId) {
        String url = PathUtils.join(getBaseUrl(), "/folders").concat("/" + folderId + "/items");
        BoxItemsRequest request = new BoxItemsRequest(BoxFolderItem.class,
                url, (BoxSession) this.session, 1);
        request.requestMethod = BoxRequestMethod.GET;
        // Asks only for the first page, at most 1000 entries starting at offset 0; later entries
        // of larger folders would need further requests with a higher offset.
        request.queryParams.put("limit", "1000");
        request.queryParams.put("offset", "0");
        return request;
    }
}
