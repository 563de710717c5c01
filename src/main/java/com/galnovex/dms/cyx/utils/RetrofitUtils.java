package com.galnovex.dms.cyx.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galnovex.baselibrary.BaseApplication;
import com.galnovex.baselibrary.utils.SPUtils;

import com.galnovex.dms.cyx.ss.utils.ContextHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the DMS REST server. Every request carries the stored jwt and current role as
 * the "jwt" and "appRole" headers.
 */
public class RetrofitUtils {

    /**
     * The one setting that points the app at another server, e.g. -Ddms.server=http://127.0.0.1:8080/.
     * When set, every address the app calls keeps its path and query and takes this scheme, host
     * and port. Unset, the code's own addresses are used.
     */
    public static final String SERVER_PROPERTY = "dms.server";

    private static RetrofitUtils instance;

    private final Retrofit retrofit;

    private RetrofitUtils() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        SharedPreferences sp = SPUtils.getDmsSP(BaseApplication.getInstance());
                        Request request = chain.request().newBuilder()
                                .url(HttpUrl.get(serverUrl(chain.request().url().toString())))
                                .header("jwt", sp.getString("jwt", ""))
                                .header("appRole", sp.getString("currentRole", ""))
                                .build();
                        return chain.proceed(request);
                    }
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(Configure.BASE_URL_DEFAULT)
                .client(client)
                .addConverterFactory(new JsonObjectConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitUtils getInstance() {
        return getInstance(ContextHelper.getContext());
    }

    public static synchronized RetrofitUtils getInstance(Context context) {
        if (instance == null) {
            instance = new RetrofitUtils();
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Replaces the scheme, host and port of url with those of the dms.server property, when it is
     * set; ws/wss addresses take ws or wss to match the server's http or https.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        int s = server.indexOf("://");
        int u = url.indexOf("://");
        if (s < 0 || u < 0) {
            return url;
        }
        String scheme = server.substring(0, s);
        if (url.startsWith("ws")) {
            scheme = "https".equals(scheme) ? "wss" : "ws";
        }
        String authority = server.substring(s + 3, authorityEnd(server, s + 3));
        return scheme + "://" + authority + url.substring(authorityEnd(url, u + 3));
    }

    private static int authorityEnd(String url, int from) {
        for (int i = from; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                return i;
            }
        }
        return url.length();
    }

    /** Reads replies typed org.json.JSONObject (PublicsApi.shareMark); Gson takes the rest. */
    private static class JsonObjectConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type != JSONObject.class) {
                return null;
            }
            return new Converter<ResponseBody, JSONObject>() {
                @Override
                public JSONObject convert(ResponseBody value) throws IOException {
                    try {
                        return new JSONObject(value.string());
                    } catch (JSONException e) {
                        throw new IOException(e);
                    }
                }
            };
        }
    }
}
