// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): only what this app calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/** The refresh layout as its listeners see it. */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** true: pulling up shows "no more data" and no longer loads. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(boolean success);

    /** Ends the load and sets no-more-data. */
    RefreshLayout finishLoadMoreWithNoMoreData();

    /** Starts a refresh as a pull would; false if refresh is off or one is already running. */
    boolean autoRefresh();

    /** Starts a load as a pull-up would; false if loading is off, running, or no more data. */
    boolean autoLoadMore();

    boolean isRefreshing();

    boolean isLoading();
}
