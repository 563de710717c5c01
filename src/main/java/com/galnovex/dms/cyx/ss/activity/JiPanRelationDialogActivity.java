/*
 * Records the outcome of one follow-up action for a potential customer in a bottom-anchored window
 * three quarters of nowheight tall, posts it to one of three endpoints, and closes with RESULT_OK
 * when the server reports success. The launching intent supplies the action, customer, intent
 * level, planned date and previous remark. onCreate also requests a table that maps intent level
 * to interval days, which later prefills and bounds the next follow-up date. The three radio
 * buttons decide which rows are visible and which fields confirm requires before calling
 * waitFollowUp, loseFollowUp or successFollowUp. Picks made in child screens return through
 * onActivityResult on request codes 1, 2, 3 and 257 and are kept in fields that the submit methods
 * copy into their request maps.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.aip.asrwakeup3.core.ui.BaiDuOcrSpeechActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.OptionListActivityDialog;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.FollowupDataBean;
import com.galnovex.dms.cyx.bean.FollowupModeBean;
import com.galnovex.dms.cyx.followup.model.GuestFollowUpModel;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;
import com.galnovex.dms.cyx.ss.bean.GetInvalidClueDate;
import com.galnovex.dms.cyx.ss.bean.JiPanListCarData;
import com.galnovex.dms.cyx.ss.bean.LoseCarListBean;
import com.galnovex.dms.cyx.ss.customer.ToggleRadioButton;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.DateUtils;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.ToastUtils;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener: onClick dispatches on the clicked view's id, and the child
 * screens it opens report back through onActivityResult.
 */
