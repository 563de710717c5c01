package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.galnovex.cyximextendlib.core.bean.im.ChatUserInfoDataBean;
import com.galnovex.dms.cyx.adapters.AddContactAdapter;
import com.galnovex.dms.cyx.adapters.CarTypeListAdapter;
import com.galnovex.dms.cyx.adapters.CompeteAdapter;
import com.galnovex.dms.cyx.adapters.IntentLevelAdapter;
import com.galnovex.dms.cyx.adapters.KeepingVehiclesAdapter;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.bean.ColorsallBean;
import com.galnovex.dms.cyx.bean.CustomerByIdBean;
import com.galnovex.dms.cyx.bean.DoNewSaveBean;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.ReceptionBean;
import com.galnovex.dms.cyx.bean.SelectFailModelDTOBean;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.ss.bean.GetIntentionSearchMoreData;
import com.galnovex.dms.cyx.ss.bean.IntentionSearchBean;
import com.galnovex.dms.cyx.ss.bean.SearchOrderAddBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.MyEditTextForScorllView;
import com.galnovex.dms.cyx.views.MyGridView;
import com.galnovex.dms.cyx.views.MyListView;
import java.util.ArrayList;
import java.util.Map;

/**
 * The activity is its own click listener and its own text watcher. It must supply onClick and all
 * three TextWatcher callbacks. Those callbacks receive only the text, not the view. If one watcher
 * is attached to several fields, the callback alone cannot say which field changed.
 */
