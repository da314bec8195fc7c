/*
 * Reads and writes int values in the private preferences file named by StringUtils.mypreference.
 * Every instance opens that same file, so a value set through one instance is seen by the others.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.custom;

import android.content.Context;
import android.content.SharedPreferences;

import com.briravik.effectlymusicandvideoeditorwitheffects.utils.StringUtils;

/**
 * Small wrapper over the app's SharedPreferences file for the int counters it keeps.
 */
public class PrefManager {
    private final SharedPreferences preferences;

    public PrefManager(Context context) {
        preferences = context.getSharedPreferences(StringUtils.mypreference, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void setInt(String key, int value) {
        // apply saves to disk in the background; getInt sees the new value at once.
        preferences.edit().putInt(key, value).apply();
    }
}
