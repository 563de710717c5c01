/*
 * Shows a window of chat history around one message and extends it in both directions as the user
 * scrolls to either end. Records passed in through the MsgRecordBean extra are shown at once;
 * without them the first page of all records for targetId is requested instead. The scroll
 * listener asks the presenter for 10 more records before the first or after the last shown
 * message. showOrienMsgRecordSuccess then inserts them at the matching end. The toolbar's search
 * icon opens HistoryMsgRecordsActivity, except when this screen was itself opened from there.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.bean.im.MsgRecordBean;
import com.galnovex.cyximextendlib.ui.im.adapter.HistoryMsgPositionAdapter;
import com.galnovex.cyximextendlib.ui.im.contract.HistoryMsgPositionContract;
import com.galnovex.cyximextendlib.ui.im.presenter.HistoryMsgPositionPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 历史消息定位
 */
public class HistoryMsgPositionActivity extends BaseActivity<HistoryMsgPositionPresenter> implements HistoryMsgPositionContract.View {
    @BindView(R2.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.common_toolbar_title_tv)
    TextView mTitleTv;
    @BindView(R2.id.common_toolbar_right_iv)
    ImageView mRightIv;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    HistoryMsgPositionAdapter mAdapter;
    //历史消息记录bean
    MsgRecordBean msgRecordBean;
    //消息记录详情
    List<MsgRecordBean.RecordsBean> msgRecordList = new ArrayList<>();
    //最近一次向上、向下请求所用的消息id
    String lastTopMsgId;
    String lastBottomMsgId;
    String headImgUrl;
    String targetId;
    /**
     * Read only in initToolbar, where it decides whether the search icon is shown.
     */
    String isFrom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_msg_postion;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        //获取传递过来的数据
        getIntentData();
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // All four extras stay null when there is no bundle; msgRecordList then keeps its
            // empty list and initData requests the full record list.
            msgRecordBean = bundle.getParcelable("MsgRecordBean");
            headImgUrl = bundle.getString("headImgUrl");
            targetId = bundle.getString("targetId");
            isFrom = bundle.getString("isFrom");
        }
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitleTv.setText(StringUtils.getString(R.string.im_chat_historys_msg));
        // Opened from HistoryMsgRecordsActivity, the right icon is hidden; any other caller, or no
        // isFrom at all, gets the search icon.
        if (!Judge.isEmpty(isFrom) && isFrom.equals("HistoryMsgRecordsActivity")) {
            mRightIv.setVisibility(View.GONE);
        } else {
            mRightIv.setImageDrawable(StringUtils.getDrawable(R.mipmap.icon_common_searce));
            mRightIv.setVisibility(View.VISIBLE);
        }
        mToolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected void initEventAndData() {
        initRecyclerView();
        initListener();
        // initData runs after initRecyclerView because it writes into mAdapter.
        initData();
    }

    private void initData() {
        if (msgRecordBean != null) {
            msgRecordList = msgRecordBean.getRecords();
        }
        // An empty list, whether no bean was passed or its records are empty, falls through to
        // fetching records from the presenter.
        if (!Judge.isEmpty(msgRecordList)) {
            mAdapter.replaceData(msgRecordList);
        } else {
            getAllMsgRecords();
        }
    }

    /**
     * 获取指定位置历史消息记录
     */
    private void getPositionMsgRecord(int isFrom,String msgId) {
        // The int argument is a direction flag: this screen passes 0 for the top edge and 2 for
        // the bottom, and showOrienMsgRecordSuccess prepends only when it receives 0. The count is
        // fixed at 10.
        getPresenter().loadOrienMsgRecord(isFrom, 10, msgId);
    }

    /**
     * 获取所有历史消息记录
     */
    private void getAllMsgRecords() {
        // Asks for 20 records, page 1, with flag 0, for targetId and an empty search text;
        // showAllMsgRecordsSuccess replaces the adapter rows with the result.
        getPresenter().loadAllMsgRecords(20, 1, 0, targetId,"");
    }

    private void initRecyclerView() {
        // The adapter is given headImgUrl when it is created, so it uses whatever value the extras
        // supplied.
        mAdapter = new HistoryMsgPositionAdapter(headImgUrl);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        mRightIv.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), HistoryMsgRecordsActivity.class);
            intent.putExtra("targetId",targetId);
            intent.putExtra("headImgUrl",headImgUrl);
            startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Both ids stay empty when the adapter has no rows.
                String startMsgId = "";
                String endMsgId = "";
                if(!Judge.isEmpty(mAdapter.getData())){
                    // Reads the first and last ids from the adapter's current rows rather than
                    // from the latest response.
                    msgRecordList = mAdapter.getData();
                    startMsgId = msgRecordList.get(0).getImMsgLogId(); //第一条消息
                    endMsgId = msgRecordList.get(msgRecordList.size() - 1).getImMsgLogId(); //最后一条消息
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                //获取第一个完全可见项的位置
                boolean topRequested = false;
                // onScrolled also runs after layout changes with zero deltas, so this check can
                // fire without a gesture. Comparing against lastTopMsgId means a given top id is
                // requested once. For example, after id A is requested and new rows land above it,
                // the first id becomes B, and the next top hit requests from B.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && !startMsgId.equals(lastTopMsgId)) {
                    Log.d(TAG, "滑动到顶部");
                    lastTopMsgId = startMsgId;
                    // topRequested skips the bottom check in the same callback. When every row
                    // fits on screen and both ends are visible, only the top request is sent.
                    topRequested = true;
                    //第一项
                    getPositionMsgRecord(0,startMsgId);
                }
                //获取最后一个完全可见项的位置
                if (!topRequested && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1
                        && !endMsgId.equals(lastBottomMsgId)) {
                    Log.d(TAG, "滑动到底部");
                    lastBottomMsgId = endMsgId;
                    //最后一项
                    getPositionMsgRecord(2,endMsgId);
                }
            }
        });
    }

    @Override
    public void showAllMsgRecordsSuccess(MsgRecordBean bean) {
        if (null == bean) {
            return;
        }
        // Replaces rather than appends, since this path is only used for the first page.
        mAdapter.replaceData(bean.getRecords());
    }

    @Override
    public void showOrienMsgRecordSuccess(MsgRecordBean bean, int isUp) {
        if (null == bean) {
            return;
        }
        // msgRecordList holds just the new batch until the next scroll callback re-reads the
        // adapter.
        msgRecordList = bean.getRecords();
        //第一个
        if (isUp == 0) {
            // Records asked for at the top edge are added at index 0, the others appended.
            mAdapter.addData(0, msgRecordList);
        } else { //最后一个
            mAdapter.addData(msgRecordList);
        }
    }
}
