/*
 * Shows a paged, pull-to-refresh list of clue records fetched from the checklist endpoint, lets
 * the user select rows, and then submits an approval or rejection for them or hands them to sales
 * selection. getListData requests one page and appends it to mList, which the adapter displays.
 * Pull-to-refresh, the filter callback, the local broadcast and each completed audit all reset
 * current to 1, clear mList and call it again. Row checkboxes and the select-all toggle keep index
 * and the comma-joined clueRecordIds, dataTypes and actionId in step with the selection, and
 * onClick, postApproval and reject read those strings afterwards.
 */
package com.galnovex.dms.cyx.fragments;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.CustomerInfoDetailTelManagerActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.activity.SaleManagerCheckActivity;
import com.galnovex.dms.cyx.ss.activity.SelectSalesActivity;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Acts as its own listener for refresh/load-more, for clicks on the select-all and audit bars, and
 * for the adapter's checkbox and row callbacks, so all selection state lives in the fields below.
 */
@SuppressLint("ValidFragment")
public class SaleManagerDefeatFragment extends BaseFragment implements OnRefreshLoadMoreListener, View.OnClickListener, TelManagerDefeatAdapter.OnCheckClickListener, TelManagerDefeatAdapter.OnItemClickListener {

    private View v;
    private RecyclerView recycleView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Backing list shared with the adapter through notifyAdapter in initView, so clearing or
     * appending here changes what the RecyclerView shows after a notify.
     */
    List<TelManagerDefeatListBean> mList = new ArrayList<>();
    private TelManagerDefeatAdapter mAdapter;
    private TipView mTipView;
    private TextView tvExamine;
    private LinearLayout llExamine;
    /**
     * Number of currently selected rows; drives the count in the audit label and whether the audit
     * bar is enabled.
     */
    private int index = 0;
    private boolean isSelectAll = false;
    private TextView tvAll;
    private ImageView imgAll;
    private LinearLayout llAll;
    /**
     * Page size sent with every request; current is the 1-based page number and is moved back on a
     * failed load-more.
     */
    private int size = 10;
    int current = 1;
    private String search = "";
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver mReceiver;
    /**
     * Series and sales filters passed to the checklist request; both stay null until the filter
     * callback in onCreateView supplies values.
     */
    private String seriesIdDefeat;
    private String salesIdDefeat;
    private StringBuilder sbClientId,sbDataType,sbActionId;
    /**
     * Selected rows joined with commas in list order, for example "12,34". They are rebuilt on
     * every selection change and split again by position when an audit is sent.
     */
    private String clueRecordIds,dataTypes,actionId;

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Only logs; visibility changes do not trigger any loading.
        Log.e("=DefeatFragment","1");
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.tel_manager_defeat_fragment, null, false);
        initView(v);
        // An activity instance is created here only to register the filter callback through
        // setData; it is not started.
        SaleManagerCheckActivity saleManagerCheckActivity = new SaleManagerCheckActivity();

        // When the callback delivers new series and sales ids, the list restarts from page 1 with
        // those filters.
        saleManagerCheckActivity.setData((seriesId, salesId) -> {
            seriesIdDefeat = seriesId;
            salesIdDefeat = salesId;
            current = 1;
            mList.clear();
            getListData();
        });

        return v;
    }


    /**
     * Adds one page to mList on success, then clears every row's selection and resets the
     * select-all and audit controls. Rows from earlier pages stay in mList, so a caller that wants
     * a fresh list clears it first, as onRefresh and the audit callbacks do.
     */
    final void getListData() {
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .getTelManagerDefeatChecklist(size, current, search, seriesIdDefeat, "", salesIdDefeat, "")
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<TelManagerDefeatData>(loading, getContext()) {
            @Override
            public void onNext(TelManagerDefeatData telManagerDefeatData) {
                // A response that is unsuccessful or has no data goes to the failure branch below,
                // the same as a network error.
                if (telManagerDefeatData.isSuccess() && telManagerDefeatData.getData() != null) {

                    // An empty page marks the end of data; a non-empty one re-enables load-more,
                    // because an earlier empty page may have disabled it.
                    if (telManagerDefeatData.getData().getRecords().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                        refreshLayout.setNoMoreData(false);
                        for (int i = 0; i < telManagerDefeatData.getData().getRecords().size(); i++) {
                            // Copies only the fields the adapter needs; gender is turned into a
                            // string and every row starts unselected.
                            mList.add(new TelManagerDefeatListBean(
                                    telManagerDefeatData.getData().getRecords().get(i).getClueId(),
                                    telManagerDefeatData.getData().getRecords().get(i).getApplyDate(),
                                    telManagerDefeatData.getData().getRecords().get(i).getConsult(),
                                    telManagerDefeatData.getData().getRecords().get(i).getCustomerName(),
                                    telManagerDefeatData.getData().getRecords().get(i).getGender() + "",
                                    telManagerDefeatData.getData().getRecords().get(i).getInteCarType(),
                                    telManagerDefeatData.getData().getRecords().get(i).getReason(),
                                    telManagerDefeatData.getData().getRecords().get(i).getDataType(),
                                    telManagerDefeatData.getData().getRecords().get(i).getActionId(),
                                    false));
                        }
                    }

                    // The tip appears only for a first-page load, showing the server's total count
                    // rather than the size of this page.
                    if (current == 1) {
                        if (telManagerDefeatData.getData().getRecords().size() == 0) {
                            mTipView.show("无更多新内容");
                        } else {
                            mTipView.show("更新了" + telManagerDefeatData.getData().getTotal() + "条新内容");
                        }

                    }
                    // Both refresh and load-more are finished because this method serves both
                    // gestures, and only one of them is pending.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(true);
                    }

                    // Clears selection on every row, including rows kept from earlier pages, so it
                    // matches index being reset to 0 below.
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setSelect(false);
                    }
                    mAdapter.notifyDataSetChanged();

                    // Reaching the last page stops further load-more; for example, with pages = 3,
                    // loading page 3 disables it, while pages 1 and 2 leave it on.
                    if (current == telManagerDefeatData.getData().getPages()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();

                    }
                    index = 0;
                    setBtnBackground(index);
                    tvAll.setText("全选");
                    imgAll.setImageResource(R.mipmap.checkbox_normal);
                    isSelectAll = false;
                    tvExamine.setText("审批(" + String.valueOf(index) + ")");
                } else {
                    // Undoes the increment made in onLoadMore. For example, a failed load of page
                    // 3 sets current back to 2, so the next load-more asks for page 3 again. Page
                    // 1 is never decremented.
                    if (current > 1) {
                        current--;
                    }
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Same rollback as the unsuccessful-response branch, so a network failure on
                // load-more can be retried for the same page.
                if (current > 1) {
                    current--;
                }
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * The adapter is given mList itself, so later changes to mList show up once
     * notifyDataSetChanged is called.
     */
    private void initView(View view) {
        recycleView = (RecyclerView) view.findViewById(R.id.recycle_view);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh_layout);
        mTipView = (TipView) view.findViewById(R.id.tip_view);
        tvExamine = (TextView) view.findViewById(R.id.tv_examine);
        llExamine = (LinearLayout) view.findViewById(R.id.ll_examine);

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        mAdapter = new TelManagerDefeatAdapter(getActivity(), this);
        recycleView.setAdapter(mAdapter);
        mAdapter.notifyAdapter(mList, false);
        mAdapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        tvAll = (TextView) view.findViewById(R.id.tv_all);
        imgAll = (ImageView) view.findViewById(R.id.img_all);
        llAll = (LinearLayout) view.findViewById(R.id.ll_all);

        // Both bars send their clicks to onClick; the audit bar only receives them while
        // setBtnBackground has it enabled.
        llAll.setOnClickListener(this);
        llExamine.setOnClickListener(this);
    }

    /**
     * 全选 && 反选
     */
    private void selectAllMain() {
        // Toggles every row the adapter holds, sets index to all rows or zero to match, and then
        // rebuilds the joined selection strings.
        if (mAdapter == null) {
            return;
        }
        if (!isSelectAll) {
            int size = mAdapter.getMyLiveList().size();
            for (int i = 0; i < size; i++) {
                mAdapter.getMyLiveList().get(i).setSelect(true);
            }
            index = mAdapter.getMyLiveList().size();

            tvAll.setText("取消全选");
            imgAll.setImageResource(R.mipmap.checkbox_selected);
            isSelectAll = true;
        } else {
            int size = mAdapter.getMyLiveList().size();
            for (int i = 0; i < size; i++) {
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

        // New builders are used each time, so the joined strings describe only the current
        // selection.
        sbClientId = new StringBuilder();
        sbDataType = new StringBuilder();
        sbActionId=new StringBuilder();
        for (int i = 0; i < mAdapter.getMyLiveList().size(); i++) {
            if (mAdapter.getMyLiveList().get(i).isSelect()) {
                sbClientId.append(mAdapter.getMyLiveList().get(i).getClueId()).append(",");
                sbDataType.append(mAdapter.getMyLiveList().get(i).getDataType()).append(",");
                sbActionId.append(mAdapter.getMyLiveList().get(i).getActionId()).append(",");
            }
        }
        // Strips the trailing comma. For "12," the split gives one piece, so the commas are
        // removed and "12" remains. For "12,34," the split gives two pieces and the last character
        // is cut, giving "12,34". An empty builder also splits to one piece and yields "", which
        // onClick treats as no selection.
        if (sbClientId.toString().split(",").length == 1) {
            clueRecordIds = sbClientId.toString().replace(",", "");
            Log.e("clueRecordIds111", clueRecordIds + "");
        } else {
            clueRecordIds = sbClientId.substring(0, sbClientId.length() - 1);
            Log.e("clueRecordIds", clueRecordIds + "");
        }

        if (sbDataType.toString().split(",").length == 1) {
            dataTypes = sbDataType.toString().replace(",", "");
            Log.e("dataTypes111", dataTypes + "");
        } else {
            dataTypes = sbDataType.substring(0, sbDataType.length() - 1);
            Log.e("dataTypes", dataTypes + "");

        }
        if (sbActionId.toString().split(",").length == 1) {
            actionId = sbActionId.toString().replace(",", "");
            Log.e("actionId111", actionId + "");
        } else {
            actionId= sbActionId.substring(0, sbActionId.length() - 1);
            Log.e("actionId", actionId+ "");

        }
    }

    //加载
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the next page; getListData moves current back if the request fails.
        current++;
        getListData();
    }

    //刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the list and notifies right away, so old rows vanish before the first page
        // arrives.
        current = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        getListData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep a second onDestroyView from unregistering the same
        // receiver twice.
        if (mReceiver != null) {
            broadcastManager.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                selectAllMain();
                break;

            case R.id.ll_examine:
                // The audit menu opens only when at least one clue id is joined into
                // clueRecordIds.
                if (!TextUtils.isEmpty(clueRecordIds)){
                    BottomUIUtils.telManagerSelectView(getActivity(), (select) -> {
                        if (1 == select) {//通过
                            postApproval();
                        } else if (2 == select) {//驳回
                            reject();
                        }
                        else if (3 == select) {//转销售
                            // Passes the joined strings through unchanged, so the sales-selection
                            // screen receives the same comma-separated format.
                            startActivity(new Intent(getActivity(), SelectSalesActivity.class).
                                    putExtra("isFrom","TelManagerDefeatFragment")
                                    .putExtra("clueRecordIds",clueRecordIds)
                                    .putExtra("dataTypes",dataTypes)
                                    .putExtra("actionId",actionId));
                        }
                    });
                }
                break;

        }

    }
    //通过
    private void postApproval() {
        // Splits the three joined strings and pairs them by position. They come from one loop over
        // the selected rows, so entry i of each belongs to the same row.
        String[] result = clueRecordIds.split(",");
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < result.length; i++) {
            strings.add(result[i]);
        }
        String[] result1 = dataTypes.split(",");
        List<String> strings1 = new ArrayList<>();
        for (int i = 0; i < result1.length; i++) {
            strings1.add(result1[i]);
        }
        String[] result2 = actionId.split(",");
        List<String> strings2 = new ArrayList<>();
        for (int i = 0; i < result2.length; i++) {
            strings2.add(result2[i]);
        }
        List<TelManagerDe> clueAuditDetails = new ArrayList<>();
        for (int i = 0; i < strings.size(); i++) {
            // Each detail is sent with "0" and an empty reason. The clue id must parse as an int,
            // or Integer.parseInt throws NumberFormatException before any request is made.
            clueAuditDetails.add(new TelManagerDe("0",Integer.parseInt(strings.get(i)),"",strings1.get(i),strings2.get(i)));

        }
        //各个参数
        Map<String, Object> cloudMap = new HashMap<>();
        cloudMap.put("auditType", "1");
        cloudMap.put("clueAuditDetails", clueAuditDetails);
        cloudMap.put("consults","");
        Log.e("战败审批入参==批准",cloudMap.toString());
        RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class)
                .clueAudit(NetUtil.mapToJsonBody(cloudMap)).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<JsonObject>(loading,getActivity()) {
            @Override
            public void onNext(JsonObject jsonObject) {
                // After a completed audit the list is reloaded from page 1, so handled rows
                // disappear and the selection resets.
                current=1;
                mList.clear();
                getListData();
            }

        });

    }

    private void reject() {
        // The request is built only after the user picks a reason in the reject sheet, and that
        // reason is attached to each selected clue.
        BottomUIUtils.telManagerSelectRejectView(getActivity(), (reject) -> {
            String[] result = clueRecordIds.split(",");
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < result.length; i++) {
                strings.add(result[i]);
            }
            String[] result1 = dataTypes.split(",");
            List<String> strings1 = new ArrayList<>();
            for (int i = 0; i < result1.length; i++) {
                strings1.add(result1[i]);
            }
            String[] result2 = actionId.split(",");
            List<String> strings2 = new ArrayList<>();
            for (int i = 0; i < result2.length; i++) {
                strings2.add(result2[i]);
            }
            List<TelManagerDe> clueAuditDetails = new ArrayList<>();
            for (int i = 0; i < strings.size(); i++) {
                // Same pairing as in approval, but sent with "1" and the chosen reason instead of
                // "0" and an empty string.
                clueAuditDetails.add(new TelManagerDe("1",Integer.parseInt(strings.get(i)),reject,strings1.get(i),strings2.get(i)));
            }
            Map<String, Object> cloudMap = new HashMap<>();
            cloudMap.put("auditType", "1");
            cloudMap.put("clueAuditDetails", clueAuditDetails);
            cloudMap.put("consults","");
            Log.e("审批入参==驳回",clueAuditDetails.toString());
            RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class)
                    .clueAudit(NetUtil.mapToJsonBody(cloudMap)).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<JsonObject>(loading,getActivity()) {
                @Override
                public void onNext(JsonObject jsonObject) {
                    current=1;
                    mList.clear();
                    getListData();
                }

            });
        });
    }


    @Override
    public void onCheckClickListener(int position, List<TelManagerDefeatListBean> mList) {
        // Keeps index as a running count rather than recounting. Selecting the last unselected
        // row, so that index equals the list size, switches the toggle to its cancel state. Any
        // deselection clears select-all.
        if (!mList.get(position).isSelect()) {
            index++;
            mList.get(position).setSelect(true);
            if (index == mList.size()) {
                isSelectAll = true;
                tvAll.setText("取消全选");
                imgAll.setImageResource(R.mipmap.checkbox_selected);
            }
        } else {
            mList.get(position).setSelect(false);
            index--;
            isSelectAll = false;
            tvAll.setText("全选");
            imgAll.setImageResource(R.mipmap.checkbox_normal);

        }
        setBtnBackground(index);
        tvExamine.setText("审批(" + String.valueOf(index) + ")");

        mAdapter.notifyDataSetChanged();



        // Rebuilds the joined strings from the list passed in, using the same trailing-comma
        // handling as selectAllMain.
        sbClientId = new StringBuilder();
        sbDataType = new StringBuilder();
        sbActionId=new StringBuilder();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()) {
                sbClientId.append(mList.get(i).getClueId()).append(",");
                sbDataType.append(mList.get(i).getDataType()).append(",");
                sbActionId.append(mList.get(i).getActionId()).append(",");

            }
        }
        String[] resultClue = sbClientId.toString().split(",");
        String[] resultData = sbDataType.toString().split(",");
        String[] resultAction = sbActionId.toString().split(",");
        if (resultClue.length == 1) {
            clueRecordIds = sbClientId.toString().replace(",", "");
            Log.e("clueRecordIds111", clueRecordIds + "");
        } else {
            clueRecordIds = sbClientId.substring(0, sbClientId.length() - 1);
            Log.e("clueRecordIds", clueRecordIds + "");
        }
        if (resultData.length == 1) {
            dataTypes = sbDataType.toString().replace(",", "");
            Log.e("dataTypes111", dataTypes + "");
        } else {
            dataTypes = sbDataType.substring(0, sbDataType.length() - 1);
            Log.e("dataTypes", dataTypes + "");

        }
        if (resultAction.length == 1) {
            actionId = sbActionId.toString().replace(",", "");
            Log.e("actionId111", actionId + "");
        } else {
            actionId= sbActionId.substring(0, sbActionId.length() - 1);
            Log.e("actionId", actionId+ "");

        }

    }

    /**
     * A count of zero greys out and disables the audit bar, so onClick never sees it with nothing
     * selected. Any other count enables it in blue.
     */
    private void setBtnBackground(int integer) {
        if (integer != 0) {
            llExamine.setBackgroundColor(getActivity().getResources().getColor(R.color.zeplin_deep_sky_blue));
            llExamine.setEnabled(true);
            tvExamine.setTextColor(Color.WHITE);
        } else {
            llExamine.setBackgroundColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.color_d8d8d8));
            llExamine.setEnabled(false);
            tvExamine.setTextColor(getResources().getColor(R.color.zeplin_dark));
        }
    }
    @Override
    public void onItemClickListener(int position, List<TelManagerDefeatListBean> list) {
        // The detail screen opens only when isFastClick returns true. Note that the extra
        // "actionId" carries the clue id, while "action" carries the action id.
        if (ViewCanClickUtils.isFastClick()) {
            startActivity(new Intent(ContextHelper.getContext(), CustomerInfoDetailTelManagerActivity.class)
                    .putExtra("actionId", list.get(position).getClueId())
                    .putExtra("dataType", list.get(position).getDataType())
                    .putExtra("action",list.get(position).getActionId())
                    .putExtra("isFrom", "StringDefeat")
            );


        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers the receiver here and stores it in mReceiver so that onDestroyView can
        // unregister it.
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CART_BROADCAST_DEFEAT");
        broadcastManager.registerReceiver(mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only a "data" extra equal to "refresh" reloads page 1 with the current filters;
                // other broadcasts on this action are ignored.
                if ("refresh".equals(intent.getStringExtra("data"))) {
                    Log.e("==seriesIdDefeat==", seriesIdDefeat + "=");
                    Log.e("==salesIdDefeat==", salesIdDefeat + "=");
                    current = 1;
                    mList.clear();
                    getListData();
                }

            }
        }, intentFilter);
    }
}
