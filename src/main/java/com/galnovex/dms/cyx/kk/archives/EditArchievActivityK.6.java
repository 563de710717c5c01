package com.galnovex.dms.cyx.kk.archives;
import android.content.Intent;
import android.graphics.Typeface;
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
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.dms.cyx.AddCompteActivity;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.BuyCarHobbyActivityDialog;
import com.galnovex.dms.cyx.CustomerContactActivity;
import com.galnovex.dms.cyx.IntroduceActivity;
import com.galnovex.dms.cyx.LikeCarTypeActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ReservedvehicleActivity;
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Edits a customer archive. One onClick handles every tappable row, and each branch either opens a
 * picker or sub-screen, or updates a field code together with its display.
 */
public class EditArchievActivityK extends BaseActivity implements View.OnClickListener, TextWatcher {


    /**
     * Request codes for startActivityForResult. Other branches also use the literals 0, 3 and 222,
     * and all of them must stay distinct so results can be told apart.
     */
    private static int INTRODUCE_CUSTOMER = 7;

    private static int BUY_CAR_REASON = 13;

    private static int KEEP_VEHICLE = 17;//选择保有车辆


    private static int COMPEPITOR = 18;//添加竞品车型


    private static int CONTACT_CUSTOMER = 19;//联系人


    @BindView(R.id.ll_more)//  更多选择
    LinearLayout llMore;
    @BindView(R.id.tv_drive_num)//  日常驾乘人数
    TextView tvDriveNum;
    @BindView(R.id.tv_buy_car_use_wsl)//  购车用途
    TextView tvBuyCarUseWsl;
    @BindView(R.id.tv_buy_car_use)
    TextView tvBuyCarUse;
    @BindView(R.id.tv_hobby)//        个人爱好
    TextView tvHobby;
    @BindView(R.id.tv_industy)//行业类型
    TextView tvIndusty;
    @BindView(R.id.tv_company_type)//  企业性质
    TextView tvCompanyType;
    @BindView(R.id.tv_first)//首购
    TextView tvFirst;
    @BindView(R.id.tv_agin)//      增购
    TextView tvAgin;
    @BindView(R.id.tv_all)//        全款
    TextView tvAll;
    @BindView(R.id.tv_idcard_num)
    EditText tvIdcardNum;
    @BindView(R.id.tv_idcard_type)
    TextView tvIdcardType;
    @BindView(R.id.ll_idcard_num_layout)
    LinearLayout llIdcardNumLayout;
    @BindView(R.id.tv_hope_time_select)
    TextView tvHopeTimeSelect;
    @BindView(R.id.ll_buy_car_aready_layout)
    LinearLayout llBuyCarAreadyLayout;
    @BindView(R.id.lv_car_aready_select)
    MyListView lvCarAreadySelect;

    @BindView(R.id.industry_xing)
    TextView industryXing;
    @BindView(R.id.contact_xing)
    TextView contactXing;
    @BindView(R.id.tv_drink)//钟爱饮料
    TextView tvDrink;
    @BindView(R.id.tv_education_level)//教育程度
    TextView tvEducationLevel;
    private String favoriteDrinks;
    private String favoriteDrinksName;

