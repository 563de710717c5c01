package com.galnovex.cyximextendlib.utils;

import android.util.Log;

/**
 * Reads a constant of the host app's BuildConfig by name, so the library needs no compile-time
 * link to the product flavour.
 */
public class BuildConfigUtils {

    private static final String BUILD_CONFIG = "com.galnovex.dms.cyx.BuildConfig";

    /**
     * The value of the static field name, or null when there is no such field.
     */
    public static Object getConfigValue(String name) {
        try {
            return Class.forName(BUILD_CONFIG).getField(name).get(null);
        } catch (ReflectiveOperationException e) {
            Log.e("BuildConfigUtils", "no BuildConfig." + name);
            return null;
        }
    }
}
