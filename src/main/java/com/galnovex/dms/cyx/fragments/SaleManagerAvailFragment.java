/*
 * Shows a paged list of clue records awaiting review, lets the user select some or all of them,
 * and sends an approve or reject audit for the selection, or hands it to SelectSalesActivity.
 * getListData fetches one page of size rows into the shared list; pull-to-refresh restarts at page
 * 1, load-more advances current, and a failed load moves current back. Selection changes in
 * selectAllMain and onCheckClickListener update the index counter, the approve button state and
 * three comma-joined strings of clue ids, data types and action ids. postApproval, reject and the
 * hand-off screen read those strings. A successful audit, a filter change or a "refresh" local
 * broadcast each reload from page 1.
 */
package com.galnovex.dms.cyx.fragments;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.CustomerInfoDetailTelManagerActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.activity.SaleManagerCheckActivity;
import com.galnovex.dms.cyx.ss.activity.SelectSalesActivity;
import com.galnovex.dms.cyx.ss.adapter.TelManagerAvailAdapter;
import com.galnovex.dms.cyx.ss.bean.TelManagerAvailData;
import com.galnovex.dms.cyx.ss.bean.TelManagerAvailListBean;
import com.galnovex.dms.cyx.ss.bean.TelManagerDe;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * @function： 有效审核
 */
@SuppressLint("ValidFragment")
public class SaleManagerAvailFragment extends BaseFragment implements OnRefreshLoadMoreListener, View.OnClickListener, TelManagerAvailAdapter.OnCheckClickListener, TelManagerAvailAdapter.OnItemClickListener {

