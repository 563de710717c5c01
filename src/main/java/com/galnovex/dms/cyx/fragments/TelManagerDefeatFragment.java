/*
 * Shows a paged, pull-to-refresh list of records from getTelManagerDefeatChecklist, lets the user
 * tick rows one at a time or all at once, and sends the ticked rows for approval, rejection or
 * reassignment. getListData fetches one page using the page counters and the four filter IDs,
 * appends the records to mList, and then clears every selection. Row ticks and the select-all
 * toggle keep a selection count and rebuild three comma-joined strings: clue IDs, data types and
 * action IDs. The approval, rejection and reassignment paths read only those strings. A filter
 * change, a successful audit and a local "refresh" broadcast each restart the list from page 1.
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
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.CustomerInfoDetailTelManagerActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.activity.SelectSalesActivity;
import com.galnovex.dms.cyx.ss.activity.TelManagerCheckActivity;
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
 * Acts as its own listener for pull-to-refresh and load-more, view clicks, row checkbox clicks and
 * row taps, so all selection and paging state lives in this one instance.
 */
@SuppressLint("ValidFragment")
public class TelManagerDefeatFragment extends BaseFragment implements OnRefreshLoadMoreListener, View.OnClickListener, TelManagerDefeatAdapter.OnCheckClickListener, TelManagerDefeatAdapter.OnItemClickListener {
    private View v;
    private TelManagerDefeatAdapter mAdapter;
    private RecyclerView recycleView;
    private SmartRefreshLayout refreshLayout;
    private TipView mTipView;
    /**
     * Holds every page loaded so far, in request order. It is cleared before each reload from page
     * 1 and appended to for each later page.
     */
    List<TelManagerDefeatListBean> mList = new ArrayList<>();
    /**
     * Page size sent with every list request.
     */
    private int size = 10;
    /**
     * 1-based number of the page last requested. onLoadMore increments it before fetching, and a
     * failed load steps it back so the same page is asked for again.
     */
    int current = 1;
    /**
     * Sent as the search text with every request. Nothing in this class changes it, so the empty
     * string is what gets sent.
     */
    private String search = "";
    private DialogCenterLoading mLoading;
    /**
     * The four filter IDs are set only by the callback registered in onCreateView. Until that
     * callback fires they are null, and they are passed to the request unchanged.
     */
    private String threadHotIdDefeat;
    private String qualityIdDefeat;
    private String seriesIdDefeat;
    private String salesIdDefeat;

    private TextView tvAll;
    private ImageView imgAll;
    private LinearLayout llAll;
    private TextView tvExamine;
    private LinearLayout llExamine;
    private LinearLayout ll_no_search;
    /**
     * Number of rows currently ticked. It drives the enabled state of the approve button and its
     * "审批(n)" label, and is reset to 0 after each successful load.
     */
    private int index = 0;
    /**
     * True while the select-all toggle shows its selected state. selectAllMain flips it, and
     * ticking the last unticked row sets it.
     */
    private boolean isSelectAll = false;
    private StringBuilder sbClientId;
    private StringBuilder sbDataType;
    private StringBuilder sbActionId;
    /**
     * Comma-joined values from the ticked rows, rebuilt after every tick change. For example, clue
     * IDs 12 and 34 give "12,34". The approve button acts only while clueRecordIds is non-empty.
     */
    private String clueRecordIds;
    private String dataTypes;
    private String actionId;
    /**
     * Registered in onActivityCreated, then unregistered and set to null in onDestroyView.
     */
    private LocalReceiver receiver;

    public TelManagerDefeatFragment() {

    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        Log.e("=DefeatFragment", "1");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent root. The returned view is the one the fragment displays.
        v = inflater.inflate(R.layout.tel_manager_defeat_fragment, null, false);

        // The fragment's own loading dialog, which getListData closes when a result arrives.
        mLoading = new DialogCenterLoading(getActivity());

        initView(v);

        // The callback stores the four filter IDs and restarts from page 1. mList is cleared
        // before the fetch so that page 1 is not appended after rows from the old filter.
        new TelManagerCheckActivity().setData((threadHotId, qualityId, seriesId, salesId) -> {
            threadHotIdDefeat = threadHotId;
            qualityIdDefeat = qualityId;
            seriesIdDefeat = seriesId;
            salesIdDefeat = salesId;

            current = 1;
            mList.clear();
            getListData();
        });

        return v;
    }

