/*
 * Binds six view fields of a CommonLanguageAddActivity to views looked up by id in a source view,
 * and clears them again in unbind. The one-argument constructor searches the activity's window
 * decor view, so it only works once the activity's content view holds these ids. Each instance can
 * unbind once.
 */
package com.galnovex.cyximextendlib.ui.plugin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class CommonLanguageAddActivity_ViewBinding implements Unbinder {
  private CommonLanguageAddActivity target;

  @UiThread
  public CommonLanguageAddActivity_ViewBinding(CommonLanguageAddActivity target) {
    // The decor view is the root of the whole window, so every view in the activity's layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonLanguageAddActivity_ViewBinding(CommonLanguageAddActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted field
    // name appears in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitleTv'", TextView.class);
    target.tv_watch = Utils.findRequiredViewAsType(source, R.id.tv_watch, "field 'tv_watch'", TextView.class);
    target.etCommonAdd = Utils.findRequiredViewAsType(source, R.id.et_common_add, "field 'etCommonAdd'", EditText.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonLanguageAddActivity target = this.target;
    // Nulling the target first makes a second unbind throw instead of silently clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitleTv = null;
    target.tv_watch = null;
    target.etCommonAdd = null;
    target.btnCancel = null;
    target.btnSave = null;
  }
}
