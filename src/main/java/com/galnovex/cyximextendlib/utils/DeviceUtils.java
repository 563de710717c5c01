/*
 * Detects the system navigation bar in two ways: by scanning an Activity's decor view for the
 * child named navigationBarBackground, and by reading the platform's navigation bar height
 * dimension.
 */
package com.galnovex.cyximextendlib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

public class DeviceUtils {

    /**
     * 判断是否存在NavigationBar
     * @param activity 上下文，须为 Activity
     * @return 是否存在导航栏
     */
    public static boolean checkDeviceHasNavigationBar(Context activity) {
        boolean hasNavigationBar = false;
        // The Context is cast to Activity, so passing any other kind of Context throws
        // ClassCastException.
        ViewGroup decorView = (ViewGroup) ((Activity) activity).getWindow().getDecorView();
        if (null != decorView) {
            int sum = decorView.getChildCount();
            for (int index = 0; index < sum; index++) {
                decorView.getChildAt(index).getContext().getPackageName();
                int id = decorView.getChildAt(index).getId();
                // Children without an id (-1) have no resource name to look up and are skipped.
                if (id != -1) {
                    String resourceName = activity.getResources().getResourceEntryName(id);
                    if (NAVIGATION.equals(resourceName)) {
                        hasNavigationBar = true;
                        break;
                    }
                }
            }
        }
        return hasNavigationBar;
    }
    private static final String NAVIGATION = "navigationBarBackground";

    /**
     * 获取 虚拟按键的高度
     *
     * @param context 上下文
     * @return 导航栏高度
     */
    public static int getNavigationBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int result = 0;
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, which leaves the result
        // at 0 pixels.
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
