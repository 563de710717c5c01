/*
 * Stand-in for JPush's cn.jpush.android.api.JPushInterface; not the real SDK (it needs native code
 * and Jiguang's servers). Alias and tags are kept on the device and used to target pushes handed
 * to PushService (see cn.jiguang.service.e). init() is the start the app makes (no line of the
 * first commit calls it; the app's Application would).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.service.ServiceRunner;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class JPushInterface {

    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String PREFS = "cn.jpush.standin";

    public static void init(Context context) {
        ServiceRunner.scheduleCheck(context);
    }

    public static String getRegistrationID(Context context) {
        return JCoreInterface.getRegistrationID(context);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        prefs(context).edit().putStringSet("tags", new HashSet<>(tags)).apply();
    }

    public static void onResume(Context context) {
        Log.d("JPush", "onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.d("JPush", "onPause " + context.getClass().getName());
    }

    /** The alias last set, or null. */
    public static String getAlias(Context context) {
        return prefs(context).getString("alias", null);
    }

    /** The tags last set. */
    public static Set<String> getTags(Context context) {
        return prefs(context).getStringSet("tags", Collections.<String>emptySet());
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
