/*
 * Stand-in for JCore's obfuscated app-change reporter cn.jiguang.a.c.c (as ReceiverTask calls it);
 * not the real SDK. a(context, report) queues a report until q.a sends the queue; a(context, pkg)
 * notes that the installed-app list changed. There is no Jiguang server here to send to.
 */
package cn.jiguang.a.c;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class c {

    private static final List<JSONObject> queue = new ArrayList<>();

    public static synchronized void a(Context context, JSONObject report) {
        if (report != null) {
            queue.add(report);
        }
    }

    public static void a(Context context, String packageName) {
        Log.d("JCore", "installed apps changed: " + packageName);
    }

    /** Takes the queued reports out. */
    public static synchronized List<JSONObject> a() {
        List<JSONObject> reports = new ArrayList<>(queue);
        queue.clear();
        return reports;
    }
}
