/*
 * ButterKnife binder for FlowTypeActivity. The constructor finds the list and back views by id
 * under the given root and stores them in the activity's fields, and unbind clears them again.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FlowTypeActivity_ViewBinding implements Unbinder {
  private FlowTypeActivity target;

  @UiThread
  public FlowTypeActivity_ViewBinding(FlowTypeActivity target) {
    // Binding through the decor view requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowTypeActivity_ViewBinding(FlowTypeActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowTypeActivity target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.recycleView = null;
    target.tvLeft = null;
  }
}
