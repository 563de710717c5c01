/*
 * Finds the four views of CustomerMainClueActivity by ID and stores them in its fields, then
 * clears them again on unbind. A view that is missing or of the wrong type makes the lookup throw
 * an error that names the field. Unbind works once, because it nulls the target and a second call
 * throws.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CustomerMainClueActivity_ViewBinding implements Unbinder {
  private CustomerMainClueActivity target;

  @UiThread
  public CustomerMainClueActivity_ViewBinding(CustomerMainClueActivity target) {
    // With no root given, the whole window is searched through its decor view, so binding must
    // happen after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerMainClueActivity_ViewBinding(CustomerMainClueActivity target, View source) {
    this.target = target;

    target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tvReasonTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.listViewWx = Utils.findRequiredViewAsType(source, R.id.list_view_wx, "field 'listViewWx'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerMainClueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the check above.
    this.target = null;

    target.tvReasonTitle = null;
    target.ivClose = null;
    target.tvOk = null;
    target.listViewWx = null;
  }
}