    /**
     * Requests page current with size rows and the current filters. On success it appends the
     * records, updates the empty-state view and refresh footer, shows a tip for page 1 and resets
     * all selection UI. On failure it rolls back the page number.
     */
    final void getListData() {
        RetrofitUtils.getInstance(getContext()).getRetrofit()
                .create(CustomerApi.class)
                .getTelManagerDefeatChecklist(size, current, search, seriesIdDefeat, qualityIdDefeat, salesIdDefeat, threadHotIdDefeat)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TelManagerDefeatData>(loading, getContext()) {
                    @Override
                    public void onNext(TelManagerDefeatData result) {
                        // Closes the dialog for every delivered result, whether or not the server
                        // reports success.
                        mLoading.close();
                        if (result.isSuccess() && result.getData() != null) {
                            // An empty page marks the list as complete, so the footer stops
                            // offering more. For example, after three full pages of 10, an empty
                            // fourth page turns load-more off.
                            if (result.getData().getRecords().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                // A non-empty page turns load-more back on, because an earlier
                                // empty page may have disabled it.
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                                for (int i = 0; i < result.getData().getRecords().size(); i++) {
                                    // Each server record becomes a list bean, with the gender
                                    // converted to a string and the selected flag starting as
                                    // false.
                                    mList.add(new TelManagerDefeatListBean(result.getData().getRecords().get(i).getClueId(), result.getData().getRecords().get(i).getApplyDate(),
                                            result.getData().getRecords().get(i).getConsult(), result.getData().getRecords().get(i).getCustomerName(),
                                            result.getData().getRecords().get(i).getGender() + "", result.getData().getRecords().get(i).getInteCarType(),
                                            result.getData().getRecords().get(i).getReason(), result.getData().getRecords().get(i).getDataType(),
                                            result.getData().getRecords().get(i).getActionId(), false));
                                }
                            }
                            // Decides the empty state from all pages gathered in mList, not only
                            // from this page.
                            if (mList.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                ll_no_search.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                ll_no_search.setVisibility(View.GONE);
                            }

                            // The tip appears only for page 1. It reports the server's total
                            // rather than this page's size. For example, a total of 37 with a
                            // first page of 10 shows "更新了37条新内容".
                            if (current == 1) {
                                if (result.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了" + result.getData().getTotal() + "条新内容");
                                }
                            }
                            // Both finish calls run because either a refresh or a load-more may
                            // have started this request.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }

                            // Unticks every row, including rows from earlier pages, so that the
                            // rows agree with the count being reset to 0 below.
                            for (int i = 0; i < mList.size(); i++) {
                                mList.get(i).setSelect(false);
                            }
                            mAdapter.notifyDataSetChanged();
                            index = 0;
                            // With a count of 0, this disables the approve button and greys it.
                            setBtnBackground(index);
                            //全选
                            tvAll.setText("全选");
                            imgAll.setImageResource(R.mipmap.checkbox_normal);
                            isSelectAll = false;

                            tvExamine.setText("审批(" + String.valueOf(index) + ")");
                        } else {
                            // When the server reports failure or returns no data, the list is
                            // hidden and the empty view is shown, even if earlier pages had
                            // loaded.
                            recycleView.setVisibility(View.GONE);
                            ll_no_search.setVisibility(View.VISIBLE);
                            // Reverses the increment from onLoadMore so the next load-more asks
                            // for the same page again. Page 1 is never reduced.
                            if (current > 1) {
                                current -= 1;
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
                        // Applies the same page rollback after a transport or parse error, once
                        // the shared subscriber's own error handling has run.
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
     * Looks up the views and connects the adapter, the refresh listener and the click listeners.
     * getListData and the selection methods use these views, so this must run before any of them.
     */
    private void initView(View v) {
        recycleView = (RecyclerView) v.findViewById(R.id.recycle_view);
        refreshLayout = (SmartRefreshLayout) v.findViewById(R.id.smart_refresh_layout);
        mTipView = v.findViewById(R.id.tip_view);

        tvExamine = v.findViewById(R.id.tv_examine);
        llExamine = v.findViewById(R.id.ll_examine);
        ll_no_search = v.findViewById(R.id.ll_no_search);

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        mAdapter = new TelManagerDefeatAdapter(getActivity(),this);
        recycleView.setAdapter(mAdapter);
        // The adapter is given mList. Rows appended to mList later appear after
        // notifyDataSetChanged.
        mAdapter.notifyAdapter(mList, false);
        mAdapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        tvAll = v.findViewById(R.id.tv_all);
        imgAll = v.findViewById(R.id.img_all);
        llAll = v.findViewById(R.id.ll_all);
        llAll.setOnClickListener(this);
        llExamine.setOnClickListener(this);
    }

    /**
     * 全选 / 取消全选
     */
    private void selectAllMain() {
        if (mAdapter == null) return;// 没有获取到数据
        int size;
        // Toggles between two states. If not everything is selected, every adapter row is ticked
        // and the count becomes the row count. Otherwise every row is unticked and the count
        // becomes 0.
        if (!isSelectAll) {
            size = mAdapter.getMyLiveList().size();
            for (int i = 0; i < size; i++) {
                mAdapter.getMyLiveList().get(i).setSelect(true);
            }
            index = mAdapter.getMyLiveList().size();
            // 全选
            tvAll.setText("取消全选");
            imgAll.setImageResource(R.mipmap.checkbox_selected);
            isSelectAll = true;
        } else {
            size = mAdapter.getMyLiveList().size();
            for (int i = 0; i < size; i++) {
                mAdapter.getMyLiveList().get(i).setSelect(false);
            }
            index = 0;
            // 全选
            tvAll.setText("全选");
            imgAll.setImageResource(R.mipmap.checkbox_normal);
            isSelectAll = false;
        }

        mAdapter.notifyDataSetChanged();
        setBtnBackground(index);
        tvExamine.setText("审批(" + String.valueOf(index) + ")");

        // Rebuilds the three joined strings from the rows' selected flags. Every value is followed
        // by a comma, and the comma is stripped below.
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

        // One ticked row gives "12,". Splitting it yields one element, so replacing the comma
        // gives "12". No ticked rows gives "", which stays "". Two rows give "12,34,", and the
        // substring removes the last character to give "12,34".
        if (sbClientId.toString().split(",").length == 1) {
            clueRecordIds = sbClientId.toString().replace(",", "");
            Log.e("clueRecordIds111", "" + clueRecordIds);
        } else {
            clueRecordIds = sbClientId.substring(0, sbClientId.length() - 1);
            Log.e("clueRecordIds", "" + clueRecordIds);
        }

        if (sbDataType.toString().split(",").length == 1) {
            dataTypes = sbDataType.toString().replace(",", "");
            Log.e("dataTypes111", "" + dataTypes);
        } else {
            dataTypes = sbDataType.substring(0, sbDataType.length() - 1);
            Log.e("dataTypes", "" + dataTypes);
        }

        if (sbActionId.toString().split(",").length == 1) {
            actionId = sbActionId.toString().replace(",", "");
            Log.e("actionId111", "" + actionId);
        } else {
            actionId = sbActionId.substring(0, sbActionId.length() - 1);
            Log.e("actionId", "" + actionId);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is advanced before the fetch, and getListData reverses this if the load
        // fails.
        current += 1;
        getListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts from page 1. The list is cleared and the adapter notified before the
        // request, so stale rows are not shown while it runs.
        current = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        getListData();
    }

    @Override
    public void onDestroyView() {
        // The null check and reset mean the receiver is unregistered at most once for each
        // registration.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_all:
                selectAllMain();
                break;
            case R.id.ll_examine:
                // Acts only when at least one row is ticked. The bottom chooser returns 1 to
                // approve, 2 to reject, or 3 to open sales selection carrying the three joined
                // strings.
                if (!TextUtils.isEmpty(clueRecordIds)) {
                    BottomUIUtils.telManagerSelectView(getActivity(), i -> {
                        if (1 == i) {
                            postApproval();
                        } else if (2 == i) {
                            reject();
                        } else if (3 == i) {
                            startActivity(new Intent(getActivity(), SelectSalesActivity.class).putExtra("isFrom", "TelManagerDefeatFragment").putExtra("clueRecordIds", clueRecordIds).putExtra("dataTypes", dataTypes).putExtra("actionId", actionId));
                        }
                    });
                }
                break;
        }
    }

    /**
     * 条件审批通过
     */
    private void postApproval() {
        // Splits the three joined strings into parallel lists. Entry i of each list comes from the
        // same row, because all three were appended together in one loop.
        String[] mIds = clueRecordIds.split(",");  // 主表Id
        List<String> clueRecords_useIds = new ArrayList<>();
        for (int i = 0; i < mIds.length; i++) {
            clueRecords_useIds.add(mIds[i]);
        }

        String[] dataTypesIds = dataTypes.split(",");
        List<String> dataTypes_useIds = new ArrayList<>();
        for (int i = 0; i < dataTypesIds.length; i++) {
            dataTypes_useIds.add(dataTypesIds[i]);
        }

        String[] actionIds = actionId.split(",");
        List<String> action_useIds = new ArrayList<>();
        for (int i = 0; i < actionIds.length; i++) {
            action_useIds.add(actionIds[i]);
        }

        List<TelManagerDe> clueAuditDetails = new ArrayList<>();
        for (int i = 0; i < clueRecords_useIds.size(); i++) {
            // Marks the request with "0" and an empty third argument, where reject uses "1" and
            // the chosen text. Integer.parseInt throws NumberFormatException if a clue ID is not a
            // decimal integer.
            TelManagerDe tmd = new TelManagerDe("0", Integer.parseInt(clueRecords_useIds.get(i)), "", dataTypes_useIds.get(i), action_useIds.get(i));
            clueAuditDetails.add(tmd);
        }

        // The request body holds auditType "1", the detail list and an empty consults value. The
        // reject path sends the same keys.
        Map map = new HashMap();
        map.put("auditType", "1");
        map.put("clueAuditDetails", clueAuditDetails);
        map.put("consults", "");
        Log.e("战败审批入参==批准", map.toString());

        RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class)
                .clueAudit(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, getActivity()) {
                    @Override
                    public void onNext(JsonObject s) {
                        // On success the list reloads from page 1, which also clears the selection
                        // count and button state.
                        current = 1;
                        mList.clear();
                        getListData();
                    }
                });
    }

    /**
     * 驳回
     */
    private void reject() {
        // The chooser supplies s, and everything below runs only inside that callback, after the
        // user picks. Each row's detail carries s as its third argument.
        BottomUIUtils.telManagerSelectRejectView(getActivity(), s -> {
            String[] Id = clueRecordIds.split(",");  // 主表Id
            List<String> clueRecordId = new ArrayList<>();
            for (int i = 0; i < Id.length; i++) {
                clueRecordId.add(Id[i]);
            }

            String[] Id2 = dataTypes.split(",");
            List<String> dataType = new ArrayList<>();
            for (int i = 0; i < Id2.length; i++) {
                dataType.add(Id2[i]);
            }

            String[] Id3 = actionId.split(",");
            List<String> action_id = new ArrayList<>();
            for (int i = 0; i < Id3.length; i++) {
                action_id.add(Id3[i]);
            }

            List<TelManagerDe> list = new ArrayList<>();
            for (int i = 0; i < clueRecordId.size(); i++) {
                // Marks the request with "1", together with the chosen text s, and follows the
                // same positional pairing of the three lists as postApproval.
                TelManagerDe tmd = new TelManagerDe("1", Integer.parseInt(clueRecordId.get(i)), s, dataType.get(i), action_id.get(i));
                list.add(tmd);
            }

            Map map = new HashMap();
            map.put("auditType", "1");
            map.put("clueAuditDetails", list);
            map.put("consults", "");
            // Only the detail list is logged here, not the whole body.
            Log.e("审批入参==驳回", list.toString());

            RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class)
                    .clueAudit(NetUtil.mapToJsonBody(map))
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new CommonSubscriber<JsonObject>(loading, getActivity()) {
                        @Override
                        public void onNext(JsonObject object) {
                            current = 1;
                            mList.clear();
                            getListData();
                        }
                    });
        });
    }

    @Override
    public void onCheckClickListener(int i, List<TelManagerDefeatListBean> datas) {
        // Toggles row i and keeps index in step. For example, with 5 rows and 4 ticked, ticking
        // the fifth makes index 5, which equals the row count and switches the toggle to its
        // selected state. Unticking any row always clears that state.
        TelManagerDefeatListBean ml = datas.get(i);
        if (!ml.isSelect()) {
            index += 1;
            ml.setSelect(true);
            if (index == datas.size()) {
                isSelectAll = true;
                tvAll.setText("取消全选");
                imgAll.setImageResource(R.mipmap.checkbox_selected);
            }
        } else {
            ml.setSelect(false);
            index -= 1;
            isSelectAll = false;
            tvAll.setText("全选");
            imgAll.setImageResource(R.mipmap.checkbox_normal);
        }
        setBtnBackground(index);
        tvExamine.setText("审批(" + String.valueOf(index) + ")");
        mAdapter.notifyDataSetChanged();

        // Uses the same rebuild and trailing-comma stripping as selectAllMain, but over the list
        // the adapter passed in.
        sbClientId = new StringBuilder();
        sbDataType = new StringBuilder();
        sbActionId = new StringBuilder();
        for (int n = 0; n < datas.size(); n++) {
            if (datas.get(n).isSelect()) {
                sbClientId.append(datas.get(n).getClueId()).append(",");
                sbDataType.append(datas.get(n).getDataType()).append(",");
                sbActionId.append(datas.get(n).getActionId()).append(",");
            }
        }

        // The split lengths are used only to choose how to strip the trailing comma.
        String[] Id = sbClientId.toString().split(",");
        String[] Id1 = sbDataType.toString().split(",");
        String[] Id2 = sbActionId.toString().split(",");
        if (Id.length == 1) {
            clueRecordIds = sbClientId.toString().replace(",", "");
            Log.e("clueRecordIds111", "" + clueRecordIds);
        } else {
            clueRecordIds = sbClientId.substring(0, sbClientId.length() - 1);
            Log.e("clueRecordIds", "" + clueRecordIds);
        }

        if (Id1.length == 1) {
            dataTypes = sbDataType.toString().replace(",", "");
            Log.e("dataTypes111", "" + dataTypes);
        } else {
            dataTypes = sbDataType.substring(0, sbDataType.length() - 1);
            Log.e("dataTypes", "" + dataTypes);
        }

        if (Id2.length == 1) {
            actionId = sbActionId.toString().replace(",", "");
            Log.e("actionId111", "" + actionId);
        } else {
            actionId = sbActionId.substring(0, sbActionId.length() - 1);
            Log.e("actionId", "" + actionId);
        }
    }

    /**
     * 更改按钮的背景颜色和是否可点击的状态
     *
     * @param size 控制按钮状态的标志位
     */
    private void setBtnBackground(int size) {
        // Any non-zero count enables the approve button with a blue background and white text. A
        // count of 0 disables it and greys it.
        if (size != 0) {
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
    public void onItemClickListener(int index, List<TelManagerDefeatListBean> list) {
        // Opens the detail screen only when isFastClick returns true.
        if (ViewCanClickUtils.isFastClick()) {
            // The clue ID is sent under the extra key "actionId", and the action ID under
            // "action".
            startActivity(new Intent(ContextHelper.getContext(), CustomerInfoDetailTelManagerActivity.class).putExtra("actionId", list.get(index).getClueId()).putExtra("dataType", list.get(index).getDataType()).putExtra("action", list.get(index).getActionId()).putExtra("auditType", "1").putExtra("isFrom", "StringDefeat"));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listens locally for the action "android.intent.action.CART_BROADCAST_DEFEAT". Each call
        // registers a new receiver, which onDestroyView removes.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CART_BROADCAST_DEFEAT");
        receiver = new LocalReceiver();
        broadcastManager.registerReceiver(receiver, intentFilter);
    }

    /**
     * 收到刷新广播后重新加载列表
     */
    private class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a "data" extra equal to "refresh" reloads the list, and other values are
            // ignored. The reload keeps the current filter IDs and starts again from page 1.
            if ("refresh".equals(intent.getStringExtra("data"))) {
                Log.e("==threadHotIdDefeat==", threadHotIdDefeat + "=");
                Log.e("==qualityIdDefeat==", qualityIdDefeat + "=");
                Log.e("==seriesIdDefeat==", seriesIdDefeat + "=");
                Log.e("==salesIdDefeat==", salesIdDefeat + "=");

                current = 1;
                mList.clear();
                getListData();
            }
        }
    }
}
