/*
 * Receives the callback the WeChat SDK sends after a share or an authorization, routes it, then
 * closes. onCreate and onNewIntent both hand the incoming intent to IWXAPI.handleIntent, which
 * calls back onReq or onResp. On success, onResp either reports a share to the backend or passes
 * the authorization code to GlobalAppUpdateUtils according to the state tag, then finishes. The
 * class also holds a login chain: getAccess_token trades a code for a token and openid,
 * getUserMesg loads the profile into fields and the "userinfo" preferences, doNewLoginAction logs
 * in by openid, getDetailsNew or getNewDetail store the detail and roles, and toNextPage picks the
 * next screen. These steps share data through instance fields and the editor et, so each relies on
 * the fields filled by the step before it.
 */
package com.galnovex.dms.hq.wxapi;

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
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.Api.PublicsApi;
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

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements IWXAPIEventHandler so that handleIntent can deliver the SDK's onReq and onResp
 * callbacks to this activity.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate. onNewIntent uses it too, so it relies on onCreate having run first,
     * which the activity lifecycle guarantees.
     */
    private IWXAPI api;
    /**
     * Roles from the getNewDetail response, handed to SqlLiteUtil.resetDictDataNewAppRoles.
     */
    private List<NewDeatilbean.DataBean.RolesBean> newAppRolesBeans;
    /**
     * Roles from the getDetailsNew response, handed to SqlLiteUtil.resetDictDataNewAppMoreRoles.
     */
    private List<DetailNewListBean.DataBean.RolesBean> newAppRolesBeansMoreRole;
    /**
     * Filled from SqlLiteUtil.getRolesListCurrent in getDetailsNew. When exactly one role exists,
     * toNextPage reads its first entry.
     */
    private List<Dictdata_AppRolesBeanWithName> moreRoleCodeList = new ArrayList<>();
    /**
     * Role code strings collected by getNewDetail from the current roles list.
     */
    private List<String> roleCodeList = new ArrayList<>();
    /**
     * The "userinfo" preferences. doNewLoginAction reads the group code from them.
     */
    private SharedPreferences sp;
    /**
     * Passed to every CommonSubscriber. getDetailsNew shows it and toNextPage closes it before
     * navigating.
     */
    private DialogCenterLoading loading;
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        // et is taken once here and shared by every callback. Each writer calls commit, which
        // writes synchronously.
        sp = getSharedPreferences("userinfo", MODE_PRIVATE);
        et = sp.edit();
        context = this;
        loading = new DialogCenterLoading(context);
        Log.e("微信登录onCreate", "111111111====");
        // If handleIntent throws, the stack trace is printed and the activity finishes, so no
        // callback ever arrives to close it.
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("微信登录onNewIntent", "111111111====");
        // Replaces the stored intent so that later getIntent calls return this newer one rather
        // than the launch intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests sent from WeChat are only logged and need no reply here.
     */
    @Override
    public void onReq(BaseReq req) {
        Log.e("微信回调结果", "0====");
    }

    @Override
    public void onResp(BaseResp resp) {

        Log.e("微信响应结果", "0====");
        // Denied, cancelled and any other error codes take no action. They all reach the finish
        // call below.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:

                break;
            case BaseResp.ErrCode.ERR_OK:

                // A successful share is recorded with the backend. Any other successful response
                // is treated as an authorization and cast to SendAuth.Resp.
                if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    shareMark();
                } else {
                    SendAuth.Resp response = (SendAuth.Resp) resp;
                    if (response != null) {

                        String code = response.code;
                        // state is the tag that the requesting page put into its authorization
                        // request. It is also kept in the field.
                        state = response.state;
                        //state为发起授权的页面，code只交给它
                        if ("changeWechatActivity".equals(state)) {
                            GlobalAppUpdateUtils.toChangeWX(code);//绑定新微信号
                        } else if ("mobilePhoneVerifyCodeActivity".equals(state)) {
                            GlobalAppUpdateUtils.toMobileCodeWX(code);
                        } else {
                            GlobalAppUpdateUtils.toWXLogin(code);//微信登录
                        }

                    }
                }

                break;
            default:

                break;
        }
        // Runs for every error code, so each instance lives for a single callback. On the share
        // path this runs before the request in shareMark completes.
        finish();
    }

    /**
     * Posts a JSON body {"way":"WEIXIN"} to PublicsApi.shareMark. Only the success path is
     * overridden, which logs, finishes and shows a toast.
     */
    private void shareMark() {
        Map<String, Object> params = new HashMap<>();
        params.put("way", "WEIXIN");

        RetrofitUtils.getInstance(this).getRetrofit().create(PublicsApi.class)
                .shareMark(NetUtil.mapToJsonBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JSONObject>(loading, this) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        Log.e("ok==", "ok");
                        finish();
                        Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Rebuilt on each call to getAccess_token or getUserMesg, together with retrofit.
     */
    private Login_Api baiduInterface;
    /**
     * openid and the profile fields below are filled by getAccess_token and getUserMesg.
     * doBindChangetoWechat and doNewLoginAction read them, and any field not yet filled is still
     * null.
     */
    private String openid;
    private String nickname;
    private String sex;
    private String headimgurl;
    private String province;
    private Retrofit retrofit;
    private String country;
    private String city;
    /**
     * Editor on the "userinfo" preferences, shared by every method that persists data.
     */
    private SharedPreferences.Editor et;
    private Context mContext;
    /**
     * Last authorization state seen in onResp.
     */
    private String state;


    /**
     * 获取access_token的URL（微信）
     *
     * @param code 授权时，微信回调给的code
     */
    private void getAccess_token(String code) {
        //获取openid接口地址
        String Url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code";
        // A new Retrofit and OkHttpClient are built for each request. The full URL, with appid,
        // secret, code and grant type as query parameters, is built by string concatenation and
        // passed to baidu.
        retrofit = new Retrofit.Builder().baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient())
                .build();
        // 用于访问API的接口服务对象
        baiduInterface = retrofit.create(Login_Api.class);
        baiduInterface.baidu(Url)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        Log.e("请求码成功", "onResponse: " + response.body());
                        JsonObject body = response.body();
                        // Each key is read without a check, so the body must contain all six. Only
                        // access_token and openid are used further on.
                        String access_token = body.get("access_token").getAsString();
                        String s1 = body.get("expires_in").getAsString();
                        String s2 = body.get("refresh_token").getAsString();
                        // Kept in the field because getUserMesg receives it as an argument, and
                        // the login and bind requests later read the field.
                        openid = body.get("openid").getAsString();
                        String scope = body.get("scope").getAsString();
                        String unionid = body.get("unionid").getAsString();
                        //调用个人信息获取接口（微信）
                        getUserMesg(access_token, openid);
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // On failure the chain stops: no profile is fetched and the fields keep
                        // their previous values.
                        Log.e("请求码失败", "onResponse: " + t);
                    }
                });
    }

    /**
     * 获取个人信息（微信）
     *
     * @param access_token 授权得到的access_token
     * @param openid       用户的openid
     */
    private void getUserMesg(String access_token, final String openid) {
        //获取用户信息接口（微信）
        String Url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
        // Built the same way as in getAccess_token, here against the userinfo endpoint with the
        // token and openid in the query.
        retrofit = new Retrofit.Builder().baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient())
                .build();
        baiduInterface = retrofit.create(Login_Api.class);
        baiduInterface.baidu(Url)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        Log.e("获取个人信息成功", "onResponse: " + response.body());
                        JsonObject body = response.body();
                        // Like the token response, every listed key must be present. language and
                        // unionid are read but not kept.
                        nickname = body.get("nickname").getAsString();
                        sex = body.get("sex").getAsString();
                        String language = body.get("language").getAsString();
                        headimgurl = body.get("headimgurl").getAsString();
                        String unionid = body.get("unionid").getAsString();
                        province = body.get("province").getAsString();
                        city = body.get("city").getAsString();
                        country = body.get("country").getAsString();
                        // Persists the profile and openid under fixed keys, so other screens can
                        // read them from "userinfo".
                        et.putString("nickname", nickname);
                        et.putString("sex", sex);
                        et.putString("headimgurl", headimgurl);
                        et.putString("city", city);
                        et.putString("province", province);
                        et.putString("country", country);
                        et.putString("openid", openid);
                        et.commit();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // On failure only a log entry is written, so nothing is saved to
                        // preferences.
                        Log.e("获取个人信息失败", "onResponse: " + t);

                    }
                });

    }

    private void getIsBindWechat() {
    }


    /**
     * Sends the WeChat profile held in the fields to bindWeChart with smsType "4" and an empty
     * phone and check code. The profile fields must already have been filled by getUserMesg.
     */
    private void doBindChangetoWechat() {
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("checkCode", "");
        mParams.put("city", city);
        mParams.put("country", country);
        mParams.put("headPortrait", headimgurl);
        mParams.put("nickname", nickname);
        mParams.put("openId", openid);
        mParams.put("phone", "");
        mParams.put("province", province);
        mParams.put("smsType", "4");

        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                .bindWeChart(NetUtil.mapToJsonBody(mParams))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject resp) {
                        // The response must contain a boolean "success" key.
                        boolean success = resp.get("success").getAsBoolean();

                        if (success) {
                            Toast.makeText(WXEntryActivity.this, "绑定微信号成功", Toast.LENGTH_SHORT).show();
                            // On success it closes ChangeWechatActivity through its static
                            // instance, so that activity must still be alive.
                            ChangeWechatActivity.instance.finish();
                        }
                    }
                });

    }


    /**
     * Opens VerifyIdentityActivity without extras, unlike the error branch in doNewLoginAction,
     * which passes the profile.
     */
    private void doVerifyIdentity() {
        Intent intent = new Intent(WXEntryActivity.this, VerifyIdentityActivity.class);
        startActivity(intent);
    }


    /**
     * Holds the RData part of the last successful login response.
     */
    private NewLoginBean.DataBean.RDataBean newLoginbean;

    @SuppressLint("CheckResult")
    private void doNewLoginAction() {
        Map<String, Object> params = new HashMap<>();
        params.clear();

        params.put("phone", "");
        params.put("checkCode", "");
        // deviceId and regId identify the device and its push registration. groupCode defaults to
        // "" when no organization id has been stored.
        params.put("deviceId", DeviceUtils.getUniqueId(this));
        params.put("regId", PreferencesUtils.getString(WXEntryActivity.this, "cn.jpush.android.REGISTRATION_ID"));
        params.put("groupCode", sp.getString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, ""));
        // Login type "3" authenticates by openId alone, so the phone, password and code fields are
        // sent empty.
        params.put("loginType", "3");
        params.put("openId", openid);
        params.put("password", "");
        params.put("username", "");
        params.put("verificationCode", "");
        params.put("appId", "hq");

        Log.e("Login", params.toString());

        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                .newLogin(NetUtil.mapToJsonBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<Response<NewLoginBean>>(loading, this) {
                    @Override
                    public void onNext(Response<NewLoginBean> resp) {

                        // A null body ends the flow with no navigation.
                        if (resp.body() != null) {
                            // Any non-empty errMsg sends the user to VerifyIdentityActivity with
                            // the WeChat profile as extras. The country value is sent under the
                            // "district" key.
                            if (!TextUtils.isEmpty(resp.body().getErrMsg())) {
                                Intent intent = new Intent(WXEntryActivity.this, VerifyIdentityActivity.class);
                                intent.putExtra("openid", openid);
                                intent.putExtra("province", province);
                                intent.putExtra("city", city);
                                intent.putExtra("district", country);
                                intent.putExtra("headPortrait", headimgurl);
                                intent.putExtra("nickname", nickname);
                                startActivity(intent);

                            } else {
                                // jwt and user_id are committed before getDetailsNew starts, so
                                // they are already in preferences when the detail request runs.
                                et.putString("jwt", resp.body().getData().getJwt());
                                et.putString("user_id", StringUtil.toValidateString(resp.body().getData().getRData().getUserId()));
                                et.commit();
                                newLoginbean = resp.body().getData().getRData();
                                getDetailsNew();
                                et.commit();
                            }

                        }
                    }
                });
    }

    private void getDetailsNew() {
        // The dialog stays up until toNextPage closes it, which only happens when at least one
        // role exists.
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                .getDetailsNews()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<DetailNewListBean>(loading, this) {
                    @Override
                    public void onNext(DetailNewListBean detailNewListBean) {
                        // An unsuccessful response does nothing. A successful one with null data
                        // returns early, so the roles table is left as it was and no navigation
                        // happens.
                        if (detailNewListBean.isSuccess()) {
                            if (detailNewListBean.getData() != null) {
                                et.putString("employee_name", StringUtil.toValidateString(detailNewListBean.getData().getDetail().getEmployeeName()));
                                et.putString("dealer_no", StringUtil.toValidateString(detailNewListBean.getData().getDetail().getDealerCode()));
                                et.putString("dealerName", StringUtil.toValidateString(detailNewListBean.getData().getDetail().getDealerName()));
                                et.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(detailNewListBean.getData().getDetail().getIsGroup()));
                                et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(detailNewListBean.getData().getDetail().getOrganzationIdArray()));
                                et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(detailNewListBean.getData().getDetail().getOrganizationName()));
                                et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(detailNewListBean.getData().getDetail().getOrganizationCode()));
                                // Unlike the fields above, the mobile phone and existing phone are
                                // stored without passing through StringUtil.toValidateString.
                                et.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, detailNewListBean.getData().getDetail().getMobilePhone());
                                et.putString(Configure.EXIT_PHONE, detailNewListBean.getData().getExistPhone());
                                et.commit();

                                newAppRolesBeansMoreRole = detailNewListBean.getData().getRoles();
                                // Replaces the stored roles with this response's list. The loop
                                // below then reads the current roles back from SQLite.
                                SqlLiteUtil.resetDictDataNewAppMoreRoles(WXEntryActivity.this, newAppRolesBeansMoreRole);
                            } else {
                                return;
                            }
                            // getRolesListCurrent is queried on every pass, and the list is never
                            // cleared, so each call appends. Example: two stored roles add two
                            // entries, and a second call would make four.
                            for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).size(); i++) {
                                moreRoleCodeList.add(SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).get(i));
                            }
                            toNextPage();
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getNewDetail() {
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                .getNewDetail()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NewDeatilbean>(loading, this) {
                    @Override
                    public void onNext(NewDeatilbean newDeatilbean) {
                        // Only isSuccess is checked. getData and getDetail are dereferenced
                        // directly, so a successful response must carry both.
                        if (newDeatilbean.isSuccess()) {
                            et.putString("employee_name", StringUtil.toValidateString(newDeatilbean.getData().getDetail().getEmployeeName()));
                            et.putString("employee_no", StringUtil.toValidateString(newDeatilbean.getData().getDetail().getEmployeeNo()));
                            et.putString("dealer_no", StringUtil.toValidateString(newDeatilbean.getData().getDetail().getDealerCode()));
                            et.putString("dealerName", StringUtil.toValidateString(newDeatilbean.getData().getDetail().getDealerName()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(newDeatilbean.getData().getDetail().getIsGroup()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, StringUtil.toValidateString(newDeatilbean.getData().getDetail().getOrganzationId()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(newDeatilbean.getData().getDetail().getOrganzationIdArray()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(newDeatilbean.getData().getDetail().getOrganizationName()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(newDeatilbean.getData().getDetail().getOrganizationCode()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, newDeatilbean.getData().getDetail().getPhone());
                            et.commit();

                            newAppRolesBeans = newDeatilbean.getData().getRoles();
                            SqlLiteUtil.resetDictDataNewAppRoles(WXEntryActivity.this, newAppRolesBeans);
                            for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).size(); i++) {
                                roleCodeList.add(SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).get(i).getROLE());
                            }
                            toNextPage();
                        }
                    }
                });
    }

    /**
     * Navigates by the number of current roles, which is queried once per branch test. Example: a
     * count of 1 opens MainActivityNew, a count of 3 opens RoleSelectionActivity, and a count of 0
     * does nothing, leaving the loading dialog and this activity open.
     */
    private void toNextPage() {

        if (SqlLiteUtil.getRolesCountCurrent(this) == 1) {
            loading.close();
            et.putString("currentRole", SqlLiteUtil.getRoleCurrent(WXEntryActivity.this));
            // Requires moreRoleCodeList to have at least one entry. Only the first is used, for
            // the owner code and the saved "roleData" object.
            et.putString(Configure.OWNER_CODE, moreRoleCodeList.get(0).getDEALER_CODE());
            et.commit();
            ObjectSaveUtils.saveObject(this, "roleData", moreRoleCodeList.get(0));
            Intent intent = new Intent(this, MainActivityNew.class);
            startActivity(intent);
            finish();
        } else if (SqlLiteUtil.getRolesCountCurrent(this) > 1) {
            loading.close();
            Intent intent = new Intent(this, RoleSelectionActivity.class);
            // Tells RoleSelectionActivity which flow started it, using the same tag as a regular
            // login.
            intent.putExtra("comeFrom", "LoginActivity");
            startActivity(intent);
            finish();
        }
    }


}
