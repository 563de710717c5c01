package com.galnovex.dms.cyx;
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
import com.galnovex.dms.cyx.bean.CarIdUpdataBean;
import com.galnovex.dms.cyx.bean.CustomerContactBean;
import com.galnovex.dms.cyx.bean.KeepingVehiclesDTOBean;
import com.galnovex.dms.cyx.bean.SelectFailModelDTOBean;
import com.galnovex.dms.cyx.ss.bean.SearchOrderAddBean;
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
 * Edit screen for an existing customer archive. All form fields and the codes chosen on the screen
 * are gathered into one map and posted as a JSON body to update the customer.
 */
public class EditArchievActivityTel extends BaseActivity implements View.OnClickListener, TextWatcher {

    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.tv_idcard_num)
    EditText tvIdcardNum;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_date_for_birth)
    TextView tvDateForBirth;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_other_like)
    EditText etOtherLike;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_zdz_buy_car_code)
    TextView tvZdzBuyCarCode;
    @BindView(R.id.layout_zdz_company_name)
    RelativeLayout layoutZdzCompanyName;
    @BindView(R.id.layout_customer_type)
    RelativeLayout layoutCustomerType;
    @BindView(R.id.layout_customer_class)
    RelativeLayout layoutCustomerClass;
    @BindView(R.id.tv_tel)
    EditText tvTel;
    @BindView(R.id.tv_buy_car_aready)
    TextView tvBuyCarAready;
    @BindView(R.id.tv_buy_car_year)
    EditText tvBuyCarYear;
    @BindView(R.id.tv_buy_time_select)
    TextView tvBuyTimeSelect;
    @BindView(R.id.tv_hope_time_select)
    TextView tvHopeTimeSelect;
    @BindView(R.id.tv_buy_num)
    EditText tvBuyNum;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.et_number_of_family)
    EditText etNumberOfFamily;
    @BindView(R.id.tv_come_remark)
    EditText tvComeRemark;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;




    private Intent intent;
    private String customerClassCode = "";

    private String customerName, mobilePhone, contactName, province, city, area,
            address, customerFrom, intentBrand = "", intentSeries = "",
            intentModel = "", intentPackage = "", intentColor = "", intentLevel = "", paymentMethod = "",
            remark, consultant, isFrom;
    String customerType = "15231001";
    String gender = "10021003";
    private String potentialCustomersId;
    private String taskId;
    private String buyType = "";
    private String birthday;
    private String openId;
    /**
     * Starts as an empty array so buyCarFactorList is sent as an empty list rather than null when
     * nothing was chosen.
     */
    private String buyCarFactor[] = new String[]{};
    private List<SelectFailModelDTOBean> competitorDTOList = new ArrayList<>();

    private String competitor;

    private String customerBusinessId;
    private boolean rbtSaveAddIsClick = false;
    private String customerTypeCode = "";
    private List<KeepingVehiclesDTOBean> keepingVehiclesDTOBeanList = new ArrayList<>();
    private List<CustomerContactBean.DataBean> customerContactinfoDTOList = new ArrayList<>(); //客户联系人信息
    private List<CarIdUpdataBean> carIdUpdataBeanList = new ArrayList<>();

    private String avocation;
    private String businessAnally;
    private String businessClassify;
    private String buyCarUse;
    private String buyCarUseName;
    private String carBudget;
    private String ctCode;
    private String ctName;
    private String drivingNumber;
    private String educationalLevel;
    private String educationalLevelName;
    private String enterpriseType;
    private String enterpriseTypeName;
    private String familyIncomeCode;
    private String favoriteDrinks;
    private String haveChildren;
    private String industry;
    private String industryName;
    private String introducCustomerId;
    private String likeContactWay;
    private String liveType;
    private String maritalStatus;
    private String mediaLikeCode;
    private String postName;
    private String smokingOrNot;
    private String vipClassCode;
    private String waysToRoad;
    private String workPlaceType;
    private String zdzCompanyId;

    /**
     * Checks the typed mobile number against unfinished orders before saving. doUpDateAction runs
     * only when the response reports success; when it does not, nothing more happens here and the
     * edit is not saved.
     */
    private void judgeHaveUnfinishedOrder() {
        mobilePhone=etPhone.getText().toString().trim();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .validateHaveUnfinishedOrder("",businessClassify,mobilePhone)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading,this) {

                    @Override
                    public void onNext(JsonObject object) {
                        if (object.get("success").getAsBoolean()) {
                            doUpDateAction();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void doUpDateAction() {
        loading.show();
        // The flag is raised before the request is sent. It is lowered again only in onError, so a
        // failed save leaves it false and a later save can run.
        rbtSaveAddIsClick=true;
        mobilePhone = etPhone.getText().toString().trim();
        // The first contact's name is used only when contactName is still empty and at least one
        // contact exists. With an empty contact list, contactName stays as it was.
        if (TextUtils.isEmpty(contactName) && customerContactinfoDTOList.size() > 0) {
            contactName = customerContactinfoDTOList.get(0).getContactName();
        }
        customerName = etUserName.getText().toString().trim();

        address = etAddress.getText().toString().trim();

        remark = etRemark.getText().toString().trim();


        // An empty birth-date field is sent as an empty string. Otherwise the shown date is
        // converted by getTimeStringNoHour, and the raw text also goes out as birthdayTime.
        if (TextUtils.isEmpty(tvDateForBirth.getText().toString())) {
            birthday = "";
        } else {
            birthday = String.valueOf(getTimeStringNoHour(tvDateForBirth));
        }

        // The keys are the server's field names. HashMap keeps null values, so fields that were
        // never set are still included in the map with null values.
        Map<String, Object> map = new HashMap<>();

        map.put("buyType", buyType);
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

        // The area, city and province names are looked up from their codes in the local database
        // and sent alongside the codes.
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
        map.put("paymentMethod", paymentMethod);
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
        map.put("bookingDate", CustomerManagementGWActivityNew.
                getTimeTo(tvBuyTimeSelect.getText().toString()));
        map.put("boughtCars", tvBuyCarAready.getText().toString());
        map.put("boughtCarsAge", tvBuyCarYear.getText().toString());
        map.put("intentDTOList", carIdUpdataBeanList);

        map.put("maritalStatus", maritalStatus);
        map.put("smokingOrNot", smokingOrNot);
        map.put("introducCustomerId", introducCustomerId);
        map.put("buyCarFactorList", buyCarFactor);
        map.put("buyCarUse", buyCarUse);
        map.put("buyCarUseName", buyCarUseName);
        map.put("waysToRoad", waysToRoad);
        map.put("ctCode", ctCode);
        map.put("ctName", ctName);
        // certificateNo is added only when an ID number was typed. Unlike most fields, an empty
        // value leaves the key out instead of sending an empty string.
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
        map.put("competitorDTOList", competitorDTOList);

        map.put("customerContactinfoDTOList", customerContactinfoDTOList);

        // Selecting tvFirst empties the kept-vehicle list before sending, so the server receives
        // an empty list. The clear also changes the field itself, so later saves from this screen
        // send no kept vehicles either.
        if (tvFirst.isSelected()) {
            keepingVehiclesDTOBeanList.clear();
        }
        map.put("keepingVehiclesDTOList", keepingVehiclesDTOBeanList);
        map.put("phone", tvTel.getText().toString());
        map.put("consultant", consultant);
        map.put("clueSourceRemark", tvComeRemark.getText().toString());

        // expectedCarDate follows the same rule: an empty string when no date was chosen,
        // otherwise the value from getTimeStringNoHour.
        if (TextUtils.isEmpty(tvHopeTimeSelect.getText().toString())) {

            map.put("expectedCarDate", "");
        } else {
            map.put("expectedCarDate", getTimeStringNoHour(tvHopeTimeSelect));
        }

        map.put("buyNum", tvBuyNum.getText().toString());//购买数量

        map.put("businessClassify", businessClassify);//业务分类
        map.put("carBudget", carBudget);
        map.put("drivingNumber", drivingNumber);
        map.put("haveChildren", haveChildren);
        map.put("liveType", liveType);
        map.put("workPlaceType", workPlaceType);
        map.put("likeContactWay", likeContactWay);

        map.put("businessAnaly", businessAnally);
        map.put("vSalesPcFlag", vipClassCode);
        // The big-customer type, class and purchase keys are sent only while their layouts are
        // visible. When a layout is hidden, its key is left out of the map entirely rather than
        // sent empty, so any code still held in the field does not reach the server.
        if (layoutCustomerType.getVisibility()==View.VISIBLE){
            map.put("bigCustomerType", customerTypeCode);
        }
        if (layoutCustomerClass.getVisibility()==View.VISIBLE){
            map.put("bigCustomerClassify", customerClassCode);
        }
        if (layoutZdzCompanyName.getVisibility() == View.VISIBLE) {
            map.put("generalApplicationId", zdzCompanyId);
            map.put("purchaseCode", tvZdzBuyCarCode.getText().toString());
        }
        map.put("vworkcompany",etCompanyName.getText().toString());
        map.put("vgroupaddress",etCompanyAddress.getText().toString());
        map.put("vhabbydesc",etOtherLike.getText().toString());
        map.put("vInoutFlag","95130003");
        map.put("vMedia",mediaLikeCode);
        map.put("familyInCome",familyIncomeCode);


        Log.e("updateParams", map.toString());


        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .upDateCusInfo(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading,this) {

                    @Override
                    public void onNext(JsonObject object) {
                        // On success this screen closes. When it was opened from a detail screen,
                        // that screen is also closed through its static instance, so the user
                        // returns past it.
                        if (object.get("success").getAsBoolean()) {
                            rbtSaveAddIsClick = true;
                            if (isFrom.equals("CustomerInfoDetailActivityConsultantTel")) {
                                finish();
                                CustomerInfoDetailActivityConsultantTel.instance.finish();
                            } else if (isFrom.equals("CustomerInfoDetailActivity")) {
                                finish();
                                CustomerInfoDetailActivity.instance.finish();
                            } else if (isFrom.equals("CustomerInfoDetailTelManagerActivity")) {
                                finish();
                                CustomerInfoDetailTelManagerActivity.instance.finish();
                            } else if ("EditSaleOrderActivity".equals(isFrom)) {
                                SearchOrderAddBean bean = new SearchOrderAddBean("", etUserName.getText().toString(),
                                        etPhone.getText().toString(), ctCode, tvIdcardNum.getText().toString(),
                                        "", "", customerBusinessId + "", birthday, industry);
                                // This local Intent hides the intent field; the result is built on
                                // a new object.
                                Intent intent = new Intent();
                                intent.putExtra("searchOrderEdit", bean);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else if ("AddArchievActivity".equals(isFrom)) {
                                finish();
                                AddArchievActivity.instance.finish();
                            } else {
                                finish();
                            }

                            Toast.makeText(EditArchievActivityTel.this, "保存成功", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Lowering the flag after a failure allows the save to be retried.
                        super.onError(e);
                        rbtSaveAddIsClick = false;
                    }
                });

    }

}
