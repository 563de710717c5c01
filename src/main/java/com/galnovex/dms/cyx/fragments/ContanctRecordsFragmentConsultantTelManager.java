/*
 * Shows one customer's contact history as a single list built from several kinds of records.
 * onStart reads the ids from the fragment arguments, builds the RecyclerView and its adapter over
 * the shared list field, installs a click handler, and starts a chain of requests. The chain is:
 * contact records, then clue changes, then sales order history, then visit history. Each step
 * appends converted RecordsNewBean rows to list and starts the next step from its onNext, and the
 * last step notifies the adapter and sorts. Tapping a row opens a detail screen chosen from the
 * row's actionStatus, or a quote detail when that status is empty.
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
 * Kept in step with the request chain only through its fields: every response handler appends to
 * list, and the adapter is created over that same field.
 */
public class ContanctRecordsFragmentConsultantTelManager extends BaseFragment {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Read from the "phone" argument; no shown code reads it after that.
     */
    private String caller;
    Unbinder unbinder;
    /**
     * Created twice in onStart. It is null until onStart runs, so anything calling it earlier,
     * such as onFragmentVisibleChange, depends on onStart having run first.
     */
    private MyCustomerRecordsAdapter adapter;
    private LinearLayoutManager manager;
    private Intent intent;
    /**
     * The five per-type lists are filled from one contact-record response. They are fields and are
     * only appended to, so each response handler converts every entry they hold, including entries
     * kept from an earlier call.
     */
    private List<NewRecordsBean.DataBean.ActionedDTOListBean> actionedDTOListBeans = new ArrayList<>();
    private List<NewRecordsBean.DataBean.PassengerFlowInfoDTOListBean> passengerFlowInfoDTOListBeans = new ArrayList<>();
    private List<NewRecordsBean.DataBean.TestdrivePlanDetailDTOListBean> testdrivePlanDetailDTOListBeans = new ArrayList<>();
    private List<NewRecordsBean.DataBean.CustomerPriceDTOListBean> customerPriceDTOListBeans = new ArrayList<>();
    private List<NewRecordsBean.DataBean.AuditDTOListBean> auditDTOListBeans = new ArrayList<>();
    /**
     * Filled by the sales order step. Each entry becomes a row whose actionStatus is the order
     * status and whose soNoId is used by the order-detail click branch.
     */
    private List<SalesOrderHistoryBean.DataBean> orderHistorys = new ArrayList<>();
    private List<VisitHistoryBean.DataBean> visitHistorys = new ArrayList<>();
    /**
     * Filled by the clue-change step; each entry becomes a row whose actionStatus comes from the
     * change matter.
     */
    private List<ClueChangeListBean.DataBean> clueChangeListBeans = new ArrayList<>();
    /**
     * The merged list of RecordsNewBean rows passed to the adapter. Every request step appends to
     * it, and the last step sorts it in place.
     */
    private List<RecordsNewBean> list = new ArrayList<>();
    /**
     * Comes from the "recordsList" argument and is the key for the contact, clue-change and
     * visit-history requests.
     */
    private String customerBusinessId;
    private String beginTime;
    /**
     * Comes from the "userId" argument and is used only as the key for the sales order history
     * request.
     */
    private String userId;
    /**
     * Read by the visibility check in onStart before that method assigns it from the arguments, so
     * the check sees the value stored on an earlier start.
     */
    private String dataType;

    /**
     * Deliberately empty: data loading starts in onStart rather than on first visibility.
     */
    @Override
    protected void onFragmentFirstVisible() {

    }

