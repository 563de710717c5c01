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
import com.galnovex.dms.cyx.ss.bean.AddClueBackBeanSearch;
import com.galnovex.dms.cyx.ss.bean.SearchOrderAddBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.MyEditTextForScorllView;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen that collects a new potential customer's profile and posts it to inserPotentCus; what
 * happens after a save depends on isFrom and on whether rbtSaveAdd is selected.
 */
public class AddArchievActivity extends BaseActivity implements View.OnClickListener, TextWatcher {


    @BindView(R.id.tv_zdz_buy_car_code)
    TextView tvZdzBuyCarCode;
    @BindView(R.id.et_user_name)
    MyEditTextForScorllView etUserName;

    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.et_number_of_family)
    MyEditTextForScorllView etNumberOfFamily;
    @BindView(R.id.et_email)
    MyEditTextForScorllView etEmail;
    @BindView(R.id.et_wechat)
    MyEditTextForScorllView etWechat;
    @BindView(R.id.et_address)
    MyEditTextForScorllView etAddress;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_buy_car_year)
    MyEditTextForScorllView tvBuyCarYear;

    @BindView(R.id.et_other_like)
    EditText etOtherLike;
    @BindView(R.id.et_phone)
    MyEditTextForScorllView etPhone;
    @BindView(R.id.tv_tel)
    MyEditTextForScorllView tvTel;
    @BindView(R.id.et_qq)
    MyEditTextForScorllView etQq;
    @BindView(R.id.tv_date_for_birth)
    TextView tvDateForBirth;
    @BindView(R.id.rbt_save_add)
    TextView rbtSaveAdd;
    @BindView(R.id.tv_buy_time_select)
    TextView tvBuyTimeSelect;
    @BindView(R.id.tv_hope_time_select)
    TextView tvHopeTimeSelect;

    @BindView(R.id.tv_buy_num)
    MyEditTextForScorllView tvBuyNum;
    @BindView(R.id.tv_come_remark)
    MyEditTextForScorllView tvComeRemark;
    @BindView(R.id.tv_idcard_num)
    EditText tvIdcardNum;
    @BindView(R.id.layout_zdz_company_name)
    RelativeLayout layoutZdzCompanyName;
    @BindView(R.id.layout_customer_type)
    RelativeLayout layoutCustomerType;
    @BindView(R.id.layout_customer_class)
    RelativeLayout layoutCustomerClass;

    @BindView(R.id.tv_buy_car_aready)
    TextView tvBuyCarAready;
    /**
     * Default customer type code; it is sent unchanged unless something else reassigns it.
     */
    String customerType = "15231001";
    private String customerClassCode = "";
    private String customerTypeCode;
    private String customerFrom;
    private String remark;
    String gender = "";
    private String intentBrand = "";
    private String intentSeries = "";
    private String intentModel = "";
    private String intentPackage = "";
    private String intentColor = "";
    private String intentLevel = "";
    private String buyType = "";
    private String paymentMethod = "";
    private String contactName;
    private String mobilePhone;
    private String address;
    private int passengerFlowId;
    /**
     * Set while a save is in flight or finished, and reset only when the insert request fails.
     */
    private boolean rbtSaveAddIsClick = false;
    private String openId;
    private String imChanel;
    private String imClueRecordId;
    private String customerName;
    private String province;
    private String city;
    private String area;
    private String maritalStatus;
    private String smokingOrNot;
    private String introducCustomerId;
    /**
     * Starts as an empty array, so buyCarFactorList is never null in the request.
     */
    private String[] buyCarFactor = new String[]{};
    private String buyCarUse;
    private String buyCarUseName;
    private String isFrom;
    private String ctCode;
    private String ctName;
    private String birthday;
    private Intent intent;
    private String educationalLevel;
    private String educationalLevelName;
    private String enterpriseType;
    private String enterpriseTypeName;
    private String industry;
    private String industryName;
    private String postName;
    private String favoriteDrinks;
    private String avocation;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    private String zdzCompanyId;
    /**
     * These lists start empty and are sent as they are, so the request carries empty lists rather
     * than nulls when nothing was added.
     */
    private List<KeepingVehiclesDTOBean> keepingVehiclesDTOBeanList = new ArrayList<>();
    private List<CustomerContactBean.DataBean> customerContactinfoDTOList = new ArrayList<>();
    private List<SelectFailModelDTOBean> competitorDTOList = new ArrayList<>();
    private SearchOrderAddBean searchOrderAdd;
    private List<CarIdUpdataBean> carIdUpdataBeanList = new ArrayList<>();
    private String businessClassify;
    private String carBudget;
    private String drivingNumber;
    private String haveChildren;
    private String liveType;
    private String workPlaceType;
    private String waysToRoad;
    private String likeContactWay;
    private String businessAnally;
    private String vipClassCode;
    private String mediaLikeCode;
    private String familyIncomeCode;


    /**
     * Builds the insert request from the form fields and the values gathered earlier, then submits
     * it. The loading dialog is handed to the subscriber and the click flag is set first, so a
     * failure can restore both.
     */
    private void doAction() {
        loading.show();
        rbtSaveAddIsClick = true;
        mobilePhone = etPhone.getText().toString().trim();
        // With no contact name chosen, the first entry of the contact list stands in, if there is
        // one.
        if (TextUtils.isEmpty(contactName) && customerContactinfoDTOList.size() > 0) {
            contactName = customerContactinfoDTOList.get(0).getContactName();
        }
        customerName = etUserName.getText().toString().trim();
        address = etAddress.getText().toString().trim();
        remark = etRemark.getText().toString().trim();
        // An empty birth date is sent as "" instead of going through getTimeStringNoHour.
        if (TextUtils.isEmpty(tvDateForBirth.getText().toString())) {
            birthday = "";
        } else {
            birthday = String.valueOf(getTimeStringNoHour(tvDateForBirth));
        }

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
        // A passengerFlowId of 0 means no passenger flow, so the key is sent as null rather than
        // 0.
        if (passengerFlowId == 0) {
            map.put("passengerFlowId", null);
        } else {
            map.put("passengerFlowId", passengerFlowId);
        }
        map.put("remark", remark);
        map.put("openId", openId);
        map.put("imChannel", imChanel);
        map.put("imClueRecordId", imClueRecordId);
        map.put("bookingDate", CustomerManagementGWActivityNew.getTimeTo(tvBuyTimeSelect.getText().toString()));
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
        // certificateNo is left out of the map entirely when the field is empty, instead of being
        // sent as "".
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
        // When tvFirst is selected, the kept vehicles are dropped. This clears the field's own
        // list, not a copy, so the entries stay gone after the request too.
        if (tvFirst.isSelected()) {
            keepingVehiclesDTOBeanList.clear();
        }
        map.put("keepingVehiclesDTOList", keepingVehiclesDTOBeanList);
        map.put("clueSourceRemark", tvComeRemark.getText().toString());
        // An empty expected date is sent as ""; otherwise it goes through the same conversion as
        // the birthday.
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
        // The big-customer keys and the company keys are only sent while their rows are visible,
        // so hidden rows leave stale selections out of the request.
        if (layoutCustomerType.getVisibility() == View.VISIBLE) {
            map.put("bigCustomerType", customerTypeCode);
        }
        if (layoutCustomerClass.getVisibility() == View.VISIBLE) {
            map.put("bigCustomerClassify", customerClassCode);
        }
        if (layoutZdzCompanyName.getVisibility() == View.VISIBLE) {
            Log.e("layoutZdzCompanyName==", "doAction: " + zdzCompanyId);
            Log.e("layoutZdzCompanyName==", "doAction: " + tvZdzBuyCarCode.getText().toString());
            map.put("generalApplicationId", zdzCompanyId);
            map.put("purchaseCode", tvZdzBuyCarCode.getText().toString());
        }
        map.put("vworkcompany", etCompanyName.getText().toString());
        map.put("vgroupaddress", etCompanyAddress.getText().toString());
        map.put("vhabbydesc", etOtherLike.getText().toString());
        map.put("vInoutFlag", "95130003");
        map.put("vMedia", mediaLikeCode);
        map.put("familyInCome", familyIncomeCode);
        // operateType is added only for this caller.
        if ("JiPanIndexActivity".equals(isFrom)) {
            map.put("operateType", "6");
        }
        Log.e("新增潜客", map.toString());
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .inserPotentCus(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AddClueBackBeanSearch>(loading, this) {
                    @Override
                    public void onNext(AddClueBackBeanSearch addClueBack) {
                        // For ConsultantEHFragment, the passenger flow record is updated before
                        // the screen closes. Every other caller finishes at once and gets the
                        // customer business id as well.
                        if (isFrom.equals("ConsultantEHFragment")) {
                            todoBujiandangAction(passengerFlowId, addClueBack.getData().getPotentialCustomersId());
                        } else {
                            toDoFinish(addClueBack.getData().getPotentialCustomersId(), addClueBack.getData().getCustomerBusinessId());
                        }
                    }

                    // Clearing the flag lets the user press save again after a failed insert.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rbtSaveAddIsClick = false;
                        Toast.makeText(AddArchievActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Marks the passenger flow record with status "2" and finishes only on success. No business id
     * is returned on this path, so "" is passed on.
     */
    private void todoBujiandangAction(int passengerFlowId, String potentialCustomersId) {
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .updateDisposeStatusById(passengerFlowId, "2")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        toDoFinish(potentialCustomersId,"");
                    }
                });
    }

    /**
     * Closes the screen only when rbtSaveAdd is selected. Otherwise the screen stays open, but the
     * success toast is still shown.
     */
    private void toDoFinish(String potentialCustomersId,String customerBusinessId) {
        if (rbtSaveAdd.isSelected()) {
            rbtSaveAddIsClick = true;
            // SearchOrderClueActivity gets RESULT_OK and a SearchOrderAddBean built from the
            // current field values. The date of birth is taken from the launching intent, not from
            // tvDateForBirth.
            if ("SearchOrderClueActivity".equals(isFrom)) {
                searchOrderAdd = new SearchOrderAddBean("", etUserName.getText().toString(), etPhone.getText().toString(), ctCode, tvIdcardNum.getText().toString(),
                        etAddress.getText().toString(), "", potentialCustomersId, getIntent().getStringExtra("dateOfBirth"), industry);
                searchOrderAdd.setCustomerBussinessId(customerBusinessId);
                Intent intent = new Intent();
                intent.putExtra("searchOrderAdd", searchOrderAdd);
                setResult(RESULT_OK, intent);
                finish();

            } else {
                intent = new Intent();
                intent.putExtra("openId", openId);
                intent.putExtra("isSuccess", true);
                // Result code 0 equals Activity.RESULT_CANCELED, so these callers have to check
                // the isSuccess extra rather than the result code to detect a save.
                setResult(0, intent);
                finish();
            }
        }
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
    }

}
