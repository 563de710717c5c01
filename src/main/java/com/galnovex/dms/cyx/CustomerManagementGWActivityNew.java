/*
 * Shows a paged list of customer lead records fetched from CustomerApi, with a search box, a
 * filter popup and a select-all and merge bar. Every list request goes through doGetListData. It
 * fills in current-month dates when no range was picked and snapshots the filters into the list*
 * fields on page 1. It then appends the returned records to customerManagementListData and adds
 * one ManagerAssign flag per record to managerAssignsVerify, so the two lists stay index-aligned.
 * The filter popup is rebuilt on each open; its grids edit the live filter fields, and 确定, a
 * search action, a pull-to-refresh or onStart restarts the list from page 1. The merge button's
 * count and enabled state follow the flags in managerAssignsVerify.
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
import com.galnovex.baselibrary.utils.RegularUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.CustomerManagementLevelsAdapterNew;
import com.galnovex.dms.cyx.adapters.CustomerManagementListAdapterNewListView;
import com.galnovex.dms.cyx.adapters.TestDriveSingleAdapter;
import com.galnovex.dms.cyx.adapters.ThreadHotAdapter;
import com.galnovex.dms.cyx.bean.AllSerisBean;
import com.galnovex.dms.cyx.bean.CustomerManagementBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.ManagerAssign;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.TemBean;
import com.galnovex.dms.cyx.bean.ThreadHotListBean;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;
import com.galnovex.dms.cyx.views.MyGridView;
import com.galnovex.dms.cyx.views.MyListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 顾问的线索页面
 */
public class CustomerManagementGWActivityNew extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener, TextView.OnEditorActionListener, TextWatcher, CompoundButton.OnCheckedChangeListener {
    private int size = 10;
    /**
     * 1-based page number. Page 1 takes the filter snapshot and shows the update tip; onLoadMore
     * adds one per request.
     */
    private int current = 1;
    /**
     * Sent unchanged as the sort order of every list request.
     */
    private String sort = "desc";//排序  默认倒序
    private String employeeNos = "";
    /**
     * Like intentLevels, initIntentLevels and temperatures, this holds the ids ticked in its popup
     * grid, joined by commas with no trailing comma, or an empty string when nothing is ticked.
     */
    private String intentSeries = "";//意向车型
    private String intentLevels = "";//意向级别
    private String initIntentLevels = "";//初始意向级别
    /**
     * Records from every loaded page in display order; the adapter holds this same list, so
     * appends show after notifyDataSetChanged.
     */
    private List<CustomerManagementBean.DataBean.RecordsBean> customerManagementListData = new ArrayList<>();
    /**
     * One selection flag per record at the same index, added in the same loop as the record, which
     * lets the check-box handler map a flag index straight to a record.
     */
    private List<ManagerAssign> managerAssignsVerify = new ArrayList<>();
    private CustomerManagementListAdapterNewListView adapter;
    /**
     * Mirrors the ckAll check box; rows that arrive on later pages start chosen while this is
     * true.
     */
    private boolean ckAllIsCheck;
    /**
     * Rebuilt from managerAssignsVerify on every row check-box tap, and emptied when ckAll
     * changes.
     */
    private List<CustomerManagementBean.DataBean.RecordsBean> itemClickDatas;//点击的数据

    private LinearLayoutManager manager;
    private Drawable drawableUp;//向上的图片
    private Drawable drawableRightSelect;//筛选（选中）
    private Drawable drawableRightNormal;//筛选（未选中）
    private Drawable drawableMergeSelect;//合并（选中）
    private Drawable drawableMergeNormal;//合并（未选中）
    private Drawable drawableBottom;//向下的图片
    /**
     * Reused for each screen this activity starts.
     */
    private Intent intent;