    String gender;
    @BindView(R.id.sex_xing)
    TextView sexXing;
    @BindView(R.id.aaa_tv_voice_convert)//语音输入
    TextView aaaTvVoiceConvert;
    @BindView(R.id.rbt_save_add)
    TextView rbtSaveAdd;
    @BindView(R.id.et_add_contact)
    TextView etAddContact;
    @BindView(R.id.et_contact_name)
    EditText etContactName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.re_contact)
    LinearLayout reContact;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_customer_type)
    TextView tvCustomerType;
    @BindView(R.id.tv_customer_class)
    TextView tvCustomerClass;
    @BindView(R.id.layout_customer_type)
    RelativeLayout layoutCustomerType;
    @BindView(R.id.layout_customer_class)
    RelativeLayout layoutCustomerClass;
    private String avocationName;
    private String educationalLevelName;
    private String avocation;
    private String industry;
    private String industryName;
    private String enterpriseTypeName;
    private String enterpriseType;
    private String buyCarUse;
    private String buyCarUseName;
    @BindView(R.id.tv_budget)
    TextView tvBudget;
    @BindView(R.id.tv_business_classification)
    TextView tvBusinessClassification;
    private String familyIncomeCode;
    private String maritalStatus;
    @BindView(R.id.tv_family_income)
    TextView tvFamilyIncome;
    @BindView(R.id.ll_family_income)
    LinearLayout llFamilyIncome;
    private String educationalLevel;

    private String area;
    private String city;
    private String province;
    // indexes of the selected province, city and area
    private int[] i;
    private String businessClassify;
    private String carBudget;
    private String ctCode;
    private String ctName;
    private String drivingNumber;
    private String haveChildren;
    private String smokingOrNot;
    private String likeContactWay;
    private String liveType;
    private String mediaLikeCode;
    private String postName;
    private Intent intent;
    private Intent intent2;
    @BindView(R.id.ll_car_type)
    LinearLayout llCarType;
    @BindView(R.id.ll_media_like)
    LinearLayout llMediaLike;
    @BindView(R.id.ll_user_city)
    LinearLayout llUserCity;
    @BindView(R.id.tv_children_no)
    TextView tvChildrenNo;
    @BindView(R.id.tv_children_yes)
    TextView tvChildrenYes;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_date_for_birth)
    TextView tvDateForBirth;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_like_contact_type)
    TextView tvLikeContactType;
    @BindView(R.id.tv_marital_divorce)
    TextView tvMaritalDivorce;
    @BindView(R.id.tv_marital_no)
    TextView tvMaritalNo;

    /**
     * Every path through the switch reaches trackViewOnClick at the end; only the save checks
     * return early, and those track the click first.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.re_more_isvisible:
                // Tapping this row shows the extra fields when hidden and hides them when shown.
                if (llMore.getVisibility() == View.VISIBLE) {
                    llMore.setVisibility(View.GONE);
                } else {
                    llMore.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.aaa_tv_voice_convert:
                // RxView.clicks installs its own click listener on this view. From then on, taps
                // on it go through the 1000 ms throttle, which drops further taps within a second
                // of an accepted one, instead of reaching this switch.
                RxView.clicks(aaaTvVoiceConvert).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid ->
                        VoiceRecordingDialog.newInstance(this).show()
                                .setOnRecordDataListener(new VoiceRecordingDialog.OnRecordDataListener() {
                                    @Override
                                    public void onRecordData(String name, String filePath) {
                                    }
                                }));
                break;
            case R.id.ll_user_city:
                // The keyboard is hidden first so the area picker is not covered.
                KeyboardUtils.hideKeyboard(llUserCity);//           户籍地
                provinceCityAreaView.get().showStatus(ProvinceCityAreaView.Type.PCA).setDataCallBack(new ProvinceCityAreaView.OnProvinceCityAreaBackData() {
                    @Override
                    public void onBackData(int[] classRangeIndexes, String province, String city, String area) {
                        // The indexes are kept so the next show(tvCity, i) reopens the picker on
                        // the last chosen province, city and area.
                        EditArchievActivityK.this.i = classRangeIndexes;
                        EditArchievActivityK.this.province = province;
                        EditArchievActivityK.this.city = city;
                        EditArchievActivityK.this.area = area;
                    }
                }).show(tvCity, i);
                break;
            case R.id.ll_user_come://           无法编辑来源
                // The source channel is read-only here; tapping it only shows a toast.
                ToastUtil.s("来源渠道不可编辑");
                break;
            case R.id.ll_idcard_type://    证件类型
                // Every wheel branch follows the same pattern. Dictionary rows for one type code
                // are read in order into a label list that feeds the wheel, plus a map from label
                // to code. When two rows share a label, the map keeps the later row's code. An
                // empty result gives the wheel an empty list.
                List<Dictdata_TCCodeBean> zhenjianlist = SqlLiteUtil.getTcCodeListByType(EditArchievActivityK.this, "9071");
                final List<String> zhenjianKeyList = new ArrayList<>();
                final Map<String, String> zhenjianMap = new HashMap<>();
                // This loop's int i hides the field i that holds the province, city and area
                // indexes, so the field is not touched here.
                for (int i = 0; i < zhenjianlist.size(); i++) {
                    Log.e("证件类型==", "onClick: " + zhenjianlist.get(i).getCodeCnDesc() + zhenjianlist.get(i).getCodeId());
                    zhenjianKeyList.add(zhenjianlist.get(i).getCodeCnDesc());
                    zhenjianMap.put(zhenjianlist.get(i).getCodeCnDesc(), zhenjianlist.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(EditArchievActivityK.this, "证件类型", zhenjianKeyList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int position) {
                        // The wheel position indexes the label list, and the map turns that label
                        // back into its code, so both structures must be built from the same rows.
                        ctCode = zhenjianMap.get(zhenjianKeyList.get(position));
                        ctName = zhenjianKeyList.get(position);
                        tvIdcardType.setText(ctName);
                        // The ID number row appears only after an ID type is picked, so the number
                        // is always entered against a known type.
                        llIdcardNumLayout.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case R.id.ll_hope_time://           期望交车时间
                // The picker is rebuilt for the delivery-time view before showing, so the chosen
                // time lands in tvHopeTimeSelect.
                getTimerPickerNoHour(tvHopeTimeSelect);
                pvTimeArrive.show();
                break;
            case R.id.ll_buy_time:
                // This shows the existing pvTimeArrive without rebuilding it, so it reuses the
                // picker and target view last set up by another branch.
                pvTimeArrive.show();
                break;
            case R.id.tv_first:
                KeyboardUtils.hideKeyboard(tvFirst);
                // Exactly one of the three purchase-type buttons is selected and bold at a time.
                // The already-owned vehicle row and list are hidden for tvFirst and shown for
                // tvAgin and tvRepalce.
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
                List<Dictdata_TCCodeBean> jobList = SqlLiteUtil.getTcCodeListByType(this, "7031");
                for (int job = 0; job < jobList.size(); job++) {
                    jobClass.add(jobList.get(job).getCodeCnDesc());
                    jobMap.put(jobList.get(job).getCodeCnDesc(), jobList.get(job).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "职业", jobClass, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int position) {
                        postName = jobMap.get(jobClass.get(position));
                        // Unlike the other wheels, the displayed text comes from a second lookup
                        // of the chosen code and not from the wheel label.
                        String tcNameByCode = SqlLiteUtil.getTcNameByCode(EditArchievActivityK.this, postName);
                        tvOccupation.setText(tcNameByCode);
                    }
                });
                break;
            case R.id.ll_hobby://          个人爱好
                final List<String> hobbyClass = new ArrayList<>();
                final Map<String, String> hobbyMap = new HashMap<>();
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
                // The keyboard is hidden before the income wheel opens so it does not cover the
                // wheel.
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
                List<Dictdata_TCCodeBean> liveTypeList = SqlLiteUtil.getTcCodeListByType(this, "7061");
                // The loop counter is named liveType and hides the field only inside the loop. The
                // assignment in the callback below is outside the loop, so it writes the outer
                // liveType.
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
                List<Dictdata_TCCodeBean> workPlaceTypeList = SqlLiteUtil.getTcCodeListByType(this, "7062");
                // As with liveType, the loop counter hides the outer workPlaceType only inside the
                // loop. The callback assignment writes the outer name.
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
                KeyboardUtils.hideKeyboard(tvLeft);
                // Back reports RESULT_OK to the caller even though nothing is submitted on this
                // path.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.ll_contest://  竞品车型
            // Both ids open the same competitor screen and share the COMPEPITOR request code.
            case R.id.ll_contest_car_type:
                intent2 = new Intent(this, AddCompteActivity.class);
                intent2.putExtra("title", "添加竞品信息");
                startActivityForResult(intent2, COMPEPITOR);
                break;
            case R.id.ll_msg_come_layout_wsl:
            case R.id.ll_msg_come:
                // The literal request code 222 identifies the info-source screen's result.
                startActivityForResult(new Intent(getApplicationContext(), InfoWaysActivity.class), 222);
                break;
            case R.id.ll_buy_car_aready_layout:
            case R.id.ll_aready_car_type: //保有车型
                intent2 = new Intent(this, ReservedvehicleActivity.class);
                intent2.putExtra("title", "添加保有车辆");
                startActivityForResult(intent2, KEEP_VEHICLE);
                break;
            case R.id.tv_speak:
                Intent dorBusinessCardIntent = new Intent(this, BaiDuOcrSpeechActivity.class);
                startActivityForResult(dorBusinessCardIntent, 3);
                break;

            case R.id.ll_car_type:
                KeyboardUtils.hideKeyboard(llCarType);
                // Both car-type rows open the same screen with model selection on and color
                // selection off, under request code 0.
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
                intent2 = new Intent(this, IntroduceActivity.class);//编辑介绍人
                startActivityForResult(intent2, INTRODUCE_CUSTOMER);

                break;
            case R.id.ll_buy_car_reason://购车因素
                intent2 = new Intent(this, BuyCarHobbyActivityDialog.class);
                intent2.putExtra("title", "购车因素");
                startActivityForResult(intent2, BUY_CAR_REASON);

                break;
            // Smoking and children use the same pair of codes, 10041001 for the yes button and
            // 10041002 for the no button.
            case R.id.tv_smoke_yes://是否吸烟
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
                final List<String> useKeyList = new ArrayList<>();
                final Map<String, String> useMap = new HashMap<>();
                // Purchase use is built from three fixed entries, not read from the dictionary.
                // Their order here is the order shown on the wheel.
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
                        // Both purchase-use labels get the same text so the two layouts that show
                        // it stay in step.
                        tvBuyCarUse.setText(buyCarUseName);
                        tvBuyCarUseWsl.setText(buyCarUseName);
                    }
                });
                break;
            case R.id.ll_date_for_birth://生日
                // Birthday uses a different picker builder, then shows the same pvTimeArrive
                // field.
                getTimerPickerSearchNoHour(tvDateForBirth);
                pvTimeArrive.show();
                break;
            case R.id.ll_add_contact:
                intent2 = new Intent(this, CustomerContactActivity.class);
                // The contact screen receives the current phone, customer type and contact list,
                // and its result comes back under CONTACT_CUSTOMER.
                intent2.putExtra("potentialCustomerPhone", etPhone.getText().toString());
                intent2.putExtra("customerType", customerType);
                // The cast requires the runtime list to implement Serializable; otherwise it
                // throws ClassCastException before the activity starts.
                intent2.putExtra("customerContactinfoDTOList", (Serializable) customerContactinfoDTOList);
                startActivityForResult(intent2, CONTACT_CUSTOMER);

                break;
            case R.id.rbt_save_add://      提交
                KeyboardUtils.hideKeyboard(rbtSaveAdd);

                // The per-contact completeness check runs only when a main contact has been
                // chosen. For each contact it checks name, then gender, then phone, then type, and
                // the first gap found stops the save with its own toast.
                if (!TextUtils.isEmpty(etAddContact.getText().toString())) {

                    if (customerContactinfoDTOList != null) {
                        for (int i = 0; i < customerContactinfoDTOList.size(); i++) {
                            String contactName = customerContactinfoDTOList.get(i).getContactName();
                            if (TextUtils.isEmpty(contactName)) {
                                Toast.makeText(this, "请完善所添加联系人姓名", Toast.LENGTH_SHORT).show();
                                // Every early return tracks the click itself, because returning
                                // skips the trackViewOnClick at the end of the method; each click
                                // is still tracked exactly once.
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

                // This second pass runs whether or not a main contact is set. Phone numbers and
                // certificate numbers must be unique across contacts. Set.add returns false on a
                // repeat, so the second contact with the same value aborts the save. Blank values
                // are skipped, so any number of contacts may leave them empty.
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
                    // Gender is checked again here because the first pass runs only when a main
                    // contact is set. The toast names the contact whose gender is missing.
                    if (TextUtils.isEmpty(customerContactinfoDTOList.get(i).getGender())) {
                        ToastUtil.s("请完善联系人" + customerContactinfoDTOList.get(i).getContactName() + "的性别");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                }
                // These checks form one else-if chain, so only the first failing rule shows a
                // toast, and the order here decides which message the user sees. The class is
                // always required. Customer type and class are required only while their layouts
                // are VISIBLE, and the contact name only while reContact is VISIBLE. Gender is
                // required only while sexXing is VISIBLE, and the phone is always validated. The
                // main contact is required only while contactXing is VISIBLE, and at least one
                // intended car model is always needed. Business classification is always required.
                // Enterprise nature is required only for a company. Industry is required for a
                // company, or for a personal customer while industryXing is VISIBLE. The ID type
                // is always required.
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
                        // The type-specific checks come before the emptiness check. For 90711007 a
                        // 10-character number is rejected and a 9-character one passes. An empty
                        // number passes that length test and is then caught by the emptiness check
                        // below.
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
                    }
                }
                break;


            case R.id.tv_all://支出方式
                KeyboardUtils.hideKeyboard(tvAll);
                // Each payment button stores its code and makes itself the only selected, bold
                // option.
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

            case R.id.tv_user_company:                 //企业
                KeyboardUtils.hideKeyboard(tvUserCompany);
                tvPersonal.setSelected(false);
                tvUserCompany.setSelected(true);
                tvUserCompany.setTypeface(Typeface.DEFAULT_BOLD);
                tvPersonal.setTypeface(Typeface.DEFAULT);
                customerType = "15231003";
                // Company selection stores its customer-type code and marks the company-specific
                // fields as required.
                xing.setVisibility(View.VISIBLE);
                industryXing.setVisibility(View.VISIBLE);
                contactXing.setVisibility(View.VISIBLE);
                // Hiding the sex marker turns off the gender rule in the save chain, and showing
                // contactXing makes a main contact mandatory. INVISIBLE keeps the marker's space
                // in the layout, unlike GONE.
                sexXing.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_male://男
                KeyboardUtils.hideKeyboard(tvMale);
                // The three gender buttons are mutually exclusive, and the stored code is what the
                // gender rule in the save chain reads.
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
                // For a personal customer the main-contact rule is switched off and the gender
                // rule switched on. changeIndustryXingVisible decides whether industry stays
                // required, since that rule checks industryXing's visibility.
                xing.setVisibility(View.INVISIBLE);
                changeIndustryXingVisible();
                contactXing.setVisibility(View.INVISIBLE);
                sexXing.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_media_like://     媒体偏好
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
                tvMaritalYes.setSelected(true);
                tvMaritalNo.setSelected(false);
                tvMaritalDivorce.setSelected(false);
                // The three marital buttons are mutually exclusive, and the chosen one is bold.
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
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
