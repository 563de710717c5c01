/*
 * Binding for BussinessCardEditInfoActivity: it finds five required views (toolbar, title, right
 * action text, divider line, input field) in a source view, assigns them to the activity's fields
 * and nulls them in unbind(). Construction must follow content-view inflation, and unbind() may
 * run only once.
 */
package com.galnovex.cyximextendlib.ui.card.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class BussinessCardEditInfoActivity_ViewBinding implements Unbinder {
  private BussinessCardEditInfoActivity target;

  @UiThread
  public BussinessCardEditInfoActivity_ViewBinding(BussinessCardEditInfoActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BussinessCardEditInfoActivity_ViewBinding(BussinessCardEditInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view's class does not match.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mRightTv'", TextView.class);
    target.mToolbarLine = Utils.findRequiredView(source, R.id.v_toolbar_line, "field 'mToolbarLine'");
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BussinessCardEditInfoActivity target = this.target;
    // Calling unbind() twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitleTv = null;
    target.mRightTv = null;
    target.mToolbarLine = null;
    target.etInput = null;
  }
}
