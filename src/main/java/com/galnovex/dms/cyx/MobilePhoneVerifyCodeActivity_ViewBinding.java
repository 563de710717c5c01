/*
 * Binds twenty-one view fields of MobilePhoneVerifyCodeActivity to their ids and nulls the same
 * fields in unbind. The constructor without a root searches the window's decor view, while the
 * two-argument constructor accepts any view that contains the layout. Every lookup is required, so
 * a missing id stops the binding with an IllegalStateException instead of leaving a null field.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.utils.CountDownView;

/**
 * Held only between construction and unbind; a null value marks the binding as already cleared.
 */
public class MobilePhoneVerifyCodeActivity_ViewBinding implements Unbinder {
  private MobilePhoneVerifyCodeActivity target;

  @UiThread
  public MobilePhoneVerifyCodeActivity_ViewBinding(MobilePhoneVerifyCodeActivity target) {
    // Delegates to the two-argument constructor with the decor view, so the activity's content
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobilePhoneVerifyCodeActivity_ViewBinding(MobilePhoneVerifyCodeActivity target,
      View source) {
    this.target = target;

    // The third argument of each lookup is only the field description used in the exception
    // message when the view is missing or cannot be cast to the given class.
    target.tvLoginMobile = Utils.findRequiredViewAsType(source, R.id.tv_login_mobile, "field 'tvLoginMobile'", TextView.class);
    target.ivActivityLoginUsernameTips = Utils.findRequiredViewAsType(source, R.id.iv_activity_login_username_tips, "field 'ivActivityLoginUsernameTips'", ImageView.class);
    target.etActivityLoginUsernameInput = Utils.findRequiredViewAsType(source, R.id.et_activity_login_username_input, "field 'etActivityLoginUsernameInput'", EditText.class);
    target.activityLoginUsernameLayout = Utils.findRequiredViewAsType(source, R.id.activity_login_username_layout, "field 'activityLoginUsernameLayout'", LinearLayout.class);
    target.ivActivityLoginPasswordTips = Utils.findRequiredViewAsType(source, R.id.iv_activity_login_password_tips, "field 'ivActivityLoginPasswordTips'", ImageView.class);
    target.etActivityLoginPasswordInput = Utils.findRequiredViewAsType(source, R.id.et_activity_login_password_input, "field 'etActivityLoginPasswordInput'", EditText.class);
    target.activityLoginPasswordLayout = Utils.findRequiredViewAsType(source, R.id.activity_login_password_layout, "field 'activityLoginPasswordLayout'", LinearLayout.class);
    // Bound with findRequiredView, without a type check, so the field receives the plain View
    // found for that id.
    target.viewDeviceLineVerify = Utils.findRequiredView(source, R.id.view_device_line_verify, "field 'viewDeviceLineVerify'");
    target.ivVerifyTips = Utils.findRequiredViewAsType(source, R.id.iv_verify_tips, "field 'ivVerifyTips'", ImageView.class);
    target.etVerifyInput = Utils.findRequiredViewAsType(source, R.id.et_verify_input, "field 'etVerifyInput'", EditText.class);
    target.ivVerifyVisiable = Utils.findRequiredViewAsType(source, R.id.iv_verify_visiable, "field 'ivVerifyVisiable'", ImageView.class);
    target.activityVerifyLayout = Utils.findRequiredViewAsType(source, R.id.activity_verify_layout, "field 'activityVerifyLayout'", LinearLayout.class);
    target.cbActivityLoginRemainUsername = Utils.findRequiredViewAsType(source, R.id.cb_activity_login_remain_username, "field 'cbActivityLoginRemainUsername'", CheckBox.class);
    target.tvActivityLoginForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_activity_login_forget_password, "field 'tvActivityLoginForgetPassword'", TextView.class);
    target.activityLoginOtherLayout = Utils.findRequiredViewAsType(source, R.id.activity_login_other_layout, "field 'activityLoginOtherLayout'", LinearLayout.class);
    target.btnActivityLoginLogin = Utils.findRequiredViewAsType(source, R.id.btn_activity_login_login, "field 'btnActivityLoginLogin'", TextView.class);
    target.llWechatLogin = Utils.findRequiredViewAsType(source, R.id.ll_wechat_login, "field 'llWechatLogin'", LinearLayout.class);
    // Cast to CountDownView, the project's own view class; a view of another class at this id
    // makes the lookup throw.
    target.tvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", CountDownView.class);
    // Requires the element at this id to be a TextView or a subclass of it.
    target.mSignAwardTimeLayout = Utils.findRequiredViewAsType(source, R.id.mSignAward_timeLayout, "field 'mSignAwardTimeLayout'", TextView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    target.mpvcaTvClean = Utils.findRequiredViewAsType(source, R.id.mpvca_tv_clean, "field 'mpvcaTvClean'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobilePhoneVerifyCodeActivity target = this.target;
    // Calling unbind twice throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the activity's fields, so afterwards it
    // holds no reference to the activity.
    this.target = null;

    // Nulls the fields in the same order they were bound, so each field assigned in the
    // constructor is released here.
    target.tvLoginMobile = null;
    target.ivActivityLoginUsernameTips = null;
    target.etActivityLoginUsernameInput = null;
    target.activityLoginUsernameLayout = null;
    target.ivActivityLoginPasswordTips = null;
    target.etActivityLoginPasswordInput = null;
    target.activityLoginPasswordLayout = null;
    target.viewDeviceLineVerify = null;
    target.ivVerifyTips = null;
    target.etVerifyInput = null;
    target.ivVerifyVisiable = null;
    target.activityVerifyLayout = null;
    target.cbActivityLoginRemainUsername = null;
    target.tvActivityLoginForgetPassword = null;
    target.activityLoginOtherLayout = null;
    target.btnActivityLoginLogin = null;
    target.llWechatLogin = null;
    target.tvGetVerifyCode = null;
    target.mSignAwardTimeLayout = null;
    target.tvAppVersion = null;
    target.mpvcaTvClean = null;
  }
}
