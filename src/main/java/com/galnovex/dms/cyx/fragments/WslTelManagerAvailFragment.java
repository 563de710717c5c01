/*
 * Shows a paged, pull-to-refresh list of clue records and lets the user select rows, then approve
 * them, reject them with a reason, or pass them to a sales-person picker. getListData fetches one
 * page, appends its rows to the shared list, and then clears every selection and disables the
 * approval button. A filter callback set in onCreateView, pull-to-refresh, a local broadcast and
 * each successful audit all reload from page one. Each row check and the select-all toggle update
 * the selected count in index and rebuild three comma-joined strings of clue ids, data types and
 * action ids. The approve, reject and sales-selection paths read those strings, which stay in step
 * with the checked rows because every selection change rebuilds them.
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
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * fragment/无效审核
 */
public class WslTelManagerAvailFragment extends BaseFragment implements OnRefreshLoadMoreListener, View.OnClickListener, TelManagerAvailAdapter.OnCheckClickListener, TelManagerAvailAdapter.OnItemClickListener {

    /**
     * Root view inflated in onCreateView and passed to initView for view lookups.
     */
    private View v;
    private RecyclerView recycleView;
    private SmartRefreshLayout refreshLayout;
    private DialogCenterLoading mLoading;
    private TipView mTipView;
    private TextView tvAll;
    private ImageView imgAll;
    private LinearLayout llAll;
    private LinearLayout llExamine;
    private TextView tvExamine;
    private LinearLayout ll_no_search;
    /**
     * Rows shown by the adapter, handed to it in initView; each page is appended here, and every
     * reload from page one clears it first.
     */
    List<TelManagerAvailListBean> list = new ArrayList<>();
    private TelManagerAvailAdapter mAdapter;
    /**
     * Count of selected rows; setBtnBackground enables the approval button only while it is
     * non-zero, and the header label shows it.
     */
    int index = 0;
    /**
     * True once every row is selected; it decides whether the select-all control selects or clears
     * all rows.
     */
    private boolean isSelectAll = false;
    /**
     * Page size sent with every list request.
     */
    private int size = 10;
    /**
     * One-based page number; onLoadMore raises it before fetching and a failed fetch lowers it
     * again, so the same page is retried.
     */
    int current = 1;
    /**
     * Search text sent as a query parameter; it stays empty here.
     */
    private String search = "";
    /**
     * Scratch builders for the selected clue ids, data types and action ids, each value followed
     * by a comma; rebuilt on every selection change.
     */
    private StringBuilder sb;
    private StringBuilder sbDateTypeId;
    private StringBuilder sbActionId;
    /**
     * Filter values from the check activity's callback; they stay null until that callback runs
     * and are sent with every list request.
     */
    private String threadHotId;
    private String seriesId;
    private String qualityId;
    private String salesId;
    /**
     * Comma-joined values of the selected rows, in row order, so the i-th entry of each string
     * belongs to the same row; postApproval and reject split them back by that position.
     */
    private String clueRecordIds;
    private String dateTypes;
    private String actionIds;
    /**
     * Listener for the local refresh broadcast; registered in onActivityCreated and released in
     * onDestroyView.
     */
    private BroadcastReceiver refreshReceiver;

    @SuppressLint("ValidFragment")
    public WslTelManagerAvailFragment() {
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    /**
     * Only logs; visibility changes do not trigger a load.
     */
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
        // Inflates without attaching to the container, since the fragment framework adds the
        // returned view itself.
        v = inflater.inflate(R.layout.tel_manager_avail_fragment, null, false);
        mLoading = new DialogCenterLoading(getActivity());
        initView(v);
        // Hands a filter callback to a WslTelManagerCheckActivity instance; when new filter values
        // arrive, they replace the stored ones and the list restarts from page one, because the
        // old rows belong to the old filter.
        new WslTelManagerCheckActivity().setAvailData((tHotId, quaId, serId, saId) -> {
            threadHotId = tHotId;
            qualityId = quaId;
            seriesId = serId;
            salesId = saId;
            current = 1;
            list.clear();
            getListData();
        });
        return v;
    }

