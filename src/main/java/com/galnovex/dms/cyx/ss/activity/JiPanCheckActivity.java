/*
 * Shows a paged, filterable list of review records with pending and reviewed counts, and opens a
 * detail screen for a tapped record. Loading runs the counts first: getSum fetches the two totals
 * and then, on success or error, calls getListData. getListData requests page current with the tab
 * code, the search text and the result-status filter, appends the records to the shared list and
 * refreshes the adapter. Each filter change (tabs, search, popup buttons) resets current to 1 and
 * clears the list before reloading, while load-more only advances current. The tab code and the
 * popup result-status filter clear each other, so at most one of them is non-empty at a time.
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
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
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
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.bean.JiPanCheckListData;
import com.galnovex.dms.cyx.ss.bean.JiPanCheckSumData;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.utils.ToastUtils;
import com.galnovex.dms.cyx.views.DialogCenterLoading;
import com.galnovex.dms.cyx.views.MyGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

/**
 * Serves as its own click listener for the header views and popup buttons, and as the refresh and
 * load-more listener of the SmartRefreshLayout.
 */
public class JiPanCheckActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {

    /**头布局**/
    private LinearLayout rbTabSearch;
    private LinearLayout llSearch ;
    private ImageView imgFilter;
    private TextView tvFilter;
    private ImageView imgQc;

    private LinearLayout llTitleLayout;
    private EditText etSearch;
    private LinearLayout reSearch;
    private ImageView searchImgDelete;
    private LinearLayout llFilter;
    private TextView tvPotentialCustomer;
    private TextView tvLineStock;

    private TipView mTipView;
    private DialogCenterLoading mLoading;

    private RecyclerView recycleView;
    private SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<JiPanCheckListData.DataBean.RecordsBean, BaseViewHolder> mAdapter;
    /**
     * Backing list shared with mAdapter, which is built over this same instance, so the code
     * changes it in place (clear, add) and then calls notifyDataSetChanged instead of replacing
     * it.
     */
    private List<JiPanCheckListData.DataBean.RecordsBean> list = new ArrayList<>();

