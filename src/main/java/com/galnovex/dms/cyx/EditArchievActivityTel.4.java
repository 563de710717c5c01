package com.galnovex.dms.cyx;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.galnovex.dms.cyx.adapters.CarTypeListAdapter;
import com.galnovex.dms.cyx.adapters.CompeteAdapter;
import com.galnovex.dms.cyx.adapters.KeepingVehiclesAdapter;
import com.galnovex.dms.cyx.bean.CarIdUpdataBean;
import com.galnovex.dms.cyx.bean.CarTypelistBean;
import com.galnovex.dms.cyx.bean.CustomerByIdBean;
import com.galnovex.dms.cyx.bean.CustomerContactBean;
import com.galnovex.dms.cyx.bean.KeepingVehiclesDTOBean;
import com.galnovex.dms.cyx.bean.SelectFailModelDTOBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.views.MyListView;
import java.util.ArrayList;
import java.util.List;

/**
 * Fills this screen from a CustomerByIdBean.DataBean. For each section it shows the filled list
 * when the incoming data has entries, and otherwise the layout for adding one.
 */
public class EditArchievActivityTel extends BaseActivity implements View.OnClickListener, TextWatcher {
    @BindView(R.id.et_add_contact)
    TextView etAddContact;
    @BindView(R.id.ll_car_layout)
    LinearLayout llCarLayout;
    @BindView(R.id.lv_car_select)
    MyListView lvCarSelect;
    @BindView(R.id.ll_add_car_type)
    LinearLayout llAddCarType;
    @BindView(R.id.ll_aready_car_type)
    LinearLayout llAreadyCarType;
    @BindView(R.id.ll_buy_car_aready)
    LinearLayout llBuyCarAready;
    @BindView(R.id.ll_contest)
    LinearLayout llContest;
    @BindView(R.id.ll_contest_car_type)
    LinearLayout llContestCarType;
    @BindView(R.id.lv_car_aready_select)
    MyListView lvCarAreadySelect;
    @BindView(R.id.lv_car_contest_select)
    MyListView lvCarContestSelect;
    /**
     * 车型 adapter
     */
    private CarTypeListAdapter adapter;
    /**
     * 竞品adapter
     */
    private CompeteAdapter competeAdapter;

    /**
     * 保有车辆adapter
     */
    private KeepingVehiclesAdapter keepingVehiclesAdapter;
    /**
     * 主联系人姓名
     */
    private String contactName;
    private int[] i;
    /**
     * 竞品车列表
     */
    private List<SelectFailModelDTOBean> competitorDTOList = new ArrayList<>();
    /**
     * 保有车辆列表
     */
    private List<KeepingVehiclesDTOBean> keepingVehiclesDTOBeanList = new ArrayList<>();

    /**
     * 联系人信息
     */
    private List<CustomerContactBean.DataBean> customerContactinfoDTOList = new ArrayList<>();

    /**
     * 意向车型提交列表
     */
    private List<CarIdUpdataBean> carIdUpdataBeanList = new ArrayList<>();

    /**
     * Appends one new SelectFailModelDTOBean per incoming competitor. competitorDTOList is not
     * cleared here, so a second call adds the same competitors again.
     */
    private void setCompeteToList(CustomerByIdBean.DataBean customerByIdBean) {
        for (int m = 0; m < customerByIdBean.getCompetitorDTOList().size(); m++) {
            SelectFailModelDTOBean selectFailModelDTOEntity = new SelectFailModelDTOBean();
            selectFailModelDTOEntity.setFailBrand(customerByIdBean.getCompetitorDTOList().get(m).getFailBrand());
            selectFailModelDTOEntity.setFailSeries(customerByIdBean.getCompetitorDTOList().get(m).getFailSeries());
            selectFailModelDTOEntity.setLevel(customerByIdBean.getCompetitorDTOList().get(m).getLevel());
            selectFailModelDTOEntity.setCompetitorRemark(customerByIdBean.getCompetitorDTOList().get(m).getCompetitorRemark());
            selectFailModelDTOEntity.setCompetitorList(customerByIdBean.getCompetitorDTOList().get(m).getCompetitorList());
            selectFailModelDTOEntity.setParentId(customerByIdBean.getCompetitorDTOList().get(m).getParentId());
            selectFailModelDTOEntity.setFailModelId(customerByIdBean.getCompetitorDTOList().get(m).getFailModelId());
            selectFailModelDTOEntity.setIsValid(customerByIdBean.getCompetitorDTOList().get(m).getIsValid());
            competitorDTOList.add(selectFailModelDTOEntity);
        }
        // Visibility follows the size of competitorDTOList after appending. Entries from an
        // earlier call keep the list shown even when the incoming competitor list is empty.
        if (competitorDTOList.size() > 0) {
            llContestCarType.setVisibility(View.VISIBLE);
            llContest.setVisibility(View.GONE);
            lvCarContestSelect.setVisibility(View.VISIBLE);
            lvCarContestSelect.setAdapter(competeAdapter);
        } else {
            //竞品车型-添加  ll_contest
            llContestCarType.setVisibility(View.GONE);
            llContest.setVisibility(View.VISIBLE);
            lvCarContestSelect.setVisibility(View.GONE);
        }

    }

