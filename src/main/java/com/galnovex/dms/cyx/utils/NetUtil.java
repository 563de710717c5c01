package com.galnovex.dms.cyx.utils;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds JSON request bodies. INSTANCE lets the code call it as NetUtil.INSTANCE.mapToJsonBody too.
 */
public class NetUtil {

    public static final NetUtil INSTANCE = new NetUtil();

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    /** The map as a JSON object; null values are left out. */
    public static RequestBody mapToJsonBody(Map<?, ?> map) {
        return objToJsonBody(map);
    }

    public static RequestBody objToJsonBody(Object obj) {
        return RequestBody.create(JSON, GSON.toJson(obj));
    }
}
