/*
 * ButterKnife binder for FindThePassWordToWriteActivity. It resolves the five annotated views by
 * id under a root view, assigns them to the activity's fields, and clears those fields again on
 * unbind.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FindThePassWordToWriteActivity_ViewBinding implements Unbinder {
  private FindThePassWordToWriteActivity target;

  @UiThread
  public FindThePassWordToWriteActivity_ViewBinding(FindThePassWordToWriteActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindThePassWordToWriteActivity_ViewBinding(FindThePassWordToWriteActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is missing or of
    // another view type, so a layout change that drops one of these ids fails at bind time.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etActivityLoginUsernameInput = Utils.findRequiredViewAsType(source, R.id.et_activity_login_username_input, "field 'etActivityLoginUsernameInput'", EditText.class);
    target.etActivityLoginPasswordInput = Utils.findRequiredViewAsType(source, R.id.et_activity_login_password_input, "field 'etActivityLoginPasswordInput'", EditText.class);
    target.btnActivityLoginLogin = Utils.findRequiredViewAsType(source, R.id.btn_activity_login_login, "field 'btnActivityLoginLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindThePassWordToWriteActivity target = this.target;
    // A second unbind call throws instead of doing nothing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvLeft = null;
    target.tvTitle = null;
    target.etActivityLoginUsernameInput = null;
    target.etActivityLoginPasswordInput = null;
    target.btnActivityLoginLogin = null;
  }
}
