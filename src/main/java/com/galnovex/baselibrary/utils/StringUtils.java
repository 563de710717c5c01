/*
 * Each method reads one resource by id from the application instance. ContextCompat handles the
 * colour and drawable lookups across API levels.
 */
package com.galnovex.baselibrary.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.galnovex.baselibrary.BaseApplication;

/**
 * Resource look-ups through the application, for code that holds no context.
 */
public class StringUtils {

    public static String getString(int resId) {
        return BaseApplication.getInstance().getString(resId);
    }

    public static int getColor(int resId) {
        // ContextCompat picks the right call for the API level, since Context.getColor exists only
        // from API 23.
        return ContextCompat.getColor(BaseApplication.getInstance(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(BaseApplication.getInstance(), resId);
    }

    public static int getDimensionPixelSize(int resId) {
        // The value is rounded to whole pixels, and any non-zero size gives at least 1.
        return BaseApplication.getInstance().getResources().getDimensionPixelSize(resId);
    }
}
