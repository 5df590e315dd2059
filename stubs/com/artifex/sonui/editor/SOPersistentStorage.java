/*
 * Stand-in for the closed document SDK's persistent-storage hook (com.artifex.sonui.editor): the app
 * hands one in through Utilities.setPersistentStorage; the SDK keeps its file states and settings there.
 */
package com.artifex.sonui.editor;

import android.content.Context;

import java.util.Map;

public interface SOPersistentStorage {
    Object getStorageObject(Context context, String name);
    String getStringPreference(Object storage, String key, String defaultValue);
    void setStringPreference(Object storage, String key, String value);
    Map<String, ?> getAllStringPreferences(Object storage);
    void removePreference(Object storage, String key);
}
