/*
 * Runs the login screen: on start it fetches feature switches and dictionary data, then signs the
 * user in either by account and password (with an image captcha when the server asks for one) or
 * through WeChat authorization. Password login RSA-encrypts the password and posts it. WeChat
 * login swaps an authorization code for a token, fetches the profile, saves it to preferences and
 * then posts an openid login. Both success paths store the jwt and call getDetailsNew, which
 * caches employee details and roles before toNextPage routes by role count or a phone-binding
 * dialog opens. getDetailsNew fills newAppRolesBeansMoreRole and moreRoleCodeList, and toNextPage
 * reads element 0 of each, so it must run after them.
 */
package com.galnovex.dms.cyx;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.galnovex.baselibrary.network.NetworkNoViewTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.ActivityManager;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.Api.PublicsApi;
import com.galnovex.dms.cyx.bean.DetailNewListBean;
import com.galnovex.dms.cyx.bean.Dictdata_AppRolesBeanWithName;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.NewDeatilbean;
import com.galnovex.dms.cyx.bean.NewLoginBean;
import com.galnovex.dms.cyx.bean.NormalListResult;
import com.galnovex.dms.cyx.bean.UpdateVerifyImgBean;
import com.galnovex.dms.cyx.bean.WXLoginEvent;
import com.galnovex.dms.cyx.login.RoleSelectionActivity;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.APKVersionCodeUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.DeviceUtils;
import com.galnovex.dms.cyx.utils.ExitAppUtils;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.ObjectSaveUtils;
import com.galnovex.dms.cyx.utils.PreferencesUtils;
import com.galnovex.dms.cyx.utils.RSAUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.StringUtil;
import com.galnovex.dms.cyx.utils.ToastUtils;

import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Description :登录页
 */
