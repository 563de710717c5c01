/*
 * Builds one JSON object through typed put calls and reads it back as a string. Separately,
 * normalises text that is null or the word "null" to an empty string.
 */
package com.galnovex.cyximextendlib.utils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    /**
     * Shared by every putJson call on this instance; putting an existing key replaces its value.
     */
    JSONObject jsonObj = new JSONObject();

    public void putJson(String key, String value) {
        try {
            jsonObj.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void putJson(String key, int value) {
        try {
            jsonObj.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void putJson(String key, Long value) {
        try {
            jsonObj.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void putJson(String key, File value) {
        try {
            jsonObj.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getJsonStr() {
        return jsonObj.toString();
    }

    /**
     * 将 null、空白或 "null" 字符串规范为空字符串
     *
     * @param param 字符串
     * @return 默认返回 ""
     */
    public static String toValidateString(String param) {
        // Whitespace is ignored only for the check: "  null " trims to "null" and returns "",
        // while " a " is returned untrimmed.
        if (param == null || param.equals("null"))
            return "";
        if (param.trim().equals("") || param.trim().equals("null")) {
            return "";
        }
        return param;
    }

}
