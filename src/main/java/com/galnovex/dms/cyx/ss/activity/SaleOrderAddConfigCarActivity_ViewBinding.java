/*
 * Binds the views of the activity's car-configuration sale-order screen to its fields and wires
 * two click handlers, one for the sale-type row and one for the maintenance row. The two-argument
 * constructor does all the work: it resolves each id under the given root view, assigns the
 * results to the activity's fields, and keeps the two clickable views so their listeners can be
 * removed later. unbind() reverses this by nulling every field it assigned and detaching both
 * listeners. It must be called at most once per instance, after construction on the UI thread.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class SaleOrderAddConfigCarActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; cleared to null by unbind(), which is how a repeated
     * unbind is detected.
     */
    private SaleOrderAddConfigCarActivity target;

    /**
     * Kept only so unbind() can detach the click listener set on this view.
     */
    private View llSaleTypeView;
    /**
     * The maintenance row is bound to a click method but to no field, so this reference is the
     * only way unbind() can reach it.
     */
    private View maintenanceLayoutView;

    @UiThread
    public SaleOrderAddConfigCarActivity_ViewBinding(SaleOrderAddConfigCarActivity target) {
        // Uses the window's decor view as the search root, so any id anywhere in the activity's
        // window can be resolved.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaleOrderAddConfigCarActivity_ViewBinding(final SaleOrderAddConfigCarActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the requested class, and
        // the quoted text names the field in that error. A layout change therefore fails fast here
        // instead of leaving a null field.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvClientOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_client_order_no, "field 'tvClientOrderNo'", TextView.class);
        target.tvSaleOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_no, "field 'tvSaleOrderNo'", TextView.class);
        target.tvSaleStatus = Utils.findRequiredViewAsType(source, R.id.tv_sale_status, "field 'tvSaleStatus'", TextView.class);
        target.reContact = Utils.findRequiredViewAsType(source, R.id.re_contact, "field 'reContact'", LinearLayout.class);
        target.etTicketName = Utils.findRequiredViewAsType(source, R.id.et_ticket_name, "field 'etTicketName'", EditText.class);
        target.ticketNameDelete = Utils.findRequiredViewAsType(source, R.id.ticket_name_delete, "field 'ticketNameDelete'", LinearLayout.class);
        target.etTicketUser = Utils.findRequiredViewAsType(source, R.id.et_ticket_user, "field 'etTicketUser'", EditText.class);
        target.ticketUserDelete = Utils.findRequiredViewAsType(source, R.id.ticket_user_delete, "field 'ticketUserDelete'", LinearLayout.class);
        target.etTicketPhone = Utils.findRequiredViewAsType(source, R.id.et_ticket_phone, "field 'etTicketPhone'", EditText.class);
        target.ticketPhoneDelete = Utils.findRequiredViewAsType(source, R.id.ticket_phone_delete, "field 'ticketPhoneDelete'", LinearLayout.class);
        target.etTicketAddress = Utils.findRequiredViewAsType(source, R.id.et_ticket_address, "field 'etTicketAddress'", EditText.class);
        target.ticketAddressDelete = Utils.findRequiredViewAsType(source, R.id.ticket_address_delete, "field 'ticketAddressDelete'", LinearLayout.class);
        target.tvUserDocumentType = Utils.findRequiredViewAsType(source, R.id.tv_user_document_type, "field 'tvUserDocumentType'", TextView.class);
        target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
        target.tvCarIndex = Utils.findRequiredViewAsType(source, R.id.tv_car_index, "field 'tvCarIndex'", TextView.class);
        target.llCarIndex = Utils.findRequiredViewAsType(source, R.id.ll_car_index, "field 'llCarIndex'", LinearLayout.class);
        target.tvCarProductName = Utils.findRequiredViewAsType(source, R.id.tv_car_product_name, "field 'tvCarProductName'", TextView.class);
        target.tvCarVin = Utils.findRequiredViewAsType(source, R.id.tv_car_vin, "field 'tvCarVin'", TextView.class);
        target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
        target.etUserContractNumber = Utils.findRequiredViewAsType(source, R.id.et_user_contract_number, "field 'etUserContractNumber'", EditText.class);
        target.contractNumberDelete = Utils.findRequiredViewAsType(source, R.id.contract_number_delete, "field 'contractNumberDelete'", TextView.class);
        target.tvSpeak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tvSpeak'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
        target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
        target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
        View view;
        // Looked up untyped first because the same view serves two bindings: it is cast for the
        // llSaleType field and also receives the chooseSaleType click handler.
        view = Utils.findRequiredView(source, R.id.ll_sale_type, "field 'llSaleType' and method 'chooseSaleType'");
        target.llSaleType = Utils.castView(view, R.id.ll_sale_type, "field 'llSaleType'", LinearLayout.class);
        llSaleTypeView = view;
        // ButterKnife's debouncing listener ignores rapid repeat taps, so a double tap triggers
        // chooseSaleType once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseSaleType();
            }
        });
        target.rgLoan = Utils.findRequiredViewAsType(source, R.id.rg_loan, "field 'rgLoan'", RadioGroup.class);
        target.rbtLoanYes = Utils.findRequiredViewAsType(source, R.id.rbt_loan_yes, "field 'rbtLoanYes'", RadioButton.class);
        target.rbtLoanNo = Utils.findRequiredViewAsType(source, R.id.rbt_loan_no, "field 'rbtLoanNo'", RadioButton.class);
        target.rgChooseNum = Utils.findRequiredViewAsType(source, R.id.rg_choose_num, "field 'rgChooseNum'", RadioGroup.class);
        target.rbtChooseNumYes = Utils.findRequiredViewAsType(source, R.id.rbt_choose_num_yes, "field 'rbtChooseNumYes'", RadioButton.class);
        target.rbtChooseNumNo = Utils.findRequiredViewAsType(source, R.id.rbt_choose_num_no, "field 'rbtChooseNumNo'", RadioButton.class);
        target.rgReplace = Utils.findRequiredViewAsType(source, R.id.rg_replace, "field 'rgReplace'", RadioGroup.class);
        target.rbtReplaceYes = Utils.findRequiredViewAsType(source, R.id.rbt_replace_yes, "field 'rbtReplaceYes'", RadioButton.class);
        target.rbtReplacemNo = Utils.findRequiredViewAsType(source, R.id.rbt_replace_no, "field 'rbtReplacemNo'", RadioButton.class);
        target.tvSaleType = Utils.findRequiredViewAsType(source, R.id.tv_sale_type, "field 'tvSaleType'", TextView.class);
        // The field name differs from the id here: tvTotal is bound to R.id.total.
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'tvTotal'", TextView.class);
        // This list and the clickable maintenanceLayout are separate views: the list is only a
        // field, and the layout carries the click.
        target.maintenanceRecyclerView = Utils.findRequiredViewAsType(source, R.id.maintenanceProject, "field 'maintenanceRecyclerView'", RecyclerView.class);
        // The description mentions only the method, so a missing maintenanceLayout id is reported
        // as a missing click target.
        view = Utils.findRequiredView(source, R.id.maintenanceLayout, "method 'maintenanceProject'");
        maintenanceLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.maintenanceProject();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SaleOrderAddConfigCarActivity target = this.target;
        // A second call finds target already null and throws. Clearing target before touching
        // fields makes this guard hold even if a later line fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field assigned in the constructor, in the same order, so the activity stops
        // referencing views after unbinding.
        target.tvLeft = null;
        target.tvClientOrderNo = null;
        target.tvSaleOrderNo = null;
        target.tvSaleStatus = null;
        target.reContact = null;
        target.etTicketName = null;
        target.ticketNameDelete = null;
        target.etTicketUser = null;
        target.ticketUserDelete = null;
        target.etTicketPhone = null;
        target.ticketPhoneDelete = null;
        target.etTicketAddress = null;
        target.ticketAddressDelete = null;
        target.tvUserDocumentType = null;
        target.llDate = null;
        target.tvCarIndex = null;
        target.llCarIndex = null;
        target.tvCarProductName = null;
        target.tvCarVin = null;
        target.tvCarPrice = null;
        target.etUserContractNumber = null;
        target.contractNumberDelete = null;
        target.tvSpeak = null;
        target.etRemark = null;
        target.llParent = null;
        target.llCancel = null;
        target.llSave = null;
        target.llSaleType = null;
        target.rgLoan = null;
        target.rbtLoanYes = null;
        target.rbtLoanNo = null;
        target.rgChooseNum = null;
        target.rbtChooseNumYes = null;
        target.rbtChooseNumNo = null;
        target.rgReplace = null;
        target.rbtReplaceYes = null;
        target.rbtReplacemNo = null;
        target.tvSaleType = null;
        target.tvTotal = null;
        target.maintenanceRecyclerView = null;

        // Removing the listeners breaks the link from the views back to the anonymous listeners,
        // which capture the activity.
        llSaleTypeView.setOnClickListener(null);
        llSaleTypeView = null;
        maintenanceLayoutView.setOnClickListener(null);
        maintenanceLayoutView = null;
    }
}
