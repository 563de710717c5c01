/*
 * Connects the @BindView fields of QianTaiNewCustomerActivity to their views by ID, and clears
 * them again on unbind. ButterKnife.bind(this) in the activity creates this class through the
 * one-argument constructor, which searches the whole window. Each lookup throws if its ID is
 * missing or the view has a different type, so layout edits must keep these IDs and types.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QianTaiNewCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and used there to clear the fields.
   */
  private QianTaiNewCustomerActivity target;

  @UiThread
  public QianTaiNewCustomerActivity_ViewBinding(QianTaiNewCustomerActivity target) {
    // The decor view is used as the root so that the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QianTaiNewCustomerActivity_ViewBinding(QianTaiNewCustomerActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message when the view is missing or has the
    // wrong type.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rbtSexMale = Utils.findRequiredViewAsType(source, R.id.rbt_sex_male, "field 'rbtSexMale'", RadioButton.class);
    target.rbtFemale = Utils.findRequiredViewAsType(source, R.id.rbt_female, "field 'rbtFemale'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvSaleName'", TextView.class);
    target.tvSaleSelect = Utils.findRequiredViewAsType(source, R.id.tv_sale_select, "field 'tvSaleSelect'", TextView.class);
    target.llSalesName = Utils.findRequiredViewAsType(source, R.id.ll_sales_name, "field 'llSalesName'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QianTaiNewCustomerActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind can be detected.
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.etUserName = null;
    target.etPhone = null;
    target.rbtSexMale = null;
    target.rbtFemale = null;
    target.rgSex = null;
    target.tvSaleName = null;
    target.tvSaleSelect = null;
    target.llSalesName = null;
    target.tvSave = null;
  }
}
