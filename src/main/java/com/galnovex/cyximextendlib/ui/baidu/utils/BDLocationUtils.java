package com.galnovex.cyximextendlib.ui.baidu.utils;

import android.app.Application;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;

/**
 * Baidu map and location for the chat's map bubbles and location messages.
 */
public class BDLocationUtils {

    public LocationClient mLocationClient;

    /**
     * Initialises the Baidu map SDK; needed before any map view is created.
     */
    public static void initializeBaiduMap(Application application) {
        SDKInitializer.initialize(application);
    }
}
