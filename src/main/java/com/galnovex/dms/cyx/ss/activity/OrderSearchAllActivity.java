/*
 * Shows a searchable, paged list of sales orders, choosing one of three list kinds from the
 * "isCome" intent extra: the sale-order flow, orders awaiting check, or the client-order flow.
 * onCreate binds the views and builds the matching RecyclerView adapter in initBind. onStart, the
 * keyboard search key, the clear button, pull-to-refresh and load-more all lead to one of three
 * loaders, which call a CustomerApi endpoint with the shared page index, page size and search
 * term. Each loader appends the returned records to its mode's backing list, which the adapter
 * renders directly, then switches between the list and the empty view and sets the refresh footer
 * state. Rows highlight the first match of the last submitted term in the order number and the
 * customer name, and tapping a row opens ClientOrderDetailsActivity.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.ManagerOrderCheckListData;
import com.galnovex.dms.cyx.ss.bean.ManagerOrderClientListData;
import com.galnovex.dms.cyx.ss.customer.IosAlertDialog;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.AppUtil;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.utils.ToastUtils;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述 订单流水通用搜索页面
 */
public class OrderSearchAllActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {
    /**
     * Search box; its text becomes the query only when the keyboard's search action fires, not on
     * each keystroke.
     */
    @BindView(R.id.edit_search_flow)
    EditText editSearchFlow;
    /**
     * Clear icon, visible only while the search box holds text (see afterTextChanged in initBind).
     */
    @BindView(R.id.search_img_delete)
    ImageView searchImgDelete;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Hosts pull-to-refresh and load-more; after each load its footer state is set from the page
     * count the server reports.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Banner that reports the result count after a page-1 load.
     */
    @BindView(R.id.tip_view)
    TipView mTipView;
    /**
     * Empty-state view, shown in place of the RecyclerView when the accumulated list is empty or a
     * load fails.
     */
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;

    /**
     * Raw screen coordinates of the last touch on a sale-order row. The row's touch listener
     * records them, and the long-press popup reads them to place itself under the finger; both
     * start at 0.
     */
    private int x;
    private int y;
    /**
     * Modal loading dialog, shown at the start of every request and closed in onNext or onError,
     * and also in onComplete for the sale list.
     */
    protected DialogCenterLoading mLoading;
    /**
     * Backing list for the sale-order adapter. The adapter holds this same list object, so the
     * loaders change it in place and call notifyDataSetChanged instead of replacing it.
     */
    private List<ManagerOrderClientListData.DataBean.RecordsBean> list = new ArrayList<>();
    /**
     * Created only when isCome is SaleOrderFragment; it stays null in the other two modes.
     */
    private BaseQuickAdapter<ManagerOrderClientListData.DataBean.RecordsBean, BaseViewHolder> mAdapter;

    /**
     * Backing list and adapter for the pending-check mode, used the same way as list and mAdapter.
     */
    private List<ManagerOrderCheckListData.DataBean.RecordsBean> orderCheckList = new ArrayList<>();
    private BaseQuickAdapter<ManagerOrderCheckListData.DataBean.RecordsBean, BaseViewHolder> orderCheckAdapter;

    /**
     * Backing list and adapter for the client-order mode; same record type as list, but rendered
     * with a different row layout.
     */
    private List<ManagerOrderClientListData.DataBean.RecordsBean> orderClientList = new ArrayList<>();
    private BaseQuickAdapter<ManagerOrderClientListData.DataBean.RecordsBean, BaseViewHolder> orderClientAdapter;

    /**
     * Mode key, read once from the launching intent. Only SaleOrderFragment,
     * ManagerOrderCheckFragment and ManagerOrderClientFragment do anything; any other value, or
     * null, leaves the screen with no adapter and sends no requests.
     */
    private String isCome;
    /**
     * One-based page index shared by all three loaders; reset to 1 whenever a list is cleared and
     * raised only by onLoadMore.
     */
    private int current = 1;
    /**
     * Page size sent with every request, so each loaded page adds at most this many rows if the
     * server honours it.
     */
    private int size = 10;

    /**
     * Last submitted search term, empty at first so the first load is unfiltered. The adapters
     * also read it to decide what to highlight, so rows reflect the submitted term, not the text
     * currently typed.
     */
    private String search = "";

