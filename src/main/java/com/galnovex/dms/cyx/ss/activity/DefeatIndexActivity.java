/*
 * Shows one defeat-approval record for a customer and lets the reviewer approve it, reject it, or
 * hand it on to an adjustment screen. onCreate reads the record id from the Intent and calls
 * getDefeatIndex. When that detail arrives, it fills the header views, stores actionId,
 * recordVersion, custId and mobilePhone in fields, and only then loads the "all records" list. The
 * radio tabs and the history toggle switch among four history lists, each fetched on demand into
 * its own backing list and CommonAdapter. Approve and reject put the typed opinion and the stored
 * actionId and recordVersion into the shared map, which postDefeatApprove then posts.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.galnovex.dms.cyx.bean.DefeatIndexBean;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;
import com.galnovex.dms.cyx.ss.base.CommonAdapter;
import com.galnovex.dms.cyx.ss.base.ViewHolder;
import com.galnovex.dms.cyx.ss.bean.ArriveShopRecordBean;
import com.galnovex.dms.cyx.ss.bean.FollowUpRecordBean;
import com.galnovex.dms.cyx.ss.bean.GetAllRecordBean;
import com.galnovex.dms.cyx.ss.customer.MyListView;
import com.galnovex.dms.cyx.ss.customer.MyScrollView;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.NumberUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TITLE：战败审核首页
 */
