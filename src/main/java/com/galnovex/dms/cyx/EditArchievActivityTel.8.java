package com.galnovex.dms.cyx;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.galnovex.dms.cyx.adapters.CarTypeListAdapter;
import com.galnovex.dms.cyx.adapters.CompeteAdapter;
import com.galnovex.dms.cyx.adapters.KeepingVehiclesAdapter;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.CarIdUpdataBean;
import com.galnovex.dms.cyx.bean.CarTypelistBean;
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.bean.ColorsallBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.KeepingVehiclesDTOBean;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.SelectFailModelDTOBean;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.views.MyListView;
import java.util.List;

/**
 * Screen for editing a customer archive. Each picker screen reports back through onActivityResult,
 * and the request code decides which field changes. Most fields keep two values: a code that is
 * submitted and a name that is shown.
 */
public class EditArchievActivityTel extends BaseActivity implements View.OnClickListener, TextWatcher {

    @BindView(R.id.tv_come)
    TextView tvCome;
    @BindView(R.id.tv_msg_come)
    TextView tvMsgCome;
    @BindView(R.id.tv_buy_car_use)
    TextView tvBuyCarUse;
    @BindView(R.id.tv_hobby)
    TextView tvHobby;
    @BindView(R.id.tv_drink)
    TextView tvDrink;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;

    @BindView(R.id.tv_buy_car_reason)
    TextView tvBuyCarReason;

    @BindView(R.id.tv_education_level)
    TextView tvEducationLevel;
    @BindView(R.id.tv_contest)
    TextView tvContest;
    @BindView(R.id.et_introduce)
    TextView etIntroduce;

    @BindView(R.id.lv_car_select)
    MyListView lvCarSelect;
    @BindView(R.id.ll_add_car_type)
    LinearLayout llAddCarType;
    @BindView(R.id.lv_car_contest_select)
    MyListView lvCarContestSelect;

    @BindView(R.id.ll_contest_car_type)
    LinearLayout llContestCarType;
    @BindView(R.id.ll_contest)
    LinearLayout llContest;
    @BindView(R.id.ll_car_layout)
    LinearLayout llCarLayout;

    private ColorsallBean colorsallBean;
    private String failModelDesc;
    private String competitor;
    private ModelsdictBean modelsdictBean;
    private Carinfo_ConfigsdictBean configsdictBean;
    private CarTypeListAdapter adapter;
    private CompeteAdapter competeAdapter;
    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    private SelectFailModelDTOBean beanUpdateBean;

    private KeepingVehiclesAdapter keepingVehiclesAdapter;


