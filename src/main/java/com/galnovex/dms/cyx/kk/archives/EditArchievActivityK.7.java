package com.galnovex.dms.cyx.kk.archives;

import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.google.gson.JsonObject;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.CustomerManagementGWActivityNew;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.CarIdUpdataBean;
import com.galnovex.dms.cyx.bean.CustomerContactBean;
import com.galnovex.dms.cyx.bean.KeepingVehiclesDTOBean;
import com.galnovex.dms.cyx.bean.SelectFailModelDTOBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Edit screen that collects its view fields and stored codes into one update request, after a
 * server pre-check.
 */
public class EditArchievActivityK extends BaseActivity implements View.OnClickListener, TextWatcher {


    @BindView(R.id.et_qq)
    EditText etQq;
    /**
     * 教育程度
     */
    private String educationalLevelName;
    /**
     * 教育程度code
     */
    private String educationalLevel;
    /**
     * 企业性质name
     */
    private String enterpriseTypeName;
    /**
     * 企业性质code
     */
    private String enterpriseType;
    /**
     * 行业名称
     */
    private String industryName;
    /**
     * 行业code
     */
    private String industry;
    /**
     * 职位(岗位)
     */
    private String postName;
    /**
     * 爱喝的酒水
     */
    private String favoriteDrinks;
    /**
     * 爱好
     */
    private String avocation;
    private String drivingNumber;
    private String buyCarUseName;
    private String buyCarUse;
    @BindView(R.id.tv_idcard_num)
    EditText tvIdcardNum;
    /**
     * 生日
     */
    @BindView(R.id.tv_date_for_birth)
    TextView tvDateForBirth;
    String gender;
    /**
     * 备注信息
     */
    @BindView(R.id.et_remark)
    EditText etRemark;

    /**
     * 婚姻状况
     */
    private String maritalStatus;
    /**
     * 是否抽烟
     */
    private String smokingOrNot;
    /**
     * 熟人推荐客户编号
     */
    private String introducCustomerId;
    /**
     * 潜客编号
     */
    private String potentialCustomersId;
    /**
     * 购车动机
     */
    private String[] buyCarFactor = {};
    // 生日
    private String birthday = "";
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

    private Intent intent;

    @BindView(R.id.tv_tel)
    EditText tvTel;
    /**
     * 竞争对手信息
     */
    private List<SelectFailModelDTOBean> competitorDTOList = new ArrayList<>();
    /**
     * 保有车辆信息
     */
    private List<KeepingVehiclesDTOBean> keepingVehiclesDTOBeanList = new ArrayList<>();
    private List<CustomerContactBean.DataBean> customerContactinfoDTOList = new ArrayList<>();
    private List<CarIdUpdataBean> carIdUpdataBeanList = new ArrayList<>();
    private String ctCode;
    private String ctName;
    /**
     * 家庭收入
     */
    private String familyIncomeCode;
    /**
     * 媒体偏好
     */
    private String mediaLikeCode;

    private String customerFrom;

