/*
 * Stand-in for JCore's obfuscated core-event dispatcher cn.jiguang.d.d.j (as ReceiverTask calls
 * it); not the real SDK. b(context, action, bundle) takes "intent.CONNECTIVITY_CHANGE" (keeps
 * "connection-state") and "intent.RTC" (a heartbeat after "rtc_delay" ms, which sends the queued
 * reports while connected).
 */
package cn.jiguang.d.d;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class j {

    private static final j INSTANCE = new j();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean connected = true;

    public static j a() {
        return INSTANCE;
    }

    public void b(final Context context, String action, Bundle bundle) {
        if ("intent.CONNECTIVITY_CHANGE".equals(action)) {
            if (bundle.containsKey("connection-state")) {
                connected = bundle.getBoolean("connection-state");
            }
            Log.d("JCore", "connection-state " + connected);
        } else if ("intent.RTC".equals(action)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (connected) {
                        q.a(context);
                    }
                }
            }, bundle.getInt("rtc_delay", 0));
        }
    }
}
