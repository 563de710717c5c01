/*
 * Shows one customer's contact history as a single list built from several server queries, and
 * opens a detail screen when a row is tapped. doGetRecordsList clears the shared list and asks for
 * the contact records. Its onNext turns five record groups into RecordsNewBean rows, then calls
 * doGetClueChangeList; that calls doGetSalesOrderHistory, which calls doGetQueryVisitHsitory,
 * which notifies the adapter and sorts. Each step adds to the same list field and starts the next
 * request only from its own onNext, so the steps run in that fixed order. Every row stores a code
 * from its source in actionStatus, and the click handler routes on that code's first four
 * characters. Coming back from any detail screen opened with REFRESH_DATA_RECORDS_INFO runs the
 * whole chain again.
 */
package com.galnovex.dms.cyx.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.galnovex.dms.cyx.bean.CallRecordBean;
import com.galnovex.dms.cyx.bean.ClueChangeListBean;
import com.galnovex.dms.cyx.bean.NewRecordsBean;
import com.galnovex.dms.cyx.bean.RecordsNewBean;
import com.galnovex.dms.cyx.bean.SalesOrderHistoryBean;
import com.galnovex.dms.cyx.bean.VisitHistoryBean;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.ss.activity.ClientOrderDetailsActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.TimeComparatorCustomer;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fragment whose single view is a vertical RecyclerView of merged contact records. Its data lives
 * in list and is filled by the request chain that doGetRecordsList starts.
 */
public class ContanctRecordsFragment extends BaseFragment{
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Set in onCreateView by ButterKnife.bind and released in onDestroyView. The binding to
     * recycleView is valid only between those two calls.
     */
    Unbinder unbinder;
    /**
     * Read from the "recordsList" argument. It is the key passed to every request in the chain,
     * and refreshData reuses it to reload.
     */
    private String customerBusinessId;
    private LinearLayoutManager manager;
    private MyCustomerRecordsAdapter adapter;
    private String called;
    private String caller;
    private String beginTime;
    private String userId;
    private List<CallRecordBean> recordsPhoneList;
    /**
     * Request code for every detail screen started from a row click. onActivityResult matches only
     * this value before it reloads.
     */
    private static final int REFRESH_DATA_RECORDS_INFO = 0x002 ;
    /**
     * Holds the last Intent built for the test drive and quotation screens. The order branch
     * builds its own local Intent instead.
     */
    private Intent intent;
    /**
     * Per-source buffers that hold the raw server data for one load. Each is cleared at the start
     * of the request that fills it, so a reload does not repeat its rows. The first five are
     * cleared together in doGetRecordsList, and the rest in their own methods.
     */
    private List<NewRecordsBean.DataBean.ActionedDTOListBean> actionedDTOListBeans = new ArrayList<>();
    private List<NewRecordsBean.DataBean.PassengerFlowInfoDTOListBean> passengerFlowInfoDTOListBeans = new ArrayList<>();
    private List<NewRecordsBean.DataBean.TestdrivePlanDetailDTOListBean> testdrivePlanDetailDTOListBeans = new ArrayList<>();
    private List<NewRecordsBean.DataBean.CustomerPriceDTOListBean> customerPriceDTOListBeans = new ArrayList<>();
    private List<NewRecordsBean.DataBean.AuditDTOListBean> auditDTOListBeans = new ArrayList<>();
    private List<SalesOrderHistoryBean.DataBean> orderHistorys = new ArrayList<>();
    private List<VisitHistoryBean.DataBean> visitHistorys = new ArrayList<>();
    private List<ClueChangeListBean.DataBean> clueChangeListBeans = new ArrayList<>();
    /**
     * The merged rows the adapter shows. Only doGetRecordsList clears it. Every later step in the
     * chain appends to it, so all sources pile up in one list until the final sort.
     */
    private List<RecordsNewBean> list = new ArrayList<>();

