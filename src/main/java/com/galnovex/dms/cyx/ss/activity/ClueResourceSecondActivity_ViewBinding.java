/*
 * Looks up the activity's tvLeft and lv views by id and stores them in its fields; unbind clears
 * both. findRequiredViewAsType throws when a view is missing or has the wrong type, and a second
 * unbind throws because target is already null.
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

public class ClueResourceSecondActivity_ViewBinding implements Unbinder {
  private ClueResourceSecondActivity target;

  @UiThread
  public ClueResourceSecondActivity_ViewBinding(ClueResourceSecondActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClueResourceSecondActivity_ViewBinding(ClueResourceSecondActivity target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClueResourceSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.lv = null;
  }
}
