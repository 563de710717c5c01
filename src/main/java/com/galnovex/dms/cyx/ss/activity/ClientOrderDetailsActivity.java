/*
 * Shows one customer sales order so a manager can approve or reject it. onCreate reads the order
 * id and the screen source from the Intent, picks which bottom bar to show, and fetches the order.
 * initUI then fills the text fields, the vehicle list and the picture grid, and stores soNoId and
 * recordVersion. Those two fields are shared state: the edit screen, the audit-history request and
 * the approve/reject request all read them, so they hold real values only after a load has
 * succeeded. Returning from the edit screen with RESULT_OK reloads the order, and a successful
 * verdict broadcasts a refresh and closes the screen.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.adapter.OrderIndexPicAdapter;
import com.galnovex.dms.cyx.ss.base.CommonAdapter;
import com.galnovex.dms.cyx.ss.base.ViewHolder;
import com.galnovex.dms.cyx.ss.bean.ManagerCheckDetailData;
import com.galnovex.dms.cyx.ss.bean.OrderIndexData;
import com.galnovex.dms.cyx.ss.customer.ListViewForScrollView;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.NumberUtils;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.DateUtils;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.StringUtil;
import com.galnovex.dms.cyx.utils.ToastUtils;
import com.galnovex.dms.cyx.views.DialogCenterLoading;
import com.galnovex.dms.cyx.views.MyGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单首页
 */

