package com.galnovex.dms.cyx.kk.archives;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.galnovex.dms.cyx.R;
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
 * This is the archive edit screen. Each setter copies one list from CustomerByIdBean field by
 * field into local beans and switches between the list view and its empty-state layout. Every list
 * getter on the incoming data is dereferenced directly, so each must return a non-null list.
 */
public class EditArchievActivityK extends BaseActivity implements View.OnClickListener, TextWatcher {

    @BindView(R.id.et_add_contact)
    TextView etAddContact;

    @BindView(R.id.ll_buy_car_aready)
    LinearLayout llBuyCarAready;

    @BindView(R.id.ll_contest)
    LinearLayout llContest;

    @BindView(R.id.lv_car_aready_select)
    MyListView lvCarAreadySelect;//已有车型
    private CompeteAdapter competeAdapter;//竞争车型列表

    @BindView(R.id.lv_car_contest_select)
    MyListView lvCarContestSelect;//竞争车型列表
    private KeepingVehiclesAdapter keepingVehiclesAdapter;//已有车型列表
    private List<CarTypelistBean> carTypelistBeans = new ArrayList<>();
    @BindView(R.id.lv_car_select)
    MyListView lvCarSelect;
    @BindView(R.id.ll_car_layout)
    LinearLayout llCarLayout;


    private CarTypeListAdapter adapter;

    @BindView(R.id.ll_contest_car_type)
    LinearLayout llContestCarType;


    private List<SelectFailModelDTOBean> competitorDTOList = new ArrayList<>();//竞争车型

    private List<KeepingVehiclesDTOBean> keepingVehiclesDTOBeanList = new ArrayList<>();//已有车型


    @BindView(R.id.ll_add_car_type)
    LinearLayout llAddCarType;
    @BindView(R.id.ll_aready_car_type)
    LinearLayout llAreadyCarType;


    /**
     * 联系信息列表
     **/
    private List<CustomerContactBean.DataBean> customerContactinfoDTOList = new ArrayList<>();

    private String contactName;

    private int[] i;


    private List<CarIdUpdataBean> carIdUpdataBeanList = new ArrayList<>();


    /**
     * 竞争车型赋值
     *
     * @param data
     */
    private void setCompeteToList(CustomerByIdBean.DataBean data) {
        // Entries are appended without clearing, so a second call with the same data lists each
        // competitor twice.
        for (int i = 0; i < data.getCompetitorDTOList().size(); i++) {
            SelectFailModelDTOBean selectFailModelDTOBean = new SelectFailModelDTOBean();
            selectFailModelDTOBean.setFailBrand(data.getCompetitorDTOList().get(i).getFailBrand());
            selectFailModelDTOBean.setFailSeries(data.getCompetitorDTOList().get(i).getFailSeries());
            selectFailModelDTOBean.setLevel(data.getCompetitorDTOList().get(i).getLevel());
            selectFailModelDTOBean.setCompetitorRemark(data.getCompetitorDTOList().get(i).getCompetitorRemark());
            selectFailModelDTOBean.setCompetitorList(data.getCompetitorDTOList().get(i).getCompetitorList());
            selectFailModelDTOBean.setParentId(data.getCompetitorDTOList().get(i).getParentId());
            selectFailModelDTOBean.setFailModelId(data.getCompetitorDTOList().get(i).getFailModelId());
            selectFailModelDTOBean.setIsValid(data.getCompetitorDTOList().get(i).getIsValid());
            competitorDTOList.add(selectFailModelDTOBean);
        }
        // Visibility follows the accumulated list, which may include entries from earlier calls,
        // not just this data.
        if (competitorDTOList.size() > 0) {
            llContestCarType.setVisibility(View.VISIBLE);
            llContest.setVisibility(View.GONE);
            lvCarContestSelect.setVisibility(View.VISIBLE);
            // The adapter is attached only when there is at least one competitor.
            lvCarContestSelect.setAdapter(competeAdapter);
        } else {
            llContestCarType.setVisibility(View.GONE);
            llContest.setVisibility(View.VISIBLE);
            lvCarContestSelect.setVisibility(View.GONE);
        }
    }

