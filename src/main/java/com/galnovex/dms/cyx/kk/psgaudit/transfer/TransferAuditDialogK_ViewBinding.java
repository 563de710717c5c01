/*
 * Connects each view field of TransferAuditDialogK to the view with the matching id, and releases
 * those fields again. The one-argument constructor searches the activity window's decor view; the
 * two-argument one searches any given root. Each lookup uses findRequiredViewAsType, which throws
 * if the id is absent or the view has another type. unbind nulls every bound field and may run
 * only once.
 */
package com.galnovex.dms.cyx.kk.psgaudit.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class TransferAuditDialogK_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as cleared.
   */
  private TransferAuditDialogK target;

  @UiThread
  public TransferAuditDialogK_ViewBinding(TransferAuditDialogK target) {
    // Searching from the decor view finds ids anywhere in the window, so this works only after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferAuditDialogK_ViewBinding(TransferAuditDialogK target, View source) {
    this.target = target;

    // The quoted field name is what the error reports when this id is missing or the view's type
    // does not match.
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.etTransferReason = Utils.findRequiredViewAsType(source, R.id.etTransferReason, "field 'etTransferReason'", EditText.class);
    target.rbtYes = Utils.findRequiredViewAsType(source, R.id.rbt_yes, "field 'rbtYes'", TextView.class);
    target.rbtNo = Utils.findRequiredViewAsType(source, R.id.rbt_no, "field 'rbtNo'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'phone'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'name'", TextView.class);
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvSaleName'", TextView.class);
    target.tvReasonDetail = Utils.findRequiredViewAsType(source, R.id.tv_reason_detail, "field 'tvReasonDetail'", TextView.class);
    target.llSalesName = Utils.findRequiredViewAsType(source, R.id.ll_sales_name, "field 'llSalesName'", RelativeLayout.class);
    target.layoutReason = Utils.findRequiredViewAsType(source, R.id.layoutReason, "field 'layoutReason'", RelativeLayout.class);
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'linearLayout1'", LinearLayout.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferAuditDialogK target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeated call be detected.
    this.target = null;

    // Nulling every field drops the activity's references to its views, so they are no longer
    // reachable through these fields.
    target.tvClose = null;
    target.etTransferReason = null;
    target.rbtYes = null;
    target.rbtNo = null;
    target.tvTitle = null;
    target.phone = null;
    target.name = null;
    target.tvSaleName = null;
    target.tvReasonDetail = null;
    target.llSalesName = null;
    target.layoutReason = null;
    target.linearLayout1 = null;
    target.linearLayout2 = null;
  }
}
