/*
 * Converts objects to and from JSON through one shared Gson instance with default settings.
 */
package com.galnovex.baselibrary.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils {

    /**
     * A Gson instance holds no per-call state, so every method can share this one.
     */
    private static final Gson sGson = new Gson();

    public static String toJson(Object obj) {
        return sGson.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return sGson.fromJson(json, clazz);
    }

    /**
     * For generic types, e.g. new TypeToken<ArrayList<X>>() {}.getType().
     */
    public static <T> T fromJson(String json, Type type) {
        return sGson.fromJson(json, type);
    }
}
