/*
 * Shows the dealer's vehicle inventory as a paged list, with sale/lock count tabs and a popup
 * filter for stock status and car model. onCreate binds views, builds the list adapter, then calls
 * getOrderSum, which fetches the counts and on success chains into getListData for the first page.
 * Tabs, popup buttons, pull-to-refresh and the car-type picker result all edit the shared filter
 * fields (isLock, orderStatusId, carNameId) and the page counter, then reload. Each reload of page
 * 1 must clear the list first, because getListData only appends or replaces when the server
 * returns records. The popup views are rebuilt each time the filter opens, while the status
 * options and chosen car survive in fields.
 */
package com.galnovex.dms.cyx.ss.activity;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.LikeCarTypeActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.bean.ColorsallBean;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.bean.GetInventoryNumData;
import com.galnovex.dms.cyx.ss.bean.ManagerInventoryListData;
import com.galnovex.dms.cyx.ss.utils.NumberUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.StringUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.DialogCenterLoading;
import com.galnovex.dms.cyx.views.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 库存查询
 */
public class InventoryQueryActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.ll_img_search)
    LinearLayout llImgSearch;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_future)
    TextView tvFuture;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.img_filter)
    ImageView imgFilter;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tip_view)
    TipView mTipView;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;
    //状态-筛选
    private MyGridView orderStatus;
    // 车型-筛选
    private LinearLayout llStartTime;
    private TextView tvStartTime;
    private ScrollView scrollView;

    private LinearLayout llInner;
    private BaseQuickAdapter<ManagerInventoryListData.DataBean.RecordsBean, BaseViewHolder> mAdapter;

    /**
     * These popup views are assigned in popInitView on each opening of the filter, so they stay
     * null until setDialog has run at least once.
     */
    private PopupWindow popupWindow;
    private TextView tvDismiss;
    private Button btnReset;
    private Button btnOk;
    private DialogCenterLoading mLoading;
    /**
     * Outlives every popup: each opening wraps this same list in a new adapter, so checked options
     * are still checked when the filter is reopened.
     */
    private List<PopListBean> orderStatusList = new ArrayList<>();
    private MultipleChoiceAdapter orderStatusAdapter;

    /**
     * Backs mAdapter by reference, so it is only ever mutated in place and never reassigned.
     */
    private List<ManagerInventoryListData.DataBean.RecordsBean> list = new ArrayList<>();

    /**
     * Beans and ids from the car-type picker are kept between results, so a later result that
     * names only a deeper level still has the earlier brand and series.
     */
    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    private ModelsdictBean modelsdictBean;
    private Carinfo_ConfigsdictBean configsdictBean;
    private ColorsallBean colorsallBean;
    private String intentBrandId;
    private String intentSeriesId;
    private String intentModelId;
    private String intentPackageId;
    private String intentColorId;

    /**
     * Rebuilt from scratch on every tap in the status grid, so it only ever lists the options
     * checked at that moment.
     */
    private StringBuilder sbOrderStatusId;


    /**
     * current is the 1-based page number and size the page length; both go with each list request,
     * so page 3 asks for records 21 to 30.
     */
    private int current = 1;
    private int size = 10;

    /**
     * An empty string means no filter of that kind. orderStatusId holds comma-joined status codes,
     * isLock one tab code, carNameId comma-joined picker ids and carName the label shown for them.
     */
    private String orderStatusId = "";
    private String isLock = "";
    private String carName = "";
    private String carNameId = "";


    /**
     * Collects the picker ids under fixed keys; each result overwrites only the keys it carries,
     * so deeper keys from an earlier pick can remain.
     */
    private Map<String, String> intentMap = new HashMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_query);
        // Binding must come first, as initView and initBind attach listeners and adapters to the
        // bound views.
        ButterKnife.bind(this);

        mLoading = new DialogCenterLoading(this);
        StatusBarUtil.darkMode(this, true);
        initView();
        // initBind must run before getOrderSum, since the list callback calls
        // mAdapter.notifyDataSetChanged.
        initBind();
        getOrderSum();

    }

    /**
     * Seeds the two status options once; their codes are the same ones the list adapter turns back
     * into the 在库 and 在途 labels.
     */
    private void initView() {

        orderStatusList.add(new PopListBean("在库", false,"14131002"));
        orderStatusList.add(new PopListBean("在途", false,"14131001"));

        tvLeft.setOnClickListener(this);
        llImgSearch.setOnClickListener(this);
        tvToday.setOnClickListener(this);
        tvFuture.setOnClickListener(this);
        llFilter.setOnClickListener(this);

    }

    /**
     * Asks for the sale and lock counts under the current status filter and writes them into the
     * two tabs. For example, salableNum 5 and lockNum 0 give "可售(5)" and "锁定(0)".
     */
    private void getOrderSum() {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getIsLockNum(orderStatusId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<GetInventoryNumData>(loading, this) {

                    @Override
                    public void onNext(GetInventoryNumData data) {
                        if (data.isSuccess() && null != data.getData()) {

                            if (data.getData().getSalableNum() == 0) {

                                tvToday.setText("可售(0)");
                            } else {
                                tvToday.setText("可售(" + data.getData().getSalableNum() + ")");
                            }

                            if (data.getData().getLockNum() == 0) {
                                tvFuture.setText("锁定(0)");
                            } else {
                                tvFuture.setText("锁定(" + data.getData().getLockNum() + ")");
                            }

                            // The list is loaded only from here, so a failed or unsuccessful count
                            // request leaves the list as it was.
                            getListData();
                        }
                    }
                });
    }

    /**
     * Sends page size, page number, lock filter, status filter, an empty string and the car
     * filter, and merges the page into list.
     */
    private void getListData() {
        // Opened here and closed in both onNext and onError, so every request that returns hides
        // it again.
        mLoading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getInventoryList(size, current, isLock, orderStatusId, "", carNameId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ManagerInventoryListData>(loading, this) {

                    @Override
                    public void onNext(ManagerInventoryListData data) {
                        mLoading.close();
                        if (data.isSuccess() && null != data.getData()) {

                            // An empty page leaves list untouched, which is why callers clear list
                            // themselves before asking for page 1.
                            if (data.getData().getRecords().size() == 0) {
                                //没有更多数据
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {

                                // Later pages are appended and page 1 replaces the contents; with
                                // size 10, two pages give 20 rows.
                                if (current > 1) {
                                    list.addAll(data.getData().getRecords());
                                } else {
                                    list.clear();
                                    list.addAll(data.getData().getRecords());
                                }

                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                            }

                            // Visibility follows the whole accumulated list, not just this page,
                            // so an empty page 3 keeps earlier rows on screen.
                            if (list.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }

                            // The tip only appears for page 1 and reports the server's total
                            // rather than the page length, so total 37 shows "更新了37条新内容" even
                            // though only 10 rows arrived.
                            if (current == 1) {
                                if (data.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了" + data.getData().getTotal() + "条新内容");
                                }
                            }

                            // Both indicators are finished, since either a pull-to-refresh or a
                            // load-more may have started this request.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }

                            mAdapter.notifyDataSetChanged();

                        } else {
                            // An unsuccessful reply swaps the list for the empty-state view
                            // without touching list.
                            recycleView.setVisibility(View.GONE);
                            llNoSearch.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first; then the dialog opened at the top of
                        // getListData is closed.
                        super.onError(e);
                        mLoading.close();
                    }
                });
    }

    /**
     * Sets up a vertical list whose adapter renders straight from list and registers this activity
     * for refresh and load-more.
     */
    private void initBind() {
        LinearLayoutManager ms = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycleView.setLayoutManager(ms);
        mAdapter = new BaseQuickAdapter<ManagerInventoryListData.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_inventory_list_sale, list) {

            @Override
            protected void convert(BaseViewHolder holder, ManagerInventoryListData.DataBean.RecordsBean bean) {

                holder.setText(R.id.tv_car_style, bean.getCarName());
                holder.setText(R.id.tv_car_vin, bean.getVin());
                holder.setText(R.id.inventory_tv_age, bean.getStockAge() + "天");

                // A non-empty price must be numeric text, as it is parsed to a double before
                // formatting; an empty one is shown as 0.00.
                if (!TextUtils.isEmpty(bean.getDirectivePrice())) {
                    holder.setText(R.id.inventory_tv_price, " ￥" + NumberUtils.formatString(Double.parseDouble(bean.getDirectivePrice())));
                } else {
                    holder.setText(R.id.inventory_tv_price, " ￥" + "0.00");
                }
                // These are the same lock codes the 可售 and 锁定 tabs send as isLock.
                if (bean.getIsLock() == 10041002) {
                    // 可售
                    holder.setText(R.id.tv_lock_state, "可售");
                } else if (bean.getIsLock() == 10041001) {
                    //锁定
                    holder.setText(R.id.tv_lock_state, "锁定");
                }

                // Status codes match the values of the popup options seeded in initView.
                if (bean.getOwnStockStatus() == 14131001) {
                    holder.setText(R.id.tv_stock_status, "在途");
                } else if (bean.getOwnStockStatus() == 14131002) {
                    holder.setText(R.id.tv_stock_status, "在库");
                }

            }
        };
        recycleView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Serves both the activity's views and the popup's, because initListenerPop registers this
     * same listener on the popup buttons and car row.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            //返回
            case R.id.tv_left:
                finish();
                break;
            //搜索
            case R.id.ll_img_search:
                startActivity(new Intent(this, SearchOrderClueActivity.class)
                        .putExtra("comeFrom", "InventoryQueryActivity")
                        .putExtra("search", ""));
                break;
            //可售
            case R.id.tv_today:
                // A second tap on a selected tab clears the lock filter, so the tab works as an
                // on/off switch.
                if (tvToday.isSelected()) {
                    tvToday.setSelected(false);
                    isLock = "";
                } else {
                    tvToday.setSelected(true);
                    isLock = "10041002";
                }
                // Only one lock tab can be selected; the filter icon is also drawn unhighlighted
                // because choosing a tab clears the popup filters below.
                tvFuture.setSelected(false);
                imgFilter.setImageDrawable(Objects.requireNonNull(this).getResources()
                        .getDrawable(R.mipmap.tab_search));
                tvFilter.setTextColor(Objects.requireNonNull(this).getResources().getColor(R.color.zeplin_dark));

                // The popup filters are cleared when either a status or a car is set. Either one
                // also means the popup has already been built, so orderStatusAdapter and
                // tvStartTime exist here.
                if (!TextUtils.isEmpty(orderStatusId) || !TextUtils.isEmpty(carNameId)) {
                    orderStatusId = "";
                    for (PopListBean order : orderStatusList) {
                        order.setType(false);
                    }
                    orderStatusAdapter.notifyDataSetChanged();
                    carNameId = "";
                    carName = "";
                    tvStartTime.setText("请选择");
                }

                // Clearing list and going back to page 1 is needed because getListData keeps old
                // rows when the reply is empty.
                list.clear();
                current = 1;
                getListData();
                break;
            //锁定
            case R.id.tv_future:
                if (tvFuture.isSelected()) {
                    tvFuture.setSelected(false);
                    isLock = "";
                } else {
                    tvFuture.setSelected(true);
                    isLock = "10041001";
                }
                // Same reset as the 可售 tab, with the page counter set here and the list cleared
                // just before loading.
                current = 1;
                tvToday.setSelected(false);
                imgFilter.setImageDrawable(Objects.requireNonNull(this).getResources()
                        .getDrawable(R.mipmap.tab_search));
                tvFilter.setTextColor(Objects.requireNonNull(this).getResources()
                        .getColor(R.color.zeplin_dark));

                if (!TextUtils.isEmpty(orderStatusId) || !TextUtils.isEmpty(carNameId)) {
                    orderStatusId = "";
                    for (PopListBean order : orderStatusList) {
                        order.setType(false);
                    }
                    orderStatusAdapter.notifyDataSetChanged();
                    carNameId = "";
                    carName = "";
                    tvStartTime.setText("请选择");
                }

                list.clear();
                getListData();
                break;
            //筛选
            case R.id.ll_filter:
                setDialog();
                break;
            //PopupWindow
            //选择车型
            case R.id.ll_document_type:
                // Request code 0 is the only one onActivityResult acts on; the extras ask the
                // picker to offer models and no colors.
                Intent intent=new Intent(this, LikeCarTypeActivity.class);
                intent.putExtra("isto_model",true);
                intent.putExtra("isto_color",false);
                startActivityForResult(intent,0);
                break;
            //重置
            case R.id.btn_reset:
                // Reset wipes every filter, including the lock tabs, and reloads page 1 before
                // closing the popup.
                setBtnCannotPress();
                list.clear();
                current = 1;
                getListData();
                popupWindow.dismiss();
                break;
            //确认
            case R.id.btn_ok:
                // The filter icon is highlighted only when a status or a car filter is set; a lock
                // tab alone leaves it plain.
                if (!TextUtils.isEmpty(orderStatusId) || !TextUtils.isEmpty(carNameId)) {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
                    tvFilter.setTextColor(Objects.requireNonNull(this).getResources().getColor(R.color.zeplin_deep_sky_blue));
                } else {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
                    tvFilter.setTextColor(Objects.requireNonNull(this).getResources().getColor(R.color.zeplin_dark));
                }
                list.clear();
                current = 1;
                // Counts are fetched again because they depend on orderStatusId; getOrderSum then
                // reloads the list itself.
                getOrderSum();
                // Dismissing also fires the listener set in setDialog, which recolors the icon and
                // loads page 1 again.
                popupWindow.dismiss();

                break;
            default:
                break;

        }
    }

    /**
     * Requests the next page; getListData appends it because current is now above 1.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        current++;
        getListData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Page 1 with an emptied list, so the reply replaces everything shown.
        current = 1;
        list.clear();
        getListData();
    }

    @SuppressLint("WrongConstant")
    private void setDialog() {
        // Each call inflates a new popup and rebinds the popup fields, so they always refer to the
        // latest opening.
        View popupView = LayoutInflater.from(this).inflate(R.layout.inventory_list_record_filter, null);

        popInitView(popupView);

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 设置动画
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);

        // 设置背景色
        ColorDrawable cd = new ColorDrawable(0x00000000);
        // The transparent background together with outside touch lets a tap outside the content
        // close the popup.
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor((v, event) -> false);
        // 设置点击空白处消失
        popupWindow.setBackgroundDrawable(cd);
        popupWindow.setOutsideTouchable(true);
        // Runs on every dismissal, including Reset, Confirm and an outside tap, and reloads page 1
        // with whatever filters are set then; the tab counts are not refreshed here.
        popupWindow.setOnDismissListener(() -> {
            if (TextUtils.isEmpty(orderStatusId) && TextUtils.isEmpty(carNameId)) {
                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
                tvFilter.setTextColor(Objects.requireNonNull(this).getResources().getColor(R.color.zeplin_dark));
            } else {
                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
                tvFilter.setTextColor(Objects.requireNonNull(this).getResources().getColor(R.color.zeplin_deep_sky_blue));
            }
            list.clear();
            current = 1;
            getListData();
        });
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // On N and above the popup is sized to fill from the search bar's bottom edge to the
        // bottom of the window, less any navigation bar. With a 2000 px decor view, the bar ending
        // at 300 and a 100 px navigation bar, h is 1600.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            llSearch.getGlobalVisibleRect(rect);
            int h;
            if (!DeviceUtils.checkDeviceHasNavigationBar(this)) {
                h = getWindow().getDecorView().getHeight() - rect.bottom;
            } else {
                h = getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(this) - rect.bottom;
            }
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(llSearch);
        } else {
            popupWindow.showAsDropDown(llSearch);
        }
        // Listeners are attached only after popInitView has looked up the new popup's views.
        initListenerPop();
    }

    private void initListenerPop() {
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        llStartTime.setOnClickListener(this);
    }

    /**
     * Looks up the new popup's views and restores the chosen car label, so a reopened filter shows
     * the earlier pick.
     */
    private void popInitView(View popupView) {
        tvDismiss = popupView.findViewById(R.id.tv_dismiss);
        btnReset = popupView.findViewById(R.id.btn_reset);
        btnOk = popupView.findViewById(R.id.btn_ok);

        scrollView =  popupView.findViewById(R.id.scrollView);
        llInner =  popupView.findViewById(R.id.ll_inner);

        orderStatus = popupView.findViewById(R.id.order_status);
        llStartTime = popupView.findViewById(R.id.ll_document_type);
        tvStartTime = popupView.findViewById(R.id.tv_user_document_type);
        if (TextUtils.isEmpty(carName)) {
            tvStartTime.setText("请选择");
        } else {
            tvStartTime.setText(carName);
        }
        // Posts a scroll of the popup's scroll view back to its top.
        scrollToBottom(scrollView, llInner);

        // A fresh adapter over the kept orderStatusList, so existing checks are drawn at once.
        orderStatusAdapter = new MultipleChoiceAdapter(this, orderStatusList);
        orderStatus.setAdapter(orderStatusAdapter);

        // A tap flips one option, then rebuilds orderStatusId from all checked options in list
        // order.
        orderStatus.setOnItemClickListener((parent, view, position, id) -> {
            orderStatusList.get(position).setType(!orderStatusList.get(position).isType());
            orderStatusAdapter.notifyDataSetChanged();
            sbOrderStatusId = new StringBuilder();
            for (int i = 0; i < orderStatusList.size(); i++) {
                if (orderStatusList.get(i).isType()) {
                    sbOrderStatusId.append(orderStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            // A single check such as "14131002," splits into one piece and just loses its comma;
            // no check gives "" which also splits into one piece and stays empty; two checks give
            // "14131002,14131001," and only the trailing comma is cut.
            if (sbOrderStatusId.toString().split(",").length == 1) {
                orderStatusId = sbOrderStatusId.toString().replace(",", "");
                Log.e("orderStatusId111", orderStatusId + "");
            } else {
                orderStatusId = sbOrderStatusId.substring(0, sbOrderStatusId.length() - 1);
                Log.e("orderStatusId", orderStatusId + "");
            }

            // Picking a status clears any lock tab, so a status filter and a lock filter are not
            // applied together from here.
            tvToday.setSelected(false);
            tvFuture.setSelected(false);
            isLock = "";
        });

    }

    /**
     * Handler() binds to the calling thread's looper, so the scroll runs after the current work on
     * that thread finishes, once the views have been laid out. Only the null checks use inner.
     */
    public static void scrollToBottom(final View scroll, final View inner) {

        Handler mHandler = new Handler();

        mHandler.post(() -> {
            if (scroll == null || inner == null) {
                return;
            }
            scroll.scrollTo(0, 0);

        });
    }

    /**
     * Clears every filter field and popup control and restyles the two buttons; it needs
     * tvStartTime, btnOk, btnReset and orderStatusAdapter, so it can only run once the popup has
     * been built.
     */
    private void setBtnCannotPress() {
        orderStatusId = "";
        isLock = "";
        carName = "";
        carNameId = "";
        tvStartTime.setText("请选择");
        tvToday.setSelected(false);
        tvFuture.setSelected(false);
        btnOk.setBackgroundResource(R.color.white);
        btnOk.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnReset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnReset.setTextColor(getResources().getColor(R.color.white_ffffff));

        for (PopListBean order : orderStatusList) {
            order.setType(false);
        }
        orderStatusAdapter.notifyDataSetChanged();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the car-type picker started with request code 0 are handled; a
        // cancelled pick changes nothing.
        if (resultCode==RESULT_OK&&requestCode==0){
            String anyway=data.getStringExtra("anyway");
            String come=data.getStringExtra("come");
            // Brand and series are read on every result, and their ids go first in carNameId
            // whichever branch follows.
            brandsallBean=(BrandsallBean)data.getSerializableExtra("brandsall");
            seriessdictBean=(SeriessdictBean) data.getSerializableExtra("seriessdict");
            intentBrandId=String.valueOf(brandsallBean.getBrandId());
            intentSeriesId=String.valueOf(seriessdictBean.getSeriesId());
            intentMap.put("intentBrandId",String.valueOf(brandsallBean.getBrandId()));
            intentMap.put("intentSeriesId",String.valueOf(seriessdictBean.getSeriesId()));
            // The anyway text takes priority over come and says the deepest level chosen before
            // "unlimited". The id chain grows one level per branch.
            if(!TextUtils.isEmpty(anyway)) {
                /**
                 *  1 车型不限
                 *  2 配置不限
                 *  3 颜色不限
                 * **/
                if (anyway.equals("车型不限")) {
                    // With brandId 3 and seriesId 12, carNameId becomes "3,12" and the label is
                    // brand and series names separated by a space.
                    carNameId = intentBrandId + "," + intentSeriesId;
                    carName = StringUtil.toValidateString(brandsallBean.getBrandName()) + " " +
                            StringUtil.toValidateString(seriessdictBean.getSeriesName());
                    tvStartTime.setText(carName);
                }else if (anyway.equals("配置不限")) {
                    modelsdictBean=(ModelsdictBean) data.getSerializableExtra("modelsdict");
                    intentModelId=String.valueOf(modelsdictBean.getModelId());
                    intentMap.put("intentModelId",String.valueOf(modelsdictBean.getModelId()));
                    // Three levels, e.g. "3,12,40"; the label adds the model name.
                    carNameId = intentBrandId + "," + intentSeriesId + "," + intentModelId;
                    carName = StringUtil.toValidateString(brandsallBean.getBrandName()) + " " +
                            StringUtil.toValidateString(seriessdictBean.getSeriesName()) + " " +
                            StringUtil.toValidateString(modelsdictBean.getModelName());
                    tvStartTime.setText(carName);

                }else if (anyway.equals("颜色不限")) {
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    intentModelId=String.valueOf(modelsdictBean.getModelId());
                    intentMap.put("intentModelId",String.valueOf(modelsdictBean.getModelId()));
                    configsdictBean=(Carinfo_ConfigsdictBean) data.getSerializableExtra("configsdict");
                    intentPackageId = String.valueOf(configsdictBean.getPackageId());
                    intentMap.put("intentPackageId",String.valueOf(configsdictBean.getPackageId()));
                    // Four levels, brand, series, model and package, with the config name added to
                    // the label.
                    carNameId = intentBrandId + "," + intentSeriesId + "," + intentModelId + "," + intentPackageId;
                    carName = StringUtil.toValidateString(brandsallBean.getBrandName()) + " " +
                            StringUtil.toValidateString(seriessdictBean.getSeriesName()) + " " +
                            StringUtil.toValidateString(modelsdictBean.getModelName()) + " " +
                            StringUtil.toValidateString(configsdictBean.getConfigName());
                    tvStartTime.setText(carName);
                }
            }else if (come.equals("ModelsdictBean")){
                modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                intentModelId=String.valueOf(modelsdictBean.getModelId());
                intentMap.put("intentModelId",String.valueOf(modelsdictBean.getModelId()));
                carNameId = intentBrandId + "," + intentSeriesId + "," + intentModelId;
                carName = StringUtil.toValidateString(brandsallBean.getBrandName()) + " " +
                        StringUtil.toValidateString(seriessdictBean.getSeriesName()) + " " +
                        StringUtil.toValidateString(modelsdictBean.getModelName());
                tvStartTime.setText(carName);
            }else if (come.equals("Carinfo_ConfigsdictBean")){
                modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                intentModelId=String.valueOf(modelsdictBean.getModelId());
                intentMap.put("intentModelId",String.valueOf(modelsdictBean.getModelId()));
                configsdictBean=(Carinfo_ConfigsdictBean) data.getSerializableExtra("configsdict");
                intentPackageId = String.valueOf(configsdictBean.getPackageId());
                intentMap.put("intentPackageId",String.valueOf(configsdictBean.getPackageId()));
                carNameId = intentBrandId + "," + intentSeriesId + "," + intentModelId + "," + intentPackageId;
                carName = StringUtil.toValidateString(brandsallBean.getBrandName()) + " " +
                        StringUtil.toValidateString(seriessdictBean.getSeriesName()) + " " +
                        StringUtil.toValidateString(modelsdictBean.getModelName()) + " " +
                        StringUtil.toValidateString(configsdictBean.getConfigName());
                tvStartTime.setText(carName);
            }else if (come.equals("ColorsallBean")){
                modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                intentModelId=String.valueOf(modelsdictBean.getModelId());
                intentMap.put("intentModelId",String.valueOf(modelsdictBean.getModelId()));
                configsdictBean=(Carinfo_ConfigsdictBean) data.getSerializableExtra("configsdict");
                intentPackageId = String.valueOf(configsdictBean.getPackageId());
                intentMap.put("intentPackageId",String.valueOf(configsdictBean.getPackageId()));
                // The color comes from the "colorsallpojo" extra and makes a five-part carNameId,
                // e.g. "3,12,40,7,2".
                colorsallBean=(ColorsallBean) data.getSerializableExtra("colorsallpojo");
                intentColorId=String.valueOf(colorsallBean.getColorId());
                carNameId = intentBrandId + "," + intentSeriesId + "," + intentModelId + "," +
                        intentPackageId+","+intentColorId;
                carName = StringUtil.toValidateString(brandsallBean.getBrandName()) + " " +
                        StringUtil.toValidateString(seriessdictBean.getSeriesName()) + " " +
                        StringUtil.toValidateString(modelsdictBean.getModelName()) + " " +
                        StringUtil.toValidateString(configsdictBean.getConfigName())+" "+
                        StringUtil.toValidateString(colorsallBean.getColorName());
                tvStartTime.setText(carName);
            }
        }

    }
}
