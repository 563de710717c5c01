/*
 * Butter Knife binding for MessageSearchActivity: the constructor finds the search view under a
 * root view and stores it on the activity, and unbind clears that reference again.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.searchview.SearchViewList;

public class MessageSearchActivity_ViewBinding implements Unbinder {
  private MessageSearchActivity target;

  @UiThread
  public MessageSearchActivity_ViewBinding(MessageSearchActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSearchActivity_ViewBinding(MessageSearchActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists or if it is not a SearchViewList, and names the field
    // in the message.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchViewList.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSearchActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
  }
}
