/*
 * Binds the dialog's annotated view fields to their layout views for ButterKnife, and clears them
 * again in unbind.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BeiQiOrderActivityDialog_ViewBinding implements Unbinder {
  private BeiQiOrderActivityDialog target;

  @UiThread
  public BeiQiOrderActivityDialog_ViewBinding(BeiQiOrderActivityDialog target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeiQiOrderActivityDialog_ViewBinding(BeiQiOrderActivityDialog target, View source) {
    this.target = target;

    // Each id must exist under source with the given type; the field name passed in is used only
    // in the error raised when it does not.
    target.reasonWx = Utils.findRequiredViewAsType(source, R.id.reason_wx, "field 'reasonWx'", ImageView.class);
    target.tvPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    target.tvUserCompany = Utils.findRequiredViewAsType(source, R.id.tv_user_company, "field 'tvUserCompany'", TextView.class);
    target.tvCome = Utils.findRequiredViewAsType(source, R.id.tv_come, "field 'tvCome'", TextView.class);
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
    target.tvCloseOrderBq = Utils.findRequiredViewAsType(source, R.id.tv_close_order_bq, "field 'tvCloseOrderBq'", TextView.class);
    target.rbtSaveAdd = Utils.findRequiredViewAsType(source, R.id.rbt_save_add, "field 'rbtSaveAdd'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_order_bq, "field 'mRootView'", LinearLayout.class);
    target.tvIdSign = Utils.findRequiredViewAsType(source, R.id.tv_id_sign, "field 'tvIdSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeiQiOrderActivityDialog target = this.target;
    // The target reference is cleared before the views are nulled, so a second unbind throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields bound in the constructor are nulled; the activity's other state is left
    // alone.
    target.reasonWx = null;
    target.tvPersonal = null;
    target.tvUserCompany = null;
    target.tvCome = null;
    target.etContactName = null;
    target.tvCloseOrderBq = null;
    target.rbtSaveAdd = null;
    target.mRootView = null;
    target.tvIdSign = null;
  }
}
