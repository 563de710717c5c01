/*
 * Shows one customer's details as a read-only form built from a serialized detail bean passed in
 * the fragment arguments. onCreateView inflates the layout, binds the views with ButterKnife and
 * hides the clue-type and customer-type rows. Each onStart reads the bean again and fills the
 * intended-car list, which falls back to a single row made from the bean's top-level intended car.
 * It then calls setDataToView to fill the text fields and the contact, kept-vehicle and competitor
 * lists. Views must be bound before onStart runs, and the list fields are cleared and refilled on
 * each pass instead of being recreated.
 */
package com.galnovex.dms.cyx.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.IntentCarTypeRemarkDialogMingXi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.adapters.CarTypeListAdapterCustomerInfo;
import com.galnovex.dms.cyx.adapters.CarTypeListAdapterCustomerInfoTel;
import com.galnovex.dms.cyx.adapters.CompeteAdapter;
import com.galnovex.dms.cyx.adapters.ContactPersonAdapter;
import com.galnovex.dms.cyx.adapters.KeepingVehiclesAdapterInfo;
import com.galnovex.dms.cyx.bean.CustomerContactBean;
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBean;
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBeanTel;
import com.galnovex.dms.cyx.bean.KeepingVehiclesDTOBean;
import com.galnovex.dms.cyx.bean.SelectFailModelDTOBean;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.views.MyListView;

import java.util.ArrayList;
import java.util.List;

public class CustomerInfoFragmentConsultantTelManager extends BaseFragment {


