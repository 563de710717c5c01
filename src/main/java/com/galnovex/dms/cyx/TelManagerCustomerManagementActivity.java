/*
 * Shows a paged, filterable list of clue records and lets the user pick rows and send them to
 * SelectSalesActivity for assignment or transfer. The allot mode string drives it: "2" opens a
 * row's detail screen, while "1" and "4" show checkboxes and label the bottom button 分配 or 转移;
 * every list request also sends it. doGetListData appends each fetched page to
 * customerManagementListData and one ManagerAssign choice flag per row to managerAssignsVerify, so
 * both lists stay index-aligned for row clicks, the select-all box and paging. Filter strings come
 * from the filter popup's grids and are snapshotted at page 1. The list is rebuilt from page 1
 * whenever the mode, the applied filters, the keyword or a returned assignment changes.
 */
package com.galnovex.dms.cyx;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.ClueStatusAdapter;
import com.galnovex.dms.cyx.adapters.CustomerManagementLevelsAdapter;
import com.galnovex.dms.cyx.adapters.CustomerManagementListAdapterTel;
import com.galnovex.dms.cyx.adapters.SalesNameAdapter;
import com.galnovex.dms.cyx.adapters.TestDriveSingleAdapter;
import com.galnovex.dms.cyx.adapters.ThreadHotAdapter;
import com.galnovex.dms.cyx.bean.AllSerisBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.ManagerAssign;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.bean.TelManagerClueListBean;
import com.galnovex.dms.cyx.bean.ThreadHotListBean;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.ss.activity.SearchClueActivity;
import com.galnovex.dms.cyx.ss.activity.SelectSalesActivity;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.MyGridView;
import com.galnovex.dms.cyx.views.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户管理
 */

public class TelManagerCustomerManagementActivity extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener, TextView.OnEditorActionListener, TextWatcher, CompoundButton.OnCheckedChangeListener {


    /**
     * Search box for a customer name or phone; its text becomes customerNameOrPhone only when the
     * keyboard's search action fires or when the box is emptied.
     */
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Back control; a click finishes the activity.
     */
    @BindView(R.id.tv_left)
    TextView tvLeft;

    /**
     * Outer scroll container; onCreate scrolls it to the top after the first request has been
     * started.
     */
    @BindView(R.id.scroll_view)
    ScrollView scrollViewList;

    @BindView(R.id.recycle_view)
    MyListView recycleView;
    /**
     * Empty-result view, shown in place of llHavaDataManage when page 1 comes back with no
     * records.
     */
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;
    /**
     * Pull-to-refresh and load-more host; this activity is its listener, and each non-empty or
     * empty list response ends its refresh or load-more state.
     */
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Anchor for the filter popup, which drops down below it and on API 24 and up is sized to the
     * screen height left under its bottom edge.
     */
    @BindView(R.id.re_search)
    LinearLayout reSearch;
    /**
     * Opens the more-actions popup that switches between the plain, assign and transfer modes.
     */
    @BindView(R.id.ll_more_clue)
    LinearLayout llMoreClue;
    /**
     * Filter button; its colour and right-hand icon switch to the selected look whenever any of
     * five filter strings is non-empty.
     */
    @BindView(R.id.tv_tag_search)
    TextView tvTagSearch;


    @BindView(R.id.ll_no_list_layout)
    LinearLayout llNoListLayout;
    /**
     * List that actually shows the rows; its adapter is replaced on each keyboard search.
     */
    @BindView(R.id.recycle_view_assign)
    MyListView recycleViewAssign;
    @BindView(R.id.ll_assign_list_layout)
    LinearLayout llAssignListLayout;
    @BindView(R.id.ll_aready_list_layout)
    LinearLayout llAreadyListLayout;
    @BindView(R.id.re_no_select)
    RelativeLayout reNoSelect;
    @BindView(R.id.recycle_view_aready)
    MyListView recycleViewAready;
    @BindView(R.id.re_aready_select)
    RelativeLayout reAreadySelect;
    @BindView(R.id.tv_assignment)
    TextView tvAssignment;
    /**
     * Visible while records exist, swapped with llNoSearch when page 1 is empty.
     */
    @BindView(R.id.ll_hava_data_manage)
    LinearLayout llHavaDataManage;
    /**
     * Select-all box; this activity listens to it, and the row adapter also ticks or unticks it
     * through AllCheckListener.
     */
    @BindView(R.id.ck_all)
    CheckBox ckAll;
    /**
     * Shows the total-count notice after each first-page load.
     */
    @BindView(R.id.tip_view)
    TipView tipView;
    @BindView(R.id.ll_merge_layout)
    LinearLayout llMergeLayout;
    @BindView(R.id.tv_merge_button)
    TextView tvMergeButton;
    /**
     * Holds the select-all box; visible only in the assign or transfer modes.
     */
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    /**
     * Clear icon in the search box, visible only while the box has text.
     */
    @BindView(R.id.tv_close)
    ImageView tvClose;
    private int size = 10;
    /**
     * 1-based page number; 1 means the next response starts a fresh list and the filters are
     * snapshotted again.
     */
    private int current = 1;
    /**
     * List mode sent as the request's allot value: "2" for the plain list, "1" for assign and "4"
     * for transfer, as the click handlers set it.
     */
    private String allot = "2";
    /**
     * Sort order sent with every list request; nothing here changes it.
     */
    private String sort ="desc";
    /**
     * Row adapter; it shares customerManagementListData and managerAssignsVerify with this
     * activity, so those lists are changed first and notifyDataSetChanged called after.
     */
    private CustomerManagementListAdapterTel adapter;
    private LinearLayoutManager manager;
    private String inteCarSeries = "";//"车型
    private String intentLevel = "";//意向级别
    private String customerNameOrPhone = "";//
    /**
     * Comma-joined temperature ids; the grid handler writes it without a trailing comma, 确定 writes
     * it with one.
     */
    private String temperatures = "";//温度
    private String clueStatus = "";//线索状态
    /**
     * Comma-joined ids of the sales staff ticked in the filter popup.
     */
    private String userIds = ""; //员工
    /**
     * The filters and keyword that the list's first page was asked with. Later pages are asked
     * with these, so what the filter popup holds before 确定 (ticks, a reset) stays out of a list
     * already shown.
     */
    private String listClueStatus, listNameOrPhone, listSeries, listLevel, listTemperatures, listUserIds, listArriveStatusId, listPriceStatusId, listDriverStatusId;
    /**
     * Rows shown, in server order across all loaded pages; index i matches managerAssignsVerify
     * index i.
     */
    private List<TelManagerClueListBean.DataBean.RecordsBean> customerManagementListData;
    private boolean isAssign;
    /**
     * True while transfer mode is on; drives the tick on the transfer entry of the more-actions
     * popup.
     */
    private boolean isTransfer;
    /**
     * Views of the more-actions popup, found afresh each time it is shown; tv_three and
     * tv_three_text tick the assign entry, tv_two and tv_two_text the transfer entry.
     */
    private TextView tv_two,tv_one, tv_three,tv_two_text,tv_one_text,tv_three_text;
    private Drawable drawableUp;
    private Drawable drawableBottom;
    private LinearLayout ll_pop_list_manager;
    private RelativeLayout tvNameAssign;
    /**
     * Filter popup, rebuilt from a fresh layout on each showSearchDialog call.
     */
    private PopupWindow popupWindow;
    /**
     * More-actions popup, created once in onCreate and given new content on each showMoreClickPop
     * call.
     */
    private PopupWindow mPopupWindow2;
    private TextView tv_dismiss1;
    private Button btn_reset;
    private Button btn_ok;
    private ScrollView scrollView;
    private TextView tv_sale_name;
    private LinearLayout ll_linear;
    private MyGridView list_level_popup;
    private MyGridView list_car_popup;
    private MyGridView list_clue_state_popup;
    private MyGridView thread_hot_status;
    private MyGridView arriveStatus, driverStatus, priceStatus;// 到店、试驾、报价状态
    private MultipleChoiceAdapter arriveStatusAdapter,driverStatusAdapter,priceStatusAdapter;//到店、试驾、报价状态
    /**
     * Each holds the chosen option's id ("0" or "1" from setDrivAndBaojia), empty once an option
     * is cleared or reset, and null before either happens.
     */
    private String arriveStatusId,driverStatusId,priceStatusId;// 到店、试驾、报价状态Id