public class JiPanRelationDialogActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ji_pan_img_delete)
    ImageView jiPanImgDelete;
    @BindView(R.id.ll_container)
    ScrollView llContainer;
    @BindView(R.id.radio_button_follow_one)
    ToggleRadioButton radioButtonFollowOne;
    @BindView(R.id.radio_button_follow_two)
    ToggleRadioButton radioButtonFollowTwo;
    @BindView(R.id.radio_button_follow_three)
    ToggleRadioButton radioButtonFollowThree;
    @BindView(R.id.radio_group_follow)
    RadioGroup radioGroupFollow;
    @BindView(R.id.ji_pan_tv_client_level)
    TextView jiPanTvClientLevel;
    @BindView(R.id.ji_pan_tv_plan_date)
    TextView jiPanTvPlanDate;
    @BindView(R.id.ji_pan_tv_remark)
    TextView jiPanTvRemark;
    @BindView(R.id.tv_speak)
    TextView tvSpeak;
    @BindView(R.id.ji_pan_et_this_remark)
    EditText jiPanEtThisRemark;
    @BindView(R.id.ll_ji_pan_this_remark)
    LinearLayout llJiPanThisRemark;
    @BindView(R.id.ji_pan_tv_together)
    TextView jiPanTvTogether;
    @BindView(R.id.ll_together)
    LinearLayout llTogether;
    @BindView(R.id.ji_pan_tv_follow_up)
    TextView jiPanTvFollowUp;
    @BindView(R.id.ll_follow_up)
    LinearLayout llFollowUp;
    @BindView(R.id.ll_ji_pan_lose_car)
    LinearLayout llJiPanLoseCar;
    @BindView(R.id.ji_pan_tv_lose_car)
    TextView jiPanTvLoseCar;
    @BindView(R.id.ll_lose_car_line)
    View llLoseCarLine;
    @BindView(R.id.ll_lose_car)
    LinearLayout llLoseCar;
    @BindView(R.id.ll_ji_pan_lose_reason)
    LinearLayout llJiPanLoseReason;
    @BindView(R.id.ji_pan_tv_lose_reason)
    TextView jiPanTvLoseReason;
    @BindView(R.id.ll_lose_reason_line)
    View llLoseReasonLine;
    @BindView(R.id.ll_lose_reason)
    LinearLayout llLoseReason;
    @BindView(R.id.ll_ji_pan_next_plan_date)
    LinearLayout llJiPanNextPlanDate;
    @BindView(R.id.ji_pan_tv_next_plan_date)
    TextView jiPanTvNextPlanDate;
    @BindView(R.id.ll_next_plan_date)
    LinearLayout llNextPlanDate;
    @BindView(R.id.ji_pan_et_next_remark)
    EditText jiPanEtNextRemark;
    @BindView(R.id.ll_ji_pan_next_remark)
    LinearLayout llJiPanNextRemark;
    @BindView(R.id.tv_speak_next)
    TextView tvSpeakNext;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    /**
     * Request code for the multi-select purpose picker opened from the together row;
     * onActivityResult matches it to fill jiPanTvTogether and togetherId.
     */
    private static int REQUEST_CODE_SJFX = 257;
    /**
     * Close-transition animation resource ids read from the theme in initAnim and applied in
     * finish; both stay 0 when the theme defines none.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;
    DialogCenterLoading mLoading;
    /**
     * Rebuilt on every tap of the next-plan-date row, so its allowed range follows the current
     * intervalDays.
     */
    private TimePickerView pvTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_pan_relation_dialog);
        // Binding has to come before initView and initListener, because both dereference the
        // @BindView fields.
        ButterKnife.bind(this);
        mLoading = new DialogCenterLoading(this);
        // Full width and three quarters of nowheight, anchored at the bottom, so the activity
        // shows as a bottom sheet. The multiply runs before the integer divide, so a nowheight of
        // 1601 gives 4803 / 4 = 1200.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, nowheight * 3 / 4);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        initAnim();
        initView();
        initListener();
    }
    private void initView() {
        mLoading = new DialogCenterLoading(this);
        //获取意向级别
        actionId = getIntent().getStringExtra("actionId");
        level = getIntent().getStringExtra("level");
        // Started after level is read, so the response callback can look up this level's interval.
        // The request is asynchronous, so intervalDays stays null until it answers.
        getNextActionDate();
        remark = getIntent().getStringExtra("remark");
        customerBusinessId = getIntent().getStringExtra("customerBusinessId");
        potentialCustomersId = getIntent().getStringExtra("potentialCustomersId");
        //获取计划日期
        planActionDate = getIntent().getStringExtra("planActionDate");
        if (!TextUtils.isEmpty(level)) {
            // Turns the level code into its display name from the local code table; an empty level
            // leaves the row blank.
            String levelName = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), level);
            jiPanTvClientLevel.setText(levelName);
        }
        if (!TextUtils.isEmpty(planActionDate)) {
            // planActionDate arrives as epoch milliseconds in text form; Long.valueOf throws
            // NumberFormatException if the text is not a whole number.
            String format = DateUtil.longToDateString(Long.valueOf(planActionDate),"yyyy-MM-dd HH:mm");
            jiPanTvPlanDate.setText(format);
        }
        jiPanTvRemark.setText(remark);
        tvConfirm.setSelected(true);
        radioGroupFollow.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the second option shows the lose-car and lose-reason rows. The second and
                // third options both show the next date and next remark, and the first hides all
                // six rows. If no button is checked, no branch runs and the rows keep their
                // previous visibility.
                if (radioButtonFollowOne.isChecked()) {
                    llLoseCar.setVisibility(View.GONE);
                    llLoseCarLine.setVisibility(View.GONE);
                    llLoseReason.setVisibility(View.GONE);
                    llLoseReasonLine.setVisibility(View.GONE);
                    llNextPlanDate.setVisibility(View.GONE);
                    llJiPanNextRemark.setVisibility(View.GONE);
                } else if (radioButtonFollowTwo.isChecked()) {
                    llLoseCar.setVisibility(View.VISIBLE);
                    llLoseCarLine.setVisibility(View.VISIBLE);
                    llLoseReasonLine.setVisibility(View.VISIBLE);
                    llLoseReason.setVisibility(View.VISIBLE);
                    llNextPlanDate.setVisibility(View.VISIBLE);
                    llJiPanNextRemark.setVisibility(View.VISIBLE);
                } else if (radioButtonFollowThree.isChecked()) {
                    llLoseCar.setVisibility(View.GONE);
                    llLoseCarLine.setVisibility(View.GONE);
                    llLoseReason.setVisibility(View.GONE);
                    llLoseReasonLine.setVisibility(View.GONE);
                    llNextPlanDate.setVisibility(View.VISIBLE);
                    llJiPanNextRemark.setVisibility(View.VISIBLE);
                }
                // Moves focus onto the bound view, so neither remark EditText keeps focus after
                // the result changes.
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                // Prefills the next follow-up date each time the result changes. If intervalDays
                // is still null, because the interval request has not answered or has no entry for
                // this level, the call does nothing.
                setTimer(intervalDays);
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
    }
    /**
     * Sets the next follow-up date to the date DateUtils.getAfterTime gives for intervalDays,
     * shows it as text, and stores its stamp in nextPlanDateC for the submit maps. intervalDays
     * must be decimal integer text, or Integer.parseInt throws NumberFormatException. On
     * ParseException the text still updates but nextPlanDateC keeps its earlier value.
     */
    private void setTimer(String intervalDays) {
        if (!TextUtils.isEmpty(intervalDays)) {
            String afterTime = DateUtils.getAfterTime(Integer.parseInt(intervalDays));
            try {
                nextPlanDateC = DateUtil.dateToStamp1(afterTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            jiPanTvNextPlanDate.setText(afterTime);
        }
    }
    private void initListener() {
        jiPanImgDelete.setOnClickListener(this);
        llTogether.setOnClickListener(this);
        llFollowUp.setOnClickListener(this);
        llJiPanLoseCar.setOnClickListener(this);
        llJiPanLoseReason.setOnClickListener(this);
        llJiPanNextPlanDate.setOnClickListener(this);
        //判断是否显示语音按钮
        FunctionConfigBean functionConfigBean = Hawk.get("functionConfig");

        // Hides both voice-input buttons when the stored function config's speech value equals
        // 10041002. Their listeners are still attached below, but a GONE view gets no taps. With
        // no stored config, Hawk.get returns null and the buttons stay visible.
        if (functionConfigBean != null && functionConfigBean.getSpeech() == 10041002) {
            tvSpeak.setVisibility(View.GONE);
            tvSpeakNext.setVisibility(View.GONE);
        }
        tvSpeak.setOnClickListener(this);
        tvSpeakNext.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }
    private void initAnim() {
        // Two-step theme lookup: first the window animation style resource, then the close enter
        // and exit animations inside it. Each TypedArray is recycled as soon as its values are
        // copied out.
        TypedArray windowStyle = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationStyleResId = windowStyle.getResourceId(0, 0);
        windowStyle.recycle();

        TypedArray windowAnimStyle = getTheme().obtainStyledAttributes(windowAnimationStyleResId, new int[]{android.R.attr.activityCloseEnterAnimation, // 0
                android.R.attr.activityCloseExitAnimation// 1
        });

        activityCloseEnterAnimation = windowAnimStyle.getResourceId(0, 0);
        activityCloseExitAnimation = windowAnimStyle.getResourceId(1, 0);
        windowAnimStyle.recycle();

        // Gravity and full width are set again here; setAttributes pushes the changed attributes
        // to the window.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(wl);
    }
    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, so the closing transition uses the theme's close animations;
        // with both ids 0, no animation plays.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }
    /**
     * Name and id of the chosen follow-up way, set from request 3. The id is sent as actionedWay
     * and also passed back to the picker as its preselection.
     */
    private String ctFollowUpName;
    private String ctFollowUpCode;
    /**
     * Description and code of the chosen loss reason, set by the wheel picker; the code is sent as
     * resultReason.
     */
    private String ctLoseReasonName;
    private String ctLoseReasonCode;
    /**
     * Candidate cars for the lose-car picker, cleared and refilled on each successful response, so
     * reopening the picker does not duplicate entries.
     */
    List<LoseCarListBean> list = new ArrayList<>();
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ji_pan_img_delete:
                finish();
                break;
            case R.id.ll_follow_up:
                //跟进方式选择
                new GuestFollowUpModel().reqVisitingModeInfo(this).subscribe(new RxCallback<FollowupDataBean>() {
                    @Override
                    public void onSuccess(@Nullable FollowupDataBean data) {
                        loading.close();

                        Bundle bundle = new Bundle();
                        // The records are cast to a Parcelable list for the bundle, so getRecords
                        // must return an ArrayList of Parcelable items, or the cast throws
                        // ClassCastException.
                        bundle.putParcelableArrayList(OptionListActivityDialog.optionData, (ArrayList<? extends Parcelable>) data.getRecords());
                        bundle.putString(OptionListActivityDialog.optionTitle, "跟进方式");
                        String ctVisitingModeCode = ctFollowUpCode;
                        bundle.putString(OptionListActivityDialog.selectedData, ctVisitingModeCode);


                        Intent intent = new Intent(JiPanRelationDialogActivity.this, OptionListActivityDialog.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 3);
                    }
                });
                break;
            case R.id.ll_ji_pan_lose_car:
                getLoseCarList();
                break;
            case R.id.ll_ji_pan_lose_reason:
                // Loss reasons come from the local code table of type 7055. loseKeyList keeps
                // display order for the wheel, and loseMap maps each description back to its code.
                // If two entries share a description, both are listed, but the map returns the
                // later code for either.
                List<Dictdata_TCCodeBean> loseReasonList = SqlLiteUtil.getTcCodeListByType(this, "7055");
                ArrayList<String> loseKeyList = new ArrayList<>();
                Map<String, String> loseMap = new HashMap<>();
                for (int i = 0; i < loseReasonList.size(); i++) {
                    loseKeyList.add(loseReasonList.get(i).getCodeCnDesc());
                    loseMap.put(loseReasonList.get(i).getCodeCnDesc(), loseReasonList.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "流失原因", loseKeyList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // postion indexes loseKeyList in the wheel's item order, so the same index
                        // finds the name and then its code.
                        ctLoseReasonName = loseKeyList.get(postion);
                        ctLoseReasonCode = loseMap.get(loseKeyList.get(postion));
                        Log.e("ctDocumentCode", ctLoseReasonCode);
                        jiPanTvLoseReason.setText(ctLoseReasonName);
                    }
                });
                break;
            case R.id.ll_ji_pan_next_plan_date:
                // 时间选择
                if (!TextUtils.isEmpty(level)) {
                    // The picker needs this level's interval for its upper bound; an empty level
                    // or a missing interval makes the tap do nothing. This assignment also updates
                    // the field that setTimer later reads. Example: with map {"A":"7"} and level
                    // "A", the range runs from now to the date getAfterTime gives for 7.
                    intervalDays = map.get(level);
                    if (TextUtils.isEmpty(intervalDays)) {
                        break;
                    }
                    Log.e("==intervalDays", intervalDays);
                    getTimerPicker(intervalDays);
                    pvTime.show();
                }
                break;
            case R.id.ll_together:
                //维系目的弹窗
                List<Dictdata_TCCodeBean> businessList = SqlLiteUtil.getTcCodeListByType(this, "7054");
                // Purpose options come from the local code table of type 7054 and open in
                // multi-select mode. The cast to Serializable requires the returned List
                // implementation to be serializable.
                Bundle bundle = new Bundle();
                bundle.putSerializable(OptionListActivityDialog.optionData, (Serializable) businessList);
                bundle.putString(OptionListActivityDialog.optionTitle, "维系目的");
                bundle.putBoolean(OptionListActivityDialog.optionMultiSel, true);

                Intent intent = new Intent(this, OptionListActivityDialog.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_SJFX);
                break;
            // Each result has its own required fields, checked by whether the row's shown text is
            // empty. The first missing field is toasted, and break leaves the switch without
            // submitting. The first result needs purpose and follow-up way; the second adds lost
            // car, loss reason and next date; the third adds only the next date.
            case R.id.tv_confirm:
                //确定请求的接口
                if (radioButtonFollowOne.isChecked()) {
                    //待定跟进

                    if (TextUtils.isEmpty(jiPanTvTogether.getText().toString())) {
                        ToastUtils.showShort(ContextHelper.getContext(), "请选择维系目的");
                        break;
                    }
                    if (TextUtils.isEmpty(jiPanTvFollowUp.getText().toString())) {
                        ToastUtils.showShort(ContextHelper.getContext(), "请选择跟进方式");
                        break;
                    }
                    //接口
                    waitFollowUp();
                } else if (radioButtonFollowTwo.isChecked()) {
                    //流失
                    if (TextUtils.isEmpty(jiPanTvTogether.getText().toString())) {
                        ToastUtils.showShort(ContextHelper.getContext(), "请选择维系目的");
                        break;
                    }
                    if (TextUtils.isEmpty(jiPanTvFollowUp.getText().toString())) {
                        ToastUtils.showShort(ContextHelper.getContext(), "请选择跟进方式");
                        break;
                    }
                    if (TextUtils.isEmpty(jiPanTvLoseCar.getText().toString())) {
                        ToastUtils.showShort(ContextHelper.getContext(), "请选择失效车辆");
                        break;
                    }
                    if (TextUtils.isEmpty(jiPanTvLoseReason.getText().toString())) {
                        ToastUtils.showShort(ContextHelper.getContext(), "请选择流失原因");
                        break;
                    }
                    if (TextUtils.isEmpty(jiPanTvNextPlanDate.getText().toString())) {
                        ToastUtils.showShort(ContextHelper.getContext(), "请选择下次跟进时间");
                        break;
                    }
                    //接口
                    loseFollowUp();
                } else if (radioButtonFollowThree.isChecked()) {
                    //成功
                    if (TextUtils.isEmpty(jiPanTvTogether.getText().toString())) {
                        ToastUtils.showShort(ContextHelper.getContext(), "请选择维系目的");
                        break;
                    }
                    if (TextUtils.isEmpty(jiPanTvFollowUp.getText().toString())) {
                        ToastUtils.showShort(ContextHelper.getContext(), "请选择跟进方式");
                        break;
                    }
                    if (TextUtils.isEmpty(jiPanTvNextPlanDate.getText().toString())) {
                        ToastUtils.showShort(ContextHelper.getContext(), "请选择下次跟进时间");
                        break;
                    }

                    //接口
                    successFollowUp();
                } else {
                    // With no result chosen, purpose and follow-up way are still checked first, so
                    // those prompts come before the request to choose a result; nothing is
                    // submitted.
                    if (TextUtils.isEmpty(jiPanTvTogether.getText().toString())) {
                        ToastUtils.showShort(ContextHelper.getContext(), "请选择维系目的");
                        break;
                    }
                    if (TextUtils.isEmpty(jiPanTvFollowUp.getText().toString())) {
                        ToastUtils.showShort(ContextHelper.getContext(), "请选择跟进方式");
                        break;
                    }
                    ToastUtils.showShort(ContextHelper.getContext(), "请选择跟进结果");
                }
                break;
            case R.id.tv_speak:
                // Voice input for the current remark uses request code 1, and the next-remark
                // button below uses 2. onActivityResult writes the returned text into the matching
                // EditText.
                Intent intent1 = new Intent(ContextHelper.getContext(), BaiDuOcrSpeechActivity.class);
                startActivityForResult(intent1, 1);
                break;
            case R.id.tv_speak_next:
                Intent intent2 = new Intent(ContextHelper.getContext(), BaiDuOcrSpeechActivity.class);
                startActivityForResult(intent2, 2);
                break;
            default:
                break;
        }
        // Runs after every branch, including the validation breaks, since break only leaves the
        // switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    /**
     * This field and the ones below it through remark, apart from intervalDays and nextPlanDate,
     * are copied from the launching intent in initView and sent unchanged in the submit maps.
     */
    private String actionId;
    private String potentialCustomersId;
    private String planActionDate;
    private String level;
    /**
     * Interval for the current level, read from map when the interval response arrives and again
     * when the date row is tapped. It stays null if either happens before the data exists.
     */
    private String intervalDays;
    /**
     * Date text chosen in the picker, formatted by DateUtils.getTimeYYR; nextPlanDateC holds its
     * converted stamp.
     */
    private String nextPlanDate;
    private String customerBusinessId;
    private String remark;
    /**
     * Maps intent level to interval days, filled by getNextActionDate; a level repeated in the
     * response keeps its last interval.
     */
    private Map<String, String> map = new HashMap<>();
    /*最晚下次跟进日期*/
    private void getNextActionDate() {
        // Shown while onCreate is still running; both callbacks close it.
        mLoading.show();
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class).queryInvalidClues()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<GetInvalidClueDate>() {
                    @Override
                    public void onNext(GetInvalidClueDate object) {
                        mLoading.close();
                        //获取意向级别
                        if (object.getData() != null && object.isSuccess()) {
                            // Entries are stored only when the response has data and reports
                            // success; otherwise map stays empty, and both the date row and the
                            // prefill do nothing.
                            for (int i = 0; i < object.getData().size(); i++) {
                                map.put(object.getData().get(i).getIntentLevel(), object.getData().get(i).getIntervalDays());
                            }
                            if (!TextUtils.isEmpty(level)) {
                                intervalDays = map.get(level);
                                Log.e("==intervalDays", String.valueOf(intervalDays));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoading.close();
                        ToastUtil.s(e.getMessage());
                    }
                });
    }
    /*失效车辆*/
    private void getLoseCarList() {
        mLoading.show();
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class).getLoseCarData(potentialCustomersId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JiPanListCarData>() {
                    @Override
                    public void onNext(JiPanListCarData object) {
                        mLoading.close();
                        // Builds one unselected LoseCarListBean per returned car from its so-VIN
                        // id, sales VIN and product config, then opens the bottom list. A response
                        // without data or success leaves the previous list untouched and opens
                        // nothing.
                        if (object.getData() != null && object.isSuccess()) {
                            list.clear();
                            for (int i = 0; i < object.getData().size(); i++) {
                                list.add(new LoseCarListBean(object.getData().get(i).getSoVinId(), object.getData().get(i).getSalesVin(),
                                        object.getData().get(i).getProductConfig(), false));
                            }
                            // The picker returns the chosen VINs comma-separated plus an order id,
                            // and the order id becomes basalOrderId.
                            BottomUIUtils.bottomListView(JiPanRelationDialogActivity.this, list, (vinlist, mOrderId) -> {
                                basalOrderId = mOrderId;
                                String[] split = vinlist.split(",");
                                // The row shows the first VIN followed by the count, so "V1,V2,V3"
                                // is shown as "V1(3)".
                                String s = split[0] + "(" + split.length + ")";
                                jiPanTvLoseCar.setText(s);
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoading.close();
                        ToastUtil.s(e.getMessage());

                    }
                });
    }
    /**
     * Comma-separated codes of the chosen purposes, built in onActivityResult and sent as
     * purposeReturn.
     */
    private String togetherId;
    /**
     * Posts the success result: the shared follow-up fields plus the next-date stamp and next
     * remark, sent as a JSON body built from map2. basalOrderId is set only by the lose-car
     * picker, so here it is null unless a car was picked earlier.
     */
    private void successFollowUp() {
        Map<String, String> map2 = new HashMap<>();
        map2.put("actionId", actionId);
        map2.put("actionedScene", jiPanEtThisRemark.getText().toString());
        map2.put("actionedWay", ctFollowUpCode);
        map2.put("basalOrderId", basalOrderId);
        map2.put("customerBusinessId", customerBusinessId);
        map2.put("level", level);
        map2.put("potentialCustomersId", potentialCustomersId);
        map2.put("purposeReturn", togetherId);
        map2.put("scene", jiPanEtNextRemark.getText().toString());
        map2.put("nextActionedDate", nextPlanDateC);
        Log.e("=入参成功", map2.toString());
        mLoading.show();
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class).jiPanSuccess(NetUtil.mapToJsonBody(map2))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject object) {
                        mLoading.close();
                        // The response must contain a success member for get(...).getAsBoolean. A
                        // false flag closes the loading dialog and leaves this screen open without
                        // a toast.
                        if (object.get("success").getAsBoolean()) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoading.close();
                        ToastUtil.s(e.getMessage());
                    }
                });
    }
    /**
     * Order id returned by the lose-car picker; null until a car is picked.
     */
    String basalOrderId;
    /**
     * Sends the same fields as the success request plus resultReason and vin. It finishes with
     * RESULT_OK only when the response flag is true.
     */
    private void loseFollowUp() {
        Map<String, String> map1 = new HashMap<>();
        map1.put("actionId", actionId);
        map1.put("actionedScene", jiPanEtThisRemark.getText().toString());
        map1.put("actionedWay", ctFollowUpCode);
        map1.put("basalOrderId", basalOrderId);
        map1.put("customerBusinessId", customerBusinessId);
        map1.put("level", level);
        map1.put("potentialCustomersId", potentialCustomersId);
        map1.put("purposeReturn", togetherId);
        map1.put("resultReason", ctLoseReasonCode);
        map1.put("scene", jiPanEtNextRemark.getText().toString());
        map1.put("nextActionedDate", nextPlanDateC);
        // vin is the lose-car row's displayed text, that is, the first VIN with the count in
        // parentheses.
        map1.put("vin", jiPanTvLoseCar.getText().toString());
        Log.e("=入参流失", map1.toString());

        mLoading.show();
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class).jiPanLose(NetUtil.mapToJsonBody(map1))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject object) {
                        mLoading.close();
                        if (object.get("success").getAsBoolean()) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoading.close();
                        ToastUtil.s(e.getMessage());
                    }
                });
    }
    /**
     * The pending result sends only the shared fields, with no next date, next remark, reason or
     * VIN, matching the rows the first option hides.
     */
    private void waitFollowUp() {
        Map<String, String> map3 = new HashMap<>();
        map3.put("actionId", actionId);
        map3.put("actionedScene", jiPanEtThisRemark.getText().toString());
        map3.put("actionedWay", ctFollowUpCode);
        map3.put("basalOrderId", basalOrderId);
        map3.put("customerBusinessId", customerBusinessId);
        map3.put("level", level);
        map3.put("potentialCustomersId", potentialCustomersId);
        map3.put("purposeReturn", togetherId);
        Log.e("=入参待定", map3.toString());
        mLoading.show();
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class).jiPanWait(NetUtil.mapToJsonBody(map3))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject object) {
                        mLoading.close();
                        if (object.get("success").getAsBoolean()) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoading.close();
                        ToastUtil.s(e.getMessage());
                    }
                });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled child screen leaves every field as it
        // was.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // The resultTest extra holds the recognised speech text, which replaces the remark
            // rather than adding to it.
            jiPanEtThisRemark.setText(data.getStringExtra("resultTest"));
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            jiPanEtNextRemark.setText(data.getStringExtra("resultTest"));
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SJFX) {
            List<Dictdata_TCCodeBean> busiData = (List<Dictdata_TCCodeBean>) data.getExtras().getSerializable(OptionListActivityDialog.selResult);
            if (busiData != null && busiData.size() > 0) {
                // Joins the picks in two forms: display names with a full-width comma and codes
                // with an ASCII comma. Each separator is one char, so substring drops the trailing
                // one. Two picks named A and B with codes 11 and 12 give "A，B" on screen and
                // "11,12" in togetherId and params.
                StringBuilder strSelData = new StringBuilder();
                StringBuilder strSelBusiness = new StringBuilder();
                for (Dictdata_TCCodeBean item : busiData) {
                    strSelData.append(item.getCodeCnDesc()).append("，");
                    strSelBusiness.append(item.getCodeId()).append(",");
                }
                jiPanTvTogether.setText(strSelData.substring(0, strSelData.length() - 1));
                togetherId = strSelBusiness.substring(0, strSelBusiness.length() - 1);
                params.put("businessAnally", strSelBusiness.substring(0, strSelBusiness.length() - 1));
            }
        } else if (resultCode == RESULT_OK && requestCode == 3) {
            FollowupModeBean mySelData = (FollowupModeBean) data.getExtras().getSerializable(OptionListActivityDialog.selResult);

            if (mySelData != null) {
                ctFollowUpName = mySelData.getBasedataName();
                // basedataId is converted to text because every submit map holds strings.
                ctFollowUpCode = String.valueOf(mySelData.getBasedataId());
                Log.e("ctDocumentCode", ctFollowUpCode);
                jiPanTvFollowUp.setText(ctFollowUpName);
            }
        }
    }
    /**
     * Stamp of the next follow-up date, sent as nextActionedDate and written by whichever ran
     * last, setTimer or the picker.
     */
    private String nextPlanDateC;
    /**
     * Builds a picker that starts at now and is limited from now to the date
     * DateUtils.getAfterTime gives for intervalDays; the logs print that date's parts. endCal
     * keeps the current time of day and replaces only year, month and day. Calendar.set takes a
     * zero-based month, so the end bound depends on what getAfterDateMonth returns.
     */
    private void getTimerPicker(String intervalDays) {
        Log.e("==y", "" + DateUtils.getAfterDateYear(DateUtils.getAfterTime(Integer.parseInt(intervalDays))));
        Log.e("==yue", "" + DateUtils.getAfterDateMonth(DateUtils.getAfterTime(Integer.parseInt(intervalDays))));
        Log.e("==r", "" + DateUtils.getAfterDateDay(DateUtils.getAfterTime(Integer.parseInt(intervalDays))));
        Calendar nowCal = Calendar.getInstance();
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        endCal.set(DateUtils.getAfterDateYear(DateUtils.getAfterTime(Integer.parseInt(intervalDays))), DateUtils.getAfterDateMonth(DateUtils.getAfterTime(Integer.parseInt(intervalDays))), DateUtils.getAfterDateDay(DateUtils.getAfterTime(Integer.parseInt(intervalDays))));
        // Only the year, month and day columns are shown, so the hour, minute and second labels
        // and offsets in the chain have no visible column.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // On selection the row shows the formatted date. A ParseException leaves the
                // previous stamp in nextPlanDateC even though the row shows the new text.
                nextPlanDate = DateUtils.getTimeYYR(date);
                try {
                    nextPlanDateC = DateUtil.dateToStamp1(nextPlanDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                jiPanTvNextPlanDate.setText(nextPlanDate);
            }

        }).setCancelText("取消").setSubmitText("确定").setContentTextSize(18).setTitleSize(20).setTitleText("选择时间").setTitleColor(Color.BLACK)
                .setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setLineSpacingMultiplier(1.6f).setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE)
                .setSubmitColor(Color.BLACK).setCancelColor(Color.BLACK).setDate(nowCal).setRangDate(startCal, endCal).setContentTextSize(18)
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(1.2f)
                //设置X轴倾斜角度[ -90 , 90°]
                .setTextXOffset(0, 0, 0, 40, 0, -40).isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
    }
}
