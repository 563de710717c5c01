package com.galnovex.cyximextendlib.core.network.satan;

import com.galnovex.cyximextendlib.core.network.ApiService;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;

/**
 * Entry to the library's ApiService for the call features.
 */
public class RetrofitUtils {

    public static ApiService getApiUrl() {
        return RetrofitClient.getApiService();
    }
}
