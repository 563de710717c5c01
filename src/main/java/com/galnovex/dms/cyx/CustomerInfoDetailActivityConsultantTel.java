/*
 * Shows one potential customer's details to a telephone-sales adviser. It loads the record by the
 * id passed in the launching intent, fills the header views, keeps the fetched fields for later
 * screens, and hosts two fragments that a radio group switches between. doGetInfoData is the
 * central path: onStart, a "refresh" broadcast and every onActivityResult call it, and its success
 * callback asks doZhiHuiPhone for a relay number, renders through setDataToView, copies fields
 * into activity state and attaches the click listeners. onClick reads that state to open the
 * follow-up plan, edit, related-clue and call-record screens, to place a call, or to show two
 * popup menus. Event bus messages push data into the fragments and rebuild their arguments and the
 * tab listener.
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
import android.text.TextUtils;
import android.util.Log;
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

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.ui.dudu.manager.DuDuManager;
import com.galnovex.cyximextendlib.ui.im.activity.ConversationActivity;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.app.BaseApplcation;
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBean;
import com.galnovex.dms.cyx.bean.IMStateBean;
import com.galnovex.dms.cyx.bean.ZhiHuiPhoneBean;
import com.galnovex.dms.cyx.fragments.ContanctRecordsFragment;
import com.galnovex.dms.cyx.fragments.CustomerInfoFragment;
import com.galnovex.dms.cyx.ss.activity.CorrelationClueDialogActivity;
import com.galnovex.dms.cyx.ss.customer.MyScrollView;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.AppUtil;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.GlobalAppUpdateUtils;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A single onClick serves the header views and the views inside both popups, and dispatches on the
 * view id.
 */
