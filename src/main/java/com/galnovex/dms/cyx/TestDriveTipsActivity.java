/*
 * Shows a centered dialog-style window with a fixed notice that a test drive is already in
 * progress; tapping the ll container closes it.
 */
package com.galnovex.dms.cyx;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.utils.BaseActivity;

/**
 * Description : 试乘试驾Tips页
 */
public class TestDriveTipsActivity extends BaseActivity {

    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll)
    LinearLayout ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_drive_tips_layout);
        ButterKnife.bind(this);
        // Full width, but only as tall as its content, and centered on screen, unlike the
        // bottom-anchored pickers.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        tvTips.setText("正在试驾中，请本次试驾结束后再进行新的试驾登记");
        // Only ll has a click listener, so the window closes only when ll is tapped.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
