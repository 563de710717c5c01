/*
 * Finds by id the four views CompeteBrandActivity uses (the back text, the title text, the list
 * and the no-records layout) and assigns them to its fields; unbind sets them back to null. Each
 * lookup throws if its view is missing or has another type.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class CompeteBrandActivity_ViewBinding implements Unbinder {
  private CompeteBrandActivity target;

  @UiThread
  public CompeteBrandActivity_ViewBinding(CompeteBrandActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompeteBrandActivity_ViewBinding(CompeteBrandActivity target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewNoRecords = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'viewNoRecords'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompeteBrandActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.lv = null;
    target.tvTitle = null;
    target.viewNoRecords = null;
  }
}
