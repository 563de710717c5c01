package com.galnovex.dms.cyx;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.galnovex.cyximextendlib.core.bean.im.ChatUserInfoDataBean;
import com.galnovex.dms.cyx.adapters.IntentLevelAdapter;
import com.galnovex.dms.cyx.bean.CustomerByIdBean;
import com.galnovex.dms.cyx.bean.CustomerContactBean;
import com.galnovex.dms.cyx.bean.DoNewSaveBean;
import com.galnovex.dms.cyx.bean.IntentLevelBean;
import com.galnovex.dms.cyx.bean.ReceptionBean;
import com.galnovex.dms.cyx.ss.bean.GetIntentionSearchMoreData;
import com.galnovex.dms.cyx.ss.bean.IntentionSearchBean;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.MyEditTextForScorllView;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.views.MyGridView;
import com.galnovex.dms.cyx.views.MyListView;
import java.util.ArrayList;
import java.util.List;

/**
 * This screen adds a prospective customer. It prefills the form from whichever screen opened it,
 * as named by the isFrom extra. Each source passes its data under its own keys and types.
 */
public class AddArchievActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    public static AddArchievActivity instance;
    @BindView(R.id.rbt_save_add)
    TextView rbtSaveAdd;
    @BindView(R.id.tv_user_company)
    TextView tvUserCompany;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.tv_unit_affiliation)
    TextView tvUnitAffiliation;
    /**
     * The default customer type is the code paired with tvPersonal in the JiPanIndexActivity
     * branch.
     */
    String customerType = "15231001";
    @BindView(R.id.et_user_name)
    MyEditTextForScorllView etUserName;
    @BindView(R.id.et_contact_name)
    MyEditTextForScorllView etContactName;

    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.et_phone)
    MyEditTextForScorllView etPhone;
    /**
     * gender stays "" until a source branch assigns it.
     */
    String gender = "";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_idcard_type)
    TextView tvIdcardType;
    @BindView(R.id.tv_idcard_num)
    EditText tvIdcardNum;
    @BindView(R.id.et_address)
    MyEditTextForScorllView etAddress;
    @BindView(R.id.list_level_popup)
    MyGridView listLevelPopup;
    @BindView(R.id.lv_car_select)
    MyListView lvCarSelect;
    @BindView(R.id.et_add_contact)
    TextView etAddContact;
    @BindView(R.id.re_contact)
    LinearLayout reContact;
    private List<CustomerContactBean.DataBean> customerContactinfoDTOList = new ArrayList<>();
    @BindView(R.id.ll_car_layout)
    LinearLayout llCarLayout;
    @BindView(R.id.ll_wsl_drive_layout)
    LinearLayout llWslDriveLayout;
    private IntentionSearchBean.DataBean.OutputReceptionistDTOBean reception;
    private GetIntentionSearchMoreData.DataBean.OutputReceptionistDTOBean.RecordsBeanXXX receptionSecond;
    private DoNewSaveBean.DataBean doNewSaveBean;
    private ReceptionBean.DataBean.RecordsBean consultantFragment;
    private String operateType;
    private ChatUserInfoDataBean chatUserInfoDataEntity;
    private String isFrom;
    private String imClueRecordId;
    private String brandId;
    private String openId;
    private String carTypeId;
    private String carserialId;
    private String imChanel;
    private String customerFrom;
    @BindView(R.id.ll_add_car_type)
    LinearLayout llAddCarType;

    private IntentLevelAdapter levelAdapter;
    private List<IntentLevelBean.DataBean> levelBeanList = new ArrayList<>();
    @BindView(R.id.tv_come)
    TextView tvCome;
    @BindView(R.id.et_remark)
    EditText etRemark;
    private Bundle mBundle;
    private int passengerFlowId;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_some)
    TextView tvSome;
    @BindView(R.id.tv_stages)
    TextView tvStages;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_agin)
    TextView tvAgin;
    @BindView(R.id.tv_repalce)
    TextView tvRepalce;
    @BindView(R.id.tv_smoke_yes)
    TextView tvSmokeYes;
    @BindView(R.id.tv_smoke_no)
    TextView tvSmokeNo;
    @BindView(R.id.tv_marital_yes)
    TextView tvMaritalYes;
    @BindView(R.id.tv_marital_no)
    TextView tvMaritalNo;
    @BindView(R.id.tv_marital_divorce)
    TextView tvMaritalDivorce;
    @BindView(R.id.et_number_of_family)
    MyEditTextForScorllView etNumberOfFamily;
    @BindView(R.id.tv_drink)
    TextView tvDrink;
    @BindView(R.id.tv_hobby)
    TextView tvHobby;
    @BindView(R.id.tv_occupation)
    TextView tvOccupation;
    @BindView(R.id.tv_family_income)
    TextView tvFamilyIncome;
    private String maritalStatus;
    private String smokingOrNot;
    private String remark;
    private String avocation;
    private String postName;
    private String favoriteDrinks;
    private String familyIncomeCode;
    private String ctCode;
    private String ctName;
    @BindView(R.id.tv_date_for_birth)
    TextView tvDateForBirth;
    @BindView(R.id.aaa_tv_voice_convert)
    TextView aaaVoiceConvert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_archiev_activity);
        mBundle = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras. Every caller must therefore
        // pass at least one extra, or this line fails.
        isFrom=mBundle.getString("isFrom");
        // Views are bound here, and every use of a bound field must come after this call.
        ButterKnife.bind(this);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));//设置状态栏的背景颜色
        UIUtils.setStatusBarFontColor(this, true);
        // The static reference is set only after binding, so anything reaching the activity
        // through it sees bound views.
        instance = this;
        listLevelPopup.setVisibility(View.VISIBLE);
        // The grid is shown with an adapter over levelBeanList before getIntentLevel runs.
        levelAdapter = new IntentLevelAdapter(levelBeanList, this);
        listLevelPopup.setAdapter(levelAdapter);
        llWslDriveLayout.setVisibility(View.GONE);
        aaaVoiceConvert.setVisibility(View.VISIBLE);
        tvTitle.setText("新增潜客");
        getIntentLevel();
        initListener();
        // The car-selection list and add-car row are hidden, and the car block itself is shown.
        lvCarSelect.setVisibility(View.GONE);
        llAddCarType.setVisibility(View.GONE);
        llCarLayout.setVisibility(View.VISIBLE);

        // The conversation source reads its data from mBundle and takes only a clue source, with
        // no customer details. chatUserInfoData must be present, because getOpenid is called on it
        // directly.
        if (!TextUtils.isEmpty(isFrom)&&isFrom.equals("ConversationActivity")){
            imChanel = mBundle.getString("imChanel");
            chatUserInfoDataEntity = (ChatUserInfoDataBean) mBundle.getSerializable("chatUserInfoData");
            openId = chatUserInfoDataEntity.getOpenid();
            imClueRecordId = String.valueOf(chatUserInfoDataEntity.getImClueRecordId());
            imClueRecordId = String.valueOf(chatUserInfoDataEntity.getImClueRecordId());
            // Bundle.getInt returns 0 when the key is absent, so a missing clueId gives
            // customerFrom the value "0" rather than null.
            customerFrom=String.valueOf(mBundle.getInt("clueId"));
            // These three fields change only when the extra is non-empty. Otherwise they stay
            // null.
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
            tvCome.setText(clueName);
        }else{
            // isFrom is read again from the intent extras, so it holds the same value as before.
            // It must be non-null here because equals is called on it directly.
            isFrom = getIntent().getStringExtra("isFrom");
            if (isFrom.equals("ConsultantEHFragment")) {
                consultantFragment = (ReceptionBean.DataBean.RecordsBean) getIntent().getSerializableExtra("data");
                // passengerFlowId is set only by the three reception sources. For every other
                // source it keeps the int default of 0.
                passengerFlowId=consultantFragment.getId();
                if (!TextUtils.isEmpty(consultantFragment.getCustomerName())) {
                    etUserName.setText(consultantFragment.getCustomerName());
                }
                if (!TextUtils.isEmpty(consultantFragment.getGender())) {
                    // Only this source keeps the raw gender code. Any code other than the two
                    // known ones selects tvNo instead of falling back to male.
                    gender = consultantFragment.getGender();
                    if (consultantFragment.getGender().equals("10021001")) {
                        tvMale.setSelected(true);
                    } else if (consultantFragment.getGender().equals("10021002")) {
                        tvFemale.setSelected(true);
                    } else {
                        tvNo.setSelected(true);
                    }
                } else {
                    // An empty gender defaults to male, and gender is set to the code paired with
                    // tvMale.
                    tvMale.setSelected(true);
                    gender = "10021001";
                }
                if (!TextUtils.isEmpty(consultantFragment.getMobilePhone())) {
                    etPhone.setText(consultantFragment.getMobilePhone());
                    // A phone number taken from the source locks the field against editing. An
                    // empty number leaves it editable.
                    etPhone.setEnabled(false);
                }
                // The check is on the clue source code, but the label shows the clue source name.
                // customerFrom stores the code.
                if (!TextUtils.isEmpty(consultantFragment.getClueSources())) {
                    tvCome.setText(consultantFragment.getClueSourcesName());
                    customerFrom = consultantFragment.getClueSources();
                }

                List<ReceptionBean.DataBean.RecordsBean.IntentDTOListBean> intentCarList = consultantFragment.getIntentDTOList();
                List<CustomerByIdBean.DataBean.IntentDTOListBean> intentDTOList = new ArrayList<>();
                // intentCarList must be non-null for this loop. An empty list passes an empty
                // intentDTOList to setIntentCarToList.
                for (ReceptionBean.DataBean.RecordsBean.IntentDTOListBean intentCarListBean : intentCarList) {
                    CustomerByIdBean.DataBean.IntentDTOListBean intentDTOListBean = new CustomerByIdBean.DataBean.IntentDTOListBean();
                    // This joins brand, series, model, package and colour names with single
                    // spaces, e.g. "A B C D E". Java string concatenation writes a null name as
                    // "null".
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
                setIntentCarToList(intentDTOList);
            } else if (isFrom.equals("AddCustomerGWActivity")) {
                doNewSaveBean = (DoNewSaveBean.DataBean) getIntent().getSerializableExtra("dataBean");

                if (!TextUtils.isEmpty(doNewSaveBean.getCustomerName())) {
                    etUserName.setText(doNewSaveBean.getCustomerName());
                }
                if (!TextUtils.isEmpty(doNewSaveBean.getGender())) {
                    // Codes other than the two known ones are stored as male, so gender always
                    // holds one of the two codes.
                    if (doNewSaveBean.getGender().equals("10021001")) {
                        tvMale.setSelected(true);
                        gender = "10021001";
                    } else if (doNewSaveBean.getGender().equals("10021002")) {
                        tvFemale.setSelected(true);
                        gender = "10021002";
                    } else {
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
                 reception = (IntentionSearchBean.DataBean.OutputReceptionistDTOBean) getIntent().getSerializableExtra("data");
                 passengerFlowId=reception.getId();
                if (!TextUtils.isEmpty(reception.getCustomerName())) {
                    etUserName.setText(reception.getCustomerName());
                }
                // Here the source gives gender as a number, compared against the int form of the
                // same two codes. Any other value counts as male.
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
                // operateType is set only for this source. It stays null for all the others.
                operateType = "6";
                // This is an unchecked cast. The extra must be a serialized list of
                // CustomerContactBean.DataBean.
                customerContactinfoDTOList = (List<CustomerContactBean.DataBean>) getIntent().getSerializableExtra("customerContactInfoDTOList");
                // This overwrites the default customerType. If the extra is absent it becomes
                // null, matches neither code below, and falls into the user-company branch.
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
                    tvPersonal.setSelected(false);
                    tvUserCompany.setSelected(true);
                    tvUnitAffiliation.setSelected(false);
                    tvPersonal.setTypeface(Typeface.DEFAULT);
                    tvUnitAffiliation.setTypeface(Typeface.DEFAULT);
                    tvUserCompany.setTypeface(Typeface.DEFAULT_BOLD);
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("companyName"))) {
                        etUserName.setText(getIntent().getStringExtra("companyName"));
                    }
                    // Only the user-company type fills the contact name, and it does so even when
                    // the extra is empty.
                    etContactName.setText(getIntent().getStringExtra("contactName"));
                }
                if (!TextUtils.isEmpty(getIntent().getStringExtra("mobilePhone"))) {
                    etPhone.setText(getIntent().getStringExtra("mobilePhone"));
                    etPhone.setEnabled(false);
                }
                etAddContact.setText(getIntent().getStringExtra("linkMan"));
                // This replaces the initial "" with the extra. When the extra is absent, gender
                // becomes null and no gender tab is selected.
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
                ctCode = getIntent().getStringExtra("ctCode");
                etAddress.setText(getIntent().getStringExtra("address"));
                // The ID type label is filled only for a non-empty ctCode. ctName keeps the
                // looked-up name.
                if (!TextUtils.isEmpty(ctCode)) {
                    ctName = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), ctCode);
                    tvIdcardType.setText(ctName);
                }
                if (!TextUtils.isEmpty(getIntent().getStringExtra("ctCodeNumber"))) {
                    tvIdcardNum.setText(getIntent().getStringExtra("ctCodeNumber"));
                    // A prefilled ID number is made non-focusable, so the user cannot edit it.
                    tvIdcardNum.setFocusable(false);
                    tvIdcardNum.setFocusableInTouchMode(false);
                }
                if (!TextUtils.isEmpty(getIntent().getStringExtra("dateOfBirth"))) {
                    // The dateOfBirth extra must parse as a long, or Long.valueOf throws
                    // NumberFormatException. It is shown in yyyy-MM-dd form.
                    String date = DateUtil.longToDateString(Long.valueOf(getIntent().getStringExtra("dateOfBirth")), "yyyy-MM-dd");
                    tvDateForBirth.setText(date);
                }
                // The code fields keep the raw codes from the intent, while the views show names
                // looked up through SqlLiteUtil.getTcNameByCode.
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
                smokingOrNot = getIntent().getStringExtra("smokingOrNot");
                // Only the two known smoking codes change the tabs. Any other value leaves both
                // tabs as they were.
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
                maritalStatus = getIntent().getStringExtra("maritalStatus");
                // Only the three known marital codes change the tabs. Any other value leaves all
                // three as they were.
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
        // This runs after every source branch, so the personal tab always ends selected and bold
        // and the user-company tab unselected, whatever customerType the JiPanIndexActivity branch
        // chose. tvUnitAffiliation keeps whatever state the branch left it in.
        tvUserCompany.setSelected(false);
        tvPersonal.setSelected(true);
        tvPersonal.setTypeface(Typeface.DEFAULT_BOLD);
        tvUserCompany.setTypeface(Typeface.DEFAULT);
        reContact.setVisibility(View.GONE);
        // The purchase-need and payment tabs below are cleared for every source, so the user
        // starts with none selected.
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


}
