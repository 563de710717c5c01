/*
 * Shows a paged search-result list for one of six record kinds, picked by the "status" intent
 * extra ("1" to "6"). Each kind has its own backing list, BaseQuickAdapter and fetch method.
 * initView reads the extras, starts the first fetch, wires the search box and builds only the
 * adapter for that status. Each fetch appends the returned page to its list and notifies the
 * adapter. The shared fields search and current hold the query and the 1-based page: refresh,
 * keyboard search and the delete icon reset current to 1 and clear the list, while load-more
 * increments it.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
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
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.ui.dudu.manager.DuDuManager;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.CustomerInfoDetailActivityConsultantTel;
import com.galnovex.dms.cyx.CustomerInfoDetailTelManagerActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.GetClueMoreData;
import com.galnovex.dms.cyx.bean.GetReceptionMoreData;
import com.galnovex.dms.cyx.bean.GetTaskMoreData;
import com.galnovex.dms.cyx.lhy.need.activity.NeedToDoDetailsActivity;
import com.galnovex.dms.cyx.ss.bean.OrderAddListData;
import com.galnovex.dms.cyx.ss.bean.SearchClientBean;
import com.galnovex.dms.cyx.ss.bean.SearchOrderAddBean;
import com.galnovex.dms.cyx.ss.bean.TelManagerAvailData;
import com.galnovex.dms.cyx.ss.bean.TelManagerDefeatData;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.utils.ToastUtils;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The activity is its own click listener for the header views and its own refresh/load-more
 * listener for SmartRefreshLayout. So onClick, onRefresh and onLoadMore are the entry points after
 * initView, and each one dispatches on status the same way initView does.
 */
public class SearchAllSecondActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {

