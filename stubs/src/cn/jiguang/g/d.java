/*
 * Stand-in for JCore's obfuscated package helper cn.jiguang.g.d (as ReceiverTask calls it); not
 * the real SDK. a(context, pkg) reads the package's info (null when not installed); a(info) turns
 * it into the app entry of a report.
 */
package cn.jiguang.g;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class d {

    public static PackageInfo a(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static JSONObject a(PackageInfo info) {
        if (info == null) {
            return null;
        }
        JSONObject app = new JSONObject();
        try {
            app.put("ver_name", info.versionName);
            app.put("ver_code", info.versionCode);
            app.put("install_time", info.firstInstallTime);
        } catch (JSONException e) {
            return null;
        }
        return app;
    }
}
