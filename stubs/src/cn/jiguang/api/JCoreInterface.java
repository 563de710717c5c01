/*
 * Stand-in for JPush's JCore entry point (cn.jiguang.api.JCoreInterface); not the real SDK, which
 * needs its native code and Jiguang's servers. init() gives this install a registration id once
 * (kept in preferences) and announces it with the REGISTRATION broadcast to the app's receivers.
 */
package cn.jiguang.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public class JCoreInterface {

    private static final String PREFS = "cn.jiguang.standin";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    public static synchronized boolean init(Context context, boolean fromService) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (TextUtils.isEmpty(sp.getString(KEY_REGISTRATION_ID, null))) {
            String registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            sp.edit().putString(KEY_REGISTRATION_ID, registrationId).apply();
            Intent intent = new Intent("cn.jpush.android.intent.REGISTRATION");
            intent.putExtra("cn.jpush.android.REGISTRATION_ID", registrationId);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
        return true;
    }

    /** "" until init() has run once. */
    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REGISTRATION_ID, "");
    }
}
