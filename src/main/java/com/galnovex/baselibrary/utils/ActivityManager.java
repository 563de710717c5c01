/*
 * Tracks started activities in one shared list so exitApp can finish them all and then end the
 * process. Entries are weak references, so the list never keeps a closed screen alive. add prunes
 * collected or finishing entries before it appends, so the list grows only with activities still
 * running.
 */
package com.galnovex.baselibrary.utils;

import android.app.Activity;
import android.os.Process;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Remembers activities so that exitApp can close them all.
 */
public class ActivityManager {

    private static final ActivityManager sInstance = new ActivityManager();
    /**
     * Weak references let a destroyed activity be garbage-collected without anyone calling a
     * remove method.
     */
    private final List<WeakReference<Activity>> mActivities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return sInstance;
    }

    public void add(Activity activity) {
        // The explicit iterator is needed to remove entries while looping without a
        // ConcurrentModificationException.
        for (Iterator<WeakReference<Activity>> it = mActivities.iterator(); it.hasNext(); ) {
            Activity remembered = it.next().get();
            if (remembered == null || remembered.isFinishing()) {
                it.remove();
            }
        }
        mActivities.add(new WeakReference<>(activity));
    }

    /**
     * Finishes every remembered activity and ends the process.
     */
    public void exitApp() {
        for (WeakReference<Activity> ref : mActivities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
        // Runs after the loop, so finish is requested on each live activity before the process is
        // killed.
        Process.killProcess(Process.myPid());
    }
}
