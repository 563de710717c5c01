/*
 * Shows a paged customer list from CustomerApi, with a search box and a drop-down window that
 * filters by car series and intention level. The paging state (current, size) and the filter
 * strings are fields shared by every handler. Each path that starts over (onStart,
 * pull-to-refresh, the search action, and OK in the window) sets current to 1 and clears the rows
 * before calling doGetListData. Load-more only advances current. The filter window is rebuilt on
 * each open: series come from CarApi, levels from a fixed table, and earlier ticks are restored
 * from the saved comma-joined strings.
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
import com.galnovex.dms.cyx.adapters.TestDriveSingleAdapter;
import com.galnovex.dms.cyx.bean.AllSerisBean;
import com.galnovex.dms.cyx.bean.CustomerManagementBean;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own listener for refresh and load-more, for clicks (including the buttons inside
 * the filter window), and for the search box's editor action. The three TextWatcher methods are
 * empty, so typing alone triggers nothing.
 */
public class CustomerManagementGWActivity extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener, TextView.OnEditorActionListener, TextWatcher {
    private TextView tv_dismiss1;
    private Button btn_reset;
    private Button btn_ok;
    private ScrollView scrollView;
    private LinearLayout ll_linear;
    private MyGridView list_car_popup;
    private MyGridView list_level_popup;
    /**
     * Rebuilt on every window open over carBranddata and popLevelBeans, so these always point at
     * the latest window's grids.
     */
    private TestDriveSingleAdapter testDriveSingleAdapter;
    private CustomerManagementLevelsAdapter levelsAdapter;

