/*
 * Shows a bottom sheet, half of nowheight tall, where the user enters an opinion on a defeat
 * action identified by the actionId and recordVersion extras. Agree and reject both require text.
 * Each posts the same map through postDefeatApprove with passStatus 1 or 2, and the screen closes
 * only on a successful response. The transfer button hands the current opinion to
 * DefeatSalesActivity and closes, and the close image just finishes. The remark field runs a
 * length check on each change, drops input matching a character-range pattern, and hides the
 * keyboard when a touch lands outside it.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.NumberUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DefeatDealOpinionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.reason_qc)
    ImageView reasonQc;
    @BindView(R.id.et_remark)
    EditText etRemark ;
    @BindView(R.id.ll_sure)
    LinearLayout llSure;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    private String actionId,recordVersion,disposeOpinion;
    /**
     * Forwarded unchanged to the server and to DefeatSalesActivity. It defaults to 7 when the
     * Intent has no all extra.
     */
    private int all;
    /**
     * Holds the request body fields. It is rebuilt on each agree or reject tap and read by
     * postDefeatApprove.
     */
    private Map<String,Object> map;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_defeat_deal_opinion);
        ButterKnife.bind(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, nowheight / 2);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        actionId=getIntent().getStringExtra("actionId");
        recordVersion=getIntent().getStringExtra("recordVersion");
        all=getIntent().getIntExtra("all",7);
        initView();
    }

    private void initView(){
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs NumberUtils.checkEdit on every change, passing the field and the arguments
                // 200 and 100.
                NumberUtils.checkEdit(getApplicationContext(),etRemark,200,100);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // setFilters replaces any filters the EditText already had with inputFilter alone.
        etRemark.setFilters(new InputFilter[]{inputFilter});
        llSure.setOnClickListener(this);
        llCancel.setOnClickListener(this);
        llOther.setOnClickListener(this);
        reasonQc.setOnClickListener(this);
    }

    InputFilter inputFilter = new InputFilter() {
        Pattern enjoy = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        @Override
        public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
            // Only the inserted text is scanned. A match returns an empty string, so the whole
            // insertion is dropped and a toast is shown, while null keeps the input as typed.
            // Pasting text that contains a single match therefore drops all of it.
            Matcher matcher = enjoy.matcher(charSequence);
            if(matcher.find()){
                ToastUtil.s("不支持输入表情");
                return "";
            }else{
                return null;
            }
        }
    };

    @CallSuper
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The check runs only on ACTION_DOWN. super is always called, so the touch still reaches
        // its target after the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View v = getCurrentFocus();
            if (isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id=v.getId();
        // The opinion is read before branching, so transfer passes on the current text even when
        // it is empty.
        disposeOpinion=etRemark.getText().toString();
        if (id == R.id.ll_sure) {//同意
            // Text equal to the literal 请输入原因 is treated the same as an empty field.
            if(TextUtils.isEmpty(etRemark.getText().toString())||etRemark.getText().toString().equals("请输入原因")){
                Toast.makeText(this, "请输入战败处理意见", Toast.LENGTH_SHORT).show();
            }else {
                map = new HashMap<String,Object>();
                map.put("actionIds",actionId);
                map.put("all",all);
                map.put("disposeOpinion",disposeOpinion);
                // passStatus 1 here versus 2 for reject is the only difference between the two
                // request bodies. postDefeatApprove gets the same value to choose its toast.
                map.put("passStatus",1);
                map.put("recordVersions",recordVersion);
                postDefeatApprove(1);
            }

        } else if (id == R.id.ll_cancel) {//驳回
            if(TextUtils.isEmpty(etRemark.getText().toString())||etRemark.getText().toString().equals("请输入原因")){
                Toast.makeText(this, "请输入战败处理意见", Toast.LENGTH_SHORT).show();
            }else {
                map = new HashMap<String,Object>();
                map.put("actionIds",actionId);
                map.put("all",all);
                map.put("disposeOpinion",disposeOpinion);
                map.put("passStatus",2);
                map.put("recordVersions",recordVersion);
                postDefeatApprove(2);
            }

        } else if (id == R.id.ll_other) {//转交
            // Passes actionIds, all, recordVersion and disposeOpinion as extras and closes this
            // screen at once, with no request of its own.
            startActivity(new Intent(ContextHelper.getContext(),DefeatSalesActivity.class)
            .putExtra("actionIds",actionId)
                        .putExtra("all",all)
                    .putExtra("recordVersion",recordVersion)
                    .putExtra("disposeOpinion",disposeOpinion));
                finish();

        } else if (id == R.id.reason_qc) {//取消
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SuppressLint("CheckResult")
    private void postDefeatApprove(final int status){
        // loading is shown here and handed to CommonSubscriber along with this activity.
        loading.show();
        Log.e("==入参",map.toString());
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .defeatApprove(NetUtil.mapToJsonBody(map)).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading,this) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The screen closes only after the request succeeds. A refused one
                        // (success false) shows the server's message and leaves it open.
                        if (!jsonObject.get("success").getAsBoolean()) {
                            ToastUtil.s(jsonObject.get("errMsg").getAsString());
                            return;
                        }
                        // A status other than 1 or 2 would close the screen without a toast, but
                        // only 1 and 2 are passed in this class.
                        DefeatDealOpinionActivity.this.finish();
                        if (1==status){
                            ToastUtil.s("同意成功");
                        }else if (2==status){
                            ToastUtil.s("驳回成功");
                        }

                    }
                });
    }

}
