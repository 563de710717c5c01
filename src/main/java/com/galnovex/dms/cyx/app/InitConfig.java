package com.galnovex.dms.cyx.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.galnovex.cyximextendlib.ui.init.GalnoVexIMExtend;
import com.galnovex.dms.cyx.Api.PublicsApi;
import com.galnovex.dms.cyx.BuildConfig;
import com.galnovex.dms.cyx.bean.Dictdata_AreaBean1;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Set-up run by the main screen after login.
 */
public class InitConfig {

    private static InitConfig instance;

    private final Context context;

    private InitConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    /** One per running application (a new application, e.g. in tests, gets a new one). */
    public static synchronized InitConfig getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new InitConfig(context);
        }
        return instance;
    }

    /**
     * Starts the IM library for the logged-in user: the employee name and jwt from the "userinfo"
     * preferences, the product (BuildConfig.FLAVOR, "hq") as app source.
     */
    public void initIM(SharedPreferences sp) {
        GalnoVexIMExtend.init(context, sp.getString("employee_name", ""), BuildConfig.FLAVOR, sp.getString("jwt", ""));
    }

    /** Loads the province/city/district list into the local "area" table. */
    public void getAreaData() {
        RetrofitUtils.getInstance(context).getRetrofit().create(PublicsApi.class)
                .getProvinceCityDist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubscriber<Dictdata_AreaBean1>() {
                    @Override
                    public void onNext(Dictdata_AreaBean1 bean) {
                        SqlLiteUtil.resetDataArea(context, bean);
                    }
                });
    }
}
