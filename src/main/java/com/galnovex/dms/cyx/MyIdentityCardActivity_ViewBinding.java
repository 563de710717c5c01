/*
 * Binds MyIdentityCardActivity's annotated view fields to views under a root view and clears them
 * again. The constructor looks up each id and assigns it with a type check, failing when a view is
 * missing or of another type; unbind nulls every field and the stored target, and a second unbind
 * throws.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.utils.CircleImageView;

public class MyIdentityCardActivity_ViewBinding implements Unbinder {
  private MyIdentityCardActivity target;

  @UiThread
  public MyIdentityCardActivity_ViewBinding(MyIdentityCardActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView has inflated
    // the layout, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIdentityCardActivity_ViewBinding(MyIdentityCardActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is missing or the view has
    // another type.
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.circleImg = Utils.findRequiredViewAsType(source, R.id.circle_img, "field 'circleImg'", CircleImageView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.reMobile = Utils.findRequiredViewAsType(source, R.id.re_mobile, "field 'reMobile'", RelativeLayout.class);
    target.tvWechatNum = Utils.findRequiredViewAsType(source, R.id.tv_wechat_num, "field 'tvWechatNum'", TextView.class);
    target.reWechat = Utils.findRequiredViewAsType(source, R.id.re_wechat, "field 'reWechat'", RelativeLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", TextView.class);
    target.nextBindMobile = Utils.findRequiredViewAsType(source, R.id.tv_next_bindMobile, "field 'nextBindMobile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIdentityCardActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_main = null;
    target.tvLeft = null;
    target.circleImg = null;
    target.llImg = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvCompany = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.reMobile = null;
    target.tvWechatNum = null;
    target.reWechat = null;
    target.btnSave = null;
    target.nextBindMobile = null;
  }
}