public class ClientOrderDetailsActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_reject_or_agree)
    LinearLayout llRejectOrAgree;
    @BindView(R.id.ll_audit)
    LinearLayout llAudit;
    @BindView(R.id.tv_edit)
    TextView edit;
    @BindView(R.id.ll_reject)
    LinearLayout llReject;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.order_tv_so_no)
    TextView orderTvSoNo;
    @BindView(R.id.order_tv_so_status)
    TextView orderTvSoStatus;
    @BindView(R.id.order_tv_so_date)
    TextView orderTvSoDate;
    @BindView(R.id.order_tv_client_name)
    TextView orderTvClientName;
    @BindView(R.id.order_tv_client_phone)
    TextView orderTvClientPhone;
    @BindView(R.id.order_tv_client_id_type)
    TextView orderTvClientIdType;
    @BindView(R.id.order_tv_client_id_no)
    TextView orderTvClientIdNo;
    @BindView(R.id.order_tv_client_city)
    TextView orderTvClientCity;
    @BindView(R.id.order_tv_client_address)
    TextView orderTvClientAddress;
    @BindView(R.id.order_tv_car_pay)
    TextView orderTvCarPay;
    @BindView(R.id.order_tv_car_jiao)
    TextView orderTvCarJiao;
    @BindView(R.id.order_tv_car_ticket)
    TextView orderTvCarTicket;
    @BindView(R.id.order_tv_car_contract_no)
    TextView orderTvCarContractNo;
    @BindView(R.id.order_tv_car_money)
    TextView orderTvCarMoney;
    @BindView(R.id.order_tv_car_all)
    TextView orderTvCarAll;
    @BindView(R.id.lv_car)
    ListViewForScrollView lvCar;
    @BindView(R.id.gv_picture)
    MyGridView gvPicture;
    /**
     * Row adapter for the vehicle list; each initUI call builds a new one, so a reload after
     * editing replaces it instead of updating it.
     */
    private CommonAdapter<OrderIndexData.DataBean.VehicleListBean> adapter;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_factory_resource)
    TextView tvFactoryResource;
    /**
     * Audit history passed to the history dialog; it is cleared before each fill so repeated taps
     * on the audit bar do not pile up duplicate entries.
     */
    private List<ManagerCheckDetailData.DataBean> listHistory = new ArrayList<>();

    /**
     * Picture grid adapter; each initUI call builds a new one from the order's URL list.
     */
    private OrderIndexPicAdapter pAdapter;
    @BindView(R.id.order_tv_client_birth)
    TextView orderTvClientBirth;
    @BindView(R.id.order_tv_client_industry)
    TextView orderTvClientIndustry;
    // 显示加载框
    private DialogCenterLoading mLoading;
    /**
     * Order key copied from the loaded order in initUI and sent to the edit screen, the
     * audit-history query and the verify request. It stays 0 until the first load succeeds.
     */
    private int soNoId;
    /**
     * Version copied from the loaded order and sent back unchanged with the approve/reject
     * request. Reloading after an edit refreshes it.
     */
    private int recordVersion;
    /**
     * Order id from the launching Intent, 0 when absent; it is used only to fetch the order.
     */
    private int id;
    private String isCome;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        StatusBarUtil.immersive(getWindow());
        mLoading = new DialogCenterLoading(this);
        //id
        id = getIntent().getIntExtra("id", 0);
        //界面来源
        isCome = getIntent().getStringExtra("isCome");
        // When isCome is "1", the single audit bar shows and the reject/agree pair is hidden; "0"
        // does the reverse. Any other value, including null, leaves both bars as the layout
        // declares them, because the literal-first equals is null-safe.
        if ("1".equals(isCome)) {//审核
            llAudit.setVisibility(View.VISIBLE);
            llRejectOrAgree.setVisibility(View.GONE);
        } else if ("0".equals(isCome)) {//列表
            llAudit.setVisibility(View.GONE);
            llRejectOrAgree.setVisibility(View.VISIBLE);
        }
        // Listeners are attached before the request starts, and the request runs last because it
        // needs the id read above.
        initListener();
        getOrderIndex();
    }


    @OnClick(R.id.tv_edit)
    public void editOrderInfo() {
        // Started for result with request code 100 so that onActivityResult can reload the order
        // after a saved edit. soNoId is still 0 if the order has not loaded yet.
        Intent intent = new Intent(this, EditSaleOrderActivity.class);
        //订单编码id
        intent.putExtra("soNoId", soNoId);
        intent.putExtra("managerAuditing", true);
        startActivityForResult(intent, 100);
    }

    private void initListener() {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);

        tvLeft.setOnClickListener(this);
        llReject.setOnClickListener(this);
        llAgree.setOnClickListener(this);
        // These four views go to the shared onClick switch. tv_edit is handled separately through
        // the ButterKnife @OnClick binding.
        llAudit.setOnClickListener(this);
    }

    private void getOrderIndex() {
        // The inherited loading dialog is shown here and handed to CommonSubscriber. mLoading is a
        // separate dialog that only getListData uses.
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getSaleOrderIndex(id)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<OrderIndexData>(loading, this) {
                    @Override
                    public void onNext(OrderIndexData data) {
                        // Only a successful response with a data body reaches initUI. Otherwise
                        // the screen keeps its previous content, and soNoId and recordVersion keep
                        // their earlier values.
                        if (data.isSuccess() && data.getData() != null) {
                            initUI(data.getData());
                        }
                    }
                });
    }

    private void initUI(final OrderIndexData.DataBean data) {
        // These two fields are stored first so that the edit, audit and verify actions use this
        // load's values.
        soNoId = data.getSoNoId();
        recordVersion = data.getRecordVersion();
        //订单编号
        orderTvSoNo.setText("客户订单编号：" + data.getSoNo());
        //订单状态
        if (!TextUtils.isEmpty(data.getSoStatus())) {
            // The status, certificate type, delivery mode, invoice mode and industry codes become
            // display names through the local code table. An empty code leaves the previous text
            // in place.
            orderTvSoStatus.setText(SqlLiteUtil.getTcNameByCode(ClientOrderDetailsActivity.this, data.getSoStatus()));
        }

        //订单开单时间;
        if (!TextUtils.isEmpty(data.getSheetCreateDate())) {
            // The create date arrives as a numeric timestamp string. Long.valueOf throws on
            // non-numeric text, so the field must be digits whenever it is non-empty.
            orderTvSoDate.setText("开单时间 " + DateUtil.longToDateString(Long.valueOf(data.getSheetCreateDate()), "yyyy-MM-dd HH:mm"));

        }

        //客户名字
        orderTvClientName.setText(data.getCustomerName());
        orderTvClientPhone.setText(data.getMobilePhone());
        //证件类型
        if (!TextUtils.isEmpty(data.getCtCode())) {
            orderTvClientIdType.setText(SqlLiteUtil.getTcNameByCode(ClientOrderDetailsActivity.this, data.getCtCode()));
        }
        //证件号码
        orderTvClientIdNo.setText(data.getCertificateNo());
        //服务地址
        orderTvClientAddress.setText(data.getAddress());
        // Only the exact string "1" shows yes (是); null or any other value shows no (否).
        if ("1".equals(data.getApplicationFactory())) {
            tvFactoryResource.setText("是");
        } else {
            tvFactoryResource.setText("否");
        }



        if (!TextUtils.isEmpty(data.getPayMode())) {
            // Two specific pay-mode codes map to the instalment and full-payment labels. Any other
            // non-empty code leaves the text unchanged, while an empty code clears it.
            if ("14261002".equals(data.getPayMode())) {
                orderTvCarPay.setText("分期");
            } else if ("14261001".equals(data.getPayMode())) {
                orderTvCarPay.setText("全款");
            }
        } else {
            orderTvCarPay.setText("");
        }
        //交车方式
        if (!TextUtils.isEmpty(data.getDeliveryMode())) {
            orderTvCarJiao.setText(SqlLiteUtil.getTcNameByCode(ClientOrderDetailsActivity.this, data.getDeliveryMode()));
        }
        //开票方式
        if (!TextUtils.isEmpty(data.getInvoiceMode())) {
            orderTvCarTicket.setText(SqlLiteUtil.getTcNameByCode(ClientOrderDetailsActivity.this, data.getInvoiceMode()));
        }
        //合同编号
        orderTvCarContractNo.setText(data.getContractNo());

        //保证金
        if (!TextUtils.isEmpty(data.getContractEarnest())) {
            // An empty deposit and a deposit that parses to zero both show "0.00". For example,
            // "0.0" parses to 0 and takes the zero branch. Other values go through
            // NumberUtils.formatString. Non-numeric text would throw from parseDouble.
            double parseDouble = Double.parseDouble(data.getContractEarnest());
            if (0 == parseDouble) {
                orderTvCarMoney.setText("0.00");
            } else {
                String price = NumberUtils.formatString(parseDouble);
                orderTvCarMoney.setText(price);
            }
        } else {
            orderTvCarMoney.setText("0.00");
        }
        //备注
        tvRemark.setText(data.getRemark());

        // The summary joins the vehicle count with the order total. For example, two vehicles and
        // a total of 0 give "选购车辆(数量2  ￥ 0.00)". A non-zero total is formatted by
        // NumberUtils.formatString.
        double orderSum = data.getOrderSum();
        if (0 == orderSum) {
            orderTvCarAll.setText("选购车辆(数量" + data.getVehicleList().size() + "  ￥ 0.00)");
        } else {
            //总额
            String price = NumberUtils.formatString(orderSum);
            orderTvCarAll.setText("选购车辆(数量" + data.getVehicleList().size() + "  ￥" + price + ")");

        }

        //车辆
        adapter = new CommonAdapter<OrderIndexData.DataBean.VehicleListBean>(ContextHelper.getContext(), data.getVehicleList(), R.layout.order_index_item_car) {
            // Called once per row. The model text joins brand, series, model, package and colour,
            // each passed through StringUtil.toValidateString before joining.
            @Override
            public void convert(ViewHolder holder, OrderIndexData.DataBean.VehicleListBean bean, int position) {
                //车型
                holder.setText(R.id.tv_car_style, StringUtil.toValidateString(bean.getBrandName()) + StringUtil.toValidateString(bean.getSeriesName()) + StringUtil.toValidateString(bean.getModelName()) + StringUtil.toValidateString(bean.getPackageName()) + StringUtil.toValidateString(bean.getColor()));
                //单价
                if (!TextUtils.isEmpty(bean.getVehiclePrice())) {
                    // An empty price skips setting this row's price text. A zero price prints a
                    // fixed "0.00", and any other price is formatted.
                    if (0 == Double.parseDouble(bean.getVehiclePrice())) {
                        holder.setText(R.id.tv_car_single_money, "销售单价  ￥0.00");
                    } else {
                        holder.setText(R.id.tv_car_single_money, "销售单价  ￥" + NumberUtils.formatString(Double.parseDouble(bean.getVehiclePrice())));
                    }
                }

                //时间
                if (TextUtils.isEmpty(bean.getDeliveringDate())) {
                    // An empty delivery date shows only the label; otherwise the numeric timestamp
                    // string is formatted as year-month-day.
                    holder.setText(R.id.tv_date, "预计交车时间");
                } else {
                    holder.setText(R.id.tv_date, "预计交车时间" + DateUtil.longToDateString(Long.valueOf(bean.getDeliveringDate()), "yyyy-MM-dd"));
                }

            }
        };
        lvCar.setAdapter(adapter);

        // Tapping a vehicle opens its detail screen with that row's soVinId. The listener captures
        // the final data parameter, so it reflects the load that built this adapter.
        lvCar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(ClientOrderDetailsActivity.this, ClientOrderDetailsIndexActivity.class).putExtra("id", data.getVehicleList().get(position).getSoVinId()));
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        pAdapter = new OrderIndexPicAdapter(ClientOrderDetailsActivity.this, data.getUrls(), "ClientOrderDetailsActivity");
        gvPicture.setAdapter(pAdapter);

        gvPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // UIUtils.isFastClick stops repeated taps from opening several viewers, while the
                // tracking call below still runs for every tap.
                if (!UIUtils.isFastClick()) {
                    Intent intent = new Intent(ClientOrderDetailsActivity.this, PhotoViewActivity.class);
                    Bundle bundleGet = new Bundle();
                    // The whole URL list is sent as one Serializable extra together with the
                    // tapped index, so the viewer can start from that picture. The cast needs the
                    // list's runtime type to be serializable.
                    bundleGet.putSerializable("dataBean", (Serializable) data.getUrls());
                    intent.putExtras(bundleGet);
                    intent.putExtra("currentPosition", position);
                    startActivity(intent);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        if (!TextUtils.isEmpty(data.getBirthday())) {
            orderTvClientBirth.setText(DateUtils.stampToDate1(data.getBirthday()));
        }
        if (!TextUtils.isEmpty(data.getIndustryType())) {
            orderTvClientIndustry.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), data.getIndustryType()));
        }
        //城市
        if (!TextUtils.isEmpty(data.getProvinceId()) && TextUtils.isEmpty(data.getCityId())
                && TextUtils.isEmpty(data.getDistrictId())) {
            // The city text is built from the filled prefix of province, city and district.
            // Province alone gives the province name, province plus city gives "province-city",
            // and all three give "province-city-district". Any other combination, such as a
            // district without a city, leaves the text unchanged.
            orderTvClientCity.setText(SqlLiteUtil.getProvinceNameByCode(this, data.getProvinceId()));
        } else if (!TextUtils.isEmpty(data.getProvinceId()) && !TextUtils.isEmpty(data.getCityId())
                && TextUtils.isEmpty(data.getDistrictId())) {
            orderTvClientCity.setText(SqlLiteUtil.getProvinceNameByCode(this, data.getProvinceId()) + "-" + SqlLiteUtil.getCityNameByCode(this, data.getCityId()));
        } else if (!TextUtils.isEmpty(data.getProvinceId()) && !TextUtils.isEmpty(data.getCityId())
                && !TextUtils.isEmpty(data.getDistrictId())) {
            orderTvClientCity.setText(SqlLiteUtil.getProvinceNameByCode(this, data.getProvinceId()) +
                    "-" + SqlLiteUtil.getCityNameByCode(this, data.getCityId()) +
                    "-" + SqlLiteUtil.getAreaNameByCode(this, data.getDistrictId()));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // Reject and agree open the same bottom sheet with different titles. The annotation
        // entered there goes to doManageVerify with the reject code or the agree code, depending
        // on which bar was tapped.
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.ll_audit:
                // The audit bar fetches the approval history; it does not start a verdict.
                getListData();
                break;
            case R.id.ll_reject:
                BottomUIUtils.saleManagerRejectOrAgree(this, "驳回", new BottomUIUtils.OnSaleManagerRejectAgreeViewClick() {
                    @Override
                    public void onClick(String postil) {
                        //批注
                        doManageVerify(14161002, postil);
                    }
                });
                break;
            case R.id.ll_agree:
                BottomUIUtils.saleManagerRejectOrAgree(this, "同意", new BottomUIUtils.OnSaleManagerRejectAgreeViewClick() {
                    @Override
                    public void onClick(String postil) {
                        //批注
                        doManageVerify(14161003, postil);
                    }
                });
                break;
        }
        // Every click is reported to the Sensors Data tracker after the switch, including ids the
        // switch does not handle.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void doManageVerify(int auditingResult, String postil) {
        // The request body holds the annotation, the result code, the recordVersion and soNoId
        // from the last load, and a fixed financialOrManager value of 1. NetUtil.mapToJsonBody
        // serialises the map.
        Map<String, Object> map = new HashMap<>();
        map.put("auditingPostil", postil);
        map.put("auditingResult", auditingResult);
        //version
        map.put("recordVersion", recordVersion);
        map.put("financialOrManager", 1);
        //订单编码id
        map.put("soNoId", soNoId);

        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .postManageVerify(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // On success the same refresh intent is sent twice, once through
                        // LocalBroadcastManager and once system-wide, so receivers registered
                        // either way get it; then the screen closes. A response whose success is
                        // false does nothing here.
                        if (jsonObject.get("success").getAsBoolean()) {
                            Intent intent = new Intent("android.intent.action.CART_BROADCAST_CHECK");
                            //携带数据
                            intent.putExtra("data", "refresh");
                            //发送广播
                            LocalBroadcastManager.getInstance(ClientOrderDetailsActivity.this).sendBroadcast(intent);
                            sendBroadcast(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // The error message is shown as a toast after CommonSubscriber's own error
                        // handling has run.
                        ToastUtil.s(throwable.getMessage());
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from request 100, the edit screen, triggers a reload. The reload
        // refreshes soNoId, recordVersion and every view, and a cancelled edit leaves the screen
        // as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    //刷新列表
                    getOrderIndex();
                    break;
            }
        }
    }


    private void getListData() {
        // mLoading is shown here and closed in both onNext and onError. The subscriber also
        // receives the inherited loading dialog.
        mLoading.show();
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class)
                .getSoAudit(soNoId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ManagerCheckDetailData>(loading, this) {
                    @Override
                    public void onNext(ManagerCheckDetailData data) {
                        mLoading.close();
                        // A null data list does nothing, and an empty one shows a toast without
                        // navigating. Otherwise each entry is copied into listHistory, and the
                        // list is passed to the history dialog as one Serializable extra.
                        if (data.getData() != null) {
                            listHistory.clear();
                            if (data.getData().size() == 0) {
                                ToastUtils.showShort(ContextHelper.getContext(), "暂无审核信息");
                            } else {
                                for (int i = 0; i < data.getData().size(); i++) {
                                    listHistory.add(data.getData().get(i));
                                }
                                startActivity(new Intent(ClientOrderDetailsActivity.this, OrderManagerCheckDialogActivity.class).putExtra("listHistory", (Serializable) listHistory));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mLoading.close();
                    }
                });
    }

}
