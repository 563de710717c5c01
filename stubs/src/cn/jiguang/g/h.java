/*
 * Stand-in for JCore's obfuscated report builder cn.jiguang.g.h (as ReceiverTask calls it); not the
 * real SDK. a(pkg, app) builds the "app added" report, a(pkg) the "app removed" one.
 */
package cn.jiguang.g;

import org.json.JSONException;
import org.json.JSONObject;

public final class h {

    public static JSONObject a(String packageName, JSONObject app) {
        JSONObject report = a(packageName);
        try {
            report.put("action", "add");
            if (app != null) {
                report.put("app", app);
            }
        } catch (JSONException ignored) {
        }
        return report;
    }

    public static JSONObject a(String packageName) {
        JSONObject report = new JSONObject();
        try {
            report.put("type", "app_change");
            report.put("pkg", packageName);
            report.put("action", "remove");
            report.put("time", System.currentTimeMillis());
        } catch (JSONException ignored) {
        }
        return report;
    }
}
