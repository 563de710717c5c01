/*
 * Drives one of three paged to-do lists, picked by the fragmentType argument: reception records
 * for "1", work tasks for "0" and appointments for "2". onCreate reads the mode, onCreateView
 * binds views, registers the "inputRefresh" receiver and sets the tab labels, and
 * onFragmentFirstVisible starts the first list and count requests and wires the mode's adapter.
 * After that, pull-to-refresh, load-more, the three tab buttons, the filter popup, search
 * broadcasts and results from started screens all change the shared filter fields and the page
 * counter current, then call doAction, doActionMyWorkList or doActionMyAppointment. Those
 * callbacks clear or extend the very list objects the adapters wrap, while separate count requests
 * write numbers into the tab labels.
 */
package com.galnovex.dms.cyx.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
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
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.AddArchievActivity;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.CustomerInfoDetailActivity;
import com.galnovex.dms.cyx.CustomerManagementGWActivityNew;
import com.galnovex.dms.cyx.EditCustomerActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.TimerSelectActivity;
import com.galnovex.dms.cyx.adapters.AppointmentTypeAdapter;
import com.galnovex.dms.cyx.adapters.CustomerManagementLevelsAdapterNew;
import com.galnovex.dms.cyx.adapters.NeedToDoFragmentAdapterTwo;
import com.galnovex.dms.cyx.adapters.NeedToDoFragmentMyAppointmentAdapter;
import com.galnovex.dms.cyx.adapters.NeedToDoFragmentMyWorkAdapter;
import com.galnovex.dms.cyx.adapters.SalesNameAdapter;
import com.galnovex.dms.cyx.adapters.TestDriveSingleAdapter;
import com.galnovex.dms.cyx.bean.AllSerisBean;
import com.galnovex.dms.cyx.bean.AppointmentListBean;
import com.galnovex.dms.cyx.bean.AppointmentSumBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.MyWorkTabNum;
import com.galnovex.dms.cyx.bean.NotFinishBean;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.ReceptionBean;
import com.galnovex.dms.cyx.bean.TimeData;
import com.galnovex.dms.cyx.bean.UpdateAppointInfoBean;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.lhy.need.activity.NeedToDoDetailsActivity;
import com.galnovex.dms.cyx.ss.activity.JiPanIndexActivity;
import com.galnovex.dms.cyx.ss.bean.TelTaskListData;
import com.galnovex.dms.cyx.ss.customer.IosAlertDialog;
import com.galnovex.dms.cyx.utils.AppUtil;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;
import com.galnovex.dms.cyx.views.DialogCenterLoading;
import com.galnovex.dms.cyx.views.MyGridView;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for its own refresh layout, tab buttons, popup buttons and item clicks, so
 * onClick and onItemClick dispatch on view ids and on fragmentType; the ValidFragment lint check
 * is suppressed at class level.
 */
