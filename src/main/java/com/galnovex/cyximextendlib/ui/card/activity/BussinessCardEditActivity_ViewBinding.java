/*
 * Binding for BussinessCardEditActivity: it looks up fourteen views by id in a source view and
 * stores each one in a field of the activity. unbind() later clears all of them. The constructor
 * must run after the activity's content view is set, because every lookup is required and fails
 * when its view is absent. Each instance binds one activity once and can be unbound only once.
 */
package com.galnovex.cyximextendlib.ui.card.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.baselibrary.widget.CircleImageView;
import com.galnovex.cyximextendlib.R;

public class BussinessCardEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses the null value to detect a second
   * call.
   */
  private BussinessCardEditActivity target;

  @UiThread
  public BussinessCardEditActivity_ViewBinding(BussinessCardEditActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be inflated,
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BussinessCardEditActivity_ViewBinding(BussinessCardEditActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws IllegalStateException if the id is missing or the view
    // has another type. The quoted text names the field in that error, so the layout must contain
    // all fourteen ids with matching view classes.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitleTv'", TextView.class);
    // Bound as a plain View, so any view type with this id is accepted and no cast is checked.
    target.mToolbarLine = Utils.findRequiredView(source, R.id.v_toolbar_line, "field 'mToolbarLine'");
    target.rlWechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    target.rlQq = Utils.findRequiredViewAsType(source, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    target.ivPersonDataPortrait = Utils.findRequiredViewAsType(source, R.id.iv_person_data_portrait, "field 'ivPersonDataPortrait'", CircleImageView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BussinessCardEditActivity target = this.target;
    // A second unbind() throws instead of returning quietly, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before the fields are nulled, so a later call fails at the
    // check above.
    this.target = null;

    // Nulling every field drops the activity's references to its views after teardown; using any
    // of these fields afterwards gives a NullPointerException.
    target.mToolbar = null;
    target.mTitleTv = null;
    target.mToolbarLine = null;
    target.rlWechat = null;
    target.rlQq = null;
    target.ivPersonDataPortrait = null;
    target.btnSave = null;
    target.tvUserName = null;
    target.tvCompanyName = null;
    target.tvPhoneNum = null;
    target.tvWechat = null;
    target.tvQq = null;
    target.tvAddress = null;
    target.tvJob = null;
  }
}
