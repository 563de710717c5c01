/*
 * Lets a user change their password. The Ok button runs a chain of field checks and then a
 * strength check. Only if both pass are the old and new passwords RSA-encrypted with an embedded
 * public key and sent to the password-update endpoint. On success it wipes the stored session and
 * user values from shared preferences and opens the login screen, so the user must sign in again.
 * The preferences, editor, params and loading dialog it uses are inherited from BaseActivity.
 */
package com.galnovex.dms.cyx;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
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
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RSAUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 */

public class UpdatePasswordActivity extends BaseActivity implements View.OnClickListener,TextWatcher {


    /**
     * Each pattern is used with String.matches, which must match the whole input, so the leading
     * and trailing .* make it a contains test: REG_NUMBER passes any text with at least one digit.
     */
    public static final String REG_NUMBER = ".*\\d+.*";
    public static final String REG_UPPERCASE = ".*[A-Z]+.*";
    public static final String REG_LOWERCASE = ".*[a-z]+.*";
    /**
     * Only the listed punctuation counts as a symbol; characters outside this set, such as a space
     * or a hyphen, add nothing to the class count in checkPass.
     */
    public static final String REG_SYMBOL = ".*[~!@#$%^&*()_+|<>,.?/:;'\\[\\]{}\"]+.*";

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_origin)
    EditText tvOrigin;
    @BindView(R.id.tv_new)
    EditText tvNew;
    @BindView(R.id.tv_password_confirm)
    EditText tvPasswordConfirm;
    @BindView(R.id.tv_ok)
    TextView tvOk;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_password_activity);
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this, true);

        initListener();
    }

    private void initListener() {
        tvOk.setSelected(true);
        tvLeft.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        tvNew.addTextChangedListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_ok:
                updatePassword();
                break;
        }
        // Runs after the switch for every click, so both buttons are reported to the analytics
        // SDK, including the one that finishes the activity.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void updatePassword() {
        // Checks run in order and stop at the first failure, which shows a single toast; an old
        // password of 7 characters fails here and the new-password fields are never read. Both
        // passwords must be 8 to 32 characters inclusive.
        if(TextUtils.isEmpty(tvOrigin.getText().toString())){
            Toast.makeText(this, "原密码不能为空", Toast.LENGTH_SHORT).show();
        } else if(tvOrigin.getText().toString().length()<8){
            Toast.makeText(this, "原密密码长度不少于8位", Toast.LENGTH_SHORT).show();
        }else if(tvOrigin.getText().toString().length()>32){
            Toast.makeText(this, "密码长度不超过32位", Toast.LENGTH_SHORT).show();
        }else if(!TextUtils.isEmpty(sp.getString("passWord","")) && !(sp.getString("passWord","")).equals(tvOrigin.getText().toString())){//登录不再保存密码，原密码由服务端校验
            Toast.makeText(this, "原密码填写错误！", Toast.LENGTH_SHORT).show();
        }else if(TextUtils.isEmpty(tvNew.getText().toString())){
            Toast.makeText(this, "新密码不能为空", Toast.LENGTH_SHORT).show();
        }else if(tvNew.getText().toString().length()<8){
            Toast.makeText(this, "密码长度不可少于8位!", Toast.LENGTH_SHORT).show();
        }else if(tvNew.getText().toString().length()>32){
            Toast.makeText(this, "密码长度不超过32位", Toast.LENGTH_SHORT).show();
        }else if(tvNew.getText().toString().equals(tvOrigin.getText().toString())){
            Toast.makeText(this, "新密码与原密码一致!", Toast.LENGTH_SHORT).show();
        }else if(TextUtils.isEmpty(tvPasswordConfirm.getText().toString())){
            Toast.makeText(this, "请重复新密码", Toast.LENGTH_SHORT).show();
        } else if(!(tvPasswordConfirm.getText().toString().equals(tvNew.getText().toString()))){
            Toast.makeText(this, "新密码两次输入不一致!", Toast.LENGTH_SHORT).show();
        }else if (checkPass(tvNew.getText().toString())){
            doAction();
        }
    }

    @SuppressLint("CheckResult")
    private void doAction() {
        loading.show();

        // Both passwords are encrypted with this one public key; their bytes come from getBytes()
        // in the platform default charset.
        PublicKey publicKey = RSAUtil.keyStrToPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC+qyoKFVePsvGQ9/RJJC9FT9FYF6kxuJ1l53P8GHMzTU9Jbbk2k///Hf5cpX8iP6laV24OT1KGLab/kUuUlT+1BSR4OsAUshASqYQbvzqSHn8DWJ9owovh3461Rksc1uS2xGABKzjcDi3nwHLkJ50bSLWpRxAKA+6TXo7mH0E4bQIDAQAB");
        String newPassWord = RSAUtil.encryptDataByPublicKey(tvNew.getText().toString().getBytes(), publicKey);
        String oldPass = RSAUtil.encryptDataByPublicKey(tvOrigin.getText().toString().getBytes(), publicKey);

        params.put("newPassword",  newPassWord);
        params.put("oldPassword", oldPass);


        Map<String ,String> header=new HashMap<>();
        header.put("appRole",sp.getString("currentRole",""));
        header.put("jwt",sp.getString("jwt",""));
        // Only onNext is overridden, so error handling is left to CommonSubscriber, which also
        // receives the loading dialog.
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                .updatePassword(NetUtil.mapToJsonBody(params)).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading,this) {
                    @Override
                    public void onNext(JsonObject o) {
                        // Clears password, identity, organization, jwt, cookie and role values;
                        // commit writes synchronously, so they are already empty when
                        // LoginActivity starts.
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
                        userInfo_editor.commit();
                        Toast.makeText(UpdatePasswordActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                        // finish removes this screen, so going back from the login screen does not
                        // return here.
                        Intent intent=new Intent(UpdatePasswordActivity.this,LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });

    }

    //密码格式验证：数字、大写字母、小写字母、符号中至少包含三类

    public boolean checkPass(String newPwd) {
        // Counts how many of the four classes appear and needs at least three: "Abcdefg1" has
        // digit, upper and lower, so flag is 3, the medium toast shows and it returns true;
        // "abcdefg1" reaches only 2 and returns false.
        int flag = 0;
        if (newPwd.matches(REG_NUMBER)){
            flag++;
        }
        if (newPwd.matches(REG_UPPERCASE)) {
            flag++;
        }
        if (newPwd.matches(REG_LOWERCASE)) {
            flag++;
        }
        if (newPwd.matches(REG_SYMBOL)) {
            flag++;
        }
        // flag lies between 0 and 4, so past this branch it is 3 or 4 and one strength toast
        // always shows.
        if (flag < 3) {
            Toast.makeText(this, "密码格式不正确", Toast.LENGTH_SHORT).show();
            return false;
        }else if(flag==4){
            Toast.makeText(this, "密码强度强", Toast.LENGTH_SHORT).show();
        }else if(flag==3){
            Toast.makeText(this, "密码强度中", Toast.LENGTH_SHORT).show();
        }
        return true;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