    /**
     * Redraws the rows on any visibility change, whether isVisible is true or false. adapter must
     * already have been created by onCreateView.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
            adapter.notifyDataSetChanged();
    }

    /**
     * Inflates the layout, reads the arguments and starts loading. Then it sets up the
     * RecyclerView, the adapter over list, and the row click routing.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.contanct_records_fragment, null);
        unbinder = ButterKnife.bind(this, rootView);
        // With no arguments, customerBusinessId stays null and no request is made, so the list
        // stays empty until refreshData is called.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The customer business id arrives under the "recordsList" key, not under a key named
            // after the id.
            customerBusinessId = bundle.getString("recordsList");
            called = bundle.getString("phone");
            beginTime = bundle.getString("beginTime");
            userId = bundle.getString("userId");
            // The load starts here, before the adapter is created a few lines below. The steps
            // that touch adapter come only later in the chain, in doGetQueryVisitHsitory and in
            // the branch of doGetClueChangeList.
            doGetRecordsList(customerBusinessId);
        }
        manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        // The adapter is built from list. Every later change to the rows is made by changing list
        // and then calling notifyDataSetChanged on this adapter.
        adapter = new MyCustomerRecordsAdapter(list, getContext());
        recycleView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Routes a tap by the first four characters of the row's actionStatus. Each known prefix
        // opens its own detail screen with the id fields that source filled in. Example: a test
        // drive row whose driveType starts with "2026" opens TestDriveDetailsActivity with its
        // itemId.
        adapter.setOnItemClickListener(new MyCustomerRecordsAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, final int pos) {
                // A null or empty actionStatus makes the tap do nothing, so rows whose source
                // field was empty are never routed.
                if (!TextUtils.isEmpty(list.get(pos).getActionStatus())) {
                    Log.e("getActionStatus", "onClick: " + list.get(pos).getActionStatus());
                    // The status must have at least four characters, because substring(0, 4) takes
                    // them as the routing prefix. Matching is by exact prefix only, so any other
                    // prefix is ignored.
                    if (list.get(pos).getActionStatus().substring(0, 4).equals("2026")) {
                        // The detail screen opens only when ViewCanClickUtils.isFastClick()
                        // returns true. Each branch applies the same check before it starts an
                        // activity.
                        if (ViewCanClickUtils.isFastClick()) {
                            intent = new Intent(getContext(), TestDriveDetailsActivity.class);
                            intent.putExtra("itemId", list.get(pos).getItemId());
                            startActivityForResult(intent, REFRESH_DATA_RECORDS_INFO);
                        }
                    } else if (list.get(pos).getActionStatus().substring(0, 4).equals("1404")) {
                        if (ViewCanClickUtils.isFastClick()) {
                            Intent intent = new Intent(getContext(), ClientOrderDetailsActivity.class);
                            // soNoId must be a decimal integer string. Integer.parseInt throws
                            // NumberFormatException on null or non-numeric text, and the screen
                            // then never opens.
                            intent.putExtra("id", Integer.parseInt(list.get(pos).getSoNoId()));
                            // The "isCome" extra is "2" when the stored currentRole in sp equals
                            // Role.ZTJL or Role.ZH_ZW, and "1" for any other role, including an
                            // unset role read as "".
                            if (sp.getString("currentRole", "").equals(Role.ZTJL) || sp.getString("currentRole", "").equals(Role.ZH_ZW)) {
                                intent.putExtra("isCome", "2");
                            } else {
                                intent.putExtra("isCome", "1");
                            }
                            startActivityForResult(intent, REFRESH_DATA_RECORDS_INFO);
                        }
                    } else if (list.get(pos).getActionStatus().substring(0, 4).equals("2250")) {
                        if (ViewCanClickUtils.isFastClick()) {
                            intent = new Intent(getContext(), BaojiaDetailActivity.class);
                            intent.putExtra("priceId", list.get(pos).getPriceId());
                            intent.putExtra("priceMode", list.get(pos).getPriceMode());
                            startActivityForResult(intent, REFRESH_DATA_RECORDS_INFO);
                        }
                    } else if (list.get(pos).getActionStatus().substring(0, 4).equals("1517")) {

                    }
                }
            }
        });

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 获取接触记录列表
     */
    private void doGetRecordsList(String customerBusinessId) {
        // First step of the load chain. It empties the merged list and the five contact-record
        // buffers, then requests the records. Its onNext maps each group into RecordsNewBean rows
        // and hands off to doGetClueChangeList.
        Log.e("接触记录请求","=========");
        // Clearing list only here means every reload must start from this method. Starting the
        // chain at a later step would add rows on top of the old ones.
        list.clear();
        actionedDTOListBeans.clear();
        passengerFlowInfoDTOListBeans.clear();
        testdrivePlanDetailDTOListBeans.clear();
        customerPriceDTOListBeans.clear();
        auditDTOListBeans.clear();
        // The same Retrofit-and-subscriber pattern is used by each step of the chain. The loading
        // object and context go to CommonSubscriber, and the response is handled only in onNext.
        RetrofitUtils.getInstance(getContext()).getRetrofit()
                .create(CustomerApi.class)
                .queryContactRecordList(customerBusinessId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NewRecordsBean>(loading, getContext()) {
                    @Override
                    public void onNext(NewRecordsBean recordsBeanNew) {
                        // When the call is not successful or has no data, the buffers stay empty,
                        // so the loops below add nothing. The chain still goes on to the
                        // clue-change request.
                        if (recordsBeanNew.isSuccess()&& recordsBeanNew.getData() != null) {
                            actionedDTOListBeans.addAll(recordsBeanNew.getData().getActionedDTOList());
                            passengerFlowInfoDTOListBeans.addAll(recordsBeanNew.getData().getPassengerFlowInfoDTOList());
                            testdrivePlanDetailDTOListBeans.addAll(recordsBeanNew.getData().getTestdrivePlanDetailDTOList());
                            customerPriceDTOListBeans.addAll(recordsBeanNew.getData().getCustomerPriceDTOList());
                            auditDTOListBeans.addAll(recordsBeanNew.getData().getAuditDTOList());
                        }
                        // Copies each actioned contact into a new row field by field. These rows
                        // keep the server's own actionStatus, unlike the other sources, which put
                        // a different field into it.
                        for (int i = 0; i < actionedDTOListBeans.size(); i++) {
                            RecordsNewBean recordsNewBean = new RecordsNewBean();
                            recordsNewBean.setActionId(actionedDTOListBeans.get(i).getActionId());
                            recordsNewBean.setDealerCode(actionedDTOListBeans.get(i).getDealerCode());
                            recordsNewBean.setCustomerBusinessId(actionedDTOListBeans.get(i).getCustomerBusinessId());
                            recordsNewBean.setPlanActionDate(actionedDTOListBeans.get(i).getPlanActionDate());
                            recordsNewBean.setPlanActionMode(actionedDTOListBeans.get(i).getPlanActionMode());
                            recordsNewBean.setPlanActivityId(actionedDTOListBeans.get(i).getPlanActivityId());
                            recordsNewBean.setFactActionDate(actionedDTOListBeans.get(i).getFactActionDate());
                            recordsNewBean.setFactActionMode(actionedDTOListBeans.get(i).getFactActionMode());
                            recordsNewBean.setFactActivityId(actionedDTOListBeans.get(i).getFactActivityId());
                            recordsNewBean.setFactIntentLevel(actionedDTOListBeans.get(i).getFactIntentLevel());
                            recordsNewBean.setScene(actionedDTOListBeans.get(i).getScene());
                            recordsNewBean.setPromContent(actionedDTOListBeans.get(i).getPromContent());
                            recordsNewBean.setTaskName(actionedDTOListBeans.get(i).getTaskName());
                            recordsNewBean.setBookingDate(actionedDTOListBeans.get(i).getBookingDate());
                            recordsNewBean.setBookingIsArrive(actionedDTOListBeans.get(i).getBookingIsArrive());
                            recordsNewBean.setConsultant(actionedDTOListBeans.get(i).getConsultant());
                            recordsNewBean.setOriginalLevel(actionedDTOListBeans.get(i).getOriginalLevel());
                            recordsNewBean.setActionedRemark(actionedDTOListBeans.get(i).getActionedRemark());
                            recordsNewBean.setReviewTime(actionedDTOListBeans.get(i).getReviewTime());
                            recordsNewBean.setReviewPerson(actionedDTOListBeans.get(i).getReviewPerson());
                            recordsNewBean.setReviewResult(actionedDTOListBeans.get(i).getReviewResult());
                            recordsNewBean.setReviewType(actionedDTOListBeans.get(i).getReviewType());
                            recordsNewBean.setIsTestDrive(actionedDTOListBeans.get(i).getIsTestDrive());
                            recordsNewBean.setOldActionId(actionedDTOListBeans.get(i).getOldActionId());
                            recordsNewBean.setOrganizationId(actionedDTOListBeans.get(i).getOrganizationId());
                            recordsNewBean.setIntentBrandId(actionedDTOListBeans.get(i).getIntentBrandId());
                            recordsNewBean.setIntentSeriesId(actionedDTOListBeans.get(i).getIntentSeriesId());
                            recordsNewBean.setIntentModelId(actionedDTOListBeans.get(i).getIntentModelId());
                            recordsNewBean.setBusinessLoseId(actionedDTOListBeans.get(i).getBusinessLoseId());
                            recordsNewBean.setFollowPhase(actionedDTOListBeans.get(i).getFollowPhase());
                            recordsNewBean.setIntentPackageId(actionedDTOListBeans.get(i).getIntentPackageId());
                            recordsNewBean.setIntentColorId(actionedDTOListBeans.get(i).getIntentColorId());
                            recordsNewBean.setCreatedAt(actionedDTOListBeans.get(i).getCreatedAt());
                            recordsNewBean.setFactActionDate(actionedDTOListBeans.get(i).getFactActionDate());
                            recordsNewBean.setTemperature(actionedDTOListBeans.get(i).getTemperature());
                            // For actioned contacts the routing code is the record's own
                            // actionStatus. Its first four characters decide which detail screen a
                            // tap opens, if any.
                            recordsNewBean.setActionStatus(actionedDTOListBeans.get(i).getActionStatus());
                            recordsNewBean.setIntentLevel(actionedDTOListBeans.get(i).getIntentLevel());
                            recordsNewBean.setActionModeName(actionedDTOListBeans.get(i).getActionModeName());
                            recordsNewBean.setFollowPicture(actionedDTOListBeans.get(i).getFollowPicture());
                            recordsNewBean.setMarkup(actionedDTOListBeans.get(i).getMarkup());
                            recordsNewBean.setAppointmentType(actionedDTOListBeans.get(i).getAppointmentType());
                            list.add(recordsNewBean);
                        }
                        // Turns each passenger-flow (store visit) record into a row, copying
                        // customer, intent-vehicle and consultant fields.
                        for (int i = 0; i < passengerFlowInfoDTOListBeans.size(); i++) {
                            RecordsNewBean recordsNewBean = new RecordsNewBean();
                            recordsNewBean.setId(passengerFlowInfoDTOListBeans.get(i).getId());
                            recordsNewBean.setTaskId(passengerFlowInfoDTOListBeans.get(i).getTaskId());
                            recordsNewBean.setPotentialCustomerId(passengerFlowInfoDTOListBeans.get(i).getPotentialCustomerId());
                            recordsNewBean.setCommunicateId(passengerFlowInfoDTOListBeans.get(i).getCommunicateId());
                            recordsNewBean.setDealerId(passengerFlowInfoDTOListBeans.get(i).getDealerId());
                            recordsNewBean.setDealerCode(passengerFlowInfoDTOListBeans.get(i).getDealerCode());
                            recordsNewBean.setMobilePhone(passengerFlowInfoDTOListBeans.get(i).getMobilePhone());
                            recordsNewBean.setCustomerName(passengerFlowInfoDTOListBeans.get(i).getCustomerName());
                            recordsNewBean.setGender(passengerFlowInfoDTOListBeans.get(i).getGender());
                            recordsNewBean.setConsultantNo(passengerFlowInfoDTOListBeans.get(i).getConsultantNo());
                            recordsNewBean.setArrivePeopleNum(passengerFlowInfoDTOListBeans.get(i).getArrivePeopleNum());
                            recordsNewBean.setLeaveTime(passengerFlowInfoDTOListBeans.get(i).getLeaveTime());
                            recordsNewBean.setRemark(passengerFlowInfoDTOListBeans.get(i).getRemark());
                            recordsNewBean.setArriveDate(passengerFlowInfoDTOListBeans.get(i).getArriveDate());
                            recordsNewBean.setIntentBrandId(passengerFlowInfoDTOListBeans.get(i).getIntentBrandId());
                            recordsNewBean.setIntentSeriesId(passengerFlowInfoDTOListBeans.get(i).getIntentSeriesId());
                            recordsNewBean.setIntentModelId(passengerFlowInfoDTOListBeans.get(i).getIntentModelId());
                            recordsNewBean.setIntentPackageId(passengerFlowInfoDTOListBeans.get(i).getIntentPackageId());
                            recordsNewBean.setIntentColorId(passengerFlowInfoDTOListBeans.get(i).getIntentColorId());
                            recordsNewBean.setStatus(passengerFlowInfoDTOListBeans.get(i).getStatus());
                            // Passenger-flow rows use visitTimes as their actionStatus. When
                            // visitTimes is null or empty, the fixed code "7866" is used, so these
                            // rows never carry an empty status.
                            if (TextUtils.isEmpty(passengerFlowInfoDTOListBeans.get(i).getVisitTimes())) {
                                recordsNewBean.setActionStatus("7866");
                            } else {
                                recordsNewBean.setActionStatus(passengerFlowInfoDTOListBeans.get(i).getVisitTimes());
                            }
                            recordsNewBean.setHeadUrl(passengerFlowInfoDTOListBeans.get(i).getHeadUrl());
                            recordsNewBean.setPassengerLevel(passengerFlowInfoDTOListBeans.get(i).getPassengerLevel());
                            // arriveDate is copied into createdAt so that a passenger-flow row has
                            // a createdAt value like the other sources.
                            recordsNewBean.setCreatedAt(passengerFlowInfoDTOListBeans.get(i).getArriveDate());
                            recordsNewBean.setArriveDate(passengerFlowInfoDTOListBeans.get(i).getArriveDate());
                            recordsNewBean.setUpdatedAt(passengerFlowInfoDTOListBeans.get(i).getUpdatedAt());
                            recordsNewBean.setReportDate(passengerFlowInfoDTOListBeans.get(i).getReportDate());
                            // This source stores the consultant's name under consultantName, and
                            // it is placed in the shared consultant field.
                            recordsNewBean.setConsultant(passengerFlowInfoDTOListBeans.get(i).getConsultantName());
                            recordsNewBean.setCusSource(passengerFlowInfoDTOListBeans.get(i).getCusSource());
                            recordsNewBean.setRecordVersion(passengerFlowInfoDTOListBeans.get(i).getRecordVersion());
                            recordsNewBean.setBrandSeriesModelPackageColor(passengerFlowInfoDTOListBeans.get(i).getBrandSeriesModelPackageColor());
                            recordsNewBean.setFlowStatus(passengerFlowInfoDTOListBeans.get(i).getFlowStatus());
                            list.add(recordsNewBean);
                        }
                        // Turns each test-drive plan into a row with driver, route, mileage,
                        // licence image and cancellation fields. itemId is kept for the test drive
                        // detail screen.
                        for (int i = 0; i < testdrivePlanDetailDTOListBeans.size(); i++) {
                            RecordsNewBean recordsNewBean = new RecordsNewBean();
                            recordsNewBean.setItemId(testdrivePlanDetailDTOListBeans.get(i).getItemId());
                            recordsNewBean.setCustomerName(testdrivePlanDetailDTOListBeans.get(i).getCustomerName());
                            recordsNewBean.setMobile(testdrivePlanDetailDTOListBeans.get(i).getMobile());
                            recordsNewBean.setGender(testdrivePlanDetailDTOListBeans.get(i).getGender());
                            recordsNewBean.setIntentLevel(testdrivePlanDetailDTOListBeans.get(i).getIntentLevel());
                            recordsNewBean.setConsultant(testdrivePlanDetailDTOListBeans.get(i).getConsultant());
                            recordsNewBean.setDriveEAt(testdrivePlanDetailDTOListBeans.get(i).getDriveEAt());
                            recordsNewBean.setDriveSAt(testdrivePlanDetailDTOListBeans.get(i).getDriveSAt());
                            recordsNewBean.setDriveSKm(testdrivePlanDetailDTOListBeans.get(i).getDriveSKm());
                            recordsNewBean.setDriveEKm(testdrivePlanDetailDTOListBeans.get(i).getDriveEKm());
                            recordsNewBean.setDriveRunKm(testdrivePlanDetailDTOListBeans.get(i).getDriveRunKm());
                            recordsNewBean.setDriverCard(testdrivePlanDetailDTOListBeans.get(i).getDriverCard());
                            // driveType becomes the routing code here. A value starting with
                            // "2026" sends the tap to TestDriveDetailsActivity with this row's
                            // itemId.
                            recordsNewBean.setActionStatus(testdrivePlanDetailDTOListBeans.get(i).getDriveType());
                            recordsNewBean.setWayId(testdrivePlanDetailDTOListBeans.get(i).getWayId());
                            recordsNewBean.setIdentityCardFront(testdrivePlanDetailDTOListBeans.get(i).getIdentityCardFront());
                            recordsNewBean.setIdentityCardBack(testdrivePlanDetailDTOListBeans.get(i).getIdentityCardBack());
                            recordsNewBean.setDrivingLicenceFront(testdrivePlanDetailDTOListBeans.get(i).getDrivingLicenceFront());
                            recordsNewBean.setDrivingLicenceBack(testdrivePlanDetailDTOListBeans.get(i).getDrivingLicenceBack());
                            recordsNewBean.setDrivingDisclaimer(testdrivePlanDetailDTOListBeans.get(i).getDrivingDisclaimer());
                            recordsNewBean.setWayName(testdrivePlanDetailDTOListBeans.get(i).getWayName());
                            recordsNewBean.setWayPicture(testdrivePlanDetailDTOListBeans.get(i).getWayPicture());
                            recordsNewBean.setTestDriveId(testdrivePlanDetailDTOListBeans.get(i).getTestDriveId());
                            recordsNewBean.setModelId(testdrivePlanDetailDTOListBeans.get(i).getModelId());
                            recordsNewBean.setVehicleMark(testdrivePlanDetailDTOListBeans.get(i).getVehicleMark());
                            recordsNewBean.setCarInfoName(testdrivePlanDetailDTOListBeans.get(i).getCarInfoName());
                            recordsNewBean.setAllMilliage(testdrivePlanDetailDTOListBeans.get(i).getAllMilliage());
                            recordsNewBean.setMaxMileage(testdrivePlanDetailDTOListBeans.get(i).getMaxMileage());
                            recordsNewBean.setCancelCauseRemark(testdrivePlanDetailDTOListBeans.get(i).getCancelCauseRemark());
                            recordsNewBean.setCancelExplain(testdrivePlanDetailDTOListBeans.get(i).getCancelExplain());
                            recordsNewBean.setCanEditRmk(testdrivePlanDetailDTOListBeans.get(i).getCanEditRmk());
                            recordsNewBean.setCancelDate(testdrivePlanDetailDTOListBeans.get(i).getCancelDate());
                            recordsNewBean.setEmployeeName(testdrivePlanDetailDTOListBeans.get(i).getEmployeeName());
                            recordsNewBean.setPotentialCustomerName(testdrivePlanDetailDTOListBeans.get(i).getPotentialCustomerName());
                            recordsNewBean.setPotentialCustomerPhone(testdrivePlanDetailDTOListBeans.get(i).getPotentialCustomerPhone());
                            recordsNewBean.setCreatedAt(testdrivePlanDetailDTOListBeans.get(i).getCreatedAt());
                            recordsNewBean.setSeriesName(testdrivePlanDetailDTOListBeans.get(i).getSeriesName());
                            recordsNewBean.setDriveStatus(testdrivePlanDetailDTOListBeans.get(i).getDriveStatus());
                            list.add(recordsNewBean);
                        }
                        // Turns each customer price quotation into a row with the vehicle ids,
                        // price parts, payment plan and up to three image URLs.
                        for (int i = 0; i < customerPriceDTOListBeans.size(); i++) {
                            RecordsNewBean recordsNewBean = new RecordsNewBean();
                            // The quotation's customerBusinessId fills both potentialCustomerId
                            // here and customerBusinessId further down.
                            recordsNewBean.setPotentialCustomerId(customerPriceDTOListBeans.get(i).getCustomerBusinessId());
                            recordsNewBean.setBrandId(customerPriceDTOListBeans.get(i).getBrandId());
                            recordsNewBean.setSeriesId(customerPriceDTOListBeans.get(i).getSeriesId());
                            recordsNewBean.setModelId(customerPriceDTOListBeans.get(i).getModelId());
                            recordsNewBean.setPackageId(customerPriceDTOListBeans.get(i).getPackageId());
                            recordsNewBean.setColorId(customerPriceDTOListBeans.get(i).getColorId());
                            recordsNewBean.setConsultant(customerPriceDTOListBeans.get(i).getConsultant());
                            recordsNewBean.setSalesGuidancePrice(customerPriceDTOListBeans.get(i).getSalesGuidancePrice());
                            recordsNewBean.setNakedCarPrice(customerPriceDTOListBeans.get(i).getNakedCarPrice());
                            recordsNewBean.setPurchaseTax(customerPriceDTOListBeans.get(i).getPurchaseTax());
                            recordsNewBean.setInsurancePremiumPrice(customerPriceDTOListBeans.get(i).getInsurancePremiumPrice());
                            recordsNewBean.setLicensingFeePrice(customerPriceDTOListBeans.get(i).getInsurancePremiumPrice());
                            recordsNewBean.setFineDecorationPrice(customerPriceDTOListBeans.get(i).getFineDecorationPrice());
                            recordsNewBean.setOtherPrice(customerPriceDTOListBeans.get(i).getOtherPrice());
                            recordsNewBean.setPurchaseMode(customerPriceDTOListBeans.get(i).getPurchaseMode());
                            recordsNewBean.setPriceMode(customerPriceDTOListBeans.get(i).getPriceMode());
                            recordsNewBean.setPriceId(customerPriceDTOListBeans.get(i).getPriceId());
                            recordsNewBean.setDownPayments(customerPriceDTOListBeans.get(i).getDownPayments());
                            recordsNewBean.setMonthlySupply(customerPriceDTOListBeans.get(i).getMonthlySupply());
                            recordsNewBean.setMonthlyNumber(customerPriceDTOListBeans.get(i).getMonthlyNumber());
                            recordsNewBean.setPriceUrl1(customerPriceDTOListBeans.get(i).getPriceUrl1());
                            recordsNewBean.setPriceUrl2(customerPriceDTOListBeans.get(i).getPriceUrl2());
                            recordsNewBean.setPriceUrl3(customerPriceDTOListBeans.get(i).getPriceUrl3());
                            recordsNewBean.setRemark(customerPriceDTOListBeans.get(i).getRemark());
                            recordsNewBean.setCreatedAt(customerPriceDTOListBeans.get(i).getCreatedAt());
                            recordsNewBean.setCustomerBusinessId(customerPriceDTOListBeans.get(i).getCustomerBusinessId());
                            recordsNewBean.setIntentLevel(customerPriceDTOListBeans.get(i).getIntentLevel());
                            // priceMode is copied twice: once as priceMode for the detail screen
                            // and once as actionStatus. A prefix of "2250" routes the tap to
                            // BaojiaDetailActivity.
                            recordsNewBean.setActionStatus(customerPriceDTOListBeans.get(i).getPriceMode());
                            list.add(recordsNewBean);
                        }
                        // Adds audit entries, but only those with a non-empty reviewStatus. An
                        // entry whose reviewStatus is null or empty makes no row at all.
                        for (int i = 0; i < auditDTOListBeans.size(); i++) {
                            RecordsNewBean recordsNewBean = new RecordsNewBean();
                            if (!TextUtils.isEmpty(auditDTOListBeans.get(i).getReviewStatus())) {
                                // The audit's actionType is the routing code, and reviewDate fills
                                // both createdAt and reviewDate.
                                recordsNewBean.setActionStatus(auditDTOListBeans.get(i).getActionType());
                                recordsNewBean.setConsultant(auditDTOListBeans.get(i).getConsultant());
                                recordsNewBean.setCreatedAt(auditDTOListBeans.get(i).getReviewDate());
                                recordsNewBean.setReason(auditDTOListBeans.get(i).getReason());
                                recordsNewBean.setReviewPerson(auditDTOListBeans.get(i).getReviewPerson());
                                recordsNewBean.setReviewDate(auditDTOListBeans.get(i).getReviewDate());
                                recordsNewBean.setReviewStatus(auditDTOListBeans.get(i).getReviewStatus());
                                recordsNewBean.setReviewOpinion(auditDTOListBeans.get(i).getReviewOpinion());
                                recordsNewBean.setIntentLevel(auditDTOListBeans.get(i).getIntentLevel());
                                list.add(recordsNewBean);
                            }
                        }
                        // Passes the method argument on, so the whole chain uses the id this load
                        // started with.
                        doGetClueChangeList(customerBusinessId);
                    }
                });

    }

