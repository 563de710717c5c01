/*
 * Shows one of two server-backed, paged lists, chosen by the "fragmentType" argument. For "0" it
 * is a reception list with two status tabs, per-tab counts and a filter popup. For "1" it is an
 * appointment list with the tabs and filter bar hidden. Filter choices live in shared string
 * fields written by the popup's toggles, the date picker results, the status tabs and the
 * search-text entry point, and doAction reads them to build each request. Paging is held in
 * current and size: refresh and every new filter go back to page 1, load-more steps current up,
 * and each response replaces the list (page 1) or extends it before the adapter is told to redraw.
 */
package com.galnovex.dms.cyx.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.CustomerManagementGWActivityNew;
import com.galnovex.dms.cyx.EditCustomerActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.TimerSelectActivity;
import com.galnovex.dms.cyx.adapters.NeedToDoFragmentAdapterTwo;
import com.galnovex.dms.cyx.adapters.NeedToDoFragmentMyAppointmentAdapterReception;
import com.galnovex.dms.cyx.adapters.RecyclerViewNoBugLinearLayoutManager;
import com.galnovex.dms.cyx.bean.AppointmentListBean;
import com.galnovex.dms.cyx.bean.NotFinishBean;
import com.galnovex.dms.cyx.bean.ReceptionBean;
import com.galnovex.dms.cyx.lhy.need.activity.NeedToDoDetailsActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Takes the refresh layout's pull and load-more gestures and all clicks, from both the tab bar and
 * the filter popup, through one onClick switch on view id.
 */
