/*
 * Collects a new password twice, checks it on the device, and sends it RSA-encrypted to the
 * forgot-password update endpoint, along with the verification code and phone number taken from
 * the starting Intent. Both text fields share one TextWatcher. It enables the submit control only
 * while both fields hold text, and it shows a strength toast after every edit. On submit, onClick
 * runs the length, match and strength checks in that order, and doUpdateNewPassWord sends the
 * request only when all of them pass. A successful reply closes this screen and the earlier
 * FindThePassWordActivity.
 */
package com.galnovex.dms.cyx;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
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
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RSAUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;

public class FindThePassWordToWriteActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_activity_login_username_input)
    EditText etActivityLoginUsernameInput;
    @BindView(R.id.et_activity_login_password_input)
    EditText etActivityLoginPasswordInput;
    @BindView(R.id.btn_activity_login_login)
    TextView btnActivityLoginLogin;
    /**
     * Filled in onCreate from the "verifyCode" extra and sent as "checkCode" in the update
     * request; it is null if the extra is absent.
     */
    private String checkCode;
    /**
     * Filled in onCreate from the "phone" extra and sent unchanged in the update request.
     */
    private String phone;
    /**
     * Each pattern is wrapped in ".*" because String.matches must match the whole string, so these
     * act as "contains at least one" tests; for example "ab1" matches REG_NUMBER and REG_LOWERCASE
     * but not REG_UPPERCASE.
     */
    public static final String REG_NUMBER = ".*\\d+.*";
    public static final String REG_UPPERCASE = ".*[A-Z]+.*";
    public static final String REG_LOWERCASE = ".*[a-z]+.*";
    public static final String REG_SYMBOL = ".*[~!@#$%^&*()_+|<>,.?/:;'\\[\\]{}\"]+.*";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.write_the_password_activity);
        ButterKnife.bind(this);
        // Both extras are read before initListener, so they are set before any click can send a
        // request.
        checkCode = getIntent().getStringExtra("verifyCode");
        phone = getIntent().getStringExtra("phone");
        initListener();
    }

    private void initListener() {
        tvLeft.setOnClickListener(this);
        btnActivityLoginLogin.setOnClickListener(this);
        etActivityLoginPasswordInput.addTextChangedListener(this);
        etActivityLoginUsernameInput.addTextChangedListener(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_activity_login_login:
                // The length limits apply to the first field, whose text is the one encrypted and
                // sent. An empty field skips both length checks, so "" falls through to the match
                // test and then fails checkPass, which returns false for text with no letter or
                // digit.
                if (etActivityLoginUsernameInput.getText().toString().length() != 0 && etActivityLoginUsernameInput.getText().toString().length() < 6) {
                    Toast.makeText(FindThePassWordToWriteActivity.this, "密码长度不可少于6位", Toast.LENGTH_SHORT).show();
                } else if (etActivityLoginUsernameInput.getText().toString().length() != 0 && etActivityLoginUsernameInput.getText().toString().length() > 32) {
                    Toast.makeText(FindThePassWordToWriteActivity.this, "密码长度不超过32位", Toast.LENGTH_SHORT).show();
                } else if (!etActivityLoginPasswordInput.getText().toString().equals(etActivityLoginUsernameInput.getText().toString())) {
                    Toast.makeText(FindThePassWordToWriteActivity.this, "重复密码和新密码不一致", Toast.LENGTH_SHORT).show();
                } else {
                    // checkPass shows its own toast either way; the request goes out only when it
                    // returns true.
                    if (checkPass(etActivityLoginPasswordInput.getText().toString()) == true) {
                        doUpdateNewPassWord();
                    }
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void doUpdateNewPassWord() {
        // The key string is parsed into a PublicKey again on every submit.
        PublicKey kPublic = RSAUtil.keyStrToPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC+qyoKFVePsvGQ9/RJJC9FT9FYF6kxuJ1l53P8GHMzTU9Jbbk2k///Hf5cpX8iP6laV24OT1KGLab/kUuUlT+1BSR4OsAUshASqYQbvzqSHn8DWJ9owovh3461Rksc1uS2xGABKzjcDi3nwHLkJ50bSLWpRxAKA+6TXo7mH0E4bQIDAQAB");
        // Encrypts the first field's bytes in the platform default charset; only this ciphertext,
        // not the plain text, goes into the request body.
        String encodeDataString = RSAUtil.encryptDataByPublicKey(etActivityLoginUsernameInput.getText().toString().getBytes(), kPublic);
        Map<String, Object> map = new HashMap<>();
        map.put("checkCode", checkCode);
        map.put("newPassword", encodeDataString);
        // oldPassword is sent as an empty string; the request carries checkCode and phone
        // alongside the new password.
        map.put("oldPassword", "");
        map.put("phone", phone);
        map.put("appId", "hq");
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).forgetUpDatePassword(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        Toast.makeText(FindThePassWordToWriteActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
                        FindThePassWordToWriteActivity.this.finish();
                        FindThePassWordActivity.instance.finish();
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // charSequence is the text of whichever field fired, so the other field is re-read
        // directly. The control is disabled when either field is empty and enabled only when both
        // hold text; for example, clearing the confirm field while the first still holds "Abc123"
        // disables it.
        if (charSequence.length() == 0) {  //当无文本时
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
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void afterTextChanged(Editable editable) {
        // Runs on every edit of either field, so a toast appears per keystroke; the boolean result
        // is ignored here.
        checkPass(editable.toString());
    }

    /** * 检查密码强度 * @param passWordText 密码 **/
    public boolean checkPass(String passWordText) {
        //强密码需要包含大小写字母、数字、特殊符号
        if (passWordText.matches(REG_LOWERCASE) && passWordText.matches(REG_UPPERCASE) && passWordText.matches(REG_NUMBER) && passWordText.matches(REG_SYMBOL)) {
            // Branches are tried from strongest down. All four classes rate strong, lowercase plus
            // uppercase plus digit rates medium, and any two of lowercase, uppercase and digit
            // rate weak. Every other mix returns false, so "abc!!!" (lowercase plus symbol) fails,
            // while "abc123" is rated weak and passes.
            Toast.makeText(FindThePassWordToWriteActivity.this, "密码强度强", Toast.LENGTH_SHORT).show();
        } else if (passWordText.matches(REG_LOWERCASE) && passWordText.matches(REG_UPPERCASE) && passWordText.matches(REG_NUMBER)) {
            Toast.makeText(FindThePassWordToWriteActivity.this, "密码强度中", Toast.LENGTH_SHORT).show();
        } else if (passWordText.matches(REG_NUMBER) && passWordText.matches(REG_LOWERCASE)) {
            Toast.makeText(FindThePassWordToWriteActivity.this, "密码强度弱", Toast.LENGTH_SHORT).show();
        } else if (passWordText.matches(REG_NUMBER) && passWordText.matches(REG_UPPERCASE)) {
            Toast.makeText(FindThePassWordToWriteActivity.this, "密码强度弱", Toast.LENGTH_SHORT).show();
        } else if (passWordText.matches(REG_LOWERCASE) && passWordText.matches(REG_UPPERCASE)) {
            Toast.makeText(FindThePassWordToWriteActivity.this, "密码强度弱", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(FindThePassWordToWriteActivity.this, "密码需包含大小写字母、数字或特殊字符", Toast.LENGTH_SHORT).show();
            // Only this branch returns false; every rated strength, weak included, counts as
            // acceptable.
            return false;
        }
        return true;
    }

}
