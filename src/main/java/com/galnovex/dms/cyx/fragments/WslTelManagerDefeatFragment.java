/*
 * Shows a paged, pull-to-refresh list of pending defeat records, lets the user tick rows, and
 * submits the ticked rows for approval or rejection, or forwards them to sales selection.
 * getListData fetches one page at a time into mList, using the page counter current and four
 * filter ids, and resets all selection state after each successful load. The tick handlers keep a
 * selected count and rebuild three comma-joined strings of clue ids, data types and action ids.
 * postApproval and reject split those strings back into lists and pair them by position. After an
 * audit call, a filter callback or a local "refresh" broadcast, the list reloads from page 1.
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
import android.text.TextUtils;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.CustomerInfoDetailTelManagerActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.activity.SelectSalesActivity;
import com.galnovex.dms.cyx.ss.activity.WslTelManagerCheckActivity;
import com.galnovex.dms.cyx.ss.adapter.TelManagerDefeatAdapter;
import com.galnovex.dms.cyx.ss.bean.TelManagerDe;
import com.galnovex.dms.cyx.ss.bean.TelManagerDefeatData;
import com.galnovex.dms.cyx.ss.bean.TelManagerDefeatListBean;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One fragment acts as the refresh/load-more listener, the click listener for the select-all and
 * examine bars, and the adapter's tick and row-click listener, so every interaction path funnels
 * into the shared fields below.
 */
