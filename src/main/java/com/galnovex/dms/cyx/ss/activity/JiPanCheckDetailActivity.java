/*
 * Shows one review record passed in through the "bean" intent extra and lets the user approve it,
 * reject it, hand it to a salesperson, or open the related customer page. onCreate binds the views
 * and reads the record into list. initView and initListener then both depend on it, so the record
 * must be present before they run. Approve and reject each post a one-item plateDistrDTOS body
 * built from the record's ids. Approve, reject and the salesperson path all end by setting
 * RESULT_OK and finishing, so the caller sees the same result from any of them.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.JiPanCheckBean;
import com.galnovex.dms.cyx.ss.bean.JiPanCheckListData;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 集客审核  详情
 **/
public class JiPanCheckDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_potential_customer)
    TextView tvPotentialCustomer;
    @BindView(R.id.ji_pan_check_index_apply_date)
    TextView jiPanCheckIndexApplyDate;
    @BindView(R.id.ji_pan_check_index_apply_person)
    TextView jiPanCheckIndexApplyPerson;
    @BindView(R.id.ji_pan_check_index_client_type)
    TextView jiPanCheckIndexClientType;
    @BindView(R.id.ji_pan_check_index_client_no)
    TextView jiPanCheckIndexClientNo;
    @BindView(R.id.ji_pan_check_index_client_name)
    TextView jiPanCheckIndexClientName;
    @BindView(R.id.ji_pan_check_index_client_phone)
    TextView jiPanCheckIndexClientPhone;
    @BindView(R.id.ji_pan_check_index_line_man)
    TextView jiPanCheckIndexLineMan;
    @BindView(R.id.ji_pan_check_index_line_phone)
    TextView jiPanCheckIndexLinePhone;
    @BindView(R.id.ji_pan_check_index_client_level)
    TextView jiPanCheckIndexClientLevel;
    @BindView(R.id.ji_pan_check_index_car_brand)
    TextView jiPanCheckIndexCarBrand;
    @BindView(R.id.ji_pan_check_index_car_series)
    TextView jiPanCheckIndexCarSeries;
    @BindView(R.id.ji_pan_check_index_car_style)
    TextView jiPanCheckIndexCarStyle;
    @BindView(R.id.ji_pan_check_index_car_package)
    TextView jiPanCheckIndexCarPackage;
    @BindView(R.id.ji_pan_check_index_car_vin)
    TextView jiPanCheckIndexCarVin;
    @BindView(R.id.ji_pan_check_index_order_date)
    TextView jiPanCheckIndexOrderDate;
    @BindView(R.id.ji_pan_check_index_process)
    TextView jiPanCheckIndexProcess;
    @BindView(R.id.ji_pan_check_index_lose_reason)
    TextView jiPanCheckIndexLoseReason;
    /**
     * The four layouts below are the tappable action areas. llReviewStatus is shown or hidden by
     * review status in initView.
     */
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.ll_reject)
    LinearLayout llReject;
    @BindView(R.id.ll_distribute)
    LinearLayout llDistribute;
    @BindView(R.id.ll_review_status)
    LinearLayout llReviewStatus;

    /**
     * The record on display, read once in onCreate. Every label and every request in this class
     * reads from it, so a caller that omits the "bean" extra makes initView fail on its first
     * access.
     */
    private JiPanCheckListData.DataBean.RecordsBean list;
    /**
     * Loading dialog shown while an approve or reject request is in flight. It is closed in both
     * onNext and onError.
     */
    private DialogCenterLoading mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it. Binding
        // must come before initView and initListener, which use those fields.
        setContentView(R.layout.activity_ji_pan_check_detail);
        ButterKnife.bind(this);
        mLoading = new DialogCenterLoading(this);
        // getSerializableExtra returns null when no "bean" extra was sent. The cast throws
        // ClassCastException if some other Serializable type was stored under that key.
        list = (JiPanCheckListData.DataBean.RecordsBean) getIntent().getSerializableExtra("bean");

        initView();
        initListener();
    }

    /**
     * Copies the record into the labels. Coded values (customer type, level, result reason) go
     * through SqlLiteUtil.getTcNameByCode for a display name and are looked up only when
     * non-empty. Plain text values are set as they are.
     */
    private void initView() {
        if (!TextUtils.isEmpty(list.getCustomerType()))
            jiPanCheckIndexCarBrand.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), String.valueOf(list.getCustomerType())));
        if (!TextUtils.isEmpty(list.getLevel()))
            jiPanCheckIndexClientLevel.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), String.valueOf(list.getLevel())));

        jiPanCheckIndexClientNo.setText(list.getPotentialCustomerNo());
        jiPanCheckIndexClientName.setText(list.getCustomerName());
        jiPanCheckIndexClientPhone.setText(list.getMobilePhone());
        jiPanCheckIndexLineMan.setText(list.getContactName());
        jiPanCheckIndexLinePhone.setText(list.getContactPhone());
        jiPanCheckIndexCarBrand.setText(list.getBrandName());
        jiPanCheckIndexCarSeries.setText(list.getSeriesName());
        jiPanCheckIndexCarStyle.setText(list.getModelName());
        jiPanCheckIndexCarPackage.setText(list.getPackageName());
        jiPanCheckIndexCarVin.setText(list.getVin());
        // factActionDate is parsed with Long.valueOf before formatting as yyyy-MM-dd HH:mm. It
        // must therefore be a decimal number; a value such as "abc" throws NumberFormatException.
        if (!TextUtils.isEmpty(list.getFactActionDate())) {
            jiPanCheckIndexApplyDate.setText(DateUtil.longToDateString(Long.valueOf(list.getFactActionDate()), "yyyy-MM-dd HH:mm"));
        }

        jiPanCheckIndexOrderDate.setText(list.getTransactionTime());
        jiPanCheckIndexApplyPerson.setText(list.getConsultantName());
        jiPanCheckIndexProcess.setText(list.getScene());
        if (!TextUtils.isEmpty(list.getResultReason())) {
            jiPanCheckIndexLoseReason.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), list.getResultReason()));
        }

        // the review actions are hidden for records with review status 70631002
        if ("70631002".equals(list.getReviewStatus()))
        {
            llReviewStatus.setVisibility(View.GONE);
        } else {
            llReviewStatus.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(list.getCustomerType())) {
            jiPanCheckIndexClientType.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), list.getCustomerType()));
        }
    }

    /**
     * The same listener handles all five tappable views, and onClick tells them apart by view id.
     */
    private void initListener() {
        tvLeft.setOnClickListener(this);
        tvPotentialCustomer.setOnClickListener(this);
        llCheck.setOnClickListener(this);
        llReject.setOnClickListener(this);
        llDistribute.setOnClickListener(this);
    }

    /**
     * Every action except back is skipped when UIUtils.isFastClick returns true. trackViewOnClick
     * runs after the switch for every click, including the back press that has already called
     * finish.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.ll_check:
                if (!UIUtils.isFastClick()) check();
                break;
            case R.id.ll_reject:
                if (!UIUtils.isFastClick()) reject();
                break;
            case R.id.ll_distribute:
                if (!UIUtils.isFastClick()) {
                    // Request code 1 is the value onActivityResult checks before closing this
                    // screen. The record's ids travel as extras, and isFrom carries this class's
                    // name.
                    startActivityForResult(
                            new Intent(this, SingleSelectSalesActivity.class)
                                    .putExtra("isFrom", "JiPanCheckDetailActivity")
                                    .putExtra("actionId",list.getActionId())
                                    .putExtra("basalOrderId",list.getBasalOrderId())
                                    .putExtra("consultant",list.getConsultant())
                                    .putExtra("customerBusinessId",list.getCustomerBusinessId())
                                    .putExtra("potentialCustomerId",list.getPotentialCustomersId())
                    , 1);
                }
                break;
            case R.id.tv_potential_customer:
                if (!UIUtils.isFastClick()) {
                    // Opened with startActivity rather than for a result, so coming back from it
                    // leaves this screen unchanged.
                    Intent intent = new Intent(this, JiPanIndexActivity.class);
                    intent.putExtra("actionId", list.getActionId());
                    intent.putExtra("actionType", list.getActionType());
                    intent.putExtra("potentialCustomersId", list.getPotentialCustomersId());
                    intent.putExtra("customerBusinessId",list.getCustomerBusinessId());
                    startActivity(intent);
                    }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sends an approval for the shown record. The loop runs exactly once, so the body is
     * plateDistrDTOS mapped to a list holding one JiPanCheckBean. That bean is built from the
     * record's ids with an empty string as the fifth argument.
     */
    private void check() {
        mLoading.show();
        List<JiPanCheckBean> listBody = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            JiPanCheckBean bean = new JiPanCheckBean(list.getActionId(), list.getBasalOrderId(), list.getConsultant(),
                    list.getCustomerBusinessId(),"",list.getPotentialCustomersId());
            listBody.add(bean);
        }

        Map<String, Object> body = new HashMap<>();
        body.put("plateDistrDTOS", listBody);

        Log.e("审批入参==" + "审批", body.toString());
        // NetUtil.objToJsonBody turns the map into the request body. The call then goes through
        // CustomerApi.setPlateApprove with RxUtils.rxSchedulerHelper applied before subscribing.
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .setPlateApprove(NetUtil.objToJsonBody(body))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject data) {
                        mLoading.close();
                        if (data.get("success").getAsBoolean()) {
                            ToastUtil.s("审批成功!");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first so CommonSubscriber's own error handling
                        // happens before the dialog closes and the failure toast shows.
                        super.onError(t);
                        mLoading.close();
                        ToastUtil.s("审批失败!");
                    }
                });
    }

    /**
     * Rejects the shown record with the same one-item body that check() builds. It differs only in
     * the setPlateTurnDown endpoint and the toast texts.
     */
    private void reject() {
        mLoading.show();
        List<JiPanCheckBean> listBody = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            JiPanCheckBean bean = new JiPanCheckBean(list.getActionId(), list.getBasalOrderId(), list.getConsultant(),
                    list.getCustomerBusinessId(),"",list.getPotentialCustomersId());
            listBody.add(bean);
        }

        Map<String, Object> body = new HashMap<>();
        body.put("plateDistrDTOS", listBody);
        Log.e("驳回入参==" + "驳回", body.toString());
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .setPlateTurnDown(NetUtil.objToJsonBody(body))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject data) {
                        mLoading.close();
                        if (data.get("success").getAsBoolean()) {
                            ToastUtil.s("驳回成功!");
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mLoading.close();
                        ToastUtil.s("驳回失败!");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This screen closes only when the sales selection started with request code 1 returns
        // RESULT_OK, and passes that on so the list reloads. Any other result leaves it open.
        if (resultCode == RESULT_OK && requestCode == 1) {
           setResult(RESULT_OK);
           finish();
        }
    }
}
