/*
 * Stand-in for the Box Android SDK (not served by any registry here): a request to Box, under the
 * name that app/box uses. Nobody is ever signed in, so sending fails with a BoxException.
 */
package app.box.request;

import app.box.model.BoxSession;

import com.box.androidsdk.content.BoxException;
import com.box.androidsdk.content.listeners.ProgressListener;

import java.util.LinkedHashMap;
import java.util.Map;

public class BoxRequest {
    public final Class resultClass;
    public String url;
    public BoxSession session;
    public BoxRequestMethod requestMethod;
    public final Map<String, String> queryParams = new LinkedHashMap<>();
    public final Map<String, Object> body = new LinkedHashMap<>();
    public ProgressListener progressListener;

    public BoxRequest(Class resultClass, String url, BoxSession session) {
        this.resultClass = resultClass;
        this.url = url;
        this.session = session;
    }

    public Object send() throws BoxException {
        throw new BoxException("Not signed in to Box");
    }
}
