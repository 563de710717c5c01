/*
 * Loads one customer's archive and lets the user edit and resubmit it. onCreate binds views and
 * listeners, then getIntentLevel fills the level grid and only on success chains doGetInfoData and
 * getCustomerById, whose data setViewWithByIdData copies into views and String code fields. Edits
 * arrive through onClick, through bottom wheel pickers built from SqlLiteUtil code dictionaries,
 * and through child activities answered in onActivityResult by request code. Entered values live
 * in those fields and in lists shared with adapters. The save button validates them,
 * judgeHaveUnfinishedOrder checks the server, and doUpDateAction posts everything as one map and
 * finishes.
 */
package com.galnovex.dms.cyx.kk.archives;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.AddCompteActivity;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.BuyCarHobbyActivityDialog;
import com.galnovex.dms.cyx.CustomerContactActivity;
import com.galnovex.dms.cyx.CustomerManagementGWActivityNew;
import com.galnovex.dms.cyx.IntentCarTypeRemarkDialog;
import com.galnovex.dms.cyx.IntroduceActivity;
import com.galnovex.dms.cyx.LikeCarTypeActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ReservedvehicleActivity;
import com.galnovex.dms.cyx.adapters.CarTypeListAdapter;
import com.galnovex.dms.cyx.adapters.CompeteAdapter;
import com.galnovex.dms.cyx.adapters.IntentLevelAdapter;
import com.galnovex.dms.cyx.adapters.KeepingVehiclesAdapter;
import com.galnovex.dms.cyx.audio.dialog.VoiceRecordingDialog;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.CarIdUpdataBean;
import com.galnovex.dms.cyx.bean.CarTypelistBean;
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.bean.ClueSourceDetailBean;
import com.galnovex.dms.cyx.bean.ColorsallBean;
import com.galnovex.dms.cyx.bean.CustomerByIdBean;
import com.galnovex.dms.cyx.bean.CustomerContactBean;
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The activity is the click listener for most rows and buttons, registered in initListener and
 * setViewWithByIdData. Its own TextWatcher methods are attached only to the ID number field, where
 * they derive the birth date from a valid ID card number.
 */
public class EditArchievActivityK extends BaseActivity implements View.OnClickListener, TextWatcher {

