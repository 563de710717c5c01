package com.galnovex.dms.cyx.kk.archives;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.adapters.CarTypeListAdapter;
import com.galnovex.dms.cyx.adapters.CompeteAdapter;
import com.galnovex.dms.cyx.adapters.KeepingVehiclesAdapter;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.CarIdUpdataBean;
import com.galnovex.dms.cyx.bean.CarTypelistBean;
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.bean.ColorsallBean;
import com.galnovex.dms.cyx.bean.KeepingVehiclesDTOBean;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.SelectFailModelDTOBean;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.views.MyListView;
import java.util.List;

/**
 * Edit screen for a customer archive. Each picker screen returns a code, which is stored in a
 * field, and a name, which is shown in the matching view. Intent cars, kept vehicles and
 * competitors are collected into lists shown below.
 */
public class EditArchievActivityK extends BaseActivity implements View.OnClickListener, TextWatcher {
    @BindView(R.id.et_add_contact)
    TextView etAddContact;
    @BindView(R.id.et_other_like)
    EditText etOtherLike;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_education_level)
    TextView tvEducationLevel;
    @BindView(R.id.tv_come)
    TextView tvCome;
    @BindView(R.id.et_introduce)
    TextView etIntroduce;
    @BindView(R.id.tv_business_classification)
    TextView tvBusinessClassification;
    @BindView(R.id.tv_budget)
    TextView tvBudget;
    @BindView(R.id.tv_like_contact_type)
    TextView tvLikeContactType;
    @BindView(R.id.tv_drive_num)
    TextView tvDriveNum;
    @BindView(R.id.tv_residence_type)
    TextView tvResidenceType;
    @BindView(R.id.tv_work_place_type)
    TextView tvWorkPlaceType;
    @BindView(R.id.tv_idcard_type)
    TextView tvIdcardType;
    @BindView(R.id.tv_buy_car_use)
    TextView tvBuyCarUse;
    @BindView(R.id.tv_buy_car_reason)
    TextView tvBuyCarReason;
    @BindView(R.id.tv_msg_come)
    TextView tvMsgCome;
    @BindView(R.id.tv_msg_come_wsl)
    TextView tvMsgComeWsl;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.tv_industy)
    TextView tvIndusty;
    @BindView(R.id.tv_occupation)
    TextView tvOccupation;
    @BindView(R.id.tv_drink)
    TextView tvDrink;
    @BindView(R.id.tv_hobby)
    TextView tvHobby;
    @BindView(R.id.tv_contest)
    TextView tvContest;
    @BindView(R.id.ll_car_layout)
    LinearLayout llCarLayout;
    @BindView(R.id.ll_add_car_type)
    LinearLayout llAddCarType;
    @BindView(R.id.ll_aready_car_type)
    LinearLayout llAreadyCarType;
    @BindView(R.id.ll_contest_car_type)
    LinearLayout llContestCarType;
    @BindView(R.id.ll_contest)
    LinearLayout llContest;
    @BindView(R.id.ll_buy_car_aready)
    LinearLayout llBuyCarAready;
    @BindView(R.id.ll_introduce_layout)
    LinearLayout llIntroduceLayout;
    @BindView(R.id.lv_car_select)
    MyListView lvCarSelect;
    @BindView(R.id.lv_car_aready_select)
    MyListView lvCarAreadySelect;
    @BindView(R.id.lv_car_contest_select)
    MyListView lvCarContestSelect;
    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    private ModelsdictBean modelsdictBean;
    private Carinfo_ConfigsdictBean configsdictBean;
    private ColorsallBean colorsallBean;
    private CarTypeListAdapter adapter;
    private CompeteAdapter competeAdapter;
    private KeepingVehiclesAdapter keepingVehiclesAdapter;
    private String introducCustomerId;
    private String introducCustomerName;
    //业务分类
    private String businessClassify;
    private String buyCarFactorName;
    private String failModelDesc;//购车分析竞品车名称
    private String competitor;//购车分析竞品车型
    private String customerFrom;
    private String contactName; //联系人姓名
    private String carBudget;//预算
    private String likeContactWay;//喜欢的联系方式
    private String drivingNumber;//在途驾龄
    private String liveType;//居住类型
    private String buyCarUse;
    private String buyCarUseName;
    private String educationalLevel;
    private String educationalLevelName;
    //购车用途
    private static int BUY_CAR_USE = 14;
    //购车原因
    private static int BUY_CAR_REASON = 13;
    //首次到访方式
    private static int MSG_COME = 15;
    //推荐人列表
    private static int INTRODUCE_CUSTOMER = 7;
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

    private SelectFailModelDTOBean beanUpdateBean;
    /**
     * Request codes must stay distinct from each other and from the literal codes 0, 2, 3, 4, 100,
     * 111 and 222 used in onActivityResult. A shared value would route a result to the wrong
     * branch.
     */
    private static int EDUCATION_LEVEL = 5;
    private static int IDCARD_TYPE = 9;
    private static int COMPANY_TYPE = 10;
    private static int INDUSTRY_TYPE = 11;
    private static int OCCUPATION_TYPE = 12;
    private static int DRINK_LIKE = 8;
    private static int PERSONAL_HOBBYS = 16;
    private static int KEEP_VEHICLE = 17;
    private static int KEEP_VEHICLE_UPDATE = 20;
    private static int COMPEPITOR_UPDATE = 21;
    private static int CONTACT_CUSTOMER = 19;
    private static int COMPEPITOR = 18;
    private static int BUSINESS_CLASSIFY = 23;
    private static int CAR_BUDGET = 24;
    private static int LIKE_CONTACT_WAY = 25;
    private static int DRIVING_NUM = 26;
    private static int LIVE_TYPE = 28;
    private static int WORK_TYPE = 29;

    /**
     * Every branch pairs one request code with the result code that screen sends back. Both must
     * match, and the first matching branch is the only one that runs.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 0 returns a newly added intent car. Brand and series are always read, and the
        // deeper levels are read only as far as the branch goes.
        if (resultCode == RESULT_OK && requestCode == 0) {//获取到添加的意向车
            String anyway = data.getStringExtra("anyway");
            String come;
            come = data.getStringExtra("come");
            brandsallBean = (BrandsallBean) data.getSerializableExtra("brandsall");
            seriessdictBean = (SeriessdictBean) data.getSerializableExtra("seriessdict");
            intentBrand = String.valueOf(brandsallBean.getBrandId());
            intentSeries = String.valueOf(seriessdictBean.getSeriesId());
            intentmap.put("intentBrandId", String.valueOf(brandsallBean.getBrandId()));
            intentmap.put("intentSeriesId", String.valueOf(seriessdictBean.getSeriesId()));
            llAddCarType.setVisibility(View.VISIBLE);
            lvCarSelect.setVisibility(View.VISIBLE);
            // Once an intent car exists, its list replaces the empty add-car layout.
            llCarLayout.setVisibility(View.GONE);
            // A non-empty "anyway" decides the branch on its own and "come" is not read. "come" is
            // only checked when "anyway" is empty.
            if (!TextUtils.isEmpty(anyway)) {
                if (anyway.equals("车型不限")) {
                    CarTypelistBean carTypelistBean = new CarTypelistBean();
                    carTypelistBean.setCarName(brandsallBean.getBrandName() + seriessdictBean.getSeriesName());
                    // The car id joins the chosen ids with commas, ending at the deepest level
                    // picked. For example, brand 3 and series 12 give "3,12", and adding model 40
                    // gives "3,12,40".
                    carTypelistBean.setCarId(brandsallBean.getBrandId() + "," + seriessdictBean.getSeriesId());
                    carTypelistBean.setRemark("");
                    // carTypelistBeans and carIdUpdataBeanList are always appended together, one
                    // entry each per pick, so the same index refers to the same car in both. The
                    // remark result for request 4 relies on this when it writes one position into
                    // both lists.
                    carTypelistBeans.add(carTypelistBean);
                    // Re-setting the adapter makes the list redraw with the appended entry.
                    lvCarSelect.setAdapter(adapter);
                    CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                    carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                    carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                    carIdUpdataBeanList.add(carIdUpdataBean);
                } else if (anyway.equals("配置不限")) {
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    intentModel = String.valueOf(modelsdictBean.getModelId());
                    intentmap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                    CarTypelistBean carTypelistBean = new CarTypelistBean();
                    carTypelistBean.setCarName(brandsallBean.getBrandName() + seriessdictBean.getSeriesName() + modelsdictBean.getModelName());
                    carTypelistBean.setCarId(brandsallBean.getBrandId() + ","
                            + seriessdictBean.getSeriesId() + ","
                            + modelsdictBean.getModelId());
                    carTypelistBean.setRemark("");
                    carTypelistBeans.add(carTypelistBean);
                    lvCarSelect.setAdapter(adapter);
                    CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                    carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                    carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                    carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));
                    carIdUpdataBeanList.add(carIdUpdataBean);
                } else if (anyway.equals("颜色不限")) {
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    intentModel = String.valueOf(modelsdictBean.getModelId());
                    intentmap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                    configsdictBean = (Carinfo_ConfigsdictBean) data
                            .getSerializableExtra("configsdict");
                    intentPackage = String.valueOf(configsdictBean.getPackageId());
                    intentmap.put("intentPackageId", String.valueOf(configsdictBean.getPackageId()));
                    CarTypelistBean carTypelistBean = new CarTypelistBean();
                    carTypelistBean.setCarName(brandsallBean.getBrandName() + seriessdictBean.getSeriesName()
                            + modelsdictBean.getModelName()
                            + configsdictBean.getConfigName());
                    carTypelistBean.setCarId(brandsallBean.getBrandId() + ","
                            + seriessdictBean.getSeriesId() + ","
                            + modelsdictBean.getModelId() + ","
                            + configsdictBean.getPackageId());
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
            } else {
                // When "anyway" is empty, "come" names the deepest level picked, and only the
                // extras up to that level are read.
                if (come.equals("ModelsdictBean")) {
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    intentModel = String.valueOf(modelsdictBean.getModelId());
                    intentmap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                    CarTypelistBean carTypelistBean = new CarTypelistBean();
                    carTypelistBean.setCarName(brandsallBean.getBrandName() + seriessdictBean.getSeriesName()
                            + modelsdictBean.getModelName());
                    carTypelistBean.setCarId(brandsallBean.getBrandId() + ","
                            + seriessdictBean.getSeriesId() + ","
                            + modelsdictBean.getModelId());
                    carTypelistBean.setRemark("");
                    carTypelistBeans.add(carTypelistBean);
                    lvCarSelect.setAdapter(adapter);
                    CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                    carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                    carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                    carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));
                    carIdUpdataBeanList.add(carIdUpdataBean);
                } else if (come.equals("Carinfo_ConfigsdictBean")) {
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    intentModel = String.valueOf(modelsdictBean.getModelId());
                    intentmap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                    configsdictBean = (Carinfo_ConfigsdictBean) data
                            .getSerializableExtra("configsdict");
                    intentPackage = String.valueOf(configsdictBean.getPackageId());
                    intentmap.put("intentPackageId", String.valueOf(configsdictBean.getPackageId()));
                    CarTypelistBean carTypelistBean = new CarTypelistBean();
                    carTypelistBean.setCarName(brandsallBean.getBrandName() + seriessdictBean.getSeriesName()
                            + modelsdictBean.getModelName()
                            + configsdictBean.getConfigName());
                    carTypelistBean.setCarId(brandsallBean.getBrandId() + ","
                            + seriessdictBean.getSeriesId() + ","
                            + modelsdictBean.getModelId() + ","
                            + configsdictBean.getPackageId());
                    carTypelistBean.setRemark("");
                    carTypelistBeans.add(carTypelistBean);
                    lvCarSelect.setAdapter(adapter);
                    CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                    carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                    carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                    carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));
                    carIdUpdataBean.setIntentPackage(String.valueOf(configsdictBean.getPackageId()));
                    carIdUpdataBeanList.add(carIdUpdataBean);
                } else if (come.equals("ColorsallBean")) {
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    intentModel = String.valueOf(modelsdictBean.getModelId());
                    intentmap.put("intentModelId", String.valueOf(modelsdictBean.getModelId()));
                    configsdictBean = (Carinfo_ConfigsdictBean) data
                            .getSerializableExtra("configsdict");
                    intentPackage = String.valueOf(configsdictBean.getPackageId());
                    intentmap.put("intentPackageId", String.valueOf(configsdictBean.getPackageId()));
                    colorsallBean = (ColorsallBean) data
                            .getSerializableExtra("colorsallpojo");
                    // The colour id goes into intentColor and the update bean. Only model and
                    // package are put into intentmap in this branch.
                    intentColor = String.valueOf(colorsallBean.getColorId());
                    CarTypelistBean carTypelistBean = new CarTypelistBean();
                    carTypelistBean.setCarName(brandsallBean.getBrandName() + seriessdictBean.getSeriesName()
                            + modelsdictBean.getModelName()
                            + configsdictBean.getConfigName()
                            + colorsallBean.getColorName());
                    carTypelistBean.setCarId(brandsallBean.getBrandId() + ","
                            + seriessdictBean.getSeriesId() + ","
                            + modelsdictBean.getModelId() + ","
                            + configsdictBean.getPackageId() + ","
                            + colorsallBean.getColorId());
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
            }
            // Rerun over the whole list after every add, so index 0 always gets "10041001" and
            // every later entry gets "10041002". The first intent car picked stays the main one,
            // and adding more never moves that mark.
            for (int x = 0; x < carIdUpdataBeanList.size(); x++) {
                if (x == 0) {
                    carIdUpdataBeanList.get(x).setIsMainIntent("10041001");// 是否为首要意向车型
                } else {
                    carIdUpdataBeanList.get(x).setIsMainIntent("10041002");// 是否为首要意向车型
                }
            }
            // Runs after each intent-car pick. intentmap only receives the keys put in the branch
            // taken, so any key not set in this pass keeps whatever value it already had.
            paramsCompet.add(intentmap);
        } else if (resultCode == 2 && requestCode == 2) {//竞品车返回
            failModelDesc = data.getStringExtra("failModelDesc");
            // getIntExtra returns 0 when the key is absent, so competitor is never null after this
            // branch.
            competitor = String.valueOf(data.getIntExtra("failModelId", 0));
            tvContest.setText(failModelDesc);
        } else if (resultCode == RESULT_OK && requestCode == 3) {//备注返回
            String resultTest = data.getStringExtra("resultTest");
            etRemark.setText(resultTest);
        } else if (resultCode == RESULT_OK && requestCode == 100) {//兴趣爱好返回
            String resultTest = data.getStringExtra("resultTest");
            etOtherLike.setText(resultTest);
        } else if (resultCode == RESULT_OK && requestCode == 4) {//添加意向车型备注返回
            // The remark is applied to both the shown row and the bean that is sent, then the list
            // is refreshed.
            String result = data.getStringExtra("remark");
            int position = data.getIntExtra("position", 0);
            // position comes from the remark screen and defaults to 0 when missing. It must be a
            // valid index into both intent-car lists.
            carTypelistBeans.get(position).setRemark(result);
            carIdUpdataBeanList.get(position).setRemark(result);
            adapter.notifyDataSetChanged();
        } else if (resultCode == RESULT_OK && requestCode == EDUCATION_LEVEL) {//学历返回
            educationalLevel = data.getStringExtra("educationalLevel");
            educationalLevelName = data.getStringExtra("educationalLevelName");
            tvEducationLevel.setText(educationalLevelName);
        } else if (resultCode == RESULT_OK && requestCode == INTRODUCE_CUSTOMER) {//推荐人
            // The id is kept for sending and the name for display.
            introducCustomerId = data.getStringExtra("introducCustomerId");
            introducCustomerName = data.getStringExtra("introducCustomerName");
            // The introducer is shown as the name, three spaces, then the phone.
            etIntroduce.setText(introducCustomerName + "   " + data.getStringExtra("introducCustomerPhone"));
        } else if (resultCode == RESULT_OK && requestCode == BUY_CAR_REASON) {//choseBuyCarReason
            // An empty or missing buyCarFactor is not handled separately before the comma check.
            if (data.getStringExtra("buyCarFactor").contains(",")) {
                // A comma-separated value is split into a new array, so "1,2" gives ["1","2"]. A
                // single value is written into slot 0 of the array already held, and no new array
                // is created.
                buyCarFactor = data.getStringExtra("buyCarFactor").split(",");
            } else {
                buyCarFactor[0] = data.getStringExtra("buyCarFactor");
            }
            buyCarFactorName = data.getStringExtra("buyCarFactorName");
            if (!TextUtils.isEmpty(buyCarFactorName)) {
                // The last character of the name is dropped before display, so "ABC" shows as
                // "AB". This only runs when the name is not empty.
                tvBuyCarReason.setText(buyCarFactorName.substring(0, buyCarFactorName.length() - 1));
            }

        } else if (resultCode == RESULT_OK && requestCode == MSG_COME) {//choseMsgCome
            waysToRoad = data.getStringExtra("waysToRoad");
            tvMsgCome.setText(data.getStringExtra("waysToRoadName"));
        } else if (resultCode == RESULT_OK && requestCode == BUY_CAR_USE) {//choseBuyCarUse
            buyCarUse = data.getStringExtra("buyCarUse");
            buyCarUseName = data.getStringExtra("buyCarUseName");
            tvBuyCarUse.setText(buyCarUseName);
        } else if (resultCode == RESULT_OK && requestCode == IDCARD_TYPE) {//证件类型返回
            ctCode = data.getStringExtra("ctCode");
            ctName = data.getStringExtra("ctName");
            tvIdcardType.setText(ctName);
        } else if (resultCode == RESULT_OK && requestCode == COMPANY_TYPE) {//single_type企业类型
            enterpriseType = data.getStringExtra("enterpriseType"); //企业类型
            enterpriseTypeName = data.getStringExtra("enterpriseTypeName");
            tvCompanyType.setText(enterpriseTypeName);
        } else if (resultCode == RESULT_OK && requestCode == INDUSTRY_TYPE) {//single_type行业
            industry = data.getStringExtra("industry");
            industryName = data.getStringExtra("industryName");
            tvIndusty.setText(industryName);
        } else if (resultCode == RESULT_OK && requestCode == OCCUPATION_TYPE) {//single_type职业
            postName = data.getStringExtra("postName");
            // Only the code comes back for occupation. The shown label is looked up from the local
            // table by SqlLiteUtil.getTcNameByCode instead of being taken from the result.
            tvOccupation.setText(SqlLiteUtil.getTcNameByCode(this, postName));
        } else if (resultCode == RESULT_OK && requestCode == DRINK_LIKE) {//喜欢的饮品
            favoriteDrinks = data.getStringExtra("favoriteDrinks");
            favoriteDrinksName = data.getStringExtra("favoriteDrinksName");
            tvDrink.setText(favoriteDrinksName);
        } else if (resultCode == RESULT_OK && requestCode == PERSONAL_HOBBYS) {//兴趣爱好
            avocation = data.getStringExtra("avocation");
            avocationName = data.getStringExtra("avocationName");
            tvHobby.setText(avocationName);
        } else if (resultCode == RESULT_OK && requestCode == KEEP_VEHICLE) {//保有车辆
            KeepingVehiclesDTOBean bean = (KeepingVehiclesDTOBean) data.getSerializableExtra("keepingVehiclesDTO");
            // Adding a kept vehicle swaps the empty buy-car layout for the vehicle list.
            llBuyCarAready.setVisibility(View.GONE);
            llAreadyCarType.setVisibility(View.VISIBLE);
            lvCarAreadySelect.setVisibility(View.VISIBLE);
            // Each result appends one vehicle, and re-setting the adapter redraws the list.
            keepingVehiclesDTOBeanList.add(bean);
            lvCarAreadySelect.setAdapter(keepingVehiclesAdapter);
        } else if (resultCode == RESULT_OK && requestCode == KEEP_VEHICLE_UPDATE) {//保有车辆列表更新
            updateKeepBean = (KeepingVehiclesDTOBean) data.getSerializableExtra("keepingVehiclesDTO");
            llBuyCarAready.setVisibility(View.GONE);
            llAreadyCarType.setVisibility(View.VISIBLE);
            lvCarAreadySelect.setVisibility(View.VISIBLE);
            // The edited item is removed at updatePosition and the new one is appended, so an
            // edited vehicle moves to the end of the list. updatePosition must still be a valid
            // index here.
            keepingVehiclesDTOBeanList.remove(updatePosition);
            keepingVehiclesDTOBeanList.add(updateKeepBean);
            lvCarAreadySelect.setAdapter(keepingVehiclesAdapter);
        } else if (resultCode == RESULT_OK && requestCode == COMPEPITOR_UPDATE) {//竞品更新
            llContestCarType.setVisibility(View.VISIBLE);
            llContest.setVisibility(View.GONE);
            lvCarContestSelect.setVisibility(View.VISIBLE);
            beanUpdateBean = (SelectFailModelDTOBean) data.getSerializableExtra("competitorDTO");
            // As with kept vehicles, the edited competitor is taken out at updatePosition and
            // re-added last, so the list order changes after each edit.
            competitorDTOList.remove(updatePosition);
            competitorDTOList.add(beanUpdateBean);
            lvCarContestSelect.setAdapter(competeAdapter);
        } else if (resultCode == RESULT_OK && requestCode == COMPEPITOR) {//竞品车型
            // The first competitor hides the empty layout and shows the competitor list.
            llContestCarType.setVisibility(View.VISIBLE);
            llContest.setVisibility(View.GONE);
            lvCarContestSelect.setVisibility(View.VISIBLE);
            SelectFailModelDTOBean bean = (SelectFailModelDTOBean) data.getSerializableExtra("competitorDTO");
            competitorDTOList.add(bean);
            lvCarContestSelect.setAdapter(competeAdapter);
        } else if (resultCode == 10 && requestCode == CONTACT_CUSTOMER) {//联系人列表返回 CONTACT_CUSTOMER
            customerContactinfoDTOList = (List) data.getSerializableExtra("data");
            for (int x = 0; x < customerContactinfoDTOList.size(); x++) {
                // The same code "10041001" used for the main intent car marks the main contact
                // here. If several entries carry it, the last one wins. If none do, etAddContact
                // and contactName keep their earlier values.
                if (!TextUtils.isEmpty(customerContactinfoDTOList.get(x).getIsMain()) && customerContactinfoDTOList.get(x).getIsMain().equals("10041001")) {
                    // The main contact is shown as the name, three spaces, then the phone.
                    etAddContact.setText(customerContactinfoDTOList.get(x).getContactName() + "   " + customerContactinfoDTOList.get(x).getContactorPhone());
                    contactName = customerContactinfoDTOList.get(x).getContactName();
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 111) {//客户渠道返回
            // The channel id list arrives under "ids" and the label under "clueName".
            customerFrom = data.getStringExtra("ids");
            tvCome.setText(data.getStringExtra("clueName"));
            // The text colour is changed once a channel has been chosen.
            tvCome.setTextColor(getResources().getColor(R.color.thread_check_false));
            // The introducer row is shown only when the channel label contains "基盘推荐" and hidden
            // for every other label. A later pick without it hides the row again.
            if (tvCome.getText().toString().contains("基盘推荐")) {
                llIntroduceLayout.setVisibility(View.VISIBLE);
            } else {
                llIntroduceLayout.setVisibility(View.GONE);
            }
        } else if (resultCode == RESULT_OK && requestCode == BUSINESS_CLASSIFY) {//客户购车采购分类
            // The same "code" and "name" keys are used by every single-choice dictionary picker
            // below.
            businessClassify = data.getStringExtra("code"); //业务分类
            tvBusinessClassification.setText(data.getStringExtra("name"));
        } else if (resultCode == RESULT_OK && requestCode == CAR_BUDGET) {//客户购车预算
            carBudget = data.getStringExtra("code");
            tvBudget.setText(data.getStringExtra("name"));
        } else if (resultCode == RESULT_OK && requestCode == LIKE_CONTACT_WAY) {//客户喜欢的联系方式
            likeContactWay = data.getStringExtra("code");
            tvLikeContactType.setText(data.getStringExtra("name"));
        } else if (resultCode == RESULT_OK && requestCode == DRIVING_NUM) {//驾龄
            drivingNumber = data.getStringExtra("code");
            tvDriveNum.setText(data.getStringExtra("name"));
        } else if (resultCode == RESULT_OK && requestCode == LIVE_TYPE) {//居住类型
            liveType = data.getStringExtra("code");
            tvResidenceType.setText(data.getStringExtra("name"));
        } else if (resultCode == RESULT_OK && requestCode == WORK_TYPE) {//工作类型
            // workPlaceType is filled from the work-type picker the same way as the other
            // dictionary fields.
            workPlaceType = data.getStringExtra("code");
            tvWorkPlaceType.setText(data.getStringExtra("name"));
        } else if (resultCode == RESULT_OK && requestCode == 222) {//首次到店渠道返回
            waysToRoad = data.getStringExtra("ids");
            tvMsgCome.setText(data.getStringExtra("clueName"));
            tvMsgComeWsl.setText(data.getStringExtra("clueName"));
        }

    }
}