    //分页
    private int current = 1;
    /**
     * Page size sent with each list request. The current page above is 1-based: it is reset to 1
     * for each new query, incremented by onLoadMore, and decremented again when a later page
     * fails.
     */
    private int size = 10;
    private TextView tvToday;
    private TextView tvFuture;
    /**
     * Tab filter: "70631001" while the pending tab is selected, "70631002" for the reviewed tab,
     * and empty when a tab is toggled off. It starts null and stays null until a tab or popup
     * option is tapped.
     */
    private String isSubmit;
    //搜索客户/车系 - 默认为空
    private String search;
    private LinearLayout llNoSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The loading dialog is created before any request, and initListener must run before
        // initBind and getSum because both use the views it looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_pan_check);
        mLoading = new DialogCenterLoading(JiPanCheckActivity.this);
        initListener();
        initBind();
        getSum();
    }

    /**
     * Fetches the pending and reviewed totals into the two tab labels, then chains the list load.
     * A failed or empty response sets both labels to 0.
     */
    private void getSum() {
        RetrofitUtils.getInstance(JiPanCheckActivity.this).getRetrofit().create(CustomerApi.class)
                .getReviewRelateAuditAmount()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JiPanCheckSumData>(loading, JiPanCheckActivity.this) {
                    @Override
                    public void onNext(JiPanCheckSumData jiPanCheckSumData) {
                        if (jiPanCheckSumData.isSuccess() && jiPanCheckSumData.getData() != null) {
                            tvToday.setText("待审核(" + jiPanCheckSumData.getData().getToday() + ")");
                            tvFuture.setText("已审核(" + jiPanCheckSumData.getData().getFuture() + ")");
                        } else {
                            tvToday.setText("待审核(0)");
                            tvFuture.setText("已审核(0)");
                        }
                        // Called on both success and error, so the list still loads after the
                        // counts; this is why onRefresh and onActivityResult call getSum rather
                        // than getListData.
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
     * Looks up every header and list view, wires the clicks, fills the popup's status options and
     * sets up the search box.
     */
    private void initListener() {
        etSearch = findViewById(R.id.et_search);
        imgQc = findViewById(R.id.img_qc);
        searchImgDelete = findViewById(R.id.search_img_delete);
        tvPotentialCustomer = findViewById(R.id.tv_potential_customer);
        tvLineStock = findViewById(R.id.tv_line_stock);
        reSearch = findViewById(R.id.re_search);
        llTitleLayout = findViewById(R.id.ll_title_layout);
        //头部筛选
        tvFilter = findViewById(R.id.tv_filter);
        imgFilter = findViewById(R.id.img_filter);
        llFilter = findViewById(R.id.ll_filter);

        rbTabSearch = findViewById(R.id.rb_tab_search);
        llSearch = findViewById(R.id.ll_search);

        mTipView = findViewById(R.id.tip_view);
        recycleView = findViewById(R.id.recycle_view);
        refreshLayout = findViewById(R.id.refresh_layout);
        tvToday = findViewById(R.id.tv_today_sale_order);
        tvFuture = findViewById(R.id.tv_future_sale_order);
        llNoSearch = findViewById(R.id.ll_no_search);
        tvToday.setOnClickListener(this);
        tvFuture.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        searchImgDelete.setOnClickListener(this);
        imgQc.setOnClickListener(this);

        /**
         * 添加信息到list列表
         */
        List<Dictdata_TCCodeBean> tcCodeListByType = SqlLiteUtil.getTcCodeListByType(JiPanCheckActivity.this,"7064");
        // Builds one unselected PopListBean per row of the local code table of type "7064".
        // resultStatusList already exists here because field initialisers run before onCreate.
        for (int i = 0; i < tcCodeListByType.size(); i++) {
            resultStatusList.add(new PopListBean(tcCodeListByType.get(i).getCodeCnDesc(), false,tcCodeListByType.get(i).getCodeId()));
        }
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the box holds text.
                if (s.length() == 0) {
                    searchImgDelete.setVisibility(View.GONE);
                } else {
                    searchImgDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        // inputFilter is a field set at construction, so it is ready when it is assigned here.
        etSearch.setFilters(new InputFilter[]{inputFilter});
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a query: the trimmed text becomes search
                // and the list restarts from page 1. Returning true consumes that action, and any
                // other action falls through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    current = 1;
                    search = etSearch.getText().toString().trim();
                    list.clear();
                    getListData();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Rejects any inserted chunk that contains a character from the pattern's ranges. Per the
     * InputFilter contract, returning "" drops the whole insertion and returning null keeps it
     * unchanged. The matcher scans the entire source, not only start to end.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern enjoy = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE |
                        Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = enjoy.matcher(source);
            if (matcher.find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            } else {
                return null;
            }
        }
    };

    /**
     * 获取联网数据
     */
    private void getListData() {
        // Shows the blocking dialog; each outcome path below closes it.
        mLoading.show();
        // All filters go out together: size and current for paging, isSubmit for the tab, the
        // search text, and the comma-joined result-status codes.
        RetrofitUtils.getInstance(JiPanCheckActivity.this).getRetrofit().create(CustomerApi.class)
                .getReviewRelateAudit(size, current, isSubmit,search ,resultStatusId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JiPanCheckListData>(loading, JiPanCheckActivity.this) {
                    @Override
                    public void onNext(JiPanCheckListData jiPanCheckListData) {
                        mLoading.close();
                        if (jiPanCheckListData.isSuccess() && jiPanCheckListData.getData() != null) {
                            // An empty page marks the end for load-more. A non-empty page turns
                            // load-more back on and appends its records after those of earlier
                            // pages.
                            if (jiPanCheckListData.getData().getRecords().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                                for (int i = 0; i < jiPanCheckListData.getData().getRecords().size(); i++) {
                                    list.add(jiPanCheckListData.getData().getRecords().get(i));
                                }
                            }
                            // The empty-state view follows the accumulated list, not just this
                            // page, so an empty page 2 keeps the earlier rows visible.
                            if (list.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }
                            // Only the first page shows a tip, using the server total; for
                            // example, a total of 23 shows "更新了23条新内容".
                            if (current == 1) {
                                if (jiPanCheckListData.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了" + jiPanCheckListData.getData().getTotal() + "条新内容");
                                }
                            }
                            // Both finish calls are made because the same path serves refresh and
                            // load-more, and either indicator may be running.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A failed or empty response hides the list and shows the empty-state
                            // view, even though list keeps any rows loaded before.
                            recycleView.setVisibility(View.GONE);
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
                        mLoading.close();
                        // Undoes the increment from onLoadMore, so the next load-more asks for the
                        // same page again; page 1 is never decremented.
                        if (current > 1) {
                            current--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(true);
                            refreshLayout.finishLoadMore(true);
                        }
                    }
                });

    }

    /**
     * 绑定审核列表
     **/
    private void initBind() {
        // Sets up a vertical list whose rows the adapter below binds; tapping a row opens the
        // detail screen.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        // The adapter wraps the list field itself, so changes to list appear after
        // notifyDataSetChanged.
        mAdapter = new BaseQuickAdapter<JiPanCheckListData.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_ji_pan_check, list) {
            @Override
            protected void convert(BaseViewHolder helper, JiPanCheckListData.DataBean.RecordsBean item) {
                helper.setText(R.id.tv_user_name, item.getCustomerName());
                // The level row appears only when a level code is present. Its text is the name
                // looked up for that code in the local code table.
                if (!TextUtils.isEmpty(item.getLevel())) {
                    helper.setGone(R.id.ll_level,true);
                    helper.setText(R.id.tv_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(),String.valueOf(item.getLevel())));

                } else {
                    helper.setGone(R.id.ll_level,false);
                }
                // Vehicle text joins brand, series, model, package and colour in that order and
                // stops at the first empty part. For example, brand "A", series "B" and an empty
                // model give "AB". An empty brand gives a blank line even if later parts are set.
                if (TextUtils.isEmpty(item.getBrandName())) {
                    helper.setText(R.id.tv_car_style, "");
                } else if (TextUtils.isEmpty(item.getSeriesName())) {
                    helper.setText(R.id.tv_car_style, item.getBrandName());
                } else if (TextUtils.isEmpty(item.getModelName())) {
                    helper.setText(R.id.tv_car_style, item.getBrandName() + item.getSeriesName());
                } else if (TextUtils.isEmpty(item.getPackageName())) {
                    helper.setText(R.id.tv_car_style, item.getBrandName() + item.getSeriesName() + item.getModelName());
                } else if (TextUtils.isEmpty(item.getColorName())) {
                    helper.setText(R.id.tv_car_style, item.getBrandName() + item.getSeriesName() + item.getModelName() + item.getPackageName());
                } else {
                    helper.setText(R.id.tv_car_style, item.getBrandName() + item.getSeriesName() + item.getModelName() + item.getPackageName()+item.getColorName());
                }
                // A record whose review status is "70631001", the same code the pending tab sends,
                // is labelled 未审核 in orange. Otherwise the label is the code-table name of its
                // audit result, or blank when no name is found.
                if("70631001".equals(item.getReviewStatus())){
                    helper.setTextColor(R.id.tv_order_state,getResources().getColor(R.color.orange_F57C40));
                    helper.setText(R.id.tv_order_state, "未审核");
                }else if(!TextUtils.isEmpty(SqlLiteUtil.getTcNameByCode(JiPanCheckActivity.this,item.getAuditResult()))){
                    helper.setText(R.id.tv_order_state, SqlLiteUtil.getTcNameByCode(JiPanCheckActivity.this,item.getAuditResult()));
                    helper.setTextColor(R.id.tv_order_state,getResources().getColor(R.color.zeplin_dark));
                }else{
                    helper.setText(R.id.tv_order_state, "");
                }

            }
        };
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are ignored, so the detail screen does not open twice.
                if (UIUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(JiPanCheckActivity.this, JiPanCheckDetailActivity.class);
                // The record goes to the detail screen as a Serializable extra under "bean", so
                // the record type must be Serializable. Request code 3 is the one onActivityResult
                // checks.
                intent.putExtra("bean", (Serializable) list.get(position));
                startActivityForResult(intent,3);
            }
        });
        // Sends pull-to-refresh to onRefresh and load-more to onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Handles the header views and popup buttons. Each branch that changes a filter resets
        // current to 1 and clears list before getListData, so results from the old query do not
        // mix with the new one.
        switch (v.getId()) {
            case R.id.img_qc:
                finish();
                break;
            case R.id.ll_filter:
                setDialog();
                break;
            // Closing the popup with tv_dismiss applies the current selection just as btn_ok does.
            // The filter icon and text colour show whether any status is selected, then page 1
            // reloads.
            case R.id.tv_dismiss:
                if (TextUtils.isEmpty(resultStatusId)) {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
                    tvFilter.setTextColor(Objects.requireNonNull(this).getResources().getColor(R.color.zeplin_dark));
                } else {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
                    tvFilter.setTextColor(Objects.requireNonNull(this).getResources().getColor(R.color.zeplin_deep_sky_blue));
                }
                list.clear();
                current = 1;
                getListData();
                popupWindow.dismiss();
                break;
            case R.id.btn_reset:
                // Reset clears the status selection and restyles the buttons before reloading with
                // no status filter.
                setBtnCannotPress();
                list.clear();
                current = 1;
                getListData();
                popupWindow.dismiss();

                break;
            case R.id.btn_ok:

                if (TextUtils.isEmpty(resultStatusId)) {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
                    tvFilter.setTextColor(Objects.requireNonNull(this).getResources().getColor(R.color.zeplin_dark));
                } else {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
                    tvFilter.setTextColor(Objects.requireNonNull(this).getResources().getColor(R.color.zeplin_deep_sky_blue));
                }
                list.clear();
                current = 1;
                getListData();
                popupWindow.dismiss();
                break;
            // Clearing the box also empties search, so the next request sends no text.
            case R.id.search_img_delete:
                etSearch.setText("");
                search="";
                current = 1;
                list.clear();
                getListData();
                break;
            case R.id.tv_today_sale_order:
                // Tapping the selected tab deselects it and sends an empty code; tapping the other
                // tab selects it instead. The popup status filter is cleared at the same time.
                if (tvToday.isSelected()) {
                    tvToday.setSelected(false);
                    isSubmit = "";
                } else {
                    tvToday.setSelected(true);
                    isSubmit = "70631001";
                }
                tvFuture.setSelected(false);
                imgFilter.setImageDrawable(Objects.requireNonNull(this).getResources().getDrawable(R.mipmap.tab_search));
                tvFilter.setTextColor(Objects.requireNonNull(this).getResources().getColor(R.color.zeplin_dark));
                // resultStatusId only becomes non-empty through a popup option tap, so
                // resultStatusAdapter exists whenever this branch runs.
                if (!TextUtils.isEmpty(resultStatusId)) {
                    resultStatusId = "";
                    for (PopListBean bean : resultStatusList) {
                        bean.setType(false);
                    }
                    resultStatusAdapter.notifyDataSetChanged();
                }
                list.clear();
                current = 1;
                getListData();
                break;
            case R.id.tv_future_sale_order:
                if (tvFuture.isSelected()) {
                    tvFuture.setSelected(false);
                    isSubmit = "";
                } else {
                    tvFuture.setSelected(true);
                    isSubmit = "70631002";
                }
                current = 1;
                tvToday.setSelected(false);
                imgFilter.setImageDrawable(Objects.requireNonNull(this).getResources().getDrawable(R.mipmap.tab_search));
                tvFilter.setTextColor(Objects.requireNonNull(this).getResources().getColor(R.color.zeplin_dark));
                if (!TextUtils.isEmpty(resultStatusId)) {
                    resultStatusId = "";
                    for (PopListBean bean : resultStatusList) {
                        bean.setType(false);
                    }
                    resultStatusAdapter.notifyDataSetChanged();
                }
                list.clear();
                getListData();
                break;
            default:
                break;
        }
        // Each click, including the finish branch, is reported to the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        // Only advances the page. list keeps the earlier pages, and getListData appends the new
        // one.
        current++;
        getListData();
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        // Resets paging and goes through getSum, so the tab counts refresh before page 1 reloads.
        current = 1;
        list.clear();
        getSum();
    }

    /**
     * Recreated on each setDialog call; the button cases in onClick dismiss whichever instance is
     * current.
     */
    private PopupWindow popupWindow;

    @SuppressLint("WrongConstant")
    private void setDialog() {

        // A new popup view is inflated on each open, and popInitView builds a new
        // MultipleChoiceAdapter over the same resultStatusList, so earlier selections carry over.
        View contentView = LayoutInflater.from(this).inflate(R.layout.jipan_check_list_record_filter, null);
        popInitView(contentView);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截 另 点击事件都无法响应
            }
        });
        // A transparent background is set with outside touch enabled, so a tap outside the popup
        // closes it.
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                // Any dismissal, including an outside tap, makes the filter icon and colour match
                // whether a status is selected; it does not reload the list.
                if (TextUtils.isEmpty(resultStatusId)) {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search));
                    tvFilter.setTextColor(Objects.requireNonNull(JiPanCheckActivity.this).getResources().getColor(R.color.zeplin_dark));
                } else {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.tab_search_select));
                    tvFilter.setTextColor(Objects.requireNonNull(JiPanCheckActivity.this).getResources().getColor(R.color.zeplin_deep_sky_blue));
                }
            }
        });
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // On API 24 and up, the popup height is set to the space below llSearch: the decor height
        // minus the bottom of llSearch's visible rect, less the navigation bar when there is one.
        // For example, decor 1920, bar 120 and bottom 300 give 1500.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            llSearch.getGlobalVisibleRect(visibleFrame);
            int height;
            if (!DeviceUtils.checkDeviceHasNavigationBar(this)){
                height = getWindow().getDecorView().getHeight() - visibleFrame.bottom;
            }else{
                int h =  getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(this);
                height = h -visibleFrame.bottom;
            }
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(llSearch);
        } else {
            popupWindow.showAsDropDown(llSearch);
        }


        // Button listeners are attached after popInitView has found the new popup's views.
        initListenerPop();
    }

    private TextView tvDismiss;
    private Button btnOk;
    private Button btnReset;
    private LinearLayout llInner;
    private MyGridView resultStatus;
    //审核结果筛选
    private String resultStatusId = "";
    private List<PopListBean> resultStatusList = new ArrayList<>();
    private MultipleChoiceAdapter resultStatusAdapter;
    private ScrollView scrollView;
    private StringBuilder sbResultStatusId;

    private void initListenerPop() {
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }


    private void popInitView(View contentView) {
        tvDismiss = contentView.findViewById(R.id.tv_dismiss);
        btnReset = contentView.findViewById(R.id.btn_reset);
        btnOk = contentView.findViewById(R.id.btn_ok);
        scrollView = contentView.findViewById(R.id.scrollView);
        llInner = contentView.findViewById(R.id.ll_inner);
        resultStatus = contentView.findViewById(R.id.result_status);
        // Posts a scroll of the popup's scroll view back to its top.
        scrollToBottom(scrollView, llInner);
        resultStatusAdapter = new MultipleChoiceAdapter(JiPanCheckActivity.this, resultStatusList);
        resultStatus.setAdapter(resultStatusAdapter);
        // Toggles the tapped option, then rebuilds resultStatusId, the filter sent with each list
        // request, from the getEmployeeNo values of all selected options in list order.
        resultStatus.setOnItemClickListener((parent, view, position, id) -> {
            resultStatusList.get(position).setType(!resultStatusList.get(position).isType());
            resultStatusAdapter.notifyDataSetChanged();
            sbResultStatusId = new StringBuilder();
            for (int i = 0; i < resultStatusList.size(); i++) {
                if (resultStatusList.get(i).isType()) {
                    sbResultStatusId.append(resultStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            // Each selected code is followed by a comma. For "X,", split gives one part and
            // removing the commas leaves "X". With nothing selected, "" also splits into one part
            // and stays "". For "X,Y,", the trailing comma is cut to give "X,Y".
            if (sbResultStatusId.toString().split(",").length == 1) {
                resultStatusId = sbResultStatusId.toString().replace(",", "");
                Log.e("resultStatusId111", "" + resultStatusId);
            } else {
                resultStatusId = sbResultStatusId.substring(0, sbResultStatusId.length() - 1);
                Log.e("resultStatusId", "" + resultStatusId);
            }
            // Choosing a status clears the tab filter. The list does not reload until tv_dismiss,
            // btn_ok or btn_reset is clicked.
            tvToday.setSelected(false);
            tvFuture.setSelected(false);
            isSubmit = "";
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
    }

    /**
     * 滚动到顶部
     *
     * @param scroll
     * @param inner
     */
    public static void scrollToBottom(final View scroll, final View inner) {
        // Scrolls scroll to (0, 0), that is, to the top. The Handler uses the calling thread's
        // looper, so the scroll runs after the current work finishes. Nothing happens if either
        // view is null.
        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (scroll == null || inner == null) {
                    return;
                }
                scroll.scrollTo(0, 0);
            }
        });
    }

    /**
     * Clears the status filter and every option's selection, and gives btnOk and btnReset their
     * reset colours. It is only called from btn_reset, while the popup is open, so btnOk and
     * resultStatusAdapter exist.
     */
    private void setBtnCannotPress() {
        resultStatusId = "";
        btnOk.setBackgroundResource(R.color.white);
        btnOk.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnReset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnReset.setTextColor(getResources().getColor(R.color.white_ffffff));
        for (PopListBean bean : resultStatusList) { bean.setType(false);
        }
        resultStatusAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the detail screen reports a change, the counts and page
        // 1 are reloaded from scratch.
        if(requestCode==3 && resultCode==RESULT_OK){
            current = 1;
            list.clear();
            getSum();
        }
    }
}
