/*
 * Connects each view field of an AddContactActivity to the view with the matching id in its
 * layout, and later clears those fields again. The constructor stores the activity in target and
 * assigns all twenty fields in one pass. unbind reads target, nulls it, then nulls the same
 * fields, so it must follow construction and may run only once. No click listeners are attached
 * here, so unbinding only drops view references.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddContactActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It becomes null once unbind has run, and that null is
     * how a second unbind is detected.
     */
    private AddContactActivity target;

    /**
     * Searches the window's decor view, so this only succeeds after the activity has set its
     * content view. Before that the ids are absent and the two-argument constructor throws.
     */
    @UiThread
    public AddContactActivity_ViewBinding(AddContactActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddContactActivity_ViewBinding(AddContactActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is not found under source or the view
        // is not of the given class. The quoted text names the field in that error, so it should
        // be renamed along with the field.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
        target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
        target.reContactType = Utils.findRequiredViewAsType(source, R.id.re_contact_type, "field 'reContactType'", RelativeLayout.class);
        target.reContactRelation = Utils.findRequiredViewAsType(source, R.id.re_contact_relation, "field 'reContactRelation'", RelativeLayout.class);
        // tvSpeak is looked up as an ImageView, so the activity's field must have a type that an
        // ImageView can be assigned to.
        target.tvSpeak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tvSpeak'", ImageView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.rbtSave = Utils.findRequiredViewAsType(source, R.id.rbt_save, "field 'rbtSave'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.rbtSexMale = Utils.findRequiredViewAsType(source, R.id.rbt_sex_male, "field 'rbtSexMale'", RadioButton.class);
        target.rbtFemale = Utils.findRequiredViewAsType(source, R.id.rbt_female, "field 'rbtFemale'", RadioButton.class);
        target.rbtSexNo = Utils.findRequiredViewAsType(source, R.id.rbt_sex_no, "field 'rbtSexNo'", RadioButton.class);
        target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
        target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
        target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.llIdcardType = Utils.findRequiredViewAsType(source, R.id.ll_idcard_type, "field 'llIdcardType'", LinearLayout.class);
        target.tvIdcardType = Utils.findRequiredViewAsType(source, R.id.tv_idcard_type, "field 'tvIdcardType'", TextView.class);
        target.tvIdcardNum = Utils.findRequiredViewAsType(source, R.id.tv_idcard_num, "field 'tvIdcardNum'", TextView.class);
    }

    /**
     * Overrides must call through to this method. Clearing this.target before the fields means a
     * repeated call hits the null check and throws rather than passing unnoticed.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddContactActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views of a layout being torn down.
        // Any of these fields read after this point is null.
        target.tvLeft = null;
        target.tvTitle = null;
        target.etContactName = null;
        target.etContactPhone = null;
        target.reContactType = null;
        target.reContactRelation = null;
        target.tvSpeak = null;
        target.etRemark = null;
        target.rbtSave = null;
        target.tvType = null;
        target.rbtSexMale = null;
        target.rbtFemale = null;
        target.rbtSexNo = null;
        target.rgSex = null;
        target.tvRelation = null;
        target.llCity = null;
        target.tvCity = null;
        target.llIdcardType = null;
        target.tvIdcardType = null;
        target.tvIdcardNum = null;
    }
}
