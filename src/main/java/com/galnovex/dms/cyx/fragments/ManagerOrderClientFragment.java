/*
 * Shows a pull-to-refresh, paged list of order records from
 * CustomerApi.getSaleManagerClientOrderList, ten per page, filtered by dates, series and sales
 * values. Nothing is fetched when the view is created; loading starts when the setData callback
 * delivers filters or when the user refreshes. getListData takes a flag: true replaces list with
 * the response and false appends to it. In both cases the clear waits for a successful response.
 * Each row shows a status name looked up through SqlLiteUtil, and tapping a row opens
 * ClientOrderDetailsActivity.
 */
package com.galnovex.dms.cyx.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.activity.ClientOrderDetailsActivity;
import com.galnovex.dms.cyx.ss.activity.ManagerOrderListActivity;
import com.galnovex.dms.cyx.ss.bean.ManagerOrderClientListData;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：Tab中的fragment
 *
 */
public class ManagerOrderClientFragment extends BaseFragment implements OnRefreshLoadMoreListener, View.OnClickListener {

    private View v;

    private DialogCenterLoading mLoading;
    private RecyclerView recycleView;
    private SmartRefreshLayout refreshLayout;
    private TipView mTipView;

    /**
     * Backing data for mAdapter. It is cleared only on a successful refresh response and is
     * otherwise only appended to.
     */
    private List<ManagerOrderClientListData.DataBean.RecordsBean> list = new ArrayList<>();

    private BaseQuickAdapter<ManagerOrderClientListData.DataBean.RecordsBean, BaseViewHolder> mAdapter;

    /**
     * Page size and 1-based page number are sent with each request. Refresh and the filter
     * callback set current to 1; load-more increments it.
     */
    private int size = 10, current = 1;

    private LinearLayout ll_no_search;
    /**
     * These filters start null and stay null until the setData callback assigns them, so a refresh
     * before that passes null for all four.
     */
    private String startDate, endDate, seriesId, salesId;

    @SuppressLint("ValidFragment")
    public ManagerOrderClientFragment() {
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        Log.e("TelManagerAvailFragment", "0");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.order_manager_client_fragment, null, false);
        mLoading = new DialogCenterLoading(getActivity());
        initView(v);
        // The callback stores the four filters and reloads from page 1 with the replace flag. Rows
        // from earlier filters are dropped only once the new page arrives.
        new ManagerOrderListActivity().setData((startDate, endDate, seriesId, salesId) -> {
            this.startDate = startDate;
            this.endDate = endDate;
            this.seriesId = seriesId;
            this.salesId = salesId;
            current = 1;
            getListData(true);
        });
        return v;
    }

    private void getListData(boolean isrefresh) {
        Log.e("salesId==", "getListData: " + salesId);
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class).getSaleManagerClientOrderList(
                size, current, "", startDate, endDate, "", seriesId, "0", salesId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ManagerOrderClientListData>(loading, getContext()) {
                    @Override
                    public void onNext(ManagerOrderClientListData result) {
                        if (result.isSuccess() && result.getData() != null) {
                            // Clearing here, after success, keeps the old rows on screen while the
                            // request runs and keeps them if the request fails.
                            if (isrefresh) {
                                list.clear();
                            }
                            // Appends this page; with isrefresh false after a first page of ten
                            // records, page 2 fills indexes 10 to 19.
                            for (int i = 0; i < result.getData().getRecords().size(); i++) {
                                list.add(result.getData().getRecords().get(i));
                            }
                            // Visibility follows the whole list, so an empty later page keeps
                            // earlier rows shown.
                            if (list.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                ll_no_search.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                ll_no_search.setVisibility(View.GONE);
                            }
                            // Only a page-1 response shows a tip: 'no more new content' when
                            // empty, otherwise the server's total, e.g. 'updated 23 new items'.
                            if (current == 1) {
                                if (result.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了" + result.getData().getTotal() + "条新内容");
                                }
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            mAdapter.notifyDataSetChanged();
                            // Load-more is closed once current reaches the server's page count,
                            // e.g. page 3 of 3. Otherwise load-more is re-enabled and the
                            // no-more-data state is cleared.
                            if (current == result.getData().getPages()) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                            }
                        } else {
                            // For an unsuccessful result or missing data, the list is hidden and
                            // the empty view shown, even when earlier pages are in list.
                            recycleView.setVisibility(View.GONE);
                            ll_no_search.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void initView(View v) {
        recycleView = (RecyclerView) v.findViewById(R.id.recycle_view);
        refreshLayout = (SmartRefreshLayout) v.findViewById(R.id.smart_refresh_layout);
        mTipView = (TipView) v.findViewById(R.id.tip_view);
        ll_no_search = (LinearLayout) v.findViewById(R.id.ll_no_search);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);
        mAdapter = new BaseQuickAdapter<ManagerOrderClientListData.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_order_list_sale_client, list) {
            @Override
            protected void convert(BaseViewHolder helper, ManagerOrderClientListData.DataBean.RecordsBean item) {
                helper.setText(R.id.tv_order_num, item.getSoNo());
                // The status code is turned into display text through SqlLiteUtil.getTcNameByCode,
                // using the hosting activity.
                helper.setText(R.id.tv_order_state, SqlLiteUtil.getTcNameByCode(getActivity(), item.getSoStatus()));
                helper.setText(R.id.tv_user_name, item.getCustomerName());
                // Of the known gender codes, two show the row with a male or female icon, and an
                // empty value or the third code hides it. Any other value changes nothing, so a
                // recycled row keeps its previous state.
                if (TextUtils.isEmpty(item.getGender())) {
                    helper.setGone(R.id.ll_sex, false);
                } else if ("10021001".equals(item.getGender())) {
                    helper.setGone(R.id.ll_sex, true);
                    helper.setImageResource(R.id.img_sex, R.mipmap.icon_male);
                } else if ("10021002".equals(item.getGender())) {
                    helper.setGone(R.id.ll_sex, true);
                    helper.setImageResource(R.id.img_sex, R.mipmap.icon_female);
                } else if ("10021003".equals(item.getGender())) {
                    helper.setGone(R.id.ll_sex, false);
                }
                helper.setText(R.id.tv_sales, item.getConsultant());
                helper.setText(R.id.tv_car_style, item.getProductStr());
                // Concatenating with "" gives text for any value type, so the CharSequence setText
                // is used.
                helper.setText(R.id.tv_order_price, item.getVehicleSum() + "");
                if (!TextUtils.isEmpty(item.getSheetCreateDate())) {
                    // sheetCreateDate must parse as a decimal long, or Long.valueOf throws
                    // NumberFormatException.
                    helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(item.getSheetCreateDate()), "yyyy-MM-dd HH:mm"));
                } else {
                    helper.setText(R.id.tv_date, "");
                }
            }
        };
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {          //设置子项点击监听
            // Details open only when ViewCanClickUtils.isFastClick returns true. The record id
            // comes from list at the tapped position, and isCome is passed as "1".
            if (ViewCanClickUtils.isFastClick()) {
                Intent intent = new Intent(getContext(), ClientOrderDetailsActivity.class);
                intent.putExtra("id", list.get(position).getSoNoId());
                intent.putExtra("isCome", "1");
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page; the append flag adds its rows after the ones already shown.
        current++;
        getListData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Requests page 1 with the replace flag; the list is cleared only if that request
        // succeeds.
        current = 1;
        getListData(true);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
