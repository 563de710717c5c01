/*
 * Receives WeChat SDK callbacks and, for a successful non-share reply, passes the authorization
 * code to GlobalAppUpdateUtils before closing itself. onCreate and onNewIntent hand the incoming
 * intent to IWXAPI.handleIntent, which calls back into onReq or onResp. The private helpers form
 * two chains over shared fields and the "userinfo" preferences: getAccess_token exchanges a code
 * for a token and passes it to getUserMesg, which fills the profile fields. doNewLoginAction logs
 * in with the stored openid, getDetailsNew then loads the user's detail and roles, and toNextPage
 * routes by role count. Results are written through the single editor et and committed
 * synchronously.
 */
package com.galnovex.dms.isuzu.test.wxapi;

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
 * The WeChat SDK delivers results to an activity with this class name inside a wxapi package, so
 * renaming or moving it stops callbacks from arriving.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private Context context;

    /**
     * Created in onCreate before the first handleIntent call; onNewIntent relies on it already
     * being set.
     */
    private IWXAPI api;
    private Retrofit retrofit;
    private Login_Api baiduInterface;

    /**
     * Editor on the file held by sp; each method writes through it and calls commit, which blocks
     * until the values are written.
     */
    private SharedPreferences.Editor et;
    private SharedPreferences sp;
    /**
     * Profile fields are filled by getAccess_token and getUserMesg and read by doNewLoginAction,
     * doBindChangetoWechat and the verification extras, so they stay null until those replies have
     * arrived.
     */
    private String openid;
    private String nickname;
    private String sex;
    private String headimgurl;
    private String city;
    private String country;
    private String province;
    private DialogCenterLoading loading;
    private String state;
    /**
     * Login payload kept by doNewLoginAction after a login without errMsg.
     */
    private NewLoginBean.DataBean.RDataBean newLoginbean;
    private Context mContext;
    private List<NewDeatilbean.DataBean.RolesBean> newAppRolesBeans;
    private List<DetailNewListBean.DataBean.RolesBean> newAppRolesBeansMoreRole;
    /**
     * Roles copied from the local role table by getDetailsNew; toNextPage reads its first entry
     * when exactly one role exists.
     */
    private List<Dictdata_AppRolesBeanWithName> moreRoleCodeList = new ArrayList<>();
    /**
     * Role code strings collected by getNewDetail from each current role's getROLE().
     */
    private List<String> roleCodeList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument turns off the SDK's app signature check.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        sp = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        et = sp.edit();
        context = this;
        // Passed to each CommonSubscriber; getDetailsNew shows it and toNextPage closes it.
        loading = new DialogCenterLoading(context);
        Log.e("微信登录onCreate", "111111111====");
        try {
            Intent intent = getIntent();
            // handleIntent parses the SDK result carried by the intent and calls onReq or onResp
            // on this handler; if it throws, the error is only printed and the activity stays
            // open.
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("微信登录onNewIntent", "111111111====");
        // setIntent makes later getIntent calls return this delivery rather than the intent that
        // first created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are only logged.
        Log.e("微信回调结果", "0" + "====");
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("微信响应结果", "0" + "====");
        // Any non-OK error code, such as a cancel or denial, skips straight to the finish() at the
        // end.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            //微信认证请求OK
            if (resp.getType() == 2) {
                // Replies of type 2 are treated as a finished share: the activity closes and a
                // toast confirms it.
                finish();
                Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
            } else {
                //获取code
                SendAuth.Resp authResp = (SendAuth.Resp) resp;
                if (authResp != null) {
                    final String code = authResp.code;
                    state = authResp.state;
                    // The same code goes to all three GlobalAppUpdateUtils hooks, in this order;
                    // this class keeps no record of which flow started the request.
                    GlobalAppUpdateUtils.toWXLogin(code);//微信登录回调
                    GlobalAppUpdateUtils.toChangeWX(code);//更换微信号回调
                    GlobalAppUpdateUtils.toMobileCodeWX(code);

                }
            }
        }
        // Runs after both branches and after any error code, so the activity closes once the reply
        // is handed off.
        finish();
    }

    private void getAccess_token(String code) {

        // Standard WeChat OAuth exchange of the single-use code from the SendAuth reply for an
        // access token and openid.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code";

        // A new Retrofit and OkHttpClient are built on each call, replacing the retrofit and
        // baiduInterface fields.
        retrofit = new  Retrofit.Builder()
                .baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient())
                .build();
        baiduInterface = retrofit.create(Login_Api.class);
        Call<JsonObject> calls = baiduInterface.baidu(url);
        calls.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("请求码成功", "onResponse");
                JsonObject obj = response.body();
                // Only access_token and openid are passed on; openid is also kept in the field for
                // the later login and bind requests.
                String access_token = obj.get("access_token").getAsString();
                String expires_int = obj.get("expires_in").getAsString();
                String refresh_token = obj.get("refresh_token").getAsString();
                openid = obj.get("openid").getAsString();
                String scope = obj.get("scope").getAsString();
                String unionid = obj.get("unionid").getAsString();

                // The profile lookup starts only after the token reply arrives, since it needs
                // both the token and the openid.
                getUserMesg(access_token, openid);

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure is only logged; the profile fields keep their previous values.
                Log.e("请求码失败", "onResponse: " + t);
            }
        });
    }

    private void getUserMesg(String access_token, final String openid) {

        // WeChat userinfo lookup keyed by the token and openid obtained in getAccess_token.
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
        retrofit = new  Retrofit.Builder()
                .baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient())
                .build();
        baiduInterface = retrofit.create(Login_Api.class);
        Call<JsonObject> calls = baiduInterface.baidu(url);
        calls.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("获取个人信息成功", "onResponse: " + response.body());
                JsonObject obj = response.body();
                nickname = obj.get("nickname").getAsString();
                sex = obj.get("sex").getAsString();
                String language = obj.get("language").getAsString();
                headimgurl = obj.get("headimgurl").getAsString();
                String unionid = obj.get("unionid").getAsString();
                province = obj.get("province").getAsString();
                city = obj.get("city").getAsString();
                country = obj.get("country").getAsString();

                // Profile values are stored under plain keys, with openid stored alongside them.
                et.putString("nickname", nickname);
                et.putString("sex", sex);
                et.putString("headimgurl", headimgurl);
                et.putString("city", city);
                et.putString("province", province);
                et.putString("country", country);
                et.putString("openid", openid);

                // commit writes synchronously on this callback's thread.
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

    private void doBindChangetoWechat() {
        // Body for the bind request, built from the profile fields; phone and checkCode are sent
        // empty and smsType is fixed at "4".
        Map<String, Object> params = new HashMap<>();
        params.put("checkCode", "");
        params.put("city", city);
        params.put("country", country);
        params.put("headPortrait", headimgurl);
        params.put("nickname", nickname);
        params.put("openId", openid);
        params.put("phone", "");
        params.put("province", province);
        params.put("smsType", "4");
        RetrofitUtils.getInstance(WXEntryActivity.this).getRetrofit()
                .create(Login_Api.class).bindWeChart(NetUtil.mapToJsonBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, WXEntryActivity.this) {
                    @Override
                    public void onNext(JsonObject jsonObj) {
                        // On success the change-WeChat screen is closed through its static
                        // instance; when success is false nothing is shown here.
                        if (jsonObj.get("success").getAsBoolean()) {
                            // 绑定微信成功
                            Toast.makeText(WXEntryActivity.this, "绑定微信号成功", Toast.LENGTH_SHORT).show();
                            ChangeWechatActivity.instance.finish();
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void doNewLoginAction() {
        Map<String, Object> params = new HashMap<>();
        params.clear();
        params.put("phone", "");
        params.put("checkCode", "");
        // deviceId and the push registration id identify this install; groupCode is read from
        // preferences, where getNewDetail also writes it, and is empty if absent.
        params.put("deviceId", DeviceUtils.getUniqueId(this));
        params.put("regId", PreferencesUtils.getString(this, "cn.jpush.android.REGISTRATION_ID"));
        params.put("groupCode", sp.getString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, ""));
        // loginType "3" is sent with openId as the only identifying value; phone, password,
        // username and codes are blank.
        params.put("loginType", "3");
        params.put("openId", openid);
        params.put("password", "");
        params.put("username", "");
        params.put("verificationCode", "");
        params.put("appId", "hq");
        Log.e("Login", params.toString());
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(Login_Api.class).newLogin(NetUtil.mapToJsonBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<Response<NewLoginBean>>(loading, this) {
                    @Override
                    public void onNext(Response<NewLoginBean> response) {
                        if (response.body() != null) {
                            // A non-empty errMsg is treated as failure and opens identity
                            // verification with the WeChat profile, with country sent under the
                            // "district" key; a null body does nothing.
                            if (!TextUtils.isEmpty(response.body().getErrMsg())) {
                                // 登录失败跳转验证页面
                                Intent jumpVerify = new Intent(WXEntryActivity.this, VerifyIdentityActivity.class);
                                jumpVerify.putExtra("openid", openid);
                                jumpVerify.putExtra("province", province);
                                jumpVerify.putExtra("city", city);
                                jumpVerify.putExtra("district", country);
                                jumpVerify.putExtra("headPortrait", headimgurl);
                                jumpVerify.putExtra("nickname", nickname);
                                startActivity(jumpVerify);
                            }else {
                                // jwt and user_id are committed before getDetailsNew starts its
                                // request.
                                et.putString("jwt", response.body().getData().getJwt());
                                et.putString("user_id", StringUtil.toValidateString(response.body().getData().getRData().getUserId()));//user_id
                                et.commit();
                                newLoginbean = response.body().getData().getRData();
                                getDetailsNew();
                                et.commit();
                            }
                        }
                    }
                });
    }

    // 登录成功之后，进行的角色权限获取逻辑
    private void getDetailsNew() {
        // Shown here and closed in toNextPage on a one-role or multi-role result.
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(Login_Api.class).getDetailsNews()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<DetailNewListBean>(loading, this) {
                    @Override
                    public void onNext(DetailNewListBean bean) {
                        // Only a successful reply with data moves on; otherwise nothing is stored
                        // and no page opens.
                        if (bean.isSuccess() && bean.getData() != null) {
                            et.putString("employee_name", StringUtil.toValidateString(bean.getData().getDetail().getEmployeeName()));//员工姓名
                            et.putString("dealer_no", StringUtil.toValidateString(bean.getData().getDetail().getDealerCode()));//经销商code
                            et.putString("dealerName", StringUtil.toValidateString(bean.getData().getDetail().getDealerName()));//经销商name
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(bean.getData().getDetail().getIsGroup()));//是否是集团
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(bean.getData().getDetail().getOrganzationIdArray()));//组织架构数组
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(bean.getData().getDetail().getOrganizationName()));//职场名称
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(bean.getData().getDetail().getOrganizationCode()));//职场code
                            // Stored without toValidateString; putString with a null value removes
                            // the key instead.
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, bean.getData().getDetail().getMobilePhone());//手机号
                            et.putString(Configure.EXIT_PHONE, bean.getData().getExistPhone());
                            et.commit();
                            newAppRolesBeansMoreRole = bean.getData().getRoles();//新角色接口
                            // resetDictDataNewAppMoreRoles receives the server roles before
                            // getRolesListCurrent is read, and toNextPage counts roles through the
                            // same helper class.
                            SqlLiteUtil.resetDictDataNewAppMoreRoles(WXEntryActivity.this, newAppRolesBeansMoreRole);
                            // Entries are appended to moreRoleCodeList, which is never cleared in
                            // this class.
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
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(Login_Api.class).getNewDetail()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NewDeatilbean>(loading, this) {
                    @Override
                    public void onNext(NewDeatilbean newDeatilbean) {
                        // Unlike getDetailsNew, only isSuccess is checked, and this variant also
                        // stores employee_no and the organization id.
                        if (newDeatilbean.isSuccess()) {
                            et.putString("employee_name", StringUtil.toValidateString(newDeatilbean.getData().getDetail().getEmployeeName()));//员工姓名
                            et.putString("employee_no", StringUtil.toValidateString(newDeatilbean.getData().getDetail().getEmployeeNo()));//员工工号
                            et.putString("dealer_no", StringUtil.toValidateString(newDeatilbean.getData().getDetail().getDealerCode()));//经销商code
                            et.putString("dealerName", StringUtil.toValidateString(newDeatilbean.getData().getDetail().getDealerName()));//经销商name
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(newDeatilbean.getData().getDetail().getIsGroup()));//是否是集团
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, StringUtil.toValidateString(newDeatilbean.getData().getDetail().getOrganzationId()));//组织ID
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(newDeatilbean.getData().getDetail().getOrganzationIdArray()));//组织架构数组
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(newDeatilbean.getData().getDetail().getOrganizationName()));//职场名称
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(newDeatilbean.getData().getDetail().getOrganizationCode()));//职场code
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, newDeatilbean.getData().getDetail().getPhone());//手机号
                            et.commit();
                            newAppRolesBeans = newDeatilbean.getData().getRoles();//新角色接口
                            // Uses the single-role reset and collects plain role codes through
                            // getROLE into roleCodeList.
                            SqlLiteUtil.resetDictDataNewAppRoles(WXEntryActivity.this, newAppRolesBeans);
                            for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).size(); i++) {
                                roleCodeList.add(SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).get(i).getROLE());
                            }
                            toNextPage();
                        }

                    }
                });
    }

    //跳转下一个页面，菜单列表界面
    private void toNextPage() {
        // Routes on the role count from the local table: exactly one opens the main screen, more
        // than one opens role selection, and zero opens nothing and leaves this activity open.
        if (SqlLiteUtil.getRolesCountCurrent(this) == 1) {
            loading.close();
            // 如果只有一个角色，就直接跳到菜单页面
            et.putString("currentRole", SqlLiteUtil.getRoleCurrent(this));
            // The owner code and the saved roleData both come from the first entry of
            // moreRoleCodeList, so it must hold at least one element here.
            et.putString(Configure.OWNER_CODE, moreRoleCodeList.get(0).getDEALER_CODE());
            et.commit();
            ObjectSaveUtils.saveObject(this, "roleData", moreRoleCodeList.get(0));
            startActivity(new Intent(this, MainActivityNew.class));
            this.finish();
        } else if (SqlLiteUtil.getRolesCountCurrent(this) > 1) {
            loading.close();
            // 如果有两个以上的角色时，需要跳到角色选择页面
            Intent intent = new Intent(this, RoleSelectionActivity.class);
            intent.putExtra("comeFrom", "LoginActivity");
            startActivity(intent);
            this.finish();
        }
    }

    // 跳转到实名认证Activity
    private void doVerifyIdentity() {
        // Opens verification without the profile extras that doNewLoginAction passes.
        startActivity(new Intent(this, VerifyIdentityActivity.class));
    }
}
