/*
 * Handles the results that the WeChat Open SDK sends back to the app, and runs the follow-up login
 * and binding steps. onCreate and onNewIntent pass the incoming intent to IWXAPI.handleIntent,
 * which calls back into onReq or onResp. onResp shows a toast for a successful share, passes the
 * OAuth code from a successful sign-in to three GlobalAppUpdateUtils handlers, and finishes the
 * activity. The private helpers form a chain: a code-for-token exchange, then a profile fetch that
 * fills the profile fields and the "userinfo" preferences, then a login or bind request built from
 * those fields. A successful login stores the session, loads the user detail, writes roles to
 * SQLite and picks the next screen by role count. The fields are shared state, so each step
 * depends on the one before it having filled them.
 */
package com.galnovex.dms.cyx.dev.wxapi;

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
 * Implementing IWXAPIEventHandler lets this activity be passed to handleIntent as the receiver of
 * onReq and onResp.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created in onCreate before any intent is handled; onNewIntent uses it without a null check.
     */
    private IWXAPI api;
    /**
     * context is set to this activity in onCreate and is used for the loading dialog and the share
     * toast.
     */
    private Context mContext, context;
    /**
     * Filled from the getNewDetail response and written to SQLite through
     * resetDictDataNewAppRoles.
     */
    private List<NewDeatilbean.DataBean.RolesBean> newAppRolesBeans;
    /**
     * Filled by getDetailsNew from the SQLite role table; toNextPage reads element 0 when exactly
     * one role exists. Entries are appended and the list is not cleared here.
     */
    private List<Dictdata_AppRolesBeanWithName> moreRoleCodeList = new ArrayList<>();
    /**
     * Holds ROLE codes collected in getNewDetail, appended on each call.
     */
    private List<String> roleCodeList = new ArrayList<String>();//单角色人员code
    private List<DetailNewListBean.DataBean.RolesBean> newAppRolesBeansMoreRole;
    /**
     * The RData part of the last successful login response.
     */
    private NewLoginBean.DataBean.RDataBean newLoginbean;
    private DialogCenterLoading loading;
    /**
     * Backed by the private "userinfo" preferences file; the editor below is shared by every
     * method that saves user or session data.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor et;
    private Retrofit retrofit;
    /**
     * Reassigned on every WeChat HTTP request, together with retrofit.
     */
    private Login_Api baiduInterface;
    /**
     * openid is set by the token exchange, the other profile fields by getUserMesg, and state by
     * onResp. The bind and login helpers read all of them as request values.
     */
    private String openid, headimgurl, nickname, province, city, country, sex, state;//接收回来的用户信息

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false argument turns off the SDK's app signature check.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        sp = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        et = sp.edit();
        context = this;

        // Built before handleIntent runs, because the callbacks that follow hand this dialog to
        // their subscribers.
        loading = new DialogCenterLoading(context);//加载框.

        // Any exception from handling the launch intent is only printed, so a bad intent never
        // stops onCreate.
        try {
            Log.e("微信登录onCreate", "111111111" + "====");
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("微信登录onNewIntent", "111111111" + "====");
        // Replacing the stored intent makes later getIntent calls return this newer WeChat result
        // instead of the launch intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests sent from WeChat to the app are only logged.
        Log.e("微信回调结果", "0" + "====");
    }

    // 请求回调接口
    @Override
    public void onResp(BaseResp resp) {

        // 0 成功 展示成功页面
        // -1 错误 可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。
        // -2 用户取消 用户取消
        // -3 发送失败 发送失败
        // -4 认证被否决 微信认证被否决
        // -5 不支持 微信不支持
        Log.e("微信响应结果", "0" + "====");
        // Every error code just breaks out, so the activity closes through the finish call after
        // the switch with no message to the user.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_COMM:
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:        //用户拒绝
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                break;
            case BaseResp.ErrCode.ERR_OK:
                // A share result is told apart by its command type; any other successful response
                // is treated as an auth response.
                if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    finish();
                    Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                } else {// 用户同意
                    // The cast assumes that a non-share success is a SendAuth.Resp; any other
                    // response type would throw here.
                    SendAuth.Resp r = (SendAuth.Resp) resp;
                    if (r != null) {

                        String code = r.code;
                        // The state value WeChat returns is kept in the field; nothing in this
                        // class checks it against a sent value.
                        state = r.state;

                        // The same one-time auth code is handed to all three handlers in turn; any
                        // choice of which flow acts on it is made inside those handlers.
                        GlobalAppUpdateUtils.toWXLogin(code);
                        GlobalAppUpdateUtils.toChangeWX(code);
                        GlobalAppUpdateUtils.toMobileCodeWX(code);
                    }
                }
                break;
        }
        // Runs for every result code, so the activity is closed right after handling each
        // callback.
        finish();
    }

    /**
     * 通过code获取到access_token从而获取到用户信息来接入登录
     *
     * @param code
     */
    private void getAccess_token(final String code) {

        // Full OAuth exchange URL: app id, app secret, the auth code and
        // grant_type=authorization_code, sent to WeChat's sns/oauth2/access_token endpoint.
        String access_tokenURL1 = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + "YOUR_WECHAT_APP_ID"
                + "&secret=" + "YOUR_WECHAT_APP_SECRET" + "&code=" + code
                + "&grant_type=authorization_code";
        //先请求个access_token
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient())
                .build();

        // 读取
        baiduInterface = retrofit.create(Login_Api.class);
        Call<JsonObject> call = baiduInterface.baidu(access_tokenURL1);
        // enqueue runs the request off the main thread, and on Android Retrofit delivers
        // onResponse and onFailure on the main thread.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                Log.e("请求码成功", "onResponse: " + response.isSuccessful());


                // Expects a 2xx body holding all six keys; body() is null for an error status and
                // get() returns null for a missing key, and either makes the reads below throw.
                JsonObject result = response.body();
                String access_token = result.get("access_token").getAsString();
                String expires_in = result.get("expires_in").getAsString();
                String refresh_token = result.get("refresh_token").getAsString();
                // openid is kept in the field as well as being passed on, because later requests
                // read the field.
                openid = result.get("openid").getAsString();
                String scope = result.get("scope").getAsString();
                String unionid = result.get("unionid").getAsString();
                //获取用户信息
                getUserMesg(access_token, openid);

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Failure is only logged, so the chain ends here and no profile is fetched.
                Log.e("请求码失败", "onResponse: " + t);
            }
        });
    }

    /**
     * 通过access_token 获取到当前的用户信息
     *
     * @param access_token
     * @param openid
     */
    private void getUserMesg(final String access_token, final String openid) {

        // Uses the access token and openid from the exchange to query WeChat's sns/userinfo
        // endpoint.
        String infoUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient())
                .build();

        // 读取
        baiduInterface = retrofit.create(Login_Api.class);
        Call<JsonObject> call1 = baiduInterface.baidu(infoUrl);
        call1.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("获取个人信息成功", "onResponse: " + response.body());
                // Same expectation as the token step: a non-null body holding every key read
                // below.
                JsonObject result = response.body();
                nickname = result.get("nickname").getAsString();
                sex = result.get("sex").getAsString();
                String language = result.get("language").getAsString();

                headimgurl = result.get("headimgurl").getAsString();
                String unionid = result.get("unionid").getAsString();
                province = result.get("province").getAsString();
                city = result.get("city").getAsString();
                country = result.get("country").getAsString();

                //保存个人信息
                et.putString("nickname", nickname);
                et.putString("sex", sex);
                et.putString("headimgurl", headimgurl);
                et.putString("city", city);
                et.putString("province", province);
                et.putString("country", country);
                et.putString("openid", openid);
                // commit writes synchronously, so these keys can be read from "userinfo" by the
                // time this callback returns.
                et.commit();


            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("获取个人信息失败", "onResponse: " + t);
            }
        });


    }


    /**
     * 从个人中心微信切换时，绑定微信信息
     */
    private void doBindChangetoWechat() {
        // The request body mixes the WeChat profile fields with empty phone and checkCode values;
        // NetUtil.mapToJsonBody turns it into the JSON request.
        Map<String, Object> map = new HashMap<>();
        map.put("checkCode", "");// 验证码
        map.put("city", city);// 市
        map.put("country", country);// 国家
        map.put("headPortrait", headimgurl);// 用户头像
        map.put("nickname", nickname);// 用户昵称
        map.put("openId", openid);// 微信openid
        map.put("phone", "");// 手机号码
        map.put("province", province);// 省
        map.put("smsType", "4");


        // Uses the app's shared Retrofit client, not the per-call WeChat client above;
        // rxSchedulerHelper sets the threads, and CommonSubscriber gets the loading dialog.
        RetrofitUtils.getInstance(WXEntryActivity.this).getRetrofit().create(Login_Api.class)
                .bindWeChart(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, WXEntryActivity.this) {
                    @Override
                    public void onNext(JsonObject responseBody) {
                        // Only a true "success" flag shows the toast and closes the change-WeChat
                        // screen; any other reply does nothing here.
                        if (responseBody.get("success").getAsBoolean()) {
                            Toast.makeText(WXEntryActivity.this, "绑定微信号成功", Toast.LENGTH_SHORT).show();
                            // Depends on ChangeWechatActivity.instance having been set by that
                            // screen.
                            ChangeWechatActivity.instance.finish();
                        }
                    }


                });
    }


    /**
     * 从微信登录
     */
    @SuppressLint("CheckResult")
    private void doNewLoginAction() {
        // Phone, password and username are sent empty, so the openid read from the field is what
        // identifies the user.
        Map<String, Object> map = new HashMap<>();
        map.clear();
        //提交参数
        map.put("phone", "");
        map.put("checkCode", "");
        map.put("deviceId", DeviceUtils.getUniqueId(WXEntryActivity.this));
        // The push registration id is read from preferences under the JPush key; groupCode falls
        // back to "" when no organization id is stored.
        map.put("regId", PreferencesUtils.getString(WXEntryActivity.this, "cn.jpush.android.REGISTRATION_ID"));
        map.put("groupCode", sp.getString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, ""));
        map.put("loginType", "3");
        map.put("openId", openid);
        map.put("password", "");
        map.put("username", "");
        map.put("verificationCode", "");
        map.put("appId", "hq");

        Log.e("Login", map.toString());

        RetrofitUtils.getInstance(WXEntryActivity.this).getRetrofit().create(Login_Api.class)
                .newLogin(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<Response<NewLoginBean>>(loading, WXEntryActivity.this) {
                    @Override
                    public void onNext(Response<NewLoginBean> responseBody) {


                        // A null body, for example from an error status, leaves the activity with
                        // no action.
                        if (responseBody.body() != null) {
                            // A non-empty errMsg sends the user to VerifyIdentityActivity with the
                            // WeChat profile, and no session is stored.
                            if (!TextUtils.isEmpty(responseBody.body().getErrMsg())) {
                                Intent intent = new Intent(WXEntryActivity.this, VerifyIdentityActivity.class);
                                intent.putExtra("openid", openid);
                                intent.putExtra("province", province);
                                intent.putExtra("city", city);
                                // The "district" extra carries the country value.
                                intent.putExtra("district", country);
                                intent.putExtra("headPortrait", headimgurl);
                                intent.putExtra("nickname", nickname);
                                startActivity(intent);
                            } else {
                                // jwt and user_id are committed before getDetailsNew starts, so
                                // they are already on disk when the detail request is made.
                                et.putString("jwt", responseBody.body().getData().getJwt());//获取jwt , 保存
                                et.putString("user_id", StringUtil.toValidateString(responseBody.body().getData().getRData().getUserId()));//获取user_id, 保存
                                et.commit();
                                newLoginbean = responseBody.body().getData().getRData();
                                getDetailsNew();
                                et.commit();

                            }
                        }
                    }
                });


    }

    /**
     * 获取人员信息(多角色)
     */
    private void getDetailsNew() {
        // Shown here and closed in either routing branch of toNextPage.
        loading.show();
        RetrofitUtils.getInstance(WXEntryActivity.this).getRetrofit().create(Login_Api.class)
                .getDetailsNews()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<DetailNewListBean>(loading, WXEntryActivity.this) {
                    @Override
                    public void onNext(DetailNewListBean model) {
                        // A failed reply or missing data skips every write and leaves the user on
                        // this screen.
                        if (model.isSuccess() && model.getData() != null) {
                            et.putString("employee_name", StringUtil.toValidateString(model.getData().getDetail().getEmployeeName()));//获取employee_name,保存
                            et.putString("dealer_no", StringUtil.toValidateString(model.getData().getDetail().getDealerCode()));//获取dealer_code,保存
                            et.putString("dealerName", StringUtil.toValidateString(model.getData().getDetail().getDealerName()));//获取dealerName,保存
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(model.getData().getDetail().getIsGroup()));//是否集团
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(model.getData().getDetail().getOrganzationIdArray()));//组织机构id数组
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(model.getData().getDetail().getOrganizationName()));//用户所在部门中文名称
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(model.getData().getDetail().getOrganizationCode()));// 最底层所在组织的编码
                            // The phone number is stored without toValidateString; putString with
                            // null removes the key.
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, model.getData().getDetail().getMobilePhone());//手机号码
                            et.putString(Configure.EXIT_PHONE, model.getData().getExistPhone());// 是否绑定过手机号
                            et.commit();
                            // 保存用户的所有Role，再按角色数决定进入主页面还是角色选择页
                            newAppRolesBeansMoreRole = model.getData().getRoles();
                            // Replaces the stored role table with this reply's roles; the loop
                            // below then reads them back from SQLite.
                            SqlLiteUtil.resetDictDataNewAppMoreRoles(WXEntryActivity.this, newAppRolesBeansMoreRole);
                            // 收集当前角色列表
                            for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).size(); i++) {
                                moreRoleCodeList.add(SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).get(i));
                            }

                            toNextPage();
                        }

                    }
                });
    }


    /**
     * 获取人员信息
     */
    @SuppressLint("CheckResult")
    private void getNewDetail() {
        RetrofitUtils.getInstance(WXEntryActivity.this).getRetrofit().create(Login_Api.class)
                .getNewDetail()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NewDeatilbean>(loading, WXEntryActivity.this) {
                    @Override
                    public void onNext(NewDeatilbean model) {
                        // On success, the same profile keys are written as in getDetailsNew, plus
                        // employee_no and the single organization id.
                        if (model.isSuccess()) {
                            et.putString("employee_name", StringUtil.toValidateString(model.getData().getDetail().getEmployeeName()));//获取employee_name,保存
                            et.putString("employee_no", StringUtil.toValidateString(model.getData().getDetail().getEmployeeNo()));//获取employee_no,保存
                            et.putString("dealer_no", StringUtil.toValidateString(model.getData().getDetail().getDealerCode()));//获取dealer_code,保存
                            et.putString("dealerName", StringUtil.toValidateString(model.getData().getDetail().getDealerName()));//获取dealerName,保存
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(model.getData().getDetail().getIsGroup()));//是否集团
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, StringUtil.toValidateString(model.getData().getDetail().getOrganzationId()));//组织机构id
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(model.getData().getDetail().getOrganzationIdArray()));//组织机构id数组
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(model.getData().getDetail().getOrganizationName()));//用户所在部门中文名称
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(model.getData().getDetail().getOrganizationCode()));// 最底层所在组织的编码
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, model.getData().getDetail().getPhone());//手机号码
                            et.commit();
                            // 保存用户的所有Role，再按角色数决定进入主页面还是角色选择页
                            newAppRolesBeans = model.getData().getRoles();
                            // Uses the single-role reset, unlike getDetailsNew, which uses
                            // resetDictDataNewAppMoreRoles.
                            SqlLiteUtil.resetDictDataNewAppRoles(WXEntryActivity.this, newAppRolesBeans);
                            // 收集当前角色code
                            for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).size(); i++) {
                                // Only the ROLE code of each current role is kept.
                                roleCodeList.add(SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).get(i).getROLE());
                            }
                            toNextPage();
                        }

                    }
                });
    }

    /**
     * 判断是否单角色or多角色
     */
    private void toNextPage() {
        //判断单角色or多角色
        if (SqlLiteUtil.getRolesCountCurrent(WXEntryActivity.this) == 1) {// 只有一个role ，即直接进入
            // For example, one stored role A gives a count of 1: currentRole and OWNER_CODE come
            // from A, A is saved as "roleData", and MainActivityNew opens. A count of 0 matches
            // neither branch, so nothing opens and the activity stays.
            loading.close();
            et.putString("currentRole", SqlLiteUtil.getRoleCurrent(WXEntryActivity.this));
            // Reads element 0 of moreRoleCodeList, which getDetailsNew fills before it calls this
            // method.
            et.putString(Configure.OWNER_CODE, moreRoleCodeList.get(0).getDEALER_CODE());//经销商id
            et.commit();
            // Saves the role object under "roleData" for later screens.
            ObjectSaveUtils.saveObject(WXEntryActivity.this, "roleData", moreRoleCodeList.get(0));
            Intent intent = new Intent(WXEntryActivity.this, MainActivityNew.class);
            startActivity(intent);
            finish();
        } else if (SqlLiteUtil.getRolesCountCurrent(WXEntryActivity.this) > 1) {
            loading.close();
            // With two or more roles, for example three, the user is sent to choose one;
            // "comeFrom" tells that screen which flow opened it.
            Intent intent = new Intent(WXEntryActivity.this, RoleSelectionActivity.class);
            intent.putExtra("comeFrom", "LoginActivity");
            startActivity(intent);
            finish();

        }
    }

    /**
     * 获取微信是否绑定
     */
    private void getIsBindWechat() {

    }

    /* 跳转到验证身份页面*/
    private void doVerifyIdentity() {
        // Opens the verification screen with no extras, unlike the login path, which passes the
        // WeChat profile.
        startActivity(new Intent(WXEntryActivity.this, VerifyIdentityActivity.class));
    }
}