    /**
     * Unlike the competitor section, visibility here depends only on the incoming list. Entries
     * are appended to keepingVehiclesDTOBeanList without clearing it, so repeated calls duplicate
     * them.
     */
    private void setKeepVehicleToList(CustomerByIdBean.DataBean customerByIdBean) {
        if (customerByIdBean.getKeepingVehiclesDTOList().size() > 0) {
            //保有车辆  lv_car_aready_select
            lvCarAreadySelect.setVisibility(View.VISIBLE);
            llBuyCarAready.setVisibility(View.GONE);
            llAreadyCarType.setVisibility(View.VISIBLE);

            for (int j = 0; j < customerByIdBean.getKeepingVehiclesDTOList().size(); j++) {
                KeepingVehiclesDTOBean keepingVehiclesDTOEntity = new KeepingVehiclesDTOBean();
                keepingVehiclesDTOEntity.setBoughtCarsAge(customerByIdBean.getKeepingVehiclesDTOList().get(j).getBoughtCarsAge());
                keepingVehiclesDTOEntity.setBuyDate(customerByIdBean.getKeepingVehiclesDTOList().get(j).getBuyDate());
                keepingVehiclesDTOEntity.setCustomerBusinessId(customerByIdBean.getKeepingVehiclesDTOList().get(j).getCustomerBusinessId());
                keepingVehiclesDTOEntity.setDeleted(customerByIdBean.getKeepingVehiclesDTOList().get(j).isDeleted());
                keepingVehiclesDTOEntity.setDrivingMileage(customerByIdBean.getKeepingVehiclesDTOList().get(j).getDrivingMileage());
                keepingVehiclesDTOEntity.setKeepVehiclesBrand(customerByIdBean.getKeepingVehiclesDTOList().get(j).getKeepVehiclesBrand());
                keepingVehiclesDTOEntity.setKeepVehiclesId(customerByIdBean.getKeepingVehiclesDTOList().get(j).getKeepVehiclesId());
                keepingVehiclesDTOEntity.setKeepVehiclesModel(customerByIdBean.getKeepingVehiclesDTOList().get(j).getKeepVehiclesModel());
                keepingVehiclesDTOEntity.setKeepVehiclesSeries(customerByIdBean.getKeepingVehiclesDTOList().get(j).getKeepVehiclesSeries());
                keepingVehiclesDTOEntity.setKeepingRemark(customerByIdBean.getKeepingVehiclesDTOList().get(j).getKeepingRemark());
                keepingVehiclesDTOEntity.setVin(customerByIdBean.getKeepingVehiclesDTOList().get(j).getVin());
                keepingVehiclesDTOBeanList.add(keepingVehiclesDTOEntity);
            }
            // The adapter is attached only after the loop, once the list holds the copied
            // vehicles.
            lvCarAreadySelect.setAdapter(keepingVehiclesAdapter);
        } else {
            //保有车辆-添加    ll_aready_car_type
            lvCarAreadySelect.setVisibility(View.GONE);
            llBuyCarAready.setVisibility(View.VISIBLE);
            llAreadyCarType.setVisibility(View.GONE);
        }
    }

