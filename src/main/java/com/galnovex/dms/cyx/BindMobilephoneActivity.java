/*
 * Screen that binds a phone number to the account with an SMS code. The user enters a number, or
 * gets one passed in and locked, then requests a code, types it and submits. The 60-second resend
 * wait is stored as an absolute end time in StatusRecordBiz under the key
 * "BindMobilephoneActivity", so initCountDownTime can resume it when the screen is created again.
 * The sendSms reply sets ifBinding, and submit uses it to bind directly ("0") or to ask first in a
 * dialog ("1"). After a successful bind, toNextPage opens the main screen or role selection
 * depending on the stored role count.
 */
package com.galnovex.dms.cyx;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.captchasdk.TCaptchaPopupActivity;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.bean.Dictdata_AppRolesBeanWithName;
import com.galnovex.dms.cyx.login.RoleSelectionActivity;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.NumberUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.CountDownView;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.StatusRecordBiz;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：绑定手机号页面
 */
public class BindMobilephoneActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_activity_login_username_input)
    EditText etActivityLoginUsernameInput;
    @BindView(R.id.tv_get_verify_code)
    CountDownView tvGetVerifyCode;
    @BindView(R.id.activity_login_username_layout)
    LinearLayout activityLoginUsernameLayout;
    @BindView(R.id.et_activity_login_password_input)
    EditText etActivityLoginPasswordInput;
    @BindView(R.id.activity_login_password_layout)
    LinearLayout activityLoginPasswordLayout;
    @BindView(R.id.btn_activity_login_login)
    TextView btnActivityLoginLogin;
    @BindView(R.id.mSignAward_timeLayout)// 获取验证码
            TextView mSignAwardTimeLayout;
    /**
     * Length of the resend wait in milliseconds (60 000). It is added to the current time to form
     * the stored end time.
     */
    private static final int TIME_DIFF = 60 * 1000;
    /**
     * Keeps the countdown end time across activity instances; a stored value of 0 means no
     * countdown is pending.
     */
    private StatusRecordBiz biz;
    /**
     * Set only from a successful sendSms reply with non-null data, and null until then. Submit
     * treats null as a wrong code. "0" binds at once and "1" first shows the already-bound dialog.
     */
    private String ifBinding;
    private String smsType;
    /**
     * Filled from the local database in toNextPage, only when the current user has exactly one
     * role.
     */
    private ArrayList<Dictdata_AppRolesBeanWithName> roles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_mobilephone_activity);
        ButterKnife.bind(this);
        biz = new StatusRecordBiz(this);
        //绑定手机号
        String mobilephone = getIntent().getStringExtra("mobilephone");
        // A number passed in the intent is shown read-only; otherwise the field stays editable.
        // Later resets read the same extra again to decide whether to unlock the field.
        if (TextUtils.isEmpty(mobilephone)) {
            etActivityLoginUsernameInput.setEnabled(true);
        }else{
            etActivityLoginUsernameInput.setText(mobilephone);
            etActivityLoginUsernameInput.setEnabled(false);
        }
        //标题
        tvLeft.setVisibility(View.INVISIBLE);
        //初始化计时器状态
        initCountDownTime();
        //事件监听
        initListener();
    }

    /**
     * 功能描述：初始化计时器和计时状态
     */
    private void initCountDownTime() {
        // There are three cases: no stored end time, an end time already past, or one still ahead.
        // Only the last restarts the visible countdown. The other two reset the stored time to 0
        // and show the get-code text, black for an 11-digit number and grey otherwise.
        if (biz.getEndTime("BindMobilephoneActivity") > 0) {
            if (biz.getEndTime("BindMobilephoneActivity") - System.currentTimeMillis() > 0) {
                // The remaining milliseconds become "mm:ss" and are split back into minutes and
                // seconds for CountDownView. For example, an end time 42 500 ms ahead gives
                // "00:42", which becomes initTime(0, 0, 42).
                String formattedTime = formatTime(biz.getEndTime("BindMobilephoneActivity") - System.currentTimeMillis());
                if (formattedTime.contains(":")) {
                    String[] strings = formattedTime.split(":");
                    int time_minute = 0;
                    int time_seconde = 0;
                    if (strings.length >= 1) {//分  秒
                        time_minute = Integer.parseInt(strings[0]);
                        time_seconde = Integer.parseInt(strings[1]);
                    }
                    tvGetVerifyCode.setVisibility(View.VISIBLE);
                    mSignAwardTimeLayout.setVisibility(View.GONE);
                    // Hours are passed as 0 because the remaining time never exceeds TIME_DIFF.
                    tvGetVerifyCode.initTime(0L, time_minute, time_seconde);
                    tvGetVerifyCode.start();
                    // When the countdown ends, the stored end time goes back to 0 so a later
                    // screen does not resume it. The get-code text returns as "重新获取" and can be
                    // clicked again.
                    tvGetVerifyCode.setOnTimeCompleteListener(new CountDownView.OnTimeCompleteListener() {
                        @Override
                        public void onTimeComplete() {
                            tvGetVerifyCode.setVisibility(View.GONE);
                            mSignAwardTimeLayout.setVisibility(View.VISIBLE);
                            biz.setEndTime(0, "BindMobilephoneActivity");
                            mSignAwardTimeLayout.setEnabled(true);
                            mSignAwardTimeLayout.setText("重新获取");
                            etActivityLoginUsernameInput.setEnabled(TextUtils.isEmpty(getIntent().getStringExtra("mobilephone")));
                            mSignAwardTimeLayout.setTextColor(getResources().getColor(R.color.color_000000));
                        }
                    });
                }
            } else {
                tvGetVerifyCode.setVisibility(View.GONE);
                mSignAwardTimeLayout.setVisibility(View.VISIBLE);
                biz.setEndTime(0, "BindMobilephoneActivity");
                mSignAwardTimeLayout.setEnabled(true);
                if (etActivityLoginUsernameInput.getText().toString().length()==11){
                    mSignAwardTimeLayout.setText("获取验证码");
                    mSignAwardTimeLayout.setTextColor(getResources().getColor(R.color.color_000000));
                }else {
                    mSignAwardTimeLayout.setText("获取验证码");
                    mSignAwardTimeLayout.setTextColor(getResources().getColor(R.color.gray_c3c3c3));
                }
                etActivityLoginUsernameInput.setEnabled(TextUtils.isEmpty(getIntent().getStringExtra("mobilephone")));
            }

        } else {
            tvGetVerifyCode.setVisibility(View.GONE);
            mSignAwardTimeLayout.setVisibility(View.VISIBLE);
            biz.setEndTime(0, "BindMobilephoneActivity");
            mSignAwardTimeLayout.setEnabled(true);
            if (etActivityLoginUsernameInput.getText().toString().length()==11){
                mSignAwardTimeLayout.setText("获取验证码");
                mSignAwardTimeLayout.setTextColor(getResources().getColor(R.color.color_000000));
            }else {
                mSignAwardTimeLayout.setText("获取验证码");
                mSignAwardTimeLayout.setTextColor(getResources().getColor(R.color.gray_c3c3c3));
            }
            etActivityLoginUsernameInput.setEnabled(TextUtils.isEmpty(getIntent().getStringExtra("mobilephone")));
        }
    }

    /**
     * Splits a millisecond span into days, hours, minutes, seconds and milliseconds by successive
     * division and remainder, but returns only minutes and seconds, each padded to two digits.
     * Hours are dropped, so 3 723 000 ms (1 h 2 min 3 s) returns "02:03".
     */
    public static String formatTime(long time) {
        String str = null;
        long day = time / (24 * 60 * 60 * 1000);
        time %= (24 * 60 * 60 * 1000);
        long hour = time / (60 * 60 * 1000);
        time %= (60 * 60 * 1000);
        long minute = time / (60 * 1000);
        time %= (60 * 1000);
        long second = time / 1000;
        time %= 1000;
        long milliSecond = time;

        str = ((day < 10 ? "0" : "") + day) + ((hour < 10 ? "0" : "") + hour) + ":" + ((minute < 10 ? "0" : "") + minute) + ":" + ((second < 10 ? "0" : "") + second) + ":" + (milliSecond < 10 ? "0" : "") + milliSecond + (milliSecond < 100 ? "0" : "") + milliSecond;

        return (minute < 10 ? "0" : "") + minute + ":" + (second < 10 ? "0" : "") + second;
    }

    /**
     * 功能描述：事件监听
     */
    private void initListener() {
        // The activity is the TextWatcher for both inputs, so onTextChanged checks both fields
        // rather than only the text that changed.
        mSignAwardTimeLayout.setOnClickListener(this);
        etActivityLoginUsernameInput.addTextChangedListener(this);
        etActivityLoginPasswordInput.addTextChangedListener(this);
        btnActivityLoginLogin.setOnClickListener(this);
    }

    /**
     * 功能描述：点击事件
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Submit checks the number format, then relies on ifBinding from the latest sendSms
            // reply. The typed code is not checked here; toBingPhone sends it to the server.
            case R.id.btn_activity_login_login://绑定手机号
                if (!NumberUtils.checkPhone(ContextHelper.getContext(), etActivityLoginUsernameInput)) {
                    Toast.makeText(BindMobilephoneActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(ifBinding)) {
                        Toast.makeText(BindMobilephoneActivity.this, "验证码错误", Toast.LENGTH_SHORT).show();
                    } else {
                        if (ifBinding.equals("0")) {//绑定新手机号
                            toBingPhone();
                        } else if (ifBinding.equals("1")) {//绑定已绑定的手机号
                            ToastIsBindNotherPhoneDialog(etActivityLoginUsernameInput.getText().toString());
                        }
                    }
                }
                break;
            // Requesting a code first stores an end time 60 s ahead. The following
            // initCountDownTime call therefore takes the still-running branch and shows the
            // countdown before the SMS request goes out.
            case R.id.mSignAward_timeLayout://获取验证码
                if (TextUtils.isEmpty(etActivityLoginUsernameInput.getText().toString())) {
                    Toast.makeText(BindMobilephoneActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    if (!TextUtils.isEmpty(etActivityLoginUsernameInput.getText().toString())) {
                        if (!NumberUtils.checkPhone(ContextHelper.getContext(), etActivityLoginUsernameInput)) {
                            Toast.makeText(BindMobilephoneActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                        } else {
                            biz.setEndTime(System.currentTimeMillis() + TIME_DIFF, "BindMobilephoneActivity");
                            mSignAwardTimeLayout.setEnabled(false);
                            // The number is locked while its code is pending and unlocked when the
                            // countdown completes, unless the caller passed it in.
                            etActivityLoginUsernameInput.setEnabled(false);
                            tvGetVerifyCode.setTextColor(getResources().getColor(R.color.gray_c3c3c3));
                            initCountDownTime();
                            doGetVerifyCode();
                        }
                    }
                }
                break;
        }
        // Click tracking is reported for every view passed in, including ids the switch does not
        // handle.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 绑定手机号
     */

    private void toBingPhone() {
        // Sends the typed code, the number and a fixed appId as a JSON body to bindPhone. The
        // loading dialog goes to CommonSubscriber, and rxSchedulerHelper picks the threads.
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("checkCode", etActivityLoginPasswordInput.getText().toString());
        data.put("phone", etActivityLoginUsernameInput.getText().toString());
        data.put("appId", "hq");
        Login_Api login_api = RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class);
        login_api.bindPhone(NetUtil.mapToJsonBody(data))
                .compose(RxUtils.<JsonObject>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject response) {
                        // The reply must carry a boolean "success". When it is false, a failure
                        // toast is shown here.
                        if (response.get("success").getAsBoolean()) {
                            Toast.makeText(BindMobilephoneActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                            toNextPage();
                        } else {
                            Toast.makeText(BindMobilephoneActivity.this, "绑定失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * 功能描述：跳转下个页面
     */
    private void toNextPage() {
        // Routing depends on how many roles are stored for the current user. With one role, it
        // saves that role and its dealer code, org name and dealer name to user preferences and
        // opens the main screen. With more than one, it opens role selection marked as coming from
        // LoginActivity. With none, neither branch runs and the screen stays open.
        if (SqlLiteUtil.getRolesCountCurrent(BindMobilephoneActivity.this) == 1) {
            loading.close();
            userInfo_editor.putString("currentRole", SqlLiteUtil.getRoleCurrent(BindMobilephoneActivity.this));
            roles = SqlLiteUtil.getRolesListCurrent(BindMobilephoneActivity.this);
            userInfo_editor.putString(Configure.OWNER_CODE, roles.get(0).getDEALER_CODE());
            userInfo_editor.putString(Configure.ORG_NAME, roles.get(0).getOrgName());
            userInfo_editor.putString("dealerName", roles.get(0).getDealerName());
            // commit writes synchronously, so the saved role is in place before the main screen
            // starts.
            userInfo_editor.commit();
            startActivity(new Intent(BindMobilephoneActivity.this, MainActivityNew.class));
            finish();
        } else if (SqlLiteUtil.getRolesCountCurrent(BindMobilephoneActivity.this) > 1) {
            loading.close();
            Intent intent = new Intent(BindMobilephoneActivity.this, RoleSelectionActivity.class);
            intent.putExtra("comeFrom", "LoginActivity");
            startActivity(intent);
            finish();
        }
    }


    /**
     * Asks whether to move the number over from the account it is already bound to. "继续绑定" calls
     * toBingPhone again with the same inputs, while "取消" finishes the whole screen, not only the
     * dialog.
     */
    private void ToastIsBindNotherPhoneDialog(String msg) {
        final Dialog dialogIsNotBind = new Dialog(this, R.style.MyBindDialog);
        dialogIsNotBind.setContentView(R.layout.isnot_binding_phonenum_dialog_two);
        TextView tvNo = (TextView) dialogIsNotBind.findViewById(R.id.tv_no);
        TextView tvYes = (TextView) dialogIsNotBind.findViewById(R.id.tv_yes);
        TextView tv_title = (TextView) dialogIsNotBind.findViewById(R.id.tv_title);
        TextView tv_tips = (TextView) dialogIsNotBind.findViewById(R.id.tv_tips);
        tvNo.setText("取消");
        tvYes.setText("继续绑定");
        tv_title.setText("手机号已绑定其他账号");
        tv_tips.setText("如继续绑定，则将与原账号进行解绑");

        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                dialogIsNotBind.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                toBingPhone();
                dialogIsNotBind.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        dialogIsNotBind.show();
        // Touching outside does not dismiss the dialog, so the user has to choose one of its
        // buttons.
        dialogIsNotBind.setCanceledOnTouchOutside(false);
    }

    /**
     * 验证码重新获取倒计时
     */
    private void TimerDo() {
        // A separate 60-second timer that ticks once a second, writes the seconds left (such as
        // "42s") into tvGetVerifyCode and locks the number field. When it finishes it re-enables
        // both and shows "重新获取". It runs after a successful slider check and does not touch the
        // end time stored in biz.
        new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvGetVerifyCode.setEnabled(false);
                tvGetVerifyCode.setText(millisUntilFinished / 1000 + "s");
                etActivityLoginUsernameInput.setEnabled(false);
                tvGetVerifyCode.setTextColor(getResources()
                        .getColor(R.color.gray_c3c3c3));
            }

            @Override
            public void onFinish() {
                tvGetVerifyCode.setEnabled(true);
                tvGetVerifyCode.setText("重新获取");
                etActivityLoginUsernameInput.setEnabled(true);
                tvGetVerifyCode.setTextColor(getResources().getColor(R.color.color_000000));
            }
        }.start();
    }

    /**
     * 发送短信验证码
     */
    private void doGetVerifyCode() {
        // Requests an SMS for the typed number with type "1". Only a reply with success true and
        // non-null data changes ifBinding; otherwise the earlier value stays.
        Login_Api login_api = RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class);
        login_api.sendSms(etActivityLoginUsernameInput.getText().toString(), "1").compose(RxUtils.<JsonObject>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject response) {
                        if (response.get("success").getAsBoolean()) {
                            if (!response.get("data").isJsonNull()) {
                                ifBinding = response.get("data").getAsJsonObject().get("ifBinding").getAsString();
                            }
                        }
                    }
                });
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the text of whichever field changed. Clearing a field disables submit when either
        // field is empty, and typing enables it only when both fields have text.
        if (s.length() == 0) {
            if (etActivityLoginUsernameInput.getText().toString().length() == 0 || etActivityLoginPasswordInput.getText().toString().length() == 0) {
                btnActivityLoginLogin.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
                btnActivityLoginLogin.setEnabled(false);
            }
        } else if (etActivityLoginUsernameInput.getText().toString().length() != 0 && etActivityLoginPasswordInput.getText().toString().length() != 0) {
            btnActivityLoginLogin.setBackgroundResource(R.drawable.library_base_bg_blue_corner_selected);
            btnActivityLoginLogin.setEnabled(true);
        }

        // The get-code controls are enabled only for exactly 11 characters that pass checkPhone,
        // and any other length greys and disables them. An 11-character number that fails the
        // check shows a toast and leaves the controls unchanged. Since this runs for either field,
        // the check repeats while the code is typed.
        if (etActivityLoginUsernameInput.getText().toString().length() == 11) {
            //检验是否为手机号
            if (!NumberUtils.checkPhone(ContextHelper.getContext(), etActivityLoginUsernameInput)) {
                Toast.makeText(BindMobilephoneActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            } else {
                tvGetVerifyCode.setEnabled(true);
                tvGetVerifyCode.setTextColor(getResources().getColor(R.color.color_000000));
                mSignAwardTimeLayout.setEnabled(true);
                mSignAwardTimeLayout.setTextColor(getResources().getColor(R.color.color_000000));
            }
        } else {
            tvGetVerifyCode.setEnabled(false);
            tvGetVerifyCode.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            mSignAwardTimeLayout.setEnabled(false);
            mSignAwardTimeLayout.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
        }
    }


    /**
     * 滑动验证
     */
    private void getSliderVerify() {
        // Opens the captcha popup with request code 1; onActivityResult handles its answer.
        Intent captchaIntent = new Intent(this, TCaptchaPopupActivity.class);
        captchaIntent.putExtra("appid", "YOUR_CAPTCHA_APP_ID");
        startActivityForResult(captchaIntent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with non-null data and RESULT_OK is handled. The "retJson" extra
        // must parse as JSON with an int "ret", and ret 0 starts TimerDo and sends the SMS. A
        // parse error is only printed.
        if (requestCode == 1 && data != null) {
            switch (resultCode) {
                case RESULT_OK:
                    try {
                        String result = data.getStringExtra("retJson");
                        JSONObject jsonObject = new JSONObject(result);
                        int ret_sliderCapcha = jsonObject.getInt("ret");
                        if (ret_sliderCapcha == 0) {
                            TimerDo();
                            //滑动成功  发送短信验证码
                            doGetVerifyCode();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Required by TextWatcher; all text handling is in onTextChanged.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
