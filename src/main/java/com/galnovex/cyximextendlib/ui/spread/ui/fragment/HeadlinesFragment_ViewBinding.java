/*
 * Links HeadlinesFragment's list and refresh layout fields to views found by id in the inflated
 * layout, and nulls them on unbind.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.cyximextendlib.R;

public class HeadlinesFragment_ViewBinding implements Unbinder {
  private HeadlinesFragment target;

  @UiThread
  public HeadlinesFragment_ViewBinding(HeadlinesFragment target, View source) {
    this.target = target;

    // Throws with the field name when the id is absent or the view's type does not match.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadlinesFragment target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
