/*
 * Shows a read-only summary of one sales order, identified by an id passed in the launching
 * intent. onCreate sets the layout, status bar style and view bindings, then calls getOrderIndex.
 * getOrderIndex requests the order through the CustomerApi service and, on a successful non-empty
 * response, hands the data to initUI. initUI sets up the service item list and fills each text
 * view, turning codes into names, flags into yes or no text, and stored numbers into dates and
 * amounts. The back button only closes the screen.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.adapter.MaintanaceProjectAdapter;
import com.galnovex.dms.cyx.ss.bean.OrderCarIndexData;
import com.galnovex.dms.cyx.ss.utils.NumberUtils;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.StringUtil;

/**
 * The bound fields are filled by ButterKnife.bind in onCreate and are null until then, so no code
 * may touch them earlier.
 */
public class ClientOrderDetailsIndexActivity extends BaseActivity {

    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.order_index_client_order_no)
    TextView orderIndexClientOrderNo;
    @BindView(R.id.order_index_client_sale_no)
    TextView orderIndexClientSaleNo;
    @BindView(R.id.order_index_client_order_status)
    TextView orderIndexClientOrderStatus;
    @BindView(R.id.order_index_client_ticket_company)
    TextView orderIndexClientTicketCompany;
    @BindView(R.id.order_index_client_ticket_person)
    TextView orderIndexClientTicketPerson;
    @BindView(R.id.order_index_client_ticket_phone)
    TextView orderIndexClientTicketPhone;
    @BindView(R.id.order_index_client_ticket_address)
    TextView orderIndexClientTicketAddress;
    @BindView(R.id.order_index_client_date)
    TextView orderIndexClientDate;
    @BindView(R.id.order_index_client_car_name)
    TextView orderIndexClientCarName;
    @BindView(R.id.order_index_client_car_brand)
    TextView orderIndexClientCarBrand;
    @BindView(R.id.order_index_client_car_vin)
    TextView orderIndexClientCarVin;
    @BindView(R.id.order_index_client_sale_money)
    TextView orderIndexClientSaleMoney;
    @BindView(R.id.order_index_client_sale_single_money)
    TextView orderIndexClientSaleSingleMoney;
    @BindView(R.id.order_index_client_remark)
    TextView orderIndexClientRemark;
    @BindView(R.id.tv_choose_num)
    TextView tvChooseNum;
    @BindView(R.id.tv_loan)
    TextView tvLoan;
    @BindView(R.id.tv_replace)
    TextView tvReplace;
    @BindView(R.id.tv_sale_type)
    TextView tvSaleType;
    @BindView(R.id.maintenanceProject)
    RecyclerView maintenanceRecyclerView;
    /**
     * Order id string from the intent extra "id"; it is parsed to an int when the request is
     * built.
     */
    private String id;
    /**
     * Adapter for the service item list; a new one is created each time initUI runs.
     */
    private MaintanaceProjectAdapter maintanaceProjectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_order_details_index);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        // Binding must come before getOrderIndex because the response handler writes to the bound
        // views.
        ButterKnife.bind(this);
        // If the extra is missing or is not a whole number, Integer.parseInt in getOrderIndex
        // throws NumberFormatException.
        id = getIntent().getStringExtra("id");
        getOrderIndex();
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Closes this screen, then reports the click to the Sensors Data auto-track
                // helper.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * loading is shown before the request and passed to CommonSubscriber together with this
     * activity. A response not marked as a success, or one carrying no data, leaves every field on
     * screen unfilled.
     */
    private void getOrderIndex() {
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getSaleOrderCarIndex(Integer.parseInt(id))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<OrderCarIndexData>(loading, this) {
                    @Override
                    public void onNext(OrderCarIndexData orderCarIndexData) {
                        if (orderCarIndexData.isSuccess() && orderCarIndexData.getData() != null) {
                            initUI(orderCarIndexData.getData());
                        }
                    }
                });
    }

    private void initUI(OrderCarIndexData.DataBean data) {
        maintenanceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list moves with its enclosing scroll area instead of
        // scrolling on its own.
        maintenanceRecyclerView.setNestedScrollingEnabled(false);
        maintanaceProjectAdapter = new MaintanaceProjectAdapter(this);
        maintenanceRecyclerView.setAdapter(maintanaceProjectAdapter);
        // A null service list leaves the new adapter empty.
        if (data.getSoServiceVOList() != null) {
            maintanaceProjectAdapter.setList(data.getSoServiceVOList());
        }
        if (!TextUtils.isEmpty(data.getSaleType())) {
            tvSaleType.setText(SqlLiteUtil.getTcNameByCode(this, data.getSaleType()));
        }
        // Flags are strings. Exactly "1" shows "是" (yes), and any other non-empty value such as
        // "0" or "2" shows "否" (no). Null or empty leaves the view's text as the layout set it.
        if (!TextUtils.isEmpty(data.getVzhbs())) {
            if ("1".equals(data.getVzhbs())) {
                tvReplace.setText("是");
            } else {
                tvReplace.setText("否");
            }
        }
        // Same flag rule as above, applied to the loan view.
        if (!TextUtils.isEmpty(data.getVdkbs())) {
            if ("1".equals(data.getVdkbs())) {
                tvLoan.setText("是");
            } else {
                tvLoan.setText("否");
            }
        }
        // Same flag rule again, for the choose-number view.
        if (!TextUtils.isEmpty(data.getVdnxhdj())) {
            if ("1".equals(data.getVdnxhdj())) {
                tvChooseNum.setText("是");
            } else {
                tvChooseNum.setText("否");
            }
        }
        orderIndexClientOrderNo.setText(data.getSoNo());
        orderIndexClientSaleNo.setText(data.getViNo());
        // Unlike sale type, the status code is looked up without an empty check.
        orderIndexClientOrderStatus.setText(SqlLiteUtil.getTcNameByCode(this, data.getSoStatus()));
        orderIndexClientTicketCompany.setText(data.getInvoiceName());
        orderIndexClientTicketPerson.setText(data.getInvoiceLinkMan());
        orderIndexClientTicketPhone.setText(data.getInvoiceMobile());
        orderIndexClientTicketAddress.setText(data.getInvoiceAddress());
        // The delivering date arrives as a number inside a string and is converted by
        // DateUtil.longToDateString with the pattern yyyy-MM-dd. Text that is not numeric makes
        // Long.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(data.getDeliveringDate())) {
            orderIndexClientDate.setText(DateUtil.longToDateString(Long.valueOf(data.getDeliveringDate()), "yyyy-MM-dd"));
        } else {
            orderIndexClientDate.setText("");
        }
        // The five name parts are joined with no separator, so brand "A" and series "B" show as
        // "AB". Each part goes through StringUtil.toValidateString first.
        orderIndexClientCarName.setText(StringUtil.toValidateString(data.getBrandName()) + StringUtil.toValidateString(data.getSeriesName()) + StringUtil.toValidateString(data.getModelName()) + StringUtil.toValidateString(data.getPackageName()) + StringUtil.toValidateString(data.getColorName()));
        orderIndexClientCarBrand.setText(data.getProductName());
        orderIndexClientCarVin.setText(data.getSalesVin());
        // Price text must parse as a double, for example "150000". It is formatted by
        // NumberUtils.formatString and given the 元 suffix. An empty price leaves the view
        // unchanged.
        if (!TextUtils.isEmpty(data.getDirectivePrice())) {
            String s = NumberUtils.formatString(Double.parseDouble(data.getDirectivePrice()));
            orderIndexClientSaleMoney.setText(s + "元");
        }
        if (!TextUtils.isEmpty(data.getVehiclePrice())) {
            // Only the exact text "0.0" takes this shortcut; "0" or "0.00" still go through
            // parsing and formatting.
            if ("0.0".equals(data.getVehiclePrice())) {
                orderIndexClientSaleSingleMoney.setText("0.00元");
            } else {
                String s2 = NumberUtils.formatString(Double.parseDouble(data.getVehiclePrice()));
                orderIndexClientSaleSingleMoney.setText(s2 + "元");
            }
        }
        orderIndexClientRemark.setText(data.getRemark());
    }
}
