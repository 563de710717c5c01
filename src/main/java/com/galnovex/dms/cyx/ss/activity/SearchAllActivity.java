/*
 * Runs a keyword search whose sections depend on the "isCome" extra. One mode fetches clues, tasks
 * and reservations in a single request; the other modes fetch invalid-review and defeat-review
 * records. onStart, the keyboard search action and the delete icon clear the shared lists and
 * start the requests. Each callback copies at most three records into the list behind one ListView
 * adapter, shows a "more" row when the server returned over three, and notifies the adapters. The
 * rows highlight the submitted keyword, and an OK result from the second-level screen is passed
 * straight back to this screen's caller.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.ui.dudu.manager.DuDuManager;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.CustomerInfoDetailActivityConsultantTel;
import com.galnovex.dms.cyx.CustomerInfoDetailTelManagerActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.lhy.need.activity.NeedToDoDetailsActivity;
import com.galnovex.dms.cyx.ss.base.CommonAdapter;
import com.galnovex.dms.cyx.ss.base.ViewHolder;
import com.galnovex.dms.cyx.ss.bean.ClueTaskReceptionListData;
import com.galnovex.dms.cyx.ss.bean.TelManagerAvailData;
import com.galnovex.dms.cyx.ss.bean.TelManagerDefeatData;
import com.galnovex.dms.cyx.ss.customer.ListViewForScrollView;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//综合搜索
public class SearchAllActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Search box. Its text becomes the keyword only on the keyboard's search action. inputFilter
     * rejects any inserted text that matches its pattern.
     */
    @BindView(R.id.edit_search_flow)
    EditText editSearchFlow;
    /**
     * Tapping it finishes the screen with no result set.
     */
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    /**
     * Clue section rows, backed by clue through adapter2. A click opens the consultant customer
     * detail.
     */
    @BindView(R.id.lv_thread)
    ListViewForScrollView lvThread;
    /**
     * Task section rows, backed by task through adapter1. A click opens either the JiPan screen or
     * the consultant customer detail, depending on action type.
     */
    @BindView(R.id.lv_task)
    ListViewForScrollView lvTask;
    /**
     * Reservation section rows, backed by customer through adapter. A click opens
     * NeedToDoDetailsActivity.
     */
    @BindView(R.id.lv_subscribe)
    ListViewForScrollView lvSubscribe;
    /**
     * Result area shown opposite ll_no_search. Only the clue/task/reservation callback switches
     * between the two, so the other modes never show the empty message.
     */
    @BindView(R.id.sc_view)
    ScrollView sc_view;
    @BindView(R.id.ll_no_search)
    LinearLayout ll_no_search;
    /**
     * Whole clue section, title included. Hidden when the server returns no clues, and shown
     * otherwise.
     */
    @BindView(R.id.ll_all_thread)
    LinearLayout llAllThread;
    /**
     * Whole task section. It follows the same zero / up-to-three / over-three rule as the clue
     * section.
     */
    @BindView(R.id.ll_all_task)
    LinearLayout llAllTask;
    /**
     * Whole reservation section. It follows the same zero / up-to-three / over-three rule as the
     * clue section.
     */
    @BindView(R.id.ll_all_subscribe)
    LinearLayout llAllSubscribe;
    /**
     * Whole invalid-review section. onStart shows it in the two check modes before any data
     * arrives; the callback hides it if no records come back.
     */
    @BindView(R.id.ll_all_no_avail)
    LinearLayout llAllNoAvail;
    /**
     * Whole defeat-review section. onStart shows it in the three review modes; the defeat callback
     * hides it when the server returns zero records.
     */
    @BindView(R.id.ll_all_defeat)
    LinearLayout llAllDefeat;
    /**
     * "More" row for reservations. It is visible only when the server returned more than three,
     * and it opens the second-level screen with status "1".
     */
    @BindView(R.id.ll_subscribe)
    LinearLayout llSubscribe;
    /**
     * Clear icon. afterTextChanged shows it only while the box holds text.
     */
    @BindView(R.id.search_img_delete)
    ImageView searchImgDelete;
    /**
     * "More" row for tasks, opening the second-level screen with status "2".
     */
    @BindView(R.id.ll_task)
    LinearLayout llTask;
    /**
     * "More" row for clues, opening the second-level screen with status "3".
     */
    @BindView(R.id.ll_thread)
    LinearLayout llThread;
    @BindView(R.id.ll_thread_title)
    LinearLayout llThreadTitle;
    @BindView(R.id.ll_task_title)
    LinearLayout llTaskTitle;
    @BindView(R.id.ll_subscribe_title)
    LinearLayout llSubscribeTitle;
    /**
     * Shown at the start of every request and closed in both onNext and onError. When the review
     * request chains into the defeat request, it is shown twice in a row.
     */
    private DialogCenterLoading mLoading;//显示加载数据遮罩层效果

    /**
     * Last submitted keyword. Every adapter reads it for highlighting, and it is passed to the
     * second-level screen. It starts empty, so the first requests from onStart send an empty
     * keyword.
     */
    private String search = "";
    /**
     * Each of these lists is the backing list of one adapter. It is cleared and refilled in place
     * rather than replaced, so the adapter keeps seeing it. It holds at most three records after a
     * response.
     */
    private List<ClueTaskReceptionListData.DataBean.ClueReceptionDTOBean> task = new ArrayList<>();//小任务数据
    private List<ClueTaskReceptionListData.DataBean.ClueListVOBean> clue = new ArrayList<>();//小线索数据
    private List<ClueTaskReceptionListData.DataBean.ReceptionDTOBean> customer = new ArrayList<>();//小预约数据


    @BindView(R.id.ll_no_avail_check_title)
    LinearLayout llNoAvailCheckTitle;
    @BindView(R.id.lv_no_avail_check)
    ListViewForScrollView lvNoAvailCheck;
    /**
     * "More" row for invalid-review records, opening the second-level screen with status "4".
     */
    @BindView(R.id.ll_no_avail_check)
    LinearLayout llNoAvailCheck;
    /**
     * "More" row for defeat-review records, opening SearchAllSecondNewActivity with status "5".
     */
    @BindView(R.id.ll_defeat_check)
    LinearLayout llDefeatCheck;
    @BindView(R.id.ll_defeat_check_title)
    LinearLayout llDefeatCheckTitle;
    @BindView(R.id.lv_defeat_check)
    ListViewForScrollView lvDefeatCheck;

    /**
     * Launch-mode string from the starting intent. Only four values are recognised; any other
     * value makes onStart and initUI send no request at all.
     */
    private String isCome;
    /**
     * Invalid-review rows (adapter3) and defeat-review rows (adapter4). The invalid request clears
     * defeatCheck before chaining the defeat request, so both are refilled together.
     */
    private List<TelManagerAvailData.DataBean.RecordsBean> noAvailCheck = new ArrayList<>();
    private List<TelManagerDefeatData.DataBean.RecordsBean> defeatCheck = new ArrayList<>();
    /**
     * Created once in initRefresh. Request callbacks call notifyDataSetChanged on them, so
     * initRefresh must have run before any response arrives.
     */
    private CommonAdapter<ClueTaskReceptionListData.DataBean.ReceptionDTOBean> adapter;
    private CommonAdapter<ClueTaskReceptionListData.DataBean.ClueReceptionDTOBean> adapter1;
    private CommonAdapter<ClueTaskReceptionListData.DataBean.ClueListVOBean> adapter2;
    private CommonAdapter<TelManagerAvailData.DataBean.RecordsBean> adapter3;
    private CommonAdapter<TelManagerDefeatData.DataBean.RecordsBean> adapter4;

    /**
     * Set to the activity in onCreate, so it holds the most recently created instance of this
     * screen.
     */
    public static SearchAllActivity instance;

    /**
     * Sets up the layout and status bar, binds views, creates the loading dialog and reads the
     * mode. The first search request is left to onStart, which runs after this.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_all);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout. Any @BindView field used before this line would still be null.
        ButterKnife.bind(this);
        mLoading = new DialogCenterLoading(this);
        instance  = this;
        // Read once here. A later intent delivered to the same instance would not change the mode.
        isCome = getIntent().getStringExtra("isCome");
        // Runs last, because it uses the bound views and creates the adapters that the request
        // callbacks notify.
        initView();
    }


    /**
     * Fetches invalid-review records for the keyword and keeps the first three in noAvailCheck. On
     * success it clears defeatCheck and chains getDefeatListData, so the defeat section always
     * loads after this one. A failed or unsuccessful response stops the chain.
     */
    private void getNoVailListData(String search) {
        mLoading.show();
        // Asks for page 1 with 100 records per page. The keyword goes in the third argument and
        // the remaining filters are empty strings.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getTelManagerAvailChecklist(100, 1, search, "", "",
                        "", "")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TelManagerAvailData>(loading, this) {
                    @Override
                    public void onNext(TelManagerAvailData data) {
                        mLoading.close();
                        if (data.isSuccess() && data.getData() != null) {
                            // Keeps at most three records. For example, with 5 returned, indexes 0
                            // to 2 are added; with 2 returned, both are added.
                            if (data.getData().getRecords().size() > 3) {
                                for (int j = 0; j < 3; j++) {
                                    noAvailCheck.add(data.getData().getRecords().get(j));
                                }
                            } else {
                                for (int j = 0; j < data.getData().getRecords().size(); j++) {
                                    noAvailCheck.add(data.getData().getRecords().get(j));
                                }
                            }
                            // Zero records hides the section. Over three shows the section and its
                            // "more" row. One to three shows the section without the "more" row.
                            if (data.getData().getRecords().size() == 0) {
                                llAllNoAvail.setVisibility(View.GONE);
                            } else if (data.getData().getRecords().size() > 3) {
                                llAllNoAvail.setVisibility(View.VISIBLE);
                                llNoAvailCheck.setVisibility(View.VISIBLE);
                            } else {
                                llAllNoAvail.setVisibility(View.VISIBLE);
                                llNoAvailCheck.setVisibility(View.GONE);
                            }
                            // Cleared here because the chained call appends to defeatCheck.
                            // adapter3 is notified only in that call's callback, so the rows added
                            // above appear when the defeat response arrives.
                            defeatCheck.clear();

                            getDefeatListData(search);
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
     * Fetches defeat-review records for the keyword with the same paging and truncation as the
     * invalid request. It then refreshes both review adapters.
     */
    private void getDefeatListData(String search) {
        mLoading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getTelManagerDefeatChecklist(100, 1, search, "", "",
                        "", "")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TelManagerDefeatData>(loading, this) {
                    @Override
                    public void onNext(TelManagerDefeatData data) {
                        mLoading.close();
                        if (data.isSuccess() && data.getData() != null) {
                            if (data.getData().getRecords().size() > 3) {
                                for (int j = 0; j < 3; j++) {
                                    defeatCheck.add(data.getData().getRecords().get(j));
                                }
                            } else {
                                for (int j = 0; j < data.getData().getRecords().size(); j++) {
                                    defeatCheck.add(data.getData().getRecords().get(j));
                                }
                            }
                            // Same three-way visibility rule as the invalid section. For example,
                            // 4 records shows the section and its "more" row, with three rows
                            // listed.
                            if (data.getData().getRecords().size() == 0) {
                                llAllDefeat.setVisibility(View.GONE);
                            } else if (data.getData().getRecords().size() > 3) {
                                llAllDefeat.setVisibility(View.VISIBLE);
                                llDefeatCheck.setVisibility(View.VISIBLE);
                            } else {
                                llAllDefeat.setVisibility(View.VISIBLE);
                                llDefeatCheck.setVisibility(View.GONE);
                            }
                            // Notifies adapter3 as well, since the invalid records collected by
                            // the chained request are displayed only from here.
                            adapter3.notifyDataSetChanged();
                            adapter4.notifyDataSetChanged();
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
     * Builds the five adapters and item-click handlers. Each adapter wraps one of the shared
     * lists, so callbacks only mutate the list and call notifyDataSetChanged.
     */
    private void initRefresh() {
        // Binds a reservation record into the shared search_item_all layout. It turns on the date
        // line and reservation label, and hides the car and status views.
        adapter = new CommonAdapter<ClueTaskReceptionListData.DataBean.ReceptionDTOBean>(ContextHelper.getContext(), customer, R.layout.search_item_all) {

            @Override
            public void convert(ViewHolder holder, ClueTaskReceptionListData.DataBean.ReceptionDTOBean item, int position) {
                // Every toggle is set on each bind, so the row's look depends only on the current
                // item. Later branches override some of these defaults.
                holder.setVisible(R.id.tv_subscribe, true);
                holder.setVisible(R.id.ll_car_index, false);
                holder.setVisible(R.id.ll_date, true);
                holder.setVisible(R.id.tv_status, false);
                holder.setVisible(R.id.tv_call, false);
                holder.setVisible(R.id.ll_reach, false);
                // Shows the arrival state's display name, looked up from its code in the local
                // table, in orange. If the code is empty, the label keeps whatever text it already
                // had.
                if (!TextUtils.isEmpty(item.getIsArrived())) {
                    holder.setText(R.id.tv_subscribe, SqlLiteUtil.getTcNameByCode(SearchAllActivity.this, item.getIsArrived()));
                    holder.setTextColor(R.id.tv_subscribe, getResources().getColor(R.color.orange_F57C40));
                }
                if (!TextUtils.isEmpty(item.getDate())) {
                    // The date arrives as a string of epoch milliseconds, parsed with Long.valueOf
                    // and shown as yyyy-MM-dd HH:mm.
                    holder.setText(R.id.tv_subscribe_time, DateUtil.longToDateString(Long.valueOf(item.getDate()), "yyyy-MM-dd HH:mm"));
                } else {
                    holder.setText(R.id.tv_subscribe_time, "");
                }

                // Highlights the first occurrence of the keyword. For name "Zhang San" and search
                // "San": index 6 and len 3 give "Zhang " + a coloured "San" + "". An empty keyword
                // matches at index 0 with nothing coloured, so the name is shown plainly.
                String name = item.getCustomerName();
                if (name == null || !name.contains(search)) {
                    holder.setText(R.id.tv_user_name, name);
                } else {
                    int index = name.indexOf(search);
                    int len = search.length();
                    String str1 = name.substring(0, index);
                    int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                    String str2 = "<font color=" + color + ">" + name.substring(index, index + len) + "</font>";
                    String str3 = name.substring(index + len, name.length());
                    holder.setTextSpan(R.id.tv_user_name, Html.fromHtml(str1 + str2 + str3));
                }

                // Same first-match highlight for the phone. For phone "13800001234" and search
                // "0000": index 3 and len 4 colour the middle digits.
                if (!(item.getMobilePhone() == null || !item.getMobilePhone().contains(search))) {
                    int index = item.getMobilePhone().indexOf(search);
                    int len = search.length();
                    String str1 = item.getMobilePhone().substring(0, index);
                    int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                    String str2 = "<font color=" + color + ">" + item.getMobilePhone().substring(index, index + len) + "</font>";
                    String str3 = item.getMobilePhone().substring(index + len, item.getMobilePhone().length());
                    holder.setTextSpan(R.id.tv_phone, Html.fromHtml(str1 + str2 + str3));
                } else {
                    holder.setText(R.id.tv_phone, item.getMobilePhone());
                }
                int gender = item.getGender();
                //性别 10021001 男，10021002 女
                if (10021001 == gender) {//男
                    holder.setVisible(R.id.ll_sex, true);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_male);
                } else if (10021002 == gender) {//女
                    holder.setVisible(R.id.ll_sex, true);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_female);
                } else {
                    holder.setVisible(R.id.ll_sex, false);
                }

                // Translates the level code to its name. H, A, B, C and D each get their own shape
                // with white text; any other name gets the neutral shape and level text colour.
                if (!TextUtils.isEmpty(item.getLevel())) {
                    holder.setVisible(R.id.ll_level, true);
                    String level = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getLevel());
                    holder.setText(R.id.tv_level, level);
                    if ("H".equals(level)) {
                        holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_h);
                        holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("A".equals(level)) {
                        holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_a);
                        holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("B".equals(level)) {
                        holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_b);
                        holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("C".equals(level)) {
                        holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_c);
                        holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("D".equals(level)) {
                        holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_d);
                        holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else {
                        holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                        holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                    }
                } else {
                    holder.setVisible(R.id.ll_level, false);
                }

                // The reach label shows the appointment type's name, and is hidden when the type
                // is empty.
                if (!TextUtils.isEmpty(item.getAppointmentType())){
                    holder.setVisible(R.id.ll_reach,true);
                    holder.setText(R.id.tv_reach, SqlLiteUtil.getTcNameByCode(SearchAllActivity.this, item.getAppointmentType()));
                }else {
                    holder.setVisible(R.id.ll_reach,false);
                }
                // The call button appears only for the appointment status code "70171003".
                if (!TextUtils.isEmpty(item.getAppointmentStatus())
                        && item.getAppointmentStatus().equals("70171003")){
                    holder.setVisible(R.id.tv_call,true);
                }else {
                    holder.setVisible(R.id.tv_call,false);
                }

                // Builds a call from the user's stored mobile number to the record's phone,
                // labelled with the customer name and with an empty avatar URL, and hands it to
                // DuDuManager.
                holder.setOnClickListener(R.id.tv_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallUserBean callUserBean = new CallUserBean();
                        callUserBean.setCaller(sp.getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, ""));
                        callUserBean.setCalled(item.getMobilePhone());
                        callUserBean.setName(item.getCustomerName());
                        callUserBean.setHeadUrl("");

                        DuDuManager.openCallPhone(SearchAllActivity.this, callUserBean);
                    }
                });

            }
        };
        lvSubscribe.setAdapter(adapter);
        // Opens the to-do detail for the clicked reservation. It passes its id, phone and org id,
        // with an empty remark.
        lvSubscribe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent  = new Intent(ContextHelper.getContext(), NeedToDoDetailsActivity.class);
                intent.putExtra("actionId", customer.get(position).getId());
                intent.putExtra("mobilePhone", customer.get(position).getMobilePhone());
                intent.putExtra("remark", "");
                intent.putExtra("orgId", customer.get(position).getOrgId());
                startActivity(intent);
            }
        });

        // Binds task records. It shows the car line, call button and reach label, and hides the
        // date line and status.
        adapter1 = new CommonAdapter<ClueTaskReceptionListData.DataBean.ClueReceptionDTOBean>(ContextHelper.getContext(), task, R.layout.search_item_all) {


            @Override
            public void convert(ViewHolder holder, ClueTaskReceptionListData.DataBean.ClueReceptionDTOBean item, int position) {
                holder.setVisible(R.id.tv_subscribe, true);
                holder.setVisible(R.id.ll_car_index, true);
                holder.setVisible(R.id.ll_date, false);
                holder.setVisible(R.id.tv_status, false);
                holder.setVisible(R.id.tv_call, true);
                holder.setVisible(R.id.ll_reach, true);

                // Reach code "10041002" hides the reach label and "10041001" shows it. An empty
                // code hides it, and any other code keeps the visible default set above.
                if (!TextUtils.isEmpty(item.getIsReach())){
                    if ("10041002".equals(item.getIsReach())){
                        holder.setVisible(R.id.ll_reach,false);

                    }else if ("10041001".equals(item.getIsReach())){
                        holder.setVisible(R.id.ll_reach,true);

                    }
                }else {
                    holder.setVisible(R.id.ll_reach,false);
                }
                holder.setText(R.id.tv_car_style, item.getInteCarName());
                if (!TextUtils.isEmpty(item.getPlanActionDate())) {
                    // The planned action time is epoch milliseconds, shown as MM-dd HH:mm without
                    // the year.
                    holder.setText(R.id.tv_subscribe, DateUtil.longToDateString(Long.valueOf(item.getPlanActionDate()), "MM-dd HH:mm"));
                } else {
                    holder.setText(R.id.tv_subscribe, "");
                }
                String name = item.getCustomerName();


                if (name == null || !name.contains(search)) {
                    holder.setText(R.id.tv_user_name, name);
                } else {
                    int index = name.indexOf(search);
                    int len = search.length();
                    String str1 = name.substring(0, index);
                    int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                    String str2 = "<font color=" + color + ">" + name.substring(index, index + len) + "</font>";
                    String str3 = name.substring(index + len, name.length());
                    holder.setTextSpan(R.id.tv_user_name, Html.fromHtml(str1 + str2 + str3));
                }
                if (!(item.getMobilePhone() == null || !item.getMobilePhone().contains(search))) {
                    int index = item.getMobilePhone().indexOf(search);
                    int len = search.length();
                    String str1 = item.getMobilePhone().substring(0, index);
                    int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                    String str2 = "<font color=" + color + ">" + item.getMobilePhone().substring(index, index + len) + "</font>";
                    String str3 = item.getMobilePhone().substring(index + len, item.getMobilePhone().length());
                    holder.setTextSpan(R.id.tv_phone, Html.fromHtml(str1 + str2 + str3));
                } else {
                    holder.setText(R.id.tv_phone, item.getMobilePhone());
                }

                int gender = item.getGender();
                //性别 10021001 男，10021002 女
                if (10021001 == gender) {//男
                    holder.setVisible(R.id.ll_sex, true);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_male);
                } else if (10021002 == gender) {//女
                    holder.setVisible(R.id.ll_sex, true);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_female);
                } else {
                    holder.setVisible(R.id.ll_sex, false );
                }

                // Action type "70211007" swaps the car line for the JiPan layout and drives the
                // level badge from getLevel with no colour rule.
                if (!TextUtils.isEmpty(item.getActionType()) && item.getActionType().equals("70211007")) {
                    holder.setVisible(R.id.ll_ji_pan_layout, true);
                    holder.setVisible(R.id.ll_car_index, false);
                    // Each count is written only when it is non-empty and not "0". Otherwise the
                    // view's existing text is left unchanged.
                    if (!(TextUtils.isEmpty(item.getPurchased()) || "0".equals(item.getPurchased()))) {
                        holder.setText(R.id.tv_aready_buy, item.getPurchased());
                    }
                    if (!(TextUtils.isEmpty(item.getRenewal()) || "0".equals(item.getRenewal()))) {
                        holder.setText(R.id.tv_continued_buy, item.getRenewal());
                    }
                    if (!(TextUtils.isEmpty(item.getIntroduction()) || "0".equals(item.getIntroduction()))) {
                        holder.setText(R.id.tv_introduce, item.getIntroduction());
                    }
                    if (!TextUtils.isEmpty(item.getLevel())) {
                        holder.setVisible(R.id.ll_level, true);
                        holder.setText(R.id.tv_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), String.valueOf(item.getLevel())));
                    } else {
                        holder.setVisible(R.id.ll_level, false);
                    }
                } else {
                    holder.setVisible(R.id.ll_ji_pan_layout, false);
                    holder.setVisible(R.id.ll_car_index, true);

                    // Without an intent level, the temperature name is shown with the neutral
                    // style. With one, the same H/A/B/C/D colour table as the other adapters
                    // applies.
                    if (TextUtils.isEmpty(item.getIntentLevel())) {
                        if (!TextUtils.isEmpty(item.getTemperature())) {
                            holder.setVisible(R.id.ll_level, true);
                            holder.setText(R.id.tv_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), String.valueOf(item.getTemperature())));
                            holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                            holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                        } else {
                            holder.setVisible(R.id.ll_level, false);
                        }
                    } else {
                        holder.setVisible(R.id.ll_level, true);
                        String level = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getIntentLevel());
                        holder.setText(R.id.tv_level, level);
                        if ("H".equals(level)) {
                            holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_h);
                            holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                        } else if ("A".equals(level)) {
                            holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_a);
                            holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                        } else if ("B".equals(level)) {
                            holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_b);
                            holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                        } else if ("C".equals(level)) {
                            holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_c);
                            holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                        } else if ("D".equals(level)) {
                            holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_d);
                            holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                        } else {
                            holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                            holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                        }
                    }
                }


                // Call action for tasks. It is built the same way as the reservation call button,
                // from the stored user phone and the task's customer phone and name.
                holder.setOnClickListener(R.id.tv_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallUserBean callUserBean = new CallUserBean();
                        callUserBean.setCaller(sp.getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, ""));
                        callUserBean.setCalled(item.getMobilePhone());
                        callUserBean.setName(item.getCustomerName());
                        callUserBean.setHeadUrl("");

                        DuDuManager.openCallPhone(SearchAllActivity.this, callUserBean);
                    }
                });
            }
        };
        lvTask.setAdapter(adapter1);
        // Opens the clicked task unless UIUtils.isFastClick reports a rapid repeat.
        lvTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!UIUtils.isFastClick()) {
                    //集盘跳转
                    if ((!TextUtils.isEmpty(task.get(position).getActionType())
                            && task.get(position).getActionType().equals("70211007"))
                    || (!TextUtils.isEmpty(task.get(position).getActionType())
                            && task.get(position).getActionType().equals("70211006"))){
                        Intent intent = new Intent(SearchAllActivity.this, JiPanIndexActivity.class);
                        intent.putExtra("actionId", task.get(position).getActionId());
                        intent.putExtra("actionType", task.get(position).getActionType());
                        intent.putExtra("potentialCustomersId", task.get(position).getPotentialCustomersId());
                        intent.putExtra("customerBusinessId", task.get(position).getCustomerBusinessId());
                        startActivity(intent);
                    }else {
                        // Any other task opens the consultant customer detail. The business id is
                        // sent as actionId along with the clue type.
                        startActivity(new Intent(ContextHelper.getContext(), CustomerInfoDetailActivityConsultantTel.class).putExtra("actionId", task.get(position).getCustomerBusinessId()).putExtra("clueType", task.get(position).getClueType()).putExtra("isFrom", "String"));
                    }

                }
            }
        });

        // Binds clue records. It shows status and car, hides the call button, reach label and date
        // line, and greys the time label.
        adapter2 = new CommonAdapter<ClueTaskReceptionListData.DataBean.ClueListVOBean>(ContextHelper.getContext(), clue, R.layout.search_item_all) {

            @Override
            public void convert(ViewHolder holder, ClueTaskReceptionListData.DataBean.ClueListVOBean item, int position) {
                holder.setVisible(R.id.tv_subscribe, true);
                holder.setVisible(R.id.ll_car_index, true);
                holder.setVisible(R.id.ll_date, false);
                holder.setVisible(R.id.tv_status, true);
                holder.setVisible(R.id.tv_call, false);
                holder.setVisible(R.id.ll_reach, false);
                holder.setTextColor(R.id.tv_subscribe, getResources().getColor(R.color.gray_c3c3c3));
                // Clue status is shown by its display name, looked up from the code in the local
                // table.
                holder.setText(R.id.tv_status, SqlLiteUtil.getTcNameByCode(SearchAllActivity.this, item.getClueStatus()));
                holder.setText(R.id.tv_car_style, item.getIntentCarName());
                // Creation time is tiered. Today shows only HH:mm; another day this year shows
                // MM-dd HH:mm; an earlier year shows the full date. For example, a clue from last
                // year shows yyyy-MM-dd HH:mm.
                if (!TextUtils.isEmpty(item.getCreatedAt())) {//创建时间
                    if (DateUtil.longToDateString(Long.valueOf(item.getCreatedAt()), "yyyy-MM-dd").equals(DateUtil.getToday())) {//当天显示时间
                        holder.setText(R.id.tv_subscribe, DateUtil.longToDateString(Long.valueOf(item.getCreatedAt()), "HH:mm"));
                    } else if (DateUtil.longToDateString(Long.valueOf(item.getCreatedAt()), "yyyy").equals(DateUtil.getYear())) {//不是当天但是当年
                        holder.setText(R.id.tv_subscribe, DateUtil.longToDateString(Long.valueOf(item.getCreatedAt()), "MM-dd HH:mm"));
                    } else {//不是当天当年显示日期
                        holder.setText(R.id.tv_subscribe, DateUtil.longToDateString(Long.valueOf(item.getCreatedAt()), "yyyy-MM-dd HH:mm"));
                    }
                } else {
                    holder.setText(R.id.tv_subscribe, "");
                }
                String name = item.getCustomerName();
                if (name == null || !name.contains(search)) {
                    holder.setText(R.id.tv_user_name, name);
                } else {
                    int index = name.indexOf(search);
                    int len = search.length();
                    String str1 = name.substring(0, index);
                    int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                    String str2 = "<font color=" + color + ">" + name.substring(index, index + len) + "</font>";
                    String str3 = name.substring(index + len, name.length());
                    holder.setTextSpan(R.id.tv_user_name, Html.fromHtml(str1 + str2 + str3));
                }

                if (!(item.getMobilePhone() == null || !item.getMobilePhone().contains(search))) {
                    int index = item.getMobilePhone().indexOf(search);
                    int len = search.length();
                    String str1 = item.getMobilePhone().substring(0, index);
                    int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                    String str2 = "<font color=" + color + ">" + item.getMobilePhone().substring(index, index + len) + "</font>";
                    String str3 = item.getMobilePhone().substring(index + len, item.getMobilePhone().length());
                    holder.setTextSpan(R.id.tv_phone, Html.fromHtml(str1 + str2 + str3));
                } else {
                    holder.setText(R.id.tv_phone, item.getMobilePhone());
                }
                int gender = item.getGender();
                //性别 10021001 男，10021002 女
                if (10021001 == gender) {//男
                    holder.setVisible(R.id.ll_sex, true);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_male);
                } else if (10021002 == gender) {//女
                    holder.setVisible(R.id.ll_sex, true);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_female);
                } else {
                    holder.setVisible(R.id.ll_sex, false);
                }
                if (!TextUtils.isEmpty(item.getIntentLevel())) {
                    holder.setVisible(R.id.ll_level, true);
                    String level = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getIntentLevel());
                    holder.setText(R.id.tv_level, level);
                    if ("H".equals(level)) {
                        holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_h);
                        holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("A".equals(level)) {
                        holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_a);
                        holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("B".equals(level)) {
                        holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_b);
                        holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("C".equals(level)) {
                        holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_c);
                        holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("D".equals(level)) {
                        holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_d);
                        holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else {
                        holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                        holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                    }
                } else {
                    holder.setVisible(R.id.ll_level, false);
                }
            }
        };
        lvThread.setAdapter(adapter2);
        // Opens the consultant customer detail for the clicked clue, sending its business id as
        // actionId.
        lvThread.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The start is gated on ViewCanClickUtils.isFastClick returning true.
                if (ViewCanClickUtils.isFastClick()) {
                    startActivity(new Intent(ContextHelper.getContext(), CustomerInfoDetailActivityConsultantTel.class).putExtra("actionId", clue.get(position).getCustomerBusinessId()).putExtra("clueType", clue.get(position).getClueType()).putExtra("isFrom", "String"));
                }
            }
        });

        // Binds invalid-review records into search_item_check. It labels the reason row,
        // highlights the name and tiers the apply date like the clue list.
        adapter3 = new CommonAdapter<TelManagerAvailData.DataBean.RecordsBean>(this, noAvailCheck, R.layout.search_item_check) {

            @Override
            public void convert(ViewHolder holder, TelManagerAvailData.DataBean.RecordsBean item, int position) {
                holder.setText(R.id.tv_check_reason_title, "无效原因");
                String name = item.getCustomerName();
                if (name == null || !name.contains(search)) {
                    holder.setText(R.id.tv_name, name);
                } else {
                    int index = name.indexOf(search);
                    int len = search.length();
                    String str1 = name.substring(0, index);
                    int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                    String str2 = "<font color=" + color + ">" + name.substring(index, index + len) + "</font>";
                    String str3 = name.substring(index + len, name.length());
                    holder.setTextSpan(R.id.tv_name, Html.fromHtml(str1 + str2 + str3));
                }

                holder.setText(R.id.tv_car_name, item.getInteCarType());
                // The invalid reason is stored as a code and shown by its display name.
                holder.setText(R.id.tv_reason, SqlLiteUtil.getTcNameByCode(SearchAllActivity.this, item.getReason()));
                holder.setText(R.id.tv_sale_name, item.getConsult());
                // Same today / this year / older date tiers as the clue list, applied to the apply
                // time.
                if (!TextUtils.isEmpty(item.getApplyDate())) {
                    if (DateUtil.longToDateString(Long.valueOf(item.getApplyDate()), "yyyy-MM-dd").equals(DateUtil.getToday())) {
                        holder.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(item.getApplyDate()), "HH:mm"));
                    } else if (DateUtil.longToDateString(Long.valueOf(item.getApplyDate()), "yyyy").equals(DateUtil.getYear())) {
                        holder.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(item.getApplyDate()), "MM-dd HH:mm"));
                    } else {
                        holder.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(item.getApplyDate()), "yyyy-MM-dd HH:mm"));
                    }
                } else {
                    holder.setText(R.id.tv_date, "");
                }
                int gender = item.getGender();
                //性别 10021001 男，10021002 女
                if (10021001 == gender) {//男
                    holder.setVisible(R.id.ll_sex, true);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_male);
                } else if (10021002 == gender) {//女
                    holder.setVisible(R.id.ll_sex, true);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_female);
                } else {
                    holder.setVisible(R.id.ll_sex, false);
                }
            }
        };
        lvNoAvailCheck.setAdapter(adapter3);
        // Opens the tel-manager customer detail with the clue id as actionId, dataType "clue" and
        // the record's action id.
        lvNoAvailCheck.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (ViewCanClickUtils.isFastClick()) {
                    startActivity(new Intent(ContextHelper.getContext(), CustomerInfoDetailTelManagerActivity.class).putExtra("actionId", noAvailCheck.get(position).getClueId()).putExtra("dataType", "clue").putExtra("action",  noAvailCheck.get(position).getActionId()));

                }
            }
        });

        // Binds defeat-review records into the same check layout, under a defeat reason label.
        adapter4 = new CommonAdapter<TelManagerDefeatData.DataBean.RecordsBean>(ContextHelper.getContext(), defeatCheck, R.layout.search_item_check) {

            @Override
            public void convert(ViewHolder holder, TelManagerDefeatData.DataBean.RecordsBean item, int position) {
                holder.setText(R.id.tv_check_reason_title, "战败原因");
                String name = item.getCustomerName();
                if (name == null || !name.contains(search)) {
                    holder.setText(R.id.tv_name, name);
                } else {
                    int index = name.indexOf(search);
                    int len = search.length();
                    String str1 = name.substring(0, index);
                    int color = getResources().getColor(R.color.zeplin_deep_sky_blue);
                    String str2 = "<font color=" + color + ">" + name.substring(index, index + len) + "</font>";
                    String str3 = name.substring(index + len, name.length());
                    holder.setTextSpan(R.id.tv_name, Html.fromHtml(str1 + str2 + str3));
                }

                holder.setText(R.id.tv_car_name,  item.getInteCarType());
                // The defeat reason is shown exactly as received, with no code lookup.
                holder.setText(R.id.tv_reason, item.getReason());
                if (!TextUtils.isEmpty(item.getApplyDate())) {
                    if (DateUtil.longToDateString(Long.valueOf(item.getApplyDate()), "yyyy-MM-dd").equals(DateUtil.getToday())) {
                        holder.setText(R.id.tv_date, DateUtil.longToDateString(Long.valueOf(item.getApplyDate()), "HH:mm"));
                    } else if (DateUtil.longToDateString(Long.valueOf(item.getApplyDate()), "yyyy").equals( DateUtil.getYear())) {
                        holder.setText(R.id.tv_date,  DateUtil.longToDateString(Long.valueOf(item.getApplyDate()), "MM-dd HH:mm"));
                    } else {
                        holder.setText(R.id.tv_date,  DateUtil.longToDateString(Long.valueOf(item.getApplyDate()), "yyyy-MM-dd HH:mm"));
                    }
                } else {
                    holder.setText(R.id.tv_date, "");
                }
                holder.setText(R.id.tv_sale_name, item.getConsult());
                int gender = item.getGender();
                //性别 10021001 男，10021002 女
                if (10021001 == gender) {//男
                    holder.setVisible(R.id.ll_sex, true);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_male);
                } else if (10021002 == gender) {//女
                    holder.setVisible(R.id.ll_sex, true);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_female);
                } else {
                    holder.setVisible(R.id.ll_sex, false);
                }
            }
        };
        lvDefeatCheck.setAdapter(adapter4);
        // Opens the tel-manager customer detail. It passes the clue id, the record's own dataType
        // and action id, and an empty isFrom.
        lvDefeatCheck.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ViewCanClickUtils.isFastClick()) {
                    startActivity(new Intent(ContextHelper.getContext(), CustomerInfoDetailTelManagerActivity.class).putExtra("actionId", defeatCheck.get(position).getClueId()).putExtra("dataType", defeatCheck.get(position).getDataType()).putExtra("action", defeatCheck.get(position).getActionId()).putExtra("isFrom", ""));
                }
            }
        });
    }

    /**
     * Wires the search box, its filter, the click targets and the adapters.
     */
    private void initView() {

        editSearchFlow.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Toggles the clear icon on every edit, so it is hidden exactly when the box is
                // empty.
                if (editable.length() == 0) {
                    searchImgDelete.setVisibility(View.GONE);
                } else {
                    searchImgDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        // setFilters replaces any filters already on the box, so inputFilter is the only one
        // active.
        editSearchFlow.setFilters(new InputFilter[]{inputFilter});
        llCancel.setOnClickListener(this);
        llSubscribe.setOnClickListener(this);
        llTask.setOnClickListener(this);
        llThread.setOnClickListener(this);
        llNoAvailCheck.setOnClickListener(this);
        llDefeatCheck.setOnClickListener(this);
        searchImgDelete.setOnClickListener(this);
        // Creates the adapters before onStart can start a request whose callback notifies them.
        initRefresh();
        editSearchFlow.setText(search);
        // Submits a search from the keyboard's search key. onStart installs an identical listener,
        // which replaces this one.
        editSearchFlow.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    if (!UIUtils.isFastClick()) {
                        // Clears every list before reloading, so sections from another mode never
                        // keep stale rows.
                        search = editSearchFlow.getText().toString();
                        task.clear();
                        clue.clear();
                        customer.clear();
                        noAvailCheck.clear();
                        defeatCheck.clear();
                        initUI(search);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Runs the search again for the current keyword each time the screen starts, including on
     * returning from a detail screen. It also shows the sections that belong to the mode.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // TelManagerCheckActivity and SaleManagerCheckActivity both show the two review sections
        // and start with the invalid request, which chains the defeat request.
        // SaleManagerDefeatActivity shows only the defeat section.
        if ("TelManagerCheckActivity".equals(isCome)) {
            llAllThread.setVisibility(View.GONE);
            llAllTask.setVisibility(View.GONE);
            llAllSubscribe.setVisibility(View.GONE);
            llAllNoAvail.setVisibility(View.VISIBLE);
            llAllDefeat.setVisibility(View.VISIBLE);
            noAvailCheck.clear();
            getNoVailListData(search);
        } else if ("IntentionFragmentConsultantTELNew".equals(isCome)) {
            llAllThread.setVisibility(View.VISIBLE);
            llAllTask.setVisibility(View.VISIBLE);
            llAllSubscribe.setVisibility(View.VISIBLE);
            llAllNoAvail.setVisibility(View.GONE);
            llAllDefeat.setVisibility(View.GONE);
            clue.clear();
            customer.clear();
            task.clear();
            getClueTaskReception(search);
        } else if ("SaleManagerDefeatActivity".equals(isCome)) {
            llAllThread.setVisibility(View.GONE);
            llAllTask.setVisibility(View.GONE);
            llAllSubscribe.setVisibility(View.GONE);
            llAllNoAvail.setVisibility(View.GONE);
            llAllDefeat.setVisibility(View.VISIBLE);
            defeatCheck.clear();
            getDefeatListData(search);
        } else if ("SaleManagerCheckActivity".equals(isCome)) {
            llAllThread.setVisibility(View.GONE);
            llAllTask.setVisibility(View.GONE);
            llAllSubscribe.setVisibility(View.GONE);
            llAllNoAvail.setVisibility(View.VISIBLE);
            llAllDefeat.setVisibility(View.VISIBLE);
            noAvailCheck.clear();
            getNoVailListData(search);
        }
        // Puts the submitted keyword back into the box, dropping any text typed but not submitted.
        editSearchFlow.setText(search);
        editSearchFlow.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    if (!UIUtils.isFastClick()) {
                        search = editSearchFlow.getText().toString();
                        task.clear();
                        clue.clear();
                        customer.clear();
                        noAvailCheck.clear();
                        defeatCheck.clear();
                        initUI(search);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Fetches clues, tasks and reservations in one request. It keeps the first three of each, sets
     * each section's visibility and then the whole-screen empty state.
     */
    private void getClueTaskReception(String search) {
        mLoading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getClueTaskReceptionList(search)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ClueTaskReceptionListData>(loading, this) {
                    @Override
                    public void onNext(ClueTaskReceptionListData data) {
                        mLoading.close();
                        if (data.isSuccess() && data.getData() != null) {
                            // Truncation is independent per list. For example, 5 clues, 1 task and
                            // 0 reservations keep 3, 1 and 0 records.
                            if (data.getData().getClueListVO().size() > 3) {
                                for (int i = 0; i < 3; i++) {
                                    clue.add(data.getData().getClueListVO().get(i));
                                }
                            } else {
                                for (int i = 0; i < data.getData().getClueListVO().size(); i++) {
                                    clue.add(data.getData().getClueListVO().get(i));
                                }
                            }
                            if (data.getData().getClueReceptionDTO().size() > 3) {
                                for (int i = 0; i < 3; i++) {
                                    task.add(data.getData().getClueReceptionDTO().get(i));
                                }
                            } else {
                                for (int i = 0; i < data.getData().getClueReceptionDTO().size(); i++) {
                                    task.add(data.getData().getClueReceptionDTO().get(i));
                                }
                            }
                            if (data.getData().getReceptionDTO().size() > 3) {
                                for (int i = 0; i < 3; i++) {
                                    customer.add(data.getData().getReceptionDTO().get(i));
                                }
                            } else {
                                for (int i = 0; i < data.getData().getReceptionDTO().size(); i++) {
                                    customer.add(data.getData().getReceptionDTO().get(i));
                                }
                            }
                            //判断每一块title的显示与隐藏以及其下listview的显示判断
                            if (data.getData().getClueListVO().size() == 0) {
                                // With 5 clues, 1 task and 0 reservations: the clue section and
                                // its "more" row show, the task section shows without "more", and
                                // the reservation section hides.
                                llAllThread.setVisibility(View.GONE);
                            } else if (data.getData().getClueListVO().size() > 3) {
                                llAllThread.setVisibility(View.VISIBLE);
                                llThread.setVisibility(View.VISIBLE);
                            } else {
                                llAllThread.setVisibility(View.VISIBLE);
                                llThread.setVisibility(View.GONE);
                            }
                            if (data.getData().getClueReceptionDTO().size() == 0) {
                                llAllTask.setVisibility(View.GONE);
                            } else if (data.getData().getClueReceptionDTO().size() > 3) {
                                llAllTask.setVisibility(View.VISIBLE);
                                llTask.setVisibility(View.VISIBLE);
                            } else {
                                llAllTask.setVisibility(View.VISIBLE);
                                llTask.setVisibility(View.GONE);
                            }
                            if (data.getData().getReceptionDTO().size() == 0) {
                                llAllSubscribe.setVisibility(View.GONE);
                            } else if (data.getData().getReceptionDTO().size() > 3) {
                                llAllSubscribe.setVisibility(View.VISIBLE);
                                llSubscribe.setVisibility(View.VISIBLE);
                            } else {
                                llAllSubscribe.setVisibility(View.VISIBLE);
                                llSubscribe.setVisibility(View.GONE);
                            }
                            // All three adapters are notified after the lists are refilled, so
                            // each ListView redraws from the truncated data.
                            adapter.notifyDataSetChanged();
                            adapter1.notifyDataSetChanged();
                            adapter2.notifyDataSetChanged();

                            // The empty message appears only when all three lists are empty. One
                            // record in any list keeps the result area visible.
                            if (clue.size() == 0 && task.size() == 0 && customer.size() == 0) {
                                sc_view.setVisibility(View.GONE);
                                ll_no_search.setVisibility(View.VISIBLE);
                            } else {
                                sc_view.setVisibility(View.VISIBLE);
                                ll_no_search.setVisibility(View.GONE);
                            }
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
     * Reloads the current mode's data for a keyword after clearing the relevant list. Unlike
     * onStart, it leaves the section visibility to the callbacks.
     */
    private void initUI(String key) {
        if ("TelManagerCheckActivity".equals(isCome)) {
            noAvailCheck.clear();
            getNoVailListData(key);
        } else if ("IntentionFragmentConsultantTELNew".equals(isCome)) {
            clue.clear();
            customer.clear();
            task.clear();
            getClueTaskReception(key);
        } else if ("SaleManagerDefeatActivity".equals(isCome)) {
            defeatCheck.clear();
            getDefeatListData(key);
        } else if ("SaleManagerCheckActivity".equals(isCome)) {
            noAvailCheck.clear();
            getNoVailListData(key);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Dispatches taps on cancel, clear and the five "more" rows. Each tap is also reported to
        // the analytics helper after the switch.
        switch (v.getId()) {
            case R.id.ll_cancel:
                finish();
                break;
            case R.id.search_img_delete:
                // Clearing resets the keyword and all lists, then searches again with an empty
                // keyword rather than leaving the screen blank.
                search = "";
                task.clear();
                clue.clear();
                customer.clear();
                noAvailCheck.clear();
                defeatCheck.clear();
                editSearchFlow.setText(search);
                initUI(search);
                break;
            case R.id.ll_subscribe:
                // Each "more" row passes the keyword and a status string. The request code equals
                // that status, and onActivityResult forwards an OK result for any of them.
                startActivityForResult(new Intent(ContextHelper.getContext(), SearchAllSecondActivity.class).putExtra("status", "1").putExtra("search", search).putExtra("comeFrom", "SearchActivity"), 1);
                break;
            case R.id.ll_task:
                startActivityForResult(new Intent(ContextHelper.getContext(), SearchAllSecondActivity.class).putExtra("status", "2").putExtra("search", search).putExtra("comeFrom", "SearchActivity"), 2);
                break;
            case R.id.ll_thread:
                startActivityForResult(new Intent(ContextHelper.getContext(), SearchAllSecondActivity.class).putExtra("status", "3").putExtra("search", search).putExtra("comeFrom", "SearchActivity"), 3);
                break;
            case R.id.ll_no_avail_check:
                startActivityForResult(new Intent(ContextHelper.getContext(), SearchAllSecondActivity.class).putExtra("status", "4").putExtra("search", search).putExtra("comeFrom", "SearchActivity"), 4);
                break;
            case R.id.ll_defeat_check:
                // Defeat records use SearchAllSecondNewActivity, while the other four statuses use
                // SearchAllSecondActivity.
                startActivityForResult(new Intent(ContextHelper.getContext(), SearchAllSecondNewActivity.class).putExtra("status", "5").putExtra("search", search).putExtra("comeFrom", "SearchActivity"), 5);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    /**
     * On each ACTION_DOWN, asks isShouldHideKeyBord whether the focused view and this touch call
     * for hiding the keyboard. If so, it hides it through that view's window token.
     */
    @Override
    @CallSuper
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

            if (isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * An OK result from any second-level request passes the result intent up to this screen's
     * caller and closes this screen. Any other result leaves the screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK, data);
            finish();
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            setResult(RESULT_OK, data);
            finish();
        } else if (resultCode == RESULT_OK && requestCode == 3) {
            setResult(RESULT_OK, data);
            finish();
        } else if (resultCode == RESULT_OK && requestCode == 4) {
            setResult(RESULT_OK, data);
            finish();
        } else if (resultCode == RESULT_OK && requestCode == 5) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Emoji guard for the search box. Its pattern is a set of character ranges, and any match
     * makes the filter reject the inserted text.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern enjoy = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // find scans the whole inserted source. One matching character anywhere in a pasted
            // chunk rejects the entire chunk.
            Matcher matcher = enjoy.matcher(source);
            if (matcher.find()) {
                ToastUtil.s("不支持输入表情");
                // Returning an empty string replaces the inserted text with nothing, so the box
                // keeps its previous content and the toast explains why.
                return "";//如果检测到emoji表情返回一个空字符串（已实现过滤字符的功能）
            } else {
                // Returning null tells the framework to accept the inserted text unchanged.
                return null;
            }
        }
    };


}
