/*
 * Shows one customer's record history in four radio tabs: all records, follow-ups split into a
 * clue list and a customer list, store arrivals, and a tab that only shows the empty-record text.
 * It also sets up a web view and an area picker. onCreate binds the views and adapters first and
 * then fetches the "all" tab, so every fetch method can rely on its adapter and views already
 * existing. Each tab switch clears that tab's backing list, notifies its adapter, and refills the
 * same list object from a Retrofit call whose result arrives in a CommonSubscriber. The record
 * lists are only cleared and appended, never reassigned, because the adapters hold them. A history
 * header collapses or restores the whole record section, and scroll events move a header view
 * between an in-content slot and a pinned slot at the top.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.address_pickview.AddressBean;
import com.galnovex.dms.cyx.address_pickview.AreaPickerView;
import com.galnovex.dms.cyx.ss.base.CommonAdapter;
import com.galnovex.dms.cyx.ss.base.ViewHolder;
import com.galnovex.dms.cyx.ss.bean.ArriveShopRecordBean;
import com.galnovex.dms.cyx.ss.bean.FollowUpRecordBean;
import com.galnovex.dms.cyx.ss.bean.GetAllRecordBean;
import com.galnovex.dms.cyx.ss.customer.MyListView;
import com.galnovex.dms.cyx.ss.customer.MyScrollView;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own scroll listener, to pin the tab header, and as the click listener for the three
 * views registered in initView.
 */
public class DemoActivity extends BaseActivity implements MyScrollView.OnScrollListener, View.OnClickListener {

    /**
     * Arrival-record list; bound and given its adapter in initView, after the click and scroll
     * listeners are registered.
     */
    private MyListView lvRecordArrive;
    private MyScrollView mMyScrollView;
    /**
     * Each adapter wraps one of the lists below, so refreshing a tab means mutating that list in
     * place and calling notifyDataSetChanged.
     */
    private CommonAdapter<ArriveShopRecordBean.DataBean> arriveShopAdapter;
    private CommonAdapter<FollowUpRecordBean.DataBean.ClueBeanX.ClueBean> clueRecordAdapter;
    private CommonAdapter<FollowUpRecordBean.DataBean.CustomerBeanX.CustomerBean> customerRecordAdapter;
    private CommonAdapter<GetAllRecordBean.DataBean> allRecordAdapter;
    private LinearLayout mTabViewLayout;
    private LinearLayout mTopView;
    private LinearLayout mTopTabViewLayout;
    /**
     * Header whose click toggles the whole record section through isClose.
     */
    private LinearLayout llHistory;
    private LinearLayout llTitle;
    private RadioGroup radioGroupTitle;
    private RadioButton radioButtonAll;
    private RadioButton radioButtonFollow;
    private RadioButton radioButtonArrive;
    private RadioButton radioButtonChange;
    private ImageView imgUpDown;
    private TextView tvNoRecord;
    private TextView tvClueTitle;
    private TextView tvCustomer;
    /**
     * Held as a plain View because the code only changes its visibility.
     */
    private View tvClue;
    private MyListView lvFollowRecordCustomer;
    private MyListView lvFollowRecordClue;
    private MyListView lvRecordChange;
    private MyListView lvRecordAll;
    private TextView tvDefeat;
    private TextView tvBuildOrder;
    /**
     * The only request parameter kept in a field; getRecordList sends it to getArriveShopRecord.
     */
    private String mobilePhone = "10000000001";

    /**
     * Backing lists shared with the adapters created in initView; the fetch methods clear and
     * append to these same objects.
     */
    private List<ArriveShopRecordBean.DataBean> arriveShopRecordBean = new ArrayList<>();
    private List<GetAllRecordBean.DataBean> allRecordBean = new ArrayList<>();
    private List<FollowUpRecordBean.DataBean.ClueBeanX.ClueBean> clueFollowUpRecordBeanBean = new ArrayList<>();
    private List<FollowUpRecordBean.DataBean.CustomerBeanX.CustomerBean> customerFollowUpRecordBeanBean = new ArrayList<>();
    /**
     * True while the record section is shown; it starts true to match the initial arrow icon set
     * in initView, and each history click flips it.
     */
    private boolean isClose = true;
    private AreaPickerView areaPickerView;
    private List<AddressBean> areaBeanList = new ArrayList<>();
    /**
     * Last indexes reported by the picker callback; null until the first pick, and passed back to
     * the picker each time it is shown.
     */
    private int[] selectedAreaIndexes;
    private WebView webView;

