package com.galnovex.dms.cyx;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.dms.cyx.audio.dialog.VoiceRecordingDialog;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.ss.activity.InfoWaysActivity;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.ProvinceCityAreaView;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.IDCard;
import com.galnovex.dms.cyx.utils.KeyboardUtils;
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

/**
 * Edit form for a customer archive record. Each chip or picker stores a dictionary code in a
 * String field (the name goes into the view), and the save button checks those fields before
 * continuing.
 */
public class EditArchievActivityTel extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * Request codes for startActivityForResult. Each started screen is told apart by these values,
     * so two screens should not share one unless their results are handled alike.
     */
    private static int BUY_CAR_REASON = 13;
    private static int INTRODUCE_CUSTOMER = 7;
    /**
     * 保有车辆
     */
    private static int KEEP_VEHICLE = 17;
    /**
     * 添加竞品
     */
    private static int COMPEPITOR = 18;
    /**
     * 联系主客户
     */
    private static int CONTACT_CUSTOMER = 19;

    /**
     * ButterKnife assigns these views by generated code, which is why they cannot be private.
     */
    @BindView(R.id.rbt_save_add)
    TextView rbtSaveAdd;
    @BindView(R.id.et_add_contact)
    TextView etAddContact;
    @BindView(R.id.tv_idcard_num)
    EditText tvIdcardNum;
    @BindView(R.id.tv_children_yes)
    TextView tvChildrenYes;
    @BindView(R.id.tv_children_no)
    TextView tvChildrenNo;
    @BindView(R.id.tv_drive_yes)
    TextView tvDriveYes;
    @BindView(R.id.tv_drive_no)
    TextView tvDriveNo;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_business_classification)
    TextView tvBusinessClassification;
    @BindView(R.id.layout_customer_class)
    RelativeLayout layoutCustomerClass;
    @BindView(R.id.layout_customer_type)
    RelativeLayout layoutCustomerType;
    @BindView(R.id.ll_drive_time_layout)
    LinearLayout llDriveTimeLayout;
    @BindView(R.id.ll_car_type)
    LinearLayout llCarType;
    @BindView(R.id.sex_xing)
    TextView sexXing;
    @BindView(R.id.contact_xing)
    TextView contactXing;
    @BindView(R.id.industry_xing)
    TextView industryXing;
    @BindView(R.id.tv_budget)
    TextView tvBudget;
    @BindView(R.id.tv_drive_num)
    TextView tvDriveNum;
    @BindView(R.id.tv_buy_car_use)
    TextView tvBuyCarUse;
    @BindView(R.id.tv_buy_car_use_wsl)
    TextView tvBuyCarUseWsl;
    @BindView(R.id.tv_idcard_type)
    TextView tvIdcardType;
    @BindView(R.id.aaa_tv_voice_convert)
    TextView aaaTvVoiceConvert;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.tv_industy)
    TextView tvIndusty;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.tv_education_level)
    TextView tvEducationLevel;
    @BindView(R.id.tv_hobby)
    TextView tvHobby;
    @BindView(R.id.tv_drink)
    TextView tvDrink;
    @BindView(R.id.tv_drive_time_select)
    TextView tvDriveTimeSelect;
    @BindView(R.id.ll_idcard_num_layout)
    LinearLayout llIdcardNumLayout;
    @BindView(R.id.tv_date_for_birth)
    TextView tvDateForBirth;

    @BindView(R.id.tv_city)
    TextView tvCity;

    @BindView(R.id.tv_customer_type)
    TextView tvCustomerType;

    @BindView(R.id.tv_customer_class)
    TextView tvCustomerClass;

    @BindView(R.id.re_contact)
    LinearLayout reContact;

    @BindView(R.id.lv_car_aready_select)
    MyListView lvCarAreadySelect;
    @BindView(R.id.ll_buy_car_year_layout)
    LinearLayout llBuyCarYearLayout;
    @BindView(R.id.ll_family_income)
    LinearLayout llFamilyIncome;
    @BindView(R.id.ll_media_like)
    LinearLayout llMediaLike;
    @BindView(R.id.ll_user_city)
    LinearLayout llUserCity;
    @BindView(R.id.tv_agin)
    TextView tvAgin;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_family_income)
    TextView tvFamilyIncome;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_hope_time_select)
    TextView tvHopeTimeSelect;

    /**
     * Most pickers keep a pair of fields: the code, for saving, and sometimes its display name.
     * The code stays null until the user picks something, and the save checks rely on that.
     */
    private String industry;
    private String enterpriseType;
    private String smokingOrNot;
    private String favoriteDrinks;
    private String avocation;
    private String businessClassify;
    private String liveType;
    private String buyCarUse;
    private String favoriteDrinksName;
    private String avocationName;
    private String carBudget;
    private String testDrive;
    private String haveChildren;
    private String drivingNumber;
    private String maritalStatus;
    private String postName;
    private String ctCode;
    private String buttonType;
    private String educationalLevel;
    private String industryName;
    private String educationalLevelName;
    private String enterpriseTypeName;
    // 媒体偏好
    private String mediaLikeCode;
    private String likeContactWay;
    // 家庭年收入
    private String familyIncomeCode;

    private String ctName;
    private String buyCarUseName;

    private Intent intent2;

    private String province;
    private String city;
    private String area;
    // 省市区选择器中已选的位置
    private int[] i;
    private Intent intent;

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Shared by the picker cases below. Each case rebuilds these, so nothing carries over from
        // an earlier tap.
        List<Dictdata_TCCodeBean> tcCodeList;
        Map<String, String> codeMap;
        ArrayList<String> showList;
        switch (v.getId()) {
            case R.id.tv_left:
                KeyboardUtils.hideKeyboard(tvLeft);
                finish();
                break;
            // A first purchase hides both the purchase-year row and the owned-vehicle list. The
            // other two purchase types show the list again but leave the purchase-year row as it
            // is.
            case R.id.tv_first:
                KeyboardUtils.hideKeyboard(tvFirst);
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

            // Test drive "yes" reveals the drive-time row. The codes 10041001/10041002 are the
            // same yes/no pair used for smoking and children.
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
            // The star markers set here double as required-field flags. The save checks read their
            // visibility for sex, main contact and industry, so these toggles decide what is
            // mandatory.
            case R.id.tv_user_company:
                KeyboardUtils.hideKeyboard(tvUserCompany);
                tvPersonal.setSelected(false);
                tvUserCompany.setSelected(true);
                tvUnitAffiliation.setSelected(false);
                tvUserCompany.setTypeface(Typeface.DEFAULT_BOLD);
                tvPersonal.setTypeface(Typeface.DEFAULT);
                tvUnitAffiliation.setTypeface(Typeface.DEFAULT);
                customerType = "15231003";
                xing.setVisibility(View.VISIBLE);
                industryXing.setVisibility(View.VISIBLE);
                contactXing.setVisibility(View.VISIBLE);
                sexXing.setVisibility(View.INVISIBLE);
                break;
            // Personal customers make sex required and main contact optional. Whether industry is
            // required is decided in changeIndustryXingVisible().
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
                changeIndustryXingVisible();
                contactXing.setVisibility(View.INVISIBLE);
                sexXing.setVisibility(View.VISIBLE);
                break;
            // This choice hides the contact section and resets two labels. It leaves the star
            // markers as the last company/personal choice set them.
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
            // Picker pattern used by many cases below. Load the dictionary list for a type code,
            // show its descriptions on a wheel, then map the chosen description back to its code
            // id.
            case R.id.ll_business_classification:

                tcCodeList = SqlLiteUtil.getTcCodeListByType(this, "7056");
                showList = new ArrayList<>();
                codeMap = new HashMap<>();
                for (int i = 0; i < tcCodeList.size(); i++) {
                    showList.add(tcCodeList.get(i).getCodeCnDesc());
                    // The map is keyed by description. If two entries share a description, the
                    // later code id wins, and both wheel rows save that code.
                    codeMap.put(tcCodeList.get(i).getCodeCnDesc(), tcCodeList.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "业务分类", showList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // The position indexes showList, which has the same order as tcCodeList.
                        // So position 0 gives the first dictionary entry's code.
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
            // Only one of male, female and none stays selected. Whichever button was tapped last
            // sets gender.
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

            // The date picker is built for the birth-date view before it is shown, so the chosen
            // date lands in that view.
            case R.id.ll_date_for_birth:
                getTimerPickerSearchNoHour(tvDateForBirth);
                pvTimeArrive.show();
                break;
            // Unlike the other date rows, this shows pvTimeArrive without building it for a view
            // first.
            case R.id.ll_buy_time:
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

                        postName = codeMap.get(showList.get(postion));
                        // Shows the name looked up from the stored code rather than the wheel
                        // text, so the label always matches the saved code.
                        tvOccupation.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityTel.this, postName));
                    }
                });

                break;
            case R.id.ll_introduce:
                intent2 = new Intent(this, IntroduceActivity.class);
                startActivityForResult(intent2, INTRODUCE_CUSTOMER);
                break;
            // Both the competitor row and its car-type row open the same screen with the same
            // request code.
            case R.id.ll_contest_car_type:
            case R.id.ll_contest:
                intent2 = new Intent(this, AddCompteActivity.class);
                intent2.putExtra("title", "添加竞品信息");
                startActivityForResult(intent2, COMPEPITOR);
                break;
            case R.id.ll_aready_car_type:
                intent2 = new Intent(this, ReservedvehicleActivity.class);
                intent2.putExtra("title", "添加保有车辆");
                startActivityForResult(intent2, KEEP_VEHICLE);
                break;
            // The source channel row is read-only here; tapping it only shows a notice.
            case R.id.ll_user_come:
                ToastUtil.s("来源渠道不可编辑");
                break;
            case R.id.ll_msg_come:
            case R.id.ll_msg_come_layout_wsl:
                // Request code 222 is a literal, not one of the named constants above.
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
            // Choosing an ID type reveals the number field. Until then ctCode is null, and the ID
            // number checks at save do not apply.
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
                // Request code 3 is a literal, not one of the named constants above.
                startActivityForResult(new Intent(this, BaiDuOcrSpeechActivity.class), 3);
                break;
            // Toggles the extra-fields block between visible and gone.
            case R.id.re_more_isvisible:
                if (llMore.getVisibility() == View.VISIBLE) {
                    llMore.setVisibility(View.GONE);
                } else {
                    llMore.setVisibility(View.VISIBLE);
                }
                break;
            // 购车用途
            case R.id.ll_buy_car_use:
                // This list is fixed in code rather than read from the dictionary table, so the
                // three codes here are the only ones this picker can save.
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
                        // Both views get the same name, so both layouts show the chosen purpose.
                        tvBuyCarUseWsl.setText(buyCarUseName);
                    }
                });
                break;
            case R.id.ll_buy_car_reason:
                intent2 = new Intent(this, BuyCarHobbyActivityDialog.class);
                intent2.putExtra("title", "购车因素");
                startActivityForResult(intent2, BUY_CAR_REASON);
                break;

            case R.id.ll_user_city:
                KeyboardUtils.hideKeyboard(llUserCity);
                // The previous indexes are passed to show() so the wheel reopens at the last pick.
                provinceCityAreaView.get().showStatus(ProvinceCityAreaView.Type.PCA).setDataCallBack(new ProvinceCityAreaView.OnProvinceCityAreaBackData() {
                    @Override
                    public void onBackData(int[] indexes, String province, String city, String area) {
                        // Qualified with the outer instance because the callback parameters have
                        // the same names as the fields. A plain "province = province" would only
                        // assign the parameter to itself.
                        EditArchievActivityTel.this.i = indexes;
                        EditArchievActivityTel.this.province = province;
                        EditArchievActivityTel.this.city = city;
                        EditArchievActivityTel.this.area = area;
                    }
                }).show(tvCity, i);
                break;

            case R.id.aaa_tv_voice_convert:
                // throttleFirst lets through at most one click per 1000 ms window.
                RxView.clicks(aaaTvVoiceConvert).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                        .subscribe(unit -> VoiceRecordingDialog.newInstance(this).show()
                                .setOnRecordDataListener(new VoiceRecordingDialog.OnRecordDataListener() {
                                    @Override
                                    public void onRecordData(String text) {
                                    }
                                }));
                break;
            // Both car-type rows start LikeCarTypeActivity with the same extras and request code
            // 0, so their results cannot be told apart.
            case R.id.ll_add_car_type:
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
                intent2 = new Intent(this, CustomerContactActivity.class);
                intent2.putExtra("potentialCustomerPhone", etPhone.getText().toString());
                intent2.putExtra("customerType", customerType);
                // The cast succeeds only if the list object at run time implements Serializable;
                // otherwise it throws ClassCastException.
                intent2.putExtra("customerContactinfoDTOList", (Serializable) customerContactinfoDTOList);
                startActivityForResult(intent2, CONTACT_CUSTOMER);
                break;

            case R.id.rbt_save_add:
                // Set before validation, so it stays "2" even when a check below stops the save.
                buttonType = "2";
                KeyboardUtils.hideKeyboard(rbtSaveAdd);
                // The checks run in this order and stop at the first failure, showing only that
                // one message. Each break leaves the switch, not the method.
                if (TextUtils.isEmpty(tvClass.getText().toString())) {
                    Toast.makeText(this, "请选择大客户类别", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Customer type and class are required only while their rows are visible.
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
                // Sex is required only while its star marker is visible, which the
                // company/personal choice controls.
                if (sexXing.getVisibility() == View.VISIBLE && TextUtils.isEmpty(gender)) {
                    Toast.makeText(this, "请填写性别", Toast.LENGTH_SHORT).show();
                    break;
                }
                // An empty phone passes; only a non-empty number must be valid.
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
                // At least one intended car model is required.
                if (carIdUpdataBeanList.size() == 0) {
                    Toast.makeText(this, "请选择意向车型", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (TextUtils.isEmpty(businessClassify)) {
                    Toast.makeText(this, "请选择业务分类", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Enterprise type is required only for company customers.
                if (tvUserCompany.isSelected() && TextUtils.isEmpty(tvCompanyType.getText().toString())) {
                    Toast.makeText(this, "请选择企业性质", Toast.LENGTH_SHORT).show();
                    break;
                }
                // && binds tighter than ||. This reads as (company and no industry) or (personal,
                // star visible and no industry).
                if (tvUserCompany.isSelected() && TextUtils.isEmpty(tvIndusty.getText().toString())
                        || tvPersonal.isSelected() && industryXing.getVisibility() == View.VISIBLE
                        && TextUtils.isEmpty(tvIndusty.getText().toString())) {
                    Toast.makeText(this, "请选择行业类型", Toast.LENGTH_SHORT).show();
                    break;
                }
                // IDCard.IDCardValidate can throw ParseException. It is caught below, so a parse
                // failure ends the save silently with only a stack trace.
                try {
                    // 身份证类证件需校验号码
                    if (("90711003".equals(ctCode) || "90711001".equals(ctCode))
                            && !IDCard.IDCardValidate(tvIdcardNum.getText().toString())) {
                        Toast.makeText(this, "请填写正确的身份证号码", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // Passport numbers may be at most 9 characters, so a 10-character entry is
                    // rejected.
                    if ("90711007".equals(ctCode) && tvIdcardNum.getText().toString().length() > 9) {
                        Toast.makeText(this, "护照最多只能填写9位", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // The save only goes on when isFastClick() returns true and rbtSaveAddIsClick
                    // is false.
                    if (ViewCanClickUtils.isFastClick() && !rbtSaveAddIsClick) {
                        judgeHaveUnfinishedOrder();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
        // Runs for every click, including saves that stopped at a failed check, because each break
        // leaves only the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