@SuppressLint("ValidFragment")
public class NeedToDoFragmentTwoSales extends BaseFragment implements OnRefreshLoadMoreListener, View.OnClickListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener,ScreenAutoTracker {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_tag_search)
    TextView tvTagSearch;
    @BindView(R.id.rb_tab_search)
    RelativeLayout rbTabSearch;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    TextView tvSubmit;
    @BindView(R.id.tv_car_confirmation)
    TextView tvCarConfirmation;
    /**
     * Third tab; getTabStateOne and getTabStateTwo hide it, and its handlers branch on whether its
     * label contains 逾期 or 无效.
     */
    @BindView(R.id.tv_turn_over_car)
    TextView tvTurnOverCar;
    /**
     * Key for the mode string, used both for the fragment argument read in onCreate and for the
     * broadcast extra that mRefreshReceiver compares before acting.
     */
    public static final String PARAM_KEY_TEXT = "fragmentType";
    @BindView(R.id.ll_have_data)
    LinearLayout llHaveData;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;
    /**
     * Banner that reports how many records a page-1 load found, or that nothing came back.
     */
    TipView mTipView;
    Unbinder unbinder;
    private NeedToDoFragmentAdapterTwo adapter;
    private LinearLayoutManager manager;
    private String clueStatus = "70001001";//跟进状态  70001001 流程中
    /**
     * Placeholder count written into the tab labels by getTabStateOne and getTabStateTwo; no code
     * here changes it, so the labels read （0） until a count request answers.
     */
    private String num = "0";
    private String nameList = "";
    /**
     * 1-based page number shared by all three list loaders; set to 1 for any new query, bumped by
     * onLoadMore, and compared with the server's page count to stop load-more.
     */
    private int current = 1;
    /**
     * Page size sent with each list request; reset to 10 before most reloads.
     */
    private int size = 10;
    private String isFinish = "";
    private String appointment = "";
    /**
     * Comma-joined employee numbers of the chosen consultants, built in onItemClick or at 确定;
     * doAction and doReceptionisFinish send it as it stands, empty meaning no consultant filter.
     */
    private String consultantNos = "";
    private String flowStatus = "";//流程状态
    private String flowType = "";
    private String customerType = "";
    private String date = "";//今日(date=0 是今日)
    private String future = "";//将来(future=1是将来)
    private String intentLevel = "";//意向级别
    private String overdate = "";//逾期
    private String sort = "desc";//排序 线索超时  排序    asc：超时少排前面 desc：超时多的排前面
    private String overDate = "";//逾期
    private String receptionStatus = "";
    /**
     * Starts as null rather than empty; it gets a value when a 接待中 or 未处理 tab handler or the
     * consultant reset runs, and until then doAction copies the null into listDisposeStatus and
     * sends it.
     */
    private String disposeStatus;//是否处理
    private String isFiling = "";
    private String storeType = "";
    /**
     * Id and record version of the reception row whose leave button was tapped; doSaveLeaveTime
     * sends both once a time is confirmed, so they are set right after the picker is shown.
     */
    private int idLeave;
    private String recordVersion;
    /**
     * Picked leave time as yyyy-MM-dd HH:mm, the exact pattern getTimeTo parses back into
     * milliseconds.
     */
    private String leaveTime;
    private boolean tvSubmitIsClick;//接待
    private boolean isPopSearchItemIsClick;//弹出查询框
    /**
     * These three row lists are the same objects handed to the adapters in
     * bindDataWithFragmentType; loaders clear and refill them in place, so assigning a new list
     * here would leave its adapter showing the old rows.
     */
    private List<ReceptionBean.DataBean.RecordsBean> receptionListData = new ArrayList<>();
    private List<TelTaskListData.DataBean.PageBean.RecordsBean> myWorkListBean = new ArrayList<>();
    private List<AppointmentListBean.DataBean.RecordsBean> myAppointmentListBean = new ArrayList<>();
    /**
     * Appointment-day filter for mode "2": the millisecond start of today as a string while 今日 is
     * selected, empty otherwise.
     */
    private String today = "";
    private String receptionType = "";
    private String etSearchString;
    private String inputCondition;
    private NeedToDoFragmentMyWorkAdapter adapterMyWork;
    private NeedToDoFragmentMyAppointmentAdapter adapterMyAppointment;
    /**
     * Last answers of the count requests; their numbers are also written straight into the tab
     * labels.
     */
    private MyWorkTabNum.DataBean myWorkTabNum;
    private AppointmentSumBean.DataBean myAppiontmentTabNum;
    private NotFinishBean.DataBean notFinishBean;
    /**
     * Work-list search text from the "inputRefresh" broadcast; doActionMyWorkList sends it live on
     * every page.
     */
    private String customerNameOrMobilePhone;
    /**
     * Appointment search text from the broadcast; doActionMyAppointment snapshots it into
     * listMobileOrCustomerName on page 1.
     */
    private String mobileOrCustomerName;
    private LocalBroadcastManager broadcastManager;
    /**
     * Shared date picker, rebuilt by getTimerPicker or getTimerPickerAppoint on each use, so
     * whichever method built it last decides what its confirm button does.
     */
    public TimePickerView pvTimeArrive;
    private boolean isVisible;
    private String fragmentType;
    /**
     * Whether a popup choice is marked as active; the dismiss and 确定 paths read it to decide
     * whether the filter tab keeps its blue highlighted icon.
     */
    private boolean isSearch;
    /**
     * Each of these booleans pairs with a code field (storeType, flowType, isValid);
     * setPopClickState re-selects a popup button only when both the boolean and the matching code
     * agree.
     */
    private boolean btnAppiontmentSelected = false;//预约到店
    private boolean btnNatureSelected = false;//自然到店
    private boolean btnFirstSelected = false;//首次
    private boolean btnAginInshopSelected = false;//再次来店
    private boolean btnEffective;//有效
    private boolean btnNoEffective;//无效
    private boolean btnTodayIsSelected;
    /**
     * Validity code for the reception list, set by tv_effective or tv_no_effective and snapshotted
     * into listIsValid on page 1.
     */
    private String isValid = "";
    private StringBuilder receptionStatusSb;
    private String appointmentType="";//预约类型
    private TextView btn_appiontment, btn_nature, btn_first_yes, btn_first_no;
    private TextView btn_appiontment_cancel, btn_appiontment_un_treated, btn_appiontment_inshop, btn_appiontment_noshop;
    private TextView tv_dismiss, tv_dismiss1, tv_dismiss_consultant;
    private TextView ck_list_all;
    private Button btn_reset, btn_ok, btn_reset_consultant, btn_ok_consultant;
    /**
     * Filter popup; setDialog builds a new one on each tap of the filter tab, and the view fields
     * below are re-pointed into its freshly inflated layout.
     */
    private PopupWindow popupWindow;
    private Intent intent;
    private String startTime;
    private String endTime;
    private Map<String, Object> params;
    /**
     * Consultant entries; each PopListBean's type flag marks it ticked and its employeeNo holds
     * the value joined into consultantNos.
     */
    private List<PopListBean> salesName;
    private SalesNameAdapter salesNameAdapter;
    /**
     * True after ck_list_all ticks every consultant; at 确定 it makes consultantNos the join of all
     * employee numbers instead of the item-click selection.
     */
    private boolean allChoose;
    private StringBuffer sb;
    /**
     * Rebuilt on each consultant item click: sbItemClick holds ticked employee numbers each
     * followed by a comma, sbItemClickNames the names, and arrItemClick the numbers split apart so
     * 确定 can tell one pick from several.
     */
    private StringBuilder sbItemClick;
    private StringBuilder sbItemClickNames;
    private String[] arrItemClick;
    /**
     * Arrow and filter icons, loaded with bounds by getDrawables before tvTagSearch shows them.
     */
    private Drawable drawableRightNormal;
    private Drawable drawableRightSelect;
    private Drawable drawableUp;
    private Drawable drawableBottom;
    private List<TimeData> data;
    private ScrollView scrollView;
    private LinearLayout ll_end_time, ll_start_time;
    private TextView tv_no_effective, tv_effective;
    private TextView tv_start_time, tv_end_time;
    private LinearLayout ll_inner;
    private LinearLayout ll_linear;
    /**
     * Date range as picked in TimerSelectActivity; doAction and doActionMyWorkList copy it into
     * listDateStart and listDateEnd on page 1, while doReceptionisFinish sends it live.
     */
    private String dateEnd = "";
    private String dateStart = "";
    /**
     * Comma-joined series ids ticked in the car grid of the work-task popup.
     */
    private String inteCarSeries = "";
    /**
     * Work-list day filter: "0" while 今日 is selected, "1" while 将来 is, empty when neither.
     */
    private String todayOrFuture = "";
    /**
     * The filters that the list's first page was asked with. Later pages are asked with these, so
     * what the filter popup holds before 确定 (taps, dates, a reset) stays out of a list already
     * shown.
     */
    private String listDateStart, listDateEnd, listFlowType, listDisposeStatus, listIsValid, listStoreType, listIntentLevel,
            listInteCarSeries, listReceptionStatus, listAppointmentType, listMobileOrCustomerName;
    private NeedToDoFragmentTwoSales fragment = this;

    /**
     * Public no-argument constructor, which the platform needs to re-create the fragment; the mode
     * arrives through the arguments bundle instead.
     */
    public NeedToDoFragmentTwoSales() {

    }

    /**
     * Analytics auto-track hook: tags this screen's events with a fixed $title property.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put("$title","首页-订单Tab");
        return properties;
    }


    /**
     * Runs on first visibility: resets paging, requests the mode's first page and its tab counts,
     * then creates the adapter. The trailing doReceptionisFinish runs in every mode, but its
     * callback writes labels only for mode "1".
     */
    @Override
    protected void onFragmentFirstVisible() {
        if (fragmentType.equals("1")) {
            current = 1;
            size = 10;
            doAction();
            doReceptionisFinish();
        } else if (fragmentType.equals("0")) {
            current = 1;
            doActionMyWorkList();
            doMyWorkTabNum();
        } else if (fragmentType.equals("2")) {
            size = 10;
            current = 1;
            doActionMyAppointment();
            doMyAppointmentTabNum();
        }
        bindDataWithFragmentType();
        doReceptionisFinish();
    }

    /**
     * Records visibility as reported by BaseFragment; no load is triggered here.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        this.isVisible = isVisible;
    }

    /**
     * Labels used by modes "0" and "2"; real counts replace them when doMyWorkTabNum or
     * doMyAppointmentTabNum answers.
     */
    @SuppressLint("SetTextI18n")
    private void getTabStateOne() {
        tvTurnOverCar.setVisibility(View.GONE);
        tvSubmit.setText("今日（" + num + "）");
        tvCarConfirmation.setText("将来（" + num + "）");
    }

    /**
     * Mode "1" labels, later rewritten by doReceptionisFinish.
     */
    @SuppressLint("SetTextI18n")
    private void getTabStateTwo() {
        tvTurnOverCar.setVisibility(View.GONE);
        tvSubmit.setText("接待中（" + num + "）");
        tvCarConfirmation.setText("未处理（" + num + "）");
    }

    /**
     * Reads the mode before any view exists; the argument bundle must carry PARAM_KEY_TEXT, since
     * every later branch calls fragmentType.equals and a missing value would leave the field null.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        fragmentType = getArguments().getString(PARAM_KEY_TEXT);
        // One loading dialog is handed to most CommonSubscriber instances, so overlapping requests
        // share it.
        loading = new DialogCenterLoading(getContext());

        data = new ArrayList<>();

        salesName = new ArrayList<>();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // tvSubmit and mTipView are looked up by hand because they carry no @BindView.
        // registerReceiver here is paired with unregisterReceiver in onDestroyView.
        View v = inflater.inflate(R.layout.need_to_do_fragment_sales, null, false);
        // ButterKnife binds the @BindView fields; unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        tvSubmit = (TextView) v.findViewById(R.id.tv_submit);
        mTipView = (TipView) v.findViewById(R.id.tip_view);
        registerReceiver();

        initListener();
        // 发送刷新消息
        Intent intent = new Intent("android.intent.action.POINT_BROADCAST");
        // Sent through LocalBroadcastManager, so it reaches only receivers inside this app
        // process; any of them listening for POINT_BROADCAST gets data "refresh".
        intent.putExtra("data", "refresh");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        return v;
    }

    /**
     * Converts a yyyy-MM-dd HH:mm string into epoch milliseconds as a decimal string, read in the
     * device time zone. A string that does not match makes parse throw; the stack trace is printed
     * and null is returned, and doSaveLeaveTime puts that null into its body.
     */
    public static String getTimeTo(String timeStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date;
        String times = null;
        try {
            date = sdf.parse(timeStr);
            long l = date.getTime();
            String stf = String.valueOf(l);
            times = (stf);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return times;
    }

    // 判断显示哪个fragment
    private void bindDataWithFragmentType() {
        if (fragmentType.equals("1")) {
            manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recycleView.setLayoutManager(manager);
            // The adapter receives the string value inputCondition holds at this moment;
            // reassigning the field later does not change what was passed.
            adapter = new NeedToDoFragmentAdapterTwo(getContext(), receptionListData, fragmentType, "", inputCondition);
            recycleView.setAdapter(adapter);
            adapter.setOnItemClickListener(new NeedToDoFragmentAdapterTwo.OnItemViewClickListener() {
                @Override
                public void onClick(View view, int position) {
                    if (view.getId() == R.id.linearLayout) {
                        // Tapping the row body opens the edit screen through setItemPage.
                        setItemPage(position, receptionListData.get(position).getId());
                    } else if (view.getId() == R.id.tv_insert_customer) {

                    } else if (view.getId() == R.id.ll_leave_button) {
                        // Builds a fresh picker, shows it, and stores the row's id and version;
                        // the picker's confirm callback runs doSaveLeaveTime with these fields. An
                        // empty record version is sent as "0".
                        getTimerPicker(adapter.holder.tv_leave_time);
                        pvTimeArrive.show();
                        recordVersion = TextUtils.isEmpty(receptionListData.get(position).getRecordVersion()) ? "0" : receptionListData.get(position).getRecordVersion();
                        idLeave = receptionListData.get(position).getId();

                    } else if (view.getId() == R.id.tv_jiandang) {
                        // isFastClick debounces double taps so the archive screen is not opened
                        // twice.
                        if (ViewCanClickUtils.isFastClick()) {
                            Intent intent = new Intent(getContext(), AddArchievActivity.class);
                            intent.putExtra("isFrom", "ConsultantEHFragment");
                            intent.putExtra("data", (Serializable) receptionListData.get(position));
                            // Started with REFRESH_DATA, so on return onActivityResult reloads
                            // page 1 and the counts.
                            startActivityForResult(intent, REFRESH_DATA);
                        }
                    } else if (view.getId() == R.id.tv_bujiandang) {
                        // Asks for confirmation before marking the row as not to be archived.
                        toDoBujiandang(receptionListData.get(position).getId());
                    }
                }
            });
        } else if (fragmentType.equals("0")) {
            manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recycleView.setLayoutManager(manager);
            adapterMyWork = new NeedToDoFragmentMyWorkAdapter(getContext(), myWorkListBean, fragmentType);
            recycleView.setAdapter(adapterMyWork);
            adapterMyWork.setOnItemClickListener(new NeedToDoFragmentMyWorkAdapter.OnItemViewClickListener() {
                @Override
                public void onClick(View view, int position) {
                    // The debounce wraps both the row tap and the call button in this mode.
                    if (ViewCanClickUtils.isFastClick()) {
                        if (view.getId() == R.id.linearLayout) {
                            // Rows with action type 70211006 or 70211007 open JiPanIndexActivity
                            // with their clue, business, action and task ids; any other row opens
                            // the customer detail screen keyed by its business id.
                            if (myWorkListBean.get(position).getActionType().equals("70211006") || myWorkListBean.get(position).getActionType().equals("70211007")) {
                                Intent intent = new Intent(getContext(), JiPanIndexActivity.class);
                                intent.putExtra("potentialCustomersId", myWorkListBean.get(position).getClueRecordId());
                                intent.putExtra("customerBusinessId", myWorkListBean.get(position).getCustomerBusinessId());
                                intent.putExtra("actionType", myWorkListBean.get(position).getActionType());
                                intent.putExtra("actionId", myWorkListBean.get(position).getActionId());
                                intent.putExtra("taskCode", myWorkListBean.get(position).getTaskCode());
                                startActivityForResult(intent, REFRESH_DATA);
                            } else {
                                Intent intent = new Intent(getContext(), CustomerInfoDetailActivity.class);
                                intent.putExtra("potentialCustomersId", myWorkListBean.get(position).getCustomerBusinessId());
                                intent.putExtra("actionId", "1");
                                intent.putExtra("isFrom", "String");
                                startActivityForResult(intent, REFRESH_DATA);
                            }

                        } else if (view.getId() == R.id.tv_call) {
                            // Dials the row's mobile number through AppUtil.
                            AppUtil.callDial(getContext(), myWorkListBean.get(position).getMobilePhone());
                        }
                    }

                }
            });
        } else if (fragmentType.equals("2")) {
            manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recycleView.setLayoutManager(manager);
            adapterMyAppointment = new NeedToDoFragmentMyAppointmentAdapter(getContext(), myAppointmentListBean, fragmentType);
            recycleView.setAdapter(adapterMyAppointment);
            //我的预约单详情
            adapterMyAppointment.setOnItemClickListener(new NeedToDoFragmentMyAppointmentAdapter.OnItemViewClickListener() {
                @Override
                public void onClick(View view, int position) {
                    if (view.getId() == R.id.linearLayout) {
                        // Opened with plain startActivity, so coming back from appointment details
                        // does not reload the list.
                        Intent intent = new Intent(getContext(), NeedToDoDetailsActivity.class);//预约详情界面
                        intent.putExtra("actionId", myAppointmentListBean.get(position).getActionId());
                        intent.putExtra("mobilePhone", myAppointmentListBean.get(position).getMobilePhone());
                        intent.putExtra("remark", myAppointmentListBean.get(position).getRemark());
                        intent.putExtra("orgId", myAppointmentListBean.get(position).getOrgId());
                        startActivity(intent);
                    } else if (view.getId() == R.id.tv_call) {
                        AppUtil.callDial(getContext(), myAppointmentListBean.get(position).getMobilePhone());
                    }
                }
            });
        }
    }

    /**
     * Shows a confirm dialog for the row id; both buttons dismiss the dialog first, and only OK
     * sends the status change.
     */
    private void toDoBujiandang(final int id) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bujiandang_confirm_dialog, null);
        TextView tv_cancel_bujiandang = (TextView) view.findViewById(R.id.tv_cancel_bujiandang);
        TextView tv_ok_bujiandang = (TextView) view.findViewById(R.id.tv_ok_bujiandang);
        final Dialog dialog = new Dialog(getContext(), R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.show();
        tv_cancel_bujiandang.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_ok_bujiandang.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dialog.dismiss();
                todoBujiandangAction(id);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    //待办  不建档
    private void todoBujiandangAction(int id) {
        // Sets dispose status "2" on the reception id, then reloads page 1 of the reception list
        // and its counts so the row's new state and the 未处理 number show.
        loading.show();
        CustomerApi api = RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class);
        api.updateDisposeStatusById(id, "2").compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<JsonObject>(loading, getContext()) {
            @Override
            public void onNext(JsonObject jsonObject) {
                current = 1;
                size = 10;
                doAction();
                doReceptionisFinish();
            }
        });
    }

    //我的预约单修改日程
    private void
    doUpdateAppoint(String actionId, String appintTime, final String customerBussinessId) {
        // Sends the new appointment time (yyyy-MM-dd HH:mm:ss) for actionId. A non-empty data
        // field in the reply asks the user either to open the customer detail to edit the
        // follow-up plan, whose return reloads through REFRESH_DATA, or to skip, which reloads the
        // appointment list and counts at once; an empty data field reloads directly.
        CustomerApi api = RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class);
        api.updateAppointInfo(actionId, appintTime).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<UpdateAppointInfoBean>() {
            @Override
            public void onNext(UpdateAppointInfoBean updateAppointInfoBean) {
                if (!TextUtils.isEmpty(updateAppointInfoBean.getData())) {
                    new IosAlertDialog(getActivity()).builder().setCancelable(false).setMsg("是否修改跟进计划？")
                            .setPositiveButton("前往修改", new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View v) {
                                    Intent intentAppoint = new Intent(getContext(), CustomerInfoDetailActivity.class);
                                    intentAppoint.putExtra("potentialCustomersId", customerBussinessId);
                                    // Both extras carry customerBussinessId.
                                    intentAppoint.putExtra("actionId", customerBussinessId);
                                    intentAppoint.putExtra("isFrom", "展厅顾问修改预约计划");
                                    startActivityForResult(intentAppoint, REFRESH_DATA);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            })
                            .setNegativeButton("暂不修改", new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View v) {
                                    size = 10;
                                    current = 1;
                                    doActionMyAppointment();
                                    doMyAppointmentTabNum();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            })
                            .show();
                } else {
                    size = 10;
                    current = 1;
                    doActionMyAppointment();
                    doMyAppointmentTabNum();
                }
            }
        });
    }


    //保存离店时间
    private void doSaveLeaveTime() {
        // Builds the JSON body: leaveTime as the millisecond string from getTimeTo, the row's
        // record version and id, and buttonType "1". On success the reception list and counts
        // reload using the page number current holds at that moment.
        params = new HashMap<String, Object>();
        params.put("leaveTime", getTimeTo(leaveTime));
        params.put("recordVersion", recordVersion);
        params.put("id", idLeave);
        params.put("buttonType", "1");
        CustomerApi api = RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class);
        api.updateReceptionDateById(NetUtil.mapToJsonBody(params)).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonObject) {
                doAction();
                doReceptionisFinish();
            }
        });

    }

    /**
     * Acts only in mode "1": opens EditCustomerActivity with the whole row and isFrom "needToDo",
     * started for REFRESH_DATA so the list reloads on return.
     */
    private void setItemPage(int position, int id) {
        if (fragmentType.equals("1")) {
            if (ViewCanClickUtils.isFastClick()) {
                Intent intent = new Intent(getContext(), EditCustomerActivity.class);
                intent.putExtra("data", receptionListData.get(position));
                intent.putExtra("isFrom", "needToDo");
                startActivityForResult(intent, REFRESH_DATA);
            }
        }

    }


    /**
     * Builds the leave-time picker with the wheel on now and the range ending at the current
     * minute, so a future leave time cannot be chosen; seconds are hidden. Confirming formats the
     * time as yyyy-MM-dd HH:mm and saves it through doSaveLeaveTime.
     */
    public void getTimerPicker(final TextView tvTime) {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy ");
        // Each part is read by formatting now with a pattern that ends in a space and parsing it
        // as a double, which accepts the trailing space; e.g. "07 " becomes 7.0 and then int 7.
        int year = (int) Double.parseDouble(simpleDateFormat1.format(date));
        simpleDateFormat1 = new SimpleDateFormat("MM ");
        int month = (int) Double.parseDouble(simpleDateFormat1.format(date));
        simpleDateFormat1 = new SimpleDateFormat("dd ");
        int day = (int) Double.parseDouble(simpleDateFormat1.format(date));
        simpleDateFormat1 = new SimpleDateFormat("HH ");
        int hour = (int) Double.parseDouble(simpleDateFormat1.format(date));
        simpleDateFormat1 = new SimpleDateFormat("mm ");
        int minute = (int) Double.parseDouble(simpleDateFormat1.format(date));
        Calendar selectedDate = Calendar.getInstance();        // 系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Fixed lower bound of the picker range.
        startDate.set(1970, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Calendar months are 0-based, so a formatted month of 7 is passed as 6.
        endDate.set(year, month - 1, day, hour, minute);
        pvTimeArrive = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                leaveTime = getTime(date);
                doSaveLeaveTime();

            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择时间")//标题文字
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setDividerColor(Color.BLACK)//分割线颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setLineSpacingMultiplier(1.6f)//设置两横线之间的间隔倍数
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)//设置两横线之间的间隔倍数
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .build();
    }

    public void getTimerPickerAppoint(final View view, String year, String month, String day, String hour, String minute, final String actionId, final String customerBussinessId) {
        Calendar selectedDate = Calendar.getInstance();
        // Opens the wheel on the appointment's current time; each part must be a numeric string,
        // since Integer.parseInt throws on anything else, and month arrives 1-based as text.
        selectedDate.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day), Integer.parseInt(hour), Integer.parseInt(minute));
        Calendar startDate = Calendar.getInstance();
        Date dateNow = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy");
        int year1 = Integer.parseInt(simpleDateFormat1.format(dateNow));
        simpleDateFormat1 = new SimpleDateFormat("MM");
        int month1 = Integer.parseInt(simpleDateFormat1.format(dateNow));
        simpleDateFormat1 = new SimpleDateFormat("dd");
        int day1 = Integer.parseInt(simpleDateFormat1.format(dateNow));
        simpleDateFormat1 = new SimpleDateFormat("HH");
        int hour1 = Integer.parseInt(simpleDateFormat1.format(dateNow));
        simpleDateFormat1 = new SimpleDateFormat("mm");
        int minute1 = Integer.parseInt(simpleDateFormat1.format(dateNow));
        // Lower bound is the current minute, so an appointment can only move to now or later; the
        // upper bound is the fixed endDate below.
        startDate.set(year1, month1 - 1, day1, hour1, minute1);
        Calendar endDate = Calendar.getInstance();  //结束时间
        endDate.set(2100, 11, 31, 23, 59);

        pvTimeArrive = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked time goes out with seconds, through getTimeTwo, to doUpdateAppoint.
                doUpdateAppoint(actionId, getTimeTwo(date), customerBussinessId);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择时间")//标题文字
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setDividerColor(Color.BLACK)//分割线颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setLineSpacingMultiplier(1.6f)//设置两横线之间的间隔倍数
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)//设置两横线之间的间隔倍数
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .build();
    }

    /**
     * Minute precision, matching getTimeTo's parse pattern so leaveTime round-trips into
     * milliseconds.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * Second precision, the form sent as the new appointment time.
     */
    private String getTimeTwo(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Tab labels are set first, because the tab click handlers choose their branch from the label
     * text; the fragment itself then listens to refresh, load-more and the four buttons.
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

    private void registerReceiver() {
        // Listens for local "inputRefresh" broadcasts carrying search text; see mRefreshReceiver.
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("inputRefresh");
        broadcastManager.registerReceiver(mRefreshReceiver, intentFilter);
    }

    /**
     * Applies search text from an "inputRefresh" broadcast to this fragment's mode: inputCondition
     * for "1", customerNameOrMobilePhone for "0", mobileOrCustomerName for "2", then reloads page
     * 1. Tab counts are not requested here.
     */
    private BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "input" extra may be absent; whatever it yields, null included, becomes the
            // search value.
            String str = intent.getStringExtra("input");
            // A broadcast whose PARAM_KEY_TEXT extra is missing or differs from this fragment's
            // mode is ignored.
            if (!fragmentType.equals(intent.getStringExtra(PARAM_KEY_TEXT))) return;
            if (fragmentType.equals("1")) {
                current = 1;
                size = 10;
                inputCondition = str;
                doAction();
            } else if (fragmentType.equals("0")) {
                current = 1;
                customerNameOrMobilePhone = str;
                doActionMyWorkList();
            } else if (fragmentType.equals("2")) {
                size = 10;
                current = 1;
                mobileOrCustomerName = str;
                doActionMyAppointment();
            }
        }
    };

    @Override
    public void onDetach() {
        super.onDetach();
        // Also unregistered in onDestroyView; LocalBroadcastManager returns quietly for a receiver
        // it no longer holds.
        broadcastManager.unregisterReceiver(mRefreshReceiver);
    }

    //我的预约单数量
    private void doMyAppointmentTabNum() {
        // Requests today and future appointment counts filtered by the live receptionStatus;
        // labels change only in mode "2" and only for counts that come back non-empty, so an empty
        // value leaves the previous label.
        CustomerApi api = RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class);
        api.getMyAppointmentTabNum(receptionStatus).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<AppointmentSumBean>(loading, getContext()) {
            @Override
            public void onNext(AppointmentSumBean sumBean) {
                if (sumBean.isSuccess()) {
                    if (sumBean.getData() == null) return;
                    myAppiontmentTabNum = sumBean.getData();
                    if (fragmentType.equals("2")) {
                        if (!TextUtils.isEmpty(myAppiontmentTabNum.getToday())) {
                            tvSubmit.setText("今日（" + myAppiontmentTabNum.getToday() + "）");
                        }
                        if (!TextUtils.isEmpty(myAppiontmentTabNum.getFuture())) {
                            tvCarConfirmation.setText("将来（" + myAppiontmentTabNum.getFuture() + "）");
                        }
                    }
                }

            }
        });
    }
    //我的预约单条数
    private void doActionMyAppointment() {
        // Loads one page of appointments. Status, type and search filters are snapshotted on page
        // 1, while future and today are sent live on every page. Page 1 replaces the rows and
        // shows the empty view or the total; later pages append.
        CustomerApi api = RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class);
        if (current == 1) {
            listReceptionStatus = receptionStatus;
            listAppointmentType = appointmentType;
            listMobileOrCustomerName = mobileOrCustomerName;
        }
        api.getMyAppointmentListNew(listReceptionStatus, future, today, size, current,listAppointmentType, listMobileOrCustomerName).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<AppointmentListBean>(loading, getContext()) {
            @Override
            public void onNext(AppointmentListBean appointmentListBean) {
                if (appointmentListBean.isSuccess()) {
                    if (appointmentListBean.getData() == null) return;
                    if (current == 1) {
                        myAppointmentListBean.clear();
                    }
                    myAppointmentListBean.addAll(appointmentListBean.getData().getRecords());
                    if (current == 1) {
                        if (appointmentListBean.getData().getRecords().size() == 0) {
                            mTipView.show("无更多新内容");
                            llHaveData.setVisibility(View.GONE);
                            llNoSearch.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("TabDebug", appointmentListBean.getData().getTotal() + "2222");
                            llHaveData.setVisibility(View.VISIBLE);
                            llNoSearch.setVisibility(View.GONE);
                            mTipView.show("更新了" + appointmentListBean.getData().getTotal() + "条新内容");
                        }

                    }
                    // finishRefresh and finishLoadMore end whichever spinner started this load.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(true);
                    }
                    adapterMyAppointment.notifyDataSetChanged();

                    // Stops load-more once the page just loaded is the last; e.g. with 3 pages,
                    // the second onLoadMore brings current to 3 and the footer shows no more data,
                    // while pages 1 and 2 re-enable it.
                    if (current == appointmentListBean.getData().getPages()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.setNoMoreData(false);
                    }
                }
            }
        });

    }


    private void doActionMyWorkList() {
        // Loads one page of work tasks sorted "asc". Date, level and car-series filters are
        // snapshotted on page 1; search text and todayOrFuture go live on every page. The tip
        // banner and empty view are set from the page-1 answer before the rows are replaced.
        CustomerApi api = RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class);
        if (current == 1) {
            listDateEnd = dateEnd;
            listDateStart = dateStart;
            listIntentLevel = intentLevel;
            listInteCarSeries = inteCarSeries;
        }
        api.getMyWorkListNew(current, customerNameOrMobilePhone, listDateEnd, listDateStart, listIntentLevel, listInteCarSeries, size, "asc", todayOrFuture).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<TelTaskListData>(loading, getContext()) {
            @Override
            public void onNext(TelTaskListData telAllTaskListData) {
                if (telAllTaskListData.isSuccess()) {
                    if (current == 1) {
                        if (telAllTaskListData.getData().getPage().getRecords().size() == 0) {
                            mTipView.show("无更多新内容");
                            llHaveData.setVisibility(View.GONE);
                            llNoSearch.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("TabDebug", telAllTaskListData.getData().getPage().getTotal() + "3333");
                            llHaveData.setVisibility(View.VISIBLE);
                            llNoSearch.setVisibility(View.GONE);
                            mTipView.show("更新了" + telAllTaskListData.getData().getPage().getTotal() + "条新内容");
                        }
                    }

                    if (telAllTaskListData.getData().getPage().getPages() == current) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.setNoMoreData(false);
                    }
                    // Rows are cleared for page 1 only, after the load-more state was set above.
                    if (current == 1) {
                        myWorkListBean.clear();
                    }
                    myWorkListBean.addAll(telAllTaskListData.getData().getPage().getRecords());
                    adapterMyWork.notifyDataSetChanged();
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(true);
                    }
                    //判断是否能够获取下一页
                    if (current == telAllTaskListData.getData().getPage().getPages()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    //获取我的工作节点
    private void doMyWorkTabNum() {
        // Requests today and future work-task counts and writes them into the first two tab labels
        // in whatever mode the fragment is; no loading dialog is passed, so it runs without a
        // spinner.
        CustomerApi api = RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class);
        api.getMyWorkTabNum().compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<MyWorkTabNum>() {
            @Override
            public void onNext(MyWorkTabNum myWorkTabNum) {
                if (myWorkTabNum.isSuccess()) {
                    if (myWorkTabNum.getData() == null) return;
                    NeedToDoFragmentTwoSales.this.myWorkTabNum = myWorkTabNum.getData();
                    tvSubmit.setText("今日（" + NeedToDoFragmentTwoSales.this.myWorkTabNum.getToday() + "）");
                    tvCarConfirmation.setText("将来（" + NeedToDoFragmentTwoSales.this.myWorkTabNum.getFuture() + "）");
                }
            }
        });
    }

    private void doAction() {
        // Loads one page of reception records. Dates, flow type, dispose status, validity and
        // store type are snapshotted on page 1; search text, appointment, consultants,
        // receptionStatus, isFiling, flowStatus and sort are sent live with every page.
        CustomerApi api = RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class);
        if (current == 1) {
            listDateStart = dateStart;
            listDateEnd = dateEnd;
            listFlowType = flowType;
            listDisposeStatus = disposeStatus;
            listIsValid = isValid;
            listStoreType = storeType;
        }
        api.getReceptionList(current, size, inputCondition, listDateStart, listDateEnd, appointment, consultantNos, listFlowType, receptionStatus, isFiling,
                flowStatus, listDisposeStatus, listIsValid, listStoreType, sort).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<ReceptionBean>(loading, getContext()) {
            @Override
            public void onNext(ReceptionBean receptionBean) {
                if (receptionBean.isSuccess()) {
                    if (receptionBean.getData() == null) return;
                    if (current == 1) {
                        receptionListData.clear();
                    }
                    receptionListData.addAll(receptionBean.getData().getRecords());

                    if (current == 1) {
                        if (receptionBean.getData().getRecords().size() == 0) {
                            mTipView.show("无更多新内容");
                            llHaveData.setVisibility(View.GONE);
                            llNoSearch.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("TabDebug", receptionBean.getData().getTotal() + "1111");
                            llHaveData.setVisibility(View.VISIBLE);
                            llNoSearch.setVisibility(View.GONE);
                            mTipView.show("更新了" + receptionBean.getData().getTotal() + "条新内容");
                        }

                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(true);
                    }
                    //判断是否能够获取下一页
                    if (current == receptionBean.getData().getPages()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.setNoMoreData(false);
                    }

                    // Notified after the load-more state is set, once the list holds the new rows.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Sets tab labels for the mode; mode "1" also renames the filter tab.
     */
    private void setCheckBoxAndTabState() {
        if (fragmentType.equals("2")) {
            getTabStateOne();
        }
        if (fragmentType.equals("1")) {
            getTabStateTwo();
            tvTagSearch.setText("筛选");
        }
        if (fragmentType.equals("0")) {
            getTabStateOne();

        }

    }

    @Override
    public void onDestroyView() {
        // Releases the receiver and the ButterKnife bindings.
        super.onDestroyView();
        broadcastManager.unregisterReceiver(mRefreshReceiver);
        unbinder.unbind();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Bumps the page and loads it; the list callbacks append rather than replace when current
        // is above 1.
        if (fragmentType.equals("1")) {
            current++;
            doAction();
        } else if (fragmentType.equals("0")) {
            current++;
            doActionMyWorkList();
        } else if (fragmentType.equals("2")) {
            current++;
            doActionMyAppointment();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Reloads page 1 with the filters now in the fields, then broadcasts a POINT_BROADCAST
        // refresh.
        if (fragmentType.equals("1")) {
            current = 1;
            doAction();
        } else if (fragmentType.equals("0")) {
            current = 1;
            doActionMyWorkList();
        } else if (fragmentType.equals("2")) {
            current = 1;
            doActionMyAppointment();
        }
        // 发送更新数字信息广播
        Intent intent = new Intent("android.intent.action.POINT_BROADCAST");
        intent.putExtra("data", "refresh");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    private void doReceptionisFinish() {
        // Asks for the reception counts with the live filters, not the page-1 snapshot. A failed
        // reply or null data sets both mode "1" labels to （0）, and an empty count string inside
        // data shows （ 0 ） with spaces; other modes keep their labels.
        CustomerApi api = RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class);
        api.getReceptionIsFinish(current, size, inputCondition, "", flowStatus, flowType, dateStart, dateEnd, appointment, consultantNos, sort)
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<NotFinishBean>(loading, getContext()) {
            @Override
            public void onNext(NotFinishBean notFinishBean) {
                if (notFinishBean.isSuccess()) {
                    if (notFinishBean.getData() == null) {
                        if (fragmentType.equals("1")) {
                            tvSubmit.setText("接待中（0）");
                            tvCarConfirmation.setText("未处理（0）");
                        }
                        return;
                    }
                    NeedToDoFragmentTwoSales.this.notFinishBean = notFinishBean.getData();
                    if (fragmentType.equals("1")) {
                        if (!TextUtils.isEmpty(NeedToDoFragmentTwoSales.this.notFinishBean.getReception())) {
                            tvSubmit.setText("接待中（" + NeedToDoFragmentTwoSales.this.notFinishBean.getReception() + "）");
                        } else {
                            tvSubmit.setText("接待中（ 0 ）");
                        }
                        if (!TextUtils.isEmpty(NeedToDoFragmentTwoSales.this.notFinishBean.getDispose())) {
                            tvCarConfirmation.setText("未处理（" + NeedToDoFragmentTwoSales.this.notFinishBean.getDispose() + "）");
                        } else {
                            tvCarConfirmation.setText("未处理（ 0 ）");
                        }

                    }
                } else {
                    if (fragmentType.equals("1")) {
                        tvSubmit.setText("接待中（0）");
                        tvCarConfirmation.setText("未处理（0）");
                    }
                }
            }
        });
    }


    /**
     * Request code for screens whose return should reload the list; it must differ from 0, 1 and
     * 2, which onActivityResult treats as tab name, start date and end date.
     */
    private static int REFRESH_DATA = 11;

    /**
     * Single click handler for tabs, popup buttons and date rows, dispatched on view id; some ids
     * exist only in one mode's popup layout. Every case falls through to the analytics call at the
     * end.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_tag_search:
                // Marks the filter tab active, loads icons, tints it blue and opens a new popup
                // for the mode.
                isPopSearchItemIsClick = true;
                getDrawables();
                tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                setDialog();
                break;
            case R.id.tv_submit:
                // The three tab buttons act as a toggle group: tapping one flips it and runs its
                // selected or unselected handler, and the other two are deselected without running
                // their unselected handlers.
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
            case R.id.tv_turn_over_car:
                tvSubmitIsClick = true;
                isSearch = false;
                isPopSearchItemIsClick = false;

                tvSubmit.setSelected(false);
                if (tvTurnOverCar.isSelected()) {
                    tvTurnOverCar.setSelected(false);
                    ToDoTvTurnOverCarUnSelected();
                } else {
                    tvTurnOverCar.setSelected(true);
                    ToDoTvTurnOverCarSelected();
                }
                tvCarConfirmation.setSelected(false);
                break;
            // Clears every reception filter, its popup buttons and date texts, but sends nothing;
            // the list keeps its rows until 确定 or a refresh loads page 1 with the cleared fields.
            case R.id.btn_reset_consultant://顾问筛选框重置
                btn_ok_consultant.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                btn_ok_consultant.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                btn_reset_consultant.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_dialog_bg));
                btn_reset_consultant.setTextColor(getResources().getColor(R.color.white_ffffff));
                flowType = "";
                appointment = "";
                btn_appiontment.setSelected(false);
                btn_nature.setSelected(false);
                btn_first_no.setSelected(false);
                btn_first_yes.setSelected(false);
                tv_no_effective.setSelected(false);
                tv_effective.setSelected(false);

                btn_appiontment.setTypeface(Typeface.DEFAULT);
                btn_nature.setTypeface(Typeface.DEFAULT);
                btn_first_no.setTypeface(Typeface.DEFAULT);
                btn_first_yes.setTypeface(Typeface.DEFAULT);
                tv_no_effective.setTypeface(Typeface.DEFAULT);
                tv_effective.setTypeface(Typeface.DEFAULT);

                current = 1;
                dateEnd = "";
                dateStart = "";
                startTime = "";
                endTime = "";
                disposeStatus = "";
                flowType = "";
                appointment = "";
                receptionStatus = "";
                isValid = "";
                storeType = "";

                tv_start_time.setText("");
                tv_end_time.setText("");

                break;
            case R.id.btn_ok_consultant://顾问确定按钮
                btn_ok_consultant.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_dialog_bg));
                btn_reset_consultant.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                btn_ok_consultant.setTextColor(getResources().getColor(R.color.white_ffffff));
                btn_reset_consultant.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                // After a confirm the list restarts at page 1.
                current = 1;
                doAction();
                popupWindow.dismiss();
                break;
            case R.id.tv_dismiss_consultant://顾问取消
                popupWindow.dismiss();
                break;

            case R.id.btn_appiontment://预约
                // Store type, flow type and validity each form an exclusive pair: picking one side
                // sets its code and boolean, clears the other side, and bolds the chosen button.
                // Nothing is sent until 确定.
                btnAppiontmentSelected = true;//预约
                btnNatureSelected = false;
                storeType = "70221001";
                btn_appiontment.setSelected(true);
                btn_nature.setSelected(false);

                btn_appiontment.setTypeface(Typeface.DEFAULT_BOLD);
                btn_nature.setTypeface(Typeface.DEFAULT);

                break;
            case R.id.btn_nature://自然
                btnAppiontmentSelected = false;//预约
                btnNatureSelected = true;
                storeType = "70221002";
                btn_appiontment.setSelected(false);
                btn_nature.setSelected(true);
                btn_appiontment.setTypeface(Typeface.DEFAULT);
                btn_nature.setTypeface(Typeface.DEFAULT_BOLD);

                break;
            case R.id.btn_first_yes://首次
                btnFirstSelected = true;
                btnAginInshopSelected = false;
                flowType = "78661001";
                btn_first_no.setSelected(false);
                btn_first_yes.setSelected(true);
                btn_first_yes.setTypeface(Typeface.DEFAULT_BOLD);
                btn_first_no.setTypeface(Typeface.DEFAULT);
                break;
            case R.id.btn_first_no://再次
                btnFirstSelected = false;
                btnAginInshopSelected = true;
                flowType = "78661002";
                btn_first_no.setSelected(true);
                btn_first_yes.setSelected(false);
                btn_first_yes.setTypeface(Typeface.DEFAULT);
                btn_first_no.setTypeface(Typeface.DEFAULT_BOLD);

                break;
            case R.id.tv_effective:
                btnEffective = true;
                btnNoEffective = false;
                isValid = "10041001";
                tv_no_effective.setSelected(false);
                tv_effective.setSelected(true);
                tv_effective.setTypeface(Typeface.DEFAULT_BOLD);
                tv_no_effective.setTypeface(Typeface.DEFAULT);
                break;
            case R.id.tv_no_effective:
                btnEffective = false;
                btnNoEffective = true;
                isValid = "10041002";
                tv_no_effective.setSelected(true);
                tv_effective.setSelected(false);
                tv_effective.setTypeface(Typeface.DEFAULT);
                tv_no_effective.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case R.id.ll_start_time:
                // Start and end dates come back through onActivityResult under request codes 1 and
                // 2.
                intent = new Intent(getContext(), TimerSelectActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_end_time:
                intent = new Intent(getContext(), TimerSelectActivity.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.btn_appiontment_cancel:
                // Appointment status buttons toggle a code in receptionStatus, kept as codes each
                // followed by a comma: ticking btn_appiontment_inshop then btn_appiontment_noshop
                // gives "70171001,70171002,", and unticking the first leaves "70171002,". isSearch
                // follows the last tapped button, and the string changes only in mode "2".
                tvSubmitIsClick = false;
                if (btn_appiontment_cancel.isSelected()) {
                    btn_appiontment_cancel.setSelected(false);
                    btn_appiontment_cancel.setTypeface(Typeface.DEFAULT);
                    isSearch = false;
                    if (fragmentType.equals("2")) {
                        receptionStatus = receptionStatus.replace("70171004,", "");
                    }
                } else {
                    btn_appiontment_cancel.setSelected(true);
                    btn_appiontment_cancel.setTypeface(Typeface.DEFAULT_BOLD);
                    isSearch = true;
                    if (fragmentType.equals("2")) {
                        receptionStatus = receptionStatus + "70171004,";
                    }
                }
                break;
            case R.id.btn_appiontment_un_treated:
                tvSubmitIsClick = false;
                if (btn_appiontment_un_treated.isSelected()) {
                    btn_appiontment_un_treated.setSelected(false);
                    btn_appiontment_un_treated.setTypeface(Typeface.DEFAULT);
                    isSearch = false;
                    if (fragmentType.equals("2")) {
                        receptionStatus = receptionStatus.replace("70171003,", "");
                    }
                } else {
                    btn_appiontment_un_treated.setSelected(true);
                    btn_appiontment_un_treated.setTypeface(Typeface.DEFAULT_BOLD);
                    isSearch = true;
                    if (fragmentType.equals("2")) {
                        receptionStatus = receptionStatus + "70171003,";
                    }
                }
                break;

            case R.id.btn_appiontment_inshop:
                tvSubmitIsClick = false;
                receptionStatusSb = new StringBuilder();

                if (btn_appiontment_inshop.isSelected()) {
                    btn_appiontment_inshop.setSelected(false);
                    btn_appiontment_inshop.setTypeface(Typeface.DEFAULT);
                    isSearch = false;
                    if (fragmentType.equals("2")) {
                        receptionStatus = receptionStatus.replace("70171001,", "");
                    }
                } else {
                    btn_appiontment_inshop.setSelected(true);
                    btn_appiontment_inshop.setTypeface(Typeface.DEFAULT_BOLD);
                    isSearch = true;
                    if (fragmentType.equals("2")) {
                        receptionStatus = receptionStatus + "70171001,";
                    }
                }
                break;

            case R.id.btn_appiontment_noshop://预约未到店
                tvSubmitIsClick = false;
                if (btn_appiontment_noshop.isSelected()) {
                    btn_appiontment_noshop.setSelected(false);
                    btn_appiontment_noshop.setTypeface(Typeface.DEFAULT);
                    isSearch = false;
                    if (fragmentType.equals("2")) {
                        receptionStatus = receptionStatus.replace("70171002,", "");
                    }
                } else {
                    btn_appiontment_noshop.setSelected(true);
                    btn_appiontment_noshop.setTypeface(Typeface.DEFAULT_BOLD);
                    isSearch = true;
                    if (fragmentType.equals("2")) {
                        receptionStatus = receptionStatus + "70171002,";
                    }
                }
                break;

            case R.id.btn_reset://预约重置
                setBtnCannotPress();
                break;

            case R.id.tv_dismiss:
                // Closes the popup without reloading; the filter tab goes back to grey only when
                // nothing is marked active and the mode's filter fields are all empty.
                if (!isSearch) {
                    if (fragmentType.equals("2")) {
                        if (today.equals("") && receptionType.equals("") && customerType.equals("") && receptionStatus.equals("") && appointmentType.equals("")) {
                            tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                            tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                        }
                    }
                    if (fragmentType.equals("1")) {
                        if (appointment.equals("") && flowType.equals("") && receptionStatus.equals("") && dateEnd.equals("")
                                && dateStart.equals("") && flowStatus.equals("") && isFiling.equals("") && storeType.equals("")) {
                            tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                            tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                        }
                    }
                    if (fragmentType.equals("0")) {
                        if (date.equals("") && future.equals("") && overDate.equals("") && customerType.equals("") && intentLevel.equals("")) {
                            tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                            tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                        }
                    }
                }
                popupWindow.dismiss();
                break;

            case R.id.tv_dismiss1:
                // Work-task popup close: the filter tab turns grey when no car series and no level
                // are ticked, blue otherwise; nothing reloads.
                if (inteCarSeries.length() == 0 && intentLevel.length() == 0) {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                } else {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                }
                popupWindow.dismiss();
                break;

            case R.id.btn_ok://确认按钮
                // Confirms the popup: settles the filter tab icon, rebuilds consultantNos, and
                // reloads page 1 of the mode's list, which is where the new filters get
                // snapshotted.
                btn_ok.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_dialog_bg));
                btn_reset.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                btn_ok.setTextColor(getResources().getColor(R.color.white_ffffff));
                btn_reset.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                if (!isSearch) {
                    if (fragmentType.equals("2")) {
                        if (today.equals("") && receptionType.equals("") && customerType.equals("") && receptionStatus.equals("")) {
                            tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                            tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                        }
                    }
                    if (fragmentType.equals("0")) {
                        if (date.equals("") && future.equals("") && overDate.equals("") && customerType.equals("") && intentLevel.equals("")) {
                            tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                            tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                        }
                    }
                } else {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                }

                // With all consultants ticked, every employee number is joined; e.g. A1 and B2
                // give "A1,B2," and the last comma is cut to "A1,B2".
                if (allChoose) {//当选择了全选时
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < salesName.size(); i++) {
                        sb.append(salesName.get(i).getEmployeeNo());
                        sb.append(",");
                    }
                    consultantNos = (sb.substring(0, sb.length() - 1));
                } else {
                    if (sbItemClick != null) {
                        //判断是否是是单一选择
                        if (arrItemClick.length == 1) {
                            String array = sbItemClick.toString();
                            consultantNos = array.replace(",", "");
                        } else {
                            consultantNos = sbItemClick.substring(0, sbItemClick.length() - 1);
                        }
                    } else {
                        consultantNos = "";
                    }
                }

                current = 1;
                if (fragmentType.equals("1")) {
                    doAction();
                } else if (fragmentType.equals("0")) {
                    doActionMyWorkList();
                } else if (fragmentType.equals("2")) {
                    doActionMyAppointment();
                }

                popupWindow.dismiss();
                break;

            case R.id.ck_list_all:
                // Toggles select-all: every consultant's tick and isSearch follow it, and nameList
                // becomes all names each followed by a comma, or empty.
                allChoose = ck_list_all.isSelected();
                if (ck_list_all.isSelected()) {//改变全选框的状态为false,非选中状态
                    allChoose = false;
                    ck_list_all.setSelected(false);
                    isSearch = false;
                    ck_list_all.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                } else {//改变全选框的状态为true,选中状态
                    allChoose = true;
                    ck_list_all.setSelected(true);
                    isSearch = true;
                    ck_list_all.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                }

                for (PopListBean f : salesName) {
                    f.setType(allChoose);
                }
                if (allChoose) {
                    sb = new StringBuffer();
                    for (PopListBean f : salesName) {
                        sb.append(f.getName() + ",");
                    }
                    nameList = "";
                    nameList = sb.toString();
                } else {
                    nameList = "";
                }
                salesNameAdapter.notifyDataSetChanged();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Branches on the third tab's label. 逾期 sets an overdue marker and reloads the work or
     * appointment list; 无效 sets flowStatus "2" and reloads the reception list.
     */
    private void ToDoTvTurnOverCarSelected() {
        if (tvTurnOverCar.getText().toString().contains("逾期")) {
            if (fragmentType.equals("0")) {
                overDate = "overDate";
                current = 1;
                doActionMyWorkList();
            } else if (fragmentType.equals("2")) {
                current = 1;
                overdate = "overdate";
                size = 10;
                doActionMyAppointment();
            }
        } else if (tvTurnOverCar.getText().toString().contains("无效")) {
            //无效
            flowStatus = "2";
            current = 1;
            doAction();
        }
    }

    /**
     * Undoes the third tab; for appointments it also clears today and future.
     */
    private void ToDoTvTurnOverCarUnSelected() {
        if (tvTurnOverCar.getText().toString().contains("逾期")) {
            if (fragmentType.equals("0")) {
                current = 1;
                doActionMyWorkList();
            } else if (fragmentType.equals("2")) {
                current = 1;
                today = "";
                future = "";
                overdate = "";
                size = 10;
                adapterMyAppointment.notifyDataSetChanged();
                doActionMyAppointment();
            }
        } else if (tvTurnOverCar.getText().toString().contains("无效")) {
            flowStatus = "";
            current = 1;
            doAction();
        }
    }

    /**
     * Second tab off: 未处理 clears the reception status fields and reloads; 将来 clears the future
     * filter of the work or appointment list and reloads.
     */
    private void ToDoTvCarConfirmationUnSelected() {
        if (tvCarConfirmation.getText().toString().contains("未处理")) {
            flowStatus = "";//未处理
            disposeStatus = "";
            isFiling = "";
            receptionStatus = "";
            current = 1;
            doAction();
        } else if (tvCarConfirmation.getText().toString().contains("将来")) {
            if (fragmentType.equals("0")) {
                todayOrFuture = "";
                current = 1;
                doActionMyWorkList();
            } else if (fragmentType.equals("2")) {
                current = 1;
                future = "";
                size = 10;
                doActionMyAppointment();
            }
        }
    }

    /**
     * Second tab on: 未处理 sets disposeStatus "0" with the other status fields cleared. 将来 sets
     * todayOrFuture "1" for work tasks, or for appointments sets future and clears today, so these
     * tabs never leave today and future set together.
     */
    private void ToDoTvCarConfirmationSelected() {
        if (tvCarConfirmation.getText().toString().contains("未处理")) {
            flowStatus = "";//未处理
            disposeStatus = "0";
            isFiling = "";
            receptionStatus = "";
            current = 1;
            doAction();
        } else if (tvCarConfirmation.getText().toString().contains("将来")) {
            if (fragmentType.equals("0")) {
                todayOrFuture = "1";
                current = 1;
                doActionMyWorkList();
            } else if (fragmentType.equals("2")) {
                today = "";
                current = 1;
                future = "10041001";
                size = 10;
                doActionMyAppointment();
            }
        }
    }

    /**
     * First tab on: 接待中 filters receptions by flowStatus with the other status fields cleared. 今日
     * sets todayOrFuture "0" for work tasks, or for appointments clears future and sends today's
     * midnight in milliseconds from getDayStart.
     */
    private void ToDoTvSubmitSeleted() {
        if (tvSubmit.getText().toString().contains("接待中")) {
            flowStatus = "70201001";//接待中
            disposeStatus = "";
            receptionStatus = "";
            isFiling = "";
            current = 1;
            doAction();
        } else if (tvSubmit.getText().toString().contains("今日")) {
            if (fragmentType.equals("0")) {
                todayOrFuture = "0";
                current = 1;
                doActionMyWorkList();
            } else if (fragmentType.equals("2")) {
                current = 1;
                future = "";
                today = String.valueOf(getDayStart());
                size = 10;
                doActionMyAppointment();

            }
        }
    }

    /**
     * First tab off: clears the filter its selection set and reloads page 1.
     */
    private void ToDoTvSubmitUnSeleted() {
        if (tvSubmit.getText().toString().contains("接待中")) {
            flowStatus = "";//接待中
            disposeStatus = "";
            isFiling = "";
            receptionStatus = "";
            current = 1;
            doAction();
        } else if (tvSubmit.getText().toString().contains("今日")) {
            if (fragmentType.equals("0")) {
                todayOrFuture = "";
                current = 1;
                doActionMyWorkList();
            } else if (fragmentType.equals("2")) {
                current = 1;
                today = "";
                size = 10;
                doActionMyAppointment();

            }
        }
    }

    /**
     * Each icon gets bounds from its minimum size, because setCompoundDrawables, used on
     * tvTagSearch, draws a drawable within the bounds it already has.
     */
    private void getDrawables() {
        //列表展开箭头
        drawableUp = getResources().getDrawable(R.mipmap.icon_up);
        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());

        //下拉箭头
        drawableBottom = getResources().getDrawable(R.mipmap.icon_gray_down_arrow);
        drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(), drawableBottom.getMinimumHeight());

        //筛选选中图标
        drawableRightSelect = getResources().getDrawable(R.mipmap.tab_search_select);
        drawableRightSelect.setBounds(0, 0, drawableRightSelect.getMinimumWidth(), drawableRightSelect.getMinimumHeight());
        //筛选默认图标
        drawableRightNormal = getResources().getDrawable(R.mipmap.tab_search);
        drawableRightNormal.setBounds(0, 0, drawableRightNormal.getMinimumWidth(), drawableRightNormal.getMinimumHeight());

    }

    /**
     * Reset button of the appointment and work-task popups: clears that mode's popup filters and
     * ticks and restores button looks, without sending a request; the next 确定 or refresh loads
     * with the cleared fields. It uses the grid lists, adapters and views set up in popInitView,
     * so a popup must have been built.
     */
    private void setBtnCannotPress() {
        isSearch = false;
        if (fragmentType.equals("2")) {
            //预约重置
            current = 1;
            mobileOrCustomerName = "";
            receptionStatus = "";
            receptionType = "";
            appointmentType="";
            size = 10;
            btn_appiontment_inshop.setSelected(false);
            btn_appiontment_noshop.setSelected(false);
            btn_appiontment_cancel.setSelected(false);
            btn_appiontment_un_treated.setSelected(false);
            for (PopListBean c : appointments) {
                c.setType(false);
            }
            appointmentTypeAdapter.notifyDataSetChanged();
            btn_appiontment_inshop.setTypeface(Typeface.DEFAULT);
            btn_appiontment_noshop.setTypeface(Typeface.DEFAULT);
            btn_appiontment_cancel.setTypeface(Typeface.DEFAULT);
            btn_appiontment_un_treated.setTypeface(Typeface.DEFAULT);

        } else if (fragmentType.equals("0")) {
            btn_ok.setBackgroundResource(R.drawable.shape_btn_cannot_press);
            btn_reset.setBackgroundResource(R.drawable.shape_btn_cannot_press);

            btn_ok.setBackgroundResource(R.color.library_base_bg_white);
            btn_ok.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            btn_reset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
            btn_reset.setTextColor(getResources().getColor(R.color.white_ffffff));

            current = 1;
            intentLevel = "";
            inteCarSeries = "";
            dateEnd = "";
            dateStart = "";
            startTime = "";
            endTime = "";
            tv_start_time.setText("");
            tv_end_time.setText("");
            for (PopListBean c : carBranddata) {
                c.setType(false);
            }
            testDriveSingleAdapter.notifyDataSetChanged();

            for (PopListBean c : popLevelBeans) {
                c.setType(false);
            }
            levelsAdapter.notifyDataSetChanged();
        }
        getDrawables();
        // Each later background call replaces the earlier one, so btn_ok ends on the plain white
        // colour and btn_reset on search_dialog_bg.
        btn_ok.setBackgroundResource(R.drawable.shape_btn_cannot_press);
        btn_reset.setBackgroundResource(R.drawable.shape_btn_cannot_press);

        btn_ok.setBackgroundResource(R.color.library_base_bg_white);
        btn_ok.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
        btn_reset.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_dialog_bg));
        btn_reset.setTextColor(getResources().getColor(R.color.white_ffffff));
    }


    /**
     * Builds and shows a new filter popup for the mode: inflates its layout, binds the popup
     * fields, and at the end wires listeners and restores button states through initListenerPop.
     */
    @SuppressLint("WrongConstant")
    private void setDialog() {
        View popView = null;
        if (fragmentType.equals("1")) {//接待中
            popView = LayoutInflater.from(getContext()).inflate(R.layout.consultant_sales_reception_search, null);
        } else if (fragmentType.equals("2")) {//我的预约单
            popView = LayoutInflater.from(getContext()).inflate(R.layout.activity_tag_search, null);
        } else if (fragmentType.equals("0")) {//我的任务
            popView = LayoutInflater.from(getContext()).inflate(R.layout.my_work_search_pop_new, null);
        }

        if (popView != null) {
            popInitView(popView);
        }
        popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        // A transparent background together with outside-touchable lets a tap outside close the
        // focusable popup.
        ColorDrawable cd = new ColorDrawable(0);
        popupWindow.setTouchable(true);
        // Returning false lets touches continue to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // 设置点击屏幕其他地方消失
        popupWindow.setBackgroundDrawable(cd);
        popupWindow.setOutsideTouchable(true);
        // 解决 popupwindow 会挡住输入法，不能输入关键字查询
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // The second setSoftInputMode call replaces the first.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // From API 24 the height is set by hand to the space below the filter tab: decor view
        // height minus the tab's bottom edge, minus the navigation bar when there is one. E.g. a
        // 2000 px decor, a tab bottom at 300 px and a 100 px bar give 1600 px. Both role branches
        // compute it the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();

            int popupHeight;
            //接待 我的任务 我的预约单
            if ((sp.getString("currentRole", "")).contains(Role.ZTGW)) {
                rbTabSearch.getGlobalVisibleRect(rect);
                if (!DeviceUtils.checkDeviceHasNavigationBar(getActivity())) {
                    popupHeight = getActivity().getWindow().getDecorView().getHeight() - rect.bottom;
                } else {
                    //有底部Navigation时再减去它的高度
                    popupHeight = getActivity().getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(getActivity()) - rect.bottom;
                }
                popupWindow.setHeight(popupHeight);
                popupWindow.showAsDropDown(rbTabSearch);
            } else {
                rbTabSearch.getGlobalVisibleRect(rect);
                //弹窗高度为rect.bottom以下的区域
                if (!DeviceUtils.checkDeviceHasNavigationBar(getActivity())) {
                    popupHeight = getActivity().getWindow().getDecorView().getHeight() - rect.bottom;
                } else {
                    //有底部Navigation时再减去它的高度
                    popupHeight = getActivity().getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(getActivity()) - rect.bottom;
                }
                popupWindow.setHeight(popupHeight);
                popupWindow.showAsDropDown(rbTabSearch);
            }
        } else {
            //接待 我的任务 我的预约单
            if ((sp.getString("currentRole", "")).contains(Role.ZTGW)) {
                // Below API 24 the full-size popup is shown under the filter tab as built.
                popupWindow.showAsDropDown(rbTabSearch);
            } else {
                popupWindow.showAsDropDown(rbTabSearch);
            }
        }
        // On any close, the filter tab turns grey when no choice is marked active and the mode's
        // filter fields are empty, and blue when a choice is active.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!isSearch) {
                    if (fragmentType.equals("2")) {
                        if (today.equals("") && receptionType.equals("") && customerType.equals("") && receptionStatus.equals("") && appointmentType.equals("")) {
                            tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                            tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                        }
                    } else if (fragmentType.equals("1")) {
                        if (appointment.equals("") && flowType.equals("") && receptionStatus.equals("")
                                && dateEnd.equals("") && dateStart.equals("") && flowStatus.equals("")
                                && isFiling.equals("") && storeType.equals("")) {
                            tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                            tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                        }
                    } else if (fragmentType.equals("0")) {
                        if (date.equals("") && future.equals("") && overDate.equals("") && customerType.equals("") && intentLevel.equals("")
                                && inteCarSeries.equals("") && dateStart.equals("") && dateEnd.equals("")) {
                            tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                            tvTagSearch.setCompoundDrawables(null, null, drawableRightNormal, null);
                        }
                    }
                } else {
                    tvTagSearch.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvTagSearch.setCompoundDrawables(null, null, drawableRightSelect, null);
                }
            }
        });

        initListenerPop();
    }

    //初始化筛选弹窗的监听事件
    private void initListenerPop() {
        // Wires the freshly found popup views to this fragment's onClick; grid taps get their own
        // listeners. Ends by restoring button states from the fields.
        if (fragmentType.equals("1")) {
            btn_appiontment.setOnClickListener(this);
            btn_nature.setOnClickListener(this);
            btn_first_yes.setOnClickListener(this);
            btn_first_no.setOnClickListener(this);
            btn_reset_consultant.setOnClickListener(this);
            btn_ok_consultant.setOnClickListener(this);
            tv_dismiss_consultant.setOnClickListener(this);
            ll_end_time.setOnClickListener(this);
            ll_start_time.setOnClickListener(this);
            tv_effective.setOnClickListener(this);
            tv_no_effective.setOnClickListener(this);

        }
        if (fragmentType.equals("2")) {
            btn_appiontment_cancel.setOnClickListener(this);
            btn_appiontment_un_treated.setOnClickListener(this);
            btn_appiontment_inshop.setOnClickListener(this);
            btn_appiontment_noshop.setOnClickListener(this);
            btn_ok.setOnClickListener(this);
            btn_reset.setOnClickListener(this);
            tv_dismiss.setOnClickListener(this);
            gv_meet_status.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Flips the tapped type, then rebuilds appointmentType from all ticked ids: a
                    // and b give "a,b,", which splits into two parts, so the last comma is cut to
                    // "a,b"; a lone "a," splits into one part and becomes "a"; none gives "",
                    // whose split also has one part, so appointmentType becomes empty.
                    appointments.get(position).setType(!appointments.get(position).isType());
                    appointmentTypeAdapter.notifyDataSetChanged();
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < appointments.size(); i++) {
                        if (appointments.get(i).isType()) {
                            sb.append(appointments.get(i).getEmployeeNo());
                            sb.append(",");
                        }
                    }
                    if (sb.toString().split(",").length == 1) {
                        appointmentType = (sb.toString()).replace(",", "");
                    } else {
                        appointmentType = (sb.substring(0, sb.length() - 1));
                    }
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
        }

        if (fragmentType.equals("0")) {
            btn_ok.setOnClickListener(this);
            btn_reset.setOnClickListener(this);
            tv_dismiss1.setOnClickListener(this);
            list_car_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Same join as the appointment grid, producing inteCarSeries from ticked
                    // series ids.
                    carBranddata.get(position).setType(!carBranddata.get(position).isType());
                    testDriveSingleAdapter.notifyDataSetChanged();
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < carBranddata.size(); i++) {
                        if (carBranddata.get(i).isType()) {
                            sb.append(carBranddata.get(i).getEmployeeNo());
                            sb.append(",");
                        }
                    }
                    if (sb.toString().split(",").length == 1) {
                        inteCarSeries = (sb.toString()).replace(",", "");
                    } else {
                        inteCarSeries = (sb.substring(0, sb.length() - 1));
                    }
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
            list_level_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Same join, producing intentLevel from ticked level ids.
                    popLevelBeans.get(position).setType(!popLevelBeans.get(position).isType());
                    levelsAdapter.notifyDataSetChanged();
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < popLevelBeans.size(); i++) {
                        if (popLevelBeans.get(i).isType()) {
                            sb.append(popLevelBeans.get(i).getEmployeeNo());
                            sb.append(",");
                        }
                    }
                    if (sb.toString().split(",").length == 1) {
                        intentLevel = (sb.toString()).replace(",", "");
                    } else {
                        intentLevel = (sb.substring(0, sb.length() - 1));
                    }
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
            ll_start_time.setOnClickListener(this);
            ll_end_time.setOnClickListener(this);
            setHotAndTimeState();

        }
        setPopClickState();
    }

    /**
     * Puts remembered start and end dates back into a freshly inflated popup.
     */
    private void setHotAndTimeState() {
        if (!TextUtils.isEmpty(startTime)) {
            tv_start_time.setText(startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            tv_end_time.setText(endTime);
        }
    }

    /**
     * Each popup is a new inflation, so selections are re-applied from the fields. String.split
     * drops trailing empty strings, so the comma after the last status code yields no empty part.
     */
    private void setPopClickState() {
        if (fragmentType.equals("2")) {
            String[] split = receptionStatus.split(",");
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                if (s.equals("70171001")) {
                    btn_appiontment_inshop.setSelected(true);
                } else if (s.equals("70171002")) {
                    btn_appiontment_noshop.setSelected(true);
                } else if (s.equals("70171004")) {
                    btn_appiontment_cancel.setSelected(true);
                } else if (s.equals("70171003")) {
                    btn_appiontment_un_treated.setSelected(true);
                }
            }
        }
        if (fragmentType.equals("1")) {
            if (flowType.equals("78661001") && btnFirstSelected) {
                btn_first_yes.setSelected(true);
            } else if (flowType.equals("78661002") && btnAginInshopSelected) {
                btn_first_no.setSelected(true);
            }
            if (storeType.equals("70221002") && btnNatureSelected) {
                btn_nature.setSelected(true);
            } else if (storeType.equals("70221001") && btnAppiontmentSelected) {
                btn_appiontment.setSelected(true);
            }
            if (isValid.equals("10041001") && btnEffective) {
                tv_effective.setSelected(true);
            } else if (isValid.equals("10041002") && btnNoEffective) {
                tv_no_effective.setSelected(true);
            }
            if (!TextUtils.isEmpty(startTime)) {
                tv_start_time.setText(startTime);
            }
            if (!TextUtils.isEmpty(endTime)) {
                tv_end_time.setText(endTime);
            }
        }
    }

    /**
     * 初始化popupwindow中的组件
     *
     * @param view 填充后的对象
     */
    private void popInitView(View view) {
        // Views shared by several layouts are looked up in every mode; an id missing from this
        // layout makes findViewById return null for that field.
        btn_appiontment_inshop = (TextView) view.findViewById(R.id.btn_appiontment_inshop);
        btn_appiontment_noshop = (TextView) view.findViewById(R.id.btn_appiontment_noshop);
        RelativeLayout reTop = (RelativeLayout) view.findViewById(R.id.re_sale);
        tv_dismiss = (TextView) view.findViewById(R.id.tv_dismiss);
        btn_reset = (Button) view.findViewById(R.id.btn_reset);
        btn_ok = (Button) view.findViewById(R.id.btn_ok);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        ll_inner = (LinearLayout) view.findViewById(R.id.ll_inner);
        ck_list_all = (TextView) view.findViewById(R.id.ck_list_all);
        if (fragmentType.equals("2")) {
            btn_appiontment_cancel = (TextView) view.findViewById(R.id.btn_appiontment_cancel);
            btn_appiontment_un_treated = (TextView) view.findViewById(R.id.btn_appiontment_un_treated);
            // The mode "2" layout hides its re_sale block and loads appointment types from the
            // local dictionary.
            reTop.setVisibility(View.INVISIBLE);
            ck_list_all.setSelected(false);

            gv_meet_status = (MyGridView) view.findViewById(R.id.gv_meet_status);
            getAppointment();
        }
        if (fragmentType.equals("0")) {
            tv_dismiss1 = (TextView) view.findViewById(R.id.tv_dismiss1);
            btn_reset = (Button) view.findViewById(R.id.btn_reset);
            btn_ok = (Button) view.findViewById(R.id.btn_ok);
            // The work-task layout uses id scroll for its scroll view, so scrollView is re-pointed
            // here.
            scrollView = (ScrollView) view.findViewById(R.id.scroll);
            ll_linear = (LinearLayout) view.findViewById(R.id.ll_linear);
            list_car_popup = (MyGridView) view.findViewById(R.id.list_car_popup);
            list_level_popup = (MyGridView) view.findViewById(R.id.list_level_popup);
            ll_start_time = (LinearLayout) view.findViewById(R.id.ll_start_time);
            ll_end_time = (LinearLayout) view.findViewById(R.id.ll_end_time);
            tv_start_time = (TextView) view.findViewById(R.id.tv_start_time);
            tv_end_time = (TextView) view.findViewById(R.id.tv_end_time);
            tv_level_sign = (TextView) view.findViewById(R.id.tv_level_sign);
            tv_car_list_sign = (TextView) view.findViewById(R.id.tv_car_list_sign);
            getCarType();

            // The adapter is made right after getCarType starts its request; that callback fills
            // carBranddata and notifies this adapter.
            testDriveSingleAdapter = new TestDriveSingleAdapter(getContext(), carBranddata, "0");

            list_car_popup.setAdapter(testDriveSingleAdapter);

            setLevelDatas();
            levelsAdapter = new CustomerManagementLevelsAdapterNew(getContext(), popLevelBeans, "0");
            list_level_popup.setAdapter(levelsAdapter);
            scrollView.smoothScrollTo(0, ll_linear.getTop());
        } else if (fragmentType.equals("1")) {

            btn_appiontment = (TextView) view.findViewById(R.id.btn_appiontment);
            btn_nature = (TextView) view.findViewById(R.id.btn_nature);

            btn_first_yes = (TextView) view.findViewById(R.id.btn_first_yes);
            btn_first_no = (TextView) view.findViewById(R.id.btn_first_no);
            btn_reset_consultant = (Button) view.findViewById(R.id.btn_reset_consultant);
            btn_ok_consultant = (Button) view.findViewById(R.id.btn_ok_consultant);
            tv_dismiss_consultant = (TextView) view.findViewById(R.id.tv_dismiss_consultant);
            tv_effective = (TextView) view.findViewById(R.id.tv_effective);
            tv_no_effective = (TextView) view.findViewById(R.id.tv_no_effective);
            tv_start_time = (TextView) view.findViewById(R.id.tv_start_time);
            tv_end_time = (TextView) view.findViewById(R.id.tv_end_time);
            ll_end_time = (LinearLayout) view.findViewById(R.id.ll_end_time);
            ll_start_time = (LinearLayout) view.findViewById(R.id.ll_start_time);
        }
        //让scrollview 回到顶部
        scrollToBottom(scrollView, ll_inner);

    }

    /**
     * 获取预约列表
     */
    private List<Dictdata_TCCodeBean> appointmentsTcs;
    private List<PopListBean> appointments=new ArrayList<>();
    private AppointmentTypeAdapter appointmentTypeAdapter;
    private MyGridView gv_meet_status;

    /**
     * Fills the appointment-type grid from local dictionary type 7069, each entry's code id kept
     * in the employeeNo field and all unticked; getMeetState then re-ticks the ids in
     * appointmentType. popLevelBeans is cleared here too.
     */
    private void getAppointment() {
        popLevelBeans.clear();
        appointments.clear();
        appointmentsTcs = new ArrayList<>();
        appointmentsTcs = SqlLiteUtil.getTcCodeListByType(getContext(), "7069");
        for (int i = 0; i < appointmentsTcs.size(); i++) {
            PopListBean appointment = new PopListBean();
            appointment.setName(appointmentsTcs.get(i).getCodeCnDesc());
            appointment.setEmployeeNo(appointmentsTcs.get(i).getCodeId());
            appointment.setType(false);
            appointments.add(appointment);
        }
        appointmentTypeAdapter = new AppointmentTypeAdapter(getContext(),appointments,"0");
        gv_meet_status.setAdapter(appointmentTypeAdapter);
        getMeetState();
    }

    /**
     * 恢复已选预约类型的状态
     */
    private void getMeetState() {
        // appointmentType holds ids joined by commas; each one that matches an entry ticks it.
        if (appointmentType.length() > 0) {
            String[] split = appointmentType.toString().split(",");
            for (int i = 0; i < split.length; i++) {
                for (int j = 0; j < appointments.size(); j++) {
                    if (split[i].equals(appointments.get(j).getEmployeeNo())) {
                        appointments.get(j).setType(true);
                        appointmentTypeAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
    /**
     * 客户级别弹出框
     */
    private void setLevelDatas() {
        // Fills the level grid from local dictionary type 1519, hides the level heading when the
        // list is empty, then re-ticks entries from intentLevel.
        popLevelBeans.clear();
        levelDatas = new ArrayList<>();
        levelDatas = SqlLiteUtil.getTcCodeListByType(getContext(), "1519");
        for (int i = 0; i < levelDatas.size(); i++) {
            PopListBean dictData = new PopListBean();
            dictData.setName(levelDatas.get(i).getCodeCnDesc());
            dictData.setEmployeeNo(levelDatas.get(i).getCodeId());
            dictData.setType(false);
            popLevelBeans.add(dictData);
        }
        if (popLevelBeans.size() == 0) {
            tv_level_sign.setVisibility(View.GONE);
        } else {
            tv_level_sign.setVisibility(View.VISIBLE);
        }
        setLevelsState();
    }

    private List<Dictdata_TCCodeBean> levelDatas;
    private List<PopListBean> popLevelBeans = new ArrayList<>();

    private void setLevelsState() {
        // intentLevel holds ids joined by commas; each matching entry is ticked.
        if (intentLevel.length() > 0) {
            String[] split = intentLevel.toString().split(",");
            for (int i = 0; i < split.length; i++) {
                for (int j = 0; j < popLevelBeans.size(); j++) {
                    if (split[i].equals(popLevelBeans.get(j).getEmployeeNo())) {
                        popLevelBeans.get(j).setType(true);
                        levelsAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    private CustomerManagementLevelsAdapterNew levelsAdapter;
    private MyGridView list_car_popup, list_level_popup;
    private TestDriveSingleAdapter testDriveSingleAdapter;
    private List<PopListBean> carBranddata = new ArrayList<>();
    private TextView tv_car_list_sign, tv_level_sign;

    /**
     * 获取车型列表
     */
    private void getCarType() {
        // Clears the series list and fetches all car series; each reply entry becomes an unticked
        // PopListBean with the series id in employeeNo. The heading hides when none come back, and
        // ids in inteCarSeries are re-ticked.
        carBranddata.clear();
        CarApi caritemApi = RetrofitUtils.getInstance(getContext()).getRetrofit().create(CarApi.class);
        caritemApi.getAllSeries().compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<AllSerisBean>(loading, getContext()) {
            @Override
            public void onNext(AllSerisBean allSerisBean) {
                if (allSerisBean.isSuccess()) {
                    for (int i = 0; i < allSerisBean.getData().size(); i++) {
                        PopListBean popCarSeries = new PopListBean();
                        popCarSeries.setName(allSerisBean.getData().get(i).getSeriesName());
                        popCarSeries.setEmployeeNo(allSerisBean.getData().get(i).getSeriesId());
                        popCarSeries.setType(false);
                        carBranddata.add(popCarSeries);
                    }
                    if (carBranddata.size() == 0) {
                        tv_car_list_sign.setVisibility(View.GONE);
                    } else {
                        tv_car_list_sign.setVisibility(View.VISIBLE);
                    }
                    getManagerCarTypeState();
                    testDriveSingleAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void getManagerCarTypeState() {
        // Re-ticks series whose ids appear in the comma-joined inteCarSeries.
        if (inteCarSeries.length() > 0) {
            String[] split = inteCarSeries.toString().split(",");
            for (int i = 0; i < split.length; i++) {
                for (int j = 0; j < carBranddata.size(); j++) {
                    if (split[i].equals(carBranddata.get(j).getEmployeeNo())) {
                        carBranddata.get(j).setType(true);
                        testDriveSingleAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
    /**
     * Request 0 shows the returned tab name; 1 stores the picked start date as both startTime and
     * dateStart; 2 stores the end date unless getTimeCompareSize returns 1 against the start,
     * which shows a toast and drops it; REFRESH_DATA reloads page 1 and the counts for the mode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 0 && intent != null) {
            String resultStr = intent.getStringExtra("tabName");
            Toast.makeText(getContext(), resultStr, Toast.LENGTH_SHORT).show();
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            startTime = intent.getStringExtra("time");
            tv_start_time.setText(intent.getStringExtra("time"));
            dateStart = tv_start_time.getText().toString();

        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            endTime = intent.getStringExtra("time");
            if (!TextUtils.isEmpty(startTime)) {
                // The check runs only when a start date exists; without one any end date is kept.
                int timeCompareSize = CustomerManagementGWActivityNew.getTimeCompareSize(startTime, endTime);
                if (timeCompareSize == 1) {
                    Toast.makeText(getContext(), "结束时间不得小于开始时间", Toast.LENGTH_SHORT).show();
                    endTime = "";
                } else {
                    tv_end_time.setText(endTime);
                    dateEnd = tv_end_time.getText().toString();

                }
            } else {
                tv_end_time.setText(endTime);
                dateEnd = tv_end_time.getText().toString();
            }
        } else if (requestCode == REFRESH_DATA) {
            if (fragmentType.equals("1")) {
                current = 1;
                size = 10;
                doAction();
                doReceptionisFinish();
            } else if (fragmentType.equals("0")) {
                current = 1;
                doActionMyWorkList();
                doMyWorkTabNum();
            } else if (fragmentType.equals("2")) {
                size = 10;
                current = 1;
                doActionMyAppointment();
                doMyAppointmentTabNum();
            }
        }
    }

    /**
     * True when every consultant is ticked, and also for an empty list.
     */
    private boolean isAllChoose() {
        boolean allChoose = true;
        for (PopListBean f : salesName) {
            if (!f.isType())
                return false;
        }
        return allChoose;
    }

    /**
     * Consultant list tap outside mode "2": flips the entry, syncs ck_list_all, and rebuilds
     * consultantNos with the same join as the popup grids. In every mode it then rebuilds the
     * ticked numbers, names and split array that 确定 reads.
     */
    @SuppressLint("WrongConstant")
    @SensorsDataInstrumented
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        /**********************多选******************/
        if (!fragmentType.equals("2")) {
            salesName.get(position).setType(!salesName.get(position).isType());
            salesNameAdapter.notifyDataSetChanged();
            if (isAllChoose()) {
                ck_list_all.setSelected(true);
                ck_list_all.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
            } else {
                ck_list_all.setSelected(false);
                ck_list_all.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < salesName.size(); i++) {
                if (salesName.get(i).isType()) {
                    sb.append(salesName.get(i).getEmployeeNo());
                    sb.append(",");
                }
            }
            if (sb.toString().split(",").length == 1) {
                consultantNos = (sb.toString()).replace(",", "");
            } else {
                consultantNos = (sb.substring(0, sb.length() - 1));
            }
        }

        //每次点击的空间把它赋值
        sbItemClick = new StringBuilder();
        sbItemClickNames = new StringBuilder();

        for (int i = 0; i < salesName.size(); i++) {
            if (salesName.get(i).isType()) {
                sbItemClick.append(salesName.get(i).getEmployeeNo()).append(",");
                sbItemClickNames.append(salesName.get(i).getName()).append(",");
            }
        }
        //每次将数据分割
        arrItemClick = sbItemClick.toString().split(",");
        //销售顾问名称拼接起来
        nameList = sbItemClickNames.toString();
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
        /***************多选结束*******************/
    }


    /**
     * Posts a scroll to the top-left (0, 0) through a Handler on the calling thread's looper, so
     * it runs after the current message instead of during inflation; null views are skipped.
     */
    public static void scrollToBottom(final View scroll, final View inner) {
        Handler mHandler = new Handler();
        mHandler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        if (scroll == null || inner == null) {
                            return;
                        }
                        scroll.scrollTo(0, 0);
                    }
                });
    }

    // 获取当天0点时间
    public static long getDayStart() {
        Date time = new Date();
        GregorianCalendar ca = new GregorianCalendar();
        ca.setTime(time);
        ca.add(GregorianCalendar.DAY_OF_MONTH, 0);
        Date nextDate = ca.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String sureDate = sdf.format(nextDate);
        long data = DateUtil.dateStringToLong(sureDate, "yyyy-MM-dd");
        return data;
    }

    // 获取当天24点时间
    public static long getDayEnd() {
        Date time = new Date();
        GregorianCalendar ca = new GregorianCalendar();
        ca.setTime(time);
        ca.add(GregorianCalendar.DAY_OF_MONTH, 1);
        Date nextDate = ca.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String sureDate = sdf.format(nextDate);
        long data = DateUtil.dateStringToLong(sureDate, "yyyy-MM-dd");
        return data;
    }

    /**
     * 获取本周第一天
     */
    public static Date getTimeOfWeekStart() {
        Date current = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(current);
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == 1) {
            dayOfWeek += 7;
        }
        c.add(Calendar.DATE, 2 - dayOfWeek);
        return getDayStartTime(c.getTime());
    }

    /**
     * Midnight of the given day as a Timestamp; a null date means now. Milliseconds are zeroed
     * separately because the six-field Calendar.set leaves them as they were.
     */
    public static Timestamp getDayStartTime(Date d) {
        Calendar c = Calendar.getInstance();
        if (d != null) {
            c.setTime(d);
        }
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return new Timestamp(c.getTimeInMillis());
    }


    /**
     * No filter logic; checked changes are only reported to analytics.
     */
    @SensorsDataInstrumented
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * Reloads page 1 and the counts for the mode given as the argument, which shadows the field of
     * the same name.
     */
    public void inputRefreshReception(String str, String fragmentType) {
        if (fragmentType.equals("1")) {
            current = 1;
            size = 10;
            doAction();
            doReceptionisFinish();
        } else if (fragmentType.equals("0")) {
            current = 1;
            doActionMyWorkList();
            doMyWorkTabNum();
        } else if (fragmentType.equals("2")) {
            size = 10;
            current = 1;
            doActionMyAppointment();
            doMyAppointmentTabNum();
        }
    }

    /**
     * Analytics hook; null reports no screen URL.
     */
    @Override
    public String getScreenUrl() {
        return null;
    }
}
