/*
 * Shows one customer's contact history as a single merged list in a RecyclerView and opens a
 * detail screen when a row is tapped. onStart reads the customer business id and user id from the
 * fragment arguments and binds MyCustomerRecordsAdapter to the shared list. It then starts a chain
 * of four requests: contact records, clue changes, sales order history, then visit history. Each
 * callback flattens its response into RecordsNewBean rows appended to list, reusing actionStatus
 * to carry each source's type code, and starts the next request. The last callback refreshes the
 * adapter and sorts list with TimeComparatorCustomer, and the click handler picks a target screen
 * from the first four characters of actionStatus.
 */
package com.galnovex.dms.cyx.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaojiaDetailActivity;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.TestDriveDetailsActivity;
import com.galnovex.dms.cyx.adapters.MyCustomerRecordsAdapter;
import com.galnovex.dms.cyx.bean.ClueChangeListBean;
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBean;
import com.galnovex.dms.cyx.bean.NewRecordsBean;
import com.galnovex.dms.cyx.bean.RecordsNewBean;
import com.galnovex.dms.cyx.bean.SalesOrderHistoryBean;
import com.galnovex.dms.cyx.bean.VisitHistoryBean;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.ss.activity.ClientOrderDetailsActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.TimeComparatorCustomer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 对应页面联系记录
 */
public class ContanctRecordsFragmentConsultantTel  extends BaseFragment {
    /**
     * Filled by ButterKnife from the view inflated in onCreateView; it is usable only between that
     * bind and the unbind in onDestroyView.
     */
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    /**
     * Handle returned by ButterKnife.bind, kept so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    private LinearLayoutManager manager;
    /**
     * A new adapter is built on every onStart over the same list object. Both
     * onFragmentVisibleChange and the last request callback call it, so both depend on onStart
     * having run first.
     */
    private MyCustomerRecordsAdapter adapter;
    /**
     * Read from the "recordsList" argument. It keys the contact record, clue change and visit
     * history requests, while the sales order request is keyed by userId instead.
     */
    private String customerBusinessId;
    private String caller;
    private String beginTime;
    /**
     * Shared by the test drive and price branches of the click handler; the order branch declares
     * its own local Intent and does not touch this field.
     */
    private Intent intent;
    /**
     * Read from the "userId" argument; among the four requests only the sales order history
     * request uses it.
     */
    private String userId;
    private List<CustomerInfoDetailBean.DataBean.ActionedRecordListBean> recordListBean;
    /**
     * These five lists take the matching sections of the contact record response through addAll.
     * Nothing in this class clears them, so each later response is added after what earlier
     * responses put there, and the conversion loops walk the whole list each time.
     */
    private List<NewRecordsBean.DataBean.ActionedDTOListBean> actionedDTOListBeans = new ArrayList<>();
    private List<NewRecordsBean.DataBean.PassengerFlowInfoDTOListBean> passengerFlowInfoDTOListBeans = new ArrayList<>();
    private List<NewRecordsBean.DataBean.TestdrivePlanDetailDTOListBean> testdrivePlanDetailDTOListBeans = new ArrayList<>();
    private List<NewRecordsBean.DataBean.CustomerPriceDTOListBean> customerPriceDTOListBeans = new ArrayList<>();
    private List<NewRecordsBean.DataBean.AuditDTOListBean> auditDTOListBeans = new ArrayList<>();
    /**
     * Orders from the userId-keyed request; each becomes a row holding only createdAt, the order
     * status as actionStatus, soNoId and intentLevel.
     */
    private List<SalesOrderHistoryBean.DataBean> orderHistorys = new ArrayList<>();
    /**
     * Filled by the final request of the chain from its successful responses.
     */
    private List<VisitHistoryBean.DataBean> visitHistorys = new ArrayList<>();
    /**
     * Clue changes from the second request; each becomes a row whose actionStatus holds the change
     * matter and whose createdAt holds the change date.
     */
    private  List<ClueChangeListBean.DataBean> clueChangeListBeans = new ArrayList<>();
    /**
     * The merged row list, shared by reference with the adapter. Every request appends to it, the
     * last one sorts it in place, and the click handler reads it by adapter position, so the
     * adapter's positions must match this list's current order.
     */
    private List<RecordsNewBean> list = new ArrayList<>();

