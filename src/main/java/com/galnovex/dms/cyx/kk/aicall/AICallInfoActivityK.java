/*
 * Shows a paged list of outbound call records for one customer, whose id is read from the
 * "customerBusinessId" intent extra. loadData asks AICallInfoPresenter for page mPage. The
 * presenter calls back AICallInfoListResult, which either appends to or fills the
 * AICallInfoAdapter list, or switches to the empty-state layout. Paging, refresh and load-more
 * state (mPage, PAGE_COUNT, setLoadData, setLoadMore) belong to RefreshActivity; this class
 * supplies the layout, the request and the result handling. setEmptyView always leaves exactly one
 * of the refresh layout and the empty-state layout visible.
 */
package com.galnovex.dms.cyx.kk.aicall;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galnovex.baselibrary.base.activity.RefreshActivity;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.dms.cyx.R;

import java.util.List;

public class AICallInfoActivityK extends RefreshActivity<AICallInfoPresenter> implements AICallInfoContract.View {

    @BindView(com.galnovex.dms.hq.R.id.common_toolbar_title_tv)
    TextView mTitleTv;
    @BindView(com.galnovex.dms.hq.R.id.common_toolbar)
    Toolbar mToolbar;

    @BindView(com.galnovex.dms.hq.R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;

    AICallInfoAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated view fields by searching the window's decor view; until this runs
        // they are null.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aicall_info_k;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
        mTitleTv.setText("外呼信息");
        // Back navigation closes the screen first, then reports the click to the analytics helper.
        mToolbar.setNavigationOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void loadData() {
        setPageCount(20);
        // A missing extra yields null, which is passed straight into the request.
        String customerBusinessId = getIntent().getStringExtra("customerBusinessId");

        getPresenter().AICallInfoList(mPage, PAGE_COUNT, customerBusinessId);
    }

    @Override
    protected void initEventAndData() {
        initRefreshLayout();
        initRecyclerView();
    }
    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        adapter = new AICallInfoAdapter();
        mRecyclerView.setAdapter(adapter);
        // Registers this activity as the listener for reaching the end of the list, bound to this
        // RecyclerView.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        addItemDecoration(R.color.line, 0.5F);
    }

    @Override
    public void AICallInfoListResult(AICallInfoBean bean) {
        List<AICallInfoBean.RecordsBean> data = bean.getRecords();
        // Pages after the first are appended whatever they hold, even an empty or null list; only
        // the first page chooses between list and empty view. Example: page 1 with 0 records shows
        // the empty layout and calls finishRefresh, while page 3 with 0 records still goes to
        // setLoadMore.
        if (mPage > 1) {
            setLoadMore(adapter, data);
        } else {
            if (data != null && data.size() != 0) {
                setLoadData(adapter, data);
                setEmptyView(false);
            } else {
                setEmptyView(true);
                finishRefresh();
            }
        }
    }

    public void setEmptyView(boolean isEmpty) {
        if (isEmpty) {
            llNoSearch.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        } else {
            llNoSearch.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }
}
