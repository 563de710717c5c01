/*
 * Binds the back text view and the list view of an InfoWaysSecondActivity to its fields by id,
 * using the window decor view as the default search root, and clears them on unbind.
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

public class InfoWaysSecondActivity_ViewBinding implements Unbinder {
  private InfoWaysSecondActivity target;

  @UiThread
  public InfoWaysSecondActivity_ViewBinding(InfoWaysSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoWaysSecondActivity_ViewBinding(InfoWaysSecondActivity target, View source) {
    this.target = target;

    // Both lookups are required, so a layout lacking either id fails during binding.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoWaysSecondActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.lv = null;
  }
}