    @BindView(R.id.tip_view)
    TipView mTipView;//提示view
    @BindView(R.id.recycle_view_assign)
    MyListView recycleViewAssign;//待分配的数据
    @BindView(R.id.recycle_view)
    MyListView recycleView;
    @BindView(R.id.recycle_view_aready)
    MyListView recycleViewAready;
    @BindView(R.id.ll_no_list_layout)
    LinearLayout llNoListLayout;
    @BindView(R.id.ll_aready_list_layout)
    LinearLayout llAreadyListLayout;
    @BindView(R.id.ll_assign_list_layout)
    LinearLayout llAssignListLayout;
    @BindView(R.id.re_aready_select)
    RelativeLayout reAreadySelect;
    @BindView(R.id.re_no_select)
    RelativeLayout reNoSelect;
    @BindView(R.id.scroll_view)
    ScrollView scrollViewList;
    @BindView(R.id.ll_more_clue)
    LinearLayout llMoreClue;
    @BindView(R.id.ll_merge_layout)
    LinearLayout llMergeLayout;//合并的布局（全选，合并）
    @BindView(R.id.tv_assignment)
    TextView tvAssignment;//合并按钮
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;//“全选”布局
    @BindView(R.id.ck_all)
    CheckBox ckAll;//全选
    @BindView(R.id.tv_merge_button)
    TextView tvMergeButton;
    @BindView(R.id.tv_more_clue)
    TextView tvMoreClue;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_tag_search)
    TextView tvTagSearch;
    @BindView(R.id.tv_left)
    TextView tvLeft;//左边的图标
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.re_search)
    LinearLayout reSearch;//搜索整个布局
    @BindView(R.id.ll_no_search)
    LinearLayout ll_no_search;//没有搜索时的布局

    /**
     * Trimmed search text, set only when the keyboard's search action fires; clearing the box does
     * not change it.
     */
    private String queryContent;//搜索的值
    /**
     * startTime and endTime hold picked dates as "yyyy-MM-dd", or empty when none is picked;
     * getTimeCompareSize parses them with LocalDate.parse, which throws on any other format.
     */
    private String endTime;
    private String startTime;
    private List<String> temList = new ArrayList<>();
    /**
     * Comma-joined ids ticked in the heat grid; getThreadHotState reads it back to restore ticks
     * when the popup reopens.
     */
    private String temperatures = "";
    private String temArr[];
    private TemBean temBean;
    private StringBuilder temSb;
    private String temHot, temWarm, temClod;//温度选择
    /**
     * Range sent with list requests, as "yyyy-MM-dd HH:mm:ss": built from picked dates plus "
     * 00:00:00", or from the month defaults in doGetListData and initstartTime.
     */
    private String dateStart, dateEnd;
    /**
     * The dates and filters that the list's first page was asked with. Later pages are asked with
     * these, so what the filter popup holds before 确定 (ticks, times, a reset) stays out of a list
     * already shown.
     */
    private String listDateEnd, listDateStart, listSeries, listLevels, listInitLevels, listTemperatures, listQuery, listArriveStatusId, listPriceStatusId, listDriverStatusId;

    /**
     * Binding must come before any view field is used. The adapter gets both lists by reference,
     * so later appends and flag changes reach it without a new adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sale_clue_activity);
        ButterKnife.bind(this);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        // Builds the three fixed two-option status lists once per activity. The popup reuses these
        // same objects on each open, so their ticks survive closing and reopening it.
        setDrivAndBaojia();
        itemClickDatas = new ArrayList<>();
        tvAssignment.setText("合并" + "(" + "0" + ")");
        llSelectAll.setVisibility(View.GONE);
        tvMoreClue.setBackgroundResource(R.mipmap.icon_cell_public_close_dms);
        adapter = new CustomerManagementListAdapterNewListView(this, customerManagementListData, managerAssignsVerify);
        recycleViewAssign.setAdapter(adapter);
        adapter.setCheckBoxIsVisible(false);
        // Here ckAllIsCheck is false and itemClickDatas is empty, so the merge button always
        // starts grey and disabled.
        if ((ckAllIsCheck && customerManagementListData.size() >= 2) || itemClickDatas.size() >= 2) {//全部选中
            tvAssignment.setBackgroundColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
            tvAssignment.setEnabled(true);
        } else {
            tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
            tvAssignment.setEnabled(false);
        }
        // Must run before any click handler calls setCompoundDrawables with these drawables.
        getDrawables();
        scrollViewList.smoothScrollTo(0, 0);
    }

    /**
     * Each item's third constructor value is read back later through getEmployeeNo as the id sent
     * with list requests.
     */
    private void setDrivAndBaojia() {
        arriveStatusList = new ArrayList<>();
        arriveStatusList.add(new PopListBean("未到店", false, "0"));
        arriveStatusList.add(new PopListBean("已到店", false, "1"));
        driverStatusList = new ArrayList<>();
        driverStatusList.add(new PopListBean("未试驾", false, "0"));
        driverStatusList.add(new PopListBean("已试驾", false, "1"));
        priceStatusList = new ArrayList<>();
        priceStatusList.add(new PopListBean("未报价", false, "0"));
        priceStatusList.add(new PopListBean("已报价", false, "1"));
    }

    /**
     * Runs on every return to the foreground, for example back from the detail screen. Both lists
     * are cleared and the page reset so the reload does not repeat rows, while the filter fields
     * keep their values.
     */
    @Override
    protected void onStart() {
        super.onStart();
        customerManagementListData.clear();
        managerAssignsVerify.clear();
        current = 1;
        // The request is asynchronous; listeners are set right after, before any response arrives.
        doGetListData();
        initListener();
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        tvLeft.setOnClickListener(this);
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
        tvTagSearch.setOnClickListener(this);
        ckAll.setOnCheckedChangeListener(this);
        tvAssignment.setOnClickListener(this);
        tvClose.setOnClickListener(this);

        // One callback serves both the row check box and the row body; the clicked view's id picks
        // the branch.
        adapter.setOnItemClickListener(new CustomerManagementListAdapterNewListView.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (view.getId() == R.id.check_box) {
                    // Flips only the tapped row's flag. The loop below then rebuilds the
                    // chosen-record list and the id string from all flags, so both always match
                    // the flags.
                    managerAssignsVerify.get(position).setChoose(!managerAssignsVerify.get(position).isChoose());
                    StringBuilder stringBuilder = new StringBuilder();
                    itemClickDatas.clear();
                    for (int i = 0; i < managerAssignsVerify.size(); i++) {
                        if (managerAssignsVerify.get(i).isChoose()) {
                            stringBuilder.append(customerManagementListData.get(i).getPotentialCustomersId());
                            stringBuilder.append(",");
                            itemClickDatas.add(customerManagementListData.get(i));
                        }
                    }
                    Log.e("主线索点", itemClickDatas.size() + "====");
                    // The count comes from splitting the id string: "12,15," splits into 2 parts
                    // because Java drops trailing empty strings, giving "合并(2)".
                    if (stringBuilder.toString().length() == 0) {
                        tvAssignment.setText("合并" + "(" + 0 + ")");
                    } else {
                        String[] split = stringBuilder.toString().split(",");
                        tvAssignment.setText("合并" + "(" + split.length + ")");
                    }

                    // Merging needs at least two rows: either select-all with two or more loaded
                    // records, or two or more individually ticked.
                    if ((ckAllIsCheck && customerManagementListData.size() >= 2) || itemClickDatas.size() >= 2) {//全部选中
                        tvAssignment.setBackgroundColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                        tvAssignment.setEnabled(true);
                    } else {
                        tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
                        tvAssignment.setEnabled(false);
                    }
                } else {
                    if (view.getId() == R.id.linear) {
                        if (customerManagementListData.size() > 0) {
                            // Rows without a customerBusinessId do nothing on tap; the detail
                            // screen receives that id under the key "potentialCustomersId".
                            if (!TextUtils.isEmpty(customerManagementListData.get(position).getCustomerBusinessId())) {
                                intent = new Intent(CustomerManagementGWActivityNew.this, CustomerInfoDetailActivity.class);
                                intent.putExtra("potentialCustomersId", customerManagementListData.get(position).getCustomerBusinessId());
                                intent.putExtra("actionId", customerManagementListData.get(position).getActionId());
                                intent.putExtra("level", customerManagementListData.get(position).getLevel());
                                intent.putExtra("isFrom", "String");
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * getHot, getWarm and getCold each return true only when temList contains their fixed code
     * string.
     */
    public boolean getHot() {
        if (temList.contains("70181001")) {
            return true;
        }
        return false;
    }

    public boolean getWarm() {
        if (temList.contains("70181002")) {
            return true;
        }
        return false;
    }


    public boolean getCold() {
        if (temList.contains("70181003")) {
            return true;
        }
        return false;
    }

    /**
     * Sent unchanged as the allot parameter of every list request.
     */
    private String allot = "2";

    /**
     * 获取数据
     */
    private void doGetListData() {
        // The subscriber below is given loading along with this activity.
        loading.show();
        // Defaults apply only when neither date was picked. Calendar.MONTH is 0-based, hence month
        // + 1. In February 2024 the leap-year test passes, giving "2024-02-01 00:00:00" to
        // "2024-02-29 00:00:00".
        if (TextUtils.isEmpty(endTime) && TextUtils.isEmpty(startTime)) {
            Calendar cal = Calendar.getInstance();
            int month = cal.get(Calendar.MONTH);//获取月份
            int year = cal.get(Calendar.YEAR);//获取年
            switch (month + 1) {
                case 1:
                    // Months 1 to 9 get a "0" prefix and 10 to 12 do not, so the month is always
                    // two digits, as in "2024-03-01" or "2024-11-01".
                    dateStart = year + "-" + "0" + (month + 1) + "-01 00:00:00";
                    dateEnd = year + "-" + "0" + (month + 1) + "-31 00:00:00";
                    break;
                case 2:
                    if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                        dateStart = year + "-" + "0" + (month + 1) + "-01 00:00:00";
                        dateEnd = year + "-" + "0" + (month + 1) + "-29 00:00:00";
                    } else {
                        dateStart = year + "-" + "0" + (month + 1) + "-01 00:00:00";
                        dateEnd = year + "-" + "0" + (month + 1) + "-28 00:00:00";
                    }
                    break;
                case 3:
                    dateStart = year + "-" + "0" + (month + 1) + "-01 00:00:00";
                    dateEnd = year + "-" + "0" + (month + 1) + "-31 00:00:00";
                    break;
                case 4:
                    dateStart = year + "-" + "0" + (month + 1) + "-01 00:00:00";
                    dateEnd = year + "-" + "0" + (month + 1) + "-30 00:00:00";
                    break;
                case 5:
                    dateStart = year + "-" + "0" + (month + 1) + "-01 00:00:00";
                    dateEnd = year + "-" + "0" + (month + 1) + "-31 00:00:00";
                    break;
                case 6:
                    dateStart = year + "-" + "0" + (month + 1) + "-01 00:00:00";
                    dateEnd = year + "-" + "0" + (month + 1) + "-30 00:00:00";
                    break;
                case 7:
                    dateStart = year + "-" + "0" + (month + 1) + "-01 00:00:00";
                    dateEnd = year + "-" + "0" + (month + 1) + "-31 00:00:00";
                    break;
                case 8:
                    dateStart = year + "-" + "0" + (month + 1) + "-01 00:00:00";
                    dateEnd = year + "-" + "0" + (month + 1) + "-31 00:00:00";
                    break;
                case 9:
                    dateStart = year + "-" + "0" + (month + 1) + "-01 00:00:00";
                    dateEnd = year + "-" + "0" + (month + 1) + "-30 00:00:00";
                    break;
                case 10:
                    dateStart = year + "-" + (month + 1) + "-01 00:00:00";
                    dateEnd = year + "-" + (month + 1) + "-31 00:00:00";
                    break;
                case 11:
                    dateStart = year + "-" + (month + 1) + "-01 00:00:00";
                    dateEnd = year + "-" + (month + 1) + "-30 00:00:00";
                    break;
                case 12:
                    dateStart = year + "-" + (month + 1) + "-01 00:00:00";
                    dateEnd = year + "-" + (month + 1) + "-31 00:00:00";
                    break;
            }
        }
        // When the search text passes any of the three RegularUtil checks, the date range is sent
        // empty. This overwrites the dateStart and dateEnd fields themselves, not just this
        // request.
        if (RegularUtil.isNumOrZimu(queryContent)) {
            dateStart = "";
            dateEnd = "";
        } else if (RegularUtil.isNumOrZimuOrChz(queryContent)) {
            dateStart = "";
            dateEnd = "";
        } else if (RegularUtil.isChz(queryContent)) {
            dateStart = "";
            dateEnd = "";
        }
        // Comes after the date defaults and the search clearing, so the snapshot holds the final
        // dates for this query.
        if (current == 1) {
            listDateEnd = dateEnd;
            listDateStart = dateStart;
            listSeries = intentSeries;
            listLevels = intentLevels;
            listInitLevels = initIntentLevels;
            listTemperatures = temperatures;
            listQuery = queryContent;
            listArriveStatusId = arriveStatusId;
            listPriceStatusId = priceStatusId;
            listDriverStatusId = driverStatusId;
        }
        // Arguments are positional and must stay in the order the CustomerApi method declares.
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class)
                .doGetCustomerManagementListDataGW(
                        current,
                        size,
                        sort,
                        listDateEnd,
                        listDateStart,
                        employeeNos,
                        listSeries,
                        listLevels,
                        listInitLevels,
                        listTemperatures, listQuery, allot, listArriveStatusId, listPriceStatusId, listDriverStatusId//新添加的
                )
                .compose(RxUtils.<CustomerManagementBean>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CustomerManagementBean>(loading, this) {
                    @Override
                    public void onNext(CustomerManagementBean bean) {
                        if (bean.isSuccess() && bean.getData() != null) {
                            // An empty page marks the footer as having no more data; a non-empty
                            // page turns load-more back on, undoing the no-more state an earlier
                            // empty page set.
                            if (bean.getData().getRecords().size() == 0) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                smartRefreshLayout.setEnableLoadMore(true);//启用加载
                                smartRefreshLayout.setNoMoreData(false);//恢复没有更多数据的原始状态
                                // Each record gets a flag at the same index. New flags copy
                                // ckAllIsCheck, so with select-all on, rows loaded by load-more
                                // arrive already chosen.
                                for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                                    customerManagementListData.add(bean.getData().getRecords().get(i));
                                    if (ckAllIsCheck) {
                                        ManagerAssign verify = new ManagerAssign();
                                        verify.setChoose(true);
                                        managerAssignsVerify.add(verify);
                                    } else {
                                        ManagerAssign verify = new ManagerAssign();
                                        verify.setChoose(false);
                                        managerAssignsVerify.add(verify);
                                    }
                                }
                            }
                            Log.e("==current", current + "");
                            if (customerManagementListData.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                ll_no_search.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                ll_no_search.setVisibility(View.GONE);
                            }
                            // The tip shows only for page 1 and reports the server's total, not
                            // this page's count.
                            if (current == 1) {
                                if (bean.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了" + bean.getData().getTotal() + "条新内容");
                                }
                            }
                            // Both finish calls run whichever gesture started the request;
                            // finishing one that is not running has no visible effect.
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            // With select-all on, the label counts every flag, so loading a second
                            // page of 10 turns "合并(10)" into "合并(20)".
                            if (ckAllIsCheck) {
                                tvAssignment.setText("合并" + "(" + managerAssignsVerify.size() + ")");
                            } else {
                                tvAssignment.setText("合并" + "(" + "0" + ")");
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            recycleView.setVisibility(View.GONE);
                            ll_no_search.setVisibility(View.VISIBLE);
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Later pages reuse the page-1 snapshot of filters.
        current = current + 1;
        doGetListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both lists are emptied together so records and flags stay index-aligned before page 1
        // reloads.
        current = 1;
        customerManagementListData.clear();
        managerAssignsVerify.clear();
        doGetListData();
    }

    /**
     * Handles the main screen's views and the popup's views; the popup's buttons and time rows are
     * registered here by initListenerManagerPop.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left://退出
                finish();
                break;
            case R.id.tv_tag_search://筛选
                tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                showSearchDialog();
                break;
            // dismiss() fires the popup's dismiss listener, which then sets the icon again using
            // the wider test there, so that listener decides the final look.
            case R.id.tv_dismiss1:
                if ((intentSeries.length() == 0 && intentLevels.length() == 0 && initIntentLevels.length() == 0)) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                } else {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                }
                popupWindow.dismiss();
                break;
            case R.id.tv_close:
                etSearch.setText("");
                break;
            // Restarts from page 1 with the live filters; doGetListData copies them into the
            // snapshot because current is 1.
            case R.id.btn_ok:
                if ((intentSeries.length() == 0 && intentLevels.length() == 0 && initIntentLevels.length() == 0)) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                } else {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                }
                current = 1;
                customerManagementListData.clear();
                doGetListData();
                popupWindow.dismiss();
                break;
            // Reset clears filters and ticks only; the list keeps its rows until 确定 is pressed.
            case R.id.btn_reset:
                toDoReset();
                break;
            // Request code 1 returns a start date and 2 an end date to onActivityResult; the
            // picker opens only when ViewCanClickUtils.isFastClick() returns true.
            case R.id.ll_start_time:
                if (ViewCanClickUtils.isFastClick()) {
                    intent = new Intent(CustomerManagementGWActivityNew.this, TimerSelectActivity.class);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.ll_end_time:
                if (ViewCanClickUtils.isFastClick()) {
                    intent = new Intent(CustomerManagementGWActivityNew.this, TimerSelectActivity.class);
                    startActivityForResult(intent, 2);
                }
                break;
        }
        // The tracking call runs for every click, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked start is checked against the end only when an end is already set. With end
        // 2024-04-15, a start of 2024-01-01 spans 105 days, returns 4, and the start is cleared
        // with a toast.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            startTime = "";
            startTime = data.getStringExtra("time");
            if (!TextUtils.isEmpty(tv_end_time.getText().toString()) && !TextUtils.isEmpty(endTime)) {
                if (getTimeCompareSize(startTime, endTime) == 4) {
                    Toast.makeText(this, "线索下发/创建时间查询范围不能超过3个月", Toast.LENGTH_SHORT).show();
                    startTime = "";
                } else if (getTimeCompareSize(startTime, endTime) == 1) {
                    Toast.makeText(this, "结束时间不得小于开始时间", Toast.LENGTH_SHORT).show();
                    startTime = "";
                } else {
                    tv_start_time.setText(startTime);
                    // The label text plus midnight becomes the request start, such as "2024-01-10
                    // 00:00:00".
                    dateStart = tv_start_time.getText().toString() + " 00:00:00";
                }
            } else {
                tv_start_time.setText(data.getStringExtra("time"));
                dateStart = tv_start_time.getText().toString() + " 00:00:00";
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            endTime = "";
            endTime = data.getStringExtra("time");
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(startTime)) {
                if (getTimeCompareSize(startTime, endTime) == 1) {
                    Toast.makeText(this, "结束时间不得小于开始时间", Toast.LENGTH_SHORT).show();
                    endTime = "";
                } else if (getTimeCompareSize(startTime, endTime) == 4) {
                    Toast.makeText(this, "线索下发/创建时间查询范围不能超过3个月", Toast.LENGTH_SHORT).show();
                    endTime = "";
                } else {
                    tv_end_time.setText(endTime);
                    // The label text plus midnight becomes the request end.
                    dateEnd = tv_end_time.getText().toString() + " 00:00:00";
                }
            } else {
                tv_end_time.setText(endTime);
                dateEnd = tv_end_time.getText().toString() + " 00:00:00";
            }
        }
    }

    /*
     * 将时间转换为时间戳
     */
    public static String getTimeTo(String time) {
        String re_time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d;
        try {
            d = sdf.parse(time);
            long l = d.getTime();
            String str = String.valueOf(l);
            re_time = str;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return re_time;
    }

    /*
     * 将时间转换为时间戳
     */
    public static String getTimeToTwo(String time) {
        String re_time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d;
        try {
            d = sdf.parse(time);
            long l = d.getTime();
            String str = String.valueOf(l);
            re_time = str;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return re_time;

    }

    /**
     * 判断两个日期的大小关系
     */
    public static int getTimeCompareSize(String startTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//用于格式化比较的日期
        int changeTime = 0;
        // LocalDate.parse runs before the try and throws on text that is not "yyyy-MM-dd"; the
        // catch covers only SimpleDateFormat.
        LocalDate thisTime = LocalDate.parse(startTime);
        LocalDate afterTime = LocalDate.parse(endTime);
        long between = ChronoUnit.DAYS.between(thisTime, afterTime);
        System.out.println(between);
        try {
            Date dt1 = sdf.parse(startTime);
            Date dt2 = sdf.parse(endTime);

            // The end-before-start test comes first, so a negative day count never reaches the
            // range test. Callers check only 1 and 4, so 0 and 3 are both accepted.
            if (dt2.getTime() < dt1.getTime()) {
                changeTime = 1;//结束时间小于开始时间无法查询
            } else if (between > 92) { //查询范围超过92天
                changeTime = 4;
            } else if (dt2.getTime() > dt1.getTime()) {
                changeTime = 3;//提示正确
            }
        } catch (ParseException exception) {
            exception.printStackTrace();
        }
        return changeTime;
    }

    /**
     * setCompoundDrawables draws each drawable at its own bounds, so without setBounds these icons
     * would have zero size.
     */
    private void getDrawables() {
        drawableUp = getResources().getDrawable(R.mipmap.icon_up);
        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());// 设置边界
        drawableBottom = getResources().getDrawable(R.mipmap.icon_gray_down_arrow);
        drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(), drawableBottom.getMinimumHeight());// 设置边界
        drawableRightSelect = getResources().getDrawable(R.mipmap.icon_line_screen_selected);
        drawableRightSelect.setBounds(0, 0, drawableRightSelect.getMinimumWidth(), drawableRightSelect.getMinimumHeight());// 设置边界
        drawableRightNormal = getResources().getDrawable(R.mipmap.icon_line_screen);
        drawableRightNormal.setBounds(0, 0, drawableRightNormal.getMinimumWidth(), drawableRightNormal.getMinimumHeight());// 设置边界
        drawableMergeSelect = getResources().getDrawable(R.mipmap.icon_line_merge_selected);
        drawableMergeSelect.setBounds(0, 0, drawableMergeSelect.getMinimumWidth(), drawableMergeSelect.getMinimumHeight());// 设置边界
        drawableMergeNormal = getResources().getDrawable(R.mipmap.icon_line_merge);
        drawableMergeNormal.setBounds(0, 0, drawableMergeNormal.getMinimumWidth(), drawableMergeNormal.getMinimumHeight());// 设置边界
    }

    /**
     * 重置
     */
    private void toDoReset() {
        btn_ok.setBackgroundResource(R.drawable.shape_btn_cannot_press);
        btn_reset.setBackgroundResource(R.drawable.shape_btn_cannot_press);
        // Each button's background is set twice and the later call wins: 确定 ends white with grey
        // text and 重置 blue with white text.
        btn_ok.setBackgroundResource(R.color.library_base_bg_white);
        btn_ok.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
        btn_reset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btn_reset.setTextColor(getResources().getColor(R.color.white_ffffff));
        current = 1;
        employeeNos = "";
        intentLevels = "";
        initIntentLevels = "";
        queryContent = "";
        intentSeries = "";
        temperatures = "";
        dateEnd = "";
        dateStart = "";
        // Clearing startTime and endTime here lets initstartTime below refill both with this
        // month's first day and today, so after reset the labels show that range rather than
        // blanks.
        startTime = "";
        endTime = "";
        tv_start_time.setText("");
        tv_end_time.setText("");
        driverStatusId = "";
        priceStatusId = "";
        arriveStatusId = "";
        size = 10;
        // Unticks every item in each grid and refreshes each adapter, so the grids match the
        // cleared id strings.
        for (PopListBean carbean : carBranddata) {
            carbean.setType(false);
        }
        testDriveSingleAdapter.notifyDataSetChanged();
        for (PopListBean leveBean : popLevelBeans) {
            leveBean.setType(false);
        }
        levelsAdapter.notifyDataSetChanged();
        for (PopListBean initLeveBean : popInitLevelBeans) {
            initLeveBean.setType(false);
        }
        initLevelsAdapter.notifyDataSetChanged();
        for (PopListBean tempBean : threadHotList) {
            tempBean.setType(false);
        }
        threadHotAdapter.notifyDataSetChanged();
        for (PopListBean arrive : arriveStatusList) {
            arrive.setType(false);
        }
        arriveStatusAdapter.notifyDataSetChanged();
        for (PopListBean arrive : priceStatusList) {
            arrive.setType(false);
        }
        priceStatusAdapter.notifyDataSetChanged();
        for (PopListBean arrive : driverStatusList) {
            arrive.setType(false);
        }
        initstartTime();
        driverStatusAdapter.notifyDataSetChanged();
    }

    /**
     * 筛选的选择
     */
    @SuppressLint("WrongConstant")
    private void showSearchDialog() {
        View view = LayoutInflater.from(CustomerManagementGWActivityNew.this).inflate(R.layout.customer_search_pop_new_gw, null);
        initPopView(view);
        // The height starts at four fifths of nowheight and is replaced below on Android 7.0 and
        // later.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, nowheight / 5 * 4, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        // A transparent background together with outside-touchable lets a tap outside the popup
        // dismiss it.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // This second call replaces the soft-input mode set on the line before.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // On Android 7.0 and later the popup fills from the search bar's bottom to the window
        // bottom, less the navigation bar when present: a decor height of 2000, a bar bottom of
        // 300 and a nav bar of 100 give 1600.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            reSearch.getGlobalVisibleRect(visibleFrame);
            int height = 0;
            if (!DeviceUtils.checkDeviceHasNavigationBar(this)) {
                height = getWindow().getDecorView().getHeight() - visibleFrame.bottom;
            } else {
                height = getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(this) - visibleFrame.bottom;
            }
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(reSearch);
        } else {
            popupWindow.showAsDropDown(reSearch);
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The filter icon turns blue when series, levels, initial levels, either date or
                // heat is set; the three status ids are not part of this test.
                if ((intentSeries.length() != 0 || intentLevels.length() != 0 || initIntentLevels.length() != 0 || !TextUtils.isEmpty(startTime) || !TextUtils.isEmpty(endTime) || !TextUtils.isEmpty(temperatures))) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                } else {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                }
            }
        });
        // Runs after initPopView, since it registers listeners on the views that method just
        // found.
        initListenerManagerPop();
    }

    private void initListenerManagerPop() {
        btn_ok.setOnClickListener(this);
        btn_reset.setOnClickListener(this);
        tv_dismiss1.setOnClickListener(this);
        list_car_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Flips the tapped item, then rebuilds intentSeries from all ticked items, as the
                // level and heat grids below also do.
                carBranddata.get(i).setType(!carBranddata.get(i).isType());
                testDriveSingleAdapter.notifyDataSetChanged();
                StringBuilder stringBuilder = new StringBuilder();
                for (int j = 0; j < carBranddata.size(); j++) {
                    if (carBranddata.get(j).isType()) {
                        stringBuilder.append(carBranddata.get(j).getEmployeeNo());
                        stringBuilder.append(",");
                    }
                }
                // Ticked ids 3 and 7 give "3,7," which splits into 2 parts, so the trailing comma
                // is cut to give "3,7". One tick gives "3," and no tick gives "", both splitting
                // into 1 part, so removing commas yields "3" or "".
                String[] split = stringBuilder.toString().split(",");
                if (split.length == 1) {
                    intentSeries = stringBuilder.toString().replace(",", "");
                    Log.e("inteCarSeries111", intentSeries + "");
                } else {
                    intentSeries = stringBuilder.substring(0, stringBuilder.length() - 1);
                    Log.e("inteCarSeries", intentSeries + "");
                }
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
        list_level_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                popLevelBeans.get(i).setType(!popLevelBeans.get(i).isType());
                levelsAdapter.notifyDataSetChanged();
                StringBuilder stringBuilder = new StringBuilder();
                for (int j = 0; j < popLevelBeans.size(); j++) {
                    if (popLevelBeans.get(j).isType()) {
                        stringBuilder.append(popLevelBeans.get(j).getEmployeeNo());
                        stringBuilder.append(",");
                    }
                }
                String[] split = stringBuilder.toString().split(",");
                if (split.length == 1) {
                    intentLevels = stringBuilder.toString().replace(",", "");
                } else {
                    intentLevels = stringBuilder.substring(0, stringBuilder.length() - 1);
                }
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });

        list_init_intent_level.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                popInitLevelBeans.get(i).setType(!popInitLevelBeans.get(i).isType());
                initLevelsAdapter.notifyDataSetChanged();
                StringBuilder stringBuilder = new StringBuilder();
                for (int j = 0; j < popInitLevelBeans.size(); j++) {
                    if (popInitLevelBeans.get(j).isType()) {
                        stringBuilder.append(popInitLevelBeans.get(j).getEmployeeNo());
                        stringBuilder.append(",");
                    }
                }
                String[] split = stringBuilder.toString().split(",");
                if (split.length == 1) {
                    initIntentLevels = stringBuilder.toString().replace(",", "");
                } else {
                    initIntentLevels = stringBuilder.substring(0, stringBuilder.length() - 1);
                }
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
        thread_hot_status.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                threadHotList.get(i).setType(!threadHotList.get(i).isType());
                threadHotAdapter.notifyDataSetChanged();
                Log.e("意向级别", threadHotList.size() + "====");
                StringBuilder stringBuilder = new StringBuilder();
                for (int j = 0; j < threadHotList.size(); j++) {
                    if (threadHotList.get(j).isType()) {
                        stringBuilder.append(threadHotList.get(j).getEmployeeNo());
                        stringBuilder.append(",");
                    }
                    Log.e("意向级别2222", stringBuilder.toString() + "====");
                }
                String[] split = stringBuilder.toString().split(",");
                if (split.length == 1) {
                    temperatures = stringBuilder.toString().replace(",", "");
                    Log.e("intentLevels111", temperatures + "");
                } else {
                    temperatures = stringBuilder.substring(0, stringBuilder.length() - 1);
                    Log.e("intentLevels", temperatures + "");
                }
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
        ll_start_time.setOnClickListener(this);
        ll_end_time.setOnClickListener(this);
        // Puts the picked dates back on the labels of the newly built popup.
        setHotAndTimeState();
    }

    private void setHotAndTimeState() {
        if (!TextUtils.isEmpty(startTime)) {
            tv_start_time.setText(startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            tv_end_time.setText(endTime);
        }
    }

    /**
     * These popup views are reassigned on every open and always point at the latest popup.
     */
    private TextView tv_dismiss1;
    private Button btn_reset, btn_ok;
    private ScrollView scrollView;
    private LinearLayout ll_linear;
    private MyGridView list_car_popup;//车系
    private MyGridView list_level_popup;//车系级别
    private MyGridView list_init_intent_level;//初始意向级别
    private LinearLayout ll_start_time;
    private LinearLayout ll_end_time;
    private TextView tv_start_time;
    private TextView tv_end_time;
    private MyGridView thread_hot_status;//线索热度
    private MyGridView arriveStatus;//到店情况
    private MultipleChoiceAdapter arriveStatusAdapter;
    private List<PopListBean> arriveStatusList = new ArrayList<>();
    /**
     * arriveStatusId, driverStatusId and priceStatusId each hold the chosen item's id or an empty
     * string, and are copied into the snapshot on page 1.
     */
    private String arriveStatusId;
    private MyGridView driverStatus;//试驾情况
    private MultipleChoiceAdapter driverStatusAdapter;
    private List<PopListBean> driverStatusList = new ArrayList<>();
    private String driverStatusId;
    private MyGridView priceStatus;//报价情况
    private MultipleChoiceAdapter priceStatusAdapter;
    private List<PopListBean> priceStatusList = new ArrayList<>();
    private String priceStatusId;

    private TextView tv_car_sign;
    private TextView tv_flow_level_sign;

    //车系
    private List<PopListBean> carBranddata = new ArrayList<>();
    //级别
    private List<Dictdata_TCCodeBean> levelDatas;
    private List<PopListBean> popLevelBeans = new ArrayList<>();
    private List<PopListBean> popInitLevelBeans = new ArrayList<>();

    private PopupWindow popupWindow;

    private void initPopView(View view) {
        tv_dismiss1 = view.findViewById(R.id.tv_dismiss1);
        btn_reset = view.findViewById(R.id.btn_reset);
        btn_ok = view.findViewById(R.id.btn_ok);
        scrollView = view.findViewById(R.id.scroll);
        ll_linear = view.findViewById(R.id.ll_linear);
        list_car_popup = view.findViewById(R.id.list_car_popup);//车系
        list_level_popup = view.findViewById(R.id.list_level_popup);//车型级别
        list_init_intent_level = view.findViewById(R.id.list_init_intent_level);//初始意向级别
        ll_start_time = view.findViewById(R.id.ll_start_time);//开始时间
        ll_end_time = view.findViewById(R.id.ll_end_time);//结束时间
        tv_start_time = view.findViewById(R.id.tv_start_time);//开始时间
        tv_end_time = view.findViewById(R.id.tv_end_time);//结束时间
        thread_hot_status = view.findViewById(R.id.thread_hot_status);//线索热度
        // Must follow the lookups of tv_start_time and tv_end_time, which it writes.
        initstartTime();

        tv_car_sign = view.findViewById(R.id.tv_car_sign);//车系显示与否
        tv_flow_level_sign = view.findViewById(R.id.tv_flow_level_sign);//级别显示与否

        arriveStatus = view.findViewById(R.id.arrive_status);//到店情况
        driverStatus = view.findViewById(R.id.driver_status);//试驾情况
        priceStatus = view.findViewById(R.id.price_status);//报价情况

        // Starts an asynchronous request; its handler uses testDriveSingleAdapter, which is
        // assigned on the next line.
        getCarType();//获取车系
        testDriveSingleAdapter = new TestDriveSingleAdapter(this, carBranddata, "0");
        list_car_popup.setAdapter(testDriveSingleAdapter);
        // Also restores level ticks from intentLevels and initIntentLevels through setLevelsState.
        setLevelDatas();//车型级别
        levelsAdapter = new CustomerManagementLevelsAdapterNew(this, popLevelBeans, "0"); //车型级别
        list_level_popup.setAdapter(levelsAdapter);
        initLevelsAdapter = new CustomerManagementLevelsAdapterNew(this, popInitLevelBeans, "0");//初始意向级别
        list_init_intent_level.setAdapter(initLevelsAdapter);
        getThreadHot();
        getDriveAndBaojia();
        scrollView.smoothScrollTo(0, ll_linear.getTop());
    }

    private ThreadHotAdapter threadHotAdapter;
    private List<PopListBean> threadHotList = new ArrayList<>();

    /**
     * Builds three single-choice grids with the same rule; each listener's currentNum is set from
     * the stored id when the popup opens.
     */
    private void getDriveAndBaojia() {
        //到店情况
        arriveStatusAdapter = new MultipleChoiceAdapter(CustomerManagementGWActivityNew.this, arriveStatusList);
        arriveStatus.setAdapter(arriveStatusAdapter);
        arriveStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // currentNum is per listener instance. A new listener is made each time the popup
            // opens, and it starts at the stored selection. Tapping the same item twice clears the
            // choice, and tapping another item moves it, giving single choice or none.
            int currentNum = indexOfId(arriveStatusList, arriveStatusId);

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // If the remembered item was unticked elsewhere, for example by reset, it is
                // forgotten, so the next tap acts as a first choice rather than a deselect.
                if (currentNum != -1 && !arriveStatusList.get(currentNum).isType()) {
                    currentNum = -1;
                }
                // All ticks are cleared first; the branches below tick at most one item.
                for (PopListBean bean : arriveStatusList) {
                    bean.setType(false);
                }
                if (currentNum == -1) {
                    arriveStatusList.get(i).setType(true);
                    currentNum = i;
                } else if (currentNum == i) {
                    for (PopListBean bean : arriveStatusList) {
                        bean.setType(false);
                    }
                    currentNum = -1;
                } else if (currentNum != i) {
                    for (PopListBean bean : arriveStatusList) {
                        bean.setType(false);
                    }
                    arriveStatusList.get(i).setType(true);
                    currentNum = i;
                }
                // The stored id is the chosen item's getEmployeeNo value, or an empty string after
                // a deselect.
                if (currentNum == -1) {
                    arriveStatusId = "";
                } else {
                    arriveStatusId = arriveStatusList.get(currentNum).getEmployeeNo();
                }
                arriveStatusAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
        //试驾情况
        driverStatusAdapter = new MultipleChoiceAdapter(CustomerManagementGWActivityNew.this, driverStatusList);
        driverStatus.setAdapter(driverStatusAdapter);
        driverStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Same single-choice rule as the arrive-status grid, kept in driverStatusId.
            int currentNum = indexOfId(driverStatusList, driverStatusId);

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (currentNum != -1 && !driverStatusList.get(currentNum).isType()) {
                    currentNum = -1;
                }
                for (PopListBean bean : driverStatusList) {
                    bean.setType(false);
                }
                if (currentNum == -1) {
                    driverStatusList.get(i).setType(true);
                    currentNum = i;
                } else if (currentNum == i) {
                    for (PopListBean bean : driverStatusList) {
                        bean.setType(false);
                    }
                    currentNum = -1;
                } else if (currentNum != i) {
                    for (PopListBean bean : driverStatusList) {
                        bean.setType(false);
                    }
                    driverStatusList.get(i).setType(true);
                    currentNum = i;
                }
                if (currentNum == -1) {
                    driverStatusId = "";
                } else {
                    driverStatusId = driverStatusList.get(currentNum).getEmployeeNo();
                }
                driverStatusAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
        //报价情况
        priceStatusAdapter = new MultipleChoiceAdapter(CustomerManagementGWActivityNew.this, priceStatusList);
        priceStatus.setAdapter(priceStatusAdapter);
        priceStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Same single-choice rule as the arrive-status grid, kept in priceStatusId.
            int currentNum = indexOfId(priceStatusList, priceStatusId);

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (currentNum != -1 && !priceStatusList.get(currentNum).isType()) {
                    currentNum = -1;
                }
                for (PopListBean bean : priceStatusList) {
                    bean.setType(false);
                }
                if (currentNum == -1) {
                    priceStatusList.get(i).setType(true);
                    currentNum = i;
                } else if (currentNum == i) {
                    for (PopListBean bean : priceStatusList) {
                        bean.setType(false);
                    }
                    currentNum = -1;
                } else if (currentNum != i) {
                    for (PopListBean bean : priceStatusList) {
                        bean.setType(false);
                    }
                    priceStatusList.get(i).setType(true);
                    currentNum = i;
                }
                if (currentNum == -1) {
                    priceStatusId = "";
                } else {
                    priceStatusId = priceStatusList.get(currentNum).getEmployeeNo();
                }
                priceStatusAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
    }

    /**
     * 线索热度
     */
    private void getThreadHot() {
        threadHotList.clear();
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .getAllHeatUp("10041001")
                .compose(RxUtils.<ThreadHotListBean>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ThreadHotListBean>() {
                    @Override
                    public void onNext(ThreadHotListBean threadHotListBean) {
                        if (threadHotListBean.isSuccess()) {
                            for (int i = 0; i < threadHotListBean.getData().size(); i++) {
                                PopListBean beanrr = new PopListBean();
                                beanrr.setName(threadHotListBean.getData().get(i).getClueHeatName());
                                beanrr.setEmployeeNo(threadHotListBean.getData().get(i).getId());
                                beanrr.setType(false);
                                threadHotList.add(beanrr);
                            }
                            // Restores ticks from temperatures only after the items exist, because
                            // the ids are matched against the loaded items.
                            getThreadHotState();
                            threadHotAdapter.notifyDataSetChanged();
                        }
                    }
                });

        threadHotAdapter = new ThreadHotAdapter(CustomerManagementGWActivityNew.this, threadHotList, "0");
        thread_hot_status.setAdapter(threadHotAdapter);
    }

    /**
     * Splits temperatures on commas and ticks every item whose id equals one of the parts; ids
     * with no matching item are ignored.
     */
    private void getThreadHotState() {
        Log.e("线索热度", temperatures + "======");
        if (temperatures.length() > 0) {
            String[] strArr = temperatures.split(",");
            for (int i = 0; i < strArr.length; i++) {
                for (int j = 0; j < threadHotList.size(); j++) {
                    if (strArr[i].equals(threadHotList.get(j).getEmployeeNo())) {
                        threadHotList.get(j).setType(true);
                        threadHotAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Level codes come from the local SQLite store, not the network. Two separate sets of objects
     * are built, so ticking a level in one grid never ticks it in the other.
     */
    private void setLevelDatas() {
        popLevelBeans.clear();
        popInitLevelBeans.clear();
        levelDatas = new ArrayList<>();
        levelDatas = SqlLiteUtil.getTcCodeListByType(this, "1519");
        for (int i = 0; i < levelDatas.size(); i++) {
            PopListBean beanrr = new PopListBean();
            beanrr.setName(levelDatas.get(i).getCodeCnDesc());
            beanrr.setEmployeeNo(levelDatas.get(i).getCodeId());
            beanrr.setType(false);
            popLevelBeans.add(beanrr);
        }

        for (int j = 0; j < levelDatas.size(); j++) {
            PopListBean beanrr = new PopListBean();
            beanrr.setName(levelDatas.get(j).getCodeCnDesc());
            beanrr.setEmployeeNo(levelDatas.get(j).getCodeId());
            beanrr.setType(false);
            popInitLevelBeans.add(beanrr);
        }

        // The level heading is hidden when the store returns no codes.
        if (popLevelBeans.size() == 0) {
            tv_flow_level_sign.setVisibility(View.GONE);
        } else {
            tv_flow_level_sign.setVisibility(View.VISIBLE);
        }
        setLevelsState();
    }

    /**
     * Ticks the items whose ids appear in intentLevels and in initIntentLevels, each matched
     * against its own list.
     */
    private void setLevelsState() {
        if (intentLevels.length() > 0) {
            String[] str_split = intentLevels.split(",");
            for (int i = 0; i < str_split.length; i++) {
                for (int j = 0; j < popLevelBeans.size(); j++) {
                    if (str_split[i].equals(popLevelBeans.get(j).getEmployeeNo())) {
                        popLevelBeans.get(j).setType(true);
                        levelsAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
        if (initIntentLevels.length() > 0) {
            String[] str_split = initIntentLevels.split(",");
            for (int i = 0; i < str_split.length; i++) {
                for (int j = 0; j < popInitLevelBeans.size(); j++) {
                    if (str_split[i].equals(popInitLevelBeans.get(j).getEmployeeNo())) {
                        popInitLevelBeans.get(j).setType(true);
                        initLevelsAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Any editor action on the search box greys the filter icon, but only the keyboard's search
     * action runs a query. Returning false lets the default handling of the action continue.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 判定是否是我们要的搜索动作
        if (v.getId() == R.id.et_search) {
            tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                queryContent = etSearch.getText().toString().trim();
                Log.e("Satan", "潜客管理搜索输出文本**" + queryContent);
                doStringselcet(queryContent);
                // The search restarts from page 1 using the live filters plus the new query text.
                current = 1;
                customerManagementListData.clear();
                doGetListData();
            }
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shows the clear button only when there is text; tv_close empties the box, which calls this
     * again and hides it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s.toString())) {
            tvClose.setVisibility(View.VISIBLE);
        } else {
            tvClose.setVisibility(View.GONE);
        }
    }

    private TestDriveSingleAdapter testDriveSingleAdapter;
    private CustomerManagementLevelsAdapterNew levelsAdapter;
    private CustomerManagementLevelsAdapterNew initLevelsAdapter;

    /**
     * Series come from CarApi on each popup open; the series heading is shown only when at least
     * one series is returned.
     */
    private void getCarType() {
        carBranddata.clear();
        RetrofitUtils.getInstance(CustomerManagementGWActivityNew.this)
                .getRetrofit()
                .create(CarApi.class)
                .getAllSeries()
                .compose(RxUtils.<AllSerisBean>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AllSerisBean>(loading, this) {
                    @Override
                    public void onNext(AllSerisBean allSerisBean) {
                        if (allSerisBean.isSuccess()) {
                            for (int i = 0; i < allSerisBean.getData().size(); i++) {
                                PopListBean beanrr = new PopListBean();
                                beanrr.setName(allSerisBean.getData().get(i).getSeriesName());
                                beanrr.setEmployeeNo(allSerisBean.getData().get(i).getSeriesId());
                                beanrr.setType(false);
                                carBranddata.add(beanrr);
                            }
                            if (carBranddata.size() == 0) {
                                tv_car_sign.setVisibility(View.GONE);
                            } else {
                                tv_car_sign.setVisibility(View.VISIBLE);
                            }
                            // Restores ticks from intentSeries after the items are loaded, then
                            // refreshes the grid.
                            getManagerCarTypeState();
                            testDriveSingleAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Ticks each series whose id appears in the comma-split intentSeries.
     */
    private void getManagerCarTypeState() {
        if (intentSeries.length() > 0) {
            String[] str_split = intentSeries.toString().split(",");
            for (int i = 0; i < str_split.length; i++) {
                for (int j = 0; j < carBranddata.size(); j++) {
                    if (str_split[i].equals(carBranddata.get(j).getEmployeeNo())) {
                        carBranddata.get(j).setType(true);
                        testDriveSingleAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


    /*
       搜索框
     */
    private void doStringselcet(String queryContent) {
    }

    /**
     * Sets every flag to the new check state. With 15 rows loaded, ticking gives "合并(15)" and
     * enables the button; unticking gives "合并(0)" and disables it.
     */
    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        itemClickDatas.clear();
        if (b) {
            ckAllIsCheck = true;
        } else {
            ckAllIsCheck = false;
        }
        for (ManagerAssign managerAssign : managerAssignsVerify) {
            managerAssign.setChoose(ckAllIsCheck);
            Log.e("managerAssign", managerAssign.isChoose() + "");
        }
        if (ckAllIsCheck) {
            tvAssignment.setText("合并" + "(" + managerAssignsVerify.size() + ")");
        } else {
            tvAssignment.setText("合并" + "(" + "0" + ")");
        }

        if ((ckAllIsCheck && customerManagementListData.size() >= 2) || itemClickDatas.size() >= 2) {//全部选中
            tvAssignment.setBackgroundColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
            tvAssignment.setEnabled(true);
        } else {
            tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
            tvAssignment.setEnabled(false);
        }
        adapter.notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }

    /**
     * Sets dateStart to the first day of the current month and dateEnd to today, with the day
     * padded to two digits. On 2024-03-05 this gives "2024-03-01 00:00:00" and "2024-03-05
     * 00:00:00".
     */
    private void initstartTime() {
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH);//获取月份
        int year = cal.get(Calendar.YEAR);//获取年
        String dateStr;
        if (cal.get(Calendar.DATE) < 10) {
            dateStr = "0" + Integer.toString(cal.get(Calendar.DATE));
        } else {
            dateStr = Integer.toString(cal.get(Calendar.DATE));
        }
        switch (month + 1) {
            case 1:
                dateStart = year + "-" + "0" + (month + 1) + "-01 00:00:00";
                dateEnd = year + "-" + "0" + (month + 1) + "-" + dateStr + " 00:00:00";
                break;
            case 2:
                if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                    dateStart = year + "-" + "0" + (month + 1) + "-01 00:00:00";
                    dateEnd = year + "-" + "0" + (month + 1) + "-" + dateStr + " 00:00:00";
                } else {
                    dateStart = year + "-" + "0" + (month + 1) + "-01 00:00:00";
                    dateEnd = year + "-" + "0" + (month + 1) + "-" + dateStr + " 00:00:00";
                }
                break;
            case 3:
                dateStart = year + "-" + "0" + (month + 1) + "-01 00:00:00";
                dateEnd = year + "-" + "0" + (month + 1) + "-" + dateStr + " 00:00:00";
                break;
            case 4:
                dateStart = year + "-" + "0" + (month + 1) + "-01 00:00:00";
                dateEnd = year + "-" + "0" + (month + 1) + "-" + dateStr + " 00:00:00";

                break;
            case 5:
                dateStart = year + "-" + "0" + (month + 1) + "-01 00:00:00";
                dateEnd = year + "-" + "0" + (month + 1) + "-" + dateStr + " 00:00:00";

                break;
            case 6:
                dateStart = year + "-" + "0" + (month + 1) + "-01 00:00:00";
                dateEnd = year + "-" + "0" + (month + 1) + "-" + dateStr + " 00:00:00";

                break;
            case 7:
                dateStart = year + "-" + "0" + (month + 1) + "-01 00:00:00";
                dateEnd = year + "-" + "0" + (month + 1) + "-" + dateStr + " 00:00:00";

                break;
            case 8:
                dateStart = year + "-" + "0" + (month + 1) + "-01 00:00:00";
                dateEnd = year + "-" + "0" + (month + 1) + "-" + dateStr + " 00:00:00";
                break;
            case 9:
                dateStart = year + "-" + "0" + (month + 1) + "-01 00:00:00";
                dateEnd = year + "-" + "0" + (month + 1) + "-" + dateStr + " 00:00:00";
                break;
            case 10:
                dateStart = year + "-" + (month + 1) + "-01 00:00:00";
                dateEnd = year + "-" + (month + 1) + "-" + dateStr + " 00:00:00";
                break;
            case 11:
                dateStart = year + "-" + (month + 1) + "-01 00:00:00";
                dateEnd = year + "-" + (month + 1) + "-" + dateStr + " 00:00:00";
                break;
            case 12:
                dateStart = year + "-" + (month + 1) + "-01 00:00:00";
                dateEnd = year + "-" + (month + 1) + "-" + dateStr + " 00:00:00";
                break;
        }

        // When either picked date is missing, both are replaced by the first 10 characters of the
        // defaults, here "2024-03-01" and "2024-03-05", and the labels show them.
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            startTime = dateStart.substring(0, 10);
            endTime = dateEnd.substring(0, 10);
        }
        tv_start_time.setText(startTime);
        tv_end_time.setText(endTime);
    }
}
