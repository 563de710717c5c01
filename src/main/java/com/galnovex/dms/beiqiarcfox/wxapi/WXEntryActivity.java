/*
 * Receives WeChat Open SDK callbacks for this app and turns a WeChat authorization into an app
 * login. onCreate and onNewIntent pass the launching intent to IWXAPI, which calls back onReq or
 * onResp on this activity. onResp shows a toast for a successful share, passes the auth code and
 * state of a successful authorization to three GlobalAppUpdateUtils methods, and then finishes the
 * activity. The private methods form a login chain. getAccess_token swaps a code for a token and
 * openid, and getUserMesg fills the profile fields and the "userinfo" preferences. The bind and
 * login requests, the detail calls and toNextPage then send those fields to the backend, store the
 * session and roles, and open the next screen. The profile fields, the shared editor et and the
 * role lists are state these steps pass along, so each step reads what an earlier step filled.
 */
package com.galnovex.dms.beiqiarcfox.wxapi;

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
     * Created in onCreate, so onNewIntent relies on onCreate having run first.
     */
    private IWXAPI api;
    /**
     * Rebuilt on every WeChat web request in getAccess_token and getUserMesg, so each holds only
     * the latest instance.
     */
    private Retrofit retrofit;
    private Login_Api baiduInterface;
    /**
     * openid is set by getAccess_token and the other profile fields by getUserMesg; they stay null
     * until those callbacks succeed, and the bind and login requests send whatever they hold.
     */
    private String openid;
    private String nickname;
    private String sex;
    private String headimgurl;
    private String province;
    private String city;
    private String country;
    /**
     * Both point at the private "userinfo" preferences; et is one editor shared by every callback,
     * so each commit also writes puts left by earlier steps.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor et;
    private Context context;
    private Context mContext;
    /**
     * Passed to every CommonSubscriber, shown by getDetailsNew and closed by toNextPage once a
     * next screen is chosen.
     */
    private DialogCenterLoading loading;
    /**
     * Filled from SQLite by getDetailsNew; toNextPage reads its first entry when the user has
     * exactly one role.
     */
    private List<Dictdata_AppRolesBeanWithName> moreRoleCodeList = new ArrayList<>();
    /**
     * Filled with role codes by getNewDetail.
     */
    private List<String> roleCodeList = new ArrayList<>();
    private List<NewDeatilbean.DataBean.RolesBean> newAppRolesBeans;
    private List<DetailNewListBean.DataBean.RolesBean> newAppRolesBeansMoreRole;
    /**
     * Holds the state echoed back by WeChat with the auth code.
     */
    private String state;
    /**
     * Keeps the RData part of a successful login response.
     */
    private NewLoginBean.DataBean.RDataBean newLoginbean;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument is the SDK's checkSignature flag, passed as false.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        sp = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        et = sp.edit();
        context = this;
        loading = new DialogCenterLoading(context);
        Log.e("微信登录onCreate", "111111111====");
        // A failure while the SDK parses or dispatches the intent is only logged, so onCreate
        // still completes.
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
        // Replaces the stored intent so that getIntent returns the newest callback instead of the
        // one that first launched the activity.
        setIntent(intent);
        // Dispatches the new intent to onReq or onResp on this same instance.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.e("微信回调结果", "0====");
    }


    @Override
    public void onResp(BaseResp resp) {
        // Only three errCodes are told apart; denial and cancel fall through to finish() with no
        // message to the user.
        Log.e("微信响应结果", "0====");
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                break;
            case BaseResp.ErrCode.ERR_OK:
                if (resp.getType() == 2) { // 2 代表分享
                    // finish() only schedules teardown, so the toast after it still shows using
                    // the context stored in onCreate.
                    finish();
                    // 分享成功
                    Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                    break;

                } else {

                    // Any successful response that is not type 2 is handled as an authorization
                    // response.
                    SendAuth.Resp resp1 = (SendAuth.Resp) resp;
                    if (resp1 != null) {
                        //微信返回的授权code
                        String code = resp1.code;
                        state = resp1.state;
                        // The same code goes to three GlobalAppUpdateUtils methods in order; the
                        // shown code does not pick one of them.
                        GlobalAppUpdateUtils.toWXLogin(code);
                        GlobalAppUpdateUtils.toChangeWX(code);
                        GlobalAppUpdateUtils.toMobileCodeWX(code);
                    }
                }
                break;
            default:
                break;
        }
        // Reached after every branch of the switch, so the callback activity closes whatever
        // errCode was.
        finish();
    }

    //获取access_token的方法
    private void getAccess_token(String code) {
        // The whole request URL, carrying the app id, secret, code and authorization_code grant
        // type, is built here and handed as a string to Login_Api.baidu.
        String path = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + "YOUR_WECHAT_APP_ID" + "&secret=" + "YOUR_WECHAT_APP_SECRET" + "&code=" + code + "&grant_type=authorization_code";
        // A new Retrofit and OkHttpClient are made for each call and stored in the fields,
        // replacing earlier ones.
        retrofit = new Retrofit.Builder().baseUrl("https://api.weixin.qq.com/").addConverterFactory(GsonConverterFactory.create()).client(new OkHttpClient()).build();//创建retrofit的对象
        baiduInterface = retrofit.create(Login_Api.class);//初始化请求对象
        Call<JsonObject> baidu = baiduInterface.baidu(path);//定义方法并且添加参数
        // The call runs asynchronously, and on Android Retrofit delivers these callbacks on the
        // main thread.
        baidu.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("请求码成功", "onResponse: " + response.code());
                JsonObject jsonObject = response.body();
                // The values are read straight from the JSON body; only access_token and openid
                // are used further, and openid is also kept in the field.
                String access_token = jsonObject.get("access_token").getAsString();//调用获取access_token接口成功，返回的数据
                String expires_in = jsonObject.get("expires_in").getAsString();
                String refresh_token = jsonObject.get("refresh_token").getAsString();
                openid = jsonObject.get("openid").getAsString();
                String scope = jsonObject.get("scope").getAsString();
                String unionid = jsonObject.get("unionid").getAsString();
                //拿着openid和access_token去请求获取个人信息的接口
                getUserMesg(access_token, openid);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On failure the chain stops here, and openid and the profile fields keep their
                // earlier values.
                Log.e("请求码失败", "onResponse: " + t);
            }
        });


    }

    //拿着openid和access_token去请求获取个人信息的接口
    private void getUserMesg(final String access_token, final String openid) {
        // Uses the token and openid from getAccess_token as query parameters on the userinfo
        // endpoint.
        String path = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;

        retrofit = new Retrofit.Builder().baseUrl("https://api.weixin.qq.com/").addConverterFactory(GsonConverterFactory.create()).client(new OkHttpClient()).build();//创建retrofit的对象
        baiduInterface = retrofit.create(Login_Api.class);
        Call<JsonObject> baidu = baiduInterface.baidu(path);
        baidu.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("获取个人信息成功", "onResponse: " + response.body());
                JsonObject jsonObject = response.body();
                // These fields are what doBindChangetoWechat and doNewLoginAction later send;
                // language and unionid are read but not kept.
                nickname = jsonObject.get("nickname").getAsString();
                sex = jsonObject.get("sex").getAsString();
                String language = jsonObject.get("language").getAsString();
                headimgurl = jsonObject.get("headimgurl").getAsString();
                String unionid = jsonObject.get("unionid").getAsString();
                province = jsonObject.get("province").getAsString();
                city = jsonObject.get("city").getAsString();
                country = jsonObject.get("country").getAsString();
                //都存到SharedPreferences中
                et.putString("nickname", nickname);
                et.putString("sex", sex);
                et.putString("headimgurl", headimgurl);
                et.putString("city", city);
                et.putString("province", province);
                et.putString("country", country);
                et.putString("openid", openid);
                // commit writes all seven keys in one synchronous batch.
                et.commit();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("获取个人信息失败", "onResponse: " + t);
            }
        });

    }

    /**
     * 更换微信号绑定
     */
    private void doBindChangetoWechat() {
        // Empty phone and checkCode with smsType "4" make this a bind by WeChat profile alone; the
        // fields come from getUserMesg.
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
        // The map becomes a JSON request body, and rxSchedulerHelper sets the threads the call
        // runs and is observed on.
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).bindWeChart(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject json) {
                        // Only a true "success" gives feedback here; a false result shows nothing
                        // in this method.
                        if (json.get("success").getAsBoolean()) {
                            Toast.makeText(WXEntryActivity.this, "绑定微信号成功", Toast.LENGTH_SHORT).show();
                            // Closes the change-WeChat screen through its static instance, which
                            // must be set when this runs.
                            ChangeWechatActivity.instance.finish();
                        }
                    }
                });
    }


    /**
     * 登录
     */
    @SuppressLint("CheckResult")
    private void doNewLoginAction() {
        Map<String, String> map = new HashMap<String, String>();
        map.clear();
        // loginType "3" logs in by openId alone, so phone, password, username and codes are sent
        // empty.
        map.put("phone", "");
        map.put("checkCode", "");
        map.put("deviceId", DeviceUtils.getUniqueId(this));
        // The push registration id and the organization id come from stored preferences, and
        // groupCode defaults to an empty string.
        String regid = PreferencesUtils.getString(this, "cn.jpush.android.REGISTRATION_ID");
        map.put("regId", regid);
        map.put("groupCode", sp.getString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, ""));
        map.put("loginType", "3");
        map.put("openId", openid);
        map.put("password", "");
        map.put("username", "");
        map.put("verificationCode", "");
        map.put("appId", "hq");
        Log.e("Login", map.toString());
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).newLogin(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<Response<NewLoginBean>>(loading, this) {
                    @Override
                    public void onNext(Response<NewLoginBean> newLoginBean) {
                        // A null body does nothing here and leaves the loading dialog to
                        // CommonSubscriber.
                        if (newLoginBean.body() != null) {
                            // A non-empty errMsg sends the user to identity verification, passing
                            // along the WeChat profile.
                            if (!TextUtils.isEmpty(newLoginBean.body().getErrMsg())) {
                                Intent intent = new Intent(WXEntryActivity.this, VerifyIdentityActivity.class);
                                intent.putExtra("openid", openid);
                                intent.putExtra("province", province);
                                intent.putExtra("city", city);
                                // country is sent under the "district" key.
                                intent.putExtra("district", country);
                                intent.putExtra("headPortrait", headimgurl);
                                intent.putExtra("nickname", nickname);
                                startActivity(intent);
                            } else {
                                // On success the jwt and user id are stored before getDetailsNew,
                                // so they are committed before that request is made.
                                et.putString("jwt", newLoginBean.body().getData().getJwt());

                                et.putString("user_id", StringUtil.toValidateString(newLoginBean.body().getData().getRData().getUserId()));
                                et.commit();
                                newLoginbean = newLoginBean.body().getData().getRData();
                                getDetailsNew();
                                // Commits again after getDetailsNew has only been subscribed; its
                                // own puts are committed inside its callback.
                                et.commit();
                            }
                        }
                    }
                });


    }

    /**
     * 新版详情接口 可获取多个roles
     */
    private void getDetailsNew() {
        // Shown here and closed by toNextPage when a role count of one or more picks a screen.
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).getDetailsNews()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<DetailNewListBean>(loading, this) {
                    @Override
                    public void onNext(DetailNewListBean deatilbean) {
                        // A failed result or missing data leaves the dialog open as far as this
                        // method goes, and no screen is opened.
                        if (deatilbean.isSuccess() && deatilbean.getData() != null) {

                            et.putString("employee_name", StringUtil.toValidateString(deatilbean.getData().getDetail().getEmployeeName()));
                            et.putString("dealer_no", StringUtil.toValidateString(deatilbean.getData().getDetail().getDealerCode()));
                            et.putString("dealerName", StringUtil.toValidateString(deatilbean.getData().getDetail().getDealerName()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(deatilbean.getData().getDetail().getIsGroup()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(deatilbean.getData().getDetail().getOrganzationIdArray()));

                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(deatilbean.getData().getDetail().getOrganizationName()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(deatilbean.getData().getDetail().getOrganizationCode()));
                            // Unlike the keys above, mobile phone and existing phone are stored
                            // without toValidateString, so they may be null.
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, deatilbean.getData().getDetail().getMobilePhone());
                            et.putString(Configure.EXIT_PHONE, deatilbean.getData().getExistPhone());
                            et.commit();
                            newAppRolesBeansMoreRole = deatilbean.getData().getRoles();
                            // The roles are written to SQLite first, because the loop below and
                            // toNextPage read them back from there rather than from this response.
                            SqlLiteUtil.resetDictDataNewAppMoreRoles(WXEntryActivity.this, newAppRolesBeansMoreRole);
                            //收集当前用户的全部角色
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
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).getNewDetail()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NewDeatilbean>(loading, this) {
                    @Override
                    public void onNext(NewDeatilbean deatilbean) {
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
                            // Roles are reset in SQLite before the loop reads them back for their
                            // ROLE codes.
                            SqlLiteUtil.resetDictDataNewAppRoles(WXEntryActivity.this, newAppRolesBeans);
                            for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).size(); i++) {
                                roleCodeList.add(SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).get(i).getROLE());
                            }
                            toNextPage();

                        }
                    }
                });
    }

    private void toNextPage() {
        // The role count comes from SQLite, as stored by the detail call before it.
        if (SqlLiteUtil.getRolesCountCurrent(this) == 1) {
            loading.close();
            // With one role, that role, the first entry's dealer code and the whole entry (saved
            // as "roleData") become the session before the main screen opens.
            et.putString("currentRole", SqlLiteUtil.getRoleCurrent(this));
            et.putString(Configure.OWNER_CODE, moreRoleCodeList.get(0).getDEALER_CODE());
            et.commit();
            ObjectSaveUtils.saveObject(this, "roleData", moreRoleCodeList.get(0));
            startActivity(new Intent(this, MainActivityNew.class));
            finish();
        } else if (SqlLiteUtil.getRolesCountCurrent(this) > 1) {
            loading.close();
            Intent intent = new Intent(this, RoleSelectionActivity.class);
            intent.putExtra("comeFrom", "LoginActivity");
            startActivity(intent);
            finish();
        }
    }


    private void doVerifyIdentity() {
        // Opens verification with no extras, unlike the errMsg branch in doNewLoginAction, which
        // passes the WeChat profile.
        startActivity(new Intent(this, VerifyIdentityActivity.class));
    }

    private void getIsBindWechat() {
    }
}
