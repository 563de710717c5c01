/*
 * Shows one of two paged lists for a user whose stored role equals Role.ZTJL: with fragmentType
 * "0" a clue list whose ticked rows go to a distribution screen, and with "1" a verification list
 * whose ticked rows go to an approval screen. Each resume, pull-to-refresh, tab tap, search or
 * filter confirm sets the page counter back to one, clears the rows and requests again, while
 * load-more raises the counter and appends. Every row has a ManagerAssign at the same index that
 * holds its tick, and the select-all box rewrites all of those ticks at once. A full-screen popup
 * under the search bar offers filter grids whose taps build comma-joined id strings in fields the
 * list requests read. The tab labels, the sort order and the search box feed the same requests.
 */
package com.galnovex.dms.cyx.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.AddCustomerActivity;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.adapters.ClueSourceSingleAdapter;
import com.galnovex.dms.cyx.adapters.DefeatReasonManagerAdapter;
import com.galnovex.dms.cyx.adapters.NeedToDoFragmentManagerAdapter;
import com.galnovex.dms.cyx.adapters.NeedToDoFragmentManagerVerifyAdapter;
import com.galnovex.dms.cyx.adapters.SalesNameAdapter;
import com.galnovex.dms.cyx.adapters.TestDriveSingleAdapter;
import com.galnovex.dms.cyx.bean.AllSerisBean;
import com.galnovex.dms.cyx.bean.ClueSourceBean;
import com.galnovex.dms.cyx.bean.DefeatReasonBeanManager;
import com.galnovex.dms.cyx.bean.ManagerAssign;
import com.galnovex.dms.cyx.bean.ManagerClueListBean;
import com.galnovex.dms.cyx.bean.ManagerVerifyBean;
import com.galnovex.dms.cyx.bean.ManagerVerifyNum;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.TimeData;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.ss.activity.DefeatDealOpinionActivity;
import com.galnovex.dms.cyx.ss.activity.DefeatIndexActivity;
import com.galnovex.dms.cyx.ss.activity.DistributeSalePersonActivity;
import com.galnovex.dms.cyx.ss.activity.DistributeThreadActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DragFloatActionButton;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is itself the listener for the search box (text and editor action), the refresh
 * layout, view clicks, the sales-name grid, and the select-all box. Almost every branch first
 * tests the stored role against Role.ZTJL and then fragmentType. For any other role, or any other
 * type, most handlers do nothing.
 */
