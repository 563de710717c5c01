// Stand-in for BannerViewPager (com.zhpan.bannerview): only what this app calls.
package com.zhpan.bannerview.utils;

import android.content.res.Resources;

public class BannerUtils {

    /** dp to pixels at the screen's density. */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
