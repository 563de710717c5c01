/*
 * Shows the vehicle line from the Intent, lets the user edit it, and writes the edits back into
 * the same bean on save. onCreate binds the views, reads the extras, then fills the header, the
 * car fields and the service item list, applies the locks and wires the listeners, in that order,
 * because the locks and the sale type rule act on values initCar has already set. The running
 * total of service prices lives in one field that initCar, onActivityResult and the EventBus
 * handler each change, and showTotal redraws it.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.aip.asrwakeup3.core.ui.BaiDuOcrSpeechActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.ss.adapter.MaintanaceProjectAdapter;
import com.galnovex.dms.cyx.ss.bean.MaintanaceBean;
import com.galnovex.dms.cyx.ss.bean.OrderVehicleListBean;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.NumberUtils;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Edits one vehicle line of an order (request code 4 from SaleOrderAddActivity and
 * EditSaleOrderActivity): invoice data, contract number, remark, sale type, the loan / choose
 * number / replace flags and the service items. It gets the line as "carListPosition" and its
 * row as the String "position", and on save returns the changed line as "carBeanConfig" with the
 * same "position" under RESULT_OK. Cancel and back return nothing.
 */
public class SaleOrderAddConfigCarActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes of the screens started from here.
     */
    private static final int SPEECH_REMARK = 1;
    /**
     * Distinct from SPEECH_REMARK so onActivityResult can tell the two replies apart.
     */
    private static final int MAINTENANCE_PROJECT = 102;

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_client_order_no)
    TextView tvClientOrderNo;
    @BindView(R.id.tv_sale_order_no)
    TextView tvSaleOrderNo;
    @BindView(R.id.tv_sale_status)
    TextView tvSaleStatus;
    @BindView(R.id.re_contact)
    LinearLayout reContact;
    @BindView(R.id.et_ticket_name)
    EditText etTicketName;
    /**
     * Each delete row empties its matching invoice field through onClick.
     */
    @BindView(R.id.ticket_name_delete)
    LinearLayout ticketNameDelete;
    @BindView(R.id.et_ticket_user)
    EditText etTicketUser;
    @BindView(R.id.ticket_user_delete)
    LinearLayout ticketUserDelete;
    @BindView(R.id.et_ticket_phone)
    EditText etTicketPhone;
    @BindView(R.id.ticket_phone_delete)
    LinearLayout ticketPhoneDelete;
    @BindView(R.id.et_ticket_address)
    EditText etTicketAddress;
    @BindView(R.id.ticket_address_delete)
    LinearLayout ticketAddressDelete;
    @BindView(R.id.tv_user_document_type)
    TextView tvUserDocumentType;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_car_index)
    TextView tvCarIndex;
    @BindView(R.id.ll_car_index)
    LinearLayout llCarIndex;
    @BindView(R.id.tv_car_product_name)
    TextView tvCarProductName;
    @BindView(R.id.tv_car_vin)
    TextView tvCarVin;
    @BindView(R.id.tv_car_price)
    TextView tvCarPrice;
    @BindView(R.id.et_user_contract_number)
    EditText etUserContractNumber;
    /**
     * Hidden by initLocks for allocated lines, so the contract number cannot be cleared there.
     */
    @BindView(R.id.contract_number_delete)
    TextView contractNumberDelete;
    @BindView(R.id.tv_speak)
    TextView tvSpeak;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    /**
     * Disabled by initLocks to fix the sale type; chooseSaleType then returns at once.
     */
    @BindView(R.id.ll_sale_type)
    LinearLayout llSaleType;
    @BindView(R.id.rg_loan)
    RadioGroup rgLoan;
    /**
     * Disabled by applySaleTypeRule for the restricted sale types.
     */
    @BindView(R.id.rbt_loan_yes)
    RadioButton rbtLoanYes;
    @BindView(R.id.rbt_loan_no)
    RadioButton rbtLoanNo;
    @BindView(R.id.rg_choose_num)
    RadioGroup rgChooseNum;
    @BindView(R.id.rbt_choose_num_yes)
    RadioButton rbtChooseNumYes;
    @BindView(R.id.rbt_choose_num_no)
    RadioButton rbtChooseNumNo;
    @BindView(R.id.rg_replace)
    RadioGroup rgReplace;
    @BindView(R.id.rbt_replace_yes)
    RadioButton rbtReplaceYes;
    @BindView(R.id.rbt_replace_no)
    RadioButton rbtReplacemNo;
    @BindView(R.id.tv_sale_type)
    TextView tvSaleType;
    @BindView(R.id.total)
    TextView tvTotal;
    @BindView(R.id.maintenanceProject)
    RecyclerView maintenanceRecyclerView;

    /**
     * Read from the Intent in onCreate; save() writes the edits into it and sends it back as
     * carBeanConfig. It must be non-null, since initCar reads it straight away.
     */
    private OrderVehicleListBean carBean;
    /**
     * Row index kept as a String and returned unchanged with the result.
     */
    private String position;
    /**
     * Code of the chosen sale type, not its display text; null or empty blocks save().
     */
    private String saleType;
    private MaintanaceProjectAdapter maintanaceProjectAdapter;
    /**
     * Sum of the directive prices of the service items shown.
     */
    private double total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_order_add_config_car);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        ButterKnife.bind(this);

        // Callers must send carListPosition, because initCar reads carBean immediately.
        carBean = (OrderVehicleListBean) getIntent().getSerializableExtra("carListPosition");
        position = getIntent().getStringExtra("position");

        maintenanceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling off so the item list scrolls with the page rather than on its own.
        maintenanceRecyclerView.setNestedScrollingEnabled(false);
        maintanaceProjectAdapter = new MaintanaceProjectAdapter(this);
        maintenanceRecyclerView.setAdapter(maintanaceProjectAdapter);

        initHeader();
        initCar();
        initLocks();
        initListener();
    }

    /**
     * Order number and status, sent only by EditSaleOrderActivity.
     */
    private void initHeader() {
        String soNo = getIntent().getStringExtra("soNo");
        String soStatus = getIntent().getStringExtra("soStatus");
        // Absent extras leave the layout's own text in place.
        if (!TextUtils.isEmpty(soNo)) {
            tvClientOrderNo.setText(soNo);
        }
        if (!TextUtils.isEmpty(soStatus)) {
            // The extra holds a code; SqlLiteUtil maps it to the display name.
            tvSaleStatus.setText(SqlLiteUtil.getTcNameByCode(this, soStatus));
        }
    }

    private void initCar() {
        tvCarIndex.setText(carBean.getCarIndexName());
        tvCarProductName.setText(carBean.getProductName());
        tvCarVin.setText(carBean.getVin());
        tvCarPrice.setText("￥" + NumberUtils.formatString(carBean.getVehiclePrice()));
        etTicketName.setText(carBean.getInvoiceName());
        etTicketUser.setText(carBean.getInvoiceLinkMan());
        etTicketPhone.setText(carBean.getInvoiceMobile());
        etTicketAddress.setText(carBean.getInvoiceAddress());
        // The contract number is kept in the viNo field.
        etUserContractNumber.setText(carBean.getViNo());
        etRemark.setText(carBean.getRemark());

        // Kept in the field so save() can write it back even if the user never opens the picker.
        saleType = carBean.getSaleType();
        if (!TextUtils.isEmpty(saleType)) {
            tvSaleType.setText(SqlLiteUtil.getTcNameByCode(this, saleType));
        }
        // Flags are "1" for yes; anything else shows no.
        rgLoan.check("1".equals(carBean.getVdkbs()) ? R.id.rbt_loan_yes : R.id.rbt_loan_no);
        rgChooseNum.check("1".equals(carBean.getVdnxhdj()) ? R.id.rbt_choose_num_yes : R.id.rbt_choose_num_no);
        rgReplace.check("1".equals(carBean.getVzhbs()) ? R.id.rbt_replace_yes : R.id.rbt_replace_no);
        // Runs after the three checks above, so sale types 20131002 and 20131003 force loan and
        // replacement to no even when the bean said yes.
        applySaleTypeRule();

        // Reset before summing; for example items priced 100 and 250.5 give 350.5.
        total = 0;
        List<MaintanaceBean.DataBean> items = carBean.getServiceItem();
        if (items != null && items.size() > 0) {
            for (MaintanaceBean.DataBean item : items) {
                // parseDouble needs a numeric string here; null or non-numeric text throws.
                total += Double.parseDouble(item.getDirectivePrice());
            }
            // With no items, setList is skipped and the total stays 0.
            maintanaceProjectAdapter.setList(items);
        }
        showTotal();
    }

    /**
     * A line whose cars were allocated keeps its contract number; a line from a high-intention
     * customer or a net order keeps the sale type it came with.
     */
    private void initLocks() {
        // Defaults to false, so callers that omit the extra leave the contract number editable.
        if (getIntent().getBooleanExtra("carAllocationConfirmation", false)) {
            etUserContractNumber.setEnabled(false);
            contractNumberDelete.setVisibility(View.GONE);
        }
        boolean fixedSaleType = getIntent().getBooleanExtra("isHeightIntentCustomer", false)
                || getIntent().getBooleanExtra("isNetOrderOrHeightIntent", false);
        // Locks only when a sale type exists; otherwise the picker stays open and save() can still
        // get the sale type it requires.
        if (fixedSaleType && !TextUtils.isEmpty(saleType)) {
            llSaleType.setEnabled(false);
        }
    }

    private void initListener() {
        tvLeft.setOnClickListener(this);
        llCancel.setOnClickListener(this);
        llSave.setOnClickListener(this);
        ticketNameDelete.setOnClickListener(this);
        ticketUserDelete.setOnClickListener(this);
        ticketPhoneDelete.setOnClickListener(this);
        ticketAddressDelete.setOnClickListener(this);
        contractNumberDelete.setOnClickListener(this);
        tvSpeak.setOnClickListener(this);
    }

    @OnClick(R.id.maintenanceLayout)
    public void maintenanceProject() {
        // No extras are sent, so the picker does not receive the items already shown; its reply
        // replaces them.
        startActivityForResult(new Intent(this, SaleOrderAddMaintenanceActivity.class), MAINTENANCE_PROJECT);
    }

    @OnClick(R.id.ll_sale_type)
    public void chooseSaleType() {
        // Guards the picker when initLocks has disabled the row.
        if (!llSaleType.isEnabled()) {
            return;
        }
        // Keyed by display text, as in OrderAddCarIndexActivity.
        List<Dictdata_TCCodeBean> saleTypeList = SqlLiteUtil.getTcCodeListByType(this, "2013");
        final ArrayList<String> dataList = new ArrayList<>();
        // Keyed by display text, so two entries with the same text collapse to the last one's
        // code.
        final Map<String, String> map = new HashMap<>();
        for (int i = 0; i < saleTypeList.size(); i++) {
            dataList.add(saleTypeList.get(i).getCodeCnDesc());
            map.put(saleTypeList.get(i).getCodeCnDesc(), saleTypeList.get(i).getCodeId());
        }
        BottomUIUtils.alertBottomWheelOption(this, "销售类型", dataList, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int postion) {
                // The wheel index maps to text and the text to its code: picking index 1 of [A, B]
                // stores B's codeId.
                saleType = map.get(dataList.get(postion));
                tvSaleType.setText(dataList.get(postion));
                // Re-run so switching to or away from a restricted type updates the yes buttons at
                // once.
                applySaleTypeRule();
            }
        });
    }

    /**
     * Sale types 20131002 and 20131003 allow neither loan nor replacement.
     */
    private void applySaleTypeRule() {
        if ("20131002".equals(saleType) || "20131003".equals(saleType)) {
            // Forces no before disabling yes, so a previously checked yes cannot stay selected.
            rgLoan.check(R.id.rbt_loan_no);
            rgReplace.check(R.id.rbt_replace_no);
            rbtLoanYes.setEnabled(false);
            rbtReplaceYes.setEnabled(false);
        } else {
            // Other types, including none, re-enable yes but leave the current choice as it was.
            rbtLoanYes.setEnabled(true);
            rbtReplaceYes.setEnabled(true);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
            // Edits typed so far are dropped, because only save() copies them into carBean.
            case R.id.ll_cancel:
                finish();
                break;
            case R.id.ticket_name_delete:
                etTicketName.setText("");
                break;
            case R.id.ticket_user_delete:
                etTicketUser.setText("");
                break;
            case R.id.ticket_phone_delete:
                etTicketPhone.setText("");
                break;
            case R.id.ticket_address_delete:
                etTicketAddress.setText("");
                break;
            case R.id.contract_number_delete:
                etUserContractNumber.setText("");
                // Hint restored so the cleared field still prompts for input.
                etUserContractNumber.setHint("请填写");
                break;
            case R.id.tv_speak:
                // The speech screen's reply fills the remark in onActivityResult.
                startActivityForResult(new Intent(this, BaiDuOcrSpeechActivity.class), SPEECH_REMARK);
                break;
            case R.id.ll_save:
                save();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void save() {
        // Read once and reused below, so the check and the stored value agree.
        String phone = etTicketPhone.getText().toString().trim();
        // The invoice phone is optional, but a typed one must be a mobile number.
        if (!TextUtils.isEmpty(phone) && !NumberUtils.isPhone(phone)) {
            ToastUtil.s("请输入正确的手机号");
            return;
        }
        // Checked after the phone, so a bad phone is reported first.
        if (TextUtils.isEmpty(saleType)) {
            ToastUtil.s("请选择销售类型");
            return;
        }
        // carBean changes only after both checks pass, so a rejected save leaves it untouched.
        carBean.setInvoiceName(etTicketName.getText().toString().trim());
        carBean.setInvoiceLinkMan(etTicketUser.getText().toString().trim());
        carBean.setInvoiceMobile(phone);
        carBean.setInvoiceAddress(etTicketAddress.getText().toString().trim());
        carBean.setViNo(etUserContractNumber.getText().toString().trim());
        // Unlike the other fields the remark is not trimmed, so its spaces and line breaks are
        // kept.
        carBean.setRemark(etRemark.getText().toString());
        carBean.setSaleType(saleType);
        // A checked "yes" is "1", otherwise "0".
        carBean.setVdkbs(rgLoan.getCheckedRadioButtonId() == R.id.rbt_loan_yes ? "1" : "0");
        carBean.setVdnxhdj(rgChooseNum.getCheckedRadioButtonId() == R.id.rbt_choose_num_yes ? "1" : "0");
        carBean.setVzhbs(rgReplace.getCheckedRadioButtonId() == R.id.rbt_replace_yes ? "1" : "0");
        // Stores the adapter's current list, so removals made there are included.
        carBean.setServiceItem(maintanaceProjectAdapter.getList());

        Intent intent = new Intent();
        // carBean goes in as a Serializable, the same way it arrived.
        intent.putExtra("carBeanConfig", carBean);
        intent.putExtra("position", position);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty replies change nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == SPEECH_REMARK) {
            // Replaces the whole remark with the recognised text rather than appending to it.
            etRemark.setText(data.getStringExtra("resultTest"));
        } else if (requestCode == MAINTENANCE_PROJECT) {
            // Unchecked cast; the picker must put a list of DataBean under "list".
            List<MaintanaceBean.DataBean> resultList = (List<MaintanaceBean.DataBean>) data.getSerializableExtra("list");
            // An empty or missing list keeps the current items and total.
            if (resultList != null && resultList.size() > 0) {
                List<MaintanaceBean.DataBean> chosen = new ArrayList<>();
                // The total is rebuilt from the chosen items only: prices 80 and 120 chosen and 50
                // not chosen give 200.
                total = 0;
                for (int i = 0; i < resultList.size(); i++) {
                    if (resultList.get(i).getChoose()) {
                        total += Double.parseDouble(resultList.get(i).getDirectivePrice());
                        chosen.add(resultList.get(i));
                    }
                }
                maintanaceProjectAdapter.setList(chosen);
                showTotal();
            }
        }
    }

    /**
     * MaintanaceProjectAdapter posts the directive price of a service item it removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceItemRemoved(String directivePrice) {
        // Subscribed by the type String, so any String posted on the bus arrives here; empty ones
        // are skipped and others subtracted, for example 350.5 minus 100 shows 250.5.
        if (!TextUtils.isEmpty(directivePrice)) {
            total -= Double.parseDouble(directivePrice);
            showTotal();
        }
    }

    private void showTotal() {
        // The single place that renders total, with the yuan sign before the NumberUtils format.
        tvTotal.setText("￥" + NumberUtils.formatString(total));
    }
}
