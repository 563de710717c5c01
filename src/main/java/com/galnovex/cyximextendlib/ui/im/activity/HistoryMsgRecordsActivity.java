/*
 * Searches the chat history with one contact and opens HistoryMsgPositionActivity at a chosen
 * result. A search key press, and loadData from the base refresh screen, both send the query to
 * the presenter with flag 1. showAllMsgRecordsSuccess then replaces or appends rows by mPage.
 * Tapping a row asks for 10 records using that message's id. showOrienMsgRecordSuccess hands the
 * result, the avatar url and this screen's name to the position screen through a bundle.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galnovex.baselibrary.base.activity.RefreshActivity;
import com.galnovex.baselibrary.utils.KeyBoardUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.widget.IDividerItemDecoration;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.bean.im.MsgRecordBean;
import com.galnovex.cyximextendlib.ui.im.adapter.HistoryMsgRecordsAdapter;
import com.galnovex.cyximextendlib.ui.im.contract.HistoryMsgRecordsContract;
import com.galnovex.cyximextendlib.ui.im.presenter.HistoryMsgRecordsPresenter;
import com.galnovex.cyximextendlib.widget.EditTextSearchView;

/**
 * @describe  历史记录消息
 */

public class HistoryMsgRecordsActivity extends RefreshActivity<HistoryMsgRecordsPresenter> implements HistoryMsgRecordsContract.View {
    /**
     * These keys match the extras HistoryMsgPositionActivity reads. The value sent under IS_FROM
     * is the exact string that screen compares against to hide its search icon.
     */
    public static final String MSG_RECORD_BEAN = "MsgRecordBean";
    public static final String IS_FROM = "isFrom";
    @BindView(R2.id.et_search)
    EditTextSearchView mSearchEt;
    @BindView(R2.id.tv_cancel)
    TextView mCancelTv;
    HistoryMsgRecordsAdapter mAdapter;
    /**
     * Both come from the extras and stay null without a bundle; targetId scopes every search,
     * while headImgUrl is only passed on.
     */
    String targetId;
    String headImgUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_chat_records;
    }


    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(mActivity, true);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        //获取传递过来的数据
        getIntentData();
    }



    @Override
    protected void initEventAndData() {
        initRecyclerView();
        initListener();
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            targetId = bundle.getString("targetId");
            headImgUrl = bundle.getString("headImgUrl");
        }
    }

    @Override
    protected void initRecyclerView() {
        //设置是否能刷新
        initRefreshLayout();
        super.initRecyclerView();
        mAdapter = new HistoryMsgRecordsAdapter();
        //分割线
        IDividerItemDecoration itemDecoration = new IDividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL);
        itemDecoration.setDividerColor(StringUtils.getColor(R.color.line));
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Load-more is switched off when the first page does not fill the list.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
    }

    private void initListener() {
        // Any drag over the list closes the keyboard.
        mRecyclerView.setOnTouchListener((v, event) ->{
            switch (event.getAction()) {
                //滑动隐藏软键盘
                case MotionEvent.ACTION_MOVE:
                    hideKeyBord();
                    break;
            }
             //设置成false，才会监听控件本身的点击事件
            return false;
        });
        mCancelTv.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int pos, KeyEvent keyEvent) {
                //点击软键盘搜索键时触发
                if (pos == EditorInfo.IME_ACTION_SEARCH) {
                    // Page reset to 1 so showAllMsgRecordsSuccess replaces the previous results
                    // instead of appending to them.
                    mPage = 1;
                    String searchContent = mSearchEt.getText().toString().trim();
                    getPresenter().loadAllMsgRecords(PAGE_COUNT, mPage,1,targetId, searchContent);
                    //隐藏软键盘
                    hideKeyBord();
                    //事件已处理
                    return true;
                }
                // Other editor actions are left for the default handling.
                return false;
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                MsgRecordBean.RecordsBean msgRecordBean= (MsgRecordBean.RecordsBean)adapter.getItem(pos);
                // Flag 1 and a count of 10 with the tapped message's id; nothing opens until
                // showOrienMsgRecordSuccess receives a non-null result.
                getPresenter().loadOrienMsgRecord(1,10,msgRecordBean.getImMsgLogId());
            }
        });
    }

    private void hideKeyBord() {
        //隐藏软键盘
        KeyBoardUtils.closeKeybord(mActivity, mSearchEt);
    }

    @Override
    public void loadData() {
        // Reuses the current search box text, so later pages keep the same filter; an empty box
        // sends an empty search text.
        String searchContent = mSearchEt.getText().toString().trim();
        getPresenter().loadAllMsgRecords(PAGE_COUNT, mPage,1,targetId,searchContent);
    }

    @Override
    public void showAllMsgRecordsSuccess(MsgRecordBean bean) {
        if (null == bean) {
            return;
        }
        // Page 1 replaces the rows; mPage 2 or higher appends to them.
        if (mPage > 1) {
            setLoadMore(mAdapter, bean.getRecords());
        } else {
            setLoadData(mAdapter, bean.getRecords());
        }
    }

    @Override
    public void showOrienMsgRecordSuccess(MsgRecordBean bean) {
        if (null == bean) {
            return;
        }
        //传递bundle数据
        Bundle bundle = new Bundle();
        bundle.putParcelable(MSG_RECORD_BEAN,bean);
        bundle.putString("headImgUrl",headImgUrl);
        // Under IS_FROM, the position screen sees this value and hides its search icon.
        bundle.putString(IS_FROM,"HistoryMsgRecordsActivity");
        startToActivity(HistoryMsgPositionActivity.class, bundle);
    }
}
