/*
 * Shows the salesperson's sale-order list as a paged, pull-to-refresh list whose request is built
 * from one shared filter state: a search keyword, sort direction, the two status tabs and three
 * multi-select popup filters (order status, car series, follow-up person). On start the fragment
 * chains three requests: the car-series list, then the tab counts and then page 1 of orders, so
 * orders load only after the two earlier calls succeed. Every filter change resets `current` to 1,
 * clears `saleOrderListBean` and requests again, while load-more appends the next page to the same
 * list. The tab filter and the popup filters exclude each other: picking a popup item clears the
 * tab filter, and tapping a tab clears every popup selection. Popup selections persist between
 * openings because the flags live in the `PopListBean` lists, not in the popup views, which are
 * rebuilt on each opening.
 */
package com.galnovex.dms.cyx.ss.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.adapters.ClueSourceSingleAdapter;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.fragments.NeedToDoFragmentTwoSales;
import com.galnovex.dms.cyx.ss.bean.AllSeriesBean;
import com.galnovex.dms.cyx.ss.bean.SaleNumBean;
import com.galnovex.dms.cyx.ss.bean.SaleOrderListBean;
import com.galnovex.dms.cyx.ss.utils.NumberUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.DialogCenterLoading;
import com.galnovex.dms.cyx.views.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click, refresh/load-more and text-change listener. Several filter values are
 * comma-joined id strings passed unchanged to `getSaleOrderList`; an empty string or null means
 * that filter is not applied.
 */