    private View v;
    private RecyclerView recycleView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Rows for the adapter, handed to it in initView; each page is appended here, and the list is
     * cleared before any reload from page 1.
     */
    List<TelManagerAvailListBean> list = new ArrayList<>();
    private TelManagerAvailAdapter mAdapter;
    private TipView mTipView;
    /**
     * Number of selected rows; drives the approve button state and the count in its label, and is
     * compared with the list size to detect that every row is selected.
     */
    int index = 0;
    private TextView tvAll;
    private ImageView imgAll;
    private LinearLayout llAll;
    private boolean isSelectAll = false;
    /**
     * Page size sent with every list request.
     */
    private int size = 10;
    /**
     * Moved back by one when a load fails, so the next load-more asks for the same page again.
     */
    int current = 1;//当前页面  刷新的时候传1
    private TextView tvExamine;
    private LinearLayout llExamine;
    /**
     * Filters sent with each list request; null until the callback registered in onCreateView
     * supplies them.
     */
    private  String seriesId;
    private  String salesId;
    /**
     * Comma-joined selection strings, aligned by position: the n-th entry of clueRecordIds,
     * dateTypes and actionIds comes from the same row. They are rebuilt on every selection change
     * and split apart again when an audit is sent.
     */
    private  String actionIds;
    private  String clueRecordIds;
    private String dateTypes;
    /**
     * Scratch builders for those strings; each holds one trailing comma per selected row until
     * trimmed.
     */
    private  StringBuilder sbActionId;
    private  StringBuilder sbClientId;
    private  StringBuilder sbDateTypeId;
    /**
     * Search text sent with each request; within this class it stays empty.
     */
    private String search = "";
    /**
     * Local receiver registered in onActivityCreated and released in onDestroyView.
     */
    private BroadcastReceiver defeatReceiver;


    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        Log.e("TelManagerAvailFragment", "0");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.tel_manager_avail_fragment, null, false);

        initView(v);

        // Registers a callback through setAvailData; when it delivers a series and a sales id,
        // they become the list filters, old rows are cleared so the new page is not appended to
        // them, and loading restarts at page 1.
        new SaleManagerCheckActivity().setAvailData((seriesId1, salesId1) -> {
            seriesId = seriesId1;
            salesId = salesId1;
            current = 1;
            list.clear();
            getListData();
        });
        // Initial load of page 1 with whatever filters are set at this point.
        getListData();

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    void getListData() {
        //有效审核列表:
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .getTelManagerAvailChecklist(size,current,search,seriesId,"",salesId,"")
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<TelManagerAvailData>(loading, getContext()) {

            @Override
            public void onNext(TelManagerAvailData telManagerAvailData) {

                // A failed or empty response undoes the page advance made by onLoadMore (e.g.
                // current 3 goes back to 2) so the next pull re-requests that page; page 1 is
                // never moved below 1. Both indicators are finished as failed.
                if (!telManagerAvailData.isSuccess() || telManagerAvailData.getData() == null) {
                    if (current > 1) {
                        current -= 1;
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }
                    return;
                }
                if (telManagerAvailData.isSuccess()) {
                    if (telManagerAvailData.getData() != null) {

                        // An empty page means nothing further can be loaded; otherwise load-more
                        // is re-enabled and each record is appended unselected.
                        if (telManagerAvailData.getData().getRecords().size() == 0) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                            refreshLayout.setNoMoreData(false);

                            for (int i = 0; i < telManagerAvailData.getData().getRecords().size(); i++) {
                                // Gender is turned into text by string concatenation before it
                                // goes into the row.
                                list.add(new TelManagerAvailListBean(telManagerAvailData.getData().getRecords().get(i).getClueId(),
                                        telManagerAvailData.getData().getRecords().get(i).getApplyDate(),
                                        telManagerAvailData.getData().getRecords().get(i).getConsult(),
                                        telManagerAvailData.getData().getRecords().get(i).getCustomerName(),
                                        telManagerAvailData.getData().getRecords().get(i).getGender()+"",
                                        telManagerAvailData.getData().getRecords().get(i).getInteCarType(),
                                        telManagerAvailData.getData().getRecords().get(i).getReason(),
                                        telManagerAvailData.getData().getRecords().get(i).getDataType(),
                                        telManagerAvailData.getData().getRecords().get(i).getActionId(), false));
                            }
                        }
                        // Only the first page shows the tip, and it reports the server total
                        // rather than the number of rows in this page.
                        if (current == 1) {
                            if (telManagerAvailData.getData().getRecords().size() == 0) {
                                mTipView.show("无更多新内容");
                            } else {
                                mTipView.show("更新了" + telManagerAvailData.getData().getTotal() + "条新内容");
                            }

                        }


                        // Ends whichever indicator is running, refresh or load-more, as
                        // successful.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                        }

                        // Every row, including rows from earlier pages, is deselected, matching
                        // index being reset to 0 below so the counter agrees with the rows.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelect(false);
                        }
                        mAdapter.notifyDataSetChanged();

                        // Reaching the last page, e.g. current 3 with pages 3, turns off further
                        // load-more, as does an empty page.
                        if (current == telManagerAvailData.getData().getPages() || telManagerAvailData.getData().getRecords().size() == 0) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                            refreshLayout.setNoMoreData(false);
                        }

                        // Selection UI returns to its empty state: the approve button is disabled
                        // and its label shows zero.
                        index = 0;
                        setBtnBackground(index);
                        tvAll.setText("全选");
                        imgAll.setImageResource(R.mipmap.checkbox_normal);
                        isSelectAll = false;
                        tvExamine.setText("审批(" + String.valueOf(index) + ")");
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Same rollback as the failure branch of onNext, so a failed load-more can be
                // retried for the same page.
                if (current > 1) {
                    current -= 1;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initView(View v1) {
        recycleView = (RecyclerView) v1.findViewById(R.id.recycle_view);
        refreshLayout = (SmartRefreshLayout) v1.findViewById(R.id.smart_refresh_layout);
        mTipView = (TipView) v1.findViewById(R.id.tip_view);
        tvExamine = (TextView) v1.findViewById(R.id.tv_examine);
        llExamine = (LinearLayout) v1.findViewById(R.id.ll_examine);

        // Vertical list. The adapter gets list and this fragment as its check listener, and the
        // fragment also handles item clicks, refresh, load-more and both bottom buttons.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        mAdapter = new TelManagerAvailAdapter(getActivity(), this);
        recycleView.setAdapter(mAdapter);
        mAdapter.notifyAdapter(list, false);
        mAdapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        tvAll = (TextView) v1.findViewById(R.id.tv_all);
        imgAll = (ImageView) v1.findViewById(R.id.img_all);
        llAll = (LinearLayout) v1.findViewById(R.id.ll_all);
        llAll.setOnClickListener(this);
        llExamine.setOnClickListener(this);


    }

    /**
     * Toggles between selecting and deselecting every row the adapter holds, sets index to the row
     * count or 0, then rebuilds the three comma-joined strings from the selected rows.
     */
    private void selectAllMain() {
        if (null == mAdapter)
            return;
        if (isSelectAll == false) {
            int length = mAdapter.getMyLiveList().size();
            for (int i = 0; i < length; i++) {
                mAdapter.getMyLiveList().get(i).setSelect(true);
            }
            // index becomes the adapter's row count, e.g. 20 after two pages of 10, so the button
            // label counts all of them.
            index = mAdapter.getMyLiveList().size();
            tvAll.setText("取消全选");
            imgAll.setImageResource(R.mipmap.checkbox_selected);
            isSelectAll = true;
        } else {
            int length = mAdapter.getMyLiveList().size();
            for (int i = 0; i < length; i++) {
                mAdapter.getMyLiveList().get(i).setSelect(false);
            }
            index = 0;
            tvAll.setText("全选");
            imgAll.setImageResource(R.mipmap.checkbox_normal);
            isSelectAll = false;
        }
        mAdapter.notifyDataSetChanged();
        setBtnBackground(index);
        tvExamine.setText("审批(" + String.valueOf(index) + ")");

        // New builders, so ids from an earlier selection do not carry over.
        sbClientId = new StringBuilder();
        sbDateTypeId = new StringBuilder();
        sbActionId = new StringBuilder();
        for (int i = 0; i < mAdapter.getMyLiveList().size(); i++) {
            if (mAdapter.getMyLiveList().get(i).isSelect()) {
                sbClientId.append(mAdapter.getMyLiveList().get(i).getClueId()).append(",");
                sbDateTypeId.append(mAdapter.getMyLiveList().get(i).getDataType()).append(",");
                sbActionId.append(mAdapter.getMyLiveList().get(i).getActionId()).append(",");
            }


        }

        // Trims the trailing comma. One selected id: "5," splits into one part and the comma is
        // removed, giving "5". No selection: the builder is empty, "" also splits into one part
        // and stays "", which keeps substring(0, -1) from throwing. Two ids: "5,7," splits into
        // two parts and the last character is cut, giving "5,7".
        if (sbClientId.toString().split(",").length ==1){
            clueRecordIds = sbClientId.toString().replace(",","");
            Log.e("clueRecordIds111", clueRecordIds + "");


        }else {
            clueRecordIds = sbClientId.substring(0,sbClientId.length()-1);
            Log.e("clueRecordIds", clueRecordIds + "");
        }
        // Same trimming for the data types.
        if (sbDateTypeId.toString().split(",").length ==1){
            dateTypes = sbDateTypeId.toString().replace(",","");
            Log.e("dateTypes111", dateTypes + "");


        }else {
            dateTypes = sbDateTypeId.substring(0,sbDateTypeId.length()-1);
            Log.e("dateTypes", dateTypes + "");
        }

        // Same trimming for the action ids.
        if (sbActionId.toString().split(",").length ==1){
            actionIds = sbActionId.toString().replace(",","");
            Log.e("actionIds111", actionIds + "");


        }else {
            actionIds = sbActionId.substring(0,sbActionId.length()-1);
            Log.e("actionIds", actionIds + "");
        }

    }


    /**
     * 上拉加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before fetching; getListData moves it back if the fetch fails.
        current += 1;
        getListData();
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Rows are cleared and the adapter notified before the request, so stale rows are gone
        // while the refresh runs.
        current = 1;
        list.clear();
        mAdapter.notifyDataSetChanged();
        getListData();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_all:
                //全选操作
                //全选按钮点击
                selectAllMain();
                break;
            case R.id.ll_examine:
                //审核操作
                BottomUIUtils.telManagerSelectView(getActivity(), dataBack -> {
                    if (1 == dataBack) {
                        postApproval();
                    } else if (2 == dataBack) {
                        reject();
                    } else if (3 == dataBack) {
                        // The trimmed comma strings go along as extras, and isFrom names the
                        // calling screen.
                        startActivity(new Intent(getActivity(), SelectSalesActivity.class).putExtra("isFrom", "TelManagerAvailFragment")
                                .putExtra("clueRecordIds",clueRecordIds).putExtra("dataTypes",dateTypes).putExtra("actionId",actionIds));

                    }

                });


                break;

            default:
                break;

        }
    }

    /**
     * Splits the three comma strings back into lists and builds one TelManagerDe per clue id,
     * pairing entries by position, which holds because all three strings come from the same loop.
     * The first argument is "0" here and "1" in reject, and the third is empty. An empty or
     * non-numeric clue id makes Integer.parseInt throw NumberFormatException; the approve button
     * is disabled while index is 0.
     */
    private void postApproval() {
        //无效审核数据提交审批

        String[] sourceStrArray = clueRecordIds.split(",");
        List<String> clueRecordId = new ArrayList<>();
        for (int i = 0; i < sourceStrArray.length; i++) {//创建集合并赋值
            clueRecordId.add(sourceStrArray[i]);
        }

        String[] ea = dateTypes.split(",");
        List<String> dataTypes = new ArrayList<>();
        for (int i = 0; i < ea.length; i++) {//创建集合并赋值
            dataTypes.add(ea[i]);
        }

        String[] eaa = actionIds.split(",");
        List<String> actionId = new ArrayList<>();
        for (int i = 0; i < eaa.length; i++) {//创建集合并赋值
            actionId.add(eaa[i]);
        }

        List<TelManagerDe> auditDetail = new ArrayList();
        for (int i = 0; i < clueRecordId.size(); i++) {
            auditDetail.add(new TelManagerDe("0", Integer.parseInt(clueRecordId.get(i)), "", dataTypes.get(i), actionId.get(i)));
        }

        // Request body: auditType "0", the detail list and an empty consults value, serialized by
        // NetUtil.mapToJsonBody.
        Map<Object, Object> map = new HashMap<>();
        map.put("auditType", "0");
        map.put("clueAuditDetails", auditDetail);
        map.put("consults", "");


        Log.e("无效审批入参==批准", map.toString());

        RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class)
                .clueAudit(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<JsonObject>(loading, getActivity()) {

            @Override
            public void onNext(JsonObject jsonObject) {
                // On success, reload from page 1; a successful list response then clears the
                // selection UI.
                current = 1;
                list.clear();
                getListData();
            }
        });

    }

    /**
     * Opens a second bottom sheet; the value it returns goes in as each detail's third argument,
     * with "1" as the first. Otherwise this mirrors postApproval: the same position-paired split,
     * the same parseInt rule and the same body fields, serialized by NetUtil.objToJsonBody.
     */
    private void reject() {
        //驳回
        BottomUIUtils.telManagerSelectRejectView(getActivity(), dataBack -> {

            String[] sourceStrArray = clueRecordIds.split(",");
            List<String> clueRecordId = new ArrayList<>();
            for (int i = 0; i < sourceStrArray.length; i++) {//创建集合并赋值
                clueRecordId.add(sourceStrArray[i]);
            }

            String[] ea = dateTypes.split(",");
            List<String> dataTypes = new ArrayList<>();
            for (int i = 0; i < ea.length; i++) {//创建集合并赋值
                dataTypes.add(ea[i]);
            }

            String[] eaa = actionIds.split(",");
            List<String> actionId = new ArrayList<>();
            for (int i = 0; i < eaa.length; i++) {//创建集合并赋值
                actionId.add(eaa[i]);
            }

            List<TelManagerDe> auditDetail = new ArrayList();
            for (int i = 0; i < clueRecordId.size(); i++) {
                auditDetail.add(new TelManagerDe("1", Integer.parseInt(clueRecordId.get(i)), dataBack, dataTypes.get(i), actionId.get(i)));
            }

            Map<Object, Object> map = new HashMap<>();
            map.put("auditType", "0");
            map.put("clueAuditDetails", auditDetail);
            map.put("consults", "");


            Log.e("审批入参==驳回", map.toString());

            RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class)
                    .clueAudit(NetUtil.objToJsonBody(map))
                    .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<JsonObject>(loading, getActivity()) {

                @Override
                public void onNext(JsonObject jsonObject) {
                    // The counter is reset and the button disabled at once, before the reload
                    // completes.
                    index = 0;
                    setBtnBackground(0);
                    current = 1;
                    list.clear();
                    getListData();

                }
            });

        });


    }

    /**
     * Flips the tapped row and moves index by one in step. When index reaches the list size (e.g.
     * the third tap in a three-row list), the select-all control switches to its selected state;
     * any deselect clears it. It then rebuilds the comma strings from the passed list the same way
     * selectAllMain does.
     */
    @Override
    public void onCheckClickListener(int position, List<TelManagerAvailListBean> list) {
        TelManagerAvailListBean mainBeanDetail = list.get(position);
        if (!mainBeanDetail.isSelect()) {
            index = index + 1;
            mainBeanDetail.setSelect(true);
            if (index == list.size()) {
                isSelectAll = true;
                tvAll.setText("取消全选");
                imgAll.setImageResource(R.mipmap.checkbox_selected);
            }
        } else {
            mainBeanDetail.setSelect(false);
            index = index - 1;
            isSelectAll = false;
            tvAll.setText("全选");
            imgAll.setImageResource(R.mipmap.checkbox_normal);
        }
        setBtnBackground(index);
        tvExamine.setText("审批(" + String.valueOf(index) + ")");

        mAdapter.notifyDataSetChanged();


        // New builders, so ids from an earlier selection do not carry over.
        sbClientId = new StringBuilder();

        sbDateTypeId = new StringBuilder();

        sbActionId = new StringBuilder();


        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).isSelect()) {
                sbClientId.append(list.get(i).getClueId()).append(",");
                sbDateTypeId.append(list.get(i).getDataType()).append(",");
                sbActionId.append(list.get(i).getActionId()).append(",");
            }

        }

        // The part counts decide the trimming below: one part covers both a single id and an empty
        // selection, where substring would throw.
        String[] sourceStrArray = sbClientId.toString().split(",");
        String[] ea = sbDateTypeId.toString().split(",");
        String[] eaa = sbActionId.toString().split(",");
        //剪切掉拼接成的字符串最后一位的逗号
        if (sourceStrArray.length ==1){
            clueRecordIds = sbClientId.toString().replace(",","");
            Log.e("clueRecordIds111", clueRecordIds + "");


        }else {
            clueRecordIds = sbClientId.substring(0,sbClientId.length()-1);
            Log.e("clueRecordIds", clueRecordIds + "");
        }
        if (ea.length ==1){
            dateTypes = sbDateTypeId.toString().replace(",","");
            Log.e("dateTypes111", dateTypes + "");


        }else {
            dateTypes = sbDateTypeId.substring(0,sbDateTypeId.length()-1);
            Log.e("dateTypes", dateTypes + "");
        }

        if (eaa.length ==1){
            actionIds = sbActionId.toString().replace(",","");
            Log.e("actionIds111", actionIds + "");


        }else {
            actionIds = sbActionId.substring(0,sbActionId.length()-1);
            Log.e("actionIds", actionIds + "");
        }



    }

    /**
     * 设置审核的按钮背景色
     */
    void setBtnBackground(int count) {
        // Any nonzero count enables the approve button in blue with white text; zero disables it
        // in grey. Objects.requireNonNull throws if the fragment is no longer attached to an
        // activity.
        if (count != 0) {
            llExamine.setBackgroundColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            llExamine.setEnabled(true);
            tvExamine.setTextColor(Color.WHITE);
        } else {
            llExamine.setBackgroundColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.color_d8d8d8));
            llExamine.setEnabled(false);
            tvExamine.setTextColor(getResources().getColor(R.color.zeplin_dark));
        }

    }

    @Override
    public void onItemClickListener(int position, List<TelManagerAvailListBean> list) {
        // Opens the detail screen only when ViewCanClickUtils.isFastClick() returns true. The clue
        // id is sent under the extra key actionId and the action id under action, with dataType
        // fixed to clue.
        if (ViewCanClickUtils.isFastClick()) {
            startActivity(new Intent(ContextHelper.getContext(), CustomerInfoDetailTelManagerActivity.class)
                    .putExtra("actionId", list.get(position).getClueId())
                    .putExtra("dataType", "clue")
                    .putExtra("action", list.get(position).getActionId()));
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //注册广播
        LocalBroadcastManager broadcastManager=LocalBroadcastManager.getInstance(getActivity());
        // Listens for local broadcasts with this action; only an extra data equal to "refresh"
        // triggers a reload from page 1 with the current filters.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CART_BROADCAST_DEFEAT");
        defeatReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //更新UI
                if ("refresh".equals(intent.getStringExtra("data"))){
                    Log.e("==seriesIdDefeat==",seriesId + "=");
                    Log.e("==salesIdDefeat==",salesId + "=");
                    current = 1;
                    list.clear();
                    getListData();
                }

            }
        };
        broadcastManager.registerReceiver(defeatReceiver, intentFilter);


    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view goes away, pairing with the registration in
        // onActivityCreated, and nulls the field so a repeat call skips it.
        if (defeatReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(defeatReceiver);
            defeatReceiver = null;
        }
        super.onDestroyView();
    }
}
