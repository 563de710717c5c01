package com.galnovex.dms.cyx;

import android.content.Intent;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.galnovex.dms.cyx.adapters.CarTypeListAdapter;
import com.galnovex.dms.cyx.adapters.CompeteAdapter;
import com.galnovex.dms.cyx.adapters.IntentLevelAdapter;
import com.galnovex.dms.cyx.adapters.KeepingVehiclesAdapter;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.bean.ColorsallBean;
import com.galnovex.dms.cyx.bean.CompetBean;
import com.galnovex.dms.cyx.bean.CustomerByIdBean;
import com.galnovex.dms.cyx.bean.DoNewSaveBean;
import com.galnovex.dms.cyx.bean.KeepingVehiclesDTOBean;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.SelectFailModelDTOBean;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.bean.ZdzCustomerBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.views.MyGridView;
import com.galnovex.dms.cyx.views.MyListView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This activity is its own click listener and text watcher. Every registered view therefore
 * reaches the same callbacks, which must tell the source views apart themselves.
 */
public class EditArchievActivityTel extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * The intended-car selections start as empty strings rather than null. Calls such as equals or
     * isEmpty on them do not throw before the user picks anything. The other String fields below
     * have no initializer and are null until assigned.
     */
    private String intentBrand = "";
    private String intentSeries = "";
    private String intentModel = "";
    private String intentPackage = "";
    private String intentColor = "";
    private String clueType;
    private String buttonType;
    /**
     * ButterKnife cannot bind private fields, so bound views stay package-private. They are null
     * until binding has run for this activity. Touching one earlier throws a NullPointerException.
     */
    @BindView(R.id.contact_xing)
    TextView contactXing;
    /**
     * This defaults to 0, which is also the index of the first row. Before it is set, reading it
     * cannot be told apart from a real selection of row 0.
     */
    private int updatePosition;
    @BindView(R.id.tv_city_select)
    TextView tvCitySelect;
    @BindView(R.id.tv_residence_type)
    TextView tvResidenceType;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.xing)
    TextView xing;
    @BindView(R.id.sex_xing)
    TextView sexXing;
    @BindView(R.id.industry_xing)
    TextView industryXing;
    @BindView(R.id.ll_drive_time_layout)
    LinearLayout llDriveTimeLayout;
    @BindView(R.id.ll_hope_time_layout)
    LinearLayout llHopeTimeLayout;
    @BindView(R.id.ll_msg_come_layout_wsl)
    LinearLayout llMsgComeLayoutWsl;
    @BindView(R.id.ll_buy_car_use_layout_wsl)
    LinearLayout llBuyCarUseLayoutWsl;
    @BindView(R.id.tv_buy_car_use_wsl)
    TextView tvBuyCarUseWsl;
    @BindView(R.id.ll_buy_car_use_wsl)
    LinearLayout llBuyCarUseWsl;
    @BindView(R.id.tv_msg_come_wsl)
    TextView tvMsgComeWsl;
    @BindView(R.id.ll_msg_come_wsl)
    LinearLayout llMsgComeWsl;
    @BindView(R.id.tv_mag_come_sign_wsl)
    TextView tvMagComeSignWsl;
    @BindView(R.id.rbg)
    LinearLayout rbg;
    @BindView(R.id.tv_agin)
    TextView tvAgin;
    @BindView(R.id.tv_speak)
    ImageView tvSpeak;
    @BindView(R.id.aaa_tv_voice_convert)
    TextView aaaTvVoiceConvert;
    @BindView(R.id.tv_come_remark)
    EditText tvComeRemark;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.linearLayout1)
    LinearLayout linearLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_user_type)
    LinearLayout llUserType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_user_city)
    LinearLayout llUserCity;
    @BindView(R.id.tv_city)
    TextView tvCity;

    @BindView(R.id.tv_user_company)
    TextView tvUserCompany;
    /**
     * Despite the tv prefix, this is bound as an EditText. Binding fails if the view with this id
     * in the layout is of another type.
     */
    @BindView(R.id.tv_tel)
    EditText tvTel;
    @BindView(R.id.tv_buy_type_sign)
    TextView tvBuyTypeSign;
    @BindView(R.id.tv_phone_sign)
    TextView tvPhoneSign;

    @BindView(R.id.tv_class_select)
    TextView tvClassSelect;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_stages)
    TextView tvStages;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_repalce)
    TextView tvRepalce;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;

    @BindView(R.id.tv_customer_class)
    TextView tvCustomerClass;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rbt_save_add)
    TextView rbtSaveAdd;
    @BindView(R.id.tv_budget)
    TextView tvBudget;
    @BindView(R.id.tv_buy_num)
    EditText tvBuyNum;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.tv_car_select)
    TextView tvCarSelect;
    @BindView(R.id.lv_car_select)
    MyListView lvCarSelect;
    @BindView(R.id.et_contact_name)
    EditText etContactName;
    @BindView(R.id.tv_sex_name)
    TextView tvSexName;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.tv_female)
    TextView tvFemale;


    /**
     * Despite the et prefix, this is bound as a plain TextView, not an EditText. Keep the type in
     * step with the layout view.
     */
    @BindView(R.id.et_introduce)
    TextView etIntroduce;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.ll_business_alis)
    LinearLayout llBusinessAlis;
    @BindView(R.id.lv_car_contest_select)
    MyListView lvCarContestSelect;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.tv_come_select)
    TextView tvComeSelect;
    @BindView(R.id.lv_car_aready_select)
    MyListView lvCarAreadySelect;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_buy_time_select)
    TextView tvBuyTimeSelect;
    @BindView(R.id.tv_drive_time_select)
    TextView tvDriveTimeSelect;
    @BindView(R.id.tv_hope_time_select)
    TextView tvHopeTimeSelect;
    @BindView(R.id.tv_buy_car_year)
    EditText tvBuyCarYear;
    @BindView(R.id.tv_contest)
    TextView tvContest;
    @BindView(R.id.tv_buy_car_aready)
    TextView tvBuyCarAready;
    @BindView(R.id.re_more_isvisible)
    RelativeLayout reMoreIsvisible;
    @BindView(R.id.ll_contest_car_type)
    LinearLayout llContestCarType;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.ll_aready_car_type)
    LinearLayout llAreadyCarType;
    @BindView(R.id.tv_drink)
    TextView tvDrink;
    @BindView(R.id.tv_zdz_buy_car_code)
    TextView tvZdzBuyCarCode;
    @BindView(R.id.layout_zdz_buy_car_code)
    RelativeLayout layoutZdzBuyCarCode;
    @BindView(R.id.tv_zdz_company_name)
    TextView tvZdzCompanyName;
    @BindView(R.id.layout_zdz_company_name)
    RelativeLayout layoutZdzCompanyName;
    @BindView(R.id.tv_zdz_company_code)
    TextView tvZdzCompanyCode;
    @BindView(R.id.layout_zdz_company_code)
    RelativeLayout layoutZdzCompanyCode;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    private String vipClassCode;

    private String beforeTel;

    private String beforePhone;

    private String beforeEmail;
    @BindView(R.id.layout_customer_type)
    RelativeLayout layoutCustomerType;
    @BindView(R.id.layout_customer_class)
    RelativeLayout layoutCustomerClass;
    //客户类别编码
    String customerType = "15231001";
    //客户分类
    private String customerClassCode = "";
    /**
     * These dictionary and data beans have no initializer and are null until assigned. Check them
     * before dereferencing.
     */
    private DoNewSaveBean.DataBean doNewSaveBean;
    private ModelsdictBean modelsdictBean;
    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    private Carinfo_ConfigsdictBean configsdictBean;
    private ColorsallBean colorsallBean;
    private Map<String, String> customerClassMap;
    private ArrayList<String> customerClassList;
    private KeepingVehiclesAdapter keepingVehiclesAdapter;
    private IntentLevelAdapter levelAdapter;
    private CarTypeListAdapter adapter;
    private CompeteAdapter competeAdapter;
    private CompetBean competBean;
    private int[] i;
    /**
     * These codes are static but not final, so all instances share them and any code in the class
     * can reassign them. The values 5 to 21 and 23 to 30 are all distinct, and 22 is used by none.
     * Keep new codes distinct from every existing one so they can be told apart.
     */
    private static int OCCUPATION_TYPE = 12;
    private static int BUY_CAR_REASON = 13;
    private static int BUY_CAR_USE = 14;
    private static int MSG_COME = 15;
    private static int PERSONAL_HOBBYS = 16;
    private static int KEEP_VEHICLE = 17;
    private static int COMPEPITOR = 18;
    private static int CONTACT_CUSTOMER = 19;
    private static int KEEP_VEHICLE_UPDATE = 20;
    private static int COMPEPITOR_UPDATE = 21;
    private static int DRINK_LIKE = 8;
    private static int BUY_CAR_HOBBY = 6;
    private SelectFailModelDTOBean beanUpdateBean;
    //选择失败车型
    private String failModelDesc;
    /**
     * Created eagerly, so it is never null and starts empty.
     */
    private Map<String, String> intentmap = new HashMap<>();
    //数据更新程度
    private String recordVersion;
    /**
     * This belongs to the same set of static codes. It must stay distinct from the values declared
     * above and below.
     */
    private static int INTRODUCE_CUSTOMER = 7;
    private CustomerByIdBean.DataBean customerByIdBean;
    private String maritalStatus;
    private String educationalLevel;
    /**
     * Same set of shared, reassignable codes as above. Do not reuse a value already taken.
     */
    private static int EDUCATION_LEVEL = 5;
    private static int IDCARD_TYPE = 9;
    private String introducCustomerId;
    private String familyIncomeCode;
    private String favoriteDrinks;
    //喜好饮品
    private String favoriteDrinksName;
    private String likeContactWay;
    private String smokingOrNot;
    private static int COMPANY_TYPE = 10;
    private String enterpriseType;
    private String educationalLevelName;
    private String enterpriseTypeName;
    private String industryName;
    private String buyCarUseName;
    private String waysToRoad;
    private String waysToRoadName;
    private String businessClassify;
    private static int INDUSTRY_TYPE = 11;
    private String industry;
    private String workPlaceType;
    private String buyCarUse;
    //购买原因
    private String buyCarFactorName;
    private String childrenNumber;
    private String liveType;
    /**
     * Same set of shared codes. Keep it distinct.
     */
    private static int DRIVING_NUM = 26;
    private String drivingNumber;
    private static int LIKE_CONTACT_WAY = 25;
    private static int CAR_BUDGET = 24;
    private String carBudget;
    private static int BUSINESS_CLASSIFY = 23;
    private String avocation;
    private String avocationName;
    private static int CHILDREN_NUM = 27;
    @BindView(R.id.tv_mag_come_sign)
    TextView tvMagComeSign;
    @BindView(R.id.ll_user_sex)
    LinearLayout llUserSex;
    @BindView(R.id.tv_marital_yes)
    TextView tvMaritalYes;
    @BindView(R.id.tv_marital_no)
    TextView tvMaritalNo;
    @BindView(R.id.tv_marital_divorce)
    TextView tvMaritalDivorce;
    @BindView(R.id.tv_education_level)
    TextView tvEducationLevel;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.et_number_of_family)
    EditText etNumberOfFamily;
    @BindView(R.id.tv_family_income)
    TextView tvFamilyIncome;
    @BindView(R.id.tv_children_yes)
    TextView tvChildrenYes;
    @BindView(R.id.tv_children_no)
    TextView tvChildrenNo;
    @BindView(R.id.tv_unit_affiliation)
    TextView tvUnitAffiliation;
    @BindView(R.id.tv_drive_yes)
    TextView tvDriveYes;
    @BindView(R.id.tv_drive_no)
    TextView tvDriveNo;
    @BindView(R.id.tv_smoke_no)
    TextView tvSmokeNo;
    @BindView(R.id.tv_smoke_yes)
    TextView tvSmokeYes;
    @BindView(R.id.ll_smoke)
    LinearLayout llSmoke;
    @BindView(R.id.ll_drive_num)
    LinearLayout llDriveNum;
    @BindView(R.id.tv_drive_num)
    TextView tvDriveNum;

    @BindView(R.id.tv_industy)
    TextView tvIndusty;

    @BindView(R.id.tv_occupation)
    TextView tvOccupation;


    @BindView(R.id.tv_business_classification)
    TextView tvBusinessClassification;
    @BindView(R.id.tv_msg_come)
    TextView tvMsgCome;
    @BindView(R.id.tv_date_for_birth)
    TextView tvDateForBirth;
    @BindView(R.id.tv_come)
    TextView tvCome;

    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_hobby)
    TextView tvHobby;
    @BindView(R.id.list_level_popup)
    MyGridView listLevelPopup;
    @BindView(R.id.ll_budget)
    LinearLayout llBudget;
    @BindView(R.id.tv_like_contact_type)
    TextView tvLikeContactType;
    @BindView(R.id.et_other_like)
    EditText etOtherLike;
    @BindView(R.id.tv_media_like)
    TextView tvMediaLike;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.tv_idcard_type)
    TextView tvIdcardType;
    @BindView(R.id.tv_customer_type)
    TextView tvCustomerType;
    @BindView(R.id.ll_tel)
    LinearLayout llTel;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_some)
    TextView tvSome;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.ll_marital_status)
    LinearLayout llMaritalStatus;
    @BindView(R.id.ll_education_level)
    LinearLayout llEducationLevel;
    @BindView(R.id.ll_idcard_type)
    LinearLayout llIdcardType;
    @BindView(R.id.ll_residence_type)
    LinearLayout llResidenceType;
    @BindView(R.id.ll_occupation)
    LinearLayout llOccupation;
    @BindView(R.id.ll_industry)
    LinearLayout llIndustry;
    @BindView(R.id.ll_work_place_type)
    LinearLayout llWorkPlaceType;
    @BindView(R.id.ll_company_type)
    LinearLayout llCompanyType;
    @BindView(R.id.ll_family_income)
    LinearLayout llFamilyIncome;
    @BindView(R.id.ll_number_of_family)
    LinearLayout llNumberOfFamily;
    @BindView(R.id.ll_business_classification)
    LinearLayout llBusinessClassification;
    @BindView(R.id.ll_come_remark)
    LinearLayout llComeRemark;
    @BindView(R.id.ll_come_sign)
    LinearLayout llComeSign;
    @BindView(R.id.ll_msg_come)
    LinearLayout llMsgCome;
    @BindView(R.id.ll_leave_time)
    LinearLayout llLeaveTime;
    @BindView(R.id.ll_hobby)
    LinearLayout llHobby;
    @BindView(R.id.ll_drink)
    LinearLayout llDrink;
    @BindView(R.id.ll_introduce)
    LinearLayout llIntroduce;
    @BindView(R.id.ll_children)
    LinearLayout llChildren;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_media_like)
    LinearLayout llMediaLike;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.ll_buy_time)
    LinearLayout llBuyTime;
    @BindView(R.id.ll_buy_num)
    LinearLayout llBuyNum;
    @BindView(R.id.ll_car_type)
    LinearLayout llCarType;
    @BindView(R.id.ll_buy_car_year)
    LinearLayout llBuyCarYear;
    @BindView(R.id.ll_contest)
    LinearLayout llContest;
    @BindView(R.id.ll_buy_car_aready)
    LinearLayout llBuyCarAready;
    @BindView(R.id.ll_buy_car_reason)
    LinearLayout llBuyCarReason;
    /**
     * Despite the ll prefix, this is bound as a RelativeLayout. A cast or binding to LinearLayout
     * would fail.
     */
    @BindView(R.id.ll_buy_car_use)
    RelativeLayout llBuyCarUse;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.ll_hope_time)
    LinearLayout llHopeTime;

    @BindView(R.id.ll_user_come)
    LinearLayout llUserCome;
    @BindView(R.id.icon_business_alis)
    TextView iconBusinessAlis;


    @BindView(R.id.ll_introduce_layout)
    LinearLayout llIntroduceLayout;
    @BindView(R.id.ll_company_type_layout)
    LinearLayout llCompanyTypeLayout;
    @BindView(R.id.ll_occupation_layout)
    LinearLayout llOccupationLayout;
    @BindView(R.id.ll_business_alis_layout)
    LinearLayout llBusinessAlisLayout;
    @BindView(R.id.ll_residence_type_layout)
    LinearLayout llResidenceTypeLayout;
    @BindView(R.id.ll_work_place_type_layout)
    LinearLayout llWorkPlaceTypeLayout;
    /**
     * Bound as a RelativeLayout even though it carries the ll prefix.
     */
    @BindView(R.id.ll_business_classification_layout)
    RelativeLayout llBusinessClassificationLayout;
    @BindView(R.id.ll_buy_car_year_layout)
    LinearLayout llBuyCarYearLayout;
    @BindView(R.id.ll_budget_layout)
    LinearLayout llBudgetLayout;
    /**
     * Bound as a RelativeLayout. The same holds for the smoke and test-drive layouts below.
     */
    @BindView(R.id.ll_children_layout)
    RelativeLayout llChildrenLayout;
    @BindView(R.id.ll_smoke_layout)
    RelativeLayout llSmokeLayout;
    @BindView(R.id.ll_drive_num_layout)
    LinearLayout llDriveNumLayout;
    @BindView(R.id.ll_children_num_layout)
    LinearLayout llChildrenNumLayout;
    @BindView(R.id.ll_like_contact_type_layout)
    LinearLayout llLikeContactTypeLayout;
    @BindView(R.id.ll_drink_layout)
    LinearLayout llDrinkLayout;
    @BindView(R.id.ll_test_drive_layout)
    RelativeLayout llTestDriveLayout;
    @BindView(R.id.ll_date_for_birth)
    LinearLayout llDateForBirth;
    @BindView(R.id.rbt_invalid)
    TextView rbtInvalid;
    private static int LIVE_TYPE = 28;
    private static int WORK_TYPE = 29;
    @BindView(R.id.ll_wsl_drive_layout)
    LinearLayout llWslDriveLayout;
    /**
     * This is the highest code in the set. The next free value above it is 31, and 22 is the only
     * gap below it.
     */
    private static int REQUEST_CODE_SJFX = 30;

    /**
     * Despite the et prefix, this is bound as a TextView, so it offers no editing API.
     */
    @BindView(R.id.et_add_contact)
    TextView etAddContact;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_add_car_type)
    LinearLayout llAddCarType;
    @BindView(R.id.ll_add_contact)
    LinearLayout llAddContact;
    @BindView(R.id.ll_car_layout)
    LinearLayout llCarLayout;
    @BindView(R.id.ll_children_num)
    LinearLayout llChildrenNum;
    @BindView(R.id.ll_idcard_num)
    LinearLayout llIdcardNum;
    @BindView(R.id.ll_idcard_num_layout)
    LinearLayout llIdcardNumLayout;
    @BindView(R.id.ll_like_contact_type)
    LinearLayout llLikeContactType;
    @BindView(R.id.ll_msg_come_layout_app)
    LinearLayout llMsgComeLayoutApp;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.lv_add_contact_select)
    MyListView lvAddContactSelect;
    @BindView(R.id.re_contact)
    LinearLayout reContact;
    @BindView(R.id.tv_business_alis)
    TextView tvBusinessAlis;
    @BindView(R.id.tv_buy_car_reason)
    TextView tvBuyCarReason;
    @BindView(R.id.tv_buy_car_use)
    TextView tvBuyCarUse;
    @BindView(R.id.tv_children_num)
    TextView tvChildrenNum;
    /**
     * Despite the tv prefix, this is bound as an EditText. Binding fails if the layout view has
     * another type.
     */
    @BindView(R.id.tv_idcard_num)
    EditText tvIdcardNum;
    @BindView(R.id.tv_work_place_type)
    TextView tvWorkPlaceType;

    private String address;
    private String area;
    private String birthday;
    private String businessAnally;
    private String city;
    private String competitor;
    private String consultant;
    private String contactName;
    private String ctCode;
    private String ctName;
    private String customerBusinessId;
    private String customerFrom;
    private String customerName;
    private String dataType;
    private String etitPhone;
    private String haveChildren;
    /**
     * Both Intent fields start as null until assigned.
     */
    private Intent intent;
    private Intent intent2;
    private String introducCustomerName;
    private String isFrom;
    private String mediaLikeCode;
    private String mobilePhone;
    private String openId;
    private String postName;
    private String potentialCustomersId;
    private String province;
    private String remark;
    private String taskId;
    private String testDrive;
    private KeepingVehiclesDTOBean updateKeepBean;
    private String zdzCompanyId;
    /**
     * Initialized to an empty list, so it can be iterated or cleared without a null check.
     */
    private List<ZdzCustomerBean.DataBean> zdzCustomerList = new ArrayList<>();
    /**
     * This field has no access modifier, unlike most fields here, so classes in the same package
     * can read and change it. It starts as the given code string before any user choice.
     */
    String gender = "10021003";
}
