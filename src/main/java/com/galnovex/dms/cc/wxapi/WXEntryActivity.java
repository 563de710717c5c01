/*
 * Handles WeChat SDK callbacks for sign-in and sharing, and holds the helpers that turn a WeChat
 * sign-in into an app session. onCreate and onNewIntent pass the launching intent to the SDK,
 * which calls back into onReq or onResp. onResp either gives the auth code to three
 * GlobalAppUpdateUtils handlers or shows a share toast, then finishes. The helpers chain network
 * calls: getAccess_token leads to getUserMesg, which stores the profile in fields and the
 * "userinfo" preferences. doNewLoginAction leads to getDetailsNew, which fills the SQLite role
 * tables and moreRoleCodeList before toNextPage routes on the role count.
 */
package com.galnovex.dms.cc.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.ChangeWechatActivity;
import com.galnovex.dms.cyx.MainActivityNew;
import com.galnovex.dms.cyx.VerifyIdentityActivity;
import com.galnovex.dms.cyx.bean.DetailNewListBean;
import com.galnovex.dms.cyx.bean.Dictdata_AppRolesBeanWithName;
import com.galnovex.dms.cyx.bean.NewDeatilbean;
import com.galnovex.dms.cyx.bean.NewLoginBean;
import com.galnovex.dms.cyx.login.RoleSelectionActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.DeviceUtils;
import com.galnovex.dms.cyx.utils.GlobalAppUpdateUtils;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.ObjectSaveUtils;
import com.galnovex.dms.cyx.utils.PreferencesUtils;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.StringUtil;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Callback target for the WeChat SDK, so it must implement IWXAPIEventHandler. The profile fields
 * and the preferences editor are shared by every request callback in the class.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * SDK handle built in onCreate and reused by onNewIntent, which assumes onCreate has already
     * run.
     */
    private IWXAPI api;

    private Login_Api baiduInterface;
    /**
     * Reassigned on each WeChat API call, so it only ever holds the client from the latest
     * request.
     */
    private Retrofit retrofit;
    private SharedPreferences sp;
    /**
     * Editor over the "userinfo" preferences, shared by all callbacks; values take effect only at
     * commit(), which writes synchronously.
     */
    private SharedPreferences.Editor et;
    /**
     * Filled in stages: state comes from onResp, openid from getAccess_token, and the rest from
     * getUserMesg; the bind and login requests read them back later.
     */
    private String openid, nickname, sex, headimgurl, province, city, country, state;
    private Context mContext;
    private List<DetailNewListBean.DataBean.RolesBean> newAppRolesBeansMoreRole;
    private List<NewDeatilbean.DataBean.RolesBean> newAppRolesBeans;
    /**
     * Appended to by getDetailsNew and never cleared here; toNextPage reads its first element.
     */
    private List<Dictdata_AppRolesBeanWithName> moreRoleCodeList = new ArrayList<Dictdata_AppRolesBeanWithName>();
    /**
     * Filled with role code strings by getNewDetail.
     */
    private List<String> roleCodeList = new ArrayList<String>();
    /**
     * Login result data, set only after a login that returns no error message.
     */
    private NewLoginBean.DataBean.RDataBean newLoginbean;
    private Context context;
    /**
     * Loading dialog passed to every CommonSubscriber; getDetailsNew shows it and toNextPage
     * closes it on both routing branches.
     */
    private DialogCenterLoading loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument turns off the SDK's signature check for the app.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Preferences and the editor must be ready before handleIntent, because the SDK may call
        // onResp from inside that call.
        sp = getSharedPreferences("userinfo", MODE_PRIVATE);
        et = sp.edit();
        context = this;
        loading = new DialogCenterLoading(context);

        Log.e("微信登录onCreate", "111111111====");
        try {
            Intent intent = getIntent();
            // Lets the SDK parse the intent and call onReq or onResp on this handler; any
            // exception is only printed, so a bad intent does not crash the activity.
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    //当本activity不是处于栈顶时，用户再进行微信登录操作
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("微信登录onNewIntent", "111111111====");
        // Replaces the stored intent so later getIntent() calls return the newest callback and not
        // the first one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests sent from WeChat are only logged; nothing else happens and the activity stays
        // open.
        Log.e("微信回调结果", "0====");

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("微信响应结果", "0====");
        // Denied, cancelled and unlisted error codes do nothing in the switch; all of them reach
        // the finish() at the end.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:

                break;
            case BaseResp.ErrCode.ERR_OK:
                // A response of type 2 is treated as a share result; every other successful type
                // is cast as a sign-in response, so those types must really be SendAuth.Resp.
                if (resp.getType() != 2) {

                    SendAuth.Resp mEntry = (SendAuth.Resp) resp;
                    if (mEntry != null) {
                        String Code = mEntry.code;
                        // Keeps the state string sent back with the auth response.
                        state = mEntry.state;
                        // The same one-time code goes to three handlers in this order: login,
                        // change of WeChat account, then mobile code.
                        GlobalAppUpdateUtils.toWXLogin(Code);
                        GlobalAppUpdateUtils.toChangeWX(Code);
                        GlobalAppUpdateUtils.toMobileCodeWX(Code);
                    }

                } else {
                    // The toast still uses this context, which is valid because finish() only
                    // queues the activity's destruction.
                    finish();
                    Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        // Runs after every response, so this activity lives only for the length of one callback.
        finish();
    }

    //获取access_token
    private void getAccess_token(String Code) {
        // The full URL with code and grant type is built here and passed whole to baidu(); the
        // base URL below is only there because Retrofit.Builder requires one.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + Code + "&grant_type=authorization_code";
        // A new Retrofit and OkHttpClient are built for each call and nothing is shared with
        // RetrofitUtils.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())//设置使用Gson解析
                .client(new OkHttpClient())
                .build();

        baiduInterface = retrofit.create(Login_Api.class);

        Call<JsonObject> call1 = baiduInterface.baidu(url);
        // The call runs asynchronously; on Android, Retrofit delivers the callbacks on the main
        // thread.
        call1.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                Log.e("请求码成功", "onResponse: " + response.code());
                // Expects a body with every key read below; if the body or any key is missing, the
                // get(...).getAsString() calls throw inside the callback.
                JsonObject jsonObject = response.body();
                String access_token = jsonObject.get("access_token").getAsString();
                // These values are read and thrown away, but the reads still require the keys to
                // be present.
                jsonObject.get("expires_in").getAsString();
                jsonObject.get("refresh_token").getAsString();
                openid = jsonObject.get("openid").getAsString();
                jsonObject.get("scope").getAsString();
                jsonObject.get("unionid").getAsString();
                // Only a successful token reply moves on to the profile request; openid is also
                // kept in the field for later requests.
                getUserMesg(access_token, openid);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A failure is only logged, so the chain stops with no profile saved.
                Log.e("请求码失败", "onResponse: " + t);
            }
        });

    }

    //获取个人信息
    private void getUserMesg(String access_token, String openid) {
        // The token and openid are added to the URL exactly as given.
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient())
                .build();
        baiduInterface = retrofit.create(Login_Api.class);
        Call<JsonObject> call2 = baiduInterface.baidu(url);
        call2.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("获取个人信息成功", "onResponse: " + response.body());
                JsonObject jsonObject = response.body();
                // Sets the fields that doBindChangetoWechat and doNewLoginAction later send to the
                // backend.
                nickname = jsonObject.get("nickname").getAsString();
                sex = jsonObject.get("sex").getAsString();
                jsonObject.get("language").getAsString();
                headimgurl = jsonObject.get("headimgurl").getAsString();
                jsonObject.get("unionid").getAsString();
                province = jsonObject.get("province").getAsString();
                city = jsonObject.get("city").getAsString();
                country = jsonObject.get("country").getAsString();

                et.putString("nickname", nickname);
                et.putString("sex", sex);
                et.putString("headimgurl", headimgurl);
                et.putString("city", city);
                et.putString("province", province);
                et.putString("country", country);
                // openid here is the field from the token step, which the parameter of the same
                // name shadows inside this method.
                et.putString("openid", openid);
                // A synchronous commit, so later reads of "userinfo" see the profile.
                et.commit();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("获取个人信息失败", "onResponse: " + t);
            }
        });


    }

    private void getIsBindWechat() {
    }

    /**
     * Sends the stored WeChat profile to the backend bind endpoint with smsType "4" and empty
     * phone and checkCode; it must run after getUserMesg, or the profile values are null.
     */
    private void doBindChangetoWechat() {
        Map<String, Object> map = new HashMap<>();
        map.put("checkCode", "");
        map.put("city", city);
        map.put("country", country);
        map.put("headPortrait", headimgurl);
        map.put("nickname", nickname);
        map.put("openId", openid);
        map.put("phone", "");
        map.put("province", province);
        map.put("smsType", "4");
        // Goes through the shared RetrofitUtils client; rxSchedulerHelper handles threading and
        // CommonSubscriber is given the loading dialog.
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                .bindWeChart(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Only a true "success" leads to the toast and closes ChangeWechatActivity
                        // through its static instance, which must be non-null then; any other
                        // reply does nothing.
                        if (jsonObject.get("success").getAsBoolean()) {
                            Toast.makeText(WXEntryActivity.this, "绑定微信号成功", Toast.LENGTH_SHORT).show();
                            ChangeWechatActivity.instance.finish();
                        }
                    }
                });
    }


    @SuppressLint("CheckResult")
    private void doNewLoginAction() {
        // Login request of type "3" keyed by openId, with empty phone and password fields; the
        // device id, push registration id and stored group code come along with it.
        Map<String, Object> map = new HashMap<>();
        map.clear();
        map.put("phone", "");
        map.put("checkCode", "");
        map.put("deviceId", DeviceUtils.getUniqueId(this));
        map.put("regId", PreferencesUtils.getString(this, "cn.jpush.android.REGISTRATION_ID"));
        // Defaults to an empty string when no organization id has been saved.
        map.put("groupCode", sp.getString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, ""));
        map.put("loginType", "3");
        map.put("openId", openid);
        map.put("password", "");
        map.put("username", "");
        map.put("verificationCode", "");
        map.put("appId", "hq");
        Log.e("Login", map.toString());
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                .newLogin(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<Response<NewLoginBean>>(loading, this) {
                    @Override
                    public void onNext(Response<NewLoginBean> newLoginBeanResponse) {
                        // A null body is ignored, so the loading dialog and the screen stay as
                        // they are.
                        if (newLoginBeanResponse.body() != null) {
                            // A non-empty errMsg sends the user to identity verification with the
                            // WeChat profile; the country is sent under the key "district".
                            if (!TextUtils.isEmpty(newLoginBeanResponse.body().getErrMsg())) {
                                Intent intent = new Intent(WXEntryActivity.this, VerifyIdentityActivity.class);
                                intent.putExtra("openid", openid);
                                intent.putExtra("province", province);
                                intent.putExtra("city", city);
                                intent.putExtra("district", country);
                                intent.putExtra("headPortrait", headimgurl);
                                intent.putExtra("nickname", nickname);
                                WXEntryActivity.this.startActivity(intent);
                            } else {
                                // The jwt and user id are saved and committed before getDetailsNew
                                // starts the next request.
                                et.putString("jwt", newLoginBeanResponse.body().getData().getJwt());
                                et.putString("user_id",
                                        StringUtil.toValidateString(newLoginBeanResponse.body().getData().getRData().getUserId()));
                                et.commit();
                                newLoginbean = newLoginBeanResponse.body().getData().getRData();
                                getDetailsNew();
                                et.commit();
                            }
                        }
                    }
                });
    }

    /**
     * Shows the loading dialog; toNextPage closes it when there is at least one role.
     */
    private void getDetailsNew() {
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                .getDetailsNews()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<DetailNewListBean>(loading, this) {
                    @Override
                    public void onNext(DetailNewListBean DetailNewListbean) {
                        // Needs both the success flag and non-null data; otherwise nothing is
                        // saved and no page opens.
                        if (DetailNewListbean.isSuccess() && DetailNewListbean.getData() != null) {
                            et.putString("employee_name",
                                    StringUtil.toValidateString(DetailNewListbean.getData().getDetail().getEmployeeName()));
                            et.putString("dealer_no",
                                    StringUtil.toValidateString(DetailNewListbean.getData().getDetail().getDealerCode()));
                            et.putString("dealerName",
                                    StringUtil.toValidateString(DetailNewListbean.getData().getDetail().getDealerName()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP,
                                    StringUtil.toValidateString(DetailNewListbean.getData().getDetail().getIsGroup()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY,
                                    StringUtil.toValidateString(DetailNewListbean.getData().getDetail().getOrganzationIdArray()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME,
                                    StringUtil.toValidateString(DetailNewListbean.getData().getDetail().getOrganizationName()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE,
                                    StringUtil.toValidateString(DetailNewListbean.getData().getDetail().getOrganizationCode()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, DetailNewListbean.getData().getDetail().getMobilePhone());//联系方式
                            // Stored without toValidateString, unlike the fields above.
                            et.putString(Configure.EXIT_PHONE, DetailNewListbean.getData().getExistPhone());
                            et.commit();
                            newAppRolesBeansMoreRole = DetailNewListbean.getData().getRoles();
                            //对数据进行存储
                            SqlLiteUtil.resetDictDataNewAppMoreRoles(WXEntryActivity.this, newAppRolesBeansMoreRole);
                            // Copies each stored role into moreRoleCodeList; for example, 2 stored
                            // roles add 2 entries, and index 0 is what toNextPage saves.
                            for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).size(); i++) {
                                moreRoleCodeList.add(SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).get(i));
                            }
                            //角色逻辑处理
                            toNextPage();
                        }
                    }
                });
    }

    /**
     * Like getDetailsNew, but it reads the other detail bean and also saves employee_no and the
     * organization id.
     */
    @SuppressLint("CheckResult")
    private void getNewDetail() {
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                .getNewDetail()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NewDeatilbean>(loading, this) {
                    @Override
                    public void onNext(NewDeatilbean newDeatilbean) {
                        if (newDeatilbean.isSuccess()) {
                            et.putString("employee_name",
                                    StringUtil.toValidateString(newDeatilbean.getData().getDetail().getEmployeeName()));
                            et.putString("employee_no",
                                    StringUtil.toValidateString(newDeatilbean.getData().getDetail().getEmployeeNo()));
                            et.putString("dealer_no",
                                    StringUtil.toValidateString(newDeatilbean.getData().getDetail().getDealerCode()));
                            et.putString("dealerName",
                                    StringUtil.toValidateString(newDeatilbean.getData().getDetail().getDealerName()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP,
                                    StringUtil.toValidateString(newDeatilbean.getData().getDetail().getIsGroup()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID,
                                    StringUtil.toValidateString(newDeatilbean.getData().getDetail().getOrganzationId()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY,
                                    StringUtil.toValidateString(newDeatilbean.getData().getDetail().getOrganzationIdArray()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME,
                                    StringUtil.toValidateString(newDeatilbean.getData().getDetail().getOrganizationName()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE,
                                    StringUtil.toValidateString(newDeatilbean.getData().getDetail().getOrganizationCode()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, newDeatilbean.getData().getDetail().getPhone());//联系方式
                            et.commit();
                            newAppRolesBeans = newDeatilbean.getData().getRoles();
                            //对数据进行存储
                            SqlLiteUtil.resetDictDataNewAppRoles(WXEntryActivity.this, newAppRolesBeans);
                            for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).size(); i++) {
                                // Saves only each role's code string, in roleCodeList.
                                roleCodeList.add(SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).get(i).getROLE());
                            }

                            // toNextPage reads moreRoleCodeList, which this method does not fill.
                            toNextPage();
                        }
                    }
                });

    }


    //角色逻辑处理
    private void toNextPage() {
        // Routes on the stored role count: 1 opens the main screen, more than 1 opens role
        // selection, and 0 does nothing, so the screen stays open.
        if (SqlLiteUtil.getRolesCountCurrent(this) == 1) {
            loading.close();
            // Saves the single role and its dealer code, taken from the first list entry, before
            // the main screen opens.
            et.putString("currentRole", SqlLiteUtil.getRoleCurrent(this));
            et.putString(Configure.OWNER_CODE, moreRoleCodeList.get(0).getDEALER_CODE());
            et.commit();
            // Saves the whole role object under "roleData" for later screens to load.
            ObjectSaveUtils.saveObject(this, "roleData", moreRoleCodeList.get(0));
            startActivity(new Intent(this, MainActivityNew.class));
            finish();
        } else if (SqlLiteUtil.getRolesCountCurrent(this) > 1) {
            loading.close();
            Intent intent = new Intent(this, RoleSelectionActivity.class);
            // Marks the caller so RoleSelectionActivity can tell where it was opened from.
            intent.putExtra("comeFrom", "LoginActivity");
            startActivity(intent);
            finish();
        }
    }

    private void doVerifyIdentity() {
        // Opens verification without the profile extras that doNewLoginAction passes.
        startActivity(new Intent(this, VerifyIdentityActivity.class));
    }
}