    /**
     * 已有车型赋值
     *
     * @param data
     */
    private void setKeepVehicleToList(CustomerByIdBean.DataBean data) {
        //用户已有车型信息赋值
        if (data.getKeepingVehiclesDTOList().size() > 0) {
            // When vehicles exist, the list is shown and the empty-state layout is hidden. The
            // else branch does the reverse.
            lvCarAreadySelect.setVisibility(View.VISIBLE);
            llBuyCarAready.setVisibility(View.GONE);
            llAreadyCarType.setVisibility(View.VISIBLE);
            // These entries are also appended without clearing, so repeated calls accumulate
            // duplicates.
            for (int i = 0; i < data.getKeepingVehiclesDTOList().size(); i++) {
                KeepingVehiclesDTOBean keepingVehiclesDTOBean = new KeepingVehiclesDTOBean();
                keepingVehiclesDTOBean.setBoughtCarsAge(data.getKeepingVehiclesDTOList().get(i).getBoughtCarsAge());
                keepingVehiclesDTOBean.setBuyDate(data.getKeepingVehiclesDTOList().get(i).getBuyDate());
                keepingVehiclesDTOBean.setCustomerBusinessId(data.getKeepingVehiclesDTOList().get(i).getCustomerBusinessId());
                keepingVehiclesDTOBean.setDeleted(data.getKeepingVehiclesDTOList().get(i).isDeleted());
                keepingVehiclesDTOBean.setDrivingMileage(data.getKeepingVehiclesDTOList().get(i).getDrivingMileage());
                keepingVehiclesDTOBean.setKeepVehiclesBrand(data.getKeepingVehiclesDTOList().get(i).getKeepVehiclesBrand());
                keepingVehiclesDTOBean.setKeepVehiclesId(data.getKeepingVehiclesDTOList().get(i).getKeepVehiclesId());
                keepingVehiclesDTOBean.setKeepVehiclesModel(data.getKeepingVehiclesDTOList().get(i).getKeepVehiclesModel());
                keepingVehiclesDTOBean.setKeepVehiclesSeries(data.getKeepingVehiclesDTOList().get(i).getKeepVehiclesSeries());
                keepingVehiclesDTOBean.setKeepingRemark(data.getKeepingVehiclesDTOList().get(i).getKeepingRemark());
                keepingVehiclesDTOBean.setVin(data.getKeepingVehiclesDTOList().get(i).getVin());
                keepingVehiclesDTOBeanList.add(keepingVehiclesDTOBean);
            }
            // The adapter is attached only after the loop has filled keepingVehiclesDTOBeanList.
            lvCarAreadySelect.setAdapter(keepingVehiclesAdapter);
        } else {
            lvCarAreadySelect.setVisibility(View.GONE);
            llBuyCarAready.setVisibility(View.VISIBLE);
            llAreadyCarType.setVisibility(View.GONE);
        }
    }

    /**
     * 联系人信息赋值
     **/
    private void setContactToList(CustomerByIdBean.DataBean data) {
        if (data.getCustomerContactinfoDTOList().size() > 0) {
            // The list is cleared only when the incoming data has contacts. An empty incoming list
            // leaves the previous contacts in place.
            customerContactinfoDTOList.clear();
            for (int j = 0; j < data.getCustomerContactinfoDTOList().size(); j++) {

                CustomerContactBean.DataBean customerContactBean = new CustomerContactBean.DataBean();
                customerContactBean.setContactId(data.getCustomerContactinfoDTOList().get(j).getContactId());
                customerContactBean.setPotentialCustomersId(data.getCustomerContactinfoDTOList().get(j).getPotentialCustomersId());
                customerContactBean.setContactName(data.getCustomerContactinfoDTOList().get(j).getContactName());
                customerContactBean.setGender(data.getCustomerContactinfoDTOList().get(j).getGender());
                customerContactBean.setContactType(data.getCustomerContactinfoDTOList().get(j).getContactType());
                customerContactBean.setContactorPhone(data.getCustomerContactinfoDTOList().get(j).getContactorPhone());
                customerContactBean.setContactorMobile(data.getCustomerContactinfoDTOList().get(j).getContactorMobile());
                customerContactBean.setContactMethod(data.getCustomerContactinfoDTOList().get(j).getContactMethod());
                customerContactBean.setContactTime(data.getCustomerContactinfoDTOList().get(j).getContactTime());
                customerContactBean.setContactRelation(data.getCustomerContactinfoDTOList().get(j).getContactRelation());
                customerContactBean.setContactRemark(data.getCustomerContactinfoDTOList().get(j).getContactRemark());
                customerContactBean.setIsMain(data.getCustomerContactinfoDTOList().get(j).getIsMain());
                customerContactBean.setDeleted(data.getCustomerContactinfoDTOList().get(j).isDeleted());
                customerContactBean.setVprovince(data.getCustomerContactinfoDTOList().get(j).getVprovince());
                customerContactBean.setVcertificateno(data.getCustomerContactinfoDTOList().get(j).getVcertificateno());
                customerContactBean.setVcertype(data.getCustomerContactinfoDTOList().get(j).getVcertype());
                customerContactBean.setVcity(data.getCustomerContactinfoDTOList().get(j).getVcity());
                customerContactBean.setNcountry(data.getCustomerContactinfoDTOList().get(j).getNcountry());
                customerContactinfoDTOList.add(customerContactBean);

                // The contact whose isMain equals "10041001" fills the contact field and
                // contactName, so isMain must not be null here. If several contacts match, the
                // last one wins. If none match, the field keeps its earlier text.
                if (data.getCustomerContactinfoDTOList().get(j).getIsMain().equals("10041001")) {
                    // Reading index j from customerContactinfoDTOList works only because the list
                    // was cleared before the loop, so position j holds the entry just added.
                    etAddContact.setText(customerContactinfoDTOList.get(j).getContactName() + "   " + customerContactinfoDTOList.get(j).getContactorPhone());
                    contactName = customerContactinfoDTOList.get(j).getContactName();
                }
            }
        }
    }