    /**
     * 查询订单历史
     */
    private void doGetSalesOrderHistory(String customerBusinessId) {
        // Third step of the chain, reached from doGetClueChangeList. It empties only its own
        // buffer, appends one row per sales order, then starts the visit-history request.
        orderHistorys.clear();
        // Requests the customer's sales order history. As in the other steps, the response is
        // handled only in onNext, so the next request is made only after this one delivers data.
        RetrofitUtils.getInstance(getContext()).getRetrofit()
                .create(CustomerApi.class)
                .salesOrderHistory(customerBusinessId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<SalesOrderHistoryBean>(loading, getContext()) {
                    @Override
                    public void onNext(SalesOrderHistoryBean salesOrderHistoryBean) {
                        // A failed or empty response adds no order rows, but the chain still moves
                        // on to the visit history.
                        if (salesOrderHistoryBean.isSuccess()&& salesOrderHistoryBean.getData() != null) {
                            orderHistorys.addAll(salesOrderHistoryBean.getData());
                        }
                        for (int i = 0; i < orderHistorys.size(); i++) {
                            RecordsNewBean recordsNewBean = new RecordsNewBean();
                            recordsNewBean.setCreatedAt(orderHistorys.get(i).getCreatedAt());
                            // soStatus becomes the routing code. With a "1404" prefix, a tap opens
                            // ClientOrderDetailsActivity using soNoId.
                            recordsNewBean.setActionStatus(orderHistorys.get(i).getSoStatus());
                            recordsNewBean.setSoNoId(orderHistorys.get(i).getSoNoId());
                            // The order's intentLevel goes into the separate intentLevelOrder
                            // field, not the shared intentLevel field used by the other sources.
                            recordsNewBean.setIntentLevelOrder(orderHistorys.get(i).getIntentLevel());
                            recordsNewBean.setCustomerId(orderHistorys.get(i).getCustomerId());
                            recordsNewBean.setCreatedBy(orderHistorys.get(i).getCreatedBy());
                            list.add(recordsNewBean);
                        }
                        // Passes the field customerBusinessId instead of the parameter. The two
                        // hold the same value when the chain starts from doGetRecordsList with the
                        // field, as refreshData does.
                        doGetQueryVisitHsitory(ContanctRecordsFragment.this.customerBusinessId);
                    }
                });
    }

