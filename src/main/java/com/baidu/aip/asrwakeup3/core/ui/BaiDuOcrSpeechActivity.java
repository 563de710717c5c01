/*
 * Activity that records speech through the "asr" EventManager as soon as it is created. Partial
 * results are shown in tvParseResult, while final results are appended to tvResult separated by
 * commas. The stop button returns the accumulated resultTest with RESULT_OK, and the close button
 * just finishes. RECORD_AUDIO is requested if missing, and a grant restarts recognition; onDestroy
 * sends a cancel event.
 */
package com.baidu.aip.asrwakeup3.core.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.aip.asrwakeup3.core.R;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 启动后会持续一段时间录音
 *
 *
 * 首先向用户询问RECORD_AUDIO权限。
 */

public class BaiDuOcrSpeechActivity extends AppCompatActivity implements EventListener {

    private static final String TAG = "BaiDuOcrSpeechActivity";
    /**
     * Created in onCreate before start(); start, stop and cancel are all sent through it.
     */
    private EventManager asr;
    /**
     * Latest best_result, from either a partial or a final result.
     */
    private String final_result;
    private TextView tvResult;
    private TextView tvParseResult;
    private Button btnStopRecord;
    private TextView tvClose;
    /**
     * Static, so it applies to every instance; when true on API 23+, setStatusBar switches to dark
     * status-bar icons.
     */
    protected static boolean useStatusBarColor = true;
    /**
     * Stays null until the first parsed result, so pressing stop earlier returns a null extra.
     */
    private String resultTest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baid_du_ocr_activity_test);
        setStatusBar(R.color.white);
        // Must run before start(), which clears tvResult.
        initView();
        initPermission();

        // 初始化EventManager类
        asr = EventManagerFactory.create(this, "asr");
        // 开始回调事件
        asr.registerListener(this); //  EventListener 中 onEvent方法


        // Recognition starts at once; onRequestPermissionsResult calls start() again after a
        // grant.
        start();

        // Sends asr.stop, then returns resultTest under the "resultTest" extra.
        btnStopRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                stop();
                Intent intent = new Intent();
                intent.putExtra("resultTest",resultTest);
                setResult(Activity.RESULT_OK, intent);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Finishes without setResult, so the caller receives the default RESULT_CANCELED.
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                stop();
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    private void initView() {
        tvResult = (TextView) findViewById(R.id.tvResult);
        tvParseResult = (TextView) findViewById(R.id.tvParseResult);
        btnStopRecord = findViewById(R.id.btnStopRecord);
        tvClose = findViewById(R.id.tv_close);
    }

    private void initPermission() {
        String permissions[] = {Manifest.permission.RECORD_AUDIO};

        ArrayList<String> toApplyList = new ArrayList<>();

        for (String perm : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, perm)) {
                toApplyList.add(perm);
                // 进入到这里代表没有权限.

            }
        }
        // Sized to the list, so toArray fills this array instead of allocating a new one.
        String tmpList[] = new String[toApplyList.size()];
        if (!toApplyList.isEmpty()) {
            // 123 is the request code echoed to onRequestPermissionsResult, which starts recognition once granted.
            ActivityCompat.requestPermissions(this, toApplyList.toArray(tmpList), 123);
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 此处为android 6.0以上动态授权的回调，用户自行实现。
        Log.e("==grantResults",grantResults+"");
        Log.e("==requestCode",requestCode+"");
        // Only the first result is checked because only one permission is ever requested.
        if (requestCode == 123 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            start();
        }
    }


    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        String logTxt = "";
        if (length > 0 && data.length > 0) {
            logTxt += ", 语义解析结果：" + new String(data, offset, length);
        }


        // Of these branches, only asr.partial changes state, by passing its params JSON to the
        // parser; asr.finish params are only logged.
        if (name.equals("asr.ready")) {
            // 引擎准备就绪，可以开始说话
            logTxt += "引擎准备就绪，可以开始说话";
        } else if (name.equals("asr.begin")) {

            // 检测到用户的已经开始说话
            logTxt += "检测到用户的已经开始说话";

        } else if (name.equals("asr.end")) {
            logTxt += "检测到用户的已经停止说话";
            if (params != null && !params.isEmpty()) {
                logTxt += "params :" + params + "\n";
            }
        } else if (name.equals("asr.partial")) {
            logTxt += "识别临时识别结果";
            if (params != null && !params.isEmpty()) {
                logTxt += "params :" + params + "\n";
            }
            Log.d(TAG, "Temp Params:" + params);
            // This is the only caller of the parser, so its final_result branch is also reached
            // through asr.partial events.
            parseAsrPartialJsonData(params);
        } else if (name.equals("asr.finish")) {
            // 识别结束， 最终识别结果或可能的错误
            logTxt += "识别结束";
            if (params != null && !params.isEmpty()) {
                logTxt += "params :" + params + "\n";
            }
            Log.d(TAG, "Result Params:" + params);
        }
    }

    // 开始录音，在 onCreate 中调用。

    private void start() {
        // Clears the joined finals, so a restart after a permission grant builds from empty text.
        tvResult.setText("");
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();

        params.put("pid", 1536);
        params.put("vad", "dnn");

        params.put("vad.endpoint-timeout", 0);

        params.put("accept-audio-data", false);
        params.put("accept-audio-volume", false);
        String json = null;
        // The parameter map is serialized to JSON and sent as the asr.start params, with no audio
        // data.
        json = new JSONObject(params).toString();
        asr.send("asr.start", json, null, 0, 0); // 发送开始事件
    }

    // 手动停止录音。
    private void stop() {
        // 发送停止事件
        asr.send("asr.stop", null, null, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 发送Cancel事件
        asr.send("asr.cancel", "{}", null, 0, 0);
    }

    /**
     * Gson maps the JSON onto AsrPartialJsonData, and result_type picks the branch; any other type
     * changes nothing. Example with tvResult "hello": a partial "wor" makes resultTest "hello,wor"
     * and leaves tvResult unchanged, while a final "world" makes both "hello,world".
     */
    private void parseAsrPartialJsonData(String data) {
        Log.d(TAG, "parseAsrPartialJsonData data:" + data);
        Gson gson = new Gson();
        AsrPartialJsonData asrPartialJsonData = gson.fromJson(data, AsrPartialJsonData.class);
        String resultType = asrPartialJsonData.getResult_type();
        Log.d(TAG, "resultType:" + resultType);
        // A partial result sets resultTest to the finals so far plus the current phrase, so the
        // stop button returns both until the next final result.
        if (resultType != null && resultType.equals("partial_result")) {
            final_result = asrPartialJsonData.getBest_result();
            tvParseResult.setText(final_result);
            String partialTotal = tvResult.getText().toString();
            resultTest = TextUtils.isEmpty(partialTotal) ? final_result : partialTotal + "," + final_result;
        }
        if (resultType != null && resultType.equals("final_result")) {
            final_result = asrPartialJsonData.getBest_result();
            tvParseResult.setText(final_result);

            String resultTextView = tvResult.getText().toString();
            if (TextUtils.isEmpty(resultTextView)) {
                resultTest = final_result;
            } else {
              resultTest = resultTextView+","+final_result;
            }
            // tvResult holds the joined finals, which later partials and finals build on.
            tvResult.setText(resultTest);
        }

    }

    /**
     * API 21+ lays content under the bar and colours it, API 19–20 uses a translucent bar, and
     * older versions only show a toast.
     */
    protected void setStatusBar(int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(getResources().getColor(colorId));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            // OR keeps the window's existing flags.
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | localLayoutParams.flags);
        } else {
            Toast.makeText(this, "低于4.4的android系统版本不存在沉浸式状态栏", Toast.LENGTH_SHORT).show();
        }
        // This overwrites the visibility set above, keeping fullscreen layout but dropping
        // LAYOUT_STABLE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && useStatusBarColor) {
            //设置状态栏黑色字体
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

}
