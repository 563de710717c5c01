/*
 * Connects the views of the sale order add screen to fields on SaleOrderAddActivity and sends
 * clicks on two views to activity methods. Construction does two things in order: it assigns each
 * typed field by resource id, then attaches debounced click listeners that call allDoneMoreInfo
 * and searchStock on the activity. The binder keeps its own references to those two clickable
 * views, because unbind needs them to detach the listeners. unbind nulls the activity fields,
 * removes both listeners and drops the binder's references, and it can run only once per binding.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.customer.ListViewForScrollView;
import com.galnovex.dms.cyx.ss.customer.ToggleRadioButton;
import com.galnovex.dms.cyx.views.MyGridView;
import com.galnovex.dms.cyx.views.MyListView;

public class SaleOrderAddActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind sets it to null, and that null is the
     * marker that rejects a repeated unbind.
     */
    private SaleOrderAddActivity target;

    /**
     * Kept only so unbind can remove the click listener; the activity itself has no field for this
     * view.
     */
    private View layoutAllDoneStatus;
    /**
     * Like layoutAllDoneStatus, this reference exists just for listener removal in unbind.
     */
    private View ivStock;

    @UiThread
    public SaleOrderAddActivity_ViewBinding(SaleOrderAddActivity target) {
        // Uses the decor view as the lookup root, so the activity must have set its content view
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target parameter is final because the anonymous listeners below capture it; they call
     * the activity directly rather than through this.target.
     */
    @UiThread
    public SaleOrderAddActivity_ViewBinding(final SaleOrderAddActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view's class does not match the requested
        // one. The quoted text only labels the field in that error.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The requested class decides the cast. etUserName and etUserPhone are fetched as
        // TextView, so the matching activity fields must be declared as TextView or a supertype.
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", TextView.class);
        target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", TextView.class);
        target.reContact = Utils.findRequiredViewAsType(source, R.id.re_contact, "field 'reContact'", LinearLayout.class);
        target.tvUserDocumentType = Utils.findRequiredViewAsType(source, R.id.tv_user_document_type, "field 'tvUserDocumentType'", TextView.class);
        target.llDocumentType = Utils.findRequiredViewAsType(source, R.id.ll_document_type, "field 'llDocumentType'", LinearLayout.class);
        target.etUserDocumentNumber = Utils.findRequiredViewAsType(source, R.id.et_user_document_number, "field 'etUserDocumentNumber'", EditText.class);
        target.etUserAddress = Utils.findRequiredViewAsType(source, R.id.et_user_address, "field 'etUserAddress'", EditText.class);
        target.lvCarSelect = Utils.findRequiredViewAsType(source, R.id.lv_car_select, "field 'lvCarSelect'", MyListView.class);
        target.llCarType = Utils.findRequiredViewAsType(source, R.id.ll_car_type, "field 'llCarType'", LinearLayout.class);
        // The payment choices use the project's ToggleRadioButton class, while the
        // factory-resource buttons further down use the platform RadioButton. Each activity field
        // must match the class requested here.
        target.radioButtonPayTwo = Utils.findRequiredViewAsType(source, R.id.radio_button_pay_two, "field 'radioButtonPayTwo'", ToggleRadioButton.class);
        target.radioButtonPayThree = Utils.findRequiredViewAsType(source, R.id.radio_button_pay_three, "field 'radioButtonPayThree'", ToggleRadioButton.class);
        target.radioGroupPay = Utils.findRequiredViewAsType(source, R.id.radio_group_pay, "field 'radioGroupPay'", RadioGroup.class);
        target.radioButtonPayCarOne = Utils.findRequiredViewAsType(source, R.id.radio_button_pay_car_one, "field 'radioButtonPayCarOne'", ToggleRadioButton.class);
        target.radioButtonPayCarTwo = Utils.findRequiredViewAsType(source, R.id.radio_button_pay_car_two, "field 'radioButtonPayCarTwo'", ToggleRadioButton.class);
        target.radioGroupPayCar = Utils.findRequiredViewAsType(source, R.id.radio_group_pay_car, "field 'radioGroupPayCar'", RadioGroup.class);
        target.radioButtonPayTicketOne = Utils.findRequiredViewAsType(source, R.id.radio_button_pay_ticket_one, "field 'radioButtonPayTicketOne'", ToggleRadioButton.class);
        target.radioButtonPayTicketTwo = Utils.findRequiredViewAsType(source, R.id.radio_button_pay_ticket_two, "field 'radioButtonPayTicketTwo'", ToggleRadioButton.class);
        target.radioGroupPayTicket = Utils.findRequiredViewAsType(source, R.id.radio_group_pay_ticket, "field 'radioGroupPayTicket'", RadioGroup.class);
        target.tvSpeak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tvSpeak'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.carIndexNumPrice = Utils.findRequiredViewAsType(source, R.id.car_index_num_price, "field 'carIndexNumPrice'", TextView.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
        // Both search triggers are fetched as LinearLayout even though their names suggest images,
        // so the layout ids must point at LinearLayout views.
        target.imgUserNameSearch = Utils.findRequiredViewAsType(source, R.id.img_user_name_search, "field 'imgUserNameSearch'", LinearLayout.class);
        target.imgUserPhoneSearch = Utils.findRequiredViewAsType(source, R.id.img_user_phone_search, "field 'imgUserPhoneSearch'", LinearLayout.class);
        target.tvPicture = Utils.findRequiredViewAsType(source, R.id.tv_picture, "field 'tvPicture'", ImageView.class);
        target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
        target.lvCar = Utils.findRequiredViewAsType(source, R.id.lv_car, "field 'lvCar'", ListViewForScrollView.class);
        target.documentNumberDelete = Utils.findRequiredViewAsType(source, R.id.document_number_delete, "field 'documentNumberDelete'", LinearLayout.class);
        target.userAddressDelete = Utils.findRequiredViewAsType(source, R.id.user_address_delete, "field 'userAddressDelete'", LinearLayout.class);
        target.etUserContractNumber = Utils.findRequiredViewAsType(source, R.id.et_user_contract_number, "field 'etUserContractNumber'", EditText.class);
        target.contractNumberDelete = Utils.findRequiredViewAsType(source, R.id.contract_number_delete, "field 'contractNumberDelete'", ImageView.class);
        target.etUserContractPrice = Utils.findRequiredViewAsType(source, R.id.et_user_contract_price, "field 'etUserContractPrice'", EditText.class);
        target.contractPriceDelete = Utils.findRequiredViewAsType(source, R.id.contract_price_delete, "field 'contractPriceDelete'", ImageView.class);
        target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
        target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
        target.tvDotBirth = Utils.findRequiredViewAsType(source, R.id.tv_dot_birth, "field 'tvDotBirth'", TextView.class);
        target.tvUserBirth = Utils.findRequiredViewAsType(source, R.id.tv_user_birth, "field 'tvUserBirth'", TextView.class);
        target.tvDotIndustry = Utils.findRequiredViewAsType(source, R.id.tv_dot_industry, "field 'tvDotIndustry'", TextView.class);
        target.tvUserIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_user_industry_type, "field 'tvUserIndustryType'", TextView.class);
        target.allDoneStatus = Utils.findRequiredViewAsType(source, R.id.all_done_status, "field 'allDoneStatus'", TextView.class);
        target.tvDotCity = Utils.findRequiredViewAsType(source, R.id.tv_dot_city, "field 'tvDotCity'", TextView.class);
        target.tvUserCity = Utils.findRequiredViewAsType(source, R.id.tv_user_city, "field 'tvUserCity'", TextView.class);
        target.rgFactoryResource = Utils.findRequiredViewAsType(source, R.id.rg_factory_resource, "field 'rgFactoryResource'", RadioGroup.class);
        target.rbtFactoryResYes = Utils.findRequiredViewAsType(source, R.id.rbt_factory_res_yes, "field 'rbtFactoryResYes'", RadioButton.class);
        target.rbtFactoryResNo = Utils.findRequiredViewAsType(source, R.id.rbt_factory_res_no, "field 'rbtFactoryResNo'", RadioButton.class);

        // findRequiredView does no cast, since only setOnClickListener is needed. The "method ..."
        // label names, in the error, the handler that could not be wired.
        layoutAllDoneStatus = Utils.findRequiredView(source, R.id.layout_all_done_status, "method 'allDoneMoreInfo'");
        // DebouncingOnClickListener drops a repeated click that arrives before it re-enables
        // itself, so a fast double tap triggers the handler once.
        layoutAllDoneStatus.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The click is forwarded through the captured activity, not through this.target,
                // so the handler runs even while this binding is being unbound.
                target.allDoneMoreInfo();
            }
        });
        // Wired the same way as the status layout; a missing iv_stock view makes the whole
        // constructor throw before any listener is attached to it.
        ivStock = Utils.findRequiredView(source, R.id.iv_stock, "method 'searchStock'");
        ivStock.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.searchStock();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleOrderAddActivity target = this.target;
        // Because target is cleared before the fields, a failure part way through unbind still
        // leaves the binding marked as unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field assigned in the constructor; activity code that reads them after
        // unbind gets null.
        target.tvLeft = null;
        target.tvTitle = null;
        target.etUserName = null;
        target.etUserPhone = null;
        target.reContact = null;
        target.tvUserDocumentType = null;
        target.llDocumentType = null;
        target.etUserDocumentNumber = null;
        target.etUserAddress = null;
        target.lvCarSelect = null;
        target.llCarType = null;
        target.radioButtonPayTwo = null;
        target.radioButtonPayThree = null;
        target.radioGroupPay = null;
        target.radioButtonPayCarOne = null;
        target.radioButtonPayCarTwo = null;
        target.radioGroupPayCar = null;
        target.radioButtonPayTicketOne = null;
        target.radioButtonPayTicketTwo = null;
        target.radioGroupPayTicket = null;
        target.tvSpeak = null;
        target.etRemark = null;
        target.carIndexNumPrice = null;
        target.llParent = null;
        target.imgUserNameSearch = null;
        target.imgUserPhoneSearch = null;
        target.tvPicture = null;
        target.llSave = null;
        target.lvCar = null;
        target.documentNumberDelete = null;
        target.userAddressDelete = null;
        target.etUserContractNumber = null;
        target.contractNumberDelete = null;
        target.etUserContractPrice = null;
        target.contractPriceDelete = null;
        target.gvPicture = null;
        target.llSubmit = null;
        target.tvDotBirth = null;
        target.tvUserBirth = null;
        target.tvDotIndustry = null;
        target.tvUserIndustryType = null;
        target.allDoneStatus = null;
        target.tvDotCity = null;
        target.tvUserCity = null;
        target.rgFactoryResource = null;
        target.rbtFactoryResYes = null;
        target.rbtFactoryResNo = null;

        // The listeners are removed before the references are dropped, because the views would
        // otherwise keep listeners that still call into the activity.
        layoutAllDoneStatus.setOnClickListener(null);
        layoutAllDoneStatus = null;
        ivStock.setOnClickListener(null);
        ivStock = null;
    }
}
