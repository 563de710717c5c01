package com.galnovex.dms.cyx.kk.archives;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.adapters.CarTypeListAdapter;
import com.galnovex.dms.cyx.adapters.CompeteAdapter;
import com.galnovex.dms.cyx.adapters.IntentLevelAdapter;
import com.galnovex.dms.cyx.adapters.KeepingVehiclesAdapter;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.CarIdUpdataBean;
import com.galnovex.dms.cyx.bean.CarTypelistBean;
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.bean.ColorsallBean;
import com.galnovex.dms.cyx.bean.CustomerContactBean;
import com.galnovex.dms.cyx.bean.IntentLevelBean;
import com.galnovex.dms.cyx.bean.KeepingVehiclesDTOBean;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.SelectFailModelDTOBean;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.bean.ZdzCustomerBean;
import com.galnovex.dms.cyx.ss.utils.ProvinceCityAreaView;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.Lazy;
import com.galnovex.dms.cyx.views.MyGridView;
import com.galnovex.dms.cyx.views.MyListView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for editing a customer archive. It inflates add_archiev_activity_k, sets the title to
 * "编辑客户", and handles clicks and text changes itself.
 */
public class EditArchievActivityK extends BaseActivity implements View.OnClickListener, TextWatcher {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    //行业
    @BindView(R.id.ll_industry)
    LinearLayout llIndustry;
    @BindView(R.id.tv_industy)
    TextView tvIndusty;
    //联系人
    @BindView(R.id.et_contact_name)
    EditText etContactName;
    //购车用途
    @BindView(R.id.ll_buy_car_use)
    RelativeLayout llBuyCarUse;
    @BindView(R.id.tv_buy_car_use)
    TextView tvBuyCarUse;
    @BindView(R.id.tv_buy_car_use_wsl)
    TextView tvBuyCarUseWsl;
    @BindView(R.id.tv_tel)
    EditText tvTel;
    //购车预算
    @BindView(R.id.ll_budget)
    LinearLayout llBudget;
    @BindView(R.id.tv_budget)
    TextView tvBudget;
    //车型类别
    @BindView(R.id.ll_car_type)
    LinearLayout llCarType;
    @BindView(R.id.tv_class_select)
    TextView tvClassSelect;
    //购车时间
    @BindView(R.id.ll_buy_time)
    LinearLayout llBuyTime;
    @BindView(R.id.tv_buy_time_select)
    TextView tvBuyTimeSelect;
    //预计购车时间段
    @BindView(R.id.ll_hope_time)
    LinearLayout llHopeTime;
    @BindView(R.id.tv_hope_time_select)
    TextView tvHopeTimeSelect;
    //OtherLike
    @BindView(R.id.et_other_like)
    EditText etOtherLike;
    @BindView(R.id.tv_buy_num)
    EditText tvBuyNum;
    //星号
    @BindView(R.id.xing)
    TextView xing;
    @BindView(R.id.line)
    View line;
    //个人
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    //企业
    @BindView(R.id.tv_user_company)
    TextView tvUserCompany;
    //名称
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_city)
    TextView tvCity;
    //备注
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.ll_car_layout)
    LinearLayout llCarLayout;
    @BindView(R.id.ll_buy_car_aready)
    LinearLayout llBuyCarAready;
    @BindView(R.id.ll_buy_car_aready_layout)
    LinearLayout llBuyCarAreadyLayout;
    @BindView(R.id.tv_buy_car_aready)
    TextView tvBuyCarAready;
    @BindView(R.id.lv_car_aready_select)
    MyListView lvCarAreadySelect;
    @BindView(R.id.ll_aready_car_type)
    LinearLayout llAreadyCarType;
    @BindView(R.id.ll_add_contact)
    LinearLayout llAddContact;
    @BindView(R.id.et_add_contact)
    TextView etAddContact;
    private KeepingVehiclesAdapter keepingVehiclesAdapter;
    /**
     * 性别
     **/
    String gender;
    private BrandsallBean brandsallBean;
    //难点
    private String buyCarFactorName;
    private String buyCarUse;
    private String buyCarUseName;
    //车型
    private CarTypeListAdapter adapter;
    @BindView(R.id.ll_add_car_type)
    LinearLayout llAddCarType;
    private ColorsallBean colorsallBean;
    @BindView(R.id.ll_contest)
    LinearLayout llContest;
    @BindView(R.id.lv_car_contest_select)
    MyListView lvCarContestSelect;
    @BindView(R.id.tv_contest)
    TextView tvContest;
    @BindView(R.id.ll_contest_car_type)
    LinearLayout llContestCarType;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.re_more_isvisible)
    RelativeLayout reMoreIsvisible;
    //意向等级
    @BindView(R.id.list_level_popup)
    MyGridView listLevelPopup;
    private IntentLevelAdapter levelAdapter;
    @BindView(R.id.ll_occupation)
    LinearLayout llOccupation;
    @BindView(R.id.tv_occupation)
    TextView tvOccupation;
    @BindView(R.id.tv_hobby)
    TextView tvHobby;
    @BindView(R.id.ll_hobby)
    LinearLayout llHobby;
    @BindView(R.id.lv_car_select)
    MyListView lvCarSelect;
    @BindView(R.id.ll_company_type)
    LinearLayout llCompanyType;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.tv_buy_car_year)
    EditText tvBuyCarYear;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_agin)
    TextView tvAgin;
    @BindView(R.id.tv_repalce)
    TextView tvRepalce;
    @BindView(R.id.ll_media_like)
    LinearLayout llMediaLike;
    @BindView(R.id.tv_media_like)
    TextView tvMediaLike;
    @BindView(R.id.ll_buy_car_reason)
    LinearLayout llBuyCarReason;
    @BindView(R.id.tv_buy_car_reason)
    TextView tvBuyCarReason;
    @BindView(R.id.ll_children_num)
    LinearLayout llChildrenNum;
    @BindView(R.id.ll_children_num_layout)
    LinearLayout llChildrenNumLayout;
    @BindView(R.id.tv_children_num)
    TextView tvChildrenNum;
    @BindView(R.id.ll_msg_come)
    LinearLayout llMsgCome;
    @BindView(R.id.tv_msg_come)
    TextView tvMsgCome;
    @BindView(R.id.tv_msg_come_wsl)
    TextView tvMsgComeWsl;
    @BindView(R.id.tv_mag_come_sign)
    TextView tvMagComeSign;
    @BindView(R.id.tv_phone_sign)
    TextView tvPhoneSign;
    @BindView(R.id.tv_come_remark)
    EditText tvComeRemark;
    @BindView(R.id.sex_xing)
    TextView sexXing;
    @BindView(R.id.ll_user_city)
    LinearLayout llUserCity;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.ll_introduce_layout)
    LinearLayout llIntroduceLayout;
    @BindView(R.id.ll_user_come)
    LinearLayout llUserCome;
    @BindView(R.id.tv_come_select)
    TextView tvComeSelect;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    private Map<String, String> intentmap = new HashMap<>();          //存储意向品牌、车系、车型、配置、颜色
    String customerType = "15231001";
    // 意向信息
    private String intentBrand="";
    private String intentSeries="";
    private String intentModel="";
    private String intentPackage="";
    private String intentColor="";
    private String intentLevel="";    // 意向等级
    private String buyType="";        // 购车类型
    private String paymentMethod="";  // 订车方式
    private List<CarTypelistBean> carTypelistBeans = new ArrayList<>();

    private List<Map<String, String>> paramsCompet = new ArrayList<>();
    private CompeteAdapter competeAdapter;
    private String competitor;
    // 难点
    private String[] buyCarFactor = new String[]{};

    /**
     * This starts empty, not null, so it can be read before a date is picked.
     */
    private String birthday = "";
    private String etitPhone;
    @BindView(R.id.tv_speak)
    ImageView tvSpeak;
    @BindView(R.id.layout_zdz_buy_car_code)
    RelativeLayout layoutZdzBuyCarCode;
    @BindView(R.id.tv_zdz_buy_car_code)
    TextView tvZdzBuyCarCode;
    @BindView(R.id.layout_zdz_company_code)
    RelativeLayout layoutZdzCompanyCode;
    @BindView(R.id.tv_zdz_company_code)
    TextView tvZdzCompanyCode;
    @BindView(R.id.layout_zdz_company_name)
    RelativeLayout layoutZdzCompanyName;
    @BindView(R.id.tv_zdz_company_name)
    TextView tvZdzCompanyName;

    private int[] i;
    private ArrayList<String> customerClassList;
    private Map<String, String> customerClassMap;
    private String customerClassCode = "";
    @BindView(R.id.layout_customer_class)
    RelativeLayout layoutCustomerClass;
    @BindView(R.id.tv_customer_class)
    TextView tvCustomerClass;
    @BindView(R.id.layout_customer_type)
    RelativeLayout layoutCustomerType;
    @BindView(R.id.tv_customer_type)
    TextView tvCustomerType;
    //保存并新建
    @BindView(R.id.rbt_save_add)
    TextView rbtSaveAdd;
    @BindView(R.id.contact_xing)
    TextView contactXing;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * These codes are static, so one copy is shared by every instance of this screen. Their values
     * currently run from 5 to 29 with no repeats.
     */
    private  static  int PERSONAL_HOBBYS = 16;
    private  static  int BUY_CAR_REASON = 13;
    private  static  int COMPEPITOR = 18;
    private  static  int COMPEPITOR_UPDATE = 21;
    private  static  int CONTACT_CUSTOMER = 19;
    private  static  int KEEP_VEHICLE_UPDATE = 20;
    private  static  int EDUCATION_LEVEL = 5;
    private  static  int DRINK_LIKE = 8;
    private  static  int INTRODUCE_CUSTOMER = 7;
    private  static  int BUY_CAR_USE = 14;

    private  static  int KEEP_VEHICLE = 17;
    private  static  int BUSINESS_CLASSIFY = 23;


    private  static  int CAR_BUDGET = 24;
    private  static  int LIKE_CONTACT_WAY = 25;
    private  static  int DRIVING_NUM = 26;


    private  static  int MSG_COME = 15;
    private  static  int INDUSTRY_TYPE = 11;
    private Intent intent;
    private  static  int IDCARD_TYPE = 9;
    private  static  int OCCUPATION_TYPE = 12;
    private  static  int COMPANY_TYPE = 10;
    private KeepingVehiclesDTOBean updateKeepBean;
    private int updatePosition;
    private String potentialCustomersId;
    private String drivingNumber;
    private  static  int LIVE_TYPE = 28;
    private  static  int WORK_TYPE = 29;
    private String enterpriseTypeName;
    private String industryName;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.re_contact)
    LinearLayout reContact;
    private String customerBusinessId;
    private Carinfo_ConfigsdictBean configsdictBean;
    private SeriessdictBean seriessdictBean;
    private ModelsdictBean modelsdictBean;
    private Intent intent2;
    private static int BUY_CAR_HOBBY = 6;
    private String industry;
    private String introducCustomerName;
    private String introducCustomerId;
    private String consultant;
    private String educationalLevelName;
    private String educationalLevel;

    private String avocationName;
    private String avocation;
    private String enterpriseType;
    private String orderType;
    private SelectFailModelDTOBean beanUpdateBean;
    private String failModelDesc;
    private String maritalStatus;
    private String taskId;
    private String beforePhone;
    private String beforeTel;
    private String beforeEmail;

    private boolean carAllocationConfirmation;

    private String province;
    private String city;
    private String area;
    private String address;
    private String liveType;

    private String workPlaceType;
    private String waysToRoad;
    private String waysToRoadName;


    private List<ZdzCustomerBean.DataBean> zdzCustomerList = new ArrayList<>();
    private String zdzCompanyId;

    private String contactName;

    // 业务分类
    private String businessClassify;
    // 购车预算
    private String carBudget;

    private String likeContactWay;

    private String ctName;
    private String ctCode;
    private String postName;

    private List<SelectFailModelDTOBean> competitorDTOList = new ArrayList<>();
    private List<IntentLevelBean.DataBean> levelBeanList = new ArrayList<>();

    private boolean rbtSaveAddIsClick = false;

    private String customerTypeCode = "";

    @BindView(R.id.aaa_tv_voice_convert)
    TextView aaaTvVoiceConvert;
    @BindView(R.id.et_introduce)
    TextView etIntroduce;
    @BindView(R.id.et_number_of_family)
    EditText etNumberOfFamily;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.industry_xing)
    TextView industryXing;
    @BindView(R.id.linearLayout1)
    LinearLayout linearLayout;
    @BindView(R.id.ll_business_classification)
    LinearLayout llBusinessClassification;
    @BindView(R.id.ll_date_for_birth)
    LinearLayout llDateForBirth;
    @BindView(R.id.ll_drink)
    LinearLayout llDrink;
    @BindView(R.id.ll_drive_num)
    LinearLayout llDriveNum;
    @BindView(R.id.ll_education_level)
    LinearLayout llEducationLevel;
    @BindView(R.id.ll_family_income)
    LinearLayout llFamilyIncome;
    @BindView(R.id.ll_idcard_num_layout)
    LinearLayout llIdcardNumLayout;
    @BindView(R.id.ll_idcard_type)
    LinearLayout llIdcardType;
    @BindView(R.id.ll_introduce)
    LinearLayout llIntroduce;
    @BindView(R.id.ll_like_contact_type)
    LinearLayout llLikeContactType;
    @BindView(R.id.ll_residence_type)
    LinearLayout llResidenceType;
    @BindView(R.id.ll_work_place_type)
    LinearLayout llWorkPlaceType;
    private LinearLayout ll_vip_class;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_business_classification)
    TextView tvBusinessClassification;
    @BindView(R.id.tv_buy_type_sign)
    TextView tvBuyTypeSign;
    @BindView(R.id.tv_children_no)
    TextView tvChildrenNo;
    @BindView(R.id.tv_children_yes)
    TextView tvChildrenYes;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_come)
    TextView tvCome;
    @BindView(R.id.tv_date_for_birth)
    TextView tvDateForBirth;
    @BindView(R.id.tv_drink)
    TextView tvDrink;
    @BindView(R.id.tv_drive_num)
    TextView tvDriveNum;
    @BindView(R.id.tv_education_level)
    TextView tvEducationLevel;
    @BindView(R.id.tv_family_income)
    TextView tvFamilyIncome;
    @BindView(R.id.tv_idcard_num)
    EditText tvIdcardNum;
    @BindView(R.id.tv_idcard_type)
    TextView tvIdcardType;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_like_contact_type)
    TextView tvLikeContactType;
    @BindView(R.id.tv_marital_divorce)
    TextView tvMaritalDivorce;
    @BindView(R.id.tv_marital_no)
    TextView tvMaritalNo;
    @BindView(R.id.tv_marital_yes)
    TextView tvMaritalYes;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_residence_type)
    TextView tvResidenceType;
    @BindView(R.id.tv_sex_name)
    TextView tvSexName;
    @BindView(R.id.tv_smoke_no)
    TextView tvSmokeNo;
    @BindView(R.id.tv_smoke_yes)
    TextView tvSmokeYes;
    @BindView(R.id.tv_some)
    TextView tvSome;
    @BindView(R.id.tv_stages)
    TextView tvStages;
    @BindView(R.id.tv_work_place_type)
    TextView tvWorkPlaceType;

    private String customerFrom;
    private String dataType;
    private String familyIncomeCode;
    private String favoriteDrinks;
    private String favoriteDrinksName;
    private String haveChildren;
    private String mediaLikeCode;
    private String mobilePhone;
    private String openId;
    private String remark;
    private String smokingOrNot;
    private String vipClassCode;

    // 省市区选择控件，首次使用时创建
    public final Lazy<ProvinceCityAreaView> provinceCityAreaView = new Lazy<ProvinceCityAreaView>() {
        @Override
        protected ProvinceCityAreaView onCreate() {
            // The outer instance is named explicitly because a bare this inside this anonymous
            // class would refer to the Lazy subclass, not the activity.
            return new ProvinceCityAreaView(EditArchievActivityK.this, 0);
        }
    };
    private List<KeepingVehiclesDTOBean> keepingVehiclesDTOBeanList = new ArrayList<>();
    private List<CustomerContactBean.DataBean> customerContactinfoDTOList = new ArrayList<>();
    private List<CarIdUpdataBean> carIdUpdataBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_archiev_activity_k);
        // Every @BindView field stays null until this call. It has to follow setContentView and
        // come before any use of those fields below.
        ButterKnife.bind(this);
        /**
         * 加载常用的控件对象
         **/
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        // This adapter wraps the carTypelistBeans field, which is an empty list at this point.
        adapter = new CarTypeListAdapter(carTypelistBeans, this);
        // The introducer row is shown but disabled, so it does not respond to taps on this screen.
        llIntroduceLayout.setVisibility(View.VISIBLE);
        llIntroduce.setEnabled(false);
        //特定订单类型下锁定证件、手机号、姓名和会员等级
        orderType = getIntent().getStringExtra("orderType");
        // ll_vip_class is not bound by ButterKnife but looked up by hand, so this lookup only
        // resolves once setContentView has inflated the layout.
        ll_vip_class = (LinearLayout) findViewById(R.id.ll_vip_class);
        Log.e("Satan", "订单编辑页面orderType为"+orderType);
        // A null or empty orderType, or any value other than the one checked below, leaves ID
        // type, ID number, phone, user name and VIP class editable. The match is exact string
        // equality, so a value with extra spaces or a different case does not lock anything.
        if (!TextUtils.isEmpty(orderType)) {
            if ("65181007".equals(orderType)) {
                llIdcardType.setEnabled(false);
                tvIdcardNum.setEnabled(false);
                etPhone.setEnabled(false);
                etUserName.setEnabled(false);
                ll_vip_class.setEnabled(false);
            }
        }
        // Holds null when the starting intent carries no such extra.
        customerBusinessId = getIntent().getStringExtra("customerBusinessId");
        // A missing extra reads as false, so the phone sign stays enabled unless the caller passes
        // true.
        carAllocationConfirmation = getIntent().getBooleanExtra("carAllocationConfirmation", false);
        if (carAllocationConfirmation) {
            tvPhoneSign.setEnabled(false);
        }
        //个人和企业的切换
        tvUserCompany.setSelected(false);
        tvPersonal.setSelected(true);
        tvPersonal.setTypeface(Typeface.DEFAULT_BOLD);
        tvUserCompany.setTypeface(Typeface.DEFAULT);
        reContact.setVisibility(View.GONE);
        line1.setVisibility(View.GONE);
        // The buy-type label is set here when the screen opens, not taken from the layout.
        tvBuyTypeSign.setText("购买类型");
        tvTitle.setText("编辑客户");
        // The purchase-time field is handed to getTimerPickerNoHour when the screen opens.
        getTimerPickerNoHour(tvBuyTimeSelect);
        // These toggles start with nothing marked so the user makes each choice. Of the controls
        // touched here, rbtSaveAdd is the only one preselected.
        tvNo.setSelected(false);
        rbtSaveAdd.setSelected(true);
        tvMale.setSelected(false);
        tvFemale.setSelected(false);
        //意向等级列表显示
        levelAdapter = new IntentLevelAdapter(levelBeanList, this);
        listLevelPopup.setAdapter(levelAdapter);
        getIntentLevel();
        tvFirst.setSelected(false);
        tvAgin.setSelected(false);
        tvRepalce.setSelected(false);
        tvAll.setSelected(false);
        tvSome.setSelected(false);
        tvStages.setSelected(false);

        // Called last, once every view is bound and both adapters exist.
        initListener();
    }


}
