package com.galnovex.dms.cyx;

import android.annotation.SuppressLint;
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
import com.galnovex.cyximextendlib.core.bean.im.ChatUserInfoDataBean;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.AddContactAdapter;
import com.galnovex.dms.cyx.adapters.CarTypeListAdapter;
import com.galnovex.dms.cyx.adapters.CompeteAdapter;
import com.galnovex.dms.cyx.adapters.IntentLevelAdapter;
import com.galnovex.dms.cyx.adapters.KeepingVehiclesAdapter;
import com.galnovex.dms.cyx.audio.dialog.VoiceRecordingDialog;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.CarIdUpdataBean;
import com.galnovex.dms.cyx.bean.CarTypelistBean;
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.bean.ColorsallBean;
import com.galnovex.dms.cyx.bean.CustomerByIdBean;
import com.galnovex.dms.cyx.bean.CustomerContactBean;
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.DoNewSaveBean;
import com.galnovex.dms.cyx.bean.IntentLevelBean;
import com.galnovex.dms.cyx.bean.KeepingVehiclesDTOBean;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.NormalListResult;
import com.galnovex.dms.cyx.bean.ReceptionBean;
import com.galnovex.dms.cyx.bean.SelectFailModelDTOBean;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.bean.ZdzBuyCarCodeBean;
import com.galnovex.dms.cyx.bean.ZdzCustomerBean;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;
import com.galnovex.dms.cyx.ss.activity.ClueResourceActivity;
import com.galnovex.dms.cyx.ss.activity.InfoWaysActivity;
import com.galnovex.dms.cyx.ss.bean.AddClueBackBeanSearch;
import com.galnovex.dms.cyx.ss.bean.CheckPhoneBean;
import com.galnovex.dms.cyx.ss.bean.GetIntentionSearchMoreData;
import com.galnovex.dms.cyx.ss.bean.IntentionSearchBean;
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
import com.galnovex.dms.cyx.utils.MyEditTextForScorllView;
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
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself as the click listener for most views and as the TextWatcher of the ID-number
 * field. One static reference to the live instance is kept so that other code can reach the open
 * form.
 */
