/*
 * Binds Car_Colorsall_Activity's back text, list and tv_anyway fields to views found under a
 * source view, by default the window's decor view, and clears all three on unbind.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Car_Colorsall_Activity_ViewBinding implements Unbinder {
  private Car_Colorsall_Activity target;

  @UiThread
  public Car_Colorsall_Activity_ViewBinding(Car_Colorsall_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Car_Colorsall_Activity_ViewBinding(Car_Colorsall_Activity target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // tv_anyway is required like the other two views, so a layout without that id fails at bind
    // time rather than later.
    target.tv_anyway = Utils.findRequiredViewAsType(source, R.id.tv_anyway, "field 'tv_anyway'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Car_Colorsall_Activity target = this.target;
    // Clearing target before the fields makes unbind one-shot: a repeated call finds null and
    // throws instead of silently nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.recycleView = null;
    target.tv_anyway = null;
  }
}
