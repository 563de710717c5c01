/*
 * Binds the back text view and the list view of an InfoWaysActivity to its fields by id, searching
 * the window decor view unless another root is given, and nulls them on unbind.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class InfoWaysActivity_ViewBinding implements Unbinder {
  private InfoWaysActivity target;

  @UiThread
  public InfoWaysActivity_ViewBinding(InfoWaysActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoWaysActivity_ViewBinding(InfoWaysActivity target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoWaysActivity target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.lv = null;
  }
}
