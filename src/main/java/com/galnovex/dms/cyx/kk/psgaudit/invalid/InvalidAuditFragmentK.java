/*
 * Shows the records of one audit type with pull-to-refresh and paging. newInstance puts auditType
 * into the arguments, and onCreate reads it back. initEventAndData builds the adapter with it
 * before lazyLoad asks the presenter for page mPage using the filter fields below. onDataResult
 * appends later pages or fills the first one, and the EventBus subscription lets a review dialog
 * trigger a reload.
 */
package com.galnovex.dms.cyx.kk.psgaudit.invalid;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.baselibrary.base.fragment.RefreshFragment;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.ReceptionBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One list page per auditType ("1" transfer, "2" invalid, per the field comment). The list is
 * reloaded when an audit dialog posts a RefreshEvent with the same type.
 */
public class InvalidAuditFragmentK extends RefreshFragment<InvalidPresenter> implements InvaildContract.View {
    /** 无效审核状态  1 转移申请 2 无效申请   */
    private String auditType;
    @BindView(com.galnovex.dms.hq.R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;

    /**
     * 数据封装
     */
    private InvalidDataAdapter mAdapter;
    /**
     * These filter values are passed unchanged to getList. Nothing in this class assigns them
     * after construction, so inputCondition, appointment, isValid and disposeStatus are sent as
     * null and the rest as their initial values.
     */
    private String inputCondition;//输入条件
    private String appointment;//预约
    private String isValid;//是否有效
    private String storeType = "";//线索来源
    private String dateStart = "";//来店开始日期
    private String dateEnd = "";//来店结束日期
    private String consultantNos = "";
    private String flowStatus = "";
    private String flowType = "";
    private String customerType = "";
    private String sort = "desc";
    private String disposeStatus;
    private String receptionStatus = ""; //接待状态
    private String isFiling = "";
    /**
     * Fixed status filter 66161002, sent with every list request.
     */
    private String auditStatus = "66161002";//审核状态

    public static InvalidAuditFragmentK newInstance(String auditType) {
        InvalidAuditFragmentK fragment = new InvalidAuditFragmentK();
        Bundle bundle = new Bundle();
        bundle.putString("auditType",auditType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invalid_audit_k;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments auditType stays null, and refreshEvent calls auditType.equals, so
        // instances should come from newInstance.
        if(null!=bundle){
            auditType = bundle.getString("auditType");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // and mAdapter exist. EventBus throws on a second registration, which this pairing avoids
        // when the view is recreated.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initEventAndData() {
        initRefreshLayout();
        initRecyclerView();
        mAdapter = new InvalidDataAdapter(auditType,InvalidAuditFragmentK.this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Turns load-more off when the first page does not fill the screen, so a short list does
        // not request page two.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        addItemDecoration(R.color.line,0.5f);
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // No request is made when the base class has no presenter.
        if (getPresenter() != null) {
            getPresenter().getList(mPage, PAGE_COUNT,
                    inputCondition, dateStart, dateEnd, appointment, consultantNos, flowType, receptionStatus, isFiling, flowStatus, disposeStatus, isValid, storeType, sort,auditStatus,auditType);
        }
    }

    /**
     * Every list page receives every event. The auditType check keeps the other page's list
     * untouched. The position in the event is the adapter index at the time of the tap and may no
     * longer match the data, so the list is reloaded from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        if(auditType.equals(event.getAuditType())) {
            // Clearing first removes the reviewed row at once instead of waiting for the reload.
            mAdapter.setNewData(null);
            onRefresh();
        }
    }
    @Override
    public void onDataResult(ReceptionBean bean) {
        // Pages after the first are appended. On page one, an empty result shows llNoSearch and
        // calls finishRefresh directly, because setLoadData is skipped on that path.
        if (mPage > 1) {
            setLoadMore(mAdapter, bean.getData().getRecords());
        } else {
            if (bean.getData().getRecords().size() == 0) {
                setEmptyView(true);
                finishRefresh();
            } else {
                setLoadData(mAdapter, bean.getData().getRecords());
                setEmptyView(false);
            }
        }
    }

    public void setEmptyView(boolean isEmpty) {
        if (isEmpty) {
            llNoSearch.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            llNoSearch.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
