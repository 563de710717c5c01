/*
 * Connects the seven annotated view fields of OrderManagerDialogActivity to views found by id, and
 * clears them again on unbind; ButterKnife.bind(this) in the activity reaches this class by its
 * name.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class OrderManagerDialogActivity_ViewBinding implements Unbinder {
  private OrderManagerDialogActivity target;

  @UiThread
  public OrderManagerDialogActivity_ViewBinding(OrderManagerDialogActivity target) {
    // Searches the window's decor view, so every id must exist in the content set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderManagerDialogActivity_ViewBinding(OrderManagerDialogActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type.
    target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tvReasonTitle'", TextView.class);
    target.reasonWx = Utils.findRequiredViewAsType(source, R.id.reason_wx, "field 'reasonWx'", ImageView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.llRejectRemark = Utils.findRequiredViewAsType(source, R.id.ll_reject_remark, "field 'llRejectRemark'", LinearLayout.class);
    target.tvAgreeRemark = Utils.findRequiredViewAsType(source, R.id.tv_agree_remark, "field 'tvAgreeRemark'", TextView.class);
    target.tvSpeak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tvSpeak'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManagerDialogActivity target = this.target;
    // A second unbind throws instead of clearing an activity whose bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so any later unbind call finds null.
    this.target = null;

    target.tvReasonTitle = null;
    target.reasonWx = null;
    target.etRemark = null;
    target.tvOk = null;
    target.llRejectRemark = null;
    target.tvAgreeRemark = null;
    target.tvSpeak = null;
  }
}
