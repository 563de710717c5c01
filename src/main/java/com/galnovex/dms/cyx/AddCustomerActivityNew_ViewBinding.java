/*
 * Fills the twenty-four view fields of an AddCustomerActivityNew from its layout by id, and clears
 * them again on unbind. Construction and unbind work as a strict pair around the target field: the
 * constructor sets it and assigns every view, and unbind takes it back, nulls it, and then nulls
 * exactly the fields that were assigned. No listeners are registered, so the activity attaches its
 * own handlers to these views. A view that is missing, or of a different class than the field
 * expects, stops construction with an exception.
 */
package com.galnovex.dms.cyx;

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
import butterknife.internal.Utils;

public class AddCustomerActivityNew_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. The null after unbind is what makes a second unbind
     * throw.
     */
    private AddCustomerActivityNew target;

    /**
     * Binds against the whole window through its decor view, so it must be called after the
     * content view is set or every required lookup fails.
     */
    @UiThread
    public AddCustomerActivityNew_ViewBinding(AddCustomerActivityNew target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType call both finds the view and checks its class, throwing
     * IllegalStateException with the quoted field text on a missing id or a wrong type.
     */
    @UiThread
    public AddCustomerActivityNew_ViewBinding(AddCustomerActivityNew target, View source) {
        this.target = target;

        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTimeSelect = Utils.findRequiredViewAsType(source, R.id.tv_time_select, "field 'tvTimeSelect'", TextView.class);
        target.tvMinus = Utils.findRequiredViewAsType(source, R.id.tv_minus, "field 'tvMinus'", TextView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvSaleName'", TextView.class);
        target.tvSaleSelect = Utils.findRequiredViewAsType(source, R.id.tv_sale_select, "field 'tvSaleSelect'", TextView.class);
        // Unlike the other activities' bindings, tvSpeak is a TextView here. The field type in
        // this activity must match, or the cast check throws.
        target.tvSpeak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tvSpeak'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.rbtInvalid = Utils.findRequiredViewAsType(source, R.id.rbt_invalid, "field 'rbtInvalid'", TextView.class);
        target.rbtSave = Utils.findRequiredViewAsType(source, R.id.rbt_save, "field 'rbtSave'", TextView.class);
        target.rbtSaveAdd = Utils.findRequiredViewAsType(source, R.id.rbt_save_add, "field 'rbtSaveAdd'", TextView.class);
        // rbg is bound as a plain LinearLayout, not a RadioGroup. Only rgSex below is typed as a
        // RadioGroup.
        target.rbg = Utils.findRequiredViewAsType(source, R.id.rbg, "field 'rbg'", LinearLayout.class);
        target.ll_time_select = Utils.findRequiredViewAsType(source, R.id.ll_time_select, "field 'll_time_select'", LinearLayout.class);
        target.rbtSexNo = Utils.findRequiredViewAsType(source, R.id.rbt_sex_no, "field 'rbtSexNo'", RadioButton.class);
        target.rbtSexMale = Utils.findRequiredViewAsType(source, R.id.rbt_sex_male, "field 'rbtSexMale'", RadioButton.class);
        target.rbtFemale = Utils.findRequiredViewAsType(source, R.id.rbt_female, "field 'rbtFemale'", RadioButton.class);
        target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
        target.ll_sales_name = Utils.findRequiredViewAsType(source, R.id.ll_sales_name, "field 'll_sales_name'", LinearLayout.class);
        // The two search controls are ImageViews despite their ed prefix, so code that reads them
        // as text fields would not compile against these types.
        target.edUserNameSearch = Utils.findRequiredViewAsType(source, R.id.ed_user_name_search, "field 'edUserNameSearch'", ImageView.class);
        target.edUserPhoneSearch = Utils.findRequiredViewAsType(source, R.id.ed_user_phone_search, "field 'edUserPhoneSearch'", ImageView.class);
    }

    /**
     * Overrides must call through to this method. this.target is cleared first, so calling unbind
     * twice throws instead of nulling an already cleared activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddCustomerActivityNew target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the activity no longer references
        // views of a discarded layout. Adding a binding above requires a matching line here.
        target.tvLeft = null;
        target.tvTime = null;
        target.tvTimeSelect = null;
        target.tvMinus = null;
        target.tvAdd = null;
        target.etUserName = null;
        target.etPhone = null;
        target.tvSaleName = null;
        target.tvSaleSelect = null;
        target.tvSpeak = null;
        target.etRemark = null;
        target.rbtInvalid = null;
        target.rbtSave = null;
        target.rbtSaveAdd = null;
        target.rbg = null;
        target.ll_time_select = null;
        target.rbtSexNo = null;
        target.rbtSexMale = null;
        target.rbtFemale = null;
        target.rgSex = null;
        target.etNum = null;
        target.ll_sales_name = null;
        target.edUserNameSearch = null;
        target.edUserPhoneSearch = null;
    }
}
