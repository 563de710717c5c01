/*
 * Settings screen that shows the app version and routes taps to the password change screen, the
 * logout screen or back. onCreate sets the layout, binds views, then wires listeners. The binding
 * must come before the listeners because initListener reads the bound fields. After any handled or
 * unhandled click, the view is reported to the analytics helper.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.dms.cyx.app.BaseApplcation;
import com.galnovex.dms.cyx.utils.APKVersionCodeUtils;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener{

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_drive_time)
    LinearLayout llDriveTime;
    @BindView(R.id.re_update_password)
    RelativeLayout reUpdatePassword;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.tv_exit_login)
    TextView tvExitLogin;
    @BindView(R.id.re_exit_login)
    RelativeLayout reExitLogin;

    private PopupWindow popupWindow;
    /**
     * Reused for each navigation; only the most recent Intent is kept.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seting_activity);
        StatusBarUtil.darkMode(this, true);
        // Must run after setContentView, since it finds views in the content set there, and before
        // initListener, which dereferences them.
        ButterKnife.bind(this);
        initListener();
        BaseApplcation.addActivity(this);
    }

    private void initListener() {
        // Prefixes the version name with "V", so a version name of 2.3.1 shows as V2.3.1.
        tvAppVersion.setText("V"+APKVersionCodeUtils.getVerName(this));
        tvLeft.setOnClickListener(this);
        reUpdatePassword.setOnClickListener(this);
        reExitLogin.setOnClickListener(this);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.re_update_password:
                intent = new Intent(SettingActivity.this, UpdatePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.re_exit_login:
                intent = new Intent(SettingActivity.this, LoginoutActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_cancel:
                popupWindow.dismiss();
                break;
        }
        // Runs after the switch for every view id, including ids with no case, so each click is
        // tracked once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
