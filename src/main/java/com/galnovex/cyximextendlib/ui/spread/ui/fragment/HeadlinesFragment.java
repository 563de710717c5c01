/*
 * Shows a paged, load-more list of headline records. Setup in initEventAndData ends with lazyLoad,
 * which asks the presenter for page mPage of PAGE_COUNT items. onDataResult then either replaces
 * or appends rows. mPage and PAGE_COUNT are inherited from RefreshFragment.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.baselibrary.base.fragment.RefreshFragment;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.ui.spread.adapter.HeadlinesDataAdapter;
import com.galnovex.cyximextendlib.ui.spread.bean.HeadlineListBean;
import com.galnovex.cyximextendlib.ui.spread.contract.HeadlineContract;
import com.galnovex.cyximextendlib.ui.spread.presenter.HeadlinePresenter;

/**
 * 行业资讯-界面
 *
 */

public class HeadlinesFragment extends RefreshFragment<HeadlinePresenter> implements HeadlineContract.View {

    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R2.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private HeadlinesDataAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_headlines;
    }

    @Override
    protected void initEventAndData() {
        initRefreshLayout();
        initRecyclerView();
        mAdapter = new HeadlinesDataAdapter("1",this);
        mRecyclerView.setAdapter(mAdapter);
        // Registered only after setAdapter, so the adapter is attached to mRecyclerView. The next
        // call stops load-more when the first page does not fill the screen.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        addItemDecoration(R.color.line, 0.5f);
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if(getPresenter()!=null){
            getPresenter().getHeadlinesList("",mPage,PAGE_COUNT,true);
        }
    }

    @Override
    public void onDataResult(HeadlineListBean data) {
        // mPage 1 replaces the rows, while mPage 2 or higher appends the new records.
        if (mPage > 1) {
            setLoadMore(mAdapter,data.getRecords());
        }else{
            setLoadData(mAdapter,data.getRecords());
        }
    }
}
