package com.galnovex.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galnovex.baselibrary.BaseApplication;

/**
 * The library's own preferences (user token, IM data) plus access to the DMS app's "userinfo"
 * preferences.
 */
public class SPUtils {

    /**
     * The name GalnoVexIMExtend.init opens the preferences with; used when get or save come
     * before it.
     */
    private static final String DEFAULT_NAME = "GalnoVexIMLib";
    private static final String DMS_NAME = "userinfo";

    private static SharedPreferences sPreferences;

    public static void initialize(Context context, String name) {
        sPreferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SharedPreferences preferences() {
        if (sPreferences == null) {
            initialize(BaseApplication.getInstance(), DEFAULT_NAME);
        }
        return sPreferences;
    }

    /**
     * The DMS app's preferences (jwt, roles, user id ...).
     */
    public static SharedPreferences getDmsSP(Context context) {
        return context.getSharedPreferences(DMS_NAME, Context.MODE_PRIVATE);
    }

    public static void save(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static void save(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    /**
     * The stored text, or "" when there is none.
     */
    public static String get(String key) {
        return get(key, "");
    }

    public static String get(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static boolean get(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }
}
