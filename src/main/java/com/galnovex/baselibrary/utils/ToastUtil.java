package com.galnovex.baselibrary.utils;

import android.os.Handler;
import android.os.Looper;

import com.galnovex.baselibrary.BaseApplication;
import com.galnovex.dms.cyx.utils.ToastUtils;

/**
 * Toasts on the application context, through the app's shared toast (dms.cyx.utils.ToastUtils).
 */
public class ToastUtil {

    /** From another thread the toast is shown on the main thread. */
    public static void s(String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> s(msg));
            return;
        }
        ToastUtils.showShort(BaseApplication.getInstance(), msg);
    }

    public static void l(String msg) {
        ToastUtils.showLong(BaseApplication.getInstance(), msg);
    }

    public static void show(String msg, int duration) {
        ToastUtils.show(BaseApplication.getInstance(), msg, duration);
    }
}
