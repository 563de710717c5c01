/*
 * Binds each annotated view field of AddCustomerActivityK to the layout view with the same id and
 * clears those fields again on unbind. ButterKnife.bind in the activity finds this class by its
 * name and calls the one-argument constructor, which searches from the window's decor view.
 * Utils.findRequiredViewAsType fails when a view is missing or has the wrong type, and the quoted
 * field name is used in that error message. unbind nulls the target reference first, so a second
 * call throws IllegalStateException instead of running again.
 */
package com.galnovex.dms.cyx.kk.passenger;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class AddCustomerActivityK_ViewBinding implements Unbinder {
  private AddCustomerActivityK target;

  @UiThread
  public AddCustomerActivityK_ViewBinding(AddCustomerActivityK target) {
    // Uses the decor view as the search root, so every id must be inside the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCustomerActivityK_ViewBinding(AddCustomerActivityK target, View source) {
    this.target = target;

    // These lookups assume setContentView has already run, which onCreate does before calling
    // ButterKnife.bind.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMinusMan = Utils.findRequiredViewAsType(source, R.id.tv_minus_man, "field 'tvMinusMan'", TextView.class);
    target.tvAddMan = Utils.findRequiredViewAsType(source, R.id.tv_add_man, "field 'tvAddMan'", TextView.class);
    target.etNumMan = Utils.findRequiredViewAsType(source, R.id.et_num_man, "field 'etNumMan'", EditText.class);
    target.tvMinusWoman = Utils.findRequiredViewAsType(source, R.id.tv_minus_woman, "field 'tvMinusWoman'", TextView.class);
    target.tvAddWoman = Utils.findRequiredViewAsType(source, R.id.tv_add_woman, "field 'tvAddWoman'", TextView.class);
    target.etNumWoman = Utils.findRequiredViewAsType(source, R.id.et_num_woman, "field 'etNumWoman'", EditText.class);
    target.tvMinusChild = Utils.findRequiredViewAsType(source, R.id.tv_minus_child, "field 'tvMinusChild'", TextView.class);
    target.tvAddChild = Utils.findRequiredViewAsType(source, R.id.tv_add_child, "field 'tvAddChild'", TextView.class);
    target.etNumChild = Utils.findRequiredViewAsType(source, R.id.et_num_child, "field 'etNumChild'", EditText.class);
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvSaleName'", TextView.class);
    target.tvSpeak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tvSpeak'", ImageView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rbtSave = Utils.findRequiredViewAsType(source, R.id.rbt_save, "field 'rbtSave'", TextView.class);
    target.ll_time_select = Utils.findRequiredViewAsType(source, R.id.ll_time_select, "field 'll_time_select'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ll_sales_name = Utils.findRequiredViewAsType(source, R.id.ll_sales_name, "field 'll_sales_name'", RelativeLayout.class);
    target.reInshopTimeLayout = Utils.findRequiredViewAsType(source, R.id.re_inshop_time_layout, "field 'reInshopTimeLayout'", RelativeLayout.class);
    target.tvLeaveTime = Utils.findRequiredViewAsType(source, R.id.tv_leave_time, "field 'tvLeaveTime'", TextView.class);
    target.reLeaveTimeLayout = Utils.findRequiredViewAsType(source, R.id.re_leave_time_layout, "field 'reLeaveTimeLayout'", RelativeLayout.class);
    target.reservation = Utils.findRequiredViewAsType(source, R.id.reservation, "field 'reservation'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCustomerActivityK target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above catches any repeated call.
    this.target = null;

    // Dropping the view references lets the views be released even while the activity object is
    // still held elsewhere.
    target.tvLeft = null;
    target.tvTime = null;
    target.tvMinusMan = null;
    target.tvAddMan = null;
    target.etNumMan = null;
    target.tvMinusWoman = null;
    target.tvAddWoman = null;
    target.etNumWoman = null;
    target.tvMinusChild = null;
    target.tvAddChild = null;
    target.etNumChild = null;
    target.tvSaleName = null;
    target.tvSpeak = null;
    target.etRemark = null;
    target.rbtSave = null;
    target.ll_time_select = null;
    target.tvNum = null;
    target.ll_sales_name = null;
    target.reInshopTimeLayout = null;
    target.tvLeaveTime = null;
    target.reLeaveTimeLayout = null;
    target.reservation = null;
    target.etUserName = null;
    target.etPhone = null;
  }
}
