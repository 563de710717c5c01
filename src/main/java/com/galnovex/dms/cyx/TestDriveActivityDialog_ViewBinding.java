/*
 * Assigns TestDriveActivityDialog's list and back views by id, and nulls them again on unbind.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TestDriveActivityDialog_ViewBinding implements Unbinder {
  private TestDriveActivityDialog target;

  @UiThread
  public TestDriveActivityDialog_ViewBinding(TestDriveActivityDialog target) {
    // Searches the whole window through its decor view, so any id in the content layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestDriveActivityDialog_ViewBinding(TestDriveActivityDialog target, View source) {
    this.target = target;

    // Throws if either view is missing or has another class; the quoted text names the field in
    // the error.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestDriveActivityDialog target = this.target;
    // After the first unbind target is null, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.recycleView = null;
  }
}
