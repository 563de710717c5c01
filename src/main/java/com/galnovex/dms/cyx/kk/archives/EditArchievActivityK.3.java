package com.galnovex.dms.cyx.kk.archives;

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
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.adapters.IntentLevelAdapter;
import com.galnovex.dms.cyx.bean.CustomerByIdBean;
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBean;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.views.MyGridView;

public class EditArchievActivityK extends BaseActivity implements View.OnClickListener, TextWatcher {
	@BindView(R.id.contact_xing)
	TextView contactXing;
	@BindView(R.id.sex_xing)
	TextView sexXing;
	// 用户姓名
	@BindView(R.id.et_user_name)
	EditText etUserName;
	// 手机号码
	@BindView(R.id.et_phone)
	EditText etPhone;
	// 是否购买第一辆车
	@BindView(R.id.tv_first)
	TextView tvFirst;
	// 是否购买第二辆车
	@BindView(R.id.tv_agin)
	TextView tvAgin;
	// 支付方式全款
	@BindView(R.id.tv_all)
	TextView tvAll;
	// 市场竞品
	@BindView(R.id.tv_contest)
	TextView tvContest;
	// 备注
	@BindView(R.id.et_remark)
	EditText etRemark;
	// 购车次数
	@BindView(R.id.tv_buy_num)
	EditText tvBuyNum;
	// 线索等级
	@BindView(R.id.list_level_popup)
	MyGridView listLevelPopup;
	// 女
	@BindView(R.id.tv_female)
	TextView tvFemale;
	// 购车时间下拉框
	@BindView(R.id.tv_buy_time_select)
	TextView tvBuyTimeSelect;
	// 意向级别线性布局
	@BindView(R.id.linearLayout1)
	LinearLayout linearLayout;
	// 已购车信息布局
	@BindView(R.id.ll_buy_car_aready_layout)
	LinearLayout llBuyCarAreadyLayout;
	// 已购车年份输入框
	@BindView(R.id.tv_buy_car_year)
	EditText tvBuyCarYear;
	// 已购车品牌输入框
	@BindView(R.id.tv_buy_car_aready)
	TextView tvBuyCarAready;
	// 购车原因
	@BindView(R.id.tv_buy_car_reason)
	TextView tvBuyCarReason;
	// 公司名称
	@BindView(R.id.et_company_name)
	EditText etCompanyName;
	//		工作单位地址
	@BindView(R.id.et_company_address)
	EditText etCompanyAddress;
	// 家庭地址
	@BindView(R.id.et_address)
	EditText etAddress;
	// 公司类型
	@BindView(R.id.tv_company_type)
	TextView tvCompanyType;
	// 购车用途
	@BindView(R.id.tv_buy_car_use)
	TextView tvBuyCarUse;
	// 购车预算
	@BindView(R.id.tv_budget)
	TextView tvBudget;
	// 行驶里程
	@BindView(R.id.tv_drive_num)
	TextView tvDriveNum;
	//		客户类型
	@BindView(R.id.tv_customer_type)
	TextView tvCustomerType;
	@BindView(R.id.layout_customer_type)
	RelativeLayout layoutCustomerType;
	//		客户分类
	@BindView(R.id.tv_customer_class)
	TextView tvCustomerClass;
	@BindView(R.id.layout_customer_class)
	RelativeLayout layoutCustomerClass;
	private int[] i;
	//		线索来源
	@BindView(R.id.tv_come)
	TextView tvCome;
	//			线索来源备注
	@BindView(R.id.tv_come_remark)
	EditText tvComeRemark;
	//			推荐人
	@BindView(R.id.et_introduce)
	TextView etIntroduce;
	@BindView(R.id.ll_introduce_layout)
	LinearLayout llIntroduceLayout;
	// 兴趣爱好（文本）
	@BindView(R.id.et_other_like)
	EditText etOtherLike;
	@BindView(R.id.tv_class)
	TextView tvClass;
	// 城市
	@BindView(R.id.tv_city)
	TextView tvCity;
	// 饮酒偏好
	@BindView(R.id.tv_drink)
	TextView tvDrink;
	// 兴趣爱好
	@BindView(R.id.tv_hobby)
	TextView tvHobby;
	// 生日
	@BindView(R.id.tv_date_for_birth)
	TextView tvDateForBirth;
	// 教育水平
	@BindView(R.id.tv_education_level)
	TextView tvEducationLevel;
	@BindView(R.id.et_email)
	EditText etEmail;
	@BindView(R.id.et_qq)
	EditText etQq;
	// 家庭人数
	@BindView(R.id.et_number_of_family)
	EditText etNumberOfFamily;
	// 家庭年收入
	@BindView(R.id.tv_family_income)
	TextView tvFamilyIncome;
	// 联系人姓名
	@BindView(R.id.et_contact_name)
	EditText etContactName;
	// 联系人微信
	@BindView(R.id.et_wechat)
	EditText etWechat;
	// 行业分类
	@BindView(R.id.tv_business_classification)
	TextView tvBusinessClassification;
	// 期望提车时间
	@BindView(R.id.tv_hope_time_select)
	TextView tvHopeTimeSelect;
	// 是否有孩子
	@BindView(R.id.tv_children_no)
	TextView tvChildrenNo;
	@BindView(R.id.tv_children_yes)
	TextView tvChildrenYes;

