/*
 * Receives the callbacks the WeChat Open SDK sends to this activity: onCreate and onNewIntent pass
 * the launching intent to IWXAPI.handleIntent, which calls onReq or onResp on this handler. In
 * onResp, a successful share reports the share channel to the backend, and a successful
 * authorization passes its code to GlobalAppUpdateUtils; the activity is then finished for every
 * result code. A separate chain runs getAccess_token, then getUserMesg, which stores the WeChat
 * profile in the "userinfo" preferences. Based on the saved state, it then binds the account or
 * logs in, loads employee details and roles into SQLite, and opens the main or role-selection
 * screen. These steps share openid, state, the profile fields and a single preferences editor, so
 * each step depends on the earlier ones having filled them.
 */
package com.galnovex.dms.hq.test.wxapi;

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
import com.galnovex.dms.cyx.Api.PublicsApi;
import com.galnovex.dms.cyx.ChangeWechatActivity;
import com.galnovex.dms.cyx.MainActivityNew;
import com.galnovex.dms.cyx.VerifyIdentityActivity;
import com.galnovex.dms.cyx.bean.DetailNewListBean;
import com.galnovex.dms.cyx.bean.Dictdata_AppRolesBeanWithName;
import com.galnovex.dms.cyx.bean.NewDeatilbean;
import com.galnovex.dms.cyx.bean.NewLoginBean;
import com.galnovex.dms.cyx.login.RoleSelectionActivity;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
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
 * 微信分享和登陆回调获取用户信息在这个类  获取access_token
 */

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate, which always runs before onNewIntent, so onNewIntent can use it without
     * a null check.
     */
    private IWXAPI api;
    private SharedPreferences sp;
    /**
     * The single editor that every step writes through; a value queued by one step is saved by
     * whichever commit comes next.
     */
    private SharedPreferences.Editor et;
    /**
     * Built on ContextHelper.getContext() rather than on this activity. It is shown before each
     * request, closed in its callbacks, and handed to every CommonSubscriber.
     */
    private DialogCenterLoading loading;
    /**
     * Rebuilt by each direct call to api.weixin.qq.com, so it and baiduInterface only hold the
     * most recent instance.
     */
    private Retrofit retrofit;
    private Login_Api baiduInterface;
    public String code;
    /**
     * Echo of the state value sent with the auth request, taken from the SendAuth response.
     * getUserMesg compares it with "loginActivity" and "changeWechatActivity" to choose the next
     * step, so onResp must set it first.
     */
    private String state;
    /**
     * Set from the token response in getAccess_token. The bind request, the login request and the
     * verification-screen extras all read it afterwards.
     */
    private String openid;
    private String nickname;// 用户昵称
    private String sex;// 性别
    private String headimgurl;// 头像
    private String city;// 所在城市
    private String country;// 所在地区
    private String province;// 所在省
    private List<NewDeatilbean.DataBean.RolesBean> newAppRolesBeans;
    private List<DetailNewListBean.DataBean.RolesBean> newAppRolesBeansMoreRole;
    private NewLoginBean.DataBean.RDataBean newLoginbean;
    /**
     * Filled by getDetailsNew from the current-role list in SQLite; toNextPage reads its first
     * element when there is exactly one role.
     */
    private List<Dictdata_AppRolesBeanWithName> moreRoleCodeList = new ArrayList<>();
    /**
     * Filled by getNewDetail with the role code of each current role.
     */
    private List<String> roleCodeList = new ArrayList<>();

    private Context context;
    /**
     * Sent as the "way" value in the share report.
     */
    private static final String SHARE_CHANNEL = "WEIXIN";
    private Context mContext;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument is the SDK's signature-check flag; passing false turns that check
        // off.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        sp = getSharedPreferences("userinfo", MODE_PRIVATE);
        et = sp.edit();
        context=this;
        // The loading dialog uses ContextHelper's context, while toasts and intents in this class
        // use the activity itself.
        loading = new DialogCenterLoading(ContextHelper.getContext());
        Log.e("微信登录onCreate","111111111====");
        // If handleIntent throws, the exception is only printed; onResp then never runs, so
        // nothing here finishes the activity.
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
        // Replacing the stored intent makes later getIntent calls return this newest callback
        // instead of the one that first created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e("微信回调结果","0====");
    }

    /**
     * Branches on errCode first and then, on success, on the response type. Every path ends in
     * finish, so this activity never stays on screen after a callback.
     */
    @Override
    public void onResp(BaseResp resp) {
        Log.e("微信响应结果","0====");
        // resp.getType() 为 2 时是分享，否则是登陆

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if(resp.getType() == 2)
                    shareMark();
                else {//登陆
                    // Any successful response that is not a share is treated as an authorization
                    // result and cast to SendAuth.Resp.
                    SendAuth.Resp sendAuthResp = ((SendAuth.Resp) resp);
                    if (sendAuthResp != null) {
                        code = sendAuthResp.code;
                        state = sendAuthResp.state;
                        // The same code goes to three GlobalAppUpdateUtils entry points in this
                        // order; this class does nothing more with it on this path.
                        GlobalAppUpdateUtils.INSTANCE.toWXLogin(code);
                        GlobalAppUpdateUtils.INSTANCE.toChangeWX(code);
                        GlobalAppUpdateUtils.INSTANCE.toMobileCodeWX(code);
                    }
                }
                break;
            // Cancel is only logged; denial and any other error code fall through to finish
            // without a message.
            case BaseResp.ErrCode.ERR_USER_CANCEL:

                Log.e("ERR_USER_CANCEL","-2");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                break;
        }
        // This runs right after shareMark starts its asynchronous request, so the share response
        // arrives after finish has already been requested.
        finish();
        return;

    }

    /**
     * 分享成功调用凭借新app营销
     */
    private void shareMark() {

        // A raw map turned into a JSON request body by NetUtil.mapToJsonBody.
        Map map = new HashMap();//{"way":"WEIXIN"}
        map.put("way", SHARE_CHANNEL);
        RetrofitUtils.getInstance(this).getRetrofit().create(PublicsApi.class).shareMark(
                NetUtil.INSTANCE.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JSONObject>(loading,this) {
                    @Override
                    public void onNext(JSONObject toJson) {
                        Log.e("ok==","ok");
                        finish();
                        // context was set to this activity in onCreate, so the toast is tied to an
                        // activity that is already finishing.
                        Toast.makeText(context,"分享成功", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Exchanges an authorization code for tokens at the oauth2/access_token endpoint with
     * grant_type authorization_code. The whole URL goes to Login_Api.baidu, so the base URL given
     * to the builder only satisfies Retrofit.
     */
    private void getAccess_token(String code) {
        loading.show();
         String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code="+ code +"&grant_type=authorization_code";
        retrofit = new Retrofit.Builder().baseUrl("https://api.weixin.qq.com/")
                //自定义转换器
                .addConverterFactory(GsonConverterFactory.create())
                //自定义OkHttpClient
                .client(new OkHttpClient())
                .build();
        baiduInterface = retrofit.create(Login_Api.class);
        Call<JsonObject> call = baiduInterface.baidu(url);
        // enqueue runs the request asynchronously, and on Android Retrofit delivers the callback
        // on the main thread, so the dialog can be closed inside it.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("请求码成功", "onResponse: " + response.code());

                loading.close();
                JsonObject json = response.body();
                // Of the fields read here, only access_token and openid are used further. openid
                // is kept in the field because the later requests need it.
                String access_token = json.get("access_token").getAsString();
                String expires_in = json.get("expires_in").getAsString();
                String refresh_token = json.get("refresh_token").getAsString();
                openid = json.get("openid").getAsString();
                String scope = json.get("scope").getAsString();
                String unionid = json.get("unionid").getAsString();
                // Chains straight into the profile request, reusing the token and openid from this
                // response.
                getUserMesg(access_token,openid);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("请求码失败", "onResponse: " + t);
                loading.close();
            }
        });
    }

    /**
     * Fetches the WeChat profile for the token and openid, saves it to preferences, then chooses
     * binding or login by state.
     */
    private void getUserMesg(String access_token,String openid) {
        loading.show();
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token="+access_token+"&openid="+openid;

        retrofit = new Retrofit.Builder().baseUrl("https://api.weixin.qq.com/")
                //自定义转换器
                .addConverterFactory(GsonConverterFactory.create())
                //自定义OkHttpClient
                .client(new OkHttpClient())
                .build();
        baiduInterface = retrofit.create(Login_Api.class);
        Call<JsonObject> call = baiduInterface.baidu(url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("获取个人信息成功", "onResponse: " + response.body());
                loading.close();
                JsonObject json = response.body();
                nickname = json.get("nickname").getAsString();
                sex = json.get("sex").getAsString();
                String language = json.get("language").getAsString();
                headimgurl = json.get("headimgurl").getAsString();
                String unionid = json.get("unionid").getAsString();
                province = json.get("province").getAsString();
                city = json.get("city").getAsString();
                country = json.get("country").getAsString();

                // The profile and openid are stored under these keys and written synchronously by
                // commit before the next request starts.
                et.putString("nickname", nickname);
                et.putString("sex", sex);
                et.putString("headimgurl", headimgurl);
                et.putString("city", city);
                et.putString("province", province);
                et.putString("country", country);
                et.putString("openid", openid);
                et.commit();
                // Any state other than the two names ends the chain after the profile has been
                // saved.
                if (state.equals("loginActivity")) {

                    doNewLoginAction();
                }else if(state.equals("changeWechatActivity")){
                    doBindChangetoWechat();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("获取个人信息失败", "onResponse: " + t);
                loading.close();
            }
        });

    }


    /**
     * 绑定微信号
     */
    private void doBindChangetoWechat() {
        // Posts the WeChat profile as a bind request with smsType "4" and empty phone and
        // checkCode.
        loading.show();
        Map map = new HashMap();
            map.put("checkCode", "");
            map.put("city", city);
            map.put("country", country);
            map.put("headPortrait", headimgurl);
            map.put("nickname", nickname);
            map.put("openId", openid);
            map.put("phone", "");
            map.put("province", province);
            map.put("smsType", "4");
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).bindWeChart(NetUtil.INSTANCE.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading,this) {
            @Override
            public void onNext(JsonObject jsonObject) {
                // Closes the dialog, shows the toast and finishes the ChangeWechatActivity held in
                // its static instance field only when "success" is true.
                if(jsonObject.get("success").getAsBoolean()){
                    loading.close();
                    Toast.makeText(WXEntryActivity.this,"绑定微信号成功",Toast.LENGTH_SHORT).show();
                    ChangeWechatActivity.instance.finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base class handles the error first; the dialog is closed afterwards.
                super.onError(e);
                loading.close();
            }
        });

    }


    /**
     * 新版本登录接口调用
     */
    @SuppressLint("CheckResult")
    private void doNewLoginAction() {
        // Builds a WeChat login request with loginType "3" and the openid, leaving every password,
        // phone and code field empty.
        Map map = new HashMap();
        loading.show();
        //登录接口
        map.clear();


            map.put("phone", "");
            map.put("checkCode", "");
            // Identifies the device and the push registration id saved under that preference key.
            // groupCode defaults to an empty string when no organization id has been stored.
            map.put("deviceId", DeviceUtils.getUniqueId(this));
            map.put("regId", PreferencesUtils.getString(this, "cn.jpush.android.REGISTRATION_ID"));//  REGID  RegistrationID
            map.put("groupCode", sp.getString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, ""));//organzationId;
            map.put("loginType", "3");
            map.put("openId", openid);
            map.put("password", "");
            map.put("username", "");
            map.put("verificationCode", "");

        // Put in after the other fields, so it goes out in every login request.
        map.put("appId", "hq");

        Log.e("Login", map.toString());
        RetrofitUtils.getInstance(this)
                .getRetrofit().create(Login_Api.class).newLogin(NetUtil.INSTANCE.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<Response<NewLoginBean>>(loading,this) {

                    @Override
                    public void onNext(Response<NewLoginBean> response) {

                        loading.close();
                        // A non-empty errMsg sends the user to VerifyIdentityActivity with the
                        // WeChat profile; the country value goes out under "district". An empty
                        // errMsg counts as success.
                        if (response.body() != null) {
                            if (!TextUtils.isEmpty(response.body().getErrMsg())) {
                                Intent intent = new Intent(WXEntryActivity.this, VerifyIdentityActivity.class);
                               intent.putExtra("openid", openid);
                                intent.putExtra("province", province);
                                intent.putExtra("city", city);
                                intent.putExtra("district", country);
                                intent.putExtra("headPortrait", headimgurl);
                                intent.putExtra("nickname", nickname);

                                startActivity(intent);
                            } else {
                                // The jwt and user id are committed before getDetailsNew starts,
                                // and RData is kept in newLoginbean.
                                et.putString("jwt", response.body().getData().getJwt());//jwt
                                et.putString("user_id", StringUtil.INSTANCE.toValidateString(response.body().getData().getRData().getUserId()));
                                et.commit();
                                newLoginbean = response.body().getData().getRData();
                                getDetailsNew();
                                et.commit();
                            }
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        loading.close();
                    }
                });

    }



    /**
     * Loads employee details and roles. Only a successful response with data stores the fields,
     * rebuilds the role table and calls toNextPage.
     */
    private void getDetailsNew() {
        loading.show();
        RetrofitUtils.getInstance(this)
                .getRetrofit().create(Login_Api.class).getDetailsNews()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<DetailNewListBean>(loading,this) {


                    @Override
                    public void onNext(DetailNewListBean detailNewListBean) {
                        // isSuccess() != false holds exactly when isSuccess() is true; combined
                        // with non-null data this is the only case that moves on.
                        if ((detailNewListBean.isSuccess() != false) && (detailNewListBean.getData() != null)) {
                            et.putString("employee_name", StringUtil.INSTANCE.toValidateString(detailNewListBean.getData().getDetail().getEmployeeName()));


                            et.putString("dealer_no", StringUtil.INSTANCE.toValidateString(detailNewListBean.getData().getDetail().getDealerCode()));
                            et.putString("dealerName", StringUtil.INSTANCE.toValidateString(detailNewListBean.getData().getDetail().getDealerName()));

                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.INSTANCE.toValidateString(detailNewListBean.getData().getDetail().getIsGroup()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.INSTANCE.toValidateString(detailNewListBean.getData().getDetail().getOrganzationIdArray()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.INSTANCE.toValidateString(detailNewListBean.getData().getDetail().getOrganizationName()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.INSTANCE.toValidateString(detailNewListBean.getData().getDetail().getOrganizationCode()));
                            // These two values are stored as returned, without the
                            // toValidateString step used for the fields above.
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, detailNewListBean.getData().getDetail().getMobilePhone());
                            et.putString(Configure.EXIT_PHONE, detailNewListBean.getData().getExistPhone());
                            et.commit();
                            newAppRolesBeansMoreRole = detailNewListBean.getData().getRoles();
                            // Replaces the stored roles with those in the response; the
                            // current-role list read back afterwards comes from that table.
                            SqlLiteUtil.resetDictDataNewAppMoreRoles(WXEntryActivity.this, newAppRolesBeansMoreRole);
                            // Copies every entry of the current-role list, in order, into
                            // moreRoleCodeList so that toNextPage can read element 0.
                            for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).size(); i++) {
                                moreRoleCodeList.add(SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).get(i));
                            }
                            toNextPage();
                        }

                    }

                });
    }

    /**
     * Works like getDetailsNew but reads getNewDetail. It also stores employee_no and the
     * organization id, and fills roleCodeList with role codes instead of moreRoleCodeList.
     */
    @SuppressLint("CheckResult")
    private void getNewDetail() {
        RetrofitUtils.getInstance(this)
                .getRetrofit().create(Login_Api.class).getNewDetail()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NewDeatilbean>(loading,this) {

                    @Override
                    public void onNext(NewDeatilbean newDeatilbean) {
                        if (newDeatilbean.isSuccess()) {
                            et.putString("employee_name", StringUtil.INSTANCE.toValidateString(newDeatilbean.getData().getDetail().getEmployeeName()));
                            et.putString("employee_no", StringUtil.INSTANCE.toValidateString(newDeatilbean.getData().getDetail().getEmployeeNo()));
                            et.putString("dealer_no", StringUtil.INSTANCE.toValidateString(newDeatilbean.getData().getDetail().getDealerCode()));
                            et.putString("dealerName", StringUtil.INSTANCE.toValidateString(newDeatilbean.getData().getDetail().getDealerName()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.INSTANCE.toValidateString(newDeatilbean.getData().getDetail().getIsGroup()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, StringUtil.INSTANCE.toValidateString(newDeatilbean.getData().getDetail().getOrganzationId()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.INSTANCE.toValidateString(newDeatilbean.getData().getDetail().getOrganzationIdArray()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.INSTANCE.toValidateString(newDeatilbean.getData().getDetail().getOrganizationName()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.INSTANCE.toValidateString(newDeatilbean.getData().getDetail().getOrganizationCode()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, newDeatilbean.getData().getDetail().getPhone());
                            et.commit();
                            newAppRolesBeans = newDeatilbean.getData().getRoles();
                            // Rebuilds the role table from this response before the current roles
                            // are read back in the loop below.
                            SqlLiteUtil.resetDictDataNewAppRoles(WXEntryActivity.this, newAppRolesBeans);
                            for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).size(); i++) {
                                roleCodeList.add(SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).get(i).getROLE());
                            }
                            toNextPage();
                    }
                }});
    }


    /**
     * 根据角色的数量进入不同的页面
     */
    private void toNextPage() {

        // Picks the next screen by the number of current roles. For example, a count of 3 opens
        // RoleSelectionActivity, and a count of 1 saves that role and opens MainActivityNew. A
        // count of 0 matches neither branch, so the dialog stays open and the activity stays.
        if ((SqlLiteUtil.getRolesCountCurrent(WXEntryActivity.this)) == 1) {//单个角色
            loading.close();
            et.putString("currentRole", SqlLiteUtil.getRoleCurrent(WXEntryActivity.this));
            // The owner code is the dealer code of the first entry in moreRoleCodeList.
            et.putString(Configure.OWNER_CODE, moreRoleCodeList.get(0).getDEALER_CODE());
            et.commit();
            // The single role entry is saved as an object under "roleData" before the main screen
            // opens.
            ObjectSaveUtils.saveObject(this, "roleData", moreRoleCodeList.get(0));
            startActivity(new Intent(WXEntryActivity.this, MainActivityNew.class));
            finish();
        } else if ((SqlLiteUtil.getRolesCountCurrent(WXEntryActivity.this)) > 1) {//多个角色
            loading.close();
            Intent intent = new Intent(WXEntryActivity.this, RoleSelectionActivity.class);
            // "LoginActivity" is passed as comeFrom so the role-selection screen receives it, even
            // though the WeChat entry screen is the one calling.
            intent.putExtra("comeFrom", "LoginActivity");
            startActivity(intent);
            finish();
        }
    }

    /**
     * 进入身份验证页面
     */
    private void doVerifyIdentity() {
        // Opens verification with no extras, unlike doNewLoginAction, which passes the WeChat
        // profile along.
        startActivity(new Intent(this, VerifyIdentityActivity.class));
    }


    private void getIsBindWechat() {
    }
}
