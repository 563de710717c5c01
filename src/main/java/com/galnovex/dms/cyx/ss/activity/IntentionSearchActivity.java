/*
 * Runs a keyword search over four kinds of sales records and shows a short preview of each kind on
 * one screen. When the keyboard's search action fires, the typed text is stored in search and the
 * four shared lists are cleared. getClueTaskReception then asks
 * CustomerApi.queryClueTaskFlowReception for results, copies at most three items per kind into
 * those lists and notifies the four CommonAdapters that initRefresh bound to them. Every adapter
 * renders rows with the one layout intention_search_item_all and highlights the first match of
 * search in the name and phone. A section's "more" row opens IntentionSearchSecondActivity, and an
 * OK result from it is passed straight back to this screen's caller before it finishes.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.app.Activity;
import android.app.Dialog;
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
import android.view.LayoutInflater;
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

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.ui.dudu.manager.DuDuManager;
import com.galnovex.dms.cyx.AddArchievActivity;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.CustomerInfoDetailActivity;
import com.galnovex.dms.cyx.EditCustomerActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.lhy.need.activity.NeedToDoDetailsActivity;
import com.galnovex.dms.cyx.ss.base.CommonAdapter;
import com.galnovex.dms.cyx.ss.base.ViewHolder;
import com.galnovex.dms.cyx.ss.bean.IntentionSearchBean;
import com.galnovex.dms.cyx.ss.customer.ListViewForScrollView;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Also serves as the click listener for the cancel, clear and four "more" views, choosing the
 * action by view id in onClick.
 */
