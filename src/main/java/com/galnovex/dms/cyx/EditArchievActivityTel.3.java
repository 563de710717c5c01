package com.galnovex.dms.cyx;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.galnovex.dms.cyx.adapters.IntentLevelAdapter;
import com.galnovex.dms.cyx.bean.CustomerByIdBean;
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBean;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.views.MyGridView;
import com.galnovex.dms.cyx.views.MyListView;

public class EditArchievActivityTel extends BaseActivity implements View.OnClickListener, TextWatcher {

    private String area;
    private String avocation;
    private String businessAnally;
    private String businessClassify;
    private String buyCarUse;
    private String carBudget;
    private String city;
    private String consultant;
    @BindView(R.id.contact_xing)
    TextView contactXing;
    private String ctCode;
    private String customerFrom;
    private String dataType;
    private String drivingNumber;
    private String educationalLevel;
    private String enterpriseType;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_contact_name)
    EditText etContactName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_introduce)
    TextView etIntroduce;
    @BindView(R.id.et_number_of_family)
    EditText etNumberOfFamily;
    @BindView(R.id.et_other_like)
    EditText etOtherLike;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    private String familyIncomeCode;
    private String favoriteDrinks;
    private String haveChildren;
    private int[] i;
    private String industry;
    @BindView(R.id.industry_xing)
    TextView industryXing;
    private String introducCustomerId;
    @BindView(R.id.layout_customer_class)
    RelativeLayout layoutCustomerClass;
    @BindView(R.id.layout_customer_type)
    RelativeLayout layoutCustomerType;
    private IntentLevelAdapter levelAdapter;
    private String likeContactWay;
    @BindView(R.id.linearLayout1)
    LinearLayout linearLayout;
    @BindView(R.id.list_level_popup)
    MyGridView listLevelPopup;
    private String liveType;
    @BindView(R.id.ll_idcard_num_layout)
    LinearLayout llIdcardNumLayout;
    @BindView(R.id.ll_introduce_layout)
    LinearLayout llIntroduceLayout;
    @BindView(R.id.lv_car_aready_select)
    MyListView lvCarAreadySelect;
    private String maritalStatus;
    private String mediaLikeCode;
    private String openId;
    private String postName;
    private String province;
    @BindView(R.id.sex_xing)
    TextView sexXing;
    private String smokingOrNot;
    @BindView(R.id.tv_agin)
    TextView tvAgin;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_budget)
    TextView tvBudget;
    @BindView(R.id.tv_business_alis)
    TextView tvBusinessAlis;
    @BindView(R.id.tv_business_classification)
    TextView tvBusinessClassification;
    @BindView(R.id.tv_buy_car_aready)
    TextView tvBuyCarAready;
    @BindView(R.id.tv_buy_car_reason)
    TextView tvBuyCarReason;
    @BindView(R.id.tv_buy_car_use)
    TextView tvBuyCarUse;
    @BindView(R.id.tv_buy_car_year)
    EditText tvBuyCarYear;
    @BindView(R.id.tv_buy_num)
    EditText tvBuyNum;
    @BindView(R.id.tv_buy_time_select)
    TextView tvBuyTimeSelect;
    @BindView(R.id.tv_children_no)
    TextView tvChildrenNo;
    @BindView(R.id.tv_children_yes)
    TextView tvChildrenYes;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_come)
    TextView tvCome;
    @BindView(R.id.tv_come_remark)
    EditText tvComeRemark;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.tv_contest)
    TextView tvContest;
    @BindView(R.id.tv_customer_class)
    TextView tvCustomerClass;
    @BindView(R.id.tv_customer_type)
    TextView tvCustomerType;
    @BindView(R.id.tv_date_for_birth)
    TextView tvDateForBirth;
    @BindView(R.id.tv_drink)
    TextView tvDrink;
    @BindView(R.id.tv_drive_num)
    TextView tvDriveNum;
    @BindView(R.id.tv_education_level)
    TextView tvEducationLevel;
    @BindView(R.id.tv_family_income)
    TextView tvFamilyIncome;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_hobby)
    TextView tvHobby;
    @BindView(R.id.tv_hope_time_select)
    TextView tvHopeTimeSelect;
    @BindView(R.id.tv_idcard_num)
    EditText tvIdcardNum;
    private String vipClassCode;
    private String waysToRoad;

    @SuppressLint("SetTextI18n")
    private void setViewWithByIdData(CustomerByIdBean.DataBean customerById) {
        if (customerById != null) {

            // The business analysis value is a comma-separated list of codes. Each code is turned
            // into its name and the names are joined with commas in the same order, e.g. "A,B"
            // shows as name(A),name(B). The field keeps the raw code string.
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
                // An empty value only clears the hint. The businessAnally field keeps whatever it
                // held before.
                tvBusinessAlis.setHint("");
            }
            // Copied without a check, so the consultant can become null.
            consultant = customerById.getConsultant();
            //单位名称
            etCompanyName.setText(customerById.getVworkcompany());
            //单位地址
            etCompanyAddress.setText(customerById.getVgroupaddress());
            etOtherLike.setText(customerById.getVhabbydesc());

            //vip标签
            if (!TextUtils.isEmpty(customerById.getvSalesPcFlag())) {
                // vipClassCode changes only when the record has a flag. Without one, the check
                // below tests the value left from before.
                tvClass.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityTel.this,customerById.getvSalesPcFlag()));
                vipClassCode = customerById.getvSalesPcFlag();
            }
            // For this VIP code both customer type and customer class rows are hidden. Otherwise a
            // row is shown only when its value is present, and the class row also needs a type
            // value.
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
                        // Runs before the class row is shown so the class choices match the type
                        // code just stored.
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
                etPhone.setText(customerById.getMobilePhone());
                // Once a mobile number comes from the record it can no longer be edited. The check
                // is for null only, so an empty string also locks the field.
                etPhone.setEnabled(false);

            }

            //性别
            if (!TextUtils.isEmpty(customerById.getGender())) {
                // Only these three gender codes are recognised. Any other code leaves gender and
                // the selection state as they were. The chosen option is bold and the other two
                // use the default typeface.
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
                // The label shows the source name but customerFrom stores the source id.
                tvCome.setText(customerById.getClueSourceName());
                customerFrom = customerById.getClueSourceId();
                // The introducer section is shown only when the source name contains this text. It
                // is hidden in every other case, including an empty name.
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
                // This needs levelBeanList and levelAdapter to be filled before the call. For
                // every level except "15191008" the grid is shown and the first item whose code
                // matches is checked. If nothing matches, nothing is checked. For that one code,
                // linearLayout is shown instead.
                intentLevel = customerById.getIntentLevel();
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
                // A first purchase hides the already-owned car list. The other two buy types fill
                // it from the record's kept vehicles.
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
                } else if (customerById.getPaymentMethod().equals("14261002")) {
                    tvStages.setSelected(true);
                    tvSome.setSelected(false);
                    tvAll.setSelected(false);
                    paymentMethod = customerById.getPaymentMethod();

                    tvSome.setTypeface(Typeface.DEFAULT_BOLD);
                    tvStages.setTypeface(Typeface.DEFAULT);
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
                // The intent ids below change only when non-empty, so ids already chosen survive a
                // record without them.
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
                // Copied as it comes, so city and area may be null or empty here.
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

            if (!TextUtils.isEmpty(customerById.getCustomerType())) {
                customerType = customerById.getCustomerType();
                // For this type the required markers for the name, contact and industry fields are
                // shown and the sex marker is hidden. INVISIBLE keeps the marker's space in the
                // layout.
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
                    // Here the markers are the reverse of the company case. Whether the industry
                    // marker shows is left to changeIndustryXingVisible.
                    xing.setVisibility(View.INVISIBLE);
                    contactXing.setVisibility(View.INVISIBLE);
                    sexXing.setVisibility(View.VISIBLE);
                    changeIndustryXingVisible();
                }
            }


            // An empty clue source id clears dataType. Otherwise getClueComeCanClick works from
            // the id.
            if (TextUtils.isEmpty(customerById.getClueSourceId())) {
                dataType = "";
            } else {
                getClueComeCanClick(customerById.getClueSourceId());
            }

            //时间
            if (!TextUtils.isEmpty(customerById.getBookingDate())) {
                // The booking date arrives as a decimal millisecond string. Long.parseLong throws
                // NumberFormatException on anything else, including surrounding spaces.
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
                // Any marital code other than these two selects the third option.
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
                // Any value other than "10041001" selects the no option.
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
                // Same parsing rule as the booking date. The value must be a plain decimal long.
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
            // getBuyCarFactorList() is dereferenced directly, so the record must provide a list.
            // Null entries are skipped. Each entry is cast to the detail bean's factor type, and
            // any other type throws ClassCastException.
            if (customerById.getBuyCarFactorList().size() > 0) {

                StringBuilder buyCarFactor1 = new StringBuilder();
                StringBuilder buyCarFactor2 = new StringBuilder();
                for (int i = 0; i < customerById.getBuyCarFactorList().size(); i++) {
                    if (customerById.getBuyCarFactorList().get(i) != null) {
                        // Names are joined with three spaces for display. Ids are joined with a
                        // trailing comma, e.g. ids 5 and 7 give "5,7,".
                        buyCarFactor1.append(((CustomerInfoDetailBean.DataBean.BuyCarFactorListBean) customerById.getBuyCarFactorList().get(i)).getBasedataName()).append("   ");
                        buyCarFactor2.append(((CustomerInfoDetailBean.DataBean.BuyCarFactorListBean) customerById.getBuyCarFactorList().get(i)).getBasedataId()).append(",");
                    }
                }
                tvBuyCarReason.setText(buyCarFactor1.toString());
                // String.split drops trailing empty strings, so "5,7," becomes ["5","7"] with no
                // empty last element.
                buyCarFactor = buyCarFactor2.toString().split(",");
            }
            //证件号码
            if (!TextUtils.isEmpty(customerById.getCertificateNo())) {
                // The id-number row is shown only when a number is present. An empty number leaves
                // the row's visibility as it was.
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
                // Same parsing rule as the booking date.
                tvHopeTimeSelect.setText(DateUtil.longToDateString(Long.parseLong(customerById.getExpectedCarDate()), "yyyy-MM-dd"));
            }

            //购车预算
            if (!TextUtils.isEmpty(customerById.getCarBudget())) {
                tvBudget.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityTel.this,customerById.getCarBudget()));
                carBudget = customerById.getCarBudget();
            }

            //购车驾驶人数
            if (!TextUtils.isEmpty(customerById.getDrivingNumber())) {
                // The driving-number name is shown with a "人" suffix, while the field stores only
                // the code.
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
                drivingNumber = customerById.getBuyNum();
            }
            //是否有小孩
            if (!TextUtils.isEmpty(customerById.getHaveChildren())) {
                // Uses the same code as the smoking check for the yes option. Any other value
                // selects no.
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
                // Name and phone are shown together, separated by four spaces. The introducer id
                // is kept in its own field for saving.
                etIntroduce.setText(customerById.getIntroducCustomerName() + "    " + customerById.getIntroducCustomerPhone());
                introducCustomerId = customerById.getIntroducCustomerId();
            }


        }
    }

}
