/*
 * Loads a list of activity plans from CustomerApi and shows them in a RecyclerView inside a
 * SmartRefreshLayout, with a search box, a scan shortcut and a filter popup. onCreateView wires
 * things in a fixed order: it reads the type "7878" dictionary entries from local SQLite into
 * orderStatusList, binds views and listeners, builds the adapter and sends the first request. The
 * query fields vbillno, startDate and vactivetype are shared state: the search box, the
 * date-picker result and the popup's multi-select write them, and each getListData call reads
 * them. orderStatusList serves both as the popup's selectable options and, in the row adapter, as
 * the lookup from a plan's two-character type code to a display name. A local broadcast whose
 * extra is "refresh" also reloads page 1.
 */
package com.galnovex.dms.cyx.ss.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.TimerSelectActivity;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.ss.activity.SaleOrderAddActivity;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.bean.ActivityPlanBean;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;
import com.galnovex.dms.cyx.views.DialogCenterLoading;
import com.galnovex.dms.cyx.views.MyGridView;
import com.galnovex.dms.zxing.google.zxing.activity.CaptureActivity;
import com.galnovex.dms.zxing.google.zxing.activity.ImageLoaderActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：活动计划
 */

public class AcitivityFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener, ScreenAutoTracker {

    private ImageView imgFilter;
    private EditText etSearch;
    private TextView tvLineStock;
    private LinearLayout reSearch, recycleParent;
    private LinearLayout llSearch, llTitleLayout, llNoSearch;
    private RecyclerView recycleView;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout rbTabSearch;
    private MultipleChoiceAdapter orderStatusAdapter;
    /**
     * Filter options built from the local dictionary. Each PopListBean's selected flag lives here,
     * so selections survive closing and reopening the popup until reset clears them.
     */
    private List<PopListBean> orderStatusList = new ArrayList<>();
    private View v,views;
    private BaseQuickAdapter<ActivityPlanBean.Data, BaseViewHolder> mAdapter;
    /**
     * Backing list given to mAdapter. It is cleared and refilled in place so the adapter keeps the
     * same reference.
     */
    private List<ActivityPlanBean.Data> list = new ArrayList<>();
    //基础弹框
    private TextView tvFilter;
    private PopupWindow popupWindow;
    private TextView tvDismiss, tvStartTime, tvEndTime;
    private Button btnReset, btnOk;
    private ScrollView scrollView;
    private LinearLayout llStartTime, llEndTime;
    private MyGridView orderStatus;
    private LinearLayout llInner;
    private int x, y;
    /**
     * Comma-joined code ids of the selected filter items, rebuilt on every item click, for example
     * "787801,787803," with its trailing comma.
     */
    private StringBuilder sbOrderStatusId;
    private TipView mTipView;
    private DialogCenterLoading mLoading;
    /**
     * Page counter. getListData reads current only to decide whether to show the update tip. The
     * request itself is sent without current or size.
     */
    private int current = 1, size = 10;
    /**
     * Query parameters passed to getActivityPlanList: vbillno mirrors the search box, startDate
     * comes from TimerSelectActivity and vactivetype from the popup selection. TextUtils.isEmpty
     * treats null and empty alike when the filter icon style is chosen.
     */
    private String vbillno, vactivetype, startDate;
    private String isSubmit;
    /**
     * Registered in onActivityCreated and unregistered in onDestroyView.
     */
    private BroadcastReceiver mRefreshReceiver;
    /**
     * Set when the filter selection last held two or more items. It is read, then cleared, when a
     * deselection brings the selection back to one or none.
     */
    boolean flag = false;

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Page properties attached to SensorsData auto-tracking for this screen.
        JSONObject properties = new JSONObject();
        properties.put("$title", "首页-订单Tab");
        return properties;
    }

    /**
     * @param hidden true 隐藏  false 显示
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions arrive here without recreating the view, so the immersive
        // status bar is reapplied each time the fragment becomes visible again.
        if (!hidden) {
            StatusBarUtil.immersive(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied to the root.
        v = inflater.inflate(R.layout.activity_inward_fragment, null);
        //非MIUI6及以上机型为状态栏留出内边距
        if (!StatusBarUtil.isMIUI6Later()) {
            StatusBarUtil.setPadding(getContext(), v);
        }
        mLoading = new DialogCenterLoading(getActivity());
        // Order matters. initData fills orderStatusList, initListener finds recycleView and
        // refreshLayout, which initBind needs, and initBind creates mAdapter, which getListData
        // notifies as its first step.
        initData();
        initListener();
        initBind();
        getListData();
        return v;
    }

    /**
     * Looks up the main screen's views from v and attaches the search, scan and filter listeners,
     * so it must run after v is inflated.
     */
    private void initListener() {

        etSearch = v.findViewById(R.id.et_search);

        tvLineStock = v.findViewById(R.id.tv_line_stock);

        reSearch = v.findViewById(R.id.re_search);

        llTitleLayout = v.findViewById(R.id.ll_title_layout);

        tvFilter = v.findViewById(R.id.tv_filter);

        imgFilter = v.findViewById(R.id.img_filter);

        rbTabSearch = v.findViewById(R.id.rb_tab_search);

        llSearch = v.findViewById(R.id.ll_search);

        mTipView = v.findViewById(R.id.tip_view);

        recycleView = v.findViewById(R.id.recycle_view);

        refreshLayout = v.findViewById(R.id.refresh_layout);

        llNoSearch = v.findViewById(R.id.ll_no_search);

        recycleParent = v.findViewById(R.id.recycle_parent);

        views = v.findViewById(R.id.view);

        imgFilter.setOnClickListener(this);

        tvLineStock.setOnClickListener(this);

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Together with afterTextChanged this keeps vbillno equal to the whole box text
                // after every edit. That includes the programmatic setText("") calls in onRefresh
                // and the reset button.
                vbillno = "";
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                vbillno = s.toString();
            }
        });

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of Enter counts, so one key press hides the keyboard and
                // reloads once instead of on both down and up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //收起软键盘后重新查询
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    list.clear();
                    mAdapter.notifyDataSetChanged();
                    getListData();
                }
                // Returning false lets the EditText still handle the key as usual.
                return false;
            }
        });
    }

    /**
     * 初始化数据源
     */
    private void initData() {
        // The field is reassigned, not appended to, so running initData again would not duplicate
        // entries.
        orderStatusList = new ArrayList<>();
        List<Dictdata_TCCodeBean> tcCodeListByType = SqlLiteUtil.getTcCodeListByType(getActivity(), "7878");
        for (int i = 0; i < tcCodeListByType.size(); i++) {
            // getEmployeeNo on these beans therefore holds the dictionary code id. Both the row
            // adapter and the popup slice off its last two characters.
            orderStatusList.add(new PopListBean(tcCodeListByType.get(i).getCodeCnDesc(), false,tcCodeListByType.get(i).getCodeId()));//初始未选中
        }
    }

    /**
     * 获取活动计划列表
     */
    private void getListData() {
        // Clearing first means each successful call replaces the list instead of appending to an
        // earlier result.
        list.clear();
        mAdapter.notifyDataSetChanged();
        // Sends the three shared query fields as they stand at call time, so a change to them
        // takes effect only on the next call.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .getActivityPlanList(vbillno, startDate, vactivetype)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ActivityPlanBean>(loading, getContext()) {
                    @Override
                    public void onNext(ActivityPlanBean bean) {
                        Log.e("ActivityPlanBean", String.valueOf(bean.getData()));
                        // Load-more is switched off on every delivered response, so the footer
                        // does not ask for another page.
                        refreshLayout.setEnableLoadMore(false);
                        if (bean.getSuccess() && bean.getData() != null) {
                            // An empty page sets no-more-data. A non-empty page clears that mark
                            // and is appended, so list.size() below reflects this response alone.
                            if (bean.getData().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                            } else {
                                refreshLayout.setNoMoreData(false);
                                list.addAll(bean.getData());
                            }
                            if (list.size() == 0) {
                                recycleParent.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            } else {
                                recycleParent.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                            }
                            mAdapter.notifyDataSetChanged();
                            // The tip appears only when current is 1. For example, 5 rows returned
                            // give "更新了5条新内容" and 0 rows give "无更多新内容".
                            if (current == 1) {
                                if (bean.getData().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了" + bean.getData().size() + "条新内容");
                                }
                            }
                        } else {
                            // Reached when success is false or data is null. The list stays empty,
                            // because it was cleared at the start, and the empty-state view is
                            // shown.
                            recycleParent.setVisibility(View.GONE);
                            llNoSearch.setVisibility(View.VISIBLE);
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only the refresh spinner is stopped. The empty-state visibility stays as
                        // it was and the list stays cleared.
                        super.onError(throwable);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(true);
                        }
                    }
                });
    }

    private void initBind() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        // Rows render straight from list, so every change to list must be followed by
        // notifyDataSetChanged to stay consistent.
        mAdapter = new BaseQuickAdapter<ActivityPlanBean.Data, BaseViewHolder>(R.layout.item_order_list_sale_new,
                list) {
            @Override
            protected void convert(BaseViewHolder helper, ActivityPlanBean.Data listBean) {
                if (!TextUtils.isEmpty(listBean.getVyearmon())) {
                    helper.setText(R.id.tv_order_state, listBean.getVyearmon());
                } else {
                    helper.setText(R.id.tv_order_state, "暂无");
                }
                //按编码末两位匹配活动类型名称
                List<String> lists= new ArrayList<>();
                // index starts at 0, so a type with no matching code shows the first dictionary
                // name. If several codes match, the last one wins because the loop never stops
                // early.
                int index = 0;
                for (int i = 0; i <orderStatusList.size() ; i++) {
                    String employeeNo = orderStatusList.get(i).getEmployeeNo();
                    lists.add(orderStatusList.get(i).getName());
                    Log.e("Satan",employeeNo);
                    Log.e("Satan",listBean.getVactivetype());
                    Log.e("Satan","截取"+employeeNo.substring(employeeNo.length()-2));
                    // Each code id must be at least two characters long or substring throws.
                    // Example: with codes "787801" and "787802" and getVactivetype() "02", index
                    // becomes 1 and the second name is shown.
                    if(employeeNo.substring(employeeNo.length()-2).equals(listBean.getVactivetype())){
                        Log.e("Satan","打印名称***"+i);
                      index=i;
                    }
                }
                // Guards lists.get(index) when the dictionary has no type "7878" entries.
                if (lists.size()!=0 ) {
                    helper.setText(R.id.tv_user_state, lists.get(index));
                    Log.e("Satan","打印名称***"+lists.get(index));
                }
                if (!TextUtils.isEmpty(listBean.getVbillname())) {
                    helper.setText(R.id.tv_car_style, listBean.getVbillname() + "" );
                } else {
                    helper.setText(R.id.tv_car_style, "暂无");
                }

                if (!TextUtils.isEmpty(listBean.getVseries())) {
                    helper.setText(R.id.tv_order_price, listBean.getVseries());
                } else {
                    helper.setText(R.id.tv_order_price,"暂无");
                }
                if (!TextUtils.isEmpty(listBean.getDbegin())) {
                    // Shows "begin / end" whenever the begin date is present. The end date is
                    // appended as returned, even if it is empty.
                    helper.setText(R.id.tv_activity_item_timedate, listBean.getDbegin() + " / " + listBean.getDend());
                } else {
                    helper.setText(R.id.tv_activity_item_timedate,"暂无");
                }
            }
        };
        recycleView.setAdapter(mAdapter);
        //跳转后的详情
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each extra key is the name of the getter it was read from, so the receiving
                // activity must read these same keys.
                Intent intent = new Intent(getContext(), ImageLoaderActivity.class);
                intent.putExtra("getVbillno", list.get(position).getVbillno());
                intent.putExtra("getDbegin", list.get(position).getDbegin());
                intent.putExtra("getDend", list.get(position).getDend());
                intent.putExtra("getVactivetype", list.get(position).getVactivetype());
                intent.putExtra("getVseries", list.get(position).getVseries());
                intent.putExtra("getVdealercode", list.get(position).getVdealercode());
                intent.putExtra("getVbillname", list.get(position).getVbillname());
                intent.putExtra("getLatitude", list.get(position).getLatitude());
                intent.putExtra("getLongitude", list.get(position).getLongitude());
                intent.putExtra("getVyearmon", list.get(position).getVyearmon());
                intent.putExtra("getRadius", list.get(position).getRadius());

                startActivity(intent);

            }
        });
        // The fragment receives both the pull-to-refresh and the load-more callbacks.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Serves both the main screen's controls and the popup's controls. The popup cases assume
        // popupWindow and its views were set up by setDialog.
        switch (v.getId()) {
            case R.id.tv_potential_customer:
                // Opens the add screen only when ViewCanClickUtils.isFastClick() returns true. Its
                // request code 3 is handled in onActivityResult.
                if (ViewCanClickUtils.isFastClick()) {
                    Intent intent = new Intent(getActivity(), SaleOrderAddActivity.class);
                    startActivityForResult(intent, 3);
                }
                break;
            case R.id.img_filter: //筛选
                setDialog();
                break;
            case R.id.tv_line_stock: //打开扫一扫
                startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 111); //二维码库进入扫描界面
                break;
            case R.id.tv_dismiss:
                // Closing the popup applies the filter. The icon and label take the active style
                // if either a type or a start date is set, then page 1 reloads with the current
                // values.
                if (TextUtils.isEmpty(vactivetype) && TextUtils.isEmpty(startDate)) {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.drawable.ic__weishaixuan));
                    tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));

                } else {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.drawable.ic___shaixuan));
                    tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
                }
                list.clear();
                current = 1;
                getListData();
                popupWindow.dismiss();
                break;
            case R.id.btn_reset:
                // Resets the popup state first, then clears the search query too. setText("")
                // passes through the TextWatcher, which also sets vbillno to the empty text.
                setBtnCannotPress();
                list.clear();
                current = 1;
                vactivetype = "";
                startDate = "";
                vbillno = "";
                etSearch.setText("");
                getListData();
                popupWindow.dismiss();
                break;
            case R.id.btn_ok:
                // vactivetype was already built live by the grid item clicks, so OK only restyles,
                // reloads and closes.
                if (TextUtils.isEmpty(vactivetype) && TextUtils.isEmpty(startDate)) {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.drawable.ic__weishaixuan));
                    tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));

                } else {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.drawable.ic___shaixuan));
                    tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
                }
                list.clear();
                current = 1;
                getListData();
                popupWindow.dismiss();
                break;
            case R.id.ll_start_time:
                // Request code 1 returns the chosen date in the "timefirst" extra, which
                // onActivityResult reads.
                Intent startTimeintent1 = new Intent(getContext(), TimerSelectActivity.class);
                startTimeintent1.putExtra("type", "NoRi");
                startActivityForResult(startTimeintent1, 1);
                break;
        }
        // Runs after every case, and also for ids with no case, so each click is tracked once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Only advances the counter; no request is sent here.
        current++;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current = 1;
        // Clearing the box also clears vbillno through the TextWatcher. A pull-to-refresh
        // therefore reloads without the search term but keeps the type and date filters.
        etSearch.setText("");
        list.clear();
        getListData();
    }

    @SuppressLint("WrongConstant")
    private void setDialog() {
        // A fresh popup view is inflated on every open. popInitView rebinds the view fields and a
        // new adapter to the shared orderStatusList, so earlier selections appear again.
        @SuppressLint("WrongConstant") final View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_plan_dialog, null);
        // 设置PopupWindow的View
        popInitView(view);
        // -1 is MATCH_PARENT for width and height. The last argument makes the popup focusable so
        // it receives input and the back key.
        popupWindow = new PopupWindow(view, -1, -1, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);//设置显示隐藏动画

        // A transparent background together with outside-touchable lets a tap outside the content
        // dismiss the popup, which fires the dismiss listener below.
        ColorDrawable dw = new ColorDrawable(0x0);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false passes every touch on to the popup's normal handling.
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(() -> {
            if (TextUtils.isEmpty(vactivetype) && TextUtils.isEmpty(startDate)) {
                imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic__weishaixuan));
                tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));

            } else {
                imgFilter.setImageDrawable(getResources().getDrawable(R.drawable.ic___shaixuan));
                tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            }
        });
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // setSoftInputMode replaces the stored mode, so SOFT_INPUT_ADJUST_RESIZE is the one in
        // effect after these two calls.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //7.0及以上按搜索栏下方的可见区域计算弹框高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            // visibleFrame.bottom is the screen y of the search bar's bottom edge, where
            // showAsDropDown anchors the popup.
            llSearch.getGlobalVisibleRect(visibleFrame);
            int height;
            if (!DeviceUtils.checkDeviceHasNavigationBar(getActivity())) {
                // Example: a decor view height of 1920 with the search bar bottom at 300 gives
                // 1620. With a 126 px navigation bar the next branch gives 1494.
                height = getActivity().getWindow().getDecorView().getHeight() - visibleFrame.bottom;
            } else {
                height = getActivity().getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(getActivity()) - visibleFrame.bottom;
            }

            // 200 px is taken off the computed space, so in the example without a navigation bar
            // the popup is 1420 px tall.
            popupWindow.setHeight(height - 200);
            popupWindow.showAsDropDown(llSearch);

        } else {
            // Below 7.0 the popup keeps the MATCH_PARENT height set in the constructor.
            popupWindow.showAsDropDown(llSearch);
        }
        //初始化弹框监听事件
        initListenerPop();

    }

    /**
     * Routes the popup's buttons and date rows to onClick. It uses the view fields set by
     * popInitView and is called again for each newly inflated popup.
     */
    private void initListenerPop() {

        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        llStartTime.setOnClickListener(this);
        llEndTime.setOnClickListener(this);

    }

    /**
     * 初始化控件
     *
     * @param view
     */
    private void popInitView(View view) {
        tvDismiss = view.findViewById(R.id.tv_dismiss);
        btnReset = view.findViewById(R.id.btn_reset);
        btnOk = view.findViewById(R.id.btn_ok);

        scrollView = view.findViewById(R.id.scrollView);
        llInner = view.findViewById(R.id.ll_inner);
        orderStatus = view.findViewById(R.id.order_status);


        llStartTime = (LinearLayout) view.findViewById(R.id.ll_start_time);
        llEndTime = (LinearLayout) view.findViewById(R.id.ll_end_time);

        tvStartTime = view.findViewById(R.id.tv_start_time);
        tvEndTime = view.findViewById(R.id.tv_end_time);
        // Restores the last chosen start date into the new popup view, or the placeholder text
        // when none is set.
        if (TextUtils.isEmpty(startDate)) {
            tvStartTime.setText("开始日期");
        } else {
            tvStartTime.setText(startDate);
        }

        scrollToBottom(scrollView, llInner);

        // The adapter reads selection flags from the shared orderStatusList, so items chosen
        // earlier still show as selected.
        orderStatusAdapter = new MultipleChoiceAdapter(getActivity(), orderStatusList);
        orderStatus.setAdapter(orderStatusAdapter);

        // The two-character suffix of each code id, matched by position with orderStatusList. For
        // example "787802" gives "02". This is the form vactivetype takes when one item is
        // selected.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < orderStatusList.size(); i++) {
            list.add(orderStatusList.get(i).getEmployeeNo().replace(",", "").substring(orderStatusList.get(i).getEmployeeNo().length()-2));
        }
        //弹框中多选筛选条件，拼出vactivetype
        orderStatus.setOnItemClickListener((parent, view1, position, id) -> {
            // Toggles the tapped item, then rebuilds the joined code string from every selected
            // item in list order.
            orderStatusList.get(position).setType(!orderStatusList.get(position).isType());
            orderStatusAdapter.notifyDataSetChanged();
            sbOrderStatusId = new StringBuilder();
            for (int i = 0; i < orderStatusList.size(); i++) {
                if (orderStatusList.get(i).isType()) {
                    sbOrderStatusId.append(orderStatusList.get(i).getEmployeeNo()).append(",");
                }
            }

            // String.split drops trailing empty strings, so "787801," and "" both split to length
            // 1. This branch covers one or zero selected items, and the else branch covers two or
            // more.
            if (sbOrderStatusId.toString().split(",").length == 1) {
                // The tapped item was just selected and is the only one, so its two-character
                // suffix becomes vactivetype.
                if (orderStatusList.get(position).isType()) {
                    vactivetype = list.get(position);
                    Log.e("orderStatusId111", list.get(position));
                } else {
                    // The tapped item was just deselected. If flag is set and one item remains,
                    // vactivetype is built from the remaining joined string; otherwise it becomes
                    // empty.
                    if (flag && sbOrderStatusId.length() > 0) {
                        Log.e("orderStatusId111", list.get(position));
                        // Removes the tapped item's suffix from the joined codes, cuts the result
                        // at sbOrderStatusId.length() - 1 and deletes every "787810" substring.
                        vactivetype = sbOrderStatusId.toString().replace(list.get(position), "").substring(0, sbOrderStatusId.length() - 1).replace("787810", "");
                        Log.e("orderStatusId111", vactivetype);
                        flag = false;
                    } else {
                        vactivetype = "";
                    }
                }
            } else {
                // Records that several items are selected, for the deselection case above.
                flag = true;
                // Holds the full joined codes minus the trailing comma, with every "787810"
                // removed. For example "787801,787803," becomes "787801,787803".
                vactivetype = sbOrderStatusId.substring(0, sbOrderStatusId.length() - 1).replace("787810", "");
                Log.e("sbOrderStatusId", sbOrderStatusId + "");
                Log.e("orderStatusId", vactivetype + "");
            }

            // Manual SensorsData tracking for the grid item click.
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });
    }


    public static void scrollToBottom(final View scroll, final View inner) {

        // new Handler() binds to the calling thread's looper. Here that is the main thread,
        // because popInitView runs from a click.
        Handler mHandler = new Handler();

        //将ScrollView中的内容移动到顶端
        mHandler.post(() -> {
            // Posting delays the scroll until the current setup returns. Despite the method name
            // it scrolls to the top-left, and it does nothing if either view is null.
            if (scroll != null && inner != null) {
                scroll.scrollTo(0, 0);
            }
        });
    }

    private void setBtnCannotPress() {
        // Clears both popup filters and the start-date label. The reset case then also clears the
        // search text and reloads.
        vactivetype = "";
        startDate = "";
        tvStartTime.setText("开始日期");

        // Swaps the two buttons' colours so reset takes the filled style after it is pressed.
        btnOk.setBackgroundResource(R.color.white);
        btnOk.setTextColor(this.getResources().getColor(R.color.zeplin_deep_sky_blue));

        btnReset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnReset.setTextColor(this.getResources().getColor(R.color.white_ffffff));

        // Unselects every option in the shared list, so the adapter and the next popup show
        // nothing selected.
        for (PopListBean orderStatusModule : orderStatusList) {
            orderStatusModule.setType(false);
        }
        orderStatusAdapter.notifyDataSetChanged();

    }

    /**
     * 获取回传数据
     *
     * @param requestCode 请求code
     * @param resultCode  结果code
     * @param data        数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 is started from the start-date row inside the popup, so popInitView has
        // already bound tvStartTime.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            startDate = data.getStringExtra("timefirst");
            tvStartTime.setText(startDate);

        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // Request 3 comes from SaleOrderAddActivity. This resets paging and empties the
            // backing list without sending a request.
            current = 1;
            list.clear();
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
    }

    @Override
    protected void onFragmentVisibleChange(boolean b) {

    }

    @Override
    public String getScreenUrl() {
        // No screen URL is reported to SensorsData.
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 创建广播的接收者
        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());  // 获得实例
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CART_BROADCAST_ORDER");
        mRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String msg = intent.getStringExtra("data");
                // Only a "data" extra equal to "refresh" triggers a reload. Comparing from the
                // literal also covers a missing extra, which comes back as null.
                if ("refresh".equals(msg)) {

                    current = 1;
                    list.clear();
                    getListData();
                }
            }
        };
        // Registered each time the activity-created callback runs and paired with the unregister
        // in onDestroyView.
        mLocalBroadcastManager.registerReceiver(mRefreshReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        // Unregistering as the view goes away stops onReceive from touching released views.
        // Nulling the field makes a second call skip the unregister.
        if (mRefreshReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mRefreshReceiver);
            mRefreshReceiver = null;
        }
        super.onDestroyView();
    }

}
