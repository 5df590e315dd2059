/*
 * Stand-in for the Box Android SDK (not served by any registry here): its sign-in service. Box
 * sign-in needs Box's own screen and servers, so nobody is ever signed in here: no sign-in is
 * stored, and starting one reports an authentication failure to the session's listener.
 */
package com.box.androidsdk.content.auth;

import android.content.Context;

import app.box.model.BoxSession;

import com.box.androidsdk.content.BoxException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BoxAuthentication {
    private static final BoxAuthentication instance = new BoxAuthentication();

    public static BoxAuthentication getInstance() {
        return instance;
    }

    /** The sign-ins stored on this device, by user id: none. */
    public ConcurrentHashMap<String, BoxAuthenticationInfo> getStoredAuthInfo(Context context) {
        return new ConcurrentHashMap<>();
    }

    /** Box's sign-in screen can't be shown, so the session's sign-in fails. */
    public void startAuthenticationUI(BoxSession session) {
        if (session.sessionAuthListener != null)
            session.sessionAuthListener.onAuthFailure(session.authInfo, new BoxException("Box sign-in is not available"));
    }

    /** Where the SDK keeps its sign-ins: the preferences file and the key of the last user. */
    public static class AuthStorage {
        public static final String STORE_NAME = "box_auth";
        public static final String LAST_USER_ID_KEY = "last_user_id";
    }

    /** The fields of one sign-in (client id, tokens, user). */
    public static class BoxAuthenticationInfo {
        private final Map<String, String> fields = new HashMap<>();

        public void set(String field, String value) {
            fields.put(field, value);
        }
    }

    /** What a session hears about its sign-in. */
    public interface AuthListener {
        void onRefreshed(BoxAuthenticationInfo info);

        void onAuthCreated(BoxAuthenticationInfo info);

        void onAuthFailure(BoxAuthenticationInfo info, Exception e);

        void onLoggedOut(BoxAuthenticationInfo info, Exception e);
    }
}
