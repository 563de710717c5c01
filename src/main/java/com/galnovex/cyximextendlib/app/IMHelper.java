/*
 * Sets up StarrySky and then the Baidu map support, through BDLocationUtils, using the same given
 * Application.
 */
package com.galnovex.cyximextendlib.app;

import android.app.Application;

import com.lzx.starrysky.StarrySky;
import com.galnovex.cyximextendlib.ui.baidu.utils.BDLocationUtils;

/**
 * 对外开放的初始化方法
 */
public class IMHelper {

    public static void initConfig(Application application) {
        StarrySky.init(application);
        BDLocationUtils.initializeBaiduMap(application);
    }

}
