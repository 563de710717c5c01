/*
 * ButterKnife binding for ToChangeMobilephoneActivity. The constructor looks up each of the
 * activity's eight bound views by id in the source view and assigns it to the matching field.
 * unbind sets those fields and this binding's own target to null. Calling unbind a second time
 * throws, because target is already null.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.utils.CountDownView;

public class ToChangeMobilephoneActivity_ViewBinding implements Unbinder {
  private ToChangeMobilephoneActivity target;

  @UiThread
  public ToChangeMobilephoneActivity_ViewBinding(ToChangeMobilephoneActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole content view set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToChangeMobilephoneActivity_ViewBinding(ToChangeMobilephoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is absent or the view is
    // of a different type.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etActivityLoginUsernameInput = Utils.findRequiredViewAsType(source, R.id.et_activity_login_username_input, "field 'etActivityLoginUsernameInput'", EditText.class);
    target.mSignAwardTimeLayout = Utils.findRequiredViewAsType(source, R.id.mSignAward_timeLayout, "field 'mSignAwardTimeLayout'", TextView.class);
    target.tvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", CountDownView.class);
    target.etActivityLoginPasswordInput = Utils.findRequiredViewAsType(source, R.id.et_activity_login_password_input, "field 'etActivityLoginPasswordInput'", EditText.class);
    target.btnActivityLoginLogin = Utils.findRequiredViewAsType(source, R.id.btn_activity_login_login, "field 'btnActivityLoginLogin'", TextView.class);
    target.tvFindTips = Utils.findRequiredViewAsType(source, R.id.tv_find_tips, "field 'tvFindTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToChangeMobilephoneActivity target = this.target;
    // A null target means unbind already ran, so a second call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later call fails the check above.
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.etActivityLoginUsernameInput = null;
    target.mSignAwardTimeLayout = null;
    target.tvGetVerifyCode = null;
    target.etActivityLoginPasswordInput = null;
    target.btnActivityLoginLogin = null;
    target.tvFindTips = null;
  }
}
