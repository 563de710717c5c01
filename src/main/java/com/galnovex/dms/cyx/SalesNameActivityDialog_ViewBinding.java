/*
 * Connects SalesNameActivityDialog's recycleView field to the recycle_view view, and unbind sets
 * it back to null. Calling unbind a second time throws IllegalStateException.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SalesNameActivityDialog_ViewBinding implements Unbinder {
  private SalesNameActivityDialog target;

  @UiThread
  public SalesNameActivityDialog_ViewBinding(SalesNameActivityDialog target) {
    // Uses the activity's window decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalesNameActivityDialog_ViewBinding(SalesNameActivityDialog target, View source) {
    this.target = target;

    // The quoted field name labels the error that is raised if the view is missing or has another
    // type.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesNameActivityDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field makes any later unbind fail at the check above.
    this.target = null;

    target.recycleView = null;
  }
}
