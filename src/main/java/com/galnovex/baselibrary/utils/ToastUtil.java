package com.galnovex.baselibrary.utils;

import com.galnovex.baselibrary.BaseApplication;
import com.galnovex.dms.cyx.utils.ToastUtils;

/**
 * Toasts on the application context, through the app's shared toast (dms.cyx.utils.ToastUtils).
 */
public class ToastUtil {

    public static void s(String msg) {
        ToastUtils.showShort(BaseApplication.getInstance(), msg);
    }

    public static void l(String msg) {
        ToastUtils.showLong(BaseApplication.getInstance(), msg);
    }

    public static void show(String msg, int duration) {
        ToastUtils.show(BaseApplication.getInstance(), msg, duration);
    }
}
