/*
 * Stand-in for the Box Android SDK (not served by any registry here): a request on an item, under
 * the name that app/box uses; kind 1 lists a folder's items, kind 0 updates a file.
 */
package app.box.request;

import app.box.model.BoxSession;

public class BoxItemsRequest extends BoxRequest {
    public final int kind;

    public BoxItemsRequest(Class resultClass, String url, BoxSession session, int kind) {
        super(resultClass, url, session);
        this.kind = kind;
    }

    /** Asks for only these fields of each item. */
    public void setFields(String... fields) {
        queryParams.put("fields", String.join(",", fields));
    }
}
