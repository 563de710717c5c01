/*
 * Shows a manager's customer leads in a paged list fetched from a server, with a keyword search, a
 * filter popup and a "more" popup that switches between browsing, merging, assigning and
 * transferring, all tracked in the string allot. Each fresh query sets current to 1 and calls
 * doGetListData, which appends rows to customerManagementListData and one ManagerAssign flag per
 * row to managerAssignsVerify, so row i and flag i must stay paired. Merge picks move into
 * itemClickDatas and go to CustomerMainClueActivity. Assign and transfer picks become the
 * comma-joined clueRecordIds and clueTypes sent to SelectSalesActivity. When those screens return
 * OK, the lists are cleared and page 1 is loaded again.
 */
package com.galnovex.dms.cyx;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.CustomerManagementLevelsAdapter;
import com.galnovex.dms.cyx.adapters.CustomerManagementLevelsAdapterNew;
import com.galnovex.dms.cyx.adapters.CustomerManagementListAdapterManagerListView;
import com.galnovex.dms.cyx.adapters.CustomerManagementListAdapterManagerListViewAssign;
import com.galnovex.dms.cyx.adapters.CustomerManagementListAdapterManagerListViewTwo;
import com.galnovex.dms.cyx.adapters.SalesNameAdapter;
import com.galnovex.dms.cyx.adapters.TestDriveSingleAdapter;
import com.galnovex.dms.cyx.adapters.ThreadHotAdapter;
import com.galnovex.dms.cyx.bean.AllSerisBean;
import com.galnovex.dms.cyx.bean.ClueMergeBean;
import com.galnovex.dms.cyx.bean.CustomerManagementBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.ManagerAssign;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.bean.ThreadHotListBean;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.ss.activity.SelectSalesActivity;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.MergeItemClickDataComparator;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;
import com.galnovex.dms.cyx.views.MyGridView;
import com.galnovex.dms.cyx.views.MyListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 客户管理管理端新版
 */