    /**
     * Order matters: the layout must be set before initView can find views, and initView must
     * create allRecordAdapter and tvNoRecord before getAllRecord touches them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
        initView();
        // Needed because initView checks the "all" button before attaching the change listener, so
        // that first check never triggers a fetch on its own.
        getAllRecord();

        initload();

        // The picker is built after the views, but the tvBuildOrder click that shows it can only
        // be handled once onCreate has returned.
        initProvince();

    }

    /**
     * Turns on script, storage, cache and file features on the page's WebView settings, then
     * starts an asynchronous page load; onCreate goes on to initProvince without waiting for it.
     */
    private void initload() {

        webView = findViewById(R.id.wb);

        // getSettings() hands back the view's settings object, so changes through this local and
        // through webView.getSettings() below act on the same settings.
        WebSettings webSettings = webView.getSettings();
        // 设置WebView属性，能够执行Javascript脚本
        webView.getSettings().setJavaScriptEnabled(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片

        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setAllowFileAccessFromFileURLs(true); // 允许文件URL访问其他文件

        webSettings.setTextSize(WebSettings.TextSize.NORMAL);

        webSettings.setDomStorageEnabled(true); // 开启DOM
        webSettings.setDatabaseEnabled(true);// 开启数据库
        webSettings.setAppCacheEnabled(true); // 开启缓存机制
        webSettings.setGeolocationEnabled(true); // 开启地理定位
        // 5 * 1024 * 1024 = 5,242,880 bytes.
        webSettings.setAppCacheMaxSize(5*1024*1024); // 设置缓存大小5M

        // Passing true also removes disk-cached files, so each time this activity is created the
        // page is fetched again, not served from the cache left by an earlier run.
        webView.clearCache(true);

        // 阻止加载网络图片
        webView.getSettings().setBlockNetworkImage(true);

        // setMixedContentMode exists only from API 21 (LOLLIPOP), so on older devices the call is
        // skipped and their default mixed-content handling applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 不允许https页面加载http资源
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // The user code is carried as a query parameter on the page URL.
        webView.loadUrl("https://webapp.example/app/view/index.html?userCode=USER_CODE");
   }
    /**
     * Loads the address tree (provinces, each with cities, each with districts) and builds the
     * picker over that same list, so the callback can resolve indexes against areaBeanList.
     */
    private void initProvince() {
        areaBeanList = SqlLiteUtil.getAddressData(DemoActivity.this);

        // 创建地址选择框
        areaPickerView = new AreaPickerView(
                DemoActivity.this, R.style.AreaPickerDialog, areaBeanList, 0);

        areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int... indexes) {
                // Kept so the next tvBuildOrder click can hand the last choice back to the picker.
                selectedAreaIndexes = indexes;
                // With three indexes the label names province, city and district; otherwise only
                // indexes[0] and indexes[1] are read. For example, {2, 0, 5} gives province 2, its
                // city 0 and that city's district 5, joined as "P-C-D", while {2, 0} gives "P-C".
                if (indexes.length == 3) {
                    tvBuildOrder.setText(areaBeanList.get(indexes[0]).getProvinceName() + "-"
                            + areaBeanList.get(indexes[0]).getCity().get(indexes[1]).getCityName() + "-"
                            + areaBeanList.get(indexes[0]).getCity().get(indexes[1]).getDist()
                            .get(indexes[2]).getDistName());
                } else {
                    tvBuildOrder.setText(areaBeanList.get(indexes[0]).getProvinceName() + "-"
                            + areaBeanList.get(indexes[0]).getCity().get(indexes[1]).getCityName());
                }

            }
        });
    }

    /**
     * Binds every view, registers listeners, builds the four list adapters over the shared lists,
     * and checks the "all" tab before the change listener exists, so no fetch starts from here.
     */
    private void initView() {
        tvDefeat = findViewById(R.id.tv_defeat);
        tvBuildOrder = findViewById(R.id.tv_build_order);
        mMyScrollView = findViewById(R.id.my_scrollview);
        mTabViewLayout = findViewById(R.id.ll_tabView);
        mTopTabViewLayout = findViewById(R.id.ll_tabTopView);
        mTopView = findViewById(R.id.tv_topView);
        llHistory = findViewById(R.id.ll_history);
        llTitle = findViewById(R.id.ll_title);
        imgUpDown = findViewById(R.id.img_up_down);
        // The jts arrow matches the initial isClose = true; onClick swaps it for jtx when the
        // section collapses and back when it expands.
        imgUpDown.setBackgroundResource(R.mipmap.jts);
        lvFollowRecordCustomer = findViewById(R.id.lv_follow_record_customer);
        lvFollowRecordClue = findViewById(R.id.lv_follow_record_clue);
        tvClueTitle = findViewById(R.id.tv_clue_title);
        tvCustomer = findViewById(R.id.tv_customer);
        tvClue = findViewById(R.id.tv_clue);
        lvRecordAll = findViewById(R.id.lv_record_all);
        lvRecordChange = findViewById(R.id.lv_record_change);
        tvNoRecord = findViewById(R.id.tv_no_record);

        radioGroupTitle = findViewById(R.id.radio_group_title);
        radioButtonAll = findViewById(R.id.radio_button_all);
        radioButtonFollow = findViewById(R.id.radio_button_follow);
        radioButtonArrive = findViewById(R.id.radio_button_arrive);
        radioButtonChange = findViewById(R.id.radio_button_change);

        // Only these three views get this activity as click listener.
        llHistory.setOnClickListener(this);
        tvDefeat.setOnClickListener(this);
        tvBuildOrder.setOnClickListener(this);

        // Every scroll position is passed to onScroll, which decides where mTopView sits.
        mMyScrollView.setOnScrollListener(this);

        lvRecordArrive = findViewById(R.id.lv_record_arrive);
        // Renders one arrival record per row; each branch below sets visibility explicitly, so the
        // row never depends on what the view showed for a previous item.
        arriveShopAdapter = new CommonAdapter<ArriveShopRecordBean.DataBean>(ContextHelper.getContext(), arriveShopRecordBean, R.layout.arrive_shop_item) {
            @Override
            public void convert(ViewHolder holder, ArriveShopRecordBean.DataBean bean, int position) {
                // An empty or null remark hides the whole remark block instead of showing a blank
                // line.
                if (TextUtils.isEmpty(bean.getRemark())) {
                    holder.setVisible(R.id.rl_remark, false);
                } else {
                    holder.setVisible(R.id.rl_remark, true);
                    holder.setText(R.id.arrive_shop_tv_remark, bean.getRemark());
                }

                // getDate() is printed with a minutes suffix.
                holder.setText(R.id.arrive_shop_tv_date, bean.getDate() + "分钟");
                holder.setText(R.id.arrive_shop_tv_consultantName, bean.getConsultantName());
                // createdAt goes through Long.valueOf, so it must be a decimal integer string; a
                // null or non-numeric value throws NumberFormatException.
                holder.setText(R.id.arrive_shop_tv_created_date, DateUtil.longToDateString(Long.valueOf(bean.getCreatedAt()), "yy-MM-dd HH:mm"));

                // Only the two exact label strings are handled; any other taskType leaves the
                // task-type views as they were.
                String taskType = bean.getTaskType();
                if ("自然到店".equals(taskType)) {
                    holder.setText(R.id.arrive_shop_tv_task_type, "自然到店");
                    holder.setVisible(R.id.arrive_shop_tv_task_type, true);
                    holder.setVisible(R.id.arrive_shop_ll_yu, false);
                } else if ("预约到店".equals(taskType)) {
                    // The booked case shows its label inside arrive_shop_ll_yu and hides the
                    // single-label view, which is the reverse of the branch above.
                    holder.setText(R.id.arrive_shop_tv_task_type_1, "预约到店");
                    holder.setVisible(R.id.arrive_shop_tv_task_type, false);
                    holder.setVisible(R.id.arrive_shop_ll_yu, true);

                    // getTaskKind() is an int here; in the all-records adapter the same codes
                    // arrive as strings.
                    int taskKind = bean.getTaskKind();
                    // Three task-kind codes pick the three driver labels; any other code leaves
                    // arrive_shop_tv_driver unchanged.
                    if (70161001 == taskKind) {
                        holder.setText(R.id.arrive_shop_tv_driver, "交车");
                    } else if (70161002 == taskKind) {
                        holder.setText(R.id.arrive_shop_tv_driver, "到店");
                    } else if (70161003 == taskKind) {
                        holder.setText(R.id.arrive_shop_tv_driver, "试驾");
                    }
                    holder.setText(R.id.arrive_shop_tv_car_index, bean.getBrandSeriesModel());
                }
                //判断客流类型
                if (70031001 == bean.getPassengerFlowType()) {
                    // Passenger-flow codes 70031001 and 70031002 pick the two labels; any other
                    // code leaves arrive_shop_tv_flow_type unchanged.
                    holder.setText(R.id.arrive_shop_tv_flow_type, "首次");
                } else if (70031002 == bean.getPassengerFlowType()) {
                    holder.setText(R.id.arrive_shop_tv_flow_type, "再次");
                }




            }
        };
        lvRecordArrive.setAdapter(arriveShopAdapter);

        // Renders clue follow-ups. The status and intent-level ints are turned into strings with
        // "" + value and looked up by SqlLiteUtil.getTcNameByCode, so the list shows the looked-up
        // names rather than the raw codes.
        clueRecordAdapter = new CommonAdapter<FollowUpRecordBean.DataBean.ClueBeanX.ClueBean>(ContextHelper.getContext(), clueFollowUpRecordBeanBean, R.layout.clue_record_item) {
            @Override
            public void convert(ViewHolder holder, FollowUpRecordBean.DataBean.ClueBeanX.ClueBean bean, int position) {
                if (TextUtils.isEmpty(bean.getRemark())) {
                    holder.setVisible(R.id.rl_remark, false);
                } else {
                    holder.setVisible(R.id.rl_remark, true);
                    holder.setText(R.id.clue_record_tv_remark, bean.getRemark());
                }
                holder.setText(R.id.clue_record_tv_name, bean.getTelemarktingName());
                holder.setText(R.id.clue_record_tv_clueStatus, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), "" + bean.getClueStatus()));
                holder.setText(R.id.clue_record_tv_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), "" + bean.getIntentLevel()));
                // getDateTime() must be a decimal integer string for Long.valueOf; it is formatted
                // as "yy-MM-dd HH:mm".
                holder.setText(R.id.clue_record_tv_created_date, DateUtil.longToDateString(Long.valueOf(bean.getDateTime()), "yy-MM-dd HH:mm"));

            }
        };
        lvFollowRecordClue.setAdapter(clueRecordAdapter);

        // Shares clue_record_item with the clue adapter, so it fills the same clue_record_* ids,
        // but from the consultant name, action status and level fields.
        customerRecordAdapter = new CommonAdapter<FollowUpRecordBean.DataBean.CustomerBeanX.CustomerBean>(ContextHelper.getContext(), customerFollowUpRecordBeanBean, R.layout.clue_record_item) {
            @Override
            public void convert(ViewHolder holder, FollowUpRecordBean.DataBean.CustomerBeanX.CustomerBean bean, int position) {
                if (TextUtils.isEmpty(bean.getRemark())) {
                    holder.setVisible(R.id.rl_remark, false);
                } else {
                    holder.setVisible(R.id.rl_remark, true);
                    holder.setText(R.id.clue_record_tv_remark, bean.getRemark());
                }

                holder.setText(R.id.clue_record_tv_name, bean.getConsulTantName());
                holder.setText(R.id.clue_record_tv_clueStatus, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), "" + bean.getActionStatus()));
                holder.setText(R.id.clue_record_tv_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), "" + bean.getLevel()));
                holder.setText(R.id.clue_record_tv_created_date, DateUtil.longToDateString(Long.valueOf(bean.getDateTime()), "yy-MM-dd HH:mm"));

            }
        };
        lvFollowRecordCustomer.setAdapter(customerRecordAdapter);

        // One layout holds two sections, ll_arrive and ll_clue_customer; dataype decides which one
        // is shown and which ids are filled. A dataype matching none of the three codes leaves the
        // row untouched.
        allRecordAdapter = new CommonAdapter<GetAllRecordBean.DataBean>(ContextHelper.getContext(), allRecordBean, R.layout.all_record_item) {
            @Override
            public void convert(ViewHolder holder, GetAllRecordBean.DataBean getAllRecordBeann, int position) {
                String dataype = getAllRecordBeann.getDataype();
                // 70081001 and 70081002 are rendered identically: ll_arrive shown, filled through
                // the clue_record_* ids, with status, intent level, track time and salesman name.
                if ("70081001".equals(dataype)) {
                    holder.setVisible(R.id.ll_clue_customer, false);
                    holder.setVisible(R.id.ll_arrive, true);

                    if (TextUtils.isEmpty(getAllRecordBeann.getRemark())) {
                        holder.setVisible(R.id.rl_remark, false);
                    } else {
                        holder.setVisible(R.id.rl_remark, true);
                        holder.setText(R.id.clue_record_tv_remark, getAllRecordBeann.getRemark());
                    }
                    holder.setText(R.id.clue_record_tv_clueStatus, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), "" + getAllRecordBeann.getStatus()));
                    holder.setText(R.id.clue_record_tv_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), "" + getAllRecordBeann.getIntentLevel()));
                    // The track time comes from getTrackAt() and must be a decimal integer string
                    // for Long.valueOf.
                    holder.setText(R.id.clue_record_tv_created_date, DateUtil.longToDateString(Long.valueOf(getAllRecordBeann.getTrackAt()), "yy-MM-dd HH:mm"));
                    holder.setText(R.id.clue_record_tv_name, getAllRecordBeann.getSaleManName());


                } else if ("70081002".equals(dataype)) {
                    holder.setVisible(R.id.ll_clue_customer, false);
                    holder.setVisible(R.id.ll_arrive, true);

                    if (TextUtils.isEmpty(getAllRecordBeann.getRemark())) {
                        holder.setVisible(R.id.rl_remark, false);
                    } else {
                        holder.setVisible(R.id.rl_remark, true);
                        holder.setText(R.id.clue_record_tv_remark, getAllRecordBeann.getRemark());
                    }
                    holder.setText(R.id.clue_record_tv_clueStatus, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), "" + getAllRecordBeann.getStatus()));
                    holder.setText(R.id.clue_record_tv_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), "" + getAllRecordBeann.getIntentLevel()));
                    holder.setText(R.id.clue_record_tv_created_date, DateUtil.longToDateString(Long.valueOf(getAllRecordBeann.getTrackAt()), "yy-MM-dd HH:mm"));
                    holder.setText(R.id.clue_record_tv_name, getAllRecordBeann.getSaleManName());


                } else if ("70081003".equals(dataype)) {
                    holder.setVisible(R.id.ll_clue_customer, true);
                    holder.setVisible(R.id.ll_arrive, false);

                    if (TextUtils.isEmpty(getAllRecordBeann.getRemark())) {
                        holder.setVisible(R.id.rl_remark_1, false);
                    } else {
                        holder.setVisible(R.id.rl_remark_1, true);
                        holder.setText(R.id.arrive_shop_tv_remark, getAllRecordBeann.getRemark());
                    }

                    holder.setText(R.id.arrive_shop_tv_consultantName, getAllRecordBeann.getSaleManName());
                    holder.setText(R.id.arrive_shop_tv_created_date, DateUtil.longToDateString(Long.valueOf(getAllRecordBeann.getTrackAt()), "yy-MM-dd HH:mm"));

                    String taskType = getAllRecordBeann.getTaskType();
                    // Unlike the arrival adapter, which matches exact label strings, an empty
                    // taskType here means the first label and any non-empty value means the
                    // second.
                    if (TextUtils.isEmpty(taskType)) {
                        holder.setText(R.id.arrive_shop_tv_task_type, "自然到店");
                        holder.setVisible(R.id.arrive_shop_tv_task_type, true);
                        holder.setVisible(R.id.arrive_shop_ll_yu, false);
                    } else {
                        holder.setText(R.id.arrive_shop_tv_task_type_1, "预约到店");
                        holder.setVisible(R.id.arrive_shop_tv_task_type, false);
                        holder.setVisible(R.id.arrive_shop_ll_yu, true);

                        // taskKind is a String in this bean, so the codes are compared as string
                        // literals; an unknown code leaves the driver text unchanged.
                        String taskKind = getAllRecordBeann.getTaskKind();
                        if ("70161001".equals(taskKind)) {
                            holder.setText(R.id.arrive_shop_tv_driver, "交车");
                        } else if ("70161002".equals(taskKind)) {
                            holder.setText(R.id.arrive_shop_tv_driver, "到店");
                        } else if ("70161003".equals(taskKind)) {
                            holder.setText(R.id.arrive_shop_tv_driver, "试驾");
                        }
                        holder.setText(R.id.arrive_shop_tv_car_index, getAllRecordBeann.getBrandSeriesModel());
                    }

                    //判断客流类型
                    String passFlowType = getAllRecordBeann.getPassengerFlowType();
                    // The passenger-flow codes are strings here; any other value leaves the label
                    // unchanged.
                    if ("70031001".equals(passFlowType)) {
                        holder.setText(R.id.arrive_shop_tv_flow_type, "首次");
                    } else if ("70031002".equals(passFlowType)) {
                        holder.setText(R.id.arrive_shop_tv_flow_type, "再次");
                    }

                }
            }
        };
        lvRecordAll.setAdapter(allRecordAdapter);


        // Checking before setOnCheckedChangeListener means this initial selection fires no
        // callback and no fetch.
        radioGroupTitle.check(R.id.radio_button_all);

        // Each case makes its button bold and the other three normal, sets the visibility of all
        // nine record views, then starts the fetch for that tab, except the change tab.
        radioGroupTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_button_all:
                        radioButtonAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        radioButtonFollow.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        radioButtonArrive.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        radioButtonChange.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tvCustomer.setVisibility(View.GONE);
                        lvFollowRecordCustomer.setVisibility(View.GONE);
                        tvClue.setVisibility(View.GONE);
                        tvClueTitle.setVisibility(View.GONE);
                        lvFollowRecordClue.setVisibility(View.GONE);
                        lvRecordArrive.setVisibility(View.GONE);
                        lvRecordChange.setVisibility(View.GONE);
                        lvRecordAll.setVisibility(View.VISIBLE);
                        tvNoRecord.setVisibility(View.GONE);
                        // Refetches on every switch back to this tab; getAllRecord clears the old
                        // rows first, so the rows are not doubled.
                        getAllRecord();

                        break;
                    case R.id.radio_button_follow:
                        radioButtonAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        radioButtonFollow.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        radioButtonArrive.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        radioButtonChange.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tvCustomer.setVisibility(View.VISIBLE);
                        lvFollowRecordCustomer.setVisibility(View.VISIBLE);
                        tvClue.setVisibility(View.VISIBLE);
                        tvClueTitle.setVisibility(View.VISIBLE);
                        lvFollowRecordClue.setVisibility(View.VISIBLE);
                        lvRecordArrive.setVisibility(View.GONE);
                        lvRecordChange.setVisibility(View.GONE);
                        lvRecordAll.setVisibility(View.GONE);
                        tvNoRecord.setVisibility(View.GONE);
                        // Both section headers are shown here, but getFollowRecord hides either
                        // header again if its list comes back empty.
                        getFollowRecord();
                        break;
                    case R.id.radio_button_arrive:
                        radioButtonAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        radioButtonFollow.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        radioButtonArrive.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        radioButtonChange.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tvCustomer.setVisibility(View.GONE);
                        lvFollowRecordCustomer.setVisibility(View.GONE);
                        tvClue.setVisibility(View.GONE);
                        tvClueTitle.setVisibility(View.GONE);
                        lvFollowRecordClue.setVisibility(View.GONE);
                        lvRecordArrive.setVisibility(View.VISIBLE);
                        lvRecordChange.setVisibility(View.GONE);
                        lvRecordAll.setVisibility(View.GONE);
                        tvNoRecord.setVisibility(View.GONE);
                        getRecordList();
                        break;
                    // Starts no request; every list is hidden and only the empty-record text is
                    // shown.
                    case R.id.radio_button_change:
                        radioButtonAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        radioButtonFollow.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        radioButtonArrive.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        radioButtonChange.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tvCustomer.setVisibility(View.GONE);
                        lvFollowRecordCustomer.setVisibility(View.GONE);
                        tvClue.setVisibility(View.GONE);
                        tvClueTitle.setVisibility(View.GONE);
                        lvFollowRecordClue.setVisibility(View.GONE);
                        lvRecordArrive.setVisibility(View.GONE);
                        lvRecordChange.setVisibility(View.GONE);
                        lvRecordAll.setVisibility(View.GONE);
                        tvNoRecord.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                // Runs after the switch for every checkedId, including the default case.
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });

    }


    /**
     * Pins mTopView once the content has scrolled past mTabViewLayout's top and moves it back
     * otherwise. For example, with tabViewTop = 600, scrollY = 650 moves it to mTopTabViewLayout
     * and scrollY = 100 returns it.
     */
    @Override
    public void onScroll(int scrollY) {
        //mTabViewLayout在屏幕中的top位置
        int tabViewTop = mTabViewLayout.getTop();
        // The scrollY > 0 test keeps the view in the content slot at the very top even when
        // tabViewTop is 0.
        if (scrollY > 0 && scrollY >= tabViewTop) {
            //将mTopView加到mTopTabViewLayout中
            Log.e("==isClose", "333");
            // The parent check stops the view from being moved on every scroll event; adding a
            // view that still has a parent throws IllegalStateException.
            if (mTopView.getParent() != mTopTabViewLayout) {
                mTabViewLayout.removeView(mTopView);
                mTopTabViewLayout.addView(mTopView);
            }
        } else {
            //将mTopView加到mTabViewLayout中
            Log.e("==isClose", "444");
            if (mTopView.getParent() != mTabViewLayout) {
                mTopTabViewLayout.removeView(mTopView);
                mTabViewLayout.addView(mTopView);
            }
        }
    }

    /**
     * ll_history toggles the record section and tv_build_order opens the area picker; tvDefeat
     * falls to default, so its click is only tracked.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_history:

                // Collapsing hides the tab bar container and every record view, and stores the new
                // state in isClose.
                if (isClose) {
                    Log.e("==isClose", "111");
                    isClose = false;
                    imgUpDown.setBackgroundResource(R.mipmap.jtx);
                    llTitle.setVisibility(View.GONE);
                    lvRecordArrive.setVisibility(View.GONE);
                    tvCustomer.setVisibility(View.GONE);
                    lvFollowRecordCustomer.setVisibility(View.GONE);
                    tvClue.setVisibility(View.GONE);
                    tvClueTitle.setVisibility(View.GONE);
                    lvFollowRecordClue.setVisibility(View.GONE);
                    lvRecordChange.setVisibility(View.GONE);
                    lvRecordAll.setVisibility(View.GONE);
                    tvNoRecord.setVisibility(View.GONE);
                } else {
                    Log.e("==isClose", "222");
                    // Expanding restores the visibility set that matches the checked radio button,
                    // the same set onCheckedChanged uses for that tab, but starts no new request.
                    isClose = true;
                    imgUpDown.setBackgroundResource(R.mipmap.jts);
                    llTitle.setVisibility(View.VISIBLE);
                    if (radioButtonAll.isChecked()) {
                        lvRecordArrive.setVisibility(View.GONE);
                        tvCustomer.setVisibility(View.GONE);
                        lvFollowRecordCustomer.setVisibility(View.GONE);
                        tvClue.setVisibility(View.GONE);
                        tvClueTitle.setVisibility(View.GONE);
                        lvFollowRecordClue.setVisibility(View.GONE);
                        lvRecordChange.setVisibility(View.GONE);
                        lvRecordAll.setVisibility(View.VISIBLE);
                        tvNoRecord.setVisibility(View.GONE);
                    } else if (radioButtonFollow.isChecked()) {
                        lvRecordArrive.setVisibility(View.GONE);
                        tvCustomer.setVisibility(View.VISIBLE);
                        lvFollowRecordCustomer.setVisibility(View.VISIBLE);
                        tvClue.setVisibility(View.VISIBLE);
                        tvClueTitle.setVisibility(View.VISIBLE);
                        lvFollowRecordClue.setVisibility(View.VISIBLE);
                        lvRecordChange.setVisibility(View.GONE);
                        lvRecordAll.setVisibility(View.GONE);
                        tvNoRecord.setVisibility(View.GONE);
                    } else if (radioButtonArrive.isChecked()) {
                        lvRecordArrive.setVisibility(View.VISIBLE);
                        tvCustomer.setVisibility(View.GONE);
                        lvFollowRecordCustomer.setVisibility(View.GONE);
                        tvClue.setVisibility(View.GONE);
                        tvClueTitle.setVisibility(View.GONE);
                        lvFollowRecordClue.setVisibility(View.GONE);
                        lvRecordChange.setVisibility(View.GONE);
                        lvRecordAll.setVisibility(View.GONE);
                        tvNoRecord.setVisibility(View.GONE);

                    } else if (radioButtonChange.isChecked()) {
                        lvRecordArrive.setVisibility(View.GONE);
                        tvCustomer.setVisibility(View.GONE);
                        lvFollowRecordCustomer.setVisibility(View.GONE);
                        tvClue.setVisibility(View.GONE);
                        tvClueTitle.setVisibility(View.GONE);
                        lvFollowRecordClue.setVisibility(View.GONE);
                        lvRecordChange.setVisibility(View.GONE);
                        lvRecordAll.setVisibility(View.GONE);
                        tvNoRecord.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.tv_build_order:

                // 弹出选择地址框
                areaPickerView.setSelect(selectedAreaIndexes);
                // Before any pick, selectedAreaIndexes is still null when it is passed to
                // setSelect.
                areaPickerView.show();

                break;
            default:
                break;


        }
        // Tracks every click, whichever case ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The Disposable returned by subscribe is not kept, which is what the CheckResult lint warning
     * would flag.
     */
    @SuppressLint("CheckResult")
    private void getAllRecord() {
        // The list is cleared and the adapter notified before the request, so old rows vanish
        // while it is in flight.
        loading.show();
        allRecordBean.clear();
        allRecordAdapter.notifyDataSetChanged();
        // getAllTrackRecord is called with two fixed string arguments. The response reaches
        // onNext, and the loading dialog is passed to CommonSubscriber along with this activity.
        RetrofitUtils.getInstance(ContextHelper.getContext()).getRetrofit()
                .create(CustomerApi.class).getAllTrackRecord("869", "10000000002")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<GetAllRecordBean>(loading, DemoActivity.this) {
                               @Override
                               public void onNext(GetAllRecordBean response) {
                                   // Rows are added only when the response reports success and has
                                   // a non-null data list; otherwise the list stays empty and
                                   // tvNoRecord keeps its current visibility.
                                   if (response.isSuccess()) {
                                       if (response.getData() != null) {
                                           for (int i = 0; i < response.getData().size(); i++) {
                                               allRecordBean.add(response.getData().get(i));
                                           }
                                           allRecordAdapter.notifyDataSetChanged();
                                           // A successful response with zero rows shows the
                                           // empty-record text.
                                           if (allRecordBean.size() == 0) {
                                               tvNoRecord.setVisibility(View.VISIBLE);
                                           } else {
                                               tvNoRecord.setVisibility(View.GONE);
                                           }
                                       }
                                   }

                               }

                           }

                );

    }

    /**
     * Refreshes the clue and customer follow-up lists from a single response; both lists are
     * cleared and both adapters notified before the request is sent.
     */
    @SuppressLint("CheckResult")
    private void getFollowRecord() {
        loading.show();
        clueFollowUpRecordBeanBean.clear();
        customerFollowUpRecordBeanBean.clear();
        clueRecordAdapter.notifyDataSetChanged();
        customerRecordAdapter.notifyDataSetChanged();
        RetrofitUtils.getInstance(ContextHelper.getContext()).getRetrofit()
                .create(CustomerApi.class).getFollowUpRecord("10000000003", "859")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<FollowUpRecordBean>(loading, DemoActivity.this) {
                               @Override
                               public void onNext(FollowUpRecordBean response) {
                                   // The clue rows come from getData().getClue().getClue() and the
                                   // customer rows from getData().getCustomer().getCustomer();
                                   // only getData() itself is checked for null.
                                   if (response.isSuccess()) {
                                       if (response.getData() != null) {
                                           for (int i = 0; i < response.getData().getClue().getClue().size(); i++) {
                                               clueFollowUpRecordBeanBean.add(response.getData().getClue().getClue().get(i));
                                           }
                                           for (int i = 0; i < response.getData().getCustomer().getCustomer().size(); i++) {
                                               customerFollowUpRecordBeanBean.add(response.getData().getCustomer().getCustomer().get(i));
                                           }
                                           clueRecordAdapter.notifyDataSetChanged();
                                           customerRecordAdapter.notifyDataSetChanged();

                                           // Each header tracks its own list. For example, 0 clues
                                           // and 3 customers hide tvClueTitle, show tvCustomer and
                                           // keep tvNoRecord hidden; tvNoRecord appears only when
                                           // both lists are empty.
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
                                           if (clueFollowUpRecordBeanBean.size() == 0 && customerFollowUpRecordBeanBean.size() == 0) {
                                               tvNoRecord.setVisibility(View.VISIBLE);
                                           } else {
                                               tvNoRecord.setVisibility(View.GONE);
                                           }
                                       }
                                   }

                               }

                           }

                );

    }

    /**
     * Loads the arrival records for mobilePhone into arriveShopRecordBean, following the same
     * clear, notify, fetch and append steps as getAllRecord.
     */
    @SuppressLint("CheckResult")
    private void getRecordList() {
        loading.show();
        arriveShopRecordBean.clear();
        arriveShopAdapter.notifyDataSetChanged();
        RetrofitUtils.getInstance(ContextHelper.getContext()).getRetrofit()
                .create(CustomerApi.class).getArriveShopRecord(mobilePhone)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ArriveShopRecordBean>(loading, DemoActivity.this) {
                               @Override
                               public void onNext(ArriveShopRecordBean response) {
                                   // Zero rows on a successful response shows tvNoRecord; a failed
                                   // or data-less response leaves the list empty and tvNoRecord as
                                   // it was.
                                   if (response.isSuccess()) {
                                       if (response.getData() != null) {
                                           for (int i = 0; i < response.getData().size(); i++) {
                                               arriveShopRecordBean.add(response.getData().get(i));
                                           }
                                           arriveShopAdapter.notifyDataSetChanged();
                                           if (arriveShopRecordBean.size() == 0) {
                                               tvNoRecord.setVisibility(View.VISIBLE);
                                           } else {
                                               tvNoRecord.setVisibility(View.GONE);
                                           }
                                       }
                                   }

                               }

                           }

                );

    }
}
