/*
 * Shows a paged, pull-to-refresh list of sales orders with submitted and not-submitted count tabs,
 * a filter popup for order status and a date range, and long-press menus for editing or
 * withdrawing an order. Full reloads go through getOrderSum, which fetches the two tab counts and
 * then calls getListData for page one, while load-more only advances current and calls
 * getListData. The filter state in isSubmit, orderStatusId, startDate and endDate is shared by the
 * tab clicks, the popup and the date picker results, and every list request reads it from these
 * fields. Successful order actions, a new-order result, a pull-to-refresh and a local refresh
 * broadcast all reset current to 1, clear list and go through getOrderSum.
 */
package com.galnovex.dms.cyx.ss.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.ui.dudu.manager.DuDuManager;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.TimerSelectActivity;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.ss.activity.ClientOrderDetailsActivity;
import com.galnovex.dms.cyx.ss.activity.EditSaleOrderActivity;
import com.galnovex.dms.cyx.ss.activity.InventoryQueryActivity;
import com.galnovex.dms.cyx.ss.activity.OrderSearchAllActivity;
import com.galnovex.dms.cyx.ss.activity.SaleOrderAddActivity;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.bean.GetCustomerOrderSum;
import com.galnovex.dms.cyx.ss.bean.ManagerOrderClientListData;
import com.galnovex.dms.cyx.ss.customer.IosAlertDialog;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;
import com.galnovex.dms.cyx.views.DialogCenterLoading;
import com.galnovex.dms.cyx.views.MyGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 订单
 */

public class SaleOrderFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener, ScreenAutoTracker {
    private TextView tvFilter,tvToday,tvStartTime,tvFuture,etSearch,tvEndTime,tvPotentialCustomer,tvLineStock,tvDismiss;
    private View v;
    private LinearLayout llSearch,llFilter,rbTabSearch,llInner,reSearch;
    private ImageView imgFilter;
    private View views;
    private LinearLayout llStartTime,llEndTime,llNoSearch,recycleParent,llTitleLayout;
    private Button btnOk,btnReset;
    private PopupWindow popupWindow;
    private ScrollView scrollView;
    private MyGridView orderStatus;
    /**
     * Status choices shown in the filter popup. Each PopListBean's type flag is its selected
     * state, and this list outlives each popup, so selections stay across openings. initData
     * replaces it with the fixed set of seven statuses.
     */
    private List<PopListBean> orderStatusList = new ArrayList<>();
    private MultipleChoiceAdapter orderStatusAdapter;
    /**
     * Rebuilt on every status tap as the selected codes, each followed by a comma, such as "A,B,".
     * orderStatusId is derived from it.
     */
    private StringBuilder sbOrderStatusId;

    private RecyclerView recycleView;
    private SmartRefreshLayout refreshLayout;
    private TipView mTipView;
    private BaseQuickAdapter<ManagerOrderClientListData.DataBean.RecordsBean,BaseViewHolder> mAdapter;
    /**
     * Backing data of the RecyclerView adapter, which initBind builds over this list. Pages are
     * appended to it, and it is cleared on refresh, on filter changes and after order actions. The
     * code only clears and appends to it and never reassigns it.
     */
    private List<ManagerOrderClientListData.DataBean.RecordsBean> list=new ArrayList<>();
    /**
     * One-based page number sent with each list request. It is reset to 1 for a full reload and
     * incremented by onLoadMore.
     */
    private int current=1;
    /**
     * Page size sent with each list request.
     */
    private int size=10;
    /**
     * Filter dates as returned by TimerSelectActivity. They are null until first chosen and empty
     * after a reset or a tab tap.
     */
    private String endDate,startDate;
    /**
     * Comma-separated status codes sent as the status filter, empty when no status is selected.
     */
    private String orderStatusId="";
    /**
     * "0" while the submitted tab is selected and "1" for the not-submitted tab. It is empty after
     * deselecting a tab or choosing a status, and null until a tab is first tapped.
     */
    private String isSubmit;
    private DialogCenterLoading mLoading;
    /**
     * Filter key of the last list request, set only by getListData. The popup dismiss listener
     * compares against it so the same filter is not requested twice.
     */
    private String loadedFilter;
    /**
     * Receiver for the local order refresh broadcast. It is registered in onActivityCreated and
     * released and nulled in onDestroyView.
     */
    private BroadcastReceiver mItemViewListClickReceiver;



