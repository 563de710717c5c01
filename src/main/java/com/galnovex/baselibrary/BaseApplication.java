package com.galnovex.baselibrary;

import android.app.Application;

/**
 * Application base of the app. getInstance() answers the running application, so library code can
 * reach resources, preferences and the application context without being handed one.
 */
public class BaseApplication extends Application {

    private static BaseApplication sInstance;

    public BaseApplication() {
        // Set at construction, before onCreate of any subclass runs.
        sInstance = this;
    }

    public static BaseApplication getInstance() {
        return sInstance;
    }
}
