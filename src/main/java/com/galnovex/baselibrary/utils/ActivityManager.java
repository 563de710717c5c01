package com.galnovex.baselibrary.utils;

import android.app.Activity;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * Remembers activities so that exitApp can close them all.
 */
public class ActivityManager {

    private static final ActivityManager sInstance = new ActivityManager();
    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return sInstance;
    }

    public void add(Activity activity) {
        mActivities.add(activity);
    }

    /**
     * Finishes every remembered activity and ends the process.
     */
    public void exitApp() {
        for (Activity activity : mActivities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
        Process.killProcess(Process.myPid());
    }
}
