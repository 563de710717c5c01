/*
 * Butter Knife binding for BussinessCardActivity. The constructor looks up each bound view by id
 * under a root view and assigns it to the activity's matching field. unbind clears those same
 * fields and drops the activity, and it may run only once per binding.
 */
package com.galnovex.cyximextendlib.ui.card.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.baselibrary.widget.CircleImageView;
import com.galnovex.cyximextendlib.R;

public class BussinessCardActivity_ViewBinding implements Unbinder {
  /**
   * Held activity, which also serves as the bound flag: unbind sets it to null.
   */
  private BussinessCardActivity target;

  @UiThread
  public BussinessCardActivity_ViewBinding(BussinessCardActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BussinessCardActivity_ViewBinding(BussinessCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the field when the id is missing
    // or the view has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitleTv'", TextView.class);
    // The divider is bound as a plain View, so only its presence is checked and no type cast is
    // made.
    target.mToolbarLine = Utils.findRequiredView(source, R.id.v_toolbar_line, "field 'mToolbarLine'");
    target.mSmallProgramIv = Utils.findRequiredViewAsType(source, R.id.iv_small_program, "field 'mSmallProgramIv'", ImageView.class);
    target.mEditCardBtn = Utils.findRequiredViewAsType(source, R.id.btn_edit_card, "field 'mEditCardBtn'", Button.class);
    target.mShareCardBtn = Utils.findRequiredViewAsType(source, R.id.btn_share_card, "field 'mShareCardBtn'", Button.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mJobTv = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mJobTv'", TextView.class);
    target.mCompanyTv = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mCompanyTv'", TextView.class);
    target.mPhoneNumTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mPhoneNumTv'", TextView.class);
    target.mWechatNumTv = Utils.findRequiredViewAsType(source, R.id.tv_wechat_num, "field 'mWechatNumTv'", TextView.class);
    target.mAddressNumTv = Utils.findRequiredViewAsType(source, R.id.tv_address_num, "field 'mAddressNumTv'", TextView.class);
    target.mWechatRl = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'mWechatRl'", LinearLayout.class);
    target.mPortraitIv = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'mPortraitIv'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BussinessCardActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity stop holding its views after unbinding.
    target.mToolbar = null;
    target.mTitleTv = null;
    target.mToolbarLine = null;
    target.mSmallProgramIv = null;
    target.mEditCardBtn = null;
    target.mShareCardBtn = null;
    target.mNameTv = null;
    target.mJobTv = null;
    target.mCompanyTv = null;
    target.mPhoneNumTv = null;
    target.mWechatNumTv = null;
    target.mAddressNumTv = null;
    target.mWechatRl = null;
    target.mPortraitIv = null;
  }
}
