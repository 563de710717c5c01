package com.galnovex.baselibrary.utils;

import android.util.Log;

/**
 * Log shortcuts. A null message is logged as "null".
 */
public class L {

    private static final String TAG = "GalnoVex";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