	// 手机号码
    @BindView(R.id.et_phone)
    EditText etPhone;
	// 用户姓名
    @BindView(R.id.et_user_name)
    EditText etUserName;
    //行业
    @BindView(R.id.ll_industry)
    LinearLayout llIndustry;
    /**
     * Industry name view; the save validation checks this text for emptiness, not the industry
     * code field.
     */
    @BindView(R.id.tv_industy)//行业类型
    TextView tvIndusty;
    //联系人
    @BindView(R.id.et_contact_name)
    EditText etContactName;
    //购车用途
    @BindView(R.id.ll_buy_car_use)
    RelativeLayout llBuyCarUse;
	// 购车用途
    @BindView(R.id.tv_buy_car_use)
    TextView tvBuyCarUse;
    @BindView(R.id.tv_buy_car_use_wsl)//  购车用途
    TextView tvBuyCarUseWsl;
    /**
     * Phone field separate from etPhone. Its own watcher in initListener toasts when an
     * 11-character value fails NumberUtils.checkPhone, and doUpDateAction sends its text as phone.
     */
    @BindView(R.id.tv_tel)
    EditText tvTel;
    //购车预算
    @BindView(R.id.ll_budget)
    LinearLayout llBudget;
	// 购车预算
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
	// 购车时间下拉框
    @BindView(R.id.tv_buy_time_select)
    TextView tvBuyTimeSelect;
    //预计购车时间段
    @BindView(R.id.ll_hope_time)
    LinearLayout llHopeTime;
	// 期望提车时间
    @BindView(R.id.tv_hope_time_select)
    TextView tvHopeTimeSelect;
    //OtherLike
    @BindView(R.id.et_other_like)
    EditText etOtherLike;
	// 购车次数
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
	//		工作单位地址
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    /**
     * Sent as eMail on save; its watcher in initListener toasts only for long addresses that fail
     * NumberUtils.isEmail.
     */
    @BindView(R.id.et_email)
    EditText etEmail;
	// 家庭地址
    @BindView(R.id.et_address)
    EditText etAddress;
	// 城市
    @BindView(R.id.tv_city)
    TextView tvCity;
    //备注
    @BindView(R.id.et_remark)
    EditText etRemark;
    /**
     * Placeholder row shown while no intent car exists; it and lvCarSelect are always toggled
     * opposite each other when the list fills or empties.
     */
    @BindView(R.id.ll_car_layout)
    LinearLayout llCarLayout;
    /**
     * Shown while the kept-vehicle list is empty, swapped with llAreadyCarType and
     * lvCarAreadySelect once entries exist and restored when the last one is deleted.
     */
    @BindView(R.id.ll_buy_car_aready)
    LinearLayout llBuyCarAready;
	// 已购车信息布局
    @BindView(R.id.ll_buy_car_aready_layout)
    LinearLayout llBuyCarAreadyLayout;
	// 已购车品牌输入框
    @BindView(R.id.tv_buy_car_aready)
    TextView tvBuyCarAready;
    @BindView(R.id.lv_car_aready_select)
    MyListView lvCarAreadySelect;//已有车型
    @BindView(R.id.ll_aready_car_type)
    LinearLayout llAreadyCarType;
    /**
     * Tapping opens CustomerContactActivity with the current contact list; etAddContact shows the
     * main contact as name and phone.
     */
    @BindView(R.id.ll_add_contact)
    LinearLayout llAddContact;
    @BindView(R.id.et_add_contact)
    TextView etAddContact;
    /**保有车辆*/
    private KeepingVehiclesAdapter keepingVehiclesAdapter;//已有车型列表
    /**
     * 性别
     **/
    String gender;
    /**
     * Brand from the last intent-car result. Every intent-car branch of onActivityResult reads it,
     * so a request-0 result must carry the brandsall extra.
     */
    private BrandsallBean brandsallBean;
    //难点
    private String buyCarFactorName;
	// 购车用途
    private String buyCarUse;
    /**
     * Display name for buyCarUse, set only by the picker or the BUY_CAR_USE result and sent as
     * buyCarUseName.
     */
    private String buyCarUseName;
    //车型
    private CarTypeListAdapter adapter;
    @BindView(R.id.ll_add_car_type)
    LinearLayout llAddCarType;
    /**
     * Colour from the last intent-car result that reached colour depth; its id also becomes
     * intentColor.
     */
    private ColorsallBean colorsallBean;
    @BindView(R.id.ll_contest)
    LinearLayout llContest;
    @BindView(R.id.lv_car_contest_select)
    MyListView lvCarContestSelect;//竞争车型列表
	// 市场竞品
    @BindView(R.id.tv_contest)
    TextView tvContest;
    @BindView(R.id.ll_contest_car_type)
    LinearLayout llContestCarType;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_more)//  更多选择
    LinearLayout llMore;
    /**
     * Tapping toggles llMore between visible and gone, showing or hiding the extra fields.
     */
    @BindView(R.id.re_more_isvisible)
    RelativeLayout reMoreIsvisible;
    //意向等级
    @BindView(R.id.list_level_popup)
    MyGridView listLevelPopup;
    /**
     * Tracks the checked cell of the level grid; both a user tap and the loaded intent level call
     * setChecked on it.
     */
    private IntentLevelAdapter levelAdapter;
    @BindView(R.id.ll_occupation)
    LinearLayout llOccupation;
    @BindView(R.id.tv_occupation)
    TextView tvOccupation;
	// 兴趣爱好
    @BindView(R.id.tv_hobby)//        个人爱好
    TextView tvHobby;
    @BindView(R.id.ll_hobby)
    LinearLayout llHobby;
    @BindView(R.id.lv_car_select)
    MyListView lvCarSelect;
    @BindView(R.id.ll_company_type)
    LinearLayout llCompanyType;
	// 公司类型
    @BindView(R.id.tv_company_type)//  企业性质
    TextView tvCompanyType;
	// 已购车年份输入框
    @BindView(R.id.tv_buy_car_year)
    EditText tvBuyCarYear;
	// 是否购买第一辆车
    @BindView(R.id.tv_first)//首购
    TextView tvFirst;
	// 是否购买第二辆车
    @BindView(R.id.tv_agin)//      增购
    TextView tvAgin;
    /**
     * Third buy-type option, code 70151003, which like 70151002 shows the kept-vehicle area.
     */
    @BindView(R.id.tv_repalce)
    TextView tvRepalce;
    @BindView(R.id.ll_media_like)
    LinearLayout llMediaLike;
    @BindView(R.id.tv_media_like)
    TextView tvMediaLike;
    @BindView(R.id.ll_buy_car_reason)
    LinearLayout llBuyCarReason;
	// 购车原因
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
    /**
     * Disabled in onCreate whenever the caller sets carAllocationConfirmation.
     */
    @BindView(R.id.tv_phone_sign)
    TextView tvPhoneSign;
	//			线索来源备注
    @BindView(R.id.tv_come_remark)
    EditText tvComeRemark;
    /**
     * Its visibility is the save rule for gender: visible for personal customers, where a gender
     * is required, and invisible for company customers.
     */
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
	// 女
    @BindView(R.id.tv_female)
    TextView tvFemale;
    private Map<String, String> intentmap = new HashMap<>();          //存储意向品牌、车系、车型、配置、颜色
    // 客户类型
    String customerType = "15231001";
    // 意向信息
    private String intentBrand="";
    /**
     * Intent ids start empty, are overwritten from the loaded record when non-empty and again by
     * each intent-car result, and are sent as the top-level intent fields beside the full
     * intentDTOList.
     */
    private String intentSeries="";
    private String intentModel="";
    private String intentPackage="";
    private String intentColor="";
    private String intentLevel="";    // 意向等级
    private String buyType="";        // 购车类型
    private String paymentMethod="";  // 订车方式
    /**
     * Display rows for the intent-car list. Index i here and index i in carIdUpdataBeanList
     * describe the same car: every add, delete and remark update touches both at the same
     * position, so they must keep the same length and order.
     */
    private List<CarTypelistBean> carTypelistBeans = new ArrayList<>();

    /**
     * Each intent-car result appends intentmap to this list; it is the same map instance every
     * time, so every entry reflects the latest values put into it.
     */
    private List<Map<String, String>> paramsCompet = new ArrayList<>();
    private CompeteAdapter competeAdapter;//竞争车型列表
    /**
     * Competitor id from the request-2 result, stored as text; a missing failModelId extra gives
     * "0".
     */
    private String competitor;//购车分析竞品车型
    // 难点
    private String[] buyCarFactor = new String[]{};

    /**
     * Birthday as epoch milliseconds in text. It starts empty, is taken from the loaded record,
     * and is recomputed from tvDateForBirth just before saving.
     */
    private String birthday = "";
    /**
     * Latest full text of etPhone, written by its watcher on every change.
     */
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

    // indexes of the selected province, city and area
    private int[] provinceCityAreaIndexes;
    /**
     * Labels for the customer-class picker, rebuilt by initCustomerClass for the chosen customer
     * type; it stays null until that method first runs.
     */
    private ArrayList<String> customerClassList;//大客户分类
    /**
     * Maps each class label to its code; two entries with the same label would keep only the later
     * code.
     */
    private Map<String, String> customerClassMap;
    /**
     * Chosen class code; empty means none, which changeIndustryXingVisible treats as no industry
     * requirement for personal customers.
     */
    private String customerClassCode = "";//客户分类
    /**
     * Visibility here is both display and rule: the save requires a type and sends bigCustomerType
     * only while this row is visible.
     */
    @BindView(R.id.layout_customer_class)
    RelativeLayout layoutCustomerClass;
	//		客户分类
    @BindView(R.id.tv_customer_class)
    TextView tvCustomerClass;
    @BindView(R.id.layout_customer_type)
    RelativeLayout layoutCustomerType;
	//		客户类型
    @BindView(R.id.tv_customer_type)
    TextView tvCustomerType;
    //保存并新建
    @BindView(R.id.rbt_save_add)
    TextView rbtSaveAdd;
    /**
     * Visible for company customers; while visible the save requires a main contact in
     * etAddContact.
     */
    @BindView(R.id.contact_xing)
    TextView contactXing;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Request codes for startActivityForResult. onActivityResult compares against them along with
     * the literal codes 0, 2, 3, 4, 100, 111 and 222, so any new code must differ from all of
     * these.
     */
    private  static  int PERSONAL_HOBBYS = 16;
    //购车原因
    private  static  int BUY_CAR_REASON = 13;
    private static int COMPEPITOR = 18;//添加竞品车型
    private  static  int COMPEPITOR_UPDATE = 21;
    private static int CONTACT_CUSTOMER = 19;//联系人
    private  static  int KEEP_VEHICLE_UPDATE = 20;
    private  static  int EDUCATION_LEVEL = 5;
    private  static  int DRINK_LIKE = 8;
    private  static  int INTRODUCE_CUSTOMER = 7;
    //购车用途
    private  static  int BUY_CAR_USE = 14;

    private static int KEEP_VEHICLE = 17;//选择保有车辆
    private  static  int BUSINESS_CLASSIFY = 23;


    private  static  int CAR_BUDGET = 24;
    private  static  int LIKE_CONTACT_WAY = 25;
    private  static  int DRIVING_NUM = 26;


    //首次到访方式
    private  static  int MSG_COME = 15;
    private  static  int INDUSTRY_TYPE = 11;
    private Intent intent;
    private  static  int IDCARD_TYPE = 9;
    private  static  int OCCUPATION_TYPE = 12;
    private  static  int COMPANY_TYPE = 10;
    /**
     * Holds the kept vehicle being edited and then the edited copy returned under
     * KEEP_VEHICLE_UPDATE.
     */
    private KeepingVehiclesDTOBean updateKeepBean;
    /**
     * Index of the row opened for editing. The kept-vehicle list and the competitor list both use
     * it, so it is only meaningful for whichever edit screen was opened last.
     */
    private int updatePosition;
    /**
     * 潜客编号
     */
    private String potentialCustomersId;
    /**
     * Code of the daily passenger count; a loaded value of "0" is treated as unset and leaves this
     * field untouched.
     */
    private String drivingNumber;//在途驾龄
    private  static  int LIVE_TYPE = 28;
    private  static  int WORK_TYPE = 29;
    /**
     * 企业性质name
     */
    private String enterpriseTypeName;
    /**
     * 行业名称
     */
    private String industryName;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.re_contact)
    LinearLayout reContact;
    /**
     * Id passed in by the caller; both detail requests in the load chain use it.
     */
    private String customerBusinessId;
    private Carinfo_ConfigsdictBean configsdictBean;
    private SeriessdictBean seriessdictBean;
    private ModelsdictBean modelsdictBean;
    /**
     * Intent reused for the child screens launched for results from this activity.
     */
    private Intent intent2;
    private static int BUY_CAR_HOBBY = 6;
    /**
     * 行业code
     */
    private String industry;
    private String introducCustomerName;
    /**
     * 熟人推荐客户编号
     */
    private String introducCustomerId;
    /**
     * Receiving consultant from the loaded record, sent back unchanged on save.
     */
    private String consultant;//接待人员
    /**
     * 教育程度
     */
    private String educationalLevelName;
    /**
     * 教育程度code
     */
    private String educationalLevel;

    private String avocationName;
    /**
     * 爱好
     */
    private String avocation;
    /**
     * 企业性质code
     */
    private String enterpriseType;
    /**
     * Order type from the launching intent. The exact value 65181007 locks identity fields in
     * onCreate, and any value of 65181006 or more makes the intent-car list read-only in
     * setIntentCarToList, where it must parse as a long.
     */
    private String orderType;
    /**
     * Competitor being edited, later replaced by the COMPEPITOR_UPDATE result.
     */
    private SelectFailModelDTOBean beanUpdateBean;
    private String failModelDesc;//购车分析竞品车名称
    /**
     * 婚姻状况
     */
    private String maritalStatus;
    /**
     * Sent as taskId in the save map.
     */
    private String taskId;
    /**
     * Text of etPhone before the latest change, captured by its watcher.
     */
    private String beforePhone;
    /**
     * Text of tvTel before the latest change; the watcher compares against it so an unchanged
     * 11-character number does not toast again.
     */
    private String beforeTel;
    /**
     * Text of etEmail before the latest change; the email watcher toasts only when the new text
     * differs from this.
     */
    private String beforeEmail;

    /**
     * Caller flag; when true onCreate disables tvPhoneSign.
     */
    private boolean carAllocationConfirmation;

    /**
     * 所在省
     */
    private String province;
    /**
     * 所在市
     */
    private String city;
    /**
     * 所在县
     */
    private String area;
    /**
     * Filled from the trimmed etAddress text at save time.
     */
    private String address;
    private String liveType;//住宅类型

    private String workPlaceType;//单位类型
    /**
     * Code of the first-visit channel, from the loaded record or from the request-222 and MSG_COME
     * results; sent as waysToRoad.
     */
    private String waysToRoad;
    private String waysToRoadName;


    /**
     * Entries for the company-name picker; each code must be a comma pair whose first part is the
     * company id and second part the company code.
     */
    private List<ZdzCustomerBean.DataBean> zdzCustomerList = new ArrayList<>();
    /**
     * Company id sent as generalApplicationId while the company-name row is visible; reSetZdz
     * empties it.
     */
    private String zdzCompanyId;

    /**
     * Main contact's name, taken from the contact flagged main or, at save, from the first contact
     * when still empty.
     */
    private String contactName; //联系人姓名

    // 业务分类
    private String businessClassify;
    // 购车预算
    private String carBudget;//预算

    private String likeContactWay;//喜欢的联系方式

    /**
     * Name of the chosen certificate type, set only by the picker or the IDCARD_TYPE result and
     * sent as ctName.
     */
    private String ctName;
	//证件类型编码
    private String ctCode;
    /**
     * 职位(岗位)
     */
    private String postName;

    /**
     * 竞争对手信息
     */
    private List<SelectFailModelDTOBean> competitorDTOList = new ArrayList<>();//竞争车型
    /**
     * Intent levels shown in listLevelPopup; filled before the customer record loads so
     * setViewWithByIdData can mark the saved level.
     */
    private List<IntentLevelBean.DataBean> levelBeanList = new ArrayList<>();

    /**
     * Guards against double submission: set true as doUpDateAction starts and after success, and
     * reset false on a failed response or error so the user can retry.
     */
    private boolean rbtSaveAddIsClick = false;

    /**
     * Big-customer type code; chooseVipClass clears it for category 78451001, which also hides the
     * type and class rows.
     */
    private String customerTypeCode = "";//客户类型

    @BindView(R.id.aaa_tv_voice_convert)//语音输入
    TextView aaaTvVoiceConvert;
	//			推荐人
    @BindView(R.id.et_introduce)
    TextView etIntroduce;
	// 家庭人数
    @BindView(R.id.et_number_of_family)
    EditText etNumberOfFamily;
    @BindView(R.id.et_qq)
    EditText etQq;
	// 联系人微信
    @BindView(R.id.et_wechat)
    EditText etWechat;
    /**
     * Star whose visibility makes the industry required for personal customers in the save
     * validation.
     */
    @BindView(R.id.industry_xing)
    TextView industryXing;
	// 意向级别线性布局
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
    /**
     * Looked up by findViewById rather than bound; onCreate disables it for the locking order
     * type.
     */
    private LinearLayout ll_vip_class;
	// 支付方式全款
    @BindView(R.id.tv_all)//        全款
    TextView tvAll;
	// 行业分类
    @BindView(R.id.tv_business_classification)
    TextView tvBusinessClassification;
    @BindView(R.id.tv_buy_type_sign)
    TextView tvBuyTypeSign;
	// 是否有孩子
    @BindView(R.id.tv_children_no)
    TextView tvChildrenNo;
    @BindView(R.id.tv_children_yes)
    TextView tvChildrenYes;
    /**
     * Shows the VIP category name; the save refuses to continue while it is empty.
     */
    @BindView(R.id.tv_class)
    TextView tvClass;
	//		线索来源
    @BindView(R.id.tv_come)
    TextView tvCome;
    /**
     * 生日
     */
    @BindView(R.id.tv_date_for_birth)
    TextView tvDateForBirth;
	// 饮酒偏好
    @BindView(R.id.tv_drink)//钟爱饮料
    TextView tvDrink;
	// 行驶里程
    @BindView(R.id.tv_drive_num)//  日常驾乘人数
    TextView tvDriveNum;
	// 教育水平
    @BindView(R.id.tv_education_level)//教育程度
    TextView tvEducationLevel;
	// 家庭年收入
    @BindView(R.id.tv_family_income)
    TextView tvFamilyIncome;
	//证件号
    @BindView(R.id.tv_idcard_num)
    EditText tvIdcardNum;
    /**
     * The save checks this text, not ctCode, to decide whether a certificate type was chosen.
     */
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
    /**
     * Third gender option, code 10021003, also selected by default when the record has no gender.
     */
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

    /**
     * Clue source id, sent as both clueSourceId and customerFrom.
     */
    private String customerFrom;
    /**
     * Data type of the clue source from clueSourceDetail, or empty when the record or response has
     * none.
     */
    private String dataType;
    /**
     * 家庭收入
     */
    private String familyIncomeCode;
    /**
     * 爱喝的酒水
     */
    private String favoriteDrinks;
    private String favoriteDrinksName;
    private String haveChildren;//是否有子女
    /**
     * 媒体偏好
     */
    private String mediaLikeCode;
    private String mobilePhone;
    private String openId;
    private String remark;
    /**
     * 是否抽烟
     */
    private String smokingOrNot;
    /**
     * Big-customer category code; 78451001 hides the type and class rows. Sent as vSalesPcFlag.
     */
    private String vipClassCode;//vip分类代码

    // 省市区选择控件，首次使用时创建
    public final Lazy<ProvinceCityAreaView> provinceCityAreaView = new Lazy<ProvinceCityAreaView>() {
        // Passes this activity and 0 to the ProvinceCityAreaView constructor; the ll_user_city
        // click is the only caller of get() in this class.
        @Override
        protected ProvinceCityAreaView onCreate() {
            return new ProvinceCityAreaView(EditArchievActivityK.this, 0);
        }
    };
    /**
     * 保有车辆信息
     */
    private List<KeepingVehiclesDTOBean> keepingVehiclesDTOBeanList = new ArrayList<>();//已有车型
    /**
     * 联系信息列表
     **/
    private List<CustomerContactBean.DataBean> customerContactinfoDTOList = new ArrayList<>();
    /**
     * Request payload for intent cars, sent as intentDTOList. Row taps and deletes leave exactly
     * one entry flagged 10041001 as main while the list is non-empty.
     */
    private List<CarIdUpdataBean> carIdUpdataBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which fills every @BindView field; all
        // later view access depends on this order.
        setContentView(R.layout.add_archiev_activity_k);
        ButterKnife.bind(this);
        /**
         * 加载常用的控件对象
         **/
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        // An adapter over carTypelistBeans is made here, but initListener replaces it with a new
        // instance over the same list, and only that later one gets item listeners and is set on
        // lvCarSelect.
        adapter = new CarTypeListAdapter(carTypelistBeans, this);
        llIntroduceLayout.setVisibility(View.VISIBLE);
        // Disabled, so the click listener added in initListener gets no taps on this row.
        llIntroduce.setEnabled(false);
        //特定订单类型下锁定证件、手机号、姓名和会员等级
        orderType = getIntent().getStringExtra("orderType");
        // Only the exact order type 65181007 disables the ID type, ID number, phone, name and VIP
        // class controls; other or missing order types leave them enabled.
        ll_vip_class = (LinearLayout) findViewById(R.id.ll_vip_class);
        Log.e("Satan", "订单编辑页面orderType为"+orderType);
        if (!TextUtils.isEmpty(orderType)) {
            if ("65181007".equals(orderType)) {
                llIdcardType.setEnabled(false);
                tvIdcardNum.setEnabled(false);
                etPhone.setEnabled(false);
                etUserName.setEnabled(false);
                ll_vip_class.setEnabled(false);
            }
        }
        customerBusinessId = getIntent().getStringExtra("customerBusinessId");
        carAllocationConfirmation = getIntent().getBooleanExtra("carAllocationConfirmation", false);
        // tvPhoneSign stays disabled for the whole screen when the caller sets
        // carAllocationConfirmation.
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
        tvBuyTypeSign.setText("购买类型");
        tvTitle.setText("编辑客户");
        // Binds the inherited date picker to the buy-time view before any tap; the ll_buy_time and
        // ll_hope_time clicks rebind it to their own view each time.
        getTimerPickerNoHour(tvBuyTimeSelect);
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

        // Listeners are set after the views are prepared and before any data returns; initListener
        // also builds the competitor and kept-vehicle adapters that the load later attaches.
        initListener();
    }


    private int[] classRangeIndexes;

    /**
     * Clears the list first so repeated calls do not duplicate entries, then appends the server's
     * companies when the response succeeds and carries data; an empty result leaves zdzCompanyName
     * doing nothing.
     */
    private void getZdzCompanyName() {
        zdzCustomerList.clear();
        CustomerApi customerApi = RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class);
        customerApi.getZdzCompanyName()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ZdzCustomerBean>(loading, this) {
                    @Override
                    public void onNext(ZdzCustomerBean temp) {
                        if (temp.isSuccess()) {
                            if (temp.getData() != null) {
                                zdzCustomerList.addAll(temp.getData());
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.tv_zdz_company_name)
    public void zdzCompanyName() {
        // With no companies loaded the tap does nothing, so no empty picker is shown.
        if (zdzCustomerList.size() == 0) {
            return;
        }
        ArrayList<String> mDatas = new ArrayList<>();
        for (int i = 0; i < zdzCustomerList.size(); i++) {
            mDatas.add(zdzCustomerList.get(i).getName());
        }
        BottomUIUtils.alertBottomWheelOption(this, "公司名称", mDatas, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int postion) {
                // Splits the chosen code on commas: for code "A,B" the id becomes A and the shown
                // company code B. The buy-car code is then fetched with that company code and the
                // current phone text.
                zdzCompanyId = zdzCustomerList.get(postion).getCode().split(",")[0];
                tvZdzCompanyCode.setText(zdzCustomerList.get(postion).getCode().split(",")[1]);
                tvZdzCompanyName.setText(zdzCustomerList.get(postion).getName());
                getZdzBuyCarCode(tvZdzCompanyCode.getText().toString(), etPhone.getText().toString());
            }
        });


    }

    /**
     * Fills the buy-car code for a company code and phone; a failed response or missing data
     * clears the field instead of keeping an older code.
     */
    private void getZdzBuyCarCode(String cusCode, String phone) {
        CustomerApi customerApi = RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class);
        customerApi.getZdzBuyCarCode(cusCode, phone)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ZdzBuyCarCodeBean>(loading, this) {
                    @Override
                    public void onNext(ZdzBuyCarCodeBean temp) {
                        if (temp.isSuccess() && temp.getData() != null) {
                            tvZdzBuyCarCode.setText(temp.getData().getPurchaseCode());
                        } else {
                            tvZdzBuyCarCode.setText("");
                        }
                    }
                });
    }

    /**
     * Fills company name, company code, buy-car code and company id together from one response;
     * nothing changes on failure or missing data.
     */
    private void getZdzInfo(String spcCusCode) {
        CustomerApi customerApi = RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class);
        customerApi.getZdzInfo(spcCusCode).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<ZdzCustomerCompanyBean>(loading, this) {
            @Override
            public void onNext(ZdzCustomerCompanyBean temp) {
                if (temp.isSuccess()) {
                    if (temp.getData() != null) {
                        tvZdzCompanyName.setText(temp.getData().getSpcCusname());
                        tvZdzCompanyCode.setText(temp.getData().getCustomerCode());
                        tvZdzBuyCarCode.setText(temp.getData().getPurchaseCode());
                        zdzCompanyId = temp.getData().getGeneralApplicationId();
                    }
                }
            }
        });
    }

    /**
     * Clears the company id and texts and hides the three rows. Because doUpDateAction sends
     * generalApplicationId and purchaseCode only while the name row is visible, a reset also keeps
     * them out of the save.
     */
    private void reSetZdz() {
        zdzCompanyId = "";
        tvZdzCompanyCode.setText("");
        tvZdzCompanyName.setText("");
        tvZdzBuyCarCode.setText("");
        layoutZdzCompanyName.setVisibility(View.GONE);
        layoutZdzCompanyCode.setVisibility(View.GONE);
        layoutZdzBuyCarCode.setVisibility(View.GONE);
    }

    /**
     * Request 100 returns resultTest, which onActivityResult writes into etOtherLike.
     */
    @OnClick(R.id.tv_other_like)
    public void otherLike() {
        Intent intent = new Intent(this, BaiDuOcrSpeechActivity.class);
        startActivityForResult(intent, 100);
    }

    /**
     * 大客户类别
     */
    @OnClick(R.id.layout_choose_vip_class)
    public void chooseVipClass() {
        // Reads dictionary 7845 and drops code 78451003, building the wheel labels and a
        // label-to-code map from the rest.
        List<Dictdata_TCCodeBean> list = SqlLiteUtil.getTcCodeListByType(this, "7845");
        ArrayList<String> customerTypeList = new ArrayList<>();
        Map<String, String> typeMap = new HashMap<>();
        //此处特殊处理  剔除78451003
        for (int i = 0; i < list.size(); i++) {
            if (!"78451003".equals(list.get(i).getCodeId())) {
                customerTypeList.add(list.get(i).getCodeCnDesc());
                typeMap.put(list.get(i).getCodeCnDesc(), list.get(i).getCodeId());
            }
        }
        BottomUIUtils.alertBottomWheelOption(EditArchievActivityK.this, "大客户类别", customerTypeList, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int postion) {
                // Choosing 78451001 clears and hides both big-customer rows, resets the company
                // data and recomputes the industry star; any other choice shows the type row, and
                // the class row only when a type is already chosen.
                vipClassCode = typeMap.get(customerTypeList.get(postion));
                tvClass.setText(customerTypeList.get(postion));
                if ("78451001".equals(vipClassCode)) {
                    customerTypeCode = "";
                    tvCustomerType.setText("");
                    layoutCustomerType.setVisibility(View.GONE);
                    layoutCustomerClass.setVisibility(View.GONE);
                    customerClassCode = "";
                    reSetZdz();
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
     * 大客户类型
     */
    @OnClick(R.id.layout_choose_customer_type)
    public void chooseCustomerType() {
        // Lists dictionary 6708 in full as the type choices.
        List<Dictdata_TCCodeBean> list = SqlLiteUtil.getTcCodeListByType(this, "6708");
        ArrayList<String> customerTypeList = new ArrayList<>();//客户类型
        Map<String, String> typeMap = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            customerTypeList.add(list.get(i).getCodeCnDesc());
            typeMap.put(list.get(i).getCodeCnDesc(), list.get(i).getCodeId());
        }
        BottomUIUtils.alertBottomWheelOption(EditArchievActivityK.this, "大客户类型", customerTypeList, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int postion) {
                // A new type invalidates the old class and company data, so both are cleared and
                // initCustomerClass rebuilds the class choices for this type before the class row
                // is used.
                customerTypeCode = typeMap.get(customerTypeList.get(postion));
                tvCustomerType.setText(customerTypeList.get(postion));
                layoutCustomerClass.setVisibility(View.VISIBLE);
                reSetZdz();
                tvCustomerClass.setText("");
                customerClassCode = "";
                initCustomerClass(customerTypeCode);
            }
        });
    }

    /**
     * Picks a contiguous slice of dictionary 6709 for the type code. For 67081002, start 11 and
     * end 14 give entries 11, 12 and 13; 67081006 keeps end 26 and takes only entry 25; an unknown
     * code sets end 0, so the loop adds nothing.
     */
    private void initCustomerClass(String code) {
        // range [start, end) of the "6709" entries that belong to the selected type
        int start = 0;
        int end = 26;
        switch (code) {
            case "67081001":
                end = 11;
                break;
            case "67081002":
                end = 14;
                start = 11;
                break;
            case "67081003":
                end = 18;
                start = 14;
                break;
            case "67081004":
                end = 24;
                start = 18;
                break;
            case "67081005":
                end = 25;
                start = 24;
                break;
            case "67081006":
                start = 25;
                break;
            // This type reads index 26, so the dictionary must hold at least 27 entries; every
            // other type needs at most 26.
            case "67081007":
                end = 27;
                start = 26;
                break;
            default:
                end = 0;
                break;
        }
        List<Dictdata_TCCodeBean> list = SqlLiteUtil.getTcCodeListByType(this, "6709");
        customerClassList = new ArrayList<>();//客户分类
        customerClassMap = new HashMap<>();
        // An empty dictionary returns early, leaving the freshly created list and map empty rather
        // than null.
        if (list.size() == 0) {
            return;
        }
        for (int i = start; i < end; i++) {
            customerClassList.add(list.get(i).getCodeCnDesc());
            customerClassMap.put(list.get(i).getCodeCnDesc(), list.get(i).getCodeId());
        }


    }

    /**
     * 大客户分类
     */
    @OnClick(R.id.layout_choose_customer_class)
    public void chooseCustomerClass() {
        // Shows the labels prepared by initCustomerClass, so a type must have been chosen or
        // loaded first; the chosen class then decides the industry star.
        BottomUIUtils.alertBottomWheelOption(EditArchievActivityK.this, "大客户分类", customerClassList, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int postion) {
                customerClassCode = customerClassMap.get(customerClassList.get(postion));
                tvCustomerClass.setText(customerClassList.get(postion));
                changeIndustryXingVisible();
            }
        });
    }

    /**
     * Company customers always get the industry star. For personal ones it shows only when
     * customerClassCode matches one of dictionary 6709 entries 9 through 17, the range subList(9,
     * 18) covers, which needs at least 18 entries. With no class code the star is hidden.
     */
    private void changeIndustryXingVisible() {
        if (tvUserCompany.isSelected()) {
            industryXing.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.isEmpty(customerClassCode)) {
                industryXing.setVisibility(View.INVISIBLE);
            } else {
                boolean shown = false;
                List<Dictdata_TCCodeBean> list = SqlLiteUtil.getTcCodeListByType(this, "6709");
                List<Dictdata_TCCodeBean> IndustryCustomerClassList = null;
                if (list != null) {
                    IndustryCustomerClassList = list.subList(9, 18);
                }
                if (IndustryCustomerClassList != null && IndustryCustomerClassList.size() > 0) {
                    for (int i = 0; i < IndustryCustomerClassList.size(); i++) {
                        if (customerClassCode.equals(IndustryCustomerClassList.get(i).getCodeId())) {
                            shown = true;
                            break;
                        }
                    }
                    if (shown) {
                        industryXing.setVisibility(View.VISIBLE);
                    } else {
                        industryXing.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Clears then refills the level list from the server with fixed query codes 1611 and 70661001,
     * refreshes the grid, and only then requests the customer detail; a failed or empty response
     * stops the load, so the form stays unfilled.
     */
    private void getIntentLevel() {
        levelBeanList.clear();
        CustomerApi customerApi = RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class);
        customerApi.intentLevel("1611", "70661001")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<IntentLevelBean>(loading, this) {
                    @Override
                    public void onNext(IntentLevelBean temp) {
                        if (temp.isSuccess()) {
                            if (temp.getData() != null) {
                                for (int i = 0; i < temp.getData().size(); i++) {
                                    levelBeanList.add(temp.getData().get(i));
                                }
                                levelAdapter.notifyDataSetChanged();
                                doGetInfoData(customerBusinessId);
                            }
                        }
                    }
                });
    }


    /***
     * 获取客户意向信息
     */

    private void doGetInfoData(String businessId) {
        // Requests the customer detail as a gate: only its success and data presence are checked,
        // and a successful response with data leads to getCustomerById for the same id, which
        // fills the form.
        CustomerApi customerApi = RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class);
        customerApi.potentialCustomerDetail(businessId, "").compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CustomerInfoDetailBean>(loading, this) {
                    @Override
                    public void onNext(CustomerInfoDetailBean customerInfoDetailBean) {
                        if (customerInfoDetailBean == null || customerInfoDetailBean.getData() == null) {
                            return;
                        }
                        if (customerInfoDetailBean.isSuccess()) {
                            getCustomerById(businessId);
                        }
                    }
                });
    }

    private void getCustomerById(String customerId) {
        // Shows the loading dialog before the request; the same dialog is handed to
        // CommonSubscriber.
        loading.show();
        CustomerApi customerApi = RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class);
        customerApi.getCustomerById(customerId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CustomerByIdBean>(loading, this) {
                    @Override
                    public void onNext(CustomerByIdBean temp) {
                        if (temp.isSuccess()) {
                            if (temp.getData() != null) {
                                // The returned business id becomes potentialCustomersId, sent back
                                // on save to identify the record.
                                potentialCustomersId = temp.getData().getCostomerBusinessId();
                                setViewWithByIdData(temp.getData());
                            }
                        }
                    }
                });
    }

    /**
     * Looks up the clue source. A non-empty dataType is stored and the clue name, when present,
     * replaces tvCome's text; an empty dataType is stored as empty and the text stays.
     */
    private void getClueComeCanClick(String sourceId) {
        CustomerApi customerApi = RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class);
        customerApi.clueSourceDetail(sourceId).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<ClueSourceDetailBean>(loading, this) {
            @Override
            public void onNext(ClueSourceDetailBean temp) {
                if (temp.isSuccess()) {
                    if (temp.getData() != null) {
                        if (!TextUtils.isEmpty(temp.getData().getDataType())) {
                            dataType = temp.getData().getDataType();
                            if (!TextUtils.isEmpty(temp.getData().getClueName())) {
                                tvCome.setText(temp.getData().getClueName());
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
	 * Copies the loaded record into views and code fields. Most fields are written only when the
	 * value is non-empty, so blank server values keep the screen defaults. The level list and the
	 * list adapters must already exist, which the load order guarantees. Null input does nothing.
	 */
	@SuppressLint("SetTextI18n")
	private void setViewWithByIdData(final CustomerByIdBean.DataBean dataForClueExhibitionBean){
		if (dataForClueExhibitionBean != null) {
			// Name, phone and gender are locked once a record loads, so they keep the server
			// values.
			etUserName.setEnabled(false);
			etPhone.setEnabled(false);

			tvNo.setEnabled(false);
			tvMale.setEnabled(false);
			tvFemale.setEnabled(false);

			// The ID type and city rows get their click listener only here, so taps on them before
			// data loads do nothing.
			llIdcardType.setOnClickListener(this);
			llUserCity.setOnClickListener(this);
			//顾问
			consultant = dataForClueExhibitionBean.getConsultant();
			//公司名称
			etCompanyName.setText(dataForClueExhibitionBean.getVworkcompany());
			// 单位地址
			etCompanyAddress.setText(dataForClueExhibitionBean.getVgroupaddress());
			//---兴趣爱好
			etOtherLike.setText(dataForClueExhibitionBean.getVhabbydesc());
			//客户类型
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getvSalesPcFlag())) {
				// The category code is stored only when non-empty; otherwise vipClassCode keeps
				// its previous value.
				tvClass.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityK.this, dataForClueExhibitionBean.getvSalesPcFlag()));
				vipClassCode = dataForClueExhibitionBean.getvSalesPcFlag();
			}
			// Category 78451001 hides both big-customer rows. Otherwise the type and, if present,
			// class are restored, and initCustomerClass rebuilds the class choices so the class
			// picker works without choosing the type again.
			if ("78451001".equals(vipClassCode)){
				layoutCustomerType.setVisibility(View.GONE);
				layoutCustomerClass.setVisibility(View.GONE);
			}else if (!TextUtils.isEmpty(dataForClueExhibitionBean.getBigCustomerType())){
				tvCustomerType.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityK.this, dataForClueExhibitionBean.getBigCustomerType()));
				customerTypeCode = dataForClueExhibitionBean.getBigCustomerType();
				layoutCustomerType.setVisibility(View.VISIBLE);
				//客户分类
				if (!TextUtils.isEmpty(dataForClueExhibitionBean.getBigCustomerClassify())){
					tvCustomerClass.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityK.this, dataForClueExhibitionBean.getBigCustomerClassify()));
					customerClassCode = dataForClueExhibitionBean.getBigCustomerClassify();
					initCustomerClass(customerTypeCode);
					layoutCustomerClass.setVisibility(View.VISIBLE);
				}
			}
            //媒体喜好
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getvMedia())) {
				tvMediaLike.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityK.this, dataForClueExhibitionBean.getvMedia()));
				mediaLikeCode = dataForClueExhibitionBean.getvMedia();
			}
			if (dataForClueExhibitionBean.getCustomerName() != null) {
				etUserName.setText(dataForClueExhibitionBean.getCustomerName());
			}
			if (dataForClueExhibitionBean.getMobilePhone() != null) {
				etPhone.setText(dataForClueExhibitionBean.getMobilePhone());
			}
			// Known codes select their button and bold it. An unknown non-empty code selects
			// nothing and leaves gender as before, while an empty code falls back to the tvNo
			// option with 10021003.
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getGender())) {
				if (dataForClueExhibitionBean.getGender().equals("10021001")) {
					tvMale.setSelected(true);
					gender = "10021001";
					tvNo.setTypeface(Typeface.DEFAULT);
					tvMale.setTypeface(Typeface.DEFAULT_BOLD);
					tvFemale.setTypeface(Typeface.DEFAULT);
				} else if (dataForClueExhibitionBean.getGender().equals("10021002")) {
					tvFemale.setSelected(true);
					gender = "10021002";
					tvNo.setTypeface(Typeface.DEFAULT);
					tvMale.setTypeface(Typeface.DEFAULT);
					tvFemale.setTypeface(Typeface.DEFAULT_BOLD);
				} else if (dataForClueExhibitionBean.getGender().equals("10021003")) {
					tvNo.setSelected(true);
					gender = "10021003";
					tvNo.setTypeface(Typeface.DEFAULT_BOLD);
					tvMale.setTypeface(Typeface.DEFAULT);
					tvFemale.setTypeface(Typeface.DEFAULT);
				}
			} else {
				tvNo.setSelected(true);
				gender = "10021003";
				tvNo.setTypeface(Typeface.DEFAULT_BOLD);
				tvMale.setTypeface(Typeface.DEFAULT);
				tvFemale.setTypeface(Typeface.DEFAULT);
			}

            //线索来源
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getClueSourceName())) {
				// customerFrom takes the clue source id only when a name is present. The
				// introducer row shows when the name contains the fixed label checked here, and is
				// hidden otherwise, including when there is no name.
				tvCome.setText(dataForClueExhibitionBean.getClueSourceName());
				customerFrom = dataForClueExhibitionBean.getClueSourceId();
				if (tvCome.getText().toString().contains("基盘推荐")) {
					llIntroduceLayout.setVisibility(View.VISIBLE);
				} else {
					llIntroduceLayout.setVisibility(View.GONE);
				}
			} else{
				llIntroduceLayout.setVisibility(View.GONE);
			}
			// Level 15191008 shows linearLayout instead of marking a grid cell; any other level is
			// matched against levelBeanList by basedataCode, so an unmatched code leaves no cell
			// checked.
			if (dataForClueExhibitionBean.getIntentLevel() != null) {
				intentLevel = dataForClueExhibitionBean.getIntentLevel();
				if ("15191008".equals(intentLevel)) {
					linearLayout.setVisibility(View.VISIBLE);
				} else {
					listLevelPopup.setVisibility(View.VISIBLE);
					for (int i = 0; i < levelBeanList.size(); i++) {
						if (intentLevel.equals(levelBeanList.get(i).getBasedataCode())) {
							levelAdapter.setChecked(i);
							levelAdapter.notifyDataSetChanged();
						}
					}
				}
			}
            //买车类型
			if (dataForClueExhibitionBean.getBuyType() != null) {
				if (dataForClueExhibitionBean.getBuyType().equals("70151001")) {
					tvFirst.setSelected(true);
					tvAgin.setSelected(false);
					tvRepalce.setSelected(false);
					buyType = "70151001";
					llBuyCarAreadyLayout.setVisibility(View.GONE);
					tvAgin.setTypeface(Typeface.DEFAULT);
					tvRepalce.setTypeface(Typeface.DEFAULT);
					tvFirst.setTypeface(Typeface.DEFAULT_BOLD);
				} else if (dataForClueExhibitionBean.getBuyType().equals("70151002")) {
					tvAgin.setSelected(true);
					tvFirst.setSelected(false);
					tvRepalce.setSelected(false);
					buyType = "70151002";
					llBuyCarAreadyLayout.setVisibility(View.VISIBLE);
					tvAgin.setTypeface(Typeface.DEFAULT_BOLD);
					tvRepalce.setTypeface(Typeface.DEFAULT);
					tvFirst.setTypeface(Typeface.DEFAULT);
                    //加添之前就拥有的车
					setKeepVehicleToList(dataForClueExhibitionBean);
				} else if (dataForClueExhibitionBean.getBuyType().equals("70151003")) {
					tvRepalce.setSelected(true);
					tvAgin.setSelected(false);
					tvFirst.setSelected(false);
					buyType = "70151003";
					llBuyCarAreadyLayout.setVisibility(View.VISIBLE);
					tvAgin.setTypeface(Typeface.DEFAULT);
					tvRepalce.setTypeface(Typeface.DEFAULT_BOLD);
					tvFirst.setTypeface(Typeface.DEFAULT);
					setKeepVehicleToList(dataForClueExhibitionBean);
				}
			}
            //付款方式
			if (dataForClueExhibitionBean.getPaymentMethod() != null) {
				if (dataForClueExhibitionBean.getPaymentMethod().equals("14261001")) {
					tvAll.setSelected(true);
					tvSome.setSelected(false);
					tvStages.setSelected(false);
					paymentMethod = "14261001";
					tvSome.setTypeface(Typeface.DEFAULT);
					tvStages.setTypeface(Typeface.DEFAULT);
					tvAll.setTypeface(Typeface.DEFAULT_BOLD);
				} else if (dataForClueExhibitionBean.getPaymentMethod().equals("14261002")) {
					tvSome.setSelected(true);
					tvAll.setSelected(false);
					tvStages.setSelected(false);
					paymentMethod = "14261002";
					tvSome.setTypeface(Typeface.DEFAULT_BOLD);
					tvStages.setTypeface(Typeface.DEFAULT);
					tvAll.setTypeface(Typeface.DEFAULT);
				} else if (dataForClueExhibitionBean.getPaymentMethod().equals("14261003")) {
					tvStages.setSelected(true);
					tvSome.setSelected(false);
					tvAll.setSelected(false);
					paymentMethod = dataForClueExhibitionBean.getPaymentMethod();
					tvSome.setTypeface(Typeface.DEFAULT);
					tvStages.setTypeface(Typeface.DEFAULT_BOLD);
					tvAll.setTypeface(Typeface.DEFAULT);
				}
			}
            //竞品车型
			if (dataForClueExhibitionBean.getFailModelDesc() != null) {
				tvContest.setText(dataForClueExhibitionBean.getFailModelDesc());
			}
            //备注
			if (dataForClueExhibitionBean.getRemark() != null) {
				etRemark.setText(dataForClueExhibitionBean.getRemark());
			}
			// These three calls fill their lists; the intent and competitor helpers append without
			// clearing, so this method is meant to run once per screen, while contacts are rebuilt
			// from scratch.
			setIntentCarToList(dataForClueExhibitionBean);
			setContactToList(dataForClueExhibitionBean);
			setCompeteToList(dataForClueExhibitionBean);
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getIntentBrandId())) {
				intentBrand = dataForClueExhibitionBean.getIntentBrandId();
			}
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getIntentSeriesId())) {
				intentSeries = dataForClueExhibitionBean.getIntentSeriesId();
			}
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getIntentPackageId())) {
				intentPackage = dataForClueExhibitionBean.getIntentPackageId();
			}
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getIntentModelId())) {
				intentModel = dataForClueExhibitionBean.getIntentModelId();
			}
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getIntentColorId())) {
				intentColor = dataForClueExhibitionBean.getIntentColorId();
			}
            //城市地址
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getProvince()) && TextUtils.isEmpty(dataForClueExhibitionBean.getCity())
					&& TextUtils.isEmpty(dataForClueExhibitionBean.getArea())) {
				// 只有省code
				tvCity.setText(SqlLiteUtil.getProvinceNameByCode(EditArchievActivityK.this, dataForClueExhibitionBean.getProvince()));
				province = dataForClueExhibitionBean.getProvince();
				city = dataForClueExhibitionBean.getCity();
				area = dataForClueExhibitionBean.getArea();
			} else if (!TextUtils.isEmpty(dataForClueExhibitionBean.getProvince()) && !TextUtils.isEmpty(dataForClueExhibitionBean.getCity())
					&& TextUtils.isEmpty(dataForClueExhibitionBean.getArea())) {
				// 有省市的code
				tvCity.setText(SqlLiteUtil.getProvinceNameByCode(EditArchievActivityK.this, dataForClueExhibitionBean.getProvince()) + "-"
						+ SqlLiteUtil.getCityNameByCode(EditArchievActivityK.this, dataForClueExhibitionBean.getCity()));
				province = dataForClueExhibitionBean.getProvince();
				city = dataForClueExhibitionBean.getCity();
				area = dataForClueExhibitionBean.getArea();
			} else if (!TextUtils.isEmpty(dataForClueExhibitionBean.getProvince()) && !TextUtils.isEmpty(dataForClueExhibitionBean.getCity())
					&& !TextUtils.isEmpty(dataForClueExhibitionBean.getArea())) {
				// 有省市区的code
				tvCity.setText(SqlLiteUtil.getProvinceNameByCode(EditArchievActivityK.this, dataForClueExhibitionBean.getProvince()) + "-"
						+ SqlLiteUtil.getCityNameByCode(EditArchievActivityK.this, dataForClueExhibitionBean.getCity()) + "-"
						+ SqlLiteUtil.getAreaNameByCode(EditArchievActivityK.this, dataForClueExhibitionBean.getArea()));
				province = dataForClueExhibitionBean.getProvince();
				city = dataForClueExhibitionBean.getCity();
				area = dataForClueExhibitionBean.getArea();
			} else {
				province = "";
				city = "";
				area = "";
			}
            //客户类型
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getCustomerType())) {
				// Only 15231003 and 15231001 update the buttons and required-field stars; another
				// non-empty code is still stored and sent back unchanged.
				customerType = dataForClueExhibitionBean.getCustomerType();
				if (customerType.equals("15231003")) {
					tvUserCompany.setSelected(true);
					tvPersonal.setSelected(false);
					tvPersonal.setTypeface(Typeface.DEFAULT);
					tvUserCompany.setTypeface(Typeface.DEFAULT_BOLD);
					xing.setVisibility(View.VISIBLE);
					contactXing.setVisibility(View.VISIBLE);
					sexXing.setVisibility(View.INVISIBLE);
				} else if (customerType.equals("15231001")) {
					tvUserCompany.setSelected(false);
					tvPersonal.setSelected(true);
					tvPersonal.setTypeface(Typeface.DEFAULT_BOLD);
					tvUserCompany.setTypeface(Typeface.DEFAULT);
					xing.setVisibility(View.INVISIBLE);
					contactXing.setVisibility(View.INVISIBLE);
					sexXing.setVisibility(View.VISIBLE);
				}
			}

			//线索来源ID
			if (TextUtils.isEmpty(dataForClueExhibitionBean.getClueSourceId())){
				dataType = "";
			} else{
				getClueComeCanClick(dataForClueExhibitionBean.getClueSourceId());
			}
			//购车时间
			//预约日期
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getBookingDate())) {
				// bookingDate, birthday and expectedCarDate must be epoch-millisecond digits;
				// Long.parseLong throws on anything else, which ends this method before the
				// remaining fields are filled.
				tvBuyTimeSelect.setText(DateUtil.longToDateString(Long.parseLong(dataForClueExhibitionBean.getBookingDate()), "yyyy-MM-dd"));
			}
            //已购车年份
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getBoughtCarsAge())) {
				tvBuyCarYear.setText(dataForClueExhibitionBean.getBoughtCarsAge());
			}
            //已购车品牌
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getBoughtCars())) {
				tvBuyCarAready.setText(dataForClueExhibitionBean.getBoughtCars());
			}
            //购车用途
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getBuyCarUse())) {
				tvBuyCarUse.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityK.this, dataForClueExhibitionBean.getBuyCarUse()));
				buyCarUse = dataForClueExhibitionBean.getBuyCarUse();
			}
            //婚姻状况
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getMaritalStatus())) {
				maritalStatus = dataForClueExhibitionBean.getMaritalStatus();
				if (dataForClueExhibitionBean.getMaritalStatus().equals("70281001")) {
					tvMaritalYes.setSelected(true);
					tvMaritalYes.setTypeface(Typeface.DEFAULT_BOLD);
					tvMaritalNo.setTypeface(Typeface.DEFAULT);
					tvMaritalDivorce.setTypeface(Typeface.DEFAULT);
				} else if (dataForClueExhibitionBean.getMaritalStatus().equals("70281002")) {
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
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getSmokingOrNot())) {
				smokingOrNot = dataForClueExhibitionBean.getSmokingOrNot();
				if (dataForClueExhibitionBean.getSmokingOrNot().equals("10041001")) {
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
            //饮酒偏好
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getFavoriteDrinks())) {
                tvDrink.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityK.this, dataForClueExhibitionBean.getFavoriteDrinks()));
				favoriteDrinks = dataForClueExhibitionBean.getFavoriteDrinks();
			}
            //职务
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getPostName())) {
                tvOccupation.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityK.this, dataForClueExhibitionBean.getPostName()));
				postName = dataForClueExhibitionBean.getPostName();
			}
            //兴趣爱好
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getAvocation())) {
                tvHobby.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityK.this, dataForClueExhibitionBean.getAvocation()));
				avocation = dataForClueExhibitionBean.getAvocation();
			}
            //生日
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getBirthday())) {
				// birthday keeps the raw millisecond text; doUpDateAction replaces it from
				// tvDateForBirth whenever that view shows a date.
				birthday = dataForClueExhibitionBean.getBirthday();
				tvDateForBirth.setText(DateUtil.longToDateString(Long.parseLong(dataForClueExhibitionBean.getBirthday()), "yyyy-MM-dd"));
			}
            //教育水平
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getEducationalLevel())) {
                tvEducationLevel.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityK.this, dataForClueExhibitionBean.getEducationalLevel()));
				educationalLevel = dataForClueExhibitionBean.getEducationalLevel();
			}
            //企业类型
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getEnterpriseType())) {
                tvCompanyType.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityK.this, dataForClueExhibitionBean.getEnterpriseType()));
				enterpriseType = dataForClueExhibitionBean.getEnterpriseType();
			}
            //行业
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getIndustry())) {
                tvIndusty.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityK.this, dataForClueExhibitionBean.getIndustry()));
				industry = dataForClueExhibitionBean.getIndustry();
			}
            //获取信息的渠道
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getWaysToRoadName())) {
				tvMsgCome.setText(dataForClueExhibitionBean.getWaysToRoadName());
				waysToRoad = dataForClueExhibitionBean.getWaysToRoad();
			}
            //购车因素
			if (dataForClueExhibitionBean.getBuyCarFactorList().size() >0){
				StringBuilder stringBuilder = new StringBuilder();
				StringBuilder stringBuilderID = new StringBuilder();
				for (int m = 0; m < dataForClueExhibitionBean.getBuyCarFactorList().size(); m++) {
					if (dataForClueExhibitionBean.getBuyCarFactorList().get(m) != null) {
						stringBuilder.append(dataForClueExhibitionBean.getBuyCarFactorList().get(m).getBasedataName()).append("   ");
						stringBuilderID.append(dataForClueExhibitionBean.getBuyCarFactorList().get(m).getBasedataId()).append(",");
					}
				}
                tvBuyCarReason.setText(stringBuilder.toString());
				buyCarFactor = stringBuilderID.toString().split(",");
			}
            //证件号
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getCertificateNo())){
				// A stored certificate number makes its row visible even when no certificate type
				// is stored.
				llIdcardNumLayout.setVisibility(View.VISIBLE);
				tvIdcardNum.setText(dataForClueExhibitionBean.getCertificateNo());
			}
            //证件类型
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getCtCode())){
                tvIdcardType.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityK.this, dataForClueExhibitionBean.getCtCode()));
				ctCode = dataForClueExhibitionBean.getCtCode();
			}
            //EMAIL
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getEMail())){
				etEmail.setText(dataForClueExhibitionBean.getEMail());
			}
            //QQ
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getQq())){
				etQq.setText(dataForClueExhibitionBean.getQq());
			}
            //家庭人数
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getFamilyNum())){
				etNumberOfFamily.setText(dataForClueExhibitionBean.getFamilyNum());
			}
            //家庭年收入ID
            familyIncomeCode = dataForClueExhibitionBean.getFamilyInCome();
            if (!TextUtils.isEmpty(familyIncomeCode)){
            	tvFamilyIncome.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(),familyIncomeCode));
			}
			//联系人姓名
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getContactName())){
				etContactName.setText(dataForClueExhibitionBean.getContactName());
			}
            //联系人微信
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getWechart())){
				etWechat.setText(dataForClueExhibitionBean.getWechart());
				// wechart is preferred over wechat; whichever is used, openId is taken from the
				// same record.
				openId = dataForClueExhibitionBean.getOpenId();
			} else if(!TextUtils.isEmpty(dataForClueExhibitionBean.getWechat())){
					etWechat.setText(dataForClueExhibitionBean.getWechat());
					openId = dataForClueExhibitionBean.getOpenId();
			}
            //联系人联系地址
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getAddress())){
				etAddress.setText(dataForClueExhibitionBean.getAddress());
			}
            //联系人联系电话
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getPhone())){
				tvTel.setText(dataForClueExhibitionBean.getPhone());
			}
            //行业分类
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getBusinessClassify())){
                tvBusinessClassification.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityK.this, dataForClueExhibitionBean.getBusinessClassify()));
				businessClassify = dataForClueExhibitionBean.getBusinessClassify();
			}
            //期望提车时间
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getExpectedCarDate())){
				tvHopeTimeSelect.setText(DateUtil.longToDateString(Long.parseLong(dataForClueExhibitionBean.getExpectedCarDate()), "yyyy-MM-dd"));
			}
            //购车预算
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getCarBudget())){
                tvBudget.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityK.this, dataForClueExhibitionBean.getCarBudget()));
                carBudget = dataForClueExhibitionBean.getCarBudget();
			}
            //行驶里程
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getDrivingNumber()) && !"0".equals(dataForClueExhibitionBean.getDrivingNumber())){
                tvDriveNum.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityK.this, dataForClueExhibitionBean.getDrivingNumber()));
                drivingNumber = dataForClueExhibitionBean.getDrivingNumber();
			}
            //居住方式
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getLiveType())){
                tvResidenceType.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityK.this, dataForClueExhibitionBean.getLiveType()));
                liveType = dataForClueExhibitionBean.getLiveType();
			}
            //工作场所类型
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getWorkPlaceType())){
                tvWorkPlaceType.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityK.this, dataForClueExhibitionBean.getWorkPlaceType()));
                workPlaceType = dataForClueExhibitionBean.getWorkPlaceType();
			}
            //喜欢联系方式
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getLikeContactWay())){
                tvLikeContactType.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityK.this, dataForClueExhibitionBean.getLikeContactWay()));
                likeContactWay = dataForClueExhibitionBean.getLikeContactWay();
			}
            //购车次数
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getBuyNum())){
				tvBuyNum.setText(dataForClueExhibitionBean.getBuyNum());
			}
            //是否有孩子
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getHaveChildren())){
                // Anything other than 10041001 selects the no-children option.
                if (!dataForClueExhibitionBean.getHaveChildren().equals("10041001")) {
                    tvChildrenNo.setSelected(true);
                    tvChildrenYes.setSelected(false);
                    tvChildrenYes.setTypeface(Typeface.DEFAULT);
                    tvChildrenNo.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    tvChildrenNo.setSelected(false);
                    tvChildrenYes.setSelected(true);
                    tvChildrenYes.setTypeface(Typeface.DEFAULT_BOLD);
                    tvChildrenNo.setTypeface(Typeface.DEFAULT);
                }
				haveChildren = dataForClueExhibitionBean.getHaveChildren();
			}
            //线索来源备注
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getClueSourceRemark())){
				tvComeRemark.setText(dataForClueExhibitionBean.getClueSourceRemark());
			}
			//推荐人姓名和电话
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getIntroducCustomerName())){
				// Shows name and phone separated by four spaces; introducCustomerId is what the
				// save sends.
				etIntroduce.setText(dataForClueExhibitionBean.getIntroducCustomerName() + "    "+dataForClueExhibitionBean.getIntroducCustomerPhone());
				introducCustomerId = dataForClueExhibitionBean.getIntroducCustomerId();
			}
		}
	}



    /**
     * 竞争车型赋值
     *
     * @param data
     */
    private void setCompeteToList(CustomerByIdBean.DataBean data) {
        // Copies each server competitor into a new SelectFailModelDTOBean and appends it without
        // clearing first. With entries the add row becomes the list header and the list uses
        // competeAdapter, built earlier in initListener; with none the empty placeholder shows.
        for (int i = 0; i < data.getCompetitorDTOList().size(); i++) {
            SelectFailModelDTOBean selectFailModelDTOBean = new SelectFailModelDTOBean();
            selectFailModelDTOBean.setFailBrand(data.getCompetitorDTOList().get(i).getFailBrand());
            selectFailModelDTOBean.setFailSeries(data.getCompetitorDTOList().get(i).getFailSeries());
            selectFailModelDTOBean.setLevel(data.getCompetitorDTOList().get(i).getLevel());
            selectFailModelDTOBean.setCompetitorRemark(data.getCompetitorDTOList().get(i).getCompetitorRemark());
            selectFailModelDTOBean.setCompetitorList(data.getCompetitorDTOList().get(i).getCompetitorList());
            selectFailModelDTOBean.setParentId(data.getCompetitorDTOList().get(i).getParentId());
            selectFailModelDTOBean.setFailModelId(data.getCompetitorDTOList().get(i).getFailModelId());
            selectFailModelDTOBean.setIsValid(data.getCompetitorDTOList().get(i).getIsValid());
            competitorDTOList.add(selectFailModelDTOBean);
        }
        if (competitorDTOList.size() > 0) {
            llContestCarType.setVisibility(View.VISIBLE);
            llContest.setVisibility(View.GONE);
            lvCarContestSelect.setVisibility(View.VISIBLE);
            lvCarContestSelect.setAdapter(competeAdapter);
        } else {
            llContestCarType.setVisibility(View.GONE);
            llContest.setVisibility(View.VISIBLE);
            lvCarContestSelect.setVisibility(View.GONE);
        }
    }

    /**
     * 已有车型赋值
     *
     * @param data
     */
    private void setKeepVehicleToList(CustomerByIdBean.DataBean data) {
        //用户已有车型信息赋值
        if (data.getKeepingVehiclesDTOList().size() > 0) {
            // Kept vehicles are copied field by field into new beans appended to
            // keepingVehiclesDTOBeanList, the list keepingVehiclesAdapter reads; an empty server
            // list shows the placeholder instead.
            lvCarAreadySelect.setVisibility(View.VISIBLE);
            llBuyCarAready.setVisibility(View.GONE);
            llAreadyCarType.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.getKeepingVehiclesDTOList().size(); i++) {
                KeepingVehiclesDTOBean keepingVehiclesDTOBean = new KeepingVehiclesDTOBean();
                keepingVehiclesDTOBean.setBoughtCarsAge(data.getKeepingVehiclesDTOList().get(i).getBoughtCarsAge());
                keepingVehiclesDTOBean.setBuyDate(data.getKeepingVehiclesDTOList().get(i).getBuyDate());
                keepingVehiclesDTOBean.setCustomerBusinessId(data.getKeepingVehiclesDTOList().get(i).getCustomerBusinessId());
                keepingVehiclesDTOBean.setDeleted(data.getKeepingVehiclesDTOList().get(i).isDeleted());
                keepingVehiclesDTOBean.setDrivingMileage(data.getKeepingVehiclesDTOList().get(i).getDrivingMileage());
                keepingVehiclesDTOBean.setKeepVehiclesBrand(data.getKeepingVehiclesDTOList().get(i).getKeepVehiclesBrand());
                keepingVehiclesDTOBean.setKeepVehiclesId(data.getKeepingVehiclesDTOList().get(i).getKeepVehiclesId());
                keepingVehiclesDTOBean.setKeepVehiclesModel(data.getKeepingVehiclesDTOList().get(i).getKeepVehiclesModel());
                keepingVehiclesDTOBean.setKeepVehiclesSeries(data.getKeepingVehiclesDTOList().get(i).getKeepVehiclesSeries());
                keepingVehiclesDTOBean.setKeepingRemark(data.getKeepingVehiclesDTOList().get(i).getKeepingRemark());
                keepingVehiclesDTOBean.setVin(data.getKeepingVehiclesDTOList().get(i).getVin());
                keepingVehiclesDTOBeanList.add(keepingVehiclesDTOBean);
            }
            lvCarAreadySelect.setAdapter(keepingVehiclesAdapter);
        } else {
            lvCarAreadySelect.setVisibility(View.GONE);
            llBuyCarAready.setVisibility(View.VISIBLE);
            llAreadyCarType.setVisibility(View.GONE);
        }
    }

    /**
     * 联系人信息赋值
     **/
    private void setContactToList(CustomerByIdBean.DataBean data) {
        // Rebuilds customerContactinfoDTOList from the record. Because it is cleared first and
        // filled in order, index j in both lists is the same contact, which the main-contact
        // lookup relies on; getIsMain must be non-null for every contact. An empty server list
        // leaves the old list untouched.
        if (data.getCustomerContactinfoDTOList().size() > 0) {
            customerContactinfoDTOList.clear();
            for (int j = 0; j < data.getCustomerContactinfoDTOList().size(); j++) {

                CustomerContactBean.DataBean customerContactBean = new CustomerContactBean.DataBean();
                customerContactBean.setContactId(data.getCustomerContactinfoDTOList().get(j).getContactId());
                customerContactBean.setPotentialCustomersId(data.getCustomerContactinfoDTOList().get(j).getPotentialCustomersId());
                customerContactBean.setContactName(data.getCustomerContactinfoDTOList().get(j).getContactName());
                customerContactBean.setGender(data.getCustomerContactinfoDTOList().get(j).getGender());
                customerContactBean.setContactType(data.getCustomerContactinfoDTOList().get(j).getContactType());
                customerContactBean.setContactorPhone(data.getCustomerContactinfoDTOList().get(j).getContactorPhone());
                customerContactBean.setContactorMobile(data.getCustomerContactinfoDTOList().get(j).getContactorMobile());
                customerContactBean.setContactMethod(data.getCustomerContactinfoDTOList().get(j).getContactMethod());
                customerContactBean.setContactTime(data.getCustomerContactinfoDTOList().get(j).getContactTime());
                customerContactBean.setContactRelation(data.getCustomerContactinfoDTOList().get(j).getContactRelation());
                customerContactBean.setContactRemark(data.getCustomerContactinfoDTOList().get(j).getContactRemark());
                customerContactBean.setIsMain(data.getCustomerContactinfoDTOList().get(j).getIsMain());
                customerContactBean.setDeleted(data.getCustomerContactinfoDTOList().get(j).isDeleted());
                customerContactBean.setVprovince(data.getCustomerContactinfoDTOList().get(j).getVprovince());
                customerContactBean.setVcertificateno(data.getCustomerContactinfoDTOList().get(j).getVcertificateno());
                customerContactBean.setVcertype(data.getCustomerContactinfoDTOList().get(j).getVcertype());
                customerContactBean.setVcity(data.getCustomerContactinfoDTOList().get(j).getVcity());
                customerContactBean.setNcountry(data.getCustomerContactinfoDTOList().get(j).getNcountry());
                customerContactinfoDTOList.add(customerContactBean);

                if (data.getCustomerContactinfoDTOList().get(j).getIsMain().equals("10041001")) {
                    etAddContact.setText(customerContactinfoDTOList.get(j).getContactName() + "   " + customerContactinfoDTOList.get(j).getContactorPhone());
                    contactName = customerContactinfoDTOList.get(j).getContactName();
                }
            }
        }
    }

    /**
     * 有意向车型赋值
     **/
    private void setIntentCarToList(CustomerByIdBean.DataBean data) {
        // Builds both parallel lists from the record. A non-empty brand always gives carId
        // "brand,series"; the longer forms are reached only when brand is empty, checked in the
        // order model, package, colour.
        if (data.getIntentDTOList().size() > 0) {
            lvCarSelect.setVisibility(View.VISIBLE);
            llCarLayout.setVisibility(View.GONE);
            for (int j = 0; j < data.getIntentDTOList().size(); j++) {
                CarTypelistBean carTypelistBean = new CarTypelistBean();
                carTypelistBean.setCarName(data.getIntentDTOList().get(j).getFullName());
                if (!TextUtils.isEmpty(data.getIntentDTOList().get(j).getIntentBrand())) {
                    carTypelistBean.setCarId(data.getIntentDTOList().get(j).getIntentBrand() +
                            ',' + data.getIntentDTOList().get(j).getIntentSeries());
                } else if (!TextUtils.isEmpty(data.getIntentDTOList().get(j).getIntentModel())) {
                    carTypelistBean.setCarId(data.getIntentDTOList().get(j).getIntentBrand() +
                            ',' + data.getIntentDTOList().get(j).getIntentSeries() +
                            ',' + data.getIntentDTOList().get(j).getIntentModel());
                } else if (!TextUtils.isEmpty(data.getIntentDTOList().get(j).getIntentPackage())) {
                    carTypelistBean.setCarId(data.getIntentDTOList().get(j).getIntentBrand() +
                            ',' + data.getIntentDTOList().get(j).getIntentSeries() +
                            ',' + data.getIntentDTOList().get(j).getIntentModel() +
                            ',' + data.getIntentDTOList().get(j).getIntentPackage());
                } else if (!TextUtils.isEmpty(data.getIntentDTOList().get(j).getIntentColor())) {
                    carTypelistBean.setCarId(data.getIntentDTOList().get(j).getIntentBrand() +
                            ',' + data.getIntentDTOList().get(j).getIntentSeries() +
                            ',' + data.getIntentDTOList().get(j).getIntentModel() +
                            ',' + data.getIntentDTOList().get(j).getIntentPackage() +
                            ',' + data.getIntentDTOList().get(j).getIntentColor());
                }
                carTypelistBean.setRemark(data.getIntentDTOList().get(j).getRemark());
                carTypelistBeans.add(carTypelistBean);

                CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                carIdUpdataBean.setIsMainIntent(data.getIntentDTOList().get(j).getIsMainIntent());
                carIdUpdataBean.setIntentBrand(data.getIntentDTOList().get(j).getIntentBrand());
                carIdUpdataBean.setIntentSeries(data.getIntentDTOList().get(j).getIntentSeries());
                carIdUpdataBean.setIntentModel(data.getIntentDTOList().get(j).getIntentModel());
                carIdUpdataBean.setIntentPackage(data.getIntentDTOList().get(j).getIntentPackage());
                carIdUpdataBean.setIntentColor(data.getIntentDTOList().get(j).getIntentColor());
                carIdUpdataBean.setRemark(data.getIntentDTOList().get(j).getRemark());
                carIdUpdataBeanList.add(carIdUpdataBean);
            }
            lvCarSelect.setAdapter(adapter);
            // Order types of 65181006 or more hide the add button and make rows read-only; lower
            // values enable both. With no order type neither is changed.
            if (!TextUtils.isEmpty(orderType)) {
                if (Long.parseLong(orderType) >= 65181006) {
                    llAddCarType.setVisibility(View.INVISIBLE);
                    adapter.setReadonly(true);
                } else {
                    llAddCarType.setVisibility(View.VISIBLE);
                    adapter.setReadonly(false);
                }
            }
        } else {
            llCarLayout.setVisibility(View.VISIBLE);
            llAddCarType.setVisibility(View.GONE);
            lvCarSelect.setVisibility(View.GONE);
        }
    }


    /**
     * Registers this activity as click listener for the form rows, adds input watchers, reads the
     * speech switch from Hawk, and creates the three list adapters; the item handlers are attached
     * only after the adapters exist.
     */
    private void initListener() {
        llMediaLike.setOnClickListener(this);
        llFamilyIncome.setOnClickListener(this);
        aaaTvVoiceConvert.setOnClickListener(this);
        tvUserCompany.setOnClickListener(this);
        tvPersonal.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        tvMale.setOnClickListener(this);
        tvFemale.setOnClickListener(this);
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
        etUserName.addTextChangedListener(new EtitTextChange(etUserName, this)); //限制输入姓名框
        /**手机号码*/
        tvTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeTel = tvTel.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!tvTel.isInEditMode()) {
                    if (tvTel.getText().toString().length() == 11 && !beforeTel.equals(tvTel.getText().toString())) {
                        if (!NumberUtils.checkPhone(EditArchievActivityK.this, tvTel)) {
                            Toast.makeText(EditArchievActivityK.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        /**邮箱*/
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeEmail = etEmail.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The email toast waits until the text is at least 16 characters, so shorter
                // invalid addresses such as "a@b" never toast.
                if (!TextUtils.isEmpty(etEmail.getText().toString()) && !beforeEmail.equals(etEmail.getText().toString())) {
                    if (etEmail.getText().toString().length() >= 16 && !NumberUtils.isEmail(etEmail.getText().toString()) ) {
                        Toast.makeText(EditArchievActivityK.this, "请输入正确的邮箱号", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        llParent.setOnClickListener(this);
        llBuyTime.setOnClickListener(this);
        llAddCarType.setOnClickListener(this);
        // A stored config whose speech value is 10041002 hides the speech button; with no stored
        // config it stays visible.
        FunctionConfigBean bean = Hawk.get("functionConfig");
        if (bean != null && bean.getSpeech()==10041002)
        {
            tvSpeak.setVisibility(View.GONE);//不显示语音识别
            tvSpeak.setVisibility(View.GONE);//不显示语音识别
        }
        tvSpeak.setOnClickListener(this);
        etUserName.addTextChangedListener(new EtitTextChange(etUserName, EditArchievActivityK.this)); //限制输入姓名框
        llBuyTime.setOnClickListener(this);
        llAddCarType.setOnClickListener(this);


        llIntroduce.setOnClickListener(this);
        /**学历*/
        llEducationLevel.setOnClickListener(this);
        /**爱好*/
        llHobby.setOnClickListener(this);
        /**公司类型*/
        llCompanyType.setOnClickListener(this);
        /**行业*/
        llIndustry.setOnClickListener(this);
        /**职业*/
        llOccupation.setOnClickListener(this);
        /**是否酗酒*/
        llDrink.setOnClickListener(this);
        /**生日*/
        llDateForBirth.setOnClickListener(this);

        //购车方式
        llBuyCarReason.setOnClickListener(this);
        llBuyCarUse.setOnClickListener(this);
        llMsgCome.setOnClickListener(this);
        tvSmokeYes.setOnClickListener(this);
        tvSmokeNo.setOnClickListener(this);
        tvMaritalDivorce.setOnClickListener(this);
        tvMaritalNo.setOnClickListener(this);
        tvMaritalYes.setOnClickListener(this);
        llAddContact.setOnClickListener(this);
        llBuyCarAreadyLayout.setOnClickListener(this);//添加车型
        llAreadyCarType.setOnClickListener(this);//已有车型
        llContestCarType.setOnClickListener(this);//有竞品车型
        reMoreIsvisible.setOnClickListener(this);
        llHopeTime.setOnClickListener(this);//期望提车时间
        tvChildrenNo.setOnClickListener(this);
        tvChildrenYes.setOnClickListener(this);
        llBusinessClassification.setOnClickListener(this);
        llBudget.setOnClickListener(this);
        llLikeContactType.setOnClickListener(this);
        llDriveNum.setOnClickListener(this);
        llChildrenNum.setOnClickListener(this);
        llResidenceType.setOnClickListener(this);
        llWorkPlaceType.setOnClickListener(this);
        //添加意向车型
        adapter = new CarTypeListAdapter(carTypelistBeans, this);//车型
        //已有车型adapter
        keepingVehiclesAdapter = new KeepingVehiclesAdapter(this, keepingVehiclesDTOBeanList);
        competeAdapter= new CompeteAdapter(this,competitorDTOList);

        // This activity's afterTextChanged reads the ID number and fills the birth date.
        tvIdcardNum.addTextChangedListener(this);//解析身份证

        setCarTypeItemClick();
        setKeepVehicleItemClick();//已有车型的点击
        setCompetItemClick();
        listLevelPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marking a cell also sets intentLevel to its code, which doUpDateAction sends.
                levelAdapter.setChecked(position);
                intentLevel = levelBeanList.get(position).getBasedataCode();
                levelAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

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
                // Keeps the latest phone text in etitPhone.
                etitPhone=s.toString();
                if (etitPhone.length()==11)
                {
                    beforePhone.equals(etitPhone);
                }
            }
        });

    }

    private void setCompetItemClick() {
        // Delete removes the row and shows the placeholder when none remain. Tapping a row
        // remembers it and its index and opens AddCompteActivity with it; COMPEPITOR_UPDATE then
        // removes that index and appends the result, so [A, B, C] edited at A becomes [B, C, A'].
        competeAdapter.setOnItemViewClickListener(new CompeteAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (view.getId() == R.id.ll_delete) {
                    competitorDTOList.remove(position);
                    if (competitorDTOList.size()==0)
                    {
                        llContestCarType.setVisibility(View.GONE);
                        llContest.setVisibility(View.VISIBLE);
                        lvCarContestSelect.setVisibility(View.GONE);
                    }
                    competeAdapter.notifyDataSetChanged();
                }else if (view.getId() == R.id.ll_item) {
                    beanUpdateBean =competitorDTOList.get(position);//赋值过去
                    updatePosition=position;
                    intent2 = new Intent(EditArchievActivityK.this, AddCompteActivity.class);
                    intent2.putExtra("title", "修改竞品");
                    intent2.putExtra("data", (Serializable) competitorDTOList.get(position));
                    startActivityForResult(intent2, COMPEPITOR_UPDATE);
                }
            }
        });
    }

    private void setKeepVehicleItemClick() {
        // Same pattern for kept vehicles: delete the row, or open ReservedvehicleActivity with it
        // under KEEP_VEHICLE_UPDATE, whose result is appended after removing the old index.
        keepingVehiclesAdapter.setOnItemViewClickListener(new KeepingVehiclesAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (view.getId() == R.id.ll_delete) {
                    keepingVehiclesDTOBeanList.remove(position);
                    if (keepingVehiclesDTOBeanList.size()==0)
                    {
                        llBuyCarAready.setVisibility(View.VISIBLE);
                        llAreadyCarType.setVisibility(View.GONE);
                        lvCarAreadySelect.setVisibility(View.GONE);
                    }
                    keepingVehiclesAdapter.notifyDataSetChanged();
                }else if (view.getId() == R.id.ll_item) {
                    updateKeepBean=keepingVehiclesDTOBeanList.get(position);//赋值过去
                    updatePosition=position;
                    intent2 = new Intent(EditArchievActivityK.this, ReservedvehicleActivity.class);
                    intent2.putExtra("title", "修改保有车辆");
                    intent2.putExtra("data", (Serializable) keepingVehiclesDTOBeanList.get(position));
                    startActivityForResult(intent2, KEEP_VEHICLE_UPDATE);
                }
            }
        });
    }

    private void setCarTypeItemClick() {
        adapter.setOnItemClickListener(new CarTypeListAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Deleting the main car removes it from both lists and makes the new first entry
                // main, so one main remains unless the list empties; deleting another leaves flags
                // as they are. An empty list swaps the list and add button for the placeholder.
                if (view.getId() == R.id.tv_delete) {
                    if ("10041001".equals(carIdUpdataBeanList.get(position).getIsMainIntent())) {
                        carTypelistBeans.remove(position);
                        carIdUpdataBeanList.remove(position);
                        if (carIdUpdataBeanList.size()>0)//移除删除之后默认选中第一个
                        {
                            carIdUpdataBeanList.get(0).setIsMainIntent("10041001");
                            adapter.setChecked(0);
                        }
                    } else {
                        carTypelistBeans.remove(position);
                        carIdUpdataBeanList.remove(position);
                    }
                    adapter.notifyDataSetChanged();
                    if (carTypelistBeans.size() == 0) {
                        lvCarSelect.setVisibility(View.GONE);
                        llAddCarType.setVisibility(View.GONE);
                        llCarLayout.setVisibility(View.VISIBLE);
                    }
                } else if (view.getId() == R.id.ll) {
                    // Tapping a row makes it the only main intent: 10041001 for that index and
                    // 10041002 for all others.
                    adapter.setChecked(position);
                    for (int i = 0; i < carIdUpdataBeanList.size(); i++) {
                        if (i==position)
                        {
                            carIdUpdataBeanList.get(i).setIsMainIntent("10041001");
                        }else
                            carIdUpdataBeanList.get(i).setIsMainIntent("10041002");

                    }
                    adapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.tv_shuoming) {
                    // Both remark actions use request 4 with the row index; this one passes the
                    // current remark and the edit action passes an empty one. The result writes
                    // the remark into both parallel lists at that index.
                    Intent intent = new Intent(EditArchievActivityK.this, IntentCarTypeRemarkDialog.class);
                    intent.putExtra("remark", carTypelistBeans.get(position).getRemark());
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 4);
                    adapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.tv_edit) {
                    Intent intent = new Intent(EditArchievActivityK.this, IntentCarTypeRemarkDialog.class);
                    intent.putExtra("remark", "");
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 4);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Dispatches by view id; each case updates its fields and views. The click tracking at the end
     * runs for every case except save checks that return early, which call it themselves, so each
     * click is tracked once.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles the extra-fields section.
            case R.id.re_more_isvisible:
                if (llMore.getVisibility() == View.VISIBLE) {
                    llMore.setVisibility(View.GONE);
                } else {
                    llMore.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.aaa_tv_voice_convert:
                // Each tap that passes the debounce check opens the recording dialog.
                if (ViewCanClickUtils.isFastClick()) {
                    VoiceRecordingDialog.newInstance(this).show()
                            .setOnRecordDataListener(new TagDataListener(this));
                }
                break;
            case R.id.ll_user_city:
                KeyboardUtils.hideKeyboard(llUserCity);//           户籍地
                // Hides the keyboard, then opens the lazily built picker seeded with the last
                // saved indexes; the callback stores the province, city and area values sent on
                // save.
                provinceCityAreaView.get().showStatus(ProvinceCityAreaView.Type.PCA).setDataCallBack(new ProvinceCityAreaView.OnProvinceCityAreaBackData() {
                    @Override
                    public void onBackData(int[] selectedIndices, String province, String city, String area) {
                        // The indexes are kept so the next show() reopens the picker on
                        // the last chosen province, city and area.
                        EditArchievActivityK.this.provinceCityAreaIndexes = selectedIndices;
                        EditArchievActivityK.this.province = province;
                        EditArchievActivityK.this.city = city;
                        EditArchievActivityK.this.area = area;
                    }
                }).show(tvCity, provinceCityAreaIndexes);
                break;
            case R.id.ll_user_come://           无法编辑来源
                ToastUtil.s("来源渠道不可编辑");
                break;
            case R.id.ll_idcard_type://    证件类型
                // Dictionary 9071 lists certificate types; picking one stores code and name and
                // reveals the number row. ctCode also drives the ID checks in the save and the
                // birth-date watcher.
                List<Dictdata_TCCodeBean> zhenjianlist = SqlLiteUtil.getTcCodeListByType(EditArchievActivityK.this, "9071");
                final List<String> zhenjianKeyList = new ArrayList<>();
                final Map<String, String> zhenjianMap = new HashMap<>();
                for (int i = 0; i < zhenjianlist.size(); i++) {
                    Log.e("证件类型==", "onClick: " + zhenjianlist.get(i).getCodeCnDesc() + zhenjianlist.get(i).getCodeId());
                    zhenjianKeyList.add(zhenjianlist.get(i).getCodeCnDesc());
                    zhenjianMap.put(zhenjianlist.get(i).getCodeCnDesc(), zhenjianlist.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(EditArchievActivityK.this, "证件类型", zhenjianKeyList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int position) {
                        ctCode = zhenjianMap.get(zhenjianKeyList.get(position));
                        ctName = zhenjianKeyList.get(position);
                        tvIdcardType.setText(ctName);
                        llIdcardNumLayout.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case R.id.ll_hope_time://           期望交车时间
                // Rebinds the shared picker to this view before showing it, so the chosen date
                // lands in the right field.
                getTimerPickerNoHour(tvHopeTimeSelect);
                pvTimeArrive.show();
                break;
            case R.id.ll_buy_time:
                // The picker is rebuilt for the buy-time view before showing.
                getTimerPickerNoHour(tvBuyTimeSelect);
                pvTimeArrive.show();
                break;
            case R.id.tv_first:
                // First purchase hides the kept-vehicle area; the list stays in memory, but
                // doUpDateAction clears it while this option is selected.
                KeyboardUtils.hideKeyboard(tvFirst);
                buyType = "70151001";
                tvFirst.setSelected(true);
                tvAgin.setSelected(false);
                tvRepalce.setSelected(false);
                llBuyCarAreadyLayout.setVisibility(View.GONE);
                lvCarAreadySelect.setVisibility(View.GONE);
                tvAgin.setTypeface(Typeface.DEFAULT);
                tvRepalce.setTypeface(Typeface.DEFAULT);
                tvFirst.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case R.id.tv_agin:
                // Additional and replacement purchases show the kept-vehicle area and list.
                KeyboardUtils.hideKeyboard(tvAgin);
                buyType = "70151002";
                tvFirst.setSelected(false);
                tvAgin.setSelected(true);
                tvRepalce.setSelected(false);
                llBuyCarAreadyLayout.setVisibility(View.VISIBLE);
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
                llBuyCarAreadyLayout.setVisibility(View.VISIBLE);
                lvCarAreadySelect.setVisibility(View.VISIBLE);
                tvRepalce.setTypeface(Typeface.DEFAULT_BOLD);
                tvFirst.setTypeface(Typeface.DEFAULT);
                tvAgin.setTypeface(Typeface.DEFAULT);
                break;
            case R.id.ll_budget:
                // Same picker pattern as the cases that follow: dictionary 7057 rows give wheel
                // labels and a label-to-code map; the chosen label is shown and its code stored.
                // Two rows with the same label would map to the later code.
                final List<String> budgetKeyList = new ArrayList<>();
                final Map<String, String> budgetMap = new HashMap<>();
                List<Dictdata_TCCodeBean> budgetList = SqlLiteUtil.getTcCodeListByType(this, "7057");
                for (int budget = 0; budget < budgetList.size(); budget++) {
                    budgetKeyList.add(budgetList.get(budget).getCodeCnDesc());
                    budgetMap.put(budgetList.get(budget).getCodeCnDesc(), budgetList.get(budget).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "购车预算", budgetKeyList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int position) {
                        carBudget = budgetMap.get(budgetKeyList.get(position));
                        tvBudget.setText(budgetKeyList.get(position));
                    }
                });
                break;
            case R.id.ll_company_type:
                final List<String> companyClassList = new ArrayList<>();
                final Map<String, String> companyClassMap = new HashMap<>();
                // Dictionary 7029; both the code and the name are kept and sent.
                List<Dictdata_TCCodeBean> companyList = SqlLiteUtil.getTcCodeListByType(this, "7029");
                for (int company = 0; company < companyList.size(); company++) {
                    companyClassList.add(companyList.get(company).getCodeCnDesc());
                    companyClassMap.put(companyList.get(company).getCodeCnDesc(), companyList.get(company).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "企业性质", companyClassList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int position) {
                        enterpriseType = companyClassMap.get(companyClassList.get(position));
                        enterpriseTypeName = companyClassList.get(position);
                        tvCompanyType.setText(enterpriseTypeName);
                    }
                });
                break;
            case R.id.ll_industry://          所属行业
                final List<String> industryClassList = new ArrayList<>();
                final Map<String, String> industryClassMap = new HashMap<>();
                // Dictionary 7030; the industry code is also returned to the caller as
                // industryType after saving.
                List<Dictdata_TCCodeBean> industryList = SqlLiteUtil.getTcCodeListByType(this, "7030");
                for (int industrys = 0; industrys < industryList.size(); industrys++) {
                    industryClassList.add(industryList.get(industrys).getCodeCnDesc());
                    industryClassMap.put(industryList.get(industrys).getCodeCnDesc(), industryList.get(industrys).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "所属行业", industryClassList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int position) {
                        industry = industryClassMap.get(industryClassList.get(position));
                        industryName = industryClassList.get(position);
                        tvIndusty.setText(industryName);
                    }
                });
                break;
            case R.id.ll_occupation://        职业
                final List<String> jobClass = new ArrayList<>();
                final Map<String, String> jobMap = new HashMap<>();
                // Dictionary 7031; the stored code is mapped back to a name through SqlLiteUtil
                // rather than using the chosen label.
                List<Dictdata_TCCodeBean> jobList = SqlLiteUtil.getTcCodeListByType(this, "7031");
                for (int job = 0; job < jobList.size(); job++) {
                    jobClass.add(jobList.get(job).getCodeCnDesc());
                    jobMap.put(jobList.get(job).getCodeCnDesc(), jobList.get(job).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "职业", jobClass, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int position) {
                        postName = jobMap.get(jobClass.get(position));
                        String tcNameByCode = SqlLiteUtil.getTcNameByCode(EditArchievActivityK.this, postName);
                        tvOccupation.setText(tcNameByCode);
                    }
                });
                break;
            case R.id.ll_hobby://          个人爱好
                final List<String> hobbyClass = new ArrayList<>();
                final Map<String, String> hobbyMap = new HashMap<>();
                // Dictionary 7032; code and name are both kept.
                List<Dictdata_TCCodeBean> hobbyList = SqlLiteUtil.getTcCodeListByType(this, "7032");
                for (int hobby = 0; hobby < hobbyList.size(); hobby++) {
                    hobbyClass.add(hobbyList.get(hobby).getCodeCnDesc());
                    hobbyMap.put(hobbyList.get(hobby).getCodeCnDesc(), hobbyList.get(hobby).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "个人爱好", hobbyClass, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int position) {
                        avocation = hobbyMap.get(hobbyClass.get(position));
                        avocationName = hobbyClass.get(position);
                        tvHobby.setText(avocationName);
                    }
                });
                break;
            case R.id.ll_education_level://教育程度
                final List<String> educationLevelClass = new ArrayList<>();
                final Map<String, String> educationLevelMap = new HashMap<>();
                // Dictionary 7027; the name is kept with the code and sent as
                // educationalLevelName.
                List<Dictdata_TCCodeBean> educationList = SqlLiteUtil.getTcCodeListByType(this, "7027");
                for (int education = 0; education < educationList.size(); education++) {
                    educationLevelClass.add(educationList.get(education).getCodeCnDesc());
                    educationLevelMap.put(educationList.get(education).getCodeCnDesc(), educationList.get(education).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "教育程度", educationLevelClass, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int position) {
                        educationalLevel = educationLevelMap.get(educationLevelClass.get(position));
                        educationalLevelName = educationLevelClass.get(position);
                        tvEducationLevel.setText(educationalLevelName);
                    }
                });

                break;
            case R.id.ll_family_income:
                // Dictionary 7846; the code is sent as familyInCome.
                KeyboardUtils.hideKeyboard(llFamilyIncome);
                // 家庭年收入
                final List<String> familyIncomesClass = new ArrayList<>();
                final Map<String, String> familyIncomesMap = new HashMap<>();
                List<Dictdata_TCCodeBean> familyIncomeList = SqlLiteUtil.getTcCodeListByType(this, "7846");
                for (int family = 0; family < familyIncomeList.size(); family++) {
                    familyIncomesClass.add(familyIncomeList.get(family).getCodeCnDesc());
                    familyIncomesMap.put(familyIncomeList.get(family).getCodeCnDesc(), familyIncomeList.get(family).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "家庭年收入", familyIncomesClass, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int position) {
                        familyIncomeCode = familyIncomesMap.get(familyIncomesClass.get(position));
                        tvFamilyIncome.setText(familyIncomesClass.get(position));
                    }
                });
                break;
            case R.id.ll_drink://           钟爱饮料
                final List<String> drinkClass = new ArrayList<>();
                final Map<String, String> drinkMap = new HashMap<>();
                // Dictionary 7033; the code is sent as favoriteDrinks.
                List<Dictdata_TCCodeBean> drinkList = SqlLiteUtil.getTcCodeListByType(this, "7033");
                for (int drink = 0; drink < drinkList.size(); drink++) {
                    drinkClass.add(drinkList.get(drink).getCodeCnDesc());
                    drinkMap.put(drinkList.get(drink).getCodeCnDesc(), drinkList.get(drink).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "钟爱饮料", drinkClass, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int position) {
                        favoriteDrinks = drinkMap.get(drinkClass.get(position));
                        favoriteDrinksName = drinkClass.get(position);
                        tvDrink.setText(favoriteDrinksName);
                    }
                });
                break;
            case R.id.ll_residence_type://           居住地类型
                final List<String> liveTypeClass = new ArrayList<>();
                final Map<String, String> liveTypeMap = new HashMap<>();
                // Dictionary 7061; the code is sent as liveType.
                List<Dictdata_TCCodeBean> liveTypeList = SqlLiteUtil.getTcCodeListByType(this, "7061");
                for (int liveType = 0; liveType < liveTypeList.size(); liveType++) {
                    liveTypeClass.add(liveTypeList.get(liveType).getCodeCnDesc());
                    liveTypeMap.put(liveTypeList.get(liveType).getCodeCnDesc(), liveTypeList.get(liveType).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "居住地类型", liveTypeClass, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int position) {
                        liveType = liveTypeMap.get(liveTypeClass.get(position));
                        tvResidenceType.setText(liveTypeClass.get(position));
                    }
                });

                break;
            case R.id.ll_work_place_type://           工作地类型
                final List<String> workPlaceTypeClass = new ArrayList<>();
                final Map<String, String> workPlaceTypeMap = new HashMap<>();
                // Dictionary 7062; the code is sent as workPlaceType.
                List<Dictdata_TCCodeBean> workPlaceTypeList = SqlLiteUtil.getTcCodeListByType(this, "7062");
                for (int workPlaceType = 0; workPlaceType < workPlaceTypeList.size(); workPlaceType++) {
                    workPlaceTypeClass.add(workPlaceTypeList.get(workPlaceType).getCodeCnDesc());
                    workPlaceTypeMap.put(workPlaceTypeList.get(workPlaceType).getCodeCnDesc(), workPlaceTypeList.get(workPlaceType).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "工作地类型", workPlaceTypeClass, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int position) {
                        workPlaceType = workPlaceTypeMap.get(workPlaceTypeClass.get(position));
                        tvWorkPlaceType.setText(workPlaceTypeClass.get(position));
                    }
                });

                break;
            case R.id.ll_drive_num://          日常驾乘人数
                final List<String> driverNumClass = new ArrayList<>();
                final Map<String, String> driverNumMap = new HashMap<>();
                // Dictionary 7059; the code is sent as drivingNumber.
                List<Dictdata_TCCodeBean> driverLists = SqlLiteUtil.getTcCodeListByType(this, "7059");
                for (int i = 0; i < driverLists.size(); i++) {
                    driverNumClass.add(driverLists.get(i).getCodeCnDesc());
                    driverNumMap.put(driverLists.get(i).getCodeCnDesc(), driverLists.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "日常驾乘人数", driverNumClass, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int position) {
                        drivingNumber = driverNumMap.get(driverNumClass.get(position));
                        tvDriveNum.setText(driverNumClass.get(position));
                    }
                });
                break;
            case R.id.ll_like_contact_type://     喜欢的联系方式
                final List<String> concactClass = new ArrayList<>();
                final Map<String, String> concactMap = new HashMap<>();
                // Dictionary 7058; the code is sent as likeContactWay.
                List<Dictdata_TCCodeBean> concatcTpesList = SqlLiteUtil.getTcCodeListByType(this, "7058");
                for (int i = 0; i < concatcTpesList.size(); i++) {
                    concactClass.add(concatcTpesList.get(i).getCodeCnDesc());
                    concactMap.put(concatcTpesList.get(i).getCodeCnDesc(), concatcTpesList.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "喜欢的联系方式", concactClass, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int position) {
                        likeContactWay = concactMap.get(concactClass.get(position));
                        tvLikeContactType.setText(concactClass.get(position));
                    }
                });
                break;
            case R.id.ll_business_classification://     业务分类
                final List<String> businessClass = new ArrayList<>();
                final Map<String, String> businessMap = new HashMap<>();
                // Dictionary 7056; businessClassify is required by the save and is also passed to
                // the unfinished-order check.
                List<Dictdata_TCCodeBean> businesTpesList = SqlLiteUtil.getTcCodeListByType(this, "7056");
                for (int i = 0; i < businesTpesList.size(); i++) {
                    businessClass.add(businesTpesList.get(i).getCodeCnDesc());
                    businessMap.put(businesTpesList.get(i).getCodeCnDesc(), businesTpesList.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "业务分类", businessClass, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int position) {
                        businessClassify = businessMap.get(businessClass.get(position));
                        tvBusinessClassification.setText(businessClass.get(position));
                        Log.e("业务分类==", "onClick: " + businessClassify + "--" + businessClass.get(position));
                    }
                });
                break;

            case R.id.tv_left:
                // Returns RESULT_OK with no data, the same as onBackPressed; a save differs by
                // carrying allDoneStatus 1 and the chosen values.
                KeyboardUtils.hideKeyboard(tvLeft);
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.ll_contest://  竞品车型
            case R.id.ll_contest_car_type:
                // Both the empty placeholder and the list header start an add with request
                // COMPEPITOR; the result is appended.
                intent2 = new Intent(this, AddCompteActivity.class);
                intent2.putExtra("title", "添加竞品信息");
                startActivityForResult(intent2, COMPEPITOR);
                break;
            case R.id.ll_msg_come_layout_wsl:
            case R.id.ll_msg_come:
                // Request 222; the result sets waysToRoad and both channel texts.
                startActivityForResult(new Intent(getApplicationContext(), InfoWaysActivity.class), 222);
                break;
            case R.id.ll_buy_car_aready_layout:
            case R.id.ll_aready_car_type: //保有车型
                // Request KEEP_VEHICLE appends the returned vehicle to the kept list.
                intent2 = new Intent(this, ReservedvehicleActivity.class);
                intent2.putExtra("title", "添加保有车辆");
                startActivityForResult(intent2, KEEP_VEHICLE);
                break;
            case R.id.tv_speak:
                // Request 3 returns text that replaces etRemark.
                Intent dorBusinessCardIntent = new Intent(this, BaiDuOcrSpeechActivity.class);
                startActivityForResult(dorBusinessCardIntent, 3);
                break;

            case R.id.ll_car_type:
                KeyboardUtils.hideKeyboard(llCarType);
                // Opens the car picker at model depth without colour; request 0 adds the chosen
                // car to both intent lists.
                intent = new Intent(this, LikeCarTypeActivity.class);
                intent.putExtra("isto_model", true);
                intent.putExtra("isto_color", false);
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_add_car_type:
                intent = new Intent(this, LikeCarTypeActivity.class);
                intent.putExtra("isto_model", true);
                intent.putExtra("isto_color", false);
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_introduce:
                // Request INTRODUCE_CUSTOMER returns the introducer id, name and phone.
                intent2 = new Intent(this, IntroduceActivity.class);//编辑介绍人
                startActivityForResult(intent2, INTRODUCE_CUSTOMER);

                break;
            case R.id.ll_buy_car_reason://购车因素
                // Request BUY_CAR_REASON returns comma-joined ids and names.
                intent2 = new Intent(this, BuyCarHobbyActivityDialog.class);
                intent2.putExtra("title", "购车因素");
                startActivityForResult(intent2, BUY_CAR_REASON);

                break;
            case R.id.tv_smoke_yes://是否吸烟
                // Smoking and children each store 10041001 for yes and 10041002 for no,
                // deselecting the other button.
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
            case R.id.tv_children_yes://子女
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
            case R.id.ll_buy_car_use://            购车用途
                // Uses three fixed codes built in place instead of a dictionary; both the use text
                // and its wsl copy get the chosen label.
                final List<String> useKeyList = new ArrayList<>();
                final Map<String, String> useMap = new HashMap<>();
                List<Dictdata_TCCodeBean> tcCodeLists = new ArrayList<>();
                Dictdata_TCCodeBean bean3 = new Dictdata_TCCodeBean();
                bean3.setCodeId("80261003");
                bean3.setCodeCnDesc("行业要客（央企 高校 商会协会 公务员）");
                tcCodeLists.add(bean3);
                Dictdata_TCCodeBean bean4 = new Dictdata_TCCodeBean();
                bean4.setCodeId("80261004");
                bean4.setCodeCnDesc("私家车");
                tcCodeLists.add(bean4);
                Dictdata_TCCodeBean bean5 = new Dictdata_TCCodeBean();
                bean5.setCodeId("80261005");
                bean5.setCodeCnDesc("其他(服贸等特殊)");
                tcCodeLists.add(bean5);
                for (int i = 0; i < tcCodeLists.size(); i++) {
                    useKeyList.add(tcCodeLists.get(i).getCodeCnDesc());
                    useMap.put(tcCodeLists.get(i).getCodeCnDesc(), tcCodeLists.get(i).getCodeId());
                }

                BottomUIUtils.alertBottomWheelOption(EditArchievActivityK.this, "购车用途", useKeyList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int position) {
                        buyCarUse = useMap.get(useKeyList.get(position));
                        buyCarUseName = useKeyList.get(position);
                        tvBuyCarUse.setText(buyCarUseName);
                        tvBuyCarUseWsl.setText(buyCarUseName);
                    }
                });
                break;
            case R.id.ll_date_for_birth://生日
                // Uses the search variant of the picker for the birth date.
                getTimerPickerSearchNoHour(tvDateForBirth);
                pvTimeArrive.show();
                break;
            case R.id.ll_add_contact:
                // Passes the customer phone, type and the current contact list;
                // CustomerContactActivity answers with result code 10 and the whole edited list.
                intent2 = new Intent(this, CustomerContactActivity.class);
                intent2.putExtra("potentialCustomerPhone", etPhone.getText().toString());
                intent2.putExtra("customerType", customerType);
                intent2.putExtra("customerContactinfoDTOList", (Serializable) customerContactinfoDTOList);
                startActivityForResult(intent2, CONTACT_CUSTOMER);

                break;
            case R.id.rbt_save_add://      提交
                KeyboardUtils.hideKeyboard(rbtSaveAdd);

                // Contact completeness is checked only while a main contact is shown; each contact
                // then needs name, gender, phone and type, and the first gap stops the save.
                if (!TextUtils.isEmpty(etAddContact.getText().toString())) {

                    if (customerContactinfoDTOList != null) {
                        for (int i = 0; i < customerContactinfoDTOList.size(); i++) {
                            String contactName = customerContactinfoDTOList.get(i).getContactName();
                            if (TextUtils.isEmpty(contactName)) {
                                Toast.makeText(this, "请完善所添加联系人姓名", Toast.LENGTH_SHORT).show();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            String gender = customerContactinfoDTOList.get(i).getGender();
                            if (TextUtils.isEmpty(gender)) {
                                Toast.makeText(this, "请完善所添加联系人性别", Toast.LENGTH_SHORT).show();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            String phone = customerContactinfoDTOList.get(i).getContactorPhone();
                            if (TextUtils.isEmpty(phone)) {
                                Toast.makeText(this, "请完善所添加联系人手机号", Toast.LENGTH_SHORT).show();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            String type = customerContactinfoDTOList.get(i).getContactType();
                            if (TextUtils.isEmpty(type)) {
                                Toast.makeText(this, "请完善所添加联系人类型", Toast.LENGTH_SHORT).show();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                        }
                    }
                }

                // HashSet.add returns false for a value seen before, so two contacts sharing a
                // phone or certificate number stop the save at the second one; empty values are
                // skipped. Gender is checked again for every contact even without a main contact.
                Set<String> conPhoneSet = new HashSet<String>();
                Set<String> conCardNoSet = new HashSet<String>();
                for (int i = 0; i < customerContactinfoDTOList.size(); i++) {
                    if (!TextUtils.isEmpty(customerContactinfoDTOList.get(i).getContactorPhone())) {
                        if (!conPhoneSet.add(customerContactinfoDTOList.get(i).getContactorPhone())) {
                            ToastUtil.s("联系人手机号不可重复");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                    }
                    if (!TextUtils.isEmpty(customerContactinfoDTOList.get(i).getVcertificateno())) {
                        if (!conCardNoSet.add(customerContactinfoDTOList.get(i).getVcertificateno())) {
                            ToastUtil.s("联系人证件号不可重复");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                    }
                    if (TextUtils.isEmpty(customerContactinfoDTOList.get(i).getGender())) {
                        ToastUtil.s("请完善联系人" + customerContactinfoDTOList.get(i).getContactName() + "的性别");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                }
                // Rules are checked in this order and only the first failure toasts; row and star
                // visibility decide which big-customer, contact and gender fields are required.
                if (TextUtils.isEmpty(tvClass.getText().toString())) {//判断用户类型
                    Toast.makeText(this, "请选择大客户类别", Toast.LENGTH_SHORT).show();
                } else if (layoutCustomerType.getVisibility() == View.VISIBLE && TextUtils.isEmpty(tvCustomerType.getText().toString())) {//客户类型
                    Toast.makeText(this, "请选择大客户类型", Toast.LENGTH_SHORT).show();
                } else if (layoutCustomerClass.getVisibility() == View.VISIBLE && TextUtils.isEmpty(tvCustomerClass.getText().toString())) {//客户分类
                    Toast.makeText(this, "请选择大客户分类", Toast.LENGTH_SHORT).show();
                } else if (reContact.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etContactName.getText().toString())) {//判断用户是否有联系人
                    Toast.makeText(this, "请填写联系人姓名", Toast.LENGTH_SHORT).show();
                } else if (sexXing.getVisibility() == View.VISIBLE && TextUtils.isEmpty(gender)) {//判断联系人性别
                    Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
                } else if (!BaseFragment.isPhoneNumber(etPhone.getText().toString())) {//判断联系人电话
                    Toast.makeText(this, "请填写正确的手机号码", Toast.LENGTH_SHORT).show();
                } else if (contactXing.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etAddContact.getText().toString())) {  //主联系人规则
                    Toast.makeText(this, "请选择主联系人", Toast.LENGTH_SHORT).show();

                } else if (carTypelistBeans.size() == 0) {//意向车型
                    Toast.makeText(this, "请选择意向车型", Toast.LENGTH_SHORT).show();

                } else if (TextUtils.isEmpty(businessClassify)) {//业务分类
                    Toast.makeText(this, "请选择业务分类", Toast.LENGTH_SHORT).show();
                } else if ((tvUserCompany.isSelected() && TextUtils.isEmpty(tvCompanyType.getText().toString()))) {//企业性质

                    Toast.makeText(this, "请选择企业性质", Toast.LENGTH_SHORT).show();
                } else if ((tvUserCompany.isSelected() && TextUtils.isEmpty(tvIndusty.getText().toString())) || (tvPersonal.isSelected() && (industryXing.getVisibility() == View.VISIBLE && TextUtils.isEmpty(tvIndusty.getText().toString())))) {// 行业
                    Toast.makeText(this, "请选择行业类型", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(tvIdcardType.getText().toString())) { // 证件类型
                    Toast.makeText(this, "请选择证件类型", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // Code 90711003 must pass IDCard.IDCardValidate and 90711007 allows at
                        // most 9 characters; an empty number fails after those checks. A
                        // ParseException from the validator is reported as a bad ID number.
                        if ("90711003".equals(ctCode) && !IDCard.IDCardValidate(tvIdcardNum.getText().toString())) { // 身份证号码格式
                            Toast.makeText(this, "请填写正确的身份证号码", Toast.LENGTH_SHORT).show();
                        } else if ("90711007".equals(ctCode) && (tvIdcardNum.getText().toString().length() > 9)) {
                            Toast.makeText(this, "护照最多只能填写9位", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.isEmpty(tvIdcardNum.getText().toString())) { //证件号码
                            Toast.makeText(this, "证件号码不能为空", Toast.LENGTH_SHORT).show();
                        } else if (ViewCanClickUtils.isFastClick() && !rbtSaveAddIsClick) {//提交按钮
                            judgeHaveUnfinishedOrder();
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "请填写正确的身份证号码", Toast.LENGTH_SHORT).show();
                    }
                }
                break;


            case R.id.tv_all://支出方式
                // Payment buttons form one group: each sets its code and deselects the other two.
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

            case R.id.tv_user_company:                 //企业
                // Company mode shows the name, industry and contact stars and hides the gender
                // star, so gender is not required; personal mode reverses this but lets
                // changeIndustryXingVisible decide the industry star.
                KeyboardUtils.hideKeyboard(tvUserCompany);
                tvPersonal.setSelected(false);
                tvUserCompany.setSelected(true);
                tvUserCompany.setTypeface(Typeface.DEFAULT_BOLD);
                tvPersonal.setTypeface(Typeface.DEFAULT);
                customerType = "15231003";
                xing.setVisibility(View.VISIBLE);
                industryXing.setVisibility(View.VISIBLE);
                contactXing.setVisibility(View.VISIBLE);
                sexXing.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_male://男
                KeyboardUtils.hideKeyboard(tvMale);
                gender = "10021001";
                tvNo.setSelected(false);
                tvMale.setSelected(true);
                tvFemale.setSelected(false);
                tvMale.setTypeface(Typeface.DEFAULT_BOLD);
                tvNo.setTypeface(Typeface.DEFAULT);
                tvFemale.setTypeface(Typeface.DEFAULT);
                break;
            case R.id.tv_female://女
                KeyboardUtils.hideKeyboard(tvFemale);
                gender = "10021002";
                tvNo.setSelected(false);
                tvMale.setSelected(false);
                tvFemale.setSelected(true);
                tvNo.setTypeface(Typeface.DEFAULT);
                tvMale.setTypeface(Typeface.DEFAULT);
                tvFemale.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case R.id.tv_no://保密
                KeyboardUtils.hideKeyboard(tvNo);
                gender = "10021003";
                tvNo.setSelected(true);
                tvMale.setSelected(false);
                tvFemale.setSelected(false);
                tvNo.setTypeface(Typeface.DEFAULT_BOLD);
                tvMale.setTypeface(Typeface.DEFAULT);
                tvFemale.setTypeface(Typeface.DEFAULT);
                break;
            case R.id.tv_personal://个人
                KeyboardUtils.hideKeyboard(tvPersonal);
                tvPersonal.setSelected(true);
                tvUserCompany.setSelected(false);
                tvUserCompany.setTypeface(Typeface.DEFAULT);
                tvPersonal.setTypeface(Typeface.DEFAULT_BOLD);
                customerType = "15231001";
                xing.setVisibility(View.INVISIBLE);
                changeIndustryXingVisible();
                contactXing.setVisibility(View.INVISIBLE);
                sexXing.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_media_like://     媒体偏好
                // Dictionary 9516; the code is sent as vMedia.
                KeyboardUtils.hideKeyboard(llMediaLike);
                final List<String> mediaLikeList = new ArrayList<>();
                final Map<String, String> mediaLikeMap = new HashMap<>();
                List<Dictdata_TCCodeBean> mediaList = SqlLiteUtil.getTcCodeListByType(this, "9516");
                for (int media = 0; media < mediaList.size(); media++) {
                    mediaLikeList.add(mediaList.get(media).getCodeCnDesc());
                    mediaLikeMap.put(mediaList.get(media).getCodeCnDesc(), mediaList.get(media).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(EditArchievActivityK.this, "媒体偏好", mediaLikeList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int position) {
                        mediaLikeCode = mediaLikeMap.get(mediaLikeList.get(position));
                        tvMediaLike.setText(mediaLikeList.get(position));
                    }
                });
                break;

            case R.id.tv_marital_yes://婚姻状况
                // Marital buttons store 70281001, 70281002 or 70281003 and deselect the others.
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
        }
        // Tracks every click that reaches the end of the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    private void judgeHaveUnfinishedOrder() {
        // Asks the server with an empty first argument, the business classification and the
        // trimmed phone; only a response whose success is true leads to doUpDateAction, otherwise
        // nothing is saved. The response must contain success.
        mobilePhone = etPhone.getText().toString().trim();
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .validateHaveUnfinishedOrder("",businessClassify,mobilePhone)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject s) {
                        if(s.get("success").getAsBoolean()){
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
     * 更新
     */
    private void doUpDateAction() {
        // Marks a save in flight, then reads the text fields; if no main contact name is known,
        // the first contact's name is used.
        loading.show();
        rbtSaveAddIsClick = true;
        mobilePhone = etPhone.getText().toString().trim();
        address = etAddress.getText().toString().trim();
        remark = etRemark.getText().toString().trim();
        if (TextUtils.isEmpty(contactName) && customerContactinfoDTOList.size() > 0) {
            contactName = customerContactinfoDTOList.get(0).getContactName();
        }
        if (!TextUtils.isEmpty(tvDateForBirth.getText().toString())) {//生日
            // The shown birth date is turned back into the value sent as birthday; an empty view
            // keeps the loaded value.
            birthday = String.valueOf(getTimeStringNoHour(tvDateForBirth));
        }

        // The keys and values here form the update request body; the lists go in as objects, and
        // NetUtil.mapToJsonBody turns the whole map into the body.
        Map<String, Object> map = new HashMap<>();
        map.put("buyType", buyType);//购车类型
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
        // Names are looked up from the codes so the server receives both.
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
        map.put("paymentMethod", paymentMethod);//购车支付方式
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
        // The buy-time text is converted by CustomerManagementGWActivityNew.getTimeTo.
        map.put("bookingDate", CustomerManagementGWActivityNew.getTimeTo(tvBuyTimeSelect.getText().toString()));
        map.put("boughtCars", tvBuyCarAready.getText().toString());
        map.put("boughtCarsAge", tvBuyCarYear.getText().toString());
        map.put("intentDTOList", carIdUpdataBeanList);
        map.put("maritalStatus", maritalStatus);//婚姻状况
        map.put("smokingOrNot", smokingOrNot);//是否抽烟
        map.put("introducCustomerId", introducCustomerId);
        // Sent as a String array of factor ids.
        map.put("buyCarFactorList", buyCarFactor);
        map.put("buyCarUse", buyCarUse);
        map.put("buyCarUseName", buyCarUseName);
        map.put("waysToRoad", waysToRoad);
        map.put("ctCode", ctCode);
        map.put("ctName", ctName);

        // certificateNo is omitted, not sent empty, when the field is blank.
        if (!TextUtils.isEmpty(tvIdcardNum.getText().toString()))
            map.put("certificateNo", tvIdcardNum.getText().toString());//证件号码
        map.put("birthday", birthday);//生日
        map.put("birthdayTime", tvDateForBirth.getText().toString());//生日日期
        map.put("zipCode", "");//邮政编码
        map.put("eMail", etEmail.getText().toString());//邮箱
        map.put("qq", etQq.getText().toString());//qq
        map.put("educationalLevel", educationalLevel);//教育程度code
        map.put("educationalLevelName", educationalLevelName);//教育程度name
        map.put("familyNum", etNumberOfFamily.getText().toString());
        map.put("enterpriseType", enterpriseType);//单位性质
        map.put("enterpriseTypeName", enterpriseTypeName);//单位性质名称
        map.put("industry", industry);//单位行业
        map.put("industryName", industryName);
        map.put("postName", postName);//岗位
        map.put("favoriteDrinks", favoriteDrinks);
        map.put("avocation", avocation);

        //竞争对手
        map.put("competitorDTOList", competitorDTOList);
        map.put("customerContactinfoDTOList",customerContactinfoDTOList);

        // A first purchase drops all kept vehicles from the request and from the in-memory list.
        if (tvFirst.isSelected()) keepingVehiclesDTOBeanList.clear();
        map.put("keepingVehiclesDTOList", keepingVehiclesDTOBeanList);
        map.put("phone", tvTel.getText().toString());
        map.put("consultant", consultant);
        map.put("clueSourceRemark", tvComeRemark.getText().toString());
        // An empty expected date is sent as an empty string rather than converted.
        if (TextUtils.isEmpty(tvHopeTimeSelect.getText().toString()))
            map.put("expectedCarDate", "");
        else
            map.put("expectedCarDate", getTimeStringNoHour(tvHopeTimeSelect));
        map.put("buyNum", tvBuyNum.getText().toString());

        map.put("businessClassify",businessClassify);
        map.put("carBudget", carBudget);
        map.put("drivingNumber", drivingNumber);
        map.put("haveChildren", haveChildren);
        map.put("liveType", liveType);
        map.put("workPlaceType", workPlaceType);
        map.put("likeContactWay", likeContactWay);
        map.put("vSalesPcFlag", vipClassCode);
        // Big-customer type and class are included only while their rows are visible.
        if (layoutCustomerType.getVisibility() == View.VISIBLE) {
            map.put("bigCustomerType", customerTypeCode);
        }
        if (layoutCustomerClass.getVisibility() == View.VISIBLE) {
            map.put("bigCustomerClassify", customerClassCode);
        }
        /*自定制*/
        if (layoutZdzCompanyName.getVisibility() == View.VISIBLE) {
            map.put("generalApplicationId", zdzCompanyId);
            map.put("purchaseCode", tvZdzBuyCarCode.getText().toString());
        }
        map.put("vworkcompany", etCompanyName.getText().toString());
        map.put("vgroupaddress", etCompanyAddress.getText().toString());
        map.put("vhabbydesc", etOtherLike.getText().toString());
        // This flag is sent with the same fixed value on every save.
        map.put("vInoutFlag", "95130003");
        map.put("vMedia", mediaLikeCode);
        map.put("familyInCome", familyIncomeCode);
        Log.e("updateParams", map.toString());
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .upDateCusInfo(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject s) {
                        // On success the caller gets RESULT_OK with the chosen values and the
                        // screen closes; a failed response or an error clears the guard so the
                        // button works again.
                        if (s.get("success").getAsBoolean()) {
                            rbtSaveAddIsClick = true;
                            Intent intent = new Intent();
                            intent.putExtra("allDoneStatus", "1");
                            intent.putExtra("address", etAddress.getText().toString());
                            intent.putExtra("birthday", birthday);
                            intent.putExtra("industryType", industry);
                            intent.putExtra("ctCode", ctCode);
                            intent.putExtra("certificateNo", tvIdcardNum.getText().toString());
                            intent.putExtra("buyCarUse", buyCarUse);
                            intent.putExtra("businessClassify", businessClassify);
                            setResult(RESULT_OK,intent);
                            Toast.makeText(EditArchievActivityK.this, "保存成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            rbtSaveAddIsClick = false;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rbtSaveAddIsClick = false;
                    }
                });

    }


    /**
     * Routes each child result by request and result code; most branches store a code and show its
     * name. Result codes differ: most expect RESULT_OK, the competitor pick uses 2 and the contact
     * list 10. Each branch reads extras from data, so data must be present for those codes.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 0 adds one intent car. brandsall and seriessdict are always read; the anyway
        // label or, when it is empty, the come value decides how many deeper levels are read. For
        // brand 5 and series 12 at the shallowest depth, carId is "5,12" and the name is brand
        // name plus series name.
        if (resultCode == RESULT_OK && requestCode == 0) {//获取到添加的意向车
            String anyway = data.getStringExtra("anyway");
            String come;
            come = data.getStringExtra("come");
            brandsallBean = (BrandsallBean) data.getSerializableExtra("brandsall");
            seriessdictBean = (SeriessdictBean) data.getSerializableExtra("seriessdict");
            intentBrand = String.valueOf(brandsallBean.getBrandId());
            intentSeries = String.valueOf(seriessdictBean.getSeriesId());
            intentmap.put("intentBrandId", String.valueOf(brandsallBean.getBrandId()));
            intentmap.put("intentSeriesId", String.valueOf(seriessdictBean.getSeriesId()));
            llAddCarType.setVisibility(View.VISIBLE);
            lvCarSelect.setVisibility(View.VISIBLE);
            llCarLayout.setVisibility(View.GONE);
            // With anyway set, three labels give depths of series, model and package; an unknown
            // label adds nothing, but the placeholder has already been hidden.
            if (!TextUtils.isEmpty(anyway)) {
                if (anyway.equals("车型不限")) {
                    CarTypelistBean carTypelistBean = new CarTypelistBean();
                    carTypelistBean.setCarName(brandsallBean.getBrandName() + seriessdictBean.getSeriesName());
                    carTypelistBean.setCarId(brandsallBean.getBrandId() + "," + seriessdictBean.getSeriesId());
                    carTypelistBean.setRemark("");
                    carTypelistBeans.add(carTypelistBean);
                    lvCarSelect.setAdapter(adapter);
                    CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                    carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                    carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                    carIdUpdataBeanList.add(carIdUpdataBean);
                } else if (anyway.equals("配置不限")) {
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    intentModel = String.valueOf(modelsdictBean.getModelId());
                    intentmap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                    CarTypelistBean carTypelistBean = new CarTypelistBean();
                    carTypelistBean.setCarName(brandsallBean.getBrandName() + seriessdictBean.getSeriesName() + modelsdictBean.getModelName());
                    carTypelistBean.setCarId(brandsallBean.getBrandId() + ","
                            + seriessdictBean.getSeriesId() + ","
                            + modelsdictBean.getModelId());
                    carTypelistBean.setRemark("");
                    carTypelistBeans.add(carTypelistBean);
                    lvCarSelect.setAdapter(adapter);
                    CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                    carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                    carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                    carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));
                    carIdUpdataBeanList.add(carIdUpdataBean);
                } else if (anyway.equals("颜色不限")) {
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    intentModel = String.valueOf(modelsdictBean.getModelId());
                    intentmap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                    configsdictBean = (Carinfo_ConfigsdictBean) data
                            .getSerializableExtra("configsdict");
                    intentPackage = String.valueOf(configsdictBean.getPackageId());
                    intentmap.put("intentPackageId", String.valueOf(configsdictBean.getPackageId()));
                    CarTypelistBean carTypelistBean = new CarTypelistBean();
                    carTypelistBean.setCarName(brandsallBean.getBrandName() + seriessdictBean.getSeriesName()
                            + modelsdictBean.getModelName()
                            + configsdictBean.getConfigName());
                    carTypelistBean.setCarId(brandsallBean.getBrandId() + ","
                            + seriessdictBean.getSeriesId() + ","
                            + modelsdictBean.getModelId() + ","
                            + configsdictBean.getPackageId());
                    carTypelistBean.setRemark("");
                    carTypelistBeans.add(carTypelistBean);
                    lvCarSelect.setAdapter(adapter);
                    CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                    carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                    carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                    carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));
                    carIdUpdataBean.setIntentPackage(String.valueOf(configsdictBean.getPackageId()));
                    carIdUpdataBeanList.add(carIdUpdataBean);
                }
            } else {
                // Without anyway, come names the deepest bean returned: model, package, or colour,
                // which also sets intentColor.
                if (come.equals("ModelsdictBean")) {
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    intentModel = String.valueOf(modelsdictBean.getModelId());
                    intentmap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                    CarTypelistBean carTypelistBean = new CarTypelistBean();
                    carTypelistBean.setCarName(brandsallBean.getBrandName() + seriessdictBean.getSeriesName()
                            + modelsdictBean.getModelName());
                    carTypelistBean.setCarId(brandsallBean.getBrandId() + ","
                            + seriessdictBean.getSeriesId() + ","
                            + modelsdictBean.getModelId());
                    carTypelistBean.setRemark("");
                    carTypelistBeans.add(carTypelistBean);
                    lvCarSelect.setAdapter(adapter);
                    CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                    carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                    carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                    carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));
                    carIdUpdataBeanList.add(carIdUpdataBean);
                } else if (come.equals("Carinfo_ConfigsdictBean")) {
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    intentModel = String.valueOf(modelsdictBean.getModelId());
                    intentmap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                    configsdictBean = (Carinfo_ConfigsdictBean) data
                            .getSerializableExtra("configsdict");
                    intentPackage = String.valueOf(configsdictBean.getPackageId());
                    intentmap.put("intentPackageId", String.valueOf(configsdictBean.getPackageId()));
                    CarTypelistBean carTypelistBean = new CarTypelistBean();
                    carTypelistBean.setCarName(brandsallBean.getBrandName() + seriessdictBean.getSeriesName()
                            + modelsdictBean.getModelName()
                            + configsdictBean.getConfigName());
                    carTypelistBean.setCarId(brandsallBean.getBrandId() + ","
                            + seriessdictBean.getSeriesId() + ","
                            + modelsdictBean.getModelId() + ","
                            + configsdictBean.getPackageId());
                    carTypelistBean.setRemark("");
                    carTypelistBeans.add(carTypelistBean);
                    lvCarSelect.setAdapter(adapter);
                    CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                    carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                    carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                    carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));
                    carIdUpdataBean.setIntentPackage(String.valueOf(configsdictBean.getPackageId()));
                    carIdUpdataBeanList.add(carIdUpdataBean);
                } else if (come.equals("ColorsallBean")) {
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    intentModel = String.valueOf(modelsdictBean.getModelId());
                    intentmap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                    configsdictBean = (Carinfo_ConfigsdictBean) data
                            .getSerializableExtra("configsdict");
                    intentPackage = String.valueOf(configsdictBean.getPackageId());
                    intentmap.put("intentPackageId", String.valueOf(configsdictBean.getPackageId()));
                    colorsallBean = (ColorsallBean) data
                            .getSerializableExtra("colorsallpojo");
                    intentColor = String.valueOf(colorsallBean.getColorId());
                    CarTypelistBean carTypelistBean = new CarTypelistBean();
                    carTypelistBean.setCarName(brandsallBean.getBrandName() + seriessdictBean.getSeriesName()
                            + modelsdictBean.getModelName()
                            + configsdictBean.getConfigName()
                            + colorsallBean.getColorName());
                    carTypelistBean.setCarId(brandsallBean.getBrandId() + ","
                            + seriessdictBean.getSeriesId() + ","
                            + modelsdictBean.getModelId() + ","
                            + configsdictBean.getPackageId() + ","
                            + colorsallBean.getColorId());
                    carTypelistBean.setRemark("");
                    carTypelistBeans.add(carTypelistBean);
                    lvCarSelect.setAdapter(adapter);
                    CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                    carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                    carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                    carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));
                    carIdUpdataBean.setIntentPackage(String.valueOf(configsdictBean.getPackageId()));
                    carIdUpdataBean.setIntentColor(String.valueOf(colorsallBean.getColorId()));
                    carIdUpdataBeanList.add(carIdUpdataBean);
                }
            }
            // After every add the first car becomes main and all others not main, replacing any
            // main chosen earlier by a row tap.
            for (int x = 0; x < carIdUpdataBeanList.size(); x++) {
                if (x == 0) {
                    carIdUpdataBeanList.get(x).setIsMainIntent("10041001");// 是否为首要意向车型
                } else {
                    carIdUpdataBeanList.get(x).setIsMainIntent("10041002");// 是否为首要意向车型
                }
            }
            paramsCompet.add(intentmap);
        } else if (resultCode == 2 && requestCode == 2) {//竞品车返回
            failModelDesc = data.getStringExtra("failModelDesc");
            competitor = String.valueOf(data.getIntExtra("failModelId", 0));
            tvContest.setText(failModelDesc);
        } else if (resultCode == RESULT_OK && requestCode == 3) {//备注返回
            String resultTest = data.getStringExtra("resultTest");
            etRemark.setText(resultTest);
        } else if (resultCode == RESULT_OK && requestCode == 100) {//兴趣爱好返回
            String resultTest = data.getStringExtra("resultTest");
            etOtherLike.setText(resultTest);
        } else if (resultCode == RESULT_OK && requestCode == 4) {//添加意向车型备注返回
            // Writes the remark into both lists at the returned index; a missing position extra
            // means index 0.
            String result = data.getStringExtra("remark");
            int position = data.getIntExtra("position", 0);
            carTypelistBeans.get(position).setRemark(result);
            carIdUpdataBeanList.get(position).setRemark(result);
            adapter.notifyDataSetChanged();
        } else if (resultCode == RESULT_OK && requestCode == EDUCATION_LEVEL) {//学历返回
            educationalLevel = data.getStringExtra("educationalLevel");
            educationalLevelName = data.getStringExtra("educationalLevelName");
            tvEducationLevel.setText(educationalLevelName);
        } else if (resultCode == RESULT_OK && requestCode == INTRODUCE_CUSTOMER) {//推荐人
            introducCustomerId = data.getStringExtra("introducCustomerId");
            introducCustomerName = data.getStringExtra("introducCustomerName");
            etIntroduce.setText(introducCustomerName + "   " + data.getStringExtra("introducCustomerPhone"));
        } else if (resultCode == RESULT_OK && requestCode == BUY_CAR_REASON) {//choseBuyCarReason
            // Comma-joined ids are split; a single id overwrites index 0 of the existing array,
            // which therefore must already hold an element. The name drops its final character, so
            // "A,B," shows as "A,B".
            if (data.getStringExtra("buyCarFactor").contains(",")) {
                buyCarFactor = data.getStringExtra("buyCarFactor").split(",");
            } else {
                buyCarFactor[0] = data.getStringExtra("buyCarFactor");
            }
            buyCarFactorName = data.getStringExtra("buyCarFactorName");
            if (!TextUtils.isEmpty(buyCarFactorName)) {
                tvBuyCarReason.setText(buyCarFactorName.substring(0, buyCarFactorName.length() - 1));
            }

        } else if (resultCode == RESULT_OK && requestCode == MSG_COME) {//choseMsgCome
            waysToRoad = data.getStringExtra("waysToRoad");
            tvMsgCome.setText(data.getStringExtra("waysToRoadName"));
        } else if (resultCode == RESULT_OK && requestCode == BUY_CAR_USE) {//choseBuyCarUse
            buyCarUse = data.getStringExtra("buyCarUse");
            buyCarUseName = data.getStringExtra("buyCarUseName");
            tvBuyCarUse.setText(buyCarUseName);
        } else if (resultCode == RESULT_OK && requestCode == IDCARD_TYPE) {//证件类型返回
            ctCode = data.getStringExtra("ctCode");
            ctName = data.getStringExtra("ctName");
            tvIdcardType.setText(ctName);
        } else if (resultCode == RESULT_OK && requestCode == COMPANY_TYPE) {//single_type企业类型
            enterpriseType = data.getStringExtra("enterpriseType"); //企业类型
            enterpriseTypeName = data.getStringExtra("enterpriseTypeName");
            tvCompanyType.setText(enterpriseTypeName);
        } else if (resultCode == RESULT_OK && requestCode == INDUSTRY_TYPE) {//single_type行业
            industry = data.getStringExtra("industry");
            industryName = data.getStringExtra("industryName");
            tvIndusty.setText(industryName);
        } else if (resultCode == RESULT_OK && requestCode == OCCUPATION_TYPE) {//single_type职业
            postName = data.getStringExtra("postName");
            tvOccupation.setText(SqlLiteUtil.getTcNameByCode(this, postName));
        } else if (resultCode == RESULT_OK && requestCode == DRINK_LIKE) {//喜欢的饮品
            favoriteDrinks = data.getStringExtra("favoriteDrinks");
            favoriteDrinksName = data.getStringExtra("favoriteDrinksName");
            tvDrink.setText(favoriteDrinksName);
        } else if (resultCode == RESULT_OK && requestCode == PERSONAL_HOBBYS) {//兴趣爱好
            avocation = data.getStringExtra("avocation");
            avocationName = data.getStringExtra("avocationName");
            tvHobby.setText(avocationName);
        } else if (resultCode == RESULT_OK && requestCode == KEEP_VEHICLE) {//保有车辆
            // The new vehicle is appended and the adapter reattached so the list redraws.
            KeepingVehiclesDTOBean bean = (KeepingVehiclesDTOBean) data.getSerializableExtra("keepingVehiclesDTO");
            llBuyCarAready.setVisibility(View.GONE);
            llAreadyCarType.setVisibility(View.VISIBLE);
            lvCarAreadySelect.setVisibility(View.VISIBLE);
            keepingVehiclesDTOBeanList.add(bean);
            lvCarAreadySelect.setAdapter(keepingVehiclesAdapter);
        } else if (resultCode == RESULT_OK && requestCode == KEEP_VEHICLE_UPDATE) {//保有车辆列表更新
            updateKeepBean = (KeepingVehiclesDTOBean) data.getSerializableExtra("keepingVehiclesDTO");
            llBuyCarAready.setVisibility(View.GONE);
            llAreadyCarType.setVisibility(View.VISIBLE);
            lvCarAreadySelect.setVisibility(View.VISIBLE);
            // Removes the edited index and appends the new copy, so the edited vehicle moves to
            // the end of the list.
            keepingVehiclesDTOBeanList.remove(updatePosition);
            keepingVehiclesDTOBeanList.add(updateKeepBean);
            lvCarAreadySelect.setAdapter(keepingVehiclesAdapter);
        } else if (resultCode == RESULT_OK && requestCode == COMPEPITOR_UPDATE) {//竞品更新
            llContestCarType.setVisibility(View.VISIBLE);
            llContest.setVisibility(View.GONE);
            lvCarContestSelect.setVisibility(View.VISIBLE);
            beanUpdateBean = (SelectFailModelDTOBean) data.getSerializableExtra("competitorDTO");
            // Removes the edited index and appends the new copy, so the edited competitor moves to
            // the end.
            competitorDTOList.remove(updatePosition);
            competitorDTOList.add(beanUpdateBean);
            lvCarContestSelect.setAdapter(competeAdapter);
        } else if (resultCode == RESULT_OK && requestCode == COMPEPITOR) {//竞品车型
            llContestCarType.setVisibility(View.VISIBLE);
            llContest.setVisibility(View.GONE);
            lvCarContestSelect.setVisibility(View.VISIBLE);
            SelectFailModelDTOBean bean = (SelectFailModelDTOBean) data.getSerializableExtra("competitorDTO");
            competitorDTOList.add(bean);
            lvCarContestSelect.setAdapter(competeAdapter);
        } else if (resultCode == 10 && requestCode == CONTACT_CUSTOMER) {//联系人列表返回 CONTACT_CUSTOMER
            // The whole list is replaced by the returned one; the last contact flagged 10041001
            // supplies the shown main contact, and with none flagged the old text and contactName
            // stay.
            customerContactinfoDTOList = (List) data.getSerializableExtra("data");
            for (int x = 0; x < customerContactinfoDTOList.size(); x++) {
                if (!TextUtils.isEmpty(customerContactinfoDTOList.get(x).getIsMain()) && customerContactinfoDTOList.get(x).getIsMain().equals("10041001")) {
                    etAddContact.setText(customerContactinfoDTOList.get(x).getContactName() + "   " + customerContactinfoDTOList.get(x).getContactorPhone());
                    contactName = customerContactinfoDTOList.get(x).getContactName();
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 111) {//客户渠道返回
            // Request 111 sets the clue source id and name, recolours the text, and shows the
            // introducer row when the name contains the same fixed label used during load.
            customerFrom = data.getStringExtra("ids");
            tvCome.setText(data.getStringExtra("clueName"));
            tvCome.setTextColor(getResources().getColor(R.color.thread_check_false));
            if (tvCome.getText().toString().contains("基盘推荐")) {
                llIntroduceLayout.setVisibility(View.VISIBLE);
            } else {
                llIntroduceLayout.setVisibility(View.GONE);
            }
        } else if (resultCode == RESULT_OK && requestCode == BUSINESS_CLASSIFY) {//客户购车采购分类
            // These requests each return a code and name pair stored the same way.
            businessClassify = data.getStringExtra("code"); //业务分类
            tvBusinessClassification.setText(data.getStringExtra("name"));
        } else if (resultCode == RESULT_OK && requestCode == CAR_BUDGET) {//客户购车预算
            carBudget = data.getStringExtra("code");
            tvBudget.setText(data.getStringExtra("name"));
        } else if (resultCode == RESULT_OK && requestCode == LIKE_CONTACT_WAY) {//客户喜欢的联系方式
            likeContactWay = data.getStringExtra("code");
            tvLikeContactType.setText(data.getStringExtra("name"));
        } else if (resultCode == RESULT_OK && requestCode == DRIVING_NUM) {//驾龄
            drivingNumber = data.getStringExtra("code");
            tvDriveNum.setText(data.getStringExtra("name"));
        } else if (resultCode == RESULT_OK && requestCode == LIVE_TYPE) {//居住类型
            liveType = data.getStringExtra("code");
            tvResidenceType.setText(data.getStringExtra("name"));
        } else if (resultCode == RESULT_OK && requestCode == WORK_TYPE) {//工作类型
            workPlaceType = data.getStringExtra("code");
            tvWorkPlaceType.setText(data.getStringExtra("name"));
        } else if (resultCode == RESULT_OK && requestCode == 222) {//首次到店渠道返回
            // Both channel views receive the returned name.
            waysToRoad = data.getStringExtra("ids");
            tvMsgCome.setText(data.getStringExtra("clueName"));
            tvMsgComeWsl.setText(data.getStringExtra("clueName"));
        }

    }

// Text watcher callbacks that fill the birth date from an ID card number, and the back press.

    @Override
    public void afterTextChanged(Editable s) {
        // Only for certificate code 90711003 and a number that passes IDCard.IDCardValidate:
        // characters 6 to 13 give year, month and day, so if they read 19900115 the birth view
        // shows 1990-01-15. A ParseException from validation is only printed.
        try {
            if ("90711003".equals(ctCode) && !TextUtils.isEmpty(s.toString())
                    && IDCard.IDCardValidate(s.toString())) {
                String bithday_year = s.toString().substring(6, 10);
                String bithday_month = s.toString().substring(10, 12);
                String bithday_day = s.toString().substring(12, 14);
                tvDateForBirth.setText(bithday_year + "-" + bithday_month + "-" + bithday_day);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onBackPressed() {
        // Like the title-bar back button, returns RESULT_OK without extras before closing.
        setResult(Activity.RESULT_OK);
        this.finish();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
