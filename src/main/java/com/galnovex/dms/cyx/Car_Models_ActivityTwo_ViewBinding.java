/*
 * Wires the two views of Car_Models_ActivityTwo, a text view and a recycler view, into its fields
 * and clears them again. The one-argument constructor searches the activity window's decor view,
 * while the two-argument one searches any root it is given. unbind may run only once, because the
 * first call clears target.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Car_Models_ActivityTwo_ViewBinding implements Unbinder {
  private Car_Models_ActivityTwo target;

  @UiThread
  public Car_Models_ActivityTwo_ViewBinding(Car_Models_ActivityTwo target) {
    // The decor view is the window's root, so setContentView must already have run or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Car_Models_ActivityTwo_ViewBinding(Car_Models_ActivityTwo target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Car_Models_ActivityTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.recycleView = null;
  }
}
