/*
 * Butter Knife binding for MoreMsgLogActivity: it looks up the result list, type label, cancel
 * button and search box under a root view and assigns them to the activity's fields, and unbind
 * sets them all back to null.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.widget.EditTextSearchView;

public class MoreMsgLogActivity_ViewBinding implements Unbinder {
  private MoreMsgLogActivity target;

  @UiThread
  public MoreMsgLogActivity_ViewBinding(MoreMsgLogActivity target) {
    // Defaults the root to the decor view, which only contains these views after the layout has
    // been inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreMsgLogActivity_ViewBinding(MoreMsgLogActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or has another view type. The field name in the
    // message identifies which one failed.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditTextSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreMsgLogActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references, so any code that touches these
    // views after unbind gets a NullPointerException.
    target.mRecyclerView = null;
    target.tv_type = null;
    target.tv_cancel = null;
    target.et_search = null;
  }
}
