package com.galnovex.dms.cyx;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.galnovex.dms.cyx.adapters.IntentLevelAdapter;
import com.galnovex.dms.cyx.bean.CustomerByIdBean;
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.MyEditTextForScorllView;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.views.MyGridView;

import java.util.List;

/**
 * Form screen for a customer archive. It handles its own clicks and text changes and fills its
 * fields from a loaded record.
 */
public class AddArchievActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    /** The grid view displaying intent level options. */
    @BindView(R.id.list_level_popup)
    MyGridView listLevelPopup;
    @BindView(R.id.linearLayout1)
    LinearLayout linearLayout;
    /** The adapter used for the intent level grid. */
    private IntentLevelAdapter levelAdapter;

    /**
     * Set only from a record that also carries a WeChat account.
     */
    private String openId;
    private int[] i;

    private String introducCustomerId;
    private String province;
    private String city;
    private String area;
    private String ctCode;
    private String businessClassify;
    private String customerFrom;
    private String maritalStatus;
    private String smokingOrNot;
    private String favoriteDrinks;
    private String avocation;
    private String educationalLevel;
    private String enterpriseType;
    private String industry;
    private String waysToRoad;
    private String drivingNumber;
    private String liveType;
    private String buyCarUse;
    private String haveChildren;
    private String likeContactWay;
    private String postName;

    private String carBudget;

    @BindView(R.id.tv_city)
    TextView tvCity;

    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_agin)
    TextView tvAgin;
    @BindView(R.id.ll_buy_car_aready_layout)
    LinearLayout llBuyCarAreadyLayout;
    @BindView(R.id.tv_all)
    TextView tvAll;

    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_buy_time_select)
    TextView tvBuyTimeSelect;

    @BindView(R.id.tv_come)
    TextView tvCome;
    @BindView(R.id.tv_msg_come)
    TextView tvMsgCome;
    @BindView(R.id.tv_marital_yes)
    TextView tvMaritalYes;
    @BindView(R.id.tv_marital_no)
    TextView tvMaritalNo;
    @BindView(R.id.tv_marital_divorce)
    TextView tvMaritalDivorce;
    @BindView(R.id.tv_drink)
    TextView tvDrink;
    @BindView(R.id.tv_date_for_birth)
    TextView tvDateForBirth;
    @BindView(R.id.tv_buy_car_year)
    MyEditTextForScorllView tvBuyCarYear;
    @BindView(R.id.tv_come_remark)
    MyEditTextForScorllView tvComeRemark;
    @BindView(R.id.ll_idcard_num_layout)
    LinearLayout llIdcardNumLayout;
    @BindView(R.id.tv_idcard_num)
    EditText tvIdcardNum;

    @BindView(R.id.et_contact_name)
    MyEditTextForScorllView etContactName;
    @BindView(R.id.et_user_name)
    MyEditTextForScorllView etUserName;

    @BindView(R.id.tv_buy_car_reason)
    TextView tvBuyCarReason;
    @BindView(R.id.et_wechat)
    MyEditTextForScorllView etWechat;
    @BindView(R.id.et_qq)
    MyEditTextForScorllView etQq;
    @BindView(R.id.et_email)
    MyEditTextForScorllView etEmail;
    @BindView(R.id.tv_family_income)
    TextView tvFamilyIncome;
    @BindView(R.id.et_number_of_family)
    MyEditTextForScorllView etNumberOfFamily;
    @BindView(R.id.et_address)
    MyEditTextForScorllView etAddress;
    @BindView(R.id.et_phone)
    MyEditTextForScorllView etPhone;
    @BindView(R.id.tv_industy)
    TextView tvIndusty;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.tv_education_level)
    TextView tvEducationLevel;
    @BindView(R.id.tv_occupation)
    TextView tvOccupation;
    @BindView(R.id.tv_hobby)
    TextView tvHobby;

    @BindView(R.id.tv_business_classification)
    TextView tvBusinessClassification;
    @BindView(R.id.tv_hope_time_select)
    TextView tvHopeTimeSelect;
    @BindView(R.id.tv_budget)
    TextView tvBudget;
    @BindView(R.id.tv_mag_come_sign)
    TextView tvMagComeSign;
    @BindView(R.id.tv_drive_num)
    TextView tvDriveNum;
    @BindView(R.id.tv_buy_car_use)
    TextView tvBuyCarUse;
    @BindView(R.id.tv_like_contact_type)
    TextView tvLikeContactType;
    @BindView(R.id.tv_children_no)
    TextView tvChildrenNo;
    @BindView(R.id.tv_children_yes)
    TextView tvChildrenYes;
    @BindView(R.id.tv_buy_num)
    MyEditTextForScorllView tvBuyNum;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_introduce)
    TextView etIntroduce;
    @BindView(R.id.tv_idcard_type)
    TextView tvIdcardType;
    @BindView(R.id.tv_buy_car_aready)
    TextView tvBuyCarAready;
    @BindView(R.id.tv_contest)
    TextView tvContest;
    @BindView(R.id.re_contact)
    LinearLayout reContact;

    /**
     * Fills the form from a loaded customer record. A null bean leaves the form untouched. Each
     * field is written only when the record has a value, so a missing value keeps whatever the
     * view and field held before.
     */
    @SuppressLint("SetTextI18n")
    private void setViewWithByIdData(CustomerByIdBean.DataBean itemBean) {
        if (itemBean != null) {
            if (itemBean.getCustomerName() != null) {
                etUserName.setText(itemBean.getCustomerName());
            }
            if (itemBean.getMobilePhone() != null) {
                etPhone.setText(itemBean.getMobilePhone());
                // Once a mobile number is loaded, the field is disabled so that number cannot be
                // edited in this form.
                etPhone.setEnabled(false);
            }
            if (!TextUtils.isEmpty(itemBean.getGender())) {
                // The codes are compared exactly. Any other gender value selects none of the three
                // views and leaves gender unchanged.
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

            if (!TextUtils.isEmpty(itemBean.getClueSourceName())) {
                tvCome.setText(itemBean.getClueSourceName());
                // The label comes from the source name but the stored code comes from the source
                // id. Only the name is checked, so customerFrom can become null while a label is
                // shown.
                customerFrom = itemBean.getClueSourceId();
            }
            if (itemBean.getIntentLevel() != null) {
                intentLevel = itemBean.getIntentLevel();

                // Level "15191008" shows linearLayout and hides the grid. Every other level shows
                // the grid and checks the matching entry.
                if ("15191008".equals(intentLevel)) {
                    linearLayout.setVisibility(View.VISIBLE);
                    listLevelPopup.setVisibility(View.GONE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                    listLevelPopup.setVisibility(View.VISIBLE);

                    // levelBeanList must already be filled here, or no grid entry gets checked.
                    // The loop does not stop at a match, and when no code matches nothing is
                    // checked, although intentLevel still holds the record's code.
                    for (int i = 0; i < levelBeanList.size(); i++) {
                        if (intentLevel.equals(levelBeanList.get(i).getBasedataCode())) {
                            levelAdapter.setChecked(i);
                            levelAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            if (itemBean.getBuyType() != null) {
                // Each branch selects one buy-type view and clears the other two, so at most one
                // stays selected. The first code hides the already-bought section and the other
                // two show it.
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

            if (itemBean.getPaymentMethod() != null) {
                // As with buy type, each branch selects one payment view and clears the other two.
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

            // The intent car list is handed over only when it has at least one entry.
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
            // The intent ids overwrite the current selection only when the record has them, so an
            // empty id keeps the earlier choice.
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

            // Only three code shapes get a label: province alone gives "P", province and city give
            // "P-C", and all three give "P-C-A", each part resolved through SqlLiteUtil. Any other
            // shape, such as an empty province or an area without a city, leaves tvCity as it was.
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
                // The codes are still copied in every branch, even when null or empty, so
                // province, city and area always mirror the record after this block.
                province = itemBean.getProvince();
                city = itemBean.getCity();
                area = itemBean.getArea();
            }

            if (!TextUtils.isEmpty(itemBean.getCustomerType())) {
                customerType = itemBean.getCustomerType();

                // Code "15231003" shows the contact section and relabels the phone, source and
                // gender captions for a contact person. The other two codes hide the section and
                // restore the plain captions. An unknown code changes no view but still sets
                // customerType.
                if (customerType.equals("15231003")) {
                    tvUserCompany.setSelected(true);
                    tvPersonal.setSelected(false);
                    tvUnitAffiliation.setSelected(false);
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
            if (!TextUtils.isEmpty(itemBean.getBookingDate())) {
                // The booking date is read as epoch milliseconds in a string. A non-numeric value
                // makes Long.parseLong throw NumberFormatException, and none of the fields after
                // it get filled.
                tvBuyTimeSelect.setText(DateUtil.longToDateString((Long.parseLong(itemBean.getBookingDate())), "yyyy-MM-dd"));
            }
            if (!TextUtils.isEmpty(itemBean.getBoughtCarsAge())) {
                tvBuyCarYear.setText(itemBean.getBoughtCarsAge());
            }
            if (!TextUtils.isEmpty(itemBean.getBoughtCars())) {
                tvBuyCarAready.setText(itemBean.getBoughtCars());
            }

            if (!TextUtils.isEmpty(itemBean.getBuyCarUse())) {
                // Fields like this one show the name resolved through SqlLiteUtil.getTcNameByCode
                // but store the raw code for later use.
                tvBuyCarUse.setText(SqlLiteUtil.getTcNameByCode(this, itemBean.getBuyCarUse()));
                buyCarUse = itemBean.getBuyCarUse();
            }
            if (!TextUtils.isEmpty(itemBean.getMaritalStatus())) {
                maritalStatus = itemBean.getMaritalStatus();
                // Any marital code other than the first two selects the divorce view.
                if (itemBean.getMaritalStatus().equals("70281001")) {
                    tvMaritalYes.setSelected(true);
                } else if (itemBean.getMaritalStatus().equals("70281002")) {
                    tvMaritalNo.setSelected(true);
                } else {
                    tvMaritalDivorce.setSelected(true);
                }
            }

            if (!TextUtils.isEmpty(itemBean.getSmokingOrNot())) {
                smokingOrNot = itemBean.getSmokingOrNot();
                // Any smoking value other than "10041001" selects the "no" view.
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
                // Same millisecond parsing as the booking date, so a non-numeric birthday throws
                // before the remaining fields are set.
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
            // The names are joined with three spaces for display. The ids are joined with a
            // trailing comma and then split, so ids 3 and 7 give "3,7,", which splits to {"3",
            // "7"}, because String.split drops the trailing empty string.
            if (itemBean.getBuyCarFactorList().size() > 0) {
                StringBuilder builder = new StringBuilder();
                StringBuilder builder2 = new StringBuilder();
                for (int i = 0; i < itemBean.getBuyCarFactorList().size(); i++) {
                    // Each element of getBuyCarFactorList() is cast to
                    // CustomerInfoDetailBean.DataBean.BuyCarFactorListBean, so any other element
                    // type throws ClassCastException here.
                    builder.append(((CustomerInfoDetailBean.DataBean.BuyCarFactorListBean) itemBean.getBuyCarFactorList().get(i)).getBasedataName());
                    builder.append("   ");
                    builder2.append(((CustomerInfoDetailBean.DataBean.BuyCarFactorListBean) itemBean.getBuyCarFactorList().get(i)).getBasedataId());
                    builder2.append(",");
                }
                tvBuyCarReason.setText(builder.toString());
                buyCarFactor = builder2.toString().split(",");
            }
            // The ID number row stays hidden unless the record has a number.
            if (!TextUtils.isEmpty(itemBean.getCertificateNo())) {
                llIdcardNumLayout.setVisibility(View.VISIBLE);
                tvIdcardNum.setText(itemBean.getCertificateNo());
            }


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
            if (!TextUtils.isEmpty(itemBean.getWechart())) {
                etWechat.setText(itemBean.getWechart());
                // openId is taken only when a WeChat account is present, so a record with an
                // openId but no WeChat text leaves openId as it was.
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
                // Same millisecond parsing and NumberFormatException rule as the other dates.
                tvHopeTimeSelect.setText(DateUtil.longToDateString((Long.parseLong(itemBean.getExpectedCarDate())), "yyyy-MM-dd"));
            }
            if (!TextUtils.isEmpty(itemBean.getCarBudget())) {
                tvBudget.setText(SqlLiteUtil.getTcNameByCode(this, itemBean.getCarBudget()));
                carBudget = itemBean.getCarBudget();
            }
            if (!TextUtils.isEmpty(itemBean.getDrivingNumber())) {
                // The resolved name gets the suffix "人" for display, while drivingNumber keeps the
                // raw code.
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
                drivingNumber = itemBean.getBuyNum();
            }
            if (!TextUtils.isEmpty(itemBean.getHaveChildren())) {
                if (itemBean.getHaveChildren().equals("10041001")) {
                    tvChildrenNo.setSelected(true);
                    tvChildrenYes.setSelected(false);
                } else {
                    tvChildrenNo.setSelected(false);
                    tvChildrenYes.setSelected(true);
                }
                haveChildren = itemBean.getHaveChildren();
            }
            if (!TextUtils.isEmpty(itemBean.getClueSourceRemark())) {
                tvComeRemark.setText(itemBean.getClueSourceRemark());
            }
            if (!TextUtils.isEmpty(itemBean.getIntroducCustomerName())) {
                // The introducer is shown as name, four spaces, then phone, and the phone is
                // appended even when it is null. The id is stored only alongside a non-empty name.
                etIntroduce.setText(itemBean.getIntroducCustomerName() + "    " + itemBean.getIntroducCustomerPhone());
                introducCustomerId = itemBean.getIntroducCustomerId();
            }
        }
    }
}