public class IntentionSearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Keyword box; its content is copied into search only when the IME search action fires, not on
     * every keystroke.
     */
    @BindView(R.id.edit_search_flow)
    EditText editSearchFlow;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    /**
     * Clear icon, shown only while the box holds text (see the TextWatcher in initView); tapping
     * it resets the keyword to empty and refetches.
     */
    @BindView(R.id.search_img_delete)
    ImageView searchImgDelete;
    /**
     * Current keyword, starting empty. Row binding reads it to highlight matches, onStart's fetch
     * uses it, and the "more" rows pass it on, so it must be set before any of those run.
     */
    String search = "";
    /**
     * Preview list for the ReceptionDTO results held in customer, rendered by adapter.
     */
    @BindView(R.id.lv_subscribe)
    ListViewForScrollView lvSubscribe;
    /**
     * Preview list for the ClueReceptionDTO results held in task, rendered by adapter1.
     */
    @BindView(R.id.lv_task)
    ListViewForScrollView lvTask;
    /**
     * Preview list for the ClueListVO results held in clue, rendered by adapter2.
     */
    @BindView(R.id.lv_thread)
    ListViewForScrollView lvThread;
    /**
     * Preview list for the OutputReceptionistDTO results held in reception, rendered by adapter3.
     */
    @BindView(R.id.lv_reception)
    ListViewForScrollView lvReception;
    /**
     * Each adapter is built once in initRefresh over its backing list below; the lists are changed
     * in place and the adapters notified, and no code here assigns a new list to them.
     */
    private CommonAdapter<IntentionSearchBean.DataBean.ReceptionDTOBean> adapter;
    private CommonAdapter<IntentionSearchBean.DataBean.ClueReceptionDTOBean> adapter1;
    private CommonAdapter<IntentionSearchBean.DataBean.ClueListVOBean> adapter2;
    private CommonAdapter<IntentionSearchBean.DataBean.OutputReceptionistDTOBean> adapter3;
    /**
     * Static reference assigned in onCreate, so it points at the most recently created instance of
     * this screen.
     */
    public static IntentionSearchActivity instance = null;
    @BindView(R.id.ll_subscribe_title)
    LinearLayout llSubscribeTitle;
    /**
     * Clickable "more" row of the ReceptionDTO section; getClueTaskReception shows it only when
     * the server returned more than three such items.
     */
    @BindView(R.id.ll_subscribe)
    LinearLayout llSubscribe;
    @BindView(R.id.ll_task_title)
    LinearLayout llTaskTitle;
    /**
     * Clickable "more" row of the task section, shown only when more than three tasks came back.
     */
    @BindView(R.id.ll_task)
    LinearLayout llTask;
    @BindView(R.id.ll_thread_title)
    LinearLayout llThreadTitle;
    /**
     * Clickable "more" row of the clue section, shown only when more than three clues came back.
     */
    @BindView(R.id.ll_thread)
    LinearLayout llThread;
    @BindView(R.id.ll_reception_title)
    LinearLayout llReceptionTitle;
    /**
     * Clickable "more" row of the reception section, shown only when more than three receptions
     * came back.
     */
    @BindView(R.id.ll_reception)
    LinearLayout llReception;
    /**
     * Backing lists for the four sections. getClueTaskReception only appends to them, so each
     * caller clears all four first; one response adds at most three items to each.
     */
    private List<IntentionSearchBean.DataBean.ClueReceptionDTOBean> task = new ArrayList<>();
    private List<IntentionSearchBean.DataBean.ClueListVOBean> clue = new ArrayList<>();
    private List<IntentionSearchBean.DataBean.ReceptionDTOBean> customer = new ArrayList<>();
    private List<IntentionSearchBean.DataBean.OutputReceptionistDTOBean> reception = new ArrayList<>();
    /**
     * Center loading dialog, shown before each request and closed in both the success and error
     * callbacks.
     */
    private DialogCenterLoading mLoading;
    /**
     * Value of the "isCome" extra, read once in onCreate.
     */
    private String isCome;

    /**
     * Empty-state view. It replaces sc_view when a response is unsuccessful, has no data, or
     * yields no items in any section.
     */
    @BindView(R.id.ll_no_search)
    LinearLayout ll_no_search;

    /**
     * Scroll container for the four sections, hidden whenever the empty state is shown.
     */
    @BindView(R.id.sc_view)
    ScrollView sc_view;

    /**
     * Whole-section containers. Each is hidden when the response holds no items of that kind, and
     * all are reset to visible before the refetches in onStart and after a dispose-status update.
     */
    @BindView(R.id.ll_all_thread)
    LinearLayout llAllThread;
    @BindView(R.id.ll_all_task)
    LinearLayout llAllTask;
    @BindView(R.id.ll_all_subscribe)
    LinearLayout llAllSubscribe;
    @BindView(R.id.ll_all_reception)
    LinearLayout llAllReception;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind so that the @BindView fields resolve
        // against it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intention_search_acitivity);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        // Binding has to come before initView, which attaches listeners and adapters to the bound
        // views.
        ButterKnife.bind(this);
        // Created here, before onStart's first fetch calls mLoading.show().
        mLoading = new DialogCenterLoading(this);
        instance = this;
        isCome = getIntent().getStringExtra("isCome");
        // initView only builds the UI; the first fetch happens in onStart, which runs after
        // onCreate.
        initView();
    }

    /**
     * Creates the four adapters over the shared lists and attaches them, with item-click handlers,
     * to their list views. All four use one row layout, so each convert call sets the visibility
     * of every view it relies on instead of trusting the layout's defaults.
     */
    private void initRefresh() {
        adapter = new CommonAdapter<IntentionSearchBean.DataBean.ReceptionDTOBean>(ContextHelper.getContext(), customer,
                R.layout.intention_search_item_all) {
            @Override
            public void convert(ViewHolder holder, IntentionSearchBean.DataBean.ReceptionDTOBean item, int position) {
                // Subscribe rows: the status label is on, while the insert buttons, car info,
                // status text and call button are off; the call button is turned on further down
                // for only one appointment status.
                holder.setVisible(R.id.tv_insert_customer, false);
                holder.setVisible(R.id.tv_already_insert_customer, false);
                holder.setVisible(R.id.tv_subscribe, true);


                // tv_subscribe shows, in orange, the name SqlLiteUtil.getTcNameByCode returns for
                // the appointment status code; when the status is empty this step leaves its text
                // unchanged.
                if (!TextUtils.isEmpty(item.getAppointmentStatus())) {
                    holder.setText(R.id.tv_subscribe, SqlLiteUtil.getTcNameByCode(IntentionSearchActivity.this, item.getAppointmentStatus()));
                    holder.setTextColor(R.id.tv_subscribe, getResources().getColor(R.color.orange_F57C40));
                }
                holder.setVisible(R.id.ll_car_index, false);
                holder.setVisible(R.id.ll_date, true);
                holder.setVisible(R.id.tv_status, false);
                holder.setVisible(R.id.tv_call, false);
                holder.setVisible(R.id.ll_reach, true);
                holder.setVisible(R.id.ll_reach_again, false);

                // getDate is parsed with Long.valueOf, so a non-empty value must be a decimal
                // number or binding throws NumberFormatException; the result is formatted down to
                // the second.
                if (!TextUtils.isEmpty(item.getDate())) {
                    holder.setText(R.id.tv_subscribe_time, DateUtil.longToDateString(Long.valueOf(item.getDate()), "yyyy-MM-dd HH:mm:ss"));
                } else {
                    holder.setText(R.id.tv_subscribe_time, "");
                }
                // Highlights the first occurrence of search by splitting the text into prefix,
                // match and suffix, wrapping the match in a font tag with the resource colour's
                // int value, and rendering through Html.fromHtml. Example: phone "1234567" with
                // search "345" gives index 2 and step 3, so the prefix is "12", the highlight is
                // "345" and the suffix is "67". An empty search matches at index 0 with step 0, so
                // the whole text becomes the suffix.
                String name = item.getCustomerName();
                if (name != null && name.contains(search)) {
                    int index = name.indexOf(search);
                    int step = search.length();
                    String string = name.substring(0, index);
                    String results = "<font color=" + getResources().getColor(R.color.zeplin_deep_sky_blue) + ">" + name.substring(index, index + step) + "</font>";
                    String string2 = name.substring(index + step, name.length());
                    Spanned name_result = Html.fromHtml(string + results + string2);
                    holder.setTextSpan(R.id.tv_user_name, name_result);
                } else {
                    holder.setText(R.id.tv_user_name, name);
                }

                // Same split-and-highlight for the phone; a null phone skips the contains check
                // and goes to setText as is.
                String phone = item.getMobilePhone();
                if (phone != null && phone.contains(search)) {
                    int index = phone.indexOf(search);
                    int step = search.length();
                    String string = phone.substring(0, index);
                    String results = "<font color=" + getResources().getColor(R.color.zeplin_deep_sky_blue) + ">" + phone.substring(index, index + step) + "</font>";
                    String string2 = phone.substring(index + step, phone.length());
                    Spanned name_result = Html.fromHtml(string + results + string2);
                    holder.setTextSpan(R.id.tv_phone, name_result);
                } else {
                    holder.setText(R.id.tv_phone, phone);
                }
                // getGender is compared with two fixed codes: the first selects the male icon, the
                // second the female icon, and any other value hides the sex badge.
                int gender = item.getGender();
                if (10021001 == gender) {
                    holder.setVisible(R.id.ll_sex, true);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_male);
                } else if (10021002 == gender) {
                    holder.setVisible(R.id.ll_sex, true);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_female);
                } else {
                    holder.setVisible(R.id.ll_sex, false);
                }

                // Level badge: when the code's name from getTcNameByCode is exactly "H", "A", "B",
                // "C" or "D", it gets the matching coloured shape with white text; any other name
                // gets the plain shape and color_level_tv text.
                if (!TextUtils.isEmpty(item.getLevel())) {
                    holder.setVisible(R.id.ll_level, true);
                    String level_name_subscribe = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getLevel());
                    holder.setText(R.id.tv_level, level_name_subscribe);
                    if ("H".equals(level_name_subscribe)) {
                        holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_h);
                        holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("A".equals(level_name_subscribe)) {
                        holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_a);
                        holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("B".equals(level_name_subscribe)) {
                        holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_b);
                        holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("C".equals(level_name_subscribe)) {
                        holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_c);
                        holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("D".equals(level_name_subscribe)) {
                        holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_d);
                        holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else {
                        holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                        holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                    }

                } else {
                    holder.setVisible(R.id.ll_level, false);
                }

                // tv_reach text is filled only when an appointment type exists; ll_reach stays
                // visible in both branches.
                if (!TextUtils.isEmpty(item.getAppointmentType())) {
                    holder.setText(R.id.tv_reach, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getAppointmentType()));
                } else {
                    holder.setVisible(R.id.ll_reach, true);
                }

                // The call button appears only when the appointment status equals "70171003"; any
                // other status or an empty one hides it.
                if (!TextUtils.isEmpty(item.getAppointmentStatus())) {
                    if (item.getAppointmentStatus().equals("70171003")) {
                        holder.setVisible(R.id.tv_call, true);
                    } else {
                        holder.setVisible(R.id.tv_call, false);
                    }
                } else {
                    holder.setVisible(R.id.tv_call, false);
                }

                // Builds a CallUserBean with the signed-in user's phone from the sp preferences as
                // caller (empty string if absent) and the row's phone as callee, then hands it to
                // DuDuManager.openCallPhone. Unlike the task rows, these rows do not check the
                // phone for emptiness before calling.
                holder.setOnClickListener(R.id.tv_call, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        CallUserBean callUserBean = new CallUserBean();
                        callUserBean.setCaller(sp.getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, ""));
                        callUserBean.setCalled(item.getMobilePhone());
                        callUserBean.setName(item.getCustomerName());
                        callUserBean.setHeadUrl("");
                        DuDuManager.openCallPhone(IntentionSearchActivity.this, callUserBean);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

            }
        };
        lvSubscribe.setAdapter(adapter);
        // Opens NeedToDoDetailsActivity for the tapped row, reading customer at tap time; remark
        // is passed as an empty string.
        lvSubscribe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ContextHelper.getContext(), NeedToDoDetailsActivity.class);
                intent.putExtra("actionId", customer.get(position).getId());
                intent.putExtra("mobilePhone", customer.get(position).getMobilePhone());
                intent.putExtra("remark", "");
                intent.putExtra("orgId", customer.get(position).getOrgId());
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        // Task rows: car info and the call button are on, while the date line and reach badges are
        // off; the action type below decides which detail block and which level badge appear.
        adapter1 = new CommonAdapter<IntentionSearchBean.DataBean.ClueReceptionDTOBean>(ContextHelper.getContext(), task,
                R.layout.intention_search_item_all) {
            @Override
            public void convert(ViewHolder holder, IntentionSearchBean.DataBean.ClueReceptionDTOBean item, int position) {
                holder.setVisible(R.id.tv_insert_customer, false);
                holder.setVisible(R.id.tv_already_insert_customer, false);
                holder.setVisible(R.id.tv_subscribe, true);
                holder.setVisible(R.id.ll_car_index, true);

                holder.setVisible(R.id.ll_date, false);
                holder.setVisible(R.id.tv_status, false);
                holder.setVisible(R.id.tv_call, true);
                holder.setVisible(R.id.ll_reach, false);
                holder.setVisible(R.id.ll_reach_again, false);

                // For action type "70211007" the ji_pan block replaces the car info. The
                // purchased, renewal and introduction counts are written only when non-empty and
                // not "0"; otherwise those views keep their earlier text.
                if (!TextUtils.isEmpty(item.getActionType()) && item.getActionType().equals("70211007")) {
                    holder.setVisible(R.id.ll_ji_pan_layout, true);
                    holder.setVisible(R.id.ll_car_index, false);
                    if (!TextUtils.isEmpty(item.getPurchased()) && !"0".equals(item.getPurchased())) {
                        holder.setText(R.id.tv_aready_buy, item.getPurchased());
                    }
                    if (!TextUtils.isEmpty(item.getRenewal()) && !"0".equals(item.getRenewal())) {
                        holder.setText(R.id.tv_continued_buy, item.getRenewal());
                    }
                    if (!TextUtils.isEmpty(item.getIntroduction()) && !"0".equals(item.getIntroduction())) {
                        holder.setText(R.id.tv_introduce, item.getIntroduction());
                    }
                    // This branch shows getLevel's name without the H/A/B/C/D colour mapping that
                    // the other branch uses.
                    if (!TextUtils.isEmpty(item.getLevel())) {
                        holder.setVisible(R.id.ll_level, true);
                        holder.setText(R.id.tv_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), String.valueOf(item.getLevel())));
                    } else {
                        holder.setVisible(R.id.ll_level, false);
                    }
                } else {
                    // Other action types show the car info and a level badge taken from the intent
                    // level, using the coloured-shape mapping.
                    holder.setVisible(R.id.ll_ji_pan_layout, false);
                    holder.setVisible(R.id.ll_car_index, true);
                    if (!TextUtils.isEmpty(item.getIntentLevel())) {
                        holder.setVisible(R.id.ll_level, true);
                        String level_name_space = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getIntentLevel());
                        holder.setText(R.id.tv_level, level_name_space);
                        if ("H".equals(level_name_space)) {
                            holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_h);
                            holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                        } else if ("A".equals(level_name_space)) {
                            holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_a);
                            holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                        } else if ("B".equals(level_name_space)) {
                            holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_b);
                            holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                        } else if ("C".equals(level_name_space)) {
                            holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_c);
                            holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                        } else if ("D".equals(level_name_space)) {
                            holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_d);
                            holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                        } else {
                            holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                            holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                        }
                    } else {
                        // When there is no intent level, the temperature code's name is shown with
                        // the plain shape; with neither value the badge is hidden.
                        if (!TextUtils.isEmpty(item.getTemperature())) {
                            holder.setVisible(R.id.ll_level, true);
                            holder.setText(R.id.tv_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), String.valueOf(item.getTemperature())));
                            holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape);
                            holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.color_level_tv));
                        } else {
                            holder.setVisible(R.id.ll_level, false);
                        }
                    }
                }
                holder.setText(R.id.tv_car_style, item.getInteCarName());
                // ll_reach was hidden above, so only isReach "10041001" shows it; "10041002",
                // empty and any other value leave it hidden.
                if (!TextUtils.isEmpty(item.getIsReach())) {
                    if ("10041002".equals(item.getIsReach())) {
                        holder.setVisible(R.id.ll_reach, false);
                    } else if ("10041001".equals(item.getIsReach())) {
                        holder.setVisible(R.id.ll_reach, true);
                    }
                } else {
                    holder.setVisible(R.id.ll_reach, false);
                }
                // Plan date formatting. When the clue status is "70001011", a date whose day
                // equals DateUtil.getToday() shows only "HH:mm", one whose year equals
                // DateUtil.getYear() shows "MM-dd HH:mm", and any other shows the full date and
                // time. Any other clue status shows just "yyyy-MM-dd". The checks are string
                // equality, so DateUtil's values must use the same "yyyy-MM-dd" and "yyyy"
                // formats.
                if (!TextUtils.isEmpty(item.getPlanActionDate())) {
                    if (!TextUtils.isEmpty(item.getClueStatus()) && "70001011".equals(item.getClueStatus())) {
                        if (DateUtil.longToDateString(Long.valueOf(item.getPlanActionDate()), "yyyy-MM-dd").equals(DateUtil.getToday())) {
                            holder.setText(R.id.tv_subscribe, DateUtil.longToDateString(Long.valueOf(item.getPlanActionDate()), "HH:mm"));
                        } else if (DateUtil.longToDateString(Long.valueOf(item.getPlanActionDate()), "yyyy").equals(DateUtil.getYear())) {
                            holder.setText(R.id.tv_subscribe, DateUtil.longToDateString(Long.valueOf(item.getPlanActionDate()), "MM-dd HH:mm"));
                        } else {
                            holder.setText(R.id.tv_subscribe, DateUtil.longToDateString(Long.valueOf(item.getPlanActionDate()), "yyyy-MM-dd HH:mm"));
                        }
                    } else {
                        holder.setText(R.id.tv_subscribe, DateUtil.longToDateString(Long.valueOf(item.getPlanActionDate()), "yyyy-MM-dd"));
                    }
                } else {
                    holder.setText(R.id.tv_subscribe, "");
                }
                String name = item.getCustomerName();
                if (name != null && name.contains(search)) {
                    int index = name.indexOf(search);
                    int step = search.length();
                    String string = name.substring(0, index);
                    String results = "<font color=" + getResources().getColor(R.color.zeplin_deep_sky_blue) + ">" + name.substring(index, index + step) + "</font>";
                    String string2 = name.substring(index + step, name.length());
                    Spanned name_result = Html.fromHtml(string + results + string2);
                    holder.setTextSpan(R.id.tv_user_name, name_result);
                } else {
                    holder.setText(R.id.tv_user_name, name);
                }

                String phone = item.getMobilePhone();
                if (phone != null && phone.contains(search)) {
                    int index = phone.indexOf(search);
                    int step = search.length();
                    String string = phone.substring(0, index);
                    String results = "<font color=" + getResources().getColor(R.color.zeplin_deep_sky_blue) + ">" + phone.substring(index, index + step) + "</font>";
                    String string2 = phone.substring(index + step, phone.length());
                    Spanned name_result = Html.fromHtml(string + results + string2);
                    holder.setTextSpan(R.id.tv_phone, name_result);
                } else {
                    holder.setText(R.id.tv_phone, phone);
                }
                int gender = item.getGender();
                if (10021001 == gender) {
                    holder.setVisible(R.id.ll_sex, true);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_male);
                } else if (10021002 == gender) {
                    holder.setVisible(R.id.ll_sex, true);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_female);
                } else {
                    holder.setVisible(R.id.ll_sex, false);
                }
                // The call starts only when the row has a phone; the click is tracked either way.
                holder.setOnClickListener(R.id.tv_call, view -> {
                    if (!TextUtils.isEmpty(item.getMobilePhone())) {
                        CallUserBean callUserBean = new CallUserBean();
                        callUserBean.setCaller(sp.getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, ""));
                        callUserBean.setCalled(item.getMobilePhone());
                        callUserBean.setName(item.getCustomerName());
                        callUserBean.setHeadUrl("");
                        DuDuManager.openCallPhone(IntentionSearchActivity.this, callUserBean);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
        };
        lvTask.setAdapter(adapter1);
        lvTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The fast-click guard skips navigation, but trackListView below still records the
                // tap.
                if (!UIUtils.isFastClick()) {
                    // Action types "70211007" and "70211006" open JiPanIndexActivity with the
                    // action and customer ids. The row is read from task at tap time.
                    if ((!TextUtils.isEmpty(task.get(position).getActionType()) && task.get(position).getActionType().equals("70211007")) ||
                            (!TextUtils.isEmpty(task.get(position).getActionType()) && task.get(position).getActionType().equals("70211006"))) {
                        Intent intent = new Intent(IntentionSearchActivity.this, JiPanIndexActivity.class);
                        intent.putExtra("actionId", task.get(position).getActionId());
                        intent.putExtra("actionType", task.get(position).getActionType());
                        intent.putExtra("potentialCustomersId", task.get(position).getPotentialCustomersId());
                        intent.putExtra("customerBusinessId", task.get(position).getCustomerBusinessId());
                        startActivity(intent);
                    } else {
                        // Any other action type opens the customer detail, passing the customer
                        // business id under the potentialCustomersId key with a fixed actionId of
                        // "1".
                        startActivity(new Intent(ContextHelper.getContext(), CustomerInfoDetailActivity.class)
                                .putExtra("potentialCustomersId", task.get(position).getCustomerBusinessId())
                                .putExtra("actionId", "1")
                                .putExtra("isFrom", "String"));
                    }
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        // Clue rows: car info and status text are on; the call button, date line and reach badges
        // are off.
        adapter2 = new CommonAdapter<IntentionSearchBean.DataBean.ClueListVOBean>(ContextHelper.getContext(), clue,
                R.layout.intention_search_item_all) {
            @Override
            public void convert(ViewHolder holder, IntentionSearchBean.DataBean.ClueListVOBean item, int position) {
                holder.setVisible(R.id.tv_insert_customer, false);
                holder.setVisible(R.id.tv_already_insert_customer, false);
                holder.setVisible(R.id.tv_subscribe, true);
                holder.setVisible(R.id.ll_car_index, true);

                holder.setVisible(R.id.ll_date, false);
                holder.setVisible(R.id.tv_status, true);
                holder.setVisible(R.id.tv_call, false);
                holder.setVisible(R.id.ll_reach, false);
                holder.setVisible(R.id.ll_reach_again, false);

                // tv_subscribe is recoloured gray here because it shows the creation time, not a
                // status.
                holder.setTextColor(R.id.tv_subscribe, getResources().getColor(R.color.gray_c3c3c3));
                // tv_status shows the name of the clue status code, and tv_car_style shows the
                // intended car name.
                holder.setText(R.id.tv_status, SqlLiteUtil.getTcNameByCode(IntentionSearchActivity.this, item.getClueStatus()));
                holder.setText(R.id.tv_car_style, item.getIntentCarName());

                // Uses the same today / this year / other year formatting as the task plan date,
                // applied to getCreatedAt without a status check.
                if (!TextUtils.isEmpty(item.getCreatedAt())) {
                    if (DateUtil.longToDateString(Long.valueOf(item.getCreatedAt()), "yyyy-MM-dd").equals(DateUtil.getToday())) {
                        holder.setText(R.id.tv_subscribe, DateUtil.longToDateString(Long.valueOf(item.getCreatedAt()), "HH:mm"));
                    } else if (DateUtil.longToDateString(Long.valueOf(item.getCreatedAt()), "yyyy").equals(DateUtil.getYear())) {
                        holder.setText(R.id.tv_subscribe, DateUtil.longToDateString(Long.valueOf(item.getCreatedAt()), "MM-dd HH:mm"));
                    } else {
                        holder.setText(R.id.tv_subscribe, DateUtil.longToDateString(Long.valueOf(item.getCreatedAt()), "yyyy-MM-dd HH:mm"));
                    }
                } else {
                    holder.setText(R.id.tv_subscribe, "");
                }
                String name = item.getCustomerName();
                if (name != null && name.contains(search)) {
                    int index = name.indexOf(search);
                    int step = search.length();
                    String string = name.substring(0, index);
                    String results = "<font color=" + getResources().getColor(R.color.zeplin_deep_sky_blue) + ">" + name.substring(index, index + step) + "</font>";
                    String string2 = name.substring(index + step, name.length());
                    Spanned name_result = Html.fromHtml(string + results + string2);
                    holder.setTextSpan(R.id.tv_user_name, name_result);
                } else {
                    holder.setText(R.id.tv_user_name, name);
                }

                String phone = item.getMobilePhone();
                if (phone != null && phone.contains(search)) {
                    int index = phone.indexOf(search);
                    int step = search.length();
                    String string = phone.substring(0, index);
                    String results = "<font color=" + getResources().getColor(R.color.zeplin_deep_sky_blue) + ">" + phone.substring(index, index + step) + "</font>";
                    String string2 = phone.substring(index + step, phone.length());
                    Spanned name_result = Html.fromHtml(string + results + string2);
                    holder.setTextSpan(R.id.tv_phone, name_result);
                } else {
                    holder.setText(R.id.tv_phone, phone);
                }

                int gender = item.getGender();
                if (10021001 == gender) {
                    holder.setVisible(R.id.ll_sex, true);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_male);
                } else if (10021002 == gender) {
                    holder.setVisible(R.id.ll_sex, true);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_female);
                } else {
                    holder.setVisible(R.id.ll_sex, false);
                }

                // Same H/A/B/C/D badge mapping as the subscribe rows, driven by the intent level;
                // an empty level hides the badge.
                if (!TextUtils.isEmpty(item.getIntentLevel())) {
                    holder.setVisible(R.id.ll_level, true);
                    String level_name_thread = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getIntentLevel());
                    holder.setText(R.id.tv_level, level_name_thread);
                    if ("H".equals(level_name_thread)) {
                        holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_h);
                        holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("A".equals(level_name_thread)) {
                        holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_a);
                        holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("B".equals(level_name_thread)) {
                        holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_b);
                        holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("C".equals(level_name_thread)) {
                        holder.setBackgroundRes(R.id.ll_level, R.drawable.quality_shape_c);
                        holder.setTextColor(R.id.tv_level, getResources().getColor(R.color.white));
                    } else if ("D".equals(level_name_thread)) {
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
        lvThread.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each clue row opens CustomerInfoDetailActivity keyed by its customer business
                // id, with the same fixed extras as task rows outside the ji_pan types.
                if (!UIUtils.isFastClick()) {
                    startActivity(new Intent(ContextHelper.getContext(), CustomerInfoDetailActivity.class)
                            .putExtra("potentialCustomersId", clue.get(position).getCustomerBusinessId())
                            .putExtra("actionId", "1")
                            .putExtra("isFrom", "String"));
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        // Reception rows use the extra tv_subscribe_one label for the flow status name (blank when
        // absent) and show tv_subscribe only when a dispose status exists.
        adapter3 = new CommonAdapter<IntentionSearchBean.DataBean.OutputReceptionistDTOBean>(ContextHelper.getContext(), reception,
                R.layout.intention_search_item_all) {
            @Override
            public void convert(ViewHolder holder, IntentionSearchBean.DataBean.OutputReceptionistDTOBean item, int position) {
                holder.setVisible(R.id.tv_subscribe_one, true);
                if (!TextUtils.isEmpty(item.getFlowStatus())) {
                    holder.setText(R.id.tv_subscribe_one, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getFlowStatus()));

                } else {
                    holder.setText(R.id.tv_subscribe_one, "");
                }

                if (!TextUtils.isEmpty(item.getDisposeStatus())) {
                    holder.setVisible(R.id.tv_subscribe, true);
                    // Two dispose status codes map to fixed labels: "70681001" in orange and
                    // "70681002" in dark text. Any other non-empty code falls back to the flow
                    // status name in orange.
                    if ("70681001".equals(item.getDisposeStatus())) {
                        holder.setText(R.id.tv_subscribe, "未处理");
                        holder.setTextColor(R.id.tv_subscribe, getResources().getColor(R.color.color_F57C40));
                    } else if ("70681002".equals(item.getDisposeStatus())) {
                        holder.setText(R.id.tv_subscribe, "已处理");
                        holder.setTextColor(R.id.tv_subscribe, getResources().getColor(R.color.zeplin_dark));
                    } else {
                        holder.setText(R.id.tv_subscribe, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getFlowStatus()));
                        holder.setTextColor(R.id.tv_subscribe, getResources().getColor(R.color.color_F57C40));
                    }
                } else {
                    holder.setVisible(R.id.tv_subscribe, false);
                }
                // This adapter also hides the level badge, which the other three set per row.
                holder.setVisible(R.id.ll_car_index, false);
                holder.setVisible(R.id.ll_date, true);
                holder.setVisible(R.id.tv_status, false);
                holder.setVisible(R.id.tv_call, false);
                holder.setVisible(R.id.ll_reach, true);
                holder.setVisible(R.id.ll_level, false);

                // ll_reach, set visible just above, stays visible only when a store type exists,
                // and then shows that type's name.
                if (!TextUtils.isEmpty(item.getStoreType())) {
                    holder.setVisible(R.id.ll_reach, true);
                    holder.setText(R.id.tv_reach, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), item.getStoreType()));
                } else {
                    holder.setVisible(R.id.ll_reach, false);
                }

                // Only "70031002" selects the second fixed visit label, and every other value,
                // including empty, shows the first. ll_reach_again is made visible here only when
                // the type is non-empty.
                if (!TextUtils.isEmpty(item.getPassengerFlowType())) {
                    holder.setVisible(R.id.ll_reach_again, true);
                    if ("70031001".equals(item.getPassengerFlowType())) {
                        holder.setText(R.id.tv_reach_again, "首次");
                    } else if ("70031002".equals(item.getPassengerFlowType())) {
                        holder.setText(R.id.tv_reach_again, "再次");
                    } else {
                        holder.setText(R.id.tv_reach_again, "首次");
                    }
                } else {
                    holder.setText(R.id.tv_reach_again, "首次");
                }

                // times collects an optional leave-time suffix. A leave time on today's date or in
                // the current year is formatted "MM-dd HH:mm", and any other includes the year.
                String times = "";
                if (!TextUtils.isEmpty(item.getLeaveTime())) {
                    if (DateUtil.longToDateString(Long.valueOf(item.getLeaveTime()), "yyyy-MM-dd").equals(DateUtil.getToday())) {
                        times = " / 离店 " + DateUtil.longToDateString(Long.valueOf(item.getLeaveTime()), "MM-dd HH:mm");
                    } else if (DateUtil.longToDateString(Long.valueOf(item.getLeaveTime()), "yyyy").equals(DateUtil.getYear())) {
                        times = " / 离店 " + DateUtil.longToDateString(Long.valueOf(item.getLeaveTime()), "MM-dd HH:mm");
                    } else {
                        times = " / 离店 " + DateUtil.longToDateString(Long.valueOf(item.getLeaveTime()), "yyyy-MM-dd HH:mm");
                    }
                }

                // The arrival text is the arrival prefix plus the formatted arrive date, followed
                // by times when a leave time exists. Example: arrival and leave both this year
                // give "到店 MM-dd HH:mm / 离店 MM-dd HH:mm". With no arrival date the text is a
                // single space, whatever the leave time.
                if (!TextUtils.isEmpty(item.getArriveDate())) {
                    if (DateUtil.longToDateString(Long.valueOf(item.getArriveDate()), "yyyy-MM-dd").equals(DateUtil.getToday())) {
                        String days = DateUtil.longToDateString(Long.valueOf(item.getArriveDate()), "MM-dd HH:mm");
                        if (TextUtils.isEmpty(times)) {
                            holder.setText(R.id.tv_subscribe_time, "到店 " + days);
                        } else {
                            holder.setText(R.id.tv_subscribe_time, "到店 " + days + times);
                        }
                    } else if (DateUtil.longToDateString(Long.valueOf(item.getArriveDate()), "yyyy").equals(DateUtil.getYear())) {
                        String days = DateUtil.longToDateString(Long.valueOf(item.getArriveDate()), "MM-dd HH:mm");
                        if (TextUtils.isEmpty(times)) {
                            holder.setText(R.id.tv_subscribe_time, "到店 " + days);
                        } else {
                            holder.setText(R.id.tv_subscribe_time, "到店 " + days + times);
                        }
                    } else {
                        String days = DateUtil.longToDateString(Long.valueOf(item.getArriveDate()), "yyyy-MM-dd HH:mm");
                        if (TextUtils.isEmpty(times)) {
                            holder.setText(R.id.tv_subscribe_time, "到店 " + days);
                        } else {
                            holder.setText(R.id.tv_subscribe_time, "到店 " + days + times);
                        }
                    }
                } else {
                    holder.setText(R.id.tv_subscribe_time, " ");
                }

                String name = item.getCustomerName();
                if (name != null && name.contains(search)) {
                    int index = name.indexOf(search);
                    int step = search.length();
                    String string = name.substring(0, index);
                    String results = "<font color=" + getResources().getColor(R.color.zeplin_deep_sky_blue) + ">" + name.substring(index, index + step) + "</font>";
                    String string2 = name.substring(index + step, name.length());
                    Spanned name_result = Html.fromHtml(string + results + string2);
                    holder.setTextSpan(R.id.tv_user_name, name_result);
                } else {
                    holder.setText(R.id.tv_user_name, name);
                }

                String phone = item.getMobilePhone();
                if (phone != null && phone.contains(search)) {
                    int index = phone.indexOf(search);
                    int step = search.length();
                    String string = phone.substring(0, index);
                    String results = "<font color=" + getResources().getColor(R.color.zeplin_deep_sky_blue) + ">" + phone.substring(index, index + step) + "</font>";
                    String string2 = phone.substring(index + step, phone.length());
                    Spanned name_result = Html.fromHtml(string + results + string2);
                    holder.setTextSpan(R.id.tv_phone, name_result);
                } else {
                    holder.setText(R.id.tv_phone, phone);
                }
                int gender = item.getGender();
                if (10021001 == gender) {
                    holder.setVisible(R.id.ll_sex, true);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_male);
                } else if (10021002 == gender) {
                    holder.setVisible(R.id.ll_sex, true);
                    holder.setImageResource(R.id.img_sex, R.mipmap.icon_female);
                } else {
                    holder.setVisible(R.id.ll_sex, false);
                }

                // The archive block is shown only when getShowRecord is exactly "1"; "0", null and
                // anything else hide it.
                if ("1".equals(item.getShowRecord())) {
                    holder.setVisible(R.id.ll_dang_layout, true);
                } else if ("0".equals(item.getShowRecord())) {
                    holder.setVisible(R.id.ll_dang_layout, false);
                } else {
                    holder.setVisible(R.id.ll_dang_layout, false);
                }
                // The insert buttons depend on both fields. Only dispose status "70681002" shows
                // one of them: the already-inserted label when getShowFiling is "1", otherwise the
                // insert button. getShowFiling must be non-null in that branch because equals is
                // called on it.
                if (!TextUtils.isEmpty(item.getDisposeStatus())) {
                    if ("70681002".equals(item.getDisposeStatus())) {//已处理
                        if (item.getShowFiling().equals("1")) {
                            holder.setVisible(R.id.tv_already_insert_customer, true);
                            holder.setVisible(R.id.tv_insert_customer, false);
                        } else {
                            holder.setVisible(R.id.tv_already_insert_customer, false);
                            holder.setVisible(R.id.tv_insert_customer, true);
                        }
                    } else {//未处理
                        holder.setVisible(R.id.tv_insert_customer, false);
                        holder.setVisible(R.id.tv_already_insert_customer, false);
                    }
                } else {
                    holder.setVisible(R.id.tv_insert_customer, false);
                    holder.setVisible(R.id.tv_already_insert_customer, false);
                }
                holder.setOnClickListener(R.id.tv_dang, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Opens AddArchievActivity with this row's receptionist object and request
                        // code 7. position is fixed at bind time, and reception.get runs at click
                        // time.
                        if (!UIUtils.isFastClick()) {
                            Intent intent = new Intent(ContextHelper.getContext(), AddArchievActivity.class);
                            intent.putExtra("isFrom", "ConsultantEHFragment");
                            intent.putExtra("data", reception.get(position));
                            startActivityForResult(intent, 7);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                holder.setOnClickListener(R.id.tv_bu_dang, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (!UIUtils.isFastClick()) {
                            toDoBuDang(reception.get(position).getId());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                //录入客户
                holder.setOnClickListener(R.id.tv_insert_customer, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Opens AddArchievActivity with request code 6; onActivityResult clears
                        // the four lists on any result for that code.
                        if (!UIUtils.isFastClick()) {
                            Intent intent = new Intent(ContextHelper.getContext(), AddArchievActivity.class);
                            intent.putExtra("isFrom", "IntentionSearchActivity");
                            intent.putExtra("data", reception.get(position));
                            startActivityForResult(intent, 6);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        };
        lvReception.setAdapter(adapter3);
        lvReception.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tapped reception row opens EditCustomerActivity with the row object, tagged
                // "Search", using request code 8.
                if (!UIUtils.isFastClick()) {
                    Intent intent = new Intent(IntentionSearchActivity.this, EditCustomerActivity.class);
                    intent.putExtra("data", reception.get(position));
                    intent.putExtra("isFrom", "Search");
                    startActivityForResult(intent, 8);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    /**
     * Wires the input box and click listeners, then builds the adapters. onStart, which runs right
     * after onCreate, replaces the search listener registered here.
     */
    private void initView() {
        editSearchFlow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon follows whether the box is empty; the clear button's setText("")
                // hides it through this same callback.
                if (s.length() == 0) {
                    searchImgDelete.setVisibility(View.GONE);
                } else {
                    searchImgDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        // Sets the emoji filter below as the box's only input filter.
        editSearchFlow.setFilters(new InputFilter[]{inputFilter});

        llCancel.setOnClickListener(this);
        llSubscribe.setOnClickListener(this);
        llTask.setOnClickListener(this);
        llThread.setOnClickListener(this);
        llReception.setOnClickListener(this);
        searchImgDelete.setOnClickListener(this);

        // The adapters must exist before onStart's fetch notifies them.
        initRefresh();

        editSearchFlow.setText(search);
        editSearchFlow.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes the IME search action (returns true) even when a fast repeat is
                // ignored; other actions return false so the editor handles them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!UIUtils.isFastClick()) {
                        search = editSearchFlow.getText().toString();
                        // initUI clears the same four lists again before fetching.
                        task.clear();
                        clue.clear();
                        customer.clear();
                        reception.clear();
                        initUI(search);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    // 处理不经档案
    private void toDoBuDang(int id) {
        // Inflates the confirmation layout and shows it as a Dialog in AlertDialogStyle, built on
        // ContextHelper's context. Cancel only dismisses; OK dismisses and then sends the update
        // for id.
        View viewDialog = LayoutInflater.from(ContextHelper.getContext()).inflate(R.layout.bujiandang_confirm_dialog, null);
        TextView cancel = (TextView) viewDialog.findViewById(R.id.tv_cancel_bujiandang);
        TextView ok = (TextView) viewDialog.findViewById(R.id.tv_ok_bujiandang);
        Dialog dialog = new Dialog(ContextHelper.getContext(), R.style.AlertDialogStyle);
        dialog.setContentView(viewDialog);
        dialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dialog.dismiss();
                todoBujiandangAction(id);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Sends updateDisposeStatusById(id, "2") using RxUtils.rxSchedulerHelper's schedulers. A true
     * success field resets all four sections to visible, clears the lists and refetches the
     * current keyword, so the row's new status shows. A false success only closes the loading
     * dialog.
     */
    private void todoBujiandangAction(int id) {
        mLoading.show();
        RetrofitUtils.getInstance(ContextHelper.getContext()).getRetrofit().create(CustomerApi.class)
                .updateDisposeStatusById(id, "2")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        mLoading.close();
                        // The response must contain a success field, since get("success") is
                        // dereferenced directly.
                        if (jsonObject.get("success").getAsBoolean()) {
                            llAllThread.setVisibility(View.VISIBLE);
                            llAllTask.setVisibility(View.VISIBLE);
                            llAllSubscribe.setVisibility(View.VISIBLE);
                            llAllReception.setVisibility(View.VISIBLE);
                            clue.clear();
                            customer.clear();
                            task.clear();
                            reception.clear();
                            getClueTaskReception(search);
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
     * Drops the whole insertion, with a toast, if it contains any character inside the pattern's
     * ranges; returning null keeps the insertion as typed. The match runs over the entire source
     * sequence, not only start to end.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern enjoy = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence p, int start, int end,
                                   Spanned source, int dest, int dend) {
            Matcher matcher = enjoy.matcher(p);
            if (matcher.find()) {
                ToastUtil.s("不支持输入表情");
                return "";
            }
            return null;
        }
    };

    /**
     * Runs on first display and on each return to this screen. Each run resets the sections to
     * visible, clears the lists, refetches with the current keyword and restores the box text.
     */
    @Override
    protected void onStart() {
        super.onStart();
        llAllThread.setVisibility(View.VISIBLE);
        llAllTask.setVisibility(View.VISIBLE);
        llAllSubscribe.setVisibility(View.VISIBLE);
        llAllReception.setVisibility(View.VISIBLE);
        clue.clear();
        customer.clear();
        task.clear();
        reception.clear();
        getClueTaskReception(search);

        editSearchFlow.setText(search);
        // This listener replaces the one from initView and relies on initUI to clear the lists
        // before fetching.
        editSearchFlow.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!UIUtils.isFastClick()) {
                        search = editSearchFlow.getText().toString();
                        initUI(search);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Fetches page 1 with page size 10 for the keyword and appends the results to the four lists,
     * so callers clear the lists first. The parameter shadows the field, but row highlighting
     * reads the field search.
     */
    private void getClueTaskReception(String search) {
        mLoading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .queryClueTaskFlowReception(search, 1, 10)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<IntentionSearchBean>(loading, this) {
                    @Override
                    public void onNext(IntentionSearchBean intentionSearchBean) {
                        mLoading.close();
                        // Each of the four result lists is copied up to its first three items. The
                        // getters must return non-null lists, since size is called on each
                        // directly.
                        if (intentionSearchBean.isSuccess() && intentionSearchBean.getData() != null) {
                            if (intentionSearchBean.getData().getClueListVO().size() > 3) {
                                for (int i = 0; i < 3; i++) {
                                    clue.add(intentionSearchBean.getData().getClueListVO().get(i));
                                }
                            } else {
                                for (int i = 0; i < intentionSearchBean.getData().getClueListVO().size(); i++) {
                                    clue.add(intentionSearchBean.getData().getClueListVO().get(i));
                                }
                            }

                            if (intentionSearchBean.getData().getClueReceptionDTO().size() > 3) {
                                for (int i = 0; i < 3; i++) {
                                    task.add(intentionSearchBean.getData().getClueReceptionDTO().get(i));
                                }
                            } else {
                                for (int i = 0; i < intentionSearchBean.getData().getClueReceptionDTO().size(); i++) {
                                    task.add(intentionSearchBean.getData().getClueReceptionDTO().get(i));
                                }
                            }

                            if (intentionSearchBean.getData().getReceptionDTO().size() > 3) {
                                for (int i = 0; i < 3; i++) {
                                    customer.add(intentionSearchBean.getData().getReceptionDTO().get(i));
                                }
                            } else {
                                for (int i = 0; i < intentionSearchBean.getData().getReceptionDTO().size(); i++) {
                                    customer.add(intentionSearchBean.getData().getReceptionDTO().get(i));
                                }
                            }

                            if (intentionSearchBean.getData().getOutputReceptionistDTO().size() > 3) {
                                for (int i = 0; i < 3; i++) {
                                    reception.add(intentionSearchBean.getData().getOutputReceptionistDTO().get(i));
                                }
                            } else {
                                for (int i = 0; i < intentionSearchBean.getData().getOutputReceptionistDTO().size(); i++) {
                                    reception.add(intentionSearchBean.getData().getOutputReceptionistDTO().get(i));
                                }
                            }

                            // Section visibility per kind: zero items hides the section, more than
                            // three shows it with its "more" row, and one to three shows it
                            // without. Example: 5 clues give 3 preview rows and a visible
                            // llThread; 2 clues give 2 rows and no llThread.
                            if (intentionSearchBean.getData().getClueListVO().size() == 0) {
                                llAllThread.setVisibility(View.GONE);
                            } else if (intentionSearchBean.getData().getClueListVO().size() > 3) {
                                llAllThread.setVisibility(View.VISIBLE);
                                llThread.setVisibility(View.VISIBLE);
                            } else {
                                llAllThread.setVisibility(View.VISIBLE);
                                llThread.setVisibility(View.GONE);
                            }

                            if (intentionSearchBean.getData().getClueReceptionDTO().size() == 0) {
                                llAllTask.setVisibility(View.GONE);
                            } else if (intentionSearchBean.getData().getClueReceptionDTO().size() > 3) {
                                llAllTask.setVisibility(View.VISIBLE);
                                llTask.setVisibility(View.VISIBLE);
                            } else {
                                llAllTask.setVisibility(View.VISIBLE);
                                llTask.setVisibility(View.GONE);
                            }

                            if (intentionSearchBean.getData().getReceptionDTO().size() == 0) {
                                llAllSubscribe.setVisibility(View.GONE);
                            } else if (intentionSearchBean.getData().getReceptionDTO().size() > 3) {
                                llAllSubscribe.setVisibility(View.VISIBLE);
                                llSubscribe.setVisibility(View.VISIBLE);
                            } else {
                                llAllSubscribe.setVisibility(View.VISIBLE);
                                llSubscribe.setVisibility(View.GONE);
                            }

                            if (intentionSearchBean.getData().getOutputReceptionistDTO().size() == 0) {
                                llAllReception.setVisibility(View.GONE);
                            } else if (intentionSearchBean.getData().getOutputReceptionistDTO().size() > 3) {
                                llAllReception.setVisibility(View.VISIBLE);
                                llReception.setVisibility(View.VISIBLE);
                            } else {
                                llAllReception.setVisibility(View.VISIBLE);
                                llReception.setVisibility(View.GONE);
                            }

                            // The empty state replaces the scroll view only when all four sections
                            // came back empty.
                            if (clue.size() == 0 && task.size() == 0 && customer.size() == 0 && reception.size() == 0) {
                                sc_view.setVisibility(View.GONE);
                                ll_no_search.setVisibility(View.VISIBLE);
                            } else {
                                sc_view.setVisibility(View.VISIBLE);
                                ll_no_search.setVisibility(View.GONE);
                            }

                            // All four adapters are notified because all four lists were rebuilt.
                            adapter.notifyDataSetChanged();
                            adapter1.notifyDataSetChanged();
                            adapter2.notifyDataSetChanged();
                            adapter3.notifyDataSetChanged();
                        } else {
                            // An unsuccessful or data-less response shows the empty state without
                            // notifying the adapters.
                            sc_view.setVisibility(View.GONE);
                            ll_no_search.setVisibility(View.VISIBLE);
                        }
                    }

                    // The base subscriber handles the error first, then the loading dialog is
                    // closed and the adapters are told of the lists the caller cleared.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoading.close();
                        adapter.notifyDataSetChanged();
                        adapter1.notifyDataSetChanged();
                        adapter2.notifyDataSetChanged();
                        adapter3.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Clears the four lists, then fetches the keyword; the adapters are not notified until the
     * response or error arrives.
     */
    private void initUI(String search) {
        clue.clear();
        customer.clear();
        task.clear();
        reception.clear();
        getClueTaskReception(search);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Picks the action by the clicked view's id. Each "more" row starts
        // IntentionSearchSecondActivity with a status "1" to "4" equal to its request code, the
        // current keyword, and comeFrom set to this class's name.
        int id = view.getId();
        if (id == R.id.ll_cancel) {   //取消 退出
            IntentionSearchActivity.this.finish();
        } else if (id == R.id.search_img_delete) {//删除text
            // Clearing resets the keyword to empty and refetches, so the sections show whatever
            // the server returns for an empty keyword.
            search = "";
            task.clear();
            clue.clear();
            customer.clear();
            reception.clear();
            // setText with an empty keyword also hides the delete icon through the TextWatcher.
            editSearchFlow.setText(search);
            initUI(search);
        } else if (id == R.id.ll_subscribe) {// 预约单更多
            startActivityForResult(new Intent(ContextHelper.getContext(), IntentionSearchSecondActivity.class)
                    .putExtra("status", "1")
                    .putExtra("search", search)
                    .putExtra("comeFrom", "IntentionSearchActivity"), 1);
        } else if (id == R.id.ll_task) {// 任务单更多
            startActivityForResult(new Intent(ContextHelper.getContext(), IntentionSearchSecondActivity.class)
                    .putExtra("status", "2")
                    .putExtra("search", search)
                    .putExtra("comeFrom", "IntentionSearchActivity"), 2);
        } else if (id == R.id.ll_thread) {// 线索单更多
            startActivityForResult(new Intent(ContextHelper.getContext(), IntentionSearchSecondActivity.class)
                    .putExtra("status", "3")
                    .putExtra("search", search)
                    .putExtra("comeFrom", "IntentionSearchActivity"), 3);
        } else if (id == R.id.ll_reception) {// 接待单更多
            startActivityForResult(new Intent(ContextHelper.getContext(), IntentionSearchSecondActivity.class)
                    .putExtra("status", "4")
                    .putExtra("search", search)
                    .putExtra("comeFrom", "IntentionSearchActivity"), 4);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @CallSuper
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each ACTION_DOWN, asks isShouldHideKeyBord whether the focused view and the touch
        // call for hiding the keyboard, and if so hides it using that view's window token.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            if (isShouldHideKeyBord(currentFocus, ev)) {
                hideSoftInput(currentFocus.getWindowToken());
            }
        }
        // The event always reaches super, so normal touch handling continues whether or not the
        // keyboard was hidden.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 1 to 5 with RESULT_OK forward the returned Intent as this screen's OK
        // result and finish, so a pick made in a "more" screen reaches this screen's caller.
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(Activity.RESULT_OK, data);
            finish();
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            setResult(Activity.RESULT_OK, data);
            finish();
        } else if (resultCode == RESULT_OK && requestCode == 3) {
            setResult(Activity.RESULT_OK, data);
            finish();
        } else if (resultCode == RESULT_OK && requestCode == 4) {
            setResult(Activity.RESULT_OK, data);
            finish();
        } else if (resultCode == RESULT_OK && requestCode == 5) {
            setResult(Activity.RESULT_OK, data);
            finish();
        } else if (requestCode == 6) {
            clue.clear();
            customer.clear();
            task.clear();
            reception.clear();
        }
    }
}
