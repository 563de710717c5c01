/*
 * Binds the five annotated views of DeterminedReasonActivity by resource id under a root view, and
 * unbind nulls them again; each binding object can be unbound only once.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.views.MyListView;

public class DeterminedReasonActivity_ViewBinding implements Unbinder {
  private DeterminedReasonActivity target;

  @UiThread
  public DeterminedReasonActivity_ViewBinding(DeterminedReasonActivity target) {
    // The decor view is the search root, so setContentView must run first, as onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeterminedReasonActivity_ViewBinding(DeterminedReasonActivity target, View source) {
    this.target = target;

    target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tvReasonTitle'", TextView.class);
    target.reasonWx = Utils.findRequiredViewAsType(source, R.id.reason_wx, "field 'reasonWx'", ImageView.class);
    // The view must be a MyListView, the custom class the activity declares; a view of another
    // type with this id fails the lookup.
    target.listViewWx = Utils.findRequiredViewAsType(source, R.id.list_view_wx, "field 'listViewWx'", MyListView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeterminedReasonActivity target = this.target;
    // Clearing this.target before the fields means a repeated call throws here rather than nulling
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReasonTitle = null;
    target.reasonWx = null;
    target.listViewWx = null;
    target.etRemark = null;
    target.tvOk = null;
  }
}
