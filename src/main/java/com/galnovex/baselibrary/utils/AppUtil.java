/*
 * Hides the soft keyboard for a view by passing it to the app's KeyboardUtils.
 */
package com.galnovex.baselibrary.utils;

import android.view.View;

import com.galnovex.dms.cyx.utils.KeyboardUtils;

public class AppUtil {

    public static void hideSoftKeyboard(View view) {
        KeyboardUtils.hideKeyboard(view);
    }
}
