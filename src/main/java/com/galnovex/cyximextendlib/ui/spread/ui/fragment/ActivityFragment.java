/*
 * Shows a paged, load-more list of activity records. initEventAndData sets up the refresh layout,
 * the list, the adapter and the divider, then calls lazyLoad, which asks the presenter for page
 * mPage. The presenter answers through onDataResult, which replaces or appends rows depending on
 * the page number. mPage and PAGE_COUNT come from RefreshFragment, which shares them between
 * requests and results.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.baselibrary.base.fragment.RefreshFragment;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.ui.spread.adapter.ActivityDataAdapter;
import com.galnovex.cyximextendlib.ui.spread.bean.ActivityListBean;
import com.galnovex.cyximextendlib.ui.spread.contract.ActivityContract;
import com.galnovex.cyximextendlib.ui.spread.presenter.ActivityPresenter;

/**
 * 活动信息-界面
 *
 */

public class ActivityFragment extends RefreshFragment<ActivityPresenter> implements ActivityContract.View{

    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R2.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private ActivityDataAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity;
    }

    @Override
    protected void initEventAndData() {
        initRefreshLayout();
        initRecyclerView();
        mAdapter = new ActivityDataAdapter(R.layout.item_activity_layout,"1");
        mRecyclerView.setAdapter(mAdapter);
        // The fragment itself is the load-more listener. This call comes after setAdapter, so the
        // adapter is already attached to mRecyclerView when it is registered.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        addItemDecoration(R.color.color_F5F5F5, 10);
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if(getPresenter()!=null){
            // Skips the request when no presenter is attached, so an early call does nothing.
            getPresenter().reqActivityList("",mPage,PAGE_COUNT,"true");
        }
    }

    @Override
    public void onDataResult(ActivityListBean data) {
        // Page 1 replaces the adapter's rows, and any later page, such as mPage 2, appends to
        // them.
        if (mPage > 1) {
            setLoadMore(mAdapter,data.getRecords());
        }else{
            setLoadData(mAdapter,data.getRecords());
        }
    }
}
