/*
 * Shows one customer record and lets the user submit an audit decision on it or hand it to a
 * salesperson. Each onStart loads the record through potentialCustomerDetail, fills the header
 * views, builds the two fragment argument bundles, and only then attaches the tab listener and
 * click handlers. A "refresh" broadcast reloads through getClueDetail instead, which fills the
 * same views and bundles from a different response type. Approving, rejecting and returning from
 * the sales selection screen each broadcast CART_BROADCAST_DEFEAT with data "refresh" and then
 * close the screen.
 */
package com.galnovex.dms.cyx;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.melnykov.fab.FloatingActionButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.app.BaseApplcation;
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBean;
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBeanTel;
import com.galnovex.dms.cyx.bean.IMStateBean;
import com.galnovex.dms.cyx.fragments.ContanctRecordsFragment;
import com.galnovex.dms.cyx.fragments.CustomerInfoFragment;
import com.galnovex.dms.cyx.ss.activity.SelectSalesActivity;
import com.galnovex.dms.cyx.ss.bean.TelManagerDe;
import com.galnovex.dms.cyx.ss.customer.MyScrollView;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.utils.AppUtil;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One onClick switch serves both the bound header and bottom views and the rows of the popup. The
 * live screen is published through the public static instance field.
 */
public class CustomerInfoDetailTelManagerActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_plan_hour)
    TextView tvPlanHour;
    @BindView(R.id.tv_clue_relevant)
    TextView tvClueRelevant;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rbt_base_one)
    RadioButton rbtBaseOne;
    @BindView(R.id.rbt_base_two)
    RadioButton rbtBaseTwo;
    @BindView(R.id.rb_base)
    RadioGroup rbBase;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.user_img)
    CircleImageView userImg;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    @BindView(R.id.re_parent)
    RelativeLayout reParent;
    @BindView(R.id.tv_hand_car)
    TextView tvHandCar;
    @BindView(R.id.tv_to_hand_car)
    TextView tvToHandCar;
    @BindView(R.id.tv_inshop)
    TextView tvInshop;
    @BindView(R.id.tv_test_drive)
    TextView tvTestDrive;
    @BindView(R.id.tv_to_test_drive)
    TextView tvToTestDrive;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_to_order)
    TextView tvToOrder;
    @BindView(R.id.tv_defeat)
    TextView tvDefeat;
    @BindView(R.id.tv_to_defeat)
    TextView tvToDefeat;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_build_order)
    TextView tvBuildOrder;
    @BindView(R.id.tv_clue_state)
    TextView tvClueState;
    @BindView(R.id.tv_plan_time)
    TextView tvPlanTime;
    @BindView(R.id.fab_action_btn)
    FloatingActionButton fabActionBtn;
    @BindView(R.id.ll_plan)
    LinearLayout llPlan;
    @BindView(R.id.ll_adviser_name_layout)
    LinearLayout llAdviserNameLayout;
    @BindView(R.id.tv_adviser_name)
    TextView tvAdviserName;
    @BindView(R.id.img_hand_car)
    ImageView imgHandCar;
    @BindView(R.id.img_test_drive)
    ImageView imgTestDrive;
    @BindView(R.id.img_order)
    ImageView imgOrder;
    @BindView(R.id.img_inshop)
    ImageView imgInshop;
    @BindView(R.id.img_defeat)
    ImageView imgDefeat;
    @BindView(R.id.ll_inner)
    LinearLayout llInner;
    @BindView(R.id.ll_bottom_layout)
    RelativeLayout llBottomLayout;
    @BindView(R.id.ll_company_layout)
    LinearLayout llCompanyLayout;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.ll_baojia)
    LinearLayout llBaojia;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_shijia)
    LinearLayout llShijia;
    /**
     * Taken from the launching intent. It is sent unchanged in every clueAudit body and forwarded
     * to the sales selection screen.
     */
    private String auditType;
    @BindView(R.id.tv_drive_state)
    TextView tvDriveState;
    /**
     * Assigned only when a response carries a non-empty phone, so a later response with no phone
     * keeps the earlier number. The call, message, floating-button and IM-state paths all read it.
     */
    private String mobilePhone;
    private CustomerInfoFragment customerInfoFragment;
    private ContanctRecordsFragment contanctRecordsFragment;
    /**
     * Shared by the tab listener and hideFragment. It is valid only between beginTransaction and
     * commit within one tab change, so hideFragment must run after beginTransaction.
     */
    private FragmentTransaction transaction;
    /**
     * Both bundles are rebuilt on every detail response. A fragment only sees the new values when
     * a tab change creates a fresh instance from them.
     */
    private Bundle bundleInfo;
    private Bundle bundleRecords;
    private TextView tv_hide;
    private boolean driveing;
    /**
     * Comes from the intent and is copied into both bundles. The value "clue" hides the adviser
     * row in setDataToView.
     */
    public String dataType;
    private String planDate;
    private Intent intent;
    private String isFrom;
    private String isEdit;
    /**
     * Separate from the inherited loading dialog. The audit calls show and close this one
     * themselves, while their subscribers are handed loading.
     */
    DialogCenterLoading mLoading;
    /**
     * Created once in onCreate and reused. showLongClickPop inflates fresh content into it each
     * time it opens.
     */
    private PopupWindow mPopupWindow;
    private TextView tvIm;
    private IMStateBean.DataBean imStateBean;
    private String testDriveStatus;
    private String testDriveStatusNotNull;
    /**
     * Both values come only from the potentialCustomerDetail response and are forwarded to the
     * edit screen from tv_build_order. potentialCustomersId holds the customer business id.
     */
    private String recordVersion;
    private String potentialCustomersId;
    private List<CustomerInfoDetailBean.DataBean.ClueIntentDTOListBean> carTypelistBeans = new ArrayList<>();//获取车型
    private List<String> carTypelistBeansTel = new ArrayList<>();//获取车型
    /**
     * Set in onCreate and again in onStart. It is cleared in onDestroy only if it still points at
     * this screen.
     */
    public static CustomerInfoDetailTelManagerActivity instance;
    /**
     * Read from the intent extra named "actionId". It is the key for both detail requests and is
     * parsed as an int for audit requests.
     */
    private String clueId;
    /**
     * Read only when the launch action equals 线索列表; otherwise potentialCustomerDetail receives
     * null for it.
     */
    private String clueType;
    /**
     * Read from the intent extra named "action". It picks the clue-list layout in onCreate and
     * travels with every audit and sales-selection request.
     */
    private String actionId;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it also receives broadcasts while
     * the screen is stopped in the back stack.
     */
    private MyBroadcastReceiver screenReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_info_detail_tel_manager_activity);
        ButterKnife.bind(this);
        // Tints the status bar to the same blue used for the header.
        StatusBarUtil.setStatusColor(getWindow(), ContextCompat.getColor(this, R.color.zeplin_deep_sky_blue), 1);
        instance = this;
        mLoading = new DialogCenterLoading(this);
        fabActionBtn.setType(1);
        screenReceiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh");
        // Registered with the global registerReceiver, not LocalBroadcastManager. Only intents
        // whose action is exactly "refresh" reach it.
        registerReceiver(screenReceiver, filter);
        clueId = getIntent().getStringExtra("actionId");
        dataType = getIntent().getStringExtra("dataType");
        actionId = getIntent().getStringExtra("action");
        auditType = getIntent().getStringExtra("auditType");
        mPopupWindow = new PopupWindow(this);
        // The popup menu button starts hidden.
        tvMore.setVisibility(View.GONE);
        // When opened from the clue list, the bottom action bar that holds the audit and order
        // buttons is hidden. The floating button, which dials the customer, is shown in its place
        // and clueType is read for the detail request.
        if (!TextUtils.isEmpty(actionId) && actionId.equals("线索列表")) {
            llBottomLayout.setVisibility(View.GONE);
            fabActionBtn.setVisibility(View.VISIBLE);
            clueType = getIntent().getStringExtra("clueType");
            tvClueRelevant.setVisibility(View.GONE);
        }
        if ("beijing".equals("hq") || "arcfox".equals("hq") || "bq".equals("hq")) {
            textView2.setText("客档明细");
        } else {
            textView2.setText("潜客明细");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(screenReceiver);
        // The identity check stops a newer screen that has already replaced instance from being
        // cleared by an older one being destroyed.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reassigned because another screen of this type may have taken the static field while
        // this one was stopped.
        instance = this;
        // Reloads on every return to the foreground. For example, coming back from the edit screen
        // shows the saved changes without a broadcast.
        doGetInfoDataBiz();
    }

    /**
     * @Description: 网络请求进行界面更新
     * @return: void
     */
    private void doGetInfoDataBiz() {
        // The same inherited dialog is passed to CommonSubscriber below.
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .potentialCustomerDetail(clueId, clueType)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CustomerInfoDetailBean>(loading, this) {
                    @Override
                    public void onNext(CustomerInfoDetailBean customerInfoDetailBean) {
                        // An empty response returns early. The views, bundles and listeners from
                        // any earlier load then stay as they were.
                        if (customerInfoDetailBean == null || customerInfoDetailBean.getData() == null) {
                            return;
                        }
                        // Views are filled before the bundles are built, and initFragments must
                        // come after the bundles, because the first tab is created from bundleInfo
                        // during initFragments.
                        setDataToViewWithBiz(customerInfoDetailBean);
                        isEdit = customerInfoDetailBean.getData().getIsEdit();//判断是否可以编辑 10041001可以编辑  10041002不可以编辑
                        bundleInfo = new Bundle();
                        // CustomerInfoFragment reads these keys from its arguments.
                        bundleInfo.putSerializable("customerInfoDetailBean", customerInfoDetailBean.getData());
                        bundleInfo.putSerializable("dataType", dataType);
                        bundleRecords = new Bundle();
                        // On this path "recordsList" carries the customer business id. The refresh
                        // path stores the action list under the same key, and
                        // ContanctRecordsFragment gets whichever bundle was built last.
                        bundleRecords.putSerializable("recordsList",
                                customerInfoDetailBean.getData().getCustomerBusinessId());
                        bundleRecords.putSerializable("phone", customerInfoDetailBean.getData().getMobilePhone());
                        bundleRecords.putSerializable("beginTime", customerInfoDetailBean.getData().getCreatedAt());
                        bundleRecords.putSerializable("userId", customerInfoDetailBean.getData().getPotentialCustomersId());
                        bundleRecords.putSerializable("dataType", dataType);
                        planDate = customerInfoDetailBean.getData().getPlanActionDate();
                        recordVersion = customerInfoDetailBean.getData().getRecordVersion();
                        potentialCustomersId = customerInfoDetailBean.getData().getCustomerBusinessId();
                        // Click handlers are attached only here and in doGetInfoData, so taps on
                        // the header and bottom bar do nothing until a response has arrived.
                        initFragments();
                        initListener();

                    }

                });
    }

    /**
     * @Description: 根据接收数据进行渲染
     * @param: [customerInfoDetailBean]
     * @return: void
     */
    private void setDataToViewWithBiz(CustomerInfoDetailBean customerInfoDetailBean) {
        // Three package names get a different header background color; every other build keeps the
        // layout's color.
        if (BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.isuzu.pre")
                || BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.isuzu")
                || BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.isuzu.test")) {
            reParent.setBackgroundColor(getResources().getColor(R.color.color_4977DD));
        }
        if (!TextUtils.isEmpty(customerInfoDetailBean.getData().getCustomerName())) {
            tvUserName.setText(customerInfoDetailBean.getData().getCustomerName());
        }

        // Gender codes map as follows: 10021001 shows the male icon and 10021002 the female icon.
        // 10021003 or an empty value hides the badge, and any other code leaves the badge as it
        // was.
        if (TextUtils.isEmpty(customerInfoDetailBean.getData().getGender())) {
            tvSex.setVisibility(View.GONE);
        } else if (String.valueOf(customerInfoDetailBean.getData().getGender()).equals("10021001")) {
            tvSex.setVisibility(View.VISIBLE);
            tvSex.setBackgroundResource(R.mipmap.icon_male);

        } else if (String.valueOf(customerInfoDetailBean.getData().getGender()).equals("10021002")) {
            tvSex.setVisibility(View.VISIBLE);
            tvSex.setBackgroundResource(R.mipmap.icon_female);

        } else if (String.valueOf(customerInfoDetailBean.getData().getGender()).equals("10021003")) {
            tvSex.setVisibility(View.GONE);
        }
        // The level badge shows the display name that SqlLiteUtil maps from the intent-level code.
        // When no intent level is present it falls back to the temperature code, and in that case
        // no background is applied.
        if (!TextUtils.isEmpty(customerInfoDetailBean.getData().getIntentLevel())) {
            tvUserLevel.setText(SqlLiteUtil.getTcNameByCode(this, customerInfoDetailBean.getData().getIntentLevel()));
            if (BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq.test")
                    || BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq")) {
                tvUserLevel.setTextColor(getResources().getColor(R.color.white));
            }
            // In the two hq packages the white color set just above is replaced here for C, D and
            // unknown levels, because setLevelBG always sets the text color as well.
            setLevelBG(tvUserLevel, tvUserLevel, customerInfoDetailBean.getData().getIntentLevel());
        } else {
            tvUserLevel.setText(SqlLiteUtil.getTcNameByCode(this, customerInfoDetailBean.getData().getTemperature()));
            if (BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq.test")
                    || BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq")) {
                tvUserLevel.setTextColor(getResources().getColor(R.color.white));
            }
        }

        // mobilePhone is replaced only by a non-empty value.
        if (!TextUtils.isEmpty(customerInfoDetailBean.getData().getMobilePhone())) {
            mobilePhone = customerInfoDetailBean.getData().getMobilePhone();
        }

        // The loop does not break, so if several entries have isMainIntent 10041001 the last one
        // wins. With entries [X(10041002), Y(10041001)] the view shows Y. The record-level
        // intentCar is used only when the list is null or empty.
        carTypelistBeans = customerInfoDetailBean.getData().getClueIntentDTOList();//获取车型
        if (carTypelistBeans != null && carTypelistBeans.size() > 0) {
            for (int i = 0; i < carTypelistBeans.size(); i++) {
                if (carTypelistBeans.get(i).getIsMainIntent().equals("10041001")) {
                    tvPhone.setText(carTypelistBeans.get(i).getIntentCar());
                }
            }
        } else {
            if (!TextUtils.isEmpty(customerInfoDetailBean.getData().getIntentCar())) {
                tvPhone.setText(customerInfoDetailBean.getData().getIntentCar());
            }
        }
        // The drive-state tag and the plan row are hidden by default; only the company customer
        // type shows the tag again below.
        tvDriveState.setVisibility(View.GONE);
        llPlan.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(customerInfoDetailBean.getData().getClueStatus())) {
            tvClueState.setText(SqlLiteUtil.getTcNameByCode(this, customerInfoDetailBean.getData().getClueStatus()));
        }
        if (!TextUtils.isEmpty(customerInfoDetailBean.getData().getClueStatus())) {
            tvClueState.setText(SqlLiteUtil.getTcNameByCode(this, customerInfoDetailBean.getData().getClueStatus()));
        }
        if (!TextUtils.isEmpty(customerInfoDetailBean.getData().getConsultantTeleName())) {
            tvAdviserName.setText(customerInfoDetailBean.getData().getConsultantTeleName());
        }
        // Customer type 15231003 shows the company row, using customerName as the company and
        // contactName as the person, and shows the type name as a tag. Type 15231001 hides the
        // company row and uses customerName as the person. Other types change nothing.
        if (!TextUtils.isEmpty(customerInfoDetailBean.getData().getCustomerType())) {
            if (customerInfoDetailBean.getData().getCustomerType().equals("15231003")) {
                llCompanyLayout.setVisibility(View.VISIBLE);
                tvDriveState.setVisibility(View.VISIBLE);
                tvCompany.setText(customerInfoDetailBean.getData().getCustomerName());
                tvUserName.setText(customerInfoDetailBean.getData().getContactName());
                tvDriveState.setText(SqlLiteUtil.getTcNameByCode(this, customerInfoDetailBean.getData().getCustomerType()));
            } else if (customerInfoDetailBean.getData().getCustomerType().equals("15231001")) {
                llCompanyLayout.setVisibility(View.GONE);
                tvUserName.setText(customerInfoDetailBean.getData().getCustomerName());
                tvDriveState.setVisibility(View.GONE);
            }
        }
        // Scrolls the page back so llInner sits at the top after each fill.
        scrollView.smoothScrollTo(0, llInner.getTop());
    }


    /**
     * Looks up the display name for the level code and picks a background and text color from it.
     * H, A and B get their own shape with white text, C and D get their shape with color_level_tv,
     * and anything else gets the plain shape with color_level_tv. Both parameters may be the same
     * view, as in the only call here. For example, a code whose name is "B" gets quality_shape_b
     * and white text.
     */
    public void setLevelBG(TextView levelView, TextView textView, String intentLevelC) {

        String tcNameByCode = SqlLiteUtil.getTcNameByCode(this, intentLevelC);
        if ("H".equals(tcNameByCode)) {
            levelView.setBackgroundResource(R.drawable.quality_shape_h);//h级别
            textView.setTextColor(getResources().getColor(R.color.white));
        } else if ("A".equals(tcNameByCode)) {
            levelView.setBackgroundResource(R.drawable.quality_shape_a);//a级别
            textView.setTextColor(getResources().getColor(R.color.white));
        } else if ("B".equals(tcNameByCode)) {
            levelView.setBackgroundResource(R.drawable.quality_shape_b);//b级别
            textView.setTextColor(getResources().getColor(R.color.white));
        } else if ("C".equals(tcNameByCode)) {
            levelView.setBackgroundResource(R.drawable.quality_shape_c);//c级别
            textView.setTextColor(getResources().getColor(R.color.color_level_tv));
        } else if ("D".equals(tcNameByCode)) {
            levelView.setBackgroundResource(R.drawable.quality_shape_d);//d级别
            textView.setTextColor(getResources().getColor(R.color.color_level_tv));
        } else {
            levelView.setBackgroundResource(R.drawable.quality_shape);
            textView.setTextColor(getResources().getColor(R.color.color_level_tv));
        }
    }

    /**
     * Runs after every detail response. Setting the same listener again simply replaces the
     * previous one. The popup rows get their listeners separately in showLongClickPop.
     */
    private void initListener() {
        tvLeft.setOnClickListener(this);
        llShijia.setOnClickListener(this);
        llPhone.setOnClickListener(this);
        llBaojia.setOnClickListener(this);
        llOrder.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        tvBuildOrder.setOnClickListener(this);
        fabActionBtn.setOnClickListener(this);

    }

    /**
     * Reload path used by the broadcast receiver. It fetches a CustomerInfoDetailBeanTel through
     * getClueDetail and rebuilds both bundles. It does not update isEdit, recordVersion or
     * potentialCustomersId, which keep their values from the last potentialCustomerDetail load.
     */
    private void doGetInfoData() {
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getClueDetail(clueId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CustomerInfoDetailBeanTel>(loading, this) {
                    @Override
                    public void onNext(CustomerInfoDetailBeanTel customerInfoDetailBean) {
                        if (customerInfoDetailBean == null || customerInfoDetailBean.getData() == null) {
                            return;
                        }
                        setDataToView(customerInfoDetailBean);
                        bundleInfo = new Bundle();
                        bundleInfo.putSerializable("customerInfoDetailBean", customerInfoDetailBean.getData());
                        bundleInfo.putSerializable("dataType", dataType);
                        bundleRecords = new Bundle();
                        // The action list is cast to Serializable so it can travel in the
                        // fragment's arguments.
                        bundleRecords.putSerializable("recordsList",
                                (Serializable) customerInfoDetailBean.getData().getActionList());
                        bundleRecords.putSerializable("dataType", dataType);
                        initFragments();
                        initListener();
                    }


                });
    }

    /**
     * Fills the header from the getClueDetail response. Compared with setDataToViewWithBiz it
     * skips the package-specific background and the level colors. It takes the adviser name from
     * getConsult, and for company customers it keeps customerName as the person name.
     */
    private void setDataToView(CustomerInfoDetailBeanTel customerInfoDetailBean) {
        // Records opened with dataType "clue" hide the adviser row; every other value, including
        // null, shows it.
        if (!TextUtils.isEmpty(dataType) && dataType.equals("clue")) {
            llAdviserNameLayout.setVisibility(View.GONE);
        } else {
            llAdviserNameLayout.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(customerInfoDetailBean.getData().getCustomerName())) {
            tvUserName.setText(customerInfoDetailBean.getData().getCustomerName());
        }

        if (TextUtils.isEmpty(customerInfoDetailBean.getData().getGender())) {
            tvSex.setVisibility(View.GONE);
        } else if (String.valueOf(customerInfoDetailBean.getData().getGender()).equals("10021001")) {
            tvSex.setVisibility(View.VISIBLE);
            tvSex.setBackgroundResource(R.mipmap.icon_male);

        } else if (String.valueOf(customerInfoDetailBean.getData().getGender()).equals("10021002")) {
            tvSex.setVisibility(View.VISIBLE);
            tvSex.setBackgroundResource(R.mipmap.icon_female);

        } else if (String.valueOf(customerInfoDetailBean.getData().getGender()).equals("10021003")) {
            tvSex.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(customerInfoDetailBean.getData().getIntentLevel())) {
            tvUserLevel.setText(SqlLiteUtil.getTcNameByCode(this, customerInfoDetailBean.getData().getIntentLevel()));
        } else {
            tvUserLevel.setText(SqlLiteUtil.getTcNameByCode(this, customerInfoDetailBean.getData().getTemperature()));
        }

        if (!TextUtils.isEmpty(customerInfoDetailBean.getData().getMobilePhone())) {
            mobilePhone = customerInfoDetailBean.getData().getMobilePhone();
        }
        // A non-empty intent list always shows its first entry. An empty list falls back to
        // inteCarType.
        carTypelistBeansTel = customerInfoDetailBean.getData().getIntentClueList();
        if (carTypelistBeansTel.size() > 0) {
            for (int i = 0; i < carTypelistBeansTel.size(); i++) {
                tvPhone.setText(carTypelistBeansTel.get(0));
            }
        } else {
            if (!TextUtils.isEmpty(customerInfoDetailBean.getData().getInteCarType())) {
                tvPhone.setText(customerInfoDetailBean.getData().getInteCarType());
            }
        }
        tvDriveState.setVisibility(View.GONE);
        llPlan.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(customerInfoDetailBean.getData().getClueStatus())) {
            tvClueState.setText(SqlLiteUtil.getTcNameByCode(this, customerInfoDetailBean.getData().getClueStatus()));
        }

        if (!TextUtils.isEmpty(customerInfoDetailBean.getData().getConsult())) {
            tvAdviserName.setText(customerInfoDetailBean.getData().getConsult());
        }

        if (!TextUtils.isEmpty(customerInfoDetailBean.getData().getCustomerType())) {
            if (customerInfoDetailBean.getData().getCustomerType().equals("15231003")) {
                llCompanyLayout.setVisibility(View.VISIBLE);
                tvDriveState.setVisibility(View.VISIBLE);
                tvCompany.setText(customerInfoDetailBean.getData().getCustomerName());
                tvDriveState.setText(SqlLiteUtil.getTcNameByCode(this, customerInfoDetailBean.getData().getCustomerType()));
            } else if (customerInfoDetailBean.getData().getCustomerType().equals("15231001")) {
                llCompanyLayout.setVisibility(View.GONE);
                tvUserName.setText(customerInfoDetailBean.getData().getCustomerName());
                tvDriveState.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Installs the tab listener and then selects the first tab. The check call runs the listener
     * when the selection changes, which builds CustomerInfoFragment from bundleInfo.
     */
    private void initFragments() {
        rbBase.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SensorsDataInstrumented
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab change opens a new transaction, hides both fragments, then removes and
                // re-adds the chosen one. As a result the tab always shows a fragment built from
                // the latest bundle.
                FragmentManager fm = getSupportFragmentManager();
                transaction = fm.beginTransaction();
                hideFragment();

                switch (checkedId) {
                    case R.id.rbt_base_one:
                        // The first switch only adds the fragment. Later switches remove the old
                        // instance and add a new one so that a rebuilt bundleInfo is picked up.
                        if (customerInfoFragment == null) {
                            customerInfoFragment = new CustomerInfoFragment();
                            customerInfoFragment.setArguments(bundleInfo);
                            transaction.add(R.id.fragment_container, customerInfoFragment);
                        } else {
                            transaction.remove(customerInfoFragment);
                            customerInfoFragment = new CustomerInfoFragment();
                            customerInfoFragment.setArguments(bundleInfo);
                            transaction.add(R.id.fragment_container, customerInfoFragment);
                        }
                        transaction.show(customerInfoFragment);
                        break;
                    case R.id.rbt_base_two:

                        // Works the same way as the first tab, but for the records fragment and
                        // bundleRecords.
                        if (contanctRecordsFragment == null) {
                            contanctRecordsFragment = new ContanctRecordsFragment();
                            contanctRecordsFragment.setArguments(bundleRecords);
                            transaction.add(R.id.fragment_container, contanctRecordsFragment);
                        } else {
                            transaction.remove(contanctRecordsFragment);
                            contanctRecordsFragment = new ContanctRecordsFragment();
                            contanctRecordsFragment.setArguments(bundleRecords);
                            transaction.add(R.id.fragment_container, contanctRecordsFragment);
                        }
                        transaction.show(contanctRecordsFragment);
                    // The second tab falls through into default, whose break ends the switch.
                    default:
                        break;
                }
                // All the hide, remove, add and show steps are applied together at this single
                // commit.
                transaction.commit();
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
        // Until this runs, neither fragment exists in the container.
        rbBase.check(R.id.rbt_base_one);
    }

    /**
     * Adds hide steps for whichever fragments exist to the transaction already opened by the tab
     * listener. Calling it with no open transaction would fail.
     */
    private void hideFragment() {
        if (customerInfoFragment != null) {
            transaction.hide(customerInfoFragment);
        }
        if (contanctRecordsFragment != null) {
            transaction.hide(contanctRecordsFragment);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Dispatches both the bound views and the popup rows, since showLongClickPop points them
        // all at this listener.
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_more:
                showLongClickPop();
                break;

            case R.id.tv_plan:
                if (isFrom.equals("AppointmentDetailActivity")) {
                    Toast.makeText(this, "目前暂没有跟进计划", Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(this, ClueFlowNewActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_build_order:
                // isEdit is set only by doGetInfoDataBiz. 10041002 blocks the edit screen; any
                // other value opens it with the record version and business id.
                if (isEdit.equals("10041002")) {
                    Toast.makeText(this, "该线索不可编辑", Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(this, EditArchievActivityTel.class);
                    intent.putExtra("inShop", "");
                    intent.putExtra("isFrom", "CustomerInfoDetailTelManagerActivity");
                    intent.putExtra("recordVersion", recordVersion);
                    intent.putExtra("customerBusinessId", potentialCustomersId);
                    startActivity(intent);
                }
                break;
            case R.id.ll_order:
                // Opens sales selection with request code 2. onActivityResult treats any return
                // from it as finished work.
                startActivityForResult(new Intent(this, SelectSalesActivity.class).putExtra("isFrom","CustomerInfoDetailTelManagerActivity").putExtra("clueRecordIds", clueId).putExtra("dataTypes",dataType).putExtra("auditType",auditType).putExtra("actionId",actionId),2);
                break;
            case R.id.ll_shijia:
                // Submits audit result "0" directly, with no confirmation step.
                postApproval();
                break;
            case R.id.ll_baojia://拒绝
                reject();
                break;
            // The IM row only closes the popup.
            case R.id.re_im://发IM
                mPopupWindow.dismiss();
                break;
            // Each dial and message path first checks that mobilePhone is set, and shows a toast
            // instead when it is empty.
            case R.id.re_call://打电话

                if (!TextUtils.isEmpty(mobilePhone)) {
                    AppUtil.callDial(CustomerInfoDetailTelManagerActivity.this, mobilePhone);
                } else {
                    Toast.makeText(CustomerInfoDetailTelManagerActivity.this, "没有有效的电话号码", Toast.LENGTH_SHORT).show();
                }
                mPopupWindow.dismiss();
                break;
            case R.id.re_msg://发短信
                if (!TextUtils.isEmpty(mobilePhone)) {
                    AppUtil.sendMessageNoContent(CustomerInfoDetailTelManagerActivity.this, mobilePhone);
                } else {
                    Toast.makeText(CustomerInfoDetailTelManagerActivity.this, "没有有效的电话号码", Toast.LENGTH_SHORT).show();
                }
                mPopupWindow.dismiss();
                break;
            case R.id.tv_hide:
                mPopupWindow.dismiss();
                break;
            // The bottom phone row and the floating button both dial the number directly.
            case R.id.ll_phone:
                if (!TextUtils.isEmpty(mobilePhone)) {
                    AppUtil.callDial(CustomerInfoDetailTelManagerActivity.this, mobilePhone);
                } else {
                    Toast.makeText(CustomerInfoDetailTelManagerActivity.this, "没有有效的电话号码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.fab_action_btn:
                if (!TextUtils.isEmpty(mobilePhone)) {
                    AppUtil.callDial(CustomerInfoDetailTelManagerActivity.this, mobilePhone);
                } else {
                    Toast.makeText(CustomerInfoDetailTelManagerActivity.this, "没有有效的电话号码", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
        // Reports every click to the analytics helper, whichever case ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sends one audit entry with result "0", an empty reason and the record's clue id, dataType
     * and action. It also sends the screen's auditType and an empty consults value. clueId must
     * parse as an int; otherwise Integer.parseInt throws NumberFormatException before any request
     * is made.
     */
    private void postApproval() {
        //审批接口
        List<TelManagerDe> list = new ArrayList<>();
        TelManagerDe de = new TelManagerDe("0", Integer.parseInt(clueId), "", dataType, actionId);
        list.add(de);
        Map<String, Object> map = new HashMap<>();
        map.put("auditType", auditType);
        map.put("clueAuditDetails", list);
        map.put("consults", "");
        // mLoading is closed in both onNext and onError below.
        mLoading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .clueAudit(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The intent goes out both locally and globally so that receivers of
                        // either kind see it. Its action is not "refresh", so this screen's own
                        // receiver does not reload before finish.
                        Intent intent = new Intent("android.intent.action.CART_BROADCAST_DEFEAT");
                        intent.putExtra("data", "refresh");
                        LocalBroadcastManager.getInstance(CustomerInfoDetailTelManagerActivity.this).sendBroadcast(intent);
                        sendBroadcast(intent);
                        finish();
                        mLoading.close();
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        mLoading.close();
                    }
                });
    }

    /**
     * Opens the reject bottom sheet. Only when a reason is chosen does it send a "1" entry
     * carrying that reason, with the same body layout and success handling as postApproval.
     */
    private void reject() {
        // s is the reason passed back by the sheet's callback.
        BottomUIUtils.telManagerSelectRejectView(this, s -> {
            List<TelManagerDe> list = new ArrayList<>();
            TelManagerDe de = new TelManagerDe("1", Integer.parseInt(clueId), s, dataType, actionId);
            list.add(de);
            Map<String, Object> map = new HashMap<>();
            map.put("auditType", auditType);
            map.put("clueAuditDetails", list);
            map.put("consults", "");
            mLoading.show();
            RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                    .clueAudit(NetUtil.mapToJsonBody(map))
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                        @Override
                        public void onNext(JsonObject jsonObject) {
                            Intent intent = new Intent("android.intent.action.CART_BROADCAST_DEFEAT");
                            intent.putExtra("data", "refresh");
                            LocalBroadcastManager.getInstance(CustomerInfoDetailTelManagerActivity.this).sendBroadcast(intent);
                            sendBroadcast(intent);
                            finish();
                            mLoading.close();
                        }

                        @Override
                        public void onError(Throwable ex) {
                            super.onError(ex);
                            mLoading.close();
                        }
                    });

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK opens the reject sheet again.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            data.getStringExtra("remark");
            reject();
        }else if(requestCode == 2) {
            Intent intent = new Intent("android.intent.action.CART_BROADCAST_DEFEAT");
            intent.putExtra("data", "refresh");
            LocalBroadcastManager.getInstance(CustomerInfoDetailTelManagerActivity.this).sendBroadcast(intent);
            sendBroadcast(intent);
            finish();
        }
    }

    /**
     * Builds and shows the contact popup over the bottom bar. It wires the IM, message, call and
     * hide rows to onClick and starts the IM-state lookup.
     */
    @SuppressLint("WrongConstant")
    private void showLongClickPop() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.long_click_pop, null);
        mPopupWindow.setContentView(inflate);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable together with outside-touchable lets a tap outside the
        // popup dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // The offsets use whatever measured size the content reports. For example, with a popup of
        // 200x150 and a bar of 1080x120, offsetX = |200-1080| = 880 and offsetY = -(150+120) =
        // -270. The popup is therefore shown at y offset -810 below the bar's anchor.
        int popupWidth = mPopupWindow.getContentView().getMeasuredWidth();
        int popupHeight = mPopupWindow.getContentView().getMeasuredHeight();
        int offsetX = Math.abs(popupWidth - llBottomLayout.getWidth());
        int offsetY = -(popupHeight + llBottomLayout.getHeight());
        mPopupWindow.showAsDropDown(llBottomLayout, offsetX, offsetY * 3);
        mPopupWindow.setTouchable(true);
        // Returning false lets every touch go on to the popup's normal handling.
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // setSoftInputMode replaces the previous value, so ADJUST_RESIZE is the mode that stays.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        RelativeLayout re_im = (RelativeLayout) mPopupWindow.getContentView().findViewById(R.id.re_im);
        RelativeLayout re_msg = (RelativeLayout) mPopupWindow.getContentView().findViewById(R.id.re_msg);
        RelativeLayout re_call = (RelativeLayout) mPopupWindow.getContentView().findViewById(R.id.re_call);
        tv_hide = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_hide);
        tvIm = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_im);
        // The IM icon starts disabled and grey-labelled until doGetImState reports that IM is
        // available.
        tvIm.setBackgroundResource(R.mipmap.icon_im_unlable);
        tvIm.setEnabled(false);
        doGetImState();
        re_im.setOnClickListener(this);
        re_msg.setOnClickListener(this);
        re_call.setOnClickListener(this);
        tv_hide.setOnClickListener(this);
    }

    /**
     * 判断IM是否显示
     */
    private void doGetImState() {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getImState("hq", this.mobilePhone)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<IMStateBean>(loading, this) {
                    @Override
                    public void onNext(IMStateBean imStateBean) {
                        // If the response is not a success, the icon stays disabled as
                        // showLongClickPop left it.
                        if (imStateBean.isSuccess()) {
                            CustomerInfoDetailTelManagerActivity.this.imStateBean = imStateBean.getData();
                            // A useful code of 20001001 enables the IM icon; any other code shows
                            // the grey icon and keeps it disabled.
                            if (CustomerInfoDetailTelManagerActivity.this.imStateBean.getUseful().equals("20001001")) {
                                tvIm.setBackgroundResource(R.mipmap.icon_im_customer);
                                tvIm.setEnabled(true);
                            } else {
                                tvIm.setBackgroundResource(R.mipmap.icon_xiaoxi_gray);
                                tvIm.setEnabled(false);
                            }
                        }
                    }
                });
    }

    /**
     * Any "refresh" intent triggers a reload through getClueDetail, whatever extras it carries.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            doGetInfoData();
        }
    }
}
