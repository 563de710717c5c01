package com.galnovex.dms.cyx;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.galnovex.dms.cyx.adapters.CarTypeListAdapter;
import com.galnovex.dms.cyx.adapters.CompeteAdapter;
import com.galnovex.dms.cyx.adapters.KeepingVehiclesAdapter;
import com.galnovex.dms.cyx.audio.dialog.VoiceRecordingDialog;
import com.galnovex.dms.cyx.bean.CarIdUpdataBean;
import com.galnovex.dms.cyx.bean.CarTypelistBean;
import com.galnovex.dms.cyx.bean.CustomerByIdBean;
import com.galnovex.dms.cyx.bean.CustomerContactBean;
import com.galnovex.dms.cyx.bean.KeepingVehiclesDTOBean;
import com.galnovex.dms.cyx.bean.SelectFailModelDTOBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.IDCard;
import com.galnovex.dms.cyx.views.MyListView;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Customer archive screen. It fills its lists from a CustomerByIdBean and, as a TextWatcher, can
 * fill in the birth date from the text being typed.
 */
public class AddArchievActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    private CompeteAdapter competeAdapter;

    private KeepingVehiclesAdapter keepingVehiclesAdapter;
    private int[] i;
    private String contactName;
    /**
     * The birth date is only filled in while this holds the code "90711003".
     */
    private String ctCode;
    private CarTypeListAdapter adapter;
    @BindView(R.id.et_add_contact)
    TextView etAddContact;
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
    @BindView(R.id.lv_car_aready_select)
    MyListView lvCarAreadySelect;
    @BindView(R.id.lv_car_contest_select)
    MyListView lvCarContestSelect;
    @BindView(R.id.lv_car_select)
    MyListView lvCarSelect;
    @BindView(R.id.tv_date_for_birth)
    TextView tvDateForBirth;
    private List<CarTypelistBean> carTypelistBeans = new ArrayList<>();
    private List<KeepingVehiclesDTOBean> keepingVehiclesDTOBeanList = new ArrayList<>();
    private List<CustomerContactBean.DataBean> customerContactinfoDTOList = new ArrayList<>();
    private List<SelectFailModelDTOBean> competitorDTOList = new ArrayList<>();
    private List<CarIdUpdataBean> carIdUpdataBeanList = new ArrayList<>();

    private void setCompeteToList(CustomerByIdBean.DataBean data) {
        // New entries are appended without clearing first, so each call adds to the existing list.
        for (int i = 0; i < data.getCompetitorDTOList().size(); i++) {
            SelectFailModelDTOBean failModelBean = new SelectFailModelDTOBean();
            failModelBean.setFailBrand(data.getCompetitorDTOList().get(i).getFailBrand());
            failModelBean.setFailSeries(data.getCompetitorDTOList().get(i).getFailSeries());
            failModelBean.setLevel(data.getCompetitorDTOList().get(i).getLevel());
            failModelBean.setCompetitorRemark(data.getCompetitorDTOList().get(i).getCompetitorRemark());
            failModelBean.setCompetitorList(data.getCompetitorDTOList().get(i).getCompetitorList());
            failModelBean.setParentId(data.getCompetitorDTOList().get(i).getParentId());
            failModelBean.setFailModelId(data.getCompetitorDTOList().get(i).getFailModelId());
            failModelBean.setIsValid(data.getCompetitorDTOList().get(i).getIsValid());
            competitorDTOList.add(failModelBean);
        }
        // The list and its header are shown when there is at least one competitor. Otherwise they
        // are hidden and the empty-entry layout llContest is shown.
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
    }

    private void setKeepVehicleToList(CustomerByIdBean.DataBean data) {

        // With no kept vehicles, the list is hidden and llBuyCarAready is shown instead. Entries
        // are appended to keepingVehiclesDTOBeanList without clearing it.
        if (data.getKeepingVehiclesDTOList().size() > 0) {
            lvCarAreadySelect.setVisibility(View.VISIBLE);
            llBuyCarAready.setVisibility(View.GONE);
            llAreadyCarType.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.getKeepingVehiclesDTOList().size(); i++) {
                KeepingVehiclesDTOBean keepingBean = new KeepingVehiclesDTOBean();
                keepingBean.setBoughtCarsAge(data.getKeepingVehiclesDTOList().get(i).getBoughtCarsAge());
                keepingBean.setBuyDate(data.getKeepingVehiclesDTOList().get(i).getBuyDate());
                keepingBean.setCustomerBusinessId(data.getKeepingVehiclesDTOList().get(i).getCustomerBusinessId());
                keepingBean.setDeleted(data.getKeepingVehiclesDTOList().get(i).isDeleted());
                keepingBean.setDrivingMileage(data.getKeepingVehiclesDTOList().get(i).getDrivingMileage());
                keepingBean.setKeepVehiclesBrand(data.getKeepingVehiclesDTOList().get(i).getKeepVehiclesBrand());
                keepingBean.setKeepVehiclesId(data.getKeepingVehiclesDTOList().get(i).getKeepVehiclesId());
                keepingBean.setKeepVehiclesModel(data.getKeepingVehiclesDTOList().get(i).getKeepVehiclesModel());
                keepingBean.setKeepVehiclesSeries(data.getKeepingVehiclesDTOList().get(i).getKeepVehiclesSeries());
                keepingBean.setKeepingRemark(data.getKeepingVehiclesDTOList().get(i).getKeepingRemark());
                keepingBean.setVin(data.getKeepingVehiclesDTOList().get(i).getVin());
                keepingVehiclesDTOBeanList.add(keepingBean);
            }

            lvCarAreadySelect.setAdapter(keepingVehiclesAdapter);
        } else {
            lvCarAreadySelect.setVisibility(View.GONE);
            llBuyCarAready.setVisibility(View.VISIBLE);
            llAreadyCarType.setVisibility(View.GONE);
        }

    }

    private void setContactToList(CustomerByIdBean.DataBean data) {
        // The list is cleared only when new contacts arrive. An empty incoming list leaves the
        // previous contacts and text as they were.
        if (data.getCustomerContactinfoDTOList().size() > 0) {
            customerContactinfoDTOList.clear();
            for (int j = 0; j < data.getCustomerContactinfoDTOList().size(); j++) {
                CustomerContactBean.DataBean bean = new CustomerContactBean.DataBean();
                bean.setContactId(data.getCustomerContactinfoDTOList().get(j).getContactId());
                bean.setPotentialCustomersId(data.getCustomerContactinfoDTOList().get(j).getPotentialCustomersId());
                bean.setContactName(data.getCustomerContactinfoDTOList().get(j).getContactName());
                bean.setGender(data.getCustomerContactinfoDTOList().get(j).getGender());
                bean.setContactType(data.getCustomerContactinfoDTOList().get(j).getContactType());
                bean.setContactorPhone(data.getCustomerContactinfoDTOList().get(j).getContactorPhone());
                bean.setContactorMobile(data.getCustomerContactinfoDTOList().get(j).getContactorMobile());
                bean.setContactMethod(data.getCustomerContactinfoDTOList().get(j).getContactMethod());
                bean.setContactTime(data.getCustomerContactinfoDTOList().get(j).getContactTime());
                bean.setContactRelation(data.getCustomerContactinfoDTOList().get(j).getContactRelation());
                bean.setContactRemark(data.getCustomerContactinfoDTOList().get(j).getContactRemark());
                bean.setIsMain(data.getCustomerContactinfoDTOList().get(j).getIsMain());
                bean.setDeleted(data.getCustomerContactinfoDTOList().get(j).isDeleted());
                customerContactinfoDTOList.add(bean);

                //默认显示主联系人
                if (data.getCustomerContactinfoDTOList().get(j).getIsMain().equals("10041001")) {
                    // Index j matches the bean just added because the list was cleared before the
                    // loop.
                    etAddContact.setText(customerContactinfoDTOList.get(j).getContactName() + "   " + customerContactinfoDTOList.get(j).getContactorPhone());
                    contactName = customerContactinfoDTOList.get(j).getContactName();
                }
            }
        }
    }

    private void setIntentCarToList(List<CustomerByIdBean.DataBean.IntentDTOListBean> intentDTOList) {
        if (intentDTOList.size() > 0) {
            lvCarSelect.setVisibility(View.VISIBLE);
            llCarLayout.setVisibility(View.GONE);
            llAddCarType.setVisibility(View.VISIBLE);
            // Each intent adds one bean to carTypelistBeans and one to carIdUpdataBeanList. Both
            // are appended in the same order, so the two lists stay index-aligned as long as
            // nothing else changes either one.
            for (int i = 0; i < intentDTOList.size(); i++) {
                CarTypelistBean carTypeBean = new CarTypelistBean();
                carTypeBean.setCarName(intentDTOList.get(i).getFullName());
                // The form of carId depends on the first non-empty field in the order brand,
                // model, package, color. Fields are joined with commas, so brand "B" with series
                // "S" gives "B,S". If all four are empty, carId is not set.
                if (!TextUtils.isEmpty(intentDTOList.get(i).getIntentBrand())) {
                    carTypeBean.setCarId(intentDTOList.get(i).getIntentBrand() + "," + intentDTOList.get(i).getIntentSeries());
                } else if (!TextUtils.isEmpty(intentDTOList.get(i).getIntentModel())) {
                    carTypeBean.setCarId(intentDTOList.get(i).getIntentBrand() + "," + intentDTOList.get(i).getIntentSeries() + "," + intentDTOList.get(i).getIntentModel());
                } else if (!TextUtils.isEmpty(intentDTOList.get(i).getIntentPackage())) {
                    carTypeBean.setCarId(intentDTOList.get(i).getIntentBrand() + "," + intentDTOList.get(i).getIntentSeries() + "," + intentDTOList.get(i).getIntentModel() + "," + intentDTOList.get(i).getIntentPackage());
                } else if (!TextUtils.isEmpty(intentDTOList.get(i).getIntentColor())) {
                    carTypeBean.setCarId(intentDTOList.get(i).getIntentBrand() + "," + intentDTOList.get(i).getIntentSeries() + "," + intentDTOList.get(i).getIntentModel() + "," + intentDTOList.get(i).getIntentPackage() + "," + intentDTOList.get(i).getIntentColor());
                }
                carTypeBean.setRemark(intentDTOList.get(i).getRemark());
                carTypelistBeans.add(carTypeBean);

                CarIdUpdataBean updataBean = new CarIdUpdataBean();
                updataBean.setIsMainIntent(intentDTOList.get(i).getIsMainIntent());
                updataBean.setIntentBrand(intentDTOList.get(i).getIntentBrand());
                updataBean.setIntentSeries(intentDTOList.get(i).getIntentSeries());
                updataBean.setIntentModel(intentDTOList.get(i).getIntentModel());
                updataBean.setIntentPackage(intentDTOList.get(i).getIntentPackage());
                updataBean.setIntentColor(intentDTOList.get(i).getIntentColor());
                updataBean.setCarName(intentDTOList.get(i).getFullName());
                updataBean.setRemark(intentDTOList.get(i).getRemark());
                carIdUpdataBeanList.add(updataBean);
            }
            lvCarSelect.setAdapter(adapter);
        } else {
            // With no intents, the add-car layout is shown and the selected-car list is hidden.
            llCarLayout.setVisibility(View.VISIBLE);
            llAddCarType.setVisibility(View.GONE);
            lvCarSelect.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the voice recording dialog's shared resources when the screen is destroyed.
        VoiceRecordingDialog.onDestoryRelease();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // Fill in the birth date from a valid ID card number
            if ("90711003".equals(ctCode) && !TextUtils.isEmpty(s.toString()) && IDCard.IDCardValidate(s.toString())){
                // Characters 6 to 13 are read as yyyyMMdd. For example "xxxxxx19900115xxxx" gives
                // "1990-01-15".
                String mOldYear = s.toString().substring(6, 10);
                String mOldMonth = s.toString().substring(10, 12);
                String mOldDay = s.toString().substring(12, 14);
                tvDateForBirth.setText(mOldYear+"-"+mOldMonth+"-"+mOldDay);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


}
