/*
 * Connects the reasonWx ImageView and the recycleView ListView of OrderManagerCheckDialogActivity
 * by id, and sets them to null again in unbind. A missing id or a wrong view type makes
 * findRequiredViewAsType throw.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class OrderManagerCheckDialogActivity_ViewBinding implements Unbinder {
  private OrderManagerCheckDialogActivity target;

  @UiThread
  public OrderManagerCheckDialogActivity_ViewBinding(OrderManagerCheckDialogActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderManagerCheckDialogActivity_ViewBinding(OrderManagerCheckDialogActivity target,
      View source) {
    this.target = target;

    target.reasonWx = Utils.findRequiredViewAsType(source, R.id.reason_wx, "field 'reasonWx'", ImageView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManagerCheckDialogActivity target = this.target;
    // Unbinding twice throws an exception, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonWx = null;
    target.recycleView = null;
  }
}
