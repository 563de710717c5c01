/*
 * Sets up the chat side of the library. init stores the employee name, app source and JWT through
 * SPUtils, then starts two independent network requests: one for the user's IM tokens and one for
 * the dealer's service info. Both results are only written to preferences under fixed keys such as
 * "user_token" and "platform", which other classes read later. The token response picks the chat
 * backend: it either connects the Rong client or sets up and logs in to Tencent IM. The static
 * mContext set in init is what the Tencent branch uses, so init has to run before getUserToken is
 * called on its own. Logout reads the stored "platform" to choose which client to sign out of.
 */
package com.galnovex.cyximextendlib.ui.init;

import android.content.Context;
import android.util.Log;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.manager.BaseManager;
import com.galnovex.baselibrary.network.BaseObserver;
import com.galnovex.baselibrary.network.NetworkNoViewTransformer;
import com.galnovex.baselibrary.network.RxDisposable;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.app.Constants;
import com.galnovex.cyximextendlib.core.bean.im.BrokerInfoBean;
import com.galnovex.cyximextendlib.core.bean.im.UserTokenBean;
import com.galnovex.cyximextendlib.core.network.ApiAdress;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.im.manager.IMManager;
import com.galnovex.cyximextendlib.ui.im.manager.RongYunManager;
import com.galnovex.cyximextendlib.ui.tim.TIMUtils;

import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.rong.imlib.RongIMClient;

/**
 * 初始化第三方聊天工具结果相关信息
 */
public class GalnoVexIMExtend {



    /**
     * Set in init and handed to the Tencent setup; being static, it keeps the Context the caller
     * passed until init is called again.
     */
    private static Context mContext;




    /**
     * Stores the caller's identity in the "GalnoVexIMLib" preferences, then starts the asynchronous
     * IM setup.
     */
    public static void init(Context context,String employeeName, String appSource, String jwt) {

        mContext = context;

        //初始化 SharedPreferences
        SPUtils.initialize(mContext, "GalnoVexIMLib");

        SPUtils.save("employee_name", employeeName);
        SPUtils.save("app_source", appSource);
        SPUtils.save("jwt", jwt);

        //异步加载用户助信 token
        initIMInfo(employeeName);
    }

    /**
     * 初始化 基础地址
     */
    public static void initBaseImUrl(String baseIMUrl){
        ApiAdress.initIMBaseUrl(baseIMUrl);
    }

    private static void initIMInfo(String mPhoneNo){


        // Both requests start back to back and neither waits for the other, so their callbacks can
        // finish in either order. mPhoneNo carries the employee name given to init.
        getUserToken(mPhoneNo);
        getBrokerInfo();


    }

      /**
     * 获取用户助信token
     */
    public static void getUserToken( String mPhoneNo) {
        // The employee name goes as the first argument and an empty string as the second. The
        // subscription is handed to RxDisposable at the end so it can be disposed along with the
        // others registered there.
        Disposable disposable = RetrofitClient.getApiService().getUserTokenInfo(mPhoneNo,"")
                .compose(new NetworkNoViewTransformer<UserTokenBean>())
                .subscribeWith(new BaseObserver<UserTokenBean>() {


                    @Override
                    public void onSuccess(@Nullable UserTokenBean userTokenBean) {
                        // An empty response returns before any save, so values stored by an
                        // earlier run stay as they were.
                        if (Judge.isEmpty(userTokenBean)) return;
                        SPUtils.save("rong_token", userTokenBean.getRongToken());
                        SPUtils.save("user_token", userTokenBean.getUserToken());
                        SPUtils.save("employee_no", userTokenBean.getEmployeeNo());
                        SPUtils.save("user_sig", userTokenBean.getUsersig());

                        //接入IM平台
                        SPUtils.save("platform", userTokenBean.getPlatform());

                        //经销商相关
                        SPUtils.save("dealer_id", userTokenBean.getDealerId());
                        SPUtils.save("dealer_name", userTokenBean.getDealerName());
                        SPUtils.save("dealer_code", userTokenBean.getDealerCode());
                        // Only "Rong" and "Tencent" are matched. Any other platform value is still
                        // stored above, but no IM login happens. The "Rong" branch connects with
                        // the RongCloud token.
                        switch (userTokenBean.getPlatform()) {
                            case "Rong":
                                RongYunManager.connect(userTokenBean.getRongToken());
                                break;
                            case "Tencent":

                                // The SDK is set up only once, so a repeat call such as a second
                                // init skips this step. It uses the mContext stored by init.
                                if (!TIMManager.getInstance().isInited()) {
                                    TIMUtils.initTIM(mContext, userTokenBean.getTencentAppId());
                                }

                                //  客户登录
                                if (!BaseManager.getInstance().isLogined()) {
                                    // The getRongCloudId value is used as the Tencent user ID,
                                    // together with the user signature. A session that is already
                                    // logged in is left as it is.
                                    TIMUtils.login(userTokenBean.getRongCloudId(), userTokenBean.getUsersig());
                                }
                                break;
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // String.valueOf turns a null message into the text "null" before it is
                        // logged.
                        Log.e("TIMUtils==getMessage", String.valueOf(e.getMessage()));
                    }
                });
        RxDisposable.addSubscribe(disposable);
    }


    /**
     * 获取经销商客服信息
     */
    public static void getBrokerInfo() {
        Disposable disposable = RetrofitClient.getApiService().getBrokerInfo()
                .compose(new NetworkNoViewTransformer<BrokerInfoBean>())
                .subscribeWith(new BaseObserver<BrokerInfoBean>() {


                    @Override
                    public void onSuccess(@Nullable BrokerInfoBean brokerInfoBean) {
                        if (Judge.isEmpty(brokerInfoBean)) return;
                        // The avatar, phone and address go under literal keys, while longitude and
                        // latitude use the key names from Constants.Location.
                        SPUtils.save("user_pic", brokerInfoBean.getHeadImg());
                        SPUtils.save("phone", brokerInfoBean.getPhone());

                        SPUtils.save("address", brokerInfoBean.getAddress());
                        SPUtils.save(Constants.Location.LONGITUDE, brokerInfoBean.getLongitude());
                        SPUtils.save(Constants.Location.LATITUDE, brokerInfoBean.getLatitude());

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.d("hy", e.getMessage());
                    }
                });
        RxDisposable.addSubscribe(disposable);

    }


    /**
     * 登出融云
     */
    public static void loginOutRongYun() {
        try {
            // The "platform" value saved by the last token response picks the client. If nothing
            // was stored, or the value is something else, no client logout happens, but the line
            // status is still submitted.
            if ("Rong".equals(SPUtils.get("platform"))) {
                RongIMClient.getInstance().logout();
            } else if ("Tencent".equals(SPUtils.get("platform"))) {
                TIMUtils.logout();
            }
            // Status "1" is sent after whichever logout branch ran. Any exception in this block,
            // including from this call, is only logged.
            IMManager.submitLineStatus("1");
            Log.i("GalnoVexIMExtend", "RongYunLogOut");
        } catch (Exception e) {
            Log.i("GalnoVexIMExtend", e.toString());
        }
    }


    public static void setIsShowRightPop(boolean isShow) {
        // Writes a static flag that is not saved to preferences, so it falls back to its initial
        // value when the process restarts.
        Constants.Conversation.IS_SHOW_CONVERSATION_RIGHT_POP = isShow;
    }


}
