/*
 * Assigns the four views of TestDriveCarInfoActivity by id, requiring each to exist with the
 * stated type, and clears them in unbind, which may run only once. The list is requested as a
 * plain ListView, so any ListView subclass with id list_view_wx satisfies it.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TestDriveCarInfoActivity_ViewBinding implements Unbinder {
  private TestDriveCarInfoActivity target;

  @UiThread
  public TestDriveCarInfoActivity_ViewBinding(TestDriveCarInfoActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestDriveCarInfoActivity_ViewBinding(TestDriveCarInfoActivity target, View source) {
    this.target = target;

    target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tvReasonTitle'", TextView.class);
    target.reasonWx = Utils.findRequiredViewAsType(source, R.id.reason_wx, "field 'reasonWx'", ImageView.class);
    target.listViewWx = Utils.findRequiredViewAsType(source, R.id.list_view_wx, "field 'listViewWx'", ListView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestDriveCarInfoActivity target = this.target;
    // A null target means unbind already ran; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReasonTitle = null;
    target.reasonWx = null;
    target.listViewWx = null;
    target.tvOk = null;
  }
}
