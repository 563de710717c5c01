/*
 * Shows a paged, pull-to-refresh list of a consultant's phone appointments and lets the user
 * filter it by a today or future tab or by status codes picked in a drop-down popup. Every filter
 * or page change goes through the shared fields subscribeId, today, future, current and size.
 * getListData sends these to CustomerApi and appends the returned records to list, the same list
 * the RecyclerView adapter renders. Reloads from onStart, pull-to-refresh, the popup, the tabs and
 * a local broadcast all clear list and set current to 1 before calling getListData, because
 * getListData only appends. Tab counts come from a separate request, and a time picker can submit
 * a new appointment time through doUpdateAppoint.
 */
package com.galnovex.dms.cyx.fragments;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.ui.dudu.manager.DuDuManager;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.CustomerInfoDetailActivityConsultantTel;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.AppointmentListBean;
import com.galnovex.dms.cyx.bean.AppointmentSumBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.UpdateAppointInfoBean;
import com.galnovex.dms.cyx.lhy.need.activity.NeedToDoDetailsActivity;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.customer.IosAlertDialog;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.DialogCenterLoading;
import com.galnovex.dms.cyx.views.MyGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the refresh and load-more listener for refreshLayout and as the single click listener
 * for the filter button, both tabs and the popup controls; onClick tells them apart by view id.
 */
public class TelSubscribeFragment extends BaseFragment implements OnRefreshLoadMoreListener, View.OnClickListener {

    private LinearLayout llSearch;
    private RecyclerView recycleView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Created and registered in onActivityCreated and unregistered in onDestroyView.
     */
    private BroadcastReceiver pointReceiver;
    /**
     * Backing data of mAdapter, which is built over this same instance. Rows change by clearing or
     * appending here and then calling notifyDataSetChanged, and item click positions index
     * straight into it.
     */
    private List<AppointmentListBean.DataBean.RecordsBean> list = new ArrayList<>();
    private BaseQuickAdapter<AppointmentListBean.DataBean.RecordsBean, BaseViewHolder> mAdapter;
    private TipView mTipView;
    private PopupWindow popupWindow;
    private TextView tvDismiss;
    private Button btnReset;
    private Button btnOk;
    private MyGridView subscribeStatus;
    private MultipleChoiceAdapter subscribeStatusAdapter;
    private ScrollView scrollView;
    /**
     * Comma-joined codes of the statuses checked in the popup, empty when none are checked; sent
     * as the first argument of the list request.
     */
    private String subscribeId = "";
    /**
     * Rebuilt from scratch on every popup item click.
     */
    private StringBuilder sbSubscribeId;
    private LinearLayout llInner;
    /**
     * Status options loaded once by initData. Each entry's checked flag outlives the popup because
     * every new popup adapter is built over this same list.
     */
    private List<PopListBean> subscribeStatusList = new ArrayList<>();
    private ImageView imgFilter;
    private TextView tvFilter;
    private LinearLayout llFilter;
    protected DialogCenterLoading loading;
    private LinearLayout llRecycle;
    private LinearLayout llNoSearch;
    /**
     * One-based page number: every reload resets it to 1 and onLoadMore increments it.
     */
    private int current = 1;
    /**
     * Page size sent with each list request.
     */
    private int size = 10;
    private String sort = "desc";
    /**
     * Date filter value: empty, or the value from NeedToDoFragmentTwoSales.getDayStart while the
     * today tab is selected. onClick keeps it exclusive with future.
     */
    private String today = "";
    /**
     * Either empty or the literal "future" while the future tab is selected.
     */
    private String future = "";
    private TextView tvToday;
    private TextView tvFuture;
    /**
     * Last successful tab-count response, used to label tvToday and tvFuture.
     */
    AppointmentSumBean.DataBean myAppiontmentTabNum;
    // 列表项最近一次触摸的屏幕坐标
    int x;
    int y;

    //选择时间器
    public TimePickerView pvTimeArrive;
    /**
     * 时间数据集合--年
     */
    private String appointTimeYear;

    /**
     * 时间数据集合--月
     */
    private String appointTimeMouth;

    /**
     * 时间数据集合--日
     */
    private String appointTimeDay;