public class SaleOrderListFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener, TextWatcher {
    Unbinder unbinder;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tip_view)
    TipView mTipView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_tag_filter)
    TextView tvTagFilter;
    @BindView(R.id.ll_tag_filter)
    LinearLayout llTagFilter;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_tag_filter)
    ImageView imgTagFilter;
    @BindView(R.id.tv_desc)
    ImageView tvDesc;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_car_confirmation)
    TextView tvCarConfirmation;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private View view;
    private PopupWindow popupWindow;
    private TextView tvDismiss;
    private MyGridView gridSales;
    private MyGridView orderStatus;
    private MyGridView gdAllSeries;
    private ClueSourceSingleAdapter salesNameAdapter;
    /**
     * Follow-up persons, replaced from the local database in `getOrderStatusData`; each entry's
     * selected flag drives both the popup grid and the `consultantNos` string.
     */
    private List<PopListBean> salesName = new ArrayList<>();
    private BaseQuickAdapter<SaleOrderListBean.DataBean.RecordsBean, BaseViewHolder> mAdapter;
    private String fragmentType;
    private Button btnReset;
    private Button btnOk;
    private boolean isSearch;
    private ScrollView scrollView;
    private LinearLayout llInner;
    private TextView ckListAll;
    /**
     * True while the "all follow-up persons" toggle is on; set only in the `ck_list_all` branch of
     * `onClick`.
     */
    private boolean allChoose;
    /**
     * Names of the individually tapped follow-up persons, comma-joined with a trailing comma.
     */
    private String nameList = "";
    /**
     * `sbItemClick` split on commas; a length of 1 tells `onClick` to strip commas instead of
     * cutting the last character.
     */
    private String[] arrItemClick;
    /**
     * Backing list of the RecyclerView adapter; pages are appended to it and it is cleared before
     * any page-1 load.
     */
    private List<SaleOrderListBean.DataBean.RecordsBean> saleOrderListBean = new ArrayList<>();
    private StringBuilder sbSales;
    /**
     * One-based page number sent to the server; load-more raises it before requesting, and a
     * failed load rolls it back.
     */
    private int current = 1;
    /**
     * Page size sent with every list request.
     */
    private int size = 10;


    /***订单状态***/
    private List<PopListBean> orderStatusList = new ArrayList<>();
    /***车系***/
    private List<PopListBean> allSeriesList = new ArrayList<>();
    private String soStatus = "";//订单状态,多个以逗号隔开
    private String seriesId;//车系
    private String consultantNos;//跟进人
    private ClueSourceSingleAdapter orderStatusAdapter;
    private StringBuilder sbOrderStatus;
    private String orderStatusString;
    private ClueSourceSingleAdapter allSeriesAdapter;
    private StringBuilder sbAllSeries;
    private String allSeriesString;
    private String search; // 搜索关键字
    /**
     * Employee numbers from the last individual tap in the follow-up grid, with a trailing comma;
     * the "all" toggle restores `consultantNos` from it when switched off.
     */
    private StringBuilder sbItemClick;
    private StringBuilder sbItemClickNames;
    /**
     * False means descending order with the plain sort icon, true means ascending with the
     * selected icon.
     */
    private boolean isSortSelect = false; //正序/逆序排序
    private String orderStatusFilter = "0"; //是否需要确认（0-为提报待确认 1-处理中）
    private String orderBy = "desc"; //排序 asc-升序 desc-降序
    /**
     * Counts from `getOrderSum`, shown in the two tab labels as "label(count)".
     */
    private int notToSubmit;
    private int notToHandle;
    //未提报
    //处理中


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument is handed to each `ClueSourceSingleAdapter` built for the popup grids.
        fragmentType = getArguments().getString("fragmentType");
        loading = new DialogCenterLoading(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_sale_order_list, null);
        // Binds the `@BindView` fields; `onDestroyView` unbinds them, which is why async callbacks
        // null-check views before touching them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Starts the request chain series → counts → page 1. `initView` below runs right after
        // this call returns, so the adapter and listeners are set up by the time later callbacks
        // reach `mAdapter`.
        getAllSeries();
        // Runs on every `onStart`, so coming back to the fragment builds a fresh adapter over the
        // same `saleOrderListBean` and reloads the dictionary lists.
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);
        // Each row shows order number, status label, customer, car description, gender icon and
        // price. Rows are bound from `saleOrderListBean`, so changes to that list show only after
        // `notifyDataSetChanged`.
        mAdapter = new BaseQuickAdapter<SaleOrderListBean.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_order_list_sale, saleOrderListBean) {
            @Override
            protected void convert(BaseViewHolder helper, SaleOrderListBean.DataBean.RecordsBean item) {
                helper.setText(R.id.tv_order_num, "订单编号：" + item.getSoNO());
                // The code is mapped to its label through the chained ternary below; a code not
                // listed there gives a null label, so the status text view gets null.
                int soStatus = item.getSoStatus(); //14041001  未提交，14041002 经理审核中，14041003 经理审核通过，14041004 经理审核驳回
                //14041008 交车确认中，14041009 已交车确认，14041010 已完成，14041011 已取消 14041012 已退回，14041013 等待退回入库
                //14041027 待配车，14041028 待开票，14041029 待交车
                String state = soStatus == 14041001 ? "未提交" : soStatus == 14041002 ? "经理审核中" : soStatus == 14041003 ? "经理审核通过"
                        : soStatus == 14041004 ? "经理审核驳回" : soStatus == 14041008 ? "交车确认中" : soStatus == 14041009 ? "已交车确认"
                        : soStatus == 14041010 ? "已完成" : soStatus == 14041011 ? "已取消" : soStatus == 14041012 ? "已退回"
                        : soStatus == 14041013 ? "等待退回入库" : soStatus == 14041027 ? "待配车" : soStatus == 14041028 ? "待开票"
                        : soStatus == 14041029 ? "待交车" : null;
                helper.setText(R.id.tv_order_state, state);
                helper.setText(R.id.tv_user_name, item.getCustomerName());
                String carStyle = item.getBrandSeriesModelPackageColor();
                helper.setText(R.id.tv_car_style, carStyle);
                // Only the three listed codes change the icon; any other code leaves the row's
                // image as it is.
                int genderCode = item.getGender(); // 10021002  女  10021001  男   10021003  未知
                if (genderCode == 10021001) {
                    helper.setImageResource(R.id.tv_sex, R.mipmap.icon_male);
                } else if (genderCode == 10021002) {
                    helper.setImageResource(R.id.tv_sex, R.mipmap.icon_female);
                } else if (genderCode == 10021003) {
                    helper.setImageResource(R.id.tv_sex, R.drawable.icon_sex_empty);
                }
                // `NumberUtils.formatString` formats the order sum, and the result is prefixed
                // with a space and the yuan sign.
                helper.setText(R.id.tv_order_price, " ￥" + NumberUtils.formatString(item.getOrderSum()));
                // For the role in `Role.ZTJL`, the call button is hidden and the IM slot loses its
                // background and shows the consultant's name instead.
                String role = sp.getString("currentRole", "");
                if (role.equals(Role.ZTJL)) {
                    helper.getView(R.id.tv_call).setVisibility(View.GONE);
                    helper.getView(R.id.tv_im).setBackground(null);
                    helper.setText(R.id.tv_im, item.getConsulTantName());
                }

            }
        };
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                saleOrderListBean.get(position).getSoStatus();
                saleOrderListBean.get(position).getSoNoId();
            }
        });
        tvSubmit.setOnClickListener(this);
        tvCarConfirmation.setOnClickListener(this);
        tvDesc.setOnClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        llTagFilter.setOnClickListener(this);
        // The three `TextWatcher` callbacks are empty, so typing alone never searches; only the
        // keyboard's search action does.
        etSearch.addTextChangedListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Takes the trimmed text as the keyword and reloads from page 1. Returning true
                // consumes the action; other IME actions fall through with false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = etSearch.getText().toString().trim();
                    current = 1;
                    saleOrderListBean.clear();
                    getOrderStatusList();
                    return true;
                }
                return false;

            }
        });
        getOrderStatusData();
    }


    /***订单状态***/
    private void getOrderStatusData() {
        // Loads dictionary entries of type "1404" from the local SQLite store; the popup grid and
        // the join in its click handler read each entry's description and `getEmployeeNo()`.
        List<Dictdata_TCCodeBean> orderStateList = SqlLiteUtil.getTcCodeListByType(getActivity(), "1404");
        orderStatusList.clear();
        for (int i = 0; i < orderStateList.size(); i++) {
            orderStatusList.add(new PopListBean(orderStateList.get(i).getCodeCnDesc(), false, orderStateList.get(i).getCodeId()));
        }
        // Replaces the list object itself, so any adapter made over the old list keeps the old
        // one; the popup adapters are created later in `popInitView`, over this new list.
        salesName = SqlLiteUtil.getSalesName(getContext());
    }

    /***车系***/
    @SuppressLint("CheckResult")
    private void getAllSeries() {
        loading.show();
        // `RxUtils.rxSchedulerHelper()` applies its schedulers, and `CommonSubscriber` receives
        // the loading dialog, which is shown just before.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class).getAllSeries()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AllSeriesBean>(loading, getContext()) {
                    @Override
                    public void onNext(AllSeriesBean allSeriesBean) {
                        // Only a successful, non-null response rebuilds the series list and
                        // continues to `getSum`; any other response ends the startup chain here,
                        // so no orders load.
                        if (allSeriesBean.isSuccess() && allSeriesBean.getData() != null) {
                            allSeriesList.clear();
                            for (int i = 0; i < allSeriesBean.getData().size(); i++) {
                                // The numeric series id is turned into a string by concatenation,
                                // so it can be joined into `seriesId` later.
                                allSeriesList.add(new PopListBean(allSeriesBean.getData().get(i).getSeriesName(), false, allSeriesBean.getData().get(i).getSeriesId() + ""));
                            }
                            getSum();
                        }
                    }
                });
    }

    /***获取数量和总金额***/
    @SuppressLint("CheckResult")
    private void getSum() {
        // Also used by pull-to-refresh, so the tab counts are refreshed before the list.
        loading.show();
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class).getOrderSum()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<SaleNumBean>(loading, getContext()) {
                    @Override
                    public void onNext(SaleNumBean saleNumBean) {
                        if (saleNumBean.isSuccess() && saleNumBean.getData() != null) {
                            notToSubmit = saleNumBean.getData().getNotToSubmit();
                            notToHandle = saleNumBean.getData().getNotToHandle();
                            // After `onDestroyView` unbinds, bound views are null; this check
                            // keeps a late response from touching them.
                            if (tvSubmit != null) {
                                tvSubmit.setText("未提报" + "(" + notToSubmit + ")");
                                tvCarConfirmation.setText("处理中" + "(" + notToHandle + ")");
                            }
                            // Resets paging itself, so the order list is reloaded from page 1
                            // whether this was reached from startup or from `onRefresh`.
                            current = 1;
                            saleOrderListBean.clear();
                            getSalesOrderList();
                        }
                    }
                });
    }

    /***列表数据***/
    @SuppressLint("CheckResult")
    private void getSalesOrderList() {
        loading.show();
        // All current filter fields go into one request: follow-up persons, keyword, page, sort,
        // series, page size, status codes and tab filter.
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .getSaleOrderList(consultantNos, search, current, orderBy, seriesId, size, soStatus, orderStatusFilter)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<SaleOrderListBean>(loading, getContext()) {
                    @Override
                    public void onNext(SaleOrderListBean saleOrderListBean1) {
                        if (saleOrderListBean1.isSuccess() && saleOrderListBean1.getData() != null) {
                            // Records are appended, not replaced: page-1 callers clear the list
                            // first, and load-more keeps the earlier pages.
                            for (int i = 0; i < saleOrderListBean1.getData().getRecords().size(); i++) {
                                saleOrderListBean.add(saleOrderListBean1.getData().getRecords().get(i));
                            }
                            // The "new items" tip is shown only for page 1, e.g. 10 records gives
                            // "更新了10条新内容" and 0 gives "无更多新内容"; load-more pages show no tip.
                            if (current == 1 && mTipView != null) {
                                if (saleOrderListBean1.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了" + saleOrderListBean1.getData().getRecords().size() + "条新内容");
                                }
                            }
                            if (refreshLayout != null) {
                                // Both finish calls are made whichever gesture started the
                                // request, so the header and footer both stop.
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A failed or empty response undoes the load-more increment so the
                            // same page is asked for next time, e.g. page 3 fails → `current` 2 →
                            // next load-more requests 3 again; page 1 is never lowered.
                            if (current > 1) {
                                current = current - 1;
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(false);
                                refreshLayout.finishLoadMore(false);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The superclass handles the general error; this override only rolls back
                        // the page and stops the refresh indicators.
                        super.onError(e);
                        if (current > 1) {
                            current = current - 1;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in `onCreateView`.
        unbinder.unbind();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        Drawable nav_up;
        int id = view.getId();
        // The tab's selection state is read back from text colors: white means selected, #17212e
        // means unselected.
        if (id == R.id.tv_submit) { //未提报
            // Selected tab tapped while the other is unselected → both turn normal and the tab
            // filter is cleared to "". Unselected tab tapped → it becomes selected, the other is
            // reset, and the filter becomes "0".
            if (tvSubmit.getCurrentTextColor() == Color.WHITE && tvCarConfirmation.getCurrentTextColor() == Color.rgb(0x17, 0x21, 0x2e)) {
                tvSubmit.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
                tvSubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.intention_btn_shape_normal));
                tvCarConfirmation.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
                tvCarConfirmation.setBackground(getActivity().getResources().getDrawable(R.drawable.intention_btn_shape_normal));
                orderStatusFilter = ""; //是否需要确认（0-为提报待确认 1-处理中） 空取消选择
            } else if (tvSubmit.getCurrentTextColor() == Color.rgb(0x17, 0x21, 0x2e)) {
                tvSubmit.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvSubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.intention_btn_shape_select));
                tvCarConfirmation.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
                tvCarConfirmation.setBackground(getActivity().getResources().getDrawable(R.drawable.intention_btn_shape_normal));
                orderStatusFilter = "0"; //是否需要确认（0-为提报待确认 1-处理中） 空取消选择
            }
            // The filter label and icon go back to the inactive look, since tapping a tab drops
            // the popup filters.
            tvTagFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_battle_ship_grey));
            nav_up = getActivity().getResources().getDrawable(R.mipmap.tab_search);
            imgTagFilter.setImageDrawable(nav_up);
            // When any popup filter is set, all three are cleared and every selection flag is
            // reset, so the next popup opening shows nothing selected.
            if (TextUtils.isEmpty(soStatus) && (TextUtils.isEmpty(seriesId)) && TextUtils.isEmpty(consultantNos)) {

            } else {
                isSearch = false;
                soStatus = "";
                seriesId = "";
                consultantNos = "";
                for (PopListBean popListBean : orderStatusList) {
                    popListBean.setType(false);
                }
                orderStatusAdapter.notifyDataSetChanged();
                for (PopListBean popListBean : allSeriesList) {
                    popListBean.setType(false);
                }
                allSeriesAdapter.notifyDataSetChanged();
                for (PopListBean popListBean : salesName) {
                    popListBean.setType(false);
                }
                salesNameAdapter.notifyDataSetChanged();
            }
            // Reloads page 1 with the new tab filter and any cleared popup filters.
            getOrderStatusList();
        } else if (id == R.id.tv_car_confirmation) { //处理中
            // Mirror of the first tab's logic: white → both reset and the filter cleared; #17212e
            // → this tab selected and the filter set to "1".
            if (tvCarConfirmation.getCurrentTextColor() == Color.WHITE && tvSubmit.getCurrentTextColor() == Color.rgb(0x17, 0x21, 0x2e)) {
                tvSubmit.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
                tvSubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.intention_btn_shape_normal));
                tvCarConfirmation.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
                tvCarConfirmation.setBackground(getActivity().getResources().getDrawable(R.drawable.intention_btn_shape_normal));
                orderStatusFilter = ""; //是否需要确认（0-为提报待确认 1-处理中） 空取消选择
            } else if (tvCarConfirmation.getCurrentTextColor() == Color.rgb(0x17, 0x21, 0x2e)) {
                tvSubmit.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
                tvSubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.intention_btn_shape_normal));
                tvCarConfirmation.setTextColor(getActivity().getResources().getColor(R.color.white));
                tvCarConfirmation.setBackground(getActivity().getResources().getDrawable(R.drawable.intention_btn_shape_select));
                orderStatusFilter = "1"; //是否需要确认（0-为提报待确认 1-处理中） 空取消选择
            }
            tvTagFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_battle_ship_grey));
            nav_up = getActivity().getResources().getDrawable(R.mipmap.tab_search);
            imgTagFilter.setImageDrawable(nav_up);
            if (TextUtils.isEmpty(soStatus) && (TextUtils.isEmpty(seriesId)) && TextUtils.isEmpty(consultantNos)) {

            } else {
                isSearch = false;
                soStatus = "";
                seriesId = "";
                consultantNos = "";
                for (PopListBean popListBean : orderStatusList) {
                    popListBean.setType(false);
                }
                orderStatusAdapter.notifyDataSetChanged();
                for (PopListBean popListBean : allSeriesList) {
                    popListBean.setType(false);
                }
                allSeriesAdapter.notifyDataSetChanged();
                for (PopListBean popListBean : salesName) {
                    popListBean.setType(false);
                }
                salesNameAdapter.notifyDataSetChanged();
            }
            getOrderStatusList();
        } else if (id == R.id.tv_desc) { //排序
            // Each tap flips the sort: desc ↔ asc, with matching icon, then reloads page 1.
            if (isSortSelect) {
                isSortSelect = false;
                tvDesc.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_sort));
                orderBy = "desc";
            } else {
                isSortSelect = true;
                tvDesc.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_sort_select));
                orderBy = "asc";
            }
            getOrderStatusList();
        } else if (id == R.id.ll_tag_filter) { //筛选
            // The label is highlighted while the popup is open; `onDismiss` later decides whether
            // it stays highlighted.
            tvTagFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
            nav_up = getActivity().getResources().getDrawable(R.mipmap.tab_search_select);
            imgTagFilter.setImageDrawable(nav_up);
            setDialog();
        } else if (id == R.id.tv_dismiss) { //关闭
            // Checks only order status and series here; the dismiss listener set in `setDialog`
            // runs after `dismiss()` and restyles again using all three filters, so its look is
            // the one that remains.
            if (TextUtils.isEmpty(soStatus) && (TextUtils.isEmpty(seriesId))) {
                tvTagFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_battle_ship_grey));
                nav_up = getActivity().getResources().getDrawable(R.mipmap.tab_search);
                imgTagFilter.setImageDrawable(nav_up);
            } else {
                tvTagFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
                nav_up = getActivity().getResources().getDrawable(R.mipmap.tab_search_select);
                imgTagFilter.setImageDrawable(nav_up);
            }
            popupWindow.dismiss();
        } else if (id == R.id.btn_reset) { //重置
            // Clears the three popup filters and their flags but leaves the tab filter and keyword
            // as they are.
            setBtnCannotPress();
            getOrderStatusList();
            //重置后刷新
        } else if (id == R.id.btn_ok) { //确定
            // Popup filters were already applied when their items were tapped, so Ok only restyles
            // the label and tabs and closes the popup; it requests again only when it clears the
            // tab filter.
            if (!TextUtils.isEmpty(orderStatusFilter)) {
                // Clearing a non-empty tab filter is the only case in this branch that issues a
                // request.
                orderStatusFilter = "";
                getOrderStatusList();
            }
            if (TextUtils.isEmpty(soStatus) && (TextUtils.isEmpty(seriesId)) && TextUtils.isEmpty(consultantNos)) {
                tvTagFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_battle_ship_grey));
                nav_up = getActivity().getResources().getDrawable(R.mipmap.tab_search);
                imgTagFilter.setImageDrawable(nav_up);
            } else {
                tvTagFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
                nav_up = getActivity().getResources().getDrawable(R.mipmap.tab_search_select);
                imgTagFilter.setImageDrawable(nav_up);
            }
            tvSubmit.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
            tvSubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.intention_btn_shape_normal));
            tvCarConfirmation.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
            tvCarConfirmation.setBackground(getActivity().getResources().getDrawable(R.drawable.intention_btn_shape_normal));
            popupWindow.dismiss();
        } else if (id == R.id.ck_list_all) { //选择全部跟进人
            // Reads the toggle's current selection and then inverts it, so the branch below turns
            // "all" on when it was off and off when it was on.
            allChoose = ckListAll.isSelected();
            if (ckListAll.isSelected()) {
                allChoose = false;
                ckListAll.setSelected(false);
                isSearch = false;
                ckListAll.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            } else {
                allChoose = true;
                ckListAll.setSelected(true);
                isSearch = true;
                ckListAll.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
            }
            // Sets every follow-up person's flag to the new all-selected value before the id
            // string is rebuilt.
            for (PopListBean model : salesName) {
                model.setType(allChoose);
            }
            if (allChoose) {
                StringBuilder salesNames = new StringBuilder();
                for (int i = 0; i < salesName.size(); i++) {
                    salesNames.append(salesName.get(i).getEmployeeNo()).append(",");
                }
                // Joins every employee number and drops the trailing comma, e.g. "7,12,"→"7,12";
                // an empty list gives "".
                consultantNos = salesNames.length() > 0 ? salesNames.substring(0, salesNames.length() - 1) : "";
            } else {
                // Switching "all" off goes back to the persons tapped one by one. One entry, or an
                // empty string, split gives length 1, so commas are removed ("7,"→"7", ""→"");
                // more entries drop the last comma ("7,12,"→"7,12").
                if (sbItemClick != null) {
                    if (arrItemClick.length == 1) {
                        consultantNos = sbItemClick.toString().replace(",", "");
                    } else {
                        consultantNos = sbItemClick.substring(0, sbItemClick.length() - 1);
                    }
                } else {
                    consultantNos = "";
                }
                for (PopListBean model : salesName) {
                    // Wrapping both sides in commas matches whole ids only: ",7,12," contains
                    // ",12," but not ",2,", so person 2 is not re-selected by mistake.
                    model.setType(("," + consultantNos + ",").contains("," + model.getEmployeeNo() + ","));
                }
            }
            Log.e("全选", consultantNos);
            salesNameAdapter.notifyDataSetChanged();
            // Reloads page 1 with the new follow-up filter, while the popup stays open.
            getOrderStatusList();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /***显示PopupWindow***/
    @SuppressLint("WrongConstant")
    private void setDialog() {
        // A new popup and new grid adapters are made on each opening; the selection flags survive
        // because they live in the shared lists.
        isSearch = false;
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.sale_order_filter, null);
        popInitView(contentView);
        // The trailing `true` makes the popup focusable, so it takes touch and key input while
        // shown.
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        // A fully transparent background drawable, set together with outside-touchable below, lets
        // taps outside the content close the popup.
        ColorDrawable dw = new ColorDrawable(0x00); //0x00000000
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets every touch continue to normal dispatch.
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);//点击外部关闭PopupWindow
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The label stays highlighted while any of the three popup filters is set, and
                // goes back to grey when none is.
                if (TextUtils.isEmpty(soStatus) && (TextUtils.isEmpty(seriesId)) && TextUtils.isEmpty(consultantNos)) {
                    tvTagFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_battle_ship_grey));
                    Drawable nav_up = getActivity().getResources().getDrawable(R.mipmap.tab_search);
                    imgTagFilter.setImageDrawable(nav_up);
                } else {
                    tvTagFilter.setTextColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
                    Drawable nav_up = getActivity().getResources().getDrawable(R.mipmap.tab_search_select);
                    imgTagFilter.setImageDrawable(nav_up);
                }
            }
        });
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // On API 24 and later the height is set explicitly to the space below the search bar.
        // Example: decor height 1920, search bar bottom 400 and a 120 px navigation bar give 1920
        // − 120 − 400 = 1400.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            llSearch.getGlobalVisibleRect(rect);
            int h;
            if (!DeviceUtils.checkDeviceHasNavigationBar(getActivity())) {
                h = getActivity().getWindow().getDecorView().getHeight() - rect.bottom;
            } else {
                h = getActivity().getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(getActivity()) - rect.bottom;
            }
            popupWindow.setHeight(h);

            popupWindow.showAsDropDown(llSearch);
        } else {
            // Below API 24 the popup keeps the MATCH_PARENT height given in its constructor.
            popupWindow.showAsDropDown(llSearch);
        }
        // Click listeners are attached only after `popInitView` has looked up the views they go
        // on.
        initListenerPop();

    }

    /**
     * Looks up the popup views and builds the three multi-select grids. Each item tap flips one
     * flag, rebuilds that filter's comma-joined string from all flags, clears the tab filter and
     * reloads page 1.
     */
    private void popInitView(View contentView) {
        tvDismiss = contentView.findViewById(R.id.tv_dismiss);
        btnReset = contentView.findViewById(R.id.btn_reset);
        btnOk = contentView.findViewById(R.id.btn_ok);
        orderStatus = contentView.findViewById(R.id.order_status);//订单状态
        gdAllSeries = contentView.findViewById(R.id.gd_allSeries);//车系
        gridSales = contentView.findViewById(R.id.grid_sales);//跟进人
        scrollView = contentView.findViewById(R.id.scrollView);
        llInner = contentView.findViewById(R.id.ll_inner);
        ckListAll = contentView.findViewById(R.id.ck_list_all);
        // Each opening starts with the "all" toggle unselected, whatever the follow-up flags are.
        ckListAll.setSelected(false);
        NeedToDoFragmentTwoSales.scrollToBottom(scrollView, llInner);

        // 订单状态
        orderStatusAdapter = new ClueSourceSingleAdapter(getContext(), orderStatusList, fragmentType);
        orderStatus.setAdapter(orderStatusAdapter);
        orderStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flipping the flag makes the grid multi-select, so tapping a selected status
                // deselects it.
                orderStatusList.get(position).setType(!orderStatusList.get(position).isType());
                orderStatusAdapter.notifyDataSetChanged();
                // The string is rebuilt from every flag, not just the tapped one, so it always
                // matches what the grid shows.
                sbOrderStatus = new StringBuilder();
                for (int i = 0; i < orderStatusList.size(); i++) {
                    if (orderStatusList.get(i).isType()) {
                        sbOrderStatus.append(orderStatusList.get(i).getEmployeeNo()).append(",");
                    }
                }
                orderStatusString = sbOrderStatus.toString();
                // Split drops trailing empty strings, so "A," and "" both give length 1 and just
                // have their commas removed, while "A,B," gives 2 and loses its final comma →
                // "A,B". This also avoids calling `substring` on an empty builder.
                if (sbOrderStatus.toString().split(",").length == 1) {
                    soStatus = sbOrderStatus.toString().replace(",", "");
                    Log.e("soStatus111", soStatus + "");
                } else {
                    soStatus = sbOrderStatus.substring(0, sbOrderStatus.length() - 1);
                    Log.e("soStatus", soStatus + "");
                }
                // Picking a popup filter cancels the tab filter and shows both tabs as unselected.
                orderStatusFilter = "";
                tvSubmit.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
                tvSubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.intention_btn_shape_normal));
                tvCarConfirmation.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
                tvCarConfirmation.setBackground(getActivity().getResources().getDrawable(R.drawable.intention_btn_shape_normal));
                // Requests immediately, so results follow each tap while the popup is still open.
                getOrderStatusList();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        //  车系
        allSeriesAdapter = new ClueSourceSingleAdapter(getContext(), allSeriesList, fragmentType);
        gdAllSeries.setAdapter(allSeriesAdapter);
        gdAllSeries.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same toggle-and-join as the status grid, producing `seriesId` from the selected
                // series ids.
                allSeriesList.get(position).setType(!allSeriesList.get(position).isType());
                allSeriesAdapter.notifyDataSetChanged();
                sbAllSeries = new StringBuilder();
                for (int i = 0; i < allSeriesList.size(); i++) {
                    if (allSeriesList.get(i).isType()) {
                        sbAllSeries.append(allSeriesList.get(i).getEmployeeNo()).append(",");
                    }
                }
                allSeriesString = sbAllSeries.toString();
                if (sbAllSeries.toString().split(",").length == 1) {
                    seriesId = sbAllSeries.toString().replace(",", "");
                    Log.e("AllSeries111", seriesId + "");
                } else {
                    seriesId = sbAllSeries.substring(0, sbAllSeries.length() - 1);
                    Log.e("AllSeries", seriesId + "");
                }
                orderStatusFilter = "";
                tvSubmit.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
                tvSubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.intention_btn_shape_normal));
                tvCarConfirmation.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
                tvCarConfirmation.setBackground(getActivity().getResources().getDrawable(R.drawable.intention_btn_shape_normal));
                getOrderStatusList();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        // 跟进人
        salesNameAdapter = new ClueSourceSingleAdapter(getContext(), salesName, fragmentType);
        gridSales.setAdapter(salesNameAdapter);
        gridSales.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same toggle as the other grids, followed by keeping the "all" toggle in step
                // with the grid.
                salesName.get(position).setType(!salesName.get(position).isType());
                salesNameAdapter.notifyDataSetChanged();
                // The "all" toggle is highlighted exactly when every follow-up person is selected
                // after this tap.
                if (isAllChoose()) {
                    ckListAll.setSelected(true);
                    ckListAll.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                } else {
                    ckListAll.setSelected(false);
                    ckListAll.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
                }
                // Builds `consultantNos` with the same one-item/many-items trailing-comma rule as
                // the other grids.
                sbSales = new StringBuilder();
                for (int i = 0; i < salesName.size(); i++) {
                    if (salesName.get(i).isType()) {
                        sbSales.append(salesName.get(i).getEmployeeNo()).append(",");
                    }
                }
                if (sbSales.toString().split(",").length == 1) {
                    consultantNos = sbSales.toString().replace(",", "");
                    Log.e("consultantNos11111", consultantNos + "");
                } else {
                    consultantNos = sbSales.substring(0, sbSales.length() - 1);
                    Log.e("consultantNos", consultantNos + "");
                }
                // Also records the tapped selection (ids and names), so switching "all" off later
                // can bring it back.
                sbItemClick = new StringBuilder();
                sbItemClickNames = new StringBuilder();
                for (int i = 0; i < salesName.size(); i++) {
                    if (salesName.get(i).isType()) {
                        sbItemClick.append(salesName.get(i).getEmployeeNo()).append(",");
                        sbItemClickNames.append(salesName.get(i).getName()).append(",");
                    }
                }
                // For an empty selection this gives a length-1 array, which `onClick` treats as a
                // single entry.
                arrItemClick = sbItemClick.toString().split(",");
                nameList = sbItemClickNames.toString();
                Log.e("sbItemClick", sbItemClick.toString() + "===");
                orderStatusFilter = "";
                tvSubmit.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
                tvSubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.intention_btn_shape_normal));
                tvCarConfirmation.setTextColor(getActivity().getResources().getColor(R.color.zeplin_dark));
                tvCarConfirmation.setBackground(getActivity().getResources().getDrawable(R.drawable.intention_btn_shape_normal));
                getOrderStatusList();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

    }

    /**
     * These four views share the fragment's `onClick`, which tells them apart by view id.
     */
    private void initListenerPop() {
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        ckListAll.setOnClickListener(this);
    }

    //设置模块是不是全选上了
    private boolean isAllChoose() {
        // Stops at the first unselected person; an empty list counts as all selected.
        boolean allChoose = true;
        for (PopListBean model : salesName) {
            if (!model.isType()) {
                allChoose = false;
                return allChoose;
            }
        }
        return allChoose;
    }

    //设置Pop 点击后的颜色
    private void setPopClickState() {
        if (allChoose) {
            for (PopListBean model : salesName) {
                model.setType(allChoose);
                Log.e("ck_list_all", model.isType() + "");

            }
            ckListAll.setSelected(true);
            ckListAll.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
            salesNameAdapter.notifyDataSetChanged();
        } else {
            if (nameList != null) {
                String[] names = nameList.split(",");
                for (int i = 0; i < salesName.size(); i++) {
                    for (int j = 0; j < names.length; j++) {
                        Log.e("names[i]", names[j] + "===" + salesName.get(i).getName());
                        if (names[j].equals(salesName.get(i).getName())) {
                            salesName.get(i).setType(true);
                            salesNameAdapter.notifyDataSetChanged();
                        }
                    }
                }
                ckListAll.setSelected(false);
                ckListAll.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            }
        }
    }

    //重置后把所有的数据清空，并设置一个状态值
    private void setBtnCannotPress() {
        // Clears the three popup filters and every selection flag, and swaps the button styles;
        // each later `setBackgroundResource` call replaces the earlier one, so Ok ends white with
        // grey text and Reset blue with white text.
        isSearch = false;
        soStatus = "";
        seriesId = "";
        consultantNos = "";
        btnOk.setBackgroundResource(R.drawable.shape_btn_cannot_press);
        btnReset.setBackgroundResource(R.drawable.shape_btn_cannot_press);
        btnOk.setBackgroundResource(R.color.library_base_bg_white);
        btnOk.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
        btnReset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnReset.setTextColor(getResources().getColor(R.color.white_ffffff));
        for (PopListBean orderStatus : orderStatusList) {
            orderStatus.setType(false);
        }
        orderStatusAdapter.notifyDataSetChanged();
        for (PopListBean allSeries : allSeriesList) {
            allSeries.setType(false);
        }
        allSeriesAdapter.notifyDataSetChanged();
        for (PopListBean salesName : salesName) {
            salesName.setType(false);
        }
        salesNameAdapter.notifyDataSetChanged();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raises the page before requesting; `getSalesOrderList` lowers it again if that page
        // fails.
        current = current + 1;
        getSalesOrderList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // `getSum` resets paging and reloads the list itself, after updating the tab counts.
        current = 1;
        saleOrderListBean.clear();
        getSum(); //下拉刷新先调用头部数据，不然不变
    }

    /***订单搜索***/
    private void getOrderStatusList() {
        // Despite its name, this reloads the order list from page 1 with the current filters;
        // every filter change calls it.
        current = 1;
        saleOrderListBean.clear();
        getSalesOrderList();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected void onFragmentFirstVisible() {

    }

}
