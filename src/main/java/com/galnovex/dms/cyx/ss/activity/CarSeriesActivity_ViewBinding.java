/*
 * Binds CarSeriesActivity's back text view and list to their layout views, and clears them again
 * on unbind.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class CarSeriesActivity_ViewBinding implements Unbinder {
  private CarSeriesActivity target;

  @UiThread
  public CarSeriesActivity_ViewBinding(CarSeriesActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarSeriesActivity_ViewBinding(CarSeriesActivity target, View source) {
    this.target = target;

    // The view must exist in the layout with the right type; the message names the field whose
    // lookup fails.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarSeriesActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so it is no longer held once unbinding
    // is done.
    this.target = null;

    target.tvLeft = null;
    target.recycleView = null;
  }
}
