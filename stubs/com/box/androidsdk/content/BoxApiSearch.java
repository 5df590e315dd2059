/*
 * Stand-in for the Box Android SDK (not served by any registry here): the search API, bound to a
 * session. The explorer makes it but sends no search through it.
 */
package com.box.androidsdk.content;

import app.api.BoxApi;
import app.box.model.BoxSession;

public class BoxApiSearch extends BoxApi {
    public BoxApiSearch(BoxSession session) {
        super(session);
    }
}
