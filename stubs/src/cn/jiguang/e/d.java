/*
 * Stand-in for JCore's obfuscated logger cn.jiguang.e.d (as ReceiverTask calls it); not the real
 * SDK. c(tag, msg) logs a warning.
 */
package cn.jiguang.e;

import android.util.Log;

public final class d {

    public static void c(String tag, String msg) {
        Log.w(tag, msg);
    }
}