    @BindView(R.id.tv_buy_car_aready)
    TextView tvBuyCarAready;
    @BindView(R.id.tv_buy_time_select)
    TextView tvBuyTimeSelect;

    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.et_other_like)
    EditText etOtherLike;
    @BindView(R.id.tv_buy_car_year)
    EditText tvBuyCarYear;
    private String contactName;


    /**
     * 购车预算
     */
    private String carBudget;

    @BindView(R.id.tv_hope_time_select)
    TextView tvHopeTimeSelect;

    @BindView(R.id.tv_buy_num)
    EditText tvBuyNum;
    /**
     * Set to true when a save starts and reset to false only in the update's onError, so it is
     * true while a save is in flight or after one succeeded.
     */
    private boolean rbtSaveAddIsClick = false;


    // 客户类型
    String customerType = "15231001";
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_user_name)
    EditText etUserName;

    /**
     * Starts empty and is sent only while layoutCustomerType is visible.
     */
    private String customerTypeCode = "";

    @BindView(R.id.layout_customer_type)
    RelativeLayout layoutCustomerType;
    @BindView(R.id.layout_customer_class)
    RelativeLayout layoutCustomerClass;
    @BindView(R.id.tv_zdz_buy_car_code)
    TextView tvZdzBuyCarCode;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.tv_come_remark)
    EditText tvComeRemark;
    @BindView(R.id.et_number_of_family)
    EditText etNumberOfFamily;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.layout_zdz_company_name)
    RelativeLayout layoutZdzCompanyName;

    /**
     * These intent fields start as empty strings rather than null, so an unchosen value is sent as
     * "".
     */
    private String intentBrand = "";
    private String intentSeries = "";
    private String intentModel = "";
    private String intentPackage = "";
    private String intentColor = "";
    private String intentLevel = "";
    private String buyType = "";
    private String paymentMethod = "";
    private String customerClassCode = "";//客户级别

    private String vipClassCode;//vip分类代码
    private String remark;
    private String address, openId;
    private String haveChildren;//是否有子女
    private String liveType;//住宅类型
    private String workPlaceType;//单位类型
    private String likeContactWay;//联系方式
    @BindView(R.id.tv_first)
    TextView tvFirst;
    private String waysToRoad;
    private String zdzCompanyId;
    private String taskId;
    /**
     * 商机
     */
    private String businessClassify;

    /**
     * Pre-check before saving: asks the server about an unfinished order for this phone number and
     * businessClassify. The update runs only when the reply's "success" is true; any other reply
     * ends here and nothing is saved.
     */
    private void judgeHaveUnfinishedOrder() {
        // The number is read here for the check and read again in doUpDateAction.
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

    private String mobilePhone;

    /**
     * 更新
     */
    private void doUpDateAction() {
        // The same loading instance is handed to CommonSubscriber below.
        loading.show();
        rbtSaveAddIsClick = true;
        mobilePhone = etPhone.getText().toString().trim();
        address = etAddress.getText().toString().trim();
        remark = etRemark.getText().toString().trim();
        // Falls back to the first listed contact only when no contact name was set; with an empty
        // list contactName is sent unchanged.
        if (TextUtils.isEmpty(contactName) && customerContactinfoDTOList.size() > 0) {
            contactName = customerContactinfoDTOList.get(0).getContactName();
        }
        // With an empty birth date field the previous birthday value is kept, which is "" until
        // one is set.
        if (!TextUtils.isEmpty(tvDateForBirth.getText().toString())) {//生日
            birthday = String.valueOf(getTimeStringNoHour(tvDateForBirth));
        }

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
        // Display names are looked up in the local database from the selected codes, so province,
        // city and area must hold codes, not names.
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
        // The same WeChat text is sent under both openidName and wechart.
        map.put("openidName", etWechat.getText().toString());
        map.put("wechart", etWechat.getText().toString());
        map.put("imChannel", "");
        map.put("passengerFlowInfoId", "");
        map.put("imClueRecordId", "");
        // bookingDate is converted from the displayed text, while boughtCars and boughtCarsAge are
        // sent as typed.
        map.put("bookingDate", CustomerManagementGWActivityNew.getTimeTo(tvBuyTimeSelect.getText().toString()));
        map.put("boughtCars", tvBuyCarAready.getText().toString());
        map.put("boughtCarsAge", tvBuyCarYear.getText().toString());
        map.put("intentDTOList", carIdUpdataBeanList);
        map.put("maritalStatus", maritalStatus);//婚姻状况
        map.put("smokingOrNot", smokingOrNot);//是否抽烟
        map.put("introducCustomerId", introducCustomerId);
        map.put("buyCarFactorList", buyCarFactor);
        map.put("buyCarUse", buyCarUse);
        map.put("buyCarUseName", buyCarUseName);
        map.put("waysToRoad", waysToRoad);
        map.put("ctCode", ctCode);
        map.put("ctName", ctName);

        // The certificateNo key is left out of the map when the field is empty, unlike the other
        // text fields, which are sent as "".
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

        // clear() empties the field's own list, so vehicles entered earlier are gone for any later
        // save from this screen too.
        if (tvFirst.isSelected()) keepingVehiclesDTOBeanList.clear();
        map.put("keepingVehiclesDTOList", keepingVehiclesDTOBeanList);
        map.put("phone", tvTel.getText().toString());
        map.put("consultant", consultant);
        map.put("clueSourceRemark", tvComeRemark.getText().toString());
        // expectedCarDate is "" when no date is chosen; otherwise it is converted the same way as
        // birthday.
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
        // These keys are left out of the request while their rows are hidden, not sent as empty
        // values.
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
                        // Only a true "success" returns a result and closes the screen; any other
                        // reply leaves the screen open.
                        if (s.get("success").getAsBoolean()) {
                            rbtSaveAddIsClick = true;
                            // The result carries a subset of the saved values, with
                            // "allDoneStatus" set to "1" for a completed save.
                            Intent intent = new Intent();
                            intent.putExtra("allDoneStatus", "1");
                            intent.putExtra("address", etAddress.getText().toString());
                            intent.putExtra("birthday", birthday);
                            intent.putExtra("industryType", industry);
                            intent.putExtra("ctCode", ctCode);
                            intent.putExtra("certificateNo", tvIdcardNum.getText().toString());
                            intent.putExtra("buyCarUse", buyCarUse);
                            intent.putExtra("businessClassify", businessClassify);
                            // setResult is called before finish so the caller receives RESULT_OK
                            // with these extras.
                            setResult(RESULT_OK,intent);
                            Toast.makeText(EditArchievActivityK.this, "保存成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rbtSaveAddIsClick = false;
                    }
                });

    }

    private String competitor;

    private String consultant;//接待人员
}
