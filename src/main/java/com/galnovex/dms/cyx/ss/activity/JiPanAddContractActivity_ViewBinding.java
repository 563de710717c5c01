/*
 * Finds seventeen views in the JiPanAddContractActivity layout by resource id and stores each one
 * in a field of the activity, then sets those fields back to null on unbind. The lookup starts
 * from the window's decor view, so the activity's content view must already be set when this
 * object is built. Each binding can be unbound only once, and the stored target shows whether it
 * is still live.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class JiPanAddContractActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; null after unbind, which marks the binding as cleared.
   */
  private JiPanAddContractActivity target;

  @UiThread
  public JiPanAddContractActivity_ViewBinding(JiPanAddContractActivity target) {
    // Uses the decor view as the search root, so any view in the window with a matching id can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiPanAddContractActivity_ViewBinding(JiPanAddContractActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if the id is missing from source or the view is
    // not of the given class. The quoted string only names the field in that message.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    target.reContactType = Utils.findRequiredViewAsType(source, R.id.re_contact_type, "field 'reContactType'", RelativeLayout.class);
    target.reContactRelation = Utils.findRequiredViewAsType(source, R.id.re_contact_relation, "field 'reContactRelation'", RelativeLayout.class);
    target.tvSpeak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tvSpeak'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // rbtSave is looked up as a TextView, so any TextView subclass with this id passes.
    target.rbtSave = Utils.findRequiredViewAsType(source, R.id.rbt_save, "field 'rbtSave'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rbtSexMale = Utils.findRequiredViewAsType(source, R.id.rbt_sex_male, "field 'rbtSexMale'", RadioButton.class);
    target.rbtFemale = Utils.findRequiredViewAsType(source, R.id.rbt_female, "field 'rbtFemale'", RadioButton.class);
    target.rbtSexNo = Utils.findRequiredViewAsType(source, R.id.rbt_sex_no, "field 'rbtSexNo'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    // Both ...Delete fields are bound as LinearLayout containers, not EditText.
    target.etContactNameDelete = Utils.findRequiredViewAsType(source, R.id.et_contact_name_delete, "field 'etContactNameDelete'", LinearLayout.class);
    target.etContactPhoneDelete = Utils.findRequiredViewAsType(source, R.id.et_contact_phone_delete, "field 'etContactPhoneDelete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiPanAddContractActivity target = this.target;
    // A second call fails here, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views, so these fields are usable only between
    // construction and unbind.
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
    target.etContactNameDelete = null;
    target.etContactPhoneDelete = null;
  }
}