public class AddArchievActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * These codes are plain static ints, not final, so they are not compile-time constants. They
     * can be compared with == but cannot be used as case labels in a switch. Across this class the
     * codes are all distinct and run from 5 to 30 with no gaps. A new code must take an unused
     * number, or two results can no longer be told apart.
     */
    private static int COMPANY_TYPE = 10;
    private static int IDCARD_TYPE = 9;
    private static int INDUSTRY_TYPE = 11;
    private static int OCCUPATION_TYPE = 12;
    private static int BUY_CAR_REASON = 13;
    private static int COMPEPITOR = 18;
    @BindView(R.id.tv_buy_car_use_wsl)
    TextView tvBuyCarUseWsl;
    /**
     * 购车意向备注修改
     */
    private static int INTENTION_CAR_REMARK = 21;
    /**
     * 竞争车信息修改
     */
    private static int COMPEPITOR_UPDATE = 22;
    /**
     * 业务分类
     */
    private static int BUSINESS_CLASSIFY = 23;
    /**
     * 愿付购车预算
     */
    private static int CAR_BUDGET = 24;
    /**
     * 喜好联系方式
     */
    private static int LIKE_CONTACT_WAY = 25;
    /**
     * 月均行驶
     */
    private static int DRIVING_NUM = 26;
    /**
     * 孩子数量
     */
    private static int CHILDREN_NUM = 27;
    /**
     * 居住类型
     */
    private static int LIVE_TYPE = 28;
    /**
     * 工作地点类型
     */
    private static int WORK_TYPE = 29;

    /**
     * At 30 this is the highest code in use. The next free number is 31, and anything from 5 to 30
     * is already taken.
     */
    private static int REQUEST_CODE_SJFX = 30;
    /**
     * Fields below that are not assigned in this class start as null if they are references, and
     * as 0 for passengerFlowId and clueId. Code that reads them must handle that unset value.
     */
    private String operateType;
    private String customerTypeCode;
    private String ctCode;
    private String ctName;
    private String failModelDesc;
    private String carTypeId;

    @BindView(R.id.rbt_save_add)
    TextView rbtSaveAdd;
    @BindView(R.id.rbg)
    LinearLayout rbg;
    @BindView(R.id.rbt_invalid)
    TextView rbtInvalid;
    @BindView(R.id.tv_customer_class)
    TextView tvCustomerClass;
    @BindView(R.id.layout_customer_class)
    RelativeLayout layoutCustomerClass;
    @BindView(R.id.tv_agin)
    TextView tvAgin;
    @BindView(R.id.et_user_name)
    MyEditTextForScorllView etUserName;
    @BindView(R.id.sex_xing)
    TextView sexXing;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.ll_user_sex)
    LinearLayout llUserSex;
    @BindView(R.id.contact_xing)
    TextView contactXing;
    @BindView(R.id.et_contact_name)
    MyEditTextForScorllView etContactName;
    @BindView(R.id.industry_xing)
    TextView industryXing;
    @BindView(R.id.tv_business_classification)
    TextView tvBusinessClassification;
    @BindView(R.id.ll_business_classification)
    LinearLayout llBusinessClassification;
    @BindView(R.id.ll_industry)
    LinearLayout llIndustry;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.ll_add_contact)
    LinearLayout llAddContact;
    @BindView(R.id.re_contact)
    LinearLayout reContact;
    @BindView(R.id.tv_business_alis)
    TextView tvBusinessAlis;
    @BindView(R.id.ll_business_alis)
    LinearLayout llBusinessAlis;
    @BindView(R.id.et_phone)
    MyEditTextForScorllView etPhone;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.ll_company_type)
    LinearLayout llCompanyType;
    @BindView(R.id.et_email)
    MyEditTextForScorllView etEmail;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.ll_tel)
    LinearLayout llTel;
    @BindView(R.id.et_qq)
    MyEditTextForScorllView etQq;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.et_wechat)
    MyEditTextForScorllView etWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.tv_come)
    TextView tvCome;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_user_city)
    LinearLayout llUserCity;
    @BindView(R.id.ll_user_come)
    LinearLayout llUserCome;
    @BindView(R.id.et_address)
    MyEditTextForScorllView etAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_user_type)
    LinearLayout llUserType;
    @BindView(R.id.tv_customer_type)
    TextView tvCustomerType;
    @BindView(R.id.layout_customer_type)
    RelativeLayout layoutCustomerType;
    @BindView(R.id.tv_car_select)
    TextView tvCarSelect;
    @BindView(R.id.lv_car_select)
    MyListView lvCarSelect;
    @BindView(R.id.ll_car_type)
    LinearLayout llCarType;
    @BindView(R.id.tv_buy_car_reason)
    TextView tvBuyCarReason;
    @BindView(R.id.ll_buy_car_reason)
    LinearLayout llBuyCarReason;
    @BindView(R.id.ll_car_layout)
    LinearLayout llCarLayout;
    @BindView(R.id.tv_contest)
    TextView tvContest;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.lv_car_contest_select)
    MyListView lvCarContestSelect;
    @BindView(R.id.ll_contest_car_type)
    LinearLayout llContestCarType;
    @BindView(R.id.tv_buy_car_aready)
    TextView tvBuyCarAready;
    @BindView(R.id.lv_car_aready_select)
    MyListView lvCarAreadySelect;
    @BindView(R.id.ll_buy_car_aready)
    LinearLayout llBuyCarAready;
    @BindView(R.id.ll_aready_car_type)
    LinearLayout llAreadyCarType;
    @BindView(R.id.ll_contest)
    LinearLayout llContest;
    @BindView(R.id.tv_hobby)
    TextView tvHobby;
    @BindView(R.id.ll_hobby)
    LinearLayout llHobby;
    @BindView(R.id.tv_buy_num)
    MyEditTextForScorllView tvBuyNum;
    @BindView(R.id.ll_buy_num)
    LinearLayout llBuyNum;
    @BindView(R.id.tv_budget)
    TextView tvBudget;
    @BindView(R.id.ll_budget)
    LinearLayout llBudget;
    @BindView(R.id.tv_buy_time_select)
    TextView tvBuyTimeSelect;
    @BindView(R.id.ll_buy_time)
    LinearLayout llBuyTime;
    @BindView(R.id.tv_come_remark)
    MyEditTextForScorllView tvComeRemark;
    @BindView(R.id.ll_come_remark)
    LinearLayout llComeRemark;
    @BindView(R.id.ll_come_sign)
    LinearLayout llComeSign;
    @BindView(R.id.tv_come_select)
    TextView tvComeSelect;
    @BindView(R.id.ll_msg_come_layout_app)
    LinearLayout llMsgComeLayoutApp;
    @BindView(R.id.ll_msg_come_layout_wsl)
    LinearLayout llMsgComeLayoutWsl;
    @BindView(R.id.ll_msg_come)
    LinearLayout llMsgCome;
    @BindView(R.id.ll_msg_come_wsl)
    LinearLayout llMsgComeWsl;
    @BindView(R.id.ll_buy_car_use_wsl)
    LinearLayout llBuyCarUseWsl;
    @BindView(R.id.tv_buy_car_year)
    MyEditTextForScorllView tvBuyCarYear;
    @BindView(R.id.ll_buy_car_year)
    LinearLayout llBuyCarYear;
    @BindView(R.id.tv_buy_type_sign)
    TextView tvBuyTypeSign;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.ll_add_car_type)
    LinearLayout llAddCarType;
    @BindView(R.id.re_come_remark_layout)
    RelativeLayout reComeRemarkLayout;
    @BindView(R.id.linearLayout1)
    LinearLayout linearLayout;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_city_select)
    TextView tvCitySelect;
    @BindView(R.id.re_more_isvisible)
    RelativeLayout reMoreIsvisible;
    @BindView(R.id.et_other_like)
    EditText etOtherLike;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.ll_buy_car_use_layout_wsl)
    LinearLayout llBuyCarUseLayoutWsl;
    @BindView(R.id.et_number_of_family)
    MyEditTextForScorllView etNumberOfFamily;
    @BindView(R.id.ll_number_of_family)
    LinearLayout llNumberOfFamily;
    @BindView(R.id.tv_family_income)
    TextView tvFamilyIncome;
    @BindView(R.id.ll_vip_class)
    LinearLayout llVipClass;
    @BindView(R.id.tv_date_for_birth)
    TextView tvDateForBirth;
    @BindView(R.id.ll_date_for_birth)
    LinearLayout llDateForBirth;
    @BindView(R.id.ll_marital_status)
    LinearLayout llMaritalStatus;
    @BindView(R.id.layout_zdz_company_name)
    RelativeLayout layoutZdzCompanyName;
    @BindView(R.id.layout_zdz_company_code)
    RelativeLayout layoutZdzCompanyCode;
    @BindView(R.id.layout_zdz_buy_car_code)
    RelativeLayout layoutZdzBuyCarCode;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_class_select)
    TextView tvClassSelect;
    @BindView(R.id.lv_add_contact_select)
    MyListView lvAddContactSelect;
    /**
     * Declared as a TextView despite the et prefix, so it offers no EditText-only calls.
     */
    @BindView(R.id.et_introduce)
    TextView etIntroduce;
    @BindView(R.id.ll_introduce)
    LinearLayout llIntroduce;
    @BindView(R.id.ll_introduce_layout)
    LinearLayout llIntroduceLayout;
    /**
     * Declared as a TextView despite the et prefix, like etIntroduce above.
     */
    @BindView(R.id.et_add_contact)
    TextView etAddContact;
    @BindView(R.id.ll_business_classification_layout)
    RelativeLayout llBusinessClassificationLayout;
    @BindView(R.id.ll_business_alis_layout)
    LinearLayout llBusinessAlisLayout;
    @BindView(R.id.ll_company_type_layout)
    LinearLayout llCompanyTypeLayout;
    @BindView(R.id.ll_idcard_type)
    LinearLayout llIdcardType;
    @BindView(R.id.ll_idcard_num)
    LinearLayout llIdcardNum;
    /**
     * Go by the declared type, not the prefix: this tv-named field is an EditText. tvBuyNum,
     * tvComeRemark and tvBuyCarYear are edit fields of type MyEditTextForScorllView. The et-named
     * etIntroduce and etAddContact are plain TextViews.
     */
    @BindView(R.id.tv_idcard_num)
     EditText tvIdcardNum;
    @BindView(R.id.ll_work_place_type)
    LinearLayout llWorkPlaceType;
    @BindView(R.id.ll_residence_type)
    LinearLayout llResidenceType;
    @BindView(R.id.ll_media_like)
    LinearLayout llMediaLike;
    @BindView(R.id.ll_like_contact_type)
    LinearLayout llLikeContactType;
    @BindView(R.id.ll_like_contact_type_layout)
    LinearLayout llLikeContactTypeLayout;
    @BindView(R.id.ll_occupation)
    LinearLayout llOccupation;
    @BindView(R.id.ll_education_level)
    LinearLayout llEducationLevel;
    @BindView(R.id.tv_education_level)
    TextView tvEducationLevel;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.ll_children)
    LinearLayout llChildren;
    @BindView(R.id.ll_smoke)
    LinearLayout llSmoke;
    @BindView(R.id.ll_drink)
    LinearLayout llDrink;
    @BindView(R.id.ll_hope_time)
    LinearLayout llHopeTime;
    @BindView(R.id.ll_buy_car_use)
    RelativeLayout llBuyCarUse;
    @BindView(R.id.tv_buy_car_use)
    TextView tvBuyCarUse;
    @BindView(R.id.ll_occupation_layout)
    LinearLayout llOccupationLayout;
    @BindView(R.id.ll_children_layout)
    RelativeLayout llChildrenLayout;
    @BindView(R.id.ll_work_place_type_layout)
    LinearLayout llWorkPlaceTypeLayout;
    @BindView(R.id.ll_residence_type_layout)
    LinearLayout llResidenceTypeLayout;
    @BindView(R.id.ll_smoke_layout)
    RelativeLayout llSmokeLayout;
    @BindView(R.id.ll_drink_layout)
    LinearLayout llDrinkLayout;
    @BindView(R.id.tv_drink)
    TextView tvDrink;
    @BindView(R.id.ll_hope_time_layout)
    LinearLayout llHopeTimeLayout;
    @BindView(R.id.ll_test_drive_layout)
    RelativeLayout llTestDriveLayout;
    @BindView(R.id.tv_drive_yes)
    TextView tvDriveYes;
    @BindView(R.id.tv_drive_no)
    TextView tvDriveNo;
    @BindView(R.id.tv_drive_time_select)
    TextView tvDriveTimeSelect;
    @BindView(R.id.ll_drive_time_layout)
    LinearLayout llDriveTimeLayout;
    @BindView(R.id.tv_hope_time_select)
    TextView tvHopeTimeSelect;
    @BindView(R.id.ll_wsl_drive_layout)
    LinearLayout llWslDriveLayout;
    @BindView(R.id.ll_drive_num)
    LinearLayout llDriveNum;
    @BindView(R.id.tv_drive_num)
    TextView tvDriveNum;
    @BindView(R.id.ll_drive_num_layout)
    LinearLayout llDriveNumLayout;
    @BindView(R.id.ll_idcard_num_layout)
    LinearLayout llIdcardNumLayout;
    @BindView(R.id.tv_children_num)
    TextView tvChildrenNum;
    @BindView(R.id.ll_children_num)
    LinearLayout llChildrenNum;
    @BindView(R.id.ll_children_num_layout)
    LinearLayout llChildrenNumLayout;
    @BindView(R.id.list_level_popup)
    MyGridView listLevelPopup;
    @BindView(R.id.ll_leave_time)
    LinearLayout llLeaveTime;
    @BindView(R.id.ll_buy_car_year_layout)
    LinearLayout llBuyCarYearLayout;
    @BindView(R.id.ll_budget_layout)
    LinearLayout llBudgetLayout;
    @BindView(R.id.ll_buy_car_aready_layout)
    LinearLayout llBuyCarAreadyLayout;
    @BindView(R.id.aaa_tv_voice_convert)
    TextView aaaVoiceConvert;
    @BindView(R.id.tv_children_yes)
    TextView tvChildrenYes;
    @BindView(R.id.tv_children_no)
    TextView tvChildrenNo;
    /**
     * These codes share one numbering with the block above. This block holds 5 to 8 and 15 to 20;
     * 14 sits just below. Together with the 9 to 13 and 21 to 30 entries above, they cover 5 to 30
     * once each.
     */
    private static int INTRODUCE_CUSTOMER = 7;
    private static int DRINK_LIKE = 8;
    private static int EDUCATION_LEVEL = 5;
    private static int PERSONAL_HOBBYS = 16;
    private static int MSG_COME = 15;
    private static int KEEP_VEHICLE = 17;

    private static int CONTACT_CUSTOMER = 19;
    private static int KEEP_VEHICLE_UPDATE = 20;

    private static int BUY_CAR_HOBBY = 6;

    /**
     * 购车用途
     */
    private static int BUY_CAR_USE = 14;
    /**
     * This field and receptionSecond hold nested receptionist types from two different response
     * beans. They are separate types, so neither can be assigned to the other.
     */
    private IntentionSearchBean.DataBean.OutputReceptionistDTOBean reception;
    private GetIntentionSearchMoreData.DataBean.OutputReceptionistDTOBean.RecordsBeanXXX receptionSecond;

    private String buyCarUse;
    private String isFrom;
    private String intentCarName;

    private String potentialCustomersId;
    /**
     * 推荐人 姓名
     */
    private String introducCustomerName;
    /**
     * 推荐人 id
     */
    private String introducCustomerId;
    private String avocation;
    /**
     * 婚否
     */
    private String maritalStatus;
    /**
     * 生日
     */

    private String birthday;

    private String carserialId;
    private String brandId;
    private String enterpriseType;
    private String favoriteDrinks;
    private String liveType;
    private String mediaLikeCode;
    /**
     * An int, so it starts at 0 rather than null. A 0 here cannot be told apart from a real 0
     * unless some other field records that it was set.
     */
    private int passengerFlowId;
    private String postName;

    private String province;
    private String city;
    private String address;
    private String educationalLevel;
    private String smokingOrNot;
    private SearchOrderAddBean searchOrderAdd;
    /**
     * An int, so it starts at 0, the same as passengerFlowId.
     */
    private int clueId;
    private String openId;
    private String recordVersion;
    private DoNewSaveBean.DataBean doNewSaveBean;
    /**
     * 业务分类code
     */
    private String businessClassify;
    /**
     * 业务简称
     */
    private String businessAnally;
    /**
     * 竞争车
     */
    private String competitor;
    /**
     * 愿付购车预算
     */
    private String carBudget;
    /**
     * 喜好联系方式
     */
    private String likeContactWay;
    private String beforePhone;
    private String beforeEmail;
    private String beforeTel;
    /**
     * 渠道
     */
    private String imChanel;
    private String imClueRecordId;
    private ReceptionBean.DataBean.RecordsBean consultantFragment;
    private CustomerByIdBean.DataBean customerByIdBean;
    private Carinfo_ConfigsdictBean configsdictBean;
    private SeriessdictBean seriessdictBean;
    private ModelsdictBean modelsdictBean;
    private ColorsallBean colorsallBean;
    private BrandsallBean brandsallBean;
    /**
     * 客户来源渠道
     */
    private String customerFrom;
    private SelectFailModelDTOBean beanUpdateBean;

    private String haveChildren;

    /**
     * One adapter per list: this one for lvCarSelect's kind of rows. competeAdapter,
     * keepingVehiclesAdapter and addContactAdapter follow the same pattern, and each list needs
     * its own adapter.
     */
    private CarTypeListAdapter adapter;
    private CompeteAdapter competeAdapter;
    private KeepingVehiclesAdapter keepingVehiclesAdapter;
    private AddContactAdapter addContactAdapter;
    private String buttonType;
    /**
     * Adapter for a grid of items; listLevelPopup is the only MyGridView bound here.
     */
    private IntentLevelAdapter levelAdapter;

    /**
     * A map keyed by String, alongside the list customerClassList. If both describe the same
     * entries, they must be kept in step.
     */
    private Map<String, String> customerClassMap;
    private String area;
    private ArrayList<String> customerClassList;
    private String buyCarFactorName;
    private String buyCarUseName;
    private String industryName;
    private String drivingNumber;
    private String educationalLevelName;
    private String favoriteDrinksName;
    private String enterpriseTypeName;
    private int[] i;
    private ArrayList<String> keyList;
    /**
     * A map keyed by String, alongside keyList. If both describe the same entries, they must be
     * kept in step.
     */
    private Map<String, String> keyMap;
    private String avocationName;
    private String industry;
    /**
     * A single class-wide slot. Whichever instance last stored itself here is what other classes
     * read. It stays referenced until something overwrites or clears it.
     */
    public static AddArchievActivity instance;
    private String childrenNumber;
    private String familyIncomeCode;

    private ChatUserInfoDataBean chatUserInfoDataEntity;
    private String contactName;
    private String customerName;
    private String mobilePhone;
    private String etitPhone;
    private String remark;
    private Intent intent;
    private Intent intent2;
    private Bundle mBundle;
}