    /**
     * Back icon: a click finishes the activity. It is hidden in mode "6".
     */
    @BindView(R.id.img_qc)
    ImageView imgQc;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.edit_search_flow)
    EditText editSearchFlow;
    /**
     * Clear icon for the search box. The text watcher shows it while the box holds text and hides
     * it when the box is empty.
     */
    @BindView(R.id.search_img_delete)
    ImageView searchImgDelete;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Banner that is filled only after page 1 arrives, with the server total or a no-content
     * message.
     */
    @BindView(R.id.tip_view)
    TipView mTipView;
    /**
     * Empty-state view, shown in place of the list whenever the accumulated list for the mode is
     * empty or a response fails.
     */
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;
    /**
     * Pull-to-refresh and load-more container. The fetch callbacks finish both of its spinners and
     * open or close load-more from the paging result.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Title label for the mode. Modes 1 to 5 set its text; mode 6 hides the label after a keyboard
     * search.
     */
    @BindView(R.id.lv_title)
    TextView lvTitle;
    /**
     * status selects the mode, and every dispatch below compares it to "1" through "6". search is
     * the live query: the fetches send it, and every convert method reads it to highlight matches,
     * so changing it changes both the next request and the highlighting of rows bound afterwards.
     */
    private String status, search, comeFrom;
    /**
     * One backing list per mode. Each adapter is built directly over its list, so the fetches add
     * to these lists in place and only need notifyDataSetChanged. Only the list that matches
     * status is ever filled.
     */
    private List<GetTaskMoreData.DataBean.ClueReceptionDTOBean.RecordsBean> task = new ArrayList<>();
    private List<GetClueMoreData.DataBean.ClueListVOBean.RecordsBean> clue = new ArrayList<>();
    private List<GetReceptionMoreData.DataBean.ReceptionDTOBean.RecordsBean> customer = new ArrayList<>();
    private List<TelManagerAvailData.DataBean.RecordsBean> noAvailCheck = new ArrayList<>();
    private List<TelManagerDefeatData.DataBean.RecordsBean> defeatCheck = new ArrayList<>();
    private List<OrderAddListData.DataBean.RecordsBean> orderAddList = new ArrayList<>();
    /**
     * Only the adapter for the current status is created in initView; the other five stay null.
     * Each fetch method notifies only its own adapter, so a fetch must never run for a status
     * other than the one used to build the adapter.
     */
    private BaseQuickAdapter<GetReceptionMoreData.DataBean.ReceptionDTOBean.RecordsBean, BaseViewHolder> mAdapter;
    private BaseQuickAdapter<GetTaskMoreData.DataBean.ClueReceptionDTOBean.RecordsBean, BaseViewHolder> mAdapter1;
    private BaseQuickAdapter<GetClueMoreData.DataBean.ClueListVOBean.RecordsBean, BaseViewHolder> mAdapter2;
    private BaseQuickAdapter<TelManagerAvailData.DataBean.RecordsBean, BaseViewHolder> mAdapter3;
    private BaseQuickAdapter<TelManagerDefeatData.DataBean.RecordsBean, BaseViewHolder> mAdapter4;
    private BaseQuickAdapter<OrderAddListData.DataBean.RecordsBean, BaseViewHolder> mAdapter5;
    private Intent intent;
    private SearchClientBean clientBean;
    private SearchOrderAddBean searchOrderAdd;
    /**
     * size is the page size sent with every request. current is the 1-based page number: after two
     * load-more gestures it is 3, and the list holds the records of pages 1 to 3.
     */
    private int size = 10;
    private int current = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_all_second);
        //设置状态栏背景色
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        //设置字体颜色
        UIUtils.setStatusBarFontColor(this, true);
        // Binding must come after setContentView and before initView, because initView reads every
        // @BindView field straight away.
        ButterKnife.bind(this);
        initView();
    }


    /**
     * Sets up the screen in a fixed order: read the extras, put the query in the box, start the
     * first fetch, attach the box listeners and filter, then build the list. The if chains use
     * "x".equals(status), so a missing or unknown status skips the first fetch.
     */
    private void initView() {
        status = getIntent().getStringExtra("status");
        search = getIntent().getStringExtra("search");
        comeFrom = getIntent().getStringExtra("comeFrom");
        // This setText runs before the watcher and the filter are attached below. So the starting
        // query neither toggles the delete icon nor goes through the emoji filter, and the icon
        // starts in whatever state the layout gives it.
        editSearchFlow.setText(search);
        // The first fetch is started before the matching adapter exists. Its callback calls
        // notifyDataSetChanged on that adapter, so it relies on the response being delivered after
        // the switch below has assigned it.
        if ("1".equals(status)) {
            lvTitle.setText("预约");
            getSubscribeListData(search);
        } else if ("2".equals(status)) {
            lvTitle.setText("任务");
            getTaskListData(search);
        } else if ("3".equals(status)) {
            lvTitle.setText("潜客");
            getClueListData(search);
        } else if ("4".equals(status)) {
            lvTitle.setText("无效审批");
            getNoVailListData(search);
        } else if ("5".equals(status)) {
            lvTitle.setText("战败审批");
            getDefeatListData(search);
        } else if ("6".equals(status)) {
            // Mode 6 hides both the back icon and the title bar. Leaving is then only possible
            // through the cancel view or by picking a row, which returns a result.
            imgQc.setVisibility(View.GONE);
            llTitle.setVisibility(View.GONE);
            getOrderAddList(search);
        }
        imgQc.setOnClickListener(this);
        searchImgDelete.setOnClickListener(this);
        llCancel.setOnClickListener(this);
        editSearchFlow.setOnClickListener(this);
        // Keeps the delete icon in step with the box contents. This also covers the delete icon's
        // own setText(""), which makes the icon disappear.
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
        // inputFilter is an instance field initialised when the object is constructed. So it is
        // already set when onCreate reaches this line, even though it is declared further down.
        editSearchFlow.setFilters(new InputFilter[]{inputFilter});
        // Only the keyboard's search action starts a new query; it returns true to consume the
        // action. Other actions return false, so the EditText keeps its default handling for them.
        editSearchFlow.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed box text replaces search, which the convert methods also read,
                    // so highlighting follows the new query. The page is reset and the mode's list
                    // cleared before fetching, so the results replace the old rows instead of
                    // being appended to them.
                    search = editSearchFlow.getText().toString().trim();
                    current = 1;
                    if ("1".equals(status)) {
                        lvTitle.setText("预约");
                        customer.clear();
                        getSubscribeListData(search);
                    } else if ("2".equals(status)) {
                        lvTitle.setText("任务");
                        task.clear();
                        getTaskListData(search);
                    } else if ("3".equals(status)) {
                        lvTitle.setText("潜客");
                        clue.clear();
                        getClueListData(search);
                    } else if ("4".equals(status)) {
                        lvTitle.setText("无效审批");
                        noAvailCheck.clear();
                        getNoVailListData(search);
                    } else if ("5".equals(status)) {
                        lvTitle.setText("战败审批");
                        defeatCheck.clear();
                        getDefeatListData(search);
                    } else if ("6".equals(status)) {
                        // In mode 6 a keyboard search hides the title label rather than setting
                        // its text.
                        lvTitle.setVisibility(View.GONE);
                        orderAddList.clear();
                        getOrderAddList(search);

                    }
                    return true;
                }
                return false;
            }
        });

        // A vertical, non-reversed linear list, shared by all six modes.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        // A switch on a String throws NullPointerException when the value is null, so this part
        // needs the status extra, unlike the equals chains above. A status outside "1" to "6"
        // leaves the list with no adapter and the refresh layout with no listener.
        switch (status) {
            case "1":
                // Mode 1 rows use search_item_all. Rows are recycled, so convert first sets the
                // visibility of every optional view explicitly; otherwise a row would keep what
                // the previous item left visible.
                mAdapter = new BaseQuickAdapter<GetReceptionMoreData.DataBean.ReceptionDTOBean.RecordsBean, BaseViewHolder>(R.layout.search_item_all, customer) {
                    @Override
                    protected void convert(BaseViewHolder helper, GetReceptionMoreData.DataBean.ReceptionDTOBean.RecordsBean item) {
                        helper.setGone(R.id.tv_subscribe, true);
                        helper.setGone(R.id.ll_car_index, false);
                        helper.setGone(R.id.ll_date, true);
                        helper.setGone(R.id.tv_status, false);
                        helper.setGone(R.id.tv_call, false);
                        helper.setGone(R.id.ll_reach, false);
                        if (!TextUtils.isEmpty(item.getStatus())){
                            // The status code is turned into a display name through SqlLiteUtil's
                            // code table. The text is set only when a code exists.
                            helper.setText(R.id.tv_subscribe,SqlLiteUtil.getTcNameByCode(SearchAllSecondActivity.this,item.getStatus()));
                        }
                        // The orange colour is set on every bind whether or not the status text
                        // was set above.
                        helper.setTextColor(R.id.tv_subscribe, getResources().getColor(R.color.orange_F57C40));
                        // Only the first match of search is coloured. For the name "AB123" and the
                        // query "12", indexF is 2 and indexL is 2, giving str1 "AB", str2 "12" and
                        // str3 "3", and only str2 is wrapped in a font tag with the resource
                        // colour. An empty query matches at 0 with length 0, so the tag wraps
                        // nothing and the name looks plain.
                        String customerName = item.getCustomerName();
                        // String.contains throws on a null argument, so this relies on search
                        // holding a string. A null name goes to the plain branch and sets null
                        // text.
                        if (customerName != null && customerName.contains(search)) {
                            int indexF = customerName.indexOf(search);
                            int indexL = search.length();
                            String str1 = customerName.substring(0, indexF);
                            int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                            String str2 = customerName.substring(indexF, indexF + indexL);
                            String str3 = customerName.substring(indexF + indexL, customerName.length());
                            helper.setText(R.id.tv_user_name, Html.fromHtml(str1 + "<font color=" + color + ">" + str2 + "</font>" + str3));
                        } else {
                            helper.setText(R.id.tv_user_name, customerName);
                        }
                        // The phone gets the same first-match split and colour as the name, based
                        // on its own indexOf. For the phone "5551234" and the query "123", the
                        // parts are "555", "123" and "4".
                        String mobilePhone = item.getMobilePhone();
                        if (mobilePhone != null && mobilePhone.contains(search)) {
                            int indexF = mobilePhone.indexOf(search);
                            int indexL = search.length();
                            String str1 = mobilePhone.substring(0, indexF);
                            int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                            String str2 = mobilePhone.substring(indexF, indexF + indexL);
                            String str3 = mobilePhone.substring(indexF + indexL, mobilePhone.length());
                            helper.setText(R.id.tv_phone, Html.fromHtml(str1 + "<font color=" + color + ">" + str2 + "</font>" + str3));
                        } else {
                            helper.setText(R.id.tv_phone, mobilePhone);
                        }
                        // The code maps gender value 10021001 to the male icon and 10021002 to the
                        // female icon. Any other value hides the whole ll_sex block.
                        int gender = item.getGender();
                        if (10021001 == gender) {
                            helper.setGone(R.id.ll_sex, true);
                            helper.setImageResource(R.id.img_sex, R.mipmap.icon_male);
                        } else if (10021002 == gender) {
                            helper.setGone(R.id.ll_sex, true);
                            helper.setImageResource(R.id.img_sex, R.mipmap.icon_female);
                        } else {
                            helper.setGone(R.id.ll_sex, false);
                        }
                        // The date string is parsed with Long.valueOf and formatted by DateUtil as
                        // a full date and time. Text that is not numeric would throw
                        // NumberFormatException, and an empty value blanks the field so a recycled
                        // row shows no old date.
                        if (!TextUtils.isEmpty(item.getDate())) {
                            helper.setText(R.id.tv_subscribe_time, DateUtil.longToDateString(Long.valueOf(item.getDate()), "yyyy-MM-dd HH:mm"));
                        } else {
                            helper.setText(R.id.tv_subscribe_time, "");
                        }
                        // The level code is translated first, and the translated name, not the
                        // code, picks the badge. The names H, A, B, C and D each get their own
                        // shape with white text; any other name gets the plain shape with
                        // color_level_tv. For example, a code that translates to "B" gets
                        // quality_shape_b.
                        if (!TextUtils.isEmpty(item.getLevel())) {
                            helper.setGone(R.id.ll_level, true);
                            String level = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getLevel());
                            helper.setText(R.id.tv_level, level);
                            if ("H".equals(level)) {
                                helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_h);
                                helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                            } else if ("A".equals(level)) {
                                helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_a);
                                helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                            } else if ("B".equals(level)) {
                                helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_b);
                                helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                            } else if ("C".equals(level)) {
                                helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_c);
                                helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                            } else if ("D".equals(level)) {
                                helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_d);
                                helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                            } else {
                                helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                                helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                            }
                        } else {
                            helper.setGone(R.id.ll_level, false);
                        }
                        // A non-empty appointment type shows ll_reach with the translated type.
                        // When empty, setVisible(false) makes the view invisible but keeps its
                        // space, unlike the setGone(false) at the top of convert, which removed it
                        // from the layout.
                        if (!TextUtils.isEmpty(item.getAppointmentType())) {
                            helper.setGone(R.id.ll_reach, true);
                            helper.setText(R.id.tv_reach, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getAppointmentType()));
                        } else {
                            helper.setVisible(R.id.ll_reach, false);
                        }
                        // The call button is shown only when the appointment status equals
                        // "70171003". The isEmpty check comes first, so a null status never
                        // reaches equals.
                        if (!TextUtils.isEmpty(item.getAppointmentStatus()) && item.getAppointmentStatus().equals("70171003")) {
                            helper.setVisible(R.id.tv_call, true);
                        } else {
                            helper.setVisible(R.id.tv_call, false);
                        }
                        //点击电话拨打电话
                        helper.setOnClickListener(R.id.tv_call, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                // The listener is attached again on every bind, so it captures the
                                // item now bound rather than the one a recycled view showed
                                // before. The caller number falls back to an empty string when the
                                // preference is unset. DuDuManager then receives the filled
                                // request together with this activity.
                                CallUserBean callUserBean = new CallUserBean();
                                callUserBean.setCaller(sp.getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, ""));//当前登录用户手机号
                                callUserBean.setCalled(item.getMobilePhone());//对方手机号
                                callUserBean.setName(item.getCustomerName());//对方姓名
                                callUserBean.setHeadUrl("");//对方头像
                                DuDuManager.openCallPhone(SearchAllSecondActivity.this, callUserBean);
                                // Reports the click to the analytics SDK after the call screen has
                                // been requested.
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
                    }
                };
                // Only now do the list and the refresh layout get connected for mode 1. Every case
                // repeats this pair, so each mode registers the activity as its refresh/load-more
                // listener.
                recycleView.setAdapter(mAdapter);
                refreshLayout.setOnRefreshLoadMoreListener(SearchAllSecondActivity.this);
                // Tapping a row opens NeedToDoDetailsActivity with the record's id, phone, an
                // empty remark and its org id. position indexes customer directly because that
                // list is the adapter's data. This mode has no repeated-tap check.
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        startActivity(new Intent(ContextHelper.getContext(), NeedToDoDetailsActivity.class)
                                .putExtra("actionId", customer.get(position).getId())
                                .putExtra("mobilePhone", customer.get(position).getMobilePhone())
                                .putExtra("remark", "")
                                .putExtra("orgId", customer.get(position).getOrgId()));
                    }
                });
                break;
            case "2":
                mAdapter1 = new BaseQuickAdapter<GetTaskMoreData.DataBean.ClueReceptionDTOBean.RecordsBean, BaseViewHolder>(R.layout.search_item_all, task) {
                    @Override
                    protected void convert(BaseViewHolder helper, GetTaskMoreData.DataBean.ClueReceptionDTOBean.RecordsBean item) {
                        // Mode 2 reuses search_item_all, but starts with the car index, call
                        // button and reach view visible and the date block removed. The branches
                        // below may change the car index and reach view again.
                        helper.setGone(R.id.tv_subscribe, true);
                        helper.setGone(R.id.ll_car_index, true);
                        helper.setGone(R.id.ll_date, false);
                        helper.setGone(R.id.tv_status, false);
                        helper.setGone(R.id.tv_call, true);
                        helper.setGone(R.id.ll_reach, true);
                        // A reach value of "10041002" hides ll_reach and "10041001" shows it. Any
                        // other non-empty value keeps the visible state set above, and an empty
                        // value hides it.
                        if (!TextUtils.isEmpty(item.getIsReach())) {
                            if ("10041002".equals(item.getIsReach())) {
                                helper.setGone(R.id.ll_reach, false);
                            } else if ("10041001".equals(item.getIsReach())) {
                                helper.setGone(R.id.ll_reach, true);
                            }
                        } else {
                            helper.setGone(R.id.ll_reach, false);
                        }
                        // The intended car name is set as delivered, with no empty check.
                        helper.setText(R.id.tv_car_style, item.getInteCarName());
                        // The planned action time is shown as month, day and time without the
                        // year. An empty value blanks the field.
                        if (!TextUtils.isEmpty(item.getPlanActionDate())) {
                            helper.setText(R.id.tv_subscribe, DateUtil.longToDateString(Long.valueOf(item.getPlanActionDate()), "MM-dd HH:mm"));
                        } else {
                            helper.setText(R.id.tv_subscribe, "");
                        }
                        // Same first-match highlighting as mode 1, applied to the task record's
                        // name and then its phone.
                        String customerName = item.getCustomerName();
                        if (customerName != null && customerName.contains(search)) {
                            int indexF = customerName.indexOf(search);
                            int indexL = search.length();
                            String str1 = customerName.substring(0, indexF);
                            int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                            String str2 = customerName.substring(indexF, indexF + indexL);
                            String str3 = customerName.substring(indexF + indexL, customerName.length());
                            helper.setText(R.id.tv_user_name, Html.fromHtml(str1 + "<font color=" + color + ">" + str2 + "</font>" + str3));
                        } else {
                            helper.setText(R.id.tv_user_name, customerName);
                        }
                        String mobilePhone = item.getMobilePhone();
                        if (mobilePhone != null && mobilePhone.contains(search)) {
                            int indexF = mobilePhone.indexOf(search);
                            int indexL = search.length();
                            String str1 = mobilePhone.substring(0, indexF);
                            int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                            String str2 = mobilePhone.substring(indexF, indexF + indexL);
                            String str3 = mobilePhone.substring(indexF + indexL, mobilePhone.length());
                            helper.setText(R.id.tv_phone, Html.fromHtml(str1 + "<font color=" + color + ">" + str2 + "</font>" + str3));
                        } else {
                            helper.setText(R.id.tv_phone, mobilePhone);
                        }
                        // Same gender mapping as mode 1. setGone removes ll_sex from the layout
                        // for other values.
                        int gender = item.getGender();
                        if (10021001 == gender) {
                            helper.setGone(R.id.ll_sex, true);
                            helper.setImageResource(R.id.img_sex, R.mipmap.icon_male);
                        } else if (10021002 == gender) {
                            helper.setGone(R.id.ll_sex, true);
                            helper.setImageResource(R.id.img_sex, R.mipmap.icon_female);
                        } else {
                            helper.setGone(R.id.ll_sex, false);
                        }
                        // The action type "70211007" switches the row to the ji_pan block and
                        // hides the car index. Purchased, renewal and introduction counts are
                        // written only when they are non-empty and not "0", and the level badge
                        // always uses the plain shape and colour whatever the letter.
                        if (!TextUtils.isEmpty(item.getActionType()) && item.getActionType().equals("70211007")) {
                            helper.setGone(R.id.ll_ji_pan_layout, true);
                            helper.setGone(R.id.ll_car_index, false);
                            // The three counts are set independently. A count of "0" or an empty
                            // count leaves its view untouched on this bind.
                            if (!TextUtils.isEmpty(item.getPurchased()) && !"0".equals(item.getPurchased())) {
                                helper.setText(R.id.tv_aready_buy, item.getPurchased());
                            }
                            if (!TextUtils.isEmpty(item.getRenewal()) && !"0".equals(item.getRenewal())) {
                                helper.setText(R.id.tv_continued_buy, item.getRenewal());
                            }
                            if (!TextUtils.isEmpty(item.getIntroduction()) && !"0".equals(item.getIntroduction())) {
                                helper.setText(R.id.tv_introduce, item.getIntroduction());
                            }
                            if (!TextUtils.isEmpty(item.getLevel())) {
                                helper.setGone(R.id.ll_level, true);
                                helper.setText(R.id.tv_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getLevel()));
                                helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                                helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                            } else {
                                helper.setGone(R.id.ll_level, false);
                            }
                        } else {
                            // For any other action type the ji_pan block is removed and the car
                            // index shown, and the level is taken from the intent level or,
                            // failing that, the temperature.
                            helper.setGone(R.id.ll_ji_pan_layout, false);
                            helper.setGone(R.id.ll_car_index, true);
                            // With no intent level, a non-empty temperature is translated and
                            // shown in ll_level without changing the badge style. If both are
                            // empty the badge is removed.
                            if (TextUtils.isEmpty(item.getIntentLevel())) {
                                if (!TextUtils.isEmpty(item.getTemperature())) {
                                    helper.setGone(R.id.ll_level, true);
                                    helper.setText(R.id.tv_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), String.valueOf(item.getTemperature())));
                                } else {
                                    helper.setGone(R.id.ll_level, false);
                                }
                            } else {
                                // A non-empty intent level is translated and styled with the same
                                // H/A/B/C/D rule as mode 1.
                                helper.setGone(R.id.ll_level, true);
                                String level = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getIntentLevel());
                                helper.setText(R.id.tv_level, level);
                                if ("H".equals(level)) {
                                    helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_h);
                                    helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                                } else if ("A".equals(level)) {
                                    helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_a);
                                    helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                                } else if ("B".equals(level)) {
                                    helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_b);
                                    helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                                } else if ("C".equals(level)) {
                                    helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_c);
                                    helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                                } else if ("D".equals(level)) {
                                    helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_d);
                                    helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                                } else {
                                    helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                                    helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                                }
                            }
                        }
                        // Same call request as mode 1. Here the call button is always shown,
                        // because convert sets tv_call visible unconditionally.
                        helper.setOnClickListener(R.id.tv_call, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                CallUserBean callUserBean = new CallUserBean();
                                callUserBean.setCaller(sp.getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, ""));//当前登录用户手机号
                                callUserBean.setCalled(item.getMobilePhone());//对方手机号
                                callUserBean.setName(item.getCustomerName());//对方姓名
                                callUserBean.setHeadUrl("");//对方头像
                                DuDuManager.openCallPhone(SearchAllSecondActivity.this, callUserBean);
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }

                        });
                    }
                };
                // Connects the mode 2 adapter and registers the activity for refresh and
                // load-more.
                recycleView.setAdapter(mAdapter1);
                refreshLayout.setOnRefreshLoadMoreListener(SearchAllSecondActivity.this);
                // Opens the consultant detail screen with the record's customer business id, its
                // clue type and isFrom "String". This happens only when
                // ViewCanClickUtils.isFastClick() returns true, so taps rejected by that check do
                // nothing.
                mAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        if (ViewCanClickUtils.isFastClick()) {
                            startActivity(new Intent(ContextHelper.getContext(), CustomerInfoDetailActivityConsultantTel.class)
                                    .putExtra("actionId", task.get(position).getCustomerBusinessId())
                                    .putExtra("clueType", task.get(position).getClueType())
                                    .putExtra("isFrom", "String")
                            );
                        }
                    }
                });
                break;
            case "3":
                mAdapter2 = new BaseQuickAdapter<GetClueMoreData.DataBean.ClueListVOBean.RecordsBean, BaseViewHolder>(R.layout.search_item_all, clue) {
                    @Override
                    protected void convert(BaseViewHolder helper, GetClueMoreData.DataBean.ClueListVOBean.RecordsBean item) {
                        // Mode 3 shows the status text and car index and removes the date block,
                        // call button and reach view.
                        helper.setGone(R.id.tv_subscribe, true);
                        helper.setGone(R.id.ll_car_index, true);
                        helper.setGone(R.id.ll_date, false);
                        helper.setGone(R.id.tv_status, true);
                        helper.setGone(R.id.tv_call, false);
                        helper.setGone(R.id.ll_reach, false);
                        // The clue status code is translated with no empty check, so whatever
                        // getTcNameByCode returns for a missing code is shown.
                        helper.setText(R.id.tv_status, SqlLiteUtil.getTcNameByCode(SearchAllSecondActivity.this, item.getClueStatus()));
                        // The creation time is shown in one of three widths. If the date equals
                        // DateUtil.getToday(), only HH:mm is shown. If the year equals getYear(),
                        // month, day and time are shown. Anything older gets the full date and
                        // time. So a record created in an earlier year reads yyyy-MM-dd HH:mm, and
                        // one from this morning shows only its time.
                        if (!TextUtils.isEmpty(item.getCreatedAt())) {
                            if (DateUtil.longToDateString(Long.valueOf(item.getCreatedAt()), "yyyy-MM-dd").equals(DateUtil.getToday())) {
                                helper.setText(R.id.tv_subscribe, DateUtil.longToDateString(Long.valueOf(item.getCreatedAt()), "HH:mm"));
                            } else if (DateUtil.longToDateString(Long.valueOf(item.getCreatedAt()), "yyyy").equals(DateUtil.getYear())) {
                                helper.setText(R.id.tv_subscribe, DateUtil.longToDateString(Long.valueOf(item.getCreatedAt()), "MM-dd HH:mm"));
                            } else {
                                helper.setText(R.id.tv_subscribe, DateUtil.longToDateString(Long.valueOf(item.getCreatedAt()), "yyyy-MM-dd HH:mm"));
                            }
                        } else {
                            helper.setText(R.id.tv_subscribe, "");
                        }
                        // The car name is blanked when empty, so a recycled row never shows the
                        // previous record's car.
                        if (!TextUtils.isEmpty(item.getIntentCarName())) {
                            helper.setText(R.id.tv_car_style, item.getIntentCarName());
                        } else {
                            helper.setText(R.id.tv_car_style, "");
                        }
                        // Same first-match highlighting, for the clue record's name and phone.
                        String customerName = item.getCustomerName();
                        if (customerName != null && customerName.contains(search)) {
                            int indexF = customerName.indexOf(search);
                            int indexL = search.length();
                            String str1 = customerName.substring(0, indexF);
                            int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                            String str2 = customerName.substring(indexF, indexF + indexL);
                            String str3 = customerName.substring(indexF + indexL, customerName.length());
                            helper.setText(R.id.tv_user_name, Html.fromHtml(str1 + "<font color=" + color + ">" + str2 + "</font>" + str3));
                        } else {
                            helper.setText(R.id.tv_user_name, customerName);
                        }
                        String mobilePhone = item.getMobilePhone();
                        if (mobilePhone != null && mobilePhone.contains(search)) {
                            int indexF = mobilePhone.indexOf(search);
                            int indexL = search.length();
                            String str1 = mobilePhone.substring(0, indexF);
                            int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                            String str2 = mobilePhone.substring(indexF, indexF + indexL);
                            String str3 = mobilePhone.substring(indexF + indexL, mobilePhone.length());
                            helper.setText(R.id.tv_phone, Html.fromHtml(str1 + "<font color=" + color + ">" + str2 + "</font>" + str3));
                        } else {
                            helper.setText(R.id.tv_phone, mobilePhone);
                        }
                        // The intent level badge follows the same letter-to-shape rule as modes 1
                        // and 2, and is removed when the level is empty.
                        if (!TextUtils.isEmpty(item.getIntentLevel())) {
                            helper.setGone(R.id.ll_level, true);
                            String level = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getIntentLevel());
                            helper.setText(R.id.tv_level, level);
                            if ("H".equals(level)) {
                                helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_h);
                                helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                            } else if ("A".equals(level)) {
                                helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_a);
                                helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                            } else if ("B".equals(level)) {
                                helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_b);
                                helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                            } else if ("C".equals(level)) {
                                helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_c);
                                helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                            } else if ("D".equals(level)) {
                                helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_d);
                                helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                            } else {
                                helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                                helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                            }
                        } else {
                            helper.setGone(R.id.ll_level, false);
                        }
                        // Same gender icon mapping. Unknown values remove ll_sex from the layout.
                        int gender = item.getGender();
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
                // Connects the mode 3 adapter and registers the activity for refresh and
                // load-more.
                recycleView.setAdapter(mAdapter2);
                refreshLayout.setOnRefreshLoadMoreListener(SearchAllSecondActivity.this);
                // Same destination and extras as mode 2, taken from the clue record, with the same
                // isFastClick check.
                mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        if (ViewCanClickUtils.isFastClick()) {
                            startActivity(new Intent(ContextHelper.getContext(), CustomerInfoDetailActivityConsultantTel.class)
                                    .putExtra("actionId", clue.get(position).getCustomerBusinessId())
                                    .putExtra("clueType", clue.get(position).getClueType())
                                    .putExtra("isFrom", "String")
                            );
                        }
                    }
                });
                break;
            case "4":
                // Mode 4 uses the search_item_check layout, which this code fills with name, date,
                // car, reason, consultant and gender. Only the name is highlighted; no phone is
                // set.
                mAdapter3 = new BaseQuickAdapter<TelManagerAvailData.DataBean.RecordsBean, BaseViewHolder>(R.layout.search_item_check, noAvailCheck) {
                    @Override
                    protected void convert(BaseViewHolder helper, TelManagerAvailData.DataBean.RecordsBean item) {
                        // The reason heading is fixed text, set again on each bind because mode 5
                        // uses the same layout with a different heading.
                        helper.setText(R.id.tv_check_reason_title, "无效原因");
                        String customerName = item.getCustomerName();
                        if (customerName != null && customerName.contains(search)) {
                            int indexF = customerName.indexOf(search);
                            int indexL = search.length();
                            String str1 = customerName.substring(0, indexF);
                            int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                            String str2 = customerName.substring(indexF, indexF + indexL);
                            String str3 = customerName.substring(indexF + indexL, customerName.length());
                            helper.setText(R.id.tv_name, Html.fromHtml(str1 + "<font color=" + color + ">" + str2 + "</font>" + str3));
                        } else {
                            helper.setText(R.id.tv_name, customerName);
                        }
                        // The apply date uses the same three-width rule as the mode 3 creation
                        // time: today shows the time, this year adds month and day, older adds the
                        // year.
                        if (!TextUtils.isEmpty(item.getApplyDate())) {
                            if (DateUtil.longToDateString(Long.valueOf(item.getApplyDate()), "yyyy-MM-dd").equals(DateUtil.getToday())) {
                                helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(item.getApplyDate()), "HH:mm"));
                            } else if (DateUtil.longToDateString(Long.valueOf(item.getApplyDate()), "yyyy").equals(DateUtil.getYear())) {
                                helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(item.getApplyDate()), "MM-dd HH:mm"));
                            } else {
                                helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(item.getApplyDate()), "yyyy-MM-dd HH:mm"));
                            }
                        } else {
                            helper.setText(R.id.tv_date, "");
                        }
                        // The car type is set as delivered.
                        helper.setText(R.id.tv_car_name, item.getInteCarType());
                        // The reason is translated from its code, while mode 5 shows its reason as
                        // delivered.
                        helper.setText(R.id.tv_reason, SqlLiteUtil.getTcNameByCode(SearchAllSecondActivity.this, item.getReason()));
                        helper.setText(R.id.tv_sale_name, item.getConsult());
                        // This mode toggles ll_sex with setVisible, so for an unknown gender the
                        // block becomes invisible but keeps its space in the row.
                        int gender = item.getGender();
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
                // Connects the mode 4 adapter and registers the activity for refresh and
                // load-more.
                recycleView.setAdapter(mAdapter3);
                refreshLayout.setOnRefreshLoadMoreListener(SearchAllSecondActivity.this);
                // Opens the telephone-manager customer detail with the clue id, the fixed dataType
                // "clue" and the action id. This happens only when ViewCanClickUtils.isFastClick()
                // returns true.
                mAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        if (ViewCanClickUtils.isFastClick()) {
                            startActivity(new Intent(ContextHelper.getContext(), CustomerInfoDetailTelManagerActivity.class)
                                    .putExtra("actionId", noAvailCheck.get(position).getClueId())
                                    .putExtra("dataType", "clue")
                                    .putExtra("action", noAvailCheck.get(position).getActionId())
                            );
                        }
                    }
                });
                break;
            case "5":
                // Mode 5 shares search_item_check with mode 4 and differs only in the heading, the
                // untranslated reason, and the extras sent on tap.
                mAdapter4 = new BaseQuickAdapter<TelManagerDefeatData.DataBean.RecordsBean, BaseViewHolder>(R.layout.search_item_check, defeatCheck) {
                    @Override
                    protected void convert(BaseViewHolder helper, TelManagerDefeatData.DataBean.RecordsBean item) {
                        // The heading is reset on every bind for the same recycling reason as in
                        // mode 4.
                        helper.setText(R.id.tv_check_reason_title, "战败原因");
                        String customerName = item.getCustomerName();
                        if (customerName != null && customerName.contains(search)) {
                            int indexF = customerName.indexOf(search);
                            int indexL = search.length();
                            String str1 = customerName.substring(0, indexF);
                            int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                            String str2 = customerName.substring(indexF, indexF + indexL);
                            String str3 = customerName.substring(indexF + indexL, customerName.length());
                            helper.setText(R.id.tv_name, Html.fromHtml(str1 + "<font color=" + color + ">" + str2 + "</font>" + str3));
                        } else {
                            helper.setText(R.id.tv_name, customerName);
                        }
                        // The car type and the reason are set as delivered.
                        helper.setText(R.id.tv_car_name, item.getInteCarType());
                        helper.setText(R.id.tv_reason, item.getReason());
                        // Same three-width date rule as modes 3 and 4.
                        if (!TextUtils.isEmpty(item.getApplyDate())) {
                            if (DateUtil.longToDateString(Long.valueOf(item.getApplyDate()), "yyyy-MM-dd").equals(DateUtil.getToday())) {
                                helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(item.getApplyDate()), "HH:mm"));
                            } else if (DateUtil.longToDateString(Long.valueOf(item.getApplyDate()), "yyyy").equals(DateUtil.getYear())) {
                                helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(item.getApplyDate()), "MM-dd HH:mm"));
                            } else {
                                helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(item.getApplyDate()), "yyyy-MM-dd HH:mm"));
                            }
                        } else {
                            helper.setText(R.id.tv_date, "");
                        }
                        helper.setText(R.id.tv_sale_name, item.getConsult());
                        // Same gender handling as mode 4: setVisible keeps the block's space when
                        // no icon applies.
                        int gender = item.getGender();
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
                // Connects the mode 5 adapter and registers the activity for refresh and
                // load-more.
                recycleView.setAdapter(mAdapter4);
                refreshLayout.setOnRefreshLoadMoreListener(SearchAllSecondActivity.this);
                // Like mode 4, but dataType comes from the record itself and isFrom is
                // "StringDefeat".
                mAdapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        if (ViewCanClickUtils.isFastClick()) {
                            startActivity(new Intent(ContextHelper.getContext(), CustomerInfoDetailTelManagerActivity.class)
                                    .putExtra("actionId", defeatCheck.get(position).getClueId())
                                    .putExtra("dataType", defeatCheck.get(position).getDataType())
                                    .putExtra("action", defeatCheck.get(position).getActionId())
                                    .putExtra("isFrom", "StringDefeat")
                            );
                        }
                    }
                });
                break;
            case "6":
                // Mode 6 rows use search_order_add and show name, phone, creation date and gender.
                mAdapter5 = new BaseQuickAdapter<OrderAddListData.DataBean.RecordsBean, BaseViewHolder>(R.layout.search_order_add, orderAddList) {
                    @Override
                    protected void convert(BaseViewHolder helper, OrderAddListData.DataBean.RecordsBean item) {
                        // Same first-match highlighting, for the order candidate's name and phone.
                        String customerName = item.getCustomerName();
                        if (customerName != null && customerName.contains(search)) {
                            int indexF = customerName.indexOf(search);
                            int indexL = search.length();
                            String str1 = customerName.substring(0, indexF);
                            int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                            String str2 = customerName.substring(indexF, indexF + indexL);
                            String str3 = customerName.substring(indexF + indexL, customerName.length());
                            helper.setText(R.id.tv_user_name, Html.fromHtml(str1 + "<font color=" + color + ">" + str2 + "</font>" + str3));
                        } else {
                            helper.setText(R.id.tv_user_name, customerName);
                        }
                        String mobilePhone = item.getMobilePhone();
                        if (mobilePhone != null && mobilePhone.contains(search)) {
                            int indexF = mobilePhone.indexOf(search);
                            int indexL = search.length();
                            String str1 = mobilePhone.substring(0, indexF);
                            int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                            String str2 = mobilePhone.substring(indexF, indexF + indexL);
                            String str3 = mobilePhone.substring(indexF + indexL, mobilePhone.length());
                            helper.setText(R.id.tv_phone, Html.fromHtml(str1 + "<font color=" + color + ">" + str2 + "</font>" + str3));
                        } else {
                            helper.setText(R.id.tv_phone, mobilePhone);
                        }
                        // The creation date is parsed without an empty check, so getCreatedAt must
                        // hold numeric text here or Long.valueOf throws. Only the date part is
                        // shown.
                        helper.setText(R.id.tv_subscribe, DateUtil.longToDateString(Long.valueOf(item.getCreatedAt()), "yyyy-MM-dd"));
                        // Same gender mapping. setGone removes ll_sex for other values.
                        int gender = item.getGender();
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
                // Connects the mode 6 adapter and registers the activity for refresh and
                // load-more.
                recycleView.setAdapter(mAdapter5);
                refreshLayout.setOnRefreshLoadMoreListener(SearchAllSecondActivity.this);
                // Tapping a row here returns a chosen record instead of opening a screen.
                mAdapter5.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        // This check is the opposite of modes 2 to 5: the tap proceeds only when
                        // UIUtils.isFastClick() returns false.
                        if (!UIUtils.isFastClick()) {
                            // Copies consultant, name, phone, ct code, certificate number,
                            // address, vehicular application, potential customer id, birthday and
                            // industry into the result bean. The ct code, vehicular application
                            // and potential customer id are turned into strings by concatenating
                            // "".
                            searchOrderAdd = new SearchOrderAddBean(orderAddList.get(position).getConsultant(), orderAddList.get(position).getCustomerName(),
                                    orderAddList.get(position).getMobilePhone(),orderAddList.get(position).getCtCode() + "",orderAddList.get(position).getCertificateNo(),
                                    orderAddList.get(position).getAddress(),orderAddList.get(position).getVehicularApplication() + "",orderAddList.get(position).getPotentialCustomersId() + "",
                                    orderAddList.get(position).getBirthday(),orderAddList.get(position).getIndustry());
                            // A new local Intent carries the bean under the key "searchOrderAdd".
                            // The activity that started this one for a result reads it from there.
                            Intent intent = new Intent();
                            intent.putExtra("searchOrderAdd", searchOrderAdd);
                            // The result must be set before finish so that it is delivered with
                            // RESULT_OK.
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }
                });

        }
    }

    /**
     * Fetches one page of mode 4 records, passing size, current and the query, then four empty
     * strings for the remaining parameters. The returned records are appended to noAvailCheck
     * rather than replacing it, so callers clear the list first when they want a fresh result.
     */
    private void getNoVailListData(String search) {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getTelManagerAvailChecklist(size, current, search, "", "", "", "")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TelManagerAvailData>(loading, this) {
                    @Override
                    public void onNext(TelManagerAvailData result) {
                        // A response that is not successful, or has no data, shows the empty view
                        // and leaves the list as it was.
                        if (result.isSuccess() && result.getData() != null) {
                            for (int i = 0; i < result.getData().getRecords().size(); i++) {
                                noAvailCheck.add(result.getData().getRecords().get(i));
                            }
                            // Emptiness is judged on the accumulated list, not on this page. So an
                            // empty later page keeps the earlier rows on screen.
                            if (noAvailCheck.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }
                            // The banner appears only for page 1. It shows the server total, e.g.
                            // an update message with 23 when total is 23, or the no-content
                            // message when page 1 is empty.
                            if (current == 1) {
                                if (result.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了" + result.getData().getTotal() + "条新内容");
                                }
                            }
                            // Both spinners are finished whichever gesture started the request,
                            // since this callback cannot tell a refresh from a load-more.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);

                                refreshLayout.finishLoadMore(true);
                            }
                            // Notification happens after the records were appended above, so the
                            // adapter sees the new rows in one pass.
                            mAdapter3.notifyDataSetChanged();
                            // Modes 4 to 6 detect the end from the page count. When current equals
                            // pages, e.g. page 3 of 3, load-more is closed with the no-more-data
                            // footer. Otherwise it is re-enabled and the flag cleared, which also
                            // reopens load-more after a refresh that follows an earlier close.
                            if (current == result.getData().getPages()) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                            }
                        } else {
                            recycleView.setVisibility(View.GONE);
                            llNoSearch.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 预约查找客户列表接口
     *
     * @param search
     */
    private void getSubscribeListData(String search) {
        // Mode 1 fetch. It passes a fixed 3, then current, size and the query, which is a
        // different parameter order from the mode 4 and 5 fetches.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).queryReceptionMore(3, current, size, search)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<GetReceptionMoreData>(loading, this) {
                    @Override
                    public void onNext(GetReceptionMoreData result) {
                        if (result.isSuccess() && result.getData() != null) {
                            // Modes 1 to 3 detect the end from an empty page: zero records close
                            // load-more, and any non-empty page re-enables it and is appended. If
                            // the server returns 10, 10, 5 and then 0 records, only the fourth
                            // request closes it.
                            if (result.getData().getReceptionDTO().getRecords().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                                for (int i = 0; i < result.getData().getReceptionDTO().getRecords().size(); i++) {
                                    customer.add(result.getData().getReceptionDTO().getRecords().get(i));
                                }
                            }
                            // The empty view follows the total accumulated list, so it appears
                            // only when page 1 itself brought nothing.
                            if (customer.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }
                            // On page 1 the banner uses the total from the reception block, or the
                            // no-content message for an empty page.
                            if (current == 1) {
                                if (result.getData().getReceptionDTO().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了" + result.getData().getReceptionDTO().getTotal() + "条新内容");
                                }
                            }
                            // Both spinners are finished before the adapter is told about the new
                            // rows.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            // customer is the adapter's own list, so this notification is enough
                            // to show the appended rows.
                            mAdapter.notifyDataSetChanged();
                        } else {
                            recycleView.setVisibility(View.GONE);
                            llNoSearch.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 任务查找客户列表接口
     *
     * @param search
     */
    private void getTaskListData(String search) {
        // Mode 2 fetch, with a fixed 2 ahead of page, size and query. Records come from the
        // clue-reception block and are appended to task.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).queryTaskMore(2, current, size, search)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<GetTaskMoreData>(loading, this) {
                    @Override
                    public void onNext(GetTaskMoreData result) {
                        if (result.isSuccess() && result.getData() != null) {
                            // An empty page closes load-more; a non-empty one re-enables it and is
                            // appended, the same rule as mode 1.
                            if (result.getData().getClueReceptionDTO().getRecords().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                                for (int i = 0; i < result.getData().getClueReceptionDTO().getRecords().size(); i++) {
                                    task.add(result.getData().getClueReceptionDTO().getRecords().get(i));
                                }
                            }
                            // The empty view follows the accumulated task list, not this page.
                            if (task.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }
                            // On page 1 the banner shows the clue-reception total or the
                            // no-content message.
                            if (current == 1) {
                                if (result.getData().getClueReceptionDTO().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了" + result.getData().getClueReceptionDTO().getTotal() + "条新内容");
                                }
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            // Refreshes the mode 2 adapter, whose data is the task list filled
                            // above.
                            mAdapter1.notifyDataSetChanged();
                        } else {
                            recycleView.setVisibility(View.GONE);
                            llNoSearch.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 查询潜客查找客户列表接口
     *
     * @param search
     */
    private void getClueListData(String search) {
        // Mode 3 fetch, with a fixed 1 ahead of page, size and query. Records come from the clue
        // list block and are appended to clue.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).queryClueMore(1, current, size, search)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<GetClueMoreData>(loading, this) {
                    @Override
                    public void onNext(GetClueMoreData result) {
                        if (result.isSuccess() && result.getData() != null ) {
                            // Same empty-page end rule as modes 1 and 2.
                            if (result.getData().getClueListVO().getRecords().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                                for (int i = 0; i < result.getData().getClueListVO().getRecords().size(); i++) {
                                    clue.add(result.getData().getClueListVO().getRecords().get(i));
                                }
                            }
                            // The empty view follows the accumulated clue list.
                            if (clue.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }
                            // On page 1 the banner shows the clue list total or the no-content
                            // message.
                            if (current == 1) {
                                if (result.getData().getClueListVO().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了" + result.getData().getClueListVO().getTotal() + "条新内容");
                                }
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            // Refreshes the mode 3 adapter over the clue list.
                            mAdapter2.notifyDataSetChanged();
                        } else {
                            recycleView.setVisibility(View.GONE);
                            llNoSearch.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Mode 5 fetch. It has the same parameter layout and flow as the mode 4 fetch, and appends to
     * defeatCheck.
     */
    private void getDefeatListData(String search) {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getTelManagerDefeatChecklist(size, current, search, "", "", "", "")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TelManagerDefeatData>(loading, this) {
                    @Override
                    public void onNext(TelManagerDefeatData result) {
                        if (result.isSuccess() && result.getData() != null) {
                            for (int i = 0; i < result.getData().getRecords().size(); i++) {
                                defeatCheck.add(result.getData().getRecords().get(i));
                            }
                            // The empty view follows the accumulated defeatCheck list.
                            if (defeatCheck.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }
                            // On page 1 the banner shows the response total or the no-content
                            // message.
                            if (current == 1) {
                                if (result.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了" + result.getData().getTotal() + "条新内容");
                                }
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            // Notifies the mode 5 adapter before the paging state is updated
                            // below.
                            mAdapter4.notifyDataSetChanged();
                            // Same page-count end rule as mode 4: equality with pages closes
                            // load-more, anything else reopens it.
                            if (current == result.getData().getPages()) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                            }
                        } else {
                            recycleView.setVisibility(View.GONE);
                            llNoSearch.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Mode 6 fetch. It sends only size, current and the query, and appends to orderAddList.
     */
    private void getOrderAddList(String search) {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).queryPotentialForOrder(size, current, search)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<OrderAddListData>(loading, this) {
                    @Override
                    public void onNext(OrderAddListData result) {
                        if (result.isSuccess() && result.getData() != null) {
                            for (int i = 0; i < result.getData().getRecords().size(); i++) {
                                orderAddList.add(result.getData().getRecords().get(i));
                            }
                            // The empty view follows the accumulated orderAddList.
                            if (orderAddList.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }
                            // On page 1 the banner shows the response total or the no-content
                            // message.
                            if (current == 1) {
                                if (result.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了" + result.getData().getTotal() + "条新内容");
                                }
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            // Notifies the mode 6 adapter before the paging state is updated
                            // below.
                            mAdapter5.notifyDataSetChanged();
                            // Same page-count end rule as modes 4 and 5.
                            if (current == result.getData().getPages()) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                            }
                        } else {
                            recycleView.setVisibility(View.GONE);
                            llNoSearch.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Input filter for the search box. If any character of the incoming source matches the
     * pattern, it shows a toast and returns "", which drops the whole inserted chunk, not just the
     * matching character. Returning null keeps the input as typed, so pasting two letters plus one
     * matching symbol inserts nothing at all.
     */
    InputFilter inputFilter = new InputFilter() {
        private Pattern enjoy = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The matcher scans the whole source sequence rather than only the start to end span
            // handed to filter.
            if (enjoy.matcher(source).find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            }
            return null;
        }
    };

    /**
     * Handles the back icon, the delete icon, the cancel view and the search box. The box has no
     * case here, so its clicks only reach the tracking call at the end.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_qc:
                finish();
                break;
            // Clearing the box also fires the text watcher, which hides this icon. search is set
            // to "" directly instead of being read back from the box, and the mode's list is
            // cleared and reloaded from page 1 with an empty query.
            case R.id.search_img_delete:
                editSearchFlow.setText("");
                search = "";
                current = 1;
                if ("1".equals(status)) {
                    customer.clear();
                    getSubscribeListData(search);
                } else if ("2".equals(status)) {
                    task.clear();
                    getTaskListData(search);
                } else if ("3".equals(status)) {
                    clue.clear();
                    getClueListData(search);
                } else if ("4".equals(status)) {
                    noAvailCheck.clear();
                    getNoVailListData(search);
                } else if ("5".equals(status)) {
                    defeatCheck.clear();
                    getDefeatListData(search);
                } else if ("6".equals(status)) {
                    orderAddList.clear();
                    getOrderAddList(search);

                }
                break;
            case R.id.ll_cancel:
                // Both branches call finish, so cancel closes the activity for every status.
                if ("5".equals(status)||"6".equals(status)) {
                    finish();
                } else {
                    finish();
                }

                break;
        }
        // Every click handled here is reported to the analytics SDK after the switch, including
        // clicks on the search box.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * On each touch-down, if isShouldHideKeyBord returns true for the focused view and the event,
     * the keyboard is hidden using that view's window token. The event is always passed on to
     * super afterwards, so the touch still reaches its target.
     */
    @CallSuper
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Advances the page before fetching, so the request asks for the next page. The list is not
     * cleared, so the new rows are appended. A status outside "1" to "6" increments current
     * without fetching.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        current++;
        if ("1".equals(status)) {
            getSubscribeListData(search);
        } else if ("2".equals(status)) {
            getTaskListData(search);
        } else if ("3".equals(status)) {
            getClueListData(search);
        } else if ("4".equals(status)) {
            getNoVailListData(search);
        } else if ("5".equals(status)) {
            getDefeatListData(search);
        } else if ("6".equals(status)) {
            getOrderAddList(search);
        }
    }

    /**
     * Pull-to-refresh reloads page 1 with the current query. The mode's list is cleared first, so
     * the fresh page replaces the old rows instead of being added after them.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        current = 1;
        if ("1".equals(status)) {
            customer.clear();
            getSubscribeListData(search);
        } else if ("2".equals(status)) {
            task.clear();
            getTaskListData(search);
        } else if ("3".equals(status)) {
            clue.clear();
            getClueListData(search);
        } else if ("4".equals(status)) {
            noAvailCheck.clear();
            getNoVailListData(search);
        } else if ("5".equals(status)) {
            defeatCheck.clear();
            getDefeatListData(search);
        } else if ("6".equals(status)) {
            orderAddList.clear();
            getOrderAddList(search);
        }
    }
}
