/*
 * Receives WeChat SDK callbacks for login and share requests and turns a WeChat authorization into
 * the app's own sign-in. onCreate and onNewIntent pass the incoming intent to the IWXAPI, which
 * calls back onReq or onResp on this activity; onResp hands a login code on to
 * GlobalAppUpdateUtils and then finishes. Further helpers exchange a code for an access token and
 * profile, post the openid to the app's login or bind endpoints, load the employee detail and
 * roles into preferences and SQLite, and then route to the main screen or role selection. The
 * profile fields and the one shared preference editor carry state between these asynchronous
 * steps.
 */
package com.galnovex.dms.isuzu.wxapi;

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
 * 微信登录界面
 */

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{

    /**
     * Created in onCreate, so it already exists when onNewIntent reuses it for a later intent.
     */
    private IWXAPI api;
    private Context context;
    /**
     * Private "userinfo" preferences and a single editor shared by every callback; each write
     * block ends in commit(), which writes synchronously.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor et;
    /**
     * Profile values filled by getUserMesg from the WeChat userinfo reply (openid also by
     * getAccess_token), and later read by doBindChangetoWechat and doNewLoginAction.
     */
    private String nickname;
    private String sex;
    private String province;
    private String city;
    private String country;
    private String openid;
    private String headimgurl;
    /**
     * Holds the state string echoed back in the last SendAuth response.
     */
    private String state;
    /**
     * Rebuilt on every direct WeChat call; requests to the app's own backend go through
     * RetrofitUtils instead.
     */
    private Retrofit retrofit;
    private Login_Api baiduInterface;

    /**
     * RData part of the last successful login response.
     */
    private NewLoginBean.DataBean.RDataBean newLoginbean;
    private List<NewDeatilbean.DataBean.RolesBean> newAppRolesBeans;
    private List<DetailNewListBean.DataBean.RolesBean> newAppRolesBeansMoreRole;
    /**
     * Filled by getDetailsNew from the current SQLite roles; toNextPage reads element 0 for the
     * owner code and the saved roleData.
     */
    private List<Dictdata_AppRolesBeanWithName> moreRoleCodeList=new ArrayList<>();
    /**
     * Role codes collected by getNewDetail from the current SQLite roles.
     */
    private List<String> roleCodeList=new ArrayList<>();
    private Context mContext;
    /**
     * Passed to every CommonSubscriber; getDetailsNew shows it and toNextPage closes it once it
     * picks a destination.
     */
    private DialogCenterLoading loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument turns off the SDK's signature check for this API instance.
        api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID", false);
        sp = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        et=sp.edit();
        context = this;
        loading=new DialogCenterLoading(context);
        Log.e("微信登录onCreate","111111111====");
        // handleIntent may dispatch to onReq or onResp; any exception is only printed, so a bad
        // intent leaves the activity open with nothing handled.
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
        // setIntent makes later getIntent calls see this newest intent when the running activity
        // is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * 微信发送到本应用的请求回调（IWXAPIEventHandler 接口）
     * @param baseReq
     */
    @Override
    public void onReq(BaseReq baseReq) {
        // Requests that WeChat sends to the app are only logged and get no reply.
        Log.e("微信回调结果","0====");

    }

    /**
     * 微信对本应用请求（分享或登录）的响应，处理完成后关闭页面
     * @param baseResp
     */
    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("微信响应结果","0====");

        // Denied falls through to cancel and both just break; error codes with no case also skip
        // the switch, so every response reaches the finish below.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //用户拒绝授权
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //用户取消
                break;

            // Per the existing comment, type 2 is handled as a share result; any other type is
            // cast to SendAuth.Resp and treated as a login.
            case BaseResp.ErrCode.ERR_OK:
                // 判断是否是分享OR登录
                if (baseResp.getType() == 2) {
                    // 分享成功
                    WXEntryActivity.this.finish();
                    // finish() only requests the close, so this toast still runs, using the
                    // context saved in onCreate.
                    Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                } else {
                    // errCode ==0 代表请求成功，登录

                    SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
                    if (authResp != null) {
                        // The same authorization code is handed to all three GlobalAppUpdateUtils
                        // calls, in this order.
                        String code = authResp.code; // 请求码
                        state = authResp.state; // 微信返回的state
                        GlobalAppUpdateUtils.toWXLogin(code);
                        GlobalAppUpdateUtils.toChangeWX(code);
                        GlobalAppUpdateUtils.toMobileCodeWX(code);
                    }

                }
        }
        // Runs for every response, including the share path that has already called finish().
        this.finish();//最后销毁掉
    }


    /**
     * 获取access_token
     * @param code
     */
    private void getAccess_token(String code) {
        // The whole request URL, with app id, secret, code and grant_type=authorization_code, is
        // passed as one string to baidu().
        String baiduUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID" +
                    "&secret=YOUR_WECHAT_APP_SECRET&code=" + code +
                    "&grant_type=authorization_code";
        // A new Retrofit with a fresh OkHttpClient is built per call; the base URL only has to be
        // valid for the builder.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.weixin.qq.com/")//根路径
                .addConverterFactory(GsonConverterFactory.create())//设置 Json 转换器
                .client(new OkHttpClient())//设置OkHttp
                .build();
        baiduInterface = retrofit.create(Login_Api.class);
        Call<JsonObject> call = baiduInterface.baidu(baiduUrl);
        // enqueue returns at once; on Android, Retrofit delivers onResponse or onFailure on the
        // main thread.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("请求码成功","onResponse: "+response.code());
                String access_token;//接口调用凭证
                String expires_in;//access_token接口调用凭证超时时间，单位（秒）
                String refresh_token;//用户刷新access_token
                String unionid;//用户统一标识。针对一个微信开放平台帐号下的应用，同一用户的unionid是唯一的
                String scope;//用户授权的作用域，使用逗号（,）分隔

                // The Gson converter gives the body as a JsonObject; every field is read with
                // getAsString, but only access_token and openid go on, and openid is also kept in
                // the field.
                JsonObject jobj = response.body();
                access_token = jobj.get("access_token").getAsString();
                expires_in = jobj.get("expires_in").getAsString();
                refresh_token = jobj.get("refresh_token").getAsString();
                openid = jobj.get("openid").getAsString();
                scope = jobj.get("scope").getAsString();
                unionid = jobj.get("unionid").getAsString();
                // Chains straight into the profile request with the fresh token.
                getUserMesg(access_token, openid);
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On failure only a log line is written, and no profile request follows.
                Log.e("请求码失败","onResponse: "+t);
            }

        });
    }
    /**
     * 获取个人信息
     * @param access_token
     * @param openid
     */
    private void getUserMesg(String access_token, final String openid) {
        // Userinfo URL built from the token and openid just returned by getAccess_token.
        String Url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.weixin.qq.com/")//根路径
                .addConverterFactory(GsonConverterFactory.create())//设置 Json 转换器
                .client(new OkHttpClient())//设置OkHttp
                .build();
        baiduInterface = retrofit.create(Login_Api.class);
        Call<JsonObject> call = baiduInterface.baidu(Url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("获取个人信息成功","onResponse: "+response.body());
                JsonObject jobj = response.body();
                // Profile values go into the fields first, so the bind and login helpers can read
                // them later.
                nickname = jobj.get("nickname").getAsString();
                sex = jobj.get("sex").getAsString();
                String language = jobj.get("language").getAsString();
                headimgurl = jobj.get("headimgurl").getAsString();
                String unionid = jobj.get("unionid").getAsString();

                province = jobj.get("province").getAsString();
                city = jobj.get("city").getAsString();
                country = jobj.get("country").getAsString();

                //将信息存入首选项
                et.putString("nickname", nickname);
                et.putString("sex", sex);
                et.putString("headimgurl", headimgurl);
                et.putString("city", city);
                et.putString("province", province);
                et.putString("country", country);
                et.putString("openid", openid);
                // commit() writes the seven profile keys to "userinfo" in one step; language and
                // unionid are read but not stored.
                et.commit();
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On failure the fields keep whatever values they had before.
                Log.e("获取个人信息失败","onResponse: "+t);
            }
        });
    }

    private void getIsBindWechat(){
    }

    /**
     * Opens identity verification without extras, unlike the unbound branch of doNewLoginAction,
     * which passes the WeChat profile.
     */
    private void doVerifyIdentity(){
        WXEntryActivity.this.startActivity(new Intent(this,VerifyIdentityActivity.class));
    }

    /**
     * 微信绑定，换绑微信号接口
     */
    private void doBindChangetoWechat(){
        // Body built from the profile fields; checkCode and phone are sent as empty strings and
        // smsType as "4".
        Map<String, Object> params = new HashMap<>();
        params.put("checkCode","");
        params.put("city",city);
        params.put("country",country);
        params.put("headPortrait",headimgurl);
        params.put("nickname",nickname);
        params.put("openId",openid);
        params.put("phone","");
        params.put("province",province);
        params.put("smsType","4");
        // The map becomes a JSON request body via NetUtil.mapToJsonBody; CommonSubscriber receives
        // the loading dialog and this activity.
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                .bindWeChart(NetUtil.mapToJsonBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading,this) {
                    @Override
                    public void onNext(JsonObject s) {
                        // Only a true success flag shows the toast and closes ChangeWechatActivity
                        // through its static instance, which must be set at that point; false does
                        // nothing here.
                        if(s.get("success").getAsBoolean()){//绑定成功
                            Toast.makeText(WXEntryActivity.this, "绑定微信号成功", Toast.LENGTH_SHORT).show();
                            ChangeWechatActivity.instance.finish();
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void doNewLoginAction(){
        // WeChat login is loginType "3" keyed by openId; password, username and code fields are
        // sent empty, and groupCode falls back to "" when no organization id is stored.
        Map<String, Object> params = new HashMap<>();
        params.clear();
        params.put("phone","");
        params.put("checkCode","");
        params.put("deviceId", DeviceUtils.getUniqueId(this));
        // regId is read from preferences under the JPush registration id key.
        params.put("regId", PreferencesUtils.getString(this, "cn.jpush.android.REGISTRATION_ID"));
        params.put("groupCode",sp.getString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID,""));
        params.put("loginType","3");
        params.put("openId",openid);
        params.put("password","");
        params.put("username","");
        params.put("verificationCode","");
        params.put("appId","hq");

        Log.e("Login",params.toString());
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                .newLogin(NetUtil.mapToJsonBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<Response<NewLoginBean>>(loading,this) {
                    @Override
                    public void onNext(Response<NewLoginBean> newLoginBeanResponse) {
                        // A null body ends the flow here with no navigation.
                        if(newLoginBeanResponse.body()!=null) {
                            // A non-empty errMsg is taken as an openid not yet bound, so the
                            // WeChat profile is passed on; the "district" extra carries the
                            // country value.
                            if (!TextUtils.isEmpty(newLoginBeanResponse.body().getErrMsg())) {
                                //未绑定，跳转到身份验证页面
                                Intent intent = new Intent(WXEntryActivity.this, VerifyIdentityActivity.class);
                                intent.putExtra("openid",openid);
                                intent.putExtra("province",province);
                                intent.putExtra("city",city);
                                intent.putExtra("district",country);
                                intent.putExtra("headPortrait",headimgurl);
                                intent.putExtra("nickname",nickname);
                                startActivity(intent);
                            } else {
                                //已绑定，保存登录信息并获取详情
                                et.putString("jwt",newLoginBeanResponse.body().getData().getJwt());
                                // jwt and user_id are committed before getDetailsNew is started.
                                et.putString("user_id",StringUtil.toValidateString(newLoginBeanResponse.body().getData().getRData().getUserId()));
                                et.commit();
                                // Keeps the login's RData on the activity for later use.
                                newLoginbean = newLoginBeanResponse.body().getData().getRData();
                                getDetailsNew();
                                et.commit();
                            }
                        }
                    }

                });
    }
    private void getDetailsNew() {
        // Shown here and closed in toNextPage when one or more roles exist.
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(Login_Api.class)
                .getDetailsNews()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<DetailNewListBean>(loading,this) {
                    @Override
                    public void onNext(DetailNewListBean nDB) {
                        // Needs both a success flag and non-null data; otherwise nothing is stored
                        // and toNextPage is not reached.
                        if(nDB.isSuccess() && nDB.getData() !=null) {
                            et.putString("employee_name", StringUtil.toValidateString(nDB.getData().getDetail().getEmployeeName()));
                            et.putString("dealer_no", StringUtil.toValidateString(nDB.getData().getDetail().getDealerCode()));
                            et.putString("dealerName", StringUtil.toValidateString(nDB.getData().getDetail().getDealerName()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(nDB.getData().getDetail().getIsGroup()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(nDB.getData().getDetail().getOrganzationIdArray()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(nDB.getData().getDetail().getOrganizationName()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(nDB.getData().getDetail().getOrganizationCode()));
                            // Mobile phone and EXIT_PHONE are stored as returned, without
                            // toValidateString.
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, nDB.getData().getDetail().getMobilePhone());
                            et.putString(Configure.EXIT_PHONE, nDB.getData().getExistPhone());
                            et.commit();
                            // Replaces the stored role table with this response's roles before the
                            // current roles are read back.
                            newAppRolesBeansMoreRole = nDB.getData().getRoles();
                            SqlLiteUtil.resetDictDataNewAppMoreRoles(WXEntryActivity.this, newAppRolesBeansMoreRole);
                            // Appends every current role from SQLite; the list is not cleared
                            // here, so toNextPage's element 0 is the first role ever copied in.
                            for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).size(); i++) {
                                moreRoleCodeList.add(SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).get(i));
                            }

                            // Routing runs only after preferences and roles are both saved.
                            toNextPage();

                        }

                    }

                });
    }

    @SuppressLint("CheckResult")
    private void getNewDetail() {
        // Another detail loader: it also stores employee_no and the organization id, and uses
        // resetDictDataNewAppRoles for the roles.
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                .getNewDetail()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NewDeatilbean>(loading,this) {
                    @Override
                    public void onNext(NewDeatilbean newDeatilbean) {
                        if(newDeatilbean.isSuccess()) {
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
                                // Only the ROLE code of each current role is kept, in
                                // roleCodeList.
                                roleCodeList.add(SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).get(i).getROLE());
                            }

                            // toNextPage reads moreRoleCodeList, not the roleCodeList filled
                            // above.
                            toNextPage();
                        }

                    }

                });
    }

    private void toNextPage() {
        // Routes on the number of current roles: for example, 1 role opens the main screen
        // directly and 3 roles open role selection; 0 matches neither branch, so the dialog stays
        // open and the activity stays.
        if (SqlLiteUtil.getRolesCountCurrent(WXEntryActivity.this) == 1) {
            loading.close();
            et.putString("currentRole", SqlLiteUtil.getRoleCurrent(WXEntryActivity.this));
            // Owner code and saved roleData both come from the first entry of moreRoleCodeList,
            // which must be present when the count is 1.
            et.putString(Configure.OWNER_CODE,moreRoleCodeList.get(0).getDEALER_CODE());
            et.commit();
            // Saves the chosen role object under "roleData" before the main screen starts.
            ObjectSaveUtils.saveObject(WXEntryActivity.this,"roleData",moreRoleCodeList.get(0));
            startActivity(new Intent(WXEntryActivity.this, MainActivityNew.class));
            finish();
        } else if (SqlLiteUtil.getRolesCountCurrent(WXEntryActivity.this) > 1) {
            loading.close();
            Intent intent = new Intent(WXEntryActivity.this, RoleSelectionActivity.class);
            // comeFrom is set to "LoginActivity" even though the flow starts from WeChat.
            intent.putExtra("comeFrom", "LoginActivity");
            startActivity(intent);
            finish();
        }
    }

}
