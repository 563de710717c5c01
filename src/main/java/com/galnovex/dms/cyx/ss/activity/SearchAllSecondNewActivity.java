/*
 * Shows a searchable, paged list of records fetched through getTelManagerDefeatChecklist. The
 * query arrives as the "search" intent extra. getDefeatListData fetches one page and appends it to
 * defeatCheck, and a quick adapter renders each record with the query highlighted in the customer
 * name. A new search, clearing the query or pull-to-refresh each reset the page to 1, empty the
 * list and bump generation before fetching, so late responses to an old query are ignored;
 * load-more only advances current and appends. Tapping a row opens
 * CustomerInfoDetailTelManagerActivity for that record.
 */
package com.galnovex.dms.cyx.ss.activity;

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
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.CustomerInfoDetailTelManagerActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.TelManagerDefeatData;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.utils.ToastUtils;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchAllSecondNewActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {


    @BindView(R.id.img_qc)
    ImageView imgQc;
    @BindView(R.id.edit_search_flow)
    EditText editSearchFlow;
    @BindView(R.id.search_img_delete)
    ImageView searchImgDelete;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.lv_title)
    TextView lvTitle;
    @BindView(R.id.tip_view)
    TipView mTipView;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;

    /**
     * Current query text. It is sent with every page request and is also what the adapter searches
     * for in each customer name, so it must match the query the list was loaded with.
     */
    private String search;
    /**
     * Adapter over defeatCheck, created once in initView and reused for every query.
     */
    private BaseQuickAdapter<TelManagerDefeatData.DataBean.RecordsBean, BaseViewHolder> mAdapter4;
    /**
     * Backing list shared with mAdapter4 by reference, so it is cleared and appended in place,
     * each time followed by notifyDataSetChanged, and never replaced.
     */
    private List<TelManagerDefeatData.DataBean.RecordsBean> defeatCheck = new ArrayList<>();

    /**
     * Page size sent with every request.
     */
    private int size = 10;
    /**
     * 1-based page number of the latest request; reset to 1 for any new query or refresh and
     * incremented only by onLoadMore.
     */
    private int current = 1;
    /**
     * Bumped each time the list is emptied for a new query, so responses to earlier requests are
     * dropped.
     */
    private int generation = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_all_second);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);

        // Must follow setContentView, because the binder looks the required views up in the
        // window's decor view and fails if they are not there yet.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        // Loads the first page for the query passed in by the caller before any listener is
        // attached.
        search = getIntent().getStringExtra("search");
        editSearchFlow.setText(search);
        lvTitle.setText("战败审批");
        getDefeatListData(search);
        imgQc.setOnClickListener(this);
        searchImgDelete.setOnClickListener(this);
        llCancel.setOnClickListener(this);
        editSearchFlow.setOnClickListener(this);
        editSearchFlow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the clear button only while the field has text.
                if (editable.length() == 0) {
                    searchImgDelete.setVisibility(View.GONE);
                } else {
                    searchImgDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        // Runs every insertion through inputFilter, which may reject it.
        editSearchFlow.setFilters(new InputFilter[]{inputFilter});
        editSearchFlow.setOnEditorActionListener(new TextView.OnEditorActionListener() {


            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action starts a new query; returning false leaves
                // other actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = editSearchFlow.getText().toString().trim();
                    current = 1;
                    lvTitle.setText("战败审批");
                    defeatCheck.clear();
                    mAdapter4.notifyDataSetChanged();
                    // Incremented after the list is cleared and before the request, so the new
                    // request captures the new value and any response still pending from the
                    // previous query fails the check in onNext.
                    generation++;
                    getDefeatListData(search);
                    return true;
                }
                return false;
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        // Binds each record in defeatCheck into a search_item_check row.
        mAdapter4 = new BaseQuickAdapter<TelManagerDefeatData.DataBean.RecordsBean, BaseViewHolder>(R.layout.search_item_check, defeatCheck) {

            @Override
            protected void convert(BaseViewHolder helper, TelManagerDefeatData.DataBean.RecordsBean bean) {
                helper.setText(R.id.tv_check_reason_title, "战败原因");
                String customerName = bean.getCustomerName();
                // Highlights only the first occurrence of the query. E.g. name "Zhang Wei", search
                // "Wei": indexOf 6, length 3, front "Zhang ", highlighted "Wei", end "". With an
                // empty query, contains succeeds and the highlighted part is empty, so the name
                // shows in plain text.
                if (customerName != null && customerName.contains(search)) {
                    int indexOf = customerName.indexOf(search);
                    int length = search.length();
                    String front = customerName.substring(0, indexOf);
                    int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                    String html = "<font color=" + color + ">" + customerName.substring(indexOf, indexOf + length) + "</font>";
                    String end = customerName.substring(indexOf + length, customerName.length());
                    helper.setText(R.id.tv_name, Html.fromHtml(front + html + end));
                } else {
                    helper.setText(R.id.tv_name, customerName);
                }
                helper.setText(R.id.tv_car_name, bean.getInteCarType());
                helper.setText(R.id.tv_reason, bean.getReason());
                // applyDate is parsed as epoch milliseconds. Records from today show only the
                // time, records from the current year show month, day and time, and older ones
                // show the full date; an empty value blanks the field.
                if (!TextUtils.isEmpty(bean.getApplyDate())) {
                    if (DateUtil.longToDateString(Long.valueOf(bean.getApplyDate()), "yyyy-MM-dd").equals(DateUtil.getToday())) {
                        helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(bean.getApplyDate()), "HH:mm"));
                    } else if (DateUtil.longToDateString(Long.valueOf(bean.getApplyDate()), "yyyy").equals(DateUtil.getYear())) {
                        helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(bean.getApplyDate()), "MM-dd HH:mm"));
                    } else {
                        helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(bean.getApplyDate()), "yyyy-MM-dd HH:mm"));
                    }
                } else {
                    helper.setText(R.id.tv_date, "");
                }
                helper.setText(R.id.tv_sale_name, bean.getConsult());

                // Only the two codes below show the sex icon, each with its own image; any other
                // value hides the container.
                int gender = bean.getGender();
                if (10021001 == gender) {
                    helper.setVisible(R.id.ll_sex, true);
                    helper.setImageResource(R.id.img_sex, R.mipmap.icon_male);
                } else if (10021002 == gender) {
                    helper.setVisible(R.id.ll_sex, true);
                    helper.setImageResource(R.id.img_sex, R.mipmap.icon_female);
                } else {
                    helper.setVisible(R.id.ll_sex, false);
                }
            }
        };
        recycleView.setAdapter(mAdapter4);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        mAdapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen opens only when ViewCanClickUtils.isFastClick() returns true,
                // and it receives the row's clue id, data type and action id plus an origin
                // marker.
                if (ViewCanClickUtils.isFastClick()) {
                    startActivity(new Intent(ContextHelper.getContext(), CustomerInfoDetailTelManagerActivity.class)
                            .putExtra("actionId", defeatCheck.get(position).getClueId())
                            .putExtra("dataType", defeatCheck.get(position).getDataType())
                            .putExtra("action", defeatCheck.get(position).getActionId())
                            .putExtra("isFrom", "StringDefeat"));
                }
            }
        });

    }

    /**
     * 战败审批（数据）
     */
    private void getDefeatListData(String search) {

        // Captured when the request is made; onNext compares it with the field when the response
        // arrives and ignores the response if a reset has happened since.
        final int requestGeneration = generation;
        // Requests page current of size records for the query; the remaining filter arguments are
        // sent empty.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getTelManagerDefeatChecklist(size, current, search,"","","","")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TelManagerDefeatData>(loading, this) {

                    @Override
                    public void onNext(TelManagerDefeatData defeatData) {
                        if (requestGeneration != generation) {
                            return;
                        }
                        // A successful response appends its records after those already shown, so
                        // load-more pages accumulate. The empty view is chosen from the whole
                        // list's size, not from this page alone.
                        if (defeatData.isSuccess() && defeatData.getData() != null) {
                            for (int j = 0; j < defeatData.getData().getRecords().size(); j++) {
                                defeatCheck.add(defeatData.getData().getRecords().get(j));
                            }
                            if (defeatCheck.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }
                            // The tip appears only for a first page: it reports the server's total
                            // count, or a no-more text when that page is empty.
                            if (current == 1) {
                                if (defeatData.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了" + defeatData.getData().getTotal() + "条新内容");
                                }
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            mAdapter4.notifyDataSetChanged();
                            // When the page just loaded equals the reported page count, the footer
                            // switches to no-more-data; otherwise load-more is re-enabled. E.g.
                            // with pages = 3, the response for current 3 ends paging.
                            if (current == defeatData.getData().getPages()) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                            }
                        } else {
                            // On failure or missing data, both spinners finish as failed and rows
                            // already shown stay; the empty view appears only when nothing has
                            // been loaded.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(false);
                                refreshLayout.finishLoadMore(false);
                            }
                            if (defeatCheck.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The back arrow and cancel both close the screen. The delete icon clears the query and
        // reloads the first page with an empty query, using the same reset order as a search.
        switch (v.getId()) {
            case R.id.img_qc:
                finish();
                break;
            case R.id.search_img_delete:
                editSearchFlow.setText("");
                search = "";
                current = 1;
                defeatCheck.clear();
                mAdapter4.notifyDataSetChanged();
                generation++;
                getDefeatListData(search);
                break;
            case R.id.ll_cancel:
                finish();
                break;
        }
        // Runs for every click routed here, including clicks on the search field, which has no
        // case of its own.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @CallSuper
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a press is checked, and the event always goes on to super so the
        // touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    //表情过滤
    InputFilter inputFilter = new InputFilter() {
        // Compiled once per filter instance and reused for every insertion.
        Pattern p = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {

            // Any match rejects the whole insertion: returning "" discards it and shows a toast,
            // while returning null keeps the input unchanged, as the InputFilter contract defines.
            Matcher matcher = p.matcher(charSequence);
            if (matcher.find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            }
            return null;
        }
    };


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Advances the page without clearing the list or bumping generation, so its response is
        // appended to the current results.
        current++;
        getDefeatListData(search);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh reloads the current query from page 1 with the same reset sequence as a
        // new search.
        current = 1;
        defeatCheck.clear();
        mAdapter4.notifyDataSetChanged();
        generation++;
        getDefeatListData(search);
    }
}
