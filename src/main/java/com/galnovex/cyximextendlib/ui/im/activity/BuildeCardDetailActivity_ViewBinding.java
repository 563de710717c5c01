/*
 * Binds BuildeCardDetailActivity's view fields to views found by id and clears them again. The
 * one-argument constructor searches the activity's decor view, and the two-argument one searches
 * any given root. Every lookup is required, so a missing id or a wrong view type fails at binding
 * time with the field name in the message. unbind sets every bound field to null and may run only
 * once.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class BuildeCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  private BuildeCardDetailActivity target;

  @UiThread
  public BuildeCardDetailActivity_ViewBinding(BuildeCardDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildeCardDetailActivity_ViewBinding(BuildeCardDetailActivity target, View source) {
    this.target = target;

    // A failed lookup reports the given description, here naming the mToolbar field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitleTv'", TextView.class);
    // No cast is needed because the field is a plain View.
    target.mToolbarLine = Utils.findRequiredView(source, R.id.v_toolbar_line, "field 'mToolbarLine'");
    target.rlBuyCarTime = Utils.findRequiredViewAsType(source, R.id.rl_buy_car_time, "field 'rlBuyCarTime'", RelativeLayout.class);
    target.tv_provinces_city = Utils.findRequiredViewAsType(source, R.id.tv_provinces_city, "field 'tv_provinces_city'", TextView.class);
    target.tv_intention_car = Utils.findRequiredViewAsType(source, R.id.tv_intention_car, "field 'tv_intention_car'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_buy_car_time = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_time, "field 'tv_buy_car_time'", TextView.class);
    target.tv_file = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tv_file'", TextView.class);
    target.tv_clue = Utils.findRequiredViewAsType(source, R.id.tv_clue, "field 'tv_clue'", TextView.class);
    target.tv_updata = Utils.findRequiredViewAsType(source, R.id.tv_updata, "field 'tv_updata'", TextView.class);
    target.rbBoy = Utils.findRequiredViewAsType(source, R.id.rb_boy, "field 'rbBoy'", RadioButton.class);
    target.rbGirl = Utils.findRequiredViewAsType(source, R.id.rb_girl, "field 'rbGirl'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildeCardDetailActivity target = this.target;
    // A second call throws, so unbind works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views after unbinding.
    target.mToolbar = null;
    target.mTitleTv = null;
    target.mToolbarLine = null;
    target.rlBuyCarTime = null;
    target.tv_provinces_city = null;
    target.tv_intention_car = null;
    target.tv_user_name = null;
    target.tv_phone = null;
    target.tv_buy_car_time = null;
    target.tv_file = null;
    target.tv_clue = null;
    target.tv_updata = null;
    target.rbBoy = null;
    target.rbGirl = null;
  }
}
