/*
 * Shows a paged, selectable list of clue records awaiting approval, and sends batch approve or
 * reject decisions for the checked rows. getListData fetches one page at a time into the shared
 * list field, using the page counter current and four filter ids. Pull-to-refresh, the filter
 * callback, the refresh broadcast and a finished audit each reset to page 1 and clear the list
 * first, while load-more only advances the page. Each successful load unchecks every row and
 * zeroes the selection counter. The checkbox and select-all handlers keep index, isSelectAll and
 * three comma-joined id strings in step, and the approve, reject and sales-selection actions read
 * those strings.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.CustomerInfoDetailTelManagerActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.activity.SelectSalesActivity;
import com.galnovex.dms.cyx.ss.activity.TelManagerCheckActivity;
import com.galnovex.dms.cyx.ss.adapter.TelManagerAvailAdapter;
import com.galnovex.dms.cyx.ss.bean.TelManagerAvailData;
import com.galnovex.dms.cyx.ss.bean.TelManagerAvailListBean;
import com.galnovex.dms.cyx.ss.bean.TelManagerDe;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is its own listener for pull-to-refresh and load-more, for the select-all and
 * approve buttons, and for the adapter's checkbox and row clicks, so all of them share the paging
 * and selection fields below.
 */
@SuppressLint("ValidFragment")
public class TelManagerAvailFragment extends BaseFragment implements OnRefreshLoadMoreListener, View.OnClickListener, TelManagerAvailAdapter.OnCheckClickListener, TelManagerAvailAdapter.OnItemClickListener {

    private View v;
    private RecyclerView recycleView;
    private SmartRefreshLayout refreshLayout;
    private TelManagerAvailAdapter mAdapter;

    /**
     * Rows loaded so far across all fetched pages, with pages appended in order; only the page-1
     * resets clear it. The adapter receives it once in initView and afterwards is only told to
     * redraw.
     */
    List<TelManagerAvailListBean> list = new ArrayList<>();

    /**
     * Number of checked rows. It must equal the count of beans with select set, since it drives
     * the approve button state, its label and the select-all test in onCheckClickListener.
     */
    int index = 0;//所选个数的计数器
    /**
     * Decides which way selectAllMain toggles. It is set when every row is checked, and cleared by
     * any uncheck and by each successful load.
     */
    private boolean isSelectAll = false;//所选是否全选

    private LinearLayout ll_no_search;// 无数据情况
    private TextView tvAll;
    private ImageView imgAll;
    private LinearLayout llAll;
    private TextView tvExamine;
    private LinearLayout llExamine;

    /**
     * Scratch builders rebuilt from empty on every selection change. Each holds one value per
     * checked row followed by a comma, in the same row order, so the three results line up index
     * by index.
     */
    private StringBuilder sbClientId;
    private StringBuilder sbDateTypeId;
    private StringBuilder sbActionId;
    /**
     * Comma-joined clue ids, data types and action ids of the checked rows, read by postApproval,
     * reject and the sales-selection intent. They stay null until the first selection change.
     */
    private String clueRecordIds;
    private String dateTypes;
    private String actionIds;
    private TipView mTipView;


    private DialogCenterLoading mLoading;

    /**
     * Kept so onDestroyView can unregister the same receiver instance that onActivityCreated
     * registered.
     */
    private BroadcastReceiver mRefreshReceiver;


    @Override
    protected void onFragmentFirstVisible() {

    }

    /**
     * Only logs; a visibility change triggers no reload.
     */
    @Override
    protected void onFragmentVisibleChange(boolean b) {

        Log.e("TelManagerAvailFragment", "0");


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The views must be bound in initView before getListData runs, because its callback
        // touches refreshLayout, the empty view and the select-all widgets.
        v = inflater.inflate(R.layout.tel_manager_avail_fragment, null, false);
        mLoading = new DialogCenterLoading(getActivity());
        initView(v);

        TelManagerCheckActivity mTelManagerCheckActivity=new TelManagerCheckActivity();

        // Registers a callback through setAvailData on a newly built TelManagerCheckActivity
        // object. When called, it stores the four filter ids, returns to page 1 and clears the
        // rows, so the filtered result replaces the old rows instead of being appended to them.
        mTelManagerCheckActivity.setAvailData((threadHotId, qualityId, seriesId, salesId) -> {

            this.threadHotId=threadHotId;
            this.qualityId=qualityId;
            this.seriesId=seriesId;
            this.salesId=salesId;
            current = 1;
            list.clear();
            getListData();
        });

        // The first load runs with all four filters still null and an empty search.
        getListData();
        return v;
    }

