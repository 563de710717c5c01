/*
 * Handles the results the WeChat SDK delivers to this activity, then closes it. A successful share
 * shows a toast, and a successful authorization passes its code to three GlobalAppUpdateUtils
 * helpers. The private methods chain further requests: code to access_token, then access_token to
 * user profile, then a WeChat bind or a WeChat login, employee details and role routing. The
 * profile fields (openid, nickname, headimgurl, city, province, country, sex) are filled by
 * getAccess_token and getUserMesg. The bind request, the login request and the
 * VerifyIdentityActivity extras read those fields, so they hold null until the profile call has
 * succeeded.
 */
package com.galnovex.dms.isuzu.pre.wxapi;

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
 * The WeChat SDK delivers its results through intents to this activity, and api.handleIntent
 * dispatches each one to onReq or onResp below.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created once in onCreate and reused by onNewIntent to parse later intents.
     */
    private IWXAPI api;
    private Context mContext;
    /**
     * Both refer to the "userinfo" preferences; every flow writes through the shared editor et and
     * ends its batch with commit.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor et;
    private Login_Api baiduInterface;
    /**
     * Set by the getAccess_token callback and read as the openId value by the bind and login
     * requests.
     */
    private String openid;
    private String nickname;
    private String headimgurl;
    private String city;
    private String country;
    private String sex;
    /**
     * Copied from the state field of the last successful auth response.
     */
    private String state;
    /**
     * The RData part of the last successful login response, stored before the details request is
     * issued.
     */
    private NewLoginBean.DataBean.RDataBean newLoginbean;
    private List<NewDeatilbean.DataBean.RolesBean> newAppRolesBeans;
    private Retrofit retrofit;
    private List<DetailNewListBean.DataBean.RolesBean> newAppRolesBeansMoreRole;
    /**
     * getDetailsNew appends the current SQLite roles here, and toNextPage's single-role branch
     * reads element 0 from this list.
     */
    private List<Dictdata_AppRolesBeanWithName> moreRoleCodeList = new ArrayList<>();
    /**
     * Role codes (getROLE) that getNewDetail collects from the SQLite role table.
     */
    private List<String> roleCodeList = new ArrayList<>();
    /**
     * Handed to every CommonSubscriber; getDetailsNew shows it and toNextPage closes it once it
     * routes to the next screen.
     */
    private DialogCenterLoading loading;
    private String province;
    /**
     * Same object as this, assigned in onCreate; used for the loading dialog and the share toast.
     */
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument is the SDK's checkSignature flag, set to false here.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        sp = getSharedPreferences("userinfo", MODE_PRIVATE);
        et = sp.edit();
        // context and loading are assigned before handleIntent runs, because the share branch of
        // onResp shows a toast through context.
        context = this;
        loading = new DialogCenterLoading(context);
        Log.e("微信登录onCreate", "111111111====");
        // If parsing the launch intent throws, the exception is only printed. onResp then never
        // runs, so finish is not called from this path.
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
        // setIntent makes later getIntent calls return this newer intent rather than the one the
        // activity was first created with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    // 请求回调结果处理
    @Override
    public void onReq(BaseReq req) {
        Log.e("微信回调结果", "0====");
    }

    // 发送到微信请求的响应结果
    @Override
    public void onResp(BaseResp resp) {
        Log.e("微信响应结果", "0====");
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // 用户拒绝授权
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // 用户取消
                break;
            case BaseResp.ErrCode.ERR_OK:
                switch (resp.getType()) {
                    // A type of 2 is handled as a completed share; every other successful response
                    // is assumed to be an authorization response and cast to SendAuth.Resp.
                    case 2:
                        // finish only marks the activity to close, so the toast created on the
                        // next line is still shown through context.
                        finish();
                        // 主动分享至微信成功
                        Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        SendAuth.Resp authResp = (SendAuth.Resp) resp;
                        if (authResp != null) {
                            //获取微信传回的code
                            String code = authResp.code;
                            state = authResp.state;
                            // The same one-time code goes to all three helpers, in this order.
                            GlobalAppUpdateUtils.toWXLogin(code);
                            GlobalAppUpdateUtils.toChangeWX(code);
                            GlobalAppUpdateUtils.toMobileCodeWX(code);

                        }
                        break;
                }


                break;
        }
        // Every branch of the switch breaks out to here, so the activity closes after each
        // response, whatever its error code.
        finish();
    }

    /**
     * 根据code获取access_token,openid
     *
     * @param code
     */
    private void getAccess_token(String code) {
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID" +
                "&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code";

        // 创建Retrofit实例
        retrofit = new Retrofit.Builder().baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient())
                .build();
        baiduInterface = retrofit.create(Login_Api.class);
        Call<JsonObject> call = baiduInterface.baidu(url);
        call.enqueue(new retrofit2.Callback<JsonObject>() {
            // 请求成功时执行
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                // 响应中含有access_token，不写入日志
                Log.e("请求码成功", "onResponse: " + response.code());
                // body() is null for a non-2xx response, and JsonObject.get returns null for an
                // absent key. In either case the getAsString chain below throws inside this
                // callback.
                JsonObject dataBaidu = response.body();
                //直接获取中间一层，直接获得查询到的结果
                String access_token = dataBaidu.get("access_token").getAsString();
                String expires_in = dataBaidu.get("expires_in").getAsString();
                String refresh_token = dataBaidu.get("refresh_token").getAsString();
                openid = dataBaidu.get("openid").getAsString();
                String scope = dataBaidu.get("scope").getAsString();
                String unionid = dataBaidu.get("unionid").getAsString();

                //在获取access_token后,进而获取个人信息
                getUserMesg(access_token, openid);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                // 请求失败时候的回调
                Log.e("请求码失败", "onResponse: " + throwable);
            }
        });
    }

    /**
     * 根据access_token与openid获取个人信息
     *
     * @param access_token
     * @param openid
     */
    private void getUserMesg(String access_token, final String openid) {
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
        // 创建Retrofit实例
        retrofit = new Retrofit.Builder().baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient())
                .build();

        baiduInterface = retrofit.create(Login_Api.class);
        Call<JsonObject> call = baiduInterface.baidu(url);
        call.enqueue(new retrofit2.Callback<JsonObject>() {
            // 请求成功时执行
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                Log.e("获取个人信息成功", "onResponse: " + response.body());
                JsonObject dataBaidu = response.body();
                //直接获取中间一层，直接获得查询到的结果
                nickname = dataBaidu.get("nickname").getAsString();
                sex = dataBaidu.get("sex").getAsString();
                String language = dataBaidu.get("language").getAsString();
                headimgurl = dataBaidu.get("headimgurl").getAsString();
                String unionid = dataBaidu.get("unionid").getAsString();
                province = dataBaidu.get("province").getAsString();
                city = dataBaidu.get("city").getAsString();
                country = dataBaidu.get("country").getAsString();
                et.putString("nickname", nickname);
                et.putString("sex", sex);
                et.putString("headimgurl", headimgurl);
                et.putString("city", city);
                et.putString("province", province);
                et.putString("country", country);
                et.putString("openid", openid);
                // commit writes synchronously, so all seven values are saved before this callback
                // returns.
                et.commit();


            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                // 请求失败时候的回调
                Log.e("获取个人信息失败", "onResponse: " + throwable);
            }
        });
    }


    /**
     * 微信绑定
     */

    private void doBindChangetoWechat() {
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


        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).bindWeChart(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject dataBase) {
                        if (dataBase.get("success").getAsBoolean()) {
                            Toast.makeText(WXEntryActivity.this, "绑定微信号成功", Toast.LENGTH_SHORT).show();
                            ChangeWechatActivity.instance.finish();

                        }
                    }
                });
    }



  /**
     * 微信登录接口
     */
    @SuppressLint("CheckResult")
    private void doNewLoginAction() {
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

        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).newLogin(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<Response<NewLoginBean>>(loading, this) {
                    @Override
                    public void onNext(Response<NewLoginBean> newLoginBeanResponse) {
                        // A null body, for example from an unsuccessful HTTP status, leads to
                        // neither branch.
                        if (newLoginBeanResponse.body() != null) {
                            if (!TextUtils.isEmpty(newLoginBeanResponse.body().getErrMsg())){
                                Intent intent = new Intent(WXEntryActivity.this, VerifyIdentityActivity.class);
                                intent.putExtra("openid",openid);
                                intent.putExtra("province",province);
                                intent.putExtra("city",city);
                                // The "district" extra carries the country field.
                                intent.putExtra("district",country);
                                intent.putExtra("headPortrait",headimgurl);
                                intent.putExtra("nickname",nickname);
                                startActivity(intent);
                            }else {
                                // The token and user id are committed before the details request
                                // is issued.
                                et.putString("jwt", newLoginBeanResponse.body().getData().getJwt());
                                et.putString("user_id", StringUtil.toValidateString(newLoginBeanResponse.body().getData().getRData().getUserId()));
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
     * 获取新员工信息
     */

    private void getDetailsNew() {
        loading.show();

        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).getDetailsNews()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<DetailNewListBean>(loading, this) {
                    @Override
                    public void onNext(DetailNewListBean detailNew) {

                        if (detailNew.isSuccess() && detailNew.getData() != null) {
                            et.putString("employee_name", StringUtil.toValidateString(detailNew.getData().getDetail().getEmployeeName()));
                            et.putString("dealer_no", StringUtil.toValidateString(detailNew.getData().getDetail().getDealerCode()));
                            et.putString("dealerName", StringUtil.toValidateString(detailNew.getData().getDetail().getDealerName()));

                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(detailNew.getData().getDetail().getIsGroup()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(detailNew.getData().getDetail().getOrganzationIdArray()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(detailNew.getData().getDetail().getOrganizationName()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(detailNew.getData().getDetail().getOrganizationCode()));
                            et.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, detailNew.getData().getDetail().getMobilePhone());
                            et.putString(Configure.EXIT_PHONE, detailNew.getData().getExistPhone());
                            et.commit();

                            newAppRolesBeansMoreRole = detailNew.getData().getRoles();
                            SqlLiteUtil.resetDictDataNewAppMoreRoles(WXEntryActivity.this, newAppRolesBeansMoreRole);
                            // getRolesListCurrent is called again for each size check and each
                            // get. With 3 roles that makes 4 size queries plus 3 get queries, 7 in
                            // total.
                            for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).size(); i++) {
                                moreRoleCodeList.add(SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).get(i));
                            }
                            toNextPage();

                        }

                    }
                });
    }

    /**
     * 查询并保存详情数据
     */
    @SuppressLint("CheckResult")
    private void getNewDetail() {
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).getNewDetail()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NewDeatilbean>(loading, this) {

                    @Override
                    public void onNext(NewDeatilbean newDeatilbean) {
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


    // 判断是否存在多个角色，若有则跳转角色选择页面，否则直接进入首页
    private void toNextPage() {
        if (SqlLiteUtil.getRolesCountCurrent(this) == 1) {
            loading.close();
            String role = SqlLiteUtil.getRoleCurrent(this);
            et.putString("currentRole", role);
            // Element 0 exists only if getDetailsNew has filled moreRoleCodeList before this call.
            et.putString(Configure.OWNER_CODE, moreRoleCodeList.get(0).getDEALER_CODE());
            et.commit();
            ObjectSaveUtils.saveObject(this, "roleData", moreRoleCodeList.get(0));
            startActivity(new Intent(this, MainActivityNew.class));
            finish();

        } else if (SqlLiteUtil.getRolesCountCurrent(this) > 1) {
            loading.close();
            Intent intent = new Intent(this, RoleSelectionActivity.class);
            // RoleSelectionActivity receives "LoginActivity" as its comeFrom value.
            intent.putExtra("comeFrom", "LoginActivity");
            startActivity(intent);
            finish();

        }
    }




    /**
     * 认证手机号
     */

    private void doVerifyIdentity() {
        // Unlike the errMsg branch of the login, this call passes no profile extras.
        startActivity(new Intent(this, VerifyIdentityActivity.class));
    }





    private void getIsBindWechat() {
    }

}