    /**
     * Request codes for the picker screens. onActivityResult also uses the bare literals 0, 2, 3,
     * 4, 100, 111 and 222, so a new constant must avoid those values as well; a duplicate case
     * label will not compile.
     */
    private static final int INTRODUCE_CUSTOMER = 7;
    private static final int DRINK_LIKE = 8;
    private static final int IDCARD_TYPE = 9;
    private static final int COMPANY_TYPE = 10;
    private static final int INDUSTRY_TYPE = 11;
    private static final int OCCUPATION_TYPE = 12;
    private static final int BUY_CAR_REASON = 13;
    private static final int BUY_CAR_USE = 14;
    private static final int MSG_COME = 15;
    private static final int PERSONAL_HOBBYS = 16;
    private static final int KEEP_VEHICLE = 17;
    private static final int COMPEPITOR = 18;
    private static final int CONTACT_CUSTOMER = 19;
    private static final int KEEP_VEHICLE_UPDATE = 20;
    private static final int COMPEPITOR_UPDATE = 21;
    private static final int EDUCATION_LEVEL = 5;
    private static final int BUSINESS_CLASSIFY = 23;
    private static final int CAR_BUDGET = 24;
    private static final int LIKE_CONTACT_WAY = 25;
    private static final int DRIVING_NUM = 26;
    private static final int CHILDREN_NUM = 27;
    private static final int LIVE_TYPE = 28;
    private static final int WORK_TYPE = 29;
    private static final int REQUEST_CODE_SJFX = 30;
    /**
     * Index of the row being edited. KEEP_VEHICLE_UPDATE and COMPEPITOR_UPDATE read it to choose
     * which list entry to replace.
     */
    private int updatePosition;
    private String introducCustomerId;
    private String introducCustomerName;
    private String buyCarFactorName;
    private String buyCarUseName;
    private String contactName;
    private String educationalLevel;
    private String educationalLevelName;
    private String buyCarUse;
    private String ctCode;
    private String ctName;
    private String enterpriseType;
    private String enterpriseTypeName;
    private String industry;
    private String industryName;
    private String postName;
    private String favoriteDrinks;
    private String favoriteDrinksName;
    private String avocation;
    private String avocationName;
    @BindView(R.id.et_add_contact)
    TextView etAddContact;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_other_like)
    EditText etOtherLike;
    @BindView(R.id.ll_buy_car_aready)
    LinearLayout llBuyCarAready;
    @BindView(R.id.ll_aready_car_type)
    LinearLayout llAreadyCarType;
    @BindView(R.id.ll_introduce_layout)
    LinearLayout llIntroduceLayout;
    @BindView(R.id.lv_car_aready_select)
    MyListView lvCarAreadySelect;

    @BindView(R.id.tv_business_classification)
    TextView tvBusinessClassification;
    @BindView(R.id.tv_budget)
    TextView tvBudget;
    @BindView(R.id.tv_like_contact_type)
    TextView tvLikeContactType;
    @BindView(R.id.tv_drive_num)
    TextView tvDriveNum;
    @BindView(R.id.tv_children_num)
    TextView tvChildrenNum;
    @BindView(R.id.tv_idcard_type)
    TextView tvIdcardType;
    @BindView(R.id.tv_industy)
    TextView tvIndusty;
    @BindView(R.id.tv_business_alis)
    TextView tvBusinessAlis;
    private String businessClassify;
    private String carBudget;
    private String likeContactWay;
    private String drivingNumber;
    private String childrenNumber;
    private String liveType;
    private String businessAnally;
    private String customerFrom;



    /**
     * Routes each picker's result into its field. Most branches act only on RESULT_OK, but case 2
     * expects result code 2 and CONTACT_CUSTOMER expects 10, so those callers must return exactly
     * those codes or the result is ignored.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 跳转到意向车型页面添加意向车型了

        switch (requestCode) {

            // This branch writes waysToRoad, the same field MSG_COME writes, so whichever result
            // arrives last is the one kept. The clue name is shown in both message-source views.
            case 222:
                if(RESULT_OK==resultCode) {
                    waysToRoad = data.getStringExtra("ids");
                    tvMsgCome.setText(data.getStringExtra("clueName"));
                    tvMsgComeWsl.setText(data.getStringExtra("clueName"));
                }
                break;
            // Adds one intended vehicle. carTypelistBeans feeds the visible list and
            // carIdUpdataBeanList holds the submit parameters. Every branch adds exactly one entry
            // to each list, so index i in one always matches index i in the other, and case 4
            // relies on that.
            case 0:
                // 1. 更新车型列表
                // 从Intent中拿到车型信息，然后为ListView生成对应的条目
                if (resultCode == Activity.RESULT_OK) {
                    String anyway = data.getStringExtra("anyway");
                    String come = data.getStringExtra("come");
                    brandsallBean = (BrandsallBean) data.getSerializableExtra("brandsall");
                    seriessdictBean = (SeriessdictBean) data
                            .getSerializableExtra("seriessdict");
                    // Brand and series are read in every branch, so the picker must always return
                    // both beans.
                    intentBrand = String.valueOf(brandsallBean.getBrandId());
                    intentSeries = String.valueOf(seriessdictBean.getSeriesId());
                    intentmap.put("intentBrandId",
                            String.valueOf(brandsallBean.getBrandId()));
                    intentmap.put("intentSeriesId",
                            String.valueOf(seriessdictBean.getSeriesId()));

                    // Once a vehicle exists, the list is shown and the empty-state layout is
                    // hidden.
                    llAddCarType.setVisibility(View.VISIBLE);
                    lvCarSelect.setVisibility(View.VISIBLE);
                    llCarLayout.setVisibility(View.GONE);
                    // A non-empty "anyway" marks an open-ended choice, and the marker sets how
                    // deep the selection goes. An empty "anyway" means "come" names the last bean
                    // class picked instead. Either way, "come" must be present whenever "anyway"
                    // is empty.
                    if (!TextUtils.isEmpty(anyway)) {
                        if (anyway.equals("车型不限")) {
                            CarTypelistBean carTypelistBean = new CarTypelistBean();
                            carTypelistBean.setCarName(brandsallBean
                                    .getBrandName()
                                    + seriessdictBean.getSeriesName());
                            // Ids are comma-joined from brand down. For example, brand 3 and
                            // series 12 give "3,12".
                            carTypelistBean.setCarId(brandsallBean
                                    .getBrandId()
                                    + ","
                                    + seriessdictBean.getSeriesId());
                            carTypelistBean.setRemark("");
                            carTypelistBeans.add(carTypelistBean);

                            //为提交更新做参数组装
                            CarIdUpdataBean carIdUpdataBean =new CarIdUpdataBean();
                            carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                            carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));

                            carIdUpdataBeanList.add(carIdUpdataBean);

                            // Setting the adapter again redraws the list with the row just added.
                            lvCarSelect
                                    .setAdapter(adapter);
                        } else if (anyway.equals("配置不限")) {
                            modelsdictBean = (ModelsdictBean) data
                                    .getSerializableExtra("modelsdict");
                            intentModel = String.valueOf(modelsdictBean
                                    .getModelId());
                            intentmap.put("intentModelId",
                                    String.valueOf(modelsdictBean.getModelId()));
                            CarTypelistBean carTypelistBean = new CarTypelistBean();
                            carTypelistBean.setCarName(brandsallBean
                                    .getBrandName()
                                    + seriessdictBean.getSeriesName()
                                    + modelsdictBean.getModelName());
                            carTypelistBean.setCarId(brandsallBean.getBrandId()
                                    + "," + seriessdictBean.getSeriesId() + ","
                                    + modelsdictBean.getModelId());
                            carTypelistBean.setRemark("");
                            carTypelistBeans.add(carTypelistBean);
                            lvCarSelect
                                    .setAdapter(adapter);

                            //为提交更新做参数组装
                            CarIdUpdataBean carIdUpdataBean =new CarIdUpdataBean();
                            carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                            carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                            carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));

                            carIdUpdataBeanList.add(carIdUpdataBean);

                        } else if (anyway.equals("颜色不限")) {
                            modelsdictBean = (ModelsdictBean) data
                                    .getSerializableExtra("modelsdict");
                            intentModel = String.valueOf(modelsdictBean
                                    .getModelId());
                            intentmap.put("intentModelId",
                                    String.valueOf(modelsdictBean.getModelId()));
                            configsdictBean = (Carinfo_ConfigsdictBean) data
                                    .getSerializableExtra("configsdict");
                            intentPackage = String.valueOf(configsdictBean
                                    .getPackageId());
                            intentmap.put("intentPackageId",
                                    String.valueOf(configsdictBean.getPackageId()));

                            CarTypelistBean carTypelistBean = new CarTypelistBean();
                            carTypelistBean.setCarName(brandsallBean
                                    .getBrandName()
                                    + seriessdictBean.getSeriesName()
                                    + modelsdictBean.getModelName()
                                    + configsdictBean.getConfigName());
                            carTypelistBean.setCarId(brandsallBean.getBrandId()
                                    + "," + seriessdictBean.getSeriesId() + ","
                                    + modelsdictBean.getModelId() + ","
                                    + configsdictBean.getPackageId());
                            carTypelistBean.setRemark("");
                            carTypelistBeans.add(carTypelistBean);
                            lvCarSelect
                                    .setAdapter(adapter);

                            //为提交更新做参数组装
                            CarIdUpdataBean carIdUpdataBean =new CarIdUpdataBean();
                            carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                            carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                            carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));

                            carIdUpdataBean.setIntentPackage(String.valueOf(configsdictBean.getPackageId()));

                            carIdUpdataBeanList.add(carIdUpdataBean);
                        }
                    } else {
                        // These three branches match the "anyway" branches above, but they are
                        // chosen by the deepest bean returned.
                        if (come.equals("ModelsdictBean")) {
                            modelsdictBean = (ModelsdictBean) data
                                    .getSerializableExtra("modelsdict");
                            intentModel = String.valueOf(modelsdictBean
                                    .getModelId());
                            intentmap.put("intentModelId",
                                    String.valueOf(modelsdictBean.getModelId()));

                            CarTypelistBean carTypelistBean = new CarTypelistBean();
                            carTypelistBean.setCarName(brandsallBean
                                    .getBrandName()
                                    + seriessdictBean.getSeriesName()
                                    + modelsdictBean.getModelName());
                            carTypelistBean.setCarId(brandsallBean.getBrandId()
                                    + "," + seriessdictBean.getSeriesId() + ","
                                    + modelsdictBean.getModelId());
                            carTypelistBean.setRemark("");
                            carTypelistBeans.add(carTypelistBean);
                            lvCarSelect
                                    .setAdapter(adapter);
                            //为提交更新做参数组装
                            CarIdUpdataBean carIdUpdataBean =new CarIdUpdataBean();
                            carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                            carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                            carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));


                            carIdUpdataBeanList.add(carIdUpdataBean);
                        } else if (come.equals("Carinfo_ConfigsdictBean")) {
                            modelsdictBean = (ModelsdictBean) data
                                    .getSerializableExtra("modelsdict");
                            intentModel = String.valueOf(modelsdictBean
                                    .getModelId());
                            intentmap.put("intentModelId",
                                    String.valueOf(modelsdictBean.getModelId()));
                            configsdictBean = (Carinfo_ConfigsdictBean) data
                                    .getSerializableExtra("configsdict");

                            intentPackage = String.valueOf(configsdictBean.getPackageId());
                            intentmap.put("intentPackageId",
                                    String.valueOf(configsdictBean.getPackageId()));
                            CarTypelistBean carTypelistBean = new CarTypelistBean();
                            carTypelistBean.setCarName(brandsallBean
                                    .getBrandName()
                                    + seriessdictBean.getSeriesName()
                                    + modelsdictBean.getModelName()
                                    + configsdictBean.getConfigName());
                            carTypelistBean.setCarId(brandsallBean.getBrandId()
                                    + "," + seriessdictBean.getSeriesId() + ","
                                    + modelsdictBean.getModelId() + ","
                                    + configsdictBean.getPackageId());
                            carTypelistBean.setRemark("");
                            carTypelistBeans.add(carTypelistBean);
                            lvCarSelect
                                    .setAdapter(adapter);

                            //为提交更新做参数组装
                            CarIdUpdataBean carIdUpdataBean =new CarIdUpdataBean();
                            carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                            carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                            carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));

                            carIdUpdataBean.setIntentPackage(String.valueOf(configsdictBean.getPackageId()));

                            carIdUpdataBeanList.add(carIdUpdataBean);
                        } else if (come.equals("ColorsallBean")) {
                            modelsdictBean = (ModelsdictBean) data
                                    .getSerializableExtra("modelsdict");
                            intentModel = String.valueOf(modelsdictBean
                                    .getModelId());
                            intentmap.put("intentModelId",
                                    String.valueOf(modelsdictBean.getModelId()));
                            configsdictBean = (Carinfo_ConfigsdictBean) data
                                    .getSerializableExtra("configsdict");
                            intentPackage = String.valueOf(configsdictBean
                                    .getPackageId());
                            intentmap.put("intentPackageId",
                                    String.valueOf(configsdictBean.getPackageId()));
                            colorsallBean = (ColorsallBean) data
                                    .getSerializableExtra("colorsallpojo");
                            intentColor = String.valueOf(colorsallBean
                                    .getColorId());
                            CarTypelistBean carTypelistBean = new CarTypelistBean();
                            carTypelistBean.setCarName(brandsallBean
                                    .getBrandName()
                                    + seriessdictBean.getSeriesName()
                                    + modelsdictBean.getModelName()
                                    + configsdictBean.getConfigName()
                                    + colorsallBean.getColorName());
                            carTypelistBean.setCarId(brandsallBean.getBrandId()
                                    + "," + seriessdictBean.getSeriesId()
                                    + "," + modelsdictBean.getModelId() + ","
                                    + configsdictBean.getPackageId() + ","
                                    + colorsallBean.getColorId());
                            carTypelistBean.setRemark("");
                            carTypelistBeans.add(carTypelistBean);
                            lvCarSelect
                                    .setAdapter(adapter);

                            //为提交更新做参数组装
                            CarIdUpdataBean carIdUpdataBean =new CarIdUpdataBean();
                            carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                            carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                            carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));

                            carIdUpdataBean.setIntentPackage(String.valueOf(configsdictBean.getPackageId()));
                            carIdUpdataBean.setIntentColor(String.valueOf(colorsallBean.getColorId()));

                            carIdUpdataBeanList.add(carIdUpdataBean);
                        }
                    }
                    //设置主意向车型
                    for (int j = 0; j < carIdUpdataBeanList.size(); j++) {
                        if (j==0) {
                            carIdUpdataBeanList.get(j).setIsMainIntent("10041001");
                        }else{
                            carIdUpdataBeanList.get(j).setIsMainIntent("10041002");

                        }
                    }

                    // paramsCompet gets whatever intentmap holds at this point, which includes
                    // model or package keys left from earlier picks when this pick did not
                    // overwrite them.
                    paramsCompet.add(intentmap);
                }
                break;

                // 2.竞争品牌
            case 2:
                // This branch checks for result code 2, not RESULT_OK. A missing failModelId turns
                // competitor into "0".
                if (resultCode == 2) {
                    failModelDesc = data.getStringExtra("failModelDesc");
                    competitor = String.valueOf(data
                            .getIntExtra("failModelId", 0));

                    tvContest.setText(failModelDesc);
                }
                break;

            case 3:
                if (resultCode==Activity.RESULT_OK) {
                    etRemark.setText(data.getStringExtra("resultTest"));
                }
                break;

            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    etOtherLike.setText(data.getStringExtra("resultTest"));
                }
                break;

            // 修改备注 添加
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    String remark = data.getStringExtra("remark");
                    int position = data.getIntExtra("position", 0);
                    carTypelistBeans.get(position).setRemark(remark);
                    carIdUpdataBeanList.get(position).setRemark(remark);
                    adapter.notifyDataSetChanged();
                }
                break;

            case EDUCATION_LEVEL:
                if (resultCode == Activity.RESULT_OK){
                    educationalLevel = data.getStringExtra("educationalLevel");
                    educationalLevelName = data
                            .getStringExtra("educationalLevelName");
                    tvEducationLevel.setText(educationalLevelName);
                }
                break;

            case INTRODUCE_CUSTOMER:
                if (resultCode == Activity.RESULT_OK) {
                    introducCustomerId = data
                            .getStringExtra("introducCustomerId");
                    introducCustomerName = data
                            .getStringExtra("introducCustomerName");
                    String introducCustomerPhone = data
                            .getStringExtra("introducCustomerPhone");

                    // Name and phone are joined with three spaces only for display. Only the id
                    // and name are stored.
                    etIntroduce.setText(introducCustomerName
                            + "   " + introducCustomerPhone);
                }
                break;

            case BUY_CAR_REASON:
                if (resultCode == Activity.RESULT_OK) {

                    // A comma-separated value is split into all factors. Otherwise the single
                    // value is written into slot 0 of the existing buyCarFactor array.
                    String result = data.getStringExtra("buyCarFactor");

                    if (result.contains(",")) {
                        buyCarFactor = data.getStringExtra("buyCarFactor")
                                .split(",");
                    } else {
                        buyCarFactor[0] = data.getStringExtra("buyCarFactor");
                    }
                    buyCarFactorName = data.getStringExtra("buyCarFactorName");
                    // The last character of the name string is removed before display. The
                    // emptiness check means length-1 is never negative.
                    if (!TextUtils.isEmpty(buyCarFactorName)) {
                        tvBuyCarReason.setText(buyCarFactorName.substring(0,buyCarFactorName.length()-1));
                    }
                }
                break;
            case MSG_COME:
                if (resultCode == Activity.RESULT_OK) {
                    waysToRoad = data.getStringExtra("waysToRoad");
                    waysToRoadName = data.getStringExtra("waysToRoadName");
                    tvMsgCome.setText(waysToRoadName);
                }
                break;
            case BUY_CAR_USE:
                if (resultCode == Activity.RESULT_OK) {
                    buyCarUse = data.getStringExtra("buyCarUse");
                    buyCarUseName = data.getStringExtra("buyCarUseName");
                    tvBuyCarUse.setText(buyCarUseName);
                }
                break;
            case IDCARD_TYPE:
                if (resultCode == Activity.RESULT_OK) {
                    ctCode = data.getStringExtra("ctCode");
                    ctName = data.getStringExtra("ctName");
                    tvIdcardType.setText(ctName);
                }
                break;
            case COMPANY_TYPE:
                if (resultCode == Activity.RESULT_OK) {
                    enterpriseType = data.getStringExtra("enterpriseType");
                    enterpriseTypeName = data
                            .getStringExtra("enterpriseTypeName");
                    tvCompanyType.setText(enterpriseTypeName);
                }
                break;
            case INDUSTRY_TYPE:
                if (resultCode == Activity.RESULT_OK) {
                    industry = data.getStringExtra("industry");
                    industryName = data.getStringExtra("industryName");
                    tvIndusty.setText(industryName);
                }
                break;
            case OCCUPATION_TYPE:
                // Only a code comes back here, and the display name is looked up through
                // SqlLiteUtil.
                if (resultCode == RESULT_OK){
                    postName = data
                            .getStringExtra("postName");
                    String name = SqlLiteUtil.getTcNameByCode(EditArchievActivityTel.this,
                            postName);
                    tvOccupation.setText(name);
                }
                break;
            case DRINK_LIKE:
                if (resultCode == Activity.RESULT_OK) {

                  favoriteDrinks = data
                            .getStringExtra("favoriteDrinks");
                    favoriteDrinksName = data
                            .getStringExtra("favoriteDrinksName");
                    tvDrink.setText(favoriteDrinksName);
                }
                break;
            case PERSONAL_HOBBYS:
                if (resultCode == Activity.RESULT_OK) {
                   avocation = data
                            .getStringExtra("avocation");
                    avocationName = data
                            .getStringExtra("avocationName");
                    tvHobby.setText(avocationName);
                }
                break;

            // Adds an owned vehicle and swaps the empty-state layout for the list.
            case KEEP_VEHICLE:
                if (resultCode == Activity.RESULT_OK) {
                    KeepingVehiclesDTOBean keepingVehiclesDTOBean = (KeepingVehiclesDTOBean) data.getSerializableExtra("keepingVehiclesDTO");
                    llBuyCarAready.setVisibility(View.GONE);
                    llAreadyCarType.setVisibility(View.VISIBLE);

                    lvCarAreadySelect.setVisibility(View.VISIBLE);
                    keepingVehiclesDTOBeanList.add(keepingVehiclesDTOBean);
                    lvCarAreadySelect.setAdapter(keepingVehiclesAdapter);
                }
                break;

            // Replaces the entry at updatePosition by removing it and adding the new bean at the
            // end. As a result, the edited vehicle moves to the last row instead of keeping its
            // place.
            case KEEP_VEHICLE_UPDATE:
                if (resultCode == Activity.RESULT_OK) {
                    updateKeepBean = (KeepingVehiclesDTOBean) data.getSerializableExtra("keepingVehiclesDTO");
                    llBuyCarAready.setVisibility(View.GONE);
                    llAreadyCarType.setVisibility(View.VISIBLE);

                    lvCarAreadySelect.setVisibility(View.VISIBLE);
                    keepingVehiclesDTOBeanList.remove(updatePosition);
                    keepingVehiclesDTOBeanList.add(updateKeepBean);
                    lvCarAreadySelect.setAdapter(keepingVehiclesAdapter);
                }
                break;
            // Replaces the entry at updatePosition in the same remove-then-append way, so the
            // edited competitor also moves to the end of the list.
            case COMPEPITOR_UPDATE:
                if (resultCode == Activity.RESULT_OK) {

                    llContestCarType.setVisibility(View.VISIBLE);
                    llContest.setVisibility(View.GONE);
                    lvCarContestSelect.setVisibility(View.VISIBLE);
                    beanUpdateBean = (SelectFailModelDTOBean) data.getSerializableExtra("competitorDTO");
                    competitorDTOList.remove(updatePosition);
                    competitorDTOList.add(beanUpdateBean);
                    lvCarContestSelect.setAdapter(competeAdapter);
                }
                break;

            //竞争车
            case COMPEPITOR:
                if (resultCode == Activity.RESULT_OK) {
                    llContestCarType.setVisibility(View.VISIBLE);
                    llContest.setVisibility(View.GONE);
                    lvCarContestSelect.setVisibility(View.VISIBLE);
                    SelectFailModelDTOBean competitorDTO = (SelectFailModelDTOBean) data.getSerializableExtra("competitorDTO");
                    competitorDTOList.add(competitorDTO);
                    lvCarContestSelect.setAdapter(competeAdapter);
                }
                break;

            // The returned list replaces customerContactinfoDTOList completely. The contact shown
            // is the one flagged "10041001". If several are flagged, the last one wins, and if
            // none are, the view and contactName keep their old values.
            case CONTACT_CUSTOMER:
                // 联系人电话
                if (resultCode == 10) {
                    customerContactinfoDTOList = (List) data
                            .getSerializableExtra("data");
                    for (int i = 0; i < customerContactinfoDTOList
                            .size(); i++) {
                        if(!TextUtils.isEmpty(customerContactinfoDTOList.get(i).getIsMain()) &&
                                customerContactinfoDTOList.get(i).getIsMain().equals("10041001")){
                            etAddContact.setText(customerContactinfoDTOList.get(i).getContactName()
                                    + "   " + customerContactinfoDTOList.get(i).getContactorPhone());
                            contactName = customerContactinfoDTOList.get(i).getContactName();
                        }
                    }
                }
                break;
            // The introducer section is shown only when the displayed source name contains "基盘推荐".
            // Because the check reads the view text, it depends on the clueName the picker
            // returns.
            case 111:
                if(RESULT_OK==resultCode) {
                   customerFrom = data.getStringExtra("ids");
                    tvCome.setText(data.getStringExtra("clueName"));
                    tvCome.setTextColor(getResources().getColor(R.color.thread_check_false));
                    if(tvCome.getText().toString().contains("基盘推荐")){
                        llIntroduceLayout.setVisibility(View.VISIBLE);
                    }else{
                        llIntroduceLayout.setVisibility(View.GONE);
                    }
                }
                break;
            // Code-and-name pickers: the code is stored for submission and the name is shown.
            case BUSINESS_CLASSIFY:
                if(RESULT_OK==resultCode) {
                    businessClassify = data.getStringExtra("code");
                    tvBusinessClassification.setText(data.getStringExtra("name"));
                }
                break;
            case CAR_BUDGET:
                if(RESULT_OK==resultCode) {
                    carBudget = data.getStringExtra("code");
                    tvBudget.setText(data.getStringExtra("name"));
                }
                break;
            case LIKE_CONTACT_WAY:
                if(RESULT_OK==resultCode) {
                    likeContactWay = data.getStringExtra("code");
                    tvLikeContactType.setText(data.getStringExtra("name"));
                }
                break;
            case DRIVING_NUM:
                if(RESULT_OK==resultCode) {
                    drivingNumber = data.getStringExtra("code");
                    tvDriveNum.setText(data.getStringExtra("name"));
                }
                break;
            case CHILDREN_NUM:
                if(RESULT_OK==resultCode) {
                    childrenNumber = data.getStringExtra("code");
                    tvChildrenNum.setText(data.getStringExtra("name"));
                }
                break;
            case LIVE_TYPE:
                if(RESULT_OK==resultCode) {
                    liveType = data.getStringExtra("code");
                    tvResidenceType.setText(data.getStringExtra("name"));
                }
                break;
            case WORK_TYPE:
                if(RESULT_OK==resultCode) {
                    workPlaceType = data.getStringExtra("code");
                    tvWorkPlaceType.setText(data.getStringExtra("name"));
                }
                break;
            // Multi-select result. Names are joined with a full-width comma for display and ids
            // with an ASCII comma for submission. For example, ids 5 and 9 give "5,9". An empty or
            // null selection leaves both the view and businessAnally as they were.
            case REQUEST_CODE_SJFX:
                //商机分析选择结果
                if(RESULT_OK==resultCode) {
                    Bundle selBundle = data.getExtras();
                    List<Dictdata_TCCodeBean> beanSels = (List<Dictdata_TCCodeBean>) selBundle.getSerializable(ShangJiOptionActivityDialog.selResult);
                    if (beanSels != null && beanSels.size()>0){
                        StringBuilder builderTv = new StringBuilder();
                        StringBuilder builderIds = new StringBuilder();
                        for (Dictdata_TCCodeBean bean:beanSels){
                            builderTv.append(bean.getCodeCnDesc()).append("，");
                            builderIds.append(bean.getCodeId()).append(",");
                        }
                        // The size check guarantees at least one appended separator, so trimming
                        // the last character removes only that trailing comma.
                        tvBusinessAlis.setText(builderTv.substring(0,builderTv.length()-1));
                        businessAnally = builderIds.substring(0,builderIds.length()-1);
                    }
                }
                break;
        }



    }

}
