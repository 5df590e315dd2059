/*
 * Stand-in for the Box Android SDK (not served by any registry here): the base of its API classes,
 * under the name that the readable copies in app/box use. It holds the session and the SDK's
 * endpoints; the requests built on them go nowhere, as nobody is ever signed in.
 */
package app.api;

import app.box.model.BoxSession;

public class BoxApi {
    public final BoxSession session;

    public BoxApi(BoxSession session) {
        this.session = session;
    }

    public String getBaseUrl() {
        return "https://api.box.com/2.0";
    }

    public String getApiUrl() {
        return "https://upload.box.com/api/2.0";
    }
}