    /**
     * Refreshes the rows whenever visibility changes, with or without new data. It calls the
     * adapter directly, so it relies on onStart having already created it.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        adapter.notifyDataSetChanged();
    }

    /**
     * Inflates the layout with a null parent, so layout params in the layout's root are not
     * resolved against container. The ButterKnife binding is kept in unbinder so onDestroyView can
     * release it.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contanct_records_fragment, null);
        // Binds recycleView from the inflated view; onStart uses it, so the view must be created
        // before the fragment starts.
        unbinder = ButterKnife.bind(this, view);


        return view;
    }

    /**
     * Runs on every start, not only the first, so the request chain and adapter setup happen again
     * each time the fragment becomes started.
     */
    @Override
    public void onStart() {
        super.onStart();
        // With no arguments, no ids are read and no request is sent; the list and adapter are
        // still set up but stay empty.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The argument key "recordsList" carries the customer business id, not a list.
            customerBusinessId = arguments.getString("recordsList");
            caller = arguments.getString("phone");
            beginTime = arguments.getString("beginTime");
            userId = arguments.getString("userId");
            // Starts the request chain. Its result arrives asynchronously, after the adapter below
            // has been created, so the handlers can notify it.
            doGetRecordsList(customerBusinessId);
        }

        // A vertical, non-reversed linear layout, so rows stack top to bottom in the order of
        // list.
        manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        // The adapter is given list; rows appended later become visible only after
        // notifyDataSetChanged is called.
        adapter = new MyCustomerRecordsAdapter(list, getContext());
        recycleView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Click routing keyed on the first four characters of actionStatus. For example, "2026…"
        // opens the test drive detail and "1404…" opens the order detail.
        adapter.setOnItemClickListener(new MyCustomerRecordsAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                // An empty or null status falls to the else branch. Price rows never set
                // actionStatus, so they always open the quote detail there.
                if (!TextUtils.isEmpty(list.get(position).getActionStatus())) {
                    // Assumes any non-empty status has at least four characters, because
                    // substring(0, 4) throws on a shorter string.
                    if (list.get(position).getActionStatus().substring(0, 4).equals("2026")) {
                        //TestDriveDetailsActivity
                        intent = new Intent(getContext(), TestDriveDetailsActivity.class);
                        // The test drive row's itemId is the key the detail screen receives under
                        // "itemId".
                        intent.putExtra("itemId", list.get(position).getItemId());
                        getContext().startActivity(intent);
                    } else if (list.get(position).getActionStatus().substring(0, 4).equals("1404")) {
                        Intent intent = new Intent(getContext(), ClientOrderDetailsActivity.class);
                        // Converts soNoId to an int. Only sales order rows set soNoId, and a value
                        // that is not a plain integer makes parseInt throw NumberFormatException.
                        intent.putExtra("id", Integer.parseInt(list.get(position).getSoNoId()));
                        // Reads the role string from sp with "" as the default, so with no stored
                        // role the contains check fails and "isCome" is "1".
                        String currentRole = sp.getString("currentRole", "");
                        // Uses contains rather than equals, so a role string that holds Role.ZTJL
                        // among other text also counts.
                        if (currentRole.contains(Role.ZTJL)) {
                            intent.putExtra("isCome", "2");
                        } else {
                            intent.putExtra("isCome", "1");
                        }
                        // Uses the fragment's startActivity here, while the other branches start
                        // through getContext().
                        startActivity(intent);
                    }
                } else {
                    // Quote rows are identified by having no status; priceId and priceMode are the
                    // two values the quote screen receives.
                    intent = new Intent(getContext(), BaojiaDetailActivity.class);
                    intent.putExtra("priceId", list.get(position).getPriceId());
                    intent.putExtra("priceMode", list.get(position).getPriceMode());
                    getContext().startActivity(intent);
                }
            }
        });

        // On the first start dataType is still null, so the list is shown. A stored value of
        // "clue" from a previous start hides it.
        if (!TextUtils.isEmpty(dataType)) {
            if (dataType.equals("clue")) {
                // Hiding only the RecyclerView keeps the adapter and requests running; rows are
                // still fetched, just not shown.
                recycleView.setVisibility(View.GONE);
            } else {
                recycleView.setVisibility(View.VISIBLE);
            }
        } else {
            recycleView.setVisibility(View.VISIBLE);
        }


        if (arguments != null) {
            // dataType is assigned only here, after the visibility check above, so a new value
            // affects the check on the next onStart.
            dataType = arguments.getString("dataType");
            customerBusinessId = arguments.getString("recordsList");
            // When arguments exist, this sends a second contact-record request for the same id.
            // Its handler appends the same records to the per-type lists and list again.
            doGetRecordsList(customerBusinessId);
        }

        manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        // Replaces the adapter created above on the same RecyclerView, so the listener set below
        // is the one that receives clicks.
        adapter = new MyCustomerRecordsAdapter(list, getContext());
        recycleView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // This handler matches the status exactly rather than by prefix. For example, "2026" opens
        // the test drive but "20261" does nothing, and no role check is made.
        adapter.setOnItemClickListener(new MyCustomerRecordsAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (!TextUtils.isEmpty(list.get(position).getActionStatus())) {
                    // Exact match needs no length check, unlike the prefix version, so a short
                    // status cannot throw here.
                    if (list.get(position).getActionStatus().equals("2026")) {
                        //TestDriveDetailsActivity
                        intent = new Intent(getContext(), TestDriveDetailsActivity.class);
                        intent.putExtra("itemId", list.get(position).getItemId());
                        getContext().startActivity(intent);
                    } else if (list.get(position).getActionStatus().equals("1404")) {
                        Intent intent = new Intent(getContext(), ClientOrderDetailsActivity.class);
                        // Same parseInt precondition as above: soNoId must be a plain integer
                        // string.
                        intent.putExtra("id", Integer.parseInt(list.get(position).getSoNoId()));
                        // Always passes "2" for "isCome", whatever role is stored.
                        intent.putExtra("isCome", "2");
                        startActivity(intent);
                    }
                } else {
                    // As in the first handler, rows without a status open the quote detail.
                    intent = new Intent(getContext(), BaojiaDetailActivity.class);
                    intent.putExtra("priceId", list.get(position).getPriceId());
                    intent.putExtra("priceMode", list.get(position).getPriceMode());
                    getContext().startActivity(intent);
                }
            }
        });


    }

    /**
     * First step of the chain. It fetches all contact record types in one response, flattens each
     * type into RecordsNewBean rows appended to list, then hands off to the clue-change step.
     */
    private void doGetRecordsList(String customerBusinessId) {
        // Each step shows loading and passes it to its CommonSubscriber.
        loading.show();
        // A fresh CustomerApi proxy is created from the shared Retrofit instance on each call; the
        // other steps do the same.
        CustomerApi request = RetrofitUtils.getInstance(getContext())
                .getRetrofit().create(CustomerApi.class);
        //查询联系人历史记录，将各类记录放进同一集合中，然后处理
        request.queryContactRecordList(customerBusinessId).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NewRecordsBean>(loading, getContext()) {
                    // Runs on success or failure alike: the conversion loops and the next step run
                    // even when isSuccess is false, converting whatever the per-type lists already
                    // hold.
                    @Override
                    public void onNext(NewRecordsBean data) {
                        // Both checks must pass before anything is appended. A response with
                        // isSuccess false or null data adds nothing new but the chain still
                        // continues.
                        if (data.isSuccess()) {
                            if (data.getData() != null) {
                                // addAll with a null list throws, so each of the five sub-lists
                                // must be non-null whenever data is present.
                                actionedDTOListBeans.addAll(data.getData().getActionedDTOList());
                                passengerFlowInfoDTOListBeans.addAll(data.getData().getPassengerFlowInfoDTOList());
                                testdrivePlanDetailDTOListBeans.addAll(data.getData().getTestdrivePlanDetailDTOList());
                                customerPriceDTOListBeans.addAll(data.getData().getCustomerPriceDTOList());
                                auditDTOListBeans.addAll(data.getData().getAuditDTOList());
                            }
                        }
                        // Actioned follow-up records. This is the only source that copies its own
                        // actionStatus; the other sources map a different field into actionStatus
                        // for the click routing.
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
                            recordsNewBean.setTemperature(actionedDTOListBeans.get(i).getTemperature());
                            // Keeps the follow-up's status as the routing key; a value starting
                            // with "2026" or "1404" would send the click to the test drive or
                            // order screen.
                            recordsNewBean.setActionStatus(actionedDTOListBeans.get(i).getActionStatus());
                            recordsNewBean.setIntentLevel(actionedDTOListBeans.get(i).getIntentLevel());
                            recordsNewBean.setActionModeName(actionedDTOListBeans.get(i).getActionModeName());
                            recordsNewBean.setFollowPicture(actionedDTOListBeans.get(i).getFollowPicture());
                            list.add(recordsNewBean);
                        }
                        // Passenger-flow records become rows with their own field set. Fields such
                        // as actionId stay unset on these rows.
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
                            recordsNewBean.setArriveDate(passengerFlowInfoDTOListBeans.get(i).getArriveDate());
                            recordsNewBean.setArrivePeopleNum(passengerFlowInfoDTOListBeans.get(i).getArrivePeopleNum());
                            recordsNewBean.setLeaveTime(passengerFlowInfoDTOListBeans.get(i).getLeaveTime());
                            recordsNewBean.setRemark(passengerFlowInfoDTOListBeans.get(i).getRemark());
                            recordsNewBean.setArriveDate(passengerFlowInfoDTOListBeans.get(i).getArriveDate());
                            recordsNewBean.setArriveDate(passengerFlowInfoDTOListBeans.get(i).getArriveDate());
                            recordsNewBean.setArriveDate(passengerFlowInfoDTOListBeans.get(i).getArriveDate());
                            recordsNewBean.setIntentBrandId(passengerFlowInfoDTOListBeans.get(i).getIntentBrandId());
                            recordsNewBean.setIntentSeriesId(passengerFlowInfoDTOListBeans.get(i).getIntentSeriesId());
                            recordsNewBean.setIntentModelId(passengerFlowInfoDTOListBeans.get(i).getIntentModelId());
                            recordsNewBean.setIntentPackageId(passengerFlowInfoDTOListBeans.get(i).getIntentPackageId());
                            recordsNewBean.setIntentColorId(passengerFlowInfoDTOListBeans.get(i).getIntentColorId());
                            recordsNewBean.setStatus(passengerFlowInfoDTOListBeans.get(i).getStatus());
                            // The passenger-flow type becomes actionStatus, which the click
                            // handler compares against "2026" and "1404".
                            recordsNewBean.setActionStatus(passengerFlowInfoDTOListBeans.get(i).getPassengerFlowType());
                            recordsNewBean.setHeadUrl(passengerFlowInfoDTOListBeans.get(i).getHeadUrl());
                            recordsNewBean.setPassengerLevel(passengerFlowInfoDTOListBeans.get(i).getPassengerLevel());
                            recordsNewBean.setCreatedAt(passengerFlowInfoDTOListBeans.get(i).getCreatedAt());
                            recordsNewBean.setUpdatedAt(passengerFlowInfoDTOListBeans.get(i).getUpdatedAt());
                            recordsNewBean.setReportDate(passengerFlowInfoDTOListBeans.get(i).getReportDate());
                            // The consultant's name is stored in the same consultant field the
                            // other sources fill, so every row type has a consultant value.
                            recordsNewBean.setConsultant(passengerFlowInfoDTOListBeans.get(i).getConsultantName());
                            recordsNewBean.setCusSource(passengerFlowInfoDTOListBeans.get(i).getCusSource());
                            recordsNewBean.setRecordVersion(passengerFlowInfoDTOListBeans.get(i).getRecordVersion());
                            recordsNewBean.setBrandSeriesModelPackageColor(passengerFlowInfoDTOListBeans.get(i).getBrandSeriesModelPackageColor());
                            recordsNewBean.setFlowStatus(passengerFlowInfoDTOListBeans.get(i).getFlowStatus());
                            list.add(recordsNewBean);
                        }
                        // Test drive records. These carry itemId, the key the test drive detail
                        // screen receives on click.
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
                            // The drive type is the routing key for test drive rows; it must equal
                            // "2026" (or start with it in the prefix handler) to open the detail.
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
                            list.add(recordsNewBean);
                        }
                        // Quote records. They set no actionStatus, which is what routes their
                        // clicks to BaojiaDetailActivity.
                        for (int i = 0; i < customerPriceDTOListBeans.size(); i++) {
                            RecordsNewBean recordsNewBean = new RecordsNewBean();
                            recordsNewBean.setPotentialCustomerId(customerPriceDTOListBeans.get(i).getCustomerBusinessId());
                            recordsNewBean.setPriceId(customerPriceDTOListBeans.get(i).getBrandId());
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
                            // priceMode is passed with priceId to the quote screen when the row is
                            // tapped.
                            recordsNewBean.setPriceMode(customerPriceDTOListBeans.get(i).getPriceMode());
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
                            list.add(recordsNewBean);
                        }
                        // Audit records; the action type becomes actionStatus and the review
                        // fields are copied as they are.
                        for (int i = 0; i < auditDTOListBeans.size(); i++) {
                            RecordsNewBean recordsNewBean = new RecordsNewBean();
                            recordsNewBean.setActionStatus(auditDTOListBeans.get(i).getActionType());
                            recordsNewBean.setConsultant(auditDTOListBeans.get(i).getConsultant());
                            recordsNewBean.setCreatedAt(auditDTOListBeans.get(i).getCreatedAt());
                            recordsNewBean.setReason(auditDTOListBeans.get(i).getReason());
                            recordsNewBean.setReviewPerson(auditDTOListBeans.get(i).getReviewPerson());
                            recordsNewBean.setReviewDate(auditDTOListBeans.get(i).getReviewDate());
                            recordsNewBean.setReviewStatus(auditDTOListBeans.get(i).getReviewStatus());
                            recordsNewBean.setReviewOpinion(auditDTOListBeans.get(i).getReviewOpinion());
                            list.add(recordsNewBean);
                        }

                        // Chains to the clue-change step. It runs only after this onNext, so if
                        // the contact request emits no onNext, none of the later steps run.
                        doGetClueChangeList(customerBusinessId);
                    }
                });
    }

    /**
     * Third step. It appends one row per sales order, then starts the visit-history step.
     */
    private void doGetSalesOrderHistory(String userId) {
        loading.show();
        CustomerApi request = RetrofitUtils.getInstance(getContext())
                .getRetrofit().create(CustomerApi.class);
        // Keyed by userId, unlike the other steps, which use customerBusinessId.
        request.salesOrderHistory(userId).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<SalesOrderHistoryBean>(loading, getContext()) {
                    @Override
                    public void onNext(SalesOrderHistoryBean data) {
                        // A failed or empty response adds nothing new, but the loop below and the
                        // next step still run.
                        if (data.isSuccess()) {
                            if (data.getData() != null) {
                                orderHistorys.addAll(data.getData());
                            }
                        }
                        // Order rows carry only four fields. For example, an order with soStatus
                        // "1404" and soNoId "57" opens ClientOrderDetailsActivity with id 57 in
                        // the prefix handler.
                        for (int i = 0; i < orderHistorys.size(); i++) {
                            RecordsNewBean recordsNewBean = new RecordsNewBean();
                            recordsNewBean.setCreatedAt(orderHistorys.get(i).getCreatedAt());
                            recordsNewBean.setActionStatus(orderHistorys.get(i).getSoStatus());
                            // soNoId is what the order-detail branch parses to an int, so only
                            // these rows can open that screen.
                            recordsNewBean.setSoNoId(orderHistorys.get(i).getSoNoId());
                            recordsNewBean.setIntentLevel(orderHistorys.get(i).getIntentLevel());
                            list.add(recordsNewBean);
                        }
                        // This handler has no customerBusinessId parameter in scope, so the name
                        // resolves to the fragment field set from the arguments.
                        doGetQueryVisitHsitory(customerBusinessId);
                    }
                });
    }

    /**
     * Last step. It collects visit history and then refreshes and sorts the merged list.
     */
    private void doGetQueryVisitHsitory(String customerBusinessId) {
        loading.show();
        CustomerApi request = RetrofitUtils.getInstance(getContext())
                .getRetrofit().create(CustomerApi.class);
        // Keyed by the customer business id passed in, which here is the field value.
        request.queryVisitHsitory(customerBusinessId).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<VisitHistoryBean>(loading, getContext()) {
                    @Override
                    public void onNext(VisitHistoryBean data) {
                        if (data.isSuccess()) {
                            if (data.getData() != null) {
                                visitHistorys.addAll(data.getData());
                            }
                        }
                        // The only notify in the chain. Rows appended by the earlier steps appear
                        // on screen only once this step's onNext runs.
                        adapter.notifyDataSetChanged();
                        // Sorts list in place with TimeComparatorCustomer. Every source sets
                        // createdAt, and the clue-change step maps its change date into that
                        // field.
                        TimeComparatorCustomer comparator = new TimeComparatorCustomer();
                        Collections.sort(list, comparator);
                    }
                });
    }

    /**
     * Second step. It converts clue changes into rows and then starts the sales order step.
     */
    private void doGetClueChangeList(String customerBusinessId) {
        loading.show();
        CustomerApi request = RetrofitUtils.getInstance(getContext())
                .getRetrofit().create(CustomerApi.class);
        // Keyed by the customer business id handed down from the first step.
        request.queryClueChangeList(customerBusinessId).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ClueChangeListBean>(loading, getContext()) {
                    @Override
                    public void onNext(ClueChangeListBean data) {
                        // As in the other steps, a failed response still lets the loop and the
                        // next step run.
                        if (data.isSuccess()) {
                            if (data.getData() != null) {
                                clueChangeListBeans.addAll(data.getData());
                            }
                        }
                        // Each clue change becomes a row carrying both the old and new name, phone
                        // and level.
                        for (int i = 0; i < clueChangeListBeans.size(); i++) {//线索变更
                            RecordsNewBean recordsNewBean = new RecordsNewBean();
                            recordsNewBean.setChangeId(clueChangeListBeans.get(i).getChangeId());
                            recordsNewBean.setAppId(clueChangeListBeans.get(i).getAppId());
                            recordsNewBean.setOrgId(clueChangeListBeans.get(i).getOrgId());
                            recordsNewBean.setCustomerBusinessId(clueChangeListBeans.get(i).getCustomerBusinessId());
                            recordsNewBean.setOwnerCode(clueChangeListBeans.get(i).getOwnerCode());
                            // The change matter becomes the routing key; it opens a screen only
                            // when it matches one of the two test drive or order codes.
                            recordsNewBean.setActionStatus(clueChangeListBeans.get(i).getChangeMatter());
                            recordsNewBean.setPersonnel(clueChangeListBeans.get(i).getPersonnel());
                            recordsNewBean.setPersonnelName(clueChangeListBeans.get(i).getPersonnelName());
                            // The change date is stored as createdAt so clue changes sit in the
                            // same time field as the other row types.
                            recordsNewBean.setCreatedAt(clueChangeListBeans.get(i).getChangeDate());
                            recordsNewBean.setCustomerNameOld(clueChangeListBeans.get(i).getCustomerNameOld());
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
                            list.add(recordsNewBean);
                        }
                        // Passes userId, not the customer business id, so the order step is keyed
                        // by user.
                        doGetSalesOrderHistory(userId);
                    }
                });
    }

    /**
     * Releases the ButterKnife binding made in onCreateView. Responses still in flight call
     * adapter.notifyDataSetChanged, which does not use the bound view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call recycleView must not be used until onCreateView binds it again.
        unbinder.unbind();
    }

}
