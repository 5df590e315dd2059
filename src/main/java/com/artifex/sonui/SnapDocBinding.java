/*
 * The app's persistent storage for the document SDK: each storage name is a SharedPreferences file,
 * holding string values under string keys. AppNUIActivity and the home screen hand it to
 * Utilities.setPersistentStorage.
 */
package com.artifex.sonui;

import android.content.Context;
import android.content.SharedPreferences;

import com.artifex.sonui.editor.SOPersistentStorage;

import java.util.Map;

public class SnapDocBinding implements SOPersistentStorage {
    @Override
    public Object getStorageObject(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public String getStringPreference(Object storage, String key, String defaultValue) {
        return ((SharedPreferences) storage).getString(key, defaultValue);
    }

    @Override
    public void setStringPreference(Object storage, String key, String value) {
        ((SharedPreferences) storage).edit().putString(key, value).apply();
    }

    @Override
    public Map<String, ?> getAllStringPreferences(Object storage) {
        return ((SharedPreferences) storage).getAll();
    }

    @Override
    public void removePreference(Object storage, String key) {
        ((SharedPreferences) storage).edit().remove(key).apply();
    }
}