    /**
     * Sales staff for the filter popup, fetched once in onCreate and copied into salesName each
     * time the popup is built.
     */
    private List<SaleNameByMenuIdBean.DataBean> saleNameByMenuIdBeanList = new ArrayList<>();
    private ThreadHotAdapter threadHotAdapter;
    private Drawable drawableRightSelect;
    private Drawable drawableRightNormal;
    private MyGridView list_popup_manager;
    // 下面popwindow需要的参数

    private String[] arrAssgin;
    /**
     * Choice flag per loaded row, index-aligned with customerManagementListData; doGetListData
     * appends to both together and the handlers clear both together.
     */
    private List<ManagerAssign> managerAssignsVerify = new ArrayList<>();    //用来记录无查询条件时线索分配的item点击自由切换
    /**
     * Comma-joined clue record ids of the chosen rows, sent to SelectSalesActivity; rows with ids
     * 7 and 9 give "7,9".
     */
    private String clueRecordIds;
    /**
     * Comma-joined clue types of the chosen rows, in the same order as clueRecordIds.
     */
    private String clueTypes;
    private String[] arrTransfer;
    private RelativeLayout tvMerge,re_transfer,rl_clue;
    private List<Dictdata_TCCodeBean> clueStatusList = new ArrayList<>();
    private List<Dictdata_TCCodeBean> levelDatas;

    /**
     * Mirror of ckAll's state, set first thing in onCheckedChanged; while true, rows of later
     * pages arrive already chosen.
     */
    private boolean ckAllIsCheck = false;
    /**
     * True while assign mode is on; ticks the assign entry in the more-actions popup.
     */
    private  boolean isMerge;
    private List<PopListBean> arriveStatusList = new ArrayList<>();//到店状态
    private List<PopListBean> driverStatusList = new ArrayList<>();//试驾状态
    private List<PopListBean> priceStatusList = new ArrayList<>();//报价状态
    private boolean itemIsClick;
    /**
     * Search text just before the last edit, compared in afterTextChanged to notice the box being
     * emptied.
     */
    private String beforeText;
    /**
     * Extra from the starting intent; "daiFenPei" opens the screen already in assign mode.
     */
    private String isFrom;
    /**
     * Temperature ids ticked in the popup, kept apart from temperatures; 确定 rebuilds temperatures
     * from it and getHot, getWarm and getCold read it.
     */
    private List<String> temList = new ArrayList<>();
    private String dateEnd;
    private String dateStart;

    /**
     * Set just before the row adapter ticks or unticks ckAll, so onCheckedChanged records the new
     * state but leaves the rows' choices as they are; onCheckedChanged clears it again.
     */
    public boolean mIsFromItem = false;
    /**
     * Sales staff options in the filter popup, ticked from userIds when the popup is built.
     */
    private List<PopListBean> salesName;
    private SalesNameAdapter salesNameAdapter;
    private CustomerManagementLevelsAdapter levelsAdapter;
    private PopListBean popListBean;
    private TestDriveSingleAdapter testDriveSingleAdapter;
    private ClueStatusAdapter clueStatusAdapter;
    /**
     * Option lists for the clue-status, level and car-series grids; each item's getEmployeeNo
     * holds the id written into the filter strings and isType holds its tick.
     */
    private List<PopListBean> popClueStatus = new ArrayList<>();
    private List<PopListBean> popLevelBeans = new ArrayList<>();
    private List<PopListBean> carBranddata = new ArrayList<>();

    /**
     * Request code of the last OK return from SelectSalesActivity (0 or 1); doGetListData checks
     * it before writing the bottom button's count.
     */
    private int requestCodes;
    /**
     * Chosen rows; its size decides whether the bottom button may open SelectSalesActivity and
     * whether select-all rows of a new page start a fresh id string.
     */
    private List<TelManagerClueListBean.DataBean.RecordsBean> itemClickDatas;

    /**
     * Builds the screen, picks the mode from the isFrom extra and starts the first page request.
     * ButterKnife must bind before any bound view is used, and the adapter must exist before the
     * daiFenPei branch and initListener touch it. Both lists were just created empty, so the
     * bottom button always starts grey and disabled.
     */
    @Override
    protected void onCreate(Bundle onSavedInstanceState) {
        super.onCreate(onSavedInstanceState);
        setContentView(R.layout.customer_management_manager_activity_new);
        StatusBarUtil.darkMode(this,true);
        ButterKnife.bind(this);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        isFrom = getIntent().getStringExtra("isFrom");
        // The three status option lists must exist before the filter popup builds its grids from
        // them.
        setDrivAndBaojia();
        mPopupWindow2 =new PopupWindow(this);
        customerManagementListData = new ArrayList<>();
        salesName = new ArrayList<>();
        itemClickDatas = new ArrayList<>();
        llSelectAll.setVisibility(View.GONE);
        // Read once so the first adapter and the first request use the box's current text.
        customerNameOrPhone = etSearch.getText().toString().trim();
        getSetWhichAdapter();
        if (customerManagementListData.size()<1 && itemClickDatas.size()<1 ){
            tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
            tvAssignment.setEnabled(false);
        } else {
            tvAssignment.setBackground(getResources().getDrawable(R.drawable.search_dialog_bg));
            tvAssignment.setEnabled(true);
        }
        // Fetched once here; every filter popup copies this list into salesName.
        saleNameByMenuIdBeanList = doSalesNameByMenuId("202040",Role.WXGW);
        customerManagementListData.clear();
        current =  1;
        // Opened from the daiFenPei entry: start in assign mode with checkboxes and select-all
        // shown, and isMerge makes the menu tick the assign entry.
        if("daiFenPei".equals(isFrom)){
            allot = "1";
            isMerge=true;
            llSelectAll.setVisibility(View.VISIBLE);
            adapter.setCheckBoxIsVisible(true);
            adapter.notifyDataSetChanged();
        } else {
            allot = "2";
        }

        // First request; current is 1, so it also snapshots the current filters and keyword.
        doGetListData();
        initListener();
        // Bounded drawables for tvTagSearch must exist before the filter button or filter popup
        // first changes its look.
        getDrawables();
        scrollViewList.smoothScrollTo(0,0);
    }

    /**
     * Builds the two fixed options for each of the arrive, test-drive and quote grids, with ids
     * "0" and "1" and no ticks.
     */
    private void setDrivAndBaojia(){
        arriveStatusList = new ArrayList<>();
        arriveStatusList.add(new PopListBean("未到店",false,"0"));
        arriveStatusList.add(new PopListBean("已到店",false,"1"));
        driverStatusList = new ArrayList<>();
        driverStatusList.add(new PopListBean("未试驾",false,"0"));
        driverStatusList.add(new PopListBean("已试驾",false,"1"));
        priceStatusList = new ArrayList<>();
        priceStatusList.add(new PopListBean("未报价",false,"0"));
        priceStatusList.add(new PopListBean("已报价",false,"1"));
    }

    /**
     * Creates the first row adapter over the shared lists and keyword and attaches it. Its
     * AllCheckListener keeps ckAll in step with the rows: a false report while ckAll is unticked
     * is ignored, otherwise mIsFromItem is set before ckAll changes so onCheckedChanged leaves the
     * row choices alone.
     */
    private void getSetWhichAdapter() {
            adapter = new CustomerManagementListAdapterTel(TelManagerCustomerManagementActivity.this, customerManagementListData, managerAssignsVerify, customerNameOrPhone, new AllCheckListener() {
                @Override
                public void onCheckedChanged(boolean b) {
                    if (!b && !ckAll.isChecked()) return;
                    if (!b && ckAll.isChecked()) {
                        mIsFromItem = true;
                        ckAll.setChecked(false);
                    } else if (b) {
                        mIsFromItem = true;
                        ckAll.setChecked(true);
                    }
                }
            });
        recycleViewAssign.setAdapter(adapter);
    }