public class WslTelManagerDefeatFragment extends BaseFragment implements OnRefreshLoadMoreListener, View.OnClickListener, TelManagerDefeatAdapter.OnCheckClickListener, TelManagerDefeatAdapter.OnItemClickListener {
    private RecyclerView recycleView;
    private SmartRefreshLayout refreshLayout;
    private TipView mTipView;
    private View v;
    private DialogCenterLoading mLoading;
    /**
     * Accumulates rows across pages; cleared before every reload from page 1 and appended to by
     * each successful page fetch.
     */
    List<TelManagerDefeatListBean> mList = new ArrayList<>();
    private TelManagerDefeatAdapter mAdapter;
    private TextView tvExamine;
    private LinearLayout llExamine;
    /**
     * Number of currently ticked rows; drives the "审批(n)" label and whether the examine bar is
     * enabled.
     */
    private int index = 0;
    private TextView tvAll;
    private ImageView imgAll;
    private LinearLayout llAll;
    /**
     * True while every row is ticked; selectAllMain reads it to decide whether to tick all rows or
     * untick all rows.
     */
    private boolean isSelectAll = false;
    /**
     * Rebuilt from scratch on every selection change; each ticked row contributes its clue id
     * followed by a comma.
     */
    private StringBuilder sbClientId;
    private StringBuilder sbDataType;
    private StringBuilder sbActionId;
    /**
     * Page size sent with every list request.
     */
    private int size = 10;
    /**
     * 1-based page number; incremented before load-more and rolled back on failure so a retry asks
     * for the same page.
     */
    int current = 1;
    private LinearLayout ll_no_search;
    private String search = "";
    /*私有数据通知*/
    private LocalBroadcastManager broadcastManager;
    /**
     * Kept so onDestroyView can unregister exactly the receiver registered in onActivityCreated.
     */
    private BroadcastReceiver mReceiver;
    /**
     * Comma-joined clue ids of the ticked rows, in list order; dataTypes and actionId hold the
     * matching values at the same positions, which the audit calls rely on when they pair entries
     * by index.
     */
    private String clueRecordIds;
    private String dataTypes;
    private String actionId;
    /*筛选*/
    private String threadHotIdDefeat;//线索类型
    /**
     * These filter ids stay null until the filter callback in onCreateView sets them, and are
     * passed unchanged to every list query.
     */
    private String qualityIdDefeat;//意向等级
    private String seriesIdDefeat;//意向车系
    private String salesIdDefeat;//归属专员

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean b) {
        // Only logs; no reload happens on visibility changes.
        Log.e("=DefeatFragment", "1");
    }

    @SuppressLint("ValidFragment")
    public WslTelManagerDefeatFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so no layout params come from a container.
        v = inflater.inflate(R.layout.tel_manager_defeat_fragment, null, false);
        mLoading = new DialogCenterLoading(getActivity());
        initView(v);
        //筛选返回
        new WslTelManagerCheckActivity().setData((threadHotId, qualityId, seriesId, salesId) -> {
            threadHotIdDefeat = threadHotId;
            qualityIdDefeat = qualityId;
            seriesIdDefeat = seriesId;
            salesIdDefeat = salesId;
            current = 1;
            mList.clear();
            getListData();
        });
        // Initial load of page 1 with whatever filters are set, which are null on first creation.
        getListData();
        return v;
    }

    /**
     * Requests page current with the current filters and appends the returned records to mList. On
     * success it also resets every tick, the selected count and the select-all label, so a reload
     * never leaves stale selections. On failure it rolls current back.
     */
    final void getListData() {
        mLoading.show();
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class).
                getTelManagerDefeatChecklist(size, current, search, seriesIdDefeat, qualityIdDefeat, salesIdDefeat, threadHotIdDefeat)
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<TelManagerDefeatData>(loading, getContext()) {
            @Override
            public void onNext(TelManagerDefeatData data) {
                mLoading.close();
                // An unsuccessful response or a null data body is handled like an empty result in
                // the else branch: the list is hidden and paging is rolled back.
                if (data.isSuccess() && data.getData() != null) {
                    // An empty page ends load-more; otherwise load-more is re-enabled, because an
                    // earlier empty page may have switched it off.
                    if (data.getData().getRecords().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.setNoMoreData(false);
                        for (int i = 0; i < data.getData().getRecords().size(); i++) {
                            // Each record becomes an unticked bean; gender is turned into a string
                            // by concatenation.
                            mList.add(new TelManagerDefeatListBean(
                                    data.getData().getRecords().get(i).getClueId(),
                                    data.getData().getRecords().get(i).getApplyDate(),
                                    data.getData().getRecords().get(i).getConsult(),
                                    data.getData().getRecords().get(i).getCustomerName(),
                                    "" + data.getData().getRecords().get(i).getGender(),
                                    data.getData().getRecords().get(i).getInteCarType(),
                                    data.getData().getRecords().get(i).getReason(),
                                    data.getData().getRecords().get(i).getDataType(),
                                    data.getData().getRecords().get(i).getActionId(),
                                    false));
                        }
                    }
                    // Empty-state view is chosen from the accumulated list, so an empty later page
                    // still shows the earlier rows.
                    if (mList.size() == 0) {
                        recycleView.setVisibility(View.GONE);
                        ll_no_search.setVisibility(View.VISIBLE);
                    } else {
                        recycleView.setVisibility(View.VISIBLE);
                        ll_no_search.setVisibility(View.GONE);
                    }
                    //获取新数据时
                    if (current == 1) {
                        if (data.getData().getRecords().size() == 0) {
                            mTipView.show("无更多新内容");
                        } else {
                            mTipView.show("更新了" + data.getData().getTotal() + "条新内容");
                        }
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(true);
                    }
                    // Clears all ticks, including rows from earlier pages, so that index can
                    // safely be reset to 0 below.
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setSelect(false);
                    }
                    mAdapter.notifyDataSetChanged();
                    index = 0;//初始选中状态
                    setBtnBackground(index);
                    tvAll.setText("全选");
                    imgAll.setImageResource(R.mipmap.checkbox_normal);
                    isSelectAll = false;//全选初始状态
                    tvExamine.setText("审批(" + String.valueOf(index) + ")");
                } else {
                    recycleView.setVisibility(View.GONE);
                    ll_no_search.setVisibility(View.VISIBLE);
                    // Example: a load-more for page 3 fails, so current goes back to 2 and the
                    // next load-more asks for page 3 again; page 1 is never decremented.
                    if (current > 1) {
                        current--;
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mLoading.close();
                // Same rollback as the unsuccessful-response path, so both failure routes leave
                // current pointing at the last page that loaded.
                if (current > 1) {
                    current--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    private void initView(View v) {
        recycleView = v.findViewById(R.id.recycle_view);
        refreshLayout = v.findViewById(R.id.smart_refresh_layout);
        mTipView = v.findViewById(R.id.tip_view);
        tvExamine = v.findViewById(R.id.tv_examine);
        llExamine = v.findViewById(R.id.ll_examine);
        ll_no_search = v.findViewById(R.id.ll_no_search);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        //创建并设置Adapter
        mAdapter = new TelManagerDefeatAdapter(getActivity(), this);
        recycleView.setAdapter(mAdapter);
        // The adapter receives mList here; later code mutates mList and then calls
        // notifyDataSetChanged on this adapter.
        mAdapter.notifyAdapter(mList, false);//默认进来的不选中
        mAdapter.setOnItemClickListener(this);

        //刷新
        refreshLayout.setOnRefreshLoadMoreListener(this);

        tvAll = v.findViewById(R.id.tv_all);
        imgAll = v.findViewById(R.id.img_all);
        llAll = v.findViewById(R.id.ll_all);
        llAll.setOnClickListener(this);
        llExamine.setOnClickListener(this);
    }

    //全选
    private void selectAllMain() {
        if (mAdapter == null) {
            return;
        }
        if (!isSelectAll) {
            for (int i = 0, size = mAdapter.getMyLiveList().size(); i < size; i++) {
                mAdapter.getMyLiveList().get(i).setSelect(true);
            }
            // The selected count becomes the full row count, which keeps it in step with the
            // per-row tick handler.
            index = mAdapter.getMyLiveList().size();
            tvAll.setText("取消全选");
            imgAll.setImageResource(R.mipmap.checkbox_selected);
            isSelectAll = true;
        } else {
            for (int i = 0, size = mAdapter.getMyLiveList().size(); i < size; i++) {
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
        //选中的时候把ID添加进去
        sbClientId = new StringBuilder();
        sbDataType = new StringBuilder();
        sbActionId = new StringBuilder();
        for (int i = 0; i < mAdapter.getMyLiveList().size(); i++) {
            if (mAdapter.getMyLiveList().get(i).isSelect()) {
                sbClientId.append(mAdapter.getMyLiveList().get(i).getClueId()).append(",");
                sbDataType.append(mAdapter.getMyLiveList().get(i).getDataType()).append(",");
                sbActionId.append(mAdapter.getMyLiveList().get(i).getActionId()).append(",");
            }
        }
        // Trailing-comma handling: no ticks gives "" and split yields one empty element, so the
        // result is ""; one tick "12," gives "12"; two ticks "12,15," split into two parts, so the
        // last character is cut, giving "12,15".
        if (sbClientId.toString().split(",").length == 1) { //只有一个时，不用截取逗号
            clueRecordIds = sbClientId.toString().replace(",", "");
            Log.e("clueRecordIds111", "" + clueRecordIds);
        } else {
            clueRecordIds = sbClientId.substring(0, sbClientId.length() - 1);
            Log.e("clueRecordIds", "" + clueRecordIds);
        }
        if (sbDataType.toString().split(",").length == 1) { //只有一个时，不用截取逗号
            dataTypes = sbDataType.toString().replace(",", "");
            Log.e("dataTypes111", "" + dataTypes);
        } else {
            dataTypes = sbDataType.substring(0, sbDataType.length() - 1);
            Log.e("dataTypes", "" + dataTypes);
        }
        if (sbActionId.toString().split(",").length == 1) { //只有一个时，不用截取逗号
            actionId = sbActionId.toString().replace(",", "");
            Log.e("actionId111", "" + actionId);
        } else {
            actionId = sbActionId.substring(0, sbActionId.length() - 1);
            Log.e("actionId", "" + actionId);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page before fetching; getListData undoes this if the request fails.
        current++;
        getListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears rows and notifies the adapter before the request, so old rows vanish at once
        // instead of staying visible until the response arrives.
        current = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        getListData();
    }

    @Override
    public void onDestroyView() {
        // Null checks cover a view destroyed before onActivityCreated registered the receiver;
        // nulling the field afterwards prevents a second unregister.
        if (broadcastManager != null && mReceiver != null) {
            broadcastManager.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        super.onDestroyView();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_all:     //全选
                selectAllMain();
                break;
            case R.id.ll_examine:     //审批
                // The examine action proceeds only when the joined clue ids are non-empty, meaning
                // at least one row was ticked when the strings were last rebuilt.
                if (!TextUtils.isEmpty(clueRecordIds)) {
                    // The bottom sheet reports a choice: 1 approves, 2 rejects, and 3 opens sales
                    // selection with the three joined strings; any other value does nothing.
                    BottomUIUtils.telManagerSelectView(getActivity(), i -> {
                        if (1 == i) {     //同意
                            postApproval();
                        } else if (2 == i) {  //驳回
                            reject();
                        } else if (3 == i) {  //选择销售
                            startActivity(new Intent(getActivity(), SelectSalesActivity.class)
                                    .putExtra("isFrom", "TelManagerDefeatFragment")
                                    .putExtra("clueRecordIds", clueRecordIds)
                                    .putExtra("dataTypes", dataTypes)
                                    .putExtra("actionId", actionId)
                            );
                        }
                    });
                }
                break;
        }
        // Analytics tracking runs for every click, whichever branch was taken.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //同意
    private void postApproval() {
        // Splits the three joined strings and pairs them by position; for example, ids "12,15"
        // with types "a,b" produce two entries, (12,a) and (15,b). Each clue id must parse as an
        // int, or parseInt throws.
        String approvals = clueRecordIds;
        String[] approvalArray = approvals.split(","); //同意
        List<String> approvalList = new ArrayList<>();
        for (int i = 0; i < approvalArray.length; i++) {
            approvalList.add(approvalArray[i]);
        }
        String dataTy = dataTypes;
        String[] approvalArray1 = dataTy.split(",");
        List<String> approvalList1 = new ArrayList<>();
        for (int i = 0; i < approvalArray1.length; i++) {
            approvalList1.add(approvalArray1[i]);
        }
        String actionI = actionId;
        String[] approvalArray2 = actionI.split(",");
        List<String> approvalList2 = new ArrayList<>();
        for (int i = 0; i < approvalArray2.length; i++) {
            approvalList2.add(approvalArray2[i]);
        }
        List<TelManagerDe> plist = new ArrayList<TelManagerDe>();
        for (int n = 0; n < approvalList.size(); n++) {
            // The approve entry uses "0" as its first value and an empty text where reject passes
            // the user's reason.
            TelManagerDe telManagerDe = new TelManagerDe("0", Integer.parseInt(approvalList.get(n)), "", approvalList1.get(n), approvalList2.get(n));
            plist.add(telManagerDe);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("auditType", "1");              //战败
        map.put("clueAuditDetails", plist);
        map.put("consults", "");
        Log.e("战败审批入参==批准", map.toString());
        RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class).clueAudit(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<JsonObject>(loading, getActivity()) {
            @Override
            public void onNext(JsonObject data) {
                // After a successful audit, the list reloads from page 1, which also clears all
                // ticks.
                current = 1;
                mList.clear();
                getListData();
            }
        });
    }

    //驳回
    private void reject() {
        // The rejection sheet first collects a reason string s; the request is built only inside
        // its callback, so nothing is sent if the sheet produces no reason.
        BottomUIUtils.telManagerSelectRejectView(getActivity(), s -> {
            String approvals = clueRecordIds;
            String[] approvalArray = approvals.split(",");
            List<String> approvalList = new ArrayList<>();
            for (int i = 0; i < approvalArray.length; i++) {
                approvalList.add(approvalArray[i]);
            }
            String dataTy = dataTypes;
            String[] approvalArray1 = dataTy.split(",");
            List<String> approvalList1 = new ArrayList<>();
            for (int i = 0; i < approvalArray1.length; i++) {
                approvalList1.add(approvalArray1[i]);
            }
            String actionI = actionId;
            String[] approvalArray2 = actionI.split(",");
            List<String> approvalList2 = new ArrayList<>();
            for (int i = 0; i < approvalArray2.length; i++) {
                approvalList2.add(approvalArray2[i]);
            }
            List<TelManagerDe> plist = new ArrayList<TelManagerDe>();
            for (int n = 0; n < approvalList.size(); n++) {
                // The same position pairing as in postApproval, but with "1" as the first value
                // and the chosen reason s.
                TelManagerDe telManagerDe = new TelManagerDe("1", Integer.parseInt(approvalList.get(n)), s, approvalList1.get(n), approvalList2.get(n));
                plist.add(telManagerDe);
            }
            Map<String, Object> map = new HashMap<>();
            map.put("auditType", "1");             //战败
            map.put("clueAuditDetails", plist);
            map.put("consults", "");
            Log.e("审批入参==驳回", plist.toString());
            RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class).clueAudit(NetUtil.mapToJsonBody(map))
                    .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<JsonObject>(loading, getActivity()) {
                @Override
                public void onNext(JsonObject data) {
                    current = 1;
                    mList.clear();
                    getListData();
                }
            });
        });
    }

    /*当前item是否选中
     * position 当前数据位置
     * list 实体类  */
    @Override
    public void onCheckClickListener(int position, List<TelManagerDefeatListBean> list) {

        // Toggles one row and keeps index equal to the number of ticked rows in the list passed
        // in.
        TelManagerDefeatListBean e = list.get(position);
        if (!e.isSelect()) {
            index++;
            e.setSelect(true);//"没选"--->"选中"
            // Example: with 3 rows and 2 already ticked, ticking the third makes index 3, which
            // equals the size, so the label switches to "取消全选".
            if (index == list.size()) {//index指的是被选中的条目数
                isSelectAll = true;
                tvAll.setText("取消全选");
                imgAll.setImageResource(R.mipmap.checkbox_selected);
            }
        } else {//"选中"--->"没选"
            e.setSelect(false);
            index--;
            // Unticking any row always clears the select-all state.
            isSelectAll = false;
            tvAll.setText("全选");
            imgAll.setImageResource(R.mipmap.checkbox_normal);
        }
        setBtnBackground(index);
        tvExamine.setText("审批(" + String.valueOf(index) + ")");
        mAdapter.notifyDataSetChanged();
        //选中的时候把ID添加进去
        sbClientId = new StringBuilder();
        sbDataType = new StringBuilder();
        sbActionId = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                sbClientId.append(list.get(i).getClueId()).append(",");
                sbDataType.append(list.get(i).getDataType()).append(",");
                sbActionId.append(list.get(i).getActionId()).append(",");
            }
        }
        // The split lengths decide how the trailing comma is removed, using the same rule as in
        // selectAllMain.
        String[] clueRecordIds = sbClientId.toString().split(",");
        String[] dataTypesArray = sbDataType.toString().split(",");
        String[] actionIds = sbActionId.toString().split(",");
        if (clueRecordIds.length == 1) { //只有一个时，不用截取逗号
            this.clueRecordIds = sbClientId.toString().replace(",", "");
            Log.e("clueRecordIds111", "" + this.clueRecordIds);
        } else {
            this.clueRecordIds = sbClientId.substring(0, sbClientId.length() - 1);
            Log.e("clueRecordIds", "" + this.clueRecordIds);
        }
        if (dataTypesArray.length == 1) { //只有一个时，不用截取逗号
            this.dataTypes = sbDataType.toString().replace(",", "");
            Log.e("dataTypes111", "" + this.dataTypes);
        } else {
            this.dataTypes = sbDataType.substring(0, sbDataType.length() - 1);
            Log.e("dataTypes", "" + this.dataTypes);
        }
        if (actionIds.length == 1) { //只有一个时，不用截取逗号
            this.actionId = sbActionId.toString().replace(",", "");
            Log.e("actionId111", "" + this.actionId);
        } else {
            this.actionId = sbActionId.substring(0, sbActionId.length() - 1);
            Log.e("actionId", "" + this.actionId);
        }
    }

    //同意和驳回里面的按钮根据需要设置背景颜色
    private void setBtnBackground(int len) {
        // Any non-zero count enables the examine bar; at zero it is greyed out and disabled, so
        // clicks on it stop reaching onClick.
        if (len != 0) { //选中了数据
            llExamine.setBackgroundColor(ContextHelper.getContext().getResources().getColor(R.color.zeplin_deep_sky_blue));
            llExamine.setEnabled(true);
            tvExamine.setTextColor(Color.WHITE);
        } else {  //未选中数据
            llExamine.setBackgroundColor(ContextHelper.getContext().getResources().getColor(R.color.color_d8d8d8));
            llExamine.setEnabled(false);
            tvExamine.setTextColor(ContextHelper.getContext().getResources().getColor(R.color.zeplin_dark));
        }
    }

    @Override
    public void onItemClickListener(final int position, List<TelManagerDefeatListBean> list) {
        //防止快速点击
        if (ViewCanClickUtils.isFastClick()) {
            // Opens the detail screen only when ViewCanClickUtils.isFastClick() returns true. The
            // clue id travels under the "actionId" key and the row's action id under "action".
            startActivity(new Intent(ContextHelper.getContext(), CustomerInfoDetailTelManagerActivity.class).putExtra("actionId", list.get(position).getClueId()).putExtra("dataType", list.get(position).getDataType()).putExtra("action", list.get(position).getActionId()).putExtra("isFrom", "StringDefeat"));
        }
    }

    /*私有数据通知*/
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //创建本地广播管理器
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        //新建IntentFilter
        IntentFilter filter = new IntentFilter();
        //添加Action
        filter.addAction("android.intent.action.CART_BROADCAST_DEFEAT");
        //把BroadcastReceiver()和action绑到一起
        broadcastManager.registerReceiver(mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the extra "refresh" triggers a reload; the current filter ids are kept, and
                // the list restarts at page 1.
                if ("refresh".equals(intent.getStringExtra("data"))) {
                    //接收到广播后，刷新数据
                    Log.e("==threadHotIdDefeat==", threadHotIdDefeat + "=");
                    Log.e("==qualityIdDefeat==", qualityIdDefeat + "=");
                    Log.e("==seriesIdDefeat==", seriesIdDefeat + "=");
                    Log.e("==salesIdDefeat==", salesIdDefeat + "=");
                    current = 1;
                    mList.clear();
                    getListData();
                }
            }
        }, filter);
    }

}