    /**
     * Old contacts are cleared only when the incoming list has entries. An empty incoming list
     * leaves customerContactinfoDTOList, etAddContact and contactName as they were.
     */
    private void setContactToList(CustomerByIdBean.DataBean customerByIdBean) {
        if (customerByIdBean.getCustomerContactinfoDTOList().size() > 0) {
            // Clearing first keeps index k of the incoming list equal to index k of
            // customerContactinfoDTOList, which the main-contact lookup below relies on.
            customerContactinfoDTOList.clear();
            for (int k = 0; k < customerByIdBean.getCustomerContactinfoDTOList().size(); k++) {
                CustomerContactBean.DataBean customerContactinfoEntity = new CustomerContactBean.DataBean();
                customerContactinfoEntity.setContactId(customerByIdBean.getCustomerContactinfoDTOList().get(k).getContactId());
                customerContactinfoEntity.setPotentialCustomersId(customerByIdBean.getCustomerContactinfoDTOList().get(k).getPotentialCustomersId());
                customerContactinfoEntity.setContactName(customerByIdBean.getCustomerContactinfoDTOList().get(k).getContactName());
                customerContactinfoEntity.setGender(customerByIdBean.getCustomerContactinfoDTOList().get(k).getGender());
                customerContactinfoEntity.setContactType(customerByIdBean.getCustomerContactinfoDTOList().get(k).getContactType());
                customerContactinfoEntity.setContactorPhone(customerByIdBean.getCustomerContactinfoDTOList().get(k).getContactorPhone());
                customerContactinfoEntity.setContactorMobile(customerByIdBean.getCustomerContactinfoDTOList().get(k).getContactorMobile());
                customerContactinfoEntity.setContactMethod(customerByIdBean.getCustomerContactinfoDTOList().get(k).getContactMethod());
                customerContactinfoEntity.setContactTime(customerByIdBean.getCustomerContactinfoDTOList().get(k).getContactTime());
                customerContactinfoEntity.setContactRelation(customerByIdBean.getCustomerContactinfoDTOList().get(k).getContactRelation());
                customerContactinfoEntity.setContactRemark(customerByIdBean.getCustomerContactinfoDTOList().get(k).getContactRemark());
                customerContactinfoEntity.setIsMain(customerByIdBean.getCustomerContactinfoDTOList().get(k).getIsMain());
                customerContactinfoEntity.setDeleted(customerByIdBean.getCustomerContactinfoDTOList().get(k).isDeleted());
                customerContactinfoEntity.setVprovince(customerByIdBean.getCustomerContactinfoDTOList().get(k).getVprovince());
                customerContactinfoEntity.setVcertificateno(customerByIdBean.getCustomerContactinfoDTOList().get(k).getVcertificateno());
                customerContactinfoEntity.setVcertype(customerByIdBean.getCustomerContactinfoDTOList().get(k).getVcertype());
                customerContactinfoEntity.setVcity(customerByIdBean.getCustomerContactinfoDTOList().get(k).getVcity());
                customerContactinfoEntity.setNcountry(customerByIdBean.getCustomerContactinfoDTOList().get(k).getNcountry());
                customerContactinfoDTOList.add(customerContactinfoEntity);

                // getIsMain() must be non-null for every contact or this call throws. When several
                // contacts match, the last one wins for both the shown text and contactName. The
                // text is the name, three spaces, then the phone.
                if (customerByIdBean.getCustomerContactinfoDTOList().get(k).getIsMain().equals("10041001")) {
                    etAddContact.setText(customerContactinfoDTOList.get(k).getContactName() + "   " + customerContactinfoDTOList.get(k).getContactorPhone());
                    contactName = customerContactinfoDTOList.get(k).getContactName();
                }
            }
        }
    }

    private List<CarTypelistBean> carTypelistBeans = new ArrayList<>();

