/*
 * Shows one potential customer's details. It loads the record from CustomerApi by id, fills the
 * header, stage markers and next-plan row, and opens follow-up screens from clicks: quote, test
 * drive, order, plan, edit, related clues, call records and AI call. The id comes from the
 * launching intent into the static potentialCustomersId and is copied once into detailCustomersId,
 * which every reload uses. doGetInfoData is the hub: it runs on create, on each "refresh"
 * broadcast and on every result for the two request codes, and it stores the response fields the
 * click handlers read. It attaches the action listeners only after a successful load. The tab
 * fragments get their arguments when a CustomerInfoDetailBean event arrives, which initFragments
 * turns into bundles and a tab listener.
 */
package com.galnovex.dms.cyx;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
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

import com.orhanobut.hawk.Hawk;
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
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.fragments.ContanctRecordsFragment;
import com.galnovex.dms.cyx.fragments.CustomerInfoFragment;
import com.galnovex.dms.cyx.fragments.ZhiJiaLabelFragment;
import com.galnovex.dms.cyx.kk.aicall.AICallInfoActivityK;
import com.galnovex.dms.cyx.ss.activity.CorrelationClueDialogActivity;
import com.galnovex.dms.cyx.ss.activity.SaleOrderAddActivity;
import com.galnovex.dms.cyx.ss.customer.MyScrollView;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.AppUtil;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.GlobalAppUpdateUtils;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.ToastUtils;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One onClick switch serves the header, the bottom action rows and the rows inside both popups,
 * because each of those views registers this activity as its listener. The view ids decide which
 * case runs.
 */