    /**
     * Replaced on each open of the filter window; btn_ok, btn_reset and tv_dismiss1 belong to the
     * most recent instance.
     */
    private PopupWindow popupWindow;
    /**
     * Page size and 1-based page number sent with each request; load-more raises current before
     * asking.
     */
    private int size = 10;
    private int current = 1;
    /**
     * Sent as-is with every request; nothing in this class assigns it another value.
     */
    private String sort = "";
    /**
     * Taken from the search box on the search action and copied into listQuery only on first-page
     * requests; null until the first search or reset.
     */
    private String queryContent;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_tag_search)
    TextView tvTagSearch;
    @BindView(R.id.re_search)
    RelativeLayout reSearch;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.status_bar_fix)
    View statusBarFix;
    @BindView(R.id.tip_view)
    TipView mTipView;
    /**
     * Shared by reference with the list adapter; pages are appended to it and it is cleared
     * whenever the list starts over.
     */
    private List<CustomerManagementBean.DataBean.RecordsBean> customerManagementListData;
    private LinearLayoutManager manager;
    private CustomerManagementListAdapter adapter;
    private Drawable drawableUp;
    private Drawable drawableBottom;
    /**
     * Search-tag icons: the selected one while a filter is applied or the window is open, the
     * normal one otherwise.
     */
    private Drawable drawableRightSelect;
    private Drawable drawableRightNormal;
    /**
     * Comma-separated filter values sent with a first-page list request, for example "a,b"; an
     * empty string means no filter on that field.
     */
    private String employeeNos = "", intentSeries = "", intentLevels = "";
    /**
     * The series, levels and query that the list's first page was asked with. Later pages are
     * asked with these, so ticks that OK has not applied stay out of a list already shown.
     */
    private String listSeries, listLevels, listQuery;
    private TextView tv_sale_name;
    private LinearLayout ll_pop_list_manager;

    /**
     * Each PopListBean keeps its tick in type, and its employeeNo holds the value sent to the
     * server (a level code here, a series id in carBranddata).
     */
    private List<PopListBean> popLevelBeans = new ArrayList<>();
    private List<PopListBean> carBranddata = new ArrayList<>();

    /**
     * The order of this list sets the order of the level grid.
     */
    private ArrayList<String> levelDatas;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_management_manager_activity);
        // Must follow setContentView so the @BindView fields find their views in the inflated
        // layout.
        ButterKnife.bind(this);

        if ("arcfox".equals("hq") || "beijing".equals("hq") || "bq".equals("hq")) {
            tvTitle.setText("客档管理");
        }
        customerManagementListData = new ArrayList<>();
        // Bounds are set once here because setCompoundDrawables draws each drawable at its own
        // bounds.
        getDrawables();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on the first show and on every return to this screen, so the list reloads
        // from page 1 each time.
        current = 1;
        customerManagementListData.clear();
        doGetListData();
        // Builds a new adapter over the same row list on every onStart.
        bindDataToView();
        initListener();
    }

    private void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        tvLeft.setOnClickListener(this);
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
        tvTagSearch.setOnClickListener(this);
    }

    private void bindDataToView() {
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        adapter = new CustomerManagementListAdapter(this, customerManagementListData);
        recycleView.setAdapter(adapter);
    }

    private void doGetListData() {
        if (current == 1) {
            listSeries = intentSeries;
            listLevels = intentLevels;
            listQuery = queryContent;
        }
        // Arguments go in this order: page, page size, sort, employee numbers, series, levels,
        // query.
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class)
                .doGetCustomerManagementListData(current, size, sort, employeeNos, listSeries, listLevels, listQuery)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CustomerManagementBean>(loading, this) {
                    @Override
                    public void onNext(CustomerManagementBean customerManagementBean) {
                        // A response that is unsuccessful or has null data takes the else branch,
                        // which only rolls back the page.
                        if (customerManagementBean.isSuccess() && customerManagementBean.getData() != null) {
                            // Appends without clearing; the callers that start over clear the list
                            // before requesting.
                            for (int i = 0; i < customerManagementBean.getData().getRecords().size(); i++) {
                                customerManagementListData.add(customerManagementBean.getData().getRecords().get(i));
                            }
                            // The tip appears only for a first page and shows the server total,
                            // not the page length. For example, a total of 37 with size 10 adds 10
                            // rows but reports 37.
                            if (current == 1) {
                                if (customerManagementBean.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了" + customerManagementBean.getData().getTotal() + "条新内容");
                                }
                            }
                            // Both are finished because one callback serves either gesture, and
                            // the layout's spinner stays until it is told to stop.
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                            adapter.notifyDataSetChanged();
                        } else {
                            // Undoes the increment from onLoadMore so the next load-more asks for
                            // the same page again. For example, 3 goes to 4 and then back to 3.
                            // Page 1 is never lowered.
                            if (current > 1) {
                                current -= 1;
                            }
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is raised before the request; a failed onNext lowers it again.
        current += 1;
        doGetListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        current = 1;
        customerManagementListData.clear();
        doGetListData();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.btn_ok:
                // The tag colour shows whether any series or level is set; employeeNos is not
                // checked.
                if (intentSeries.length() == 0 && intentLevels.length() == 0) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                } else {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                }
                // Starts over with the current ticks, then closes the window. The dismiss listener
                // then repeats the colour update.
                current = 1;
                customerManagementListData.clear();
                doGetListData();
                popupWindow.dismiss();
                break;
            // Reset clears state and ticks but neither fetches nor closes the window; pressing OK
            // afterwards loads the list without filters or query.
            case R.id.btn_reset:
                toDoReset();
                break;
            // Closes without fetching. Ticks made in the window are already written into
            // intentSeries and intentLevels, so the next first-page request from any path sends
            // them.
            case R.id.tv_dismiss1:
                if (intentSeries.length() == 0 && intentLevels.length() == 0) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                } else {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                }
                popupWindow.dismiss();
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_tag_search:
                // The tag is highlighted while the window is open; the dismiss listener sets it
                // back according to the filters.
                tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                showSearchDialog();
                break;
        }
        // Runs after every case, including the default.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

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
    private void toDoReset() {
        btn_ok.setBackgroundResource(R.drawable.shape_btn_cannot_press);
        btn_reset.setBackgroundResource(R.drawable.shape_btn_cannot_press);
        // The calls that run last decide the look: OK becomes white with grey text, and reset
        // becomes blue with white text.
        btn_ok.setBackgroundResource(R.color.library_base_bg_white);
        btn_ok.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
        btn_reset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btn_reset.setTextColor(getResources().getColor(R.color.white));
        current = 1;
        employeeNos = "";
        intentSeries = "";
        intentLevels = "";
        queryContent = "";
        // Restores the default page size along with the cleared filters and query.
        size = 10;
        // Clears ticks in place on the lists the open grids show, then redraws both grids.
        for (PopListBean carData : carBranddata) {
            carData.setType(false);
        }
        testDriveSingleAdapter.notifyDataSetChanged();

        for (PopListBean levelsData : popLevelBeans) {
            levelsData.setType(false);
        }
        levelsAdapter.notifyDataSetChanged();

    }

    @SuppressLint("WrongConstant")
    private void showSearchDialog() {
        // A fresh view and window are created on each open, and initPopView points the view fields
        // at this new layout.
        View view = LayoutInflater.from(this).inflate(R.layout.customer_management_pop, null);
        initPopView(view);
        // The window is created focusable so it takes key input, and the back key closes it.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setTouchable(true);
        // Returning false leaves every touch to the window's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // The transparent background together with setOutsideTouchable lets a tap outside close
        // the window.
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        //软键盘不会挡着popupwindow
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // On API 24 and above the height is set to the screen space below the search bar. For
        // example, a 1920 px display with the bar ending at 400 gives 1520.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            reSearch.getGlobalVisibleRect(rect);
            int h = reSearch.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(reSearch);
        }else {
            popupWindow.showAsDropDown(reSearch);
        }
        // Runs on every close (OK, cancel, an outside tap, or back) and sets the tag look from the
        // filter strings.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (intentSeries.length() == 0 && intentLevels.length() == 0) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                } else {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                }
            }
        });
        // Wired only after initPopView has assigned the new window's views.
        initListenerManagerPop();

    }

    private void initListenerManagerPop() {
        btn_ok.setOnClickListener(this);
        btn_reset.setOnClickListener(this);
        tv_dismiss1.setOnClickListener(this);
        list_car_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flips one tick, then rebuilds the whole string in grid order, so the order of
                // clicks does not matter.
                carBranddata.get(position).setType(!carBranddata.get(position).isType());
                testDriveSingleAdapter.notifyDataSetChanged();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < carBranddata.size(); i++) {
                    if (carBranddata.get(i).isType()) {
                        sb.append(carBranddata.get(i).getEmployeeNo());
                        sb.append(",");
                    }
                }
                // No ticks gives "" and split yields one empty part, so the result is "". "7,"
                // splits to one part and becomes "7". "7,9," drops only the trailing comma and
                // becomes "7,9".
                if (sb.toString().split(",").length == 1) {
                    intentSeries = sb.toString().replace(",", "");
                    Log.e("inteCarSeries111", "" + intentSeries);
                } else {
                    intentSeries = sb.substring(0, sb.length() - 1);
                    Log.e("inteCarSeries", "" + intentSeries);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        list_level_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same toggle-and-rebuild as the series grid, writing the codes of ticked levels
                // into intentLevels.
                popLevelBeans.get(position).setType(!popLevelBeans.get(position).isType());
                levelsAdapter.notifyDataSetChanged();
                Log.e("意向级别", popLevelBeans.size() + "====");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < popLevelBeans.size(); i++) {
                    if (popLevelBeans.get(i).isType()) {
                        sb.append(popLevelBeans.get(i).getEmployeeNo());
                        sb.append(",");
                    }
                    Log.e("意向级别2222", sb.toString() + "====");
                }
                if (sb.toString().split(",").length == 1) {
                    intentLevels = sb.toString().replace(",", "");
                    Log.e("intentLevels111", "" + intentLevels);
                } else {
                    intentLevels = sb.substring(0, sb.length() - 1);
                    Log.e("intentLevels", "" + intentLevels);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    private void initPopView(View view) {
        // Looked up in the window's layout, replacing the views of any earlier window.
        tv_dismiss1 = view.findViewById(R.id.tv_dismiss1);
        btn_reset = view.findViewById(R.id.btn_reset);
        btn_ok = view.findViewById(R.id.btn_ok);
        scrollView = view.findViewById(R.id.scroll);
        ll_linear = view.findViewById(R.id.ll_linear);
        list_car_popup = view.findViewById(R.id.list_car_popup);

        list_level_popup = (MyGridView) view.findViewById(R.id.list_level_popup);
        tv_sale_name = view.findViewById(R.id.tv_sale_name);
        ll_pop_list_manager = view.findViewById(R.id.ll_pop_list_manager);
        // The salesperson section of the shared window layout is hidden on this screen.
        tv_sale_name.setVisibility(View.GONE);
        ll_pop_list_manager.setVisibility(View.GONE);
        // Clears carBranddata now and fills it when the response arrives. The adapter created next
        // holds the same list and is notified then.
        getCarType();
        testDriveSingleAdapter = new TestDriveSingleAdapter(this, carBranddata, "0");
        list_car_popup.setAdapter(testDriveSingleAdapter);
        // Levels are built synchronously, with their ticks restored, before their adapter is
        // created.
        setLevelDatas();
        levelsAdapter = new CustomerManagementLevelsAdapter(this, popLevelBeans, "0");
        list_level_popup.setAdapter(levelsAdapter);
        // Scrolls the window content to the top of ll_linear.
        scrollView.smoothScrollTo(0,ll_linear.getTop());
    }

    /**
     * Pairs each label with a fixed code stored in employeeNo. The code, not the label, goes into
     * intentLevels and to the server.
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
        // A label with no matching branch below would be left out of the grid.
        for (int i=0;i<levelDatas.size();i++) {
         if (levelDatas.get(i).equals("N")){
             PopListBean level = new PopListBean();
             level.setName("N");
             level.setEmployeeNo("15191005");
             level.setType(false);
             popLevelBeans.add(level);
         }else if (levelDatas.get(i).equals("H")){
             PopListBean level = new PopListBean();
             level.setName("H");
             level.setEmployeeNo("15191010");
             level.setType(false);
             popLevelBeans.add(level);
         }else if (levelDatas.get(i).equals("A")){
             PopListBean level = new PopListBean();
             level.setName("A");
             level.setEmployeeNo("15191001");
             level.setType(false);
             popLevelBeans.add(level);
         }else if (levelDatas.get(i).equals("B")){
             PopListBean level = new PopListBean();
             level.setName("B");
             level.setEmployeeNo("15191002");
             level.setType(false);
             popLevelBeans.add(level);
         }else if (levelDatas.get(i).equals("C")){
             PopListBean level = new PopListBean();
             level.setName("C");
             level.setEmployeeNo("15191003");
             level.setType(false);
             popLevelBeans.add(level);
         }else if (levelDatas.get(i).equals("O")){
             PopListBean level = new PopListBean();
             level.setName("O");
             level.setEmployeeNo("15191008");
             level.setType(false);
             popLevelBeans.add(level);
         }else if (levelDatas.get(i).equals("D")){
             PopListBean level = new PopListBean();
             level.setName("D");
             level.setEmployeeNo("15191004");
             level.setType(false);
             popLevelBeans.add(level);
         }else if (levelDatas.get(i).equals("FO")){
             PopListBean level = new PopListBean();
             level.setName("FO");
             level.setEmployeeNo("15191007");
             level.setType(false);
             popLevelBeans.add(level);
         }else if (levelDatas.get(i).equals("F")){
             PopListBean level = new PopListBean();
             level.setName("F");
             level.setEmployeeNo("15191006");
             level.setType(false);
             popLevelBeans.add(level);
         }
        }
        // Ticks the levels saved in intentLevels so a reopened window shows the earlier choice.
        setLevelsState();
    }

    private void setLevelsState() {
        // Each saved code is matched by string against every level; codes with no match are
        // ignored.
        if (intentLevels.length() > 0) {
            String[] s = intentLevels.toString().split(",");
            for (int i=0;i<s.length;i++){
                for (int j=0;j<popLevelBeans.size();j++){
                    if (s[i].equals(popLevelBeans.get(j).getEmployeeNo())){
                        popLevelBeans.get(j).setType(true);
                        levelsAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search box is handled; other views fall through.
        switch (v.getId()) {
            case R.id.et_search:
                // The tag is greyed on any editor action, before the action type is checked.
                tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                // Only the search action starts over with the trimmed text as the query.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    queryContent = etSearch.getText().toString().trim();
                    current = 1;
                    customerManagementListData.clear();
                    doGetListData();
                }
                break;
        }
        // Returning false lets the default editor-action handling still run.
        return false;
    }

    /**
     * Left empty, so text changes start no search.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void getCarType() {
        carBranddata.clear();
        RetrofitUtils.getInstance(this).getRetrofit().create(CarApi.class).getAllSeries().compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<AllSerisBean>(loading, this) {
            @Override
            public void onNext(AllSerisBean t) {
                // An unsuccessful response leaves the series grid empty.
                if (t.isSuccess()) {
                    for (int i = 0; i < t.getData().size(); i++) {
                        PopListBean type1 = new PopListBean();
                        type1.setName(t.getData().get(i).getSeriesName());
                        type1.setEmployeeNo(t.getData().get(i).getSeriesId());
                        type1.setType(false);
                        carBranddata.add(type1);
                    }
                    // Restores ticks from intentSeries before the grid is redrawn.
                    getManagerCarTypeState();
                    testDriveSingleAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    private void getManagerCarTypeState () {
        // Same restoring as setLevelsState: saved series ids are compared as strings with each
        // item's employeeNo, and unmatched ids are ignored.
        if (intentSeries.length() > 0) {

            String[] s = intentSeries.toString().split(",");
            for (int i=0;i<s.length;i++){
                for (int j=0;j<carBranddata.size();j++){
                    if (s[i].equals(carBranddata.get(j).getEmployeeNo())){
                        carBranddata.get(j).setType(true);
                        testDriveSingleAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
