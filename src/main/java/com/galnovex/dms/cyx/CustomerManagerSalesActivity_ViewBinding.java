/*
 * Copies each bound view of CustomerManagerSalesActivity from the layout into the activity's
 * fields by id, and on unbind drops the target and nulls those same fields.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CustomerManagerSalesActivity_ViewBinding implements Unbinder {
  private CustomerManagerSalesActivity target;

  @UiThread
  public CustomerManagerSalesActivity_ViewBinding(CustomerManagerSalesActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerManagerSalesActivity_ViewBinding(CustomerManagerSalesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type; the quoted text names
    // the field in that error.
    target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tvReasonTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.listViewWx = Utils.findRequiredViewAsType(source, R.id.list_view_wx, "field 'listViewWx'", RecyclerView.class);
    target.ckAll = Utils.findRequiredViewAsType(source, R.id.ck_all, "field 'ckAll'", CheckBox.class);
    target.tvAssignment = Utils.findRequiredViewAsType(source, R.id.tv_assignment, "field 'tvAssignment'", TextView.class);
    target.reCkAll = Utils.findRequiredViewAsType(source, R.id.re_ck_all, "field 'reCkAll'", RelativeLayout.class);
    target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerManagerSalesActivity target = this.target;
    // A second unbind fails here because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReasonTitle = null;
    target.ivClose = null;
    target.etSearch = null;
    target.listViewWx = null;
    target.ckAll = null;
    target.tvAssignment = null;
    target.reCkAll = null;
    target.llSelectAll = null;
  }
}