    /**
     * Shows the more-actions popup below llMoreClue, shifted 200 px left, re-finding its views
     * because the content is inflated anew on each call. The query-clue entry is shown and the
     * merge entry hidden, and the assign and transfer entries are ticked from isMerge and
     * isTransfer so the menu reflects the current mode.
     */
    @SuppressLint("WrongConstant")
    private void showMoreClickPop() {
        mPopupWindow2.setContentView(LayoutInflater.from(TelManagerCustomerManagementActivity.this).
                inflate(R.layout.more_merge_pop, null));
        mPopupWindow2.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow2.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background is set so that the outside-touch setting can dismiss the popup.
        mPopupWindow2.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow2.setAnimationStyle(R.style.pop_add);

        mPopupWindow2.setFocusable(true);// 设置PopupWindow可获得焦点
        mPopupWindow2.setTouchable(true);// 设置PopupWindow可触摸
        mPopupWindow2.setOutsideTouchable(true); //设置非PopupWindow区域可触摸,点击外部popWindow消失

        mPopupWindow2.showAsDropDown(llMoreClue, -200, 0);
        mPopupWindow2.setTouchable(true);
        // Returning false lets every touch go on to the popup's normal handling.
        mPopupWindow2.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        mPopupWindow2.setOutsideTouchable(true);
        mPopupWindow2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // This call replaces the previous soft-input mode, so the popup ends with adjust-resize.
        mPopupWindow2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tvMerge = mPopupWindow2.getContentView().findViewById(R.id.tv_merge);
        re_transfer = mPopupWindow2.getContentView().findViewById(R.id.re_transfer);

        tvNameAssign = mPopupWindow2.getContentView().findViewById(R.id.tv_name_assign);
        tv_three = mPopupWindow2.getContentView().findViewById(R.id.tv_three);
        tv_two = mPopupWindow2.getContentView().findViewById(R.id.tv_two);
        tv_one = mPopupWindow2.getContentView().findViewById(R.id.tv_one);
        tv_one_text = mPopupWindow2.getContentView().findViewById(R.id.tv_one_text);
        tv_two_text= mPopupWindow2.getContentView().findViewById(R.id.tv_two_text);
        tv_three_text= mPopupWindow2.getContentView().findViewById(R.id.tv_three_text);
        rl_clue= mPopupWindow2.getContentView().findViewById(R.id.rl_clue);
        rl_clue.setVisibility(View.VISIBLE);
        tvMerge.setVisibility(View.GONE);
        // Entry clicks land in this activity's onClick, which switches modes and dismisses the
        // popup.
        tvNameAssign.setOnClickListener(this);
        re_transfer.setOnClickListener(this);
        rl_clue.setOnClickListener(this);
        if(isMerge){
            tv_three.setSelected(true);
            tv_three_text.setSelected(true);
        }else {
            tv_three.setSelected(false);
            tv_three_text.setSelected(false);
        }
        if(isTransfer){
            tv_two.setSelected(true);
            tv_two_text.setSelected(true);
        }else {
            tv_two.setSelected(false);
            tv_two_text.setSelected(false);
        }
    }

    /**
     * Routes the refresh layout, search box, filter and menu buttons, clear icon, select-all box
     * and bottom button to this activity, then sets the row click handler on the current adapter.
     */
    private void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        tvLeft.setOnClickListener(this);
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
        tvTagSearch.setOnClickListener(this);
        llMoreClue.setOnClickListener(this);

