/*
 * Connects SalesNameActivity's tvLeft and recycleView fields to the tv_left and recycle_view
 * views, and unbind sets both back to null. A second unbind throws IllegalStateException.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SalesNameActivity_ViewBinding implements Unbinder {
  private SalesNameActivity target;

  @UiThread
  public SalesNameActivity_ViewBinding(SalesNameActivity target) {
    // Uses the window's decor view as the root for both lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesNameActivity_ViewBinding(SalesNameActivity target, View source) {
    this.target = target;

    // Both views are required lookups, so a layout lacking either id fails here.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind is caught by the check above.
    this.target = null;

    target.tvLeft = null;
    target.recycleView = null;
  }
}
