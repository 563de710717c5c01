/*
 * Shows a paged list of customer records that can be narrowed by a typed keyword and by popup
 * filters for salespeople, car series and intent levels. onStart, pull-to-refresh, the keyboard
 * search action and the popup's confirm button all reset to page 1, clear the list and call
 * doGetListData. Load-more raises the page number and appends the next page. The popup is rebuilt
 * on each open, and each grid's selections are rejoined into comma-separated ID strings that the
 * next first-page request snapshots. Later pages reuse that snapshot.
 */
package com.galnovex.dms.cyx;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.CustomerManagementLevelsAdapter;
import com.galnovex.dms.cyx.adapters.CustomerManagementListAdapter;
import com.galnovex.dms.cyx.adapters.SalesNameAdapter;
import com.galnovex.dms.cyx.adapters.TestDriveSingleAdapter;
import com.galnovex.dms.cyx.bean.AllSerisBean;
import com.galnovex.dms.cyx.bean.CustomerManagementBean;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class CustomerManagementManagerActivity extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener, TextView.OnEditorActionListener, TextWatcher{

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_tag_search)
    TextView tvTagSearch;
    @BindView(R.id.re_search)
    RelativeLayout reSearch;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tip_view)
    TipView mTipView;
    @BindView(R.id.status_bar_fix)
    View statusBarFix;
    private int size = 10;
    /**
     * One-based page number. It starts at 1 and is set back to 1 wherever the list is cleared.
     */
    private int current = 1;
    /**
     * Sort key passed through unchanged; nothing in this class sets it to anything but the empty
     * string.
     */
    private String sort = "";
    /**
     * Comma-joined employee numbers of the salespeople ticked in the popup, for example "a,b". It
     * is empty when none is ticked.
     */
    private String employeeNos = "";
    /**
     * Comma-joined series IDs of the ticked car series, built the same way as employeeNos.
     */
    private String intentSeries = "";
    /**
     * Comma-joined codes of the ticked intent levels. The codes come from the fixed table in
     * setLevelDatas, not from the visible labels.
     */
    private String intentLevels = "";
    private String queryContent;
    /**
     * The salespeople, series, levels and keyword that the list's first page was asked with.
     * Later pages are asked with these, so choices that btn_ok has not applied stay out of a list
     * already shown.
     */
    private String listEmployeeNos, listSeries, listLevels, listQuery;
    /**
     * Recreated on each showSearchDialog call, so the popup widget fields below always point at
     * the most recently inflated popup.
     */
    private PopupWindow popupWindow;
    private LinearLayout ll_pop_list_manager;
    private MyGridView list_popup_manager;
    private TextView tv_dismiss1;
    private Button btn_ok;
    private Button btn_reset;
    private ScrollView scrollView;
    private LinearLayout ll_linear;
    private MyGridView list_level_popup;
    private MyGridView list_car_popup;
    private TextView tv_sale_name;
    /**
     * Backing list shared with the RecyclerView adapter. Pages are appended to it, so every
     * first-page load must clear it before requesting.
     */
    private List<CustomerManagementBean.DataBean.RecordsBean> customerManagementListData;
    private CustomerManagementListAdapter adapter;
    private LinearLayoutManager manager;
    private Drawable drawableUp;
    private Drawable drawableBottom;
    private Drawable drawableRightSelect;
    private Drawable drawableRightNormal;
    private TestDriveSingleAdapter testDriveSingleAdapter;
    private SalesNameAdapter salesNameAdapter;
    private CustomerManagementLevelsAdapter levelsAdapter;
    /**
     * Salesperson entries whose type flag marks a tick. getSaleDate replaces this reference, and
     * salesNameAdapter is then rebuilt over the new list.
     */
    private List<PopListBean> salesName;
    /**
     * Intent-level entries, rebuilt from the fixed table each time the popup opens.
     */
    private List<PopListBean> popLevelBeans = new ArrayList<>();
    /**
     * Car-series entries filled asynchronously from the series request. The adapter is bound to
     * this same list, so entries added later show after notifyDataSetChanged.
     */
    private List<PopListBean> carBranddata = new ArrayList<>();
    private ArrayList<String> levelDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_management_manager_activity);
        ButterKnife.bind(this);
        // Sets the alternate title only when this string comparison holds; otherwise the title
        // from the layout stays.
        if ("arcfox".equals("hq") || "beijing".equals("hq") || "bq".equals("hq")) {
            tvTitle.setText("客档管理");
        }
        // Both lists must exist before bindDataToView hands the first one to the adapter and
        // before onStart clears it.
        customerManagementListData = new ArrayList<>();
        salesName = new ArrayList<>();

        getDrawables();
        bindDataToView();
        initListener();
    }
    @Override
    protected void onStart() {
        super.onStart();
        current = 1;
        customerManagementListData.clear();
        doGetListData();
    }
    private void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        tvLeft.setOnClickListener(this);
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
        tvTagSearch.setOnClickListener(this);
    }

    /**
     * Binds the shared record list to a vertical RecyclerView. Later loads only mutate that list
     * and notify the adapter.
     */
    private void bindDataToView() {

        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recycleView.setLayoutManager(manager);

        adapter = new CustomerManagementListAdapter(this, customerManagementListData);
        recycleView.setAdapter(adapter);

    }

    /**
     * 请求接口，获取集合数据
     * 最后一个参数，关键字搜索的参数
     */
    private void doGetListData() {
        // Only a first-page request captures the current filters. With page 1 holding filter X, a
        // user who ticks Y without confirming and then loads more still gets page 2 with X, so
        // pages of one list never mix filters.
        if (current == 1) {
            listEmployeeNos = employeeNos;
            listSeries = intentSeries;
            listLevels = intentLevels;
            listQuery = queryContent;
        }
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).doGetCustomerManagementListData(current, size, sort, listEmployeeNos, listSeries, listLevels, listQuery)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CustomerManagementBean>(loading, this) {

                    // Appends the page and ends both refresh and load-more animations, since this
                    // one callback serves both gestures.
                    @Override
                    public void onNext(CustomerManagementBean customerManagementBean) {
                        if (customerManagementBean.isSuccess() && customerManagementBean.getData() != null) {

                            for (int i = 0; i < customerManagementBean.getData().getRecords().size(); i++) {
                                customerManagementListData.add(customerManagementBean.getData().getRecords().get(i));
                            }
                            // Only first-page loads show a tip, using the server's total count
                            // rather than the page size. For example, a total of 37 shows 37 even
                            // though only 10 rows arrived.
                            if (current == 1) {
                                if (customerManagementBean.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了" + customerManagementBean.getData().getTotal() + "条新内容");
                                }
                            }
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            adapter.notifyDataSetChanged();

                        } else {
                            // Rolls back the increment from onLoadMore so the next load-more asks
                            // for the same page again. Page 1 is never decremented below 1.
                            if (current > 1) {
                                current--;
                            }
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                });

    }


    /**
     * Advances the page before requesting; a failed response undoes this in doGetListData.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        current++;
        doGetListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current = 1;

        customerManagementListData.clear();
        doGetListData();

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {

            // Styles the filter tag blue when any popup filter is set and grey otherwise. It then
            // reloads from page 1, which makes doGetListData snapshot the new filters.
            case R.id.btn_ok:
                if (intentSeries.length() == 0 && intentLevels.length() == 0 && employeeNos.length() == 0) {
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
            // Clears every filter and tick but keeps the popup open and does not reload. The
            // cleared filters reach the list on the next first-page load.
            case R.id.btn_reset:
                toDoReset();
                break;
            case R.id.tv_dismiss1:
                // Closes without reloading. The selections made in the popup remain in the filter
                // strings and take effect on the next first-page request.
                if (intentSeries.length() == 0 && intentLevels.length() == 0 && employeeNos.length() == 0) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                } else {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                }
                popupWindow.dismiss();
                break;
            // Back arrow in the title bar closes the screen.
            case R.id.tv_left:
                finish();
                break;
            // Opening the popup highlights the tag right away. The dismiss listener sets the final
            // style from the filters when the popup closes.
            case R.id.tv_tag_search:
                tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                showSearchDialog();
                break;

        }
        // Reports every click to the analytics helper after the switch, whichever view was tapped.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Bounds are set here because setCompoundDrawables, unlike the intrinsic-bounds variant, draws
     * a drawable only with explicit bounds.
     */
    private void getDrawables() {
        drawableUp = getResources().getDrawable(R.mipmap.icon_up);
        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
        drawableBottom = getResources().getDrawable(R.mipmap.icon_gray_down_arrow);
        drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(), drawableBottom.getMinimumHeight());
        drawableRightSelect = getResources().getDrawable(R.mipmap.tab_search_select);
        drawableRightSelect.setBounds(0, 0, drawableRightSelect.getMinimumWidth(), drawableRightSelect.getMinimumHeight());
        drawableRightNormal = getResources().getDrawable(R.mipmap.tab_search);
        drawableRightNormal.setBounds(0, 0, drawableRightNormal.getMinimumWidth(), drawableRightNormal.getMinimumHeight());
    }

    /**
     * Unticks every entry in all three grids and empties the three filter strings and the keyword.
     * Each adapter is notified so the popup redraws at once.
     */
    private void toDoReset() {
        btn_ok.setBackgroundResource(R.drawable.shape_btn_cannot_press);
        btn_reset.setBackgroundResource(R.drawable.shape_btn_cannot_press);

        btn_ok.setBackgroundResource(R.color.library_base_bg_white);
        btn_ok.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
        btn_reset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btn_reset.setTextColor(getResources().getColor(R.color.white_ffffff));
        // Setting the page to 1 here does not clear the list; the reload that follows from another
        // path does that.
        current = 1;
        employeeNos = "";
        intentLevels = "";
        queryContent = "";
        intentSeries = "";
        size = 10;

        for (PopListBean bean : carBranddata) {
            bean.setType(false);
        }
        testDriveSingleAdapter.notifyDataSetChanged();
        for (PopListBean bean : salesName) {
            bean.setType(false);
        }
        salesNameAdapter.notifyDataSetChanged();
        for (PopListBean bean : popLevelBeans) {
            bean.setType(false);
        }
        levelsAdapter.notifyDataSetChanged();
    }

    /**
     * Inflates a fresh popup each time and fills its three grids from the stored filter strings,
     * so earlier choices reappear ticked. It then shows the popup just below the search bar.
     */
    @SuppressLint("WrongConstant")
    private void showSearchDialog() {
        //加载筛选弹窗的布局
        View view = LayoutInflater.from(this).inflate(R.layout.customer_management_pop, null);
        //创建布局对象
        initPopView(view);
        //创建PopupWindow对象，指定宽度和高度
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置动画
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        //设置、背景颜色   需要先把背景设为全透明
        ColorDrawable dw = new ColorDrawable(0);
        //设置弹出窗体可点击
        popupWindow.setTouchable(true);
        //不拦截弹出窗体的触摸事件
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return false;
            }
        });

        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // From API 24 the popup height is set explicitly to the space below the search bar. For
        // example, a 1920-pixel screen with the bar's visible bottom at 300 gives a height of
        // 1620.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            reSearch.getGlobalVisibleRect(visibleFrame);
            int height = reSearch.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(reSearch);
        } else {
            popupWindow.showAsDropDown(reSearch);
        }

        // Covers every way the popup can close, including an outside touch that does not pass
        // through onClick.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 关闭时按筛选条件恢复筛选按钮的状态
            @Override
            public void onDismiss() {
                if (intentSeries.length() == 0 && intentLevels.length() == 0 && employeeNos.length() == 0) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                } else {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                }
            }
        });

        // Must run after initPopView, because it uses the button and grid fields that initPopView
        // has just pointed at the new popup.
        initListenerManagerPop();
    }

    private void initListenerManagerPop() {
        btn_ok.setOnClickListener(this);
        btn_reset.setOnClickListener(this);
        tv_dismiss1.setOnClickListener(this);
        //popupwindow车型GridView点击事件
        list_car_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                carBranddata.get(i).setType(!carBranddata.get(i).isType());
                testDriveSingleAdapter.notifyDataSetChanged();

                StringBuilder strb = new StringBuilder();
                for (int m = 0; m < carBranddata.size(); m++) {
                    if (carBranddata.get(m).isType() == true) {
                        strb.append(carBranddata.get(m).getEmployeeNo());
                        strb.append(",");
                    }
                }
                //inteCarSeries 就是车型请求参数序列字符串
                if ((strb.toString()).split(",").length == 1) {
                    intentSeries = strb.toString().replace(",", "");
                    Log.e("inteCarSeries111", "" + intentSeries);
                } else {
                    intentSeries = strb.substring(0, strb.length() - 1);
                    Log.e("inteCarSeries", "" + intentSeries);
                }
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });

        // Same toggle-and-rejoin step for salespeople, writing employeeNos.
        list_popup_manager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                salesName.get(i).setType(!salesName.get(i).isType());
                salesNameAdapter.notifyDataSetChanged();
                //consultantNos 就是跟进人请求参数序列字符串
                StringBuilder strb = new StringBuilder();
                for (int m = 0; m < salesName.size(); m++) {
                    if (salesName.get(m).isType() == true) {
                        strb.append(salesName.get(m).getEmployeeNo());
                        strb.append(",");
                    }
                }
                // Same one-piece versus several-piece handling as the series grid: "a," becomes
                // "a", and "a,b," becomes "a,b".
                if ((strb.toString()).split(",").length == 1) {
                    employeeNos = strb.toString().replace(",", "");
                    Log.e("consultantNos11111", "" + employeeNos);
                } else {
                    employeeNos = strb.substring(0, strb.length() - 1);
                    Log.e("consultantNos", "" + employeeNos);
                }
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
        //popupwindow意向GridView点击事件
        list_level_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                popLevelBeans.get(i).setType(!popLevelBeans.get(i).isType());
                levelsAdapter.notifyDataSetChanged();
                Log.e("意向级别", popLevelBeans.size() + "====");
                StringBuilder strb = new StringBuilder();
                for (int m = 0; m < popLevelBeans.size(); m++) {
                    if (popLevelBeans.get(m).isType() == true) {
                        strb.append(popLevelBeans.get(m).getEmployeeNo());
                        strb.append(",");
                    }
                    Log.e("意向级别2222", strb.toString() + "====");
                }
                if ((strb.toString()).split(",").length == 1) {
                    intentLevels = strb.toString().replace(",", "");
                    Log.e("intentLevels111", "" + intentLevels);
                } else {
                    intentLevels = strb.substring(0, strb.length() - 1);
                    Log.e("intentLevels", "" + intentLevels);
                }
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
            }
        });
    }


    /**
     * Looks up the popup's views and builds each grid's data before attaching its adapter. The
     * series data is still loading when its adapter is attached, and the request's callback
     * refreshes it.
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
        //获取车型列表数据
        getCarType();
        //获取意向车型listview，设置适配器
        testDriveSingleAdapter = new TestDriveSingleAdapter(this, carBranddata,"0");
        list_car_popup.setAdapter(testDriveSingleAdapter);
        //获取业务代表数据
        getSaleDate();
        salesNameAdapter = new SalesNameAdapter(salesName, this,"0");
        list_popup_manager.setAdapter(salesNameAdapter);
        //设置意向级别数据
        setLevelDatas();
        levelsAdapter = new CustomerManagementLevelsAdapter(this, popLevelBeans,"0");
        list_level_popup.setAdapter(levelsAdapter);
        // Scrolls the popup's content so the block holding the grids starts at the top.
        scrollView.smoothScrollTo(0, ll_linear.getTop());
    }

    /**
     * Builds nine level entries in a fixed display order. Each label is paired through the
     * if-chain with a fixed code stored in the bean's employeeNo field, and that code is what the
     * filter string sends.
     */
    private void setLevelDatas() {
        popLevelBeans.clear();
        levelDatas = new ArrayList<>();
        levelDatas.add("N");
        levelDatas.add("H");
        levelDatas.add("A");
        levelDatas.add("B");
        levelDatas.add("C");
        levelDatas.add("O");
        levelDatas.add("D");
        levelDatas.add("FO");
        levelDatas.add("F");

        for (int i = 0; i < levelDatas.size(); i++) {
            if (levelDatas.get(i).equals("N")) {
                PopListBean person = new PopListBean();
                person.setName("N");
                person.setEmployeeNo("15191005");
                person.setType(false);
                popLevelBeans.add(person);
            } else if (levelDatas.get(i).equals("H")) {
                PopListBean person = new PopListBean();
                person.setName("H");
                person.setEmployeeNo("15191010");
                person.setType(false);
                popLevelBeans.add(person);
            } else if (levelDatas.get(i).equals("A")) {
                PopListBean person = new PopListBean();
                person.setName("A");
                person.setEmployeeNo("15191001");
                person.setType(false);
                popLevelBeans.add(person);
            } else if (levelDatas.get(i).equals("B")) {
                PopListBean person = new PopListBean();
                person.setName("B");
                person.setEmployeeNo("15191002");
                person.setType(false);
                popLevelBeans.add(person);
            } else if (levelDatas.get(i).equals("C")) {
                PopListBean person = new PopListBean();
                person.setName("C");
                person.setEmployeeNo("15191003");
                person.setType(false);
                popLevelBeans.add(person);
            } else if (levelDatas.get(i).equals("O")) {
                PopListBean person = new PopListBean();
                person.setName("O");
                person.setEmployeeNo("15191008");
                person.setType(false);
                popLevelBeans.add(person);
            } else if (levelDatas.get(i).equals("D")) {
                PopListBean person = new PopListBean();
                person.setName("D");
                person.setEmployeeNo("15191004");
                person.setType(false);
                popLevelBeans.add(person);
            } else if (levelDatas.get(i).equals("FO")) {
                PopListBean person = new PopListBean();
                person.setName("FO");
                person.setEmployeeNo("15191007");
                person.setType(false);
                popLevelBeans.add(person);
            } else if (levelDatas.get(i).equals("F")) {
                PopListBean person = new PopListBean();
                person.setName("F");
                person.setEmployeeNo("15191006");
                person.setType(false);
                popLevelBeans.add(person);
            }
        }
        // Re-ticks levels found in intentLevels, so a reopened popup shows the levels already
        // chosen.
        setLevelsState();
    }
    //检查意向级别
    private void setLevelsState() {
        // Splits the stored codes and ticks each entry whose code matches. Codes not in the table
        // are ignored, and an empty string skips the loop.
        if (intentLevels.length() > 0) {
            String strs[] = intentLevels.toString().split(",");
            for (int i = 0; i < strs.length; i++) {
                for (int j = 0; j < popLevelBeans.size(); j++) {
                    if (strs[i].equals(popLevelBeans.get(j).getEmployeeNo())) {
                        popLevelBeans.get(j).setType(true);
                        levelsAdapter.notifyDataSetChanged();
                    }
                }

            }

        }
    }

    /**
     * Loads salespeople from the local SQLite helper for the two roles checked here. For any other
     * role the list stays empty.
     */
    private void getSaleDate() {
        salesName.clear();

        if (sp.getString("currentRole", "").equals(Role.QTJD)) {
            salesName = SqlLiteUtil.getSalesName(this);

        } else if (sp.getString("currentRole", "").equals(Role.ZTJL)) {
            salesName = SqlLiteUtil.getSalesName(this);
            getManagerSalesNameState();
        }
        Log.e("salesNameAdapter", "" + salesName.toString());
    }
    //检查选中状态
    private void getManagerSalesNameState() {
        // Ticks each salesperson whose employee number appears in the comma-joined employeeNos.
        // Numbers with no match are skipped.
        if (employeeNos.length() > 0) {
            String strs[] = employeeNos.toString().split(",");
            for (int i = 0; i < strs.length; i++) {
                for (int j = 0; j < salesName.size(); j++) {
                    if (strs[i].equals(salesName.get(j).getEmployeeNo())) {
                        salesName.get(j).setType(true);
                        salesNameAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Any editor action on the search box greys the filter tag. Only the search action stores
        // the trimmed keyword and reloads from page 1.
        if (textView.getId() == R.id.et_search) {
            tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                queryContent = etSearch.getText().toString().trim();
                current = 1;
                customerManagementListData.clear();
                doGetListData();
            }
            // Returning false leaves the keyboard's default handling of the action in place.
            return false;
        }
        return false;
    }

    /**
     * 获取车型数据
     */
    private void getCarType() {
        carBranddata.clear();
        RetrofitUtils.getInstance(this).getRetrofit().create(CarApi.class).getAllSeries()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AllSerisBean>(loading, this) {
                    @Override
                    public void onNext(AllSerisBean allSerisBean) {
                        if (allSerisBean.isSuccess()) {
                            for (int i = 0; i < allSerisBean.getData().size(); i++) {
                                PopListBean person = new PopListBean();
                                person.setName(allSerisBean.getData().get(i).getSeriesName());
                                person.setEmployeeNo(allSerisBean.getData().get(i).getSeriesId());
                                person.setType(false);
                                carBranddata.add(person);

                            }
                            // Ticks restored before notifying, so the grid draws the saved choices
                            // in one pass.
                            getManagerCarTypeState();
                            testDriveSingleAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Ticks every loaded series whose ID appears in the comma-joined intentSeries; an empty string
     * leaves all unticked.
     */
    private void getManagerCarTypeState() {
        if (intentSeries.length() > 0) {
            String strs[] = intentSeries.toString().split(",");
            for (int i = 0; i < strs.length; i++) {
                for (int j = 0; j < carBranddata.size(); j++) {
                    if (strs[i].equals(carBranddata.get(j).getEmployeeNo())) {
                        carBranddata.get(j).setType(true);
                        testDriveSingleAdapter.notifyDataSetChanged();
                    }
                }

            }

        }
    }

    /**
     * Text changes have no effect; only the editor search action in onEditorAction triggers a
     * query.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
