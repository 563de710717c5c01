package com.galnovex.baselibrary.base.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.baselibrary.R;
import com.galnovex.baselibrary.base.presenter.BasePresenter;
import com.galnovex.baselibrary.utils.CommonUtils;
import com.galnovex.baselibrary.widget.IDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Paged list screen. The layout holds a SmartRefreshLayout with id mRefreshLayout and a
 * RecyclerView with id mRecyclerView. Page mPage (from 1) of PAGE_COUNT rows is asked for in
 * loadData: once when the screen is created, from page 1 again on pull-to-refresh, and from the
 * next page when the quick adapter wants more (this screen is its load-more listener). The result
 * goes to setLoadData (page 1) or setLoadMore (later pages).
 */
public abstract class RefreshActivity<P extends BasePresenter> extends BaseActivity<P>
        implements BaseQuickAdapter.RequestLoadMoreListener {

    protected RecyclerView mRecyclerView;
    protected SmartRefreshLayout mRefreshLayout;
    protected int mPage = 1;
    protected int PAGE_COUNT = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadData();
    }

    /**
     * Requests page mPage of PAGE_COUNT rows.
     */
    public abstract void loadData();

    /**
     * Pull-to-refresh reloads from page 1; loading more is left to the adapter.
     */
    protected void initRefreshLayout() {
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                onLoadMoreRequested();
            }
        });
    }

    /**
     * A vertical list.
     */
    protected void initRecyclerView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onLoadMoreRequested() {
        mPage++;
        loadData();
    }

    /**
     * Page 1: replaces the rows and ends the refresh. Fewer than PAGE_COUNT rows means no more
     * pages.
     */
    @SuppressWarnings("unchecked")
    protected void setLoadData(BaseQuickAdapter adapter, List data) {
        adapter.setNewData(data);
        finishRefresh();
        if (data == null || data.size() < PAGE_COUNT) {
            adapter.loadMoreEnd();
        }
    }

    /**
     * A later page: appends the rows. Fewer than PAGE_COUNT rows means no more pages.
     */
    @SuppressWarnings("unchecked")
    protected void setLoadMore(BaseQuickAdapter adapter, List data) {
        if (data != null) {
            adapter.addData(data);
        }
        if (data == null || data.size() < PAGE_COUNT) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    protected void finishRefresh() {
        mRefreshLayout.finishRefresh();
    }

    protected void setPageCount(int pageCount) {
        PAGE_COUNT = pageCount;
    }

    /**
     * Lines of colour colorRes, heightDp thick, between the rows.
     */
    protected void addItemDecoration(int colorRes, float heightDp) {
        mRecyclerView.addItemDecoration(new IDividerItemDecoration(this, LinearLayoutManager.VERTICAL)
                .setDividerColor(ContextCompat.getColor(this, colorRes))
                .setDividerHeight(Math.max(1, CommonUtils.dp2px(this, heightDp))));
    }
}
