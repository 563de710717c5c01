/*
 * Shows a paged list of message records fetched from CustomerApi.msgRecord, with pull-to-refresh,
 * load-more and a clear-all action. The list field is shared by reference with the adapter, so
 * every load or clear changes it in place and then calls notifyDataSetChanged. onStart and
 * onRefresh reset to page 1 and empty the list before fetching, while onLoadMore bumps currentPage
 * and appends the next page, and a failed fetch steps the page back. Each successful fetch also
 * posts a reminder event built from the first record in the list.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.galnovex.cyximextendlib.core.event.NoticesRemindEvent;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.MessageListActivityAdapter;
import com.galnovex.dms.cyx.bean.MessageListBean;
import com.galnovex.dms.cyx.ss.customer.IosAlertDialog;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener{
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
    private Intent i;
    private Object queryCondition;
    /**
     * Same instance the adapter was constructed with; replacing it instead of mutating it would
     * leave the adapter showing the old list.
     */
    private List<MessageListBean.DataBean.RecordsBean> list = new ArrayList<>();
    private MessageListActivityAdapter adapter;
    /**
     * 1-based page index sent to msgRecord; it always names the last page requested, so a failed
     * request must undo its own increment.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_list_activity);
        StatusBarUtil.darkMode(this, true);
        ButterKnife.bind(this);
        recycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MessageListActivityAdapter(list, this);
        recycleView.setAdapter(adapter);
        initListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, not just the first start, so coming back from
        // another screen reloads page 1 from scratch.
        currentPage = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        doGetMessageList();
    }
    private void doGetMessageList() {
        RetrofitUtils
                .getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .msgRecord(currentPage,pageSize,queryCondition)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<MessageListBean>(loading, this) {
                    @Override
                    public void onNext(MessageListBean messageListBean) {
                        // unbind() in the binding class sets this field to null, so the callback
                        // checks it before use. Both finish calls run whatever triggered the
                        // fetch, since one callback serves refresh, load-more and the initial
                        // load.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                        }
                        if(messageListBean!=null&&messageListBean.getData()!=null){
                            // Appends, so page 2 lands after page 1; the empty-state check below
                            // looks at the whole list, so an empty page 3 keeps the list visible.
                            list.addAll(messageListBean.getData().getRecords());
                            if(list.size()==0){
                                llNoSearch.setVisibility(View.VISIBLE);
                                smartRefreshLayout.setVisibility(View.GONE);
                            }else {
                                llNoSearch.setVisibility(View.GONE);
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                            if(!Judge.isEmpty(list)){
                                // Uses the first record of the accumulated list, so after a
                                // load-more the event still describes the top record of page 1.
                                // createdAt is parsed as a whole number and scaled by 1000: "1600"
                                // becomes "1600000"; a non-numeric value throws
                                // NumberFormatException.
                                NoticesRemindEvent.post(String.valueOf(Long.parseLong(list.get(0).getCreatedAt()) * 1000L), list.get(0).getMsgType(),  list.get(0).getMsgContent());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Undoes the increment done by onLoadMore: if page 3 fails, currentPage
                        // returns to 2 and the next load-more asks for page 3 again. Page 1 is
                        // never stepped below 1.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

    private void initListener() {
        tvLeft.setOnClickListener(this);
        tvClean.setOnClickListener(this);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        sp.getString("currentRole","");
        adapter.setOnItemClickListener(new MessageListActivityAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.ll:
                        // no template code triggers any navigation
                        switch (list.get(position).getTemplateCode()) {
                        }
                }
            }
        });
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                this.finish();
                break;
            case R.id.tv_clean:
                // Only the confirm button calls deleteAll, which is what sends the server request;
                // the dialog itself changes nothing.
                new IosAlertDialog(this).builder().setCancelable(false)
                        .setMsg("是否清空消息")
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @SensorsDataInstrumented
                            @Override
                            public void onClick(View v) {
                                deleteAll();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        }).setNegativeButton("取消", null)
                        .show();
                break;
        }
        // Runs for every click handled here, including tv_clean before the user answers the
        // dialog; the confirm button records its own click separately.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void deleteAll() {
        // The same loading dialog is handed to CommonSubscriber below.
        loading.show();
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .deleteAll()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        Toast.makeText(MessageListActivity.this, "列表已经清空", Toast.LENGTH_SHORT).show();
                        // The local list is emptied only after the server reports success, and
                        // nothing is refetched afterwards.
                        list.clear();
                        adapter.notifyDataSetChanged();
                        llNoSearch.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // String.valueOf turns a null exception message into the text "null"
                        // instead of throwing; the list is left as it was.
                        Toast.makeText(MessageListActivity.this, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request so doGetMessageList reads the new page; onError in that
        // method restores the old value if the request fails.
        currentPage++;
        doGetMessageList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same reset as onStart: page 1, empty list, adapter notified before the request so stale
        // rows disappear at once.
        currentPage = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        doGetMessageList();
    }
}
