package com.galnovex.baselibrary.utils;

public class ClickFilterUtil {

    private static final long INTERVAL = 500;
    private static long sLastClickTime;

    /**
     * True when called again within 500 ms of the last call that returned false.
     */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime < INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
