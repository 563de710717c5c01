/*
 * Runs an identity check by phone number and SMS code, then logs the user in and routes them by
 * role. Tapping the get-code label validates the number, stores a deadline one minute ahead in
 * biz, starts a countdown and asks the server for a code. Once both inputs hold text, the submit
 * button is enabled. Submitting chains three requests in order: toVerifyCode posts the code with
 * the profile fields from the launching Intent, its response triggers doNewLoginAction, which
 * stores the token and user id and calls getDetailsNew, which saves the profile and roles and ends
 * in toNextPage. toNextPage opens the main screen for one role or the role picker for several.
 */
package com.galnovex.dms.cyx;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.bean.DetailNewListBean;
import com.galnovex.dms.cyx.bean.Dictdata_AppRolesBeanWithName;
import com.galnovex.dms.cyx.bean.NewDeatilbean;
import com.galnovex.dms.cyx.bean.NewLoginBean;
import com.galnovex.dms.cyx.login.RoleSelectionActivity;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.NumberUtils;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * The activity is its own click listener and text watcher. onClick serves the submit button, the
 * get-code label and the back label. One TextWatcher instance is attached to both inputs, so
 * onTextChanged re-checks both fields whichever one changed.
 */
public class VerifyIdentityActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    /**
     * Length of the resend lockout: 60 * 1000 = 60,000 ms. When the countdown starts, formatTime
     * renders this as "01:00".
     */
    private final static int TIME_DIFF = 60 * 1000;
    /**
     * Holds the countdown deadline under the key "VerifyIdentityActivity", with 0 meaning no
     * countdown. initCountDownTime reads it in onCreate and again after each code request.
     */
    private StatusRecordBiz biz;
    /**
     * Clickable get-code label. It is hidden while tvGetVerifyCode counts down and shown
     * otherwise; every branch that changes one view's visibility also changes the other's.
     */
    @BindView(R.id.mSignAward_timeLayout)
    TextView mSignAwardTimeLayout;
    /**
     * Countdown view shown in place of the label. Its completion listener resets the deadline and
     * swaps the label back.
     */
    @BindView(R.id.tv_get_verify_code)
    CountDownView tvGetVerifyCode;
    /**
     * Phone number input. onClick disables it when a code is requested, so the number cannot
     * change during the countdown; it is re-enabled when the countdown ends and in both idle
     * branches.
     */
    @BindView(R.id.et_activity_login_username_input)
    EditText etActivityLoginUsernameInput;
    /**
     * SMS code input. Its text is sent as checkCode by toVerifyCode, doNewLoginAction and
     * toBingPhone.
     */
    @BindView(R.id.et_activity_login_password_input)
    EditText etActivityLoginPasswordInput;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Submit button. onTextChanged enables it only when both inputs are non-empty.
     */
    @BindView(R.id.btn_activity_login_login)
    TextView btnActivityLoginLogin;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    private String ifBinding;
    private List<NewDeatilbean.DataBean.RolesBean> newAppRolesBeans;
    /**
     * Profile fields read from the launching Intent under the same key names. toVerifyCode
     * forwards them, sending district under the key country. Each is null when its extra is
     * absent.
     */
    private String openid;
    private String province;
    private String city;
    private String district;
    private String headPortrait;
    private String nickname;
    /**
     * Login payload kept from doNewLoginAction's response. It is only assigned in this code.
     */
    private NewLoginBean.DataBean.RDataBean newLoginbean;
    /**
     * Roles returned by getDetailsNew, which writes them to SQLite and to Hawk. toNextPage stores
     * element 0 as the current role bean.
     */
    private List<DetailNewListBean.DataBean.RolesBean> newAppRolesBeansMoreRole;
    /**
     * Current roles read back from SqlLiteUtil after getDetailsNew. toNextPage reads index 0.
     * Nothing here clears the list, so a repeated fill appends behind the earlier entries.
     */
    private List<Dictdata_AppRolesBeanWithName> moreRoleCodeList = new ArrayList<>();
    /**
     * Role codes collected by getNewDetail. Like moreRoleCodeList, it is appended to and never
     * cleared here.
     */
    private List<String> roleCodeList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_mobilephone_activity);
        ButterKnife.bind(this);
        // Created before initCountDownTime, which reads it straight away.
        biz = new StatusRecordBiz(this);
        openid = getIntent().getStringExtra("openid");
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        district = getIntent().getStringExtra("district");
        headPortrait = getIntent().getStringExtra("headPortrait");
        nickname = getIntent().getStringExtra("nickname");
        tvTitle.setText("身份验证");
        // Called after ButterKnife binding because it touches the bound views. A deadline still
        // stored in biz resumes counting from the remaining time.
        initCountDownTime();
        initListener();
    }
    /**
     * Picks one of three states from the stored deadline. A deadline in the future shows the
     * countdown for the remaining time. A past deadline, or 0, is cleared to 0 and the label is
     * shown. Example: a deadline 45,000 ms ahead gives "00:45", which splits into "00" and "45"
     * for initTime.
     */
    private void initCountDownTime() {
        if (biz.getEndTime("VerifyIdentityActivity") > 0) {
            long diffTime = biz.getEndTime("VerifyIdentityActivity") - System.currentTimeMillis();
            if (diffTime > 0) {
                // Recomputes the remaining time from the clock. formatTime returns only minutes
                // and seconds, so an hour or more is not carried into the countdown.
                String times = formatTime(biz.getEndTime("VerifyIdentityActivity") - System.currentTimeMillis());
                // formatTime always returns "mm:ss", so this check passes and the split yields
                // exactly two parts.
                if (times.contains(":")) {
                    String[] unTieTime = times.split(":");
                    int second = 0;
                    int minute = 0;
                    if (unTieTime.length >= 1) {
                        // unTieTime[0] holds the minutes and unTieTime[1] the seconds, as produced
                        // by formatTime. They reach initTime as its second and third arguments.
                        second = Integer.parseInt(unTieTime[0]);
                        minute = Integer.parseInt(unTieTime[1]);
                    }
                    tvGetVerifyCode.setVisibility(View.VISIBLE);
                    mSignAwardTimeLayout.setVisibility(View.GONE);
                    tvGetVerifyCode.initTime(0, second, minute);
                    tvGetVerifyCode.start();
                    // On completion the deadline goes back to 0, so a later initCountDownTime
                    // takes the idle branch. The label returns in black as a re-request prompt,
                    // and the phone field is unlocked.
                    tvGetVerifyCode.setOnTimeCompleteListener(new CountDownView.OnTimeCompleteListener() {
                        @Override
                        public void onTimeComplete() {
                            tvGetVerifyCode.setVisibility(View.GONE);
                            mSignAwardTimeLayout.setVisibility(View.VISIBLE);
                            biz.setEndTime(0, "VerifyIdentityActivity");
                            mSignAwardTimeLayout.setEnabled(true);
                            mSignAwardTimeLayout.setText("重新获取");
                            etActivityLoginUsernameInput.setEnabled(true);
                            mSignAwardTimeLayout.setTextColor(getResources().getColor(R.color.color_000000));
                        }
                    });

                }
            } else {
                // The deadline passed while the screen was away. Clearing it to 0 makes later
                // checks take the idle branch directly.
                tvGetVerifyCode.setVisibility(View.GONE);
                mSignAwardTimeLayout.setVisibility(View.VISIBLE);
                biz.setEndTime(0, "VerifyIdentityActivity");
                mSignAwardTimeLayout.setEnabled(true);
                // The text is black when the phone field already holds 11 characters and grey
                // otherwise. The label stays enabled in both cases, because onClick does its own
                // validation before requesting a code.
                if (etActivityLoginUsernameInput.getText().toString().length() == 11) {
                    mSignAwardTimeLayout.setText("获取验证码");
                    mSignAwardTimeLayout.setTextColor(getResources().getColor(R.color.color_000000));
                }
                else {
                    mSignAwardTimeLayout.setText("获取验证码");
                    mSignAwardTimeLayout.setTextColor(getResources().getColor(R.color.gray_c3c3c3));
                }
                etActivityLoginUsernameInput.setEnabled(true);

            }
        } else {
            // No deadline stored: same idle setup as the expired branch.
            tvGetVerifyCode.setVisibility(View.GONE);
            mSignAwardTimeLayout.setVisibility(View.VISIBLE);
            biz.setEndTime(0, "VerifyIdentityActivity");
            mSignAwardTimeLayout.setEnabled(true);
            if (etActivityLoginUsernameInput.getText().toString().length() == 11) {
                mSignAwardTimeLayout.setText("获取验证码");
                mSignAwardTimeLayout.setTextColor(getResources().getColor(R.color.color_000000));
            }
            else {
                mSignAwardTimeLayout.setText("获取验证码");
                mSignAwardTimeLayout.setTextColor(getResources().getColor(R.color.gray_c3c3c3));
            }
            etActivityLoginUsernameInput.setEnabled(true);

        }
    }
    /**
     * Splits a millisecond span into days, hours, minutes, seconds and milliseconds, zero-pads
     * values below 10, and returns only minutes and seconds as "mm:ss". The day constant,
     * 86,400,000, fits in an int. Example: 75,500 ms gives minutes 1 and seconds 15, returning
     * "01:15". 3,700,000 ms gives hours 1, minutes 1 and seconds 40, returning "01:40" without the
     * hour.
     */
    public static String formatTime(long times) {
        long days = times / (1000 * 60 * 60 * 24);
        long hours = (times - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (times - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (60 * 1000);
        long seconds = (times - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (60 * 1000)) / 1000;
        long millisecond = (times - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (60 * 1000)) - seconds * 1000;
        String daStr = days < 10 ? "0" + days : "" + days;
        String hoStr = hours < 10 ? "0" + hours : "" + hours;
        String miStr = minutes < 10 ? "0" + minutes : "" + minutes;
        String seStr = seconds < 10 ? "0" + seconds : "" + seconds;
        String miliStr = millisecond < 10 ? "0" + millisecond : "" + millisecond;
        String miBaiStr = millisecond < 100 ? "0" + miliStr : "" + miliStr;
        return miStr + ":" + seStr;
    }
    /**
     * Both inputs share this activity as their TextWatcher, so typing in either one re-runs
     * onTextChanged's enable checks.
     */
    private void initListener() {
        btnActivityLoginLogin.setOnClickListener(this);
        mSignAwardTimeLayout.setOnClickListener(this);
        etActivityLoginPasswordInput.addTextChangedListener(this);
        etActivityLoginUsernameInput.addTextChangedListener(this);
        tvLeft.setOnClickListener(this);
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_activity_login_login:
                toVerifyCode();
                break;
            case R.id.mSignAward_timeLayout:
                // An empty input and an invalid input each get their own toast. Only a number that
                // NumberUtils.checkPhone accepts starts the countdown and the request.
                if (TextUtils.isEmpty(etActivityLoginUsernameInput.getText().toString())) {
                    Toast.makeText(VerifyIdentityActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(etActivityLoginUsernameInput.getText().toString())){
                    if (!NumberUtils.checkPhone(ContextHelper.getContext(), etActivityLoginUsernameInput)) {
                        android.widget.Toast.makeText(VerifyIdentityActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    } else {
                        // Order matters: the deadline is stored before initCountDownTime so that
                        // call takes the countdown branch, starting near "01:00". The phone field
                        // is locked before the request goes out.
                        biz.setEndTime(System.currentTimeMillis() + TIME_DIFF, "VerifyIdentityActivity");
                        mSignAwardTimeLayout.setEnabled(false);
                        etActivityLoginUsernameInput.setEnabled(false);
                        tvGetVerifyCode.setTextColor(getResources().getColor(R.color.gray_c3c3c3));
                        initCountDownTime();
                        doGetVerifyCode();
                    }
                }
                break;

            case R.id.tv_left:
                finish();
                break;
        }
        // Runs after every branch of the switch, so each tap is tracked once with the Sensors Data
        // helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    /**
     * Requests an SMS code for the typed number with SMS type "4", the same value toVerifyCode
     * later sends as smsType. No UI state changes here, so the countdown started in onClick runs
     * whatever the response is.
     */
    private void doGetVerifyCode() {
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(Login_Api.class)
                .sendSms(etActivityLoginUsernameInput.getText().toString(),"4")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, VerifyIdentityActivity.this) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // success must be present and boolean. data is read only when present and
                        // not JSON null.
                        if (jsonObject.get("success").getAsBoolean()) {
                            if (jsonObject.get("data") != null && !jsonObject.get("data").isJsonNull()) {
                                jsonObject.get("data").getAsJsonObject().get("ifBinding").getAsString();
                            }
                        }
                    }
                });
    }
    /**
     * Shows a dialog whose ll_dialog container both unlocks the phone input and dismisses the
     * dialog. setCanceledOnTouchOutside(false) keeps outside taps from closing it.
     */
    private void showIsNotBindingPhoneNumberDialog() {
        final Dialog dialog = new Dialog(this, R.style.MyBindDialog);
        dialog.setContentView(R.layout.isnot_binding_phonenum_dialog);
        LinearLayout ll_dialog = (LinearLayout) dialog.findViewById(R.id.ll_dialog);
        ll_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                etActivityLoginUsernameInput.setEnabled(true);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }
    /**
     * Posts the typed code and phone as a JSON body with smsType "4", appId "hq" and the Intent's
     * profile fields. onNext calls doNewLoginAction for each emitted response without reading it,
     * so the login request decides the outcome.
     */
    private void toVerifyCode (){
        Map<String,String> map = new HashMap<>();
        map.put("checkCode",etActivityLoginPasswordInput.getText().toString());
        map.put("phone",etActivityLoginUsernameInput.getText().toString());
        map.put("smsType","4");
        map.put("city",city);
        map.put("country",district);
        map.put("headPortrait",headPortrait);
        map.put("nickname",nickname);
        map.put("province",province);
        map.put("openId",openid);
        map.put("appId","hq");
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(Login_Api.class)
                .verifyCheckCode(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, VerifyIdentityActivity.this) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        doNewLoginAction();
                    }
                });
    }
    /**
     * Confirmation dialog for a number already bound to another account. Its local tvTitle shadows
     * the activity field, so the title set here belongs to the dialog. Continue opens
     * BindMobilephoneActivity. Cancel only records the click, and neither button dismisses the
     * dialog in this code.
     */
    private void ToastIsBindNotherPhoneDialog(){
        final Dialog dialog = new Dialog(this, R.style.MyBindDialog);
        dialog.setContentView(R.layout.isnot_binding_phonenum_dialog_two);
        TextView tvNo = (TextView) dialog.findViewById(R.id.tv_no);
        TextView tvYes = (TextView) dialog.findViewById(R.id.tv_yes);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvTips = (TextView) dialog.findViewById(R.id.tv_tips);
        tvNo.setText("取消");
        tvYes.setText("继续绑定");
        tvTitle.setText("手机号已绑定其他账号");
        tvTips.setText("如继续绑定，则将与原账号进行解绑");
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(VerifyIdentityActivity.this, BindMobilephoneActivity.class);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }
    /**
     * Uses the same layout as ToastIsBindNotherPhoneDialog but keeps the layout's own texts.
     * Continue opens BindMobilephoneActivity.
     */
    private void ToastIsNotBindPhoneDialog(){
        final Dialog dialog = new Dialog(this, R.style.MyBindDialog);
        dialog.setContentView(R.layout.isnot_binding_phonenum_dialog_two);
        TextView tvNo = (TextView) dialog.findViewById(R.id.tv_no);
        TextView tvYes = (TextView) dialog.findViewById(R.id.tv_yes);
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(VerifyIdentityActivity.this, BindMobilephoneActivity.class);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }
    /**
     * Binds the phone with the typed code under appId "cyx" and reports the server's success flag
     * by toast. Nothing else changes on either result.
     */
    private void toBingPhone (){
        Map<String,String> map = new HashMap<>();
        map.put("checkCode",etActivityLoginPasswordInput.getText().toString());
        map.put("phone",etActivityLoginUsernameInput.getText().toString());
        map.put("appId","cyx");
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(Login_Api.class)
                .bindPhone(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, VerifyIdentityActivity.this) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if (jsonObject.get("success").getAsBoolean()) {
                            Toast.makeText(VerifyIdentityActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(VerifyIdentityActivity.this, "绑定失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    /**
     * Logs in with loginType "3" using the phone, the code and openId. password, username and
     * verificationCode are sent as empty strings. params is inherited state, so it is cleared
     * first to keep an earlier request's keys out of this body.
     */
    @SuppressLint("CheckResult")
    private void doNewLoginAction() {
        loading.show();
        params.clear();
        params.put("phone", etActivityLoginUsernameInput.getText().toString());
        params.put("checkCode", etActivityLoginPasswordInput.getText().toString());
        // deviceId comes from DeviceUtils, regId from the stored push registration id, and
        // groupCode from saved user info with "" as its default.
        params.put("deviceId", DeviceUtils.getUniqueId(this));
        params.put("regId", PreferencesUtils.getString(this, "cn.jpush.android.REGISTRATION_ID"));
        params.put("groupCode", sp.getString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONID, ""));
        params.put("loginType", "3");
        params.put("openId", openid);
        params.put("password", "");
        params.put("username", "");
        params.put("verificationCode", "");
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(Login_Api.class)
                .newLogin(NetUtil.mapToJsonBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<Response<NewLoginBean>>(loading, this) {

                    @Override
                    public void onNext(Response<NewLoginBean> jsonObjectResponse) {
                        // With a null body, data or rData nothing is stored and no further request is made.
                        if (jsonObjectResponse.body() != null && jsonObjectResponse.body().getData() != null
                                && jsonObjectResponse.body().getData().getRData() != null) {
                            userInfo_editor.putString("jwt", jsonObjectResponse.body().getData().getJwt());
                            userInfo_editor.putString("user_id", StringUtil.toValidateString(jsonObjectResponse.body().getData().getRData().getUserId()));
                            userInfo_editor.commit();
                            // newLoginbean is set and the details request started before the phone
                            // number is written. The phone is then saved in its own commit.
                            newLoginbean = jsonObjectResponse.body().getData().getRData();
                            getDetailsNew();
                            userInfo_editor.putString("phone", etActivityLoginUsernameInput.getText().toString());
                            userInfo_editor.commit();
                        }
                    }
                });
    }
    /**
     * Fetches profile details and roles and copies the profile fields into user info. It replaces
     * the SQLite role data with the returned roles and puts them in Hawk as roleData. It then
     * loads the current roles back into moreRoleCodeList and calls toNextPage. When success is
     * false or data is null, nothing is stored and no navigation happens.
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
                    public void onNext(DetailNewListBean newDeatilbean) {
                        if (newDeatilbean.isSuccess() && null != newDeatilbean.getData()) {
                            userInfo_editor.putString("employee_name", StringUtil.toValidateString(newDeatilbean.getData().getDetail().getEmployeeName()));
                            userInfo_editor.putString("dealer_no", StringUtil.toValidateString(newDeatilbean.getData().getDetail().getDealerCode()));
                            userInfo_editor.putString("dealerName", StringUtil.toValidateString(newDeatilbean.getData().getDetail().getDealerName()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ISGROUP, StringUtil.toValidateString(newDeatilbean.getData().getDetail().getIsGroup()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_ORGANZATIONIDARRAY, StringUtil.toValidateString(newDeatilbean.getData().getDetail().getOrganzationIdArray()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTNAME, StringUtil.toValidateString(newDeatilbean.getData().getDetail().getOrganizationName()));
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_DEPARTMENTCODE, StringUtil.toValidateString(newDeatilbean.getData().getDetail().getOrganizationCode()));
                            // Unlike the fields above, these two values are stored without
                            // StringUtil.toValidateString.
                            userInfo_editor.putString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, newDeatilbean.getData().getDetail().getMobilePhone());
                            userInfo_editor.putString(Configure.EXIT_PHONE, newDeatilbean.getData().getExistPhone());
                            userInfo_editor.commit();
                            newAppRolesBeansMoreRole = newDeatilbean.getData().getRoles();
                            SqlLiteUtil.resetDictDataNewAppMoreRoles(VerifyIdentityActivity.this, newAppRolesBeansMoreRole);
                            Hawk.put("roleData", newAppRolesBeansMoreRole);//角色选择页读取
                            // getRolesListCurrent is queried on each iteration, both for the size
                            // and for the element. The results are appended to moreRoleCodeList,
                            // not swapped in.
                            for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(VerifyIdentityActivity.this).size(); i++) {
                                moreRoleCodeList.add(SqlLiteUtil.getRolesListCurrent(VerifyIdentityActivity.this).get(i));
                            }
                            toNextPage();
                        }
                    }
                });
    }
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
                            newAppRolesBeans = newDeatilbean.getData().getRoles();
                            SqlLiteUtil.resetDictDataNewAppRoles(VerifyIdentityActivity.this, newAppRolesBeans);
                            for (int i = 0; i < SqlLiteUtil.getRolesListCurrent(VerifyIdentityActivity.this).size(); i++) {
                                roleCodeList.add(SqlLiteUtil.getRolesListCurrent(VerifyIdentityActivity.this).get(i).getROLE());
                            }
                            toNextPage();
                        }
                    }
                });
    }
    /**
     * Routes by the number of current roles in SQLite. Exactly one role saves it as the current
     * role and opens MainActivityNew. More than one opens RoleSelectionActivity. Zero leaves the
     * user on this screen. Both routes finish this activity, so back does not return here.
     */
    private void toNextPage() {
        if (SqlLiteUtil.getRolesCountCurrent(this) == 1) {
            loading.close();
            userInfo_editor.putString("currentRole", SqlLiteUtil.getRoleCurrent(this));
            userInfo_editor.putString(Configure.OWNER_CODE, moreRoleCodeList.get(0).getDEALER_CODE());
            userInfo_editor.putString(Configure.ORG_NAME, moreRoleCodeList.get(0).getOrgName());
            userInfo_editor.putString("dealerName", moreRoleCodeList.get(0).getDealerName());
            userInfo_editor.commit();
            // The chosen role is kept twice: the role row is serialized through ObjectSaveUtils
            // under roleData, and the role bean goes into Hawk under currentRole.
            ObjectSaveUtils.saveObject(this, "roleData", moreRoleCodeList.get(0));
            Hawk.put("currentRole", newAppRolesBeansMoreRole.get(0));
            startActivity(new Intent(this, MainActivityNew.class));
            finish();
        } else if (SqlLiteUtil.getRolesCountCurrent(this) > 1) {
            loading.close();
            Intent roleIntent = new Intent(this, RoleSelectionActivity.class);
            roleIntent.putExtra("comeFrom", "LoginActivity");
            startActivity(roleIntent);
            finish();
        }
    }
    private void getIdentityVerify() {


    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs for edits in either field, with s being the edited text. Emptying a field disables
        // the submit button if either field is now empty. A non-empty edit enables it once both
        // fields have text. Example: with an 11-digit phone already typed, the first code
        // character enables it, and deleting that character disables it again.
        if (s.length()==0){
            if (etActivityLoginUsernameInput.getText().toString().length()==0||etActivityLoginPasswordInput.getText().toString().length()==0){
                btnActivityLoginLogin.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
                btnActivityLoginLogin.setEnabled(false);
            }
        }else {
            if (etActivityLoginUsernameInput.getText().toString().length()!=0&&etActivityLoginPasswordInput.getText().toString().length()!=0){
                btnActivityLoginLogin.setBackgroundResource(R.drawable.library_base_bg_blue_corner_selected);
                btnActivityLoginLogin.setEnabled(true);
            }
        }
        // The get-code controls follow the phone field. At exactly 11 characters, a number
        // checkPhone accepts turns them black and enabled. A rejected 11-character number shows a
        // toast on every edit of either field while it stays that length. Any other length greys
        // and disables them.
        if (etActivityLoginUsernameInput.getText().toString().length()== 11){
            if (!NumberUtils.checkPhone(ContextHelper.getContext(), etActivityLoginUsernameInput)) {
                android.widget.Toast.makeText(VerifyIdentityActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            }else {
                tvGetVerifyCode.setEnabled(true);
                tvGetVerifyCode.setTextColor(getResources().getColor(R.color.color_000000));
                mSignAwardTimeLayout.setEnabled(true);
                mSignAwardTimeLayout.setTextColor(getResources().getColor(R.color.color_000000));
            }
        }else {
            tvGetVerifyCode.setEnabled(false);
            tvGetVerifyCode.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            mSignAwardTimeLayout.setEnabled(false);
            mSignAwardTimeLayout.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
        }

    }
    @SuppressLint("ResourceAsColor")
    @Override
    public void afterTextChanged(Editable s) {

    }
}
