/*
 * Shows the details of one sales clue reached from search. onCreate inflates the layout, binds the
 * views, reads the business id from the launching intent and starts one request through
 * CustomerApi. When the response succeeds and carries data, initView fills every bound view from
 * the first returned record only. Code fields such as status, intent level, order type, customer
 * type and clue type become display names through SqlLiteUtil. Date fields are parsed as longs and
 * formatted as yyyy-MM-dd. Yes/no flags become 是 or 否.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.SearchClueDataBean;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.AppUtil;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 搜索页面的二级界面
 */

public class SearchClueIndexActivity extends BaseActivity {

    /**
     * All view fields are filled by ButterKnife.bind in onCreate and stay null until then. Both
     * the header area and the detail list read from the same record, so several pairs of views
     * show the same value.
     */
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.user_img)
    CircleImageView userImg;
    @BindView(R.id.clue_tv_customer_name)
    TextView clueTvCustomerName;
    @BindView(R.id.img_call_phone)
    ImageView imgCallPhone;
    @BindView(R.id.clue_img_customer_sex)
    ImageView clueImgCustomerSex;
    @BindView(R.id.clue_tv_client_sex)
    TextView clueTvClientSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    /**
     * Gets the same customer name as clueTvCustomerName; initView sets both from one getter.
     */
    @BindView(R.id.clue_tv_customer_name_1)
    TextView clueTvCustomerName1;
    @BindView(R.id.clue_tv_clue_status)
    TextView clueTvClueStatus;
    @BindView(R.id.clue_tv_client_intent_level)
    TextView clueTvClientIntentLevel;
    @BindView(R.id.clue_tv_consult)
    TextView clueTvConsult;
    @BindView(R.id.clue_tv_client_clue_num)
    TextView clueTvClientClueNum;
    @BindView(R.id.clue_tv_creat_date)
    TextView clueTvCreatDate;
    @BindView(R.id.clue_tv_client_buy_date)
    TextView clueTvClientBuyDate;
    @BindView(R.id.clue_tv_car_style)
    TextView clueTvCarStyle;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.clue_tv_client_type)
    TextView clueTvClientType;
    @BindView(R.id.clue_tv_client_phone)
    TextView clueTvClientPhone;
    @BindView(R.id.clue_tv_client_intent_car_series)
    TextView clueTvClientIntentCarSeries;
    @BindView(R.id.clue_tv_client_intent_car_package)
    TextView clueTvClientIntentCarPackage;
    @BindView(R.id.clue_tv_client_intent_car_inner_color)
    TextView clueTvClientIntentCarInnerColor;
    @BindView(R.id.clue_tv_client_intent_car_out_color)
    TextView clueTvClientIntentCarOutColor;
    @BindView(R.id.clue_tv_client_issue_date)
    TextView clueTvClientIssueDate;
    @BindView(R.id.clue_tv_client_temperature)
    TextView clueTvClientTemperature;
    @BindView(R.id.clue_tv_client_clue_type)
    TextView clueTvClientClueType;
    @BindView(R.id.clue_tv_client_clue_source)
    TextView clueTvClientClueSource;
    @BindView(R.id.clue_tv_client_area)
    TextView clueTvClientArea;
    @BindView(R.id.clue_tv_client_remark)
    TextView clueTvClientRemark;
    @BindView(R.id.clue_tv_client_clue_status)
    TextView clueTvClientClueStatus;
    @BindView(R.id.clue_tv_client_clue_price)
    TextView clueTvClientCluePrice;
    @BindView(R.id.clue_tv_client_clue_drive)
    TextView clueTvClientClueDrive;
    @BindView(R.id.clue_tv_client_clue_arrive)
    TextView clueTvClientClueArrive;
    @BindView(R.id.ll_car_index)
    LinearLayout llCarIndex;

    /**
     * Comes from the intent extra "customerBusinessId". It is null if the extra is absent and is
     * passed to the request as it is.
     */
    private String customerBusinessId;

    /**
     * The steps must keep their order. The layout is set before ButterKnife.bind so the views
     * exist, and the id is read before getClientIndex uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_clue_index);
        // Tints the status bar with the app's deep-sky-blue colour at full strength (1f).
        StatusBarUtil.setStatusColor(getWindow(), ContextCompat.getColor(this, R.color.zeplin_deep_sky_blue), 1f);
        ButterKnife.bind(this);
        customerBusinessId = getIntent().getStringExtra("customerBusinessId");
        // The left text acts as a back button. It finishes the activity first and then reports the
        // click to Sensors Data.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SearchClueIndexActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        getClientIndex();
    }

    //请求客户信息
    private void getClientIndex() {
        // Builds a new CustomerApi proxy on each call from the Retrofit instance, using the
        // context from ContextHelper.
        CustomerApi customerApi = RetrofitUtils.getInstance(ContextHelper.getContext()).getRetrofit().create(CustomerApi.class);
        customerApi.queryClueListByCustomerOrPhone(customerBusinessId, 1, 1, "", "", "","")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<SearchClueDataBean>(loading, ContextHelper.getContext()) {
                    @Override
                    public void onNext(final SearchClueDataBean result) {
                        // If the server reports failure or sends no data, nothing is drawn and the
                        // views keep their layout defaults.
                        if (result.isSuccess()) {
                            if (result.getData() != null) {
                                initView(result);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Lets the base subscriber handle the error first, then closes the loading
                        // indicator itself.
                        super.onError(e);
                        loading.close();
                    }
                });
    }


    /**
     * Turns null into "" and anything else into its String.valueOf text; for example, an Integer 5
     * becomes "5". This keeps "null" out of the joined area text.
     */
    private String emptyIfNull(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Reads only record 0 of the returned list. An empty list leaves every view as inflated and
     * sets no dial listener.
     */
    private void initView(final SearchClueDataBean result) {
        if (result.getData().getRecords().size() > 0) {
            if (!TextUtils.isEmpty(result.getData().getRecords().get(0).getOrderType())) {
                // Shows the order type's display name only when a code is present; otherwise the
                // layout text stays.
                tvOrderType.setText(SqlLiteUtil.getTcNameByCode(this, result.getData().getRecords().get(0).getOrderType()));
            }
            clueTvCustomerName.setText(result.getData().getRecords().get(0).getCustomerName());
            clueTvCustomerName1.setText(result.getData().getRecords().get(0).getCustomerName());

            // Gender is an int code. It only matters inside the customer-type check below, so the
            // sex row is untouched for other or empty customer types.
            int genders = result.getData().getRecords().get(0).getGender();
            if (!TextUtils.isEmpty(result.getData().getRecords().get(0).getCustomerType())) {
                if ("15231001".equals(result.getData().getRecords().get(0).getCustomerType())) {//个人
                    // With gender 10021001 the row shows the male icon and "先生"; with 10021002 it
                    // shows the female icon and "女士".
                    if (10021001 == genders) {//男士
                        llSex.setVisibility(View.VISIBLE);
                        clueImgCustomerSex.setImageResource(R.mipmap.icon_male);
                        clueTvClientSex.setText("先生");
                    } else if (10021002 == genders) {//女士
                        llSex.setVisibility(View.VISIBLE);
                        clueImgCustomerSex.setImageResource(R.mipmap.icon_female);
                        clueTvClientSex.setText("女士");
                    } else {
                        // For any other gender code the row is hidden, although its text is still
                        // set to "未知".
                        llSex.setVisibility(View.GONE);
                        clueTvClientSex.setText("未知");
                    }
                } else if ("15231003".equals(result.getData().getRecords().get(0).getCustomerType())) {//企业
                }
            }
            // The header status and the detail status get the same looked-up name. Both are
            // cleared to "" when the code is empty.
            if (!TextUtils.isEmpty(result.getData().getRecords().get(0).getClueStatus())) {
                clueTvClueStatus.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(),
                        result.getData().getRecords().get(0).getClueStatus()));
                clueTvClientClueStatus.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(),
                        result.getData().getRecords().get(0).getClueStatus()));
            } else {
                clueTvClueStatus.setText("");
                clueTvClientClueStatus.setText("");
            }
            if (!TextUtils.isEmpty(result.getData().getRecords().get(0).getIntentLevel())) {
                clueTvClientIntentLevel.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(),
                        result.getData().getRecords().get(0).getIntentLevel()));
            } else {
                clueTvClientIntentLevel.setText("");
            }
            // The car style line and the intended car series below both show getBrandSeriesColor.
            clueTvCarStyle.setText(result.getData().getRecords().get(0).getBrandSeriesColor());
            if (!TextUtils.isEmpty(result.getData().getRecords().get(0).getCaeateAt())) {
                // Long.valueOf needs the string to be a plain decimal integer before DateUtil
                // formats it as yyyy-MM-dd. The empty check above only skips empty or null text.
                String timeCreat = DateUtil.longToDateString(Long.valueOf(result.getData().getRecords().get(0).getCaeateAt()), "yyyy-MM-dd");
                clueTvCreatDate.setText(timeCreat);
            } else {
                clueTvCreatDate.setText("");
            }
            if (!TextUtils.isEmpty(result.getData().getRecords().get(0).getBookingDate())) {
                // The booking date is parsed and formatted the same way as the creation date and
                // shown in the buy-date view.
                String time = DateUtil.longToDateString(Long.valueOf(result.getData().getRecords().get(0).getBookingDate()), "yyyy-MM-dd");
                clueTvClientBuyDate.setText(time);
            } else {
                clueTvClientBuyDate.setText("");
            }
            if (!TextUtils.isEmpty(result.getData().getRecords().get(0).getCustomerType())) {
                // The customer type that drove the sex branch above is shown here as its looked-up
                // display name.
                clueTvClientType.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), result.getData().getRecords().get(0).getCustomerType()));
            } else {
                clueTvClientType.setText("");
            }
            clueTvClientPhone.setText(result.getData().getRecords().get(0).getMobilePhone());
            clueTvClientIntentCarSeries.setText(result.getData().getRecords().get(0).getBrandSeriesColor());
            clueTvClientIntentCarPackage.setText(result.getData().getRecords().get(0).getInteYearStyleName());
            clueTvClientIntentCarInnerColor.setText(result.getData().getRecords().get(0).getInteriorColor());
            clueTvConsult.setText(result.getData().getRecords().get(0).getConsultantName());
            clueTvClientClueNum.setText(result.getData().getRecords().get(0).getClueCountNum());
            clueTvClientIntentCarOutColor.setText(result.getData().getRecords().get(0).getInteColourName());
            if (!TextUtils.isEmpty(result.getData().getRecords().get(0).getManufacturerIssueDate())) {
                // The manufacturer issue date follows the same long-to-yyyy-MM-dd path as the
                // other dates.
                String timeDate = DateUtil.longToDateString(Long.valueOf(result.getData().getRecords().get(0).getManufacturerIssueDate()), "yyyy-MM-dd");
                clueTvClientIssueDate.setText(timeDate);
            } else {
                clueTvClientIssueDate.setText("");
            }
            if (!TextUtils.isEmpty(result.getData().getRecords().get(0).getTemperature())) {
                // The temperature is shown as stored, with no code lookup, unlike clue type just
                // below.
                clueTvClientTemperature.setText(result.getData().getRecords().get(0).getTemperature());
            } else {
                clueTvClientTemperature.setText("");
            }
            if (!TextUtils.isEmpty(result.getData().getRecords().get(0).getClueType())) {
                clueTvClientClueType.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), result.getData().getRecords().get(0).getClueType()));
            } else {
                clueTvClientClueType.setText("");
            }
            if (!TextUtils.isEmpty(result.getData().getRecords().get(0).getClueSourceName())) {
                // The source is already a name, so it is shown directly; empty or null shows "".
                clueTvClientClueSource.setText(result.getData().getRecords().get(0).getClueSourceName());
            } else {
                clueTvClientClueSource.setText("");
            }
            // The parts are joined with no separator. A missing part is shown as empty, so
            // "Jiangsu" + null + "Gulou" shows as "JiangsuGulou".
            clueTvClientArea.setText(emptyIfNull(result.getData().getRecords().get(0).getProvinceName()) +
                    emptyIfNull(result.getData().getRecords().get(0).getCityName()) +
                    emptyIfNull(result.getData().getRecords().get(0).getDistrictName()));
            // The remark is passed to setText directly without an empty check.
            clueTvClientRemark.setText(result.getData().getRecords().get(0).getRemark());
            // The listener captures this response. Running initView again replaces the listener,
            // so a tap always dials the latest record's phone number.
            imgCallPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Opens the dialer only when a phone number exists. The click is reported to
                    // Sensors Data either way.
                    if (!TextUtils.isEmpty(result.getData().getRecords().get(0).getMobilePhone())) {
                        AppUtil.callDial(ContextHelper.getContext(),
                                result.getData().getRecords().get(0).getMobilePhone());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Flag mapping: "0" shows 否 and "1" shows 是. Any other value, null included, leaves
            // the view's existing text, so null keeps the layout default.
            String isArrival = result.getData().getRecords().get(0).getIsArrived();
            if ("0".equals(isArrival)) {
                clueTvClientClueArrive.setText("否");
            } else if ("1".equals(isArrival)) {
                clueTvClientClueArrive.setText("是");
            }
            // The test-drive flag uses the same "0"/"1" mapping as the arrival flag.
            String isTestDrive = result.getData().getRecords().get(0).getIsTestDrive();
            if ("0".equals(isTestDrive)) {
                clueTvClientClueDrive.setText("否");
            } else if ("1".equals(isTestDrive)) {
                clueTvClientClueDrive.setText("是");
            }
            // The quote flag uses the same mapping and goes into the price view.
            String isQuoted = result.getData().getRecords().get(0).getIsQuote();
            if ("0".equals(isQuoted)) {
                clueTvClientCluePrice.setText("否");
            } else if ("1".equals(isQuoted)) {
                clueTvClientCluePrice.setText("是");
            }
        }
    }
}
