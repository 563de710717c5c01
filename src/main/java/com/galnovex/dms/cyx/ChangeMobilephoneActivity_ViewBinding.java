/*
 * Connects ChangeMobilephoneActivity's four annotated TextView fields to views in its window, and
 * clears them again on unbind.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChangeMobilephoneActivity_ViewBinding implements Unbinder {
  private ChangeMobilephoneActivity target;

  @UiThread
  public ChangeMobilephoneActivity_ViewBinding(ChangeMobilephoneActivity target) {
    // The one-argument form searches the activity's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMobilephoneActivity_ViewBinding(ChangeMobilephoneActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, and the quoted field
    // name appears in that error.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMobilephoneActivity target = this.target;
    // A second unbind() fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvMobile = null;
    target.btnSave = null;

  }

}