    /**
     * 获取回访记录
     */
    private void doGetQueryVisitHsitory(String customerBusinessId) {
        // Last step of the chain. It adds one row per visit record, then redraws the adapter and
        // sorts the merged list with TimeComparatorCustomer.
        visitHistorys.clear();
        RetrofitUtils.getInstance(getContext()).getRetrofit()
                .create(CustomerApi.class)
                .queryVisitHsitory(customerBusinessId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<VisitHistoryBean>(loading, getContext()) {
                    @Override
                    public void onNext(VisitHistoryBean visitHistoryBean) {
                        if (visitHistoryBean.isSuccess()&& visitHistoryBean.getData() != null) {
                            visitHistorys.addAll(visitHistoryBean.getData());
                        }
                        // Maps each visit onto a row. careDate becomes createdAt, nextCareDate
                        // becomes planCareDate, and careTypeCode becomes the routing code.
                        for (int i = 0; i < visitHistorys.size(); i++) {
                            RecordsNewBean recordsNewBean = new RecordsNewBean();
                            recordsNewBean.setPlanCareDate(visitHistorys.get(i).getNextCareDate());
                            recordsNewBean.setCreatedAt(visitHistorys.get(i).getCareDate());
                            recordsNewBean.setActionStatus(visitHistorys.get(i).getCareTypeCode());
                            recordsNewBean.setCareContent(visitHistorys.get(i).getCareContent());
                            recordsNewBean.setCareName(visitHistorys.get(i).getCareName());
                            recordsNewBean.setCareWay(visitHistorys.get(i).getCareWay());
                            recordsNewBean.setDissatisfactionreason(visitHistorys.get(i).getDissatisfactionreason());
                            recordsNewBean.setMobilePhone(visitHistorys.get(i).getMobilePhone());
                            recordsNewBean.setCareStatus(visitHistorys.get(i).getCareStatus());
                            recordsNewBean.setEmployeeName(visitHistorys.get(i).getEmployeeName());
                            recordsNewBean.setCustomerLevel(visitHistorys.get(i).getCustomerLevel());
                            recordsNewBean.setSatisfaction(visitHistorys.get(i).getSatisfaction());
                            recordsNewBean.setCareTargetId(visitHistorys.get(i).getCareTargetId());
                            recordsNewBean.setCustomerId(visitHistorys.get(i).getCustomerId());
                            // This row's customer name is stored with setCusromerName, a setter
                            // that differs from the setCustomerName used by the other sources.
                            recordsNewBean.setCusromerName(visitHistorys.get(i).getCustomerName());
                            list.add(recordsNewBean);
                        }

                        // The adapter is notified here, before the Collections.sort call below
                        // reorders list in place.
                        adapter.notifyDataSetChanged();
                        //按接触时间排序
                        TimeComparatorCustomer isUse = new TimeComparatorCustomer();
                        // Sorts all rows gathered across the chain in one pass, using
                        // TimeComparatorCustomer to order them.
                        Collections.sort(list, isUse);
                    }
                });
    }