    private String orderType;

    /**
     * 有意向车型赋值
     **/
    private void setIntentCarToList(CustomerByIdBean.DataBean data) {
        if (data.getIntentDTOList().size() > 0) {
            lvCarSelect.setVisibility(View.VISIBLE);
            llCarLayout.setVisibility(View.GONE);
            for (int j = 0; j < data.getIntentDTOList().size(); j++) {
                CarTypelistBean carTypelistBean = new CarTypelistBean();
                carTypelistBean.setCarName(data.getIntentDTOList().get(j).getFullName());
                // The first non-empty field in this chain picks the id's shape. If none of the
                // tested fields is set, no id is set on the bean. For example, brand "B" and
                // series "S" give "B,S".
                if (!TextUtils.isEmpty(data.getIntentDTOList().get(j).getIntentBrand())) {
                    carTypelistBean.setCarId(data.getIntentDTOList().get(j).getIntentBrand() +
                            ',' + data.getIntentDTOList().get(j).getIntentSeries());
                } else if (!TextUtils.isEmpty(data.getIntentDTOList().get(j).getIntentModel())) {
                    carTypelistBean.setCarId(data.getIntentDTOList().get(j).getIntentBrand() +
                            ',' + data.getIntentDTOList().get(j).getIntentSeries() +
                            ',' + data.getIntentDTOList().get(j).getIntentModel());
                } else if (!TextUtils.isEmpty(data.getIntentDTOList().get(j).getIntentPackage())) {
                    carTypelistBean.setCarId(data.getIntentDTOList().get(j).getIntentBrand() +
                            ',' + data.getIntentDTOList().get(j).getIntentSeries() +
                            ',' + data.getIntentDTOList().get(j).getIntentModel() +
                            ',' + data.getIntentDTOList().get(j).getIntentPackage());
                } else if (!TextUtils.isEmpty(data.getIntentDTOList().get(j).getIntentColor())) {
                    carTypelistBean.setCarId(data.getIntentDTOList().get(j).getIntentBrand() +
                            ',' + data.getIntentDTOList().get(j).getIntentSeries() +
                            ',' + data.getIntentDTOList().get(j).getIntentModel() +
                            ',' + data.getIntentDTOList().get(j).getIntentPackage() +
                            ',' + data.getIntentDTOList().get(j).getIntentColor());
                }
                carTypelistBean.setRemark(data.getIntentDTOList().get(j).getRemark());
                // carTypelistBeans and carIdUpdataBeanList get one entry per intent item in the
                // same order. Index k in one list matches index k in the other.
                carTypelistBeans.add(carTypelistBean);

                CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                carIdUpdataBean.setIsMainIntent(data.getIntentDTOList().get(j).getIsMainIntent());
                carIdUpdataBean.setIntentBrand(data.getIntentDTOList().get(j).getIntentBrand());
                carIdUpdataBean.setIntentSeries(data.getIntentDTOList().get(j).getIntentSeries());
                carIdUpdataBean.setIntentModel(data.getIntentDTOList().get(j).getIntentModel());
                carIdUpdataBean.setIntentPackage(data.getIntentDTOList().get(j).getIntentPackage());
                carIdUpdataBean.setIntentColor(data.getIntentDTOList().get(j).getIntentColor());
                carIdUpdataBean.setRemark(data.getIntentDTOList().get(j).getRemark());
                carIdUpdataBeanList.add(carIdUpdataBean);
            }
            // The adapter is attached only when there are intent items, and orderType is checked
            // after that.
            lvCarSelect.setAdapter(adapter);
            // An empty orderType leaves the add button and the read-only state as they were.
            if (!TextUtils.isEmpty(orderType)) {
                // orderType must be a decimal number, or parseLong throws NumberFormatException.
                // Values at or above 65181006 hide the add button and make the intent list
                // read-only. Lower values allow editing.
                if (Long.parseLong(orderType) >= 65181006) {
                    llAddCarType.setVisibility(View.INVISIBLE);
                    adapter.setReadonly(true);
                } else {
                    llAddCarType.setVisibility(View.VISIBLE);
                    adapter.setReadonly(false);
                }
            }
        } else {
            // With no intent items, the add button is GONE whatever orderType holds.
            llCarLayout.setVisibility(View.VISIBLE);
            llAddCarType.setVisibility(View.GONE);
            lvCarSelect.setVisibility(View.GONE);
        }
    }
}