public class CustomerInfoDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_more)
    LinearLayout tvMore;
    @BindView(R.id.rb_base)
    RadioGroup rbBase;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.img_inshop)
    ImageView imgInshop;
    @BindView(R.id.tv_inshop)
    TextView tvInshop;
    @BindView(R.id.img_test_drive)
    ImageView imgTestDrive;
    @BindView(R.id.tv_test_drive)
    TextView tvTestDrive;
    @BindView(R.id.img_order)
    ImageView imgOrder;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.img_hand_car)
    ImageView imgHandCar;
    @BindView(R.id.tv_hand_car)
    TextView tvHandCar;
    @BindView(R.id.img_defeat)
    ImageView imgDefeat;
    @BindView(R.id.tv_defeat)
    TextView tvDefeat;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.re_parent)
    RelativeLayout reParent;
    @BindView(R.id.tv_clue_state)
    TextView tvClueState;
    @BindView(R.id.tv_plan_time)
    TextView tvPlanTime;
    @BindView(R.id.tv_plan_hour)
    TextView tvPlanHour;
    @BindView(R.id.tv_plan)
    TextView tvPlan;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_baojia)
    LinearLayout llBaojia;
    @BindView(R.id.ll_shijia)
    LinearLayout llShijia;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_plan)
    LinearLayout llPlan;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.user_img)
    CircleImageView userImg;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    @BindView(R.id.tv_adviser_name)
    TextView tvAdviserName;
    @BindView(R.id.ll_adviser_name_layout)
    LinearLayout llAdviserNameLayout;
    @BindView(R.id.rbt_base_one)
    RadioButton rbtBaseOne;
    @BindView(R.id.rbt_base_two)
    RadioButton rbtBaseTwo;
    @BindView(R.id.rbt_base_three)
    RadioButton rbtBaseThree;
    @BindView(R.id.tv_to_test_drive)
    TextView tvToTestDrive;
    @BindView(R.id.tv_to_order)
    TextView tvToOrder;
    @BindView(R.id.tv_to_hand_car)
    TextView tvToHandCar;
    @BindView(R.id.tv_to_defeat)
    TextView tvToDefeat;
    @BindView(R.id.tv_drive_state)
    TextView tvDriveState;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.ll_company_layout)
    LinearLayout llCompanyLayout;
    @BindView(R.id.ll_more_clue)
    LinearLayout llMoreClue;
    /**
     * These two are not bound by ButterKnife; showLongClickPop looks them up in the freshly
     * inflated popup content, so they stay null until that popup is first shown, and later shows
     * replace them with the newest popup's views.
     */
    private TextView tv_hide;
    private TextView tvIm;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    @BindView(R.id.ll_inner)
    LinearLayout llInner;

    /**
     * customerName is copied from each successful load and sent to the quote, call and order
     * screens.
     */
    private String customerName;
    /**
     * The three tab fragments are created once per activity and reused on every tab switch;
     * initFragments rewrites the two bundles below in place and sets them as arguments again.
     */
    private CustomerInfoFragment customerInfoFragment = new CustomerInfoFragment();
    private ContanctRecordsFragment contanctRecordsFragment = new ContanctRecordsFragment();
    private ZhiJiaLabelFragment zhiJiaLabelFragment = new ZhiJiaLabelFragment();
    private Bundle bundleInfo = new Bundle();
    private Bundle bundleRecords = new Bundle();
    /**
     * Static, so it survives across screens; onCreate keeps the value left by an earlier screen
     * when isFrom is "String" or the plan-modify marker and the intent carries no id.
     */
    public static String potentialCustomersId;
    /**
     * Static reference to the current screen; onCreate and onStart set it, and onDestroy clears it
     * only while it still points at the instance being destroyed, so a newer screen's reference is
     * not wiped.
     */
    public static CustomerInfoDetailActivity instance = null;
    /**
     * Snapshot of the id taken in onCreate; every reload and the edit screen use it, so later
     * writes to the static field by another instance do not change what this screen shows.
     */
    private String detailCustomersId;
    private FragmentManager manager;
    /**
     * Holds the most recently begun FragmentTransaction; each tab switch begins and commits a new
     * one and stores it here.
     */
    private FragmentTransaction transaction;
    private Intent intent;

    /**
     * This block is copied from the response in doGetInfoData and stays null until the first
     * successful load; the handlers that call equals on intentLevel, canAction and isEdit are
     * reachable only after initListener runs at the end of that load.
     */
    private String clueStatus;
    private String intentLevel;
    private String intentLevelToFlow;
    private String actionIds;
    private String customerBusinessId;
    private String intentBrand;
    private String intentColor;
    private String intentModel;
    private String intentPackage;
    private String intentSeries;
    private String isArrived;
    private String gender;
    private String canAction;
    private String isEdit;
    /**
     * Integer forms of the loaded potentialCustomersId and customerBusinessId; both are zero until
     * a load succeeds, and the Baojia one is what the quote screen receives under the
     * "potentialCustomersId" key.
     */
    private int potentialCustomersIdNew;
    private int potentialCustomersIdNewBaojia;
    private String clueType;
    /**
     * When true, the test-drive click opens the tips screen with isFrom "试驾中" instead of a new
     * test drive, and this check runs before the level check.
     */
    private boolean driveing;
    private String planDate;
    private String recordVersion;
    private String scene;
    private String businessClassify;
    private String consultant;
    private String followSeries;
    /**
     * Written by the doZhiHuiPhone response, which runs alongside the rest of the load, so readers
     * such as initFragments or the plan-screen intents see whichever response has completed most
     * recently, or null.
     */
    private String zhihuiphone;
    /**
     * Taken from the intent only when non-empty and later attached to the fragment's bean through
     * setLevel.
     */
    private String level;
    /**
     * Both popups are created once in onCreate; their content view is inflated again on every
     * show, so child views found in an earlier show are replaced.
     */
    private PopupWindow mPopupWindow;
    private PopupWindow mPopupWindow2;
    private String modelId;
    /**
     * Listens for the "refresh" action; registered in onCreate and unregistered in onDestroy,
     * which must stay paired.
     */
    private MyBroadcastReceiver screenReceiver;

    /**
     * IM渠道标识
     */
    private String imChannel;

    /**
     * IM标识
     */
    private String openId;

    /**
     * IM 在线状态信息
     */
    private IMStateBean.DataBean imStateBean;
    /**
     * Copied from the response in setDataToView; idCardType and idCardNum mirror ctCode and
     * certificateNo and feed the alternate order dialog.
     */
    private String customerType;
    private String idCardType;
    private String idCardNum;

    private String certificateNo;//证件号

    /**
     * These fields are copied in setDataToView and forwarded to SaleOrderAddActivity as separate
     * extras.
     */
    private String customerId;
    private String industry;
    private String birthday;
    private String address;
    private String ctCode;
    private String isFrom;
    /**
     * Request code for screens opened from clicks; onActivityResult reloads for it whatever the
     * result code is, so cancelling a child screen still refreshes this one.
     */
    private static final int REFRESH_DATA = 1;
    private int actionId;
    /**
     * Last loaded record; it is put into a Bundle with putSerializable, so it is Serializable and
     * can be sent whole as an extra to the plan, order and call-record screens.
     */
    private CustomerInfoDetailBean.DataBean customerInfo;
    /**
     * Overwritten only when the response has a non-empty phone, so an empty phone in a later load
     * keeps the earlier number.
     */
    private String mobilePhone;
    private String testDriveStatus;
    private String testDriveStatusNotNull;
    /**
     * Replaced by the response list on each load and may become null; only the main-intent entries
     * are shown.
     */
    private List<CustomerInfoDetailBean.DataBean.ClueIntentDTOListBean> carTypelistBeans = new ArrayList<>();
    /**
     * Used only for the plan screen opened automatically after a load; its result also clears
     * isFrom, so the reload that follows does not open that screen again.
     */
    private static final int REFRESH_DATA_UPDATE = 2;

    /**
     * Only replaces what getIntent returns; the extras are read solely in onCreate, so the shown
     * customer stays the one chosen at creation.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_info_detail_activity);
        // Binding must follow setContentView, because ButterKnife looks the ids up in the layout
        // just set.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusColor(getWindow(), ContextCompat.getColor(this, R.color.zeplin_deep_sky_blue), 1.0f);
        instance = this;

        // Each "refresh" broadcast runs a full reload through the receiver.
        screenReceiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh");
        registerReceiver(screenReceiver, filter);

        // isFrom steers both the id choice here and the automatic plan-screen launch after
        // loading. Example: isFrom "String" with an empty extra keeps the static id; isFrom null
        // with an empty extra stores null.
        isFrom = getIntent().getStringExtra("isFrom");
        if ("String".equals(isFrom) || "展厅顾问修改预约计划".equals(isFrom)) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("potentialCustomersId"))) {
                potentialCustomersId = getIntent().getStringExtra("potentialCustomersId");
            }
        } else {
            potentialCustomersId = getIntent().getStringExtra("potentialCustomersId");
        }
        // From here on, the screen reloads by this copy, not by the static field.
        detailCustomersId = potentialCustomersId;
        if (!TextUtils.isEmpty(getIntent().getStringExtra("level"))) {
            level = getIntent().getStringExtra("level");
        }
        if ("wsl".equals("hq")) {
            llBaojia.setVisibility(View.GONE);
            llShijia.setVisibility(View.GONE);
        }
        if ("beijing".equals("hq") || "arcfox".equals("hq") || "bq".equals("hq")) {
            textView2.setText("客档明细");
        } else {
            textView2.setText("潜客明细");
        }

        mPopupWindow = new PopupWindow(this);
        mPopupWindow2 = new PopupWindow(this);
        doGetInfoData();
        // Users whose currentRole contains Role.ZTJL get the adviser name instead of the bottom
        // action bar and the plan row; setDataToView hides the plan row again for them after each
        // load.
        if (sp.getString("currentRole", "").contains(Role.ZTJL)) {
            llBottomLayout.setVisibility(View.GONE);
            llAdviserNameLayout.setVisibility(View.VISIBLE);
            llPlan.setVisibility(View.GONE);
        } else {
            llBottomLayout.setVisibility(View.VISIBLE);
            llAdviserNameLayout.setVisibility(View.GONE);
            llPlan.setVisibility(View.VISIBLE);
        }
        // Only the back button works before loading; the other action rows get listeners in
        // initListener once the data exists.
        tvLeft.setOnClickListener(this);

        // rbBase.check runs before any OnCheckedChangeListener is set, so the first tab is
        // selected without a callback, and the info fragment is added directly; its arguments
        // arrive later through initFragments.
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        rbBase.check(R.id.rbt_base_one);
        transaction.add(R.id.fragment_container, customerInfoFragment);
        transaction.show(customerInfoFragment);
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate; it is left out of onStop, so the screen keeps
        // receiving refreshes while hidden.
        unregisterReceiver(screenReceiver);
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Running on every start re-points the static instance at this screen when it comes back in
     * front after another instance was shown.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // The screen in front is the one that EditArchievActivityTel finishes through instance.
        instance = this;
    }

    /**
     * Called at the end of every successful load; setting the same listener again is harmless, and
     * holding it back until then keeps clicks from reaching handlers that dereference customerInfo
     * and the level fields.
     */
    private void initListener() {
        llShijia.setOnClickListener(this);
        llPhone.setOnClickListener(this);
        llBaojia.setOnClickListener(this);
        llOrder.setOnClickListener(this);
        tvPlan.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        llMoreClue.setOnClickListener(this);
    }

    /**
     * Inner (non-static) class, so it can call doGetInfoData on the enclosing screen; onReceive
     * runs on the main thread.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //刷新界面
            doGetInfoData();
        }
    }

    /**
     * Requests a virtual number for the given customerBusinessId. On a successful response
     * carrying data, it stores getTelX in zhihuiphone and passes the same value to
     * GlobalAppUpdateUtils.toZhiHuiPhone.
     */
    private void doZhiHuiPhone(String potentialCustomerId) {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).syncLeadsAndGenTelX(potentialCustomerId).compose(RxUtils.<ZhiHuiPhoneBean>rxSchedulerHelper()).subscribe(new CommonSubscriber<ZhiHuiPhoneBean>(loading, this) {
            @Override
            public void onNext(ZhiHuiPhoneBean data) {
                if (data != null && data.getData() != null && data.getSuccess()) {
                    if (TextUtils.isEmpty(data.getErrMsg()) && data.getErrMsg() != null) {
                        ToastUtil.show(data.getData().getError(), Toast.LENGTH_LONG);
                        return;
                    }
                    zhihuiphone = data.getData().getTelX();
                    GlobalAppUpdateUtils.toZhiHuiPhone(data.getData().getTelX());
                }
            }
        });
    }

    /**
     * Loads the record for detailCustomersId with an empty second argument, on the schedulers from
     * RxUtils.rxSchedulerHelper. On success it updates the view and every cached field, then may
     * open the plan screen, then attaches the listeners.
     */
    private void doGetInfoData() {
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).potentialCustomerDetail(detailCustomersId, "")
                .compose(RxUtils.<CustomerInfoDetailBean>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CustomerInfoDetailBean>(loading, this) {
                    @Override
                    public void onNext(CustomerInfoDetailBean data) {
                        // A null body, null data or unsuccessful flag returns early, leaving all
                        // cached fields and views as they were after the previous load.
                        if (data == null || data.getData() == null || !data.isSuccess()) {
                            return;
                        }
                        loading.close();
                        // Starts the virtual-number request first; its answer arrives
                        // independently and may land after the rest of this method has run.
                        doZhiHuiPhone(data.getData().getCustomerBusinessId());
                        customerInfo = data.getData();
                        // setDataToView reads only the response and isFrom, so calling it before
                        // the fields below are assigned is fine.
                        setDataToView(data);
                        // Both ids must be decimal integer strings: "1024" becomes 1024, while
                        // null or non-numeric text makes Integer.parseInt throw, and then none of
                        // the later fields are assigned for this load.
                        potentialCustomersIdNew = Integer.parseInt(data.getData().getPotentialCustomersId());
                        potentialCustomersIdNewBaojia = Integer.parseInt(data.getData().getCustomerBusinessId());
                        driveing = data.getData().isDriveing();
                        planDate = data.getData().getPlanActionDate();
                        recordVersion = data.getData().getRecordVersion();
                        scene = data.getData().getTaskName();
                        clueType = data.getData().getClueType();
                        clueStatus = data.getData().getClueStatus();
                        intentLevel = data.getData().getIntentLevel();//目前意向等级
                        // Same value as intentLevel; the quote screen receives this copy, while
                        // every level check in onClick reads intentLevel.
                        intentLevelToFlow = data.getData().getIntentLevel();//目前意向等级
                        actionIds = data.getData().getActionId();
                        customerBusinessId = data.getData().getCustomerBusinessId();

                        intentBrand = data.getData().getIntentBrandId();
                        intentColor = data.getData().getIntentColorId();
                        intentModel = data.getData().getIntentModelId();
                        intentPackage = data.getData().getIntentPackageId();
                        intentSeries = data.getData().getIntentSeriesId();
                        isArrived = data.getData().getIsArrived();
                        customerName = data.getData().getCustomerName();
                        gender = data.getData().getGender();
                        canAction = data.getData().getCanAction();
                        isEdit = data.getData().getIsEdit(); //是否可以编辑
                        businessClassify = data.getData().getBusinessAnaly();
                        consultant = data.getData().getConsultant();
                        followSeries = data.getData().getFollowSeries();
                        GlobalAppUpdateUtils.toRefreshFragment(CustomerInfoDetailActivity.this, data.getData());
                        // While isFrom holds this marker, each successful load opens
                        // ClueFlowNewActivity with REFRESH_DATA_UPDATE; the result handler clears
                        // isFrom, so the reload after returning stays on this screen.
                        if ("展厅顾问修改预约计划".equals(isFrom)) { //直接打开修改预约计划页面
                            intent = new Intent(CustomerInfoDetailActivity.this, ClueFlowNewActivity.class);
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
                            intent.putExtra("remark", customerInfo.getTaskName());
                            intent.putExtra("markup", customerInfo.getMarkup());
                            intent.putExtra("businessClassify", businessClassify);
                            intent.putExtra("zhihuiphone", zhihuiphone);
                            startActivityForResult(intent, REFRESH_DATA_UPDATE);
                        }
                        // Placed last, so the rows become clickable only after every field they
                        // read has been filled.
                        initListener();
                    }
                });
    }

    /**
     * Copies the fields used by the order screen, then fills the header, stage markers, plan row,
     * clue state and company row from the response.
     */
    private void setDataToView(CustomerInfoDetailBean data) {
        industry = data.getData().getIndustry();
        birthday = data.getData().getBirthday();
        address = data.getData().getAddress();
        ctCode = data.getData().getCtCode();
        certificateNo = data.getData().getCertificateNo();
        customerId = data.getData().getPotentialCustomersId();
        if (!TextUtils.isEmpty(data.getData().getCustomerName())) {
            tvUserName.setText(data.getData().getCustomerName());
        }
        // Picks the gender icon from the code: empty hides it, 10021001 shows icon_male, 10021002
        // shows icon_female, 10021003 hides it, and any other value leaves the previous state.
        if (TextUtils.isEmpty(data.getData().getGender())) {
            tvSex.setVisibility(View.GONE);
        } else if (String.valueOf(data.getData().getGender()).equals("10021001")) {
            tvSex.setVisibility(View.VISIBLE);
            tvSex.setBackgroundResource(R.mipmap.icon_male);
        } else if (String.valueOf(data.getData().getGender()).equals("10021002")) {
            tvSex.setVisibility(View.VISIBLE);
            tvSex.setBackgroundResource(R.mipmap.icon_female);
        } else if (String.valueOf(data.getData().getGender()).equals("10021003")) {
            tvSex.setVisibility(View.GONE);
        }

        // With an intent level, the text is that code's name from SqlLiteUtil and setLevelBG
        // styles it; without one, the temperature code's name is shown and the background stays as
        // it was.
        if (!TextUtils.isEmpty(data.getData().getIntentLevel())) {
            tvUserLevel.setText(SqlLiteUtil.getTcNameByCode(this, data.getData().getIntentLevel()));
            // The white text set here for the two hq package names lasts only for H, A and B;
            // setLevelBG then applies color_level_tv for C, D and unknown names. Example: name "C"
            // on the hq package ends with color_level_tv text.
            if (BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq.test")
                    || BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq")) {
                tvUserLevel.setTextColor(getResources().getColor(R.color.white));
            }
            setLevelBG(tvUserLevel, tvUserLevel, data.getData().getIntentLevel());
        } else {
            tvUserLevel.setText(SqlLiteUtil.getTcNameByCode(this, data.getData().getTemperature()));
            if (BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq.test")
                    || BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.hq")) {
                tvUserLevel.setTextColor(getResources().getColor(R.color.white));
            }
        }

        // A missing phone keeps the previous mobilePhone rather than clearing it.
        if (!TextUtils.isEmpty(data.getData().getMobilePhone())) {
            mobilePhone = data.getData().getMobilePhone();
        }

        //处理意向车型显示问题
        carTypelistBeans = data.getData().getClueIntentDTOList();
        // Every entry whose isMainIntent is "10041001" writes tvPhone, so the last such entry
        // wins; if none match, tvPhone keeps its earlier text. A null or empty list falls back to
        // the record's intentCar.
        if (carTypelistBeans != null && carTypelistBeans.size() > 0) {
            for (int i = 0; i < carTypelistBeans.size(); i++) {
                if (carTypelistBeans.get(i).getIsMainIntent().equals("10041001")) {
                    tvPhone.setText(carTypelistBeans.get(i).getIntentCar());
                }
            }
        } else {
            tvPhone.setText(data.getData().getIntentCar());
        }

        // The three isuzu package names get their own selectors and header color; the defeat
        // marker keeps the shared red selectors.
        if (BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.isuzu.pre")
                || BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.isuzu")
                || BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.isuzu.test")) {
            imgInshop.setBackgroundResource(R.drawable.hook_bg_selector_isuzu);
            tvInshop.setTextColor(getResources().getColor(R.color.customer_type_selector_isuzu));
            tvToTestDrive.setBackgroundResource(R.drawable.customer_line_selector_isuzu);
            imgTestDrive.setBackgroundResource(R.drawable.hook_bg_selector_isuzu);
            tvTestDrive.setTextColor(getResources().getColor(R.color.customer_type_selector_isuzu));
            imgOrder.setBackgroundResource(R.drawable.hook_bg_selector_isuzu);
            tvOrder.setTextColor(getResources().getColor(R.color.customer_type_selector_isuzu));
            tvToOrder.setBackgroundResource(R.drawable.customer_line_selector_isuzu);
            imgHandCar.setBackgroundResource(R.drawable.hook_bg_selector_isuzu);
            tvHandCar.setTextColor(getResources().getColor(R.color.customer_type_selector_isuzu));
            tvToHandCar.setBackgroundResource(R.drawable.customer_line_selector_isuzu);
            imgDefeat.setBackgroundResource(R.drawable.hook_red_bg_selector);
            tvDefeat.setTextColor(getResources().getColor(R.color.customer_type_selector));
            tvToDefeat.setBackgroundResource(R.drawable.customer_line_selector);
            reParent.setBackgroundColor(getResources().getColor(R.color.color_4977DD));
        }

        // The five stage markers and their connecting lines reflect the boolean flags.
        imgInshop.setSelected(data.getData().isShop());
        tvInshop.setSelected(data.getData().isShop());
        imgTestDrive.setSelected(data.getData().isTestDrive());
        tvToTestDrive.setSelected(data.getData().isTestDrive());
        tvTestDrive.setSelected(data.getData().isTestDrive());
        imgOrder.setSelected(data.getData().isSubscription());
        tvOrder.setSelected(data.getData().isSubscription());
        tvToOrder.setSelected(data.getData().isSubscription());
        imgHandCar.setSelected(data.getData().isDelivery());
        tvHandCar.setSelected(data.getData().isDelivery());
        tvToHandCar.setSelected(data.getData().isDelivery());
        imgDefeat.setSelected(data.getData().isDefeated());
        tvDefeat.setSelected(data.getData().isDefeated());
        tvToDefeat.setSelected(data.getData().isDefeated());


        // The plan row is hidden for screens opened from AppointmentDetailActivity and for the
        // ZTJL role. Otherwise it shows only when planActionDate is non-empty.
        if ("AppointmentDetailActivity".equals(isFrom)) {
            llPlan.setVisibility(View.GONE);
        } else {
            if (sp.getString("currentRole", "").contains(Role.ZTJL)) {
                llPlan.setVisibility(View.GONE);
            } else {
                if ("hq".equals("hq")) {
                    tvPlanTime.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    tvPlanHour.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                    llPlan.setBackgroundColor(getResources().getColor(R.color.quality_icon_bg));
                } else {
                    if (BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.isuzu.pre")
                            || BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.isuzu")
                            || BaseApplcation.getmContext().getApplicationInfo().packageName.equals("com.galnovex.dms.isuzu.test")) {
                        tvPlanTime.setTextColor(getResources().getColor(R.color.color_4977DD));
                        tvPlanHour.setTextColor(getResources().getColor(R.color.color_4977DD));
                        llPlan.setBackgroundColor(getResources().getColor(R.color.quality_icon_bg));
                    }
                }
                // planActionDate must be numeric: Long.parseLong reads it, and the same value is
                // formatted as "yyyy-MM-dd" for the date text and as "HH:mm" for the hour view.
                if (!TextUtils.isEmpty(data.getData().getPlanActionDate())) {
                    llPlan.setVisibility(View.VISIBLE);
                    tvPlanTime.setText("下次跟进计划" + DateUtil.longToDateString(Long.parseLong(data.getData().getPlanActionDate()), "yyyy-MM-dd") + "   ");
                    tvPlanHour.setText(DateUtil.longToDateString(Long.parseLong(data.getData().getPlanActionDate()), "HH:mm"));
                } else {
                    llPlan.setVisibility(View.GONE);
                }
            }
        }


        // An empty clue status leaves the previous text in tvClueState.
        if (!TextUtils.isEmpty(data.getData().getClueStatus())) {
            tvClueState.setText(SqlLiteUtil.getTcNameByCode(this, data.getData().getClueStatus()));
        }

        customerType = data.getData().getCustomerType();
        idCardType = data.getData().getCtCode();
        idCardNum = data.getData().getCertificateNo();
        // For type 15231003 the company row shows the customer name and tvUserName switches to the
        // contact name, overriding the name set above. Type 15231001 hides the company row. Any
        // other code leaves both rows as before.
        if (!TextUtils.isEmpty(data.getData().getCustomerType())) {
            if (data.getData().getCustomerType().equals("15231003")) {
                llCompanyLayout.setVisibility(View.VISIBLE);
                tvDriveState.setVisibility(View.VISIBLE);
                tvCompany.setText(data.getData().getCustomerName());
                tvUserName.setText(data.getData().getContactName());
                tvDriveState.setText(SqlLiteUtil.getTcNameByCode(this, data.getData().getCustomerType()));
            } else if (data.getData().getCustomerType().equals("15231001")) {
                llCompanyLayout.setVisibility(View.GONE);
                tvUserName.setText(data.getData().getCustomerName());
                tvDriveState.setVisibility(View.GONE);
            }
        }

        // The adviser name is visible only in the ZTJL layout set up in onCreate, but it is filled
        // for every role.
        if (!TextUtils.isEmpty(data.getData().getCreatedByName())) {
            tvAdviserName.setText(data.getData().getCreatedByName());
        }


        // Kept for the test-drive screen, which receives it as "modelId".
        modelId = data.getData().getIntentModelId();
        // Scrolls back to the top of llInner after each load, including reloads after returning
        // from a child screen.
        scrollView.smoothScrollTo(0, llInner.getTop());
    }

    /**
     * Looks up the level name for the code and picks the background by letter. H, A and B get
     * white text; C, D and any other name get color_level_tv. The background goes on the first
     * view and the text color on the second; the only caller passes the same view twice.
     */
    public void setLevelBG(TextView tvLevel, TextView tvLevel1, String intentLevel) {
        String level = SqlLiteUtil.getTcNameByCode(this, intentLevel);
        if ("H".equals(level)) {
            tvLevel.setBackgroundResource(R.drawable.quality_shape_h);
            tvLevel1.setTextColor(getResources().getColor(R.color.white));
        } else if ("A".equals(level)) {
            tvLevel.setBackgroundResource(R.drawable.quality_shape_a);
            tvLevel1.setTextColor(getResources().getColor(R.color.white));
        } else if ("B".equals(level)) {
            tvLevel.setBackgroundResource(R.drawable.quality_shape_b);
            tvLevel1.setTextColor(getResources().getColor(R.color.white));
        } else if ("C".equals(level)) {
            tvLevel.setBackgroundResource(R.drawable.quality_shape_c);
            tvLevel1.setTextColor(getResources().getColor(R.color.color_level_tv));
        } else if ("D".equals(level)) {
            tvLevel.setBackgroundResource(R.drawable.quality_shape_d);
            tvLevel1.setTextColor(getResources().getColor(R.color.color_level_tv));
        } else {
            tvLevel.setBackgroundResource(R.drawable.quality_shape);
            tvLevel1.setTextColor(getResources().getColor(R.color.color_level_tv));
        }
    }


    /**
     * EventBus delivers this on the main thread. The info fragment gets the bean first, and
     * initFragments then sets zhiHuiPhone and level on that same bean and rebuilds both bundles
     * and the tab listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CustomerInfoDetailBean customerInfoDetailBean) {
        customerInfoFragment.setDataToView(customerInfoDetailBean.getData());
        initFragments(customerInfoDetailBean.getData());
    }

    /**
     * Forwards only the phone from the event to the info fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ZhiHuiPhoneBean zhiHuiPhoneBean) {
        Log.e("Satan","onMessageEvent");
        customerInfoFragment.setZhiHuiPhone(zhiHuiPhoneBean.getPhone());
    }

    /**
     * Builds the tab arguments from the event bean and installs the tab listener; each call
     * replaces the listener and reuses the same two Bundle objects.
     */
    private void initFragments(CustomerInfoDetailBean.DataBean eventBean) {
        //将潜客信息详情回调传递给Fragments
        eventBean.setzhiHuiPhone(zhihuiphone);
        eventBean.setLevel(level);
        bundleInfo.putSerializable("customerInfoDetailBean", eventBean);
        // The records bundle carries the business id under "recordsList", createdAt under
        // "beginTime" and the potential customer id under "userId"; the fragment reads these keys
        // as they stand.
        bundleRecords.putString("recordsList", eventBean.getCustomerBusinessId());
        bundleRecords.putString("phone", eventBean.getMobilePhone());
        bundleRecords.putString("beginTime", eventBean.getCreatedAt());
        bundleRecords.putString("userId", eventBean.getPotentialCustomersId());
        customerInfoFragment.setArguments(bundleInfo);
        contanctRecordsFragment.setArguments(bundleRecords);
        // Tabs one and two queue hides and then replace the container's content, so each switch
        // removes the current fragment and attaches the chosen one again. Tab three gets a fresh
        // Bundle with the current customerBusinessId on every switch.
        rbBase.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rbt_base_one://基本信息
                        hideFragment();
                        transaction = manager.beginTransaction();
                        transaction.replace(R.id.fragment_container, customerInfoFragment);
                        transaction.commit();
                        break;
                    case R.id.rbt_base_two://联系记录
                        hideFragment();
                        transaction = manager.beginTransaction();
                        transaction.replace(R.id.fragment_container, contanctRecordsFragment);
                        transaction.commit();
                        break;
                    case R.id.rbt_base_three://置家标签
                        Bundle bundle = new Bundle();
                        bundle.putString("customerBusinessId", customerBusinessId);
                        zhiJiaLabelFragment.setArguments(bundle);
                        transaction = manager.beginTransaction();
                        transaction.replace(R.id.fragment_container, zhiJiaLabelFragment);
                        transaction.commit();
                        break;
                    default:
                        break;
                }
                // The tracking call runs after the switch for every checked id, including ids the
                // switch ignores.
                SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, i);
            }
        });
    }

    /**
     * Adds hide operations for both fragments to whatever transaction the field holds when it is
     * called.
     */
    private void hideFragment() {
        if (customerInfoFragment != null) {
            transaction.hide(customerInfoFragment);
        }

        if (contanctRecordsFragment != null) {
            transaction.hide(contanctRecordsFragment);
        }
    }

    /**
     * Each case checks its own guards and shows a toast when blocked. The tracking call at the end
     * runs for every path except the N-level return, which calls it itself before returning.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.ll_phone://拨打电话
                // The caller is the logged-in user's phone from preferences, and the called number
                // is the loaded customer phone. The id goes as the integer form turned back into
                // text, "QKMX" is sent as given, and the dccCall preference is passed through.
                CallUserBean callUserBean = new CallUserBean();
                callUserBean.setCaller(sp.getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, ""));
                callUserBean.setCalled(customerInfo.getMobilePhone());
                callUserBean.setName(customerName);
                callUserBean.setPhone(customerInfo.getMobilePhone());
                callUserBean.setConsultant(consultant);
                callUserBean.setPotentialCustomersId(String.valueOf(potentialCustomersIdNew));
                callUserBean.setHeadUrl("");
                callUserBean.setZhihuiphone(zhihuiphone);
                DuDuManager.AXBCallPhone(this, callUserBean, "QKMX", sp.getString("dccCall", ""));
                break;
            case R.id.ll_baojia://报价
                // Intent levels 15191007 and 15191006 block the quote with a toast. Order type
                // 65181001 together with isTd 10041002 also blocks it, and break leaves the switch
                // without opening the screen.
                if (intentLevel.equals("15191007") || intentLevel.equals("15191006")) {
                    Toast.makeText(this, "本客户已战败，请激活后继续跟进", Toast.LENGTH_SHORT).show();
                } else {

                    if ("65181001".equals(customerInfo.getOrderType())) {
                        if ("10041002".equals(customerInfo.getIsTd())) {
                            Toast.makeText(this, "客户未退订，不可以报价", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
                    // ViewCanClickUtils.isFastClick must return true for a screen to open; the
                    // popup rows further down use UIUtils.isFastClick the other way round and
                    // proceed when it returns false.
                    if (ViewCanClickUtils.isFastClick()) {
                        intent = new Intent(CustomerInfoDetailActivity.this, BaoJiaDialogActivity.class);
                        // The quote screen receives the integer form of customerBusinessId under
                        // the "potentialCustomersId" key, not the potential customer id.
                        intent.putExtra("potentialCustomersId", potentialCustomersIdNewBaojia);
                        intent.putExtra("customerName", customerName);
                        intent.putExtra("mobilePhone", mobilePhone);
                        intent.putExtra("intentLevel", intentLevelToFlow);
                        intent.putExtra("sex", gender);
                        intent.putExtra("actionId", actionIds);
                        startActivityForResult(intent, REFRESH_DATA);
                    }
                }

                break;
            case R.id.ll_shijia://试驾
                if (ViewCanClickUtils.isFastClick()) {
                    // A test drive already in progress wins over the level check; otherwise levels
                    // 15191007 and 15191006 block with a toast, and the remaining case opens a
                    // test-drive screen for a result so this screen reloads afterwards.
                    if (driveing) {
                        //试驾中
                        Intent tipsIntent = new Intent(CustomerInfoDetailActivity.this, TestDriveTipsActivity.class);
                        tipsIntent.putExtra("isFrom", "试驾中");
                        startActivity(tipsIntent);
                    } else if (intentLevel.equals("15191007") || intentLevel.equals("15191006")) {
                        Toast.makeText(this, "本客户已战败，请激活后继续跟进", Toast.LENGTH_SHORT).show();
                    } else {
                        if ("bq".equals("hq") || "arcfox".equals("hq") || "beijing".equals("hq")) {
                            intent = new Intent(CustomerInfoDetailActivity.this, TestDriveActivityBQ.class);
                            intent.putExtra("comeFrom", "CustomerInfoDetailActivity");
                            intent.putExtra("potentialCustomersId", potentialCustomersIdNew);
                            intent.putExtra("modelId", modelId);
                            intent.putExtra("customerBusinessId", customerBusinessId);
                            startActivityForResult(intent, REFRESH_DATA);
                        } else {
                            // This path also passes the customer's mobile phone, which the other
                            // test-drive screen does not receive.
                            intent = new Intent(CustomerInfoDetailActivity.this, TestDriveActivity.class);
                            intent.putExtra("comeFrom", "CustomerInfoDetailActivity");
                            intent.putExtra("potentialCustomersId", potentialCustomersIdNew);
                            intent.putExtra("modelId", modelId);
                            intent.putExtra("customerBusinessId", customerBusinessId);
                            intent.putExtra("customerMobilePhone", customerInfo.getMobilePhone());
                            startActivityForResult(intent, REFRESH_DATA);
                        }
                    }
                }
                break;
            case R.id.ll_order://是否下单
                // Intent level 15191004 ends the click silently, with no toast, before any other
                // check runs.
                if (intentLevel.equals("15191004")) {
                    break;
                }
                if (intentLevel.equals("15191007") || intentLevel.equals("15191006")) {
                    Toast.makeText(this, "本客户已战败，不可下单", Toast.LENGTH_SHORT).show();
                } else {

                    // The first guard repeats the quote screen's order-type rule. The second needs
                    // order type 65181003 or 65181005, a non-null sub-order list, or isTd
                    // 10041001. Example: order type 65181002, a null list and isTd 10041002 show
                    // the toast and stop.
                    if ("65181001".equals(customerInfo.getOrderType()) && "10041002".equals(customerInfo.getIsTd())) {
                        Toast.makeText(this, "盲订潜客，客户未退订，不可以操作订单", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (!"65181003".equals(customerInfo.getOrderType()) && !"65181005".equals(customerInfo.getOrderType()) &&
                            customerInfo.getPotentialForOrderSubDTO() == null && !"10041001".equals(customerInfo.getIsTd())) {
                        Toast.makeText(this, "该高意向潜客，无意向产品信息！", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    if (ViewCanClickUtils.isFastClick()) {
                        if ("bq".equals("hq") || "arcfox".equals("hq") || "beijing".equals("hq")) {
                            Intent orderIntent = new Intent(CustomerInfoDetailActivity.this, BeiQiOrderActivityDialog.class);
                            orderIntent.putExtra("customerType", customerType);
                            orderIntent.putExtra("idCardType", idCardType);
                            orderIntent.putExtra("idCardNum", idCardNum);
                            orderIntent.putExtra("mobilePhone", mobilePhone);
                            orderIntent.putExtra("potentialCustomersId", potentialCustomersIdNew);
                            startActivityForResult(orderIntent, REFRESH_DATA);
                        } else {
                            // isEdit 10041002 together with intent level 15191005 stops the order
                            // with a toast; because this is a return rather than a break, the
                            // tracking call is made here.
                            if ("10041002".equals(isEdit) && "15191005".equals(intentLevel)) {
                                ToastUtils.showShort(this, "该客户为N级不可下单");
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            // saleType comes from the first sub-order entry when that list is
                            // non-empty and the value is non-empty; otherwise an empty string goes
                            // under the "saleTpye" key.
                            String s = "";
                            if (customerInfo.getPotentialForOrderSubDTO() != null &&
                                    !customerInfo.getPotentialForOrderSubDTO().isEmpty() &&
                                    !TextUtils.isEmpty(customerInfo.getPotentialForOrderSubDTO().get(0).getSaleType())) {
                                s = customerInfo.getPotentialForOrderSubDTO().get(0).getSaleType();
                            }
                            // The application context only builds the intent;
                            // startActivityForResult is still called on this screen, so the result
                            // comes back to onActivityResult with REFRESH_DATA.
                            startActivityForResult(new Intent(getApplicationContext(), SaleOrderAddActivity.class)
                                    .putExtra("isFrom", "clue")
                                    .putExtra("customerName", customerName)
                                    .putExtra("mobilePhone", mobilePhone)
                                    .putExtra("customerId", customerId)
                                    .putExtra("customerBusinessId", customerBusinessId)
                                    .putExtra("potentialCustomerNo", customerInfo.getPotentialCustomerNo())
                                    .putExtra("orderType", customerInfo.getOrderType())
                                    .putExtra("industry", industry)
                                    .putExtra("birthday", birthday)
                                    .putExtra("address", address)
                                    .putExtra("isEdit", isEdit)
                                    .putExtra("certificateNo", certificateNo)
                                    .putExtra("customerInfoBean", customerInfo)
                                    .putExtra("saleTpye", s)
                                    .putExtra("businessClassify", businessClassify)
                                    .putExtra("ctCode", ctCode), REFRESH_DATA);
                        }
                    }
                }

                break;
            case R.id.tv_plan://下次计划
                // canAction 10041002 is checked before the level, so a customer that cannot act
                // gets the no-plan toast even at levels 15191007 or 15191006.
                if (canAction.equals("10041002")) {
                    Toast.makeText(this, "目前暂没有跟进计划", Toast.LENGTH_SHORT).show();
                } else if (intentLevel.equals("15191007") || intentLevel.equals("15191006")) {
                    Toast.makeText(this, "本客户已战败，请激活后继续跟进", Toast.LENGTH_SHORT).show();
                } else {
                    if (ViewCanClickUtils.isFastClick()) {
                        intent = new Intent(CustomerInfoDetailActivity.this, ClueFlowNewActivity.class);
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
                        intent.putExtra("customerInfo", customerInfo);
                        intent.putExtra("businessClassify", businessClassify);
                        intent.putExtra("remark", customerInfo.getTaskName());
                        intent.putExtra("markup", customerInfo.getMarkup());
                        intent.putExtra("followSeries", followSeries);
                        intent.putExtra("potentialCustomersId", customerInfo.getPotentialCustomersId());
                        intent.putExtra("isTd", customerInfo.getIsTd());
                        intent.putExtra("orderType", customerInfo.getOrderType());
                        intent.putExtra("ownerCode", customerInfo.getOwnerCode());
                        intent.putExtra("zhihuiphone", zhihuiphone);
                        // FLAG_ACTIVITY_CLEAR_TOP makes an existing ClueFlowNewActivity in the
                        // task come forward, and any activities above it are closed.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityForResult(intent, REFRESH_DATA);
                    }
                }
                break;
            case R.id.tv_more:
                showLongClickPop();
                break;
            case R.id.ll_more_clue:
                showMoreClickPop();
                break;
            case R.id.tv_hide:
                mPopupWindow.dismiss();
                break;
            // The conversation opens only when the last IM state response marked the user as
            // "20001001", the same code that enables tvIm; the popup is dismissed either way. The
            // channel goes under the "imChanel" key.
            case R.id.re_im:
                if (imStateBean != null && "20001001".equals(imStateBean.getUseful())) {
                    intent = new Intent(this, ConversationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("targetId", openId);
                    bundle.putString("imChanel", imChannel);
                    bundle.putString("headImgUrl", "");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                mPopupWindow.dismiss();
                break;
            // The message and call rows need a non-empty mobilePhone, which only successful loads
            // set; with none they toast, and the popup closes in both cases.
            case R.id.re_msg:
                if (!TextUtils.isEmpty(mobilePhone)) {
                    AppUtil.sendMessageNoContent(this, mobilePhone);
                } else {
                    Toast.makeText(this, "没有有效的电话号码", Toast.LENGTH_SHORT).show();
                }

                mPopupWindow.dismiss();
                break;
            case R.id.re_call:
                if (!TextUtils.isEmpty(mobilePhone)) {
                    AppUtil.callDial(this, mobilePhone);
                } else {
                    Toast.makeText(this, "没有有效的电话号码", Toast.LENGTH_SHORT).show();
                }
                mPopupWindow.dismiss();
                break;
            case R.id.re_edit_clue:
                // isEdit 10041002 blocks editing, and the second popup closes whether or not the
                // edit screen opened.
                if (isEdit.equals("10041002")) {
                    Toast.makeText(this, "该线索不可编辑", Toast.LENGTH_SHORT).show();
                } else {
                    if (ViewCanClickUtils.isFastClick()) {
                        intent = new Intent(this, EditArchievActivityTel.class);
                        intent.putExtra("clueType", clueType);
                        // This sends this screen's potentialCustomersId from the launching intent,
                        // not the loaded customerBusinessId, even though the extra key is
                        // "customerBusinessId".
                        intent.putExtra("customerBusinessId", detailCustomersId);
                        intent.putExtra("isFrom", "CustomerInfoDetailActivity");
                        startActivityForResult(intent, REFRESH_DATA);
                    }
                }
                mPopupWindow2.dismiss();
                break;
            // The popup closes only when the related-clues screen actually opens; a fast second
            // click leaves it showing.
            case R.id.re_clue_relevant:
                if (!UIUtils.isFastClick()) {
                    Intent intent = new Intent(this, CorrelationClueDialogActivity.class);
                    intent.putExtra("customerBusinessId", customerBusinessId);
                    intent.putExtra("mobilePhone", mobilePhone);
                    startActivityForResult(intent, REFRESH_DATA);
                    mPopupWindow2.dismiss();
                }
                break;
            case R.id.re_call_record:
                if (!UIUtils.isFastClick()) {
                    mPopupWindow2.dismiss();
                    intent = new Intent(this, CallRecordActivity.class);
                    intent.putExtra("customerInfo", customerInfo);
                    startActivityForResult(intent, REFRESH_DATA);
                }
                break;
            // Opened with startActivity and no request code, so returning from the AI call screen
            // does not reload this one.
            case R.id.re_ai_call:
                if (!UIUtils.isFastClick()) {
                    mPopupWindow2.dismiss();
                    Intent intent = new Intent(this, AICallInfoActivityK.class);
                    intent.putExtra("customerBusinessId", customerBusinessId);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Inflates fresh popup content each time it is shown, places it above the bottom bar, and
     * starts an IM state request that enables the IM row.
     */
    @SuppressLint("WrongConstant")
    private void showLongClickPop() {
        View popView = LayoutInflater.from(this).inflate(R.layout.long_click_pop, null);
        mPopupWindow.setContentView(popView);

        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);

        //计算偏移量

        int xoff = Math.abs(mPopupWindow.getContentView().getMeasuredWidth() - llBottomLayout.getWidth());
        int yoff = -(mPopupWindow.getContentView().getMeasuredHeight() + llBottomLayout.getHeight());
        mPopupWindow.showAsDropDown(llBottomLayout, xoff, yoff * 3);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        mPopupWindow.setOutsideTouchable(true);

        mPopupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The rows are looked up in the newly inflated content each time, so listeners and tvIm
        // always refer to the popup currently showing.
        RelativeLayout reIm = mPopupWindow.getContentView().findViewById(R.id.re_im);
        RelativeLayout reMsg = mPopupWindow.getContentView().findViewById(R.id.re_msg);
        RelativeLayout reCall = mPopupWindow.getContentView().findViewById(R.id.re_call);
        tv_hide = mPopupWindow.getContentView().findViewById(R.id.tv_hide);
        tvIm = mPopupWindow.getContentView().findViewById(R.id.tv_im);
        // The IM button starts greyed out and disabled; only a successful doGetImState response
        // re-enables it.
        tvIm.setBackgroundResource(R.mipmap.icon_im_unlable);
        tvIm.setEnabled(false);
        doGetImState();
        reIm.setOnClickListener(this);
        reMsg.setOnClickListener(this);
        reCall.setOnClickListener(this);
        tv_hide.setOnClickListener(this);
    }

    /**
     * Builds the second popup. Role ZTJL hides the edit, related-clues and call-record rows; the
     * AI call row is always shown; the call-record row also needs the Hawk value
     * "call_phone_model" to be "3", and its default "1" hides it.
     */
    @SuppressLint("WrongConstant")
    private void showMoreClickPop() {

        mPopupWindow2.setContentView(LayoutInflater.from(this).inflate(R.layout.more_click_pop, null));
        RelativeLayout reEditClue = mPopupWindow2.getContentView().findViewById(R.id.re_edit_clue);
        RelativeLayout reClueRelevant = mPopupWindow2.getContentView().findViewById(R.id.re_clue_relevant);
        RelativeLayout reCallRecord = mPopupWindow2.getContentView().findViewById(R.id.re_call_record);
        TextView tvEditCustomer = mPopupWindow2.getContentView().findViewById(R.id.tv_edit_customer);
        RelativeLayout reAiCall = mPopupWindow2.getContentView().findViewById(R.id.re_ai_call);
        if (sp.getString("currentRole", "").contains(Role.ZTJL)) {
            reEditClue.setVisibility(View.GONE);
            reClueRelevant.setVisibility(View.GONE);
            reCallRecord.setVisibility(View.GONE);
        }

        reAiCall.setOnClickListener(this);
        reAiCall.setVisibility(View.VISIBLE);
        tvEditCustomer.setText("编辑潜客");

        String tag = Hawk.get("call_phone_model", "1");
        if (!tag.equals("3")) {
            reCallRecord.setVisibility(View.GONE);
        }

        mPopupWindow2.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow2.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow2.setAnimationStyle(R.style.pop_add);
        mPopupWindow2.setFocusable(true);
        mPopupWindow2.setTouchable(true);
        mPopupWindow2.setOutsideTouchable(true);

        //计算偏移量
        int xoff = 0;
        // A fixed offset of -240 pixels shifts the popup left of llMoreClue's left edge, whatever
        // the screen density.
        xoff = -240;
        mPopupWindow2.showAsDropDown(llMoreClue, xoff, 0);
        mPopupWindow2.setTouchable(true);
        mPopupWindow2.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        mPopupWindow2.setOutsideTouchable(true);
        mPopupWindow2.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        // The AI call row got its listener above; these three rows get theirs here, including rows
        // hidden for the ZTJL role.
        reEditClue.setOnClickListener(this);
        reClueRelevant.setOnClickListener(this);
        reCallRecord.setOnClickListener(this);
    }

    /**
     * IM 在线状态获得
     */
    private void doGetImState() {

        // Sends the fixed "hq" value with the current mobilePhone, which is null until a load
        // finds a phone. On success it stores the channel and open id that the IM row passes on.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getImState("hq", mobilePhone)
                .compose(RxUtils.<IMStateBean>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<IMStateBean>(loading, this) {
                    @Override
                    public void onNext(IMStateBean data) {
                        if (data.isSuccess()) {
                            imStateBean = data.getData();
                            imChannel = imStateBean.getImChannel();
                            openId = imStateBean.getOpenId();
                            // Code "20001001" turns the IM button on with the customer icon; any
                            // other code shows the grey icon and keeps it disabled.
                            if (imStateBean.getUseful().equals("20001001")) {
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
     * Both request codes reload the record whatever the result code is, and the contact records
     * refresh only while that fragment is visible.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REFRESH_DATA) {
            doGetInfoData();
            if (contanctRecordsFragment.isVisible()) {
                contanctRecordsFragment.refreshData();
            }
        } else if (requestCode == REFRESH_DATA_UPDATE) {
            doGetInfoData();
            if (contanctRecordsFragment.isVisible()) {
                contanctRecordsFragment.refreshData();
            }
            // Clearing the marker after the auto-opened plan screen returns stops the reload
            // started above, and any later load, from opening it again.
            isFrom = "";
        }
    }
}
