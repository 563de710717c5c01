/*
 * Connects LikeCarTypeActivityTwo's back TextView and its RecyclerView to the views in its layout.
 * Both lookups are required and typed. The one-argument constructor searches from the window's
 * decor view. unbind nulls the stored target before clearing the fields, so a repeated call throws
 * IllegalStateException instead of running twice.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LikeCarTypeActivityTwo_ViewBinding implements Unbinder {
  private LikeCarTypeActivityTwo target;

  @UiThread
  public LikeCarTypeActivityTwo_ViewBinding(LikeCarTypeActivityTwo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikeCarTypeActivityTwo_ViewBinding(LikeCarTypeActivityTwo target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeCarTypeActivityTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.recycleView = null;
  }
}