@SuppressLint("ValidFragment")
public class NeedToDoFragmentTwo extends BaseFragment implements TextWatcher, OnRefreshLoadMoreListener, View.OnClickListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener, CompoundButton.OnCheckedChangeListener {
    /**
     * setCheckBoxAndTabState hides this button for every role and type. Its click handler only
     * opens AddCustomerActivity when the stored role is Role.QTJD.
     */
    @BindView(R.id.btn_drag)
    DragFloatActionButton btnDrag;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rb_tab_search)
    LinearLayout rbTabSearch;
    @BindView(R.id.re_search)
    RelativeLayout re_search;
    @BindView(R.id.re_desc)
    RelativeLayout re_desc;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.tv_assignment)
    TextView tvAssignment;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_car_confirmation)
    TextView tvCarConfirmation;
    @BindView(R.id.tv_turn_over_car)
    TextView tvTurnOverCar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Search text for the clue list. onTextChanged keeps it in step with the box. It is copied
     * into listQueryContent only when page one is requested, and the popup reset and the clue-list
     * search action both rewrite it.
     */
    private String queryContent;
    private boolean isSearch;
    @BindView(R.id.tv_tag_search)
    TextView tvTagSearch;
    @BindView(R.id.ck_all)
    CheckBox ckAll;
    @BindView(R.id.re_ck_all)
    RelativeLayout reCkAll;
    @BindView(R.id.tip_view)
    TipView mTipView;
    Unbinder unbinder;
    /**
     * Set when the filter popup is opened and cleared by any tab tap. onCreateView preselects the
     * first tab only while this is false, so a view rebuilt after the popup was opened starts with
     * no tab preselected.
     */
    private boolean isPopSearchItemIsClick;
    /**
     * Search text for the verification list. onTextChanged and the search action fill it, the tab
     * handlers and the popup reset empty it, and it reaches the request only through the page-one
     * snapshot.
     */
    private String mobilePhoneSeriesCustomerNmae;
    /**
     * Series filter for the verification list. It is copied from inteCarSeries only when the
     * popup's 确定 button is pressed, so ticking series in the popup has no effect until then.
     */
    private String seriesId;
    /**
     * Read from the arguments in onCreate. "0" selects the clue list with the "分配" button and "1"
     * selects the verification list with the "审批" button. "2" only changes which tabs and boxes
     * show.
     */
    private String fragmentType;
    private PopupWindow popupWindow;
    private ClueSourceSingleAdapter clueSourceSingleAdapter;
    private TestDriveSingleAdapter testDriveSingleAdapter;
    private SalesNameAdapter salesNameAdapter;
    private DefeatReasonManagerAdapter defeatReasonManagerAdapter;
    private GridView list_car_popup;
    private GridView list_car_popup_assginment;
    private GridView list_clue_from_popup;
    private GridView list_defeat_popup;
    private GridView list_popup_manager;
    private LinearLayout ll_inner;
    private ScrollView scrollView;
    /**
     * Passed unchanged as the first argument of every clue-list request. No code in this class
     * changes it.
     */
    private String clueStatus = "70001001";
    /**
     * The count shown in the tab labels set by getTabStateOne, getTabStateTwo and
     * setCheckBoxAndTabState. It is assigned only here, so those labels read "0" until
     * doGetManagerVerifyNum rewrites the type "1" tabs.
     */
    private String num = "0";
    private List<TimeData> data;
    private StringBuffer sb;
    private String nameList = "";
    private Drawable drawableUp, drawableBottom, drawableRightSelect, drawableRightNormal;
    private Button btn_manager_reset, btn_manager_ok;
    /**
     * Rebuilt after each sales-name tap with the ticked employee numbers and names, each followed
     * by a comma. For example, ticks on A (no 5) and B (no 9) give "5,9," and "A,B,".
     */
    private StringBuilder sbItemClick, sbItemClickNames;
    private StringBuilder sbClusSource;
    private String[] arrItemClick;
    /**
     * Scratch flag for the two select-all text toggles in the popup. Each click sets it to the
     * toggle's new state before it is applied to every sales name.
     */
    private boolean allChoose;
    /**
     * One-based page number and page size for both list requests. Every full reload sets current
     * back to 1 and size to 10. onLoadMore is the only place that increments current.
     */
    private int current = 1, size = 10;
    /**
     * Comma-joined employee numbers of the ticked sales names, with no trailing comma. It is
     * rebuilt on each tap in the sales grid and copied into consulTant only on 确定.
     * getManagerSalesNameState uses it to re-tick names when the popup is rebuilt.
     */
    private String consultantNos = "";
    /**
     * Mirrors the select-all box. Rows appended by later pages take their tick from it, and the
     * assignment button uses it to send every row (all=1) instead of the ticked ids.
     */
    private boolean ckAllIsCheck;
    /**
     * Order sent with the clue-list request. doSort flips it between "desc" and "asc".
     */
    private String sort = "desc";
    /**
     * The sales names offered in the verification popup, each ticked through PopListBean's type
     * flag. getSaleDate replaces the whole list object, and adapters built later receive the new
     * one.
     */
    private List<PopListBean> salesName;
    private boolean tvSubmitIsClick;
    /**
     * Rows of the clue list in display order. managerAssigns holds one tick per row at the same
     * index, which is why every caller clears this list whenever it sets current to 1.
     */
    private List<ManagerClueListBean.DataBean.RecordsBean> managerClueListBeans = new ArrayList<>();
    private Intent intent;
    private TextView tv_dismiss1;
    private LinearLayoutManager manager;
    private NeedToDoFragmentManagerAdapter managerAdapter;
    /**
     * Rows of the verification list. managerAssignsVerify is its tick list at the same index. As
     * with the clue list, callers clear it before a page-one request and the request clears the
     * ticks.
     */
    private List<ManagerVerifyBean.DataBean.RecordsBean> managerVerifyList = new ArrayList<>();
    private NeedToDoFragmentManagerVerifyAdapter managerVerifyAdapter;
    private List<ManagerAssign> managerAssigns = new ArrayList<>();
    private List<ManagerAssign> managerAssignsVerify = new ArrayList<>();
    private TextView ck_list_all, ck_list_all_manager;
    private StringBuilder sbManagerDefeat = new StringBuilder();
    /**
     * Category filter sent with the verification list. It is "1" when the 线索 tab is selected, "2"
     * when the 潜客 tab is selected, and "" when neither is selected or the filter popup is opened.
     */
    private String type="";
    /**
     * Sales filter actually sent with the verification list. It is filled from consultantNos on
     * 确定, and the tab handlers and the search action empty it.
     */
    private String consulTant="";
    /**
     * Comma-joined defeat reason ids ticked in the popup, with no trailing comma. Unlike the
     * series and sales filters, it is sent straight from this field through the page-one snapshot.
     */
    private String loseReasonId="";
    private NeedToDoFragmentTwo fragment=this;
    /**
     * Comma-joined clue source ids ticked in the popup. It is sent with the clue list and is
     * emptied by the reset button and the clue-list search action.
     */
    private String clueSourceStatus = "";
    /**
     * Comma-joined series ids ticked in either popup type. The clue list sends it directly, while
     * the verification list only receives it as seriesId on 确定.
     */
    private String inteCarSeries = "";
    /**
     * The filters and search text that the list's first page was asked with. Later pages are
     * asked with these, so what the filter popup holds before 确定 (ticks, a reset) stays out
     * of a list already shown.
     */
    private String listClueSourceStatus, listInteCarSeries, listQueryContent, listConsulTant, listLoseReasonId, listMobilePhoneSeriesCustomerNmae, listSeriesId, listType;

    @Override
    protected void onFragmentFirstVisible() {
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        Log.e( "分配111", "onFragmentVisibleChange");
    }

    /**
     * Shows the third tab and labels all three with num. It is used for fragmentType "0" and "2".
     */
    @SuppressLint("SetTextI18n")
    private void getTabStateOne() {
            tvTurnOverCar.setVisibility(View.VISIBLE);
            tvSubmit.setText("今日（" + num + "）");
            tvCarConfirmation.setText("将来（" + num + "）");
            tvTurnOverCar.setText("逾期（" + num + "）");

    }

    /**
     * Hides the third tab. For type "1", setCheckBoxAndTabState overwrites these labels right
     * after this call.
     */
    @SuppressLint("SetTextI18n")
    private void getTabStateTwo() {
            tvTurnOverCar.setVisibility(View.GONE);
            tvSubmit.setText("未完成（" + num + "）");
            tvCarConfirmation.setText("今日已完成（" + num + "）");
    }

    /**
     * The fragment must be created with an arguments bundle. With no bundle, getArguments()
     * returns null and this line throws, and a missing "fragmentType" key leaves the field null,
     * so the later equals calls on it would throw.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentType = getArguments().getString("fragmentType");
        loading = new DialogCenterLoading(getContext());
        data = new ArrayList<>();
        salesName = new ArrayList<>();

    }




    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.need_to_do_fragment, null, false);
        // Binds the @BindView fields to this view. The binding is undone in onDestroyView, after
        // which those fields are null.
        unbinder = ButterKnife.bind(this, view);
        if (!isPopSearchItemIsClick) {
            tvSubmit.setSelected(true);
            if(sp.getString("currentRole","").equals(Role.ZTJL)){
                type="1";
            }
        }
        return view;
    }

    /**
     * For Role.ZTJL, replaces salesName with the names stored by SqlLiteUtil and re-ticks those
     * named in consultantNos. It then builds a SalesNameAdapter over the new list. For other roles
     * the list is only cleared.
     */
    private void getSaleDate() {
        salesName.clear();
        if(sp.getString("currentRole","").equals(Role.ZTJL)) {
            salesName = SqlLiteUtil.getSalesName(getContext());
            getManagerSalesNameState();
        }
        salesNameAdapter = new SalesNameAdapter(salesName, getContext(), fragmentType);
        Log.e("salesNameAdapter", "" + salesName.toString());
    }

    /**
     * Ticks each sales name whose employee number appears in consultantNos, so a rebuilt popup
     * shows earlier picks. For example, "5,9" ticks the names numbered 5 and 9, and an empty
     * string ticks nothing. The adapter is notified once per match.
     */
    private void getManagerSalesNameState() {
        String[] arr;
        if (consultantNos.length() > 0) {
            arr = consultantNos.toString().split(",");
            for (int i = 0; i < arr.length; i++) {
                for (int j = 0; j < salesName.size(); j++) {
                    if (arr[i].equals(salesName.get(j).getEmployeeNo())) {
                        salesName.get(j).setType(true);
                        salesNameAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }




    /**
     * Runs from onStart. It sets the tab texts and visibility for the role and type, then routes
     * the search box, the refresh layout and the tab and sort views to this fragment. The
     * select-all box and assignment button are only wired for Role.ZTJL with type "0" or "1".
     */
    private void initListener() {
        tvTagSearch.setSelected(false);
        setCheckBoxAndTabState();
        etSearch.addTextChangedListener(this);
        etSearch.setOnEditorActionListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(NeedToDoFragmentTwo.this);
        tvTagSearch.setOnClickListener(this);
        btnDrag.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvCarConfirmation.setOnClickListener(this);
        tvTurnOverCar.setOnClickListener(this);
        re_desc.setOnClickListener(this);
        if (sp.getString("currentRole", "").equals(Role.ZTJL)) {
            if (fragmentType.equals("0")) {
                ckAll.setOnCheckedChangeListener(this);
                tvAssignment.setOnClickListener(this);
            } else if (fragmentType.equals("1")) {
                ckAll.setOnCheckedChangeListener(this);
                tvAssignment.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        initListener();

    }

    /**
     * Requests one page of the verification list. The filter snapshot and the tick reset happen
     * only on page one, so later pages reuse the filters the first page was asked with and append
     * both rows and ticks. Callers must clear managerVerifyList themselves before asking for page
     * one.
     */
    private void managerGetListVerify() {
        if (current == 1) {
            managerAssignsVerify.clear();
            listConsulTant = consulTant;
            listLoseReasonId = loseReasonId;
            listMobilePhoneSeriesCustomerNmae = mobilePhoneSeriesCustomerNmae;
            listSeriesId = seriesId;
            listType = type;
        }
        loading.show();
        Map<String, Object> params = new HashMap<>();
        params.put("appRole", sp.getString("currentRole", ""));
        params.put("jwt", sp.getString("jwt", ""));
        // The argument order is sales, defeat reason, search text, series, category type, page and
        // page size.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .getManagerVerify(listConsulTant, listLoseReasonId, listMobilePhoneSeriesCustomerNmae, listSeriesId, listType, current, size
                )
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ManagerVerifyBean>(loading, getContext()) {
                    @Override
                    public void onNext(ManagerVerifyBean managerVerifyBean) {
                        if (managerVerifyBean.isSuccess() && managerVerifyBean.getData() != null) {
                            // Appends each record together with a tick at the same index,
                            // pre-ticked when the select-all box is on. For example, page two of
                            // size 10 fills indexes 10 to 19 of both lists.
                            for (int i = 0; i < managerVerifyBean.getData().getRecords().size(); i++) {
                                managerVerifyList.add(managerVerifyBean.getData().getRecords().get(i));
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
                            // Stops both the refresh and load-more spinners, since this method
                            // serves pull-to-refresh and load-more alike. The null test covers a
                            // reply arriving after onDestroyView has unbound the views.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            managerVerifyAdapter.notifyDataSetChanged();
                            // The server's page count decides the footer. If it reports 3 pages,
                            // the reply for current 3 marks no more data and later replies
                            // re-enable loading. A reply that is not successful, or has no data,
                            // leaves the spinners running.
                            if (refreshLayout != null && current == managerVerifyBean.getData().getPages()) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else if (refreshLayout != null) {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                            }
                        }
                    }
                });
    }

    /**
     * Requests one page of the clue list with the fixed clueStatus, the snapshotted clue source,
     * series and search filters, and the current sort. As in managerGetListVerify, page one clears
     * the ticks and takes the snapshot, and the caller clears managerClueListBeans.
     */
    private void doGetManagerClueList() {
        if (current == 1) {
            managerAssigns.clear();
            listClueSourceStatus = clueSourceStatus;
            listInteCarSeries = inteCarSeries;
            listQueryContent = queryContent;
        }
        loading.show();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appRole", sp.getString("currentRole", ""));
        params.put("jwt", sp.getString("jwt", ""));
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class).getManagerList(clueStatus, listClueSourceStatus, listInteCarSeries, listQueryContent, current, size, sort)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ManagerClueListBean>(loading, getContext()) {
                    @Override
                    public void onNext(ManagerClueListBean managerClueListBean) {
                        if (managerClueListBean.isSuccess() && managerClueListBean.getData() != null) {
                            for (int i = 0; i < managerClueListBean.getData().getRecords().size(); i++) {
                                managerClueListBeans.add(managerClueListBean.getData().getRecords().get(i));
                                if (ckAllIsCheck) {
                                    ManagerAssign managerAssign = new ManagerAssign();
                                    managerAssign.setChoose(true);
                                    managerAssigns.add(managerAssign);
                                } else {
                                    ManagerAssign managerAssign = new ManagerAssign();
                                    managerAssign.setChoose(false);
                                    managerAssigns.add(managerAssign);
                                }
                            }
                            // Only the first page reports to the tip view. It shows the server's
                            // total, not the number of rows on the page, so a total of 23 shows 23
                            // even though only 10 rows arrive.
                            if(current==1 && mTipView != null){
                                if(managerClueListBean.getData().getRecords().size()==0){
                                    mTipView.show("无更多新内容");
                                }else{
                                    mTipView.show("更新了"+managerClueListBean.getData().getTotal()+"条新内容");
                                }
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            managerAdapter.notifyDataSetChanged();
                            // Same end-of-data rule as the verification list. When current equals
                            // the reported page count, load-more is closed, and otherwise it is
                            // reopened.
                            if (refreshLayout != null && current == managerClueListBean.getData().getPages()) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else if (refreshLayout != null) {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                            }
                        }
                    }
                });
    }

    /**
     * Each return to the fragment reloads from page one and clears every tick. For type "1" it
     * also fetches the tab counts. Unticking ckAll fires onCheckedChanged when it was ticked,
     * which clears the ticks and the adapter's box state as well.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume", "onResumeonResumeonResume");
        if (sp.getString("currentRole", "").equals(Role.ZTJL)) {
            if (fragmentType.equals("0")) {
                managerClueListBeans.clear();
                for (ManagerAssign managerAssign : managerAssigns) {
                    managerAssign.setChoose(false);
                    Log.e("managerAssign", "" + managerAssign.isChoose());
                }
                ckAll.setChecked(false);
                size = 10;
                current = 1;
                doGetManagerClueList();
            } else if (fragmentType.equals("1")) {
                for (ManagerAssign managerAssign : managerAssignsVerify) {
                    managerAssign.setChoose(false);
                    Log.e("managerAssign", "" + managerAssign.isChoose());
                }
                ckAll.setChecked(false);
                current = 1;
                size = 10;
                managerVerifyList.clear();
                doGetManagerVerifyNum();
                managerGetListVerify();
            }
        }
        // Builds fresh adapters over the same row and tick lists on every resume, so the
        // RecyclerView always shows the lists that the requests append to.
        bindManagerViewState();
    }

    /**
     * Fetches the verification counts and writes them into the first two tabs as "线索（n）" and
     * "潜客（n）", using 0 when a count is empty. The tab handlers test for those words, so these
     * labels decide whether a tab tap reloads the list.
     */
    private void doGetManagerVerifyNum() {
        loading.show();
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class).getManagerVerifyNum()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ManagerVerifyNum>(loading, getContext()) {
                    @Override
                    public void onNext(ManagerVerifyNum managerVerify2Bean) {
                        if (!TextUtils.isEmpty(managerVerify2Bean.getData().getClueCount())) {
                            tvSubmit.setText("线索（" + managerVerify2Bean.getData().getClueCount() + "）");
                        } else {
                            tvSubmit.setText("线索（0）");
                        }
                        if (!TextUtils.isEmpty(managerVerify2Bean.getData().getCustCount())) {
                            tvCarConfirmation.setText("潜客（" + managerVerify2Bean.getData().getCustCount() + "）");
                        } else {
                            tvCarConfirmation.setText("潜客（0）");
                        }
                    }
                });
    }

    /**
     * Chooses the adapter and row clicks by fragmentType. A tap on a row's linearLayout opens the
     * detail screen, and a tap on its check_box flips the tick at the same index. The adapters
     * read those ticks when drawing.
     */
    private void bindManagerViewState() {
        manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        if (sp.getString("currentRole", "").equals(Role.ZTJL)) {
            if (fragmentType.equals("0")) {
                managerAdapter = new NeedToDoFragmentManagerAdapter(getContext(), managerClueListBeans, fragmentType, managerAssigns);
                recycleView.setAdapter(managerAdapter);
                managerAdapter.setOnItemClickListener(new NeedToDoFragmentManagerAdapter.OnItemViewClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        if (view.getId() == R.id.linearLayout) {
                            Intent intent = new Intent(NeedToDoFragmentTwo.this.getActivity(), DistributeThreadActivity.class);
                            // Passes the whole clue record, which relies on the record class being
                            // Serializable.
                            intent.putExtra("managerClueBean", (Serializable) managerClueListBeans.get(position));
                            startActivity(intent);
                        } else if (view.getId() == R.id.check_box) {
                            // Flips the tick at the tapped index. It depends on managerAssigns
                            // having one entry per row, and it does not change ckAll or
                            // ckAllIsCheck.
                            managerAssigns.get(position).setChoose(!managerAssigns.get(position).isChoose());
                        }
                    }
                });
            } else if (fragmentType.equals("1")) {
                managerVerifyAdapter = new NeedToDoFragmentManagerVerifyAdapter(getContext(), managerVerifyList, fragmentType, managerAssignsVerify);
                recycleView.setAdapter(managerVerifyAdapter);
                managerVerifyAdapter.setOnItemClickListener(new NeedToDoFragmentManagerVerifyAdapter.OnItemViewClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        if (view.getId() == R.id.linearLayout) {
                            Intent intent = new Intent(NeedToDoFragmentTwo.this.getActivity(), DefeatIndexActivity.class);
                            // The action id arrives as a string and is parsed here. A value that
                            // is not a decimal integer throws NumberFormatException.
                            intent.putExtra("id", Integer.parseInt(managerVerifyList.get(position).getActionId()));
                            intent.putExtra("defeatType", managerVerifyList.get(position).getDefeatType());
                            startActivity(intent);
                        } else if (view.getId() == R.id.check_box) {
                            managerAssignsVerify.get(position).setChoose(!managerAssignsVerify.get(position).isChoose());
                        }
                    }
                });
            }
        }
    }

    /**
     * Sets up the select-all row and the assignment button text by type: "分配" for "0" and "审批" for
     * "1". onClick later reads that text to decide which screen to open. Type "1" also shows the
     * search tab and relabels the first two tabs.
     */
    private void setCheckBoxAndTabState() {
        if (sp.getString("currentRole", "").equals(Role.ZTJL) && fragmentType.equals("0")) {
            getTabStateOne();
            reCkAll.setVisibility(View.VISIBLE);
            llSelectAll.setVisibility(View.VISIBLE);
            tvAssignment.setText("分配");
            rbTabSearch.setVisibility(View.GONE);
        }
        if (sp.getString("currentRole", "").equals(Role.ZTJL) && fragmentType.equals("1")) {
            getTabStateTwo();
            reCkAll.setVisibility(View.VISIBLE);
            llSelectAll.setVisibility(View.VISIBLE);
            tvAssignment.setText("审批");
            btnDrag.setVisibility(View.GONE);
            rbTabSearch.setVisibility(View.VISIBLE);
            tvTurnOverCar.setVisibility(View.GONE);
            tvSubmit.setText("线索（" + num + "）");
            tvCarConfirmation.setText("潜客（" + num + "）");
        }
        if (sp.getString("currentRole", "").equals(Role.ZTJL) && fragmentType.equals("2")) {
            getTabStateOne();
            reCkAll.setVisibility(View.VISIBLE);
            llSelectAll.setVisibility(View.VISIBLE);
        }

        // Runs for every role and type, so the drag button is always hidden after onStart.
        btnDrag.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Moves to the next page and appends. It does nothing for other roles or types, and the
     * refresh layout then keeps its load-more spinner.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (sp.getString("currentRole", "").equals(Role.ZTJL)) {
            if (fragmentType.equals("0")) {
                current++;
                doGetManagerClueList();
            } else if (fragmentType.equals("1")) {
                current++;
                managerGetListVerify();
            }
        }
    }

    /**
     * Pull-to-refresh does the same reset as onResume, except that the page size is left as it is
     * and the adapters are kept.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (sp.getString("currentRole", "").equals(Role.ZTJL)) {
            if (fragmentType.equals("0")) {
                current = 1;
                for (ManagerAssign managerAssign : managerAssigns) {
                    managerAssign.setChoose(false);
                    Log.e("managerAssign", "" + managerAssign.isChoose());
                }
                ckAll.setChecked(false);
                managerClueListBeans.clear();
                doGetManagerClueList();
            } else if (fragmentType.equals("1")) {
                current = 1;
                ckAll.setChecked(false);
                for (ManagerAssign assign : managerAssignsVerify) {
                    assign.setChoose(false);
                    Log.e("managerAssign", "" + assign.isChoose());
                }
                managerVerifyList.clear();
                // Refreshes the tab counts alongside the list, so the 线索 and 潜客 labels stay
                // current.
                doGetManagerVerifyNum();
                managerGetListVerify();
            }
        }
    }

    /**
     * Dispatches taps from the tabs, the sort header, the filter popup and the assignment button.
     * Every case falls through to the analytics call at the end, including taps on views with no
     * matching case.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                tvSubmitIsClick = true;
                isSearch = false;
                isPopSearchItemIsClick = false;
                if (tvSubmit.isSelected()) {

                    tvSubmit.setSelected(false);
                    ToDoTvSubmitUnSeleted();
                } else {
                    tvSubmit.setSelected(true);
                    ToDoTvSubmitSeleted();
                }
                tvTurnOverCar.setSelected(false);
                tvCarConfirmation.setSelected(false);
                break;
            // Clears the other two tabs' selection without setting its own or reloading.
            case R.id.tv_turn_over_car:
                tvSubmitIsClick = true;
                isSearch = false;
                isPopSearchItemIsClick = false;
                tvSubmit.setSelected(false);
                tvCarConfirmation.setSelected(false);
                break;
            // Opens the filter popup with the page counter at one. For type "1" it also drops the
            // category filter, since the three tabs are deselected here. The icons are loaded
            // first because the tag search view is given the selected icon next.
            case R.id.tv_tag_search:
                isPopSearchItemIsClick = true;
                if (sp.getString("currentRole", "").equals(Role.ZTJL)) {
                    if (fragmentType.equals("0")) {
                        current = 1;
                        size = 10;
                        tvSubmit.setSelected(false);
                        tvTurnOverCar.setSelected(false);
                        tvCarConfirmation.setSelected(false);
                        getDrawables();
                        tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                        tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                        setManagerDialog();
                    } else if (fragmentType.equals("1")) {
                        current = 1;
                        size = 10;
                        type="";
                        tvSubmit.setSelected(false);
                        tvTurnOverCar.setSelected(false);
                        tvCarConfirmation.setSelected(false);
                        getDrawables();
                        tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                        tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                        setManagerDialog();
                    }
                }
                break;
            // Flips the sort order and reloads. Only the clue list uses the order.
            case R.id.re_desc:
                doSort();
                break;
            // Mirror of the first tab for 潜客: selecting filters to type "2", and deselecting drops
            // the category filter.
            case R.id.tv_car_confirmation:
                tvSubmitIsClick = true;
                isSearch = false;
                isPopSearchItemIsClick = false;
                tvSubmit.setSelected(false);
                tvTurnOverCar.setSelected(false);
                if (tvCarConfirmation.isSelected()) {
                    tvCarConfirmation.setSelected(false);
                    ToDoTvCarConfirmationUnSelected();
                } else {
                    tvCarConfirmation.setSelected(true);
                    ToDoTvCarConfirmationSelected();
                }
                break;
            // The button label chosen in setCheckBoxAndTabState selects the target screen. With
            // select-all ticked and rows present, only all=1 is sent. Otherwise the ids and record
            // versions of the ticked rows are joined in the same order.
            case R.id.tv_assignment:
                if ("分配".equals(tvAssignment.getText().toString())) {
                    intent = new Intent(getContext(), DistributeSalePersonActivity.class);
                    if (ckAllIsCheck && managerClueListBeans.size() > 0) {
                        intent.putExtra("all", 1);
                        intent.putExtra("isCome","1");
                        startActivity(intent);
                    } else {
                        // For example, ticks at rows 0 and 2 with ids 11 and 37 and versions 1 and
                        // 4 build "11,37," and "1,4,", and the trailing comma is dropped below.
                        // The loop walks managerAssigns, so the row list must be at least as long.
                        StringBuilder stringBuilder=new StringBuilder();
                        StringBuilder stringBuilder1=new StringBuilder();
                        for (int i = 0; i < managerAssigns.size(); i++) {
                                if(managerAssigns.get(i).isChoose()) {
                                    stringBuilder.append(managerClueListBeans.get(i).getClueRecordId());
                                    stringBuilder.append(",");
                                    stringBuilder1.append(managerClueListBeans.get(i).getRecordVersion());
                                    stringBuilder1.append(",");
                                }
                        }
                        Log.e("clueRecordIds","=="+stringBuilder.toString());
                        // An empty builder means nothing was ticked, so a toast is shown instead
                        // of opening the screen. Any single tick yields at least one character
                        // plus a comma.
                        if(stringBuilder.length()>1){
                            String clueRecordIds=stringBuilder.substring(0,stringBuilder.length()-1);
                            String clueRecordVersions=stringBuilder1.substring(0,stringBuilder1.length()-1);
                            intent.putExtra("all", 2);
                            intent.putExtra("clueRecordIds",clueRecordIds);
                            intent.putExtra("isCome","1");
                            intent.putExtra("recordVersion",clueRecordVersions);
                            startActivity(intent);
                        }else{
                            ToastUtil.s("至少选择一条进行分配");
                        }
                    }
                } else if ("审批".equals(tvAssignment.getText().toString())) {
                    intent = new Intent(getContext(), DefeatDealOpinionActivity.class);
                    if (ckAllIsCheck && managerVerifyList.size() > 0) {
                        intent.putExtra("all", 1);
                        intent.putExtra("isCome","1");
                        startActivity(intent);
                    } else {
                        StringBuilder stringBuilder=new StringBuilder();
                        StringBuilder stringBuilder1=new StringBuilder();
                        for (int i = 0; i < managerAssignsVerify.size(); i++) {
                                if(managerAssignsVerify.get(i).isChoose()){
                                    stringBuilder.append(managerVerifyList.get(i).getActionId());
                                    stringBuilder.append(",");
                                    stringBuilder1.append(managerVerifyList.get(i).getRecordVersion());
                                    stringBuilder1.append(",");
                                }
                        }
                        Log.e("loseReasons","=="+stringBuilder.toString());
                        if(stringBuilder.length()>1){
                            String actionIds=stringBuilder.substring(0,stringBuilder.length()-1);
                            String recordVersions=stringBuilder1.substring(0,stringBuilder1.length()-1);
                            intent.putExtra("all", 0);
                            intent.putExtra("actionId",actionIds);
                            intent.putExtra("isCome","1");
                            intent.putExtra("recordVersion",recordVersions);
                            startActivity(intent);
                        }else{
                            ToastUtil.s("至少选择一条进行分配");
                        }
                    }
                }
                break;
            // Toggles every sales name at once. When ticking all, nameList becomes each name
            // followed by a comma, and when unticking it becomes empty.
            case R.id.ck_list_all:
                allChoose = ck_list_all.isSelected();
                if (ck_list_all.isSelected()) {
                    allChoose = false;
                    ck_list_all.setSelected(false);
                    isSearch = false;
                    ck_list_all.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                } else {
                    allChoose = true;
                    ck_list_all.setSelected(true);
                    isSearch = true;
                    ck_list_all.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                }
                for (PopListBean salesNameBean : salesName) {
                    salesNameBean.setType(allChoose);
                    Log.e("ck_list_all", "" + salesNameBean.isType());
                }
                if (allChoose) {
                    sb = new StringBuffer();
                    for (PopListBean salesNameBean : salesName) {
                        sb.append(salesNameBean.getName() + ",");
                    }
                    nameList = "";
                    nameList = sb.toString();
                } else {
                    nameList = "";
                }
                salesNameAdapter.notifyDataSetChanged();
                break;

            // Same toggle for the verification popup's sales grid. It updates the ticks and the
            // look of the toggle.
            case R.id.ck_list_all_manager:
                allChoose = ck_list_all_manager.isSelected();
                if (ck_list_all_manager.isSelected()) {
                    allChoose = false;
                    ck_list_all_manager.setSelected(false);
                    ck_list_all_manager.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                } else {
                    allChoose = true;
                    ck_list_all_manager.setSelected(true);
                    ck_list_all_manager.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                }
                for (PopListBean salesNameBean : salesName) {
                    salesNameBean.setType(allChoose);
                    Log.e("ck_list_all", "" + salesNameBean.isType());
                }
                salesNameAdapter.notifyDataSetChanged();
                break;
            // Closing the popup restores the plain look of the tag search view only when no filter
            // is set. Type "0" looks at clue source and series, and type "1" at defeat reason,
            // series and sales.
            case R.id.tv_dismiss1:
                if (fragmentType.equals("0")) {
                    if(clueSourceStatus.length()==0&&inteCarSeries.length()==0) {
                        tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                        tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                    }
                } else if (fragmentType.equals("1")) {
                    if(loseReasonId.length()==0&&inteCarSeries.length()==0&&consultantNos.length()==0){
                        tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                        tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                    }
                }
                popupWindow.dismiss();
                break;
            // Confirms the popup. For type "1", the ticked sales and series first move into the
            // fields the request sends. Either list is then reloaded from page one, where the new
            // filters are snapshotted.
            case R.id.btn_manager_ok:
                if (fragmentType.equals("0")) {
                    if(clueSourceStatus.length()==0&&inteCarSeries.length()==0) {
                        tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                        tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                    }
                } else if (fragmentType.equals("1")) {
                    if(loseReasonId.length()==0&&inteCarSeries.length()==0&&consultantNos.length()==0){
                        tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                        tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                    }
                }
                size = 10;
                current = 1;
                if (sp.getString("currentRole", "").equals(Role.ZTJL)) {
                    if (fragmentType.equals("0")) {
                        managerClueListBeans.clear();
                        doGetManagerClueList();
                    } else if (fragmentType.equals("1")) {
                        consulTant = consultantNos;
                        seriesId = inteCarSeries;
                        managerVerifyList.clear();
                        managerGetListVerify();
                    }
                    popupWindow.dismiss();
                }
                break;
            // Swaps the two buttons' colours, empties every filter field for the type and unticks
            // every grid item. It does not reload, so the shown list stays until 确定 is pressed.
            case R.id.btn_manager_reset:
                btn_manager_ok.setBackgroundResource(R.drawable.shape_btn_cannot_press);
                btn_manager_reset.setBackgroundResource(R.drawable.shape_btn_cannot_press);
                btn_manager_ok.setBackgroundResource(R.color.library_base_bg_white);
                btn_manager_ok.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                btn_manager_reset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
                btn_manager_reset.setTextColor(getResources().getColor(R.color.white_ffffff));
                if (sp.getString("currentRole", "").equals(Role.ZTJL)) {
                    if (fragmentType.equals("0")) {
                        clueSourceStatus = "";
                        inteCarSeries="";
                        queryContent="";
                        size = 10;
                        current = 1;
                        // Relies on the popup having been built for this type, because the
                        // adapters notified here are created in managerPopInitView.
                        for (PopListBean carBrandBean : carBranddata) {
                            carBrandBean.setType(false);
                        }
                        testDriveSingleAdapter.notifyDataSetChanged();
                        for (PopListBean clueSourceItem : clueSourceBean) {
                            clueSourceItem.setType(false);
                        }
                        clueSourceSingleAdapter.notifyDataSetChanged();
                    } else if (fragmentType.equals("1")) {
                        current = 1;
                        consulTant="";
                        loseReasonId="";
                        inteCarSeries="";
                        consultantNos="";
                        mobilePhoneSeriesCustomerNmae="";
                        seriesId="";
                        size = 10;
                        for (PopListBean defeatReasonManager : defeatReasonManagerList) {
                            defeatReasonManager.setType(false);
                        }
                        defeatReasonManagerAdapter.notifyDataSetChanged();
                        for (PopListBean carTypeBean : carBranddata) {
                            carTypeBean.setType(false);
                        }
                        testDriveSingleAdapter.notifyDataSetChanged();
                        for (PopListBean salesNameBean : salesName) {
                            salesNameBean.setType(false);
                        }
                        salesNameAdapter.notifyDataSetChanged();
                    }
                }
                break;
            // The drag button is hidden in setCheckBoxAndTabState. This branch only opens the
            // add-customer screen when the stored role is Role.QTJD.
            case R.id.btn_drag:
                if (sp.getString("currentRole", "").equals(Role.QTJD)) {
                    intent = new Intent(getContext(), AddCustomerActivity.class);
                    intent.putExtra("isFrom", "NeedToDoFragment");
                    startActivity(intent);
                }
                break;
        }
        // Reports the tap to the analytics helper after whichever case ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Any value other than "desc" or "asc" is left unchanged. The reload only happens for the clue
     * list under Role.ZTJL, because only that request carries the sort.
     */
    private void doSort() {
        if (sort.equals("desc")) {
            sort = "asc";
        } else if (sort.equals("asc")) {
            sort = "desc";
        }
        if (sp.getString("currentRole", "").equals(Role.ZTJL) && fragmentType.equals("0")) {
            managerClueListBeans.clear();
            size = 10;
            current = 1;
            doGetManagerClueList();
        }
    }

    /**
     * Runs when the 潜客 tab is deselected. It drops every verification filter except defeat reason
     * and the ticked-but-unconfirmed popup fields, reloads page one, and re-enables the assignment
     * button.
     */
    private void ToDoTvCarConfirmationUnSelected() {
        if (tvCarConfirmation.getText().toString().contains("潜客")) {
            type="";
            consulTant="";
            loseReasonId="";
            mobilePhoneSeriesCustomerNmae="";
            seriesId="";
            current=1;
            size=10;
            managerVerifyList.clear();
            managerGetListVerify();
            tvAssignment.setEnabled(true);
            tvAssignment.setTextColor(getResources().getColor(R.color.white_ffffff));
            tvAssignment.setBackgroundColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        }
    }
    /**
     * Runs when the 潜客 tab is selected. It sets category "2" and otherwise does the same reset and
     * reload as the deselect case.
     */
    private void ToDoTvCarConfirmationSelected() {
        if (tvCarConfirmation.getText().toString().contains("潜客")) {
            type="2";
            consulTant="";
            loseReasonId="";
            mobilePhoneSeriesCustomerNmae="";
            seriesId="";
            current=1;
            size=10;
            managerVerifyList.clear();
            managerGetListVerify();
            tvAssignment.setEnabled(true);
            tvAssignment.setTextColor(getResources().getColor(R.color.white_ffffff));
            tvAssignment.setBackgroundColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        }
    }
    /**
     * Selecting 线索 filters to category "1" and disables the assignment button, greying it out. The
     * other tabs enable the button again.
     */
    private void ToDoTvSubmitSeleted() {
        if (tvSubmit.getText().toString().contains("线索")) {
            type = "1";
            consulTant = "";
            loseReasonId = "";
            mobilePhoneSeriesCustomerNmae = "";
            seriesId = "";
            current = 1;
            size = 10;
            managerVerifyList.clear();
            managerGetListVerify();
            tvAssignment.setEnabled(false);
            tvAssignment.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvAssignment.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
        }
    }

    /**
     * Deselecting 线索 drops the category filter, reloads page one and re-enables the assignment
     * button.
     */
    private void ToDoTvSubmitUnSeleted() {
        if (tvSubmit.getText().toString().contains("线索")) {
            type="";
            consulTant="";
            loseReasonId="";
            mobilePhoneSeriesCustomerNmae="";
            seriesId="";
            current=1;
            size=10;
            managerVerifyList.clear();
            managerGetListVerify();
            tvAssignment.setEnabled(true);
            tvAssignment.setTextColor(getResources().getColor(R.color.white_ffffff));
            tvAssignment.setBackgroundColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        }
    }

    /**
     * Builds a new popup every time the tag search is tapped. Its layout follows fragmentType, and
     * any other type leaves the view null. The grids and their data are set up before the window
     * is shown, and the click listeners are attached last.
     */
    @SuppressLint("WrongConstant")
    private void setManagerDialog() {
        View view = null;
        if (fragmentType.equals("1")) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.activity_tag_search_manager, null);
        } else if (fragmentType.equals("0")) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.activity_tag_search_manager_assignment, null);
        }
        managerPopInitView(view);
        // Passing true makes the window focusable, so the back key and taps outside reach it
        // rather than the list below.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        // A fully transparent background, together with outside touches, lets a tap outside the
        // content close the window.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setTouchable(true);    //是否能触碰弹窗以内的区域
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 弹窗高度限制为搜索栏下方的剩余屏幕高度
            Rect rect = new Rect();
            re_search.getGlobalVisibleRect(rect);
            // For example, a screen 1920 pixels high with the search bar ending at 400 gives a
            // popup 1520 pixels high, placed directly under the bar. Older versions keep the
            // full-height window.
            int h = re_search.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(re_search);
        } else {
            popupWindow.showAsDropDown(re_search);
        }
        // Every way of closing the popup ends here, so the tag search look is restored when no
        // filter is set, even after the back key.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (fragmentType.equals("0")) {
                    if(clueSourceStatus.length()==0&&inteCarSeries.length()==0) {
                        tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                        tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                    }
                } else if (fragmentType.equals("1")) {
                    if(loseReasonId.length()==0&&inteCarSeries.length()==0&&consultantNos.length()==0){
                        tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                        tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                    }
                }
            }
        });
        initListenerManagerPop();
    }

    /**
     * Wires the popup buttons to onClick. Each grid gets a handler that flips the tapped item's
     * tick, repaints it, and rebuilds the matching comma-joined id field from all ticked items in
     * grid order.
     */
    private void initListenerManagerPop() {
        btn_manager_ok.setOnClickListener(this);
        btn_manager_reset.setOnClickListener(this);
        if (fragmentType.equals("1")) {
            ck_list_all_manager.setOnClickListener(this);
            list_popup_manager.setOnItemClickListener(this);
        }
        tv_dismiss1.setOnClickListener(this);
        if (fragmentType.equals("0")) {
            // Clue-source grid for type "0". Its ids are stored in PopListBean's employeeNo by
            // getClueSource.
            list_clue_from_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (sp.getString("currentRole", "").equals(Role.ZTJL) && fragmentType.equals("0")) {
                        clueSourceBean.get(position).setType(!clueSourceBean.get(position).isType());
                        clueSourceSingleAdapter.notifyDataSetChanged();
                        sbClusSource = new StringBuilder();
                        for (int j = 0; j < clueSourceBean.size(); j++) {
                            if (clueSourceBean.get(j).isType()) {
                                sbClusSource.append(clueSourceBean.get(j).getEmployeeNo()).append(",");
                            }
                        }
                        // Both branches yield the ids without a trailing comma. "12," splits into
                        // one part and becomes "12", "12,34," becomes "12,34", and no ticks gives
                        // "" (one empty part) and becomes "".
                        if (sbClusSource.toString().split(",").length == 1) {
                            clueSourceStatus = sbClusSource.toString().replace(",","");
                            Log.e("clueStatusManager111", "" + clueSourceStatus);
                        } else {
                            clueSourceStatus = sbClusSource.substring(0, sbClusSource.length() - 1);
                            Log.e("clueStatusManager", "" + clueSourceStatus);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
            // Series grid for type "0". It rebuilds inteCarSeries with the same joining rule as
            // the clue sources.
            list_car_popup_assginment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (fragmentType.equals("0")) {
                        carBranddata.get(position).setType(!carBranddata.get(position).isType());
                        testDriveSingleAdapter.notifyDataSetChanged();
                        StringBuilder sbItemClick = new StringBuilder();
                        for (int j = 0; j < carBranddata.size(); j++) {
                            if (carBranddata.get(j).isType()) {
                                sbItemClick.append(carBranddata.get(j).getEmployeeNo());
                                sbItemClick.append(",");
                            }
                        }
                        if (sbItemClick.toString().split(",").length == 1) {
                            inteCarSeries = sbItemClick.toString().replace(",", "");
                            Log.e("inteCarSeries111", "" + inteCarSeries);
                        } else {
                            inteCarSeries = sbItemClick.substring(0, sbItemClick.length() - 1);
                            Log.e("inteCarSeries", "" + inteCarSeries);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
        } else if (fragmentType.equals("1")) {
            // Series grid for type "1". It writes inteCarSeries too, but the verification list
            // only receives it as seriesId on 确定.
            list_car_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    carBranddata.get(position).setType(!carBranddata.get(position).isType());
                    testDriveSingleAdapter.notifyDataSetChanged();
                    StringBuilder sbItemClick = new StringBuilder();
                    for (int j = 0; j < carBranddata.size(); j++) {
                        if (carBranddata.get(j).isType()) {
                            sbItemClick.append(carBranddata.get(j).getEmployeeNo());
                            sbItemClick.append(",");
                        }
                    }
                    if (sbItemClick.toString().split(",").length == 1) {
                        inteCarSeries = sbItemClick.toString().replace(",", "");
                        Log.e("inteCarSeries111", "" + inteCarSeries);
                    } else {
                        inteCarSeries = sbItemClick.substring(0, sbItemClick.length() - 1);
                        Log.e("inteCarSeries", "" + inteCarSeries);
                    }
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
            // Defeat-reason grid. loseReasonId is rebuilt here and sent unchanged with the next
            // page-one request.
            list_defeat_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    defeatReasonManagerList.get(position).setType(!defeatReasonManagerList.get(position).isType());
                    defeatReasonManagerAdapter.notifyDataSetChanged();
                    sbManagerDefeat = new StringBuilder();
                    for (int j = 0; j < defeatReasonManagerList.size(); j++) {
                        if (defeatReasonManagerList.get(j).isType()) {
                            sbManagerDefeat.append(defeatReasonManagerList.get(j).getEmployeeNo()).append(",");
                        }
                    }
                    if (sbManagerDefeat.toString().split(",").length == 1) {
                        loseReasonId = sbManagerDefeat.toString().replace(",","");
                        Log.e("loseReasonId111", "" + loseReasonId);
                    } else {
                        loseReasonId = sbManagerDefeat.substring(0, sbManagerDefeat.length() - 1);
                        Log.e("loseReasonId", "" + loseReasonId);
                    }
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
            // Sales grid for type "1". It flips the tick, syncs the select-all toggle with
            // isAllChoose, rebuilds consultantNos without a trailing comma, and refreshes the
            // comma-terminated number and name builders.
            list_popup_manager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    salesName.get(position).setType(!salesName.get(position).isType());
                    salesNameAdapter.notifyDataSetChanged();
                    // When every name is ticked, the toggle shows as selected. An empty list also
                    // counts as all ticked.
                    boolean allIsClick = isAllChoose();
                    if (allIsClick) {
                        ck_list_all_manager.setSelected(true);
                        ck_list_all_manager.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    } else {
                        ck_list_all_manager.setSelected(false);
                        ck_list_all_manager.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    }
                    StringBuilder builder = new StringBuilder();
                    for (int j = 0; j < salesName.size(); j++) {
                        if (salesName.get(j).isType()) {
                            builder.append(salesName.get(j).getEmployeeNo());
                            builder.append(",");
                        }
                    }
                    if (builder.toString().split(",").length == 1) {
                        consultantNos = builder.toString().replace(",","");
                        Log.e("consultantNos11111", "" + consultantNos);
                    } else {
                        consultantNos = builder.substring(0, builder.length() - 1);
                        Log.e("consultantNos", "" + consultantNos);
                    }
                    sbItemClick = new StringBuilder();
                    sbItemClickNames = new StringBuilder();
                    for (int j = 0; j < salesName.size(); j++) {
                        if (salesName.get(j).isType()) {
                            sbItemClick.append(salesName.get(j).getEmployeeNo()).append(",");
                            sbItemClickNames.append(salesName.get(j).getName()).append(",");
                        }
                    }
                    arrItemClick = sbItemClick.toString().split(",");
                    nameList = sbItemClickNames.toString();
                    Log.e("sbItemClick", sbItemClick.toString() + "===");
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
        }
    }

    /**
     * Finds the grids for the inflated layout and attaches adapters over the shared option lists.
     * The fetches empty and then refill those lists, and the saved filter fields re-tick earlier
     * picks. Every layout must contain tv_dismiss1, both buttons and scrollView.
     */
    private void managerPopInitView(View view) {
        if (fragmentType.equals("0")) {
            list_clue_from_popup = (GridView) view.findViewById(R.id.list_clue_from_popup);
            list_car_popup_assginment = (GridView) view.findViewById(R.id.list_car_popup_assginment);
            list_clue_from_popup.setFocusable(false);
            list_car_popup_assginment.setFocusable(false);
            // The request is only started here. Its reply fills clueSourceBean and notifies the
            // adapter created on the next line.
            getClueSource();
            clueSourceSingleAdapter = new ClueSourceSingleAdapter(getContext(), clueSourceBean, fragmentType);
            list_clue_from_popup.setAdapter(clueSourceSingleAdapter);
            getCarType();
            testDriveSingleAdapter = new TestDriveSingleAdapter(getContext(), carBranddata, fragmentType);
            list_car_popup_assginment.setAdapter(testDriveSingleAdapter);
        }
        else if (fragmentType.equals("1")) {
            list_car_popup = (GridView) view.findViewById(R.id.list_car_popup);
            list_defeat_popup = (GridView) view.findViewById(R.id.list_defeat_popup);
            ck_list_all_manager = (TextView) view.findViewById(R.id.ck_list_all_manager);
            list_popup_manager = (GridView) view.findViewById(R.id.list_popup_manager);
            list_car_popup.setFocusable(false);
            list_defeat_popup.setFocusable(false);
            list_popup_manager.setFocusable(false);
            getDefeatReason();
            defeatReasonManagerAdapter = new DefeatReasonManagerAdapter(getContext(), defeatReasonManagerList, fragmentType);
            list_defeat_popup.setAdapter(defeatReasonManagerAdapter);
            getCarType();
            testDriveSingleAdapter = new TestDriveSingleAdapter(getContext(), carBranddata, fragmentType);
            list_car_popup.setAdapter(testDriveSingleAdapter);
            // getSaleDate builds its own adapter, and a second one over the same list is attached
            // to the grid here. Later notifications from the tap handlers go to this second
            // adapter.
            getSaleDate();
            salesNameAdapter = new SalesNameAdapter(salesName, getContext(), fragmentType);
            list_popup_manager.setAdapter(salesNameAdapter);
            ck_list_all_manager.setSelected(false);
        }
        tv_dismiss1 = (TextView) view.findViewById(R.id.tv_dismiss1);
        btn_manager_reset = (Button) view.findViewById(R.id.btn_manager_reset);
        btn_manager_ok = (Button) view.findViewById(R.id.btn_manager_ok);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        // Moves the scroll view back to its origin after the current message, once both views
        // exist.
        scrollToBottom(scrollView, ll_inner);
    }

    /**
     * Defeat reasons offered in the popup. The id is kept in employeeNo and the description in
     * name, and the tick is the type flag.
     */
    private List<PopListBean> defeatReasonManagerList = new ArrayList<>();

    /**
     * Empties the reasons at once, then refills them from the reply and re-ticks those listed in
     * loseReasonId. A reply that is not successful, or has no data, leaves the list empty.
     */
    private void getDefeatReason() {
        defeatReasonManagerList.clear();
        Map<String, Object> params = new HashMap<>();
        params.put("DEALER_CODE", sp.getString("dealer_no", ""));
        params.put("USER_CODE", sp.getString("user_code", ""));
        params.put("jwt", sp.getString("jwt", ""));
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CarApi.class).getDefeatReason()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<DefeatReasonBeanManager>(loading, getContext()) {
                    @Override
                    public void onNext(DefeatReasonBeanManager defeatReasonBean) {
                        if (defeatReasonBean.isSuccess() && defeatReasonBean.getData() != null) {
                            for (int i = 0; i < defeatReasonBean.getData().size(); i++) {
                                PopListBean popListBean = new PopListBean();
                                popListBean.setName(defeatReasonBean.getData().get(i).getDrDesc());
                                popListBean.setEmployeeNo(defeatReasonBean.getData().get(i).getDefeatReasonId());
                                popListBean.setType(false);
                                defeatReasonManagerList.add(popListBean);
                            }
                            getManagerDefeatReasonState();
                            defeatReasonManagerAdapter.notifyDataSetChanged();
                            Log.e("defeatReasonManager", defeatReasonManagerList.toString());
                        }
                    }
                });
    }

    /**
     * Ticks each defeat reason whose id appears in loseReasonId. For example, "4,6" ticks ids 4
     * and 6, and ids that are not offered are ignored.
     */
    private void getManagerDefeatReasonState() {
        String[] arr;
        if (loseReasonId.length() > 0) {
            arr = loseReasonId.toString().split(",");
            for (int i = 0; i < arr.length; i++) {
                for (int j = 0; j < defeatReasonManagerList.size(); j++) {
                    if (arr[i].equals(defeatReasonManagerList.get(j).getEmployeeNo())) {
                        defeatReasonManagerList.get(j).setType(true);
                        defeatReasonManagerAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
    /**
     * Clue sources offered in the type "0" popup, in the same PopListBean shape. The id is kept in
     * employeeNo.
     */
    private List<PopListBean> clueSourceBean = new ArrayList<>();

    /**
     * Empties then refills the clue sources from the reply. The numeric arguments are passed as
     * they stand. Sources listed in clueSourceStatus are re-ticked afterwards.
     */
    private void getClueSource() {
        clueSourceBean.clear();
        Map<String, Object> clueSource = new HashMap<String, Object>();
        clueSource.put("appRole", sp.getString("currentRole", ""));
        clueSource.put("jwt", sp.getString("jwt", ""));
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CarApi.class).getClueSource(2, 0)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ClueSourceBean>(loading, getContext()) {
                    @Override
                    public void onNext(ClueSourceBean clueSourceBean) {
                        if (clueSourceBean.isSuccess() && clueSourceBean.getData() != null) {
                            for (int i = 0; i < clueSourceBean.getData().size(); i++) {
                                PopListBean popListBean = new PopListBean();
                                popListBean.setName(clueSourceBean.getData().get(i).getClueName());
                                popListBean.setEmployeeNo(clueSourceBean.getData().get(i).getId());
                                popListBean.setType(false);
                                // Qualified with the fragment because the callback parameter has
                                // the same name as this list.
                                NeedToDoFragmentTwo.this.clueSourceBean.add(popListBean);
                            }
                            getManagerFenPeiClueState();
                            clueSourceSingleAdapter.notifyDataSetChanged();
                            Log.e("clueSourceBean", NeedToDoFragmentTwo.this.clueSourceBean.toString());
                        }
                    }
                });
    }

    /**
     * Ticks each clue source whose id appears in clueSourceStatus, and only for type "0". For
     * example, "2" ticks the source with id 2.
     */
    private void getManagerFenPeiClueState() {
        String[] arr;
        if (fragmentType.equals("0") && clueSourceStatus.length() > 0) {
            arr = clueSourceStatus.toString().split(",");
            Log.e("分配在这里", arr + "====");
            for (int i = 0; i < arr.length; i++) {
                Log.e("分配在222222", arr.toString() + "====" + "clueSourceBean:" + clueSourceBean.toString());
                for (int j = 0; j < clueSourceBean.size(); j++) {
                    Log.e("分配分配", "arr[i]:" + arr[i] + "===" + clueSourceBean.get(j).getEmployeeNo());
                    if (arr[i].equals(clueSourceBean.get(j).getEmployeeNo())) {
                        clueSourceBean.get(j).setType(true);
                        clueSourceSingleAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


    /**
     * Car series offered in either popup. The series id is kept in employeeNo and the series name
     * in name.
     */
    private List<PopListBean> carBranddata = new ArrayList<>();

    /**
     * Empties the series at once and refills them from the reply, then re-ticks those in
     * inteCarSeries. A reply that is not successful leaves the list empty.
     */
    private void getCarType() {
        carBranddata.clear();
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CarApi.class)
                .getAllSeries()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AllSerisBean>(loading, getContext()) {
                    @Override
                    public void onNext(AllSerisBean allSerisBean) {
                        if (allSerisBean.isSuccess()) {
                            for (int i = 0; i < allSerisBean.getData().size(); i++) {
                                PopListBean popListBean = new PopListBean();
                                popListBean.setName(allSerisBean.getData().get(i).getSeriesName());
                                popListBean.setEmployeeNo(allSerisBean.getData().get(i).getSeriesId());
                                popListBean.setType(false);
                                NeedToDoFragmentTwo.this.carBranddata.add(popListBean);
                            }
                            getManagerCarTypeState();
                            testDriveSingleAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Ticks each series whose id appears in inteCarSeries. The series grid of both popup types
     * shares this list and adapter field.
     */
    private void getManagerCarTypeState() {
        String[] arr;
        if (inteCarSeries.length() > 0) {
            arr = inteCarSeries.toString().split(",");
            for (int i = 0; i < arr.length; i++) {
                for (int j = 0; j < carBranddata.size(); j++) {
                    if (arr[i].equals(carBranddata.get(j).getEmployeeNo())) {
                        carBranddata.get(j).setType(true);
                        testDriveSingleAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


    /**
     * setCompoundDrawables draws a drawable only within its bounds, so each icon gets bounds equal
     * to its minimum size. The tag search view's icon fields are null until this runs.
     */
    private void getDrawables() {
        drawableUp = getResources().getDrawable(R.mipmap.icon_up);
        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(),drawableUp.getMinimumHeight());
        drawableBottom = getResources().getDrawable(R.mipmap.icon_gray_down_arrow);
        drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(), drawableBottom.getMinimumHeight());
        drawableRightSelect = getResources().getDrawable(R.mipmap.tab_search_select);
        drawableRightSelect.setBounds(0, 0, drawableRightSelect.getMinimumWidth(), drawableRightSelect.getMinimumHeight());
        drawableRightNormal = getResources().getDrawable(R.mipmap.tab_search);
        drawableRightNormal.setBounds(0, 0, drawableRightNormal.getMinimumWidth(), drawableRightNormal.getMinimumHeight());
    }

    /**
     * A result for request 0 that carries data shows its "tabName" extra in a toast. Result 2 for
     * request 11 reloads the clue list from page one, clears its ticks and tells the adapter the
     * select-all state.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && data != null) {
            String tabName = data.getStringExtra("tabName");
            Toast.makeText(getContext(), tabName, Toast.LENGTH_SHORT).show();
        } else if (resultCode == 2 && requestCode == 11) {
            current = 1;
            managerClueListBeans.clear();
            doGetManagerClueList();
            for (ManagerAssign managerAssign : managerAssigns) {
                managerAssign.setChoose(false);
                Log.e("managerAssign", "" + managerAssign.isChoose());
            }
            managerAdapter.setCheckBoxState(ckAllIsCheck);
            managerAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Returns false as soon as one sales name is unticked, so an empty list returns true.
     */
    private boolean isAllChoose() {
        boolean flag = true;
        for (PopListBean bean : salesName) {
            if (!bean.isType()) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * Item listener for a sales-name grid. Outside type "2", it flips the tapped name, syncs
     * ck_list_all and rebuilds consultantNos with the same joining rule as the popup grids. For
     * every type it then rebuilds the number and name builders and nameList.
     */
    @SensorsDataInstrumented
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!fragmentType.equals("2")) {
            salesName.get(position).setType(!salesName.get(position).isType());
            salesNameAdapter.notifyDataSetChanged();
            boolean allIsClick = isAllChoose();
            if (allIsClick) {
                ck_list_all.setSelected(true);
                ck_list_all.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
            } else {
                ck_list_all.setSelected(false);
                ck_list_all.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            }
            StringBuilder sbItemClick = new StringBuilder();
            for (int j = 0; j < salesName.size(); j++) {
                if (salesName.get(j).isType()) {
                    sbItemClick.append(salesName.get(j).getEmployeeNo());
                    sbItemClick.append(",");
                }
            }
            if (sbItemClick.toString().split(",").length == 1) {
                consultantNos = sbItemClick.toString().replace(",","");
                Log.e("consultantNos11111", "" + consultantNos);
            } else {
                consultantNos = sbItemClick.substring(0, sbItemClick.length() - 1);
                Log.e("consultantNos", "" + consultantNos);
            }
        }
        sbItemClick = new StringBuilder();
        sbItemClickNames = new StringBuilder();
        for (int j = 0; j < salesName.size(); j++) {
            if (salesName.get(j).isType()) {
                sbItemClick.append(salesName.get(j).getEmployeeNo()).append(",");
                sbItemClickNames.append(salesName.get(j).getName()).append(",");
            }
        }
        // Splitting the comma-terminated string drops the empty last part, so "5,9," gives two
        // numbers, and no ticks gives one empty string.
        arrItemClick = sbItemClick.toString().split(",");
        nameList = sbItemClickNames.toString();
        Log.e("sbItemClick", sbItemClick.toString() + "===");
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * Posts the scroll so that it runs after the current message, once the new views are attached.
     * With either view null it does nothing, and otherwise it scrolls to the origin.
     */
    public static void scrollToBottom(final View scroll, final View inner) {

        // A Handler made without a looper uses the calling thread's looper, so this must be called
        // on a thread that has one, such as the UI thread.
        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                if (scroll == null || inner == null) {
                    return;
                }

                scroll.scrollTo(0, 0);
            }
        });
    }

    /**
     * Any editor action resets the tag search look, since a text search replaces the popup
     * filters. Only the search action reloads page one, using the trimmed text. Returning false
     * leaves the box's own handling of the key in place.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (v.getId()) {
            case R.id.et_search:
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (sp.getString("currentRole", "").equals(Role.ZTJL)) {
                            if (fragmentType.equals("0")) {
                                queryContent = etSearch.getText().toString().trim();
                                // The clue-list search drops the clue source and series filters,
                                // so the text alone drives the next page-one request.
                                clueSourceStatus="";
                                inteCarSeries="";
                                current=1;
                                size=10;
                                managerClueListBeans.clear();
                                doGetManagerClueList();
                            } else if (fragmentType.equals("1")) {
                                // The verification search drops the sales, defeat reason and
                                // series filters it sends. The category type from the tabs stays
                                // in force.
                                mobilePhoneSeriesCustomerNmae = etSearch.getText().toString().trim();
                                managerVerifyList.clear();
                                consulTant="";
                                loseReasonId="";
                                seriesId="";
                                current=1;
                                size=10;
                                managerGetListVerify();
                            }
                        }
                    }
            break;
        }
        return false;
    }

    /**
     * The select-all box copies its state into ckAllIsCheck, every tick of the current list and
     * the adapter's box state. Rows loaded later start ticked or not to match, and it only acts
     * for Role.ZTJL with type "0" or "1".
     */
    @SensorsDataInstrumented
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(sp.getString("currentRole","").equals(Role.ZTJL)){
            if (fragmentType.equals("0")) {
                if (isChecked) {
                    ckAllIsCheck = true;
                } else {
                    ckAllIsCheck = false;
                }
                for (ManagerAssign managerAssign : managerAssigns) {
                    managerAssign.setChoose(ckAllIsCheck);
                    Log.e("managerAssign", "" + managerAssign.isChoose());
                }
                managerAdapter.setCheckBoxState(ckAllIsCheck);
                managerAdapter.notifyDataSetChanged();
            } else if (fragmentType.equals("1")) {
                if (isChecked) {
                    ckAllIsCheck = true;
                } else {
                    ckAllIsCheck = false;
                }
                for (ManagerAssign managerAssign : managerAssignsVerify) {
                    managerAssign.setChoose(ckAllIsCheck);
                    Log.e("managerAssign", "" + managerAssign.isChoose());
                }
                managerVerifyAdapter.setCheckBoxState(ckAllIsCheck);
                managerVerifyAdapter.notifyDataSetChanged();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Keeps the query field in step with the box, so a refresh uses the typed text even before the
     * search action.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both texts are trimmed, so a box holding only spaces gives an empty query.
        if (sp.getString("currentRole", "").equals(Role.ZTJL)) {
            if (fragmentType.equals("0")) {
                queryContent = etSearch.getText().toString().trim();
            } else if (fragmentType.equals("1")) {
                mobilePhoneSeriesCustomerNmae = etSearch.getText().toString().trim();
            }
        }
    }
    @Override
    public void afterTextChanged(Editable editable) {
    }




}
