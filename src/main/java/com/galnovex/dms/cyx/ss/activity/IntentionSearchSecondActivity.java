/*
 * Searches one kind of record and shows the results as a paged list. The kind comes from the
 * "status" extra ("1" 预约, "2" 任务, "3" 潜客, "4" 接待) and is sent to
 * CustomerApi.queryClueTaskFlowReceptionMore as flowStatus 3, 2, 1 or 4. initView reads the
 * extras, requests page 1 and builds the single adapter for that kind over one of four shared
 * lists; rows use one layout and highlight the query. getListData appends each page to that list,
 * so new searches, refreshes and returns from request 6 clear it and reset current to 1 first,
 * while onLoadMore only advances current. Reception rows can also open archive screens or confirm
 * a status update.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.app.Dialog;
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
import android.view.LayoutInflater;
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
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.ui.dudu.manager.DuDuManager;
import com.galnovex.dms.cyx.AddArchievActivity;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.CustomerInfoDetailActivity;
import com.galnovex.dms.cyx.EditCustomerActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.lhy.need.activity.NeedToDoDetailsActivity;
import com.galnovex.dms.cyx.ss.bean.GetIntentionSearchMoreData;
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
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Serves as the View.OnClickListener for the header views and as the OnRefreshLoadMoreListener for
 * refreshLayout. The refresh listener is registered inside each adapter case of initView, so pull
 * gestures reach onRefresh and onLoadMore only once an adapter for the current status exists.
 */
