/*
 * Stand-in for the Box Android SDK (not served by any registry here): its file requests that the
 * readable copies in app/box lack.
 */
package com.box.androidsdk.content.requests;

import app.box.model.BoxSession;
import app.box.request.BoxRequest;

public class BoxRequestsFile {
    /** Deletes the file at the url (the caller sets the DELETE method). */
    public static class DeleteFile extends BoxRequest {
        public DeleteFile(Class resultClass, String url, BoxSession session, int kind) {
            super(resultClass, url, session);
        }
    }
}
