/*
 * A screen where the user enters a phone number, asks for an SMS code and submits it to bind that
 * number. Tapping the get-code label stores an end time 60 seconds ahead in StatusRecordBiz under
 * the key "ToChangeMobilephoneActivity". It then calls initCountDownTime, which reads the time
 * back, turns what is left into minutes and seconds with formatTime, and starts the CountDownView.
 * When the countdown finishes, onComplete sets the stored time back to 0 and shows the label
 * again. The sendSms reply fills ifBinding, and the submit button uses it to choose between
 * binding at once, asking for confirmation first, or showing an error. A successful bind returns
 * the trimmed number under "mobile" with RESULT_OK.
 */
package com.galnovex.dms.cyx;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.StatusBarUtil;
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

public class ToChangeMobilephoneActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_activity_login_username_input)
    EditText etActivityLoginUsernameInput;
    @BindView(R.id.mSignAward_timeLayout)
    TextView mSignAwardTimeLayout;
    @BindView(R.id.tv_get_verify_code)
    CountDownView tvGetVerifyCode;
    @BindView(R.id.et_activity_login_password_input)
    EditText etActivityLoginPasswordInput;
    @BindView(R.id.btn_activity_login_login)
    TextView btnActivityLoginLogin;
    @BindView(R.id.tv_find_tips)
    TextView tvFindTips;
    /**
     * Countdown length in milliseconds (60 s), added to the current time when a code is requested.
     */
    private static final int TIME_DIFF = 60000;
    /**
     * Holds the countdown end time under this activity's key; initCountDownTime reads it to decide
     * whether a countdown is running, and a value of 0 means none is.
     */
    private StatusRecordBiz biz;
    /**
     * Set only from a successful sendSms reply that has non-null data; it stays null until then,
     * and onClick treats that as a wrong code.
     */
    private String ifBinding;
    private String smsType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_mobilephone_activity);
        // Created before initCountDownTime, which reads the stored end time through it.
        biz = new StatusRecordBiz(this);
        // Binding must come before initCountDownTime and initListener, because both use the bound
        // views.
        ButterKnife.bind(this);
        if (StatusBarUtil.isMIUI6Later()) {
            StatusBarUtil.setStatusColor(getWindow(), ContextCompat.getColor(this, R.color.white), 1.0f);
        }

        StatusBarUtil.immersive(getWindow());
        StatusBarUtil.darkMode(this, true);
        tvTitle.setText("换绑手机号");
        initCountDownTime();
        initListener();

    }

    /**
     * 获取验证码的CountDownView初始化方法
     */
    private void initCountDownTime() {
        // A countdown runs only when an end time is stored and still lies in the future; a 0 or
        // past value takes the else branch. For example, an end time 45,500 ms away gives
        // formatTime "00:45", so minute 0 and second 45.
        if (biz.getEndTime("ToChangeMobilephoneActivity") > 0 && (biz.getEndTime("ToChangeMobilephoneActivity") - System.currentTimeMillis()) > 0) {
            String time = formatTime(biz.getEndTime("ToChangeMobilephoneActivity") - System.currentTimeMillis());
            if (time.contains(":")) {
                String[] temp = time.split(":");
                int minute;
                int second;
                if (temp.length >= 1) {
                    minute = Integer.parseInt(temp[0]);
                    second = Integer.parseInt(temp[1]);
                } else {
                    minute = 0;
                    second = 0;
                }
                tvGetVerifyCode.setVisibility(View.VISIBLE);
                mSignAwardTimeLayout.setVisibility(View.GONE);
                // Passes 0 followed by the parsed minute and second, then starts the countdown
                // from that point.
                tvGetVerifyCode.initTime(0, minute, second);
                tvGetVerifyCode.start();
                //设置监听
                tvGetVerifyCode.setOnTimeCompleteListener(new CountDownView.OnTimeCompleteListener() {
                    @Override
                    public void onTimeComplete() {
                        onComplete();
                    }
                });
            }

        } else {
            tvGetVerifyCode.setVisibility(View.GONE);
            mSignAwardTimeLayout.setVisibility(View.VISIBLE);
            // Resets a past end time to 0, so later checks see that no countdown is running.
            biz.setEndTime(0, "ToChangeMobilephoneActivity");
            mSignAwardTimeLayout.setEnabled(true);
            // The label text is the same either way; only the colour shows whether the number has
            // 11 characters (black) or not (grey).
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

    /**
     * 倒计时完成
     */
    private void onComplete() {
        tvGetVerifyCode.setVisibility(View.GONE);
        mSignAwardTimeLayout.setVisibility(View.VISIBLE);
        // Clears the stored end time so initCountDownTime will not start the countdown again.
        biz.setEndTime(0, "ToChangeMobilephoneActivity");

        mSignAwardTimeLayout.setEnabled(true);
        mSignAwardTimeLayout.setText("重新获取");
        // Enables the number input again; it was disabled while a code request was counting down.
        etActivityLoginUsernameInput.setEnabled(true);
        mSignAwardTimeLayout.setTextColor(getResources().getColor(R.color.color_000000));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also clears the stored end time when the screen is destroyed, so the next instance shows
        // the get-code label instead of a countdown.
        onComplete();
    }

    /**
     * 将毫秒数格式化为 "分:秒"
     */
    public static String formatTime(long time) {
        long mss = 1000;
        long mi = 1000 * 60;
        long hh = mi * 60;
        long dd = hh * 24;

        long day = time / dd;
        long hour = (time - day * dd) / hh;
        // The minute is what is left after whole days and hours are taken out, so it is always
        // between 0 and 59.
        long minute = (time - day * dd - hour * hh) / mi;
        long second = (time - day * dd - hour * hh - minute * mi) / mss;
        long milliSecond = time - day * dd - hour * hh - minute * mi - second * mss;

        StringBuilder sb = new StringBuilder();
        if (day < 10) {
            sb.append("0");
        }
        sb.append(day);
        sb = new StringBuilder();
        if (hour < 10) {
            sb.append("0");
        }
        sb.append(hour);
        StringBuilder sbMinute = new StringBuilder();
        if (minute < 10) {
            sbMinute.append("0");
        }
        sbMinute.append(minute);

        StringBuilder sbSecond = new StringBuilder();
        if (second < 10) {
            sbSecond.append("0");
        }
        sbSecond.append(second);
        sb = new StringBuilder();
        if (milliSecond < 10) {
            sb.append("0");
        }
        sb.append(milliSecond);
        String milliSecondText = sb.toString();
        sb = new StringBuilder();
        if (milliSecond < 100) {
            sb.append("0");
        }
        sb.append(milliSecondText);

        // Only the minute and second builders reach the returned string.
        return sbMinute.append(":").append(sbSecond).toString();
    }


    private void initListener() {
        mSignAwardTimeLayout.setOnClickListener(this);
        // Both input fields share this activity's onTextChanged.
        etActivityLoginUsernameInput.addTextChangedListener(this);
        etActivityLoginPasswordInput.addTextChangedListener(this);
        btnActivityLoginLogin.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.mSignAward_timeLayout:

                // An empty number shows a toast and stops before any request or countdown.
                if (TextUtils.isEmpty(etActivityLoginUsernameInput.getText().toString())) {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (TextUtils.isEmpty(etActivityLoginUsernameInput.getText().toString())) {
                    break;
                }
                // The number must pass NumberUtils.checkPhone before a code is requested.
                if (!NumberUtils.checkPhone(ContextHelper.getContext(), etActivityLoginUsernameInput)) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The end time must be stored before initCountDownTime, so that call takes the
                // countdown branch and does not reset the label.
                biz.setEndTime(System.currentTimeMillis() + TIME_DIFF, "ToChangeMobilephoneActivity");
                mSignAwardTimeLayout.setEnabled(false);
                // Locks the number for the length of the countdown, so the code is requested and
                // submitted for the same number; onComplete unlocks it.
                etActivityLoginUsernameInput.setEnabled(false);
                tvGetVerifyCode.setTextColor(getResources().getColor(R.color.gray_c3c3c3));
                initCountDownTime();
                // Requests the code after the countdown has started; the reply sets ifBinding.
                doGetVerifyCode();

                break;
            case R.id.btn_activity_login_login:
                if (!NumberUtils.checkPhone(ContextHelper.getContext(), etActivityLoginUsernameInput)) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(ifBinding)) {
                    Toast.makeText(ToChangeMobilephoneActivity.this, "验证码错误", Toast.LENGTH_SHORT).show();
                } else if (ifBinding.equals("0")) {
                    toBingPhone();
                } else if (ifBinding.equals("1")) {
                    //如果已经绑定
                    ToastIsBindNotherPhoneDialog(etActivityLoginUsernameInput.getText().toString());
                }
                break;

        }
        // Records the click for analytics for every view, including the back button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 换绑手机号码
     */
    private void toBingPhone() {
        Map<String, String> map = new HashMap<>();
        // Sends the text of the password field as the verification code.
        map.put("checkCode", etActivityLoginPasswordInput.getText().toString());
        map.put("phone", etActivityLoginUsernameInput.getText().toString());
        map.put("appId", "hq");
        // Posts the map as a JSON body through bindPhone. The request runs on the schedulers set
        // by RxUtils and reports to a CommonSubscriber tied to the loading view.
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(Login_Api.class)
                .bindPhone(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.<JsonObject>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The reply must have a boolean "success". When it is true, the trimmed
                        // number goes back to the caller under "mobile" and the screen closes;
                        // when it is false, only a failure toast shows.
                        if (jsonObject.get("success").getAsBoolean()) {
                            Toast.makeText(ToChangeMobilephoneActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                            Intent mIntent = new Intent();
                            mIntent.putExtra("mobile", etActivityLoginUsernameInput.getText().toString().trim());
                            ToChangeMobilephoneActivity.this.setResult(RESULT_OK, mIntent);
                            ToChangeMobilephoneActivity.this.finish();
                        } else {
                            Toast.makeText(ToChangeMobilephoneActivity.this, "绑定失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }




    /**
     * 提示是否绑定了其他的账号
     */
    private void ToastIsBindNotherPhoneDialog(String mobile) {
        // Asks whether to go on when the number already belongs to another account. Cancel closes
        // this screen with no result, and continue runs toBingPhone.
        final Dialog dialogIsNotBind = new Dialog(this, R.style.MyBindDialog);
        dialogIsNotBind.setContentView(R.layout.isnot_binding_phonenum_dialog_two);
        TextView tvNo =  dialogIsNotBind.findViewById(R.id.tv_no);
        TextView tvYes =  dialogIsNotBind.findViewById(R.id.tv_yes);
        TextView tvDialogTitle =  dialogIsNotBind.findViewById(R.id.tv_title);
        TextView tvTips =  dialogIsNotBind.findViewById(R.id.tv_tips);
        tvNo.setText("取消");
        tvYes.setText("继续绑定");
        tvDialogTitle.setText("手机号已绑定其他账号");
        tvTips.setText("如继续绑定，则将与原账号进行解绑");
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {

                ToChangeMobilephoneActivity.this.finish();
                dialogIsNotBind.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Starts the bind before the dialog closes; the activity finishes later in the
                // request's success callback.
                toBingPhone();
                dialogIsNotBind.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        dialogIsNotBind.show();
        // Set after show, so a tap outside the dialog does not close it; the user must pick one of
        // the two buttons.
        dialogIsNotBind.setCanceledOnTouchOutside(false);
    }

    private void doGetVerifyCode() {
        // Requests an SMS for the number typed in, with type "1", and reads the result into
        // ifBinding.
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(Login_Api.class)
                .sendSms(etActivityLoginUsernameInput.getText().toString(), "1")
                .compose(RxUtils.<JsonObject>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject obRegister) {
                        // ifBinding changes only when the reply succeeds and "data" is not JSON
                        // null; otherwise it keeps its previous value.
                        if (obRegister.get("success").getAsBoolean() && !obRegister.get("data").isJsonNull()) {
                            ifBinding = obRegister.get("data").getAsJsonObject().get("ifBinding").getAsString();
                        }
                    }
                });

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both fields call this, and s is the field that changed. Submit is disabled when a field
        // becomes empty and either field is empty. It is enabled when a change leaves both fields
        // non-empty.
        if (s.length() == 0) {
            if (etActivityLoginUsernameInput.getText().toString().length() == 0 || etActivityLoginPasswordInput.getText().toString().length() == 0) {
                btnActivityLoginLogin.setBackgroundResource(R.drawable.library_base_bg_blue_corner);
                btnActivityLoginLogin.setEnabled(false);
            }
        } else {
            if (etActivityLoginUsernameInput.getText().toString().length() != 0 && etActivityLoginPasswordInput.getText().toString().length() != 0) {
                btnActivityLoginLogin.setBackgroundResource(R.drawable.library_base_bg_blue_corner_selected);
                btnActivityLoginLogin.setEnabled(true);
            }
        }
        // Only an 11-character number can enable the get-code views, and only if checkPhone
        // accepts it. Each change that leaves an invalid 11-character number shows a toast.
        if (etActivityLoginUsernameInput.getText().toString().length() == 11) {
            if (!NumberUtils.checkPhone(ContextHelper.getContext(), etActivityLoginUsernameInput)) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            } else {
                tvGetVerifyCode.setEnabled(true);
                tvGetVerifyCode.setTextColor(getResources().getColor(R.color.color_000000));
                mSignAwardTimeLayout.setEnabled(true);
                mSignAwardTimeLayout.setTextColor(getResources().getColor(R.color.color_000000));
            }
        } else {
            // Any other length greys out and disables both the countdown view and the get-code
            // label.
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
