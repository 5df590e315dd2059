/*
 * Stand-in for the closed document SDK's record of an opened file (com.artifex.sonui.editor.SOFileState):
 * the user's path, the path opened, the SDK's internal working copy, the app's foreign data, the
 * thumbnail, last access, changes and template flag. It travels as a JSON string, and the one
 * document to reopen at the next start is kept in the persistent storage.
 */
package com.artifex.sonui.editor;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class SOFileState {
    /** Set while a document is being closed on purpose, so it is not reopened at the next start. */
    public static boolean mDontAutoOpen = false;

    private static final String AUTO_OPEN_STORE = "general";
    private static final String AUTO_OPEN_KEY = "autoOpen";

    private String userPath;
    private String openedPath;
    private String internalPath;
    private String foreignData;
    private String thumbnail = "";
    private long lastAccess;
    private boolean hasChanges;
    private boolean template;

    public SOFileState(String userPath, String internalPath, boolean template) {
        this.userPath = userPath;
        this.openedPath = userPath;
        this.internalPath = internalPath;
        this.template = template;
        this.lastAccess = System.currentTimeMillis();
    }

    public SOFileState(SOFileState other) {
        userPath = other.userPath;
        openedPath = other.openedPath;
        internalPath = other.internalPath;
        foreignData = other.foreignData;
        thumbnail = other.thumbnail;
        lastAccess = other.lastAccess;
        hasChanges = other.hasChanges;
        template = other.template;
    }

    public String getUserPath() { return userPath; }
    public void setUserPath(String p) { userPath = p; }
    public String getOpenedPath() { return openedPath; }
    public void setOpenedPath(String p) { openedPath = p; }
    public String getInternalPath() { return internalPath; }
    public String getForeignData() { return foreignData; }
    public void setForeignData(String d) { foreignData = d; }
    public String getThumbnail() { return thumbnail; }
    public void setThumbnail(String t) { thumbnail = t; }
    public long getLastAccess() { return lastAccess; }
    public void updateAccess() { lastAccess = System.currentTimeMillis(); }
    public boolean hasChanges() { return hasChanges; }
    public void setHasChanges(boolean c) { hasChanges = c; }
    public boolean isTemplate() { return template; }

    public void deleteThumbnailFile() {
        if (thumbnail != null && !thumbnail.isEmpty())
            new File(thumbnail).delete();
    }

    public static String toString(SOFileState s) {
        if (s == null)
            return null;
        try {
            JSONObject o = new JSONObject();
            o.put("userPath", s.userPath);
            o.put("openedPath", s.openedPath);
            o.put("internalPath", s.internalPath);
            o.put("foreignData", s.foreignData);
            o.put("thumbnail", s.thumbnail);
            o.put("lastAccess", s.lastAccess);
            o.put("hasChanges", s.hasChanges);
            o.put("template", s.template);
            return o.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public static SOFileState fromString(String text) {
        if (text == null || text.isEmpty())
            return null;
        try {
            JSONObject o = new JSONObject(text);
            SOFileState s = new SOFileState(o.optString("userPath", null), o.optString("internalPath", null), o.optBoolean("template"));
            s.openedPath = o.optString("openedPath", s.userPath);
            s.foreignData = o.has("foreignData") ? o.getString("foreignData") : null;
            s.thumbnail = o.optString("thumbnail", "");
            s.lastAccess = o.optLong("lastAccess");
            s.hasChanges = o.optBoolean("hasChanges");
            return s;
        } catch (JSONException e) {
            return null;
        }
    }

    public static SOFileState getAutoOpen(Context context) {
        Object store = Utilities.getPreferencesObject(context, AUTO_OPEN_STORE);
        return fromString(Utilities.getStringPreference(store, AUTO_OPEN_KEY, null));
    }

    public static void setAutoOpen(Context context, SOFileState state) {
        Object store = Utilities.getPreferencesObject(context, AUTO_OPEN_STORE);
        Utilities.setStringPreference(store, AUTO_OPEN_KEY, toString(state));
    }

    public static void clearAutoOpen(Context context) {
        Object store = Utilities.getPreferencesObject(context, AUTO_OPEN_STORE);
        if (Utilities.getPersistentStorage() != null && store != null)
            Utilities.getPersistentStorage().removePreference(store, AUTO_OPEN_KEY);
    }
}