        tvClose.setOnClickListener(this);
        ckAll.setOnCheckedChangeListener(this);
        tvAssignment.setOnClickListener(this);
        etSearch.addTextChangedListener(this);
        adapter.setOnItemClickListener(new CustomerManagementListAdapterTel.OnItemViewClickListener() {

            @Override
            public void onClick(View view, int position) {
                // In assign or transfer mode a row tap toggles that row's choice and rebuilds
                // clueRecordIds, clueTypes and itemClickDatas from every chosen row; in the plain
                // mode it opens the detail screen.
                switch (view.getId()) {
                    case R.id.linear:
                        if(allot.equals("1") || allot.equals("4")){
                            // Relies on managerAssignsVerify and customerManagementListData having
                            // the same order and length.
                            managerAssignsVerify.get(position).setChoose(!managerAssignsVerify.get(position).isChoose());
                            adapter.notifyDataSetChanged();
                            StringBuilder stringuserId = new StringBuilder();
                            StringBuilder stringuserType = new StringBuilder();
                            itemClickDatas.clear();
                            for (int i1 = 0; i1 < managerAssignsVerify.size(); i1++) {
                                if (managerAssignsVerify.get(i1).isChoose()) {
                                    stringuserId.append(customerManagementListData.get(i1).getClueRecordId()).append(",");
                                    stringuserType.append(customerManagementListData.get(i1).getClueType()).append(",");
                                    itemClickDatas.add(customerManagementListData.get(i1));
                                }
                            }
                            // Each id is followed by a comma, so "7," splits into one part and
                            // loses its comma, "7,9," splits into two and loses only its last
                            // character, and an empty string stays empty.
                            if (stringuserId.toString().split(",").length == 1) {
                                clueRecordIds = stringuserId.toString().replace(",", "");
                            } else {
                                clueRecordIds = stringuserId.substring(0, stringuserId.length() - 1);
                            }
                            if (stringuserType.toString().split(",").length == 1) {
                                clueTypes = stringuserType.toString().replace(",", "");
                            } else {
                                clueTypes = stringuserType.substring(0, stringuserType.length() - 1);
                            }
                            // The bottom button shows the chosen count and is enabled only with at
                            // least one row chosen; ids "7,9," give 分配(2).
                            if (allot.equals("1") ) {
                                if (stringuserId.toString().length() == 0) {
                                    tvAssignment.setText("分配" + "(0)");
                                    tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
                                    tvAssignment.setEnabled(false);
                                    itemIsClick = false;
                                } else {
                                    arrAssgin = stringuserId.toString().split(",");
                                    tvAssignment.setText("分配" + "(" + arrAssgin.length + ")");
                                    tvAssignment.setBackground(getResources().getDrawable(R.drawable.search_dialog_bg));
                                    tvAssignment.setEnabled(true);
                                    itemIsClick = true;
                                }
                            } else if(allot.equals("4")){
                                if (stringuserId.toString().length() == 0) {
                                    tvAssignment.setText("转移" + "(0)");
                                    tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
                                    tvAssignment.setEnabled(false);
                                    itemIsClick = false;
                                } else {
                                    arrTransfer = stringuserId.toString().split(",");
                                    tvAssignment.setText("转移" + "(" + arrTransfer.length + ")");
                                    tvAssignment.setBackground(getResources().getDrawable(R.drawable.search_dialog_bg));
                                    tvAssignment.setEnabled(true);
                                    itemIsClick = true;
                                }
                            }
                            //设置全选
                            boolean isAllCheck = true;
                            // If every row is chosen the adapter's listener ticks ckAll; if any is
                            // not, it unticks a ticked ckAll. Both go through mIsFromItem, so the
                            // hand-picked row pattern is kept.
                            for (ManagerAssign user : managerAssignsVerify) {
                                //只有全都选中 返回true  只要有一个没有选中 则返回false
                                if (!user.isChoose()) {
                                    isAllCheck = false;
                                    break;
                                }
                            }
                            adapter.allCheckListener.onCheckedChanged(isAllCheck);
                        } else if(allot.equals("2")){
                            //将数据传到CustomerInfoDetailTelManagerActivity中
                            Intent intent = new Intent(TelManagerCustomerManagementActivity.this, CustomerInfoDetailTelManagerActivity.class);
                            // The detail screen gets the row's business id and clue type; the
                            // other extras are fixed strings.
                            intent.putExtra("actionId", customerManagementListData.get(position).getCustomerBusinessId());
                            intent.putExtra("action", "线索列表");
                            intent.putExtra("dataType", "");
                            intent.putExtra("clueType", customerManagementListData.get(position).getClueType());
                            intent.putExtra("isFrom", "String");
                            startActivity(intent);
                        }

                        break;

                }
            }
        });
    }

    /**
     * 列表请求
     **/
    private void doGetListData() {
        // Requests page current with the snapshotted filters and the live allot and sort, then
        // appends the result. It never clears the lists, so a caller that wants a fresh list
        // clears them and sets current to 1 first.
        loading.show();
        // A filter or keyword change therefore reaches the server only through a path that resets
        // current to 1.
        if (current == 1) {
            listClueStatus = clueStatus;
            listNameOrPhone = customerNameOrPhone;
            listSeries = inteCarSeries;
            listLevel = intentLevel;
            listTemperatures = temperatures;
            listUserIds = userIds;
            listArriveStatusId = arriveStatusId;
            listPriceStatusId = priceStatusId;
            listDriverStatusId = driverStatusId;
        }
        // The loading dialog and this activity go to CommonSubscriber; only onNext is handled
        // here.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getTelClueList(listClueStatus, current,size,listNameOrPhone,listSeries,
                        listLevel,sort,listTemperatures,listUserIds,allot,
                        listArriveStatusId,listPriceStatusId,listDriverStatusId
                )
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TelManagerClueListBean>(loading, this) {
                    @Override
                    public void onNext(TelManagerClueListBean clueListBean) {
                        if (clueListBean.isSuccess()) {
                            if (clueListBean.getData() != null) {
                                // An empty page stops load-more; only page 1 swaps in the empty
                                // view, so an empty later page leaves the loaded rows on screen.
                                if (clueListBean.getData().getRecords().size() == 0) {
                                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                                    smartRefreshLayout.finishRefresh();
                                    if(current == 1){
                                        llHavaDataManage.setVisibility(View.GONE);
                                        llNoSearch.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    llHavaDataManage.setVisibility(View.VISIBLE);
                                    llNoSearch.setVisibility(View.GONE);
                                    // Load-more is switched back on after any non-empty page,
                                    // undoing an earlier no-more-data state.
                                    smartRefreshLayout.setEnableLoadMore(true);
                                    smartRefreshLayout.setNoMoreData(false);
                                    for (int i = 0; i < clueListBean.getData().getRecords().size(); i++) {
                                        customerManagementListData.add(clueListBean.getData().getRecords().get(i));
                                        // While select-all is on, new rows arrive chosen and their
                                        // ids are appended; itemClickDatas being empty means no id
                                        // yet, so the string starts fresh. With no prior choice,
                                        // ids 7 then 9 give "7" and then "7,9".
                                        if (ckAllIsCheck) {
                                            ManagerAssign assign2 = new ManagerAssign();
                                            assign2.setChoose(true);
                                            managerAssignsVerify.add(assign2);
                                            TelManagerClueListBean.DataBean.RecordsBean record = clueListBean.getData().getRecords().get(i);
                                            clueRecordIds = (itemClickDatas.isEmpty() ? "" : clueRecordIds + ",") + record.getClueRecordId();
                                            clueTypes = (itemClickDatas.isEmpty() ? "" : clueTypes + ",") + record.getClueType();
                                            itemClickDatas.add(record);
                                        } else {
                                            ManagerAssign assign2 = new ManagerAssign();
                                            assign2.setChoose(false);
                                            managerAssignsVerify.add(assign2);
                                        }
                                    }
                                    // The notice uses the server's total, not this page's count.
                                    if(current == 1){
                                        if(clueListBean.getData().getTotal() == 0){
                                            tipView.show("无更多新内容");
                                        }else {
                                            tipView.show("更新了" + clueListBean.getData().getTotal()+"条新内容");
                                        }
                                    }
                                    smartRefreshLayout.finishRefresh();
                                    smartRefreshLayout.finishLoadMore();
                                    // Unless requestCodes is 4 or 5, the count is rewritten: every
                                    // loaded row when select-all is on, so two pages of 10 give
                                    // 转移(20), otherwise 0.
                                    if(allot.equals("4")){
                                        if(requestCodes == 4 || requestCodes == 5){

                                        } else {
                                            if (ckAllIsCheck) {
                                                tvAssignment.setText("转移" + "(" + managerAssignsVerify.size() + ")");
                                            } else {
                                                tvAssignment.setText("转移" + "(" + 0 + ")");
                                            }
                                        }
                                    } else if(allot.equals("1")){
                                        if(requestCodes == 4 || requestCodes == 5){

                                        } else {
                                            if (ckAllIsCheck) {
                                                tvAssignment.setText("分配" + "(" + managerAssignsVerify.size() + ")");
                                            } else {
                                                tvAssignment.setText("分配" + "(" + 0 + ")");
                                            }
                                        }
                                    }
                                    // The adapter redraws once all rows and flags have been
                                    // appended.
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });

    }

    /**
     * 上拉加载的时候
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the next page and appends it; rows, flags and choices are kept, and the page-1
        // filter snapshot is reused.
        current = current + 1;
        doGetListData();
    }

    /**
     * 下拉刷新的时候
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts over at page 1 with empty rows, flags and choices, which also takes a fresh
        // filter snapshot.
        current = 1;
        customerManagementListData.clear();
        managerAssignsVerify.clear();
        itemClickDatas.clear();
        doGetListData();
    }

    /**
     * Central click handler for the screen, both popups and their buttons; every case ends by
     * reporting the click through SensorsDataAutoTrackHelper.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_more_clue://更多操作弹窗
                showMoreClickPop();
            break;
            case R.id.tv_name_assign:
                // Unticking ckAll and dropping the chosen rows first keeps a select-all from
                // carrying over into the newly loaded list.
                ckAll.setChecked(false);
                itemClickDatas.clear();

                // A ticked tv_three means assign mode is on, so this turns it off and returns to
                // the plain list; otherwise it turns assign mode on. Both branches reload from
                // page 1.
                if(tv_three.isSelected()){
                    isMerge=false;
                    tv_three.setSelected(false);
                    tv_three_text.setSelected(false);
                    llSelectAll.setVisibility(View.GONE);
                    adapter.setCheckBoxIsVisible(false);
                    adapter.notifyDataSetChanged();
                    allot="2";
                    current=1;
                    customerManagementListData.clear();
                    managerAssignsVerify.clear();
                    customerManagementListData.clear();
                    doGetListData();
                }else {
                    isMerge=true;
                    tv_three.setSelected(true);
                    tv_three_text.setSelected(true);
                    llSelectAll.setVisibility(View.VISIBLE);
                    adapter.setCheckBoxIsVisible(true);
                    adapter.notifyDataSetChanged();
                    allot="1";
                    current=1;
                    tvAssignment.setText("分配");
                    managerAssignsVerify.clear();
                    customerManagementListData.clear();
                    doGetListData();
                }
                // Assign and transfer exclude each other, so the transfer tick is cleared on both
                // branches.
                tv_two.setSelected(false);
                tv_two_text.setSelected(false);
                isTransfer=false;
                mPopupWindow2.dismiss();
                break;
            // Opens SearchClueActivity from the context that ContextHelper returns and closes the
            // menu.
            case R.id.rl_clue://查询线索
                Log.e("rl_clue", "onClick: SearchClueActivity" );
                startActivity(new Intent(ContextHelper.getContext(), SearchClueActivity.class));
                mPopupWindow2.dismiss();
                break;
            // The same toggle as assign mode, but for transfer mode "4"; it clears the assign tick
            // instead.
            case R.id.re_transfer://转移：
                ckAll.setChecked(false);
                itemClickDatas.clear();
                if(tv_two.isSelected()){
                    isTransfer=false;
                    tv_two.setSelected(false);
                    tv_two_text.setSelected(false);
                    llSelectAll.setVisibility(View.GONE);
                    adapter.setCheckBoxIsVisible(false);
                    adapter.notifyDataSetChanged();
                    allot="2";
                    customerManagementListData.clear();
                    managerAssignsVerify.clear();
                    current=1;
                    doGetListData();
                }else {
                    isTransfer=true;
                    tv_two.setSelected(true);
                    tv_two_text.setSelected(true);
                    llSelectAll.setVisibility(View.VISIBLE);
                    adapter.setCheckBoxIsVisible(true);
                    adapter.notifyDataSetChanged();
                    allot="4";
                    tvAssignment.setText("转移");
                    customerManagementListData.clear();
                    managerAssignsVerify.clear();
                    current=1;
                    doGetListData();
                }
                isMerge=false;
                tv_three.setSelected(false);
                tv_three_text.setSelected(false);
                mPopupWindow2.dismiss();
                break;
            case R.id.tv_left:
                finish();
                break;
            // Marks the filter button active while its popup is open; the popup's dismiss listener
            // sets the final look.
            case R.id.tv_tag_search://线索筛选
                tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                showSearchDialog();
                break;

            // Close control of the filter popup: ticks stay stored, but no request is made.
            case R.id.tv_dismiss1:
                if (inteCarSeries.length() == 0 && intentLevel.length() == 0 && TextUtils.isEmpty(temperatures)&& userIds.length() == 0&& clueStatus.length() == 0) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                }else {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                }
                popupWindow.dismiss();
                break;
            case R.id.tv_close://清空搜索内容

                etSearch.setText("");
                break;
            case R.id.btn_reset://重置按钮
                // Only clears the popup's choices; nothing is requested until 确定.
                toDoReset();
                break;
            // Applies the popup: sets the filter button look, rebuilds temperatures from temList,
            // then reloads from page 1 so the new filters are snapshotted.
            case R.id.btn_ok://确定按钮
                if (inteCarSeries.length() == 0 && intentLevel.length() == 0 && TextUtils.isEmpty(temperatures) && userIds.length() == 0 && clueStatus.length() == 0) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                } else {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                }
                // Every id keeps its trailing comma, so temList [x, y] gives "x,y,";
                // getThreadHotState's split drops the trailing empty part.
                StringBuilder sbTemp = new StringBuilder();
                for (int i = 0; i < temList.size(); i++) {
                    sbTemp.append(temList.get(i)).append(",");
                }
                temperatures = sbTemp.toString();
                current = 1;
                customerManagementListData.clear();
                managerAssignsVerify.clear();
                itemClickDatas.clear();
                doGetListData();
                popupWindow.dismiss();
                break;
            // Opens sales selection with the chosen ids and types. Request code 0 marks a
            // select-all choice over a non-empty list and 1 a hand-picked one; with neither, a
            // toast asks for at least one clue.
            case R.id.tv_assignment:
                if (ckAllIsCheck && customerManagementListData.size() >= 1) {
                    Log.i("clueRecordIds==", "1clueRecordIds: " + clueRecordIds);
                    Log.i("clueRecordIds==", "1clueTypes: " + clueTypes);
                    Intent intent = new Intent(TelManagerCustomerManagementActivity.this, SelectSalesActivity.class);
                    intent.putExtra("clueRecordIds", clueRecordIds);
                    intent.putExtra("clueTypes", clueTypes);
                    // SelectSalesActivity learns the mode from isFrom: the Allot value for
                    // transfer, the plain one otherwise.
                    intent.putExtra("isFrom", allot.equals("4") ? "TelManagerCustomerManagementActivityAllot" : "TelManagerCustomerManagementActivity");
                    startActivityForResult(intent, 0);
                } else if (itemClickDatas.size() >= 1) {
                    //跳转到选择销售的页面
                    Intent intent = new Intent(TelManagerCustomerManagementActivity.this, SelectSalesActivity.class);
                    intent.putExtra("clueRecordIds", clueRecordIds);
                    intent.putExtra("clueTypes", clueTypes);
                    intent.putExtra("isFrom", allot.equals("4") ? "TelManagerCustomerManagementActivityAllot" : "TelManagerCustomerManagementActivity");
                    startActivityForResult(intent, 1);

                } else{
                    Toast.makeText(this, "请选择至少一条线索", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * After SelectSalesActivity returns OK, the list reloads from page 1 with no rows chosen and
     * the bottom button disabled at a count of 0. Any other result leaves the screen as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 当点击确认后的回调 销售选择页面事件监听
        if (requestCode == 0 && resultCode == RESULT_OK) {
            customerManagementListData.clear();
            managerAssignsVerify.clear();
            tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
            tvAssignment.setEnabled(false);
            requestCodes = requestCode;
            // Only the select-all path unticks ckAll; if mIsFromItem is clear, onCheckedChanged
            // runs in full over the just-emptied flag list and leaves clueRecordIds and clueTypes
            // empty.
            ckAll.setChecked(false);
            current = 1;
            if(allot.equals("4")){
                tvAssignment.setText("转移" + "(0)");
            } else {
                tvAssignment.setText("分配" + "(0)");
            }
            doGetListData();
        } else if(requestCode == 1 && resultCode == RESULT_OK){
            customerManagementListData.clear();
            managerAssignsVerify.clear();
            tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
            tvAssignment.setEnabled(false);
            // Kept for doGetListData's count check on the reloaded list.
            requestCodes = requestCode;
            current = 1;
            if(allot.equals("4")){
                tvAssignment.setText("转移" + "(0)");
            } else {
                tvAssignment.setText("分配" + "(0)");
            }
            doGetListData();
        }
    }

    public boolean getHot() {
        if (temList.contains("70181001")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same test as getHot, for the id 70181002.
     */
    public boolean getWarm() {
        if (temList.contains("70181002")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same test as getHot, for the id 70181003.
     */
    public boolean getCold() {
        if (temList.contains("70181003")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Callback the row adapter uses to report whether every row is now chosen; the implementations
     * here turn that into a tick on ckAll.
     */
    public interface AllCheckListener {
        void onCheckedChanged(boolean isAllCheck);
    }

    /**
     * Loads the filter and arrow icons and gives each its intrinsic-size bounds, because
     * setCompoundDrawables draws a drawable at its own bounds, and without setBounds the icons
     * would not show.
     */
    private void getDrawables() {
        drawableUp = getResources().getDrawable(R.mipmap.icon_up);
        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
        drawableBottom = getResources().getDrawable(R.mipmap.icon_gray_down_arrow);
        drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(), drawableBottom.getMinimumHeight());

        drawableRightSelect = getResources().getDrawable(R.mipmap.icon_line_screen_selected);
        drawableRightSelect.setBounds(0, 0, drawableRightSelect.getMinimumWidth(), drawableRightSelect.getMinimumHeight());
        drawableRightNormal = getResources().getDrawable(R.mipmap.icon_line_screen);
        drawableRightNormal.setBounds(0, 0, drawableRightNormal.getMinimumWidth(), drawableRightNormal.getMinimumHeight());

    }

    /**
     * Clears every filter string, the temperature ids and the ticks in all seven popup grids, and
     * resets page, size and keyword, but sends no request; the shown list keeps its snapshot until
     * 确定. It needs the popup's buttons and adapters, which initPopView creates.
     */
    private void toDoReset() {
        // After these calls 确定 has a white background with grey text and 重置 a blue background with
        // white text.
        btn_ok.setBackgroundResource(R.drawable.shape_btn_cannot_press);
        btn_reset.setBackgroundResource(R.drawable.shape_btn_cannot_press);
        btn_ok.setBackgroundResource(R.color.library_base_bg_white);
        btn_ok.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
        btn_reset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btn_reset.setTextColor(getResources().getColor(R.color.white_ffffff));
        current = 1;
        intentLevel = "";
        // Clears the keyword field but not the text in the search box.
        customerNameOrPhone="";
        inteCarSeries = "";
        temperatures = "";
        clueStatus = "";
        userIds = "";
        arriveStatusId = "";
        driverStatusId = "";
        priceStatusId = "";
        temList.clear();
        dateEnd="";
        dateStart="";
        size = 10;
        for(PopListBean carBrand : carBranddata){
            carBrand.setType(false);
        }
        testDriveSingleAdapter.notifyDataSetChanged();
        for(PopListBean userInfo : salesName){
            userInfo.setType(false);
        }
        salesNameAdapter.notifyDataSetChanged();
        for(PopListBean level : popLevelBeans){
            level.setType(false);
        }
        levelsAdapter.notifyDataSetChanged();
        for(PopListBean clueStatus : popClueStatus){
           clueStatus.setType(false);
        }
        clueStatusAdapter.notifyDataSetChanged();
        for(PopListBean threadHot : threadHotList){
            threadHot.setType(false);
        }
        threadHotAdapter.notifyDataSetChanged();
        for(PopListBean status : arriveStatusList){
            status.setType(false);
        }
        arriveStatusAdapter.notifyDataSetChanged();

        for(PopListBean status : priceStatusList){
            status.setType(false);
        }
        priceStatusAdapter.notifyDataSetChanged();
        for(PopListBean status : driverStatusList){
            status.setType(false);
        }
        driverStatusAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the filter popup from a fresh layout, fills its grids with ticks restored from the
     * stored filter strings, and shows it full width under reSearch.
     */
    @SuppressLint("WrongConstant")
    private void showSearchDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.customer_management_pop_tel_manager, null);
        initPopView(view);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }

        });
        popupWindow.setBackgroundDrawable(dw);// 设置PopupWindow的背景
        popupWindow.setOutsideTouchable(true); //设置非PopupWindow区域可触摸,点击外部popWindow消失
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // On API 24 and up the height is the screen height below reSearch, so a 1920 px screen
        // with reSearch ending at 300 px gives 1620; earlier versions keep MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect r = new Rect();
            reSearch.getGlobalVisibleRect(r);
            int screenHeight = reSearch.getResources().getDisplayMetrics().heightPixels;
            int height = screenHeight - r.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(reSearch);
        } else {
            popupWindow.showAsDropDown(reSearch);
        }
        // On any dismissal, outside taps included, the filter button's look is set from the five
        // filter strings; ticks made without 确定 stay stored and show again next time.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (inteCarSeries.length() == 0 && intentLevel.length() == 0 && TextUtils.isEmpty(temperatures)&& userIds.length() == 0&& clueStatus.length() == 0) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                }else {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                }
            }
        });
        // Listeners are attached only after initPopView has created every grid and adapter.
        initListenerManagerPop();
    }

    /**
     * Wires the popup buttons to onClick and gives each multi-select grid a handler that toggles
     * the tapped item and rebuilds its filter string from the ticked items' ids in list order,
     * trimming commas the same way as the row handler. The three single-choice grids get their
     * handlers in getDriveAndBaojia.
     */
    private void initListenerManagerPop() {
        btn_ok.setOnClickListener(this);
        btn_reset.setOnClickListener(this);
        tv_dismiss1.setOnClickListener(this);

        list_car_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A second tap on a series unticks it; ticked ids 12 and 15 give inteCarSeries
                // "12,15", and none gives "".
                carBranddata.get(position).setType(!carBranddata.get(position).isType());
                testDriveSingleAdapter.notifyDataSetChanged();
                StringBuilder carSeies = new StringBuilder();
                for(int i = 0;i < carBranddata.size();i++){
                    if(carBranddata.get(i).isType()){
                        carSeies.append(carBranddata.get(i).getEmployeeNo()).append(",");
                    }
                }
                if(carSeies.toString().split(",").length == 1){
                    inteCarSeries = carSeies.toString().replace(",","");
                }else {
                    inteCarSeries = carSeies.substring(0,carSeies.length()-1);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        list_popup_manager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ticked staff ids become userIds.
                salesName.get(position).setType(!salesName.get(position).isType());
                salesNameAdapter.notifyDataSetChanged();
                StringBuilder salesId = new StringBuilder();
                for(int i = 0;i < salesName.size();i++){
                    if(salesName.get(i).isType()){
                        salesId.append(salesName.get(i).getEmployeeNo()).append(",");
                    }
                }
                if(salesId.toString().split(",").length == 1){
                    userIds = salesId.toString().replace(",","");
                }else {
                    userIds = salesId.substring(0,salesId.length()-1);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        /*意向级别点击事件*/
        list_level_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ticked level ids become intentLevel.
                popLevelBeans.get(position).setType(!popLevelBeans.get(position).isType());
                levelsAdapter.notifyDataSetChanged();
                StringBuilder levelSeies = new StringBuilder();
                for(int i = 0;i < popLevelBeans.size();i++){
                    if(popLevelBeans.get(i).isType()){
                        levelSeies.append(popLevelBeans.get(i).getEmployeeNo()).append(",");
                    }
                }
                if(levelSeies.toString().split(",").length == 1){
                    intentLevel = levelSeies.toString().replace(",","");
                }else {
                    intentLevel = levelSeies.substring(0,levelSeies.length()-1);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        list_clue_state_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ticked clue-status ids become clueStatus.
                popClueStatus.get(position).setType(!popClueStatus.get(position).isType());
                clueStatusAdapter.notifyDataSetChanged();
                StringBuilder clueStatusList = new StringBuilder();
                for(int i = 0;i < popClueStatus.size();i++){
                    if(popClueStatus.get(i).isType()){
                        clueStatusList.append(popClueStatus.get(i).getEmployeeNo()).append(",");
                    }
                }
                if(clueStatusList.toString().split(",").length == 1){
                    clueStatus = clueStatusList.toString().replace(",","");
                }else {
                    clueStatus = clueStatusList.substring(0,clueStatusList.length()-1);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        thread_hot_status.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Besides temperatures, temList is refilled with the ticked ids so 确定 and getHot,
                // getWarm and getCold see the same choice.
                threadHotList.get(position).setType(!threadHotList.get(position).isType());
                threadHotAdapter.notifyDataSetChanged();
                StringBuilder threadTypes = new StringBuilder();
                temList.clear();
                for(int i = 0;i < threadHotList.size();i++){
                    if(threadHotList.get(i).isType()){
                        threadTypes.append(threadHotList.get(i).getEmployeeNo()).append(",");
                        temList.add(threadHotList.get(i).getEmployeeNo());
                    }
                }
                if(threadTypes.toString().split(",").length == 1){
                    temperatures = threadTypes.toString().replace(",","");
                }else {
                    temperatures = threadTypes.substring(0,threadTypes.length()-1);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        setHotAndTimeState();//设置热度的状态
    }

    private void setHotAndTimeState() {
    }

    /**
     * Finds the popup's views and fills each grid's data before creating its adapter, so restored
     * ticks show on first draw. Clue status, level and sales lists come at once from local data;
     * car series and temperatures arrive by request and notify their adapters in onNext.
     */
    private void initPopView(View view) {
        tv_dismiss1 = view.findViewById(R.id.tv_dismiss1);
        btn_reset = view.findViewById(R.id.btn_reset);
        btn_ok = view.findViewById(R.id.btn_ok);
        scrollView = view.findViewById(R.id.scroll);
        ll_linear = view.findViewById(R.id.ll_linear);
        list_level_popup = view.findViewById(R.id.list_level_popup);
        list_car_popup = view.findViewById(R.id.list_car_popup);

        tv_sale_name = view.findViewById(R.id.tv_sale_name);
        ll_pop_list_manager = view.findViewById(R.id.ll_pop_list_manager);
        list_popup_manager = view.findViewById(R.id.list_popup_manager);
        list_clue_state_popup = view.findViewById(R.id.list_clue_state_popup);
        thread_hot_status = view.findViewById(R.id.thread_hot_status);
        arriveStatus = view.findViewById(R.id.arrive_status);
        driverStatus = view.findViewById(R.id.driver_status);
        priceStatus = view.findViewById(R.id.price_status);
        getClueStatus();
        clueStatusAdapter = new ClueStatusAdapter(TelManagerCustomerManagementActivity.this,popClueStatus,"0");
        list_clue_state_popup.setAdapter(clueStatusAdapter);

        getCarType();
        testDriveSingleAdapter = new TestDriveSingleAdapter(TelManagerCustomerManagementActivity.this,carBranddata,"0");
        list_car_popup.setAdapter(testDriveSingleAdapter);

        getSaleDate();
        salesNameAdapter = new SalesNameAdapter(salesName,TelManagerCustomerManagementActivity.this,"0");
        list_popup_manager.setAdapter(salesNameAdapter);
        setLevelDatas();
        levelsAdapter = new CustomerManagementLevelsAdapter(TelManagerCustomerManagementActivity.this,popLevelBeans,"0");
        list_level_popup.setAdapter(levelsAdapter);
        getThreadHot();
        getDriveAndBaojia();
        scrollView.smoothScrollTo(0, ll_linear.getTop());//滚动到正常位置
    }


    /**
     * Gives the arrive, test-drive and quote grids single choice with deselect: tapping an
     * unticked option ticks it alone, tapping the ticked one clears the grid. The chosen option's
     * id goes to arriveStatusId, driverStatusId or priceStatusId, empty when none.
     */
    private void getDriveAndBaojia() {
        arriveStatusAdapter = new MultipleChoiceAdapter(this, arriveStatusList);
        arriveStatus.setAdapter(arriveStatusAdapter);
        arriveStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // currentNum is the marked position, or -1 for none. It lives in this listener and
            // starts at the stored selection each time the popup is built.
            int currentNum = indexOfId(arriveStatusList, arriveStatusId);
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every tap first unticks all options; the branches below re-tick at most one.
                for (PopListBean superBean : arriveStatusList) {
                    superBean.setType(false);
                }
                //看是否是第一次点击的
                if (currentNum == -1) {
                    arriveStatusList.get(position).setType(true);
                   currentNum = position;
                } else {//第二个或者第三个
                    //如果第2次点击的是之前点击的东东的话
                    if (currentNum == position) {
                        //清空所有的值然后记录点击的位置
                        for (PopListBean superBean : arriveStatusList) {
                            superBean.setType(false);
                        }
                        currentNum = -1;
                    } else {    //如果第3次点击的不是之前点击的
                        if (currentNum != position) {
                            for (PopListBean superBean : arriveStatusList) {
                                superBean.setType(false);
                            }
                            arriveStatusList.get(position).setType(true);
                            currentNum = position;
                        }
                    }
                }
                // Trace: with none chosen, tapping 1 gives "1"; tapping 1 again gives ""; with 1
                // chosen, tapping 0 gives "0".
                if(currentNum == -1){
                    arriveStatusId ="";
                } else {
                    arriveStatusId = arriveStatusList.get(currentNum).getEmployeeNo();
                }
                arriveStatusAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        driverStatusAdapter = new MultipleChoiceAdapter(this, driverStatusList);
        driverStatus.setAdapter(driverStatusAdapter);
        driverStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Same single-choice rule as the arrive grid, writing driverStatusId.
            int currentNum = indexOfId(driverStatusList, driverStatusId);
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (PopListBean superBean : driverStatusList) {
                    superBean.setType(false);
                }
                //看是否是第一次点击的
                if (currentNum == -1) {
                    driverStatusList.get(position).setType(true);
                    currentNum = position;
                } else {//第二个或者第三个
                    //如果第2次点击的是之前点击的东东的话
                    if (currentNum == position) {
                        //清空所有的值然后记录点击的位置
                        for (PopListBean superBean : driverStatusList) {
                            superBean.setType(false);
                        }
                        currentNum = -1;
                    } else {    //如果第3次点击的不是之前点击的
                        if (currentNum != position) {
                            for (PopListBean superBean : driverStatusList) {
                                superBean.setType(false);
                            }
                            driverStatusList.get(position).setType(true);
                            currentNum = position;
                        }
                    }
                }
                if(currentNum == -1){
                    driverStatusId ="";
                } else {
                    driverStatusId = driverStatusList.get(currentNum).getEmployeeNo();
                }
                driverStatusAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        priceStatusAdapter = new MultipleChoiceAdapter(this, priceStatusList);
        priceStatus.setAdapter(priceStatusAdapter);
        priceStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Same rule again, writing priceStatusId.
            int currentNum = indexOfId(priceStatusList, priceStatusId);
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (PopListBean superBean : priceStatusList) {
                    superBean.setType(false);
                }
                //看是否是第一次点击的
                if (currentNum == -1) {
                    priceStatusList.get(position).setType(true);
                    currentNum = position;
                } else {//第二个或者第三个
                    //如果第2次点击的是之前点击的东东的话
                    if (currentNum == position) {
                        //清空所有的值然后记录点击的位置
                        for (PopListBean superBean : priceStatusList) {
                            superBean.setType(false);
                        }
                        currentNum = -1;
                    } else {    //如果第3次点击的不是之前点击的
                        if (currentNum != position) {
                            for (PopListBean superBean : priceStatusList) {
                                superBean.setType(false);
                            }
                            priceStatusList.get(position).setType(true);
                            currentNum = position;
                        }
                    }
                }
                if(currentNum == -1){
                    priceStatusId ="";
                } else {
                    priceStatusId = priceStatusList.get(currentNum).getEmployeeNo();
                }
                priceStatusAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    /**
     * 线索热度
     */
    private List<PopListBean> threadHotList = new ArrayList<>();
    /**
     * Refills the temperature options from the server, re-ticks those in temperatures and redraws.
     * The adapter is created right after subscribing and shares threadHotList, so rows added in
     * onNext show when it notifies.
     */
    private void getThreadHot(){

        threadHotList.clear();
        RetrofitUtils.getInstance(TelManagerCustomerManagementActivity.this).getRetrofit().create(CustomerApi.class)
                .getAllHeatUp("10041001")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ThreadHotListBean>() {
                    @Override
                    public void onNext(ThreadHotListBean threadHotListBean) {
                        if (threadHotListBean.isSuccess()) {
                            // Each option takes the heat name as its label and the heat id, via
                            // setEmployeeNo, as the value put into temperatures.
                            for (int i = 0; i < threadHotListBean.getData().size(); i++) {
                                PopListBean bean = new PopListBean();
                                bean.setName(threadHotListBean.getData().get(i).getClueHeatName());
                                bean.setEmployeeNo(threadHotListBean.getData().get(i).getId());
                                bean.setType(false);
                                threadHotList.add(bean);
                            }
                            getThreadHotState();
                            threadHotAdapter.notifyDataSetChanged();
                        }
                    }
                });
        threadHotAdapter = new ThreadHotAdapter(TelManagerCustomerManagementActivity.this, threadHotList,"0");
        thread_hot_status.setAdapter(threadHotAdapter);
    }

    /**
     * Ticks every option whose id appears in temperatures; String.split drops trailing empty
     * parts, so "x,y," from 确定 and "x,y" from the grid tick the same options.
     */
    private void getThreadHotState() {
        if(temperatures.length() > 0){
            String[] split = temperatures.split(",");
            for(int i = 0;i < split.length;i++){
                for(int j = 0;j < threadHotList.size();j++){
                    if(split[i].equals(threadHotList.get(j).getEmployeeNo())){
                        threadHotList.get(j).setType(true);
                        threadHotAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
    /**
     * 获取线索状态
     */
    private void getClueStatus() {
        // Rebuilds the clue-status options from the local code table of type 7000, skipping code
        // 70001005, then restores ticks from clueStatus.
        popClueStatus.clear();
        clueStatusList = SqlLiteUtil.getTcCodeListByType(TelManagerCustomerManagementActivity.this,"7000");
        for(int i = 0;i < clueStatusList.size();i++){
            if(!"70001005".equals(clueStatusList.get(i).getCodeId())){
                PopListBean bean = new PopListBean();
                bean.setName(clueStatusList.get(i).getCodeCnDesc());
                bean.setEmployeeNo(clueStatusList.get(i).getCodeId());
                bean.setType(false);
                popClueStatus.add(bean);
            }
        }
        setClueStatusState();
    }

    /**
     * Ticks each option whose id is listed in clueStatus; ids with no matching option are ignored.
     */
    private void setClueStatusState() {
        if(clueStatus.length() > 0){
            String[] split = clueStatus.toString().split(",");
            for(int i = 0;i < split.length;i++){
                for(int j = 0;j < popClueStatus.size();j++){
                    if(split[i].equals(popClueStatus.get(j).getEmployeeNo())){
                        popClueStatus.get(j).setType(true);
                        clueStatusAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Same as getClueStatus for code type 1519, with no code skipped, then restores ticks from
     * intentLevel.
     */
    private void setLevelDatas() {
        popLevelBeans.clear();
        levelDatas = new ArrayList<>();
        levelDatas = SqlLiteUtil.getTcCodeListByType(this,"1519");
        for(int i = 0;i < levelDatas.size();i++){
            PopListBean bean = new PopListBean();
            bean.setName(levelDatas.get(i).getCodeCnDesc());
            bean.setEmployeeNo(levelDatas.get(i).getCodeId());
            bean.setType(false);
            popLevelBeans.add(bean);
        }
        setLevelsState();
    }
    /*意向级别的状态选中*/
    private void setLevelsState() {
        // Restores level ticks from intentLevel; ids with no matching option are ignored.
        if(intentLevel.length() > 0){
            String[] split = intentLevel.toString().split(",");
            for(int i = 0;i < split.length;i++){
                for(int j = 0;j < popLevelBeans.size();j++){
                    if(split[i].equals(popLevelBeans.get(j).getEmployeeNo())){
                        popLevelBeans.get(j).setType(true);
                        levelsAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /*通过菜单ID 获取客户列表的负责人*/
    private void getSaleDate() {
        // Rebuilds the sales options from saleNameByMenuIdBeanList and restores ticks from
        // userIds.
        salesName.clear();
        getSalesList(saleNameByMenuIdBeanList);
        getManagerSalesNameState();//展示界面时要给展示过来的ID设置选中的状态
    }

    /**
     * Copies each staff member's name and user id into a new unticked option; popListBean only
     * holds the option being built.
     */
    private void getSalesList(List<SaleNameByMenuIdBean.DataBean> salesLists) {
        for(int i = 0;i < salesLists.size();i++){
            popListBean = new PopListBean();
            popListBean.setType(false);
            popListBean.setName(salesLists.get(i).getUserName());
            popListBean.setEmployeeNo(salesLists.get(i).getUserId());
            salesName.add(popListBean);
        }
    }

    /**
     * Ticks each staff option whose user id is listed in userIds.
     */
    private void getManagerSalesNameState() {
        if(userIds.length() > 0){
            String[] split = userIds.toString().split(",");
            for(int i = 0;i < split.length;i++){
                for(int j = 0;j < salesName.size();j++){
                    if(split[i].equals(salesName.get(j).getEmployeeNo())){
                        salesName.get(j).setType(true);
                        salesNameAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Handles the keyboard's search action on the search box: takes the trimmed text as the
     * keyword, empties rows, flags and choices, and swaps in a new adapter with checkboxes shown
     * only in assign or transfer mode. Returning false leaves the action unconsumed.
     */
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (textView.getId() == R.id.et_search && i == EditorInfo.IME_ACTION_SEARCH) {
            // Every search, with or without a keyword, starts again from page 1.
            current = 1;
            customerNameOrPhone = etSearch.getText().toString().trim();
            customerManagementListData.clear();
            managerAssignsVerify.clear();
            itemClickDatas.clear();
            // The adapter takes the keyword only at construction, so each search builds a new one;
            // its select-all callback matches the one in getSetWhichAdapter.
            adapter = new CustomerManagementListAdapterTel(TelManagerCustomerManagementActivity.this, customerManagementListData, managerAssignsVerify, customerNameOrPhone, new AllCheckListener() {
                @Override
                public void onCheckedChanged(boolean b) {
                    if (!b && !ckAll.isChecked()) return;
                    if (!b && ckAll.isChecked()) {
                        mIsFromItem = true;
                        ckAll.setChecked(false);
                    } else if (b) {
                        mIsFromItem = true;
                        ckAll.setChecked(true);
                    }
                }
            });
            adapter.setCheckBoxIsVisible(allot.equals("1") || allot.equals("4"));
            recycleViewAssign.setAdapter(adapter);
            // Page 1 here also snapshots the new keyword with the filters.
            doGetListData();
            // the new adapter needs the row click handler again (as in the sales manager's list)
            initListener();
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs before afterTextChanged for each edit, so beforeText always holds the previous text
        // there.
        beforeText = charSequence.toString();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * When the box is emptied, the keyword field becomes empty and the adapter redraws, but no
     * request is sent; the rows stay until the next search or refresh. The clear icon tracks
     * whether the box has text.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // The comparison skips edits that leave an already empty box empty.
        if (editable.length() == 0 && !beforeText.equals(editable.toString())) {
            customerNameOrPhone = etSearch.getText().toString().trim();
            adapter.notifyDataSetChanged();

        }
        if(!TextUtils.isEmpty(editable.toString())){
            tvClose.setVisibility(View.VISIBLE);
        }else {
            tvClose.setVisibility(View.GONE);
        }
    }

    /**获取车型*/
    private void getCarType(){
        // Fetches every car series with the loading dialog, adds each as an unticked option keyed
        // by series id, restores ticks from inteCarSeries and redraws.
        carBranddata.clear();
        RetrofitUtils.getInstance(TelManagerCustomerManagementActivity.this).getRetrofit().create(CarApi.class)
                .getAllSeries()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AllSerisBean>(loading,TelManagerCustomerManagementActivity.this){
                    @Override
                    public void onNext(AllSerisBean seriesBean) {
                        if(seriesBean.isSuccess()){
                            for(int i = 0;i < seriesBean.getData().size();i++){
                                PopListBean bean = new PopListBean();
                                bean.setName(seriesBean.getData().get(i).getSeriesName());
                                bean.setEmployeeNo(seriesBean.getData().get(i).getSeriesId());
                                bean.setType(false);
                                carBranddata.add(bean);
                            }
                            setCarTypeState();
                            testDriveSingleAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Ticks each series whose id is listed in inteCarSeries.
     */
    private void setCarTypeState() {
        if(inteCarSeries.length() > 0){
            String[] split = inteCarSeries.toString().split(",");
            for(int i = 0;i < split.length;i++){
                for(int j = 0;j < carBranddata.size();j++){
                    if(split[i].equals(carBranddata.get(j).getEmployeeNo())){
                        carBranddata.get(j).setType(true);
                        testDriveSingleAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * 全选后的结果
     */
    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // itemClickDatas is rebuilt below from the chosen rows. On the early-return path it keeps
        // the rows the row handler chose.
        if (b) {
            // ckAllIsCheck is updated on every path, the early return included, so doGetListData
            // chooses new rows by it.
            ckAllIsCheck = true;
        } else {
            ckAllIsCheck = false;
        }

        // A change made by the row adapter stops here after tracking, leaving the row choices as
        // they are.
        if (mIsFromItem) {
            mIsFromItem = false;
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            return;
        }
        itemClickDatas.clear();
        // A tap on ckAll sets every loaded row to its state, then rebuilds the id and type strings
        // as a row click does.
        for (ManagerAssign user : managerAssignsVerify) {
            user.setChoose(ckAllIsCheck);
        }
        StringBuilder stringUserId = new StringBuilder();
        StringBuilder stringuserType = new StringBuilder();
        for (int i1 = 0; i1 < managerAssignsVerify.size(); i1++) {
            if (managerAssignsVerify.get(i1).isChoose()) {
                stringUserId.append(customerManagementListData.get(i1).getClueRecordId()).append(",");
                stringuserType.append(customerManagementListData.get(i1).getClueType()).append(",");
                itemClickDatas.add(customerManagementListData.get(i1));
            }
        }
        if (stringUserId.toString().split(",").length == 1) {
            clueRecordIds = stringUserId.toString().replace(",", "");
        } else {
            clueRecordIds = stringUserId.substring(0, stringUserId.length() - 1);
        }
        if (stringuserType.toString().split(",").length == 1) {
            clueTypes = stringuserType.toString().replace(",", "");
        } else {
            clueTypes = stringuserType.substring(0, stringuserType.length() - 1);
        }
        Log.i("clueRecordIds==", "clueRecordIds: " + clueRecordIds.toString());
        Log.i("clueRecordIds==", "clueTypes: " + clueTypes.toString());
        // With rows chosen the button shows the number of loaded rows, so 20 rows give 分配(20);
        // after unticking no row is chosen, so it shows 0 and is disabled. In the plain mode the
        // button is left unchanged.
        if (allot.equals("1")) {
            if ((ckAllIsCheck && customerManagementListData.size() >= 1) || itemClickDatas.size()>=1){
            tvAssignment.setText("分配" + "(" + managerAssignsVerify.size() + ")");
            tvAssignment.setBackground(getResources().getDrawable(R.drawable.search_dialog_bg));
            tvAssignment.setEnabled(true);
            }else {
                tvAssignment.setText("分配" + "(" + 0 + ")");
                tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
                tvAssignment.setEnabled(false);
            }
        } else if(allot.equals("4")){
            if ((ckAllIsCheck && customerManagementListData.size() >= 1) || itemClickDatas.size()>=1) {
                tvAssignment.setText("转移" + "(" + managerAssignsVerify.size() + ")");
                tvAssignment.setBackground(getResources().getDrawable(R.drawable.search_dialog_bg));
                tvAssignment.setEnabled(true);
            } else {
                tvAssignment.setText("转移" + "(" + 0 + ")");
                tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
                tvAssignment.setEnabled(false);
            }
        }
        adapter.notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }

}
