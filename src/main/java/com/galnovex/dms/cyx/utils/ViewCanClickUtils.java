package com.galnovex.dms.cyx.utils;

/**
 * Guards against double taps. Note the polarity: isFastClick() is true when the click may go on
 * (ss/utils/UIUtils.isFastClick is the opposite).
 */
public class ViewCanClickUtils {

    private static final long MIN_INTERVAL = 1000L;
    private static long lastClickTime;

    /** True when at least a second has passed since the last click let through. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
