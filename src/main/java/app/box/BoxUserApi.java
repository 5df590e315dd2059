/*
 * Session-bound Box API with no requests of its own; it only passes the session on to BoxApi.
 */
package app.box;

import app.api.BoxApi;
import app.box.model.BoxSession;

public final class BoxUserApi extends BoxApi {

    public BoxUserApi(BoxSession session) {
        super(session);
    }
}