    /**
     * The order of steps matters. ButterKnife.bind must run before initListener and initBind,
     * which use the bound views, and isCome must be read before initBind, which picks the adapter
     * from it. No data is requested here: the first load comes from onStart, which follows right
     * after.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search_all);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this,true);
        ButterKnife.bind(this);
        isCome=getIntent().getStringExtra("isCome");
        mLoading=new DialogCenterLoading(this);
        initListener();
        initBind();
    }

    /**
     * Reloads page 1 every time the screen becomes visible, both on first display and on return
     * from the detail or edit screens, so changes made there show up. Clearing the list first
     * stops the fresh page from being appended to rows already shown.
     */
    @Override
    protected void onStart() {
        super.onStart();
        current = 1;
        if ("SaleOrderFragment".equals(isCome)){
            list.clear();
            getListData();
        }else if ("ManagerOrderCheckFragment".equals(isCome)){
            orderCheckList.clear();
            getOrderCheckListData();
        }else if ("ManagerOrderClientFragment".equals(isCome)){
            orderClientList.clear();
            getOrderClientListData();
        }
    }

    /**
     * Both views are handled by onClick below, which switches on the view id.
     */
    private void initListener() {
        llCancel.setOnClickListener(this);
        searchImgDelete.setOnClickListener(this);
    }

