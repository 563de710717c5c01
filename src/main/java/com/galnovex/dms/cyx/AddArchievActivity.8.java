package com.galnovex.dms.cyx;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Screen for building a customer archive. Each field is filled by a picker started for a result,
 * and the picker's answer comes back in onActivityResult keyed by request code. Most fields keep
 * two values: a code for submission and a name for display.
 */
public class AddArchievActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * Request codes must stay distinct, because onActivityResult tells the pickers apart only by
     * this value. The literal codes 0 to 3, 100, 111 and 222 share the same space.
     */
    private static int REQUEST_CODE_SJFX = 30;

    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_business_alis)
    TextView tvBusinessAlis;
    @BindView(R.id.et_add_contact)
    TextView etAddContact;
    @BindView(R.id.et_introduce)
    TextView etIntroduce;
    @BindView(R.id.et_other_like)
    EditText etOtherLike;
    @BindView(R.id.ll_add_car_type)
    LinearLayout llAddCarType;
    @BindView(R.id.ll_aready_car_type)
    LinearLayout llAreadyCarType;
    @BindView(R.id.ll_buy_car_aready)
    LinearLayout llBuyCarAready;
    @BindView(R.id.ll_car_layout)
    LinearLayout llCarLayout;
    @BindView(R.id.ll_contest)
    LinearLayout llContest;
    @BindView(R.id.ll_contest_car_type)
    LinearLayout llContestCarType;
    @BindView(R.id.ll_introduce_layout)
    LinearLayout llIntroduceLayout;
    @BindView(R.id.lv_car_aready_select)
    MyListView lvCarAreadySelect;
    @BindView(R.id.lv_car_contest_select)
    MyListView lvCarContestSelect;
    @BindView(R.id.lv_car_select)
    MyListView lvCarSelect;
    @BindView(R.id.re_come_remark_layout)
    RelativeLayout reComeRemarkLayout;
    @BindView(R.id.tv_budget)
    TextView tvBudget;
    @BindView(R.id.tv_business_classification)
    TextView tvBusinessClassification;
    @BindView(R.id.tv_buy_car_reason)
    TextView tvBuyCarReason;
    @BindView(R.id.tv_buy_car_use)
    TextView tvBuyCarUse;
    @BindView(R.id.tv_children_num)
    TextView tvChildrenNum;
    @BindView(R.id.tv_come)
    TextView tvCome;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.tv_contest)
    TextView tvContest;
    @BindView(R.id.tv_drink)
    TextView tvDrink;
    @BindView(R.id.tv_drive_num)
    TextView tvDriveNum;
    @BindView(R.id.tv_education_level)
    TextView tvEducationLevel;
    @BindView(R.id.tv_hobby)
    TextView tvHobby;
    @BindView(R.id.tv_idcard_type)
    TextView tvIdcardType;
    @BindView(R.id.tv_industy)
    TextView tvIndusty;

    private String postName;
    private CarTypeListAdapter adapter;
    /**
     * Request code for editing the remark of one intended vehicle.
     */
    private static int INTENTION_CAR_REMARK = 21;
    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    private ModelsdictBean modelsdictBean;
    private Carinfo_ConfigsdictBean configsdictBean;
    private ColorsallBean colorsallBean;
    private KeepingVehiclesDTOBean updateKeepBean;
    private SelectFailModelDTOBean beanUpdateBean;
    //From which channel came to know
    private String customerFrom;
    private CompeteAdapter competeAdapter;
    //Competing vehicle model id
    private String competitor;
    //Competing vehicle model name
    private String failModelDesc;
    //Vehicles that customers already own
    private KeepingVehiclesAdapter keepingVehiclesAdapter;
    /**
     * COMPEPITOR adds a competitor, and COMPEPITOR_UPDATE replaces the one at updatePosition.
     */
    private static int COMPEPITOR = 18;
    private static int COMPEPITOR_UPDATE = 22;

    private static int CONTACT_CUSTOMER = 19;
    //汽车预算
    private String carBudget;
    /**
     * Pickers that return their result as "code" and "name" extras.
     */
    private static int BUSINESS_CLASSIFY = 23, CAR_BUDGET = 24, LIKE_CONTACT_WAY = 25, DRIVING_NUM = 26,
            CHILDREN_NUM = 27, LIVE_TYPE = 28, WORK_TYPE = 29;
    /**
     * Request codes for the dictionary pickers. Each must differ from every other request code
     * used in this screen.
     */
    private static int BUY_CAR_REASON = 13, BUY_CAR_USE = 14, COMPANY_TYPE = 10, DRINK_LIKE = 8,
            EDUCATION_LEVEL = 5, IDCARD_TYPE = 9, INDUSTRY_TYPE = 11, INTRODUCE_CUSTOMER = 7,
            KEEP_VEHICLE = 17, KEEP_VEHICLE_UPDATE = 20, MSG_COME = 15, OCCUPATION_TYPE = 12,
            PERSONAL_HOBBYS = 16;
    private String businessAnally;
    private String businessClassify;
    private String avocation;
    private String avocationName;
    private String buyCarFactorName;
    private String buyCarUse;
    private String buyCarUseName;
    private String childrenNumber;
    private String ctCode;
    private String ctName;
    private String drivingNumber;
    private String educationalLevel;
    private String educationalLevelName;
    private String enterpriseType;
    private String enterpriseTypeName;
    private String favoriteDrinks;
    private String favoriteDrinksName;
    private String industry;
    private String industryName;
    private String introducCustomerId;
    private String introducCustomerName;
    private String likeContactWay;
    private String liveType;


    /**
     * Dispatches on the pair of result code and request code, and only the first matching branch
     * runs. Most branches need RESULT_OK, but the channel branch (request 1) and the contact
     * branch (CONTACT_CUSTOMER) need result code 10. The competing-model branch (request 2) needs
     * result code 2. Any other pair is ignored and changes nothing.
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String scould = "";
        // Request 0 is the intended-vehicle picker. An empty "anyway" means a full pick, and then
        // "come" names the deepest bean returned. Otherwise "anyway" names the level the user left
        // unrestricted.
        if (resultCode == RESULT_OK && requestCode == 0) {
            scould = data.getStringExtra("anyway"); // 用于匹配哪个model传递的
            String scould1 = data.getStringExtra("come");

            brandsallBean = (BrandsallBean) data.getSerializableExtra("brandsall");
            seriessdictBean = (SeriessdictBean) data.getSerializableExtra("seriessdict");
            // Brand and series are read before any sub-branch because every sub-branch builds its
            // name and id from them.
            intentBrand = String.valueOf(brandsallBean.getBrandId());
            intentSeries = String.valueOf(seriessdictBean.getSeriesId());
            intentmap.put("intentBrandId", String.valueOf(brandsallBean.getBrandId()));
            intentmap.put("intentSeriesId", String.valueOf(seriessdictBean.getSeriesId()));
            llAddCarType.setVisibility(View.VISIBLE);
            lvCarSelect.setVisibility(View.VISIBLE);
            llCarLayout.setVisibility(View.GONE);
            if (TextUtils.isEmpty(scould)) {
                if (scould1.equals("ModelsdictBean")) {
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    intentModel = String.valueOf(modelsdictBean.getModelId());
                    intentmap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                    CarTypelistBean carTypelistBean = new CarTypelistBean();
                    carTypelistBean.setCarName(brandsallBean.getBrandName() + " " + seriessdictBean.getSeriesName());
                    // The car id joins the chosen ids with commas in brand, series, model order.
                    // For example, brand 3, series 12 and model 40 give "3,12,40". Deeper picks
                    // append the package id and then the color id.
                    carTypelistBean.setCarId(brandsallBean.getBrandId() + "," + seriessdictBean.getSeriesId() + "," + modelsdictBean.getModelId());
                    carTypelistBean.setRemark("");
                    carTypelistBeans.add(carTypelistBean);

                    // The adapter is rebound after each add so the list shows the new entry.
                    lvCarSelect.setAdapter(adapter);
                    // carIdUpdataBeanList is kept index for index with carTypelistBeans, since
                    // every branch adds one entry to each. The remark branch relies on this to
                    // update both lists at the same position.
                    CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                    carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                    carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                    carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));
                    carIdUpdataBeanList.add(carIdUpdataBean);
                } else if (scould1.equals("Carinfo_ConfigsdictBean")) {
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    intentModel = String.valueOf(modelsdictBean.getModelId());
                    intentmap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                    configsdictBean = (Carinfo_ConfigsdictBean) data.getSerializableExtra("configsdict");
                    intentPackage = String.valueOf(configsdictBean.getPackageId());
                    intentmap.put("intentPackageId", String.valueOf(configsdictBean.getPackageId()));
                    CarTypelistBean carTypelistBean = new CarTypelistBean();
                    carTypelistBean.setCarName(brandsallBean.getBrandName() + " " + seriessdictBean.getSeriesName() + " " + configsdictBean.getConfigName());
                    carTypelistBean.setCarId(brandsallBean.getBrandId() + "," + seriessdictBean.getSeriesId() + "," + modelsdictBean.getModelId() + "," + configsdictBean.getPackageId());
                    carTypelistBean.setRemark("");
                    carTypelistBeans.add(carTypelistBean);
                    lvCarSelect.setAdapter(adapter);
                    CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                    carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                    carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                    carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));
                    carIdUpdataBean.setIntentPackage(String.valueOf(configsdictBean.getPackageId()));
                    carIdUpdataBeanList.add(carIdUpdataBean);
                } else if (scould1.equals("ColorsallBean")) { // 构建完成
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    intentModel = String.valueOf(modelsdictBean.getModelId());
                    intentmap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                    configsdictBean = (Carinfo_ConfigsdictBean) data.getSerializableExtra("configsdict");
                    intentPackage = String.valueOf(configsdictBean.getPackageId());
                    intentmap.put("intentPackageId", String.valueOf(configsdictBean.getPackageId()));
                    colorsallBean = (ColorsallBean) data.getSerializableExtra("colorsallpojo");
                    intentColor = String.valueOf(colorsallBean.getColorId());
                    CarTypelistBean carTypelistBean = new CarTypelistBean();
                    carTypelistBean.setCarName(brandsallBean.getBrandName() + " " + seriessdictBean.getSeriesName() + " " + configsdictBean.getConfigName() + " " + colorsallBean.getColorName());
                    carTypelistBean.setCarId(brandsallBean.getBrandId() + "," + seriessdictBean.getSeriesId() + "," + modelsdictBean.getModelId() + "," + configsdictBean.getPackageId() + "," + colorsallBean.getColorId());
                    carTypelistBean.setRemark("");
                    carTypelistBeans.add(carTypelistBean);
                    lvCarSelect.setAdapter(adapter);
                    CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                    carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                    carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                    carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));
                    carIdUpdataBean.setIntentPackage(String.valueOf(configsdictBean.getPackageId()));
                    carIdUpdataBean.setIntentColor(String.valueOf(colorsallBean.getColorId()));
                    carIdUpdataBeanList.add(carIdUpdataBean);
                }


            } else { // 不限的情况
                if (scould.equals("车型不限")) {
                    CarTypelistBean carTypelistBean = new CarTypelistBean();
                    // The unrestricted branches concatenate names with no spaces between them. The
                    // full-pick branches above separate the names with a space.
                    carTypelistBean.setCarName(brandsallBean.getBrandName() + seriessdictBean.getSeriesName());
                    carTypelistBean.setCarId(brandsallBean.getBrandId() + "," + seriessdictBean.getSeriesId());
                    carTypelistBean.setRemark("");
                    carTypelistBeans.add(carTypelistBean);
                    CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                    carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                    carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                    carIdUpdataBeanList.add(carIdUpdataBean);
                    lvCarSelect.setAdapter(adapter);
                } else if (scould.equals("配置不限")) {
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    intentModel = String.valueOf(modelsdictBean.getModelId());
                    intentmap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                    CarTypelistBean carTypelistBean = new CarTypelistBean();
                    carTypelistBean.setCarName(brandsallBean.getBrandName() + seriessdictBean.getSeriesName() + modelsdictBean.getModelName());
                    carTypelistBean.setCarId(brandsallBean.getBrandId() + "," + seriessdictBean.getSeriesId() + "," + modelsdictBean.getModelId());
                    carTypelistBean.setRemark("");
                    carTypelistBeans.add(carTypelistBean);

                    lvCarSelect.setAdapter(adapter);
                    CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                    carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                    carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                    carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));
                    carIdUpdataBeanList.add(carIdUpdataBean);

                } else if (scould.equals("颜色不限")) { // 默认是选择了车型配置
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    intentModel = String.valueOf(modelsdictBean.getModelId());
                    intentmap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                    configsdictBean = (Carinfo_ConfigsdictBean) data.getSerializableExtra("configsdict");
                    intentPackage = String.valueOf(configsdictBean.getPackageId());
                    intentmap.put("intentPackageId", String.valueOf(configsdictBean.getPackageId()));

                    CarTypelistBean carTypelistBean = new CarTypelistBean();
                    carTypelistBean.setCarName(brandsallBean.getBrandName() + seriessdictBean.getSeriesName() + modelsdictBean.getModelName() + configsdictBean.getConfigName());
                    carTypelistBean.setCarId(brandsallBean.getBrandId() + "," + seriessdictBean.getSeriesId() + "," + modelsdictBean.getModelId() + "," + configsdictBean.getPackageId());
                    carTypelistBean.setRemark("");
                    carTypelistBeans.add(carTypelistBean);

                    lvCarSelect.setAdapter(adapter);

                    CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                    carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                    carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                    carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));
                    carIdUpdataBean.setIntentPackage(String.valueOf(configsdictBean.getPackageId()));
                    carIdUpdataBeanList.add(carIdUpdataBean);
                }
            }
            // The main-intent flag is recomputed over the whole list after every add. Index 0 gets
            // "10041001" and every later index gets "10041002", so the earliest-added intention
            // always stays the main one.
            for (int i = 0; i < carIdUpdataBeanList.size(); i++) {
                if (i == 0) {
                    carIdUpdataBeanList.get(i).setIsMainIntent("10041001");
                } else {
                    carIdUpdataBeanList.get(i).setIsMainIntent("10041002");
                }
            }
        } else if (resultCode == 10 && requestCode == 1) {    //From which channel came to know
            // The id defaults to 1 when "ids" is missing and is stored as a string.
            customerFrom = String.valueOf(data.getIntExtra("ids", 1));
            tvCome.setText(data.getStringExtra("clueNameOne") + "-" + data.getStringExtra("clueName"));
            // The text color changes once a channel has been chosen.
            tvCome.setTextColor(getResources().getColor(R.color.thread_check_false));
        } else if (resultCode == 2 && requestCode == 2) {    //Competing vehicle model
            failModelDesc = data.getStringExtra("failModelDesc");
            // The id defaults to 0 when "failModelId" is missing.
            competitor = String.valueOf(data.getIntExtra("failModelId", 0));
            tvContest.setText(failModelDesc);
        } else if (resultCode == RESULT_OK && requestCode == 3) {   // other information reference
            etRemark.setText(data.getStringExtra("resultTest"));
        } else if (resultCode == RESULT_OK && requestCode == 100) {   // other hobbies information reference
            etOtherLike.setText(data.getStringExtra("resultTest"));
        } else if (resultCode == RESULT_OK && requestCode == INTENTION_CAR_REMARK) {
            String remark = data.getStringExtra("remark");
            // The position defaults to 0 when the extra is absent. The same index is used in both
            // parallel lists.
            int position = data.getIntExtra("position", 0);
            carTypelistBeans.get(position).setRemark(remark);
            carIdUpdataBeanList.get(position).setRemark(remark);
            Log.e("备注的", "" + carIdUpdataBeanList.toString());
            // Only the remark changed, so the existing adapter is notified instead of rebound.
            adapter.notifyDataSetChanged();

        } else if (resultCode == RESULT_OK && requestCode == EDUCATION_LEVEL) {
            educationalLevel = data.getStringExtra("educationalLevel"); // code
            educationalLevelName = data.getStringExtra("educationalLevelName");
            tvEducationLevel.setText(educationalLevelName);

        } else if (resultCode == RESULT_OK && requestCode == INTRODUCE_CUSTOMER) {
            introducCustomerId = data.getStringExtra("introducCustomerId");
            introducCustomerName = data.getStringExtra("introducCustomerName");
            etIntroduce.setText(introducCustomerName + "   " + data.getStringExtra("introducCustomerPhone"));

        } else if (resultCode == RESULT_OK && requestCode == BUY_CAR_REASON) {

            // Several codes separated by commas replace the whole array. A single code is written
            // into slot 0 of the existing array, and the other slots keep their earlier values.
            if (data.getStringExtra("buyCarFactor").contains(",")) {
                buyCarFactor = data.getStringExtra("buyCarFactor").split(",");
            } else {
                buyCarFactor[0] = data.getStringExtra("buyCarFactor");
            }
            buyCarFactorName = data.getStringExtra("buyCarFactorName");
            if (!TextUtils.isEmpty(buyCarFactorName)) {
                // The last character of the name is cut off. For example, a name returned as
                // "A,B," is shown as "A,B". An empty or null name leaves the previous text in
                // place.
                tvBuyCarReason.setText(buyCarFactorName.substring(0, buyCarFactorName.length() - 1));
            }
        } else if (resultCode == RESULT_OK && requestCode == MSG_COME) {
            waysToRoad = data.getStringExtra("waysToRoad");
            waysToRoadName = data.getStringExtra("waysToRoadName");
            tvMsgCome.setText(waysToRoadName);

        } else if (resultCode == RESULT_OK && requestCode == BUY_CAR_USE) {
            buyCarUse = data.getStringExtra("buyCarUse");
            buyCarUseName = data.getStringExtra("buyCarUseName");
            tvBuyCarUse.setText(buyCarUseName);

        } else if (resultCode == RESULT_OK && requestCode == IDCARD_TYPE) {
            ctCode = data.getStringExtra("ctCode");
            ctName = data.getStringExtra("ctName");
            tvIdcardType.setText(ctName);
        } else if (resultCode == RESULT_OK && requestCode == COMPANY_TYPE) {
            enterpriseType = data.getStringExtra("enterpriseType");
            enterpriseTypeName = data.getStringExtra("enterpriseTypeName");
            tvCompanyType.setText(enterpriseTypeName);
        } else if (resultCode == RESULT_OK && requestCode == INDUSTRY_TYPE) {
            industry = data.getStringExtra("industry");
            industryName = data.getStringExtra("industryName");
            tvIndusty.setText(industryName);
        } else if (resultCode == RESULT_OK && requestCode == OCCUPATION_TYPE) {
            postName = data.getStringExtra("postName");
            // postName holds a code, and the shown text is looked up from the local dictionary
            // through SqlLiteUtil.
            tvOccupation.setText(SqlLiteUtil.getTcNameByCode(this, postName));
        } else if (resultCode == RESULT_OK && requestCode == DRINK_LIKE) {
            favoriteDrinks = data.getStringExtra("favoriteDrinks");
            favoriteDrinksName = data.getStringExtra("favoriteDrinksName");
            tvDrink.setText(favoriteDrinksName);
        } else if (resultCode == RESULT_OK && requestCode == PERSONAL_HOBBYS) {
            avocation = data.getStringExtra("avocation");
            avocationName = data.getStringExtra("avocationName");
            tvHobby.setText(avocationName);
        } else if (resultCode == RESULT_OK && requestCode == KEEP_VEHICLE) {
            KeepingVehiclesDTOBean keepingDTOBean = (KeepingVehiclesDTOBean) data.getSerializableExtra("keepingVehiclesDTO");
            llBuyCarAready.setVisibility(View.GONE);
            llAreadyCarType.setVisibility(View.VISIBLE);
            lvCarAreadySelect.setVisibility(View.VISIBLE);
            // The new vehicle is appended, and the list section replaces the empty-state layout.
            keepingVehiclesDTOBeanList.add(keepingDTOBean);
            lvCarAreadySelect.setAdapter(keepingVehiclesAdapter);
        } else if (resultCode == RESULT_OK && requestCode == KEEP_VEHICLE_UPDATE) {
            updateKeepBean = (KeepingVehiclesDTOBean) data.getSerializableExtra("keepingVehiclesDTO");
            llBuyCarAready.setVisibility(View.GONE);
            llAreadyCarType.setVisibility(View.VISIBLE);
            lvCarAreadySelect.setVisibility(View.VISIBLE);
            // An edit removes the entry at updatePosition and appends the replacement, so the
            // edited vehicle moves to the end of the list. updatePosition must be a valid index
            // set before the edit picker was started.
            keepingVehiclesDTOBeanList.remove(updatePosition);
            keepingVehiclesDTOBeanList.add(updateKeepBean);
            lvCarAreadySelect.setAdapter(keepingVehiclesAdapter);
        } else if (resultCode == RESULT_OK && requestCode == COMPEPITOR_UPDATE) {
            llContestCarType.setVisibility(View.VISIBLE);
            llContest.setVisibility(View.GONE);
            lvCarContestSelect.setVisibility(View.VISIBLE);
            beanUpdateBean = (SelectFailModelDTOBean) data.getSerializableExtra("competitorDTO");
            // Same remove-then-append as the kept-vehicle edit: the edited competitor moves to the
            // last position, and updatePosition must still point into competitorDTOList.
            competitorDTOList.remove(updatePosition);
            competitorDTOList.add(beanUpdateBean);
            lvCarContestSelect.setAdapter(competeAdapter);
        } else if (resultCode == RESULT_OK && requestCode == COMPEPITOR) {
            SelectFailModelDTOBean selectFailModelDTO = (SelectFailModelDTOBean) data.getSerializableExtra("competitorDTO");
            competitorDTOList.add(selectFailModelDTO);
            if (competitorDTOList.size() > 0) {
                llContestCarType.setVisibility(View.VISIBLE);
                llContest.setVisibility(View.GONE);
                lvCarContestSelect.setVisibility(View.VISIBLE);
                lvCarContestSelect.setAdapter(competeAdapter);

            } else {
                llContestCarType.setVisibility(View.GONE);
                llContest.setVisibility(View.VISIBLE);
                lvCarContestSelect.setVisibility(View.GONE);
            }
        } else if (resultCode == 10 && requestCode == CONTACT_CUSTOMER) {

            // The returned list replaces the whole contact list rather than merging with it.
            customerContactinfoDTOList = (List) data.getSerializableExtra("data");

            // The field shows the contact whose isMain is "10041001". If several match, the last
            // one wins. If none match, the text is left unchanged.
            for (int i = 0; i < customerContactinfoDTOList.size(); i++) {
                if (!TextUtils.isEmpty(customerContactinfoDTOList.get(i).getIsMain())) {
                    if (customerContactinfoDTOList.get(i).getIsMain().equals("10041001")) {
                        etAddContact.setText(customerContactinfoDTOList.get(i).getContactName() + "   " + customerContactinfoDTOList.get(i).getContactorPhone());
                    }
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 111) {

            // Unlike request 1, this channel picker returns "ids" as a string.
            customerFrom = data.getStringExtra("ids");
            tvCome.setText(data.getStringExtra("clueName"));
            tvCome.setTextColor(getResources().getColor(R.color.thread_check_false));
            // The introducer section is shown only while the chosen channel name contains "基盘推荐".
            // Otherwise it is hidden again.
            if (tvCome.getText().toString().contains("基盘推荐")) {
                llIntroduceLayout.setVisibility(View.VISIBLE);
            } else {
                llIntroduceLayout.setVisibility(View.GONE);
            }
            if ("wsl".equals("hq")) {
                if (tvCome.getText().toString().contains("其他")) {
                    reComeRemarkLayout.setVisibility(View.VISIBLE);

                } else {
                    reComeRemarkLayout.setVisibility(View.GONE);

                }
            }

        } else if (resultCode == RESULT_OK && requestCode == BUSINESS_CLASSIFY) {
            // These picker results share the "code" and "name" extras: the code is stored and the
            // name is shown.
            businessClassify = data.getStringExtra("code");
            tvBusinessClassification.setText(data.getStringExtra("name"));
        } else if (resultCode == RESULT_OK && requestCode == CAR_BUDGET) {
            carBudget = data.getStringExtra("code");
            tvBudget.setText(data.getStringExtra("name"));
        } else if (resultCode == RESULT_OK && requestCode == LIKE_CONTACT_WAY) {
            likeContactWay = data.getStringExtra("code");
            tvLikeContactType.setText(data.getStringExtra("name"));
        } else if (resultCode == RESULT_OK && requestCode == DRIVING_NUM) {
            drivingNumber = data.getStringExtra("code");
            tvDriveNum.setText(data.getStringExtra("name"));
        } else if (resultCode == RESULT_OK && requestCode == CHILDREN_NUM) {
            childrenNumber = data.getStringExtra("code");
            tvChildrenNum.setText(data.getStringExtra("name"));
        } else if (resultCode == RESULT_OK && requestCode == LIVE_TYPE) {
            liveType = data.getStringExtra("code");
            tvResidenceType.setText(data.getStringExtra("name"));
        } else if (resultCode == RESULT_OK && requestCode == WORK_TYPE) {
            workPlaceType = data.getStringExtra("code");
            tvWorkPlaceType.setText(data.getStringExtra("name"));

        } else if (resultCode == RESULT_OK && requestCode == 222) { // 来电提醒
            // Request 222 writes the same channel name into both message-source views.
            waysToRoad = data.getStringExtra("ids");
            tvMsgCome.setText(data.getStringExtra("clueName"));
            tvMsgComeWsl.setText(data.getStringExtra("clueName"));
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SJFX) { // 商机分析
            Bundle extras = data.getExtras();
            @SuppressWarnings("unchecked")
            List<Dictdata_TCCodeBean> list = (List<Dictdata_TCCodeBean>) extras.getSerializable(ShangJiOptionActivityDialog.selResult);
            // A null or empty selection leaves the previous analysis text and codes unchanged.
            if (list != null && list.size() > 0) {
                StringBuilder stringBuffer = new StringBuilder();
                StringBuilder codeBuffer = new StringBuilder();
                for (Dictdata_TCCodeBean item : list) {
                    // Names are joined with a full-width comma "，" and codes with an ASCII comma.
                    // Each separator is one character, so cutting the last character removes
                    // exactly the trailing one. For example, codes 5 and 7 become "5,7".
                    stringBuffer.append(item.getCodeCnDesc()).append("，");
                    codeBuffer.append(item.getCodeId()).append(",");
                }
                String tempValue = stringBuffer.substring(0, stringBuffer.length() - 1);
                tvBusinessAlis.setText(tempValue);
                String codes = codeBuffer.substring(0, codeBuffer.length() - 1);
                businessAnally = codes;
            }
        }
    }

}
