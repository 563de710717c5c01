/*
 * Shows a bottom-anchored window where the user types an end mileage against a start mileage
 * passed in as driveEKm. While typing, edits are debounced for 800 ms, then the distance driven is
 * shown and a toast warns if it exceeds the limit from paramValue. The confirm button validates
 * the entry and returns driveSKm and driveEKm to the caller through setResult before finishing;
 * the close icon finishes without setting a result.
 */
package com.galnovex.dms.cyx;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.utils.BaseActivity;

public class MileInputActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    @BindView(R.id.tv_reason_title)
    TextView tvReasonTitle;
    @BindView(R.id.reason_wx)
    ImageView reasonWx;
    @BindView(R.id.tv_start_mile)
    TextView tvStartMile;
    @BindView(R.id.et_end_mile)
    EditText etEndMile;
    @BindView(R.id.et_all_mile)
    TextView etAllMile;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    private double endMile;
    private double startMile;
    private double maxMile;

    private Handler handler = new Handler();
    private String editString;
    private String beforeStr;
    private double driveEKm;
    private String maxMileage;
    private String paramValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mile_input_activity);
        // Full width and two thirds of nowheight tall, pinned to the bottom of the screen by the
        // gravity set next.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, nowheight / 3 * 2);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        ButterKnife.bind(this);
        tvOk.setSelected(true);
        // A missing extra yields 0, so the start mileage shows as "0.0" and any non-negative end
        // mileage passes the range check.
        driveEKm = getIntent().getDoubleExtra("driveEKm", 0);
        maxMileage = getIntent().getStringExtra("maxMileage");
        paramValue = getIntent().getStringExtra("paramValue");
        // Null or empty paramValue means a limit of 0, so any distance above 0 km warns; a
        // non-numeric value makes parseDouble throw.
        if (TextUtils.isEmpty(paramValue)) {
            maxMile = 0;
        } else {
            maxMile = Double.parseDouble(paramValue);
        }

        startMile = driveEKm;
        tvStartMile.setText(startMile + "");
        tvOk.setOnClickListener(this);
        etEndMile.addTextChangedListener(this);
        reasonWx.setOnClickListener(this);


    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:

                // parseMile rejects text that Double.parseDouble cannot read, so the parses below
                // cannot throw.
                if (TextUtils.isEmpty(etEndMile.getText().toString()) || parseMile(etEndMile.getText().toString()) == null) {
                    Toast.makeText(this, "请输入结束里程", Toast.LENGTH_SHORT).show();
                } else {
                    // Compared as full doubles, as in delayRun.
                    if (Double.parseDouble(etEndMile.getText().toString()) < startMile) {
                        Toast.makeText(this, "结束里程不能小于开始里程", Toast.LENGTH_SHORT).show();

                    } else {
                        endMile = Double.parseDouble(etEndMile.getText().toString());
                        Intent intent = new Intent();
                        // Only reached with an end at or above the start, so the two extras always
                        // satisfy driveEKm - driveSKm >= 0.
                        intent.putExtra("driveSKm", startMile);
                        intent.putExtra("driveEKm", endMile);
                        setResult(RESULT_OK, intent);
                        this.finish();
                    }

                }
                break;
            case R.id.reason_wx:
                // Finishing without setResult leaves the default RESULT_CANCELED, so the caller
                // receives no mileage.
                this.finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    @SuppressLint("NewApi")
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Saved so delayRun can skip a run when the last edit left the text unchanged.
        beforeStr = s.toString();
    }

    @SuppressLint("NewApi")
    @Override
    public void afterTextChanged(Editable s) {
        if (delayRun != null) {
            // Removing the pending run before reposting means only the last edit in a burst is
            // processed: typing "1", "12", "120" within 800 ms triggers a single run for "120".
            handler.removeCallbacks(delayRun);
        }
        editString = s.toString();
        handler.postDelayed(delayRun, 800);
    }


    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            // beforeStr holds the text before only the most recent edit, not before the whole
            // burst, while editString is read when the run fires.
            if (!TextUtils.isEmpty(editString) && !beforeStr.equals(editString) && parseMile(editString) != null) {
                // Both sides are compared as full doubles: with a start of 100.5, an entry of
                // 100.2 does not pass.
                if (Double.parseDouble(editString) >= startMile) {
                    endMile = Double.parseDouble(editString);
                    // Updated only for entries at or above the start; other entries leave the
                    // previous value in place.
                    etAllMile.setText(endMile - startMile + "");
                    // Also full doubles: start 100, end 160.9, limit 60 gives 60.9 > 60, so it warns.
                    if ((endMile - startMile) > maxMile) {
                        // The toast reports the excess over the limit: with start 100, end 150 and
                        // limit 30, the total shown is 50.0 and the toast says 20.0 KM over.
                        Toast.makeText(MileInputActivity.this, "本次行驶里程已超出" + ((endMile - startMile) - maxMile) + "KM", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };

    /**
     * Returns null instead of throwing, so callers can test an entry before parsing it again with
     * Double.parseDouble; a null argument still throws NullPointerException, which is why callers
     * check for empty text first.
     */
    private static Double parseMile(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