    private void initBind() {
        // Only toggles the clear icon; typing alone never starts a search.
        editSearchFlow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also runs for changes made in code: the setText("") in onClick lands here and
                // hides the icon.
                if (s.length()==0){
                    searchImgDelete.setVisibility(View.GONE);
                }else {
                    searchImgDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        // Replaces any filters set in the layout with the single emoji-rejecting filter defined
        // below.
        editSearchFlow.setFilters(new InputFilter[]{inputFilter});
        // The keyboard's search key is one of two paths that change the search term; the clear
        // button is the other.
        editSearchFlow.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; for any other action, false lets the
                // editor's default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Takes a snapshot of the typed text, restarts at page 1 and clears the mode's
                    // list, so the new results do not follow the previous query's rows.
                    search = editSearchFlow.getText().toString();
                    current = 1;
                    if ("SaleOrderFragment".equals(isCome)) {
                        list.clear();
                        getListData();
                    } else if ("ManagerOrderCheckFragment".equals(isCome)) {
                        orderCheckList.clear();
                        getOrderCheckListData();
                    } else if ("ManagerOrderClientFragment".equals(isCome)) {
                        orderClientList.clear();
                        getOrderClientListData();
                    }
                    //搜索框架根据回车键做出相应的操作
                    return true;
                }
                return false;
            }
        });
        // Each mode sets a vertical layout manager, an adapter over its own backing list, an item
        // click that opens the detail screen, and this activity as the refresh and load-more
        // listener. Only the sale-order mode adds long-press menus.
        if ("SaleOrderFragment".equals(isCome)){
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recycleView.setLayoutManager(linearLayoutManager);

            // Row binder for the sale-order mode; convert runs each time a row is bound, including
            // when a recycled row view is reused for another record.
            mAdapter = new BaseQuickAdapter<ManagerOrderClientListData.DataBean.RecordsBean, BaseViewHolder>(R.layout
                    .item_activity_list_plan_new, list) {
                @Override
                protected void convert(BaseViewHolder helper, ManagerOrderClientListData.DataBean.RecordsBean item) {
                    //销售单编号
                    if (item.getSoNo() != null && item.getSoNo().contains(search)) {
                        // Only the first occurrence is highlighted, and contains/indexOf match
                        // case-sensitively. Example: soNo "SO12345" with search "23" gives i=3,
                        // index=2, str0 "SO1", str1 "23", col=5, str2 "45", so the markup is
                        // SO1<font color=…>23</font>45. With an empty search, contains is true and
                        // i=0, so the font tag wraps nothing and the whole number follows it.
                        int i = item.getSoNo().indexOf(search);
                        int index = search.length();
                        String str0 = item.getSoNo().substring(0, i);
                        // Resolves the color resource to an int, which string concatenation writes
                        // into the font tag as decimal text.
                        int colorBlue0 = getResources().getColor(R.color.zeplin_deep_sky_blue);
                        String str1 = item.getSoNo().substring(i, i + index);
                        int col = i + index;
                        String str2 = item.getSoNo().substring(col, item.getSoNo().length());
                        String text = str0 + "<font color=" + colorBlue0 + ">" + str1 + "</font>" + str2;
                        // Html.fromHtml turns the markup into a styled Spanned for the TextView.
                        helper.setText(R.id.tv_order_num, Html.fromHtml(text));
                    } else {
                        // A null number, or one without the term, is shown as plain text.
                        helper.setText(R.id.tv_order_num, item.getSoNo());
                    }
                    //销售单状态
                    helper.setText(R.id.tv_order_state, SqlLiteUtil.getTcNameByCode(OrderSearchAllActivity.this, item.getSoStatus()));
                    //客户姓名
                    if (item.getCustomerName() != null && item.getCustomerName().contains(search)) {
                        // Same first-match highlight as the order number, applied to the customer
                        // name.
                        int i = item.getCustomerName().indexOf(search);
                        int index = search.length();
                        String str0 = item.getCustomerName().substring(0, i);
                        int colorBlue0 = getResources().getColor(R.color.zeplin_deep_sky_blue);
                        String str1 = item.getCustomerName().substring(i, i + index);
                        int col = i + index;
                        String str2 = item.getCustomerName().substring(col, item.getCustomerName().length());
                        String text = str0 + "<font color=" + colorBlue0 + ">" + str1 + "</font>" + str2;
                        helper.setText(R.id.tv_user_name, Html.fromHtml(text));
                    } else {
                        helper.setText(R.id.tv_user_name, item.getCustomerName());
                    }
                    //客户性别
                    if (TextUtils.isEmpty(item.getGender())) {
                        // The gender code picks the block's state: empty hides it, 10021001 shows
                        // the male icon, 10021002 the female icon, and 10021003 hides it again. In
                        // setGone, false hides the view and true shows it.
                        helper.setGone(R.id.ll_sex, false);
                    } else if (String.valueOf(item.getGender()).equals("10021001")) {
                        helper.setGone(R.id.ll_sex, true);
                        helper.setBackgroundRes(R.id.img_sex, R.mipmap.icon_male);
                    } else if (String.valueOf(item.getGender()).equals("10021002")) {
                        helper.setGone(R.id.ll_sex, true);
                        helper.setBackgroundRes(R.id.img_sex, R.mipmap.icon_female);
                    } else if (String.valueOf(item.getGender()).equals("10021003")) {
                        helper.setGone(R.id.ll_sex, false);
                    }
                    //车型
                    helper.setText(R.id.tv_car_style, item.getProductStr());
                    //价格
                    helper.setText(R.id.tv_order_price, "" + item.getVehicleSum());
                    //日期
                    if (!TextUtils.isEmpty(item.getSheetCreateDate())) {
                        // The create date arrives as a numeric string that Long.valueOf parses for
                        // DateUtil.longToDateString, formatted as yyyy-MM-dd HH:mm. An empty date
                        // sets the field to "" so a reused row does not keep an old date.
                        helper.setText(R.id.tv_date,DateUtil.longToDateString(Long.valueOf(item.getSheetCreateDate()),"yyyy-MM-dd HH:mm"));
                    }else{
                        helper.setText(R.id.tv_date,"");
                    }
                    // The call button dials only when a phone number is present; the click is
                    // reported to the Sensors Data tracker either way.
                    helper.setOnClickListener(R.id.tv_call, v -> {
                        //跳转电话页面
                        if (!TextUtils.isEmpty(item.getCustomerPhone())) {
                            AppUtil.callDial(ContextHelper.getContext(), item.getCustomerPhone() + "");
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    // Records where the finger touched for the long-press popup. Returning false
                    // leaves the touch unconsumed, so normal click and long-click handling still
                    // run.
                    helper.setOnTouchListener(R.id.ll_touch, new View.OnTouchListener() {
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            x = (int) motionEvent.getRawX();
                            y = (int) motionEvent.getRawY();
                            return false;
                        }
                    });

                }
            };
            recycleView.setAdapter(mAdapter);
            // Reads the record from list by adapter position, since that list is the adapter's own
            // data.
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the detail screen only when ViewCanClickUtils.isFastClick() returns
                    // true. The "isCome" extra sent to the detail screen is "1" here, the same as
                    // the client-order mode, while the pending-check mode sends "0".
                    if (ViewCanClickUtils.isFastClick()){
                        startActivity(new Intent(OrderSearchAllActivity.this, ClientOrderDetailsActivity.class).putExtra("id", list.get(position).getSoNoId()).putExtra("isCome", "1"));
                    }
                }
            });
            // A long press shows a one-entry popup, chosen by the order's status code and placed
            // at the last recorded touch x and y. Statuses outside the three groups below show
            // nothing.
            mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    // list1 holds the popup labels. Each branch clears it and adds a single label,
                    // so selecting that label reports position1 = 0.
                    List<String> list1 = new ArrayList<>();
                    // Status 14041001 offers 编辑, which opens EditSaleOrderActivity with the
                    // order's soNoId.
                    if ("14041001".equals(list.get(position).getSoStatus())) {
                        list1.clear();
                        list1.add("编辑");
                        BottomUIUtils.followPopView(OrderSearchAllActivity.this, view, x, y, list1, new BottomUIUtils.OnPopupItemViewClick() {
                            @Override
                            public void onClick(int position1) {
                                if (position1 == 0) {
                                    startActivity(new Intent(OrderSearchAllActivity.this, EditSaleOrderActivity.class).putExtra("soNoId", list.get(position).getSoNoId()));
                                } else if (position1 == 1) {
                                    new IosAlertDialog(OrderSearchAllActivity.this).builder().setCancelable(false).setMsg("确认删除?")
                                            .setPositiveButton("确认", new View.OnClickListener() {
                                                @Override
                                                @SensorsDataInstrumented
                                                public void onClick(View v) {
                                                    ToastUtils.showShort(ContextHelper.getContext(), "删除");
                                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                }
                                            }).setNegativeButton("取消", null).show();
                                }
                            }
                        });
                    } else if ("14041002".equals(list.get(position).getSoStatus()) || "14041015".equals(list.get(position).getSoStatus())) {
                        // Statuses 14041002 and 14041015 offer 撤回. It asks for confirmation in a
                        // dialog whose confirm button shows a toast and reports the click to the
                        // tracker.
                        list1.clear();
                        list1.add("撤回");
                        BottomUIUtils.followPopView(OrderSearchAllActivity.this, view, x, y, list1, new BottomUIUtils.OnPopupItemViewClick() {
                            @Override
                            public void onClick(int position1) {
                                if (position1 == 0) {
                                    // setCancelable(false) means the dialog closes only through
                                    // its two buttons; the negative button is given a null
                                    // listener.
                                    new IosAlertDialog(OrderSearchAllActivity.this).builder().setCancelable(false).setMsg("确认撤回?")
                                            .setPositiveButton("确认", new View.OnClickListener() {
                                                @Override
                                                @SensorsDataInstrumented
                                                public void onClick(View v) {
                                                    ToastUtils.showShort(ContextHelper.getContext(), "撤回");
                                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                }
                                            }).setNegativeButton("取消", null).show();
                                }
                            }
                        });
                    } else if ("14041004".equals(list.get(position).getSoStatus()) || "14041016".equals(list.get(position).getSoStatus()) || "14041014".equals(list.get(position).getSoStatus())) {
                        // Statuses 14041004, 14041016 and 14041014 offer 编辑, which opens the same
                        // edit screen as the first group.
                        list1.clear();
                        list1.add("编辑");
                        BottomUIUtils.followPopView(OrderSearchAllActivity.this, view, x, y, list1, new BottomUIUtils.OnPopupItemViewClick() {
                            @Override
                            public void onClick(int position1) {
                                if (position1 == 0) {
                                    startActivity(new Intent(OrderSearchAllActivity.this, EditSaleOrderActivity.class).putExtra("soNoId", list.get(position).getSoNoId()));
                                } else if (position1 == 1) {
                                    new IosAlertDialog(OrderSearchAllActivity.this).builder().setCancelable(false).setMsg("确认作废?")
                                            .setPositiveButton("确认", new View.OnClickListener() {
                                                @Override
                                                @SensorsDataInstrumented
                                                public void onClick(View v) {
                                                    ToastUtils.showShort(ContextHelper.getContext(), "作废");
                                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                }
                                            }).setNegativeButton("取消", null).show();
                                }
                            }
                        });
                    }
                    // Consuming the long press, even when no popup appears, stops the item click
                    // from also firing when the finger lifts.
                    return true;
                }
            });
            // Pull-to-refresh and load-more both land in onRefresh and onLoadMore below.
            refreshLayout.setOnRefreshLoadMoreListener(this);
        }else if ("ManagerOrderCheckFragment".equals(isCome)){
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recycleView.setLayoutManager(linearLayoutManager);
            // Pending-check rows reuse the highlight logic, but the status slot shows the
            // consultant name and the price slot shows getProductNum.
            orderCheckAdapter = new BaseQuickAdapter<ManagerOrderCheckListData.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_order_list_sale_check, orderCheckList) {
                @Override
                protected void convert(BaseViewHolder helper, ManagerOrderCheckListData.DataBean.RecordsBean item) {
                    //销售单编号
                    if (item.getSoNo() != null && item.getSoNo().contains(search)) {
                        // Same first-occurrence highlight as the sale-order rows; an empty term
                        // wraps an empty font tag.
                        int i = item.getSoNo().indexOf(search);
                        int index = search.length();
                        String str0 = item.getSoNo().substring(0, i);
                        int colorBlue0 = getResources().getColor(R.color.zeplin_deep_sky_blue);
                        String str1 = item.getSoNo().substring(i, i + index);
                        int col = i + index;
                        String str2 = item.getSoNo().substring(col, item.getSoNo().length());
                        String text = str0 + "<font color=" + colorBlue0 + ">" + str1 + "</font>" + str2;
                        helper.setText(R.id.tv_order_num, Html.fromHtml(text));
                    } else {
                        helper.setText(R.id.tv_order_num, item.getSoNo());
                    }
                    //顾问姓名
                    helper.setText(R.id.tv_order_state, item.getConsultantName());
                    //客户姓名
                    if (item.getCustomerName() != null && item.getCustomerName().contains(search)) {
                        int i = item.getCustomerName().indexOf(search);
                        int index = search.length();
                        String str0 = item.getCustomerName().substring(0, i);
                        int colorBlue0 = getResources().getColor(R.color.zeplin_deep_sky_blue);
                        String str1 = item.getCustomerName().substring(i, i + index);
                        int col = i + index;
                        String str2 = item.getCustomerName().substring(col, item.getCustomerName().length());
                        String text = str0 + "<font color=" + colorBlue0 + ">" + str1 + "</font>" + str2;
                        helper.setText(R.id.tv_user_name, Html.fromHtml(text));
                    } else {
                        helper.setText(R.id.tv_user_name, item.getCustomerName());
                    }
                    //客户性别
                    if (TextUtils.isEmpty(item.getCustomerGender())) {
                        // Gender comes from getCustomerGender here, with the same code-to-icon
                        // mapping as the sale-order rows.
                        helper.setGone(R.id.ll_sex, false);
                    } else if (item.getCustomerGender().equals("10021001")) {
                        helper.setGone(R.id.ll_sex, true);
                        helper.setBackgroundRes(R.id.img_sex, R.mipmap.icon_male);
                    } else if (item.getCustomerGender().equals("10021002")) {
                        helper.setGone(R.id.ll_sex, true);
                        helper.setBackgroundRes(R.id.img_sex, R.mipmap.icon_female);
                    } else if (item.getCustomerGender().equals("10021003")) {
                        helper.setGone(R.id.ll_sex, false);
                    }
                    //车型
                    helper.setText(R.id.tv_car_style, item.getProductConfig());
                    //价格
                    helper.setText(R.id.tv_order_price, "" + item.getProductNum());
                    //日期
                    if (!TextUtils.isEmpty(item.getSheetCreateDate())) {
                        // Same date handling: a numeric string is formatted, and an empty one
                        // clears the field for the recycled row.
                        helper.setText(R.id.tv_date,DateUtil.longToDateString(Long.valueOf(item.getSheetCreateDate()),"yyyy-MM-dd HH:mm"));
                    }else{
                        helper.setText(R.id.tv_date,"");
                    }
                }
            };
            // Unlike the other modes, the listener is attached before the adapter is set; neither
            // step depends on the other.
            refreshLayout.setOnRefreshLoadMoreListener(this);
            recycleView.setAdapter(orderCheckAdapter);
            // Pending-check rows send "isCome" "0" to the detail screen, unlike the other two
            // modes, and have no long-press menu.
            orderCheckAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (ViewCanClickUtils.isFastClick()){
                    startActivity(new Intent(OrderSearchAllActivity.this, ClientOrderDetailsActivity.class).putExtra("id", orderCheckList.get(position).getSoNoId()).putExtra("isCome", "0"));
                }
            });
        }else if ("ManagerOrderClientFragment".equals(isCome)){
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recycleView.setLayoutManager(linearLayoutManager);
            // Client-order rows share the sale-order record type but use their own layout, which
            // also shows the consultant in tv_sales; there is no long-press menu.
            orderClientAdapter = new BaseQuickAdapter<ManagerOrderClientListData.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_order_list_sale_client, orderClientList) {
                @Override
                protected void convert(BaseViewHolder helper, ManagerOrderClientListData.DataBean.RecordsBean item) {
                    //销售单编号
                    if (item.getSoNo() != null && item.getSoNo().contains(search)) {
                        // Same first-occurrence, case-sensitive highlight as the other two
                        // adapters.
                        int i = item.getSoNo().indexOf(search);
                        int index = search.length();
                        String str0 = item.getSoNo().substring(0, i);
                        int colorBlue0 = getResources().getColor(R.color.zeplin_deep_sky_blue);
                        String str1 = item.getSoNo().substring(i, i + index);
                        int col = i + index;
                        String str2 = item.getSoNo().substring(col, item.getSoNo().length());
                        String text = str0 + "<font color=" + colorBlue0 + ">" + str1 + "</font>" + str2;
                        helper.setText(R.id.tv_order_num, Html.fromHtml(text));
                    } else {
                        helper.setText(R.id.tv_order_num, item.getSoNo());
                    }
                    //销售单状态
                    helper.setText(R.id.tv_order_state, SqlLiteUtil.getTcNameByCode(OrderSearchAllActivity.this, item.getSoStatus()));
                    //客户姓名
                    if (item.getCustomerName() != null && item.getCustomerName().contains(search)) {
                        int i = item.getCustomerName().indexOf(search);
                        int index = search.length();
                        String str0 = item.getCustomerName().substring(0, i);
                        int colorBlue0 = getResources().getColor(R.color.zeplin_deep_sky_blue);
                        String str1 = item.getCustomerName().substring(i, i + index);
                        int col = i + index;
                        String str2 = item.getCustomerName().substring(col, item.getCustomerName().length());
                        String text = str0 + "<font color=" + colorBlue0 + ">" + str1 + "</font>" + str2;
                        helper.setText(R.id.tv_user_name, Html.fromHtml(text));
                    } else {
                        helper.setText(R.id.tv_user_name, item.getCustomerName());
                    }
                    //客户性别
                    if (TextUtils.isEmpty(item.getGender())) {
                        // Same gender-code mapping: empty or 10021003 hides the block, 10021001
                        // and 10021002 show the male or female icon.
                        helper.setGone(R.id.ll_sex, false);
                    } else if (item.getGender().equals("10021001")) {
                        helper.setGone(R.id.ll_sex, true);
                        helper.setBackgroundRes(R.id.img_sex, R.mipmap.icon_male);
                    } else if (item.getGender().equals("10021002")) {
                        helper.setGone(R.id.ll_sex, true);
                        helper.setBackgroundRes(R.id.img_sex, R.mipmap.icon_female);
                    } else if (item.getGender().equals("10021003")) {
                        helper.setGone(R.id.ll_sex, false);
                    }
                    //销售顾问
                    helper.setText(R.id.tv_sales, item.getConsultant());
                    //车型
                    helper.setText(R.id.tv_car_style, item.getProductStr());
                    //价格
                    helper.setText(R.id.tv_order_price, "" + item.getVehicleSum());
                    //日期
                    if (!TextUtils.isEmpty(item.getSheetCreateDate())) {
                        // Date formatted from its numeric string, or cleared when empty.
                        helper.setText(R.id.tv_date,DateUtil.longToDateString(Long.valueOf(item.getSheetCreateDate()),"yyyy-MM-dd HH:mm"));
                    }else{
                        helper.setText(R.id.tv_date,"");
                    }
                }
            };
            recycleView.setAdapter(orderClientAdapter);
            orderClientAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (ViewCanClickUtils.isFastClick()){
                    // Sends "isCome" "1", the same as the sale-order mode.
                    startActivity(new Intent(OrderSearchAllActivity.this, ClientOrderDetailsActivity.class).putExtra("id", orderClientList.get(position).getSoNoId()).putExtra("isCome", "1"));
                }
            });
            refreshLayout.setOnRefreshLoadMoreListener(this);
        }

    }

    /**
     * Rejects any insertion that contains a matched character: returning "" drops the whole
     * inserted text, while returning null accepts it unchanged.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern enjoy = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        @Override public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int
                dend) {
            // Scans the whole source sequence, not only start to end, so a paste with a single
            // emoji is rejected in full and a toast is shown.
            Matcher enjoyMatcher = enjoy.matcher(source);
            if (enjoyMatcher.find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            } else {
                return null;
            }
        }
    };

    /**
     * Clear sets the term to empty and reloads page 1 unfiltered; setText also triggers
     * afterTextChanged, which hides the clear icon. Cancel only closes the screen.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_img_delete:
                search="";
                editSearchFlow.setText(search);
                current=1;
                if ("SaleOrderFragment".equals(isCome)){
                    list.clear();
                    getListData();
                }else if ("ManagerOrderCheckFragment".equals(isCome)){
                    orderCheckList.clear();
                    getOrderCheckListData();
                }else if ("ManagerOrderClientFragment".equals(isCome)){
                    orderClientList.clear();
                    getOrderClientListData();
                }
                break;
            case R.id.ll_cancel:
                finish();
                break;
        }
        // Every click handled here is reported to the Sensors Data tracker after the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Advances the shared page index before the request, so the loader fetches the next page and
     * appends it to the rows already shown without clearing.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        current ++;
        if ("SaleOrderFragment".equals(isCome)){
            getListData();
        }else if ("ManagerOrderCheckFragment".equals(isCome)){
            getOrderCheckListData();
        }else if ("ManagerOrderClientFragment".equals(isCome)){
            getOrderClientListData();
        }
    }

    /**
     * Pull-to-refresh restarts at page 1 with the current search term, clearing the list first so
     * the reloaded first page replaces the rows instead of extending them.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current = 1;
        if ("SaleOrderFragment".equals(isCome)){
            list.clear();
            getListData();
        }else if ("ManagerOrderCheckFragment".equals(isCome)){
            orderCheckList.clear();
            getOrderCheckListData();
        }else if ("ManagerOrderClientFragment".equals(isCome)){
            orderClientList.clear();
            getOrderClientListData();
        }
    }

    /**
     * 销售顾问模块销售经理 客户订单流 搜索数据
     */
    private void getListData() {
        // Shows the loading dialog, then calls CustomerApi.getSaleManagerClientOrderList through
        // RetrofitUtils' Retrofit instance with size, current and the search term as the sixth
        // argument; the other arguments are sent empty.
        mLoading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getSaleManagerClientOrderList(size, current, "", "", "", search, "", "", "")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ManagerOrderClientListData>(loading,this) {
                    @Override
                    public void onNext(ManagerOrderClientListData bean) {
                        mLoading.close();
                        // When the success flag is set and data is present, this page's records
                        // are appended to list in server order. Otherwise the else branch hides
                        // the list, even if list still holds rows from earlier pages.
                        if (bean.isSuccess() && bean.getData() != null) {
                            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                                list.add(bean.getData().getRecords().get(i));
                            }
                            // The empty state is judged on the accumulated list, not on this page,
                            // so an empty later page keeps the earlier rows on screen.
                            if (list.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }
                            // The banner appears only for page 1. With 0 records it shows 无更多新内容;
                            // otherwise it shows getTotal, the server's total count, which can
                            // exceed this page's size, e.g. 23 while page 1 holds 10.
                            if (current == 1) {
                                if (bean.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了" + bean.getData().getTotal() + "条新内容");
                                }
                            }
                            // Ends both the refresh header and the load-more footer as successful,
                            // whichever gesture started the request.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            // Redraws every row, which also re-applies the highlight for the
                            // current search term.
                            mAdapter.notifyDataSetChanged();
                            // On the last page reported by getPages, the footer switches to
                            // no-more-data and stops load-more. E.g. with 3 pages, the second
                            // onLoadMore reaches current 3 and ends paging. Any earlier page
                            // re-enables load-more and clears the no-more-data flag that a
                            // previous search may have set.
                            if (current == bean.getData().getPages()) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(true);//启用加载
                                refreshLayout.setNoMoreData(false);//恢复上拉状态
                            }
                        } else {
                            // Failure flag or null data: shows the empty view and ends both
                            // gestures as failed, so the header or footer stops spinning.
                            recycleView.setVisibility(View.GONE);
                            llNoSearch.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first, then the dialog closes
                        // and both gestures end as failed.
                        super.onError(e);
                        mLoading.close();
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }

                    // After the stream completes, closes the dialog if it is still showing; the
                    // other two loaders do not override onComplete.
                    @Override public void onComplete() {
                        super.onComplete();
                        if (mLoading!=null){
                            if (mLoading.isShowing()){
                                mLoading.close();
                            }
                        }
                    }
                });
    }

    /**
     * 销售顾问模块 销售经理 待审核 搜索数据
     */
    private void getOrderCheckListData() {
        // Same flow as getListData, against getSaleManagerCheckOrderList with the search term as
        // the last argument, feeding orderCheckList and orderCheckAdapter.
        mLoading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getSaleManagerCheckOrderList(size, current,"","","",
                        "",search)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ManagerOrderCheckListData>(loading,this) {
                    @Override
                    public void onNext(ManagerOrderCheckListData bean) {
                        mLoading.close();
                        // Appends this page to orderCheckList on success; a failure flag or null
                        // data takes the else branch, which shows the empty view.
                        if (bean.isSuccess() && bean.getData() != null) {
                            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                                orderCheckList.add(bean.getData().getRecords().get(i));
                            }
                            // Based on the accumulated pending-check list, so rows from earlier
                            // pages stay visible after an empty later page.
                            if (orderCheckList.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            }else {
                                recycleView.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }
                            // First-page banner, showing the server's total count when there are
                            // records.
                            if (current == 1) {
                                if (bean.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了" + bean.getData().getTotal() + "条新内容");
                                }
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            orderCheckAdapter.notifyDataSetChanged();
                            // Stops load-more once current equals the server's page count;
                            // otherwise re-enables it and clears the no-more-data flag.
                            if (current == bean.getData().getPages()) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(true);//启用加载
                                refreshLayout.setNoMoreData(false);//恢复上拉状态
                            }
                        } else {
                            recycleView.setVisibility(View.GONE);
                            llNoSearch.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closes the dialog and ends both gestures as failed after the base error
                        // handling.
                        super.onError(e);
                        mLoading.close();
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }
                });
    }

    /**
     * 销售顾问模块 销售经理 交车订单流 搜索数据
     */
    private void getOrderClientListData() {
        // Same endpoint as getListData, but the search term goes in the fourth argument and the
        // eighth is "0"; results feed orderClientList and orderClientAdapter.
        mLoading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getSaleManagerClientOrderList(size, current,"","","",
                        search,"","0","")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ManagerOrderClientListData>(loading,this) {
                    @Override
                    public void onNext(ManagerOrderClientListData bean) {
                        mLoading.close();
                        // Appends this page to orderClientList on success; a failure flag or null
                        // data shows the empty view and ends both gestures as failed.
                        if (bean.isSuccess() && bean.getData() != null) {
                            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                                orderClientList.add(bean.getData().getRecords().get(i));
                            }
                            // Empty state follows the accumulated client-order list, not just this
                            // page.
                            if (orderClientList.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            }else {
                                recycleView.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }
                            // Banner only after a page-1 load, using the server's total count.
                            if (current == 1) {
                                if (bean.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了" + bean.getData().getTotal() + "条新内容");
                                }
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            orderClientAdapter.notifyDataSetChanged();
                            // The last reported page ends paging; earlier pages keep load-more
                            // enabled and reset the no-more-data flag.
                            if (current == bean.getData().getPages()) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(true);//启用加载
                                refreshLayout.setNoMoreData(false);//恢复上拉状态
                            }
                        } else {
                            recycleView.setVisibility(View.GONE);
                            llNoSearch.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Base error handling first, then the dialog closes and both gestures end
                        // as failed.
                        super.onError(e);
                        mLoading.close();
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }
                });
    }
}