public class IntentionSearchSecondActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.img_qc)
    ImageView imgQc;
    @BindView(R.id.edit_search_flow)
    EditText editSearchFlow;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.search_img_delete)
    ImageView searchImgDelete;
    /**
     * The last submitted query. Row binders read this field rather than the text box, so text that
     * is typed but not submitted changes no highlight. It starts as the "search" extra, which
     * getStringExtra returns as null when absent, and the binders pass it to String.contains,
     * which needs a non-null argument.
     */
    String search;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * One adapter per record kind. initView creates only the one matching status and the others
     * stay null, so getListData must receive the flowStatus paired with status: 1 notifies
     * mAdapter2, 2 notifies mAdapter1, 3 notifies mAdapter and 4 notifies mAdapter3.
     */
    private BaseQuickAdapter<GetIntentionSearchMoreData.DataBean.ClueReceptionDTOBean.RecordsBeanX, BaseViewHolder> mAdapter1;
    private BaseQuickAdapter<GetIntentionSearchMoreData.DataBean.ClueListVOBean.RecordsBean, BaseViewHolder> mAdapter2;
    private BaseQuickAdapter<GetIntentionSearchMoreData.DataBean.ReceptionDTOBean.RecordsBeanXX, BaseViewHolder> mAdapter;
    private BaseQuickAdapter<GetIntentionSearchMoreData.DataBean.OutputReceptionistDTOBean.RecordsBeanXXX, BaseViewHolder> mAdapter3;
    /**
     * The "status" extra, "1" to "4". Most dispatch compares it with "1".equals(status), which
     * tolerates null, but the switch in initView throws NullPointerException on a null String, so
     * the launching Intent must supply it.
     */
    private String status;
    /**
     * The four lists are handed to their adapters by reference and are never reassigned. Rows
     * change through clear and add on these same objects followed by notifyDataSetChanged, so each
     * adapter sees the change without being given a new list.
     */
    private List<GetIntentionSearchMoreData.DataBean.ClueReceptionDTOBean.RecordsBeanX> task = new ArrayList<>();
    private List<GetIntentionSearchMoreData.DataBean.ClueListVOBean.RecordsBean> clue = new ArrayList<>();
    private List<GetIntentionSearchMoreData.DataBean.ReceptionDTOBean.RecordsBeanXX> customer = new ArrayList<>();
    private List<GetIntentionSearchMoreData.DataBean.OutputReceptionistDTOBean.RecordsBeanXXX> reception = new ArrayList<>();
    /**
     * Page size passed with every request together with current.
     */
    private int size = 10;
    /**
     * 1-based page number for the next request. It is reset to 1 before each request that follows
     * a clear and increased only in onLoadMore; a first search followed by two pull-ups sends
     * current 1, 2 and 3, each with size 10.
     */
    private int current = 1;

    /**
     * Loading dialog shown at the start of both request methods and closed in their onNext and
     * onError.
     */
    private DialogCenterLoading mLoading;
    private String comeFrom;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_no_search)
    LinearLayout ll_no_search;
    @BindView(R.id.lv_title)
    TextView lvTitle;
    @BindView(R.id.tip_view)
    TipView mTipView;

    /**
     * 过滤输入表情等
     */
    InputFilter inputFilter = new InputFilter() {
        // Matches any surrogate pair whose high half is D83C or D83D and whose low half lies in
        // DC00 to DFFF, plus any single char from U+2600 to U+27FF. find() looks for a match
        // anywhere in the text, not only at its start.
        Pattern enjoy = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        // Checks the whole inserted source rather than only the start to end slice. On any match
        // it shows a toast and returns an empty string, which drops the entire insertion, so
        // pasting "ab" followed by one smiley inserts nothing at all. Returning null accepts the
        // text unchanged, as the InputFilter contract defines.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (enjoy.matcher(source).find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            }
            return null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. setContentView must run before ButterKnife.bind so the @BindView
        // fields can be found, and mLoading must exist before initView, because initView starts
        // the first request and that request shows the dialog.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intention_search_second);
        UIUtils.setStatusBarColor(IntentionSearchSecondActivity.this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(IntentionSearchSecondActivity.this, true);
        ButterKnife.bind(this);
        mLoading = new DialogCenterLoading(IntentionSearchSecondActivity.this);
        initView();
    }

    /**
     * Reads the extras, fires the first request, wires the search box and then builds the
     * RecyclerView adapter for the current status. The first getListData call comes before that
     * adapter exists, so its onNext relies on being delivered after this method returns.
     */
    private void initView() {
        status = getIntent().getStringExtra("status");
        search = getIntent().getStringExtra("search");

        // A non-empty initial query is copied into the box and the clear icon is shown by hand.
        // The TextWatcher that normally toggles the icon is attached further down, so it does not
        // see this setText.
        if (!TextUtils.isEmpty(search)) {
            editSearchFlow.setText(search);
            searchImgDelete.setVisibility(View.VISIBLE);
        }

        comeFrom = getIntent().getStringExtra("comeFrom");

        if ("1".equals(status)) {
            lvTitle.setText("预约");
            getListData(search, 3);
        } else if ("2".equals(status)) {
            lvTitle.setText("任务");
            getListData(search, 2);
        } else if ("3".equals(status)) {
            lvTitle.setText("潜客");
            getListData(search, 1);
        } else if ("4".equals(status)) {
            lvTitle.setText("接待");
            getListData(search, 4);
        }

        // editSearchFlow is registered as well, but onClick has no case for its id, so tapping it
        // only records the click for tracking.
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
            public void afterTextChanged(Editable s) {
                // Toggles the clear icon from the text length alone, whether or not the text has
                // been submitted as search.
                if (s.length() == 0) {
                    searchImgDelete.setVisibility(View.GONE);
                } else {
                    searchImgDelete.setVisibility(View.VISIBLE);
                }
            }
        });


        // setFilters replaces the whole filter array, so any InputFilter declared for this
        // EditText in the layout, such as a maxLength, no longer applies.
        editSearchFlow.setFilters(new InputFilter[]{inputFilter});

        editSearchFlow.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action submits. The trimmed text becomes search,
                // current goes back to 1 and the active list is cleared before the request, so
                // page 1 replaces the rows rather than extending them. Returning true consumes the
                // action; any other action returns false and gets the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = editSearchFlow.getText().toString().trim();
                    current = 1;
                    if ("1".equals(status)) {
                        lvTitle.setText("预约");
                        customer.clear();
                        getListData(search, 3);
                    } else if ("2".equals(status)) {
                        lvTitle.setText("任务");
                        task.clear();
                        getListData(search, 2);
                    } else if ("3".equals(status)) {
                        lvTitle.setText("潜客");
                        clue.clear();
                        getListData(search, 1);
                    } else if ("4".equals(status)) {
                        lvTitle.setText("接待");
                        reception.clear();
                        getListData(search, 4);
                    }
                    return true;
                }
                return false;
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(IntentionSearchSecondActivity.this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);

        // Builds the one adapter for this status. Every case uses the shared row layout
        // intention_search_item_all, so each convert sets the visibility of the children it uses.
        // An unknown status builds no adapter and registers no refresh listener.
        switch (status) {
            case "1":
                // Appointment rows over customer. Each row shows an appointment status label, a
                // date, a reach type and a call button for one status; the car row and the status
                // text stay hidden.
                mAdapter = new BaseQuickAdapter<GetIntentionSearchMoreData.DataBean.ReceptionDTOBean.RecordsBeanXX, BaseViewHolder>(R.layout.intention_search_item_all, customer) {
                    @Override
                    protected void convert(BaseViewHolder helper, GetIntentionSearchMoreData.DataBean.ReceptionDTOBean.RecordsBeanXX item) {

                        // In this adapter library setGone(id, true) makes the view VISIBLE and
                        // false makes it GONE, whereas setVisible(id, false) makes it INVISIBLE
                        // and keeps its space. Recycled rows keep the last state that was set,
                        // which is why the defaults are set explicitly here.
                        helper.setGone(R.id.tv_insert_customer, false);
                        helper.setGone(R.id.tv_already_insert_customer, false);


                        helper.setGone(R.id.tv_subscribe, true);
                        // The appointment status code is turned into a label by
                        // SqlLiteUtil.getTcNameByCode and drawn in orange.
                        if (!TextUtils.isEmpty(item.getAppointmentStatus())) {
                            helper.setText(R.id.tv_subscribe, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getAppointmentStatus()));
                            helper.setTextColor(R.id.tv_subscribe, getResources().getColor(R.color.orange_F57C40));
                        }
                        helper.setGone(R.id.ll_car_index, false);
                        helper.setGone(R.id.ll_date, true);
                        helper.setGone(R.id.tv_status, false);
                        helper.setGone(R.id.tv_call, false);
                        helper.setGone(R.id.ll_reach, true);
                        helper.setGone(R.id.ll_reach_again, false);

                        // getDate() is turned into a string and parsed with Long.valueOf, so it
                        // must hold a decimal integer; anything else throws NumberFormatException
                        // while the row binds. For this tab the date is shown in the full
                        // yyyy-MM-dd HH:mm:ss form; an empty date clears the text.
                        if (!TextUtils.isEmpty(item.getDate())) {
                            helper.setText(R.id.tv_subscribe_time, DateUtil.longToDateString(Long.valueOf(item.getDate().toString()), "yyyy-MM-dd HH:mm:ss"));
                        } else {
                            helper.setText(R.id.tv_subscribe_time, "");
                        }

                        String customerName = item.getCustomerName();
                        // Highlights only the first occurrence of search in the name. It wraps
                        // that occurrence in a font tag whose colour is the getColor int written
                        // in decimal, then renders the result with Html.fromHtml. For name "abcd"
                        // and search "bc": start 1, leng 2, str1 "a", str2 "bc", str3 "d". An
                        // empty search matches at 0 with length 0, so the tag wraps nothing and
                        // the name shows plainly.
                        if (customerName != null && customerName.contains(search)) {
                            int start = customerName.indexOf(search);
                            int leng = search.length();
                            String str1 = customerName.substring(0, start);
                            int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                            String str2 = customerName.substring(start, start + leng);
                            String str3 = customerName.substring(start + leng, customerName.length());
                            String str4 = str1 + "<font color=" + color + ">" + str2 + "</font>" + str3;
                            helper.setText(R.id.tv_user_name, Html.fromHtml(str4));

                        } else {
                            helper.setText(R.id.tv_user_name, customerName);
                        }

                        String mobilePhone = item.getMobilePhone();
                        // The phone number gets the same treatment. For "0012340" and search
                        // "1234": start 2, leng 4, str1 "00", str2 "1234", str3 "0". A null phone
                        // skips the highlight and sets null text.
                        if (mobilePhone != null && mobilePhone.contains(search)) {
                            int start = mobilePhone.indexOf(search);
                            int leng = search.length();
                            String str1 = mobilePhone.substring(0, start);
                            int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                            String str2 = mobilePhone.substring(start, start + leng);
                            String str3 = mobilePhone.substring(start + leng, mobilePhone.length());
                            String str4 = str1 + "<font color=" + color + ">" + str2 + "</font>" + str3;
                            helper.setText(R.id.tv_phone, Html.fromHtml(str4));
                        } else {
                            helper.setText(R.id.tv_phone, mobilePhone);
                        }

                        //性别    男 10021001, 女 10021002
                        int sex = item.getGender();
                        // Only the two codes named above show the icon; any other value, including
                        // 0, hides ll_sex.
                        if (10021001 == sex) {
                            helper.setGone(R.id.ll_sex, true);
                            helper.setImageResource(R.id.img_sex, R.mipmap.icon_male);
                        } else if (10021002 == sex) {
                            helper.setGone(R.id.ll_sex, true);
                            helper.setImageResource(R.id.img_sex, R.mipmap.icon_female);
                        } else {
                            helper.setGone(R.id.ll_sex, false);
                        }
                        // The level code is turned into a name by SqlLiteUtil.getTcNameByCode. The
                        // names H, A, B, C and D each get their own badge drawable with white
                        // text, and any other name falls back to quality_shape with color_level_tv
                        // text. An empty code hides the badge.
                        if (!TextUtils.isEmpty(item.getLevel())) {
                            helper.setGone(R.id.ll_level, true);
                            String quality = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getLevel());
                            helper.setText(R.id.tv_level, quality);
                            if ("H".equals(quality)) {
                                // 紫色
                                helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_h);
                                helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                            } else if ("A".equals(quality)) {
                                // 红色
                                helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_a);
                                helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                            } else if ("B".equals(quality)) {
                                // 黄色
                                helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_b);
                                helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                            } else if ("C".equals(quality)) {
                                // 浅蓝色
                                helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_c);
                                helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                            } else if ("D".equals(quality)) {
                                // 深蓝色
                                helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_d);
                                helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                            } else {
                                helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                                helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                            }
                        } else {
                            helper.setGone(R.id.ll_level, false);
                        }
                        if (!TextUtils.isEmpty(item.getAppointmentType())) {
                            // ll_reach was shown above. A present appointment type fills its
                            // label, and an empty one hides it again.
                            helper.setText(R.id.tv_reach, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getAppointmentType()));

                        } else {
                            helper.setGone(R.id.ll_reach, false);
                        }

                        // tv_call was made GONE above. setVisible then makes it VISIBLE only for
                        // appointment status 70171003 and INVISIBLE for any other status, so this
                        // later call decides what the row shows.
                        if (!TextUtils.isEmpty(item.getAppointmentStatus()) && item.getAppointmentStatus().equals("70171003")) {
                            helper.setVisible(R.id.tv_call, true);
                        } else {
                            helper.setVisible(R.id.tv_call, false);
                        }


                        helper.setOnClickListener(R.id.tv_call, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                // Builds the call request. The caller comes from sp under
                                // Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, with an empty
                                // string as default; the callee and name come from this row, and
                                // the head URL is empty. The request then goes to
                                // DuDuManager.openCallPhone with this activity.
                                CallUserBean userBean = new CallUserBean();
                                userBean.setCaller(sp.getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, ""));
                                userBean.setCalled(item.getMobilePhone());
                                userBean.setName(item.getCustomerName());
                                userBean.setHeadUrl("");
                                DuDuManager.openCallPhone(IntentionSearchSecondActivity.this, userBean);
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });

                    }
                };

                recycleView.setAdapter(mAdapter);
                // Each case registers the refresh listener itself, so it is set only when an
                // adapter for the status has been built.
                refreshLayout.setOnRefreshLoadMoreListener(this);
                // Opening a row passes its id as actionId to NeedToDoDetailsActivity, together
                // with the phone, an empty remark and the orgId. position indexes customer
                // directly. Unlike the task and reception tabs, this click has no fast-click
                // guard.
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(ContextHelper.getContext(), NeedToDoDetailsActivity.class);
                        intent.putExtra("actionId", customer.get(position).getId());
                        intent.putExtra("mobilePhone", customer.get(position).getMobilePhone());
                        intent.putExtra("remark", "");
                        intent.putExtra("orgId", customer.get(position).getOrgId());
                        startActivity(intent);
                    }
                });
                break;
            case "2":
                // Task rows. The visibility defaults come first, and the actionType branch below
                // then swaps between the ll_ji_pan_layout block and the car row.
                mAdapter1 = new BaseQuickAdapter<GetIntentionSearchMoreData.DataBean.ClueReceptionDTOBean.RecordsBeanX, BaseViewHolder>(R.layout.intention_search_item_all, task) {
                    @Override
                    protected void convert(BaseViewHolder helper, GetIntentionSearchMoreData.DataBean.ClueReceptionDTOBean.RecordsBeanX item) {


                        helper.setGone(R.id.tv_insert_customer, false);
                        helper.setGone(R.id.tv_already_insert_customer, false);

                        helper.setGone(R.id.tv_subscribe, true);

                        helper.setGone(R.id.ll_car_index, true);
                        helper.setGone(R.id.ll_date, false);
                        helper.setGone(R.id.tv_status, false);
                        helper.setGone(R.id.tv_call, true);
                        helper.setGone(R.id.ll_reach, false);
                        helper.setGone(R.id.ll_reach_again, false);

                        // The intended car name goes into tv_car_style even when the 70211007
                        // branch below hides the car row.
                        helper.setText(R.id.tv_car_style, item.getInteCarName());


                        // Action type 70211007 shows the ll_ji_pan_layout block and hides the car
                        // row; any other type, including an empty one, does the reverse.
                        if (!TextUtils.isEmpty(item.getActionType()) && item.getActionType().equals("70211007")) {
                            //集客动作
                            helper.setGone(R.id.ll_ji_pan_layout, true);
                            helper.setGone(R.id.ll_car_index, false);

                            // Each count is written only when it is present and not "0".
                            if (!TextUtils.isEmpty(item.getPurchased()) && !"0".equals(item.getPurchased())) {
                                helper.setText(R.id.tv_aready_buy, item.getPurchased());
                            }
                            if (!TextUtils.isEmpty(item.getRenewal()) && !"0".equals(item.getRenewal())) {
                                helper.setText(R.id.tv_continued_buy, item.getRenewal());
                            }
                            if (!TextUtils.isEmpty(item.getIntroduction()) && !"0".equals(item.getIntroduction())) {
                                helper.setText(R.id.tv_introduce, item.getIntroduction());
                            }


                            // In this branch the level badge always uses the neutral quality_shape
                            // style with color_level_tv text, whatever the level name is.
                            if (!TextUtils.isEmpty(item.getLevel())) {
                                helper.setGone(R.id.ll_level, true);
                                helper.setText(R.id.tv_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getLevel()));
                                helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                                helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);

                            } else {
                                helper.setGone(R.id.ll_level, false);
                            }

                        } else {


                            helper.setGone(R.id.ll_ji_pan_layout, false);
                            helper.setGone(R.id.ll_car_index, true);

                            // intentLevel wins when present and gets the coloured badge.
                            // Temperature fills the badge only when intentLevel is empty, and with
                            // neither value the badge is hidden.
                            if (TextUtils.isEmpty(item.getIntentLevel())) {
                                if (!TextUtils.isEmpty(item.getTemperature())) {
                                    helper.setGone(R.id.ll_level, true);
                                    helper.setText(R.id.tv_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), String.valueOf(item.getTemperature())));

                                } else {
                                    helper.setGone(R.id.ll_level, false);
                                }

                            } else {
                                helper.setGone(R.id.ll_level, true);
                                String intentLevels = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getIntentLevel());
                                helper.setText(R.id.tv_level, intentLevels);
                                if ("H".equals(intentLevels)) {
                                    // 紫色
                                    helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_h);
                                    helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                                } else if ("A".equals(intentLevels)) {
                                    // 红色
                                    helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_a);
                                    helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                                } else if ("B".equals(intentLevels)) {
                                    // 黄色
                                    helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_b);
                                    helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                                } else if ("C".equals(intentLevels)) {
                                    // 浅蓝色
                                    helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_c);
                                    helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                                } else if ("D".equals(intentLevels)) {
                                    // 深蓝色
                                    helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_d);
                                    helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                                } else {
                                    helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                                    helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                                }


                            }

                        }

                        if (!TextUtils.isEmpty(item.getIsReach())) {
                            //10041002为no(否)     10041001为yes(是)
                            // 不是null和空的

                            if ("10041002".equals(item.getIsReach())) {
                                // ll_reach is shown only for 10041001. Any other non-empty value,
                                // like an empty one, leaves it hidden as set at the top of
                                // convert.
                                helper.setGone(R.id.ll_reach, false);
                            } else if ("10041001".equals(item.getIsReach())) {
                                helper.setGone(R.id.ll_reach, true);

                            }

                        } else {
                            helper.setGone(R.id.ll_reach, false);
                        }
                        // getPlanActionDate is parsed with Long.valueOf, so a non-numeric value
                        // throws NumberFormatException. For clue status 70001011 the time is shown
                        // relative to now; any other status shows only yyyy-MM-dd, and an empty
                        // date clears the text.
                        if (!TextUtils.isEmpty(item.getPlanActionDate())) {
                            if (!TextUtils.isEmpty(item.getClueStatus()) && "70001011".equals(item.getClueStatus())
                            ) {

                                // Compares the formatted day with DateUtil.getToday(). The same
                                // day shows HH:mm, another day in the year returned by
                                // DateUtil.getYear() shows MM-dd HH:mm, and any other year shows
                                // yyyy-MM-dd HH:mm.
                                String del = DateUtil.longToDateString(Long.valueOf(item.getPlanActionDate()), "yyyy-MM-dd");
                                String today = DateUtil.getToday();
                                if (del.equals(today)) {
                                    helper.setText(R.id.tv_subscribe, DateUtil.longToDateString(Long.valueOf(item.getPlanActionDate()), "HH:mm"));
                                } else {
                                    String delY = DateUtil.longToDateString(Long.valueOf(item.getPlanActionDate()), "yyyy");
                                    String toMonth = DateUtil.getYear();
                                    if (delY.equals(toMonth)) {
                                        helper.setText(R.id.tv_subscribe, DateUtil.longToDateString(Long.valueOf(item.getPlanActionDate()), "MM-dd HH:mm"));
                                    } else {
                                        helper.setText(R.id.tv_subscribe, DateUtil.longToDateString(Long.valueOf(item.getPlanActionDate()), "yyyy-MM-dd HH:mm"));
                                    }
                                }
                            } else {
                                helper.setText(R.id.tv_subscribe, DateUtil.longToDateString(Long.valueOf(item.getPlanActionDate()), "yyyy-MM-dd"));
                            }
                        } else {
                            helper.setText(R.id.tv_subscribe, "");
                        }

                        String customerName = item.getCustomerName();
                        // Same first-occurrence highlight as the appointment rows, built from the
                        // search field rather than the text box.
                        if (customerName != null && customerName.contains(search)) {
                            int start = customerName.indexOf(search);
                            int leng = search.length();
                            String str1 = customerName.substring(0, start);
                            int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                            String str2 = customerName.substring(start, start + leng);
                            String str3 = customerName.substring(start + leng, customerName.length());
                            String str4 = str1 + "<font color=" + color + ">" + str2 + "</font>" + str3;
                            helper.setText(R.id.tv_user_name, Html.fromHtml(str4));
                        } else {
                            helper.setText(R.id.tv_user_name, customerName);
                        }

                        String mobilePhone = item.getMobilePhone();
                        if (mobilePhone != null && mobilePhone.contains(search)) {
                            int start = mobilePhone.indexOf(search);
                            int leng = search.length();
                            String str1 = mobilePhone.substring(0, start);
                            int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                            String str2 = mobilePhone.substring(start, start + leng);
                            String str3 = mobilePhone.substring(start + leng, mobilePhone.length());
                            String str4 = str1 + "<font color=" + color + ">" + str2 + "</font>" + str3;
                            helper.setText(R.id.tv_phone, Html.fromHtml(str4));
                        } else {
                            helper.setText(R.id.tv_phone, mobilePhone);
                        }

                        //性别    男 10021001, 女 10021002
                        int sex = item.getGender();
                        if (10021001 == sex) {
                            helper.setGone(R.id.ll_sex, true);
                            helper.setImageResource(R.id.img_sex, R.mipmap.icon_male);
                        } else if (10021002 == sex) {
                            helper.setGone(R.id.ll_sex, true);
                            helper.setImageResource(R.id.img_sex, R.mipmap.icon_female);
                        } else {
                            helper.setGone(R.id.ll_sex, false);
                        }

                        helper.setOnClickListener(R.id.tv_call, view -> {

                            // The call is placed only when the row has a phone number; the click
                            // is tracked either way.
                            if (!TextUtils.isEmpty(item.getMobilePhone())) {
                                CallUserBean userBean = new CallUserBean();
                                userBean.setCaller(sp.getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, ""));
                                userBean.setCalled(item.getMobilePhone());
                                userBean.setName(item.getCustomerName());
                                userBean.setHeadUrl("");
                                DuDuManager.openCallPhone(IntentionSearchSecondActivity.this, userBean);

                            }

                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        });

                    }
                };
                recycleView.setAdapter(mAdapter1);
                refreshLayout.setOnRefreshLoadMoreListener(this);
                mAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (!UIUtils.isFastClick()) {
                            // Action types 70211007 and 70211006 open JiPanIndexActivity with the
                            // action id, the action type, the potential-customer id and the
                            // customer-business id. Any other type, including an empty one, opens
                            // CustomerInfoDetailActivity. This branch runs only when
                            // UIUtils.isFastClick() returns false.
                            if ((!TextUtils.isEmpty(task.get(position).getActionType()) &&
                                    task.get(position).getActionType().equals("70211007"))
                                    || (!TextUtils.isEmpty(task.get(position).getActionType()) &&
                                    task.get(position).getActionType().equals("70211006"))) {
                                //跳集客首页
                                Intent intent = new Intent(IntentionSearchSecondActivity.this, JiPanIndexActivity.class);
                                intent.putExtra("actionId", task.get(position).getActionId());
                                intent.putExtra("actionType", task.get(position).getActionType());
                                intent.putExtra("potentialCustomersId", task.get(position).getPotentialCustomersId());
                                intent.putExtra("customerBusinessId", task.get(position).getCustomerBusinessId());
                                startActivity(intent);

                            } else {
                                // Here customerBusinessId is sent under the key
                                // potentialCustomersId, with actionId fixed to "1" and isFrom
                                // fixed to "String"; the potential-customer tab sends the same
                                // three extras.
                                startActivity(new Intent(ContextHelper.getContext(), CustomerInfoDetailActivity.class).putExtra("potentialCustomersId", task.get(position).getCustomerBusinessId()).putExtra("actionId", "1").putExtra("isFrom", "String"));
                            }
                        }
                    }
                });
                break;
            case "3":
                // Potential-customer rows. Each row shows the clue status label in tv_status, the
                // intended car and the creation time in grey, with no call button and no reach
                // row.
                mAdapter2 = new BaseQuickAdapter<GetIntentionSearchMoreData.DataBean.ClueListVOBean.RecordsBean, BaseViewHolder>(R.layout.intention_search_item_all, clue) {
                    @Override
                    protected void convert(BaseViewHolder helper, GetIntentionSearchMoreData.DataBean.ClueListVOBean.RecordsBean item) {

                        helper.setGone(R.id.tv_insert_customer, false);
                        helper.setGone(R.id.tv_already_insert_customer, false);

                        helper.setGone(R.id.tv_subscribe, true);

                        helper.setGone(R.id.ll_car_index, true);
                        helper.setGone(R.id.ll_date, false);
                        helper.setGone(R.id.tv_call, false);
                        helper.setGone(R.id.ll_reach, false);
                        helper.setGone(R.id.ll_reach_again, false);


                        // tv_subscribe holds the creation time on this tab, so it is drawn grey,
                        // while tv_status carries the clue-status label from
                        // SqlLiteUtil.getTcNameByCode.
                        helper.setTextColor(R.id.tv_subscribe, getResources().getColor(R.color.gray_c3c3c3));
                        helper.setText(R.id.tv_status, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getClueStatus()));
                        helper.setText(R.id.tv_car_style, item.getIntentCarName());

                        // getCreatedAt must be a decimal integer string for Long.valueOf. The same
                        // day shows HH:mm, the same year shows MM-dd HH:mm and any other year
                        // shows yyyy-MM-dd HH:mm; an empty value clears the text.
                        if (!TextUtils.isEmpty(item.getCreatedAt())) {
                            String del = DateUtil.longToDateString(Long.valueOf(item.getCreatedAt()), "yyyy-MM-dd");
                            String today = DateUtil.getToday();
                            if (del.equals(today)) {
                                helper.setText(R.id.tv_subscribe, DateUtil.longToDateString(Long.valueOf(item.getCreatedAt()), "HH:mm"));
                            } else {
                                String delY = DateUtil.longToDateString(Long.valueOf(item.getCreatedAt()), "yyyy");
                                String toMonth = DateUtil.getYear();
                                if (delY.equals(toMonth)) {
                                    helper.setText(R.id.tv_subscribe, DateUtil.longToDateString(Long.valueOf(item.getCreatedAt()), "MM-dd HH:mm"));
                                } else {
                                    helper.setText(R.id.tv_subscribe, DateUtil.longToDateString(Long.valueOf(item.getCreatedAt()), "yyyy-MM-dd HH:mm"));
                                }
                            }

                        } else {
                            helper.setText(R.id.tv_subscribe, "");
                        }

                        String customerName = item.getCustomerName();
                        if (customerName != null && customerName.contains(search)) {
                            int start = customerName.indexOf(search);
                            int leng = search.length();
                            String str1 = customerName.substring(0, start);
                            int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                            String str2 = customerName.substring(start, start + leng);
                            String str3 = customerName.substring(start + leng, customerName.length());
                            String str4 = str1 + "<font color=" + color + ">" + str2 + "</font>" + str3;
                            helper.setText(R.id.tv_user_name, Html.fromHtml(str4));
                        } else {
                            helper.setText(R.id.tv_user_name, customerName);
                        }

                        String mobilePhone = item.getMobilePhone();
                        if (mobilePhone != null && mobilePhone.contains(search)) {
                            int start = mobilePhone.indexOf(search);
                            int leng = search.length();
                            String str1 = mobilePhone.substring(0, start);
                            int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                            String str2 = mobilePhone.substring(start, start + leng);
                            String str3 = mobilePhone.substring(start + leng, mobilePhone.length());
                            String str4 = str1 + "<font color=" + color + ">" + str2 + "</font>" + str3;
                            helper.setText(R.id.tv_phone, Html.fromHtml(str4));
                        } else {
                            helper.setText(R.id.tv_phone, mobilePhone);
                        }

                        //性别    男 10021001, 女 10021002
                        int sex = item.getGender();

                        if (10021001 == sex) {
                            helper.setGone(R.id.ll_sex, true);
                            helper.setImageResource(R.id.img_sex, R.mipmap.icon_male);
                        } else if (10021002 == sex) {
                            helper.setGone(R.id.ll_sex, true);
                            helper.setImageResource(R.id.img_sex, R.mipmap.icon_female);
                        } else {
                            helper.setGone(R.id.ll_sex, false);
                        }

                        String intentLevel = item.getIntentLevel();
                        // Uses the same H, A, B, C and D badge colours as the other tabs; an empty
                        // intent level hides the badge.
                        if (!TextUtils.isEmpty(intentLevel)) {

                            helper.setGone(R.id.ll_level, true);
                            String intentLevels = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), intentLevel);
                            helper.setText(R.id.tv_level, intentLevels);
                            if ("H".equals(intentLevels)) {
                                // 紫色
                                helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_h);
                                helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                            } else if ("A".equals(intentLevels)) {
                                // 红色
                                helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_a);
                                helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                            } else if ("B".equals(intentLevels)) {
                                // 黄色
                                helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_b);
                                helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                            } else if ("C".equals(intentLevels)) {
                                // 浅蓝色
                                helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_c);
                                helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                            } else if ("D".equals(intentLevels)) {
                                // 深蓝色
                                helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_d);
                                helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                            } else {
                                helper.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                                helper.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                            }

                        } else {
                            helper.setGone(R.id.ll_level, false);
                        }

                    }
                };
                recycleView.setAdapter(mAdapter2);
                refreshLayout.setOnRefreshLoadMoreListener(this);
                mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Unlike the task and reception tabs, this opens the detail only when
                        // ViewCanClickUtils.isFastClick() returns true.
                        if (ViewCanClickUtils.isFastClick()) {
                            startActivity(new Intent(ContextHelper.getContext(), CustomerInfoDetailActivity.class).putExtra("potentialCustomersId", clue.get(position).getCustomerBusinessId()).putExtra("actionId", "1").putExtra("isFrom", "String"));
                        }
                    }
                });
                break;
            case "4":
                // Reception rows. Each row shows the flow status, the dispose status, the store
                // type, first or repeat visit, the arrive and leave times, and the archive
                // buttons. The level badge and the call button are set GONE and are never shown on
                // this tab.
                mAdapter3 = new BaseQuickAdapter<GetIntentionSearchMoreData.DataBean.OutputReceptionistDTOBean.RecordsBeanXXX, BaseViewHolder>(R.layout.intention_search_item_all, reception) {
                    @Override
                    protected void convert(BaseViewHolder helper, GetIntentionSearchMoreData.DataBean.OutputReceptionistDTOBean.RecordsBeanXXX item) {

                        //接待状态
                        helper.setVisible(R.id.tv_subscribe_one, true);
                        // tv_subscribe_one is set only by this tab. It shows the flow-status
                        // label, or nothing when the code is empty.
                        if (!TextUtils.isEmpty(item.getFlowStatus())) {
                            helper.setText(R.id.tv_subscribe_one, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getFlowStatus()));
                        } else {
                            helper.setText(R.id.tv_subscribe_one, "");
                        }

                        //潜客状态
                        if (!TextUtils.isEmpty(item.getDisposeStatus())) {
                            helper.setGone(R.id.tv_subscribe, true);
                            // Dispose status 70681001 shows 未处理 in orange and 70681002 shows 已处理
                            // in a dark colour. Any other non-empty code shows the flow-status
                            // label instead, also in orange. An empty dispose status hides
                            // tv_subscribe.
                            if ("70681001".equals(item.getDisposeStatus())) {
                                helper.setText(R.id.tv_subscribe, "未处理");
                                helper.setTextColor(R.id.tv_subscribe, getResources().getColor(R.color.color_F57C40));
                            } else if ("70681002".equals(item.getDisposeStatus())) {
                                helper.setText(R.id.tv_subscribe, "已处理");
                                helper.setTextColor(R.id.tv_subscribe, getResources().getColor(R.color.zeplin_dark));

                            } else {
                                helper.setText(R.id.tv_subscribe, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getFlowStatus()));
                                helper.setTextColor(R.id.tv_subscribe, getResources().getColor(R.color.color_F57C40));
                            }

                        } else {
                            helper.setGone(R.id.tv_subscribe, false);
                        }
                        // ll_reach is shown here and then decided by storeType below.
                        helper.setGone(R.id.ll_car_index, false);
                        helper.setGone(R.id.ll_date, true);
                        helper.setGone(R.id.tv_status, false);
                        helper.setGone(R.id.tv_call, false);
                        helper.setGone(R.id.ll_reach, true);
                        helper.setGone(R.id.ll_level, false);
                        // A store type fills and shows ll_reach. Without one, setVisible makes
                        // ll_reach INVISIBLE, so it keeps its space, unlike the GONE the other
                        // tabs use.
                        if (!TextUtils.isEmpty(item.getStoreType())) {
                            helper.setGone(R.id.ll_reach, true);
                            helper.setText(R.id.tv_reach, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getStoreType()));
                        } else {
                            helper.setVisible(R.id.ll_reach, false);
                        }

                        if (!TextUtils.isEmpty(item.getPassengerFlowType())) {
                            // Code 70031002 shows 再次. Code 70031001, any other code and an empty
                            // type all show 首次.
                            helper.setGone(R.id.ll_reach_again, true);
                            if ("70031001".equals(item.getPassengerFlowType())) {
                                helper.setText(R.id.tv_reach_again, "首次");
                            } else if ("70031002".equals(item.getPassengerFlowType())) {
                                helper.setText(R.id.tv_reach_again, "再次");
                            } else {
                                helper.setText(R.id.tv_reach_again, "首次");
                            }

                        } else {
                            helper.setText(R.id.tv_reach_again, "首次");

                        }

                        // leave is built first because the arrive text below appends it; it stays
                        // empty when there is no leave time.
                        String leave = "";
                        String arrive = "";
                        if (!TextUtils.isEmpty(item.getLeaveTime())) {
                            // A leave time from today and one from earlier in the current year
                            // both show MM-dd HH:mm; only a different year adds yyyy.
                            String del = DateUtil.longToDateString(Long.valueOf(item.getLeaveTime()), "yyyy-MM-dd");
                            String today = DateUtil.getToday();
                            if (del.equals(today)) {
                                leave = DateUtil.longToDateString(Long.valueOf(item.getLeaveTime()), "MM-dd HH:mm");
                            } else {
                                String delY = DateUtil.longToDateString(Long.valueOf(item.getLeaveTime()), "yyyy");
                                String toMonth = DateUtil.getYear();
                                if (delY.equals(toMonth)) {
                                    leave = DateUtil.longToDateString(Long.valueOf(item.getLeaveTime()), "MM-dd HH:mm");
                                } else {
                                    leave = DateUtil.longToDateString(Long.valueOf(item.getLeaveTime()), "yyyy-MM-dd HH:mm");
                                }
                            }
                        }
                        // The arrive time uses the same MM-dd HH:mm or yyyy-MM-dd HH:mm choice.
                        // The text reads 到店 plus the arrive time, followed by / 离店 and the leave
                        // time when leave is non-empty. Both values must be decimal integer
                        // strings for Long.valueOf.
                        if (!TextUtils.isEmpty(item.getArriveDate())) {
                            String del = DateUtil.longToDateString(Long.valueOf(item.getArriveDate()), "yyyy-MM-dd");
                            String today = DateUtil.getToday();
                            if (del.equals(today)) {
                                arrive = DateUtil.longToDateString(Long.valueOf(item.getArriveDate()), "MM-dd HH:mm");
                                if (TextUtils.isEmpty(leave)) {
                                    helper.setText(R.id.tv_subscribe_time, "到店 " + arrive);
                                } else {
                                    helper.setText(R.id.tv_subscribe_time, "到店 " + arrive + " / 离店 " + leave);
                                }

                            } else {
                                String delY = DateUtil.longToDateString(Long.valueOf(item.getArriveDate()), "yyyy");
                                String toMonth = DateUtil.getYear();
                                if (delY.equals(toMonth)) {
                                    arrive = DateUtil.longToDateString(Long.valueOf(item.getArriveDate()), "MM-dd HH:mm");
                                    if (TextUtils.isEmpty(leave)) {
                                        helper.setText(R.id.tv_subscribe_time, "到店 " + arrive);
                                    } else {
                                        helper.setText(R.id.tv_subscribe_time, "到店 " + arrive + " / 离店 " + leave);
                                    }

                                } else {
                                    arrive = DateUtil.longToDateString(Long.valueOf(item.getArriveDate()), "yyyy-MM-dd HH:mm");
                                    if (TextUtils.isEmpty(leave)) {
                                        helper.setText(R.id.tv_subscribe_time, "到店 " + arrive);
                                    } else {
                                        helper.setText(R.id.tv_subscribe_time, "到店 " + arrive + " / 离店 " + leave);
                                    }

                                }
                            }


                        } else {
                            // With no arrive time the field gets a single space, and a leave time,
                            // if any, is not shown.
                            helper.setText(R.id.tv_subscribe_time, " ");
                        }


                        String customerName = item.getCustomerName();
                        if (customerName != null && customerName.contains(search)) {
                            int start = customerName.indexOf(search);
                            int leng = search.length();
                            String str1 = customerName.substring(0, start);
                            int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                            String str2 = customerName.substring(start, start + leng);
                            String str3 = customerName.substring(start + leng, customerName.length());
                            String str4 = str1 + "<font color=" + color + ">" + str2 + "</font>" + str3;
                            helper.setText(R.id.tv_user_name, Html.fromHtml(str4));
                        } else {
                            helper.setText(R.id.tv_user_name, customerName);
                        }

                        String mobilePhone = item.getMobilePhone();
                        if (mobilePhone != null && mobilePhone.contains(search)) {
                            int start = mobilePhone.indexOf(search);
                            int leng = search.length();
                            String str1 = mobilePhone.substring(0, start);
                            int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                            String str2 = mobilePhone.substring(start, start + leng);
                            String str3 = mobilePhone.substring(start + leng, mobilePhone.length());
                            String str4 = str1 + "<font color=" + color + ">" + str2 + "</font>" + str3;
                            helper.setText(R.id.tv_phone, Html.fromHtml(str4));
                        } else {
                            helper.setText(R.id.tv_phone, mobilePhone);
                        }


                        //性别    男 10021001, 女 10021002
                        int sex = item.getGender();
                        if (10021001 == sex) {
                            helper.setGone(R.id.ll_sex, true);
                            helper.setImageResource(R.id.img_sex, R.mipmap.icon_male);
                        } else if (10021002 == sex) {
                            helper.setGone(R.id.ll_sex, true);
                            helper.setImageResource(R.id.img_sex, R.mipmap.icon_female);
                        } else {
                            helper.setGone(R.id.ll_sex, false);
                        }

                        // showRecord "1" shows ll_dang_layout; "0" and any other value hide it.
                        if ("1".equals(item.getShowRecord())) {
                            helper.setGone(R.id.ll_dang_layout, true);
                        } else if ("0".equals(item.getShowRecord())) {
                            helper.setGone(R.id.ll_dang_layout, false);
                        } else {
                            //该状态不应该
                            helper.setGone(R.id.ll_dang_layout, false);

                        }

                        //潜客状态   未处理 70681001  已处理 70681002
                        if (!TextUtils.isEmpty(item.getDisposeStatus())) {
                            // 已处理
                            if ("70681002".equals(item.getDisposeStatus())) {

                                // For dispose status 70681002, showFiling "1" shows
                                // tv_already_insert_customer and any other value shows the insert
                                // button. getShowFiling() is dereferenced directly, so it must be
                                // non-null for such rows.
                                if (item.getShowFiling().equals("1")) {
                                 helper.setGone(R.id.tv_already_insert_customer, true);
                                 helper.setGone(R.id.tv_insert_customer, false);
                                }else {
                                    helper.setGone(R.id.tv_already_insert_customer, false);
                                    helper.setGone(R.id.tv_insert_customer, true);
                                }

                            } else {
                                // Other non-empty dispose statuses hide both archive buttons with
                                // GONE, while an empty status below uses INVISIBLE instead.
                                helper.setGone(R.id.tv_insert_customer, false);
                                helper.setGone(R.id.tv_already_insert_customer, false);

                            }
                        } else {
                            //存档状态为空时，存档按钮不显示
                            helper.setVisible(R.id.tv_insert_customer, false);
                            helper.setVisible(R.id.tv_already_insert_customer, false);
                        }

                        // tv_dang opens AddArchievActivity with isFrom "ConsultantEHFragment" and
                        // this row as data, under request code 7. onActivityResult does not reload
                        // for 7.
                        helper.setOnClickListener(R.id.tv_dang, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                if (!UIUtils.isFastClick()) {
                                    Intent intent = new Intent(ContextHelper.getContext(), AddArchievActivity.class);
                                    intent.putExtra("isFrom", "ConsultantEHFragment");
                                    intent.putExtra("data", item);
                                    startActivityForResult(intent, 7);
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });

                        helper.setOnClickListener(R.id.tv_bu_dang, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                if (!UIUtils.isFastClick()) {
                                    toDoBuDang(item.getId());
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });

                        // tv_insert_customer opens the same screen with isFrom
                        // "IntentionSearchSecondActivity" under request code 6, the one code for
                        // which onActivityResult reloads the list. This click has no fast-click
                        // guard.
                        helper.setOnClickListener(R.id.tv_insert_customer, new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                Intent intent = new Intent(ContextHelper.getContext(), AddArchievActivity.class);
                                intent.putExtra("isFrom", "IntentionSearchSecondActivity");
                                intent.putExtra("data", item);
                                startActivityForResult(intent, 6);
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });

                    }
                };
                recycleView.setAdapter(mAdapter3);
                refreshLayout.setOnRefreshLoadMoreListener(this);
                mAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Opening a reception row passes the row as data to EditCustomerActivity,
                        // with isFrom "SearchSecond", under request code 8.
                        if (!UIUtils.isFastClick()) {
                            Intent intent = new Intent(IntentionSearchSecondActivity.this, EditCustomerActivity.class);
                            intent.putExtra("data", reception.get(position));
                            intent.putExtra("isFrom", "SearchSecond");
                            startActivityForResult(intent, 8);
                        }

                    }
                });
                break;

        }
    }

    /**
     * Shows a confirm dialog built from bujiandang_confirm_dialog. Cancel only dismisses it. OK
     * dismisses it first and then sends the update for id, so the confirm dialog is gone before
     * the loading dialog appears.
     */
    private void toDoBuDang(int id) {
        View mDialogViews = LayoutInflater.from(ContextHelper.getContext()).inflate(R.layout.bujiandang_confirm_dialog, null);
        TextView linearLayoutCancel = mDialogViews.findViewById(R.id.tv_cancel_bujiandang);
        TextView linearLayoutJia = mDialogViews.findViewById(R.id.tv_ok_bujiandang);
        Dialog mCameraDialog = new Dialog(ContextHelper.getContext(), R.style.AlertDialogStyle);
        mCameraDialog.setContentView(mDialogViews);
        mCameraDialog.show();
        linearLayoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                mCameraDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        linearLayoutJia.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                mCameraDialog.dismiss();
                todoBujiandangAction(id);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });


    }


    /**
     * Sends updateDisposeStatusById with the fixed value "2" for the row id. When the JSON success
     * field is true, it requests the list again for the active tab with the same search and the
     * same current page.
     */
    private void todoBujiandangAction(int id) {
        mLoading.show();
        RetrofitUtils.getInstance(ContextHelper.getContext())
                .getRetrofit()
                .create(CustomerApi.class)
                .updateDisposeStatusById(id, "2")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mLoading.close();
                        // The response must contain a boolean success member, because Gson's get
                        // returns null for a missing key and getAsBoolean is then called on that
                        // null.
                        boolean success = jsonObject.get("success").getAsBoolean();
                        if (success) {
                            if ("1".equals(status)) {
                                lvTitle.setText("预约");
                                getListData(search, 3);
                            } else if ("2".equals(status)) {
                                lvTitle.setText("任务");
                                getListData(search, 2);
                            } else if ("3".equals(status)) {
                                lvTitle.setText("潜客");
                                getListData(search, 1);
                            } else if ("4".equals(status)) {
                                lvTitle.setText("接待");
                                getListData(search, 4);
                            }
                        }
                    }

                    // CommonSubscriber handles the error first; afterwards only the loading dialog
                    // is closed and the list is not requested again.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoading.close();
                    }
                });
    }


    /**
     * Requests page current of size records for flowStatus and search, then appends the page to
     * the list for that kind. The search parameter shadows the field, so the request uses the
     * argument while row highlighting uses the field; every caller passes the field, which keeps
     * the two equal. Callers that start over must clear the list and set current to 1 first.
     */
    private void getListData(String search, int flowStatus) {
        mLoading.show();
        RetrofitUtils.getInstance(ContextHelper.getContext())
                .getRetrofit()
                .create(CustomerApi.class)
                .queryClueTaskFlowReceptionMore(flowStatus, current, size, search)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<GetIntentionSearchMoreData>(loading, ContextHelper.getContext()) {
                    @Override
                    public void onNext(GetIntentionSearchMoreData getIntentionSearchMoreData) {
                        mLoading.close();
                        // Only a successful response with non-null data changes the list or
                        // finishes the refresh and load-more animations; otherwise onNext just
                        // closes the loading dialog.
                        if (getIntentionSearchMoreData.isSuccess()) {
                            if (getIntentionSearchMoreData.getData() != null) {
                                // flowStatus 1 carries the clue list in getClueListVO, 2 the tasks
                                // in getClueReceptionDTO, 3 the appointments in getReceptionDTO
                                // and 4 the receptions in getOutputReceptionistDTO. The matching
                                // sub-object and its records must be non-null.
                                if (flowStatus == 1) {

                                    // An empty page marks the end of paging. A non-empty page
                                    // re-enables load more and clears that mark, because a new
                                    // search may follow an exhausted one. With size 10, pages of
                                    // 10, 10 and 3 records followed by an empty page leave 23 rows
                                    // and stop paging.
                                    if (getIntentionSearchMoreData.getData().getClueListVO().getRecords().size() == 0) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    } else {
                                        //如果有数据
                                        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
                                        refreshLayout.setNoMoreData(false);//恢复上拉状态
                                        for (int i = 0; i < getIntentionSearchMoreData.getData().getClueListVO().getRecords().size(); i++) {
                                            clue.add(getIntentionSearchMoreData.getData().getClueListVO().getRecords().get(i));
                                        }

                                    }

                                    // The empty view depends on the whole accumulated list, not
                                    // this page, so an empty later page keeps the earlier rows on
                                    // screen.
                                    if (clue.size() == 0) {
                                        recycleView.setVisibility(View.GONE);
                                        ll_no_search.setVisibility(View.VISIBLE);
                                    } else {
                                        recycleView.setVisibility(View.VISIBLE);
                                        ll_no_search.setVisibility(View.GONE);
                                    }

                                    // The tip appears only for page 1. It shows 无更多新内容 when the
                                    // page is empty; otherwise it shows 更新了N条新内容, with N taken
                                    // from the server's total rather than the page, so a total of
                                    // 23 shows 23 while only page 1 is listed.
                                    if (current == 1) {
                                        if (getIntentionSearchMoreData.getData().getClueListVO().getRecords().size() == 0) {
                                            mTipView.show("无更多新内容");
                                        } else {
                                            mTipView.show("更新了" + getIntentionSearchMoreData.getData().getClueListVO().getTotal() + "条新内容");
                                        }
                                    }
                                    // mAdapter2 exists only for status "3", the only status that
                                    // sends flowStatus 1.
                                    mAdapter2.notifyDataSetChanged();

                                } else if (flowStatus == 2) {

                                    // Same paging, empty-view and first-page tip steps for tasks,
                                    // which are appended to task.
                                    if (getIntentionSearchMoreData.getData().getClueReceptionDTO().getRecords().size() == 0) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();

                                    } else {
                                        //如果有数据
                                        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
                                        refreshLayout.setNoMoreData(false);//恢复上拉状态
                                        for (int i = 0; i < getIntentionSearchMoreData.getData().getClueReceptionDTO().getRecords().size(); i++) {
                                            task.add(getIntentionSearchMoreData.getData().getClueReceptionDTO().getRecords().get(i));
                                        }
                                    }

                                    if (task.size() == 0) {
                                        recycleView.setVisibility(View.GONE);
                                        ll_no_search.setVisibility(View.VISIBLE);
                                    } else {
                                        recycleView.setVisibility(View.VISIBLE);
                                        ll_no_search.setVisibility(View.GONE);
                                    }

                                    if (current == 1) {

                                        if (getIntentionSearchMoreData.getData().getClueReceptionDTO().getRecords().size() == 0) {
                                            mTipView.show("无更多新内容");
                                        } else {
                                            mTipView.show("更新了" + getIntentionSearchMoreData.getData().getClueReceptionDTO().getTotal() + "条新内容");
                                        }
                                    }
                                    // mAdapter1 exists only for status "2", the only status that
                                    // sends flowStatus 2.
                                    mAdapter1.notifyDataSetChanged();

                                } else if (flowStatus == 3) {

                                    // Same steps for appointments, which are appended to customer.
                                    if (getIntentionSearchMoreData.getData().getReceptionDTO().getRecords().size() == 0) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();

                                    } else {
                                        //如果有数据
                                        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
                                        refreshLayout.setNoMoreData(false);//恢复上拉状态
                                        for (int i = 0; i < getIntentionSearchMoreData.getData().getReceptionDTO().getRecords().size(); i++) {
                                            customer.add(getIntentionSearchMoreData.getData().getReceptionDTO().getRecords().get(i));
                                        }
                                    }

                                    if (customer.size() == 0) {
                                        recycleView.setVisibility(View.GONE);
                                        ll_no_search.setVisibility(View.VISIBLE);
                                    } else {
                                        recycleView.setVisibility(View.VISIBLE);
                                        ll_no_search.setVisibility(View.GONE);
                                    }

                                    if (current == 1) {
                                        if (getIntentionSearchMoreData.getData().getReceptionDTO().getRecords().size() == 0) {
                                            mTipView.show("无更多新内容");
                                        } else {
                                            mTipView.show("更新了" + getIntentionSearchMoreData.getData().getReceptionDTO().getTotal() + "条新内容");
                                        }
                                    }
                                    // mAdapter exists only for status "1", the only status that
                                    // sends flowStatus 3.
                                    mAdapter.notifyDataSetChanged();
                                } else if (flowStatus == 4) {

                                    // Same steps for receptions, which are appended to reception.
                                    if (getIntentionSearchMoreData.getData().getOutputReceptionistDTO().getRecords().size() == 0) {
                                        refreshLayout.finishLoadMoreWithNoMoreData();

                                    } else {
                                        //如果有数据
                                        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
                                        refreshLayout.setNoMoreData(false);//恢复上拉状态
                                        for (int i = 0; i < getIntentionSearchMoreData.getData().getOutputReceptionistDTO().getRecords().size(); i++) {
                                            reception.add(getIntentionSearchMoreData.getData().getOutputReceptionistDTO().getRecords().get(i));
                                        }
                                    }

                                    if (reception.size() == 0) {
                                        recycleView.setVisibility(View.GONE);
                                        ll_no_search.setVisibility(View.VISIBLE);
                                    } else {
                                        recycleView.setVisibility(View.VISIBLE);
                                        ll_no_search.setVisibility(View.GONE);
                                    }

                                    if (current == 1) {

                                        if (getIntentionSearchMoreData.getData().getOutputReceptionistDTO().getRecords().size() == 0) {
                                            mTipView.show("无更多新内容");
                                        } else {
                                            mTipView.show("更新了" + getIntentionSearchMoreData.getData().getOutputReceptionistDTO().getTotal() + "条新内容");
                                        }
                                    }
                                    // mAdapter3 exists only for status "4", the only status that
                                    // sends flowStatus 4.
                                    mAdapter3.notifyDataSetChanged();
                                }

                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh(true);
                                    refreshLayout.finishLoadMore(true);
                                }
                                return;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, then the loading dialog is closed and the
                        // list's adapter is told of the list the caller cleared.
                        super.onError(e);
                        mLoading.close();
                        recycleView.getAdapter().notifyDataSetChanged();
                    }
                });
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // img_qc and ll_cancel both just close the screen, and the clear icon resets the query.
        // Every click, including ids with no case, is tracked after the switch.
        switch (v.getId()) {
            case R.id.img_qc:
                finish();
                break;

            case R.id.search_img_delete:
                // Clearing sets search to an empty string rather than null, so the row binders'
                // contains calls match at index 0 and highlight nothing. The list is emptied and
                // page 1 is fetched with no query.
                editSearchFlow.setText("");
                search = "";
                current = 1;

                if ("1".equals(status)) {
                    customer.clear();
                    getListData(search, 3);
                } else if ("2".equals(status)) {
                    task.clear();
                    getListData(search, 2);
                } else if ("3".equals(status)) {
                    clue.clear();
                    getListData(search, 1);
                } else if ("4".equals(status)) {
                    reception.clear();
                    getListData(search, 4);
                }

                break;
            case R.id.ll_cancel:
                //取消，返回上一界面
                finish();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    @CallSuper
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected. When isShouldHideKeyBord returns true for the focused
        // view and this event, the keyboard is hidden through that view's window token.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        // The event is always passed on, so hiding the keyboard does not swallow the tap.
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the page without clearing, so the response is appended to the rows already
        // shown.
        current++;

        if ("1".equals(status)) {
            getListData(search, 3);
        } else if ("2".equals(status)) {
            getListData(search, 2);
        } else if ("3".equals(status)) {
            getListData(search, 1);
        } else if ("4".equals(status)) {
            getListData(search, 4);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh starts over with page 1, the active list cleared and the same search as
        // before.
        current = 1;
        if ("1".equals(status)) {
            customer.clear();
            getListData(search, 3);

        } else if ("2".equals(status)) {
            task.clear();
            getListData(search, 2);
        } else if ("3".equals(status)) {
            clue.clear();
            getListData(search, 1);
        } else if ("4".equals(status)) {
            reception.clear();
            getListData(search, 4);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 6, from tv_insert_customer, reloads the list from page 1. The result
        // code and the returned data are not examined, and codes 7 and 8 cause no reload.
        if (requestCode == 6) {

            current = 1;

            if ("1".equals(status)) {
                customer.clear();
                getListData(search, 3);
            } else if ("2".equals(status)) {
                task.clear();
                getListData(search, 2);
            } else if ("3".equals(status)) {
                clue.clear();
                getListData(search, 1);
            } else if ("4".equals(status)) {
                reception.clear();
                getListData(search, 4);
            }

        }
    }
}
