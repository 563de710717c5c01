/*
 * Wires the views of ChangeAppointmentActivity into its package-visible fields and clears them
 * again. One constructor searches the window's decor view and the other any root it is given; both
 * fill the same fields. unbind nulls every field it set, and it may run only once because the
 * first call clears target.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChangeAppointmentActivity_ViewBinding implements Unbinder {
  private ChangeAppointmentActivity target;

  @UiThread
  public ChangeAppointmentActivity_ViewBinding(ChangeAppointmentActivity target) {
    // The decor view is the window's root, so every lookup covers the whole layout. setContentView
    // must already have run, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeAppointmentActivity_ViewBinding(ChangeAppointmentActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. The quoted field name
    // goes into the error when the id is missing or has another type, so a layout without any of
    // these ids fails at bind time instead of later.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    target.tvUserState = Utils.findRequiredViewAsType(source, R.id.tv_user_state, "field 'tvUserState'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvIm = Utils.findRequiredViewAsType(source, R.id.tv_im, "field 'tvIm'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    target.llIm = Utils.findRequiredViewAsType(source, R.id.ll_im, "field 'llIm'", LinearLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvBuildTime = Utils.findRequiredViewAsType(source, R.id.tv_build_time, "field 'tvBuildTime'", TextView.class);
    target.llBuildTime = Utils.findRequiredViewAsType(source, R.id.ll_build_time, "field 'llBuildTime'", LinearLayout.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.llSale = Utils.findRequiredViewAsType(source, R.id.ll_sale, "field 'llSale'", LinearLayout.class);
    target.tvComeTime = Utils.findRequiredViewAsType(source, R.id.tv_come_time, "field 'tvComeTime'", TextView.class);
    target.llComeTime = Utils.findRequiredViewAsType(source, R.id.ll_come_time, "field 'llComeTime'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvDrive = Utils.findRequiredViewAsType(source, R.id.tv_drive, "field 'tvDrive'", TextView.class);
    target.llDrive = Utils.findRequiredViewAsType(source, R.id.ll_drive, "field 'llDrive'", LinearLayout.class);
    target.tvComeNo = Utils.findRequiredViewAsType(source, R.id.tv_come_no, "field 'tvComeNo'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    // lineTwo is declared as a plain View, so it is looked up without a cast.
    target.lineTwo = Utils.findRequiredView(source, R.id.line_two, "field 'lineTwo'");
    target.tvComeYes = Utils.findRequiredViewAsType(source, R.id.tv_come_yes, "field 'tvComeYes'", TextView.class);
    target.reDrive = Utils.findRequiredViewAsType(source, R.id.re_drive, "field 'reDrive'", RelativeLayout.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAppointmentActivity target = this.target;
    // A second unbind throws instead of quietly touching an activity that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    // Nulling every field drops the activity's references to the view tree. Code that reads these
    // fields after unbind gets null.
    target.tvLeft = null;
    target.tvUserName = null;
    target.tvUserSex = null;
    target.tvUserState = null;
    target.name = null;
    target.tvPhone = null;
    target.tvMsg = null;
    target.tvIm = null;
    target.tvCall = null;
    target.llIm = null;
    target.tvEdit = null;
    target.tvBuildTime = null;
    target.llBuildTime = null;
    target.tvSale = null;
    target.llSale = null;
    target.tvComeTime = null;
    target.llComeTime = null;
    target.tvType = null;
    target.llType = null;
    target.tvDrive = null;
    target.llDrive = null;
    target.tvComeNo = null;
    target.tvChange = null;
    target.lineTwo = null;
    target.tvComeYes = null;
    target.reDrive = null;
    target.tvUserLevel = null;
  }
}
