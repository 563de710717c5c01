/*
 * Drives a two-step password-recovery screen: the user enters a phone number, requests an SMS
 * code, types the code and taps next, which checks the code with the server and then opens
 * FindThePassWordToWriteActivity with the phone and code. The code-request button is throttled by
 * a 60-second countdown whose end time is kept in StatusRecordBiz under the key
 * "FindThePassWordActivity", so initCountDownTime can resume it when the screen is created again.
 * A single TextWatcher, onTextChanged, enables or disables both buttons from the contents of both
 * inputs. A captcha path reached through onActivityResult starts its own 60-second timer and then
 * the same SMS request.
 */
package com.galnovex.dms.cyx;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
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
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.NumberUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.CountDownView;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.StatusRecordBiz;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class FindThePassWordActivity extends BaseActivity implements android.view.View.OnClickListener, TextWatcher {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_activity_login_username_input)
    EditText etActivityLoginUsernameInput;
    @BindView(R.id.tv_get_verify_code)
    CountDownView tvGetVerifyCode;
    @BindView(R.id.et_activity_login_password_input)
    EditText etActivityLoginPasswordInput;
    @BindView(R.id.btn_activity_login_login)
    TextView btnActivityLoginLogin;
    /**
     * Set to the most recent instance in onCreate and never cleared in this class.
     */
    public static FindThePassWordActivity instance;
    private StatusRecordBiz biz;
    /**
     * Reused by toVerifyCode for the intent that opens the next screen.
     */
    private Intent intent;

    /**
     * Cooldown between SMS requests, in milliseconds; added to the current time to form the stored
     * end time.
     */
    private static final int TIME_DIFF = 60 * 1000;

    @BindView(R.id.mSignAward_timeLayout)
    TextView mSignAwardTimeLayout;
    @BindView(R.id.tv_find_tips)
    TextView tvTipsFind;

    /**
     * Refreshed from the two inputs at the start of every onClick, so the request methods send
     * what was on screen at the time of the click.
     */
    private String mobilePhone = "";
    private String checkCode = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views must be bound before any of them is touched below, and initListener runs last
        // so the initial setup does not fire the text watcher.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_mobilephone_activity);
        ButterKnife.bind(this);
        if (StatusBarUtil.isMIUI6Later()) {
            StatusBarUtil.setStatusColor(getWindow(), ContextCompat.getColor(this, R.color.white), 1);
        }
        StatusBarUtil.immersive(getWindow());
        StatusBarUtil.darkMode(this, true);
        instance = this;
        biz = new StatusRecordBiz(this);
        tvTitle.setText("找回密码");
        tvTipsFind.setVisibility(View.VISIBLE);
        btnActivityLoginLogin.setText("下一步");
        tvGetVerifyCode.setEnabled(false);
        initCountDownTime();
        initListener();

    }


    /**
     * Picks one of two states from the stored end time: a countdown is still running (show the
     * CountDownView with the remaining time), or it is not (show the "获取验证码" label and clear the
     * end time to 0).
     */
    private void initCountDownTime() {
        // Both a positive end time and a positive remainder are required, so a cleared value of 0
        // or an end time in the past both fall to the else branch.
        if (biz.getEndTime("FindThePassWordActivity") > 0 && biz.getEndTime("FindThePassWordActivity") - System.currentTimeMillis() > 0) {
            // 倒计时还在继续
            String s = formatTime(biz.getEndTime("FindThePassWordActivity") - System.currentTimeMillis());
            int minute = 0;
            int seconds = 0;
            if (s.contains(":")) {
                String[] split = s.split(":");
                if (split.length >= 1) {
                    minute = Integer.parseInt(split[0]);
                    seconds = Integer.parseInt(split[1]);
                }
                tvGetVerifyCode.setVisibility(View.VISIBLE);
                mSignAwardTimeLayout.setVisibility(View.GONE);
                // With 45,300 ms left, formatTime gives "00:45", so the view starts at 0 hours, 0
                // minutes and 45 seconds.
                tvGetVerifyCode.initTime(0, minute, seconds);
                tvGetVerifyCode.start();
                // When the countdown ends, the stored end time is cleared so a later
                // initCountDownTime does not resume it, and the request label comes back as "重新获取"
                // with the phone input unlocked.
                tvGetVerifyCode.setOnTimeCompleteListener(new CountDownView.OnTimeCompleteListener() {
                    @Override
                    public void onTimeComplete() {
                        tvGetVerifyCode.setVisibility(View.GONE);
                        mSignAwardTimeLayout.setVisibility(View.VISIBLE);
                        biz.setEndTime(0, "FindThePassWordActivity");
                        mSignAwardTimeLayout.setEnabled(true);
                        mSignAwardTimeLayout.setText("重新获取");
                        etActivityLoginUsernameInput.setEnabled(true);
                        mSignAwardTimeLayout.setTextColor(getResources().getColor(R.color.color_000000));
                    }
                });
            }
        } else {
            // 没有倒计时时间
            tvGetVerifyCode.setVisibility(View.GONE);
            mSignAwardTimeLayout.setVisibility(View.VISIBLE);
            // Writing 0 here marks the cooldown as over, so the get-code click can set a fresh end
            // time.
            biz.setEndTime(0, "FindThePassWordActivity");
            mSignAwardTimeLayout.setEnabled(true);
            // Only the colour depends on the input: black when the phone has 11 characters, grey
            // otherwise. The text is the same either way.
            if (etActivityLoginUsernameInput.getText().toString().length() == 11) {
                mSignAwardTimeLayout.setText("获取验证码");
                mSignAwardTimeLayout.setTextColor(getResources().getColor(R.color.color_000000));
            } else {
                mSignAwardTimeLayout.setText("获取验证码");
                mSignAwardTimeLayout.setTextColor(getResources().getColor(R.color.gray_c3c3c3));
            }
            etActivityLoginUsernameInput.setEnabled(true);
        }
    }

    // 格式化时间
    public static String formatTime(long time) {
        // Splits a millisecond count into days, hours, minutes, seconds and milliseconds by
        // repeated division and subtraction, and zero-pads each part. For 90,000 ms, minute is 1
        // and second is 30.
        long day = time / (24 * 60 * 60 * 1000);//计算相差的天数
        time = time - day * (24 * 60 * 60 * 1000); //去掉天数的总毫秒值
        long hour = time / (60 * 60 * 1000); //计算相差的小时数
        time = time - hour * (60 * 60 * 1000); //去掉小时数的总毫秒值
        long minute = time / (60 * 1000);//计算相差的分钟数
        time = time - minute * (60 * 1000);//去掉分钟数的总毫秒值
        long second = time / 1000;//计算相差的秒钟数
        time = time - second * 1000;//去掉秒钟数的总毫秒值
        long millisecond = time;
        String daystring = "";
        String hourstring = "";
        String minutestring = "";
        String secondstring = "";
        String millistring = "";
        String mString = "";
        if (day < 10) {
            daystring = "0" + day;
        } else {
            daystring = day + "";
        }
        if (hour < 10) {
            hourstring = "0" + hour;
        } else {
            hourstring = hour + "";
        }
        if (minute < 10) {
            minutestring = "0" + minute;
        } else {
            minutestring = minute + "";
        }
        if (second < 10) {
            secondstring = "0" + second;
        } else {
            secondstring = second + "";
        }
        if (millisecond < 10) {
            millistring = "0" + millisecond;
        } else {
            millistring = millisecond + "";
        }

        if (millisecond < 100) {
            mString = "0" + millistring;
        } else {
            mString = millistring + "";
        }
        // Only minutes and seconds are returned, so any whole hours are dropped: 3,660,000 ms (1 h
        // 1 min) gives "01:00". For the 60-second cooldown the minutes are at most 1.
        return minutestring + ":" + secondstring;
    }

    /**
     * This activity is the watcher for both inputs, so onTextChanged receives edits from either
     * field.
     */
    private void initListener() {
        tvLeft.setOnClickListener(this);
        mSignAwardTimeLayout.setOnClickListener(this);
        etActivityLoginUsernameInput.addTextChangedListener(this);
        etActivityLoginPasswordInput.addTextChangedListener(this);
        btnActivityLoginLogin.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Read before the switch so every branch and the request methods see the current text.
        mobilePhone = etActivityLoginUsernameInput.getText().toString();
        checkCode = etActivityLoginPasswordInput.getText().toString();
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            // Validates that both inputs are non-empty before calling the server; the toast shows
            // which one is missing.
            case R.id.btn_activity_login_login:
                if (TextUtils.isEmpty(mobilePhone)) {
                    ToastUtil.s("请输入手机号");
                    // Tracking is called before each early return so that every click is recorded
                    // exactly once.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (TextUtils.isEmpty(checkCode)) {
                    ToastUtil.s("请输入验证码");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                toVerifyCode();
                break;
            // The phone is checked for emptiness and then with NumberUtils.checkPhone. Only a
            // number that passes starts the cooldown and the SMS request.
            case R.id.mSignAward_timeLayout:
                if (TextUtils.isEmpty(mobilePhone)) {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                }else if (!NumberUtils.checkPhone(ContextHelper.getContext(),etActivityLoginUsernameInput)) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else {
                    // The end time has to be stored before initCountDownTime runs; otherwise that
                    // method would see no running countdown and show the idle label.
                    biz.setEndTime(System.currentTimeMillis() + TIME_DIFF, "FindThePassWordActivity");
                    mSignAwardTimeLayout.setEnabled(false);
                    etActivityLoginUsernameInput.setEnabled(false);
                    tvGetVerifyCode.setTextColor(getResources().getColor(R.color.gray_c3c3c3));
                    initCountDownTime();
                    doGetVerifyCode();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sends the code, phone, SMS type "3" and appId "hq" as a JSON body to verifyCheckCode. The
     * next screen opens only in onNext, so a failed request stays on this screen.
     */
    private void toVerifyCode() {
        Timber.e("toVerifyCode: ");
        final String sentCode = checkCode;
        final String sentPhone = mobilePhone;
        Map map = new HashMap();
        map.put("checkCode", checkCode);
        map.put("phone", mobilePhone);
        map.put("smsType", "3");
        map.put("appId", "hq");
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).verifyCheckCode(NetUtil.mapToJsonBody(map)).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject o) {
                        intent = new Intent(FindThePassWordActivity.this, FindThePassWordToWriteActivity.class);
                        // The extras are the values that were sent, not the field text when the
                        // response arrives.
                        intent.putExtra("verifyCode", sentCode);
                        intent.putExtra("phone", sentPhone);
                        startActivity(intent);
                    }
                });
    }

    /**
     * A local 60-second timer that ticks each second. Unlike the get-code click, it does not store
     * an end time in biz, so this countdown is not resumed by initCountDownTime.
     */
    private void TimerDo() {
        CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetVerifyCode.setEnabled(false);
                // Shows whole seconds left. For 42,500 ms remaining, integer division gives "42s".
                tvGetVerifyCode.setText(millisUntilFinished / 1000 + "s");
                etActivityLoginUsernameInput.setEnabled(false);
                tvGetVerifyCode.setTextColor(getResources().getColor(R.color.gray_c3c3c3));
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

    private void doGetVerifyCode() {
        // Requests an SMS for mobilePhone with type "3", the same type sent later to
        // verifyCheckCode.
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).sendSms(mobilePhone, "3").compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {

                    @Override
                    public void onNext(JsonObject array) {
                        //是否绑定过手机号
                        String ifBinding = array.get("data").getAsJsonObject().get("ifBinding").getAsString();
                    }
                });
    }

    /**
     * 此手机没有绑定展示框
     */
    private void showIsNotBindingPhoneNumberDialog() {
        // Modal dialog whose whole content area, ll_dialog, dismisses it on tap.
        final Dialog diaa = new Dialog(this, R.style.MyBindDialog);
        diaa.setContentView(R.layout.isnot_binding_phonenum_dialog);
        LinearLayout ll_dialog = (LinearLayout) diaa.findViewById(R.id.ll_dialog);
        //关闭当前窗口
        ll_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                diaa.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //展示窗口
        diaa.show();
        // Outside taps do not close the dialog, so the inner tap is the way to dismiss it.
        diaa.setCanceledOnTouchOutside(false);
    }

    /**
     * Posts the current phone and code with appId "hq" to bindPhone and reports the server's
     * boolean "success" field in a toast.
     */
    private void toBingPhone() {//跳转绑定（和换绑）
        Map map = new HashMap();
        map.put("checkCode", checkCode);
        map.put("phone", mobilePhone);
        map.put("appId", "hq");
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).bindPhone(NetUtil.mapToJsonBody(map)).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject o) {
                        if (o.get("success").getAsBoolean()) {
                            Toast.makeText(FindThePassWordActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(FindThePassWordActivity.this, "绑定失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Confirmation dialog: "取消" only closes it, while "继续绑定" calls toBingPhone and then closes it.
     */
    private void ToastIsBindNotherPhoneDialog(String userPhone) {
        final Dialog dialogIsNotBind = new Dialog(this, R.style.MyBindDialog);
        dialogIsNotBind.setContentView(R.layout.isnot_binding_phonenum_dialog_two);
        TextView tv_no = (TextView) dialogIsNotBind.findViewById(R.id.tv_no);
        TextView tv_yes = (TextView) dialogIsNotBind.findViewById(R.id.tv_yes);
        TextView tv_dialog_title = (TextView) dialogIsNotBind.findViewById(R.id.tv_title);
        TextView tv_tips = (TextView) dialogIsNotBind.findViewById(R.id.tv_tips);
        tv_no.setText("取消");
        tv_yes.setText("继续绑定");
        tv_dialog_title.setText("手机号已绑定其他账号");
        tv_tips.setText("如继续绑定，则将与原账号进行解绑");
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dialogIsNotBind.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The request is started before dismissing. Its result appears as a toast after
                // the dialog is gone.
                toBingPhone();
                dialogIsNotBind.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //展示窗口
        dialogIsNotBind.show();
        dialogIsNotBind.setCanceledOnTouchOutside(false);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is whichever field changed. When it becomes empty and either field is empty, the next
        // button is disabled and given its unselected background. When it is non-empty and both
        // fields are filled, the button is enabled with the selected background.
        if (s.length() == 0) {
            if (etActivityLoginUsernameInput.getText().toString().length() == 0 ||
                    etActivityLoginPasswordInput.getText().toString().length() == 0) {
                btnActivityLoginLogin.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
                btnActivityLoginLogin.setEnabled(false);
            }
        } else {
            if (etActivityLoginUsernameInput.getText().toString().length() != 0 && etActivityLoginPasswordInput.getText().toString().length() != 0) {
                btnActivityLoginLogin.setBackgroundResource(R.drawable.library_base_bg_blue_corner_selected);
                btnActivityLoginLogin.setEnabled(true);
            }
        }

        // An 11-character phone is the gate for requesting a code. Any other length greys out and
        // disables both code-request views.
        if (etActivityLoginUsernameInput.getText().toString().length() == 11) {
            if (!TextUtils.isEmpty(etActivityLoginPasswordInput.getText().toString())) {
                // This enables the button without changing its background, so it can be enabled
                // here while still showing the unselected drawable.
                btnActivityLoginLogin.setEnabled(true);
            }
            // Runs on every edit to either field while the phone has 11 characters, so an invalid
            // number shows the toast again on each keystroke.
            if (!NumberUtils.checkPhone(ContextHelper.getContext(),etActivityLoginUsernameInput)) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            } else {
                tvGetVerifyCode.setEnabled(true);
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
     * Opens the captcha popup. Its result comes back to onActivityResult under request code 1.
     */
    private void getSliderVerify() {
        Intent intent = new Intent(this, TCaptchaPopupActivity.class);
        intent.putExtra("appid", "YOUR_CAPTCHA_APP_ID");
        startActivityForResult(intent, 1);
        //requestCode  用于识别消息来源
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one used in getSliderVerify. Other codes are ignored here.
        if (requestCode == 1) {
            // A null intent is treated like a cancel and does nothing.
            if (data == null) {//没有返回数据
                return;
            } else {
                switch (resultCode) {                        //resultCode 用于判断状态
                    case RESULT_CANCELED:
                        break;
                    // Only a retJson whose "ret" is 0 starts the timer
                    // and the SMS request; other values or malformed JSON only print a stack
                    // trace.
                    case RESULT_OK:
                        try {
                            String message = data.getStringExtra("retJson");
                            final JSONObject root = new JSONObject(message);
                            int i = root.getInt("ret");
                            if (i == 0) {
                                TimerDo();//开启倒计时操作
                                doGetVerifyCode();//校验成功，获取短信验证码
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * beforeTextChanged and this method are both empty, so all button-state logic lives in
     * onTextChanged.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void afterTextChanged(Editable s) {

    }
}
