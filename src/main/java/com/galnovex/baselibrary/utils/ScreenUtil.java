/*
 * Gives the screen's width and height by passing the context to PopupWindowUtil, returning
 * whatever that class reports.
 */
package com.galnovex.baselibrary.utils;

import android.content.Context;

import com.galnovex.dms.cyx.ss.utils.PopupWindowUtil;

/**
 * Screen size in pixels, through the app's PopupWindowUtil.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return PopupWindowUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return PopupWindowUtil.getScreenHeight(context);
    }
}
