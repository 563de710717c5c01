// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): only what this app calls.
package com.scwang.smartrefresh.layout.listener;

/** Both callbacks in one listener. */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