	private IntentLevelAdapter levelAdapter;


	private String openId;
	private String avocation;
	private String province;
	private String city;
	private String area;
	private String educationalLevel;
	private String enterpriseType;
	private String industry;
	private String vipClassCode;
	private String postName;
	private String smokingOrNot;
	private String maritalStatus;
	private String haveChildren;
	private String customerFrom;
	private String mediaLikeCode;
	private String carBudget;
	private String drivingNumber;
	private String liveType;
	private String likeContactWay;
	private String consultant;
	private String businessClassify;

    private String familyIncomeCode;

	// 购车用途
	private String buyCarUse;
	// 饮酒偏好
	private String favoriteDrinks;
	@BindView(R.id.ll_idcard_type)
	LinearLayout llIdcardType;
	@BindView(R.id.ll_user_city)
	LinearLayout llUserCity;
	//证件类型编码
	private String ctCode;
	private String dataType;
	@BindView(R.id.ll_idcard_num_layout)
	LinearLayout llIdcardNumLayout;
	//证件号
	@BindView(R.id.tv_idcard_num)
	EditText tvIdcardNum;
	String gender;
	private String introducCustomerId;

	@SuppressLint("SetTextI18n")
	private void setViewWithByIdData(final CustomerByIdBean.DataBean dataForClueExhibitionBean){
		if (dataForClueExhibitionBean != null) {
			// Name, phone and the three gender options are disabled before their values are set.
			// setText still works on a disabled view, so the record's values show but cannot be
			// edited here.
			etUserName.setEnabled(false);
			etPhone.setEnabled(false);

			tvNo.setEnabled(false);
			tvMale.setEnabled(false);
			tvFemale.setEnabled(false);

			// The ID type and city rows only become clickable once a record has been loaded.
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
				// vipClassCode is assigned only when the record has a value. When it is empty, the
				// check below sees whatever vipClassCode already held.
				tvClass.setText(SqlLiteUtil.getTcNameByCode(EditArchievActivityK.this, dataForClueExhibitionBean.getvSalesPcFlag()));
				vipClassCode = dataForClueExhibitionBean.getvSalesPcFlag();
			}
			// For this class code, both big-customer rows are hidden. Otherwise the type row is
			// shown only when a type code exists, and the class row only when both a type and a
			// class code exist.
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
					// Runs before the class row is made visible, and only when a type code is
					// present, since the class depends on the type.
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
			// An empty gender falls back to 10021003 with tvNo bold. A non-empty code that matches
			// none of the three leaves gender and the selection as they were.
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
				tvCome.setText(dataForClueExhibitionBean.getClueSourceName());
				customerFrom = dataForClueExhibitionBean.getClueSourceId();
				// Contains() is a substring test, so any source name that includes this text shows
				// the introducer row. The label shows the source name while customerFrom keeps the
				// source id.
				if (tvCome.getText().toString().contains("基盘推荐")) {
					llIntroduceLayout.setVisibility(View.VISIBLE);
				} else {
					llIntroduceLayout.setVisibility(View.GONE);
				}
			} else{
				llIntroduceLayout.setVisibility(View.GONE);
			}
			// This loop reads levelBeanList and levelAdapter, so both must be set up before this
			// method runs. There is no break, so setChecked is called once for every entry whose
			// code matches.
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
				// Codes 70151002 and 70151003 show the already-bought layout and copy the kept
				// vehicles. 70151001 hides it. Any other code leaves buyType and the three buttons
				// unchanged.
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
				// Only the listed codes change the selection. Any other code leaves paymentMethod
				// and the three buttons as they were.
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
				} else if (dataForClueExhibitionBean.getPaymentMethod().equals("14261002")) {
					tvStages.setSelected(true);
					tvSome.setSelected(false);
					tvAll.setSelected(false);
					paymentMethod = dataForClueExhibitionBean.getPaymentMethod();
					tvSome.setTypeface(Typeface.DEFAULT_BOLD);
					tvStages.setTypeface(Typeface.DEFAULT);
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
			// The intent car, contact and competitor lists are filled from the record before the
			// intent ids below are copied.
			setIntentCarToList(dataForClueExhibitionBean);
			setContactToList(dataForClueExhibitionBean);
			setCompeteToList(dataForClueExhibitionBean);
			// Each intent id is copied only when non-empty, so an empty value in the record keeps
			// the id already held.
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
				// The label joins names with "-", for example province name "-" city name "-" area
				// name. The three codes are always stored together so they match the label.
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
				// Reached when the province is empty, or when an area is given without a city. All
				// three codes are cleared, but tvCity keeps whatever text it had.
				province = "";
				city = "";
				area = "";
			}
            //客户类型
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getCustomerType())) {
				customerType = dataForClueExhibitionBean.getCustomerType();
				// Code 15231003 shows xing and contactXing and hides sexXing. Code 15231001 does
				// the reverse. INVISIBLE keeps the space of the hidden marker in the layout.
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
				// An empty source id clears dataType. A non-empty one is passed on to decide
				// whether the source can be changed.
				dataType = "";
			} else{
				getClueComeCanClick(dataForClueExhibitionBean.getClueSourceId());
			}
			//购车时间
			//预约日期
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getBookingDate())) {
				// The value must parse as a decimal long. Otherwise NumberFormatException leaves
				// this method, and every field after this point stays unfilled. The same holds for
				// the birthday and the expected date.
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
				// Any non-empty code other than these two selects tvMaritalDivorce.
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
				// Any non-empty code other than 10041001 selects tvSmokeNo.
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
				birthday = dataForClueExhibitionBean.getBirthday();
				// The raw value is kept in birthday; only the view shows the formatted date.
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
						stringBuilder.append(((CustomerInfoDetailBean.DataBean.BuyCarFactorListBean) dataForClueExhibitionBean.getBuyCarFactorList().get(m)).getBasedataName()).append("   ");
						stringBuilderID.append(((CustomerInfoDetailBean.DataBean.BuyCarFactorListBean) dataForClueExhibitionBean.getBuyCarFactorList().get(m)).getBasedataId()).append(",");
					}
				}
                // Names are joined with three spaces each and ids with a trailing comma. For ids 3
                // and 7 the builder holds "3,7,", and split(",") drops the trailing empty piece,
                // giving ["3","7"]. If every entry is null, the builder stays empty and split
                // returns [""], a one-element array.
                tvBuyCarReason.setText(stringBuilder.toString());
				buyCarFactor = stringBuilderID.toString().split(",");
			}
            //证件号
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getCertificateNo())){
				// The ID number row is only ever made visible here, never hidden.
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
            // Assigned even when the record value is empty, so unlike most fields an empty value
            // replaces the previous code. The name lookup uses ContextHelper's context rather than
            // this activity.
            if (!TextUtils.isEmpty(familyIncomeCode)){
            	tvFamilyIncome.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(),familyIncomeCode));
			}
			//联系人姓名
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getContactName())){
				etContactName.setText(dataForClueExhibitionBean.getContactName());
			}
            //联系人微信
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getWechart())){
				// getWechart() is checked before getWechat(). openId is taken only when one of the
				// two is non-empty.
				etWechat.setText(dataForClueExhibitionBean.getWechart());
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
                drivingNumber = dataForClueExhibitionBean.getBuyNum();
			}
            //是否有孩子
			if (!TextUtils.isEmpty(dataForClueExhibitionBean.getHaveChildren())){
                if (dataForClueExhibitionBean.getHaveChildren().equals("10041001")) {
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
				etIntroduce.setText(dataForClueExhibitionBean.getIntroducCustomerName() + "    "+dataForClueExhibitionBean.getIntroducCustomerPhone());
				// The label shows the introducer's name and phone separated by four spaces, while
				// only the id is kept for saving.
				introducCustomerId = dataForClueExhibitionBean.getIntroducCustomerId();
			}
		}
	}

}