public class DefeatIndexActivity extends BaseActivity implements View.OnClickListener, MyScrollView.OnScrollListener {
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_speak)
    TextView tvSpeak;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_im)
    TextView tvIm;
    @BindView(R.id.ll_im)
    LinearLayout llIm;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.my_scrollview)
    MyScrollView mMyScrollView;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_build_time)
    TextView tvBuildTime;
    @BindView(R.id.tv_user_come)
    TextView tvUserCome;
    @BindView(R.id.tv_defeat_time)
    TextView tvDefeatTime;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    /**
     * Declared as a plain View rather than a TextView, so only visibility is ever changed on it;
     * it is shown and hidden together with tvClueTitle and the clue list.
     */
    @BindView(R.id.tv_clue)
    View tvClue;
    @BindView(R.id.tv_clue_title)
    TextView tvClueTitle;
    @BindView(R.id.tv_defeat)
    TextView tvDefeat;
    @BindView(R.id.tv_continue)
    TextView tvContinue;
    @BindView(R.id.tv_appointment)
    TextView tvAppointment;
    @BindView(R.id.img_up_down)
    ImageView imgUpDown;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.ll_tabTopView)
    LinearLayout mTopTabViewLayout;
    @BindView(R.id.ll_tabView)
    LinearLayout mTabViewLayout;
    @BindView(R.id.tv_topView)
    LinearLayout mTopView;
    @BindView(R.id.radio_button_all)
    RadioButton radioButtonAll;
    @BindView(R.id.radio_button_follow)
    RadioButton radioButtonFollow;
    @BindView(R.id.radio_button_arrive)
    RadioButton radioButtonArrive;
    @BindView(R.id.radio_button_change)
    RadioButton radioButtonChange;
    @BindView(R.id.radio_group_title)
    RadioGroup radioGroupTitle;
    @BindView(R.id.lv_record_arrive)
    MyListView lvRecordArrive;
    @BindView(R.id.lv_record_change)
    MyListView lvRecordChange;//变更
    @BindView(R.id.lv_follow_record_clue)
    MyListView lvFollowRecordClue;//线索
    @BindView(R.id.lv_follow_record_customer)
    MyListView lvFollowRecordCustomer;//意向客户
    @BindView(R.id.lv_record_all)
    MyListView lvRecordAll;//全部
    @BindView(R.id.tv_no_record)
    TextView tvNoRecord;
    @BindView(R.id.rl_visible)
    RelativeLayout rlVisible;
    @BindView(R.id.ll_user_come)
    LinearLayout llUserCome;
    @BindView(R.id.ll_build_time)
    LinearLayout llBuildTime;
    @BindView(R.id.name)
    LinearLayout name;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.line_two)
    View lineTwo;
    @BindView(R.id.view)
    View view;
    /**
     * Record id taken from the launching Intent; it falls back to 7 when the extra is absent, and
     * it is the only input getDefeatIndex needs.
     */
    private int id;
    /**
     * Compared against two fixed codes in onCreate to show or hide rlVisible; any other value,
     * including null, leaves the layout's own default visibility.
     */
    private String defeatType;
    /**
     * Stored as a String by appending "" to the server value, so a null id would be sent as the
     * text "null" in the approval map and the DefeatSalesActivity extras.
     */
    private String actionId;
    private String consultantName;
    private String customerCreatedAt;
    private String customerFrom;
    private String createdAt;
    private String lastLevel;
    private String drDesc;
    private String sceneExplain;
    private int gender;
    private String mobilePhone;
    private String splicingCar;
    private String customerName;
    /**
     * Version token returned with the detail and echoed back as "recordVersions" on approve/reject
     * and as "recordVersion" to DefeatSalesActivity; it stays null until getDefeatIndex succeeds.
     */
    private String recordVersion;
    /**
     * Re-read from etRemark at the start of every onClick, so it always holds the text as it was
     * at the latest click, whichever view was clicked.
     */
    private String  disposeOpinion;
    /**
     * Request body shared between onClick and postDefeatApprove: onClick replaces it with a new
     * HashMap just before each call, and postDefeatApprove reads it rather than taking it as a
     * parameter.
     */
    private Map<String, Object> map;
    /**
     * Potential-customer id from the detail response, stored as a String; getAllRecord and
     * getFollowRecord send it, so it must be set before those calls are made.
     */
    private String custId;
    /**
     * Backing lists handed to the adapters by reference. The fetch methods clear and refill these
     * same instances instead of replacing them, so the adapters keep seeing the current data.
     */
    private List<ArriveShopRecordBean.DataBean> arriveShopRecordBean = new ArrayList<>();
    private List<GetAllRecordBean.DataBean> allRecordBean = new ArrayList<>();
    private List<FollowUpRecordBean.DataBean.ClueBeanX.ClueBean> clueFollowUpRecordBeanBean = new ArrayList<>();
    private List<FollowUpRecordBean.DataBean.CustomerBeanX.CustomerBean> customerFollowUpRecordBeanBean = new ArrayList<>();
    private CommonAdapter<ArriveShopRecordBean.DataBean> arriveShopAdapter;
    private CommonAdapter<GetAllRecordBean.DataBean> allRecordAdapter;
    private CommonAdapter<FollowUpRecordBean.DataBean.ClueBeanX.ClueBean> clueRecordAdapter;
    private CommonAdapter<FollowUpRecordBean.DataBean.CustomerBeanX.CustomerBean> customerRecordAdapter;
    /**
     * True while the history section is expanded, which matches the jts icon set in initView; the
     * ll_history click flips it and picks the icon and view visibility to match.
     */
    private boolean isClose = true;
    /**
     * Static handle to the live screen, set in onCreate and cleared in onDestroy only if it still
     * points at this instance, so a newer instance is not wiped out by an older one being
     * destroyed.
     */
    public static DefeatIndexActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_defeat_index);
        ButterKnife.bind(this);
        instance = this;
        id = getIntent().getIntExtra("id", 7);
        defeatType = getIntent().getStringExtra("defeatType");
        // Constant-first equals keeps a missing "defeatType" extra (null) from throwing and simply
        // skips both branches.
        if ("70081001".equals(defeatType)) {
            rlVisible.setVisibility(View.GONE);
        } else if ("70081002".equals(defeatType)) {
            rlVisible.setVisibility(View.VISIBLE);
        }

        // The feature config comes from Hawk storage and may be absent; when present and its
        // speech value equals the shown code, the voice-input button is hidden, so onClick never
        // receives tv_speak.
        FunctionConfigBean bean = (FunctionConfigBean) Hawk.get("functionConfig");
        if (bean != null && bean.getSpeech() == 10041002) {
            tvSpeak.setVisibility(View.GONE);
            tvSpeak.setVisibility(View.GONE);
        }
        initView();
        getDefeatIndex(id);
    }

    /**
     * Sets up the remark box, click and scroll listeners, the four list adapters and the tab
     * listener. It has no network calls of its own except through the tab listener, which only
     * fires on later tab changes.
     */
    private void initView() {
        //防止edittext自动获取到焦点
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // Every edit runs NumberUtils.checkEdit on the remark box with the limits 400 and 200; the
        // before/after callbacks are left empty.
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                NumberUtils.checkEdit(getApplicationContext(), etRemark, 400, 200);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Installs the emoji filter below; setFilters replaces any filters already on the field,
        // including any length filter the layout may have set.
        etRemark.setFilters(new InputFilter[]{inputFilter});

        tvDefeat.setOnClickListener(this);
        tvContinue.setOnClickListener(this);
        tvAppointment.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        // jts is the icon for the expanded state, matching the initial isClose = true.
        imgUpDown.setBackgroundResource(R.mipmap.jts);
        llHistory.setOnClickListener(this);
        tvSpeak.setOnClickListener(this);
        mMyScrollView.setOnScrollListener(this);

        //到店信息
        lvRecordArrive = findViewById(R.id.lv_record_arrive);
        // Arrival-record adapter: each row shows the duration with a "分钟" (minutes) suffix, the
        // consultant, the formatted arrival time, a task-type section and a passenger-flow label.
        arriveShopAdapter = new CommonAdapter<ArriveShopRecordBean.DataBean>(ContextHelper.getContext(), arriveShopRecordBean, R.layout.arrive_shop_item) {
            @Override
            public void convert(ViewHolder holder, ArriveShopRecordBean.DataBean bean, int position) {
                // With an empty or null remark the whole remark row is hidden rather than shown
                // blank; because rows are recycled, both branches set the visibility every time.
                if (TextUtils.isEmpty(bean.getRemark())) {
                    holder.setVisible(R.id.rl_remark, false);
                } else {
                    holder.setVisible(R.id.rl_remark, true);
                    holder.setText(R.id.arrive_shop_tv_remark,bean.getRemark());//留言
                }

                holder.setText(R.id.arrive_shop_tv_date, bean.getDate() + "分钟");//分钟
                holder.setText(R.id.arrive_shop_tv_consultantName,bean.getConsultantName());//顾问
                // getCreatedAt must be a decimal long string, since Long.valueOf throws
                // NumberFormatException otherwise; the value is formatted as "yy-MM-dd HH:mm".
                holder.setText(R.id.arrive_shop_tv_created_date, DateUtil.longToDateString(Long.valueOf(bean.getCreatedAt()), "yy-MM-dd HH:mm"));//到店时间
                String taskType = bean.getTaskType();
                // The task type arrives as display text and is matched literally: "自然到店" shows the
                // single task-type label, "预约到店" swaps in the appointment block, and any other
                // value changes neither.
                if ("自然到店".equals(taskType)){
                    holder.setText(R.id.arrive_shop_tv_task_type,"自然到店");//任务类型
                    holder.setVisible(R.id.arrive_shop_tv_task_type,true);
                    holder.setVisible(R.id.arrive_shop_ll_yu,false);
                }else if ("预约到店".equals(taskType)){
                    holder.setText(R.id.arrive_shop_tv_task_type_1,"预约到店");//任务类型
                    holder.setVisible(R.id.arrive_shop_tv_task_type,false);
                    holder.setVisible(R.id.arrive_shop_ll_yu,true);
                    // taskKind is an int here, so it is compared against numeric codes. Each of
                    // the three codes selects a fixed label for arrive_shop_tv_driver; any other
                    // code leaves that view's existing text in place.
                    int taskKind = bean.getTaskKind();
                    if (70161001==taskKind){
                        holder.setText(R.id.arrive_shop_tv_driver, "交车");//交车状态
                    }else if (70161002==taskKind){
                        holder
                                .setText(R.id.arrive_shop_tv_driver, "到店");//到店状态
                    }else if (70161003==taskKind){
                        holder.setText(R.id.arrive_shop_tv_driver, "试驾");//试驾状态
                    }
                    holder.setText(R.id.arrive_shop_tv_car_index, bean.getBrandSeriesModel());//车型
                }
                // Only the two shown flow codes set a label ("首次" first visit, "再次" repeat); other
                // codes leave the view's text unchanged.
                if (70031001==bean.getPassengerFlowType()){
                    holder.setText(R.id.arrive_shop_tv_flow_type, "首次");//客流类型
                }else if (70031002==bean.getPassengerFlowType()){
                    holder.setText(R.id.arrive_shop_tv_flow_type, "再次");//客流类型
                }

            }
        };
        lvRecordArrive.setAdapter(arriveShopAdapter);
        //线索
        clueRecordAdapter = new CommonAdapter<FollowUpRecordBean.DataBean.ClueBeanX.ClueBean>(ContextHelper.getContext(), clueFollowUpRecordBeanBean, R.layout.clue_record_item) {
            // Clue follow-up rows: status and level codes are numbers turned into Strings with +
            // "" and looked up through SqlLiteUtil.getTcNameByCode to get display names; the
            // follow-up time is parsed from getDateTime.
            @Override
            public void convert(ViewHolder holder, FollowUpRecordBean.DataBean.ClueBeanX.ClueBean bean, int position) {
                if (TextUtils.isEmpty(bean.getRemark())) {
                    holder.setVisible(R.id.rl_remark, false);
                } else {
                    holder.setVisible(R.id.rl_remark, true);
                    holder.setText(R.id.clue_record_tv_remark,bean.getRemark());//留言
                }
                holder.setText(R.id.clue_record_tv_name,bean.getTelemarktingName());//记录人
                // The lookup needs a String code, so an int 12 becomes "12" before the query.
                holder.setText(R.id.clue_record_tv_clueStatus, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), bean.getClueStatus() + ""));//状态
                holder.setText(R.id.clue_record_tv_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), bean.getIntentLevel() + ""));//等级
                holder.setText(R.id.clue_record_tv_created_date, DateUtil.longToDateString(Long.valueOf(bean.getDateTime()), "yy-MM-dd HH:mm"));//跟进时间
            }
        };
        lvFollowRecordClue.setAdapter(clueRecordAdapter);
        //意向客户
        customerRecordAdapter = new CommonAdapter<FollowUpRecordBean.DataBean.CustomerBeanX.CustomerBean>(ContextHelper.getContext(), customerFollowUpRecordBeanBean, R.layout.clue_record_item) {
            // Intent-customer rows reuse the clue row layout and its view ids but read different
            // getters: consultant name, action status and level instead of telemarketer, clue
            // status and intent level.
            @Override
            public void convert(ViewHolder holder, FollowUpRecordBean.DataBean.CustomerBeanX.CustomerBean bean, int position) {
                if (TextUtils.isEmpty(bean.getRemark())) {
                    holder.setVisible(R.id.rl_remark, false);
                } else {
                    holder.setVisible(R.id.rl_remark, true);
                    holder.setText(R.id.clue_record_tv_remark,bean.getRemark());//留言
                }
                holder.setText(R.id.clue_record_tv_name,bean.getConsulTantName());//记录人
                holder.setText(R.id.clue_record_tv_clueStatus, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), bean.getActionStatus() + ""));//状态
                holder.setText(R.id.clue_record_tv_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), bean.getLevel() + ""));//等级
                holder.setText(R.id.clue_record_tv_created_date, DateUtil.longToDateString(Long.valueOf(bean.getDateTime()), "yy-MM-dd HH:mm"));//跟进时间
            }
        };
        lvFollowRecordCustomer.setAdapter(customerRecordAdapter);
        //全部 dataype 70081001  线索  70081002  意向客户   70081003  到店信息
        allRecordAdapter = new CommonAdapter<GetAllRecordBean.DataBean>(ContextHelper.getContext(), allRecordBean, R.layout.all_record_item) {
            // One adapter renders three record kinds in one layout by switching on getDataype. The
            // two follow-up kinds fill the clue_record_* views, and the arrival kind fills the
            // arrive_shop_* views and uses rl_remark_1 for its remark.
            @Override
            public void convert(ViewHolder holder, GetAllRecordBean.DataBean bean, int position) {
                // Any dataype other than the three codes matches no branch, so nothing in a
                // recycled row is rebound and it keeps whatever the previous item set.
                String dataype = bean.getDataype();
                // Clue and intent-customer branches are identical: ll_clue_customer is hidden and
                // ll_arrive is shown, then status, level, track time and salesman name are written
                // into the clue_record_* views.
                if ("70081001".equals(dataype)){//线索
                    holder.setVisible(R.id.ll_clue_customer, false);
                    holder.setVisible(R.id.ll_arrive, true);
                    if (TextUtils.isEmpty(bean.getRemark())) {
                        holder.setVisible(R.id.rl_remark, false);
                    } else {
                        holder.setVisible(R.id.rl_remark, true);
                        holder.setText(R.id.clue_record_tv_remark,bean.getRemark());//留言
                    }
                    holder.setText(R.id.clue_record_tv_clueStatus, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), bean.getStatus() + ""));//状态
                    holder.setText(R.id.clue_record_tv_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), bean.getIntentLevel() + ""));//等级
                    holder.setText(R.id.clue_record_tv_created_date, DateUtil.longToDateString(Long.valueOf(bean.getTrackAt()), "yy-MM-dd HH:mm"));//更新时间
                    holder.setText(R.id.clue_record_tv_name,bean.getSaleManName());//记录人

                }else if ("70081002".equals(dataype)){//意向客户
                    holder.setVisible(R.id.ll_clue_customer, false);
                    holder.setVisible(R.id.ll_arrive, true);
                    if (TextUtils.isEmpty(bean.getRemark())) {
                        holder.setVisible(R.id.rl_remark, false);
                    } else {
                        holder.setVisible(R.id.rl_remark, true);
                        holder.setText(R.id.clue_record_tv_remark,bean.getRemark());//留言
                    }
                    holder.setText(R.id.clue_record_tv_clueStatus, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), bean.getStatus() + ""));//状态
                    holder.setText(R.id.clue_record_tv_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), bean.getIntentLevel() + ""));//等级
                    holder.setText(R.id.clue_record_tv_created_date, DateUtil.longToDateString(Long.valueOf(bean.getTrackAt()), "yy-MM-dd HH:mm"));//更新时间
                    holder.setText(R.id.clue_record_tv_name,bean.getSaleManName());//记录人

                }else if ("70081003".equals(dataype)){//到店信息
                    // For arrival records the visibility of the two containers is the reverse of
                    // the clue/customer branches, so the row shows the arrive_shop_* view group
                    // instead.
                    holder.setVisible(R.id.ll_clue_customer, true);
                    holder.setVisible(R.id.ll_arrive, false);
                    if (TextUtils.isEmpty(bean.getRemark())) {
                        holder.setVisible(R.id.rl_remark_1, false);
                    } else {
                        holder.setVisible(R.id.rl_remark_1, true);
                        holder.setText(R.id.arrive_shop_tv_remark,bean.getRemark());//留言
                    }
                    holder.setText(R.id.arrive_shop_tv_consultantName,bean.getSaleManName());//顾问
                    holder.setText(R.id.arrive_shop_tv_created_date, DateUtil.longToDateString(Long.valueOf(bean.getTrackAt()), "yy-MM-dd HH:mm"));//到店时间


                    // Unlike the arrival-only adapter, the choice here does not rest on matching
                    // text: an empty task type means a natural visit, and any non-empty value is
                    // treated as an appointment.
                    if (TextUtils.isEmpty(bean.getTaskType())){
                        holder.setText(R.id.arrive_shop_tv_task_type, "自然到店");//自然
                        holder.setVisible(R.id.arrive_shop_tv_task_type,true);
                        holder.setVisible(R.id.arrive_shop_ll_yu,false);
                    }else{
                        holder.setText(R.id.arrive_shop_tv_task_type_1, "预约到店");//预约
                        holder.setVisible(R.id.arrive_shop_tv_task_type,false);
                        holder.setVisible(R.id.arrive_shop_ll_yu,true);
                        // In this response taskKind and passenger-flow type are Strings, so they
                        // are matched with String equals against the same code values the arrival
                        // adapter compares as ints.
                        String taskKind = bean.getTaskKind();
                        if ("70161001".equals(taskKind)){
                            holder.setText(R.id.arrive_shop_tv_driver, "交车");//交车状态
                        }else if ("70161002".equals(taskKind)){
                            holder.setText(R.id.arrive_shop_tv_driver, "到店");//到店状态
                        }else if ("70161003".equals(taskKind)){
                            holder.setText(R.id.arrive_shop_tv_driver, "试驾");//试驾状态
                        }
                        holder.setText(R.id.arrive_shop_tv_car_index, bean.getBrandSeriesModel());//车型

                    }
                    if ("70031001".equals(bean.getPassengerFlowType())){
                        holder.setText(R.id.arrive_shop_tv_flow_type, "首次");//客流类型
                    }else if ("70031002".equals(bean.getPassengerFlowType())){
                        holder.setText(R.id.arrive_shop_tv_flow_type, "再次");//客流类型

                    }
                }
            }
        };
        lvRecordAll.setAdapter(allRecordAdapter);
        //全部数据默认
        radioGroupTitle.check(R.id.radio_button_all);
        // The group is checked to "all" before this listener is attached, so that first check
        // triggers no fetch; the first all-record load comes from getDefeatIndex once custId and
        // mobilePhone are known.
        radioGroupTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case bolds its own button, sets the visibility of every list and header
                // explicitly so that nothing from the previous tab shows through, and then starts
                // that tab's fetch. The change tab has no fetch and just shows tvNoRecord.
                switch (checkedId) {
                    case R.id.radio_button_all:
                        radioButtonAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        radioButtonFollow.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        radioButtonArrive.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        radioButtonChange.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tvCustomer.setVisibility(View.GONE);
                        lvFollowRecordCustomer.setVisibility(View.GONE);//意向客户
                        tvClue.setVisibility(View.GONE);
                        tvClueTitle.setVisibility(View.GONE);
                        lvFollowRecordClue.setVisibility(View.GONE);//线索
                        lvRecordArrive.setVisibility(View.GONE);
                        lvRecordChange.setVisibility(View.GONE);
                        lvRecordAll.setVisibility(View.VISIBLE);//全部数据
                        tvNoRecord.setVisibility(View.GONE);//没有数据
                        getAllRecord();
                        break;
                    case R.id.radio_button_follow:
                        radioButtonAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        radioButtonFollow.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        radioButtonArrive.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        radioButtonChange.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tvCustomer.setVisibility(View.VISIBLE);
                        lvFollowRecordCustomer.setVisibility(View.VISIBLE);//意向客户
                        tvClue.setVisibility(View.VISIBLE);
                        tvClueTitle.setVisibility(View.VISIBLE);
                        lvFollowRecordClue.setVisibility(View.VISIBLE);//线索
                        lvRecordArrive.setVisibility(View.GONE);
                        lvRecordChange.setVisibility(View.GONE);
                        lvRecordAll.setVisibility(View.GONE);
                        tvNoRecord.setVisibility(View.GONE);//没有数据
                        getFollowRecord();
                        break;
                    case R.id.radio_button_arrive:
                        radioButtonAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        radioButtonFollow.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        radioButtonArrive.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        radioButtonChange.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tvCustomer.setVisibility(View.GONE);
                        lvFollowRecordCustomer.setVisibility(View.GONE);//意向客户
                        tvClue.setVisibility(View.GONE);
                        tvClueTitle.setVisibility(View.GONE);
                        lvFollowRecordClue.setVisibility(View.GONE);//线索
                        lvRecordArrive.setVisibility(View.VISIBLE);
                        lvRecordChange.setVisibility(View.GONE);
                        lvRecordAll.setVisibility(View.GONE);
                        tvNoRecord.setVisibility(View.GONE);//没有数据
                        getRecordList();
                        break;
                    case R.id.radio_button_change:
                        radioButtonAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        radioButtonFollow.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        radioButtonArrive.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        radioButtonChange.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tvCustomer.setVisibility(View.GONE);
                        lvFollowRecordCustomer.setVisibility(View.GONE);//意向客户
                        tvClue.setVisibility(View.GONE);
                        tvClueTitle.setVisibility(View.GONE);
                        lvFollowRecordClue.setVisibility(View.GONE);//线索
                        lvRecordArrive.setVisibility(View.GONE);//到店消息
                        lvRecordChange.setVisibility(View.GONE);//变更记录
                        lvRecordAll.setVisibility(View.GONE);//全部数据
                        // The change tab always shows the empty-state text; lvRecordChange is
                        // never given an adapter or data here.
                        tvNoRecord.setVisibility(View.VISIBLE);//没有数据
                        break;
                    default:
                        break;
                }
                // Reports the tab change to Sensors analytics after the UI has been updated.
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
    }

    /**
     *战败详情
     * @param defeatId
     */
    @SuppressLint("CheckResult")
    private void getDefeatIndex(int defeatId) {
        // The loading dialog is passed to CommonSubscriber, which handles it once the request
        // ends. onNext only acts when success is true and data is non-null, so a failed lookup
        // leaves the header empty and the dependent fields null.
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class)
                .getDefeatIndex(defeatId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<DefeatIndexBean>(loading, this) {
                    @Override
                    public void onNext(DefeatIndexBean bean) {
                        if (bean.isSuccess() && bean.getData() != null) {
                            // Stores every value that later calls depend on before touching the
                            // views, so approve, reject and the record fetches can use the fields.
                            actionId = bean.getData().getActionId()+"";
                            customerName = bean.getData().getCustomerName();
                            gender = bean.getData().getGender();
                            mobilePhone = bean.getData().getMobilePhone();
                            splicingCar = bean.getData().getSplicingCar();
                            consultantName = bean.getData().getConsultantName();
                            customerCreatedAt = bean.getData().getCustomerCreatedAt();
                            customerFrom = bean.getData().getCustomerFrom();
                            createdAt = bean.getData().getCreatedAt();
                            lastLevel = bean.getData().getLastLevel();
                            drDesc = bean.getData().getDrDesc();
                            sceneExplain = bean.getData().getSceneExplain();
                            tvUserName.setText(customerName);
                            // Gender codes pick the male or female icon; any other value leaves
                            // tvUserSex without a background.
                            if(10021001 ==gender){
                                tvUserSex.setBackgroundResource(R.mipmap.icon_male);
                            }else if(10021002 ==gender){
                                tvUserSex.setBackgroundResource(R.mipmap.icon_female);
                            }
                            tvPhone.setText(mobilePhone);

                            tvCarType.setText(splicingCar);
                            tvEdit.setText(consultantName);
                            // Both timestamps go through Long.valueOf and are formatted as
                            // "yyyy-MM-dd HH:mm"; a null or non-numeric string makes Long.valueOf
                            // throw at this point.
                            tvBuildTime.setText( DateUtil.longToDateString(Long.valueOf(customerCreatedAt),"yyyy-MM-dd HH:mm"));
                            // The customer-source code is resolved to its display name through the
                            // local code table instead of being shown raw.
                            tvUserCome.setText(SqlLiteUtil.getTcNameByCode(DefeatIndexActivity.this, customerFrom));

                            tvDefeatTime.setText(DateUtil.longToDateString(Long.valueOf(createdAt),"yyyy-MM-dd HH:mm"));
                            tvQuality.setText(lastLevel);
                            tvCause.setText(drDesc);
                            tvExplain.setText(sceneExplain);
                            recordVersion = bean.getData().getRecordVersion();
                            // The potential-customer id, with mobilePhone set above, are the
                            // inputs to getAllRecord, which is why the all-records query is
                            // started only after they are stored.
                            custId = bean.getData().getPotentialCustomersId() + "";
                            //全部数据查询
                            getAllRecord();

                        }

                    }
                });
    }

    /**
     * 点击事件
     * @param v
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // This local id hides the record-id field inside onClick; here it holds the clicked view's
        // id.
        int id = v.getId();
        disposeOpinion = etRemark.getText().toString();
        if (id == R.id.tv_defeat){//同意战败
            // The remark must be non-empty and must differ from the literal "请输入原因"; otherwise a
            // toast asks for an opinion and no request is sent.
            if (!TextUtils.isEmpty(etRemark.getText().toString()) && !etRemark.getText().toString().equals("请输入原因")){
                // Approve and reject build the same body and differ only in passStatus (1 approve,
                // 2 reject). "all" is fixed at 0 and the single actionId goes under the plural key
                // "actionIds".
                map = new HashMap<>();
                map.put("actionIds",actionId);
                map.put("all",0);
                map.put("disposeOpinion",disposeOpinion);
                map.put("passStatus",1);
                map.put("recordVersions",recordVersion);
                postDefeatApprove(1);
            }else {
                Toast.makeText(this, "请输入战败处理意见", Toast.LENGTH_SHORT).show();
            }

        }else if (id == R.id.tv_continue){//驳回战败
            if (!TextUtils.isEmpty(etRemark.getText().toString()) && !etRemark.getText().toString().equals("请输入原因")){
                map = new HashMap<>();
                map.put("actionIds",actionId);
                map.put("all",0);
                map.put("disposeOpinion",disposeOpinion);
                map.put("passStatus",2);
                map.put("recordVersions",recordVersion);
                postDefeatApprove(2);
            }else {
                Toast.makeText(this, "请输入战败处理意见", Toast.LENGTH_SHORT).show();
            }

        }else if (id == R.id.tv_appointment){//调整
            // Adjust does not check the remark; it passes the current ids, version and opinion
            // (possibly empty) to DefeatSalesActivity and leaves this screen open.
            startActivity(new Intent(ContextHelper.getContext(), DefeatSalesActivity.class)
                    .putExtra("actionIds",actionId)
                    .putExtra("all",0)
                    .putExtra("recordVersion",recordVersion)
                    .putExtra("disposeOpinion",disposeOpinion)
            );

        }else if (id == R.id.tv_left) {
            this.finish();
        } else if (id == R.id.ll_history) {
            // Collapsing hides the tab bar and every list. Expanding restores the tab bar and,
            // based on which radio button is checked, the same visibility the tab listener would
            // set, but without starting a new fetch.
            if (isClose) {
                Log.e("==isClose","111");
                isClose = false;
                imgUpDown.setBackgroundResource(R.mipmap.jtx);
                llTitle.setVisibility(View.GONE);
                lvRecordArrive.setVisibility(View.GONE);
                tvCustomer.setVisibility(View.GONE);
                lvFollowRecordCustomer.setVisibility(View.GONE);//意向客户
                tvClue.setVisibility(View.GONE);
                tvClueTitle.setVisibility(View.GONE);
                lvFollowRecordClue.setVisibility(View.GONE);//线索
                lvRecordChange.setVisibility(View.GONE);
                lvRecordAll.setVisibility(View.GONE);
                tvNoRecord.setVisibility(View.GONE);
            } else {
                // Re-expanding reuses whatever the lists already hold, so data fetched before the
                // collapse reappears as it was.
                Log.e("==isClose","222");
                isClose = true;
                imgUpDown.setBackgroundResource(R.mipmap.jts);
                llTitle.setVisibility(View.VISIBLE);
                if (radioButtonAll.isChecked()) {
                    lvRecordArrive.setVisibility(View.GONE);
                    tvCustomer.setVisibility(View.GONE);
                    lvFollowRecordCustomer.setVisibility(View.GONE);//意向客户
                    tvClue.setVisibility(View.GONE);
                    tvClueTitle.setVisibility(View.GONE);
                    lvFollowRecordClue.setVisibility(View.GONE);//线索
                    lvRecordChange.setVisibility(View.GONE);
                    lvRecordAll.setVisibility(View.VISIBLE);
                    tvNoRecord.setVisibility(View.GONE);
                } else if (radioButtonFollow.isChecked()) {
                    lvRecordArrive.setVisibility(View.GONE);
                    tvCustomer.setVisibility(View.VISIBLE);
                    lvFollowRecordCustomer.setVisibility(View.VISIBLE);//意向客户
                    tvClue.setVisibility(View.VISIBLE);
                    tvClueTitle.setVisibility(View.VISIBLE);
                    lvFollowRecordClue.setVisibility(View.VISIBLE);//线索
                    lvRecordChange.setVisibility(View.GONE);
                    lvRecordAll.setVisibility(View.GONE);
                    tvNoRecord.setVisibility(View.GONE);
                } else if (radioButtonArrive.isChecked()) {
                    lvRecordArrive.setVisibility(View.VISIBLE);
//到店消息
                    tvCustomer.setVisibility(View.GONE);
                    lvFollowRecordCustomer.setVisibility(View.GONE);//意向客户
                    tvClue.setVisibility(View.GONE);
                    tvClueTitle.setVisibility(View.GONE);
                    lvFollowRecordClue.setVisibility(View.GONE);//线索
                    lvRecordChange.setVisibility(View.GONE);
                    lvRecordAll.setVisibility(View.GONE);
                    tvNoRecord.setVisibility(View.GONE);
                } else if (radioButtonChange.isChecked()) {
                    // This repeats the change-tab layout from the tab listener: the empty change
                    // list is shown alongside the no-record text.
                    lvRecordArrive.setVisibility(View.GONE);
//到店消息
                    tvCustomer.setVisibility(View.GONE);
                    lvFollowRecordCustomer.setVisibility(View.GONE);//意向客户
                    tvClue.setVisibility(View.GONE);
                    tvClueTitle.setVisibility(View.GONE);
                    lvFollowRecordClue.setVisibility(View.GONE);//线索
                    lvRecordChange.setVisibility(View.VISIBLE);
                    lvRecordAll.setVisibility(View.GONE);
                    tvNoRecord.setVisibility(View.VISIBLE);
                }
            }
        } else if (id == R.id.tv_speak) {//语音识别
            // Request code 1 is the value onActivityResult checks to route the recognised speech
            // text back into the remark box.
            startActivityForResult(new Intent(this, BaiDuOcrSpeechActivity.class), 1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDestroy() {
        // The identity check means a second instance that has already replaced the static
        // reference keeps it when this one is destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful speech result with request code 1 is used; its "resultTest" extra
        // replaces the remark text entirely instead of being appended.
        if (resultCode == RESULT_OK &&  requestCode==1){
            String contents = data.getStringExtra("resultTest");
            etRemark.setText(contents);
        }
    }

    /**
     * 战败审核操作
     * @param status 1同意  2驳回
     */
    @SuppressLint("CheckResult")
    private void postDefeatApprove(int status) {
        loading.show();
        // Logs the request map just before it is turned into a JSON body by NetUtil.mapToJsonBody.
        Log.e("==入参",map.toString());
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .defeatApprove(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {

                    @Override
                    public void onNext(JsonObject object) {
                        // A refused request (success false) shows the server's message and leaves
                        // the screen open.
                        if (!object.get("success").getAsBoolean()) {
                            Toast.makeText(ContextHelper.getContext(), object.get("errMsg").getAsString(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // On success the screen is closed before the toast; the toast uses the
                        // application context, so it still shows after this activity finishes.
                        DefeatIndexActivity.this.finish();
                        // status only chooses which success message appears; the server decision
                        // itself comes from passStatus in the map.
                        if(1==status){
                            Toast.makeText(ContextHelper.getContext(), "同意成功", Toast.LENGTH_SHORT).show();
                        }else if(2==status){
                            Toast.makeText(ContextHelper.getContext(), "驳回成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 实现tab下拉  悬停在顶部
     *
     * @param scrollY
     */
    @Override
    public void onScroll(int scrollY) {

        // Pins the tab bar: once the scroll offset reaches the tab container's top, mTopView is
        // moved into the fixed container, and below it is moved back. For example, with top = 600,
        // scrollY = 650 pins it and scrollY = 0 returns it.
        int top = mTabViewLayout.getTop();//group距离顶部的高度
        // scrollY > 0 keeps the bar in place when the tab container itself sits at top 0 and the
        // page is not scrolled.
        if (scrollY > 0 && scrollY >= top) {
            Log.e("==isClose","333");
            // The parent check makes repeated scroll callbacks do nothing once the bar is in
            // place; a View that already has a parent cannot be added to another ViewGroup without
            // first being removed.
            if (mTopView.getParent() != mTopTabViewLayout) {
                mTabViewLayout.removeView(mTopView);
                mTopTabViewLayout.addView(mTopView);
            }
        } else {
            Log.e("==isClose","444");
            if (mTopView.getParent() != mTabViewLayout) {
                mTopTabViewLayout.removeView(mTopView);
                mTabViewLayout.addView(mTopView);

            }
        }
    }

    //限制emoji输入
    InputFilter inputFilter = new InputFilter() {
        // Character ranges matched here: two surrogate-pair blocks plus the U+2600 to U+27FF
        // symbol range. The flags have no effect on these characters, since they have no case.
        Pattern enjoy = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Scans only the newly inserted text, not the existing content in dest.
            Matcher m = enjoy.matcher(source);
            if (m.find()) {
                ToastUtil.s("不支持输入表情");
                // Returning "" drops the whole insertion, so pasting "ab" plus one matched symbol
                // inserts nothing. Returning null below accepts the input unchanged.
                return "";
            }
            return null;
        }
    };

    /**
     * 全部记录
     *
     */
    @SuppressLint("CheckResult")
    private void getAllRecord() {
        // The list is cleared before the request, and the adapter is refreshed only in onNext, so
        // a failed response leaves the list empty but not yet redrawn.
        loading.show();
        allRecordBean.clear();
        RetrofitUtils.getInstance(ContextHelper.getContext())
                .getRetrofit()
                .create(CustomerApi.class)
                .getAllTrackRecord(custId, mobilePhone)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<GetAllRecordBean>(loading, this) {

                    @Override
                    public void onNext(GetAllRecordBean bean) {
                        // Items are copied into the existing list instance the adapter holds, and
                        // then notifyDataSetChanged redraws it.
                        if (bean.isSuccess() && bean.getData() != null) {
                            for (int i = 0; i < bean.getData().size(); i++) {
                                allRecordBean.add(bean.getData().get(i));
                            }
                            allRecordAdapter.notifyDataSetChanged();

                            // The empty-state text follows this list alone, for example 0 records
                            // shows tvNoRecord and 3 records hides it.
                            if (allRecordBean.size() == 0) {
                                tvNoRecord.setVisibility(View.VISIBLE);
                            } else {
                                tvNoRecord.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }
    /**
     * 历史跟进
     */
    @SuppressLint("CheckResult")
    private void getFollowRecord() {
        // Both follow-up lists are cleared together because one response fills both the clue and
        // the customer sections.
        loading.show();
        clueFollowUpRecordBeanBean.clear();
        customerFollowUpRecordBeanBean.clear();
        RetrofitUtils.getInstance(ContextHelper.getContext())
                .getRetrofit()
                .create(CustomerApi.class)
                .getFollowUpRecord(mobilePhone, custId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<FollowUpRecordBean>(loading, this) {

                    @Override
                    public void onNext(FollowUpRecordBean bean) {
                        if (bean.isSuccess() && bean.getData() != null) {
                            // Reads the nested clue and customer lists inside the data object;
                            // only data itself is null-checked before these calls.
                            for (int i = 0; i < bean.getData().getClue().getClue().size(); i++) {
                                clueFollowUpRecordBeanBean.add(bean.getData().getClue().getClue().get(i));
                            }
                            for (int i = 0; i < bean.getData().getCustomer().getCustomer().size(); i++) {
                                customerFollowUpRecordBeanBean.add(bean.getData().getCustomer().getCustomer().get(i));
                            }
                            clueRecordAdapter.notifyDataSetChanged();
                            customerRecordAdapter.notifyDataSetChanged();

                            // Each section header is shown only when its list has rows, so a
                            // response with 2 clues and 0 customers shows the clue header and
                            // hides the customer header.
                            if (clueFollowUpRecordBeanBean.size() == 0) {
                                tvClueTitle.setVisibility(View.GONE);
                            } else {
                                tvClueTitle.setVisibility(View.VISIBLE);
                            }
                            if (customerFollowUpRecordBeanBean.size() == 0) {
                                tvCustomer.setVisibility(View.GONE);
                            } else {
                                tvCustomer.setVisibility(View.VISIBLE);
                            }
                            // The shared no-record text appears only when both sections are empty.
                            if (clueFollowUpRecordBeanBean.size() == 0 && customerFollowUpRecordBeanBean.size() == 0) {
                                tvNoRecord.setVisibility(View.VISIBLE);
                            } else {
                                tvNoRecord.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }
    /**
     * 到店信息
     */
    @SuppressLint("CheckResult")
    private void getRecordList() {
        // Arrival history is queried by mobilePhone alone, unlike the other two fetches, which
        // also send custId.
        loading.show();
        arriveShopRecordBean.clear();
        RetrofitUtils.getInstance(ContextHelper.getContext())
                .getRetrofit()
                .create(CustomerApi.class)
                .getArriveShopRecord(mobilePhone)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ArriveShopRecordBean>(loading, this) {

                    @Override
                    public void onNext(ArriveShopRecordBean bean) {
                        if (bean.isSuccess() && bean.getData() != null) {
                            for (int i = 0; i < bean.getData().size(); i++) {
                                arriveShopRecordBean.add(bean.getData().get(i));
                            }
                            arriveShopAdapter.notifyDataSetChanged();

                            // As with the other fetches, an empty result shows tvNoRecord and any
                            // rows hide it.
                            if (arriveShopRecordBean.size() == 0) {
                                tvNoRecord.setVisibility(View.VISIBLE);
                            } else {
                                tvNoRecord.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

}
