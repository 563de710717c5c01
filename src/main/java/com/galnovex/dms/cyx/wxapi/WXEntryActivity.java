/*
 * Receives the callbacks that the WeChat SDK sends back to the app after a share or an
 * authorization request, and holds the steps of a WeChat-based sign-in. The SDK's intent arrives
 * in onCreate or onNewIntent and is handed to handleIntent, which calls onReq or onResp on this
 * object. onResp passes a successful authorization code to GlobalAppUpdateUtils and then closes
 * the activity. The private helpers form chains over shared fields: getAccess_token feeds
 * getUserMesg, which fills the profile fields and the "userinfo" preferences. doBindChangetoWechat
 * and doNewLoginAction send those fields to the backend, and a successful login goes on through
 * getDetailsNew to toNextPage, which picks the next screen from the stored role count.
 */
package com.galnovex.dms.cyx.wxapi;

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
 * Implements IWXAPIEventHandler so that handleIntent can call onReq and onResp on this instance.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * SDK handle built in onCreate; onNewIntent relies on it already existing.
     */
    private IWXAPI api;
    /**
     * Both this and retrofit are rebuilt on every call to getAccess_token and getUserMesg, so they
     * hold whichever of those ran last.
     */
    private Login_Api baiduInterface;
    private Retrofit retrofit;
    //    获取个人信息
    private String nickname;
    /**
     * The profile fields are filled by getUserMesg, and openid by getAccess_token. The bind, login
     * and verification steps read them, and they stay null until those calls succeed.
     */
    private String sex;
    private String headimgurl;
    private String openid;
    private String province;
    private String city;
    private String country;
    /**
     * Copied from the authorization response's state in onResp.
     */
    private String state;

    /**
     * Both point at the private "userinfo" file. Every helper writes through this one editor, so a
     * commit in one also persists any puts another has left pending.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor et;
    /**
     * Set from the login response's RData after the token has been stored.
     */
    private NewLoginBean.DataBean.RDataBean newLoginbean;
    private List<NewDeatilbean.DataBean.RolesBean> newAppRolesBeans;
    private List<DetailNewListBean.DataBean.RolesBean> newAppRolesBeansMoreRole;

    /**
     * Filled from the local role table by getDetailsNew and read at index 0 by toNextPage. Nothing
     * here clears it, so each load appends to what is already there.
     */
    private List<Dictdata_AppRolesBeanWithName> moreRoleCodeList = new ArrayList<>();
    /**
     * Role codes gathered by getNewDetail.
     */
    private List<String> roleCodeList = new ArrayList<>();

    /**
     * Given to every CommonSubscriber. getDetailsNew shows it, and toNextPage closes it once a
     * screen is chosen.
     */
    private DialogCenterLoading loading;
    private Context context;
    private Context mContext;


    /**
     * The preferences, editor, context and dialog are set up before handleIntent, because the
     * callbacks it triggers use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        sp = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        et = sp.edit();
        context = WXEntryActivity.this;
        loading = new DialogCenterLoading(context);

        Log.e("微信登录onCreate", "111111111====");
        // If handleIntent throws, the trace is printed and no callback runs, so the activity is
        // not finished on this path.
        try {
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reached when the SDK delivers to an instance that already exists. setIntent makes getIntent
     * return the new intent before it is dispatched.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("微信登录onNewIntent", "111111111====");
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are only logged; no screen is shown and the activity is not
     * finished.
     */
    @Override
    public void onReq(BaseReq req) {
        Log.e("微信回调结果", "0====");

    }

    /**
     * Denied and cancelled results fall through to the finish after the switch, as do result codes
     * with no case, so every response closes the activity.
     */
    @Override
    public void onResp(BaseResp resp) {
        Log.e("微信响应结果", "0====");

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                break;
            case BaseResp.ErrCode.ERR_OK:
                //用户同意
                if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {//分享成功
                    finish();
                    Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                } else { //登录成功--回调授权完成后获得返回的对象
                    // Any other successful response type is cast to SendAuth.Resp, so a response
                    // of a different class would throw ClassCastException before the null check
                    // runs.
                    SendAuth.Resp response = (SendAuth.Resp) resp;
                    if (response != null) {
                        String code = response.code;
                        state = response.state;
                        // The same code is handed to three handlers in turn; each decides for
                        // itself what to do with it.
                        GlobalAppUpdateUtils.toWXLogin(code);
                        GlobalAppUpdateUtils.toChangeWX(code);
                        GlobalAppUpdateUtils.toMobileCodeWX(code);
                    }
                }//获得调用接口需要授权码
                break;

        }
        finish();
    }

    /**
     * 通过code获取access_token
     * https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code
     */
    private void getAccess_token(String code) {
        // The code from onResp is appended to the token query; for example, code "abc" ends the
        // query with "&code=abc&grant_type=authorization_code".
        String Access_token_url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET" +
                "&code=" + code + "&grant_type=authorization_code";
        // A fresh Retrofit with the WeChat base URL and a Gson converter is built on each call,
        // and the full query string is passed to baidu.
        retrofit = new Retrofit.Builder().baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient()).build();
        baiduInterface = retrofit.create(Login_Api.class);
        Call<JsonObject> call = baiduInterface.baidu(Access_token_url);
        // enqueue runs the request in the background; on Android, Retrofit posts the callbacks to
        // the main thread.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // the body carries access and refresh tokens, so it is not logged
                Log.e("请求码成功", "onResponse");
                // body() is null for a non-2xx reply, and JsonObject.get returns null for a
                // missing key. Either case makes the chained getAsString calls throw inside this
                // callback.
                JsonObject demo = response.body();
                String access_token = demo.get("access_token").getAsString();
                String expires_in = demo.get("expires_in").getAsString();
                String refresh_token = demo.get("refresh_token").getAsString();
                // openid is kept in the field so that the later login and bind steps can send it.
                // Of the other values, only access_token moves on to getUserMesg.
                openid = demo.get("openid").getAsString();
                String scope = demo.get("scope").getAsString();
                String unionid = demo.get("unionid").getAsString();
                getUserMesg(access_token, openid);//获取用户信息

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A failure is only logged: there is no retry, and the profile is not fetched.
                Log.e("请求码失败", "onResponse: " + t);
            }
        });
    }

    /**
     * 获取用户信息
     * https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID
     */
    private void getUserMesg(String access_token, String openid) {
        // Both values come straight from getAccess_token's response.
        String Access_token_url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token +  "&openid=" + openid;
        retrofit = new Retrofit.Builder().baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient()).build();
        baiduInterface = retrofit.create(Login_Api.class);
        Call<JsonObject> call = baiduInterface.baidu(Access_token_url);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("获取个人信息成功", "onResponse: " + response.body());
                JsonObject demo = response.body();
                // All keys are read before any put, so a missing key throws before anything is
                // stored.
                nickname = demo.get("nickname").getAsString();
                sex = demo.get("sex").getAsString();
                String language = demo.get("language").getAsString();
                headimgurl = demo.get("headimgurl").getAsString();
                String unionid = demo.get("unionid").getAsString();
                province = demo.get("province").getAsString();
                city = demo.get("city").getAsString();
                country = demo.get("country").getAsString();

                // commit writes synchronously, which leaves these keys in the "userinfo" file for
                // other screens to read.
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
                Log.e("获取个人信息失败", "onResponse: " + t);
            }
        });
    }

    //换绑微信
    private void doBindChangetoWechat(){
        // The profile values come from the fields that getUserMesg fills. If it has not run, the
        // map holds nulls for them.
        Map<String, Object> params = new HashMap<>();
        params.put("checkCode", "");
        params.put("city", city);
        params.put("country", country);
        params.put("headPortrait", headimgurl);
        params.put("nickname", nickname);
        params.put("openId",  openid);
        params.put("phone", "");
        params.put("province", province);
        params.put("smsType", "4");

        // The result arrives through a CommonSubscriber that holds the loading dialog; only onNext
        // is overridden here.
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(Login_Api.class)
                .bindWeChart(NetUtil.mapToJsonBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading,this){
                    @Override
                    public void onNext(JsonObject userinfo) {
                        // When success is false, nothing is shown. On success, the change screen
                        // is closed through its static instance.
                        if (userinfo.get("success").getAsBoolean()==true){
                            Toast.makeText(WXEntryActivity.this,"绑定微信号成功", Toast.LENGTH_SHORT).show();
                            ChangeWechatActivity.instance.finish();
                        }
                    }
                });
    }

    //微信登录
    @SuppressLint("CheckResult")
    private void doNewLoginAction() {
        // Phone, password, username and code are sent empty, and openId and loginType carry the
        // login.
        Map<String, Object> param = new HashMap<>();
        param.clear();

        param.put("phone", "");
        param.put("checkCode",   "");
        param.put("deviceId", DeviceUtils.getUniqueId(this));
        param.put("regId", PreferencesUtils.getString(this, "cn.jpush.android.REGISTRATION_ID"));
        // Reads the organization id that getNewDetail stores; before that has run, an empty string
        // is sent.
        param.put("groupCode", sp.getString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, ""));
        param.put("loginType", "3");
        param.put("openId", openid);
        param.put("password", "");
        param.put("username", "");
        param.put("verificationCode",   "");
        param.put("appId", "hq");
        Log.e("Login", param.toString());

        RetrofitUtils.getInstance(this).getRetrofit()
                .create(Login_Api.class)

                .newLogin(NetUtil.mapToJsonBody(param))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<Response<NewLoginBean>>(loading,this) {
                    @Override
                    public void onNext(Response<NewLoginBean> t) {
                        // A null body ends the callback with no navigation and no writes.
                        if (t.body() != null) {
                            // A non-empty errMsg sends the WeChat profile on to
                            // VerifyIdentityActivity, and this screen stays open.
                            if (!TextUtils.isEmpty(t.body().getErrMsg())) {
                                Intent intent= new Intent(WXEntryActivity.this, VerifyIdentityActivity.class);

                                intent.putExtra("openid", openid);
                                intent.putExtra("province", province);
                                intent.putExtra("city", city);
                                // The country value is sent under the key "district".
                                intent.putExtra("district", country);
                                intent.putExtra("headPortrait", headimgurl);
                                intent.putExtra("nickname", nickname);

                                startActivity(intent);
                                return;
                            }

                            // The jwt and user id are committed before getDetailsNew starts its
                            // request.
                            et.putString("jwt", t.body().getData().getJwt());
                            et.putString("user_id", StringUtil.toValidateString(t.body().getData().getRData().getUserId()));
                            et.commit();

                            newLoginbean = t.body().getData().getRData();

                            // getDetailsNew returns at once; the role lookup and the navigation
                            // happen in its own callback.
                            getDetailsNew();

                            et.commit();
                        }
                    }
                });
    }

    //获取登录信息（多角色）
    private void getDetailsNew() {
        // The dialog is shown here and is closed by toNextPage when at least one role exists.
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(Login_Api.class)
                .getDetailsNews()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<DetailNewListBean>(loading,this){
                    @Override
                    public void onNext(DetailNewListBean newDeatilbeans) {
                        // An unsuccessful response or null data leaves the activity on screen with
                        // nothing written.
                        if(newDeatilbeans.isSuccess()){
                            if (newDeatilbeans.getData() != null) {
                                et.putString("employee_name", StringUtil.toValidateString(newDeatilbeans.getData().getDetail().getEmployeeName()));//员工名称
                                et.putString("dealer_no", StringUtil.toValidateString(newDeatilbeans.getData().getDetail().getDealerCode()));//经销商编码
                                et.putString("dealerName", StringUtil.toValidateString(newDeatilbeans.getData().getDetail().getDealerName()));//经销商名称
                                et.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(newDeatilbeans.getData().getDetail().getIsGroup()));//是否是集团
                                et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(newDeatilbeans.getData().getDetail().getOrganzationIdArray()));//组织范围
                                et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(newDeatilbeans.getData().getDetail().getOrganizationName()));//下属经销商名称（临时）
                                et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(newDeatilbeans.getData().getDetail().getOrganizationCode()));//下属经销商编码（临时）
                                // The mobile phone and existing-phone values are stored without
                                // toValidateString, unlike the fields above them.
                                et.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, newDeatilbeans.getData().getDetail().getMobilePhone());
                                et.putString(Configure.EXIT_PHONE, newDeatilbeans.getData().getExistPhone());
                                et.commit();

                                newAppRolesBeansMoreRole = newDeatilbeans.getData().getRoles();
                                // The roles from the response replace the local role table. The
                                // loop then reads the current roles back from that table and
                                // appends each one to moreRoleCodeList in table order.
                                SqlLiteUtil.resetDictDataNewAppMoreRoles(WXEntryActivity.this, newAppRolesBeansMoreRole);//保存角色列表v2
                                //保存用户信息到数据库
                                for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).size(); i++) {
                                    moreRoleCodeList.add(SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).get(i));
                                }

                                // Called only after the role table and the list are filled,
                                // because toNextPage reads both.
                                toNextPage();
                            }
                        }
                    }
                });
    }

    //获取登录信息
    @SuppressLint("CheckResult")
    private void getNewDetail() {
        // Writes the same profile keys as getDetailsNew, plus employee_no and the organization id.
        // It then fills roleCodeList with each current role's ROLE code before calling toNextPage.
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(Login_Api.class)
                .getNewDetail()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NewDeatilbean>(loading, this) {
                    @Override
                    public void onNext(NewDeatilbean newDeatilbeans) {
                        if (newDeatilbeans.isSuccess()) {
                            et.putString("employee_name", StringUtil.toValidateString(newDeatilbeans.getData().getDetail().getEmployeeName()));//员工名称
                            et.putString("employee_no", StringUtil.toValidateString(newDeatilbeans.getData().getDetail().getEmployeeNo()));//员工编码
                            et.putString("dealer_no", StringUtil.toValidateString(newDeatilbeans.getData().getDetail().getDealerCode()));//经销商编码
                            et.putString("dealerName", StringUtil.toValidateString(newDeatilbeans.getData().getDetail().getDealerName()));//经销商名称
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(newDeatilbeans.getData().getDetail().getIsGroup()));//是否是集团
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, StringUtil.toValidateString(newDeatilbeans.getData().getDetail().getOrganzationId()));//组织id
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(newDeatilbeans.getData().getDetail().getOrganzationIdArray()));//组织范围
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(newDeatilbeans.getData().getDetail().getOrganizationName()));//下属经销商名称（临时）
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(newDeatilbeans.getData().getDetail().getOrganizationCode()));//下属经销商编码（临时）
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, newDeatilbeans.getData().getDetail().getPhone());
                            et.commit();


                            newAppRolesBeans = newDeatilbeans.getData().getRoles();
                            // Replaces the local role table with this response's roles before they
                            // are read back.
                            SqlLiteUtil.resetDictDataNewAppRoles(WXEntryActivity.this, newAppRolesBeans);//保存角色列表
                            //保存用户信息到数据库

                            for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).size(); i++) {
                                roleCodeList.add(SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).get(i).getROLE());
                            }
                            toNextPage();
                        }
                    }
                });

    }

    /**
     * Picks the screen from the number of current roles in the local table. A count of 1 opens
     * MainActivityNew, a count of 3 opens RoleSelectionActivity, and a count of 0 matches neither
     * branch, so nothing happens.
     */
    private void toNextPage() {
        if (SqlLiteUtil.getRolesCountCurrent(WXEntryActivity.this) == 1) {
            loading.close();
            // For a single role, the current role, the dealer code of the first collected role and
            // that role object under "roleData" are saved before the home screen opens.
            et.putString("currentRole", SqlLiteUtil.getRoleCurrent(this));
            et.putString(Configure.OWNER_CODE, moreRoleCodeList.get(0).getDEALER_CODE());
            et.commit();
            ObjectSaveUtils.saveObject(WXEntryActivity.this, "roleData", moreRoleCodeList.get(0));//存储当前角色详情

            startActivity(new Intent(WXEntryActivity.this, MainActivityNew.class));
            finish();
            /*
             * 跳转首页
             */
        } else if (SqlLiteUtil.getRolesCountCurrent(WXEntryActivity.this) > 1) {
            loading.close();
            /*
             * 跳转选择角色页面
             */
            Intent intent = new Intent(WXEntryActivity.this, RoleSelectionActivity.class);
            // Marks the caller as "LoginActivity" for the role selection screen.
            intent.putExtra("comeFrom", "LoginActivity");
            startActivity(intent);
            finish();
        }
    }

    //验证身份
    private void doVerifyIdentity() {

        // Opens VerifyIdentityActivity with no extras, unlike the branch in doNewLoginAction,
        // which passes the WeChat profile along.
        Intent intent= new Intent(WXEntryActivity.this, VerifyIdentityActivity.class);
        startActivity(intent);

    }


    //绑定微信
    private void getIsBindWechat(){

    }




}
