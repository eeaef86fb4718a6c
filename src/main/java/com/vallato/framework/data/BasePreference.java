package com.vallato.framework.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences helper: the subclass names the preferences file in getPreferences, and values
 * are written at once with commit.
 */
public abstract class BasePreference {
    private final Context context;
    private SharedPreferences preferences;

    public BasePreference(Context context) {
        this.context = context;
    }

    public abstract SharedPreferences getPreferences(Context context);

    private SharedPreferences preferences() {
        if (preferences == null) {
            preferences = getPreferences(context);
        }
        return preferences;
    }

    public SharedPreferences.Editor getEdit() {
        return preferences().edit();
    }

    public void editString(String key, String value) {
        getEdit().putString(key, value).commit();
    }

    public String getString(String key) {
        return preferences().getString(key, null);
    }

    public void editBoolean(String key, boolean value) {
        getEdit().putBoolean(key, value).commit();
    }

    /**
     * The stored flag, false when none is stored.
     */
    public Boolean getBooleanFalse(String key) {
        return preferences().getBoolean(key, false);
    }

    public void cleanTag(String key) {
        getEdit().remove(key).commit();
    }
}
