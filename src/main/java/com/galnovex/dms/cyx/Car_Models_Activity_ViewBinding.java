/*
 * Wires three views of Car_Models_Activity into its fields: two text views and a recycler view.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any root it is given. unbind clears the fields and may run only once.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Car_Models_Activity_ViewBinding implements Unbinder {
  private Car_Models_Activity target;

  @UiThread
  public Car_Models_Activity_ViewBinding(Car_Models_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Car_Models_Activity_ViewBinding(Car_Models_Activity target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // Each required lookup finds the id under source and casts it to the given class. The quoted
    // field name appears in the error when the id is missing.
    target.tv_anyway = Utils.findRequiredViewAsType(source, R.id.tv_anyway, "field 'tv_anyway'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Car_Models_Activity target = this.target;
    // A second unbind throws here instead of writing to an activity that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.recycleView = null;
    target.tv_anyway = null;
  }
}
