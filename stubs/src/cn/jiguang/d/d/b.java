/*
 * Stand-in for JCore's obfuscated module dispatcher cn.jiguang.d.d.b (as ReceiverTask calls it);
 * not the real SDK. a() loads the module table once; a(context, sdktype, intent) hands a system
 * broadcast to the module named by sdktype. The only module here is JPush, which needs none of
 * them, so the hand-over is logged.
 */
package cn.jiguang.d.d;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public final class b {

    private static final Set<String> modules = new HashSet<>();

    public static synchronized void a() {
        if (modules.isEmpty()) {
            modules.add("JPUSH");
        }
    }

    public static synchronized void a(Context context, String sdkType, Intent intent) {
        String module = sdkType == null ? "JPUSH" : sdkType;
        if (modules.contains(module)) {
            Log.d("JCore", module + " <- " + intent.getAction());
        }
    }
}
