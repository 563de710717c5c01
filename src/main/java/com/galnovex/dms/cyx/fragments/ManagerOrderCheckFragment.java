/*
 * Shows a pull-to-refresh, paged list of order records fetched through
 * CustomerApi.getSaleManagerCheckOrderList, ten records per page. The list field is the adapter's
 * data, and each load appends one page of records to it. Three paths reset current to 1 and clear
 * the list before asking again: pull-to-refresh, the filter callback, and a local refresh
 * broadcast. The response handler switches between the list and the empty view, shows a count tip
 * for the first page, and tells the SmartRefreshLayout whether more pages remain. Tapping a row
 * opens ClientOrderDetailsActivity with that record's id.
 */
package com.galnovex.dms.cyx.fragments;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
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
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.activity.ClientOrderDetailsActivity;
import com.galnovex.dms.cyx.ss.activity.ManagerOrderListActivity;
import com.galnovex.dms.cyx.ss.bean.ManagerOrderCheckListData;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：Tab中的fragment
 *
 */
public class ManagerOrderCheckFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    private View v;

    private DialogCenterLoading mLoading;
    private RecyclerView recycleView;
    private SmartRefreshLayout refreshLayout;
    private TipView mTipView;

    /**
     * Backing data for mAdapter. Rows are added only in onNext and removed only by the reset
     * paths, so the list holds pages 1 to current in order.
     */
    private List<ManagerOrderCheckListData.DataBean.RecordsBean> list = new ArrayList<>();

    private BaseQuickAdapter<ManagerOrderCheckListData.DataBean.RecordsBean, BaseViewHolder> mAdapter;

    /**
     * size is the page size sent to the server and current is the 1-based page to fetch.
     * onLoadMore increments current before requesting, and a failed request steps it back.
     */
    private int size = 10, current = 1;

    /**
     * Filter values are sent with every request. They start as empty strings and are replaced only
     * by the setAvailData callback.
     */
    private String startDate = "", endDate = "", seriesId = "", salesId = "";

    private LinearLayout ll_no_search;

    private BroadcastReceiver mRefreshReceiver;

    @SuppressLint("ValidFragment")
    public ManagerOrderCheckFragment() {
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
        // Inflating with a null parent and attachToRoot false returns the layout unattached, so
        // the root's layout_ attributes are not applied from a parent.
        v = inflater.inflate(R.layout.order_manager_check_fragment, null, false);
        // initView must run before the callback below or getListData, because both use mAdapter,
        // recycleView and refreshLayout, which it assigns.
        initView(v);
        mLoading = new DialogCenterLoading(getActivity());
        // The callback passed here replaces all four filters, then resets to page 1 and empties
        // the list before reloading, so rows loaded under the old filters are not mixed with the
        // new ones.
        new ManagerOrderListActivity().setAvailData((startDate, endDate, seriesId, salesId) -> {
            this.startDate = startDate;
            this.endDate = endDate;
            this.seriesId = seriesId;
            this.salesId = salesId;
            current = 1;
            this.list.clear();
            mAdapter.notifyDataSetChanged();
            getListData();
        });
        // First load, using the initial empty-string filters.
        getListData();
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void getListData() {
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class).getSaleManagerCheckOrderList(
                size, current, startDate, endDate, seriesId, salesId, "")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ManagerOrderCheckListData>(loading, getContext()) {
                    @Override
                    public void onNext(ManagerOrderCheckListData result) {
                        // The else branch covers both an unsuccessful result and a missing data
                        // object.
                        if (result.isSuccess() && result.getData() != null) {
                            // Appends this page to what is already shown; for example, after pages
                            // 1 and 2 with ten records each, page 3 is added from index 20 on.
                            for (int i = 0; i < result.getData().getRecords().size(); i++) {
                                list.add(result.getData().getRecords().get(i));
                            }
                            // Visibility is decided on the whole list, not this page, so an empty
                            // later page keeps earlier rows visible.
                            if (list.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                ll_no_search.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                ll_no_search.setVisibility(View.GONE);
                            }
                            // The tip appears only for page 1. With no records it shows the 'no
                            // more new content' text; otherwise it shows the server's total, e.g.
                            // 'updated 23 new items'.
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
                            // When the page just loaded equals the server's page count, load-more
                            // is closed with the no-more-data footer; e.g. with 3 pages, loading
                            // page 3 closes it while page 2 re-enables it. A page count of 0 with
                            // current 1 takes the else branch.
                            if (current == result.getData().getPages()) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                            }
                        } else {
                            // On failure the list is hidden and the empty view shown, even when
                            // earlier pages are still held in list.
                            recycleView.setVisibility(View.GONE);
                            ll_no_search.setVisibility(View.VISIBLE);
                            // Undoing the increment from onLoadMore makes the next load-more ask
                            // for the same page again; e.g. a failed page 3 leaves current at 2,
                            // and the next swipe requests 3 again.
                            if (current > 1) {
                                current--;
                            }
                            if (refreshLayout != null) {
                                // Passing false reports the refresh or load-more as failed, which
                                // ends the layout's spinner.
                                refreshLayout.finishRefresh(false);
                                refreshLayout.finishLoadMore(false);
                            }
                        }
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
        mAdapter = new BaseQuickAdapter<ManagerOrderCheckListData.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_order_list_sale_check, list) {
            @Override
            protected void convert(BaseViewHolder helper, ManagerOrderCheckListData.DataBean.RecordsBean item) {
                helper.setText(R.id.tv_order_num, item.getSoNo());
                helper.setText(R.id.tv_order_state, item.getConsultantName());
                helper.setText(R.id.tv_user_name, item.getCustomerName());
                // Two of the known gender codes show the row with a male or female icon; an empty
                // value or the third code hides it. Any other value sets nothing, so the row keeps
                // whatever state a recycled view last had.
                if (TextUtils.isEmpty(item.getCustomerGender())) {
                    helper.setGone(R.id.ll_sex, false);
                } else if ("10021001".equals(item.getCustomerGender())) {
                    helper.setGone(R.id.ll_sex, true);
                    helper.setBackgroundRes(R.id.img_sex, R.mipmap.icon_male);
                } else if ("10021002".equals(item.getCustomerGender())) {
                    helper.setGone(R.id.ll_sex, true);
                    helper.setBackgroundRes(R.id.img_sex, R.mipmap.icon_female);
                } else if ("10021003".equals(item.getCustomerGender())) {
                    helper.setGone(R.id.ll_sex, false);
                }
                helper.setText(R.id.tv_car_style, item.getProductConfig());
                // Concatenating with "" yields text for any value type, so setText takes the
                // CharSequence overload rather than treating a number as a string resource id.
                helper.setText(R.id.tv_order_price, item.getProductNum() + "");
                if (!TextUtils.isEmpty(item.getSheetCreateDate())) {
                    // sheetCreateDate must be a decimal long string, or Long.valueOf throws
                    // NumberFormatException. DateUtil formats the value as year-month-day
                    // hour:minute.
                    helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(item.getSheetCreateDate()), "yyyy-MM-dd HH:mm"));
                } else {
                    helper.setText(R.id.tv_date, "");
                }
            }
        };
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {          //设置子项点击监听
            // Details open only when UIUtils.isFastClick returns false.
            if (!UIUtils.isFastClick()) {
                Intent intent = new Intent(getContext(), ClientOrderDetailsActivity.class);
                // position indexes list, the list handed to the adapter, to read the record's id;
                // isCome is passed as "0".
                intent.putExtra("id", list.get(position).getSoNoId());
                intent.putExtra("isCome", "0");
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances to the next page before loading. onNext appends that page, or the failure
        // branch steps current back.
        current++;
        getListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same reset as the filter callback: page 1, an empty list, and a redraw before the
        // request, so the list shows empty until the response arrives.
        current = 1;
        list.clear();
        mAdapter.notifyDataSetChanged();
        getListData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());  //实例化本地广播
        IntentFilter myIntentFilter = new IntentFilter();
        // Only this action is received, and only intents whose data extra equals "refresh" trigger
        // a reload. Calling equals on the literal means a missing extra does not throw.
        myIntentFilter.addAction("android.intent.action.CART_BROADCAST_CHECK");
        //注册广播
        mRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                 /*判断是否为刷新广播*/
                if ("refresh".equals(intent.getStringExtra("data"))) {
                    current = 1;
                    list.clear();
                    mAdapter.notifyDataSetChanged();
                    getListData();
                }
            }
        };
        // The receiver is registered with LocalBroadcastManager, so only broadcasts sent through
        // the same in-app manager arrive; onDestroyView unregisters it.
        mLocalBroadcastManager.registerReceiver(mRefreshReceiver, myIntentFilter);
    }

    @Override
    public void onDestroyView() {
        // Nulling the field after unregistering makes any later call skip the unregister.
        if (mRefreshReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mRefreshReceiver);
            mRefreshReceiver = null;
        }
        super.onDestroyView();
    }
}
