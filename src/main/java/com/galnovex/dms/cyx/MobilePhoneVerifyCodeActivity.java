/*
 * Runs a phone-number login screen where the user signs in with an SMS code, with WeChat
 * authorization as a second way in. Requesting a code calls the SMS endpoint and saves a countdown
 * end time in StatusRecordBiz, and initCountDownTime rebuilds the countdown from that saved time
 * whenever it runs. A code login posts phone and code as loginType "2". The WeChat path goes from
 * the posted authorization code to an access token, then to the user's profile, then to a
 * loginType "3" login by openId. Both logins save jwt and user_id, then getDetailsNew caches
 * employee details and roles before toNextPage picks the next screen by role count. The methods
 * share the base class's preferences (sp and userInfo_editor), its loading dialog and the
 * ifBinding flag set by the SMS reply.
 */
package com.galnovex.dms.cyx;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.tencent.captchasdk.TCaptchaPopupActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.galnovex.baselibrary.utils.ActivityManager;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.bean.DetailNewListBean;
import com.galnovex.dms.cyx.bean.Dictdata_AppRolesBeanWithName;
import com.galnovex.dms.cyx.bean.MobileCodeEvent;
import com.galnovex.dms.cyx.bean.NewDeatilbean;
import com.galnovex.dms.cyx.bean.NewLoginBean;
import com.galnovex.dms.cyx.login.RoleSelectionActivity;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.NumberUtils;
import com.galnovex.dms.cyx.utils.APKVersionCodeUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.CountDownView;
import com.galnovex.dms.cyx.utils.DeviceUtils;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.ObjectSaveUtils;
import com.galnovex.dms.cyx.utils.PreferencesUtils;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.StatusRecordBiz;
import com.galnovex.dms.cyx.utils.StringUtil;
import com.galnovex.dms.cyx.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The activity is its own click listener for every button and its own TextWatcher for both inputs,
 * so onClick branches on the view id and onTextChanged re-checks the whole form after a keystroke
 * in either field.
 */
public class MobilePhoneVerifyCodeActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * Assigned in onCreate, so it points at the most recently created instance of this screen.
     */
    public static MobilePhoneVerifyCodeActivity instance;
    @BindView(R.id.cb_activity_login_remain_username)
    CheckBox cbActivityLoginRemainUsername;
    @BindView(R.id.tv_activity_login_forget_password)
    TextView tvActivityLoginForgetPassword;
    @BindView(R.id.iv_activity_login_username_tips)
    ImageView ivActivityLoginUsernameTips;
    @BindView(R.id.iv_verify_tips)
    ImageView ivVerifyTips;
    /**
     * Phone number input; login, SMS requests and the 11-character checks all read their phone
     * value from here.
     */
    @BindView(R.id.et_activity_login_username_input)
    EditText etActivityLoginUsernameInput;
    @BindView(R.id.iv_verify_visiable)
    ImageView ivVerifyVisiable;
    @BindView(R.id.iv_activity_login_password_tips)
    ImageView ivActivityLoginPasswordTips;
    /**
     * Despite the name, this field holds the SMS code, which doNewLoginAction sends as checkCode.
     */
    @BindView(R.id.et_activity_login_password_input)
    EditText etActivityLoginPasswordInput;
    @BindView(R.id.btn_activity_login_login)
    TextView btnActivityLoginLogin;
    @BindView(R.id.ll_wechat_login)
    LinearLayout llWechatLogin;
    /**
     * Clickable "get code" text, shown while no countdown is running; tvGetVerifyCode takes its
     * place during a countdown.
     */
    @BindView(R.id.mSignAward_timeLayout)
    TextView mSignAwardTimeLayout;
    @BindView(R.id.mpvca_tv_clean)
    TextView mpvcaTvClean;
    @BindView(R.id.et_verify_input)
    EditText etVerifyInput;
    @BindView(R.id.activity_login_other_layout)
    LinearLayout activityLoginOtherLayout;
    @BindView(R.id.activity_login_username_layout)
    LinearLayout activityLoginUsernameLayout;
    @BindView(R.id.activity_login_password_layout)
    LinearLayout activityLoginPasswordLayout;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.activity_verify_layout)
    LinearLayout activityVerifyLayout;
    @BindView(R.id.view_device_line_verify)
    View viewDeviceLineVerify;
    /**
     * Countdown view shown in place of mSignAwardTimeLayout while a saved end time is still in the
     * future.
     */
    @BindView(R.id.tv_get_verify_code)
    CountDownView tvGetVerifyCode;
    @BindView(R.id.tv_login_mobile)
    TextView tvLoginMobile;
    private int recLen = 60;
    private Intent intent;
    private Retrofit retrofit;
    /**
     * Rebuilt by each WeChat request against the api.weixin.qq.com base URL, then used to issue
     * that single call.
     */
    private Login_Api baiduInterface;
    private List<String> roleCodeList = new ArrayList<>();
    /**
     * Role list from the details response; toNextPage stores its element 0 as the current role
     * when exactly one role exists.
     */
    private List<DetailNewListBean.DataBean.RolesBean> newAppRolesBeansMoreRole;
    /**
     * Filled by getDetailsNew from the roles SqlLiteUtil reports as current, after the table is
     * reset from the server; toNextPage reads element 0.
     */
    private List<Dictdata_AppRolesBeanWithName> moreRoleCodeList = new ArrayList<>();
    private NewLoginBean.DataBean.RDataBean newLoginbean;
    private StatusRecordBiz biz;
    private AlertDialog.Builder dialog;
    /**
     * Set only from a successful SMS reply in doGetVerifyCode and kept only in memory, so login is
     * refused until a code has been requested by this instance.
     */
    private String ifBinding; // 是否已经绑定手机号0，没有绑定1
    /**
     * Time of the last back press that showed the exit hint, starting at construction time;
     * onBackPressed exits only when the next press lands within 1000 ms of it.
     */
    private long exitTimeMillis = System.currentTimeMillis(); // 退出app的系统时间

    /**
     * 验证码倒计时时长，单位毫秒
     */
    private static final int TIME_DIFF = 60 * 1000; // 60s

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().add(this);
        setContentView(R.layout.mobile_phone_verify_code_activity);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        StatusBarUtil.immersive(getWindow());

        instance = this;
        biz = new StatusRecordBiz(this);
        setSoftInput();
        // Binding must come before any use of the annotated fields below; setSoftInput can run
        // earlier because it looks its view up with findViewById.
        ButterKnife.bind(this);
        tvGetVerifyCode.setEnabled(true);
        tvAppVersion.setText(APKVersionCodeUtils.getVerName(this));
        if (biz.getIsFirstIn()) {
            biz.setIsFirstIn(true);
        }
        Log.e("是否第一次进入", biz.getIsFirstIn() + "====");
        // Prefilled before initListener attaches the TextWatcher, so this setText does not trigger
        // onTextChanged, and before initCountDownTime, which checks this text's length to pick the
        // button color.
        etActivityLoginUsernameInput.setText(sp.getString("phone", ""));
        initCountDownTime();
        initListener();
    }

    /**
     * 键盘处理
     */
    private void setSoftInput() {
        // Root container that the layout listener below shifts upward while the keyboard covers
        // the lower screen.
        final LinearLayout mRootView = (LinearLayout) findViewById(R.id.ll_root);

        //进行矫正的View的高度，若不设置则不会上移
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f);
        final DisplayMetrics dm = new DisplayMetrics();

        //获取屏幕的高度
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen height is read once here, so the invisible-height sum below uses the height from
        // when the listener was set up.
        final int screenHeight = dm.heightPixels;

        // Fires on every global layout pass, including the ones caused by the keyboard opening or
        // closing, and recomputes the margins each time.
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取root在窗体的可视区域
                mRootView.getWindowVisibleDisplayFrame(r);
                //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                int rootInvisibleHeight = screenHeight - r.bottom;
                //若不可视区域高度大于150，则键盘显示
                if (rootInvisibleHeight > 150) {
                    //根据键盘高度调整RootView的位置
                    layoutParams.setMargins(30, (int) (-(rootInvisibleHeight * 0.5)), 30, 10);
                    mRootView.setLayoutParams(layoutParams);
                } else { //键盘隐藏

                    // Resting offset when no keyboard is detected, so the view returns to the same
                    // 56 px upward shift each time.
                    layoutParams.setMargins(30, -56, 30, 10);
                    mRootView.setLayoutParams(layoutParams);
                }
            }
        });
    }

    /**
     * Restores or resets the code countdown from the end time StatusRecordBiz saves under this
     * activity's name, so a countdown started earlier resumes with the time it has left.
     */
    private void initCountDownTime() {
        // The end time must be set and still in the future; each getEndTime call subtracts the
        // current time separately, so the figures can differ by a few milliseconds.
        if (biz.getEndTime("MobilePhoneVerifyCodeActivity") > 0 && biz.getEndTime("MobilePhoneVerifyCodeActivity") - System.currentTimeMillis() > 0) {
            // formatTime returns only "mm:ss"; with TIME_DIFF at 60 s that covers the whole range,
            // e.g. 45000 ms left gives "00:45".
            String dateStringFormat = formatTime(biz.getEndTime("MobilePhoneVerifyCodeActivity") - System.currentTimeMillis());
            if (dateStringFormat.contains(":")) {
                int minutes = 0;
                int seconds = 0;
                String[] resAw = dateStringFormat.split(":");
                if (resAw.length >= 1) {
                    // "00:45" splits into "00" and "45", giving minutes 0 and seconds 45 for the
                    // countdown view.
                    minutes = Integer.parseInt(resAw[0]);
                    seconds = Integer.parseInt(resAw[1]);
                }
                tvGetVerifyCode.setVisibility(View.VISIBLE);
                mSignAwardTimeLayout.setVisibility(View.GONE);
                // Starts the view from the remaining minutes and seconds, with 0 as the first
                // argument.
                tvGetVerifyCode.initTime(0, minutes, seconds);
                tvGetVerifyCode.start();
                // When the countdown ends the views swap back and the saved end time is cleared,
                // so the next initCountDownTime takes the reset branch.
                tvGetVerifyCode.setOnTimeCompleteListener(new CountDownView.OnTimeCompleteListener() {
                    @Override
                    public void onTimeComplete() {
                        tvGetVerifyCode.setVisibility(View.GONE);
                        mSignAwardTimeLayout.setVisibility(View.VISIBLE);
                        // Clearing to 0 makes the first condition above fail on any later check.
                        biz.setEndTime(0, "MobilePhoneVerifyCodeActivity");
                        mSignAwardTimeLayout.setEnabled(true);
                        mSignAwardTimeLayout.setText("重新获取");
                        etActivityLoginUsernameInput.setEnabled(true);
                        mSignAwardTimeLayout.setTextColor(getResources().getColor(R.color.color_get_check_code_on));
                    }
                });
            }
        } else {
            // No countdown in progress: show the clickable text, clear any stale end time and
            // unlock the phone field.
            tvGetVerifyCode.setVisibility(View.GONE);
            mSignAwardTimeLayout.setVisibility(View.VISIBLE);
            biz.setEndTime(0, "MobilePhoneVerifyCodeActivity");
            mSignAwardTimeLayout.setEnabled(true);
            // Both branches show the same label; only the color differs, "on" when the phone field
            // holds exactly 11 characters.
            if(etActivityLoginUsernameInput.getText().toString().length() == 11){
                mSignAwardTimeLayout.setText("获取验证码");
                mSignAwardTimeLayout.setTextColor(getResources().getColor(R.color.color_get_check_code_on));
            }else{
                mSignAwardTimeLayout.setText("获取验证码");
                mSignAwardTimeLayout.setTextColor(getResources().getColor(R.color.color_get_check_code_off));
            }
            etActivityLoginUsernameInput.setEnabled(true);
        }
    }

    /**
     * Runs after the phone prefill in onCreate; both inputs share this activity as their watcher.
     */
    private void initListener() {
        tvLoginMobile.setOnClickListener(this);
        tvActivityLoginForgetPassword.setOnClickListener(this);
        mSignAwardTimeLayout.setOnClickListener(this);
        etActivityLoginUsernameInput.addTextChangedListener(this);
        etActivityLoginPasswordInput.addTextChangedListener(this);
        btnActivityLoginLogin.setOnClickListener(this);
        llWechatLogin.setOnClickListener(this);
        mpvcaTvClean.setOnClickListener(this);
    }

    /**
     * Single dispatch point for every clickable view that initListener registers.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_mobile:
                // Saves the typed number under "phone", the key onCreate prefills from, before the
                // screen closes.
                userInfo_editor.putString("phone", etActivityLoginUsernameInput.getText().toString());
                userInfo_editor.commit();
                finish();
                break;
            case R.id.tv_activity_login_forget_password:
                intent = new Intent(this, FindThePassWordActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_activity_login_login:
                // An empty phone field makes the login tap do nothing at all, with no message.
                if (!TextUtils.isEmpty(etActivityLoginUsernameInput.getText().toString())) {
                    if (!NumberUtils.checkPhone(ContextHelper.getContext(), etActivityLoginUsernameInput)) {
                        Toast.makeText(MobilePhoneVerifyCodeActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    } else {
                        // ifBinding is filled only by a successful SMS reply, so this blocks login
                        // when no code has been requested in this instance.
                        if (TextUtils.isEmpty(ifBinding)) {
                            Toast.makeText(MobilePhoneVerifyCodeActivity.this, "验证码错误", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // "2" is the loginType sent for phone-plus-code login; the WeChat path
                        // uses "3".
                        doNewLoginAction("2");
                    }
                }
                break;
            case R.id.ll_wechat_login:
                toWechatLogin();
                break;
            case R.id.mpvca_tv_clean:
                etActivityLoginUsernameInput.setText("");
                break;
            case R.id.mSignAward_timeLayout:
                // Requests a code only after the field is non-empty and NumberUtils.checkPhone
                // accepts it, showing a toast otherwise.
                if (TextUtils.isEmpty(etActivityLoginUsernameInput.getText().toString())) {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    if (!TextUtils.isEmpty(etActivityLoginUsernameInput.getText().toString())) {
                        if (!NumberUtils.checkPhone(ContextHelper.getContext(), etActivityLoginUsernameInput)) {
                            Toast.makeText(MobilePhoneVerifyCodeActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                        } else {
                            doGetVerifyCode();
                        }
                    }
                }
                break;
            default:
                break;

        }
    }

    /**
     * 跳转到微信登录
     */
    private void toWechatLogin() {
        //step1：通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(MobilePhoneVerifyCodeActivity.this, "WECHAT_APP_ID", false);
        // Authorization is sent only when the WeChat app is installed; otherwise a toast is shown
        // and no request goes out.
        if (api != null && api.isWXAppInstalled()) {
            //step2:封装授权参数Req
            final SendAuth.Req req = new SendAuth.Req();
            req.scope =
                    "snsapi_userinfo";//应用授权作用域
            // This state value is returned unchanged with the authorization result.
            req.state = "mobilePhoneVerifyCodeActivity";
            //用于保持请求和回调的状态，授权请求后原样带回
            //step3:调用微信，发送授权
            api.sendReq(req);
        } else {
            Toast.makeText(MobilePhoneVerifyCodeActivity.this, "用户未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Delivered on the main thread when a MobileCodeEvent is posted; its code starts the token
     * exchange that leads to the WeChat login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MobileCodeEvent event) {
        getAccess_token(event.getCode());
    }

    /**
     * Exchanges the authorization code for an access token and openid, then hands both to
     * getUserMesg.
     */
    private void getAccess_token(String code) {
        loading.show();
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + "WECHAT_APP_ID" + "&secret=" + "WECHAT_APP_SECRET" +
                "&code=" + code + "&grant_type=authorization_code";
        //申请网络请求
        OkHttpClient okHttpClient = new OkHttpClient();
        // The base URL only satisfies the builder; the full request URL built above is passed per
        // call through RetrofitUtils.serverUrl.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        //获取请求接口
        baiduInterface = retrofit.create(Login_Api.class);
        //创建网络请求并执行
        Call<JsonObject> call = baiduInterface.baidu(RetrofitUtils.serverUrl(url));
        // Runs asynchronously; Retrofit on Android delivers these callbacks on the main thread, so
        // the UI and loading dialog can be touched here.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("请求码成功", "onResponse: " + response.code());
                loading.close();
                JsonObject object = response.body();
                // A null body or one without access_token or openid ends the flow quietly, with
                // the loading dialog already closed.
                if (object == null || !object.has("access_token") || !object.has("openid")) {
                    return;
                }
                String access_token = object.get("access_token").getAsString();
                String expires_in = object.has("expires_in") ? object.get("expires_in").getAsString() : "";
                String refresh_token = object.has("refresh_token") ? object.get("refresh_token").getAsString() : "";
                String openid = object.get("openid").getAsString();
                String scope = object.has("scope") ? object.get("scope").getAsString() : "";
                String unionid = object.has("unionid") ? object.get("unionid").getAsString() : "";
                // Only the access token and openid go on; the other parsed values are not passed
                // along.
                getUserMesg(access_token, openid);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("请求码失败", "onResponse: " + t);
                loading.close();
            }
        });
    }

    /**
     * 获取个人信息
     *
     * @param accessToken
     * @param openid
     */
    private void getUserMesg(String accessToken, String openid) {
        // Fetches the WeChat profile, stores its fields in preferences and then starts the openId
        // login.
        loading.show();
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken +
                "&openid=" + openid;
        //申请网络请求
        OkHttpClient okHttpClient = new OkHttpClient();
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.weixin.qq.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        //获取请求接口
        baiduInterface = retrofit.create(Login_Api.class);
        //创建网络请求并执行
        Call<JsonObject> call = baiduInterface.baidu(RetrofitUtils.serverUrl(url));
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("获取个人信息成功", "onResponse: " + response.body());
                loading.close();
                JsonObject object = response.body();
                // A body with errcode is treated as an error reply, and one without nickname as
                // incomplete; both stop here.
                if (object == null || object.has("errcode") || !object.has("nickname")) {
                    return;
                }
                String nickname = object.get("nickname").getAsString();
                String sex = object.get("sex").getAsString();
                String language = object.get("language").getAsString();
                String headimgurl = object.get("headimgurl").getAsString();
                String unionid = object.has("unionid") ? object.get("unionid").getAsString() : "";
                String province = object.get("province").getAsString();
                String city = object.get("city").getAsString();
                String country = object.get("country").getAsString();
                // These entries are read back through sp by doNewLoginActionWX and copied into the
                // VerifyIdentityActivity extras.
                userInfo_editor.putString("nickname", nickname);
                userInfo_editor.putString("sex", sex);
                userInfo_editor.putString("headimgurl", headimgurl);
                userInfo_editor.putString("city", city);
                userInfo_editor.putString("province", province);
                userInfo_editor.putString("country", country);
                userInfo_editor.putString("openid", openid);
                userInfo_editor.commit();
                // Starts the backend login only after commit, so the openid entry it reads has
                // been written.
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
     * Logs in with loginType "3" using only the stored openid; phone and code are sent empty.
     */
    private void doNewLoginActionWX() {
        Map map = new HashMap<>();
        loading.show();
        map.clear();
        map.put("phone", "");
        map.put("checkCode", "");
        map.put("deviceId", DeviceUtils.getUniqueId(this));
        // The push registration id stored in preferences travels with the login, together with the
        // device id.
        map.put("regId", PreferencesUtils.getString(this, "cn.jpush.android.REGISTRATION_ID"));
        map.put("groupCode", sp.getString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, ""));
        map.put("loginType", "3");
        // Read from the "openid" entry that getUserMesg wrote just before this call.
        map.put("openId", sp.getString("openid", ""));
        map.put("password", "");
        map.put("username", "");
        map.put("verificationCode", "");
        map.put("appId", "hq");
        Log.e("Login", map.toString());
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(Login_Api.class)
                .newLogin(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<Response<NewLoginBean>>(loading, this) {
                    @Override
                    public void onNext(Response<NewLoginBean> newLoginBeanResponse) {
                        if (newLoginBeanResponse.body() != null) {
                            // A non-empty errMsg is taken to mean this openid gives no direct
                            // login, so the WeChat profile is passed to VerifyIdentityActivity
                            // instead; "district" is filled from the stored "country".
                            if (!TextUtils.isEmpty(newLoginBeanResponse.body().getErrMsg())) {
                                Intent intent = new Intent(MobilePhoneVerifyCodeActivity.this, VerifyIdentityActivity.class);
                                intent.putExtra("openid", sp.getString("openid", ""));
                                intent.putExtra("city", sp.getString("city", ""));
                                intent.putExtra("district", sp.getString("country", ""));
                                intent.putExtra("headPortrait", sp.getString("headimgurl", ""));
                                intent.putExtra("nickname", sp.getString("nickname", ""));
                                intent.putExtra("province", sp.getString("province", ""));
                                startActivity(intent);
                            } else {
                                // A successful login stores the jwt and user id before the details
                                // request that follows.
                                userInfo_editor.putString("jwt", newLoginBeanResponse.body().getData().getJwt());
                                userInfo_editor.putString("user_id", StringUtil.toValidateString(newLoginBeanResponse.body().getData().getRData().getUserId()));
                                userInfo_editor.commit();

                                newLoginbean = newLoginBeanResponse.body().getData().getRData();

                                // Role lookup and navigation continue asynchronously in
                                // getDetailsNew.
                                getDetailsNew();

                                userInfo_editor.commit();
                            }
                        }
                    }
                });

    }

    /**
     * Runs a 60 s countdown with 1 s ticks on tvGetVerifyCode, locking that view and the phone
     * field until onFinish unlocks them.
     */
    private void TimerDo() {
        // 倒计时60秒，一次1秒
        new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvGetVerifyCode.setEnabled(false);
                // Example: 59000 ms remaining shows "59s"; integer division drops the fraction, so
                // 59999 ms also shows "59s".
                tvGetVerifyCode.setText((millisUntilFinished / 1000) + "s");
                etActivityLoginUsernameInput.setEnabled(false);
                tvGetVerifyCode.setTextColor(getResources().getColor(R.color.color_get_check_code_off));
            }

            @Override
            public void onFinish() {
                tvGetVerifyCode.setEnabled(true);
                tvGetVerifyCode.setText("重新获取");
                etActivityLoginUsernameInput.setEnabled(true);
                tvGetVerifyCode.setTextColor(getResources().getColor(R.color.color_get_check_code_on));
            }
        }.start();
    }

    /**
     * Sends an SMS code request for the typed phone with "2" as the second argument, then starts
     * the countdown only on a success reply that carries data.
     */
    private void doGetVerifyCode() {
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(Login_Api.class)
                .sendSms(etActivityLoginUsernameInput.getText().toString(),"2")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Both conditions must hold; on any other reply nothing changes and no
                        // countdown starts.
                        if (jsonObject.get("success").getAsBoolean() && !jsonObject.get("data").isJsonNull()) {
                            // Saving ifBinding here is what later lets the login tap through the
                            // check in onClick.
                            ifBinding = jsonObject.get("data").getAsJsonObject().get("ifBinding").getAsString();
                            // The end time must be saved before initCountDownTime runs, since that
                            // method reads it back; called earlier, it would take the reset
                            // branch.
                            biz.setEndTime(System.currentTimeMillis() + TIME_DIFF, "MobilePhoneVerifyCodeActivity");
                            mSignAwardTimeLayout.setEnabled(false);
                            etActivityLoginUsernameInput.setEnabled(false);
                            tvGetVerifyCode.setTextColor(getResources().getColor(R.color.gray_c3c3c3));
                            initCountDownTime();
                        }
                    }
                });
    }

    /**
     * Shows a blocking dialog whose tap dismisses it and unlocks the phone field; touches outside
     * do not close it.
     */
    private void showIsNotBindingPhoneNumberDialog() {
        final Dialog bindDialog = new Dialog(MobilePhoneVerifyCodeActivity.this, R.style.MyBindDialog);
        bindDialog.setContentView(R.layout.isnot_binding_phonenum_dialog);
        LinearLayout llDialog = (LinearLayout) bindDialog.findViewById(R.id.ll_dialog);
        llDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etActivityLoginUsernameInput.setEnabled(true);
                bindDialog.dismiss();
            }
        });
        bindDialog.show();
        bindDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Posts phone and the typed SMS code as a login of the given type, then on success registers
     * push alias and tags and loads the user details.
     */
    @SuppressLint("CheckResult")
    private void doNewLoginAction(String loginType) {
        loading.show();
        // params is shared from the base class, so it is cleared first to keep keys from an
        // earlier request out of this body.
        params.clear();
        params.put("phone", etActivityLoginUsernameInput.getText().toString());
        params.put("checkCode", etActivityLoginPasswordInput.getText().toString());
        params.put("deviceId", DeviceUtils.getUniqueId(this));
        params.put("regId", PreferencesUtils.getString(this, "cn.jpush.android.REGISTRATION_ID"));
        params.put("groupCode", sp.getString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, ""));
        params.put("loginType", loginType);
        params.put("openId", "");
        params.put("password", "");
        params.put("username", "");
        params.put("verificationCode", "");
        params.put("appId", "hq");
        Log.e("Login", params.toString());
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(Login_Api.class)
                .newLogin(NetUtil.mapToJsonBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<Response<NewLoginBean>>(loading, this) {
                    @Override
                    public void onNext(Response<NewLoginBean> newLoginBeanResponse) {
                        if (newLoginBeanResponse.body() != null) {
                            // A reply without data counts as a failure, and its errMsg is shown as
                            // a toast.
                            if (newLoginBeanResponse.body().getData() == null) {
                                Toast.makeText(MobilePhoneVerifyCodeActivity.this, newLoginBeanResponse.body().getErrMsg(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            userInfo_editor.putString("jwt", newLoginBeanResponse.body().getData().getJwt());
                            userInfo_editor.putString("user_id", StringUtil.toValidateString(newLoginBeanResponse.body().getData().getRData().getUserId()));
                            userInfo_editor.commit();
                            Log.e("Satan", "极光推送注册Alias和Tags");
                            String ownerCode = newLoginBeanResponse.body().getData().getRData().getOwnerCode();
                            // The push alias is the user id and the single tag is the owner code,
                            // both taken from this login reply.
                            JPushInterface.setAlias(MobilePhoneVerifyCodeActivity.this.getApplicationContext(), 0, newLoginBeanResponse.body().getData().getRData().getUserId());
                            Set<String> tags = new HashSet<>();
                            tags.add(ownerCode);
                            JPushInterface.setTags(MobilePhoneVerifyCodeActivity.this.getApplicationContext(), 0, tags);
                            Log.e("Satan", sp.getString("user_ownercode", ""));

                            newLoginbean = newLoginBeanResponse.body().getData().getRData();

                            // getDetailsNew returns right away, so the "phone" write below happens
                            // before its response arrives.
                            getDetailsNew();
                            userInfo_editor.putString("phone", etActivityLoginUsernameInput.getText().toString());
                            userInfo_editor.commit();
                        }
                    }
                });
    }

    /**
     * 获取用户信息
     */
    private void getDetailsNew() {
        loading.show();
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(Login_Api.class)
                .getDetailsNews()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<DetailNewListBean>(loading, this) {
                    @Override
                    public void onNext(DetailNewListBean detailbean) {
                        // Nothing is cached and no navigation happens unless the reply is
                        // successful and carries data.
                        if (detailbean.isSuccess() && detailbean.getData() != null) {
                            userInfo_editor.putString("employee_name", StringUtil.toValidateString(detailbean.getData().getDetail().getEmployeeName()));
                            userInfo_editor.putString("employee_id", StringUtil.toValidateString(detailbean.getData().getDetail().getEmpId()));
                            userInfo_editor.putString("dealer_no", StringUtil.toValidateString(detailbean.getData().getDetail().getDealerCode()));
                            userInfo_editor.putString("dealerName", StringUtil.toValidateString(detailbean.getData().getDetail().getDealerName()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(detailbean.getData().getDetail().getIsGroup()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(detailbean.getData().getDetail().getOrganzationIdArray()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(detailbean.getData().getDetail().getOrganizationName()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(detailbean.getData().getDetail().getOrganizationCode()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, detailbean.getData().getDetail().getMobilePhone());

                            userInfo_editor.putString(Configure.EXIT_PHONE,detailbean.getData().getExistPhone());

                            userInfo_editor.commit();

                            newAppRolesBeansMoreRole = detailbean.getData().getRoles();
                            // The local roles table is reset from the server list first, because
                            // the loop below and toNextPage read the current roles back from it.
                            SqlLiteUtil.resetDictDataNewAppMoreRoles(MobilePhoneVerifyCodeActivity.this, newAppRolesBeansMoreRole);
                            //缓存所有角色
                            Hawk.put("roleData", newAppRolesBeansMoreRole);
                            // Copies every current role from the table into moreRoleCodeList, the
                            // list toNextPage reads its first entry from.
                            for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(MobilePhoneVerifyCodeActivity.this).size(); i++) {
                                moreRoleCodeList.add(SqlLiteUtil.getRolesListCurrent(MobilePhoneVerifyCodeActivity.this).get(i));
                            }

                            toNextPage();
                        }
                    }
                });
    }

    /**
     * Fetches an alternate detail record, stores employee and organization fields including
     * organzationId, collects the current ROLE codes into roleCodeList and then calls toNextPage.
     */
    @SuppressLint("CheckResult")
    private void getNewDetail() {
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(Login_Api.class)
                .getNewDetail()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NewDeatilbean>(loading, this) {
                    @Override
                    public void onNext(NewDeatilbean newDeatilbean) {
                        if (newDeatilbean.isSuccess()) {
                            userInfo_editor.putString("employee_name", StringUtil.toValidateString(newDeatilbean.getData().getDetail().getEmployeeName()));
                            userInfo_editor.putString("employee_no", StringUtil.toValidateString(newDeatilbean.getData().getDetail().getEmployeeNo()));
                            userInfo_editor.putString("dealer_no", StringUtil.toValidateString(newDeatilbean.getData().getDetail().getDealerCode()));
                            userInfo_editor.putString("dealerName", StringUtil.toValidateString(newDeatilbean.getData().getDetail().getDealerName()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(newDeatilbean.getData().getDetail().getIsGroup()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, StringUtil.toValidateString(newDeatilbean.getData().getDetail().getOrganzationId()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(newDeatilbean.getData().getDetail().getOrganzationIdArray()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(newDeatilbean.getData().getDetail().getOrganizationName()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(newDeatilbean.getData().getDetail().getOrganizationCode()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, newDeatilbean.getData().getDetail().getPhone());
                            userInfo_editor.commit();
                            for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(MobilePhoneVerifyCodeActivity.this).size(); i++) {
                                roleCodeList.add(SqlLiteUtil.getRolesListCurrent(MobilePhoneVerifyCodeActivity.this).get(i).getROLE());
                            }
                            toNextPage();
                        }
                    }
                });
    }

    /**
     * Chooses the next screen by how many current roles the table holds; with zero roles neither
     * branch runs and this screen stays open.
     */
    private void toNextPage() {
        // Exactly one role: its dealer code, org name and dealer name are stored, element 0 goes
        // to ObjectSaveUtils and Hawk, and MainActivityNew opens.
        if (SqlLiteUtil.getRolesCountCurrent(this) == 1) {
            loading.close();
            userInfo_editor.putString("currentRole", SqlLiteUtil.getRoleCurrent(MobilePhoneVerifyCodeActivity.this));
            userInfo_editor.putString(Configure.OWNER_CODE, moreRoleCodeList.get(0).getDEALER_CODE());
            userInfo_editor.putString(Configure.ORG_NAME, moreRoleCodeList.get(0).getOrgName());
            userInfo_editor.putString("dealerName", moreRoleCodeList.get(0).getDealerName());
            userInfo_editor.commit();
            ObjectSaveUtils.saveObject(this, "roleData", moreRoleCodeList.get(0));
            Hawk.put("currentRole", newAppRolesBeansMoreRole.get(0));
            startActivity(new Intent(MobilePhoneVerifyCodeActivity.this, MainActivityNew.class));
            finish();
        } else if (SqlLiteUtil.getRolesCountCurrent(this) > 1) {
            loading.close();
            Intent intent = new Intent(MobilePhoneVerifyCodeActivity.this, RoleSelectionActivity.class);
            // RoleSelectionActivity receives "LoginActivity" as comeFrom and lets the user pick
            // among the roles.
            intent.putExtra("comeFrom", "LoginActivity");
            startActivity(intent);
            finish();
        }
    }

    /**
     * Builds a two-button dialog with fixed title and tip texts; both buttons only dismiss it, and
     * touches outside do not close it.
     */
    private void ToastIsBindNotherPhoneDialog(String str) {
        final Dialog bindDialog = new Dialog(this, R.style.MyBindDialog);
        bindDialog.setContentView(R.layout.isnot_binding_phonenum_dialog_two);
        TextView tv_no = (TextView) bindDialog.findViewById(R.id.tv_no);
        TextView tv_yes = (TextView) bindDialog.findViewById(R.id.tv_yes);
        TextView tv_title = (TextView) bindDialog.findViewById(R.id.tv_title);
        TextView tv_tips = (TextView) bindDialog.findViewById(R.id.tv_tips);
        tv_no.setText("取消");
        tv_yes.setText("继续绑定");
        tv_title.setText("手机号已绑定其他账号");
        tv_tips.setText("如继续绑定，则将与原账号进行解绑");


        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindDialog.dismiss();
            }
        });

        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindDialog.dismiss();
            }
        });

        bindDialog.show();

        bindDialog.setCanceledOnTouchOutside(false);


    }

    /**
     * Re-checks the whole form on each change in either field: the clear button follows the phone
     * text, and the login button is enabled only when both fields are non-empty.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (etActivityLoginUsernameInput.getText().toString().length() == 0) {
            btnActivityLoginLogin.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
            btnActivityLoginLogin.setEnabled(false);
            mpvcaTvClean.setVisibility(View.GONE);
        } else {
            mpvcaTvClean.setVisibility(View.VISIBLE);
        }
        if (etActivityLoginPasswordInput.getText().toString().length() == 0) {
            btnActivityLoginLogin.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
            btnActivityLoginLogin.setEnabled(false);
        }
        // This check runs after the two disabling checks above, so when both fields have text the
        // button ends up enabled whatever they set.
        if (etActivityLoginUsernameInput.getText().toString().length() != 0 && etActivityLoginPasswordInput.getText().toString().length() != 0) {
            btnActivityLoginLogin.setBackgroundResource(R.drawable.library_base_bg_blue_corner_selected);
            btnActivityLoginLogin.setEnabled(true);
        }
        // Only an 11-character phone that checkPhone accepts turns the get-code views on; any
        // other length greys them out, and tvGetVerifyCode is disabled.
        if (etActivityLoginUsernameInput.getText().toString().length() == 11) {
            if (!NumberUtils.checkPhone(ContextHelper.getContext(), etActivityLoginUsernameInput)) {
                Toast.makeText(MobilePhoneVerifyCodeActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            } else {
                tvGetVerifyCode.setEnabled(true);
                tvGetVerifyCode.setTextColor(getResources().getColor(R.color.color_get_check_code_on));
                mSignAwardTimeLayout.setEnabled(true);
                mSignAwardTimeLayout.setTextColor(getResources().getColor(R.color.color_get_check_code_on));
            }
        } else {
            tvGetVerifyCode.setEnabled(false);
            tvGetVerifyCode.setTextColor(getResources().getColor(R.color.color_get_check_code_off));
            mSignAwardTimeLayout.setTextColor(getResources().getColor(R.color.color_get_check_code_off));
        }
    }

    /**
     * Part of the TextWatcher contract; all the form checks happen in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void afterTextChanged(Editable s) {

    }

    /**
     * Opens the captcha screen with request code 1, the code onActivityResult checks for.
     */
    private void getSliderVerify() {
        intent = new Intent(this, TCaptchaPopupActivity.class);
        intent.putExtra("appid", "CAPTCHA_APP_ID");
        startActivityForResult(intent, 1);
    }

    /**
     * A captcha result counts only for request code 1, RESULT_OK and a non-null intent; everything
     * else is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && data != null) {
            switch (resultCode) {
                case RESULT_OK:
                    try {
                        String json = data.getStringExtra("retJson");

                        JSONObject obj = new JSONObject(json);
                        int ret = obj.getInt("ret");
                        // A ret value of 0 starts the local 60 s timer and sends the SMS request;
                        // other values do nothing.
                        if (0 == ret) {
                            TimerDo();
                            doGetVerifyCode();
                        }
                    } catch (JSONException e) {
                        // A malformed retJson is only logged, so no code is requested.
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds but returns only zero-padded
     * minutes and seconds: 125000 ms gives "02:05", and 3725000 ms (1 h 2 min 5 s) also gives
     * "02:05".
     */
    public static String formatTime(long ms) {

        // The divisors fit in int, such as 86,400,000 ms per day, and the products with day, hour
        // and minute are computed in long because those variables are long.
        long day = ms / (1000 * 60 * 60 * 24);
        long hour = (ms - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        long minute = (ms - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000);
        long second = (ms - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
        long msecond = (ms - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - minute * 60 * 1000 - second * 1000);

        String strMinute = (minute < 10) ? "0" + minute : minute + "";
        String strSecond = (second < 10) ? "0" + second : second + "";
        String strDay = day < 10 ? "0" + day : "" + day; //天
        String strHour = hour < 10 ? "0" + hour : "" + hour;//小时
        String strMilliSecond = msecond < 10 ? "0" + msecond : "" + msecond;//毫秒
        String strMsecond = msecond < 100 ? "0" + strMilliSecond : "" + strMilliSecond;

        // 只返回 分:秒
        return strMinute + ":" + strSecond;
    }

    /**
     * The first press, or one more than 1000 ms after the last hint, records the time and shows
     * the hint; a second press inside that window ends the analytics session and closes every
     * tracked activity through ActivityManager.
     */
    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - exitTimeMillis == 0 || System.currentTimeMillis() - exitTimeMillis > 1000) {
            exitTimeMillis = System.currentTimeMillis();
            ToastUtils.showShort(ContextHelper.getContext(), "再按一次退出程序");
        } else {
            MobclickAgent.onKillProcess(this);
            ActivityManager.getInstance().exitApp();
        }
    }
}
