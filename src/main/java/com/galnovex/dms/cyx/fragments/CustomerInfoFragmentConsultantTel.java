/*
 * Displays a customer's details from a bean passed in the fragment arguments, with no editing on
 * this screen. onCreateView inflates and binds the layout and hides two rows. onStart then reads
 * the bean, builds the intended-car list and calls setDataToView. setDataToView fills each text
 * field, turning codes into labels either by fixed mappings or by SqlLiteUtil lookups, and then
 * fills the contact, kept-vehicle and competitor lists by copying nested beans into the bean types
 * those adapters take. All of these steps write to the bound views, which exist only between
 * onCreateView and onDestroyView.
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
import com.galnovex.dms.cyx.adapters.CompeteAdapter;
import com.galnovex.dms.cyx.adapters.ContactPersonAdapter;
import com.galnovex.dms.cyx.adapters.KeepingVehiclesAdapterInfo;
import com.galnovex.dms.cyx.bean.CustomerContactBean;
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBean;
import com.galnovex.dms.cyx.bean.KeepingVehiclesDTOBean;
import com.galnovex.dms.cyx.bean.SelectFailModelDTOBean;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.views.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment whose whole state is the bound views plus the lists and adapters below, all rebuilt
 * from the arguments bean each time onStart runs.
 */
public class CustomerInfoFragmentConsultantTel extends BaseFragment {


    @BindView(R.id.lv_business)
    MyListView lvBusiness;
    @BindView(R.id.lv_car_select)
    MyListView lvCarSelect;
    @BindView(R.id.lv_already_buy_car)
    MyListView lvAlreadyBuyCar;
    @BindView(R.id.lv_compete)
    MyListView lvCompete;
    @BindView(R.id.lv_contact)
    MyListView lvContact;


    /**
     * Handle returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound
     * view fields are valid only between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_clue_type)
    TextView tvClueType;
    @BindView(R.id.tv_customer_type)
    TextView tvCustomerType;
    @BindView(R.id.tv_buy_type)
    TextView tvBuyType;
    @BindView(R.id.tv_intention_level)
    TextView tvIntentionLevel;
    @BindView(R.id.tv_clue_temp)
    TextView tvClueTemp;

    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_gender)
    TextView tvCustomerGender;
    @BindView(R.id.tv_customer_phone)
    TextView tvCustomerPhone;
    @BindView(R.id.tv_buy_time)
    TextView tvBuyTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_buy_car_type)
    TextView tvBuyCarType;
    @BindView(R.id.tv_buy_type_year)
    TextView tvBuyTypeYear;
    @BindView(R.id.tv_come_city)
    TextView tvComeCity;
    @BindView(R.id.tv_buy_car_use)
    TextView tvBuyCarUse;
    @BindView(R.id.tv_buy_car_reason)
    TextView tvBuyCarReason;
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
    @BindView(R.id.ll_more_layout)
    LinearLayout llMoreLayout;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_education_level)
    TextView tvEducationLevel;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.tv_industy)
    TextView tvIndusty;
    @BindView(R.id.tv_msg_way)
    TextView tvMsgWay;
    @BindView(R.id.tv_idcard_type)
    TextView tvIdcardType;
    @BindView(R.id.tv_idcard_num)
    TextView tvIdcardNum;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_number_of_family)
    TextView tvNumberOfFamily;
    @BindView(R.id.tv_family_income)
    TextView tvFamilyIncome;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_build_time)
    TextView tvBuildTime;
    @BindView(R.id.tv_customer_from)
    TextView tvCustomerFrom;
    @BindView(R.id.tv_time_tips)
    TextView tvTimeTips;
    @BindView(R.id.ll_customer_type_layout)
    LinearLayout llCustomerTypeLayout;
    @BindView(R.id.ll_clue_type_layout)
    LinearLayout llClueTypeLayout;

    /**
     * Adapter for the intended-car list, built in onStart and given the item click listener that
     * opens the remark dialog.
     */
    private CarTypeListAdapterCustomerInfo adapter;
    private KeepingVehiclesAdapterInfo keepingVehiclesAdapter;
    /**
     * Replaced in onStart either by the bean's own intent list or by a one-element list; the click
     * listener indexes into whichever list was assigned.
     */
    private List<CustomerInfoDetailBean.DataBean.ClueIntentDTOListBean> carTypelistBeans = new ArrayList<>();
    private List<CustomerInfoDetailBean.DataBean.KeepingVehiclesDTOBean> keepingVehiclesDTOBeans = new ArrayList<>();
    /**
     * Filled by setCompeteToList from the bean's competitors; cleared before each refill so a
     * repeated onStart does not duplicate rows.
     */
    private List<SelectFailModelDTOBean> competitorDTOList = new ArrayList<>();
    /**
     * Filled by setKeepVehicleToList; cleared only when the bean has at least one kept vehicle.
     */
    private List<KeepingVehiclesDTOBean> keepingVehiclesDTOBeanList = new ArrayList<>();
    /**
     * Filled by setContactToList; cleared only when the bean has at least one contact.
     */
    private List<CustomerContactBean.DataBean> customerContactinfoDTOList = new ArrayList<>();
    /**
     * The arguments bean read in onStart; every set method reads from it, so it must be assigned
     * before setDataToView runs.
     */
    private CustomerInfoDetailBean.DataBean detailBean;
    private CompeteAdapter competeAdapter;
    private ContactPersonAdapter adapterContact;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the view is not attached here and the fragment system
        // adds it to the container.
        View view = inflater.inflate(R.layout.customer_info_fragment, null);
        unbinder = ButterKnife.bind(this, view);