public class AddArchievActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * Request codes used with startActivityForResult and matched again in onActivityResult. All of
     * these constants, together with the literal codes 0, 1, 2, 3, 100, 111 and 222 used
     * elsewhere, are distinct, and they have to stay that way: two equal codes would send one
     * screen's result into the other screen's branch.
     */
    private static int COMPANY_TYPE = 10;
    private static int IDCARD_TYPE = 9;
    private static int INDUSTRY_TYPE = 11;
    private static int OCCUPATION_TYPE = 12;
    private static int BUY_CAR_REASON = 13;
    private static int COMPEPITOR = 18;
    /**
     * Shows the same buy-car-use label as tvBuyCarUse. The buy-car-use picker writes both views at
     * once.
     */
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
     * Request code for the multi-select business-analysis dialog. Its result is joined into
     * businessAnally and tvBusinessAlis.
     */
    private static int REQUEST_CODE_SJFX = 30;
    private String operateType;
    /**
     * Code of the chosen big-customer type. It is cleared when the vip class 78451001 is picked,
     * and doAction sends it as bigCustomerType only while layoutCustomerType is visible.
     */
    private String customerTypeCode;
    /**
     * Certificate-type code. It picks which ID-number check runs on save, and afterTextChanged
     * uses it to decide whether to fill the birth date from the number.
     */
    private String ctCode;
    private String ctName;
    //Competing vehicle model name
    private String failModelDesc;
    /**
     * Model id handed over by the conversation screen. setCarName puts it in the third slot of the
     * comma-separated car id.
     */
    private String carTypeId;

    @BindView(R.id.rbt_save_add)
    TextView rbtSaveAdd;
    @BindView(R.id.rbg)
    LinearLayout rbg;
    @BindView(R.id.rbt_invalid)
    TextView rbtInvalid;
    @BindView(R.id.tv_customer_class)
    TextView tvCustomerClass;
    /**
     * Its visibility decides both whether an empty tvCustomerClass blocks saving and whether
     * bigCustomerClassify is put in the request.
     */
    @BindView(R.id.layout_customer_class)
    RelativeLayout layoutCustomerClass;
    @BindView(R.id.tv_agin)
    TextView tvAgin;
    @BindView(R.id.et_user_name)
    MyEditTextForScorllView etUserName;
    /**
     * Required-field marker for gender. While it is visible, saving is refused when gender is
     * empty. The personal tab shows it and the company tab hides it.
     */
    @BindView(R.id.sex_xing)
    TextView sexXing;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.ll_user_sex)
    LinearLayout llUserSex;
    /**
     * Required-field marker for the contact. While it is visible, saving needs a non-empty
     * etAddContact. Only the company tab shows it.
     */
    @BindView(R.id.contact_xing)
    TextView contactXing;
    @BindView(R.id.et_contact_name)
    MyEditTextForScorllView etContactName;
    /**
     * Required-field marker for industry. changeIndustryXingVisible and the company tab set it,
     * and the save checks read its visibility for personal customers.
     */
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
    /**
     * Contact-name row. onCreate hides it, and while it is hidden the contact-name check on save
     * is skipped. setViewWithByIdData shows it again for customer type 15231003.
     */
    @BindView(R.id.re_contact)
    LinearLayout reContact;
    @BindView(R.id.tv_business_alis)
    TextView tvBusinessAlis;
    @BindView(R.id.ll_business_alis)
    LinearLayout llBusinessAlis;
    /**
     * Phone field. A watcher registered in initListener runs the duplicate check once 11
     * characters are present. Every branch that prefills the number also disables the field.
     */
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
    /**
     * Its visibility decides both whether an empty tvCustomerType blocks saving and whether
     * bigCustomerType is sent.
     */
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
    /**
     * Big-customer class label. Saving is refused while its text is empty; this is the first check
     * in the save chain.
     */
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
    /**
     * Shown in place of the level grid when a loaded record carries intent level 15191008.
     */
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
    /**
     * While this row is visible, doAction sends generalApplicationId and purchaseCode. reSetZdz
     * hides it together with the code rows.
     */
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
    @BindView(R.id.et_introduce)
    TextView etIntroduce;
    @BindView(R.id.ll_introduce)
    LinearLayout llIntroduce;
    @BindView(R.id.ll_introduce_layout)
    LinearLayout llIntroduceLayout;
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
     * ID-number field. The activity watches it in afterTextChanged to fill the birth date, and the
     * JiPanIndexActivity path makes it unfocusable once it is prefilled.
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
    /** The grid view displaying intent level options. */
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
    /**
     * Opens the voice-recording dialog. onCreate makes it visible.
     */
    @BindView(R.id.aaa_tv_voice_convert)
    TextView aaaVoiceConvert;
    @BindView(R.id.tv_children_yes)
    TextView tvChildrenYes;
    @BindView(R.id.tv_children_no)
    TextView tvChildrenNo;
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
     * Reception record passed in when isFrom is IntentionSearchActivity. Its id becomes
     * passengerFlowId.
     */
    private IntentionSearchBean.DataBean.OutputReceptionistDTOBean reception;
    private GetIntentionSearchMoreData.DataBean.OutputReceptionistDTOBean.RecordsBeanXXX receptionSecond;

    private String buyCarUse;
    /**
     * Names the launching screen. onCreate, initViewWithData, the clue-source click, the ID-type
     * click and the save path all branch on it. Several of these call equals on it directly, so a
     * launch without this extra cannot go through them.
     */
    private String isFrom;
    private String intentCarName;

    /**
     * Business id of an existing record, set by getCustomerById when the phone check answers 3.
     */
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
    private int passengerFlowId;
    private String postName;

    private String province;
    private String city;
    private String address;
    private String educationalLevel;
    private String smokingOrNot;
    private SearchOrderAddBean searchOrderAdd;
    private int clueId;
    /**
     * IM open id. It is set from the chat user or from a loaded record, sent with the save and
     * returned in the result intent.
     */
    private String openId;
    /**
     * Record version taken from a record loaded by getCustomerById.
     */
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
    /**
     * Snapshots taken in the beforeTextChanged callbacks. Each afterTextChanged compares the new
     * text against its snapshot so that a check runs only when the text really changed.
     */
    private String beforePhone;
    private String beforeEmail;
    private String beforeTel;
    /**
     * 渠道
     */
    private String imChanel;
    /**
     * Clue record id of the chat user, stored as text. It is sent as imClueRecordId.
     */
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
    /**
     * Competitor entry being edited. The COMPEPITOR_UPDATE result replaces it.
     */
    private SelectFailModelDTOBean beanUpdateBean;

    /**
     * Has-children code: 10041001 for the yes button, 10041002 for no. It stays null until one of
     * them is chosen or a record is loaded.
     */
    private String haveChildren;

    private CarTypeListAdapter adapter;
    private CompeteAdapter competeAdapter;
    //Vehicles that customers already own
    private KeepingVehiclesAdapter keepingVehiclesAdapter;
    private AddContactAdapter addContactAdapter;
    private String buttonType;
    private IntentLevelAdapter levelAdapter;

    /**
     * Label-to-code map for the big-customer class picker, built together with customerClassList.
     * Both stay null until getCustmerInfoSecond succeeds or initCustomerClass runs.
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
    /**
     * Last province, city and area wheel indices, fed back to the picker so it reopens on the
     * previous choice.
     */
    private int[] provinceCityAreaIndexes;
    private ArrayList<String> keyList;
    private Map<String, String> keyMap;
    private String avocationName;
    private String industry;
    /**
     * The open instance. onCreate sets it and onDestroy clears it only while it still points at
     * that instance.
     */
    public static AddArchievActivity instance;
    private String childrenNumber;
    /**
     * Family-income code from the income picker or from the JiPanIndexActivity extras. It is sent
     * as familyInCome.
     */
    private String familyIncomeCode;

    private ChatUserInfoDataBean chatUserInfoDataEntity;
    private String contactName;
    private String customerName;
    private String mobilePhone;
    /**
     * Last text read from a phone field. The mobile watcher, the landline watcher,
     * initViewWithData and the save click all overwrite it.
     */
    private String etitPhone;
    private String remark;
    /**
     * Intent objects reused by several click branches. Each branch builds a fresh Intent before
     * starting its screen.
     */
    private Intent intent;
    private Intent intent2;
    private Bundle mBundle;


    @BindView(R.id.tv_zdz_buy_car_code)
    TextView tvZdzBuyCarCode;
    @BindView(R.id.tv_zdz_company_name)
    TextView tvZdzCompanyName;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.tv_unit_affiliation)
    TextView tvUnitAffiliation;
    @BindView(R.id.tv_user_company)
    TextView tvUserCompany;
    @BindView(R.id.tv_zdz_company_code)
    TextView tvZdzCompanyCode;
    //是否吸烟
    @BindView(R.id.tv_smoke_yes)
    TextView tvSmokeYes;
    @BindView(R.id.tv_smoke_no)
    TextView tvSmokeNo;
    @BindView(R.id.tv_idcard_type)
    TextView tvIdcardType;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_left)
    TextView tvLeft;

    //性别
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.tv_sex_name)
    TextView tvSexName;

    @BindView(R.id.tv_speak)
    ImageView tvSpeak;
    @BindView(R.id.tv_stages)
    TextView tvStages;
    @BindView(R.id.tv_msg_come)
    TextView tvMsgCome;
    @BindView(R.id.tv_msg_come_wsl)
    TextView tvMsgComeWsl;
    @BindView(R.id.tv_mag_come_sign)
    TextView tvMagComeSign;
    @BindView(R.id.tv_mag_come_sign_wsl)
    TextView tvMagComeSignWsl;
    @BindView(R.id.tv_repalce)
    TextView tvRepalce;
    @BindView(R.id.tv_some)
    TextView tvSome;
    @BindView(R.id.tv_no)
    TextView tvNo;
    //手机
    @BindView(R.id.tv_tel)
    MyEditTextForScorllView tvTel;
    @BindView(R.id.tv_phone_sign)
    TextView tvPhoneSign;

    @BindView(R.id.tv_industy)
    TextView tvIndusty;
    @BindView(R.id.tv_occupation)
    TextView tvOccupation;
    @BindView(R.id.tv_residence_type)
    TextView tvResidenceType; //住所类型
    @BindView(R.id.tv_work_place_type)
    TextView tvWorkPlaceType;
    @BindView(R.id.tv_like_contact_type)
    TextView tvLikeContactType;

    @BindView(R.id.tv_marital_no)
    TextView tvMaritalNo;
    //婚姻状况
    @BindView(R.id.tv_marital_divorce)
    TextView tvMaritalDivorce;
    /**
     * Marker shown by the company tab and hidden by the personal tab. The unit-affiliation tab
     * leaves it as it is.
     */
    @BindView(R.id.xing)
    TextView xing;
    @BindView(R.id.tv_marital_yes)
    TextView tvMaritalYes;
    @BindView(R.id.tv_media_like)
    TextView tvMediaLike;


    private Map<String, String> intentmap = new HashMap<>();
    private Dictdata_TCCodeBean cus_source_pojo = new Dictdata_TCCodeBean();
    //客户类型
    String customerType = "15231001";
    /**
     * Code of the chosen big-customer class. An empty value makes changeIndustryXingVisible hide
     * the industry marker for non-company customers.
     */
    private String customerClassCode = "";
    /**
     * Gender code for the request: 10021001 with the male button, 10021002 with female and
     * 10021003 with tvNo. It stays empty until a branch or a click sets it.
     */
    String gender = "";
    private String intentBrand = "";
    private String intentSeries = "";
    private String intentModel = "";
    private String intentPackage = "";
    private String intentColor = "";
    /**
     * Basedata code of the chosen intent level. An empty value blocks saving.
     */
    private String intentLevel = "";
    /**
     * Purchase-type code: 70151001 for tvFirst, 70151002 for tvAgin and 70151003 for tvRepalce.
     * Choosing tvFirst also empties the owned-vehicle list on save.
     */
    private String buyType = "";
    private String paymentMethod = "";
    /**
     * Guards against a second submit. doAction sets it before sending, only onError clears it, and
     * the save click skips doAction while it is true.
     */
    private boolean rbtSaveAddIsClick = false;
    //意向车型
    private List<CarTypelistBean> carTypelistBeans = new ArrayList<>();
    /**
     * Buy-car factor codes. It starts as an empty array, so the request carries an empty list
     * until the reason dialog or a loaded record fills it.
     */
    private String[] buyCarFactor = new String[0];
    /**
     * Owned vehicles shown through keepingVehiclesAdapter. Edits and deletes refer to their
     * position in this list.
     */
    private List<KeepingVehiclesDTOBean> keepingVehiclesDTOBeanList = new ArrayList<>();
    //处理后的 电话联系人集合
    private List<CustomerContactBean.DataBean> customerContactinfoDTOList = new ArrayList<>();
    private List<CustomerContactBean.DataBean> customerContactinfoDTOListNew = new ArrayList<>();
    //同款车竞品集合
    private List<SelectFailModelDTOBean> competitorDTOList = new ArrayList<>();

    //客户意向等级集合
    private List<IntentLevelBean.DataBean> levelBeanList = new ArrayList<>();
    /**
     * Code of how the customer learned of the offer. The MSG_COME result, request 222 or a loaded
     * record set it, and it is sent as waysToRoad.
     */
    private String waysToRoad;
    private String waysToRoadName;
    private String workPlaceType;

    /**
     * Chosen vip class code, sent as vSalesPcFlag. The value 78451001 hides the big-customer type
     * and class rows.
     */
    private String vipClassCode;

    private KeepingVehiclesDTOBean updateKeepBean;//需要更新的保有车 item
    /**
     * The competitor-edit flow reuses this index, so only one edit can be in progress at a time.
     */
    private int updatePosition;//需要更新的 保有车
    /**
     * Id half of the selected company's comma-separated code.
     */
    private String zdzCompanyId;

    /**
     * Companies loaded by getZdzCompanyName. While it is empty, the company-name picker does
     * nothing.
     */
    private List<ZdzCustomerBean.DataBean> zdzCustomerList = new ArrayList<>();

    /**
     * The wheel view is built on the first get() call with this activity and 0, and later calls
     * return the same view.
     */
    public final Lazy<ProvinceCityAreaView> provinceCityAreaView = new Lazy<ProvinceCityAreaView>() {
        @Override
        protected ProvinceCityAreaView onCreate() {
            return new ProvinceCityAreaView(AddArchievActivity.this, 0);
        }
    };

    /**
     * Copies of the contacts handed to CustomerContactActivity, rebuilt on every open.
     */
    private List<CustomerContactBean.DataBean> contactList = new ArrayList<>();
    /**
     * Runs in step with carTypelistBeans: index i in both lists describes the same car. Deletes
     * and remark edits change both lists at one position, and doAction sends this list as
     * intentDTOList.
     */
    private List<CarIdUpdataBean> carIdUpdataBeanList = new ArrayList<>();


    /**
     * Reads the launch extras, binds the views, wires the listeners, and then prefills the form
     * from the branch that matches isFrom.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_archiev_activity);
        // The extras must be present, since isFrom is read from them straight away.
        mBundle = getIntent().getExtras();
        isFrom=mBundle.getString("isFrom");
        // Binding has to come before any use of a @BindView field, which starts on the next lines.
        ButterKnife.bind(this);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));//设置状态栏的背景颜色
        UIUtils.setStatusBarFontColor(this, true);
        // Publishes this instance before the form is built. onDestroy later clears it.
        instance = this;
        listLevelPopup.setVisibility(View.VISIBLE);
        // The adapter wraps levelBeanList, which getIntentLevel fills asynchronously and then
        // refreshes.
        levelAdapter = new IntentLevelAdapter(levelBeanList, this);
        listLevelPopup.setAdapter(levelAdapter);
        llWslDriveLayout.setVisibility(View.GONE);
        aaaVoiceConvert.setVisibility(View.VISIBLE);
        tvTitle.setText("新增潜客");
        // Starts loading the intent-level options. A record loaded later can only mark its level
        // as checked once this list holds entries.
        getIntentLevel();
        // Creates the three list adapters and runs initViewWithData. It must run before the
        // branches below, because setIntentCarToList hands adapter to the list view.
        initListener();
        // Default layout: the intended-car list is hidden and only the add-car prompt is shown.
        lvCarSelect.setVisibility(View.GONE);
        llAddCarType.setVisibility(View.GONE);
        llCarLayout.setVisibility(View.VISIBLE);

        // Chat path: takes the IM channel, open id, clue record and clue source from the bundle.
        // Car ids are taken only when non-empty, so an empty extra does not erase a value.
        if (!TextUtils.isEmpty(isFrom)&&isFrom.equals("ConversationActivity")){
            imChanel = mBundle.getString("imChanel");
            chatUserInfoDataEntity = (ChatUserInfoDataBean) mBundle.getSerializable("chatUserInfoData");
            // The chat user info must be in the bundle under chatUserInfoData, since its fields
            // are read at once.
            openId = chatUserInfoDataEntity.getOpenid();
            imClueRecordId = String.valueOf(chatUserInfoDataEntity.getImClueRecordId());
            imClueRecordId = String.valueOf(chatUserInfoDataEntity.getImClueRecordId());
            // Bundle.getInt returns 0 for a missing key, so a missing clueId becomes the source id
            // "0".
            customerFrom=String.valueOf(mBundle.getInt("clueId"));
            if(!TextUtils.isEmpty(getIntent().getStringExtra("carTypeId"))){
                carTypeId=getIntent().getStringExtra("carTypeId");
            }
            if(!TextUtils.isEmpty(getIntent().getStringExtra("carserialId"))){
                carserialId=getIntent().getStringExtra("carserialId");
            }
            if(!TextUtils.isEmpty(getIntent().getStringExtra("brandId"))){
                brandId=getIntent().getStringExtra("brandId");
            }
            String clueName = mBundle.getString("clueName");
            // Shows the clue name. The clue-source click later refuses to change it for this path.
            tvCome.setText(clueName);
        }else{
            isFrom = getIntent().getStringExtra("isFrom");
            // Reception path: copies name, gender, phone, clue source and intended cars from the
            // passed record.
            if (isFrom.equals("ConsultantEHFragment")) {
                consultantFragment = (ReceptionBean.DataBean.RecordsBean) getIntent().getSerializableExtra("data");
                // Keeps the reception id so that save can link the new customer and mark this
                // reception as handled.
                passengerFlowId=consultantFragment.getId();
                if (!TextUtils.isEmpty(consultantFragment.getCustomerName())) {
                    etUserName.setText(consultantFragment.getCustomerName());
                }
                // A known gender code selects its button, any other non-empty code selects tvNo,
                // and an empty code falls back to male.
                if (!TextUtils.isEmpty(consultantFragment.getGender())) {
                    gender = consultantFragment.getGender();
                    if (consultantFragment.getGender().equals("10021001")) {
                        tvMale.setSelected(true);
                    } else if (consultantFragment.getGender().equals("10021002")) {
                        tvFemale.setSelected(true);
                    } else {
                        tvNo.setSelected(true);
                    }
                } else {
                    tvMale.setSelected(true);
                    gender = "10021001";
                }
                // A prefilled phone is locked so that it matches the reception record.
                if (!TextUtils.isEmpty(consultantFragment.getMobilePhone())) {
                    etPhone.setText(consultantFragment.getMobilePhone());
                    etPhone.setEnabled(false);
                }
                if (!TextUtils.isEmpty(consultantFragment.getClueSources())) {
                    tvCome.setText(consultantFragment.getClueSourcesName());
                    customerFrom = consultantFragment.getClueSources();
                }

                // Converts each reception intent entry into the CustomerByIdBean form, so that
                // setIntentCarToList can serve both this path and loaded records.
                List<ReceptionBean.DataBean.RecordsBean.IntentDTOListBean> intentCarList = consultantFragment.getIntentDTOList();
                List<CustomerByIdBean.DataBean.IntentDTOListBean> intentDTOList = new ArrayList<>();
                for (ReceptionBean.DataBean.RecordsBean.IntentDTOListBean intentCarListBean : intentCarList) {
                    CustomerByIdBean.DataBean.IntentDTOListBean intentDTOListBean = new CustomerByIdBean.DataBean.IntentDTOListBean();
                    // Joins the five names with single spaces, for example brand A, series B,
                    // model C, package D and color E give "A B C D E".
                    intentDTOListBean.setFullName(intentCarListBean.getIntentBrandName() + " " + intentCarListBean.getIntentSeriesName() + " " + intentCarListBean.getIntentModelName() + " " + intentCarListBean.getIntentPackageName() + " " + intentCarListBean.getIntentColorName());
                    intentDTOListBean.setIntentBrand(intentCarListBean.getIntentBrandId());
                    intentDTOListBean.setIntentBrandName(intentCarListBean.getIntentBrandName());
                    intentDTOListBean.setIntentColor(intentCarListBean.getIntentColorId());
                    intentDTOListBean.setIntentColorName(intentCarListBean.getIntentColorName());
                    intentDTOListBean.setIntentModel(intentCarListBean.getIntentModelId());
                    intentDTOListBean.setIntentModelName(intentCarListBean.getIntentModelName());
                    intentDTOListBean.setIntentPackage(intentCarListBean.getIntentPackageId());
                    intentDTOListBean.setIntentPackageName(intentCarListBean.getIntentPackageName());
                    intentDTOListBean.setIntentSeries(intentCarListBean.getIntentSeriesId());
                    intentDTOListBean.setIntentSeriesName(intentCarListBean.getIntentSeriesName());
                    intentDTOListBean.setIsMainIntent(intentCarListBean.getIsMainIntent());
                    intentDTOListBean.setRemark(intentCarListBean.getRemark());
                    intentDTOList.add(intentDTOListBean);
                }
                // Appends the converted entries to carTypelistBeans and carIdUpdataBeanList and
                // keeps the isMainIntent flags as received.
                setIntentCarToList(intentDTOList);
            } else if (isFrom.equals("AddCustomerGWActivity")) {
                // Path from AddCustomerGWActivity: copies name, gender and phone from the passed
                // save result.
                doNewSaveBean = (DoNewSaveBean.DataBean) getIntent().getSerializableExtra("dataBean");

                if (!TextUtils.isEmpty(doNewSaveBean.getCustomerName())) {
                    etUserName.setText(doNewSaveBean.getCustomerName());
                }
                if (!TextUtils.isEmpty(doNewSaveBean.getGender())) {
                    if (doNewSaveBean.getGender().equals("10021001")) {
                        tvMale.setSelected(true);
                        gender = "10021001";
                    } else if (doNewSaveBean.getGender().equals("10021002")) {
                        tvFemale.setSelected(true);
                        gender = "10021002";
                    } else {
                        // Here an unknown gender code falls back to male rather than to tvNo.
                        tvMale.setSelected(true);
                        gender = "10021001";
                    }
                } else {
                    tvMale.setSelected(true);
                    gender = "10021001";
                }
                if (!TextUtils.isEmpty(doNewSaveBean.getMobilePhone())) {
                    etPhone.setText(doNewSaveBean.getMobilePhone());
                    etPhone.setEnabled(false);
                }
            } else if ("IntentionSearchActivity".equals(isFrom)) {
                 // The gender in this record is numeric and is compared with the codes as
                 // integers.
                 reception = (IntentionSearchBean.DataBean.OutputReceptionistDTOBean) getIntent().getSerializableExtra("data");
                 passengerFlowId=reception.getId();
                if (!TextUtils.isEmpty(reception.getCustomerName())) {
                    etUserName.setText(reception.getCustomerName());
                }
                if (10021001 == reception.getGender()) {
                    tvMale.setSelected(true);
                    gender = "10021001";
                } else if (10021002 == reception.getGender()) {
                    tvFemale.setSelected(true);
                    gender = "10021002";
                } else {
                    tvMale.setSelected(true);
                    gender = "10021001";
                }
                if (!TextUtils.isEmpty(reception.getMobilePhone())) {
                    etPhone.setText(reception.getMobilePhone());
                    etPhone.setEnabled(false);
                }
            } else if ("IntentionSearchSecondActivity".equals(isFrom)) {
                // Same prefill as the previous path, taken from the second search screen's record.
                receptionSecond = (GetIntentionSearchMoreData.DataBean.OutputReceptionistDTOBean.RecordsBeanXXX) getIntent().getSerializableExtra("data");
                passengerFlowId=receptionSecond.getId();
                if (!TextUtils.isEmpty(receptionSecond.getCustomerName())) {
                    etUserName.setText(receptionSecond.getCustomerName());
                }
                if (10021001 == receptionSecond.getGender()) {
                    tvMale.setSelected(true);
                    gender = "10021001";
                } else if (10021002 == receptionSecond.getGender()) {
                    tvFemale.setSelected(true);
                    gender = "10021002";
                } else {
                    tvMale.setSelected(true);
                    gender = "10021001";
                }
                if (!TextUtils.isEmpty(receptionSecond.getMobilePhone())) {
                    etPhone.setText(receptionSecond.getMobilePhone());
                    etPhone.setEnabled(false);
                }
            } else if ("JiPanIndexActivity".equals(isFrom)) {
                // Path from JiPanIndexActivity: the most complete prefill, with every value read
                // from separate intent extras.
                operateType = "6";
                // Replaces the contact list with the list passed in, which the add-contact click
                // later copies.
                customerContactinfoDTOList = (List<CustomerContactBean.DataBean>) getIntent().getSerializableExtra("customerContactInfoDTOList");
                // The customer type picks which tab is selected and where the name comes from. Any
                // value other than 15231001 or 15231002, null included, selects the company tab.
                customerType = getIntent().getStringExtra("customerType");
                if ("15231001".equals(customerType)) {
                    tvPersonal.setSelected(true);
                    tvUserCompany.setSelected(false);
                    tvUnitAffiliation.setSelected(false);
                    tvPersonal.setTypeface(Typeface.DEFAULT_BOLD);
                    tvUserCompany.setTypeface(Typeface.DEFAULT);
                    tvUnitAffiliation.setTypeface(Typeface.DEFAULT);
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("customerName"))) {
                        etUserName.setText(getIntent().getStringExtra("customerName"));
                    }
                } else if ("15231002".equals(customerType)) {
                    tvUnitAffiliation.setSelected(true);
                    tvUserCompany.setSelected(false);
                    tvPersonal.setSelected(false);
                    tvUnitAffiliation.setTypeface(Typeface.DEFAULT_BOLD);
                    tvUserCompany.setTypeface(Typeface.DEFAULT);
                    tvPersonal.setTypeface(Typeface.DEFAULT);
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("customerName"))) {
                        etUserName.setText(getIntent().getStringExtra("customerName"));
                    }

                } else {
                    // Company case: the name field takes companyName, and the contact field is
                    // filled from contactName.
                    tvPersonal.setSelected(false);
                    tvUserCompany.setSelected(true);
                    tvUnitAffiliation.setSelected(false);
                    tvPersonal.setTypeface(Typeface.DEFAULT);
                    tvUnitAffiliation.setTypeface(Typeface.DEFAULT);
                    tvUserCompany.setTypeface(Typeface.DEFAULT_BOLD);
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("companyName"))) {
                        etUserName.setText(getIntent().getStringExtra("companyName"));
                    }
                    etContactName.setText(getIntent().getStringExtra("contactName"));
                }
                if (!TextUtils.isEmpty(getIntent().getStringExtra("mobilePhone"))) {
                    etPhone.setText(getIntent().getStringExtra("mobilePhone"));
                    etPhone.setEnabled(false);
                }
                // linkMan is shown in the contact field, which satisfies the contact check for
                // company customers.
                etAddContact.setText(getIntent().getStringExtra("linkMan"));
                // A missing gender extra leaves gender null and no button selected, and the save
                // check treats null as empty.
                gender = getIntent().getStringExtra("gender");
                if (!TextUtils.isEmpty(gender)) {
                    if ("10021001".equals(gender)) {
                        tvMale.setSelected(true);
                        gender = "10021001";
                    } else if ("10021002".equals(gender)) {
                        tvFemale.setSelected(true);
                        gender = "10021002";
                    } else {
                        tvMale.setSelected(true);
                        gender = "10021001";
                    }
                }
                // Turns the certificate code into its label through the local dictionary table.
                ctCode = getIntent().getStringExtra("ctCode");
                etAddress.setText(getIntent().getStringExtra("address"));
                if (!TextUtils.isEmpty(ctCode)) {
                    ctName = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), ctCode);
                    tvIdcardType.setText(ctName);
                }
                // The passed certificate number cannot take focus, so it cannot be edited.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("ctCodeNumber"))) {
                    tvIdcardNum.setText(getIntent().getStringExtra("ctCodeNumber"));
                    tvIdcardNum.setFocusable(false);
                    tvIdcardNum.setFocusableInTouchMode(false);
                }
                if (!TextUtils.isEmpty(getIntent().getStringExtra("dateOfBirth"))) {
                    // The extra must be a decimal millisecond count. It is shown as yyyy-MM-dd and
                    // turned back into a timestamp on save.
                    String date = DateUtil.longToDateString(Long.valueOf(getIntent().getStringExtra("dateOfBirth")), "yyyy-MM-dd");
                    tvDateForBirth.setText(date);
                }
                // Each dictionary extra keeps its code in a field and shows the matching label.
                familyIncomeCode = getIntent().getStringExtra("familyInCome");
                if (!TextUtils.isEmpty(familyIncomeCode)) {
                    tvFamilyIncome.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), familyIncomeCode));
                }
                if (!TextUtils.isEmpty(getIntent().getStringExtra("familyNum"))) {
                    etNumberOfFamily.setText(getIntent().getStringExtra("familyNum"));
                }
                favoriteDrinks = getIntent().getStringExtra("favoriteDrinks");
                if (!TextUtils.isEmpty(favoriteDrinks)) {
                    tvDrink.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), favoriteDrinks));
                }
                avocation = getIntent().getStringExtra("avocation");
                if (!TextUtils.isEmpty(avocation)) {
                    tvHobby.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), avocation));
                }
                postName = getIntent().getStringExtra("postName");
                if (!TextUtils.isEmpty(postName)) {
                    tvOccupation.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), postName));
                }
                remark = getIntent().getStringExtra("remark");
                if (!TextUtils.isEmpty(remark)) {
                    etRemark.setText(remark);
                }
                // Only 10041001 and 10041002 select a smoking button. Any other value is stored
                // but selects neither.
                smokingOrNot = getIntent().getStringExtra("smokingOrNot");
                if (!TextUtils.isEmpty(smokingOrNot)) {
                    if ("10041001".equals(smokingOrNot)) {
                        tvSmokeNo.setSelected(false);
                        tvSmokeYes.setSelected(true);
                        tvSmokeYes.setTypeface(Typeface.DEFAULT_BOLD);
                        tvSmokeNo.setTypeface(Typeface.DEFAULT);
                    } else if ("10041002".equals(smokingOrNot)) {
                        tvSmokeNo.setSelected(true);
                        tvSmokeYes.setSelected(false);
                        tvSmokeYes.setTypeface(Typeface.DEFAULT);
                        tvSmokeNo.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                }
                // Marital codes 70281001, 70281002 and 70281003 select yes, no and divorced. An
                // unknown code is stored with no button selected.
                maritalStatus = getIntent().getStringExtra("maritalStatus");
                if (!TextUtils.isEmpty(maritalStatus)) {
                    if ("70281001".equals(maritalStatus)) {
                        tvMaritalYes.setSelected(true);
                        tvMaritalNo.setSelected(false);
                        tvMaritalDivorce.setSelected(false);
                        tvMaritalYes.setTypeface(Typeface.DEFAULT_BOLD);
                        tvMaritalNo.setTypeface(Typeface.DEFAULT);
                        tvMaritalDivorce.setTypeface(Typeface.DEFAULT);
                    } else if ("70281002".equals(maritalStatus)) {
                        tvMaritalYes.setSelected(false);
                        tvMaritalNo.setSelected(true);
                        tvMaritalDivorce.setSelected(false);
                        tvMaritalYes.setTypeface(Typeface.DEFAULT);
                        tvMaritalNo.setTypeface(Typeface.DEFAULT_BOLD);
                        tvMaritalDivorce.setTypeface(Typeface.DEFAULT);
                    } else if ("70281003".equals(maritalStatus)) {
                        tvMaritalYes.setSelected(false);
                        tvMaritalNo.setSelected(false);
                        tvMaritalDivorce.setSelected(true);
                        tvMaritalYes.setTypeface(Typeface.DEFAULT);
                        tvMaritalNo.setTypeface(Typeface.DEFAULT);
                        tvMaritalDivorce.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                }
            }
        }
        // This runs after every source branch. For the personal customerType the personal tab ends
        // selected and bold and the user-company tab unselected; other types keep the tabs the
        // JiPanIndexActivity branch chose. tvUnitAffiliation keeps whatever state the branch left it in.
        if ("15231001".equals(customerType)) {
            tvUserCompany.setSelected(false);
            tvPersonal.setSelected(true);
            tvPersonal.setTypeface(Typeface.DEFAULT_BOLD);
            tvUserCompany.setTypeface(Typeface.DEFAULT);
        }
        // Hidden by default, so the contact-name check is skipped until a loaded company record
        // shows it again.
        reContact.setVisibility(View.GONE);
        rbtSaveAdd.setSelected(true);
        //需求客户
        tvFirst.setSelected(false);
        tvAgin.setSelected(false);
        tvRepalce.setSelected(false);
        //购买车力
        tvAll.setSelected(false);
        tvSome.setSelected(false);
        tvStages.setSelected(false);


    }

    /**
     * 获取政单中心公司名称
     */
    private void getZdzCompanyName() {
        // Empties the cached companies before the request, so the picker stays inert until a
        // successful reply refills the list.
        zdzCustomerList.clear();
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .getZdzCompanyName()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ZdzCustomerBean>(loading, this) {
                    @Override
                    public void onNext(ZdzCustomerBean result) {
                        if (result.isSuccess() && result.getData() != null) {
                            zdzCustomerList.addAll(result.getData());
                        }

                    }
                });
    }

    /**
     * 选择政单中心公司名称
     */
    @OnClick(R.id.tv_zdz_company_name)
    public void zdzCompanyName() {
        // Without loaded companies the click does nothing.
        if (zdzCustomerList.size() == 0) {
            return;
        }
        ArrayList<String> dataList = new ArrayList<String>();
        for (int i = 0; i < zdzCustomerList.size(); i++) {
            dataList.add(zdzCustomerList.get(i).getName());
        }
        BottomUIUtils.alertBottomWheelOption(AddArchievActivity.this, "公司名称", dataList, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int pos) {
                // Each company code holds an id and a display code separated by a comma. For
                // example "12,AB" stores id "12" and shows "AB". A code without a comma cannot be
                // split into two parts.
                zdzCompanyId = zdzCustomerList.get(pos).getCode().split(",")[0];
                tvZdzCompanyCode.setText(zdzCustomerList.get(pos).getCode().split(",")[1]);
                tvZdzCompanyName.setText(zdzCustomerList.get(pos).getName());
                // Requests the purchase code for the new company and the current phone text. The
                // reply fills tvZdzBuyCarCode.
                getZdzBuyCarCode(tvZdzCompanyCode.getText().toString(), etPhone.getText().toString());
            }
        });
    }

    /**
     * 获取政单中心购车码
     */
    private void getZdzBuyCarCode(String companyCode, String value) {
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .getZdzBuyCarCode(companyCode, value)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ZdzBuyCarCodeBean>(loading, this) {
                    @Override
                    public void onNext(ZdzBuyCarCodeBean result) {
                        // A failed or empty reply clears any earlier purchase code.
                        if (result.isSuccess() && result.getData() != null) {
                            tvZdzBuyCarCode.setText(result.getData().getPurchaseCode());
                        } else {
                            tvZdzBuyCarCode.setText("");
                        }
                    }
                });
    }

    /**
     * 其它配置
     */
    @OnClick(R.id.tv_other_like)
    public void otherLike() {
        // Opens the speech screen with request code 100. Its resultTest text lands in etOtherLike.
        Intent intent = new Intent(this, BaiDuOcrSpeechActivity.class);
        startActivityForResult(intent, 100);
    }

    /**
     * 选择家庭年收入
     */
    @OnClick(R.id.tv_family_income)
    public void chooseFamilyIncome() {
        // Loads dictionary type 7846 and maps each label to its code. If two entries share a
        // label, HashMap keeps the later code.
        List<Dictdata_TCCodeBean> incomeTypeList = SqlLiteUtil.getTcCodeListByType(this, "7846");
        final ArrayList<String> dataList = new ArrayList<String>();
        final Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < incomeTypeList.size(); i++) {
            dataList.add(incomeTypeList.get(i).getCodeCnDesc());
            map.put(incomeTypeList.get(i).getCodeCnDesc(), incomeTypeList.get(i).getCodeId());
        }
        BottomUIUtils.alertBottomWheelOption(AddArchievActivity.this, "家庭年收入", dataList, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int pos) {
                familyIncomeCode = map.get(dataList.get(pos));
                tvFamilyIncome.setText(dataList.get(pos));
            }
        });
    }

    /**
     * 选择大客户类别
     */
    @OnClick(R.id.tv_class)
    public void chooseVipClass() {
        // Vip class picker over dictionary type 7845. Code 78451003 is left out of the choices.
        List<Dictdata_TCCodeBean> vipClassTypeList = SqlLiteUtil.getTcCodeListByType(this, "7845");
        final ArrayList<String> dataList = new ArrayList<String>();
        final Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < vipClassTypeList.size(); i++) {
            // The label and code are added only for entries other than 78451003, so wheel
            // positions refer to dataList and not to the raw dictionary list.
            if (!"78451003".equals(vipClassTypeList.get(i).getCodeId())) {
                dataList.add(vipClassTypeList.get(i).getCodeCnDesc());
                map.put(vipClassTypeList.get(i).getCodeCnDesc(), vipClassTypeList.get(i).getCodeId());
            }
        }
        BottomUIUtils.alertBottomWheelOption(AddArchievActivity.this, "大客户类别", dataList, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int pos) {
                vipClassCode = map.get(dataList.get(pos));
                tvClass.setText(dataList.get(pos));
                // Class 78451001 drops any big-customer type, class and company data and hides
                // their rows, so save neither checks nor sends them. The industry marker is then
                // recomputed.
                if ("78451001".equals(vipClassCode)) {
                    customerTypeCode = "";
                    tvCustomerType.setText("");
                    layoutCustomerType.setVisibility(View.GONE);
                    layoutCustomerClass.setVisibility(View.GONE);
                    customerClassCode = "";
                    reSetZdz();
                    changeIndustryXingVisible();
                } else {
                    // Other classes show the type row. The class row appears only once a type has
                    // already been picked.
                    layoutCustomerType.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(customerTypeCode)) {
                        layoutCustomerClass.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 选择大客户类型
     */
    @OnClick(R.id.tv_customer_type)
    public void chooseCustomerType() {
        // Big-customer type picker over dictionary type 6708.
        List<Dictdata_TCCodeBean> customerTypeList = SqlLiteUtil.getTcCodeListByType(this, "6708");
        final ArrayList<String> dataList = new ArrayList<String>();
        final Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < customerTypeList.size(); i++) {
            dataList.add(customerTypeList.get(i).getCodeCnDesc());
            map.put(customerTypeList.get(i).getCodeCnDesc(), customerTypeList.get(i).getCodeId());
        }
        BottomUIUtils.alertBottomWheelOption(AddArchievActivity.this, "大客户类型", dataList, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int pos) {
                // A new type starts the second-level fetch and clears the previous class and
                // company data, so a class from the old type cannot be sent.
                customerTypeCode = map.get(dataList.get(pos));
                getCustmerInfoSecond(customerTypeCode);
                tvCustomerType.setText(dataList.get(pos));
                // The class row is shown at once, although its choices arrive only when
                // getCustmerInfoSecond returns.
                layoutCustomerClass.setVisibility(View.VISIBLE);
                tvCustomerClass.setText("");
                customerClassCode = "";
                reSetZdz();
            }
        });
    }

    /**
     * 获取二级分类
     */
    private void getCustmerInfoSecond(String customerTypeCode) {
        // Loads the class options for the chosen type, passing "hq" as the first argument.
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .getCustmerInfoSecond("hq", customerTypeCode)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NormalListResult<Dictdata_TCCodeBean>>(loading, this) {
                    @Override
                    public void onNext(NormalListResult<Dictdata_TCCodeBean> result) {
                        // A non-empty reply replaces both customerClassList and customerClassMap
                        // with new instances.
                        if (result != null && result.getData() != null && result.getData().size() != 0) {
                            customerClassList = new ArrayList<>();
                            customerClassMap = new HashMap<>();
                            for (int i = 0; i < result.getData().size(); i++) {
                                customerClassList.add(result.getData().get(i).getCodeCnDesc());
                                customerClassMap.put(result.getData().get(i).getCodeCnDesc(), result.getData().get(i).getCodeId());
                            }
                        } else {
                            // An empty reply shows a toast and leaves the previous options in
                            // place.
                            ToastUtil.show("暂无数据", Toast.LENGTH_LONG);
                        }
                    }
                });
    }

    /**
     * Fills the class options from dictionary type 6709, taking indices from startPos up to but
     * not including endPos. The caller must keep endPos within the dictionary's size.
     */
    private void initCustomerClass(int startPos, int endPos) {
        List<Dictdata_TCCodeBean> customerClassTypeList = SqlLiteUtil.getTcCodeListByType(this, "6709");
        customerClassList = new ArrayList<>();
        customerClassMap = new HashMap<>();
        // An empty dictionary leaves both collections empty but not null.
        if (customerClassTypeList.size() == 0) {
            return;
        }
        for (int i = startPos; i < endPos; i++) {
            customerClassList.add(customerClassTypeList.get(i).getCodeCnDesc());
            customerClassMap.put(customerClassTypeList.get(i).getCodeCnDesc(), customerClassTypeList.get(i).getCodeId());
        }
    }

    /**
     * 切换分类清空政单中心
     */
    private void reSetZdz() {
        // Clears the selected company, its code and the purchase code, and hides all three rows,
        // so doAction sends none of them.
        zdzCompanyId = "";
        tvZdzCompanyCode.setText("");
        tvZdzCompanyName.setText("");
        tvZdzBuyCarCode.setText("");
        layoutZdzCompanyName.setVisibility(View.GONE);
        layoutZdzCompanyCode.setVisibility(View.GONE);
        layoutZdzBuyCarCode.setVisibility(View.GONE);
    }

    /**
     * Decides whether industry is required. For the company tab it always is. For other tabs it is
     * required only when the chosen class lies at positions 9 to 17 of dictionary type 6709.
     */
    private void changeIndustryXingVisible() {
        if (tvUserCompany.isSelected()) {
            industryXing.setVisibility(View.VISIBLE);
        } else {
            // Without a chosen class the marker is hidden.
            if (TextUtils.isEmpty(customerClassCode)) {
                industryXing.setVisibility(View.INVISIBLE);
            } else {
                // For example, a class whose code is at index 11 of the dictionary shows the
                // marker, while one at index 3 hides it.
                List<Dictdata_TCCodeBean> customerClassTypeList = SqlLiteUtil.getTcCodeListByType(this, "6709");
                List<Dictdata_TCCodeBean> middleList = null;
                if (customerClassTypeList != null) {
                    // subList needs at least 18 dictionary entries.
                    middleList = customerClassTypeList.subList(9, 18);
                }
                //判断在不在中间部分
                boolean isMiddle = false;
                // If the middle slice is empty, the marker keeps its current visibility.
                if (middleList != null && middleList.size() > 0) {
                    for (int i = 0; i < middleList.size(); i++) {
                        if (customerClassCode.equals(middleList.get(i).getCodeId())) {
                            isMiddle = true;
                            break;
                        }
                    }
                    if (isMiddle) {
                        industryXing.setVisibility(View.VISIBLE);
                    } else {
                        industryXing.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    /**
     * 选择大客户分类
     */
    @OnClick(R.id.tv_customer_class)
    public void chooseCustomerClass() {
        // Offers the options from the latest successful class fetch. A pick stores the code and
        // recomputes the industry marker.
        BottomUIUtils.alertBottomWheelOption(AddArchievActivity.this, "大客户分类", customerClassList, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int pos) {
                customerClassCode = customerClassMap.get(customerClassList.get(pos));
                tvCustomerClass.setText(customerClassList.get(pos));
                changeIndustryXingVisible();
            }
        });
    }

    /**
     * 获取意向级别
     */
    private void getIntentLevel() {
        // Clears the options first so that repeated calls do not duplicate entries. Codes 1611 and
        // 70661001 select the level list on the server.
        levelBeanList.clear();
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .intentLevel("1611", "70661001")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<IntentLevelBean>(loading, this) {
                    @Override
                    public void onNext(IntentLevelBean result) {
                        if (result.isSuccess() && result.getData() != null) {
                            for (int i = 0; i < result.getData().size(); i++) {
                                levelBeanList.add(result.getData().get(i));
                            }
                            // Refreshes the grid once all entries are added.
                            levelAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 设置汽车型号
     */
    private void setCarName(String carName) {
        // Adds one intended car built from brandId, carserialId and carTypeId and marks it as the
        // main intent. The existing list is extended, not replaced.
        if (!TextUtils.isEmpty(carName)) {
            lvCarSelect.setVisibility(View.VISIBLE);
            llCarLayout.setVisibility(View.GONE);
            llAddCarType.setVisibility(View.VISIBLE);

            CarTypelistBean bean = new CarTypelistBean();
            bean.setCarName(carName);
            // Package and color slots stay empty. For example brand 5, series 7 and model 9 give
            // "5,7,9,,".
            bean.setCarId(brandId + "," + carserialId + "," + carTypeId + "," + "" + "," + "");
            bean.setRemark("");
            carTypelistBeans.add(bean);
            lvCarSelect.setAdapter(adapter);

            CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
            carIdUpdataBean.setIntentBrand(brandId);
            carIdUpdataBean.setIntentSeries(carserialId);
            if (!TextUtils.isEmpty(carTypeId)) {
                carIdUpdataBean.setIntentModel(carTypeId);
            } else if (!TextUtils.isEmpty("")) {
                carIdUpdataBean.setIntentPackage("");
            } else if (!TextUtils.isEmpty("")) {
                carIdUpdataBean.setIntentColor("");
            }
            // 10041001 is the main-intent flag used throughout the car list.
            carIdUpdataBean.setIsMainIntent("10041001");
            carIdUpdataBeanList.add(carIdUpdataBean);
        } else {
            llCarLayout.setVisibility(View.VISIBLE);
            llAddCarType.setVisibility(View.GONE);
            lvCarSelect.setVisibility(View.GONE);
        }
    }

    /**
     * 获数据初始化界面
     */
    private void initViewWithData() {
        // Only the chat path is filled here. initListener calls this after the onCreate branch has
        // set the car ids from the intent.
        if (isFrom.equals("ConversationActivity")) {
            intentCarName = mBundle.getString("intentCarName");
            String mobilePhone = mBundle.getString("mobilePhone");
            String customerNmae = mBundle.getString("customerName");
            String buyTimes = mBundle.getString("test_drive_time");
            String sex = mBundle.getString("sex");
            if (!TextUtils.isEmpty(buyTimes)) {
                tvBuyTimeSelect.setText(buyTimes);
            }
            if (!TextUtils.isEmpty(customerNmae)) {
                etUserName.setText(customerNmae);
            }
            if (!TextUtils.isEmpty(mobilePhone)) {
                etPhone.setText(mobilePhone);
                etPhone.setEnabled(false);
            }

            if (!TextUtils.isEmpty(sex)) {
                // Sex "1" maps to male and "0" to female. Any other value, or none, selects tvNo
                // with gender 10021003.
                if (sex.equals("1")) {
                    tvMale.setSelected(true);
                    gender = "10021001";
                    tvNo.setTypeface(Typeface.DEFAULT);
                    tvMale.setTypeface(Typeface.DEFAULT_BOLD);
                    tvFemale.setTypeface(Typeface.DEFAULT);
                } else if (sex.equals("0")) {
                    tvFemale.setSelected(true);
                    gender = "10021002";
                    tvNo.setTypeface(Typeface.DEFAULT);
                    tvMale.setTypeface(Typeface.DEFAULT);
                    tvFemale.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    tvNo.setSelected(true);
                    gender = "10021003";
                    tvNo.setTypeface(Typeface.DEFAULT_BOLD);
                    tvMale.setTypeface(Typeface.DEFAULT);
                    tvFemale.setTypeface(Typeface.DEFAULT);
                }
            } else {
                // Without a sex extra the gender defaults to 10021003 and not to male.
                tvNo.setSelected(true);
                gender = "10021003";
                tvNo.setTypeface(Typeface.DEFAULT_BOLD);
                tvMale.setTypeface(Typeface.DEFAULT);
                tvFemale.setTypeface(Typeface.DEFAULT);
            }
            // Bundle values replace the ids only when they are non-empty.
            if (!TextUtils.isEmpty(mBundle.getString("carTypeId"))) {
                carTypeId = mBundle.getString("carTypeId");
            }
            if (!TextUtils.isEmpty(mBundle.getString("carserialId"))) {
                carserialId = mBundle.getString("carserialId");
            }
            if (!TextUtils.isEmpty(mBundle.getString("brandId"))) {
                brandId = mBundle.getString("brandId");
            }
            // A named car adds one list entry. Without a name the add-car prompt stays.
            if (!TextUtils.isEmpty(intentCarName)) {
                setCarName(intentCarName);
            } else {
                llCarLayout.setVisibility(View.VISIBLE);
                llAddCarType.setVisibility(View.GONE);
                lvCarSelect.setVisibility(View.GONE);
            }
            // Keeps the prefilled phone text as the last phone value.
            etitPhone = etPhone.getText().toString();
        }
    }
    /**
     * Wires every click target to onClick, creates the adapters, runs initViewWithData and sets
     * the per-item list handlers.
     */
    private void initListener() {
        tvUserCompany.setOnClickListener(this);
        tvPersonal.setOnClickListener(this);
        tvUnitAffiliation.setOnClickListener(this);

        tvNo.setOnClickListener(this);
        tvMale.setOnClickListener(this);
        tvFemale.setOnClickListener(this);

        llMediaLike.setOnClickListener(this);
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
        // A speech flag of 10041002 in the cached function config hides the microphone button. Its
        // listener is attached either way.
        FunctionConfigBean functionConfig = Hawk.get("functionConfig");
        if (functionConfig != null) {
            if (functionConfig.getSpeech()==10041002 ) {
                tvSpeak.setVisibility(View.GONE);
                tvSpeak.setVisibility(View.GONE);
            }
        }
        // Registered even when the button is hidden, so it reacts again as soon as it is shown.
        tvSpeak.setOnClickListener(this);

        // Both name fields are watched through EtitTextChange.
        etUserName.addTextChangedListener(new EtitTextChange(etUserName, this));
        etContactName.addTextChangedListener(new EtitTextChange(etContactName, this));
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the text as it was before the edit, for the comparison in
                // afterTextChanged.
                beforePhone = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                etitPhone = editable.toString();
                // The check starts only at exactly 11 characters and only when the text changed.
                // For example, typing the 11th digit changes a 10-character value, so
                // getSearchResult runs; setting the same number again does not.
                if(etitPhone.length()==11){
                    if(!beforePhone.equals(etitPhone)){
                        getSearchResult(etitPhone);
                    }
                }


            }
        });
        // Landline-field watcher. It validates 11-character values and only warns, without
        // blocking the save.
        tvTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                beforeTel = tvTel.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This watcher also overwrites etitPhone, so that field ends up holding whichever
                // phone field changed last.
                etitPhone = editable.toString();
                if (!tvTel.isInEditMode()){
                    // isInEditMode is false on a device, so the check applies at runtime.
                    if(tvTel.getText().toString().length()==11){
                        if(!beforeTel.equals(tvTel.getText().toString())){
                            boolean checkPhone = NumberUtils.checkPhone(AddArchievActivity.this, tvTel);
                            if(!checkPhone){
                                Toast.makeText(AddArchievActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }

            }
        });
        // The email check runs only for changed text of 16 characters or more; shorter entries are
        // not validated here.
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                beforeEmail = etEmail.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!TextUtils.isEmpty(etEmail.getText().toString())){
                    if (!beforeEmail.equals(etEmail.getText().toString())) {
                        if (etEmail.getText().toString().length()>=16) {
                            boolean email = NumberUtils.isEmail(etEmail.getText().toString());
                            if (!email) {
                                Toast.makeText(AddArchievActivity.this, "请输入正确的邮箱号", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }



            }
        });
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

        llBuyCarAreadyLayout.setOnClickListener(this);
        llAreadyCarType.setOnClickListener(this);

        llContestCarType.setOnClickListener(this);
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
        aaaVoiceConvert.setOnClickListener(this);
        // The adapters must exist before initViewWithData, because setCarName attaches adapter to
        // the car list.
        adapter = new CarTypeListAdapter(carTypelistBeans, this);
        keepingVehiclesAdapter = new KeepingVehiclesAdapter(this,keepingVehiclesDTOBeanList);
        competeAdapter = new CompeteAdapter(this,competitorDTOList);
        // Runs only after the adapters are built, so the chat path can add its car.
        initViewWithData();
        setCarTypeItemClick();
        setKeepVehicleItemClick();

        setCompetItemClick();


        // A tap checks the chosen level in the adapter and stores its basedata code.
        listLevelPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                   levelAdapter.setChecked(position);
                    // The position indexes levelBeanList, the same list the adapter shows.
                    intentLevel = levelBeanList.get(position).getBasedataCode();
                    levelAdapter.notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        llBusinessAlisLayout.setOnClickListener(this);
        // The activity's own afterTextChanged handles the ID-number field.
        tvIdcardNum.addTextChangedListener(this);

    }

    /**
     * Handles the delete and edit taps of competitor rows.
     */
    private void setCompetItemClick() {
        competeAdapter.setOnItemViewClickListener(new CompeteAdapter.OnItemViewClickListener() {

            @Override
            public void onClick(View view, int position) {
                if (view.getId() == R.id.ll_delete) {
                    competitorDTOList.remove(position);
                    // Removing the last competitor hides the list and brings back the add prompt.
                    if (competitorDTOList.size() == 0) {
                        llContestCarType.setVisibility(View.GONE);
                        llContest.setVisibility(View.VISIBLE);
                        lvCarContestSelect.setVisibility(View.GONE);
                    }
                    competeAdapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.ll_item) {
                    // Keeps the entry and its index. The COMPEPITOR_UPDATE result replaces the
                    // entry at updatePosition.
                    beanUpdateBean = competitorDTOList.get(position);
                    updatePosition = position;
                    intent2 = new Intent(AddArchievActivity.this, AddCompteActivity.class);
                    intent2.putExtra("title", "修改竞品");
                    intent2.putExtra("data", (Serializable) competitorDTOList.get(position));
                    startActivityForResult(intent2, COMPEPITOR_UPDATE);
                }
            }
        });
    }

    /**
     * Handles the delete and edit taps of owned-vehicle rows, in the same way as the competitor
     * rows.
     */
    private void setKeepVehicleItemClick() {
        keepingVehiclesAdapter.setOnItemViewClickListener(new KeepingVehiclesAdapter.OnItemViewClickListener() {

            @Override
            public void onClick(View view, int position) {
                if (view.getId() == R.id.ll_delete) {
                    keepingVehiclesDTOBeanList.remove(position);
                    // An empty list restores the add prompt and hides the list.
                    if (keepingVehiclesDTOBeanList.size() == 0) {
                        llBuyCarAready.setVisibility(View.VISIBLE);
                        llAreadyCarType.setVisibility(View.GONE);
                        lvCarAreadySelect.setVisibility(View.GONE);
                    }
                    keepingVehiclesAdapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.ll_item) {
                    // Keeps the entry and its index for the KEEP_VEHICLE_UPDATE result.
                    updateKeepBean = keepingVehiclesDTOBeanList.get(position);
                    updatePosition = position;
                    intent2 = new Intent(AddArchievActivity.this, ReservedvehicleActivity.class);
                    intent2.putExtra("title", "修改保有车辆");
                    intent2.putExtra("data", (Serializable) keepingVehiclesDTOBeanList.get(position));
                    startActivityForResult(intent2, KEEP_VEHICLE_UPDATE);
                }
            }
        });
    }

    /**
     * Handles the delete, select-main, remark and edit taps on intended-car rows. Every change
     * keeps carTypelistBeans and carIdUpdataBeanList aligned by index.
     */
    private void setCarTypeItemClick() {
        adapter.setOnItemClickListener(new CarTypeListAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (view.getId() == R.id.tv_delete) { //删除
                    // A row whose flag is "10041001" is the selected main one. Removing it moves
                    // the flag to row 0, as long as any row remains after the removal.
                    if ("10041001".equals(carIdUpdataBeanList.get(position).getIsMainIntent())) {
                        carTypelistBeans.remove(position); //移除列表中的
                        carIdUpdataBeanList.remove(position);
                        // Example: with rows A (flagged), B and C, deleting A leaves B and C, so B
                        // is flagged and checked. With rows A (flagged) and B, deleting A leaves B,
                        // which is then flagged and checked.
                        if (carIdUpdataBeanList.size() > 0) {
                            carIdUpdataBeanList.get(0).setIsMainIntent("10041001");
                            adapter.setChecked(0);
                        }
                    } else {
                        carTypelistBeans.remove(position); //移除列表中的
                        carIdUpdataBeanList.remove(position);
                    }
                    adapter.notifyDataSetChanged();
                    // Once the last car is deleted, the list hides and the add-car prompt returns.
                    if (carTypelistBeans.size() == 0) {
                        lvCarSelect.setVisibility(View.GONE);
                        llAddCarType.setVisibility(View.GONE);
                        llCarLayout.setVisibility(View.VISIBLE);
                    }

                } else if (view.getId() == R.id.ll) {
                    // Makes the tapped row the only main intent. For example, with three rows and
                    // a tap on row 2 the flags become 10041002, 10041002, 10041001.
                    adapter.setChecked(position);
                    //再次刷新所有数据
                    for (int i = 0; i < carIdUpdataBeanList.size(); i++) {
                        if (i == position) {
                            carIdUpdataBeanList.get(i).setIsMainIntent("10041001");
                        } else {
                            carIdUpdataBeanList.get(i).setIsMainIntent("10041002");
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.tv_shuoming) { //意向车型备注
                    // Opens the remark dialog with the row's current remark and its position. The
                    // INTENTION_CAR_REMARK result writes the remark back to both lists at that
                    // position.
                    Intent intent3 = new Intent(AddArchievActivity.this, IntentCarTypeRemarkDialog.class);
                    intent3.putExtra("remark", carTypelistBeans.get(position).getRemark());
                    intent3.putExtra("position", position);
                    startActivityForResult(intent3, INTENTION_CAR_REMARK);
                    adapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.tv_edit) { //编辑输入框
                    Intent intent3 = new Intent(AddArchievActivity.this, IntentCarTypeRemarkDialog.class);
                    // Same dialog, but opened with an empty remark.
                    intent3.putExtra("remark","");
                    intent3.putExtra("position", position);
                    startActivityForResult(intent3, INTENTION_CAR_REMARK);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

/*
 * Customer-archive form: click handling for the dictionary-based pickers,
 * the save-button validation, and the gender, marital, children, smoking
 * and customer-type toggles.
 */

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Dispatches each click by view id. Every branch ends in break so that the Sensors
        // tracking call at the end runs, except the debounced save path, which tracks the click
        // itself before returning.
        int id = v.getId();
        switch (id) {
            case R.id.tv_left:
                KeyboardUtils.hideKeyboard(tvLeft);
                finish();
                break;
            case R.id.ll_msg_come:
            case R.id.ll_msg_come_layout_wsl:
                {
                    // The screen opens only when ViewCanClickUtils.isFastClick returns true.
                    if (ViewCanClickUtils.isFastClick()) {
                        Intent intent2 = new Intent(AddArchievActivity.this.getApplicationContext(), InfoWaysActivity.class);

                        // Request 222 returns the way the customer learned of the offer, stored in
                        // waysToRoad and both labels.
                        AddArchievActivity.this.startActivityForResult(intent2, 222);
                    }
                    break;
                }
            case R.id.ll_aready_car_type:
            case R.id.ll_buy_car_aready_layout:

                {
                    // Adds an owned vehicle. The KEEP_VEHICLE result appends it to the list.
                    intent2 = new Intent(AddArchievActivity.this, ReservedvehicleActivity.class);
                        intent2.putExtra("title", "添加保有车辆");
                    AddArchievActivity.this.startActivityForResult(intent2, KEEP_VEHICLE);
                    break;
                }
            case R.id.ll_budget:

                {
                    // Budget picker over dictionary type 7057, storing the code in carBudget.
                    List<Dictdata_TCCodeBean> tcCodeBeans = SqlLiteUtil.getTcCodeListByType(AddArchievActivity.this, "7057");
                    ArrayList<String> keyList = new ArrayList<>();
                    final Map map = new HashMap();
                    for (int i = 0; i < tcCodeBeans.size(); i++) {
                        keyList.add(tcCodeBeans.get(i).getCodeCnDesc());
                        map.put(tcCodeBeans.get(i).getCodeCnDesc(), tcCodeBeans.get(i).getCodeId());
                    }
                    BottomUIUtils.alertBottomWheelOption(AddArchievActivity.this, "购车预算", keyList, new BottomUIUtils.OnWheelViewClick() {

                        @Override
                        public void onClick(View view, int postion) {
                            carBudget = (String) map.get(keyList.get(postion));
                            tvBudget.setText(keyList.get(postion));
                        }
                    });
                    break;
                }
            case R.id.ll_business_alis_layout:
                {
                    // Business-analysis picker over dictionary type 7043. The current
                    // classification goes along as history data.
                    List<Dictdata_TCCodeBean> list7029 = SqlLiteUtil.getTcCodeListByType(AddArchievActivity.this, "7043");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ShangJiOptionActivityDialog.optionData, (Serializable) list7029);
                    bundle.putString(ShangJiOptionActivityDialog.historyData, businessClassify);
                    // The previous selection is read from params under businessAnally. A null
                    // entry passes a null string.
                    Object businessAnallys = params.get("businessAnally");
                    String businessAnally = null;
                    if (businessAnallys != null) {
                        businessAnally = String.valueOf(businessAnallys);
                    }

                    bundle.putString(ShangJiOptionActivityDialog.selectedData, businessAnally);
                    Intent intent = new Intent(AddArchievActivity.this, ShangJiOptionActivityDialog.class);
                    intent.putExtras(bundle);
                    // The REQUEST_CODE_SJFX result joins the picked codes into businessAnally.
                    startActivityForResult(intent, REQUEST_CODE_SJFX);
                    break;
                }

            case R.id.ll_business_classification:

                {

                    // Business-classification picker over dictionary type 7056. Saving needs a
                    // choice here.
                    List<Dictdata_TCCodeBean> tcCodeBeans = SqlLiteUtil.getTcCodeListByType(AddArchievActivity.this, "7056");
                    ArrayList<String> keyList = new ArrayList<>();
                    final Map map = new HashMap();
                    for (int i = 0; i < tcCodeBeans.size(); i++) {
                        keyList.add(tcCodeBeans.get(i).getCodeCnDesc());
                        map.put(tcCodeBeans.get(i).getCodeCnDesc(), tcCodeBeans.get(i).getCodeId());
                    }
                    BottomUIUtils.alertBottomWheelOption(AddArchievActivity.this, "业务分类", keyList, new BottomUIUtils.OnWheelViewClick() {

                        @Override
                        public void onClick(View view, int postion) {
                            businessClassify = (String) map.get(keyList.get(postion));
                            tvBusinessClassification.setText(keyList.get(postion));
                        }
                    });
                    break;
                }
            case R.id.ll_buy_car_reason:
                {
                    if (ViewCanClickUtils.isFastClick()) {
                        // The BUY_CAR_REASON result fills buyCarFactor and its label.
                        intent2 = new Intent(AddArchievActivity.this, BuyCarHobbyActivityDialog.class);
                        intent2.putExtra("title", "购车因素");
                        startActivityForResult(intent2, BUY_CAR_REASON);
                    }
                    break;
                }
            case R.id.tv_speak:
                if (ViewCanClickUtils.isFastClick()) {
                    // Speech input with request code 3. Its text replaces etRemark.
                    Intent intent3 = new Intent(AddArchievActivity.this, BaiDuOcrSpeechActivity.class);
                    AddArchievActivity.this.startActivityForResult(intent3, 3);
                }
                break;
            case R.id.tv_no:
                KeyboardUtils.hideKeyboard(tvNo);
                // tvNo stores 10021003 and clears the other two gender buttons.
                gender = "10021003";
                tvNo.setSelected(true);
                tvMale.setSelected(false);
                tvFemale.setSelected(false);
                tvNo.setTypeface(Typeface.DEFAULT_BOLD);
                tvMale.setTypeface(Typeface.DEFAULT);
                tvFemale.setTypeface(Typeface.DEFAULT);
                break;
            case R.id.tv_male:
                {
                    KeyboardUtils.hideKeyboard(tvMale);
                    gender = "10021001";
                    tvNo.setSelected(false);
                    tvMale.setSelected(true);
                    tvFemale.setSelected(false);
                    tvMale.setTypeface(Typeface.DEFAULT_BOLD);
                    tvNo.setTypeface(Typeface.DEFAULT);
                    tvFemale.setTypeface(Typeface.DEFAULT);
                    break;
                }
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

            case R.id.ll_car_type:
                {
                    KeyboardUtils.hideKeyboard(llCarType);
                    if (ViewCanClickUtils.isFastClick()) {
                        // Car picker limited to model level (isto_model true, isto_color false).
                        // Request code 0 routes its result to the car-list branch of
                        // onActivityResult.
                        intent = new Intent(AddArchievActivity.this, LikeCarTypeActivity.class);
                        intent.putExtra("isto_model", true);
                        intent.putExtra("isto_color", false);
                        AddArchievActivity.this.startActivityForResult(intent, 0);
                    }
                    break;
                }
            case R.id.ll_add_car_type:
                if (ViewCanClickUtils.isFastClick()) {
                    intent = new Intent(AddArchievActivity.this, LikeCarTypeActivity.class);
                    intent.putExtra("isto_model", true);
                    intent.putExtra("isto_color", false);
                    AddArchievActivity.this.startActivityForResult(intent, 0);
                }
                break;
            case R.id.ll_contest:
            case R.id.ll_contest_car_type:
                {
                        // Adds a competitor. The COMPEPITOR result appends it.
                        intent2 = new Intent(AddArchievActivity.this, AddCompteActivity.class);
                            intent2.putExtra("title", "添加竞品信息");
                        AddArchievActivity.this.startActivityForResult(intent2, COMPEPITOR);
                    break;
                }
            case R.id.ll_introduce:
                // The INTRODUCE_CUSTOMER result fills the referrer's id, name and phone.
                intent2 = new Intent(AddArchievActivity.this, IntroduceActivity.class);
                AddArchievActivity.this.startActivityForResult(intent2, INTRODUCE_CUSTOMER);
                break;
            case R.id.tv_first:

                    KeyboardUtils.hideKeyboard(tvFirst);
                // A first purchase hides the owned-vehicle section, and doAction empties that list
                // on save.
                buyType = "70151001";
                tvFirst.setSelected(true);
                llBuyCarYearLayout.setVisibility(View.GONE);
                llBuyCarAreadyLayout.setVisibility(View.GONE);
                lvCarAreadySelect.setVisibility(View.GONE);
                tvAgin.setSelected(false);
                tvRepalce.setSelected(false);
                tvAgin.setTypeface(Typeface.DEFAULT);
                tvRepalce.setTypeface(Typeface.DEFAULT);
                tvFirst.setTypeface(Typeface.DEFAULT_BOLD);

                break;
            case R.id.tv_agin:
                KeyboardUtils.hideKeyboard(tvAgin);

                // A repeat purchase shows the owned-vehicle section again.
                buyType = "70151002";
                tvFirst.setSelected(false);
                tvAgin.setSelected(true);
                llBuyCarYearLayout.setVisibility(View.GONE);
                llBuyCarAreadyLayout.setVisibility(View.VISIBLE);
                lvCarAreadySelect.setVisibility(View.VISIBLE);
                tvRepalce.setSelected(false);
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
                llBuyCarYearLayout.setVisibility(View.GONE);
                llBuyCarAreadyLayout.setVisibility(View.VISIBLE);
                lvCarAreadySelect.setVisibility(View.VISIBLE);
                tvRepalce.setTypeface(Typeface.DEFAULT_BOLD);
                tvFirst.setTypeface(Typeface.DEFAULT);
                tvAgin.setTypeface(Typeface.DEFAULT);
                break;
            case R.id.ll_buy_time:

                {
                    // getTimerPickerNoHour prepares pvTimeArrive for the given view, so it must
                    // run before show().
                    getTimerPickerNoHour(tvBuyTimeSelect);
                    AddArchievActivity.this.pvTimeArrive.show();
                    break;
                }
            case R.id.ll_drive_time_layout:
                getTimerPickerNoHour(tvDriveTimeSelect);
                AddArchievActivity.this.pvTimeArrive.show();
                break;

            case R.id.ll_buy_car_use:

                {
                    // Buy-car-use options are built here from three fixed code and label pairs
                    // instead of the dictionary.
                    List<Dictdata_TCCodeBean> tcCodeBeans = new ArrayList<>();
                    Dictdata_TCCodeBean bean = new Dictdata_TCCodeBean();
                    bean.setCodeId("80261003");
                    bean.setCodeCnDesc("行业要客（央企 高校 商会协会 公务员）");
                    tcCodeBeans.add(bean);
                    Dictdata_TCCodeBean bean2 = new Dictdata_TCCodeBean();
                    bean2.setCodeId("80261004");
                    bean2.setCodeCnDesc("私家车");
                    tcCodeBeans.add(bean2);
                    Dictdata_TCCodeBean bean3 = new Dictdata_TCCodeBean();
                    bean3.setCodeId("80261005");
                    bean3.setCodeCnDesc("其他(服贸等特殊)");
                    tcCodeBeans.add(bean3);
                    ArrayList<String> keyList = new ArrayList<>();
                    final Map map = new HashMap();
                    for (int i = 0; i < tcCodeBeans.size(); i++) {
                        keyList.add(tcCodeBeans.get(i).getCodeCnDesc());
                        map.put(tcCodeBeans.get(i).getCodeCnDesc(), tcCodeBeans.get(i).getCodeId());
                    }
                    // A pick stores the code and writes the label into both buy-car-use views.
                    BottomUIUtils.alertBottomWheelOption(AddArchievActivity.this, "购车用途", keyList, new BottomUIUtils.OnWheelViewClick() {

                        @Override
                        public void onClick(View view, int postion) {
                            buyCarUse = (String) map.get(keyList.get(postion));
                            buyCarUseName = keyList.get(postion);
                            tvBuyCarUse.setText(buyCarUseName);
                            tvBuyCarUseWsl.setText(buyCarUseName);
                        }
                    });
                    break;
                }

            case R.id.ll_hope_time:

                {
                    getTimerPickerNoHour(tvHopeTimeSelect);
                    AddArchievActivity.this.pvTimeArrive.show();
                    break;
                }
            case R.id.ll_drive_num:
                {
                    // Passenger-count picker over dictionary type 7059.
                    List<Dictdata_TCCodeBean> tcCodeBeans = SqlLiteUtil.getTcCodeListByType(AddArchievActivity.this, "7059");
                    ArrayList<String> keyList = new ArrayList<>();
                    final Map map = new HashMap();
                    for (int i = 0; i < tcCodeBeans.size(); i++) {
                        keyList.add(tcCodeBeans.get(i).getCodeCnDesc());
                        map.put(tcCodeBeans.get(i).getCodeCnDesc(), tcCodeBeans.get(i).getCodeId());
                    }
                    BottomUIUtils.alertBottomWheelOption(AddArchievActivity.this, "日常驾乘人数", keyList, new BottomUIUtils.OnWheelViewClick() {

                        @Override
                        public void onClick(View view, int postion) {
                            drivingNumber = (String) map.get(keyList.get(postion));
                            tvDriveNum.setText(keyList.get(postion));
                        }
                    });
                    break;
                }

            case R.id.tv_children_yes:
                tvChildrenNo.setSelected(false);
                tvChildrenYes.setSelected(true);
                // Yes stores 10041001 and no stores 10041002.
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
            case R.id.ll_date_for_birth:
                KeyboardUtils.hideKeyboard(tvDateForBirth);
                // The birth date uses the Search variant of the picker. doAction converts the
                // shown text to a timestamp.
                getTimerPickerSearchNoHour(tvDateForBirth);
                pvTimeArrive.show();
                break;
            case R.id.tv_smoke_yes:
                tvSmokeNo.setSelected(false);
                tvSmokeYes.setSelected(true);
                // Smoking yes is 10041001 and no is 10041002, the same pair the prefill paths
                // test.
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
            case R.id.tv_marital_yes:
                tvMaritalYes.setSelected(true);
                tvMaritalNo.setSelected(false);
                tvMaritalDivorce.setSelected(false);
                // Marital codes: 70281001 yes, 70281002 no, 70281003 divorced.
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
            case R.id.ll_industry:
                {
                    // Industry picker over dictionary type 7030. The save chain needs a label for
                    // company customers, and for personal ones while industryXing is visible.
                    List<Dictdata_TCCodeBean> tcCodeBeans = SqlLiteUtil.getTcCodeListByType(AddArchievActivity.this, "7030");
                    ArrayList<String> keyList = new ArrayList<>();
                    final Map map = new HashMap();
                    for (int i = 0; i < tcCodeBeans.size(); i++) {
                        keyList.add(tcCodeBeans.get(i).getCodeCnDesc());
                        map.put(tcCodeBeans.get(i).getCodeCnDesc(), tcCodeBeans.get(i).getCodeId());
                    }
                    BottomUIUtils.alertBottomWheelOption(AddArchievActivity.this, "所属行业", keyList, new BottomUIUtils.OnWheelViewClick() {

                        @Override
                        public void onClick(View view, int postion) {
                            industry = (String) map.get(keyList.get(postion));
                            industryName = keyList.get(postion);
                            tvIndusty.setText(industryName);
                        }
                    });
                    break;
                }
            case R.id.ll_occupation:
                {
                    // Occupation picker over dictionary type 7031.
                    final List<Dictdata_TCCodeBean> tcCodeListByType = SqlLiteUtil.getTcCodeListByType(AddArchievActivity.this, "7031");
                    ArrayList<String> keyList = new ArrayList<>();
                    final Map map = new HashMap();
                    for (int i = 0; i < tcCodeListByType.size(); i++) {
                        keyList.add(tcCodeListByType.get(i).getCodeCnDesc());
                        map.put(tcCodeListByType.get(i).getCodeCnDesc(), tcCodeListByType.get(i).getCodeId());
                    }
                    BottomUIUtils.alertBottomWheelOption(AddArchievActivity.this, "职业", keyList, new BottomUIUtils.OnWheelViewClick() {

                        @Override
                        public void onClick(View view, int postion) {
                            postName = (String) map.get(keyList.get(postion));
                            // The label is looked up again from the stored code rather than taken
                            // from the wheel.
                            tvOccupation.setText(SqlLiteUtil.getTcNameByCode(AddArchievActivity.this, postName));
                        }
                    });
                    break;
                }
            case R.id.ll_residence_type:
                {
                    // Residence and workplace pickers use dictionary types 7061 and 7062.
                    List<Dictdata_TCCodeBean> tcCodeBeans = SqlLiteUtil.getTcCodeListByType(AddArchievActivity.this, "7061");
                    ArrayList<String> keyList = new ArrayList<>();
                    final Map map = new HashMap();
                    for (int i = 0; i < tcCodeBeans.size(); i++) {
                        keyList.add(tcCodeBeans.get(i).getCodeCnDesc());
                        map.put(tcCodeBeans.get(i).getCodeCnDesc(), tcCodeBeans.get(i).getCodeId());
                    }
                    BottomUIUtils.alertBottomWheelOption(AddArchievActivity.this, "居住地类型", keyList, new BottomUIUtils.OnWheelViewClick() {

                        @Override
                        public void onClick(View view, int postion) {
                            liveType = (String) map.get(keyList.get(postion));
                            tvResidenceType.setText(keyList.get(postion));
                        }
                    });
                    break;
                }
            case R.id.ll_work_place_type:
                {
                    List<Dictdata_TCCodeBean> tcCodeBeans = SqlLiteUtil.getTcCodeListByType(AddArchievActivity.this, "7062");
                    ArrayList<String> keyList = new ArrayList<>();
                    final Map map = new HashMap();
                    for (int i = 0; i < tcCodeBeans.size(); i++) {
                        keyList.add(tcCodeBeans.get(i).getCodeCnDesc());
                        map.put(tcCodeBeans.get(i).getCodeCnDesc(), tcCodeBeans.get(i).getCodeId());
                    }
                    BottomUIUtils.alertBottomWheelOption(AddArchievActivity.this, "工作地类型", keyList, new BottomUIUtils.OnWheelViewClick() {

                        @Override
                        public void onClick(View view, int postion) {
                            workPlaceType = (String) map.get(keyList.get(postion));
                            tvWorkPlaceType.setText(keyList.get(postion));
                        }
                    });
                    break;
                }
            case R.id.ll_company_type:
                {
                    // Company-type picker over dictionary type 7029. Saving a company customer
                    // needs a value here.
                    List<Dictdata_TCCodeBean> tcCodeBeans = SqlLiteUtil.getTcCodeListByType(AddArchievActivity.this, "7029");
                    ArrayList<String> keyList = new ArrayList<>();
                    final Map map = new HashMap();
                    for (int i = 0; i < tcCodeBeans.size(); i++) {
                        keyList.add(tcCodeBeans.get(i).getCodeCnDesc());
                        map.put(tcCodeBeans.get(i).getCodeCnDesc(), tcCodeBeans.get(i).getCodeId());
                    }
                    BottomUIUtils.alertBottomWheelOption(AddArchievActivity.this, "企业性质", keyList, new BottomUIUtils.OnWheelViewClick() {

                        @Override
                        public void onClick(View view, int postion) {
                            enterpriseType = (String) map.get(keyList.get(postion));
                            enterpriseTypeName = keyList.get(postion);
                            tvCompanyType.setText(enterpriseTypeName);
                        }
                    });
                    break;
                }
            case R.id.ll_like_contact_type:
                {
                    List<Dictdata_TCCodeBean> tcCodeBeans = SqlLiteUtil.getTcCodeListByType(AddArchievActivity.this, "7058");
                    ArrayList<String> keyList = new ArrayList<>();
                    final Map map = new HashMap();
                    for (int i = 0; i < tcCodeBeans.size(); i++) {
                        keyList.add(tcCodeBeans.get(i).getCodeCnDesc());
                        map.put(tcCodeBeans.get(i).getCodeCnDesc(), tcCodeBeans.get(i).getCodeId());
                    }
                    BottomUIUtils.alertBottomWheelOption(AddArchievActivity.this, "喜欢的联系方式", keyList, new BottomUIUtils.OnWheelViewClick() {

                        @Override
                        public void onClick(View view, int postion) {
                            likeContactWay = (String) map.get(keyList.get(postion));
                            tvLikeContactType.setText(keyList.get(postion));
                        }
                    });
                    break;
                }
            case R.id.ll_idcard_type:
                {
                    // The JiPanIndexActivity path locks the certificate type. The click ends
                    // without opening a picker.
                    if ("JiPanIndexActivity".equals(isFrom)) {
                        break;
                    }
                    // Certificate-type picker over dictionary type 9071. Each entry is logged as
                    // it is read.
                    List<Dictdata_TCCodeBean> tcCodeBeans = SqlLiteUtil.getTcCodeListByType(AddArchievActivity.this, "9071");
                    ArrayList<String> keyList = new ArrayList<>();
                    final Map map = new HashMap();
                    for (int i = 0; i < tcCodeBeans.size(); i++) {
                        Log.e("==证件类型",tcCodeBeans.get(i).getCodeId()+tcCodeBeans.get(i).getCodeCnDesc());
                        keyList.add(tcCodeBeans.get(i).getCodeCnDesc());
                        map.put(tcCodeBeans.get(i).getCodeCnDesc(), tcCodeBeans.get(i).getCodeId());
                    }
                    BottomUIUtils.alertBottomWheelOption(AddArchievActivity.this, "证件类型", keyList, new BottomUIUtils.OnWheelViewClick() {

                        @Override
                        public void onClick(View view, int postion) {

                            ctCode = (String) map.get(keyList.get(postion));
                            ctName = keyList.get(postion);
                            tvIdcardType.setText(ctName);
                            // Picking a type reveals the certificate-number row.
                            llIdcardNumLayout.setVisibility(View.VISIBLE);
                        }
                    });
                    break;
                }
            case R.id.ll_education_level:
                {
                    // Education, drink, hobby and media pickers follow the same pattern over
                    // dictionary types 7027, 7033, 7032 and 9516.
                    List<Dictdata_TCCodeBean> tcCodeBeans = SqlLiteUtil.getTcCodeListByType(AddArchievActivity.this, "7027");
                    ArrayList<String> keyList = new ArrayList<>();
                    final Map map = new HashMap();
                    for (int i = 0; i < tcCodeBeans.size(); i++) {
                        keyList.add(tcCodeBeans.get(i).getCodeCnDesc());
                        map.put(tcCodeBeans.get(i).getCodeCnDesc(), tcCodeBeans.get(i).getCodeId());
                    }
                    BottomUIUtils.alertBottomWheelOption(AddArchievActivity.this, "教育水平", keyList, new BottomUIUtils.OnWheelViewClick() {

                        @Override
                        public void onClick(View view, int postion) {
                            educationalLevel = (String) map.get(keyList.get(postion));
                            educationalLevelName = keyList.get(postion);
                            tvEducationLevel.setText(educationalLevelName);
                        }
                    });
                    break;
                }
            case R.id.ll_drink:
                {
                    List<Dictdata_TCCodeBean> tcCodeBeans = SqlLiteUtil.getTcCodeListByType(AddArchievActivity.this, "7033");
                    ArrayList<String> keyList = new ArrayList<>();
                    final Map map = new HashMap();
                    for (int i = 0; i < tcCodeBeans.size(); i++) {
                        keyList.add(tcCodeBeans.get(i).getCodeCnDesc());
                        map.put(tcCodeBeans.get(i).getCodeCnDesc(), tcCodeBeans.get(i).getCodeId());
                    }
                    BottomUIUtils.alertBottomWheelOption(AddArchievActivity.this, "钟爱饮料", keyList, new BottomUIUtils.OnWheelViewClick() {

                        @Override
                        public void onClick(View view, int postion) {
                            favoriteDrinks = (String) map.get(keyList.get(postion));
                            favoriteDrinksName = keyList.get(postion);
                            tvDrink.setText(favoriteDrinksName);
                        }
                    });
                    break;
                }
            case R.id.ll_hobby:
                {
                    List<Dictdata_TCCodeBean> tcCodeBeans = SqlLiteUtil.getTcCodeListByType(AddArchievActivity.this, "7032");
                    ArrayList<String> keyList = new ArrayList<>();
                    final Map map = new HashMap();
                    for (int i = 0; i < tcCodeBeans.size(); i++) {
                        keyList.add(tcCodeBeans.get(i).getCodeCnDesc());
                        map.put(tcCodeBeans.get(i).getCodeCnDesc(), tcCodeBeans.get(i).getCodeId());
                    }
                    BottomUIUtils.alertBottomWheelOption(AddArchievActivity.this, "个人爱好", keyList, new BottomUIUtils.OnWheelViewClick() {

                        @Override
                        public void onClick(View view, int postion) {
                            avocation = (String) map.get(keyList.get(postion));
                            avocationName = keyList.get(postion);
                            tvHobby.setText(keyList.get(postion));
                        }
                    });
                    break;
                }
            case R.id.ll_media_like:

                {
                    KeyboardUtils.hideKeyboard(llMediaLike);
                    // The media code is sent as vMedia.
                    List<Dictdata_TCCodeBean> tcCodeBeans = SqlLiteUtil.getTcCodeListByType(AddArchievActivity.this, "9516");
                    ArrayList<String> keyList = new ArrayList<>();
                    final Map map = new HashMap();
                    for (int i = 0; i < tcCodeBeans.size(); i++) {
                        keyList.add(tcCodeBeans.get(i).getCodeCnDesc());
                        map.put(tcCodeBeans.get(i).getCodeCnDesc(), tcCodeBeans.get(i).getCodeId());
                    }
                    BottomUIUtils.alertBottomWheelOption(AddArchievActivity.this, "媒体偏好", keyList, new BottomUIUtils.OnWheelViewClick() {

                        @Override
                        public void onClick(View view, int postion) {
                            mediaLikeCode = (String) map.get(keyList.get(postion));
                            tvMediaLike.setText(keyList.get(postion));
                        }
                    });
                    break;
                }
            case R.id.re_more_isvisible:

                {
                    // Shows or hides the optional section on each tap.
                    if (llMore.getVisibility() == View.VISIBLE) {
                        llMore.setVisibility(View.GONE);
                    } else {
                        llMore.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            case R.id.tv_personal:
                // customerType: 15231001-个人, 15231002-单位 隶属, 15231003-企业
                KeyboardUtils.hideKeyboard(tvPersonal);
                // Personal tab: hides the company and contact markers and makes gender required
                // again.
                tvPersonal.setSelected(true);
                tvUserCompany.setSelected(false);
                tvUnitAffiliation.setSelected(false);
                tvPersonal.setTypeface(Typeface.DEFAULT_BOLD);
                tvUserCompany.setTypeface(Typeface.DEFAULT);
                tvUnitAffiliation.setTypeface(Typeface.DEFAULT);
                customerType = "15231001";
                xing.setVisibility(View.INVISIBLE);
                // Called after the tabs change, because changeIndustryXingVisible reads
                // tvUserCompany.isSelected and must see it already cleared.
                changeIndustryXingVisible();
                contactXing.setVisibility(View.INVISIBLE);
                sexXing.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_user_company:
                // Company tab: contact and industry become required and gender does not.
                KeyboardUtils.hideKeyboard(tvUserCompany);
                tvPersonal.setSelected(false);
                tvUserCompany.setSelected(true);
                tvUnitAffiliation.setSelected(false);
                tvUserCompany.setTypeface(Typeface.DEFAULT_BOLD);
                tvPersonal.setTypeface(Typeface.DEFAULT);
                tvUnitAffiliation.setTypeface(Typeface.DEFAULT);
                // 15231003 is the company code that setViewWithByIdData and the JiPanIndexActivity
                // default also use.
                customerType = "15231003";
                xing.setVisibility(View.VISIBLE);
                industryXing.setVisibility(View.VISIBLE);
                contactXing.setVisibility(View.VISIBLE);
                sexXing.setVisibility(View.INVISIBLE);

                break;
            case R.id.tv_unit_affiliation:
                // Unit-affiliation tab: resets the labels and hides the contact row. The
                // required-field markers keep whatever state the last tab left.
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
                // 15231002 also makes the JiPanIndexActivity prefill select this tab.
                customerType = "15231002";

                break;

            case R.id.ll_user_city:
                KeyboardUtils.hideKeyboard(llUserCity);
                // provinceCityAreaIndexes holds the last chosen indices. It is null until the first
                // selection, and show() receives it so the wheel reopens on the previous choice.
                provinceCityAreaView.get().showStatus(ProvinceCityAreaView.Type.PCA).setDataCallBack(new ProvinceCityAreaView.OnProvinceCityAreaBackData() {

                    @Override
                    public void onBackData(int[] index, String province, String city, String area) {
                        Log.e("==i", "" + index);
                        //将选中的三级ID存储，下次进入的前三个选中。
                        AddArchievActivity.this.provinceCityAreaIndexes = index;
                        AddArchievActivity.this.province = province;
                        AddArchievActivity.this.city = city;
                        AddArchievActivity.this.area = area;
                    }
                }).show(tvCity, this.provinceCityAreaIndexes);
                break;
            case R.id.ll_user_come:
                // The chat path's source cannot be changed. Any other path opens the clue-source
                // screen with request code 111.
                KeyboardUtils.hideKeyboard(llUserCome);
                if (isFrom.equals("ConversationActivity")) {
                    Toast.makeText(AddArchievActivity.this, "IM线索来源不可修改", Toast.LENGTH_SHORT).show();
                } else {
                    if (ViewCanClickUtils.isFastClick()) {
                        // dataType 70261002 is passed to the source screen unchanged.
                        Intent intent2 = new Intent(AddArchievActivity.this.getApplicationContext(), ClueResourceActivity.class).putExtra("dataType", "70261002");

                        AddArchievActivity.this.startActivityForResult(intent2, 111);
                    }
                }
                break;

            case R.id.ll_add_contact:
                {
                    // Sends copies of the current contacts, each marked selected. The
                    // CONTACT_CUSTOMER result replaces customerContactinfoDTOList completely.
                    contactList.clear();
                    for (int i = 0; i < customerContactinfoDTOList.size(); i++) {
                        CustomerContactBean.DataBean bean = new CustomerContactBean.DataBean();
                        bean.setContactName(customerContactinfoDTOList.get(i).getContactName());
                        bean.setGender(customerContactinfoDTOList.get(i).getGender());
                        bean.setContactorMobile(customerContactinfoDTOList.get(i).getContactorMobile());
                        bean.setContactorPhone(customerContactinfoDTOList.get(i).getContactorPhone());
                        bean.setContactType(customerContactinfoDTOList.get(i).getContactType());
                        bean.setContactRelation(customerContactinfoDTOList.get(i).getContactRelation());
                        bean.setContactRemark(customerContactinfoDTOList.get(i).getContactRemark());
                        bean.setContactId(customerContactinfoDTOList.get(i).getContactId());
                        bean.setIsMain(customerContactinfoDTOList.get(i).getIsMain());
                        bean.setSelected(true);
                        contactList.add(bean);
                    }

                    // The phone and customer type go along so the contact screen can use them.
                    intent2 = new Intent(AddArchievActivity.this, CustomerContactActivity.class);
                    intent2.putExtra("potentialCustomerPhone", etPhone.getText().toString());
                    intent2.putExtra("customerType", customerType);
                    intent2.putExtra("customerContactinfoDTOList", (Serializable) contactList);
                    AddArchievActivity.this.startActivityForResult(intent2, CONTACT_CUSTOMER);
                    break;
                }
            case R.id.rbt_save_add:

                {
                    // A rapid repeat tap is tracked here and dropped, because returning skips the
                    // tracking call at the end of the method.
                    if (UIUtils.isFastClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                    // buttonType is set to "2" on each save attempt.
                    buttonType = "2";
                    etitPhone = etPhone.getText().toString();
                    KeyboardUtils.hideKeyboard(rbtSaveAdd);
                    // Checks run in order and only the first failure shows its toast: class, type,
                    // classification, name, contact name, gender, phone, phone format, contact,
                    // source, level, cars, business class, company type, industry.
                    if (TextUtils.isEmpty(tvClass.getText().toString())) {
                        Toast.makeText(AddArchievActivity.this, "请选择大客户类别", Toast.LENGTH_SHORT).show();
                    } else if (layoutCustomerType.getVisibility() == (View.VISIBLE) && TextUtils.isEmpty(tvCustomerType.getText().toString())) {
                        Toast.makeText(AddArchievActivity.this, "请选择大客户类型", Toast.LENGTH_SHORT).show();
                    } else if (layoutCustomerClass.getVisibility() == (View.VISIBLE) && TextUtils.isEmpty(tvCustomerClass.getText().toString())) {
                        Toast.makeText(AddArchievActivity.this, "请选择大客户分类", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(etUserName.getText().toString())) {
                        Toast.makeText(AddArchievActivity.this, "请填写客户名称", Toast.LENGTH_SHORT).show();
                    } else if (reContact.getVisibility() == (View.VISIBLE) && TextUtils.isEmpty(etContactName.getText().toString())) {
                        Toast.makeText(AddArchievActivity.this, "请填写联系人姓名", Toast.LENGTH_SHORT).show();
                    } else if (sexXing.getVisibility() == (View.VISIBLE) && TextUtils.isEmpty(gender)) {
                        Toast.makeText(AddArchievActivity.this, "请填写性别", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
                        Toast.makeText(AddArchievActivity.this, "请填写手机号码", Toast.LENGTH_SHORT).show();
                    } else if (!TextUtils.isEmpty(etPhone.getText().toString()) && !BaseFragment.isPhoneNumber(etPhone.getText().toString())) {
                        Toast.makeText(AddArchievActivity.this, "请填写正确的手机号码", Toast.LENGTH_SHORT).show();
                    } else if (contactXing.getVisibility() == (View.VISIBLE) && TextUtils.isEmpty(etAddContact.getText().toString())) {
                        Toast.makeText(AddArchievActivity.this, "请选择联系人", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(tvCome.getText().toString().trim())) {
                        Toast.makeText(AddArchievActivity.this, "请选择来源渠道", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(intentLevel)) {
                        Toast.makeText(AddArchievActivity.this, "请选择意向级别", Toast.LENGTH_SHORT).show();
                    } else if (carTypelistBeans.size() == 0) {
                        Toast.makeText(AddArchievActivity.this, "请选择意向车型", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(businessClassify)) {
                        Toast.makeText(AddArchievActivity.this, "请选择业务分类", Toast.LENGTH_SHORT).show();
                    } else if (tvUserCompany.isSelected() && TextUtils.isEmpty(tvCompanyType.getText().toString())) {
                        Toast.makeText(AddArchievActivity.this, "请选择企业性质", Toast.LENGTH_SHORT).show();
                    } else if ((tvUserCompany.isSelected() && TextUtils.isEmpty(tvIndusty.getText().toString())) || ((tvPersonal.isSelected() && industryXing.getVisibility() == (View.VISIBLE) && TextUtils.isEmpty(tvIndusty.getText().toString())))) {
                        Toast.makeText(AddArchievActivity.this, "请选择行业类型", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // IDCard.IDCardValidate can throw ParseException, which is caught below.
                        // The save is then dropped with no toast.
                        try {
                            // Certificate codes 90711003 and 90711001 need a number that passes
                            // IDCard validation. break leaves the switch, so the tracking call
                            // still runs.
                            if ("90711003".equals(ctCode) || "90711001".equals(ctCode)) {
                                if (!IDCard.IDCardValidate(tvIdcardNum.getText().toString())) {
                                    Toast.makeText(AddArchievActivity.this, "请填写正确的身份证号码", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                            }
                            // Code 90711007 allows at most 9 characters; for example, a
                            // 10-character number is refused.
                            if ("90711007".equals(ctCode)) {
                                if (tvIdcardNum.getText().toString().length() > 9) {
                                    Toast.makeText(AddArchievActivity.this, "护照最多只能填写9位", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                            }
                            //按钮防抖
                            if (ViewCanClickUtils.isFastClick()) {
                                // Skips the request while an earlier submit is still pending.
                                if (!rbtSaveAddIsClick) {
                                    doAction();
                                }
                            }

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                    break;
                }
            case R.id.aaa_tv_voice_convert:

                {
                    //防抖按钮
                    // Each tap that passes the debounce check opens the recording dialog.
                    if (ViewCanClickUtils.isFastClick()) {
                        // The recognised tags are applied to the form.
                        VoiceRecordingDialog.newInstance(this).show().setOnRecordDataListener(new AddArchievVoiceListener(this));
                    }


                    break;
                }
            case R.id.tv_all:
                KeyboardUtils.hideKeyboard(tvAll);
                // The payment buttons are exclusive. Full payment stores 14261001, mortgage 14261002
                // and instalments 14261003 in paymentMethod.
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
            default:
                 break;
        }
        // Tracks every click that reaches the end of the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }



    /**
     * Collects all form state into one map and posts it as a new potential customer. The loading
     * dialog shows and the in-flight flag is set before the request starts.
     */
    private void doAction() {
        loading.show();
        rbtSaveAddIsClick = true;
        mobilePhone = etPhone.getText().toString().trim();
        // Without a contact name, the first contact in the list supplies one. setContactToList may
        // already have set it to the main contact.
        if (TextUtils.isEmpty(contactName) && customerContactinfoDTOList.size() > 0) {
            contactName = customerContactinfoDTOList.get(0).getContactName();
        }
        customerName = etUserName.getText().toString().trim();
        address = etAddress.getText().toString().trim();
        remark = etRemark.getText().toString().trim();
        // An empty birth-date label sends an empty string. Otherwise the label is converted to a
        // timestamp string.
        if (TextUtils.isEmpty(tvDateForBirth.getText().toString())) {
            birthday = "";
        } else {
            birthday = String.valueOf(getTimeStringNoHour(tvDateForBirth));
        }

        // Values of mixed types go into a raw map, which NetUtil.mapToJsonBody serialises.
        Map map = new HashMap();
        map.put("customerType", customerType);
        map.put("customerName", etUserName.getText().toString());
        map.put("contactName", contactName);
        map.put("gender", gender);
        map.put("mobilePhone", mobilePhone);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("address", address);
        map.put("areaName", SqlLiteUtil.getAreaNameByCode(this, area));
        map.put("cityName", SqlLiteUtil.getCityNameByCode(this, city));
        map.put("provinceName", SqlLiteUtil.getProvinceNameByCode(this, province));
        map.put("clueSourceId", customerFrom);
        map.put("intentBrand", intentBrand);
        map.put("intentSeries", intentSeries);
        map.put("intentModel", intentModel);
        map.put("intentPackage", intentPackage);
        map.put("intentColor", intentColor);
        map.put("intentLevel", intentLevel);
        map.put("buyType", buyType);
        map.put("paymentMethod", paymentMethod);
        // A passengerFlowId of 0 means no reception record, so the key carries null instead.
        if (passengerFlowId == 0) {
            map.put("passengerFlowId", null);
        } else {
            map.put("passengerFlowId", passengerFlowId);
        }
        map.put("remark", remark);
        map.put("openId", openId);
        map.put("imChannel", imChanel);
        map.put("imClueRecordId", imClueRecordId);
        // The booking label is converted by CustomerManagementGWActivityNew.getTimeTo.
        map.put("bookingDate", CustomerManagementGWActivityNew.getTimeTo(tvBuyTimeSelect.getText().toString()));
        map.put("boughtCars", tvBuyCarAready.getText().toString());
        map.put("boughtCarsAge", tvBuyCarYear.getText().toString());
        // Sends the full intended-car list with its main-intent flags, alongside the single intent
        // fields above.
        map.put("intentDTOList", carIdUpdataBeanList);
        map.put("maritalStatus", maritalStatus);
        map.put("smokingOrNot", smokingOrNot);
        map.put("introducCustomerId", introducCustomerId);
        // Sends the factor code array as buyCarFactorList.
        map.put("buyCarFactorList", buyCarFactor);
        map.put("buyCarUse", buyCarUse);
        map.put("buyCarUseName", buyCarUseName);
        map.put("waysToRoad", waysToRoad);
        map.put("ctCode", ctCode);
        map.put("ctName", ctName);
        // The certificateNo key is left out entirely when the field is empty.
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
        map.put("phone", tvTel.getText().toString());
        map.put("openidName", etWechat.getText().toString());
        map.put("wechat", etWechat.getText().toString());
        map.put("competitorDTOList", competitorDTOList);
        map.put("customerContactinfoDTOList", customerContactinfoDTOList);
        // A first purchase empties the owned-vehicle list in place, so the screen's list is also
        // empty afterwards.
        if (tvFirst.isSelected()) {
            keepingVehiclesDTOBeanList.clear();
        }
        map.put("keepingVehiclesDTOList", keepingVehiclesDTOBeanList);
        map.put("clueSourceRemark", tvComeRemark.getText().toString());
        // The expected date follows the same rule as the birthday: empty text sends an empty
        // string.
        if (TextUtils.isEmpty(tvHopeTimeSelect.getText().toString())) {
            map.put("expectedCarDate", "");
        } else {
            map.put("expectedCarDate", getTimeStringNoHour(tvHopeTimeSelect));
        }
        map.put("buyNum", tvBuyNum.getText().toString());
        map.put("businessClassify", businessClassify);
        map.put("carBudget", carBudget);
        map.put("drivingNumber", drivingNumber);
        map.put("haveChildren", haveChildren);
        map.put("liveType", liveType);
        map.put("workPlaceType", workPlaceType);
        map.put("likeContactWay", likeContactWay);
        map.put("businessAnaly", businessAnally);
        map.put("vSalesPcFlag", vipClassCode);
        // Big-customer keys are sent only while their rows are visible. This matches the
        // validation, which skips hidden rows.
        if (layoutCustomerType.getVisibility() == View.VISIBLE) {
            map.put("bigCustomerType", customerTypeCode);
        }
        if (layoutCustomerClass.getVisibility() == View.VISIBLE) {
            map.put("bigCustomerClassify", customerClassCode);
        }
        // Company and purchase code are sent only while the company row is visible.
        if (layoutZdzCompanyName.getVisibility() == View.VISIBLE) {
            Log.e("layoutZdzCompanyName==", "doAction: " + zdzCompanyId);
            Log.e("layoutZdzCompanyName==", "doAction: " + tvZdzBuyCarCode.getText().toString());
            map.put("generalApplicationId", zdzCompanyId);
            map.put("purchaseCode", tvZdzBuyCarCode.getText().toString());
        }
        map.put("vworkcompany", etCompanyName.getText().toString());
        map.put("vgroupaddress", etCompanyAddress.getText().toString());
        map.put("vhabbydesc", etOtherLike.getText().toString());
        // vInoutFlag is always 95130003 for this form.
        map.put("vInoutFlag", "95130003");
        map.put("vMedia", mediaLikeCode);
        map.put("familyInCome", familyIncomeCode);
        // The JiPanIndexActivity path adds operateType "6".
        if ("JiPanIndexActivity".equals(isFrom)) {
            map.put("operateType", "6");
        }
        Log.e("新增潜客", map.toString());
        // Posts the map as JSON to inserPotentCus.
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .inserPotentCus(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AddClueBackBeanSearch>(loading, this) {
                    @Override
                    public void onNext(AddClueBackBeanSearch addClueBack) {
                        // The reception path first marks the reception record as handled and only
                        // then finishes. Other paths finish straight away with the returned ids.
                        if (isFrom.equals("ConsultantEHFragment")) {
                            todoBujiandangAction(passengerFlowId, addClueBack.getData().getPotentialCustomersId());
                        } else {
                            toDoFinish(addClueBack.getData().getPotentialCustomersId(), addClueBack.getData().getCustomerBusinessId());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing the flag lets the user save again after a failure.
                        super.onError(e);
                        rbtSaveAddIsClick = false;
                        Toast.makeText(AddArchievActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Sets the dispose status of the reception record to "2", then finishes with the new customer
     * id and an empty business id.
     */
    private void todoBujiandangAction(int passengerFlowId, String potentialCustomersId) {
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .updateDisposeStatusById(passengerFlowId, "2")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    // The subscriber gets no loading dialog, and its error path is left to
                    // CommonSubscriber.
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        toDoFinish(potentialCustomersId,"");
                    }
                });
    }

    /**
     * Returns the outcome to the caller and closes. This happens only while the save button is
     * selected; otherwise only the toast is shown.
     */
    private void toDoFinish(String potentialCustomersId,String customerBusinessId) {
        // The flag is set again so that nothing can resubmit while the screen closes.
        if (rbtSaveAdd.isSelected()) {
            rbtSaveAddIsClick = true;
            // SearchOrderClueActivity gets a SearchOrderAddBean of the entered details with
            // RESULT_OK. The birth date passed is the raw dateOfBirth extra.
            if ("SearchOrderClueActivity".equals(isFrom)) {
                searchOrderAdd = new SearchOrderAddBean("", etUserName.getText().toString(), etPhone.getText().toString(), ctCode, tvIdcardNum.getText().toString(),
                        etAddress.getText().toString(), "", potentialCustomersId, getIntent().getStringExtra("dateOfBirth"), industry);
                searchOrderAdd.setCustomerBussinessId(customerBusinessId);
                Intent intent = new Intent();
                intent.putExtra("searchOrderAdd", searchOrderAdd);
                setResult(RESULT_OK, intent);
                finish();

            } else {
                // Other callers get result code 0 with the open id and isSuccess true.
                intent = new Intent();
                intent.putExtra("openId", openId);
                intent.putExtra("isSuccess", true);
                // 0 is the value of RESULT_CANCELED, so callers have to read isSuccess rather than
                // compare with RESULT_OK.
                setResult(0, intent);
                finish();
            }
        }
        // The success toast is shown even when the button is not selected and the screen stays
        // open.
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
    }



    /**
     * Routes each returning screen by request code and result code. Most branches need RESULT_OK,
     * but requests 1 and CONTACT_CUSTOMER need 10, and request 2 needs 2.
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Holds the anyway extra of the car picker.
        String scould = "";
        // Car picker result. An empty anyway value means a specific level was picked, named by the
        // come extra. A non-empty value is one of the unrestricted options.
        if (resultCode == RESULT_OK && requestCode == 0) {
            scould = data.getStringExtra("anyway"); // 用于匹配哪个model传递的
            String scould1 = data.getStringExtra("come");

            brandsallBean = (BrandsallBean) data.getSerializableExtra("brandsall");
            seriessdictBean = (SeriessdictBean) data.getSerializableExtra("seriessdict");
            // The single intent fields always reflect the latest pick, even though the list keeps
            // every pick.
            intentBrand = String.valueOf(brandsallBean.getBrandId());
            intentSeries = String.valueOf(seriessdictBean.getSeriesId());
            intentmap.put("intentBrandId", String.valueOf(brandsallBean.getBrandId()));
            intentmap.put("intentSeriesId", String.valueOf(seriessdictBean.getSeriesId()));
            llAddCarType.setVisibility(View.VISIBLE);
            lvCarSelect.setVisibility(View.VISIBLE);
            llCarLayout.setVisibility(View.GONE);
            // The level picked decides how many ids the new car id holds: three for a model, four
            // with a package and five with a color.
            if (TextUtils.isEmpty(scould)) {
                // At model level the shown name has only brand and series, while the id also
                // carries the model.
                if (scould1.equals("ModelsdictBean")) {
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    intentModel = String.valueOf(modelsdictBean.getModelId());
                    intentmap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                    CarTypelistBean carTypelistBean = new CarTypelistBean();
                    carTypelistBean.setCarName(brandsallBean.getBrandName() + " " + seriessdictBean.getSeriesName());
                    // For example brand 3, series 4 and model 5 give the id "3,4,5".
                    carTypelistBean.setCarId(brandsallBean.getBrandId() + "," + seriessdictBean.getSeriesId() + "," + modelsdictBean.getModelId());
                    carTypelistBean.setRemark("");
                    carTypelistBeans.add(carTypelistBean);

                    // Attaching the adapter again refreshes the list with the new row.
                    lvCarSelect.setAdapter(adapter);
                    CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                    carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                    carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                    carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));
                    carIdUpdataBeanList.add(carIdUpdataBean);
                } else if (scould1.equals("Carinfo_ConfigsdictBean")) {
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    intentModel = String.valueOf(modelsdictBean.getModelId());
                    intentmap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                    configsdictBean = (Carinfo_ConfigsdictBean) data.getSerializableExtra("configsdict");
                    intentPackage = String.valueOf(configsdictBean.getPackageId());
                    intentmap.put("intentPackageId", String.valueOf(configsdictBean.getPackageId()));
                    CarTypelistBean carTypelistBean = new CarTypelistBean();
                    carTypelistBean.setCarName(brandsallBean.getBrandName() + " " + seriessdictBean.getSeriesName() + " " + configsdictBean.getConfigName());
                    carTypelistBean.setCarId(brandsallBean.getBrandId() + "," + seriessdictBean.getSeriesId() + "," + modelsdictBean.getModelId() + "," + configsdictBean.getPackageId());
                    carTypelistBean.setRemark("");
                    carTypelistBeans.add(carTypelistBean);
                    lvCarSelect.setAdapter(adapter);
                    CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                    carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                    carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                    carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));
                    carIdUpdataBean.setIntentPackage(String.valueOf(configsdictBean.getPackageId()));
                    carIdUpdataBeanList.add(carIdUpdataBean);
                } else if (scould1.equals("ColorsallBean")) { // 构建完成
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    intentModel = String.valueOf(modelsdictBean.getModelId());
                    intentmap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                    configsdictBean = (Carinfo_ConfigsdictBean) data.getSerializableExtra("configsdict");
                    intentPackage = String.valueOf(configsdictBean.getPackageId());
                    intentmap.put("intentPackageId", String.valueOf(configsdictBean.getPackageId()));
                    colorsallBean = (ColorsallBean) data.getSerializableExtra("colorsallpojo");
                    intentColor = String.valueOf(colorsallBean.getColorId());
                    CarTypelistBean carTypelistBean = new CarTypelistBean();
                    carTypelistBean.setCarName(brandsallBean.getBrandName() + " " + seriessdictBean.getSeriesName() + " " + configsdictBean.getConfigName() + " " + colorsallBean.getColorName());
                    carTypelistBean.setCarId(brandsallBean.getBrandId() + "," + seriessdictBean.getSeriesId() + "," + modelsdictBean.getModelId() + "," + configsdictBean.getPackageId() + "," + colorsallBean.getColorId());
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


            } else { // 不限的情况
                // Unrestricted model: the id has only brand and series, and the name joins them
                // without a space. For example, brand X and series Y show as "XY", not "X Y".
                if (scould.equals("车型不限")) {
                    CarTypelistBean carTypelistBean = new CarTypelistBean();
                    // Names in this group are joined without spaces, unlike the specific-level
                    // branches above.
                    carTypelistBean.setCarName(brandsallBean.getBrandName() + seriessdictBean.getSeriesName());
                    carTypelistBean.setCarId(brandsallBean.getBrandId() + "," + seriessdictBean.getSeriesId());
                    carTypelistBean.setRemark("");
                    carTypelistBeans.add(carTypelistBean);
                    CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                    carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                    carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                    carIdUpdataBeanList.add(carIdUpdataBean);
                    lvCarSelect.setAdapter(adapter);
                } else if (scould.equals("配置不限")) {
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    intentModel = String.valueOf(modelsdictBean.getModelId());
                    intentmap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                    CarTypelistBean carTypelistBean = new CarTypelistBean();
                    carTypelistBean.setCarName(brandsallBean.getBrandName() + seriessdictBean.getSeriesName() + modelsdictBean.getModelName());
                    carTypelistBean.setCarId(brandsallBean.getBrandId() + "," + seriessdictBean.getSeriesId() + "," + modelsdictBean.getModelId());
                    carTypelistBean.setRemark("");
                    carTypelistBeans.add(carTypelistBean);

                    lvCarSelect.setAdapter(adapter);
                    CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                    carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                    carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                    carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));
                    carIdUpdataBeanList.add(carIdUpdataBean);

                } else if (scould.equals("颜色不限")) { // 默认是选择了车型配置
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    intentModel = String.valueOf(modelsdictBean.getModelId());
                    intentmap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                    configsdictBean = (Carinfo_ConfigsdictBean) data.getSerializableExtra("configsdict");
                    intentPackage = String.valueOf(configsdictBean.getPackageId());
                    intentmap.put("intentPackageId", String.valueOf(configsdictBean.getPackageId()));

                    CarTypelistBean carTypelistBean = new CarTypelistBean();
                    carTypelistBean.setCarName(brandsallBean.getBrandName() + seriessdictBean.getSeriesName() + modelsdictBean.getModelName() + configsdictBean.getConfigName());
                    carTypelistBean.setCarId(brandsallBean.getBrandId() + "," + seriessdictBean.getSeriesId() + "," + modelsdictBean.getModelId() + "," + configsdictBean.getPackageId());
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
            }
            // After any addition, the first car becomes the main intent and every other car loses
            // the flag. For example, a list with row 1 marked main gets row 0 marked main once a
            // third car is added.
            for (int i = 0; i < carIdUpdataBeanList.size(); i++) {
                if (i == 0) {
                    carIdUpdataBeanList.get(i).setIsMainIntent("10041001");
                } else {
                    carIdUpdataBeanList.get(i).setIsMainIntent("10041002");
                }
            }
        } else if (resultCode == 10 && requestCode == 1) {    //From which channel came to know
            customerFrom = String.valueOf(data.getIntExtra("ids", 1));
            tvCome.setText(data.getStringExtra("clueNameOne") + "-" + data.getStringExtra("clueName"));
            tvCome.setTextColor(getResources().getColor(R.color.thread_check_false));
        } else if (resultCode == 2 && requestCode == 2) {    //Competing vehicle model
            failModelDesc = data.getStringExtra("failModelDesc");
            competitor = String.valueOf(data.getIntExtra("failModelId", 0));
            tvContest.setText(failModelDesc);
        } else if (resultCode == RESULT_OK && requestCode == 3) {   // other information reference
            etRemark.setText(data.getStringExtra("resultTest"));
        } else if (resultCode == RESULT_OK && requestCode == 100) {   // other hobbies information reference
            etOtherLike.setText(data.getStringExtra("resultTest"));
        } else if (resultCode == RESULT_OK && requestCode == INTENTION_CAR_REMARK) {
            String remark = data.getStringExtra("remark");
            // A missing position extra gives index 0.
            int position = data.getIntExtra("position", 0);
            carTypelistBeans.get(position).setRemark(remark);
            carIdUpdataBeanList.get(position).setRemark(remark);
            Log.e("备注的", "" + carIdUpdataBeanList.toString());
            adapter.notifyDataSetChanged();

        } else if (resultCode == RESULT_OK && requestCode == EDUCATION_LEVEL) {
            educationalLevel = data.getStringExtra("educationalLevel"); // code
            educationalLevelName = data.getStringExtra("educationalLevelName");
            tvEducationLevel.setText(educationalLevelName);

        } else if (resultCode == RESULT_OK && requestCode == INTRODUCE_CUSTOMER) {
            introducCustomerId = data.getStringExtra("introducCustomerId");
            introducCustomerName = data.getStringExtra("introducCustomerName");
            etIntroduce.setText(introducCustomerName + "   " + data.getStringExtra("introducCustomerPhone"));

        } else if (resultCode == RESULT_OK && requestCode == BUY_CAR_REASON) {

            // Several codes separated by commas replace the whole array. A single code replaces it
            // with a one-element array.
            if (data.getStringExtra("buyCarFactor").contains(",")) {
                buyCarFactor = data.getStringExtra("buyCarFactor").split(",");
            } else {
                buyCarFactor = new String[]{data.getStringExtra("buyCarFactor")};
            }
            // The last character of the label is dropped before showing it. For example
            // "Price,Look," becomes "Price,Look".
            buyCarFactorName = data.getStringExtra("buyCarFactorName");
            if (!TextUtils.isEmpty(buyCarFactorName)) {
                // Skipped for an empty label, which keeps substring from running on an empty
                // string.
                tvBuyCarReason.setText(buyCarFactorName.substring(0, buyCarFactorName.length() - 1));
            }
        } else if (resultCode == RESULT_OK && requestCode == MSG_COME) {
            waysToRoad = data.getStringExtra("waysToRoad");
            waysToRoadName = data.getStringExtra("waysToRoadName");
            tvMsgCome.setText(waysToRoadName);

        } else if (resultCode == RESULT_OK && requestCode == BUY_CAR_USE) {
            buyCarUse = data.getStringExtra("buyCarUse");
            buyCarUseName = data.getStringExtra("buyCarUseName");
            tvBuyCarUse.setText(buyCarUseName);

        } else if (resultCode == RESULT_OK && requestCode == IDCARD_TYPE) {
            ctCode = data.getStringExtra("ctCode");
            ctName = data.getStringExtra("ctName");
            tvIdcardType.setText(ctName);
        } else if (resultCode == RESULT_OK && requestCode == COMPANY_TYPE) {
            enterpriseType = data.getStringExtra("enterpriseType");
            enterpriseTypeName = data.getStringExtra("enterpriseTypeName");
            tvCompanyType.setText(enterpriseTypeName);
        } else if (resultCode == RESULT_OK && requestCode == INDUSTRY_TYPE) {
            industry = data.getStringExtra("industry");
            industryName = data.getStringExtra("industryName");
            tvIndusty.setText(industryName);
        } else if (resultCode == RESULT_OK && requestCode == OCCUPATION_TYPE) {
            postName = data.getStringExtra("postName");
            tvOccupation.setText(SqlLiteUtil.getTcNameByCode(this, postName));
        } else if (resultCode == RESULT_OK && requestCode == DRINK_LIKE) {
            favoriteDrinks = data.getStringExtra("favoriteDrinks");
            favoriteDrinksName = data.getStringExtra("favoriteDrinksName");
            tvDrink.setText(favoriteDrinksName);
        } else if (resultCode == RESULT_OK && requestCode == PERSONAL_HOBBYS) {
            avocation = data.getStringExtra("avocation");
            avocationName = data.getStringExtra("avocationName");
            tvHobby.setText(avocationName);
        } else if (resultCode == RESULT_OK && requestCode == KEEP_VEHICLE) {
            // Appends the new owned vehicle and reveals the list.
            KeepingVehiclesDTOBean keepingDTOBean = (KeepingVehiclesDTOBean) data.getSerializableExtra("keepingVehiclesDTO");
            llBuyCarAready.setVisibility(View.GONE);
            llAreadyCarType.setVisibility(View.VISIBLE);
            lvCarAreadySelect.setVisibility(View.VISIBLE);
            keepingVehiclesDTOBeanList.add(keepingDTOBean);
            lvCarAreadySelect.setAdapter(keepingVehiclesAdapter);
        } else if (resultCode == RESULT_OK && requestCode == KEEP_VEHICLE_UPDATE) {
            // The edited vehicle is taken out at updatePosition and appended at the end. For
            // example, editing A in [A, B, C] gives [B, C, A'].
            updateKeepBean = (KeepingVehiclesDTOBean) data.getSerializableExtra("keepingVehiclesDTO");
            llBuyCarAready.setVisibility(View.GONE);
            llAreadyCarType.setVisibility(View.VISIBLE);
            lvCarAreadySelect.setVisibility(View.VISIBLE);
            // updatePosition must still point at the edited row, so nothing may change the list
            // while the edit screen is open.
            keepingVehiclesDTOBeanList.remove(updatePosition);
            keepingVehiclesDTOBeanList.add(updateKeepBean);
            lvCarAreadySelect.setAdapter(keepingVehiclesAdapter);
        } else if (resultCode == RESULT_OK && requestCode == COMPEPITOR_UPDATE) {
            llContestCarType.setVisibility(View.VISIBLE);
            llContest.setVisibility(View.GONE);
            lvCarContestSelect.setVisibility(View.VISIBLE);
            beanUpdateBean = (SelectFailModelDTOBean) data.getSerializableExtra("competitorDTO");
            // Same remove-then-append order as owned vehicles, so an edited competitor moves to
            // the end.
            competitorDTOList.remove(updatePosition);
            competitorDTOList.add(beanUpdateBean);
            lvCarContestSelect.setAdapter(competeAdapter);
        } else if (resultCode == RESULT_OK && requestCode == COMPEPITOR) {
            SelectFailModelDTOBean selectFailModelDTO = (SelectFailModelDTOBean) data.getSerializableExtra("competitorDTO");
            competitorDTOList.add(selectFailModelDTO);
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
        } else if (resultCode == 10 && requestCode == CONTACT_CUSTOMER) {

            // Replaces the contact list with the returned one, with result code 10.
            customerContactinfoDTOList = (List) data.getSerializableExtra("data");

            for (int i = 0; i < customerContactinfoDTOList.size(); i++) {
                if (!TextUtils.isEmpty(customerContactinfoDTOList.get(i).getIsMain())) {
                    // Each contact flagged 10041001 writes its name and phone into the contact
                    // field, so with several flagged the last one is shown. With none flagged, the
                    // old text stays.
                    if (customerContactinfoDTOList.get(i).getIsMain().equals("10041001")) {
                        etAddContact.setText(customerContactinfoDTOList.get(i).getContactName() + "   " + customerContactinfoDTOList.get(i).getContactorPhone());
                    }
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 111) {

            // Clue-source result with request code 111. The ids extra is stored as a string.
            customerFrom = data.getStringExtra("ids");
            tvCome.setText(data.getStringExtra("clueName"));
            tvCome.setTextColor(getResources().getColor(R.color.thread_check_false));
            // A source label containing 基盘推荐 shows the referrer row; any other label hides it.
            if (tvCome.getText().toString().contains("基盘推荐")) {
                llIntroduceLayout.setVisibility(View.VISIBLE);
            } else {
                llIntroduceLayout.setVisibility(View.GONE);
            }
            if ("wsl".equals("hq")) {
                if (tvCome.getText().toString().contains("其他")) {
                    reComeRemarkLayout.setVisibility(View.VISIBLE);

                } else {
                    reComeRemarkLayout.setVisibility(View.GONE);

                }
            }

        } else if (resultCode == RESULT_OK && requestCode == BUSINESS_CLASSIFY) {
            // Code and name results from BUSINESS_CLASSIFY to WORK_TYPE share the same keys, code
            // and name.
            businessClassify = data.getStringExtra("code");
            tvBusinessClassification.setText(data.getStringExtra("name"));
        } else if (resultCode == RESULT_OK && requestCode == CAR_BUDGET) {
            carBudget = data.getStringExtra("code");
            tvBudget.setText(data.getStringExtra("name"));
        } else if (resultCode == RESULT_OK && requestCode == LIKE_CONTACT_WAY) {
            likeContactWay = data.getStringExtra("code");
            tvLikeContactType.setText(data.getStringExtra("name"));
        } else if (resultCode == RESULT_OK && requestCode == DRIVING_NUM) {
            drivingNumber = data.getStringExtra("code");
            tvDriveNum.setText(data.getStringExtra("name"));
        } else if (resultCode == RESULT_OK && requestCode == CHILDREN_NUM) {
            childrenNumber = data.getStringExtra("code");
            tvChildrenNum.setText(data.getStringExtra("name"));
        } else if (resultCode == RESULT_OK && requestCode == LIVE_TYPE) {
            liveType = data.getStringExtra("code");
            tvResidenceType.setText(data.getStringExtra("name"));
        } else if (resultCode == RESULT_OK && requestCode == WORK_TYPE) {
            workPlaceType = data.getStringExtra("code");
            tvWorkPlaceType.setText(data.getStringExtra("name"));

        } else if (resultCode == RESULT_OK && requestCode == 222) { // 来电提醒
            waysToRoad = data.getStringExtra("ids");
            tvMsgCome.setText(data.getStringExtra("clueName"));
            tvMsgComeWsl.setText(data.getStringExtra("clueName"));
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SJFX) { // 商机分析
            // The selected dictionary entries come back in the extras under selResult.
            Bundle extras = data.getExtras();
            @SuppressWarnings("unchecked")
            List<Dictdata_TCCodeBean> list = (List<Dictdata_TCCodeBean>) extras.getSerializable(ShangJiOptionActivityDialog.selResult);
            // An empty or missing selection keeps the previous business-analysis values.
            if (list != null && list.size() > 0) {
                StringBuilder stringBuffer = new StringBuilder();
                StringBuilder codeBuffer = new StringBuilder();
                for (Dictdata_TCCodeBean item : list) {
                    stringBuffer.append(item.getCodeCnDesc()).append("，");
                    codeBuffer.append(item.getCodeId()).append(",");
                }
                // Labels are joined with a full-width comma and codes with an ASCII comma, and the
                // last separator is dropped. For example, codes 1 and 2 give "1,2".
                String tempValue = stringBuffer.substring(0, stringBuffer.length() - 1);
                tvBusinessAlis.setText(tempValue);
                String codes = codeBuffer.substring(0, codeBuffer.length() - 1);
                businessAnally = codes;
            }
        }
    }

    // Validates the entered phone number and asks the server whether it is already bound to a lead.
    private void getSearchResult(String str) {
        // Validates the current etPhone text, which is the same text as the argument when called
        // from the watcher.
        if (!NumberUtils.checkPhone(this, this.etPhone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // CommonSubscriber receives the loading dialog together with this activity.
        this.loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).checkPhone(str).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<CheckPhoneBean>(this.loading, this) {
            @Override
            public void onNext(CheckPhoneBean checkPhoneBean) {
                // The exist field of the reply decides what happens: 0 allows saving, 1 offers to
                // edit the bound lead, 2 blocks saving, and 3 loads the existing record into this
                // form.
                if (checkPhoneBean.isSuccess() && checkPhoneBean.getData() != null) {
                    // Unbound number: saving is enabled and selected.
                    if (checkPhoneBean.getData().getExist().equals("0")) {
                        "ConversationActivity".equals(AddArchievActivity.this.isFrom);
                        AddArchievActivity.this.rbtSaveAdd.setEnabled(true);
                        AddArchievActivity.this.rbtSaveAdd.setSelected(true);
                    } else if (checkPhoneBean.getData().getExist().equals("1")) {
                        // A number already bound to a lead offers to open EditArchievActivityTel
                        // for that record. Cancel leaves this form unchanged.
                        new IosAlertDialog(AddArchievActivity.this).builder().setCancelable(false).setTitle("提示").setMsg("该号码已绑定线索,是否要去编辑？").setPositiveButton("确定", new View.OnClickListener() {

                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                AddArchievActivity.this.intent = new Intent(AddArchievActivity.this.getApplicationContext(), EditArchievActivityTel.class);
                                AddArchievActivity.this.intent.putExtra("customerBusinessId", checkPhoneBean.getData().getClueRecordId());
                                AddArchievActivity.this.intent.putExtra("isFrom", "AddArchievActivity");
                                AddArchievActivity.this.startActivity(AddArchievActivity.this.intent);
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        }).setNegativeButton("取消", null).show();
                    } else if (checkPhoneBean.getData().getExist().equals("2")) {
                        Toast.makeText(AddArchievActivity.this, checkPhoneBean.getData().getErrMsg(), Toast.LENGTH_SHORT).show();
                        AddArchievActivity.this.rbtSaveAdd.setEnabled(false);
                        AddArchievActivity.this.rbtSaveAdd.setSelected(false);
                    } else if (checkPhoneBean.getData().getExist().equals("3")) {
                        // Loads the existing record so that this form continues from its data.
                        AddArchievActivity.this.getCustomerById(checkPhoneBean.getData().getClueRecordId());
                    }
                }
            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
                // Request errors only show a toast, and the save button stays as it was.
                Toast.makeText(AddArchievActivity.this, "" + th.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches a record by clue id and copies it into the form.
     */
    private void getCustomerById(String str) {
        this.loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getCustomerById(str).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<CustomerByIdBean>(this.loading, this) {
            @Override
            public void onNext(CustomerByIdBean customerByIdBean) {
                if (customerByIdBean.isSuccess() && customerByIdBean.getData() != null) {
                    // Keeps the whole record together with its version and business id.
                    AddArchievActivity.this.customerByIdBean = customerByIdBean.getData();
                    AddArchievActivity.this.recordVersion = AddArchievActivity.this.customerByIdBean.getRecordVersion();
                    // The business id comes from getCostomerBusinessId.
                    AddArchievActivity.this.potentialCustomersId = AddArchievActivity.this.customerByIdBean.getCostomerBusinessId();
                    AddArchievActivity.this.setViewWithByIdData(customerByIdBean.getData());
                }
            }
        });
    }


    /**
     * Copies a loaded record into the form. Empty or null values leave the current field as it is,
     * and list sections are appended to the entries already present.
     */
    @SuppressLint("SetTextI18n")
    private void setViewWithByIdData(CustomerByIdBean.DataBean itemBean) {
        // A null record leaves the form unchanged.
        if (itemBean != null) {
            if (itemBean.getCustomerName() != null) {
                etUserName.setText(itemBean.getCustomerName());
            }
            if (itemBean.getMobilePhone() != null) {
                etPhone.setText(itemBean.getMobilePhone());
                etPhone.setEnabled(false);
            }
            // Selecting a gender button here does not clear the others, so a button selected
            // earlier can stay selected as well.
            if (!TextUtils.isEmpty(itemBean.getGender())) {
                if (itemBean.getGender().equals("10021001")) {
                    tvMale.setSelected(true);
                    gender = "10021001";
                } else if (itemBean.getGender().equals("10021002")) {
                    tvFemale.setSelected(true);
                    gender = "10021002";
                } else if (itemBean.getGender().equals("10021003")) {
                    tvNo.setSelected(true);
                    gender = "10021003";
                }
            }

            // Source label and id are replaced together.
            if (!TextUtils.isEmpty(itemBean.getClueSourceName())) {
                tvCome.setText(itemBean.getClueSourceName());
                customerFrom = itemBean.getClueSourceId();
            }
            // Level 15191008 hides the level grid and shows linearLayout. Other levels check the
            // matching grid entry.
            if (itemBean.getIntentLevel() != null) {
                intentLevel = itemBean.getIntentLevel();

                // 15191008 is the only level that swaps the grid for linearLayout.
                if ("15191008".equals(intentLevel)) {
                    linearLayout.setVisibility(View.VISIBLE);
                    listLevelPopup.setVisibility(View.GONE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                    listLevelPopup.setVisibility(View.VISIBLE);

                    // If getIntentLevel has not returned yet, levelBeanList is empty and no entry
                    // is checked, although intentLevel is still stored.
                    for (int i = 0; i < levelBeanList.size(); i++) {
                        if (intentLevel.equals(levelBeanList.get(i).getBasedataCode())) {
                            levelAdapter.setChecked(i);
                            levelAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            // Purchase type selects its button and shows or hides the owned-vehicle section, as
            // the click handlers do.
            if (itemBean.getBuyType() != null) {
                if (itemBean.getBuyType().equals("70151001")) {
                    tvFirst.setSelected(true);
                    tvAgin.setSelected(false);
                    tvRepalce.setSelected(false);
                    buyType = "70151001";
                    llBuyCarAreadyLayout.setVisibility(View.GONE);
                } else if (itemBean.getBuyType().equals("70151002")) {
                    tvAgin.setSelected(true);
                    tvFirst.setSelected(false);
                    tvRepalce.setSelected(false);
                    buyType = "70151002";
                    llBuyCarAreadyLayout.setVisibility(View.VISIBLE);
                } else if (itemBean.getBuyType().equals("70151003")) {
                    tvRepalce.setSelected(true);
                    tvAgin.setSelected(false);
                    tvFirst.setSelected(false);
                    buyType = "70151003";
                    llBuyCarAreadyLayout.setVisibility(View.VISIBLE);
                }
            }

            // Payment codes 14261001, 14261002 and 14261003 select full, mortgage and instalment.
            if (itemBean.getPaymentMethod() != null) {
                if (itemBean.getPaymentMethod().equals("14261001")) {
                    tvAll.setSelected(true);
                    tvSome.setSelected(false);
                    tvStages.setSelected(false);
                    paymentMethod = "14261001";
                } else if (itemBean.getPaymentMethod().equals("14261002")) {
                    tvSome.setSelected(true);
                    tvAll.setSelected(false);
                    tvStages.setSelected(false);
                    paymentMethod = "14261002";
                } else if (itemBean.getPaymentMethod().equals("14261003")) {
                    tvStages.setSelected(true);
                    tvSome.setSelected(false);
                    tvAll.setSelected(false);
                    paymentMethod = itemBean.getPaymentMethod();
                }

            }
            if (itemBean.getFailModelDesc() != null) {
                tvContest.setText(itemBean.getFailModelDesc());
            }
            if (itemBean.getRemark() != null) {
                etRemark.setText(itemBean.getRemark());
            }

            // The loaded cars are appended to any cars already in the list.
            if (itemBean.getIntentDTOList() != null && itemBean.getIntentDTOList().size() > 0) {
                List<CustomerByIdBean.DataBean.IntentDTOListBean> list2 = itemBean.getIntentDTOList();
                setIntentCarToList(list2);
            }
//          设置联系人
            setContactToList(itemBean);
//            设置在留车
            setKeepVehicleToList(itemBean);
//            设置竞品车
            setCompeteToList(itemBean);
            // The single intent fields are replaced only by non-empty values.
            if (!TextUtils.isEmpty(itemBean.getIntentBrandId())) {
                intentBrand = itemBean.getIntentBrandId();
            }
            if (!TextUtils.isEmpty(itemBean.getIntentSeriesId())) {
                intentSeries = itemBean.getIntentSeriesId();
            }
            if (!TextUtils.isEmpty(itemBean.getIntentPackageId())) {
                intentPackage = itemBean.getIntentPackageId();
            }
            if (!TextUtils.isEmpty(itemBean.getIntentModelId())) {
                intentModel = itemBean.getIntentModelId();
            }
            if (!TextUtils.isEmpty(itemBean.getIntentColorId())) {
                intentColor = itemBean.getIntentColorId();
            }

            // The label shows as many parts as the record holds: for example, only a province
            // shows its name, and province plus city shows "province-city". The three codes are
            // copied in every case.
            if (!TextUtils.isEmpty(itemBean.getProvince()) && TextUtils.isEmpty(itemBean.getCity()) && TextUtils.isEmpty(itemBean.getArea())) {
                tvCity.setText(SqlLiteUtil.getProvinceNameByCode(this, itemBean.getProvince()));
                province = itemBean.getProvince();
                city = itemBean.getCity();
                area = itemBean.getArea();
            } else if (!TextUtils.isEmpty(itemBean.getProvince()) && !TextUtils.isEmpty(itemBean.getCity()) && TextUtils.isEmpty(itemBean.getArea())) {
                tvCity.setText(SqlLiteUtil.getProvinceNameByCode(this, itemBean.getProvince()) + "-" + SqlLiteUtil.getCityNameByCode(this, itemBean.getCity()));
                province = itemBean.getProvince();
                city = itemBean.getCity();
                area = itemBean.getArea();
            } else if (!TextUtils.isEmpty(itemBean.getProvince()) && !TextUtils.isEmpty(itemBean.getCity()) && !TextUtils.isEmpty(itemBean.getArea())) {
                tvCity.setText(SqlLiteUtil.getProvinceNameByCode(this, itemBean.getProvince()) + "-" + SqlLiteUtil.getCityNameByCode(this, itemBean.getCity()) + "-" +
                        SqlLiteUtil.getAreaNameByCode(this, itemBean.getArea()));
                province = itemBean.getProvince();
                city = itemBean.getCity();
                area = itemBean.getArea();
            } else {
                province = itemBean.getProvince();
                city = itemBean.getCity();
                area = itemBean.getArea();
            }

            // Selects the tab for the record's customer type. The company type also shows the
            // contact row and renames the phone and gender labels.
            if (!TextUtils.isEmpty(itemBean.getCustomerType())) {
                customerType = itemBean.getCustomerType();

                if (customerType.equals("15231003")) {
                    tvUserCompany.setSelected(true);
                    tvPersonal.setSelected(false);
                    tvUnitAffiliation.setSelected(false);
                    // A visible contact row makes the contact name required on save.
                    reContact.setVisibility(View.VISIBLE);
                    tvPhoneSign.setText("联系人手机");
                    tvMagComeSign.setText("了解途径");
                    tvSexName.setText("联系人性别");
                } else if (customerType.equals("15231002")) {
                    tvUnitAffiliation.setSelected(true);
                    tvPersonal.setSelected(false);
                    tvUserCompany.setSelected(false);
                    tvSexName.setText("性别");
                    tvPhoneSign.setText("手机号码");
                    tvMagComeSign.setText("了解途径");
                    reContact.setVisibility(View.GONE);
                } else if (customerType.equals("15231001")) {
                    tvUserCompany.setSelected(false);
                    tvUnitAffiliation.setSelected(false);
                    tvPersonal.setSelected(true);
                    tvSexName.setText("性别");
                    tvPhoneSign.setText("手机号码");
                    tvMagComeSign.setText("了解途径");
                    reContact.setVisibility(View.GONE);
                }
            }
            // Dates arrive as millisecond strings and are shown as yyyy-MM-dd.
            if (!TextUtils.isEmpty(itemBean.getBookingDate())) {
                tvBuyTimeSelect.setText(DateUtil.longToDateString((Long.parseLong(itemBean.getBookingDate())), "yyyy-MM-dd"));
            }
            if (!TextUtils.isEmpty(itemBean.getBoughtCarsAge())) {
                tvBuyCarYear.setText(itemBean.getBoughtCarsAge());
            }
            if (!TextUtils.isEmpty(itemBean.getBoughtCars())) {
                tvBuyCarAready.setText(itemBean.getBoughtCars());
            }

            if (!TextUtils.isEmpty(itemBean.getBuyCarUse())) {
                tvBuyCarUse.setText(SqlLiteUtil.getTcNameByCode(this, itemBean.getBuyCarUse()));
                buyCarUse = itemBean.getBuyCarUse();
            }
            // Codes other than 70281001 and 70281002 select the divorced button.
            if (!TextUtils.isEmpty(itemBean.getMaritalStatus())) {
                maritalStatus = itemBean.getMaritalStatus();
                if (itemBean.getMaritalStatus().equals("70281001")) {
                    tvMaritalYes.setSelected(true);
                } else if (itemBean.getMaritalStatus().equals("70281002")) {
                    tvMaritalNo.setSelected(true);
                } else {
                    tvMaritalDivorce.setSelected(true);
                }
            }

            // Anything other than 10041001 counts as non-smoking.
            if (!TextUtils.isEmpty(itemBean.getSmokingOrNot())) {
                smokingOrNot = itemBean.getSmokingOrNot();
                if (itemBean.getSmokingOrNot().equals("10041001")) {
                    tvSmokeYes.setSelected(true);
                    tvSmokeNo.setSelected(false);
                } else {
                    tvSmokeNo.setSelected(true);
                    tvSmokeYes.setSelected(false);
                }
            }
            if (!TextUtils.isEmpty(itemBean.getFavoriteDrinks())) {
                tvDrink.setText(SqlLiteUtil.getTcNameByCode(this, itemBean.getFavoriteDrinks()));
                favoriteDrinks = itemBean.getFavoriteDrinks();
            }
            if (!TextUtils.isEmpty(itemBean.getPostName())) {
                tvOccupation.setText(SqlLiteUtil.getTcNameByCode(this, itemBean.getPostName()));
                postName = itemBean.getPostName();
            }
            if (!TextUtils.isEmpty(itemBean.getAvocation())) {
                tvHobby.setText(SqlLiteUtil.getTcNameByCode(this, itemBean.getAvocation()));
                avocation = itemBean.getAvocation();
            }
            if (!TextUtils.isEmpty(itemBean.getBirthday())) {
                tvDateForBirth.setText(DateUtil.longToDateString((Long.parseLong(itemBean.getBirthday())), "yyyy-MM-dd"));
            }
            if (!TextUtils.isEmpty(itemBean.getEducationalLevel())) {
                tvEducationLevel.setText(SqlLiteUtil.getTcNameByCode(this, itemBean.getEducationalLevel()));
                educationalLevel = itemBean.getEducationalLevel();
            }
            if (!TextUtils.isEmpty(itemBean.getEnterpriseType())) {
                tvCompanyType.setText(SqlLiteUtil.getTcNameByCode(this, itemBean.getEnterpriseType()));
                enterpriseType = itemBean.getEnterpriseType();
            }
            if (!TextUtils.isEmpty(itemBean.getIndustry())) {
                tvIndusty.setText(SqlLiteUtil.getTcNameByCode(this, itemBean.getIndustry()));
                industry = itemBean.getIndustry();
            }
            if (!TextUtils.isEmpty(itemBean.getWaysToRoadName())) {
                tvMsgCome.setText(itemBean.getWaysToRoadName());
                waysToRoad = itemBean.getWaysToRoad();
            }
            // The factor list must be non-null. Names are joined with three spaces and ids with
            // commas.
            if (itemBean.getBuyCarFactorList().size() > 0) {
                StringBuilder builder = new StringBuilder();
                StringBuilder builder2 = new StringBuilder();
                for (int i = 0; i < itemBean.getBuyCarFactorList().size(); i++) {
                    builder.append(itemBean.getBuyCarFactorList().get(i).getBasedataName());
                    builder.append("   ");
                    builder2.append(itemBean.getBuyCarFactorList().get(i).getBasedataId());
                    builder2.append(",");
                }
                tvBuyCarReason.setText(builder.toString());
                // String.split drops trailing empty strings. For example "1,2," gives ["1", "2"].
                buyCarFactor = builder2.toString().split(",");
            }
            if (!TextUtils.isEmpty(itemBean.getCertificateNo())) {
                llIdcardNumLayout.setVisibility(View.VISIBLE);
                tvIdcardNum.setText(itemBean.getCertificateNo());
            }


            // The certificate type's label is looked up from its code.
            if (!TextUtils.isEmpty(itemBean.getCtCode())) {
                tvIdcardType.setText(SqlLiteUtil.getTcNameByCode(this, itemBean.getCtCode()));
                ctCode = itemBean.getCtCode();
            }
            if (!TextUtils.isEmpty(itemBean.getEMail())) {
                etEmail.setText(itemBean.getEMail());
            }
            if (!TextUtils.isEmpty(itemBean.getQq())) {
                etQq.setText(itemBean.getQq());
            }
            if (!TextUtils.isEmpty(itemBean.getFamilyNum())) {
                etNumberOfFamily.setText(itemBean.getFamilyNum());
            }

            if (!TextUtils.isEmpty(itemBean.getFamilyInCome())) {
                tvFamilyIncome.setText(SqlLiteUtil.getTcNameByCode(this, itemBean.getFamilyInCome()));
            }
            if (!TextUtils.isEmpty(itemBean.getContactName())) {
                etContactName.setText(itemBean.getContactName());
            }
            // The open id is taken from the record only when it also holds a WeChat value.
            if (!TextUtils.isEmpty(itemBean.getWechart())) {
                etWechat.setText(itemBean.getWechart());
                openId = itemBean.getOpenId();
            }


            if (!TextUtils.isEmpty(itemBean.getAddress())) {
                etAddress.setText(itemBean.getAddress());
            }

            if (!TextUtils.isEmpty(itemBean.getPhone())) {
                tvTel.setText(itemBean.getPhone());
            }

            if (!TextUtils.isEmpty(itemBean.getBusinessClassify())) {
                tvBusinessClassification.setText(SqlLiteUtil.getTcNameByCode(this, itemBean.getBusinessClassify()));
                businessClassify = itemBean.getBusinessClassify();
            }
            if (!TextUtils.isEmpty(itemBean.getExpectedCarDate())) {
                tvHopeTimeSelect.setText(DateUtil.longToDateString((Long.parseLong(itemBean.getExpectedCarDate())), "yyyy-MM-dd"));
            }
            if (!TextUtils.isEmpty(itemBean.getCarBudget())) {
                tvBudget.setText(SqlLiteUtil.getTcNameByCode(this, itemBean.getCarBudget()));
                carBudget = itemBean.getCarBudget();
            }
            if (!TextUtils.isEmpty(itemBean.getDrivingNumber())) {
                // The passenger count is shown with 人 appended to the label.
                tvDriveNum.setText(SqlLiteUtil.getTcNameByCode(this, itemBean.getDrivingNumber()) + "人");
                drivingNumber = itemBean.getDrivingNumber();
            }

            if (!TextUtils.isEmpty(itemBean.getLiveType())) {
                tvResidenceType.setText(SqlLiteUtil.getTcNameByCode(this, itemBean.getLiveType()));
                liveType = itemBean.getLiveType();
            }
            if (!TextUtils.isEmpty(itemBean.getWorkPlaceType())) {
                tvWorkPlaceType.setText(SqlLiteUtil.getTcNameByCode(this, itemBean.getWorkPlaceType()));
                workPlaceType = itemBean.getWorkPlaceType();
            }
            if (!TextUtils.isEmpty(itemBean.getLikeContactWay())) {
                tvLikeContactType.setText(SqlLiteUtil.getTcNameByCode(this, itemBean.getLikeContactWay()));
                likeContactWay = itemBean.getLikeContactWay();
            }
            if (!TextUtils.isEmpty(itemBean.getBuyNum())) {
                tvBuyNum.setText(itemBean.getBuyNum());
            }
            // Any value other than 10041001 selects the no button.
            if (!TextUtils.isEmpty(itemBean.getHaveChildren())) {
                if (itemBean.getHaveChildren().equals("10041001")) {
                    tvChildrenNo.setSelected(false);
                    tvChildrenYes.setSelected(true);
                } else {
                    tvChildrenNo.setSelected(true);
                    tvChildrenYes.setSelected(false);
                }
                haveChildren = itemBean.getHaveChildren();
            }
            if (!TextUtils.isEmpty(itemBean.getClueSourceRemark())) {
                tvComeRemark.setText(itemBean.getClueSourceRemark());
            }
            // The referrer's id is kept so that save sends it.
            if (!TextUtils.isEmpty(itemBean.getIntroducCustomerName())) {
                etIntroduce.setText(itemBean.getIntroducCustomerName() + "    " + itemBean.getIntroducCustomerPhone());
                introducCustomerId = itemBean.getIntroducCustomerId();
            }
        }
    }


    /**
     * Appends copies of the record's competitors. The section's visibility follows the total
     * count, including competitors added earlier.
     */
    private void setCompeteToList(CustomerByIdBean.DataBean data) {
        for (int i = 0; i < data.getCompetitorDTOList().size(); i++) {
            SelectFailModelDTOBean failModelBean = new SelectFailModelDTOBean();
            failModelBean.setFailBrand(data.getCompetitorDTOList().get(i).getFailBrand());
            failModelBean.setFailSeries(data.getCompetitorDTOList().get(i).getFailSeries());
            failModelBean.setLevel(data.getCompetitorDTOList().get(i).getLevel());
            failModelBean.setCompetitorRemark(data.getCompetitorDTOList().get(i).getCompetitorRemark());
            failModelBean.setCompetitorList(data.getCompetitorDTOList().get(i).getCompetitorList());
            failModelBean.setParentId(data.getCompetitorDTOList().get(i).getParentId());
            failModelBean.setFailModelId(data.getCompetitorDTOList().get(i).getFailModelId());
            failModelBean.setIsValid(data.getCompetitorDTOList().get(i).getIsValid());
            competitorDTOList.add(failModelBean);
        }
        // Shows the list when any competitor exists. Otherwise the add prompt is shown.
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
     * Appends copies of the record's owned vehicles and reveals the list, but only when the record
     * holds at least one.
     */
    private void setKeepVehicleToList(CustomerByIdBean.DataBean data) {

        // An empty list in the record hides the list view, even when vehicles were added earlier.
        if (data.getKeepingVehiclesDTOList().size() > 0) {
            lvCarAreadySelect.setVisibility(View.VISIBLE);
            llBuyCarAready.setVisibility(View.GONE);
            llAreadyCarType.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.getKeepingVehiclesDTOList().size(); i++) {
                KeepingVehiclesDTOBean keepingBean = new KeepingVehiclesDTOBean();
                keepingBean.setBoughtCarsAge(data.getKeepingVehiclesDTOList().get(i).getBoughtCarsAge());
                keepingBean.setBuyDate(data.getKeepingVehiclesDTOList().get(i).getBuyDate());
                keepingBean.setCustomerBusinessId(data.getKeepingVehiclesDTOList().get(i).getCustomerBusinessId());
                keepingBean.setDeleted(data.getKeepingVehiclesDTOList().get(i).isDeleted());
                keepingBean.setDrivingMileage(data.getKeepingVehiclesDTOList().get(i).getDrivingMileage());
                keepingBean.setKeepVehiclesBrand(data.getKeepingVehiclesDTOList().get(i).getKeepVehiclesBrand());
                keepingBean.setKeepVehiclesId(data.getKeepingVehiclesDTOList().get(i).getKeepVehiclesId());
                keepingBean.setKeepVehiclesModel(data.getKeepingVehiclesDTOList().get(i).getKeepVehiclesModel());
                keepingBean.setKeepVehiclesSeries(data.getKeepingVehiclesDTOList().get(i).getKeepVehiclesSeries());
                keepingBean.setKeepingRemark(data.getKeepingVehiclesDTOList().get(i).getKeepingRemark());
                keepingBean.setVin(data.getKeepingVehiclesDTOList().get(i).getVin());
                keepingVehiclesDTOBeanList.add(keepingBean);
            }

            lvCarAreadySelect.setAdapter(keepingVehiclesAdapter);
        } else {
            lvCarAreadySelect.setVisibility(View.GONE);
            llBuyCarAready.setVisibility(View.VISIBLE);
            llAreadyCarType.setVisibility(View.GONE);
        }

    }

    /**
     * Replaces the contacts with copies of the record's contacts. The current list stays when the
     * record holds none.
     */
    private void setContactToList(CustomerByIdBean.DataBean data) {
        // The record's contact list must be non-null, and so must each contact's isMain value,
        // since equals is called on it.
        if (data.getCustomerContactinfoDTOList().size() > 0) {
            customerContactinfoDTOList.clear();
            for (int j = 0; j < data.getCustomerContactinfoDTOList().size(); j++) {
                CustomerContactBean.DataBean bean = new CustomerContactBean.DataBean();
                bean.setContactId(data.getCustomerContactinfoDTOList().get(j).getContactId());
                bean.setPotentialCustomersId(data.getCustomerContactinfoDTOList().get(j).getPotentialCustomersId());
                bean.setContactName(data.getCustomerContactinfoDTOList().get(j).getContactName());
                bean.setGender(data.getCustomerContactinfoDTOList().get(j).getGender());
                bean.setContactType(data.getCustomerContactinfoDTOList().get(j).getContactType());
                bean.setContactorPhone(data.getCustomerContactinfoDTOList().get(j).getContactorPhone());
                bean.setContactorMobile(data.getCustomerContactinfoDTOList().get(j).getContactorMobile());
                bean.setContactMethod(data.getCustomerContactinfoDTOList().get(j).getContactMethod());
                bean.setContactTime(data.getCustomerContactinfoDTOList().get(j).getContactTime());
                bean.setContactRelation(data.getCustomerContactinfoDTOList().get(j).getContactRelation());
                bean.setContactRemark(data.getCustomerContactinfoDTOList().get(j).getContactRemark());
                bean.setIsMain(data.getCustomerContactinfoDTOList().get(j).getIsMain());
                bean.setDeleted(data.getCustomerContactinfoDTOList().get(j).isDeleted());
                customerContactinfoDTOList.add(bean);

                //默认显示主联系人
                if (data.getCustomerContactinfoDTOList().get(j).getIsMain().equals("10041001")) {
                    // The main contact's name also becomes contactName, which doAction sends.
                    etAddContact.setText(customerContactinfoDTOList.get(j).getContactName() + "   " + customerContactinfoDTOList.get(j).getContactorPhone());
                    contactName = customerContactinfoDTOList.get(j).getContactName();
                }
            }
        }
    }

    /**
     * Adds the given intended cars to both parallel lists and reveals the car list. An empty input
     * shows the add-car prompt instead.
     */
    private void setIntentCarToList(List<CustomerByIdBean.DataBean.IntentDTOListBean> intentDTOList) {
        if (intentDTOList.size() > 0) {
            lvCarSelect.setVisibility(View.VISIBLE);
            llCarLayout.setVisibility(View.GONE);
            llAddCarType.setVisibility(View.VISIBLE);
            for (int i = 0; i < intentDTOList.size(); i++) {
                CarTypelistBean carTypeBean = new CarTypelistBean();
                carTypeBean.setCarName(intentDTOList.get(i).getFullName());
                // The first non-empty field among brand, model, package and color picks the id
                // format. With a brand present the id is only brand and series; for example brand
                // 3, series 4 and model 5 give "3,4".
                if (!TextUtils.isEmpty(intentDTOList.get(i).getIntentBrand())) {
                    carTypeBean.setCarId(intentDTOList.get(i).getIntentBrand() + "," + intentDTOList.get(i).getIntentSeries());
                } else if (!TextUtils.isEmpty(intentDTOList.get(i).getIntentModel())) {
                    carTypeBean.setCarId(intentDTOList.get(i).getIntentBrand() + "," + intentDTOList.get(i).getIntentSeries() + "," + intentDTOList.get(i).getIntentModel());
                } else if (!TextUtils.isEmpty(intentDTOList.get(i).getIntentPackage())) {
                    carTypeBean.setCarId(intentDTOList.get(i).getIntentBrand() + "," + intentDTOList.get(i).getIntentSeries() + "," + intentDTOList.get(i).getIntentModel() + "," + intentDTOList.get(i).getIntentPackage());
                } else if (!TextUtils.isEmpty(intentDTOList.get(i).getIntentColor())) {
                    carTypeBean.setCarId(intentDTOList.get(i).getIntentBrand() + "," + intentDTOList.get(i).getIntentSeries() + "," + intentDTOList.get(i).getIntentModel() + "," + intentDTOList.get(i).getIntentPackage() + "," + intentDTOList.get(i).getIntentColor());
                }
                carTypeBean.setRemark(intentDTOList.get(i).getRemark());
                carTypelistBeans.add(carTypeBean);

                CarIdUpdataBean updataBean = new CarIdUpdataBean();
                // The main-intent flags are copied as given and not normalised, so several rows or
                // none may carry 10041001.
                updataBean.setIsMainIntent(intentDTOList.get(i).getIsMainIntent());
                updataBean.setIntentBrand(intentDTOList.get(i).getIntentBrand());
                updataBean.setIntentSeries(intentDTOList.get(i).getIntentSeries());
                updataBean.setIntentModel(intentDTOList.get(i).getIntentModel());
                updataBean.setIntentPackage(intentDTOList.get(i).getIntentPackage());
                updataBean.setIntentColor(intentDTOList.get(i).getIntentColor());
                updataBean.setCarName(intentDTOList.get(i).getFullName());
                updataBean.setRemark(intentDTOList.get(i).getRemark());
                carIdUpdataBeanList.add(updataBean);
            }
            // Attaches the adapter once, after all rows are added.
            lvCarSelect.setAdapter(adapter);
        } else {
            llCarLayout.setVisibility(View.VISIBLE);
            llAddCarType.setVisibility(View.GONE);
            lvCarSelect.setVisibility(View.GONE);
        }
    }

    /**
     * Releases the voice dialog's resources and clears the static instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        VoiceRecordingDialog.onDestoryRelease();
        // Clearing only while the field still points at this instance leaves a newer form's
        // reference in place.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Fills the birth date from a valid number when the certificate type is 90711003.
     */
    @Override
    public void afterTextChanged(Editable s) {
        try {
            // Fill in the birth date from a valid ID card number
            if ("90711003".equals(ctCode) && !TextUtils.isEmpty(s.toString()) && IDCard.IDCardValidate(s.toString())){
                // Characters 6 to 13 hold the date. For example, if they read 19900215 the label
                // becomes "1990-02-15". Only the label changes; doAction converts it on save.
                String mOldYear = s.toString().substring(6, 10);
                String mOldMonth = s.toString().substring(10, 12);
                String mOldDay = s.toString().substring(12, 14);
                tvDateForBirth.setText(mOldYear+"-"+mOldMonth+"-"+mOldDay);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
