/*
 * Shows a paged, filterable list of telephone follow-up tasks and lets the user call a customer or
 * open a follow-up screen from a row. onCreateView binds the views, builds the row adapter and
 * then loads the filter options, and the car-series request succeeding is what starts the first
 * page load. Every filter change (the today/future tabs, the three multi-choice grids in the
 * drop-down popup, reset, confirm) clears the shared list, sets current back to 1 and calls
 * getListData. getListData appends the server page to list, settles the refresh layout and then
 * refreshes the today/future counts. The three filter id strings, todayOrFuture and current are
 * shared state that each request reads.
 */
package com.galnovex.dms.cyx.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.ui.dudu.manager.DuDuManager;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.CustomerInfoDetailActivityConsultantTel;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.GetClueTaskAmount;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.ThreadHotListBean;
import com.galnovex.dms.cyx.ss.activity.JiPanIndexActivity;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.bean.AllSeriesBean;
import com.galnovex.dms.cyx.ss.bean.TelTaskListData;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.StringUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.DialogCenterLoading;
import com.galnovex.dms.cyx.views.MyGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as both the refresh layout's refresh/load-more listener and the click listener for the
 * fragment's own views and the filter popup's buttons, so onClick dispatches by view id across two
 * layouts.
 */
public class TelTaskFragment extends BaseFragment implements OnRefreshLoadMoreListener,View.OnClickListener{
    private ScrollView scrollView;
    private LinearLayout llInner;
    private MyGridView threadHotStatus;
    private MyGridView qualityStatus;
    private MyGridView seriesStatus;
    /**
     * Comma-joined ids of the selected heat options, or empty when none is chosen, passed as-is to
     * queryClueTaskList; qualityId and seriesId use the same format for their grids.
     */
    private String threadHotId = "";
    private String qualityId = "";
    private String seriesId = "";
    private MultipleChoiceAdapter threadHotStatusAdapter;
    private MultipleChoiceAdapter qualityStatusAdapter;
    private MultipleChoiceAdapter seriesStatusAdapter;
    /**
     * Option lists for the three filter grids; each PopListBean carries a label, a selected flag
     * (setType/isType) and an id read back through getEmployeeNo. The lists outlive the popup, so
     * selections survive closing and reopening it.
     */
    private List<PopListBean> threadHotStatusList = new ArrayList<>();
    private List<PopListBean> qualityStatusList = new ArrayList<>();
    private List<PopListBean> seriesStatusList = new ArrayList<>();
    private RecyclerView recycleView;
    private LinearLayout llNoSearch;
    private LinearLayout llRecycle;
    /**
     * Backed directly by list, so the code changes list and then calls notifyDataSetChanged
     * instead of using adapter add methods.
     */
    private BaseQuickAdapter<TelTaskListData.DataBean.PageBean.RecordsBean,BaseViewHolder> mAdapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Replaced on every opening by setDialog; the btn_ok and tv_dismiss cases in onClick dismiss
     * whichever instance was created last.
     */
    private PopupWindow popupWindow;
    private LinearLayout llSearch;
    private LinearLayout llFilter;
    //筛选
    private TextView tvFilter;
    //筛选的popup
    private TextView tvDismiss;
    private Button btnReset;
    private Button btnOk;
    private TipView mTipView;
    private ImageView imgFilter;
    /**
     * Rebuilt from scratch on each grid click to join the selected ids; they carry nothing from
     * one click to the next.
     */
    private StringBuilder sbThreadHotId;
    private StringBuilder sbQualityId;
    private StringBuilder sbSeriesId;
    /**
     * 1-based page index sent with each list request. onLoadMore raises it before requesting, and
     * an error or unsuccessful response for a page above 1 lowers it again, so a retry asks for
     * the same page: 2 becomes 3, the request fails, and it returns to 2.
     */
    private int current=1;
    /**
     * Rows requested per page.
     */
    private int size=10;
    /**
     * Distinct from the loading value handed to CommonSubscriber; only getListData shows and
     * closes this dialog.
     */
    private DialogCenterLoading mLoading;
    /**
     * Rows shown by mAdapter, accumulated across pages and cleared before each page-1 reload.
     */
    private List<TelTaskListData.DataBean.PageBean.RecordsBean> list = new ArrayList<>();
    private final int REQUEST_CUSFLOWACTIVITY = 11;
    private final int REQUEST_CLUEFLOWACTIVITY = 12;

