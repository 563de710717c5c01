/*
 * Receives WeChat OpenSDK callbacks for this app and runs the WeChat login steps around them. The
 * SDK passes the launching intent to onResp, which either confirms a share or hands the
 * authorization code to GlobalAppUpdateUtils, then closes the activity. The private methods form
 * two request chains. In one, getAccess_token exchanges a code for a token and getUserMesg loads
 * the WeChat profile into the "userinfo" preferences and instance fields. In the other,
 * doNewLoginAction posts those fields, getDetailsNew stores employee details and roles in
 * preferences and SQLite, and toNextPage picks the next screen from the role count. The profile
 * fields stay null until getUserMesg fills them, so the login and bind maps depend on it running
 * first.
 */
package com.galnovex.dms.cyx.pre.wxapi;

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

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{

	/**
	 * Created in onCreate and reused by onNewIntent, so every intent delivered to this activity is
	 * dispatched to the same handler.
	 */
	private IWXAPI api;
    /**
     * Backed by the "userinfo" preferences file. The single editor et is shared by every callback,
     * and each group of writes ends with commit.
     */
    private SharedPreferences sp;
	private Context mContext;
	private String state;
    /**
     * Passed to every CommonSubscriber. getDetailsNew shows it, and toNextPage closes it only when
     * at least one current role exists.
     */
    private DialogCenterLoading loading;
    private SharedPreferences.Editor et;
    /**
     * openid is set by getAccess_token, and the other two by getUserMesg. They feed the login,
     * bind and verify-identity requests.
     */
    private String headimgurl,nickname,openid;
    /**
     * Filled by getDetailsNew and written to SQLite through resetDictDataNewAppMoreRoles.
     */
    private List<DetailNewListBean.DataBean.RolesBean> newAppRolesBeansMoreRole;
    private List<NewDeatilbean.DataBean.RolesBean> newAppRolesBeans;
    /**
     * Appended by getDetailsNew from SQLite's current roles. toNextPage reads its first entry when
     * exactly one role exists.
     */
    private List<Dictdata_AppRolesBeanWithName> moreRoleCodeList = new ArrayList<>();
    /**
     * Collects the ROLE codes of the current roles each time getNewDetail succeeds.
     */
    private List<String> roleCodeList = new ArrayList<>();
    private String sex,city,province,country;
    private Context context;
    /**
     * Kept from a successful login response in doNewLoginAction.
     */
    private NewLoginBean.DataBean.RDataBean newLoginbean;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The third argument false turns off the SDK's signature check.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        sp = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        et = sp.edit();
        // Stored so that the anonymous callbacks and the share toast have a Context. The loading
        // dialog needs it, so it is created afterwards.
        context=this;
        loading = new DialogCenterLoading(context);
        Log.e("微信登录onCreate", "111111111====");
        // A failure while the SDK parses the launching intent is only printed, so onCreate still
        // completes.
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
        // setIntent makes later getIntent calls return this intent. handleIntent then routes it to
        // onReq or onResp, because a reused instance receives the new callback here instead of in
        // onCreate.
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        // Requests sent from WeChat are only logged and otherwise ignored.
        Log.e("微信回调结果", "0====");
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        Log.e("微信响应结果", "0====");
        // Only ERR_OK is handled. Cancelled or denied results fall through to the finish at the
        // end.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // A response of type 2 is treated as a share result, as the toast shows. Any other
                // successful type is handled as an authorization result.
                if (resp.getType() == 2) {
                    finish();
                    Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                } else {
                    final SendAuth.Resp r = (SendAuth.Resp) resp;
                    if (r != null) {
                        String code = r.code;
                        state = r.state;
                        // The same code is passed to all three GlobalAppUpdateUtils handlers
                        // (login, WeChat rebinding and mobile-code). This activity does not tell
                        // them which flow started the request.
                        GlobalAppUpdateUtils.toWXLogin(code);//微信登录拿到code
                        GlobalAppUpdateUtils.toChangeWX(code);//微信换绑定
                        GlobalAppUpdateUtils.toMobileCodeWX(code);
                    }
                }
        }
        // Closes the activity on every path, success or error.
        finish();
    }

    private Retrofit retrofit;
    private Login_Api baiduInterface;
    /**
     * Trades an authorization code for an access token by sending appid, secret, code and
     * grant_type=authorization_code as query parameters. On success it chains straight into
     * getUserMesg.
     */
    private void getAccess_token(String code){

        String secret = "YOUR_WX_APP_SECRET";//换成自己的
	     String url="https://api.weixin.qq.com/sns/oauth2/access_token?appid="+"YOUR_WX_APP_ID"+"&secret="+secret+"&code="+code+"&grant_type=authorization_code";

        // A fresh Retrofit instance is built for each call. The builder needs a base URL, while
        // baidu receives the complete URL built above.
        retrofit=new Retrofit.Builder()
                .baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient())
                .build();

        baiduInterface = retrofit.create(Login_Api.class);
        baiduInterface.baidu(url).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // 响应体含有 access_token，不写入日志
                Log.e("请求码成功", "onResponse: "+response.code());
                JsonObject jsonObject = response.body();

                String access_token = jsonObject.get("access_token").getAsString();
                String expires_in = jsonObject.get("expires_in").getAsString();
                String refresh_token = jsonObject.get("refresh_token").getAsString();
                // openid is kept in the field so that getUserMesg and the later login or bind maps
                // can use it.
                openid = jsonObject.get("openid").getAsString();
                String scope = jsonObject.get("scope").getAsString();
                String unionid = jsonObject.get("unionid").getAsString();
                // The profile request needs both the token and openid, so it can only start inside
                // this success callback.
                getUserMesg(access_token,openid);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A failure is only logged. No profile is fetched, and the profile fields keep
                // their previous values.
                Log.e("请求码失败", "onResponse: "+t);

            }
        });

    }



    //nickname-名字，headimgurl-头像，unionid-唯一编号，country-国家，province-省，city-城市
    private void getUserMesg(String access_token,String openid){
        // Requests the WeChat profile of openid, authorized by the token from getAccess_token.
        String url="https://api.weixin.qq.com/sns/userinfo?access_token="+ access_token+"&openid="+openid;
        retrofit=new Retrofit.Builder()
                .baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient())
                .build();

        baiduInterface = retrofit.create(Login_Api.class);
        baiduInterface.baidu(url).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("获取个人信息成功", "onResponse: "+String.valueOf(response.body()));
                JsonObject jsonObject = response.body();

                // Each value is stored in a field for the request maps, and most are also written
                // to preferences below. The language and unionid values are read here but kept in
                // neither.
                nickname = jsonObject.get("nickname").getAsString();
                sex = jsonObject.get("sex").getAsString();
                String language = jsonObject.get("language").getAsString();
                headimgurl = jsonObject.get("headimgurl").getAsString();
                String unionid = jsonObject.get("unionid").getAsString();
                province = jsonObject.get("province").getAsString();
                city = jsonObject.get("city").getAsString();
                country = jsonObject.get("country").getAsString();
                et.putString("nickname",nickname);
                et.putString("sex",sex);
                et.putString("headimgurl",headimgurl);
                et.putString("city",city);
                et.putString("province",province);
                et.putString("country",country);
                et.putString("openid",openid);
                // commit writes synchronously on the main-thread callback, so the values are on
                // disk before any later step reads the preferences.
                et.commit();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Only logged. The fields and preferences are left unchanged.
                Log.e("获取个人信息失败", "onResponse: "+t);

            }
        });
    }

    /**
     * 执行更换绑定为微信逻辑
     */
    private void doBindChangetoWechat() {
        // Builds the bind request from the profile fields. Phone and checkCode are sent empty, and
        // smsType is fixed at "4".
        Map<String, String> mapCode = new HashMap<>();
        mapCode.put("checkCode", "");
        mapCode.put("city",city);
        mapCode.put("country",country);
        mapCode.put("headPortrait",headimgurl);
        mapCode.put("nickname",nickname);
        mapCode.put("openId",openid);
        mapCode.put("phone","");
        mapCode.put("province",province);
        mapCode.put("smsType", "4");

        // Uses the app-wide RetrofitUtils client. RxUtils.rxSchedulerHelper is composed in before
        // subscribing, and CommonSubscriber receives the loading dialog.
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).bindWeChart(NetUtil.mapToJsonBody(mapCode))
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<JsonObject>(loading, this) {
            @Override
            public void onNext(JsonObject bindWxbean) {
                // Only a response whose success flag is true acts. It then finishes the screen
                // held in the static ChangeWechatActivity.instance.
                if (bindWxbean.get("success").getAsBoolean()){
                    Toast.makeText(WXEntryActivity.this,"绑定微信号成功",Toast.LENGTH_SHORT).show();
                    ChangeWechatActivity.instance.finish();
                }
            }
        });

    }


    private void getIsBindWechat() {
    }

    /**------------------------------------------------------------微信登陆------------------------------------------------------------------------------*/
    @SuppressLint("CheckResult")
    private void doNewLoginAction() {
        // Builds a login body where only the device, push and group fields and openId carry
        // values. The phone, password and code fields are empty strings.
        Map<String, String> mapCode = new HashMap<>();
        mapCode.clear();
        mapCode.put("phone", "");//手机号
        mapCode.put("checkCode", "");//验证码,微信登录不需要
        mapCode.put("deviceId", DeviceUtils.getUniqueId(this));//设备标识
        // The JPush registration id is read from the default preferences, while groupCode comes
        // from the "userinfo" file and defaults to "".
        mapCode.put("regId", PreferencesUtils.getString(this, "cn.jpush.android.REGISTRATION_ID"));//jpush用户注册ID
        mapCode.put("groupCode",  sp.getString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID,""));//集团code
        mapCode.put("loginType","3");//3是微信登陆
        mapCode.put("openId",openid);//微信id
        mapCode.put("password", "");//密码
        mapCode.put("username", "");//用户名
        mapCode.put("verificationCode", "");//微信登录不需要
        mapCode.put("appId", "hq");
        Log.e("Login", mapCode.toString());
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).newLogin(NetUtil.mapToJsonBody(mapCode))
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<Response<NewLoginBean>>(loading, this) {
            @Override
            public void onNext(Response<NewLoginBean> jsonBean) {
                // A null body is ignored, and nothing further happens.
                if (jsonBean.body() != null) {
                    // A non-empty errMsg sends the user to VerifyIdentityActivity with the WeChat
                    // profile. Note that country is passed under the "district" key.
                    if (!TextUtils.isEmpty(jsonBean.body().getErrMsg())){
                        Intent intent =new Intent(WXEntryActivity.this,VerifyIdentityActivity.class);
                        intent.putExtra("openid",openid);
                        intent.putExtra("province",province);
                        intent.putExtra("city",city);
                        intent.putExtra("district",country);
                        intent.putExtra("headPortrait", headimgurl);
                        intent.putExtra("nickname", nickname);

                        startActivity(intent);
                    }else{
                        // The jwt and user_id are committed before getDetailsNew starts, so they
                        // are already in preferences when the details request runs.
                        et.putString("jwt",jsonBean.body().getData().getJwt());
                        et.putString("user_id", StringUtil.toValidateString(jsonBean.body().getData().getRData().getUserId()));
                        et.commit();
                        newLoginbean = jsonBean.body().getData().getRData();
                        getDetailsNew();
                        et.commit();
                    }
                }
            }
        });
    }
    private void getDetailsNew() {
        // Shows the dialog for the details request. toNextPage closes it once at least one role is
        // found.
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).getDetailsNews().
                compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<DetailNewListBean>(loading, this) {
            @Override
            public void onNext(DetailNewListBean deatilbean) {
                // Nothing is stored unless both the success flag is true and data is non-null.
                if (deatilbean.isSuccess()) {
                    if (deatilbean.getData() != null) {
                        et.putString("employee_name", StringUtil.toValidateString(deatilbean.getData().getDetail().getEmployeeName()));
                        et.putString("dealer_no", StringUtil.toValidateString(deatilbean.getData().getDetail().getDealerCode()));
                        et.putString("dealerName", StringUtil.toValidateString(deatilbean.getData().getDetail().getDealerName()));
                        et.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(deatilbean.getData().getDetail().getIsGroup()));
                        et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(deatilbean.getData().getDetail().getOrganzationIdArray()));
                        et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(deatilbean.getData().getDetail().getOrganizationName()));
                        et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(deatilbean.getData().getDetail().getOrganizationCode()));
                        // Written without toValidateString. A null phone therefore removes this
                        // key, since putString with a null value acts as remove.
                        et.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, deatilbean.getData().getDetail().getMobilePhone());
                        et.putString(Configure.EXIT_PHONE, deatilbean.getData().getExistPhone());//是否存在手机
                        et.commit();


                        // The server's roles replace the stored ones in SQLite. The current roles
                        // are then read back and appended to moreRoleCodeList, which is not
                        // cleared first.
                        newAppRolesBeansMoreRole = deatilbean.getData().getRoles();
                        SqlLiteUtil.resetDictDataNewAppMoreRoles(WXEntryActivity.this, newAppRolesBeansMoreRole);
                        // getRolesListCurrent is queried again for every size check and every
                        // element.
                        for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).size(); i++) {
                            moreRoleCodeList.add(SqlLiteUtil.getRolesListCurrent(WXEntryActivity.this).get(i));
                        }
                        toNextPage();

                    }
                }
            }
        });
    }
    @SuppressLint("CheckResult")
    private void getNewDetail() {
        // Follows the same pattern as getDetailsNew against getNewDetail. In addition it stores
        // employee_no and the organization id, and it collects role codes into roleCodeList
        // instead of role objects.
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).getNewDetail()
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<NewDeatilbean>(loading, this) {
            @Override
            public void onNext(NewDeatilbean newDeatilbean) {
                if (newDeatilbean.isSuccess()) {
                    et.putString("employee_name", StringUtil.toValidateString(newDeatilbean.getData().getDetail().getEmployeeName()));//员工姓名
                    et.putString("employee_no", StringUtil.toValidateString(newDeatilbean.getData().getDetail().getEmployeeNo()));//员工工号
                    et.putString("dealer_no", StringUtil.toValidateString(newDeatilbean.getData().getDetail().getDealerCode()));//经销商编码
                    et.putString("dealerName", StringUtil.toValidateString(newDeatilbean.getData().getDetail().getDealerName()));//经销商名称
                    et.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(newDeatilbean.getData().getDetail().getIsGroup()));//是否是集团下属的门店
                    et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, StringUtil.toValidateString(newDeatilbean.getData().getDetail().getOrganzationId()));
                    et.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(newDeatilbean.getData().getDetail().getOrganzationIdArray()));
                    et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(newDeatilbean.getData().getDetail().getOrganizationName()));
                    et.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(newDeatilbean.getData().getDetail().getOrganizationCode()));
                    // The phone is written raw here too, so a null value removes the key.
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

    private void doVerifyIdentity(){
		// Opens identity verification with no extras, unlike the login path that passes the WeChat
		// profile.
		Intent intent =new Intent(WXEntryActivity.this,VerifyIdentityActivity.class);
        startActivity(intent);
    }
    /**
     * Chooses the next screen from the SQLite role count. With exactly 1 role it stores
     * currentRole and OWNER_CODE, saves the first moreRoleCodeList entry as "roleData" and opens
     * MainActivityNew. With 3 roles, for example, it opens RoleSelectionActivity instead. With 0
     * roles nothing happens and the dialog stays open.
     */
    private void toNextPage() {
        if (SqlLiteUtil.getRolesCountCurrent(this) == 1) {
            loading.close();
            et.putString("currentRole", SqlLiteUtil.getRoleCurrent(this));//角色编码
            // Depends on moreRoleCodeList already holding an entry at index 0, which getDetailsNew
            // fills just before calling here.
            et.putString(Configure.OWNER_CODE, moreRoleCodeList.get(0).getDEALER_CODE());//经销商编码
            et.commit();
            ObjectSaveUtils.saveObject(this,"roleData",moreRoleCodeList.get(0));
            Intent intent = new Intent(this, MainActivityNew.class);
            startActivity(intent);
            this.finish();
        } else if (SqlLiteUtil.getRolesCountCurrent(this) > 1) {
            loading.close();
            Intent intent = new Intent(this, RoleSelectionActivity.class);
            // RoleSelectionActivity is told this launch came from "LoginActivity", the same value
            // the login screen's flow would pass.
            intent.putExtra("comeFrom", "LoginActivity");
            startActivity(intent);
            this.finish();
        }
    }

}
