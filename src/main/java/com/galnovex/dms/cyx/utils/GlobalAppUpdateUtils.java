/*
 * Turns app-level signals into events on the default EventBus, so any subscriber registered for
 * the matching event type receives them. Each method only builds one event and posts it; no state
 * is kept.
 */
package com.galnovex.dms.cyx.utils;

import android.content.Context;

import com.galnovex.dms.cyx.bean.CustomerInfoDetailBean;
import com.galnovex.dms.cyx.bean.MobileCodeEvent;
import com.galnovex.dms.cyx.bean.UpdateAppInfo;
import com.galnovex.dms.cyx.bean.WXChangeEvent;
import com.galnovex.dms.cyx.bean.WXLoginEvent;
import com.galnovex.dms.cyx.bean.ZhiHuiPhoneBean;

import org.greenrobot.eventbus.EventBus;

public class GlobalAppUpdateUtils {

    public static void toUpdateApp(Context mContext, Object obj) {
        // Code 1 marks an app update; toNotificatonMsg posts the same event type with code 2, so
        // subscribers tell the two apart by that code.
        EventBus.getDefault().post(new UpdateAppInfo(1, obj));
    }

    public static void toNotificatonMsg(Context mContext, Object obj) {
        EventBus.getDefault().post(new UpdateAppInfo(2, obj));
    }

    public static void toWXLogin(String code) {
        EventBus.getDefault().post(new WXLoginEvent(code));
    }

    public static void toChangeWX(String code) {
        EventBus.getDefault().post(new WXChangeEvent(code));
    }

    public static void toMobileCodeWX(String code) {
        EventBus.getDefault().post(new MobileCodeEvent(code));
    }

    public static void toRefreshFragment(Context mContext, CustomerInfoDetailBean.DataBean obj) {
        EventBus.getDefault().post(new CustomerInfoDetailBean(obj));
    }

    public static void toZhiHuiPhone(String code) {
        EventBus.getDefault().post(new ZhiHuiPhoneBean(code));
    }
}