    /**
     * Filter ids sent with every page request; only the setAvailData callback assigns them.
     */
    private String threadHotId;//主题热度
    private String qualityId;//质量
    private String seriesId;//车系
    private String salesId;//销售
    /**
     * One-based page number. Load-more raises it before fetching, and a failed fetch of a later
     * page lowers it again, so the next load-more asks for the same page.
     */
    int current = 1;

    /**
     * Requests page current with size rows. On success it appends the records to list, updates the
     * empty view, the refresh widget and the top tip, and then resets all selection state. Callers
     * decide whether to clear list first: page-1 callers clear it, load-more does not.
     */
    final void getListData() {

        RetrofitUtils.getInstance(getContext())
                .getRetrofit()
                .create(CustomerApi.class)
                .getTelManagerAvailChecklist(
                        size, current, search,seriesId,qualityId,salesId,threadHotId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TelManagerAvailData>(loading, getContext()) {
                    @Override
                    public void onNext(TelManagerAvailData bean) {
                        if (bean.getData() != null) {
                            Log.d("DMS", "onNext: --------"+bean.getData().getRecords().size());
                        }
                        if (bean.isSuccess() && bean.getData() != null) {

                            // An empty page marks the end of data, so load-more stops offering
                            // pages. A non-empty page re-enables load-more and clears that end
                            // marker, which matters when a refresh follows an earlier end of data.
                            if (bean.getData().getRecords().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {

                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);

                                for (int i = 0; i < bean.getData().getRecords().size(); i++) {

                                    // Each record becomes an unchecked row appended after the
                                    // earlier pages; gender is turned into text by string
                                    // concatenation.
                                    list.add(new TelManagerAvailListBean(
                                            bean.getData().getRecords().get(i).getClueId(),
                                            bean.getData().getRecords().get(i).getApplyDate(),
                                            bean.getData().getRecords().get(i).getConsult(),
                                            bean.getData().getRecords().get(i).getCustomerName(),
                                            bean.getData().getRecords().get(i).getGender() + "",
                                            bean.getData().getRecords().get(i).getInteCarType(),
                                            bean.getData().getRecords().get(i).getReason(),
                                            bean.getData().getRecords().get(i).getDataType(),
                                            bean.getData().getRecords().get(i).getActionId(),
                                            false));

                                }


                            }

                            // Visibility depends on the whole accumulated list, so an empty later
                            // page still leaves the earlier rows shown.
                            if (list.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                ll_no_search.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                ll_no_search.setVisibility(View.GONE);
                            }
                            // The tip appears only for page-1 loads and reports the server's
                            // total, not the page length. For example, a first page of 10 rows
                            // with a total of 37 shows 37.
                            if (current == 1) {
                                if (bean.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了" + bean.getData().getTotal() + "条新内容");
                                }

                            }

                            // Both finish calls run whichever gesture started the request, so one
                            // handler serves both refresh and load-more.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }

                            // Every row, including rows from earlier pages, is unchecked, and the
                            // counter, approve button, select-all label and flag return to their
                            // empty state. The joined id strings keep their old values, but the
                            // button stays disabled until a new selection rebuilds them.
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setSelect(false);
                            }
                            mAdapter.notifyDataSetChanged();

                            index = 0;
                            setBtnBackground(index);

                            tvAll.setText("全选");
                            imgAll.setImageResource(R.mipmap.checkbox_normal);


                            isSelectAll = false;
                            tvExamine.setText("审批(" + String.valueOf(index) + ")");

                        } else {

                            // A non-success reply or missing data hides the list and shows the
                            // empty view, even when earlier pages were loaded. It also steps
                            // current back so the next load-more requests the same page.
                            recycleView.setVisibility(View.GONE);
                            ll_no_search.setVisibility(View.VISIBLE);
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
                        // Same page rollback as the unsuccessful reply, but the list and the empty
                        // view are left as they were.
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

    private void initView(View v) {

        recycleView = (RecyclerView) v.findViewById(R.id.recycle_view);
        refreshLayout = (SmartRefreshLayout) v.findViewById(R.id.smart_refresh_layout);
        mTipView = (TipView) v.findViewById(R.id.tip_view);
        tvExamine = (TextView) v.findViewById(R.id.tv_examine);
        llExamine = (LinearLayout) v.findViewById(R.id.ll_examine);


        ll_no_search = (LinearLayout) v.findViewById(R.id.ll_no_search);


        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);

        // The adapter gets this fragment as its check listener and list as its data. getListData
        // later changes that same list field and calls notifyDataSetChanged without passing the
        // list again.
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
     * 全选
     */
    private void selectAllMain() {
        // Does nothing before initView has created the adapter.
        if (mAdapter == null) {
            return;
        }

        // Checks or clears every row in the adapter's list. index becomes that list's size or 0,
        // so the counter matches what is checked.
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


        // Rebuilds the joined id strings from the adapter's list after the toggle, so clearing
        // everything leaves all three as empty strings.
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

        // Trailing-comma trimming relies on split dropping trailing empty strings. One checked row
        // gives length 1 and the comma is removed by replace, so "12," becomes "12". Two rows,
        // "12,34,", give length 2 and the last character is cut, giving "12,34". With nothing
        // checked the builder is empty, split yields one empty element, and the replace path
        // returns an empty string instead of calling substring with end -1.
        if (sbClientId.toString().split(",").length == 1) {
            clueRecordIds = sbClientId.toString().replace(",", "");
            Log.e("clueRecordIds111", "" + clueRecordIds);
        } else {

            clueRecordIds = sbClientId.substring(0, sbClientId.length() - 1);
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

        // Advances the page before fetching and keeps the existing rows, so the result is
        // appended; getListData steps the page back on failure.
        current++;
        getListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Returns to page 1 with an emptied list. Notifying at once clears the screen while the
        // request is in flight.
        current = 1;
        list.clear();
        mAdapter.notifyDataSetChanged();
        getListData();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // setBtnBackground disables the approve button whenever the counter is 0, so after a
        // successful load this menu opens only with rows checked and the joined strings set.
        switch (v.getId()) {
            case R.id.ll_all:
                selectAllMain();
                break;
            case R.id.ll_examine:

                // Bottom menu positions: 1 approves, 2 asks for a reject reason and then rejects,
                // and 3 opens the sales-selection screen with the three joined strings and an
                // isFrom marker naming this fragment.
                BottomUIUtils.telManagerSelectView(getActivity(), new BottomUIUtils.OnTelManagerSelectViewClick() {
                    @Override
                    public void onClick(int position) {

                        if (1 == position) {

                            postApproval();

                        } else if (2 == position) {

                            reject();

                        } else if (3 == position) {

                            startActivity(new Intent(getActivity(), SelectSalesActivity.class).putExtra("isFrom", "TelManagerAvailFragment").putExtra("clueRecordIds", clueRecordIds).putExtra("dataTypes", dateTypes).putExtra("actionId", actionIds));
                        }
                    }
                });

                break;
        }
        // Reports the click to the analytics SDK after it has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 有效审批通过
     */
    private void postApproval() {


        // Splits the three joined strings back into parallel lists. Position i in each list refers
        // to the same checked row, because all three were built in one loop.
        String[] clueRecordIdsList = clueRecordIds.split(",");
        List<String> str1 = new ArrayList();
        for (int i = 0; i < clueRecordIdsList.length; i++) {
            str1.add(clueRecordIdsList[i]);
        }

        String[] dateTypeList = dateTypes.split(",");
        List<String> str2 = new ArrayList();
        for (int i = 0; i < dateTypeList.length; i++) {
            str2.add(dateTypeList[i]);
        }

        String[] actionIdList = actionIds.split(",");
        List<String> action = new ArrayList();
        for (int i = 0; i < actionIdList.length; i++) {
            action.add(actionIdList[i]);
        }

        List<TelManagerDe> unlist = new ArrayList<TelManagerDe>();

        for (int i = 0; i < str1.size(); i++) {

            // Builds one approve entry per clue: status "0", the clue id parsed to int, an empty
            // reason, its data type and its action id. A clue id that is not an integer makes
            // parseInt throw NumberFormatException before any request is sent.
            unlist.add(new TelManagerDe("0", Integer.parseInt(str1.get(i)), "",str2.get(i), action.get(i)));
        }

        // The request body sends auditType "0" and an empty consults value with the entries, and
        // NetUtil.mapToJsonBody turns it into JSON.
        Map<String, Object> map = new HashMap<>();
        map.put("auditType", "0");
        map.put("clueAuditDetails", unlist);
        map.put("consults", "");
        Log.e("无效审批入参==批准", map.toString());

        RetrofitUtils.getInstance(getActivity())
                .getRetrofit()
                .create(CustomerApi.class)
                .clueAudit(
                        NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, getActivity()) {

                    @Override
                    public void onNext(JsonObject mJsonObject) {


                        // On success the list reloads from page 1, and the reload's own success
                        // path clears the selection.
                        current = 1;
                        list.clear();
                        getListData();

                    }
                });

    }

    /**
     * 有效审批驳回
     */
    private void reject() {

        // The reject request is built only after the second sheet returns the reason text des.
        BottomUIUtils.telManagerSelectRejectView(getActivity(), new BottomUIUtils.OnTelManagerSelectRejectViewClick() {
            @Override
            public void onClick(String des) {


                String[] clueRecordIdsList = clueRecordIds.split(",");
                List<String> str1 = new ArrayList();
                for (int i = 0; i < clueRecordIdsList.length; i++) {
                    str1.add(clueRecordIdsList[i]);
                }

                String[] dateTypeList = dateTypes.split(",");
                List<String> str2 = new ArrayList();
                for (int i = 0; i < dateTypeList.length; i++) {
                    str2.add(dateTypeList[i]);
                }

                String[] actionIdList = actionIds.split(",");
                List<String> action = new ArrayList();
                for (int i = 0; i < actionIdList.length; i++) {
                    action.add(actionIdList[i]);
                }

                List<TelManagerDe> unlist = new ArrayList<TelManagerDe>();

                for (int i = 0; i < str1.size(); i++) {

                    // Uses the same parallel pairing as postApproval, but each entry carries
                    // status "1" and des as its reason. The body keeps auditType "0" and is
                    // serialised with objToJsonBody.
                    unlist.add(new TelManagerDe("1", Integer.parseInt(str1.get(i)), des,str2.get(i), action.get(i)));
                }

                Map<String, Object> map = new HashMap<>();
                map.put("auditType", "0");
                map.put("clueAuditDetails", unlist);
                map.put("consults", "");
                Log.e("审批入参==驳回", map.toString());

                RetrofitUtils.getInstance(getActivity())
                        .getRetrofit()
                        .create(CustomerApi.class)
                        .clueAudit(
                                NetUtil.objToJsonBody(map))
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(new CommonSubscriber<JsonObject>(loading, getActivity()) {

                            @Override
                            public void onNext(JsonObject mJsonObject) {

                                // The counter and button are reset at once, before the reload
                                // finishes and resets them again.
                                index = 0;
                                setBtnBackground(index);
                                current = 1;
                                list.clear();
                                getListData();

                            }
                        });


            }
        });


    }

    @Override
    public void onCheckClickListener(int position, List<TelManagerAvailListBean> list) {

        // Toggles one row in the list passed by the adapter and moves index by one in the same
        // direction.
        TelManagerAvailListBean bean = list.get(position);
        if (!bean.isSelect()) {


            index++;
            bean.setSelect(true);
            // Reaching the list size switches to the select-all state. For example, with 3 rows,
            // checking the third after two gives index 3 and the label switches to cancel-all.
            // Unchecking any row always leaves the select-all state.
            if (index == list.size()) {

                isSelectAll = true;
                tvAll.setText("取消全选");
                imgAll.setImageResource(R.mipmap.checkbox_selected);
            }
        } else {

            bean.setSelect(false);
            index--;

            isSelectAll = false;

            tvAll.setText("全选");
            imgAll.setImageResource(R.mipmap.checkbox_normal);
        }

        setBtnBackground(index);


        tvExamine.setText("审批(" + String.valueOf(index) + ")");

        mAdapter.notifyDataSetChanged();


        // Rebuilds the joined strings from the passed list, using the same trailing-comma trimming
        // as selectAllMain.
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

        String[] split = sbClientId.toString().split(",");
        String[] split1 = sbDateTypeId.toString().split(",");
        String[] split2 = sbActionId.toString().split(",");


        if (split.length == 1) {
            clueRecordIds = sbClientId.toString().replace(",", "");
            Log.e("clueRecordIds111", "" + clueRecordIds);
        } else {

            clueRecordIds = sbClientId.substring(0, sbClientId.length() - 1);
            Log.e("clueRecordIds", "" + clueRecordIds);
        }


        if (split1.length == 1) {
            dateTypes = sbDateTypeId.toString().replace(",", "");

            Log.e("dateTypes111", "" + dateTypes);
        } else {

            dateTypes = sbDateTypeId.substring(0, sbDateTypeId.length() - 1);
            Log.e("dateTypes", "" + dateTypes);
        }


        if (split2.length == 1) {
            actionIds = sbActionId.toString().replace(",", "");

            Log.e("actionIds111", "" + actionIds);
        } else {

            actionIds = sbActionId.substring(0, sbActionId.length() - 1);
            Log.e("actionIds", "" + actionIds);
        }

    }

    /**
     * Fixed request parameters: an empty search keyword and a page size of 10 rows.
     */
    private String search = "";
    private int size = 10;

    /**
     * 设置选择之后的按钮颜色背景
     */
    final void setBtnBackground(int count) {

        // A nonzero count enables the approve button in the highlight colour with white text. Zero
        // greys the button out and disables it, which keeps the approve menu closed while nothing
        // is checked.
        if (count != 0) {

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
    public void onItemClickListener(int position, List<TelManagerAvailListBean> list) {
        // isFastClick is checked first, so a quick repeat tap is ignored. Rows without a clue id
        // do not open the detail screen.
        if(!UIUtils.isFastClick()){
            if (!TextUtils.isEmpty(list.get(position).getClueId())) {
                // The clue id goes under the extra key actionId and the row's action id goes under
                // action, with dataType fixed to clue and auditType fixed to 0.
                startActivity(new Intent(ContextHelper.getContext(), CustomerInfoDetailTelManagerActivity.class).putExtra("actionId", list.get(position).getClueId()).putExtra("dataType", "clue").putExtra("auditType", "0").putExtra("action", list.get(position).getActionId()));
            }
        }

    }


    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered with the local broadcast manager, so it receives only broadcasts sent through
        // that manager inside this app.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CART_BROADCAST_DEFEAT");
        mRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent arg1) {
                String str = arg1.getStringExtra("data");
                // Only a data extra equal to refresh triggers a page-1 reload; a missing or
                // different value is ignored.
                if ("refresh".equals(str)) {
                    current = 1;
                    list.clear();
                    getListData();
                }
            }
        };
        broadcastManager.registerReceiver(mRefreshReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        // Unregisters the receiver that onActivityCreated registered and sets it to null, so a
        // repeat call does nothing. The step is skipped when the fragment is no longer attached to
        // its activity.
        if (mRefreshReceiver != null && getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mRefreshReceiver);
            mRefreshReceiver = null;
        }
        super.onDestroyView();
    }


}