    /**
     * 时间数据集合--时
     */
    private String appointTimeHour;

    /**
     * 时间数据集合--分
     */
    private String appointTimeMinute;

    @SuppressLint("ValidFragment")
    public TelSubscribeFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root view's XML layout params are not resolved
        // against container.
        View inflate = inflater.inflate(R.layout.tel_subscribe_fragment, null, false);
        // Created before any request so the subscribers built in getListData and
        // doMyAppointmentTabNum receive a non-null loading dialog.
        loading = new DialogCenterLoading(getContext());
        // initView must run first because initBind uses recycleView and refreshLayout, which
        // initView looks up.
        initView(inflate);
        initBind();
        initData();
        return inflate;
    }

    /**
     * Cancels the appointment with id actionId and, on success, reloads the list from page 1 after
     * clearing it. The tab counts are not refreshed here.
     */
    private void doCancelAppoint(String actionId) {
        RetrofitUtils
                .getInstance(getContext())
                .getRetrofit()
                .create(CustomerApi.class)
                .cancelAppoint(actionId)
                .compose(RxUtils.<JsonObject>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        list.clear();
                        current = 1;
                        getListData();
                    }
                });
    }

    /**
     * Submits a new time for actionId. A non-empty data field in the response triggers a prompt
     * asking whether to edit the follow-up plan, and an empty one reloads page 1 straight away.
     */
    private void doUpdateAppoint(String actionId, String time, String customerBussinessId) {
        RetrofitUtils
                .getInstance(getContext())
                .getRetrofit()
                .create(CustomerApi.class)
                .updateAppointInfo(actionId, time)
                .compose(RxUtils.<UpdateAppointInfoBean>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<UpdateAppointInfoBean>() {
                    @Override
                    public void onNext(UpdateAppointInfoBean updateAppointInfoBean) {
                        if (!TextUtils.isEmpty(updateAppointInfoBean.getData())) {
                            // The dialog can't be cancelled, so the user must pick a button. "Go
                            // edit" opens the detail screen without reloading, and "not now"
                            // clears the list and reloads page 1.
                            new IosAlertDialog(getActivity()).builder()
                                    .setCancelable(false)
                                    .setMsg("是否修改跟进计划？")
                                    .setPositiveButton("前往修改", new View.OnClickListener() {
                                        @Override
                                        @SensorsDataInstrumented
                                        public void onClick(View view) {
                                            // Both the potentialCustomersId and actionId extras
                                            // are filled with customerBussinessId, and isFrom
                                            // carries the fixed label string.
                                            Intent intent = new Intent(getContext(), CustomerInfoDetailActivityConsultantTel.class);
                                            intent.putExtra("potentialCustomersId", customerBussinessId);
                                            intent.putExtra("actionId", customerBussinessId);
                                            intent.putExtra("isFrom", "电销顾问修改预约计划");
                                            getContext().startActivity(intent);
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                        }
                                    })
                                    .setNegativeButton("暂不修改", new View.OnClickListener() {
                                        @Override
                                        @SensorsDataInstrumented
                                        public void onClick(View view) {
                                            list.clear();
                                            current = 1;
                                            getListData();
                                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                        }
                                    })
                                    .show();
                        } else {
                            list.clear();
                            current = 1;
                            getListData();
                        }
                    }
                });
    }

    /**
     * Builds pvTimeArrive, a year-to-minute picker preset to the given appointment time and
     * limited to the range from now to a fixed far-future bound. A chosen time is formatted by
     * getTime and passed to doUpdateAppoint with the row's ids. Every numeric string argument must
     * parse as an int, or Integer.parseInt throws NumberFormatException.
     */
    public void getTimerPickerAppoint(View view, String createYear, String createMonth, String createDay, String createTimeHour, String createTimeMinute, String actionId, String customerBussinessId) {
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month is reduced by one: "03" parses to 3 and
        // becomes index 2. This set overload leaves seconds and milliseconds at the current clock
        // values.
        selectedDate.set(Integer.parseInt(createYear), Integer.parseInt(createMonth) - 1, Integer.parseInt(createDay), Integer.parseInt(createTimeHour), Integer.parseInt(createTimeMinute));
        Calendar startDate = Calendar.getInstance();
        // The current time is split into year, month, day, hour and minute strings and re-parsed
        // below. startDate therefore stays at the present minute, and earlier times can't be
        // picked.
        Date data = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormatYear = new SimpleDateFormat("yyyy");
        String year = simpleDateFormatYear.format(data);

        SimpleDateFormat simpleDateFormatMouth = new SimpleDateFormat("MM");
        String mouth = simpleDateFormatMouth.format(data);

        SimpleDateFormat simpleDateFormatDay = new SimpleDateFormat("dd");
        String day = simpleDateFormatDay.format(data);

        SimpleDateFormat simpleDateFormatHour = new SimpleDateFormat("HH");
        String hour = simpleDateFormatHour.format(data);

        SimpleDateFormat simpleDateFormatMinute = new SimpleDateFormat("mm");
        String minute = simpleDateFormatMinute.format(data);
        startDate.set(Integer.parseInt(year), Integer.parseInt(mouth) - 1, Integer.parseInt(day), Integer.parseInt(hour), Integer.parseInt(minute));
        Calendar endDate = Calendar.getInstance();
        // Month index 11, day 31, 23:59 makes the upper bound the final minute of that year.
        endDate.set(2100, 11, 31, 23, 59);
        //时间选择器
        pvTimeArrive = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.e("-=", getTime(date));
                // The chosen Date is sent as a "yyyy-MM-dd HH:mm:ss" string.
                doUpdateAppoint(actionId, getTime(date), customerBussinessId);
            }

        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("选择时间")
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setLineSpacingMultiplier(1.6f)
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .build();

    }

    /**
     * Formats in the device's default time zone with a 24-hour clock. A new SimpleDateFormat is
     * made per call, so no formatter instance is shared between calls.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Fills subscribeStatusList from the local code table of type 7017, each option unchecked and
     * keyed by its code id. The guard matters because onCreateView runs again whenever the view is
     * rebuilt while the fragment's fields survive, and without it the options would be appended a
     * second time.
     */
    private void initData() {
        if (!subscribeStatusList.isEmpty()) {
            return;
        }
        List<Dictdata_TCCodeBean> tcCodeListByType = SqlLiteUtil.getTcCodeListByType(getActivity(), "7017");
        for (int i = 0; i < tcCodeListByType.size(); i++) {
            // The code id stored here is read back through getEmployeeNo when subscribeId is
            // built.
            subscribeStatusList.add(new PopListBean(tcCodeListByType.get(i).getCodeCnDesc(), false, tcCodeListByType.get(i).getCodeId()));
        }
    }

    /**
     * Looks up the list, refresh, tip and filter views and makes this fragment the click handler
     * for the filter button and both tabs.
     */
    private void initView(View inflate) {
        llSearch = inflate.findViewById(R.id.ll_search);
        recycleView = inflate.findViewById(R.id.recycle_view);
        refreshLayout = inflate.findViewById(R.id.refresh_layout);
        mTipView = inflate.findViewById(R.id.tip_view);

        imgFilter = inflate.findViewById(R.id.img_filter);
        tvFilter = inflate.findViewById(R.id.tv_filter);
        llFilter = inflate.findViewById(R.id.ll_filter);
        llRecycle = inflate.findViewById(R.id.ll_recycle);
        llNoSearch = inflate.findViewById(R.id.ll_no_search);
        llFilter.setOnClickListener(this);

        tvToday = inflate.findViewById(R.id.tv_today);
        tvFuture = inflate.findViewById(R.id.tv_future);
        tvToday.setOnClickListener(this);
        tvFuture.setOnClickListener(this);
    }

    /**
     * Wires the vertical RecyclerView to an adapter over list and sets this fragment as the
     * refresh and load-more listener.
     */
    private void initBind() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);
        mAdapter = new BaseQuickAdapter<AppointmentListBean.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_tel_subscribe_list, list) {
            @Override
            protected void convert(BaseViewHolder helper, AppointmentListBean.DataBean.RecordsBean data) {
                helper.setText(R.id.tv_user_name, data.getCustomerName());
                if (!TextUtils.isEmpty(data.getAppointmentType())) {
                    helper.setGone(R.id.ll_status_layout, true);
                    helper.setText(R.id.tv_status, SqlLiteUtil.getTcNameByCode(getContext(), data.getAppointmentType()));
                } else {
                    helper.setGone(R.id.ll_status_layout, false);
                }
                helper.setText(R.id.tv_phone, data.getMobilePhone());
                if (!TextUtils.isEmpty(data.getIsArrived())) {
                    helper.setText(R.id.tv_active_shop, SqlLiteUtil.getTcNameByCode(getContext(), data.getIsArrived()));
                    // The call button is shown only when the arrival code resolves to this exact
                    // display text. When getIsArrived is empty, the text is cleared and the
                    // button is hidden.
                    if ("待进店".equals(SqlLiteUtil.getTcNameByCode(getContext(), data.getIsArrived()))) {
                        helper.setGone(R.id.tv_call, true);
                    } else {
                        helper.setGone(R.id.tv_call, false);
                    }
                } else {
                    helper.setText(R.id.tv_active_shop, "");
                    helper.setGone(R.id.tv_call, false);
                }

                // Two gender codes pick the male or female icon, while an empty value or the third
                // code hides the sex block.
                if (TextUtils.isEmpty(data.getGender())) {
                    helper.setGone(R.id.ll_sex, false);
                } else if ("10021001".equals(data.getGender())) {
                    helper.setGone(R.id.ll_sex, true);
                    helper.setBackgroundRes(R.id.img_sex, R.mipmap.icon_male);
                } else if ("10021002".equals(data.getGender())) {
                    helper.setGone(R.id.ll_sex, true);
                    helper.setBackgroundRes(R.id.img_sex, R.mipmap.icon_female);
                } else if ("10021003".equals(data.getGender())) {
                    helper.setGone(R.id.ll_sex, false);
                }
                // An empty level hides the badge. Otherwise H, A, B, C and D each get their own
                // shape with white text, and any other name gets the default shape and level text
                // colour.
                if (TextUtils.isEmpty(data.getIntentLevel())) {
                    helper.setGone(R.id.ll_level, false);
                    helper.setText(R.id.tv_level, "");
                } else {
                    helper.setGone(R.id.ll_level, true);
                    String tcNameByCode = SqlLiteUtil.getTcNameByCode(getActivity(), data.getIntentLevel());
                    helper.setText(R.id.tv_level, tcNameByCode);
                    if ("H".equals(tcNameByCode)) {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_h);
                        helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("A".equals(tcNameByCode)) {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_a);
                        helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("B".equals(tcNameByCode)) {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_b);
                        helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("C".equals(tcNameByCode)) {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_c);
                        helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("D".equals(tcNameByCode)) {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_d);
                        helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else {
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                        helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                    }
                }

                // A non-empty invitation date must be a decimal number string, as Long.parseLong
                // requires, and is shown as "yyyy-MM-dd HH:mm". An empty value shows the
                // placeholder text.
                if (TextUtils.isEmpty(data.getInvitationsDate())) {
                    helper.setText(R.id.tv_car_date, "暂无");
                } else {
                    helper.setText(R.id.tv_car_date, DateUtil.longToDateString(Long.parseLong(data.getInvitationsDate()), "yyyy-MM-dd HH:mm"));
                }
                // Starts a call through DuDuManager only when the row has a phone number. The
                // caller is the number stored under
                // Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, empty if absent, and the click
                // is tracked either way.
                helper.setOnClickListener(R.id.tv_call, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(data.getMobilePhone())) {
                            CallUserBean bean = new CallUserBean();
                            bean.setCaller(sp.getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, ""));
                            bean.setCalled(data.getMobilePhone());
                            bean.setName(data.getCustomerName());
                            bean.setHeadUrl("");
                            DuDuManager.openCallPhone(getActivity(), bean);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });

                // Records the raw screen coordinates of the latest touch in x and y. Returning
                // false leaves the event unconsumed, so the row's normal click handling still
                // runs.
                helper.setOnTouchListener(R.id.ll_touch, new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        x = (int) motionEvent.getRawX();
                        y = (int) motionEvent.getRawY();
                        return false;
                    }
                });
            }
        };
        recycleView.setAdapter(mAdapter);
        // Opens the to-do detail screen for the tapped row, passing its action id, phone, remark
        // and org id.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), NeedToDoDetailsActivity.class);
                intent.putExtra("actionId", list.get(position).getActionId());
                intent.putExtra("mobilePhone", list.get(position).getMobilePhone());
                intent.putExtra("remark", list.get(position).getRemark());
                intent.putExtra("orgId", list.get(position).getOrgId());
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Fetches the today and future counts with an empty argument and writes them into the tab
     * labels. A failed response, or one without data, leaves the labels unchanged.
     */
    private void doMyAppointmentTabNum() {
        RetrofitUtils
                .getInstance(getActivity())
                .getRetrofit()
                .create(CustomerApi.class)
                .getMyAppointmentTabNum("")
                .compose(RxUtils.<AppointmentSumBean>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AppointmentSumBean>(loading, getContext()) {

                    @Override
                    public void onNext(AppointmentSumBean appointmentSumBean) {
                        if (appointmentSumBean.isSuccess() && appointmentSumBean.getData() != null) {
                            myAppiontmentTabNum = appointmentSumBean.getData();
                            // Labels take the form label(n), using the returned counts.
                            tvToday.setText("今日(" + myAppiontmentTabNum.getToday() + ")");
                            tvFuture.setText("将来(" + myAppiontmentTabNum.getFuture() + ")");
                        }
                    }
                });
    }


    /**
     * Requests page current of size rows, filtered by subscribeId, future and today, and appends
     * the records to list. Nothing here removes old rows, so callers wanting a fresh list must
     * clear list and set current to 1 first.
     */
    private void getListData() {
        RetrofitUtils.getInstance(getContext()).getRetrofit()
                .create(CustomerApi.class)
                .getMyAppointmentListNew(subscribeId, future, today, size, current, "", null)
                .compose(RxUtils.<AppointmentListBean>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AppointmentListBean>(loading, getContext()) {
                    @Override
                    public void onNext(AppointmentListBean model) {
                        if (model.isSuccess() && model.getData() != null) {
                            // An empty page marks load-more as finished with no more data, and on
                            // page 1 it also swaps the list for the no-results view. A non-empty
                            // page re-enables load-more and clears any earlier no-more-data state.
                            if (model.getData().getRecords().size() == 0) {
                                if (current == 1) {
                                    llRecycle.setVisibility(View.GONE);
                                    llNoSearch.setVisibility(View.VISIBLE);
                                }
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                llRecycle.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                                for (int i = 0; i < model.getData().getRecords().size(); i++) {
                                    list.add(model.getData().getRecords().get(i));
                                }
                            }
                            // The tip is shown only for page 1 and reports the server's total, not
                            // the page length. With size 10 and a total of 37, it reports 37 new
                            // items.
                            if (current == 1) {
                                if (model.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了" + model.getData().getTotal() + "条新内容");
                                }

                            }
                            mAdapter.notifyDataSetChanged();
                        }
                        // Both refresh and load-more are finished after every response, whichever
                        // gesture started it, so neither indicator keeps spinning. A response with
                        // isSuccess false also reaches this step.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                        }
                    }
                });
    }

    /**
     * Reloads page 1 and the tab counts each time the fragment starts, which includes returning
     * from screens opened here.
     */
    @Override
    public void onStart() {
        super.onStart();
        list.clear();
        current = 1;
        getListData();
        doMyAppointmentTabNum();
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isFragmentVisible) {

    }

    /**
     * Advances the page and appends the next one; current is incremented before the request,
     * whatever its outcome.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        current++;
        getListData();
    }

    /**
     * Pull-to-refresh resets to page 1, clears list because getListData appends, and refreshes the
     * tab counts.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current = 1;
        list.clear();
        getListData();
        doMyAppointmentTabNum();
    }

    /**
     * Pairs with the receiver registration in onActivityCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(pointReceiver);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_filter:
                setDialog();
                break;
            // Closing the popup only restyles the filter button by whether a status filter is
            // active. The list already reflects the filter because each status tap reloads it.
            case R.id.tv_dismiss:
                if (TextUtils.isEmpty(subscribeId)) {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
                    tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));
                } else {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
                    tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
                }
                popupWindow.dismiss();
                break;
            // Reset clears every check and subscribeId through setBtnCannotPress, then reloads
            // page 1 while the popup stays open.
            case R.id.btn_reset:
                setBtnCannotPress();
                list.clear();
                current = 1;
                getListData();
                break;
            // Confirm restyles the filter button, reloads page 1 with the current status filter
            // and closes the popup.
            case R.id.btn_ok:
                if (TextUtils.isEmpty(subscribeId)) {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
                    tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));
                } else {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
                    tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
                }
                list.clear();
                current = 1;
                getListData();
                popupWindow.dismiss();
                break;
            // Toggles the today tab and always clears future, so at most one date tab is active.
            // Any status filter is also cleared and unchecked, and page 1 is reloaded.
            case R.id.tv_today:
                if (tvToday.isSelected()) {
                    tvToday.setSelected(false);
                    today = "";
                } else {
                    tvToday.setSelected(true);
                    today = String.valueOf(NeedToDoFragmentTwoSales.getDayStart());
                }
                future = "";
                tvFuture.setSelected(false);
                imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search));
                tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));

                // subscribeId becomes non-empty only through a popup item click, which happens
                // after popInitView has created subscribeStatusAdapter, so the adapter exists
                // whenever this branch runs.
                if (!TextUtils.isEmpty(subscribeId)) {
                    subscribeId = "";
                    for (PopListBean popListBean : subscribeStatusList) {
                        popListBean.setType(false);
                    }
                    subscribeStatusAdapter.notifyDataSetChanged();
                }
                list.clear();
                current = 1;
                getListData();
                break;
            // Mirrors the today tab, but the selected value is the fixed string "future" instead
            // of a computed day value.
            case R.id.tv_future:
                if (tvFuture.isSelected()) {
                    tvFuture.setSelected(false);
                    future = "";
                } else {
                    tvFuture.setSelected(true);
                    future = "future";

                }
                today = "";
                // Resetting current before the cleanup here gives the same result as the today
                // branch, since getListData still runs last.
                current = 1;
                tvToday.setSelected(false);
                imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search));
                tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));
                if (!TextUtils.isEmpty(subscribeId)) {
                    subscribeId = "";
                    for (PopListBean popListBean : subscribeStatusList) {
                        popListBean.setType(false);
                    }
                    subscribeStatusAdapter.notifyDataSetChanged();
                }
                list.clear();
                getListData();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Each click on the filter button builds a fresh full-screen, focusable popup holding the
     * status grid and shows it below llSearch. Its view references replace those of any earlier
     * popup.
     */
    @SuppressLint("WrongConstant")
    private void setDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tel_subscribe_list_record_filter, null);
        popInitView(view);
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        // 设置弹窗动画
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        // 0x000000 has zero alpha, so this background is fully transparent.
        ColorDrawable cd = new ColorDrawable(0x000000);//将颜色实体化
        popupWindow.setTouchable(true);
        // The interceptor returns false, so no touch is swallowed before it reaches the popup
        // content.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(cd);
        popupWindow.setOutsideTouchable(true);
        // 绑定弹窗dismiss事件，按筛选状态刷新筛选按钮样式
        popupWindow.setOnDismissListener(() -> {
            if (TextUtils.isEmpty(subscribeId)) {
                imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search));
                tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));
            } else {
                imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
                tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            }
        });
        // The second setSoftInputMode call replaces this value, so adjust-resize is the mode that
        // takes effect.
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        int mode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        popupWindow.setSoftInputMode(mode);
        // On API 24 and above, the height is set to the space below llSearch, minus the navigation
        // bar when the device has one. For example, a decor height of 2000, an llSearch bottom of
        // 300 and a 120 navigation bar give a height of 1580.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            //获取可见区域
            llSearch.getGlobalVisibleRect(visibleFrame);
            int height;
            if (!DeviceUtils.checkDeviceHasNavigationBar(getActivity())) {
                height = getActivity().getWindow().getDecorView().getHeight() - visibleFrame.bottom;
            } else {
                height = getActivity().getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(getActivity()) - visibleFrame.bottom;

            }
            //设置popWindow弹出窗体的高度
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(llSearch);
        } else {
            popupWindow.showAsDropDown(llSearch); // 设置窗口弹出位置
        }
        // Runs after popInitView has looked up the popup's buttons. Called earlier, it would find
        // those fields unset on the first show.
        initListenerPop();
    }

    private void initListenerPop() {
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    /**
     * Binds the popup's controls and a multi-choice grid adapter over subscribeStatusList, so
     * earlier checks reappear when the popup is reopened.
     */
    private void popInitView(View view) {
        tvDismiss = view.findViewById(R.id.tv_dismiss);
        btnReset = view.findViewById(R.id.btn_reset);
        btnOk = view.findViewById(R.id.btn_ok);
        scrollView = view.findViewById(R.id.scrollView);
        llInner = view.findViewById(R.id.ll_inner);
        subscribeStatus = view.findViewById(R.id.subscribe_status);
        scrollToBottom(scrollView, llInner);
        subscribeStatusAdapter = new MultipleChoiceAdapter(getActivity(), subscribeStatusList);
        subscribeStatus.setAdapter(subscribeStatusAdapter);
        // Each tap toggles one option, rebuilds subscribeId, clears the date filter values and
        // reloads page 1 at once.
        subscribeStatus.setOnItemClickListener((adapterView, view1, i, l) -> {
            subscribeStatusList.get(i).setType(!subscribeStatusList.get(i).isType());
            subscribeStatusAdapter.notifyDataSetChanged();
            sbSubscribeId = new StringBuilder();
            for (int j = 0; j < subscribeStatusList.size(); j++) {
                if (subscribeStatusList.get(j).isType()) {
                    sbSubscribeId.append(subscribeStatusList.get(j).getEmployeeNo()).append(",");
                }
            }
            // split drops trailing empty strings. Checking A gives "A,", which splits into one
            // part, so the comma is removed to leave A. Checking A and B gives "A,B," with two
            // parts, so the last comma is cut to leave "A,B". With nothing checked the builder is
            // empty, one empty part results, and subscribeId ends up empty.
            if (sbSubscribeId.toString().split(",").length == 1) {
                subscribeId = sbSubscribeId.toString().replace(",", "");
                Log.e("subscribeId111", "" + subscribeId);
            } else {
                subscribeId = sbSubscribeId.substring(0, sbSubscribeId.length() - 1);
                Log.e("subscribeId", "" + subscribeId);
            }
            today = "";
            future = "";
            current = 1;
            list.clear();
            getListData();
            SensorsDataAutoTrackHelper.trackListView(adapterView, view1, i);
        });
    }

    /**
     * Posts a scroll of scroll to offset 0 on a Handler bound to the calling thread's Looper. The
     * scroll runs after the current message instead of inside popInitView, and a null view skips
     * it.
     */
    public static void scrollToBottom(final View scroll, final View inner) {
        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            public void run() {
                if (scroll == null || inner == null) {
                    return;
                }
                int y = 0;
                scroll.scrollTo(0, y);
            }
        });
    }

    /**
     * Clears the status filter: empties subscribeId, restyles the confirm and reset buttons and
     * unchecks every option. It needs btnOk, btnReset and subscribeStatusAdapter from popInitView,
     * so it is reached only from the popup's reset button.
     */
    private void setBtnCannotPress() {
        subscribeId = "";
        btnOk.setBackgroundResource(R.color.white);
        btnOk.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnReset.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_dialog_bg));
        btnReset.setTextColor(getResources().getColor(R.color.white_ffffff));
        for (PopListBean popListBean : subscribeStatusList) {
            popListBean.setType(false);
        }
        subscribeStatusAdapter.notifyDataSetChanged();
    }

    /**
     * Registers pointReceiver with the local broadcast manager for the POINT_BROADCAST action,
     * keeping the reference so onDestroyView can unregister it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.POINT_BROADCAST");
        instance.registerReceiver(pointReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the "refresh" message reloads page 1 and the tab counts. Other values are
                // ignored.
                String msg = intent.getStringExtra("data");
                Log.e("==msg", msg);
                if ("refresh".equals(msg)) {
                    current = 1;
                    list.clear();
                    getListData();
                    doMyAppointmentTabNum();
                }
            }
        }, intentFilter);
    }
}