    /**
     * Fetches page current with the stored filters. On success it appends rows, switches between
     * the list and the empty view, shows a tip on page one, ends the refresh and load-more
     * animations, and resets all selection state. On failure it steps the page back.
     */
    void getListData() {
        mLoading.show();
        RetrofitUtils.getInstance(getContext())
                .getRetrofit()
                .create(CustomerApi.class)
                .getTelManagerAvailChecklist(size, current, search, seriesId, qualityId, salesId, threadHotId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TelManagerAvailData>(loading, getContext()) {
                    @Override
                    public void onNext(TelManagerAvailData data) {
                        mLoading.close();
                        if (data.isSuccess() && data.getData() != null) {
                            // An empty page ends paging: the footer switches to no-more-data, so
                            // further load-more gestures stop until a refresh re-enables it.
                            if (data.getData().getRecords().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                                for (int i = 0; i < data.getData().getRecords().size(); i++) {
                                    // Each record becomes an unselected row; the gender is turned
                                    // into text by concatenation, so a number such as 1 becomes
                                    // "1".
                                    list.add(new TelManagerAvailListBean(data.getData().getRecords().get(i).getClueId(), data.getData()
                                            .getRecords().get(i).getApplyDate(),
                                            data.getData().getRecords().get(i).getConsult(), data.getData().getRecords().get(i).getCustomerName(),
                                            data.getData().getRecords().get(i).getGender() + "", data.getData().getRecords().get(i)
                                            .getInteCarType(),
                                            data.getData().getRecords().get(i).getReason(), data.getData().getRecords().get(i).getDataType(),
                                            data.getData().getRecords().get(i).getActionId(), false));
                                }
                            }

                            // The empty view depends on the whole accumulated list, not on this
                            // page, so an empty later page keeps earlier rows visible.
                            if (list.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                ll_no_search.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                ll_no_search.setVisibility(View.GONE);
                            }

                            // The tip shows only on a first-page load and reports the server's
                            // total count, not the number of rows in this page.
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

                            // Rows are unchecked and the counter, select-all label, icon and
                            // button are reset together, so index and isSelectAll match the rows
                            // again after new data arrives.
                            for (int i = 0; i < list.size(); i++) list.get(i).setSelect(false);
                            mAdapter.notifyDataSetChanged();
                            index = 0;
                            setBtnBackground(index);
                            tvAll.setText("全选");
                            imgAll.setImageResource(R.mipmap.checkbox_normal);
                            isSelectAll = false;
                            tvExamine.setText("审批(" + String.valueOf(index) + ")");

                        } else {
                            // A response that is unsuccessful or has no data hides the whole list,
                            // including rows from earlier pages.
                            recycleView.setVisibility(View.GONE);
                            ll_no_search.setVisibility(View.VISIBLE);
                            // Undoes onLoadMore's increment: loading page 3 fails, current returns
                            // to 2, and the next load-more asks for 3 again; page 1 is never
                            // lowered.
                            if (current > 1) current--;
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
                        // Same rollback as a failed response, so a network error does not skip a
                        // page.
                        if (current > 1) current--;
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    private void initView(View v) {
        ll_no_search = v.findViewById(R.id.ll_no_search);
        recycleView = v.findViewById(R.id.recycle_view);
        refreshLayout = ((SmartRefreshLayout) v.findViewById(R.id.smart_refresh_layout));
        mTipView = ((TipView) v.findViewById(R.id.tip_view));
        tvExamine = (TextView) v.findViewById(R.id.tv_examine);
        llExamine = (LinearLayout) v.findViewById(R.id.ll_examine);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);
        // The adapter gets this fragment for its callbacks and the shared list through
        // notifyAdapter; item clicks come back through onItemClickListener.
        mAdapter = new TelManagerAvailAdapter(getActivity(), this);
        recycleView.setAdapter(mAdapter);
        mAdapter.notifyAdapter(list, false);
        mAdapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        tvAll = (TextView) v.findViewById(R.id.tv_all);
        imgAll = (ImageView) v.findViewById(R.id.img_all);
        llAll = (LinearLayout) v.findViewById(R.id.ll_all);
        llAll.setOnClickListener(this);
        llExamine.setOnClickListener(this);
    }

    /**
     * Toggles between selecting and clearing every adapter row, sets index to the row count or
     * zero, updates the label, icon and approval button, and then rebuilds the three joined
     * strings from the rows' flags.
     */
    private void selectAllMain() {
        if (mAdapter == null) return;
        if (!isSelectAll) {
            int len = mAdapter.getMyLiveList().size();
            for (int i = 0; i < len; i++) {
                mAdapter.getMyLiveList().get(i).setSelect(true);
            }
            // Selecting all makes the count equal the row count, so onCheckClickListener's later
            // increments and decrements start from a matching value.
            index = mAdapter.getMyLiveList().size();
            tvAll.setText("取消全选");
            imgAll.setImageResource(R.mipmap.checkbox_selected);
            isSelectAll = true;
        } else {
            int len = mAdapter.getMyLiveList().size();
            for (int i = 0; i < len; i++) {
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

        // New builders on every call, so rows cleared since the last change do not linger in the
        // strings.
        sb = new StringBuilder();
        sbDateTypeId = new StringBuilder();
        sbActionId = new StringBuilder();
        for (int i = 0; i < (mAdapter.getMyLiveList().size()); i++) {
            if (mAdapter.getMyLiveList().get(i).isSelect()) {
                sb.append(mAdapter.getMyLiveList().get(i).getClueId()).append(",");
                sbDateTypeId.append(mAdapter.getMyLiveList().get(i).getDataType()).append(",");
                sbActionId.append(mAdapter.getMyLiveList().get(i).getActionId()).append(",");
            }
        }
        // Removes the trailing comma. With one row selected, "12," splits into one part, and
        // stripping commas gives "12". With two, "12,34," splits into two parts, and cutting the
        // last character gives "12,34". With none, the empty string gives "".
        if (sb.toString().split(",").length == 1) {
            clueRecordIds = sb.toString().replace(",", "");
            Log.e("clueRecordIds111", "" + clueRecordIds);
        } else {
            clueRecordIds = sb.substring(0, sb.length() - 1);
            Log.e("clueRecordIds", "" + clueRecordIds);
        }
        if (sbDateTypeId.toString().split(",").length == 1) {
            dateTypes = sbDateTypeId.toString().replace(",", "");
            Log.e("dateTypes111", "" + dateTypes);
        } else {
            dateTypes = sbDateTypeId.substring(0, sbDateTypeId.length() - 1);
            Log.e("dateTypes", "" + dateTypes);
        }
        if (sbActionId.toString().split(",").length == 1) {
            actionIds = sbActionId.toString().replace(",", "");
            Log.e("actionIds111", "" + actionIds);
        } else {
            actionIds = sbActionId.substring(0, sbActionId.length() - 1);
            Log.e("actionIds", "" + actionIds);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page before the request; getListData steps it back if the request
        // fails.
        current = current + 1;
        getListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts at page one and empties the list first, so the new first page replaces the old
        // rows instead of being appended after them.
        current = 1;
        list.clear();
        // Redraws right away, so cleared rows vanish before the response comes back.
        mAdapter.notifyDataSetChanged();
        getListData();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The approval bar can be tapped only while setBtnBackground has enabled it, which needs
        // at least one selected row.
        switch (v.getId()) {
            case R.id.ll_all:
                selectAllMain();
                break;
            case R.id.ll_examine:
                // The bottom sheet returns 1 to approve, 2 to reject, or 3 to open the sales
                // picker with the current joined strings; any other value does nothing.
                BottomUIUtils.telManagerSelectView(getActivity(), value -> {
                    if (1 == value) {
                        postApproval();
                    } else if (2 == value) {
                        reject();
                    } else if (3 == value) {
                        startActivity(new Intent(getActivity(), SelectSalesActivity.class)
                                .putExtra("isFrom", "TelManagerAvailFragment")
                                .putExtra("clueRecordIds", clueRecordIds)
                                .putExtra("dataTypes", dateTypes)
                                .putExtra("actionId", actionIds));
                    }
                });
                break;
        }
        // Reports the click to the Sensors Data analytics SDK after handling it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Splits the three joined strings and pairs their entries by position into one approval detail
     * per selected clue, with status "0" and an empty remark. It posts them as a map body, then
     * reloads page one on success.
     */
    private void postApproval() {
        String[] clue = clueRecordIds.split(",");
        ArrayList listClue = new ArrayList();
        for (int i = 0; i < clue.length; i++) {
            listClue.add(clue[i]);
        }
        String[] date = dateTypes.split(",");
        ArrayList listDate = new ArrayList();
        for (int i = 0; i < date.length; i++) {
            listDate.add(date[i]);
        }
        String[] action = actionIds.split(",");
        ArrayList listAction = new ArrayList();
        for (int i = 0; i < action.length; i++) {
            listAction.add(action[i]);
        }

        List<TelManagerDe> details = new ArrayList<>();
        for (int i = 0; i < listClue.size(); i++) {
            // Each clue id must be an integer string, or parseInt throws. The other two strings
            // must have at least as many entries as the clue ids, or the get by position fails.
            details.add(new TelManagerDe("0", Integer.parseInt((String) listClue.get(i)), "", (String) listDate.get(i),
                    (String) listAction.get(i)));
        }

        Map<String, Object> map = new HashMap<>();
        map.put("auditType", "0");
        map.put("clueAuditDetails", details);
        map.put("consults", "");

        Log.e("无效审批入参==批准", map.toString());

        RetrofitUtils.getInstance(getActivity())
                .getRetrofit()
                .create(CustomerApi.class)
                .clueAudit(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, getActivity()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        //审核通过
                        current = 1;
                        list.clear();
                        getListData();
                    }
                });


    }

    private void reject() {
        BottomUIUtils.telManagerSelectRejectView(getActivity(), value -> {

            // Runs after the reject sheet returns. It builds the same per-row detail list as
            // postApproval, marked rejected ("1") with the chosen reason as each remark, from the
            // current clueRecordIds, dateTypes and actionIds.
            String[] clue = clueRecordIds.split(",");
            ArrayList listClue = new ArrayList();
            for (int i = 0; i < clue.length; i++) {
                listClue.add(clue[i]);
            }
            String[] date = dateTypes.split(",");
            ArrayList listDate = new ArrayList();
            for (int i = 0; i < date.length; i++) {
                listDate.add(date[i]);
            }
            String[] action = actionIds.split(",");
            ArrayList listAction = new ArrayList();
            for (int i = 0; i < action.length; i++) {
                listAction.add(action[i]);
            }

            List<TelManagerDe> details = new ArrayList<>();
            for (int i = 0; i < listClue.size(); i++) {
                details.add(new TelManagerDe("1", Integer.parseInt((String) listClue.get(i)), value, (String) listDate.get(i),
                        (String) listAction.get(i)));
            }

            Map<String, Object> map = new HashMap<>();
            map.put("auditType", "0");
            map.put("clueAuditDetails", details);
            map.put("consults", "");

            Log.e("审批入参==驳回", map.toString());

            RetrofitUtils.getInstance(getActivity())
                    .getRetrofit()
                    .create(CustomerApi.class)
                    .clueAudit(NetUtil.objToJsonBody(map))
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new CommonSubscriber<JsonObject>(loading, getActivity()) {
                        @Override
                        public void onNext(JsonObject jsonObject) {
                            // Resets the counter and disables the approval button at once, before
                            // the reload response arrives.
                            index = 0;
                            setBtnBackground(index);
                            //审核驳回
                            current = 1;
                            list.clear();
                            getListData();
                        }

                    });
        });
    }


    @Override
    public void onCheckClickListener(int position, List<TelManagerAvailListBean> mList) {
        // Toggles one row. Selecting raises index and marks all selected when index reaches the
        // row count; for example, checking the third of three rows makes index 3 and switches the
        // label to cancel-all. Deselecting lowers index and always clears select-all. The joined
        // strings are then rebuilt as in selectAllMain.
        TelManagerAvailListBean myLive = mList.get(position);
        if (!myLive.isSelect()) {
            index++;
            myLive.setSelect(true);
            if (index == mList.size()) {
                isSelectAll = true;
                tvAll.setText("取消全选");
                imgAll.setImageResource(R.mipmap.checkbox_selected);
            }
        } else {
            myLive.setSelect(false);
            index--;
            isSelectAll = false;
            tvAll.setText("全选");
            imgAll.setImageResource(R.mipmap.checkbox_normal);
        }
        setBtnBackground(index);
        tvExamine.setText("审批(" + String.valueOf(index) + ")");
        mAdapter.notifyDataSetChanged();

        sb = new StringBuilder();
        sbDateTypeId = new StringBuilder();
        sbActionId = new StringBuilder();

        // Builds from the adapter's list passed in, not from the fragment's own list, so it covers
        // exactly the rows the adapter shows.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()) {
                sb.append(mList.get(i).getClueId()).append(",");
                sbDateTypeId.append(mList.get(i).getDataType()).append(",");
                sbActionId.append(mList.get(i).getActionId()).append(",");
            }
        }
        String[] clue = sb.toString().split(",");
        String[] date = sbDateTypeId.toString().split(",");
        String[] action = sbActionId.toString().split(",");
        // Same trailing-comma removal as in selectAllMain, computed from the split arrays above.
        if (clue.length == 1) {
            clueRecordIds = sb.toString().replace(",", "");
            Log.e("clueRecordIds111", "" + clueRecordIds);
        } else {
            clueRecordIds = sb.substring(0, sb.length() - 1);
            Log.e("clueRecordIds", "" + clueRecordIds);
        }
        if (date.length == 1) {
            dateTypes = sbDateTypeId.toString().replace(",", "");
            Log.e("dateTypes111", "" + dateTypes);
        } else {
            dateTypes = sbDateTypeId.substring(0, sbDateTypeId.length() - 1);
            Log.e("dateTypes", "" + dateTypes);
        }
        if (action.length == 1) {
            actionIds = sbActionId.toString().replace(",", "");
            Log.e("actionIds111", "" + actionIds);
        } else {
            actionIds = sbActionId.substring(0, sbActionId.length() - 1);
            Log.e("actionIds", "" + actionIds);
        }
    }

    /**
     * A non-zero count turns the approval bar blue and enables it. Zero turns it grey, darkens its
     * text and disables it, so approve, reject and reassign cannot run with nothing selected.
     */
    void setBtnBackground(int index) {
        if (index != 0) {
            llExamine.setBackgroundColor(ContextHelper.getContext().getResources().getColor(R.color.zeplin_deep_sky_blue));
            llExamine.setEnabled(true);
            tvExamine.setTextColor(Color.WHITE);
        } else {
            llExamine.setBackgroundColor(ContextHelper.getContext().getResources().getColor(R.color.color_d8d8d8));
            llExamine.setEnabled(false);
            tvExamine.setTextColor(ContextHelper.getContext().getResources().getColor(R.color.zeplin_dark));
        }
    }

    @Override
    public void onItemClickListener(int position, List<TelManagerAvailListBean> mList) {
        // Ignores rapid repeat taps and rows without a clue id, so no detail screen opens twice or
        // without an id.
        if (!ViewCanClickUtils.isFastClick()) return;
        if (TextUtils.isEmpty(mList.get(position).getClueId())) return;
        // The detail screen receives the clue id under "actionId", the fixed type "clue", and the
        // row's action id under "action".
        startActivity(new Intent(ContextHelper.getContext(), CustomerInfoDetailTelManagerActivity.class)
                .putExtra("actionId", mList.get(position).getClueId())
                .putExtra("dataType", "clue")
                .putExtra("action", mList.get(position).getActionId()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The receiver is local to this app; only broadcasts with this action and a "data" extra
        // of "refresh" reload the list from page one.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CART_BROADCAST_DEFEAT");
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("refresh".equals(intent.getStringExtra("data"))) {
                    current = 1;
                    list.clear();
                    getListData();
                }
            }
        };
        localBroadcastManager.registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        // Unregisters the receiver that onActivityCreated registered, and clears the field, so a
        // recreated view registers a new receiver instead of adding a second one.
        if (refreshReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }
        super.onDestroyView();
    }


}
