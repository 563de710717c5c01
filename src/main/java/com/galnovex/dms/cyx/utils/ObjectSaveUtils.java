package com.galnovex.dms.cyx.utils;

import android.content.Context;

import com.google.gson.Gson;

/**
 * Keeps an object as JSON in the "object_save" preferences.
 */
public class ObjectSaveUtils {

    public static void saveObject(Context context, String key, Object object) {
        context.getSharedPreferences("object_save", Context.MODE_PRIVATE).edit()
                .putString(key, new Gson().toJson(object)).apply();
    }
}
