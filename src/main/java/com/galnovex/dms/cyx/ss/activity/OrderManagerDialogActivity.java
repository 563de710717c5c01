/*
 * Shows a bottom-anchored approval sheet for an order and posts the manager's verdict. The
 * intent's "isCome" extra picks reject or agree mode. In that mode onCreate sets the title, which
 * remark block is visible and whether the confirm button starts enabled. The remark TextWatcher
 * then keeps that button in step with the text, so a reject needs a non-empty remark while an
 * agree does not. Confirm sends the remark, verdict code, soNoId and recordVersion to the server;
 * when the reply's success flag is true it returns RESULT_OK and closes. The speech button fills
 * the remark from a recognition screen through onActivityResult.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.aip.asrwakeup3.core.ui.BaiDuOcrSpeechActivity;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能描述：订单管审-审核审批
 */

public class OrderManagerDialogActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_reason_title)
    TextView tvReasonTitle;
    @BindView(R.id.reason_wx)
    ImageView reasonWx;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll_reject_remark)
    LinearLayout llRejectRemark;
    @BindView(R.id.tv_agree_remark)
    TextView tvAgreeRemark;
    @BindView(R.id.tv_speak)
    TextView tvSpeak;

    /**
     * Only the exact strings "驳回" and "同意" change behaviour; any other value or a missing extra
     * leaves the title and button as the layout defines them, and a confirm tap then posts
     * nothing.
     */
    private String isCome;//是否同意还是驳回
    private int soNoId;//订单编码soNoId
    private int recordVersion;//版本号
    /**
     * Both animation ids are read from the theme in initAnim and replayed by finish; they stay 0
     * until initAnim has run.
     */
    protected int activityCloseEnterAnimation; // 窗口关闭时的进入动画
    protected int activityCloseExitAnimation; // 窗口关闭时的退出动画

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_manager_dialog_activity);
        // Binding must come before any view field is touched below; ButterKnife fills the fields
        // through OrderManagerDialogActivity_ViewBinding.
        ButterKnife.bind(this);
        // 设置宽度为屏宽、靠近屏幕底部。
        Window win = getWindow();
        // The height is half of nowheight, so a value of 1920 gives a sheet 960 tall.
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, nowheight / 2);
        win.getAttributes().gravity = Gravity.BOTTOM;
        //判断是否开启语音输入
        FunctionConfigBean functionConfig = (FunctionConfigBean) Hawk.get("functionConfig");
        // When the stored config is present and its speech value equals 10041002 the voice button
        // is hidden; a missing config leaves it shown.
        if (functionConfig != null && functionConfig.getSpeech() == 10041002) {
            tvSpeak.setVisibility(View.GONE);
            tvSpeak.setVisibility(View.GONE);
        }
        isCome = getIntent().getStringExtra("isCome");
        // Falls back to 0 when the extra is absent; doManageVerify sends it unchanged as soNoId.
        soNoId = getIntent().getIntExtra("soNoId", 0);//订单ID
        // Falls back to 100 when the caller passes no recordVersion; it is sent as-is with the
        // verdict.
        recordVersion = getIntent().getIntExtra("recordVersion", 100);//recordVersion版本号
        // Reject mode starts with confirm disabled and unselected because a reason must be typed
        // before submitting.
        if ("驳回".equals(isCome)) {
            //驳回原因
            tvReasonTitle.setText("驳回原因");
            llRejectRemark.setVisibility(View.VISIBLE);
            tvAgreeRemark.setVisibility(View.GONE);
            tvOk.setSelected(false);
            tvOk.setEnabled(false);
        } else if ("同意".equals(isCome)) {
            //同意审核应该是可以不加备注的
            tvReasonTitle.setText("审核同意");
            llRejectRemark.setVisibility(View.GONE);
            tvAgreeRemark.setVisibility(View.VISIBLE);
            tvOk.setSelected(true);
            tvOk.setEnabled(true);
        }
        // These calls run after isCome is read; the watcher that initView installs reads isCome
        // again on every edit.
        initView();
        initListener();
        initAnim();
    }

    /**
     * Installs the mode-aware watcher and then the input filters, which run in array order: the
     * emoji filter may reject an insertion first, and the text that remains is capped at 64
     * characters.
     */
    private void initView() {
        // Re-evaluated after every edit, including setText from speech recognition; in reject
        // mode, deleting the last character disables confirm again.
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if ("驳回".equals(isCome)) {
                    if (s.length() == 0) {
                        tvOk.setSelected(false);
                        tvOk.setEnabled(false);
                    } else {
                        tvOk.setSelected(true);
                        tvOk.setEnabled(true);
                    }
                } else if ("同意".equals(isCome)) {
                    // Agree mode keeps confirm enabled for both empty and non-empty text, so the
                    // remark stays optional.
                    if (s.length() == 0) {
                        tvOk.setSelected(true);
                        tvOk.setEnabled(true);
                    } else {
                        tvOk.setSelected(true);
                        tvOk.setEnabled(true);
                    }
                }

            }
        });

        // 设置输入框最大可输入字符，以及限制输入表情符号长度
        etRemark.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(64)});
    }

    private void initListener() {
        // The close icon, the confirm button and the voice button all route into this activity's
        // onClick switch.
        reasonWx.setOnClickListener(this);
        tvOk.setOnClickListener(this);

        //判断是否开启语音输入
        FunctionConfigBean functionConfig = (FunctionConfigBean) Hawk.get("functionConfig");
        // Repeats the check from onCreate; the listener below is attached whether or not the
        // button is hidden.
        if (functionConfig != null && functionConfig.getSpeech() == 10041002) {
            tvSpeak.setVisibility(View.GONE);
            tvSpeak.setVisibility(View.GONE);
        }
        tvSpeak.setOnClickListener(this);
    }

    private void initAnim() {
        // 获得windowAnimationStyle
        TypedArray typedArray = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        // Falls back to 0 when the theme defines no window animation style.
        int windowAnimationStyleResId = typedArray.getResourceId(0, 0);
        // Recycled before the second lookup because typedArray is reassigned to a new array.
        typedArray.recycle();
        // 获取窗口关闭时的动画
        typedArray = getTheme().obtainStyledAttributes(windowAnimationStyleResId,
                new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = typedArray.getResourceId(0, 0);
        // Index 1 matches the second attribute in the request array; an attribute missing from the
        // style yields 0.
        activityCloseExitAnimation = typedArray.getResourceId(1, 0);
        typedArray.recycle();

        // 设置窗口的位置和宽度
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams windowManager = getWindow().getAttributes();
        windowManager.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The attributes are written back so the full-width setting takes effect on the window.
        getWindow().setAttributes(windowManager);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the theme's close pair replaces the default exit
        // transition.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Tracking at the end runs for every click, including the close that finishes the
        // activity.
        switch (v.getId()) {
            case R.id.reason_wx:
                finish();
                break;
            case R.id.tv_ok:
                if ("驳回".equals(isCome)) {
                    // Reject sends 14161002 and agree sends 14161001 as auditingResult; with any
                    // other isCome value nothing is posted.
                    doManageVerify(14161002);
                } else if ("同意".equals(isCome)) {
                    doManageVerify(14161001);
                }
                break;
            case R.id.tv_speak:
                Intent intentSpeak = new Intent(OrderManagerDialogActivity.this, BaiDuOcrSpeechActivity.class);
                // Request code 1 is the value that onActivityResult checks for.
                startActivityForResult(intentSpeak, 1);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Builds the body from the current remark and extras and posts it through
     * CustomerApi.postManageVerify. It closes with RESULT_OK only when the reply's success field
     * is true; a false flag leaves the sheet open with no message, and an error shows its message
     * in a toast. For example, rejecting order 12 at version 3 posts auditingPostil (the remark
     * text), auditingResult 14161002, recordVersion 3, financialOrManager 1 and soNoId 12.
     */
    private void doManageVerify(int type) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auditingPostil", etRemark.getText().toString());
        map.put("auditingResult", type);//审批结果
        map.put("recordVersion", recordVersion);
        map.put("financialOrManager", 1);//1订单审批
        map.put("soNoId", soNoId);
        RetrofitUtils.getInstance(OrderManagerDialogActivity.this).getRetrofit().create(CustomerApi.class)
                .postManageVerify(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The caller learns of success only through setResult, which runs before
                        // finish.
                        if (jsonObject.get("success").getAsBoolean()) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.s(e.getMessage());
                    }
                });
    }

    // 表情过滤器
    InputFilter inputFilter = new InputFilter() {
        // The field holding this filter is created with the activity, before onCreate, so initView
        // can install it; find() reports a match anywhere in the inserted text.
        Pattern enjoy = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Matches against the whole source, so a single matching character drops the entire
            // insertion; pasting three letters plus one matching symbol inserts nothing.
            Matcher matcher = enjoy.matcher(source);
            if (matcher.find()) {
                ToastUtil.s("不支持输入表情");
                return "";
            }
            // Returning null tells the framework to accept the inserted text unchanged.
            return null;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the speech screen started with request code 1 are used; the recognised
        // text replaces the remark and passes through the same filters and watcher as typed text.
        if (resultCode == RESULT_OK && requestCode == 1) {
            String result = data.getStringExtra("resultTest");
            etRemark.setText(result);
        }
    }
}
