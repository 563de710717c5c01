/*
 * Drives a search screen that runs in one of two modes, chosen by the "comeFrom" intent extra: a
 * customer lookup for a sales order, or a vehicle inventory lookup. The mode decides which list,
 * adapter and API call are used. The paging fields, the keyword and the refresh layout are shared
 * by both modes. Each fetch appends one page of records to the list for the active mode, then
 * updates the empty view, the tip banner and the refresh footer. Rows highlight the first match of
 * the keyword. In order mode, tapping a row returns the chosen customer to the caller as the
 * activity result and closes the screen. initView switches on comeFrom, so comeFrom must be read
 * from the intent before initView runs.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.ManagerInventoryListData;
import com.galnovex.dms.cyx.ss.bean.OrderAddListData;
import com.galnovex.dms.cyx.ss.bean.SearchOrderAddBean;
import com.galnovex.dms.cyx.ss.utils.NumberUtils;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Also serves as the refresh and load-more listener. Pull-to-refresh restarts at page 1, and
 * load-more requests the next page with the same keyword.
 */
public class SearchOrderClueActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.tip_view)
    TipView mTipView;
    @BindView(R.id.edit_search_flow)
    EditText editSearchFlow;
    @BindView(R.id.search_img_delete)
    ImageView searchImgDelete;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;
    /**
     * Adapter for order mode. It is created only when comeFrom is "SaleOrderAddActivity" and stays
     * null in any other mode.
     */
    private BaseQuickAdapter<OrderAddListData.DataBean.RecordsBean, BaseViewHolder> mAdapter5;
    /**
     * Backing list shared with mAdapter5. Each fetch appends to it, so callers clear it before a
     * page-1 request if old rows should be replaced.
     */
    private List<OrderAddListData.DataBean.RecordsBean> orderAddList = new ArrayList<>();
    /**
     * Adapter for inventory mode. It is created only when comeFrom is "InventoryQueryActivity".
     */
    private BaseQuickAdapter<ManagerInventoryListData.DataBean.RecordsBean, BaseViewHolder> mAdapter6;
    private List<ManagerInventoryListData.DataBean.RecordsBean> inventoryList = new ArrayList<>();
    /**
     * Static handle to the running screen. It is set in onCreate and cleared in onDestroy only if
     * it still points to this instance.
     */
    public static SearchOrderClueActivity instance;
    /**
     * The current keyword. It serves both as the query parameter and as the text highlighted in
     * each row, so rows always match the last submitted search.
     */
    private String search;
    private SearchOrderAddBean searchOrderAdd;
    private String comeFrom;
    private DialogCenterLoading mLoading;
    /**
     * Page size sent with every request.
     */
    private int size = 10;
    /**
     * One-based page number. onLoadMore increments it, and a new search, a refresh or the clear
     * button resets it to 1.
     */
    private int current = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order_clue);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        ButterKnife.bind(this);
        instance = this;
        mLoading = new DialogCenterLoading(this);
        // The initial keyword comes from the launching screen. The first request uses it as given,
        // without trimming.
        search = getIntent().getStringExtra("search");
        comeFrom = getIntent().getStringExtra("comeFrom");
        initView();
        // An unknown or missing comeFrom value leaves the hint empty and issues no request.
        if ("InventoryQueryActivity".equals(comeFrom)) {
            editSearchFlow.setHint("品牌/车系/车型/配置/VIN");
            // Setting the text fires the TextWatcher, so the delete icon appears whenever an
            // initial keyword is present.
            editSearchFlow.setText(search);
            getInventoryListData(search);
        } else if ("SaleOrderAddActivity".equals(comeFrom)) {
            editSearchFlow.setHint("姓名/手机号");
            editSearchFlow.setText(search);
            getOrderAddList(search);
        }

    }

    private void initView() {
        searchImgDelete.setOnClickListener(this);
        llCancel.setOnClickListener(this);
        editSearchFlow.setOnClickListener(this);
        // The only job of this watcher is to show the clear icon while the field has text and hide
        // it when the field is empty.
        editSearchFlow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    searchImgDelete.setVisibility(View.GONE);
                } else {
                    searchImgDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        // 表情过滤
        editSearchFlow.setFilters(new InputFilter[]{inputFilter});
        editSearchFlow.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. Returning false for other actions lets
                // the default editor behaviour continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is trimmed here, so leading and trailing spaces typed by the
                    // user are neither sent nor highlighted.
                    search = editSearchFlow.getText().toString().trim();
                    // The page is reset and the list cleared before the fetch, so a new keyword
                    // replaces the old results instead of being appended to them.
                    current = 1;
                    if ("InventoryQueryActivity".equals(comeFrom)) {
                        inventoryList.clear();
                        getInventoryListData(search);
                    } else if ("SaleOrderAddActivity".equals(comeFrom)) {
                        orderAddList.clear();
                        getOrderAddList(search);
                    }
                    return true;
                }
                return false;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);
        // The adapter is chosen by mode. If neither case matches, no adapter or refresh listener
        // is installed.
        switch (comeFrom) {
            case "SaleOrderAddActivity":
                mAdapter5 = new BaseQuickAdapter<OrderAddListData.DataBean.RecordsBean, BaseViewHolder>(R.layout.search_order_add, orderAddList) {
                    @Override
                    protected void convert(BaseViewHolder helper, OrderAddListData.DataBean.RecordsBean item) {

                        // A non-empty order type code is turned into a display name through a
                        // local database lookup. An empty code shows blank text.
                        if (TextUtils.isEmpty(item.getOrderType())) {
                            helper.setText(R.id.tv_order_type, "");
                        } else {
                            helper.setText(R.id.tv_order_type, SqlLiteUtil.getTcNameByCode(SearchOrderClueActivity.this, item.getOrderType()));
                        }
                        // 客户姓名
                        String customerName = item.getCustomerName();
                        // Only the first occurrence is highlighted. For example, with the name
                        // "Alice Wang" and the keyword "ice", index is 2 and length is 3, so the
                        // pieces are "Al", "ice" and " Wang", and the middle piece is wrapped in a
                        // font tag whose color is the resource colour written as an int.
                        if (customerName != null && customerName.contains(search)) {
                            int index = customerName.indexOf(search);
                            int length = search.length();
                            String substring1 = customerName.substring(0, index);
                            int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                            String substring2 = customerName.substring(index, index + length);
                            String substring3 = customerName.substring(index + length, customerName.length());
                            helper.setText(R.id.tv_user_name, Html.fromHtml(substring1 + "<font color=" + color + ">" + substring2 + "</font>" + substring3));
                        } else {
                            helper.setText(R.id.tv_user_name, customerName);
                        }
                        // 客户电话
                        String mobilePhone = item.getMobilePhone();
                        // The same split into three pieces is applied to the phone number, so a
                        // partial-number search colours the matched digits.
                        if (mobilePhone != null && mobilePhone.contains(search)) {
                            int index = mobilePhone.indexOf(search);
                            int length = search.length();
                            String substring1 = mobilePhone.substring(0, index);
                            int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                            String substring2 = mobilePhone.substring(index, index + length);
                            String substring3 = mobilePhone.substring(index + length, mobilePhone.length());
                            helper.setText(R.id.tv_phone, Html.fromHtml(substring1 + "<font color=" + color + ">" + substring2 + "</font>" + substring3));
                        } else {
                            helper.setText(R.id.tv_phone, mobilePhone);
                        }
                        // createdAt is parsed as epoch milliseconds and shown as a date only, in
                        // year-month-day form.
                        helper.setText(R.id.tv_subscribe, DateUtil.longToDateString(Long.valueOf(item.getCreatedAt()), "yyyy-MM-dd"));

                        // For the two recognised codes, the sex block is made visible with the
                        // male or female icon. For any other value the block is hidden.
                        int gender = item.getGender();  // 10021001，10021002
                        if (10021001 == gender) {
                            helper.setGone(R.id.ll_sex, true);
                            helper.setImageResource(R.id.img_sex, R.mipmap.icon_male);
                        } else if (10021002 == gender) {
                            helper.setGone(R.id.ll_sex, true);
                            helper.setImageResource(R.id.img_sex, R.mipmap.icon_female);
                        } else {
                            helper.setGone(R.id.ll_sex, false);
                        }
                    }
                };
                recycleView.setAdapter(mAdapter5);
                refreshLayout.setOnRefreshLoadMoreListener(this);
                // 点击事件
                mAdapter5.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The fast-click guard drops repeated taps, so the result is set and
                        // finish is called once per burst of taps.
                        if (!UIUtils.isFastClick()) {
                            // Copies the tapped record into the result bean. Numeric fields such
                            // as ctCode, vehicularApplication and potentialCustomersId are turned
                            // into strings by appending an empty string.
                            searchOrderAdd = new SearchOrderAddBean(orderAddList.get(position).getConsultant(), orderAddList.get(position).getCustomerName(), orderAddList.get(position).getMobilePhone()
                                    , orderAddList.get(position).getCtCode() + "", orderAddList.get(position).getCertificateNo(), orderAddList.get(position).getAddress()
                                    , orderAddList.get(position).getVehicularApplication() + "", orderAddList.get(position).getPotentialCustomersId() + "", orderAddList.get(position).getBirthday()
                                    , orderAddList.get(position).getIndustry());
                            searchOrderAdd.setCustomerBussinessId(orderAddList.get(position).getCustomerBussinessId());
                            searchOrderAdd.setPotentialCustomerNo(orderAddList.get(position).getPotentialCustomerNo());
                            searchOrderAdd.setOrderType(orderAddList.get(position).getOrderType());
                            searchOrderAdd.setOrderPrice(orderAddList.get(position).getOrderPrice());
                            searchOrderAdd.setNetOrderNo(orderAddList.get(position).getNetOrderNo());
                            searchOrderAdd.setIsTd(orderAddList.get(position).getIsTd());
                            searchOrderAdd.setPotentialForOrderSubDTO(orderAddList.get(position).getPotentialForOrderSubDTO());
                            // The caller reads two extras: the serialised bean under
                            // "searchOrderAdd", and the product code, which is sent separately
                            // rather than inside the bean.
                            Intent intent = new Intent();
                            intent.putExtra("searchOrderAdd", searchOrderAdd);
                            intent.putExtra("productCode", orderAddList.get(position).getProductCode());
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                });
                break;
            case "InventoryQueryActivity":
                mAdapter6 = new BaseQuickAdapter<ManagerInventoryListData.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_inventory_list_sale, inventoryList) {
                    @Override
                    protected void convert(BaseViewHolder helper, ManagerInventoryListData.DataBean.RecordsBean item) {

                        // 车型
                        if (item.getCarName() != null && item.getCarName().contains(search)) {
                            int index = item.getCarName().indexOf(search);
                            int length = search.length();
                            String substring1 = item.getCarName().substring(0, index);
                            int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                            String substring2 = item.getCarName().substring(index, index + length);
                            String substring3 = item.getCarName().substring(index + length, item.getCarName().length());
                            helper.setText(R.id.tv_car_style, Html.fromHtml(substring1 + "<font color=" + color + ">" + substring2 + "</font>" + substring3));
                        } else {
                            helper.setText(R.id.tv_car_style, item.getCarName());
                        }

                        // 车架号
                        if (item.getVin() != null && item.getVin().contains(search)) {
                            int index = item.getVin().indexOf(search);
                            int length = search.length();
                            String substring1 = item.getVin().substring(0, index);
                            int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                            String substring2 = item.getVin().substring(index, index + length);
                            String substring3 = item.getVin().substring(index + length, item.getVin().length());
                            helper.setText(R.id.tv_car_vin, Html.fromHtml(substring1 + "<font color=" + color + ">" + substring2 + "</font>" + substring3));
                        } else {
                            helper.setText(R.id.tv_car_vin, item.getVin());
                        }
                        // 库龄
                        helper.setText(R.id.inventory_tv_age, item.getStockAge() + "天");

                        // A non-empty directive price string is parsed as a double and formatted
                        // by NumberUtils. An empty price shows a fixed zero amount.
                        if (!TextUtils.isEmpty(item.getDirectivePrice())) {
                            helper.setText(R.id.inventory_tv_price, " ￥" + NumberUtils.formatString(Double.parseDouble(item.getDirectivePrice())));
                        } else {
                            helper.setText(R.id.inventory_tv_price, " ￥" + "0.00");
                        }

                        // 锁定状态10041002可售 ，10041001锁定
                        if (item.getIsLock() == 10041002) {
                            helper.setText(R.id.tv_lock_state, "可售");
                        } else if (item.getIsLock() == 10041001) {
                            helper.setText(R.id.tv_lock_state, "锁定");
                        }

                        // 在途在库状态, 14131002在库 14131001在途
                        if (item.getOwnStockStatus() == 14131001) {
                            helper.setText(R.id.tv_stock_status, "在途");
                        } else if (item.getOwnStockStatus() == 14131002) {
                            helper.setText(R.id.tv_stock_status, "在库");
                        }

                    }
                };
                recycleView.setAdapter(mAdapter6);
                refreshLayout.setOnRefreshLoadMoreListener(this);
                break;

        }
    }

    /**
     * 分页获取当前线索列表
     */
    private void getOrderAddList(String hint) {
        // Shows the blocking dialog, then requests page `current` of `size` customer records
        // filtered by the keyword. The callbacks close the dialog.
        mLoading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).queryPotentialForOrder(size, current, hint).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<OrderAddListData>(loading, this) {
                    @Override
                    public void onNext(OrderAddListData orderAddListData) {
                        mLoading.close();
                        // The body is handled only when the server reports success and includes a
                        // data object. Otherwise the else branch shows the empty view.
                        if (orderAddListData.isSuccess() && null != orderAddListData.getData()) {
                            for (int i = 0; i < orderAddListData.getData().getRecords().size(); i++) {
                                orderAddList.add(orderAddListData.getData().getRecords().get(i));

                            }
                            // The empty view is chosen by the total number of rows collected so
                            // far, not by this page alone. A later empty page therefore keeps
                            // showing the earlier rows.
                            if (orderAddList.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }
                            // The tip banner appears only for the first page. It shows the
                            // server's total count, or a "no new content" message when that page
                            // is empty.
                            if (current == 1) {
                                if (orderAddListData.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了" + orderAddListData.getData().getTotal() + "条新内容");
                                }
                            }
                            // Both the refresh and load-more animations are ended, because this
                            // method serves both gestures and the caller does not say which one
                            // started it.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            mAdapter5.notifyDataSetChanged();
                            // The end of the list is detected by comparing the page number with
                            // the server's page count. For example, if pages is 3, loading the
                            // third page switches the footer to no-more-data, and any earlier page
                            // re-enables loading.
                            if (current == orderAddListData.getData().getPages()) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                            }
                        } else {
                            recycleView.setVisibility(View.GONE);
                            llNoSearch.setVisibility(View.VISIBLE);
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
                        // Rolls back the page number after a failed request, so the next load-more
                        // asks for the same page again. For example, a failure on page 3 sets
                        // current to 2, and onLoadMore raises it back to 3.
                        if (current > 1) {
                            current--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The dialog is also closed on completion, because onNext may not run if
                        // the stream ends without emitting.
                        super.onComplete();
                        mLoading.close();
                    }

                });
    }

    /**
     * @param model 搜索关键字
     */
    private void getInventoryListData(String model) {
        // Inventory search passes only the keyword. The product code, the car group code and one
        // more filter are sent as empty strings.
        mLoading.show();
        String productCode = "";
        String carGroupCode = "";
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getInventoryList(size, current, productCode, "", model, carGroupCode).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<ManagerInventoryListData>(loading, this) {


            @Override
            public void onNext(ManagerInventoryListData mIvtListData) {
                mLoading.close();
                if (mIvtListData.isSuccess() && null != mIvtListData.getData()) {
                    // The end of the list is detected when a page comes back with no records, not
                    // by using a page count. A non-empty page re-enables load-more and clears any
                    // earlier no-more-data state before its records are appended.
                    if (mIvtListData.getData().getRecords().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        // 该字段设置是否可以加载,显示不使用False
                        refreshLayout.setEnableLoadMore(true);
                        // 重置无更多数据状态
                        refreshLayout.setNoMoreData(false);
                        for (int i = 0; i < mIvtListData.getData().getRecords().size(); i++) {
                            inventoryList.add(mIvtListData.getData().getRecords().get(i));

                        }
                    }

                    // As in order mode, visibility follows the accumulated list. A page-1 search
                    // with no matches therefore shows the empty view.
                    if (inventoryList.size() == 0) {
                        recycleView.setVisibility(View.GONE);
                        llNoSearch.setVisibility(View.VISIBLE);
                    } else {
                        recycleView.setVisibility(View.VISIBLE);
                        llNoSearch.setVisibility(View.GONE);
                    }
                    // The first-page tip works the same as in order mode and reports the server's
                    // total or "no new content".
                    if (current == 1) {
                        if (mIvtListData.getData().getRecords().size() == 0) {
                            mTipView.show("无更多新内容");
                        } else {
                            mTipView.show("更新了" + mIvtListData.getData().getTotal() + "条新内容");
                        }
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(true);
                    }
                    mAdapter6.notifyDataSetChanged();
                } else {
                    recycleView.setVisibility(View.GONE);
                    llNoSearch.setVisibility(View.VISIBLE);
                }
            }

            // On a network or parsing error, the dialog is closed and any running refresh or
            // load-more animation is ended as failed.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mLoading.close();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                }
            }

        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel closes the screen without setting a result, so the caller gets its default
            // cancelled result.
            case R.id.ll_cancel:
                finish();
                break;
            case R.id.search_img_delete:
                //清空输入框,查询条件恢复到初始状态
                search = "";
                editSearchFlow.setText(search);
                current = 1;
                if ("InventoryQueryActivity".equals(comeFrom)) {
                    editSearchFlow.setHint("品牌/车系/车型/配置/VIN");
                    inventoryList.clear();
                    getInventoryListData(search);
                } else if ("SaleOrderAddActivity".equals(comeFrom)) {
                    editSearchFlow.setHint("姓名/手机号");
                    orderAddList.clear();
                    getOrderAddList(search);
                }
                break;
            default:
                break;

        }
        // Reports every click to the analytics helper, including clicks that fall through to the
        // default case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @CallSuper
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is checked. isShouldHideKeyBord decides, from the focused view
        // and the event, whether to hide the soft keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        // The event is always passed on to super, so hiding the keyboard never consumes the touch
        // that caused it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the fetch and the list is left uncleared, so the next page
        // is appended below the current rows.
        current++;
        if ("InventoryQueryActivity".equals(comeFrom)) {
            editSearchFlow.setHint("品牌/车系/车型/配置/VIN");
            getInventoryListData(search);
        } else if ("SaleOrderAddActivity".equals(comeFrom)) {
            editSearchFlow.setHint("姓名/手机号");
            getOrderAddList(search);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts at page 1 with the current keyword and clears the list first, so the
        // reloaded rows replace the old ones.
        current = 1;
        if ("InventoryQueryActivity".equals(comeFrom)) {
            editSearchFlow.setHint("品牌/车系/车型/配置/VIN");
            inventoryList.clear();
            getInventoryListData(search);
        } else if ("SaleOrderAddActivity".equals(comeFrom)) {
            editSearchFlow.setHint("姓名/手机号");
            orderAddList.clear();
            getOrderAddList(search);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static handle is cleared only when it still refers to this instance, so a newer
        // instance that replaced it is not wiped out.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful result for request code 0 is passed through unchanged as this screen's
        // result, and the screen finishes. Other codes and cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    }

    /**
     * Attached to the search field in initView. It rejects input that matches the pattern below
     * and shows a toast saying such input is not supported.
     */
    InputFilter inputFilter = new InputFilter() {

        // Three character-range alternatives. Surrogate pairs are listed explicitly, because Java
        // regex matches them as code points in UTF-16 input.
        Pattern enjoy = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Any match anywhere in the inserted text rejects the whole insertion. Returning an
            // empty string drops that text, while returning null keeps the input exactly as typed.
            Matcher matcher = enjoy.matcher(source);
            // find()查找直到扫描到符合规则的字符串结束查找
            if (matcher.find()) {
                ToastUtil.s("不支持输入表情");
                return "";
            }
            return null;
        }
    };

}
