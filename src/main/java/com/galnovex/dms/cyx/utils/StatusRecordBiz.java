/*
 * Stores a first-launch flag and per-key end times in the app's default SharedPreferences, so the
 * values survive restarts and share a file with any other code using those preferences.
 */
package com.galnovex.dms.cyx.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class StatusRecordBiz{
    private SharedPreferences pref;


    public StatusRecordBiz(Context context){
        pref = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /*
     * 是否为第一次进入
     */
    public void setIsFirstIn(boolean isFirstIn){
         // commit writes synchronously before returning.
         pref.edit().putBoolean("isFirstIn", isFirstIn).commit();
    }
    public boolean getIsFirstIn(){
        // Reads true until setIsFirstIn has stored a value.
        return pref.getBoolean("isFirstIn", true);
    }

    /*
     * 按给定的key保存和读取结束时间
     */
    public void setEndTime(long endTime,String userPosWxhd){
        pref.edit().putLong(userPosWxhd, endTime).commit();
    }
    public long  getEndTime(String userPosWxhd){
        // Returns 0 for a key that has never been saved.
        return pref.getLong(userPosWxhd, 0);
    }

}
