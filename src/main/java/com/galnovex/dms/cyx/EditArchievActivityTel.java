/*
 * Loads one potential-customer record into an edit form and posts the edited form back to the
 * server. onCreate binds the views and calls getIntentLevel; only after the levels arrive does
 * getCustomerById fetch the record. setViewWithByIdData then fills the views, the code fields and
 * four working lists: intended cars with their parallel upload list, kept vehicles, competitors
 * and contacts. Wheel pickers over local dictionaries, sub-screens answered in onActivityResult,
 * and the voice listener change those fields afterwards. Save runs ordered checks in onClick and
 * asks judgeHaveUnfinishedOrder; only when that succeeds does doUpDateAction build the request map
 * from the same fields.
 */
package com.galnovex.dms.cyx;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.baidu.aip.asrwakeup3.core.ui.BaiDuOcrSpeechActivity;
import com.galnovex.baselibrary.network.BaseResponse;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.CarTypeListAdapter;
import com.galnovex.dms.cyx.adapters.CompeteAdapter;
import com.galnovex.dms.cyx.adapters.IntentLevelAdapter;
import com.galnovex.dms.cyx.adapters.KeepingVehiclesAdapter;
import com.galnovex.dms.cyx.audio.bean.VoiceChatSocktBean;
import com.galnovex.dms.cyx.audio.callback.IRecordDataListener;
import com.galnovex.dms.cyx.audio.dialog.VoiceRecordingDialog;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.CarIdUpdataBean;
import com.galnovex.dms.cyx.bean.CarTypelistBean;
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.bean.ClueSourceDetailBean;
import com.galnovex.dms.cyx.bean.ColorsallBean;
import com.galnovex.dms.cyx.bean.CompetBean;
import com.galnovex.dms.cyx.bean.CustomerByIdBean;
import com.galnovex.dms.cyx.bean.CustomerContactBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.DoNewSaveBean;
import com.galnovex.dms.cyx.bean.IntentLevelBean;
import com.galnovex.dms.cyx.bean.KeepingVehiclesDTOBean;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.SelectFailModelDTOBean;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.bean.ZdzBuyCarCodeBean;
import com.galnovex.dms.cyx.bean.ZdzCustomerBean;
import com.galnovex.dms.cyx.bean.ZdzCustomerCompanyBean;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;
import com.galnovex.dms.cyx.ss.activity.InfoWaysActivity;
import com.galnovex.dms.cyx.ss.bean.CheckPhoneBean;
import com.galnovex.dms.cyx.ss.bean.SearchOrderAddBean;
import com.galnovex.dms.cyx.ss.customer.IosAlertDialog;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.NumberUtils;
import com.galnovex.dms.cyx.ss.utils.ProvinceCityAreaView;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.EtitTextChange;
import com.galnovex.dms.cyx.utils.IDCard;
import com.galnovex.dms.cyx.utils.KeyboardUtils;
import com.galnovex.dms.cyx.utils.Lazy;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;
import com.galnovex.dms.cyx.views.DialogCenterLoading;
import com.galnovex.dms.cyx.views.MyGridView;
import com.galnovex.dms.cyx.views.MyListView;
import com.google.gson.JsonObject;
import com.jakewharton.rxbinding3.view.RxView;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class EditArchievActivityTel extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * Ids of the latest intended brand, series, model, package and color. They start empty and
     * take the loaded record's single intent ids. Each car pick in onActivityResult overwrites
     * them, so after several picks they hold the last pick only. doUpDateAction sends them beside
     * the full intentDTOList.
     */
    private String intentBrand = "";
    private String intentSeries = "";
    private String intentModel = "";
    private String intentPackage = "";
    private String intentColor = "";
    private String clueType;
    private String buttonType;
    @BindView(R.id.contact_xing)
    TextView contactXing;
    /**
     * Row index of the kept vehicle or competitor opened for editing. One field serves both lists,
     * so it only matches the update request launched last. The matching update result removes this
     * index and appends the edited bean, which moves that row to the end of its list.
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
    /**
     * Code of the chosen VIP class, taken from the record's vSalesPcFlag or from chooseVipClass.
     * The value 78451001 hides the big-customer type and class rows and keeps them out of the
     * save. Any other value, null included, leaves those rows available. It is sent as
     * vSalesPcFlag.
     */
    private String vipClassCode;

    /**
     * tvTel text captured before each edit. The tvTel watcher compares against it so the phone
     * check runs only when an 11-character value has actually changed.
     */
    private String beforeTel;

    private String beforePhone;//改变之前的电话数字

    private  String beforeEmail;//改变之前的Email信息
    @BindView(R.id.layout_customer_type) //对应 【客户类型】
            RelativeLayout layoutCustomerType;
    @BindView(R.id.layout_customer_class)
    RelativeLayout layoutCustomerClass;
    //客户类别编码
    String customerType = "15231001";
    //客户分类
    private String customerClassCode = ""; //客户分类
    private DoNewSaveBean.DataBean doNewSaveBean;
    /**
     * Beans from the most recent LikeCarTypeActivity result. Each result branch reads them right
     * after casting the extras, and they only feed the display name, carId text and upload bean of
     * that one pick.
     */
    private ModelsdictBean modelsdictBean;
    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    private Carinfo_ConfigsdictBean configsdictBean;
    private ColorsallBean colorsallBean;
    /**
     * Label-to-code map and label list for the big-customer class picker, rebuilt by
     * initCustomerClass for the current type. Both stay null until initCustomerClass first runs,
     * on a type pick or when the loaded record already carries a class.
     */
    private Map<String, String> customerClassMap;
    private ArrayList<String> customerClassList;
    /**
     * 保有车辆adapter
     */
    private KeepingVehiclesAdapter keepingVehiclesAdapter;//保有车辆
    /**
     * Grid adapter for intent levels. setChecked marks one position and notifyDataSetChanged
     * redraws it, both when the record loads and when the grid is tapped.
     */
    private IntentLevelAdapter levelAdapter;//意向级别
    /**
     * 车型 adapter
     */
    private CarTypeListAdapter adapter;//选择的车型列表
    /**
     * 竞品adapter
     */
    private CompeteAdapter competeAdapter;//竞品
    private CompetBean competBean;
    // 省市区选择器中已选的位置
    private int[] provinceCityAreaIndexes;
    /**
     * Request codes used by startActivityForResult and matched in onActivityResult. The switch
     * also uses the literal codes 0, 2, 3, 4, 100, 111 and 222, so any new constant must differ
     * from those and from every value here.
     */
    private static final int OCCUPATION_TYPE = 12;
    private static final int BUY_CAR_REASON = 13;
    private static final int BUY_CAR_USE = 14;
    private static final int MSG_COME = 15;
    private static final int PERSONAL_HOBBYS = 16;
    /**
     * 保有车辆
     */
    private static final int KEEP_VEHICLE = 17;
    /**
     * 添加竞品
     */
    private static final int COMPEPITOR = 18;
    /**
     * 联系主客户
     */
    private static final int CONTACT_CUSTOMER = 19;
    private static final int KEEP_VEHICLE_UPDATE = 20;
    private static final int COMPEPITOR_UPDATE = 21;
    private static final int DRINK_LIKE = 8;
    private static int BUY_CAR_HOBBY = 6;
    /**
     * Competitor bean opened for editing. The COMPEPITOR_UPDATE result replaces it with the edited
     * bean before appending that bean to competitorDTOList.
     */
    private SelectFailModelDTOBean beanUpdateBean;
    //选择失败车型
    private String failModelDesc;
    /**
     * One shared map of intent ids filled by car picks. Later picks overwrite its keys, and the
     * same instance is appended to paramsCompet after each pick.
     */
    private Map<String, String> intentmap = new HashMap<>();
    //数据更新程度
    private String recordVersion;
    private static final int INTRODUCE_CUSTOMER = 7;
    /**
     * Data of the record loaded by getCustomerById, kept after a successful response together with
     * recordVersion and potentialCustomersId.
     */
    private CustomerByIdBean.DataBean customerByIdBean;
    private String maritalStatus;
    private String educationalLevel;
    private static final int EDUCATION_LEVEL = 5;
    private static final int IDCARD_TYPE = 9;
    /**
     * Id of the referring customer, from the loaded record or the INTRODUCE_CUSTOMER result, sent
     * as introducCustomerId.
     */
    private String introducCustomerId;
    // 家庭年收入
    private String familyIncomeCode;
    private String favoriteDrinks;
    //喜好饮品
    private String favoriteDrinksName;
    private String likeContactWay;
    private String smokingOrNot;
    private static final int COMPANY_TYPE = 10;
    private String enterpriseType;
    private String educationalLevelName;
    private String enterpriseTypeName;
    private String industryName;
    private String buyCarUseName;
    private String waysToRoad;
    private String waysToRoadName;
    private String businessClassify;
    private static final int INDUSTRY_TYPE = 11;
    private String industry;
    private String workPlaceType;
    private String buyCarUse;
    //购买原因
    private String buyCarFactorName;
    private String childrenNumber;
    private String liveType;
    private static final int DRIVING_NUM = 26;
    private String drivingNumber;
    private static final int LIKE_CONTACT_WAY = 25;
    private static final int CAR_BUDGET = 24;
    private String carBudget;
    private static final int BUSINESS_CLASSIFY = 23;
    private String avocation;
    private String avocationName;
    private static final int CHILDREN_NUM = 27;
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
    @BindView(R.id.tv_customer_type) //对应 【客户类型】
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
    @BindView(R.id.ll_business_classification_layout)
    RelativeLayout llBusinessClassificationLayout;
    @BindView(R.id.ll_buy_car_year_layout)
    LinearLayout llBuyCarYearLayout;
    @BindView(R.id.ll_budget_layout)
    LinearLayout llBudgetLayout;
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
    private static final int LIVE_TYPE = 28;
    private static final int WORK_TYPE = 29;
    @BindView(R.id.ll_wsl_drive_layout)
    LinearLayout llWslDriveLayout;
    private static final int REQUEST_CODE_SJFX = 30;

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
    /**
     * 主联系人姓名
     */
    private String contactName;
    /**
     * Certificate type code. On save, 90711003 and 90711001 require a number that
     * IDCard.IDCardValidate accepts, and 90711007 caps the number at 9 characters.
     * afterTextChanged fills the birth date only for 90711003.
     */
    private String ctCode;
    private String ctName;
    private String customerBusinessId;
    /**
     * Clue source id, from the loaded record or the request-111 result. doUpDateAction sends it
     * under both clueSourceId and customerFrom.
     */
    private String customerFrom;
    private String customerName;
    /**
     * Data type of the clue source. getClueComeCanClick sets it, and it becomes empty when the
     * record has no source id or the detail carries no data type.
     */
    private String dataType;
    private String etitPhone;//改变后的电话号码
    private String haveChildren;
    private Intent intent;
    private Intent intent2;
    private String introducCustomerName;
    /**
     * Caller name from the isFrom launch extra. After a successful save it decides whether a
     * caller's static instance is finished as well, or whether a SearchOrderAddBean result is
     * returned.
     */
    private String isFrom;
    // 媒体偏好
    private String mediaLikeCode;
    private String mobilePhone;
    private String openId;
    private String postName;
    /**
     * Business id copied from the loaded record and sent back as potentialCustomersId, which ties
     * the update to the record that was loaded.
     */
    private String potentialCustomersId;
    private String province;
    private String remark;
    private String taskId;
    private String testDrive;
    private KeepingVehiclesDTOBean updateKeepBean;
    /**
     * Company id sent as generalApplicationId, taken from the part before the first comma of a
     * picked company code. reSetZdz clears it.
     */
    private String zdzCompanyId;
    /**
     * Companies offered by zdzCompanyName, filled by getZdzCompanyName. The picker does nothing
     * while this list is empty.
     */
    private List<ZdzCustomerBean.DataBean> zdzCustomerList = new ArrayList<>();
    /**
     * Gender code, starting as the value tvNo stores. Only the voice listener ever sets it to
     * empty, so the save's gender check can only fail after an unrecognised spoken sex.
     */
    String gender = "10021003";

    /**
     * Sent as bigCustomerType only while layoutCustomerType is visible. chooseVipClass clears it
     * when the chosen VIP class hides that row.
     */
    private String customerTypeCode = ""; //客户类型
    /**
     * Intent level code; the save stops while it is empty. It is set from the record or by a tap
     * on the level grid.
     */
    private String intentLevel = "";
    /**
     * Purchase and payment codes. They stay empty until the record or a toggle sets them, and are
     * sent as they stand, empty included.
     */
    private String buyType = "";
    private String paymentMethod = "";
    private ArrayList<CompetBean> competBeanList = new ArrayList<>();
    /**
     * Display rows for intended cars, kept index-aligned with carIdUpdataBeanList. Every add,
     * remove and remark update touches both lists at the same index, and request 4 relies on that
     * alignment.
     */
    private List<CarTypelistBean> carTypelistBeans = new ArrayList<>();
    /**
     * Receives the shared intentmap after each car pick.
     */
    private List<Map<String, String>> paramsCompet = new ArrayList<>();
    /**
     * Purchase factor ids sent as buyCarFactorList. It starts as an empty array and is replaced
     * from the record's factor list or from the BUY_CAR_REASON result.
     */
    private String[] buyCarFactor = {};
    /**
     * 竞品车列表
     */
    private List<SelectFailModelDTOBean> competitorDTOList = new ArrayList<>();
    /**
     * Intent levels shown in the grid. getIntentLevel fills it before the record loads, so
     * setViewWithByIdData can find the saved level's position.
     */
    private List<IntentLevelBean.DataBean> levelBeanList = new ArrayList<>();
    /**
     * Raised by doUpDateAction before sending and checked in the save branch, so a second tap
     * cannot send while a save is in flight. A failed or rejected save lowers it again. A
     * successful save leaves it raised while the screen finishes.
     */
    private boolean rbtSaveAddIsClick = false;
    private String inOutCode = "";
    /**
     * Province/city/area picker supplied through Lazy. Its onCreate builds the view with this
     * activity and 0.
     */
    public final Lazy<ProvinceCityAreaView> provinceCityAreaView = new Lazy<ProvinceCityAreaView>() {
        @Override
        protected ProvinceCityAreaView onCreate() {
            return new ProvinceCityAreaView(EditArchievActivityTel.this, 0);
        }
    };


    /**
     * Binds the views and colors the status bar. It then clears the toggle groups, leaving the
     * personal tab selected, attaches the level adapter and starts getIntentLevel, whose callback
     * loads the record. initListener runs last and creates the list adapters that the record load
     * binds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_archiev_activity);
        // ButterKnife.bind has to follow setContentView: every @BindView field stays null until it
        // runs, and all later lines use those fields.
        ButterKnife.bind(this);
        UIUtils.setStatusBarColor(EditArchievActivityTel.this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(EditArchievActivityTel.this, true);
        // initListener replaces this adapter with a new one over the same carTypelistBeans list,
        // and the item callbacks are attached to that later instance.
        adapter = new CarTypeListAdapter(carTypelistBeans, this);
        iconBusinessAlis.setVisibility(View.GONE);
        llIntroduceLayout.setVisibility(View.VISIBLE);
        // The referral row is present but not clickable here. setViewWithByIdData later shows or
        // hides the whole layout according to the clue source.
        llIntroduce.setEnabled(false);
        // Record id passed to getCustomerById. The EditSaleOrderActivity save result also echoes
        // it back.
        customerBusinessId = getIntent().getStringExtra("customerBusinessId");
        clueType = getIntent().getStringExtra("clueType");
        isFrom = getIntent().getStringExtra("isFrom");
        tvUserCompany.setSelected(false);
        // Personal is the default tab, matching the initial customerType field value.
        tvPersonal.setSelected(true);
        tvPersonal.setTypeface(Typeface.DEFAULT_BOLD);
        tvUserCompany.setTypeface(Typeface.DEFAULT);
        reContact.setVisibility(View.GONE);
        tvBuyTypeSign.setText("购买类型");
        tvTitle.setText("编辑潜客");
        // Prepares the inherited date picker for the buy-time view. Each date row rebuilds it for
        // its own view before showing it.
        getTimerPickerNoHour(tvBuyTimeSelect);
        tvNo.setSelected(false);
        rbtSaveAdd.setSelected(true);
        tvMale.setSelected(false);
        tvFemale.setSelected(false);
        levelAdapter = new IntentLevelAdapter(levelBeanList, this);
        listLevelPopup.setAdapter(levelAdapter);
        // Starts the load chain: levels first, then the record from inside the level callback.
        getIntentLevel();


        llWslDriveLayout.setVisibility(View.GONE);
        tvFirst.setSelected(false);
        tvAgin.setSelected(false);
        tvRepalce.setSelected(false);
        tvAll.setSelected(false);
        tvSome.setSelected(false);
        tvStages.setSelected(false);
        initListener();
    }

    private void getZdzCompanyName() {
        zdzCustomerList.clear();
        RetrofitUtils.getInstance(EditArchievActivityTel.this).getRetrofit().create(CustomerApi.class)
                .getZdzCompanyName()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ZdzCustomerBean>(loading, EditArchievActivityTel.this) {
                    @Override
                    public void onNext(ZdzCustomerBean zdzCustomerBean) {
                        if (zdzCustomerBean.isSuccess()) {
                            if (zdzCustomerBean.getData() != null) {
                                zdzCustomerList.addAll(zdzCustomerBean.getData());
                            }
                        }
                    }
                });
    }

    /**
     * Shows the loaded company names in a bottom wheel picker. A pick stores the company id, shows
     * its name and code, and then looks up the purchase code for that company and the current
     * phone number.
     */
    @OnClick(R.id.layout_zdz_company_name)
    public void zdzCompanyName() {
        if (zdzCustomerList.size() == 0) return;
        ArrayList<String> zdzName = new ArrayList<>();
        for (int i = 0; i < zdzCustomerList.size(); i++) {
            zdzName.add(zdzCustomerList.get(i).getName());
        }
        BottomUIUtils.alertBottomWheelOption(this, "公司名称", zdzName, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int p) {
                // Each company code is read as 'id,code': part 0 becomes zdzCompanyId and part 1
                // is shown as the company code. For example, 'A1,B2' stores A1 and shows B2.
                zdzCompanyId = zdzCustomerList.get(p).getCode().split(",")[0];
                tvZdzCompanyCode.setText(zdzCustomerList.get(p).getCode().split(",")[1]);
                tvZdzCompanyName.setText(zdzCustomerList.get(p).getName());
                // The purchase code is looked up with the code just shown and the current phone
                // text, so it reflects the phone as typed at pick time.
                getZdzBuyCarCode(tvZdzCompanyCode.getText().toString(), etPhone.getText().toString());
            }
        });

    }

    /**
     * Looks up the purchase code for a company code and a phone number. A successful response with
     * data fills tvZdzBuyCarCode; any other response clears it, so a code from an earlier pick
     * never stays on screen.
     */
    private void getZdzBuyCarCode(String zdzCode, String tel) {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getZdzBuyCarCode(zdzCode, tel)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ZdzBuyCarCodeBean>(loading, EditArchievActivityTel.this) {
                    @Override
                    public void onNext(ZdzBuyCarCodeBean zdzBuyCarCodeBean) {
                        if (zdzBuyCarCodeBean.isSuccess() && zdzBuyCarCodeBean.getData() != null) {
                            tvZdzBuyCarCode.setText(zdzBuyCarCodeBean.getData().getPurchaseCode());
                        } else {
                            tvZdzBuyCarCode.setText("");
                        }
                    }
                });

    }

    /**
     * Clears the company id and the three company text views, then hides their rows.
     * doUpDateAction sends generalApplicationId and purchaseCode only while the company-name row
     * is visible, so after this both are left out of the save.
     */
    private void reSetZdz() {
        //清空数据
        zdzCompanyId = "";
        tvZdzCompanyCode.setText("");
        tvZdzCompanyName.setText("");
        tvZdzBuyCarCode.setText("");
        //隐藏view
        layoutZdzCompanyName.setVisibility(View.GONE);
        layoutZdzCompanyCode.setVisibility(View.GONE);
        layoutZdzBuyCarCode.setVisibility(View.GONE);
    }


    /**
     * Opens the speech activity with request 100. Its resultTest text replaces etOtherLike in
     * onActivityResult.
     */
    @OnClick(R.id.ll_other_like)
    public void otherLike() {
        this.startActivityForResult(new Intent(this, BaiDuOcrSpeechActivity.class), 100);
    }


    /**
     * Builds the VIP class picker from dictionary type 7845, leaving out code 78451003. Labels map
     * back to codes through vipClassMap, so if two entries shared a label only the later code
     * would be kept.
     */
    @OnClick(R.id.layout_class)
    public void chooseVipClass() {
        //大客户类别
        final List<Dictdata_TCCodeBean> dictdata_tcCodeBeanList = SqlLiteUtil.getTcCodeListByType(this, "7845");
        final ArrayList<String> vipClassList = new ArrayList<>();
        final Map<String, String> vipClassMap = new HashMap<>();

        for (int i = 0; i < dictdata_tcCodeBeanList.size(); i++) {
            if (!"78451003".equals(dictdata_tcCodeBeanList.get(i).getCodeId())) {
                vipClassList.add(dictdata_tcCodeBeanList.get(i).getCodeCnDesc());
                vipClassMap.put(dictdata_tcCodeBeanList.get(i).getCodeCnDesc(),
                        dictdata_tcCodeBeanList.get(i).getCodeId());
            }
        }

        BottomUIUtils.alertBottomWheelOption(this, "大客户类别", vipClassList, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int p) {
                vipClassCode = vipClassMap.get(vipClassList.get(p));
                tvClass.setText(vipClassList.get(p));
                // The class 78451001 hides both big-customer rows and clears their codes and the
                // company fields, so neither row is checked on save nor sent. Any other class
                // shows the type row, and shows the class row too once a type is already chosen.
                if ("78451001".equals(vipClassCode)) {
                    customerTypeCode = "";
                    tvCustomerType.setText("");
                    layoutCustomerType.setVisibility(View.GONE);
                    layoutCustomerClass.setVisibility(View.GONE);
                    customerClassCode = "";
                    reSetZdz();
                    // customerClassCode was just cleared, so the industry mark is recomputed
                    // without a class.
                    changeIndustryXingVisible();
                } else {
                    layoutCustomerType.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(customerTypeCode)) {
                        layoutCustomerClass.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }


    /**
     * Builds the big-customer type picker from dictionary type 6708, showing labels and mapping
     * the chosen label back to its code.
     */
    @OnClick(R.id.layout_customer_type)
    public void chooseCustomerType() {
        //大客户类型
        final List<Dictdata_TCCodeBean> dictdata_tcCodeBeanList = SqlLiteUtil.getTcCodeListByType(this, "6708");
        final ArrayList<String> dataList = new ArrayList<>();
        final Map<String, String> map = new HashMap<>();

        for (int i = 0; i < dictdata_tcCodeBeanList.size(); i++) {
            dataList.add(dictdata_tcCodeBeanList.get(i).getCodeCnDesc());
            map.put(dictdata_tcCodeBeanList.get(i).getCodeCnDesc(), dictdata_tcCodeBeanList.get(i).getCodeId());
        }

        BottomUIUtils.alertBottomWheelOption(this, "大客户类型", dataList, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int p) {
                // A new type shows the class row, clears the class choice and company fields, and
                // rebuilds the class options. This keeps a class that belongs to another type from
                // staying selected.
                customerTypeCode = map.get(dataList.get(p));
                tvCustomerType.setText(dataList.get(p));
                layoutCustomerClass.setVisibility(View.VISIBLE);
                tvCustomerClass.setText("");
                customerClassCode = "";
                reSetZdz();
                //根据类型 显示不同的 客户分类
                initCustomerClass(customerTypeCode);
            }
        });
    }

    /**
     * Loads the class options for one big-customer type as the half-open range [index, maxIndex)
     * of dictionary type 6709, which depends on that dictionary's row order. For example, 67081001
     * takes rows 0 to 10 (11 entries) and 67081003 takes rows 14 to 17. An unknown type sets
     * maxIndex to 0, so no options are added.
     */
    private void initCustomerClass(String typeCode) {
        int index = 0;
        int maxIndex = 26;
        switch (typeCode) {
            case "67081001":
                maxIndex = 11;
                break;
            case "67081002":
                maxIndex = 14;
                index = 11;
                break;
            case "67081003":
                maxIndex = 18;
                index = 14;
                break;
            case "67081004":
                maxIndex = 24;
                index = 18;
                break;
            case "67081005":
                maxIndex = 25;
                index = 24;
                break;
            case "67081006":
                maxIndex = 26;
                index = 25;
                break;
            case "67081007":
                maxIndex = 27;
                index = 26;
                break;
            default:
                maxIndex = 0;
                break;
        }
        //客户分类
        final List<Dictdata_TCCodeBean> dictdata_tcCodeBeanList2 = SqlLiteUtil.getTcCodeListByType(this, "6709");
        // Fresh list and map on each call, so options from the previous type never mix with the
        // new ones.
        customerClassList = new ArrayList<>();
        customerClassMap = new HashMap<>();
        // With an empty dictionary the new list and map stay empty.
        if (dictdata_tcCodeBeanList2.size() == 0) return;
        for (int i = index; i < maxIndex; i++) {
            customerClassList.add(dictdata_tcCodeBeanList2.get(i).getCodeCnDesc());
            customerClassMap.put(dictdata_tcCodeBeanList2.get(i).getCodeCnDesc(),
                    dictdata_tcCodeBeanList2.get(i).getCodeId());
        }
    }


    /**
     * Shows the class options prepared by initCustomerClass. A pick stores the class code and
     * recomputes the industry mark, which depends on the class.
     */
    @OnClick(R.id.layout_customer_class)
    public void chooseCustomerClass() {
        BottomUIUtils.alertBottomWheelOption(this, "大客户分类", customerClassList, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int p) {
                customerClassCode = customerClassMap.get(customerClassList.get(p));
                tvCustomerClass.setText(customerClassList.get(p));
                changeIndustryXingVisible();
            }
        });
    }

    /**
     * 保有车辆列表
     */
    private List<KeepingVehiclesDTOBean> keepingVehiclesDTOBeanList = new ArrayList<>();
    /**
     * 联系人信息
     */
    private List<CustomerContactBean.DataBean> customerContactinfoDTOList = new ArrayList<>(); //客户联系人信息
    /**
     * 意向车型提交列表
     */
    private List<CarIdUpdataBean> carIdUpdataBeanList = new ArrayList<>();


    private void getZdzInfo(String id) {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getZdzInfo(id)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ZdzCustomerCompanyBean>(loading, EditArchievActivityTel.this) {
                    @Override
                    public void onNext(ZdzCustomerCompanyBean zdzCustomerCompanyBean) {
                        if (zdzCustomerCompanyBean.isSuccess()) {
                            if (zdzCustomerCompanyBean.getData() != null) {
                                tvZdzCompanyName.setText(zdzCustomerCompanyBean.getData().getSpcCusname());
                                tvZdzCompanyCode.setText(zdzCustomerCompanyBean.getData().getCustomerCode());
                                tvZdzBuyCarCode.setText(zdzCustomerCompanyBean.getData().getPurchaseCode());
                                zdzCompanyId = zdzCustomerCompanyBean.getData().getGeneralApplicationId();
                            }

                        }
                    }
                });
    }


    /**
     * Decides whether the industry required mark is shown. The company tab always shows it.
     * Otherwise the mark shows only when customerClassCode matches rows 9 to 17 of dictionary type
     * 6709; subList(9, 18) excludes index 18. The save branch requires an industry on the personal
     * tab whenever this mark is visible.
     */
    private void changeIndustryXingVisible() {
        if (tvUserCompany.isSelected()) {
            industryXing.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.isEmpty(customerClassCode)) {
                industryXing.setVisibility(View.INVISIBLE);
            } else {
                //客户分类
                final List<Dictdata_TCCodeBean> dictDataTCCodeBeans = SqlLiteUtil.getTcCodeListByType(this, "6709");
                List<Dictdata_TCCodeBean> tccodeBeans = null;
                // When the dictionary is null, or the sublist holds nothing, the mark keeps
                // whatever visibility it had.
                if (dictDataTCCodeBeans != null) {
                    tccodeBeans = dictDataTCCodeBeans.subList(9, 18);
                }
                if (tccodeBeans != null && tccodeBeans.size() > 0) {
                    boolean needShowTcCode = false;
                    for (int i = 0; i < tccodeBeans.size(); i++) {
                        if (customerClassCode.equals(tccodeBeans.get(i).getCodeId())) {
                            needShowTcCode = true;
                            break;
                        }
                    }
                    if (needShowTcCode) {
                        industryXing.setVisibility(View.VISIBLE);
                    } else {
                        industryXing.setVisibility(View.INVISIBLE);
                    }

                }

            }
        }
    }


    /**
     * Loads intent levels with the fixed arguments 1611 and 70661001. getCustomerById is only
     * called on a successful response with data, so the form stays empty when this call fails.
     */
    private void getIntentLevel() {
        levelBeanList.clear();
        RetrofitUtils.getInstance(EditArchievActivityTel.this).getRetrofit().create(CustomerApi.class).intentLevel("1611", "70661001")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<IntentLevelBean>(loading, EditArchievActivityTel.this) {
                    @Override
                    public void onNext(IntentLevelBean intentLevelBean) {
                        if (intentLevelBean.isSuccess()) {
                            if (intentLevelBean.getData() != null) {
                                for (int i = 0; i < intentLevelBean.getData().size(); i++) {
                                    levelBeanList.add(intentLevelBean.getData().get(i));
                                }
                                levelAdapter.notifyDataSetChanged();
                                // String.valueOf turns a missing customerBusinessId extra into the
                                // text "null", which is then sent as the id.
                                getCustomerById(String.valueOf(customerBusinessId));
                            }
                        }
                    }
                });
    }

    /**
     * Shows the loading dialog and fetches one record. On a successful response with data it keeps
     * the data, recordVersion and business id, then fills the form through setViewWithByIdData.
     */
    private void getCustomerById(String id) {
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getCustomerById(id)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CustomerByIdBean>(loading, this) {
                    @Override
                    public void onNext(CustomerByIdBean customerByIdBean) {
                        if (customerByIdBean.isSuccess()) {
                            if (customerByIdBean.getData() != null) {
                                EditArchievActivityTel.this.customerByIdBean = customerByIdBean.getData();
                                recordVersion = EditArchievActivityTel.this.customerByIdBean.getRecordVersion();
                                potentialCustomersId = EditArchievActivityTel.this.customerByIdBean.getCostomerBusinessId();
                                setViewWithByIdData(customerByIdBean.getData());
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the clue source detail. A non-empty data type is stored, and a non-empty clue name
     * then replaces the source text. An empty data type sets dataType to empty.
     */
    private void getClueComeCanClick(String id) {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).clueSourceDetail(id)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ClueSourceDetailBean>(loading, EditArchievActivityTel.this) {
                    @Override
                    public void onNext(ClueSourceDetailBean clueSourceDetailBean) {
                        if (clueSourceDetailBean.isSuccess()) {
                            if (clueSourceDetailBean.getData() != null) {
                                if (!TextUtils.isEmpty(clueSourceDetailBean.getData().getDataType())) {
                                    dataType = clueSourceDetailBean.getData().getDataType();
                                    if (!TextUtils.isEmpty(clueSourceDetailBean.getData().getClueName())) {
                                        tvCome.setText(clueSourceDetailBean.getData().getClueName());
                                    }
                                } else {
                                    dataType = "";
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Copies one loaded record into the views and into the code fields that doUpDateAction later
     * sends. Each section only acts on a non-empty value, so missing values keep their defaults.
     * Toggle groups are set by comparing the stored code with each button's code.
     */
    @SuppressLint("SetTextI18n")
    private void setViewWithByIdData(CustomerByIdBean.DataBean customerById) {
        if (customerById != null) {

            // Business analysis codes arrive as one comma-separated string. Each code is replaced
            // by its dictionary name and the names are joined with commas for display, while the
            // raw codes are kept in businessAnally for saving. For example, 'a,b' shows
            // name(a),name(b).
            String busAlis = customerById.getBusinessAnalyStr();
            if (!TextUtils.isEmpty(busAlis)) {
                StringBuilder stringBuilder = new StringBuilder();
                if (busAlis.contains(",")) {
                    String[] splitStr = busAlis.split(",");
                    for (int i = 0; i < splitStr.length; i++) {
                        stringBuilder.append(SqlLiteUtil.getTcNameByCode(EditArchievActivityTel.this,splitStr[i]));
                        if (i != splitStr.length - 1) {
                            stringBuilder.append(",");
                        }
                    }
                } else {
                    stringBuilder.append(SqlLiteUtil.getTcNameByCode(EditArchievActivityTel.this,busAlis));
                }
                tvBusinessAlis.setText(stringBuilder.toString());
                businessAnally = busAlis;
            } else {
                tvBusinessAlis.setHint("");
            }
            // Consultant is only carried through to the save map unchanged.
            consultant = customerById.getConsultant();
            //单位名称
            etCompanyName.setText(customerById.getVworkcompany());
            //单位地址
            etCompanyAddress.setText(customerById.getVgroupaddress());
            etOtherLike.setText(customerById.getVhabbydesc());

            //vip标签
            if (!TextUtils.isEmpty(customerById.getvSalesPcFlag())) {
                tvClass.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityTel.this,customerById.getvSalesPcFlag()));
                vipClassCode = customerById.getvSalesPcFlag();
            }
            // Runs after vipClassCode may have been set above. A record without a VIP flag leaves
            // it null and takes the else branch.
            if ("78451001".equals(vipClassCode)) {
                layoutCustomerType.setVisibility(View.GONE);
                layoutCustomerClass.setVisibility(View.GONE);
            } else {
                //客户类型
                if (!TextUtils.isEmpty(customerById.getBigCustomerType())) {
                    tvCustomerType.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityTel.this,customerById.getBigCustomerType()));
                    customerTypeCode = customerById.getBigCustomerType();
                    layoutCustomerType.setVisibility(View.VISIBLE);
                    //客户类别
                    if (!TextUtils.isEmpty(customerById.getBigCustomerClassify())) {
                        tvCustomerClass.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityTel.this,customerById.getBigCustomerClassify()));
                        customerClassCode = customerById.getBigCustomerClassify();
                        // initCustomerClass runs with the loaded type so that the class picker has
                        // that type's options if the user reopens it.
                        initCustomerClass(customerTypeCode);
                        layoutCustomerClass.setVisibility(View.VISIBLE);
                    }
                }
            }



            if (!TextUtils.isEmpty(customerById.getvMedia())) {
                tvMediaLike.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityTel.this,customerById.getvMedia()));
                mediaLikeCode = customerById.getvMedia();
            }

            //客户名称
            if (customerById.getCustomerName() != null) {
                etUserName.setText(customerById.getCustomerName());
            }

            //手机号
            if (customerById.getMobilePhone() != null) {
                // The stored mobile number is shown in a disabled field, so it cannot be edited
                // here. It is still read back on save and for the unfinished-order check.
                etPhone.setText(customerById.getMobilePhone());
                etPhone.setEnabled(false);

            }

            //性别
            if (!TextUtils.isEmpty(customerById.getGender())) {
                if (customerById.getGender().equals("10021001")) {
                    tvMale.setSelected(true);
                    gender = "10021001";
                    tvNo.setTypeface(Typeface.DEFAULT);
                    tvMale.setTypeface(Typeface.DEFAULT_BOLD);
                    tvFemale.setTypeface(Typeface.DEFAULT);
                } else if (customerById.getGender().equals("10021002")) {
                    tvFemale.setSelected(true);
                    gender = "10021002";
                    tvNo.setTypeface(Typeface.DEFAULT);
                    tvMale.setTypeface(Typeface.DEFAULT);
                    tvFemale.setTypeface(Typeface.DEFAULT_BOLD);
                } else if (customerById.getGender().equals("10021003")) {
                    tvNo.setSelected(true);
                    gender = "10021003";
                    tvNo.setTypeface(Typeface.DEFAULT_BOLD);
                    tvMale.setTypeface(Typeface.DEFAULT);
                    tvFemale.setTypeface(Typeface.DEFAULT);
                }
            }

            //客户来源
            if (!TextUtils.isEmpty(customerById.getClueSourceName())) {
                tvCome.setText(customerById.getClueSourceName());
                customerFrom = customerById.getClueSourceId();
                // The referral row is shown only when the source name contains the escaped text,
                // and is hidden otherwise, including when there is no source name.
                if (tvCome.getText().toString().contains("\u57fa\u76d8\u63a8\u8350")) {
                    llIntroduceLayout.setVisibility(View.VISIBLE);
                } else {
                    llIntroduceLayout.setVisibility(View.GONE);
                }
            } else {
                llIntroduceLayout.setVisibility(View.GONE);
            }


            //意向级别
            if (customerById.getIntentLevel() != null) {
                intentLevel = customerById.getIntentLevel();
                // Any level other than 15191008 is marked in the grid by matching levelBeanList,
                // which is already filled because this runs inside the level callback. The value
                // 15191008 shows linearLayout instead.
                if (!"15191008".equals(intentLevel)) {
                    listLevelPopup.setVisibility(View.VISIBLE);
                    for (int i = 0; i < levelBeanList.size(); i++) {
                        if (intentLevel.equals(levelBeanList.get(i).getBasedataCode())) {
                            levelAdapter.setChecked(i);
                            levelAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                }
            }
            //初次购车 -- 增购 -- 换购
            if (customerById.getBuyType() != null) {
                if (customerById.getBuyType().equals("70151001")) {
                    tvFirst.setSelected(true);
                    tvAgin.setSelected(false);
                    tvRepalce.setSelected(false);
                    buyType = "70151001";
                    lvCarAreadySelect.setVisibility(View.GONE);

                    tvAgin.setTypeface(Typeface.DEFAULT);
                    tvRepalce.setTypeface(Typeface.DEFAULT);
                    tvFirst.setTypeface(Typeface.DEFAULT_BOLD);

                } else if (customerById.getBuyType().equals("70151002")) {
                    tvAgin.setSelected(true);
                    tvFirst.setSelected(false);
                    tvRepalce.setSelected(false);
                    buyType = "70151002";

                    tvFirst.setTypeface(Typeface.DEFAULT);
                    tvAgin.setTypeface(Typeface.DEFAULT_BOLD);
                    tvRepalce.setTypeface(Typeface.DEFAULT);
                    setKeepVehicleToList(customerById);

                } else if (customerById.getBuyType().equals("70151003")) {
                    tvRepalce.setSelected(true);
                    tvFirst.setSelected(false);
                    tvAgin.setSelected(false);

                    buyType = "70151003";

                    tvFirst.setTypeface(Typeface.DEFAULT);
                    tvAgin.setTypeface(Typeface.DEFAULT);
                    tvRepalce.setTypeface(Typeface.DEFAULT_BOLD);
                    setKeepVehicleToList(customerById);
                }
            }


            // Payment toggles follow the same pattern. Only the three known codes select a button
            // and set paymentMethod.
            if (customerById.getPaymentMethod() != null) {
                if (customerById.getPaymentMethod().equals("14261001")) {
                    tvAll.setSelected(true);
                    tvSome.setSelected(false);
                    tvStages.setSelected(false);
                    paymentMethod = "14261001";

                    tvSome.setTypeface(Typeface.DEFAULT);
                    tvStages.setTypeface(Typeface.DEFAULT);
                    tvAll.setTypeface(Typeface.DEFAULT_BOLD);
                } else if (customerById.getPaymentMethod().equals("14261002")) {
                    tvSome.setSelected(true);
                    tvAll.setSelected(false);
                    tvStages.setSelected(false);
                    paymentMethod = "14261002";

                    tvSome.setTypeface(Typeface.DEFAULT_BOLD);
                    tvStages.setTypeface(Typeface.DEFAULT);
                    tvAll.setTypeface(Typeface.DEFAULT);
                } else if (customerById.getPaymentMethod().equals("14261003")) {
                    tvStages.setSelected(true);
                    tvSome.setSelected(false);
                    tvAll.setSelected(false);
                    paymentMethod = customerById.getPaymentMethod();

                    tvSome.setTypeface(Typeface.DEFAULT);
                    tvStages.setTypeface(Typeface.DEFAULT_BOLD);
                    tvAll.setTypeface(Typeface.DEFAULT);
                }
            }
            //主要竞品
            if (customerById.getFailModelDesc() != null) {
                tvContest.setText(customerById.getFailModelDesc());
            }
            //备注
            if (customerById.getRemark() != null) {
                etRemark.setText(customerById.getRemark());
            }
            // 意向车型
            setIntentCarToList(customerById);
            //联系人信息
            setContactToList(customerById);
            // 主要竞品
            setCompeteToList(customerById);

            // 意向品牌
            if (!TextUtils.isEmpty(customerById.getIntentBrandId())) {
                intentBrand = customerById.getIntentBrandId();
            }
            // 意向车系
            if (!TextUtils.isEmpty(customerById.getIntentSeriesId())) {
                intentSeries = customerById.getIntentSeriesId();
            }
            // 意向配置
            if (!TextUtils.isEmpty(customerById.getIntentPackageId())) {
                intentPackage = customerById.getIntentPackageId();
            }
            // 意向车型
            if (!TextUtils.isEmpty(customerById.getIntentModelId())) {
                intentModel = customerById.getIntentModelId();
            }
            // 意向颜色
            if (!TextUtils.isEmpty(customerById.getIntentColorId())) {
                intentColor = customerById.getIntentColorId();
            }
            // 城市选择
            if (!TextUtils.isEmpty(customerById.getProvince()) && TextUtils.isEmpty(customerById.getCity()) && TextUtils.isEmpty(customerById.getArea())) {
                tvCity.setText(SqlLiteUtil.getProvinceNameByCode(EditArchievActivityTel.this,customerById.getProvince()));
                province = customerById.getProvince();
                city = customerById.getCity();
                area = customerById.getArea();
            } else if (!TextUtils.isEmpty(customerById.getProvince()) && !TextUtils.isEmpty(customerById.getCity()) && TextUtils.isEmpty(customerById.getArea())) {
                tvCity.setText(SqlLiteUtil.getProvinceNameByCode(EditArchievActivityTel.this,customerById.getProvince()) + "-" + SqlLiteUtil.getCityNameByCode(EditArchievActivityTel.this,customerById.getCity()));
                province = customerById.getProvince();
                city = customerById.getCity();
                area = customerById.getArea();
            } else if (!TextUtils.isEmpty(customerById.getProvince()) && !TextUtils.isEmpty(customerById.getCity()) && !TextUtils.isEmpty(customerById.getArea())) {
                tvCity.setText(SqlLiteUtil.getProvinceNameByCode(EditArchievActivityTel.this,customerById.getProvince()) + "-" + SqlLiteUtil.getCityNameByCode(EditArchievActivityTel.this,customerById.getCity()) + "-" + SqlLiteUtil.getAreaNameByCode(EditArchievActivityTel.this,customerById.getArea()));
                province = customerById.getProvince();
                city = customerById.getCity();
                area = customerById.getArea();
            } else {
                province = "";
                city = "";
                area = "";
            }

            // Sets the customer tab and the required marks. Company shows xing, the contact mark
            // and the industry mark, and hides the gender mark. Personal hides xing and the
            // contact mark, shows the gender mark and recomputes the industry mark. The
            // unit-affiliation code only changes the tab.
            if (!TextUtils.isEmpty(customerById.getCustomerType())) {
                customerType = customerById.getCustomerType();
                if (customerType.equals("15231003")) {
                    tvUserCompany.setSelected(true);
                    tvPersonal.setSelected(false);
                    tvUnitAffiliation.setSelected(false);


                    tvPersonal.setTypeface(Typeface.DEFAULT);
                    tvUnitAffiliation.setTypeface(Typeface.DEFAULT);
                    tvUserCompany.setTypeface(Typeface.DEFAULT_BOLD);


                    xing.setVisibility(View.VISIBLE);
                    contactXing.setVisibility(View.VISIBLE);
                    sexXing.setVisibility(View.INVISIBLE);
                    industryXing.setVisibility(View.VISIBLE);

                } else if (customerType.equals("15231002")) {
                    tvUserCompany.setSelected(false);
                    tvPersonal.setSelected(false);
                    tvUnitAffiliation.setSelected(true);

                    tvPersonal.setTypeface(Typeface.DEFAULT);
                    tvUnitAffiliation.setTypeface(Typeface.DEFAULT_BOLD);
                    tvUserCompany.setTypeface(Typeface.DEFAULT);



                } else if (customerType.equals("15231001")) {
                    tvUserCompany.setSelected(false);
                    tvUnitAffiliation.setSelected(false);
                    tvPersonal.setSelected(true);

                    tvPersonal.setTypeface(Typeface.DEFAULT_BOLD);
                    tvUnitAffiliation.setTypeface(Typeface.DEFAULT);
                    tvUserCompany.setTypeface(Typeface.DEFAULT);
                    xing.setVisibility(View.INVISIBLE);
                    contactXing.setVisibility(View.INVISIBLE);
                    sexXing.setVisibility(View.VISIBLE);
                    changeIndustryXingVisible();
                }
            }


            // A record without a clue source id leaves dataType empty; otherwise the detail
            // request fills it.
            if (TextUtils.isEmpty(customerById.getClueSourceId())) {
                dataType = "";
            } else {
                getClueComeCanClick(customerById.getClueSourceId());
            }

            //时间
            if (!TextUtils.isEmpty(customerById.getBookingDate())) {
                // The booking date is stored as a numeric string. Long.parseLong reads it and
                // DateUtil formats it as yyyy-MM-dd.
                tvBuyTimeSelect.setText(DateUtil.longToDateString(Long.parseLong(customerById.getBookingDate()), "yyyy-MM-dd"));
            }
            //已购车辆年限
            if (!TextUtils.isEmpty(customerById.getBoughtCarsAge())) {
                tvBuyCarYear.setText(customerById.getBoughtCarsAge());
            }
            // 已购车辆
            if (!TextUtils.isEmpty(customerById.getBoughtCars())) {
                tvBuyCarAready.setText(customerById.getBoughtCars());
            }
            //购车用途
            if (!TextUtils.isEmpty(customerById.getBuyCarUse())) {
                tvBuyCarUse.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityTel.this,customerById.getBuyCarUse()));
                buyCarUse = customerById.getBuyCarUse();
            }
            //婚姻状况
            if (!TextUtils.isEmpty(customerById.getMaritalStatus())) {
                maritalStatus = customerById.getMaritalStatus();
                if (customerById.getMaritalStatus().equals("70281001")) {
                    tvMaritalYes.setSelected(true);
                    tvMaritalYes.setTypeface(Typeface.DEFAULT_BOLD);
                    tvMaritalNo.setTypeface(Typeface.DEFAULT);
                    tvMaritalDivorce.setTypeface(Typeface.DEFAULT);
                } else if (customerById.getMaritalStatus().equals("70281002")) {
                    tvMaritalNo.setSelected(true);
                    tvMaritalYes.setTypeface(Typeface.DEFAULT);
                    tvMaritalNo.setTypeface(Typeface.DEFAULT_BOLD);
                    tvMaritalDivorce.setTypeface(Typeface.DEFAULT);
                } else {
                    tvMaritalDivorce.setSelected(true);
                    tvMaritalYes.setTypeface(Typeface.DEFAULT);
                    tvMaritalNo.setTypeface(Typeface.DEFAULT);
                    tvMaritalDivorce.setTypeface(Typeface.DEFAULT_BOLD);
                }


            }

            //是否抽烟
            if (!TextUtils.isEmpty(customerById.getSmokingOrNot())) {
                smokingOrNot = customerById.getSmokingOrNot();
                if (customerById.getSmokingOrNot().equals("10041001")) {
                    tvSmokeYes.setSelected(true);
                    tvSmokeNo.setSelected(false);
                    tvSmokeYes.setTypeface(Typeface.DEFAULT_BOLD);
                    tvSmokeNo.setTypeface(Typeface.DEFAULT);
                } else {
                    tvSmokeNo.setSelected(true);
                    tvSmokeYes.setSelected(false);
                    tvSmokeYes.setTypeface(Typeface.DEFAULT);
                    tvSmokeNo.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }

            //喜欢喝的饮品
            if (!TextUtils.isEmpty(customerById.getFavoriteDrinks())) {
                tvDrink.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityTel.this,customerById.getFavoriteDrinks()));
                favoriteDrinks = customerById.getFavoriteDrinks();
            }

            // 职业
            if (!TextUtils.isEmpty(customerById.getPostName())) {
                tvOccupation.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityTel.this,customerById.getPostName()));
                postName = customerById.getPostName();
            }

            // 爱好/兴趣
            if (!TextUtils.isEmpty(customerById.getAvocation())) {
                tvHobby.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityTel.this,customerById.getAvocation()));
                avocation = customerById.getAvocation();
            }


            if (!TextUtils.isEmpty(customerById.getBirthday())) {
                tvDateForBirth.setText(DateUtil.longToDateString(Long.parseLong(customerById.getBirthday()), "yyyy-MM-dd"));
            }
            //学历
            if (!TextUtils.isEmpty(customerById.getEducationalLevel())) {
                tvEducationLevel.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityTel.this,customerById.getEducationalLevel()));
                educationalLevel = customerById.getEducationalLevel();
            }
            //企业类型
            if (!TextUtils.isEmpty(customerById.getEnterpriseType())) {
                tvCompanyType.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityTel.this,customerById.getEnterpriseType()));
                enterpriseType = customerById.getEnterpriseType();
            }
            //行业
            if (!TextUtils.isEmpty(customerById.getIndustry())) {
                tvIndusty.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityTel.this,customerById.getIndustry()));
                industry = customerById.getIndustry();
            }

            //了解途径
            if (!TextUtils.isEmpty(customerById.getWaysToRoadName())) {
                tvMsgCome.setText(customerById.getWaysToRoadName());
                waysToRoad = customerById.getWaysToRoad();
            }
            // Builds two strings from the factor list and skips null entries: names followed by
            // three spaces for display, and ids followed by commas. split drops the trailing empty
            // element, so ids 'x,y,' become ['x','y'].
            if (customerById.getBuyCarFactorList().size() > 0) {

                StringBuilder buyCarFactor1 = new StringBuilder();
                StringBuilder buyCarFactor2 = new StringBuilder();
                for (int i = 0; i < customerById.getBuyCarFactorList().size(); i++) {
                    if (customerById.getBuyCarFactorList().get(i) != null) {
                        buyCarFactor1.append(customerById.getBuyCarFactorList().get(i).getBasedataName()).append("   ");
                        buyCarFactor2.append(customerById.getBuyCarFactorList().get(i).getBasedataId()).append(",");
                    }
                }
                tvBuyCarReason.setText(buyCarFactor1.toString());
                buyCarFactor = buyCarFactor2.toString().split(",");
            }
            //证件号码
            if (!TextUtils.isEmpty(customerById.getCertificateNo())) {
                llIdcardNumLayout.setVisibility(View.VISIBLE);
                tvIdcardNum.setText(customerById.getCertificateNo());
            }

            //证件类型
            if (!TextUtils.isEmpty(customerById.getCtCode())) {
                tvIdcardType.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityTel.this,customerById.getCtCode()));
                ctCode = customerById.getCtCode();
            }

            //邮箱
            if (!TextUtils.isEmpty(customerById.getEMail())) {
                etEmail.setText(customerById.getEMail());
            }

            //QQ
            if (!TextUtils.isEmpty(customerById.getQq())) {
                etQq.setText(customerById.getQq());
            }

            //家庭人数
            if (!TextUtils.isEmpty(customerById.getFamilyNum())) {
                etNumberOfFamily.setText(customerById.getFamilyNum());
            }
            //家庭收入（家庭年收入）
            familyIncomeCode = customerById.getFamilyInCome();
            if (!TextUtils.isEmpty(familyIncomeCode)) {
                tvFamilyIncome.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(),familyIncomeCode));
            }

            //联系人姓名
            if (!TextUtils.isEmpty(customerById.getContactName())) {
                etContactName.setText(customerById.getContactName());
            }

            //微信号 openId
            if (!TextUtils.isEmpty(customerById.getWechart())) {
                etWechat.setText(customerById.getWechart());
                openId = customerById.getOpenId();
            } else if (!TextUtils.isEmpty(customerById.getWechat())) {
                etWechat.setText(customerById.getWechat());
                openId = customerById.getOpenId();
            }

            //联系地址
            if (!TextUtils.isEmpty(customerById.getAddress())) {
                etAddress.setText(customerById.getAddress());
            }
            if (!TextUtils.isEmpty(customerById.getPhone())) {
                tvTel.setText(customerById.getPhone());
            }

            //商圈分类
            if (!TextUtils.isEmpty(customerById.getBusinessClassify())) {
                tvBusinessClassification.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityTel.this,customerById.getBusinessClassify()));
                businessClassify = customerById.getBusinessClassify();
            }

            //希望购车时间
            if (!TextUtils.isEmpty(customerById.getExpectedCarDate())) {
                tvHopeTimeSelect.setText(DateUtil.longToDateString(Long.parseLong(customerById.getExpectedCarDate()), "yyyy-MM-dd"));
            }

            //购车预算
            if (!TextUtils.isEmpty(customerById.getCarBudget())) {
                tvBudget.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityTel.this,customerById.getCarBudget()));
                carBudget = customerById.getCarBudget();
            }

            //购车驾驶人数
            if (!TextUtils.isEmpty(customerById.getDrivingNumber())) {
                tvDriveNum.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityTel.this,customerById.getDrivingNumber()) + "人");
                drivingNumber = customerById.getDrivingNumber();
            }

            //居住类型
            if (!TextUtils.isEmpty(customerById.getLiveType())) {
                tvResidenceType.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityTel.this,customerById.getLiveType()));
                liveType = customerById.getLiveType();
            }

            //工作场所属性
            if (!TextUtils.isEmpty(customerById.getWorkPlaceType())) {
                tvWorkPlaceType.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityTel.this,customerById.getWorkPlaceType()));
                workPlaceType = customerById.getWorkPlaceType();
            }

            //喜欢的联系方式
            if (!TextUtils.isEmpty(customerById.getLikeContactWay())) {
                tvLikeContactType.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityTel.this,customerById.getLikeContactWay()));
                likeContactWay = customerById.getLikeContactWay();
            }

            //购车数量
            if (!TextUtils.isEmpty(customerById.getBuyNum())) {
                tvBuyNum.setText(customerById.getBuyNum());
            }
            //是否有小孩
            if (!TextUtils.isEmpty(customerById.getHaveChildren())) {
                // Only 10041001 selects tvChildrenYes; any other stored value selects
                // tvChildrenNo. haveChildren keeps the raw value either way.
                if (customerById.getHaveChildren().equals("10041001")) {
                    tvChildrenNo.setSelected(false);
                    tvChildrenYes.setSelected(true);

                    tvChildrenYes.setTypeface(Typeface.DEFAULT_BOLD);
                    tvChildrenNo.setTypeface(Typeface.DEFAULT);
                } else {
                    tvChildrenNo.setSelected(true);
                    tvChildrenYes.setSelected(false);

                    tvChildrenYes.setTypeface(Typeface.DEFAULT);
                    tvChildrenNo.setTypeface(Typeface.DEFAULT_BOLD);
                }
                haveChildren = customerById.getHaveChildren();

            }

            if (!TextUtils.isEmpty(customerById.getClueSourceRemark())) {
                tvComeRemark.setText(customerById.getClueSourceRemark());
            }

            // 客户推荐
            if (!TextUtils.isEmpty(customerById.getIntroducCustomerName())) {
                // The referrer is shown as name and phone, separated by four spaces. Only the id
                // is kept for saving.
                etIntroduce.setText(customerById.getIntroducCustomerName() + "    " + customerById.getIntroducCustomerPhone());
                introducCustomerId = customerById.getIntroducCustomerId();
            }


        }
    }


    /**
     * Copies each competitor into a new SelectFailModelDTOBean and appends it to
     * competitorDTOList. When the list ends up non-empty it shows the list with its adapter;
     * otherwise it shows the add row.
     */
    private void setCompeteToList(CustomerByIdBean.DataBean customerByIdBean) {
        for (int m = 0; m < customerByIdBean.getCompetitorDTOList().size(); m++) {
            SelectFailModelDTOBean selectFailModelDTOEntity = new SelectFailModelDTOBean();
            selectFailModelDTOEntity.setFailBrand(customerByIdBean.getCompetitorDTOList().get(m).getFailBrand());
            selectFailModelDTOEntity.setFailSeries(customerByIdBean.getCompetitorDTOList().get(m).getFailSeries());
            selectFailModelDTOEntity.setLevel(customerByIdBean.getCompetitorDTOList().get(m).getLevel());
            selectFailModelDTOEntity.setCompetitorRemark(customerByIdBean.getCompetitorDTOList().get(m).getCompetitorRemark());
            selectFailModelDTOEntity.setCompetitorList(customerByIdBean.getCompetitorDTOList().get(m).getCompetitorList());
            selectFailModelDTOEntity.setParentId(customerByIdBean.getCompetitorDTOList().get(m).getParentId());
            selectFailModelDTOEntity.setFailModelId(customerByIdBean.getCompetitorDTOList().get(m).getFailModelId());
            selectFailModelDTOEntity.setIsValid(customerByIdBean.getCompetitorDTOList().get(m).getIsValid());
            competitorDTOList.add(selectFailModelDTOEntity);
        }
        if (competitorDTOList.size() > 0) {
            llContestCarType.setVisibility(View.VISIBLE);
            llContest.setVisibility(View.GONE);
            lvCarContestSelect.setVisibility(View.VISIBLE);
            lvCarContestSelect.setAdapter(competeAdapter);
        } else {
            //竞品车型-添加  ll_contest
            llContestCarType.setVisibility(View.GONE);
            llContest.setVisibility(View.VISIBLE);
            lvCarContestSelect.setVisibility(View.GONE);
        }

    }

    /**
     * When the record has kept vehicles, each is copied into a new KeepingVehiclesDTOBean and
     * appended, the list is shown with its adapter and the add row is hidden. Without any, only
     * the add row is shown.
     */
    private void setKeepVehicleToList(CustomerByIdBean.DataBean customerByIdBean) {
        if (customerByIdBean.getKeepingVehiclesDTOList().size() > 0) {
            //保有车辆  lv_car_aready_select
            lvCarAreadySelect.setVisibility(View.VISIBLE);
            llBuyCarAready.setVisibility(View.GONE);
            llAreadyCarType.setVisibility(View.VISIBLE);

            for (int j = 0; j < customerByIdBean.getKeepingVehiclesDTOList().size(); j++) {
                KeepingVehiclesDTOBean keepingVehiclesDTOEntity = new KeepingVehiclesDTOBean();
                keepingVehiclesDTOEntity.setBoughtCarsAge(customerByIdBean.getKeepingVehiclesDTOList().get(j).getBoughtCarsAge());
                keepingVehiclesDTOEntity.setBuyDate(customerByIdBean.getKeepingVehiclesDTOList().get(j).getBuyDate());
                keepingVehiclesDTOEntity.setCustomerBusinessId(customerByIdBean.getKeepingVehiclesDTOList().get(j).getCustomerBusinessId());
                keepingVehiclesDTOEntity.setDeleted(customerByIdBean.getKeepingVehiclesDTOList().get(j).isDeleted());
                keepingVehiclesDTOEntity.setDrivingMileage(customerByIdBean.getKeepingVehiclesDTOList().get(j).getDrivingMileage());
                keepingVehiclesDTOEntity.setKeepVehiclesBrand(customerByIdBean.getKeepingVehiclesDTOList().get(j).getKeepVehiclesBrand());
                keepingVehiclesDTOEntity.setKeepVehiclesId(customerByIdBean.getKeepingVehiclesDTOList().get(j).getKeepVehiclesId());
                keepingVehiclesDTOEntity.setKeepVehiclesModel(customerByIdBean.getKeepingVehiclesDTOList().get(j).getKeepVehiclesModel());
                keepingVehiclesDTOEntity.setKeepVehiclesSeries(customerByIdBean.getKeepingVehiclesDTOList().get(j).getKeepVehiclesSeries());
                keepingVehiclesDTOEntity.setKeepingRemark(customerByIdBean.getKeepingVehiclesDTOList().get(j).getKeepingRemark());
                keepingVehiclesDTOEntity.setVin(customerByIdBean.getKeepingVehiclesDTOList().get(j).getVin());
                keepingVehiclesDTOBeanList.add(keepingVehiclesDTOEntity);
            }
            lvCarAreadySelect.setAdapter(keepingVehiclesAdapter);
        } else {
            //保有车辆-添加    ll_aready_car_type
            lvCarAreadySelect.setVisibility(View.GONE);
            llBuyCarAready.setVisibility(View.VISIBLE);
            llAreadyCarType.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the contact list only when the record has contacts, then copies each in order. Index
     * k is valid in both lists because the working list was just cleared and is filled in the same
     * order. Any contact whose isMain is 10041001 fills the main contact text and contactName, so
     * the last such contact wins.
     */
    private void setContactToList(CustomerByIdBean.DataBean customerByIdBean) {
        if (customerByIdBean.getCustomerContactinfoDTOList().size() > 0) {
            customerContactinfoDTOList.clear();
            for (int k = 0; k < customerByIdBean.getCustomerContactinfoDTOList().size(); k++) {
                CustomerContactBean.DataBean customerContactinfoEntity = new CustomerContactBean.DataBean();
                customerContactinfoEntity.setContactId(customerByIdBean.getCustomerContactinfoDTOList().get(k).getContactId());
                customerContactinfoEntity.setPotentialCustomersId(customerByIdBean.getCustomerContactinfoDTOList().get(k).getPotentialCustomersId());
                customerContactinfoEntity.setContactName(customerByIdBean.getCustomerContactinfoDTOList().get(k).getContactName());
                customerContactinfoEntity.setGender(customerByIdBean.getCustomerContactinfoDTOList().get(k).getGender());
                customerContactinfoEntity.setContactType(customerByIdBean.getCustomerContactinfoDTOList().get(k).getContactType());
                customerContactinfoEntity.setContactorPhone(customerByIdBean.getCustomerContactinfoDTOList().get(k).getContactorPhone());
                customerContactinfoEntity.setContactorMobile(customerByIdBean.getCustomerContactinfoDTOList().get(k).getContactorMobile());
                customerContactinfoEntity.setContactMethod(customerByIdBean.getCustomerContactinfoDTOList().get(k).getContactMethod());
                customerContactinfoEntity.setContactTime(customerByIdBean.getCustomerContactinfoDTOList().get(k).getContactTime());
                customerContactinfoEntity.setContactRelation(customerByIdBean.getCustomerContactinfoDTOList().get(k).getContactRelation());
                customerContactinfoEntity.setContactRemark(customerByIdBean.getCustomerContactinfoDTOList().get(k).getContactRemark());
                customerContactinfoEntity.setIsMain(customerByIdBean.getCustomerContactinfoDTOList().get(k).getIsMain());
                customerContactinfoEntity.setDeleted(customerByIdBean.getCustomerContactinfoDTOList().get(k).isDeleted());
                customerContactinfoEntity.setVprovince(customerByIdBean.getCustomerContactinfoDTOList().get(k).getVprovince());
                customerContactinfoEntity.setVcertificateno(customerByIdBean.getCustomerContactinfoDTOList().get(k).getVcertificateno());
                customerContactinfoEntity.setVcertype(customerByIdBean.getCustomerContactinfoDTOList().get(k).getVcertype());
                customerContactinfoEntity.setVcity(customerByIdBean.getCustomerContactinfoDTOList().get(k).getVcity());
                customerContactinfoEntity.setNcountry(customerByIdBean.getCustomerContactinfoDTOList().get(k).getNcountry());
                customerContactinfoDTOList.add(customerContactinfoEntity);

                if (customerByIdBean.getCustomerContactinfoDTOList().get(k).getIsMain().equals("10041001")) {
                    etAddContact.setText(customerContactinfoDTOList.get(k).getContactName() + "   " + customerContactinfoDTOList.get(k).getContactorPhone());
                    contactName = customerContactinfoDTOList.get(k).getContactName();
                }
            }
        }
    }

    /**
     * Builds a display row and an upload bean for each intent entry. For carId, a non-empty brand
     * gives 'brand,series'. Model, then package, then color are tried only when the brand is
     * empty, so an entry with none of them keeps no carId. The upload bean always gets every id
     * and the main flag as stored.
     */
    private void setIntentCarToList(CustomerByIdBean.DataBean customerByIdBean) {
        if (customerByIdBean.getIntentDTOList().size() > 0) {
            //意向车型  lv_car_select
            lvCarSelect.setVisibility(View.VISIBLE);
            llCarLayout.setVisibility(View.GONE);
            llAddCarType.setVisibility(View.VISIBLE);
            for (int i = 0; i < customerByIdBean.getIntentDTOList().size(); i++) {
                CarTypelistBean bean = new CarTypelistBean();
                bean.setCarName(customerByIdBean.getIntentDTOList().get(i).getFullName());
                if (!TextUtils.isEmpty(customerByIdBean.getIntentDTOList().get(i).getIntentBrand())) {
                    bean.setCarId(customerByIdBean.getIntentDTOList().get(i).getIntentBrand() + "," +
                            customerByIdBean.getIntentDTOList().get(i).getIntentSeries());
                } else if (!TextUtils.isEmpty(customerByIdBean.getIntentDTOList().get(i).getIntentModel())) {
                    bean.setCarId(customerByIdBean.getIntentDTOList().get(i).getIntentBrand() + "," +
                            customerByIdBean.getIntentDTOList().get(i).getIntentSeries() + "," +
                            customerByIdBean.getIntentDTOList().get(i).getIntentModel());
                } else if (!TextUtils.isEmpty(customerByIdBean.getIntentDTOList().get(i).getIntentPackage())) {
                    bean.setCarId(customerByIdBean.getIntentDTOList().get(i).getIntentBrand() + "," +
                            customerByIdBean.getIntentDTOList().get(i).getIntentSeries() + "," +
                            customerByIdBean.getIntentDTOList().get(i).getIntentModel() + "," +
                            customerByIdBean.getIntentDTOList().get(i).getIntentPackage());
                } else if (!TextUtils.isEmpty(customerByIdBean.getIntentDTOList().get(i).getIntentColor())) {
                    bean.setCarId(customerByIdBean.getIntentDTOList().get(i).getIntentBrand() + "," +
                            customerByIdBean.getIntentDTOList().get(i).getIntentSeries() + "," +
                            customerByIdBean.getIntentDTOList().get(i).getIntentModel() + "," +
                            customerByIdBean.getIntentDTOList().get(i).getIntentPackage() + "," +
                            customerByIdBean.getIntentDTOList().get(i).getIntentColor());
                }
                bean.setRemark(customerByIdBean.getIntentDTOList().get(i).getRemark());
                carTypelistBeans.add(bean);
                CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                carIdUpdataBean.setIsMainIntent(customerByIdBean.getIntentDTOList().get(i).getIsMainIntent());
                carIdUpdataBean.setIntentBrand(customerByIdBean.getIntentDTOList().get(i).getIntentBrand());
                carIdUpdataBean.setIntentSeries(customerByIdBean.getIntentDTOList().get(i).getIntentSeries());
                carIdUpdataBean.setIntentModel(customerByIdBean.getIntentDTOList().get(i).getIntentModel());
                carIdUpdataBean.setIntentPackage(customerByIdBean.getIntentDTOList().get(i).getIntentPackage());
                carIdUpdataBean.setIntentColor(customerByIdBean.getIntentDTOList().get(i).getIntentColor());
                carIdUpdataBean.setRemark(customerByIdBean.getIntentDTOList().get(i).getRemark());
                carIdUpdataBeanList.add(carIdUpdataBean);
            }
            lvCarSelect.setAdapter(adapter);
        } else {
            //意向车辆-添加  ll_car_layout
            llCarLayout.setVisibility(View.VISIBLE);
            llAddCarType.setVisibility(View.GONE);
            lvCarSelect.setVisibility(View.GONE);
        }
    }



    //添加监听的方法
    private void initListener() {
        llMediaLike.setOnClickListener(this);
        llFamilyIncome.setOnClickListener(this);
        aaaTvVoiceConvert.setOnClickListener(this);
        tvUserCompany.setOnClickListener(this);
        tvPersonal.setOnClickListener(this);
        tvUnitAffiliation.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        tvMale.setOnClickListener(this);
        tvFemale.setOnClickListener(this);
        llUserCity.setOnClickListener(this);
        tvFirst.setOnClickListener(this);
        tvAgin.setOnClickListener(this);
        tvRepalce.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        tvSome.setOnClickListener(this);
        tvStages.setOnClickListener(this);
        llCarType.setOnClickListener(this);
        llUserCome.setOnClickListener(this);
        llContest.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        rbtSaveAdd.setOnClickListener(this);

        etUserName.addTextChangedListener(new EtitTextChange(etUserName,this));
        // Runs the phone check once tvTel holds 11 characters that differ from the text before the
        // edit, and shows a toast when NumberUtils.checkPhone rejects it. isInEditMode is false at
        // run time, so in the app the check always applies.
        tvTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeTel=tvTel.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!tvTel.isInEditMode()){
                    if(tvTel.getText().toString().length()==11){//手机号限定为11位
                            //判断手机号真实性
                            if(!beforeTel.equals(tvTel.getText().toString())) {
                                boolean isTel = NumberUtils.checkPhone(EditArchievActivityTel.this, tvTel);
                                if (!isTel) {
                                    Toast.makeText(EditArchievActivityTel.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                                }
                            }

                    }
                }
            }
        });
        // Validates only non-empty text of at least 16 characters that changed during the edit.
        // For example, a 15-character address never gets a toast, whatever its form.
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeEmail=etEmail.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(etEmail.getText().toString())) {
                    if(!beforeEmail.equals(etEmail.getText().toString())) {
                        if (etEmail.getText().toString().length() >= 16) {//长度达到16位以上才校验
                            boolean isEmail = NumberUtils.isEmail(etEmail.getText().toString());
                            if (!isEmail) {
                                Toast.makeText(EditArchievActivityTel.this, "请输入正确的邮箱号", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        });
        llParent.setOnClickListener(this);
        llBuyTime.setOnClickListener(this);
        llAddCarType.setOnClickListener(this);
        //获取配置语音信息
        FunctionConfigBean functionConfigBean= Hawk.get("functionConfig");
        if(functionConfigBean!=null){
            if(functionConfigBean.getSpeech()== 10041002){//关闭
                tvSpeak.setVisibility(View.GONE);
                tvSpeak.setVisibility(View.GONE);
            }
        }

        tvSpeak.setOnClickListener(this);
        etUserName.addTextChangedListener(new EtitTextChange(etUserName,this));
        llBuyTime.setOnClickListener(this);
        llAddCarType.setOnClickListener(this);
        llIntroduce.setOnClickListener(this);
        llEducationLevel.setOnClickListener(this);
        llHobby.setOnClickListener(this);
        llIdcardType.setOnClickListener(this);
        llCompanyType.setOnClickListener(this);
        llIndustry.setOnClickListener(this);
        llOccupation.setOnClickListener(this);
        llDrink.setOnClickListener(this);
        llDateForBirth.setOnClickListener(this);
        llBuyCarReason.setOnClickListener(this);
        llBuyCarUse.setOnClickListener(this);

        llMsgCome.setOnClickListener(this);
        tvSmokeYes.setOnClickListener(this);
        tvSmokeNo.setOnClickListener(this);
        tvMaritalDivorce.setOnClickListener(this);
        tvMaritalNo.setOnClickListener(this);
        tvMaritalYes.setOnClickListener(this);

        llAddContact.setOnClickListener(this);
        llAreadyCarType.setOnClickListener(this);
        llContestCarType.setOnClickListener(this);
        //更多方面的按钮
        reMoreIsvisible.setOnClickListener(this);
        llHopeTime.setOnClickListener(this);
        tvChildrenNo.setOnClickListener(this);
        tvChildrenYes.setOnClickListener(this);
        llBusinessClassification.setOnClickListener(this);
        llBudget.setOnClickListener(this);
        llLikeContactType.setOnClickListener(this);
        llDriveNum.setOnClickListener(this);
        llChildrenNum.setOnClickListener(this);
        llResidenceType.setOnClickListener(this);
        llWorkPlaceType.setOnClickListener(this);


        // The adapters wrap the working lists themselves, so clearing or editing those lists
        // followed by notifyDataSetChanged or rebinding updates what is shown.
        adapter=new CarTypeListAdapter(carTypelistBeans, this);
        keepingVehiclesAdapter= new KeepingVehiclesAdapter(this, keepingVehiclesDTOBeanList);

        competeAdapter=new CompeteAdapter(this,competitorDTOList);

        // The activity's own afterTextChanged fills the birth date from a valid ID number.
        tvIdcardNum.addTextChangedListener(this);
        //选择车型列表项点击事件
        setCarTypeItemClick();

        //保有车型列表点击事件
        setKeepVehicleItemClick();
        //设置竞品列表项点击事件
        setCompetItemClick();

        // A grid tap marks that level and stores its code as intentLevel.
        listLevelPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击级别list对应项处理
                levelAdapter.setChecked(position);
                intentLevel = levelBeanList.get(position).getBasedataCode();
                //强行通知listview控件刷新
                levelAdapter.notifyDataSetChanged();

            }
        });

        // Keeps the phone text before and after each edit in beforePhone and etitPhone.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforePhone=s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                etitPhone=s.toString();
                if(etitPhone.length()==11){//手机号限定为11位
                    beforePhone.equals(etitPhone);
                }
            }
        });


    }

      //设置竞品列表项点击事件
      private void setCompetItemClick() {
        // Delete removes the competitor and, when none remain, swaps back to the add row. Tapping
        // a row remembers the bean and its position and opens AddCompteActivity with it; the
        // edited bean comes back as COMPEPITOR_UPDATE.
        competeAdapter.setOnItemViewClickListener(new CompeteAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                if(view.getId()==R.id.ll_delete){
                    competitorDTOList.remove(position);
                    if(competitorDTOList.size()==0){
                        llContestCarType.setVisibility(View.GONE);
                        llContest.setVisibility(View.VISIBLE);
                        lvCarContestSelect.setVisibility(View.GONE);
                    }
                    competeAdapter.notifyDataSetChanged();
                }else if(view.getId()==R.id.ll_item){
                    beanUpdateBean = competitorDTOList.get(position);
                    updatePosition=position;
                    intent2=new Intent(EditArchievActivityTel.this, AddCompteActivity.class);
                    intent2.putExtra("title","修改竞品");
                    intent2.putExtra("data",(Serializable)competitorDTOList.get(position));
                    startActivityForResult(intent2,COMPEPITOR_UPDATE);
                }
            }
        });
    }
    //设置保有车型项点击事件
    private void setKeepVehicleItemClick() {
        // Same delete and edit handling for kept vehicles. Editing opens ReservedvehicleActivity
        // and returns as KEEP_VEHICLE_UPDATE.
        keepingVehiclesAdapter.setOnItemViewClickListener(new KeepingVehiclesAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                if(view.getId()==R.id.ll_delete){
                    keepingVehiclesDTOBeanList.remove(position);
                    if(keepingVehiclesDTOBeanList.size()==0){
                        llBuyCarAready.setVisibility(View.VISIBLE);
                        llAreadyCarType.setVisibility(View.GONE);
                        lvCarAreadySelect.setVisibility(View.GONE);
                    }
                    keepingVehiclesAdapter.notifyDataSetChanged();
                }else if(view.getId()==R.id.ll_item){
                   updateKeepBean=keepingVehiclesDTOBeanList.get(position);
                   updatePosition=position;
                   intent2=new Intent(EditArchievActivityTel.this, ReservedvehicleActivity.class);
                    intent2.putExtra("title","修改保有车辆");
                    intent2.putExtra("data",(Serializable) keepingVehiclesDTOBeanList.get(position));
                    startActivityForResult(intent2,KEEP_VEHICLE_UPDATE);
                }
            }
        });
    }
    //设置选择车型项点击事件
    private void setCarTypeItemClick() {
        // Handles taps inside an intended-car row: delete, choosing the main car, and editing the
        // row's remark. Every change touches carTypelistBeans and carIdUpdataBeanList at the same
        // index.
        adapter.setOnItemClickListener(new CarTypeListAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                if(view.getId()==R.id.tv_delete){
                    // Deleting the main row hands the main flag to the new first row. For example,
                    // deleting A from [A main, B, C] leaves [B main, C]. Deleting a non-main row
                    // leaves the flags as they are.
                    if("10041001".equals(carIdUpdataBeanList.get(position).getIsMainIntent())){
                        //对应主意向车型则删除列表及上传的id信息
                        carTypelistBeans.remove(position);
                        carIdUpdataBeanList.remove(position);
                        // After the main row is removed, the first remaining row, if any, is
                        // marked main.
                        if(carIdUpdataBeanList.size()>0){//多个车型ID，使用首个为主意向车型
                            carIdUpdataBeanList.get(0).setIsMainIntent("10041001");
                            //根据车型信息更新是否为主意向车型
                           adapter.setChecked(0);
                        }
                    }else{
                        carTypelistBeans.remove(position);
                        carIdUpdataBeanList.remove(position);

                    }

                    adapter.notifyDataSetChanged();
                    // With no rows left the list and its add button are hidden and the empty add
                    // row is shown.
                    if(carTypelistBeans.size()==0){
                        lvCarSelect.setVisibility(View.GONE);
                        llAddCarType.setVisibility(View.GONE);
                        llCarLayout.setVisibility(View.VISIBLE);
                    }
                }else  if(view.getId()==R.id.ll){//单选按钮列表点击事件

                    //根据车型信息更新是否为主意向车型
                    adapter.setChecked(position);
                    // Exactly one upload bean ends up with 10041001, at the tapped position; every
                    // other bean gets 10041002.
                    for (int i = 0; i <carIdUpdataBeanList.size() ; i++) {
                        //更新所有数据Id的主意向信息
                        if(i==position){
                            carIdUpdataBeanList.get(i).setIsMainIntent("10041001");
                        }else{
                            carIdUpdataBeanList.get(i).setIsMainIntent("10041002");
                        }
                    }

                adapter.notifyDataSetChanged();
                }else if(view.getId()==R.id.tv_shuoming){//输入备注点击事件
                    // The remark dialog receives the row's current remark and position. Request 4
                    // writes the returned remark into both lists at that position.
                    Intent intent= new Intent(EditArchievActivityTel.this,IntentCarTypeRemarkDialog.class);
                    intent.putExtra("remark",carTypelistBeans.get(position).getRemark());
                    intent.putExtra("position",position);
                    startActivityForResult(intent,4 );
                    adapter.notifyDataSetChanged();
                }else if(view.getId()==R.id.tv_edit){
                    // Same dialog opened with an empty remark; the result is handled the same way.
                    Intent  intent= new Intent(EditArchievActivityTel.this,IntentCarTypeRemarkDialog.class);
                    intent.putExtra("remark","");
                    intent.putExtra("position",position);
                    startActivityForResult(intent,4 );
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Single click handler for every row and toggle registered in initListener. Each branch either
     * flips a group of exclusive text buttons (selected state plus bold typeface) and stores the
     * matching code, opens a dictionary-backed wheel picker, or launches a sub-screen answered in
     * onActivityResult. Every path ends at the analytics click call, including save checks that
     * stop early, because they leave only the switch.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        List<Dictdata_TCCodeBean> tcCodeList;
        Map<String, String> codeMap;
        ArrayList<String> showList;
        switch (v.getId()) {
            case R.id.tv_left:
                KeyboardUtils.hideKeyboard(tvLeft);
                finish();
                break;
            case R.id.tv_first:
                KeyboardUtils.hideKeyboard(tvFirst);
                // The first buy type hides the kept-vehicle list. doUpDateAction also empties that
                // list while this button is selected.
                buyType = "70151001";
                tvFirst.setSelected(true);
                tvAgin.setSelected(false);
                tvRepalce.setSelected(false);
                llBuyCarYearLayout.setVisibility(View.GONE);
                lvCarAreadySelect.setVisibility(View.GONE);
                tvAgin.setTypeface(Typeface.DEFAULT);
                tvRepalce.setTypeface(Typeface.DEFAULT);
                tvFirst.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case R.id.tv_agin:
                KeyboardUtils.hideKeyboard(tvAgin);
                buyType = "70151002";
                tvFirst.setSelected(false);
                tvAgin.setSelected(true);
                tvRepalce.setSelected(false);
                lvCarAreadySelect.setVisibility(View.VISIBLE);
                tvFirst.setTypeface(Typeface.DEFAULT);
                tvRepalce.setTypeface(Typeface.DEFAULT);
                tvAgin.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case R.id.tv_repalce:
                KeyboardUtils.hideKeyboard(tvRepalce);
                buyType = "70151003";
                tvFirst.setSelected(false);
                tvAgin.setSelected(false);
                tvRepalce.setSelected(true);
                lvCarAreadySelect.setVisibility(View.VISIBLE);
                tvRepalce.setTypeface(Typeface.DEFAULT_BOLD);
                tvFirst.setTypeface(Typeface.DEFAULT);
                tvAgin.setTypeface(Typeface.DEFAULT);
                break;

            case R.id.tv_drive_yes:
                tvDriveYes.setSelected(true);
                tvDriveNo.setSelected(false);
                llDriveTimeLayout.setVisibility(View.VISIBLE);
                testDrive = "10041001";
                break;
            case R.id.tv_drive_no:
                tvDriveYes.setSelected(false);
                tvDriveNo.setSelected(true);
                llDriveTimeLayout.setVisibility(View.GONE);
                testDrive = "10041002";
                break;
            case R.id.tv_smoke_yes:
                tvSmokeNo.setSelected(false);
                tvSmokeYes.setSelected(true);
                smokingOrNot = "10041001";
                tvSmokeYes.setTypeface(Typeface.DEFAULT_BOLD);
                tvSmokeNo.setTypeface(Typeface.DEFAULT);
                break;
            case R.id.tv_smoke_no:
                tvSmokeNo.setSelected(true);
                tvSmokeYes.setSelected(false);
                smokingOrNot = "10041002";
                tvSmokeYes.setTypeface(Typeface.DEFAULT);
                tvSmokeNo.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case R.id.tv_user_company:
                KeyboardUtils.hideKeyboard(tvUserCompany);
                tvPersonal.setSelected(false);
                tvUserCompany.setSelected(true);
                tvUnitAffiliation.setSelected(false);
                tvUserCompany.setTypeface(Typeface.DEFAULT_BOLD);
                tvPersonal.setTypeface(Typeface.DEFAULT);
                tvUnitAffiliation.setTypeface(Typeface.DEFAULT);
                // The company tab shows the required marks that the save checks: the contact mark
                // makes a main contact mandatory and the industry mark makes an industry
                // mandatory.
                customerType = "15231003";
                xing.setVisibility(View.VISIBLE);
                industryXing.setVisibility(View.VISIBLE);
                contactXing.setVisibility(View.VISIBLE);
                sexXing.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_personal:
                KeyboardUtils.hideKeyboard(tvPersonal);
                tvPersonal.setSelected(true);
                tvUserCompany.setSelected(false);
                tvUnitAffiliation.setSelected(false);
                tvPersonal.setTypeface(Typeface.DEFAULT_BOLD);
                tvUserCompany.setTypeface(Typeface.DEFAULT);
                tvUnitAffiliation.setTypeface(Typeface.DEFAULT);
                customerType = "15231001";
                xing.setVisibility(View.INVISIBLE);
                // On the personal tab the industry mark depends on the chosen big-customer class.
                changeIndustryXingVisible();
                contactXing.setVisibility(View.INVISIBLE);
                sexXing.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_unit_affiliation:
                KeyboardUtils.hideKeyboard(tvUnitAffiliation);
                tvPersonal.setSelected(false);
                tvUserCompany.setSelected(false);
                tvUnitAffiliation.setSelected(true);
                tvPersonal.setTypeface(Typeface.DEFAULT);
                tvUserCompany.setTypeface(Typeface.DEFAULT);
                tvUnitAffiliation.setTypeface(Typeface.DEFAULT_BOLD);
                tvSexName.setText("性别");
                tvPhoneSign.setText("手机号码");
                reContact.setVisibility(View.GONE);
                customerType = "15231002";
                break;
            case R.id.ll_business_classification:

                // Dictionary pickers in this switch share one pattern: labels are shown, and the
                // chosen label is mapped back to its code through codeMap, so duplicate labels
                // would resolve to the code added last. businessClassify is required on save and
                // is also sent to the unfinished-order check.
                tcCodeList = SqlLiteUtil.getTcCodeListByType(this, "7056");
                showList = new ArrayList<>();
                codeMap = new HashMap<>();
                for (int i = 0; i < tcCodeList.size(); i++) {
                    showList.add(tcCodeList.get(i).getCodeCnDesc());
                    codeMap.put(tcCodeList.get(i).getCodeCnDesc(), tcCodeList.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "业务分类", showList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        businessClassify = codeMap.get(showList.get(postion));
                        tvBusinessClassification.setText(showList.get(postion));
                    }
                });

                break;
            case R.id.tv_marital_yes:
                tvMaritalYes.setSelected(true);
                tvMaritalNo.setSelected(false);
                tvMaritalDivorce.setSelected(false);
                maritalStatus = "70281001";
                tvMaritalYes.setTypeface(Typeface.DEFAULT_BOLD);
                tvMaritalNo.setTypeface(Typeface.DEFAULT);
                tvMaritalDivorce.setTypeface(Typeface.DEFAULT);
                break;
            case R.id.tv_marital_no:
                tvMaritalYes.setSelected(false);
                tvMaritalNo.setSelected(true);
                tvMaritalDivorce.setSelected(false);
                maritalStatus = "70281002";
                tvMaritalYes.setTypeface(Typeface.DEFAULT);
                tvMaritalNo.setTypeface(Typeface.DEFAULT_BOLD);
                tvMaritalDivorce.setTypeface(Typeface.DEFAULT);
                break;
            case R.id.tv_marital_divorce:
                tvMaritalYes.setSelected(false);
                tvMaritalNo.setSelected(false);
                tvMaritalDivorce.setSelected(true);
                maritalStatus = "70281003";
                tvMaritalYes.setTypeface(Typeface.DEFAULT);
                tvMaritalNo.setTypeface(Typeface.DEFAULT);
                tvMaritalDivorce.setTypeface(Typeface.DEFAULT_BOLD);
                break;

            case R.id.tv_children_yes:
                tvChildrenNo.setSelected(false);
                tvChildrenYes.setSelected(true);
                haveChildren = "10041001";
                tvChildrenYes.setTypeface(Typeface.DEFAULT_BOLD);
                tvChildrenNo.setTypeface(Typeface.DEFAULT);
                break;
            case R.id.tv_children_no:
                tvChildrenNo.setSelected(true);
                tvChildrenYes.setSelected(false);
                haveChildren = "10041002";
                tvChildrenYes.setTypeface(Typeface.DEFAULT);
                tvChildrenNo.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case R.id.tv_male:
                KeyboardUtils.hideKeyboard(tvMale);
                gender = "10021001";
                tvNo.setSelected(false);
                tvMale.setSelected(true);
                tvFemale.setSelected(false);
                tvMale.setTypeface(Typeface.DEFAULT_BOLD);
                tvNo.setTypeface(Typeface.DEFAULT);
                tvFemale.setTypeface(Typeface.DEFAULT);
                break;
            case R.id.tv_female:
                KeyboardUtils.hideKeyboard(tvFemale);
                gender = "10021002";
                tvNo.setSelected(false);
                tvMale.setSelected(false);
                tvFemale.setSelected(true);
                tvNo.setTypeface(Typeface.DEFAULT);
                tvMale.setTypeface(Typeface.DEFAULT);
                tvFemale.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case R.id.tv_no:
                KeyboardUtils.hideKeyboard(tvNo);
                gender = "10021003";
                tvNo.setSelected(true);
                tvMale.setSelected(false);
                tvFemale.setSelected(false);
                tvNo.setTypeface(Typeface.DEFAULT_BOLD);
                tvMale.setTypeface(Typeface.DEFAULT);
                tvFemale.setTypeface(Typeface.DEFAULT);
                break;
            case R.id.tv_all:
                KeyboardUtils.hideKeyboard(tvAll);
                paymentMethod = "14261001";
                tvAll.setSelected(true);
                tvSome.setSelected(false);
                tvStages.setSelected(false);
                tvSome.setTypeface(Typeface.DEFAULT);
                tvStages.setTypeface(Typeface.DEFAULT);
                tvAll.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case R.id.tv_some:
                KeyboardUtils.hideKeyboard(tvSome);
                paymentMethod = "14261002";
                tvAll.setSelected(false);
                tvSome.setSelected(true);
                tvStages.setSelected(false);
                tvSome.setTypeface(Typeface.DEFAULT_BOLD);
                tvAll.setTypeface(Typeface.DEFAULT);
                tvStages.setTypeface(Typeface.DEFAULT);
                break;
            case R.id.tv_stages:
                KeyboardUtils.hideKeyboard(tvStages);
                paymentMethod = "14261003";
                tvAll.setSelected(false);
                tvSome.setSelected(false);
                tvStages.setSelected(true);
                tvStages.setTypeface(Typeface.DEFAULT_BOLD);
                tvAll.setTypeface(Typeface.DEFAULT);
                tvSome.setTypeface(Typeface.DEFAULT);
                break;

            case R.id.ll_date_for_birth:
                // The birth-date row uses the search variant of the picker, built for
                // tvDateForBirth before showing.
                getTimerPickerSearchNoHour(tvDateForBirth);
                pvTimeArrive.show();
                break;
            // Like the other date rows, the picker is built for the buy-time view before it is
            // shown.
            case R.id.ll_buy_time:
                getTimerPickerNoHour(tvBuyTimeSelect);
                pvTimeArrive.show();
                break;
            case R.id.ll_occupation:
                tcCodeList = SqlLiteUtil.getTcCodeListByType(this, "7031");
                showList = new ArrayList<>();
                codeMap = new HashMap<>();
                for (int i = 0; i < tcCodeList.size(); i++) {
                    showList.add(tcCodeList.get(i).getCodeCnDesc());
                    codeMap.put(tcCodeList.get(i).getCodeCnDesc(), tcCodeList.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "职业", showList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {

                        // The occupation name is looked up again by code rather than using the
                        // picked label.
                        postName = codeMap.get(showList.get(postion));
                        tvOccupation.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityTel.this, postName));
                    }
                });

                break;
            case R.id.ll_introduce:
                // The referral picker returns id, name and phone as INTRODUCE_CUSTOMER.
                intent2 = new Intent(this, IntroduceActivity.class);
                startActivityForResult(intent2, INTRODUCE_CUSTOMER);
                break;
            case R.id.ll_contest_car_type:
            case R.id.ll_contest:
                // Both the add row and the list header open the competitor screen in add mode,
                // answered as COMPEPITOR.
                intent2 = new Intent(this, AddCompteActivity.class);
                intent2.putExtra("title", "添加竞品信息");
                startActivityForResult(intent2, COMPEPITOR);
                break;
            case R.id.ll_aready_car_type:
                intent2 = new Intent(this, ReservedvehicleActivity.class);
                intent2.putExtra("title", "添加保有车辆");
                startActivityForResult(intent2, KEEP_VEHICLE);
                break;
            case R.id.ll_user_come:
                // The clue source cannot be changed from this screen; a tap only shows a toast.
                ToastUtil.s("来源渠道不可编辑");
                break;
            case R.id.ll_msg_come:
            case R.id.ll_msg_come_layout_wsl:
                // The info-ways screen returns ids and clueName under request 222.
                startActivityForResult(new Intent(getApplicationContext(), InfoWaysActivity.class), 222);
                break;
            case R.id.ll_industry:

                tcCodeList = SqlLiteUtil.getTcCodeListByType(this, "7030");
                showList = new ArrayList<>();
                codeMap = new HashMap<>();
                for (int i = 0; i < tcCodeList.size(); i++) {
                    showList.add(tcCodeList.get(i).getCodeCnDesc());
                    codeMap.put(tcCodeList.get(i).getCodeCnDesc(), tcCodeList.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "所属行业", showList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        industry = codeMap.get(showList.get(postion));
                        industryName = showList.get(postion);
                        tvIndusty.setText(industryName);
                    }
                });

                break;
            case R.id.ll_idcard_type:
                tcCodeList = SqlLiteUtil.getTcCodeListByType(this, "9071");
                showList = new ArrayList<>();
                codeMap = new HashMap<>();
                for (int i = 0; i < tcCodeList.size(); i++) {
                    showList.add(tcCodeList.get(i).getCodeCnDesc());
                    codeMap.put(tcCodeList.get(i).getCodeCnDesc(), tcCodeList.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "证件类型", showList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // Picking a certificate type also reveals the number row, so the number
                        // can be entered for the save checks.
                        ctCode = codeMap.get(showList.get(postion));
                        ctName = showList.get(postion);
                        tvIdcardType.setText(ctName);
                        llIdcardNumLayout.setVisibility(View.VISIBLE);
                    }
                });

                break;
            case R.id.ll_company_type:

                tcCodeList = SqlLiteUtil.getTcCodeListByType(this, "7029");
                showList = new ArrayList<>();
                codeMap = new HashMap<>();
                for (int i = 0; i < tcCodeList.size(); i++) {
                    showList.add(tcCodeList.get(i).getCodeCnDesc());
                    codeMap.put(tcCodeList.get(i).getCodeCnDesc(), tcCodeList.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "企业性质", showList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        enterpriseType = codeMap.get(showList.get(postion));
                        enterpriseTypeName = showList.get(postion);
                        tvCompanyType.setText(enterpriseTypeName);
                    }
                });

                break;
            case R.id.ll_education_level:

                tcCodeList = SqlLiteUtil.getTcCodeListByType(this, "7027");
                showList = new ArrayList<>();
                codeMap = new HashMap<>();
                for (int i = 0; i < tcCodeList.size(); i++) {
                    showList.add(tcCodeList.get(i).getCodeCnDesc());
                    codeMap.put(tcCodeList.get(i).getCodeCnDesc(), tcCodeList.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "教育程度", showList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        educationalLevel = codeMap.get(showList.get(postion));
                        educationalLevelName = showList.get(postion);
                        tvEducationLevel.setText(educationalLevelName);
                    }
                });

                break;
            case R.id.ll_hobby:

                tcCodeList = SqlLiteUtil.getTcCodeListByType(this, "7032");
                showList = new ArrayList<>();
                codeMap = new HashMap<>();
                for (int i = 0; i < tcCodeList.size(); i++) {
                    showList.add(tcCodeList.get(i).getCodeCnDesc());
                    codeMap.put(tcCodeList.get(i).getCodeCnDesc(), tcCodeList.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "个人爱好", showList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        avocation = codeMap.get(showList.get(postion));
                        avocationName = showList.get(postion);
                        tvHobby.setText(avocationName);
                    }
                });

                break;
            case R.id.ll_drink:

                tcCodeList = SqlLiteUtil.getTcCodeListByType(this, "7033");
                showList = new ArrayList<>();
                codeMap = new HashMap<>();
                for (int i = 0; i < tcCodeList.size(); i++) {
                    showList.add(tcCodeList.get(i).getCodeCnDesc());
                    codeMap.put(tcCodeList.get(i).getCodeCnDesc(), tcCodeList.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "钟爱饮料", showList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        favoriteDrinks = codeMap.get(showList.get(postion));
                        favoriteDrinksName = showList.get(postion);
                        tvDrink.setText(favoriteDrinksName);
                    }
                });

                break;
            case R.id.ll_residence_type:
                tcCodeList = SqlLiteUtil.getTcCodeListByType(this, "7061");
                showList = new ArrayList<>();
                codeMap = new HashMap<>();
                for (int i = 0; i < tcCodeList.size(); i++) {
                    showList.add(tcCodeList.get(i).getCodeCnDesc());
                    codeMap.put(tcCodeList.get(i).getCodeCnDesc(), tcCodeList.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "居住地类型", showList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        liveType = codeMap.get(showList.get(postion));
                        tvResidenceType.setText(showList.get(postion));
                    }
                });
                break;
            case R.id.ll_drive_num:
                tcCodeList = SqlLiteUtil.getTcCodeListByType(this, "7059");
                showList = new ArrayList<>();
                codeMap = new HashMap<>();
                for (int i = 0; i < tcCodeList.size(); i++) {
                    showList.add(tcCodeList.get(i).getCodeCnDesc());
                    codeMap.put(tcCodeList.get(i).getCodeCnDesc(), tcCodeList.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "日常驾乘人数", showList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        drivingNumber = codeMap.get(showList.get(postion));
                        tvDriveNum.setText(showList.get(postion));
                    }
                });
                break;
            case R.id.ll_hope_time:
                getTimerPickerNoHour(tvHopeTimeSelect);
                pvTimeArrive.show();
                break;
            case R.id.ll_drive_time_layout:
                getTimerPickerNoHour(tvDriveTimeSelect);
                pvTimeArrive.show();
                break;
            case R.id.ll_budget:
                tcCodeList = SqlLiteUtil.getTcCodeListByType(this, "7057");
                showList = new ArrayList<>();
                codeMap = new HashMap<>();
                for (int i = 0; i < tcCodeList.size(); i++) {
                    showList.add(tcCodeList.get(i).getCodeCnDesc());
                    codeMap.put(tcCodeList.get(i).getCodeCnDesc(), tcCodeList.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "购车预算", showList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        carBudget = codeMap.get(showList.get(postion));
                        tvBudget.setText(showList.get(postion));
                    }
                });
                break;
            case R.id.ll_family_income:
                // The keyboard is hidden first so that the bottom picker is not covered.
                KeyboardUtils.hideKeyboard(llFamilyIncome);
                tcCodeList = SqlLiteUtil.getTcCodeListByType(this, "7846");
                showList = new ArrayList<>();
                codeMap = new HashMap<>();
                for (int i = 0; i < tcCodeList.size(); i++) {
                    showList.add(tcCodeList.get(i).getCodeCnDesc());
                    codeMap.put(tcCodeList.get(i).getCodeCnDesc(), tcCodeList.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "家庭年收入", showList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        familyIncomeCode = codeMap.get(showList.get(postion));
                        tvFamilyIncome.setText(showList.get(postion));
                    }
                });
                break;
            case R.id.ll_work_place_type:
                tcCodeList = SqlLiteUtil.getTcCodeListByType(this, "7062");
                showList = new ArrayList<>();
                codeMap = new HashMap<>();
                for (int i = 0; i < tcCodeList.size(); i++) {
                    showList.add(tcCodeList.get(i).getCodeCnDesc());
                    codeMap.put(tcCodeList.get(i).getCodeCnDesc(), tcCodeList.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "工作地类型", showList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        workPlaceType = codeMap.get(showList.get(postion));
                        tvWorkPlaceType.setText(showList.get(postion));
                    }
                });
                break;
            case R.id.ll_media_like:
                KeyboardUtils.hideKeyboard(llMediaLike);
                tcCodeList = SqlLiteUtil.getTcCodeListByType(this, "9516");
                showList = new ArrayList<>();
                codeMap = new HashMap<>();
                for (int i = 0; i < tcCodeList.size(); i++) {
                    showList.add(tcCodeList.get(i).getCodeCnDesc());
                    codeMap.put(tcCodeList.get(i).getCodeCnDesc(), tcCodeList.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "媒体偏好", showList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        mediaLikeCode = codeMap.get(showList.get(postion));
                        tvMediaLike.setText(showList.get(postion));
                    }
                });
                break;
            case R.id.ll_like_contact_type:
                tcCodeList = SqlLiteUtil.getTcCodeListByType(this, "7058");
                showList = new ArrayList<>();
                codeMap = new HashMap<>();
                for (int i = 0; i < tcCodeList.size(); i++) {
                    showList.add(tcCodeList.get(i).getCodeCnDesc());
                    codeMap.put(tcCodeList.get(i).getCodeCnDesc(), tcCodeList.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "喜欢的联系方式", showList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        likeContactWay = codeMap.get(showList.get(postion));
                        tvLikeContactType.setText(showList.get(postion));
                    }
                });
                break;


            case R.id.tv_speak:
                // The speech result text replaces etRemark when request 3 returns.
                startActivityForResult(new Intent(this, BaiDuOcrSpeechActivity.class), 3);
                break;
            case R.id.re_more_isvisible:
                // Toggles the extra-details block between shown and gone.
                if (llMore.getVisibility() == View.VISIBLE) {
                    llMore.setVisibility(View.GONE);
                } else {
                    llMore.setVisibility(View.VISIBLE);
                }
                break;
            // 购车用途
            case R.id.ll_buy_car_use:
                // Purchase use is offered from three fixed entries built here rather than from the
                // dictionary. The chosen name is written to both purchase-use views.
                List<Dictdata_TCCodeBean> tcCodeList3 = new ArrayList<>();
                Dictdata_TCCodeBean dictdata_tcCodeBean2 = new Dictdata_TCCodeBean();
                dictdata_tcCodeBean2.setCodeId("80261003");
                dictdata_tcCodeBean2.setCodeCnDesc("行业要客（央企 高校 商会协会 公务员）");
                tcCodeList3.add(dictdata_tcCodeBean2);
                Dictdata_TCCodeBean dictdata_tcCodeBean3 = new Dictdata_TCCodeBean();
                dictdata_tcCodeBean3.setCodeId("80261004");
                dictdata_tcCodeBean3.setCodeCnDesc("私家车");
                tcCodeList3.add(dictdata_tcCodeBean3);
                Dictdata_TCCodeBean dictdata_tcCodeBean4 = new Dictdata_TCCodeBean();
                dictdata_tcCodeBean4.setCodeId("80261005");
                dictdata_tcCodeBean4.setCodeCnDesc("其他(服贸等特殊)");
                tcCodeList3.add(dictdata_tcCodeBean4);
                ArrayList<String> showList1 = new ArrayList<>();
                Map<String, String> codeMap1 = new HashMap<>();
                for (int i = 0; i < tcCodeList3.size(); i++) {
                    showList1.add(tcCodeList3.get(i).getCodeCnDesc());
                    codeMap1.put(tcCodeList3.get(i).getCodeCnDesc(), tcCodeList3.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "购车用途", showList1, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {

                        buyCarUse = codeMap1.get(showList1.get(postion));
                        buyCarUseName = showList1.get(postion);
                        tvBuyCarUse.setText(buyCarUseName);
                        tvBuyCarUseWsl.setText(buyCarUseName);
                    }
                });
                break;
            case R.id.ll_buy_car_reason:
                // The factor dialog returns comma-separated ids and a name text under
                // BUY_CAR_REASON.
                intent2 = new Intent(this, BuyCarHobbyActivityDialog.class);
                intent2.putExtra("title", "购车因素");
                startActivityForResult(intent2, BUY_CAR_REASON);
                break;

            case R.id.ll_user_city:
                KeyboardUtils.hideKeyboard(llUserCity);
                // The last chosen indexes are passed back to show(). The callback stores the new
                // indexes and the province, city and area codes that doUpDateAction sends along
                // with their looked-up names.
                provinceCityAreaView.get().showStatus(ProvinceCityAreaView.Type.PCA).setDataCallBack(new ProvinceCityAreaView.OnProvinceCityAreaBackData() {
                    @Override
                    public void onBackData(int[] indexes, String province, String city, String area) {
                        EditArchievActivityTel.this.provinceCityAreaIndexes = indexes;
                        EditArchievActivityTel.this.province = province;
                        EditArchievActivityTel.this.city = city;
                        EditArchievActivityTel.this.area = area;
                    }
                }).show(tvCity, provinceCityAreaIndexes);
                break;

            case R.id.aaa_tv_voice_convert:
                // Each tap opens the recording dialog directly.
                VoiceRecordingDialog.newInstance(this).show()
                        .setOnRecordDataListener(new RecordDataListener(this));
                break;
            case R.id.ll_add_car_type:
                // Both car rows open LikeCarTypeActivity with isto_model true and isto_color
                // false; request 0 appends the picked car.
                intent = new Intent(this, LikeCarTypeActivity.class);
                intent.putExtra("isto_model", true);
                intent.putExtra("isto_color", false);
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_car_type:
                KeyboardUtils.hideKeyboard(llCarType);
                intent = new Intent(this, LikeCarTypeActivity.class);
                intent.putExtra("isto_model", true);
                intent.putExtra("isto_color", false);
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_add_contact:
                // Passes the current phone, customer type and contact list. Result code 10
                // replaces the list and the main contact text.
                intent2 = new Intent(this, CustomerContactActivity.class);
                intent2.putExtra("potentialCustomerPhone", etPhone.getText().toString());
                intent2.putExtra("customerType", customerType);
                intent2.putExtra("customerContactinfoDTOList", (Serializable) customerContactinfoDTOList);
                startActivityForResult(intent2, CONTACT_CUSTOMER);
                break;

            case R.id.rbt_save_add:
                // Checks run in order and the first failure toasts and stops the save. The
                // big-customer checks apply only while their rows are visible. The phone is
                // checked only when present. The main contact is required only while contactXing
                // is visible.
                buttonType = "2";
                KeyboardUtils.hideKeyboard(rbtSaveAdd);
                if (TextUtils.isEmpty(tvClass.getText().toString())) {
                    Toast.makeText(this, "请选择大客户类别", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (layoutCustomerType.getVisibility() == View.VISIBLE && TextUtils.isEmpty(tvCustomerType.getText().toString())) {
                    Toast.makeText(this, "请选择大客户类型", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (layoutCustomerClass.getVisibility() == View.VISIBLE && TextUtils.isEmpty(tvCustomerClass.getText().toString())) {
                    Toast.makeText(this, "请选择大客户分类", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (TextUtils.isEmpty(etUserName.getText().toString())) {
                    Toast.makeText(this, "请填写客户名称", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (sexXing.getVisibility() == View.VISIBLE && TextUtils.isEmpty(gender)) {
                    Toast.makeText(this, "请填写性别", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (!TextUtils.isEmpty(etPhone.getText().toString())
                        && !BaseFragment.isPhoneNumber(etPhone.getText().toString())) {
                    Toast.makeText(this, "请填写正确的手机号码", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (contactXing.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etAddContact.getText().toString())) {
                    Toast.makeText(this, "请选择主联系人", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (TextUtils.isEmpty(intentLevel)) {
                    Toast.makeText(this, "请选择意向级别", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (carIdUpdataBeanList.size() == 0) {
                    Toast.makeText(this, "请选择意向车型", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (TextUtils.isEmpty(businessClassify)) {
                    Toast.makeText(this, "请选择业务分类", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (tvUserCompany.isSelected() && TextUtils.isEmpty(tvCompanyType.getText().toString())) {
                    Toast.makeText(this, "请选择企业性质", Toast.LENGTH_SHORT).show();
                    break;
                }
                // && binds tighter than ||, so this reads as (company tab and no industry) or
                // (personal tab and industry mark visible and no industry).
                if (tvUserCompany.isSelected() && TextUtils.isEmpty(tvIndusty.getText().toString())
                        || tvPersonal.isSelected() && industryXing.getVisibility() == View.VISIBLE
                        && TextUtils.isEmpty(tvIndusty.getText().toString())) {
                    Toast.makeText(this, "请选择行业类型", Toast.LENGTH_SHORT).show();
                    break;
                }
                // IDCard.IDCardValidate can throw ParseException. It is caught below, so a parse
                // failure ends the save with a message to the user.
                try {
                    // 身份证类证件需校验号码
                    if (("90711003".equals(ctCode) || "90711001".equals(ctCode))
                            && !IDCard.IDCardValidate(tvIdcardNum.getText().toString())) {
                        Toast.makeText(this, "请填写正确的身份证号码", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // With code 90711007 a number longer than 9 characters is refused; for
                    // example, a 10-character number stops the save.
                    if ("90711007".equals(ctCode) && tvIdcardNum.getText().toString().length() > 9) {
                        Toast.makeText(this, "护照最多只能填写9位", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // The unfinished-order check is only sent when ViewCanClickUtils.isFastClick()
                    // returns true and no save is in flight.
                    if (ViewCanClickUtils.isFastClick() && !rbtSaveAddIsClick) {
                        judgeHaveUnfinishedOrder();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "请填写正确的身份证号码", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Asks the server whether the phone has an unfinished order for the chosen business class.
     * Only a response whose success member is true continues to doUpDateAction; any other answer
     * ends the save here.
     */
    private void judgeHaveUnfinishedOrder() {
        mobilePhone=etPhone.getText().toString().trim();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .validateHaveUnfinishedOrder("",businessClassify,mobilePhone)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading,this) {

                    @Override
                    public void onNext(JsonObject object) {
                        if (object.get("success").getAsBoolean()) {
                            doUpDateAction();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Collects the form into one map and posts it as a JSON body through NetUtil.mapToJsonBody.
     * Code fields that were never set are put into the map as null.
     */
    private void doUpDateAction() {
        loading.show();
        // The flag is raised before the request is sent. It is lowered again when the save fails
        // or is not accepted, so a later save can run.
        rbtSaveAddIsClick=true;
        mobilePhone = etPhone.getText().toString().trim();
        // Without a main contact, the first contact's name is used for contactName.
        if (TextUtils.isEmpty(contactName) && customerContactinfoDTOList.size() > 0) {
            contactName = customerContactinfoDTOList.get(0).getContactName();
        }
        customerName = etUserName.getText().toString().trim();

        address = etAddress.getText().toString().trim();

        remark = etRemark.getText().toString().trim();


        // An empty birth date is sent as an empty string; otherwise the picker text is converted
        // by getTimeStringNoHour.
        if (TextUtils.isEmpty(tvDateForBirth.getText().toString())) {
            birthday = "";
        } else {
            birthday = String.valueOf(getTimeStringNoHour(tvDateForBirth));
        }

        Map<String, Object> map = new HashMap<>();

        map.put("buyType", buyType);
        map.put("clueRecordId", "");
        map.put("competitor", competitor);
        map.put("contactName", contactName);
        map.put("clueSourceId", customerFrom);
        map.put("customerName", etUserName.getText().toString());
        map.put("customerType", customerType);
        map.put("gender", gender);
        map.put("mobilePhone", mobilePhone);

        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("address", etAddress.getText().toString());

        // Names are looked up from the same codes so that both codes and display names are sent.
        map.put("areaName", SqlLiteUtil.getAreaNameByCode(this, area));
        map.put("cityName", SqlLiteUtil.getCityNameByCode(this, city));
        map.put("provinceName", SqlLiteUtil.getProvinceNameByCode(this, province));

        map.put("customerFrom", customerFrom);
        map.put("intentBrand", intentBrand);
        map.put("intentSeries", intentSeries);
        map.put("intentModel", intentModel);
        map.put("intentPackage", intentPackage);
        map.put("intentColor", intentColor);
        map.put("intentLevel", intentLevel);
        map.put("paymentMethod", paymentMethod);
        map.put("passengerFlowId", "");
        map.put("remark", remark);
        map.put("potentialCustomersId", potentialCustomersId);

        map.put("taskId", taskId);
        map.put("openId", openId);
        map.put("openidName", etWechat.getText().toString());
        map.put("wechart", etWechat.getText().toString());

        map.put("imChannel", "");
        map.put("passengerFlowInfoId", "");
        map.put("imClueRecordId", "");
        // The booking date text is converted by CustomerManagementGWActivityNew.getTimeTo.
        map.put("bookingDate", CustomerManagementGWActivityNew.
                getTimeTo(tvBuyTimeSelect.getText().toString()));
        map.put("boughtCars", tvBuyCarAready.getText().toString());
        map.put("boughtCarsAge", tvBuyCarYear.getText().toString());
        // Upload list kept parallel to the display rows; its main flags are maintained by the pick
        // and delete handlers.
        map.put("intentDTOList", carIdUpdataBeanList);

        map.put("maritalStatus", maritalStatus);
        map.put("smokingOrNot", smokingOrNot);
        map.put("introducCustomerId", introducCustomerId);
        map.put("buyCarFactorList", buyCarFactor);
        map.put("buyCarUse", buyCarUse);
        map.put("buyCarUseName", buyCarUseName);
        map.put("waysToRoad", waysToRoad);
        map.put("ctCode", ctCode);
        map.put("ctName", ctName);
        // certificateNo is only present when a number was typed.
        if (!TextUtils.isEmpty(tvIdcardNum.getText().toString())) {
            map.put("certificateNo", tvIdcardNum.getText().toString());
        }


        map.put("birthday", birthday);
        map.put("birthdayTime", tvDateForBirth.getText().toString());
        map.put("zipCode", "");
        map.put("eMail", etEmail.getText().toString());
        map.put("qq", etQq.getText().toString());
        map.put("educationalLevel", educationalLevel);
        map.put("educationalLevelName", educationalLevelName);
        map.put("familyNum", etNumberOfFamily.getText().toString());
        map.put("enterpriseType", enterpriseType);
        map.put("enterpriseTypeName", enterpriseTypeName);
        map.put("industry", industry);
        map.put("industryName", industryName);
        map.put("postName", postName);
        map.put("favoriteDrinks", favoriteDrinks);
        map.put("avocation", avocation);
        map.put("competitorDTOList", competitorDTOList);

        map.put("customerContactinfoDTOList", customerContactinfoDTOList);

        // A first-purchase selection empties the kept vehicles before they are added, so no
        // vehicles are sent with it. The screen's list is emptied too.
        if (tvFirst.isSelected()) {
            keepingVehiclesDTOBeanList.clear();
        }
        map.put("keepingVehiclesDTOList", keepingVehiclesDTOBeanList);
        map.put("phone", tvTel.getText().toString());
        map.put("consultant", consultant);
        map.put("clueSourceRemark", tvComeRemark.getText().toString());

        // An empty expected date is sent as an empty string; otherwise it is converted from the
        // picker text.
        if (TextUtils.isEmpty(tvHopeTimeSelect.getText().toString())) {

            map.put("expectedCarDate", "");
        } else {
            map.put("expectedCarDate", getTimeStringNoHour(tvHopeTimeSelect));
        }

        map.put("buyNum", tvBuyNum.getText().toString());//购买数量

        map.put("businessClassify", businessClassify);//业务分类
        map.put("carBudget", carBudget);
        map.put("drivingNumber", drivingNumber);
        map.put("haveChildren", haveChildren);
        map.put("liveType", liveType);
        map.put("workPlaceType", workPlaceType);
        map.put("likeContactWay", likeContactWay);

        map.put("businessAnaly", businessAnally);
        map.put("vSalesPcFlag", vipClassCode);
        // The big-customer keys and company keys are added only while their rows are visible, so
        // hidden choices are never sent.
        if (layoutCustomerType.getVisibility()==View.VISIBLE){
            map.put("bigCustomerType", customerTypeCode);
        }
        if (layoutCustomerClass.getVisibility()==View.VISIBLE){
            map.put("bigCustomerClassify", customerClassCode);
        }
        if (layoutZdzCompanyName.getVisibility() == View.VISIBLE) {
            map.put("generalApplicationId", zdzCompanyId);
            map.put("purchaseCode", tvZdzBuyCarCode.getText().toString());
        }
        map.put("vworkcompany",etCompanyName.getText().toString());
        map.put("vgroupaddress",etCompanyAddress.getText().toString());
        map.put("vhabbydesc",etOtherLike.getText().toString());
        map.put("vInoutFlag","95130003");
        map.put("vMedia",mediaLikeCode);
        map.put("familyInCome",familyIncomeCode);


        Log.e("updateParams", map.toString());


        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .upDateCusInfo(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading,this) {

                    // On success the flag stays raised and the screen finishes. Depending on
                    // isFrom, the caller's static instance is finished too, or for
                    // EditSaleOrderActivity a SearchOrderAddBean with the edited name, phone,
                    // certificate, birthday and industry is returned as RESULT_OK. A rejected
                    // response lowers the flag.
                    @Override
                    public void onNext(JsonObject object) {
                        if (object.get("success").getAsBoolean()) {
                            rbtSaveAddIsClick = true;
                            if (isFrom.equals("CustomerInfoDetailActivityConsultantTel")) {
                                finish();
                                CustomerInfoDetailActivityConsultantTel.instance.finish();
                            } else if (isFrom.equals("CustomerInfoDetailActivity")) {
                                finish();
                                CustomerInfoDetailActivity.instance.finish();
                            } else if (isFrom.equals("CustomerInfoDetailTelManagerActivity")) {
                                finish();
                                CustomerInfoDetailTelManagerActivity.instance.finish();
                            } else if ("EditSaleOrderActivity".equals(isFrom)) {
                                SearchOrderAddBean bean = new SearchOrderAddBean("", etUserName.getText().toString(),
                                        etPhone.getText().toString(), ctCode, tvIdcardNum.getText().toString(),
                                        "", "", customerBusinessId + "", birthday, industry);
                                Intent intent = new Intent();
                                intent.putExtra("searchOrderEdit", bean);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else if ("AddArchievActivity".equals(isFrom)) {
                                finish();
                                AddArchievActivity.instance.finish();
                            } else {
                                finish();
                            }

                            Toast.makeText(EditArchievActivityTel.this, "保存成功", Toast.LENGTH_SHORT).show();
                        } else {
                            rbtSaveAddIsClick = false;
                        }

                    }

                    // A failed request lowers the flag so that the user can try again.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rbtSaveAddIsClick = false;
                    }
                });

    }




    /**
     * Applies results from the sub-screens by request code. Most branches act only on RESULT_OK;
     * request 2 expects result code 2 and CONTACT_CUSTOMER expects 10.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 跳转到意向车型页面添加意向车型了

        switch (requestCode) {

            case 222:
                if(RESULT_OK==resultCode) {
                    // The ids are kept as waysToRoad and the name is shown in both source views.
                    waysToRoad = data.getStringExtra("ids");
                    tvMsgCome.setText(data.getStringExtra("clueName"));
                    tvMsgComeWsl.setText(data.getStringExtra("clueName"));
                }
                break;
            case 0:
                // 1. 更新车型列表
                // 从Intent中拿到车型信息，然后为ListView生成对应的条目
                if (resultCode == Activity.RESULT_OK) {
                    // Brand and series are always read. The anyway extra sets the depth: 车型不限
                    // keeps brand and series, 配置不限 adds the model, and 颜色不限 adds model and
                    // package. Without it, come names the deepest bean picked: model, config or
                    // color. Each path appends one display row and one upload bean at the same
                    // index.
                    String anyway = data.getStringExtra("anyway");
                    String come = data.getStringExtra("come");
                    brandsallBean = (BrandsallBean) data.getSerializableExtra("brandsall");
                    seriessdictBean = (SeriessdictBean) data
                            .getSerializableExtra("seriessdict");
                    intentBrand = String.valueOf(brandsallBean.getBrandId());
                    intentSeries = String.valueOf(seriessdictBean.getSeriesId());
                    intentmap.put("intentBrandId",
                            String.valueOf(brandsallBean.getBrandId()));
                    intentmap.put("intentSeriesId",
                            String.valueOf(seriessdictBean.getSeriesId()));

                    llAddCarType.setVisibility(View.VISIBLE);
                    lvCarSelect.setVisibility(View.VISIBLE);
                    llCarLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(anyway)) {
                        if (anyway.equals("车型不限")) {
                            CarTypelistBean carTypelistBean = new CarTypelistBean();
                            carTypelistBean.setCarName(brandsallBean
                                    .getBrandName()
                                    + seriessdictBean.getSeriesName());
                            carTypelistBean.setCarId(brandsallBean
                                    .getBrandId()
                                    + ","
                                    + seriessdictBean.getSeriesId());
                            carTypelistBean.setRemark("");
                            carTypelistBeans.add(carTypelistBean);

                            //为提交更新做参数组装
                            CarIdUpdataBean carIdUpdataBean =new CarIdUpdataBean();
                            carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                            carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));

                            carIdUpdataBeanList.add(carIdUpdataBean);

                            lvCarSelect
                                    .setAdapter(adapter);
                        } else if (anyway.equals("配置不限")) {
                            modelsdictBean = (ModelsdictBean) data
                                    .getSerializableExtra("modelsdict");
                            intentModel = String.valueOf(modelsdictBean
                                    .getModelId());
                            intentmap.put("intentModelId",
                                    String.valueOf(modelsdictBean.getModelId()));
                            CarTypelistBean carTypelistBean = new CarTypelistBean();
                            carTypelistBean.setCarName(brandsallBean
                                    .getBrandName()
                                    + seriessdictBean.getSeriesName()
                                    + modelsdictBean.getModelName());
                            carTypelistBean.setCarId(brandsallBean.getBrandId()
                                    + "," + seriessdictBean.getSeriesId() + ","
                                    + modelsdictBean.getModelId());
                            carTypelistBean.setRemark("");
                            carTypelistBeans.add(carTypelistBean);
                            lvCarSelect
                                    .setAdapter(adapter);

                            //为提交更新做参数组装
                            CarIdUpdataBean carIdUpdataBean =new CarIdUpdataBean();
                            carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                            carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                            carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));

                            carIdUpdataBeanList.add(carIdUpdataBean);

                        } else if (anyway.equals("颜色不限")) {
                            modelsdictBean = (ModelsdictBean) data
                                    .getSerializableExtra("modelsdict");
                            intentModel = String.valueOf(modelsdictBean
                                    .getModelId());
                            intentmap.put("intentModelId",
                                    String.valueOf(modelsdictBean.getModelId()));
                            configsdictBean = (Carinfo_ConfigsdictBean) data
                                    .getSerializableExtra("configsdict");
                            intentPackage = String.valueOf(configsdictBean
                                    .getPackageId());
                            intentmap.put("intentPackageId",
                                    String.valueOf(configsdictBean.getPackageId()));

                            CarTypelistBean carTypelistBean = new CarTypelistBean();
                            carTypelistBean.setCarName(brandsallBean
                                    .getBrandName()
                                    + seriessdictBean.getSeriesName()
                                    + modelsdictBean.getModelName()
                                    + configsdictBean.getConfigName());
                            carTypelistBean.setCarId(brandsallBean.getBrandId()
                                    + "," + seriessdictBean.getSeriesId() + ","
                                    + modelsdictBean.getModelId() + ","
                                    + configsdictBean.getPackageId());
                            carTypelistBean.setRemark("");
                            carTypelistBeans.add(carTypelistBean);
                            lvCarSelect
                                    .setAdapter(adapter);

                            //为提交更新做参数组装
                            CarIdUpdataBean carIdUpdataBean =new CarIdUpdataBean();
                            carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                            carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                            carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));

                            carIdUpdataBean.setIntentPackage(String.valueOf(configsdictBean.getPackageId()));

                            carIdUpdataBeanList.add(carIdUpdataBean);
                        }
                    } else {
                        if (come.equals("ModelsdictBean")) {
                            modelsdictBean = (ModelsdictBean) data
                                    .getSerializableExtra("modelsdict");
                            intentModel = String.valueOf(modelsdictBean
                                    .getModelId());
                            intentmap.put("intentModelId",
                                    String.valueOf(modelsdictBean.getModelId()));

                            CarTypelistBean carTypelistBean = new CarTypelistBean();
                            carTypelistBean.setCarName(brandsallBean
                                    .getBrandName()
                                    + seriessdictBean.getSeriesName()
                                    + modelsdictBean.getModelName());
                            carTypelistBean.setCarId(brandsallBean.getBrandId()
                                    + "," + seriessdictBean.getSeriesId() + ","
                                    + modelsdictBean.getModelId());
                            carTypelistBean.setRemark("");
                            carTypelistBeans.add(carTypelistBean);
                            lvCarSelect
                                    .setAdapter(adapter);
                            //为提交更新做参数组装
                            CarIdUpdataBean carIdUpdataBean =new CarIdUpdataBean();
                            carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                            carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                            carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));


                            carIdUpdataBeanList.add(carIdUpdataBean);
                        } else if (come.equals("Carinfo_ConfigsdictBean")) {
                            modelsdictBean = (ModelsdictBean) data
                                    .getSerializableExtra("modelsdict");
                            intentModel = String.valueOf(modelsdictBean
                                    .getModelId());
                            intentmap.put("intentModelId",
                                    String.valueOf(modelsdictBean.getModelId()));
                            configsdictBean = (Carinfo_ConfigsdictBean) data
                                    .getSerializableExtra("configsdict");

                            intentPackage = String.valueOf(configsdictBean.getPackageId());
                            intentmap.put("intentPackageId",
                                    String.valueOf(configsdictBean.getPackageId()));
                            CarTypelistBean carTypelistBean = new CarTypelistBean();
                            carTypelistBean.setCarName(brandsallBean
                                    .getBrandName()
                                    + seriessdictBean.getSeriesName()
                                    + modelsdictBean.getModelName()
                                    + configsdictBean.getConfigName());
                            carTypelistBean.setCarId(brandsallBean.getBrandId()
                                    + "," + seriessdictBean.getSeriesId() + ","
                                    + modelsdictBean.getModelId() + ","
                                    + configsdictBean.getPackageId());
                            carTypelistBean.setRemark("");
                            carTypelistBeans.add(carTypelistBean);
                            lvCarSelect
                                    .setAdapter(adapter);

                            //为提交更新做参数组装
                            CarIdUpdataBean carIdUpdataBean =new CarIdUpdataBean();
                            carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                            carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                            carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));

                            carIdUpdataBean.setIntentPackage(String.valueOf(configsdictBean.getPackageId()));

                            carIdUpdataBeanList.add(carIdUpdataBean);
                        } else if (come.equals("ColorsallBean")) {
                            modelsdictBean = (ModelsdictBean) data
                                    .getSerializableExtra("modelsdict");
                            intentModel = String.valueOf(modelsdictBean
                                    .getModelId());
                            intentmap.put("intentModelId",
                                    String.valueOf(modelsdictBean.getModelId()));
                            configsdictBean = (Carinfo_ConfigsdictBean) data
                                    .getSerializableExtra("configsdict");
                            intentPackage = String.valueOf(configsdictBean
                                    .getPackageId());
                            intentmap.put("intentPackageId",
                                    String.valueOf(configsdictBean.getPackageId()));
                            colorsallBean = (ColorsallBean) data
                                    .getSerializableExtra("colorsallpojo");
                            intentColor = String.valueOf(colorsallBean
                                    .getColorId());
                            CarTypelistBean carTypelistBean = new CarTypelistBean();
                            carTypelistBean.setCarName(brandsallBean
                                    .getBrandName()
                                    + seriessdictBean.getSeriesName()
                                    + modelsdictBean.getModelName()
                                    + configsdictBean.getConfigName()
                                    + colorsallBean.getColorName());
                            carTypelistBean.setCarId(brandsallBean.getBrandId()
                                    + "," + seriessdictBean.getSeriesId()
                                    + "," + modelsdictBean.getModelId() + ","
                                    + configsdictBean.getPackageId() + ","
                                    + colorsallBean.getColorId());
                            carTypelistBean.setRemark("");
                            carTypelistBeans.add(carTypelistBean);
                            lvCarSelect
                                    .setAdapter(adapter);

                            //为提交更新做参数组装
                            CarIdUpdataBean carIdUpdataBean =new CarIdUpdataBean();
                            carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                            carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                            carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));

                            carIdUpdataBean.setIntentPackage(String.valueOf(configsdictBean.getPackageId()));
                            carIdUpdataBean.setIntentColor(String.valueOf(colorsallBean.getColorId()));

                            carIdUpdataBeanList.add(carIdUpdataBean);
                        }
                    }
                    //设置主意向车型
                    for (int j = 0; j < carIdUpdataBeanList.size(); j++) {
                        if (j==0) {
                            carIdUpdataBeanList.get(j).setIsMainIntent("10041001");
                        }else{
                            carIdUpdataBeanList.get(j).setIsMainIntent("10041002");

                        }
                    }

                    paramsCompet.add(intentmap);
                }
                break;

                // 2.竞争品牌
            case 2:
                // Stores the description and the failModelId as text; a missing id becomes "0".
                if (resultCode == 2) {
                    failModelDesc = data.getStringExtra("failModelDesc");
                    competitor = String.valueOf(data
                            .getIntExtra("failModelId", 0));

                    tvContest.setText(failModelDesc);
                }
                break;

            case 3:
                if (resultCode==Activity.RESULT_OK) {
                    etRemark.setText(data.getStringExtra("resultTest"));
                }
                break;

            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    etOtherLike.setText(data.getStringExtra("resultTest"));
                }
                break;

            // 修改备注 添加
            case 4:
                // Writes the remark into both lists at the returned position, which defaults to 0.
                if (resultCode == Activity.RESULT_OK) {
                    String remark = data.getStringExtra("remark");
                    int position = data.getIntExtra("position", 0);
                    carTypelistBeans.get(position).setRemark(remark);
                    carIdUpdataBeanList.get(position).setRemark(remark);
                    adapter.notifyDataSetChanged();
                }
                break;

            case EDUCATION_LEVEL:
                if (resultCode == Activity.RESULT_OK){
                    educationalLevel = data.getStringExtra("educationalLevel");
                    educationalLevelName = data
                            .getStringExtra("educationalLevelName");
                    tvEducationLevel.setText(educationalLevelName);
                }
                break;

            case INTRODUCE_CUSTOMER:
                if (resultCode == Activity.RESULT_OK) {
                    introducCustomerId = data
                            .getStringExtra("introducCustomerId");
                    introducCustomerName = data
                            .getStringExtra("introducCustomerName");
                    String introducCustomerPhone = data
                            .getStringExtra("introducCustomerPhone");

                    etIntroduce.setText(introducCustomerName
                            + "   " + introducCustomerPhone);
                }
                break;

            case BUY_CAR_REASON:
                if (resultCode == Activity.RESULT_OK) {

                    // A comma-separated value is split into all factors. Otherwise buyCarFactor
                    // becomes a one-element array holding the single value.
                    String result = data.getStringExtra("buyCarFactor");

                    if (result.contains(",")) {
                        buyCarFactor = data.getStringExtra("buyCarFactor")
                                .split(",");
                    } else {
                        buyCarFactor = new String[]{data.getStringExtra("buyCarFactor")};
                    }
                    // The name text is shown without its final character.
                    buyCarFactorName = data.getStringExtra("buyCarFactorName");
                    if (!TextUtils.isEmpty(buyCarFactorName)) {
                        tvBuyCarReason.setText(buyCarFactorName.substring(0,buyCarFactorName.length()-1));
                    }
                }
                break;
            case MSG_COME:
                if (resultCode == Activity.RESULT_OK) {
                    waysToRoad = data.getStringExtra("waysToRoad");
                    waysToRoadName = data.getStringExtra("waysToRoadName");
                    tvMsgCome.setText(waysToRoadName);
                }
                break;
            case BUY_CAR_USE:
                if (resultCode == Activity.RESULT_OK) {
                    buyCarUse = data.getStringExtra("buyCarUse");
                    buyCarUseName = data.getStringExtra("buyCarUseName");
                    tvBuyCarUse.setText(buyCarUseName);
                }
                break;
            case IDCARD_TYPE:
                if (resultCode == Activity.RESULT_OK) {
                    ctCode = data.getStringExtra("ctCode");
                    ctName = data.getStringExtra("ctName");
                    tvIdcardType.setText(ctName);
                }
                break;
            case COMPANY_TYPE:
                if (resultCode == Activity.RESULT_OK) {
                    enterpriseType = data.getStringExtra("enterpriseType");
                    enterpriseTypeName = data
                            .getStringExtra("enterpriseTypeName");
                    tvCompanyType.setText(enterpriseTypeName);
                }
                break;
            case INDUSTRY_TYPE:
                if (resultCode == Activity.RESULT_OK) {
                    industry = data.getStringExtra("industry");
                    industryName = data.getStringExtra("industryName");
                    tvIndusty.setText(industryName);
                }
                break;
            case OCCUPATION_TYPE:
                if (resultCode == RESULT_OK){
                    postName = data
                            .getStringExtra("postName");
                    String name = SqlLiteUtil.getTcNameByCode(EditArchievActivityTel.this,
                            postName);
                    tvOccupation.setText(name);
                }
                break;
            case DRINK_LIKE:
                if (resultCode == Activity.RESULT_OK) {

                  favoriteDrinks = data
                            .getStringExtra("favoriteDrinks");
                    favoriteDrinksName = data
                            .getStringExtra("favoriteDrinksName");
                    tvDrink.setText(favoriteDrinksName);
                }
                break;
            case PERSONAL_HOBBYS:
                if (resultCode == Activity.RESULT_OK) {
                   avocation = data
                            .getStringExtra("avocation");
                    avocationName = data
                            .getStringExtra("avocationName");
                    tvHobby.setText(avocationName);
                }
                break;

            // A new kept vehicle is appended and the list is shown in place of the add row.
            case KEEP_VEHICLE:
                if (resultCode == Activity.RESULT_OK) {
                    KeepingVehiclesDTOBean keepingVehiclesDTOBean = (KeepingVehiclesDTOBean) data.getSerializableExtra("keepingVehiclesDTO");
                    llBuyCarAready.setVisibility(View.GONE);
                    llAreadyCarType.setVisibility(View.VISIBLE);

                    lvCarAreadySelect.setVisibility(View.VISIBLE);
                    keepingVehiclesDTOBeanList.add(keepingVehiclesDTOBean);
                    lvCarAreadySelect.setAdapter(keepingVehiclesAdapter);
                }
                break;

            // The edited vehicle replaces the remembered index by removal and append. For example,
            // editing A in [A, B, C] gives [B, C, A'].
            case KEEP_VEHICLE_UPDATE:
                if (resultCode == Activity.RESULT_OK) {
                    updateKeepBean = (KeepingVehiclesDTOBean) data.getSerializableExtra("keepingVehiclesDTO");
                    llBuyCarAready.setVisibility(View.GONE);
                    llAreadyCarType.setVisibility(View.VISIBLE);

                    lvCarAreadySelect.setVisibility(View.VISIBLE);
                    keepingVehiclesDTOBeanList.remove(updatePosition);
                    keepingVehiclesDTOBeanList.add(updateKeepBean);
                    lvCarAreadySelect.setAdapter(keepingVehiclesAdapter);
                }
                break;
            // Competitors are edited the same way: the edited bean moves to the end of the list.
            case COMPEPITOR_UPDATE:
                if (resultCode == Activity.RESULT_OK) {

                    llContestCarType.setVisibility(View.VISIBLE);
                    llContest.setVisibility(View.GONE);
                    lvCarContestSelect.setVisibility(View.VISIBLE);
                    beanUpdateBean = (SelectFailModelDTOBean) data.getSerializableExtra("competitorDTO");
                    competitorDTOList.remove(updatePosition);
                    competitorDTOList.add(beanUpdateBean);
                    lvCarContestSelect.setAdapter(competeAdapter);
                }
                break;

            //竞争车
            case COMPEPITOR:
                // A new competitor is appended and its list is shown in place of the add row.
                if (resultCode == Activity.RESULT_OK) {
                    llContestCarType.setVisibility(View.VISIBLE);
                    llContest.setVisibility(View.GONE);
                    lvCarContestSelect.setVisibility(View.VISIBLE);
                    SelectFailModelDTOBean competitorDTO = (SelectFailModelDTOBean) data.getSerializableExtra("competitorDTO");
                    competitorDTOList.add(competitorDTO);
                    lvCarContestSelect.setAdapter(competeAdapter);
                }
                break;

            case CONTACT_CUSTOMER:
                // 联系人电话
                if (resultCode == 10) {
                    customerContactinfoDTOList = (List) data
                            .getSerializableExtra("data");
                    for (int i = 0; i < customerContactinfoDTOList
                            .size(); i++) {
                        if(!TextUtils.isEmpty(customerContactinfoDTOList.get(i).getIsMain()) &&
                                customerContactinfoDTOList.get(i).getIsMain().equals("10041001")){
                            etAddContact.setText(customerContactinfoDTOList.get(i).getContactName()
                                    + "   " + customerContactinfoDTOList.get(i).getContactorPhone());
                            contactName = customerContactinfoDTOList.get(i).getContactName();
                        }
                    }
                }
                break;
            case 111:
                if(RESULT_OK==resultCode) {
                   // Stores the source id, shows its name in the check color, and toggles the
                   // referral row by the name text.
                   customerFrom = data.getStringExtra("ids");
                    tvCome.setText(data.getStringExtra("clueName"));
                    tvCome.setTextColor(getResources().getColor(R.color.thread_check_false));
                    if(tvCome.getText().toString().contains("基盘推荐")){
                        llIntroduceLayout.setVisibility(View.VISIBLE);
                    }else{
                        llIntroduceLayout.setVisibility(View.GONE);
                    }
                }
                break;
            case BUSINESS_CLASSIFY:
                if(RESULT_OK==resultCode) {
                    businessClassify = data.getStringExtra("code");
                    tvBusinessClassification.setText(data.getStringExtra("name"));
                }
                break;
            case CAR_BUDGET:
                if(RESULT_OK==resultCode) {
                    carBudget = data.getStringExtra("code");
                    tvBudget.setText(data.getStringExtra("name"));
                }
                break;
            case LIKE_CONTACT_WAY:
                if(RESULT_OK==resultCode) {
                    likeContactWay = data.getStringExtra("code");
                    tvLikeContactType.setText(data.getStringExtra("name"));
                }
                break;
            case DRIVING_NUM:
                if(RESULT_OK==resultCode) {
                    drivingNumber = data.getStringExtra("code");
                    tvDriveNum.setText(data.getStringExtra("name"));
                }
                break;
            case CHILDREN_NUM:
                if(RESULT_OK==resultCode) {
                    childrenNumber = data.getStringExtra("code");
                    tvChildrenNum.setText(data.getStringExtra("name"));
                }
                break;
            case LIVE_TYPE:
                if(RESULT_OK==resultCode) {
                    liveType = data.getStringExtra("code");
                    tvResidenceType.setText(data.getStringExtra("name"));
                }
                break;
            case WORK_TYPE:
                if(RESULT_OK==resultCode) {
                    workPlaceType = data.getStringExtra("code");
                    tvWorkPlaceType.setText(data.getStringExtra("name"));
                }
                break;
            // Chosen labels are joined with a full-width comma for display and codes with ',' for
            // saving, and the final separator is dropped from each. For example, codes a and b
            // become businessAnally 'a,b'.
            case REQUEST_CODE_SJFX:
                //商机分析选择结果
                if(RESULT_OK==resultCode) {
                    Bundle selBundle = data.getExtras();
                    List<Dictdata_TCCodeBean> beanSels = (List<Dictdata_TCCodeBean>) selBundle.getSerializable(ShangJiOptionActivityDialog.selResult);
                    if (beanSels != null && beanSels.size()>0){
                        StringBuilder builderTv = new StringBuilder();
                        StringBuilder builderIds = new StringBuilder();
                        for (Dictdata_TCCodeBean bean:beanSels){
                            builderTv.append(bean.getCodeCnDesc()).append("，");
                            builderIds.append(bean.getCodeId()).append(",");
                        }
                        tvBusinessAlis.setText(builderTv.substring(0,builderTv.length()-1));
                        businessAnally = builderIds.substring(0,builderIds.length()-1);
                    }
                }
                break;
        }



    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs for tvIdcardNum edits. With certificate code 90711003 and text that
     * IDCard.IDCardValidate accepts, characters 6 to 9, 10 to 11 and 12 to 13 are shown as
     * yyyy-MM-dd. For example, '1990', '05' and '21' at those places show 1990-05-21. A
     * ParseException is only printed.
     */
    @Override
    public void afterTextChanged(Editable s) {
        try {
            if ("90711003".equals(ctCode)) {
                if (!TextUtils.isEmpty(s.toString())) {
                    //证件类型为身份证
                    if (IDCard.IDCardValidate(s.toString())) {
                        String yyyy = s.toString().substring(6, 10);
                        String MM = s.toString().substring(10, 12);
                        String dd = s.toString().substring(12, 14);
                        tvDateForBirth.setText(yyyy + "-" + MM + "-" + dd);
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据手机号查询
     *
     * @param phone 手机号
     */
    private void getSearchResult(String phone) {
        if (!NumberUtils.checkPhone(this, etPhone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        } else {
            loading.show();
            RetrofitUtils.getInstance(this).getRetrofit()
                    .create(CustomerApi.class)
                    .checkPhone(phone)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new CommonSubscriber<CheckPhoneBean>(loading,this) {
                        @Override
                        public void onNext(CheckPhoneBean result) {
                            if (result.isSuccess()) {
                                if (null != result.getData()) {
                                    if (result.getData().getExist().equals("0")) {
                                        if (!"ConversationActivity".equals(isFrom)) {
                                            Toast.makeText(EditArchievActivityTel.this, "成功", Toast.LENGTH_SHORT).show();
                                        }
                                        rbtSaveAdd.setEnabled(true);
                                        rbtSaveAdd.setSelected(true);
                                    } else if (result.getData().getExist().equals("1")) {
                                        new IosAlertDialog(EditArchievActivityTel.this).builder()
                                                .setCancelable(false)
                                                .setTitle("提示")
                                                .setMsg("该号码已绑定线索,是否要去编辑？")
                                                .setPositiveButton("确定", new View.OnClickListener() {
                                                    @Override
                                                    @SensorsDataInstrumented
                                                    public void onClick(View view) {
                                                        intent = new Intent(EditArchievActivityTel.this.getApplicationContext(), EditArchievActivityTel.class);
                                                        intent.putExtra("customerBusinessId", result.getData().getClueRecordId());
                                                        intent.putExtra("isFrom", "AddArchievActivity");
                                                        startActivity(intent);
                                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                                    }
                                                }).setNegativeButton("取消", null).show();
                                    } else if (result.getData().getExist().equals("2")) {
                                        Toast.makeText(EditArchievActivityTel.this, result.getData().getErrMsg(), Toast.LENGTH_SHORT).show();
                                        rbtSaveAdd.setEnabled(false);
                                        rbtSaveAdd.setSelected(false);
                                    } else if (result.getData().getExist().equals("3") || result.getData().getExist().equals("4")) {
                                        getCustomerById(result.getData().getClueRecordId());//根据记录id查询信息
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Toast.makeText(EditArchievActivityTel.this, e.getMessage() + "", Toast.LENGTH_SHORT).show();
                        }

                    });
        }
    }

/**
 * Applies parsed voice tags to the activity. It handles customerType, customerName, sex and mobile
 * tags by setting the matching fields and views, and holds the activity passed at construction.
 */
static class RecordDataListener implements IRecordDataListener {
    final EditArchievActivityTel activity;

    RecordDataListener(EditArchievActivityTel activity) {
        this.activity = activity;
    }

    @Override
    public void onData(VoiceChatSocktBean voiceChatSocktBean) {
        // Nothing happens for a null result or one whose tag list Judge.isEmpty reports as empty.
        if ((voiceChatSocktBean != null) && (!Judge.isEmpty(voiceChatSocktBean.getTags()))) {
            Iterator<VoiceChatSocktBean.TagsBean> it = voiceChatSocktBean.getTags().iterator();
            while (it.hasNext()) {
                VoiceChatSocktBean.TagsBean tags = it.next();
                StringBuilder sb = new StringBuilder();
                sb.append(tags.getTag_name());
                sb.append(" : ");
                sb.append(tags.getValue());
                String stringBuffer = sb.toString();
                Log.e("VoiceRecordingDialog", "回调数据>>>：" + stringBuffer);
                // Only the tab selection and customerType change here; typefaces and required
                // marks keep their previous state. Text other than the two known values clears
                // both tabs and customerType.
                if ("customerType".equals(tags.getTag_name())) {
                    if ("公司".equals(tags.getValue())) {
                        this.activity.tvPersonal.setSelected(false);
                        this.activity.tvUserCompany.setSelected(true);
                        this.activity.customerType = "15231003";
                    } else {
                        if ("个人".equals(tags.getValue())) {
                            this.activity.tvPersonal.setSelected(true);
                            this.activity.tvUserCompany.setSelected(false);
                            this.activity.customerType = "15231001";
                        } else {
                            this.activity.tvPersonal.setSelected(false);
                            this.activity.tvUserCompany.setSelected(false);
                            this.activity.customerType = "";
                        }
                    }
                }
                if ("customerName".equals(tags.getTag_name())) {
                    this.activity.etUserName.setText(tags.getValue());
                }
                // Unrecognised sex text empties gender, which makes the save's gender check fail
                // while the gender mark is visible.
                if ("sex".equals(tags.getTag_name())) {
                    if ("男".equals(tags.getValue())) {
                        this.activity.gender = "10021001";
                        this.activity.tvNo.setSelected(false);
                        this.activity.tvMale.setSelected(true);
                        this.activity.tvFemale.setSelected(false);
                    } else {
                        if ("女".equals(tags.getValue())) {
                            this.activity.gender = "10021002";
                            this.activity.tvNo.setSelected(false);
                            this.activity.tvMale.setSelected(false);
                            this.activity.tvFemale.setSelected(true);
                        } else {
                            if ("未知".equals(tags.getValue())) {
                                this.activity.gender = "10021003";
                                this.activity.tvNo.setSelected(true);
                                this.activity.tvMale.setSelected(false);
                                this.activity.tvFemale.setSelected(false);
                            } else {
                                this.activity.gender = "";
                                this.activity.tvNo.setSelected(false);
                                this.activity.tvMale.setSelected(false);
                                this.activity.tvFemale.setSelected(false);
                            }
                        }
                    }
                }
                if ("mobile".equals(tags.getTag_name())) {
                    this.activity.etPhone.setText(tags.getValue());
                }
                if ("intentionaLevel".equals(tags.getTag_name())) ;
                if ("intentionaModel".equals(tags.getTag_name())) ;
                // getRecordEnd is called inside the loop with the stored user_id value, so one
                // request goes out for each tag.
                RetrofitUtils.getInstance(this.activity).getRetrofit().create(CustomerApi.class).getRecordEnd(this.activity.sp.getString("user_id", "")).compose(RxUtils.rxSchedulerHelper()).subscribe(new RecordEndSubscriber(this, this.activity.loading, this.activity));
            }
        }
    }
}

/**
 * Reports the getRecordEnd outcome as a toast on the listener's activity: the fixed upload message
 * on success, and the error message after the base error handling. An exception without a message
 * shows the text "null".
 */
static class RecordEndSubscriber extends CommonSubscriber<BaseResponse<String>> {
    final RecordDataListener listener;

    RecordEndSubscriber(RecordDataListener listener, DialogCenterLoading loading, Context context) {
        super(loading, context);
        this.listener = listener;
    }

    @Override
    public void onNext(BaseResponse<String> stringBaseResponse) {
        Toast.makeText(this.listener.activity, "上传成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Toast.makeText(this.listener.activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
}