@SuppressLint("Registered")
public class CustomerInfoDetailActivityConsultantTel extends BaseActivity implements View.OnClickListener {
    /**
     * Static handle to the live screen. onCreate and onStart set it, and onDestroy clears it only
     * if it still points here, so a newer instance is not wiped when an older one is destroyed.
     */
    public static CustomerInfoDetailActivityConsultantTel instance = null;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_plan)
    TextView tvPlan;
    @BindView(R.id.tv_clue_state)
    TextView tvClueState;
    @BindView(R.id.tv_drive_state)
    TextView tvDriveState;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.ll_company_layout)
    LinearLayout llCompanyLayout;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;
    @BindView(R.id.tv_more)
    ImageView tvMore;
    @BindView(R.id.user_img)
    CircleImageView userImg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.rbt_base_one)
    RadioButton rbtBaseOne;
    @BindView(R.id.rbt_base_two)
    RadioButton rbtBaseTwo;
    @BindView(R.id.rb_base)
    RadioGroup rbBase;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    @BindView(R.id.ll_more_clue)
    LinearLayout llMoreClue;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_plan_time)
    TextView tvPlanTime;
    @BindView(R.id.tv_plan_hour)
    TextView tvPlanHour;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.ll_plan)
    LinearLayout llPlan;
    @BindView(R.id.ll_inner)
    LinearLayout llInner;
    @BindView(R.id.ll_clue_type_layout)
    LinearLayout llClueTypeLayout;
    @BindView(R.id.tv_adviser_name)
    TextView tvAdviserName;
    @BindView(R.id.ll_adviser_name_layout)
    LinearLayout llAdviserNameLayout;
    @BindView(R.id.tv_to_test_drive)
    TextView tvToTestDrive;
    @BindView(R.id.img_test_drive)
    ImageView imgTestDrive;
    @BindView(R.id.tv_test_drive)
    TextView tvTestDrive;
    @BindView(R.id.tv_to_order)
    TextView tvToOrder;
    @BindView(R.id.img_order)
    ImageView imgOrder;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_to_hand_car)
    TextView tvToHandCar;
    @BindView(R.id.img_hand_car)
    ImageView imgHandCar;
    @BindView(R.id.tv_hand_car)
    TextView tvHandCar;
    @BindView(R.id.tv_to_defeat)
    TextView tvToDefeat;
    @BindView(R.id.img_defeat)
    ImageView imgDefeat;
    @BindView(R.id.tv_defeat)
    TextView tvDefeat;
    @BindView(R.id.tv_inshop)
    TextView tvInshop;
    @BindView(R.id.img_inshop)
    ImageView imgInshop;
    @BindView(R.id.re_parent)
    RelativeLayout reParent;
    /**
     * Contact popup with IM, message, call and hide entries. It is created once in onCreate, and
     * showLongClickPop re-inflates its content on every opening.
     */
    private PopupWindow mPopupWindow;
    /**
     * Clue menu popup with edit, related-clue and call-record entries. showMoreClickPop
     * re-inflates its content on every opening.
     */
    private PopupWindow mPopupWindow2;
    private TextView tv_hide;
    /**
     * Both fragments are created once with the activity. initFragments overwrites their arguments
     * each time a CustomerInfoDetailBean event arrives.
     */
    private CustomerInfoFragment customerInfoFragment = new CustomerInfoFragment();
    private ContanctRecordsFragment contanctRecordsFragment = new ContanctRecordsFragment();
    private FragmentManager manager;
    /**
     * Holds the most recent fragment transaction. hideFragment queues its hide operations on
     * whatever transaction this field holds at that moment.
     */
    private FragmentTransaction transaction;
    /**
     * Set only when a load returns a non-empty number, so a later empty value keeps the earlier
     * one. It stays null until the first such load. The IM state lookup, the message and call
     * entries and the related-clue screen all read it.
     */
    private String mobilePhone;

    private int actionId;
    private String actionIds;
    /**
     * These two bundles are reused across events; initFragments overwrites their keys each time.
     */
    private Bundle bundleInfo = new Bundle();
    private Bundle bundleRecords = new Bundle();
    private String planDate;

    private String recordVersion;
    private String scene;

    private String clueType;

    private String clueStatus;

    private String intentLevel;

    /**
     * Numeric form of the customer id, parsed in setDataToView and passed back as a string when
     * placing a call.
     */
    private int potentialCustomersIdNew;
    private String customerBusinessId;

    private String intentBrand;

    private String intentColor;

    private String intentModel;

    private String intentPackage;

    private String intentSeries;

    private String isArrived;
    /**
     * Shared intent field that the plan, edit and call-record launches all reuse. The re_im case
     * declares its own local intent instead.
     */
    private Intent intent;
    /**
     * Relay number from doZhiHuiPhone. That request is asynchronous, so the field can still be
     * null when the plan screen or a call is started soon after a load.
     */
    private String customerName, consultant, zhihuiphone;
    private CustomerInfoDetailBean.DataBean customerInfo;
    private TextView tvIm;
    private IMStateBean.DataBean imStateBean;
    private String openId;
    /**
     * Launch mode from the intent. onActivityResult resets it to "" after the plan screen opened
     * automatically returns, so that later loads do not reopen that screen.
     */
    private String isFrom;
    /**
     * Record id sent to the detail request. It is taken from the "actionId" extra only for the two
     * launch modes checked in onCreate, and stays null otherwise.
     */
    private String potentialCustomersId;
    private String canAction;
    private String intentLevelToFlow;
    private String imChannel;
    private String isEdit;

    /**
     * Replaced by the server list on every load, so any earlier list is dropped.
     */
    private List<CustomerInfoDetailBean.DataBean.ClueIntentDTOListBean> carTypelistBeans = new ArrayList<>();//车型
    /**
     * Request codes for onActivityResult. Both codes trigger a reload, and REFRESH_DATA_UPDATE
     * also clears isFrom.
     */
    private static final int REFRESH_DATA = 1;
    private static final int REFRESH_DATA_UPDATE = 2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_info_detail_activity_tel);
        // The views must be bound before any line below touches them.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusColor(getWindow(), ContextCompat.getColor(this, R.color.zeplin_deep_sky_blue),1.0F);
        instance =this;
        llClueTypeLayout.setVisibility(View.GONE);
        llAdviserNameLayout.setVisibility(View.GONE);
        // Paired with unregisterReceiver in onDestroy. Every "refresh" broadcast received while
        // the activity exists calls doGetInfoData again.
        screenReceiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh");
        registerReceiver(screenReceiver,filter);
        // isFrom must be present in the launch intent, because equals is called on it directly.
        isFrom = getIntent().getStringExtra("isFrom");
        if (isFrom.equals("String")){
            potentialCustomersId = getIntent().getStringExtra("actionId");
            clueType = getIntent().getStringExtra("clueType");
        }else if (isFrom.equals("电销顾问修改预约计划")){
            potentialCustomersId = getIntent().getStringExtra("actionId");
        }
        // Each popup is built once here and re-populated whenever it opens.
        mPopupWindow = new PopupWindow(this);
        mPopupWindow2 = new PopupWindow(this);

        tvLeft.setOnClickListener(this);
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();

        // The first tab is checked before any OnCheckedChangeListener is attached (initFragments
        // attaches one later), so this check does not start a fragment transaction of its own.
        rbBase.check(R.id.rbt_base_one);
        // The info fragment is added directly here. Later tab switches use replace in
        // initFragments.
        transaction.add(R.id.fragment_container, customerInfoFragment);
        transaction.show(customerInfoFragment);
        transaction.commit();

        if ("beijing".equals("hq") || "arcfox".equals("hq") || "bq".equals("hq")) {
            textView2.setText("客档明细");
        }else {
            textView2.setText("潜客明细");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        unregisterReceiver(screenReceiver);
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        instance = this;
        // Reloads every time the screen becomes visible again, including on return from any child
        // activity.
        doGetInfoData();
    }

    /**
     * Runs after each successful load. Clicks on these views therefore reach onClick only after
     * fields such as canAction, intentLevel and customerInfo have been filled at least once.
     * Setting the same listener again is harmless.
     */
    private void initListener() {
        llPhone.setOnClickListener(this);
        tvPlan.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        llMoreClue.setOnClickListener(this);
    }

    /**
     * Fetches a relay number for the business id, stores it in zhihuiphone and hands it to
     * GlobalAppUpdateUtils.toZhiHuiPhone.
     */
    private void doZhiHuiPhone(String businessId) {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .syncLeadsAndGenTelX(businessId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ZhiHuiPhoneBean>(loading, this) {
                    @Override
                    public void onNext(ZhiHuiPhoneBean bean) {
                        // The response is ignored unless it is non-null, has data and reports
                        // success.
                        if (bean!= null && bean.getData()!=null && bean.getSuccess()) {
                            // The toast branch runs only when the message is present but empty
                            // (""). A null or non-empty message takes the branch that stores telX.
                            if (TextUtils.isEmpty(bean.getErrMsg()) && bean.getErrMsg() != null){
                                ToastUtil.show(bean.getData().getError(),Toast.LENGTH_LONG);
                            }else{

                                    Log.e("Satan", "接口访问成功" + bean.getData().getTelX());
                                    zhihuiphone= bean.getData().getTelX();
                                    GlobalAppUpdateUtils.toZhiHuiPhone(bean.getData().getTelX());

                            }
                        }
                    }
                });
    }

    /**
     * Shows the loading dialog, which the CommonSubscriber receives. It then requests the detail
     * for potentialCustomersId and clueType.
     */
    private void doGetInfoData() {
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .potentialCustomerDetail(potentialCustomersId, clueType)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CustomerInfoDetailBean>(loading, this) {
                    @Override
                    public void onNext(CustomerInfoDetailBean bean) {
                        if (bean != null && bean.getData() != null) {
                            // The relay request starts first, but it completes asynchronously, so
                            // the fields assigned below are set before its result arrives.
                            doZhiHuiPhone(bean.getData().getCustomerBusinessId());
                            // setDataToView reads the bean directly. customerInfo is assigned only
                            // after it, so setDataToView must not rely on that field.
                            setDataToView(bean);
                            customerInfo = bean.getData();
                            planDate = bean.getData().getPlanActionDate();
                            recordVersion = bean.getData().getRecordVersion();
                            scene = bean.getData().getTaskName();
                            // clueType is overwritten with the server value, so the next reload
                            // sends the server's clue type rather than the intent extra.
                            clueType = bean.getData().getClueType();
                            clueStatus = bean.getData().getClueStatus();
                            intentLevel = bean.getData().getIntentLevel();
                            intentLevelToFlow = bean.getData().getIntentLevel();
                            actionIds = bean.getData().getActionId();
                            customerBusinessId = bean.getData().getCustomerBusinessId();
                            intentBrand = bean.getData().getIntentBrandId();
                            intentColor = bean.getData().getIntentColorId();
                            intentModel = bean.getData().getIntentModelId();
                            intentPackage = bean.getData().getIntentPackageId();
                            intentSeries = bean.getData().getIntentSeriesId();
                            isArrived = bean.getData().getIsArrived();
                            canAction = bean.getData().getCanAction();
                            isEdit = bean.getData().getIsEdit();
                            // Passes the same data to GlobalAppUpdateUtils.toRefreshFragment after
                            // the activity fields have been copied.
                            GlobalAppUpdateUtils.toRefreshFragment(CustomerInfoDetailActivityConsultantTel.this, bean.getData());
                            // Launches the plan screen automatically with REFRESH_DATA_UPDATE.
                            // onActivityResult then sets isFrom to "", which stops this block from
                            // firing again on the reload that follows.
                            if (isFrom.equals("电销顾问修改预约计划")) {
                                intent = new Intent(CustomerInfoDetailActivityConsultantTel.this, ClueFlowNewActivity.class);
                                intent.putExtra("planActionDate", planDate);
                                intent.putExtra("recordVersion", recordVersion);
                                intent.putExtra("scene", scene);
                                intent.putExtra("clueType", clueType);
                                intent.putExtra("clueStatus", clueStatus);
                                intent.putExtra("intentLevel", intentLevel);
                                intent.putExtra("actionId", actionIds);
                                intent.putExtra("customerBusinessId",customerBusinessId);
                                intent.putExtra("intentBrand", intentBrand);
                                intent.putExtra("intentColor", intentColor);
                                intent.putExtra("intentModel", intentModel);
                                intent.putExtra("intentPackage", intentPackage);
                                intent.putExtra("intentSeries", intentSeries);
                                intent.putExtra("isArrived", isArrived);
                                // Unlike the manual launch in onClick, this launch sends remark
                                // and markup and leaves out customerInfo and zhihuiphone.
                                intent.putExtra("remark",customerInfo.getTaskName());
                                intent.putExtra("markup",customerInfo.getMarkup());
                                startActivityForResult(intent,REFRESH_DATA_UPDATE);
                            }

                            initListener();

                        }
                    }
                });
    }

    /**
     * Delivered on the main thread. It pushes the data into the info fragment and then rebuilds
     * both fragments' arguments and the tab listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CustomerInfoDetailBean bean) {
        customerInfoFragment.setDataToView(bean.getData());
        initFragments(bean.getData());
    }

    /**
     * Forwards the relay phone from the event to the info fragment. It does not change
     * zhihuiphone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ZhiHuiPhoneBean bean){
        Log.e("Satan", "onMessageEvent");
        customerInfoFragment.setZhiHuiPhone(bean.getPhone());

    }


    /**
     * Fills the header from the response. Views whose source value is empty or unmatched keep
     * whatever the previous load set.
     */
    private void setDataToView(CustomerInfoDetailBean bean) {
        // Only the three package names listed here switch the header background to color_4977DD.
        if (BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.isuzu.pre") ||
                BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.isuzu") ||
                BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.isuzu.test"))
               {
            reParent.setBackgroundColor(getResources().getColor(R.color.color_4977DD));
        }
        if (!TextUtils.isEmpty(bean.getData().getCustomerName())) {
            tvUserName.setText(bean.getData().getCustomerName());
            customerName = bean.getData().getCustomerName();
            consultant =  bean.getData().getConsultant();
            // The id must be a decimal integer string, or parseInt throws NumberFormatException.
            // The id is read only when the customer name is non-empty.
            potentialCustomersIdNew = Integer.parseInt(bean.getData().getPotentialCustomersId());
        }
        // An empty gender hides the badge. Three codes choose the male icon, the female icon or a
        // hidden badge, and any other value leaves the badge as the previous load set it.
        if (TextUtils.isEmpty(bean.getData().getGender())) {
            tvSex.setVisibility(View.GONE);
        } else if (String.valueOf(bean.getData().getGender()).equals("10021001")) {
            tvSex.setVisibility(View.VISIBLE);
            tvSex.setBackgroundResource(R.mipmap.icon_male);
        } else if (String.valueOf(bean.getData().getGender()).equals("10021002")) {
            tvSex.setVisibility(View.VISIBLE);
            tvSex.setBackgroundResource(R.mipmap.icon_female);
        }
        else if (String.valueOf(bean.getData().getGender()).equals("10021003")){
            tvSex.setVisibility(View.GONE);
        }
        // When intentLevel is empty, the label shows the name for getTemperature instead, and
        // setLevelBG is not applied, so the previous background stays.
        if (!TextUtils.isEmpty(bean.getData().getIntentLevel())) {
            tvUserLevel.setText(SqlLiteUtil.getTcNameByCode(CustomerInfoDetailActivityConsultantTel.this, bean.getData().getIntentLevel()));
            if (BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq.test") ||
                    BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq")){
                tvUserLevel.setTextColor(getResources().getColor(R.color.white));
            }
            setLevelBG(tvUserLevel, tvUserLevel, bean.getData().getIntentLevel());
        } else {
            tvUserLevel.setText(SqlLiteUtil.getTcNameByCode(CustomerInfoDetailActivityConsultantTel.this, bean.getData().getTemperature()));
            if (BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq.test") ||
                    BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq")){
                tvUserLevel.setTextColor(getResources().getColor(R.color.white));
            }
        }
        if (!TextUtils.isEmpty(bean.getData().getMobilePhone())) {
            mobilePhone = bean.getData().getMobilePhone();
        }
        // In a non-empty list, every entry flagged "10041001" writes its car to tvPhone, so the
        // last flagged entry wins. If none is flagged, tvPhone keeps its old text. An empty or
        // null list falls back to the record's own getIntentCar.
        carTypelistBeans = bean.getData().getClueIntentDTOList();
        if(carTypelistBeans != null && carTypelistBeans.size()>0){
            for (int i = 0; i < carTypelistBeans.size(); i++) {
                if(carTypelistBeans.get(i).getIsMainIntent().equals("10041001")){
                    tvPhone.setText(carTypelistBeans.get(i).getIntentCar());
                }
            }
        }else{
            tvPhone.setText(bean.getData().getIntentCar());
        }

        if (!TextUtils.isEmpty(bean.getData().getClueStatus())) {
            tvClueState.setText(SqlLiteUtil.getTcNameByCode(CustomerInfoDetailActivityConsultantTel.this, bean.getData().getClueStatus()));

        }
        // planActionDate must parse as a long. DateUtil formats it twice, into a "yyyy-MM-dd" part
        // after the prefix text followed by three spaces, and an "HH:mm" part in its own view.
        if (!TextUtils.isEmpty(bean.getData().getPlanActionDate())) {
            if ("hq".equals("hq")) {
                tvPlanTime.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                tvPlanHour.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                llPlan.setBackgroundColor(getResources().getColor(R.color.quality_icon_bg));
            } else if ("wsl".equals("hq")) {
                tvPlanTime.setTextColor(getResources().getColor(R.color.color_4977DD));
                tvPlanHour.setTextColor(getResources().getColor(R.color.color_4977DD));
                llPlan.setBackgroundColor(getResources().getColor(R.color.quality_icon_bg));
            }

            if (!TextUtils.isEmpty(bean.getData().getPlanActionDate())) {
                    llPlan.setVisibility(View.VISIBLE);
                    tvPlanTime.setText("下次跟进计划" + DateUtil.longToDateString(Long.parseLong(bean.getData().getPlanActionDate()), "yyyy-MM-dd") + "   ");
                    tvPlanHour.setText(DateUtil.longToDateString(Long.parseLong(bean.getData().getPlanActionDate()), "HH:mm"));

            } else {
                llPlan.setVisibility(View.GONE);
            }
            // The date is known to be non-empty at this point, so the plan row ends up visible
            // with both parts set.
            llPlan.setVisibility(View.VISIBLE);
            tvPlanTime.setText("下次跟进计划" + DateUtil.longToDateString(Long.parseLong(bean.getData().getPlanActionDate()), "yyyy-MM-dd") + "   ");
            tvPlanHour.setText(DateUtil.longToDateString(Long.parseLong(bean.getData().getPlanActionDate()), "HH:mm"));
        } else {
            llPlan.setVisibility(View.GONE);
        }

        // For code "15231003" the customer name is shown as the company, the contact name as the
        // person, and the badge reads "公司". Code "15231001" hides the company row and the badge.
        // Other codes change nothing here.
        if (!TextUtils.isEmpty(bean.getData().getCustomerType())){
            if (bean.getData().getCustomerType().equals("15231003")){
                llCompanyLayout.setVisibility(View.VISIBLE);
                tvDriveState.setVisibility(View.VISIBLE);
                tvCompany.setText(bean.getData().getCustomerName());
                tvUserName.setText(bean.getData().getContactName());
                tvDriveState.setText("公司");
            }else if (bean.getData().getCustomerType().equals("15231001")){
                llCompanyLayout.setVisibility(View.GONE);
                tvUserName.setText(bean.getData().getCustomerName());
                tvDriveState.setVisibility(View.GONE);
            }
        }

        // Scrolls so that llInner's top edge sits at the top of the scroll view after each render.
        scrollView.smoothScrollTo(0, llInner.getTop());

    }

    /**
     * Looks up the display name for the level code and picks the shape for H, A, B, C or D, or a
     * default shape. H, A and B get white text, while C, D and the default get color_level_tv. The
     * only call in this class passes the same view as both v and tv.
     */
    public void setLevelBG(TextView v, TextView tv, String intentLevel) {
        String level = SqlLiteUtil.getTcNameByCode(CustomerInfoDetailActivityConsultantTel.this, intentLevel);
        if ("H".equals(level)) {
            v.setBackgroundResource(R.drawable.quality_shape_h);
            tv.setTextColor(getResources().getColor(R.color.white));
        } else if ("A".equals(level)) {
            v.setBackgroundResource(R.drawable.quality_shape_a);
            tv.setTextColor(getResources().getColor(R.color.white));
        } else if ("B".equals(level)) {
            v.setBackgroundResource(R.drawable.quality_shape_b);
            tv.setTextColor(getResources().getColor(R.color.white));
        } else if ("C".equals(level)) {
            v.setBackgroundResource(R.drawable.quality_shape_c);
            tv.setTextColor(getResources().getColor(R.color.color_level_tv));
        } else if ("D".equals(level)) {
            v.setBackgroundResource(R.drawable.quality_shape_d);
            tv.setTextColor(getResources().getColor(R.color.color_level_tv));
        } else {
            v.setBackgroundResource(R.drawable.quality_shape);
            tv.setTextColor(getResources().getColor(R.color.color_level_tv));
        }
    }
    /**
     * Created and registered in onCreate, unregistered in onDestroy.
     */
    private MyBroadcastReceiver screenReceiver;
    class MyBroadcastReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            CustomerInfoDetailActivityConsultantTel.this.doGetInfoData();
        }
    }

    /**
     * Packs the full bean for the info fragment, and the business id, phone, creation time and
     * customer id for the records fragment, then installs the tab listener. The listener is
     * replaced on each call.
     */
    private void initFragments(final CustomerInfoDetailBean.DataBean bean) {
        bundleInfo.putSerializable("customerInfoDetailBean", bean);
        bundleRecords.putSerializable("recordsList", bean.getCustomerBusinessId());
        bundleRecords.putSerializable("phone", bean.getMobilePhone());
        bundleRecords.putSerializable("beginTime", bean.getCreatedAt());
        bundleRecords.putSerializable("userId", bean.getPotentialCustomersId());
        customerInfoFragment.setArguments(bundleInfo);
        contanctRecordsFragment.setArguments(bundleRecords);

        rbBase.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SensorsDataInstrumented
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                // hideFragment reads the transaction field, so it must run before that field is
                // reassigned to the new transaction that performs the replace.
                switch (checkedId) {
                    case R.id.rbt_base_one:
                        hideFragment();
                        transaction = manager.beginTransaction();
                        transaction.replace(R.id.fragment_container, customerInfoFragment);
                        transaction.commit();

                        break;
                    case R.id.rbt_base_two:
                        hideFragment();
                        transaction = manager.beginTransaction();
                        transaction.replace(R.id.fragment_container, contanctRecordsFragment);
                        transaction.commit();

                        break;
                }
                // Reports the tab change to the Sensors Data tracker after the fragment swap, for
                // every checked id.
                SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup,checkedId);
            }
        });
    }

    /**
     * Queues hide operations for both fragments on the transaction currently held in the field. It
     * does not commit.
     */
    private void hideFragment() {
        if (customerInfoFragment != null) {
            transaction.hide(customerInfoFragment);
        }

        if (contanctRecordsFragment != null) {
            transaction.hide(contanctRecordsFragment);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_plan:
                // "10041002" in canAction blocks the plan screen with a toast. Intent levels
                // "15191007" and "15191006" get the defeated-customer toast. Any other combination
                // opens ClueFlowNewActivity with request code 1, which equals REFRESH_DATA, so the
                // screen reloads on return.
                if (canAction.equals("10041002")){
                    Toast.makeText(CustomerInfoDetailActivityConsultantTel.this, "目前暂没有跟进计划", Toast.LENGTH_SHORT).show();
                }else if (intentLevel.equals("15191007") ||intentLevel.equals("15191006")){
                    Toast.makeText(CustomerInfoDetailActivityConsultantTel.this, "本客户已战败，请激活后继续跟进", Toast.LENGTH_SHORT).show();
                }else{
                    intent = new Intent(this, ClueFlowNewActivity.class);
                    intent.putExtra("planActionDate", planDate);
                    intent.putExtra("recordVersion", recordVersion);
                    intent.putExtra("scene", scene);
                    intent.putExtra("clueType", clueType);
                    intent.putExtra("clueStatus", clueStatus);
                    intent.putExtra("intentLevel", intentLevel);
                    intent.putExtra("actionId", actionIds);
                    intent.putExtra("customerBusinessId", customerBusinessId);
                    intent.putExtra("intentBrand", intentBrand);
                    intent.putExtra("intentColor", intentColor);
                    intent.putExtra("intentModel", intentModel);
                    intent.putExtra("intentPackage", intentPackage);
                    intent.putExtra("intentSeries", intentSeries);
                    intent.putExtra("isArrived", isArrived);
                    intent.putExtra("customerInfo",customerInfo);
                    intent.putExtra("zhihuiphone",zhihuiphone);
                    // FLAG_ACTIVITY_CLEAR_TOP reuses an existing ClueFlowNewActivity in the task
                    // by clearing the activities above it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.tv_more:
                showLongClickPop();
                break;
            case R.id.ll_more_clue:
                    showMoreClickPop();
                break;
            case R.id.ll_phone:
                // Builds the call request from the logged-in user's stored phone number as caller
                // and the customer's number as callee, then passes it to DuDuManager.AXBCallPhone
                // with the "QKMX" tag and the stored "dccCall" value. customerInfo must already be
                // loaded.
                CallUserBean callUserBean = new CallUserBean();
                callUserBean.setCaller(sp.getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, ""));
                callUserBean.setCalled(customerInfo.getMobilePhone());
                callUserBean.setName(customerName);
                callUserBean.setPhone(customerInfo.getMobilePhone());
                callUserBean.setConsultant(consultant);
                callUserBean.setPotentialCustomersId(String.valueOf(potentialCustomersIdNew));
                callUserBean.setHeadUrl("");
                Log.e("Satan", "不知道是不是废弃页面了");
                callUserBean.setZhihuiphone(zhihuiphone);
                DuDuManager.AXBCallPhone(this, callUserBean, "QKMX", sp.getString("dccCall", ""));
                break;
            case R.id.re_im:
                // A conversation opens only when the IM lookup has returned and reported the
                // usable code. The popup closes in either case.
                if (imStateBean != null && "20001001".equals(imStateBean.getUseful())) {
                    Intent intent = new Intent(CustomerInfoDetailActivityConsultantTel.this, ConversationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("targetId",openId);
                    bundle.putString("imChanel",imChannel);
                    bundle.putString("headImgUrl", "");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                mPopupWindow.dismiss();
                break;
            case R.id.re_msg:
                // Messaging and dialing both need a non-empty mobilePhone. Otherwise a "no valid
                // number" toast is shown, and the popup closes either way.
                if (!TextUtils.isEmpty(mobilePhone)) {
                    AppUtil.sendMessageNoContent(CustomerInfoDetailActivityConsultantTel.this, mobilePhone);
                } else {
                    Toast.makeText(CustomerInfoDetailActivityConsultantTel.this, "没有有效的电话号码", Toast.LENGTH_SHORT).show();
                }
                mPopupWindow.dismiss();
                break;
            case R.id.re_call:
                if (!TextUtils.isEmpty(mobilePhone)) {
                    AppUtil.callDial(CustomerInfoDetailActivityConsultantTel.this, mobilePhone);
                } else {
                    Toast.makeText(CustomerInfoDetailActivityConsultantTel.this, "没有有效的电话号码", Toast.LENGTH_SHORT).show();
                }
                mPopupWindow.dismiss();
                break;
            case R.id.re_edit_clue:
                // "10041002" blocks editing. Otherwise the edit screen receives
                // potentialCustomersId under the "customerBusinessId" key and reports back with
                // REFRESH_DATA.
                if (isEdit.equals("10041002"))
                {
                    Toast.makeText(CustomerInfoDetailActivityConsultantTel.this,"该线索不可编辑",Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(this, EditArchievActivityTel.class);
                    intent.putExtra("clueType",clueType);
                    intent.putExtra("clueStatus",clueStatus);
                    intent.putExtra("customerBusinessId",potentialCustomersId);
                    intent.putExtra("isFrom","CustomerInfoDetailActivityConsultantTel");
                    startActivityForResult(intent,REFRESH_DATA);}
                mPopupWindow2.dismiss();
                break;
            case R.id.re_clue_relevant:
                // The related-clue screen is started from ContextHelper's context rather than this
                // activity, but its result still comes back here as REFRESH_DATA.
                startActivityForResult(new Intent(ContextHelper.getContext(), CorrelationClueDialogActivity.class)
                        .putExtra("customerBusinessId", customerBusinessId).putExtra("mobilePhone", mobilePhone), REFRESH_DATA);
                mPopupWindow2.dismiss();
                break;
            case R.id.re_call_record:
                mPopupWindow2.dismiss();
                intent = new Intent(this, CallRecordActivity.class);
                intent.putExtra("customerInfo", customerInfo);
                startActivityForResult(intent, REFRESH_DATA);
                break;
            case R.id.tv_hide:
                mPopupWindow.dismiss();
                break;
            case R.id.tv_left:
                finish();
                break;
        }
        // Every click that reaches this method is reported to the tracker after it has been
        // handled, including ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Opens the contact popup above the bottom bar. Its content view was just inflated and never
     * measured, so its measured size reads 0. With a 1080x150 px bar, xOff = |0 - 1080| = 1080 and
     * yOff = -(0 + 150) = -150, so the popup is shifted up by 3 × 150 = 450 px.
     */
    @SuppressLint("WrongConstant")
    private void showLongClickPop() {

        mPopupWindow.setContentView(LayoutInflater.from(this).inflate(R.layout.long_click_pop, null));
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //取消背景颜色处理
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);

        int xOff = Math.abs(mPopupWindow.getContentView().getMeasuredWidth() - llBottomLayout.getWidth());
        int yOff = -(mPopupWindow.getContentView().getMeasuredHeight() + llBottomLayout.getHeight());
        mPopupWindow.showAsDropDown(llBottomLayout, xOff, 3 * yOff);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        mPopupWindow.setOutsideTouchable(true);
        // The second setSoftInputMode call replaces the first, so the mode that stays in effect is
        // SOFT_INPUT_ADJUST_RESIZE.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        RelativeLayout reIm = (RelativeLayout) mPopupWindow.getContentView().findViewById(R.id.re_im);
        RelativeLayout reMsg = (RelativeLayout) mPopupWindow.getContentView().findViewById(R.id.re_msg);
        RelativeLayout reCall = (RelativeLayout) mPopupWindow.getContentView().findViewById(R.id.re_call);
        tv_hide = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_hide);
        // tvIm now points at this popup's view, so the asynchronous doGetImState result updates
        // the popup that is currently shown.
        tvIm = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_im);

        // The IM entry starts disabled with the unlabeled icon until doGetImState reports the
        // channel as usable.
        tvIm.setBackgroundResource(R.mipmap.icon_im_unlable);
        tvIm.setEnabled(false);

        // The IM state is fetched again each time the popup opens, using the current mobilePhone.
        doGetImState();

        reIm.setOnClickListener(this);
        reMsg.setOnClickListener(this);
        reCall.setOnClickListener(this);
        tv_hide.setOnClickListener(this);
    }

    /**
     * Shows the clue menu 100 px right of and 100 px below llMoreClue's bottom-left corner, and
     * wires its three entries to onClick.
     */
    @SuppressLint("WrongConstant")
    private void showMoreClickPop() {

        mPopupWindow2.setContentView(LayoutInflater.from(this).inflate(R.layout.more_click_pop, null));
        mPopupWindow2.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow2.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //取消背景颜色处理
        mPopupWindow2.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow2.setAnimationStyle(R.style.pop_add);
        mPopupWindow2.setFocusable(true);
        mPopupWindow2.setTouchable(true);
        mPopupWindow2.setOutsideTouchable(true);

        mPopupWindow2.showAsDropDown(llMoreClue, 100,100);
        mPopupWindow2.setTouchable(true);
        mPopupWindow2.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        mPopupWindow2.setOutsideTouchable(true);
        mPopupWindow2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopupWindow2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        RelativeLayout re_edit_clue = (RelativeLayout) mPopupWindow2.getContentView().findViewById(R.id.re_edit_clue);
        RelativeLayout re_clue_relevant = (RelativeLayout) mPopupWindow2.getContentView().findViewById(R.id.re_clue_relevant);
        RelativeLayout re_call_record = (RelativeLayout) mPopupWindow2.getContentView().findViewById(R.id.re_call_record);

        re_edit_clue.setOnClickListener(this);
        re_clue_relevant.setOnClickListener(this);
        re_call_record.setOnClickListener(this);
    }

    /**
     * Queries IM availability with the "hq" argument and the customer's phone. On success it
     * stores the channel and open id used by the re_im case, and sets the IM icon to enabled or
     * disabled depending on the usable code.
     */
    private void doGetImState() {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getImState("hq",mobilePhone)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<IMStateBean>(loading, this) {
                    @Override
                    public void onNext(IMStateBean bean) {
                        if (bean.isSuccess()) {
                            imStateBean = bean.getData();
                            imChannel = imStateBean.getImChannel();
                            openId = imStateBean.getOpenId();
                            if (imStateBean.getUseful().equals("20001001")) {
                                tvIm.setBackgroundResource(R.mipmap.icon_im_customer);
                                tvIm.setEnabled(true);
                            }else {
                                tvIm.setBackgroundResource(R.mipmap.icon_xiaoxi_gray);
                                tvIm.setEnabled(false);
                            }
                        }
                    }
                });
    }

    /**
     * The result code is never checked, so a cancelled child screen also triggers a reload. For
     * either request code, the records fragment refreshes only if it is the visible tab.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REFRESH_DATA) {
            doGetInfoData();
            if (contanctRecordsFragment.isVisible()) {
                contanctRecordsFragment.refreshData();
            }
        }else if(requestCode ==REFRESH_DATA_UPDATE){
            doGetInfoData();
            if (contanctRecordsFragment.isVisible()) {
                contanctRecordsFragment.refreshData();}
            // Clearing isFrom stops doGetInfoData from reopening the plan screen on this reload
            // and on every later one.
            isFrom="";
        }
    }
}