    /**
     * 查询线索流转记录
     */
    private void doGetClueChangeList(String customerBusinessId) {
        // Second step of the chain, called from doGetRecordsList's onNext. It empties its own
        // buffer, appends one row per clue change, then moves on to the sales order history.
        clueChangeListBeans.clear();
        RetrofitUtils.getInstance(getContext()).getRetrofit()
                .create(CustomerApi.class)
                .queryClueChangeList(customerBusinessId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ClueChangeListBean>(loading, getContext()) {
                    @Override
                    public void onNext(ClueChangeListBean clueChangeListBean) {
                        // A failed or empty response leaves the buffer empty, so no clue-change
                        // rows are added, yet the branch below still runs.
                        if (clueChangeListBean.isSuccess() && clueChangeListBean.getData() != null) {
                            clueChangeListBeans.addAll(clueChangeListBean.getData());
                        }
                        for (int i = 0; i < clueChangeListBeans.size(); i++) {
                            RecordsNewBean recordsNewBean = new RecordsNewBean();
                            recordsNewBean.setChangeId(clueChangeListBeans.get(i).getChangeId());
                            recordsNewBean.setAppId(clueChangeListBeans.get(i).getAppId());
                            recordsNewBean.setOrgId(clueChangeListBeans.get(i).getOrgId());
                            recordsNewBean.setCustomerBusinessId(clueChangeListBeans.get(i).getCustomerBusinessId());
                            recordsNewBean.setOwnerCode(clueChangeListBeans.get(i).getOwnerCode());
                            // changeMatter is used as the routing code for clue-change rows, and
                            // changeDate fills createdAt.
                            recordsNewBean.setActionStatus(clueChangeListBeans.get(i).getChangeMatter());
                            recordsNewBean.setPersonnel(clueChangeListBeans.get(i).getPersonnel());
                            recordsNewBean.setPersonnelName(clueChangeListBeans.get(i).getPersonnelName());
                            recordsNewBean.setCreatedAt(clueChangeListBeans.get(i).getChangeDate());
                            recordsNewBean.setCustomerNameOld(clueChangeListBeans.get(i).getCustomerNameOld());
                            // Fills the shared customerName field from the response's
                            // getCusromerName.
                            recordsNewBean.setCustomerName(clueChangeListBeans.get(i).getCusromerName());
                            recordsNewBean.setPhoneOld(clueChangeListBeans.get(i).getPhoneOld());
                            recordsNewBean.setPhone(clueChangeListBeans.get(i).getPhone());
                            recordsNewBean.setLevelOld(clueChangeListBeans.get(i).getLevelOld());
                            recordsNewBean.setLevel(clueChangeListBeans.get(i).getLevel());
                            recordsNewBean.setCreatedBy(clueChangeListBeans.get(i).getCreatedBy());
                            recordsNewBean.setUpdatedBy(clueChangeListBeans.get(i).getUpdatedBy());
                            recordsNewBean.setUpdatedAt(clueChangeListBeans.get(i).getUpdatedAt());
                            recordsNewBean.setRecordVersion(clueChangeListBeans.get(i).getRecordVersion());
                            recordsNewBean.setIsDeleted(clueChangeListBeans.get(i).getIsDeleted());
                            recordsNewBean.setRemark(clueChangeListBeans.get(i).getRemark());
                            recordsNewBean.setIntentLevel(clueChangeListBeans.get(i).getIntentLevel());
                            list.add(recordsNewBean);
                        }
                        // Each comparison is between two different string literals, so
                        // TextUtils.equals returns false for all three. The condition is therefore
                        // false and control always takes the else branch.
                        if (TextUtils.equals("bq", "hq") || TextUtils.equals("arcfox", "hq") || TextUtils.equals("beijing", "hq")) {
                            adapter.notifyDataSetChanged();
                            //按接触时间排序
                            TimeComparatorCustomer isUse = new TimeComparatorCustomer();
                            Collections.sort(list, isUse);
                        } else {
                            // Hands off to the sales order step with the same id. That step then
                            // calls the visit history step, where the final notify and sort
                            // happen.
                            doGetSalesOrderHistory(customerBusinessId);
                        }
                    }
                });
    }

    /**
     * Left empty, so the first time the fragment becomes visible no extra loading happens. Loading
     * starts from onCreateView instead.
     */
    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView. After this, recycleView must not
        // be used until the view is created again.
        unbinder.unbind();
    }

    /**
     * Reloads everything with the stored customerBusinessId by restarting the chain at
     * doGetRecordsList. That is the only step that clears the merged list.
     */
    public void refreshData(){
        doGetRecordsList(customerBusinessId);
    }

    /**
     * Reloads the records after a detail screen started from a row click returns. Only the
     * requestCode is checked, so a cancelled result also triggers the reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REFRESH_DATA_RECORDS_INFO) {
            refreshData();
        }
    }
}
