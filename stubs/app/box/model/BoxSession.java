/*
 * Stand-in for the Box Android SDK (not served by any registry here): a Box session (the app's
 * client, the user and the sign-in), under the name that app/box uses, with its sign-in and
 * sign-out requests. Nobody is ever signed in: the sign-in request reports an authentication
 * failure (BoxAuthentication).
 */
package app.box.model;

import android.content.Context;

import app.box.request.BoxRequest;

import com.box.androidsdk.content.BoxException;
import com.box.androidsdk.content.auth.BoxAuthentication;
import com.box.androidsdk.content.auth.BoxAuthentication.AuthListener;
import com.box.androidsdk.content.auth.BoxAuthentication.BoxAuthenticationInfo;
import com.box.androidsdk.content.utils.StringMappedThreadPoolExecutor;

public class BoxSession {
    /** Runs the sessions' sign-in requests. */
    public static final StringMappedThreadPoolExecutor AUTH_CREATION_EXECUTOR = new StringMappedThreadPoolExecutor();

    public Context applicationContext;
    public AuthListener sessionAuthListener;
    public BoxAuthenticationInfo authInfo;
    public String clientId;
    public String clientSecret;
    public String redirectUrl;
    public String userId;
    /** toString of the last sign-in task, to find it while it runs. */
    public String lastAuthCreationTaskId;

    /** The SDK restores a stored sign-in here; none is ever stored. */
    public void setupSession() {
    }

    /** Signs the session in. */
    public static class BoxSessionAuthCreationRequest extends BoxRequest {
        /** Set while Box's sign-in screen is up; it never is. */
        public boolean waitingForLoginUi;

        public BoxSessionAuthCreationRequest(BoxSession session) {
            super(BoxSession.class, null, session);
        }

        @Override
        public Object send() throws BoxException {
            BoxAuthentication.getInstance().startAuthenticationUI(session);
            throw new BoxException("Not signed in to Box");
        }
    }

    /** Signs the session out: it forgets its user and sign-in. */
    public static class BoxSessionLogoutRequest extends BoxRequest {
        public BoxSessionLogoutRequest(Class resultClass, String url, BoxSession session, int kind) {
            super(resultClass, url, session);
        }

        @Override
        public Object send() {
            session.userId = null;
            session.authInfo = null;
            return session;
        }
    }
}
