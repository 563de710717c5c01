/*
 * Shows a paged list of announcements fetched from the server and opens a detail screen when a row
 * is tapped. Every load goes through doGetMessageList, which requests page currentPage of pageSize
 * rows and appends the records to the list that the adapter also reads. It then switches between
 * the empty-state view and the refresh layout and stops both spinners. onStart and onRefresh reset
 * to page 1 and clear the list before loading, while onLoadMore moves to the next page and
 * appends. After each successful load, the first record in the list is posted as an announcement
 * event.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.event.AnnouncementEvent;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.NotificationListActivityAdapter;
import com.galnovex.dms.cyx.bean.NotificationBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationListActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_clean)
    TextView tvClean;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;
    private NotificationListActivityAdapter adapter;
    /**
     * The adapter holds this same instance, so it is changed in place and never reassigned;
     * replacing it would leave the adapter showing the old rows.
     */
    private List<NotificationBean.DataBean.RecordsBean> list = new ArrayList<>();
    /**
     * Page number sent with each request; it is set to 1 on start and on refresh, and goes up by
     * one for each load-more.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    private Intent intent;
    private Object queryCondition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_list_activity);
        StatusBarUtil.darkMode(this, true);
        // Must run after setContentView so the @BindView fields resolve against the inflated
        // layout; every view access below relies on it.
        ButterKnife.bind(this);
        tvTitle.setText("公告");
        // The shared layout's clear button is hidden on this screen.
        tvClean.setVisibility(View.GONE);
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter receives the list by reference, so notifyDataSetChanged is enough to show
        // appended rows.
        adapter = new NotificationListActivityAdapter(list, this);
        recycleView.setAdapter(adapter);
        initListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the screen comes back into view, so the list is reloaded from page 1.
        // Clearing it first stops the fresh page from being appended after stale rows.
        currentPage = 1;
        list.clear();
        doGetMessageList();
    }

    private void doGetMessageList() {
        // Results are only ever appended, so a caller that wants a fresh list must clear it and
        // reset currentPage before calling.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .notificationList(currentPage, pageSize, queryCondition)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NotificationBean>(loading, this) {
                    @Override
                    public void onNext(NotificationBean bean) {
                        // A failed response or null data leaves the list, the views and the
                        // spinners unchanged.
                        if (bean.isSuccess() && bean.getData() != null) {
                            list.addAll(bean.getData().getRecords());
                            // The empty state depends on the whole accumulated list, not the last
                            // page. If page 1 returns 0 records it is shown; if page 3 returns 0
                            // records after 20 earlier rows, the list stays visible.
                            if(list.size() == 0){
                                llNoSearch.setVisibility(View.VISIBLE);
                                smartRefreshLayout.setVisibility(View.GONE);
                            } else {
                                llNoSearch.setVisibility(View.GONE);
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                            }
                            if (smartRefreshLayout != null) {
                                // Both spinners are stopped whichever gesture started the load.
                                smartRefreshLayout.finishLoadMore();
                                smartRefreshLayout.finishRefresh();
                            }
                            adapter.notifyDataSetChanged();
                            // Element 0 is the first record of the earliest loaded page. Its
                            // publish date, the type name looked up from its data type code, and
                            // its title are posted.
                            if (!Judge.isEmpty(list)) {
                                //有数据时，传递最新的一条新闻发送出去
                                AnnouncementEvent.post(list.get(0).getPublishDate(), SqlLiteUtil.getTcNameByCode(NotificationListActivity.this, list.get(0).getDataType()), list.get(0).getNotificationTitle());
                            }
                        }
                    }
                });
    }


    private void initListener() {
        tvLeft.setOnClickListener(this);
        tvClean.setOnClickListener(this);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);

        // Tapping a row opens the detail screen, passing the tapped record's notification id as
        // msgId.
        adapter.setOnItemClickListener(new NotificationListActivityAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int pos) {
                switch (view.getId()) {
                    case R.id.ll:
                        // Guards against a click that arrives while the list has just been cleared
                        // for a reload.
                        if (Judge.isEmpty(list)) {
                            return;
                        }
                        intent = new Intent(NotificationListActivity.this, NotificationDetailActivity.class);
                        intent.putExtra("msgId", list.get(pos).getNotificationId());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * 接受公告
     *
     * @param msgId
     */
    private void doReceiveAction(String msgId, NotificationBean.DataBean.RecordsBean message) {
        loading.show();
        // The record is wrapped under the msgRecordDTO key, turned into a JSON body and sent with
        // msgId; the response body is ignored.
        Map<String, Object> params = new HashMap<>();
        params.put("msgRecordDTO", message);
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .noticeReceive(msgId, NetUtil.mapToJsonBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                    }
                });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
        // Tracking runs after the switch for every click, including the back click that has
        // already called finish.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves to the next page before loading so that its rows are appended. For example, after
        // the first page, currentPage becomes 2.
        currentPage++;
        doGetMessageList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Same reset as onStart: page 1, empty list, then reload.
        currentPage = 1;
        list.clear();
        doGetMessageList();
    }
}
