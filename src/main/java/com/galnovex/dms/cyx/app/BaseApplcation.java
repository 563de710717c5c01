package com.galnovex.dms.cyx.app;

import android.app.Activity;
import android.content.Context;

import com.galnovex.baselibrary.BaseApplication;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.app.IMHelper;
import com.galnovex.cyximextendlib.core.network.ApiAdress;
import com.galnovex.cyximextendlib.ui.init.GalnoVexIMExtend;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.orhanobut.hawk.Hawk;
import com.zxy.tiny.Tiny;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The app's Application. It sets up what the code reads later: Hawk, the IM library's SPUtils
 * preferences, ContextHelper, the IM library's server address and its player and Baidu map
 * (IMHelper), and the image compressor Tiny.
 */
public class BaseApplcation extends BaseApplication {

    public static Context mContext;

    /** H5 pages shown in WebViews: reports (DCC/SC), tel-manager and sales-manager home tabs. */
    public static String BASE_URL_TEL = RetrofitUtils.serverUrl(Configure.BASE_URL_DEFAULT + "h5/tel/index.html");
    public static String BASE_URL_TEL_MANAGER = RetrofitUtils.serverUrl(Configure.BASE_URL_DEFAULT + "h5/tel-manager/index.html");
    public static String BASE_URL_SALE_MANAGER = RetrofitUtils.serverUrl(Configure.BASE_URL_DEFAULT + "h5/sale-manager/index.html");

    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        ContextHelper.init(this);
        Hawk.init(this).build();
        SPUtils.initialize(this, "GalnoVexIMLib");
        GalnoVexIMExtend.initBaseImUrl(RetrofitUtils.serverUrl(ApiAdress.BASE_URL));
        IMHelper.initConfig(this);
        Tiny.getInstance().init(this);
    }

    public static Context getmContext() {
        return mContext;
    }

    /** Kept until finished or destroyed, or until finishActivity closes them all (log-out). */
    public static void addActivity(Activity activity) {
        for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
            Activity old = it.next();
            if (old.isFinishing() || old.isDestroyed()) {
                it.remove();
            }
        }
        activities.add(activity);
    }

    public static void finishActivity() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