public class CustomerManagementManagerActivityNew extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener, TextView.OnEditorActionListener, TextWatcher, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Merge-mode list. Its adapter reads customerManagementListData, the same list object that the
     * assign adapter reads.
     */
    @BindView(R.id.recycle_view)
    MyListView recycleView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.re_search)
    LinearLayout reSearch;
    @BindView(R.id.tip_view)
    TipView mTipView;
    @BindView(R.id.tv_tag_search)
    TextView tvTagSearch;
    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;
    @BindView(R.id.ll_hava_data_manage)
    LinearLayout llHavaDataManage;
    @BindView(R.id.ck_all)
    CheckBox ckAll;
    @BindView(R.id.re_ck_all)
    LinearLayout reCkAll;
    @BindView(R.id.tv_assignment)
    TextView tvAssignment;
    @BindView(R.id.tv_no_info)
    TextView tvNoInfo;
    @BindView(R.id.scroll_view)
    ScrollView scrollViewList;

    @BindView(R.id.re_aready_select)
    RelativeLayout reAreadySelect;
    @BindView(R.id.re_no_select)
    RelativeLayout reNoSelect;
    /**
     * Rows already picked for merging, backed by itemClickDatas through adapter2. Tapping
     * re_aready_select shows or hides this list.
     */
    @BindView(R.id.recycle_view_aready)
    MyListView recycleViewAready;

    /**
     * llNoListLayout, llAreadyListLayout and llAssignListLayout are switched by mode: the first
     * two for merging, the third for browsing, assigning and transferring.
     */
    @BindView(R.id.ll_no_list_layout)
    LinearLayout llNoListLayout;

    @BindView(R.id.ll_aready_list_layout)
    LinearLayout llAreadyListLayout;

    @BindView(R.id.ll_assign_list_layout)
    LinearLayout llAssignListLayout;
    /**
     * Browse, assign and transfer list, driven by adapterAssign.
     */
    @BindView(R.id.recycle_view_assign)
    MyListView recycleViewAssign;

    @BindView(R.id.ll_merge_layout)
    LinearLayout llMergeLayout;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.tv_merge_button)
    TextView tvMergeButton;
    @BindView(R.id.ll_more_clue)
    LinearLayout llMoreClue;
    /**
     * adapter and adapterAssign are both built over customerManagementListData, so a clear or add
     * there changes what both lists show. doSomeThing replaces both whenever a search runs.
     */
    private CustomerManagementListAdapterManagerListView adapter;
    /**
     * Built over itemClickDatas, the rows picked for merging.
     */
    private CustomerManagementListAdapterManagerListViewTwo adapter2;
    /**
     * Also holds managerAssignsVerify for the tick of each row, and reports through
     * AllCheckListener whether all of its rows are ticked.
     */
    private CustomerManagementListAdapterManagerListViewAssign adapterAssign;
    /**
     * Filter popup, built anew by every showSearchDialog call. Its confirm, reset and close
     * buttons all report to onClick.
     */
    private PopupWindow popupWindow;
    /**
     * Mode popup. The same PopupWindow is kept, but showMoreClickPop inflates fresh content and
     * rebinds tv_one through tv_three_text each time, so those fields always refer to the views of
     * the latest showing.
     */
    private PopupWindow mPopupWindow2;
    private Drawable drawableUp;
    private Drawable drawableBottom;
    private Drawable drawableRightNormal;
    private Drawable drawableRightSelect;
    /**
     * Page size and 1-based page number sent with each request. current goes back to 1 for any new
     * query, and onLoadMore adds 1.
     */
    private int size = 10;
    private int current = 1;
    /**
     * Sort order passed unchanged with every list request.
     */
    private String sort = "desc";
    private String dateStart;
    private String dateEnd;
    /**
     * The dates, salespeople, filters and keyword that the list's first page was asked with. Later
     * pages are asked with these, so what the filter popup holds before 确定 (ticks, times, a
     * reset) stays out of a list already shown.
     */
    private String listDateEnd, listDateStart, listEmployeeNos, listSeries, listLevels, listInitLevels, listTemperatures, listQuery, listArriveStatusId, listPriceStatusId, listDriverStatusId;
    /**
     * Comma-joined ids of the salespeople ticked in the filter popup, with no trailing comma. An
     * empty string means no salesperson filter.
     */
    private String employeeNos = "";
    /**
     * Trimmed search text. It is null until the first search action or reset, and a search with an
     * empty field sets it to an empty string.
     */
    private String queryContent;
    /**
     * Both are overwritten for every record received, so after a load they hold the values of the
     * last record of that page.
     */
    private String potentialCustomersId;
    private String actionId;
    private TestDriveSingleAdapter testDriveSingleAdapter;
    private MultipleChoiceAdapter arriveStatusAdapter;
    private MultipleChoiceAdapter driverStatusAdapter;
    private MultipleChoiceAdapter priceStatusAdapter;
    private SalesNameAdapter salesNameAdapter;
    private TextView tv_dismiss1;
    private Button btn_ok;
    private Button btn_reset;
    private ScrollView scrollView;
    private LinearLayout ll_linear;
    /**
     * Comma-joined ids of the ticked series, intent levels and initial levels, built the same way
     * as employeeNos. An empty string means the filter is off.
     */
    private String intentSeries = "";
    private String intentLevels = "";
    private String initIntentLevels="";
    /**
     * Extra read in onCreate. The value daiFenPei opens the screen in assign mode.
     */
    private String isFrom;
    /**
     * Mode code sent with each list request and read by the click handlers: 1 assign, 2 browse, 3
     * merge, 4 transfer, as the button labels and layouts chosen for each show. Starts as 2.
     */
    private String allot = "2";
    /**
     * Comma-joined clue record ids and clue types of the ticked rows, handed to
     * SelectSalesActivity. Row taps build them with a trailing comma. joinAllClueIds and the
     * all-check handler build them without one.
     */
    private String clueRecordIds;
    private String clueTypes;
    /**
     * Single-choice status filters set by the grids in getDriveAndBaojia. Each holds the code of
     * the ticked option, an empty string when none is ticked, and null before the first pick or
     * reset.
     */
    private String arriveStatusId;
    private String driverStatusId;
    private String priceStatusId;
    private LinearLayout ll_pop_list_manager;
    private TextView tv_sale_name;
    private MyGridView list_popup_manager;
    private LinearLayout ll_start_time, ll_end_time;
    private TextView tv_start_time, tv_end_time;
    private CustomerManagementLevelsAdapter levelsAdapter;
    private CustomerManagementLevelsAdapterNew initLevelsAdapter;
    private ThreadHotAdapter threadHotAdapter;
    private MyGridView thread_hot_status;
    private MyGridView list_level_popup;
    private MyGridView list_init_intent_level;
    private MyGridView arriveStatus;
    private MyGridView driverStatus;
    private MyGridView priceStatus;
    private TextView tv_flow_level_sign;
    private TextView tv_car_sign;
    private MyGridView list_car_popup;

    /**
     * Display strings returned by TimerSelectActivity. They are shown again each time the popup is
     * rebuilt, and they count toward the filter-active look of the tag.
     */
    private String startTime;
    private String endTime;
    /**
     * Last request code, 4 or 5, whose OK result was handled. Once it is set, doGetListData no
     * longer runs the select-all bar setup for modes 1 and 4.
     */
    private int requestCodes;
    // 是否添加分配项
    private boolean isAddAssign;
    private LinearLayoutManager manager;
    /**
     * Rows on screen. Index i matches flag i in managerAssignsVerify, and the click handlers read
     * rows by the flag index, so both lists must grow and shrink together.
     */
    private List<CustomerManagementBean.DataBean.RecordsBean> customerManagementListData;
    private List<PopListBean> salesName;
    private PopListBean popListBean;
    /**
     * Rows picked for merging. They are moved out of customerManagementListData and shown by
     * adapter2.
     */
    private List<CustomerManagementBean.DataBean.RecordsBean> itemClickDatas;
    /**
     * Rows ticked in assign or transfer mode, rebuilt on each row tap. Its size decides whether
     * the assign button is enabled.
     */
    private List<CustomerManagementBean.DataBean.RecordsBean> itemClickDatasAssign;
    private List<SaleNameByMenuIdBean.DataBean> saleNameByMenuIdBeanList;
    /**
     * Mirror of ckAll, set first thing in onCheckedChanged. New flags created on load or rebuild
     * take this value.
     */
    private boolean ckAllIsCheck;
    private List<ManagerAssign> managerAssignsVerify = new ArrayList<>();
    /**
     * One flag per row of itemClickDatas, at the same index.
     */
    private List<ManagerAssign> managerAssignsVerifyAready = new ArrayList<>();
    private List<Dictdata_TCCodeBean> levelDatas;
    /**
     * Scratch list for the merge check in onClick, refilled on each tap of the merge bar.
     */
    private List<CustomerManagementBean.DataBean.RecordsBean> itemClickDatasNew = new ArrayList<>();
    private String temperatures = "";
    /**
     * True when the last row tap left at least one row ticked.
     */
    private boolean itemIsClick;
    private List<ClueMergeBean> clueDistributionMarketeDTO = new ArrayList<>();


    //弹窗切换合并，转移，分配TAG
    // 合并
    private  boolean isMerge ;

    // 分配
    private  boolean isAssign ;

    // 转移
    private  boolean isTransfer ;

    /**
     * Options of the three status grids, built by setDrivAndBaojia. The type of a PopListBean is
     * its ticked state.
     */
    private List<PopListBean> arriveStatusList = new ArrayList<>();
    private List<PopListBean> driverStatusList = new ArrayList<>();
    private List<PopListBean> priceStatusList = new ArrayList<>();

    private List<PopListBean> threadHotList = new ArrayList<>();                //线索热度
    private List<PopListBean> popLevelBeans = new ArrayList<>();                //意向线索级别
    private List<PopListBean> popInitLevelBeans = new ArrayList<>();            //初始级别
    /**
     * Series options loaded by getCarType. The series id is kept in employeeNo.
     */
    private List<PopListBean> carBranddata = new ArrayList<>();

    private TextView tv_one;
    private TextView tv_three;
    private TextView tv_two;
    private TextView tv_one_text;
    private TextView tv_two_text;
    private TextView tv_three_text;
    private RelativeLayout re_transfer;
    private RelativeLayout tvMerge;
    private RelativeLayout tvNameAssign;

    /**
     * Set just before code changes ckAll to match the rows. onCheckedChanged then only records the
     * state and returns, instead of rewriting every flag.
     */
    public boolean mIsFromItem = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_management_manager_activity_new);
        ButterKnife.bind(this);
        //设置状态栏颜色
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        mPopupWindow2 = new PopupWindow(this);
        // The lists are created before getSetWhichAdapter, because the adapters are given these
        // same list objects.
        customerManagementListData = new ArrayList<>();
        salesName = new ArrayList<>();
        itemClickDatas = new ArrayList<>();
        itemClickDatasAssign = new ArrayList<>();
        saleNameByMenuIdBeanList = new ArrayList<>();
        isFrom = getIntent().getStringExtra("isFrom");
        // Status options must exist before any popup opening builds adapters over them.
        setDrivAndBaojia();
        llSelectAll.setVisibility(View.GONE);
        // Adapters are created before the mode checks below, which call adapterAssign, and before
        // initListener, which sets their item listeners.
        getSetWhichAdapter();
        // Both pick lists are still empty here, so this leaves the assign and merge buttons
        // disabled and the picked section hidden.
        if(itemClickDatasAssign.size() >= 1){
            tvAssignment.setBackgroundColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
            tvAssignment.setEnabled(true);
        }else {
            tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
            tvAssignment.setEnabled(false);
        }
        if (itemClickDatas.size() >= 2) {
            tvMergeButton.setSelected(true);
            tvMergeButton.setEnabled(true);
        } else {
            tvMergeButton.setSelected(false);
            tvMergeButton.setEnabled(false);
        }
        if (itemClickDatas.size() > 0) {
            reAreadySelect.setVisibility(View.VISIBLE);
            reNoSelect.setVisibility(View.VISIBLE);
        } else {
            reAreadySelect.setVisibility(View.GONE);
            reNoSelect.setVisibility(View.GONE);
        }
        customerManagementListData.clear();
        current = 1;
        // A daiFenPei start opens in assign mode with row checkboxes shown. Any other start opens
        // in browse mode.
        if ("daiFenPei".equals(isFrom)) {
            allot = "1";
            adapterAssign.setCheckBoxIsVisible(true);
        } else {
            allot = "2";
            adapterAssign.setCheckBoxIsVisible(false);
        }
        // First page request. current is 1, so the filter snapshot is taken from the still unset
        // filter fields.
        doGetListData();
        // Loads the salesperson list with menu id 202040 and Role.ZTGW. getSaleDate later turns
        // this list into the salesperson filter options.
        saleNameByMenuIdBeanList = doSalesNameByMenuId("202040", Role.ZTGW);
        //初始化事件监听
        initListener();
        getDrawables();
        scrollViewList.smoothScrollTo(0, 0);
    }

    /**
     * 到店、试驾和报价
     */
    private void setDrivAndBaojia() {
        //设置到店状态
        arriveStatusList = new ArrayList<>();
        // Each status has two options, all unticked. The grid listeners in getDriveAndBaojia read
        // the code of the ticked option back as the filter id.
        arriveStatusList.add(new PopListBean("未到店", false, "0"));
        arriveStatusList.add(new PopListBean("已到店", false, "1"));
        //设置试驾状态
        driverStatusList = new ArrayList<>();
        driverStatusList.add(new PopListBean("未试驾", false, "0"));
        driverStatusList.add(new PopListBean("已试驾", false, "1"));
        //设置报价状态
        priceStatusList = new ArrayList<>();
        priceStatusList.add(new PopListBean("未报价", false, "0"));
        priceStatusList.add(new PopListBean("已报价", false, "1"));
    }

    private void getSetWhichAdapter() {
        // Starts with the browse and assign list shown and the merge lists hidden.
        llNoListLayout.setVisibility(View.GONE);
        llAreadyListLayout.setVisibility(View.GONE);
        llAssignListLayout.setVisibility(View.VISIBLE);
        adapter = new CustomerManagementListAdapterManagerListView(this, customerManagementListData, queryContent);
        // queryContent is still null on this first call. doSomeThing builds new adapters that
        // carry the keyword.
        adapter2 = new CustomerManagementListAdapterManagerListViewTwo(this, itemClickDatas, queryContent);
        recycleViewAready.setAdapter(adapter2);
        // adapterAssign shares customerManagementListData with adapter and reads
        // managerAssignsVerify for the tick of each row.
        adapterAssign = new CustomerManagementListAdapterManagerListViewAssign(this, customerManagementListData, managerAssignsVerify, new AllCheckListener() {
            @Override
            public void onCheckedChanged(boolean isAllCheck) {
                // Keeps ckAll in step with the rows: all ticked checks it, and a row unticked
                // while it is checked unchecks it. Other cases leave it alone. mIsFromItem is set
                // first, so onCheckedChanged does not treat the change as a user tap and retick
                // every row.
                if (isAllCheck || ckAll.isChecked()) {
                    if (!isAllCheck && ckAll.isChecked()) {
                        mIsFromItem = true;
                        ckAll.setChecked(false);
                    } else if (isAllCheck) {
                        mIsFromItem = true;
                        ckAll.setChecked(true);
                    }

                }
            }
        }, queryContent);
        recycleView.setAdapter(adapter);
        recycleViewAssign.setAdapter(adapterAssign);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Called from onCreate and again by doSomeThing after the adapters are replaced, so the item
     * listeners reach the new adapter objects.
     */
    private void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        tvLeft.setOnClickListener(this);
        etSearch.setOnEditorActionListener(this);
        // Removing the watcher before adding it keeps only one watcher registered when this runs
        // more than once.
        etSearch.removeTextChangedListener(this);
        etSearch.addTextChangedListener(this);
        tvTagSearch.setOnClickListener(this);
        tvClose.setOnClickListener(this);
        ckAll.setOnCheckedChangeListener(this);
        tvAssignment.setOnClickListener(this);
        llMergeLayout.setOnClickListener(this);
        // 添加点击，展开收起已经选中布局
        reAreadySelect.setOnClickListener(this);
        llMoreClue.setOnClickListener(this);

        //适配器点击事件
        //合并点击
        setMergeAdapterItemClick();
        setMergeAreadyAdapterItemClick();
        //分配点击
        setAssignAdapterItemClick();

    }

    @SuppressLint("WrongConstant")
    private void showMoreClickPop() {
        // Fresh content on every showing. The fields bound below point at these views, and onClick
        // checks their selected state to tell whether a mode is on.
        mPopupWindow2.setContentView(LayoutInflater.from(this).inflate(R.layout.more_merge_pop, null));
        mPopupWindow2.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow2.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow2.setAnimationStyle(R.style.pop_add);
        mPopupWindow2.setFocusable(true);
        mPopupWindow2.setTouchable(true);
        mPopupWindow2.setOutsideTouchable(true);
        // Opens below the more button, shifted 160 pixels to the left.
        mPopupWindow2.showAsDropDown(llMoreClue, -160, 0);
        mPopupWindow2.setTouchable(true);
        mPopupWindow2.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        mPopupWindow2.setOutsideTouchable(true);
        mPopupWindow2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopupWindow2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tvMerge = (RelativeLayout) mPopupWindow2.getContentView().findViewById(R.id.tv_merge);
        re_transfer = (RelativeLayout) mPopupWindow2.getContentView().findViewById(R.id.re_transfer);
        tvNameAssign = (RelativeLayout) mPopupWindow2.getContentView().findViewById(R.id.tv_name_assign);
        tv_three = (TextView) mPopupWindow2.getContentView().findViewById(R.id.tv_three);
        tv_two = (TextView) mPopupWindow2.getContentView().findViewById(R.id.tv_two);
        tv_one = (TextView) mPopupWindow2.getContentView().findViewById(R.id.tv_one);
        tv_one_text = (TextView) mPopupWindow2.getContentView().findViewById(R.id.tv_one_text);
        tv_two_text = (TextView) mPopupWindow2.getContentView().findViewById(R.id.tv_two_text);
        tv_three_text = (TextView) mPopupWindow2.getContentView().findViewById(R.id.tv_three_text);
        RelativeLayout rl_clue = (RelativeLayout) mPopupWindow2.getContentView().findViewById(R.id.rl_clue);
        tv_three.setSelected(false);
        // Users whose stored currentRole equals Role.ZTJL do not get the assign entry.
        if (sp.getString("currentRole", "").equals(Role.ZTJL)) {
            tvNameAssign.setVisibility(View.GONE);
        } else {
            tvNameAssign.setVisibility(View.VISIBLE);
        }
        // The rl_clue entry is always hidden.
        rl_clue.setVisibility(View.GONE);
        tvMerge.setOnClickListener(this);
        re_transfer.setOnClickListener(this);
        tvNameAssign.setOnClickListener(this);

        // Highlights the entry of the current mode: allot 3 selects tv_one (merge), 1 selects
        // tv_three (assign) and 4 selects tv_two (transfer). For 2 or any other value, none is
        // selected.
        if (allot.equals("3")) {
            tv_one.setSelected(true);
            tv_one_text.setSelected(true);
            tv_three.setSelected(false);
            tv_three_text.setSelected(false);
            tv_two.setSelected(false);
            tv_two_text.setSelected(false);
        } else if (allot.equals("1")) {
            tv_three.setSelected(true);
            tv_three_text.setSelected(true);
            tv_one.setSelected(false);
            tv_one_text.setSelected(false);
            tv_two.setSelected(false);
            tv_two_text.setSelected(false);
        } else if (allot.equals("4")) {
            tv_two.setSelected(true);
            tv_two_text.setSelected(true);
            tv_three.setSelected(false);
            tv_three_text.setSelected(false);
            tv_one.setSelected(false);
            tv_one_text.setSelected(false);
        } else {
            tv_one.setSelected(false);
            tv_one_text.setSelected(false);
            tv_three.setSelected(false);
            tv_three_text.setSelected(false);
            tv_two.setSelected(false);
            tv_two_text.setSelected(false);

        }
    }

    /**
     * Tapping a picked row in merge mode flips its flag and moves flagged picked rows back into
     * the main list, along with their flags.
     */
    private void setMergeAreadyAdapterItemClick() {
        adapter2.setOnItemClickListener(new CustomerManagementListAdapterManagerListViewTwo.OnItemViewClickListener() {
            @Override
            public void onClick(View v, int position) {
                switch (v.getId()) {
                    case R.id.linear:
                        managerAssignsVerifyAready.get(position).setChoose(!managerAssignsVerifyAready.get(position).isChoose());
                        //选中的已选线索移回列表
                        for (int i = 0; i < managerAssignsVerifyAready.size(); i++) {
                            if (managerAssignsVerifyAready.get(i).isChoose()) {
                                customerManagementListData.add(itemClickDatas.get(i));
                                managerAssignsVerify.add(managerAssignsVerifyAready.get(i));
                                itemClickDatas.remove(position);
                                managerAssignsVerifyAready.remove(i);
                            }
                        }

                        // The main flags are then rebuilt one per row, all equal to ckAllIsCheck.
                        // Because every flag has the same value, the sort below cannot separate a
                        // row from a differing flag.
                        managerAssignsVerify.clear();
                        for (int i = 0; i < customerManagementListData.size(); i++) {
                            if (ckAllIsCheck) {
                                ManagerAssign managerAssign = new ManagerAssign();
                                managerAssign.setChoose(true);
                                managerAssignsVerify.add(managerAssign);
                            } else {
                                ManagerAssign managerAssign = new ManagerAssign();
                                managerAssign.setChoose(false);
                                managerAssignsVerify.add(managerAssign);
                            }
                        }
                        // The whole main list is sorted with MergeItemClickDataComparator, so
                        // returned rows take their sorted place.
                        Collections.sort(customerManagementListData, new MergeItemClickDataComparator());
                        adapter2.setCheckBoxIsVisible(true);
                        adapter.notifyDataSetChanged();
                        adapter2.notifyDataSetChanged();
                        // Merging needs at least two picks. The picked header and its divider show
                        // only while there is at least one pick.
                        if (itemClickDatas.size() >= 2) {
                            tvMergeButton.setSelected(true);
                            tvMergeButton.setEnabled(true);
                        } else {
                            tvMergeButton.setSelected(false);
                            tvMergeButton.setEnabled(false);
                        }
                        if (itemClickDatas.size() > 0) {
                            reAreadySelect.setVisibility(View.VISIBLE);
                            reNoSelect.setVisibility(View.VISIBLE);
                        } else {
                            reAreadySelect.setVisibility(View.GONE);
                            reNoSelect.setVisibility(View.GONE);
                        }

                        break;

                }
            }
        });
    }

    /**
     * Row taps in the browse and assign list: modes 1 and 4 toggle a tick, and mode 2 opens the
     * customer detail.
     */
    private void setAssignAdapterItemClick() {
        adapterAssign.setOnItemClickListener(new CustomerManagementListAdapterManagerListViewAssign.OnItemViewClickListener() {
            @Override
            public void onClick(View v, int position) {
                switch (v.getId()) {
                    case R.id.linear:
                        //分配或转移：切换选中状态
                        if (allot.equals("1") || allot.equals("4")) {
                            // Flips the flag at the tapped position. The adapter reads this flag
                            // to draw the checkbox.
                            managerAssignsVerify.get(position).setChoose(!managerAssignsVerify.get(position).isChoose());
                            adapterAssign.notifyDataSetChanged();
                            //检查是否全部选中，更新ckAll状态
                            StringBuilder potentialCustomerIds = new StringBuilder();
                            StringBuilder clueRecordId = new StringBuilder();
                            StringBuilder clueType = new StringBuilder();
                            itemClickDatasAssign.clear();
                            for (int i = 0; i < managerAssignsVerify.size(); i++) {
                                if (managerAssignsVerify.get(i).isChoose()) {
                                    potentialCustomerIds.append(customerManagementListData.get(i).getCustomerBusinessId());
                                    potentialCustomerIds.append(",");
                                    clueRecordId.append(customerManagementListData.get(i).getClueRecordId());
                                    clueRecordId.append(",");
                                    clueType.append(customerManagementListData.get(i).getClueType());
                                    clueType.append(",");
                                    itemClickDatasAssign.add(customerManagementListData.get(i));
                                }
                            }
                            clueRecordIds = clueRecordId.toString();
                            clueTypes = clueType.toString();

                            // The count comes from splitting the joined ids: a,c, splits into two
                            // parts, because String.split drops trailing empty strings. The empty
                            // case is checked first, because splitting an empty string gives one
                            // part, which would show 1.
                            if (allot.equals("1") && potentialCustomerIds.toString().length() == 0) {
                                tvAssignment.setText("分配(0)");
                            } else if ("1".equals(allot)) {
                                String[] potentialCustomerIdsNew = potentialCustomerIds.toString().split(",");
                                tvAssignment.setText("分配(" + potentialCustomerIdsNew.length + ")");
                            }
                            if (allot.equals("4") && potentialCustomerIds.toString().length() == 0) {
                                tvAssignment.setText("转移(0)");
                            } else if ("4".equals(allot)) {
                                String[] potentialCustomerIdsNew = potentialCustomerIds.toString().split(",");
                                tvAssignment.setText("转移(" + potentialCustomerIdsNew.length + ")");
                            }
                            // The assign button is enabled only while at least one row is ticked.
                            if (itemClickDatasAssign.size() >= 1) {
                                tvAssignment.setBackgroundColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                                tvAssignment.setEnabled(true);
                                itemIsClick = true;
                            } else {
                                tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
                                tvAssignment.setEnabled(false);
                                itemIsClick = false;
                            }
                            // Reports to the all-check callback whether every row is ticked. The
                            // callback updates ckAll without resetting the flags.
                            boolean isAllChoose = true;
                            for (ManagerAssign managerAssign : managerAssignsVerify) {
                                if (!managerAssign.isChoose()) {
                                    isAllChoose = false;
                                    adapterAssign.allCheckListener.onCheckedChanged(false);
                                    break;
                                }
                            }
                            if (isAllChoose) {
                                adapterAssign.allCheckListener.onCheckedChanged(true);

                            }
                        } else if (allot.equals("2")) {
                            // Browse mode opens CustomerInfoDetailActivity for the tapped row. It
                            // passes the business id of the row as potentialCustomersId, its
                            // action id, and isFrom set to String.
                            Intent intent = new Intent(CustomerManagementManagerActivityNew.this, CustomerInfoDetailActivity.class);
                            intent.putExtra("potentialCustomersId", customerManagementListData.get(position).getCustomerBusinessId());
                            intent.putExtra("actionId", customerManagementListData.get(position).getActionId());
                            intent.putExtra("isFrom", "String");
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }

    /**
     * True when any row picked for merging has the intent level code 15191008.
     */
    public boolean isHaveLevelO() {

        for (CustomerManagementBean.DataBean.RecordsBean td : itemClickDatas) {
            if (td.getIntentLevel().equals("15191008")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Row taps in the merge list: browse mode opens the detail screen, and merge mode picks the
     * row.
     */
    private void setMergeAdapterItemClick() {
        adapter.setOnItemClickListener(new CustomerManagementListAdapterManagerListView.OnItemViewClickListener() {
            @Override
            public void onClick(View v, int position) {
                switch (v.getId()) {
                    case R.id.linear:
                        if (allot.equals("2")) {
                            //客户详情
                            Intent intent = new Intent(CustomerManagementManagerActivityNew.this, CustomerInfoDetailActivity.class);
                            intent.putExtra("potentialCustomersId", customerManagementListData.get(position).getCustomerBusinessId());
                            intent.putExtra("actionId", customerManagementListData.get(position).getActionId());
                            intent.putExtra("isFrom", "String");
                            startActivity(intent);
                        } else if (allot.equals("3")) {
                            //合并
                            managerAssignsVerify.get(position).setChoose(!managerAssignsVerify.get(position).isChoose());
                            // The flag of the tapped row is flipped, then flagged rows are moved
                            // to itemClickDatas. Each row is removed from the main list together
                            // with its flag, so the two lists stay the same length.
                            StringBuilder potentialCustomerIds = new StringBuilder();
                            for (int i = 0; i < managerAssignsVerify.size(); i++) {
                                if (managerAssignsVerify.get(i).isChoose()) {
                                    itemClickDatas.add(customerManagementListData.get(i));
                                    customerManagementListData.remove(i);
                                    managerAssignsVerify.remove(i);
                                }
                            }


                            // The merge button needs at least two picks.
                            if (itemClickDatas.size() >= 2) {
                                tvMergeButton.setSelected(true);
                                tvMergeButton.setEnabled(true);
                            } else {
                                tvMergeButton.setSelected(false);
                                tvMergeButton.setEnabled(false);
                            }

                            // Rebuilds one flag per picked row in managerAssignsVerifyAready, set
                            // to the ckAll state.
                            managerAssignsVerifyAready.clear();
                            for (int i = 0; i < itemClickDatas.size(); i++) {
                                if (ckAllIsCheck) {
                                    ManagerAssign managerAssign = new ManagerAssign();
                                    managerAssign.setChoose(true);
                                    managerAssignsVerifyAready.add(managerAssign);
                                } else {
                                    ManagerAssign managerAssign = new ManagerAssign();
                                    managerAssign.setChoose(false);
                                    managerAssignsVerifyAready.add(managerAssign);
                                }
                            }

                            // With any pick, the picked section is shown; with none, it is hidden.
                            // The merge button label stays 合并 either way.
                            if (itemClickDatas.size() > 0) {
                                tvMergeButton.setText("合并");
                                reAreadySelect.setVisibility(View.VISIBLE);
                                reNoSelect.setVisibility(View.VISIBLE);
                                llAreadyListLayout.setVisibility(View.VISIBLE);
                                reNoSelect.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();
                                adapter2.notifyDataSetChanged();
                            } else {
                                tvMergeButton.setText("合并");
                                reAreadySelect.setVisibility(View.GONE);
                                reNoSelect.setVisibility(View.GONE);
                                llAreadyListLayout.setVisibility(View.GONE);
                                reNoSelect.setVisibility(View.GONE);
                                adapter2.notifyDataSetChanged();
                                adapter.notifyDataSetChanged();
                            }

                        }
                        break;
                }
            }
        });
    }

    private void doGetListData() {
        loading.show();
        // Every fresh query sets current to 1 before calling here, so this is where the filters,
        // keyword and status ids are frozen. A load-more keeps the frozen values, even if the
        // popup has changed since.
        if (current == 1) {
            listDateEnd = dateEnd;
            listDateStart = dateStart;
            listEmployeeNos = employeeNos;
            listSeries = intentSeries;
            listLevels = intentLevels;
            listInitLevels = initIntentLevels;
            listTemperatures = temperatures;
            listQuery = queryContent;
            listArriveStatusId = arriveStatusId;
            listPriceStatusId = priceStatusId;
            listDriverStatusId = driverStatusId;
        }
        // Request arguments, in order: page, page size, sort, end date, start date, salespeople,
        // series, levels, initial levels, heat, keyword, mode, then arrive, price and drive
        // status. The RxUtils scheduler transform is applied before subscribing with a
        // CommonSubscriber that is given the loading dialog shown above.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).doGetCustomerManagementListDataGW(current, size, sort, listDateEnd, listDateStart,
                listEmployeeNos, listSeries, listLevels, listInitLevels,listTemperatures,listQuery,allot,
                listArriveStatusId,listPriceStatusId,listDriverStatusId).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CustomerManagementBean>(loading, this) {

                    @Override
                    public void onNext(CustomerManagementBean customerManagementBean) {
                        // An empty page ends refresh and load-more and marks no more data. On page
                        // 1 it switches to the empty layout. On later pages, the rows already
                        // shown stay.
                        if (customerManagementBean.getData().getRecords().size() == 0) {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            if (current == 1) {
                                llNoSearch.setVisibility(View.VISIBLE);
                                llHavaDataManage.setVisibility(View.GONE);
                            }
                        } else {
                            llNoSearch.setVisibility(View.GONE);
                            llHavaDataManage.setVisibility(View.VISIBLE);
                            // A non-empty page re-enables load-more and clears any earlier
                            // no-more-data mark.
                            smartRefreshLayout.setEnableLoadMore(true);
                            smartRefreshLayout.setNoMoreData(false);
                            // Each record is appended with a new flag equal to ckAllIsCheck, so an
                            // earlier select-all also ticks rows from later pages. While ckAll is
                            // on, joinAllClueIds then rejoins the ids across every loaded row.
                            if (customerManagementBean.isSuccess()) {
                                if (customerManagementBean.getData() != null) {
                                    for (int i = 0; i < customerManagementBean.getData().getRecords().size(); i++) {
                                        customerManagementListData.add(customerManagementBean.getData().getRecords().get(i));
                                        if (ckAllIsCheck) {
                                            ManagerAssign managerAssign = new ManagerAssign();
                                            managerAssign.setChoose(true);
                                            managerAssignsVerify.add(managerAssign);
                                        } else {
                                            ManagerAssign managerAssign = new ManagerAssign();
                                            managerAssign.setChoose(false);
                                            managerAssignsVerify.add(managerAssign);
                                        }
                                        potentialCustomersId = customerManagementBean.getData().getRecords().get(i).getPotentialCustomersId();
                                        actionId = customerManagementBean.getData().getRecords().get(i).getActionId();
                                    }
                                    if (ckAllIsCheck) {
                                        joinAllClueIds();
                                    }
                                }
                            }
                            // Only page 1 shows a tip, using the total reported by the server. For
                            // example, a total of 35 shows 更新了35条新内容.
                            if (current == 1) {
                                if (customerManagementBean.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了" + customerManagementBean.getData().getTotal() + "条新内容");
                                }
                            }
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            // Sets the bars per mode: modes 1 and 4 show the select-all bar, and
                            // mode 3 shows the merge bar. With ckAll on and a load-more, the label
                            // shows the loaded count, so two full pages of 10 give 分配(20). With
                            // ckAll off, the count reads zero.
                            if (allot.equals("1") && requestCodes != 4 && requestCodes != 5) {
                                llSelectAll.setVisibility(View.VISIBLE);
                                llMergeLayout.setVisibility(View.GONE);
                                if (ckAllIsCheck) {
                                    if (isAddAssign) {
                                        tvAssignment.setText("分配(" + customerManagementListData.size() + ")");
                                    }
                                } else {
                                    tvAssignment.setText("分配(0)");
                                }
                            } else if (allot.equals("3")) {
                                llSelectAll.setVisibility(View.GONE);
                                llMergeLayout.setVisibility(View.VISIBLE);
                                if (ckAllIsCheck) {
                                    tvMergeButton.setText("合并");
                                } else {
                                    tvMergeButton.setText("合并");
                                }
                            } else if (allot.equals("4") && requestCodes != 4 && requestCodes != 5) {
                                llSelectAll.setVisibility(View.VISIBLE);
                                llMergeLayout.setVisibility(View.GONE);
                                if (ckAllIsCheck) {
                                    if (isAddAssign) {
                                        tvAssignment.setText("转移(" + managerAssignsVerify.size() + ")");
                                    }
                                } else {
                                    tvAssignment.setText("转移(0)");
                                }
                            }
                            // In merge mode, this drops from the main list each newly loaded row
                            // whose clue record id matches a picked row. It also turns on
                            // checkboxes in both merge lists.
                            if(allot.equals("3")){
                                //去除合并的线索
                                for(int i=0; i<itemClickDatas.size(); i++){
                                    for(int j=0; j<customerManagementListData.size(); j++){
                                        if (itemClickDatas.get(i).getClueRecordId().equals(customerManagementListData.get(j).getClueRecordId())){
                                            customerManagementListData.remove(j);
                                        }
                                    }
                                }
                                adapter2.setCheckBoxIsVisible(true);
                                adapter.setCheckBoxIsVisible(true);
                            }
                            // Both list adapters are refreshed, because they share the row list.
                            adapter.notifyDataSetChanged();
                            adapterAssign.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Asks for the next page. isAddAssign lets the all-ticked count on the assign button
        // follow the new total.
        current++;
        isAddAssign = true;
        doGetListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clears rows and flags together, so the pairs start empty before page 1 is appended.
        current = 1;
        customerManagementListData.clear();
        managerAssignsVerify.clear();
        isAddAssign = false;
        doGetListData();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Handles taps on activity views and on views in both popups, which all register this
        // activity. The analytics tracking call at the end runs for every tap.
        switch (v.getId()) {
            // Toggles merge mode. Turning it off drops all picks and returns to browse mode.
            // Turning it on starts with nothing picked: itemClickDatas and 全选 are cleared too.
            case R.id.tv_merge:
                llNoListLayout.setVisibility(View.VISIBLE);
                llAreadyListLayout.setVisibility(View.VISIBLE);
                llAssignListLayout.setVisibility(View.GONE);
                if(tv_one.isSelected()){
                    tv_one.setSelected(false);
                    tv_one_text.setSelected(false);
                    isMerge = false;
                    llSelectAll.setVisibility(View.GONE);
                    llMergeLayout.setVisibility(View.GONE);
                    adapter.setCheckBoxIsVisible(false);
                    adapter2.setCheckBoxIsVisible(false);
                    itemClickDatas.clear();
                    llAreadyListLayout.setVisibility(View.GONE);
                    reNoSelect.setVisibility(View.GONE);
                    adapter2.notifyDataSetChanged();
                    allot = "2";
                    customerManagementListData.clear();
                    managerAssignsVerify.clear();
                    current = 1;
                    doGetListData();
                }else{
                    // Unchecking ckAll here, when it was checked, runs onCheckedChanged before the
                    // lists below are cleared.
                    ckAll.setChecked(false);
                    isMerge = true;
                    tv_one.setSelected(true);
                    tv_one_text.setSelected(true);
                    llSelectAll.setVisibility(View.GONE);
                    llMergeLayout.setVisibility(View.VISIBLE);
                    adapter.setCheckBoxIsVisible(true);
                    //合并线索已经选中的隐藏
                    llAreadyListLayout.setVisibility(View.VISIBLE);
                    reNoSelect.setVisibility(View.GONE);
                    adapter2.setCheckBoxIsVisible(true);
                    adapter.notifyDataSetChanged();
                    allot = "3";
                    customerManagementListData.clear();
                    current = 1;
                    managerAssignsVerify.clear();
                    itemClickDatas.clear();
                    doGetListData();
                }
                // Only one mode entry stays selected, and the popup closes.
                tv_two.setSelected(false);
                tv_two_text.setSelected(false);
                tv_three.setSelected(false);
                tv_three_text.setSelected(false);
                mPopupWindow2.dismiss();
                break;
            // Toggles transfer mode. Turning it off returns to browse mode; turning it on sets
            // allot 4 and shows row checkboxes. Both reload page 1 into the assign list.
            case R.id.re_transfer:
                llNoListLayout.setVisibility(View.GONE);
                llAreadyListLayout.setVisibility(View.GONE);
                llAssignListLayout.setVisibility(View.VISIBLE);
                llAreadyListLayout.setVisibility(View.GONE);
                reNoSelect.setVisibility(View.GONE);
                if(tv_two.isSelected()){
                    isTransfer = false;
                    tv_two.setSelected(false);
                    tv_two_text.setSelected(false);
                    llSelectAll.setVisibility(View.GONE);
                    llMergeLayout.setVisibility(View.GONE);
                    adapterAssign.setCheckBoxIsVisible(false);
                    allot = "2";
                    customerManagementListData.clear();
                    managerAssignsVerify.clear();
                    current = 1;
                    doGetListData();
                }else{
                    isTransfer = true;
                    tv_two.setSelected(true);
                    tv_two_text.setSelected(true);
                    llSelectAll.setVisibility(View.VISIBLE);
                    tvAssignment.setText("转移");
                    llMergeLayout.setVisibility(View.GONE);
                    adapterAssign.setCheckBoxIsVisible(true);
                    allot = "4";
                    customerManagementListData.clear();
                    managerAssignsVerify.clear();
                    current = 1;
                    doGetListData();
                }
                tv_one.setSelected(false);
                tv_one_text.setSelected(false);
                tv_three.setSelected(false);
                tv_three_text.setSelected(false);
                mPopupWindow2.dismiss();
                break;
            // Toggles assign mode the same way, with allot 1 and the 分配 label.
            case R.id.tv_name_assign:
                llNoListLayout.setVisibility(View.GONE);
                llAreadyListLayout.setVisibility(View.GONE);
                llAssignListLayout.setVisibility(View.VISIBLE);
                llAreadyListLayout.setVisibility(View.GONE);
                reNoSelect.setVisibility(View.GONE);
                if(tv_three.isSelected()){
                    isAssign = false;
                    tv_three.setSelected(false);
                    tv_three_text.setSelected(false);
                    llSelectAll.setVisibility(View.GONE);
                    llMergeLayout.setVisibility(View.GONE);
                    adapterAssign.setCheckBoxIsVisible(false);
                    allot = "2";
                    customerManagementListData.clear();
                    managerAssignsVerify.clear();
                    current = 1;
                    doGetListData();
                }else{
                    isAssign = true;
                    tv_three.setSelected(true);
                    tv_three_text.setSelected(true);
                    llSelectAll.setVisibility(View.VISIBLE);
                    tvAssignment.setText("分配");
                    llMergeLayout.setVisibility(View.GONE);
                    adapterAssign.setCheckBoxIsVisible(true);
                    allot = "1";
                    customerManagementListData.clear();
                    managerAssignsVerify.clear();
                    current = 1;
                    doGetListData();
                }
                tv_one.setSelected(false);
                tv_one_text.setSelected(false);
                tv_two.setSelected(false);
                tv_two_text.setSelected(false);
                mPopupWindow2.dismiss();
                break;
            case R.id.tv_left:
                finish();
                break;
            //点击清除
            case R.id.tv_close:
                // Emptying the text runs afterTextChanged, which hides this icon. The list reloads
                // only on the next search action.
                etSearch.setText("");
                break;
            case R.id.tv_tag_search:
                // Marks the filter tag as active and opens the filter popup.
                tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                showSearchDialog();
                break;
            case R.id.tv_dismiss1:
                // Closing leaves the tag active only while a series, level, initial level,
                // salesperson, time or heat filter is set. The three status filters are not part
                // of this check.
                if (intentSeries.length() == 0 && intentLevels.length() == 0 &&
                        employeeNos.length() == 0 && initIntentLevels.length()==0 && TextUtils.isEmpty(startTime) &&
                        TextUtils.isEmpty(endTime) && TextUtils.isEmpty(temperatures)) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                } else {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                }
                popupWindow.dismiss();
                break;
            case R.id.btn_ok:
                if (intentSeries.length() == 0 && intentLevels.length() == 0 &&
                        initIntentLevels.length()==0 && employeeNos.length() == 0 && TextUtils.isEmpty(startTime) &&
                        TextUtils.isEmpty(endTime) && TextUtils.isEmpty(temperatures)) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                } else {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                }
                // Confirm applies the popup: rows and flags are cleared and page 1 is requested,
                // which freezes the new filters. Dismissing then also runs the dismiss listener of
                // the popup.
                customerManagementListData.clear();
                managerAssignsVerify.clear();
                current = 1;
                adapter.notifyDataSetChanged();
                adapterAssign.notifyDataSetChanged();
                doGetListData();
                popupWindow.dismiss();
                break;
            case R.id.btn_reset:
                // Clears the popup choices only. The list keeps its rows until confirm.
                toDoReset();
                break;
            case R.id.ll_start_time:
                // Request 1 returns the start time. The picker opens only when
                // ViewCanClickUtils.isFastClick returns true.
                if (ViewCanClickUtils.isFastClick()) {
                    Intent intents = new Intent(this, TimerSelectActivity.class);
                    startActivityForResult(intents, 1);
                }
                break;
            case R.id.ll_end_time:
                // The end time needs a start time first, because onActivityResult compares the
                // two. Request 2 returns it.
                if (TextUtils.isEmpty(startTime)) {
                    Toast.makeText(this, "请先选择开始时间", Toast.LENGTH_SHORT).show();
                } else {
                    if (ViewCanClickUtils.isFastClick()) {
                        Intent ints = new Intent(this, TimerSelectActivity.class);
                        startActivityForResult(ints, 2);
                    }

                }
                break;
            case R.id.tv_assignment:
                //分配
                if (ckAllIsCheck && customerManagementListData.size() >= 1) {
                    if (ViewCanClickUtils.isFastClick()) {
                        Intent intent = new Intent(this, SelectSalesActivity.class);
                        intent.putExtra("clueRecordIds", clueRecordIds);
                        intent.putExtra("clueTypes", clueTypes);
                        if(allot.equals("4")){
                            intent.putExtra("isFrom", "CustomerManagementManagerActivityNewAllot");
                        }else{
                            intent.putExtra("isFrom", "CustomerManagementManagerActivityNew");
                        }

                        // FLAG_ACTIVITY_CLEAR_TOP reuses an instance of the picker already in the
                        // task and closes the activities above it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityForResult(intent, 4);
                    }
                } else if (itemClickDatasAssign.size() >= 1) {
                    if (ViewCanClickUtils.isFastClick()) {
                        Intent intent = new Intent(this, SelectSalesActivity.class);
                        intent.putExtra("clueRecordIds", clueRecordIds);
                        intent.putExtra("clueTypes", clueTypes);
                        if(allot.equals("4")){
                            intent.putExtra("isFrom", "CustomerManagementManagerActivityNewAllot");
                        }else{
                            intent.putExtra("isFrom", "CustomerManagementManagerActivityNew");
                        }
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityForResult(intent, 5);
                    }
                } else {
                    Toast.makeText(this, "请选择至少一条线索", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_more_clue:
                showMoreClickPop();
                break;
            case R.id.ll_merge_layout:
                //不可合并两条及以上O级线索
                itemClickDatasNew.clear();
                for(int i=0; i<itemClickDatas.size(); i++){
                    if (itemClickDatas.get(i).getIntentLevel().equals("15191008")){
                        itemClickDatasNew.add(itemClickDatas.get(i));
                    }
                }
                if (itemClickDatasNew.size() >= 2){
                    Toast.makeText(this, "不可选择两条O级线索进行合并", Toast.LENGTH_SHORT).show();
                }else {
                    // Otherwise at least two picks are needed. Both branches send itemClickDatas,
                    // an ArrayList and so Serializable, to CustomerMainClueActivity with request
                    // 3.
                    if (ckAllIsCheck && customerManagementListData.size() >= 2) {
                        if (ViewCanClickUtils.isFastClick()) {
                            Intent intent = new Intent(this, CustomerMainClueActivity.class);
                            intent.putExtra("data", (Serializable) itemClickDatas);
                            startActivityForResult(intent, 3);
                        }
                    } else if (itemClickDatas.size() >= 2) {
                        if (ViewCanClickUtils.isFastClick()) {
                            Intent intent = new Intent(this, CustomerMainClueActivity.class);
                            intent.putExtra("data", (Serializable) itemClickDatas);
                            startActivityForResult(intent, 3);
                        }

                    } else {
                        Toast.makeText(this, "请选择至少两条线索", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.re_aready_select:
                //点击只有切换展开收起
                if (recycleViewAready.getVisibility() == View.VISIBLE) {
                    recycleViewAready.setVisibility(View.GONE);
                } else {
                    recycleViewAready.setVisibility(View.VISIBLE);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 1 start time, 2 end time, 3 merge finished, 4 assignment after
        // select-all, 5 assignment of ticked rows. Each acts only on RESULT_OK.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            startTime = data.getStringExtra("time");
            tv_start_time.setText(data.getStringExtra("time"));
            // dateStart is derived from the shown text by
            // CustomerManagementGWActivityNew.getTimeTo.
            dateStart = CustomerManagementGWActivityNew.getTimeTo(tv_start_time.getText().toString());
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            endTime = data.getStringExtra("time");
            // 比较两个时间的大小
            if (getTimeCompareSize(startTime, endTime) == 1) {
                // When getTimeCompareSize returns 1, the toast is shown and tv_end_time and
                // dateEnd are left as they were.
                Toast.makeText(this, "结束时间不得小于开始时间", Toast.LENGTH_SHORT).show();
            } else {
                tv_end_time.setText(endTime);
                dateEnd = CustomerManagementGWActivityNew.getTimeTo(tv_end_time.getText().toString());
            }
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // After a merge, the main and picked lists are cleared, the picked section is hidden
            // and page 1 is loaded.
            customerManagementListData.clear();
            itemClickDatas.clear();
            llAreadyListLayout.setVisibility(View.GONE);
            reNoSelect.setVisibility(View.GONE);
            current = 1;
            doGetListData();
        } else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            // After an assignment from select-all, rows, ticks and flags are cleared and ckAll is
            // unchecked. itemClickDatasAssign was just emptied, so the check below always grays
            // out and disables the button.
            customerManagementListData.clear();
            itemClickDatasAssign.clear();
            managerAssignsVerify.clear();
            requestCodes = requestCode;
            ckAll.setChecked(false);
            if(allot.equals("4")){
                tvAssignment.setText("转移(0)");
            }else{
                tvAssignment.setText("分配(0)");
            }
            if(itemClickDatasAssign.size() >= 1){
                tvAssignment.setBackgroundColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvAssignment.setEnabled(true);
            }else {
                tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
                tvAssignment.setEnabled(false);
            }
            current = 1;
            doGetListData();
        } else if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            // Same reset for an assignment of ticked rows, except that ckAll is left as it is.
            customerManagementListData.clear();
            itemClickDatasAssign.clear();
            managerAssignsVerify.clear();
            current = 1;
            requestCodes = requestCode;
            if(allot.equals("4")){
                tvAssignment.setText("转移(0)");
            }else{
                tvAssignment.setText("分配(0)");
            }
            if(itemClickDatasAssign.size() >= 1){
                tvAssignment.setBackgroundColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvAssignment.setEnabled(true);
            }else {
                tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
                tvAssignment.setEnabled(false);
            }
            doGetListData();
        }
    }

    private void getDrawables() {
        // setCompoundDrawables draws a drawable only when it has bounds, so each icon gets bounds
        // at its own minimum size here.
        drawableUp = getResources().getDrawable(R.mipmap.icon_up);
        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
        drawableBottom = getResources().getDrawable(R.mipmap.icon_gray_down_arrow);
        drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(), drawableBottom.getMinimumHeight());
        drawableRightSelect = getResources().getDrawable(R.mipmap.icon_line_screen_selected);
        drawableRightSelect.setBounds(0, 0, drawableRightSelect.getMinimumWidth(), drawableRightSelect.getMinimumHeight());
        drawableRightNormal = getResources().getDrawable(R.mipmap.icon_line_screen);
        drawableRightNormal.setBounds(0, 0, drawableRightNormal.getMinimumWidth(), drawableRightNormal.getMinimumHeight());
    }

    private void toDoReset() {
        // Restyles the buttons: confirm on white with gray text, and reset on blue with white
        // text.
        btn_ok.setBackgroundResource(R.drawable.shape_btn_cannot_press);
        btn_reset.setBackgroundResource(R.drawable.shape_btn_cannot_press);
        btn_ok.setBackgroundResource(R.color.library_base_bg_white);
        btn_ok.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
        btn_reset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btn_reset.setTextColor(getResources().getColor(R.color.white_ffffff));
        // Each filter field goes back to an empty string, and the series, salesperson, level, heat
        // and status options are unticked, so the next confirm asks with no filters. The list on
        // screen keeps its frozen filters until then.
        current = 1;
        employeeNos = "";
        intentLevels = "";
        initIntentLevels = "";
        queryContent = "";
        intentSeries = "";
        temperatures = "";
        arriveStatusId = "";
        driverStatusId = "";
        priceStatusId = "";
        dateEnd = "";
        dateStart = "";
        startTime = "";
        endTime = "";
        tv_start_time.setText("");
        tv_end_time.setText("");
        // size returns to the page size of 10.
        size = 10;
        for (PopListBean carBrandListBean : carBranddata) {
            carBrandListBean.setType(false);
        }
        testDriveSingleAdapter.notifyDataSetChanged();
        for (PopListBean carBrandListBean : salesName) {
            carBrandListBean.setType(false);
        }
        salesNameAdapter.notifyDataSetChanged();
        for (PopListBean carBrandListBean : popLevelBeans) {
            carBrandListBean.setType(false);
        }
        levelsAdapter.notifyDataSetChanged();
        for (PopListBean carBrandListBean : threadHotList) {
            carBrandListBean.setType(false);
        }
        threadHotAdapter.notifyDataSetChanged();

        //到店、报价和试驾重置
        for (PopListBean carBrandListBean : arriveStatusList) {
            carBrandListBean.setType(false);
        }
        arriveStatusAdapter.notifyDataSetChanged();
        for (PopListBean carBrandListBean : priceStatusList) {
            carBrandListBean.setType(false);
        }
        priceStatusAdapter.notifyDataSetChanged();
        for (PopListBean carBrandListBean : driverStatusList) {
            carBrandListBean.setType(false);
        }
        driverStatusAdapter.notifyDataSetChanged();
    }

    @SuppressLint("WrongConstant")
    private void showSearchDialog() {
        // The popup is built again on every opening. initPopView loads the options and restores
        // the ticks from the current filter fields.
        View view = LayoutInflater.from(this).inflate(R.layout.customer_management_pop, null);
        initPopView(view);
        // Focusable popup sized to fill the parent in both directions.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // On API 24 and later, the height is set so the popup ends above the navigation bar: decor
        // height minus the bottom of the search bar, minus the bar height when a bar exists. For a
        // 2000-pixel decor, a bottom of 300 and a 120-pixel bar, that gives 1580.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect r = new Rect();
            reSearch.getGlobalVisibleRect(r);
            int popupHeight;
            if (!DeviceUtils.checkDeviceHasNavigationBar(this)) {
                popupHeight = getWindow().getDecorView().getHeight() - r.bottom;
            } else {
                popupHeight = getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(this) - r.bottom;
            }
            popupWindow.setHeight(popupHeight);
            popupWindow.showAsDropDown(reSearch);
        } else {
            popupWindow.showAsDropDown(reSearch);
        }
        // Every way of closing recolors the tag by the same filter check used by confirm and the
        // close button.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (intentSeries.length() == 0 && intentLevels.length() == 0 &&
                        initIntentLevels.length()==0 && employeeNos.length() == 0 && TextUtils.isEmpty(startTime) &&
                        TextUtils.isEmpty(endTime) && TextUtils.isEmpty(temperatures)) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                } else {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                }
            }
        });
        // The listeners go on the views that initPopView just found, so this call must follow it.
        initListenerManagerPop();
    }

    private void initListenerManagerPop() {
        btn_ok.setOnClickListener(this);
        btn_reset.setOnClickListener(this);
        tv_dismiss1.setOnClickListener(this);
        // Each filter grid flips the tapped option and rejoins the ids of all ticked options.
        list_car_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                carBranddata.get(position).setType(!carBranddata.get(position).isType());
                testDriveSingleAdapter.notifyDataSetChanged();
                StringBuilder inteCarSeries = new StringBuilder();
                for (int i = 0; i < carBranddata.size(); i++) {
                    if (carBranddata.get(i).isType()) {
                        inteCarSeries.append(carBranddata.get(i).getEmployeeNo());
                        inteCarSeries.append(",");
                    }
                }
                // How the ids are joined: one tick a gives a, which splits into one part and loses
                // its comma. Ticks a and b give a,b, and the last comma is cut. No tick gives an
                // empty string, which also splits into one part and stays empty.
                if (inteCarSeries.toString().split(",").length == 1) {
                    intentSeries = inteCarSeries.toString().replace(",", "");
                    Log.e("inteCarSeries111", intentSeries + "");
                } else {
                    intentSeries = inteCarSeries.substring(0, inteCarSeries.length() - 1);
                    Log.e("inteCarSeries", intentSeries + "");
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        // Same joining for salespeople, into employeeNos.
        list_popup_manager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                salesName.get(position).setType(!salesName.get(position).isType());

                salesNameAdapter.notifyDataSetChanged();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < salesName.size(); i++) {
                    if (salesName.get(i).isType()) {
                        sb.append(salesName.get(i).getEmployeeNo());
                        sb.append(",");
                    }
                }
                if (sb.toString().split(",").length == 1) {
                    employeeNos = sb.toString().replace(",", "");
                } else {
                    employeeNos = sb.substring(0, sb.length() - 1);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        // Same joining for intent levels, into intentLevels.
        list_level_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popLevelBeans.get(position).setType(!popLevelBeans.get(position).isType());
                levelsAdapter.notifyDataSetChanged();
                StringBuilder intentStr = new StringBuilder();
                for (int i = 0; i < popLevelBeans.size(); i++) {
                    if (popLevelBeans.get(i).isType()) {
                        intentStr.append(popLevelBeans.get(i).getEmployeeNo());
                        intentStr.append(",");
                    }
                }
                if (intentStr.toString().split(",").length == 1) {
                    intentLevels = intentStr.toString().replace(",", "");
                } else {
                    intentLevels = intentStr.substring(0, intentStr.length() - 1);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        // Same joining for initial levels. It uses the separate popInitLevelBeans objects.
        list_init_intent_level.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popInitLevelBeans.get(position).setType(!popInitLevelBeans.get(position).isType());
                initLevelsAdapter.notifyDataSetChanged();
                StringBuilder initIntentStr = new StringBuilder();
                for (int i = 0; i < popInitLevelBeans.size(); i++) {
                    if (popInitLevelBeans.get(i).isType()) {
                        initIntentStr.append(popInitLevelBeans.get(i).getEmployeeNo());
                        initIntentStr.append(",");
                    }
                }
                if (initIntentStr.toString().split(",").length == 1) {
                    initIntentLevels = initIntentStr.toString().replace(",", "");
                } else {
                    initIntentLevels = initIntentStr.substring(0, initIntentStr.length() - 1);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        // Same joining for heat, into temperatures.
        thread_hot_status.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                threadHotList.get(position).setType(!threadHotList.get(position).isType());
                threadHotAdapter.notifyDataSetChanged();
                Log.e("意向级别", threadHotList.size() + "====");
                StringBuilder hotStr = new StringBuilder();
                for (int i = 0; i < threadHotList.size(); i++) {
                    if (threadHotList.get(i).isType()) {
                        hotStr.append(threadHotList.get(i).getEmployeeNo());
                        hotStr.append(",");
                    }
                    Log.e("意向级别2222", hotStr.toString() + "====");
                }
                if (hotStr.toString().split(",").length == 1) {
                    temperatures = hotStr.toString().replace(",", "");
                    Log.e("intentLevels111", temperatures + "");
                } else {
                    temperatures = hotStr.substring(0, hotStr.length() - 1);
                    Log.e("intentLevels", temperatures + "");
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        // The time rows report to onClick, and setHotAndTimeState shows the times already picked.
        ll_start_time.setOnClickListener(this);
        ll_end_time.setOnClickListener(this);
        setHotAndTimeState();
    }


    private void setHotAndTimeState() {
        // The time views of the popup are new, so the stored times are written back into them.
        if (!TextUtils.isEmpty(startTime)) {
            tv_start_time.setText(startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            tv_end_time.setText(endTime);
        }
    }

    private void initPopView(View view) {
        //找到控件
        tv_dismiss1 = (TextView) view.findViewById(R.id.tv_dismiss1);
        btn_reset = (Button) view.findViewById(R.id.btn_reset);
        btn_ok = (Button) view.findViewById(R.id.btn_ok);
        scrollView = (ScrollView) view.findViewById(R.id.scroll);
        ll_linear = (LinearLayout) view.findViewById(R.id.ll_linear);
        list_level_popup = (MyGridView) view.findViewById(R.id.list_level_popup);
        list_init_intent_level = (MyGridView) view.findViewById(R.id.list_init_intent_level);
        list_car_popup = (MyGridView) view.findViewById(R.id.list_car_popup);
        tv_sale_name = (TextView) view.findViewById(R.id.tv_sale_name);
        ll_pop_list_manager = (LinearLayout) view.findViewById(R.id.ll_pop_list_manager);
        list_popup_manager = (MyGridView) view.findViewById(R.id.list_popup_manager);
        ll_start_time = (LinearLayout) view.findViewById(R.id.ll_start_time);
        ll_end_time = (LinearLayout) view.findViewById(R.id.ll_end_time);
        tv_start_time = (TextView) view.findViewById(R.id.tv_start_time);
        tv_end_time = (TextView) view.findViewById(R.id.tv_end_time);
        thread_hot_status = (MyGridView) view.findViewById(R.id.thread_hot_status);
        //到店状态
        arriveStatus = (MyGridView) view.findViewById(R.id.arrive_status);
        //试驾状态
        driverStatus = (MyGridView) view.findViewById(R.id.driver_status);
        //报价
        priceStatus = (MyGridView) view.findViewById(R.id.price_status);
        //添加红点标记
        tv_car_sign = (TextView) view.findViewById(R.id.tv_car_sign);
        tv_flow_level_sign = (TextView) view.findViewById(R.id.tv_flow_level_sign);
        //获取数据
        getCarType();
        // getCarType only starts a request. Its callback fills carBranddata and notifies the
        // adapter created here, after the call.
        testDriveSingleAdapter = new TestDriveSingleAdapter(this, carBranddata, "0");
        list_car_popup.setAdapter(testDriveSingleAdapter);
        // getSaleDate and setLevelDatas fill their lists right away, before the adapters over them
        // are made.
        getSaleDate();
        salesNameAdapter = new SalesNameAdapter(salesName, this, "0");
        list_popup_manager.setAdapter(salesNameAdapter);
        setLevelDatas();
        levelsAdapter = new CustomerManagementLevelsAdapter(this, popLevelBeans, "0");
        list_level_popup.setAdapter(levelsAdapter);
        initLevelsAdapter = new CustomerManagementLevelsAdapterNew(this, popInitLevelBeans, "0");
        list_init_intent_level.setAdapter(initLevelsAdapter);
        // Heat options load from the server, while the status grids are built from the fixed
        // lists.
        getThreadHot();
        getDriveAndBaojia();
        // Scrolls the popup to the top of ll_linear.
        scrollView.smoothScrollTo(0, ll_linear.getTop());
    }

    /**
     * 到店、试驾、报价初始化赋值显示
     */
    private void getDriveAndBaojia() {
        //到店
        arriveStatusAdapter = new MultipleChoiceAdapter(this, arriveStatusList);
        arriveStatus.setAdapter(arriveStatusAdapter);
        arriveStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            //定义一个变量，用来记录已选择的位置，初始值为没选中
            int currentNum = indexOfId(arriveStatusList, arriveStatusId);

            // currentNum lives in this listener object. Every popup opening creates a new listener
            // starting at the stored selection.
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A reset unticks options without changing currentNum, so a remembered position
                // that is no longer ticked is dropped first.
                if (currentNum != -1 && !arriveStatusList.get(currentNum).isType()) {
                    currentNum = -1;
                }
                for (PopListBean popListBean1 : arriveStatusList) {
                    popListBean1.setType(false);
                }
                // Three cases. If nothing is ticked, the tapped option is ticked. If the ticked
                // one is tapped again, all are cleared. If another one is tapped, it replaces the
                // old one. With 已到店 ticked, tapping 未到店 leaves only 未到店 ticked, with currentNum 0.
                if (currentNum == -1) {
                    arriveStatusList.get(position).setType(true);
                    //更新位置索引值
                    currentNum = position;
                } else if (currentNum == position) {//如果点中已经选中的
                    for (PopListBean popListBean1 : arriveStatusList) {
                        popListBean1.setType(false);
                    }
                    currentNum = -1;

                } else if (currentNum != position) {
                    //将原来选中的复选框取消
                    for (PopListBean popListBean1 : arriveStatusList) {
                        popListBean1.setType(false);
                    }
                    //将现在位置的checkbox选中
                    arriveStatusList.get(position).setType(true);
                    //更新位置索引值
                    currentNum = position;
                }

                // The code of the chosen option becomes arriveStatusId, or an empty string when
                // none is ticked.
                if (currentNum == -1) {
                    arriveStatusId = "";
                } else {
                    arriveStatusId = arriveStatusList.get(currentNum).getEmployeeNo();
                }
                arriveStatusAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        //试驾
        driverStatusAdapter = new MultipleChoiceAdapter(this, driverStatusList);
        driverStatus.setAdapter(driverStatusAdapter);
        driverStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            //定义一个变量，用来记录已选择的位置，初始值为没选中
            int currentNum = indexOfId(driverStatusList, driverStatusId);

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same single-choice rules for the drive status, into driverStatusId.
                if (currentNum != -1 && !driverStatusList.get(currentNum).isType()) {
                    currentNum = -1;
                }
                for (PopListBean popListBean1 : driverStatusList) {
                    popListBean1.setType(false);
                }
                if (currentNum == -1) {
                    driverStatusList.get(position).setType(true);
                    //更新位置索引值
                    currentNum = position;
                } else if (currentNum == position) {//如果点中已经选中的
                    for (PopListBean popListBean1 : driverStatusList) {
                        popListBean1.setType(false);
                    }
                    currentNum = -1;

                } else if (currentNum != position) {
                    //将原来选中的复选框取消
                    for (PopListBean popListBean1 : driverStatusList) {
                        popListBean1.setType(false);
                    }
                    //将现在位置的checkbox选中
                    driverStatusList.get(position).setType(true);
                    //更新位置索引值
                    currentNum = position;
                }

                if (currentNum == -1) {
                    driverStatusId = "";
                } else {
                    driverStatusId = driverStatusList.get(currentNum).getEmployeeNo();
                }
                driverStatusAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        //报价
        priceStatusAdapter = new MultipleChoiceAdapter(this, priceStatusList);
        priceStatus.setAdapter(priceStatusAdapter);
        priceStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            //定义一个变量，用来记录已选择的位置，初始值为没选中
            int currentNum = indexOfId(priceStatusList, priceStatusId);

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same single-choice rules for the price status, into priceStatusId.
                if (currentNum != -1 && !priceStatusList.get(currentNum).isType()) {
                    currentNum = -1;
                }
                for (PopListBean popListBean1 : priceStatusList) {
                    popListBean1.setType(false);
                }
                if (currentNum == -1) {
                    priceStatusList.get(position).setType(true);
                    //更新位置索引值
                    currentNum = position;
                } else if (currentNum == position) {//如果点中已经选中的
                    for (PopListBean popListBean1 : priceStatusList) {
                        popListBean1.setType(false);
                    }
                    currentNum = -1;

                } else if (currentNum != position) {
                    //将原来选中的复选框取消
                    for (PopListBean popListBean1 : priceStatusList) {
                        popListBean1.setType(false);
                    }
                    //将现在位置的checkbox选中
                    priceStatusList.get(position).setType(true);
                    //更新位置索引值
                    currentNum = position;
                }

                if (currentNum == -1) {
                    priceStatusId = "";
                } else {
                    priceStatusId = priceStatusList.get(currentNum).getEmployeeNo();
                }
                priceStatusAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }


    private void getThreadHot() {
        // Cleared before the request, so a reopened popup does not list the options twice.
        threadHotList.clear();
        // Requests heat options with the code 10041001. The callback builds one unticked option
        // per entry, with its id in employeeNo, reticks from temperatures, and refreshes.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getAllHeatUp("10041001")
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<ThreadHotListBean>() {
            @Override
            public void onNext(ThreadHotListBean threadHotListBean) {
                if (threadHotListBean.isSuccess()) {
                    for (int i = 0; i < threadHotListBean.getData().size(); i++) {
                        PopListBean popListBean = new PopListBean();
                        popListBean.setName(threadHotListBean.getData().get(i).getClueHeatName());
                        popListBean.setEmployeeNo(threadHotListBean.getData().get(i).getId());
                        popListBean.setType(false);
                        threadHotList.add(popListBean);
                    }
                    getThreadHotState();
                    threadHotAdapter.notifyDataSetChanged();
                }
            }
        });
        // The adapter is created right after the request starts, and it is the one the callback
        // notifies.
        threadHotAdapter = new ThreadHotAdapter(this, threadHotList, "0");
        thread_hot_status.setAdapter(threadHotAdapter);
    }

    private void getThreadHotState() {
        Log.e("线索热度", temperatures + "======");
        // Splits temperatures on commas and ticks each option whose id matches. For example,
        // temperatures a,b ticks the options a and b.
        if (temperatures.length() > 0) {
            String[] temperatureStr = temperatures.split(",");
            for (int i = 0; i < temperatureStr.length; i++) {
                for (int j = 0; j < threadHotList.size(); j++) {
                    if (temperatureStr[i].equals(threadHotList.get(j).getEmployeeNo())) {
                        threadHotList.get(j).setType(true);
                        threadHotAdapter.notifyDataSetChanged();
                    }
                }
            }

        }
    }

    private void setLevelDatas() {
        //意向级别
        popLevelBeans.clear();
        //初始级别
        popInitLevelBeans.clear();
        // Both grids use the rows that SqlLiteUtil.getTcCodeListByType returns for type 1519.
        levelDatas = new ArrayList<>();
        //意向级别（流程级别
        levelDatas = SqlLiteUtil.getTcCodeListByType(this, "1519");
        for (int i = 0; i < levelDatas.size(); i++) {
            PopListBean carBrandListBean = new PopListBean();
            carBrandListBean.setName(levelDatas.get(i).getCodeCnDesc());
            carBrandListBean.setEmployeeNo(levelDatas.get(i).getCodeId());
            carBrandListBean.setType(false);
            popLevelBeans.add(carBrandListBean);
        }

        //初始级别
        for (int i = 0; i < levelDatas.size(); i++) {
            // A second set of PopListBean objects, so ticking an initial level does not tick the
            // intent level with the same code.
            PopListBean carBrandListBean = new PopListBean();
            carBrandListBean.setName(levelDatas.get(i).getCodeCnDesc());
            carBrandListBean.setEmployeeNo(levelDatas.get(i).getCodeId());
            carBrandListBean.setType(false);
            popInitLevelBeans.add(carBrandListBean);
        }


        // The red mark shows only when there are levels.
        if (popLevelBeans.size() == 0) {
            tv_flow_level_sign.setVisibility(View.GONE);
        } else {
            tv_flow_level_sign.setVisibility(View.VISIBLE);
        }
        setLevelsState();
    }

    private void setLevelsState() {
        // Reticks the options whose codes appear in intentLevels and initIntentLevels, split on
        // commas.
        if (intentLevels.length() > 0) {
            String[] levelsStr = intentLevels.toString().split(",");
            for (int i = 0; i < levelsStr.length; i++) {
                for (int j = 0; j < popLevelBeans.size(); j++) {
                    if (levelsStr[i].equals(popLevelBeans.get(j).getEmployeeNo())) {
                        popLevelBeans.get(j).setType(true);
                        levelsAdapter.notifyDataSetChanged();
                    }
                }
            }

        }
        if (initIntentLevels.length() > 0) {
            String[] levelsStr = initIntentLevels.split(",");
            for (int i = 0; i < levelsStr.length; i++) {
                for (int j = 0; j < popInitLevelBeans.size(); j++) {
                    if (levelsStr[i].equals(popInitLevelBeans.get(j).getEmployeeNo())) {
                        popInitLevelBeans.get(j).setType(true);
                        initLevelsAdapter.notifyDataSetChanged();
                    }
                }
            }

        }
    }


    private void getSaleDate() {
        salesName.clear();
        // Salesperson options depend on the stored currentRole. Role.QTJD fills them. A role
        // containing Role.ZTJL fills them, hides the title when the list is empty and reticks from
        // employeeNos. Other roles leave the list empty.
        if (sp.getString("currentRole", "").equals(Role.QTJD)) {
            getSalesList(saleNameByMenuIdBeanList);
        } else if (sp.getString("currentRole", "").contains(Role.ZTJL)) {
            getSalesList(saleNameByMenuIdBeanList);
            if (salesName.size() == 0) {
                tv_sale_name.setVisibility(View.GONE);
            } else {
                tv_sale_name.setVisibility(View.VISIBLE);
            }
            getManagerSalesNameState();
        }
    }

    private void getSalesList(List<SaleNameByMenuIdBean.DataBean> dataList) {
        // Each user becomes an unticked option whose employeeNo is the user id.
        for (int i = 0; i < dataList.size(); i++) {
            popListBean = new PopListBean();
            popListBean.setType(false);
            popListBean.setName(dataList.get(i).getUserName());
            popListBean.setEmployeeNo(dataList.get(i).getUserId());
            salesName.add(popListBean);
        }
    }

    private void getManagerSalesNameState() {
        // Ticks the options whose ids appear in employeeNos.
        if (employeeNos.length() > 0) {
            String[] managerSalesNameStr = employeeNos.toString().split(",");
            for (int i = 0; i < managerSalesNameStr.length; i++) {
                for (int j = 0; j < salesName.size(); j++) {
                    if (managerSalesNameStr[i].equals(salesName.get(j).getEmployeeNo())) {
                        salesName.get(j).setType(true);
                        salesNameAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any editor action resets the filter tag to its plain look, but only the search action
        // runs the query. Returning false leaves the default handling of the action to the system.
        switch (v.getId()) {
            case R.id.et_search:
                tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        doSomeThing();
                        break;
                    default:
                        break;
                }
                break;
        }
        return false;
    }

    private void doSomeThing() {
        // New adapters are built because each one takes queryContent when it is created. The flags
        // are cleared to match the emptied rows.
        managerAssignsVerify.clear();
        // 搜索框有内容，设置联动数据
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            // With text, the trimmed keyword is used. Searching with an empty field sets
            // queryContent to an empty string, which drops the keyword.
            queryContent = etSearch.getText().toString().trim();
            current = 1;
            customerManagementListData.clear();
            adapter = new CustomerManagementListAdapterManagerListView(CustomerManagementManagerActivityNew.this, customerManagementListData, queryContent);
            recycleView.setAdapter(adapter);
            adapterAssign = new CustomerManagementListAdapterManagerListViewAssign(this, customerManagementListData, managerAssignsVerify, new AllCheckListener() {
                @Override
                public void onCheckedChanged(boolean isAllCheck) {
                    if (isAllCheck || ckAll.isChecked()) {
                        if (!isAllCheck && ckAll.isChecked()) {
                            mIsFromItem = true;
                            ckAll.setChecked(false);
                        } else if (isAllCheck) {
                            mIsFromItem = true;
                            ckAll.setChecked(true);
                        }
                    }
                }
            }, queryContent);

            recycleViewAssign.setAdapter(adapterAssign);
            doGetListData();
            // Item listeners are set again for the new adapters.
            initListener();
        } else {
            queryContent = etSearch.getText().toString().trim();
            customerManagementListData.clear();
            adapter = new CustomerManagementListAdapterManagerListView(CustomerManagementManagerActivityNew.this, customerManagementListData, queryContent);
            recycleView.setAdapter(adapter);
            current = 1;
            adapter.notifyDataSetChanged();
            adapterAssign = new CustomerManagementListAdapterManagerListViewAssign(this, customerManagementListData, managerAssignsVerify, new AllCheckListener() {
                @Override
                public void onCheckedChanged(boolean isAllCheck) {
                    if (isAllCheck || ckAll.isChecked()) {
                        if (!isAllCheck && ckAll.isChecked()) {
                            mIsFromItem  = true;
                            ckAll.setChecked(false);
                        } else if (isAllCheck) {
                            mIsFromItem  = true;
                            ckAll.setChecked(true);
                        }
                    }
                }
            }, queryContent);
            recycleViewAssign.setAdapter(adapterAssign);
            doGetListData();
            adapterAssign.notifyDataSetChanged();
            initListener();
        }
        // Row checkboxes show again in assign and transfer modes. In other modes, all three
        // adapters hide them.
        if(allot.equals("4") || allot.equals("1")){
            adapterAssign.setCheckBoxIsVisible(true);
        }else {
            if(allot.equals("1")){
                adapter.setCheckBoxIsVisible(true);
                adapter2.setCheckBoxIsVisible(true);
            }else{
                adapter2.setCheckBoxIsVisible(false);
                adapter.setCheckBoxIsVisible(false);
                adapterAssign.setCheckBoxIsVisible(false);
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // 动态监听是否有内容，有内容，显示清除图标，没内容隐藏图标
        if (!TextUtils.isEmpty(s.toString())) {
            tvClose.setVisibility(View.VISIBLE);
        } else {
            tvClose.setVisibility(View.GONE);
        }

    }


    private void getCarType() {
        // Cleared so a reopened popup lists each series once.
        carBranddata.clear();
        RetrofitUtils.getInstance(this).getRetrofit().create(CarApi.class)
                .getAllSeries().compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AllSerisBean>(loading, this) {
                    @Override
                    public void onNext(AllSerisBean allSerisBean) {
                        // Each series becomes an unticked option keyed by its series id. The red
                        // mark shows only when there are series, and the ticks are restored from
                        // intentSeries.
                        if (allSerisBean.isSuccess()) {
                            for (int i = 0; i < allSerisBean.getData().size(); i++) {
                                PopListBean carBrandListBean = new PopListBean();
                                carBrandListBean.setName(allSerisBean.getData().get(i).getSeriesName());
                                carBrandListBean.setEmployeeNo(allSerisBean.getData().get(i).getSeriesId());
                                carBrandListBean.setType(false);
                                carBranddata.add(carBrandListBean);
                            }

                            if (carBranddata.size() == 0) {
                                tv_car_sign.setVisibility(View.GONE);
                            } else {
                                tv_car_sign.setVisibility(View.VISIBLE);
                            }
                            getManagerCarTypeState();
                            testDriveSingleAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void getManagerCarTypeState() {
        // Ticks the series whose ids appear in intentSeries.
        if (intentSeries.length() > 0) {
            String[] managerCarTypeStr = intentSeries.toString().split(",");
            for (int i = 0; i < managerCarTypeStr.length; i++) {
                for (int j = 0; j < carBranddata.size(); j++) {
                    if (managerCarTypeStr[i].equals(carBranddata.get(j).getEmployeeNo())) {
                        carBranddata.get(j).setType(true);
                        testDriveSingleAdapter.notifyDataSetChanged();
                    }
                }
            }

        }
    }

    private void joinAllClueIds() {
        // Joins the ids and types of every loaded row, with a comma before each value except the
        // first. Three rows give a,b,c with no trailing comma.
        StringBuilder ids = new StringBuilder();
        StringBuilder types = new StringBuilder();
        for (int i = 0; i < customerManagementListData.size(); i++) {
            if (i > 0) {
                ids.append(",");
                types.append(",");
            }
            ids.append(customerManagementListData.get(i).getClueRecordId());
            types.append(customerManagementListData.get(i).getClueType());
        }
        clueRecordIds = ids.toString();
        clueTypes = types.toString();
    }

    /**
     * True when every flag is chosen, including when there are no flags.
     */
    private boolean isAllChoose() {
        for (ManagerAssign managerAssign : managerAssignsVerify) {
            if (!managerAssign.isChoose()) {
                return false;
            }
        }
        return true;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // ckAllIsCheck always takes the new state, even when the change came from code.
        if (isChecked) {
            ckAllIsCheck = true;
        } else {
            ckAllIsCheck = false;
        }
        // A change made by the row callback stops here, so the flags chosen by row taps stay as
        // they are.
        if(mIsFromItem){
            mIsFromItem = false;
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            return;
        }
        // A tap on ckAll sets every flag to its state and rebuilds the joined clue ids and types
        // of the ticked rows, trimmed the same way as in the filter grids. The ticked rows are
        // appended to itemClickDatas.
        itemClickDatasAssign.clear();
        llSelectAll.setVisibility(View.VISIBLE);
        llMergeLayout.setVisibility(View.GONE);
        for (ManagerAssign managerAssign : managerAssignsVerify) {
            managerAssign.setChoose(ckAllIsCheck);
        }
        StringBuilder potentialCustomerIds = new StringBuilder();
        StringBuilder clueRecordId = new StringBuilder();
        for (int i = 0; i < managerAssignsVerify.size(); i++) {
            if (managerAssignsVerify.get(i).isChoose()) {
                potentialCustomerIds.append(customerManagementListData.get(i).getClueRecordId());
                potentialCustomerIds.append(",");
                clueRecordId.append(customerManagementListData.get(i).getClueType());
                clueRecordId.append(",");
                itemClickDatas.add(customerManagementListData.get(i));
            }
        }
        if (potentialCustomerIds.toString().split(",").length == 1) {
            clueRecordIds = potentialCustomerIds.toString().replace(",", "");
        } else {
            clueRecordIds = potentialCustomerIds.substring(0, potentialCustomerIds.length() - 1);
        }

        if (clueRecordId.toString().split(",").length == 1) {
            clueTypes = clueRecordId.toString().replace(",", "");
        } else {
            clueTypes = clueRecordId.substring(0, clueRecordId.length() - 1);
        }

        Log.i("clueRecordIds==", "clueRecordIds: " + clueRecordIds.toString());
        Log.i("clueRecordIds==", "clueTypes: " + clueTypes.toString());
        // In modes 1 and 4, a checked box makes the label count all loaded flags, so 20 loaded
        // rows give 分配(20). Unchecking always gives zero and a disabled button, because
        // itemClickDatasAssign was cleared above.
        if (allot.equals("1")) {
            if ((ckAllIsCheck && customerManagementListData.size() >= 1) || (itemClickDatasAssign.size() >= 1)) {
                tvAssignment.setText("分配(" + managerAssignsVerify.size() + ")");
                tvAssignment.setBackgroundColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvAssignment.setEnabled(true);
            } else {
                tvAssignment.setText("分配(0)");
                tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
                tvAssignment.setEnabled(false);
            }
        }
        if (allot.equals("4")) {
            if ((ckAllIsCheck && customerManagementListData.size() >= 1) || (itemClickDatasAssign.size() >= 1)) {
                tvAssignment.setText("转移(" + managerAssignsVerify.size() + ")");
                tvAssignment.setBackgroundColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvAssignment.setEnabled(true);
            } else {
                tvAssignment.setText("转移(0)");
                tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
                tvAssignment.setEnabled(false);
            }
        }
        adapterAssign.notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * Callback passed to adapterAssign, telling whether all of its rows are ticked.
     */
    public interface AllCheckListener {
        void onCheckedChanged(boolean isAllCheck);
    }

}
