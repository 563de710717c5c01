/*
 * Receives WeChat OpenSDK callbacks and turns a login authorization result into app navigation.
 * onCreate and onNewIntent both pass the incoming intent to the IWXAPI, which calls back onReq or
 * onResp on this activity; onResp hands a successful authorization code to three
 * GlobalAppUpdateUtils calls and then finishes. Private helpers chain asynchronous requests: a
 * code-for-token exchange leads to a user-info fetch that stores profile fields in the "userinfo"
 * preferences, and an openid login leads to a detail fetch that saves roles locally and then picks
 * the next screen by role count. Fields filled by earlier callbacks (openid, nickname, city and so
 * on) are read by later requests, which send whatever values those fields hold at that moment.
 */
package com.galnovex.dms.beiqiarcfox.test.wxapi;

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
     * Created in onCreate; onNewIntent also calls handleIntent on it, so it depends on onCreate
     * having run first.
     */
    private IWXAPI api;
    /**
     * Rebuilt from scratch on each call to getAccess_token and getUserMesg, so the last request
     * started owns this field.
     */
    private Retrofit retrofit;
    private Login_Api baiduInterface;
    /**
     * Opened in onCreate; et is the one editor shared by every callback, and its putString calls
     * reach storage only when a later commit runs.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor et;
    /**
     * Passed to each CommonSubscriber; getDetailsNew shows it and toNextPage closes it when it
     * navigates.
     */
    private DialogCenterLoading loading;
    private List<NewDeatilbean.DataBean.RolesBean> newAppRolesBeans;
    private List<DetailNewListBean.DataBean.RolesBean> newAppRolesBeansMoreRole;
    private NewLoginBean.DataBean.RDataBean newLoginbean;
    /**
     * Filled by getDetailsNew with the role records read back from SqlLiteUtil; toNextPage reads
     * its first entry in the single-role case.
     */
    private List<Dictdata_AppRolesBeanWithName> moreRoleCodeList = new ArrayList<Dictdata_AppRolesBeanWithName>();//所有角色集合
    /**
     * Filled by getNewDetail with the ROLE value of each stored role, not the whole record.
     */
    private List<String> roleCodeList = new ArrayList<String>();//所有角色集合
    /**
     * Set from the token reply in getAccess_token, then sent as openId by the bind and login
     * requests and passed on to VerifyIdentityActivity.
     */
    private String openid;
    /**
     * Profile values come from the user-info reply, while state is copied from the auth response
     * in onResp.
     */
    private String nickname, sex, headimgurl, province, city, country, state;
    private Context context;
    private Context mContext;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this,  "YOUR_WECHAT_APP_ID", false);

        sp = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        et = sp.edit();
        context = this;
        loading = new DialogCenterLoading(context);
        Log.e("微信登录onCreate", "111111111====");
        // handleIntent dispatches to onReq or onResp on this handler; an exception is only
        // printed, so the activity still finishes starting.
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
        Log.e("微信登录onNewIntent", "111111111====");
        // Replacing the stored intent keeps a later getIntent call in step with the newest
        // callback instead of the original launch intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests sent from WeChat to this app are only logged and get no handling.
        Log.e("微信回调结果", "0====");
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("微信响应结果", "0====");
        // Only ERR_OK does any work; every other code falls through to the finish below, so the
        // activity closes without feedback.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // 类型 2 为分享消息，其余按登录授权处理
                if (resp.getType() == 2) {
                    finish();
                    Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                } else {
                    // Any successful response that is not type 2 is cast to SendAuth.Resp to reach
                    // its code and state.
                    SendAuth.Resp sendResp = (SendAuth.Resp) resp;
                    if (sendResp != null) {
                        String code = sendResp.code;//即为所需的code
                        // The state from the response is kept in a field before the code is handed
                        // on.
                        state = sendResp.state;
                        // All three handlers get the identical one-time code string in this order.
                        GlobalAppUpdateUtils.toWXLogin(code);
                        GlobalAppUpdateUtils.toChangeWX(code);
                        GlobalAppUpdateUtils.toMobileCodeWX(code);
                    }
                }
                break;
            default:
                break;
        }
        // finish runs on every path, so this activity lives only long enough to receive one
        // callback.
        finish();
    }

    /**
     * Builds the exchange URL from the app id, secret and code, then passes the whole URL to
     * Login_Api.baidu on a fresh Retrofit rooted at api.weixin.qq.com; the reply arrives on the
     * Callback below.
     */
    private void getAccess_token(final String code){
        //第二步：通过appid和secret以及code向微信发起请求来获取access_token和openid：
        String url =  "https://api.weixin.qq.com/sns/oauth2/access_token?appid="+ "YOUR_WECHAT_APP_ID" +"&secret="+"YOUR_WECHAT_APP_SECRET"+
                "&code=" + code+"&grant_type=authorization_code";
        retrofit = new Retrofit.Builder().baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())  //支持json解析
                .client(new OkHttpClient())
                .build();
        baiduInterface = retrofit.create(Login_Api.class);
        Call<JsonObject> register = baiduInterface.baidu(url);
        register.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("请求码成功", "onResponse: " + response.code() );
                //请求成功
                JsonObject json = response.body();
                // Each key must be in the reply: JsonObject.get returns null for an absent key, so
                // a body without access_token throws here, and a non-success response has a null
                // body.
                String access_token = json.get("access_token").getAsString();
                String expires_in = json.get("expires_in").getAsString();
                String refresh_token = json.get("refresh_token").getAsString();
                // Stored in the field, not a local, because the bind and login requests read
                // openid later.
                openid = json.get("openid").getAsString();
                String scope = json.get("scope").getAsString();
                String unionid = json.get("unionid").getAsString();
                //第三步：根据上面得到的access_token和openid向微信发送请求来获取用户信息
                getUserMesg(access_token,openid);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure is only logged; no retry or user message follows.
                Log.e("请求码失败", "onResponse: " + t );
            }
        });
    }

    /**
     * Builds the user-info URL from the token and openid and sends it through the same
     * Login_Api.baidu call.
     */
    private void getUserMesg(final String access_token, final String openid) {
        final String urls =  "https://api.weixin.qq.com/sns/userinfo?access_token="+ access_token +"&openid="+openid;
        retrofit = new Retrofit.Builder().baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())  //支持json解析
                .client(new OkHttpClient())
                .build();
        baiduInterface = retrofit.create(Login_Api.class);
        Call<JsonObject> register = baiduInterface.baidu(urls);
        register.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("获取个人信息成功", "onResponse: " + response.body() );
                //请求成功
                JsonObject json = response.body();
                // getAsString also accepts JSON numbers, giving their text, so a numeric sex value
                // such as 1 is stored as "1".
                nickname = json.get("nickname").getAsString();
                sex = json.get("sex").getAsString();
                String language = json.get("language").getAsString();
                headimgurl = json.get("headimgurl").getAsString();
                String unionid = json.get("unionid").getAsString();
                province = json.get("province").getAsString();
                city = json.get("city").getAsString();
                country = json.get("country").getAsString();
                // Saves the profile into "userinfo"; commit writes synchronously and returns only
                // after the write.
                et.putString("nickname", nickname);
                et.putString("sex", sex);
                et.putString("headimgurl", headimgurl);
                et.putString("city", city);
                et.putString("province", province);
                et.putString("country", country);
                // openid here is the method parameter, which shadows the field of the same name.
                et.putString("openid", openid);
                et.commit();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("获取个人信息失败", "onResponse: " + t );
            }
        });

    }

    private void getIsBindWechat() {

    }

    /**
     * 切换微信绑定
     */
    private void doBindChangetoWechat() {
        // Builds the bind request from the profile fields; checkCode and phone are sent empty, and
        // a field that was never set goes in as null.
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

        // Uses the shared RetrofitUtils client, not the one built for WeChat calls, and
        // rxSchedulerHelper sets the threads for subscribe and delivery.
        RetrofitUtils.getInstance(WXEntryActivity.this).getRetrofit().create(Login_Api.class)
                .bindWeChart(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, WXEntryActivity.this) {
                    @Override
                    public void onNext(JsonObject json) {
                        // Only a true success flag shows the toast and closes ChangeWechatActivity
                        // through its static instance, which must be non-null then; a false flag
                        // shows nothing here.
                        if (json.get("success").getAsBoolean()) {
                            Toast.makeText(WXEntryActivity.this, "绑定微信号成功", Toast.LENGTH_SHORT).show();
                            ChangeWechatActivity.instance.finish();
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void doNewLoginAction() {
        // The login body identifies the user only by openId with loginType "3"; phone, password
        // and codes are empty, while deviceId, regId and groupCode come from the device and stored
        // preferences, groupCode defaulting to "".
        Map<String, String> map = new HashMap<>();
        map.clear();
        map.put("phone", "");
        map.put("checkCode", "");
        map.put("deviceId", DeviceUtils.getUniqueId(this));
        map.put("regId", PreferencesUtils.getString(this, "cn.jpush.android.REGISTRATION_ID"));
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
                    public void onNext(Response<NewLoginBean> response) {
                        // A null body does nothing, so neither navigation nor detail fetch
                        // happens.
                        if (response.body() != null) {

                            // A non-empty errMsg sends the WeChat profile to
                            // VerifyIdentityActivity instead of logging in; country travels under
                            // the "district" key, and this activity is not finished here.
                            if(!TextUtils.isEmpty(response.body().getErrMsg()))
                            {
                                Intent intent = new Intent(WXEntryActivity.this, VerifyIdentityActivity.class);
                                intent.putExtra("openid",openid);
                                intent.putExtra("province",province);
                                intent.putExtra("city",city);
                                intent.putExtra("district",country);
                                intent.putExtra("headPortrait",headimgurl);
                                intent.putExtra("nickname",nickname);

                                startActivity(intent);
                            }else {
                                // On success the jwt and user id are saved first so the detail
                                // request that follows runs with them stored.
                                et.putString("jwt", response.body().getData().getJwt());
                                et.putString("user_id", StringUtil.toValidateString(response.body().getData().getRData().getUserId()));
                                et.commit();
                                newLoginbean = response.body().getData().getRData();
                                // getDetailsNew is asynchronous, so it returns before its reply
                                // arrives.
                                getDetailsNew();

                                et.commit();
                            }


                        }

                    }
                });
    }

    private void getDetailsNew() {
        // Shown here and closed in toNextPage once a role count of one or more leads to
        // navigation.
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                .getDetailsNews()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<DetailNewListBean>(loading, this) {
                    @Override
                    public void onNext(DetailNewListBean bean) {
                        // Both the success flag and non-null data are needed before anything is
                        // stored or any navigation happens.
                        if (bean.isSuccess()) {
                            if (bean.getData() != null) {


                                et.putString("employee_name", StringUtil.toValidateString(bean.getData().getDetail().getEmployeeName()));
                                et.putString("dealer_no", StringUtil.toValidateString(bean.getData().getDetail().getDealerCode()));
                                et.putString("dealerName", StringUtil.toValidateString(bean.getData().getDetail().getDealerName()));
                                et.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(bean.getData().getDetail().getIsGroup()));
                                et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(bean.getData().getDetail().getOrganzationIdArray()));
                                et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(bean.getData().getDetail().getOrganizationName()));
                                et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(bean.getData().getDetail().getOrganizationCode()));

                                // Unlike the fields above, the phone values are stored as
                                // returned, without StringUtil.toValidateString.
                                et.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, bean.getData().getDetail().getMobilePhone());
                                et.putString(Configure.EXIT_PHONE, bean.getData().getExistPhone());
                                et.commit();
                                newAppRolesBeansMoreRole = bean.getData().getRoles();//多个角色
                                // Replaces the locally stored roles with the reply's list, then
                                // copies the stored current roles back into moreRoleCodeList,
                                // which toNextPage relies on.
                                SqlLiteUtil.resetDictDataNewAppMoreRoles(WXEntryActivity.this, newAppRolesBeansMoreRole);
                                for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).size(); i++) {
                                    moreRoleCodeList.add(SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).get(i));
                                }

                                // Navigation runs only after the roles are written, since
                                // toNextPage counts them from the same local store.
                                toNextPage();

                            }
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
                    public void onNext(NewDeatilbean deatilbean) {
                        // Same pattern as getDetailsNew for the NewDeatilbean reply, but it also
                        // stores employee_no and the organization id, takes the phone from
                        // getPhone, and keeps only role codes.
                        if (deatilbean.isSuccess()) {


                            et.putString("employee_name", StringUtil.toValidateString(deatilbean.getData().getDetail().getEmployeeName()));
                            et.putString("employee_no", StringUtil.toValidateString(deatilbean.getData().getDetail().getEmployeeNo()));
                            et.putString("dealer_no", StringUtil.toValidateString(deatilbean.getData().getDetail().getDealerCode()));
                            et.putString("dealerName", StringUtil.toValidateString(deatilbean.getData().getDetail().getDealerName()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(deatilbean.getData().getDetail().getIsGroup()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, StringUtil.toValidateString(deatilbean.getData().getDetail().getOrganzationId()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(deatilbean.getData().getDetail().getOrganzationIdArray()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(deatilbean.getData().getDetail().getOrganizationName()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(deatilbean.getData().getDetail().getOrganizationCode()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, deatilbean.getData().getDetail().getPhone());
                            et.commit();
                            newAppRolesBeans = deatilbean.getData().getRoles();
                            // Stored roles are replaced before the codes are read back, so
                            // roleCodeList reflects this reply.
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
     * Chooses the next screen by the number of roles in the local store; with a count of zero
     * neither branch runs, so nothing navigates and the loading dialog stays open.
     */
    private void toNextPage() {
        if (SqlLiteUtil.getRolesCountCurrent(WXEntryActivity.this) == 1) {
            loading.close();
            // With exactly one role, that role and the dealer code of the first record in
            // moreRoleCodeList are saved, the record is serialized under "roleData", and the main
            // screen opens.
            et.putString("currentRole", SqlLiteUtil.getRoleCurrent(WXEntryActivity.this));  //角色
            et.putString(Configure.OWNER_CODE, moreRoleCodeList.get(0).getDEALER_CODE());
            et.commit();
            ObjectSaveUtils.saveObject(WXEntryActivity.this, "roleData", moreRoleCodeList.get(0));
            Intent in = new Intent(WXEntryActivity.this, MainActivityNew.class);

            WXEntryActivity.this.startActivity(in);

            finish();
        } else if (SqlLiteUtil.getRolesCountCurrent(WXEntryActivity.this) > 1) {
            loading.close();
            Intent intent = new Intent(WXEntryActivity.this, RoleSelectionActivity.class);  //角色选择
            intent.putExtra("comeFrom", "LoginActivity");
            WXEntryActivity.this.startActivity(intent);

            finish();
        }
    }

    /**
     * Opens VerifyIdentityActivity with no extras, unlike the path in doNewLoginAction that passes
     * the WeChat profile.
     */
    private void doVerifyIdentity() {
        Intent intent = new Intent(WXEntryActivity.this, VerifyIdentityActivity.class);
        startActivity(intent);
    }

}
