package com.galnovex.cyximextendlib.core.network;

import android.content.SharedPreferences;

import com.galnovex.baselibrary.BaseApplication;
import com.galnovex.baselibrary.utils.SPUtils;

import com.galnovex.dms.cyx.utils.RetrofitUtils;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the DMS gateway at ApiAdress.BASE_URL. Every request carries the session of the
 * logged-in user: the "jwt" and "appRole" headers, read from the DMS preferences at request time.
 * The client is built again when the base URL has been changed through ApiAdress.initIMBaseUrl.
 * Absolute addresses (Baidu speech) follow the host's dms.server setting (RetrofitUtils.serverUrl).
 */
public class RetrofitClient {

    private static RetrofitClient instance;

    private final String baseUrl;
    private final Retrofit retrofit;

    private RetrofitClient(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    SharedPreferences sp = SPUtils.getDmsSP(BaseApplication.getInstance());
                    Request request = chain.request().newBuilder()
                            .url(HttpUrl.get(RetrofitUtils.serverUrl(chain.request().url().toString())))
                            .header("jwt", sp.getString("jwt", ""))
                            .header("appRole", sp.getString("currentRole", ""))
                            .build();
                    return chain.proceed(request);
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitClient getInstance() {
        if (instance == null || !instance.baseUrl.equals(ApiAdress.BASE_URL)) {
            instance = new RetrofitClient(ApiAdress.BASE_URL);
        }
        return instance;
    }

    public static ApiService getApiService() {
        return getInstance().create(ApiService.class);
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
