/*
 * Shows a paged, searchable list of telephone clues with a filter popup. Each page is loaded from
 * the clue API and appended to one shared list that the recycler adapter renders. onStart resets
 * every filter, requests page 1, reloads the filter choices and rebuilds the list view. The
 * choices are three fixed yes/no lists, two local dictionary lists, a heat list from the server
 * and then the series list. Pull-to-refresh, the search key, the delete icon and the popup's
 * buttons each set current back to 1, clear the list and call doGetListData, while load-more only
 * moves current on by one. Popup taps edit the working filter ids, and doGetListData copies them
 * into the list* snapshot only when it asks for page 1.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.CustomerInfoDetailActivityConsultantTel;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.TelManagerClueListBean;
import com.galnovex.dms.cyx.bean.ThreadHotListBean;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.bean.AllSeriesBean;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh and load-more listener and as the click listener for the back text, the
 * delete icon, the filter icon and the popup's three controls, so onClick dispatches on the view
 * id.
 */
public class TelFlowListActivity extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener {


    /**
     * These fields are bound by ButterKnife.bind in onCreate, so none of the views can be used
     * before that call.
     */
    @BindView(R.id.img_filter)
    ImageView imgFilter;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.search_img_delete)
    ImageView searchImgDelete;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tip_view)
    TipView mTipView;
    @BindView(R.id.tv_more_clue)
    TextView tvMoreClue;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_no_info)
    TextView tvNoInfo;

    /**
     * Built in initView over the same list object below, so adding to or clearing list shows on
     * screen only after notifyDataSetChanged.
     */
    private BaseQuickAdapter<TelManagerClueListBean.DataBean.RecordsBean, BaseViewHolder> mAdapter;
    /**
     * Rows of every page loaded so far; it is cleared before each page-1 request and appended to
     * by each successful reply.
     */
    private List<TelManagerClueListBean.DataBean.RecordsBean> list = new ArrayList<>();


    private ScrollView scrollView;
    private LinearLayout llInner;
    private TextView tvDismiss;
    private Button btnReset;
    private Button btnOk;
    private PopupWindow popupWindow;


    /**
     * 线索状态
     */
    private MyGridView threadStatus;
    private MultipleChoiceAdapter threadStatusAdapter;
    /**
     * Comma-joined ids of the ticked clue statuses, rebuilt on each tap in the popup; an empty
     * string means no filter. The other three multi-choice ids below follow the same rule.
     */
    private String threadId="";

    /**
     * 线索热度
     */
    private MyGridView threadHotStatus;
    private MultipleChoiceAdapter threadHotStatusAdapter;
    private String threadHotId="";

    /**
     * 线索品质
     */
    private MyGridView qualityStatus;
    private MultipleChoiceAdapter qualityStatusAdapter;
    private String qualityId="";

    /**
     * 跟进车型
     */
    private MyGridView seriesStatus;
    private MultipleChoiceAdapter seriesStatusAdapter;
    private String seriesId="";


    /**
     * Choice lists behind the popup grids: each PopListBean's type flag is its tick and
     * getEmployeeNo supplies the id sent to the server. onStart empties these four and initData
     * refills them.
     */
    private List<PopListBean> threadStatusList = new ArrayList<>();
    private List<PopListBean> threadHotStatusList = new ArrayList<>();
    private List<PopListBean> qualityStatusList = new ArrayList<>();
    private List<PopListBean> seriesStatusList = new ArrayList<>();

    /**
     * Page size and 1-based page number sent with each request; current goes back to 1 for every
     * fresh list.
     */
    private int size = 10;
    private int current = 1;
    /**
     * Sent with every request; nothing in this class changes it.
     */
    private String sort = "desc";//排序(desc：降序、asc：升序)
    /**
     * Keyword sent with the request and also used to highlight matches in rows. It changes only on
     * the search key or the delete icon, not while typing.
     */
    private String search = "";
    /**
     * The filters that the list's first page was asked with. Later pages are asked with these, so
     * ticks that the popup kept when it was closed by a tap outside it, without 确定, stay out of a
     * list already shown.
     */
    private String listThreadId, listSeriesId, listQualityId, listThreadHotId, listArriveStatusId, listPriceStatusId, listDriverStatusId;
    /**
     * Rebuilt from scratch on each grid tap, so they never carry ticks over from an earlier tap.
     */
    private StringBuilder sbThreadId;
    private StringBuilder sbThreadHotId;
    private StringBuilder sbQualityId;
    private StringBuilder sbSeriesId;
    private TextView tvClueTempTitle;//热度title
    private String allot;
    private TextWatcher searchWatcher;


    /**
     * Refills the filter choices. The three yes/no lists get new list objects with codes 0 and 1,
     * the quality and clue-status lists come from the local code table by type, and the heat list
     * comes from the server. The series request starts only inside the heat reply, after its
     * entries are added, and it starts whether or not that reply reports success.
     */
    private void initData() {
        arriveStatusList = new ArrayList<>();
        arriveStatusList.add(new PopListBean("未到店", false, "0"));
        arriveStatusList.add(new PopListBean("已到店", false, "1"));
        //未试驾，已试驾(0,1)
        driverStatusList = new ArrayList<>();
        driverStatusList.add(new PopListBean("未试驾", false, "0"));
        driverStatusList.add(new PopListBean("已试驾", false, "1"));
        //未报价，已报价(0,1)
        priceStatusList = new ArrayList<>();
        priceStatusList.add(new PopListBean("未报价", false, "0"));
        priceStatusList.add(new PopListBean("已报价", false, "1"));

        // Each dictionary row becomes an unticked choice labelled with its Chinese description and
        // keyed by its code id.
        List<Dictdata_TCCodeBean> list3 = SqlLiteUtil.getTcCodeListByType(this, "1519");
        for (int i = 0; i < list3.size(); i++) {
            qualityStatusList.add(new PopListBean(list3.get(i).getCodeCnDesc(), false,
                    list3.get(i).getCodeId()));
        }

        List<Dictdata_TCCodeBean> list1 = SqlLiteUtil.getTcCodeListByType(this, "7000");
        for (int i = 0; i < list1.size(); i++) {
            threadStatusList.add(new PopListBean(list1.get(i).getCodeCnDesc(), false,
                    list1.get(i).getCodeId()));
        }
        //线索热度
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getAllHeatUp("10041001")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ThreadHotListBean>() {
                    @Override
                    public void onNext(ThreadHotListBean bean) {
                        // On a failed reply the heat list stays empty, because onStart cleared it,
                        // so its grid shows no choices.
                        if (bean.isSuccess()) {
                            for (int i = 0; i < bean.getData().size(); i++) {
                                threadHotStatusList.add(new PopListBean(bean.getData().get(i).getClueHeatName(), false,
                                        bean.getData().get(i).getId()));
                            }
                        }
                        getAllSeries();
                    }
                });
    }


    /**
     * Requests page current with the snapshot filters and appends the reply to list. On page 1 the
     * working filter ids are first copied into the list* snapshot, so a later load-more reuses
     * exactly the filters that built the visible list even if the popup ticks have changed since.
     * The loading dialog is shown here and handed to the subscriber together with this activity.
     */
    private void doGetListData() {
        loading.show();
        if (current == 1) {
            listThreadId = threadId;
            listSeriesId = seriesId;
            listQualityId = qualityId;
            listThreadHotId = threadHotId;
            listArriveStatusId = arriveStatusId;
            listPriceStatusId = priceStatusId;
            listDriverStatusId = driverStatusId;
        }
        // Search, sort and size are taken as they are now; only the seven filter ids come from the
        // snapshot.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getTelClueList(listThreadId, current,
                size, search, listSeriesId, listQualityId, sort, listThreadHotId, "", allot, listArriveStatusId, listPriceStatusId, listDriverStatusId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TelManagerClueListBean>(loading, this) {
                    @Override
                    public void onNext(TelManagerClueListBean bean) {
                        // A reply counts as good only when it reports success and carries data;
                        // anything else goes to the failure branch below.
                        if (bean.isSuccess() && bean.getData() != null) {
                            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                                list.add(bean.getData().getRecords().get(i));
                            }

                            // Visibility follows the whole accumulated list, not the new page, so
                            // an empty later page keeps the earlier rows on screen.
                            if (list.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }
                            // The tip appears only for page 1 and reports the server's total
                            // rather than this page's row count; a total of 37 with 10 rows shows
                            // 更新了37条新内容.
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
                            mAdapter.notifyDataSetChanged();

                            // When the page just loaded is the last one, such as current 4 of
                            // pages 4, load-more ends in its no-more-data state. Otherwise
                            // load-more is enabled again and that state is cleared, undoing an
                            // earlier end after a refresh.
                            if (current == bean.getData().getPages()) {
                                refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                            }
                        } else {
                            // Both spinners end as failed, and the rows already loaded stay in
                            // list.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(false);
                                refreshLayout.finishLoadMore(false);
                            }
                            // A failed load-more steps current back, so 3 becomes 2 and the next
                            // load-more asks for page 3 again; page 1 is left as it is.
                            if (current > 1) {
                                current--;
                            }
                            // Only an empty accumulated list switches to the no-result view;
                            // existing rows stay visible.
                            if (list.size() == 0) {
                                recycleView.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * Adds one unticked choice per series, keyed by the series id turned into text. Nothing is
     * added when the reply fails or has no data.
     */
    private void getAllSeries() {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getAllSeries()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AllSeriesBean>(loading, this) {
                    @Override
                    public void onNext(AllSeriesBean bean) {
                        if (bean.isSuccess() && bean.getData() != null) {
                            for (int i = 0; i < bean.getData().size(); i++) {
                                seriesStatusList.add(new PopListBean(bean.getData().get(i).getSeriesName(), false,
                                        bean.getData().get(i).getSeriesId() + ""));
                            }
                        }
                    }
                });
    }

    /**
     * Builds the list adapter and wires the list, the search box, the back text, the delete icon
     * and the filter icon. onStart calls it every time, so the adapter and listeners are created
     * again on each return to this screen.
     */
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);
        // convert fills one row per record. Highlighting reads the search field when the row is
        // bound, so rows bound later pick up a newer keyword.
        mAdapter = new BaseQuickAdapter<TelManagerClueListBean.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_flow_list, list) {

            @Override
            protected void convert(BaseViewHolder helper, TelManagerClueListBean.DataBean.RecordsBean bean) {
                //性别
                String gender = bean.getGender();
                // The first two gender codes show the sex row with the male or female icon, and
                // the third hides it. Any other value leaves the row as the recycled view last had
                // it.
                if ("10021001".equals(gender)) {
                    helper.setGone(R.id.ll_sex, true);
                    helper.setImageResource(R.id.img_sex, R.mipmap.icon_male);
                } else if ("10021002".equals(gender)) {
                    helper.setGone(R.id.ll_sex, true);
                    helper.setImageResource(R.id.img_sex, R.mipmap.icon_female);
                } else if ("10021003".equals(gender)) {
                    helper.setGone(R.id.ll_sex, false);
                }

                //客户名字
                String customerName = bean.getCustomerName();
                // Highlights the first occurrence of search in the name by wrapping it in a font
                // tag. The name 张三丰 with search 三 gives prefix 张, match 三 and rest 丰. With an
                // empty search, contains and indexOf match at 0 with length 0, so the whole name
                // ends up in the rest part.
                if (customerName != null && customerName.contains(search)) {
                    int i = customerName.indexOf(search);
                    int length = search.length();
                    String string = customerName.substring(0, i);
                    int color =getResources().getColor(R.color.zeplin_deep_sky_blue);
                    String s2 = customerName.substring(i, i + length);
                    String string2 = customerName.substring(i + length, customerName.length());
                    helper.setText(R.id.tv_user_name, Html.fromHtml(string + "<font color=" + color + ">" + s2 + "</font>" + string2));
                }else {
                    helper.setText(R.id.tv_user_name, customerName);
                }
                //客户手机号
                String mobilePhone = bean.getMobilePhone();
                // Same highlight for the phone number: 13812345678 with search 1234 splits into
                // 138, 1234 and 5678.
                if (mobilePhone != null && mobilePhone.contains(search)) {
                    int i = mobilePhone.indexOf(search);
                    int length = search.length();
                    String string = mobilePhone.substring(0, i);
                    int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                    String s2 = mobilePhone.substring(i, i + length);
                    String string2 = mobilePhone.substring(i + length, mobilePhone.length());
                    helper.setText(R.id.tv_phone, Html.fromHtml(string + "<font color=" + color + ">" + s2 + "</font>" + string2));
                }else {
                    helper.setText(R.id.tv_phone, mobilePhone);
                }
                //客户意向等级，无意向等级时显示温度
                if (TextUtils.isEmpty(bean.getIntentLevel())) {
                    helper.setText(R.id.tv_level, SqlLiteUtil.getTcNameByCode(TelFlowListActivity.this, bean.getTemperature()));
                } else {
                    helper.setText(R.id.tv_level, SqlLiteUtil.getTcNameByCode(TelFlowListActivity.this, bean.getIntentLevel()));
                }
                //行动状态
                if (!TextUtils.isEmpty(bean.getActionStatus())) {
                    helper.setGone(R.id.ll_status, true);
                    helper.setText(R.id.tv_action, SqlLiteUtil.getTcNameByCode(TelFlowListActivity.this, bean.getActionStatus()));
                } else {
                    helper.setGone(R.id.ll_status, false);
                }
                //时间
                if (!TextUtils.isEmpty(bean.getCreatedAt())) {
                    if (DateUtil.longToDateString(Long.valueOf(bean.getCreatedAt()), "yyyy-MM-dd").equals(DateUtil.getToday())) {  //如果是今天，显示时间
                        helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(bean.getCreatedAt()), "HH:mm"));
                    } else if (DateUtil.longToDateString(Long.valueOf(bean.getCreatedAt()), "yyyy").equals(DateUtil.getYear())) {   //是本年度,不显示年份
                        helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(bean.getCreatedAt()), "MM-dd HH:mm"));
                    } else {  //显示年份
                        helper.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(bean.getCreatedAt()), "yyyy-MM-dd HH:mm"));
                    }
                } else {
                    helper.setText(R.id.tv_date, "");
                }
                //线索状态
                if (!TextUtils.isEmpty(bean.getClueStatus())) {
                    helper.setText(R.id.tv_status, SqlLiteUtil.getTcNameByCode(TelFlowListActivity.this, bean.getClueStatus()));
                } else {
                    helper.setText(R.id.tv_status, "");
                }
                //意向车型
                if (!TextUtils.isEmpty(bean.getIntentCarName())) {
                    helper.setText(R.id.tv_car_style, bean.getIntentCarName());
                } else {
                    helper.setText(R.id.tv_car_style, "");
                }
            }

        };
        recycleView.setAdapter(mAdapter);
        // Opens the detail screen for the tapped row, using the position as an index into list,
        // which the adapter shares. UIUtils.isFastClick filters out rapid repeat taps.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!UIUtils.isFastClick()) {
                    startActivity(new Intent(ContextHelper.getContext(), CustomerInfoDetailActivityConsultantTel.class)
                            .putExtra("actionId", list.get(position).getCustomerBusinessId())
                            .putExtra("clueType", list.get(position).getClueType())
                            .putExtra("isFrom", "String"));
                }
            }
        });
        // This activity handles both pull-to-refresh and load-more through onRefresh and
        // onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        tvLeft.setOnClickListener(this);
        searchImgDelete.setOnClickListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key starts a fresh page-1 query with the box's text. Other editor
                // actions return false so the system handles them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String editable = etSearch.getText().toString();
                    search = editable;
                    current = 1;
                    list.clear();
                    doGetListData();
                    return true;
                }
                return false;
            }
        });
        // Removing the previous watcher before making a new one keeps repeated onStart calls from
        // stacking watchers on the box; on the first call the field is still null.
        etSearch.removeTextChangedListener(searchWatcher);
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only shows or hides the delete icon; typing alone never reloads the list or
                // changes search.
                if (editable.length() == 0) {
                    searchImgDelete.setVisibility(View.GONE);
                } else {
                    searchImgDelete.setVisibility(View.VISIBLE);
                }
            }
        };
        etSearch.addTextChangedListener(searchWatcher);
        imgFilter.setOnClickListener(this);
    }

    /**
     * Yes/no choice lists with codes 0 and 1; initData replaces them with new lists on every
     * onStart.
     */
    private List<PopListBean> arriveStatusList = new ArrayList<>();  //是否到店列表数据
    private List<PopListBean> driverStatusList = new ArrayList<>();  //是否试驾列表数据
    private List<PopListBean> priceStatusList = new ArrayList<>();  //是否报价列表数据


    private MyGridView arriveStatus;  //是否到店列表
    private MultipleChoiceAdapter arriveStatusAdapter;
    /**
     * Single-choice ids: each is either empty or the one code of the ticked item.
     */
    private String arriveStatusId ="";
    private MyGridView driverStatus;  //是否试驾列表
    private MultipleChoiceAdapter driverStatusAdapter;
    private String  driverStatusId ="";
    private MyGridView priceStatus;  //是否报价列表
    private MultipleChoiceAdapter priceStatusAdapter;
    private String priceStatusId ="";

    /**
     * Only binds views and styles the status bar. All loading happens in onStart, so it runs again
     * each time the screen becomes visible.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tel_flow_list);
        ButterKnife.bind(this);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
    }

    /**
     * Resets all seven filter ids and the filter icon, then loads page 1 before initData and
     * initView run. The adapter that the reply notifies is created by initView later in this
     * method. The yes/no lists are not cleared here because initData replaces them.
     */
    @Override
    protected void onStart() {
        super.onStart();
        threadStatusList.clear();
        threadHotStatusList.clear();
        qualityStatusList.clear();
        seriesStatusList.clear();
        threadId = "";
        threadHotId = "";
        qualityId = "";
        seriesId = "";
        arriveStatusId = "";
        driverStatusId = "";
        priceStatusId = "";
        // The plain icon matches the filters just set to empty.
        imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
        list.clear();
        current=1;
        doGetListData();
        initData();
        initView();
    }

    /**
     * Asks for the next page. doGetListData keeps the page-1 filter snapshot and steps current
     * back if the request fails.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        current++;
        doGetListData();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current = 1;
        list.clear();
        doGetListData();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_filter:
                setDialog();
                break;
            // Clearing the text also fires the watcher, which hides this icon, and the list
            // reloads without a keyword.
            case R.id.search_img_delete:
                search = "";
                current = 1;
                list.clear();
                etSearch.setText(search);
                doGetListData();
                break;
            // 确定 sets the highlighted filter icon when any of the seven ids is non-empty, reloads
            // page 1 with the current ticks and closes the popup. Closing also runs the dismiss
            // listener, which sets the same icon again.
            case R.id.btn_ok:
                //设置popwindow筛选条件的高亮
                if (TextUtils.isEmpty(threadId) && TextUtils.isEmpty(threadHotId) && TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(seriesId)
                        && TextUtils.isEmpty(arriveStatusId) && TextUtils.isEmpty(driverStatusId) && TextUtils.isEmpty(priceStatusId)) {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
                current = 1;
                list.clear();
                doGetListData();
                popupWindow.dismiss();
                break;
            // Reset clears every id and tick and reloads page 1, but it leaves the popup open.
            case R.id.btn_reset:
                setBtnCannotPress();
                current = 1;
                list.clear();
                doGetListData();
                break;
            // Acts like 确定: it sets the icon, reloads page 1 with the current ticks and then
            // closes the popup.
            case R.id.tv_dismiss:
                if (TextUtils.isEmpty(threadId) && TextUtils.isEmpty(threadHotId) && TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(seriesId)
                        && TextUtils.isEmpty(arriveStatusId) && TextUtils.isEmpty(driverStatusId) && TextUtils.isEmpty(priceStatusId)) {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }

                list.clear();
                current = 1;
                doGetListData();
                popupWindow.dismiss();
                break;
            case R.id.tv_left:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds a new popup from a freshly inflated layout each time, binds its views and grids
     * through popInitView and shows it under the search bar. Ticks survive from one popup to the
     * next because the new grids wrap the same choice lists.
     */
    @SuppressLint("WrongConstant")
    private void setDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.flow_list_record_filter, null);
        popInitView(view);
        // -1 is MATCH_PARENT for both width and height, and true makes the popup focusable.
        popupWindow = new PopupWindow(view, -1, -1, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        // The transparent background drawable, together with setOutsideTouchable, lets a tap
        // outside close the popup.
        final ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setTouchable(true);
        // Returning false lets every touch go on to the popup's own views.
        popupWindow.setTouchInterceptor((v, event) -> {
            return false;
        });
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);  //外部区域有反应.消失
        // Closing by any route only updates the filter icon and does not reload the list, which is
        // why doGetListData keeps a separate snapshot of the filters.
        popupWindow.setOnDismissListener(() -> {
            //设置popwindow筛选条件的高亮
            if (TextUtils.isEmpty(threadId) && TextUtils.isEmpty(threadHotId) && TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(seriesId)
                    && TextUtils.isEmpty(arriveStatusId) && TextUtils.isEmpty(driverStatusId) && TextUtils.isEmpty(priceStatusId)) {
                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
            } else {
                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
            }
        });
        // The second call replaces the first, so the adjust-resize mode is the one in effect.
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // From Android 7.0 the popup height is set to the space below the search bar. A decor
        // height of 2000 with the bar's bottom at 300 and a 120 navigation bar gives 1580.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 适配 android 7.0，弹窗高度为搜索栏以下的可见区域
            Rect rect = new Rect();
            llSearch.getGlobalVisibleRect(rect);
            int h = 0;
            if (!DeviceUtils.checkDeviceHasNavigationBar(this)) {
                 h = getWindow().getDecorView().getHeight() - rect.bottom;
            } else {
                 h = getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(this) - rect.bottom;// 减去导航栏高度
            }
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(llSearch);
        } else {
            popupWindow.showAsDropDown(llSearch);
        }
        // Listeners are attached only now, because popInitView has just assigned the buttons.
        initListenerPop();  //设置弹出框中控件的监听
    }

    //设置弹出框中控件的监听
    private void initListenerPop() {
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    //初始化pop中的控件
    private void popInitView(View view) {
        tvDismiss = view.findViewById(R.id.tv_dismiss);
        btnReset = view.findViewById(R.id.btn_reset);
        btnOk = view.findViewById(R.id.btn_ok);
        scrollView = view.findViewById(R.id.scrollView);
        llInner = view.findViewById(R.id.ll_inner);
        /*线索状态*/
        threadStatus = view.findViewById(R.id.thread_status);
        /*线索热度*/
        threadHotStatus = view.findViewById(R.id.thread_hot_status);
        /*线索品质*/
        qualityStatus = view.findViewById(R.id.quality_status);
        /*跟进车型*/
        seriesStatus = view.findViewById(R.id.series_status);
        //是否到店
        arriveStatus = view.findViewById(R.id.arrive_status);
        //是否试驾
        driverStatus = view.findViewById(R.id.driver_status);
        //是否报价
        priceStatus = view.findViewById(R.id.price_status);

        tvClueTempTitle =  view.findViewById(R.id.tv_clue_temp_title);
        // With brandCode fixed to this value, the else title is the one shown.
        String brandCode = "hq";  //品牌编码
        if ("bq".equals(brandCode) || "beijing".equals(brandCode) || "arcfox".equals(brandCode)) {
            tvClueTempTitle.setText("线索热度");
        }else {
            tvClueTempTitle.setText("潜客热度");
        }
        //ScrollView滚动到顶部
        scrollToBottom(scrollView, llInner);
        //线索状态数据
        threadStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), threadStatusList);
        threadStatus.setAdapter(threadStatusAdapter);
        // Flips the tapped item's tick, then joins the ids of all ticked items, each followed by a
        // comma. One tick gives a, which splits into one part, so the comma is removed and
        // threadId becomes a. Two give a,b, which splits into two parts, so only the last comma is
        // cut and threadId becomes a,b. None gives an empty string, which also splits into one
        // part and leaves threadId empty.
        threadStatus.setOnItemClickListener((adapterView, view1, i, l) -> {
            threadStatusList.get(i).setType(!threadStatusList.get(i).isType());
            threadStatusAdapter.notifyDataSetChanged();
            sbThreadId = new StringBuilder();
            for (int i1 = 0; i1 < threadStatusList.size(); i1++) {
                if (threadStatusList.get(i1).isType()) {
                    sbThreadId.append(threadStatusList.get(i1).getEmployeeNo()).append(",");
                }
            }
            if ((sbThreadId.toString().split(",").length) == 1) {
                threadId = sbThreadId.toString().replace(",", "");
                Log.e("threadTypeId111", threadId + "");
            } else {
                threadId = sbThreadId.substring(0, sbThreadId.length() - 1);
                Log.e("threadTypeId", threadId + "");
            }
            SensorsDataAutoTrackHelper.trackListView(adapterView, view1, i);
        });

        //线索热度
        threadHotStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), threadHotStatusList);
        threadHotStatus.setAdapter(threadHotStatusAdapter);
        // Same toggle-and-join rule as clue status, writing threadHotId.
        threadHotStatus.setOnItemClickListener((adapterView, view1, i, l) -> {
            threadHotStatusList.get(i).setType(!threadHotStatusList.get(i).isType());
            threadHotStatusAdapter.notifyDataSetChanged();
            sbThreadHotId = new StringBuilder();
            for (int i1 = 0; i1 < threadHotStatusList.size(); i1++) {
                if (threadHotStatusList.get(i1).isType()) {
                    sbThreadHotId.append(threadHotStatusList.get(i1).getEmployeeNo()).append(",");
                }
            }
            if ((sbThreadHotId.toString().split(",").length) == 1) {
                threadHotId = sbThreadHotId.toString().replace(",", "");
                Log.e("threadHotId111", threadHotId + "");
            } else {
                threadHotId = sbThreadHotId.substring(0, sbThreadHotId.length() - 1);
                Log.e("threadHotId", threadHotId + "");
            }
            SensorsDataAutoTrackHelper.trackListView(adapterView, view1, i);
        });

        //线索品质
        qualityStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), qualityStatusList);
        qualityStatus.setAdapter(qualityStatusAdapter);
        // Same toggle-and-join rule, writing qualityId.
        qualityStatus.setOnItemClickListener((adapterView, view1, i, l) -> {
            qualityStatusList.get(i).setType(!qualityStatusList.get(i).isType());
            qualityStatusAdapter.notifyDataSetChanged();
            sbQualityId = new StringBuilder();
            for (int i1 = 0; i1 < qualityStatusList.size(); i1++) {
                if (qualityStatusList.get(i1).isType()) {
                    sbQualityId.append(qualityStatusList.get(i1).getEmployeeNo()).append(",");
                }
            }
            if ((sbQualityId.toString().split(",").length) == 1) {
                qualityId = sbQualityId.toString().replace(",", "");
                Log.e("qualityId111", qualityId + "");
            } else {
                qualityId = sbQualityId.substring(0, sbQualityId.length() - 1);
                Log.e("qualityId", qualityId + "");
            }
            SensorsDataAutoTrackHelper.trackListView(adapterView, view1, i);
        });

        //跟进车型
        seriesStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), seriesStatusList);
        seriesStatus.setAdapter(seriesStatusAdapter);
        // Same toggle-and-join rule, writing seriesId; the log prints the builder with its
        // trailing comma.
        seriesStatus.setOnItemClickListener((adapterView, view1, i, l) -> {
            seriesStatusList.get(i).setType(!seriesStatusList.get(i).isType());
            seriesStatusAdapter.notifyDataSetChanged();
            sbSeriesId = new StringBuilder();
            for (int i1 = 0; i1 < seriesStatusList.size(); i1++) {
                if (seriesStatusList.get(i1).isType()) {
                    sbSeriesId.append(seriesStatusList.get(i1).getEmployeeNo()).append(",");
                }
            }
            if ((sbSeriesId.toString().split(",").length) == 1) {
                seriesId = sbSeriesId.toString().replace(",", "");
                Log.e("AllSeries111", sbSeriesId + "");
            } else {
                seriesId = sbSeriesId.substring(0, sbSeriesId.length() - 1);
                Log.e("AllSeries", sbSeriesId + "");
            }
            SensorsDataAutoTrackHelper.trackListView(adapterView, view1, i);
        });
        /*到店*/
        arriveStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), arriveStatusList);
        arriveStatus.setAdapter(arriveStatusAdapter);
        // currentNum is the position this listener last ticked, or -1 when none. Each popup makes
        // a new listener, so it starts at -1 even if an item is still ticked from before.
        arriveStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            int currentNum = -1;

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // If that item has since been unticked, by reset for example, the remembered
                // position is dropped, so the next tap ticks an item instead of clearing it.
                if (currentNum != -1 && !arriveStatusList.get(currentNum).isType()) {
                    currentNum = -1;
                }
                for (PopListBean bean : arriveStatusList)
                    bean.setType(false);
                // Tapping item 0 from -1 ticks 0, tapping 0 again clears all and sets -1, and
                // tapping 1 while 0 is held moves the tick to 1. With a fresh listener, tapping an
                // item that is already ticked keeps it ticked.
                if (currentNum == -1) {
                    arriveStatusList.get(position).setType(true);
                    currentNum = position;
                } else if (currentNum == position) {
                    for (PopListBean bean : arriveStatusList)
                        bean.setType(false);
                    currentNum = -1;
                } else if (currentNum != position) {
                    for (PopListBean bean : arriveStatusList)
                        bean.setType(false);
                    arriveStatusList.get(position).setType(true);
                    currentNum = position;
                }
                // The id is the ticked item's code, or empty when no item is ticked.
                if (currentNum == -1) {
                    arriveStatusId = "";
                } else {
                    arriveStatusId = arriveStatusList.get(currentNum).getEmployeeNo();
                }

                arriveStatusAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            }
        });
        //试驾
        driverStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), driverStatusList);
        driverStatus.setAdapter(driverStatusAdapter);
        // Same single-choice logic as the arrival grid, writing driverStatusId.
        driverStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            int currentNum = -1;

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (currentNum != -1 && !driverStatusList.get(currentNum).isType()) {
                    currentNum = -1;
                }
                for (PopListBean bean : driverStatusList)
                    bean.setType(false);
                if (currentNum == -1) {
                    driverStatusList.get(position).setType(true);
                    currentNum = position;
                } else if (currentNum == position) {
                    for (PopListBean bean : driverStatusList)
                        bean.setType(false);
                    currentNum = -1;
                } else if (currentNum != position) {
                    for (PopListBean bean : driverStatusList)
                        bean.setType(false);
                    driverStatusList.get(position).setType(true);
                    currentNum = position;
                }
                if (currentNum == -1) {
                    driverStatusId = "";
                } else {
                    driverStatusId = driverStatusList.get(currentNum).getEmployeeNo();
                }

                driverStatusAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            }
        });
        //报价
        priceStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), priceStatusList);
        priceStatus.setAdapter(priceStatusAdapter);
        // Same single-choice logic as the arrival grid, writing priceStatusId.
        priceStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            int currentNum = -1;

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (currentNum != -1 && !priceStatusList.get(currentNum).isType()) {
                    currentNum = -1;
                }
                for (PopListBean bean : priceStatusList)
                    bean.setType(false);
                if (currentNum == -1) {
                    priceStatusList.get(position).setType(true);
                    currentNum = position;
                } else if (currentNum == position) {
                    for (PopListBean bean : priceStatusList)
                        bean.setType(false);
                    currentNum = -1;
                } else if (currentNum != position) {
                    for (PopListBean bean : priceStatusList)
                        bean.setType(false);
                    priceStatusList.get(position).setType(true);
                    currentNum = position;
                }
                if (currentNum == -1) {
                    priceStatusId = "";
                } else {
                    priceStatusId = priceStatusList.get(currentNum).getEmployeeNo();
                }

                priceStatusAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            }
        });


    }

    //ScrollView滚动到顶部
    public static void scrollToBottom(View scrollView, View innerView) {
        Handler handler = new Handler();
        handler.post(() -> {
            if (scrollView == null || innerView == null) {
                return;
            }
            scrollView.scrollTo(0, 0);
        });
    }

    //重置按钮
    private void setBtnCannotPress() {
        threadId = "";
        threadHotId = "";
        qualityId = "";
        seriesId = "";
        arriveStatusId = "";
        driverStatusId = "";
        priceStatusId = "";
        // 恢复按钮样式
        btnOk.setBackgroundResource(R.color.white);
        btnOk.setTextColor(Color.parseColor("#1371f7"));
        btnReset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnReset.setTextColor(Color.parseColor("#ffffff"));
        for (PopListBean bean : threadStatusList) {
            bean.setType(false);
        }
        threadStatusAdapter.notifyDataSetChanged();
        for (PopListBean bean : threadHotStatusList) {
            bean.setType(false);
        }
        threadHotStatusAdapter.notifyDataSetChanged();
        for (PopListBean bean : qualityStatusList) {
            bean.setType(false);
        }
        qualityStatusAdapter.notifyDataSetChanged();
        for (PopListBean bean : seriesStatusList) {
            bean.setType(false);
        }
        seriesStatusAdapter.notifyDataSetChanged();
        //到店
        for (PopListBean bean : arriveStatusList) {
            bean.setType(false);
        }
        arriveStatusAdapter.notifyDataSetChanged();
        //试驾
        for (PopListBean bean : driverStatusList) {
            bean.setType(false);
        }
        driverStatusAdapter.notifyDataSetChanged();
        //报价
        for (PopListBean bean : priceStatusList) {
            bean.setType(false);
        }
        priceStatusAdapter.notifyDataSetChanged();
    }

}
