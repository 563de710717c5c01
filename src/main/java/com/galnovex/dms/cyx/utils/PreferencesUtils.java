package com.galnovex.dms.cyx.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Strings in the app's default preferences.
 */
public class PreferencesUtils {

    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    /** null when nothing is stored under key. */
    public static String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }
}
