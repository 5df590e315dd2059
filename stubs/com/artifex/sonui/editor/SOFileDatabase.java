/*
 * Stand-in for the closed document SDK's file-state database (com.artifex.sonui.editor.SOFileDatabase):
 * the state of each opened file, keyed by its path, in the app's persistent storage; each state's
 * internal working copy and thumbnail live in the app's files folder.
 */
package com.artifex.sonui.editor;

import android.content.Context;

import com.artifex.solib.a_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

public class SOFileDatabase {
    private static final String STORE = "fileDatabase";
    private static SOFileDatabase database;
    private static File baseDir;

    private final Context context;
    private final Object store;

    public static class StateAndKey {
        public String key;
        public SOFileState state;
    }

    private SOFileDatabase(Context context) {
        this.context = context.getApplicationContext();
        this.store = Utilities.getPreferencesObject(this.context, STORE);
    }

    public static void init(Context context) {
        baseDir = new File(context.getFilesDir(), ".sodb");
        baseDir.mkdirs();
        database = new SOFileDatabase(context);
    }

    public static SOFileDatabase getDatabase() { return database; }

    public static String uniqueThumbFilePath() {
        return new File(baseDir, "thumb_" + UUID.randomUUID() + ".png").getAbsolutePath();
    }

    private static String uniqueInternalPath(String path) {
        String ext = a_2.g(path);
        return new File(baseDir, UUID.randomUUID() + (ext == null || ext.isEmpty() ? "" : "." + ext)).getAbsolutePath();
    }

    public SOFileState getValue(String key) {
        return SOFileState.fromString(Utilities.getStringPreference(store, key, null));
    }

    public void setValue(String key, SOFileState state) {
        Utilities.setStringPreference(store, key, SOFileState.toString(state));
    }

    public void deleteEntry(String key) {
        if (Utilities.getPersistentStorage() != null && store != null)
            Utilities.getPersistentStorage().removePreference(store, key);
    }

    /** The stored state for path, or a new one with a fresh internal working copy of the file. */
    public SOFileState stateForPath(String path, boolean template) {
        SOFileState state = getValue(path);
        if (state == null || state.getInternalPath() == null || !new File(state.getInternalPath()).exists()) {
            String internal = uniqueInternalPath(path);
            a_2.a(path, internal, true);
            state = new SOFileState(path, internal, template);
            if (state.getThumbnail().isEmpty())
                state.setThumbnail(uniqueThumbFilePath());
        }
        state.setOpenedPath(path);
        return state;
    }

    public SOFileState stateForPath(String path, boolean template, boolean store) {
        SOFileState state = stateForPath(path, template);
        if (store)
            setValue(path, state);
        return state;
    }

    public ArrayList<StateAndKey> getStatesAndKeys() {
        ArrayList<StateAndKey> list = new ArrayList<>();
        Map<String, ?> all = Utilities.getPersistentStorage() == null || store == null
                ? null : Utilities.getPersistentStorage().getAllStringPreferences(store);
        if (all == null)
            return list;
        for (Map.Entry<String, ?> e : all.entrySet()) {
            StateAndKey sk = new StateAndKey();
            sk.key = e.getKey();
            sk.state = SOFileState.fromString(e.getValue() instanceof String ? (String) e.getValue() : null);
            list.add(sk);
        }
        return list;
    }
}
