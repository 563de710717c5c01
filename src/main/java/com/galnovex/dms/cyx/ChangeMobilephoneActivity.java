/*
 * Shows the mobile number passed in the "phone" extra and lets the user go back or open
 * ToChangeMobilephoneActivity to change it. onCreate binds the views, styles the status bar, reads
 * the extra and only then wires the listeners, so the number is in place before initListener shows
 * it. When the change screen returns RESULT_OK for request 8090, its result Intent is handed back
 * to whoever started this screen, and this screen closes.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.dms.cyx.utils.BaseActivity;

/**
 * @Package: com.galnovex.dms.cyx
 * @Description:  修改手机号
 */
public class ChangeMobilephoneActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.btn_save)
    TextView btnSave;

    /**
     * Null if the caller sent no "phone" extra; the TextView then shows empty text.
     */
    private String phone;
    /**
     * Ties onActivityResult to the launch from btn_save; results for any other request code are
     * ignored.
     */
    private final static int REQ_CODE_UPDATE_MOBILE = 8090;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_mobile_phone_activity);
        ButterKnife.bind(this);
        // The status bar is tinted white only on MIUI 6 or later; the immersive and dark-mode
        // styling below apply on every device.
        if (StatusBarUtil.isMIUI6Later()) {
            StatusBarUtil.setStatusColor(this.getWindow(), ContextCompat.getColor(this, R.color.white), 1.0F);
        }
        StatusBarUtil.immersive(this.getWindow());
        StatusBarUtil.darkMode(this, true);

        phone = getIntent().getStringExtra("phone");
        initListener();
    }

    private void initListener() {
        tvMobile.setText(phone);
        tvLeft.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_save:
                // 点击进入修改手机号界面
                startActivityForResult(new Intent(ChangeMobilephoneActivity.this,ToChangeMobilephoneActivity.class),REQ_CODE_UPDATE_MOBILE);
                break;
        }
        // Runs after the switch for every click, including back, since finish() does not end this
        // method.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled change leaves this screen open; on success the data Intent is forwarded
        // unchanged, so the caller receives what the change screen returned.
        if (requestCode ==REQ_CODE_UPDATE_MOBILE && resultCode == RESULT_OK){
            setResult(RESULT_OK,data);
            finish();
        }
    }
}
