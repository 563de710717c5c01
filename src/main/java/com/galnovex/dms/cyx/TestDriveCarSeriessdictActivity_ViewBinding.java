/*
 * Looks up the activity's header text view and list by id, assigns them into its fields, and later
 * clears them again. The one-argument constructor searches the window's decor view, and unbind
 * nulls the fields and throws if called a second time.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TestDriveCarSeriessdictActivity_ViewBinding implements Unbinder {
  private TestDriveCarSeriessdictActivity target;

  @UiThread
  public TestDriveCarSeriessdictActivity_ViewBinding(TestDriveCarSeriessdictActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestDriveCarSeriessdictActivity_ViewBinding(TestDriveCarSeriessdictActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found, and the field name given here goes
    // into its error message.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestDriveCarSeriessdictActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails the check above.
    this.target = null;

    target.tvLeft = null;
    target.recycleView = null;
  }
}
