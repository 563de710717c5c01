/*
 * Read-only version of the remark dialog on the same layout: it shows the passed remark under a
 * caller-supplied title, with the field disabled and its label hidden. Only the close control has
 * a listener, so it never sets a result for the caller.
 */
package com.galnovex.dms.cyx;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.utils.BaseActivity;

public class IntentCarTypeRemarkDialogMingXi extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rbt_save_add)
    TextView rbtSaveAdd;
    @BindView(R.id.ll_remark_layout)
    LinearLayout llRemarkLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private int position;
    private String remark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intent_car_type_remark_dialog);
        ButterKnife.bind(this);
        // Only the selected state is set; the button has no click listener in this class.
        rbtSaveAdd.setSelected(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //获取传入的参数
        position = getIntent().getIntExtra("position", 0);
        remark = getIntent().getStringExtra("remark");
        // Disabled so the shown remark cannot be edited.
        etRemark.setEnabled(false);
        llRemarkLayout.setVisibility(View.GONE);//隐藏备注标签
        // A missing "title" extra is null and leaves the title empty.
        tvTitle.setText(getIntent().getStringExtra("title"));
        initListener();
    }

    private void initListener() {
        // Only close is wired; taps on rbtSaveAdd do nothing.
        tvClose.setOnClickListener(this);
        etRemark.setText(remark);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                finish();
                break;
        }
        // Each click is reported to the analytics tracker after handling.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
