/*
 * Finds the five views TestDriveCancelReasonActivity uses by id and assigns them to its fields,
 * requiring each to exist with the stated type, and unbind clears them once. The list is requested
 * as MyListView, so list_view_wx in the layout must be that class.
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

public class TestDriveCancelReasonActivity_ViewBinding implements Unbinder {
  private TestDriveCancelReasonActivity target;

  @UiThread
  public TestDriveCancelReasonActivity_ViewBinding(TestDriveCancelReasonActivity target) {
    // Defaults the search root to the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestDriveCancelReasonActivity_ViewBinding(TestDriveCancelReasonActivity target,
      View source) {
    this.target = target;

    target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tvReasonTitle'", TextView.class);
    target.reasonWx = Utils.findRequiredViewAsType(source, R.id.reason_wx, "field 'reasonWx'", ImageView.class);
    target.listViewWx = Utils.findRequiredViewAsType(source, R.id.list_view_wx, "field 'listViewWx'", MyListView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestDriveCancelReasonActivity target = this.target;
    // A null target means unbind already ran; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReasonTitle = null;
    target.reasonWx = null;
    target.listViewWx = null;
    target.tvOk = null;
    target.etRemark = null;
  }
}