    /**
     * Redraws every row from list on each visibility change, whether the fragment was shown or
     * hidden; adapter is null until onStart has built it.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        adapter.notifyDataSetChanged();

    }

    /**
     * Nothing loads on first visibility; loading is started from onStart instead.
     */
    @Override
    protected void onFragmentFirstVisible() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the layout's root view is inflated without parent layout params from
        // container; the fragment machinery attaches the returned view.
        View view = inflater.inflate(R.layout.contanct_records_fragment, null);
        // Injects recycleView into this fragment; the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        // onStart runs on every start of the fragment, so the argument read, the whole request
        // chain and a new adapter repeat on each restart, while list and the accumulator lists
        // keep their contents.
        super.onStart();

        Bundle arguments = getArguments();
        // Requests start only when arguments exist; without them the adapter below is still built,
        // over whatever list already holds.
        if (arguments != null) {
            customerBusinessId = arguments.getString("recordsList");
            caller = arguments.getString("phone");
            beginTime = arguments.getString("beginTime");
            userId = arguments.getString("userId");
            // Starts the chain records → clue changes → sales orders → visit history; each later
            // step is launched only from the previous step's onNext.
            doGetRecordsList(customerBusinessId);
        }
        // Vertical, not reversed: rows appear top to bottom in list order.
        manager = new LinearLayoutManager (getContext(),LinearLayoutManager.VERTICAL,false);
        recycleView.setLayoutManager(manager);
        // The adapter wraps the same list object that the request callbacks append to, so new rows
        // appear once notifyDataSetChanged is called.
        adapter = new MyCustomerRecordsAdapter(list,getContext());
        recycleView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        /**
         * 点击条目
         */
        adapter.setOnItemClickListener(new MyCustomerRecordsAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int positionls) {
                // actionStatus is filled from a different field for each row kind: the actioned
                // record's status, the passenger flow type, the drive type, the audit action type,
                // the order status or the clue change matter. TextUtils.isEmpty treats null and ""
                // alike.
                if(!TextUtils.isEmpty(list.get(positionls).getActionStatus())){
                    // Only the first four characters are compared, so substring(0,4) needs a
                    // status of at least four characters. A status starting with 2026 opens the
                    // test drive screen with itemId, which only the test drive loop sets; a
                    // non-empty status with neither prefix does nothing.
                    if(list.get(positionls).getActionStatus().substring(0,4).equals("2026")){
                        //进入试驾
                        intent = new Intent (getContext(), TestDriveDetailsActivity.class);
                        intent.putExtra("itemId",list.get(positionls).getItemId());
                        getContext().startActivity(intent);
                    }else if(list.get(positionls).getActionStatus().substring(0,4).equals("1404")){
                        //进入订单
                        Intent intent = new Intent(getContext(), ClientOrderDetailsActivity.class);
                        // soNoId is set only by the sales order loop; Integer.parseInt throws
                        // NumberFormatException for null or non-numeric text, so this branch needs
                        // a numeric order id.
                        intent.putExtra("id", Integer.parseInt (list.get(positionls).getSoNoId ()));
                        // The stored "currentRole" selects isCome: "2" when it equals Role.ZTJL or
                        // Role.ZH_ZW, and "1" for any other stored value or the default.
                        if (sp.getString("currentRole", "").equals(Role.ZTJL)||sp.getString("currentRole", "").equals(Role.ZH_ZW)) {
                            intent.putExtra("isCome","2");
                        }else{
                            intent.putExtra("isCome","1");
                        }
                        startActivity(intent);
                    }
                }
                else {
                    // Rows with a null or empty status open the price detail screen with priceId
                    // and priceMode. The price loop never calls setActionStatus, so price rows
                    // reach this branch when the bean's default status is null or empty.
                    intent = new Intent (getContext(), BaojiaDetailActivity.class);
                    intent.putExtra("priceId",list.get(positionls).getPriceId());
                    intent.putExtra("priceMode",list.get(positionls).getPriceMode());
                    getContext().startActivity(intent);
                }

            }

        });


    }
    /**
     *交互记录的接口
     * @param customerBusinessId
     */
    private void doGetRecordsList(String customerBusinessId) {
        // First step of the chain. loading is shown before the request and handed, with the
        // context, to CommonSubscriber.
        loading.show();
        RetrofitUtils.getInstance (getContext()).getRetrofit ().create (CustomerApi.class)
                .queryContactRecordList(customerBusinessId)
                .compose (RxUtils.rxSchedulerHelper())
                .subscribe (new CommonSubscriber<NewRecordsBean> (loading, getContext()){
                    @Override
                    public void onNext(NewRecordsBean newRecordsBean) {
                        // The section lists are extended only on a successful response with data.
                        // The conversion loops still run either way, over whatever the lists
                        // already hold, and the chain always moves on to clue changes.
                        if (newRecordsBean.isSuccess() && newRecordsBean.getData () != null) {
                            actionedDTOListBeans.addAll(newRecordsBean.getData().getActionedDTOList ());
                            passengerFlowInfoDTOListBeans.addAll(newRecordsBean.getData().getPassengerFlowInfoDTOList ());
                            testdrivePlanDetailDTOListBeans.addAll(newRecordsBean.getData().getTestdrivePlanDetailDTOList ());
                            customerPriceDTOListBeans.addAll(newRecordsBean.getData().getCustomerPriceDTOList ());
                            auditDTOListBeans.addAll(newRecordsBean.getData().getAuditDTOList ());
                        }
                        // Copies each actioned record into a row field by field, keeping its own
                        // actionStatus as the dispatch code used by the click handler.
                        for (int actionIndex = 0; actionIndex<actionedDTOListBeans.size (); actionIndex++) {
                            RecordsNewBean newRecords = new RecordsNewBean ();
                            newRecords.setActionId (actionedDTOListBeans.get (actionIndex).getActionId ());
                            newRecords.setDealerCode (actionedDTOListBeans.get (actionIndex).getDealerCode ());
                            newRecords.setCustomerBusinessId (actionedDTOListBeans.get (actionIndex).getCustomerBusinessId ());
                            newRecords.setPlanActionDate (actionedDTOListBeans.get (actionIndex).getPlanActionDate ());
                            newRecords.setPlanActionMode (actionedDTOListBeans.get (actionIndex).getPlanActionMode ());
                            newRecords.setPlanActivityId (actionedDTOListBeans.get (actionIndex).getPlanActivityId ());
                            newRecords.setFactActionDate (actionedDTOListBeans.get (actionIndex).getFactActionDate ());
                            newRecords.setFactActionMode (actionedDTOListBeans.get (actionIndex).getFactActionMode ());
                            newRecords.setFactActivityId (actionedDTOListBeans.get (actionIndex).getFactActivityId ());
                            newRecords.setFactIntentLevel (actionedDTOListBeans.get (actionIndex).getFactIntentLevel ());
                            newRecords.setScene (actionedDTOListBeans.get (actionIndex).getScene ());
                            newRecords.setPromContent (actionedDTOListBeans.get (actionIndex).getPromContent ());
                            newRecords.setTaskName (actionedDTOListBeans.get (actionIndex).getTaskName ());
                            newRecords.setBookingDate (actionedDTOListBeans.get (actionIndex).getBookingDate ());
                            newRecords.setBookingIsArrive (actionedDTOListBeans.get (actionIndex).getBookingIsArrive ());
                            newRecords.setConsultant (actionedDTOListBeans.get (actionIndex).getConsultant ());
                            newRecords.setOriginalLevel (actionedDTOListBeans.get (actionIndex).getOriginalLevel ());
                            newRecords.setActionedRemark (actionedDTOListBeans.get (actionIndex).getActionedRemark ());
                            newRecords.setReviewTime (actionedDTOListBeans.get (actionIndex).getReviewTime ());
                            newRecords.setReviewPerson (actionedDTOListBeans.get (actionIndex).getReviewPerson ());
                            newRecords.setReviewResult (actionedDTOListBeans.get (actionIndex).getReviewResult ());
                            newRecords.setReviewType (actionedDTOListBeans.get (actionIndex).getReviewType ());
                            newRecords.setIsTestDrive (actionedDTOListBeans.get (actionIndex).getIsTestDrive ());
                            newRecords.setOldActionId (actionedDTOListBeans.get (actionIndex).getOldActionId ());
                            newRecords.setOrganizationId (actionedDTOListBeans.get (actionIndex).getOrganizationId ());
                            newRecords.setIntentBrandId (actionedDTOListBeans.get (actionIndex).getIntentBrandId ());
                            newRecords.setIntentSeriesId (actionedDTOListBeans.get (actionIndex).getIntentSeriesId ());
                            newRecords.setIntentModelId (actionedDTOListBeans.get (actionIndex).getIntentModelId ());
                            newRecords.setBusinessLoseId (actionedDTOListBeans.get (actionIndex).getBusinessLoseId ());
                            newRecords.setFollowPhase (actionedDTOListBeans.get (actionIndex).getFollowPhase ());
                            newRecords.setIntentPackageId (actionedDTOListBeans.get (actionIndex).getIntentPackageId ());
                            newRecords.setIntentColorId (actionedDTOListBeans.get (actionIndex).getIntentColorId ());
                            newRecords.setCreatedAt (actionedDTOListBeans.get (actionIndex).getCreatedAt ());
                            newRecords.setTemperature (actionedDTOListBeans.get (actionIndex).getTemperature ());
                            newRecords.setActionStatus (actionedDTOListBeans.get (actionIndex).getActionStatus ());
                            newRecords.setIntentLevel (actionedDTOListBeans.get (actionIndex).getIntentLevel ());
                            newRecords.setActionModeName (actionedDTOListBeans.get (actionIndex).getActionModeName ());
                            newRecords.setFollowPicture (actionedDTOListBeans.get (actionIndex).getFollowPicture ());
                            list.add (newRecords);
                        }
                        // Passenger flow rows put the flow type into actionStatus and
                        // consultantName into consultant, so every row kind shares the one
                        // consultant field.
                        for (int flowIndex = 0; flowIndex < passengerFlowInfoDTOListBeans.size (); flowIndex++) {
                            RecordsNewBean newRecords = new RecordsNewBean ();
                            newRecords.setId (passengerFlowInfoDTOListBeans.get (flowIndex).getId ());
                            newRecords.setTaskId (passengerFlowInfoDTOListBeans.get (flowIndex).getTaskId ());
                            newRecords.setPotentialCustomerId (passengerFlowInfoDTOListBeans.get (flowIndex).getPotentialCustomerId ());
                            newRecords.setCommunicateId (passengerFlowInfoDTOListBeans.get (flowIndex).getCommunicateId ());
                            newRecords.setDealerId (passengerFlowInfoDTOListBeans.get (flowIndex).getDealerId ());
                            newRecords.setDealerCode (passengerFlowInfoDTOListBeans.get (flowIndex).getDealerCode ());
                            newRecords.setMobilePhone (passengerFlowInfoDTOListBeans.get (flowIndex).getMobilePhone ());
                            newRecords.setCustomerName (passengerFlowInfoDTOListBeans.get (flowIndex).getCustomerName ());
                            newRecords.setGender (passengerFlowInfoDTOListBeans.get (flowIndex).getGender ());
                            newRecords.setConsultantNo (passengerFlowInfoDTOListBeans.get (flowIndex).getConsultantNo ());
                            newRecords.setArriveDate (passengerFlowInfoDTOListBeans.get (flowIndex).getArriveDate ());
                            newRecords.setArrivePeopleNum (passengerFlowInfoDTOListBeans.get (flowIndex).getArrivePeopleNum ());
                            newRecords.setLeaveTime (passengerFlowInfoDTOListBeans.get (flowIndex).getLeaveTime ());
                            newRecords.setRemark (passengerFlowInfoDTOListBeans.get (flowIndex).getRemark ());
                            newRecords.setArriveDate (passengerFlowInfoDTOListBeans.get (flowIndex).getArriveDate ());
                            newRecords.setArriveDate (passengerFlowInfoDTOListBeans.get (flowIndex).getArriveDate ());
                            newRecords.setArriveDate (passengerFlowInfoDTOListBeans.get (flowIndex).getArriveDate ());
                            newRecords.setIntentBrandId (passengerFlowInfoDTOListBeans.get (flowIndex).getIntentBrandId ());
                            newRecords.setIntentSeriesId (passengerFlowInfoDTOListBeans.get (flowIndex).getIntentSeriesId ());
                            newRecords.setIntentModelId (passengerFlowInfoDTOListBeans.get (flowIndex).getIntentModelId ());
                            newRecords.setIntentPackageId (passengerFlowInfoDTOListBeans.get (flowIndex).getIntentPackageId ());
                            newRecords.setIntentColorId (passengerFlowInfoDTOListBeans.get (flowIndex).getIntentColorId ());
                            newRecords.setStatus (passengerFlowInfoDTOListBeans.get (flowIndex).getStatus ());
                            newRecords.setActionStatus (passengerFlowInfoDTOListBeans.get (flowIndex).getPassengerFlowType ());
                            newRecords.setHeadUrl (passengerFlowInfoDTOListBeans.get (flowIndex).getHeadUrl ());
                            newRecords.setPassengerLevel (passengerFlowInfoDTOListBeans.get (flowIndex).getPassengerLevel ());
                            newRecords.setCreatedAt (passengerFlowInfoDTOListBeans.get (flowIndex).getCreatedAt ());
                            newRecords.setUpdatedAt (passengerFlowInfoDTOListBeans.get (flowIndex).getUpdatedAt ());
                            newRecords.setReportDate (passengerFlowInfoDTOListBeans.get (flowIndex).getReportDate ());
                            newRecords.setConsultant (passengerFlowInfoDTOListBeans.get (flowIndex).getConsultantName ());
                            newRecords.setCusSource (passengerFlowInfoDTOListBeans.get (flowIndex).getCusSource ());
                            newRecords.setRecordVersion (passengerFlowInfoDTOListBeans.get (flowIndex).getRecordVersion ());
                            newRecords.setBrandSeriesModelPackageColor(passengerFlowInfoDTOListBeans.get (flowIndex).getBrandSeriesModelPackageColor ());
                            newRecords.setFlowStatus (passengerFlowInfoDTOListBeans.get (flowIndex).getFlowStatus ());
                            list.add (newRecords);
                        }
                        // Test drive rows carry itemId, which the click handler passes on for the
                        // 2026 prefix, and the drive type as actionStatus.
                        for (int driveIndex = 0; driveIndex < testdrivePlanDetailDTOListBeans.size (); driveIndex++) {
                            RecordsNewBean newRecords = new RecordsNewBean ();
                            newRecords.setItemId (testdrivePlanDetailDTOListBeans.get (driveIndex).getItemId ());
                            newRecords.setCustomerName (testdrivePlanDetailDTOListBeans.get (driveIndex).getCustomerName ());
                            newRecords.setMobile (testdrivePlanDetailDTOListBeans.get (driveIndex).getMobile ());
                            newRecords.setGender (testdrivePlanDetailDTOListBeans.get (driveIndex).getGender ());
                            newRecords.setIntentLevel (testdrivePlanDetailDTOListBeans.get (driveIndex).getIntentLevel ());
                            newRecords.setConsultant (testdrivePlanDetailDTOListBeans.get (driveIndex).getConsultant ());
                            newRecords.setDriveEAt (testdrivePlanDetailDTOListBeans.get (driveIndex).getDriveEAt ());
                            newRecords.setDriveSAt (testdrivePlanDetailDTOListBeans.get (driveIndex).getDriveSAt ());
                            newRecords.setDriveSKm (testdrivePlanDetailDTOListBeans.get (driveIndex).getDriveSKm ());
                            newRecords.setDriveEKm (testdrivePlanDetailDTOListBeans.get (driveIndex).getDriveEKm ());
                            newRecords.setDriveRunKm (testdrivePlanDetailDTOListBeans.get (driveIndex).getDriveRunKm ());
                            newRecords.setDriverCard (testdrivePlanDetailDTOListBeans.get (driveIndex).getDriverCard ());
                            newRecords.setActionStatus (testdrivePlanDetailDTOListBeans.get (driveIndex).getDriveType ());
                            newRecords.setWayId (testdrivePlanDetailDTOListBeans.get (driveIndex).getWayId ());
                            newRecords.setIdentityCardFront (testdrivePlanDetailDTOListBeans.get (driveIndex).getIdentityCardFront ());
                            newRecords.setIdentityCardBack (testdrivePlanDetailDTOListBeans.get (driveIndex).getIdentityCardBack ());
                            newRecords.setDrivingLicenceFront (testdrivePlanDetailDTOListBeans.get (driveIndex).getDrivingLicenceFront ());
                            newRecords.setDrivingLicenceBack (testdrivePlanDetailDTOListBeans.get (driveIndex).getDrivingLicenceBack ());
                            newRecords.setDrivingDisclaimer (testdrivePlanDetailDTOListBeans.get (driveIndex).getDrivingDisclaimer ());
                            newRecords.setWayName (testdrivePlanDetailDTOListBeans.get (driveIndex).getWayName ());
                            newRecords.setWayPicture (testdrivePlanDetailDTOListBeans.get (driveIndex).getWayPicture ());
                            newRecords.setTestDriveId (testdrivePlanDetailDTOListBeans.get (driveIndex).getTestDriveId ());
                            newRecords.setModelId (testdrivePlanDetailDTOListBeans.get (driveIndex).getModelId ());
                            newRecords.setVehicleMark (testdrivePlanDetailDTOListBeans.get (driveIndex).getVehicleMark ());
                            newRecords.setCarInfoName (testdrivePlanDetailDTOListBeans.get (driveIndex).getCarInfoName ());
                            newRecords.setAllMilliage (testdrivePlanDetailDTOListBeans.get (driveIndex).getAllMilliage ());
                            newRecords.setMaxMileage (testdrivePlanDetailDTOListBeans.get (driveIndex).getMaxMileage ());
                            newRecords.setCancelCauseRemark (testdrivePlanDetailDTOListBeans.get (driveIndex).getCancelCauseRemark ());
                            newRecords.setCancelExplain (testdrivePlanDetailDTOListBeans.get (driveIndex).getCancelExplain ());
                            newRecords.setCanEditRmk (testdrivePlanDetailDTOListBeans.get (driveIndex).getCanEditRmk ());
                            newRecords.setCancelDate (testdrivePlanDetailDTOListBeans.get (driveIndex).getCancelDate ());
                            newRecords.setEmployeeName (testdrivePlanDetailDTOListBeans.get (driveIndex).getEmployeeName ());
                            newRecords.setPotentialCustomerName (testdrivePlanDetailDTOListBeans.get (driveIndex).getPotentialCustomerName ());
                            newRecords.setPotentialCustomerPhone (testdrivePlanDetailDTOListBeans.get (driveIndex).getPotentialCustomerPhone ());
                            newRecords.setCreatedAt (testdrivePlanDetailDTOListBeans.get (driveIndex).getCreatedAt ());
                            newRecords.setSeriesName (testdrivePlanDetailDTOListBeans.get (driveIndex).getSeriesName ());
                            list.add (newRecords);
                        }
                        // Price rows keep priceId and priceMode for the price detail screen and
                        // put the customer business id into both potentialCustomerId and
                        // customerBusinessId. No actionStatus is set here.
                        for (int priceIndex = 0; priceIndex < customerPriceDTOListBeans .size (); priceIndex++) {
                            RecordsNewBean newRecords = new RecordsNewBean ();
                            newRecords.setPotentialCustomerId (customerPriceDTOListBeans.get (priceIndex).getCustomerBusinessId ());
                            newRecords.setPriceId (customerPriceDTOListBeans.get (priceIndex).getBrandId ());
                            newRecords.setSeriesId (customerPriceDTOListBeans.get (priceIndex).getSeriesId ());
                            newRecords.setModelId (customerPriceDTOListBeans.get (priceIndex).getModelId ());
                            newRecords.setPackageId (customerPriceDTOListBeans.get (priceIndex).getPackageId ());
                            newRecords.setColorId (customerPriceDTOListBeans.get (priceIndex).getColorId ());
                            newRecords.setConsultant (customerPriceDTOListBeans.get (priceIndex).getConsultant ());
                            newRecords.setSalesGuidancePrice (customerPriceDTOListBeans.get (priceIndex).getSalesGuidancePrice ());
                            newRecords.setNakedCarPrice (customerPriceDTOListBeans.get (priceIndex).getNakedCarPrice ());
                            newRecords.setPurchaseTax (customerPriceDTOListBeans.get (priceIndex).getPurchaseTax ());
                            newRecords.setInsurancePremiumPrice (customerPriceDTOListBeans.get (priceIndex).getInsurancePremiumPrice ());
                            newRecords.setLicensingFeePrice (customerPriceDTOListBeans.get (priceIndex).getInsurancePremiumPrice ());
                            newRecords.setFineDecorationPrice (customerPriceDTOListBeans.get (priceIndex).getFineDecorationPrice ());
                            newRecords.setOtherPrice (customerPriceDTOListBeans.get (priceIndex).getOtherPrice ());
                            newRecords.setPurchaseMode (customerPriceDTOListBeans.get (priceIndex).getPurchaseMode ());
                            newRecords.setPriceMode (customerPriceDTOListBeans.get (priceIndex).getPriceMode ());
                            newRecords.setDownPayments (customerPriceDTOListBeans.get (priceIndex).getDownPayments ());
                            newRecords.setMonthlySupply (customerPriceDTOListBeans.get (priceIndex).getMonthlySupply ());
                            newRecords.setMonthlyNumber (customerPriceDTOListBeans.get (priceIndex).getMonthlyNumber ());
                            newRecords.setPriceUrl1 (customerPriceDTOListBeans.get (priceIndex).getPriceUrl1 ());
                            newRecords.setPriceUrl2 (customerPriceDTOListBeans.get (priceIndex).getPriceUrl2 ());
                            newRecords.setPriceUrl3 (customerPriceDTOListBeans.get (priceIndex).getPriceUrl3 ());
                            newRecords.setRemark (customerPriceDTOListBeans.get (priceIndex).getRemark ());
                            newRecords.setCreatedAt (customerPriceDTOListBeans.get (priceIndex).getCreatedAt ());
                            newRecords.setCustomerBusinessId (customerPriceDTOListBeans.get (priceIndex).getCustomerBusinessId ());
                            newRecords.setIntentLevel (customerPriceDTOListBeans.get (priceIndex).getIntentLevel ());
                            list.add (newRecords);
                        }
                        // Audit rows carry the action type as actionStatus, plus the reason and
                        // the review person, date, status and opinion.
                        for (int auditIndex = 0; auditIndex < auditDTOListBeans.size(); auditIndex++){
                            RecordsNewBean newRecords = new RecordsNewBean();
                            newRecords.setActionStatus (auditDTOListBeans.get (auditIndex).getActionType ());
                            newRecords.setConsultant (auditDTOListBeans.get (auditIndex).getConsultant ());
                            newRecords.setCreatedAt (auditDTOListBeans.get (auditIndex).getCreatedAt ());
                            newRecords.setReason (auditDTOListBeans.get (auditIndex).getReason ());
                            newRecords.setReviewPerson (auditDTOListBeans.get (auditIndex).getReviewPerson ());
                            newRecords.setReviewDate (auditDTOListBeans.get (auditIndex).getReviewDate ());
                            newRecords.setReviewStatus (auditDTOListBeans.get (auditIndex).getReviewStatus ());
                            newRecords.setReviewOpinion (auditDTOListBeans.get (auditIndex).getReviewOpinion ());
                            list.add(newRecords);
                        }
                        // Called from inside this callback, so clue change rows are appended after
                        // every row from the five sections above.
                        doGetClueChangeList(customerBusinessId);
                    }
                });
    }

    /**
     * Third step, reached only from the clue change callback. It is keyed by the userId field
     * rather than the customer business id.
     */
    private void doGetSalesOrderHistory(String userId){
            loading.show();
            RetrofitUtils.getInstance (getContext()).getRetrofit ().create (CustomerApi.class)
                    .salesOrderHistory(userId)
                    .compose (RxUtils.rxSchedulerHelper())
                    .subscribe (new CommonSubscriber<SalesOrderHistoryBean> (loading, getContext()){
                        @Override
                        public void onNext(SalesOrderHistoryBean salesOrderHistoryBean) {
                            // Orders are added only on a successful response with data; the loop
                            // and the next request run either way.
                            if (salesOrderHistoryBean.isSuccess() && salesOrderHistoryBean.getData() != null) {
                                orderHistorys.addAll(salesOrderHistoryBean.getData());
                            }
                            for (int i = 0; i < orderHistorys.size(); i++) {
                                RecordsNewBean newRecords = new RecordsNewBean ();
                                newRecords.setCreatedAt (orderHistorys.get(i).getCreatedAt ());
                                newRecords.setActionStatus (orderHistorys.get(i).getSoStatus ());
                                newRecords.setSoNoId(orderHistorys.get(i).getSoNoId ());
                                newRecords.setIntentLevel (orderHistorys.get(i).getIntentLevel ());
                                list.add (newRecords);
                            }
                            // Passes the customerBusinessId field, as read in onStart, to the last
                            // step.
                            doGetQueryVisitHsitory(customerBusinessId);

                        }
                    });
    }

    /**
     * Last step of the chain and the only one that calls the adapter or sorts list.
     */
    private void doGetQueryVisitHsitory(String customerBusinessId){
    loading.show();
    RetrofitUtils.getInstance (getContext()).getRetrofit ().create (CustomerApi.class)
            .queryVisitHsitory(customerBusinessId)
            .compose (RxUtils.rxSchedulerHelper())
            .subscribe (new CommonSubscriber<VisitHistoryBean> (loading, getContext()){
                @Override
                public void onNext(VisitHistoryBean visitHistoryBean) {
                    // Visits are stored in visitHistorys only on a successful response with data.
                    if (visitHistoryBean.isSuccess() && visitHistoryBean.getData() != null) {
                        visitHistorys.addAll(visitHistoryBean.getData());
                    }
                    // This refresh runs before the sort below, which then reorders list in place.
                    // onFragmentVisibleChange also calls notifyDataSetChanged on the same adapter.
                    adapter.notifyDataSetChanged();
                        TimeComparatorCustomer comparator = new TimeComparatorCustomer ();
                        // Collections.sort is stable, so rows the comparator treats as equal keep
                        // their append order: actioned, passenger flow, test drive, price and
                        // audit rows, then clue changes, then sales orders.
                        Collections.sort(list, comparator);
                }
            });
    }

    /**
     * Second step, reached only from the contact record callback and keyed by the customer
     * business id.
     */
    private void doGetClueChangeList(String customerBusinessId){
        loading.show();
        RetrofitUtils.getInstance (getContext()).getRetrofit ().create (CustomerApi.class)
                .queryClueChangeList(customerBusinessId)
                .compose (RxUtils.rxSchedulerHelper())
                .subscribe (new CommonSubscriber<ClueChangeListBean> (loading, getContext()){
                    @Override
                    public void onNext(ClueChangeListBean clueChangeListBean) {
                        // Clue changes are added only on a successful response with data; the
                        // conversion loop runs either way.
                        if (clueChangeListBean.isSuccess() && clueChangeListBean.getData() != null) {
                            clueChangeListBeans.addAll (clueChangeListBean.getData());
                        }
                        for (int i = 0; i < clueChangeListBeans .size(); i++) {
                            RecordsNewBean newRecords = new RecordsNewBean ();
                            newRecords.setChangeId (clueChangeListBeans .get(i).getChangeId ());
                            newRecords.setAppId (clueChangeListBeans .get(i).getAppId ());
                            newRecords.setOrgId (clueChangeListBeans .get(i).getOrgId ());
                            newRecords.setCustomerBusinessId (clueChangeListBeans .get(i).getCustomerBusinessId ());
                            newRecords.setOwnerCode (clueChangeListBeans .get(i).getOwnerCode ());
                            // The change matter becomes the dispatch code, and the change date,
                            // set into createdAt below, becomes the row's creation time.
                            newRecords.setActionStatus (clueChangeListBeans .get(i).getChangeMatter ());
                            newRecords.setPersonnel (clueChangeListBeans .get(i).getPersonnel ());
                            newRecords.setPersonnelName (clueChangeListBeans .get(i).getPersonnelName ());
                            newRecords.setCreatedAt (clueChangeListBeans .get(i).getChangeDate ());
                            newRecords.setCustomerNameOld (clueChangeListBeans .get(i).getCustomerNameOld ());
                            newRecords.setCustomerName (clueChangeListBeans .get(i).getCusromerName ());
                            newRecords.setPhoneOld (clueChangeListBeans.get (i).getPhoneOld ());
                            newRecords.setPhone (clueChangeListBeans.get (i).getPhone ());
                            newRecords.setLevelOld (clueChangeListBeans.get (i).getLevelOld ());
                            newRecords.setLevel (clueChangeListBeans.get (i).getLevel ());
                            newRecords.setCreatedBy (clueChangeListBeans.get (i).getCreatedBy ());
                            newRecords.setUpdatedBy (clueChangeListBeans.get (i).getUpdatedBy ());
                            newRecords.setUpdatedAt (clueChangeListBeans.get (i).getUpdatedAt ());
                            newRecords.setRecordVersion (clueChangeListBeans.get (i).getRecordVersion ());
                            newRecords.setIsDeleted (clueChangeListBeans.get (i).getIsDeleted ());
                            newRecords.setRemark (clueChangeListBeans.get (i).getRemark ());

                            list.add (newRecords);
                        }
                        // Moves on to sales orders after every clue change callback, whether or
                        // not the response succeeded.
                        doGetSalesOrderHistory(userId);
                    }
                });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife-bound views; recycleView must not be used after this call.
        unbinder.unbind();
    }
}
