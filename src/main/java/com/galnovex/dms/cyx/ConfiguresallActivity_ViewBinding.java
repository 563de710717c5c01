/*
 * Assigns the views with ids tv_left, recycle_view and tv_anyway, found in a source view, to the
 * activity's fields. The one-argument constructor takes the source from the activity window's
 * decor view. unbind sets those fields and the stored target to null, and throws
 * IllegalStateException if called a second time.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConfiguresallActivity_ViewBinding implements Unbinder {
  private ConfiguresallActivity target;

  @UiThread
  public ConfiguresallActivity_ViewBinding(ConfiguresallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfiguresallActivity_ViewBinding(ConfiguresallActivity target, View source) {
    this.target = target;

    // Each lookup is required, so the layout must hold every id with the stated type; the quoted
    // text names the field in the error.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tv_anyway = Utils.findRequiredViewAsType(source, R.id.tv_anyway, "field 'tv_anyway'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfiguresallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind call fail at the check above.
    this.target = null;

    target.tvLeft = null;
    target.recycleView = null;
    target.tv_anyway = null;
  }
}
