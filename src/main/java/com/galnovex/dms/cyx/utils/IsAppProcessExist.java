/*
 * Reports whether any process in ActivityManager's running-process list has the given pid,
 * returning false when no match is found or the service is unavailable.
 */
package com.galnovex.dms.cyx.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.util.List;

/**
 * 判断指定pid的进程是否还活着
 */
public class IsAppProcessExist {
   public static boolean isProcessExist(Context  mContext,int pid){
       ActivityManager activityManager_down = (ActivityManager)mContext.getSystemService(Context.ACTIVITY_SERVICE);
       if (activityManager_down != null) {
           List<ActivityManager.RunningAppProcessInfo> process_list = activityManager_down.getRunningAppProcesses();
           for (ActivityManager.RunningAppProcessInfo appProcess : process_list) {
               if (appProcess.pid == pid) {
                   Log.e("TAG", "333333");
                   return true;
               }
           }
       }
       return false;
    }
}