    /**
     * Each intent entry adds one bean to carTypelistBeans and one to carIdUpdataBeanList. The two
     * lists stay index-aligned only as long as both are appended together like this.
     */
    private void setIntentCarToList(CustomerByIdBean.DataBean customerByIdBean) {
        if (customerByIdBean.getIntentDTOList().size() > 0) {
            //意向车型  lv_car_select
            lvCarSelect.setVisibility(View.VISIBLE);
            llCarLayout.setVisibility(View.GONE);
            llAddCarType.setVisibility(View.VISIBLE);
            // This loop variable hides the int[] field of the same name inside the loop.
            for (int i = 0; i < customerByIdBean.getIntentDTOList().size(); i++) {
                CarTypelistBean bean = new CarTypelistBean();
                bean.setCarName(customerByIdBean.getIntentDTOList().get(i).getFullName());
                // Only the first non-empty field, checked in the order brand, model, package,
                // color, picks the branch. For brand "B", series "S" and model "M" the id is
                // "B,S", not "B,S,M". The longer forms are reached only when brand is empty. If
                // all four are empty, carId is left unset.
                if (!TextUtils.isEmpty(customerByIdBean.getIntentDTOList().get(i).getIntentBrand())) {
                    bean.setCarId(customerByIdBean.getIntentDTOList().get(i).getIntentBrand() + "," +
                            customerByIdBean.getIntentDTOList().get(i).getIntentSeries());
                } else if (!TextUtils.isEmpty(customerByIdBean.getIntentDTOList().get(i).getIntentModel())) {
                    bean.setCarId(customerByIdBean.getIntentDTOList().get(i).getIntentBrand() + "," +
                            customerByIdBean.getIntentDTOList().get(i).getIntentSeries() + "," +
                            customerByIdBean.getIntentDTOList().get(i).getIntentModel());
                } else if (!TextUtils.isEmpty(customerByIdBean.getIntentDTOList().get(i).getIntentPackage())) {
                    bean.setCarId(customerByIdBean.getIntentDTOList().get(i).getIntentBrand() + "," +
                            customerByIdBean.getIntentDTOList().get(i).getIntentSeries() + "," +
                            customerByIdBean.getIntentDTOList().get(i).getIntentModel() + "," +
                            customerByIdBean.getIntentDTOList().get(i).getIntentPackage());
                } else if (!TextUtils.isEmpty(customerByIdBean.getIntentDTOList().get(i).getIntentColor())) {
                    bean.setCarId(customerByIdBean.getIntentDTOList().get(i).getIntentBrand() + "," +
                            customerByIdBean.getIntentDTOList().get(i).getIntentSeries() + "," +
                            customerByIdBean.getIntentDTOList().get(i).getIntentModel() + "," +
                            customerByIdBean.getIntentDTOList().get(i).getIntentPackage() + "," +
                            customerByIdBean.getIntentDTOList().get(i).getIntentColor());
                }
                bean.setRemark(customerByIdBean.getIntentDTOList().get(i).getRemark());
                carTypelistBeans.add(bean);
                // Unlike the display id above, the submit bean keeps every intent field
                // separately, whichever branch built carId.
                CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                carIdUpdataBean.setIsMainIntent(customerByIdBean.getIntentDTOList().get(i).getIsMainIntent());
                carIdUpdataBean.setIntentBrand(customerByIdBean.getIntentDTOList().get(i).getIntentBrand());
                carIdUpdataBean.setIntentSeries(customerByIdBean.getIntentDTOList().get(i).getIntentSeries());
                carIdUpdataBean.setIntentModel(customerByIdBean.getIntentDTOList().get(i).getIntentModel());
                carIdUpdataBean.setIntentPackage(customerByIdBean.getIntentDTOList().get(i).getIntentPackage());
                carIdUpdataBean.setIntentColor(customerByIdBean.getIntentDTOList().get(i).getIntentColor());
                carIdUpdataBean.setRemark(customerByIdBean.getIntentDTOList().get(i).getRemark());
                carIdUpdataBeanList.add(carIdUpdataBean);
            }
            // Attached after both intent lists are filled. With no intent entries the adapter is
            // never set here.
            lvCarSelect.setAdapter(adapter);
        } else {
            //意向车辆-添加  ll_car_layout
            llCarLayout.setVisibility(View.VISIBLE);
            llAddCarType.setVisibility(View.GONE);
            lvCarSelect.setVisibility(View.GONE);
        }
    }
}