    /**
     * Supplies the page title property that the analytics SDK attaches to this screen's
     * auto-tracked page view.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject props = new JSONObject();
        props.put("$title", "首页-订单Tab");
        return props;
    }
    /**
     * Reapplies the immersive status bar each time the fragment is shown again after being hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.immersive(getActivity());
        }
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    /**
     * Inflates the layout and runs setup in a fixed order. initListener looks up the views that
     * initBind and the reply handlers use. initBind creates mAdapter before any reply can call
     * notifyDataSetChanged. initData fills the status choices, and getOrderSum starts the first
     * load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.sale_order_fragment,null);
        //沉浸式
        if (!StatusBarUtil.isMIUI6Later()){
            // Pads the root view for the status bar unless StatusBarUtil reports MIUI 6 or later.
            StatusBarUtil.setPadding(getContext(),v);
        }
        // Blocking loader shown by the order actions.
        mLoading = new DialogCenterLoading(getActivity());
        //调用监听
        initListener();
        initBind();
        initData();
        getOrderSum();
        return v;
    }

    /**
     * Requests the submitted and not-submitted counts and writes them into the two tab labels as
     * label(n). The labels keep their old text when the reply is unsuccessful or carries no data.
     */
    private void getOrderSum() {
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class).getSaleManagerCustomerOrderSum("1").compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<GetCustomerOrderSum>(loading,getContext()) {
                    @Override
                    public void onNext(GetCustomerOrderSum getCustomerOrderSum) {
                        if (getCustomerOrderSum.isSuccess()) {
                            if (getCustomerOrderSum.getData() != null) {
                                if (getCustomerOrderSum.getData().getSubmitted() == 0) {
                                    tvToday.setText("已提交"  + "(" + 0 + ")");
                                } else {
                                    tvToday.setText("已提交"  + "(" + getCustomerOrderSum.getData().getSubmitted() + ")");
                                }
                                if (getCustomerOrderSum.getData().getNotSubmitted() == 0) {
                                    tvFuture.setText("未提交" + "(" + 0 + ")");
                                } else {
                                    tvFuture.setText("未提交" + "(" + getCustomerOrderSum.getData().getNotSubmitted() + ")");
                                }
                            }
                        }
                        // The list is only requested after the counts reply arrives, so every
                        // refresh path that calls getOrderSum loads counts first and then the
                        // page. If the counts call fails, the page is still loaded.
                        getListData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getListData();
                    }
                });
    }

    /**
     * 初始化页面
     */
    private void initListener() {
        // Looks up the main layout's views and wires the tab, search, filter, add and stock clicks
        // to onClick. It must run before initBind, which uses recycleView and refreshLayout.
        etSearch = (TextView) v.findViewById(R.id.et_search);
        tvPotentialCustomer = (TextView) v.findViewById(R.id.tv_potential_customer);
        tvLineStock = (TextView) v.findViewById(R.id.tv_line_stock);
        reSearch = (LinearLayout) v.findViewById(R.id.re_search);
        llTitleLayout = (LinearLayout) v.findViewById(R.id.ll_title_layout);
        tvFilter = (TextView) v.findViewById(R.id.tv_filter);
        imgFilter = (ImageView) v.findViewById(R.id.img_filter);
        //日期筛选布局
        llFilter = (LinearLayout) v.findViewById(R.id.ll_filter);
        rbTabSearch = (LinearLayout) v.findViewById(R.id.rb_tab_search);
        llSearch = (LinearLayout) v.findViewById(R.id.ll_search);
        mTipView = v.findViewById(R.id.tip_view);
        recycleView = v.findViewById(R.id.recycle_view);
        refreshLayout = v.findViewById(R.id.refresh_layout);
        tvToday = v.findViewById(R.id.tv_today_sale_order);
        tvFuture = v.findViewById(R.id.tv_future_sale_order);
        llNoSearch = v.findViewById(R.id.ll_no_search);
        recycleParent = v.findViewById(R.id.recycle_parent);
        views = v.findViewById(R.id.view);
        etSearch.setOnClickListener(this);
        tvPotentialCustomer.setOnClickListener(this);
        tvToday.setOnClickListener(this);
        tvFuture.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        tvLineStock.setOnClickListener(this);

        if ("wsl".equals("hq")) {
            tvPotentialCustomer.setVisibility(View.GONE);
        } else {
            tvPotentialCustomer.setVisibility(View.VISIBLE);
        }

    }



    /**
     * Rebuilds the seven status choices, all unselected. Each label is paired with the code that
     * is joined into orderStatusId when it is chosen.
     */
    private void initData(){
        orderStatusList = new ArrayList<>();
        orderStatusList.add(new PopListBean("经理审核中",false,"14041002"));
        orderStatusList.add(new PopListBean("配车确认中",false,"14041027"));
        orderStatusList.add(new PopListBean("已配车确认",false,"14041017"));
        orderStatusList.add(new PopListBean("已完成",false,"14041010"));
        orderStatusList.add(new PopListBean("未提交",false,"14041001"));
        orderStatusList.add(new PopListBean("经理驳回",false,"14041004"));
        orderStatusList.add(new PopListBean("已撤回",false,"14041014"));
    }

    /**
     * Joins the four filter fields into one key, with null fields becoming "null". For example,
     * with isSubmit "0", no status and no dates, the key is "0||null|null" before any reset and
     * "0|||" after one, so these two keys count as different filters.
     */
    private String currentFilter() {
        return isSubmit + "|" + orderStatusId + "|" + startDate + "|" + endDate;
    }

    /**
     * Requests page current of size rows with the current filters and appends the records to list.
     * On a successful reply it switches between the list and the empty view, stops the refresh and
     * load-more animations and redraws. On an unsuccessful reply it shows the empty view, and on
     * an error it only stops the animations.
     */
    private void getListData(){
        // Recorded before the request is sent. A popup dismiss that follows in the same click then
        // sees this filter as already loaded and does not request it again.
        loadedFilter = currentFilter();
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .getSaleManagerClientOrderList(size,current,isSubmit,startDate,endDate,"",orderStatusId,"","")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ManagerOrderClientListData>(loading,getContext()) {
                    @Override
                    public void onNext(ManagerOrderClientListData managerOrderClientListData) {
                        Log.e("ManagentListData",String.valueOf(managerOrderClientListData.getData()));
                        if (managerOrderClientListData.isSuccess() && managerOrderClientListData.getData() != null) {
                            // An empty page ends load-more with no more data. A non-empty page
                            // re-enables load-more, which an earlier empty page may have ended.
                            if (managerOrderClientListData.getData().getRecords().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                                list.addAll(managerOrderClientListData.getData().getRecords());
                            }
                            // Checks the accumulated list, not this page, so an empty later page
                            // keeps the rows already shown.
                            if (list.size()==0){
                                recycleParent.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            } else {
                                recycleParent.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }
                            //刷新控件回弹
                            if (refreshLayout != null) {
                                // Both animations are stopped because the reply may answer either
                                // a pull-to-refresh or a load-more.
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            //更新数据
                            mAdapter.notifyDataSetChanged();
                            // The tip appears only for page one. For example, a first page with
                            // records and a total of 23 shows the updated-count tip with 23, while
                            // page two shows no tip.
                            if(current == 1 ){
                                if (managerOrderClientListData.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了"+managerOrderClientListData.getData().getTotal()+"条新内容");
                                }
                            }
                        } else {
                            // An unsuccessful reply or null data hides the list, even when earlier
                            // pages are still held in list.
                            recycleParent.setVisibility(View.GONE);
                            llNoSearch.setVisibility(View.VISIBLE);
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        //刷新控件回弹
                        if (refreshLayout != null) {
                            // On an error, list and the visible views are left as they were. Only
                            // the gesture animations are stopped.
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                        }
                    }

                });
    }

    /**
     * Raw screen coordinates of the last touch on an item row. They place the long-press popup
     * menu near the finger.
     */
    int x,y;
    /**
     * Sets up the vertical list, its row binding and its tap and long-press handlers, then
     * registers this fragment for refresh and load-more.
     */
    private void initBind() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        // The adapter is created over list, which the request handlers append to before calling
        // notifyDataSetChanged.
        mAdapter = new BaseQuickAdapter<ManagerOrderClientListData.DataBean.RecordsBean,BaseViewHolder>(R.layout.item_activity_list_plan_new,list) {
            @Override
            protected void convert(BaseViewHolder helper, ManagerOrderClientListData.DataBean.RecordsBean item) {
                helper.setText(R.id.tv_order_num,item.getSoNo());
                helper.setText(R.id.tv_order_state, SqlLiteUtil.getTcNameByCode(getActivity(), item.getSoStatus()));
                helper.setText(R.id.tv_user_name,item.getCustomerName());
                // An empty gender hides the gender view. The next two codes show it with the male
                // or female icon, and the third code hides it. Any other value leaves the recycled
                // row's previous visibility and icon in place.
                if (TextUtils.isEmpty(item.getGender())) {
                    helper.setGone(R.id.ll_sex, false);
                } else if ("10021001".equals(item.getGender())) {
                    helper.setGone(R.id.ll_sex, true);
                    helper.setBackgroundRes(R.id.img_sex, R.mipmap.icon_male);
                } else if ("10021002".equals(item.getGender())) {
                    helper.setGone(R.id.ll_sex, true);
                    helper.setBackgroundRes(R.id.img_sex, R.mipmap.icon_female);
                } else if ("10021003".equals(item.getGender())) {
                    helper.setGone(R.id.ll_sex, false);
                }
                helper.setText(R.id.tv_car_style,item.getProductStr());
                // Appending an empty string turns the vehicle sum into text, whatever its numeric
                // type.
                helper.setText(R.id.tv_order_price, item.getVehicleSum() + "");
                if (!TextUtils.isEmpty(item.getSheetCreateDate())) {
                    // The creation date must be a decimal number held in a string, since
                    // Long.valueOf throws NumberFormatException otherwise. It is shown in the
                    // year-month-day hour:minute pattern.
                    helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(item.getSheetCreateDate()), "yyyy-MM-dd HH:mm"));
                } else {
                    helper.setText(R.id.tv_date, "");
                }
                // Starts an in-app call only when the row has a phone number. The caller number
                // comes from the stored user profile, and the click is tracked either way.
                helper.setOnClickListener(R.id.tv_call, view -> {
                    if (!TextUtils.isEmpty(item.getCustomerPhone())) {
                        CallUserBean callUserBean = new CallUserBean();
                        callUserBean.setCaller(sp.getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, ""));
                        callUserBean.setPhone(item.getCustomerPhone());
                        callUserBean.setName(item.getCustomerName());
                        callUserBean.setConsultant(item.getConsultantID());
                        callUserBean.setPotentialCustomersId(item.getCustomerId() + "");
                        callUserBean.setHeadUrl("");
                        DuDuManager.openCallPhone(getActivity(), callUserBean);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                // Records the touch position and returns false so the event still reaches the
                // row's click and long-click handling.
                helper.setOnTouchListener(R.id.ll_touch, new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        x = (int) event.getRawX();
                        y = (int) event.getRawY();
                        return false;
                    }
                });
            }
        };
        recycleView.setAdapter(mAdapter);
        // Opens the order detail screen with the row's order id and an isCome value of "1".
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter,View view,int position) {
                Intent intent = new Intent(getContext(),ClientOrderDetailsActivity.class);
                intent.putExtra("id",list.get(position).getSoNoId());
                intent.putExtra("isCome","1");
                startActivity(intent);
            }
        });

        // Builds a one-entry action menu whose content depends on the row's status code and places
        // it at the last touch point x, y. Rows whose status matches none of the branches get no
        // menu.
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter,View view,int position) {
                List<String> list1 = new ArrayList<>();
                //未提交
                if ("14041001".equals(list.get(position).getSoStatus())) {
                    list1.clear();
                    list1.add("编辑");
                    // For the status labelled as not submitted in initData, the menu offers
                    // editing through toEditSaleOrderActivity.
                    BottomUIUtils.followPopView(getActivity(), view, x, y, list1, new BottomUIUtils.OnPopupItemViewClick() {
                        @Override
                        public void onClick(int pos) {
                            if (pos == 0) {
                                toEditSaleOrderActivity(position);
                            } else if (pos == 1) {
                                new IosAlertDialog(getActivity()).builder().setCancelable(false).setMsg("确认删除?")
                                        .setPositiveButton("确认", new View.OnClickListener() {
                                            @Override
                                            @SensorsDataInstrumented
                                            public void onClick(View v) {
                                                ToastUtil.s("删除");
                                                postDelete(list.get(position).getSoNoId());
                                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                            }
                                        })
                                        .setNegativeButton("取消", null)
                                        .show();
                            }
                        }
                    });

                } else if ("14041002".equals(list.get(position).getSoStatus()) || "14041015".equals(list.get(position).getSoStatus())) {
                    //经理审核中等：撤回
                    list1.clear();
                    // These two statuses get a withdraw entry. A confirm dialog must be accepted
                    // before postWithdraw runs for the row's order id.
                    list1.add("撤回");
                    BottomUIUtils.followPopView(getActivity(), view, x, y, list1, new BottomUIUtils.OnPopupItemViewClick() {
                        @Override
                        public void onClick(int pos) {
                            if (pos == 0) {
//                             撤回

                                new IosAlertDialog(getActivity()).builder().setCancelable(false).setMsg("确认撤回?")
                                        .setPositiveButton("确认", new View.OnClickListener() {
                                            @Override
                                            @SensorsDataInstrumented
                                            public void onClick(View v) {
                                                postWithdraw(list.get(position).getSoNoId());
                                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                            }
                                        })
                                        .setNegativeButton("取消", null)
                                        .show();
                            }

                        }
                    });
                } else if ("14041004".equals(list.get(position).getSoStatus()) || "14041016".equals(list.get(position).getSoStatus()) ||
                        "14041014".equals(list.get(position).getSoStatus()) || "14041012".equals(list.get(position).getSoStatus())) {
                    //经理驳回、已撤回等：编辑
                    list1.clear();
                    // These four statuses get an edit entry that opens the edit screen for the
                    // row.
                    list1.add("编辑");
                    BottomUIUtils.followPopView(getActivity(), view, x, y, list1, new BottomUIUtils.OnPopupItemViewClick() {
                        @Override
                        public void onClick(int pos) {
                            if (pos == 0) {
                                toEditSaleOrderActivity(position);
                            } else if (pos == 1) {
//                             作废
                                new IosAlertDialog(getActivity()).builder().setCancelable(false).setMsg("确认作废?")
                                        .setPositiveButton("确认", new View.OnClickListener() {
                                            @Override
                                            @SensorsDataInstrumented
                                            public void onClick(View v) {
                                                postCancellation(list.get(position).getSoNoId());
                                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                            }
                                        })
                                        .setNegativeButton("取消", null)
                                        .show();
                            }
                        }
                    });
                }
                // Returning true consumes the long press, so the row's tap handler does not also
                // open the detail screen.
                return true;
            }
        });
        // Refresh and load-more gestures call onRefresh and onLoadMore below.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Passes the row's soNoId, netOrder, orderType, productCode and uploadToCluecenter values to
     * the edit screen. position must still index the same row in list, which a reload in between
     * would change.
     */
    private void toEditSaleOrderActivity(int position){
        Intent intent2EditSaleOrderAct = new Intent(getActivity(), EditSaleOrderActivity.class);
        //传soNoId和netOrder
        intent2EditSaleOrderAct.putExtra("soNoId", list.get(position).getSoNoId());
        intent2EditSaleOrderAct.putExtra("netOrder", list.get(position).getNetOrder());
        intent2EditSaleOrderAct.putExtra("orderType", list.get(position).getOrderType());
        //产品编码
        intent2EditSaleOrderAct.putExtra("productCode", list.get(position).getProductCode());
        //上传潜客
        intent2EditSaleOrderAct.putExtra("uploadToCluecenter", list.get(position).getUploadToCluecenter());
        startActivity(intent2EditSaleOrderAct);
    }

    //删除订单
    private void postDelete(int soNoId){
        // Shows the blocking loader and sends the delete. On a reply whose success flag is true,
        // it resets paging, clears list and reloads through getOrderSum before closing the loader.
        // The reply must carry a boolean "success" member, since it is read with get and
        // getAsBoolean.
        mLoading.show();
        RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class)
                .postDelete(soNoId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        //成功时清空list数据
                        if (jsonObject.get("success").getAsBoolean()) {
                            current=1;
                            list.clear();
                            getOrderSum();
                            mLoading.close();
                        }
                    }
                });
    }

    //作废订单
    private void postCancellation(int soNoId){
        // Closes the loader on any reply, then reloads the counts and page one only when the
        // success flag is true.
        mLoading.show();
        RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class)
                .getCancellation(soNoId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading,getActivity()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mLoading.close();
                        //成功时清空list数据
                        if (jsonObject.get("success").getAsBoolean()) {
                            current=1;
                            list.clear();
                            getOrderSum();
                        }
                    }
                });
    }

    //撤回订单
    private void postWithdraw(int soNoId){
        // Reloads the same way as the other order actions on success. The loader is closed both on
        // a reply and on an error.
        mLoading.show();
        RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class)
                .getWithdraw(soNoId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading,getActivity()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mLoading.close();
                        //成功时清空list数据
                        if (jsonObject.get("success").getAsBoolean()) {
                            current=1;
                            list.clear();
                            getOrderSum();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoading.close();
                    }
                });
    }

    /**
     * Handles clicks for both the main layout and the filter popup. Every click is reported to
     * analytics after the switch, whichever branch ran.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_ok:
                    //确认
                    //状态选择了为空，开始时间和结束时间为空
                    if (TextUtils.isEmpty(orderStatusId) && TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
                        // The filter icon and label are highlighted when any status or date is
                        // set, and shown plain otherwise.
                        imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
                        tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));
                    } else {
                        imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
                        tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
                    }
                    // Loading here records the filter in loadedFilter, so the dismiss that follows
                    // does not request it again. The dismiss listener repeats the icon update.
                    list.clear();
                    current=1;
                    getListData();
                    popupWindow.dismiss();
                    break;
                case R.id.btn_reset:
                    //重置
                    setBtnCannotPress();
                    // The reset clears status and dates, so the list reloads with only the tab
                    // filter in isSubmit kept.
                    list.clear();
                    current=1;
                    getListData();
                    popupWindow.dismiss();
                    break;
                case R.id.et_search:
                    //跳转搜索
                    startActivity(new Intent(getActivity(), OrderSearchAllActivity.class).putExtra("isCome","SaleOrderFragment"));
                    break;
                case R.id.ll_end_time:
                    // Request code 2 brings the picked end date back to onActivityResult, and code
                    // 1 below does the same for the start date. A picked date is only stored there
                    // and takes effect on the next list request.
                    startActivityForResult(new Intent(getContext(), TimerSelectActivity.class),2);
                    break;
                case R.id.ll_filter:
                    setDialog();
                    break;
                case R.id.ll_start_time:
                    startActivityForResult(new Intent(getContext(), TimerSelectActivity.class),1);
                    break;
                case R.id.tv_dismiss:
                    //关闭弹窗
                    if (TextUtils.isEmpty(orderStatusId) && TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
                        // Closing through the popup's own dismiss control applies the chosen
                        // filters in the same way as the OK button.
                        imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
                        tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));
                    } else {
                        imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
                        tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
                    }
                    list.clear();
                    current=1;
                    getListData();
                    popupWindow.dismiss();
                    break;
                case R.id.tv_future_sale_order:
                    //未提交
                    if (tvFuture.isSelected()) {
                        // Tapping the not-submitted tab toggles isSubmit between "1" and empty and
                        // deselects the submitted tab, so at most one tab is selected.
                        tvFuture.setSelected(false);
                        isSubmit = "";
                    } else {
                        tvFuture.setSelected(true);
                        isSubmit = "1";
                    }
                    current=1;
                    tvToday.setSelected(false);
                    imgFilter.setImageDrawable(Objects.requireNonNull(getActivity()).getResources().getDrawable(R.mipmap.tab_search));
                    tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));
                    // Popup filters are cleared when a tab is tapped. Status and dates can only be
                    // set from inside the popup, so tvStartTime, tvEndTime and orderStatusAdapter
                    // exist whenever this branch runs.
                    if (!TextUtils.isEmpty(orderStatusId) || !TextUtils.isEmpty(startDate) || !TextUtils.isEmpty(endDate)) {
                        orderStatusId = "";
                        for (PopListBean entry : orderStatusList) {
                            entry.setType(false);
                        }
                        orderStatusAdapter.notifyDataSetChanged();
                        startDate = "";
                        endDate = "";
                        tvStartTime.setText("开始日期");
                        tvEndTime.setText("结束日期");
                    }
                    // Clearing and redrawing before the request empties the screen at once,
                    // instead of showing the old rows until the reply arrives.
                    list.clear();
                    mAdapter.notifyDataSetChanged();
                    getListData();
                    break;
                case R.id.tv_line_stock:
                    //在线库存
                    startActivity(new Intent(getActivity(), InventoryQueryActivity.class));
                    break;
                case R.id.tv_potential_customer:
                    //新增
                    if (ViewCanClickUtils.isFastClick()){
                        startActivityForResult(new Intent(getActivity(),SaleOrderAddActivity.class),3);
                    }
                    break;
                case R.id.tv_today_sale_order:
                    //已提交
                    if (tvToday.isSelected()) {
                        tvToday.setSelected(false);
                        isSubmit = "";
                    } else {
                        tvToday.setSelected(true);
                        // The submitted tab sends "0" and otherwise mirrors the not-submitted
                        // branch above.
                        isSubmit = "0";
                    }
                    tvFuture.setSelected(false);
                    imgFilter.setImageDrawable(Objects.requireNonNull(getActivity()).getResources().getDrawable(R.mipmap.tab_search));
                    tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));
                    if (!TextUtils.isEmpty(orderStatusId) || !TextUtils.isEmpty(startDate) || !TextUtils.isEmpty(endDate)) {
                        orderStatusId = "";
                        for (PopListBean entry : orderStatusList) {
                            entry.setType(false);
                        }
                        orderStatusAdapter.notifyDataSetChanged();
                        startDate = "";
                        endDate = "";
                        tvStartTime.setText("开始日期");
                        tvEndTime.setText("结束日期");
                    }
                    list.clear();
                    mAdapter.notifyDataSetChanged();
                    current=1;
                    getListData();
                    break;
                default:
                    break;

            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Asks for the next page with the same filters. The reply appends to list.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        current++;
        getListData();
    }

    /**
     * A pull-to-refresh reloads the counts and page one. The list request is made from
     * getOrderSum's reply.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        current=1;
        list.clear();
        //调用页面重新调接口刷新数据
        getOrderSum();
    }

    /**
     * Builds a new full-width filter popup on each call. It restores the chosen dates and statuses
     * into the popup and shows it below the search bar.
     */
    @SuppressLint("WrongConstant")
    private void setDialog(){
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.sale_order_list_record_filter,null,false);
        popInitView(view);
        // The last argument makes the popup focusable, so back and outside touches dismiss it. The
        // interceptor returns false, so touches are handled normally.
        popupWindow = new PopupWindow(view,LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,true);
        //动画效果设置
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor((v, event) -> false);
        popupWindow.setBackgroundDrawable(dw);
        //点击外部popueWindow消失
        popupWindow.setOutsideTouchable(true);
        // Dismissing by an outside touch or by back reloads the list only when the filters differ
        // from the last request. It also updates the
        // filter icon and color to show whether any status or date is set.
        popupWindow.setOnDismissListener(() -> {
            // After the OK, reset or close buttons the key matches and no second load happens. An
            // outside tap or back press after changing statuses or dates reloads from page one.
            if (!currentFilter().equals(loadedFilter)) {
                list.clear();
                mAdapter.notifyDataSetChanged();
                current=1;
                getListData();
            }
            //状态选择了为空，开始时间和结束时间为空,条件没选
            if (TextUtils.isEmpty(orderStatusId) && TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
                imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search));
                tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_dark));
            } else {
                imgFilter.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.tab_search_select));
                tvFilter.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.zeplin_deep_sky_blue));
            }
        });

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // On Android N and later the popup height is set to the space below the search bar. For
        // example, a decor view of 2000 px with the search bar ending at 300 px gives 1700, or
        // 1580 when a 120 px navigation bar is also subtracted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            llSearch.getGlobalVisibleRect(visibleFrame);
            //设置好参数之后再show
            /**
             * 如果有虚拟按键
             */
            int height;
            if (!DeviceUtils.checkDeviceHasNavigationBar(getActivity())) {
                //没有虚拟按键
                 height = getActivity().getWindow().getDecorView().getHeight() - visibleFrame.bottom;
            }else {
                //有虚拟按键
                 height = getActivity().getWindow().getDecorView().getHeight() -
                        DeviceUtils.getNavigationBarHeight(getActivity()) - visibleFrame.bottom;
            }
                popupWindow.setHeight(height);
            popupWindow.showAsDropDown(llSearch);

        } else {
            // Older versions keep the match-parent height given to the constructor.
            popupWindow.showAsDropDown(llSearch);
        }
        //监听
        initListenerPop();
    }

    //监听
    private void initListenerPop(){
        // Wires the popup's buttons and date rows to onClick. popInitView must have looked them up
        // first.
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        llStartTime.setOnClickListener(this);
        llEndTime.setOnClickListener(this);

    }
    //初始化弹窗布局
    private void popInitView(View view){
        // Looks up the popup's views and shows the stored dates or the placeholder labels. It then
        // scrolls the form to the top and binds a new status adapter over the shared
        // orderStatusList, so earlier selections appear.
        tvDismiss = (TextView) view.findViewById(R.id.tv_dismiss);
        btnReset = (Button) view.findViewById(R.id.btn_reset);
        btnOk = (Button) view.findViewById(R.id.btn_ok);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        llInner = (LinearLayout) view.findViewById(R.id.ll_inner);
        orderStatus = (MyGridView) view.findViewById(R.id.order_status);
        llStartTime = (LinearLayout) view.findViewById(R.id.ll_start_time);
        llEndTime = (LinearLayout) view.findViewById(R.id.ll_end_time);
        tvStartTime = (TextView) view.findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) view.findViewById(R.id.tv_end_time);
        //初始化时间
        if (TextUtils.isEmpty(startDate)) {
            tvStartTime.setText("开始日期");
        } else {
            tvStartTime.setText(startDate);
        }
        if (TextUtils.isEmpty(endDate)) {
            tvEndTime.setText("结束日期");
        } else {
            tvEndTime.setText(endDate);
        }
        //滚动至顶部
        scrollToBottom(scrollView,llInner);
        //初始化适配器
        orderStatusAdapter = new MultipleChoiceAdapter(getActivity(),orderStatusList);
        orderStatus.setAdapter(orderStatusAdapter);
        //多选
        orderStatus.setOnItemClickListener((parent,view1,position,id) -> {
            // Each tap toggles one status, then orderStatusId is rebuilt from all selected codes
            // in list order.
            orderStatusList.get(position).setType(orderStatusList.get(position).isType() ? false : true);
            orderStatusAdapter.notifyDataSetChanged();

            sbOrderStatusId = new StringBuilder();
            for (int i = 0; i<orderStatusList.size(); i++){
                if (orderStatusList.get(i).isType()) {
                    sbOrderStatusId.append(orderStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            // Strips the trailing comma. No selection gives "", because split yields one empty
            // part and replace leaves "". One code, "A,", gives "A". "A,B," splits into two parts,
            // and the substring drops the last comma to give "A,B".
            if (sbOrderStatusId.toString().split(",").length == 1) {
                //去除逗号，传给后台参数
                orderStatusId = sbOrderStatusId.toString().replace(",","");
                Log.e("orderStatusId111",""+orderStatusId);
            } else {
                //去除逗号，传给后台参数
                orderStatusId = sbOrderStatusId.substring(0, sbOrderStatusId.length()-1);
                Log.e("orderStatusId",""+orderStatusId);
            }
            // A status choice deselects both tabs and clears isSubmit.
            isSubmit = "";
            tvToday.setSelected(false);
            tvFuture.setSelected(false);
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });
    }

    /**
     * 将滚动视图滚动至顶部
     * @param scroll   scrollview
     * @param inner
     */
    public static void scrollToBottom(final View scroll, final View inner) {
        // Posting defers the scroll until the current message finishes. It then scrolls the scroll
        // view to its top-left corner, and does nothing if either view is null.
        Handler mHandler = new Handler();
        mHandler.post(() -> {
            if (scroll==null || inner == null) {
                return;
            }
            //滚动至顶部
            scroll.scrollTo(0,0);
        });
    }


    //重置为空
    private void setBtnCannotPress() {
        // Clears the status and date filters and their labels, restyles the OK and reset buttons
        // and unselects every status, while leaving isSubmit as it is. Call it only while the
        // popup views exist.
        orderStatusId = "";
        startDate = "";
        endDate = "";
        tvStartTime.setText("开始日期");
        tvEndTime.setText("结束日期");
        btnOk.setBackgroundResource(R.color.white);
        btnOk.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnReset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnReset.setTextColor(getResources().getColor(R.color.white_ffffff));

        for (PopListBean entry : orderStatusList) {
            entry.setType(false);
        }
        orderStatusAdapter.notifyDataSetChanged();
    }

    //日历选择
    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data) {
        // Each date pick carries the chosen date in the "time" extra. Results other than RESULT_OK
        // are ignored.
        super.onActivityResult(requestCode,resultCode,data);
        // Request 1 is the start date, 2 is the end date and 3 is a
        // newly added order.
        if (requestCode== 1&&resultCode==Activity.RESULT_OK){
            // startDate is stored before the comparison and restored to its previous value when
            // the toast is shown. Only the label update depends on the comparison.
            String previousStartDate = startDate;
            startDate = data.getStringExtra("time");
            if (!TextUtils.isEmpty(endDate)) {
                Log.e("时间比较",""+ DateUtil.compareDate(startDate,endDate));
                // A result of 1 shows the toast and restores the previous date. A result of -1 or
                // 0 updates the label.
                if (DateUtil.compareDate(startDate,endDate) ==1) {
                    ToastUtil.s("起始日期应在结束日期之前");
                    startDate = previousStartDate;
                } else if (DateUtil.compareDate(startDate,endDate) == -1 || DateUtil.compareDate(startDate,endDate) ==0) {
                    tvStartTime.setText(startDate);
                }
            } else {
                tvStartTime.setText(startDate);
            }
        } else if (requestCode==2&&resultCode==Activity.RESULT_OK){
            // The end date follows the same rule. When compareDate(startDate, endDate) returns 1,
            // the new end date is refused and the previous one restored.
            String previousEndDate = endDate;
            endDate = data.getStringExtra("time");
            if (!TextUtils.isEmpty(startDate)) {
                Log.e("时间比较",""+ DateUtil.compareDate(startDate,endDate));
                if (DateUtil.compareDate(startDate,endDate) ==1) {
                    ToastUtil.s("起始日期应在结束日期之前");
                    endDate = previousEndDate;
                } else if (DateUtil.compareDate(startDate,endDate) == -1 || DateUtil.compareDate(startDate,endDate) ==0) {
                    tvEndTime.setText(endDate);
                }
            } else {
                tvEndTime.setText(endDate);
            }
        } else if (requestCode ==3 && resultCode==Activity.RESULT_OK){
            //新增初始化数据
            current=1;
            list.clear();
            getOrderSum();
        }
    }

    /**
     * Registers for the order broadcast action. A sender whose "data" extra equals "refresh"
     * triggers a full reload of the counts and page one.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.CART_BROADCAST_ORDER");
        mItemViewListClickReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getStringExtra("data");
                    if ("refresh".equals(action)) {
                        current=1;
                        list.clear();
                        getOrderSum();
                    }
                }
        };
        localBroadcastManager.registerReceiver(mItemViewListClickReceiver,intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mItemViewListClickReceiver != null) {
            // Nulling the field makes a repeated call skip unregistering.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mItemViewListClickReceiver);
            mItemViewListClickReceiver = null;
        }
    }

    /**
     * No screen URL is reported to the analytics SDK.
     */
    @Override
    public String getScreenUrl() {
        return null;
    }
}
