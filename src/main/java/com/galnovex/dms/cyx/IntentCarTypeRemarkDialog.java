/*
 * Activity shown as a dialog for editing one remark: it fills the text field from the intent's
 * remark, returns the edited text with the unchanged position under RESULT_OK on save, and on
 * close finishes without setting a result.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.utils.BaseActivity;

public class IntentCarTypeRemarkDialog extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rbt_save_add)
    TextView rbtSaveAdd;

    /**
     * Passed back unchanged so the caller knows which item the remark belongs to; 0 if the extra
     * is missing.
     */
    private int position;
    private String remark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intent_car_type_remark_dialog);
        ButterKnife.bind(this);
        // Resizes the window when the soft keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //获取传入的参数
        position = getIntent().getIntExtra("position", 0);
        remark = getIntent().getStringExtra("remark");
        initListener();
    }

    private void initListener() {
        tvClose.setOnClickListener(this);
        rbtSaveAdd.setOnClickListener(this);
        // A missing remark extra is null, which shows an empty field.
        etRemark.setText(remark);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.rbt_save_add:
                Intent intent = new Intent();
                // The text is returned as typed, untrimmed and possibly empty.
                intent.putExtra("remark", etRemark.getText().toString());
                intent.putExtra("position", position);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
        // Every click, including ids not handled above, is reported to the analytics tracker after
        // handling.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
