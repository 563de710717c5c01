/*
 * Shows a paged list of customer records fetched from a server and lets the user narrow it with a
 * multi-select filter popup. Each onStart clears the list and the filter state, reloads the filter
 * options from the local code table and two network calls, requests page one, and rebuilds the
 * list adapter. The filter grids toggle items in four shared option lists and turn the selected
 * values into comma-joined strings kept in fields. The OK button sends three of those strings with
 * a fresh first-page request. The filter icon switches between a plain and a selected image
 * depending on whether any of the four strings is non-empty.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.CustomerInfoDetailActivityConsultantTel;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.adapters.CustomerManagementListAdapterNewListView;
import com.galnovex.dms.cyx.bean.CustomerManagementBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.ManagerAssign;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.ThreadHotListBean;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.bean.AllSeriesBean;
import com.galnovex.dms.cyx.ss.bean.FLowListBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;
import com.galnovex.dms.cyx.views.MyGridView;
import com.galnovex.dms.cyx.views.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity itself is the refresh/load-more listener, the click listener for the back text,
 * filter icon and popup buttons, and the editor-action listener and text watcher for the search
 * box; initView and initListenerPop register it.
 */
public class FlowListActivity extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener, TextView.OnEditorActionListener, TextWatcher {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.recycle_view)
    MyListView recycleView;
    @BindView(R.id.re_search)
    LinearLayout reSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tip_view)
    TipView mTipView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;

    private BaseQuickAdapter<FLowListBean, BaseViewHolder> mAdapter;
    private CustomerManagementListAdapterNewListView adapter;

    /**
     * Option lists for the four filter grids; each PopListBean holds a label, a selected flag read
     * and toggled through isType/setType, and a value the click handlers join into the filter
     * strings. They are fields, not popup state, so selections survive closing and reopening the
     * popup until reset or the next onStart.
     */
    private List<PopListBean> threadStatusList = new ArrayList();
    private List<PopListBean> threadHotStatusList = new ArrayList();
    private List<PopListBean> qualityStatusList = new ArrayList();
    private List<PopListBean> seriesStatusList = new ArrayList();

    private TextView tvDismiss;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    private PopupWindow popupWindow;
    private Button btnOk, btnReset;
    @BindView(R.id.img_filter)
    ImageView imgFilter;
    private ScrollView scrollView;

    //筛选数据
    private MyGridView threadStatus, threadHotStatus, qualityStatus, seriesStatus;
    //筛选数据适配器
    private MultipleChoiceAdapter threadStatusAdapter, threadHotStatusAdapter, qualityStatusAdapter, seriesStatusAdapter;

    /**
     * Rebuilt on every grid click; only the strings derived from them on the next line are read
     * elsewhere.
     */
    private StringBuilder sbThreadId, sbThreadHotId, sbQualityId, sbSeriesId;
    /**
     * Comma-joined values of the selected items per grid, empty when nothing is selected; the
     * emptiness of all four decides which filter icon image is shown.
     */
    private String threadId = "", threadHotId = "", qualityId = "", seriesId = "";

    /**
     * Sent as the search text argument of every list request.
     */
    private String queryContent; //查询参数
    private String actionId;
    /**
     * Decides the initial choose flag of each ManagerAssign created for a loaded record.
     */
    private boolean ckAllIsCheck;

    //用于获取客户信息详情Data
    private String potentialCustomersId;


    /**
     * 参数
     */
    private int size = 10;
    /**
     * Page number sent with each request, with size as the page length; it is reset to 1 whenever
     * the lists are cleared, and doGetListData shows its tip only when it is 1.
     */
    private int current = 1;
    //排序字段
    private String sort = "desc";
    private String dateStart, dateEnd, employeeNos = "", intentSeries = "", intentLevels = "";
    /**
     * allot is sent unchanged with every list request.
     */
    private String temperatures, allot = "2";
    private TextView tvClueTempTitle;

    /**
     * 列表数据
     */
    private List<CustomerManagementBean.DataBean.RecordsBean> customerManagementListData = new ArrayList<>();
    /**
     * Parallel to customerManagementListData: doGetListData appends one ManagerAssign per record,
     * so the adapter can read both by the same position and both lists are always cleared
     * together, as onStart and the OK handler do.
     */
    private List<ManagerAssign> managerAssignsVerify = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_list);
        // Only view binding happens here; data loading and adapter setup happen in onStart so that
        // returning to the screen reloads everything.
        ButterKnife.bind(this);
    }

    private void initData() {
        // 每次进入页面重新加载筛选项，避免重复
        qualityStatusList.clear();
        threadStatusList.clear();
        threadHotStatusList.clear();
        seriesStatusList.clear();
        threadId = "";
        threadHotId = "";
        qualityId = "";
        seriesId = "";
        imgFilter.setImageDrawable(this.getResources().getDrawable(R.mipmap.icon_line_screen));
        // Quality and thread-status options come synchronously from the local code table by type
        // key; each code's description becomes the label and its code id the value.
        List<Dictdata_TCCodeBean> dictdata_tcCodeBeans = SqlLiteUtil.getTcCodeListByType(this, "1519");
        for (int i = 0; i < dictdata_tcCodeBeans.size(); i++) {
            qualityStatusList.add(new PopListBean(dictdata_tcCodeBeans.get(i).getCodeCnDesc(), false, dictdata_tcCodeBeans.get(i).getCodeId()));
        }
        List<Dictdata_TCCodeBean> dictdata_tcCodeBeans1 = SqlLiteUtil.getTcCodeListByType(this, "7000");
        for (int i = 0; i < dictdata_tcCodeBeans1.size(); i++) {
            threadStatusList.add(new PopListBean(dictdata_tcCodeBeans1.get(i).getCodeCnDesc(), false, dictdata_tcCodeBeans1.get(i).getCodeId()));

        }


        // Heat options arrive asynchronously, so the popup can be opened before they are added;
        // items are appended only when the reply reports success.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getAllHeatUp("10041001").compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ThreadHotListBean>() {
                    @Override
                    public void onNext(ThreadHotListBean bean) {
                        if (bean.isSuccess()) {
                            for (int i = 0; i < bean.getData().size(); i++) {
                                threadHotStatusList.add(new PopListBean(bean.getData().get(i).getClueHeatName(), false, bean.getData().get(i).getId()));
                            }
                        }
                    }

                });
        // Series options are requested independently of the heat reply.
        getAllSeries();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clearing both lists and resetting the page to 1 before the request keeps records from
        // being shown twice when the screen starts again.
        customerManagementListData.clear();
        managerAssignsVerify.clear();
        current = 1;
        initData();
        doGetListData();
        // A new adapter is created over the same two lists on each start, so the request's
        // callback notifies the adapter that is current when the reply arrives.
        initView();
    }

    private void doGetListData() {
        // The loading dialog is shown before the request and handed to the subscriber together
        // with the activity.
        loading.show();
        // The filter strings seriesId, qualityId and threadHotId are sent as they stand, empty
        // when nothing is chosen in that grid.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).doGetCustomerManagementListDataGW(current, size, sort, dateEnd, dateStart, employeeNos, seriesId, qualityId, threadHotId, queryContent, allot, "", "", "")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CustomerManagementBean>(loading, this) {
                    @Override

                    public void onNext(CustomerManagementBean bean) {
                        if (bean.isSuccess()) {

                            if (bean.getData() != null) {
                                // Records are appended, so callers that want a fresh list clear
                                // both lists first. For each record exactly one flag entry is
                                // added, keeping the two lists aligned index by index.
                                for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                                    customerManagementListData.add(bean.getData().getRecords().get(i));
                                    if (ckAllIsCheck) {
                                        ManagerAssign managerAssign = new ManagerAssign();
                                        managerAssign.setChoose(true);
                                        managerAssignsVerify.add(managerAssign);
                                    } else {
                                        ManagerAssign managerAssign = new ManagerAssign();
                                        managerAssign.setChoose(false);
                                        managerAssignsVerify.add(managerAssign);
                                    }
                                    // These two fields are overwritten for every record, so after
                                    // the loop they hold the last record's ids; the item click
                                    // handler reads ids from the clicked record instead.
                                    potentialCustomersId = bean.getData().getRecords().get(i).getPotentialCustomersId();
                                    actionId = bean.getData().getRecords().get(i).getActionId();
                                }
                                // The tip appears only for the first page: an empty page shows the
                                // no-more text, otherwise it shows the server's total rather than
                                // the page size, e.g. a total of 37 with size 10 shows 37.
                                if (current == 1) {
                                    if (bean.getData().getRecords().size() == 0) {
                                        mTipView.show("无更多新内容");
                                    } else {
                                        mTipView.show("更新了" + bean.getData().getTotal() + "条新内容");
                                    }

                                }
                                // Ends the refresh and load-more indicators and redraws the list
                                // from the appended data; this happens only on a successful reply
                                // with non-null data.
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                                adapter.notifyDataSetChanged();

                            }

                        }
                    }
                });
    }

    private void getAllSeries() {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getAllSeries()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AllSeriesBean>(loading, this) {

                    @Override
                    public void onNext(AllSeriesBean bean) {
                        if (bean.isSuccess()) {

                            // Each series becomes an unselected option; the series id is converted
                            // to a string because the option value is a string.
                            if (bean.getData() != null) {
                                for (int i = 0; i < bean.getData().size(); i++) {

                                    seriesStatusList.add(new PopListBean(bean.getData().get(i).getSeriesName(), false, bean.getData().get(i).getSeriesId() + ""));

                                }
                            }
                        }
                    }
                });
    }

    private void initView() {

        // The adapter gets the two shared lists themselves, so later appends followed by
        // notifyDataSetChanged show up without creating a new adapter.
        adapter = new CustomerManagementListAdapterNewListView(FlowListActivity.this, customerManagementListData, managerAssignsVerify);
        //设置Adapter
        recycleView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        tvLeft.setOnClickListener(this);
        etSearch.setOnEditorActionListener(this);
        // Removing before adding keeps a single watcher registration even though initView runs on
        // every onStart.
        etSearch.removeTextChangedListener(this);
        etSearch.addTextChangedListener(this);
        imgFilter.setOnClickListener(this);
        adapter.setOnItemClickListener(new CustomerManagementListAdapterNewListView.OnItemViewClickListener() {
            @Override
            public void onClick(View v, int position) {

                if (ViewCanClickUtils.isFastClick()) {

                    switch (v.getId()) {

                        case R.id.linear:
                            // A record without an actionId only shows a toast; otherwise the
                            // clicked record's potentialCustomersId and actionId, plus an isFrom
                            // marker, are passed to the detail screen.
                            if (TextUtils.isEmpty(customerManagementListData.get(position).getActionId())) {
                                Toast.makeText(FlowListActivity.this, "没有actionId", Toast.LENGTH_SHORT).show();
                            } else {
                                Intent intent = new Intent(FlowListActivity.this, CustomerInfoDetailActivityConsultantTel.class);
                                intent.putExtra("potentialCustomersId", customerManagementListData.get(position).getPotentialCustomersId());
                                intent.putExtra("actionId", customerManagementListData.get(position).getActionId());
                                intent.putExtra("isFrom", "String");
                                startActivity(intent);

                            }
                            break;
                    }

                }

            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

        // Returning false leaves the editor action to the default handling; no request is started
        // from the keyboard here.
        return false;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_filter:
                setDialog();
                break;
            case R.id.tv_dismiss:

                // The icon mirrors whether any filter string is non-empty, but the list is not
                // reloaded, so choices made without pressing OK stay in the fields and apply only
                // at the next OK.
                if (TextUtils.isEmpty(threadId) && TextUtils.isEmpty(threadHotId) && TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(seriesId)) {
                    imgFilter.setImageDrawable(this.getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilter.setImageDrawable(this.getResources().getDrawable(R.mipmap.icon_line_screen_selected));

                }
                popupWindow.dismiss();
                break;
            case R.id.btn_reset:
                setBtnCannotPress();
                break;
            case R.id.btn_ok:
                if (TextUtils.isEmpty(threadId) && TextUtils.isEmpty(threadHotId) && TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(seriesId)) {
                    imgFilter.setImageDrawable(this.getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilter.setImageDrawable(this.getResources().getDrawable(R.mipmap.icon_line_screen_selected));

                }
                // Both lists are cleared and the page reset before the request so the filtered
                // first page replaces the old results instead of being appended to them.
                customerManagementListData.clear();
                managerAssignsVerify.clear();
                current = 1;
                doGetListData();
                popupWindow.dismiss();
                break;
            case R.id.tv_left:
                finish();
                break;

        }
        // Every click handled here is reported to the analytics SDK after the switch, whichever
        // branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @SuppressLint("WrongConstant")
    private void setDialog() {
        // A new view, popup and set of grid adapters are built on every open, but they show the
        // field lists and strings, so earlier selections reappear.
        View view = LayoutInflater.from(this).inflate(R.layout.flow_list_record_filter, null);
        popInitView(view);
        // The last argument makes the popup focusable; it starts as full-parent size and its
        // height is narrowed below on Android N and later.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setTouchable(true);
        // Returning false lets every touch continue to the popup's own views.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it; the drawable is fully transparent, so nothing visible is drawn.
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        // Every dismissal, including an outside tap, refreshes the filter icon with the same
        // empty-check rule as the dismiss and OK buttons.
        popupWindow.setOnDismissListener(() -> {
            if (TextUtils.isEmpty(threadId) && TextUtils.isEmpty(threadHotId) && TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(seriesId)) {
                imgFilter.setImageDrawable(this.getResources().getDrawable(R.mipmap.icon_line_screen));

            } else {
                imgFilter.setImageDrawable(this.getResources().getDrawable(R.mipmap.icon_line_screen_selected));

            }
        });
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 弹窗高度限制在搜索栏下方的可见区域内
            Rect rect = new Rect();
            llSearch.getGlobalVisibleRect(rect);
            /*判断设备是否有底部导航栏*/
            boolean hasNavigationBar = DeviceUtils.checkDeviceHasNavigationBar(FlowListActivity.this);
            int bottom = 0;
            if (!hasNavigationBar) {
                // The height runs from the bottom of the search bar to the bottom of the window,
                // less the navigation bar when one exists: with a decor height of 2000, search bar
                // bottom at 300 and a 120 navigation bar, the height is 2000 − 120 − 300 = 1580
                // pixels.
                bottom = getWindow().getDecorView().getHeight() - rect.bottom;
            } else {
                bottom = getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(FlowListActivity.this) - rect.bottom;
            }
            popupWindow.setHeight(bottom);
            popupWindow.showAsDropDown(llSearch);
        } else {
            popupWindow.showAsDropDown(llSearch);
        }

        // Listeners are attached only after popInitView has looked up the buttons in the newly
        // inflated view, so they act on the current popup's buttons.
        initListenerPop();
    }

    private void initListenerPop() {
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    private void popInitView(View view) {
        tvDismiss = view.findViewById(R.id.tv_dismiss);
        btnReset = view.findViewById(R.id.btn_reset);
        btnOk = view.findViewById(R.id.btn_ok);
        scrollView = view.findViewById(R.id.scrollView);
        llInner = view.findViewById(R.id.ll_inner);
        threadStatus = view.findViewById(R.id.thread_status);
        threadHotStatus = view.findViewById(R.id.thread_hot_status);
        qualityStatus = view.findViewById(R.id.quality_status);
        seriesStatus = view.findViewById(R.id.series_status);
        tvClueTempTitle = view.findViewById(R.id.tv_clue_temp_title);
        // With tccode fixed to "hq", none of the three comparisons match and the title is always
        // set to 潜客热度.
        String tccode = "hq";
        if ("bq".equals(tccode) || "beijing".equals(tccode) || "arcfox".equals(tccode)) {
            tvClueTempTitle.setText("线索热度");
        } else {
            tvClueTempTitle.setText("潜客热度");
        }
        //调用自定义方法，使scrollView回到顶部
        scrollToBottom(scrollView, llInner);

        threadStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), threadStatusList);
        threadStatus.setAdapter(threadStatusAdapter);
        threadStatus.setOnItemClickListener((parent, v, position, id) -> {
            // Each tap flips the item's flag and rebuilds the selection string from the whole
            // list, so values follow list order, not tap order. With A and B selected the builder
            // holds "A,B,", split gives two parts and the trailing comma is cut, giving "A,B";
            // with only A it holds "A,", split drops the trailing empty part leaving one, and the
            // comma is removed, giving "A"; with nothing selected the result is "".
            threadStatusList.get(position).setType(!threadStatusList.get(position).isType());
            threadStatusAdapter.notifyDataSetChanged();
            sbThreadId = new StringBuilder();
            for (int i = 0; i < threadStatusList.size(); i++) {
                if (threadStatusList.get(i).isType()) {
                    sbThreadId.append(threadStatusList.get(i).getEmployeeNo() + ",");
                }
            }
            if (sbThreadId.toString().split(",").length == 1) {
                threadId = sbThreadId.toString().replace(",", "");
                Log.e("threadTypeId111", "" + threadId);
            } else {
                threadId = sbThreadId.substring(0, sbThreadId.length() - 1);
                Log.e("threadTypeId", "" + threadId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, v, position);
        });

        threadHotStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), threadHotStatusList);
        threadHotStatus.setAdapter(threadHotStatusAdapter);
        threadHotStatus.setOnItemClickListener((parent, v, position, id) -> {
            // Same toggle-and-join steps as the thread-status grid, producing threadHotId.
            threadHotStatusList.get(position).setType(!threadHotStatusList.get(position).isType());
            threadHotStatusAdapter.notifyDataSetChanged();
            sbThreadHotId = new StringBuilder();
            for (int i = 0; i < threadHotStatusList.size(); i++) {
                if (threadHotStatusList.get(i).isType()) {
                    sbThreadHotId.append(threadHotStatusList.get(i).getEmployeeNo() + ",");
                }
            }
            if (sbThreadHotId.toString().split(",").length == 1) {
                threadHotId = sbThreadHotId.toString().replace(",", "");
                Log.e("followType111", "" + threadHotId);
            } else {
                threadHotId = sbThreadHotId.substring(0, sbThreadHotId.length() - 1);
                Log.e("followType", "" + threadHotId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, v, position);
        });
        qualityStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), qualityStatusList);
        qualityStatus.setAdapter(qualityStatusAdapter);
        qualityStatus.setOnItemClickListener((parent, v, position, id) -> {
            // Same toggle-and-join steps as the thread-status grid, producing qualityId.
            qualityStatusList.get(position).setType(!qualityStatusList.get(position).isType());
            qualityStatusAdapter.notifyDataSetChanged();
            sbQualityId = new StringBuilder();
            for (int i = 0; i < qualityStatusList.size(); i++) {
                if (qualityStatusList.get(i).isType()) {
                    sbQualityId.append(qualityStatusList.get(i).getEmployeeNo() + ",");
                }
            }
            if (sbQualityId.toString().split(",").length == 1) {
                qualityId = sbQualityId.toString().replace(",", "");
                Log.e("qualityId111", "" + qualityId);
            } else {
                qualityId = sbQualityId.substring(0, sbQualityId.length() - 1);
                Log.e("qualityId", "" + qualityId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, v, position);
        });

        seriesStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), seriesStatusList);
        seriesStatus.setAdapter(seriesStatusAdapter);
        seriesStatus.setOnItemClickListener((parent, v, position, id) -> {
            // Same toggle-and-join steps as the thread-status grid, producing seriesId.
            seriesStatusList.get(position).setType(!seriesStatusList.get(position).isType());
            seriesStatusAdapter.notifyDataSetChanged();
            sbSeriesId = new StringBuilder();
            for (int i = 0; i < seriesStatusList.size(); i++) {
                if (seriesStatusList.get(i).isType()) {
                    sbSeriesId.append(seriesStatusList.get(i).getEmployeeNo() + ",");
                }
            }
            if (sbSeriesId.toString().split(",").length == 1) {
                seriesId = sbSeriesId.toString().replace(",", "");
                Log.e("AllSeries111", "" + sbSeriesId);
            } else {
                seriesId = sbSeriesId.substring(0, sbSeriesId.length() - 1);
                Log.e("AllSeries", "" + sbSeriesId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, v, position);
        });
    }

    /**
     * 使ScrollView滚动到顶部
     */
    public static void scrollToBottom(final View scroll, final View inner) {
        // Posting through a new Handler queues the scroll on the current thread's looper, so it
        // runs after the code that is building and showing the popup has returned. inner is only
        // checked for null, and the scroll goes to (0, 0).
        new Handler().post(new Runnable() {
            public void run() {
                if (scroll != null && inner != null) {
                    scroll.scrollTo(0, 0);
                }
            }
        });

    }

    /**
     * Set in popInitView from the popup layout and only passed to scrollToBottom.
     */
    private LinearLayout llInner;

    /**
     * 将上次的数据清空
     */
    private void setBtnCannotPress() {
        // Only the selection state is cleared: the list is not reloaded and the icon is updated
        // later by dismiss or OK. The four adapters exist here because reset can only be pressed
        // inside an open popup.
        threadId = "";
        threadHotId = "";
        qualityId = "";
        seriesId = "";
        // After a reset, the OK button is shown white with blue text and the reset button blue
        // with white text.
        btnOk.setBackgroundResource(R.color.white);
        btnOk.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnReset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnReset.setTextColor(getResources().getColor(R.color.white_ffffff));
        for (PopListBean listBean : threadStatusList) {
            listBean.setType(false);
        }
        threadStatusAdapter.notifyDataSetChanged();
        for (PopListBean listBean : threadHotStatusList) {
            listBean.setType(false);
        }
        threadHotStatusAdapter.notifyDataSetChanged();
        for (PopListBean listBean : qualityStatusList) {
            listBean.setType(false);
        }
        qualityStatusAdapter.notifyDataSetChanged();
        for (PopListBean listBean : seriesStatusList) {
            listBean.setType(false);
        }
        seriesStatusAdapter.notifyDataSetChanged();

    }
}
