/*
 * Drives a bottom-anchored follow-up screen for a sales lead. onCreate reads the lead from intent
 * extras into fields and into the shared params map, then trims the visible sections by role,
 * build flavor, intent level and entry source, and starts independent requests for intent levels,
 * day intervals, regions and selection info. A way-of-contact button and a result button (invalid,
 * defeat or undetermined, continue, appointment) decide which reason, time and remark rows are
 * visible, and those visibilities later decide what confirmFollowup checks and which request it
 * sends. Choices made in child screens return through onActivityResult into params or into views
 * that the submit methods read. Saving runs followup, then toUploadPic when photos are attached,
 * then confirmFollowup, which dispatches to one of five request methods; each closes the screen
 * with RESULT_OK when the response reports success.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.aip.asrwakeup3.core.ui.BaiDuOcrSpeechActivity;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.galnovex.baselibrary.BaseApplication;
import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.TimeUtils;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.adapters.ShowPhotoAdapter;
import com.galnovex.dms.cyx.bean.DefeatReasonTypeBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.FollowupDataBean;
import com.galnovex.dms.cyx.bean.FollowupModeBean;
import com.galnovex.dms.cyx.bean.IntentLevelBean;
import com.galnovex.dms.cyx.bean.IntentLevelDaysBean;
import com.galnovex.dms.cyx.bean.MorePicBean;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.followup.bean.DefeatModelBean;
import com.galnovex.dms.cyx.followup.model.GuestFollowUpModel;
import com.galnovex.dms.cyx.kk.follow.FlowUpCarInfoAdapterK;
import com.galnovex.dms.cyx.kk.follow.JipanCarInfoBeanK;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;
import com.galnovex.dms.cyx.ss.activity.OrderAddPictureDialogActivity;
import com.galnovex.dms.cyx.ss.activity.e9SelctInfoActivity;
import com.galnovex.dms.cyx.ss.base.CommonAdapter;
import com.galnovex.dms.cyx.ss.base.ViewHolder;
import com.galnovex.dms.cyx.ss.bean.CityListBean;
import com.galnovex.dms.cyx.ss.bean.DealerListBean;
import com.galnovex.dms.cyx.ss.bean.JiPanIndexDataBean;
import com.galnovex.dms.cyx.ss.bean.SeclectInfoBean;
import com.galnovex.dms.cyx.ss.customer.ListViewForScrollView;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.ProvinceCityAreaView;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.Lazy;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.ToastUtils;
import com.galnovex.dms.cyx.utils.ViewClickKt;
import com.galnovex.dms.cyx.widget.OptionGroupView;

import io.reactivex.Observable;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ClueFlowNewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Name of the extra that switches onCreate into return-visit mode whenever it holds non-empty
     * text; that mode sets followTitle, which confirmFollowup uses to require a visit purpose and
     * doContinueClue uses to choose updateReturnFollowRecord over insertContinueActioned.
     */
    public static String fromTag = "fromTag";
    /**
     * Request codes 257 to 262 route child-screen results in onActivityResult. They share that
     * method with the literal codes 0, 1, 4, 5, 101 and 102 and with 6 and 7 in DEFEAT_CAR and
     * DEFEAT_COMPANY, so a new code must differ from all of them or its result lands in another
     * branch.
     */
    private static int REQUEST_CODE_SJFX = 257;
    private static int REQUEST_CODE_PHOTO = 258;
    private static int REQUEST_CODE_GJFS = 259;
    private static int REQUEST_CODE_HFMD = 260;
    private static int REQUEST_CODE_WYX = 261;
    private static int REQUEST_CODE_SLYY = 262;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_im)
    TextView tvIm;
    @BindView(R.id.tv_visit)
    TextView tvVisit;
    @BindView(R.id.re_flow_result_layout)
    RelativeLayout reFlowResultLayout;
    @BindView(R.id.tv_flow_invalid)
    TextView tvFlowInvalid;
    @BindView(R.id.tv_flow_undetermined)
    TextView tvFlowUndetermined;
    @BindView(R.id.tv_flow_continue)
    TextView tvFlowContinue;
    @BindView(R.id.tv_flow_appoint)
    TextView tvFlowAppoint;
    @BindView(R.id.ll_invalid_reason_layout)
    LinearLayout llInvalidReasonLayout;
    @BindView(R.id.ll_appoint_time_layout)
    LinearLayout llAppointTimeLayout;
    @BindView(R.id.ll_defeat_reason_layout)
    LinearLayout llDefeatReasonLayout;
    @BindView(R.id.ll_flow_time_layout)
    LinearLayout llFlowTimeLayout;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_saveAndEdit)
    TextView tvSaveAndEdit;
    @BindView(R.id.tv_annotation)
    TextView tvAnnotation;
    @BindView(R.id.ll_business_opportunity_layout)
    LinearLayout llBusinessOpportunityLayout;
    @BindView(R.id.re_level_layout)
    RelativeLayout reLevelLayout;
    @BindView(R.id.tv_level_h)
    TextView tvLevelH;
    @BindView(R.id.tv_level_a)
    TextView tvLevelA;
    @BindView(R.id.tv_level_b)
    TextView tvLevelB;
    @BindView(R.id.tv_level_c)
    TextView tvLevelC;
    @BindView(R.id.tv_invalid_reason)
    TextView tvInvalidReason;
    @BindView(R.id.tv_defeat_reason)
    TextView tvDefeatReason;
    @BindView(R.id.tv_business_opportunity)
    TextView tvBusinessOpportunity;
    @BindView(R.id.tv_flow_time)
    TextView tvFlowTime;
    @BindView(R.id.tv_speak)
    TextView tvSpeak;
    @BindView(R.id.tv_speak_next)
    TextView tvSpeakNext;
    @BindView(R.id.tv_flow_remark)
    TextView tvFlowRemark;
    @BindView(R.id.tv_plan_time)
    TextView tvPlanTime;
    @BindView(R.id.ll_plan_time_layout)
    LinearLayout llPlanTimeLayout;
    @BindView(R.id.tv_reason_title)
    TextView tvReasonTitle;
    @BindView(R.id.lv_car)
    ListViewForScrollView lvCar;
    @BindView(R.id.cfna_tv_remarkTitle)
    TextView cfnaTvRemarkTitle;
    @BindView(R.id.et_this_plan_remark)
    EditText etThisPlanRemark;
    @BindView(R.id.cfna_tv_bcgjqxTitle)
    TextView cfna_tv_bcgjqxTitle;
    @BindView(R.id.et_next_plan_remark)
    EditText etNextPlanRemark;
    @BindView(R.id.ll_next_remark_layout)
    LinearLayout llNextRemarkLayout;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.cfna_ll_ddcl_layout)
    LinearLayout cfna_ll_ddcl_layout;
    @BindView(R.id.recyclerView)
    RecyclerView carInfoRecycler;

    @BindView(R.id.ll_flow_type)
    LinearLayout llFlowType;
    @BindView(R.id.ll_flow_result)
    LinearLayout llFlowResult;
    @BindView(R.id.tv_reason_type)
    TextView tvReasonType;
    /**
     * Shared by several onClick branches that launch child screens, so it holds whichever Intent
     * was built most recently rather than one for a particular screen.
     */
    private Intent intent;
    /**
     * Filled from the result of request 0; while the invalid-reason row is visible,
     * confirmFollowup refuses to submit as long as this is null or empty.
     */
    private String invalidReasonId;//无效原因id
    private String invalidReason;
    private String defeatReasonId;//战败原因id
    private String defeatReason;
    /**
     * Single request body for every submit method, passed through NetUtil.mapToJsonBody. Keys are
     * only ever put and never removed, so a value chosen earlier on this screen, such as
     * resultReason or a defeat sub-reason, is still sent after the user switches to another result
     * button unless that branch overwrites the same key.
     */
    Map<String, Object> params = new HashMap<>();
    /**
     * Null until a way of contact is chosen through the tel, message, chat or visit buttons or the
     * follow-up mode dialog; each choice also mirrors it into params as actionedWay, and
     * confirmFollowup blocks the save while it is empty.
     */
    private String flowType;//跟进方式
    private String potentialCustomersId;
    private String recordVersion;
    private String scene;
    private String clueType;
    private String clueStatus;
    private String actionId;
    private String customerBusinessId;
    private String intentBrand;//意向品牌
    private String intentColor;//意向颜色
    private String intentModel;//意向车型
    private String intentPackage;//意向配置
    private String intentSeries;//意向车系
    /**
     * Read from the extras and then dereferenced with equals in onCreate and several onClick
     * branches without a null check, so callers have to supply it. The invalid, defeat and
     * undetermined taps send this original value as intentLevel.
     */
    private String intentLevel;
    private String isArrived;
    private String businessClassify;
    private String flowResult;
    /**
     * Starts as intentLevel once the level list loads and then follows the option group; the
     * continue and appointment branches put this value into params as intentLevel, so a level
     * picked there is the one those requests send.
     */
    private String selIntentLevel;//选中的意向级别
    /**
     * True when isArrived equals 70171003. The defeat variant of the middle button and the
     * appointment button check it and, when true, deselect themselves, hide the detail rows and
     * show a toast instead of opening their section.
     */
    private boolean haveAppoint;//是否有预约
    private String planActionDate;//计划执行时间
    private String remark;//备注
    private String markup;//标记
    private boolean isFlowButtonIsClick = false;//底部跟进按钮是否可以点击
    /**
     * Copy of the text setFlowTime last wrote into tvFlowTime; the appointment-time branch hands
     * it to getTimerPickerFlow together with intervalDays.
     */
    private String orgFlowTime;//本次跟进适应的时间
    private String appointTime;//跟进界面的预约时间

    @BindView(R.id.cfna_tv_followupMode)
    TextView cfnaTvFollowupMode;
    @BindView(R.id.cfna_rv_selPhoto)
    RecyclerView cfnaRvSelPhoto;
    @BindView(R.id.cfna_sv_scrollView)
    ScrollView cfnaSvScrollView;
    private List<String> picPaths = new ArrayList<>();
    @BindView(R.id.cfna_bottom_line)
    View cfna_bottom_line;
    @BindView(R.id.cfna_ll_followPZ)
    LinearLayout cfna_ll_followPZ;
    @BindView(R.id.cfna_ll_returnVisit_layout)
    LinearLayout cfna_ll_returnVisit_layout;
    @BindView(R.id.cfna_tv_returnVisit)
    TextView cfnaTvReturnVisit;
    @BindView(R.id.cfna_ogv_intentLevel)
    OptionGroupView cfnaOgvIntentLevel;
    @BindView(R.id.cfna_tv_openAlbum)
    TextView cfna_tv_openAlbum;
    @BindView(R.id.tv_defeat_one_title)
    TextView tv_defeat_one_title;
    @BindView(R.id.tv_defeat_two_title)
    TextView tvDefeatTwoTitle;
    @BindView(R.id.tv_defeat_reason_two)
    TextView tvDefeatReasonTwo;
    @BindView(R.id.ll_defeat_reason_layout_two)
    LinearLayout llDefeatReasonLayoutTwo;
    /**
     * Request codes for the defeat car-model and defeat dealer screens. The car-model result is
     * handled whenever data is non-null, without a resultCode check, while the dealer result
     * requires RESULT_OK.
     */
    private static int DEFEAT_CAR = 6;
    private static int DEFEAT_COMPANY = 7;
    /**
     * Param name of the defeat reason matched in onActivityResult for request 1, one of the five
     * cases the ll_defeat_reason_layout_two branch switches on. It stays empty until a match is
     * found, and an empty value falls to the default case, so tapping the second row then opens
     * nothing.
     */
    private String defeatReasonType = "";
    /**
     * Label and comparison key at once: onCreate gives the middle result button either this text
     * or 待定, and onClick and confirmFollowup compare the button text against this field to decide
     * whether the button means defeat or undetermined. The hq flavor uses a different word, so
     * those comparisons have to use this field rather than a literal.
     */
    private String defat = BuildConfig.FLAVOR.equals("hq") ? "下表" : "战败";
    /**
     * Hours returned by getUndeterMinFollowUpTime; 0 when the response carries no data.
     */
    private int intervalHour = 0;
    /**
     * Epoch milliseconds of the proposed next follow-up, written by setFlowTime and
     * getUndeterMinFollowUpTime and passed to the next-time pickers opened from
     * ll_flow_time_layout.
     */
    private long lastFollowTime = 0;
    /**
     * Set by whichever save button was tapped; after a successful appointment or continue request
     * the screen also opens EditArchievActivityTel, while the defeat, invalid and undetermined
     * paths ignore it.
     */
    private Boolean isSaveAndEdit = false;
    /**
     * The region picker is built through Lazy.onCreate and obtained with get() only in the city
     * defeat branch, so a screen that never picks a defeat city does not build it.
     */
    private final Lazy<ProvinceCityAreaView> provinceCityAreaView = new Lazy<ProvinceCityAreaView>() {
        @Override
        protected ProvinceCityAreaView onCreate() {
            return new ProvinceCityAreaView(ClueFlowNewActivity.this, 1);
        }
    };
    /**
     * Positions from the last city-picker callback, passed into the next show call together with
     * tvDefeatReasonTwo; null before the first pick.
     */
    private int[] selectedPositions;
    private LinearLayout ll_car_serics_layout_two;
    private LinearLayout ll_determined_reason_layout;
    private TextView tv_car_serics_reason_two;
    private TextView tv_determined_reason_title;
    /**
     * Series from the extras. When it is empty and clueStatus equals 70001011, the continue and
     * appointment branches show the car-series row, which confirmFollowup then requires to be
     * filled.
     */
    private String followSeries;
    /**
     * Series code that CarSeriesActivity returns with result code 101; every submit method sends
     * it as followSeries, so the request carries null when no series was picked.
     */
    private String followSeriesCallBack;
    /**
     * Undetermined-reason code from result 102; it is also written into params as resultReason,
     * the key the invalid and defeat results use as well, so whichever reason came back last is
     * the one sent.
     */
    private String DeterminedReasonCallBack;
    private String area;
    private String province;
    private String city;
    /**
     * Day count kept as text. doGetIntentLevelDays sets it for the incoming level and the
     * option-group listener for a newly picked level; setFlowTime treats null or empty as 0 and
     * parses anything else with Integer.parseInt.
     */
    private String intervalDays;
    @BindView(R.id.tv_appoint_time)
    TextView tvAppointTime;
    /**
     * Day counts per intent level from doGetIntentLevelDays; null until that response arrives.
     */
    private List<IntentLevelDaysBean.DataBean> intentLevelDaysBean;
    @BindView(R.id.ll_flow_result_next_layout)
    LinearLayout llFlowResultNextLayout;

    @BindView(R.id.ll_save_layout)
    LinearLayout llSaveLayout;

    @BindView(R.id.tv_zhihuiphone)
    TextView tv_zhihuiphone;


    /**
     * Fetched on the first defeat tap and then reused. onActivityResult needs it for request 1 to
     * map the chosen reason id to a param type; if the reason comes back before this list has
     * loaded, the second defeat row is left as it was.
     */
    private List<DefeatReasonTypeBean> defeatReasonTypeData;
    private String ownerCode;

    //选配信息
    private CommonAdapter<JiPanIndexDataBean.DataBean.SalesOrderInfoVOSBean> carAdapter;
    private RelativeLayout rl_check;
    private TextView tvSecletInfo;
    /**
     * Set by gete9ListData. The selection-info tap opens e9SelctInfoActivity only when this and
     * its car config details are both non-null, and shows a toast otherwise.
     */
    private SeclectInfoBean.Data e9list;

    private FlowUpCarInfoAdapterK carInfoAdapterK;
    private String zhihuiphone;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored Intent so later getIntent calls, such as the isTd and orderType
        // reads in confirmFollowup, see the newest extras. Fields read in onCreate are not
        // refreshed here and keep the values of the first launch.
        setIntent(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clue_flow_new_activity);
        ButterKnife.bind(this);
        // Sizes the window to three quarters of nowheight, dividing before multiplying in int
        // arithmetic: 2000 gives 500 * 3 = 1500 and 1999 gives 499 * 3 = 1497. With the bottom
        // gravity set next, the screen occupies the lower part of the display.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, nowheight / 4 * 3);
        Window window = getWindow();
        window.getAttributes().gravity = Gravity.BOTTOM;
        // Pans the window for the keyboard instead of resizing it, so the fixed-height window
        // keeps its size while an EditText has focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // These views carry no @BindView, so they are looked up here after setContentView; the
        // invalid, continue, appointment and submit code reads them later.
        ll_car_serics_layout_two = findViewById(R.id.ll_car_serics_layout_two);
        tv_car_serics_reason_two = findViewById(R.id.tv_car_serics_reason_two);
        ll_determined_reason_layout = findViewById(R.id.ll_determined_reason_layout);
        tv_determined_reason_title = findViewById(R.id.tv_determined_reason_title);

        // These detail rows start hidden and appear only after a result-button tap, which matters
        // because confirmFollowup checks a row only while it is visible.
        llInvalidReasonLayout.setVisibility(View.GONE);
        llAppointTimeLayout.setVisibility(View.GONE);
        llFlowTimeLayout.setVisibility(View.GONE);
        llNextRemarkLayout.setVisibility(View.GONE);
        // Each extra below is read once; a missing extra leaves its field null.
        planActionDate = getIntent().getStringExtra("planActionDate");
        recordVersion = getIntent().getStringExtra("recordVersion");
        scene = getIntent().getStringExtra("scene");
        clueType = getIntent().getStringExtra("clueType");
        clueStatus = getIntent().getStringExtra("clueStatus");
        intentLevel = getIntent().getStringExtra("intentLevel");
        actionId = getIntent().getStringExtra("actionId");
        customerBusinessId = getIntent().getStringExtra("customerBusinessId");
        intentBrand = getIntent().getStringExtra("intentBrand");
        intentColor = getIntent().getStringExtra("intentColor");
        intentModel = getIntent().getStringExtra("intentModel");
        intentPackage = getIntent().getStringExtra("intentPackage");
        intentSeries = getIntent().getStringExtra("intentSeries");
        isArrived = getIntent().getStringExtra("isArrived");
        businessClassify = getIntent().getStringExtra("businessClassify");
        remark = getIntent().getStringExtra("remark");
        markup = getIntent().getStringExtra("markup");
        potentialCustomersId = getIntent().getStringExtra("potentialCustomersId");
        followSeries = getIntent().getStringExtra("followSeries");
        zhihuiphone =getIntent().getStringExtra("zhihuiphone");
         ownerCode = getIntent().getStringExtra("ownerCode");
          // The region views have to be found before the listeners below are attached to them.
          tv_province_name = findViewById(R.id.tv_province_name);
         tv_city_name = findViewById(R.id.tv_city_name);
        tv_city_pepole_reason = findViewById(R.id.tv_city_pepole_reason);

        ll_othercity_next_layout = findViewById(R.id.ll_othercity_next_layout);
        ll_city_next_layout = findViewById(R.id.ll_city_next_layout);
        ll_city_pepole_next_layout = findViewById(R.id.ll_city_pepole_next_layout);
        //大区和省份
        getCityListData();

        // getCityListData fills prodroctlist and the region lists asynchronously. The list is
        // created where it is declared, so this test passes every time and the listener is
        // attached, but a province wheel opened before the response arrives has no entries.
        if (prodroctlist != null) {
            //选择省份
            tv_province_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing a province again clears the city and dealer, because the city wheel
                    // is filtered by province and the dealer lookup needs both codes.
                    provincecod = "";
                    citycode = "";
                    customerId = "";
                    tv_city_name.setText("");
                    tv_city_pepole_reason.setText("");
                    BottomUIUtils.alertBottomWheelOption(ClueFlowNewActivity.this, "异地购车省", prodroctlist, new BottomUIUtils.OnWheelViewClick() {
                        @Override
                        public void onClick(View view, int postion) {
                            // postion indexes prodroctListBeanList and prodroctlist alike;
                            // getCityListData appends to both in the same step, so one index names
                            // the same region in each.
                            provincecod = prodroctListBeanList.get(postion).getRegionId();
                            tv_province_name.setText(prodroctlist.get(postion));

                        }
                    });
                }
            });
        }
        //城市
        tv_city_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // provincecod is null until a province is picked and TextUtils.isEmpty treats null
                // as empty, so the city wheel opens only after a province. The loop keeps cities
                // whose parent id equals provincecod and fills names and beans together, so the
                // wheel position selects the matching bean.
                if (!TextUtils.isEmpty(provincecod)) {
                    tv_city_pepole_reason.setText("");
                    customerId = "";
                    ArrayList citylist = new ArrayList();
                    List cityListBean = new ArrayList<CityListBean.Data>();
                    for (int i = 0; i < cityListBeanList.size(); i++) {
                        if (provincecod.equals(cityListBeanList.get(i).getParentRegionId())) {
                            cityListBean.add(cityListBeanList.get(i));
                            citylist.add(cityListBeanList.get(i).getRegionName());

                        }
                    }
                    BottomUIUtils.alertBottomWheelOption(ClueFlowNewActivity.this, "异地购车市", citylist, new BottomUIUtils.OnWheelViewClick() {
                        @Override
                        public void onClick(View view, int postion) {
                            citycode = "";
                            citycode = ((CityListBean.Data) cityListBean.get(postion)).getRegionId();
                            tv_city_name.setText((String) citylist.get(postion));

                        }
                    });

                } else {
                    ToastUtils.showShort(ContextHelper.getContext(), "请选择所在省份");
                }
            }
        });
        //经销商
        tv_city_pepole_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both codes must be set before the dealer request runs; the dealer wheel itself
                // is opened from getCityCustmerInfo once the response arrives.
                if (TextUtils.isEmpty(provincecod)) {
                    ToastUtils.showShort(ContextHelper.getContext(), "请选择所在省份");

                }
                else if (TextUtils.isEmpty(citycode))

                {
                    ToastUtils.showShort(ContextHelper.getContext(), "请选择所在市");

                }

                else {
                    getCityCustmerInfo(provincecod, citycode);
                }
            }
        });
        if (!TextUtils.isEmpty(zhihuiphone)) {
            tv_zhihuiphone.setText(zhihuiphone);
            tv_zhihuiphone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + zhihuiphone));
                    // ACTION_DIAL only opens the dialer with the number filled in. Because the
                    // start goes through the application context rather than this activity,
                    // FLAG_ACTIVITY_NEW_TASK is required.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApplication.getInstance().getApplicationContext().startActivity(i);
                }
            });
        }

        // Seeds the request body with the lead's identity and intent fields; every submit method
        // sends them, and intentLevel is overwritten later by the result buttons and the level
        // picker.
        params.put("actionId", actionId);
        params.put("recordVersion", recordVersion);
        params.put("customerBusinessId", customerBusinessId);
        params.put("intentBrand", intentBrand);
        params.put("intentColor", intentColor);
        params.put("intentModel", intentModel);
        params.put("intentPackage", intentPackage);
        params.put("intentSeries", intentSeries);
        params.put("intentLevel", intentLevel);
        params.put("clueType", clueType);
        // Return-visit mode gives followTitle and the title view the same text, which is how
        // confirmFollowup and doContinueClue recognise the mode later, and hides the result block,
        // the save-and-edit button and the photo section.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(fromTag))) {//判断销售回访页面可以跳转过来
            followTitle = "销售回访";
            tvReasonTitle.setText(followTitle);
            reFlowResultLayout.setVisibility(View.GONE);
            tvSaveAndEdit.setVisibility(View.GONE);
            cfna_ll_followPZ.setVisibility(View.GONE);
            cfna_tv_openAlbum.setVisibility(View.GONE);
            cfna_ll_ddcl_layout.setVisibility(View.VISIBLE);

            // The order list arrives as a Serializable extra and is cast without a check; when
            // present it fills lvCar through carListInit.
            List<JiPanIndexDataBean.DataBean.SalesOrderInfoVOSBean> list = (List<JiPanIndexDataBean.DataBean.SalesOrderInfoVOSBean>) getIntent().getSerializableExtra("carList");
            if (list != null) {
                carListInit(list);
            }
            if ("HFRW3".equals(getIntent().getStringExtra("taskCode"))) {
                //未租客户回访

            } else {
                //未购车客户回访

            }


        } else {
            // In the hq flavor the plan-time and photo sections are hidden and the remark titles
            // relabelled; the continue and appointment branches also hide the next-remark row for
            // this flavor.
            if (BuildConfig.FLAVOR.equals("hq")) {
                llPlanTimeLayout.setVisibility(View.GONE);
                cfna_ll_followPZ.setVisibility(View.GONE);
                cfna_tv_openAlbum.setVisibility(View.GONE);
                cfna_bottom_line.setVisibility(View.GONE);
                cfnaTvRemarkTitle.setText("上次跟进记录");
                cfna_tv_bcgjqxTitle.setText("本次跟进记录");
                tv_defeat_one_title.setText("下表原因");
            }

        }


        ll_car_serics_layout_two.setVisibility(View.GONE);
        // The role comes from sp as currentRole. Roles that neither contain Role.ZTGW nor equal
        // Role.WXGW get no invalid button and a middle button labelled defat. Otherwise status
        // 70001011 shows the invalid button and labels the middle button 待定, and any other status
        // gets the same layout as the first branch. The label chosen here is what later makes the
        // middle button act as defeat or undetermined.
        if (!sp.getString("currentRole", "").contains(Role.ZTGW) && !sp.getString("currentRole", "").equals(Role.WXGW)) {
            //非销售顾问  无效/战败/待定
            tvFlowInvalid.setVisibility(View.GONE);
            tvFlowUndetermined.setText(defat);
            tvFlowContinue.setVisibility(View.VISIBLE);
            tvFlowAppoint.setText("预约");
        } else {
            //售顾
            if (!TextUtils.isEmpty(clueStatus) && clueStatus.equals("70001011")) {
                //未到店
                //无效/战败/待定/预约/保存
                tvFlowInvalid.setVisibility(View.VISIBLE);
                tvFlowUndetermined.setText("待定");
            } else {
                //无效/战败/待定/保存
                tvFlowInvalid.setVisibility(View.GONE);
                tvFlowUndetermined.setText(defat);
                tvFlowContinue.setVisibility(View.VISIBLE);
                tvFlowAppoint.setText("预约");
            }
        }

        //订单客户
        if (intentLevel.equals("15191008")) {
            // Code 15191008 hides the level, return-visit and defeat rows; the visit,
            // undetermined, continue and appointment branches test the same code again.
            reLevelLayout.setVisibility(View.GONE);
            cfna_ll_returnVisit_layout.setVisibility(View.GONE);
            llDefeatReasonLayout.setVisibility(View.GONE);
        }
        //完成客户
        if (!TextUtils.isEmpty(intentLevel) && intentLevel.equals("15191004")) {
            // For 15191004 only the return-visit row remains of these sections; every other level
            // hides it, which also covers 15191008 above.
            cfna_ll_returnVisit_layout.setVisibility(View.VISIBLE);
            reLevelLayout.setVisibility(View.GONE);
            llBusinessOpportunityLayout.setVisibility(View.GONE);
            reFlowResultLayout.setVisibility(View.GONE);
            llDefeatReasonLayout.setVisibility(View.GONE);
        } else {
            cfna_ll_returnVisit_layout.setVisibility(View.GONE);
        }
        Log.e("isArrived==", "onCreate: " + isArrived);
        //是否有预约
        if (isArrived.equals("70171003")) {
            // Like intentLevel, isArrived is dereferenced without a null check, so that extra has
            // to be present.
            haveAppoint = true;
        } else {
            haveAppoint = false;
        }
        //计划执行时间
        if (!TextUtils.isEmpty(planActionDate)) {
            // planActionDate is epoch milliseconds as text; Long.parseLong throws for anything
            // non-numeric.
            tvPlanTime.setText(DateUtil.longToDateString(Long.parseLong(planActionDate), "yyyy-MM-dd HH:mm"));
        }
        //上次跟进记录
        tvFlowRemark.setText(remark);
        //备注
        tvAnnotation.setText(markup);
        //是否支持语音转文字
        FunctionConfigBean functionConfigBean = Hawk.get("functionConfig");
        // The switch is read from Hawk under functionConfig; a speech value of 10041002 hides both
        // voice-input buttons, and a missing config leaves them visible.
        if (functionConfigBean != null && functionConfigBean.getSpeech() == 10041002) {
            tvSpeak.setVisibility(View.GONE);
            tvSpeakNext.setVisibility(View.GONE);

        }
        //默认商机分析
        setDefaultLevel();
        //获取间隔时间
        doGetIntentLevelDays();
        //获取意向级别
        getIntentLevelData();


        //监听
        initListener();
        // setDefaultLevel runs synchronously, but doGetIntentLevelDays, getIntentLevelData,
        // getCityListData and this call are independent requests whose responses can arrive in any
        // order. A level picked before the day counts arrive keeps intervalDays null, which
        // setFlowTime counts as 0 days.
        gete9ListData();
        rl_check = findViewById(R.id.rl_check);
        tvSecletInfo = findViewById(R.id.tvSecletInfo);
        // Passing "123" takes the visible branch of e9Selcet, so the selection-info row is shown
        // on every launch.
        e9Selcet("123");
        tvSecletInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // e9list stays null until gete9ListData succeeds, so a tap before that, or after a
                // response without data, only shows the toast.
                if (e9list == null) {
                    ToastUtils.showShort(ContextHelper.getContext(), "暂无选配信息");
                } else {
                    if (e9list.getCarConfigDetails() == null) {
                        ToastUtils.showShort(ContextHelper.getContext(), "暂无选配信息");
                    } else {
                        startActivity(new Intent(ClueFlowNewActivity.this, e9SelctInfoActivity.class).putExtra("listHistory", e9list));
                    }

                }
            }
        });
    }

    /**
     * Builds the read-only order list for return-visit mode. Each row hides its level line when
     * the failure code is empty and otherwise shows the name SqlLiteUtil looks up for that code,
     * then fills in the VIN and product config.
     */
    private void carListInit(List<JiPanIndexDataBean.DataBean.SalesOrderInfoVOSBean> salesOrderInfoVOS) {
        carAdapter = new CommonAdapter<JiPanIndexDataBean.DataBean.SalesOrderInfoVOSBean>(ContextHelper.getContext(), salesOrderInfoVOS, R.layout.ji_pan_item_car) {
            @Override
            public void convert(ViewHolder holder, JiPanIndexDataBean.DataBean.SalesOrderInfoVOSBean dataDTO, int position) {

                if (TextUtils.isEmpty(dataDTO.getFailureCode())) {
                    holder.setVisible(R.id.ll_ji_pan_item_car_level, false);
                } else {
                    holder.setVisible(R.id.ll_ji_pan_item_car_level, true);
                    holder.setText(R.id.ji_pan_item_car_level, SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), dataDTO.getFailureCode()));
                }
                holder.setText(R.id.ji_pan_item_car_vin, dataDTO.getSalesVin());
                holder.setText(R.id.ji_pan_item_car_name, dataDTO.getProductConfig());
            }
        };
        lvCar.setAdapter(carAdapter);
    }

    /**
     * True while no valid intent level is chosen. getIntentLevelData clears it when the incoming
     * level matches one of the options and any pick in the option group clears it; confirmFollowup
     * blocks the save while the level row is visible and this is still true.
     */
    boolean flag = true;

    private void getIntentLevelData() {
        loading.show();
        GuestFollowUpModel guestFollowUpModel = new GuestFollowUpModel();
        guestFollowUpModel.reqIntentLevel(this)
                .subscribe(new CommonSubscriber<IntentLevelBean>() {
                    @Override
                    public void onNext(IntentLevelBean intentLevelBean) {
                        loading.close();
                        if (intentLevelBean.getData() != null) {
                            //默认选中的意向级别
                            selIntentLevel = intentLevel;
                            // setData preselects the incoming level, and the loop then checks that
                            // it really is one of the option codes. If it is not, flag stays true
                            // and the user has to pick a level before saving.
                            cfnaOgvIntentLevel.setData(intentLevelBean.getData(), selIntentLevel);
                            for (int i = 0; i < intentLevelBean.getData().size(); i++) {
                                if (selIntentLevel.equals(intentLevelBean.getData().get(i).getBasedataCode())) {
                                    Log.e("Satan", intentLevelBean.getData().get(i).getBasedataCode() + "匹配");
                                    flag = false;
                                }

                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loading.close();

                    }
                });
    }

    /**
     * 默认商机分析
     */
    private void setDefaultLevel() {

        Log.e("setDefaultLevel==", "setDefaultLevel: " + businessClassify);
        if (!TextUtils.isEmpty(businessClassify)) {
            // Several codes are mapped to names and joined with a full-width comma, then the last
            // character is cut to drop the trailing separator. For codes A,B the buffer holds
            // nameA，nameB， and the view shows nameA，nameB. String.split drops trailing empty
            // parts, so A, yields only nameA.
            if (businessClassify.contains(",")) {
                //多个
                String[] ss = businessClassify.split(",");
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < ss.length; i++) {
                    buffer.append(SqlLiteUtil.getTcNameByCode(this, ss[i]));
                    buffer.append("，");
                }
                tvBusinessOpportunity.setText(buffer.substring(0, buffer.length() - 1));

            } else {
                //单个
                tvBusinessOpportunity.setText(SqlLiteUtil.getTcNameByCode(this, businessClassify));
            }
        }
    }

    /**
     * 间隔时间
     */
    private void doGetIntentLevelDays() {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).
                getIntentLevelDays().compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<IntentLevelDaysBean>() {
            @Override
            public void onNext(IntentLevelDaysBean intentLevelDaysBeanA) {
                if (intentLevelDaysBeanA != null && intentLevelDaysBeanA.getData() != null) {
                    intentLevelDaysBean = intentLevelDaysBeanA.getData();
                    // intervalDays ends as the value of the last entry that either matches
                    // intentLevel or has an empty level, since an empty level, or an empty
                    // intentLevel, writes "0". With entries L1 = 3 and L2 = 7 and intentLevel L2
                    // it becomes 7; when no entry matches and none is empty it keeps its old
                    // value, null on first load.
                    for (int i = 0; i < intentLevelDaysBean.size(); i++) {
                        if (!TextUtils.isEmpty(intentLevelDaysBean.get(i).getIntentLevel()) && !TextUtils.isEmpty(intentLevel)) {
                            if (intentLevel.equals(intentLevelDaysBean.get(i).getIntentLevel())) {
                                intervalDays = intentLevelDaysBean.get(i).getIntervalDays();
                            }
                        } else {
                            intervalDays = "0";
                        }
                    }

                } else {
                    intervalDays = "0";
                }
            }
        });

    }

    private String citycode;
    /**
     * prodroctlist holds province names and prodroctListBeanList the matching beans at the same
     * indices; cityListBeanList holds every region with a parent id. getCityListData only appends
     * to them and runs once, from onCreate.
     */
    ArrayList<String> prodroctlist = new ArrayList<>();
    List<CityListBean.Data> prodroctListBeanList = new ArrayList<>();
    List<CityListBean.Data> cityListBeanList = new ArrayList<>();

    private void getOrderCar(String customerBusinessId) {
        loading.show();

        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).
                getReturnActionDetailId(customerBusinessId).compose(RxUtils.rxSchedulerHelper()).subscribe(new RxCallback<JipanCarInfoBeanK>() {
            @Override
            public void onSuccess(@android.support.annotation.Nullable JipanCarInfoBeanK jipanCarInfoBeanK) {
                if (jipanCarInfoBeanK != null && jipanCarInfoBeanK.getData() != null) {
                    ArrayList<JipanCarInfoBeanK.Bean> list = jipanCarInfoBeanK.getData().getCarPlateDTOS();

                    if (list != null && list.size() > 0) {
                        carInfoAdapterK.setList(list);
                        carInfoAdapterK.notifyDataSetChanged();
                    }
                }
                loading.close();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loading.close();
            }
        });
    }

    private void initListener() {
        if (!TextUtils.isEmpty(appointTime)) {
            Calendar now = Calendar.getInstance();
            if (Integer.parseInt(appointTime) - now.get(Calendar.DAY_OF_MONTH) >= Integer.parseInt(intervalDays)
                    && Integer.parseInt(appointTime) - now.get(Calendar.DAY_OF_MONTH) > 1) {
                tvFlowTime.setText("");
            }
        }


        //意向级别
        cfnaOgvIntentLevel.setOnOptionSelectListener((OptionGroupView.OnSingleSelectListener) data -> {


                    // A pick in the option group always counts as a valid level, so the level
                    // check in confirmFollowup stops blocking, and setFlowTime then proposes a
                    // time from the day count of the picked level.
                    flag = false;
                    selIntentLevel = data.getCode();
                    params.put("intentLevel", selIntentLevel);
                    // intentLevelDaysBean is filled by doGetIntentLevelDays, and this loop is
                    // skipped until that response has arrived. A level with no entry keeps the
                    // previous intervalDays.
                    for (int i = 0; intentLevelDaysBean != null && i < intentLevelDaysBean.size(); i++) {
                        if (!TextUtils.isEmpty(intentLevelDaysBean.get(i).getIntentLevel()) && selIntentLevel.equals(intentLevelDaysBean.get(i).getIntentLevel())) {
                            intervalDays = intentLevelDaysBean.get(i).getIntervalDays();
                        }
                    }
                    //计算跟进时间方法
                    setFlowTime();
                }
        );


        //保存
        ViewClickKt.singleClick(tvSave, 1000L, unit -> {
            // Both save buttons run the same followup path; the flag set just before decides
            // whether the appointment and continue requests also open the archive editor after
            // success.
            isSaveAndEdit = false;
            followup();
            return null;
        });

        //保存且编辑档案
        ViewClickKt.singleClick(tvSaveAndEdit, 1000L, unit -> {
            isSaveAndEdit = true;
            followup();
            return null;
        });



    }

    /**
     * 跟进
     */
    private void followup() {
        // Photos are uploaded first and confirmFollowup runs from the upload's success callback,
        // so every validation happens after the upload. A validation failure therefore returns
        // with followPicture already in params, and the next tap uploads picPaths again because
        // the list is not cleared.
        if (picPaths.size() > 0) {
            toUploadPic(picPaths);
        } else {
            confirmFollowup();
        }
    }

    @OnClick({R.id.iv_close,
            R.id.tv_tel,
            R.id.tv_msg,
            R.id.tv_im,
            R.id.tv_visit,
            R.id.tv_flow_invalid,
            R.id.tv_flow_undetermined,
            R.id.tv_flow_continue,
            R.id.tv_flow_appoint,
            R.id.ll_invalid_reason_layout,
            R.id.ll_defeat_reason_layout,
            R.id.ll_business_opportunity_layout,
            R.id.ll_appoint_time_layout,
            R.id.ll_flow_time_layout,
            R.id.tv_speak,
            R.id.tv_speak_next,
            R.id.cfna_tv_followupMode,
            R.id.cfna_tv_returnVisit,
            R.id.cfna_tv_openAlbum,
            R.id.ll_defeat_reason_layout_two
            , R.id.tv_determined_reason_title
            , R.id.tv_car_serics_reason_two
    })
    public void onClick(View view) {
        // The four ways of contact behave alike: each marks its own button as the only selected
        // one, stores its code in flowType and in params as actionedWay, and reopens the level and
        // result blocks.
        switch (view.getId()) {
            case R.id.iv_close:
                //关闭
                finish();
                break;
            case R.id.tv_tel:
                //电话
                tvTel.setSelected(true);
                tvMsg.setSelected(false);
                tvIm.setSelected(false);
                tvVisit.setSelected(false);
                flowType = "15161001";
                params.put("actionedWay", flowType);
                reLevelLayout.setVisibility(View.VISIBLE);
                reFlowResultLayout.setVisibility(View.VISIBLE);
                llFlowResultNextLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_msg:
                //短信
                tvTel.setSelected(false);
                tvMsg.setSelected(true);
                tvIm.setSelected(false);
                tvVisit.setSelected(false);
                flowType = "15161004";
                params.put("actionedWay", flowType);
                reLevelLayout.setVisibility(View.VISIBLE);
                reFlowResultLayout.setVisibility(View.VISIBLE);
                llFlowResultNextLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_im:
                //微信
                tvTel.setSelected(false);
                tvMsg.setSelected(false);
                tvIm.setSelected(true);
                tvVisit.setSelected(false);
                flowType = "15161009";
                params.put("actionedWay", flowType);
                reLevelLayout.setVisibility(View.VISIBLE);
                reFlowResultLayout.setVisibility(View.VISIBLE);
                llFlowResultNextLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_visit:
                //到店
                tvTel.setSelected(false);
                tvMsg.setSelected(false);
                tvIm.setSelected(false);
                tvVisit.setSelected(true);
                // For the visit way the blocks depend on the level: 15191008 shows the result
                // blocks without the level row, 15191004 hides all three, and any other level
                // shows them all.
                if (intentLevel.equals("15191008")) {
                    reLevelLayout.setVisibility(View.GONE);
                    reFlowResultLayout.setVisibility(View.VISIBLE);
                    llFlowResultNextLayout.setVisibility(View.VISIBLE);
                } else if (intentLevel.equals("15191004")) {
                    reLevelLayout.setVisibility(View.GONE);
                    reFlowResultLayout.setVisibility(View.GONE);
                    llFlowResultNextLayout.setVisibility(View.GONE);
                } else {
                    reLevelLayout.setVisibility(View.VISIBLE);
                    reFlowResultLayout.setVisibility(View.VISIBLE);
                    llFlowResultNextLayout.setVisibility(View.VISIBLE);
                }
                flowType = "15161005";
                params.put("actionedWay", flowType);
                break;
            case R.id.tv_flow_invalid:
                //无效
                if (!TextUtils.isEmpty(tvInvalidReason.getText().toString())) {
                    // When an invalid reason was already chosen, its displayed text decides the
                    // other-city rows here, while onActivityResult decides the same rows from the
                    // reason id returned for request 0.
                    if (tvInvalidReason.getText().toString().equals("异地购车")) {
                        ll_othercity_next_layout.setVisibility(View.VISIBLE);
                        ll_city_next_layout.setVisibility(View.VISIBLE);
                        ll_city_pepole_next_layout.setVisibility(View.VISIBLE);
                    } else {
                        ll_othercity_next_layout.setVisibility(View.GONE);
                        ll_city_next_layout.setVisibility(View.GONE);
                        ll_city_pepole_next_layout.setVisibility(View.GONE);
                    }
                }
                ll_car_serics_layout_two.setVisibility(View.GONE);
                ll_determined_reason_layout.setVisibility(View.GONE);
                tvFlowInvalid.setSelected(true);
                tvFlowInvalid.setTypeface(Typeface.DEFAULT_BOLD);
                tvFlowUndetermined.setSelected(false);
                tvFlowUndetermined.setTypeface(Typeface.DEFAULT);
                tvFlowContinue.setSelected(false);
                tvFlowContinue.setTypeface(Typeface.DEFAULT);
                tvFlowAppoint.setSelected(false);
                tvFlowAppoint.setTypeface(Typeface.DEFAULT);
                llInvalidReasonLayout.setVisibility(View.VISIBLE);
                llAppointTimeLayout.setVisibility(View.GONE);
                llDefeatReasonLayout.setVisibility(View.GONE);
                llFlowTimeLayout.setVisibility(View.GONE);
                llNextRemarkLayout.setVisibility(View.GONE);
                flowResult = "";
                reLevelLayout.setVisibility(View.GONE);
                // Invalid hides the level row and sends the original intentLevel, replacing a
                // level picked earlier in the option group.
                params.put("intentLevel", intentLevel);

                break;
            case R.id.tv_flow_undetermined:
                //待定
                ll_othercity_next_layout.setVisibility(View.GONE);
                ll_city_next_layout.setVisibility(View.GONE);
                ll_city_pepole_next_layout.setVisibility(View.GONE);
                // For 15191008 the tap ends after hiding the other-city rows and before any
                // selection change, so the previously selected result button stays selected.
                if (intentLevel.equals("15191008")) {
                    ToastUtil.s("订单客户不可" + defat);
                    return;
                }
                ll_car_serics_layout_two.setVisibility(View.GONE);
                ll_determined_reason_layout.setVisibility(View.VISIBLE);
                tvFlowInvalid.setSelected(false);
                tvFlowInvalid.setTypeface(Typeface.DEFAULT);
                tvFlowUndetermined.setSelected(true);
                tvFlowContinue.setSelected(false);
                tvFlowContinue.setTypeface(Typeface.DEFAULT);
                tvFlowAppoint.setSelected(false);
                tvFlowAppoint.setTypeface(Typeface.DEFAULT);
                // The same button serves defeat and undetermined, told apart by the label onCreate
                // gave it: equal to defat it opens the defeat-reason row, otherwise it shows the
                // next-time and next-remark rows.
                String text = tvFlowUndetermined.getText().toString();
                if (text.equals(defat)) {
                    // With an open appointment the button is deselected again and every row is
                    // hidden; no result button is then selected, which confirmFollowup treats like
                    // continue.
                    if (haveAppoint) {//有预约
                        Toast.makeText(this, "存在未完成的预约", Toast.LENGTH_SHORT).show();
                        tvFlowUndetermined.setSelected(false);
                        tvFlowUndetermined.setTypeface(Typeface.DEFAULT);
                        llInvalidReasonLayout.setVisibility(View.GONE);
                        llAppointTimeLayout.setVisibility(View.GONE);
                        llDefeatReasonLayout.setVisibility(View.GONE);
                        llFlowTimeLayout.setVisibility(View.GONE);
                        llNextRemarkLayout.setVisibility(View.GONE);
                        reLevelLayout.setVisibility(View.GONE);
                    } else {
                        //显示选中字体
                        tvFlowUndetermined.setSelected(true);
                        tvFlowUndetermined.setTypeface(Typeface.DEFAULT_BOLD);
                        llInvalidReasonLayout.setVisibility(View.GONE);
                        llAppointTimeLayout.setVisibility(View.GONE);
                        llDefeatReasonLayout.setVisibility(View.VISIBLE);
                        llFlowTimeLayout.setVisibility(View.GONE);
                        llNextRemarkLayout.setVisibility(View.GONE);
                    }
                } else {
                    llInvalidReasonLayout.setVisibility(View.GONE);
                    llAppointTimeLayout.setVisibility(View.GONE);
                    llDefeatReasonLayout.setVisibility(View.GONE);
                    llFlowTimeLayout.setVisibility(View.VISIBLE);
                    llNextRemarkLayout.setVisibility(View.VISIBLE);

                }
                // Undetermined asks the server for its hour interval to fill the next follow-up
                // time, and shows the undetermined-reason row that confirmFollowup then requires.
                if (text.equals("待定")) {
                    ll_determined_reason_layout.setVisibility(View.VISIBLE);
                    getUndeterMinFollowUpTime();
                    flowResult = "";
                } else if (text.equals(defat)) {
                    ll_determined_reason_layout.setVisibility(View.GONE);

                    flowResult = "";
                    // The defeat type list is loaded once and kept for later taps; only onSuccess
                    // is overridden here, so a failed load leaves the list null and the next
                    // defeat tap requests it again.
                    if (defeatReasonTypeData == null) {
                        new GuestFollowUpModel().reqDefeatReasonType()
                                .subscribe(new RxCallback<List<DefeatReasonTypeBean>>() {
                                    @Override
                                    public void onSuccess(@Nullable List<DefeatReasonTypeBean> data) {
                                        defeatReasonTypeData = data;
                                    }
                                });
                    }

                }
                // Both variants hide the level row and send the original intentLevel.
                reLevelLayout.setVisibility(View.GONE);
                params.put("intentLevel", intentLevel);
                break;
            case R.id.ll_invalid_reason_layout:
                //无效原因
                if (!UIUtils.isFastClick()) {
                    // The same reason screen is opened with what set to 无效 here and to defat in
                    // the defeat branch, and request codes 0 and 1 tell the two results apart.
                    intent = new Intent(this, InvalidReasonActivity.class);
                    intent.putExtra("what", "无效");
                    startActivityForResult(intent, 0);

                }

                break;
            case R.id.ll_defeat_reason_layout:
                //战败原因
                if (!UIUtils.isFastClick()) {
                    intent = new Intent(this, InvalidReasonActivity.class);
                    intent.putExtra("what", defat);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.ll_business_opportunity_layout:
                //商机分析
                if (!UIUtils.isFastClick()) {
                    // Options come from dictionary type 7043. The dialog gets the original
                    // businessClassify as history and the current choice from params, which is
                    // null until a first pick comes back with REQUEST_CODE_SJFX.
                    List<Dictdata_TCCodeBean> list = SqlLiteUtil.getTcCodeListByType(this, "7043");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ShangJiOptionActivityDialog.optionData, (Serializable) list);
                    bundle.putString(ShangJiOptionActivityDialog.historyData, businessClassify);
                    String businessAnally = (String) params.get("businessAnally");
                    bundle.putString(ShangJiOptionActivityDialog.selectedData, businessAnally);
                    Intent optionIntent = new Intent(this, ShangJiOptionActivityDialog.class);
                    optionIntent.putExtras(bundle);
                    startActivityForResult(optionIntent, REQUEST_CODE_SJFX);
                }
                break;
            case R.id.ll_defeat_reason_layout_two:
                if (!UIUtils.isFastClick()) {
                    // defeatReasonType comes from the result of request 1. The dealer and car
                    // branches finish in onActivityResult under DEFEAT_COMPANY and DEFEAT_CAR, the
                    // city branch writes province, city and area into params straight from the
                    // picker callback, and the lost-contact and no-intention branches open the
                    // dictionary dialog with the previous pick from params.
                    switch (defeatReasonType) {
                        case "dealerParam":
                            //经销商
                            llDefeatReasonLayoutTwo.setVisibility(View.VISIBLE);
                            tvDefeatTwoTitle.setText(defat + "经销商");
                            intent = new Intent(this, DefeatCompanyActivity.class);
                            startActivityForResult(intent, DEFEAT_COMPANY);
                            break;
                        case "modelParam":
                            //车型
                            llDefeatReasonLayoutTwo.setVisibility(View.VISIBLE);
                            tvDefeatTwoTitle.setText(defat + "车型");
                            // The hq flavor picks the car model on WslDefeatCarActivity; both
                            // screens report back under DEFEAT_CAR.
                            if (BuildConfig.FLAVOR.equals("hq")) {
                                intent = new Intent(this, WslDefeatCarActivity.class);

                            } else {
                                intent = new Intent(this, DefeatCarActivity.class);

                            }
                            startActivityForResult(intent, DEFEAT_CAR);
                            break;
                        case "cityParam":
                            //城市
                            llDefeatReasonLayoutTwo.setVisibility(View.VISIBLE);
                            tvDefeatTwoTitle.setText(defat + "城市");
                            provinceCityAreaView.get()
                                    .showStatus(ProvinceCityAreaView.Type.PC)
                                    .setDataCallBack((positions, province, city, area) -> {
                                        selectedPositions = positions;
                                        this.province = province;
                                        this.city = city;
                                        this.area = area;
                                        params.put("defeatReasonsParvince", this.province);
                                        params.put("defeatReasonsCity", this.city);
                                        params.put("defeatReasonsArea", this.area);
                                    }).show(tvDefeatReasonTwo, selectedPositions);
                            break;
                        case "outOfContactParam":
                            //失联
                            selectTcCode("4050", "失联原因", (String) params.get("outOfContact"), REQUEST_CODE_SLYY);
                            break;
                        case "noIntentionParam":
                            //无意向
                            selectTcCode("4051", "无意向原因", (String) params.get("noIntention"), REQUEST_CODE_WYX);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case R.id.ll_appoint_time_layout:
                //预约时间
                getTimerPickerFlow(tvAppointTime, tvFlowTime, intervalDays, orgFlowTime);
                // pvTimeArrive is shown right after the call that sets up the picker with the
                // appointment and flow-time views; the next-time branch below keeps the same
                // order.
                pvTimeArrive.show();
                break;
            // Continue shows the next-time and next-remark rows, proposes a time through
            // setFlowTime and sends selIntentLevel. The car-series row appears only when the
            // extras gave no series and the status is 70001011.
            case R.id.tv_flow_continue:
                //继续
                if (TextUtils.isEmpty(followSeries) &&
                        !TextUtils.isEmpty(clueStatus) && clueStatus.equals("70001011")) {
                    //系列为空
                    ll_car_serics_layout_two.setVisibility(View.VISIBLE);


                } else {
                    ll_car_serics_layout_two.setVisibility(View.GONE);
                }
                tvFlowInvalid.setSelected(false);
                tvFlowInvalid.setTypeface(Typeface.DEFAULT);
                tvFlowUndetermined.setSelected(false);
                tvFlowUndetermined.setTypeface(Typeface.DEFAULT);
                tvFlowContinue.setSelected(true);
                tvFlowContinue.setTypeface(Typeface.DEFAULT_BOLD);
                tvFlowAppoint.setSelected(false);
                tvFlowAppoint.setTypeface(Typeface.DEFAULT);
                llInvalidReasonLayout.setVisibility(View.GONE);
                llAppointTimeLayout.setVisibility(View.GONE);
                llDefeatReasonLayout.setVisibility(View.GONE);
                llFlowTimeLayout.setVisibility(View.VISIBLE);
                llNextRemarkLayout.setVisibility(View.VISIBLE);
                flowResult = "";
                // The level row stays hidden for 15191008 here, so the level check in
                // confirmFollowup does not apply to that level.
                if (!intentLevel.equals("15191008")) {
                    reLevelLayout.setVisibility(View.VISIBLE);
                }
                params.put("intentLevel", selIntentLevel);
                //计算跟进时间方法
                setFlowTime();
                // For hq the next-remark row is hidden after being shown above, so that flavor
                // never gets it in this branch.
                if (BuildConfig.FLAVOR.equals("hq")) {
                    llNextRemarkLayout.setVisibility(View.GONE);
                }
                break;
            // Appointment mirrors continue but also shows the appointment-time row; with an open
            // appointment it clears its own selection and hides every row, leaving no result
            // button selected.
            case R.id.tv_flow_appoint:
                //预约
                ll_othercity_next_layout.setVisibility(View.GONE);
                ll_city_next_layout.setVisibility(View.GONE);
                ll_city_pepole_next_layout.setVisibility(View.GONE);
                if (TextUtils.isEmpty(followSeries) &&
                        !TextUtils.isEmpty(clueStatus) && clueStatus.equals("70001011")) {
                    //系列为空
                    ll_car_serics_layout_two.setVisibility(View.VISIBLE);
                } else {
                    ll_car_serics_layout_two.setVisibility(View.GONE);

                }
                ll_determined_reason_layout.setVisibility(View.GONE);
                tvFlowInvalid.setSelected(false);
                tvFlowInvalid.setTypeface(Typeface.DEFAULT);
                tvFlowUndetermined.setSelected(false);
                tvFlowUndetermined.setTypeface(Typeface.DEFAULT);
                tvFlowContinue.setSelected(false);
                tvFlowContinue.setTypeface(Typeface.DEFAULT);

                if (haveAppoint) {
                    //有预约
                    tvFlowAppoint.setSelected(false);
                    tvFlowAppoint.setTypeface(Typeface.DEFAULT);
                    Toast.makeText(this, "存在未完成的预约", Toast.LENGTH_SHORT).show();
                    llInvalidReasonLayout.setVisibility(View.GONE);
                    llAppointTimeLayout.setVisibility(View.GONE);
                    llDefeatReasonLayout.setVisibility(View.GONE);
                    llFlowTimeLayout.setVisibility(View.GONE);
                    llNextRemarkLayout.setVisibility(View.GONE);
                    reLevelLayout.setVisibility(View.GONE);
                    flowResult = "";
                } else {
                    tvFlowAppoint.setSelected(true);
                    tvFlowAppoint.setTypeface(Typeface.DEFAULT_BOLD);
                    llInvalidReasonLayout.setVisibility(View.GONE);
                    llAppointTimeLayout.setVisibility(View.VISIBLE);
                    llDefeatReasonLayout.setVisibility(View.GONE);
                    llFlowTimeLayout.setVisibility(View.VISIBLE);
                    llNextRemarkLayout.setVisibility(View.VISIBLE);
                    flowResult = "";
                    if (!intentLevel.equals("15191008")) {
                        reLevelLayout.setVisibility(View.VISIBLE);
                    }

                }
                // selIntentLevel and setFlowTime are applied even in the open-appointment case,
                // although the rows they fill are hidden then.
                params.put("intentLevel", selIntentLevel);//默认意向级别
                setFlowTime();
                if (BuildConfig.FLAVOR.equals("hq")) {
                    llNextRemarkLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_speak:
                //跟进内容语音转文字
                Intent intent2 = new Intent(this, BaiDuOcrSpeechActivity.class);
                // Voice input uses request 4 for this follow-up's remark and 5 for the next one;
                // onActivityResult writes the resultTest extra into the matching EditText.
                startActivityForResult(intent2, 4);
                break;
            case R.id.tv_speak_next:
                //下次跟进内容语音转文字
                Intent intent3 = new Intent(this, BaiDuOcrSpeechActivity.class);
                startActivityForResult(intent3, 5);
                break;
            // Three pickers are possible: with the appointment row shown and a time set, the
            // picker gets lastFollowTime together with that appointment; with the row shown but no
            // time, a plain picker; otherwise the interval-day picker with lastFollowTime.
            case R.id.ll_flow_time_layout:
                //下次跟进时间
                if (llAppointTimeLayout.getVisibility() == View.VISIBLE) {
                    if (!TextUtils.isEmpty(tvAppointTime.getText().toString())) {
                        getTimerPickerwhitIntervalDaysFlow(tvFlowTime, lastFollowTime);

                    } else {
                        getTimerPicker(tvFlowTime);
                    }
                } else {
                getTimerPickerwhitIntervalDays(tvFlowTime, lastFollowTime);}
                pvTimeArrive.show();
                break;

            case R.id.tv_determined_reason_title:
                if (!UIUtils.isFastClick()) {
                    intent = new Intent(this, DeterminedReasonActivity.class);
                    // Result 102 is accepted only when the result code is also 102, not RESULT_OK;
                    // CarSeriesActivity below follows the same rule with 101.
                    startActivityForResult(intent, 102);
                }
                break;

            case R.id.tv_car_serics_reason_two:
                if (!UIUtils.isFastClick()) {
                    intent = new Intent(this, CarSeriesActivity.class);
                    // CarSeriesActivity receives the brand, the potential customer id and the
                    // series from the extras.
                    intent.putExtra("intentBrand", intentBrand);
                    intent.putExtra("potentialCustomersId", potentialCustomersId);
                    intent.putExtra("followSeries", followSeries);
                    startActivityForResult(intent, 101);
                }
                break;
            case R.id.cfna_tv_returnVisit:
                //回访目的多选
                if (!UIUtils.isFastClick()) {
                    // Purposes come from dictionary type 7046 and allow several picks; the joined
                    // names fill cfnaTvReturnVisit, which return-visit mode requires before
                    // saving.
                    List<Dictdata_TCCodeBean> list = SqlLiteUtil.getTcCodeListByType(this, "7046");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(OptionListActivityDialog.optionData, (Serializable) list);
                    bundle.putString(OptionListActivityDialog.optionTitle, "跟进目的");
                    bundle.putBoolean(OptionListActivityDialog.optionMultiSel, true);
                    intent = new Intent(this, OptionListActivityDialog.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_CODE_HFMD);
                }
                break;
            case R.id.cfna_tv_followupMode:
                //跟进方式
                if (!UIUtils.isFastClick()) {
                    loading.show();
                    GuestFollowUpModel guestFollowUpModel = new GuestFollowUpModel();
                    // The options are fetched on each tap. The dialog receives the current
                    // actionedWay as its selection, and loading is closed in both callbacks.
                    guestFollowUpModel.reqVisitingModeInfo(this)
                            .subscribe(new RxCallback<FollowupDataBean>() {


                                @Override
                                public void onSuccess(@Nullable FollowupDataBean followupDataBean) {
                                    loading.close();
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelableArrayList(OptionListActivityDialog.optionData, (ArrayList<? extends Parcelable>) followupDataBean.getRecords());
                                    bundle.putString(OptionListActivityDialog.optionTitle, "跟进方式");
                                    String actionedWay = (String) params.get("actionedWay");
                                    bundle.putString(OptionListActivityDialog.selectedData, actionedWay);
                                    Intent intent = new Intent(ClueFlowNewActivity.this, OptionListActivityDialog.class);
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, REQUEST_CODE_GJFS);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    loading.close();
                                }
                            });
                }
                break;
            case R.id.cfna_tv_openAlbum:
                //上传照片
                Intent albumIntent = new Intent(this, OrderAddPictureDialogActivity.class);
                // maxCount asks the picker for at most 3 images; onActivityResult also caps
                // picPaths at 3 across repeated picks.
                albumIntent.putExtra("maxCount", 3);
                startActivityForResult(albumIntent, REQUEST_CODE_PHOTO);
                break;
        }
    }

    /**
     * Opens the shared single-choice dialog for any dictionary type: typeCode chooses the list,
     * selectData marks the previous pick and reqCode routes the answer in onActivityResult.
     */
    private void selectTcCode(String typeCode, String optionTitle, String selectData, int reqCode) {
        Bundle bundle = new Bundle();
        List<Dictdata_TCCodeBean> listWx = SqlLiteUtil.getTcCodeListByType(this, typeCode);
        bundle.putString(OptionListActivityDialog.selectedData, selectData);
        bundle.putSerializable(OptionListActivityDialog.optionData, (Serializable) listWx);
        bundle.putString(OptionListActivityDialog.optionTitle, optionTitle);
        Intent intent = new Intent(this, OptionListActivityDialog.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, reqCode);
    }

    /**
     * Empty unless onCreate saw fromTag; compared in confirmFollowup and doContinueClue to
     * recognise return-visit mode.
     */
    private String followTitle = "";

    private void confirmFollowup() {
        // Checks run in a fixed order and the first failure shows a toast and returns without any
        // request: level, visit purpose in return-visit mode, way of contact, result, the rows
        // inside the result-next block, then the car-series and undetermined-reason rows. Each row
        // check applies only while that row is visible.
        if (reLevelLayout.getVisibility() == View.VISIBLE && flag) {
            Toast.makeText(this, "请选择意向级别", Toast.LENGTH_SHORT).show();
            return;
        }

        if (followTitle.equals("销售回访") && TextUtils.isEmpty(cfnaTvReturnVisit.getText().toString())) {
            Toast.makeText(this, "请选择跟进目的", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(flowType)) {
            Toast.makeText(this, "请选择跟进方式", Toast.LENGTH_SHORT).show();
            return;
        }
        if (reFlowResultLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(flowResult)) {
            Toast.makeText(this, "请选择跟进结果", Toast.LENGTH_SHORT).show();
            return;
        }
        // Inside the result-next block the invalid reason is checked by its stored id, while the
        // next time and the defeat reason are checked by the text their views show.
        if (llFlowResultNextLayout.getVisibility() == View.VISIBLE) {
            if (llInvalidReasonLayout.getVisibility() == View.VISIBLE) {
                //无效
                if (!TextUtils.isEmpty(invalidReasonId)) {

                } else {
                    Toast.makeText(this, "请选择无效原因", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (llFlowTimeLayout.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(tvFlowTime.getText().toString())) {

                } else {
                    Toast.makeText(this, "请选择下次跟进时间", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (llDefeatReasonLayout.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(tvDefeatReason.getText().toString())) {

                } else {
                    Toast.makeText(this, "请选择" + defat + "原因", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        if (ll_car_serics_layout_two.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(tv_car_serics_reason_two.getText().toString())) {

            } else {
                Toast.makeText(this, "请选择车系", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (ll_determined_reason_layout.getVisibility() == View.VISIBLE) {

            if (!TextUtils.isEmpty(tv_determined_reason_title.getText().toString())) {

            } else {
                Toast.makeText(this, "请选择待定原因", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Read through getIntent, so onNewIntent can change them. Invalid and defeat are refused
        // when isTd equals 10041002 and orderType differs from 65181003; with either extra missing
        // the check is skipped.
        String isTds = getIntent().getStringExtra("isTd");
        String orderType = getIntent().getStringExtra("orderType");

        // Dispatch follows the selected result button: invalid, then the middle button by its
        // label as defeat or undetermined, then continue, then appointment; with none selected the
        // follow-up is sent as continue.
        if (tvFlowInvalid.isSelected()) {
            //无效按钮
            isFlowButtonIsClick = true;
            if (isFlowButtonIsClick) {
                //底部跟进按钮可以点击 才去去执行方法
                if (!TextUtils.isEmpty(isTds) && !TextUtils.isEmpty(orderType)) {
                    if ("10041002".equals(isTds) && !"65181003".equals(orderType)) {
                        Toast.makeText(this, "客户" + "未退订，不可以无效处理", Toast.LENGTH_SHORT).show();
                        return;
                    }

                }
                getInvalidClue();
            }
        } else if (tvFlowUndetermined.isSelected() && tvFlowUndetermined.getText().toString().equals(defat)) {
            //战败按钮
            isFlowButtonIsClick = true;
            if (isFlowButtonIsClick) {
                //底部跟进按钮可以点击 才去去执行方法
                if (!TextUtils.isEmpty(isTds) && !TextUtils.isEmpty(orderType)) {
                    if ("10041002".equals(isTds) && !"65181003".equals(orderType)) {
                        Toast.makeText(this, "客户" + "未退订，不可以战败处理", Toast.LENGTH_SHORT).show();
                        return;
                    }

                }
                doDefeatClue();
            }
        } else if (tvFlowUndetermined.isSelected() && tvFlowUndetermined.getText().toString().equals("待定")) {
            isFlowButtonIsClick = true;
            if (isFlowButtonIsClick) {
                getUndeterminedClue();
            }
        } else if (tvFlowContinue.isSelected()) {
            //继续按钮
            isFlowButtonIsClick = true;
            if (isFlowButtonIsClick) {
                //底部跟进按钮可以点击 才去去执行方法
                doContinueClue();
            }
        } else if (tvFlowAppoint.isSelected()) {
            isFlowButtonIsClick = true;
            if (isFlowButtonIsClick) {
                //底部跟进按钮可以点击 才去去执行方法
                doAppointClue();
            }
        } else {
            isFlowButtonIsClick = true;
            if (isFlowButtonIsClick) {
                //底部跟进按钮可以点击 才去去执行方法
                doContinueClue();
            }
        }
    }

    /**
     * 计算跟进时间
     */
    private void setFlowTime() {
        // Proposes the next follow-up time as today plus intervalDays, at 23:59. When that day
        // would reach the appointment day, it is pulled back to 23:59 on the day before the
        // appointment. A missing intervalDays counts as 0, while non-numeric text makes
        // Integer.parseInt throw. Every branch that writes tvFlowTime also refreshes orgFlowTime
        // and lastFollowTime, which the time pickers receive, so the three stay in step.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Example: with intervalDays 3 the candidate is three days after today, later formatted as
        // that day at 23:59; add with DAY_OF_YEAR carries into the next month or year when needed.
        Calendar calendarIntervalDays = Calendar.getInstance();
        calendarIntervalDays.add(Calendar.DAY_OF_YEAR, TextUtils.isEmpty(intervalDays) ? 0 : Integer.parseInt(intervalDays));
        if (!TextUtils.isEmpty(tvAppointTime.getText().toString())) {
            String appointTimeText = tvAppointTime.getText().toString();//拿到预约时间
            String flowTimeText = tvFlowTime.getText().toString();//拿到跟进时间
            // Both texts become milliseconds through TimeUtils.getStringToDateMonthDay; only their
            // day parts matter below, because getTimeDistance cuts each time to midnight.
            long appointTimes = TimeUtils.getStringToDateMonthDay(appointTimeText);
            long flowTimes = TimeUtils.getStringToDateMonthDay(flowTimeText);
            Calendar calendarAppoint = Calendar.getInstance();
            Calendar calendarFlow = Calendar.getInstance();
            calendarAppoint.setTimeInMillis(appointTimes);
            calendarFlow.setTimeInMillis(flowTimes);
            // getTimeDistance(appointment, candidate) is the candidate's day minus the
            // appointment's day. With an appointment two days ahead and intervalDays 3 the result
            // is 1, so this branch runs; with intervalDays 1 it is -1 and the candidate is used as
            // it is.
            if (getTimeDistance(calendarAppoint.getTime(), calendarIntervalDays.getTime()) >= 0) {
                //按间隔天数算出的跟进时间不早于预约时间
                if (getTimeDistance(calendarFlow.getTime(), Calendar.getInstance().getTime()) == 0) {
                    // When the shown follow-up time is already today, it is kept, and orgFlowTime
                    // and lastFollowTime are left unchanged.
                    return;
                } else {
                    // The 86,400,000 ms subtracted fit in int; for an appointment on day D this
                    // gives day D - 1, written at 23:59.
                    calendarFlow.setTimeInMillis(calendarAppoint.getTimeInMillis() - 1000 * 60 * 60 * 24);
                    String preDay = formatter.format(calendarFlow.getTime()) + " 23:59";
                    tvFlowTime.setText(preDay);
                    orgFlowTime = tvFlowTime.getText().toString();
                    lastFollowTime = getTimeString(tvFlowTime);
                    return;

                }
            } else {
                //跟进时间在预约时间之前
                String nextDay = formatter.format(calendarIntervalDays.getTime()) + " 23:59";
                tvFlowTime.setText(nextDay);
                orgFlowTime = tvFlowTime.getText().toString();
                lastFollowTime = getTimeString(tvFlowTime);
                return;
            }


        } else {
            // Without an appointment time the candidate is always used.
            String nextDay = formatter.format(calendarIntervalDays.getTime()) + " 23:59";
            tvFlowTime.setText(nextDay);
            orgFlowTime = tvFlowTime.getText().toString();
            lastFollowTime = getTimeString(tvFlowTime);
            return;
        }
    }


    /**
     * 预约客户 跟进
     */
    private void doAppointClue() {
        loading.show();
        // taskName carries the next-remark text and actionedScene this follow-up's remark;
        // followSeries is null unless a series came back with result 101.
        params.put("taskName", etNextPlanRemark.getText().toString());
        params.put("actionedScene", etThisPlanRemark.getText().toString());
        params.put("followSeries", followSeriesCallBack);
        // nextActionedDate is put before the check below, so the appointment request always
        // carries it, and invitationsDate is added when an appointment time is shown; the else
        // branch then repeats the same put.
        params.put("nextActionedDate", getTimeString(tvFlowTime));

        if (!TextUtils.isEmpty(tvAppointTime.getText().toString())) {
            params.put("invitationsDate", getTimeString(tvAppointTime));

        } else if (llFlowTimeLayout.getVisibility() == View.VISIBLE) {
            params.put("nextActionedDate", getTimeString(tvFlowTime));//下次跟进时间
        }
        // Fixed appointment type sent with every appointment request.
        params.put("appointmentType", "70691001");
        Log.e("预约传参", params.toString());
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).appointClue(NetUtil.mapToJsonBody(params)).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonObject) {
                loading.close();
                // Success is judged by the boolean success field. When it is false the loading is
                // closed and nothing else happens, so the user stays on the screen without a
                // message.
                if (jsonObject.get("success").getAsBoolean()) {
                    isFlowButtonIsClick = false;
                    Toast.makeText(ClueFlowNewActivity.this, "跟进成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    // finish only ends the activity after this callback returns, so the archive
                    // editor can still be started below for save-and-edit.
                    finish();
                    if (isSaveAndEdit) {
                        Intent intent1 = new Intent(ClueFlowNewActivity.this, EditArchievActivityTel.class);
                        intent1.putExtra("customerBusinessId", customerBusinessId);
                        intent1.putExtra("clueType", "");
                        intent1.putExtra("isFrom", "ClueFlowNewActivity");
                        startActivity(intent1);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loading.close();
                Toast.makeText(ClueFlowNewActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                isFlowButtonIsClick = false;
            }
        });
    }

    /**
     * 继续客户跟进
     */
    private void doContinueClue() {
        loading.show();
        params.put("taskName", etNextPlanRemark.getText().toString());
        params.put("actionedScene", etThisPlanRemark.getText().toString());
        params.put("followSeries", followSeriesCallBack);
        // Unlike the appointment request, nextActionedDate is put only when no appointment time is
        // shown and the next-time row is visible; otherwise a value put by an earlier attempt
        // stays in params.
        if (!TextUtils.isEmpty(tvAppointTime.getText().toString())) {
            params.put("invitationsDate", getTimeString(tvAppointTime));

        } else if (llFlowTimeLayout.getVisibility() == View.VISIBLE) {
            params.put("nextActionedDate", getTimeString(tvFlowTime));//下次跟进时间
        }
        //判断是从销售回访页面到的 接口上传字段有所改变
        Observable observable;
        // In return-visit mode onCreate gives tvReasonTitle the text of followTitle, so that mode
        // posts updateReturnFollowRecord; when the texts differ, insertContinueActioned is used.
        if (tvReasonTitle.getText().equals(followTitle)) {
            observable = RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).updateReturnFollowRecord(NetUtil.mapToJsonBody(params));
        } else {
            observable = RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).insertContinueActioned(NetUtil.mapToJsonBody(params));
        }
        Log.e("继续传参", params.toString());
        observable.compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonObject) {
                loading.close();
                // Same success handling as the appointment path, including the optional archive
                // editor.
                if (jsonObject.get("success").getAsBoolean()) {
                    isFlowButtonIsClick = false;
                    Toast.makeText(ClueFlowNewActivity.this, "跟进成功", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK, intent);
                    finish();
                    if (isSaveAndEdit) {
                        Intent intent = new Intent(ClueFlowNewActivity.this, EditArchievActivityTel.class);
                        intent.putExtra("customerBusinessId", customerBusinessId);
                        intent.putExtra("clueType", "");
                        intent.putExtra("isFrom", "ClueFlowNewActivity");
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loading.close();
                isFlowButtonIsClick = false;
                Toast.makeText(ClueFlowNewActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * 战败客户 跟进
     */
    private void doDefeatClue() {
        // Defeat sends the same remark, series and date fields as continue; the reason itself was
        // put as resultReason in onActivityResult and any sub-reason under its own key.
        loading.show();
        params.put("taskName", etNextPlanRemark.getText().toString());
        params.put("actionedScene", etThisPlanRemark.getText().toString());
        params.put("followSeries", followSeriesCallBack);
        if (!TextUtils.isEmpty(tvAppointTime.getText().toString())) {
            params.put("invitationsDate", getTimeString(tvAppointTime));

        } else if (llFlowTimeLayout.getVisibility() == View.VISIBLE) {
            params.put("nextActionedDate", getTimeString(tvFlowTime));//下次跟进时间
        }

        Log.e("战败传参", params.toString());
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).clueDefeat(NetUtil.mapToJsonBody(params)).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonObject) {
                loading.close();
                // On success the screen closes without the save-and-edit step, even when that
                // button was used.
                if (jsonObject.get("success").getAsBoolean()) {
                    isFlowButtonIsClick = false;
                    Toast.makeText(ClueFlowNewActivity.this, "跟进成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loading.close();
                Toast.makeText(ClueFlowNewActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                isFlowButtonIsClick = false;

            }
        });
    }

    /**
     * 无效客户 跟进
     */
    private void getInvalidClue() {
        // Invalid sends no dates. The three other-city fields are always put: provincecod and
        // citycode are null unless picked and customerId starts empty, so they also go out when
        // the reason is not the other-city one.
        loading.show();
        params.put("taskName", etNextPlanRemark.getText().toString());
        params.put("actionedScene", etThisPlanRemark.getText().toString());

        params.put("followSeries", followSeriesCallBack);
        //异地购车
        params.put("differentProvince", provincecod);
        params.put("differentCity", citycode);
        params.put("differentDealer", customerId);
        Log.e("无效传参", params.toString() + "====" + NetUtil.mapToJsonBody(params).toString());
        // The reason id was put as resultReason by onActivityResult for request 0.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).invalidClue(NetUtil.mapToJsonBody(params)).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<JsonObject>() {
            @Override
            public void onNext(JsonObject jsonObject) {
                loading.close();
                if (jsonObject.get("success").getAsBoolean()) {
                    isFlowButtonIsClick = false;
                    Toast.makeText(ClueFlowNewActivity.this, "跟进成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loading.close();
                Toast.makeText(ClueFlowNewActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                isFlowButtonIsClick = false;
            }
        });
    }

    /**
     * 待定客户 跟进
     */
    private void getUndeterminedClue() {
        // Undetermined sends the same remark, series and date fields as continue, with
        // resultReason from result 102.
        loading.show();
        params.put("taskName", etNextPlanRemark.getText().toString());
        params.put("actionedScene", etThisPlanRemark.getText().toString());

        params.put("followSeries", followSeriesCallBack);
        if (!TextUtils.isEmpty(tvAppointTime.getText().toString())) {
            params.put("invitationsDate", getTimeString(tvAppointTime));

        } else if (llFlowTimeLayout.getVisibility() == View.VISIBLE) {
            params.put("nextActionedDate", getTimeString(tvFlowTime));//下次跟进时间
        }
        Log.e("待定传参", params.toString() + "====" + NetUtil.mapToJsonBody(params).toString());

        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).undeterminedClue(NetUtil.mapToJsonBody(params)).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<JsonObject>(loading, this) {
            @Override
            public void onNext(JsonObject jsonObject) {
                loading.close();
                if (jsonObject.get("success").getAsBoolean()) {
                    Toast.makeText(ClueFlowNewActivity.this, "跟进成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loading.close();
                Toast.makeText(ClueFlowNewActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                isFlowButtonIsClick = false;
            }
        });
    }

    /**
     * 待定类型时间间隔
     */
    private void getUndeterMinFollowUpTime() {
        //获取用户id

        String userId = SPUtils.getDmsSP(this).getString("user_id", "");
        // Loads the undetermined interval for the user_id stored in the DMS preferences; only
        // onNext is overridden, so a failed request leaves tvFlowTime unchanged.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).
                getUndeterminFollowUpTime(userId).
                compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<BaseResponse<String>>() {

            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                // Null data counts as 0 hours, which gives the current time; non-numeric data
                // makes Integer.parseInt throw. Example: data 48 adds 48 * 3,600,000 = 172,800,000
                // ms, two days from now.
                intervalHour = baseResponse.data == null ? 0 : Integer.parseInt(baseResponse.data);
                Calendar calendar = Calendar.getInstance();
                // The product is computed in int before it is added to the long, so it stays exact
                // only up to 596 hours; unlike setFlowTime, orgFlowTime is not updated here.
                lastFollowTime = calendar.getTimeInMillis() + intervalHour * 60 * 60 * 1000;
                String followTime = DateUtil.date2String(new Date(lastFollowTime), "yyyy-MM-dd HH:mm");
                tvFlowTime.setText(followTime);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Requests 0 and 1 both read cancelCauseId and cancelExplain; the id is what goes to the
        // server as resultReason, while the explanation is only shown.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            //跟进结果（无效原因）
            invalidReasonId = data.getStringExtra("cancelCauseId");
            invalidReason = data.getStringExtra("cancelExplain");
            tvInvalidReason.setText(invalidReason);


            // Reason id 1734 shows the other-city rows; invalidReasonId is dereferenced directly,
            // so the result has to carry cancelCauseId.
            if (invalidReasonId.equals("1734")) {
                ll_othercity_next_layout.setVisibility(View.VISIBLE);
                ll_city_next_layout.setVisibility(View.VISIBLE);
                ll_city_pepole_next_layout.setVisibility(View.VISIBLE);
            } else {
                ll_othercity_next_layout.setVisibility(View.GONE);
                ll_city_next_layout.setVisibility(View.GONE);
                ll_city_pepole_next_layout.setVisibility(View.GONE);
            }

            params.put("resultReason", invalidReasonId);

        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            //战败（跟进结果）
            defeatReasonId = data.getStringExtra("cancelCauseId");
            defeatReason = data.getStringExtra("cancelExplain");
            tvDefeatReason.setText(defeatReason);
            if (defeatReasonTypeData != null) {
                // The loop hides the second defeat row for each type entry before the one matching
                // the reason id; at a match it shows the row with a title for that type, clears
                // the old sub-reason text, remembers the type and stops. When nothing matches in a
                // non-empty list the row ends hidden and defeatReasonType keeps its previous
                // value.
                for (DefeatReasonTypeBean defeatReasonTypeBean : defeatReasonTypeData) {
                    if (defeatReasonId.equals(defeatReasonTypeBean.getParamType())) {
                        switch (defeatReasonTypeBean.getParam()) {
                            case "dealerParam":
                                //经销商
                                llDefeatReasonLayoutTwo.setVisibility(View.VISIBLE);
                                tvDefeatTwoTitle.setText(defat + "经销商");
                                tvDefeatReasonTwo.setText("");
                                break;
                            case "modelParam":
                                //车型
                                llDefeatReasonLayoutTwo.setVisibility(View.VISIBLE);
                                tvDefeatTwoTitle.setText(defat + "车型");
                                tvDefeatReasonTwo.setText("");
                                break;
                            case "cityParam":
                                //城市
                                llDefeatReasonLayoutTwo.setVisibility(View.VISIBLE);
                                tvDefeatTwoTitle.setText(defat + "城市");
                                tvDefeatReasonTwo.setText("");
                                break;
                            case "outOfContactParam":
                                //失联
                                llDefeatReasonLayoutTwo.setVisibility(View.VISIBLE);
                                tvDefeatTwoTitle.setText("失联原因");
                                tvDefeatReasonTwo.setText("");
                                break;
                            case "noIntentionParam":
                                //无意向原因
                                llDefeatReasonLayoutTwo.setVisibility(View.VISIBLE);
                                tvDefeatTwoTitle.setText("无意向原因");
                                tvDefeatReasonTwo.setText("");
                                break;
                            default:
                                break;
                        }

                        defeatReasonType = defeatReasonTypeBean.getParam();
                        break;
                    } else {
                        llDefeatReasonLayoutTwo.setVisibility(View.GONE);
                    }
                }
            }
            // resultReason is shared with the invalid and undetermined results, so the reason
            // chosen last overwrites the others.
            params.put("resultReason", defeatReasonId);

        } else if (resultCode == RESULT_OK && requestCode == 4) {

            // Voice text replaces the remark field rather than adding to it.
            etThisPlanRemark.setText(data.getStringExtra("resultTest"));
        } else if (resultCode == RESULT_OK && requestCode == 5) {
            //下次跟进内容
            etNextPlanRemark.setText(data.getStringExtra("resultTest"));
        } else if (requestCode == DEFEAT_CAR && data != null) {
            //车型
            DefeatModelBean defeatModelBean = data.getParcelableExtra("resultData");
            // Shown as brand and series joined by a dash; only the model id is sent, as
            // defeatReasonsIdOne. This branch runs for any result that carries data.
            tvDefeatReasonTwo.setText(defeatModelBean.getBrandName() + "-" + defeatModelBean.getFailSeries());
            params.put("defeatReasonsIdOne", defeatModelBean.getFailModelId());
        } else if (resultCode == RESULT_OK && requestCode == DEFEAT_COMPANY) {
            //经销商
            String dealerName = data.getStringExtra("dealerName");
            // The dealer id arrives in the extra defeatReasonsIdThree and is sent under the same
            // key.
            String dealerId = data.getStringExtra("defeatReasonsIdThree");
            tvDefeatReasonTwo.setText(dealerName);
            params.put("defeatReasonsIdThree", dealerId);//跟进结果
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SJFX) {
            List<Dictdata_TCCodeBean> list = (List<Dictdata_TCCodeBean>) data.getExtras()
                    .getSerializable(ShangJiOptionActivityDialog.selResult);

            // Names are joined with a full-width comma and ids with a plain comma, then each loses
            // its last character. Picking entries with ids 11 and 12 sends businessAnally as
            // 11,12; a null or empty list keeps the previous choice.
            if (list != null && list.size() > 0) {
                StringBuilder nameSb = new StringBuilder();
                StringBuilder idSb = new StringBuilder();
                for (Dictdata_TCCodeBean dictdataTCCodeBean : list) {
                    nameSb.append(dictdataTCCodeBean.getCodeCnDesc());
                    nameSb.append("，");
                    idSb.append(dictdataTCCodeBean.getCodeId());
                    idSb.append(",");
                }

                tvBusinessOpportunity.setText(nameSb.substring(0, nameSb.length() - 1));
                params.put("businessAnally", idSb.substring(0, idSb.length() - 1));

            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_HFMD) {
            List<Dictdata_TCCodeBean> list = (List<Dictdata_TCCodeBean>) data.getExtras()
                    .getSerializable(OptionListActivityDialog.selResult);

            // Same joining as the opportunity result, but names are separated by a slash; ids 3
            // and 5 send purposeReturn as 3,5.
            if (list != null && list.size() > 0) {
                StringBuilder nameSb = new StringBuilder();
                StringBuilder idSb = new StringBuilder();
                for (Dictdata_TCCodeBean dictdataTCCodeBean : list) {
                    nameSb.append(dictdataTCCodeBean.getCodeCnDesc());
                    nameSb.append("/");
                    idSb.append(dictdataTCCodeBean.getCodeId());
                    idSb.append(",");
                }
                cfnaTvReturnVisit.setText(nameSb.substring(0, nameSb.length() - 1));
                params.put("purposeReturn", idSb.substring(0, idSb.length() - 1));
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_GJFS) {
            //跟进方式
            FollowupModeBean data1 = (FollowupModeBean) data.getExtras()
                    .getSerializable(OptionListActivityDialog.selResult);
            if (data1 != null) {
                // The dialog's choice replaces flowType and actionedWay, but the tel, message,
                // chat and visit buttons keep their selected state.
                flowType = data1.getBasedataId() + "";
                //设置文本
                cfnaTvFollowupMode.setText(data1.getBasedataName());
                params.put("actionedWay", flowType);
            }

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PHOTO) {
            List<String> paths = (List<String>) data
                    .getSerializableExtra("paths");

            // picPaths is capped at three across picks: with 2 stored and 2 new the list grows to
            // 4 and is cut back to the first 3 with a toast; with 3 stored the new paths are
            // dropped.
            if (picPaths.size() < 3) {
                picPaths.addAll(paths);
                if (picPaths.size() > 3) {
                    List<String> s = new ArrayList<>(picPaths);
                    picPaths.clear();
                    picPaths.addAll(s.subList(0, 3));
                    ToastUtil.s("最多选择三张图片");
                }
            } else {
                ToastUtil.s("最多选择三张图片");
            }
            // A new adapter is set on every pick and given the whole list, then the scroll view
            // jumps to the bottom so the thumbnails come into view.
            ShowPhotoAdapter mShowPhotoAdapter = new ShowPhotoAdapter(R.layout.item_selector_photo_layout);
            cfnaRvSelPhoto.setAdapter(mShowPhotoAdapter);
            mShowPhotoAdapter.setNewData(picPaths);
            cfnaSvScrollView.fullScroll(View.FOCUS_DOWN);
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_WYX) {
            //无意向
            Dictdata_TCCodeBean reasonBean = (Dictdata_TCCodeBean) data.getExtras().getSerializable(OptionListActivityDialog.selResult);
            if (reasonBean != null) {
                // Single-choice results store the code id as text under noIntention here, or
                // outOfContact in the next branch, which is also the key selectTcCode reads back
                // as the preselection.
                String reasonCode = reasonBean.getCodeId() + "";
                tvDefeatReasonTwo.setText(reasonBean.getCodeCnDesc());
                params.put("noIntention", reasonCode);
            }

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SLYY) {
            //失联原因
            Dictdata_TCCodeBean reasonBean = (Dictdata_TCCodeBean) data.getExtras().getSerializable(OptionListActivityDialog.selResult);
            if (reasonBean != null) {
                String reasonCode = reasonBean.getCodeId() + "";
                tvDefeatReasonTwo.setText(reasonBean.getCodeCnDesc());
                params.put("outOfContact", reasonCode);
            }

        } else if (resultCode == 101 && requestCode == 101) {
            //系列
            tv_car_serics_reason_two.setText(data.getExtras().getString("seriesName"));
            // Result 101 is matched on the result code as well as the request code. The series
            // code is sent later as followSeries; the name is only shown.
            followSeriesCallBack = data.getExtras().getString("seriesCode");
            Log.e("Satan", "返回的seriesCode" + followSeriesCallBack + ",返回的seriesName" + data.getExtras().getString("seriesName"));
        } else if (resultCode == 102 && requestCode == 102) {
            //待定原因的code和name
            tv_determined_reason_title.setText(data.getExtras().getString("seriesName"));
            DeterminedReasonCallBack = data.getExtras().getString("seriesCode");
            // The undetermined reason code goes into resultReason, shared with the invalid and
            // defeat results.
            params.put("resultReason", DeterminedReasonCallBack);
            Log.e("Satan", "返回的待定Code" + DeterminedReasonCallBack + ",返回的待定Name" + data.getExtras().getString("seriesName"));
        }

    }

    /**
     * Each path becomes a multipart part named file carrying the file's own name, and all parts go
     * out in one uplodesMoreHeadImg call.
     */
    private void toUploadPic(List<String> paths) {
        loading.show();
        if (paths != null) {
            List<MultipartBody.Part> parts = new ArrayList<>();

            for (int i = 0; i < paths.size(); i++) {
                File file = new File(paths.get(i));
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                parts.add(MultipartBody.Part.createFormData("file", file.getName(), requestBody));
            }
            RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).uplodesMoreHeadImg(parts).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<MorePicBean>(loading, this) {
                @Override
                public void onNext(MorePicBean morePicBean) {
                    // A response with URLs stores them as followPicture, an Object array, and
                    // resumes the save through confirmFollowup; a response with null or empty data
                    // stops here, so nothing is submitted.
                    if (morePicBean.getData() != null) {
                        if (morePicBean.getData().size() > 0) {
                            List<String> paths = new ArrayList<>();
                            for (MorePicBean.PicBean picBean : morePicBean.getData()) {
                                paths.add(picBean.getUrl());
                            }
                            params.put("followPicture", Objects.requireNonNull(paths.toArray()));
                            confirmFollowup();

                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // An upload error ends the save with a toast; picPaths is kept, so the next
                    // save tries the upload again.
                    super.onError(e);
                    loading.close();
                    ToastUtil.s("图片上传出错");
                }
            });


        }

    }

    /**
     * 获取两个日期之间的间隔天数
     */
    public static int getTimeDistance(Date beginDate, Date endDate) {
        // Both dates are cut to midnight of their own day in the default time zone, so only
        // calendar days count. Example: begin on day D at 18:00 and end on day D + 1 at 08:00 give
        // 1, and the result is negative when endDate falls on the earlier day.
        Calendar calendarBegin = Calendar.getInstance();
        calendarBegin.setTime(beginDate);
        calendarBegin.set(Calendar.HOUR_OF_DAY, calendarBegin.getMinimum(Calendar.HOUR_OF_DAY));
        calendarBegin.set(Calendar.MINUTE, calendarBegin.getMinimum(Calendar.MINUTE));
        calendarBegin.set(Calendar.SECOND, calendarBegin.getMinimum(Calendar.SECOND));
        calendarBegin.set(Calendar.MILLISECOND, calendarBegin.getMinimum(Calendar.MILLISECOND));
        long beginTime = calendarBegin.getTime().getTime();

        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTime(endDate);
        calendarEnd.set(Calendar.HOUR_OF_DAY, calendarBegin.getMinimum(Calendar.HOUR_OF_DAY));
        calendarEnd.set(Calendar.MINUTE, calendarBegin.getMinimum(Calendar.MINUTE));
        calendarEnd.set(Calendar.SECOND, calendarBegin.getMinimum(Calendar.SECOND));
        calendarEnd.set(Calendar.MILLISECOND, calendarBegin.getMinimum(Calendar.MILLISECOND));
        long endTime = calendarEnd.getTime().getTime();

        return (int) ((endTime - beginTime) / (1000 * 60 * 60 * 24));
    }

    /**
     * Only the text "123" shows the selection-info row; any other value hides it.
     */
    private void e9Selcet(String ispackage) {
        if (ispackage.equals("123")) {
            rl_check.setVisibility(View.VISIBLE);

        } else {
            rl_check.setVisibility(View.GONE);

        }
    }

    private void gete9ListData() {
        // Loads the selection info for this lead with the dealer code stored in sp as
        // user_ownercode; a response without data leaves e9list as it was.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getCarConfig(customerBusinessId, sp.getString("user_ownercode", "")).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<SeclectInfoBean>(loading, this) {
            @Override
            public void onNext(SeclectInfoBean seclectInfoBean) {
                if (seclectInfoBean.getData() != null) {
                    e9list = seclectInfoBean.getData();
                }
            }
        });

    }

    /**
     * provincecod and citycode stay null until picked and customerId starts empty; getInvalidClue
     * sends all three as they are.
     */
    private String provincecod;
    private String customerId = "";
    List<DealerListBean.Data> dealerListBeanList = new ArrayList<>();

    private TextView tv_city_pepole_reason;
    private TextView tv_province_name;
    private TextView tv_city_name;
    private LinearLayout ll_othercity_next_layout;
    private LinearLayout ll_city_next_layout;
    private LinearLayout ll_city_pepole_next_layout;

    private void getCityListData() {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).listAllData()
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<CityListBean>(loading, this) {
            @Override
            public void onNext(CityListBean cityListBean) {
                if (cityListBean.getData() != null) {
                    for (int i = 0; i < cityListBean.getData().size(); i++) {
                        // Regions without a parent id are provinces and go into the two parallel
                        // province lists; all others are kept as cities and filtered by province
                        // when the city wheel opens.
                        if (cityListBean.getData().get(i).getParentRegionId() == null) {
                            prodroctListBeanList.add(cityListBean.getData().get(i));
                            prodroctlist.add(cityListBean.getData().get(i).getRegionName());
                        } else {
                            cityListBeanList.add(cityListBean.getData().get(i));
                        }

                    }
                }

            }
        });
    }

    ArrayList<String> dealerlist = new ArrayList<>();

    private void getCityCustmerInfo(String proincecod, String citycode) {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getDealerInfosByCity(proincecod, citycode)
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<DealerListBean>(loading, this) {
            @Override
            public void onNext(DealerListBean dealerListBean) {
                if (dealerListBean.getData() != null) {
                    // Both lists are cleared on each lookup so the wheel shows only the current
                    // city's dealers. Only dealers with type 01 are kept, and getDealerType is
                    // compared with equals, so each entry needs a non-null type.
                    dealerlist.clear();
                    dealerListBeanList.clear();
                    for (int i = 0; i < dealerListBean.getData().size(); i++) {
                        if (dealerListBean.getData().get(i).getDealerType().equals("01")) {
                            dealerListBeanList.add(dealerListBean.getData().get(i));
                            dealerlist.add(dealerListBean.getData().get(i).getDealerName());
                        }


                    }
                    // The wheel opens even when no dealer passed the filter; a pick stores the
                    // dealer code as customerId, which getInvalidClue sends as differentDealer.
                    BottomUIUtils.alertBottomWheelOption(ClueFlowNewActivity.this, "异地购车经销商", dealerlist, new BottomUIUtils.OnWheelViewClick() {
                        @Override
                        public void onClick(View view, int postion) {
                            customerId = dealerListBeanList.get(postion).getDealerCode();
                            Log.e("Satan", dealerListBeanList.get(postion).getDealerCode());
                            tv_city_pepole_reason.setText(dealerlist.get(postion));

                        }
                    });


                } else {
                    // Only a response without data shows this toast; an empty filtered list still
                    // opens the wheel above.
                    ToastUtils.showShort(ContextHelper.getContext(), "所在地区暂无经销商");
                }

            }
        });

    }
}
