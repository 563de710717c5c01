/*
 * Receives the WeChat SDK's results after a share or a login authorization, and turns a login code
 * into a session for this app. onCreate and onNewIntent pass the incoming intent to the SDK, which
 * calls back onResp. An authorization code is handed to GlobalAppUpdateUtils. Helper methods here
 * can trade a code for an access token and profile, log in with the openid, load the employee
 * details and roles, and then open the main screen or role selection. The profile fields, openid
 * and the shared "userinfo" preferences editor are shared state that these asynchronous callbacks
 * fill in and read.
 */
package com.galnovex.dms.beiqi.test.wxapi;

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

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * SDK handle created in onCreate; it must exist before either lifecycle method calls
     * handleIntent.
     */
    private IWXAPI api;
    private Login_Api baiduInterface;
    private Retrofit retrofit;
    /**
     * Private "userinfo" preferences; every callback here writes through the single editor et
     * obtained from it.
     */
    private SharedPreferences sp;
    /**
     * Profile values from getUserMesg, kept in fields so later requests and intents can reuse them
     * without another WeChat call.
     */
    private String nickname;
    private String sex;
    private String headimgurl;
    private String province;
    private String city;
    private String country;
    private NewLoginBean.DataBean.RDataBean newLoginbean;
    private SharedPreferences.Editor et;
    /**
     * Role list as returned by getNewDetail before it is written to the local role table.
     */
    private List<NewDeatilbean.DataBean.RolesBean> newAppRolesBeans;
    /**
     * Role codes read back from the local table by getNewDetail; it is only appended to, never
     * cleared.
     */
    private List<String> roleCodeList = new ArrayList<String>();
    private Context context;
    private DialogCenterLoading loading;
    private Context mContext;
    /**
     * Full role rows read back by getDetailsNew; toNextPage takes its first entry when exactly one
     * role exists.
     */
    private List<Dictdata_AppRolesBeanWithName> moreRoleCodeList = new ArrayList<>();
    private List<DetailNewListBean.DataBean.RolesBean> newAppRolesBeansMoreRole;
    /**
     * State string echoed back by WeChat in the authorization response; it is stored but nothing
     * here compares it.
     */
    private String state;
    /**
     * Set from the access-token response and reused by getUserMesg, the bind request, the login
     * request and the verify-identity extras.
     */
    private String openid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument false turns off the SDK's signature check for this API instance.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        // MODE_PRIVATE keeps the file readable only by this app; the editor below is kept as a
        // field so that many callbacks can add to one pending batch.
        sp = getSharedPreferences("userinfo", Activity.MODE_PRIVATE);
        et = sp.edit();
        context = this;
        loading = new DialogCenterLoading(context);
        Log.e("微信登录onCreate","111111111====");
        // handleIntent dispatches to onReq or onResp on this handler; any exception from a
        // malformed launch intent is only printed, and the activity stays open.
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("微信登录onNewIntent","111111111====");
        // setIntent makes later getIntent calls return the new intent rather than the one the
        // activity was first created with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are only logged and otherwise ignored.
        Log.e("微信回调结果","0====");
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("微信响应结果","0====");
        // Only ERR_OK is acted on; a cancel, a denial or any other error code falls through to
        // finish with no message.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Type 2 is the SDK's send-message-to-WeChat command, so a share result ends here
                // with a toast; any other successful type is treated as a login authorization.
                if (resp.getType() == 2) {
                    finish();
                    Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                } else {
                    String code = null;
                    // Assumes the response is an authorization reply so that the temporary code
                    // and state can be read from it.
                    SendAuth.Resp sendResp = (SendAuth.Resp) resp;
                    if (sendResp != null) {
                        code = sendResp.code;
                        state = sendResp.state;
                        // The same code goes to three handlers, for login, for changing the bound
                        // WeChat account and for mobile-code login; each handler decides whether
                        // the code is meant for it.
                        GlobalAppUpdateUtils.toWXLogin(code);
                        GlobalAppUpdateUtils.toChangeWX(code);
                        GlobalAppUpdateUtils.toMobileCodeWX(code);
                    }
                }

                break;
        }
        // The activity closes after every response, so it only acts as a pass-through screen for
        // the SDK callback.
        finish();
    }

    /**
     * 通过code获取access_token
     */
    private void getAccess_token(String code) {
        //获取授权
        String path = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=WX_APP_ID_PLACEHOLDER&secret=WX_APP_SECRET_PLACEHOLDER&code=" + code + "&grant_type=authorization_code";
        // Builds a new client for each call; the full URL in path goes to Login_Api.baidu, so the
        // base URL only satisfies the builder.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())//设置 Json 转换器
                .client(new OkHttpClient())
                .build();
        baiduInterface = retrofit.create(Login_Api.class);
        Call<JsonObject> call = baiduInterface.baidu(path);
        // 执行请求
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("请求码成功", "onResponse");
                // Reads access_token and openid from the JSON body; each get(...).getAsString()
                // needs the key to be present in the response.
                JsonObject body = response.body();
                String access_token = body.get("access_token").getAsString();
                String expires_in = body.get("expires_in").getAsString();
                String refresh_token = body.get("refresh_token").getAsString();
                // openid goes into the field, not a local, because the later bind, login and
                // verify steps read it from there.
                openid = body.get("openid").getAsString();
                String scope = body.get("scope").getAsString();
                String unionid = body.get("unionid").getAsString();
                //获取个人信息
                getUserMesg(access_token, openid);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable e) {
                Log.e("请求码失败", "onResponse: " + e);
            }
        });
    }

    /**
     * 获取个人信息
     */
    private void getUserMesg(String access_token, String openid) {
        // The access token and openid go straight into the query string; no other parameters are
        // added.
        String path = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())//设置 Json 转换器
                .client(new OkHttpClient())
                .build();
        baiduInterface = retrofit.create(Login_Api.class);
        Call<JsonObject> call = baiduInterface.baidu(path);
        // 执行请求
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("获取个人信息成功", "onResponse: " + response.body());
                JsonObject body = response.body();
                // Profile values are copied to fields before they are saved, so the bind and login
                // methods can send them later in this activity's life.
                nickname = body.get("nickname").getAsString();
                sex = body.get("sex").getAsString();
                String language = body.get("language").getAsString();
                headimgurl = body.get("headimgurl").getAsString();
                String unionid = body.get("unionid").getAsString();
                province = body.get("province").getAsString();
                city = body.get("city").getAsString();
                country = body.get("country").getAsString();
                //保存用户信息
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
            public void onFailure(Call<JsonObject> call, Throwable e) {
                Log.e("获取个人信息失败", "onResponse: " + e);
            }
        });
    }

    /**
     * 变更绑定微信
     */
    private void doBindChangetoWechat() {
        // Request body for rebinding: the phone and checkCode fields are sent empty, and smsType
        // is fixed at "4"; every other value comes from the fields filled by getUserMesg.
        Map<String, String> map = new HashMap<>();
        map.put("checkCode", "");
        map.put("city", city);
        map.put("country", country);
        map.put("headPortrait", headimgurl);
        map.put("nickname", nickname);
        map.put("openId", openid);
        map.put("phone", "");
        map.put("province", province);
        map.put("smsType", "4");

        Retrofit mRetrofit = RetrofitUtils.getInstance(this).getRetrofit();
        Login_Api api = mRetrofit.create(Login_Api.class);
        // mapToJsonBody turns the map into a JSON request body; rxSchedulerHelper sets the threads
        // the request runs and returns on, and CommonSubscriber is given the loading dialog and
        // this activity.
        api.bindWeChart(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject object) {
                        // Only a true "success" flag acts; on false nothing is shown. On success
                        // the static ChangeWechatActivity instance is finished so that the user
                        // returns past the change screen.
                        boolean b = object.get("success").getAsBoolean();
                        if (b) {
                            Toast.makeText(WXEntryActivity.this, "绑定微信号成功", Toast.LENGTH_SHORT).show();
                            ChangeWechatActivity.instance.finish();
                        }
                    }
                });
    }

    /**
     * 校验是否可以登录
     */
    @SuppressLint("CheckResult")
    private void doNewLoginAction() {
        // Login by WeChat: loginType "3" with the openId, while the phone, password and code
        // fields are left empty; groupCode comes from a value saved by an earlier detail load, or
        // "" if there is none.
        Map<String, String> map = new HashMap<>();
        map.clear();
        map.put("phone", "");
        map.put("checkCode", "");
        map.put("deviceId", DeviceUtils.getUniqueId(WXEntryActivity.this));
        map.put("regId", PreferencesUtils.getString(WXEntryActivity.this, "cn.jpush.android.REGISTRATION_ID"));
        map.put("groupCode", sp.getString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, ""));
        map.put("loginType", "3");
        map.put("openId", openid);
        map.put("password", "");
        map.put("username", "");
        map.put("verificationCode", "");
        map.put("appId", "hq");
        Log.e("Login", map.toString());
        RetrofitUtils.getInstance(WXEntryActivity.this).getRetrofit()
                .create(Login_Api.class)
                .newLogin(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<Response<NewLoginBean>>(loading, WXEntryActivity.this) {
                    @Override
                    public void onNext(Response<NewLoginBean> loginBeanResponse) {
                        // A null body does nothing. An empty errMsg counts as success, and any
                        // message at all sends the user to identity verification.
                        if (loginBeanResponse.body() != null) {
                            if (TextUtils.isEmpty(loginBeanResponse.body().getErrMsg())) {
                                // The jwt and user id are saved before getDetailsNew runs, since
                                // the requests made afterwards by the shared Retrofit instance may
                                // depend on them.
                                et.putString("jwt", loginBeanResponse.body().getData().getJwt());
                                et.putString("user_id", StringUtil.toValidateString(loginBeanResponse.body().getData().getRData().getUserId()));
                                et.commit();
                                newLoginbean = loginBeanResponse.body().getData().getRData();
                                getDetailsNew();
                                et.commit();
                            } else {
                                // Passes the WeChat profile on to verification; note that the
                                // "district" extra carries the country value.
                                Intent intent = new Intent(WXEntryActivity.this, VerifyIdentityActivity.class);
                                intent.putExtra("openid", openid);
                                intent.putExtra("province", province);
                                intent.putExtra("city", city);
                                intent.putExtra("district", country);
                                intent.putExtra("headPortrait", headimgurl);
                                intent.putExtra("nickname", nickname);
                                startActivity(intent);
                            }
                        }
                    }
                });

    }

    /**
     * 获取人员角色
     */
    @SuppressLint("CheckResult")
    private void getNewDetail() {
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).getNewDetail()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NewDeatilbean>(loading, this) {
                    @Override
                    public void onNext(NewDeatilbean bean) {
                        // Only a successful response stores anything; a failed one does nothing
                        // and leaves the loading dialog to CommonSubscriber.
                        if (bean.isSuccess()) {
                            et.putString("employee_name", StringUtil.toValidateString(bean.getData().getDetail().getEmployeeName()));
                            et.putString("employee_no", StringUtil.toValidateString(bean.getData().getDetail().getEmployeeNo()));
                            et.putString("dealer_no", StringUtil.toValidateString(bean.getData().getDetail().getDealerCode()));
                            et.putString("dealerName", StringUtil.toValidateString(bean.getData().getDetail().getDealerName()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(bean.getData().getDetail().getIsGroup()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, StringUtil.toValidateString(bean.getData().getDetail().getOrganzationId()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(bean.getData().getDetail().getOrganzationIdArray()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(bean.getData().getDetail().getOrganizationName()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(bean.getData().getDetail().getOrganizationCode()));
                            // The phone is stored without toValidateString, unlike the fields
                            // above it, so it is written exactly as the server returned it.
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, bean.getData().getDetail().getPhone());
                            et.commit();
                            newAppRolesBeans = bean.getData().getRoles();
                            // The local role table is reset from the server list first, so the
                            // loop below reads the freshly stored roles back out of SQLite.
                            SqlLiteUtil.resetDictDataNewAppRoles(WXEntryActivity.this, newAppRolesBeans);
                            // Calls getRolesListCurrent on every pass, once for the bound check
                            // and once for the element.
                            for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).size(); i++) {
                                roleCodeList.add(SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).get(i).getROLE());
                            }
                            toNextPage();
                        }
                    }
                });

    }

    /**
     * Detail loader used after a successful login; unlike getNewDetail it fills moreRoleCodeList,
     * which toNextPage needs.
     */
    private void getDetailsNew() {
        // The dialog is shown here by hand; toNextPage closes it only when one or more roles
        // exist.
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).getDetailsNews()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<DetailNewListBean>(loading, this) {
                    @Override
                    public void onNext(DetailNewListBean bean) {
                        if (bean.isSuccess()) {
                            // Both a success flag and non-null data are needed; otherwise nothing
                            // is saved and no screen is opened.
                            if (bean.getData() != null) {
                                et.putString("employee_name", StringUtil.toValidateString(bean.getData().getDetail().getEmployeeName()));
                                et.putString("dealer_no", StringUtil.toValidateString(bean.getData().getDetail().getDealerCode()));
                                et.putString("dealerName", StringUtil.toValidateString(bean.getData().getDetail().getDealerName()));
                                et.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(bean.getData().getDetail().getIsGroup()));
                                et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(bean.getData().getDetail().getOrganzationIdArray()));
                                et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(bean.getData().getDetail().getOrganizationName()));
                                et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(bean.getData().getDetail().getOrganizationCode()));
                                // The phone here comes from getMobilePhone and is stored under the
                                // same key that getNewDetail fills from getPhone.
                                et.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, bean.getData().getDetail().getMobilePhone());
                                et.putString(Configure.EXIT_PHONE, bean.getData().getExistPhone());
                                et.commit();
                                newAppRolesBeansMoreRole = bean.getData().getRoles();
                                // Rebuilds the local role table in its multi-role form, and then
                                // copies each stored row (not just its code) into
                                // moreRoleCodeList.
                                SqlLiteUtil.resetDictDataNewAppMoreRoles(WXEntryActivity.this, newAppRolesBeansMoreRole);
                                for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).size(); i++) {
                                    moreRoleCodeList.add(SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).get(i));
                                }
                                // Navigation happens only after the preferences are committed and
                                // the role table is written, so the next screen can read both.
                                toNextPage();
                            }
                        }
                    }
                });
    }

    private void getIsBindWechat() {
    }

    /**
     * Chooses the next screen from the count of stored roles: with 1 role it goes to the main
     * screen, with 3 roles it opens role selection, and with 0 roles neither branch runs, so the
     * activity and its loading dialog stay open.
     */
    private void toNextPage() {
        if (SqlLiteUtil.getRolesCountCurrent(WXEntryActivity.this) == 1) {
            loading.close();
            // With a single role, the role and its dealer code are saved and the first row is
            // serialized as "roleData" before the main screen starts.
            et.putString("currentRole", SqlLiteUtil.getRoleCurrent(WXEntryActivity.this));
            et.putString(Configure.OWNER_CODE, moreRoleCodeList.get(0).getDEALER_CODE());
            et.commit();
            ObjectSaveUtils.saveObject(WXEntryActivity.this, "roleData", moreRoleCodeList.get(0));
            startActivity(new Intent(WXEntryActivity.this, MainActivityNew.class));
            finish();
        } else if (SqlLiteUtil.getRolesCountCurrent(WXEntryActivity.this) > 1) {
            loading.close();
            Intent intent = new Intent(WXEntryActivity.this, RoleSelectionActivity.class);
            // comeFrom tells the role-selection screen to treat this as the login flow.
            intent.putExtra("comeFrom", "LoginActivity");
            startActivity(intent);
            finish();
        }
    }

    private void doVerifyIdentity() {
        // Opens verification with no extras, unlike the failed-login branch, which passes along
        // the WeChat profile.
        startActivity(new Intent(WXEntryActivity.this, VerifyIdentityActivity.class));
    }
}