public class ReceptionFragmenNew extends BaseFragment implements OnRefreshLoadMoreListener, View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Argument key under which onCreate reads the list type, "0" or "1".
     */
    public static final String PARAM_KEY_TEXT = "fragmentType";
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;
    @BindView(R.id.ll_have_data)
    LinearLayout llHaveData;

    /**
     * Request code for EditCustomerActivity; any result under this code reloads the current list
     * from page 1.
     */
    private static int REFRESH_DATA =11;
    private boolean isPopSearchItemIsClick;
    private boolean tvSubmitIsClick;
    private Drawable drawableRightNormal;
    private Drawable drawableRightSelect;
    private Drawable drawableBottom;
    private Drawable drawableUp;
    @BindView(R.id.tv_tag_search)
    TextView tvTagSearch;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_car_confirmation)
    TextView tvCarConfirmation;
    @BindView(R.id.tv_turn_over_car)
    TextView tvTurnOverCar;
    @BindView(R.id.rb_tab_search)
    RelativeLayout rbTabSearch;
    private String customerType = "";
    /**
     * future and today are only sent with the appointment request; nothing in this class sets
     * them, so they go out empty.
     */
    private String future = "";
    private String overdate = "";
    /**
     * Sort order sent with both reception requests; never changed here.
     */
    private String sort = "desc";
    private String disposeStatus = "";
    private String today = "";


    //来访记录相关
    private String receptionType = "";
    /**
     * Holds the 接待中 tab's status code while that tab is selected; it is sent live with every page,
     * outside the list* snapshot.
     */
    private String flowStatus = "";
    private String flowType = "";
    /**
     * Set to "1" while the 已接待 tab is selected; emptied by the other tab handlers and by reset.
     */
    private String receptionStatus = "";
    private String isFiling = "";
    /**
     * Set to one of two codes by the mutually exclusive store-type toggles in the popup, or empty
     * when neither is on.
     */
    private String storeType = "";//商谈性质
    /**
     * Decides the filter label's colour when the popup closes: true keeps it blue. The status tabs
     * and reset set it false.
     */
    private boolean isSearch;
    /**
     * dateStart and dateEnd are filled from the date picker results in onActivityResult (request
     * codes 1 and 2) and emptied by reset.
     */
    private String dateStart = "";
    private String dateEnd = "";
    /**
     * The filters and search text that the reception list's first page was asked with. Later
     * pages are asked with these, so what the filter popup holds before 确定 (taps, dates, a
     * reset) stays out of a list already shown.
     */
    private String listInputCondition, listDateStart, listDateEnd, listFlowType, listReceptionStatus, listIsValid, listStoreType;
    /**
     * "0" or "1", read once in onCreate; every branch in this class compares against these two
     * values.
     */
    private String fragmentType;
    private NeedToDoFragmentAdapterTwo adapter;
    private RecyclerViewNoBugLinearLayoutManager manager;
    private String mobileOrCustomerName;  // 跟再次进店的输入框搜索
    private PopupWindow popupWindow;
    private String endTime;
    private String startTime;
    /**
     * Last successful counts response, kept after the tab labels are written from it.
     */
    private NotFinishBean.DataBean notFinishBean;
    /**
     * One of two codes from the validity toggles, or empty when neither is chosen.
     */
    private String isValid = "";//有效无效
    private TextView tv_effective;
    /**
     * Mirrors which validity toggle is on; setPopClickState needs both this flag and the matching
     * isValid code to reselect it in a newly inflated popup.
     */
    private boolean btnEffective;
    private boolean btnNoEffective;
    private TextView tv_no_effective;

    /**
     * Count shown in both tab labels until the counts request answers.
     */
    private String num = "0";

    @BindView(R.id.recycle_view)

    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tip_view)
    TipView mTipView;

    Unbinder unbinder;
    private String appointment = "";//预约商谈

    private TextView btn_first_yes;
    private TextView btn_first_no;
    /**
     * Track which of the two flowType toggles is on, for setPopClickState to restore in a fresh
     * popup.
     */
    private boolean btnFirstSelected;
    private boolean btnAginInshopSelected;

    private TextView btn_appiontment;
    private TextView btn_nature;
    private TextView btn_reset_consultant;
    private TextView btn_ok_consultant;
    private TextView tv_dismiss_consultant;
    private LinearLayout ll_start_time;
    private LinearLayout ll_end_time;
    private TextView tv_start_time;
    private TextView tv_end_time;
    /**
     * Track which store-type toggle is on, for the same restore step.
     */
    private boolean btnAppiontmentSelected;
    private boolean btnNatureSelected;
    private String consultantNos = "";//专员
    /**
     * 1-based page number. Page 1 also triggers the filter snapshot in doAction and, when records
     * arrive, replaces the list instead of appending.
     */
    private int current = 1;
    /**
     * Page size, set back to 10 before each full reload.
     */
    private int size = 10;
    /**
     * Rows of the type "0" list, handed to its adapter and filled by doAction's callback.
     */
    private List<ReceptionBean.DataBean.RecordsBean> receptionListData = new ArrayList<>();
    /**
     * Search text for the reception list, set by inputRefreshReception and emptied by reset.
     */
    private String inputCondition;
    /**
     * Rows of the type "1" list, filled by doActionMyAppointment's callback.
     */
    private List<AppointmentListBean.DataBean.RecordsBean> myAppointmentListBean= new ArrayList<>();
    private NeedToDoFragmentMyAppointmentAdapterReception adapterMyAppointmentReception;
    /**
     * Reused for both date picker launches.
     */
    private Intent intent;
    private ReceptionFragmenNew fragment = this;


    @SuppressLint("ValidFragment")
    public ReceptionFragmenNew() {
    }

    /**
     * Loads page 1 for the current type (and, for "0", the tab counts), then creates the layout
     * manager and adapter. The requests are issued in this call before the adapter is created.
     */
    @Override
    protected void onFragmentFirstVisible() {
        if (fragmentType.equals("0")) {
            receptionListData.clear();
            current = 1;
            size = 10;
            doAction();
            doReceptionisFinish();
        } else if (fragmentType.equals("1")) {
            myAppointmentListBean.clear();
            size = 10;
            current = 1;
            doActionMyAppointment();
        }
        bindDataWithFragmentType();
    }

   //预约进店需要把tabs隐藏
    @SuppressLint("SetTextI18n")
    private void getTabStateOne() {
        // rbTabSearch is also the anchor setDialog drops the popup from; with it hidden, type "1"
        // has no filter popup.
        tvTurnOverCar.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.GONE);
        tvCarConfirmation.setVisibility(View.GONE);
        rbTabSearch.setVisibility(View.GONE);
    }

    //中间来访记录
    @SuppressLint("SetTextI18n")
    private void getTabStateTwo() {
        tvTurnOverCar.setVisibility(View.GONE);
        // Placeholder counts from num; doReceptionisFinish overwrites both labels once counts
        // arrive.
        tvSubmit.setText("接待中（" + num + "）");
        tvCarConfirmation.setText("已接待（" + num + "）");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before onCreateView, because initListener already branches on it.
        fragmentType = getArguments().getString(PARAM_KEY_TEXT);
        // One loading dialog is passed to every request's subscriber.
        loading = new DialogCenterLoading(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.need_to_do_fragment_sales, null, false);
        // Binds the @BindView fields; the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtil.darkMode(getActivity(), true);
        initListener();
        return view;
    }

    /**
     * Builds the list for the type. The adapter receives the fragment's own data list, which the
     * request callbacks later fill before calling notifyDataSetChanged.
     */
    private void bindDataWithFragmentType() {
        manager = new RecyclerViewNoBugLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        if (fragmentType.equals("0")) {
            // The adapter receives inputCondition as it stands when the list is first built.
            adapter = new NeedToDoFragmentAdapterTwo(getContext(), receptionListData, fragmentType, "", inputCondition);

            recycleView.setAdapter(adapter);
            adapter.setOnItemClickListener(new NeedToDoFragmentAdapterTwo.OnItemViewClickListener() {
                @Override
                public void onClick(View v, int position) {
                    if (ViewCanClickUtils.isFastClick()) {
                        // Only taps on the row's linearLayout react; other child views fall
                        // through to default.
                        switch (v.getId()) {
                            case R.id.linearLayout:
                                setItemPage(position, receptionListData.get(position).getId());
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
        } else if (fragmentType.equals("1")) {
            adapterMyAppointmentReception = new NeedToDoFragmentMyAppointmentAdapterReception(getContext(), myAppointmentListBean, fragmentType, mobileOrCustomerName);
            recycleView.setAdapter(adapterMyAppointmentReception);
            adapterMyAppointmentReception.setOnItemClickListener(new NeedToDoFragmentMyAppointmentAdapterReception.OnItemViewClickListener() {
                @Override
                public void onClick(View v, int position) {
                    if (ViewCanClickUtils.isFastClick()) {
                        switch (v.getId()) {
                            case R.id.linearLayout:
                                // Opens the details screen with four fields of the tapped
                                // appointment. Unlike type "0", it is started without a result, so
                                // coming back does not reload.
                                Intent intent = new Intent(getContext(), NeedToDoDetailsActivity.class);
                                intent.putExtra("actionId", myAppointmentListBean.get(position).getActionId());
                                intent.putExtra("mobilePhone", myAppointmentListBean.get(position).getMobilePhone());
                                intent.putExtra("remark", myAppointmentListBean.get(position).getRemark());
                                intent.putExtra("orgId", myAppointmentListBean.get(position).getOrgId());
                                startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
        }

    }
    /**
     * Opens the edit screen for a reception record under REFRESH_DATA, so onActivityResult reloads
     * the list and counts on return. The record itself goes in the "data" extra; only type "0"
     * does anything.
     */
    private void setItemPage(int position,int id) {
        if (fragmentType.equals("0")) {
            Intent intent = new Intent(getContext(), EditCustomerActivity.class);
            intent.putExtra("data",  receptionListData.get(position));
            intent.putExtra("isFrom", "reception");
            startActivityForResult(intent, REFRESH_DATA);
        }
    }

    /**
     * Runs from onCreateView, after binding, so the tab views exist and fragmentType is already
     * set.
     */
    private void initListener() {
        tvTagSearch.setSelected(false);
        setCheckBoxAndTabState();
        refreshLayout.setOnRefreshLoadMoreListener(this);
        tvTagSearch.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvCarConfirmation.setOnClickListener(this);
        tvTurnOverCar.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Requests one page of appointments with current and size plus the status, date-scope and
     * search fields. Unlike doAction, it reads every filter live and shows the loading dialog
     * itself.
     */
    private void doActionMyAppointment() {
        loading.show();
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class).getMyAppointmentListNew(receptionStatus,future,today, size, current, "", mobileOrCustomerName)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AppointmentListBean>(loading, getContext()) {
                    @Override
                    public void onNext(AppointmentListBean appointmentListBean) {
                        // Drops a response that arrives after the view is gone, when the bound
                        // views no longer belong to a live layout.
                        if (getView() == null) {
                            return;
                        }
                        if (appointmentListBean.isSuccess() && appointmentListBean.getData() != null) {
                            // An empty page marks the footer as having no more data. A non-empty
                            // one re-enables load-more, replaces the list on page 1 and appends on
                            // later pages: with size 10, page 2 adds rows 11–20 after the first
                            // ten.
                            if (appointmentListBean.getData().getRecords().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                                if (current == 1) {
                                    myAppointmentListBean.clear();
                                }
                                myAppointmentListBean.addAll(appointmentListBean.getData().getRecords());
                            }
                            // 刷新完成后提示
                            if (current == 1) {
                                if (appointmentListBean.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                    llHaveData.setVisibility(View.GONE);
                                    llNoSearch.setVisibility(View.VISIBLE);
                                } else {
                                    Log.e("Satan",appointmentListBean.getData().getTotal()+"+++++");
                                    llHaveData.setVisibility(View.VISIBLE);
                                    llNoSearch.setVisibility(View.GONE);
                                    mTipView.show("更新了" + appointmentListBean.getData().getTotal() + "条新内容");
                                }

                            }
                            // Both states are finished because either gesture could have started
                            // this request.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            // The adapter gets the search text as it stands when the reply
                            // arrives.
                            adapterMyAppointmentReception.setInputRefresh(mobileOrCustomerName);
                            adapterMyAppointmentReception.notifyDataSetChanged();
                        }
                    }
                });

    }

    /**
     * Requests one page of the reception list. On page 1 it first copies seven filter fields into
     * the list* snapshot, and every page is then asked with that snapshot. appointment,
     * consultantNos, isFiling, flowStatus, disposeStatus and sort are read live on every page.
     */
    private void doAction() {
        if (current == 1) {
            // Example: pick 有效 in the popup and close it without 确定. A load-more still sends the
            // old listIsValid, while the next refresh sets current to 1 and copies the new value
            // here.
            listInputCondition = inputCondition;
            listDateStart = dateStart;
            listDateEnd = dateEnd;
            listFlowType = flowType;
            listReceptionStatus = receptionStatus;
            listIsValid = isValid;
            listStoreType = storeType;
        }
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class).getReceptionList(current,size,listInputCondition,listDateStart,listDateEnd, appointment,consultantNos,listFlowType, listReceptionStatus,isFiling, flowStatus, disposeStatus, listIsValid, listStoreType, sort)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ReceptionBean>(loading, getContext()) {
                    @Override
                    public void onNext(ReceptionBean receptionBean) {
                        if (getView() == null) {
                            return;
                        }
                        // Same page handling as doActionMyAppointment, over receptionListData and
                        // the type "0" adapter.
                        if (receptionBean.isSuccess() && receptionBean.getData() != null) {
                            if (receptionBean.getData().getRecords().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                                if (current == 1) {
                                    receptionListData.clear();
                                }
                                receptionListData.addAll(receptionBean.getData().getRecords());
                            }
                            // 刷新完成后提示
                            if (current == 1) {
                                if (receptionBean.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                    llHaveData.setVisibility(View.GONE);
                                    llNoSearch.setVisibility(View.VISIBLE);
                                } else {
                                    Log.e("Satan",receptionBean.getData().getTotal()+"+++++");
                                    llHaveData.setVisibility(View.VISIBLE);
                                    llNoSearch.setVisibility(View.GONE);
                                    mTipView.show("更新了" + receptionBean.getData().getTotal() + "条新内容");
                                }

                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Type "1" hides the tabs, and type "0" shows them with placeholder counts; any other value
     * leaves the layout as inflated.
     */
    private void setCheckBoxAndTabState() {
        if (fragmentType.equals("1")) {
            getTabStateOne();
        } else if (fragmentType.equals("0")) {
            getTabStateTwo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Advances the page before requesting it, whether or not that request later succeeds.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (fragmentType.equals("0")) {
            current++;
            doAction();
        } else if (fragmentType.equals("1")) {
            current++;
            doActionMyAppointment();
        }
    }

    /**
     * Returns to page 1. For type "0" this also retakes the filter snapshot, so popup choices not
     * yet confirmed take effect here. The list is not cleared first; doAction replaces it when
     * page 1 has records.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (fragmentType.equals("0")) {
            current = 1;
            doAction();
        } else if (fragmentType.equals("1")) {
            current = 1;
            doActionMyAppointment();
        }
    }

    /**
     * Fetches the two tab counts using the search text, dates, appointment and consultant filters
     * read live; it takes no part in the list* snapshot. An empty count is shown as 0, and a
     * failed or empty response sets both labels to 0.
     */
    private void doReceptionisFinish() {
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class).getReceptionIsFinish(current,size,inputCondition,"","","",dateStart,dateEnd, appointment, consultantNos, sort)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NotFinishBean>(loading, getContext()) {
                    @Override
                    public void onNext(NotFinishBean notFinishBean) {
                        if (getView() == null) {
                            return;
                        }
                        if (notFinishBean.isSuccess() && notFinishBean.getData() != null) {
                            ReceptionFragmenNew.this.notFinishBean = notFinishBean.getData();
                            if (!TextUtils.isEmpty(ReceptionFragmenNew.this.notFinishBean.getReception())) {
                                tvSubmit.setText("接待中（" + ReceptionFragmenNew.this.notFinishBean.getReception() + "）");
                            } else {
                                tvSubmit.setText("接待中（" + 0 + "）");
                            }
                            if (!TextUtils.isEmpty(ReceptionFragmenNew.this.notFinishBean.getAlreadyReception())) {
                                tvCarConfirmation.setText("已接待（" + ReceptionFragmenNew.this.notFinishBean.getAlreadyReception() + "）");
                            } else {
                                tvCarConfirmation.setText("已接待（" + 0 + "）");
                            }
                        } else {
                            tvSubmit.setText("接待中（" + 0 + "）");
                            tvCarConfirmation.setText("已接待（" + 0 + "）");
                        }
                    }
                });
    }


    /**
     * Single click handler for the tab bar and, for type "0", every view in the filter popup.
     * Popup toggles only change fields and selection; nothing is requested until 确定, a status tab,
     * a refresh or the search entry point.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            // The two store-type buttons act as one radio group that can also be cleared. Tapping
            // the selected one empties storeType, tapping the other sets its code, and the other
            // button always ends up deselected.
            case R.id.btn_appiontment:
                if (btn_appiontment.isSelected()) {
                    btnAppiontmentSelected = false;
                    btnNatureSelected = false;
                    storeType = "";//提交的是商谈性质 不是预约进店 切记
                    btn_appiontment.setSelected(false);
                    btn_appiontment.setTypeface(Typeface.DEFAULT);
                } else {
                    btnAppiontmentSelected = true;
                    btnNatureSelected = false;
                    storeType = "70221001";
                    btn_appiontment.setSelected(true);
                    btn_appiontment.setTypeface(Typeface.DEFAULT_BOLD);
                }
                btn_nature.setSelected(false);
                btn_nature.setTypeface(Typeface.DEFAULT);
                break;
            // btn_first_yes and btn_first_no form the same kind of clearable pair over flowType,
            // with the two flags recording which is on for setPopClickState.
            case R.id.btn_first_no:
                if (btn_first_no.isSelected()) {
                    btnFirstSelected = false;
                    btnAginInshopSelected = false;
                    flowType = "";
                    btn_first_no.setSelected(false);
                    btn_first_no.setTypeface(Typeface.DEFAULT);
                } else {
                    btnFirstSelected = false;
                    btnAginInshopSelected = true;
                    flowType = "70031002";
                    btn_first_no.setSelected(true);
                    btn_first_no.setTypeface(Typeface.DEFAULT_BOLD);
                }
                btn_first_yes.setSelected(false);
                btn_first_yes.setTypeface(Typeface.DEFAULT);
                break;
            case R.id.btn_first_yes:
                if (btn_first_yes.isSelected()) {
                    btnFirstSelected = false;
                    btnAginInshopSelected = false;
                    flowType = "";
                    btn_first_yes.setSelected(false);
                    btn_first_yes.setTypeface(Typeface.DEFAULT);
                } else {
                    btnFirstSelected = true;
                    btnAginInshopSelected = false;
                    flowType = "70031001";
                    btn_first_yes.setSelected(true);
                    btn_first_yes.setTypeface(Typeface.DEFAULT_BOLD);
                }
                btn_first_no.setSelected(false);
                btn_first_no.setTypeface(Typeface.DEFAULT);
                break;
            case R.id.btn_nature:
                if (btn_nature.isSelected()) {
                    btnAppiontmentSelected = false;
                    btnNatureSelected = false;
                    storeType = "";//提交的是商谈性质 不是预约进店
                    btn_nature.setSelected(false);
                    btn_nature.setTypeface(Typeface.DEFAULT);
                } else {
                    btnAppiontmentSelected = false;
                    btnNatureSelected = true;
                    storeType = "70221002";
                    btn_nature.setSelected(true);
                    btn_nature.setTypeface(Typeface.DEFAULT_BOLD);
                }
                btn_appiontment.setSelected(false);
                btn_appiontment.setTypeface(Typeface.DEFAULT);
                break;
            // 确定 restyles the two buttons, then reloads page 1 so doAction snapshots the popup's
            // current fields before the popup closes.
            case R.id.btn_ok_consultant:
                btn_ok_consultant.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_dialog_bg));
                btn_reset_consultant.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                btn_ok_consultant.setTextColor(getResources().getColor(R.color.white_ffffff));
                btn_reset_consultant.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                receptionListData.clear();
                current = 1;
                doAction();
                popupWindow.dismiss();
                break;
            // Reset clears the popup and the filter fields but requests nothing.
            case R.id.btn_reset_consultant:
                setBtnCannotPress();
                break;
            // Closing without 确定 keeps any field changes; they take effect at the next page-1
            // request.
            case R.id.tv_dismiss_consultant:
                popupWindow.dismiss();
                break;
            // Validity pair, following the same clearable-radio pattern over isValid.
            case R.id.tv_effective:
                if (tv_effective.isSelected()) {
                    btnEffective = false;
                    btnNoEffective = false;
                    isValid = "";
                    tv_effective.setSelected(false);
                    tv_effective.setTypeface(Typeface.DEFAULT);
                } else {
                    btnEffective = true;
                    btnNoEffective = false;
                    isValid = "10041001";
                    tv_effective.setSelected(true);
                    tv_effective.setTypeface(Typeface.DEFAULT_BOLD);
                }
                tv_no_effective.setSelected(false);
                tv_no_effective.setTypeface(Typeface.DEFAULT);
                break;
            case R.id.tv_no_effective:
                if (tv_no_effective.isSelected()) {
                    btnEffective = false;
                    btnNoEffective = false;
                    isValid = "";
                    tv_no_effective.setSelected(false);
                    tv_no_effective.setTypeface(Typeface.DEFAULT);
                } else {
                    btnEffective = false;
                    btnNoEffective = true;
                    isValid = "10041002";
                    tv_no_effective.setSelected(true);
                    tv_no_effective.setTypeface(Typeface.DEFAULT_BOLD);
                }
                tv_effective.setSelected(false);
                tv_effective.setTypeface(Typeface.DEFAULT);
                break;
            // 接待中 tab: toggles itself, always deselects 已接待, and reloads page 1 with or without
            // its flowStatus code.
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
                tvCarConfirmation.setSelected(false);
                break;
            // 已接待 tab: the mirror of 接待中. It deselects 接待中 first, then reloads with
            // receptionStatus "1" or with it cleared.
            case R.id.tv_car_confirmation:
                tvSubmitIsClick = true;
                isSearch = false;
                isPopSearchItemIsClick = false;
                tvSubmit.setSelected(false);
                if (tvCarConfirmation.isSelected()) {
                    tvCarConfirmation.setSelected(false);
                    ToDoTvCarConfirmationUnSelected();
                } else {
                    tvCarConfirmation.setSelected(true);
                    ToDoTvCarConfirmationSelected();
                }
                break;
            // Only type "0" opens the popup. The drawables are loaded first because the label here
            // and setDialog's dismiss listener use them.
            case R.id.tv_tag_search:
                isPopSearchItemIsClick = true;
                if (fragmentType.equals("0")) {
                    getDrawables();
                    tvTagSearch.setText("筛选");
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                    setDialog();
                }
                break;
            // Both date rows open the picker; request codes 1 and 2 tell onActivityResult which
            // end of the range came back.
            case R.id.ll_start_time:
                intent = new Intent(getContext(), TimerSelectActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_end_time:
                intent = new Intent(getContext(), TimerSelectActivity.class);
                startActivityForResult(intent, 2);
                break;
            default:
                break;
        }
        // Reports the click to the analytics SDK for every view id, including ones the switch
        // ignores.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /*重置之后下次增加新的筛选条件不上次条件对应效果*/
    private void setBtnCannotPress() {
        // For type "0", deselects and unbolds every toggle, then empties the filter fields, the
        // search text and both time labels. The selection flags are left as they are, but with
        // their codes emptied setPopClickState restores nothing. flowStatus and isFiling, which
        // belong to the status tabs, are kept. current is set to 1 without a request, so the shown
        // list changes only on 确定 or a refresh.
        isSearch = false;
        if (fragmentType.equals("0")) {
            btn_ok_consultant.setBackgroundResource(R.drawable.shape_btn_cannot_press);
            btn_reset_consultant.setBackgroundResource(R.drawable.shape_btn_cannot_press);

            btn_ok_consultant.setBackgroundResource(R.color.library_base_bg_white);
            btn_ok_consultant.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            btn_reset_consultant.setBackgroundResource(R.color.zeplin_deep_sky_blue);
            btn_reset_consultant.setTextColor(getResources().getColor(R.color.white_ffffff));

            btn_appiontment.setSelected(false);
            btn_nature.setSelected(false);
            btn_first_no.setSelected(false);
            btn_first_yes.setSelected(false);
            tv_no_effective.setSelected(false);
            tv_effective.setSelected(false);

            btn_appiontment.setTypeface(Typeface.DEFAULT);
            btn_first_no.setTypeface(Typeface.DEFAULT);
            btn_first_yes.setTypeface(Typeface.DEFAULT);
            tv_no_effective.setTypeface(Typeface.DEFAULT);
            tv_effective.setTypeface(Typeface.DEFAULT);
            btn_nature.setTypeface(Typeface.DEFAULT);

            //重置条件
            current = 1;
            inputCondition = "";
            dateEnd = "";
            dateStart = "";
            startTime = "";
            endTime = "";
            disposeStatus = "";
            flowType = "";
            appointment = "";
            isValid = "";
            receptionStatus = "";
            storeType = "";
            tv_start_time.setText("");
            tv_end_time.setText("");
        }
        // Reloads the icon drawables so the dismiss listener works with bounded ones.
        getDrawables();
    }


    /**
     * Builds a new popup each time the filter bar is tapped. It inflates the layout, finds its
     * views, sizes the popup and shows it below rbTabSearch, then wires the clicks and restores
     * selections from the fields. popInitView must run before initListenerPop, which uses the
     * views it found.
     */
    @SuppressLint({"WrongConstant"})
    private void setDialog() {
        View popView = null;
        if (fragmentType.equals("0")) {
            popView = LayoutInflater.from(getContext()).inflate(
                    R.layout.consultant_sales_reception_search, null);
        }
        popInitView(popView);
        // Focusable and full-size; from API N the height is reset below.
        popupWindow = new PopupWindow(popView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        // A transparent background together with outside-touchable lets a tap outside the popup
        // dismiss it.
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setTouchable(true);
        // Returning false passes every touch on to the popup's own views.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // This call replaces the mode set just above, leaving SOFT_INPUT_ADJUST_RESIZE in effect.
        popupWindow.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // From API N, the height is set to the space between the bottom of rbTabSearch and the
        // bottom of the window, less the navigation bar when present. For example, decor height
        // 2160, tab bottom 480 and a 126-pixel bar give 2160 − 126 − 480 = 1554.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            rbTabSearch.getGlobalVisibleRect(rect);
            int h = 0;
            if (!DeviceUtils.checkDeviceHasNavigationBar(getActivity())) {
                h = getActivity().getWindow().getDecorView().getHeight() - rect.bottom;//去除标题栏的高度
            } else {
                h = getActivity().getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(getActivity()) - rect.bottom;//去除标题栏和虚拟键盘的高度
            }
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(rbTabSearch);
        } else {
            popupWindow.showAsDropDown(rbTabSearch);
        }

        // On close, the filter label stays blue when isSearch is true. Otherwise it turns grey
        // only if every field listed here is empty, so any remaining choice keeps it blue. isValid
        // is not among the fields checked.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (isSearch) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                } else {
                    if (fragmentType.equals("0") && appointment.equals("") && flowType.equals("") && receptionStatus.equals("")
                            && dateEnd.equals("") && dateStart.equals("") && flowStatus.equals("") && isFiling.equals("") && storeType.equals("")) {
                        tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                        tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                    }
                }
            }
        });
        initListenerPop();
    }

    /**
     * Points every popup view at onClick, then restores the selections.
     */
    private void initListenerPop() {
        if (fragmentType.equals("0")) {
            btn_appiontment.setOnClickListener(this);
            btn_nature.setOnClickListener(this);
            btn_first_yes.setOnClickListener(this);
            btn_first_no.setOnClickListener(this);
            btn_reset_consultant.setOnClickListener(this);
            btn_ok_consultant.setOnClickListener(this);
            tv_dismiss_consultant.setOnClickListener(this);
            tv_effective.setOnClickListener(this);
            tv_no_effective.setOnClickListener(this);
            ll_start_time.setOnClickListener(this);
            ll_end_time.setOnClickListener(this);
        }
        setPopClickState();
    }


    /**
     * A fresh popup starts unselected, so each pair is reselected only when its code field and its
     * flag agree. After a reset the codes are empty and nothing is reselected. Picked times are
     * shown again if set.
     */
    private void setPopClickState() {
        if (fragmentType.equals("0")) {
            if (flowType.equals("70031001") && btnFirstSelected) {
                btn_first_yes.setSelected(true);
            } else if (flowType.equals("70031002") && btnAginInshopSelected) {
                btn_first_no.setSelected(true);
            }
            if (storeType.equals("70221002") && btnNatureSelected) {
                btn_nature.setSelected(true);
            } else if (storeType.equals("70221001") && btnAppiontmentSelected) {
                btn_appiontment.setSelected(true);
            }
            if(isValid.equals("10041001") && btnEffective){
                tv_effective.setSelected(true);
            }else if (isValid.equals("10041002") && btnNoEffective){
                tv_no_effective.setSelected(true);
            }
            if(!TextUtils.isEmpty(startTime)){
                tv_start_time.setText(startTime);
            }
            if(!TextUtils.isEmpty(endTime)){
                tv_end_time.setText(endTime);
            }
        }
    }

    /**
     * The fields are replaced each time a popup is built, so they always refer to the latest one.
     */
    private void popInitView(View view) {
        if (fragmentType.equals("0")) {
            btn_appiontment = view.findViewById(R.id.btn_appiontment);
            btn_nature = view.findViewById(R.id.btn_nature);
            btn_first_yes = view.findViewById(R.id.btn_first_yes);
            btn_first_no = view.findViewById(R.id.btn_first_no);
            btn_reset_consultant = view.findViewById(R.id.btn_reset_consultant);
            btn_ok_consultant = view.findViewById(R.id.btn_ok_consultant);
            tv_dismiss_consultant = view.findViewById(R.id.tv_dismiss_consultant);
            tv_effective = view.findViewById(R.id.tv_effective);
            tv_no_effective = view.findViewById(R.id.tv_no_effective);
            tv_start_time = view.findViewById(R.id.tv_start_time);
            tv_end_time = view.findViewById(R.id.tv_end_time);
            ll_end_time = view.findViewById(R.id.ll_end_time);
            ll_start_time = view.findViewById(R.id.ll_start_time);
        }
    }

    /**
     * setCompoundDrawables needs bounds already set on each drawable, so each icon gets bounds of
     * its minimum size.
     */
    private void getDrawables() {
        // 筛选条件是否被选择
        drawableUp = getResources().getDrawable(R.mipmap.icon_up);
        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(),
                drawableUp.getMinimumHeight());
        drawableBottom = getResources().getDrawable(R.mipmap.icon_gray_down_arrow);
        drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(),
                drawableBottom.getMinimumHeight());
        drawableRightSelect = getResources().getDrawable(R.mipmap.tab_search_select);
        drawableRightSelect.setBounds(0, 0, drawableRightSelect.getMinimumWidth(),
                drawableRightSelect.getMinimumHeight());
        drawableRightNormal = getResources().getDrawable(R.mipmap.tab_search);
        drawableRightNormal.setBounds(0, 0, drawableRightNormal.getMinimumWidth(),
                drawableRightNormal.getMinimumHeight());
    }

    /**
     * 已接待TV搜索条件未选中事件
     */
    private void ToDoTvCarConfirmationUnSelected() {
        // Every label this class writes keeps its tab word around the count, such as 已接待（12）, so
        // this check holds.
        if (tvCarConfirmation.getText().toString().contains("已接待")) {
            // Clears all three status fields so neither tab's filter stays in force, and empties
            // and redraws the list at once, before the reply comes back.
            flowStatus = "";
            isFiling = "";
            receptionStatus = "";
            current = 1;
            receptionListData.clear();
            adapter.notifyDataSetChanged();
            doAction();
        }
    }

    /**
     * 已接待TV搜索条件选中事件
     */
    private void ToDoTvCarConfirmationSelected() {
        if (tvCarConfirmation.getText().toString().contains("已接待")) {
            // Only receptionStatus is set, so only the 已接待 filter applies.
            flowStatus = "";
            isFiling = "";
            receptionStatus = "1";
            current = 1;
            receptionListData.clear();
            adapter.notifyDataSetChanged();
            doAction();
        }
    }

    /**
     * 接待中TV选中事件
     */
    private void ToDoTvSubmitSeleted() {
        if (tvSubmit.getText().toString().contains("接待中")) {
            // The 接待中 code goes in flowStatus, and receptionStatus is cleared so the two tab
            // filters never combine.
            flowStatus = "70201001";
            receptionStatus = "";
            isFiling = "";
            current = 1;
            receptionListData.clear();
            adapter.notifyDataSetChanged();
            doAction();
        }
    }

    /**
     * 接待中TV未选中事件
     */
    private void ToDoTvSubmitUnSeleted() {
        if (tvSubmit.getText().toString().contains("接待中")) {
            flowStatus = "";
            isFiling = "";
            receptionStatus = "";
            current = 1;
            receptionListData.clear();
            adapter.notifyDataSetChanged();
            doAction();
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
    }


    /**
     * Routes results by request code. Codes 1 and 2 come from the date picker and are honoured
     * only with RESULT_OK, REFRESH_DATA reloads whatever the result code, and 0 shows the returned
     * tabName.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && data != null) {
            String tabName = data.getStringExtra("tabName");
            Toast.makeText(getContext(), tabName, Toast.LENGTH_SHORT).show();
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The start time is kept both as startTime, which setPopClickState shows again, and as
            // dateStart, which the next page-1 request sends.
            startTime = data.getStringExtra("time");
            tv_start_time.setText(data.getStringExtra("time"));
            dateStart = tv_start_time.getText().toString();
        }else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            endTime = data.getStringExtra("time");

            // When a start time is set, the end time is checked against it. A comparison result of
            // 1 rejects it with a toast, clears endTime and leaves the previous label and dateEnd
            // in place. Without a start time, any end time is accepted.
            if(!TextUtils.isEmpty(startTime)){
                if (CustomerManagementGWActivityNew.getTimeCompareSize(startTime,endTime)==1){
                    Toast.makeText(getContext(), "结束时间不得小于开始时间", Toast.LENGTH_SHORT).show();
                    endTime = "";
                }else {
                    tv_end_time.setText(endTime);
                    dateEnd = tv_end_time.getText().toString();
                }
            }else {
                tv_end_time.setText(endTime);
                dateEnd = tv_end_time.getText().toString();
            }

        }else if (requestCode == REFRESH_DATA) {
            // Reloads page 1 and, for type "0", the tab counts as well.
            if (fragmentType.equals("0")) {
                receptionListData.clear();
                adapter.notifyDataSetChanged();
                current = 1;
                size = 10;
                doAction();
                doReceptionisFinish();
            } else if (fragmentType.equals("1")) {
                myAppointmentListBean.clear();
                adapterMyAppointmentReception.notifyDataSetChanged();
                size = 10;
                current = 1;
                doActionMyAppointment();
            }
        }
    }

    /**
     * Formats today's date as yyyy-MM-dd and parses it back through DateUtil with the same
     * pattern, which drops the time of day before conversion to a long. Adding 0 days leaves the
     * date as today, whatever the variable is called.
     */
    public static long getDayStart() {
        Date today = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(today);
        calendar.add(Calendar.DATE,0);
        Date tomorrow = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = format.format(tomorrow);
        return DateUtil.dateStringToLong(dateString, "yyyy-MM-dd");
    }

    /*
    目前跟进列表需要刷新
      */
    public void inputRefreshReception(String s, String fragmentType) {
        // Public entry for new search text. It branches on its own fragmentType argument, not the
        // field, and reloads page 1 with the text. For "0" the text goes into inputCondition and
        // is captured by doAction's snapshot; the tab counts are not fetched again here.
        if (fragmentType.equals("0")){
            this.inputCondition = s;
            receptionListData.clear();
            current = 1;
            size = 10;
            doAction();
        }else  if (fragmentType.equals("1")){
            myAppointmentListBean.clear();
            this.mobileOrCustomerName = s;
            size = 10;
            current = 1;
            doActionMyAppointment();
        }

    }

    /**
     * Only reports list item clicks to the analytics SDK.
     */
    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
