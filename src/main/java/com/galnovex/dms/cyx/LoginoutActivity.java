/*
 * Shows a logout confirmation screen whose cancel button just closes it and whose confirm button
 * logs the user out. Confirming calls doExitLogin, which sends the stored jwt to the exit-login
 * endpoint, then calls the IM extension's logout and finishes the screen. When the request
 * completes or fails, the subscriber blanks the saved user fields through userInfo_editor, commits
 * them, opens LoginActivity and shows a toast. The sp, userInfo_editor and loading members come
 * from BaseActivity. ButterKnife binds the views in onCreate, which must happen before the
 * listeners are set.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.ui.init.GalnoVexIMExtend;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.app.BaseApplcation;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

public class LoginoutActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_exit_ok)
    TextView tvExitOk;
    /**
     * Holds the intent that starts LoginActivity; it is set in both subscriber callbacks.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_login_dialog);
        ButterKnife.bind(this);
        // Both text views share this activity as their listener, and onClick tells them apart by
        // view id.
        this.tvExitOk.setOnClickListener(this);
        this.tvCancel.setOnClickListener(this);
    }
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_exit_ok:

                // doExitLogin only starts the server request here. The stored user data is cleared
                // later, in its subscriber callbacks, not in this branch.
                doExitLogin();
                GalnoVexIMExtend.loginOutRongYun();
                finish();
                break;
        }
        // Reports the click to the analytics SDK after the switch, so it runs for both buttons and
        // for any other id.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void doExitLogin() {
        BaseApplcation.finishActivity();
        // If no jwt is saved, the empty-string default is what gets sent to the logout call.
        String header = sp.getString("jwt", "");

        // Builds the Login_Api client from the shared Retrofit instance and passes the jwt as the
        // exitLogin argument. The stream goes through RxUtils' scheduler helper and is subscribed
        // with the inherited loading indicator.
        RetrofitUtils.getInstance(LoginoutActivity.this)
                .getRetrofit().create(Login_Api.class)
                .exitLogin(header)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject o) {
                        // Each key is overwritten with an empty string rather than removed. The
                        // same key list is repeated in onError, so any key added here must also be
                        // added there.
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
                        // commit writes synchronously, so the blanked values are stored before
                        // LoginActivity is started.
                        userInfo_editor.commit();
                        intent = new Intent(LoginoutActivity.this,
                                LoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(LoginoutActivity.this, "退出成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    // The stored session is cleared even when the logout request fails
                    @Override
                    public void onError(Throwable e) {
                        // After CommonSubscriber's own error handling, this repeats the onNext
                        // steps, so the user ends up on LoginActivity whatever the server replies.
                        super.onError(e);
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
                        intent = new Intent(LoginoutActivity.this,
                                LoginActivity.class);
                        startActivity(intent);
                        Toast.makeText(LoginoutActivity.this, "退出成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }
}