    /**
     * Holds the ButterKnife binding made in onCreateView. onDestroyView releases it, so the bound
     * view fields are valid only between those two callbacks.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_build_time)
    TextView tvBuildTime;
    @BindView(R.id.tv_customer_from)
    TextView tvCustomerFrom;
    @BindView(R.id.tv_buy_type)
    TextView tvBuyType;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_type)
    TextView tvCustomerType;
    @BindView(R.id.tv_customer_phone)
    TextView tvCustomerPhone;
    @BindView(R.id.lv_car_select)
    MyListView lvCarSelect;
    @BindView(R.id.tv_time_tips)
    TextView tvTimeTips;
    private ContactPersonAdapter adapterContact;
    private CompeteAdapter competeAdapter;
    private KeepingVehiclesAdapterInfo keepingVehiclesAdapter;
    /**
     * Built in onStart over whichever list carTypelistBeans ends up holding. The remark click
     * listener is attached to it there.
     */
    private CarTypeListAdapterCustomerInfo adapter;
    private CarTypeListAdapterCustomerInfoTel adapterTel;
    private List<String> carTypelistBeansTel = new ArrayList<>();
    /**
     * Replaced in onStart by the bean's intent list or by a one-element fallback list. The remark
     * click handler reads it by the clicked position, so it must stay the same list the adapter
     * was built with.
     */
    private List<CustomerInfoDetailBean.DataBean.ClueIntentDTOListBean> carTypelistBeans = new ArrayList<>();
    private List<CustomerInfoDetailBean.DataBean.KeepingVehiclesDTOBean> keepingVehiclesDTOBeans = new ArrayList<>();
    /**
     * Competitor rows copied out of the detail bean. setCompeteToList clears it before refilling,
     * so running onStart again does not add a second copy of each competitor.
     */
    private List<SelectFailModelDTOBean> competitorDTOList = new ArrayList<>();
    /**
     * Contact rows copied out of the detail bean. setContactToList clears and refills it only when
     * the bean has at least one contact.
     */
    private List<CustomerContactBean.DataBean> customerContactinfoDTOList = new ArrayList<>();
    /**
     * Kept-vehicle rows copied out of the detail bean. Like the contact list, it is cleared and
     * refilled only when the bean's list is non-empty.
     */
    private List<KeepingVehiclesDTOBean> keepingVehiclesDTOBeanList = new ArrayList<>();
    @BindView(R.id.tv_customer_gender)
    TextView tvCustomerGender;
    @BindView(R.id.tv_clue_temp)
    TextView tvClueTemp;
    @BindView(R.id.tv_intention_level)
    TextView tvIntentionLevel;
    @BindView(R.id.tv_buy_time)
    TextView tvBuyTime;
    @BindView(R.id.tv_buy_car_type)
    TextView tvBuyCarType;
    @BindView(R.id.tv_buy_type_year)
    TextView tvBuyTypeYear;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_come_city)
    TextView tvComeCity;
    @BindView(R.id.tv_buy_car_reason)
    TextView tvBuyCarReason;
    @BindView(R.id.tv_buy_car_use)
    TextView tvBuyCarUse;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.lv_contact)
    MyListView lvContact;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.ll_more_layout)
    LinearLayout llMoreLayout;
    @BindView(R.id.tv_marital_status)
    TextView tvMaritalStatus;
    @BindView(R.id.tv_smoke)
    TextView tvSmoke;
    @BindView(R.id.tv_drink)
    TextView tvDrink;
    @BindView(R.id.tv_occupation)
    TextView tvOccupation;
    @BindView(R.id.tv_hobby)
    TextView tvHobby;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_education_level)
    TextView tvEducationLevel;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.tv_industy)
    TextView tvIndusty;
    @BindView(R.id.tv_msg_way)
    TextView tvMsgWay;
    @BindView(R.id.tv_idcard_num)
    TextView tvIdcardNum;
    @BindView(R.id.tv_idcard_type)
    TextView tvIdcardType;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_number_of_family)
    TextView tvNumberOfFamily;
    @BindView(R.id.tv_family_income)
    TextView tvFamilyIncome;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.lv_compete)
    MyListView lvCompete;
    @BindView(R.id.lv_already_buy_car)
    MyListView lvAlreadyBuyCar;
    @BindView(R.id.ll_clue_type_layout)
    LinearLayout llClueTypeLayout;
    @BindView(R.id.ll_customer_type_layout)
    LinearLayout llCustomerTypeLayout;
    @BindView(R.id.lv_business)
    MyListView lvBusiness;
    @BindView(R.id.tv_clue_type)
    TextView tvClueType;


    /**
     * Inflating with a null parent means the container plays no part in the root view's layout
     * params. The clue-type and customer-type rows are hidden here, once per view creation, before
     * any data is shown. onStart never shows them again.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.customer_info_fragment, null);
        unbinder = ButterKnife.bind(this, inflate);
        llClueTypeLayout.setVisibility(View.GONE);
        llCustomerTypeLayout.setVisibility(View.GONE);

        return inflate;
    }

    /**
     * Set in onStart from the arguments. setDataToView and the three list helpers read it from
     * there, so they must run only after onStart has assigned it.
     */
    private CustomerInfoDetailBean.DataBean detailBean;
    private CustomerInfoDetailBeanTel.DataBean detailBeanTel;

    /**
     * onStart runs each time the fragment becomes started, so the bean is read again and every
     * view is refilled on each return to the screen. If the arguments bundle is null, the method
     * returns early and the views keep their layout defaults or the text from an earlier pass.
     */
    @Override
    public void onStart() {
        super.onStart();
        Bundle arguments = getArguments();
        if (null == arguments) {
            return;
        }
        arguments.getString("dataType");
        // The key "customerInfoDetailBean" must match the one the caller used when it put the
        // Serializable into the arguments. The cast needs the stored object to be a
        // CustomerInfoDetailBean.DataBean.
        detailBean = (CustomerInfoDetailBean.DataBean) arguments.getSerializable("customerInfoDetailBean");

        carTypelistBeans = detailBean.getClueIntentDTOList();
        // Uses the bean's intent list when it has any rows. If the list is null or empty, it
        // builds one row from the bean's top-level intended car instead. For example, an empty
        // intent list with intentCar set still gives a one-row list, and that row is tagged with
        // the main-intent code.
        if (carTypelistBeans != null && carTypelistBeans.size() > 0) {
            adapter = new CarTypeListAdapterCustomerInfo(carTypelistBeans, getContext());
            lvCarSelect.setAdapter(adapter);
        } else {
            CustomerInfoDetailBean.DataBean.ClueIntentDTOListBean listBean = new CustomerInfoDetailBean.DataBean.ClueIntentDTOListBean();
            listBean.setIntentCar(detailBean.getIntentCar());
            listBean.setIsMainIntent("10041001");
            // A new list is made here because the list from the bean may be null and so cannot be
            // added to.
            carTypelistBeans=new ArrayList<>();
            carTypelistBeans.add(listBean);
            adapter = new CarTypeListAdapterCustomerInfo(carTypelistBeans, getContext());
            lvCarSelect.setAdapter(adapter);
        }

        // The listener is attached after either branch above has created the adapter, so it works
        // for both the real list and the fallback list.
        adapter.setOnItemClickListener(new CarTypeListAdapterCustomerInfo.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int i) {
                // Only clicks on the tv_remark view are handled, and any other view id does
                // nothing. The position i indexes carTypelistBeans. The dialog activity receives
                // that row's remark and position as the "remark" and "position" extras.
                switch (view.getId()) {
                    case R.id.tv_remark:
                        Intent intent = new Intent(getContext(), IntentCarTypeRemarkDialogMingXi.class);
                        intent.putExtra("remark", carTypelistBeans.get(i).getRemark());
                        intent.putExtra("position", i);
                        startActivity(intent);
                        break;
                }
            }
        });

        setDataToView();
    }

    /**
     * Each field is written only when its source string is non-empty. A null or "" value leaves
     * whatever text the view already holds, which may be from an earlier onStart. Coded values are
     * turned into display names through SqlLiteUtil.getTcNameByCode. Plain text values are shown
     * as they are.
     */
    private void setDataToView() {
        tvTimeTips.setText("下发时间");
        if (!TextUtils.isEmpty(detailBean.getCreatedAt())) {
            // The created-at value must be a numeric string. Long.parseLong throws
            // NumberFormatException on anything else, and the result is then formatted as
            // yyyy-MM-dd by DateUtil.
            tvBuildTime.setText(DateUtil.longToDateString(Long.parseLong(detailBean.getCreatedAt()), "yyyy-MM-dd"));
        }
        if (!TextUtils.isEmpty(detailBean.getCustomerType())) {
            tvCustomerType.setText(SqlLiteUtil.getTcNameByCode(getContext(), detailBean.getCustomerType()));
        }
        if (!TextUtils.isEmpty(detailBean.getClueSourceName())) {
            tvCustomerFrom.setText(detailBean.getClueSourceName());
        }
        if (!TextUtils.isEmpty(detailBean.getBuyType())) {
            tvBuyType.setText(SqlLiteUtil.getTcNameByCode(getContext(), detailBean.getBuyType()));
        }
        if (!TextUtils.isEmpty(detailBean.getRemark())) {
            tvRemark.setText(detailBean.getRemark());
        }
        if (!TextUtils.isEmpty(detailBean.getCustomerName())) {
            tvCustomerName.setText(detailBean.getCustomerName());
        }
        if (!TextUtils.isEmpty(detailBean.getGender())) {
            // Only the two gender codes listed here are turned into labels, "先生" or "女士". Any
            // other non-empty code leaves the gender view unchanged.
            if (String.valueOf(detailBean.getGender()).equals("10021001")) {
                tvCustomerGender.setText("先生");
            } else if (String.valueOf(detailBean.getGender()).equals("10021002")) {
                tvCustomerGender.setText("女士");
            }
        }
        if (!TextUtils.isEmpty(detailBean.getTemperature())) {
            // Three fixed temperature codes are mapped directly to the labels "热", "温" and "冷"
            // without a lookup. Any other code leaves tvClueTemp as it was.
            if (detailBean.getTemperature().equals("70181001")) {
                tvClueTemp.setText("热");
            } else if (detailBean.getTemperature().equals("70181002")) {
                tvClueTemp.setText("温");
            } else if (detailBean.getTemperature().equals("70181003")) {
                tvClueTemp.setText("冷");
            }
        }
        if (!TextUtils.isEmpty(detailBean.getMobilePhone())) {
            tvCustomerPhone.setText(detailBean.getMobilePhone());
        }
        if (!TextUtils.isEmpty(detailBean.getIntentLevel())) {
            tvIntentionLevel.setText(SqlLiteUtil.getTcNameByCode(getContext(), detailBean.getIntentLevel()));
        }
        if (!TextUtils.isEmpty(detailBean.getBookingDate())) {
            // The booking date goes through the same parse-then-format path as the created-at
            // value. A non-numeric string throws here.
            tvBuyTime.setText(DateUtil.longToDateString(Long.parseLong(detailBean.getBookingDate()), "yyyy-MM-dd"));
        }
        // This is the only field that is cleared when its value is empty. Unlike the others, it
        // does not keep earlier text when the bean has no bought cars.
        if (!TextUtils.isEmpty(detailBean.getBoughtCars())) {
            tvBuyCarType.setText(detailBean.getBoughtCars());
        } else {
            tvBuyCarType.setText("");
        }
        if (!TextUtils.isEmpty(detailBean.getBoughtCarsAge())) {
            tvBuyTypeYear.setText(detailBean.getBoughtCarsAge());
        }
        if (!TextUtils.isEmpty(detailBean.getPaymentMethod())) {
            if ("14261001".equals(detailBean.getPaymentMethod())) {
                tvPayType.setText("全款");
            } else if ("14261002".equals(detailBean.getPaymentMethod())) {
                tvPayType.setText("按揭");
            }
        }
        if (!TextUtils.isEmpty(detailBean.getPaymentMethod())) {
            tvPayType.setText(SqlLiteUtil.getTcNameByCode(getContext(), detailBean.getPaymentMethod()));
        }
        if (!TextUtils.isEmpty(detailBean.getProvince())) {
            // Only the province is checked before the three-part text is built. The city and area
            // codes are passed to their lookups as they are. The three names are joined with "-",
            // as in province-city-area.
            tvComeCity.setText(SqlLiteUtil.getProvinceNameByCode(getContext(), detailBean.getProvince()) + "-" + SqlLiteUtil.getCityNameByCode(getContext(), detailBean.getCity()) + "-" + SqlLiteUtil.getAreaNameByCode(getContext(), detailBean.getArea()));
        }
        if (!TextUtils.isEmpty(detailBean.getBuyCarUse())) {
            tvBuyCarUse.setText(SqlLiteUtil.getTcNameByCode(getContext(), detailBean.getBuyCarUse()));
        }
        if (!TextUtils.isEmpty(detailBean.getMaritalStatus())) {
            tvMaritalStatus.setText(SqlLiteUtil.getTcNameByCode(getContext(), detailBean.getMaritalStatus()));
        }
        if (!TextUtils.isEmpty(detailBean.getSmokingOrNot())) {
            tvSmoke.setText(SqlLiteUtil.getTcNameByCode(getContext(), detailBean.getSmokingOrNot()));
        }
        if (!TextUtils.isEmpty(detailBean.getFavoriteDrinks())) {
            tvDrink.setText(SqlLiteUtil.getTcNameByCode(getContext(), detailBean.getFavoriteDrinks()));
        }
        if (!TextUtils.isEmpty(detailBean.getPostName())) {
            tvOccupation.setText(SqlLiteUtil.getTcNameByCode(getContext(), detailBean.getPostName()));
        }
        if (!TextUtils.isEmpty(detailBean.getAvocation())) {
            tvHobby.setText(SqlLiteUtil.getTcNameByCode(getContext(), detailBean.getAvocation()));
        }
        if (!TextUtils.isEmpty(detailBean.getBirthday())) {
            // The birthday is parsed as a long and shown as yyyy-MM-dd, in the same way as the
            // created-at and booking dates.
            tvBirth.setText(DateUtil.longToDateString(Long.parseLong(detailBean.getBirthday()), "yyyy-MM-dd"));
        }
        if (!TextUtils.isEmpty(detailBean.getEducationalLevel())) {
            tvEducationLevel.setText(SqlLiteUtil.getTcNameByCode(getContext(), detailBean.getEducationalLevel()));
        }
        if (!TextUtils.isEmpty(detailBean.getEnterpriseType())) {
            tvCompanyType.setText(SqlLiteUtil.getTcNameByCode(getContext(), detailBean.getEnterpriseType()));
        }
        if (!TextUtils.isEmpty(detailBean.getIndustry())) {
            tvIndusty.setText(SqlLiteUtil.getTcNameByCode(getContext(), detailBean.getIndustry()));
        }
        if (!TextUtils.isEmpty(detailBean.getWaysToRoadName())) {
            tvMsgWay.setText(detailBean.getWaysToRoadName());
        }
        if (!TextUtils.isEmpty(detailBean.getCertificateNo())) {
            tvIdcardNum.setText(detailBean.getCertificateNo());
        }
        if (!TextUtils.isEmpty(detailBean.getCtCode())) {
            tvIdcardType.setText(SqlLiteUtil.getTcNameByCode(getContext(), detailBean.getCtCode()));
        }
        if (!TextUtils.isEmpty(detailBean.getEMail())) {
            tvEmail.setText(detailBean.getEMail());
        }

        if (!TextUtils.isEmpty(detailBean.getQq())) {
            tvQq.setText(detailBean.getQq());
        }

        if (!TextUtils.isEmpty(detailBean.getFamilyNum())) {
            tvNumberOfFamily.setText(detailBean.getFamilyNum());
        }
        if (!TextUtils.isEmpty(detailBean.getFamilyInCome())) {
            tvFamilyIncome.setText(detailBean.getFamilyInCome());
        }
        if (!TextUtils.isEmpty(detailBean.getWechart())) {
            tvWechat.setText(detailBean.getWechart());
        }
        if (!TextUtils.isEmpty(detailBean.getAddress())) {
            tvAddress.setText(detailBean.getAddress());
        }

        // The three list sections are filled in this order, each from its own list inside
        // detailBean. Each helper reads that list without a null check, so the bean must supply a
        // list object even when it has no entries.
        setContactToList(detailBean);


        //加入已购车辆
        setKeepVehicleToList(detailBean);


        //添加竞争车辆
        setCompeteToList(detailBean);
    }


    /**
     * Copies each competitor's brand, series and remark into a fresh SelectFailModelDTOBean. The
     * adapter is set on the list view only after the copy loop. For example, two competitors in
     * the bean give two rows. Zero competitors still sets the adapter, over an empty list.
     */
    private void setCompeteToList(CustomerInfoDetailBean.DataBean detailBean) {
        competeAdapter = new CompeteAdapter(getContext(), competitorDTOList);
        competitorDTOList.clear();
        // Calls getCompetitors() on every pass of the loop. That list must be non-null, and it
        // must keep the same size while the loop runs.
        for (int i = 0; i < detailBean.getCompetitors().size(); i++) {
            SelectFailModelDTOBean dtoBean = new SelectFailModelDTOBean();
            dtoBean.setFailBrand(detailBean.getCompetitors().get(i).getFailBrand());
            dtoBean.setFailSeries(detailBean.getCompetitors().get(i).getFailSeries());
            dtoBean.setCompetitorRemark(detailBean.getCompetitors().get(i).getCompetitorRemark());
            competitorDTOList.add(dtoBean);
        }
        lvCompete.setAdapter(competeAdapter);
    }

    /**
     * Fills the kept-vehicle list only when the bean has at least one entry. It copies eleven
     * fields per vehicle into a KeepingVehiclesDTOBean. When the bean's list is empty, nothing is
     * cleared and no adapter is set, so lvAlreadyBuyCar keeps whatever it showed before.
     */
    private void setKeepVehicleToList(CustomerInfoDetailBean.DataBean detailBean) {
        keepingVehiclesAdapter = new KeepingVehiclesAdapterInfo(getContext(), keepingVehiclesDTOBeanList);
        if (detailBean.getKeepingVehiclesDTO().size() > 0) {
            keepingVehiclesDTOBeanList.clear();
            for (int i = 0; i < detailBean.getKeepingVehiclesDTO().size(); i++) {
                KeepingVehiclesDTOBean keepingBean = new KeepingVehiclesDTOBean();
                keepingBean.setBoughtCarsAge(detailBean.getKeepingVehiclesDTO().get(i).getBoughtCarsAge());
                keepingBean.setBuyDate(detailBean.getKeepingVehiclesDTO().get(i).getBuyDate());
                keepingBean.setCustomerBusinessId(detailBean.getKeepingVehiclesDTO().get(i).getCustomerBusinessId());
                keepingBean.setDeleted(detailBean.getKeepingVehiclesDTO().get(i).isDeleted());
                keepingBean.setDrivingMileage(detailBean.getKeepingVehiclesDTO().get(i).getDrivingMileage());
                keepingBean.setKeepVehiclesBrand(detailBean.getKeepingVehiclesDTO().get(i).getKeepVehiclesBrand());
                keepingBean.setKeepVehiclesId(detailBean.getKeepingVehiclesDTO().get(i).getKeepVehiclesId());
                keepingBean.setKeepVehiclesModel(detailBean.getKeepingVehiclesDTO().get(i).getKeepVehiclesModel());
                keepingBean.setKeepVehiclesSeries(detailBean.getKeepingVehiclesDTO().get(i).getKeepVehiclesSeries());
                keepingBean.setKeepingRemark(detailBean.getKeepingVehiclesDTO().get(i).getKeepingRemark());
                keepingBean.setVin(detailBean.getKeepingVehiclesDTO().get(i).getVin());
                keepingVehiclesDTOBeanList.add(keepingBean);
            }
            // The adapter is attached only inside the non-empty branch, after all vehicles have
            // been copied.
            lvAlreadyBuyCar.setAdapter(keepingVehiclesAdapter);
        }
    }

    /**
     * Copies thirteen fields of each contact, including the deleted flag, into a
     * CustomerContactBean.DataBean for ContactPersonAdapter. When the bean's contact list is
     * empty, the method does nothing, so the contact list view keeps any earlier adapter and
     * contents.
     */
    private void setContactToList(CustomerInfoDetailBean.DataBean detailBean) {
        if (detailBean.getCustomerContactinfoDTO().size() > 0) {
            // Clearing first keeps repeated onStart calls from showing each contact twice.
            customerContactinfoDTOList.clear();
            for (int i = 0; i < detailBean.getCustomerContactinfoDTO().size(); i++) {
                CustomerContactBean.DataBean dataBean = new CustomerContactBean.DataBean();
                dataBean.setContactId(detailBean.getCustomerContactinfoDTO().get(i).getContactId());
                dataBean.setPotentialCustomersId(detailBean.getCustomerContactinfoDTO().get(i).getPotentialCustomersId());
                dataBean.setContactName(detailBean.getCustomerContactinfoDTO().get(i).getContactName());
                dataBean.setGender(detailBean.getCustomerContactinfoDTO().get(i).getGender());
                dataBean.setContactType(detailBean.getCustomerContactinfoDTO().get(i).getContactType());
                dataBean.setContactorPhone(detailBean.getCustomerContactinfoDTO().get(i).getContactorPhone());
                dataBean.setContactorMobile(detailBean.getCustomerContactinfoDTO().get(i).getContactorMobile());
                dataBean.setContactMethod(detailBean.getCustomerContactinfoDTO().get(i).getContactMethod());
                dataBean.setContactTime(detailBean.getCustomerContactinfoDTO().get(i).getContactTime());
                dataBean.setContactRelation(detailBean.getCustomerContactinfoDTO().get(i).getContactRelation());
                dataBean.setContactRemark(detailBean.getCustomerContactinfoDTO().get(i).getContactRemark());
                dataBean.setIsMain(detailBean.getCustomerContactinfoDTO().get(i).getIsMain());
                dataBean.setDeleted(detailBean.getCustomerContactinfoDTO().get(i).isDeleted());
                customerContactinfoDTOList.add(dataBean);
                adapterContact = new ContactPersonAdapter(getContext(), customerContactinfoDTOList);
                lvContact.setAdapter(adapterContact);
            }
        }
    }

    private void setDataToViewTel(CustomerInfoDetailBeanTel.DataBean bean) {
        tvTimeTips.setText("下发时间");
        if (!TextUtils.isEmpty(bean.getDownTime())) {
            tvBuildTime.setText(DateUtil.longToDateString(Long.parseLong(bean.getDownTime()),"yyyy-MM-dd HH:mm"));
        }
        tvCustomerType.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(bean.getClueName())) {
            tvCustomerFrom.setText(bean.getClueName());
        }

        if (!TextUtils.isEmpty(bean.getBuyType())) {
            tvBuyType.setText(SqlLiteUtil.getTcNameByCode(getContext(), bean.getBuyType()));
        }
        if (!TextUtils.isEmpty(bean.getRemark())) {
            tvRemark.setText(bean.getRemark());
        }
        if (!TextUtils.isEmpty(bean.getCustomerName())) {
            tvCustomerName.setText(bean.getCustomerName());
        }
        if (!TextUtils.isEmpty(bean.getGender())) {
            if (String.valueOf(bean.getGender()).equals("10021001")) {
                tvCustomerGender.setText("先生");
            } else if (String.valueOf(bean.getGender()).equals("10021002")) {
                tvCustomerGender.setText("女士");
            } else if (String.valueOf(bean.getGender()).equals("10021003")) {
                tvCustomerGender.setText("未知");
            }
        }
        if (!TextUtils.isEmpty(bean.getTemperature())) {
            tvClueTemp.setText(SqlLiteUtil.getTcNameByCode(getContext(),bean.getTemperature()));
        }
        if (!TextUtils.isEmpty(bean.getMobilePhone())) {
            tvCustomerPhone.setText(bean.getMobilePhone());
        }

        if (!TextUtils.isEmpty(bean.getIntentLevel())) {
            tvIntentionLevel.setText(SqlLiteUtil.getTcNameByCode(getContext(), bean.getIntentLevel()));
        }
        if (!TextUtils.isEmpty(bean.getBookingDate())) {
            tvBuyTime.setText(DateUtil.longToDateString(Long.parseLong(bean.getBookingDate()), "yyyy-MM-dd"));
        }
        if (!TextUtils.isEmpty(bean.getBoughtCars())) {
            tvBuyCarType.setText(bean.getBoughtCars());
        } else {
            tvBuyCarType.setText("");
        }

        if (!TextUtils.isEmpty(bean.getBoughtCarsAge())) {
            tvBuyTypeYear.setText(bean.getBoughtCarsAge());
        }
        if (!TextUtils.isEmpty(bean.getPaymentMethod())) {
            if ("14261001".equals(bean.getPaymentMethod())) {
                tvPayType.setText("全款");
            }else if("14261002".equals(bean.getPaymentMethod())){
                tvPayType.setText("按揭");
            }
        }
    }

    /**
     * Unbinding releases the bound view references when the view is destroyed. No bound field
     * should be used again until the next onCreateView binds a fresh layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * No work is done on first visibility. All loading happens in onStart instead.
     */
    @Override
    protected void onFragmentFirstVisible() {

    }

    /**
     * Visibility changes trigger nothing. The shown data changes only when onStart runs again.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }


}
