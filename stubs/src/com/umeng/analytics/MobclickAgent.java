/*
 * Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent); not the real SDK, which sends
 * to Umeng's servers. Page sessions are timed and written to the log.
 */
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";
    private static final Map<String, Long> resumedAt = new HashMap<>();

    public static synchronized void onResume(Context context) {
        resumedAt.put(context.getClass().getName(), SystemClock.elapsedRealtime());
    }

    public static synchronized void onPause(Context context) {
        String page = context.getClass().getName();
        Long start = resumedAt.remove(page);
        if (start != null) {
            Log.d(TAG, page + " shown " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }

    public static synchronized void onKillProcess(Context context) {
        Log.d(TAG, "process ends with " + resumedAt.size() + " open page(s)");
        resumedAt.clear();
    }
}
