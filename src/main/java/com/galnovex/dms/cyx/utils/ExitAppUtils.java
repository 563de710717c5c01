/*
 * One shared list of activities: activities add and remove themselves, and exit finishes every
 * listed one and empties the list.
 */
package com.galnovex.dms.cyx.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities (BaseActivity adds and removes itself), so exit can close them all.
 */
public class ExitAppUtils {

    private static final ExitAppUtils INSTANCE = new ExitAppUtils();

    private final List<Activity> activities = new ArrayList<>();

    private ExitAppUtils() {
    }

    public static ExitAppUtils getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void delActivity(Activity activity) {
        activities.remove(activity);
    }

    public void exit() {
        // Iterating over a copy lets the list change while activities finish without breaking the
        // loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
