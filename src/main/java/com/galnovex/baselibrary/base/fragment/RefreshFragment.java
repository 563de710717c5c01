package com.galnovex.baselibrary.base.fragment;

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
 * Paged list fragment, as RefreshActivity: the view holds mRefreshLayout and mRecyclerView, and
 * lazyLoad asks for page mPage of PAGE_COUNT rows. The subclass makes the first request itself;
 * pull-to-refresh (onRefresh) starts again from page 1, the adapter's load-more asks for the next.
 */
public abstract class RefreshFragment<P extends BasePresenter> extends BaseFragment<P>
        implements BaseQuickAdapter.RequestLoadMoreListener {

    protected RecyclerView mRecyclerView;
    protected SmartRefreshLayout mRefreshLayout;
    protected int mPage = 1;
    protected int PAGE_COUNT = 10;

    /**
     * Requests page mPage of PAGE_COUNT rows.
     */
    protected abstract void lazyLoad();

    protected void initRefreshLayout() {
        mRefreshLayout = getView().findViewById(R.id.mRefreshLayout);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                RefreshFragment.this.onRefresh();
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
        mRecyclerView = getView().findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Reloads from page 1.
     */
    public void onRefresh() {
        mPage = 1;
        lazyLoad();
    }

    @Override
    public void onLoadMoreRequested() {
        mPage++;
        lazyLoad();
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

    /**
     * Lines of colour colorRes, heightDp thick, between the rows.
     */
    protected void addItemDecoration(int colorRes, float heightDp) {
        mRecyclerView.addItemDecoration(new IDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL)
                .setDividerColor(ContextCompat.getColor(getContext(), colorRes))
                .setDividerHeight(Math.max(1, CommonUtils.dp2px(getContext(), heightDp))));
    }
}