        // The clue-type and customer-type rows are hidden for this screen, although setDataToView
        // still writes customer type into its hidden text view.
        llClueTypeLayout.setVisibility(View.GONE);
        llCustomerTypeLayout.setVisibility(View.GONE);


        return view;
    }

    /**
     * No work on first visibility; data loading is done in onStart instead.
     */
    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    /**
     * Runs on every start, not just the first, so the bean is read again and all views and lists
     * are repopulated each time the fragment comes back to the foreground.
     */
    @Override
    public void onStart() {
        super.onStart();

        Bundle bundle = getArguments();
        // Without arguments nothing is loaded and the layout keeps its default text.
        if (bundle != null) {
            // The arguments must carry a CustomerInfoDetailBean.DataBean under this key; the next
            // line calls a method on it directly, so a missing value throws.
            detailBean = (CustomerInfoDetailBean.DataBean) bundle.getSerializable("customerInfoDetailBean");
            carTypelistBeans = detailBean.getClueIntentDTOList();
            // When the bean has a non-empty intent list, that list is shown as it stands.
            if (null != carTypelistBeans && carTypelistBeans.size() > 0) {
                adapter = new CarTypeListAdapterCustomerInfo(carTypelistBeans, getContext());
                lvCarSelect.setAdapter(adapter);
            } else {
                // Otherwise a single row is built from the bean's top-level intended car and given
                // the main-intent code string, so the list always shows at least one entry.
                CustomerInfoDetailBean.DataBean.ClueIntentDTOListBean bean = new CustomerInfoDetailBean.DataBean.ClueIntentDTOListBean();
                bean.setIntentCar(detailBean.getIntentCar());
                bean.setIsMainIntent("10041001");
                carTypelistBeans = new ArrayList<>();
                carTypelistBeans.add(bean);
                adapter = new CarTypeListAdapterCustomerInfo(carTypelistBeans, getContext());
                lvCarSelect.setAdapter(adapter);
            }
            // Only clicks on the remark view are handled; other view ids fall through the switch
            // and do nothing.
            adapter.setOnItemClickListener(new CarTypeListAdapterCustomerInfo.OnItemViewClickListener() {
                @Override
                public void onClick(View v, int pos) {
                    Intent intent;
                    switch (v.getId()) {
                        case R.id.tv_remark:
                            // Opens the remark dialog with the clicked row's remark and its index,
                            // e.g. a click on the second row passes position 1 and that row's
                            // remark.
                            intent = new Intent(getContext(), IntentCarTypeRemarkDialogMingXi.class);
                            intent.putExtra("remark", carTypelistBeans.get(pos).getRemark());
                            intent.putExtra("position", pos);
                            startActivity(intent);
                            break;
                    }
                }
            });
            setDataToView();
        }
    }

    /**
     * Each field is written only when its source value is non-empty, so an empty value leaves the
     * layout's default text; the kept-vehicle text is the only field cleared explicitly.
     */
    private void setDataToView() {
        // Label fixed to "issue time" for the build-time field on this screen.
        tvTimeTips.setText("下发时间");
        if (!TextUtils.isEmpty(detailBean.getCreatedAt())) {
            // The created-at string must hold only digits, since Long.parseLong throws
            // NumberFormatException otherwise; the number is formatted by DateUtil as
            // year-month-day.
            tvBuildTime.setText(DateUtil.longToDateString(Long.parseLong(detailBean.getCreatedAt()), "yyyy-MM-dd"));
        }
        if (!TextUtils.isEmpty(detailBean.getCustomerType())) {
            // SqlLiteUtil.getTcNameByCode turns the stored code into its display name from the
            // local lookup table; the same pattern is used for most coded fields below.
            tvCustomerType.setText(SqlLiteUtil.getTcNameByCode(getContext(), detailBean.getCustomerType()));
        }
        if (!TextUtils.isEmpty(detailBean.getClueSourceName())) {
            tvCustomerFrom.setText(detailBean.getClueSourceName());
        }
        if (!TextUtils.isEmpty(detailBean.getBuyType())) {
            tvBuyType.setText(SqlLiteUtil.getTcNameByCode(getContext(), detailBean.getBuyType()));
        }
        //备注
        if (!TextUtils.isEmpty(detailBean.getRemark())) {
            tvRemark.setText(detailBean.getRemark());
        }
        if (!TextUtils.isEmpty(detailBean.getCustomerName())) {
            tvCustomerName.setText(detailBean.getCustomerName());
        }
        if (!TextUtils.isEmpty(detailBean.getGender())) {
            // Only two gender codes are mapped, to "Mr." and "Ms."; any other non-empty code
            // leaves the text unchanged.
            if (String.valueOf(detailBean.getGender()).equals("10021001")) {
                tvCustomerGender.setText("先生");
            } else if (String.valueOf(detailBean.getGender()).equals("10021002")) {
                tvCustomerGender.setText("女士");
            }
        }

        if (!TextUtils.isEmpty(detailBean.getTemperature())) {
            // Three temperature codes map to hot, warm and cold; an unknown code leaves the field
            // as it was.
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
        //意向等级
        if (!TextUtils.isEmpty(detailBean.getIntentLevel())) {
            tvIntentionLevel.setText(SqlLiteUtil.getTcNameByCode(getContext(), detailBean.getIntentLevel()));
        }

        if (!TextUtils.isEmpty(detailBean.getBookingDate())) {
            // Booking date follows the same digits-only rule as the created-at time before being
            // formatted as year-month-day.
            tvBuyTime.setText(DateUtil.longToDateString(Long.parseLong(detailBean.getBookingDate()), "yyyy-MM-dd"));
        }

        //车型
        if (!TextUtils.isEmpty(detailBean.getBoughtCars())) {
            // Unlike the other fields, an empty bought-cars value clears the text so that a
            // previous start's value does not remain.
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
            // Only the province is checked; city and area codes are looked up as they are and the
            // three names are joined with hyphens, e.g. names P, C and A give "P-C-A".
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
            // Birthday is also parsed as a long, so it must be a digit string when non-empty.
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
            // Certificate type is shown through the lookup table, while the certificate number
            // above is shown as stored.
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


        //加载联系人列表
        setContactToList(detailBean);

        //设置已购车

        setKeepVehicleToList(detailBean);


        // Competitors are filled last; unlike the other two lists, this step does not check for an
        // empty source first.
        setCompeteToList(detailBean);

    }


    //填充竞品列表
    private void setCompeteToList(CustomerInfoDetailBean.DataBean detailBean) {
        // The adapter is given the field list before it is cleared and refilled, and the list view
        // is bound only after the loop.
        competeAdapter = new CompeteAdapter(getContext(), competitorDTOList);
        competitorDTOList.clear();
        // getCompetitors() must not be null; each entry's brand, series and remark are copied into
        // a new SelectFailModelDTOBean, and an empty source leaves an empty list.
        for (int i = 0; i < detailBean.getCompetitors().size(); i++) {
            SelectFailModelDTOBean bean = new SelectFailModelDTOBean();
            bean.setFailBrand(detailBean.getCompetitors().get(i).getFailBrand());
            bean.setFailSeries(detailBean.getCompetitors().get(i).getFailSeries());
            bean.setCompetitorRemark(detailBean.getCompetitors().get(i).getCompetitorRemark());
            competitorDTOList.add(bean);
        }
        lvCompete.setAdapter(competeAdapter);
    }


    //填充已购车列表
    private void setKeepVehicleToList(CustomerInfoDetailBean.DataBean detailBean) {
        // The adapter is created on every call, but it is bound to the list view only when there
        // is at least one kept vehicle.
        keepingVehiclesAdapter = new KeepingVehiclesAdapterInfo(getContext(), keepingVehiclesDTOBeanList);
        // getKeepingVehiclesDTO() must not be null; with an empty list nothing is cleared or
        // rebound, so the list view keeps whatever adapter it already had.
        if (detailBean.getKeepingVehiclesDTO().size() > 0) {
            keepingVehiclesDTOBeanList.clear();
            for (int i = 0; i < detailBean.getKeepingVehiclesDTO().size(); i++) {
                // Converts each nested kept-vehicle bean into the standalone
                // KeepingVehiclesDTOBean type by copying eleven fields one by one.
                KeepingVehiclesDTOBean bean = new KeepingVehiclesDTOBean();
                bean.setBoughtCarsAge(detailBean.getKeepingVehiclesDTO().get(i).getBoughtCarsAge());
                bean.setBuyDate(detailBean.getKeepingVehiclesDTO().get(i).getBuyDate());
                bean.setCustomerBusinessId(detailBean.getKeepingVehiclesDTO().get(i).getCustomerBusinessId());
                bean.setDeleted(detailBean.getKeepingVehiclesDTO().get(i).isDeleted());
                bean.setDrivingMileage(detailBean.getKeepingVehiclesDTO().get(i).getDrivingMileage());
                bean.setKeepVehiclesBrand(detailBean.getKeepingVehiclesDTO().get(i).getKeepVehiclesBrand());
                bean.setKeepVehiclesId(detailBean.getKeepingVehiclesDTO().get(i).getKeepVehiclesId());
                bean.setKeepVehiclesModel(detailBean.getKeepingVehiclesDTO().get(i).getKeepVehiclesModel());
                bean.setKeepVehiclesSeries(detailBean.getKeepingVehiclesDTO().get(i).getKeepVehiclesSeries());
                bean.setKeepingRemark(detailBean.getKeepingVehiclesDTO().get(i).getKeepingRemark());
                bean.setVin(detailBean.getKeepingVehiclesDTO().get(i).getVin());
                keepingVehiclesDTOBeanList.add(bean);
            }

            lvAlreadyBuyCar.setAdapter(keepingVehiclesAdapter);
        }
    }

    //填充联系人列表
    private void setContactToList(CustomerInfoDetailBean.DataBean detailBean) {
        // getCustomerContactinfoDTO() must not be null; with no contacts the old list and adapter
        // are left untouched.
        if (detailBean.getCustomerContactinfoDTO().size() > 0) {
            customerContactinfoDTOList.clear();
            for (int i = 0; i < detailBean.getCustomerContactinfoDTO().size(); i++) {
                // Converts each nested contact into CustomerContactBean.DataBean by copying
                // thirteen fields, including the main-contact flag and the deleted flag.
                CustomerContactBean.DataBean bean = new CustomerContactBean.DataBean();
                bean.setContactId(detailBean.getCustomerContactinfoDTO().get(i).getContactId());
                bean.setPotentialCustomersId(detailBean.getCustomerContactinfoDTO().get(i).getPotentialCustomersId());
                bean.setContactName(detailBean.getCustomerContactinfoDTO().get(i).getContactName());
                bean.setGender(detailBean.getCustomerContactinfoDTO().get(i).getGender());
                bean.setContactType(detailBean.getCustomerContactinfoDTO().get(i).getContactType());
                bean.setContactorPhone(detailBean.getCustomerContactinfoDTO().get(i).getContactorPhone());
                bean.setContactorMobile(detailBean.getCustomerContactinfoDTO().get(i).getContactorMobile());
                bean.setContactMethod(detailBean.getCustomerContactinfoDTO().get(i).getContactMethod());
                bean.setContactTime(detailBean.getCustomerContactinfoDTO().get(i).getContactTime());
                bean.setContactRelation(detailBean.getCustomerContactinfoDTO().get(i).getContactRelation());
                bean.setContactRemark(detailBean.getCustomerContactinfoDTO().get(i).getContactRemark());
                bean.setIsMain(detailBean.getCustomerContactinfoDTO().get(i).getIsMain());
                bean.setDeleted(detailBean.getCustomerContactinfoDTO().get(i).isDeleted());
                customerContactinfoDTOList.add(bean);
                adapterContact = new ContactPersonAdapter(getContext(), customerContactinfoDTOList);
                lvContact.setAdapter(adapterContact);
            }
        }
    }


    /**
     * Releases the ButterKnife bindings after the superclass teardown; onStart must not touch
     * views again until onCreateView has bound a new layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
