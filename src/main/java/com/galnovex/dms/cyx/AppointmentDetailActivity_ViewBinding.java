/*
 * Connects the activity's view fields to the layout. The constructors look up each id in the given
 * view, by default the window's decor view, and store the typed result on the activity; unbind
 * sets every one of those fields back to null. The single-argument constructor needs
 * setContentView to have run first, or the required lookups fail. A binding can be undone only
 * once, and a second unbind throws.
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

public class AppointmentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; null here marks a binding that has already been
   * cleared.
   */
  private AppointmentDetailActivity target;

  @UiThread
  public AppointmentDetailActivity_ViewBinding(AppointmentDetailActivity target) {
    // Delegates with the decor view, so every lookup searches the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentDetailActivity_ViewBinding(AppointmentDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field, taken from the description string, when the id
    // is missing from source or the view is not of the requested class.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    target.tvUserState = Utils.findRequiredViewAsType(source, R.id.tv_user_state, "field 'tvUserState'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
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
    target.tvComeYes = Utils.findRequiredViewAsType(source, R.id.tv_come_yes, "field 'tvComeYes'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvIm = Utils.findRequiredViewAsType(source, R.id.tv_im, "field 'tvIm'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.llIm = Utils.findRequiredViewAsType(source, R.id.ll_im, "field 'llIm'", LinearLayout.class);
    // lineTwo is declared as a plain View, so it is fetched without a type check.
    target.lineTwo = Utils.findRequiredView(source, R.id.line_two, "field 'lineTwo'");
    target.llActive = Utils.findRequiredViewAsType(source, R.id.ll_active, "field 'llActive'", LinearLayout.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    target.reCusInfo = Utils.findRequiredViewAsType(source, R.id.re_cus_info, "field 'reCusInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentDetailActivity target = this.target;
    // Guards against a second unbind; target is cleared before the fields so this object no longer
    // holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any use of these fields in the activity throws NullPointerException
    // until it is bound again.
    target.tvLeft = null;
    target.tvUserName = null;
    target.tvUserSex = null;
    target.tvUserState = null;
    target.name = null;
    target.tvPhone = null;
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
    target.tvComeYes = null;
    target.tvMsg = null;
    target.tvIm = null;
    target.tvCall = null;
    target.tvChange = null;
    target.llIm = null;
    target.lineTwo = null;
    target.llActive = null;
    target.tvUserLevel = null;
    target.reCusInfo = null;
  }
}
