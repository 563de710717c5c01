/*
 * Connects ChangeWechatActivity's six annotated TextView fields to views found under its window,
 * and on unbind clears all six so the activity no longer holds them.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChangeWechatActivity_ViewBinding implements Unbinder {
  private ChangeWechatActivity target;

  @UiThread
  public ChangeWechatActivity_ViewBinding(ChangeWechatActivity target) {
    // The one-argument form searches the activity's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeWechatActivity_ViewBinding(ChangeWechatActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, and the field name
    // appears in the error message.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", TextView.class);
    target.btnRemove = Utils.findRequiredViewAsType(source, R.id.btn_remove, "field 'btnRemove'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeWechatActivity target = this.target;
    // unbind() works only once, because the first call nulls target and any repeat call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to these views.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvMobile = null;
    target.btnSave = null;
    target.btnRemove = null;
    target.tvTips = null;

  }

}
