/*
 * Forwards each toast with its context and text to dms.cyx.utils.ToastUtils, mapping
 * showToastShort and showToastLong to showShort and showLong.
 */
package com.galnovex.baselibrary.utils;

import android.content.Context;

/**
 * The library's names for the app's toasts (dms.cyx.utils.ToastUtils).
 */
public class ToastUtils {

    public static void showCenter(Context context, String msg) {
        // The full name is needed because this class has the same simple name.
        com.galnovex.dms.cyx.utils.ToastUtils.showCenter(context, msg);
    }

    public static void showToastShort(Context context, String msg) {
        com.galnovex.dms.cyx.utils.ToastUtils.showShort(context, msg);
    }

    public static void showToastLong(Context context, String msg) {
        com.galnovex.dms.cyx.utils.ToastUtils.showLong(context, msg);
    }
}
