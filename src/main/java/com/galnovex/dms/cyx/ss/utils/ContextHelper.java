package com.galnovex.dms.cyx.ss.utils;

import android.content.Context;

/**
 * The application context, set by BaseApplcation when the app starts.
 */
public class ContextHelper {

    private static Context context;

    public static void init(Context context) {
        ContextHelper.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