    /**
     * Time tabs; their selected state mirrors todayOrFuture, and getListDataAmount writes the
     * counts into their text.
     */
    private TextView tvToday;
    private TextView tvFuture;
    /**
     * Time filter sent with each list request: empty when no tab is chosen, "0" while the today
     * tab is selected, "1" while the future tab is selected.
     */
    private String todayOrFuture="";

    @Override
    protected void onFragmentFirstVisible() {

    }

    /**
     * Only logs; a visibility change starts no reload.
     */
    @Override
    protected void onFragmentVisibleChange(boolean arg0) {
        Log.e("分配111","onFragmentVisibleChange");
    }

    @SuppressLint("ValidFragment")
    public TelTaskFragment() {
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflated without a parent. The order of the next three calls matters: initBind needs
        // recycleView and refreshLayout from initView, and initData can end in getListData, which
        // uses mAdapter and refreshLayout from initBind.
        View view = inflater.inflate(R.layout.tel_task_fragment, null, false);
        mLoading = new DialogCenterLoading(getContext());
        initView(view);
        initBind();
        initData();
        return view;
    }

    /**
     * Builds the row adapter, the row click routing and the refresh listener; must run after
     * initView and before any list response arrives.
     */
    private void initBind() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false);
        //将布局管理器的方法
        recycleView.setLayoutManager(linearLayoutManager);
        // convert fills one row: name, gender icon, phone, car series, clue level, planned date, a
        // block chosen by action type, level badge, overdue and reached markers, and the call
        // button.
        mAdapter = new BaseQuickAdapter<TelTaskListData.DataBean.PageBean.RecordsBean,BaseViewHolder>(R.layout.item_tel_task_list, list) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(BaseViewHolder helper, TelTaskListData.DataBean.PageBean.RecordsBean data) {
                if (data == null){
                    helper.setText(R.id.tv_user_name,"暂无");
                }else {
                    helper.setText(R.id.tv_user_name, StringUtil.toValidateString(data.getCustomerName()));
                }
                // Gender is matched against three fixed codes: the first shows the male icon, the
                // second the female icon, and the third, like an empty value, hides the gender
                // block.
                if (TextUtils.isEmpty(data.getGender())) {
                    helper.setGone(R.id.ll_sex,false);
                }else {
                    if ("10021001".equals(data.getGender())) {
                        helper.setGone(R.id.ll_sex,true);
                        helper.setBackgroundRes(R.id.img_sex,R.mipmap.icon_male);
                    }else if ("10021002".equals(data.getGender())) {
                        helper.setGone(R.id.ll_sex,true);
                        helper.setBackgroundRes(R.id.img_sex,R.mipmap.icon_female);
                    }else if ("10021003".equals(data.getGender())){
                        helper.setGone(R.id.ll_sex,false);
                    }
                }
                helper.setText(R.id.tv_phone,data.getMobilePhone());
                //关注车系
                if (data.getInteCarName() == null) {
                    helper.setText(R.id.tv_car_style, "暂无");
                }else {
                    helper.setText(R.id.tv_car_style, StringUtil.toValidateString(data.getInteCarName()));
                }
                if(data.getCluelevel()!=null){
                    helper.setText(R.id.tvClueLevel,data.getCluelevel().toString());
                }
                // The planned date is a numeric string parsed with Long.valueOf before formatting.
                // For the one matched clue status the format shrinks as the date gets nearer; any
                // other status shows only yyyy-MM-dd.
                if (!TextUtils.isEmpty(data.getPlanActionDate())) {
                    //线索状态
                    if (!TextUtils.isEmpty(data.getClueStatus()) && "70001011".equals(data.getClueStatus())) {

                        // A time of 14:30 on the current day shows "14:30", the same time on
                        // another day of this year shows it in MM-dd HH:mm form, and a different
                        // year adds the year in front.
                        if(DateUtil.longToDateString(Long.valueOf(data.getPlanActionDate()), "yyyy-MM-dd").equals(DateUtil.getToday())){
                            helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(data.getPlanActionDate()), "HH:mm"));
                        }else {
                            if (DateUtil.longToDateString(Long.valueOf(data.getPlanActionDate()), "yyyy").equals(DateUtil.getYear())){
                                helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(data.getPlanActionDate()), "MM-dd HH:mm"));
                            }else {
                                helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(data.getPlanActionDate()), "yyyy-MM-dd HH:mm"));
                            }
                        }
                    }else {
                        helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(data.getPlanActionDate()), "yyyy-MM-dd"));
                    }
                } else {
                    helper.setText(R.id.tv_date,"");
                }
                //页面布局
                if (!TextUtils.isEmpty(data.getActionType()) && data.getActionType().equals("70211007")) {
                    // Action type 70211007 switches the row to the block with purchased, renewal
                    // and introduction counts and a badge from getLevel. All other types show the
                    // car-series block with a badge from the intent level.
                    helper.setGone(R.id.ll_ji_pan_layout,true);
                    helper.setGone(R.id.ll_car_index,false);
                    //已买
                    if (!TextUtils.isEmpty(data.getPurchased()) && !"0".equals(data.getPurchased())) {
                        // Each count is written only when non-empty and not "0".
                        helper.setText(R.id.tv_aready_buy, data.getPurchased());
                    }
                    //续购
                    if (!TextUtils.isEmpty(data.getRenewal()) && !"0".equals(data.getRenewal())) {
                        helper.setText(R.id.tv_continued_buy, data.getRenewal());
                    }
                    //疑似介绍
                    if (!TextUtils.isEmpty(data.getIntroduction()) && !"0".equals(data.getIntroduction())) {
                        helper.setText(R.id.tv_introduce, data.getIntroduction());
                    }
                    if (!TextUtils.isEmpty(data.getLevel())) {
                        helper.setGone(R.id.ll_level,true);
                        // Codes become display names through the local dictionary lookup in
                        // SqlLiteUtil; this badge always uses the neutral style.
                        helper.setText(R.id.tv_level,SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), String.valueOf(data.getLevel())));
                        helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                        helper.setTextColor(R.id.tv_level,getResources().getColor(R.color.color_level_tv));
                    }else {
                        helper.setGone(R.id.ll_level,false);
                    }
                }else {
                    helper.setGone(R.id.ll_ji_pan_layout,false);
                    helper.setGone(R.id.ll_car_index,true);
                    // When the intent level is empty the badge falls back to the temperature with
                    // the neutral style, and when both are empty the badge is hidden.
                    if (TextUtils.isEmpty(data.getIntentLevel())) {
                        if (!TextUtils.isEmpty(data.getTemperature())) {
                            helper.setGone(R.id.ll_level,true);
                            helper.setText(R.id.tv_level,SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), String.valueOf(data.getTemperature())));
                            helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                            helper.setTextColor(R.id.tv_level,getResources().getColor(R.color.color_level_tv));
                        }else {
                            helper.setGone(R.id.ll_level,false);
                        }
                    }else {
                        helper.setGone(R.id.ll_level,true);
                        // The badge colour is chosen from the looked-up name, not from the code:
                        // the names H, A, B, C and D each get their own background with white
                        // text, and any other name gets the neutral background and level text
                        // colour.
                        String levelName = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), data.getIntentLevel());
                        helper.setText(R.id.tv_level,levelName );
                        if ("H".equals(levelName)) {
                            helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_h);
                            helper.setTextColor(R.id.tv_level,getResources().getColor(R.color.white));
                        }else if ("A".equals(levelName)) {
                            helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_a);
                            helper.setTextColor(R.id.tv_level,getResources().getColor(R.color.white));
                        }else if ("B".equals(levelName)) {
                            helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_b);
                            helper.setTextColor(R.id.tv_level,getResources().getColor(R.color.white));
                        }else if ("C".equals(levelName)) {
                            helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_c);
                            helper.setTextColor(R.id.tv_level,getResources().getColor(R.color.white));
                        }else if ("D".equals(levelName)) {
                            helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_d);
                            helper.setTextColor(R.id.tv_level,getResources().getColor(R.color.white));
                        }else {
                            helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                            helper.setTextColor(R.id.tv_level,getResources().getColor(R.color.color_level_tv));
                        }

                    }
                }
                //超期
                if (!TextUtils.isEmpty(data.getIsOverdue())) {
                    // Overdue marker: one code shows img_status, the other code or an empty value
                    // hides it. The reached block below uses the same two codes for ll_reach.
                    if ("10041002".equals(data.getIsOverdue())) {
                        helper.setGone(R.id.img_status,false);
                    }else if ("10041001".equals(data.getIsOverdue())) {
                        helper.setGone(R.id.img_status,true);
                    }
                }else {
                    helper.setGone(R.id.img_status,false);
                }
                // 线索状态：已到店两个红字
                if (!TextUtils.isEmpty(data.getIsReach())) {
                    if ("10041002".equals(data.getIsReach())) {
                        helper.setGone(R.id.ll_reach,false);
                    }else if ("10041001".equals(data.getIsReach())) {
                        helper.setGone(R.id.ll_reach,true);
                    }
                }else {
                    helper.setGone(R.id.ll_reach,false);
                }
                //电话按钮
                helper.setOnClickListener(R.id.tv_call, v -> {
                    // Builds a CallUserBean with the caller read from sp under the user-info
                    // mobile phone key and the customer's phone as the number called, then passes
                    // it to DuDuManager.AXBCallPhone with the scene tag "QKMX" and the stored
                    // dccCall value. With no phone nothing is dialled, but the click is still
                    // tracked.
                    if (!TextUtils.isEmpty(data.getMobilePhone())) {
                        CallUserBean callUserBean = new CallUserBean();
                        callUserBean.setCaller(sp.getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE,""));
                        callUserBean.setCalled(data.getMobilePhone());
                        callUserBean.setName(data.getCustomerName());
                        callUserBean.setHeadUrl("");
                        callUserBean.setPhone(data.getMobilePhone());
                        callUserBean.setConsultant(data.getConsultant());
                        callUserBean.setPotentialCustomersId(data.getPotentialCustomersId());
                        DuDuManager.AXBCallPhone(getContext(), callUserBean, "QKMX", sp.getString("dccCall",""));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        };
        recycleView.setAdapter(mAdapter);
        //setOnItemClickListener
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps inside UIUtils.isFastClick's window are dropped, and the size check keeps
            // position lookups off an empty list.
            if (UIUtils.isFastClick()) {
                return;
            }
            if (list.size() != 0) {
                // Rows whose action type is neither 70211006 nor 70211007 open the consultant
                // detail screen keyed by customerBusinessId. Those two types open
                // JiPanIndexActivity with the clue record id, business id, action type and action
                // id. Both use request code 1, so onActivityResult reloads page 1 on return.
                if (!"70211006".equals(list.get(position).getActionType()) && !"70211007".equals(list.get(position).getActionType())) {
                    Intent intent = new Intent(ContextHelper.getContext(), CustomerInfoDetailActivityConsultantTel.class);
                    intent.putExtra("actionId", list.get(position).getCustomerBusinessId());
                    intent.putExtra("clueType", list.get(position).getClueType());
                    intent.putExtra("isFrom", "String");
                    startActivityForResult(intent,1);
                } else {
                    Intent intent = new Intent(getContext(), JiPanIndexActivity.class);
                    intent.putExtra("potentialCustomersId", list.get(position).getClueRecordId());
                    intent.putExtra("customerBusinessId", list.get(position).getCustomerBusinessId());
                    intent.putExtra("actionType", list.get(position).getActionType());
                    intent.putExtra("actionId", list.get(position).getActionId());
                    startActivityForResult(intent,1);
                }
            }
        });
        // Pull-down refresh and pull-up load more both call back into this fragment's onRefresh
        // and onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }


    /**
     * Fills the filter options in three ways: the quality grid synchronously from the local
     * dictionary, the heat grid from a network call, and the series grid through getAllSeries,
     * whose success starts the first list load. The heat response adds to threadHotStatusList
     * whenever it arrives, independently of the other two.
     */
    private void initData() {
        //集客类别
        List<Dictdata_TCCodeBean> qualityStatusTemp = SqlLiteUtil.getTcCodeListByType(getActivity(), "1519");
        // Each dictionary entry becomes an unselected option whose label is its Chinese
        // description and whose value is its code id.
        for (int i = 0; i < qualityStatusTemp .size(); i++) {
            qualityStatusList.add(new PopListBean(qualityStatusTemp.get(i).getCodeCnDesc(), false,qualityStatusTemp .get(i).getCodeId()));
        }
        //获取线索热度
        RetrofitUtils.getInstance(getActivity()).getRetrofit()
                .create(CustomerApi.class)
                .getAllHeatUp("10041001")
                .compose(RxUtils.rxSchedulerHelper())//线程切换
                .subscribe(new CommonSubscriber<ThreadHotListBean>() {
                    @Override
                    public void onNext(ThreadHotListBean listBean) {
                        // Only a successful response adds heat options; each one keeps the heat
                        // name as its label and its id as the value later joined into threadHotId.
                        if ((listBean.isSuccess())) {
                            for (int i = 0; i < listBean.getData().size(); i++) {
                                threadHotStatusList.add(new PopListBean(listBean.getData().get(i).getClueHeatName(), false,listBean.getData().get(i).getId()));
                            }
                        }
                    }
                });
        getAllSeries();
    }

    //车系
    private void getAllSeries() {
        //获取车系
        RetrofitUtils.getInstance(getActivity()).getRetrofit()
                .create(CustomerApi.class)
                .getAllSeries()
                .compose(RxUtils.rxSchedulerHelper())//线程切换
                .subscribe(new CommonSubscriber<AllSeriesBean>(loading,getActivity()) {
                    @Override
                    public void onNext(AllSeriesBean listBean) {
                        // Only a successful, non-null response adds series options, turning each
                        // numeric series id into a string with "" + so it joins like the other
                        // ids. The same response also starts page 1 of the task list, so if this
                        // request fails the list stays unloaded until the user refreshes or
                        // changes a filter.
                        if ((listBean.isSuccess()) && listBean.getData() != null) {
                            for (int i = 0; i < listBean.getData().size(); i++) {
                                seriesStatusList.add(new PopListBean(listBean.getData().get(i).getSeriesName(), false,""+listBean.getData().get(i).getSeriesId()));
                            }
                            list.clear();
                            current = 1;
                            getListData();
                        }
                    }
                });
    }

    //查询当日line和将来列表记录数 用于刷新记录数量
    private void getListDataAmount() {
        // Writes the server's today and future counts into the two tab labels, for example "今日(3)"
        // and "将来(12)". An unsuccessful or empty response leaves the previous labels in place.
        RetrofitUtils.getInstance(getActivity()).getRetrofit()
                .create(CustomerApi.class)
                .queryClueTaskAmount()
                .compose(RxUtils.rxSchedulerHelper())//线程切换
                .subscribe(new CommonSubscriber<GetClueTaskAmount>(loading,getActivity()) {
                    @Override
                    public void onNext(GetClueTaskAmount bean) {
                        if (bean.isSuccess() && bean.getData() != null){
                            tvToday.setText("今日("+bean.getData().getToday()+")");
                            tvFuture.setText("将来("+bean.getData().getFuture()+")");
                        }
                    }
                });
    }

    //电销记录表
    private void getListData() {
        // Requests page current with size rows, using the three filter id strings and
        // todayOrFuture, and appends the records to list. Callers set current and clear list first
        // for a fresh query, whereas onLoadMore only raises current, so pages accumulate. The
        // dialog is shown here and closed in both onNext and onError.
        mLoading.show();
        RetrofitUtils.getInstance(getContext())
                .getRetrofit()
                .create(CustomerApi.class)
                .queryClueTaskList(current, size, seriesId, qualityId, todayOrFuture,threadHotId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TelTaskListData>(loading, getContext()) {

                    @Override
                    public void onNext(TelTaskListData listBean) {
                        mLoading.close();
                        if (listBean.isSuccess()) {
                            // An empty page marks paging as finished and shows the empty layout
                            // when nothing is loaded yet. A
                            // non-empty page turns load more back on and clears the no-more-data
                            // state.
                            if (listBean.getData().getPage().getRecords().size() == 0) {
                                // The empty layout only replaces the list when nothing at all is
                                // loaded; an empty later page leaves the earlier rows visible.
                                if (list.isEmpty()) {
                                    llRecycle.setVisibility(View.GONE);
                                    llNoSearch.setVisibility(View.VISIBLE);
                                }
                                refreshLayout.finishLoadMoreWithNoMoreData();
                        }else {
                                llRecycle.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                                for (int i = 0; i < listBean.getData().getPage().getRecords().size(); i++) {
                                list.add(listBean.getData().getPage().getRecords().get(i));
                            }
                        }
                            //第一页弹屏
                            if (current == 1) {
                                // The tip reports the server's total, not the page size: with a
                                // total of 37 and 10 records on page 1, it reads "更新了37条新内容".
                                if (listBean.getData().getPage().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了" + listBean.getData().getPage().getTotal()+"条新内容");
                                }
                            }
                    } else if (current > 1) {
                        // An unsuccessful response on page 2 or later steps current back, so the
                        // next load more asks for the same page again.
                        current = current - 1;
                    }
                        // Both animations are finished on every response, which clears whichever
                        // one started this request.
                        if (null != refreshLayout) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                        }
                        mAdapter.notifyDataSetChanged();
                        // Counts are refreshed after every response, but not after an error.
                        getListDataAmount();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls current back the same way as an unsuccessful response and marks
                        // refresh and load more as failed; list keeps the rows loaded before.
                        super.onError(e);
                        mLoading.close();
                        if (current > 1) {
                            current = current - 1;
                        }
                        if (null != refreshLayout) {
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }
    //初始化控件
    private void initView(View view) {
        // Binds the fragment's own views and routes the filter bar and both tabs to onClick; the
        // popup's views are bound separately each time the popup opens.
        recycleView = view.findViewById(R.id.recycle_view);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        mTipView = view.findViewById(R.id.tip_view);
        imgFilter = view.findViewById(R.id.img_filter);
        llSearch = view.findViewById(R.id.ll_search);
        tvFilter = view.findViewById(R.id.tv_filter);
        llFilter = view.findViewById(R.id.ll_filter);
        llRecycle = view.findViewById(R.id.ll_recycle);
        llNoSearch = view.findViewById(R.id.ll_no_search);
        llFilter.setOnClickListener(this);
        tvToday = view.findViewById(R.id.tv_today);
        tvFuture = view.findViewById(R.id.tv_future);
        tvToday.setOnClickListener(this);
        tvFuture.setOnClickListener(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Loads the next page onto list without clearing it.
        current = current + 1;
        getListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clears list and notifies the adapter before the request, so the old rows disappear at
        // once and the new page is appended when it arrives.
        current = 1;
        list.clear();
        mAdapter.notifyDataSetChanged();
        getListData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * Handles clicks from both the fragment layout and the current popup; the tracking call at the
     * end runs for every id, including unmatched ones.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirm: grid clicks have already applied the filter ids, so this only styles the
            // filter icon and text as active when any id is set, reloads page 1 and closes the
            // popup. The dismiss then also runs the popup's dismiss listener, which repeats the
            // same styling.
            case R.id.btn_ok:
                if (TextUtils.isEmpty(threadHotId)
                        && TextUtils.isEmpty(qualityId)
                        && TextUtils.isEmpty(seriesId)) {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
                    tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));
                } else {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
                    tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
                }
                list.clear();
                current = 1;
                getListData();
                popupWindow.dismiss();
                break;
            //重置
            case R.id.btn_reset:
                // Clears the three ids and every grid selection and restyles the two buttons, then
                // reloads page 1; the popup stays open.
                setBtnCannotPress();
                list.clear();
                current = 1;
                getListData();
                break;
            case R.id.ll_filter:
                // Opens a newly built filter popup below the search bar.
                setDialog();
                break;
            case R.id.tv_dismiss:
                // Closing without confirm keeps any selection already applied by grid clicks and
                // only brings the filter indicator up to date.
                if (TextUtils.isEmpty(threadHotId)
                        && TextUtils.isEmpty(qualityId)
                        && TextUtils.isEmpty(seriesId)) {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
                    tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));
                } else {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
                    tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
                }
                popupWindow.dismiss();
                break;
            case R.id.tv_today:
                // Tapping the today tab toggles it, always deselects the future tab and resets the
                // filter indicator to the inactive style.
                if (tvToday.isSelected()){
                    tvToday.setSelected(false);
                    todayOrFuture = "";
                }else {
                    tvToday.setSelected(true);
                    todayOrFuture = "0";
                }
                tvFuture.setSelected(false);
                imgFilter.setImageDrawable(Objects.requireNonNull(getActivity()).getResources().getDrawable(R.mipmap.tab_search));
                tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));
                // The time tabs and the grid filters are exclusive, so choosing a tab clears all
                // three ids and every grid selection. The ids only become non-empty through grid
                // clicks in the popup, so the three adapters already exist whenever this block
                // runs.
                if (!TextUtils.isEmpty(threadHotId)
                        || !TextUtils.isEmpty(seriesId) || !TextUtils.isEmpty(qualityId)) {
                    threadHotId = "";
                    seriesId = "";
                    qualityId = "";
                    for (PopListBean data : threadHotStatusList) {
                        data.setType(false);
                    }
                    threadHotStatusAdapter.notifyDataSetChanged();

                    for (PopListBean data : qualityStatusList) {
                        data.setType(false);
                    }
                    qualityStatusAdapter.notifyDataSetChanged();

                    for (PopListBean data : seriesStatusList) {
                        data.setType(false);
                    }
                    seriesStatusAdapter.notifyDataSetChanged();
                }
                list.clear();
                current = 1;
                getListData();
                break;
            case R.id.tv_future:
                // Mirrors the today tab, sending "1" instead of "0"; it sets current to 1 before
                // clearing the grid filters rather than after.
                if (tvFuture.isSelected()){
                    tvFuture.setSelected(false);
                    todayOrFuture = "";
                }else {
                    tvFuture.setSelected(true);
                    todayOrFuture = "1";
                }
                current = 1;
                tvToday.setSelected(false);
                imgFilter.setImageDrawable(Objects.requireNonNull(getActivity()).getResources().getDrawable(R.mipmap.tab_search));
                tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));
                // Same exclusive clearing of the grid filters as in the today case.
                if (!TextUtils.isEmpty(threadHotId)
                        || !TextUtils.isEmpty(seriesId) || !TextUtils.isEmpty(qualityId)) {
                    threadHotId = "";
                    seriesId = "";
                    qualityId = "";
                    for (PopListBean data : threadHotStatusList) {
                        data.setType(false);
                    }
                    threadHotStatusAdapter.notifyDataSetChanged();

                    for (PopListBean data : qualityStatusList) {
                        data.setType(false);
                    }
                    qualityStatusAdapter.notifyDataSetChanged();

                    for (PopListBean data : seriesStatusList) {
                        data.setType(false);
                    }
                    seriesStatusAdapter.notifyDataSetChanged();
                }
                list.clear();
                getListData();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    /**
     * Builds a new popup on each call from the filter layout and rebinds its views and adapters
     * through popInitView. The adapters wrap the same option lists, so earlier selections show as
     * checked again.
     */
    @SuppressLint("WrongConstant")
    private void setDialog() {
        View popUpView = LayoutInflater.from(getActivity()).inflate(R.layout.tel_task_list_record_filter, null);
        popInitView(popUpView);
        // Full-screen and focusable. The transparent background together with outside touch lets a
        // tap outside close it, and the interceptor returning false passes every touch on to the
        // popup.
        popupWindow = new PopupWindow(popUpView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);//设置window的入场和出场动画
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor((v, event) -> {
            return false;
        });
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        //popup关闭时刷新筛选按钮状态
        popupWindow.setOnDismissListener(() -> {
           // Runs on every close, including outside taps, so the filter indicator matches the ids
           // that are now applied.
           if (TextUtils.isEmpty(threadHotId)
                   && TextUtils.isEmpty(qualityId)
                   && TextUtils.isEmpty(seriesId)) {
               imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search));
               tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));
           } else {
               imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
               tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
           }

        });
        //显示
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //android 7.0系统解决庫问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 on, the height is set explicitly to the space from the search bar's
            // bottom edge to the bottom of the window, minus the navigation bar when the device
            // has one. For example, a 1920 px decor view, a 120 px navigation bar and a bar bottom
            // at 300 px give 1500 px.
            Rect rect = new Rect();
            llSearch.getGlobalVisibleRect(rect);
            int h = 0;
            if (!DeviceUtils.checkDeviceHasNavigationBar(getActivity())) {
                h = getActivity().getWindow().getDecorView().getHeight() - rect.bottom;
            } else {
                h = getActivity().getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(getActivity()) - rect.bottom;
            }
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(llSearch);
        } else {
            popupWindow.showAsDropDown(llSearch);
        }
        // Button listeners are attached only after popInitView has assigned this popup's views.
        initListenerPop();
    }

    /**
     * All three popup buttons route to onClick, which tells them apart by id.
     */
    private void initListenerPop() {
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    /**
     * Looks up the popup's views and creates one MultipleChoiceAdapter per grid over the shared
     * option lists. Each grid click toggles that option, rebuilds its comma-joined id string,
     * clears the time tab and reloads page 1, so a filter applies at once without pressing
     * confirm.
     */
    private void popInitView(View popupView) {
        tvDismiss = popupView.findViewById(R.id.tv_dismiss);
        btnReset = popupView.findViewById(R.id.btn_reset);
        btnOk = popupView.findViewById(R.id.btn_ok);
        scrollView = popupView.findViewById(R.id.scrollView);
        //隐藏的linear
        llInner = popupView.findViewById(R.id.ll_inner);
        threadHotStatus = popupView.findViewById(R.id.thread_hot_status);
        qualityStatus = popupView.findViewById(R.id.quality_status);
        seriesStatus = popupView.findViewById(R.id.series_status);
        // Queues the scroll so the popup's scroll view starts at its origin once laid out.
        scrollToBottom(scrollView, llInner);
        threadHotStatusAdapter = new MultipleChoiceAdapter(getActivity(), threadHotStatusList);
        threadHotStatus.setAdapter(threadHotStatusAdapter);
        threadHotStatus.setOnItemClickListener((parent, view, position, id) -> {
            // Toggles the tapped option's flag, and the loop below joins every selected id, each
            // followed by a comma.
            threadHotStatusList.get(position).setType(!threadHotStatusList.get(position).isType());
            threadHotStatusAdapter.notifyDataSetChanged();
            sbThreadHotId = new StringBuilder();
            for (int i = 0; i < threadHotStatusList.size(); i++) {
                if (threadHotStatusList.get(i).isType()) {
                    sbThreadHotId.append(threadHotStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            // The joined string is trimmed in one of two ways. "a,b," splits into two parts, so
            // substring drops the last character and gives "a,b". "a," splits into one part, and
            // replace gives "a". With nothing selected the builder is empty, split yields one
            // empty part, and replace leaves "", so substring never runs on an empty builder.
            if (sbThreadHotId.toString().split(",").length == 1) {
                threadHotId = sbThreadHotId.toString().replace(",", "");
                Log.e("followType111", threadHotId + "");
            } else {
                threadHotId = sbThreadHotId.substring(0, sbThreadHotId.length() - 1);
                Log.e("followType", threadHotId + "");
            }
            // Any grid change drops the time tab, keeping tabs and grid filters exclusive.
            todayOrFuture = "";
            tvToday.setSelected(false);
            tvFuture.setSelected(false);
            list.clear();
            current = 1;
            getListData();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        qualityStatusAdapter = new MultipleChoiceAdapter(getActivity(), qualityStatusList);
        qualityStatus.setAdapter(qualityStatusAdapter);
        // Same toggle, join, trim and reload sequence as the heat grid, writing qualityId.
        qualityStatus.setOnItemClickListener((parent, view, position, id) -> {
            qualityStatusList.get(position).setType(!qualityStatusList.get(position).isType());
            qualityStatusAdapter.notifyDataSetChanged();
            sbQualityId = new StringBuilder();
            for (int i = 0; i < qualityStatusList.size(); i++) {
                if (qualityStatusList.get(i).isType()) {
                    sbQualityId.append(qualityStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbQualityId.toString().split(",").length == 1) {
                qualityId = sbQualityId.toString().replace(",", "");
                Log.e("qualityId111", qualityId + "");
            } else {
                qualityId = sbQualityId.substring(0, sbQualityId.length() - 1);
                Log.e("qualityId", qualityId + "");
            }
            todayOrFuture = "";
            tvToday.setSelected(false);
            tvFuture.setSelected(false);
            list.clear();
            current = 1;
            getListData();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        seriesStatusAdapter = new MultipleChoiceAdapter(getActivity(), seriesStatusList);
        seriesStatus.setAdapter(seriesStatusAdapter);
        // Same sequence again for the series grid, writing seriesId.
        seriesStatus.setOnItemClickListener((parent, view, position, id) -> {
            seriesStatusList.get(position).setType(!seriesStatusList.get(position).isType());
            seriesStatusAdapter.notifyDataSetChanged();
            sbSeriesId = new StringBuilder();
            for (int i = 0; i < seriesStatusList.size(); i++) {
                if (seriesStatusList.get(i).isType()) {
                    sbSeriesId.append(seriesStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbSeriesId.toString().split(",").length == 1) {
                seriesId = sbSeriesId.toString().replace(",", "");
                Log.e("AllSeries111", sbSeriesId + "");
            } else {
                seriesId = sbSeriesId.substring(0, sbSeriesId.length() - 1);
                Log.e("AllSeries", sbSeriesId + "");
            }
            todayOrFuture = "";
            tvToday.setSelected(false);
            tvFuture.setSelected(false);
            list.clear();
            current = 1;
            getListData();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }

    /**
     * Posts to a Handler on the calling thread's looper, so the scroll runs after the current work
     * has finished. It does nothing if either view is null, otherwise moves scrollView to (0, 0);
     * innerView is only checked for null.
     */
    public static void scrollToBottom(final View scrollView, final View innerView) {
        Handler handler = new Handler();
        handler.post(() -> {
            if (scrollView == null || innerView == null) {
                return;
            }
            scrollView.scrollTo(0,0);
        });
    }
    //重置按钮不可点击
    private void setBtnCannotPress() {
        // Clears the ids and every option's selected flag and repaints the grids without
        // requesting data itself. It needs the popup's buttons and adapters, so it is only reached
        // from the popup's reset button.
        threadHotId = "";
        qualityId = "";
        seriesId = "";
        btnOk.setBackgroundResource(R.color.white);
        btnOk.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnReset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnReset.setTextColor(getResources().getColor(R.color.white_ffffff));
        for (PopListBean data : threadHotStatusList) {
            data.setType(false);
        }
        threadHotStatusAdapter.notifyDataSetChanged();
        for (PopListBean data : qualityStatusList) {
            data.setType(false);
        }
        qualityStatusAdapter.notifyDataSetChanged();

        for (PopListBean data : seriesStatusList) {
            data.setType(false);
        }
        seriesStatusAdapter.notifyDataSetChanged();
    }
    /**
     * Request code 1 is shared by both row destinations, so returning from either screen reloads
     * page 1 with the current filters, whatever the result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            list.clear();
            current = 1;
            getListData();
        }
    }
}