@Route(path = "/app/login")
public class LoginActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    /**
     * Static so other classes can read it without an instance; toNextPage sets it from the stored
     * currentRole preference, and only in the single-role case.
     */
    public static String appRoleHeader;
    /**
     * Static handle to the most recently created login screen, assigned in onCreate.
     */
    public static LoginActivity instance;
    TextView forget_password;
    TextView btn_login;
    EditText et_username;
    EditText et_password;
    ImageView iv_login_username_close;
    ImageView iv_login_password_close;
    /**
     * Holds the msg text parsed from a 998 response so it can be shown in a toast after the
     * captcha layout appears.
     */
    private String errMsg;
    private NormalListResult<Dictdata_TCCodeBean> tccode_beans;
    private Intent intent;
    /**
     * Time of the last back press that showed the exit hint, starting at construction time;
     * onBackPressed measures the one-second double-press window from it.
     */
    private long exitTimeMillis = System.currentTimeMillis();
    /**
     * Starts true and is cleared only by loginModel when the server's smsType is 10041002; the
     * forget-password branch of onClick checks it.
     */
    private boolean isSupportSMS = true;//手机登录开关
    /**
     * Role list from the NewDeatilbean response, filled only by getNewDetail.
     */
    private List<NewDeatilbean.DataBean.RolesBean> newAppRolesBeans;
    /**
     * Role list from the latest getDetailsNew response; toNextPage caches element 0 of it in Hawk
     * as the current role.
     */
    private List<DetailNewListBean.DataBean.RolesBean> newAppRolesBeansMoreRole;
    /**
     * Role rows read back from SQLite after getDetailsNew resets the table; cleared and refilled
     * on each call so entries from an earlier login never remain, and toNextPage reads element 0.
     */
    private List<Dictdata_AppRolesBeanWithName> moreRoleCodeList = new ArrayList<Dictdata_AppRolesBeanWithName>();
    private String mobilePhone;
    private String existPhone;
    /**
     * rData of the latest successful login response, from either the password or the WeChat flow.
     */
    private NewLoginBean.DataBean.RDataBean newLoginbean;
    private LinearLayout activity_verify_layout;
    private EditText et_verify_input;
    private ImageView iv_verify_visiable;
    /**
     * Captcha image as a string from the server; BaseActivity.stringtoBitmap turns it into the
     * bitmap shown in iv_verify_visiable.
     */
    private String verificationCode;
    private View view_device_line_verify;
    private TextView tv_app_version;
    private String exitPhone;
    private String mobileCodeMobilePhone;
    private TextView tv_login_mobile;
    /**
     * Rebuilt in getAccess_token and getUserMesg with the WeChat API as base URL, so it never
     * points at the app's own server.
     */
    private Retrofit retrofit;
    private Login_Api baiduInterface;
    private LinearLayout ll_wechat_login;
    /**
     * Set from the token response and passed into getUserMesg, which also writes it to preferences
     * for the openid login.
     */
    private String openid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with the shared ActivityManager so app-wide close operations also reach this
        // screen.
        ActivityManager.getInstance().add(this);
        setContentView(R.layout.activity_login);
        instance = this;
        // initView must follow setContentView, because it and setSoftInput look views up in the
        // inflated layout.
        initView();
        // Starts the feature-switch request early; its answer may hide the mobile and WeChat login
        // buttons once it arrives.
        loginModel("hq");
        getTcCodeData();
        StatusBarUtil.immersive(getWindow());
        // Writes the environment key on every start, overwriting whatever value was stored before.
        userInfo_editor.putString("environmental_current", "CESHI_SANLING");//测试环境
        userInfo_editor.commit();
        btn_login.setOnClickListener(this);
        forget_password.setOnClickListener(this);
        // Prefills from preferences; after a successful password login passWord is stored as "",
        // so only the account comes back filled in.
        et_username.setText(sp.getString("account", ""));
        et_password.setText(sp.getString("passWord", ""));
        tv_login_mobile.setOnClickListener(this);
        ll_wechat_login.setOnClickListener(this);
    }

    /**
     * Looks up the views, hides the clear buttons and captcha divider, wires listeners, shows the
     * version and asks for runtime permissions.
     */
    private void initView() {
        setSoftInput();
        et_username = (EditText) findViewById(R.id.et_activity_login_username_input);
        et_password = (EditText) findViewById(R.id.et_activity_login_password_input);
        forget_password = (TextView) findViewById(R.id.tv_activity_login_forget_password);
        btn_login = (TextView) findViewById(R.id.btn_activity_login_login);
        iv_login_username_close = (ImageView) findViewById(R.id.iv_login_username_close);
        iv_login_password_close = (ImageView) findViewById(R.id.iv_login_password_close);
        //验证码
        activity_verify_layout = findViewById(R.id.activity_verify_layout);
        et_verify_input = findViewById(R.id.et_verify_input);
        iv_verify_visiable = findViewById(R.id.iv_verify_visiable);
        view_device_line_verify = findViewById(R.id.view_device_line_verify);
        //默认是隐藏的
        view_device_line_verify.setVisibility(View.GONE);
        //设置清空按钮不可视
        iv_login_password_close.setVisibility(View.GONE);
        iv_login_username_close.setVisibility(View.GONE);

        //注册事件监听
        et_password.addTextChangedListener(this);
        et_username.addTextChangedListener(this);
        iv_login_password_close.setOnClickListener(this);
        iv_login_username_close.setOnClickListener(this);
        iv_verify_visiable.setOnClickListener(this);
        //获取app版本号
        tv_app_version = findViewById(R.id.tv_app_version);
        //手机登录按钮
        tv_login_mobile = findViewById(R.id.tv_login_mobile);
        //微信登录按钮
        ll_wechat_login = findViewById(R.id.ll_wechat_login);
        // Shows the version name prefixed with "V", for example "V1.2.0".
        tv_app_version.setText("V" + APKVersionCodeUtils.getVerName(this));

        //初始化权限
        initPermissonS();

    }

    /**
     * 处理键盘引起错位闪烁
     */
    private void setSoftInput() {

        // Keeps the form in view when the keyboard opens by adding a global layout listener that
        // recomputes the root's top margin on each layout pass.
        final LinearLayout mRootView = (LinearLayout) findViewById(R.id.ll_root);
        // One LayoutParams object with weight 1 and height 0 is reused on every pass; only its
        // margins are changed.
        final LinearLayout.LayoutParams weight1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f);
        final DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Full screen height in pixels, read once here and compared against the visible frame on
        // every later pass.
        final int screenHeight = metrics.heightPixels;
        ViewTreeObserver viewTreeObserver = mRootView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect rect = new Rect();
                mRootView.getWindowVisibleDisplayFrame(rect);
                // Height hidden below the visible window area; for example a 1920 px screen whose
                // visible frame ends at 1120 gives 800.
                int heightDifference = screenHeight - rect.bottom;

                // Above 150 px counts as keyboard shown, and the root moves up by half the
                // difference: 800 becomes a top margin of -400.
                if (heightDifference > 150) {
                    weight1.setMargins(30, (int) -(heightDifference * 0.5), 30, 10);
                    mRootView.setLayoutParams(weight1);

                } else {
                    // Without a keyboard the root goes back to its resting top margin of -56 with
                    // the same side and bottom margins.
                    weight1.setMargins(30, -56, 30, 10);
                    mRootView.setLayoutParams(weight1);

                }
            }

        });
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Dispatches by view id; each case either checks input and logs in, clears a field, or
        // opens another screen.
        switch (v.getId()) {
            case R.id.btn_activity_login_login://登录
                // Checks run in order username, password, captcha, and the first failure shows its
                // toast and returns.
                if (!StringUtil.isValidateString(et_username.getText().toString())) {
                    Toast.makeText(this, R.string.module_app_error_login_null_username, Toast.LENGTH_SHORT).show();
                    // The early return skips the tracking call at the end of onClick, so each
                    // return branch records the click itself.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (!StringUtil.isValidateString(et_password.getText().toString())) {
                    Toast.makeText(this, R.string.module_app_error_login_null_password, Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The captcha is required only while its layout is visible, which happens after
                // the server answers 998.
                if (activity_verify_layout.getVisibility() == View.VISIBLE && !StringUtil.isValidateString(et_verify_input.getText().toString())) {
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Login type "1" marks an account-and-password login; the WeChat flow sends "3"
                // instead.
                doNewLoginAction("1");
                break;
            case R.id.iv_login_username_close://清空用户名
                et_username.setText("");
                break;
            case R.id.iv_login_password_close://清空密码
                et_password.setText("");
                break;
            case R.id.tv_activity_login_forget_password://忘记密码
                // If loginModel turned SMS off, the user gets a toast telling them to contact an
                // administrator instead of the reset screen.
                if (isSupportSMS) {
                    intent = new Intent(this, FindThePassWordActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.s("请联系管理员重置密码");
                }

                break;
            // Tapping the captcha image asks the server for a new one.
            case R.id.iv_verify_visiable:
                //验证码
                updateVerifyImg();
                break;
            case R.id.tv_login_mobile:
                intent = new Intent(this, MobilePhoneVerifyCodeActivity.class);
                // The isFrom extra tells the phone-code screen which caller opened it.
                intent.putExtra("isFrom", "MobilePhoneVerifyCodeActivity");
                startActivity(intent);
                break;
            case R.id.ll_wechat_login:
                //微信登录
                toWechatLogin();
                break;
            default:
                break;
        }
        // Records the click for the cases that leave the switch with break rather than an early
        // return.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    //跳转微信登录
    private void toWechatLogin() {
        // Sends a WeChat authorization request with userinfo scope if WeChat is installed,
        // otherwise shows a toast; the code arrives later through onMessageEvent.
        IWXAPI api = WXAPIFactory.createWXAPI(LoginActivity.this, "YOUR_WECHAT_APP_ID", false);
        if (api != null && api.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state string goes with the request so the reply can be tied to this screen.
            req.state = "loginActivity";
            api.sendReq(req);
        } else {
            Toast.makeText(LoginActivity.this, "用户未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Delivered on the main thread, so the chain it starts can show the loading dialog directly;
     * the event's status carries the authorization code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXLoginEvent event) {
        //拿到微信授权回调的code
        getAccess_token(event.getStatus());
    }


    /**
     * 更新验证码
     */
    private void updateVerifyImg() {
        // Requests a fresh captcha for this device and the typed username under app id "hq" and
        // swaps it into the image view.
        Login_Api login_api = RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(Login_Api.class);
        login_api.updateVerifyImg(DeviceUtils.getUniqueId(this), et_username.getText().toString(), "hq")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<UpdateVerifyImgBean>(loading, this) {
                    @Override
                    public void onNext(UpdateVerifyImgBean updateVerifyImgBean) {
                        verificationCode = updateVerifyImgBean.getData().getVerificationCode();
                        iv_verify_visiable.setImageBitmap(BaseActivity.stringtoBitmap(verificationCode));
                    }
                });
    }

    //获取功能配置开关
    private void loginModel(String hq) {
        // Fetches the feature switches for app "hq" and caches the whole config in Hawk under
        // functionConfig.
        Login_Api login_api1 = RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(Login_Api.class);
        login_api1.getLoginModel(hq)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(new NetworkNoViewTransformer<FunctionConfigBean>())
                .subscribe(new RxCallback<FunctionConfigBean>() {

                    @Override
                    public void onSuccess(@Nullable FunctionConfigBean data) {
                        // A null result changes nothing, so SMS stays enabled and both alternative
                        // login buttons stay visible.
                        if (data != null) {
                            Hawk.put("functionConfig", data);
                            // smsType 10041002 turns off SMS password reset and hides the mobile
                            // login button; wechatType 10041002 hides the WeChat button.
                            if (data.getSmsType() == 10041002) {
                                isSupportSMS = false;
                                tv_login_mobile.setVisibility(View.GONE);
                            }
                            if (data.getWechatType() == 10041002) {
                                ll_wechat_login.setVisibility(View.GONE);
                            }
                        }
                    }
                });

    }

    /**
     * Exchanges the WeChat authorization code for an access token and openid, then chains into
     * getUserMesg.
     */
    private void getAccess_token(String code) {
        // The loading dialog stays up across the token call, the profile call and the server
        // login; each early return and failure closes it.
        loading.show();
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?"
                + "appid=YOUR_WECHAT_APP_ID"
                + "&secret=YOUR_WECHAT_APP_SECRET"
                + "&code=" + code
                + "&grant_type=authorization_code";

        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient())
                .build();
        baiduInterface = retrofit.create(Login_Api.class);
        // The full URL with query string is passed to the baidu call, so the Retrofit base URL
        // only has to be a valid WeChat host.
        Call<JsonObject> jsonObjectCall = baiduInterface.baidu(RetrofitUtils.serverUrl(url));
        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callback back on the main thread.
        jsonObjectCall.enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("请求码成功", "onResponse: " + response.code());
                JsonObject jsonObject = response.body();
                // Both access_token and openid are needed by the next step; without either the
                // flow stops and the user stays on this screen.
                if (jsonObject == null || !jsonObject.has("access_token") || !jsonObject.has("openid")) {
                    loading.close();
                    return;
                }
                String access_token = jsonObject.get("access_token").getAsString();
                // Optional fields go through has() first because Gson's get returns null for an
                // absent key and getAsString on it would throw.
                String expires_in = jsonObject.has("expires_in") ? jsonObject.get("expires_in").getAsString() : "";
                String refresh_token = jsonObject.has("refresh_token") ? jsonObject.get("refresh_token").getAsString() : "";
                openid = jsonObject.get("openid").getAsString();
                String scope = jsonObject.has("scope") ? jsonObject.get("scope").getAsString() : "";
                String unionid = jsonObject.has("unionid") ? jsonObject.get("unionid").getAsString() : "";
                // Only the access token and openid go on to the profile request.
                getUserMesg(access_token, openid);

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("请求码失败", "onResponse: " + t);
                loading.close();
            }
        });
    }

    //获取个人信息
    private void getUserMesg(String access_token, String openid) {
        // Fetches the WeChat profile, saves it to preferences and then runs the openid login.
        String path = "https://api.weixin.qq.com/sns/userinfo?"
                + "access_token=" + access_token
                + "&openid=" + openid;
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient())
                .build();
        baiduInterface = retrofit.create(Login_Api.class);
        Call<JsonObject> jsonObjectCall = baiduInterface.baidu(RetrofitUtils.serverUrl(path));
        jsonObjectCall.enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("获取个人信息成功", "onResponse: " + response.body());
                JsonObject jsonObject = response.body();
                // An errcode key or a missing nickname ends the flow; past this point sex,
                // language, headimgurl, province, city and country are read without has(), so the
                // reply must contain them.
                if (jsonObject == null || jsonObject.has("errcode") || !jsonObject.has("nickname")) {
                    loading.close();
                    return;
                }
                String nickname = jsonObject.get("nickname").getAsString();
                String sex = jsonObject.get("sex").getAsString();
                String language = jsonObject.get("language").getAsString();
                String headimgurl = jsonObject.get("headimgurl").getAsString();
                String unionid = jsonObject.has("unionid") ? jsonObject.get("unionid").getAsString() : "";
                String province = jsonObject.get("province").getAsString();
                String city = jsonObject.get("city").getAsString();
                String country = jsonObject.get("country").getAsString();
                // Saves the profile under fixed keys; doNewLoginActionWX and its
                // VerifyIdentityActivity extras read the same keys back.
                userInfo_editor.putString("nickname", nickname);//昵称
                userInfo_editor.putString("sex", sex);//性别
                userInfo_editor.putString("headimgurl", headimgurl);//头像
                userInfo_editor.putString("city", city);//市
                userInfo_editor.putString("province", province);//省
                userInfo_editor.putString("country", country);//区
                userInfo_editor.putString("openid", openid);//微信授权码
                // commit writes synchronously, so the openid key holds the new value before
                // doNewLoginActionWX reads it.
                userInfo_editor.commit();
                doNewLoginActionWX();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("获取个人信息失败", "onResponse: " + t);
                loading.close();
            }
        });
    }

    /**
     * Posts an openid login, loginType "3", using a local map rather than the shared params map
     * that doNewLoginAction fills.
     */
    private void doNewLoginActionWX() {
        Map<String, String> params;
        params = new HashMap<>();
        loading.show();
        params.clear();
        params.put("phone", "");
        params.put("checkCode", "");
        params.put("deviceId", DeviceUtils.getUniqueId(this));
        params.put("regId", PreferencesUtils.getString(this, "cn.jpush.android.REGISTRATION_ID"));
        params.put("groupCode", sp.getString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, ""));
        params.put("loginType", "3");
        // The openid comes from preferences as saved by getUserMesg, not from the openid field.
        params.put("openId", sp.getString("openid", ""));
        params.put("password", "");
        params.put("username", "");
        params.put("verificationCode", "");
        params.put("appId", "hq");
        Log.e("Login", params.toString());
        Login_Api login_api = RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(Login_Api.class);
        login_api.newLogin(NetUtil.mapToJsonBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<Response<NewLoginBean>>(loading, this) {
                    @Override
                    public void onNext(Response<NewLoginBean> newLoginBeanResponse) {
                        if (newLoginBeanResponse.body() != null) {
                            // A non-empty errMsg sends the user to VerifyIdentityActivity with the
                            // saved WeChat profile; an empty one counts as a successful login.
                            if (!TextUtils.isEmpty(newLoginBeanResponse.body().getErrMsg())) {
                                Intent intent = new Intent(LoginActivity.this, VerifyIdentityActivity.class);
                                intent.putExtra("openid", sp.getString("openid", ""));
                                intent.putExtra("city", sp.getString("city", ""));
                                // The district extra is filled from the value stored under
                                // country.
                                intent.putExtra("district", sp.getString("country", ""));
                                intent.putExtra("headPortrait", sp.getString("headimgurl", ""));
                                intent.putExtra("nickname", sp.getString("nickname", ""));
                                intent.putExtra("province", sp.getString("province", ""));
                                startActivity(intent);
                            } else {
                                // Stores jwt and user id first, because getDetailsNew runs right
                                // after and continues the session.
                                userInfo_editor.putString("jwt", newLoginBeanResponse.body().getData().getJwt());
                                userInfo_editor.putString("user_id", StringUtil.toValidateString(newLoginBeanResponse.body().getData().getRData().getUserId()));
                                userInfo_editor.commit();
                                newLoginbean = newLoginBeanResponse.body().getData().getRData();
                                getDetailsNew();
                                userInfo_editor.commit();
                            }

                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void doNewLoginAction(String loginType) {
        loading.show();
        // params is a shared map reused across attempts, so it is cleared before refilling to drop
        // keys from earlier calls.
        params.clear();
        params.put("username", et_username.getText().toString());
        // Builds the RSA public key from the embedded Base64 string; only the ciphertext of the
        // password leaves the device.
        PublicKey publicKey = RSAUtil.keyStrToPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC+qyoKFVePsvGQ9/RJJC9FT9FYF6kxuJ1l53P8GHMzTU9Jbbk2k///Hf5cpX8iP6laV24OT1KGLab/kUuUlT+1BSR4OsAUshASqYQbvzqSHn8DWJ9owovh3461Rksc1uS2xGABKzjcDi3nwHLkJ50bSLWpRxAKA+6TXo7mH0E4bQIDAQAB");
        // getBytes uses the platform default charset before encryption.
        String encodedString = RSAUtil.encryptDataByPublicKey(et_password.getText().toString().getBytes(), publicKey);
        params.put("password", encodedString);
        params.put("deviceId", DeviceUtils.getUniqueId(this));
        // The captcha text is sent every time; it is an empty string while the captcha layout is
        // hidden.
        params.put("verificationCode", et_verify_input.getText().toString());
        params.put("regId", PreferencesUtils.getString(this, "cn.jpush.android.REGISTRATION_ID"));
        params.put("phone", "");
        params.put("checkCode", "");
        params.put("groupCode", sp.getString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, ""));
        params.put("loginType", loginType);
        params.put("openId", "");
        params.put("appId", "hq");
        //日志中不输出密码
        Map<String, Object> logParams = new HashMap<>(params);
        logParams.remove("password");
        Log.e("Login", logParams.toString());
        Login_Api login_api = RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(Login_Api.class);
        login_api.newLogin(NetUtil.mapToJsonBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<Response<NewLoginBean>>(loading, this) {
                    @Override
                    public void onNext(Response<NewLoginBean> newLoginBeanResponse) {
                        if (newLoginBeanResponse.body() != null) {
                            // For 997 and 990, errMsg is a JSON string whose msg field is the text
                            // shown; the captcha block is hidden again.
                            if (newLoginBeanResponse.body().getResultCode() == 997 || newLoginBeanResponse.body().getResultCode() == 990) {
                                activity_verify_layout.setVisibility(View.GONE);
                                view_device_line_verify.setVisibility(View.GONE);
                                ToastUtil.s(BaseActivity.parseJSON2Map(newLoginBeanResponse.body().getErrMsg()).get("msg").toString());
                            } else if (newLoginBeanResponse.body().getResultCode() == 998) {
                                //先将新的验证码布局弹出，在进一步提示错误信息
                                activity_verify_layout.setVisibility(View.VISIBLE);
                                view_device_line_verify.setVisibility(View.VISIBLE);
                                errMsg = BaseActivity.parseJSON2Map(newLoginBeanResponse.body().getErrMsg()).get("msg").toString();
                                verificationCode = BaseActivity.parseJSON2Map(newLoginBeanResponse.body().getErrMsg()).get("verificationCode").toString();
                                iv_verify_visiable.setImageBitmap(BaseActivity.stringtoBitmap(verificationCode));
                                Toast.makeText(LoginActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                            } else if (newLoginBeanResponse.body().getResultCode() == 200) {
                                activity_verify_layout.setVisibility(View.GONE);
                                view_device_line_verify.setVisibility(View.GONE);
                                userInfo_editor.putString("jwt", newLoginBeanResponse.body().getData().getJwt());
                                userInfo_editor.putString("user_id", StringUtil.toValidateString(newLoginBeanResponse.body().getData().getRData().getUserId()));
                                userInfo_editor.putString("user_ownercode", StringUtil.toValidateString(newLoginBeanResponse.body().getData().getRData().getOwnerCode()));
                                userInfo_editor.commit();
                                Log.e("Satan", "极光推送注册Alias和Tags");
                                String dealerCode = newLoginBeanResponse.body().getData().getRData().getOwnerCode();
                                // The JPush alias is the user id and the tag set holds the single
                                // owner code, both sent with sequence number 0.
                                JPushInterface.setAlias(getApplicationContext(), 0, newLoginBeanResponse.body().getData().getRData().getUserId());
                                Set<String> dealers = new HashSet<>();
                                dealers.add(dealerCode);
                                JPushInterface.setTags(getApplicationContext(), 0, dealers);
                                Log.e("Satan", sp.getString("user_ownercode", ""));
                                newLoginbean = newLoginBeanResponse.body().getData().getRData();
                                // getDetailsNew only starts its request here; the account and
                                // blank passWord lines below are written before its answer comes
                                // back.
                                getDetailsNew();
                                userInfo_editor.putBoolean("remain_username", true);
                                userInfo_editor.putString("account", et_username.getText().toString());
                                // Only the account is kept; the password preference is blanked so
                                // onCreate prefills the username alone next time.
                                userInfo_editor.putString("passWord", "");
                                userInfo_editor.commit();
                            }

                        }
                    }

                });
    }

    /**
     * Loads the signed-in user's details and roles, caches them in preferences, SQLite and Hawk,
     * then decides between toNextPage and a phone-binding dialog.
     */
    private void getDetailsNew() {
        loading.show();

        Login_Api login_api = RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(Login_Api.class);
        login_api.getDetailsNews()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<DetailNewListBean>(loading, this) {
                    @Override
                    public void onNext(DetailNewListBean newDeatilbeanResponse) {
                        // Needs both a success flag and non-null data; otherwise nothing is stored
                        // and no screen opens.
                        if (newDeatilbeanResponse.isSuccess() && newDeatilbeanResponse.getData() != null) {
                            // needUpdate 10041001 sends the user to UpdatePasswordActivity and
                            // returns before any detail or role is cached.
                            if (newDeatilbeanResponse.getData().getNeedUpdate() == 10041001) {
                                ToastUtils.showLong(LoginActivity.this, "密码≥90天, 需更换密码后正常使用");
                                startActivity(new Intent(LoginActivity.this, UpdatePasswordActivity.class));
                                return;
                            }

                            userInfo_editor.putString("employee_name", StringUtil.toValidateString(newDeatilbeanResponse.getData().getDetail().getEmployeeName()));
                            userInfo_editor.putString("employee_id", StringUtil.toValidateString(newDeatilbeanResponse.getData().getDetail().getEmpId()));
                            userInfo_editor.putString("dealer_no", StringUtil.toValidateString(newDeatilbeanResponse.getData().getDetail().getDealerCode()));
                            userInfo_editor.putString("dealerName", StringUtil.toValidateString(newDeatilbeanResponse.getData().getDetail().getDealerName()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(newDeatilbeanResponse.getData().getDetail().getIsGroup()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(newDeatilbeanResponse.getData().getDetail().getOrganzationIdArray()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(newDeatilbeanResponse.getData().getDetail().getOrganizationName()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(newDeatilbeanResponse.getData().getDetail().getOrganizationCode()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, newDeatilbeanResponse.getData().getDetail().getMobilePhone());
                            userInfo_editor.putString(Configure.EXIT_PHONE, newDeatilbeanResponse.getData().getExistPhone());
                            // apply writes in the background, but the in-memory values are visible
                            // at once to later reads.
                            userInfo_editor.apply();
                            newAppRolesBeansMoreRole = newDeatilbeanResponse.getData().getRoles();
                            mobilePhone = newDeatilbeanResponse.getData().getDetail().getMobilePhone();
                            existPhone = newDeatilbeanResponse.getData().getExistPhone();

                            //首先清除数据库中的用户，然后在增加新用户到数据库
                            SqlLiteUtil.resetDictDataNewAppMoreRoles(LoginActivity.this, newAppRolesBeansMoreRole);
                            //缓存所有角色
                            Hawk.put("roleData", newAppRolesBeansMoreRole);
                            //存储所有的角色名称
                            moreRoleCodeList.clear();
                            for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(LoginActivity.this).size(); i++) {
                                Dictdata_AppRolesBeanWithName moreRoleBeanWithName = SqlLiteUtil.getRolesListCurrent(LoginActivity.this).get(i);
                                moreRoleCodeList.add(moreRoleBeanWithName);
                            }
                            //判断是否需要绑定手机号
                            if (existPhone.equals("0")) {
                                toNextPage();
                            } else if (existPhone.equals("1")) {//未绑定为1弹窗，已经绑定为0直接跳转
                                //弹窗提示
                                ToastIsNotBindPhoneDialog(mobilePhone);
                            } else if (existPhone.equals("2")) {//已经绑定未曾绑定的账号
                                ToastIsBindNotherPhoneDialog(mobilePhone);
                            }

                        }
                    }

                });

    }


    @SuppressLint("CheckResult")
    private void getTcCodeData() {
        // Downloads the base dictionary for "hq"; on success it records today's date as yyyy-MM-dd
        // under IS_LOAD_DATA and rewrites the TC code table.
        Retrofit retrofit2 = RetrofitUtils.getInstance(this).getRetrofit();
        PublicsApi publicsService = retrofit2.create(PublicsApi.class);
        String verCode = "hq";
        publicsService.getBaseDataDict(verCode)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NormalListResult<Dictdata_TCCodeBean>>(loading, this) {
                    @Override
                    public void onNext(NormalListResult<Dictdata_TCCodeBean> data) {
                        if (data.isSuccess()) {
                            tccode_beans = data;
                            PreferencesUtils.putString(getApplicationContext(), "IS_LOAD_DATA", DateUtil.formatDate(new Date().getTime(), "yyyy-MM-dd"));

                            SqlLiteUtil.resetDictDataTCCode(LoginActivity.this, tccode_beans.getData());

                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void getNewDetail() {
        Login_Api publicsService = RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(Login_Api.class);
        publicsService.getNewDetail()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NewDeatilbean>(loading, this) {
                    @Override
                    public void onNext(NewDeatilbean newDeatilbeanResponse) {
                        if (newDeatilbeanResponse.isSuccess()) {
                            userInfo_editor.putString("employee_name", StringUtil.toValidateString(newDeatilbeanResponse.getData().getDetail().getEmployeeName()));
                            userInfo_editor.putString("employee_no", StringUtil.toValidateString(newDeatilbeanResponse.getData().getDetail().getEmployeeNo()));
                            userInfo_editor.putString("dealer_no", StringUtil.toValidateString(newDeatilbeanResponse.getData().getDetail().getDealerCode()));
                            userInfo_editor.putString("dealerName", StringUtil.toValidateString(newDeatilbeanResponse.getData().getDetail().getDealerName()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(newDeatilbeanResponse.getData().getDetail().getIsGroup()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, StringUtil.toValidateString(newDeatilbeanResponse.getData().getDetail().getOrganzationId()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(newDeatilbeanResponse.getData().getDetail().getOrganzationIdArray()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(newDeatilbeanResponse.getData().getDetail().getOrganizationName()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(newDeatilbeanResponse.getData().getDetail().getOrganizationCode()));
                            // The phone number here comes from getPhone, whereas getDetailsNew
                            // uses getMobilePhone.
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, newDeatilbeanResponse.getData().getDetail().getPhone());
                            userInfo_editor.putString(Configure.EXIT_PHONE, newDeatilbeanResponse.getData().getExistPhone());
                            userInfo_editor.apply();
                            newAppRolesBeans = newDeatilbeanResponse.getData().getRoles();
                            //首先清除数据库中的用户，然后在增加新用户到数据库
                            SqlLiteUtil.resetDictDataNewAppRoles(LoginActivity.this, newAppRolesBeans);
                            for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(LoginActivity.this).size(); i++) {
                            }

                            Log.e("ROLE_NAME", "" + newDeatilbeanResponse.getData().getExistPhone());
                            //判断是否需要绑定手机号
                            if (newDeatilbeanResponse.getData().getExistPhone().equals("0")) {
                                Log.e("ROLE_NAME", "toNextPage");
                                toNextPage();
                            } else if (newDeatilbeanResponse.getData().getExistPhone().equals("1")) {//未绑定为1弹窗，已经绑定为0直接跳转
                                //弹窗提示
                                ToastIsNotBindPhoneDialog(newDeatilbeanResponse.getData().getDetail().getPhone());
                            } else if (newDeatilbeanResponse.getData().getExistPhone().equals("2")) {//已经绑定未曾绑定的账号
                                ToastIsBindNotherPhoneDialog(newDeatilbeanResponse.getData().getDetail().getPhone());
                            }
                        }
                    }
                });
    }

    /**
     * 已绑定
     *
     * @param phone
     */
    private void ToastIsBindNotherPhoneDialog(final String phone) {
        // Reuses the bind-phone dialog layout with new title, tips and button texts for a phone
        // already bound to another account.
        final Dialog dialogIsNotBind = new Dialog(this, R.style.MyBindDialog);
        dialogIsNotBind.setContentView(R.layout.isnot_binding_phonenum_dialog_two);
        TextView tv_no = (TextView) dialogIsNotBind.findViewById(R.id.tv_no);
        TextView tv_yes = (TextView) dialogIsNotBind.findViewById(R.id.tv_yes);
        TextView tv_title = (TextView) dialogIsNotBind.findViewById(R.id.tv_title);
        TextView tv_tips = (TextView) dialogIsNotBind.findViewById(R.id.tv_tips);
        tv_no.setText("取消");
        tv_yes.setText("继续绑定");
        tv_title.setText("手机号已绑定其他账号");
        tv_tips.setText("如继续绑定，则将与原账号进行解绑");
        tv_no.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Declining means the session just created is dropped: doExitLogin clears it
                // before the dialog closes.
                doExitLogin();
                dialogIsNotBind.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Continuing passes the phone number to BindMobilephoneActivity, where rebinding
                // moves it from the other account.
                Intent intent = new Intent(LoginActivity.this, BindMobilephoneActivity.class);
                intent.putExtra("mobilephone", phone);
                startActivity(intent);
                dialogIsNotBind.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialogIsNotBind.show();
        // Taps outside the dialog no longer close it, so the user has to pick one of the two
        // buttons.
        dialogIsNotBind.setCanceledOnTouchOutside(false);
    }

    /**
     * Calls the logout API with the stored jwt and clears the local session and identity keys,
     * then opens the login screen again.
     */
    private void doExitLogin() {
        loading.show();
        //请求退出接口
        Login_Api login_api = RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(Login_Api.class);
        login_api.exitLogin(sp.getString("jwt", ""))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The same keys are cleared in onNext and onError, so a failed logout
                        // request still ends the local session; account is not cleared, so the
                        // username stays prefilled.
                        userInfo_editor.putString("passWord", "");
                        userInfo_editor.putString("employee_name", "");
                        userInfo_editor.putString("employee_no", "");
                        userInfo_editor.putString("dealer_no", "");
                        userInfo_editor.putString("dealerName", "");
                        userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, "");
                        userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, "");
                        userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, "");
                        userInfo_editor.putString("jwt", "");
                        userInfo_editor.putString("cookie", "");
                        userInfo_editor.putString("user_id", "");
                        userInfo_editor.putString("currentRole", "");
                        userInfo_editor.apply();
                        intent = new Intent(LoginActivity.this, LoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(LoginActivity.this, "退出成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first so the subscriber's own error handling still
                        // happens before the local cleanup.
                        super.onError(t);
                        userInfo_editor.putString("passWord", "");
                        userInfo_editor.putString("employee_name", "");
                        userInfo_editor.putString("employee_no", "");
                        userInfo_editor.putString("dealer_no", "");
                        userInfo_editor.putString("dealerName", "");
                        userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, "");
                        userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, "");
                        userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, "");
                        userInfo_editor.putString("jwt", "");
                        userInfo_editor.putString("cookie", "");
                        userInfo_editor.putString("user_id", "");
                        userInfo_editor.putString("currentRole", "");
                        userInfo_editor.apply();
                        intent = new Intent(LoginActivity.this, LoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(LoginActivity.this, "退出成功", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 未曾绑定的账号
     *
     * @param phone
     */
    private void ToastIsNotBindPhoneDialog(final String phone) {
        // Asks an account with no bound phone to bind one; it keeps the layout's own texts, and
        // declining only closes the dialog without logging out.
        final Dialog dialogIsNotBind = new Dialog(this, R.style.MyBindDialog);
        dialogIsNotBind.setContentView(R.layout.isnot_binding_phonenum_dialog_two);
        TextView tv_no = (TextView) dialogIsNotBind.findViewById(R.id.tv_no);
        TextView tv_yes = (TextView) dialogIsNotBind.findViewById(R.id.tv_yes);
        tv_no.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dialogIsNotBind.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Continuing opens BindMobilephoneActivity with the phone from the detail
                // response, which may be empty.
                Intent intent = new Intent(LoginActivity.this, BindMobilephoneActivity.class);
                intent.putExtra("mobilephone", phone);
                startActivity(intent);
                dialogIsNotBind.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialogIsNotBind.show();
        dialogIsNotBind.setCanceledOnTouchOutside(false);
    }

    /**
     * Routes by the role count in SQLite: exactly one role picks it and opens the main screen,
     * more than one opens role selection, and zero shows a toast and stays here.
     */
    private void toNextPage() {
        //判断当前用户的角色条数，跳转到不同地方，1跳转首页，大于1跳转到角色选择页面
        if (SqlLiteUtil.getRolesCountCurrent(this) == 1) {
            //取消dialog
            loading.close();
            // Element 0 of moreRoleCodeList is the only row in the single-role case; its role,
            // name, dealer and organization fields become the current role.
            userInfo_editor.putString("currentRole", "" + moreRoleCodeList.get(0).getROLE());//角色值
            userInfo_editor.putString(Configure.ROLE_NAME, "" + moreRoleCodeList.get(0).getROLE_NAME());//角色名称
            userInfo_editor.putString(Configure.OWNER_CODE, moreRoleCodeList.get(0).getDEALER_CODE());
            userInfo_editor.putString(Configure.ORG_NAME, moreRoleCodeList.get(0).getOrgName());
            userInfo_editor.putString(Configure.ORG_ID, moreRoleCodeList.get(0).getOrgId());
            userInfo_editor.putString("dealerName", moreRoleCodeList.get(0).getDealerName());
            userInfo_editor.apply();
            // The same role is saved twice, as an object file and as the raw response bean in
            // Hawk, for readers that use either store.
            ObjectSaveUtils.saveObject(this, "roleData", moreRoleCodeList.get(0));
            Hawk.put("currentRole", newAppRolesBeansMoreRole.get(0));
            appRoleHeader = sp.getString("currentRole", "");
            // finish removes the login screen so back from the main screen does not come back
            // here.
            startActivity(new Intent(this, MainActivityNew.class));
            finish();
        } else if (SqlLiteUtil.getRolesCountCurrent(this) > 1) {
            //取消等待dialog
            loading.close();
            Intent intent = new Intent(this, RoleSelectionActivity.class);
            // comeFrom tells RoleSelectionActivity that it was opened straight from login.
            intent.putExtra("comeFrom", "LoginActivity");
            startActivity(intent);
            finish();
        } else {
            ToastUtil.s("该账号未分配角色权限");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPause so the analytics SDK can time each visit to this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        // The analytics kill-process call runs on every back press, including the one that only
        // shows the hint.
        MobclickAgent.onKillProcess(this);
        // A second press within one second exits the app; for example a press at 600 ms after the
        // last hint exits, at 1500 ms the hint shows again and the timer restarts.
        if (System.currentTimeMillis() - exitTimeMillis == 0 || System.currentTimeMillis() - exitTimeMillis > 1000) {
            exitTimeMillis = System.currentTimeMillis();
            ToastUtils.showShort(ContextHelper.getContext(), "再按一次退出程序");
        } else {
            // Exits through the app-wide helper instead of just finishing this activity.
            ExitAppUtils.getInstance().exit();
        }
    }

    /**
     * Left empty; TextWatcher requires it, and all handling is in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //当输入的长度为0时，清空按钮不可视
        if (s.length() == 0) {
            if (et_username.getText().toString().length() == 0) {
                iv_login_username_close.setVisibility(View.GONE);
            }

            if (et_password.getText().toString().length() == 0) {
                iv_login_password_close.setVisibility(View.GONE);
            }

            if (et_username.getText().toString().length() == 0 || et_password.getText().toString().length() == 0) {
                btn_login.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
            }

        } else {
            // The highlighted style and enabled state need both fields non-empty; nothing here
            // disables the button again, so onClick still checks for empty fields.
            if (et_username.getText().toString().length() != 0 && et_password.getText().toString().length() != 0) {
                btn_login.setBackgroundResource(R.drawable.library_base_bg_blue_corner_selected);
                btn_login.setEnabled(true);
            }

            if (et_username.getText().toString().length() != 0) {
                iv_login_username_close.setVisibility(View.VISIBLE);
            }

            if (et_password.getText().toString().length() != 0) {
                iv_login_password_close.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Left empty for the same reason as beforeTextChanged.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 初始化权限
     */
    private void initPermissonS() {
        // On API 23 and above, dangerous permissions must be granted at runtime; below that they
        // are granted at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //如果API >= 23  采用运行时动态权限申请
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
            for (String perm : perms) {
                // At the first permission not yet granted, the whole array is requested with code
                // 101 and the loop stops, so one dialog covers every missing permission.
                if (checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(perms, 101);
                    break;
                }
            }
        }
    }
}
