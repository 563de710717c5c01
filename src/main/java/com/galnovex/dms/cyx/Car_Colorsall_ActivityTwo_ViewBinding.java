/*
 * Connects Car_Colorsall_ActivityTwo's back text and list fields to their views and clears them
 * again. The one-argument constructor searches the activity window's decor view. unbind nulls both
 * fields and may run only once; a second call throws IllegalStateException.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Car_Colorsall_ActivityTwo_ViewBinding implements Unbinder {
  private Car_Colorsall_ActivityTwo target;

  @UiThread
  public Car_Colorsall_ActivityTwo_ViewBinding(Car_Colorsall_ActivityTwo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Car_Colorsall_ActivityTwo_ViewBinding(Car_Colorsall_ActivityTwo target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is absent under source
    // or the view has another type.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Car_Colorsall_ActivityTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.recycleView = null;
  }
}
