/*
 * Stand-in for JCore's obfuscated reporter cn.jiguang.d.d.q (as ReceiverTask calls it); not the
 * real SDK. a(context) sends the queued reports: with no Jiguang server here they go to the log.
 */
package cn.jiguang.d.d;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public final class q {

    public static void a(Context context) {
        for (JSONObject report : cn.jiguang.a.c.c.a()) {
            Log.i("JCore", "report: " + report);
        }
    }
}
