// Stand-in for Baidu's map SDK initializer (com.baidu.mapapi): the map views here need no set-up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
