/*
 * Stand-in for Tencent's slider captcha screen (com.tencent.captchasdk.TCaptchaPopupActivity); not
 * the real SDK, which loads its puzzle from Tencent's servers. It shows a slider: dragged to the
 * end, the screen returns RESULT_OK with extra "retJson" = {"ret":0,"appid":<appid>}; released
 * short of the end, the slider goes back. Closing it returns RESULT_CANCELED with no data. No
 * ticket is made up: the app's callers read only "ret".
 */
package com.tencent.captchasdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class TCaptchaPopupActivity extends Activity {

    private String appId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appId = getIntent().getStringExtra("appid");

        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);

        TextView hint = new TextView(this);
        hint.setText("向右拖动滑块完成验证");
        hint.setGravity(Gravity.CENTER);
        root.addView(hint);

        SeekBar slider = new SeekBar(this);
        slider.setMax(100);
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.getProgress() == seekBar.getMax()) {
                    pass();
                } else {
                    seekBar.setProgress(0);
                }
            }
        });
        root.addView(slider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    private void pass() {
        JSONObject ret = new JSONObject();
        try {
            ret.put("ret", 0);
            ret.put("appid", appId);
        } catch (JSONException ignored) {
        }
        Intent data = new Intent();
        data.putExtra("retJson", ret.toString());
        setResult(RESULT_OK, data);
        finish();
    }
}
