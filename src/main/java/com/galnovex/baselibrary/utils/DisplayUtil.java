/*
 * Converts dp to pixels by delegating to CommonUtils.dp2px.
 */
package com.galnovex.baselibrary.utils;

import android.content.Context;

public class DisplayUtil {

    public static int dip2px(Context context, float dp) {
        return CommonUtils.dp2px(context, dp);
    }
}
