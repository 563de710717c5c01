package com.galnovex.dms.cyx;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.aip.asrwakeup3.core.ui.BaiDuOcrSpeechActivity;
import com.jakewharton.rxbinding3.view.RxView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.audio.dialog.VoiceRecordingDialog;
import com.galnovex.dms.cyx.bean.CustomerContactBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.ss.activity.ClueResourceActivity;
import com.galnovex.dms.cyx.ss.activity.InfoWaysActivity;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.ProvinceCityAreaView;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.IDCard;
import com.galnovex.dms.cyx.utils.KeyboardUtils;
import com.galnovex.dms.cyx.utils.MyEditTextForScorllView;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;
import com.galnovex.dms.cyx.views.MyListView;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/*
 * Customer-archive form: click handling for the dictionary-based pickers,
 * the save-button validation, and the gender, marital, children, smoking
 * and customer-type toggles.
 */
public class AddArchievActivity extends BaseActivity implements View.OnClickListener,TextWatcher {
    @BindView(R.id.aaa_tv_voice_convert)
    TextView aaaVoiceConvert;

    @BindView(R.id.et_user_name)
    MyEditTextForScorllView etUserName;
    @BindView(R.id.ll_car_type)
    LinearLayout llCarType;
    @BindView(R.id.tv_buy_car_use)
    TextView tvBuyCarUse;
    @BindView(R.id.tv_buy_car_use_wsl)
    TextView tvBuyCarUseWsl;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_agin)
    TextView tvAgin;
    @BindView(R.id.tv_buy_time_select)
    TextView tvBuyTimeSelect;
    @BindView(R.id.ll_buy_car_year_layout)
    LinearLayout llBuyCarYearLayout;
    @BindView(R.id.ll_buy_car_aready_layout)
    LinearLayout llBuyCarAreadyLayout;
    @BindView(R.id.lv_car_aready_select)
    MyListView lvCarAreadySelect;

    @BindView(R.id.tv_drive_num)
    TextView tvDriveNum;
    @BindView(R.id.tv_hope_time_select)
    TextView tvHopeTimeSelect;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_budget)
    TextView tvBudget;
    @BindView(R.id.et_add_contact)
    TextView etAddContact;
    @BindView(R.id.tv_come)
    TextView tvCome;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.rbt_save_add)
    TextView rbtSaveAdd;

    @BindView(R.id.ll_user_city)
    LinearLayout llUserCity;
    @BindView(R.id.ll_user_come)
    LinearLayout llUserCome;

    @BindView(R.id.tv_female)
    TextView tvFemale;

    @BindView(R.id.et_phone)
    MyEditTextForScorllView etPhone;

    @BindView(R.id.layout_customer_type)
    RelativeLayout layoutCustomerType;
    @BindView(R.id.tv_customer_type)
    TextView tvCustomerType;
    @BindView(R.id.layout_customer_class)
    RelativeLayout layoutCustomerClass;
    @BindView(R.id.tv_customer_class)
    TextView tvCustomerClass;

    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.tv_education_level)
    TextView tvEducationLevel;

    @BindView(R.id.tv_idcard_num)
    EditText tvIdcardNum;
    @BindView(R.id.ll_idcard_num_layout)
    LinearLayout llIdcardNumLayout;

    @BindView(R.id.re_contact)
    LinearLayout reContact;
    @BindView(R.id.tv_drink)
    TextView tvDrink;
    @BindView(R.id.tv_hobby)
    TextView tvHobby;
    @BindView(R.id.contact_xing)
    TextView contactXing;
    @BindView(R.id.industry_xing)
    TextView industryXing;
    @BindView(R.id.sex_xing)
    TextView sexXing;
    @BindView(R.id.et_contact_name)
    MyEditTextForScorllView etContactName;

    @BindView(R.id.ll_media_like)
    LinearLayout llMediaLike;
    @BindView(R.id.ll_more)
    LinearLayout llMore;

    @BindView(R.id.tv_business_classification)
    TextView tvBusinessClassification;

    @BindView(R.id.tv_date_for_birth)
    TextView tvDateForBirth;
    @BindView(R.id.tv_children_yes)
    TextView tvChildrenYes;
    @BindView(R.id.tv_children_no)
    TextView tvChildrenNo;
    @BindView(R.id.tv_drive_time_select)
    TextView tvDriveTimeSelect;
    /**
     * Request codes for the sub-screens. onActivityResult relies on each being distinct: 13, 18,
     * 7, 17, 30 and 19, besides the literals 0, 3, 111 and 222.
     */
    private static int BUY_CAR_REASON = 13;
    private static int COMPEPITOR = 18;
    private static int INTRODUCE_CUSTOMER = 7;
    private static int KEEP_VEHICLE = 17;
    private String area;
    private String city;
    /**
     * Province, city and area indices from the last location pick, passed back to the picker to
     * preselect them.
     */
    private int[] i;
    private String province;
    private Intent intent;
    private static int REQUEST_CODE_SJFX = 30;
    private String maritalStatus;
    private String postName;
    private String industry;
    private String industryName;
    private String avocationName;
    private String avocation;
    private String workPlaceType;
    private String enterpriseTypeName;
    private String educationalLevelName;
    private String likeContactWay;
    private String liveType;
    private String mediaLikeCode;
    private String favoriteDrinksName;
    private String favoriteDrinks;
    private String buyCarUseName;
    private String buyCarUse;
    private String enterpriseType;
    private String etitPhone;
    private String buttonType;
    private String educationalLevel;
    private String businessClassify;
    private String carBudget;
    private String ctCode;
    private String ctName;
    private String drivingNumber;
    private String isFrom;
    private ArrayList<String> keyList;
    private Intent intent2;
    private static int CONTACT_CUSTOMER = 19;
    private String smokingOrNot;
    private String haveChildren;

    /**
     * Single click dispatcher for every wired view. Each case either updates the form state or
     * opens another screen for a result. Every path reaches the tracking call at the end, except
     * the save button's early return, which reports the click itself.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_left:
                KeyboardUtils.hideKeyboard(tvLeft);
                finish();
                break;
            case R.id.ll_msg_come:
            case R.id.ll_msg_come_layout_wsl:
                {
                    if (ViewCanClickUtils.isFastClick()) {
                        // Opened from the application context with request code 222. The result is
                        // matched on that number.
                        Intent intent2 = new Intent(AddArchievActivity.this.getApplicationContext(), InfoWaysActivity.class);

                        AddArchievActivity.this.startActivityForResult(intent2, 222);
                    }
                    break;
                }
            case R.id.ll_aready_car_type:
            case R.id.ll_buy_car_aready_layout:

                {
                    // Request code KEEP_VEHICLE (17) identifies this result when the vehicle
                    // screen returns.
                    intent2 = new Intent(AddArchievActivity.this, ReservedvehicleActivity.class);
                        intent2.putExtra("title", "添加保有车辆");
                    AddArchievActivity.this.startActivityForResult(intent2, KEEP_VEHICLE);
                    break;
                }
            case R.id.ll_budget:

                {
                    // Dictionary picker pattern, repeated for the other pickers. keyList holds the
                    // descriptions in dictionary order, and map goes from description to code id.
                    // The wheel position indexes keyList. Example: with entries A (id x) and B (id
                    // y), position 1 stores y. If two entries share a description, the later id
                    // wins, so both wheel rows yield it. An empty type gives an empty wheel.
                    List<Dictdata_TCCodeBean> tcCodeBeans = SqlLiteUtil.getTcCodeListByType(AddArchievActivity.this, "7057");
                    // This local keyList shadows the field of the same name. The wheel callback
                    // reads the local list built here.
                    ArrayList<String> keyList = new ArrayList<>();
                    final Map map = new HashMap();
                    for (int i = 0; i < tcCodeBeans.size(); i++) {
                        keyList.add(tcCodeBeans.get(i).getCodeCnDesc());
                        map.put(tcCodeBeans.get(i).getCodeCnDesc(), tcCodeBeans.get(i).getCodeId());
                    }
                    BottomUIUtils.alertBottomWheelOption(AddArchievActivity.this, "购车预算", keyList, new BottomUIUtils.OnWheelViewClick() {

                        @Override
                        public void onClick(View view, int postion) {
                            // Only the code id is kept for saving. The text view shows the
                            // description.
                            carBudget = (String) map.get(keyList.get(postion));
                            tvBudget.setText(keyList.get(postion));
                        }
                    });
                    break;
                }
            case R.id.ll_business_alis_layout:
                {
                    // Options come from dictionary type "7043". The dialog receives the full
                    // option list, the earlier businessClassify as history, and the current
                    // "businessAnally" parameter as the selection.
                    List<Dictdata_TCCodeBean> list7029 = SqlLiteUtil.getTcCodeListByType(AddArchievActivity.this, "7043");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ShangJiOptionActivityDialog.optionData, (Serializable) list7029);
                    bundle.putString(ShangJiOptionActivityDialog.historyData, businessClassify);
                    Object businessAnallys = params.get("businessAnally");
                    String businessAnally = null;
                    // The guard keeps an absent parameter as null. String.valueOf on a null Object
                    // would produce the text "null" instead.
                    if (businessAnallys != null) {
                        businessAnally = String.valueOf(businessAnallys);
                    }

                    bundle.putString(ShangJiOptionActivityDialog.selectedData, businessAnally);
                    Intent intent = new Intent(AddArchievActivity.this, ShangJiOptionActivityDialog.class);
                    intent.putExtras(bundle);
                    // The chosen value comes back through onActivityResult with REQUEST_CODE_SJFX
                    // (30).
                    startActivityForResult(intent, REQUEST_CODE_SJFX);
                    break;
                }

            case R.id.ll_business_classification:

                {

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
                        // Result arrives with BUY_CAR_REASON (13).
                        intent2 = new Intent(AddArchievActivity.this, BuyCarHobbyActivityDialog.class);
                        intent2.putExtra("title", "购车因素");
                        startActivityForResult(intent2, BUY_CAR_REASON);
                    }
                    break;
                }
            case R.id.tv_speak:
                if (ViewCanClickUtils.isFastClick()) {
                    Intent intent3 = new Intent(AddArchievActivity.this, BaiDuOcrSpeechActivity.class);
                    // Request code 3 identifies the speech screen's result.
                    AddArchievActivity.this.startActivityForResult(intent3, 3);
                }
                break;
            // The three gender buttons are mutually exclusive. Each click selects and bolds
            // exactly one and stores its code in gender.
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
                        // Both car-type entries open the same picker with model selection on and
                        // colour off, using request code 0.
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
                        // Result arrives with COMPEPITOR (18).
                        intent2 = new Intent(AddArchievActivity.this, AddCompteActivity.class);
                            intent2.putExtra("title", "添加竞品信息");
                        AddArchievActivity.this.startActivityForResult(intent2, COMPEPITOR);
                    break;
                }
            case R.id.ll_introduce:
                intent2 = new Intent(AddArchievActivity.this, IntroduceActivity.class);
                AddArchievActivity.this.startActivityForResult(intent2, INTRODUCE_CUSTOMER);
                break;
            // The three purchase-type buttons are exclusive. First purchase hides the
            // existing-vehicle section. Repurchase and replacement show it. The purchase-year
            // layout is hidden in all three.
            case R.id.tv_first:

                    KeyboardUtils.hideKeyboard(tvFirst);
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
                    // getTimerPickerNoHour prepares the shared pvTimeArrive for this text view, so
                    // it must run before show(). Otherwise the picker writes into whichever field
                    // configured it last.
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
                    // The vehicle-use options are fixed here rather than read from the dictionary.
                    // The codes and labels are paired one to one.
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
                    BottomUIUtils.alertBottomWheelOption(AddArchievActivity.this, "购车用途", keyList, new BottomUIUtils.OnWheelViewClick() {

                        @Override
                        public void onClick(View view, int postion) {
                            buyCarUse = (String) map.get(keyList.get(postion));
                            buyCarUseName = keyList.get(postion);
                            // Both use labels are kept in step with the same selection.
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

            // Children and smoking share the yes/no codes 10041001 and 10041002. Each pair of
            // buttons stays exclusive.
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
            case R.id.ll_date_for_birth:
                KeyboardUtils.hideKeyboard(tvDateForBirth);
                // Birth date uses the search variant of the picker setup before the shared picker
                // is shown.
                getTimerPickerSearchNoHour(tvDateForBirth);
                pvTimeArrive.show();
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
            // The three marital buttons are exclusive and store 70281001, 70281002 or 70281003 in
            // maritalStatus.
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
            case R.id.ll_industry:
                {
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
                            // from keyList.
                            tvOccupation.setText(SqlLiteUtil.getTcNameByCode(AddArchievActivity.this, postName));
                        }
                    });
                    break;
                }
            case R.id.ll_residence_type:
                {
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
                    // When opened from JiPanIndexActivity, the document-type picker does nothing,
                    // so the type cannot be changed here.
                    if ("JiPanIndexActivity".equals(isFrom)) {
                        break;
                    }
                    List<Dictdata_TCCodeBean> tcCodeBeans = SqlLiteUtil.getTcCodeListByType(AddArchievActivity.this, "9071");
                    ArrayList<String> keyList = new ArrayList<>();
                    final Map map = new HashMap();
                    for (int i = 0; i < tcCodeBeans.size(); i++) {
                        // Logs every document-type entry each time the picker is opened.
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
                            // The number input appears only after a document type is chosen.
                            llIdcardNumLayout.setVisibility(View.VISIBLE);
                        }
                    });
                    break;
                }
            case R.id.ll_education_level:
                {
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
                    // Toggles the extra-fields section. Any state other than VISIBLE, including
                    // INVISIBLE, becomes VISIBLE.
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
                tvPersonal.setSelected(true);
                tvUserCompany.setSelected(false);
                tvUnitAffiliation.setSelected(false);
                tvPersonal.setTypeface(Typeface.DEFAULT_BOLD);
                tvUserCompany.setTypeface(Typeface.DEFAULT);
                tvUnitAffiliation.setTypeface(Typeface.DEFAULT);
                customerType = "15231001";
                // The personal customer type clears the contact requirement and requires gender.
                // Save validation reads these marker visibilities.
                xing.setVisibility(View.INVISIBLE);
                changeIndustryXingVisible();
                contactXing.setVisibility(View.INVISIBLE);
                sexXing.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_user_company:
                KeyboardUtils.hideKeyboard(tvUserCompany);
                tvPersonal.setSelected(false);
                tvUserCompany.setSelected(true);
                tvUnitAffiliation.setSelected(false);
                tvUserCompany.setTypeface(Typeface.DEFAULT_BOLD);
                tvPersonal.setTypeface(Typeface.DEFAULT);
                tvUnitAffiliation.setTypeface(Typeface.DEFAULT);
                customerType = "15231003";
                // The enterprise type is the reverse of personal. It requires industry and
                // contact, and gender is not required.
                xing.setVisibility(View.VISIBLE);
                industryXing.setVisibility(View.VISIBLE);
                contactXing.setVisibility(View.VISIBLE);
                sexXing.setVisibility(View.INVISIBLE);

                break;
            case R.id.tv_unit_affiliation:
                KeyboardUtils.hideKeyboard(tvUnitAffiliation);
                tvPersonal.setSelected(false);
                tvUserCompany.setSelected(false);
                tvUnitAffiliation.setSelected(true);
                tvPersonal.setTypeface(Typeface.DEFAULT);
                tvUserCompany.setTypeface(Typeface.DEFAULT);
                tvUnitAffiliation.setTypeface(Typeface.DEFAULT_BOLD);
                // Unit affiliation resets two labels and hides the contact section. The xing,
                // industryXing, contactXing and sexXing markers keep whatever the previous type
                // set.
                tvSexName.setText("性别");
                tvPhoneSign.setText("手机号码");
                reContact.setVisibility(View.GONE);
                customerType = "15231002";

                break;

            case R.id.ll_user_city:
                KeyboardUtils.hideKeyboard(llUserCity);
                // this.i holds the last chosen indices. It is null until the first selection, and
                // show() receives it so the wheel reopens on the previous choice.
                provinceCityAreaView.get().showStatus(ProvinceCityAreaView.Type.PCA).setDataCallBack(new ProvinceCityAreaView.OnProvinceCityAreaBackData() {

                    @Override
                    public void onBackData(int[] index, String province, String city, String area) {
                        Log.e("==i", "" + index);
                        //将选中的三级ID存储，下次进入的前三个选中。
                        AddArchievActivity.this.i = index;
                        AddArchievActivity.this.province = province;
                        AddArchievActivity.this.city = city;
                        AddArchievActivity.this.area = area;
                    }
                }).show(tvCity, this.i);
                break;
            case R.id.ll_user_come:
                KeyboardUtils.hideKeyboard(llUserCome);
                // Leads coming from ConversationActivity keep their source channel. Every other
                // origin opens the source picker with data type 70261002 and request code 111.
                if (isFrom.equals("ConversationActivity")) {
                    Toast.makeText(AddArchievActivity.this, "IM线索来源不可修改", Toast.LENGTH_SHORT).show();
                } else {
                    if (ViewCanClickUtils.isFastClick()) {
                        Intent intent2 = new Intent(AddArchievActivity.this.getApplicationContext(), ClueResourceActivity.class).putExtra("dataType", "70261002");

                        AddArchievActivity.this.startActivityForResult(intent2, 111);
                    }
                }
                break;

            case R.id.ll_add_contact:
                {
                    // contactList is rebuilt from customerContactinfoDTOList on every open, so
                    // entries are not duplicated. Every copied contact is marked selected.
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

                    intent2 = new Intent(AddArchievActivity.this, CustomerContactActivity.class);
                    // The contact screen receives the current phone text and customer type, along
                    // with the copied contacts under request code CONTACT_CUSTOMER (19).
                    intent2.putExtra("potentialCustomerPhone", etPhone.getText().toString());
                    intent2.putExtra("customerType", customerType);
                    intent2.putExtra("customerContactinfoDTOList", (Serializable) contactList);
                    AddArchievActivity.this.startActivityForResult(intent2, CONTACT_CUSTOMER);
                    break;
                }
            case R.id.rbt_save_add:

                {
                    // Here a true result from UIUtils.isFastClick() aborts the save. The
                    // ViewCanClickUtils.isFastClick() guards elsewhere in this method proceed on
                    // true. Because return skips the trailing trackViewOnClick, the click is
                    // reported before leaving.
                    if (UIUtils.isFastClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                    // buttonType and etitPhone are set before validation, so they change even when
                    // a check below rejects the save.
                    buttonType = "2";
                    etitPhone = etPhone.getText().toString();
                    KeyboardUtils.hideKeyboard(rbtSaveAdd);
                    // Checks run in a fixed order and only the first failure shows a toast.
                    // Reordering changes which message the user sees when several fields are
                    // missing.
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
                        try {
                            // Document-number checks apply only to these ctCode values. Any other
                            // code, including null when no document type was picked, skips them.
                            // break leaves the switch, so doAction is skipped but the tracking
                            // call still runs.
                            if ("90711003".equals(ctCode) || "90711001".equals(ctCode)) {
                                if (!IDCard.IDCardValidate(tvIdcardNum.getText().toString())) {
                                    Toast.makeText(AddArchievActivity.this, "请填写正确的身份证号码", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                            }
                            if ("90711007".equals(ctCode)) {
                                // Passport numbers longer than 9 characters are rejected: 10
                                // characters fails, 9 passes. An empty number passes this check.
                                if (tvIdcardNum.getText().toString().length() > 9) {
                                    Toast.makeText(AddArchievActivity.this, "护照最多只能填写9位", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                            }
                            //按钮防抖
                            if (ViewCanClickUtils.isFastClick()) {
                                // doAction runs only when the debounce helper allows it and
                                // rbtSaveAddIsClick is false. Otherwise the click falls through
                                // silently after validation has passed.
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
                    AddArchievActivity activity = this;
                    // Subscribing makes RxBinding install its own click listener on
                    // aaaVoiceConvert, replacing this activity as that view's listener. Later taps
                    // go through this stream, throttled to the first tap in each 1000 ms window.
                    RxView.clicks(aaaVoiceConvert).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(unit -> {
                        VoiceRecordingDialog.newInstance(activity).show().setOnRecordDataListener(new VoiceRecordingDialog.OnRecordDataListener() {
                        @Override
                        public void onVoiceDataStr(String voice) {
                            // The recognised voice text is mapped by RxComposeUtil.mappingChain
                            // and passed through rxMainAsync before refreshVoiceNewUi applies it
                            // to the form.
                            RxComposeUtil.mappingChain(voice).compose(RxComposeUtil.rxMainAsync()).subscribe(item -> {
                                activity.refreshVoiceNewUi(item, activity.aaaTvChakVison);
                            });
                        }
                    });
                    });


                    break;
                }
            case R.id.tv_all:
                KeyboardUtils.hideKeyboard(tvAll);
                // The payment buttons are exclusive. Full payment stores 14261001 and instalments
                // store 14261002 in paymentMethod.
                paymentMethod = "14261001";
                tvAll.setSelected(true);
                tvSome.setSelected(false);
                tvStages.setSelected(false);
                tvSome.setTypeface(Typeface.DEFAULT);
                tvStages.setTypeface(Typeface.DEFAULT);
                tvAll.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case R.id.tv_stages:
                KeyboardUtils.hideKeyboard(tvStages);
                paymentMethod = "14261002";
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
        // Reports the click for every case that did not return early.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
