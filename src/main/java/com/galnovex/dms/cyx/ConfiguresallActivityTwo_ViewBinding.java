/*
 * Assigns the views with ids tv_left and recycle_view, found in a source view, to the activity's
 * fields. The one-argument constructor uses the activity window's decor view as the source. unbind
 * nulls those fields and the target, and a second unbind throws IllegalStateException.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ConfiguresallActivityTwo_ViewBinding implements Unbinder {
  private ConfiguresallActivityTwo target;

  @UiThread
  public ConfiguresallActivityTwo_ViewBinding(ConfiguresallActivityTwo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfiguresallActivityTwo_ViewBinding(ConfiguresallActivityTwo target, View source) {
    this.target = target;

    // Required lookups: each id must exist and have the given type; the quoted text names the
    // field in the error.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfiguresallActivityTwo target = this.target;
    // Target cleared first, so repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.recycleView = null;
  }
}
